/*
 * Moves primitive data between Java arrays and byte buffers held by UniqueId handles, and
 * allocates such buffers. Each public copy method rejects a null handle or handle segment. It then
 * passes the handle's own offset as the buffer-side index, and an element size of 1 for bytes or 4
 * for ints, to one of two private workers. The workers require the segment to be a
 * PrimitiveSegment and check signs and bounds. They then hand a byte count of length times element
 * size to FloatHelper.copy, turning its ArgumentException into AccessViolationException.
 */
package com.belvovio.signature.internal.c.a.s.i.interop;

import com.belvovio.signature.internal.animation.exceptions.AccessViolationException;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.c.a.s.i.segment.ArraySegment;
import com.belvovio.signature.internal.c.a.s.i.segment.PrimitiveSegment;
import com.belvovio.signature.internal.c.a.s.ms.System.FloatHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;
import com.belvovio.signature.internal.c.a.s.ms.System.UniqueId;

public class BufferCopy {

    /**
     * The length is in bytes, and data lands at the handle's current offset rather than at an
     * index chosen by the caller.
     */
    public static void copyBytesToBuffer(byte[] source, int sourceOffset, UniqueId destination, int length) {
        if (destination == null || destination.getHandle() == null) {
            throw new ArgumentNullException();
        }
        copyToDestination(source, 1, sourceOffset, destination, destination.getHandle().getOffset(), length);
    }

    /**
     * The length is in ints, so three ints from sourceOffset 2 become a copy of 12 bytes starting
     * at source byte 8.
     */
    public static void copyIntsToBuffer(int[] source, int sourceOffset, UniqueId destination, int length) {
        if (destination == null || destination.getHandle() == null) {
            throw new ArgumentNullException();
        }
        copyToDestination(source, 4, sourceOffset, destination, destination.getHandle().getOffset(), length);
    }

    public static void copyBytesFromBuffer(UniqueId source, byte[] destination, int destinationOffset, int length) {
        if (source == null || source.getHandle() == null) {
            throw new ArgumentNullException();
        }
        copyFromSource(source, source.getHandle().getOffset(), destination, 1, destinationOffset, length);
    }

    /**
     * Reads length ints starting at the handle's offset; destinationOffset is in ints and the
     * worker scales it to bytes.
     */
    public static void copyIntsFromBuffer(UniqueId source, int[] destination, int destinationOffset, int length) {
        if (source == null || source.getHandle() == null) {
            throw new ArgumentNullException();
        }
        copyFromSource(source, source.getHandle().getOffset(), destination, 4, destinationOffset, length);
    }

    /**
     * Returns a handle over a new zero-filled array of cb bytes; zero is rejected as well as
     * negative sizes.
     */
    public static UniqueId allocate(int cb) {
        if (cb <= 0) {
            throw new ArgumentOutOfRangeException("cb", "Non-negative number required.");
        }
        return new UniqueId(ArraySegment.of(new byte[cb]));
    }

    /**
     * Writes value as one 4-byte element at the handle's offset by wrapping it in a one-element
     * array.
     */
    public static void writeInt(UniqueId target, int value) {
        if (target == null || target.getHandle() == null) {
            throw new ArgumentNullException();
        }
        copyToDestination(new int[]{value}, 4, 0, target, target.getHandle().getOffset(), 1);
    }

    // copies length elements of elementSize bytes from the array into the handle's buffer
    private static void copyToDestination(Object sourceData, int elementSize, int sourceStartIndex, UniqueId destination, int destinationStartIndex, int length) {
        // An empty handle is rejected the same way as a null one.
        if (destination == null || destination.isEmpty()) {
            throw new ArgumentNullException("Destination cannot be null");
        }
        if (sourceData == null) {
            throw new ArgumentNullException("Source cannot be null");
        }

        // The type is checked before the cast below, so a different segment kind raises
        // ArgumentException instead of ClassCastException.
        if (!(destination.getHandle() instanceof PrimitiveSegment)) {
            throw new ArgumentException("invalid type of destination", "destination");
        }

        PrimitiveSegment buffer = (PrimitiveSegment) destination.getHandle();

        SystemArray source = SystemArray.wrap(sourceData);
        SystemArray dest = SystemArray.wrap(destination.getHandle().getData());

        if (length < 0) {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }
        if (sourceStartIndex < 0) {
            throw new ArgumentOutOfRangeException("sourceStartIndex", "Non-negative number required.");
        }
        // With a source of length 5 and a length of 3, any start above 2 is refused.
        if (sourceStartIndex > source.getLength() - length) {
            throw new ArgumentOutOfRangeException("Source array was not long enough");
        }
        if (destinationStartIndex > dest.getLength() - length) {
            throw new AccessViolationException("Source array was not long enough");
        }
        // The handle's offset must not pass the last valid start for length elements, scaled by
        // the segment's element size; with a data length of 16, a length of 4 and element size 1,
        // offsets up to 12 pass.
        if (destination.getHandle().getOffset() > (dest.getLength() - length) * buffer.getElementSize()) {
            throw new ArgumentOutOfRangeException("Destination array was not long enough");
        }
        try {
            // Only the source index is scaled to bytes here; the destination index is passed as
            // given, and the count is length times elementSize.
            FloatHelper.copy(source, sourceStartIndex * elementSize, dest, destinationStartIndex, length * elementSize);
        } catch (ArgumentException e) {
            throw new AccessViolationException("Cannot write. Address inaccessible");
        }
    }

    // copies length elements of elementSize bytes from the handle's buffer into the array
    private static void copyFromSource(UniqueId source, int sourceStartIndex, Object destinationData, int elementSize, int destinationStartIndex, int length) {
        if (source == null || source.isEmpty()) {
            throw new ArgumentNullException("Destination cannot be null");
        }
        if (destinationData == null) {
            throw new ArgumentNullException("Source cannot be null");
        }
        if (!(source.getHandle() instanceof PrimitiveSegment)) {
            throw new ArgumentException("invalid type of source", "source");
        }

        PrimitiveSegment buffer = (PrimitiveSegment) source.getHandle();

        SystemArray sourceBuffer = SystemArray.wrap(source.getHandle().getData());
        SystemArray dest = SystemArray.wrap(destinationData);

        if (length < 0) {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }
        if (sourceStartIndex > sourceBuffer.getLength() - length) {
            throw new ArgumentOutOfRangeException("Source array was not long enough");
        }
        if (destinationStartIndex < 0) {
            throw new ArgumentOutOfRangeException("destinationStartIndex", "Non-negative number required.");
        }
        if (destinationStartIndex > dest.getLength() - length) {
            throw new ArgumentOutOfRangeException("Destination array was not long enough");
        }
        // This mirrors the write path's offset check, using the source segment's data length and
        // element size.
        if (source.getHandle().getOffset() > (sourceBuffer.getLength() - length) * buffer.getElementSize()) {
            throw new ArgumentOutOfRangeException("Source array was not long enough");
        }
        try {
            // The mirror of the write path: the source index is passed as given and the
            // destination index is scaled, so int index 1 becomes byte 4.
            FloatHelper.copy(sourceBuffer, sourceStartIndex, dest, destinationStartIndex * elementSize, length * elementSize);
        } catch (ArgumentException e) {
            throw new AccessViolationException("Cannot read. Address inaccessible");
        }

    }
}
