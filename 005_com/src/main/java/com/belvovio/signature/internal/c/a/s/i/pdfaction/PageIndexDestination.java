/*
 * Destination action that targets a page by number, found in the destination map under the page
 * number's string form.
 */
package com.belvovio.signature.internal.c.a.s.i.pdfaction;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary;
import com.belvovio.signature.internal.pdf.writer.DestinationObject;
import com.belvovio.signature.internal.c.a.s.ms.System.Int32Helper;

public class PageIndexDestination extends DestinationAction
{
    private final int pageIndex;

    public PageIndexDestination(int pageIndex)
    {
        this.pageIndex = pageIndex;
    }

    @Override
    public void resolve(Dictionary<String, DestinationObject> dests)
    {
        String key = Int32Helper.intToString(pageIndex);
        // A missing key leaves destination unset, so the link is written without a /Dest entry.
        if (dests.containsKey(key))
        {
            destination = dests.get_Item(key);
        }
    }
}
