/*
 * Draws raster and stream images onto the Graphics2D held by an ImageGraphics, mapping a source
 * rectangle onto a parallelogram given by three destination points: top-left, top-right and
 * bottom-left. The drawing entry points reduce to drawImageToQuad, renderMapped or
 * drawImageScaled, which use measureOffset to nudge the corners and the source rectangle onto
 * whole device coordinates before handing off to drawMappedImage. That method builds a
 * parallelogram clip and a rectangle-to-points matrix. renderClipped then folds in the graphics'
 * matrix state and device transform before drawClippedImage paints. StreamImage inputs go to the
 * graphics' metafile renderer instead, and FrameData can tile the source or recolor a raster copy
 * first.
 */
package com.belvovio.signature.internal.c.a.s.i.codec;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.c.a.s.i.imaging2.CmykColor;
import com.belvovio.signature.internal.c.a.s.i.imaging2.ColorConverter;
import com.belvovio.signature.internal.c.a.s.i.imaging2.IccProfiles;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.chart.layout.render.imaging.transform.ImageFilter;
import com.belvovio.signature.internal.c.a.s.i.geom.PathGeometry;
import com.belvovio.signature.internal.c.a.s.i.geom.PointMath;
import com.belvovio.signature.internal.imaging.codec.BitmapData;
import com.belvovio.signature.internal.imaging.codec.ColorMatrix;
import com.belvovio.signature.internal.imaging.codec.FrameData;
import com.belvovio.signature.internal.imaging.codec.FrameData.FrameSlot;
import com.belvovio.signature.internal.imaging.codec.ImageBase;
import com.belvovio.signature.internal.imaging.codec.StreamImage;
import com.belvovio.signature.internal.io.file.FileStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.pixelformat.ImageMath;
import com.belvovio.signature.internal.c.a.s.i.segment.ArraySegment;
import com.belvovio.signature.internal.c.a.s.i.colortransform.ProfileTransform;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.util.Holder;
import com.belvovio.signature.internal.shaded.vendor.imaging.ms.System.UniqueId;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.File;

/**
 * Holds no state besides the graphics, so each draw call reads that graphics' transform, clip,
 * units and rendering modes afresh; renderClipped puts the Graphics2D transform and clip back when
 * it finishes.
 */
class ImageRenderer {
    /**
     * Target of the draws; its Graphics2D transform and clip are changed temporarily during
     * drawing, and buildLayout reads its matrix state and device transform.
     */
    private final ImageGraphics graphics;

    ImageRenderer(ImageGraphics graphics) {
        this.graphics = graphics;
    }

    /**
     * Integer point overload; forwards the coordinates to drawImageAt(image, int, int), which
     * widens them to float.
     */
    public void drawImageAt(ImageSaver image, PointInt point) {
        drawImageAt(image, point.getX(), point.getY());
    }

    /**
     * Forwards to the float overload, so the image is drawn from its own bounds through
     * drawImageScaled.
     */
    public void drawImageAtPoint(ImageSaver image, PointF point) {
        drawImageAt(image, point.getX(), point.getY());
    }

    /**
     * Defaults skipInterpolation to true, so no scale factors are computed and
     * adjustForInterpolation never runs on this path.
     */
    public void drawImageToQuad(ImageSaver image, PointF[] destPoints) {
        drawImageToQuad(image, destPoints, true);
    }

    /**
     * Maps the image's whole bounds onto the parallelogram spanned by destPoints, with corner 0
     * top-left, corner 1 top-right and corner 2 bottom-left; the fourth corner is implied. It
     * takes no source rectangle, unit or FrameData, so no tiling or color effects apply.
     */
    public void drawImageToQuad(ImageSaver image, PointF[] destPoints, boolean skipInterpolation) {
        if (image == null) {
            throw new ArgumentNullException2("Value of 'image' cannot be null");
        }
        if (destPoints == null) {
            throw new ArgumentNullException2("Value of 'destPoints' cannot be null");
        }

        // Only three points get past the checks below; any other length throws.
        int pointCount = destPoints.length;
        if (pointCount != 3 && pointCount != 4) {
            throw new ArgumentException2("Value of 'destPoints' is invalid");
        }

        if (pointCount > 3) {
            throw new NotImplementedException();
        }

        // Bounds are requested with a one-element array holding 2, the same code that is passed to
        // drawMappedImage as the source unit below.
        FloatRectangle srcBounds = image.getBounds(new int[]{2});
        float originX = srcBounds.getX();
        float originY = srcBounds.getY();
        float boundsWidth = srcBounds.getWidth();
        float boundsHeight = srcBounds.getHeight();

        // The false call yields only the graphics' matrix state combined with its device
        // transform; the true call also maps the bounds rectangle onto destPoints. Destination
        // corners are snapped through the first matrix and source corners through the second.
        Matrix srcToDstMatrix = buildLayout(destPoints, srcBounds, false);
        Matrix dstToSrcMatrix = buildLayout(destPoints, srcBounds, true);

        // Each measureOffset call returns how far its point must move, in the input space, so that
        // its transformed image lands on the next whole coordinate; the matrices stay unchanged
        // between calls.
        float[] tmpOffsets = measureOffset(destPoints[0].getX(), destPoints[0].getY(), srcToDstMatrix.copy());
        float dstOffset0X = tmpOffsets[0];
        float dstOffset0Y = tmpOffsets[1];

        tmpOffsets = measureOffset(originX, originY, dstToSrcMatrix.copy());
        float srcOffset0X = tmpOffsets[0];
        float srcOffset0Y = tmpOffsets[1];

        tmpOffsets = measureOffset(destPoints[1].getX(), destPoints[1].getY(), srcToDstMatrix.copy());
        float dstOffset1X = tmpOffsets[0];
        float dstOffset1Y = tmpOffsets[1];

        tmpOffsets = measureOffset(destPoints[2].getX(), destPoints[2].getY(), srcToDstMatrix.copy());
        float dstOffset2X = tmpOffsets[0];
        float dstOffset2Y = tmpOffsets[1];

        tmpOffsets = measureOffset(originX + boundsWidth, originY, dstToSrcMatrix.copy());
        float srcOffset1X = tmpOffsets[0];
        float srcOffset1Y = tmpOffsets[1];

        tmpOffsets = measureOffset(originX, originY + boundsHeight, dstToSrcMatrix.copy());
        float srcOffset2X = tmpOffsets[0];
        float srcOffset2Y = tmpOffsets[1];


        // Snapped source rectangle: its origin moves by corner 0's offset and its far edges by the
        // offsets of the right and bottom corners, so the width becomes boundsWidth - srcOffset0X
        // + srcOffset1X. For example, bounds 0,0,100,50 with an origin offset of 0.2 and a
        // right-corner offset of 0.5 give a width of 100.3.
        FloatRectangle vBounds = new FloatRectangle(originX + srcOffset0X, originY + srcOffset0Y,
                boundsWidth - srcOffset0X + srcOffset1X,
                boundsHeight - srcOffset0Y + srcOffset2Y);

        // Destination corners are shifted by their own offsets so each lands on a whole device
        // coordinate.
        PointF[] dstPoints = new PointF[]
                {
                        new PointF(destPoints[0].getX() + dstOffset0X, destPoints[0].getY() + dstOffset0Y),
                        new PointF(destPoints[1].getX() + dstOffset1X, destPoints[1].getY() + dstOffset1Y),
                        new PointF(destPoints[2].getX() + dstOffset2X, destPoints[2].getY() + dstOffset2Y)};


        // Passes source unit 2 because vBounds is already in the image's bounds space, and
        // convertMatrix true so renderClipped may apply normalizeLayout.
        drawMappedImage(
                toDrawableImage(image),
                dstPoints,
                vBounds,
                2,
                true,
                skipInterpolation);
    }

    /**
     * Rectangle overload: the top-left, top-right and bottom-left corners define an axis-aligned
     * parallelogram, which is drawn with interpolation skipped.
     */
    public void drawImageInRect(ImageSaver image, FloatRectangle r) {

        this.drawImageToQuad(image, new PointF[]{
                new PointF(r.getX(), r.getY()),
                new PointF(r.getX() + r.getWidth(), r.getY()),
                new PointF(r.getX(), r.getY() + r.getHeight())
        });
    }


    public void drawImageAt(ImageSaver image, int x, int y) {
        drawImageAt(image, (float) x, (float) y);
    }


