/*
 * A PDF object whose body is a single integer: writeObject emits the object header, then the
 * parameter formatted as one word, then the object end. The parameter is 0 until setParameter is
 * called.
 */
package com.belvovio.signature.internal.c.a.s.i.filter;

import com.belvovio.signature.internal.pdf.writer.PdfContext;
import com.belvovio.signature.internal.pdf.writer.PdfObject;
import com.belvovio.signature.internal.c.a.s.i.pdf.PdfWriter;
import com.belvovio.signature.internal.c.a.s.i.fontrender.FormatHelper;

/**
 * PDF object which holds a single integer parameter.
 */
public class ParameterizedFilter extends PdfObject {
    private int parameter;

    public ParameterizedFilter(PdfContext context) {
        super(context);
    }

    public final void setParameter(int value) {
        parameter = value;
    }

    @Override
    public void writeObject(PdfWriter writer) {
        writer.writeObjectHeader(this);
        writer.writeWord(FormatHelper.formatInt(parameter));
        writer.writeObjectEnd();
    }
}
