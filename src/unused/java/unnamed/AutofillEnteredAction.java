/*
 * Builds a Rect from four numeric bounds and tells the platform AutofillManager that the given
 * virtual child of a view was entered, then returns Kotlin's Unit.
 */
package unnamed;

import android.graphics.Rect;
import android.view.autofill.AutofillManager;
import kotlin.Unit;

public final class AutofillEnteredAction extends od2 implements il1 {
    public final m9 owner;
    public final int virtualId;

    public AutofillEnteredAction(m9 owner, int virtualId) {
        super(4);
        this.owner = owner;
        this.virtualId = virtualId;
    }

    @Override
    public final Object n(Object p1, Object p2, Object p3, Object p4) {
        // The four arguments are the left, top, right and bottom of the reported rectangle.
        int l = ((Number) p1).intValue();
        // Each value goes through Number.intValue, so any boxed numeric type is accepted and
        // fractions are truncated.
        int t = ((Number) p2).intValue();
        int r = ((Number) p3).intValue();
        int b = ((Number) p4).intValue();
        m9 autofill = this.owner;
        lj2 managerHolder = autofill.U;
        ta view = autofill.W;
        // Rect stores these edges unchecked; right at or below left counts as empty.
        Rect rect = new Rect(l, t, r, b);
        ((AutofillManager) managerHolder.V).notifyViewEntered(view, this.virtualId, rect);
        return Unit.INSTANCE;
    }
}
