package unnamed;

import kotlin.text.Regex;

/** A Regex under the name the Java code builds it with. */
public final class PatternHolder extends Held<Regex> {
    /** The java.util.regex pattern the Regex matches with. */
    public final Object pattern;

    public PatternHolder(String pattern) {
        super(new Regex(pattern));
        this.pattern = this.value.toPattern();
    }

    public final boolean matches(CharSequence input) {
        return this.value.matches(input);
    }
}
