/*
 * Holds one collected font's description: its source entry, face and family names, two ordered
 * metric maps, style flags, weight, panose data, key and extra info. Every value is set once by
 * the constructor and read through final getters. There are no setters, but the getters return the
 * held references themselves rather than copies.
 */
package com.belvovio.signature.internal.pdf;

public class FontInfo3 {
    /**
     * Set from the constructor's first argument without any null check, like every other field
     * here.
     */
    private FontEntry source;
    private OrderedMap primaryMetrics;
    private OrderedMap secondaryMetrics;
    private String faceName;
    private String familyName;
    /**
     * Stored as given, separately from bold and italic; nothing in this class derives any one of
     * them from the others.
     */
    private int style;
    private boolean bold;
    private boolean italic;
    /**
     * Passed through unchanged, with no range check.
     */
    private int weight;
    private FontPanose panose;
    /**
     * Compared by content through FontKey.equals, so two descriptions can carry equal keys built
     * from different arrays.
     */
    private FontKey signature;
    private FontExtraInfo extraInfo;
    
    public FontInfo3(FontEntry source, String faceName, String familyName,
                     OrderedMap primaryMetrics, OrderedMap secondaryMetrics,
                     int style, boolean bold, boolean italic, int weight,
                     String latinSimulation, FontKey signature,
                     FontPanose panose, FontExtraInfo extraInfo) {
        this.source = source;
        this.faceName = faceName;
        this.familyName = familyName;
        this.primaryMetrics = primaryMetrics;
        this.secondaryMetrics = secondaryMetrics;
        this.style = style;
        this.bold = bold;
        this.italic = italic;
        this.weight = weight;
        this.signature = signature;
        this.panose = panose;
        this.extraInfo = extraInfo;
    }
    
    public final FontEntry getSource() {
        return source;
    }
    
    /**
     * Returns the held map reference, not a copy.
     */
    public final OrderedMap getPrimaryMetrics() {
        return primaryMetrics;
    }
    
    public final OrderedMap getSecondaryMetrics() {
        return secondaryMetrics;
    }
    
    public final boolean isBold() {
        return bold;
    }
    
    public final boolean isItalic() {
        return italic;
    }
    
    public final int getStyle() {
        return style;
    }
    
    public final String getFaceName() {
        return faceName;
    }
    
    public final String getFontFamilyName() {
        return familyName;
    }
    
    public final int getWeight() {
        return weight;
    }
    
    public final FontKey getSignature() {
        return signature;
    }
    
    /**
     * May be null if the constructor received null.
     */
    public final FontPanose getPanose() {
        return panose;
    }
    
    public final FontExtraInfo getExtraInfo() {
        return extraInfo;
    }
}
