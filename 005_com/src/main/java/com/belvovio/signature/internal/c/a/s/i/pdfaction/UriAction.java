/*
 * Writes a link action that opens a URI, as an /A dictionary with /S /URI and the stored string as
 * its /URI value.
 */
package com.belvovio.signature.internal.c.a.s.i.pdfaction;

import com.belvovio.signature.internal.pdf.writer.PdfWriter2;

public class UriAction extends PdfAction
{
    private final String uri;

    public UriAction(String uri)
    {
        this.uri = uri;
    }

    @Override
    public void write(PdfWriter2 writer)
    {
        writer.writeString("/A");
        writer.beginDictionary();
        {
            writer.writeEntry("/Type", "/Action");
            writer.writeEntry("/S", "/URI");
            writer.writeStringValue("/URI", uri, true);
        }
        writer.endDictionary();
    }
}