    /**
     * Draws the whole image with its top-left at x, y; drawImageScaled works out the drawn size
     * from the image bounds, its DPI and the graphics unit and scale.
     */
    public void drawImageAt(ImageSaver image, float x, float y) {
        if (image == null) {
            throw new ArgumentNullException2("Value of 'image' cannot be null");
        }

        // The bounds are copied, so the rectangle handed on is not the instance the image
        // returned.
        FloatRectangle r = image.getBounds(new int[]{2}).copy();
        drawImageScaled(image, x, y, r, 2);
    }


    /**
     * Integer overload; both rectangles are converted with FloatRectangle.fromIntRectangle.
     */
    public void drawImageBetween(ImageSaver image, IntRectangle rect1, IntRectangle rect2, int unit) {
        drawImageBetween(image, FloatRectangle.fromIntRectangle(rect1), FloatRectangle.fromIntRectangle(rect2),
                unit);
    }


    /**
     * rect1 is the destination, given as three corners, and rect2 is the source rectangle in the
     * given unit; this path uses convertMatrix true and skips interpolation, so no averaging of
     * the bitmap happens.
     */
    public void drawImageBetween(
            ImageSaver image, FloatRectangle rect1, FloatRectangle rect2, int unit) {
        this.renderMapped(
                image,
                new PointF[]{
                        new PointF(rect1.getX(), rect1.getY()),
                        new PointF(rect1.getX() + rect1.getWidth(), rect1.getY()),
                        new PointF(rect1.getX(), rect1.getY() + rect1.getHeight())
                },
                rect2,
                unit,
                null,
                true,
                true);
    }


    /**
     * Same as the FrameData overload with no frame data, so no tiling or color effects apply.
     */
    public void drawImageMapped(ImageSaver image, PointF[] destPoints, FloatRectangle srcRect,
                                int srcUnit) {
        drawImageMapped(image, destPoints, srcRect, srcUnit, null);
    }


    public void drawImageInBounds(ImageSaver image, int x, int y, int width, int height) {
        drawImageInBounds(image, (float) x, (float) y, (float) width, (float) height);
    }


    /**
     * Pre-scales the bitmap with scaleToSize, which may resample it for smoother downsizing, then
     * maps it onto the x, y, width, height rectangle with interpolation skipped.
     */
    public void drawImageInBounds(ImageSaver image, float x, float y, float width, float height) {
        if (image == null) {
            throw new ArgumentNullException2("Value of 'image' cannot be null");
        }

        image = this.scaleToSize(image, new SizeF(width, height));
        drawImageToQuad(image, new PointF[]{
                new PointF(x, y),
                new PointF(x + width, y),
                new PointF(x, y + height)
        }, true);
    }


    /**
     * Delegates with convertMatrix true and, through the six-argument renderMapped, with
     * skipInterpolation false, so adjustForInterpolation may average the bitmap.
     */
    public void drawImageMapped(
            ImageSaver image, PointF[] destPoints, FloatRectangle srcRect, int srcUnit, FrameData frameData) {
        this.renderMapped(image, destPoints, srcRect, srcUnit, frameData, true);
    }

    /**
     * Core of the source-rectangle paths. It validates the input, routes StreamImage to the
     * metafile renderer, converts the source rectangle to unit 2 and image pixels, and applies
     * FrameData tiling and color effects to a raster copy. It then snaps corners as
     * drawImageToQuad does and draws.
     */
    private void renderMapped(
            ImageSaver image, PointF[] destPoints, FloatRectangle srcRect, int srcUnit, FrameData frameData, boolean convertMatrix, boolean skipInterpolation) {
        if (image == null) {
            throw new ArgumentNullException2("Value of 'image' cannot be null");
        }

        if (destPoints == null) {
            throw new ArgumentNullException2("Value of 'destPoints' cannot be null");
        }
        int pointCount = destPoints.length;
        if (pointCount != 3 && pointCount != 4) {
            throw new ArgumentException2("Value of 'destPoints' is invalid");
        }

        if (pointCount > 3) {
            throw new NotImplementedException();
        }
        // Source unit code 1 is rejected here, as in drawMappedImage and drawImageScaled.
        if (srcUnit == 1) {
            throw new ArgumentException2("Invalid parameter", "srcUnit");
        }

        // Metafile images are replayed record by record through renderMetafile; the callback
        // writes each record to the renderer and returns true, and none of the raster steps below
        // run.
        if (image instanceof StreamImage) {
            graphics.renderMetafile(((StreamImage) image), destPoints, srcRect, srcUnit, new GraphicsRenderer.RenderCallback() {
                @Override
                public boolean onRender(StreamImage image, MetafileRecord record, GraphicsRenderer r, ImageBase wrappedMetafile) {
                    image.writeRecord(record.getRecordNumber(), record, r);
                    return true;
                }
            });
            return;
        }


        FloatRectangle vSrcRect;
        vSrcRect = ImageMath.convertBounds(srcUnit, 2, srcRect);

        // Non-pixel source units are scaled by the image DPI over the default DPI, and the
        // bounding box of the transformed rectangle is kept; at twice the default DPI, 10,10,50,50
        // becomes 20,20,100,100.
        if (!ImageMath.isPixelUnit(srcUnit)) {
            Rectangle2D r = java.awt.geom.AffineTransform
                    .getScaleInstance(image.getDpiX() / ImageMath.getDefaultDpiX(),
                            image.getDpiY() / ImageMath.getDefaultDpiY())
                    .createTransformedShape(vSrcRect.getRectangle2D()).getBounds2D();
            vSrcRect = new FloatRectangle(r);
        }
        // FrameData processing needs pixel access, so a non-raster image is wrapped in a
        // RasterBitmap first; the casts below rely on this.
        if (frameData != null) {
            if (!(image instanceof RasterBitmap)) {
                image = new RasterBitmap(image);
            }
            // fitToCanvas returns the possibly tiled bitmap and writes the adjusted source
            // rectangle back through the one-element array.
            if (frameData.isFlagSet()) {
                FloatRectangle[] vSrcRectArr = new FloatRectangle[]{vSrcRect};
                image = fitToCanvas(((RasterBitmap) image), destPoints, vSrcRectArr, frameData);
                vSrcRect = vSrcRectArr[0];
            }

            // Color effects are computed into the holder. Only when it then holds a non-empty
            // value is a fresh bitmap of the same size and DPI built and filled with that data
            // through a full-region lock and unlock; that bitmap then replaces image.
            if (hasEffects(frameData)) {
                Holder<UniqueId> idHolder = new Holder<UniqueId>(new UniqueId(0L));
                applyColorEffects(((RasterBitmap) image), idHolder, frameData);
                if (idHolder.value != null && !idHolder.value.isEmpty()) {
                    RasterBitmap clone = new RasterBitmap(image.getWidth8(), image.getHeight8());
                    clone.setResolution(image.getDpiX(), image.getDpiY());
                    BitmapData bitmapData2 = clone.lockRegionInternal(
                            new IntRectangle(0, 0, clone.getWidth8(), clone.getHeight8()),
                            3, 2498570, true);
                    bitmapData2.setLockedData(idHolder.value);
                    clone.unlockRegion(bitmapData2);
                    image = clone;
                }
            }
        }
        float firstBoundsX = vSrcRect.getX();
        float firstBoundsY = vSrcRect.getY();
        float boundsWidth = vSrcRect.getWidth();
        float boundsHeight = vSrcRect.getHeight();

        Matrix srcToDstMatrix = buildLayout(destPoints, vSrcRect, false);
        Matrix dstToSrcMatrix = buildLayout(destPoints, vSrcRect, true);

        float[] tmpOffsets = measureOffset(destPoints[0].getX(), destPoints[0].getY(), srcToDstMatrix.copy());
        float dstOffset0X = tmpOffsets[0];
        float dstOffset0Y = tmpOffsets[1];

        tmpOffsets = measureOffset(firstBoundsX, firstBoundsY, dstToSrcMatrix.copy());
        float srcOffset0X = tmpOffsets[0];
        float srcOffset0Y = tmpOffsets[1];

        tmpOffsets = measureOffset(destPoints[1].getX(), destPoints[1].getY(), srcToDstMatrix.copy());
        float dstOffset1X = tmpOffsets[0];
        float dstOffset1Y = tmpOffsets[1];

        tmpOffsets = measureOffset(firstBoundsX + boundsWidth, firstBoundsY, dstToSrcMatrix.copy());
        float srcOffset1X = tmpOffsets[0];
        float srcOffset1Y = tmpOffsets[1];

        tmpOffsets = measureOffset(destPoints[2].getX(), destPoints[2].getY(), srcToDstMatrix.copy());
        float dstOffset2X = tmpOffsets[0];
        float dstOffset2Y = tmpOffsets[1];

        tmpOffsets = measureOffset(firstBoundsX, firstBoundsY + boundsHeight, dstToSrcMatrix.copy());
        float srcOffset2X = tmpOffsets[0];
        float srcOffset2Y = tmpOffsets[1];

        // Same snapping as in drawImageToQuad: the origin moves by corner 0's source offset and
        // the far edges by the offsets of the right and bottom corners.
        FloatRectangle vSrcRect1 = new FloatRectangle(firstBoundsX + srcOffset0X, firstBoundsY + srcOffset0Y, boundsWidth - srcOffset0X + srcOffset1X, boundsHeight - srcOffset0Y + srcOffset2Y);
        destPoints = new PointF[]
                {
                        new PointF(destPoints[0].getX() + dstOffset0X, destPoints[0].getY() + dstOffset0Y),
                        new PointF(destPoints[1].getX() + dstOffset1X, destPoints[1].getY() + dstOffset1Y),
                        new PointF(destPoints[2].getX() + dstOffset2X, destPoints[2].getY() + dstOffset2Y)};


        // The source unit is 2 from here on because vSrcRect1 is already converted.
        drawMappedImage(
                toDrawableImage(image),
                destPoints,
                vSrcRect1,
                2,
                convertMatrix,
                skipInterpolation);

    }

