/*
 * Exposes a citation field's switches as typed accessors over its parsed state: \b and \i as
 * flags, and \c, \l and \r as argument strings.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

public class CitationField extends Field2 implements SwitchAware
{
    private static final ElementNameTable SWITCH_CHARS;
    
    public boolean isBold() {
        return this.getState().containsName("\\b");
    }
    
    public String getEntryCategory() {
        return this.getState().getSwitchArgument("\\c");
    }
    
    public boolean isItalic() {
        return this.getState().containsName("\\i");
    }
    
    public String getLongCitation() {
        return this.getState().getSwitchArgument("\\l");
    }
    
    public String getPageRangeBookmarkName() {
        return this.getState().getSwitchArgument("\\r");
    }
    
    /**
     * Classifies a switch by its index in SWITCH_CHARS: \b and \i give 1, \c, \l, \r and \s give
     * 2, and any other index gives 0; for example \l sits at index 3 and yields 2.
     */
    @Override
    @Deprecated
    public int getSwitchType(final String elementName) {
        switch (CitationField.SWITCH_CHARS.indexOf(elementName)) {
            case 0:
            case 1: {
                return 1;
            }
            case 2:
            case 3:
            case 4:
            case 5: {
                return 2;
            }
            default: {
                return 0;
            }
        }
    }
    
    static {
        SWITCH_CHARS = new ElementNameTable("\\b", "\\i", "\\c", "\\l", "\\r", "\\s");
    }
}
