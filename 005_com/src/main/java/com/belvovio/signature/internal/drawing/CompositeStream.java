/*
 * Presents a sequence of spans as one stream: each span maps a range of composite positions to a
 * slice of some OffsetStream, so another stream can be spliced into the middle of existing content
 * without copying bytes. While there is a single span, every operation falls through to the
 * inherited OffsetStream over the source's base stream. Once insertStream has split that span, the
 * position is kept in currentPosition, and reads and writes walk the spans in order, repositioning
 * each slice's stream before touching it. Spans stay ordered and contiguous from 0, so the last
 * span's end is the length. Streams added with keepTrack are disposed along with this stream.
 */
package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.drawing.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.drawing.internal.types.TypeHelper;
import com.belvovio.signature.internal.drawing.system.collections.Generic.ObjectList;

import java.util.Iterator;

/**
 * A stream made of consecutive spans, each mapped to a slice of an underlying stream.
 * With a single span it behaves as a plain offset stream.
 */
public class CompositeStream extends OffsetStream {

    /**
     * Ordered, contiguous spans: each starts where the previous one ends and the first starts at
     * 0. insertStream and setLength both keep that shape.
     */
    private ObjectList<Span> spans = new ObjectList<Span>();
    /**
     * Streams passed with keepTrack set; disposeStream disposes each one not yet disposed and then
     * sets this to null.
     */
    private ObjectList<OffsetStream> streams = new ObjectList<OffsetStream>();
    /**
     * Composite position, used only while there is more than one span. With one span the inherited
     * base-stream position is used and this field is not updated, so after the first insertStream
     * the position reads as this field's last value, initially 0.
     */
    private int currentPosition = 0;

    /**
     * Starts with one span covering the whole source, so the stream acts as an OffsetStream over
     * the source's base stream until insertStream splits it.
     */
    public CompositeStream(OffsetStream sourceStream, boolean keepTrack) {
        // The inherited part wraps the source's base stream and takes that stream's current
        // position as its zero.
        super(sourceStream.getBaseStream());

        if (keepTrack)
            streams.addItem(sourceStream);


        // Spans and slices hold int positions, so the long length is narrowed here; the slice
        // covers the source from its position 0 to its length.
        Span span = new Span(0, (int) sourceStream.getLength(), new Slice(sourceStream, 0, (int) sourceStream.getLength()));

        spans.addItem(span);
    }

    @Override
    public Object getSyncRoot() {
        verifyNotDisposed();
        final Span[] span = {null};
        // Locks on the stream of the span holding the current position; a position past the last
        // span end has no span and throws.
        if (findSpan((int) getPosition(), span) == -1 || span[0] == null)
            throw new CoreBaseException(StringHelper.format("Failed to get range for specified position={0}",
                    new Object[]{TypeHelper.boxValue(Long.valueOf(getPosition()))}));

        return span[0].getSlice().getStream().getSyncRoot();
    }

    private int getSpanCount() {
        return spans.size();
    }


    @Override
    public long getPosition() {
        if (getSpanCount() == 1)
            return super.getPosition();

        return currentPosition;
    }

    @Override
    public void setPosition(long value) {
        // In multi-span mode no range check is made; an out-of-range position only shows up later,
        // when findSpan fails to match it.
        if (getSpanCount() == 1)
            super.setPosition(value);
        else
            currentPosition = (int) value;
    }

    @Override
    public long getLength() {
        if (getSpanCount() == 1) {
            return super.getLength();
        } else {

            // Spans are contiguous from 0, so the last span's end is the total length.
            return spans.get_Item(getSpanCount() - 1).getEnd();
        }
    }

