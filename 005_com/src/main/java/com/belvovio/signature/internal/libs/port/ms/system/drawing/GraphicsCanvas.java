/*
 * Draws raster images and metafiles onto a RenderContext. The public entry points turn integer
 * arguments into floats, send metafiles through record playback, and pass bitmaps as transform
 * matrices down a chain of overloads that ends in paintImage. drawImageScaled works out per-axis
 * scale factors from the requested size, the page unit and the DPI, and may shrink a Bitmap
 * beforehand so the matrix carries less scaling. hasImageEffects and applyImageEffects choose each
 * effect category from the settings at index 1, falling back to index 0, and apply colour-key
 * transparency and a colour matrix to a 32bpp copy. adjustForDpi rewrites a transform's offsets
 * and moves the clip when the canvas DPI differs from the image resolution.
 */
package com.belvovio.signature.internal.libs.port.ms.system.drawing;

import com.belvovio.signature.internal.libs.port.ms.common.Ref;
import com.belvovio.signature.internal.libs.port.ms.core.graphics.drawing.ImageResampler;
import com.belvovio.signature.internal.ms.core.emf.EmfElement;
import com.belvovio.signature.internal.libs.port.ms.core.memory.MemoryTable;
import com.belvovio.signature.internal.libs.port.ms.system.ArgumentException;
import com.belvovio.signature.internal.libs.port.ms.system.ArgumentNullException;
import com.belvovio.signature.internal.c.a.ms.convert.MemoryPointer;
import com.belvovio.signature.internal.c.a.ms.convert.NotImplementedException;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.Matrix;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.ColorMatrix;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.ImageAttributes;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.MetafileImage;
import com.belvovio.signature.internal.libs.port.ms.system.drawing.imaging.MetafileRenderState;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.RasterBuffer;
import java.util.ArrayList;
import java.util.List;

class GraphicsCanvas extends RenderContext {

    /**
     * Per-line layout record: the text runs of one line, the widths of its tab stops, the last
     * segment appended and the total width.
     */
    class Line {
        List<TextRun> runs = new ArrayList<TextRun>();
        List<Float> tabWidths = new ArrayList<Float>();
        TextRun lastSegment = null;
        float width = 0;

        @Override
        public String toString() {
            // With width 12.5 and tab widths [4.0, 8.0] this builds "line: width=12.5 tabs
            // widthes: 0-4.0 1-8.0 ", with a trailing space; the runs are not included.
            String result = "line: width=" + width + " tabs widthes: ";
            for (int i = 0; i < tabWidths.size(); i++) {
                result += i + "-" + tabWidths.get(i) + " ";
            }
            return result;
        }
    }

