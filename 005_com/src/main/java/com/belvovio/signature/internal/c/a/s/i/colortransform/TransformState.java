/*
 * Keeps its own TagEntry filled by copyTo from the given one, so a null argument fails, plus a
 * settable current TagBase that starts null.
 */
package com.belvovio.signature.internal.c.a.s.i.colortransform;

class TransformState {
    private TagEntry listener = null;
    private TagBase current;

    public TransformState(TagEntry listener) {
        this.listener = new TagEntry();
        listener.copyTo(this.listener);
        this.current = null;
    }

    public TagEntry getListener() {
        return this.listener;
    }

    public TagBase getCurrent() {
        return this.current;
    }

    public void setCurrent(TagBase value) {
        this.current = value;
    }
}