    @Override
    public void setLength(long value) {
        if (getSpanCount() == 1) {
            super.setLength(value);
        } else {
            final Span span = spans.get_Item(spans.size() - 1);
            final int delta;

            // Growing puts all the extra bytes in the last span. Example: a last span of [50,120)
            // and a value of 130 give delta 10, so the span ends at 130 and its stream and slice
            // each grow by 10.
            if (span.getEnd() <= value) {
                delta = (int) value - span.getEnd();

                span.setEnd((int) value);
                // The stream is grown before the slice end moves, because Slice.setEnd throws for
                // an end beyond the stream's length.
                span.getSlice().getStream().setLength(span.getSlice().getStream().getLength() + delta);

                span.getSlice().setEnd(span.getSlice().getEnd() + delta);
            } else {
                final Span[] rightSpan = {null};
                // Shrinking keeps and cuts the span holding the new end and drops every later
                // span. Example: spans [0,30), [30,50) and [50,120) with value 40 find index 1
                // with delta 10, remove one span starting at index 2, and leave [30,40).
                final int index = findSpan((int) value, rightSpan);

                if (index == -1 || rightSpan[0] == null)
                    throw new CoreBaseException(StringHelper.format("Failed to get range for specified position={0}",
                            new Object[]{TypeHelper.boxValue(Integer.valueOf((int) value))}));

                delta = rightSpan[0].getEnd() - (int) value;

                if (index < getSpanCount() - 1)
                    spans.removeRange(index + 1, spans.size() - index - 1);

                rightSpan[0].setEnd((int) value);
                // The span's stream is truncated by delta before its slice end is lowered by the
                // same amount, so the slice stays within the stream's length.
                rightSpan[0].getSlice().getStream().setLength(rightSpan[0].getSlice().getStream().getLength() - delta);

                rightSpan[0].getSlice().setEnd(rightSpan[0].getSlice().getEnd() - delta);

            }
        }
    }

    @Override
    public boolean canSeek() {
        if (getSpanCount() == 1)
            return super.canSeek();

        // Returns true only when every span's stream can seek; the iterator is disposed in finally
        // when it implements Disposable.
        Iterator<Span> s = spans.getEnumerator();
        try {
            while (s.hasNext()) {
                if (!s.next().getSlice().getStream().canSeek())
                    return false;

            }
        } finally {
            if (TypeHelper.isInstanceOf(s, Disposable.class))
                ((Disposable) s).dispose();
        }
        return true;
    }


    /**
     * Splits the span containing position into a left part, a new span for next, and a right part
     * mapping the rest of the original slice, then shifts every later span by next's length.
     * Example: one span [0,100) over A, with B of length 20 inserted at 30, gives [0,30) over
     * A[0,30), [30,50) over B[0,20) and [50,120) over A[30,100).
     */
    public void insertStream(int position, OffsetStream next, boolean keepTrack) {
        Span[] span = {null};
        // Span ends match inclusively, so a position on a boundary splits the earlier span with an
        // empty right part. A position equal to the length appends after the last span.
        final int index = findSpan(position, span);

        if (index == -1 || span[0] == null)
            throw new CoreBaseException(StringHelper.format("Can't insert stream into specified position {0} because of  it's out of range",
                    new Object[]{TypeHelper.boxValue(Integer.valueOf(position))}));


        if (keepTrack)
            streams.addItem(next);

        final int leftSize = position - span[0].getStart();
        final int rightSize = span[0].getEnd() - position;
        final int nextSize = (int) next.getLength();

        // update left span
        span[0].setEnd(span[0].getStart() + leftSize);
        // The left slice end must be set before the right slice is built, because the right slice
        // starts at this new end.
        span[0].getSlice().setEnd(span[0].getSlice().getStart() + leftSize);

        Span nextSpan = new Span(position, position + (int) next.getLength(), new Slice(next, 0, (int) next.getLength()));
        Span rightSpan = new Span(nextSpan.getEnd(), nextSpan.getEnd() + rightSize,
                new Slice(span[0].getSlice().getStream(), span[0].getSlice().getEnd(), span[0].getSlice().getEnd() + rightSize));

        ObjectList<Span> inserted = new ObjectList<Span>();
        inserted.addItem(nextSpan);
        inserted.addItem(rightSpan);

        // Only spans after the split are shifted; the two inserted spans already carry their final
        // positions when placed at index + 1.
        int i = index + 1;
        while (i < spans.size()) {
            spans.get_Item(i).setStart(spans.get_Item(i).getStart() + nextSize);
            spans.get_Item(i).setEnd(spans.get_Item(i).getEnd() + nextSize);
            i++;
        }

        spans.insertRange(index + 1, inserted);
    }

