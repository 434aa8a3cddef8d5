/*
 * Cleanup action that detaches a view's listeners. Invoking it removes the attach-state listener
 * from the host view and the container listener from the view's entry in ViewListenerRegistry,
 * then returns Unit.
 */
package unnamed;

public final class AttachListenerCleanup extends ViewPlaceholder implements MainAction {
    public final AttachListener listener;
    public final HostView view;
    public final ContainerListener observer;

    public AttachListenerCleanup(HostView hostView, AttachListener attachListener, ContainerListener containerListener) {
        super(0);
        this.view = hostView;
        this.listener = attachListener;
        this.observer = containerListener;
    }

    @Override // unnamed.MainAction
    public final Object invoke() {
        this.view.removeOnAttachStateChangeListener(this.listener);
        ViewListenerRegistry.forView(this.view).listeners.remove(this.observer);
        return Unit.INSTANCE;
    }
}