    /**
     * Six-argument form used by drawImageMapped and drawImageRect; skipInterpolation is false, so
     * scale factors are computed.
     */
    private void renderMapped(
            ImageSaver image, PointF[] destPoints, FloatRectangle srcRect, int srcUnit, FrameData frameData, boolean convertMatrix) {
        this.renderMapped(image, destPoints, srcRect, srcUnit, frameData, convertMatrix, false);
    }

    /**
     * Maps srcRect onto the parallelogram in destPoints and performs no snapping itself. The clip
     * limits drawing to the parallelogram. Scale factors are computed only when interpolation is
     * not skipped, which is the only case where renderClipped reads them.
     */
    void drawMappedImage(
            ImageSaver image, PointF[] destPoints, FloatRectangle srcRect, int srcUnit, boolean convertMatrix, boolean skipInterpolation) {
        if (image == null) {
            throw new ArgumentNullException2("Value of 'image' cannot be null");
        }

        if (destPoints == null) {
            throw new ArgumentNullException2("Value of 'destPoints' cannot be null");
        }
        int pointCount = destPoints.length;
        if (pointCount != 3 && pointCount != 4) {
            throw new ArgumentException2("Value of 'destPoints' is invalid");
        }

        if (pointCount > 3) {
            throw new NotImplementedException();
        }
        if (srcUnit == 1) {
            throw new ArgumentException2("Invalid parameter", "srcUnit");
        }

        if (image instanceof StreamImage) {
            graphics.renderMetafile(((StreamImage) image), destPoints, srcRect, srcUnit, new GraphicsRenderer.RenderCallback() {
                @Override
                public boolean onRender(StreamImage image, MetafileRecord record, GraphicsRenderer r, ImageBase wrappedMetafile) {
                    image.writeRecord(record.getRecordNumber(), record, r);
                    return true;
                }
            });
            return;
        }


        // The clip is built before any transform changes; buildClipArea restores the Graphics2D
        // transform it touches.
        Area clip = buildClipArea(destPoints);
        // Matrix taking srcRect's corners to destPoints; renderClipped later combines it with the
        // graphics' matrix state and device transform.
        Matrix layout = new Matrix(srcRect, destPoints);
        float[] scale = null;
        if (!skipInterpolation) {
            // computeBounds gives the two edge lengths from corner 0, which computeScaleFactors
            // compares with the source size.
            FloatRectangle boundBox = computeBounds(destPoints);
            scale = computeScaleFactors(destPoints, boundBox.getWidth(), boundBox.getHeight(), srcRect);
        }

        renderClipped(image, clip, layout, convertMatrix, skipInterpolation, scale);
    }

    /**
     * Draws with a caller-supplied layout, no clip and no interpolation adjustment.
     */
    void drawWithTransform(
            ImageSaver image, Matrix layout, boolean convertMatrix) {
        if (image == null) {
            throw new ArgumentNullException2("Value of 'image' cannot be null");
        }

        renderClipped(image, null, layout, convertMatrix, true, null);
    }

    /**
     * Saves the Graphics2D transform and clip, then sets the device transform so the clip is set
     * in that space, and composes the final layout. It restores the saved transform before drawing
     * because the layout already contains the device transform. The finally block restores
     * transform and clip even when drawing throws.
     */
    private void renderClipped(
            ImageSaver image, Area clip, Matrix layout, boolean convertMatrix, boolean skipInterpolation, float[] scale) {
        AffineTransform savedTransform = graphics.getGraphics2().getTransform();

        AffineTransform pageTransform = ImageMath.createDeviceTransformInternal(graphics);
        Shape originalClip = graphics.getGraphics2().getClip();

        graphics.getGraphics2().setTransform(pageTransform);

        // A layout that cannot be inverted is replaced by identity, so the image is drawn through
        // the graphics' transforms alone.
        if (!layout.isInvertible()) {
            layout = Matrix.IDENTITY.copy();
        }

        try {
            // Combines the layout with the graphics' matrix state using order flag 1, then puts
            // the device transform in front: affine becomes device times layout, so points pass
            // through the layout first.
            layout.concatenateWithOrder(graphics.getMatrixState(), 1);

            AffineTransform affine = ImageMath.createDeviceTransformInternal(graphics);

            affine.concatenate(layout.getAffine());

            layout = Matrix.wrap(affine);

            // The half-pixel adjustment in normalizeLayout is applied only when the graphics
            // reports a supported mode.
            if (convertMatrix && graphics.isSupportedMode()) {
                layout = normalizeLayout(image, layout, true, true);
            }

            // scale is non-null here because drawMappedImage computes it whenever
            // skipInterpolation is false, while drawWithTransform passes true with null.
            if (!skipInterpolation) {
                image = adjustForInterpolation(image, scale, layout);
            }

            // The clip is set while the device transform is active, so Graphics2D records it in
            // device terms; resetting the transform next keeps that clip in place.
            if (clip != null) {
                graphics.getGraphics2().setClip(clip);
            }

            graphics.getGraphics2().setTransform(savedTransform);

            drawClippedImage(image, layout);
        } finally {
            graphics.getGraphics2().setTransform(savedTransform);
            graphics.getGraphics2().setClip(originalClip);
        }
    }

    /**
     * Snaps every vertex of the area's path up to the next whole number. It first rounds to three
     * decimals so float noise does not push a point up a whole unit: 10.0004 becomes 10, but 10.2
     * becomes 11. An empty area is returned as the same instance; otherwise a new Area is built
     * from the snapped points with the original segment types.
     */
    public Area roundAreaPoints(Area area) {
        Area cloned = area;
        DrawingPath drawingPath = DrawingPath.fromShape(area);

        if (area.isEmpty()) {
            return cloned;
        }
        PointF[] pointFs = drawingPath.getPoints();
        byte[] types = drawingPath.getPointTypes();

        PointF[] nCords = new PointF[pointFs.length];

        for (int i = 0; i < pointFs.length; i++) {
            float tmpX = Math.round(pointFs[i].getX() * 1000) / 1000f;
            float tmpY = Math.round(pointFs[i].getY() * 1000) / 1000f;
            tmpX = (float) Math.ceil(tmpX);
            tmpY = (float) Math.ceil(tmpY);
            nCords[i] = new PointF(tmpX, tmpY);
        }
        DrawingPath corrPath = new DrawingPath(nCords, types);
        PathGeometry geomethry = corrPath.getShapePath();
        cloned = new Area(geomethry);
        return cloned;
    }

    /**
     * This form always includes the rectangle-to-points mapping.
     */
    private Matrix buildLayout(PointF[] destinationPoints, FloatRectangle boundsR) {
        return buildLayout(destinationPoints, boundsR, true);
    }

    /**
     * With invert true, starts from the matrix that maps boundsR onto the destination points; with
     * false, it starts from identity. Either way, the graphics' matrix state is concatenated with
     * order flag 1 and the device transform is put in front, so the result maps into device space.
     * A start that cannot be inverted is replaced by identity.
     */
    private Matrix buildLayout(PointF[] destinationPoints, FloatRectangle boundsR, boolean invert) {
        Matrix layout = null;
        if (invert) {
            layout = new Matrix(boundsR, destinationPoints);
        } else {
            layout = Matrix.IDENTITY.copy();
        }
        if (!layout.isInvertible()) {
            layout = Matrix.IDENTITY.copy();
        }
        layout.concatenateWithOrder(graphics.getMatrixState(), 1);
        AffineTransform affineTransform = ImageMath.createDeviceTransformInternal(graphics);
        affineTransform.concatenate(layout.getAffine());
        layout = Matrix.wrap(affineTransform);
        return layout;
    }

