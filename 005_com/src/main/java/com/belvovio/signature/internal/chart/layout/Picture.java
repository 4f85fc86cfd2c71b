/*
 * Holds a picture fill as a linked image source, an optional link path and an ordered chain of
 * image effects, and turns it into cached bitmaps sized for drawing. Constructors and the two
 * copyFrom methods fill the effects collection from a frame, a linked image's fills, another
 * linked object or a holder's effect markers. Each mutator bumps a private change counter, and
 * getVersion combines that counter with the image's and the effects' versions, so any change shows
 * up as a new version. Rendering runs renderScaled → renderImage → fitToBounds and the effects
 * chain. Each intermediate result is stored in the context's style map under a HashKey built from
 * the image bytes, the effect description and the chosen scale.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.ImageSaver;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.c.a.s.i.codec.Size;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.c.a.s.i.keys.DoublePairKey;
import com.belvovio.signature.internal.c.a.s.i.keys.HashKey;
import com.belvovio.signature.internal.c.a.s.i.keys.SizeFKey;
import com.belvovio.signature.internal.c.a.s.i.keys.SourceKey;
import com.belvovio.signature.internal.c.a.s.i.keys.StringKey;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.metafile.model.MetafileImage;
import com.belvovio.signature.internal.components.office.slides.impl.propertystorage.MatrixUtils;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ThumbnailHelper;
import com.belvovio.signature.internal.bitmap.transform.AffineMatrix;
import com.belvovio.signature.internal.components.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.components.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.components.office.slides.ms.System.DoubleUtils;
import com.belvovio.signature.internal.components.office.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.components.office.slides.ms.System.ObjectHelper;
import com.belvovio.signature.internal.components.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.components.office.slides.ms.System.SystemArray;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.util.Iterator;

class Picture implements Versioned, LinkedObject
{
    private String linkPathLong;
    private ImageSource image;
    private FormatContext imageHelper;
    /**
     * Ordered effect chain; its size, order and version feed rendering keys, equality and
     * getVersion.
     */
    private ImageTransformOperationCollection effects;
    /**
     * Found lazily by getParentShape; while no ancestor is found it stays null and the search
     * repeats on each call.
     */
    private DocumentHolder parentShape;
    private IChartElement context;
    /**
     * This object's own share of the version; every mutator bumps it, and clearing the image
     * resets it to the full version first.
     */
    private long changeCounter;
    /**
     * Built by the private constructor; init copies its link path into each new instance.
     */
    static final Picture defaultInstance;
    
    Picture(final IChartElement context, final ImageTransformOperationCollection list, final FormatContext formatContext) {
        this.init(context, list, formatContext);
    }
    
    Picture(final IChartElement chartElement, final PictureFrame2 pictureFrame2, final ImageTransformOperationCollection imageTransformOperationCollection, final FormatContext formatContext) {
        this.init(chartElement, imageTransformOperationCollection, formatContext);
        // Elements of the frame's link target are cast to ImageTransformOperation, so any other
        // element type throws ClassCastException.
        this.image = (ImageSource)pictureFrame2.getLinkedSource();
        final Iterator<VersionedElement> iterator = pictureFrame2.getLinkTarget().getIterator();
        try {
            while (iterator.hasNext()) {
                this.effects.addInternal((ImageTransformOperation)iterator.next());
            }
        }
        finally {
            // Iterators that are Disposable are released even when adding an effect throws.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
    }
    
    Picture(final IChartElement context, final LinkedImage linkedImage, final ImageTransformOperationCollection list, final FormatContext formatContext) {
        this.init(context, list, formatContext);
        this.image = linkedImage.source;
        final Iterator<FillBase> iterator = linkedImage.getFills().getIterator();
        try {
            while (iterator.hasNext()) {
                // Each fill builds its own effect bound to this picture's collection.
                this.effects.addInternal((ImageTransformOperation)iterator.next().createEffect(this.effects));
            }
        }
        finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
    }
    
    /**
     * Leaves context null and never reads defaultInstance, so the static initializer can run it
     * before defaultInstance is assigned.
     */
    private Picture() {
        this.image = null;
        this.linkPathLong = null;
        this.effects = new ImageTransformOperationCollection(this);
        this.imageHelper = new FormatContext(this);
    }
    
    private void init(final IChartElement context, final ImageTransformOperationCollection effects, final FormatContext imageHelper) {
        this.context = context;
        this.effects = effects;
        this.imageHelper = imageHelper;
        // The default instance's link path is null, set by the private constructor, so new
        // pictures start without a path.
        this.linkPathLong = Picture.defaultInstance.getLinkPathLong();
    }
    
    @Override
    public final PictureData getLinkedSource() {
        return this.image;
    }
    
    @Override
    public final void setLinkedSource(final PictureData linkedSource) {
        // Folding the whole version into the counter keeps the version from dropping when the
        // image's share disappears. Example: counter 3, image 10, effects 2 gives 15; clearing
        // sets the counter to 15, then 16, and the new version is 16 + 0 + 2 = 18.
        if (linkedSource == null) {
            this.changeCounter = this.getVersion();
        }
        this.incrementVersion();
        this.image = (ImageSource)linkedSource;
        // A null image, an image with no owner or a picture with no presentation passes; only an
        // owner other than this picture's presentation throws.
        if (this.image != null && this.image.getOwner() != null && this.getPresentation() != null && this.image.getOwner() != this.getPresentation()) {
            throw new PortionInUseException("Can't assign an image from the other presentation.");
        }
    }
    
    @Override
    public final String getLinkPathLong() {
        return this.linkPathLong;
    }
    
    @Override
    public final void setLinkPathLong(final String string) {
        this.linkPathLong = string;
        // An empty path set here reads back as null.
        if (string != null && string.length() == 0) {
            this.linkPathLong = null;
        }
        this.incrementVersion();
    }
    
    @Override
    public final ShapeFactory5 getLinkTarget() {
        return this.effects;
    }
    
    @Override
    public final Presentation getPresentation() {
        return (this.getParentShape() != null) ? this.getParentShape().getPresentation() : null;
    }
    
    @Override
    public final IChartElement getContext() {
        return this.context;
    }
    
    final void copyFrom(final LinkedObject linkedObject) {
        this.linkPathLong = linkedObject.getLinkPathLong();
        // A source that is not an ImageSource becomes null instead of throwing.
        this.image = TypeHelper.safeCast(linkedObject.getLinkedSource(), ImageSource.class);
        this.effects.clear();
        final Iterator<VersionedElement> iterator = linkedObject.getLinkTarget().getIterator();
        try {
            while (iterator.hasNext()) {
                this.effects.addInternal((ImageTransformOperation)iterator.next());
            }
        }
        finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
        // One version bump covers the whole copy.
        this.incrementVersion();
    }
    
    final void copyFrom(final PictureHolder pictureHolder) {
        // A null holder leaves the picture and its version untouched.
        if (pictureHolder == null) {
            return;
        }
        this.linkPathLong = pictureHolder.getLinkPathLong();
        this.image = (ImageSource)pictureHolder.getSourceImage();
        this.effects.clear();
        final Iterator<EffectMarker> iterator = pictureHolder.getEffects().getIterator();
        try {
            while (iterator.hasNext()) {
                // Each marker becomes a new effect built from the shared defaults.
                this.effects.addInternal(SharedEffectHolder.getDefaults().createEffect(iterator.next()));
            }
        }
        finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
        this.incrementVersion();
    }
    
    /**
     * Returns the image for drawing into sizeF points. It starts from renderImage and shrinks by
     * powers of √2 when the bitmap has more pixels than the target resolution needs, or re-renders
     * a small composite image larger. With a null context, a NaN top margin or a rotated
     * multi-page image, the result of renderImage is returned unchanged. The stroke matrix from
     * lineFormatContext scales the resolution per axis.
     */
    final SourceKey renderScaled(final LineFormatContext lineFormatContext, final SizeF sizeF, final ShapeContext3 shapeContext3, final ISlide slide, final FloatColor defaultColor, final boolean firstPage) {
        final Matrix stroke = lineFormatContext.getStroke();
        // The key starts from the raw bytes; with any effects, the lock text and the rendered
        // effect name are added, so different effect chains get separate cache entries.
        HashKey fromBytes = HashKey.fromBytes(this.image.getRawBytes());
        final String format = StringUtils.format("{0}:{1}", this.image.getLock().toString(), this.effects.getRenderedName(slide, defaultColor));
        if (this.effects.size() > 0) {
            fromBytes = HashKey.withParent(fromBytes, new StringKey(format));
        }
        final SourceKey renderImage = this.renderImage(shapeContext3, fromBytes, slide, defaultColor);
        if (shapeContext3 != null && !DoubleUtils.isNaN(shapeContext3.getMarginTop()) && (!shapeContext3.isRotated() || !ThumbnailHelper.isMultiPage(renderImage.getStream()))) {
            float n = Float.POSITIVE_INFINITY;
            float n2 = Float.POSITIVE_INFINITY;
            float n3;
            float n4;
            // The stroke's scale on each axis is the length of a transformed unit vector, and the
            // top margin divided by it gives that axis's resolution. Example: scaling x by 2 turns
            // a margin of 144 into 72 for x.
            if (stroke != null) {
                final PointF[] vectors = (PointF[])SystemArray.unwrap(SystemArray.newArray(TypeHelper.typeOf(PointF.class), 2));
                vectors[0] = new PointF(1.0f, 0.0f);
                vectors[1] = new PointF(0.0f, 1.0f);
                MatrixUtils.transformVectors(stroke, vectors);
                n3 = (float)(shapeContext3.getMarginTop() / MathUtils.sqrt(vectors[0].getX() * vectors[0].getX() + vectors[0].getY() * vectors[0].getY()));
                n4 = (float)(shapeContext3.getMarginTop() / MathUtils.sqrt(vectors[1].getX() * vectors[1].getX() + vectors[1].getY() * vectors[1].getY()));
            }
            else {
                n3 = (n4 = shapeContext3.getMarginTop());
            }
            // each step divides the pixel area by two until the image fits the target resolution
            final double sqrt = MathUtils.sqrt(2.0);
            final double n5 = 1.0;
            double n6 = n5;
            double n7 = n5;
            // Target pixels are points × resolution / 72, with √2 of slack. Example: 100 pt at 96
            // gives 133.3, then 188.6.
            final double n8 = sizeF.getWidth() * n3 / 72.0f * sqrt;
            final double n9 = sizeF.getHeight() * n4 / 72.0f * sqrt;
            // Example: width 1000 against a target of 300 takes the divisor through 1, 1.41, 2,
            // 2.83 to 4, since 1000 / 4 = 250 is the first result that fits.
            while ((float)renderImage.getStream().getWidth8() / (float)n6 > n8) {
                n6 *= sqrt;
            }
            while ((float)renderImage.getStream().getHeight8() / (float)n7 > n9) {
                n7 *= sqrt;
            }
            // Both divisors come from the same chain of multiplications, so a one-step gap
            // compares exactly; the smaller divisor then goes to both axes to keep the aspect
            // ratio.
            if (n6 == n7 * sqrt) {
                n6 = n7;
            }
            else if (n7 == n6 * sqrt) {
                n7 = n6;
            }
            if (n6 == 1.0 && n7 == 1.0) {
                // A composite image smaller than the target in points is re-rendered at the target
                // size and cached per size.
                if (ThumbnailHelper.isCompositeFormat(renderImage.getStream()) && (sizeF.getWidth() > renderImage.getStream().getWidth8() || sizeF.getHeight() > renderImage.getStream().getHeight8())) {
                    final HashKey hashKey3 = HashKey.withParent(fromBytes, new SizeFKey(sizeF.getWidth(), sizeF.getHeight()));
                    final SourceKey[] array = { null };
                    final boolean b = !shapeContext3.getStyleMap().tryGetValue(hashKey3, array);
                    SourceKey sourceKey = array[0];
                    if (b) {
                        final MetafileImage metafileImage = new MetafileImage(renderImage.getBytes());
                        final RasterBitmap renderThumbnailScaled = ThumbnailHelper.renderThumbnailScaled(renderImage.getStream(), metafileImage, sizeF.copy(), null, null, true, false, 3, 3);
                        sourceKey = new SourceKey(renderThumbnailScaled);
                        shapeContext3.getStyleMap().set(hashKey3, sourceKey);
                    }
                    return sourceKey;
                }
                return renderImage;
            }
            else {
                // The key holds both divisors, so each scale step is cached separately.
                final HashKey hashKey5 = HashKey.withParent(fromBytes, new DoublePairKey(new StringKey(format), n6, n7));
                final SourceKey[] array2 = { null };
                final boolean b2 = !shapeContext3.getStyleMap().tryGetValue(hashKey5, array2);
                SourceKey sourceKey2 = array2[0];
                if (b2) {
                    final ImageSaver stream = renderImage.getStream();
                    final int width8 = stream.getWidth8();
                    final double n10 = n6;
                    final int height8 = stream.getHeight8();
                    final double n11 = n7;
                    // The new size is the pixel size over the divisor, rounded half to even.
                    // Example: 1000 / 4 gives 250.
                    Size size = new Size(TypeHelper.castToInt(Double.valueOf(MathUtils.roundToEven((float)width8 / (float)n10)), 14), TypeHelper.castToInt(Double.valueOf(MathUtils.roundToEven((float)height8 / (float)n11)), 14));
                    if (ThumbnailHelper.isCompositeFormat(renderImage.getStream())) {
                        AffineMatrix crop = null;
                        int n14;
                        int n15;
                        // The screen size, or 800×600 without a display, sets how wide a WMF may
                        // render before it is cropped.
                        if (GraphicsEnvironment.isHeadless()) {
                            n14 = 800;
                            n15 = 600;
                        }
                        else {
                            n14 = Toolkit.getDefaultToolkit().getScreenSize().width;
                            n15 = Toolkit.getDefaultToolkit().getScreenSize().height;
                        }
                        final MetafileImage metafileImage2 = new MetafileImage(this.getLinkedSource().getBinaryData());
                        // A WMF wider than the screen with its bounds at the origin gets a crop
                        // built from the screen-to-image ratios; the vertical value is 0 when the
                        // screen is taller than the image.
                        if ("image/x-wmf".equals(this.getLinkedSource().getContentType()) && metafileImage2.getSizePixels().getWidth() > n14 && metafileImage2.getBoundsRecord().getLeft() == 0.0f && metafileImage2.getBoundsRecord().getTop() == 0.0f) {
                            crop = new AffineMatrix(0.0, 1.0 - (double)n14 / stream.getWidth8(), 0.0, ((double)n15 / stream.getHeight8() > 1.0) ? 0.0 : (1.0 - (double)n15 / stream.getHeight8()));
                        }
                        // This flag marks type 5 metafiles whose bounds start at a positive
                        // offset, are under 2000 wide and differ from the pixel width; it is also
                        // passed to renderThumbnail.
                        final boolean b3 = metafileImage2.getType() == 5 && metafileImage2.getBoundsRecord().getWidth() != metafileImage2.getSizePixels().getWidth() && metafileImage2.getBoundsRecord().getLeft() > 0.0f && metafileImage2.getBoundsRecord().getTop() > 0.0f && metafileImage2.getBoundsRecord().getWidth() < 2000.0f;
                        // For those, when the shape transform's first and fourth elements are
                        // nonzero, the size becomes sizeF scaled by their absolute values instead
                        // of the divisors.
                        if (lineFormatContext.getShape() != null && lineFormatContext.getShape().getGraphics().getTransform().getElements()[0] != 0.0f && lineFormatContext.getShape().getGraphics().getTransform().getElements()[3] != 0.0f && b3) {
                            size = new Size(TypeHelper.castToInt(Float.valueOf(sizeF.getWidth() * MathUtils.abs(lineFormatContext.getShape().getGraphics().getTransform().getElements()[0])), 13), TypeHelper.castToInt(Float.valueOf(sizeF.getHeight() * MathUtils.abs(lineFormatContext.getShape().getGraphics().getTransform().getElements()[3])), 13));
                        }
                        sourceKey2 = new SourceKey(ThumbnailHelper.renderThumbnail(renderImage.getStream(), metafileImage2, Size.toSizeF(size).copy(), crop, null, false, b3));
                    }
                    else {
                        // Raster images are resampled to the reduced size.
                        sourceKey2 = new SourceKey(new RasterBitmap(stream, size.copy()));
                    }
                    shapeContext3.getStyleMap().set(hashKey5, sourceKey2);
                }
                return sourceKey2;
            }
        }
        return renderImage;
    }
    
    /**
     * Returns the effect-processed image for the key. A style-map entry is reused only if it holds
     * bytes or a stream; otherwise the image is rendered and stored. Without a context the pixel
     * budget is 3,000,000 and nothing is cached; with one, the left margin is the budget.
     */
    final SourceKey renderImage(final ShapeContext3 shapeContext3, final HashKey hashKey, final ISlide slide, final FloatColor defaultColor) {
        SourceKey sourceKey = null;
        float n2 = 3000000.0f;
        if (shapeContext3 != null) {
            final SourceKey[] array = { sourceKey };
            shapeContext3.getStyleMap().tryGetValue(hashKey, array);
            sourceKey = array[0];
            n2 = shapeContext3.getMarginLeft();
        }
        if (sourceKey != null && (sourceKey.hasBytes() || sourceKey.hasStream())) {
            return sourceKey;
        }
        // The image's cached bitmap is deep-cloned, because this copy is disposed after
        // resampling.
        final ImageSaver imageSaver = (ImageSaver)this.image.getCachedImage().deepClone();
        SourceKey sourceKey3 = new SourceKey(imageSaver, this.image.getBinaryData());
        // When shouldRender is false, the unprocessed clone is what gets cached and returned.
        if (this.shouldRender(shapeContext3, sourceKey3)) {
            Size size = sourceKey3.getStream().getSize().copy();
            boolean b = false;
            // composite images above the pixel budget are rendered at a reduced size
            if (ThumbnailHelper.isCompositeFormat(sourceKey3.getStream()) && size.getWidth() * (float)size.getHeight() > n2) {
                b = true;
                // Both sides are scaled by √(budget / area). Example: 4000×3000 with a budget of
                // 3,000,000 gives 0.5, so 2000×1500.
                final float n3 = (float)MathUtils.sqrt(n2 / size.getWidth() / size.getHeight());
                size = new Size(TypeHelper.castToInt(Double.valueOf(MathUtils.roundToEven(size.getWidth() * n3)), 14), TypeHelper.castToInt(Double.valueOf(MathUtils.roundToEven(size.getHeight() * n3)), 14));
                // Rounding can reach 0 on a very thin image, so each side is held at 1 pixel or
                // more.
                if (size.getWidth() < 1) {
                    size.setWidth(1);
                }
                if (size.getHeight() < 1) {
                    size.setHeight(1);
                }
            }
            final RasterBitmap fitToBounds = this.fitToBounds(sourceKey3.getStream(), size.copy());
            if (b) {
                // Resolution shrinks by the same ratio so the physical size stays the same; 96 dpi
                // at 2000 of 4000 pixels becomes 48.
                fitToBounds.setResolution(sourceKey3.getStream().getDpiX() * fitToBounds.getWidth8() / sourceKey3.getStream().getWidth8(), sourceKey3.getStream().getDpiY() * fitToBounds.getHeight8() / sourceKey3.getStream().getHeight8());
            }
            sourceKey3.getStream().dispose();
            // Effects are applied last, to the resized bitmap.
            sourceKey3 = new SourceKey(this.effects.renderWith(slide, defaultColor, fitToBounds));
        }
        if (shapeContext3 != null) {
            shapeContext3.getStyleMap().set(hashKey, sourceKey3);
        }
        return sourceKey3;
    }
    
    /**
     * Rendering is needed when there is any effect other than a lone AlphaModifier of 100. It is
     * also needed when the context is visible and the image is not a rotated multi-page one;
     * composite images must also have a locked context.
     */
    private boolean shouldRender(final ShapeContext3 shapeContext3, final SourceKey sourceKey) {
        boolean b = false;
        if (shapeContext3 != null) {
            b = (shapeContext3.isVisible() && (!shapeContext3.isRotated() || !ThumbnailHelper.isMultiPage(sourceKey.getStream())));
            if (b && ThumbnailHelper.isCompositeFormat(sourceKey.getStream())) {
                b &= shapeContext3.isLocked();
            }
        }
        if (this.effects.size() == 1) {
            final AlphaModifier alphaModifier = TypeHelper.safeCast(this.effects.getShape(0), AlphaModifier.class);
            if (alphaModifier != null && alphaModifier.getAmount() == 100.0f) {
                return b;
            }
        }
        return this.effects.size() != 0 || b;
    }
    
    private RasterBitmap fitToBounds(final ImageSaver imageSaver, final Size size) {
        // Composite images are drawn from their bounds into the requested size; raster images are
        // resampled.
        if (ThumbnailHelper.isCompositeFormat(imageSaver)) {
            final int[] array = { 2 };
            final FloatRectangle copy = imageSaver.getBounds(array).copy();
            final int n = array[0];
            return ThumbnailHelper.renderFrame(imageSaver, copy.copy(), null, size.copy());
        }
        return new RasterBitmap(imageSaver, size.getWidth(), size.getHeight());
    }
    
    final DocumentHolder getParentShape() {
        if (this.parentShape == null) {
            final DocumentHolder[] array = { this.parentShape };
            // Walks up from the context; the found ancestor is cached, which getPresentation
            // relies on.
            OdpAncestorFinder.findAncestorOfType(DocumentHolder.class, this.context, array);
            this.parentShape = array[0];
        }
        return this.parentShape;
    }
    
    // sum of the own, image and effect versions, kept within 32 bits
    @Override
    public final long getVersion() {
        // Each sum wraps at 32 bits; for example 0xFFFFFFFF + 2 gives 1.
        return ((this.changeCounter & 0xFFFFFFFFL) + (((this.image != null) ? this.image.getCombinedVersion() : 0L) & 0xFFFFFFFFL) & 0xFFFFFFFFL) + (this.effects.getVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL;
    }
    
    private void incrementVersion() {
        ++this.changeCounter;
    }
    
    @Override
    public boolean equals(final Object o) {
        // Any LinkedObject, not only a Picture, can be equal; other objects fall back to identity.
        final LinkedObject linkedObject = TypeHelper.safeCast(o, LinkedObject.class);
        if (linkedObject == null) {
            return super.equals(o);
        }
        // Effects are compared pairwise in order, so the same effects in another order are not
        // equal.
        if (this.getLinkTarget().size() != linkedObject.getLinkTarget().size()) {
            return false;
        }
        for (int i = 0; i < this.getLinkTarget().size(); ++i) {
            if (!this.getLinkTarget().getShape(i).equals(linkedObject.getLinkTarget().getShape(i))) {
                return false;
            }
        }
        return ObjectHelper.objectEquals(this.getLinkPathLong(), linkedObject.getLinkPathLong()) && ObjectHelper.objectEquals(this.getLinkedSource(), linkedObject.getLinkedSource());
    }
    
    @Override
    public int hashCode() {
        return super.hashCode();
    }
    
    @Override
    public String toString() {
        return "Picture";
    }
    
    static {
        defaultInstance = new Picture();
    }
}
