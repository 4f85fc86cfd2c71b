/*
 * Runs a list of appliers on the same result in insertion order; an exception from one applier
 * stops the appliers after it.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

final class CompositeVisitor implements Applier
{
    private ArrayList visitors_field = new java.util.ArrayList();
    
    @Override
    public final void apply(BarcodeResult result)  throws Exception  
    {
        for (Object item : visitors_field)
        {
            Applier v = (Applier)item;
            v.apply(result);
        }
    }
    
    final void add(Applier visitor)
    {
        com.belvovio.signature.internal.pdf.Adapters.add(visitors_field, visitor);
    }
}
