package unnamed;

import java.util.Set;

/** The autolink settings of the chat's Markdown parser: the Feature kinds it links. */
public final class RenderBuilder {
    public Set<Feature> supported;
}
