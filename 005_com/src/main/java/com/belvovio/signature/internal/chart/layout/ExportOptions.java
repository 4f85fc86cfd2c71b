/*
 * Holds the settings an export reads: text and 3-D flags, metafile rasterization DPI, JPEG
 * quality, crop settings, font substitution rules and the font source. The constructor fills in
 * the defaults through initDefaults. setUserFontSource substitutes NullExternalStorage.INSTANCE
 * for null, so getFontSource never returns null. deepCopy builds on a shallow clone and gives the
 * copy its own substitution list object.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.NullExternalStorage;

/**
 Export configuration.
 */
public final class ExportOptions extends ExportOptionsBase implements Cloneable, IExportOptions
{

    private boolean vectorizeText;
    private boolean disable3DText;
    private boolean disableGradientSplit;
    private boolean disableLineEndCropping;
    private int metafileRasterizationDpi;

    private ArrayOperand textFontSource = NullExternalStorage.INSTANCE;
    private ArrayOperand userFontSource;

    private FontHandlingRuleList fontSubstitutions;
    private int jpegQuality = 85;

    private Applier shapeLayout;

    public ExportOptions() { initDefaults(); }

    private void initDefaults()
    {
        // All three rules are added with the same value 2. The regex rule is anchored by \A and
        // \z, so it must match the whole name: it covers "Wingdings", "Wingdings 2" and
        // "Wingdings3", but not "Wingdings 4" or a longer name.
        fontSubstitutions = new FontHandlingRuleList();
        fontSubstitutions.addRule("Webdings", 2);
        fontSubstitutions.addRegexRule("\\AWingdings\\s?[23]?\\z", 2);
        fontSubstitutions.addRule("Symbol", 2);

        vectorizeText = false;
        disable3DText = false;
        disableGradientSplit = false;
        disableLineEndCropping = false;
        metafileRasterizationDpi = 72;
    }

    public final boolean getVectorizeText() { return vectorizeText;  }

    public final int getMetafileRasterizationDpi() { return metafileRasterizationDpi;  }

    public final boolean getDisable3DText() { return disable3DText;  }

    public final boolean getDisableGradientSplit() { return disableGradientSplit;  }

    public final boolean getDisableLineEndCropping() { return disableLineEndCropping;  }

    final FontHandlingRuleList getFontSubstitutions() { return fontSubstitutions;  }

    public final int getJpegQuality() { return jpegQuality;  }

    public final Applier getShapeLayout() { return shapeLayout;  }

    /**
     * Both accessors go to the cropSettings object, which already exists when the constructor body
     * runs, because field initializers execute first.
     */
    public final boolean getDeletePicturesCroppedAreas() { return cropSettings.isEnabled(); }
    public final void setDeletePicturesCroppedAreas(boolean value) { cropSettings.setEnabled(value); }

    public final int getExternalFontsHandling() { return externalFontsHandling; }

    private int externalFontsHandling = 0;

    /**
     * userFontSource keeps the raw value, possibly null. textFontSource, which getFontSource
     * reads, gets NullExternalStorage.INSTANCE in place of null.
     */
    final void setUserFontSource(ArrayOperand value)
    {
        this.userFontSource = value;
        ArrayOperand source = value;
        if (source == null)
            source = NullExternalStorage.INSTANCE;
        this.textFontSource = source;
    }

    final ArrayOperand getFontSource() {
        return textFontSource;
    }

    final IExportOptions deepCopy()
    {
        // Object.clone copies fields shallowly, so only the rule list is replaced with a new
        // object; cropSettings and both font sources remain shared with the original.
        ExportOptions copy = (ExportOptions)this.memberwiseClone();
        copy.fontSubstitutions = new FontHandlingRuleList(fontSubstitutions);
        return copy;
    }


    private final ChartSizeOption cropSettings = ChartSizeOption.createDefault();

    protected Object memberwiseClone() {
        try
        {
            return clone();
        }catch (CloneNotSupportedException e){
            throw new IllegalStateException(e);
        }
    }
}
