/*
 * Resizes an image by box filtering: each destination pixel becomes the area-weighted average of
 * the source pixels it overlaps. buildRowMapping and buildColumnMapping first cut each axis into
 * segments where one source line meets one destination line, storing the overlap as an integer
 * weight. resample then walks the row segments in order and adds each source pixel's premultiplied
 * channels, times the segment area, into per-column sums. It writes a destination row once that
 * row's segments end and builds the mappings itself before the loop.
 */
package com.belvovio.signature.internal.chart.layout.render.imaging.resample;

import com.belvovio.signature.internal.imageconvert2.RasterPixelConverter;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.util.ArrayList;
import java.util.List;

/**
 * Scales the source image into the destination image by averaging the source
 * pixels covered by each destination pixel. The destination must be backed by
 * a byte buffer with four bytes per pixel (A, B, G, R).
 */
public class AreaAverageResampler {

    private BufferedImage srcImage;
    private BufferedImage dstImage;
    private int srcWidth;
    private int srcHeight;
    private int dstWidth;
    private int dstHeight;
    /**
     * Parallel lists with one entry per row segment: its weight, its source row and its
     * destination row. rowDst never decreases, which is what lets resample tell when a destination
     * row is complete.
     */
    List<Integer> rowSpan;
    List<Integer> rowSrc;
    List<Integer> rowDst;
    /**
     * Parallel lists with one entry per column segment, built the same way as the row lists.
     */
    List<Integer> colSpan;
    List<Integer> colSrc;
    List<Integer> colDst;

    public AreaAverageResampler(BufferedImage srcImage, BufferedImage dstImage) {
        this.srcImage = srcImage;
        this.dstImage = dstImage;
        this.srcWidth = srcImage.getWidth();
        this.srcHeight = srcImage.getHeight();
        this.dstWidth = dstImage.getWidth();
        this.dstHeight = dstImage.getHeight();
    }

    public void resample() {
        buildRowMapping();
        buildColumnMapping();
        // every destination pixel collects a total weight of srcWidth * srcHeight
        int count = srcWidth * srcHeight;
        // Sums indexed by destination column; they hold only the destination row currently being
        // filled.
        float[] alpha = new float[dstWidth];
        float[] red = new float[dstWidth];
        float[] green = new float[dstWidth];
        float[] blue = new float[dstWidth];
        
        int[] argbs = RasterPixelConverter.toArgbPixels(srcImage);
        byte[] data = ((DataBufferByte) dstImage.getRaster().getDataBuffer()).getData();

        int rows = rowSpan.size();
        int cols = colSpan.size();

        for (int y = 0; y < rows; y++) {
            int ys = rowSpan.get(y);
            int iy = rowSrc.get(y);
            int iOutY = rowDst.get(y);
            // -1 after the last segment so that the final destination row is always written
            int iOutYNext = y < rows - 1 ? rowDst.get(y + 1) : -1;

            for (int x = 0; x < cols; x++) {
                int xs = colSpan.get(x);
                int ix = colSrc.get(x);
                int iOutX = colDst.get(x);

                // The weight of this overlap is the row span times the column span.
                int area = ys * xs;
                int point = argbs[iy * srcWidth + ix];
                float a = (point >> 24) & 0xff;
                float r = (point >> 16) & 0xff;
                float g = (point >> 8) & 0xff;
                float b = point & 0xff;

                // premultiply the color channels by alpha
                if (a != 255f) {
                    float f = a / 255f;
                    r *= f;
                    g *= f;
                    b *= f;
                }
                alpha[iOutX] += a * area;
                red[iOutX] += r * area;
                green[iOutX] += g * area;
                blue[iOutX] += b * area;
            }

            // the destination row is complete, write it out and reset the accumulators
            if (iOutY != iOutYNext) {
                // The byte offset assumes destination rows are packed back to back at four bytes
                // per pixel, with no padding.
                int iOut = iOutY * dstWidth * 4;
                for (int x = 0; x < dstWidth; x++) {
                    float div = count;
                    // The alpha sum divided by the full weight gives the average alpha.
                    int a = Math.round(alpha[x] / div);
                    if (a <= 0) {
                        a = 0;
                    } else if (a >= 255) {
                        a = 255;
                    } else {
                        // For partly transparent results the colors are divided by alpha sum / 255
                        // instead of count, which undoes the premultiplication. For example, equal
                        // weights w of opaque red and fully transparent pixels give a =
                        // round(127.5) = 128 and r = 255w / w = 255. Opaque or fully transparent
                        // results keep div = count.
                        div = alpha[x] / 255;
                    }

                    int r = Math.round(red[x] / div);
                    int g = Math.round(green[x] / div);
                    int b = Math.round(blue[x] / div);
                    
                    if (r < 0) {
                        r = 0;
                    } else if (r > 255) {
                        r = 255;
                    }
                    if (g < 0) {
                        g = 0;
                    } else if (g > 255) {
                        g = 255;
                    }
                    if (b < 0) {
                        b = 0;
                    } else if (b > 255) {
                        b = 255;
                    }
                    data[iOut++] = (byte) a;
                    data[iOut++] = (byte) b;
                    data[iOut++] = (byte) g;
                    data[iOut++] = (byte) r;
                }
                // Clearing the sums makes the next destination row start from zero.
                for (int x = 0; x < dstWidth; x++) {
                    alpha[x] = red[x] = green[x] = blue[x] = 0;
                }
            }
        }
    }

