/*
 * Records a stream of runs as packed header chars, optionally followed by text, in a growable ring
 * buffer, and keeps four index-addressed pools of records: tree nodes, rules, slots and named
 * entries. Appends extend the last header while the run kind stays the same, and a position is an
 * absolute offset that spanAt and spanAtOffset turn back into a ring index. Pool entries are
 * allocated by popping a free list or by appending, with the array doubling when full; releasing
 * pushes the index back, and slot and rule releases first release the names and slots their
 * operands point to. dump walks the node tree from the root at index 1, writing each node, its
 * values and the runs inside its offset range. Once ensureSink has been called, text appended
 * afterwards is also mirrored into a TextBuffer.
 */
package com.aspose.email;

import com.aspose.email.internal.helpers.ArrayCopy;
import com.aspose.email.internal.helpers.MathUtil;
import com.aspose.email.internal.helpers.ObjectHelper;
import com.aspose.email.internal.helpers.StringHelper;
import com.aspose.email.internal.types.ObjectConverter;
import com.aspose.email.internal.types.ObjectFactory2;
import com.aspose.email.internal.textio.TraceWriter;
import com.aspose.email.system.Array;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.Struct;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.io.StreamWriter;

import java.util.Arrays;

class TraceBuffer
{
    // Ring buffer of runs; each run starts with a header char (see pack).
    private char[] buffer;
    /**
     * Ring index of the oldest stored char; grow resets it to 0 when it unwraps the contents.
     */
    private int start;
    /**
     * Number of chars in use, counting headers and text; currentOffset adds it to baseOffset.
     */
    private int used;
    /**
     * Absolute offset that corresponds to ring index start; spanAtOffset subtracts it to find a
     * ring position.
     */
    private long baseOffset;
    /**
     * Stays null until ensureSink, and until then appended text is not mirrored anywhere.
     */
    private TextBuffer sink;
    /**
     * Kind of the run whose header is at currentIndex; 0 matches no kind, so the next append
     * always writes a new header.
     */
    private int currentMode;
    /**
     * Ring index of the last header written, which appendRun and appendCharRun enlarge in place
     * while the kind matches.
     */
    private int currentIndex;
    /**
     * Tree nodes addressed by index; index 0 is never handed out and index 1 is the root that the
     * constructor and reset build.
     */
    Node2[] nodes;
    private int nodeCount;
    /**
     * Head of the list of reusable node indexes; -1 means the list is empty and allocateNode
     * appends instead.
     */
    private int freeNode;
    /**
     * Rule entries below this count are in use or on the free list; the first 28 come from
     * presetRules.
     */
    private int ruleCount;
    private int freeRule;
    Rule[] rules;
    /**
     * The one entry from initialSlots sits at index 0, so allocation starts at 1.
     */
    private int slotCount;
    private int freeSlot;
    Slot[] slots;
    /**
     * Starts at 2 because initialNames fills indexes 0 and 1.
     */
    private int nameCount;
    private int freeName;
    NamedSlot[] names;
    /**
     * Created on first use by scratchBuffer and then returned on every call, so all callers share
     * the same array.
     */
    private char[] scratch;

    TraceBuffer()
    {
        // The pool arrays start larger than their preset contents (16 nodes, 44 rules, 18 names,
        // 17 slots), so early allocations append without growing.
        nodes = (Node2[]) Array.unboxing(Array.createInstance(ObjectConverter.getType(Node2.class), 16));
        freeNode = -1;
        rules = (Rule[]) Array.unboxing(Array.createInstance(ObjectConverter.getType(Rule.class), 44));
        // Copies all 28 preset rules, which must match the ruleCount set next.
        Array.copy(Array.boxing(presetRules), 0, Array.boxing(rules), 0, 28);
        ruleCount = 28;
        freeRule = -1;
        names = (NamedSlot[]) Array.unboxing(Array.createInstance(ObjectConverter.getType(NamedSlot.class), 18));
        Array.copy(Array.boxing(initialNames), 0, Array.boxing(names), 0, 2);
        nameCount = 2;
        freeName = -1;
        slots = (Slot[]) Array.unboxing(Array.createInstance(ObjectConverter.getType(Slot.class), 17));
        Array.copy(Array.boxing(initialSlots), 0, Array.boxing(slots), 0, 1);
        slotCount = 1;
        freeSlot = -1;
        // Builds the root at index 1: type 1, flags 5, an offset range from 0 to 0xFFFFFFFF, and
        // next pointing to itself; reset repeats the same steps.
        nodeCount = 1;
        nodes[nodeCount].type = 1;
        nodes[nodeCount].flags = 5;
        nodes[nodeCount].priority = 0;
        nodes[nodeCount].start = 0;
        nodes[nodeCount].next = nodeCount;
        nodes[nodeCount].count = 0;
        nodes[nodeCount].low = 0L;
        nodes[nodeCount].high = 0xFFFFFFFFL;
        nodes[nodeCount].range = new TwoBitFlags();
        nodes[nodeCount].state = new Pattern();
        nodes[nodeCount].operands = null;
        ++nodeCount;
        baseOffset = 0L;
        // A one-char buffer holds the first header without growing, because reserveOne grows only
        // when used + 1 exceeds the length; the first text append grows it (header plus 3 chars
        // gives max(2, 4096) = 4096).
        buffer = new char[1];
    }

    final void appendTypeA(int count)
    {
        // Kind 8192 is a count-only run; dumpRange writes its length and starts the next entry on
        // a new line.
        appendRun(8192, count);
    }

    final void appendTypeB(int count)
    {
        appendRun(32768, count);
    }

    /**
     * Adds a reference to the record an operand points to: int-typed values index the names pool
     * and float-typed values the slots pool, while other types are ignored; releaseOperand undoes
     * it.
     */
    final void retain(TypedValue2 value)
    {
        if (value.isIntType())
        {
            nameFor(value.duplicate()).addRef();
        }
        else if (value.isFloatType())
        {
            slotFor(value.duplicate()).addRef();
        }
    }

