package com.maple.recorder.recording;

/**
 * Replacement for the recorder library, which no registry serves: a recording that can be started
 * and stopped.
 */
public interface Recorder {
    void startRecording();

    void stopRecording();
}
