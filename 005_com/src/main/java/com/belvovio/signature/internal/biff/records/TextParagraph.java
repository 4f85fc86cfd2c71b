/*
 * Keeps a paragraph's text string alongside an ordered list of portions that each cover a range of
 * it by start index and length. Element 0 is a ShapeDefinition made by the constructor and kept by
 * clear. Elements of type 1 are further ShapeDefinitions marking line breaks, and type 0 elements
 * are plain text portions. setText rebuilds the list by splitting at newlines, while setRangeStyle
 * splits and restyles portions over a character range. Readers of runs call flushPending first,
 * which re-applies portions from dirtyStart and trims trailing portions to the text length.
 * Paragraph properties and span state are loaded on first access.
 */
package com.belvovio.signature.internal.biff.records;

import java.util.ArrayList;
import java.util.Iterator;
import com.belvovio.signature.internal.core.biff.records.platform.lang.TextUtils;
import com.belvovio.signature.internal.core.biff.records.platform.lang.collections.ListHelper;

public class TextParagraph extends Collection2 {
    /**
     * Workbook handed to every portion and style this paragraph creates; ShapeDefinitions get its
     * getDocument() result instead.
     */
    Workbook document;
    /**
     * Context passed to new portions and styles; a non-null value also sets the third FontInfo
     * constructor argument to true.
     */
    Object source;
    /**
     * Full text that every portion indexes into; setText stores it with \r\n already turned into
     * \n.
     */
    String text;
    /**
     * May carry pendingXml that getParagraphProps parses into it on first access.
     */
    TextBodyProperties paragraphProps;
    /**
     * Created by getSpanState on first use and loaded from its rawData at most once.
     */
    SpanState lazyState;
    /**
     * Index of the first element flushPending must re-apply; -1 means nothing is pending, and
     * setText, clear and flushPending all reset it to -1.
     */
    private int dirtyStart = -1;
    PendingChange pending = null;

    short getFirstElementCode() {
        return (short) getFirstElement().getCode();
    }

    /**
     * Parses pendingXml into the existing properties object once and then clears it, so later
     * calls return the object without reparsing; reader failures surface as exceptions.
     */
    public TextBodyProperties getParagraphProps() throws Exception {
        if (this.paragraphProps.pendingXml != null) {
            XmlReader reader = XmlReaderFactory.create(this.paragraphProps.pendingXml, false);
            reader.seek(0);
            reader.moveToContent();
            TextBodyPropertiesReader.read(reader, this.paragraphProps);
            this.paragraphProps.pendingXml = null;
        }
        return this.paragraphProps;
    }

    /**
     * Creates the state on first call; rawData is loaded only while loaded is false, so a state
     * with no rawData stays empty and unloaded.
     */
    SpanState getSpanState() {
        if (this.lazyState == null) {
            this.lazyState = new SpanState();
        }
        if (!this.lazyState.loaded && this.lazyState.rawData != null) {
            SpanStateLoader.load(this.lazyState, this);
            this.lazyState.loaded = true;
        }
        return this.lazyState;
    }

    /**
     * With exactly two elements, element 0 and one portion, element 1's style wins if it has one;
     * otherwise element 0's is used. getStyle builds a default style on the chosen element if it
     * had none.
     */
    FontInfo getLeadingStyle() {
        if (getCount() == 2) {
            return getElementAt(1).style != null ? getElementAt(1).getStyle() : getElementAt(0).getStyle();
        }
        return getElementAt(0).getStyle();
    }

    /**
     * Same choice as getLeadingStyle, but getWritableStyle may replace the chosen element's style
     * with a writable copy.
     */
    CmapEntrySet getLeadingWritableStyle() {
        if (getCount() == 2) {
            return getElementAt(1).style != null ? getElementAt(1).getWritableStyle() : getElementAt(0).getWritableStyle();
        }
        return getElementAt(0).getWritableStyle();
    }

