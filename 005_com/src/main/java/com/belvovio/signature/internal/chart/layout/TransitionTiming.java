/*
 * Plain mutable record for one timing entry: an id, a name, a duration and a child collection.
 * Fields start at 0 or null, except the children, which are created when the object is built. The
 * name has a setter but no getter.
 */
package com.belvovio.signature.internal.chart.layout;

class TransitionTiming {
    private long __id__;
    private String __name__;
    /**
     * Created eagerly, so getChildren never returns null and always returns this same instance for
     * callers to add to.
     */
    private ItemInfoCollection __children__ = new ItemInfoCollection();
    private long __duration__;

    public final long getId() {
        return this.__id__;
    }

    public final void setId(long id) {
        this.__id__ = id;
    }

    public final void setName(String name) {
        this.__name__ = name;
    }

    public final ItemInfoCollection getChildren() {
        return this.__children__;
    }

    public final long getDuration() {
        return this.__duration__;
    }

    public final void setDuration(long duration) {
        this.__duration__ = duration;
    }

    public TransitionTiming() {
    }
}
