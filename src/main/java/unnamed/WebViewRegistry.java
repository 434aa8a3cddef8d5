package unnamed;

import java.lang.ref.Reference;

/** The web view that scripts go to, held weakly; AppGlobals reads it under its own name. */
public class WebViewRegistry {
    public static volatile Reference webViewRef;
}
