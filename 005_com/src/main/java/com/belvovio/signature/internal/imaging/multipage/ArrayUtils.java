/*
 * Finds items in arrays of DjVu chunks, directory entries and pages. The search helpers scan
 * linearly and return the first item the optional ItemMatcher accepts, and a null matcher accepts
 * the first item. When nothing is found, they create a fallback object or return null, depending
 * on the method. The frame accessors throw instead of returning null when the array is null or
 * empty.
 */
package com.belvovio.signature.internal.imaging.multipage;

import com.belvovio.signature.internal.libs.imaging.drawing.fileformats.djvu.DjvuPage;
import com.belvovio.signature.internal.core.base.imaging.fileformats.djvu.datachunks.directory.DirectoryEntry;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ItemMatcher;
import com.belvovio.signature.internal.core.base.imaging.internal.bytes.ObjectEquality;
import com.belvovio.signature.internal.djvu.chunks.Chunk;
import com.belvovio.signature.internal.djvu.chunks.MetadataChunk;

public class ArrayUtils {
    /**
     * A null or empty source always yields a new MetadataChunk, and typeId is then ignored. A
     * non-empty source with no match yields Chunk.create with typeId. For example, three chunks
     * that all fail the matcher with typeId 5 give Chunk.create(null, null, null, 5). typeId is
     * unboxed only on that path.
     */
    public static Chunk findFirstOrCreate(Chunk[] source, Integer typeId, ItemMatcher<Chunk> matcher) {
        Chunk result = null;
        int count = source == null ? 0 : source.length;
        if ((source != null) && (count != 0)) {
            for (Chunk item : source) {
                if (matcher == null) {
                    return item;
                }

                if (matcher.matches(item)) {
                    return item;
                }
            }

            result = Chunk.create(null, null, null, typeId.intValue());
        } else {
            result = new MetadataChunk(null, null, null);
        }

        return result;
    }

    /**
     * Never returns null: a null or empty array and a non-empty array with no match both give a
     * new DirectoryEntry(0).
     */
    public static DirectoryEntry findDirectoryEntry(DirectoryEntry[] source, ItemMatcher<DirectoryEntry> matcher) {
        DirectoryEntry result = null;
        int count = source == null ? 0 : source.length;
        if ((source != null) && (count != 0)) {
            for (DirectoryEntry item : source) {
                if (matcher == null) {
                    return item;
                }

                if (matcher.matches(item)) {
                    return item;
                }
            }

            result = new DirectoryEntry(0);
        } else {
            result = new DirectoryEntry(0);
        }

        return result;
    }

    /**
     * With no matcher this returns source[0] for any non-empty array.
     */
    public static Chunk findFirstOrCreateDefault(Chunk[] source, Integer typeId) {
        return findFirstOrCreate(source, typeId, null);
    }

    public static DjvuPage getFirstFrame(DjvuPage[] frames) {
        if ((frames == null) || (frames.length == 0)) {
            throw new ObjectEquality("Array is empty");
        } else {
            return frames[0];
        }
    }

    /**
     * Unlike findFirstOrCreate, a non-empty array with no match returns null. Only a null or empty
     * array yields a new MetadataChunk.
     */
    public static Chunk findFirstMatch(Chunk[] source, int typeId, ItemMatcher<Chunk> matcher) {
        Chunk result = null;
        int count = source == null ? 0 : source.length;
        if ((source != null) && (count != 0)) {
            for (Chunk item : source) {
                if (matcher == null) {
                    result = item;
                    break;
                }

                if (matcher.matches(item)) {
                    result = item;
                    break;
                }
            }

        } else {
            result = new MetadataChunk(null, null, null);
        }

        return result;
    }

    /**
     * For example, four frames return frames[3].
     */
    public static DjvuPage getLastFrame(DjvuPage[] frames) {
        if ((frames == null) || (frames.length == 0)) {
            throw new ObjectEquality("Array is empty");
        } else {
            return frames[frames.length - 1];
        }
    }
}