    /**
     * Count-only runs store just a header, so used grows by at most one whatever the count; the
     * count lives in the header's low 13 bits.
     */
    private void appendRun(int mode, int count)
    {
        int c;

        // The header is enlarged only while the kind matches and the total stays within 13 bits
        // (8191). Example: an 8192 run holding 8000 plus 500 gives 8500 > 8191, so a new header
        // with 500 is written. Callers must keep count itself at most 8191, because pack ORs it in
        // without masking.
        if ((currentMode == mode) && ((c = countOf(buffer[currentIndex])) + count <= 8191))
        {
            buffer[currentIndex] = pack(mode, c + count);
        }
        else
        {
            // Room is reserved before the write index is computed, because grow moves the contents
            // and sets start to 0.
            reserveOne();
            currentMode = mode;
            // The new header goes right after the last used char, wrapping to the front of the
            // ring when needed.
            currentIndex = (start + used) % buffer.length;
            buffer[currentIndex] = pack(mode, count);
            ++used;
        }
    }

    final void appendTypeC(int count)
    {
        appendRun(24576, count);
    }

    final void appendTypeD(int count)
    {
        appendRun(16384, count);
    }

    final void appendChars(char[] chars, int offset, int length)
    {
        appendCharRun(0xA000, chars, offset, length);
    }

    /**
     * The space for a header and all the text is reserved at the start, even if the header ends up
     * being enlarged and the extra char is not used.
     */
    private void appendCharRun(int flagMode, char[] chars, int offset, int length)
    {
        reserve(1 + length);
        // The write position is taken before used changes; it is where a new header goes, or where
        // the text continues when the last header is enlarged.
        int index = (start + used) % buffer.length;
        used += length;

        // A matching currentMode means the header at currentIndex belongs to the last run written,
        // so its text ends exactly at index and new chars can follow it in the same run.
        if ((currentMode == flagMode) && ((length + countOf(buffer[currentIndex])) <= 8191))
        {
            buffer[currentIndex] = pack(flagMode, length + countOf(buffer[currentIndex]));
        }
        else
        {
            // A new header takes one more char than the text, and index moves past it so the text
            // directly follows the header.
            ++used;
            currentMode = flagMode;
            currentIndex = index;
            buffer[index++] = pack(flagMode, length);
        }

        // A single char is stored directly and skips the array copies.
        if (length == 1)
        {
            char c = chars[offset];

            // Text of kind 0xE000 is stored but never mirrored into the sink.
            if (sink != null && flagMode != 0xE000)
            {
                sink.append(c);
            }

            buffer[index] = c;
        }
        else
        {
            if (sink != null && flagMode != 0xE000)
            {
                sink.append(chars, offset, length);
            }

            // The copy may wrap around the end of the ring buffer.
            int b = MathUtil.min(length, buffer.length - index);
            // ArrayCopy takes its offsets and lengths in bytes, so each char position and count is
            // doubled.
            ArrayCopy.copy(Array.boxing(chars), 2 * offset, Array.boxing(buffer), 2 * index, 2 * b);

            // Example: buffer length 8, index 6, length 5 gives b = 2, so chars go to 6..7 and the
            // other 3 go to 0..2.
            if (length != b)
            {
                ArrayCopy.copy(Array.boxing(chars), 2 * (offset + b), Array.boxing(buffer), 0, 2 * (length - b));
            }
        }
    }

    /**
     * Returns a handle to a free slot, reusing a released index first; otherwise the next index is
     * appended and the array doubles when full, or 32 entries are created if it is null.
     */
    final TableHandle allocateSlot(boolean pinned)
    {
        int k = freeSlot;

        if (k != -1)
        {
            freeSlot = slots[k].getNext();
            // recycle overwrites the reused entry with default values, so operands and the
            // free-list link left from its last use are cleared.
            slots[k].recycle();
        }
        else
        {
            if (slots != null)
            {
                if (slotCount == slots.length)
                {
                    Slot[] grown =
                    (Slot[]) Array.unboxing(Array.createInstance(ObjectConverter.getType(Slot.class), slots.length * 2));
                    Array.copy(Array.boxing(slots), 0, Array.boxing(grown), 0, slots.length);
                    slots = grown;
                }
            }
            else
            {
                slots =
                (Slot[]) Array.unboxing(Array.createInstance(ObjectConverter.getType(Slot.class), 32));
            }

            k = slotCount++;
        }

        // Pinned entries get 0x7FFFFFFF and others get 1, the same value the preset entries are
        // built with.
        slots[k].kind = pinned ? 0x7FFFFFFF : 1;
        return new TableHandle(this, k);
    }

    /**
     * Reuses a free node index if there is one, otherwise appends and doubles the array when full,
     * then resets every field of the node.
     */
    final NodeRef allocateNode(byte type)
    {
        int m = freeNode;

        if (m != -1)
        {
            freeNode = nodes[m].getNext();
        }
        else
        {
            if (nodeCount == nodes.length)
            {
                Node2[] grown =
                (Node2[]) Array.unboxing(Array.createInstance(ObjectConverter.getType(Node2.class), nodes.length * 2));
                Array.copy(Array.boxing(nodes), 0, Array.boxing(grown), 0, nodes.length);
                nodes = grown;
            }

            m = nodeCount++;
        }

        nodes[m].type = type;
        nodes[m].flags = 0;
        nodes[m].priority = 0;
        nodes[m].start = 0;
        nodes[m].count = 0;
        // A fresh node's next points to itself, just like the root's.
        nodes[m].next = m;
        // A node starts at the current end of the buffer. Example: after one header and 3 chars,
        // used is 4, so low is 4 when baseOffset is 0; high stays open at 0xFFFFFFFF.
        nodes[m].low = currentOffset();
        nodes[m].high = 0xFFFFFFFFL;
        nodes[m].range.clear();
        nodes[m].state.clear();
        nodes[m].operands = null;
        return new NodeRef(this, m);
    }

    /**
     * Same free-list, doubling and 32-entry rules as allocateSlot, applied to the names pool.
     */
    final RefCountedHandle allocateName(boolean pinned)
    {
        int p = freeName;

        if (p != -1)
        {
            freeName = names[p].getNext();
            names[p].recycle();
        }
        else
        {
            if (names != null)
            {
                if (nameCount == names.length)
                {
                    NamedSlot[] grown =
                    (NamedSlot[]) Array.unboxing(Array.createInstance(ObjectConverter.getType(NamedSlot.class), names.length * 2));
                    Array.copy(Array.boxing(names), 0, Array.boxing(grown), 0, names.length);
                    names = grown;
                }
            }
            else
            {
                names =
                (NamedSlot[]) Array.unboxing(Array.createInstance(ObjectConverter.getType(NamedSlot.class), 32));
            }

            p = nameCount++;
        }

        // The pinned value follows the rule in allocateSlot: 0x7FFFFFFF when pinned and 1
        // otherwise.
        names[p].pinned = pinned ? 0x7FFFFFFF : 1;
        return new RefCountedHandle(this, p);
    }

