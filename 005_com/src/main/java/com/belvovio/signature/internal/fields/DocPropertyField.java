/*
 * Builds its result by handing the whole field to FieldResultParser.parseFieldResult.
 */
package com.belvovio.signature.internal.fields;

public class DocPropertyField extends Field2
{
    @Override
    final FieldAction findResultObject() throws Exception {
        return FieldResultParser.parseFieldResult(this);
    }
}
