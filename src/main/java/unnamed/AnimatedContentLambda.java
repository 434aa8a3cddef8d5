/*
 * Supplies composable content that either builds the checked-change handler and hands it to bh4.a,
 * or calls the composer's V when its S check on the flag bits fails. The handler is a
 * CheckedChangeHandler over the view model, the two mutable states and the idle flag, and it is
 * cached in the composer until one of those inputs changes. The enabled state decides both the
 * checked value passed on and whether the clickable flag or the idle flag is forwarded.
 */
package unnamed;

import androidx.compose.runtime.State;
import kotlin.Unit;

public final class AnimatedContentLambda implements gl1
{
    public final boolean idle;
    public final NodeViewModel viewModel;
    public final MutableState pendingMode;
    public final MutableState awaitingPrecise;
    public final boolean isClickable;
    public final State enabledState;
    
    public AnimatedContentLambda(final boolean idle, final NodeViewModel viewModel, final MutableState pendingMode, final MutableState awaitingPrecise, final boolean isClickable, final State enabledState) {
        this.idle = idle;
        this.viewModel = viewModel;
        this.pendingMode = pendingMode;
        this.awaitingPrecise = awaitingPrecise;
        this.isClickable = isClickable;
        this.enabledState = enabledState;
    }
    
    @Override
    public final Object h(final Object composerObject, final Object flagsObject) {
        final jm1 composer = (jm1)composerObject;
        final int flags = (Integer)flagsObject;
        if (composer.S(flags & 0x1, (flags & 0x3) != 0x2)) {
            final State enabledState = this.enabledState;
            final boolean booleanValue = (Boolean)enabledState.getValue();
            final boolean idle = this.idle;
            // Bitwise OR rather than logical OR, so every input is checked against the composer on
            // each pass and none is skipped by short-circuiting.
            final boolean changed = composer.g(idle) | composer.h(this.viewModel) | composer.f(this.pendingMode) | composer.f(this.awaitingPrecise);
            Object handler;
            final Object remembered = handler = composer.P();
            // A fresh handler is built only when an input changed or the stored value equals the
            // dm0.a sentinel; otherwise the remembered one is reused.
            if (changed || remembered == dm0.a) {
                handler = new CheckedChangeHandler(this.viewModel, this.pendingMode, this.awaitingPrecise, idle);
                composer.k0(handler);
            }
            // The enabled value is read a second time here: when it is true the isClickable flag
            // is forwarded, otherwise the idle flag, so with enabled=false and idle=true the
            // fourth argument is true.
            bh4.a(booleanValue, (sk1)handler, null, ((Boolean)enabledState.getValue()) ? this.isClickable : idle, null, composer, 0, 108);
        }
        else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
