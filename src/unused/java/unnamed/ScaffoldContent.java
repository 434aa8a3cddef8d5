/*
 * Holds a set of arguments captured at construction and, when h is called with a composer, passes
 * all of them to mq5.a together with that composer and the value of je5.f(385).
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class ScaffoldContent implements gl1 {
    public final Modifier modifier;
    public final xy2 layoutState;
    public final MutableState state;
    public final vy3 paddingValues;
    public final q54 shape;
    public final long color;
    public final float elevation;
    public final BorderStroke border;
    public final vk0 content;

    /**
     * The trailing changed argument is not stored, so it has no effect on later calls to h.
     */
    public ScaffoldContent(Modifier modifier, xy2 layoutState, MutableState state, vy3 paddingValues, q54 shape, long color, float elevation, BorderStroke border, vk0 content, int changed) {
        this.modifier = modifier;
        this.layoutState = layoutState;
        this.state = state;
        this.paddingValues = paddingValues;
        this.shape = shape;
        this.color = color;
        this.elevation = elevation;
        this.border = border;
        this.content = content;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        jm1 composer = (jm1) composerArg;
        ((Integer) changedArg).getClass();
        // The caller's changedArg is only cast and checked; the flag passed here always comes from
        // je5.f(385).
        mq5.a(this.modifier, this.layoutState, this.state, this.paddingValues, this.shape, this.color, this.elevation, this.border, this.content, composer, je5.f(385));
        return Unit.INSTANCE;
    }
}
