package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.barcode.core.engine.imaging.drawing.Point2;
import com.belvovio.signature.internal.c.a.b.i.collections.IEnumerator;

/** 
 An enumeration of channel points.
 
 */
public interface ChannelSource extends IEnumerator {
    /** 
 Gets the point in this enumeration.
 
 @return The point value.
 
 */
    Point2 getChannel();
}
