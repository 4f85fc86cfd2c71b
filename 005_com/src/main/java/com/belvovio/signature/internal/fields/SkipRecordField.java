/*
 * Returns a placeholder result built by ShapeUtils from a fixed display string.
 */
package com.belvovio.signature.internal.fields;

public class SkipRecordField extends Field2 {
    @Override
    final FieldAction findResultObject() throws Exception {
        return ShapeUtils.createPlaceholderResult(this, "«Skip Record If...»");
    }
}
