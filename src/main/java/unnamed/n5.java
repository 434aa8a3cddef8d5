package unnamed;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.Composer;
import androidx.webkit.WebViewFeature;

import kotlin.jvm.functions.Function1;

/**
 * rememberLauncherForActivityResult (c), its launcher handed on as an np2, and
 * WebViewFeature.isFeatureSupported (b), under the short names the web screen calls.
 */
public final class n5 {
    private n5() {
    }

    public static np2 c(ActivityResultContract contract, Function1 onResult, Composer composer, int changed) {
        return new ChannelEffect(ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onResult, composer, changed));
    }

    public static boolean b(String feature) {
        return WebViewFeature.isFeatureSupported(feature);
    }
}
