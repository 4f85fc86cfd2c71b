/*
 * Holds PDF export settings, fills their defaults in the constructor and translates them in
 * createSaveOptions into a PdfSaveOptions2. That method sets fixed appearance, color and
 * transparency values and maps the stored compression, quality and compliance values onto the
 * writer's codes. It attaches the font file when one is set. Unless compliance is 1, it picks an
 * output format and may register embedding flags for a fixed list of standard fonts plus the
 * configured names. Three fallback fonts are added in every case.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;
import com.belvovio.signature.internal.c.a.s.i.pdfcrypto.EncryptionOptions;
import com.belvovio.signature.internal.pdf.writer.PdfSaveOptions2;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class PdfOptions extends ExportOptionsBase
        implements ExportSettings {

    private FontSettings fontSettings = new FontSettings();

    /**
     * Eight names that receive the same embedding flags as the configured fontNames.
     */
    static String[] standardFontNames = new String[]{
            "Arial", "Helvetica", "Times", "Times New Roman", "Courier", "Courier New", "Symbol", "Zapf Dingbats"
    };

    public PdfOptions() {
        this.textCompression = 1;
        this.embedTrueTypeFontsForASCII = true;
        this.embedFullFonts = false;
        this.jpegQuality = 100;
        this.compliance = 0;
        this.saveMetafilesAsPng = true;
        this.sufficientResolution = 96.0f;
    }

    public final IFontSettings getFontSettings() {
        return fontSettings;
    }

    public final boolean getShowHiddenSlides() {
        return hiddenSlides;
    }

    private int textCompression;
    private boolean embedTrueTypeFontsForASCII;
    private boolean embedFullFonts;
    private int jpegQuality;
    private int compliance;
    private boolean saveMetafilesAsPng;
    private String[] fontNames;
    private String fontFile;
    private float sufficientResolution;
    private boolean drawSlidesFrame;
    private boolean hiddenSlides;
    private boolean includeComments;

    public final int getTextCompression() {
        return this.textCompression;
    }

    public final boolean getEmbedTrueTypeFontsForASCII() {
        return this.embedTrueTypeFontsForASCII;
    }

    public final boolean getEmbedFullFonts() {
        return this.embedFullFonts;
    }

    /**
     * Narrows the int to a byte, so values above 127 wrap to negative; createSaveOptions undoes
     * this with a 255 mask.
     */
    public final byte getJpegQuality() {
        return (byte)this.jpegQuality;
    }

    public final int getCompliance() {
        return this.compliance;
    }

    public final boolean getSaveMetafilesAsPng() {
        return this.saveMetafilesAsPng;
    }

    public final float getSufficientResolution() {
        return this.sufficientResolution;
    }

    public final boolean getDrawSlidesFrame() {
        return this.drawSlidesFrame;
    }

    @Deprecated
    public final boolean getIncludeComments() {
        return this.includeComments;
    }

    final PdfSaveOptions2 createSaveOptions() {
        PdfSaveOptions2 options = new PdfSaveOptions2();
        options.setAppearance(new BrushRenderListener(this));
        options.setColorSpace(Color2.transparentWhite);
        options.setTransparent(true);
        // A stored 1 becomes 3; any other value becomes 0.
        options.setTextCompression(this.getTextCompression() == 1 ? 3 : 0);
        options.setImageCompression(0);
        // The mask restores the 0 to 255 range: 200 is held as byte -56, and -56 & 255 gives back
        // 200.
        options.setQuality(this.getJpegQuality() & 255);
        // Compliance 0 maps to 0, and any other value maps to 2.
        options.setComplianceLevel(this.getCompliance() == 0 ? 0 : 2);
        // The font file is used only when it is non-null and not blank after trimming.
        if (this.fontFile != null && !"".equals(StringUtils.trim(this.fontFile))) {
            options.setAttributes(new EncryptionOptions(this.fontFile, null, 0, 1));
        }

        if (this.getCompliance() != 1) {
            // Full-font embedding selects 4; otherwise 2.
            options.setOutputFormat(this.getEmbedFullFonts() ? 4 : 2);
            if (!this.getEmbedTrueTypeFontsForASCII()) {
                // Font flags applied to the standard fonts and to the listed font names
                int flags = 1;
                // Flags end as 1, or as 5 when full fonts are embedded.
                if (this.getEmbedFullFonts()) {
                    flags = flags | 4;
                }

                for (int i = 0; i < standardFontNames.length; ++i) {
                    options.getStreamOptions().addFont(standardFontNames[i], flags);
                }

                if (this.fontNames != null) {
                    for (int i = 0; i < this.fontNames.length; ++i) {
                        // Null and empty entries are skipped; unlike fontFile, names are not
                        // trimmed, so a blank name is still added.
                        if (this.fontNames[i] != null && !"".equals(this.fontNames[i])) {
                            options.getStreamOptions().addFont(this.fontNames[i], flags);
                        }
                    }
                }
            }
        }

        options.getStreamOptions().addFallbackFont("Batang", 4);
        options.getStreamOptions().addFallbackFont("BatangChe", 4);
        options.getStreamOptions().addFallbackFont("GulimChe", 4);

        return options;
    }

}
