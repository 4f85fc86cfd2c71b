/*
 * Exposes a linked source, a long link path and a link target, tied to a presentation through
 * DocumentHolder.
 */
package com.belvovio.signature.internal.chart.layout;

public abstract interface LinkedObject extends DocumentHolder {
    PictureData getLinkedSource();

    void setLinkedSource(PictureData value);

    String getLinkPathLong();

    void setLinkPathLong(String value);

    ShapeFactory5 getLinkTarget();
}
