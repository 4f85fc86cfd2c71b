/*
 * Provides the tag ids that TiffTagWriter.applyTags iterates over, in iteration order.
 */
package com.belvovio.signature.internal.vendor.imaging.core.internal.tifftagids;

import com.belvovio.signature.internal.vendor.imaging.core.system.collections.Generic.ObjectCollection;

public interface TagIdSource
{
   ObjectCollection<Integer> getTagIds();
}
