package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Routes list item clicks by kind. Kind 0 applies the clicked position to the view in a tk popup's
 * y0, and any other kind fills an oq2 text view from the clicked item and passes the click on to
 * that view's own listener. Both paths dismiss their popup afterwards.
 */
public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {

   public final int kind;
   public final Object target;


   public ItemClickDispatcher(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      switch(this.kind) {
      case 0:
         tk popup = (tk)this.target;
         AdapterView spinner = popup.y0;
         spinner.setSelection(position);
         // performItemClick runs only when a listener is set, while the selection change happens
         // either way.
         if(spinner.getOnItemClickListener() != null) {
            spinner.performItemClick(view, position, popup.v0.getItemId(position));
         }

         popup.dismiss();
         return;
      default:
         oq2 textView = (oq2)this.target;
         pl2 listPopup = textView.b0;
         Object item;
         // A negative position means the click did not come from a row, so the item falls back to
         // the selection of listPopup.W while listPopup.t0 is showing, and to null otherwise.
         if(position < 0) {
            if(!listPopup.t0.isShowing()) {
               item = null;
            } else {
               item = listPopup.W.getSelectedItem();
            }
         } else {
            item = textView.getAdapter().getItem(position);
         }

         CharSequence text = oq2.a(textView, item);
         textView.setText(text, false);
         AdapterView.OnItemClickListener listener = textView.getOnItemClickListener();
         if(listener != null) {
            // With a real view and position, the click is forwarded unchanged except that parent
            // becomes listPopup.W. Otherwise view, position and id come from that list's
            // selection, or become null and the INVALID values when listPopup.t0 is not showing.
            if(view != null && position >= 0) {
               parent = listPopup.W;
            } else {
               if(!listPopup.t0.isShowing()) {
                  view = null;
               } else {
                  view = listPopup.W.getSelectedView();
               }

               if(!listPopup.t0.isShowing()) {
                  position = AdapterView.INVALID_POSITION;
               } else {
                  position = listPopup.W.getSelectedItemPosition();
               }

               if(!listPopup.t0.isShowing()) {
                  id = AdapterView.INVALID_ROW_ID;
               } else {
                  id = listPopup.W.getSelectedItemId();
               }

               parent = listPopup.W;
            }

            listener.onItemClick(parent, view, position, id);
         }

         listPopup.dismiss();
         return;
      }
   }
}
