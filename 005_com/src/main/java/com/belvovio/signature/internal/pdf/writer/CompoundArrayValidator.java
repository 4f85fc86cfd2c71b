/*
 * Rejects pens that have a non-empty compound array and reports the reason through the errText
 * out-array. errText[0] is cleared on success, so the array needs at least one slot.
 */
package com.belvovio.signature.internal.pdf.writer;

import com.belvovio.signature.internal.c.a.s.i.errors2.ParseException2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Pen;

public class CompoundArrayValidator
{
    public final boolean validate(Pen drPen, ParseException2[] errText)
    {
        if (drPen.getCompoundArray() != null && drPen.getCompoundArray().length != 0)
        {
            errText[0] = new ParseException2("The property DrPen.CompoundArray is not supported during rendering to the PDF document.");
            return false;
        }
        errText[0] = null;
        return true;
    }
}
