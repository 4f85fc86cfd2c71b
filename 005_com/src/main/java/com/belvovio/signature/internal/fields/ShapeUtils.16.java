/*
 * Turns encoded image bytes into padded, blurred, tinted or offset raster images and wraps them as
 * image shapes centered on a render context's target area. It also converts legacy shapes into
 * drawing shapes or group containers, and turns selected series data into image drawers. The image
 * helpers follow one pattern: grow the canvas by a padding on every side, optionally blur it with
 * applyBlurPasses, tint it with a brush effect, then pass the bytes to buildImageShape for
 * placement. Shape conversion starts at convertShape. convertShapeNode dispatches on the parent
 * link's shape type and recurses into group children, and convertShape replaces the legacy node
 * when a result comes back.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.shared.ChannelBuffer;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.ImageDecoder;
import com.belvovio.signature.internal.pdf.ImageElement;
import com.belvovio.signature.internal.shared.ImageFilter;
import com.belvovio.signature.internal.pdf.ImageHeaders;
import com.belvovio.signature.internal.pdf.ImageInfo;
import com.belvovio.signature.internal.shared.ImageProcessor;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.shared.RectInt;
import com.belvovio.signature.internal.pdf.Rounding;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/*internal*/ class ShapeUtils implements ContentWriter2
{
    /**
     * Picks the series data matching the context's axis info and adds one ImageDrawer per item to
     * the container.
     */
    static void renderSeriesShapes(ImageElement container, ArrayList shapes, SeriesContext context) throws Exception
    {
        Collection representations = selectSeriesData(shapes, context.getAxisInfo());
        int nCount;
        // When nothing is selected, the method returns before building a list, so the container is
        // left untouched.
        if ((nCount = representations.size()) == 0)
            return;
        ArrayList elements = new ArrayList<>(nCount);
        Iterator iter = representations.iterator();
        while (iter.hasNext())
        {
            SeriesData data = (SeriesData)iter.next();
            // getNextSeries is called once per item, in iteration order, so each drawer gets
            // whatever the context hands out at that moment.
            Adapters.addToList(elements, new ImageDrawer(data, context.getNextSeries()));
        }
        // All drawers are added in one call after the loop, so a failure while building one adds
        // none of them.
        container.addElements(elements);
    }

    /**
     * Pads first and tints second, so the brush effect also covers the new border area that
     * expandImageBytes creates.
     */
    public static byte[] createPaddedImage(byte[] sourceImageBytes, int borderWidth, Brush2 brush, boolean noWrap) throws Exception
    {
        byte[] expandedBytes = expandImageBytes(sourceImageBytes, borderWidth, noWrap);
        return tintImageBytes(expandedBytes, brush);
    }

    /**
     * Same pipeline as createPaddedImage, with the final bytes placed as a centered image shape.
     */
    public static ClipGroup createShapeFromBytes(RenderContext3 renderContext, byte[] sourceImageBytes, int borderWidth, Brush2 brush, boolean noWrap) throws Exception
    {
        byte[] paddedBytes = createPaddedImage(sourceImageBytes, borderWidth, brush, noWrap);
        return buildImageShape(renderContext, paddedBytes);
    }

    /**
     * Builds a copy of the tinted image with the default effect applied, expanded by borderWidth
     * and shifted by a packed offset. That copy is blended with the plain tinted image, and the
     * blend becomes the shape.
     */
    public static ClipGroup createOffsetShape(RenderContext3 renderContext, byte[] sourceImageBytes, int borderWidth, Brush2 brush, boolean noWrap, long offsetMicro) throws Exception
    {
        // The tinted bytes are used twice: as the input for the effect chain and as the first
        // image in the final blend.
        byte[] tintedBytes = tintImageBytes(sourceImageBytes, brush);
        byte[] offsetResult = null;
        ImageProcessor m = new ImageProcessor(tintedBytes);
        try
        {
            {
                // The default effect is applied before expansion, so the padding added afterwards
                // does not pass through it.
                m.getEffects().add(Adapters.createDefaultEffect());
                m.applyEffects();
                byte[] expandedBytes = expandImageBytes(m.getImageBytes(), borderWidth, noWrap);
                ImageDecoder src = new ImageDecoder(expandedBytes);
                try
                {
                    {
                        // The target canvas has the same size as the expanded image, so any part
                        // shifted past its edges is cut off. For example, an offset of (3L << 32)
                        // | 5 places the copy at x 5, y 3.
                        ImageDecoder dst = new ImageDecoder(src.getWidth(), src.getHeight());
                        try
                        {
                            {
                                // the offset packs x in the low 32 bits and y in the high 32 bits
                                src.drawTo(new RectInt(0, 0, src.getWidth(), src.getHeight()), dst, new RectInt((int)offsetMicro, (int)(offsetMicro >> 32), src.getWidth(), src.getHeight()));
                                ByteSource byteSource = new ByteSource();
                                try
                                {
                                    {
                                        dst.saveTo(byteSource);
                                        // offsetResult is only assigned here, after the decoder
                                        // has written its pixels into the stream.
                                        offsetResult = byteSource.toArray();
                                    }
                                }
                                finally
                                {
                                    byteSource.close();
                                }
                            }
                        }
                        finally
                        {
                            dst.dispose();
                        }
                    }
                }
                finally
                {
                    src.dispose();
                }
                // The blend runs after both decoders are disposed, because it only needs the saved
                // bytes. The ImageProcessor is disposed after the return value has been computed.
                return buildImageShape(renderContext, EffectRenderer.blendImages(tintedBytes, offsetResult, true));
            }
        }
        finally
        {
            m.dispose();
        }
    }

    /**
     * Unlike createPaddedImage, this expands with the blur-based shadow routine before tinting.
     */
    public static ClipGroup createBorderShape(RenderContext3 renderContext, byte[] sourceImageBytes, int borderWidth, Brush2 brush, boolean noWrap) throws Exception
    {
        byte[] expandedBytes = expandImageWithShadow(sourceImageBytes, borderWidth, noWrap);
        byte[] tintedBytes = tintImageBytes(expandedBytes, brush);
        return buildImageShape(renderContext, tintedBytes);
    }

    /**
     * Draws the source onto a canvas grown by padding on each side and returns the re-encoded
     * result. noWrap picks between a manual channel and blur path and the processor's edge effect.
     */
    public static byte[] expandImageBytes(byte[] sourceImageBytes, int padding, boolean noWrap) throws Exception
    {
        ImageDecoder source = new ImageDecoder(sourceImageBytes);
        try
        {
            {
                // For example, a 100x50 source with padding 4 yields a 108x58 canvas with the
                // source drawn at (4, 4).
                ImageDecoder destination = new ImageDecoder(source.getWidth() + 2 * padding, source.getHeight() + 2 * padding);
                try
                {
                    {
                        source.drawTo(new RectInt(0, 0, source.getWidth(), source.getHeight()), destination, new RectInt(padding, padding, source.getWidth(), source.getHeight()));
                        if (noWrap)
                        {
                            ChannelBuffer buffer;
                            byte alphaTail;
                            int i;
                            int index;
                            buffer = destination.getPixelBuffer();
                            // Each pixel gets red 255, green taken from its alpha, and blue and
                            // alpha set to 0. The parameter order (red, green, blue, alpha)
                            // matches the setPixel call in the shift loop below.
                            for (int id = 0; id < buffer.getPixelCount(); id++)
                            {
                                buffer.setPixel(id, (byte)255, buffer.getAlpha(id), (byte)0, (byte)0);
                            }

                            // Blurring runs after the channel rewrite, so it spreads the rewritten
                            // values across the padding.
                            applyBlurPasses(destination, padding);
                            buffer = destination.getPixelBuffer();
                            // shift the last component down by one entry, wrapping the final one to the start
                            alphaTail = buffer.getAlpha(buffer.getPixelCount() - 1);
                            // The loop runs from the end toward the start so each pixel reads its
                            // predecessor's alpha before that alpha is overwritten. Walking upward
                            // would copy pixel 0's alpha into every pixel.
                            for (i = buffer.getPixelCount() - 1; i > 0; i--)
                            {
                                index = i;
                                buffer.setPixel(index, buffer.getRed(index), buffer.getGreen(index), buffer.getBlue(index), buffer.getAlpha(index - 1));
                            }

                            // Pixel 0 receives the alpha saved from the last pixel before the loop
                            // overwrote it.
                            buffer.setPixel(0, buffer.getRed(0), buffer.getGreen(0), buffer.getBlue(0), alphaTail);
                            ByteSource byteSource;
                            byte[] result;
                            byteSource = new ByteSource();
                            try
                            {
                                // Format code 6 is the same code used by the other encoders in
                                // this class.
                                destination.saveAs(byteSource, 6);
                                result = Adapters.toByteArray(byteSource);
                            }
                            finally
                            {
                                byteSource.close();
                            }
                            return result;
                        }
                        else
                        {
                            // Without noWrap, there is no blur or channel work; the processor's
                            // edge effect is given the padding and the two true flags.
                            ImageProcessor image = new ImageProcessor(destination);
                            byte[] imageBytes;
                            image.applyEdgeEffect(padding, true, true);
                            imageBytes = image.getImageBytes();
                            return imageBytes;
                        }
                    }
                }
                finally
                {
                    destination.dispose();
                }
            }
        }
        finally
        {
            source.dispose();
        }
    }

    /**
     * Always takes the noWrap path of expandImageBytes, then rotates every pixel's channels and
     * writes the inverted alpha into the first one.
     */
    public static byte[] createInvertedImage(byte[] sourceImageBytes, int borderWidth, boolean noWrap) throws Exception
    {
        byte[] expandedBytes = expandImageBytes(sourceImageBytes, borderWidth, true);
        ImageDecoder source = new ImageDecoder(expandedBytes);
        try
        {
            {
                byte[] inverted;
                ChannelBuffer buffer = source.getPixelBuffer();
                for (int id = 0; id < buffer.getPixelCount(); id++)
                {
                    // The mask turns the signed byte into 0..255. For example, an alpha byte of
                    // -56 reads as 200, giving 55.
                    int pixelValue = 255 - (buffer.getAlpha(id) & 255);
                    // The new channels are (255 - alpha, red, green, blue), so the old blue value
                    // ends up in the alpha position.
                    buffer.setPixel(id, (byte)pixelValue, buffer.getRed(id), buffer.getGreen(id), buffer.getBlue(id));
                }

                ByteSource byteSource;
                byteSource = new ByteSource();
                try
                {
                    source.saveAs(byteSource, 6);
                    inverted = Adapters.toByteArray(byteSource);
                }
                finally
                {
                    byteSource.close();
                }
                return inverted;
            }
        }
        finally
        {
            source.dispose();
        }
    }

    /**
     * Like expandImageBytes, draws the source centered on a canvas grown by padding on each side,
     * but the added border is produced by blurring.
     */
    public static byte[] expandImageWithShadow(byte[] sourceImageBytes, int padding, boolean noWrap) throws Exception
    {
        ImageDecoder source = new ImageDecoder(sourceImageBytes);
        try
        {
            {
                ImageDecoder workingCopy = new ImageDecoder(source.getWidth() + 2 * padding, source.getHeight() + 2 * padding);
                try
                {
                    {
                        source.drawTo(new RectInt(0, 0, source.getWidth(), source.getHeight()), workingCopy, new RectInt(padding, padding, source.getWidth(), source.getHeight()));
                        if (noWrap)
                        {
                            // With noWrap, the blur uses the full padding and the result is
                            // encoded directly.
                            applyBlurPasses(workingCopy, padding);
                            ByteSource byteSource = new ByteSource();
                            try
                            {
                                workingCopy.saveAs(byteSource, 6);
                                return Adapters.toByteArray(byteSource);
                            }
                            finally
                            {
                                byteSource.close();
                            }
                        }
                        else
                        {
                            // Integer division halves the blur size. For example, padding 5 gives
                            // 2, which is the one size that triggers the extra pass in
                            // applyBlurPasses. Padding 1 gives 0, which means no blur at all.
                            applyBlurPasses(workingCopy, padding / 2);
                            ImageProcessor image = new ImageProcessor(workingCopy);
                            image.getEffects().add(Adapters.createDefaultEffect());
                            image.applyEffects();
                            image.applyEdgeEffect(padding, true, true);
                            return image.getImageBytes();
                        }
                    }
                }
                finally
                {
                    workingCopy.dispose();
                }
            }
        }
        finally
        {
            source.dispose();
        }
    }

    /**
     * Applies a single brush effect and returns the processor's re-encoded bytes. The processor is
     * disposed even when the effect throws.
     */
    public static byte[] tintImageBytes(byte[] imageBytes, Brush2 brush) throws Exception
    {
        ImageProcessor m = new ImageProcessor(imageBytes);
        try
        {
            {
                m.getEffects().add(Adapters.createBrushEffect(brush));
                m.applyEffects();
                return m.getImageBytes();
            }
        }
        finally
        {
            m.dispose();
        }
    }

    /**
     * Blurs the image in place with a series of passes whose offset grows by one each time.
     */
    private static void applyBlurPasses(ImageDecoder image, int blurSize)
    {
        // passes use growing offsets until their sum reaches blurSize, then one pass covers the rest
        int passCount = 0;
        int passesApplied = 0;
        // The offsets go 0, 1, 2 … while passesApplied sums 1, 2, 3 …. For example, blurSize 4
        // runs passes 0, 1 and 2 and ends with passesApplied 6. blurSize 0 or a negative size runs
        // nothing.
        while (passesApplied < blurSize)
        {
            applyBlurPass(image, passCount++);
            passesApplied += passCount;
        }

        // The loop leaves passesApplied at least blurSize, so blurSize - passesApplied is never
        // positive. The extra pass only happens when blurSize is 2, which adds a pass with offset
        // 1 after passes 0 and 1.
        int remainingPasses = blurSize == 2 ? 1 : blurSize - passesApplied;
        if (remainingPasses > 0)
            applyBlurPass(image, remainingPasses);
    }

    /**
     * Blurs a copy of the bitmap and draws the copy back onto the original at nine positions
     * around it, each pass pixels away.
     */
    private static void applyBlurPass(ImageDecoder bitmap, int pass)
    {
        RectInt[] offsets;
        ImageDecoder sourceBitmap = new ImageDecoder(bitmap.getWidth(), bitmap.getHeight());
        try
        {
            {
                // The blur filter is applied to this copy, not to the bitmap, so each of the nine
                // draws reads the same blurred pixels.
                bitmap.drawTo(new RectInt(0, 0, bitmap.getWidth(), bitmap.getHeight()), sourceBitmap, new RectInt(0, 0, bitmap.getWidth(), bitmap.getHeight()));
                ImageFilter blurFilter;
                blurFilter = new ImageFilter();
                blurFilter.setMatrix(Adapters.createBlurMatrix(50));
                sourceBitmap.applyFilter(blurFilter);
                RectInt rect = new RectInt(0, 0, bitmap.getWidth(), bitmap.getHeight());
                RectInt[] tempArray = new RectInt[9];

                // The nine destinations cover the four diagonals, the center and the four straight
                // directions at distance pass. With pass 0, all nine sit at (0, 0).
                tempArray[0] = new RectInt(pass, pass, bitmap.getWidth(), bitmap.getHeight());
                tempArray[1] = new RectInt(-pass, -pass, bitmap.getWidth(), bitmap.getHeight());
                tempArray[2] = new RectInt(pass, -pass, bitmap.getWidth(), bitmap.getHeight());
                tempArray[3] = new RectInt(-pass, pass, bitmap.getWidth(), bitmap.getHeight());
                tempArray[4] = new RectInt(0, 0, bitmap.getWidth(), bitmap.getHeight());
                tempArray[5] = new RectInt(0, -pass, bitmap.getWidth(), bitmap.getHeight());
                tempArray[6] = new RectInt(0, pass, bitmap.getWidth(), bitmap.getHeight());
                tempArray[7] = new RectInt(-pass, 0, bitmap.getWidth(), bitmap.getHeight());
                tempArray[8] = new RectInt(pass, 0, bitmap.getWidth(), bitmap.getHeight());
                offsets = tempArray;
                // The starting index is pass modulo 9, so each pass draws in a different order.
                // For example, pass 1 starts with (-1, -1) and ends with (1, 1).
                for (int iteration = 0; iteration < offsets.length; iteration++)
                    sourceBitmap.drawTo(rect, bitmap, offsets[(pass + iteration) % offsets.length]);
            }
        }
        finally
        {
            sourceBitmap.dispose();
        }
    }

    /**
     * Sizes the image by the inverse of the context's scale factor and offsets it so it centers on
     * the context's target area. The result is wrapped in a ClipGroup.
     */
    private static ClipGroup buildImageShape(RenderContext3 renderContext, byte[] imageBytes) throws Exception
    {
        ImageInfo imageInfo = ImageHeaders.readImageInfo(imageBytes);
        EmfPlusPoint sourceRect = new EmfPlusPoint(0.0f, 0.0f, (float)imageInfo.getWidthPoints(), (float)imageInfo.getHeightPoints());
        Matrix matrix = new Matrix();
        // For example, a scale factor of 2 shrinks a 200x100-point image to 100x50.
        float scaleFactor = 1.0f / renderContext.getScaleFactor();
        float zoomFactor = scaleFactor;
        matrix.scale(zoomFactor, zoomFactor, 0);
        EmfPlusPoint rectInPoints = matrix.transformRect(sourceRect);
        // center the scaled image on the target area
        matrix.translate(renderContext.getImageInfo().getX() - (rectInPoints.getWidth() - renderContext.getImageInfo().getWidth()) / 2.0f, renderContext.getImageInfo().getY() - (rectInPoints.getHeight() - renderContext.getImageInfo().getHeight()) / 2.0f, 1);
        // With a target at (10, 20) sized 80x40 and a scaled size of 100x50, the translation is 10
        // - 10 = 0 in x and 20 - 5 = 15 in y.
        EmfPlusPoint destinationRect = matrix.transformRect(sourceRect);
        ImageElement imageElement = new ImageElement(destinationRect.getLocation(), destinationRect.getSize(), imageBytes);
        ClipGroup shape;
        shape = new ClipGroup();
        // The group gets a fresh identity matrix because the placement is already in the element's
        // rectangle.
        shape.setTransform(new Matrix());
        shape.addElement(imageElement);
        return shape;
    }

    /**
     * A shape qualifies only at top level. Type 13 always qualifies; otherwise types 8 to 11
     * qualify unless headerOrFooterType is 2.
     */
    static boolean isWrappableShape(ShapeBase shape, int headerOrFooterType)
    {
        if (!shape.isTopLevel())
            return false;
        int type = shape.getParentLink().getShapeType();
        if (type == 13)
            return true;
        return (headerOrFooterType == 2) ? false : (type == 8 || type == 9 || type == 10 || type == 11);
    }

    /**
     * Converts the shape and, when that succeeds, calls copyShapeState with both shapes before
     * removing the legacy node. A null result leaves the legacy shape in place.
     */
    static ShapeBase convertShape(ShapeBase legacyShape, ShapeLayoutContext layoutContext, boolean isHeaderFooterContext) throws Exception
    {
        ShapeBase convertedShape = convertShapeNode(legacyShape, layoutContext, isHeaderFooterContext);
        if (convertedShape != null)
        {
            copyShapeState(convertedShape, legacyShape);
            legacyShape.remove();
        }

        return convertedShape;
    }

    /**
     * Builds a replacement for one shape based on its parent link's shape type, recursing for the
     * group types 3, 9 and 10. Returns null for childless groups and for unknown types.
     */
    static ShapeBase convertShapeNode(ShapeBase legacyShape, ShapeLayoutContext layoutContext, boolean isHeaderFooterContext) throws Exception
    {
        ShapeBase shape = legacyShape;
        shape.getMarkupLanguage();
        ShapeOptionsWriter.writeShapeOptions(legacyShape);
        ShapeDefaults defaultValues = shape.getShapeAttributes();
        // Any of the four attributes 4106–4109 switches attribute 508 on. convertToDrawingShape
        // later removes all five of these attributes from its copy.
        if (defaultValues.contains(4106) || defaultValues.contains(4108) || defaultValues.contains(4109) || defaultValues.contains(4107))
        {
            shape.getShapeAttributes().setBooleanAttr(508, true);
        }

        switch (shape.getParentLink().getShapeType())
        {
        case 0:
        case 1:
        case 8:
        {
            ShapeBuilder2 builder;
            builder = new ShapeBuilder2();
            // Types 0, 1 and 8 are built by ShapeBuilder2 directly from the legacy shape.
            return builder.buildShape((DrawingShape)legacyShape, false);
        }
        case 2:
        {
            WordSaveOptions wordSaveOptions = Adapters.safeCast(layoutContext.saveOptions, WordSaveOptions.class);
            if (wordSaveOptions != null)
            {
                WordSaveOptions pm = wordSaveOptions;
            }

            if (0 != 0 || isHeaderFooterContext)
            {
                ShapeBase pr = legacyShape;
                ShapeProperties4 properties = (ShapeProperties4)legacyShape.getParentLink();
                // In header or footer context, ShapeCopier is used only when the properties have
                // neither a source nor a target link. Otherwise the shape falls through to the
                // rendered drawing-shape path.
                if (properties.getSourceLink() == null && properties.getTargetLink() == null)
                {
                    ShapeCopier shapeCopier;
                    shapeCopier = new ShapeCopier();
                    return shapeCopier.copyShape((DrawingShape)legacyShape, layoutContext);
                }
            }

            return convertToDrawingShape(legacyShape, layoutContext);
        }
        case 3:
        case 9:
        case 10:
        {
            boolean isWordPreferred = isHeaderFooterContext;
            ShapeLayoutContext saveCtx = layoutContext;
            ShapeBase tempShape = shape;
            // A group with no children converts to null, so convertShape keeps the original node.
            if (!shape.hasChildNodes())
                return null;
            // A Paragraph collects the converted children and takes copies of the group's
            // attributes, flip and extents.
            Paragraph paragraph = new Paragraph(tempShape.getDocument());
            tempShape.getShapeAttributes().copyTo(paragraph.getShapeAttributes(), false);
            paragraph.setFlipOrientation(tempShape.getFlipOrientation());
            // Attributes 4127 and 4128 start at 21600 and may be replaced with the group's own
            // coordinate sizes below.
            paragraph.setShapeAttr(4127, 21600);
            paragraph.setShapeAttr(4128, 21600);
            paragraph.setExtentWidth(tempShape.getExtentWidth());
            paragraph.setExtentHeight(tempShape.getExtentHeight());
            applyShapeInsets(paragraph);
            double horizontalScale = 1.0;
            double verticalScale = 1.0;
            // The extents are converted by the constant factor into thresholds that the coordinate
            // sizes are compared against.
            int floatWidth = (int)Rounding.round(1.0058283810530921e-05 * Math.abs(paragraph.getExtentWidth()));
            int floatHeight = (int)Rounding.round(1.0058283810530921e-05 * Math.abs(paragraph.getExtentHeight()));
            if (tempShape.getCoordSizeWidth() > 0)
            {
                if (tempShape.getCoordSizeWidth() > floatWidth)
                {
                    // A coordinate width above the threshold rescales the children. For example,
                    // 43200 gives a horizontal scale of 0.5 and leaves 4127 at 21600.
                    horizontalScale = 21600.0 / tempShape.getCoordSizeWidth();
                }
                else
                {
                    // Otherwise the coordinate width is kept as attribute 4127 and the horizontal
                    // scale stays at 1.
                    paragraph.setShapeAttr(4127, tempShape.getCoordSizeWidth());
                }
            }
            else
            {
                // the packed size holds the width as float bits in its low 32 bits
                if (!MathHelper.equals(tempShape.getWidth(), 0.0))
                    horizontalScale = 21600.0 / Adapters.scaleDimension(Float.intBitsToFloat((int)tempShape.getBounds().getSize()));
            }

            if (tempShape.getCoordSizeHeight() > 0)
            {
                if (tempShape.getCoordSizeHeight() > floatHeight)
                {
                    verticalScale = 21600.0 / tempShape.getCoordSizeHeight();
                }
                else
                {
                    paragraph.setShapeAttr(4128, tempShape.getCoordSizeHeight());
                }
            }
            else
            {
                // With no coordinate height, the scale comes from the bounds height, and only when
                // the shape's height is non-zero. This avoids dividing by a zero dimension.
                if (!MathHelper.equals(tempShape.getHeight(), 0.0))
                    verticalScale = 21600.0 / Adapters.scaleDimension(PageSizeUtil.getHeight(tempShape.getBounds().getSize()));
            }

            // The cast truncates, so scaled extents round toward zero.
            paragraph.setExtentWidth((int)(paragraph.getExtentWidth() * horizontalScale));
            paragraph.setExtentHeight((int)(paragraph.getExtentHeight() * verticalScale));
            Iterator iter = tempShape.getChildShapes().iterator();
            while (iter.hasNext())
            {
                ShapeBase nestedShape = (ShapeBase)iter.next();
                // Children are converted with the same layout context and header/footer flag. A
                // null result drops that child from the paragraph.
                ShapeBase convertedChild = convertShapeNode(nestedShape, saveCtx, isWordPreferred);
                if (convertedChild != null)
                {
                    // Position and size are multiplied by the group scales before the rotation
                    // adjustment.
                    convertedChild.setLeft(convertedChild.getLeft() * horizontalScale);
                    convertedChild.setTop(convertedChild.getTop() * verticalScale);
                    convertedChild.setWidthValue(convertedChild.getWidth() * horizontalScale);
                    convertedChild.setHeightValue(convertedChild.getHeight() * verticalScale);
                    int tempParentType = tempShape.getParentLink().getShapeType();
                    double scaleHoldY = verticalScale;
                    double scaleHoldX = horizontalScale;
                    ShapeBase conShape = convertedChild;
                    double rot;
                    // shapes rotated by about 90 or 270 degrees swap their scaling and keep their center
                    if (((rot = convertedChild.getRotation()) >= 45.0) && (rot < 135.0) || ((rot >= 225.0) && (rot < 315.0)))
                    {
                        // For a quarter-turned child, the size undoes the horizontal scale and
                        // applies the vertical one, and the reverse for height. For example, with
                        // scales 0.5 and 2 a width of 10 becomes 40, and the left edge moves from
                        // 0 to -15 to keep the center at the same x.
                        EmfPlusPoint oldRect = new EmfPlusPoint((float)conShape.getLeft(), (float)conShape.getTop(), (float)conShape.getWidth(), (float)conShape.getHeight());
                        long oldRectForm = Adapters.getCenterPoint(oldRect);
                        double holdWidth = conShape.getWidth();
                        double holdHeight = conShape.getHeight();
                        // Under a type 10 parent the size is left as is, so the center shift below
                        // works out to zero.
                        if (tempParentType != 10)
                        {
                            conShape.setWidth(holdWidth / scaleHoldX * scaleHoldY);
                            conShape.setHeight(holdHeight / scaleHoldY * scaleHoldX);
                        }

                        EmfPlusPoint newRect = new EmfPlusPoint((float)conShape.getLeft(), (float)conShape.getTop(), (float)conShape.getWidth(), (float)conShape.getHeight());
                        long newRectForm = Adapters.getCenterPoint(newRect);
                        // The center is read back from the packed point: x from the low 32 bits as
                        // float bits, y through Metrics.getY.
                        double holdLeft = Float.intBitsToFloat((int)oldRectForm) - Float.intBitsToFloat((int)newRectForm);
                        double holdTop = Metrics.getY(oldRectForm) - Metrics.getY(newRectForm);
                        conShape.setLeft(conShape.getLeft() + holdLeft);
                        conShape.setTop(conShape.getTop() + holdTop);
                    }

                    // Only non-null converted children are appended, in the group's original child
                    // order.
                    paragraph.appendChild(convertedChild);
                }
            }

            return paragraph;
        }
        case 5:
        case 6:
        case 7:
        case 12:
        {
            return convertToDrawingShape(legacyShape, layoutContext);
        }
        case 13:
        {
            // Type 13 renders its fallback shape only when a fallback is needed, exists and has
            // markup language 0. Otherwise it renders the shape itself.
            if (FallbackChecker.needsFallback(legacyShape) && legacyShape.getFallbackShape() != null && legacyShape.getFallbackShape().getMarkupLanguage() == 0)
            {
                return convertToDrawingShape(legacyShape.getFallbackShape(), layoutContext);
            }

            return convertToDrawingShape(legacyShape, layoutContext);
        }
        default:
        {
            return null;
        }
        }
    }

    /**
     * Creates a DrawingShape in the same document with cloned attributes and run attributes,
     * removes a fixed set of attributes from it, and stores a rendered image of the source shape
     * as its image data.
     */
    static ShapeBase convertToDrawingShape(ShapeBase shape, ShapeLayoutContext layoutContext) throws Exception
    {
        DrawingShape paraTextBox = new DrawingShape(shape.getDocument());
        // The new shape holds the deepClone result, so the removals below act on that clone's
        // store.
        paraTextBox.setShapeAttributes((ShapeDefaults)shape.getShapeAttributes().deepClone());
        applyShapeInsets(paraTextBox);
        paraTextBox.setRunAttributes((RunProperties2)shape.getRunAttributesStore().deepClone());
        paraTextBox.setRoundedFlag(75);
        if (shape.getParentLink().getShapeType() == 12)
        {
            // An empty source name keeps the name the new DrawingShape already has.
            paraTextBox.setName(StringHelper2.isNotEmpty(shape.getName()) ? shape.getName() : paraTextBox.getName());
            paraTextBox.setAlternativeText(shape.getAlternativeText());
            paraTextBox.setAspectRatioLocked(shape.getAspectRatioLocked());
        }

        DrawingShape movedShape = paraTextBox;
        // Stroking is turned off so no outline is drawn around the rendered image.
        if (paraTextBox.getStroked())
        {
            movedShape.setStroked(false);
        }

        movedShape.getShapeAttributes().remove(508);
        movedShape.getShapeAttributes().remove(459);
        movedShape.getShapeAttributes().remove(462);
        movedShape.getShapeAttributes().remove(461);
        movedShape.getShapeAttributes().remove(505);
        movedShape.getShapeAttributes().remove(471);
        movedShape.getShapeAttributes().remove(470);
        movedShape.getShapeAttributes().remove(464);
        movedShape.getShapeAttributes().remove(467);
        movedShape.getShapeAttributes().remove(466);
        movedShape.getShapeAttributes().remove(465);
        movedShape.getShapeAttributes().remove(469);
        movedShape.getShapeAttributes().remove(468);
        movedShape.getShapeAttributes().remove(460);
        movedShape.getShapeAttributes().remove(452);
        movedShape.getShapeAttributes().remove(448);
        movedShape.getShapeAttributes().remove(449);
        movedShape.getShapeAttributes().remove(4107);
        movedShape.getShapeAttributes().remove(4109);
        movedShape.getShapeAttributes().remove(4106);
        movedShape.getShapeAttributes().remove(4108);
        movedShape.getShapeAttributes().remove(257);
        movedShape.getShapeAttributes().remove(258);
        movedShape.getShapeAttributes().remove(259);
        movedShape.getShapeAttributes().remove(256);
        movedShape.getShapeAttributes().remove(4);
        movedShape.getShapeAttributes().remove(265);
        movedShape.getShapeAttributes().remove(264);
        // Three more attributes are removed only when the new shape's markup language is 0.
        if (movedShape.getMarkupLanguage() == 0)
        {
            movedShape.getShapeAttributes().remove(4160);
            movedShape.getShapeAttributes().remove(4161);
            movedShape.getShapeAttributes().remove(4156);
        }

        // Rendering uses the original shape, not the stripped copy, so the image reflects the
        // source's full attributes.
        paraTextBox.getImageData().setImageBytes(renderShapeBytes(shape, layoutContext));
        return paraTextBox;
    }

    /**
     * Renders the shape through ShapeWrapper4 into an in-memory stream and returns the encoded
     * bytes.
     */
    static byte[] renderShapeBytes(ShapeBase shape, ShapeLayoutContext layoutContext) throws Exception
    {
        ShapeWrapper4 wrapper = new ShapeWrapper4(shape);
        ImageSaveOptions saveOptions = new ImageSaveOptions(101);
        saveOptions.setExportEmbeddedImages(false);
        // Anti-aliasing follows the layout context's save options, so layoutContext.saveOptions
        // must not be null.
        saveOptions.setUseAntiAliasing(layoutContext.saveOptions.getUseAntiAliasing());
        HtmlFormatOptions htmlOptions;
        saveOptions.setExportEmbeddedImages(false);
        // Resolution is copied only when the context's save options are HtmlFormatOptions;
        // otherwise the ImageSaveOptions default stays.
        htmlOptions = Adapters.safeCast(layoutContext.saveOptions, HtmlFormatOptions.class);
        if (htmlOptions != null)
        {
            saveOptions.setResolution(htmlOptions.getImageResolution());
        }

        ByteSource byteSource = new ByteSource();
        try
        {
            {
                wrapper.save(byteSource, saveOptions);
                // The stream is rewound to position 0 after saving and before its bytes are read
                // out.
                byteSource.setPosition(0L);
                return Adapters.toByteArray(byteSource);
            }
        }
        finally
        {
            byteSource.close();
        }
    }
}
