/*
 * Writes a brush as a XAML element through XamlAttributeWriter. Solid colors and zero-width linear
 * gradients are written directly; everything else becomes an ImageBrush whose bitmap is registered
 * in ImageResourceCache. writeBrush picks the path from the brush kind. Hatch patterns, drawing
 * brushes, wide linear gradients and kind-4 brushes all end in writeImageBrush. The last two are
 * first drawn into a TextureBrush2 after their transform is replaced by a new Matrix, and the
 * saved transform is then set on the resulting BinaryElement. Every writeValue is paired with an
 * endLine, and each temporary bitmap, renderer, stream and converted brush is disposed in a
 * finally block.
 */
package com.belvovio.signature.internal.c.a.s.i.imagecache;

import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.bitmap.transform.AffineMatrix;
import com.belvovio.signature.internal.bitmap.transform.HatchPattern;
import com.belvovio.signature.internal.bitmap.transform.ImageHeaderReader;
import com.belvovio.signature.internal.bitmap.transform.ScaledRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.curves.TransformWalker;
import com.belvovio.signature.internal.c.a.s.i.gradient.GradientBrush;
import com.belvovio.signature.internal.c.a.s.i.gradient.LinearGradientBrush2;
import com.belvovio.signature.internal.c.a.s.i.fontrender.BrushConverter;
import com.belvovio.signature.internal.c.a.s.i.fontrender.MatrixConverter;
import com.belvovio.signature.internal.c.a.s.i.fontrender.ResourceHolder;
import com.belvovio.signature.internal.c.a.s.i.fontrender.TextureBrush2;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.c.a.s.i.matrix.BinaryElement;
import com.belvovio.signature.internal.c.a.s.i.matrix.Brush2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Connector;
import com.belvovio.signature.internal.c.a.s.i.matrix.GradientPen;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.c.a.s.i.matrix.ShadowEffect;
import com.belvovio.signature.internal.c.a.s.i.matrix.SolidBrush2;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtil;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

public class XamlBrushWriter {
    /**
     * Each kind value is tied to the cast that follows it, so a brush whose kind does not match
     * its class fails with ClassCastException. Kinds outside 0 to 4 throw NotSupportedException.
     * Kind 4 is first drawn to a bitmap element by renderDrawingBrush and then written like a
     * kind-2 brush.
     */
    public static void writeBrush(XamlAttributeWriter writer, ImageResourceCache cache, Brush2 brush) {
        switch (brush.getKind()) {
            case 0:
                writeSolidBrush(writer, (SolidBrush2) brush);
                return;
            case 1:
                writeRasterBrush(writer, cache, (Connector) brush);
                return;
            case 2:
                writeDrawingBrush(writer, cache, (BinaryElement) brush);
                return;
            case 3:
                writeLinearBrush(writer, cache, (GradientPen) brush);
                return;
            case 4:
                BinaryElement rendered = renderDrawingBrush((ShadowEffect) brush);
                writeDrawingBrush(writer, cache, rendered);
                return;
            default:
                throw new NotSupportedException("Unsupported brush type.");
        }
    }

