/*
 * Turns images and metafiles into raster thumbnails and PNG bytes, and adds helpers that sniff
 * metafile headers, classify image formats and convert sizes between resolutions. Rendering runs
 * from renderToPngBytes or renderStreamToBytes into renderThumbnail and then
 * renderThumbnailScaled. That method builds an oversampled bitmap with either renderDocumentPage
 * (a shape tree built by prepareCanvas) or renderFrameScaled (direct drawing). It then may draw
 * that bitmap down to the requested size. All methods are static and keep no state between calls.
 * Renderers and scratch bitmaps are disposed before returning, and the returned bitmap belongs to
 * the caller.
 */
package com.belvovio.signature.internal.c.a.s.i.propertystorage;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.core.api.shared.imaging.codec.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.codec.ImageSaver;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.c.a.s.i.codec.Size;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.core.api.shared.imaging.codec.SolidBrush;
import com.belvovio.signature.internal.imaging.codec.FrameData;
import com.belvovio.signature.internal.imaging.codec.FrameDimension;
import com.belvovio.signature.internal.imaging.codec.ImageFormat;
import com.belvovio.signature.internal.imaging.codec.StreamImage;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.metafile.model.MetafileImage;
import com.belvovio.signature.internal.core.api.shared.imaging.rendering.ShapeRenderer;
import com.belvovio.signature.internal.c.a.s.i.curves.PointShape;
import com.belvovio.signature.internal.bitmap.transform.AffineMatrix;
import com.belvovio.signature.internal.c.a.s.i.shapes.ShapeTranslator;
import com.belvovio.signature.internal.c.a.s.i.shapes.TranslationOptions;
import com.belvovio.signature.internal.core.api.shared.imaging.utils.TypeHelper;
import com.belvovio.signature.internal.core.api.shared.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.core.api.shared.ms.System.MathUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.ObjectHelper;

public class ThumbnailHelper {
    private static final byte[] PNG_SIGNATURE = {-119, 80, 78, 71, 13, 10, 26, 10};

    // An EMF file carries the " EMF" signature and version 0x10000 at offset 40.
    public static boolean isEmfHeader(byte[] bArr) {
        return bArr.length >= 48 && bArr[40] == 32 && bArr[41] == 69 && bArr[42] == 77 && bArr[43] == 70 && bArr[44] == 0 && bArr[45] == 0 && bArr[46] == 1 && bArr[47] == 0;
    }

    /**
     * True only when the saver's format equals ImageFormat.png(); any other format, including a
     * metafile one, gives false.
     */
    public static boolean isExpectedFormat(ImageSaver imageSaver) {
        return ObjectHelper.objectEquals(imageSaver.getImageFormat(), ImageFormat.png());
    }

    public static RasterBitmap renderThumbnail(ImageSaver imageSaver, MetafileImage metafileImage, SizeF sizeF, AffineMatrix affineMatrix, FrameData frameData, boolean z, boolean z2) {
        // Uses an oversampling factor of 4 on both axes, so the intermediate bitmap is four times
        // the target width and height.
        return renderThumbnailScaled(imageSaver, metafileImage, sizeF.copy(), affineMatrix, frameData, z, z2, 4, 4);
    }

