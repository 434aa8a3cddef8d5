/*
 * Wraps an oe4 scope V and answers each pr2 method by calling the same method on V with the
 * arguments unchanged and returning its result. The constructor also keeps sf as U, stores the
 * result of sf.b.a() as W after casting it to ng2, and calls e22.a() before creating a new ox2 for
 * X.
 */
package unnamed;

import java.util.Map;

/**
 * Forwards every density and layout call to the wrapped scope.
 */
public final class LazyLayoutMeasureScopeImpl implements pr2 {
    public final sf2 U;

    public final oe4 V;

    public final ng2 W;

    public final ox2 X;

    public LazyLayoutMeasureScopeImpl(sf2 sf, oe4 oe) {
        this.U = sf;
        this.V = oe;
        // sf.b.a() is called once here and its result kept. Later results of that call are not
        // reflected in W.
        this.W = (ng2) sf.b.a();

        e22.a();
        this.X = new ox2();
    }

    @Override
    public final int I(long factor) {
        return this.V.I(factor);
    }

    @Override
    public final float K(long factor) {
        return this.V.K(factor);
    }

    /**
     * R and m0 both pass the two ints, the map and the callbacks through untouched. R additionally
     * carries a second sk1 callback that m0 lacks.
     */
    @Override
    public final or2 R(int i, int i1, Map map, sk1 sk, sk1 sk1) {
        return this.V.R(i, i1, map, sk, sk1);
    }

    @Override
    public final int T(float f) {
        return this.V.T(f);
    }

    @Override
    public final float b() {
        return this.V.b();
    }

    @Override
    public final long e0(long factor) {
        return this.V.e0(factor);
    }

    @Override
    public final ud2 getLayoutDirection() {
        return this.V.getLayoutDirection();
    }

    @Override
    public final float h0(long factor) {
        return this.V.h0(factor);
    }

    @Override
    public final float m() {
        return this.V.m();
    }

    @Override
    public final or2 m0(int i, int i1, Map map, sk1 sk) {
        return this.V.m0(i, i1, map, sk);
    }

    @Override
    public final long p0(float f) {
        return this.V.p0(f);
    }

    @Override
    public final boolean s() {
        return this.V.s();
    }

    @Override
    public final float u0(int i) {
        return this.V.u0(i);
    }

    @Override
    public final long w(float f) {
        return this.V.w(f);
    }

    @Override
    public final long x(long factor) {
        return this.V.x(factor);
    }

    @Override
    public final float x0(float f) {
        return this.V.x0(f);
    }

    @Override
    public final float y(float f) {
        return this.V.y(f);
    }
}
