/*
 * Forwards one event call to every handler held in a HandlerRegistry's invocation list, passing
 * the sender and event arguments through unchanged.
 */
package com.belvovio.signature.internal.cad;

import com.belvovio.signature.internal.external.imaging.cad.internal.core.EventArgs;
import com.belvovio.signature.internal.external.imaging.cad.internal.core.EventHandler;

import java.util.Iterator;

class CacheEventForwarder extends EventHandler
{
    CacheEventForwarder(HandlerRegistry registry)
    {
        owner = registry;
    }

	    final HandlerRegistry owner;

    @Override
    public void invoke(Object sender, EventArgs e)
    {
        // Handlers run one after another in list order, and an exception from one stops the rest.
        for (Iterator iterator = owner.invocationList.iterator(); iterator.hasNext();)
        {
            EventHandler current = (EventHandler) iterator.next();
            current.invoke(sender, e);
        }
    }
}
