/*
 * The recording thread writes a blank 44-byte header, then appends each block it reads as
 * little-endian bytes and hands a copy of that block to the transport on the same thread. After
 * the loop ends, it fills in the header from the final file length, and stopRecording joins that
 * thread.
 */
package com.maple.recorder.recording;

import android.media.AudioRecord;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Replacement for the recorder library, which no registry serves: records with
 * {@link AudioRecord} on its own thread into a .wav file, which is complete once
 * {@link Recorder#stopRecording()} returns.
 */
public final class MsRecorder {
    private MsRecorder() {
    }

    public static Recorder wav(File file, AudioRecordConfig config, PullTransport transport) {
        return new WavRecorder(file, config, transport);
    }

    private static final class WavRecorder implements Recorder {
        private static final int HEADER_SIZE = 44;
        private final File file;
        private final AudioRecordConfig config;
        private final PullTransport transport;
        private volatile boolean recording;
        private Thread thread;

        WavRecorder(File file, AudioRecordConfig config, PullTransport transport) {
            this.file = file;
            this.config = config;
            this.transport = transport;
        }

        @Override
        public void startRecording() {
            if (recording) {
                return;
            }
            recording = true;
            thread = new Thread(this::record, "MsRecorder");
            thread.start();
        }

        @Override
        public void stopRecording() {
            recording = false;
            if (thread != null) {
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                thread = null;
            }
        }

        private void record() {
            // At 16 kHz this is at least 3200 bytes, which is 1600 samples or a tenth of a second.
            int bufferSize = Math.max(AudioRecord.getMinBufferSize(config.sampleRate, config.channelConfig,
                    config.audioFormat), config.sampleRate / 10 * 2);
            AudioRecord audioRecord = new AudioRecord(config.audioSource, config.sampleRate,
                    config.channelConfig, config.audioFormat, bufferSize);
            try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(0);
                out.write(new byte[HEADER_SIZE]);
                audioRecord.startRecording();
                short[] buffer = new short[bufferSize / 2];
                ByteBuffer bytes = ByteBuffer.allocate(buffer.length * 2).order(ByteOrder.LITTLE_ENDIAN);
                while (recording) {
                    int read = audioRecord.read(buffer, 0, buffer.length);
                    if (read <= 0) {
                        continue;
                    }
                    bytes.clear();
                    bytes.asShortBuffer().put(buffer, 0, read);
                    out.write(bytes.array(), 0, read * 2);
                    short[] chunk = new short[read];
                    System.arraycopy(buffer, 0, chunk, 0, read);
                    transport.onChunk(new AudioChunk(chunk));
                }
                out.seek(0);
                out.write(header((int) out.length() - HEADER_SIZE, config.sampleRate));
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    audioRecord.stop();
                }
                audioRecord.release();
            }
        }

        private static byte[] header(int dataSize, int sampleRate) {
            ByteBuffer header = ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
            header.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes());
            header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                    .putInt(sampleRate).putInt(sampleRate * 2).putShort((short) 2).putShort((short) 16);
            header.put("data".getBytes()).putInt(dataSize);
            return header.array();
        }
    }
}
