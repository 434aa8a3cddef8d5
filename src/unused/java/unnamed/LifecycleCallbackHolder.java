/*
 * On construction, wraps the registrar in a bridge built with 17, registers this holder with the
 * resulting match and keeps the match as callback. Changes to the enabled flag are ignored.
 */
package unnamed;

public final class LifecycleCallbackHolder extends CallbackBase {
    public final RegexMatch callback;

    public LifecycleCallbackHolder(BackCallbackRegistrar registrar) {
        RegexMatch match = new RegexMatch(new JarvisWebViewBridge(17, registrar));
        match.register(this);
        this.callback = match;
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
    }
}
