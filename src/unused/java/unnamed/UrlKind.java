package unnamed;

/**
 * Constant order fixes ordinal(). Reordering changes any value derived from ordinals.
 */
public enum UrlKind {
   URL,
   EMAIL,
   WWW;
}
