/*
 * Runs one of two jobs chosen by kind. Kind 0 places pre-measured rows of items during layout,
 * aligned to the end edge of a given width. Kind 1 fills a lazy chat list with optional stream,
 * tools and typing rows, then one row per message. The three Object fields and value are cast
 * differently per kind, so a caller must pass the types its kind expects; any other kind throws.
 */
package unnamed;

import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.unit.LayoutDirection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

public final class MultiModeTask implements Callback {
   /**
    * General constructor; for kind 1, first is the stream text, second the tool list, third the
    * messages, and a value above zero adds the typing row.
    */
   public MultiModeTask(int value, int kind, Serializable first, Object second, Object third) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.value = value;
      this.third = third;
   }

   /**
    * Layout constructor that fixes kind 0: first holds the rows, each a list of Placeables, second
    * the y offset per row, third the density and direction scope, and value the available width.
    */
   public MultiModeTask(ArrayList rows, LayoutDirectionHolder scope, int width, ArrayList rowOffsets) {
      this.kind = 0;
      this.first = rows;
      this.third = scope;
      this.value = width;
      this.second = rowOffsets;
   }

   @Override
   public final Object invoke(Object arg) {
      int kind = this.kind;
      LayoutDirection ltr = LayoutDirection.Ltr;
      TextLayoutResult layoutResult = null;
      Object result = null;
      Unit unit = Unit.INSTANCE;
      Object third = this.third;
      int value = this.value;
      Object second = this.second;
      Object first = this.first;
      int index = 0;
      switch (kind) {
         case 0: {
            ArrayList rows = (ArrayList)first;
            LayoutDirectionHolder scope = (LayoutDirectionHolder)third;
            ArrayList rowOffsets = (ArrayList)second;
            PlacementScope placement = (PlacementScope)arg;
            int rowCount = rows.size();

            for(int row = 0; row < rowCount; ++row) {
               List items = (List)rows.get(row);
               int count = items.size();
               int[] widths = new int[count];

               // Every item but the last is followed by 8dp of spacing.
               for(int i = 0; i < count; ++i) {
                  widths[i] = ((Placeable)items.get(i)).width + (i < items.size() - 1 ? scope.roundToPx(8.0F) : 0);
               }

               int[] positions = new int[count];
               if (scope.getLayoutDirection() == ltr) {
                  int totalWidth = 0;
                  for(int i = 0; i < count; ++i) {
                     totalWidth += widths[i];
                  }

                  // Items are packed against the right edge: with width 300, item widths 50 and 60
                  // and 8px spacing, widths become 58 and 60, the total is 118, and the items land
                  // at x = 182 and 240.
                  int x = value - totalWidth;
                  for(int i = 0; i < count; ++i) {
                     positions[i] = x;
                     x += widths[i];
                  }
               } else {
                  // Right to left, the last item starts at 0 and earlier items follow to its
                  // right, so the same example puts the first item at 60 and the second at 0.
                  int x = 0;
                  for(int i = count - 1; -1 < i; --i) {
                     positions[i] = x;
                     x += widths[i];
                  }
               }

               int itemCount = items.size();

               for(int i = 0; i < itemCount; ++i) {
                  PlacementScope.place(placement, (Placeable)items.get(i), positions[i], ((Number)rowOffsets.get(row)).intValue());
               }
            }

            return unit;
         }
         case 1: {
            String stream = (String)first;
            Collection tools = (List)second;
            List messages = (List)third;
            LazyListBuilder builder = (LazyListBuilder)arg;
            // Each optional row is added only when it has content; the messages then go in as a
            // single interval sized to the list.
            if (stream != null && stream.length() != 0) {
               LazyListBuilder.item(builder, "stream", new ComposableBlock(-1598081265, new StreamItemContent(stream, 0), true), 2);
            }

            if (!tools.isEmpty()) {
               LazyListBuilder.item(builder, "tools", new ComposableBlock(-1937874120, new ToolsItemContent(2, tools), true), 2);
            }

            if (value > 0) {
               LazyListBuilder.item(builder, "typing", ChatComposables.typingItem, 2);
            }

            IndexedLambda keyFactory = new IndexedLambda(13);
            int size = messages.size();
            ItemKeyLambda keys = new ItemKeyLambda(0, keyFactory, messages);
            ItemTypeLambda types = new ItemTypeLambda(0, messages);
            ItemContentLambda content = new ItemContentLambda(0, messages);
            ComposableBlock block = new ComposableBlock(802480018, content, true);
            builder.intervals.addItems(size, new LazyListInterval(keys, types, block, 27, false));
            return unit;
         }
         // Kinds 2, 3 and the default (Row placement) are library code no job reaches:
         // src/unused/java/unnamed/MultiModeTask.java.
         default:
            throw new IllegalStateException("MultiModeTask kind " + kind);
      }
   }

   public final int kind;
   public final Object first;
   public final Object second;
   public final int value;
   public final Object third;
}
