/*
 * Default inset behaviour for a WindowInsetsData host: inset value queries mostly answer NONE,
 * inset getters return the host itself, the holder is never consumed or round, every type is
 * visible and setters and view hooks do nothing. Subclasses can override any of this; the shared
 * CONSUMED value is built once at class load from the builder matching the running SDK level.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class WindowInsetsHolder {
   public WindowInsetsHolder(WindowInsetsData host) {
      this.host = host;
   }

   public InsetValues getCaptionInsets() {
      return InsetValues.NONE;
   }

   public WindowInsetsData getInsets() {
      return this.host;
   }

   public WindowInsetsData getRoundedInsets() {
      return this.host;
   }

   public WindowInsetsData getStableInsets() {
      return this.host;
   }

   public InsetValues getSystemBarInsets() {
      return InsetValues.NONE;
   }

   /**
    * getSystemInsets, getMandatoryInsets and getTappableInsets all read getSystemBarInsets, so
    * overriding that one method changes all three.
    */
   public InsetValues getSystemInsets() {
      return this.getSystemBarInsets();
   }

   /**
    * Any offsets give the shared CONSUMED value; the arguments are ignored here.
    */
   public WindowInsetsData inset(int left, int top, int right, int bottom) {
      return CONSUMED;
   }

   public boolean isConsumed() {
      return false;
   }

   public void setDisplayCutout(DisplayCutoutData cutout) {
   }

   public void setInsetsArray(InsetValues[] insets) {
   }

   public void setSystemGestureInsets(InsetValues insets) {
   }

   static {
      int sdk = Build.VERSION.SDK_INT;
      WindowInsetsData consumed;
      // Levels 36, 35 and 34 each have their own builder, older levels the base one; the chain
      // then takes the insets, rounded and stable insets of each result in turn through impl.
      if (sdk >= 36) {
         consumed = (new InsetsBuilderApi36()).build().impl.getInsets().impl.getRoundedInsets().impl.getStableInsets();
      } else if (sdk >= 35) {
         consumed = (new InsetsBuilderApi35()).build().impl.getInsets().impl.getRoundedInsets().impl.getStableInsets();
      } else if (sdk >= 34) {
         consumed = (new InsetsBuilderApi34()).build().impl.getInsets().impl.getRoundedInsets().impl.getStableInsets();
      } else {
         consumed = (new InsetsBuilderBase()).build().impl.getInsets().impl.getRoundedInsets().impl.getStableInsets();
      }

      CONSUMED = consumed;
   }

   public void clearCache() {
   }

   public List<Rect> getBoundingRects(int type) {
      return Collections.emptyList();
   }

   public CutoutInsets getCutoutInsetsObject() {
      return null;
   }

   public InsetValues getInsetsForType(int type) {
      return InsetValues.NONE;
   }

   public InsetValues getMandatoryInsets() {
      return this.getSystemBarInsets();
   }

   public InsetValues getMaxInsetsForType(int type) {
      // Type 8 is the IME, whose maximum insets cannot be queried.
      if ((type & 8) == 0) {
         return InsetValues.NONE;
      } else {
         Check.illegalArgument("Unable to query the maximum insets for IME");
         return null;
      }
   }

   public List<Rect> getSafeRects(int type) {
      return Collections.emptyList();
   }

   public InsetValues getTappableInsets() {
      return this.getSystemBarInsets();
   }

   public void onViewAttached(View view) {
   }

   public void onViewDetached(View view) {
   }

   public void setBoundingRects(Rect[][] rects) {
   }

   public void setConsumedInsets(WindowInsetsData insets) {
   }

   public void setRootInsets(WindowInsetsData insets) {
   }

   public void setSafeRects(Rect[][] rects) {
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WindowInsetsHolder)) {
         return false;
      } else {
         WindowInsetsHolder that = (WindowInsetsHolder)other;
         // Equality uses five derived values and never host, so holders over different hosts can
         // still be equal; hashCode hashes the same five.
         return this.isConsumed() == that.isConsumed() && this.isRound() == that.isRound() && Objects.equals(this.getSystemBarInsets(), that.getSystemBarInsets()) && Objects.equals(this.getCaptionInsets(), that.getCaptionInsets()) && Objects.equals(this.getCutoutInsetsObject(), that.getCutoutInsetsObject());
      }
   }

   @Override
   public int hashCode() {
      return Objects.hash(this.isConsumed(), this.isRound(), this.getSystemBarInsets(), this.getCaptionInsets(), this.getCutoutInsetsObject());
   }

   public boolean isRound() {
      return false;
   }

   public boolean isVisible(int type) {
      return true;
   }

   public void setVisibility(int visibility) {
   }

   public static final WindowInsetsData CONSUMED;
   public final WindowInsetsData host;
}
