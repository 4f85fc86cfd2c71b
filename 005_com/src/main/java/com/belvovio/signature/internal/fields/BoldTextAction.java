/*
 * Writes the given text in bold at the field's range, on a canvas that the owning layout node
 * keeps open for the whole write.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Disposable;

final class BoldTextAction extends FieldAction
{
    private String text;

    BoldTextAction(Field2 field, String text)
    {
        super(field);
        this.text = text;
    }

    @Override
    final void perform() throws Exception
    {
        // The canvas is closed in the finally block, so it is ended even when positioning or
        // writing throws.
        Disposable canvas = this.getContext().getOwner().beginCanvas();

        try
        {
            DocumentBuilder3 db = new DocumentBuilder3(this.getStyles());
            db.insertNode(this.getContext().getFieldRange());
            db.setBold(true);
            db.write(this.text);
        }
        finally
        {
            canvas.dispose();
        }
    }
}
