package de.zenlatro.nimbus;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.Painter;

/**
 * Base of the Zenlatro Nimbus painters. Each painter is built with a {@link PaintContext}, which
 * tells how its drawing stretches to the component's size.
 */
public abstract class NimbusRegionPainter implements Painter<JComponent> {

	private final PaintContext ctx;

	/**
	 * The state to draw, as numbered by each painter.
	 */
	protected final int state;

	/**
	 * The drawing at canvas size, made once for NINE_SQUARE_SCALE.
	 */
	private BufferedImage canvas;

	protected NimbusRegionPainter(PaintContext ctx, int state) {
		this.ctx = ctx;
		this.state = state;
	}

	/**
	 * Draws the painter's state on a width x height area from (0, 0).
	 */
	protected abstract void doPaint(Graphics2D g, JComponent c, int width, int height);

	/**
	 * NINE_SQUARE_SCALE draws at canvas size once and stretches the parts between the insets, as
	 * long as the size holds the insets and stays within the scale limits; else it draws directly
	 * at the asked size.
	 */
	@Override
	public void paint(Graphics2D g, JComponent c, int width, int height) {
		if (width <= 0 || height <= 0) {
			return;
		}
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		Insets in = ctx.stretchingInsets;
		Dimension size = ctx.canvasSize;
		if (ctx.cacheMode == PaintContext.CacheMode.NINE_SQUARE_SCALE && size != null && width >= in.left + in.right
				&& height >= in.top + in.bottom && width <= size.width * ctx.maxHorizontalScaleFactor
				&& height <= size.height * ctx.maxVerticalScaleFactor) {
			if (canvas == null) {
				canvas = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_ARGB);
				Graphics2D ig = canvas.createGraphics();
				ig.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				doPaint(ig, c, size.width, size.height);
				ig.dispose();
			}
			int[] sx = { 0, in.left, size.width - in.right, size.width };
			int[] sy = { 0, in.top, size.height - in.bottom, size.height };
			int[] dx = { 0, in.left, width - in.right, width };
			int[] dy = { 0, in.top, height - in.bottom, height };
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 3; j++) {
					g2.drawImage(canvas, dx[i], dy[j], dx[i + 1], dy[j + 1], sx[i], sy[j], sx[i + 1], sy[j + 1], null);
				}
			}
		} else {
			g2.clipRect(0, 0, width, height);
			doPaint(g2, c, width, height);
		}
		g2.dispose();
	}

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
