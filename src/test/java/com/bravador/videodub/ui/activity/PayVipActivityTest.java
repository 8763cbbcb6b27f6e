/*
 * Opens PayVipActivity with nothing bought and walks through it: the three product cards with
 * their prices and features, moving the selection with a click, a pay attempt that ends without
 * payment, and leaving by the back arrow. assertSelected reads the selection off two views per
 * card, the wrapper's selected state and the price colour, white on the chosen card and black
 * elsewhere.
 */
package com.bravador.videodub.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shouji.vidiopeiyingshi.R;
import com.yingyongduoduo.ad.net.CacheUtils;
import com.yingyongduoduo.ad.net.constants.FeatureEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayVipActivityTest {

    /** Which card is selected, as its wrapper and price colour show it. */
    private void assertSelected(RecyclerView list, int selected) {
        // Assumes exactly three cards are laid out as children of the list, as the test asserts
        // first.
        for (int i = 0; i < 3; i++) {
            View card = list.getChildAt(i);
            assertEquals(i == selected, card.findViewById(R.id.ll_product_wrapper).isSelected());
            assertEquals(i == selected ? Color.WHITE : Color.BLACK,
                    ((TextView) card.findViewById(R.id.tv_current_price)).getCurrentTextColor());
        }
    }

    @Test
    public void listsProductsSelectsOneAndPayingStaysUnpaid() {
        PayVipActivity activity = Robolectric.buildActivity(PayVipActivity.class).setup().get();
        // Runs main-looper work queued during setup so the cards are bound before they are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(3, list.getChildCount());
        // Expected price and feature text for each card, in list order.
        String[][] shown = {{"15.00", "1月vip"}, {"68.00", "1年vip"}, {"98.00", "终身vip"}};
        for (int i = 0; i < 3; i++) {
            View card = list.getChildAt(i);
            assertEquals(shown[i][0], ((TextView) card.findViewById(R.id.tv_current_price)).getText().toString());
            assertEquals(shown[i][1], ((TextView) card.findViewById(R.id.tv_product_features)).getText().toString());
        }
        // The first card starts selected.
        assertSelected(list, 0);

        // Clicking the second card must move the highlight, leaving the first card with a black
        // price.
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSelected(list, 1);

        // Paying finishes no payment here: a toast reports it unfinished, the screen stays open
        // and VIDEO_AUDIO_MIX stays unusable.
        activity.findViewById(R.id.btnPay).performClick();
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(CacheUtils.canUse(FeatureEnum.VIDEO_AUDIO_MIX));

        // The back arrow finishes the screen.
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
