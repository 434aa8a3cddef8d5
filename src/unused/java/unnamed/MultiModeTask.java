package unnamed;


/**
 * The library cases moved out of the pending MultiModeTask; no job reaches them: 2 (compose-runtime
 * derived-state read observer), 3 (compose foundation horizontal text-field scroll placement) and
 * the default (compose foundation Row placement), with the constructors of kinds 2 and 3.
 */
public final class MultiModeTask implements Callback {
   public MultiModeTask(HorizontalScrollModifier modifier, LayoutDirectionHolder scope, Placeable placeable, int width) {
      this.kind = 3;
      this.first = modifier;
      this.third = scope;
      this.second = placeable;
      this.value = width;
   }

   public MultiModeTask(DerivedState state, IntHolder nesting, MutableObjectIntMap dependencies, int level) {
      this.kind = 2;
      this.first = state;
      this.second = nesting;
      this.third = dependencies;
      this.value = level;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (kind) {
         case 2: {
            DerivedState state = (DerivedState)first;
            IntHolder nesting = (IntHolder)second;
            MutableObjectIntMap dependencies = (MutableObjectIntMap)third;
            // A calculation that reads its own derived state is rejected.
            if (arg == state) {
               Check.illegalState("A derived state calculation cannot read itself");
               return result;
            } else {
               // Only StateObject reads are recorded. Other arguments are ignored.
               if (arg instanceof StateObject) {
                  // The level is the nesting depth relative to where this calculation started, and
                  // the smallest level per object is kept. With nesting 3 and value 1 the level is
                  // 2, and a stored 4 becomes 2.
                  int level = nesting.value - value;
                  int found = dependencies.findIndex(arg);
                  int current;
                  if (found >= 0) {
                     current = dependencies.values[found];
                  } else {
                     current = Integer.MAX_VALUE;
                  }

                  dependencies.set(Math.min(level, current), arg);
               }

               return unit;
            }
         }
         case 3: {
            HorizontalScrollModifier modifier = (HorizontalScrollModifier)first;
            LayoutDirectionHolder scope = (LayoutDirectionHolder)third;
            Placeable placeable = (Placeable)second;
            PlacementScope placement = (PlacementScope)arg;
            int cursorOffset = modifier.cursorOffset;
            TextFieldScrollerPosition position = modifier.scrollerPosition;
            TransformedText transformed = modifier.transformedText;
            // The provider may return null. The cursor rectangle is then computed with a null
            // layout result.
            TextLayoutResultProxy proxy = (TextLayoutResultProxy)modifier.textLayoutResultProvider.invoke();
            if (proxy != null) {
               layoutResult = proxy.value;
            }

            CursorRect cursor = SharedUtils.cursorRectInScroller(placement, cursorOffset, transformed, layoutResult, scope.getLayoutDirection() == LayoutDirection.Rtl, placeable.width);
            position.update(Orientation.Horizontal, cursor, value, placeable.width);
            // Content is shifted left by the scroll offset and rounded, so an offset of 12.6
            // places it at x -13.
            PlacementScope.placeRelative(placement, placeable, Math.round(-position.offsetState.getFloatValue()), 0);
            return unit;
         }
         default: {
            Placeable[] placeables = (Placeable[])first;
            RowMeasurePolicy policy = (RowMeasurePolicy)second;
            int[] positions = (int[])third;
            PlacementScope placement = (PlacementScope)arg;
            int length = placeables.length;
            int position = 0;

            // positions must hold one x per placeable, in the same order. A child's own cross-axis
            // alignment overrides the policy's vertical alignment, and value is the row height.
            while(index < length) {
               Placeable placeable = placeables[index];
               int nextPosition = position + 1;
               Object parentData = placeable.parentData();
               RowColumnParentData data;
               if (parentData instanceof RowColumnParentData) {
                  data = (RowColumnParentData)parentData;
               } else {
                  data = null;
               }

               CrossAxisAlignment alignment;
               if (data != null) {
                  alignment = data.crossAxisAlignment;
               } else {
                  alignment = null;
               }

               int y;
               if (alignment != null) {
                  int height = placeable.height;
                  y = alignment.alignment.align(height, value, ltr);
               } else {
                  y = policy.verticalAlignment.align(placeable.height, value);
               }

               PlacementScope.place(placement, placeable, positions[position], y);
               ++index;
               position = nextPosition;
            }

            return unit;
         }
      }
   }
}
