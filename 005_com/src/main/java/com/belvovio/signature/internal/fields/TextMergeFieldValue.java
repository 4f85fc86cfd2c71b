/*
 * Merge field value with an optional text; when getText is not null, MergeField3 shows that text
 * as it stands in place of the formatted value.
 */
package com.belvovio.signature.internal.fields;

public class TextMergeFieldValue extends MergeFieldValue {
    private String text;

    TextMergeFieldValue(Document2 document, String fieldName, int index, MergeField3 mergeField, String displayName, String documentFieldName, Object fieldValue) {
        super(document, fieldName, index, mergeField, displayName, documentFieldName, fieldValue);
    }

    public String getText() {
        return this.text;
    }
}