    /**
     * i and i2 are the horizontal and vertical oversampling factors for the frame path only; the
     * document-page path always uses 4. When z is true the oversampled bitmap is returned as is;
     * when z2 is true the original image, not the rendered page, is drawn into the result.
     */
    public static RasterBitmap renderThumbnailScaled(ImageSaver image, MetafileImage metafileImage, SizeF sizeF, AffineMatrix affineMatrix, FrameData frameData, boolean z, boolean z2, int i, int i2) {
        // getBounds takes a one-element array as an in/out unit argument, seeded with 2 and read
        // back afterwards.
        int[] iArr = {2};
        FloatRectangle bounds = image.getBounds(iArr).copy();
        int pageWidth = iArr[0];
        FloatRectangle bounds2 = metafileImage.getBoundsRecord().copy();
        // A null matrix leaves both rectangles untransformed; otherwise the image bounds and the
        // metafile record bounds are transformed alike, so either rendering path sees the same
        // geometry.
        if (affineMatrix != null) {
            affineMatrix.transformPoint(bounds.copy()).copyTo(bounds);
            affineMatrix.transformPoint(bounds2.copy()).copyTo(bounds2);
        }
        // The float size is rounded to whole pixels before limitSize caps its area, so every
        // bitmap below is sized from the capped value.
        Size sizeValue = limitSize(new Size(TypeHelper.roundToInt(Float.valueOf(sizeF.getWidth()), 13), TypeHelper.roundToInt(Float.valueOf(sizeF.getHeight()), 13))).copy();
        // The metafile's kind, not the saver, decides the path; see isScaledDocument for the cases
        // that take the shape-tree route.
        RasterBitmap renderDocumentPage = isScaledDocument(metafileImage) ? renderDocumentPage(metafileImage, bounds2.copy(), frameData, sizeValue.copy()) : renderFrameScaled(image, bounds.copy(), frameData, sizeValue.copy(), i, i2);
        if (z) {
            return renderDocumentPage;
        }
        // The final bitmap has exactly the capped target size at 72 dpi, and the oversampled
        // bitmap is scaled down into it by drawImageSized.
        RasterBitmap rasterBitmap = new RasterBitmap(sizeValue.getWidth(), sizeValue.getHeight());
        rasterBitmap.setResolution(72.0f, 72.0f);
        GraphicsRenderer createFromBitmap = GraphicsRenderer.createFromBitmap(rasterBitmap);
        try {
            createFromBitmap.setSmoothingMode(7);
            createFromBitmap.setCompositeMode(4);
            createFromBitmap.setInterpolationMode(2);
            if (z2) {
                createFromBitmap.drawImageSized(image, 0, 0, sizeValue.getWidth(), sizeValue.getHeight());
            } else {
                createFromBitmap.drawImageSized(renderDocumentPage, 0, 0, sizeValue.getWidth(), sizeValue.getHeight());
            }
        } finally {
            if (createFromBitmap != null) {
                createFromBitmap.dispose();
            }
        }
        // The intermediate is disposed only on this path; when z is true it is returned, so the
        // caller must dispose it.
        renderDocumentPage.dispose();
        return rasterBitmap;
    }

    public static RasterBitmap renderFrame(ImageSaver imageSaver, FloatRectangle floatRectangle, FrameData frameData, Size size) {
        return renderFrameScaled(imageSaver, floatRectangle.copy(), frameData, size.copy(), 4, 4);
    }

    /**
     * Draws the source region floatRectangle of the image into a bitmap of size times the factors,
     * for example 100x50 with factors 4 and 4 gives 400x200.
     */
    public static RasterBitmap renderFrameScaled(ImageSaver image, FloatRectangle floatRectangle, FrameData frameData, Size size, int i, int i2) {
        RasterBitmap rasterBitmap = new RasterBitmap(size.getWidth() * i, size.getHeight() * i2);
        GraphicsRenderer createFromBitmap = GraphicsRenderer.createFromBitmap(rasterBitmap);
        try {
            createFromBitmap.setRenderingQuality(5);
            createFromBitmap.setStrokeQuality(2);
            // The whole canvas is filled with a solid colour first, so areas the image leaves
            // uncovered are not left as the bitmap's initial pixels.
            createFromBitmap.fillRectangleWith(new SolidBrush(ArgbColor.knownColor27().copyOf()), 0, 0, rasterBitmap.getWidth(), rasterBitmap.getHeight());
            // The three points give the destination's upper-left, upper-right and lower-left
            // corners, which stretch the source rectangle over the whole bitmap.
            createFromBitmap.drawImagePolygon(image, new PointF[]{new PointF(0.0f, 0.0f), new PointF(rasterBitmap.getWidth(), 0.0f), new PointF(0.0f, rasterBitmap.getHeight())}, floatRectangle.copy(), 2, frameData);
            createFromBitmap.dispose();
            return rasterBitmap;
        } finally {
            if (createFromBitmap != null) {
                createFromBitmap.dispose();
            }
        }
    }