    /**
     * Reads adjustment factors from fixed positions 0 to 9 of dpiAdj, so the array must hold at
     * least ten entries. The transform arrives through a Ref, so the rebuilt matrix replaces the
     * caller's value at the end. The clip is moved in place and then handed to restoreClip.
     */
    private void adjustForDpi(RasterImage image, Ref<Matrix> m, float[] dpiAdj, Region clip) {
        // Ratios of system DPI to canvas DPI. A system DPI of 96 with a canvas DPI of 192 gives a
        // ratio below 1, which sends the clip down the offset branch further on.
        float ratioDpiX = ImageResampler.getSystemDpiX() / getDpiX();
        float ratioDpiY = ImageResampler.getSystemDpiY() / getDpiY();
        float sx8 = dpiAdj[0];
        float sy8 = dpiAdj[1];
        float sx9 = dpiAdj[2];
        float sy9 = dpiAdj[3];
        float scX1 = dpiAdj[4];
        float scY1 = dpiAdj[5];
        float scX2 = dpiAdj[6];
        float scY2 = dpiAdj[7];
        float scX3 = dpiAdj[8];
        float scY3 = dpiAdj[9];

        Matrix m2 = m.value;
        int sxInd = 0;
        Matrix ml = new Matrix();
        float[] scaleIfMeta = new float[]{1, 1};
        // A tolerance of 0.1 DPI makes near-equal resolutions count as equal, so a canvas at 96.05
        // against an image at 96 changes nothing horizontally. Below the image resolution, the
        // matrix is rebuilt from its six elements. When the canvas is above the system DPI, only
        // the X offset is replaced, by brush offsetX * (sx9 * sy8 - 1) / brush element 0. For
        // example, offset 10, product 1.5 and element 2 give 10 * 0.5 / 2 = 2.5.
        if (getDpiX() < image.getHorizontalResolution() - 0.1) {
            // если растрируем с более низким DPI, то нужно скорректировать гомотетию
            if (getDpiX() < ImageResampler.getSystemDpiX()) {
                // если переходим на системный DPI, то сдвиг оставляем как есть
                m2 = new Matrix(m2.getElements()[0], m2.getElements()[1], m2.getElements()[2], m2.getElements()[3], m2.getElements()[4], m2.getElements()[5]);
            } else if (getDpiX() > ImageResampler.getSystemDpiX()) {
                // в нашем случае заменяем только сдвиг
                m2 = new Matrix(m2.getElements()[0], m2.getElements()[1], m2.getElements()[2], m2.getElements()[3],
                        getBrushObject().getOffsetX() * (sx9 * sy8 - 1) / getBrushObject().getElements()[0], m2.getElements()[5]);
                // Extra horizontal scale, applied by the scale call after both axes are handled;
                // it stays 1 when this branch is not taken.
                scaleIfMeta[0] = scX1;
            }
        } else if (getDpiX() > image.getHorizontalResolution() + 0.1) {
            // When the canvas is above the image resolution but below the system DPI, the
            // horizontal part is left as it is.
            if (getDpiX() < ImageResampler.getSystemDpiX()) {

            } else if (getDpiX() > ImageResampler.getSystemDpiX()) {
                // Rebuilding from the elements gives a separate Matrix with unchanged offsets, so
                // the scale call below works on that instance and not on the one in m.value.
                m2 = new Matrix(m2.getElements()[0], m2.getElements()[1], m2.getElements()[2], m2.getElements()[3], m2.getElements()[4], m2.getElements()[5]);
            }
        }
        // Vertical counterpart of the horizontal checks, using the vertical resolution and the
        // same 0.1 tolerance.
        if (getDpiY() < image.getVerticalResolution() - 0.1) {
            if (getDpiY() < ImageResampler.getSystemDpiY()) {
                m2 = new Matrix(m2.getElements()[0], m2.getElements()[1], m2.getElements()[2], m2.getElements()[3], m2.getElements()[4], m2.getElements()[5]);
            } else if (getDpiY() > ImageResampler.getSystemDpiY()) {
                // Only the Y offset is replaced, by brush offsetY * (sy9 * sy8 - 1) / brush
                // element 3. For example, offset 20, product 1.25 and element 2 give 2.5.
                m2 = new Matrix(m2.getElements()[0], m2.getElements()[1], m2.getElements()[2], m2.getElements()[3], m2.getElements()[4],
                        getBrushObject().getOffsetY() * (sy9 * sy8 - 1) / getBrushObject().getElements()[3]);
                // Extra vertical scale, applied together with the horizontal one.
                scaleIfMeta[1] = scY1;
            }
        } else if (getDpiY() > image.getVerticalResolution() + 0.1) {
            if (getDpiY() < ImageResampler.getSystemDpiY()) {

            } else if (getDpiY() > ImageResampler.getSystemDpiY()) {

            }
        }

        // проверяем доп. гомотетию (для изображений в метафайле)
        m2.scale(scaleIfMeta[0], scaleIfMeta[1]);

        // When the canvas DPI is at or below the system DPI on both axes, the clip is passed
        // through a newly constructed Matrix and the clip-delta path is not used.
        if (ratioDpiX >= 1 && ratioDpiY >= 1) {
            Matrix mlClipTransform = new Matrix();
            getBrushObject().copy().invert();
            clip.transform(mlClipTransform);
        } else {
            if (clip.isInfiniteFor(this)) {
            }
            // Builds the inverse brush transform times (m2 times the brush transform), which is m2
            // expressed in the brush's coordinates. The work starts from m2.copy(), so m2, the
            // matrix handed back to the caller, is not the receiver of the concatenation.
            Matrix clipDelta = m2.copy();
            clipDelta.getNativeObject().concatenate(getBrushObject().getNativeObject());

            Matrix unif = getBrushObject().copy();
            unif.invert();
            clipDelta.getNativeObject().preConcatenate(unif.getNativeObject());

            if (getDpiY() < image.getVerticalResolution() - 0.1) {

            }
            // Only the horizontal clip position is corrected. The clip is first moved back by the
            // clipDelta X offset, then forward by brush offsetX * (sy8 * sx9 - 1). With a delta
            // offset of 4, a brush offset of 10 and a product of 1.5, that is -4 then +5, a net
            // move of +1.
            if (getDpiX() < image.getHorizontalResolution() - 0.1) {
                clip.translate(-clipDelta.getOffsetX(), 0);
                clip.translate(getBrushObject().getOffsetX() * (sy8 * sx9 - 1) / 1.0F, 0);
            } else if (getDpiX() > image.getHorizontalResolution() + 0.1) {

            }

        }
        // Hands the adjusted matrix back to the caller through the Ref.
        m.value = m2;

        // Runs on every path, so the clip is restored even when no branch moved it.
        restoreClip(clip);
    }

