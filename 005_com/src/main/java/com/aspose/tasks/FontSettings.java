/*
 * Holds the settings for one font: a descriptor, primary and secondary colors, weight, tracking,
 * kerning and size. Every instance's font field is first filled by createDefaultFont from a static
 * font name that all instances share. The public constructor builds its descriptor from these
 * defaults, while the package constructor adopts a given descriptor and copies its font, size and
 * tracking.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.IDisposable;
import com.aspose.tasks.private_.drawing2.Argb;
import com.aspose.tasks.private_.drawing.Copyable;
import com.aspose.tasks.private_.drawing.FontDescriptor;

public class FontSettings implements IDisposable {

    private static final String defaultFont = StringDecoder.decode(new byte[]{});
    /**
     * Shared by every instance and null until the first createDefaultFont call stores defaultFont
     * here through loadFont.
     */
    private static String loadedFont;
    private final FontDescriptor settings;
    private Argb primaryStyle = Argb.primaryColor().toArgb();
    private int fontWeight = 1;
    private Argb secondaryStyle = Argb.secondaryColor().toArgb();
    private Copyable font = createDefaultFont();

    private int tracking;
    private int kerning;

    private float fontSize = 8.0f;

    public FontSettings() {
        // Field initializers have already run, so the descriptor gets the default font and size
        // 8.0, and no setter here changes this final descriptor later.
        this.settings = new FontDescriptor(this.font, this.fontSize, 0, 2);
    }

    FontSettings(FontDescriptor fontDescriptor) {
        this.settings = fontDescriptor;
        // Replaces the font made by the field initializer with a copy of the descriptor's font,
        // while weight and kerning keep their initial values.
        this.font = new Copyable(fontDescriptor.getFont());
        this.fontSize = fontDescriptor.getFontSize();
        this.tracking = fontDescriptor.getTracking();
    }

    /**
     * <p>
     * Sets the font weight.
     * @param fontWeight int
     */
    public void setFontWeight(int fontWeight) {
        this.fontWeight = fontWeight;
    }

    /**
     * <p>
     * Sets the tracking.
     * @param tracking int
     */
    public void setTracking(int tracking) {
        this.tracking = tracking;
    }

    /**
     * <p>
     * Sets the kerning.
     * @param kerning int
     */
    public void setKerning(int kerning) {
        this.kerning = kerning;
    }

    /**
     * <p>
     * Sets the font size.
     * @param fontSize float
     */
    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    void applyPrimary(Argb color) {
        color.copyTo(this.primaryStyle);
    }

    void applySecondary(Argb color) {
        color.copyTo(this.secondaryStyle);
    }

    static Copyable createDefaultFont() {
        if (loadedFont == null) {
            FontSettings.loadFont(FontSettings.defaultFont, false);
        }

        Copyable copyable;
        try {
            // If building from the stored name throws a RuntimeException, Copyable's default
            // instance is returned instead, so that failure does not leave this method.
            copyable = new Copyable(FontSettings.loadedFont);
        } catch (RuntimeException e) {
            copyable = Copyable.defaultInstance();
        }

        return copyable;
    }

    void setFont(Copyable font) {
        this.font = font;
    }

    private static void loadFont(String copyable, boolean fallback) {
        if (fallback) {
            // Creating the default font first checks that it can be loaded.
            new Copyable(FontSettings.defaultFont);
            loadedFont = copyable;
        } else {
            loadedFont = copyable;
        }
    }

    @Override
    public void dispose() {
        if (this.font != null) {
            this.font.dispose();
        }
    }
}