    /**
     * Same choice as getLeadingStyle but on the raw fields, so it builds no style and can return
     * null.
     */
    FontInfo getTrailingStyle() {
        return getCount() == 2 ? getElementAt(1).style == null ? getElementAt(0).style : getElementAt(1).style : getElementAt(0).style;
    }

    /**
     * Reads the first element's font index without forcing its style to be built.
     */
    int getLeadingFlags() {
        return getFirstElement().getStyleId();
    }

    public CmapEntry createRunIterator() {
        return new CmapEntry(this);
    }

    /**
     * Counts every type 1 element in the list, element 0 included when it is one.
     */
    int countBreaks() {
        int count = 0;
        Iterator it = iterator();
        while (it.hasNext()) {
            if (((TextPortion) it.next()).getType() == 1) {
                count++;
            }
        }
        return count;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String value) {
        // Runs before the equality check, so it fires even when the value does not change; it does
        // nothing in this class.
        notifyChanged();
        if (TextUtils.isEqual(this.text, value)) {
            return;
        }
        this.text = value;
        this.dirtyStart = -1;
        // Null or empty text leaves only element 0, with length 0.
        if (value == null || "".equals(value)) {
            clear();
            return;
        }
        // Picks the style to keep: element 0's if it covers characters, else element 1's, falling
        // back to element 0's when that is null.
        FontInfo fontInfo = null;
        if (getElementAt(0).length > 0) {
            fontInfo = getElementAt(0).style;
        } else if (getCount() > 1) {
            fontInfo = getElementAt(1).style;
        }
        if (fontInfo == null && getCount() > 0) {
            fontInfo = getElementAt(0).style;
        }
        // clear drops the old portions, but fontInfo stays referenced and is copied into each new
        // portion below.
        clear();
        if (this.text == null || "".equals(this.text)) {
            return;
        }
        // Turning \r\n into \n first makes every break one character, which the splitting and the
        // final index shift in insertText rely on.
        this.text = normalizeNewlines(this.text);
        insertText(0, 0, this.text.toCharArray(), fontInfo);
    }

    private static String normalizeNewlines(String str) {
        return TextUtils.replace(str, "\r\n", "\n");
    }

    /**
     * Gives each portion its own copy, keeping a writable style writable as a CmapEntrySet; null
     * stays null so the portion builds a default later.
     */
    private FontInfo copyStyle(FontInfo fontInfo) {
        if (fontInfo == null) {
            return null;
        }
        if (fontInfo.isWritable()) {
            CmapEntrySet cmapEntrySet = new CmapEntrySet(this.document, this.source);
            cmapEntrySet.assign(fontInfo, null);
            return cmapEntrySet;
        }
        FontInfo fontInfo2 = new FontInfo(this.document, this.source, this.source != null);
        fontInfo2.assign(fontInfo, null);
        return fontInfo2;
    }