    /**
     * Draws the specified part of the image at the specified destination points.
     */
    public void drawImageWithPoints(RasterImage image, IntPoint[] destPoints, IntRect srcRect, int srcUnit, ImageAttributes imageAttrs) {
        // Widens the integer points and rectangle to floats; all validation happens in the float
        // overload.
        drawImagePoints(image, FloatPoint.fromIntPoints(destPoints), RectangleF.fromRectangle(srcRect), srcUnit, imageAttrs);
    }


    /**
     * Checks destPoints before image, so when both are null the error names destPoints. Metafiles
     * return before the point-count check.
     */
    public void drawImagePoints(RasterImage image, FloatPoint[] destPoints, RectangleF srcRect, int srcUnit, ImageAttributes imageAttrs) {
        if (destPoints == null) {
            throw new ArgumentNullException("Value of 'destPoints' cannot be null");
        }
        if (image == null) {
            throw new ArgumentNullException("Value of 'image' cannot be null");
        }
        if (image instanceof MetafileImage) {
            // The filter plays each record against this context and returns true for every record.
            drawRecords((MetafileImage) image, destPoints, srcRect, srcUnit, new RenderContext.ClipFilter() {
                @Override
                public boolean handleRecord(MetafileImage metafile, EmfElement element, RenderContext context, MetafileRenderState state) {
                    metafile.playRecord(element.getId(), element, context);
                    return true;
                }
            });
            return;
        }
        // Only three points get through: a count other than 3 or 4 raises ArgumentException, and 4
        // fails just below.
        int parCount = destPoints.length;
        if ((parCount != 3) && (parCount != 4)) {
            throw new ArgumentException("Value of 'destPoints' is invalid");
        }

        if (destPoints != null && destPoints.length == 4) {
            // Four points pass the count check but are reported as not implemented.
            throw new NotImplementedException();
        }
        // Reached only with exactly three destination points and a non-metafile image.
        drawImageToPoints(image, destPoints, srcRect, srcUnit, imageAttrs);
    }

    @Override
    public void drawImageRect(RasterImage image, int x, int y, int w, int h) {
        // Widens the integer bounds and forwards them to the float overload.
        drawImageF(image, (float) x, (float) y, (float) w, (float) h);
    }




    /**
     * Draws the specified image at the specified location and with the specified size.
     *
     * @param image  The image to draw.
     * @param x      The x-coordinate of the upper-left corner of the drawn image.
     * @param y      The y-coordinate of the upper-left corner of the drawn image.
     * @param width  The width of the drawn image.
     * @param height The height of the drawn image.
     */
    public void drawImageF(RasterImage image, float x, float y, float width, float height) {
        // Passes graphicsMetafile false, so the DPI correction in drawImageScaled happens only
        // when the page unit is not 1.
        drawImageScaled(image, x, y, width, height, false);
    }

