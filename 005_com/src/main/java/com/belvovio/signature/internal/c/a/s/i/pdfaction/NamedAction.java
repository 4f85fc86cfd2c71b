/*
 * Builds PDF named actions: next, previous, first or last page, or going back. Each is written as
 * an /A action dictionary whose /N entry holds the action name.
 */
package com.belvovio.signature.internal.c.a.s.i.pdfaction;

import com.belvovio.signature.internal.pdf.writer.PdfWriter2;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class NamedAction extends PdfAction
{
    private final String actionName;

    public NamedAction(String actionName)
    {
        this.actionName = actionName;
    }

    @Override
    public void write(PdfWriter2 writer)
    {
        writer.writeString("/A");
        writer.beginDictionary();
        {
            writer.writeEntry("/Type", "/Action");
            writer.writeEntry("/S", "/Named");
            // The stored name has no leading slash, so one is added here; for example nextPage()
            // writes /N /NextPage.
            writer.writeEntry("/N", StringUtils.concatAll("/", actionName));
        }
        writer.endDictionary();
    }

    public static NamedAction nextPage()
    {
        return new NamedAction("NextPage");
    }

    public static NamedAction prevPage()
    {
        return new NamedAction("PrevPage");
    }

    public static NamedAction firstPage()
    {
        return new NamedAction("FirstPage");
    }

    public static NamedAction lastPage()
    {
        return new NamedAction("LastPage");
    }

    public static NamedAction goBack()
    {
        return new NamedAction("GoBack");
    }
}
