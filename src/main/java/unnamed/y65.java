package unnamed;

import android.webkit.WebSettings;

/** Algorithmic darkening for a page, on the platform's WebSettings (the web screen checks the feature first). */
public final class y65 {
    private y65() {
    }

    public static void a(WebSettings settings) {
        settings.setAlgorithmicDarkeningAllowed(true);
    }
}
