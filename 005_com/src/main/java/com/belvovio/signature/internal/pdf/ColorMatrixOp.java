package com.belvovio.signature.internal.pdf;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.WritableRaster;

/**
 * Applies a 5x5 RGBAW color matrix to an image.
 *
 * The diagonal entries scale the red, green, blue and alpha channels, the last row
 * holds the translation vector (offsets normalized to [0,1], multiplied by 255 when applied).
 */
public final class ColorMatrixOp implements BufferedImageOp
{

    /**
     * Permit to hit optimize filter without the full matrix transformation.
     * True if all off-diagonal RGB values of the matrix are zero,
     * so only the scale vector and the translate vector have to be applied.
     */
    private boolean onlyRescale;

    /**
     * Array of StraightAlpha (Not premultiplied alpha) Matrix to performs linear transformation
     */
    private float matrix[][];

    /**
     * Array to Performs scale
     */
    private float scales[];

    /**
     * Array to Performs translation
     */
    private float offsets[];

    private boolean ready = false;

    private RenderingHints hints;

    /**
     * Requires exactly five rows. Rows too short for the diagonal or the tested entries throw
     * ArrayIndexOutOfBoundsException here.
     */
    public ColorMatrixOp(float matrix[][], RenderingHints hints)
    {

        if (matrix == null || matrix.length != 5)
        {
            throw new IllegalArgumentException(
                "ColorMatrix cannot be null and have to have dimension 5 to represents RGBAW space");
        }
        this.hints = null;

        // Index 4 is the W diagonal. The pixel loops read only as many entries as the raster has
        // bands, so for a 4-band raster it is never used.
        scales = new float[]
                     {
                         matrix[0][0],
                         matrix[1][1],
                         matrix[2][2],
                         matrix[3][3],
                         matrix[4][4]
        };
        // offsets can be shifted down in interval [-1,1], multiply to 255 to have a standard range [0,255]
        offsets = new float[]
                      {
                          matrix[4][0], // red trn vector
                          matrix[4][1], // green trn vector
                          matrix[4][2], // blue trn vector
                          matrix[4][3], // alpha trn vector,
                          matrix[4][4]
        };
        // Test what matrix has only diagonal values(scale vector) and offsets(translate vector)
        onlyRescale = matrix[0][1] == 0 && matrix[0][2] == 0
                      && matrix[1][0] == 0 && matrix[1][2] == 0
                      && matrix[2][0] == 0 && matrix[2][1] == 0;

        boolean isMatrixHasOnlyRescaleOp = onlyRescale;

        // clone copies only the outer array, so the row arrays stay shared with the caller.
        this.matrix = (float[][])matrix.clone();

    }

    @Override
    public final BufferedImage filter(BufferedImage src, BufferedImage dst)
    {

        if (src == null)
        {
            throw new IllegalArgumentException("Src cannot be null");
        }

        // convert to RGBA to improve of applying of ColorMatrixOp
        // otherwise the output could be darker/brighter
        src = toRgba(src);
        if (dst == null)
        {
            // Built from the converted src, so it matches src's size and ARGB color model.
            dst = createCompatibleDestImage(src, null);
        }

        boolean isIndexColorModel = src.getColorModel() instanceof IndexColorModel;
        if (isIndexColorModel)
        {
            if (onlyRescale)
            {
                IndexColorModel indexColorModel = (IndexColorModel)src.getColorModel();
                int mapSize = indexColorModel.getMapSize();

                byte reds[] = new byte[mapSize];
                byte greens[] = new byte[mapSize];
                byte blues[] = new byte[mapSize];
                byte alphas[] = new byte[mapSize];

                indexColorModel.getReds(reds);
                indexColorModel.getGreens(greens);
                indexColorModel.getBlues(blues);
                indexColorModel.getAlphas(alphas);

                applyScaleOffset(reds, scales[0], offsets[0]);
                applyScaleOffset(greens, scales[1], offsets[1]);
                applyScaleOffset(blues, scales[2], offsets[2]);
                applyScaleOffset(alphas, scales[3], offsets[3]);

                IndexColorModel dstColorModel = new IndexColorModel(8, mapSize, reds, greens, blues, alphas);
                dst = new BufferedImage(dstColorModel, src.getRaster(), false, null);
            }
            else
            {
                BufferedImage targetBufferedImage = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_ARGB);
                Graphics2D graphics = targetBufferedImage.createGraphics();
                graphics.drawImage(src, 0, 0, null);
                graphics.dispose();

                dst = applyMatrix(targetBufferedImage);
            }
            return dst;
        }

