/*
 * Accumulates text one character at a time in a StringBuilder, with a parallel list of
 * per-character entries. It also tracks a start range and an end range as cursors fed from a token
 * stream. Both stores are created lazily. merge moves another accumulator's text and start range
 * into this one and then empties the other accumulator.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class TextAccumulator {
    private StringBuilder buffer;
    private TextRunBuilder3 nodes;
    private NodeCursor startRangeStart = NodeCursor.EMPTY;
    private NodeCursor startRangeEnd = NodeCursor.EMPTY;
    private NodeCursor endRangeStart = NodeCursor.EMPTY;
    private NodeCursor endRangeEnd = NodeCursor.EMPTY;

    /**
     * The first token seen while empty fixes the start of the start range, and only tokens of kind
     * 0 add a character and its entry.
     */
    final void appendToken(TokenStream token) {
        if (!hasContent()) {
            startRangeStart = token.getTokenValue();
        }
        if (token.getCurrentToken() == 0) {
            getBuffer().append(token.getCurrentChar());
            getNodeList().add(
                    new CharEntry2(token.getCurrentChar(), new LayoutHolder((TextRun8) token.getCurrentNode()))
            );
        }
    }

    final void markStart(TokenStream token) {
        // The end range begins only while the start range is still detached and the token kind is
        // 4.
        if (startRangeStart.isDetached() && token.getCurrentToken() == 4) {
            endRangeStart = NodeCursor.atStart(token.getCurrentNode());
        }
    }

    final void markEnd(TokenStream token) {
        // Once the start range is attached, its end follows every token; the end range closes on a
        // token of kind 6.
        if (!startRangeStart.isDetached()) {
            startRangeEnd = token.getTokenValue();
        }
        if (!endRangeStart.isDetached() && token.getCurrentToken() == 6) {
            endRangeEnd = NodeCursor.atEnd(token.getCurrentNode());
        }
    }

    final void appendChar(char ch) {
        getBuffer().append(ch);
        getNodeList().appendChar(ch, new RunProperties2());
    }

    final void clear() {
        if (buffer != null) {
            buffer.setLength(0);
            if (nodes != null) {
                nodes.clear();
            }
        }
        startRangeStart = NodeCursor.EMPTY;
        startRangeEnd = NodeCursor.EMPTY;
        endRangeStart = NodeCursor.EMPTY;
        endRangeEnd = NodeCursor.EMPTY;
    }

    /**
     * Keeps this start when it already has content, otherwise takes the other's. The start range
     * end always comes from other, and other's end range is not carried over.
     */
    final void merge(TextAccumulator other) {
        if (!other.hasContent()) {
            return;
        }
        if (!hasContent()) {
            startRangeStart = other.startRangeStart;
        }
        startRangeEnd = other.startRangeEnd;

        Adapters.appendString(getBuffer(), other.getText());
        for (int i = 0; i < other.getNodes().getCount(); i++) {
            getNodeList().add(other.getNodes().charAt(i));
        }
        other.clear();
    }

    final BarcodeResult getStartRange() {
        return new BarcodeResult(startRangeStart, startRangeEnd);
    }

    final BarcodeResult getEndRange() {
        return new BarcodeResult(endRangeStart, endRangeEnd);
    }

    final String getText() {
        return buffer != null ? buffer.toString() : "";
    }

    final TextRun7 getNodes() {
        return nodes != null ? nodes.build() : TextRun7.EMPTY;
    }

    final int getLength() {
        return buffer != null ? buffer.length() : 0;
    }

    final boolean hasContent() {
        if (getLength() > 0) {
            return true;
        }
        // An attached start cursor alone counts as content even when no text has been added.
        return !startRangeStart.isDetached() || !startRangeEnd.isDetached();
    }

    private StringBuilder getBuffer() {
        if (buffer == null) {
            buffer = new StringBuilder();
        }
        return buffer;
    }

    private TextRunBuilder3 getNodeList() {
        if (nodes == null) {
            nodes = new TextRunBuilder3();
        }
        return nodes;
    }
}
