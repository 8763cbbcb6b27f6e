/*
 * Binds VideoPreviewActivity's views from an inflated layout and routes clicks from seven views to
 * the activity's single onViewClicked handler. The constructor looks up each view by id in source
 * with ButterKnife's required lookups, which throw if an id is absent, so the layout must contain
 * every id used here. Clickable views are also kept in private fields so that unbind can later
 * detach their listeners. The expected order is construct once after the layout exists, then
 * unbind when the activity goes away.
 */
package com.bravador.videodub.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.shouji.vidiopeiyingshi.R;

/**
 * Holds only the clickable views; all other bound views are written straight into the target's
 * fields and never cleared here.
 */
public class VideoPreviewActivity_ViewBinding implements Unbinder {
    /**
     * The description strings passed to each lookup only feed the error message thrown when a view
     * is missing or has the wrong type.
     */
    @UiThread
    public VideoPreviewActivity_ViewBinding(final VideoPreviewActivity target, View source) {

        target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        target.mPopVideoLoadingFl = Utils.findRequiredViewAsType(source, R.id.pop_video_loading_fl, "field 'mPopVideoLoadingFl'", FrameLayout.class);
        // The back button is both a field and a click source, so it is fetched as a plain View
        // first and then cast separately for the field.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The reference is kept so that unbind can remove this listener.
        ivBackView = view;
        // Every listener here forwards to the same onViewClicked, so that method must tell the
        // buttons apart by the View it receives, typically by its id.
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.mContentRootView = Utils.findRequiredViewAsType(source, R.id.rl_content_root, "field 'mContentRootView'", FrameLayout.class);
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_preview, "field 'mVideoView'", StyledPlayerView.class);
        target.mPopVideoPercentTv = Utils.findRequiredViewAsType(source, R.id.pop_video_percent_tv, "field 'mPopVideoPercentTv'", TextView.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
        target.llBottom2 = Utils.findRequiredViewAsType(source, R.id.llBottom2, "field 'llBottom2'", LinearLayout.class);
        target.cbSilent = Utils.findRequiredViewAsType(source, R.id.cbSilent, "field 'cbSilent'", CheckBox.class);
        // The same local variable is reused for each card; these cards only take clicks and get no
        // field on the target.
        view = Utils.findRequiredView(source, R.id.cardTextVoice, "method 'onViewClicked'");
        cardTextVoiceView = view;
        cardTextVoiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardRecordVoice, "method 'onViewClicked'");
        cardRecordVoiceView = view;
        cardRecordVoiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardPlayVoice, "method 'onViewClicked'");
        cardPlayVoiceView = view;
        cardPlayVoiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardSaveVoice, "method 'onViewClicked'");
        cardSaveVoiceView = view;
        cardSaveVoiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardSilent, "method 'onViewClicked'");
        cardSilentView = view;
        cardSilentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The share icon is bound only for clicks, unlike the back icon, which also fills a field.
        view = Utils.findRequiredView(source, R.id.ivShare, "method 'onViewClicked'");
        ivShareView = view;
        ivShareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears listeners so that the views no longer hold the anonymous listeners, which in turn
     * reference the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Each block checks for null and then nulls the field, so a second call to unbind does
        // nothing.
        View view = ivBackView;
        if (view != null) {
            view.setOnClickListener(null);
            ivBackView = null;
        }
        view = cardTextVoiceView;
        if (view != null) {
            view.setOnClickListener(null);
            cardTextVoiceView = null;
        }
        view = cardRecordVoiceView;
        if (view != null) {
            view.setOnClickListener(null);
            cardRecordVoiceView = null;
        }
        view = cardPlayVoiceView;
        if (view != null) {
            view.setOnClickListener(null);
            cardPlayVoiceView = null;
        }
        view = cardSaveVoiceView;
        if (view != null) {
            view.setOnClickListener(null);
            cardSaveVoiceView = null;
        }
        view = cardSilentView;
        if (view != null) {
            view.setOnClickListener(null);
            cardSilentView = null;
        }
        view = ivShareView;
        if (view != null) {
            view.setOnClickListener(null);
            ivShareView = null;
        }
    }

    /**
     * These fields are set once in the constructor and read only by unbind.
     */
    private View ivBackView;
    private View cardTextVoiceView;
    private View cardRecordVoiceView;
    private View cardPlayVoiceView;
    private View cardSaveVoiceView;
    private View cardSilentView;
    private View ivShareView;
}
