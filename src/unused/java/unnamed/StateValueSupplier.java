package unnamed;


/**
 * The library cases moved out of the pending StateValueSupplier; no job reaches them: 15 and 16, the
 * compose foundation lazy-list item provider lambdas, and 0, 1 and 17, requireNotNull on layout
 * coordinates.
 */
public final class StateValueSupplier implements qk1 {
    @Override
    public final Object a() {
        switch (mSelector) {
            // Cases 0, 1 and 17 return a non-null td2. On null they call h02.d and then l.p, and
            // they return null only if both of those return.
            case 0:
                td2 value = (td2) mutableState.getValue();
                if (value != null) {
                    result = value;
                } else {
                    h02.d("Required value was null.");
                    l.p();
                }
                return result;
            case 1:
                td2 value2 = (td2) mutableState.getValue();
                if (value2 != null) {
                    result = value2;
                } else {
                    h02.d("Required value was null.");
                    l.p();
                }
                return result;
            case 15:
                // Calls the stored qk1 on every invocation; the result is not kept.
                return (ng2) ((qk1) mutableState.getValue()).a();
            case 16:
                return new mg2((sk1) mutableState.getValue());
            case 17:
                td2 value9 = (td2) mutableState.getValue();
                if (value9 != null) {
                    result = value9;
                } else {
                    h02.d("Required value was null.");
                    l.p();
                }
                return result;
        }
    }
}
