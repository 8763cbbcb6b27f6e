/*
 * Checks that SplashFragment shows the image resource given to newInstance and falls back to
 * ic_splash1 when it has no arguments. Both fragments are added to one host in a single commitNow,
 * so both views exist when checked. The resource each background drawable was created from is read
 * through Robolectric's drawable shadow.
 */
package com.bravador.videodub.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.shouji.vidiopeiyingshi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashFragmentTest {

    @Test
    public void showsTheGivenImageAndTheFirstSplashWithoutArguments() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        SplashFragment given = SplashFragment.newInstance(R.mipmap.voice_man1);
        SplashFragment plain = new SplashFragment();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, given).add(android.R.id.content, plain).commitNow();
        assertEquals(R.mipmap.voice_man1, shadowOf(given.binding.ivSplash.getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.ic_splash1, shadowOf(plain.binding.ivSplash.getBackground()).getCreatedFromResId());
        host.destroy();
    }
}
