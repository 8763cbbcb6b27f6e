/*
 * Binds fragment_home2 without ViewDataBinding. The inflate method builds the layout, the private
 * constructor finds four TextViews under its LinearLayout root, and getRoot hands that root back.
 */
package com.bravador.videodub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shouji.vidiopeiyingshi.R;

/**
 * View binding of fragment_home2.xml: the root and the four buttons.
 */
public class FragmentHome2Binding {
    private final LinearLayout rootView;
    public final TextView tvAddText;
    public final TextView tvAudioTrack;
    public final TextView tvRemoveMusic;
    public final TextView tvSilentAudio;

    private FragmentHome2Binding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tvAddText = rootView.findViewById(R.id.tvAddText);
        this.tvAudioTrack = rootView.findViewById(R.id.tvAudioTrack);
        this.tvRemoveMusic = rootView.findViewById(R.id.tvRemoveMusic);
        this.tvSilentAudio = rootView.findViewById(R.id.tvSilentAudio);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentHome2Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false and then adding the view by hand makes inflate return
        // the layout root rather than the parent. The parent still supplies layout params here,
        // and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_home2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast throws ClassCastException unless the layout's root is a LinearLayout.
        return new FragmentHome2Binding((LinearLayout) root);
    }
}
