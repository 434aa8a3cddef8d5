/*
 * Holds its own copy of a component list and answers type queries by scanning it in list order;
 * describeNames joins the simple class names with " | ".
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ComponentList
{
    public final ArrayList components;

    public ComponentList(ArrayList list) {
        this.components = new ArrayList(list);
    }

    public static String describeNames(final ComponentList list) {
        final ArrayList<String> list2 = new ArrayList<String>();
        for (final Object item : list.components) {
            list2.add(((Component) item).getClass().getSimpleName());
        }
        return String.join(" | ", list2);
    }

    public boolean hasInstanceOf(final Class clazz) {
        final Iterator iterator = this.components.iterator();
        while (iterator.hasNext()) {
            // isAssignableFrom lets subclasses match, so hasInstanceOf(A.class) is true for a
            // component of a subclass B.
            if (clazz.isAssignableFrom(((Component)iterator.next()).getClass())) {
                return true;
            }
        }
        return false;
    }

    public Component findFirstOf(final Class clazz) {
        for (final Object item : this.components) {
            final Component next = (Component) item;
            // Unlike hasInstanceOf and getAllOf, this needs the exact class: a B that extends A is
            // skipped when looking for A, giving null if nothing else matches.
            if (next.getClass() == clazz) {
                return next;
            }
        }
        return null;
    }

    public ArrayList getAllOf(final Class clazz) {
        final ArrayList<Object> list = new ArrayList<Object>();
        for (final Object item : this.components) {
            final Component next = (Component) item;
            if (clazz.isAssignableFrom(next.getClass())) {
                list.add(next);
            }
        }
        return list;
    }
}