    /**
     * Renders the metafile as a vector shape tree at 4x the target size, then copies the result
     * into the returned bitmap with the same three-corner mapping as renderFrameScaled.
     */
    public static RasterBitmap renderDocumentPage(MetafileImage metafileImage, FloatRectangle floatRectangle, FrameData frameData, Size size) {
        RasterBitmap rasterBitmap = new RasterBitmap(size.getWidth() * 4, size.getHeight() * 4);
        GraphicsRenderer createFromBitmap = GraphicsRenderer.createFromBitmap(rasterBitmap);
        try {
            createFromBitmap.setRenderingQuality(5);
            createFromBitmap.setStrokeQuality(2);
            createFromBitmap.fillRectangleWith(new SolidBrush(ArgbColor.knownColor27().copyOf()), 0, 0, rasterBitmap.getWidth(), rasterBitmap.getHeight());
            PointF[] pointFArr = {new PointF(0.0f, 0.0f), new PointF(rasterBitmap.getWidth(), 0.0f), new PointF(0.0f, rasterBitmap.getHeight())};
            // prepareCanvas also resizes the metafile to the rectangle's size, which changes the
            // passed metafileImage for later callers.
            PointShape prepareCanvas = prepareCanvas(floatRectangle.copy(), metafileImage);
            // Scale factors map canvas units to pixels: a 100x50 target gives a 400x200 bitmap,
            // and a canvas whose rounded extents are 800 and 400 yields f = f2 = 0.5.
            float f = (float) rasterBitmap.getWidth() / prepareCanvas.getRoundedX();
            float f2 = (float) rasterBitmap.getHeight() / prepareCanvas.getRoundedY();
            RasterBitmap rasterBitmap2 = new RasterBitmap(rasterBitmap.getWidth(), rasterBitmap.getHeight());
            try {
                rasterBitmap2.setResolution(96.0f, 96.0f);
                rasterBitmap2.fillBackground();
                GraphicsRenderer createFromBitmap2 = GraphicsRenderer.createFromBitmap(rasterBitmap2);
                try {
                    createFromBitmap2.setRenderingQuality(5);
                    createFromBitmap2.setStrokeQuality(2);
                    Matrix matrix = new Matrix();
                    // The scale must be applied to the renderer before renderWithSurface, because
                    // the shape tree is drawn in canvas units.
                    matrix.scaleWithOrder(f, f2, 1);
                    createFromBitmap2.applyMatrix(matrix);
                    new ShapeRenderer().renderWithSurface(prepareCanvas, createFromBitmap2, rasterBitmap2);
                    RasterBitmap rasterBitmap3 = rasterBitmap2;
                    int[] iArr = {2};
                    FloatRectangle bounds = rasterBitmap3.getBounds(iArr).copy();
                    int pageWidth = iArr[0];
                    // The scratch bitmap is copied through its own bounds, so its full area lands
                    // on the full target bitmap.
                    createFromBitmap.drawImagePolygon(rasterBitmap3, pointFArr, bounds.copy(), 2, frameData);
                } finally {
                    if (createFromBitmap2 != null) {
                        createFromBitmap2.dispose();
                    }
                }
            } finally {
                if (rasterBitmap2 != null) {
                    rasterBitmap2.dispose();
                }
            }
        } finally {
            if (createFromBitmap != null) {
                createFromBitmap.dispose();
            }
        }
        return rasterBitmap;
    }

