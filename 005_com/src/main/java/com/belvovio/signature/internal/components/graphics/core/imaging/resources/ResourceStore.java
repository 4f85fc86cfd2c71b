/*
 * Groups three collections: a list of path points, Items keyed by integer id, and byte streams
 * keyed by integer id. The fields are final, so a store keeps the same collection instances for
 * its lifetime. The getters return those very instances, so callers fill and read them in place.
 */
package com.belvovio.signature.internal.components.graphics.core.imaging.resources;

import com.belvovio.signature.internal.components.graphics.core.imaging.collections.CharCodeMap;
import com.belvovio.signature.internal.components.graphics.core.imaging.collections.ObjectList;
import com.belvovio.signature.internal.components.graphics.core.imaging.io.ByteStream;
import com.belvovio.signature.internal.components.graphics.core.imaging.records.Item;
import com.belvovio.signature.internal.components.graphics.core.imaging.paths.PathPoint;

public final class ResourceStore {

    private final ObjectList<PathPoint> points = new ObjectList<>();

    private final CharCodeMap<Integer, Item> itemsById = new CharCodeMap<>();

    private final CharCodeMap<Integer, ByteStream> auxById = new CharCodeMap<>();

    public final ObjectList<PathPoint> getPoints() {
        return this.points;
    }

    public final CharCodeMap<Integer, Item> getItemsById() {
        return this.itemsById;
    }

    public final CharCodeMap<Integer, ByteStream> getAuxById() {
        return this.auxById;
    }
}