    /**
     * Allocates a named entry and stores the text on it, returning a copy of the handle that
     * allocateName produced.
     */
    final RefCountedHandle allocateNamed(boolean pinned, String text)
    {
        RefCountedHandle handle =
        allocateName(pinned).copy();

        names[handle.getIndex()].name = text;
        return handle;
    }

    /**
     * Same free-list, doubling and 32-entry rules as allocateSlot, applied to the rules pool; the
     * free link lives in each rule's range field.
     */
    final DescriptorRef allocateRule(boolean pinned)
    {
        int r = freeRule;

        if (r != -1)
        {
            freeRule = rules[r].getNext();
            rules[r].recycle();
        }
        else
        {
            if (rules != null)
            {
                if (ruleCount == rules.length)
                {
                    Rule[] grown =
                    (Rule[]) Array.unboxing(Array.createInstance(ObjectConverter.getType(Rule.class), rules.length * 2));
                    Array.copy(Array.boxing(rules), 0, Array.boxing(grown), 0, rules.length);
                    rules = grown;
                }
            }
            else
            {
                rules =
                (Rule[]) Array.unboxing(Array.createInstance(ObjectConverter.getType(Rule.class), 32));
            }

            r = ruleCount++;
        }

        rules[r].pinned = pinned ? 0x7FFFFFFF : 1;
        return new DescriptorRef(this, r);
    }

    /**
     * The cursor is a one-element array so every nested dump call shares and moves the same
     * farthest offset written; the writer is closed at the end, which affects the caller's stream.
     */
    final void dump(Stream stream)
    {
        StreamWriter writer =
        new StreamWriter(stream);

        long[] cursor = { 0L };
        dumpEntry(writer, root().head(), 0, false, cursor);
        long finalCursor = cursor[0];
        writer.close();
    }

    /**
     * Writes the stretch after this node, from its high offset up to the low offset of the next
     * open node or the high of node.next(). Offsets are compared as unsigned 32-bit values by
     * masking with 0xFFFFFFFF.
     */
    private void dumpNode(TraceWriter writer, NodeRef node, int depth, long[] cursor)
    {
        long pos = node.getHigh();

        NodeRef child = node.nodeAfter().head();

        // Closed nodes are skipped, so the stretch ends only at an open node or at the end of the
        // list.
        while (!child.isEnd() && !child.isOpen())
        {
            child.nodeAfter().advance(child);
        }

        long end = child.isEnd() ? node.next().getHigh() : child.getLow();

        // An empty or inverted stretch prints no runs; a line with both offsets is written only
        // when they differ.
        if ((pos & 0xFFFFFFFFL) >= (end & 0xFFFFFFFFL))
        {
            if (pos != end)
            {
                writeIndent(writer, depth + 1);
                writer.writeLine(zbnx.a(new byte[]{}), Long.valueOf(pos), Long.valueOf(end));
            }
        }
        else if ((end & 0xFFFFFFFFL) >= (cursor[0] & 0xFFFFFFFFL))
        {
            // When the stretch starts before the cursor, a line with the overlapping offsets is
            // written and the start moves to the cursor so no run is printed twice.
            if ((pos & 0xFFFFFFFFL) < (cursor[0] & 0xFFFFFFFFL))
            {
                writeIndent(writer, depth + 1);
                writer.writeLine(zbnx.a(new byte[]{}), Long.valueOf(pos), Long.valueOf(cursor[0]));
                writer.flush();
                pos = cursor[0];
            }

            if (pos != end)
            {
                dumpRange(pos, end, writer, depth);
                cursor[0] = end;
            }
        }
    }

    /**
     * Writes one indent unit per depth level; from depth 20 on it also writes a formatted marker
     * that carries the depth number.
     */
    private static void writeIndent(TraceWriter writer, int depth)
    {
        if (depth < 20)
        {
            for (int i = 0; i < depth; ++i)
            {
                writer.write(zbnx.a(new byte[]{}));
            }
        }
        else
        {
            for (int i = 0; i < depth; ++i)
            {
                writer.write(zbnx.a(new byte[]{}));
            }

            writer.write(zbnx.a(new byte[]{}), Integer.valueOf(depth));
        }
    }

    /**
     * Writes a node's header line (type name, priority, low and high offsets, and an extra mark
     * when it is not open), one line per value, then the node's runs or its children. Only calls
     * made with inOpenArea false print gaps and move the shared cursor.
     */
    private void dumpEntry(TraceWriter writer, NodeRef node, int depth, boolean inOpenArea, long[] cursor)
    {
        writeIndent(writer, depth);
        writer.writeLine(zbnx.a(new byte[]{}),
                EnumExtensions.toString(ByteFlagEnum.class, node.getType()), Integer.valueOf(node.getPriority()),
                Long.valueOf(node.getLow()), Long.valueOf(node.getHigh()),
                node.isOpen() ? "" : zbnx.a(new byte[]{}));

        for (TypedValue val : new ValueIterator(node.head()))
        {
            writeIndent(writer, depth + 1);
            writer.writeLine(StringHelper.concat(new String[]{zbnx.a(new byte[]{}), val.toString()}));

            // An int-typed payload indexes the names pool, so the stored name is written in
            // quotes.
            if (val.getPayload().isIntType())
            {
                writeIndent(writer, depth + 1);
                writer.writeLine(StringHelper.concat(new String[]{zbnx.a(new byte[]{}),
                        nameFor(val.getPayload().duplicate()).getName(), "\""}));
            }
            else if (val.getPayload().isFloatType())
            {
                TableHandle handle =
                slotFor(val.getPayload().duplicate()).copy();

                for (int i = 0; i < handle.getChildCount(); ++i)
                {
                    writeIndent(writer, depth + 1);
                    writer.writeLine(StringHelper.concat(new String[]{zbnx.a(new byte[]{}),
                            handle.getChildKey(i).toString()}));

                    if (handle.getChildKey(i).duplicate().isIntType())
                    {
                        writeIndent(writer, depth + 1);
                        writer.writeLine(StringHelper.concat(new String[]{zbnx.a(new byte[]{}),
                                nameFor(handle.getChildKey(i).duplicate()).getName(), "\""}));
                    }
                }
            }
        }

        // For an open non-leaf node, dumpGap first prints the runs from the node's low up to its
        // first open child.
        if (!inOpenArea && !node.isLeaf() && node.isOpen())
        {
            dumpGap(writer, node.head(), depth, cursor);
        }

        // A leaf prints all of its range; the cursor moves only outside the flagged area, so
        // nested output does not hide stretches that dumpNode later compares with the cursor.
        if (node.isLeaf())
        {
            dumpRange(node.getLow(), node.getHigh(), writer, depth);

            if (!inOpenArea)
            {
                cursor[0] = node.getHigh();
            }
        }
        else
        {
            NodeRef child = node.tail().head();

            while (!child.isEnd())
            {
                // Children of a node that is not open get the flag set, so everything under them
                // prints its own runs but no gaps and leaves the cursor alone.
                dumpEntry(writer, child.head(), depth + 1, inOpenArea || !node.isOpen(), cursor);
                child.nodeAfter().advance(child);
            }
        }

        if (!inOpenArea)
        {
            // After an open node that has a successor, dumpNode prints the stretch between them.
            if (node.isOpen() && !node.next().isEnd())
            {
                dumpNode(writer, node.head(), depth, cursor);
            }
        }
    }

