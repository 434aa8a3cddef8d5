/*
 * Adapts platform WindowInsetsAnimation callbacks to a dispatcher. It keeps one x75 state per
 * platform animation in a map, from the first callback that sees the animation until onEnd removes
 * it. Each callback looks up or creates the state and forwards it to the dispatcher, converting
 * insets and bounds between platform and wrapper types. onProgress reuses a single list and passes
 * the dispatcher an unmodifiable view of it.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
    public final rc0 dispatcher;
    public final HashMap animationMap;
    public List animationsView;
    public ArrayList animations;
    public InsetsAnimationCallback(rc0 dispatcher) {
        // The dispatcher's U value is passed to the platform Callback constructor as its dispatch
        // mode.
        super(dispatcher.U);
        this.animationMap = new HashMap();
        this.dispatcher = dispatcher;
    }

    public final x75 getAnimationState(WindowInsetsAnimation windowInsetsAnimation) {
        HashMap map = this.animationMap;
        x75 animationState = (x75) map.get(windowInsetsAnimation);
        // State is created lazily, so a callback that arrives for an animation not yet seen still
        // gets an entry.
        if (animationState == null) {
            animationState = new x75();
            new WindowInsetsAnimation(0, null, 0L);
            animationState.a = new i94(windowInsetsAnimation);
            map.put(windowInsetsAnimation, animationState);
        }
        return animationState;
    }

    @Override
    public final void onEnd(WindowInsetsAnimation windowInsetsAnimation) {
        this.dispatcher.a(getAnimationState(windowInsetsAnimation));
        // The dispatcher receives the state before the entry is removed. If no earlier callback
        // ran, getAnimationState creates the state first, so onEnd always dispatches.
        this.animationMap.remove(windowInsetsAnimation);
    }

    @Override
    public final void onPrepare(WindowInsetsAnimation windowInsetsAnimation) {
        getAnimationState(windowInsetsAnimation);
        this.dispatcher.b();
    }

    @Override
    public final WindowInsets onProgress(WindowInsets windowInsets, List list) {
        ArrayList arrayList = this.animations;
        if (arrayList == null) {
            // The list is allocated once, sized from the first call, and later calls clear and
            // refill it. As a result, animationsView is always the same object and shows the
            // current contents.
            this.animationsView = Collections.unmodifiableList(this.animations = new ArrayList(list.size()));
        } else {
            arrayList.clear();
        }
        // The running animations are walked from last to first, so the state list is in reverse
        // platform order. Each platform fraction is copied onto the WindowInsetsAnimation held in
        // the state's a.U before the list is dispatched.
        for (int size = list.size() - 1; size >= 0; size--) {
            WindowInsetsAnimation windowInsetsAnimation = (WindowInsetsAnimation) list.get(size);
            x75 animationState = getAnimationState(windowInsetsAnimation);
            float fraction = windowInsetsAnimation.getFraction();
            ((WindowInsetsAnimation) animationState.a.U).setFraction(fraction);
            this.animations.add(animationState);
        }
        q85 compatInsets = q85.c(null, windowInsets);
        List list2 = this.animationsView;
        // The platform insets are wrapped with q85.c, and the dispatcher's result is converted
        // back to platform insets with b().
        return this.dispatcher.c(compatInsets, list2).b();
    }

    @Override
    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation windowInsetsAnimation, WindowInsetsAnimation.Bounds bounds) {
        x75 animationState = getAnimationState(windowInsetsAnimation);
        ad3 compatBounds = new ad3(bounds);
        ad3 resultBounds = this.dispatcher.d(animationState, compatBounds);
        // The dispatcher's returned bounds are rebuilt as platform Bounds from the c() values of
        // its V and W parts.
        return new WindowInsetsAnimation.Bounds(((d12) resultBounds.V).c(), ((d12) resultBounds.W).c());
    }
}
