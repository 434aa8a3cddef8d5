/*
 * Plain holder pairing a ComponentRef with an int index; both fields are final.
 */
package unnamed;

public class ComponentBinding {
    public final ComponentRef binding;
    public final int index;

    public ComponentBinding(ComponentRef binding, int index) {
    	this.binding = binding;
    	this.index = index;
    }
}
