/*
 * An image element with a placement transform, a size, encoded pixel bytes, optional crop margins,
 * a key and clip settings. drawPixels rebuilds the bytes by filling a bitmap of the element's size
 * from an int array and saving it in a chosen format. renderTo picks a path from the format code
 * detected in the bytes. It can return the element as it is, or a copy with replacement bytes. For
 * codes 1 and 2 it renders the element through a Renderer into a node that the collector visits,
 * and then returns null. Copies get their own transform and size objects.
 */
package com.belvovio.signature.internal.drawing2;

import com.belvovio.signature.internal.core.shared.imaging.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.support.foundation.StreamUtils;
import com.belvovio.signature.internal.core.shared.imaging.internal.graphics.ArcRect;
import com.belvovio.signature.internal.core.shared.imaging.internal.graphics.ImageRect;
import com.belvovio.signature.internal.core.shared.imaging.internal.graphics.MatrixElement;
import com.belvovio.signature.internal.core.shared.imaging.internal.graphics.RasterBitmap;
import com.belvovio.signature.internal.core.shared.imaging.internal.graphics.TransformState;
import com.belvovio.signature.internal.imagesize.CropMargins;
import com.belvovio.signature.internal.imagesize.ImageSizeDetector;
import com.belvovio.signature.internal.imagesize.KeyPair;
import com.belvovio.signature.internal.core.shared.imaging.internal.matrix.TransformMatrix;
import com.belvovio.signature.internal.core.shared.imaging.internal.pixels.PixelWriter;
import com.belvovio.signature.internal.core.shared.imaging.internal.raster.ImageFormat;
import com.belvovio.signature.internal.core.shared.imaging.internal.raster.PixelBuffer;
import com.belvovio.signature.internal.core.shared.imaging.internal.regions.RenderState;
import com.belvovio.signature.internal.core.shared.imaging.internal.regions.Renderer;
import com.belvovio.signature.internal.core.shared.imaging.internal.support.ByteArrayUtils;
import com.belvovio.signature.internal.system.io.MemoryStream;

public class RasterElement extends Element2 implements Cloneable {
    private MatrixElement transform;
    private TransformState size;
    private byte[] pixels;
    private CropMargins effect;
    private FontKey key;
    private KeyPair clipSettings;

    private int quality;

    
    /**
     * Passes copies on to the four-argument constructor, which sets no crop margins.
     */
    public RasterElement(MatrixElement transform, TransformState size, byte[] pixels) {
        this(transform.copy(), size.copy(), pixels, null);        
    }
    
    /**
     * Only transform and size are set here; pixels stay null and quality stays 0.
     */
    public RasterElement(MatrixElement transform, TransformState size) {
       
           this.clipSettings = null;
            this.quality = 0;
        this.transform = MatrixElement.IDENTITY.copy();
        this.size = TransformState.EMPTY.copy();
        this.pixels = null;
        this.effect = null;
        this.key = null;
     
        transform.copyTo(this.transform);
        size.copyTo(this.size);
        this.effect = null;
    }
   

    /**
     * Clip settings are stored after the delegated constructor has reset them to null.
     */
    public RasterElement(MatrixElement transform, TransformState size, byte[] pixels, CropMargins effect, KeyPair clipSettings) {
        this(transform.copy(), size.copy(), pixels, effect);
        this.clipSettings = clipSettings;
    }


    /**
     * Fields are reset first. Then transform and size are written into this element's own objects
     * through copyTo.
     */
    public RasterElement(MatrixElement transform, TransformState size, byte[] pixels, CropMargins effect) {
        this.clipSettings = null;
        this.quality = 0;
        this.transform = MatrixElement.IDENTITY.copy();
        this.size = TransformState.EMPTY.copy();
        this.pixels = null;
        this.effect = null;
        this.key = null;
                
        transform.copyTo(this.transform);
        size.copyTo(this.size);
        this.effect = effect;
        // Stores what ByteArrayUtils.convert returns for the given array.
        this.pixels = ByteArrayUtils.convert(pixels);
    }

    public MatrixElement getTransform() {
        return this.transform;
    }
    public void applyTransform(MatrixElement value) {
        value.copyTo(this.transform);
    }

