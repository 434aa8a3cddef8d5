/*
 * Turns a package name into a PickerApp. It looks the package up, reads its label, and records
 * whether it can be launched.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** Kind 13: an installed package as an app picker entry (its label, or the package name); null when not installed. */
public final class LabelLambda implements Callback {
    public final int kind;
    public final PackageManager packageManager;

    public LabelLambda(int kind, PackageManager packageManager) {
        this.kind = kind;
        this.packageManager = packageManager;
    }

    @Override
    public Object invoke(Object value) {
        String packageName = (String) value;
        ApplicationInfo info;
        try {
            info = packageManager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A package that isn't installed gives null instead of an entry.
            return null;
        }
        CharSequence label = packageManager.getApplicationLabel(info);
        // A missing or blank label falls back to the package name. For example, a label of two
        // spaces shows the package name itself.
        String text = label == null || label.toString().trim().isEmpty() ? packageName : label.toString();
        // The flag is true when the package manager returns a launch intent for the package.
        return new PickerApp(text, packageName, packageManager.getLaunchIntentForPackage(packageName) != null);
    }
}
