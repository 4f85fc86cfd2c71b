/*
 * Event source for image-data events: its constructor stores an ImageDataForwarder built over this
 * object in the decoder's imageDataListener, so raiseImageData calls reach that forwarder.
 */
package com.belvovio.signature.internal.jpeg.decoder;

import com.belvovio.signature.internal.core.ported.sdk.imaging.events.Event;
import com.belvovio.signature.internal.core.ported.sdk.ms.System.Handler;

class ImageDataSubscriber extends Event<Handler<JpegDecoder.ImageDataEventArgs>>
{
    final JpegDecoder decoder;
    
    ImageDataSubscriber(final JpegDecoder decoder) {
        super();
        this.decoder = decoder;
        decoder.imageDataListener = new ImageDataForwarder(this);
    }
}
