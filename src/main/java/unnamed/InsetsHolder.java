package unnamed;

import java.util.WeakHashMap;

/** The window insets the settings screen pads its list by; VIEWS is the views' holder map it reads. */
public final class InsetsHolder {
    public static final WeakHashMap VIEWS = new WeakHashMap();

    public final InsetValues systemBars;

    public InsetsHolder(InsetValues systemBars) {
        this.systemBars = systemBars;
    }
}
