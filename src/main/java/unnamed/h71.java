package unnamed;

import kotlin.collections.CollectionsKt;

import java.util.List;

/** The empty list under the short name the Java code reads. */
public final class h71 {
    public static final List U = CollectionsKt.emptyList();

    private h71() {
    }
}
