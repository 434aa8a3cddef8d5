package unnamed;

import java.util.Set;

import org.commonmark.ext.autolink.AutolinkType;

/** The autolink settings of the chat's Markdown parser: the kinds of bare links it links. */
public final class AutolinkSettings {
    public Set<AutolinkType> supported;
}
