package de.zenlatro.nimbus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.Painter;
import javax.swing.UIDefaults;

import org.junit.jupiter.api.Test;

/** Every painter that NimbusHelper registers can be made, and each paints something. */
class NimbusHelperTest {

	@Test
	@SuppressWarnings("unchecked")
	void everyRegisteredPainterIsMadeAndPaints() {
		UIDefaults defaults = new UIDefaults();
		NimbusHelper.AddZenlatroComboBoxUI(defaults);
		List<Object> keys = new ArrayList<>(defaults.keySet());
		keys.removeIf(key -> !key.toString().endsWith("Painter"));
		assertEquals(70, keys.size());
		for (Object key : keys) {
			Painter<Object> painter = (Painter<Object>) defaults.get(key);
			assertNotNull(painter, key.toString());
			BufferedImage image = new BufferedImage(80, 26, BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = image.createGraphics();
			painter.paint(g, new JTextField(), 80, 26);
			g.dispose();
			boolean painted = false;
			for (int x = 0; x < 80 && !painted; x++) {
				for (int y = 0; y < 26 && !painted; y++) {
					painted = (image.getRGB(x, y) >>> 24) != 0;
				}
			}
			assertTrue(painted, key + " paints nothing");
		}
	}
}
