/*
 * Always renders the «Next Record» placeholder through ShapeUtils.placeholderActionFor.
 */
package com.belvovio.signature.internal.fields;

public class NextRecordField extends Field2 {
    @Override
    final FieldAction findResultObject() throws Exception {
        return ShapeUtils.placeholderActionFor(this, "«Next Record»");
    }
}
