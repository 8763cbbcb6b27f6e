/*
 * Provides a screen of buttons that each build an FFmpeg argument array through AudioCommands and
 * run it on a new FFmpegAsyncTask, with output files under PathUtils.getCachePath(). onCreateView
 * requests storage permissions on API 23+, inflates the binding, binds two labels to HomeViewModel
 * LiveData and wires the overlay, audio-track and silent-audio buttons. onActivityResult keeps a
 * picked file path in imagePath. The binding exists only between onCreateView and onDestroyView.
 */
package com.bravador.videodub.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.mobile.ffmpeg.async.FFmpegAsyncTask;
import com.bravador.videodub.bean.VoicePathBean;
import com.bravador.videodub.databinding.FragmentHome2Binding;
import com.bravador.videodub.util.FileUtils;
import com.bravador.videodub.util.PathUtils;
import com.bravador.videodub.util.UriPathResolver;
import com.bravador.videodub.util.media.AudioCommands;
import com.bravador.videodub.util.media.MediaDuration;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment2 extends Fragment {

    private FragmentHome2Binding binding;
    private String imagePath;

    private String tempAudioName = "temp.wav";
    private String videoOutputName = "addTextAndAudioCustom.mp4";

    /**
     * This has the same file name as videoOutputName, so the text overlay and the audio mix both
     * write to one file in the cache directory.
     */
    private String mixedVideoName = "addTextAndAudioCustom.mp4";

    private void startBackgroundTask(View view) {
        new Thread(new Runnable() {
            @Override
            public void run() {

            }
        }).start();
    }

    /**
     * Splits the asset text at each separator. Each piece starts 0.5 after the previous end and
     * lasts length × 0.4. For "ab" then "abcd": 0.5–1.3, then 1.8–3.4.
     */
    private void addTextOverlay(String[] arr,
                                   View view) {
        // The subtitle text comes from the asset text.txt, not from user input.
        String text = FileUtils.readAssetText(requireActivity(),"text.txt");
        List<VoicePathBean> list = new ArrayList<>();
        for (int i = 0; i < arr.length; i++) {
            // Each separator is used as a regex. The four used here have no special regex meaning.
            // Two separators in a row leave an empty piece, which ends where it starts.
            text = text.replaceAll(arr[i], "，");
        }
        // String.split drops trailing empty pieces, so text ending in a separator gives no empty
        // last entry. A leading separator still gives an empty first piece, which gets a
        // zero-length span.
        String[] textArr = text.split("，");
        float tempTime = 0;
        for (int i = 0; i < textArr.length; i++) {
            String textItem = textArr[i];
            // tempTime starts at 0, so the first piece always begins at 0.5.
            float startTime = (float) (tempTime + 0.5);
            float endTime = (float) (startTime + textItem.length() * 0.4);
            VoicePathBean bean = new VoicePathBean();
            bean.setVoiceText(textItem);
            bean.setStartTime( startTime);
            tempTime = endTime;
            bean.setEndTime(tempTime);
            list.add(bean);
        }

        String inputUrl = "/storage/emulated/0/XlyWxVideoRecover/cb645a5a7e734ca29a8877b4ea32cce31617382602188553278.mp4";
        String[] command =
                AudioCommands.buildTextOverlayCommand(inputUrl,list,PathUtils.getCachePath()+videoOutputName);
        new FFmpegAsyncTask().execute(command);
    }

    /**
     * 把一段音频从 500 处混入视频
     */
    private void addAudioTrack(View view) {
        String inputUrl = "/storage/emulated/0/XlyWxVideoRecover/cb645a5a7e734ca29a8877b4ea32cce31617382602188553278.mp4";
        MediaDuration.getDuration(inputUrl);
        List<VoicePathBean> audioList = new ArrayList<>();
        // The bean has empty text and points at temp.wav in the cache directory. Nothing in this
        // fragment writes that file.
        VoicePathBean audioItem = new VoicePathBean("",PathUtils.getCachePath() + tempAudioName);
        audioItem.setStartTime(500);
        audioList.add(audioItem);
        String[] mp4MixAudioCmd = AudioCommands.buildSimpleMixCommand(inputUrl,audioList,PathUtils.getCachePath()+mixedVideoName);
        new FFmpegAsyncTask().execute(mp4MixAudioCmd);
    }

    @Override
    public void onActivityResult(int requestCode,  int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK and request code 900 are handled. UriPathResolver turns the
        // returned Uri into a file path.
        if (resultCode == Activity.RESULT_OK && requestCode == 900) {
            if (data != null) {
                String path = UriPathResolver.resolve(requireActivity(), data.getData()).getPath();
                imagePath = path;
                Log.e("HomeFragment","imagePath ===== "+imagePath);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        HomeViewModel homeViewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // The request goes through the activity with request code 0, so the grant result
            // arrives in the activity's callback, not this fragment's.
            requireActivity().requestPermissions(new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            }, 0);
        }

        binding = FragmentHome2Binding.inflate(inflater, container, false);
        View root = binding.getRoot();

        final TextView textView = binding.tvRemoveMusic;
        // Observing with getViewLifecycleOwner detaches the label observers when the view is
        // destroyed, which keeps them from touching a nulled binding.
        homeViewModel.getRemoveMusicText().observe(getViewLifecycleOwner(), textView::setText);
        textView.setOnClickListener(v->{
            startBackgroundTask(v);

        });

         final TextView tvAddText = binding.tvAddText;
        homeViewModel.getAddTextLabel().observe(getViewLifecycleOwner(), tvAddText::setText);

        // The separators are the ASCII and full-width comma and semicolon. addTextOverlay replaces
        // each with the full-width comma before splitting.
        final String[] arr = new String[]{",","，",";","；"};

        tvAddText.setOnClickListener(v->{
            addTextOverlay(arr,v);
        });

        binding.tvAudioTrack.setOnClickListener(v->{
            addAudioTrack(v);
        });

        // 生成 20 长度的静音音频
        binding.tvSilentAudio.setOnClickListener(v->{
            // Writes silent.mp3 in the cache directory.
            String[] cmd =
                    AudioCommands.getSilentAudioCmd(20,PathUtils.getCachePath()+"silent.mp3");

            new FFmpegAsyncTask().execute(cmd);
        });

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding after the view is gone stops the fragment from holding the
        // destroyed view hierarchy.
        binding = null;
    }
}
