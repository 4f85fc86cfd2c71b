/*
 * Registers objects by reference identity. Each object's immediate serialization callbacks are
 * raised once, and its deferred callbacks are queued on a multicast event. raiseFixups later runs
 * the queued callbacks through the dispatcher installed as fixupHandler. Every callback receives
 * its own copy of the tracker's context.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.serialization;

import com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.framework.MulticastEvent;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.collections2.HashProvider;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.collections2.ObjectTable;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ObjectHelper;

import java.util.Comparator;

final public class ReferenceTracker {
    StreamingContext context = new StreamingContext();
    ObjectTable seen = new ObjectTable(ReferenceEqualityComparer.instance, ReferenceEqualityComparer.instance);
    /**
     * Assigned by the FixupEvent constructor while the next field is initialized, so it is set
     * once construction finishes.
     */
    SerializationCallbacks.Handler fixupHandler;
    final MulticastEvent<SerializationCallbacks.Handler> fixupEvent = new FixupEvent(this);

    public ReferenceTracker(StreamingContext streamContext) {
        streamContext.copyTo(this.context);
    }

    /**
     * Duplicates, judged by identity, are ignored. The object enters the table before its
     * callbacks run, so registering it again from inside a callback returns at once.
     */
    public void registerObject(final Object obj) {
        if (this.seen.containsKey(obj))
            return;

        final SerializationCallbacks fixup = SerializationCallbacks.forType(ObjectHelper.getType(obj));
        this.seen.add(obj, ReferenceEqualityComparer.sentinel);
        fixup.raiseImmediate(obj, context.copy());
        if (fixup.hasDeferred())
            fixupEvent.add(new SerializationCallbacks.Handler() {
                @Override
                public void invoke(StreamingContext ctx) {
                    fixup.raiseDeferred(obj, ctx.copy());
                }
            });
    }

    public void raiseFixups() {
        if (fixupHandler != null)
            fixupHandler.invoke(context.copy());
    }

    /**
     * The hash is the object's hash code, or 0 for null, while equality is identity, so distinct
     * objects that compare equal stay separate entries.
     */
    private static class ReferenceEqualityComparer implements HashProvider, Comparator {
        public static Object sentinel = new Object();
        public static ReferenceEqualityComparer instance = new ReferenceEqualityComparer();

        @Override
        public int hash(Object obj) {
            return obj == null ? 0 : obj.hashCode();
        }

        @Override
        public int compare(Object first, Object second) {
            return ObjectHelper.referenceEquals(first, second) ? 0 : 1;
        }
    }
}
