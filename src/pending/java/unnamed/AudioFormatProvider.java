package unnamed;

/**
 * Interface exposing an audio format spec, sample rate, channel count and a sample count for a
 * given int argument.
 */
public interface AudioFormatProvider
{
    AudioFormatSpec getAudioFormat();
    
    int getSampleRate();
    
    int getChannels();
    
    int getSampleCount(int value);
}