        WritableRaster srcRaster = src.getRaster();
        WritableRaster dstRaster = dst.getRaster();
        // Only the rescale path writes into the dst argument. The matrix path returns a new image
        // and leaves the passed dst untouched.
        if (onlyRescale)
        {
            // filterRaster expects dstRaster to have at least src's width, height and band count.
            filterRaster(srcRaster, dstRaster);
        }
        else
        {
            dst = applyMatrix(src);
        }
        return dst;
    }

    @Override
    public final Rectangle2D getBounds2D(BufferedImage src)
    {

        // Pixels never move, so the bounds are the source's own rectangle at the origin.
        return new Rectangle(0, 0, src.getWidth(), src.getHeight());
    }

    @Override
    public final BufferedImage createCompatibleDestImage(BufferedImage src, ColorModel dstCM)
    {
        if (src == null)
        {
            throw new IllegalArgumentException("Src cannot be null");
        }

        if (dstCM == null)
        {
            // With no model given, the result keeps the source's model and its premultiplied flag.
            dstCM = src.getColorModel();
        }

        int width = src.getWidth();
        int height = src.getHeight();

        WritableRaster raster = dstCM.createCompatibleWritableRaster(width, height);
        BufferedImage result = new BufferedImage(dstCM, raster, dstCM.isAlphaPremultiplied(), null);
        return result;
    }

    @Override
    public final Point2D getPoint2D(Point2D srcPt, Point2D dstPt)
    {
        // Identity mapping. dstPt is ignored and a new copy is always returned.
        return (Point2D)srcPt.clone();
    }

    /**
     * Not actually used or changed, since hints are not used in this filtering.
     */
    @Override
    public final RenderingHints getRenderingHints()
    {
        // Currently hints are not used - this is a No-Op
        return hints;
    }

    /**
     * Applies the full matrix; the source is converted to RGBA first.
     *
     * @param src BufferedImage
     * @return the transformed image
     */
    private BufferedImage applyMatrix(BufferedImage src)
    {


        // Cheap when src is already TYPE_INT_ARGB, because toRgba then returns it unchanged.
        BufferedImage rgba = toRgba(src);

        WritableRaster srcRaster = rgba.getRaster();
        // A TYPE_INT_ARGB raster has 4 bands in R, G, B, A order, so only the 4x4 part of the
        // matrix is used and row and column 4 are dropped.
        int numBands = srcRaster.getNumBands();

        // Create the transposed (column-major) matrix and populate the
        // one extra column with the offsets data scaled to 0 - 255
        float matrix[][] = new float[numBands][numBands + 1];
        // Transposed so that output band j sums src band i times this.matrix[i][j]. For example,
        // this.matrix[0][1] = 0.5 adds half of red into green.
        for (int i = 0; i < numBands; i++)
        {
            for (int j = 0; j < numBands; j++)
            {
                matrix[j][i] = this.matrix[i][j];
            }
        }
        for (int i = 0; i < numBands; i++)
        {
            // An offset of 0.2 adds 51 to the band.
            matrix[i][numBands] = offsets[i] * 255; // offsets are normalized
        }

        ColorMatrixRasterOp rasterOp = new ColorMatrixRasterOp(matrix, null);
        WritableRaster dstRaster = rasterOp.createCompatibleDestRaster(srcRaster);
        rasterOp.filter(srcRaster, dstRaster);
        // The result shares rgba's color model rather than the dst passed to filter.
        return new BufferedImage(rgba.getColorModel(), dstRaster, rgba.getColorModel().isAlphaPremultiplied(),null);
    }

    /**
     * @param src WritableRaster
     * @param dst WritableRaster
     * @return WritableRaster
     */
    private WritableRaster filterRaster(WritableRaster src, WritableRaster dst)
    {
        final int numBands = src.getNumBands();
        final int width = src.getWidth();
        final int height = src.getHeight();

        int[] srcBandValues = null;
        int[] dstBandValues = new int[numBands];

        for (int y = 0; y < height; y++)
        {
            // The buffer is allocated on the first row and reused after that. Each row returns
            // width * numBands values.
            srcBandValues = src.getPixels(0, y, width, 1, srcBandValues);
            for (int x = 0; x < srcBandValues.length; x += numBands)
            {
                // Extract the band values of the pixel
                for (int z = 0; z < numBands; z++)
                {
                    dstBandValues[z] = srcBandValues[x + z];
                }

                // Apply scale and offset to each band of the pixel
                for (int i = 0; i < numBands; i++)
                {
                    // Example: value 200, scale 1.2, offset 0.1 gives 240 + 25.5 = 265.5, which
                    // rounds to 266 and is then clamped to 255.
                    dstBandValues[i] = Math.round(dstBandValues[i] * scales[i] + offsets[i] * 255);
                }

                for (int i = 0; i < dstBandValues.length; i++)
                {
                    if (dstBandValues[i] > 255)
                    {
                        dstBandValues[i] = 255;
                    }
                    else if (dstBandValues[i] < 0)
                    {
                        dstBandValues[i] = 0;
                    }
                }

                for (int z = 0; z < numBands; z++)
                {
                    // Results go back into the row buffer so that each row needs a single
                    // setPixels call.
                    srcBandValues[x + z] = dstBandValues[z];
                }
            }
            dst.setPixels(0, y, width, 1, srcBandValues);
        }
        return dst;
    }

    /**
     * Optimized filtering of Index Color Model.
     *
     * @param data   byte[]
     * @param scale  float
     * @param offset float
     */
    private static void applyScaleOffset(byte data[], float scale, float offset)
    {
        // Rewrites the palette array in place. Pixel indices are not touched.
        for (int j = 0; j < data.length; j++)
        {
            // Extract the unsigned byte value
            int dbi = (0xff & data[j]);

            // Example: 100 * 0.5 + 0.2 * 255 = 101.
            dbi = Math.round(dbi * scale + offset * 255F);
            if (dbi < 0)
            {
                dbi = 0;
            }
            else if (dbi > 255)
            {
                dbi = 255;
            }
            // The cast keeps the low 8 bits, so 200 is stored as a negative byte and reads back as
            // 200 through the 0xff mask.
            data[j] = (byte)dbi;
        }
    }

    /**
     * Method to convert a BufferedImage to RGBA colorspace
     * rgba raster is required to improve of applying matrix operation
     *
     * @param source image
     * @return the source itself if it already is TYPE_INT_ARGB, otherwise an RGBA copy
     */
    private BufferedImage toRgba(BufferedImage source)
    {

        // Every other type, including TYPE_INT_ARGB_PRE, is redrawn into a new image with straight
        // alpha.
        if (source.getType() != BufferedImage.TYPE_INT_ARGB)
        {
            int numBands = source.getRaster().getNumBands();
            int type = source.getType();
            String info = " Was numbands=" + numBands + " type=" + type;

            BufferedImage rgba = new BufferedImage(source.getWidth(), source.getHeight(),
                    BufferedImage.TYPE_INT_ARGB);

            Graphics2D g = (Graphics2D)rgba.getGraphics();
            g.drawImage(source, 0, 0, null);
            g.dispose();
            return rgba;
        }
        else
        {

            return source;
        }
    }
}