    /**
     * Places the image by translating to (x, y) and then scaling by per-axis factors. Small
     * Bitmaps with large shrinks may be resampled first instead of being scaled by the matrix.
     */
    private void drawImageScaled(RasterImage image, float x, float y, float width, float height, boolean graphicsMetafile) {
        if (image == null) {
            throw new ArgumentNullException("Value of 'image' cannot be null");
        }

        Matrix translateMatrix = new Matrix();
        translateMatrix.translate(x, y);

        int imageWidth;
        int imageHeight;

        // Uses the pixel size of the native frame. The ratios below compare the requested size
        // with pixels, not with a resolution-based size.
        imageWidth = image.getFrame().getNativeImage().getWidth(null);
        imageHeight = image.getFrame().getNativeImage().getHeight(null);

        // Drawing a 200-pixel-wide image into width 100 gives xRatio 0.5. The compareFloat results
        // decide both the factor choice and the pre-shrink test, which checks for -1.
        double xRatio = (double) width / imageWidth;
        double yRatio = (double) height / imageHeight;
        int compareX = ImageResampler.compareFloat(xRatio, 1.0);
        int compareY = ImageResampler.compareFloat(yRatio, 1.0);

        // Page-unit factor, used for both axes: page scale times the conversion entry for the
        // current page unit, or 1 when the page unit is 1. When a ratio compares equal to 1, that
        // axis gets 1 / xFactor1 instead, so a conversion of 2 with scale 1 gives a factor of 0.5.
        double xFactor1 = getPageUnit() != 1 ? getPageScale() * (ImageResampler.getUnitConversion()[getPageUnit()]) : 1;
        double xFactor = 1.0;
        double yFactor = 1.0;
        if (compareX != 0) {
            xFactor = xRatio;
        } else {
            xFactor = 1.0 / xFactor1;
        }
        if (compareY != 0) {
            yFactor = yRatio;
        } else {
            yFactor = 1.0 / xFactor1;
        }

        // When the canvas DPI and the image resolution differ, each factor is multiplied by their
        // ratio. A canvas at 300 with an image at 150 doubles the factor.
        if (graphicsMetafile || this.getPageUnit() != 1) {
            if (ImageResampler.compareDpi(this.getDpiX(), image.getHorizontalResolution()) != 0) {
                xFactor *= (this.getDpiX() / image.getHorizontalResolution());
            }
            if (ImageResampler.compareDpi(this.getDpiY(), image.getVerticalResolution()) != 0) {
                yFactor *= (this.getDpiY() / image.getVerticalResolution());
            }
        }

        // Absolute values, so a mirrored (negative) size is tested by its magnitude only.
        double[] scaleFactorizedMatrixScale = new double[]{Math.abs(xFactor), Math.abs(yFactor)};

        // Resampling happens only when an axis shrinks by ratio, the image is a Bitmap, a factor
        // magnitude is below 1, and the interpolation mode is not 5. Every other case draws
        // straight away, with the whole scale in the matrix.
        if ((compareX == -1 || compareY == -1) && scaleFactorizedMatrixScale.length == 2 && (image instanceof Bitmap) && (scaleFactorizedMatrixScale[0] < 1 || scaleFactorizedMatrixScale[1] < 1) && this.getInterpolationMode() != 5) {
            // уменьшаем само растровое изображение и убираем это уменьшение из матрицы
            float bwf = image.getFrame().getNativeImage().getWidth(null);
            float bhf = image.getFrame().getNativeImage().getHeight(null);
            // A 400×300 image with factors 0.5 and 1.2 gives a new Bitmap of 200×300. Only xFactor
            // is reset to 1, so the halving is not applied twice while the 1.2 stays in the
            // matrix.
            int w = (int) (bwf * scaleFactorizedMatrixScale[0]);
            int h = (int) (bhf * scaleFactorizedMatrixScale[1]);
            // If a shrunk size truncates to 0, the original bitmap and its factors are kept.
            if (w > 0 && h > 0) {
                image = new Bitmap(image, scaleFactorizedMatrixScale[0] < 1 ? w : (int) bwf, scaleFactorizedMatrixScale[1] < 1 ? h : (int) bhf);
                if (scaleFactorizedMatrixScale[0] < 1) xFactor = 1;
                if (scaleFactorizedMatrixScale[1] < 1) yFactor = 1;
            }
        } else {
            translateMatrix.scale((float) xFactor, (float) yFactor);
            this.drawImageMatrix(image, translateMatrix);
            return;
        }
        translateMatrix.scale((float) xFactor, (float) yFactor);
        // Very small targets take the full clipped path. For example, 1000 pixels drawn into width
        // 10 with xFactor1 1 gives 0.01, which is below 0.02.
        if (xRatio * xFactor1 < 0.02 || yRatio * xFactor1 < 0.02) {
            boolean[] s = new boolean[]{true, true};
            this.drawImageClippedFull(image, translateMatrix, null, s, true, false);
        } else {
            this.drawImageMatrix(image, translateMatrix);
        }

    }