    /**
     * Loading through the cache gives the name used as ImageSource and the scaled size used for
     * the Viewbox. The viewport argument is overwritten when imageTransform is non-empty, so
     * callers pass copies, for example FloatRectangle.EMPTY.copy(), and the shared EMPTY rectangle
     * is never altered.
     */
    public static void writeImageBrush(XamlAttributeWriter writer, ImageResourceCache cache, byte[] imageData, AffineMatrix imageTransform, FloatRectangle viewport, int tileMode, Matrix transform) {
        ImageResource image = cache.loadImage(imageData, imageTransform);
        writer.writeValue("ImageBrush");
        writer.writeEncodedAttribute("ImageSource", image.getName());
        ScaledRectangle dimensions = image.getDimensions();
        // The Viewbox covers the whole image: origin 0,0 and the scaled width and height converted
        // by XamlUnits.toUnits.
        writer.writeRect("Viewbox", (new FloatRectangle(0.0F, 0.0F, (float) XamlUnits.toUnits(dimensions.getScaledWidth()), (float) XamlUnits.toUnits(dimensions.getScaledHeight()))).copy());
        if (!AffineMatrix.isEmpty(imageTransform)) {
            // The viewport is mapped back through the inverse of the image transform, and the
            // result is written into the same viewport object.
            imageTransform.inverseTransformPoint(viewport.copy()).cloneTo(viewport);
        }

        // An empty viewport size falls back to the image size.
        writer.writeRect("Viewport", (new FloatRectangle(viewport.getX(), viewport.getY(), viewport.getWidth() > 0.0F ? viewport.getWidth() : (float) dimensions.getScaledWidth(), viewport.getHeight() > 0.0F ? viewport.getHeight() : (float) dimensions.getScaledHeight())).copy());
        writer.writeEncodedAttribute("ViewboxUnits", "Absolute");
        writer.writeEncodedAttribute("ViewportUnits", "Absolute");
        if (transform != null) {
            writer.writeMatrix("Transform", transform);
        }

        // tileMode is an int turned into its attribute text by XamlUnits.tileModeName.
        writer.writeEncodedAttribute("TileMode", XamlUnits.tileModeName(tileMode));
        writer.endLine();
    }

    private static void writeSolidBrush(XamlAttributeWriter writer, SolidBrush2 brush) {
        writer.writeValue("SolidColorBrush");
        writer.writeColor("Color", brush.getColor());
        writer.endLine();
    }

    private static void writeLinearBrush(XamlAttributeWriter writer, ImageResourceCache cache, GradientPen brush) {
        int stopIndex;
        // Only a pen whose width equals 0, as judged by DoubleUtil.isEqual, is written as a
        // LinearGradientBrush element. Any other width is drawn to a bitmap by
        // normalizeLinearBrush and written as an image brush.
        if (!DoubleUtil.isEqual(brush.getWidth(), 0.0D)) {
            // Otherwise the brush is rendered to an image brush.
            BinaryElement rendered = normalizeLinearBrush(brush);
            writeDrawingBrush(writer, cache, rendered);
        } else {
            writer.writeValue("LinearGradientBrush");
            writer.writeEncodedAttribute("MappingMode", "Absolute");
            // The caps are used only when both are non-zero. If either is zero, the gradient runs
            // along the top edge of the fill rectangle, from (getX, getY) to (right, top).
            if (!brush.getFirstCap().isZero() && !brush.getLastCap().isZero()) {
                writer.writePoint("StartPoint", brush.getFirstCap().getX(), brush.getFirstCap().getY());
                writer.writePoint("EndPoint", brush.getLastCap().getX(), brush.getLastCap().getY());
            } else {
                writer.writePoint("StartPoint", brush.getFillFormat().getX(), brush.getFillFormat().getY());
                writer.writePoint("EndPoint", brush.getFillFormat().right(), brush.getFillFormat().top());
            }

            // Spread mode 1 maps to Reflect, and every other value maps to Repeat.
            if (brush.getSpreadMode() == 1) {
                writer.writeEncodedAttribute("SpreadMethod", "Reflect");
            } else {
                writer.writeEncodedAttribute("SpreadMethod", "Repeat");
            }

            if (brush.getTransform() != null) {
                writer.writeMatrix("Transform", brush.getTransform());
            }

            writer.writeValue("LinearGradientBrush.GradientStops");
            // With no stop array, the gradient gets two stops: the start color at offset 0 and the
            // end color at 1. An empty, non-null array writes no stops at all.
            if (brush.getGradientStops() == null) {
                writeGradientStop(writer, brush.getStartColor(), 0.0F);
                writeGradientStop(writer, brush.getEndColor(), 1.0F);
            } else {
                com.belvovio.signature.internal.c.a.s.i.matrix.GradientStop[] stops;
                int stopCount = (stops = brush.getGradientStops()).length;

                for (stopIndex = 0; stopIndex < stopCount; ++stopIndex) {
                    com.belvovio.signature.internal.c.a.s.i.matrix.GradientStop stop = stops[stopIndex];
                    writeGradientStop(writer, stop.getColor(), stop.getOffset());
                }
            }

            // The first endLine pairs with the GradientStops value and the second with the
            // LinearGradientBrush value.
            writer.endLine();
            writer.endLine();
        }

    }

