package com.belvovio.signature.internal.c.a.cad.internal.imaging.serialization;

/**
 * Forwards a raised fixup to every handler registered on the owning event.
 */
class InvocationListDispatcher extends SerializationCallbacks.Handler {

    final FixupEvent owner;

    InvocationListDispatcher(FixupEvent event) {
        super();
        this.owner = event;
    }

    @Override
    public void invoke(StreamingContext context) {
        // Handlers run in invocation-list order and all receive the same context instance.
        for (Object handler : this.owner.invocationList)
            ((SerializationCallbacks.Handler) handler).invoke(context);
    }
}
