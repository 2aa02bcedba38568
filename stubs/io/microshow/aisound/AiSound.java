/*
 * playSoundAsync first stops any playback through close. It then reads the .wav on a new thread,
 * applies the effect and writes the whole result to a streaming AudioTrack. The thread makes that
 * track the shared one, which pause, resume and close act on, only under the class lock and only
 * if it was not interrupted; a close that comes before the track exists therefore makes the thread
 * release the track instead. saveSoundAsync takes no lock and calls its listener on its own worker
 * thread.
 */
package io.microshow.aisound;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

/**
 * Replacement for the AiSound voice-effect library, which no registry serves. It reads a 16-bit
 * PCM .wav, applies one of eight effects to its samples, and plays the result through
 * {@link AudioTrack} or writes it to a new .wav. Effects: 0 original, 1 higher pitch, 2 lower
 * pitch, 3 ring modulation (eerie), 4 twice as fast, 5 echo, 6 chorus, 7 tremolo.
 */
public final class AiSound {
    private static Context appContext;
    private static AudioTrack track;
    private static Thread playThread;

    private AiSound() {
    }

    public interface IAiSoundListener {
        void onFinish(String oldFilePath, String newFilePath, int voiceEffect);

        void onError(String message);
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized void playSoundAsync(String path, int voiceEffect) {
        close();
        Thread thread = new Thread(() -> {
            try {
                Wav wav = Wav.read(new File(path));
                short[] samples = applyEffect(wav.samples, wav.sampleRate, voiceEffect);
                AudioTrack audioTrack = new AudioTrack.Builder()
                        .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
                        .setAudioFormat(new AudioFormat.Builder().setSampleRate(wav.sampleRate)
                                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                                .setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build())
                        .setBufferSizeInBytes(Math.max(2, samples.length * 2))
                        .setTransferMode(AudioTrack.MODE_STREAM)
                        .build();
                synchronized (AiSound.class) {
                    if (Thread.currentThread().isInterrupted()) {
                        audioTrack.release();
                        return;
                    }
                    track = audioTrack;
                }
                audioTrack.play();
                byte[] pcm = new byte[samples.length * 2];
                ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(samples);
                audioTrack.write(pcm, 0, pcm.length);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
        }, "AiSound-play");
        playThread = thread;
        thread.start();
    }

    public static void saveSoundAsync(String oldFilePath, String newFilePath, int voiceEffect, IAiSoundListener listener) {
        new Thread(() -> {
            try {
                Wav wav = Wav.read(new File(oldFilePath));
                Wav.write(new File(newFilePath), applyEffect(wav.samples, wav.sampleRate, voiceEffect), wav.sampleRate);
                listener.onFinish(oldFilePath, newFilePath, voiceEffect);
            } catch (IOException | RuntimeException e) {
                listener.onError(String.valueOf(e.getMessage()));
            }
        }, "AiSound-save").start();
    }

    public static synchronized void pauseSound() {
        if (track != null && track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            track.pause();
        }
    }

    public static synchronized void resumeSound() {
        if (track != null && track.getPlayState() == AudioTrack.PLAYSTATE_PAUSED) {
            track.play();
        }
    }

    public static synchronized void close() {
        if (playThread != null) {
            playThread.interrupt();
            playThread = null;
        }
        if (track != null) {
            track.pause();
            track.flush();
            track.release();
            track = null;
        }
    }

    /** Returns the samples with the effect applied; an unknown effect leaves them unchanged. */
    static short[] applyEffect(short[] in, int sampleRate, int voiceEffect) {
        switch (voiceEffect) {
            case 1:
                return resample(in, 1.5);
            case 2:
                return resample(in, 0.7);
            case 3:
                return modulate(in, sampleRate, 30, 1.0, true);
            case 4:
                return resample(in, 2.0);
            case 5:
                return echo(in, sampleRate);
            case 6:
                return chorus(in, sampleRate);
            case 7:
                return modulate(in, sampleRate, 6, 0.6, false);
            default:
                return in.clone();
        }
    }

    /** Plays the sound faster (rate above 1, higher pitch) or slower (below 1, lower pitch). */
    private static short[] resample(short[] in, double rate) {
        short[] out = new short[(int) (in.length / rate)];
        for (int i = 0; i < out.length; i++) {
            double position = i * rate;
            int index = (int) position;
            double fraction = position - index;
            int next = Math.min(index + 1, in.length - 1);
            out[i] = (short) Math.round(in[index] * (1 - fraction) + in[next] * fraction);
        }
        return out;
    }

    /** Ring modulation (a full swing through zero) or tremolo (a partial swing in loudness). */
    private static short[] modulate(short[] in, int sampleRate, double frequency, double depth, boolean ring) {
        short[] out = new short[in.length];
        for (int i = 0; i < in.length; i++) {
            double wave = Math.sin(2 * Math.PI * frequency * i / sampleRate);
            double gain = ring ? wave : 1 - depth * (1 + wave) / 2;
            out[i] = (short) Math.round(in[i] * gain);
        }
        return out;
    }

    /** Three echoes, a quarter second apart, each half as loud as the one before. */
    private static short[] echo(short[] in, int sampleRate) {
        int delay = sampleRate / 4;
        int repeats = 3;
        short[] out = new short[in.length + delay * repeats];
        for (int i = 0; i < out.length; i++) {
            double sum = 0;
            double gain = 1;
            for (int r = 0; r <= repeats; r++, gain /= 2) {
                int source = i - r * delay;
                if (source >= 0 && source < in.length) {
                    sum += in[source] * gain;
                }
            }
            out[i] = clip(sum * 0.6);
        }
        return out;
    }

    /** The voice with two slightly detuned, delayed copies of itself. */
    private static short[] chorus(short[] in, int sampleRate) {
        short[] high = resample(in, 1.03);
        short[] low = resample(in, 0.97);
        int delay = sampleRate / 40;
        short[] out = new short[in.length];
        for (int i = 0; i < out.length; i++) {
            double sum = in[i];
            int j = i - delay;
            if (j >= 0) {
                sum += (j < high.length ? high[j] : 0) + (j < low.length ? low[j] : 0);
            }
            out[i] = clip(sum / 2);
        }
        return out;
    }

    private static short clip(double value) {
        return (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(value)));
    }

