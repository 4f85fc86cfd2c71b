/*
 * Resolves its result through AutoTextResolver and reports its entry name as the field's first
 * argument.
 */
package com.belvovio.signature.internal.fields;

public class TocEntryField extends Field2 implements NamedEntry
{
    @Override
    final FieldAction findResultObject() throws Exception {
        return AutoTextResolver.resolveAutoText(this);
    }
    
    @Override
    public String getEntryName() {
        return this.getState().getNameAt(0);
    }
}
