/*
 * Field action whose perform does nothing and leaves the document unchanged.
 */
package com.belvovio.signature.internal.fields;

final class NoOpAction extends FieldAction
{
    NoOpAction(Field2 field)
    {
        super(field);
    }

    @Override
    final void perform() {}
}