    // Splits the characters into text portions, adding a paragraph element after each line break.
    private void insertText(int index, int start, char[] chars, FontInfo fontInfo) {
        int insertAt = index;
        boolean hadBreak = false;
        // Inserting at a type 1 element: its length, one character if it held a newline, is set
        // aside and later restored on the last inserted element, and new elements go after it.
        if (index < getCount() && getElementAt(index).getType() == 1) {
            hadBreak = getElementAt(index).length > 0;
            getElementAt(index).length = 0;
            insertAt = index + 1;
        }
        int lineStart = 0;
        // Trace for "ab\ncd" with element 0 of type 1: the newline closes a portion (0,3) that
        // includes it, a ShapeDefinition (3,0) follows, and "cd" becomes (3,2). Text ending in \n
        // leaves an empty ShapeDefinition last, with no portion after it.
        for (int pos = 0; pos < chars.length; pos++) {
            if (chars[pos] == '\n') {
                // A newline at the start of a line, as in a blank line, adds no portion; it
                // lengthens the element just before, usually the preceding ShapeDefinition.
                if (pos == lineStart) {
                    getElementAt(insertAt - 1).length++;
                    start++;
                } else {
                    TextPortion textPortion = new TextPortion(start, (pos - lineStart) + 1, this.document, this);
                    this.InnerList.add(insertAt, textPortion);
                    textPortion.style = copyStyle(fontInfo);
                    insertAt++;
                    start += textPortion.length;
                }
                ShapeDefinition shapeDefinition = new ShapeDefinition(start, 0, this.document.getDocument(), this);
                shapeDefinition.style = copyStyle(fontInfo);
                this.InnerList.add(insertAt, shapeDefinition);
                insertAt++;
                lineStart = pos + 1;
            } else if (pos + 1 == chars.length && pos >= lineStart) {
                TextPortion textPortion2 = new TextPortion(start, (pos - lineStart) + 1, this.document, this);
                this.InnerList.add(insertAt, textPortion2);
                textPortion2.style = copyStyle(fontInfo);
                insertAt++;
                int length = start + textPortion2.length;
                break;
            }
        }
        if (hadBreak) {
            getElementAt(insertAt - 1).length++;
        }
        // Every element after the insertion moves right by the number of inserted characters; the
        // start argument plays no part in this shift.
        for (int next = insertAt; next < getCount(); next++) {
            getElementAt(next).startIndex += chars.length;
        }
    }

    public String getHtmlString() throws Exception {
        return HtmlWriter.toHtml(this);
    }

    /**
     * Casts element 0, which the constructor adds as a ShapeDefinition.
     */
    ShapeDefinition getFirstElement() {
        return (ShapeDefinition) getElementAt(0);
    }

    /**
     * Searches backward for the last type 1 element, falling back to element 0.
     */
    ShapeDefinition getLastRun() {
        for (int count = getCount() - 1; count >= 0; count--) {
            if (getElementAt(count).getType() == 1) {
                return (ShapeDefinition) getElementAt(count);
            }
        }
        return (ShapeDefinition) getElementAt(0);
    }

    /**
     * True for more than two elements, or for exactly two when element 0 carries a formatRef.
     */
    boolean hasComplexContent() {
        if (getCount() == 2 && getFirstElement().formatRef != null) {
            return true;
        }
        return getCount() > 2;
    }

    TextParagraph(Workbook workbook, Object obj) {
        this.document = workbook;
        this.source = obj;
        this.paragraphProps = new TextBodyProperties(this);
        // Element 0 covers (0,0); clear keeps it, and the style lookups assume at least one
        // element exists.
        addElement(new ShapeDefinition(0, 0, this.document.getDocument(), this));
    }

    /**
     * Used when the list holds only element 0: appends up to three portions, before, inside and
     * after the range, each copying the leading style, then merges fontInfo into the middle one.
     * For text length 10, start 3 and count 4 it appends (0,3), (3,4) and (7,3); start 0, or a
     * range reaching the end, skips the outer ones.
     */
    private TextPortion applyStyleToRange(int start, int count, FontInfo fontInfo, FontFlags fontFlags) {
        int textLength = getTextLength();
        // Read before appending, while the count is still 1, so it is element 0's style.
        FontInfo leadingStyle = getLeadingStyle();
        if (start != 0) {
            FontInfo style = appendElement(0, start).getStyle();
            style.assign(leadingStyle, null);
        }
        TextPortion appendElement = appendElement(start, count);
        appendElement.getStyle().assign(leadingStyle, null);
        if (fontInfo != null) {
            FontMerger.merge(fontInfo, appendElement.getStyle(), fontFlags);
        }
        int end = start + count;
        if (end != textLength) {
            appendElement(end, textLength - end).getStyle().assign(leadingStyle, null);
        }
        return appendElement;
    }