    /**
     * Draws the specified part of the image into the specified destination rectangle.
     *
     * @param image   The image to draw.
     * @param srcRect The part of the image to draw.
     * @param x       The x-coordinate of the destination rectangle.
     * @param y       The y-coordinate of the destination rectangle.
     * @param w       The width of the destination rectangle.
     * @param h       The height of the destination rectangle.
     * @param srcUnit
     * @param imgAttr
     */
    @Override
    public void drawImagePathScaled(RasterImage image, IntRect srcRect, int x, int y, int w, int h, int srcUnit, ImageAttributes imgAttr) {
        // Builds the destination rectangle from x, y, w, h and passes the result of srcRect.copy()
        // as the source part.
        drawImageWithTransform(image, srcRect.copy(), new IntRect(x, y, w, h), srcUnit, imgAttr);
    }

    void drawImageMatrixOpt(RasterImage image, Matrix destTransformation, boolean graphicsMetafile) {
        boolean[] s = new boolean[]{true, true};
        // Uses no explicit clip and sets both restore flags to true.
        drawImageClippedEx(image, destTransformation, null, graphicsMetafile, s);
    }

    @Override
    public void drawImageMatrix(RasterImage image, Matrix destTransformation) {
        boolean[] s = new boolean[]{true, true};
        // Same defaults as drawImageMatrixOpt, with graphicsMetafile false.
        drawImageClipped(image, destTransformation, null, s);
    }

    /**
     * For each effect category, the settings at index 1 are used when they define that effect,
     * otherwise those at index 0. The result is true if transforms, a non-zero gamma, a colour map
     * with both ends, or a colour matrix is found.
     */
    private boolean hasImageEffects(ImageAttributes imageAttr) {
        if (imageAttr == null) {
            return false;
        }
        ImageAttributes.AdjustSettings bitmapAs = imageAttr.getSettings(1);
        // Without settings at index 1 the result is false, whatever the settings at index 0 hold.
        if (bitmapAs == null) {
            return false;
        }
        ImageAttributes.AdjustSettings defAs = imageAttr.getSettings(0);
        ImageAttributes.AdjustSettings tr = bitmapAs.transforms != null && bitmapAs.transforms.length > 0 ? bitmapAs : defAs;
        ImageAttributes.AdjustSettings ga = bitmapAs.gamma != 0 ? bitmapAs : defAs;
        ImageAttributes.AdjustSettings ca = !bitmapAs.colorMapB.isEmpty() && !bitmapAs.colorMapA.isEmpty() ? bitmapAs : defAs;
        ImageAttributes.AdjustSettings cm = bitmapAs.colorMatrix != null ? bitmapAs : defAs;
        if ((tr.transforms != null && tr.transforms.length > 0)
                || ga.gamma != 0
                || (!bitmapAs.colorMapB.isEmpty() && !bitmapAs.colorMapA.isEmpty())
                || cm.colorMatrix != null) {
            return true;
        }
        if (!ca.colorMapA.isEmpty() && !ca.colorMapB.isEmpty()) {
            return true;
        }
        if (cm.colorMatrix != null) {
            return true;
        }
        return false;
    }

