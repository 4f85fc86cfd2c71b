/*
 * Value-type struct whose copies, clones and equality all work field by field over the index and
 * the handler. The static block registers a factory with ObjectConverter, so the converter can
 * create empty instances. copy, clone and Clone all go through copyTo, and equals and hashCode
 * both use the same two fields, so entries that are equal always hash alike.
 */
package com.aspose.email;

import com.aspose.email.internal.helpers.ObjectHelper;
import com.aspose.email.internal.runtime.ObjectConverter;
import com.aspose.email.internal.runtime.ObjectFactory2;
import com.aspose.email.system.Struct;

/**
 * An index paired with its result handler.
 */
class CallbackEntry extends Struct {
    private int index;
    private ResultHandler handler;

    static {
        ObjectConverter.register(CallbackEntry.class, new ObjectFactory2() {
            public CallbackEntry newEntry() {
                return new CallbackEntry();
            }

            @Override
            public Object create() {
                return newEntry();
            }
        });
    }

    /**
     * Create new instance.
     */
    public CallbackEntry() {
    }
    /**
     * Create new instance.
     *
     * @param index The index.
     * @param handler The handler function.
     */
    CallbackEntry(int index, ResultHandler handler) {
        this.index = index;
        this.handler = handler;
    }

    /**
     * Gets the index.
     *  
     * @return  The index.
     */
    final int getIndex() {
        return this.index;
    }

    /**
     * Gets the handler.
     *  
     * @return  The handler function.
     */
    final ResultHandler getHandler() {
        return this.handler;
    }

    /**
     * Overwrites both fields of target, which must not be null. The handler reference is shared,
     * not duplicated.
     */
    public void copyTo(CallbackEntry target) {
        target.index = this.index;
        target.handler = this.handler;
    }

    public CallbackEntry copy() {
        CallbackEntry newObj = new CallbackEntry();
        this.copyTo(newObj);
        return newObj;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    private boolean valueEquals(CallbackEntry another) {
        // Both fields must match: the index by value and the handler through
        // ObjectHelper.areEqual.
        return (another.index == this.index && ObjectHelper.areEqual(another.handler, this.handler));
    }

    @Override
    public int hashCode() {
        // Starts at 1 and folds in each field with the multiplier 31, with a null handler adding
        // 0. Example: a null handler and index 5 give 31*(31*1+0)+5 = 966.
        final int prime = 31;
        int result = 1;
        result = prime * result + (handler == null ? 0 : handler.hashCode());
        result = prime * result + index;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // The assert only fires when assertions are enabled; otherwise a null argument reaches the
        // next line and returns false.
        assert obj != null;
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        // Objects of any other type are never equal to an entry.
        if (!(obj instanceof CallbackEntry)) return false;
        return this.valueEquals((CallbackEntry) obj);
    }

    @Override
    public Object Clone() {
        return this.copy();
    }

    @Override
    public void CloneTo(Object target) {
        this.copyTo((CallbackEntry) target);
    }
}