    private FontInfo resolveStyle(FontInfo fontInfo, FontInfo fontInfo2, FontFlags fontFlags, FontInfo fontInfo3) {
        // An already built gap style is reused, so every gap filled in one call shares one style
        // object.
        if (fontInfo != null) {
            return fontInfo;
        }
        FontInfo fontInfo4 = new FontInfo(this.document, this.source, this.source != null);
        fontInfo4.assign(fontInfo3, null);
        fontInfo4.resetChanges();
        FontMerger.merge(fontInfo2, fontInfo4, fontFlags);
        return fontInfo4;
    }

    public void setRangeStyle(int start, int count, FontInfo fontInfo, FontFlags fontFlags) {
        int textLength = getTextLength();
        // A start at or past the end of the text changes nothing, and count is clamped so the
        // range ends at the text length.
        if (start >= textLength) {
            return;
        }
        // Result unused; the call makes sure the chosen leading element has a style, since
        // getStyle builds one when none exists.
        getLeadingStyle();
        if (start + count > textLength) {
            count = textLength - start;
        }
        // With only element 0 the range is built directly; otherwise pending portions are
        // re-applied first so the split works on an up-to-date list.
        if (getCount() == 1) {
            applyStyleToRange(start, count, fontInfo, fontFlags);
        } else {
            flushPending();
            applyStyleSpanning(start, count, fontInfo, fontFlags);
        }
    }

    // Applies the style to the range, splitting the text portions it partly covers.
    private void applyStyleSpanning(int start, int count, FontInfo fontInfo, FontFlags fontFlags) {
        int textLength = getTextLength();
        if (start >= textLength) {
            return;
        }
        FontInfo leadingStyle = getLeadingStyle();
        if (start + count > textLength) {
            count = textLength - start;
        }
        FontInfo fontInfo2 = null;
        Object previous = null;
        // Starts at 1 so element 0 is never split, and skips type 1 elements; rangeEnd and
        // portionEnd are inclusive last positions.
        for (int index = 1; index < getCount(); index++) {
            TextPortion textPortion = getElementAt(index);
            if (textPortion.getType() == 0) {
                int rangeEnd = (start + count) - 1;
                int portionEnd = (textPortion.getStartIndex() + textPortion.getLength()) - 1;
                // A portion matching the range exactly just takes the merged style.
                if (rangeEnd == portionEnd && textPortion.getStartIndex() == start) {
                    FontMerger.merge(fontInfo, textPortion.getStyle(), fontFlags);
                    return;
                }
                if (start <= textPortion.getStartIndex()) {
                    // The portion lies wholly after the range, so the rest of the range becomes a
                    // new portion inserted before it with the gap style.
                    if (textPortion.getStartIndex() > rangeEnd) {
                        FontInfo resolved = resolveStyle(fontInfo2, fontInfo, fontFlags, leadingStyle);
                        insertElement(index, start, count).style = resolved;
                        return;
                    }
                    // Fills the uncovered part before the portion with the gap style, then
                    // continues from the portion's start.
                    if (start != textPortion.getStartIndex()) {
                        fontInfo2 = resolveStyle(fontInfo2, fontInfo, fontFlags, leadingStyle);
                        insertElement(index, start, textPortion.getStartIndex() - start).style = fontInfo2;
                        index++;
                        count -= textPortion.getStartIndex() - start;
                        start = textPortion.getStartIndex();
                    }
                    // The range ends inside the portion: its first count characters split off with
                    // a copied and merged style, and the portion keeps the tail.
                    if (portionEnd > rangeEnd) {
                        TextPortion insertElement = insertElement(index, textPortion.getStartIndex(), count);
                        insertElement.copyStyleFrom(textPortion, null);
                        FontMerger.merge(fontInfo, insertElement.getStyle(), fontFlags);
                        textPortion.startIndex += insertElement.getLength();
                        textPortion.length -= insertElement.getLength();
                        return;
                    }
                    // The portion lies inside the range: merge into it and move start past it.
                    FontMerger.merge(fontInfo, textPortion.getStyle(), fontFlags);
                    count -= textPortion.getLength();
                    start += textPortion.getLength();
                } else if (start <= portionEnd) {
                    TextPortion insertElement = insertElement(index, textPortion.getStartIndex(), start - textPortion.getStartIndex());
                    insertElement.copyStyleFrom(textPortion, null);
                    index++;
                    textPortion.startIndex = start;
                    textPortion.length -= insertElement.getLength();
                    if (portionEnd > rangeEnd) {
                        TextPortion insertElement2 = insertElement(index, start, count);
                        insertElement2.copyStyleFrom(textPortion, null);
                        FontMerger.merge(fontInfo, insertElement2.getStyle(), fontFlags);
                        textPortion.length -= count;
                        textPortion.startIndex += count;
                        return;
                    }
                    FontMerger.merge(fontInfo, textPortion.getStyle(), fontFlags);
                    count -= textPortion.getLength();
                    start += textPortion.getLength();
                }
                if (count == 0) {
                    return;
                }
            }
        }
        // Characters past the last portion are appended; the new portion takes the gap style only
        // if one was built, else its style stays unset until getStyle builds a default.
        if (count != 0) {
            TextPortion appendElement = appendElement(start, count);
            if (fontInfo2 != null) {
                appendElement.style = fontInfo2;
            }
        }
    }

