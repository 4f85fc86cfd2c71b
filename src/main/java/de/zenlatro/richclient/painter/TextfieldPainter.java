package de.zenlatro.richclient.painter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JComponent;

import de.zenlatro.nimbus.NimbusRegionPainter;

/**
 * Background and border of the text, formatted and password fields: state 1 fills the disabled
 * background, 2 the enabled one, 3 the selected one, and 6 draws the border around them.
 */
public class TextfieldPainter extends NimbusRegionPainter {

	protected static final Color BACKGROUND_DISABLED = new Color(247, 248, 249);
	protected static final Color BACKGROUND_ENABLED = Color.WHITE;
	protected static final Color BACKGROUND_SELECTED = new Color(255, 230, 230);
	protected static final Color BORDER = new Color(160, 165, 170);
	protected static final Color FOCUS = new Color(115, 164, 209);

	public TextfieldPainter(PaintContext ctx, int state) {
		super(ctx, state);
	}

	@Override
	protected void doPaint(Graphics2D g, JComponent c, int width, int height) {
		RoundRectangle2D box = new RoundRectangle2D.Double(1.5, 1.5, width - 3, height - 3, 4, 4);
		if (state == 6) {
			g.setColor(BORDER);
			g.draw(box);
		} else {
			g.setColor(state == 1 ? BACKGROUND_DISABLED : state == 3 ? BACKGROUND_SELECTED : BACKGROUND_ENABLED);
			g.fill(box);
		}
	}
}
