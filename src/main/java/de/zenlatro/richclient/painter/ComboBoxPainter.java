package de.zenlatro.richclient.painter;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JComponent;

import de.zenlatro.nimbus.NimbusRegionPainter;

/**
 * Background of a combo box. A combo box that is not editable is drawn as a button with the arrow's
 * part set off at the right (states 1 disabled, 2 disabled and pressed, 3 enabled, 4 focused, 5
 * focused and under the mouse, 6 under the mouse, 7 focused and pressed, 8 pressed, 9 popup open).
 * An editable one is covered by its text field and arrow button and gets only the ring around them:
 * the focus ring when focused (12), else a faint shadow (10, 11, 13, 14).
 */
public class ComboBoxPainter extends NimbusRegionPainter {

	private static final Color SHADOW = new Color(0, 0, 0, 24);
	private static final Color FOCUS = new Color(115, 164, 209);
	private static final Color BORDER = new Color(150, 156, 163);
	private static final Color BORDER_DISABLED = new Color(200, 203, 206);

	/**
	 * Top and bottom colors of the button face: disabled, enabled, under the mouse, pressed.
	 */
	private static final Color[][] FACES = { { new Color(245, 246, 247), new Color(233, 235, 237) },
			{ new Color(252, 252, 253), new Color(216, 221, 226) }, { new Color(255, 255, 255), new Color(229, 234, 239) },
			{ new Color(203, 208, 214), new Color(226, 229, 232) } };

	public ComboBoxPainter(PaintContext ctx, int state) {
		super(ctx, state);
	}

	@Override
	protected void doPaint(Graphics2D g, JComponent c, int width, int height) {
		boolean focused = state == 4 || state == 5 || state == 7 || state == 12;
		g.setColor(focused ? FOCUS : SHADOW);
		g.draw(new RoundRectangle2D.Double(0.5, 0.5, width - 1, height - 1, 8, 8));
		if (state < 10) {
			boolean disabled = state <= 2;
			int face = disabled ? 0 : state == 5 || state == 6 ? 2 : state >= 7 ? 3 : 1;
			paintButton(g, new RoundRectangle2D.Double(1.5, 1.5, width - 3, height - 3, 6, 6), face, disabled);
			g.draw(new Line2D.Double(width - 18.5, 4, width - 18.5, height - 4));
		}
	}

	/**
	 * Fills the box with a face (index into FACES) and draws its border; the border color stays set.
	 */
	protected void paintButton(Graphics2D g, RoundRectangle2D box, int face, boolean disabled) {
		g.setPaint(new GradientPaint(0, (float) box.getY(), FACES[face][0], 0, (float) box.getMaxY(), FACES[face][1]));
		g.fill(box);
		g.setColor(disabled ? BORDER_DISABLED : BORDER);
		g.draw(box);
	}
}