    public TextPortion getElementAt(int index) {
        return this.InnerList.get(index);
    }

    /**
     * Returns the index of the appended element.
     */
    int addElement(TextPortion textPortion) {
        ListHelper.add(this.InnerList, textPortion);
        return getCount() - 1;
    }

    TextPortion appendElement(int start, int count) {
        TextPortion textPortion = new TextPortion(start, count, this.document, this);
        addElement(textPortion);
        return textPortion;
    }

    /**
     * Start and count are ignored for type 2, whose SpecialPortion is tied to the last type 1
     * element.
     */
    TextPortion createElementOfType(int type, int start, int count) {
        TextPortion shapeDefinition;
        switch (type) {
            case 0:
                shapeDefinition = new TextPortion(start, count, this.document, this);
                break;
            case 1:
                shapeDefinition = new ShapeDefinition(start, count, this.document.getDocument(), this);
                break;
            case 2:
                ShapeDefinition lastRun = getLastRun();
                shapeDefinition = new SpecialPortion(this.document.getDocument(), lastRun, lastRun);
                break;
            default:
                shapeDefinition = null;
                break;
        }
        addElement(shapeDefinition);
        return shapeDefinition;
    }

    /**
     * Inserts without shifting other elements' start indices; callers adjust those themselves.
     */
    TextPortion insertElement(int index, int start, int count) {
        TextPortion textPortion = new TextPortion(start, count, this.document, this);
        this.InnerList.add(index, textPortion);
        return textPortion;
    }

    void copyFrom(TextParagraph other, CopyContext iCopyContext) {
        this.text = other.text;
        this.paragraphProps.assign(other.paragraphProps, iCopyContext);
        this.dirtyStart = other.dirtyStart;
        // Clears the whole list, element 0 included, and rebuilds it with the source's types,
        // ranges and copied styles.
        this.InnerList.clear();
        for (int index = 0; index < other.getCount(); index++) {
            TextPortion elementAt = other.getElementAt(index);
            createElementOfType(elementAt.getType(), elementAt.getStartIndex(), elementAt.getLength()).copyStyleFrom(elementAt, iCopyContext);
        }
        // When the source's element 0 and its single text portion share one style object, the copy
        // is made to share one too instead of holding two separate copies.
        if (other.getCount() == 2 && other.getElementAt(1).getType() == 0 && other.getElementAt(1).style == other.getElementAt(0).style) {
            getElementAt(0).style = getElementAt(1).style;
        }
    }