    /**
     * Not a bounding box: the origin is corner 0, and width and height are the lengths of the
     * edges to corners 1 and 2, so a rotated square of side 10 still gives 10 by 10.
     */
    private FloatRectangle computeBounds(PointF[] destinationPoints) {
        FloatRectangle bounds = new FloatRectangle();
        bounds.setX(destinationPoints[0].getX());
        bounds.setY(destinationPoints[0].getY());
        bounds.setWidth(PointMath.distanceBetween(destinationPoints[1], destinationPoints[0]));
        bounds.setHeight(PointMath.distanceBetween(destinationPoints[2], destinationPoints[0]));
        return bounds;
    }

    /**
     * Averages a RasterBitmap down with the layout's x and y scale when either computed factor is
     * below 1 and the render mode is 2, 7 or 6; in any other case the image is returned unchanged.
     */
    private ImageSaver adjustForInterpolation(ImageSaver image, float[] computedScale, Matrix layout) {
        boolean smoothingHinted = graphics.getGraphics2().getRenderingHints()
                .get(RenderingHints.KEY_INTERPOLATION) != RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR;
        boolean noNeedToSmooth = graphics.interpolationMode.intValue() == 1
                && graphics.getSmoothingMode() == 3
                && graphics.getRenderQuality() == 0
                || !(image instanceof RasterBitmap)
                || !(computedScale[0] < 1) && !(computedScale[1] < 1)
                || (!smoothingHinted
                || graphics.getSmoothingMode() == 3
                || graphics.getSmoothingMode() == -1
                || graphics.getRenderQuality() == -1)
                && (!smoothingHinted
                || graphics.getRenderQuality() == 0
                || graphics.getRenderQuality() == -1)
                && (graphics.getRenderMode() != 3
                || graphics.getSmoothingMode() != 3
                || graphics.getRenderQuality() != 0);

        if ((computedScale[0] < 1 || computedScale[1] < 1)
                && (image instanceof RasterBitmap)
                && (graphics.getRenderMode() == 2
                || graphics.getRenderMode() == 7
                || graphics.getRenderMode() == 6)) {
            image = ImageGraphics.averageBitmap(
                    ((RasterBitmap) image),
                    (float)
                            layout.getAffine().getScaleX(),
                    (float)
                            layout.getAffine().getScaleY());
        }
        return image;
    }

    /**
     * Resamples the current frame to newWidth by newHeight with SCALE_SMOOTH, then draws it into a
     * RasterBitmap of the source's own width and height, stretching it to fill. The result keeps
     * the source dimensions, with detail reduced to the smaller size. Alpha images that shrank on
     * either axis are passed through ImageMath.cloneBitmap.
     */
    private static RasterBitmap scaleImage(ImageSaver image,
                                           int newWidth, int newHeight) {
        Image scaledImage =
                image.getCurrentFrame()
                        .getImage()
                        .getScaledInstance(newWidth, newHeight, Image.SCALE_SMOOTH);
        RasterBitmap scaled =
                new RasterBitmap(
                        image.getWidth8(), image.getHeight8(), 2498570);
        Graphics2D g = scaled.getBufferedImage().createGraphics();
        g.drawImage(
                scaledImage, 0, 0, image.getWidth8(), image.getHeight8(), null);
        g.dispose();

        double factorX = (double) newWidth / image.getWidth8();
        double factorY = (double) newHeight / image.getHeight8();

        if (ImageSaver.hasAlphaFormat(image.getPixelFormat())
                && (factorX < 1.0 || factorY < 1.0)) {
            scaled = ImageMath.cloneBitmap(scaled);
        }
        return scaled;
    }

    /**
     * factors[0] compares edge length a with the source width. factors[1] compares the
     * parallelogram's height over a with the source height, so shear does not inflate it. With a =
     * 3 and b = 4 at right angles, the diagonal is 5, s is 6, the area is 6 and l is 4; a 6 by 8
     * source then gives 0.5 and 0.5.
     */
    private float[] computeScaleFactors(PointF[] destPoints, float bounds_wigth, float bounds_height, FloatRectangle rect) {
        float[] factors = new float[]{1, 1};

        float dist = PointMath.distanceBetween(destPoints[1], destPoints[2]);
        float a = bounds_wigth;
        float b = bounds_height;
        // height of the parallelogram over side a, via Heron's formula
        float s = (a + b + dist) / 2;
        float l = (float) Math.pow(s * (s - a) * (s - b) * (s - dist), 0.5) * 2 / a;

        factors[0] = bounds_wigth / rect.getWidth();
        factors[1] = l / rect.getHeight();

        return factors;
    }

    /**
     * Draws srcRect of the image with its top-left at x, y and a size derived from units and DPI.
     * Corners are snapped to whole device coordinates unless the device layout rotates.
     */
    public void drawImageScaled(ImageSaver image, float x, float y, FloatRectangle srcRect,
                                int srcUnit) {
        if (image == null) {
            throw new ArgumentNullException2("Value of 'image' cannot be null");
        }

        if (srcUnit == 1) {
            throw new ArgumentException2("Invalid parameter", "srcUnit");
        }

        FloatRectangle vSrcRect;
        vSrcRect = ImageMath.convertBounds(srcUnit, 2, srcRect);

        // srcWidth and srcHeight are read before the DPI rescaling below, so the destination size
        // is based on the unit-converted rectangle, not the DPI-scaled one.
        float orgX = x;
        float orgY = y;
        float srcWidth = vSrcRect.getWidth();
        float srcHeight = vSrcRect.getHeight();
        if (!ImageMath.isPixelUnit(srcUnit)) {
            Rectangle2D r = java.awt.geom.AffineTransform
                    .getScaleInstance(image.getDpiX() / ImageMath.getDefaultDpiX(),
                            image.getDpiY() / ImageMath.getDefaultDpiY())
                    .createTransformedShape(vSrcRect.getRectangle2D()).getBounds2D();
            vSrcRect = new FloatRectangle(r);
        }
        float boundsX = vSrcRect.getX();
        float boundsY = vSrcRect.getY();
        float boundsWidth = vSrcRect.getWidth();
        float boundsHeight = vSrcRect.getHeight();
        float width;
        float height;
        // From pixels to pixels, each source pixel covers the graphics' current scale divided by
        // the image DPI. Other combinations go through convertUnits, using the image DPI for pixel
        // sources or the default DPI otherwise.
        if (ImageMath.isPixelUnit(graphics.getUnit())
                && ImageMath.isPixelUnit(srcUnit)) {
            width = srcWidth * (graphics.getCurrentScaleX() / image.getDpiX());
            height = srcHeight * (graphics.getCurrentScaleY() / image.getDpiY());
        } else {
            if (ImageMath.isPixelUnit(srcUnit)) {
                width = (float) ImageMath.convertUnits(2,
                        graphics.getUnit(),
                        srcWidth,
                        image.getDpiX(),
                        graphics.getCurrentScaleX());
                height = (float) ImageMath.convertUnits(2,
                        graphics.getUnit(),
                        srcHeight,
                        image.getDpiY(),
                        graphics.getCurrentScaleY());
            } else {
                width = (float) ImageMath.convertUnits(2,
                        graphics.getUnit(),
                        srcWidth,
                        ImageMath.getDefaultDpiX(),
                        graphics.getCurrentScaleX());
                height = (float) ImageMath.convertUnits(2,
                        graphics.getUnit(),
                        srcHeight,
                        ImageMath.getDefaultDpiY(),
                        graphics.getCurrentScaleY());
            }
        }
        // Outside graphics unit 1 the size is divided by the graphics scale factor, whereas
        // measureScaledOffset multiplies by it.
        if (graphics.getUnit() != 1) {
            width /= graphics.getScaleFactor();
            height /= graphics.getScaleFactor();
        }
        PointF[] destinationPoints =
                new PointF[]{
                        new PointF(orgX, orgY),
                        new PointF(orgX + width, orgY),
                        new PointF(orgX, orgY + height)
                };

        // buildLayout with false gives only the matrix state and device transform, which is the
        // space where destination corners are snapped.
        Matrix layout = buildLayout(destinationPoints, vSrcRect, false);
        buildLayout(destinationPoints, vSrcRect, true);
        // Mask 24 covers AffineTransform's TYPE_QUADRANT_ROTATION and TYPE_GENERAL_ROTATION, so
        // any rotation disables the snapping adjustment below.
        boolean isTransformed = ((int) layout.getAffine().getType() & 24) != 0;

        // Corner 0's snapping offset is kept in destination units and also converted to source
        // units. Corners 1 and 2 are taken relative to corner 0, so they measure how much the
        // edges grow.
        float[] srcOffset0 = measureOffset(destinationPoints[0].getX(), destinationPoints[0].getY(), layout.copy());
        float srcOffset0X = srcOffset0[0];
        float srcOffset0Y = srcOffset0[1];
        float[] dstOffset0 = measureScaledOffset(srcOffset0X, srcOffset0Y, image);

        float dstOffset0X = dstOffset0[0];
        float dstOffset0Y = dstOffset0[1];

        float[] srcTmpOffset = measureOffset(destinationPoints[1].getX(), destinationPoints[1].getY(), layout.copy());
        float srcOffset1X = srcTmpOffset[0] - srcOffset0X;
        float srcOffset1Y = srcTmpOffset[1] - srcOffset0Y;

        float[] srcTmpOffset1 = measureOffset(destinationPoints[2].getX(), destinationPoints[2].getY(), layout.copy());
        float srcOffset2X = srcTmpOffset1[0] - srcOffset0X;
        float srcOffset2Y = srcTmpOffset1[1] - srcOffset0Y;

        float[] dstOffset1 = measureScaledOffset(srcOffset1X, srcOffset1Y, image);
        float dstOffset1X = dstOffset1[0];
        float dstOffset1Y = dstOffset1[1];

        float[] dstOffset2 = measureScaledOffset(srcOffset2X, srcOffset2Y, image);
        float dstOffset2X = dstOffset2[0];
        float dstOffset2Y = dstOffset2[1];

        // Without rotation, the source rectangle grows by the converted offsets and the
        // destination corners shift by the raw ones; with rotation, both stay as first computed.
        if (!isTransformed) {
            vSrcRect = new FloatRectangle(
                    boundsX + dstOffset0X,
                    boundsY + dstOffset0Y,
                    boundsWidth + dstOffset1X,
                    boundsHeight + dstOffset2Y);

            destinationPoints = new PointF[]
                    {
                            new PointF(orgX + srcOffset0X, orgY + srcOffset0Y),
                            new PointF(orgX + srcOffset0X + width + srcOffset1X, orgY + srcOffset0Y),
                            new PointF(orgX + srcOffset0X, orgY + srcOffset0Y + height + srcOffset2Y)
                    };

        }
        // Interpolation is not skipped here, so drawMappedImage computes scale factors and the
        // bitmap may be averaged.
        srcUnit = 2;
        drawMappedImage(
                toDrawableImage(image),
                destinationPoints,
                vSrcRect,
                srcUnit,
                true,
                false);
    }

