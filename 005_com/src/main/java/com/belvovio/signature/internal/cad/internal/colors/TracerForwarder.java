/*
 * Relays each invoke call to every handler in the owning event's invocation list, in iteration
 * order, with the same token and arguments. ArrayAllocator uses it as its tracer and passes the
 * calling class and method names as the token.
 */
package com.belvovio.signature.internal.cad.internal.colors;

import com.belvovio.signature.internal.thirdparty.lib.cad.internal.runtime.EventArgs;
import com.belvovio.signature.internal.thirdparty.lib.cad.internal.runtime.EventHandler;
import com.belvovio.signature.internal.thirdparty.lib.cad.system.Event;
import java.util.Iterator;

class TracerForwarder extends EventHandler {
    final Event<EventHandler> owner;

    TracerForwarder(Event<EventHandler> owner) {
        this.owner = owner;
    }

    @Override
    public void invoke(Object token, EventArgs args) {
        for (Iterator iterator = owner.invocationList.iterator(); iterator.hasNext();) {
            final EventHandler accept = (EventHandler) iterator.next();
            accept.invoke(token, args);
        }
    }
}
