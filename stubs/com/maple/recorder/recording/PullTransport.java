package com.maple.recorder.recording;

/**
 * Replacement for the recorder library, which no registry serves: how the recorded chunks are
 * handed on, here to an optional listener.
 */
public interface PullTransport {

    void onChunk(AudioChunk chunk);

    interface OnAudioChunkPulledListener {
        void onAudioChunkPulled(AudioChunk audioChunk);
    }

    class Default implements PullTransport {
        private OnAudioChunkPulledListener listener;

        public Default setOnAudioChunkPulledListener(OnAudioChunkPulledListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onChunk(AudioChunk chunk) {
            if (listener != null) {
                listener.onAudioChunkPulled(chunk);
            }
        }
    }
}
