/*
 * Wraps a PathIterator and replaces each quadratic or cubic segment with a series of line
 * segments. It splits each curve in half until the pieces are flat enough or a depth limit is
 * reached. Curve points sit at the end of buffer, and each split writes the left half just below
 * bufPos. bufPos therefore walks down while splitting and up while emitting, and levels records
 * the depth of each pending piece. next(boolean) advances this state, currentSegment reads the
 * point at bufPos, and a 0x80 bit on segment types carries a close-subpath mark through to the
 * emitted lines.
 */
package com.belvovio.signature.internal.c.a.s.i.geom;

import com.belvovio.signature.internal.c.a.s.i.exceptions.ArgumentOutOfRangeException;

import java.awt.geom.CubicCurve2D;
import java.awt.geom.PathIterator;
import java.awt.geom.QuadCurve2D;
import java.util.NoSuchElementException;

public class FlatteningPathIterator implements PathIterator
{
    PathIterator src;
    double flatnessSq;
    int limit;
    /**
     * The source writes its raw coordinates into slots 0-5, and a cubic's eight values fit after
     * them in slots 6-13; ensureRoom grows the array when splits need more.
     */
    double[] buffer = new double[14];
    double curX, curY;
    double startX, startY;
    // segment type of the source; bit 0x80 marks a segment that closes the subpath
    int segType;
    boolean closePending = false;
    /**
     * bufPos..bufEnd bound the unread part of the buffer; bufPos >= bufEnd means the current
     * source segment is used up.
     */
    int bufEnd;
    int bufPos;
    /**
     * levels[i] is the subdivision depth of the piece pending at stack index i; it has limit+1
     * slots because depth never exceeds limit.
     */
    int[] levels;
    int level;
    boolean done;

    public FlatteningPathIterator(PathIterator src, double flatness) {
        this(src, flatness, 10);
    }

    public FlatteningPathIterator(PathIterator src,
                                  double flatness, int limit)
    {
        if (flatness < 0.0) {
            throw new ArgumentOutOfRangeException("flatness", "flatness must be >= 0");
        }
        if (limit < 0) {
            throw new ArgumentOutOfRangeException("limit", "limit must be >= 0");
        }
        this.src = src;
        // Flatness is kept squared to compare directly with getFlatnessSq.
        this.flatnessSq = flatness * flatness;
        this.limit = limit;
        this.levels = new int[limit+1];
        // prime the first path segment
        next(false);
    }

    @Override
    public int getWindingRule() {
        return src.getWindingRule();
    }

    @Override
    public boolean isDone() {
        // Once the source is exhausted after a segment marked closed, the current point returns to
        // the subpath start and the buffer is emptied; this runs on every call, including those
        // made by currentSegment.
        if (done && (((segType & 0x80) == 0x80) || ((segType & SEG_CLOSE) == SEG_CLOSE))){
            curX = startX;
            curY = startY;
            bufEnd = 0;
            bufPos = bufEnd;
        }
        return done;
    }

    /**
     * Grows the buffer by 24 doubles when fewer than want slots lie below bufPos, shifting the
     * pending data up so its distance from the end is unchanged. Example: a cubic at bufPos 0 with
     * want 6 moves to a 38-slot buffer with bufPos 24 and bufEnd 36.
     */
    void ensureRoom(int want) {
        if (bufPos - want < 0) {
            int leftover = buffer.length - bufPos;
            double newbuf[] = new double[buffer.length + 4 * 6];
            System.arraycopy(buffer, bufPos,
                    newbuf, bufPos + 4 * 6,
                    leftover);
            buffer = newbuf;
            bufPos += 4 * 6;
            bufEnd += 4 * 6;
        }
    }

    @Override
    public void next() {
        next(true);
    }

