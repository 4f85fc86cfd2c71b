/*
 * A small value pair of an int state and an arbitrary context object. Copies share the same
 * context object, and equality compares both parts. The hash uses only state, which stays
 * consistent because equal values have equal state.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.serialization;

import com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.framework.SerializableType;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ObjectHelper;
import com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.system.helpers.StructBase;

@SerializableType
public class StreamingContext extends StructBase {

    private int state;
    private Object context;

    /**
     * Leaves state 0 and context null.
     */
    public StreamingContext() {
    }

    public StreamingContext(int state) {
        this.state = state;
        this.context = null;
    }

    public Object getContext() {
        return context;
    }

    public int getState() {
        return state;
    }

    @Override
    public int hashCode() {
        return state;
    }

    public void copyTo(StreamingContext target) {
        target.state = state;
        target.context = context;
    }

    /**
     * Returns a separate instance, so the copy and its source have independent fields.
     */
    public StreamingContext copy() {
        StreamingContext result = new StreamingContext();
        this.copyTo(result);
        return result;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean equalsContext(StreamingContext other) {
        return other.state == state
                && ObjectHelper.areEqual(other.context, context);
    }

    @Override
    public boolean equals(Object obj) {
        // With assertions enabled, a null argument fails here; otherwise the next check returns
        // false.
        assert obj != null;
        if (ObjectHelper.referenceEquals(null, obj))
            return false;

        if (ObjectHelper.referenceEquals(this, obj))
            return true;

        if (!(obj instanceof StreamingContext))
            return false;

        return this.equalsContext((StreamingContext) obj);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    /**
     * The argument must be a StreamingContext, or the cast fails.
     */
    @Override
    public void CloneTo(Object obj) {
        copyTo((StreamingContext) obj);
    }
}