    /**
     * Turns the integer destination rectangle into the three-corner form; the source rectangle is
     * given in srcUnit, and FrameData may tile or recolor the image.
     */
    public void drawImageRect(ImageSaver image, IntRectangle destRect, int srcX, int srcY, int srcWidth,
                              int srcHeight, int srcUnit, FrameData frameData) {
        this.renderMapped(
                image,
                PointF.fromPoints(new PointInt[]{
                        new PointInt(destRect.getX(), destRect.getY()),
                        new PointInt(destRect.getX() + destRect.getWidth(), destRect.getY()),
                        new PointInt(destRect.getX(), destRect.getY() + destRect.getHeight())
                }),
                new FloatRectangle(srcX, srcY, srcWidth, srcHeight),
                srcUnit,
                frameData,
                true);
    }

    /**
     * Takes the clip that renderClipped set, snaps its vertices with roundAreaPoints and reapplies
     * it; with no clip, setClip(null) leaves drawing unclipped. The layout here already includes
     * the device transform.
     */
    private void drawClippedImage(ImageSaver image, Matrix layout) {
        Area clipArea = null;

        Shape originalClip = graphics.getGraphics2().getClip();

        if (originalClip != null) {
            clipArea = roundAreaPoints(new Area(originalClip));
        }

        graphics.getGraphics2().setClip(clipArea);

        if (image instanceof StreamImage) {
            ((StreamImage) image)
                    .applyTransform(graphics, layout.getAffine());

        } else {
            // A layout whose determinant is NaN is replaced by a default Matrix before drawing.
            if (Double.isNaN(layout.getAffine().getDeterminant())) {
                layout = new Matrix();
            }
            // When the target image's pixel format is canonical, Graphics2D draws the frame
            // through the affine directly. Otherwise the bitmap is resampled with a bicubic
            // AffineTransformOp filter and the result is drawn at the origin, which needs image to
            // be a RasterBitmap for the cast.
            if (ImageSaver.isCanonicalFormat(graphics.image.getPixelFormat())) {
                graphics.getGraphics2().drawImage(image.getFrames().getFrame().getImage(), layout.getAffine(), null);

            } else {
                ImageFilter smoothImageFilter =
                        new ImageFilter(layout.getAffine(), AffineTransformOp.TYPE_BICUBIC);

                RasterBitmap bitmap = (RasterBitmap) image;

                BufferedImage filterImage =
                        smoothImageFilter.filter(
                                bitmap.getBufferedImage(), null);

                graphics.getGraphics2().drawImage(filterImage, null, 0, 0);
            }
        }
    }

    /**
     * True when slot 0 asks for any effect that applyColorEffects handles: a non-empty color map,
     * non-zero gamma, binarize, grayscale, both key colors set, or a color matrix. Missing
     * FrameData or a missing slot 0 means no effects.
     */
    private boolean hasEffects(FrameData frameData) {
        if (frameData == null) {
            return false;
        }
        FrameSlot slot = frameData.getSlot(0);
        if (slot == null) {
            return false;
        }
        FrameSlot none = frameData.getSlot(0);
        FrameSlot mapSlot =
                (slot.colorMap != null && slot.colorMap.length > 0) ? slot : none;
        FrameSlot gammaSlot = (slot.gamma != 0.0f) ? slot : none;
        FrameSlot keySlot =
                ((!slot.lowColor.isEmpty()) && (!slot.highColor.isEmpty()))
                        ? slot
                        : none;
        FrameSlot matrixSlot = (slot.colorMatrix != null) ? slot : none;

        if ((mapSlot.colorMap != null && mapSlot.colorMap.length > 0)
                || gammaSlot.gamma != 0.0f
                || slot.binarize
                || slot.grayscale
                || ((!slot.lowColor.isEmpty()) && (!slot.highColor.isEmpty()))
                || matrixSlot.colorMatrix != null) {
            return true;
        }
        if ((!keySlot.highColor.isEmpty()) && (!keySlot.lowColor.isEmpty())) {
            return true;
        }
        if (matrixSlot.colorMatrix != null) {
            return true;
        }

        return false;
    }

