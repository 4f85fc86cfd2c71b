/*
 * Gives a form field's result range by collecting the first and last nodes of its result through
 * BidiTextWriter, using a FieldNodeCollector bound to this node.
 */
package com.belvovio.signature.internal.fields;

public class ResultNode extends FieldBase
{
    public ResultNode() {
        super();
    }
    
    @Override
    final BarcodeResult getResultRange() throws Exception {
        final FormField formField = this.getFieldStart().getFormField();
        // With no form field at the field start there is no range, and null is returned.
        if (formField == null) {
            return null;
        }
        final WordDocument parent = this.getFieldStart().getMainDocument();
        final FieldNodeCollector collector = new FieldNodeCollector(this);
        return BidiTextWriter.collectFirstLastLine(formField.getResult(), parent, collector, false);
    }
}