    ArrayList getRuns(boolean includeEmpty, boolean includeTrailingBreak) {
        // Flushes first so the returned portions reflect pending changes and the trimmed text
        // length.
        flushPending();
        ArrayList arrayList = new ArrayList(getCount());
        Iterator it = iterator();
        while (it.hasNext()) {
            TextPortion textPortion = (TextPortion) it.next();
            if (includeEmpty) {
                ListHelper.add(arrayList, textPortion);
            } else if (textPortion.getLength() != 0) {
                ListHelper.add(arrayList, textPortion);
            }
        }
        // A trailing empty type 1 element, as left by text ending in \n, was skipped above and is
        // added back when includeTrailingBreak is set.
        if (!includeEmpty && includeTrailingBreak) {
            TextPortion textPortion2 = getElementAt(getCount() - 1);
            if (textPortion2.getType() == 1 && textPortion2.length == 0) {
                ListHelper.add(arrayList, textPortion2);
            }
        }
        return arrayList;
    }

    ArrayList getRunsWithBreaks(Shape2 shape2) {
        // Splitting out break characters applies only to themed shapes with a theme font
        // reference; everything else gets getRuns(false, false).
        if (!shape2.isThemed() || shape2.textFormat == null || shape2.textFormat.fontRef == null) {
            return getRuns(false, false);
        }
        flushPending();
        ArrayList arrayList = new ArrayList(getCount());
        for (int index = 0; index < getCount(); index++) {
            TextPortion elementAt = getElementAt(index);
            // A text portion longer than one character that ends with the newline before this
            // break is replaced in the result by a copy one character shorter, plus a
            // one-character portion styled with breakFont; for example (0,3) over "ab\n" becomes
            // (0,2) and (2,1). The removed entry is that portion, added on the previous step since
            // its length is nonzero.
            if (index != 0 && elementAt.getType() == 1) {
                TextPortion elementAt2 = getElementAt(index - 1);
                if (elementAt2.getType() == 0 && elementAt2.length > 1 && this.text.charAt(elementAt.getStartIndex() - 1) == '\n') {
                    TextPortion textPortion = new TextPortion(elementAt2.startIndex, elementAt2.length - 1, shape2.getWorkbook(), this);
                    textPortion.copyFormatFrom(elementAt2);
                    arrayList.remove(arrayList.size() - 1);
                    ListHelper.add(arrayList, textPortion);
                    TextPortion textPortion2 = new TextPortion(elementAt2.getStartIndex() + elementAt2.length - 1, 1, shape2.getWorkbook(), this);
                    textPortion2.style = shape2.textFormat.breakFont;
                    ListHelper.add(arrayList, textPortion2);
                }
            }
            if (elementAt.getLength() != 0) {
                ListHelper.add(arrayList, elementAt);
            }
        }
        return arrayList;
    }

    ArrayList getSpecialRuns() {
        flushPending();
        ArrayList arrayList = new ArrayList();
        for (int index = 0; index < getCount(); index++) {
            if (getElementAt(index) instanceof SpecialPortion) {
                ListHelper.add(arrayList, getElementAt(index));
            }
        }
        return arrayList;
    }

    /**
     * flushPending passes these flags to applyStyleSpanning together with the same style, one flag
     * for each property code the style reports.
     */
    static FontFlags buildFontFlags(FontInfo fontInfo) {
        FontFlags fontFlags = new FontFlags();
        if (fontInfo.hasProperty(13)) {
            fontFlags.setFontName(true);
        }
        if (fontInfo.hasProperty(12)) {
            fontFlags.setFontSize(true);
        }
        if (fontInfo.hasProperty(16)) {
            fontFlags.setFontColor(true);
        }
        if (fontInfo.hasProperty(18)) {
            fontFlags.setFontItalic(true);
        }
        if (fontInfo.hasProperty(20)) {
            fontFlags.setFontStrike(true);
        }
        if (fontInfo.hasProperty(23)) {
            fontFlags.setFontScript(true);
        }
        if (fontInfo.hasProperty(19)) {
            fontFlags.setFontUnderline(true);
        }
        if (fontInfo.hasProperty(17)) {
            fontFlags.setFontBold(true);
        }
        return fontFlags;
    }

