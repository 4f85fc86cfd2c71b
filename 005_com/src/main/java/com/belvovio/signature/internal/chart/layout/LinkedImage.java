/*
 * Holds one picture's image data, an optional link path and a collection of child items, and turns
 * them into a cached bitmap sized for the output. copyFrom, loadFrom and the apply/applyTo
 * overrides fill the state, and readChild/readChildWith pass a slide to every child.
 * renderToBitmap builds a content key and asks getOrCreateImage for the full-size image, which is
 * decoded and run through the children when needed. It then picks a power-of-sqrt(2) downscale
 * from the context's getMarginTop() value and the client size. Every image it creates is stored in
 * the context's style map, so later calls with the same key reuse it.
 */
package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;
import com.belvovio.signature.internal.chart.layout.impl.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.keys.DoublePairKey;
import com.belvovio.signature.internal.c.a.s.i.keys.HashKey;
import com.belvovio.signature.internal.c.a.s.i.keys.SourceKey;
import com.belvovio.signature.internal.c.a.s.i.keys.StringKey;
import com.belvovio.signature.internal.c.a.s.i.codec.ImageSaver;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.c.a.s.i.codec.Size;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.chart.layout.impl.propertystorage.MatrixUtils;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ThumbnailHelper;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.SystemArray;

class LinkedImage
        extends PropertyBase
        implements ImageHolder
{
    /**
     * Image content: renderToBitmap hashes its raw bytes into the cache key, and getOrCreateImage
     * wraps its binary data.
     */
    ImageData source;
    String linkPathLong = null;
    /**
     * When non-empty, the image is always decoded and run through these items, and the cache key
     * gets an extra part.
     */
    private ItemCollection children = new ItemCollection();

    /**
     * Takes the link path and source reference from img, then rebuilds the child collection by
     * adding each of img's items in order.
     */
    void copyFrom(LinkedImage img)
    {
        this.linkPathLong = img.getLinkPathLong();
        this.source = (ImageData)img.getSource();
        this.children = new ItemCollection();
        Iterator hasil = img.getChildren().getEnumerator5();
        try
        {
            while (hasil.hasNext())
            {
                EffectMarker ef = (EffectMarker)hasil.next();
                children.addItem(ef);
            }
        }
        finally
        {
            // Runs even if a cast or add throws, so a disposable enumerator is always released.
            if (TypeHelper.isInstanceOf(hasil, Disposable.class))
            {
                Disposable dis = (Disposable)hasil;
                dis.dispose();
            }
        }
    }

    /**
     * Runs the base apply first, then takes the link path, linked source and one created child per
     * element of img's link target.
     */
    void loadFrom(PictureFrame2 img)
    {
        super.apply(img);
        this.linkPathLong = img.getLinkPathLong();
        this.source = (ImageData)img.getLinkedSource();
        this.children = new ItemCollection();
        Iterator hasil = img.getLinkTarget().getEnumerator5();
        try
        {
            while (hasil.hasNext())
            {
                VersionedElement ef = (VersionedElement)hasil.next();
                this.children.createItem(ef);
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(hasil, Disposable.class))
            {
                Disposable dis = (Disposable)hasil;
                dis.dispose();
            }
        }
    }

    /**
     * Renders each child against the slide in collection order; every item must be a FillBase or
     * the cast throws.
     */
    @Override
    void readChildWith(ISlide slide, RenderOptions2 ro)
    {
        Iterator hasil = children.getEnumerator5();
        try
        {
            while (hasil.hasNext())
            {
                FillBase ef = (FillBase)hasil.next();
                ef.render(slide, ro);
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(hasil, Disposable.class))
            {
                Disposable dis = (Disposable)hasil;
                dis.dispose();
            }
        }
    }

    @Override
    void readChild(ISlide slide)
    {
        Iterator hasil = children.getEnumerator5();
        try
        {
            while (hasil.hasNext())
            {
                FillBase ef = (FillBase)hasil.next();
                ef.visit(slide);
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(hasil, Disposable.class))
            {
                Disposable dis = (Disposable)hasil;
                dis.dispose();
            }
        }
    }

    /**
     * Two images match only if the sources are equal, the child collections match and the link
     * paths are equal, with two null paths counting as equal.
     */
    boolean isEqualTo(LinkedImage img)
    {
        if (img == null)
            return false;

        if (this.source.equals(img.source) == false)
            return false;

        if (this.children.isEqualTo(img.children) == false)
            return false;

        if (StringUtils.equalsNullSafe(linkPathLong, img.linkPathLong) == false)
            return false;

        return true;
    }

    @Override
    public final ImageEntry getSource() 
    {
        return this.source;
    }

    @Override
    public final String getLinkPathLong() 
    {
        return this.linkPathLong;
    }

    @Override
    public final ElementCollection2 getChildren()
    {
        return this.children;
    }

    
    /**
     * The returned key holds either the full-size image or a copy reduced by the same power of
     * sqrt(2) on both axes, or on each axis separately when the two differ by more than one step.
     */
    final SourceKey renderToBitmap(Matrix mvp, SizeF clientSize, ShapeContext3 ctx)
    {
        HashKey key = HashKey.fromBytes(source.getRawBytes());
        String s = StringUtils.format("{0}:{1}PVI", this.source.getLock().toString(), this.children.getKey());
        // With no children the key depends only on the source bytes, so equal pictures share one
        // cache entry.
        if (this.children.size() > 0)
            key = HashKey.withParent(key, new StringKey(s));

        SourceKey cached = this.getOrCreateImage(ctx, key);

        // getOrCreateImage can return undecoded bytes, for example with a null context and no
        // children, so the image is decoded here before its size is read.
        if (cached.hasStream() == false)
        {
            ImageSaver img = ThumbnailHelper.loadImage(cached.getBytes());
            cached = new SourceKey(img, cached.getBytes());
        }

        // With no context, or when getMarginTop() is not finite, the image is returned unscaled and
        // the style map is not touched.
        if (ctx == null || !DoubleUtils.isFinite(ctx.getMarginTop())) 
			return cached;
		ctx.getStyleMap().put(key, cached);

		// A rotated context gets the full-size image when it has several pages, so no page is lost
		// to resampling.
		if (ctx.isRotated() && ThumbnailHelper.isMultiPage(cached.getStream()))
            return cached;

        float aiScaleX = Float.POSITIVE_INFINITY, aiScaleY = Float.POSITIVE_INFINITY;
        // The matrix maps the unit vectors (1,0) and (0,1), and each scale is getMarginTop()
        // divided by the length of the mapped vector; a mapped length of 2 with 144 gives 72.
        if (mvp != null)
        {
            PointF[] unit = (PointF[])SystemArray.unwrap(SystemArray.newArray(TypeHelper.typeOf(PointF.class), 2));
            unit[0] = new PointF(1.0f, 0.0f);
            unit[1] = new PointF(0.0f, 1.0f);
            MatrixUtils.transformPoints(mvp, unit);
            aiScaleX = (float)(ctx.getMarginTop() / MathUtils.sqrt(unit[0].getX() * unit[0].getX() + unit[0].getY() * unit[0].getY()));
            aiScaleY = (float)(ctx.getMarginTop() / MathUtils.sqrt(unit[1].getX() * unit[1].getX() + unit[1].getY() * unit[1].getY()));
        }
        else
        {
            aiScaleX = aiScaleY = ctx.getMarginTop();
        }

        double ratio = MathUtils.sqrt(2.0d);
        double xRank = 1.0d, yRank = 1.0d;

		// A client size of zero or less counts as 1. For example, width 100, scale 144: 100 * 144
		// / 72 * 1.414 = 282.8.
		double maxWidth = (clientSize.getWidth() > 0 ? clientSize.getWidth() : 1) * aiScaleX / 72f * ratio;
        double maxHeight = (clientSize.getHeight() > 0 ? clientSize.getHeight() : 1) * aiScaleY / 72f * ratio;

        // Each pass multiplies the rank by sqrt(2) until the reduced width fits. With width 1000
        // and limit 282.8, the rank goes 1, 1.41, 2, 2.83, 4 and stops at 4, since 1000 / 4 = 250.
        while ((float)cached.getStream().getWidth8() / (float)xRank > maxWidth)
            xRank *= ratio;

        while ((float)cached.getStream().getHeight8() / (float)yRank > maxHeight)
            yRank *= ratio;

        // When the two ranks are exactly one step apart, both take the smaller one, so the image
        // keeps its aspect ratio.
        if (xRank == ratio * yRank)
            xRank = yRank;
        else if (yRank == ratio * xRank)
            yRank = xRank;

        // Nothing needs shrinking, so the full-size image already stored under the base key is
        // used.
        if (xRank == 1d && yRank == 1d)
            return cached;

        // The ranks become part of the key, so each reduction level of an image is cached once.
        key = HashKey.withParent(key, new DoublePairKey(xRank, yRank));
        SourceKey[] foundOut = { null };
        boolean missing = !ctx.getStyleMap().tryGet(key, foundOut);
        SourceKey result = foundOut[0];
        if (missing)
        {
            ImageSaver orig = cached.getStream();
            // The reduced size is the original divided by each rank and rounded half to even, and
            // it never falls below 1 pixel on either axis.
            Size newSize = new Size(TypeHelper.roundTo(Double.valueOf(MathUtils.roundToEven((float)orig.getWidth8() / (float)xRank)), 14), TypeHelper.roundTo(Double.valueOf(MathUtils.roundToEven((float)orig.getHeight8() / (float)yRank)), 14));
            if (newSize.getWidth() < 1)
                newSize.setWidth(1);
            if (newSize.getHeight() < 1)
                newSize.setHeight(1);

            RasterBitmap img = new RasterBitmap(orig, newSize.copy());
            result = new SourceKey(img);
            ctx.getStyleMap().put(key, result);
        }

        return result;
    }

    /**
     * First looks the key up in the context's style map. On a miss it wraps the source's binary
     * data, decoding it only when the context is visible and not rotated. The image is then run
     * through the children whenever there are children or the decoded image still counts as
     * processed. That output is cached by its content.
     */
    private SourceKey getOrCreateImage(ShapeContext3 ctx, HashKey key)
    {
        // Pixel-area limit for composite-format images: 3,000,000 with no context, otherwise the
        // context's getMarginLeft() value.
        float maxSize = 3E06F;
        SourceKey result = null;
        if (ctx != null)
        {
            maxSize = ctx.getMarginLeft();
            SourceKey[] cachedOut = { result };
            boolean found = ctx.getStyleMap().tryGet(key, cachedOut);
            result = cachedOut[0];
            if (found == true)
                return result;
        }

        if (result != null)
            return result;

        result = new SourceKey(getSource().getBinaryData());
        boolean processed = false;
        if (ctx != null)
        {
            // A multi-page image is decoded and cached but not marked processed; a
            // composite-format one stays processed only if the context is locked.
            if (ctx.isVisible() == true && ctx.isRotated() == false)
            {
                result = new SourceKey(ThumbnailHelper.loadImage(getSource().getBinaryData()), getSource().getBinaryData());
                ctx.getStyleMap().put(key, result);
                processed = true;
                if (ThumbnailHelper.isMultiPage(result.getStream()))
                    processed = false;
            }

            if (processed == true)
            {
                if (ThumbnailHelper.isCompositeFormat(result.getStream()) == true)
                    processed &= ctx.isLocked();
            }
        }

        if (children.size() != 0 || processed == true)
        {
            if (result.hasStream() == false)
                result = new SourceKey(ThumbnailHelper.loadImage(result.getBytes()), result.getBytes());

            Size newSize = result.getStream().getSize().copy();

            boolean sized = false;
            // Only composite-format images are limited. For example, 4000 x 3000 = 12,000,000
            // against a 3,000,000 limit gives a ratio of sqrt(0.25) = 0.5, so 2000 x 1500.
            if (ThumbnailHelper.isCompositeFormat(result.getStream()) == true && (float)newSize.getWidth() * newSize.getHeight() > maxSize)
            {
                sized = true;
                float ratio = (float)MathUtils.sqrt(maxSize / newSize.getWidth() / newSize.getHeight());
                newSize = new Size(TypeHelper.roundTo(Double.valueOf(MathUtils.roundToEven(newSize.getWidth() * ratio)), 14), TypeHelper.roundTo(Double.valueOf(MathUtils.roundToEven(newSize.getHeight() * ratio)), 14));
                if (newSize.getWidth() < 1)
                    newSize.setWidth(1);
                if (newSize.getHeight() < 1)
                    newSize.setHeight(1);
            }

            RasterBitmap bitmap = new RasterBitmap(result.getStream(), newSize.getWidth(), newSize.getHeight());

            // After a resize the source DPI is scaled by the size ratio, so 96 DPI at half width
            // becomes 48, and the image keeps its physical size.
            if (sized == true)
                bitmap.setOffset(result.getStream().getDpiX() * bitmap.getWidth8() / result.getStream().getWidth8(), result.getStream().getDpiY() * bitmap.getHeight8() / result.getStream().getHeight8());
            else
                bitmap.setOffset(result.getStream().getDpiX(), result.getStream().getDpiY());

            // The children work on the bitmap, and the processed flag is passed on to them.
            ImageSaver img = children.applyAll(bitmap, processed);
            // Keyed by content. If an identical image is already cached, the new one is disposed
            // and result takes the cached one.
            HashKey stylePlusKey = HashKey.fromStream(img);
            if (ctx != null)
            {
                SourceKey[] hitOut = { null };
                if (ctx.getStyleMap().tryGet(stylePlusKey, hitOut))
                {
                    img.dispose();
                    result = hitOut[0];
                }
                else
                {
                    result = new SourceKey(img);
                    ctx.getStyleMap().put(stylePlusKey, result);
                }
            }
            else
                result = new SourceKey(img);
        }

        return result;
    }

	/**
	 * obj must be a LinkedImage, or the cast throws.
	 */
	@Override
	boolean isEqualTo(PropertyBase obj) 
	{
		return isEqualTo((LinkedImage)obj);
	}

	@Override
	void apply(Object obj) 
	{
		this.loadFrom((PictureFrame2)obj);
		
	}

	/**
	 * Copies obj's state into this instance; obj must be a LinkedImage.
	 */
	@Override
	void applyTo(PropertyBase obj) 
	{
		this.copyFrom((LinkedImage) obj);
		
	}
}
