package unnamed;

/**
 * Lets subclasses decide how the index is stored; increment reads it with getIndex and writes it
 * back one higher through setIndex.
 */
public abstract class IndexedCursor {

   public abstract Object getState();

   public abstract void setIndex(int index);

   public static void increment(IndexedCursor cursor) {
      cursor.setIndex(cursor.getIndex() + 1);
   }

   public abstract int getIndex();
}
