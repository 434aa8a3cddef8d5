/*
 * Fills ordinal lookup arrays sized from each enum's values() count. Case numbers start at 1, so 0
 * marks a slot with no mapping. The StateKind array, with slots 0 to 2 set to 1 to 3, is exposed
 * as a static field.
 */
package unnamed;

public abstract class EnumSwitchMappings {
    public static final int[] $SwitchMap$unnamed$StateKind;

    // ordinal tables used by switch statements over the enums
    static {
        int[] modeOrdinals = new int[ModeKind.values().length];
        try {
            modeOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] stateOrdinals = new int[StateKind.values().length];
        try {
            stateOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$StateKind = stateOrdinals;
    }
}