    private static void writeGradientStop(XamlAttributeWriter writer, Color2 color, float offset) {
        writer.writeValue("GradientStop");
        writer.writeColor("Color", color);
        writer.writeFloat("Offset", offset);
        writer.endLine();
    }

    /**
     * The hatch bytes are written with no image transform and an empty viewport, so the Viewport
     * falls back to the image size. Tile mode is 0 and no Transform attribute is written.
     */
    private static void writeRasterBrush(XamlAttributeWriter writer, ImageResourceCache cache, Connector brush) {
        byte[] pattern = HatchPattern.getPattern(brush);
        writeImageBrush(writer, cache, pattern, null, FloatRectangle.EMPTY.copy(), 0, null);
    }

    /**
     * The element is wrapped in a TextureBrush2 and re-encoded by ImageSanitizer. The size read
     * back from the new bytes' header sets the viewport, and the texture is disposed even if
     * writing fails.
     */
    private static void writeDrawingBrush(XamlAttributeWriter writer, ImageResourceCache cache, BinaryElement brush) {
        TextureBrush2 texture = new TextureBrush2(brush);

        try {
            byte[] imageData = ImageSanitizer.rewriteImage(texture);
            ScaledRectangle size = ImageHeaderReader.readImageInfo(imageData);
            writeImageBrush(writer, cache, imageData, null, (new FloatRectangle(0.0F, 0.0F, size.getWidth(), size.getHeight())).copy(), brush.getOpacity(), brush.getTransform().copy());
        } finally {
            if (texture != null) {
                texture.dispose();
            }

        }

    }

    /**
     * The bitmap is sized from the transformed bounds of the brush's target, with each side
     * rounded by TypeHelper.roundToInt. The brush is converted to a GradientBrush and drawn over
     * the full bitmap from 0,0.
     */
    private static BinaryElement renderDrawingBrush(ShadowEffect brush) {
        TransformWalker walker = new TransformWalker();
        FloatRectangle bounds = walker.transform(brush.getTarget()).copy();
        TextureBrush2 image = new TextureBrush2(TypeHelper.roundToInt(bounds.getWidth(), 13), TypeHelper.roundToInt(bounds.getHeight(), 13));

        BinaryElement result;
        try {
            GradientBrush gradient = (GradientBrush) BrushConverter.convertBrush(brush);

            try {
                // The transform is saved before the gradient's own is replaced by a new Matrix.
                // This keeps it out of the pixels and carries it on the returned BinaryElement
                // instead.
                Matrix transform = MatrixConverter.fromDescriptor(gradient.getTransform());
                gradient.setTransform7(new com.belvovio.signature.internal.c.a.s.i.gradient.Matrix());
                ResourceHolder renderer = new ResourceHolder(image);

                try {
                    renderer.getHandle().drawBrush(gradient, 0, 0, image.getWidth(), image.getHeight());
                } finally {
                    if (renderer != null) {
                        renderer.dispose();
                    }

                }

                MemoryStream stream = new MemoryStream();

                byte[] data;
                try {
                    image.save(stream, 5);
                    data = stream.toArray();
                } finally {
                    if (stream != null) {
                        stream.dispose();
                    }

                }

                // The result is assigned only after drawing and saving succeed; an exception still
                // runs the gradient and bitmap disposals.
                result = new BinaryElement(data);
                result.setTransform(transform);
            } finally {
                if (gradient != null) {
                    gradient.dispose();
                }

            }
        } finally {
            if (image != null) {
                image.dispose();
            }

        }

        return result;
    }