    /**
     * Prints the runs from the node's low to the first open child's low, or to the node's high if
     * no child is open, and moves the cursor there.
     */
    private void dumpGap(TraceWriter writer, NodeRef node, int depth, long[] cursor)
    {
        long low = node.getLow();
        NodeRef child = node.tail().head();

        while (!child.isEnd() && !child.isOpen())
        {
            child.nodeAfter().advance(child);
        }

        long end = !child.isEnd() ? child.getLow() : node.getHigh();

        if (low != end)
        {
            dumpRange(low, end, writer, depth);
            cursor[0] = end;
        }
    }

    /**
     * Writes every run from low to high on one indented line. Each step advances by the span size
     * (1 for a count-only header, 1 + length for text), so high must fall on a run boundary for
     * the loop to stop.
     */
    private void dumpRange(long low, long high, TraceWriter writer, int depth)
    {
        writeIndent(writer, depth + 1);
        writer.write("| ");
        long cursor = low;
        int state = 0;
        CharSpan span;

        // Example: a text header holding 3 chars at offset 10 has size 4, so the next run is read
        // at 14.
        for (; low != high; low = (low & 0xFFFFFFFFL) + (span.size() & 0xFFFFFFFFL))
        {
            span = spanAt(low).copy();

            // Because cursor keeps the starting offset, only the first entry has no separator;
            // after a kind 8192 entry (state 1), the next entry starts a new indented line.
            if (low != cursor && state == 0)
            {
                writer.write(", ");
            }
            else if (state != 0)
            {
                writer.writeLine();
                writeIndent(writer, depth + 1);
                writer.write(zbnx.a(new byte[]{}));
                state = 0;
            }

            switch (span.kind())
            {
                case 8192:
                    writer.write(zbnx.a(new byte[]{}), Integer.valueOf(span.length()));
                    state = 1;
                    break;
                case 16384:
                    writer.write(zbnx.a(new byte[]{}), Integer.valueOf(span.length()));
                    break;
                case 24576:
                    writer.write(zbnx.a(new byte[]{}), Integer.valueOf(span.length()));
                    break;
                case 32768:
                    writer.write(zbnx.a(new byte[]{}), Integer.valueOf(span.length()));
                    break;
                case 0xA000:
                case 0xE000:
                {
                    int pos = 0;
                    writer.write("\"");
                    int length;

                    // A text run can wrap around the ring, so it is written in pieces; fillSegment
                    // returns the part up to the ring end, which makes at most two pieces.
                    for (; pos != span.length(); pos += length)
                    {
                        char[][] segment = { null };
                        int[] index = { 0 };
                        int[] segmentLength = { 0 };
                        span.fillSegment(pos, segment, index, segmentLength);
                        length = segmentLength[0];
                        writer.write(segment[0], index[0], length);
                    }

                    writer.write("\"");
                    break;
                }
                default:
                    break;
            }
        }

        writer.writeLine();
    }

    private void grow(int needed)
    {
        currentIndex = (currentIndex - start) % buffer.length;
        // The new capacity is the larger of double the old one and the old length plus needed,
        // rounded up to a multiple of 4096. Example: length 1 with needed 4 gives max(2, 4096) =
        // 4096.
        char[] grown =
        new char[MathUtil.max(buffer.length * 2, (buffer.length + needed + 0xFFF) & ~0xFFF)];
        // Live chars are copied unwrapped to the front of the new array. Example: length 8, start
        // 6, used 5 copies 6..7 to 0..1 here, then 0..2 to 2..4 in the second copy.
        ArrayCopy.copy(Array.boxing(buffer), 2 * start, Array.boxing(grown), 0, 2 * MathUtil.min(buffer.length - start, used));

        if (buffer.length - start < used)
        {
            ArrayCopy.copy(Array.boxing(buffer), 0, Array.boxing(grown), 2 * (buffer.length - start), 2 * (used - (buffer.length - start)));
        }

        buffer = grown;
        start = 0;
    }

    /**
     * Releases the records this slot's operands point to, then pushes the index onto the free
     * list. Its operands stay in place until recycle clears them on reuse.
     */
    final void releaseSlot(TableHandle handle)
    {
        if (slots[handle.getIndex()].operands != null)
        {
            for (int i = 0; i < slots[handle.getIndex()].operands.length; ++i)
            {
                if (slots[handle.getIndex()].operands[i].isIntType())
                {
                    nameFor(slots[handle.getIndex()].operands[i].duplicate()).release();
                }
                else if (slots[handle.getIndex()].operands[i].isFloatType())
                {
                    slotFor(slots[handle.getIndex()].operands[i].duplicate()).release();
                }
            }
        }

        slots[handle.getIndex()].setNext(freeSlot);
        freeSlot = handle.getIndex();
    }

    /**
     * Named entries hold no operands, so releasing one only links its index into the free list.
     */
    final void releaseName(RefCountedHandle handle)
    {
        names[handle.getIndex()].setNext(freeName);
        freeName = handle.getIndex();
    }

