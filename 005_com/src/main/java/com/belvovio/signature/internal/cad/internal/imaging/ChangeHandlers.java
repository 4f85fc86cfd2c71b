/*
 * Holds the static list of stream change handlers; constructing it installs a MulticastHandler
 * over this list as CacheableStream.changeHandler, so one call reaches every subscriber.
 */
package com.belvovio.signature.internal.cad.internal.imaging;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.common.DelegateList;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.tiling.StreamChangeHandler;

/**
 * Stream change handlers
 */
final class ChangeHandlers extends DelegateList<StreamChangeHandler> {
    ChangeHandlers() {
        super();
        CacheableStream.changeHandler = new MulticastHandler(this);
    }
}