    public TransformState getSize() {
        return this.size;
    }
    public void applySize(TransformState value) {
        value.copyTo(this.size);
    }

    /**
     * Builds a new rectangle from transform and size on each call.
     */
    public ImageRect getExtent() {
        return new ImageRect(this.transform, this.size);
    }

    public byte[] getPixels() {
        return this.pixels;
    }
    public void setPixels(byte[] value) {
        this.pixels = value;
    }

    /**
     * Returns the code ImageSizeDetector.detectFormat gives for the pixel bytes; renderTo chooses
     * its path by this value.
     */
    public int getByteLength() {
        return ImageSizeDetector.detectFormat(this.pixels);
    }

    public CropMargins getEffect() {
        return this.effect;
    }
    public void setEffect(CropMargins value) {
        this.effect = value;
    }

    public FontKey getKey() {
        return this.key;
    }
    public void setKey(FontKey value) {
        this.key = value;
    }

    public KeyPair getClipSettings() {
        return this.clipSettings;
    }

    public int getQuality() {
        return this.quality;
    }
    public void setQuality(int value) {
        this.quality = value;
    }

    /**
     * Copies the element, then replaces the pixels with the bytes from
     * StreamUtils.readNoImageBytes and clears the crop margins. The shallow clone shares the key
     * and clip settings with the original.
     */
    public static RasterElement duplicate(RasterElement element) {
        RasterElement clone = element.copyElement();
                  byte[] noImageBytes = StreamUtils.readNoImageBytes();
        clone.setPixels(noImageBytes);
        clone.setEffect((CropMargins)null);

        return clone;
    }

    public void drawPixels(int[] pixels) {
        // Quality is set to 6 before drawing in the default format.
        this.setQuality(6);
        drawPixelsWith(pixels, ImageFormat.getDefault());
    }
    public void drawPixelsWith(int[] pixels, ImageFormat format) {
        // The bitmap takes its width and height from the size, so the int array needs at least
        // width*height values in row order; a 3x2 size reads 6 values.
        int width = TypeHelper.toInt(this.size.getX());
        int height = TypeHelper.toInt(this.size.getY());
        RasterBitmap bmp = new RasterBitmap(width, height);
        try {
            // The crop covers the whole bitmap, so every pixel is written.
            fillPixels(bmp, pixels, new ArcRect(0, 0, width, height));                                  
            MemoryStream ms = new MemoryStream();
            try {
                bmp.save(ms, format);
                this.pixels = ms.toArray();
                // Only compressed output is passed through ByteArrayUtils.convert, as the
                // four-argument constructor does with its input.
                if (format.equals(ImageFormat.getCompressed()))
                    this.pixels = ByteArrayUtils.convert(this.pixels);

            } finally {
                if (ms != null)
                    ms.dispose();
            }
        } finally {
            if (bmp != null)
                bmp.dispose();
        }
    }

    @Override
    public void accept(PointCollection visitor) {
        if (this.isVisible())
            visitor.visit(this);
    }


    /**
     * Copies pixels row by row into the crop area of the bitmap. The source array is packed at
     * crop width, and each destination pixel sits at row times stride plus column times 4 bytes.
     */
    static void fillPixels(RasterBitmap bmp, int[] pixels, ArcRect cropRectangle) {
        ArcRect rect = new ArcRect(0, 0, bmp.getWidth(), bmp.getHeight());
        // Some pixel formats need read access as well when only part of the row is written.
        int flags = 2;
        // Lock mode 3 is always used for format 137224. For 196865 and 197634 it is used when the
        // crop's left edge, or a right edge short of the width, is not a multiple of 32 or 8.
        // Example: with 196865, width 100 and crop 0 to 40, 40 % 32 = 8 and 40 < 100, so flags
        // becomes 3.
        if (bmp.getPixelFormat() == 137224 || ((bmp.getPixelFormat() == 196865 && ((cropRectangle.getLeft() % 32) != 0 || ((cropRectangle.getRight() % 32) != 0 && cropRectangle.getRight() < bmp.getWidth())))
         || ((bmp.getPixelFormat() == 197634) && ((cropRectangle.getLeft() % 8) != 0 || ((cropRectangle.getRight() % 8) != 0 && cropRectangle.getRight() < bmp.getWidth()))))) 
        	flags = 3;

        // The whole bitmap is locked, so the row and column indexes below are absolute, not
        // relative to the crop.
        PixelBuffer data = bmp.lock(rect.toRect(), flags, bmp.getPixelFormat());    
        try {
        	int index, pixel, count;
        
        for (int i = cropRectangle.getTop(); i < cropRectangle.getBottom(); i++) {
                // Source index of the row start: with top 2 and crop width 5, row 4 starts at
                // (4-2)*5 = 10.
                count = (i - cropRectangle.getTop()) * cropRectangle.getWidth();
                int startIndex = i * data.getStride();
                for (int k = cropRectangle.getLeft(); k < cropRectangle.getRight(); k++) {
                    index = startIndex + k * 4;
                    pixel = pixels[count++];
                    PixelWriter.writePixel(data.getData(), index, pixel);
                }
            }
        } finally {
            // Unlocking in finally releases the bitmap even when a write throws.
            bmp.unlock(data);
        }
    }

