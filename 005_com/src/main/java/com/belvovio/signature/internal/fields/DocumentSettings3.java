/*
 * Holds settings that field updates read through getters, such as culture, author, separator and
 * number-format choices. The number format and fallback format getters fall back to shared
 * instances from getInstance when their fields are null, so an unset value still yields a default.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.CultureInfo;

public class DocumentSettings3
{
    private int fieldUpdateCultureSource;
    private boolean bidiTextSupportedOnUpdate;
    private ResponseProvider layoutSettings;
    private String defaultDocumentAuthor;
    private AuthorInfo2 numberFormat;
    private CitationTypeNames fallbackFormat;
    private String customTocSeparator;
    private boolean legacyNumberFormat;
    private boolean invariantCultureNumberFormat;
    private ImageProvider numberingSettings;
    private CultureInfo cultureInfo;
    private String fileName;
    private FormatProvider templateSettings;
    /**
     * Starts as an empty array rather than null, so callers can loop over it without a null check.
     */
    private String[] builtInTemplatesPaths;
    
    /**
     * Package-private, so instances can be created only from within this package.
     */
    DocumentSettings3() {
        this.builtInTemplatesPaths = new String[0];
    }
    
    public int getFieldUpdateCultureSource() {
        return this.fieldUpdateCultureSource;
    }
    
    public boolean isBidiTextSupportedOnUpdate() {
        return this.bidiTextSupportedOnUpdate;
    }
    
    public ResponseProvider getLayoutSettings() {
        return this.layoutSettings;
    }
    
    public String getDefaultDocumentAuthor() {
        return this.defaultDocumentAuthor;
    }
    
    public String getCustomTocStyleSeparator() {
        return this.customTocSeparator;
    }
    
    public boolean getLegacyNumberFormat() {
        return this.legacyNumberFormat;
    }
    
    public boolean getUseInvariantCultureNumberFormat() {
        return this.invariantCultureNumberFormat;
    }
    
    public ImageProvider getNumberingSettings() {
        return this.numberingSettings;
    }
    
    public CultureInfo getCultureInfo() {
        return this.cultureInfo;
    }
    
    final AuthorInfo2 getNumberFormat() {
        // A null field falls back to AuthorInfo2.getInstance(), so an unset format still returns
        // that shared default.
        return (this.numberFormat != null) ? this.numberFormat : AuthorInfo2.getInstance();
    }
    
    final CitationTypeNames getFallbackFormat() {
        // Same fallback rule, using CitationTypeNames.getInstance().
        return (this.fallbackFormat != null) ? this.fallbackFormat : CitationTypeNames.getInstance();
    }
    
    public String getFileName() {
        return this.fileName;
    }
    
    public FormatProvider getTemplateSettings() {
        return this.templateSettings;
    }
    
    public String[] getBuiltInTemplatesPaths() {
        // Returns the internal array itself, so changes a caller makes to its elements are seen by
        // every later caller.
        return this.builtInTemplatesPaths;
    }
}