    /**
     * Rule operands carry their reference in a payload, so each payload is released by its type
     * before the rule goes onto the free list.
     */
    final void releaseRule(DescriptorRef handle)
    {
        if (rules[handle.getIndex()].operands != null)
        {
            for (int i = 0; i < rules[handle.getIndex()].operands.length; ++i)
            {
                if (rules[handle.getIndex()].operands[i].getPayload().isIntType())
                {
                    nameFor(rules[handle.getIndex()].operands[i].getPayload().duplicate()).release();
                }
                else if (rules[handle.getIndex()].operands[i].getPayload().isFloatType())
                {
                    slotFor(rules[handle.getIndex()].operands[i].getPayload().duplicate()).release();
                }
            }
        }

        rules[handle.getIndex()].setNext(freeRule);
        freeRule = handle.getIndex();
    }

    /**
     * ensureSink must have been called first; with no sink the call throws NullPointerException.
     */
    final int sinkSize()
    {
        return sink.getLength();
    }

    /**
     * A float-typed value keeps its slot index in its count, whereas nameFor reads getIndex;
     * neither check that the index is in range.
     */
    final TableHandle slotFor(TypedValue2 value)
    {
        return new TableHandle(this, value.getCount());
    }

    final char[] scratchBuffer()
    {
        if (scratch == null)
        {
            scratch = new char[4096];
        }

        return scratch;
    }

    final RefCountedHandle nameFor(TypedValue2 value)
    {
        return new RefCountedHandle(this, value.getIndex());
    }

    final DescriptorRef ruleFor(int r)
    {
        return new DescriptorRef(this, r);
    }

    /**
     * Offsets at or past the current end return the shared EMPTY span instead of reading the
     * buffer; the comparison is unsigned 32-bit.
     */
    final CharSpan spanAt(long offset)
    {
        if ((offset & 0xFFFFFFFFL) < (currentOffset() & 0xFFFFFFFFL))
        {
            return spanAtOffset(offset);
        }

        return CharSpan.EMPTY;
    }

    final CharSpan spanAtOffset(long offset)
    {
        // Maps an absolute offset to a ring index. Example: start 6, baseOffset 100, offset 103,
        // length 8 gives (6 + 3) % 8 = 1.
        return new CharSpan(buffer, (int) ((start + ((offset & 0xFFFFFFFFL) - (baseOffset & 0xFFFFFFFFL))) % Array.boxing(buffer).getLength()));
    }

    /**
     * Puts the counts back to just the preset entries, empties the free lists, the char buffer and
     * the sink, and rebuilds the root at index 1. The grown arrays are kept, and later allocations
     * overwrite the old entries.
     */
    void reset()
    {
        freeNode = -1;
        ruleCount = 0;
        ruleCount = 28;
        freeRule = -1;
        nameCount = 0;
        nameCount = 2;
        freeName = -1;
        slotCount = 0;
        slotCount = 1;
        freeSlot = -1;
        start = 0;
        used = 0;
        baseOffset = 0L;
        currentMode = 0;
        currentIndex = 0;

        if (sink != null)
        {
            sink.clear();
        }

        nodeCount = 1;
        nodes[nodeCount].type = 1;
        nodes[nodeCount].flags = 5;
        nodes[nodeCount].priority = 0;
        nodes[nodeCount].start = 0;
        nodes[nodeCount].next = nodeCount;
        nodes[nodeCount].count = 0;
        nodes[nodeCount].low = 0L;
        nodes[nodeCount].high = 0xFFFFFFFFL;
        nodes[nodeCount].range = new TwoBitFlags();
        nodes[nodeCount].state = new Pattern();
        nodes[nodeCount].operands = null;
        ++nodeCount;
    }

    /**
     * Only text appended after this call is mirrored; earlier text is not copied in.
     */
    final void ensureSink()
    {
        if (sink == null)
        {
            sink = new TextBuffer();
        }
    }

    private static int countOf(char c)
    {
        // The low 13 bits hold a run's length, so one header holds at most 8191.
        return c & 0x1FFF;
    }

    // A header char holds the run kind in its top three bits and the run length in the low 13 bits.
    private static char pack(int flags, int count)
    {
        // Example: pack(0xA000, 3) gives 0xA003, from which countOf returns 3 and kindOf returns
        // 0xA000.
        return (char) (flags | count);
    }

    /**
     * Grows only when one more char would not fit; grow then picks the new size.
     */
    private void reserveOne()
    {
        if ((used + 1) > buffer.length)
        {
            grow(1);
        }
    }

    private void reserve(int required)
    {
        if ((used + required) > buffer.length)
        {
            grow(required);
        }
    }

    /**
     * Counterpart of retain: releases the name or slot an int-typed or float-typed operand points
     * to and ignores other types.
     */
    final void releaseOperand(TypedValue2 value)
    {
        if (value.isIntType())
        {
            nameFor(value.duplicate()).release();
        }
        else if (value.isFloatType())
        {
            slotFor(value.duplicate()).release();
        }
    }

    /**
     * Forces the next append to start a new header, so runs of the same kind stay separate.
     */
    final void resetMode()
    {
        currentMode = 0;
    }

    private static int kindOf(char c)
    {
        return c & 0xE000;
    }

    /**
     * End of the stored data as an absolute offset: baseOffset taken as unsigned 32-bit plus the
     * chars in use.
     */
    final long currentOffset()
    {
        return (baseOffset & 0xFFFFFFFFL) + used;
    }

    /**
     * Index 1 is the root node that the constructor and reset set up.
     */
    final NodeRef root()
    {
        return new NodeRef(this, 1);
    }

    /**
     * A slot record: kind holds the pinned value set by allocateSlot, next links free entries, and
     * operands lists the values whose names or slots releaseSlot releases.
     */
    static class Slot extends Struct
    {
        int kind;
        private int next;
        TypedValue2[] operands;

        static
        {
            // Registers a factory that builds default instances of this type with ObjectConverter.
            ObjectConverter.register(Slot.class, new ObjectFactory2()
            {
                public Slot create()
                {
                    return new Slot();
                }

                @Override
                public Object createObject()
                {
                    return create();
                }
            });
        }

        public Slot()
        {
        }

        final int getNext()
        {
            return next;
        }

        final void setNext(int next)
        {
            this.next = next;
        }

        final void recycle()
        {
            // Copying a default instance over this one clears kind, next and operands.
            new Slot().copyTo(this);
        }

        public void copyTo(Slot jcCloneTo)
        {
            jcCloneTo.kind = kind;
            jcCloneTo.next = next;
            // The operands array reference is shared, not duplicated.
            jcCloneTo.operands = operands;
        }

        public Slot copy()
        {
            Slot jcCloneResult =
            new Slot();
            this.copyTo(jcCloneResult);
            return jcCloneResult;
        }

