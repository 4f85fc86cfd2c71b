/*
 * Keeps one CacheEntry per BinaryDataNode. The entry is created on the first request for that
 * node, and the same object is returned on every later request.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ReferenceMap;

final class NodeCache
{
    private ReferenceMap nodeCache;
    
    NodeCache() {
        this.nodeCache = new ReferenceMap();
    }
    
    final CacheEntry getOrCreateCache(final BinaryDataNode binaryDataNode) {
        CacheEntry o;
        if ((o = (CacheEntry)this.nodeCache.get((Object)binaryDataNode)) == null) {
            o = new CacheEntry();
            this.nodeCache.set((Object)binaryDataNode, (Object)o);
        }
        return o;
    }
}
