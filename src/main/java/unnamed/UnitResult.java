package unnamed;

/** What the buzz picker's lambda returns, Kotlin's Unit under its name. */
public final class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();

    private UnitResult() {
    }
}
