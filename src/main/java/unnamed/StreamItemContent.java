/*
 * This list item content lambda ignores the item scope and the changed flags, and picks by kind
 * between the typing indicator and the given text.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The chat list's streaming reply (kind 0) or typing dots (kind 1), drawn by ChatComposables. */
public final class StreamItemContent implements Function3 {
    public final String text;
    public final int kind;

    public StreamItemContent(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Any kind other than 1 draws the text, so kind 0 and unknown kinds behave alike. The text
        // is not used for kind 1.
        if (kind == 1) {
            ChatComposables.typingDots((Composer) composer, 0);
        } else {
            ChatComposables.streamItem(text, (Composer) composer, 0);
        }
        return Unit.INSTANCE;
    }
}
