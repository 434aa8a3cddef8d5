/*
 * Serializes float[] on top of tj3, with vf1.a as the element serializer. Decoding fills an sf1
 * builder whose array a and count b grow one element at a time. k wraps an existing array as a
 * builder whose count is the array's length. o writes the first i floats, each preceded by a g
 * call with its index.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class FloatArraySerializer extends tj3 {

    public static final FloatArraySerializer INSTANCE = new FloatArraySerializer(vf1.a);

    @Override
    public final int h(Object collection) {
        float[] content = (float[]) collection;
        content.getClass();
        return content.length;
    }

    @Override
    public final void j(im0 decoder, int i, Object obj) {
        sf1 builder = (sf1) obj;
        builder.getClass();
        float value = decoder.j(this.b, i);
        // rj3.c is called on the builder before each store at position b, and b is then increased
        // by one.
        rj3.c(builder);
        float[] buffer = builder.a;
        int position = builder.b;
        builder.b = position + 1;
        buffer[position] = value;
    }

    @Override
    public final Object k(Object obj) {
        float[] content = (float[]) obj;
        content.getClass();
        sf1 instance = new sf1();
        // The builder holds the passed array itself, not a copy.
        instance.a = content;
        instance.b = content.length;
        instance.b(10);
        return instance;
    }

    @Override
    public final Object n() {
        return new float[0];
    }

    public FloatArraySerializer(KSerializer serializer) {
        super(serializer);
    }

    @Override
    public final void o(fd4 encoder, Object array, int i) {
        float[] content = (float[]) array;
        encoder.getClass();
        content.getClass();
        for (int i2 = 0; i2 < i; i2++) {
            float f = content[i2];
            sj3 descriptor = this.b;
            descriptor.getClass();
            encoder.g(descriptor, i2);
            encoder.h(f);
        }
    }
}
