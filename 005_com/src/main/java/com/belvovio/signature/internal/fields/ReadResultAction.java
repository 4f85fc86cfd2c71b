/*
 * Tries to read the field's current result through the context options. On success it writes the
 * name that was read. On failure it applies the options' transform, if there is one, to the
 * field's range. The owner's canvas is ended afterwards in both cases.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.util.CharsetConstant;

final class ReadResultAction extends FieldAction
{
    ReadResultAction(Field2 field)
    {
        super(field);
    }

    @Override
    final void perform() throws Exception
    {
        StringOperand input = new StringOperand(this.getContext().getResult());
        CharsetConstant<String> name = new CharsetConstant<String>((String)null);
        // tryRead reports success and places the name in the holder, which starts as null.
        boolean res = this.getContext().getOptions().tryRead(input, name);
        String value = name.get();

        if (res)
        {
            NamedElementWriter w = new NamedElementWriter(this.getContext(), value);
            w.run();
        }
        else
        {
            TransformSupplier sup;
            Applier transform;

            if ((transform = (sup = this.getContext().getOptions().getTransformSupplier()).getTransform()) != null)
            {
                transform.apply(this.getContext().getRangeFor(1));
            }
        }

        // endCanvas does nothing when no canvas is open, so this call is harmless if none was
        // begun.
        this.getContext().getOwner().endCanvas();
    }
}
