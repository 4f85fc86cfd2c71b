/*
 * Always renders the «Next Record If» placeholder through ShapeUtils.placeholderActionFor.
 */
package com.belvovio.signature.internal.fields;

public class NextRecordIfField extends Field2 {
    @Override
    final FieldAction findResultObject() throws Exception {
        return ShapeUtils.placeholderActionFor(this, "«Next Record If»");
    }
}
