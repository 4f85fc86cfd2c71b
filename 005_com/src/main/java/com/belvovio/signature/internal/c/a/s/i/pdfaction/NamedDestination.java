/*
 * Destination action that targets a named entry in the destination map. The bare name is tried
 * first, then the name with a leading '#'.
 */
package com.belvovio.signature.internal.c.a.s.i.pdfaction;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary;
import com.belvovio.signature.internal.pdf.writer.DestinationObject;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class NamedDestination extends DestinationAction
{
    private final String name;

    public NamedDestination(String name)
    {
        this.name = name;
    }

    @Override
    public void resolve(Dictionary<String, DestinationObject> dests)
    {
        // If neither key exists, destination keeps its earlier value, which is null on a new
        // instance, so write then emits nothing.
        if (dests.containsKey(name))
        {
            destination = dests.get_Item(name);
        }
        else if (dests.containsKey(StringUtils.concatObjects('#', name)))
        {
            destination = dests.get_Item(StringUtils.concatObjects('#', name));
        }
    }
}
