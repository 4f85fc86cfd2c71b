/*
 * Maps escape IDs to handler types and hands out a handler for an ID: an
 * EnhancedMetafileEscapeHandler for the one registered ID, 0x000F, and a base EscapeDataHandler,
 * which reads the payload as raw bytes, for any other.
 */
package com.belvovio.signature.internal.c.a.i.internal.escapecodecs;

import com.belvovio.signature.internal.shared.lib.imaging.internal.runtime.ArrayInfo;
import com.belvovio.signature.internal.environment.ResourceKey;
import com.belvovio.signature.internal.shared.lib.imaging.internal.typeutils.TypeHelper;
import com.belvovio.signature.internal.shared.lib.imaging.system.collections.Generic.Dictionary2;

/**
 Holds all known escape handlers
*/
public class EscapeHandlerRegistry
{
    /**
     List of handlers for specific escapes
    */
    public static final Dictionary2<Integer, ResourceKey> handlers = new Dictionary2<Integer, ResourceKey>();

    static
    {
        handlers.addItem(0x000F, TypeHelper.typeOf(EnhancedMetafileEscapeHandler.class));
    }

    public static EscapeDataHandler getHandler(int escapeId)
    {
        // A new instance is created on each call, so callers never share a handler instance.
        if(handlers.containsKey(escapeId))
            return (EscapeDataHandler) ArrayInfo.createInstance(handlers.get_Item(escapeId));
        return new EscapeDataHandler();
    }
}
