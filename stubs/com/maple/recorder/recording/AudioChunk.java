package com.maple.recorder.recording;

/**
 * Replacement for the recorder library, which no registry serves: one block of 16-bit samples
 * that the recorder has just read, as handed to the chunk listener.
 */
public final class AudioChunk {
    final short[] samples;

    AudioChunk(short[] samples) {
        this.samples = samples;
    }
}
