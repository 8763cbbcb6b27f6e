/*
 * Receives an integer completion code from a speaker or SpeechManager.
 */
package com.bravador.videodub.speech;

public interface SpeechCallback {
    public void onCompleted(final int code);
}
