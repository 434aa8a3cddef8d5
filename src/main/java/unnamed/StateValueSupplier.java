/*
 * One callback class whose a() runs one of many small actions on a single MutableState, chosen by
 * the index fixed at construction. Setter branches write a constant, flip a Boolean or set a
 * SetupMode, and they return Unit.INSTANCE. Getter branches return the stored value or text
 * derived from it.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class StateValueSupplier implements qk1 {

    public final MutableState state;
    /**
     * The index never changes after construction, so each instance always runs the same branch of
     * a().
     */
    public final int index;

    public StateValueSupplier(MutableState mutableState, int i) {
        this.index = i;
        this.state = mutableState;
    }

    @Override
    public final Object a() {
        int mSelector = this.index;
        MutableState mutableState = this.state;
        Object result = null;
        switch (mSelector) {
            // Indices 0, 1 and 17 are library code (requireNotNull on layout coordinates) no job reaches: src/unused/java/unnamed/StateValueSupplier.java.
            case 2:
                // Case 2 is the only branch that checks for a null state, and it returns null in
                // that case. Every other branch calls the state directly.
                List value3 = null;
                result = mutableState != null ? (List) mutableState.getValue() : (Object) value3;
                return result;
            // Cases 3 to 7 write false and case 8 writes true. Every setter case returns Unit.INSTANCE.
            case 3:
                mutableState.setValue(false);
                return Unit.INSTANCE;
            case 4:
                mutableState.setValue(false);
                return Unit.INSTANCE;
            case 5:
                mutableState.setValue(false);
                return Unit.INSTANCE;
            case 6:
                mutableState.setValue(false);
                return Unit.INSTANCE;
            case 7:
                mutableState.setValue(false);
                return Unit.INSTANCE;
            case 8:
                mutableState.setValue(true);
                return Unit.INSTANCE;
            case 9:
                String value4 = (String) mutableState.getValue();
                String str = value4;
                int v3 = 0;
                // Falls back to the fixed literal when StringsKt.isBlank reports true for the stored text.
                if (!StringsKt.isBlank(str)) {
                    v3 = 1;
                }
                result = go5.h(v3 != 0 ? value4 : "10.0.2.2");
                return result;
            case 10:
                mutableState.setValue(SetupMode.SetupCode);
                return Unit.INSTANCE;
            case 11:
                mutableState.setValue(SetupMode.Manual);
                return Unit.INSTANCE;
            case 12:
                // Cases 12 and 19 flip the stored Boolean: true becomes false and false becomes
                // true.
                boolean value5 = (Boolean) mutableState.getValue();
                mutableState.setValue(!value5);
                return Unit.INSTANCE;
            case 13:
                // Returns the stored Boolean itself rather than Unit.
                Boolean value6 = (Boolean) mutableState.getValue();
                return value6;
            case 14:
                List value7 = (List) mutableState.getValue();
                // Joins the list with newlines and no prefix or postfix. A limit of -1 means the
                // "..." marker is never added. Example: ["a", "b"] gives "a\nb".
                return go5.h(CollectionsKt.joinToString(value7, "\n", "", "", -1, "...", null));
            // Indices 15 and 16 are library code (lazy-list item provider) no job reaches: src/unused/java/unnamed/StateValueSupplier.java.
            case 18:
                // Cases 18, 20 and 21 all write Boolean.TRUE.
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 19:
                boolean value10 = (Boolean) mutableState.getValue();
                mutableState.setValue(!value10);
                return Unit.INSTANCE;
            case 20:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 21:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // Every index without its own case lands here and writes Boolean.FALSE. That includes
            // 0, 1, 15, 16, 17, any negative index and anything above 21.
            default:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
