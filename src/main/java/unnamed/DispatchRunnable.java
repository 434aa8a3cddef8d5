/*
 * Runs one of several jobs chosen by an integer kind, with three untyped arguments whose meaning
 * depends on that kind. Kind 18 streams a URI with request headers through a MediaPlayer kept in
 * AudioPlayer.currentPlayer, replacing any earlier one, and hands audio focus handling to the
 * player's listeners. Kind 19 decodes a WAV file, optionally applies voice effects, converts the
 * samples to 16-bit PCM and plays them through a static AudioTrack on the calling thread, blocking
 * until playback should be over. Both jobs use assistant speech attributes with transient,
 * duckable focus.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import androidx.core.math.MathUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/**
 * Holds the job kind and up to three arguments; run() casts them per kind, so the caller must pass
 * objects of the expected types in the expected order.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override // java.lang.Runnable
    public final void run() {
        Object match = null;
        switch (this.kind) {
            // Kinds 0-17, 20-22 and the default are library code (CameraX, compose-ui, datatransport,
            // emoji2, FCM) that no job reaches: they are in src/unused/java/unnamed/DispatchRunnable.java.
            case 18:
                Context playContext = (Context) this.first;
                Uri uri = (Uri) this.second;
                LinkedHashMap headers = (LinkedHashMap) this.third;
                try {
                    // Any earlier player is released first so only one stream plays; a failure
                    // while releasing is swallowed, and the slot is cleared either way.
                    MediaPlayer previousPlayer = AudioPlayer.currentPlayer;
                    if (previousPlayer != null) {
                        previousPlayer.release();
                    }
                } catch (Throwable ignored) {
                }
                AudioPlayer.currentPlayer = null;
                final AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANT).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build();
                final AudioManager audioManager = (AudioManager) playContext.getSystemService(Context.AUDIO_SERVICE);
                // Focus is not requested on this thread; the manager and request are passed to the
                // prepared, completion and error listeners instead.
                final AudioFocusRequest audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK).setAudioAttributes(audioAttributes).build();
                Object result;
                MediaPlayer player = null;
                try {
                    player = new MediaPlayer();
                    player.setAudioAttributes(audioAttributes);
                    player.setDataSource(playContext, uri, headers);
                    player.setOnPreparedListener(new PreparedFocusListener(audioManager, audioFocusRequest));
                    player.setOnCompletionListener(new AudioFocusCompletionListener(audioManager, audioFocusRequest, player));
                    player.setOnErrorListener(new ErrorFocusListener(audioManager, audioFocusRequest, player));
                    // prepareAsync returns at once and preparation finishes later through the
                    // player's callbacks, so this thread does not block.
                    player.prepareAsync();
                    // The player is stored only after setup succeeded, so the next call can
                    // release it.
                    AudioPlayer.currentPlayer = player;
                    result = Done.INSTANCE;
                } catch (Throwable playFailure) {
                    // A player that failed to start is released here.
                    if (player != null) {
                        player.release();
                    }
                    result = new FailureResult(playFailure);
                }
                // A failure is only logged under the JarvisPlay tag, and both branches end the job
                // the same way.
                Throwable playError = Results.exceptionOrNull(result);
                if (playError != null) {
                    FormatUtils.logWarning("play failed: ", playError.getMessage(), "JarvisPlay");
                    return;
                }
                return;
            case 19:
                final Context sayContext = (Context) this.first;
                File outFile = (File) this.second;
                VoiceFx voiceFx = (VoiceFx) this.third;
                try {
                    ValuePair decoded = WavDecoder.decode(outFile);
                    if (decoded != null) {
                        float[] samples = (float[]) decoded.first;
                        // The decoded pair carries the float samples first and the sample rate
                        // second.
                        int sampleRate = ((Number) decoded.second).intValue();
                        if (voiceFx != null) {
                            samples = SpeechEffects.apply(samples, sampleRate, voiceFx);
                        }
                        final int length = samples.length;
                        // Float samples in [-1, 1] become 16-bit PCM.
                        final short[] pcm = new short[length];
                        int sampleIndex = 0;
                        while (sampleIndex < length) {
                            // Example: 0.5 gives 16383 because 16383.5 is truncated toward zero;
                            // 1.2 is clamped to 1.0 and gives 32767; -1.0 gives -32767.
                            pcm[sampleIndex] = (short) (MathUtils.clamp(samples[sampleIndex], -1.0f, 1.0f) * 32767.0f);
                            sampleIndex++;
                        }
                        final AudioManager audioManager2 = (AudioManager) sayContext.getSystemService(Context.AUDIO_SERVICE);
                        final AudioAttributes audioAttributes2 = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANT).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build();
                        final AudioFocusRequest audioFocusRequest2 = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK).setAudioAttributes(audioAttributes2).build();
                        // Focus is requested before the track is built and abandoned in the
                        // finally block below, whatever the outcome.
                        audioManager2.requestAudioFocus(audioFocusRequest2);
                        AudioTrack audioTrack = null;
                        try {
                            double playbackRate;
                            SpeechSettings speechSettings;
                            if (voiceFx != null && (speechSettings = voiceFx.speech) != null) {
                                playbackRate = speechSettings.playbackRate;
                            } else {
                                playbackRate = 1.0d;
                            }
                            // The playback rate scales the output sample rate, which changes both
                            // speed and pitch: 22050 Hz at rate 1.2 gives 26460 Hz, and the cast
                            // truncates any fraction.
                            int outputRate = (int) (sampleRate * playbackRate);
                            // Static mode needs the whole clip in one buffer, two bytes per 16-bit
                            // mono sample.
                            audioTrack = new AudioTrack.Builder().setAudioAttributes(audioAttributes2).setAudioFormat(new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setSampleRate(outputRate).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build()).setTransferMode(AudioTrack.MODE_STATIC).setBufferSizeInBytes(length * 2).build();
                            audioTrack.write(pcm, 0, length);
                            // play() returns immediately, so the sleep is sized from samples and
                            // output rate: 48000 samples at 24000 Hz wait 2000 ms plus a 300 ms
                            // margin.
                            audioTrack.play();
                            // Wait for the static buffer to finish playing before releasing it.
                            Thread.sleep(length * 1000L / outputRate + 300L);
                        } finally {
                            // Released and given up on every path, also when building, writing
                            // or the wait fails.
                            if (audioTrack != null) {
                                audioTrack.release();
                            }
                            audioManager2.abandonAudioFocusRequest(audioFocusRequest2);
                        }
                    }
                } catch (Throwable playbackError) {
                    // Playback failures are logged under JarvisSay; if logging itself throws, the
                    // file is still deleted and that error propagates.
                    try {
                        Log.w("JarvisSay", "playback failed: " + playbackError.getMessage());
                    } catch (Throwable logError) {
                        outFile.delete();
                        throw logError;
                    }
                }
                // The WAV file is removed after playback, after a logged failure, and when
                // decoding returned null.
                outFile.delete();
                return;
        }
    }

    /**
     * The constructor takes kind last, after the three arguments.
     */
    public DispatchRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
