/*
 * Serves one continuous text assembled from an ordered list of spans, each either read from a
 * character source over the stream or taken from its own char array. Array-less spans must come in
 * ascending source order: gaps between them are skipped and the source is never rewound.
 * Single-character reads and peek go through a buffer filled by refillBuffer, while bulk reads
 * drain it and then copy straight from spans. Both cross span boundaries via advanceSegment.
 */
package com.belvovio.signature.internal.c.a.s.i.propertystorage;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.components.documents.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.io.file.StreamPump;
import com.belvovio.signature.internal.io.file.TextReader2;

public class SegmentedCharReader extends TextReader2 {

    /**
     * Scratch storage for chunks of up to 1024 source characters and for discarding skipped ones.
     */
    private char[] readBuffer = new char[1024];

    private TextSpan[] segments;
    private TextReader2 source;
    /**
     * segmentPos is the next coordinate inside the current span; sourcePos counts characters
     * consumed from source, in the same coordinates as array-less spans.
     */
    private int segmentIndex, segmentPos, sourcePos;
    /**
     * Points either at readBuffer or directly at a span's own array; bufferPos..bufferLimit is the
     * unread window.
     */
    private char[] buffer;
    private int bufferPos, bufferLimit;
    private int position;

    public SegmentedCharReader(RandomAccessStream stream) {
        initialize(new StreamPump(stream, true),
                new TextSpan[] { new TextSpan(0, Integer.MAX_VALUE, null) });
    }


    public SegmentedCharReader(RandomAccessStream stream, RunMap runMap) {
        initialize(new StreamPump(stream, true),
                runMap.getIntervals());
    }


    private void initialize(TextReader2 source, TextSpan[] segments) {
        this.source = source;
        this.segments = segments;
        // Both are still 0, so the buffer starts empty and the first read triggers a refill.
        bufferPos = bufferLimit;

        // Skip the source up to the start of the first segment
        // when that segment is read from the source.

        for (sourcePos = 0; ; ) {
            // Requires at least one span. For a first source span starting at 3000, reads of 1024,
            // 1024 and 952 discard the gap, and the next pass finds start equal to sourcePos and
            // breaks; a zero-length read marks every span consumed instead.
            TextSpan seg = this.segments[0];
            segmentPos = seg.start;
            if (seg.chars == null && seg.start > sourcePos) {
                for (int delta = seg.start - sourcePos; delta > 0; ) {
                    int chunkSize = MathUtils.minInt(1 * 1024, delta);
                    int l = this.source.read(readBuffer, 0, chunkSize);
                    if (l == 0) {
                        segmentIndex = this.segments.length;
                        break;
                    }
                    delta -= l;
                }
                sourcePos = segmentPos = seg.start;
                continue;
            }
            break;
        }
    }

    @Override
    public void close() {
        source.close();
        super.close();
    }

    @Override
    public int peek() {
        // At end peek returns -1; unlike read it leaves bufferPos and position unchanged.
        if ((bufferPos >= bufferLimit) && !refillBuffer())
            return -1;
        return buffer[bufferPos];
    }

    @Override
    public int read() {
        if ((bufferPos >= bufferLimit) && !refillBuffer())
            return -1;
        position++;
        return buffer[bufferPos++];
    }

    @Override
    public int read(char[] destBuffer, int destIndex, int count) {
        // At end this overload returns 0, not -1.
        if ((bufferPos >= bufferLimit) && !refillBuffer())
            return 0;

        int res = 0;
        int t = MathUtils.minInt(count, (bufferLimit - bufferPos));
        for (int i1 = bufferPos, i2 = i1 + t; i1 < i2; i1++, destIndex++) {
            destBuffer[destIndex] = buffer[i1];
            bufferPos++;
        }
        count -= t;
        position += t;
        res += t;

        for (; count > 0; ) {
            if (!advanceSegment())
                return res;
            TextSpan seg = segments[segmentIndex];
            // Copies at most to the span's end; advanceSegment moves on once segmentPos reaches
            // it.
            int t1 = MathUtils.minInt(seg.end - segmentPos, count);
            if (seg.chars == null) {
                int t2 = source.read(destBuffer, destIndex, t1);
                sourcePos += t2;
                position += t2;
                segmentPos += t2;
                res += t2;
                count -= t2;
                destIndex += t2;
                // A short source read is treated as the end of input for this call.
                if (t2 < t1)
                    return res;
            } else {
                for (int i = 0; i < t1; i++) {
                    // Span arrays are indexed by the span's own coordinates, so chars must be at
                    // least end long.
                    destBuffer[destIndex + i] = seg.chars[segmentPos + i];
                }
                position += t1;
                segmentPos += t1;
                res += t1;
                count -= t1;
                destIndex += t1;
            }
        }
        return res;
    }

    private boolean refillBuffer() {
        if (bufferPos == bufferLimit) {
            if (!advanceSegment())
                return false;
            TextSpan seg = segments[segmentIndex];
            if (seg.chars != null) {
                // The span's array is used in place from segmentPos to end, and the whole span is
                // marked consumed at once.
                buffer = seg.chars;
                bufferPos = segmentPos;
                bufferLimit = seg.end;
                segmentPos = seg.end;
            } else {
                buffer = readBuffer;
                bufferPos = 0;
                int rrr = source.read(readBuffer, 0, MathUtils.minInt(1024, seg.end - segmentPos));
                // A zero-length read is taken as end of source; setting segmentIndex past the list
                // makes every later call report end.
                if (rrr == 0) {
                    segmentIndex = segments.length;
                    bufferLimit = bufferPos;
                    return false;
                }
                bufferLimit = bufferPos + rrr;
                segmentPos += rrr;
                sourcePos += rrr;
            }
        }
        return true;
    }

    private boolean advanceSegment() {
        if (segmentIndex >= segments.length)
            return false;
        TextSpan seg = segments[segmentIndex];
        if (segmentPos < seg.end)
            return true;
        if (++segmentIndex < segments.length) {
            seg = segments[segmentIndex];
            segmentPos = seg.start;
            if (seg.chars == null) {
                // Discards source characters up to the new span's start in chunks of up to 1024; a
                // span starting before sourcePos cannot be reached by reading forward, so it
                // throws.
                if (seg.start > sourcePos) {
                    for (int delta = seg.start - sourcePos; delta > 0; ) {
                        int l = source.read(readBuffer, 0, MathUtils.minInt(1024, delta));
                        if (l == 0) {
                            segmentIndex = segments.length;
                            return false;
                        }
                        delta -= l;
                    }
                    sourcePos = seg.start;
                    bufferPos = bufferLimit = 0;
                } else if (seg.start < sourcePos) {
                    throw new BaseException("Inner error: wrong segment.");
                }
            }
            segmentPos = seg.start;
            bufferPos = bufferLimit = 0;

            return true;
        }
        return false;
    }

    public final int getPosition() {
        return position;
    }
}
