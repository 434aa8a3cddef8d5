package unnamed;

public abstract class MeasureOperation {

    public final int startIndex;
    public final int endIndex;

    public MeasureOperation(int startIndex, int endIndex, int mask) {
        this((mask & 1) != 0 ? 0 : startIndex, (mask & 2) != 0 ? 0 : endIndex);
    }

    public MeasureOperation(int startIndex, int endIndex) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public abstract void execute(gw args, yl applier, e84 writer, zt0 rememberManager, x83 context);

    public em1 createEffect(gw args) {
        return null;
    }

    public final String toString() {
        String simpleName = gq3.a(getClass()).c();
        return simpleName == null ? "" : simpleName;
    }
}
