package de.zenlatro.richclient.painter;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JComponent;

/**
 * Background of an editable combo box's arrow button, the right end of the combo box: a button face
 * with rounded right corners, open to the text field on its left but for a dividing line. States: 5
 * disabled, 6 enabled, 7 under the mouse, 8 pressed. The arrow itself is the look's own foreground.
 */
public class ComboBoxArrowButtonPainter extends ComboBoxPainter {

	public ComboBoxArrowButtonPainter(PaintContext ctx, int state) {
		super(ctx, state);
	}

	@Override
	protected void doPaint(Graphics2D g, JComponent c, int width, int height) {
		// Starts left of the area, so the left side is cut off and only the dividing line shows.
		paintButton(g, new RoundRectangle2D.Double(-4.5, 1.5, width + 3, height - 3, 6, 6), state - 5, state == 5);
		g.draw(new Line2D.Double(0.5, 2, 0.5, height - 2));
	}
}
