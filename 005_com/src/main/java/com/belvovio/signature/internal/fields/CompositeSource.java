/*
 * Collects transform suppliers in an ordered list that holds at most one supplier per concrete
 * class, and combines them into a single applier. getTransform asks each supplier for its applier
 * in list order and adds it to a CompositeVisitor. The appliers therefore run in the order that
 * addFirst and addLast placed their suppliers.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

final class CompositeSource implements TransformSupplier
{
    /**
     * Index 0 runs first, so addFirst puts a supplier ahead of every supplier already present.
     */
    private ArrayList sources_field = new java.util.ArrayList();
    
    @Override
    public final Applier getTransform()  throws Exception  
    {
        CompositeVisitor v = new CompositeVisitor();
        for (Object item : sources_field)
        {
            TransformSupplier s = (TransformSupplier)item;
            v.add(s.getTransform());
        }
        
        return v;
    }
    
    final void addFirst(TransformSupplier source)
    {
        // A supplier whose class is already present is dropped silently, so the first supplier of
        // each class keeps its place.
        if (hasSameType(source))
        {
            return;
        }
        
        sources_field.add(0, source);
    }
    
    final void addLast(TransformSupplier source)
    {
        if (hasSameType(source))
        {
            return;
        }
        
        com.belvovio.signature.internal.pdf.Adapters.add(sources_field, source);
    }
    
    final boolean isEmpty()
    {
        return sources_field.size() == 0;
    }
    
    // A source is ignored when one of the same class is already present.
    private boolean hasSameType(TransformSupplier source)
    {
        Class aclass = source.getClass();
        for (Object item : sources_field)
        {
            TransformSupplier s = (TransformSupplier)item;
            if (s.getClass() == aclass)
            {
                return true;
            }
        }
        
        return false;
    }
}
