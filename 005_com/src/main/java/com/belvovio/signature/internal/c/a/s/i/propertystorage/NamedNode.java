/*
 * Serves as a base node with a name that can be handed to a License2 visitor. accept calls visit,
 * and when visit returns 1 it throws WrappedException with this node to stop the traversal.
 */
package com.belvovio.signature.internal.c.a.s.i.propertystorage;

import com.belvovio.signature.internal.chart.layout.License2;
import com.belvovio.signature.internal.core.api.shared.Visitable;

public abstract  class NamedNode implements Visitable
{
    String name;

    NamedNode(String name)
    {
        this.name = name;
    }

    public final void accept(License2 visitor)
    {
        boolean stop = false;
        if (visitor != null)
        {

            try
            {
                // A RuntimeException or AssertionError from visit is passed to ignoreException and
                // leaves stop false, so the traversal continues.
                stop = visitor.visit(this) == 1;
            }
            catch (RuntimeException ex) { ArrayHelper.ignoreException(ex);}
            catch (AssertionError ex1) { ArrayHelper.ignoreException(ex1);}

        }
        if (stop)
            throw new WrappedException(this);
    }
}
