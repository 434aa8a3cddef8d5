package unnamed;

import java.util.List;

/** Kind 1: the content type of the list entry at an index; all entries share one (null). */
public final class ContentTypeLambda implements Callback {
    public final int kind;
    public final List list;

    public ContentTypeLambda(int kind, List list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public Object invoke(Object index) {
        return null;
    }
}
