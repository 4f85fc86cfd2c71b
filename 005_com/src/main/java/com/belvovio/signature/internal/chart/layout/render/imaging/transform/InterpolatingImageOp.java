package com.belvovio.signature.internal.chart.layout.render.imaging.transform;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.ImagingOpException;
import java.awt.image.Raster;
import java.awt.image.RasterFormatException;
import java.awt.image.RasterOp;
import java.awt.image.WritableRaster;
import java.util.Arrays;

/**
 * This class behaves in the same way as java.awt.image.AffineTransformOp, but works
 * for BGRA32 source image.
 */
public class InterpolatingImageOp implements BufferedImageOp, RasterOp {
    /**
     * Held by reference, not copied, so later changes to the caller's transform change this op's
     * results.
     */
    private AffineTransform xform;
    private RenderingHints hints;

    /**
     * Constructs an InterpolatingImageOp given an affine transform and the
     * interpolation type used to evaluate color in the output image.  If the
     * transform cannot be inverted, an ImagingOpException is thrown.
     * @param xform The transform to apply to the image
     * @param interpolationType One of {@link
     * AffineTransformOp#TYPE_NEAREST_NEIGHBOR}, {@link
     * AffineTransformOp#TYPE_BILINEAR}, or {@link
     * AffineTransformOp#TYPE_BICUBIC}; any other value selects nearest neighbor
     * @see AffineTransform
     * @see AffineTransformOp
     * @throws ImagingOpException if the transform cannot be inverted, and so
     * this op cannot be constructed
     */
    public InterpolatingImageOp(AffineTransform xform, int interpolationType) {
        this.xform = xform;

        // Only an exact zero is rejected. A NaN determinant passes here and fails later in
        // createInverse.
        if (xform.getDeterminant() == 0) {
            throw new ImagingOpException (null);
        }

        // The hints always hold exactly one interpolation value, and the raster filter picks its
        // algorithm from it.
        switch(interpolationType) {
        case AffineTransformOp.TYPE_BILINEAR:
            hints = new RenderingHints(RenderingHints.KEY_INTERPOLATION,
                                       RenderingHints.
                                       VALUE_INTERPOLATION_BILINEAR);
            break;

            
        case AffineTransformOp.TYPE_BICUBIC:
            hints = new RenderingHints(RenderingHints.KEY_INTERPOLATION,
                                       RenderingHints.
                                       VALUE_INTERPOLATION_BICUBIC);
            break;

        default:
            hints = new RenderingHints(RenderingHints.KEY_INTERPOLATION,
                                       RenderingHints.
                                       VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
            break;
        }
    }

    /**
     * Creates a zeroed destination image for the given source image.
     * @param src      Source image for the filter operation.
     * @param destCM   ColorModel of the destination.  If null, an appropriate choice will be made. 
     * @return The zeroed destination image.
     */
    @Override
    public BufferedImage createCompatibleDestImage(BufferedImage src,
                                                   ColorModel destCM) {
        BufferedImage image;
        // Without a color model the result keeps the source size, not the transformed bounds, so
        // content moved beyond that size is not drawn.
        if (destCM == null) {
            // These alpha types are kept as they are. Every other type becomes TYPE_INT_ARGB.
            if (src.getType() == BufferedImage.TYPE_INT_ARGB_PRE ||
                src.getType() == BufferedImage.TYPE_4BYTE_ABGR ||
                src.getType() == BufferedImage.TYPE_4BYTE_ABGR_PRE) {

                image = new BufferedImage(src.getWidth(),
                                          src.getHeight(),
                                          src.getType());
            } else {
                image = new BufferedImage(src.getWidth(),
                                          src.getHeight(), 
                                          BufferedImage.TYPE_INT_ARGB);
            }
        } else {
            // With a color model the raster takes the size of the transformed bounds, and the
            // premultiplied flag is taken from the source.
            image = new BufferedImage(destCM, 
                                      createCompatibleDestRaster(src.getRaster()),
                                      src.isAlphaPremultiplied(), null);
        }
        return image;
    }

    /**
     * Creates a zeroed destination Raster with the correct size and number of bands.
     * @param src      Source Raster for the filter operation.
     * @return The zeroed destination Raster.
     */
    @Override
    public WritableRaster createCompatibleDestRaster (Raster src) {
        Rectangle2D r2d = getBounds2D(src);
        // Only exact zeros are caught. The int casts below truncate (a width of 99.7 gives 99),
        // and the x and y offset of the bounds is dropped.
        if (r2d.getWidth() == 0 || r2d.getHeight() == 0) {
            throw new RasterFormatException("width or height is 0");
        }
        return src.createCompatibleWritableRaster((int)r2d.getWidth(),
                                                  (int)r2d.getHeight());
    }

    /**
     * Transforms the source BufferedImage as specified by the AffineTransform
     * of this op.  The transformation that is applied to the image is the
     * Transform object specified in the constructor of this op.
     * If the destination image is null, a compatible BufferedImage is created.
     *
     * @param src the BufferedImage to be transformed
     * @param dst the transformed BufferedImage
     *
     * @return the transformed BufferedImage
     */
    @Override
    public final BufferedImage filter (BufferedImage src, BufferedImage dst) {

        if (dst == src) {
            throw new IllegalArgumentException("src image cannot be the "+
                                               "same as the dst image");
        }

        if (dst == null) {
            dst = createCompatibleDestImage(src, null);
        }

        // The default SrcOver composite blends onto dst's existing pixels. Pixels the transformed
        // source does not cover keep their content.
        Graphics2D g = dst.createGraphics();
        g.setRenderingHints(hints);
        g.drawImage(src, xform, null);
        return dst;
    }
    
    /**
     * Transforms the source Raster as specified by the AffineTransform
     * of this op.  The transformation that is applied to the image is the
     * Transform object specified in the constructor of this op.
     * If the destination Raster is null, a new Raster will be created.
     * The source Raster is not modified.
     * The SampleModels of the source and destination Rasters must
     * have the same number of bands.
     *
     * @param src The Raster to be transformed
     * @param dst The transformed Raster
     *
     * @return The transformed Raster
     *
     * @throws IllegalArgumentException if the number of bands
     * in the source Raster is not equal to the number of bands in
     * the destination Raster.
     */
    @Override
    public final WritableRaster filter (Raster src, WritableRaster dst) {
        if (dst == src) {
            throw new IllegalArgumentException("src image cannot be the "+
                                               "same as the dst image");
        }

        if (dst == null) {
            dst = createCompatibleDestRaster(src);
        }

        if (src.getNumBands() != dst.getNumBands()) {
            throw new IllegalArgumentException("src and dst must have same number "+
                                               "of bands");
        }

        // When both rasters fit the default ARGB model, the work goes through the Graphics2D path
        // above.
        if (ColorModel.getRGBdefault().isCompatibleSampleModel(src.getSampleModel())
                                       &&
                                       ColorModel.getRGBdefault().isCompatibleSampleModel(dst.getSampleModel())) {

            // BufferedImage needs a WritableRaster at origin 0, 0, so the source's own data buffer
            // is wrapped and its area moved there. It is only read. dst is moved the same way and
            // keeps its buffer, so the result lands in dst.
            WritableRaster srcWraspped = java.awt.image.Raster.createWritableRaster(src.getSampleModel(), src.getDataBuffer(), new Point(src.getSampleModelTranslateX(), src.getSampleModelTranslateY())).createWritableChild(src.getMinX(), src.getMinY(), src.getWidth(), src.getHeight(), 0, 0, null); 

            BufferedImage bufferedSrc = new BufferedImage(ColorModel.getRGBdefault(), srcWraspped, false, null);
            BufferedImage bufferedDst = new BufferedImage(ColorModel.getRGBdefault(), dst.createWritableChild(dst.getMinX(), dst.getMinY(), dst.getWidth(), dst.getHeight(), 0, 0, null), false, null);
            filter(bufferedSrc, bufferedDst);
            return dst;
        }

        // One x, y pair per destination pixel, relative to dst's origin and ordered column by
        // column. A 100 x 50 destination needs 10,000 doubles in each array.
        double [] dstPt = new double[dst.getHeight()*dst.getWidth()*2];
        double [] srcPt = new double[dst.getHeight()*dst.getWidth()*2];
        int k = 0;
        for (int x = 0; x < dst.getWidth(); x++) {
            for (int y = 0; y < dst.getHeight(); y++) {
                dstPt[k++] = x;
                dstPt[k++] = y;
            }
        }
        Rectangle r = src.getBounds();
        try {
            // Maps every destination point back into source coordinates, relative to src's origin.
            // The helpers add the origins back.
            xform.createInverse().transform(dstPt, 0, srcPt, 0, dstPt.length/2);
        } catch (NoninvertibleTransformException e) {
            throw new ImagingOpException(e.getMessage());
        }

        // The constructor always sets one of these three values.
        if (hints.containsValue(RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR)) {
            nearestNeighbor(src, dst, dstPt, srcPt);
            
        } else if (hints.containsValue(RenderingHints.VALUE_INTERPOLATION_BILINEAR)) {
            bilinear(src, dst, dstPt, srcPt);
        } else if (hints.containsValue(RenderingHints.VALUE_INTERPOLATION_BICUBIC)) {
            bicubic(src, dst, dstPt, srcPt);
        } else {
            bicubic(src, dst, dstPt, srcPt);
        }

        return dst;
    }

    
    @Override
    public final Rectangle2D getBounds2D (BufferedImage src) {
        return getBounds2D(src.getRaster());
    }

    @Override
    public final Rectangle2D getBounds2D (Raster src) {
        // Bounds of the transformed source rectangle. After a translation or rotation their origin
        // may be nonzero or negative.
        return xform.createTransformedShape(src.getBounds()).getBounds2D();
    }

    /**
     * Returns the location of the corresponding destination point given a
     * point in the source image.  If <code>dstPt</code> is specified, it
     * is used to hold the return value.
     */
    @Override
    public final Point2D getPoint2D (Point2D srcPt, Point2D dstPt) {
        // Forward direction, source to destination. The raster path uses the inverse.
        return xform.transform(srcPt, dstPt);
    }

    /**
     * Returns the rendering hints used by this transform operation.
     * @return the rendering hints used by this transform operation.
     */
    @Override
    public final RenderingHints getRenderingHints () {
        return hints;
    }
    
    /**
     * Rounds each mapped point to the closest source pixel. Destination pixels whose point falls
     * outside src are left untouched.
     */
    private void nearestNeighbor(Raster src, WritableRaster dst, double [] dstPt,  double [] srcPt) {
        Rectangle r = src.getBounds();
        int iSrcX = 0;
        int iSrcY = 0;
        for (int i = 0; i < dstPt.length; i=i+2) {
            iSrcX = (int)Math.round(srcPt[i])+src.getMinX();
            iSrcY = (int)Math.round(srcPt[i+1])+src.getMinY();
            if (r.contains(iSrcX, iSrcY)) {
                dst.setDataElements((int)dstPt[i]+dst.getMinX(),
                                    (int)dstPt[i+1]+dst.getMinY(),
                                    src.getDataElements(iSrcX, iSrcY,
                                                        null));
                }
        }
    }
    
    private void bilinear(Raster src, WritableRaster dst, double [] dstPt,  double [] srcPt) {
        Rectangle r = src.getBounds();
        int [] p00 = null;
        int [] p10 = null;
        int [] p01 = null;
        int [] p11 = null;
        double [] dp00 = null;
        double [] dp10 = null;
        double [] dp01 = null;
        double [] dp11 = null;
        // Reused for every pixel. After the first call getPixel also refills p00..p11 and
        // dp00..dp11 in place.
        double [] out = new double[src.getNumBands()];
        double alpha;
        double beta;
        for (int i = 0; i < dstPt.length; i=i+2) {
            int iSrcX = (int)Math.round(srcPt[i])+src.getMinX();
            int iSrcY = (int)Math.round(srcPt[i+1])+src.getMinY();
            // The test uses the rounded position, so points up to half a pixel outside the edge
            // still pass.
            if (!r.contains(iSrcX, iSrcY)) {
                continue;
            }
            // before the first or on the last row or column there is no neighbor to interpolate with
            if (srcPt[i] < 0 || srcPt[i+1] < 0 || srcPt[i] >= (src.getWidth() - 1) || srcPt[i+1] >= (src.getHeight() - 1)) {
                dst.setDataElements((int)dstPt[i]+dst.getMinX(),
                                    (int)dstPt[i+1]+dst.getMinY(),
                                    src.getDataElements(iSrcX, iSrcY,
                                                        null));
                continue;
            }

            int srcx = (int)Math.floor(srcPt[i]+src.getMinX());
            int srcy = (int)Math.floor(srcPt[i+1]+src.getMinY());
            // Fractional offsets in [0, 1). For example, source x 2.25 gives srcx 2 and alpha
            // 0.25.
            alpha = (double)srcPt[i]+src.getMinX() - srcx;
            beta = (double)srcPt[i+1]+src.getMinY() - srcy;

            // Float and double rasters are read as doubles, all others as ints.
            if (src.getTransferType() == DataBuffer.TYPE_DOUBLE || src.getTransferType() == DataBuffer.TYPE_FLOAT) {
                dp00 = src.getPixel(srcx, srcy, dp00);
                dp10 = src.getPixel(srcx + 1, srcy, dp10);
                dp01 = src.getPixel(srcx, srcy + 1, dp01);
                dp11 = src.getPixel(srcx + 1, srcy + 1, dp11);
            } else {
                p00 = src.getPixel(srcx, srcy, p00);
                p10 = src.getPixel(srcx + 1, srcy, p10);
                p01 = src.getPixel(srcx, srcy + 1, p01);
                p11 = src.getPixel(srcx + 1, srcy + 1, p11);
            }
            for (int band = 0; band < src.getNumBands(); band++) {
                double b00 = 0;
                double b10 = 0;
                double b01 = 0;
                double b11 = 0;
                if (src.getTransferType() == DataBuffer.TYPE_DOUBLE || src.getTransferType() == DataBuffer.TYPE_FLOAT) {
                    b00 = dp00[band];
                    b10 = dp10[band];
                    b01 = dp01[band];
                    b11 = dp11[band];
                } else {
                    b00 = p00[band];
                    b10 = p10[band];
                    b01 = p01[band];
                    b11 = p11[band];
                }
                // Equal corners are copied exactly, with no rounding from the weighted sum.
                if (b00 == b10 && b00 == b01 && b00 == b11) {
                    out[band] = b00;
                } else {
                    // With alpha 0.25 and beta 0.5, and corners 0 and 100 on both rows, the result
                    // is 25.
                    out[band] = ((b00 * (1 - alpha) + b10 * alpha))*(1 - beta)
                        + ((b01 * (1 - alpha) + b11 * alpha))*beta;
                }
            }
            dst.setPixel((int)dstPt[i]+dst.getMinX(),
                         (int)dstPt[i+1]+dst.getMinY(),
                         out);
        }

    }
        
    private void bicubic(Raster src, WritableRaster dst, double [] dstPt,  double [] srcPt) {
        Rectangle r = src.getBounds();
        double [] out = new double[src.getNumBands()];
        // Typed as Object so the same array can be reused as int[] or double[]. A raster's
        // transfer type does not change, so the cast stays consistent.
        Object op = null;
        double alpha;
        double beta;
        for (int i = 0; i < dstPt.length; i=i+2) {
            int iSrcX = (int)Math.round(srcPt[i])+src.getMinX();
            int iSrcY = (int)Math.round(srcPt[i+1])+src.getMinY();
            if (!r.contains(iSrcX, iSrcY)) {
                continue;
            }
            int srcx = (int)Math.floor(srcPt[i]+src.getMinX());
            int srcy = (int)Math.floor(srcPt[i+1]+src.getMinY());
            // Fractional offsets in [0, 1), as in bilinear.
            alpha = (double)srcPt[i]+src.getMinX() - srcx;
            beta = (double)srcPt[i+1]+src.getMinY() - srcy;

           
            Arrays.fill(out, 0);
                // 4x4 neighborhood weighted with the cubic B-spline kernel
                for (int ii = -1; ii < 3; ii++) {
                    for (int jj = -1; jj < 3; jj++) {
                        double f = 0;
                        double g = 0;
                        // g weights column offset ii against alpha, and f weights row offset jj
                        // against beta, both in truncated-power form. The first term needs no
                        // guard, since ii - alpha + 2 is at least 1 - alpha > 0. At alpha 0 the
                        // column weights are 1/6, 4/6, 1/6 and 0, so even an exact source position
                        // is blended with its neighbors. The 16 weights sum to 1.
                        g  += (ii - alpha + 2) * (ii - alpha + 2) * (ii - alpha + 2);
                        if ((ii - alpha + 1) > 0) 
                            g -= 4 * (ii - alpha + 1) * (ii - alpha + 1) * (ii - alpha + 1);
                        if ((ii - alpha) > 0)
                            g += 6 * (ii - alpha) * (ii - alpha) * (ii - alpha);
                        if ((ii - alpha - 1) > 0)
                            g -= 4 * (ii - alpha - 1) * (ii - alpha - 1) * (ii - alpha - 1);
                        g = g / 6;
                        if ((beta - jj + 2) > 0)
                            f += (beta - jj + 2) * (beta - jj + 2) * (beta - jj + 2);
                        if ((beta - jj + 1) > 0)
                            f -= 4 * (beta - jj + 1) * (beta - jj + 1) * (beta - jj + 1);
                        if ((beta - jj) > 0)
                            f += 6 * (beta - jj) * (beta - jj) * (beta - jj);
                        if ((beta - jj - 1) > 0) 
                            f -= 4 * (beta - jj - 1) * (beta - jj - 1) * (beta - jj - 1);
                        f = f / 6;
                        
                        // Taps beyond the raster reuse the nearest edge pixel.
                        int posx = srcx + ii;
                        if (posx >= src.getMinX() + src.getWidth()) {
                            posx = src.getMinX() + src.getWidth() - 1; 
                        } else if (posx < src.getMinX()) {
                            posx = src.getMinX();
                        }
                            
                        int posy = srcy + jj;
                        if (posy >= src.getMinY() + src.getHeight()) {
                            posy = src.getMinY() + src.getHeight() - 1; 
                        } else if (posy < src.getMinY()) {
                            posy = src.getMinY();
                        }
                        if (src.getTransferType() == DataBuffer.TYPE_DOUBLE || src.getTransferType() == DataBuffer.TYPE_FLOAT) {
                            op = src.getPixel(posx, posy, (double [])op);
                            for (int i1 = 0; i1 < out.length; i1++) {
                                out[i1] += ((double [])op)[i1] * g * f;
                            }
                        } else {
                            op = src.getPixel(posx, posy, (int [])op);
                            for (int i1 = 0; i1 < out.length; i1++) {
                                out[i1] += ((int [])op)[i1] * g * f;
                            }
                        }
                    }
                }
                
            
            // The weights are never negative, so each band stays within the range of its 16 taps.
            dst.setPixel((int)dstPt[i]+dst.getMinX(),
                         (int)dstPt[i+1]+dst.getMinY(),
                         out);
        }
    }
}
