package unnamed;

/** The composer's empty-slot marker (Composer.Empty), as rememberedValue() gives it. */
public final class Empty {
    public static final Object value = androidx.compose.runtime.Composer.Companion.getEmpty();

    private Empty() {
    }
}