    /** A mono 16-bit PCM .wav; a stereo one is mixed down to mono when read. */
    static final class Wav {
        final short[] samples;
        final int sampleRate;

        private Wav(short[] samples, int sampleRate) {
            this.samples = samples;
            this.sampleRate = sampleRate;
        }

        static Wav read(File file) throws IOException {
            ByteBuffer buffer = ByteBuffer.wrap(Files.readAllBytes(file.toPath())).order(ByteOrder.LITTLE_ENDIAN);
            if (buffer.remaining() < 12 || buffer.getInt(0) != 0x46464952 || buffer.getInt(8) != 0x45564157) {
                throw new IOException("not a .wav file: " + file);
            }
            int channels = 0;
            int sampleRate = 0;
            int bits = 0;
            buffer.position(12);
            while (buffer.remaining() >= 8) {
                int id = buffer.getInt();
                int size = buffer.getInt();
                if (id == 0x20746d66) { // "fmt "
                    int start = buffer.position();
                    buffer.getShort();
                    channels = buffer.getShort();
                    sampleRate = buffer.getInt();
                    buffer.position(start + 14);
                    bits = buffer.getShort();
                    buffer.position(start + size);
                } else if (id == 0x61746164) { // "data"
                    if (bits != 16 || channels < 1) {
                        throw new IOException("only 16-bit PCM is read: " + file);
                    }
                    int frames = Math.min(size, buffer.remaining()) / (2 * channels);
                    short[] samples = new short[frames];
                    for (int i = 0; i < frames; i++) {
                        int sum = 0;
                        for (int c = 0; c < channels; c++) {
                            sum += buffer.getShort();
                        }
                        samples[i] = (short) (sum / channels);
                    }
                    return new Wav(samples, sampleRate);
                } else {
                    buffer.position(Math.min(buffer.limit(), buffer.position() + size + (size & 1)));
                }
            }
            throw new IOException("no audio data in " + file);
        }

        static void write(File file, short[] samples, int sampleRate) throws IOException {
            ByteBuffer buffer = ByteBuffer.allocate(44 + samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
            buffer.put("RIFF".getBytes()).putInt(36 + samples.length * 2).put("WAVE".getBytes());
            buffer.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                    .putInt(sampleRate).putInt(sampleRate * 2).putShort((short) 2).putShort((short) 16);
            buffer.put("data".getBytes()).putInt(samples.length * 2);
            for (short sample : samples) {
                buffer.putShort(sample);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(buffer.array());
            }
        }
    }
}
