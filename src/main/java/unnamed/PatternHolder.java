package unnamed;

import kotlin.text.Regex;

/** A Regex under the name the Java code builds it with. */
public final class PatternHolder extends Held<Regex> {
    public PatternHolder(String pattern) {
        super(new Regex(pattern));
    }

    public final boolean matches(CharSequence input) {
        return this.value.matches(input);
    }
}
