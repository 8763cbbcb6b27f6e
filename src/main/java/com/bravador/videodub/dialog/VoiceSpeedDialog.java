/*
 * Three seek bars write straight through to ProgressPrefs, so there is no apply step: confirm only
 * dismisses, and closing the dialog any other way keeps every change already made. Each bar reads
 * its start value from its own getter, and the shared ProgressListener base leaves only
 * onProgressChanged for each bar to supply.
 */
package com.bravador.videodub.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.SeekBar;

import com.bravador.videodub.util.ProgressPrefs;
import com.shouji.vidiopeiyingshi.R;

/**
 * 音调 / 语速 / 音量 seek bars (0-100). Each change is stored at once in ProgressPrefs (1, 2, 3).
 */
public class VoiceSpeedDialog extends Dialog {

    public VoiceSpeedDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_voice_speed);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        SeekBar sbPitch = findViewById(R.id.dialog_seek_pitch);
        SeekBar sbSpeed = findViewById(R.id.dialog_seek_speed);
        SeekBar sbVolume = findViewById(R.id.dialog_seek_volume);
        // Stored values are shown before the listeners are set, so showing them writes nothing.
        sbPitch.setProgress(ProgressPrefs.getPitch());
        sbSpeed.setProgress(ProgressPrefs.getSpeed());
        sbVolume.setProgress(ProgressPrefs.getVolume());
        // fromUser is ignored, so every change after this point is stored, including each step of
        // a drag and any later programmatic setProgress.
        sbPitch.setOnSeekBarChangeListener(new ProgressListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ProgressPrefs.setPitch(progress);
            }
        });
        sbSpeed.setOnSeekBarChangeListener(new ProgressListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ProgressPrefs.setSpeed(progress);
            }
        });
        sbVolume.setOnSeekBarChangeListener(new ProgressListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ProgressPrefs.setVolume(progress);
            }
        });
        // Dismissing needs no save because each value was written when it changed.
        findViewById(R.id.dialog_confirm).setOnClickListener(v -> dismiss());
    }

    /**
     * Only onProgressChanged is needed.
     */
    private abstract static class ProgressListener implements SeekBar.OnSeekBarChangeListener {
        /**
         * Touch start and end do nothing, since values are saved on each change rather than on
         * release.
         */
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