    /**
     * doNext is false only when priming from the constructor, so the source's first segment is
     * read without being skipped.
     */
    private void next(boolean doNext) {
        if (bufPos >= bufEnd) {
            if (doNext) {
                src.next();
            }
            if (src.isDone()) {
                done = true;
                return;
            }
            closePending = false;
            // The 0x80 close flag is moved into closePending, so the switch below sees only the
            // plain segment type, or SEG_CLOSE when the segment carried nothing but the flag.
            segType = src.currentSegment(buffer) & 0xff;
            if ((segType & 0x80) == 0x80) {
                segType &= ~0x80;
                closePending = true;
            }
            // A fresh curve starts at depth 0.
            level = 0;
            levels[0] = 0;
        }

        // A move that carries the close flag is handled as a close.
        int type = (segType == 0 && closePending) ? SEG_CLOSE : segType & 7;
        switch (type) {
            case SEG_MOVETO:
            case SEG_LINETO:
                curX = (double) buffer[0];
                curY = (double) buffer[1];
                if (type == SEG_MOVETO) {
                    startX = (double) curX;
                    startY = (double) curY;
                }
                bufPos = 0;
                bufEnd = 0;
                break;
            case SEG_CLOSE:
            case 0x80:
                curX = (double) startX;
                curY = (double) startY;
                bufPos = 0;
                bufEnd = 0;
                break;
            case SEG_QUADTO:
                // The start point (the old current point), the control point and the end point are
                // copied to the last six slots. curX/curY jump to the end point so the next
                // segment starts there.
                if (bufPos >= bufEnd) {
                    // Move the coordinates to the end of the array.
                    bufPos = buffer.length - 6;
                    bufEnd = buffer.length - 2;
                    buffer[bufPos + 0] = (double) curX;
                    buffer[bufPos + 1] = (double) curY;
                    buffer[bufPos + 2] = (double) buffer[0];
                    buffer[bufPos + 3] = (double) buffer[1];
                    curX = (double) buffer[2];
                    curY = (double) buffer[3];
                    buffer[bufPos + 4] = (double) curX;
                    buffer[bufPos + 5] = (double) curY;
                }

                // Splits the front piece until it is flat or at the depth limit. Each split
                // records the deeper depth for the right half, pushes the same depth for the left
                // half, and keeps the left half in front.
                int levelMarker = levels[level];
                while (levelMarker < limit) {
                    if (QuadCurve2D.getFlatnessSq(buffer, bufPos) < flatnessSq) {
                        break;
                    }

                    ensureRoom(4);
                    QuadCurve2D.subdivide(buffer, bufPos,
                            buffer, bufPos - 4,
                            buffer, bufPos);
                    bufPos -= 4;
                    levelMarker++;
                    levels[level] = levelMarker;
                    level++;
                    levels[level] = levelMarker;
                }

                // Step to the next point of the flattened curve
                bufPos += 4;
                // The step of 4 lands on the flat piece's end point, which is emitted. Example: a
                // quad already flat at bufPos 8 steps to 12 = bufEnd and comes out as a single
                // line. The stack then drops to the piece behind it.
                level--;
                break;

            case SEG_CUBICTO:
                if (bufPos >= bufEnd) {
                    // Move the coordinates to the end of the array.
                    bufPos = buffer.length - 8;
                    bufEnd = buffer.length - 2;
                    buffer[bufPos + 0] = (double) curX;
                    buffer[bufPos + 1] = (double) curY;
                    buffer[bufPos + 2] = (double) buffer[0];
                    buffer[bufPos + 3] = (double) buffer[1];
                    buffer[bufPos + 4] = (double) buffer[2];
                    buffer[bufPos + 5] = (double) buffer[3];
                    curX = (double) buffer[4];
                    curY = (double) buffer[5];
                    buffer[bufPos + 6] = (double) curX;
                    buffer[bufPos + 7] = (double) curY;
                }

                levelMarker = levels[level];
                while (levelMarker < limit) {
                    if (CubicCurve2D.getFlatnessSq(buffer, bufPos) < flatnessSq) {
                        break;
                    }

                    ensureRoom(6);
                    CubicCurve2D.subdivide(buffer, bufPos,
                            buffer, bufPos - 6,
                            buffer, bufPos);
                    bufPos -= 6;
                    levelMarker++;
                    levels[level] = levelMarker;
                    level++;
                    levels[level] = levelMarker;
                }

                // Step to the next point of the flattened curve
                bufPos += 6;
                // Same stepping as the quadratic case, with a stride of 6.
                level--;
                break;
        }

        // When a segment's last piece is reached, a pending close is folded back into segType so
        // the final line carries the 0x80 flag.
        if (bufPos >= bufEnd) {
            if ((segType & 0x80) == 0x80 || closePending) {
                segType |= 0x80;
                closePending = false;
            }
        }
    }

    @Override
    public int currentSegment(float[] coords) {
        // isDone may reset the current point, and a finished iterator throws
        // NoSuchElementException.
        if (isDone()) {
            throw new NoSuchElementException("flattening iterator out of bounds");
        }
        int type = segType;
        // Close segments return no coordinates. Any other non-move type, curves included, is
        // reported as SEG_LINETO with the close flag kept.
        if ((type != 0x80) && (type != SEG_CLOSE)) {
            coords[0] = (float) buffer[bufPos + 0];
            coords[1] = (float) buffer[bufPos + 1];
            if (type != SEG_MOVETO) {
                type = SEG_LINETO;
                if ((segType & 0x80) == 0x80) {
                    type |= 0x80;
                }
            }
        }
        return type;
    }

    @Override
    public int currentSegment(double[] coords) {
        if (isDone()) {
            throw new NoSuchElementException("flattening iterator out of bounds");
        }
        int type = segType;
        // Same as the float version, but it copies the doubles without narrowing.
        if ((type != 0x80) && (type != SEG_CLOSE)) {
            coords[0] = buffer[bufPos + 0];
            coords[1] = buffer[bufPos + 1];
            if (type != SEG_MOVETO) {
                type = SEG_LINETO;
                if ((segType & 0x80) == 0x80) {
                    type |= 0x80;
                }
            }
        }
        return type;
    }
}
