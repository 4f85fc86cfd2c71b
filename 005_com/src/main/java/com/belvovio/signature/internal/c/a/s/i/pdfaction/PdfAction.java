/*
 * Root of the link action types. parse turns a ShapeStyle argument into a URI action, a named
 * destination, a page-navigation named action or a page-number destination, and each subclass
 * serialises itself through write.
 */
package com.belvovio.signature.internal.c.a.s.i.pdfaction;

import com.belvovio.signature.internal.c.a.s.i.curves.ShapeStyle;
import com.belvovio.signature.internal.pdf.writer.PdfWriter2;

public abstract class PdfAction
{
    public static PdfAction parse(ShapeStyle argument)
    {
        // With kind 0, a textual argument is taken as a destination name and any other as a URI;
        // every other kind is chosen by getWeight.
        if (argument.getKind() == 0)
        {
            if (!argument.isTextual())
            {
                return new UriAction(argument.getText());
            }
            else
            {
                return new NamedDestination(argument.getText());
            }
        }
        switch (argument.getWeight())
        {
            case 0:
                return new NamedDestination(argument.getText());
            case 1:
                return NamedAction.nextPage();
            case 2:
                return NamedAction.prevPage();
            case 3:
                return NamedAction.firstPage();
            case 4:
                return NamedAction.lastPage();
            case 5:
                return NamedAction.goBack();
            case 6:
                return NamedAction.lastPage();
            case 7:
                return new PageIndexDestination(argument.getIndex() + 1); //convert from zero based to natural number.
        }
        // A weight outside 0 to 7 gives null, so callers must cope with no action.
        return null;
    }

    public abstract void write(PdfWriter2 writer);
}
