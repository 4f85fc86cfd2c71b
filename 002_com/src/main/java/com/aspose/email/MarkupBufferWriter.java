/*
 * Sends code points, character slices, strings, raw markup and single characters to an
 * OutputTarget. It writes them directly, or, while buffering is on, queues them as WriteToken
 * entries. When tags are not allowed, a toggle markup value turns buffering on and off. Leaving
 * buffering replays the queue. If a marker value arrived in the meantime, the queue is first
 * rewritten so that each marker becomes a pair of markup tokens around content.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.List;

class MarkupBufferWriter {
    private final OutputTarget target;
    private final CharDecoder options;
    private boolean tagsAllowed = true;

    private boolean buffering = false;

    /**
     * Set when a marker value reaches writeMarkup. It makes writeTokens run balanceTags before
     * replaying, and it is cleared whenever buffering toggles.
     */
    private boolean pending = false;

    private final List<WriteToken> buffer = new List<WriteToken>();

    MarkupBufferWriter(OutputTarget target, CharDecoder options, boolean tagsAllowed) {
        this.target = target;
        this.options = options;
        this.tagsAllowed = tagsAllowed;
    }

    final boolean canFlush() { return target.canWriteChars(); }

    /**
     * These accessors cast target to PartDecoder, so they only work when isExtended returns true.
     */
    final boolean isBusy() { return ((PartDecoder) target).isAutoFlush(); }

    final TextEncoding getState() { return ((PartDecoder) target).getEncoding(); }

    final void setState(TextEncoding value) { ((PartDecoder) target).changeEncoding(value); }

    final boolean isExtended() { return target instanceof PartDecoder; }

    final void flush() {
        writeTokens(buffer);
        target.finish();
    }

    // Replaces each buffered marker token with markup tokens placed around the content it applies to.
    private void balanceTags(List<WriteToken> tokens) {
        // In the first pass, positions records for each nesting depth the index of the first open
        // tag or text token found at that depth. Each marker yields a range: depth, marker index,
        // index of the next text or open tag, and level.
        int openCount = 0;
        List<Integer> positions = new List<Integer>();
        List<int[]> ranges = new List<int[]>();
        for (int i = 0; i < tokens.size(); i++) {
            if (isOpenTag(i)) {
                openCount++;
                if (positions.size() < openCount)
                    positions.addItem(i);
            } else if (isCloseTag(i)) {
                openCount--;
            } else if (isTextAt(i) && positions.size() <= openCount) {
                positions.addItem(i);
            }
            if (isOpenMarker(i)) {
                int depth = openCount;
                boolean flag = false;
                for (int j = i + 1; j < tokens.size(); j++) {
                    if (isTextAt(j) || isOpenTag(j)) {
                        ranges.addItem(new int[]{depth, i, j, parseLevel(i)});
                        flag = true;
                        break;
                    }
                    if (isCloseTag(j)) depth--;
                }
                if (!flag) ranges.addItem(new int[]{-1, i, i + 1, parseLevel(i)});
            }
        }
        int position = 0;
        int offset = 0;
        // In the second pass, each marker is removed and two markup tokens are inserted, a net
        // gain of one that offset tracks. For [T, M, T2] the range is {0, 1, 2, level} and
        // positions is [0]. Removing M leaves [T, T2]; the closing token goes in at index 1 and
        // the level token at index 0, giving [open, T, close, T2].
        for (int[] range : ranges) {
            // Only the first range takes its start from positions; each later range starts where
            // the previous range ended.
            if (offset == 0 && positions.size() > 0) {
                if (range[0] >= 0) position = positions.get_Item(range[0]);
                else position = range[1];
            }
            int newPos = range[1];
            // A start just after the marker would shift down once the marker is removed, so it is
            // moved back to the marker's index.
            if (position == newPos + 1) position = newPos;
            int end = range[2];
            int level = range[3];
            tokens.removeAt(newPos + offset);
            tokens.insertItem(end + offset - 1, new WriteToken(TextDecoder.decode(new byte[] {}), (short) 3));
            tokens.insertItem(position + offset, new WriteToken(
                    TextDecoder.decode(new byte[] {}) + level + TextDecoder.decode(new byte[] {}),
                    (short) 3));
            position = end;
            offset += 1;
        }
    }

    /**
     * Strips the marker prefix and parses the rest as the level, falling back to 100 when that is
     * not a number. It reads the buffer field, which is the list writeTokens passes in.
     */
    private int parseLevel(int i) {
        try {
            return Integer.parseInt(
                    buffer.get_Item(i).toString().replace(TextDecoder.decode(new byte[] {}), ""));
        } catch (NumberFormatException e) {
            return 100;
        }
    }

    private boolean isOpenMarker(int i) {
        return buffer.get_Item(i).toString().startsWith(TextDecoder.decode(new byte[] {}));
    }

    private boolean isTextAt(int i) { return buffer.get_Item(i).getKind() == 1; }

    private boolean isOpenTag(int i) {
        return buffer.get_Item(i).toString().equals("<") && !buffer.get_Item(i + 1).toString().equals("/");
    }

    private boolean isCloseTag(int i) {
        return buffer.get_Item(i).toString().equals("<") && buffer.get_Item(i + 1).toString().equals("/");
    }

    /**
     * Replays tokens by kind: 0 is a filtered code point, 1 a filtered char slice, 2 a filtered
     * string, 3 a raw string and 4 a raw char. The list is cleared afterwards so that no token is
     * written twice.
     */
    private void writeTokens(final List<WriteToken> tokens) {
        if (pending) balanceTags(tokens);
        for (WriteToken token : tokens) {
            switch (token.getKind()) {
                case 0:
                    target.writeCodePointFiltered((Integer) token.getValue(), options);
                    break;
                case 1:
                    target.writeFilteredChars((char[]) token.getValue(), token.getOffset(), token.getLength(), options);
                    break;
                case 2:
                    target.writeStringFiltered((String) token.getValue(), options);
                    break;
                case 3:
                    target.writeString((String) token.getValue());
                    break;
                case 4:
                    target.writeChar((Character) token.getValue());
                    break;
                default:
                    break;
            }
        }
        tokens.clear();
    }

    final void writeInt(final int codePoint, final CharDecoder filterSpace) {
        if (buffering) {
            buffer.addItem(new WriteToken(codePoint, (short) 0));
        } else {
            target.writeCodePointFiltered(codePoint, filterSpace);
        }
    }

    final void writeChars(final char[] values, final int index, final int count, final CharDecoder filterSpace) {
        writeChars(values, index, count, filterSpace, false);
    }

    final void writeChars(final char[] values, int index, int count, final CharDecoder filterSpace,
                          boolean allowEmpty) {
        if (buffering) {
            // With allowEmpty the slice is copied into a new array, so the caller may reuse its
            // own array before the queue is replayed. Otherwise the token holds the caller's
            // array, which must stay unchanged until then.
            if (allowEmpty) {
                char[] array = new char[count];
                Array.copy(Array.boxing(values), index, Array.boxing(array), 0, count);
                WriteToken token = new WriteToken(array, (short) 1);
                token.setOffset(0);
                token.setLength(count);
                buffer.addItem(token);
            } else {
                WriteToken token = new WriteToken(values, (short) 1);
                token.setOffset(index);
                token.setLength(count);
                buffer.addItem(token);
            }
        } else {
            target.writeFilteredChars(values, index, count, filterSpace);
        }
    }

    final void writeString(final String value, final CharDecoder options) {
        if (buffering) {
            buffer.addItem(new WriteToken(value, (short) 2));
        } else {
            target.writeStringFiltered(value, options);
        }
    }

    final void writeMarkup(String value) {
        if (!tagsAllowed) {
            // A marker value sets pending and is dropped when not buffering.
            if (value.startsWith(TextDecoder.decode(new byte[] {}))) {
                pending = true;
                if (!buffering) return;
            }
            // Once this check is reached, the toggle value flips buffering. When leaving, queued
            // tokens are replayed first and the toggle goes straight to the target. When entering,
            // the toggle itself is queued.
            if (value.equals(TextDecoder.decode(new byte[] {}))) {
                if (buffering) writeTokens(buffer);
                buffering = !buffering;
                pending = false;
            }
        }
        if (buffering) {
            buffer.addItem(new WriteToken(value, (short) 3));
        } else {
            target.writeString(value);
        }
    }

    final void writeChar(char value) {
        if (buffering) {
            buffer.addItem(new WriteToken(value, (short) 4));
        } else {
            target.writeChar(value);
        }
    }

    static class WriteToken {
        private final Object value;
        private final short kind;

        WriteToken(Object value, short kind) {
            this.value = value;
            this.kind = kind;
        }

        final Object getValue() { return value; }

        final short getKind() { return kind; }

        private int offset;

        final int getOffset() { return offset; }

        final void setOffset(int value) {
            offset = value;
        }

        private int length;

        final int getLength() { return length; }

        final void setLength(int value) {
            length = value;
        }

        @Override
        public String toString() {
            // Char-slice tokens render as an empty string, so the tag and marker checks never
            // match them.
            if (getKind() == 1) return "";
            return getValue().toString();
        }
    }
}
