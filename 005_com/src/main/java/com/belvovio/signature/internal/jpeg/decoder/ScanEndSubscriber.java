/*
 * Event source for scan-end events. Its constructor sets the decoder's scanEndListener to a
 * ScanEndForwarder over itself, which is the listener raiseScanEnd calls when the end marker is
 * read.
 */
package com.belvovio.signature.internal.jpeg.decoder;

import com.belvovio.signature.internal.core.ported.sdk.imaging.events.Event;
import com.belvovio.signature.internal.core.ported.sdk.ms.System.Handler;

class ScanEndSubscriber extends Event<Handler<JpegDecoder.ScanEventArgs>>
{
    final JpegDecoder decoder;
    
    ScanEndSubscriber(final JpegDecoder decoder) {
        super();
        this.decoder = decoder;
        decoder.scanEndListener = new ScanEndForwarder(this);
    }
}
