/*
 * Base record for one merge field's data during a mail merge: it keeps the document, source field
 * name, index, display names, raw value and owning MergeField3, and exposes only the document
 * field name, the value and the field.
 */
package com.belvovio.signature.internal.fields;

public abstract class MergeFieldValue {
    private Document2 document;
    private String fieldName;
    private int index;
    private String displayName;
    private String documentFieldName;
    private Object fieldValue;
    private MergeField3 mergeField;

    MergeFieldValue(Document2 document, String fieldName, int index, MergeField3 mergeField, String displayName, String documentFieldName, Object fieldValue) {
        this.document = document;
        this.fieldName = fieldName;
        this.index = index;
        this.mergeField = mergeField;
        this.displayName = displayName;
        this.documentFieldName = documentFieldName;
        this.fieldValue = fieldValue;
    }

    public String getDocumentFieldName() {
        return this.documentFieldName;
    }

    public Object getFieldValue() {
        return this.fieldValue;
    }

    public MergeField3 getMergeField() {
        return this.mergeField;
    }
}
