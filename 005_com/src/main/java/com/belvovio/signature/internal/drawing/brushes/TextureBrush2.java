/*
 * Brush that tiles part of a raster image. The public constructor copies the rectangle and uses
 * wrap mode 0. The private one rejects a null image or attributes, clips the rectangle to the
 * image bounds and rejects an empty overlap. The brush then owns the image and disposes it with
 * its own managed resources.
 */
package com.belvovio.signature.internal.drawing.brushes;

import com.belvovio.signature.internal.drawing.ImageEffects;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.drawing.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.drawing.internal.types.TypeHelper;
import com.belvovio.signature.internal.drawing.system.SerializableType;

@SerializableType
public final class TextureBrush2 extends TextureBrushBase {
    
    private RasterImage image;
    
    /**
     * Holds the rectangle after clipping to the image, never the raw argument.
     */
    private final RectangleF imageRect = new RectangleF();
    
    private ImageEffects imageAttributes;
    
    public RasterImage getImage() {
        return image;
    }
    
    public ImageEffects getImageAttributes() {
        return imageAttributes;
    }
    
    public RectangleF getImageRect() {
        return imageRect;
    }
    
    public TextureBrush2(final RasterImage image, final RectangleF imageRect, final ImageEffects imageAttributes) {
        // Passes a copy of the caller's rectangle, so the caller's object is not touched; the wrap
        // mode is fixed at 0.
        this(image, imageRect.copy(), 0, imageAttributes);
    }
    
    private TextureBrush2(final RasterImage image, final RectangleF imageRect, final int wrapMode, final ImageEffects imageAttributes) {
        super();
        if (image == null) {
            throw new ArgumentNullException2("image");
        }
        if (imageAttributes == null) {
            throw new ArgumentNullException2("imageAttributes");
        }
        // Clips to the image: a 100×50 image and (80,40,50,50) give (80,40,20,10).
        RectangleF imgRect = RectangleF.intersect(RectangleF.fromRectangle(image.getBounds()), imageRect);
        // An overlap with zero width or zero height throws instead of making a brush that draws
        // nothing.
        if ((imgRect.getWidth() == 0.0f) || (imgRect.getHeight() == 0.0f)) {
            throw new InvalidValueException("The destination rectangle does not intersect the image rectangle");
        }
        this.image = image;
        imgRect.copyTo(this.imageRect);
        this.imageAttributes = imageAttributes;
        setWrapMode(wrapMode);
    }
    
    /**
     * Disposes the image when it is Disposable, so after the brush is disposed the caller must not
     * use the image it passed in. The base release runs last.
     */
    @Override
    protected void releaseManagedResources() {
        Disposable disposableImage = TypeHelper.asType(image, Disposable.class);
        if (disposableImage != null) {
            disposableImage.dispose();
        }
        super.releaseManagedResources();
    }
}
