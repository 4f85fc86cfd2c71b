/*
 * Registry of event handlers whose constructor binds a CacheEventForwarder to it, so StreamCache
 * events reach every handler added here.
 */
package com.belvovio.signature.internal.cad;

import com.belvovio.signature.internal.external.imaging.cad.internal.core.EventHandler;
import com.belvovio.signature.internal.external.imaging.cad.system.MulticastDelegate;

final class HandlerRegistry extends MulticastDelegate<EventHandler> {
        HandlerRegistry() {
            StreamCache.eventHandler = new CacheEventForwarder(this);
        }
    }