    /**
     * Splits the rows into segments, each covering one source row and one
     * destination row, together with the segment's weight.
     */
    private void buildRowMapping() {
        rowSpan = new ArrayList<Integer>();
        rowSrc = new ArrayList<Integer>();
        rowDst = new ArrayList<Integer>();
        // Each source row carries dstHeight units and each destination row carries srcHeight
        // units, so both run out together. For 3 source rows into 2 destination rows the segments
        // (span, src, dst) are (2,0,0), (1,1,0), (1,1,1), (2,2,1), giving each destination row 3
        // units.
        int outSpan = srcHeight;
        int inSpan = dstHeight;
        int out = 0;
        int in = 0;

        // The loop stops once every source row is consumed; zero source rows give no segments, so
        // resample writes nothing.
        while (out < srcHeight) {
            int spanRemaining = inSpan < outSpan ? inSpan : outSpan;
            rowSpan.add(spanRemaining);
            rowSrc.add(out);
            rowDst.add(in);
            inSpan -= spanRemaining;
            outSpan -= spanRemaining;
            // Both checks can fire on the same step when boundaries coincide, which advances the
            // source and destination rows together.
            if (inSpan == 0) {
                inSpan = dstHeight;
                out++;
            }
            if (outSpan == 0) {
                in++;
                outSpan = srcHeight;
            }
        }
    }

    /**
     * Splits the columns into segments, each covering one source column and one
     * destination column, together with the segment's weight.
     */
    private void buildColumnMapping() {
        colSpan = new ArrayList<Integer>();
        colSrc = new ArrayList<Integer>();
        colDst = new ArrayList<Integer>();
        int inSpan = dstWidth;
        int outSpan = srcWidth;
        int out = 0;
        int in = 0;

        // Same segmentation as buildRowMapping, applied to the widths.
        while (out < srcWidth) {
            int spanRemaining = inSpan < outSpan ? inSpan : outSpan;
            colSpan.add(spanRemaining);
            colSrc.add(out);
            colDst.add(in);
            inSpan -= spanRemaining;
            outSpan -= spanRemaining;
            if (inSpan == 0) {
                out++;
                inSpan = dstWidth;
            }
            if (outSpan == 0) {
                in++;
                outSpan = srcWidth;
            }
        }
    }
}
