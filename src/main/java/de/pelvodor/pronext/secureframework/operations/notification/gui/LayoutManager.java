/*
 * Holds the shared colors, fonts and images of the notification dialogs; GuiImage loads each
 * picture from the classpath folder /images and scales it to the requested size.
 */
package de.pelvodor.pronext.secureframework.operations.notification.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class LayoutManager {

    public final static Color FONT_COLOR = new Color(64, 64, 67);
    public final static Color PRONEXT_COLOR = new Color(233, 93, 15);
    public final static Color BORDER_COLOR = new Color(238, 238, 238);

    public final static Font DEFAULT_PLAIN_FONT = new Font("Arial", Font.PLAIN, 11);
    public final static Font DEFAULT_BOLD_FONT = new Font("Arial", Font.BOLD, 11);

    /**
     * proNext images
     *
     */
    public enum GuiImage {
        LOGO("proNext.png"),
        LINE("gradient.png"),
        OPEN_BUTTON("open_button.png");

        private String filename;

        GuiImage(final String filename) {
            this.filename = filename;
        }

        public ImageIcon load(final int width, final int height) throws IOException {
            // The stream is closed after reading; a missing resource yields a null stream, which
            // ImageIO.read rejects with IllegalArgumentException rather than IOException.
            try (InputStream inputStream = LayoutManager.class.getResourceAsStream("/images/" + this.filename)) {
                final BufferedImage img = ImageIO.read(inputStream);
                // The image is forced to exactly the given size without keeping its aspect ratio,
                // for example LOGO at 64 by 25; SCALE_SMOOTH favors quality over speed.
                final Image scaledInstance = img.getScaledInstance(width, height, Image.SCALE_SMOOTH);
                return new ImageIcon(scaledInstance);
            }
        }
    }
}
