package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.barcode.core.engine.imaging.collections.ObjectCollection;

/** 
 A collection of channel providers.
 
 */
public interface ChannelSet extends ObjectCollection<ChannelProvider> {
    /** 
 Gets the current channel provider.
 
 @return The provider.
 
 */
    ChannelProvider getCurrent();
}
