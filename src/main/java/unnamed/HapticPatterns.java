package unnamed;

/**
 * SideRecUploader under the name the buzz patterns (MultiActionLambda 3 and 4) take it by, with its
 * vibration arrays under their names there.
 */
public interface HapticPatterns {
    int[] amplitudes = SideRecUploader.INSTANCE.getRAMP_AMPLITUDES();
    long[] shortTimings = SideRecUploader.INSTANCE.getSHORT_LONG_TIMINGS();
    long[] longTimings = SideRecUploader.INSTANCE.getTHREE_LONG_TIMINGS();
}
