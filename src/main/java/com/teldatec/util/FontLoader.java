package com.teldatec.util;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.io.IOException;
import java.io.InputStream;

/**
 * The font shipped with the program (DejaVu Sans): registered for the window, and embedded in
 * PDF output so that text beyond Latin-1 is drawn.
 */
public final class FontLoader {

    private static final Logger log = LoggerFactory.getLogger(FontLoader.class);
    private static final String FONT = "/com/teldatec/fonts/DejaVuSans.ttf";

    private FontLoader() {
    }

    public static void registerBundledFonts() {
        try (InputStream in = FontLoader.class.getResourceAsStream(FONT)) {
            GraphicsEnvironment.getLocalGraphicsEnvironment().registerFont(Font.createFont(Font.TRUETYPE_FONT, in));
        } catch (Exception e) {
            log.warn("Could not register bundled font: {}", e.getMessage());
        }
    }

    /** The bundled font, embedded in the document. */
    public static PDFont loadPdfFont(PDDocument document) throws IOException {
        try (InputStream in = FontLoader.class.getResourceAsStream(FONT)) {
            return PDType0Font.load(document, in);
        }
    }
}
