/*
 * Ordered list of VisioChunk items, stored in ObjectCollection's items, with lookups by chunk
 * type.
 */
package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.visio.model.runtime.system.collections.ListUtils;

import java.util.ArrayList;

@SuppressWarnings("WeakerAccess")
class ChunkList extends ObjectCollection {
    /**
     * Appends the chunk through ListUtils.add and returns that call's result; ChunkStream and
     * filterByType call it only to add.
     */
    public int indexOfChunk(VisioChunk item) {
        return ListUtils.add(getItems(), item);
    }

    public VisioChunk getChunk(int index) {
        return (VisioChunk) getItems().get(index);
    }

    int indexOfFirstType(int type) {
        return indexOfTypeFrom(0, type);
    }

    /**
     * Linear scan starting at from. Returns -1 when no chunk at or after from has the type,
     * including when from is past the end.
     */
    int indexOfTypeFrom(int from, int type) {
        for (int i = from; i < getItems().size(); i++)
            if (getChunk(i).getType() == type)
                return i;
        return -1;
    }

    VisioChunk findChunkByType(int type) {
        for (VisioChunk item : (ArrayList<VisioChunk>)getItems()) {
            if (item.getType() == type)
                return item;
        }
        return null;
    }

    /**
     * Builds a new list of the matching chunks in their original order; the chunk objects are
     * shared with this list.
     */
    ChunkList filterByType(int type)
    {
        ChunkList result = new ChunkList();
        for (VisioChunk item : (ArrayList<VisioChunk>)getItems()) {
            VisioChunk chunk = item;
            if (chunk.getType() == type)
                result.indexOfChunk(chunk);
        }
        return result;
    }

}
