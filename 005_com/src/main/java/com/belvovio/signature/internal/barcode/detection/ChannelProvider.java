package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.barcode.core.engine.imaging.drawing.Point2;

/** 
 Defines an interface for a channel provider.
 
 
*/
public interface ChannelProvider {
    /** 
 Gets the first channel.
 
 @return The channel point.
 
 */
    Point2 getFirstChannel();

    /** 
 Gets the second channel.
 
 @return The channel point.
 
 */
    Point2 getSecondChannel();
}