    /**
     * Rounds the fill rectangle's position down and its size up, e.g. x 2.4, y 3.7, width 10.2,
     * height 5.1 become 2, 3, 11, 6.
     */
    private static BinaryElement normalizeLinearBrush(GradientPen brush) {
        GradientPen source = brush;
        FloatRectangle bounds = source.getFillFormat().copy();
        new FloatRectangle();
        Matrix originalTransform = source.getTransform();
        FloatRectangle imageBounds = new FloatRectangle((float) MathUtils.floor((double) bounds.getX()), (float) MathUtils.floor((double) bounds.getY()), (float) MathUtils.ceiling((double) bounds.getWidth()), (float) MathUtils.ceiling((double) bounds.getHeight()));
        // Only the horizontal scale can change below; scaleY stays 1.
        float scaleY = 1.0F;
        float scaleX = 1.0F;
        // This converted brush is used only to measure its transform and is disposed straight
        // after.
        LinearGradientBrush2 measureBrush = (LinearGradientBrush2) BrushConverter.convertBrush(brush);

        try {
            // Widen the image when the brush transform stretches its top edge.
            PointF[] edge = new PointF[]{new PointF(imageBounds.left(), imageBounds.top()), new PointF(imageBounds.right(), imageBounds.top())};
            double width = distance(edge[0].copy(), edge[1].copy());
            // transformPoints rewrites the edge points in place, so the second distance is
            // measured after the transform.
            measureBrush.getTransform().transformPoints(edge);
            double transformedWidth = distance(edge[0].copy(), edge[1].copy());
            if (width < transformedWidth) {
                imageBounds = new FloatRectangle((float) MathUtils.floor((double) bounds.getX()), (float) MathUtils.floor((double) bounds.getY()), (float) MathUtils.ceiling(transformedWidth), (float) MathUtils.ceiling((double) bounds.getHeight()));
                // Example: a width of 10.2 stretched to 20.4 gives an image 21 wide and scaleX =
                // 10.2 / 21, about 0.486.
                scaleX = bounds.getWidth() / imageBounds.getWidth();
            }
        } finally {
            if (measureBrush != null) {
                measureBrush.dispose();
            }

        }

        // The brush is switched to the rounded rectangle so the next conversion draws into it. Its
        // original fill rectangle and transform are set back after drawing.
        source.applyFillFormat(imageBounds.copy());
        TextureBrush2 image = new TextureBrush2(TypeHelper.roundToInt(imageBounds.getWidth(), 13), TypeHelper.roundToInt(imageBounds.getHeight(), 13));

        BinaryElement result;
        try {
            ResourceHolder renderer = new ResourceHolder(image);

            try {
                LinearGradientBrush2 drawBrush = (LinearGradientBrush2) BrushConverter.convertBrush(brush);

                try {
                    MemoryStream stream = new MemoryStream();

                    byte[] data;
                    try {
                        Matrix transform = MatrixConverter.fromDescriptor(drawBrush.getTransform());
                        // As in renderDrawingBrush, the transform is saved and the brush reset to
                        // a new Matrix, so the pixels are drawn without it.
                        drawBrush.setTransform6(new com.belvovio.signature.internal.c.a.s.i.gradient.Matrix());
                        renderer.getHandle().drawBrush(drawBrush, 0, 0, image.getWidth(), image.getHeight());
                        image.save(stream, 5);
                        data = stream.toArray();
                        BinaryElement element = new BinaryElement(data);
                        // The saved transform then gets, in this order, a move to the image
                        // origin, a scale by 1 / scaleX (about 2.06 in the example above) and a
                        // move back by the original bounds origin.
                        transform.translate(imageBounds.getX(), imageBounds.getY(), 1);
                        transform.scale(1.0F / scaleX, 1.0F / scaleY, 1);
                        transform.translate(-bounds.getX(), -bounds.getY(), 1);
                        element.setTransform(transform);
                        source.setTransform(originalTransform);
                        source.applyFillFormat(bounds.copy());
                        result = element;
                    } finally {
                        if (stream != null) {
                            stream.dispose();
                        }

                    }
                } finally {
                    if (drawBrush != null) {
                        drawBrush.dispose();
                    }

                }
            } finally {
                if (renderer != null) {
                    renderer.dispose();
                }

            }
        } finally {
            if (image != null) {
                image.dispose();
            }

        }

        return result;
    }

    /**
     * Euclidean distance, e.g. (0,0) to (3,4) gives 5.
     */
    private static double distance(PointF first, PointF second) {
        double dx = (double) (first.getX() - second.getX());
        double dy = (double) (first.getY() - second.getY());
        return MathUtils.sqrt(dx * dx + dy * dy);
    }
}
