/*
 * Acts as a tagless container: writing it emits each child in order but no tag or attributes of
 * its own, so the children come out as siblings in place of the root.
 */
package com.belvovio.signature.internal.fields;

import java.util.Iterator;

final class FragmentRoot extends Element3
{
    FragmentRoot()
    {
        super("#fragment-root");
    }
    
    @Override
    final void write(final XhtmlDocumentWriter xhtmlDocumentWriter) throws Exception
    {
        final Iterator iterator = this.getChildren6().iterator();
        while (iterator.hasNext())
        {
            ((Node3)iterator.next()).write(xhtmlDocumentWriter);
        }
    }
}
