/*
 * Fans out an image data event: handle passes the same sender and arguments to each handler in
 * outer's handler list, in the list's iteration order.
 */
package com.belvovio.signature.internal.c.a.s.i.decoder;

import com.belvovio.signature.internal.c.a.s.ms.System.Handler;

import java.util.Iterator;

class ImageDataEventForwarder extends Handler<JpegDecoder.ImageDataEventArgs> {
    final ImageDataHandlers outer;

    ImageDataEventForwarder(ImageDataHandlers outer) {
        this.outer = outer;
    }

    @Override
    public void handle(Object sender, JpegDecoder.ImageDataEventArgs args) {
        // A handler that throws ends the loop, so the handlers after it miss the event.
        for (Iterator iterator = this.outer.handlers.iterator(); iterator.hasNext(); ) {
            Handler handler = (Handler) iterator.next();
            handler.handle(sender, args);
        }
    }
}
