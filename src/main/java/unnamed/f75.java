package unnamed;

import androidx.webkit.WebViewFeature;

/**
 * The WebView features the web screen's inlined calls check (d: WEB_MESSAGE_LISTENER, e:
 * DOCUMENT_START_SCRIPT), and a() the exception for a missing one.
 */
public final class f75 {
    public static final Check d = new Check(WebViewFeature.WEB_MESSAGE_LISTENER);
    public static final Check e = new Check(WebViewFeature.DOCUMENT_START_SCRIPT);

    private f75() {
    }

    public static UnsupportedOperationException a() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }

    /** One feature; a() says whether this WebView has it. */
    public static final class Check {
        public final String feature;

        Check(String feature) {
            this.feature = feature;
        }

        public boolean a() {
            return WebViewFeature.isFeatureSupported(feature);
        }
    }
}