    /**
     * Works on a copy of the source pixels, stored as 4 bytes each in blue, green, red, alpha
     * order. It applies color mapping, gamma, binarizing, grayscale through an ICC transform,
     * color keying and the color matrix, in that fixed order. The holder first gets the source's
     * locked data when any effect is requested, and then gets the edited bytes once changed is
     * set.
     */
    private void applyColorEffects(
            RasterBitmap source, Holder<UniqueId> content, FrameData frameData) {
        BitmapData tmpBitmapData = null;
        ArgbColor argbColor = ArgbColor.EMPTY.copy();
        if (source != null && content != null && frameData != null) {
            FrameSlot none = frameData.getSlot(0);
            if (none == null) {
                return;
            }
            FrameSlot none2 = frameData.getSlot(0);
            FrameSlot mapSlot =
                    (none.colorMap != null && none.colorMap.length > 0) ? none : none2;
            FrameSlot gammaSlot = (none.gamma != 0.0f) ? none : none2;
            FrameSlot keySlot =
                    ((!none.lowColor.isEmpty()) && (!none.highColor.isEmpty()))
                            ? none
                            : none2;
            FrameSlot matrixSlot = (none.colorMatrix != null) ? none : none2;

            // mapSlot, gammaSlot, keySlot and matrixSlot all refer to slot 0 either way, and the
            // copy is made only when some effect is requested.
            if ((mapSlot.colorMap != null && mapSlot.colorMap.length > 0)
                    || gammaSlot.gamma != 0.0f
                    || none.binarize
                    || none.grayscale
                    || ((!none.lowColor.isEmpty()) && (!none.highColor.isEmpty()))
                    || matrixSlot.colorMatrix != null) {
                IntRectangle r =
                        new IntRectangle(0, 0, source.getWidth8(), source.getHeight8());

                // Mode 3 and format 2498570 are the same codes used by renderMapped's refill lock.
                BitmapData sourceBitmapData = source.lockRegion(r, 3, 2498570);
                content.value = sourceBitmapData.getLockedData();

                RasterBitmap tmp =
                        new RasterBitmap(
                                ImageSaver.createFromImage(
                                        source.getCurrentFrame().getImage(),
                                        source.getImageFormat(),
                                        source.getPixelFormat()));

                tmpBitmapData = tmp.lockRegion(r, 3, 2498570);

                // work on a copy of the source pixels
                sourceBitmapData.copyTo(tmpBitmapData);

                tmp.unlockRegion(tmpBitmapData);

                source.unlockRegion(sourceBitmapData);
            }

            boolean changed = false;

            byte[] data = tmpBitmapData != null
                    ? (byte[]) tmpBitmapData.getLockedData().getHandle().getData()
                    : null;

            // Each pixel is compared with every mapping's source color using the pixel's original
            // bytes, so when several entries match, the last one's target wins.
            if (mapSlot.colorMap != null) {
                int rowOffset = 0;

                int[] colors = new int[4];

                for (int row = 0; row < tmpBitmapData.getWidth(); row++) {
                    int pixel = rowOffset;

                    for (int col = 0; col < tmpBitmapData.getHeight(); col++) {
                        colors[0] = data[pixel];
                        colors[1] = data[pixel + 1];
                        colors[2] = data[pixel + 2];
                        colors[3] = data[pixel + 3];
                        for (int k = 0; k < mapSlot.colorMap.length; k++) {
                            ArgbColor srcColor =
                                    mapSlot.colorMap[k].getSourceColor();
                            ArgbColor dstColor =
                                    mapSlot.colorMap[k].getTargetColor();

                            if ((colors[0] & 255) == (srcColor.getBlue() & 255)
                                    && (colors[1] & 255) == (srcColor.getGreen() & 255)
                                    && (colors[2] & 255) == (srcColor.getRed() & 255)
                                    && (colors[3] & 255) == (srcColor.getAlpha() & 255)) {
                                data[pixel] = dstColor.getBlue();
                                data[pixel + 1] = dstColor.getGreen();
                                data[pixel + 2] = dstColor.getRed();
                                data[pixel + 3] = dstColor.getAlpha();
                                changed = true;
                            }
                        }
                        pixel += 4;
                    }
                    rowOffset += tmpBitmapData.getDepth();
                }
            }

            // Gamma values of 0, below 0 or exactly 1 leave pixels alone; otherwise all four
            // bytes, alpha included, go through applyGammaCorrection.
            if (gammaSlot != null && gammaSlot.gamma > 0.0f
                    && gammaSlot.gamma != 1.0f) {
                double gamma = gammaSlot.gamma;

                changed = true;

                int rowOffset = 0;
                for (int row = 0; row < tmpBitmapData.getWidth(); row++) {
                    int pixel = rowOffset;

                    for (int col = 0; col < tmpBitmapData.getHeight(); col++) {
                        data[pixel + 0] =
                                (byte)
                                        ImageMath.applyGammaCorrection(data[pixel + 0], gamma);
                        data[pixel + 1] =
                                (byte)
                                        ImageMath.applyGammaCorrection(data[pixel + 1], gamma);
                        data[pixel + 2] =
                                (byte)
                                        ImageMath.applyGammaCorrection(data[pixel + 2], gamma);
                        data[pixel + 3] =
                                (byte)
                                        ImageMath.applyGammaCorrection(data[pixel + 3], gamma);

                        pixel += 4;
                    }
                    rowOffset += tmpBitmapData.getDepth();
                }
            }

            // The cutoff is the fractional part of threshold times 255; channels strictly above it
            // become 255 and the others 0, while alpha is kept. Threshold 0.5 gives 127.5, so 128
            // turns white and 127 black. A threshold of -0.25 wraps to 0.75, giving 191.25. A
            // whole positive threshold such as 1 sets the cutoff to 255, so every channel becomes
            // 0.
            if (none.binarize) {
                int t = (int) none.threshold;
                float middleColor = none.threshold - t;
                if (middleColor < 0) {
                    middleColor = 1 + middleColor;
                }
                middleColor *= 255;
                if (middleColor == 0 && none.threshold > 0.0f) {
                    middleColor = 255;
                }

                changed = true;

                int rowOffset = 0;
                for (int row = 0; row < tmpBitmapData.getWidth(); row++) {
                    int pixel = rowOffset;

                    for (int col = 0; col < tmpBitmapData.getHeight(); col++) {
                        data[pixel + 0] =
                                (byte)
                                        ((data[pixel + 0] & 255) > middleColor ? 0xff : 0);
                        data[pixel + 1] =
                                (byte)
                                        ((data[pixel + 1] & 255) > middleColor ? 0xff : 0);
                        data[pixel + 2] =
                                (byte)
                                        ((data[pixel + 2] & 255) > middleColor ? 0xff : 0);

                        pixel += 4;
                    }
                    rowOffset += tmpBitmapData.getDepth();
                }
            }

            // Converts each pixel from the system profile to CMYK in the destination profile, then
            // writes the chosen channel as inverted gray: cyan 51 gives 1 - 0.2, so 204. A channel
            // outside 0 to 3 leaves rd at 0 and paints 255. Alpha is kept.
            if (none.grayscale) {
                changed = true;

                RandomAccessStream src = IccProfiles.getSystemProfile().toStream();
                RandomAccessStream dst;

                // A custom destination profile must be an existing absolute file path; without
                // one, the built-in SWOP profile is used.
                if (none.profilePath != null) {
                    File profile = new File(none.profilePath);
                    if (!profile.isFile() || !profile.isAbsolute() || !profile.exists()) {
                        throw new NotImplementedException(
                                "File path is not exist or is not absolute. Color-profile's filepath must be absolute.");
                    }
                    dst = new FileStream(none.profilePath, 3);
                } else {
                    dst = IccProfiles.getSwopProfile().toStream();
                }
                ProfileTransform pt = new ProfileTransform(src, dst);

                int rowOffset = 0;
                for (int row = 0; row < tmpBitmapData.getWidth(); row++) {
                    int pixel = rowOffset;

                    for (int col = 0; col < tmpBitmapData.getHeight(); col++) {
                        // Arguments go in alpha, red, green, blue order, read from bytes 3, 2, 1
                        // and 0.
                        CmykColor svalue =
                                ColorConverter.convertColor(
                                        data[pixel + 3] & 255,
                                        data[pixel + 2] & 255,
                                        data[pixel + 1] & 255,
                                        data[pixel + 0] & 255,
                                        pt);

                        float rd = 0.0f;
                        if (none.channel == 0) {
                            rd = (svalue.getCyan() & 255) / 255.0f;
                        } else if (none.channel == 1) {
                            rd = (svalue.getMagenta() & 255) / 255.0f;
                        } else if (none.channel == 2) {
                            rd = (svalue.getYellow() & 255) / 255.0f;
                        } else if (none.channel == 3) {
                            rd = (svalue.getBlack() & 255) / 255.0f;
                        }

                        byte color = (byte) (int) ((1.0f - rd) * 255.0f);

                        data[pixel + 0] = color;
                        data[pixel + 1] = color;
                        data[pixel + 2] = color;

                        pixel += 4;
                    }
                    rowOffset += tmpBitmapData.getDepth();
                }
            }

            int[] pix = new int[4];

            // Pixels whose blue lies between highColor's blue and lowColor's blue inclusive, and
            // likewise for green and red, get alpha 0; readRow supplies the channel values that
            // are tested.
            if ((!keySlot.highColor.isEmpty()) && (!keySlot.lowColor.isEmpty())) {
                int hb = keySlot.highColor.getBlue() & 255;
                int lb = keySlot.lowColor.getBlue() & 255;
                int hg = keySlot.highColor.getGreen() & 255;
                int lg = keySlot.lowColor.getGreen() & 255;
                int hr = keySlot.highColor.getRed() & 255;
                int lr = keySlot.lowColor.getRed() & 255;

                int w = tmpBitmapData.getWidth();
                int h = tmpBitmapData.getHeight();

                for (int y = 0; y < w; y++) {
                    for (int x = 0; x < h; x++) {
                        tmpBitmapData.readRow(x, y, pix);
                        int b = pix[0] & 255;
                        int g = pix[1] & 255;
                        int r = pix[2] & 255;

                        if (b >= hb
                                && b <= lb
                                && g >= hg
                                && g <= lg
                                && r >= hr
                                && r <= lr) {
                            data[(y * h + x) * 4 + 3] = 0;
                        }
                    }
                }
                changed = true;
            }

            // Applies a 5 by 5 color matrix to red, green, blue and alpha as a row vector with a
            // constant 255 term, clamping results to 0..255. grayMode 1 skips pixels whose three
            // color channels are equal, and any other non-zero mode uses grayMatrix for them.
            if (matrixSlot.colorMatrix != null) {
                int rowOffset = 0;

                int grayMode = matrixSlot.grayMode;

                for (int row = 0; row < tmpBitmapData.getWidth(); row++) {
                    int pixel = rowOffset;

                    for (int col = 0; col < tmpBitmapData.getHeight(); col++) {
                        int bb = data[pixel] & 255;
                        int gb = data[pixel + 1] & 255;
                        int rb = data[pixel + 2] & 255;
                        int ab = data[pixel + 3] & 255;

                        if (ab < 0 || bb < 0 || rb < 0 || gb < 0) {
                            throw new ArgumentException2(
                                    "a="
                                            + ab
                                            + ", "
                                            + "r="
                                            + rb
                                            + ", "
                                            + "g="
                                            + gb
                                            + ", "
                                            + "b="
                                            + bb);
                        }

                        ColorMatrix cm;
                        if (grayMode != 0 && (bb == gb && bb == rb))
                        // if pixel is gray use separate matrix
                        {
                            if (grayMode == 1)
                            // skip gray pixels
                            {
                                pixel += 4;
                                continue;
                            }

                            cm = matrixSlot.grayMatrix;
                        } else {
                            cm = matrixSlot.colorMatrix;
                        }

                        // Alpha is computed first; if it truncates to exactly 0, the pixel becomes
                        // all zero bytes, e.g. alpha 1 with M33 0.5 gives 0.5 and so 0. A negative
                        // alpha does not take this branch; it is clamped to 0 below while the
                        // computed colors are kept.
                        int a =
                                (int)
                                        (rb * cm.getM03()
                                                + gb * cm.getM13()
                                                + bb * cm.getM23()
                                                + ab * cm.getM33()
                                                + 255.0f * cm.getM43());

                        if (a == 0) {
                            data[pixel] = 0;
                            data[pixel + 1] = 0;
                            data[pixel + 2] = 0;
                            data[pixel + 3] = 0;
                            pixel += 4;
                        } else {
                            int r =
                                    (int)
                                            (rb * cm.getM00()
                                                    + gb * cm.getM10()
                                                    + bb * cm.getM20()
                                                    + ab * cm.getM30()
                                                    + 255.0f * cm.getM40());
                            int g =
                                    (int)
                                            (rb * cm.getM01()
                                                    + gb * cm.getM11()
                                                    + bb * cm.getM21()
                                                    + ab * cm.getM31()
                                                    + 255.0f * cm.getM41());
                            int b =
                                    (int)
                                            (rb * cm.getM02()
                                                    + gb * cm.getM12()
                                                    + bb * cm.getM22()
                                                    + ab * cm.getM32()
                                                    + 255.0f * cm.getM42());

                            argbColor.setArgb(ArgbColor.fromArgbParts(
                                    a < 0 ? 0 : a > 255 ? 255 : a,
                                    r < 0 ? 0 : r > 255 ? 255 : r,
                                    g < 0 ? 0 : g > 255 ? 255 : g,
                                    b < 0 ? 0 : b > 255 ? 255 : b).toArgb());
                            data[pixel] = argbColor.getBlue();
                            data[pixel + 1] = argbColor.getGreen();
                            data[pixel + 2] = argbColor.getRed();
                            data[pixel + 3] = argbColor.getAlpha();
                            pixel += 4;
                        }
                    }
                    rowOffset += tmpBitmapData.getDepth();
                }
                changed = true;
            }

            // changed is set whenever the gamma, binarize, grayscale, keying or matrix steps run,
            // but by the color map only on a match.
            if (changed) {
                content.value = new UniqueId(ArraySegment.of(data));
            }
        }
    }

