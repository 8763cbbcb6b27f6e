/*
 * Holds the two button labels for HomeFragment2 as LiveData. Each is set once in the constructor
 * and never changed here, so observers get that fixed text when they subscribe.
 */
package com.bravador.videodub.ui.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {

    private final MutableLiveData<String> removeMusicText;
    private final MutableLiveData<String> addTextLabel;

    public HomeViewModel() {
        removeMusicText = new MutableLiveData<>();
        removeMusicText.setValue("移除背景音乐");

        addTextLabel = new MutableLiveData<>();
        addTextLabel.setValue("添加文字");
    }

    public MutableLiveData<String> getRemoveMusicText() {
        return removeMusicText;
    }

    public MutableLiveData<String> getAddTextLabel() {
        return addTextLabel;
    }
}
