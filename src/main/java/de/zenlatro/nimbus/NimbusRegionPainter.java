package de.zenlatro.nimbus;

import java.awt.Dimension;
import java.awt.Insets;

/**
 * Base of the Zenlatro Nimbus painters. Each painter is built with a {@link PaintContext}, which
 * tells how its drawing stretches to the component's size.
 */
public abstract class NimbusRegionPainter {

	/**
	 * The stretching insets and design size of a painter's canvas, and how its drawing is cached
	 * and scaled.
	 */
	public static class PaintContext {

		/**
		 * NO_CACHING paints every time; FIXED_SIZES caches per size; NINE_SQUARE_SCALE caches the
		 * canvas once and stretches its middle parts between the insets.
		 */
		public enum CacheMode {
			NO_CACHING, FIXED_SIZES, NINE_SQUARE_SCALE
		}

		final Insets stretchingInsets;
		final Dimension canvasSize;
		final boolean inverted;
		final CacheMode cacheMode;
		final double maxHorizontalScaleFactor;
		final double maxVerticalScaleFactor;

		/**
		 * Paints without caching or scaling.
		 */
		public PaintContext(Insets insets, Dimension canvasSize, boolean inverted) {
			this(insets, canvasSize, inverted, CacheMode.NO_CACHING, 1, 1);
		}

		public PaintContext(Insets insets, Dimension canvasSize, boolean inverted, CacheMode cacheMode, double maxH,
				double maxV) {
			this.stretchingInsets = insets == null ? new Insets(0, 0, 0, 0) : insets;
			this.canvasSize = canvasSize;
			this.inverted = inverted;
			this.cacheMode = cacheMode == null ? CacheMode.NO_CACHING : cacheMode;
			this.maxHorizontalScaleFactor = maxH;
			this.maxVerticalScaleFactor = maxV;
		}
	}
}
