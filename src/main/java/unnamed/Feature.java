package unnamed;

/** The kinds of bare links the chat's Markdown turns into links (the autolink extension's). */
public enum Feature {
    URL, EMAIL, WWW
}
