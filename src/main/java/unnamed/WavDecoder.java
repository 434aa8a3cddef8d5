/*
 * Loads a whole speech file into memory and walks its chunks, first for the format fields and then
 * for the sample data. It returns the samples as mono floats paired with the sample rate.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

/** Reads the speech file text-to-speech writes: a RIFF WAVE of 16-bit PCM. */
public final class WavDecoder {
    private WavDecoder() {
    }

    /**
     * The samples in [-1, 1) (the channels averaged) and the sample rate; null for a file that is no
     * 16-bit PCM WAVE.
     */
    public static ValuePair decode(File file) throws IOException {
        ByteBuffer data = ByteBuffer.wrap(Files.readAllBytes(file.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        if (data.remaining() < 12 || data.getInt(0) != 0x46464952 || data.getInt(8) != 0x45564157) {
            return null;
        }
        int channels = 0;
        int sampleRate = 0;
        int position = 12;
        // Loop while a full 8-byte chunk header (id then size) still fits.
        while (position + 8 <= data.limit()) {
            int id = data.getInt(position);
            int size = data.getInt(position + 4);
            int body = position + 8;
            if (size < 0) {
                return null;
            }
            if (id == 0x20746d66 && size >= 16) {
                // The field at offset 0 is the format code, which must be 1, and offset 14 holds
                // the bits per sample, which must be 16.
                if (data.getShort(body) != 1 || data.getShort(body + 14) != 16) {
                    return null;
                }
                channels = data.getShort(body + 2);
                sampleRate = data.getInt(body + 4);
            } else if (id == 0x61746164 && channels > 0) {
                // Frames are clamped to the bytes actually present. A size of 1000 with 2 channels
                // gives 250 frames, but if only 600 bytes follow the header, 150.
                int frames = Math.min(size, data.limit() - body) / (2 * channels);
                float[] samples = new float[frames];
                for (int i = 0; i < frames; i++) {
                    float sum = 0f;
                    for (int c = 0; c < channels; c++) {
                        sum += data.getShort(body + 2 * (i * channels + c)) / 32768f;
                    }
                    samples[i] = sum / channels;
                }
                return new ValuePair(samples, sampleRate);
            }
            // Chunk bodies are padded to even length, so after a 7-byte chunk the next header
            // starts 8 bytes on.
            position = body + size + (size & 1);
        }
        return null;
    }
}