    // Re-applies the portions from dirtyStart on, then trims trailing portions to the text length.
    void flushPending() {
        int textLength = getTextLength();
        // Removes every element from dirtyStart on, then re-applies each one's style over its
        // range through applyStyleSpanning, which rebuilds the portions.
        if (this.dirtyStart != -1) {
            ArrayList arrayList = new ArrayList();
            for (int index = this.dirtyStart; index < getCount(); index++) {
                arrayList.add(getElementAt(index));
            }
            ListHelper.removeRange(this.InnerList, this.dirtyStart, getCount() - this.dirtyStart);
            for (int index = 0; index < arrayList.size(); index++) {
                TextPortion textPortion = (TextPortion) arrayList.get(index);
                FontFlags buildFontFlags = buildFontFlags(textPortion.getStyle());
                int startIndex = textPortion.getStartIndex();
                int length = textPortion.getLength();
                // Newlines in the portion shrink the range to re-apply; if nothing is left, that
                // portion's style is not re-applied.
                for (int offset = 0; offset < length; offset++) {
                    if (this.text.charAt(textPortion.startIndex + offset) == '\n') {
                        startIndex++;
                        length--;
                    }
                }
                for (int startIndex2 = (textPortion.startIndex + textPortion.getLength()) - 1; startIndex2 >= startIndex; startIndex2--) {
                    if (this.text.charAt(startIndex2) == '\n') {
                        length--;
                    }
                }
                if (length > 0) {
                    applyStyleSpanning(startIndex, length, textPortion.getStyle(), buildFontFlags);
                }
            }
            this.dirtyStart = -1;
        }
        // Walks back over trailing type 0 portions: one starting before the text end is resized to
        // end exactly there, ones starting at or past it are removed, and the walk stops at the
        // first element of another type. With text length 5, a last portion (3,4) becomes (3,2).
        int count = getCount() - 1;
        while (true) {
            if (count < 0) {
                break;
            }
            TextPortion elementAt = getElementAt(count);
            if (elementAt.getType() != 0) {
                break;
            }
            if (elementAt.getStartIndex() < textLength) {
                elementAt.length = textLength - elementAt.getStartIndex();
                break;
            }
            removeAt(count);
            count--;
        }
    }

    int findAlignmentType() throws Exception {
        // Returns the alignment of the first type 1 element that is followed by a non-type-1
        // element and has attribute 4096; without one the paragraph properties decide, which may
        // parse pending XML and throw.
        int index = 0;
        while (index < getCount()) {
            TextPortion elementAt = getElementAt(index);
            if (elementAt.getType() == 1) {
                ShapeDefinition shapeDefinition = (ShapeDefinition) elementAt;
                if (index + 1 < getCount() && getElementAt(index + 1).getType() != 1 && shapeDefinition.hasAttribute(4096)) {
                    return shapeDefinition.getAlignmentType();
                }
            }
            index++;
        }
        return getParagraphProps().getAlignmentType();
    }

    /**
     * Null text counts as length 0.
     */
    private int getTextLength() {
        if (this.text == null) {
            return 0;
        }
        return this.text.length();
    }

    /**
     * Empty hook called by setText.
     */
    void notifyChanged() {
    }

    @Override
    public void clear() {
        this.dirtyStart = -1;
        // Keeps element 0 but zeroes its length, so the paragraph holds no characters yet keeps
        // its leading element and style.
        ListHelper.removeRange(this.InnerList, 1, getCount() - 1);
        getElementAt(0).length = 0;
    }

    @Override
    public Object get(int index) {
        return getElementAt(index);
    }
}
