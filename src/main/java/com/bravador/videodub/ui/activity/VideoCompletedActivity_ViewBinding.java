/*
 * Connects VideoCompletedActivity's fields to views found under the given root view, and sends
 * taps on the back, share and done views to the activity's onViewClicked. The constructor runs on
 * the UI thread once the layout exists. Later, unbind removes the three click listeners and drops
 * the held views.
 */
package com.bravador.videodub.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.shouji.vidiopeiyingshi.R;

public class VideoCompletedActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can detach the listeners set in the constructor; the activity's own view
     * fields are left assigned there.
     */
    private View backView;
    private View doneView;
    private View shareView;

    @UiThread
    public VideoCompletedActivity_ViewBinding(final VideoCompletedActivity videoCompletedActivity, View view) {
        // Each lookup fails with an error if the id is missing or the view has another type, and
        // the quoted text names the field in that error.
        videoCompletedActivity.mPbLoading = Utils.findRequiredViewAsType(view, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
        videoCompletedActivity.mTvHint = Utils.findRequiredViewAsType(view, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        videoCompletedActivity.mPopVideoLoadingFl = Utils.findRequiredViewAsType(view, R.id.pop_video_loading_fl, "field 'mPopVideoLoadingFl'", FrameLayout.class);
        // Found untyped first, so the same view can be cast into ivBack and also kept for its
        // click listener.
        View backButton = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        videoCompletedActivity.ivBack = Utils.castView(backButton, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.backView = backButton;
        // ButterKnife's debouncing listener filters rapid repeat taps before passing the tapped
        // view to the activity.
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                videoCompletedActivity.onViewClicked(view2);
            }
        });
        videoCompletedActivity.rlTitle = Utils.findRequiredViewAsType(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        videoCompletedActivity.mContentRootView = Utils.findRequiredViewAsType(view, R.id.rl_content_root, "field 'mContentRootView'", FrameLayout.class);
        videoCompletedActivity.mVideoView = Utils.findRequiredViewAsType(view, R.id.video_preview, "field 'mVideoView'", StyledPlayerView.class);
        videoCompletedActivity.mPopVideoPercentTv = Utils.findRequiredViewAsType(view, R.id.pop_video_percent_tv, "field 'mPopVideoPercentTv'", TextView.class);
        // Share and done have no activity field and only get listeners; all three listeners call
        // the same onViewClicked with the tapped view.
        View shareButton = Utils.findRequiredView(view, R.id.cardShare, "method 'onViewClicked'");
        this.shareView = shareButton;
        shareButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                videoCompletedActivity.onViewClicked(view2);
            }
        });
        View doneButton = Utils.findRequiredView(view, R.id.cardDone, "method 'onViewClicked'");
        this.doneView = doneButton;
        doneButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                videoCompletedActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        // Detach the click listeners registered in the constructor
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        doneView.setOnClickListener(null);
        doneView = null;
    }
}
