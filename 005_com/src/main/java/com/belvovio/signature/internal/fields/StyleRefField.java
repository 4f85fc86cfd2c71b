/*
 * Finds text of a named style via ElementFinder and turns it into the field result, reusing
 * ReferenceField's number formatters. After checking the style name it runs a list-label task,
 * searches, then picks one output by switch: a number in plain, trimmed, relative or full form, an
 * above or below word, or the found text itself.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

public class StyleRefField extends Field2 implements SwitchAware
{
    private static final ElementNameTable SWITCH_CHARS;
    
    /**
     * Always reports result type 2, whatever the switches.
     */
    @Override
    final int getResultType() {
        return 2;
    }
    
    @Override
    final FieldAction findResultObject() throws Exception {
        final String styleName;
        if (!StringHelper2.isNotEmpty(styleName = this.getStyleName())) {
            return new BoldTextAction(this, "Error! No style name given.");
        }
        // The list-label task runs before the search and before the number formatting that reads
        // list labels.
        this.getDocument().performActionAt(new ListLabelTask(this.getDocument12().getMainDocument()), 2);
        final SearchResult found;
        if ((found = ElementFinder.search(this, styleName)) == null) {
            return new BoldTextAction(this, "Error! No text of specified style in document.");
        }
        // Switches are checked in the order \n, \s, \r, \w, \p; the first present one decides the
        // output.
        if (this.getInsertParagraphNumber()) {
            final String value = ReferenceField.formatParagraphNumber(found.getParagraph(), this.getSuppressNonDelimiters());
            return new ValueFieldAction(this, value);
        }
        if (this.getState().containsName("\\s")) {
            final String value = ReferenceField.formatNumberTrimmed(found.getParagraph());
            return new ValueFieldAction(this, value);
        }
        if (this.getInsertParagraphNumberInRelativeContext()) {
            final String value = ReferenceField.formatRelativeNumber(found.getParagraph(), this.getDocument12().getParentParagraph(), this.getSuppressNonDelimiters());
            return new ValueFieldAction(this, value);
        }
        if (this.getInsertParagraphNumberInFullContext()) {
            final String value = ReferenceField.formatFullContextNumber(found.getParagraph(), this.getSuppressNonDelimiters());
            return new ValueFieldAction(this, value);
        }
        if (this.getInsertRelativePosition()) {
            return new ValueFieldAction(this, found.isBelow() ? "below" : "above");
        }
        // The default takes the text between the found start and end children of the paragraph's
        // shading, in either order thanks to min and max, trims it and keeps at most 256
        // characters.
        final SearchResult current = found;
        String resultText = "";
        int expectedLength = 0;
        if (current.hasRange()) {
            final int start;
            final int stop;
            start = Math.min(current.getStartIndex(), current.getEndIndex());
            stop = Math.max(current.getStartIndex(), current.getEndIndex());
            resultText = StringHelper.trim(TextExtractor.extractRangeFlagged(current.getParagraph().getShading().getChildAt(start), true, current.getParagraph().getShading().getChildAt(stop), true, true));
            if (resultText.length() > 256) {
                resultText = resultText.substring(0, 256);
            }
            expectedLength = resultText.length();
        }
        // A paragraph break is added only when the text is shorter than 256 characters and the
        // search asks for it: 40 characters get the break, 300 cut to 256 do not.
        if (expectedLength < 256 && current.appendsParagraphBreak()) {
            resultText = StringHelper.concat(resultText, ControlChars.PARAGRAPH_BREAK);
        }
        return new ValueFieldAction(this, resultText, 1);
    }
    
    /**
     * All seven switches give 1, any other index gives 0.
     */
    @Override
    @Deprecated
    public int getSwitchType(final String elementName) {
        switch (StyleRefField.SWITCH_CHARS.indexOf(elementName)) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                return 1;
            }
            default: {
                return 0;
            }
        }
    }
    
    public String getStyleName() {
        return this.getState().getNameAt(0);
    }
    
    public boolean getSearchFromBottom() {
        return this.getState().containsName("\\l");
    }
    
    public boolean getInsertParagraphNumber() {
        return this.getState().containsName("\\n");
    }
    
    public boolean getInsertRelativePosition() {
        return this.getState().containsName("\\p");
    }
    
    public boolean getInsertParagraphNumberInRelativeContext() {
        return this.getState().containsName("\\r");
    }
    
    public boolean getSuppressNonDelimiters() {
        return this.getState().containsName("\\t");
    }
    
    public boolean getInsertParagraphNumberInFullContext() {
        return this.getState().containsName("\\w");
    }
    
    static {
        SWITCH_CHARS = new ElementNameTable("\\l", "\\n", "\\s", "\\p", "\\r", "\\t", "\\w");
    }
}
