/*
 * An action that stores one int, captured at construction, into whatever value target apply
 * receives.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ValueTarget;

final class IntValueWriter implements ValueTargetAction
{
    private int value;
    
    IntValueWriter(int value)
    {
        this.value = value;
    }
    
    @Override
    public final void apply(ValueTarget target) throws Exception
    {
        target.setValue(value);
    }
}