    public RasterElement renderTo(PointCollection collector, Renderer renderer, boolean opaque, boolean center) {
        // Codes 1 and 2 leave the switch and are rendered. Codes 0 and 4 to 8 return this element
        // unchanged. Any other code, 3 included, returns a duplicate with substitute bytes.
        switch (this.getByteLength()) {
            case 1:
            case 2:
                break;

            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 0:
                return this;

            default:
                return duplicate(this);
        }
        this.renderWith(center, renderer, opaque, collector);
        // Null tells the caller that the element went into the collector.
        return null;
    }

/**
 * Scales the node down when its extent reaches 32767. It passes the scale to a BigDecimal2 through
 * apply and then scales the node's transform by 1/scale in x and y, creating a TransformMatrix
 * first if none is set.
 */
private static void normalizeScale (SvgNode svg) {
        float scale = computeScale(svg);
        if (scale >= 1)
            return;

        BigDecimal2 arranger = new BigDecimal2();
        arranger.setEnabled(true);
        arranger.apply(svg, scale);

        if (svg.getTransform() == null)
            svg.setTransform(new TransformMatrix());

        svg.getTransform().scale(1 / scale, 1 / scale, 0);
    }

 private static float computeScale (SvgNode svg) {
        BaseGraphics calculator = new BaseGraphics();
        calculator.collect(svg);   
        if (!calculator.hasBounds()) 
        	 return 1;

        
        // Takes the larger of the absolute x and y extents.
        float currentExtent = MathUtils.max(MathUtils.abs(calculator.getExtentX()), MathUtils.abs(calculator.getExtentY()));

        if (currentExtent < 32767)
    		  return 1;

        // Example: an extent of 65532 gives 32766/65532 = 0.5, and normalizeScale then scales the
        // transform by 2. An extent of exactly 32767 also lands here, giving slightly less than 1.
        return 32766 / currentExtent;

    }

    /**
     * A RuntimeException from rendering or scaling ends the method quietly, and then the collector
     * receives nothing.
     */
    private void renderWith(boolean center, Renderer renderer, boolean opaque, PointCollection collector) {
    	
        RenderState state = new RenderState();
        SvgNode svg;
        try {
            svg = renderer.render(this, state);
            if (opaque)
               normalizeScale(svg);
           
        } catch (RuntimeException ignored) {
               return;
        }
        svg.accept(collector);
    }
    
    /**
     * After the shallow clone, transform and size are replaced with copies. applyTransform and
     * applySize write into those objects, so without the copies a change to one element would show
     * up in the other. The pixel array stays shared until it is replaced.
     */
    private RasterElement copyElement(){
        RasterElement obj = (RasterElement) this.clone();
      
            
                obj.transform = this.transform.copy();
                obj.size = this.size.copy();               
            
        return obj;
    }
    
    @Override
    protected Object clone() {
    	try
    	{
    		// The class implements Cloneable, so Object.clone does not throw here.
    		return super.clone();
    	}
    	catch (CloneNotSupportedException localCloneNotSupportedException)
    	{
    		throw new IllegalStateException(localCloneNotSupportedException);
    	}
    }

}
