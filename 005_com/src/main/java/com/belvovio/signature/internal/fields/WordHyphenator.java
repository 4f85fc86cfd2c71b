/*
 * Decides whether the word at a text cursor can be broken at a dictionary hyphenation point that
 * still fits before the line end, and if so leaves the cursor there. tryHyphenate first checks
 * that the node is text and that the line allows auto-hyphenation. It then walks backward to the
 * previous hyphen or the start of the word, counting characters, and walks forward again to
 * collect the word up to the next hyphen. It loads a dictionary, applies the hyphenation zone, and
 * finally steps the cursor back one character at a time, looking for an allowed break. On failure
 * the cursor is restored to where it started.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.holders.CharsetConstant;
import com.belvovio.signature.internal.fields.holders.IntHolder;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class WordHyphenator {

    /**
     * Overwritten at the start of each tryHyphenate call, so each call works on its own arguments.
     */
    private TextCursor cursor;
    private ContainerBox line;
    private int lineOffset;

    final boolean tryHyphenate(
            ContainerBox box,
            int offset,
            TextCursor cursor,
            int startOffset)
            throws Exception {
        this.cursor = cursor;
        this.line = box;
        this.lineOffset = offset;
        int position = startOffset;

        if (!ElementKinds.isTextKind(this.cursor.getCurrentNode().getKind())
            || !this.line.getOptions().getAutoHyphenation()
            || ((LayoutFormat) ((LayoutContext2) this.line.getContext()).getFormat())
                    .getSuppressAutoHyphens()
            || this.line.isFloating())
        {
            return false;
        }

        boolean ret = false;
        boolean consider;
        IntHolder toSkip = new IntHolder(0);
        IntHolder toBreak = new IntHolder(0);
        IntHolder headingIndex = new IntHolder(0);
        CharsetConstant lastHyphenatableItem = new CharsetConstant<LayoutItem>(
                null);

        lastHyphenatableItem.set(null);
        LayoutItem node1 = this.cursor.getCurrentNode();
        int breakOffs = 0;
        // Inclusive index of the last character in the current node that belongs to the word part
        // being scanned.
        int currentBreakOffs = this.cursor.getIndex();

        toSkip.set(0);
        toBreak.set(0);
        headingIndex.set(0);

        consider = false;
        ContainerBox boundParent = (ContainerBox) node1.getContainer();

        //walk backwards to the start of the word
        while (true) {
            StringHelper2.checkString(node1.getText());

            if (!(node1 instanceof BreakItem)) {
                int lastHyphen = node1.getText().substring(0, 0 + (currentBreakOffs + 1))
                        .lastIndexOf('-');
                // A hyphen right at the cursor leaves no word part to hyphenate.
                if (lastHyphen == currentBreakOffs) {
                    break;
                }
                lastHyphenatableItem.set(node1);
                breakOffs = lastHyphen + 1;
                if (consider) {
                    toBreak.set(toBreak.get()
                                + currentBreakOffs
                                - breakOffs + 1);

                } else {
                    toSkip.set(toSkip.get()
                               + currentBreakOffs
                               - breakOffs + 1);
                }
                if (breakOffs > 0) {
                    break;
                }
            }

            node1 = TextCursor.previousNode((LayoutItem) node1.previousItem);
            if (node1 == null || !ElementKinds.isTextKind(node1.getKind())) {
                break;
            }
            // consider flips only once, when the walk enters a container that is a group boundary;
            // other container changes just move the reference container.
            if (!consider && boundParent != (ContainerBox) node1.getContainer()) {
                if (((ContainerBox) node1.getContainer()).isGroupBoundary()) {
                    consider = true;
                } else {
                    boundParent = (ContainerBox) node1.getContainer();
                }
            }
            currentBreakOffs = node1.getText().length() - 1;
        }
        String word1;
        // The forward pass starts at breakOffs in the first node of the word, not at the cursor.
        if (lastHyphenatableItem.get() != null) {
            headingIndex.set(((LayoutItem) lastHyphenatableItem.get())
                             .getStartIndex());

            LayoutItem node = (LayoutItem) lastHyphenatableItem.get();
            currentBreakOffs = ((LayoutItem) lastHyphenatableItem.get()).
                    getText().length() - 1;
            StringBuilder stringBuilder1 = new StringBuilder();
            //collect the word forwards up to the next hyphen or the end of the text run
            while (true) {
                StringHelper2.checkString(node.getText());
                if (!(node instanceof BreakItem)) {
                    int hyphen = node.getText().substring(breakOffs,
                                                          breakOffs + (
                            currentBreakOffs - breakOffs + 1)).indexOf('-');
                    if (hyphen >= 0) {
                        // The text is cut just before the next hyphen; the run then ends before
                        // the node's last character, so the loop stops.
                        currentBreakOffs = breakOffs + hyphen - 1;
                    }
                    stringBuilder1.append(node.getText(), breakOffs,
                                          breakOffs + (
                                                  currentBreakOffs - breakOffs
                                                  + 1));
                    if (currentBreakOffs < node.getText().length() - 1) {
                        break;
                    }
                }

                node = TextCursor.nextNode((LayoutItem) node.nextItem);
                if (node == null || !ElementKinds.isTextKind(node.getKind())) {
                    break;
                }
                breakOffs = 0;
                currentBreakOffs = node.getText().length() - 1;
            }
            word1 = stringBuilder1.toString();
        } else {
            word1 = null;
        }

        String word = word1;
        int toSkip1 = toSkip.get();
        int toBreak1 = toBreak.get();
        int headingIndex1 = headingIndex.get();
        LayoutItem leftItem1 = (LayoutItem) lastHyphenatableItem.get();
        if (word == null) {
            return false;
        }
        // Without a dictionary for this start index and locale, the word is left as it is.
        HyphenationDictionary dict = HyphenationCache.loadDictionary(
                headingIndex1, this.line.getLocale());
        if (dict == null) {
            return false;
        }

        //a word that starts beyond the hyphenation zone is not hyphenated
        boolean beyondZone;
        // Example: width 500, padding 20+20, indent 10 gives 450; with a zone of 36 the zone
        // starts at 414. A word starting 420 into the line is not hyphenated, while a word at the
        // line start always qualifies.
        if (!this.line.getOptions().isHyphenationZoneIgnored()) {
            int width = this.line.getContainer().getWidth();
            if (this.line.getContainer().getBoxType() == 16) {
                PaddedBox padded = (PaddedBox) this.line.getContainer();
                width -= padded.getLeftPadding() + padded.getRightPadding();
            }
            int available = width - ((LayoutFormat) ((LayoutContext2) this.line.getContext())
                    .getFormat()).getHorizontalIndent();
            int widthBefore = measureWidthBefore(leftItem1);
            boolean atLineStart = widthBefore <= 0;
            int zoneStart = available - this.line.getOptions().getHyphenationZone();
            beyondZone = !atLineStart && widthBefore > zoneStart;
        } else {
            beyondZone = false;
        }
        if (beyondZone) {
            return false;
        }

        HyphenatedWord result = dict.hyphenate(word,
                                               this.line.getOptions()
                                                       .getLocale());
        LayoutItem startNode = this.cursor.getCurrentNode();
        int startIndex = this.cursor.getIndex();
        int lineEnd = this.line.getWidth() + this.lineOffset;
        // Tries the hyphen positions from the cursor backward to the end of the toBreak part; an
        // odd value marks an allowed break. Example: toSkip 3 and toBreak 0 try indexes 2, 1 and
        // 0.
        for (int hyphenIdx = toSkip1 + toBreak1 - 1; hyphenIdx > toBreak1 - 1; hyphenIdx--) {
            if (MathHelper.isOdd(result.getHyphenPositions()[hyphenIdx])
                && lineEnd > position
                   + BreakItem.computeOffset(this.line,
                                             this.cursor.getCurrentNode().getPosition())) {
                ret = true;
                break;
            }
            // Each step back removes the width of the character just passed, keeping position in
            // step with the cursor.
            position -= this.cursor.getCurrentWidth();
            this.cursor.movePrevious();
            if (this.cursor.isSpanEmpty()) {
                break;
            }
        }
        if (!ret) {
            this.cursor.seekAndSkip(startNode, startIndex);
        }
        return ret;
    }

    /**
     * Sums the widths of the siblings that come before the item on this line; an item in another
     * container measures 0.
     */
    private int measureWidthBefore(LayoutItem item) throws Exception {
        if ((ContainerBox) item.getContainer() != this.line) {
            return 0;
        }
        int ret = 0;
        for (LayoutItem walk = this.line.getFirstItem(); walk != item;
             walk = walk.getNextSibling()) {
            ret += walk.getWidth();
        }
        return ret;
    }
}