    /**
     * Builds a root shape the size of the rectangle and attaches the metafile translated into a
     * frame at origin 0,0; only the rectangle's width and height are used, never its position.
     */
    private static PointShape prepareCanvas(FloatRectangle floatRectangle, MetafileImage metafileImage) {
        float width = floatRectangle.getWidth();
        float height = floatRectangle.getHeight();
        metafileImage.setSize(new SizeF(width, height));
        FloatRectangle floatRectangle2 = new FloatRectangle(0.0f, 0.0f, width, height);
        SizeF copy = floatRectangle2.getSize().copy();
        PointShape pointShape = new PointShape(width, height);
        pointShape.addChild(ShapeTranslator.loadFromStreamWithBounds(metafileImage, copy.copy(), floatRectangle2.copy(), new TranslationOptions()));
        return pointShape;
    }

    /**
     * Parses the bytes twice, once as an image saver and once as a metafile model, and renders
     * without a transform or frame data; z is passed through, so true returns the 4x oversampled
     * bitmap encoded as PNG.
     */
    public static byte[] renderToPngBytes(byte[] bArr, SizeF sizeF, boolean z) {
        ImageSaver openStream = ImageSaver.openStream(new MemoryStream(bArr, false));
        MetafileImage metafileImage = new MetafileImage(bArr);
        RasterBitmap renderThumbnail = renderThumbnail(openStream, metafileImage, sizeF.copy(), null, null, z, false);
        byte[] bArr2;
        try {
            MemoryStream memoryStream = new MemoryStream();
            renderThumbnail.saveTo(memoryStream, ImageFormat.png());
            // saveTo leaves the stream positioned at its end, so it is rewound before reading the
            // encoded bytes back.
            memoryStream.setPosition(0L);
            bArr2 = new byte[(int) memoryStream.getLength()];
            memoryStream.read(bArr2, 0, bArr2.length);
            memoryStream.setLength(0L);
        } finally {
            if (renderThumbnail != null) {
                renderThumbnail.dispose();
            }
        }
        return bArr2;
    }

    public static byte[] renderStreamToBytes(StreamImage streamImage, MetafileImage metafileImage, SizeF sizeF, AffineMatrix affineMatrix, boolean z) {
        // The stream image is handed over as the image saver, and the PNG encoding follows the
        // same rewind-and-read steps as renderToPngBytes.
        RasterBitmap renderStreamImage = renderThumbnail(streamImage, metafileImage, sizeF.copy(), affineMatrix, null, z, false);
        byte[] bArr;
        try {
            MemoryStream memoryStream = new MemoryStream();
            renderStreamImage.saveTo(memoryStream, ImageFormat.png());
            memoryStream.setPosition(0L);
            bArr = new byte[(int) memoryStream.getLength()];
            memoryStream.read(bArr, 0, bArr.length);
            memoryStream.setLength(0L);
        } finally {
            if (renderStreamImage != null) {
                renderStreamImage.dispose();
            }
        }
        return bArr;
    }

    // Recognises a placeable WMF key, a plain WMF header or an EMF header.
    public static boolean isMetafileHeader(byte[] bArr) {
        // Inputs shorter than four bytes are rejected before any index is read; the EMF test
        // further needs 48 bytes and returns false otherwise.
        if (bArr.length < 4) {
            return false;
        }
        if ((bArr[0] & 255) == 215 && (bArr[1] & 255) == 205 && (bArr[2] & 255) == 198 && (bArr[3] & 255) == 154) {
            return true;
        }
        return bArr[0] == 1 && bArr[1] == 0 && bArr[2] == 9 && bArr[3] == 0 || isEmfHeader(bArr);
    }

    // Shrinks the size proportionally so that its area stays within 2097152 pixels.
    private static Size limitSize(Size sizeValue) {
        // Example: 4000x2000 is 8,000,000 pixels, so the ratio is about 3.815 and its root about
        // 1.953, giving 2048x1024, which is exactly 2097152. The size is changed in place and the
        // same object is returned.
        float width = sizeValue.getWidth() * sizeValue.getHeight();
        if (width > 2097152.0f) {
            float sqrt = (float) MathUtils.sqrt(width / 2097152.0f);
            sizeValue.setWidth(TypeHelper.roundToInt(sizeValue.getWidth() / sqrt, 13));
            sizeValue.setHeight(TypeHelper.roundToInt(sizeValue.getHeight() / sqrt, 13));
        }
        return sizeValue;
    }

