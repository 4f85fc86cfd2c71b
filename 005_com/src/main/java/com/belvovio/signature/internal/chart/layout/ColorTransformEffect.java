/*
 * Wraps a single SolidColorFormat and applies it to pixel data by replacing every pixel's RGB with
 * that color while keeping the pixel's alpha. Changes to the color reach operationChangedListener,
 * which forwards them to the inherited notifyChanged, and getVersion folds the color's version
 * into the inherited one. duplicate and assign work as a pair: duplicate makes a detached copy
 * with its own color, and assign attaches it to a new parent and reparents that color.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class ColorTransformEffect extends VersionedElement implements ColorTransformSource<ThemeColorElement>, Provider, FillSource, Cloneable {
	
	/**
	 * Registered on the color's change notifier by initColorTransform and by duplicate; it routes
	 * color edits into this effect's change notification.
	 */
	private final AbstractAction operationChangedListener = new AbstractAction() {
		
		@Override
		public String getDelegateId() {
			return "Aspose.Slides.Effects.ImageTransformOperation.OnImageTransformOperationChanged()";
		}
		
		@Override
		public void perform() {
			ColorTransformEffect.this.notifyChanged();
		}
	};

	private SolidColorFormat colorTransform;

	ColorTransformEffect(IChartElement fp) {
		super(fp);
		initColorTransform();
	}

	ColorTransformEffect(SolidColorFormat source, IChartElement fp) {
		super(fp);
		initColorTransform();
		// initColorTransform must run first, since colorTransform is null until it does; the
		// listener is then already attached when the source's values are copied in.
		colorTransform.copyFrom2((ColorFormat) source);
	}

	private void initColorTransform() {
		colorTransform = new SolidColorFormat(this);
		colorTransform.changeNotifier.add(operationChangedListener);
	}

	@Override
	public final ColorFormat getFillSource() {
		return colorTransform;
	}

	/**
	 * Each call builds a new ThemeColorElement over the current color; getProvider returns the
	 * result of this same call.
	 */
	public ThemeColorElement createSnapshot() {
		return new ThemeColorElement(colorTransform);
	}

	@Override
	String getDisplayName(ISlide z, FloatColor defaultColor) {
		return StringUtils.concatAll(super.getDisplayName(z, defaultColor),
				colorTransform.resolveColor(z, defaultColor).toString());
	}

	@Override
	PixelGrid transform(PixelGrid grid, ISlide z, FloatColor defaultColor) {
		ArgbColor color = colorTransform.resolveColor(z, defaultColor).copyOf();
		// Packs the resolved color as 0x00RRGGBB; red 255, green 0, blue 0 gives 0x00FF0000, so a
		// pixel 0x80123456 becomes 0x80FF0000.
		int replaceARGB = ((color.getRed() & 255) << 16) | ((color.getGreen() & 255) << 8) | ((color.getBlue() & 255));

		// keep each pixel's alpha, replace its RGB
		for (int i = 0; i < grid.getPixels().length; i++) {
			int argb = grid.getPixels()[i];
			grid.getPixels()[i] = replaceARGB | ((argb) & (~0x00FFFFFF));
		}
		// The grid's pixel array is changed in place and the same grid instance is returned.
		return grid;
	}

	@Override
	VersionedElement duplicate() {
		// The clone is shallow, so the color is replaced with its own copy. That copy has no
		// parent until assign sets it. The shared listener serves the copy too, because the
		// shallow copy also shares the change handler that notifyChanged runs.
		ColorTransformEffect copy = (ColorTransformEffect) memberwiseClone();
		copy.colorTransform = new SolidColorFormat(null);
		copy.colorTransform.changeNotifier.add(copy.operationChangedListener);
		copy.colorTransform.copyFrom2((ColorFormat) this.colorTransform);
		return copy;
	}

	@Override
	void assign(IChartElement fp) {
		super.assign(fp);
		// A copy from duplicate was built with a null parent, so the color is reparented to this
		// effect before the version bump announces the change.
		this.colorTransform.setParent(this);
		incrementVersion();
	}

	@Override
	public long getVersion()
	{
		// Both parts are masked to 32 bits and the sum wraps modulo 2^32, so edits to the color
		// alone also change the effect's version.
		return (super.getVersion() & 4294967295L) + (this.colorTransform.getVersion() & 4294967295L) & 4294967295L;
	}
	
	@Override
	protected Object memberwiseClone() {
		try {
		    // A CloneNotSupportedException is rethrown unchecked as IllegalStateException.
		    return clone();
		} catch (CloneNotSupportedException e) {
		    throw new IllegalStateException(e);
		}

	}

	@Override
	public FillBase getProvider() {
		return this.createSnapshot();
	}
}