    /**
     * When the source rectangle runs past the bitmap's right or bottom edge, tile modes other than
     * 4 render a tiled copy and crop it, returning the new bitmap and writing its full bounds back
     * into srcRect[0]. Tile mode 4 with fill colors instead paints a solid brush onto the graphics
     * and keeps the original bitmap. Inside the edges, nothing changes.
     */
    private RasterBitmap fitToCanvas(
            RasterBitmap baseBmp, PointF[] destinationPoints, FloatRectangle[] srcRect, FrameData frameData) {
        if (frameData == null) {
            return baseBmp;
        }

        RasterBitmap emu = baseBmp;
        FloatRectangle vSrcRect = srcRect[0];

        Rectangle2D graphicsRect = vSrcRect.getRectangle2D().getBounds2D();
        if ((graphicsRect.getX() + graphicsRect.getWidth() > baseBmp.getWidth8())
                || (graphicsRect.getY() + graphicsRect.getHeight() > baseBmp.getHeight8())) {
            if (frameData.tileMode != 4) {
                // Starting offsets wrap into the bitmap: with width 100 and x 150, dx is 50. The
                // tiled image is srcWidth + dx wide, so cropping from dx keeps exactly srcWidth
                // columns; for a width of 80, it is 130 wide and cropped from 50.
                float dx =
                        vSrcRect.getX() >= baseBmp.getWidth8()
                                ? vSrcRect.getX() % (float) baseBmp.getWidth8()
                                : vSrcRect.getX();
                float dy =
                        vSrcRect.getY() >= baseBmp.getHeight8()
                                ? vSrcRect.getY() % (float) baseBmp.getHeight8()
                                : vSrcRect.getY();
                float newWidth = baseBmp.getWidth8() - dx;
                float newHeight = baseBmp.getHeight8() - dy;
                FloatRectangle newRect =
                        new FloatRectangle(
                                0, dy, (float) baseBmp.getWidth8(), newHeight);
                TextureBrush2 brush = new TextureBrush2(baseBmp, frameData.tileMode, newRect);
                newWidth = srcRect[0].getWidth() + dx;
                newHeight = srcRect[0].getHeight();
                RasterBitmap vImage = new RasterBitmap(Math.round(newWidth), Math.round(newHeight));
                GraphicsRenderer renderer = GraphicsRenderer.create(vImage);
                renderer.drawTextureRect(brush, 0, 0, newWidth, newHeight);
                IntRectangle updatedRect =
                        new IntRectangle(
                                Math.round(dx),
                                0,
                                Math.round(srcRect[0].getWidth()),
                                Math.round(srcRect[0].getHeight()));
                emu = vImage.cloneWithRegion(updatedRect);

                srcRect[0] =
                        new FloatRectangle(0, 0, (float) emu.getWidth8(), emu.getHeight8());
            } else if (frameData.colors != null) {
                // Draws frameData.colors as a solid brush directly onto the graphics, through a
                // canvas bounded to the bitmap size and transformed by the rectangle-to-points
                // layout.
                FloatRectangle newRect = vSrcRect;
                Matrix layout = buildLayout(destinationPoints, vSrcRect);

                Canvas canvas = new Canvas(newRect.copy());
                canvas.setBounds(new IntRectangle(0, 0, baseBmp.getWidth8(), baseBmp.getHeight8()));
                canvas.setTransform(layout);
                graphics.renderBrush(new SolidBrush2(frameData.colors), canvas);
            }
        }

        return emu;
    }

    /**
     * Builds the parallelogram from the destination points and transforms it by the graphics'
     * matrix state. When a clip already exists, it transforms the parallelogram further by the
     * saved Graphics2D transform and intersects it with that clip. The existing clip is read while
     * the device transform is set, and the saved transform is restored before returning.
     */
    private Area buildClipArea(PointF[] destinationPoints) {
        AffineTransform graphicsTransform = graphics.getGraphics2().getTransform();
        graphics.getGraphics2().setTransform(ImageMath.createDeviceTransformInternal(graphics));
        Shape originalClip = graphics.getGraphics2().getClip();

        DrawingPath quad =
                buildQuad(destinationPoints);

        Area clip = new Area(quad.getShapePath().toShape())
                                     .createTransformedArea(graphics.getMatrixState().getAffine());

        if (originalClip != null) {
            clip = clip.createTransformedArea(graphicsTransform);
            clip.intersect(new Area(originalClip));
        }
        graphics.getGraphics2().setTransform(graphicsTransform);
        return clip;
    }

