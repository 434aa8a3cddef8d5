/*
 * Builds predicates over the captured query string: matchMode, fixed at construction, decides what
 * j returns for its one argument. Mode 5 filters PickerApp entries against the query, and mode 6
 * keeps non-empty strings that differ from it. Any other mode throws IllegalStateException naming
 * the mode.
 */
package unnamed;

import java.util.Locale;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * Several one-argument lambda bodies over a captured string merged into one class; matchMode picks the body to run.
 */
public final class StringMatchLambda implements sk1 {
    public final int matchMode;

    public final String query;

    @Override
    public final Object j(Object o) {
        int i = this.matchMode;
        boolean z = false;
        Unit a = Unit.INSTANCE;

        String s = this.query;

        switch (i) {
            // Modes 0, 1, 2, 7 and the default wait in src/pending; 3 and 4 are library code no job
            // reaches: src/unused/java/unnamed/StringMatchLambda.java.
            case 5: {
                PickerApp app = (PickerApp) o;

                app.getClass();

                // An empty query matches every app. Otherwise the label, then the package name,
                // are lowercased with Locale.ROOT and searched case-sensitively, so the query must
                // already be lowercase: query "cam" matches label "Camera", but "Cam" does not.
                if (s.length() == 0) {
                    return true;
                } else {
                    String a1 = app.label;
                    Locale locale = Locale.ROOT;

                    String s1 = a1.toLowerCase(locale);
                    s1.getClass();
                    if (!StringsKt.contains(s1, s, false)) {
                        String s2 = app.packageName.toLowerCase(locale);
                        s2.getClass();
                        if (StringsKt.contains(s2, s, false)) {
                            z = true;
                        }
                    } else {
                        z = true;
                    }
                }

                return z;
            }
            case 6: {
                String s1 = (String) o;

                s1.getClass();
                // With query "a", the inputs "" and "a" give false and "b" gives true.
                return s1.length() > 0 && !s1.equals(s) ? true : z;
            }
            default:
                throw new IllegalStateException("StringMatchLambda mode " + i);
        }
    }

    public StringMatchLambda(String s, int i) {
        this.matchMode = i;
        this.query = s;
    }
}
