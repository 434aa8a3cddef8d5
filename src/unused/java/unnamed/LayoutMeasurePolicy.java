/*
 * Measures a ye2 node by handing its measureBlock either b0 or c0 together with the constraints.
 * The result is wrapped in a te2 that also carries the node.
 */
package unnamed;

import java.util.List;

public final class LayoutMeasurePolicy extends he2 {

    public final ye2 layoutNode;
    public final gl1 measureBlock;

    public LayoutMeasurePolicy(ye2 layoutNode, gl1 measureBlock, String str) {
        super(str);
        this.layoutNode = layoutNode;
        this.measureBlock = measureBlock;
    }

    @Override
    public final or2 g(pr2 scope, List list, long constraints) {
        ye2 layoutNode = this.layoutNode;
        se2 measurePassDelegate = layoutNode.b0;
        measurePassDelegate.U = scope.getLayoutDirection();
        measurePassDelegate.V = scope.b();
        measurePassDelegate.W = scope.m();
        // The b0 path resets X and passes 1 to te2; the other path resets Y and passes 0. Each
        // counter is zeroed before its block runs.
        if (scope.s() || layoutNode.U.b0 == null) {
            layoutNode.X = 0;
            or2 mOut = (or2) this.measureBlock.h(measurePassDelegate, new lo0(constraints));
            return new te2(mOut, layoutNode, layoutNode.X, mOut, 1);
        }
        layoutNode.Y = 0;
        or2 mOut2 = (or2) this.measureBlock.h(layoutNode.c0, new lo0(constraints));
        return new te2(mOut2, layoutNode, layoutNode.Y, mOut2, 0);
    }
}
