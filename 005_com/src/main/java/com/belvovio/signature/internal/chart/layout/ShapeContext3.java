/*
 * Carries per-render settings for one slide container: a style map plus values copied from a
 * RenderOptions once in the constructor. fill and effect can be replaced later, while line only
 * has a getter. findStyle looks up the style key whose source holds a given ImageSaver. fill and
 * line fall back to shared default instances when the options give none, so getFill and getLine
 * return non-null until setFill is passed null.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.c.a.s.i.codec.ImageSaver;
import com.belvovio.signature.internal.c.a.s.i.keys.HashKey;
import com.belvovio.signature.internal.c.a.s.i.keys.SourceKey;
import com.belvovio.signature.internal.c.a.s.i.maps.GlyphWidthCache;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;

import java.util.Iterator;

final class ShapeContext3 {
	public final ISlide getContainer() {
		return container;
	}

	private final ISlide container;
	/**
	 * Linear scan over all entries that compares streams by identity, not equals, and returns the
	 * first matching key or null. The finally block disposes a Disposable iterator on both the
	 * early return and the null return.
	 */
	public final HashKey findStyle(ImageSaver stream)
	{
		Iterator iterator = styleMap.getEntries().getIterator();
		try
		{
			while (iterator.hasNext())
			{
				DictionaryEntry e = (DictionaryEntry) iterator.next();
				if (((SourceKey) e.getValue()).hasStream() && ObjectHelper.referenceEquals(stream, ((SourceKey) e.getValue()).getStream()))
				{
					return (HashKey) e.getKey();
				}
			}
			return null;
		}
		finally
		{
			if (TypeHelper.canCast(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}
	}

	private final GlyphWidthCache<HashKey, SourceKey> styleMap;
	private final boolean visible;
	private final License2 document;
	private final float marginLeft;
	private final boolean locked;
	private final boolean rotated;
	private final int alpha;
	private final float marginTop;
	private final int level;
	private final boolean flagged;

	public final boolean isVisible()
	{
		return visible;
	}
	public final boolean isLocked()
	{
		return locked;
	}
	public final boolean isRotated()
	{
		return rotated;
	}
	public final float getMarginLeft()
	{
		return marginLeft;
	}
	public final float getMarginTop()
	{
		return marginTop;
	}

	private LayerResolver fill;
	private ListenerRegistry line;
	private HyperlinkAction effect;

	public final LayerResolver getFill()
	{
		return fill;
	}
	public final void setFill(LayerResolver value)
	{
		fill = value;
	}
	public final ListenerRegistry getLine()
	{
		return line;
	}
	public final HyperlinkAction getEffect()
	{
		return effect;
	}
	public final void setEffect(HyperlinkAction value)
	{
		effect = value;
	}

	public final int getLevel()
	{
		return level;
	}

	public final GlyphWidthCache<HashKey, SourceKey> getStyleMap()
	{
		return styleMap;
	}

	public ShapeContext3(ISlide container, GlyphWidthCache<HashKey, SourceKey> styleMap, RenderOptions options)
	{
		this.container = container;
		this.styleMap = styleMap;
		// Options are copied field by field under different names, e.g. visible from useDefaults
		// and level from pageWidth; the primitive values are copies, so later edits to options do
		// not reach them.
		visible = options.useDefaults;
		document = options.background;
		marginLeft = options.resolution;
		locked = options.antialias;
		rotated = options.transparent;
		// Keeps the low 8 bits, so a quality of 300 becomes 44.
		alpha = (options.quality & 255);
		marginTop = options.dpi;
		level = options.pageWidth;
		flagged = options.visible;

		fill = options.clipPath;
		if (this.fill == null)
		{
			this.fill = ZeroResolver.INSTANCE;
		}

		line = options.effects;
		if (this.line == null)
		{
			this.line = NoOpHandler.INSTANCE;
		}
	}
}
