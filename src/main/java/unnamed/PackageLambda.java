package unnamed;

import android.content.pm.ResolveInfo;

/**
 * The app picker's package steps: 1 a launcher activity's package, 2 and 4 a package name trimmed,
 * 3 whether a name is left.
 */
public final class PackageLambda implements Callback {
    public final int kind;

    public PackageLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 1:
                ResolveInfo info = (ResolveInfo) value;
                return info.activityInfo != null ? info.activityInfo.packageName : null;
            case 3:
                return ((String) value).length() > 0;
            default:
                return ((String) value).trim();
        }
    }
}