    /**
     * Gives the caller the pixel pointer to draw through bits. It returns early, leaving bits
     * untouched, on any null argument or when there are no settings at index 1.
     */
    private void applyImageEffects(Bitmap image, Ref<MemoryPointer> bits, ImageAttributes imageAttr) {
        Object tempObject = null;
        if ((image == null) || (bits == null) || (imageAttr == null)) {
            return;
        }
        ImageAttributes.AdjustSettings bitmapAs = imageAttr.getSettings(1);
        if (bitmapAs == null) {
            return;
        }
        ImageAttributes.AdjustSettings defAs = imageAttr.getSettings(0);
        RasterBuffer drawingImg = null;
        Color2 finalColor = Color2.EMPTY.copy();
        ImageAttributes.AdjustSettings tr = bitmapAs.transforms != null && bitmapAs.transforms.length > 0 ? bitmapAs : defAs;
        ImageAttributes.AdjustSettings ga = bitmapAs.gamma != 0 ? bitmapAs : defAs;
        ImageAttributes.AdjustSettings ca = !bitmapAs.colorMapB.isEmpty() && !bitmapAs.colorMapA.isEmpty() ? bitmapAs : defAs;
        ImageAttributes.AdjustSettings cm = bitmapAs.colorMatrix != null ? bitmapAs : defAs;
        if ((tr.transforms != null && tr.transforms.length > 0)
                || ga.gamma != 0
                || (!ca.colorMapB.isEmpty() && !ca.colorMapA.isEmpty())
                || cm.colorMatrix != null) {
            // работаем с 32bpp ARGB копией изображения
            RasterBuffer sourceData = image.lockRegion(IntRect.rectangleFFToRectangle(image.regionOf(new Ref<Integer>(Integer.valueOf(0)))), 3, 2498570);
            bits.value = sourceData.getScan0();
            Bitmap copy = new Bitmap(RasterImage.wrapImage(image.getFrame().getNativeImage(), image.getImageFormat(), image.getPixelFormat()));
            drawingImg = copy.lockRegion(IntRect.rectangleFFToRectangle(image.regionOf(new Ref<Integer>(Integer.valueOf(0)))), 3, 2498570);
            sourceData.copyTo(drawingImg);
            copy.unlockRegion(drawingImg);
            image.unlockRegion(sourceData);
        }

        // Raw bytes of the copy, four per pixel in B, G, R, A order, as the reads below show.
        byte[] buffer1 = drawingImg != null ? (byte[]) drawingImg.getScan0().getMemoryBlock().getData() : null;
        int[] pixel = new int[4];
        boolean effect = false;
        // Colour key: a pixel becomes transparent (alpha byte set to 0) when each of its B, G and
        // R lies between the two colour-map ends. With ends (10,10,10) and (20,20,20), the pixel
        // (15,12,18) is keyed out.
        if (!ca.colorMapA.isEmpty() && !ca.colorMapB.isEmpty()) {
            for (int y = 0; y < drawingImg.getHeight(); y++) {
                for (int x = 0; x < drawingImg.getWidth(); x++) {
                    drawingImg.getPixel(x, y, pixel);
                    // проверяем, лежит ли цвет в диапазоне ColorMap-а
                    if ((pixel[0] & 0xFF) >= (ca.colorMapA.getB() & 0xFF) && (pixel[0] & 0xFF) <= (ca.colorMapB.getB() & 0xFF)
                            && (pixel[1] & 0xFF) >= (ca.colorMapA.getG() & 0xFF) && (pixel[1] & 0xFF) <= (ca.colorMapB.getG() & 0xFF)
                            && (pixel[2] & 0xFF) >= (ca.colorMapA.getR() & 0xFF) && (pixel[2] & 0xFF) <= (ca.colorMapB.getR() & 0xFF)) {
                        buffer1[(y * drawingImg.getWidth() + x) * 4 + 3] = 0;
                    }
                }
            }
            effect = true;
        }
        // index walks four bytes per pixel; at the end of each row it also skips stride minus
        // width*4 bytes of padding.
        if (cm.colorMatrix != null) {
            int b, g, r, a;
            int index = 0;
            int flag = cm.clrMatrixFlag;
            for (int row = 0; row < drawingImg.getHeight(); ++row) {
                for (int col = 0; col < drawingImg.getWidth(); ++col) {
                    {
                        b = (buffer1[index++] & 0xff);
                        g = (buffer1[index++] & 0xff);
                        r = (buffer1[index++] & 0xff);
                        a = (buffer1[index++] & 0xff);
                        if (a < 0 || b < 0 || r < 0 || g < 0) {
                            throw new ArgumentException("a=" + a + ", r=" + r + ", g=" + g + ", b=" + b);
                        }

                        ColorMatrix matrFull = null;
                        // Pixels with differing channels, or any pixel when the flag is 0, use
                        // colorMatrix. Gray pixels (B=G=R) are left unchanged when the flag is 1
                        // and use grayMatrix otherwise.
                        if (flag == 0 || b != g || b != r) {
                            matrFull = cm.colorMatrix;
                        } else if (flag == 1) {
                            continue;
                        } else {
                            matrFull = cm.grayMatrix;
                        }

                        // Each output channel is the row vector [r g b a 255] times one matrix
                        // column. Alpha is computed first; an identity matrix with m33 = 0.5 turns
                        // a = 200 into 100.
                        int newAlpha = (int) ((matrFull.getMatrix03() * r + matrFull.getMatrix13() * g + matrFull.getMatrix23() * b + matrFull.getMatrix33() * a + 255 * matrFull.getMatrix43()));
                        // A zero alpha clears all four bytes and skips the colour math for that
                        // pixel.
                        if (newAlpha == 0) {
                            buffer1[index - 1] = buffer1[index - 2] = buffer1[index - 3] = buffer1[index - 4] = 0;
                            continue;
                        }
                        int newR = (int) ((matrFull.getMatrix00() * r + matrFull.getMatrix10() * g + matrFull.getMatrix20() * b + matrFull.getMatrix30() * a + 255 * matrFull.getMatrix40()));
                        int newG = (int) ((matrFull.getMatrix01() * r + matrFull.getMatrix11() * g + matrFull.getMatrix21() * b + matrFull.getMatrix31() * a + 255 * matrFull.getMatrix41()));
                        int newB = (int) ((matrFull.getMatrix02() * r + matrFull.getMatrix12() * g + matrFull.getMatrix22() * b + matrFull.getMatrix32() * a + 255 * matrFull.getMatrix42()));
                        // Each channel is clamped to 0..255, so a computed red of 300 is stored as
                        // 255.
                        finalColor.setValue(Color2.fromArgb(newAlpha < 0 ? 0 : newAlpha > 255 ? 255 : newAlpha,
                                                            newR < 0 ? 0 : newR > 255 ? 255 : newR,
                                                            newG < 0 ? 0 : newG > 255 ? 255 : newG,
                                                            newB < 0 ? 0 : newB > 255 ? 255 : newB).toArgb());

                        // Writes the result back in the buffer's B, G, R, A byte order.
                        buffer1[index - 4] = finalColor.getB();
                        buffer1[index - 3] = finalColor.getG();
                        buffer1[index - 2] = finalColor.getR();
                        buffer1[index - 1] = finalColor.getA();
                    }
                }
                index += drawingImg.getStride() - drawingImg.getWidth() * 4;
            }
            effect = true;
        }

        // Only when an effect ran does bits point at a new memory table wrapping the modified
        // buffer.
        if (effect) {
            bits.value = new MemoryPointer(MemoryTable.allocTable(buffer1));
        }
    }

