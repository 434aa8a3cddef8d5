/*
 * Drawing surface contract plus static helpers that fill in omitted arguments. Each helper reads a
 * bit mask in which a set bit replaces the matching argument with a default, such as the surface
 * centre or size, full alpha, FillStyle.INSTANCE or a fixed mode value. It then forwards to one of
 * the abstract draw methods. Sizes and offsets are packed longs holding two floats, with x or
 * width in the high 32 bits.
 */
package unnamed;

public interface DrawScope extends Density {
    static void D(DrawScope drawScope, long color, float radius, long center, PaintStyle style, int mask) {
        drawScope.o0(color, radius, (mask & 4) != 0 ? drawScope.getCenter() : center, (mask & 0x10) != 0 ? FillStyle.INSTANCE : style);
    }

    static void F(DrawScope drawScope, long color, long size, int mask) {
        // With bit 4 the size becomes the whole surface size, because subtracting offset 0L leaves
        // it unchanged; bit 0x40 passes 3 instead of 0.
        drawScope.O(color, 0L, (mask & 4) != 0 ? z0(drawScope.getSize(), 0L) : size, (mask & 0x40) != 0 ? 3 : 0);
    }

    static void G(NodeDrawScope scope, PaintBrush brush, long offset, long size, long cornerRadius, PaintStyle style, int mask) {
        // 0L packs two 0.0f values, so bit 2 anchors the shape at the top-left corner.
        long topLeft = (mask & 2) != 0 ? 0L : offset;
        // With bit 4 the size runs from topLeft to the far corner of the canvas: a 100x50 canvas
        // with topLeft (10,20) gives 90x30.
        scope.drawRoundRect(brush, topLeft, (mask & 4) != 0 ? z0(scope.canvasScope.getSize(), topLeft) : size, cornerRadius, 1.0F, (mask & 0x20) != 0 ? FillStyle.INSTANCE : style);
    }

    static void V(DrawScope drawScope, BitmapImage image, long size, long dstSize, float alpha, TintFilter colorFilter, int filterQuality, int mask) {
        // srcOffset is always 0L, and with bit 0x10 the destination size copies the source size.
        drawScope.S(image, 0L, size, (mask & 0x10) != 0 ? size : dstSize, (mask & 0x20) != 0 ? 1.0F : alpha, colorFilter, (mask & 0x200) != 0 ? 1 : filterQuality);
    }

    static void Y(NodeDrawScope scope, PaintBrush brush, long offset, long size, float alpha, PaintStyle style, int mask) {
        long topLeft = (mask & 2) != 0 ? 0L : offset;
        scope.drawRect(brush, topLeft, (mask & 4) != 0 ? z0(scope.canvasScope.getSize(), topLeft) : size, (mask & 8) != 0 ? 1.0F : alpha, (mask & 0x10) != 0 ? FillStyle.INSTANCE : style);
    }

    static void t(DrawScope drawScope, ShapePath path, PaintBrush brush, float alpha, StyleSpec style, int mask) {
        drawScope.h(path, brush, (mask & 4) != 0 ? 1.0F : alpha, (mask & 8) != 0 ? FillStyle.INSTANCE : style, (mask & 0x20) != 0 ? 3 : 0);
    }

    // Subtracts the packed offset from the packed size, component by component.
    static long z0(long size, long offset) {
        // The raw bits are read back as floats, so both arguments must hold packed floats, not
        // packed integers.
        float width = Float.intBitsToFloat((int) (size >> 32)) - Float.intBitsToFloat((int) (offset >> 32));
        float height = Float.intBitsToFloat((int) (size & 0xffffffffL)) - Float.intBitsToFloat((int) (offset & 0xffffffffL));
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
    }

    void j0(long color, long center, long radius, float alpha);

    void d0(ShapePath image, long topLeftOffset);

    void S(BitmapImage image, long srcOffset, long srcSize, long dstSize, float alpha, TintFilter colorFilter, int blendMode);

    void O(long color, long start, long end, int width);

    void v(long color, long topLeft, long size, long strokeWidth);

    void h(ShapePath path, PaintBrush brush, float alpha, PaintStyle style, int blendMode);

    void o0(long color, float alpha, long size, PaintStyle style);

    default long getCenter() {
        // The centre is derived from the draw context's size on every call rather than stored.
        return Sizes.center(getDrawContext().getSize());
    }

    LayoutDirection getLayoutDirection();

    default long getSize() {
        return getDrawContext().getSize();
    }

    DrawingContext getDrawContext();

    void y0(long color, float cornerRadiusX, float cornerRadiusY, long topLeft, long size, PaintStyle style);
}
