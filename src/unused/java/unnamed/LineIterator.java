/*
 * Iterates over a BufferedReader one line at a time by reading one line ahead: hasNext fills
 * nextLine, and next hands it out and clears it.
 */
package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;

public final class LineIterator implements Iterator, gb2 {

   public boolean done;
   public String nextLine;
   public final vm lines;


   public LineIterator(vm lines) {
      this.lines = lines;
   }

   @Override
   public final boolean hasNext() {
      try {
         // Once readLine has returned null, done stops any further reads, so the reader is not
         // touched again after end of input.
         if(this.nextLine == null && !this.done && (this.nextLine = ((BufferedReader)this.lines.b).readLine()) == null) {
            this.done = true;
         }

         return this.nextLine != null;
      } catch (Throwable thrown) {
         // sneakyThrow lets a checked exception from readLine escape, even though hasNext cannot
         // declare it.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final Object next() {
      if(this.hasNext()) {
         String line = this.nextLine;
         // Clearing nextLine makes the following hasNext read a fresh line.
         this.nextLine = null;
         return line;
      } else {
         Errors.noSuchElement();
         return null;
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   // Rethrows checked exceptions from readLine() without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // After erasure the cast is unchecked, so any Throwable is thrown as it is.
      throw (T)thrown;
   }
}
