/*
 * Holds a list of metafile records and a map from integer keys to byte arrays. The getters return
 * the live collections, so callers fill them directly, and getFirstFrame later reads the first
 * record back as an ImageFrame.
 */
package com.belvovio.signature.internal.core.render.shared.imaging.imagecache;

import com.belvovio.signature.internal.core.render.shared.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.core.render.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.brush.VersionedRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile.ImageFrame;
import com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord;
import com.belvovio.signature.internal.core.render.shared.imaging.types.TypeHelper;

public final class ImageCache {
    private final GenericList<MetafileRecord> frames = new GenericList<MetafileRecord>();
    private final Dictionary2<Integer, VersionedRecord> pageInfos = new Dictionary2<Integer, VersionedRecord>();
    private final Dictionary2<Integer, byte[]> imageData = new Dictionary2<Integer, byte[]>();

    public ImageCache() {
    }

    public final ImageFrame getFirstFrame() {
        // Returns null when the list is empty; otherwise the element at index 0 is passed through
        // TypeHelper.cast to ImageFrame.
        return frames != null && frames.size() > 0 ? TypeHelper.cast(frames.get_Item(0), ImageFrame.class): null;
    }

    public final GenericList<MetafileRecord> getFrames() {
        return this.frames;
    }

    public final Dictionary2<Integer, byte[]> getImageData() {
        return this.imageData;
    }
}
