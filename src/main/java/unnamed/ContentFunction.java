package unnamed;

/** hl1 (a scope's content) under the name some files implement and call it by. */
public interface ContentFunction extends hl1 {
}
