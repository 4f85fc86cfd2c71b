/*
 * Reads characters from a stream as a virtual text built from chunks. Stream-backed chunks pass a
 * range of source positions through, and array-backed chunks splice in characters from a caller's
 * char array. SegmentBuilder records deletions and insertions against source positions, and
 * toArray turns them into the ordered chunk list the constructor takes; without a builder the
 * reader is a plain pass-through over one chunk from 0 to Integer.MAX_VALUE. The source only moves
 * forward, so gaps between stream chunks are skipped by reading into scratch and discarding. peek
 * and read serve from a buffer that fillBuffer points either at scratch or straight at a chunk's
 * array, while advanceSegment moves on to the next chunk.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.io.file.StreamPump;
import com.belvovio.signature.internal.io.file.TextReader2;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

class SegmentedReader extends TextReader2 {

    /**
     * Size of the discard and read-ahead array; each stream read is capped at this many
     * characters.
     */
    private static final int SCRATCH_SIZE = 1024;

    private TextReader2 source;
    private Chunk[] segments;
    /**
     * Number of characters handed to callers so far, read by getPosition; peek does not change it.
     */
    private int position;
    /**
     * Either scratch or the data array of the current chunk, used in place without copying; the
     * valid characters run from bufferPos up to bufferEnd.
     */
    private char[] buffer;
    private int bufferPos;
    private int bufferEnd;
    private int segmentIndex;
    /**
     * Position inside the current chunk: a source position for stream chunks, an index into data
     * for array chunks.
     */
    private int segmentPos;
    /**
     * Count of characters consumed from the source, including discarded ones; a stream chunk that
     * starts before it can no longer be reached.
     */
    private int sourcePos;

    private char[] scratch = new char[SCRATCH_SIZE];

    public SegmentedReader(RandomAccessStream stream) {
        open(new StreamPump(stream, true), new Chunk[]{new Chunk(0, java.lang.Integer.MAX_VALUE, null)});
    }

    public SegmentedReader(RandomAccessStream stream, SegmentBuilder builder) {
        open(new StreamPump(stream, true), builder.toArray());
    }

    private void open(TextReader2 source, Chunk[] segments) {
        this.source = source;
        this.segments = segments;
        // Empties the buffer (both are zero on a new instance) so the first read goes through
        // fillBuffer.
        bufferPos = bufferEnd;
        sourcePos = 0;

        Chunk first = this.segments[0];
        segmentPos = first.start;
        // A first chunk that begins past 0 makes this loop read and drop the characters before it;
        // for example, deleteRange(0, 5) gives one chunk from 5, so 5 characters are dropped.
        if (first.data == null && first.start > sourcePos) {
            for (int i = first.start - sourcePos, count; i > 0; i -= count) {
                count = this.source.read(scratch, 0, MathUtils.minInt(SCRATCH_SIZE, i));
                // A zero read means the source ran dry; moving segmentIndex past the last chunk
                // makes every later read report the end.
                if (count == 0) {
                    // Unexpected end.
                    segmentIndex = this.segments.length;
                    break;
                }
            }

            sourcePos = first.start;
            segmentPos = first.start;
        }
    }

    @Override
    public void close() {
        source.close();
        super.close();
    }

    @Override
    public int peek() {
        if (bufferPos >= bufferEnd && !fillBuffer())
            return -1;

        return (int) buffer[bufferPos];
    }

    @Override
    public int read() {
        if (bufferPos >= bufferEnd && !fillBuffer())
            return -1;

        position++;
        return (int) buffer[bufferPos++];
    }

    @Override
    public int read(char[] chars, int offset, int count) {
        // At the end this returns 0 rather than -1.
        if (bufferPos >= bufferEnd && !fillBuffer())
            return 0;

        // Serves from the buffered characters first; if they cover count, the loop below never
        // runs.
        int n = MathUtils.minInt(count, bufferEnd - bufferPos);
        for (int end = bufferPos + n; bufferPos < end; ) {
            chars[offset++] = buffer[bufferPos++];
        }
        count -= n;
        position += n;
        int result = n;

        // Once the buffer is drained, the rest bypasses it and copies straight from the chunks
        // into chars, one chunk at a time, until count is met or the data runs out.
        while (count > 0) {
            if (!advanceSegment())
                return result;

            Chunk chunk = segments[segmentIndex];
            int take = MathUtils.minInt(chunk.end - segmentPos, count);
            if (chunk.data == null) {
                int r = source.read(chars, offset, take);
                sourcePos += r;
                position += r;
                segmentPos += r;
                result += r;
                count -= r;
                offset += r;
                // A short read from the source means it ended, so the partial total is returned.
                if (r < take) {
                    return result;
                }
            } else {
                for (int i = 0; i < take; i++) {
                    chars[offset + i] = chunk.data[segmentPos + i];
                }
                position += take;
                segmentPos += take;
                result += take;
                count -= take;
                offset += take;
            }
        }

        return result;
    }

    private boolean fillBuffer() {
        // Refills only an empty buffer; otherwise the buffered characters are still pending.
        if (bufferPos == bufferEnd) {
            if (!advanceSegment())
                return false;

            Chunk chunk = segments[segmentIndex];
            if (chunk.data != null) {
                // Takes the rest of an array chunk at once, so segmentPos jumps to its end and the
                // next refill moves to the following chunk.
                buffer = chunk.data;
                bufferPos = segmentPos;
                bufferEnd = chunk.end;
                segmentPos = chunk.end;
            } else {
                buffer = scratch;
                bufferPos = 0;
                // Stream reads stop at the chunk's end, so characters past it are never served
                // from this chunk.
                int r = source.read(scratch, 0, MathUtils.minInt(SCRATCH_SIZE, chunk.end - segmentPos));
                if (r == 0) {
                    // Unexpected end.
                    segmentIndex = segments.length;
                    bufferEnd = bufferPos;
                    return false;
                }

                bufferEnd = bufferPos + r;
                segmentPos += r;
                sourcePos += r;
            }
        }

        return true;
    }

    private boolean advanceSegment() {
        if (segmentIndex >= segments.length)
            return false;

        Chunk chunk = segments[segmentIndex];
        // Characters remain in the current chunk, so it stays current.
        if (segmentPos < chunk.end)
            return true;

        segmentIndex++;
        if (segmentIndex < segments.length) {
            chunk = segments[segmentIndex];
            segmentPos = chunk.start;
            if (chunk.data == null) {
                // Example: with chunks 0..10 and 20..MAX from the source, after 10 characters are
                // read sourcePos is 10, so 10 characters are read and dropped to reach 20.
                if (chunk.start > sourcePos) {
                    for (int i = chunk.start - sourcePos, r; i > 0; i -= r) {
                        r = source.read(scratch, 0, MathUtils.minInt(SCRATCH_SIZE, i));
                        if (r == 0) {
                            // Unexpected end.
                            segmentIndex = segments.length;
                            return false;
                        }
                    }

                    sourcePos = chunk.start;
                    bufferEnd = bufferPos = 0;
                } else if (chunk.start < sourcePos) {
                    // Reached when a stream chunk starts before what was already consumed; the
                    // source cannot rewind, so stream chunks must come in rising order without
                    // overlap.
                    throw new DocumentRuntimeException("Inner error: wrong segment.");
                }
            }

            segmentPos = chunk.start;
            // Leaves the buffer empty so the next fillBuffer loads from the new chunk.
            bufferEnd = bufferPos = 0;
            return true;
        }

        return false;
    }

    final int getPosition() {
        return position;
    }

    static class SegmentBuilder {
        /**
         * Entries are kept sorted by start, a source position; the first entry covers the whole
         * source from 0.
         */
        private GenericList<SegmentEntry> segmentList = new GenericList<SegmentEntry>(16);

        public SegmentBuilder() {
            segmentList.addItem(new SegmentEntry(0, new Chunk(0, Integer.MAX_VALUE, null)));
        }

        // Binary search for the last segment starting at or before the position.
        private int findSegment(int position) {
            // If position lies before every start, 0 is returned; among equal starts the last one
            // is found.
            int x = 0;
            int y = segmentList.size();
            while (y - x > 1) {
                int m = x + y >> 1;
                if (position < segmentList.get_Item(m).start)
                    y = m;
                else
                    x = m;
            }

            return x;
        }

        /**
         * Works on source positions. The entry holding index keeps its part before index, the
         * entries between it and the one holding index + length are removed, and that last entry
         * is moved to start at the range's end. Example: on a new builder, deleteRange(10, 10)
         * cuts the first chunk to 0..10 and appends a stream chunk from 20, so characters 10 to 19
         * are skipped.
         */
        public final void deleteRange(int index, int length) {
            int i = findSegment(index);
            int endIndex = index + length;
            int j = findSegment(index + length);

            SegmentEntry entry = segmentList.get_Item(i);
            int d = 0;
            // This is only possible ahead of the first entry: the range is clipped to begin at
            // that entry, and a range that ends before it changes nothing.
            if (index < entry.start) {
                d = length - (entry.start - index);
                index = entry.start;
                if (d < 0)
                    return;
            }

            if (index > entry.start) {
                if (entry.run.end > index)
                    entry.run.end = index;
                i++;
            }

            if (j > i)
                segmentList.removeRange(i, j - i);

            // With nothing left after the cut, a fresh stream chunk from the range's end to
            // Integer.MAX_VALUE keeps the rest of the source readable.
            if (i == segmentList.size()) {
                segmentList.addItem(new SegmentEntry(endIndex, new Chunk(endIndex, Integer.MAX_VALUE, null)));
            } else {
                // Moves the entry's start up to the range's end and shifts its chunk start by the
                // same amount, dropping its leading characters.
                entry = segmentList.get_Item(i);
                d = endIndex - entry.start;
                if (d > 0) {
                    entry.start = endIndex;
                    entry.run.start += d;
                }
            }
        }

        public final void insert(char[] chars, int index) {
            insertRange(chars, 0, chars.length, index);
        }

        /**
         * Adds an array chunk over length characters of chars from sourceIndex, at source position
         * destinationIndex, splitting the entry there when the position falls strictly inside it.
         * Example: on a new builder, inserting 3 characters at 5 gives stream 0..5, the 3
         * characters, then stream 5..MAX. A second insert at 5 lands after the first, because
         * findSegment then finds the stream piece that starts at 5.
         */
        public final void insertRange(char[] chars, int sourceIndex, int length, int destinationIndex) {
            int i = findSegment(destinationIndex);
            SegmentEntry entry = segmentList.get_Item(i);
            final boolean resolved = entry.start < destinationIndex;
            if (resolved) {
                // Destination index is in the middle of the segment. Split it.
                if (destinationIndex < entry.start + entry.run.getLength()) {
                    Chunk run = entry.run;
                    // The tail keeps the same data array and continues where the head is cut, so
                    // no characters are copied.
                    SegmentEntry newEntry = new SegmentEntry(destinationIndex, new Chunk(run.start + destinationIndex - entry.start, run.end, run.data));
                    run.end = run.start + destinationIndex - entry.start;
                    segmentList.insertItem(i + 1, newEntry);
                }

                // The new chunk goes after the head, which puts it before the split tail when one
                // was made.
                i++;
            }

            segmentList.insertItem(i, new SegmentEntry(destinationIndex, new Chunk(sourceIndex, sourceIndex + length, chars)));
        }

        /**
         * Hands out the builder's own Chunk objects, so later edits through the builder change
         * them too.
         */
        final Chunk[] toArray() {
            Chunk[] chunks = new Chunk[segmentList.size()];
            for (int i = 0; i < chunks.length; i++) {
                chunks[i] = segmentList.get_Item(i).run;
            }

            return chunks;
        }

        private static class SegmentEntry {
            int start;
            Chunk run;

            public SegmentEntry(int start, Chunk run) {
                this.start = start;
                this.run = run;
            }
        }
    }

    /**
     * Half-open range from start to end; with null data the range is in source positions,
     * otherwise it indexes data.
     */
    static class Chunk {
        public int start;
        public int end;
        public final char[] data;

        Chunk(int start, int end, char[] data) {
            this.start = start;
            this.end = end;
            this.data = data;
        }

        public final int getLength() {
            return this.end - this.start;
        }
    }
}
