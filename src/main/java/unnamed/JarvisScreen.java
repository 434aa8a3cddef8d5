package unnamed;

/**
 * The Jarvis screens the Screen tab can show; `jarvis.open.screen` names one by its constant.
 */
public enum JarvisScreen {
    Tinker;

    /** The constant's name, as the verbs read it. */
    public final String name = name();
}
