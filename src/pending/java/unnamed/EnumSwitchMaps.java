/*
 * Builds lookup tables that turn the ordinals of MicMode, NetworkErrorType and LocationPrecision
 * into switch case numbers, at class initialisation. Each entry at ordinal i holds i+1, and only
 * the NetworkErrorType table is published through a static field.
 */
package unnamed;

// Ordinal-to-case tables used by switch statements over enums.
public abstract class EnumSwitchMaps {
    public static final int[] networkErrorTypeMap;
    
    static {
        // Sized from values().length, so any constant past the assigned ordinals maps to 0, the
        // default branch; ordinal 1 maps to case 2.
        final int[] micModeMap = new int[MicMode.values().length];
        try {
            micModeMap[0] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            micModeMap[1] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            micModeMap[2] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
        // Two assigned entries: ordinal 0 maps to case 1 and ordinal 1 to case 2.
        final int[] networkErrorMap = new int[NetworkErrorType.values().length];
        try {
            networkErrorMap[0] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError4) {}
        try {
            networkErrorMap[1] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError5) {}
        networkErrorTypeMap = networkErrorMap;
        // Four assigned entries, ordinals 0 to 3 mapping to cases 1 to 4.
        final int[] precisionMap = new int[LocationPrecision.values().length];
        try {
            precisionMap[0] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError6) {}
        try {
            precisionMap[1] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError7) {}
        try {
            precisionMap[2] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError8) {}
        try {
            precisionMap[3] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError9) {}
    }
}
