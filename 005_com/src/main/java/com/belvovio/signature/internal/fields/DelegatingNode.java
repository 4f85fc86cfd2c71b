/*
 * A field node that passes itself to FieldFactory to get its result and hands switch lookup to the
 * factory as well.
 */
package com.belvovio.signature.internal.fields;

public class DelegatingNode extends FieldBase implements SwitchResolver
{
    public DelegatingNode() {
        super();
    }
    
    @Override
    final FieldAction findResultObject() {
        return FieldFactory.createField(this);
    }
    
    @Override
    @Deprecated
    public int getSwitchType(final String switchString) {
        return FieldFactory.getSwitchType(switchString);
    }
}