    void drawImageClipped(RasterImage image, Matrix destTransformation, Region clip, boolean[] imageRestoreClipFlags) {
        // Passes graphicsMetafile false.
        drawImageClippedEx(image, destTransformation, clip, false, imageRestoreClipFlags);
    }

    void drawImageClippedEx(RasterImage image, Matrix destTransformation, Region clip, boolean graphicsMetafile, boolean[] imageRestoreClipFlags) {
        // The final argument of true becomes paintImage's sixth argument.
        drawImageClippedFlags(image, destTransformation, clip, graphicsMetafile, imageRestoreClipFlags, true);
    }

    void drawImageClippedFlags(RasterImage image, Matrix destTransformation, Region clip, boolean graphicsMetafile, boolean[] imageRestoreClipFlags, boolean newYAxisDirection) {
        // The seventh paintImage argument is always true on this path.
        paintImage(image, destTransformation, clip, graphicsMetafile, imageRestoreClipFlags, newYAxisDirection, true);
    }

    void drawImageClippedFull(RasterImage image, Matrix destTransformation, Region clip, boolean[] imageRestoreClipFlags, boolean newYAxisDirectionOld, boolean newYAxisDirection) {
        // Passes graphicsMetafile false and forwards both direction flags unchanged, so
        // drawImageScaled can pass false as the seventh argument.
        paintImage(image, destTransformation, clip, false, imageRestoreClipFlags, newYAxisDirectionOld, newYAxisDirection);
    }

}
