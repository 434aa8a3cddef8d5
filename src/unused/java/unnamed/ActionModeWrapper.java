/*
 * Action mode backed by a MenuModel and tied to a DecorActionBar owner that displays it in its
 * context view. Menu selections and prepare calls go through the wrapped callback. Title, subtitle
 * and custom view are read from and written to the owner's context view. The mode is live only
 * while owner.actionMode refers to it: finish and invalidate do nothing otherwise. finish also
 * clears the callback, after which item selections return false and menu mode changes are ignored.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends ActionModeBase implements MenuCallback {
    public final Context context;
    public final MenuModel menu;
    /**
     * Set to null by finish; a null value makes the menu callbacks treat the mode as finished.
     */
    public ModeCallbackWrapper callback;
    /**
     * Held weakly, so getCustomView returns null once the view has been garbage collected.
     */
    public WeakReference customViewRef;
    public final DecorActionBar owner;

    public ActionModeWrapper(DecorActionBar owner, Context context, ModeCallbackWrapper callback) {
        this.owner = owner;
        this.context = context;
        this.callback = callback;

        MenuModel menu = new MenuModel(context);
        // New menu items default to show-as-action value 1, MenuItem.SHOW_AS_ACTION_IF_ROOM.
        menu.defaultShowAsAction = 1;
        this.menu = menu;

        // Registering this wrapper as the menu callback routes item selections and menu mode
        // changes back here.
        menu.menuCallback = this;
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        ModeCallbackWrapper callback = this.callback;
        if (callback != null) {
            // The wrapped object must be an ActionModeCallback; its click result is returned
            // unchanged.
            return ((ActionModeCallback) callback.wrapped).onItemClicked(this, item);
        }

        return false;
    }

    @Override
    public final void onMenuModeChange(MenuModel menu) {
        if (this.callback == null) {
            return;
        }
        // Prepare is re-run so the items are refreshed before the overflow menu is shown.
        invalidate();
        OverflowMenuPresenter anchorView = this.owner.contextView.a0;
        if (anchorView != null) {
            anchorView.showOverflowMenu();
        }
    }

    @Override
    public final void finish() {
        DecorActionBar owner = this.owner;
        if (owner.actionMode != this) return;

        // When deferDestroy is set, onDestroy is not called here; the mode and its callback are
        // stored on the owner instead.
        if (!owner.deferDestroy) {
            this.callback.onDestroy(this);
        } else {
            owner.deferredMode = this;
            owner.deferredCallback = this.callback;
        }

        // Clearing the callback before the animation turns later menu events into no-ops.
        this.callback = null;
        owner.animateToMode(false);

        ActionBarContextView actionBar = owner.contextView;
        if (actionBar.h0 == null) {
            actionBar.e();
        }

        owner.overlayLayout.setHideOnContentScrollEnabled(owner.hideOnContentScroll);
        // actionMode is cleared last, so a second finish call, or any invalidate call, returns at
        // its first check.
        owner.actionMode = null;
    }

    @Override
    public final View getCustomView() {
        return customViewRef != null ? (View) customViewRef.get() : null;
    }

    @Override
    public final MenuModel getMenu() {
        return menu;
    }

    @Override
    public final SimpleMenuInflater getMenuInflater() {
        return new SimpleMenuInflater(context);
    }

    @Override
    public final CharSequence getSubtitle() {
        return owner.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return owner.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        if (owner.actionMode != this) return;

        // Menu updates are suspended while the callback prepares the menu and are resumed in
        // finally, even if onPrepare throws.
        menu.suspendUpdates();
        try {
            this.callback.onPrepare(this, menu);
        } finally {
            menu.resumeUpdates();
        }
    }

    @Override
    public final boolean isTitleOptional() {
        return owner.contextView.p0;
    }

    @Override
    public final void setCustomView(View view) {
        owner.contextView.setCustomView(view);
        this.customViewRef = new WeakReference<>(view);
    }

    @Override
    public final void setSubtitleResource(int resId) {
        // The resource is resolved through the owner's context, not through this mode's own
        // context.
        String subtitle = owner.context.getResources().getString(resId);
        setSubtitle(subtitle);
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        owner.contextView.setSubtitle(subtitle);
    }

    @Override
    public final void setTitleResource(int resId) {
        String title = owner.context.getResources().getString(resId);
        setTitle(title);
    }

    @Override
    public final void setTitle(CharSequence title) {
        owner.contextView.setTitle(title);
    }

    @Override
    public final void setTitleOptionalHint(boolean title) {
        // The hint is stored in the inherited field before it is passed on to the context view.
        titleOptionalHint = title;
        owner.contextView.setTitleOptional(title);
    }

}
