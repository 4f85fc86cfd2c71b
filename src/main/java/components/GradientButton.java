package components;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JButton;

/**
 * Button that fills its background with a vertical gradient from the first colour at the top to the
 * second at the bottom, then paints its text and icon over it.
 */
public class GradientButton extends JButton {
	private static final long serialVersionUID = 1L;

	private Color gradientColor1 = new Color(4, 160, 228);
	private Color gradientColor2 = new Color(40, 66, 151);

	public GradientButton() {
		this("");
	}

	public GradientButton(String text) {
		super(text);
		setContentAreaFilled(false);
	}

	public void setGradientColor1(Color color) {
		gradientColor1 = color;
		repaint();
	}

	public void setGradientColor2(Color color) {
		gradientColor2 = color;
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setPaint(new GradientPaint(0, 0, gradientColor1, 0, getHeight(), gradientColor2));
		g2.fillRect(0, 0, getWidth(), getHeight());
		g2.dispose();
		super.paintComponent(g);
	}
}
