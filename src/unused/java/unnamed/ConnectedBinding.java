package unnamed;

/**
 * BindingBase subclass that adds nothing, passing its source and callback straight to the parent
 * constructor.
 */
public final class ConnectedBinding extends BindingBase
{
    public ConnectedBinding(final BindingSource source, final BindingCallback callback) {
        super(source, callback);
    }
}
