/*
 * Event source for row-complete events. Its constructor sets the decoder's rowCompleteListener to
 * a RowCompleteForwarder over itself; raiseRowComplete calls that listener, and decodeScanRows
 * subscribes emitScanTiles here.
 */
package com.belvovio.signature.internal.jpeg.decoder;

import com.belvovio.signature.internal.core.ported.sdk.imaging.events.Event;
import com.belvovio.signature.internal.core.ported.sdk.ms.System.Handler;

class RowCompleteSubscriber extends Event<Handler<JpegDecoder.RowEventArgs>>
{
    final JpegDecoder decoder;
    
    RowCompleteSubscriber(final JpegDecoder decoder) {
        super();
        this.decoder = decoder;
        decoder.rowCompleteListener = new RowCompleteForwarder(this);
    }
}
