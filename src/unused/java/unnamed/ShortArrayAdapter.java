/*
 * Serializes short arrays for kotlinx.serialization through the tj3 base. h gives the array
 * length, k wraps an existing array in a y64 builder, j appends each decoded element, n supplies
 * the empty starting array, and o writes the first size elements in order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ShortArrayAdapter extends tj3 {
   public static final ShortArrayAdapter INSTANCE = new ShortArrayAdapter(a74.a);

   @Override
   public final int h(Object array) {
      short[] shorts = (short[])array;
      return shorts.length;
   }

   @Override
   public final void j(im0 decoder, int index, Object builderObject) {
      y64 builder = (y64)builderObject;
      short value = decoder.n(b, index);
      rj3.c(builder);
      short[] items = builder.a;
      int position = builder.b;
      // The index is read first and then advanced, so decoded values fill the array in decode
      // order; e.g. b = 3 stores the value at index 3 and leaves b at 4.
      builder.b = position + 1;
      items[position] = value;
   }

   @Override
   public final Object k(Object array) {
      short[] shorts = (short[])array;
      y64 builder = new y64();
      builder.a = shorts;
      builder.b = shorts.length;
      builder.b(10);
      return builder;
   }

   @Override
   public final Object n() {
      return new short[0];
   }

   @Override
   public final void o(fd4 encoder, Object content, int size) {
      short[] shorts = (short[])content;

      for(int index = 0; index < size; ++index) {
         short value = shorts[index];
         sj3 descriptor = this.b;
         encoder.g(descriptor, index);
         // Each element is preceded by encoder.g with its index, so element positions go out in
         // sequence.
         encoder.s(value);
      }

   }

   public ShortArrayAdapter(KSerializer elementSerializer) {
      super(elementSerializer);
   }
}
