/*
 * Scroll listener for a ListPopup that reacts only to the start of touch scrolling and ignores
 * onScroll.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
    public final ListPopup owner;

    public PopupScrollListener(ListPopup popupOwner) {
        this.owner = popupOwner;
    }

    public final void onScroll(
        AbsListView absListView,
        int firstVisibleItem,
        int visibleItemCount,
        int totalItemCount) {
    }

    public final void onScrollStateChanged(
        AbsListView absListView,
        int scrollState) {
        int i = scrollState == SCROLL_STATE_TOUCH_SCROLL ? 1 : 0;
        ListPopup popupOwner = this.owner;
        ResizeTask resizeTask = popupOwner.resizeTask;
        PopupWindow popupWindow = popupOwner.popup;
        // Nothing happens unless the user is touch-scrolling, the popup's input method mode is not
        // INPUT_METHOD_NOT_NEEDED, and the popup has a content view.
        if (i == 0) {
            return;
        }
        if (popupWindow.getInputMethodMode() == PopupWindow.INPUT_METHOD_NOT_NEEDED) {
            return;
        }
        if (popupWindow.getContentView() == null) {
            return;
        }
        // A pending resize post is removed before the task runs at once, so that posting does not
        // run it a second time.
        popupOwner.handler.removeCallbacks(resizeTask);
        resizeTask.run();
    }
}
