package unnamed;

/**
 * One page of a reading list, a row [text, page, label, block, listPage, listIdx, from]: block
 * groups the pages of a paragraph; listPage, listIdx and from say where the page stands in the
 * list the page sent (from is -1 when not given).
 */
public final class ReadingPage {
    public final String text;
    public final int page;
    public final String label;
    public final int block;
    public final int listPage;
    public final int listIdx;
    public final int from;

    public ReadingPage(String text, int page, String label, int block, int listPage, int listIdx, int from) {
        this.text = text;
        this.page = page;
        this.label = label;
        this.block = block;
        this.listPage = listPage;
        this.listIdx = listIdx;
        this.from = from;
    }
}
