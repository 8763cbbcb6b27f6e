/*
 * Builds the text-to-voice binding by looking up ten views under root and passing them by position
 * to the parent constructor, with zero observed fields.
 */
package com.bravador.videodub.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.shouji.vidiopeiyingshi.R;

public class ActivityTextToVoiceBindingImpl extends ActivityTextToVoiceBinding {

    public ActivityTextToVoiceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Argument order must follow the parent's parameters, and the back button comes from
        // R.id.iv_back, the only snake_case id in this list.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.bannerContainer),
                root.findViewById(R.id.cardPlayVoice),
                root.findViewById(R.id.cardSaveVoice),
                root.findViewById(R.id.cardSilent),
                root.findViewById(R.id.cardVoiceSetting),
                root.findViewById(R.id.cardVoiceSpeed),
                root.findViewById(R.id.cbSilent),
                root.findViewById(R.id.etText),
                root.findViewById(R.id.iv_back),
                root.findViewById(R.id.ivPlay));
    }
}
