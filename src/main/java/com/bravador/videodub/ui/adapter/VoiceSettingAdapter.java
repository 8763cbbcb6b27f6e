/*
 * Shows voice choices with name, theme text and icon, plus a checkbox per row for picking one
 * voice. Tapping a checkbox unchecks every voice and saves the tapped position and voice name to
 * shared preferences under "voiceSelectedPos" and "voiceName". It then stores that voice as
 * selectedVoice, checks it and redraws all rows. Rows render only from each bean's checked flag,
 * so setSelectedVoice affects the display only once the list is rebound.
 */
package com.bravador.videodub.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravador.videodub.bean.VoiceSettingBean;
import com.shouji.vidiopeiyingshi.R;
import com.yingyongduoduo.ad.net.util.SharePreferenceUtils;

import java.util.List;

public class VoiceSettingAdapter extends RecyclerView.Adapter {
    private List<VoiceSettingBean> voices;
    private Context context;
    private VoiceSettingBean selectedVoice;


    /**
     * Clears every flag so only the newly tapped voice stays checked. Does nothing before
     * setVoices.
     */
    private void clearChecked() {
        if (null != this.voices) {
            for (VoiceSettingBean bean : voices) {
                bean.setChecked(false);
            }
        }
    }

    /**
     * The position is read from the holder at tap time rather than taken from bind time, because a
     * reused holder may have been rebound to another row.
     */
    private void onVoiceSelected(RecyclerView.ViewHolder holder, VoiceSettingBean bean, View v) {
        clearChecked();
        SharePreferenceUtils.put("voiceSelectedPos", holder.getBindingAdapterPosition());
        SharePreferenceUtils.put("voiceName", bean.getVoiceName());
        selectedVoice = voices.get(holder.getBindingAdapterPosition());
        selectedVoice.setChecked(true);
        // A full redraw is needed so the previously checked row loses its tick.
        notifyDataSetChanged();

    }

    public VoiceSettingBean getSelectedVoice() {
        return selectedVoice;
    }

    /**
     * Sets the flag without clearing others or redrawing. Calling it before setVoices lets that
     * redraw show it.
     */
    public VoiceSettingAdapter setSelectedVoice(VoiceSettingBean selectedVoice) {
        this.selectedVoice = selectedVoice;
        if (null != this.selectedVoice) {
            this.selectedVoice.setChecked(true);
        }
        return this;
    }

    public VoiceSettingAdapter setVoices(List<VoiceSettingBean> voices) {
        this.voices = voices;
        notifyDataSetChanged();
        return this;
    }

    public VoiceSettingAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return null == voices ? 0 : voices.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VoiceViewHolder voiceViewHolder = (VoiceViewHolder) holder;
        VoiceSettingBean bean = voices.get(holder.getBindingAdapterPosition());
        voiceViewHolder.nameText.setText(bean.getName());
        voiceViewHolder.themeText.setText(bean.getVoiceTheme());
        voiceViewHolder.checkBox.setChecked(bean.isChecked());
        voiceViewHolder.iconView.setImageResource(bean.getRes());
        // Only the checkbox reacts to taps. Its own toggle is overridden by the redraw in
        // onVoiceSelected, so tapping an already checked row leaves it checked.
        voiceViewHolder.checkBox.setOnClickListener(v -> onVoiceSelected(holder, bean, v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_voice_setting, parent, false);
        return new VoiceViewHolder(view);
    }


    public VoiceSettingAdapter setOnVoiceSelectedListener(OnVoiceSelectedListener listener) {
        return this;
    }

    public interface OnVoiceSelectedListener {
        void onVoiceSelected(VoiceSettingBean voice);
    }

    private static class VoiceViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText, themeText;
        private ImageView iconView;
        private CheckBox checkBox;

        public VoiceViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.tvName);
            this.themeText = itemView.findViewById(R.id.tvVoiceTheme);
            this.checkBox = itemView.findViewById(R.id.checkBox);
            this.iconView = itemView.findViewById(R.id.imageView);
        }
    }

}