    /**
     * The fourth corner is corner 1 plus corner 2 minus corner 0: for 0,0, 10,0 and 0,5 it is
     * 10,5. The polygon visits the corners in order around the parallelogram and is closed.
     */
    private DrawingPath buildQuad(PointF[] destinationPoints) {
        PointF tmpPoint =
                new PointF(destinationPoints[1].getX() + destinationPoints[2].getX() - destinationPoints[0].getX(),
                        destinationPoints[1].getY() + destinationPoints[2].getY() - destinationPoints[0].getY());

        DrawingPath drawingPath = new DrawingPath();

        drawingPath.appendPolyline(new PointF[]{destinationPoints[0], destinationPoints[1], tmpPoint, destinationPoints[2]});

        drawingPath.closeOpenSubpath();
        return drawingPath;
    }

    /**
     * Returns identity layouts untouched. Otherwise it shifts the matrix by minus half of each
     * row's scale plus shear (for scale 2 without shear, -1 and -1) and maps the image corners
     * through the result. It then adds 0.5 to each mapped coordinate and returns a new matrix from
     * the image's pixel rectangle to those points.
     */
    private static Matrix normalizeLayout(
            ImageSaver image, Matrix matrix, boolean convertMatrix, boolean checkAngles) {
        if (matrix.isIdentity()) {
            return matrix;
        }

        if (convertMatrix || checkAngles) {
            float dx =
                    convertMatrix
                            ? -(float) (matrix.getAffine().getScaleX() + matrix.getAffine().getShearX()) / 2
                            : 0;
            float dy =
                    checkAngles
                            ? -(float) (matrix.getAffine().getScaleY() + matrix.getAffine().getShearY()) / 2
                            : 0;
            matrix.translateWithOrder(dx, dy, 1);
        }
        PointF[] destinationPoints =
                new PointF[]{
                        new PointF(0, 0),
                        new PointF(image.getWidth8(), 0),
                        new PointF(0, image.getHeight8())
                };

        matrix.transformPoints(destinationPoints);

        for (int i = 0; i < destinationPoints.length; i++) {
            destinationPoints[i].setX(destinationPoints[i].getX() + 0.5f);
            destinationPoints[i].setY(destinationPoints[i].getY() + 0.5f);
        }
        return new Matrix(
                FloatRectangle.fromIntRectangle(new IntRectangle(0, 0, image.getWidth8(), image.getHeight8())), destinationPoints);
    }

    /**
     * Maps x, y through a copy of the matrix, rounds the result up to whole coordinates, maps it
     * back with the inverse and returns the difference. With a scale of 2, x 1.2 maps to 2.4,
     * rounds up to 3 and maps back to 1.5, giving an offset of 0.3. A result that is already whole
     * gives 0.
     */
    private float[] measureOffset(float x, float y, Matrix matrix) {
        float xi = 0;
        float yi = 0;
        matrix = matrix.copy();
        PointF[] points = new PointF[]{new PointF(x, y)};
        matrix.transformPoints(points);
        float tmpX = points[0].getX();
        float tmpY = points[0].getY();
        xi = (float) Math.ceil(tmpX);
        yi = (float) Math.ceil(tmpY);
        points = new PointF[]{new PointF(xi, yi)};
        matrix.invert();
        matrix.transformPoints(points);
        xi = points[0].getX();
        yi = points[0].getY();
        float dstOffsetX = xi - x;
        float dstOffsetY = yi - y;
        return new float[]{dstOffsetX, dstOffsetY};
    }

    /**
     * Converts a destination-space offset from the graphics unit to unit 2 using the current scale
     * and default DPI. It scales the offset by the graphics scale factor outside unit 1 and
     * shrinks it further for images below the default DPI.
     */
    private float[] measureScaledOffset(float x, float y, ImageSaver image) {
        float offsetX = (float) ImageMath.convertUnits(graphics.getUnit(),
                2,
                x,
                graphics.getCurrentScaleX(),
                ImageMath.getDefaultDpiX());
        float offsetY = (float) ImageMath.convertUnits(graphics.getUnit(),
                2,
                y,
                graphics.getCurrentScaleY(),
                ImageMath.getDefaultDpiY());
        if (graphics.getUnit() != 1) {
            offsetX *= graphics.getScaleFactor();
            offsetY *= graphics.getScaleFactor();
        }
        if (image.getDpiX() < ImageMath.getDefaultDpiX()) {
            offsetX *= image.getDpiX() / ImageMath.getDefaultDpiX();
        }
        if (image.getDpiY() < ImageMath.getDefaultDpiX()) {
            offsetY *= image.getDpiY() / ImageMath.getDefaultDpiX();
        }
        return new float[]{offsetX, offsetY};
    }

    /**
     * Unless the interpolation mode is 2, 7 or 6, raster images are redrawn at the origin into a
     * new bitmap one pixel wider and taller than the source, leaving an extra column and row at
     * the right and bottom. Stream images, and all images in those modes, pass through unchanged.
     */
    private ImageSaver toDrawableImage(ImageSaver image) {
        if (image instanceof StreamImage) {
            return image;
        }

        if (graphics.interpolationMode.intValue() != 2
                && graphics.interpolationMode.intValue() != 7
                && graphics.interpolationMode.intValue() != 6) {
            RasterBitmap b =
                    new RasterBitmap(image.getWidth8() + 1, image.getHeight8() + 1);
            GraphicsRenderer r = GraphicsRenderer.create(b);
            r.getGraphics2()
                    .drawImage(
                            image.getCurrentFrame().getImage(), new AffineTransform(), null);
            r.dispose();
            return b;
        }
        return image;
    }

    /**
     * Shrinks a RasterBitmap towards the target size before drawing, but only on axes whose factor
     * is below 1. For a 200 by 100 image drawn into 50 by 300, the factors are 0.25 and 3, so
     * scaleImage is asked for 50 by 100. Interpolation mode 3 with antialiasing 3 or 0 and quality
     * 0 returns the image at once.
     */
    private ImageSaver scaleToSize(ImageSaver image, SizeF size) {
        int width = image.getCurrentFrame().getImage().getWidth(null);
        int height =
                image.getCurrentFrame().getImage().getHeight(null);
        double factorX = (double) size.getWidth() / (double) width;
        double factorY = (double) size.getHeight() / (double) height;

        int factorXType = ImageMath.getScaleFlag(factorX, 1.0);
        int factorYType = ImageMath.getScaleFlag(factorY, 1.0);

        boolean smoothingHinted = graphics.getGraphics2().getRenderingHints().get(RenderingHints.KEY_INTERPOLATION) != RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR;

        double[] computedScale = new double[]{Math.abs(factorX), Math.abs(factorY)};

        boolean noNeedToSmooth = graphics.interpolationMode.intValue() == 1
                && graphics.getSmoothingMode() == 3
                && graphics.getRenderQuality() == 0
                || !(image instanceof RasterBitmap)
                || factorXType != -1 && factorYType != -1
                || (!smoothingHinted
                || graphics.getSmoothingMode() == 3
                || graphics.getSmoothingMode() == -1
                || graphics.getRenderQuality() == -1)
                && (!smoothingHinted
                || graphics.getRenderQuality() == 0
                || graphics.getRenderQuality() == -1)
                && (graphics.getRenderMode() != 3
                || graphics.getSmoothingMode() != 3
                || graphics.getRenderQuality() != 0);

        if (graphics.interpolationMode.intValue() == 3
                && (graphics.getAntialiasing() == 3
                || graphics.getAntialiasing() == 0)
                && graphics.getRenderQuality() == 0) {
            return image;
        }

        // Resampling runs when smoothing is needed, or when a flagged downscale meets render mode
        // 2, 7 or 6 and not 5; sizes that truncate to zero keep the original image.
        if (!noNeedToSmooth
                || (factorXType == -1 || factorYType == -1)
                && (image instanceof RasterBitmap)
                && (computedScale[0] < 1 || computedScale[1] < 1)
                && graphics.getRenderMode() != 5
                && (graphics.getRenderMode() == 2
                || graphics.getRenderMode() == 7
                || graphics.getRenderMode() == 6)) {
            int newPixelWidth = (int) ((double) width * computedScale[0]);
            int newPixelHeight = (int) ((double) height * computedScale[1]);

            if (newPixelWidth <= 0 || newPixelHeight <= 0) {
                return image;
            }

            int newPixelWidthWidthSign =
                    (computedScale[0] < 1) ? newPixelWidth : width;
            int newPixelHeightWidthSign =
                    (computedScale[1] < 1) ? newPixelHeight : height;
            image =
                    scaleImage(
                            image,
                            newPixelWidthWidthSign,
                            newPixelHeightWidthSign);
        }

        return image;
    }
}
