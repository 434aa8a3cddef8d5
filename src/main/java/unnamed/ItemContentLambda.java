/*
 * A Compose list item content callback: given a slot's index, it draws the ChatMessage at that
 * index of items.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** The chat list's message at an index, drawn by ChatComposables.messageItem. */
public final class ItemContentLambda implements Function4 {
    public final int kind;
    public final List items;

    public ItemContentLambda(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        // The index arrives boxed and is cast to Integer, so items must hold ChatMessage elements.
        // The scope and changed arguments are ignored, and 0 is passed as the changed flags.
        ChatComposables.messageItem((ChatMessage) items.get((Integer) index), (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
