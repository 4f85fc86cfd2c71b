/*
 * Shows the mail merge counter value for this field and marks the field rendered; with no counter
 * value it shows the «Merge Record #» placeholder.
 */
package com.belvovio.signature.internal.fields;

public class MergeRecordField extends Field2 {
    @Override
    final FieldAction findResultObject() throws Exception {
        ValueNode value;
        if ((value = this.getDocument().getMailMergeState().getCounterValue(this)) == null) {
            return ShapeUtils.placeholderAction(this, "«Merge Record #»");
        } else {
            ShapeUtils.markRendered(this);
            return new ValueFieldAction(this, value);
        }
    }
}
