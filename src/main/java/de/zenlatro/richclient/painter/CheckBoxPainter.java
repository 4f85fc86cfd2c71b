package de.zenlatro.richclient.painter;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

/**
 * Icon of a check box: the radio button's field and states, square with rounded corners, and a
 * check mark when selected.
 */
public class CheckBoxPainter extends RadioButtonPainter {

	public CheckBoxPainter(PaintContext ctx, int state) {
		super(ctx, state);
	}

	@Override
	protected Shape shape(Rectangle2D bounds) {
		return new RoundRectangle2D.Double(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), 4, 4);
	}

	@Override
	protected void paintMark(Graphics2D g, Rectangle2D box) {
		Path2D check = new Path2D.Double();
		check.moveTo(box.getX() + box.getWidth() * 0.22, box.getY() + box.getHeight() * 0.52);
		check.lineTo(box.getX() + box.getWidth() * 0.42, box.getY() + box.getHeight() * 0.74);
		check.lineTo(box.getX() + box.getWidth() * 0.78, box.getY() + box.getHeight() * 0.26);
		g.setStroke(new BasicStroke(2f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		g.draw(check);
	}
}
