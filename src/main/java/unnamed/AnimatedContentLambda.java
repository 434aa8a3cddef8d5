package unnamed;

public final class AnimatedContentLambda implements gl1
{
    public final boolean isAnimated;
    public final NodeViewModel transition;
    public final uy2 offsetA;
    public final uy2 offsetB;
    public final boolean isClickable;
    public final qb4 enabledState;
    
    public AnimatedContentLambda(final boolean isAnimated, final NodeViewModel transition, final uy2 offsetA, final uy2 offsetB, final boolean isClickable, final qb4 enabledState) {
        this.isAnimated = isAnimated;
        this.transition = transition;
        this.offsetA = offsetA;
        this.offsetB = offsetB;
        this.isClickable = isClickable;
        this.enabledState = enabledState;
    }
    
    @Override
    public final Object h(final Object composerObject, final Object flagsObject) {
        final jm1 composer = (jm1)composerObject;
        final int flags = (Integer)flagsObject;
        if (composer.S(flags & 0x1, (flags & 0x3) != 0x2)) {
            final qb4 enabledState = this.enabledState;
            final boolean booleanValue = (Boolean)enabledState.getValue();
            final boolean isAnimated = this.isAnimated;
            final boolean changed = composer.g(isAnimated) | composer.h(this.transition) | composer.f(this.offsetA) | composer.f(this.offsetB);
            Object handler;
            final Object remembered = handler = composer.P();
            if (changed || remembered == dm0.a) {
                handler = new CheckedChangeHandler(this.transition, this.offsetA, this.offsetB, isAnimated);
                composer.k0(handler);
            }
            bh4.a(booleanValue, (sk1)handler, null, ((Boolean)enabledState.getValue()) ? this.isClickable : isAnimated, null, composer, 0, 108);
        }
        else {
            composer.V();
        }
        return zw4.a;
    }
}
