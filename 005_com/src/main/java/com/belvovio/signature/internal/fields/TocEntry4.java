/*
 * A snapshot of an index entry field taken at construction. The field's result, type identifier,
 * level and page-number flag are copied once, and any items after the first are joined into extra
 * text. Later reassignments on the field are not reflected here.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class TocEntry4 {
    
    private BarcodeResult format;
    private String typeIdentifier;
    private int level;
    private boolean omitPageNumber;
    private String extraText;
    
    TocEntry4(IndexEntryField field) {
        format = field.getEntryResult();
        typeIdentifier = field.getTypeIdentifier();
        level = field.getLevel();
        omitPageNumber = field.getOmitPageNumber();
        
        // Every element after the first is appended, each preceded by a space.
        if (field.getState().getItems().size() > 1) {
            // Items a, b and c give " b c", keeping the leading space. With one item or none the
            // text is null, so it is never an empty string.
            StringBuilder builder = new StringBuilder();
            for (int i = 1; i < field.getState().getItems().size(); i++) {
                builder.append(' ');
                Adapters.appendValue(builder, field.getState().getItem(i));
            }
            
            extraText = builder.toString();
        } else {
            extraText = null;
        }
    }
    
    final BarcodeResult getFormat() {
        return format;
    }
    
    final String getTypeIdentifier() {
        return typeIdentifier;
    }
    
    final int getLevel() {
        return level;
    }
    
    final boolean getOmitPageNumber() {
        return omitPageNumber;
    }
    
    final String getExtraText() {
        return extraText;
    }
}
