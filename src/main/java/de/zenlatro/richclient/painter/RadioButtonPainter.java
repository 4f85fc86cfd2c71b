package de.zenlatro.richclient.painter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

import de.zenlatro.nimbus.NimbusRegionPainter;

/**
 * Icon of a radio button: a round field with a dot when selected. States: 3 disabled, 4 enabled, 5
 * focused, 6 under the mouse, 7 focused and under the mouse, 8 pressed, 9 focused and pressed, and
 * the same again selected from 10 (11, 13 and 15 focused, 12 and 13 pressed, 14 and 15 under the
 * mouse), 16 disabled and selected.
 */
public class RadioButtonPainter extends NimbusRegionPainter {

	private static final Color FOCUS = new Color(115, 164, 209);
	private static final Color BORDER = new Color(130, 138, 147);
	private static final Color BORDER_MOUSE_OVER = new Color(80, 110, 140);
	private static final Color BORDER_DISABLED = new Color(195, 199, 203);
	private static final Color MARK = new Color(35, 60, 90);
	private static final Color MARK_DISABLED = new Color(160, 164, 168);

	public RadioButtonPainter(PaintContext ctx, int state) {
		super(ctx, state);
	}

	@Override
	protected void doPaint(Graphics2D g, JComponent c, int width, int height) {
		boolean disabled = state == 3 || state == 16;
		boolean mouseOver = state == 6 || state == 7 || state == 14 || state == 15;
		boolean pressed = state == 8 || state == 9 || state == 12 || state == 13;
		Rectangle2D box = new Rectangle2D.Double(2.5, 2.5, width - 5, height - 5);
		if (state % 2 == 1 && state >= 5) {
			g.setColor(FOCUS);
			g.setStroke(new BasicStroke(1.5f));
			g.draw(shape(new Rectangle2D.Double(1, 1, width - 2, height - 2)));
			g.setStroke(new BasicStroke(1));
		}
		Color top = disabled ? new Color(244, 245, 246) : pressed ? new Color(200, 207, 215) : Color.WHITE;
		Color bottom = disabled ? new Color(236, 237, 238) : mouseOver ? new Color(232, 238, 245) : new Color(218, 223, 228);
		g.setPaint(new GradientPaint(0, (float) box.getY(), top, 0, (float) box.getMaxY(), bottom));
		g.fill(shape(box));
		g.setColor(disabled ? BORDER_DISABLED : mouseOver || pressed ? BORDER_MOUSE_OVER : BORDER);
		g.draw(shape(box));
		if (state >= 10) {
			g.setColor(disabled ? MARK_DISABLED : MARK);
			paintMark(g, box);
		}
	}

	/**
	 * The outline of the field and of its focus ring within the given bounds.
	 */
	protected Shape shape(Rectangle2D bounds) {
		return new Ellipse2D.Double(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
	}

	/**
	 * Draws the mark of a selected field in the current color.
	 */
	protected void paintMark(Graphics2D g, Rectangle2D box) {
		double d = box.getWidth() * 0.42;
		g.fill(new Ellipse2D.Double(box.getCenterX() - d / 2, box.getCenterY() - d / 2, d, d));
	}
}
