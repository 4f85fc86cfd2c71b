/*
 * Typed list of path markers over CollectionBase. get_Item is redirected to getSegment, so an
 * indexed read casts to TaggedMarker and throws if the inner list holds anything else.
 */
package com.belvovio.signature.internal.c.a.s.i.font2;

import com.belvovio.signature.internal.ported.base.runtime.collections.CollectionBase;

class PathSegments extends CollectionBase {

    public final void add(TaggedMarker p) {
        this.getInnerList().addItem(p);
    }

    public final TaggedMarker getSegment(int index) {
        return (TaggedMarker) this.getInnerList().get_Item(index);
    }

    @Override
    public Object get_Item(int index) {
        return this.getSegment(index);
    }
}
