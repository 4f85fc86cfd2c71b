/*
 * Base for actions that jump to a destination. A subclass's resolve looks the target up in a
 * name-to-destination map and stores it, and write emits it as a /Dest entry.
 */
package com.belvovio.signature.internal.c.a.s.i.pdfaction;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary;
import com.belvovio.signature.internal.pdf.writer.DestinationObject;
import com.belvovio.signature.internal.pdf.writer.PdfWriter2;

public abstract class DestinationAction extends PdfAction
{
    protected DestinationObject destination;

    public abstract void resolve(Dictionary<String, DestinationObject> map);

    @Override
    public void write(PdfWriter2 writer)
    {
        // Until resolve finds a match, destination is null and nothing is written, so resolve must
        // run before write or the link gets no target.
        if (destination != null)
        {
            writer.writeString("/Dest");
            destination.writeDestination(writer);
        }
    }

}