        @Override
        public Object clone()
        {
            return copy();
        }

        private boolean sameAs(Slot obj)
        {
            return (obj.kind == kind) && (obj.next == next) && (ObjectHelper.deepEquals(obj.operands, operands));
        }

        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            result = prime * result + next;
            result = prime * result + kind;
            result = prime * result + Arrays.hashCode(operands);
            return result;
        }

        @Override
        public boolean equals(Object obj)
        {
            // With assertions disabled a null argument reaches the next check and yields false.
            assert (obj != null);
            if (ObjectHelper.referenceEquals(null, obj))
            {
                return false;
            }

            if (ObjectHelper.referenceEquals(this, obj))
            {
                return true;
            }

            if (!(obj instanceof Slot))
            {
                return false;
            }

            return sameAs((Slot) obj);
        }

        @Override
        public Object Clone()
        {
            return copy();
        }

        @Override
        public void CloneTo(Object jcTarget)
        {
            copyTo((Slot) jcTarget);
        }
    }

    /**
     * A tree node: type, flags and priority describe it, low and high bound its offset range, and
     * next links it to its successor or to the free list.
     */
    static class Node2 extends Struct
    {
        byte type;
        byte flags;
        byte priority;
        int start;
        int count;
        int next;
        long low;
        long high;
        TwoBitFlags range =
        new TwoBitFlags();

        Pattern state =
        new Pattern();

        TypedValue[] operands;

        static
        {
            ObjectConverter.register(Node2.class, new ObjectFactory2()
            {
                public Node2 create()
                {
                    return new Node2();
                }

                @Override
                public Object createObject()
                {
                    return create();
                }
            });
        }

        public Node2()
        {
        }

        final int getNext()
        {
            return next;
        }

        public void copyTo(Node2 jcCloneTo)
        {
            jcCloneTo.type = type;
            jcCloneTo.flags = flags;
            jcCloneTo.priority = priority;
            jcCloneTo.start = start;
            jcCloneTo.count = count;
            jcCloneTo.next = next;
            jcCloneTo.low = low;
            jcCloneTo.high = high;
            // range and state are copied into the target's own objects rather than shared, while
            // the operands array reference is shared.
            range.copyTo(jcCloneTo.range);
            state.copyTo(jcCloneTo.state);
            jcCloneTo.operands = operands;
        }

        public Node2 copy()
        {
            Node2 jcCloneResult =
            new Node2();
            this.copyTo(jcCloneResult);
            return jcCloneResult;
        }

        @Override
        public Object clone()
        {
            return copy();
        }

        private boolean sameAs(Node2 obj)
        {
            return (obj.type == type) && (obj.flags == flags) && (obj.priority == priority) && (obj.start == start) && (obj.count == count) && (obj.next == next) && (obj.low == low) && (obj.high == high) && (ObjectHelper.deepEquals(obj.range, range)) && (ObjectHelper.deepEquals(obj.state, state)) && (ObjectHelper.deepEquals(obj.operands, operands));
        }

        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            result = prime * result + (int) (low ^ (low >>> 32));
            result = prime * result + (int) (high ^ (high >>> 32));
            result = prime * result + ((this.range == null) ? 0 : this.range.hashCode());
            result = prime * result + count;
            result = prime * result + next;
            result = prime * result + flags;
            result = prime * result + start;
            result = prime * result + Arrays.hashCode(operands);
            result = prime * result + ((state == null) ? 0 : state.hashCode());
            result = prime * result + priority;
            result = prime * result + type;
            return result;
        }

        @Override
        public boolean equals(Object obj)
        {
            assert (obj != null);
            if (ObjectHelper.referenceEquals(null, obj))
            {
                return false;
            }

            if (ObjectHelper.referenceEquals(this, obj))
            {
                return true;
            }

            if (!(obj instanceof Node2))
            {
                return false;
            }

            return sameAs((Node2) obj);
        }

        @Override
        public Object Clone()
        {
            return copy();
        }

        @Override
        public void CloneTo(Object jcTarget)
        {
            copyTo((Node2) jcTarget);
        }
    }

    /**
     * A named record: pinned holds the value allocateName sets, next links free entries, and name
     * holds the text that dump prints.
     */
    static class NamedSlot extends Struct
    {
        int pinned;
        private int next;
        String name;

        static
        {
            ObjectConverter.register(NamedSlot.class, new ObjectFactory2()
            {
                public NamedSlot create()
                {
                    return new NamedSlot();
                }

                @Override
                public Object createObject()
                {
                    return create();
                }
            });
        }

        public NamedSlot()
        {
        }

        /**
         * Preset entries built this way are pinned with 0x7FFFFFFF and start with a free link of
         * 0.
         */
        NamedSlot(String n)
        {
            pinned = 0x7FFFFFFF;
            name = n;
            next = 0;
        }

        final int getNext()
        {
            return next;
        }

        final void setNext(int next)
        {
            this.next = next;
        }

        /**
         * Copying a default instance over this one clears pinned, next and name.
         */
        final void recycle()
        {
            (new NamedSlot()).copyTo(this);
        }

        public void copyTo(NamedSlot jcCloneTo)
        {
            jcCloneTo.pinned = pinned;
            jcCloneTo.next = next;
            jcCloneTo.name = name;
        }

        public NamedSlot copy()
        {
            NamedSlot jcCloneResult =
            new NamedSlot();
            this.copyTo(jcCloneResult);
            return jcCloneResult;
        }

        @Override
        public Object clone()
        {
            return copy();
        }

        private boolean sameAs(NamedSlot obj)
        {
            return (obj.pinned == pinned) && (obj.next == next) && (ObjectHelper.deepEquals(obj.name, name));
        }

        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            result = prime * result + next;
            result = prime * result + pinned;
            result = prime * result + ((name == null) ? 0 : name.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj)
        {
            assert (obj != null);
            if (ObjectHelper.referenceEquals(null, obj))
            {
                return false;
            }

            if (ObjectHelper.referenceEquals(this, obj))
            {
                return true;
            }

            if (!(obj instanceof NamedSlot))
            {
                return false;
            }

            return sameAs((NamedSlot) obj);
        }

        @Override
        public Object Clone()
        {
            return copy();
        }

        @Override
        public void CloneTo(Object jcTarget)
        {
            copyTo((NamedSlot) jcTarget);
        }
    }

    /**
     * A rule record made of a range flag set, a state pattern and operand values; pinned holds the
     * value allocateRule sets.
     */
    static class Rule extends Struct
    {
        TwoBitFlags range =
        new TwoBitFlags();

        Pattern state =
        new Pattern();

        TypedValue[] operands;
        int pinned;

        static
        {
            ObjectConverter.register(Rule.class, new ObjectFactory2()
            {
                public Rule create()
                {
                    return new Rule();
                }

                @Override
                public Object createObject()
                {
                    return create();
                }
            });
        }

        public Rule()
        {
        }

        /**
         * The flags and pattern are copied into this rule's own objects, while the operand array
         * is kept by reference.
         */
        Rule(TwoBitFlags r, Pattern f, TypedValue[] ops)
        {
            pinned = 0x7FFFFFFF;
            r.copyTo(range);
            f.copyTo(state);
            operands = ops;
        }

        // The free-list link is kept in the range field while the rule is unused.
        final int getNext()
        {
            return range.getValue();
        }

        final void setNext(int value)
        {
            range.setValue(value);
        }

        /**
         * Copying a default rule over this one clears range, which also clears the stored
         * free-list link.
         */
        final void recycle()
        {
            (new Rule()).copyTo(this);
        }

        public void copyTo(Rule jcCloneTo)
        {
            range.copyTo(jcCloneTo.range);
            state.copyTo(jcCloneTo.state);
            jcCloneTo.operands = operands;
            jcCloneTo.pinned = pinned;
        }

        public Rule copy()
        {
            Rule jcCloneResult =
            new Rule();
            this.copyTo(jcCloneResult);
            return jcCloneResult;
        }

        @Override
        public Object clone()
        {
            return copy();
        }

        private boolean sameAs(Rule obj)
        {
            return (ObjectHelper.deepEquals(obj.range, range)) && (ObjectHelper.deepEquals(obj.state, state)) && (ObjectHelper.deepEquals(obj.operands, operands)) && (obj.pinned == pinned);
        }

        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((range == null) ? 0 : range.hashCode());
            result = prime * result + Arrays.hashCode(operands);
            result = prime * result + pinned;
            result = prime * result + ((state == null) ? 0 : state.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj)
        {
            assert (obj != null);
            if (ObjectHelper.referenceEquals(null, obj))
            {
                return false;
            }

            if (ObjectHelper.referenceEquals(this, obj))
            {
                return true;
            }

            if (!(obj instanceof Rule))
            {
                return false;
            }

            return sameAs((Rule) obj);
        }

        @Override
        public Object Clone()
        {
            return copy();
        }

        @Override
        public void CloneTo(Object jcTarget)
        {
            copyTo((Rule) jcTarget);
        }
    }

    /**
     * A view of one run: chars is the ring buffer and offset is the index of the run's header
     * char.
     */
    static class CharSpan extends Struct
    {
        private char[] chars;
        private int offset;
        /**
         * spanAt returns this for offsets past the end; it has no chars array.
         */
        static CharSpan EMPTY;

        static
        {
            EMPTY = new CharSpan();
            EMPTY = new CharSpan();
        }

        public CharSpan()
        {
        }

        CharSpan(char[] c, int s)
        {
            chars = c;
            offset = s;
        }

        final int kind()
        {
            return kindOf(chars[offset]);
        }

        final int length()
        {
            return countOf(chars[offset]);
        }

        /**
         * Count-only headers take one char; text runs also take their stored chars.
         */
        final int size()
        {
            return isText() ? (1 + length()) : 1;
        }

        final boolean isText()
        {
            return (kind() == 0xA000) || (kind() == 0xE000);
        }

        // Returns the contiguous part of the text that starts at skip, stopping at the end of the ring buffer.
        final void fillSegment(int skip, char[][] sc, int[] start, int[] len)
        {
            sc[0] = chars;
            // Example: ring length 8, header at 5, length 4, skip 0 gives start 6 and len 4, cut
            // to 2 at the ring end; a second call with skip 2 gives start 0 and len 2.
            start[0] = (offset + 1 + skip) % chars.length;
            len[0] = length() - skip;

            if ((start[0] + len[0]) > chars.length)
            {
                len[0] = chars.length - start[0];
            }
        }

        final int copyChars(int skip, char[] d, int start, int n)
        {
            int s = (offset + 1 + skip) % chars.length;
            // The returned count is the smaller of the text left after skip and n.
            int m = MathUtil.min(length() - skip, n);
            int k = m;

            if (start + m > chars.length)
            {
                int r = chars.length - s;
                ArrayCopy.copy(Array.boxing(chars), s, Array.boxing(d), start, r);
                m -= r;
                s = 0;
                start += r;
            }

            ArrayCopy.copy(Array.boxing(chars), 2 * s, Array.boxing(d), 2 * start, 2 * m);
            return k;
        }

        public void copyTo(CharSpan jcCloneTo)
        {
            jcCloneTo.chars = chars;
            jcCloneTo.offset = offset;
        }

        public CharSpan copy()
        {
            CharSpan jcCloneResult =
            new CharSpan();
            this.copyTo(jcCloneResult);
            return jcCloneResult;
        }

        @Override
        public Object clone()
        {
            return copy();
        }

        private boolean sameAs(CharSpan obj)
        {
            return (ObjectHelper.deepEquals(obj.chars, chars)) && (obj.offset == offset);
        }

        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            result = prime * result + Arrays.hashCode(chars);
            result = prime * result + offset;
            return result;
        }

        @Override
        public boolean equals(Object obj)
        {
            assert (obj != null);
            if (ObjectHelper.referenceEquals(null, obj))
            {
                return false;
            }

            if (ObjectHelper.referenceEquals(this, obj))
            {
                return true;
            }

            if (!(obj instanceof CharSpan))
            {
                return false;
            }

            return sameAs((CharSpan) obj);
        }

        @Override
        public Object Clone()
        {
            return copy();
        }

        @Override
        public void CloneTo(Object jcTarget)
        {
            copyTo((CharSpan) jcTarget);
        }
    }

    /**
     * One default slot at index 0, matching the slotCount of 1.
     */
    static final Slot[] initialSlots =
    {
        new Slot()
    };
    /**
     * Index 0 is a default entry and index 1 a pinned entry with a fixed name, matching the
     * nameCount of 2.
     */
    static final
    NamedSlot[] initialNames =
    {
        new NamedSlot(),
        new NamedSlot(zbnx.a(new byte[]{}))
    };
    /**
     * 28 rules, the number the constructor copies. Index 0 is a default rule, and the others are
     * pinned rules made from fixed flag, pattern and operand values.
     */
    static final

    Rule[] presetRules =
    {
        new Rule(),
        new Rule(new TwoBitFlags(0L), new Pattern(0L), null),
        new Rule(new TwoBitFlags(12L), new Pattern(0L), null),
        new Rule(new TwoBitFlags(12L), new Pattern(16L), new TypedValue[]
        {
        new TypedValue(21, new TypedValue2((byte)16, 1))}
        ),
        new Rule(new TwoBitFlags(12288L), new Pattern(0L), null),
        new Rule(new TwoBitFlags(48L), new Pattern(0L), null),
        new Rule(new TwoBitFlags(192L), new Pattern(0L), null),
        new Rule(new TwoBitFlags(8L), new Pattern(16L), new TypedValue[]
        {
        new TypedValue(21, new TypedValue2((byte)16, -1))}
        ),
        new Rule(new TwoBitFlags(768L), new Pattern(16L), new TypedValue[]
        {
        new TypedValue(21, new TypedValue2((byte)16, -1))}
        ),
        new Rule(new TwoBitFlags(3072L), new Pattern(16L), new TypedValue[]
        {
        new TypedValue(21, new TypedValue2((byte)16, -1))}
        ),
        new Rule(new TwoBitFlags(0L), new Pattern(48L), new TypedValue[]
        {
        new TypedValue(21, new TypedValue2((byte)16, -1)),
        new TypedValue(22, new TypedValue2((byte)3, 1))}
        ),
        new Rule(new TwoBitFlags(50331648L), new Pattern(0L), null),
        new Rule(new TwoBitFlags(192L), new Pattern(8L), new TypedValue[]
        {
        new TypedValue(20, new TypedValue2((byte)6, 255))}
        ),
        new Rule(new TwoBitFlags(0L), new Pattern(24576L), new TypedValue[]
        {
        new TypedValue(30, new TypedValue2((byte)10, 2240)),
        new TypedValue(31, new TypedValue2((byte)10, 2240))}
        ),
        new Rule(new TwoBitFlags(0L), new Pattern(64L), new TypedValue[]
        {
        new TypedValue(23, new TypedValue2((byte)5, 1))}
        ),
        new Rule(new TwoBitFlags(62914560L), new Pattern(24624L), new TypedValue[]
        {
        new TypedValue(21, new TypedValue2((byte)16, -1)),
        new TypedValue(22, new TypedValue2((byte)3, 1)),
        new TypedValue(30, new TypedValue2((byte)10, 2240)),
        new TypedValue(31, new TypedValue2((byte)10, 2240))}
        ),
        new Rule(new TwoBitFlags(62914560L), new Pattern(24624L), new TypedValue[]
        {
        new TypedValue(21, new TypedValue2((byte)16, -2)),
        new TypedValue(22, new TypedValue2((byte)3, 1)),
        new TypedValue(30, new TypedValue2((byte)10, 2240)),
        new TypedValue(31, new TypedValue2((byte)10, 2240))}
        ),
        new Rule(new TwoBitFlags(62914560L), new Pattern(8240L), new TypedValue[]
        {
        new TypedValue(21, new TypedValue2((byte)16, -1)),
        new TypedValue(22, new TypedValue2((byte)3, 1)),
        new TypedValue(30, new TypedValue2((byte)10, 4160))}
        ),
        new Rule(new TwoBitFlags(0L), new Pattern(30720L), new TypedValue[]
        {
        new TypedValue(28, new TypedValue2((byte)10, 4800)),
        new TypedValue(29, new TypedValue2((byte)10, 4800)),
        new TypedValue(30, new TypedValue2((byte)10, 2240)),
        new TypedValue(31, new TypedValue2((byte)10, 2240))}
        ),
        new Rule(new TwoBitFlags(12L), new Pattern(24592L), new TypedValue[]
        {
        new TypedValue(21, new TypedValue2((byte)15, 6)),
        new TypedValue(30, new TypedValue2((byte)10, 2240)),
        new TypedValue(31, new TypedValue2((byte)10, 2240))}
        ),
        new Rule(new TwoBitFlags(12L), new Pattern(24592L), new TypedValue[]
        {
        new TypedValue(21, new TypedValue2((byte)15, 5)),
        new TypedValue(30, new TypedValue2((byte)10, 2240)),
        new TypedValue(31, new TypedValue2((byte)10, 2240))}
        ),
        new Rule(new TwoBitFlags(12L), new Pattern(24592L), new TypedValue[]
        {
        new TypedValue(21, new TypedValue2((byte)15, 4)),
        new TypedValue(30, new TypedValue2((byte)10, 2240)),
        new TypedValue(31, new TypedValue2((byte)10, 2240))}
        ),
        new Rule(new TwoBitFlags(12L), new Pattern(24592L), new TypedValue[]
        {
        new TypedValue(21, new TypedValue2((byte)15, 3)),
        new TypedValue(30, new TypedValue2((byte)10, 2240)),
        new TypedValue(31, new TypedValue2((byte)10, 2240))}
        ),
        new Rule(new TwoBitFlags(12L), new Pattern(24592L), new TypedValue[]
        {
        new TypedValue(21, new TypedValue2((byte)15, 2)),
        new TypedValue(30, new TypedValue2((byte)10, 2240)),
        new TypedValue(31, new TypedValue2((byte)10, 2240))}
        ),
        new Rule(new TwoBitFlags(12L), new Pattern(24592L), new TypedValue[]
        {
        new TypedValue(21, new TypedValue2((byte)15, 1)),
        new TypedValue(30, new TypedValue2((byte)10, 2240)),
        new TypedValue(31, new TypedValue2((byte)10, 2240))}
        ),
        new Rule(new TwoBitFlags(0L), new Pattern(100663296L), new TypedValue[]
        {
        new TypedValue(42, new TypedValue2((byte)5, 2)),
        new TypedValue(43, new TypedValue2((byte)7, 1))}
        ),
        new Rule(new TwoBitFlags(0L), new Pattern(33554432L), new TypedValue[]
        {
        new TypedValue(42, new TypedValue2((byte)5, 1))}
        ),
        new Rule(new TwoBitFlags(0L), new Pattern(24576L), new TypedValue[]
        {
        new TypedValue(30, new TypedValue2((byte)10, 0)),
        new TypedValue(31, new TypedValue2((byte)10, 0))}
        )
    };

}