    /**
     * Finds the span containing the given position.
     *
     * @return the span index, or -1 if no span contains the position
     */
    private int findSpan(int position, Span[] span) {
        // Linear scan with both ends inclusive, where the first match wins, so a shared boundary
        // belongs to the earlier span. The out parameter is reset so callers see null when nothing
        // matches.
        span[0] = null;

        int index = -1;
        for (int i = 0; i < spans.size(); i++) {
            Span s = spans.get_Item(i);

            if (position >= s.getStart() && position <= s.getEnd()) {
                span[0] = s;
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * Clears all buffers for this stream and causes any buffered data to be written to the underlying device.
     */
    @Override
    public void flush() {
        if (getSpanCount() == 1) {
            super.flush();
        } else {
            // Flushes each span's stream; a stream that backs several spans is flushed once per
            // span.
            Iterator<Span> s = spans.getEnumerator();
            try {
                while (s.hasNext()) {
                    s.next().getSlice().getStream().flush();
                }
            } finally {
                if (TypeHelper.isInstanceOf(s, Disposable.class))
                    ((Disposable) s).dispose();
            }
        }
    }

    /**
     * Writes bytes to the stream.
     *
     * @param bytes A byte array containing the bytes for writing
     */
    @Override
    public void write(byte[] bytes) {
        // With several spans, this routes through the span-aware overload.
        if (getSpanCount() == 1)
            super.write(bytes);
        else
            write(bytes, 0, bytes.length);
    }

    /**
     * Writes a byte to the stream.
     *
     * @param value A byte value to write
     */
    @Override
    public void writeByte(byte value) {
        if (getSpanCount() == 1)
            super.writeByte(value);
        else {
            // Goes through write, so the byte lands in the span at the current position and the
            // position advances by one.
            verifyNotDisposed();
            byte[] buf = new byte[]{(byte) value};
            write(buf);
        }
    }

    /**
     * Reads bytes from the current stream position.
     *
     * @param bytes A byte array for retrieved data
     */
    @Override
    public int read(byte[] bytes) {
        if (getSpanCount() == 1)
            return super.read(bytes);
        else
            return read(bytes, 0, bytes.length);
    }

    /**
     * Reads the whole stream into a byte array.
     */
    @Override
    public byte[] toBytes() {
        if (getSpanCount() == 1)
            return super.toBytes();
        else {
            verifyNotDisposed();
            // An empty stream fails here, since position 0 is not below length 0 in the bounds
            // check below.
            return toBytes(0, getLength());
        }
    }

    /**
     * Reads the given part of the stream into a byte array.
     */
    @Override
    public byte[] toBytes(long position, long size) {
        if (getSpanCount() == 1)
            return super.toBytes(position, size);
        else {
            verifyNotDisposed();

            if ((position >= getLength()) || (position < 0)) {
                throw new ArgumentException2("position", "The starting position is out of stream bounds.");
            }
            if (size > getLength()) {
                throw new ArgumentException2("bytesCount", "The stream does not contain so many bytes.");
            }
            if ((position + size) > getLength() && size > 0) {
                throw new InvalidValueException("Reading so many bytes will cause passing the stream end.");
            }

            // setPosition only updates currentPosition here, but it is still guarded by canSeek,
            // which requires every span's stream to seek.
            if (canSeek()) {
                setPosition(position);
            } else if (getPosition() != position) {
                throw new CoreBaseException("Cannot seek to the desired position. The stream does not support seeking.");
            }

            byte[] resultBytes = new byte[(int) size];
            // Delegates to the span-aware read, which also advances the position by the bytes
            // read.
            read(resultBytes);

            return resultBytes;
        }
    }

    /**
     * Reads bytes from stream specified by offset and count parameters.
     *
     * @param bytes  A byte array for retrieved data
     * @param offset Offset in the byte array
     * @param count  Bytes count for retrieving
     */
    @Override
    public int read(byte[] bytes, int offset, int count) {
        if (getSpanCount() == 1)
            return super.read(bytes, offset, count);
        else {
            Span[] span = {null};

            int seek = (int) getPosition();
            // count_ is the exclusive end position, clamped to the length.
            int count_ = MathUtils.min((int) seek + count, (int) getLength());

            int iSpanStart = findSpan(seek, span);
            // A position past the last span end reads nothing.
            if (iSpanStart == -1)
                return 0;
            // An end on a boundary resolves to the earlier span, so a read ending exactly there
            // does not visit the next span.
            int iSpanEnd = findSpan(count_, span);


            int startOffset = seek - spans.get_Item(iSpanStart).getStart();
            // Maps the composite position into the first slice's own stream coordinates.
            int startPosition = spans.get_Item(iSpanStart).getSlice().getStart() + startOffset;

            int streamIndex;
            int byteCount;
            int bytesRead = 0;
            int countToRead = count_ - seek;

            // Example with spans [0,30) over A[0,30), [30,50) over B[0,20) and [50,120) over
            // A[30,100): position 25 and count 10 give count_ 35 and spans 0 to 1. A is read from
            // 25 for 5 bytes, then B from 0 for 5 bytes, and the position ends at 35.
            for (int i = iSpanStart; i <= iSpanEnd; i++) {
                Span currSpan = spans.get_Item(i);
                OffsetStream currStream = currSpan.getSlice().getStream();

                streamIndex = i == iSpanStart ? startPosition : currSpan.getSlice().getStart();
                // After the first span, reading starts at the span's own start, so the byte count
                // is the whole span capped by what remains.
                seek = i == iSpanStart ? seek : currSpan.getStart();

                // Each span's stream is repositioned because several spans may share one stream,
                // as the two parts of a split span do.
                currStream.setPosition(streamIndex);

                byteCount = MathUtils.min(currSpan.getEnd() - seek, countToRead);

                int read = currStream.read(bytes, offset + bytesRead, byteCount);

                bytesRead += read;
                countToRead -= read;
            }

            setPosition(getPosition() + bytesRead);
            return bytesRead;
        }
    }

    /**
     * Reads a byte from the current stream position.
     */
    @Override
    public int readByte() {
        if (getSpanCount() == 1)
            return super.readByte();
        else {
            verifyNotDisposed();
            byte[] buf = new byte[1];
            read(buf);
            return (int) TypeHelper.unboxToInt(Byte.valueOf(buf[0]), 6);
        }
    }

    /**
     * Sets the position in current stream.
     */
    @Override
    public long seek(long offset, int origin) {
        if (getSpanCount() == 1)
            return super.seek(offset, origin);
        else {
            verifyNotDisposed();

            // Offsets are applied without bounds checks, and any other origin value leaves the
            // position unchanged.
            switch (origin) {
                case 0:
                    // SeekBegin
                    setPosition(offset);
                    break;
                case 1:
                    // SeekCurrent
                    setPosition(getPosition() + offset);
                    break;
                case 2:
                    // SeekEnd
                    setPosition(getLength() + offset);
                    break;
                default:
                    break;
            }

            return getPosition();
        }
    }

    @Override
    public void seekBegin() {
        if (getSpanCount() == 1)
            super.seekBegin();
        else {
            seek(0, 0);
        }
    }

    /**
     * Writes bytes to the stream.
     *
     * @param bytes  A byte array containing the bytes for writing
     * @param offset Offset in the byte array
     * @param count  Bytes count to be written
     */
    @Override
    public void write(byte[] bytes, int offset, int count) {
        if (getSpanCount() == 1)
            super.write(bytes, offset, count);
        else {
            Span[] span = {null};


            int seek = (int) getPosition();
            // count_ is the exclusive end position of the write.
            int count_ = (int) seek + count;

            // Grows the last span first so that findSpan can locate a span for count_; an end past
            // the length would otherwise match no span.
            if (count_ > getLength())
                setLength(count_);

            int iSpanStart = findSpan(seek, span);
            int iSpanEnd = findSpan(count_, span);


            int startOffset = seek - spans.get_Item(iSpanStart).getStart();
            int startPosition = spans.get_Item(iSpanStart).getSlice().getStart() + startOffset;

            int streamIndex;
            int byteCount;
            int bytesWritten = 0;
            int countToWrite = count_ - seek;

            // Mirrors the read loop, but each span is credited with its full byteCount, since
            // write returns no count.
            for (int i = iSpanStart; i <= iSpanEnd; i++) {
                Span currSpan = spans.get_Item(i);
                OffsetStream currStream = currSpan.getSlice().getStream();

                streamIndex = i == iSpanStart ? startPosition : currSpan.getSlice().getStart();
                seek = i == iSpanStart ? seek : currSpan.getStart();

                currStream.setPosition(streamIndex);

                byteCount = MathUtils.min(currSpan.getEnd() - seek, countToWrite);

                currStream.write(bytes, offset + bytesWritten, byteCount);

                bytesWritten += byteCount;

                countToWrite -= byteCount;
            }

            setPosition(getPosition() + bytesWritten);
        }
    }

    /**
     * Releases managed resources.
     */
    @Override
    protected void releaseManagedResources() {
        // The inherited cleanup runs in finally, so it still happens if disposing tracked streams
        // throws.
        try {
            disposeStream();
        } finally {
            super.releaseManagedResources();
        }
    }

    /**
     * Disposes the tracked streams.
     */
    @Override
    protected void disposeStream() {
        // Replaces the inherited disposal: beforeStreamDisposed flushes the base stream if it is
        // writable, and then only streams added with keepTrack are disposed.
        beforeStreamDisposed();
        try {
            if (streams != null) {
                Iterator<OffsetStream> s = streams.getEnumerator();
                try {
                    while (s.hasNext()) {
                        OffsetStream stream = s.next();
                        if (!stream.getDisposed())
                            stream.dispose();
                    }
                } finally {
                    if (TypeHelper.isInstanceOf(s, Disposable.class))
                        ((Disposable) s).dispose();
                }
            }
            // Cleared so that a repeated call skips the loop.
            streams = null;
        } finally {
            afterStreamDisposed();
        }
    }

    /**
     * Range of composite positions mapped onto a Slice. Start and end are mutable so that
     * insertStream and setLength can move and cut it.
     */
    static class Span {
        private final Slice slice;
        private int start;
        private int end;

        public Span(int start, int end, Slice slice) {
            this.slice = slice;
            this.start = start;
            this.end = end;
        }

        public Slice getSlice() {
            return this.slice;
        }

        public int getStart() {
            return this.start;
        }

        public void setStart(int value) {
            this.start = value;
        }

        public int getEnd() {
            return this.end;
        }

        public void setEnd(int value) {
            // An end below start drags start down with it, giving an empty span at that value
            // rather than a reversed one.
            if (value < start) {
                start = value;
            }
            this.end = value;
        }
    }

    /**
     * Range of positions in one OffsetStream's own coordinates; its start changes only when an end
     * below it is set.
     */
    static class Slice {
        private final OffsetStream stream;
        private int start;
        private int end;

        public Slice(OffsetStream stream, int start, int end) {
            this.stream = stream;
            this.start = start;
            this.end = end;
        }

        public OffsetStream getStream() {
            return this.stream;
        }

        public int getStart() {
            return this.start;
        }

        public int getEnd() {
            return this.end;
        }

        public void setEnd(int value) {
            // The end must stay between 0 and the stream's current length, which is why setLength
            // resizes the stream before moving a slice end.
            if ((value < 0) || (value > stream.getLength()))
                throw new CoreBaseException(StringHelper.format("Can't set left position with {0} because of this value exceeds stream range",
                        new Object[]{TypeHelper.boxValue(Integer.valueOf(value))}));

            if (value < start) {
                start = value;
            }
            this.end = value;
        }
    }
}
