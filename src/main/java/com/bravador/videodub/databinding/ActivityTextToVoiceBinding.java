/*
 * Carries ten views of the text-to-voice screen as public final fields. Each field is set once
 * from the constructor's matching parameter after the ViewDataBinding parent is initialised. The
 * Impl subclass supplies these views from findViewById, so any field can be null when its id is
 * absent from the inflated layout.
 */
package com.bravador.videodub.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_text_to_voice.xml: the views the code uses, found by id in the Impl class.
 */
public abstract class ActivityTextToVoiceBinding extends ViewDataBinding {
    public final FrameLayout bannerContainer;
    public final CardView cardPlayVoice;
    public final CardView cardSaveVoice;
    public final CardView cardSilent;
    public final CardView cardVoiceSetting;
    public final CardView cardVoiceSpeed;
    public final CheckBox cbSilent;
    public final EditText etText;
    /**
     * Filled from the iv_back id, not from an id named ivBack.
     */
    public final ImageView ivBack;
    public final ImageView ivPlay;

    /**
     * Five CardView parameters sit next to each other, so swapping two of them here or in the Impl
     * still compiles but wires the wrong card.
     */
    protected ActivityTextToVoiceBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount,
            FrameLayout bannerContainer,
            CardView cardPlayVoice,
            CardView cardSaveVoice,
            CardView cardSilent,
            CardView cardVoiceSetting,
            CardView cardVoiceSpeed,
            CheckBox cbSilent,
            EditText etText,
            ImageView ivBack,
            ImageView ivPlay) {
        super(bindingComponent, root, localFieldCount);
        this.bannerContainer = bannerContainer;
        this.cardPlayVoice = cardPlayVoice;
        this.cardSaveVoice = cardSaveVoice;
        this.cardSilent = cardSilent;
        this.cardVoiceSetting = cardVoiceSetting;
        this.cardVoiceSpeed = cardVoiceSpeed;
        this.cbSilent = cbSilent;
        this.etText = etText;
        this.ivBack = ivBack;
        this.ivPlay = ivPlay;
    }
}
