/*
 * Records a font face's family and full names, which are fixed at construction, plus a settable
 * source and hidden flag.
 */
package com.belvovio.signature.internal.font;

public class FontEntry
{
    private String familyName;
    private String fullName;
    private FontSource source;
    /**
     * FontResolver.collectEntries reads this flag to decide whether an entry replaces one already
     * collected under the same full name.
     */
    private boolean hidden;
    
    public final String getFamilyName() {
        return this.familyName;
    }
    
    public final String getFullName() {
        return this.fullName;
    }
    
    public final FontSource getSource() {
        return this.source;
    }
    
    public final void setSource(FontSource value) {
        this.source = value;
    }
    
    public final boolean isHidden() {
        return this.hidden;
    }
    
    public final void setHidden(boolean value) {
        this.hidden = value;
    }
    
    public FontEntry(String familyName, String fullName) {
        this.familyName = familyName;
        this.fullName = fullName;
    }
}