    /**
     * A negative dpi throws, and 0 or 72 returns the same SizeF instance unchanged. Otherwise the
     * size is multiplied by 12700 divided by toEmu(dpi); 96 dpi gives 12700/9525, about 1.333, and
     * 144 dpi gives 2.
     */
    public static SizeF scaleByDpi(int i, SizeF sizeF) {
        if (i < 0) {
            throw new ArgumentException2("dpi");
        }
        if (i == 0 || i == 72) {
            return sizeF;
        }
        float emu = 12700.0f / toEmu(i);
        return new SizeF(sizeF.getWidth() * emu, sizeF.getHeight() * emu);
    }

    /**
     * Worked through: f 720 and f2 540 give f5 = f6 = 72 and a result of 72 * 54 / 72 = 54;
     * doubling f to 1440 halves the result to 27.
     */
    public static int computeResolution(float f, float f2) {
        float f3 = f / 720.0f;
        float f4 = f2 / 540.0f;
        float f5 = f3 * 72.0f;
        float f6 = f4 * 72.0f;
        return TypeHelper.roundToInt(f6 * ((f6 * 0.75f) / f5), 13);
    }

    public static ImageSaver loadImage(byte[] bArr) {
        if (bArr == null) {
            throw new ArgumentNullException2("bytes");
        }
        // Null bytes fail with an argument-null error naming "bytes" rather than failing inside
        // the stream.
        return ImageSaver.openStream(new MemoryStream(bArr));
    }

    public static byte[] toBytes(ImageSaver imageSaver) {
        return toBytesAs(imageSaver, ImageFormat.png());
    }

    /**
     * The stream's contents are taken as an array before the stream is disposed in the finally
     * block.
     */
    public static byte[] toBytesAs(ImageSaver imageSaver, ImageFormat imageFormat) {
        MemoryStream memoryStream = new MemoryStream();
        try {
            imageSaver.saveTo(memoryStream, imageFormat);
            return memoryStream.toArray();
        } finally {
            if (memoryStream != null) {
                memoryStream.dispose();
            }
        }
    }

    /**
     * GIF images always report false whatever their frame count; other formats count frames along
     * the first frame type and need more than one.
     */
    public static boolean isMultiPage(ImageSaver imageSaver) {
        if (ClassIdentifier.equalsId(imageSaver.getImageFormat().getFormatId(), ImageFormat.gif().getFormatId())) {
            return false;
        }
        return imageSaver.getFrameCount(new FrameDimension(imageSaver.getFrameTypes()[0].getGuid())) > 1;
    }

    public static boolean isCompositeFormat(ImageSaver image) {
        // True when the format id matches either the WMF or the EMF format id.
        return ClassIdentifier.matchesId(image.getImageFormat().getFormatId(), ImageFormat.wmf().getFormatId()) || ClassIdentifier.matchesId(image.getImageFormat().getFormatId(), ImageFormat.emf().getFormatId());
    }

    /**
     * Type 2 always qualifies; type 1 qualifies only when clipped or holding more than one record;
     * type 3 only when hasPlusClip is set.
     */
    private static boolean isScaledDocument(MetafileImage metafileImage) {
        boolean z = metafileImage.getType() == 2;
        boolean z2 = metafileImage.getType() == 1 && (metafileImage.isClipped() || metafileImage.getRecordCount() > 1);
        boolean z3 = metafileImage.getType() == 3 && metafileImage.hasPlusClip();
        return z || z2 || z3;
    }

    /**
     * Integer division, so 96 gives 9525 and 72 gives 12700, which is the 12700 that scaleByDpi
     * divides by.
     */
    private static int toEmu(int i) {
        return 914400 / i;
    }
}
