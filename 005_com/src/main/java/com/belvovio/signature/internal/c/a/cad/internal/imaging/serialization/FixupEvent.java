/*
 * Multicast event of fixup handlers for one reference tracker; construction installs a dispatcher
 * over this event's handlers as the tracker's fixup handler.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.serialization;

import com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.framework.MulticastEvent;

class FixupEvent extends MulticastEvent<SerializationCallbacks.Handler> {

    final ReferenceTracker owner;

    FixupEvent(ReferenceTracker tracker) {
        super();
        this.owner = tracker;
        this.owner.fixupHandler = new InvocationListDispatcher(this);
    }
}
