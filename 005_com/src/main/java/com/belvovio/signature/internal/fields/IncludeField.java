/*
 * Computes its result only through FieldResultParser.parseFieldResult, passing on any exception it
 * throws.
 */
package com.belvovio.signature.internal.fields;

public class IncludeField extends Field2 {
    @Override
    final FieldAction findResultObject() throws Exception {
        return FieldResultParser.parseFieldResult(this);
    }
}
