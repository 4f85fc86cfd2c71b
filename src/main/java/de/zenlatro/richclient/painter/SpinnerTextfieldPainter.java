package de.zenlatro.richclient.painter;

import java.awt.Graphics2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JComponent;

/**
 * Background of a text field whose right side meets buttons (the spinner's arrows): its fill and
 * its border on the left, top and bottom. States: 1 disabled, 2 enabled, 3 focused, 4 selected, 5
 * focused and selected; a focused field gets the focus color for its border and a ring outside it.
 */
public class SpinnerTextfieldPainter extends TextfieldPainter {

	public SpinnerTextfieldPainter(PaintContext ctx, int state) {
		super(ctx, state);
	}

	@Override
	protected void doPaint(Graphics2D g, JComponent c, int width, int height) {
		boolean focused = state == 3 || state == 5;
		// Wider than the area, so the right side is cut off and stays open towards the buttons.
		RoundRectangle2D box = new RoundRectangle2D.Double(1.5, 1.5, width + 4, height - 3, 4, 4);
		g.setColor(state == 1 ? BACKGROUND_DISABLED : state >= 4 ? BACKGROUND_SELECTED : BACKGROUND_ENABLED);
		g.fill(box);
		g.setColor(focused ? FOCUS : BORDER);
		g.draw(box);
		if (focused) {
			g.draw(new RoundRectangle2D.Double(0.5, 0.5, width + 4, height - 1, 6, 6));
		}
	}
}
