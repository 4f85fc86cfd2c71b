/*
 * Draws an image into a parallelogram given by three destination points, with the source taken
 * from a destination rectangle. A transform matrix is built from the points (scale, shear, then
 * rotate or mirror, then translate). The image is prepared by resampling, wrap mode and optional
 * effects, then cropped into a bitmap the size of that rectangle. When the canvas and source DPI
 * differ, the matrix and clip are adjusted for unit and DPI, and the image is drawn through
 * drawImageClippedFull. The saved clip is put back in a finally block.
 */
package com.belvovio.signature.internal.engine.net.ms.system.drawing;

import com.belvovio.signature.internal.engine.net.ms.core.graphics.helpers.ImageResampler;
import com.belvovio.signature.internal.ms.core.geometry.path.GeometryUtils;
import com.belvovio.signature.internal.engine.net.ms.core.graphics.helpers.geometry.MatrixUtils;
import com.belvovio.signature.internal.engine.net.ms.lang.Ref;
import com.belvovio.signature.internal.c.a.ms.convert.MemoryPointer;
import com.belvovio.signature.internal.c.a.ms.convert.NotImplementedException;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.Matrix;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.ImageAttributes;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.RasterBuffer;
import java.awt.geom.AffineTransform;

class GraphicsCanvas extends BaseGraphics
{
    /**
     * Returns true only after drawing. Returns false for fewer than three points or a destination
     * with no positive area, and throws for more than three points.
     */
    private boolean drawImagePoints(FormatProvider image, FloatPoint[] points, RectangleF destRect, int pageUnit, ImageAttributes attrs)
    {
        int numElements = points.length;
        // Fewer than three points cannot define the parallelogram's corners, so nothing is drawn.
        if (numElements < 3)
            return false;

        // Only the exact three-point form is handled; four or more points throw before any state
        // is touched.
        if (numElements > 3)
            throw new NotImplementedException();

        boolean isEffect = hasImageEffects(attrs);
        float displayToDrawUnit = ImageResampler.unitConversion(1, pageUnit, 1.0F);
        float displayToGraphicsUnit = ImageResampler.unitConversion(1, getPageUnit(), 1.0F);
        // Each factor converts between the canvas page unit and the pageUnit argument per axis,
        // using that axis's DPI, so unequal horizontal and vertical resolutions stay separate.
        float graphicsToDrawX = ImageResampler.changeUnitOfValue(getPageUnit(), pageUnit, getDpiX(), 1.0F);
        float graphicsToDrawY = ImageResampler.changeUnitOfValue(getPageUnit(), pageUnit, getDpiY(), 1.0F);
        float drawToGraphicsX = ImageResampler.changeUnitOfValue(pageUnit, getPageUnit(), getDpiX(), 1.0F);
        float drawToGraphicsY = ImageResampler.changeUnitOfValue(pageUnit, getPageUnit(), getDpiY(), 1.0F);
        float graphicsToPixelX = ImageResampler.changeUnitOfValue(getPageUnit(), 2, getDpiX(), 1.0F);
        float graphicsToPixelY = ImageResampler.changeUnitOfValue(getPageUnit(), 2, getDpiY(), 1.0F);
        float drawToPixelX = ImageResampler.changeUnitOfValue(pageUnit, 2, getDpiX(), 1.0F);
        float drawToPixelY = ImageResampler.changeUnitOfValue(pageUnit, 2, getDpiY(), 1.0F);

        // The positions in this array are the layout that adjustForDpi receives, so reordering the
        // entries changes which factor it reads.
        float[] resTransformParams = {displayToDrawUnit, displayToGraphicsUnit,
                graphicsToDrawX, graphicsToDrawY,
                drawToGraphicsX, drawToGraphicsY,
                graphicsToPixelX, graphicsToPixelY,
                drawToPixelX, drawToPixelY};

        float srcDpiX = image.getHorizontalResolution();
        float srcDpiY = image.getVerticalResolution();

        // Stays null unless the DPI-correction branch below runs; its nullness is later passed to
        // drawImageClippedFull as a flag.
        AffineTransform drawTransform = null;

        // A nonzero result on either axis selects the DPI-correction path further down.
        int resampleX = ImageResampler.compareDpi(getDpiX(), srcDpiX);
        int resampleY = ImageResampler.compareDpi(getDpiY(), srcDpiY);

        // Canvas DPI over system DPI, e.g. 192 / 96 gives 2.
        float systemScaleX = getDpiX() / ImageResampler.getSystemDpiX();
        float systemScaleY = getDpiY() / ImageResampler.getSystemDpiY();

        // Stays {1, 1} when the destination rectangle is empty, so later scale checks see no
        // scaling.
        float[] inplaceScaleFactor = {1.0F, 1.0F};
        RectangleF bounds = boundsFromPoints(points); //Get rectangle bounds by points of image
        float baseWidth = bounds.getWidth();
        float baseHeight = bounds.getHeight();
        Matrix matrix = new Matrix();//Create transform matrix

        // With NaN width or height this test passes, but the positive-size check further down
        // fails, so such input still returns false.
        if (!(destRect.getWidth() <= 0.0F) && !(destRect.getHeight() <= 0.0F))
        {
            // The first point maps to the upper-left corner of the destination,
            // the second to the upper-right corner and the third to the lower-left corner.
            inplaceScaleFactor = computeScale(points, baseWidth, baseHeight, destRect);//Calculate normalize scale coefficients
            // The returned image replaces the argument, so every later step uses the resampled
            // version.
            image = resampleIfNeeded(image, inplaceScaleFactor);

            double angle1 = GeometryUtils.angleBetween(points[0], points[1]);
            double difAngle = GeometryUtils.angleBetween(points[0], points[2]) - angle1;
            // Only the size of the angle between the two edges leaving the first point matters,
            // not its direction.
            if (difAngle < 0.0) difAngle *= -1.0;
            double koefQuality = 0.5;
            float dx = 0.0F;
            float dy = 0.0F;
            float length = bounds.getWidth();
            float sideDistance = GeometryUtils.distance(points[0], points[2]);
            // Projection of the p0-p2 edge onto the p0-p1 direction, e.g. difAngle of pi/3 and
            // sideDistance 100 give 50. At or beyond a right angle (within 1e-6) it is 0, so no
            // shear is applied.
            float upAngle = Math.PI / 2 - difAngle > 0.000001 ? (float)Math.cos(difAngle) * sideDistance : 0.0F;

            // Steps run scale, shear, rotate or mirror, translate. Shear factor example: upAngle
            // 50, length 100 and a 200 x 100 destination give 0.5 * 2 = 1.0.
            matrix.scale(inplaceScaleFactor[0], inplaceScaleFactor[1], 1);
            matrix.shear(upAngle / length * (destRect.getWidth() / destRect.getHeight()), 0.0F);
            double angleToX = GeometryUtils.angleBetween(points[0], points[1]);//Angle to OX
            // A mirror flips only X, unlike a 180 degree rotation, which would also flip Y.
            if (ImageResampler.compareFloat(Math.PI, angleToX) == 0)//for 180 degree we must mirror relatively OY
                matrix.concatenateInOrder(new Matrix(-1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F), 1);
            else
                matrix.rotate((float)Math.toDegrees(angleToX), 1);
            matrix.translate(points[0].getX(), points[0].getY(), 1);//Move to correct position
        }
        else
        {
            // A zero-scale matrix; the positive-size check below then fails and the method returns
            // false.
            matrix = Matrix.wrap(AffineTransform.getScaleInstance(0.0, 0.0));
        }

        if (matrix != null && destRect.getWidth() > 0.0F && destRect.getHeight() > 0.0F)
        {
            // A singular matrix cannot be inverted for drawing, so it is rebuilt directly from the
            // bounds and the three points.
            if (MatrixUtils.isSingular(matrix))
                matrix = new Matrix(bounds, points);

            // The wrap-mode and effect steps cast to Bitmap, so any other image type is wrapped
            // first.
            if (!(image instanceof Bitmap))
                image = new Bitmap(image);

            FormatProvider dest = applyWrapMode((Bitmap)image, bounds, attrs);//Apply wrap mode to image
            // Starts as a zero pointer; if applyImageEffects leaves it null or zero, the
            // effect-copy path below is skipped.
            Ref imageData = new Ref<>(new MemoryPointer(0L));
            /* Get effect data of image and apply effect */
            if (attrs != null)
                applyImageEffects((Bitmap)dest, imageData, attrs);

            IntRect destRectInt = IntRect.fromRectFTruncated(destRect);

            // Large enough for both the image and the destination extent less any negative offset.
            // Example: dest 50x40 and rect x=-10, w=80, y=5, h=30 give 70x40.
            Bitmap filteredImage = new Bitmap(Math.max(dest.getWidth(), destRectInt.getWidth() + (destRectInt.getX() < 0 ? destRectInt.getX() : 0)),
                    Math.max(dest.getHeight(), destRectInt.getHeight() + (destRectInt.getY() < 0 ? destRectInt.getY() : 0)));
            // Used only as the source of the resolution copied to filteredImage.
            Bitmap ibm = (dest instanceof Bitmap) ? (Bitmap)dest : new Bitmap(dest);
            filteredImage.setResolution(ibm.getHorizontalResolution(), ibm.getVerticalResolution());
            // The effect path copies the effect's raw pixel data instead of redrawing the image.
            if (isEffect && imageData.value != null && !((MemoryPointer)imageData.value).isNull())
            {
                Bitmap newImage = filteredImage;
                // The raw data matches the dest size, so when filteredImage is larger on either
                // axis a bitmap of the smaller dimensions receives it.
                if ((dest.getWidth() < newImage.getWidth()) || (dest.getHeight() < newImage.getHeight()))
                {
                    newImage = new Bitmap(Math.min(dest.getWidth(), newImage.getWidth()),
                            Math.min(dest.getHeight(), newImage.getHeight()));
                    newImage.setResolution(ibm.getHorizontalResolution(), ibm.getVerticalResolution());
                }

                // 2498570 is the 32 bpp ARGB pixel format
                RasterBuffer dst = newImage.lockRegionInternal(
                        new IntRect(0, 0, Math.min(dest.getWidth(), newImage.getWidth()),
                                Math.min(dest.getHeight(), newImage.getHeight())), 3,
                        2498570,
                        true);
                // The data goes in while the region is locked; unlocking commits it to newImage.
                dst.setData((MemoryPointer)imageData.value);
                newImage.unlockRegion(dst);
                filteredImage = newImage;
            }
            else
            {
                // Without effect data, dest is drawn at the origin, scaled uniformly by
                // displayToDrawUnit.
                BaseGraphics g = BaseGraphics.create(filteredImage);
                g.setMatrix(new Matrix(displayToDrawUnit, 0.0F, 0.0F, displayToDrawUnit, 0.0F, 0.0F));
                g.drawImageAt(dest, 0, 0);
            }

            // Exactly the destination size; drawing filteredImage at the negated rect origin crops
            // it, e.g. a rect at (10, 20) draws it at (-10, -20).
            Bitmap newImage1 = new Bitmap(destRectInt.getWidth(), destRectInt.getHeight());
            // Resolution is carried over only for pixel or display drawing units.
            if (ImageResampler.unitPixelOrDisplay(pageUnit))
            {
                newImage1.setResolution(filteredImage.getHorizontalResolution(), filteredImage.getVerticalResolution());
            }

            BaseGraphics.create(newImage1).drawImageAt(filteredImage, -destRectInt.getX(), -destRectInt.getY());

            Bitmap resImage = newImage1;

            // The live clip is kept to restore in the finally block, while the copy is what gets
            // transformed.
            Region tempClip = getClipState();
            Region region = tempClip.copy();

            // DPI correction runs only when a DPI differs and the canvas unit is neither pixel nor
            // display.
            if ((resampleX != 0 || resampleY != 0) && !ImageResampler.unitPixelOrDisplay(getPageUnit()))
            {
                double unitRatio = ImageResampler.unitConversion(getPageUnit(), pageUnit, 1.0F);
                double ratioX = graphicsToDrawX / unitRatio;
                double ratioY = graphicsToDrawY / unitRatio;
                drawTransform = AffineTransform.getScaleInstance(drawToGraphicsX, drawToGraphicsY);
                // Offsets of the matrix expressed in the drawing unit
                float offsetX = matrix.getOffsetX() * graphicsToDrawX;
                float offsetY = matrix.getOffsetY() * graphicsToDrawY;
                Matrix brushMatrix = getBrushObject();
                float[] brushScale = MatrixUtils.getScaleFactors(brushMatrix);
                // Offsets are corrected only when the image was actually scaled (beyond 1e-4) and
                // the brush matrix is not identity.
                if ((Math.abs(inplaceScaleFactor[0] - 1.0F) > 0.0001F || Math.abs(inplaceScaleFactor[1] - 1.0F) > 0.0001F) && !brushMatrix.isIdentity())
                {
                    brushMatrix.getElements();
                    double dpiRatioX = getDpiX() / srcDpiX;
                    double dpiRatioY = getDpiY() / srcDpiY;
                    double normDpiRatioX = dpiRatioX > 1.0 ? 1.0 / dpiRatioX : dpiRatioX;
                    double normDpiRatioY = dpiRatioY > 1.0 ? 1.0 / dpiRatioY : dpiRatioY;
                    double normSystemScaleX = systemScaleX > 1.0F ? (double)(1.0F / systemScaleX) : systemScaleX;
                    double normSystemScaleY = systemScaleY > 1.0F ? (double)(1.0F / systemScaleY) : systemScaleY;
                    double normDrawToGraphicsX = drawToGraphicsX <= 1.0F ? (double)drawToGraphicsX : 1.0F / drawToGraphicsX;
                    double normDrawToGraphicsY = drawToGraphicsY <= 1.0F ? (double)drawToGraphicsY : 1.0F / drawToGraphicsY;
                    double normGraphicsToDrawX = graphicsToDrawX <= 1.0F ? (double)graphicsToDrawX : 1.0F / graphicsToDrawX;
                    double normGraphicsToDrawY = graphicsToDrawY <= 1.0F ? (double)graphicsToDrawY : 1.0F / graphicsToDrawY;
                    double drawToGraphicsScaleX = drawToGraphicsX;
                    double drawToGraphicsScaleY = drawToGraphicsY;
                    double graphicsToDrawScaleX = graphicsToDrawX;
                    double graphicsToDrawScaleY = graphicsToDrawY;
                    double brushOffsetX = brushMatrix.getOffsetX() * drawToGraphicsScaleX * normSystemScaleX;
                    double brushOffsetY = brushMatrix.getOffsetY() * drawToGraphicsScaleY * normSystemScaleY;
                    // New offset is the old one times the brush scale, plus the brush offset
                    // scaled by unit and system-DPI ratios and by the sideLength factor.
                    offsetX = (float)(offsetX * brushScale[0] + brushOffsetX
                            * sideLength(getDpiX(), ImageResampler.getSystemDpiX(), 0.405F));
                    offsetY = (float)(offsetY * brushScale[1] + brushOffsetY
                            * sideLength(getDpiY(), ImageResampler.getSystemDpiY(), 0.4F));
                    float dpiDeviationX = Math.abs((getDpiX() - ImageResampler.getSystemDpiX())
                            / ImageResampler.getSystemDpiX());
                    float dpiDeviationY = Math.abs((getDpiY() - ImageResampler.getSystemDpiY())
                            / ImageResampler.getSystemDpiY());
                    double correctionX = Math.signum(brushScale[0]) * (offsetX - brushMatrix.getOffsetX()) * drawToGraphicsX * inplaceScaleFactor[0]
                            * graphicsToDrawX * dpiDeviationX;
                    double correctionY = Math.signum(brushScale[1]) * (offsetY - brushMatrix.getOffsetY()) * drawToGraphicsY * inplaceScaleFactor[1]
                            * graphicsToDrawY * dpiDeviationY;
                }
                // preConcatenate makes the drawTransform scale apply after the existing matrix.
                matrix.getNativeObject().preConcatenate(drawTransform);
                // For a non-pixel, non-display drawing unit that differs from the canvas unit, a
                // copy of the matrix is rescaled by the inverse factors and shifted by the brush
                // offset.
                if (!ImageResampler.unitPixelOrDisplay(pageUnit) && pageUnit != getPageUnit())
                {
                    matrix = new Matrix(matrix.getElements()[0], matrix.getElements()[1],
                            matrix.getElements()[2], matrix.getElements()[3], matrix.getElements()[4], matrix.getElements()[5]);
                    matrix.getNativeObject()
                            .preConcatenate(AffineTransform.getScaleInstance(1.0F / drawToGraphicsX,
                            1.0F / drawToGraphicsY));
                    float clipOffsetX = -brushMatrix.getOffsetX() * displayToGraphicsUnit / inplaceScaleFactor[0];
                    float clipOffsetY = -brushMatrix.getOffsetY() * displayToGraphicsUnit / inplaceScaleFactor[1];
                    float relOffsetX = brushMatrix.getOffsetX() / inplaceScaleFactor[0];
                    float relOffsetY = brushMatrix.getOffsetY() / inplaceScaleFactor[1];
                    matrix.translate(-brushMatrix.getOffsetX() / displayToGraphicsUnit, -brushMatrix.getOffsetY() / displayToGraphicsUnit);
                    matrix.translate(brushMatrix.getOffsetX(), brushMatrix.getOffsetY());
                }
                else
                {
                    // Keeps the linear part and replaces only the offsets. Each axis uses the
                    // clip-based offset when the clip is infinite, the brush scale is exactly 1
                    // and the first point lies at 0 on that axis.
                    float clipOffsetX = -brushMatrix.getOffsetX() * displayToGraphicsUnit / inplaceScaleFactor[0];
                    float clipOffsetY = -brushMatrix.getOffsetY() * displayToGraphicsUnit / inplaceScaleFactor[1];
                    boolean infiniteClip = getClipState().isInfinite(this);
                    matrix = new Matrix(matrix.getElements()[0], matrix.getElements()[1],
                            matrix.getElements()[2], matrix.getElements()[3],
                            infiniteClip && brushScale[0] == 1.0F && points[0].getX() == 0.0F ? clipOffsetX : offsetX,
                            infiniteClip && brushScale[1] == 1.0F && points[0].getY() == 0.0F ? clipOffsetY : offsetY);
                }
            }
            float destDpiX = 1.0F / systemScaleX;
            float destDpiY = 1.0F / systemScaleY;

            try
            {
                // The inner branch runs only when DPI differs but the canvas unit is pixel or
                // display; adjustForDpi then returns the new matrix through the Ref.
                if (resampleX == 0 && resampleY == 0 || ImageResampler.unitPixelOrDisplay(getPageUnit()))
                {
                    if ((resampleX != 0 || resampleY != 0) && !ImageResampler.unitPixelOrDisplay(pageUnit))
                    {
                        Ref tmpRef = new Ref<>(matrix);
                        adjustForDpi(dest, tmpRef, resTransformParams, region);
                        matrix = (Matrix)tmpRef.value;
                    }
                }
                else
                {
                    //Adjust pen scaling
                    Matrix transformMatrix = new Matrix(drawToGraphicsX, 0.0F, 0.0F, drawToGraphicsY, 0.0F, 0.0F);

                    // The clip is mapped into device space, scaled by the drawing-to-canvas
                    // factors, then mapped back with the inverse page transform before being
                    // installed.
                    Matrix pageTS = Matrix.wrap(getPageTransform());
                    region.transform(pageTS);
                    region.transform(transformMatrix);
                    pageTS.invert();
                    region.transform(pageTS);

                    //Apply result
                    restoreClip(region);
                }

                // 0 when neither scale factor is below 1, else 1; e.g. {0.5, 1} gives 1. The last
                // draw argument is true only for 0.
                int interMode = ImageResampler.compareFloat(inplaceScaleFactor[0], 1.0) != -1.0F
                        && ImageResampler.compareFloat(inplaceScaleFactor[1], 1.0) != -1.0F ? 0 : 1;
                int smoothFlag = ImageResampler.compareFloat(inplaceScaleFactor[0], 1.0) == 0
                        && ImageResampler.compareFloat(inplaceScaleFactor[1], 1.0) == 0.0F ? 0 : 1;

                // With no offset, attributes present and a size mismatch, per-axis flags record
                // whether the destination width and height equal the image's.
                if (matrix.getOffsetX() == 0.0F && matrix.getOffsetY() == 0.0F && attrs != null
                        && (destRect.getWidth() != dest.getWidth() || destRect.getHeight() != dest.getHeight()))
                {
                    drawImageClippedFull(resImage, matrix, null,
                            new boolean[]{ImageResampler.compareFloat(destRect.getWidth(), dest.getWidth()) == 0,
                                    ImageResampler.compareFloat(destRect.getHeight(), dest.getHeight()) == 0},
                            drawTransform == null, interMode == 0);
                }
                else
                {
                    // The last flag is true for a zero offset, any shear or rotation term, or both
                    // scale factors below 1.
                    drawImageClippedFull(resImage, matrix, null, new boolean[]{true, true}, drawTransform == null,
                            matrix.getOffsetX() == 0.0F && matrix.getOffsetY() == 0.0F || matrix.getElements()[1] != 0.0F
                            || matrix.getElements()[2] != 0.0F || inplaceScaleFactor[0] < 1.0F && inplaceScaleFactor[1] < 1.0F);
                }
            }
            finally
            {
                // Runs even if drawing throws, undoing any clip set by the DPI-correction branch.
                restoreClip(tempClip);
            }

            return true;
        }
        return false;
    }

    /**
     * Returns base times (1 + deviation) at or above system DPI (tolerance 1e-4), else base / (1 -
     * deviation); both equal base scaled by the larger-over-smaller DPI ratio. With base 0.405,
     * 192 vs 96 gives 0.81 and 72 vs 96 gives 0.54.
     */
    private float sideLength(float dpi, float dpiAtSystem, float basicSideLength)
    {
        float deviationFactor = Math.abs(dpi - dpiAtSystem) / dpiAtSystem;
        float baseFactor = 1.0F;
        float result;
        if (dpi >= dpiAtSystem - 0.0001)
            result = basicSideLength * (deviationFactor + 1.0F);
        else
            result = basicSideLength * (-deviationFactor / (deviationFactor - 1.0F) + 1.0F);
        return result;
    }
}
