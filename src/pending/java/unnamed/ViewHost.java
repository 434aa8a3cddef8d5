/*
 * Declares a view node with an adapter, a presenter, a parent, and hooks for detaching and layout.
 */
package unnamed;

public interface ViewHost extends ir2 {
   le2 getAdapter();

   int getItemCount();

   o02 getPresenter();

   ViewHost getParent();

   void detach();

   void onDetach();

   void requestLayout();

   void setAdapter(y8 adapter);
}
