/*
 * Converts a tree of nodes into a brace-delimited token stream through an RtfTokenWriter, driven
 * by the node callbacks inherited from FormatOutput. When the document node is entered, a
 * recursive pre-pass collects style names and colors into fixed 100-slot tables, and the header,
 * style table and color table are written. Later callbacks refer to those tables by index. The
 * per-node callbacks share mutable state: needsSeparator tracks whether a run is open, listDepth,
 * levelStore and indentStack track nested rows and column widths, nestingDepth and nestingStates
 * track numbered nesting, and position keeps a running count that the optional resolver receives.
 * restart clears most of that state so the instance can be reused.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.core.CharClassifier;
import com.aspose.email.internal.core.ListLabelFormatter;
import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.internal.core.StringComparer;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.collections.ValueStack;
import com.aspose.email.internal.runtime.LookupTable;
import com.aspose.email.internal.runtime.ObjectConverter;
import com.aspose.email.internal.runtime.ObjectFactory2;
import com.aspose.email.system.Array;
import com.aspose.email.system.Struct;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.Stream;

class RtfFormulaWriter extends FormatOutput implements OutputControl {
    /**
     * Maps the ARGB value of each collected color to its slot in colors, so each distinct color is
     * stored once.
     */
    private final Dictionary<Long, Integer> objectIndices;
    /**
     * Color table with a fixed capacity of 100. Slots 0 to colorCount-1 are filled by assignColor,
     * and pop writes them out in that order.
     */
    private final ColorValue[] colors;
    private int colorCount;
    /**
     * Offset added to a color slot to form the number written as a color reference. onDocument
     * sets it to 1, so slot 0 is written as 1.
     */
    private int indexBase;
    /**
     * Offset added to a style slot to form the number written as a style reference, in both
     * writeStyleTable and styleIndexOf.
     */
    private int styleBase;
    /**
     * Maps style names to slots in styles. Keys compare ordinally and ignore case, so names
     * differing only in case share one slot.
     */
    private final Dictionary<String, Integer> styleIndices;
    /**
     * Style table with a fixed capacity of 100. The code writes to the fields of styles[index]
     * directly, so it relies on every slot already holding an instance.
     */
    private final StyleEntry[] styles;
    private int styleCount;
    /**
     * Prefixes tested in order by startsWithPrefix. A style name that starts with one of them is
     * written twice in the style table.
     */
    private static final String[] prefixes = new String[] {
            StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}) };
    /**
     * Optional stream. When it is non-null, onDocument dumps the source buffer into it before
     * writing anything.
     */
    private final Stream sourceStream;
    /**
     * Optional callback. onText passes it the text and the current position, and a true result
     * replaces the whole text group with a single token.
     */
    private ValidationDelegate resolver;
    /**
     * Number of open nestings, used as an index into nestingStates. onNestingEnd sets it to -1 as
     * a marker when it is already 0, and onNestingStart and onNodeEnd turn that marker back into
     * 0.
     */
    private int nestingDepth;
    /**
     * Per-depth nesting state, created lazily with 8 slots and doubled whenever nestingDepth
     * reaches its length.
     */
    private NestingState[] nestingStates;
    /**
     * Largest use count seen among non-special styles in collectStyle.
     */
    private int maxStyleCount;
    private final RtfTokenWriter writer;
    /**
     * Starts as the isOutlookSubDocument flag. checkCondition reports pending output only while it
     * is true, and dispatchAction clears it after flushing once.
     */
    private boolean enabled;
    private ImapEventSink listener;
    /**
     * True while a run has been opened by beginRun and not yet closed. beginChild, onParagraphEnd
     * and onSection clear it after writing the closing tokens.
     */
    boolean needsSeparator;
    /**
     * Slot of the special default style created in onDocument. writeNodeBlock writes it as the
     * style of unnumbered nested items.
     */
    private int defaultStyleIndex;
    /**
     * Names that collectStyle marks as special, compared with StringHelper.equals in mode 5.
     */
    private static final String[] reservedNames = new String[] {};
    /**
     * Depth of open lists. Values above 1 mean a row lies inside another row, which changes the
     * tokens chosen in onRow, onParagraphEnd and descend.
     */
    private int listDepth;
    /**
     * Running count advanced by the text-writing callbacks. It is the offset handed to the
     * resolver in onText.
     */
    private int position;
    /**
     * Set by onLinkStart and cleared by onField. While it is true, beginChild does not write its
     * closing token.
     */
    private boolean inLink;

    /**
     * debugStream is kept only for the dump in onDocument. The output stream, options, flag and
     * service go to the token writer that receives every token.
     */
    RtfFormulaWriter(Stream stream, ReaderOptions readerOptions, boolean isOutlookSubDocument,
            ImapEventSink eventSink, OutputService service, ValidationDelegate resolver, Stream debugStream) {
        this.styleIndices = new Dictionary(StringComparer.ordinalIgnoreCase());
        this.objectIndices = new Dictionary();
        this.styles = (StyleEntry[]) Array.unboxing(Array.createInstance(ObjectConverter.typeOf(StyleEntry.class), 100));
        this.colors = (ColorValue[]) Array.unboxing(Array.createInstance(ObjectConverter.typeOf(ColorValue.class), 100));
        this.sourceStream = debugStream;
        this.writer = new RtfTokenWriter(stream, readerOptions, isOutlookSubDocument, service);
        this.listener = eventSink;
        this.enabled = isOutlookSubDocument;
        this.resolver = resolver;
    }

    /**
     * Adds a color to the table only when the value is structured, its ARGB is not already indexed
     * and a slot is free. When the table is full, extra colors are dropped silently, and later
     * lookups for them give reference 0.
     */
    private void assignColor(TypedValue2 value) {
        if (value.isStructured() && !objectIndices.containsKey(value.toColor().toArgb())
                && colorCount < colors.length) {
            value.toColor().copyTo(colors[colorCount]);
            objectIndices.addItem(value.toColor().toArgb(), colorCount);
            colorCount++;
        }
    }

    /**
     * Counts one use of the style named by a value, registering the name in the next free slot on
     * first sight. Integer-typed values name the style directly, while float-typed values use the
     * text of the first child in their slot group. Empty values, unnamed values and a full table
     * are ignored.
     */
    private void collectStyle(TypedValue2 value) {
        if (value.isEmpty() || styleCount >= styles.length) {
            return;
        }
        String key = null;
        int index = 0;
        boolean isNew = true;
        if (value.isIntType()) {
            key = super.getSource().nameFor(value.duplicate()).getText();
        } else if (value.isFloatType()) {
            ValueGroup group = super.getSource().slotFor(value.duplicate()).duplicate();
            if (group.getChildCount() > 0) {
                key = group.getChildValue(0).getText();
            }
        }
        if (key == null) {
            return;
        }
        // tryGetValue reports the found slot through a one-element array, so the lookup and the
        // insert of a new slot share a single call.
        Integer[] indexHolder = new Integer[] { index };
        isNew = !styleIndices.tryGetValue(key, indexHolder);
        index = indexHolder[0];
        if (isNew) {
            index = styleCount;
            styles[index].text = key;
            styleIndices.addItem(key, index);
            // A new entry is flagged special on the first reserved name it matches, and special
            // styles are left out of maxStyleCount.
            for (String name : reservedNames) {
                if (!StringHelper.equals(key, name, (short) 5))
                    continue;
                styles[index].isSpecial = true;
                break;
            }
            styleCount++;
        }
        styles[index].count++;
        if (styles[index].count > maxStyleCount && !styles[index].isSpecial) {
            maxStyleCount = styles[index].count;
        }
    }

    /**
     * Writes the characters covered by the node's range directly, and returns true so the
     * traversal continues.
     */
    @Override
    protected boolean onRange(Node2 node, int level) {
        writeNodeRange(node.getStart(), node.getEnd());
        return true;
    }

    /**
     * Builds the plain text of a node's character range for width estimates, not for output. It
     * walks span by span from the node's start and stops early at the first span of kind 8192,
     * 16384 or 24576. Kind 32768 spans become no-break spaces, for example a span of length 3
     * appends three U+00A0. Kind 40960 spans copy their characters, and other kinds contribute
     * nothing.
     */
    private String push(Node2 cursor) {
        long start = cursor.getStart();
        long end = cursor.getEnd();
        TextBuilder builder = new TextBuilder();
        while (start != end) {
            int repeat;
            int index;
            TraceBuffer.CharSpan span = super.getSource().spanAt(start).copy();
            int length = span.length();
            switch (span.kind()) {
                default:
                    break;
                case 8192:
                case 16384:
                case 24576: {
                    return builder.toString();
                }
                case 32768: {
                    repeat = 0;
                    do {
                        builder.append('\u00a0');
                    } while (++repeat != length);
                    break;
                }
                case 40960: {
                    index = 0;
                    // fillSegment may return the span's characters in several pieces, so the loop
                    // keeps copying until the copied count reaches the span length.
                    do {
                        char[] chars = null;
                        int startValue = 0;
                        int countValue = 0;
                        char[][] charsHolder = new char[][] { chars };
                        int[] startHolder = new int[] { startValue };
                        int[] countHolder = new int[] { countValue };
                        span.fillSegment(index, charsHolder, startHolder, countHolder);
                        char[] segment = charsHolder[0];
                        int startIndex = startHolder[0];
                        int count = countHolder[0];
                        builder.append(segment, startIndex, count);
                        index += count;
                    } while (index != length);
                    break;
                }
            }
            // The cursor advances by span.size(), the span's extent in the source, which is kept
            // separate from the character count used above.
            start += (long) span.size();
        }
        return builder.toString();
    }

    /**
     * Converts a size value to the unit written for run attribute 21, using integer division. For
     * types 12 and 14 a value of 240 gives 240/8 = 30, and 30/10 = 3. Type 10 divides its length
     * the same way, and type 15 divides its standard size by 10. All other types give 0, and
     * writeRunAttributes then writes nothing.
     */
    private static int measureIndent(TypedValue2 value) {
        switch (value.getType()) {
            default:
                return 0;
            case 12: {
                return value.getValue() / 8 / 10;
            }
            case 10: {
                return value.getLength() / 8 / 10;
            }
            case 15:
                return TypedValue2.toStandardSize(value.getCountUnit()) / 10;
            case 16:
            case 13:
            case 11:
            case 9: {
                return 0;
            }
            case 14:
                return value.getValue() / 8 / 10;
        }
    }

    /**
     * A node without children opens its run here, so an empty node still produces run properties.
     * When a run is open and this node is its parent's last child, the run is closed as well.
     */
    @Override
    protected void onLeave(Node2 node, int level) {
        if (node.firstChild().isNull()) {
            beginRun(node.copy());
        }
        if (needsSeparator && Node2.isSame(node, node.parent().lastChild())) {
            beginChild();
        }
    }

    /**
     * Writes the closing token and a final line break, then lets the writer finish its output.
     */
    @Override
    protected void onFinish(Node2 node, int level) {
        writeToken(StringDecoder.decode(new byte[] {}), false);
        writer.newLine(0);
        writer.finish();
    }

    /**
     * Closes two groups at once.
     */
    @Override
    protected void onClose(Node2 node, int level) {
        writeToken("}}", false);
    }

    @Override
    protected void onExit(Node2 node, int level) {
        onLeave(node.copy(), level);
    }

    /**
     * Finishes a field node. A non-empty attribute 46 means onLinkStart opened a link group for
     * it, so that group is closed here and position grows by the name length plus 2. A non-empty
     * attribute 48 is then written as an escaped name inside its own group, unless it equals the
     * StringDecoder constant. If the next sibling has kind 6, 15, 7 or 22, the open run is closed
     * before it.
     */
    @Override
    protected void onField(Node2 value, int level) {
        TypedValue2 group = value.getAttribute(46).duplicate();
        if (!group.isEmpty()) {
            writeToken("}}", false);
            String name = super.getSource().nameFor(group.duplicate()).getText();
            position += name.length() + 2;
        }
        value.getAttribute(48).copyTo(group);
        if (!group.isEmpty()) {
            String text = super.getSource().nameFor(group.duplicate()).getText();
            if (!StringDecoder.decode(new byte[] {}).equals(text)) {
                writeToken(StringDecoder.decode(new byte[] {}),
                        true);
                writeEscaped(text);
                writeToken("}}", false);
            }
        }
        Node2 anchor = value.nextSibling().copy();
        if (!anchor.isNull() && (anchor.getKind() == 6 || anchor.getKind() == 15 || anchor.getKind() == 7
                || anchor.getKind() == 22)) {
            onLeave(value.copy(), level);
        }
        inLink = false;
    }

    /**
     * Leaving one nesting level. The matching increment happens in onNestingStart.
     */
    @Override
    protected void onNestEnd(Node2 node, int level) {
        --nestingDepth;
    }

    /**
     * Closes the item's run, then advances the counter of the innermost nesting. The counter
     * starts at 1 in NestingState.reset and becomes the numbered label in writeNodeBlock, so
     * successive items get successive numbers. When there is no open nesting, the -1 marker is
     * reset to 0.
     */
    @Override
    protected void onNodeEnd(Node2 value, int level) {
        if (value.firstChild().isNull()) {
            beginRun(value.copy());
        }
        if (needsSeparator) {
            beginChild();
        }
        if (nestingDepth > 0) {
            nestingStates[nestingDepth - 1].width = (short) (nestingStates[nestingDepth - 1].width + 1);
        } else {
            nestingDepth = 0;
        }
    }

    /**
     * Pops the LevelInfo that onListStart pushed. The closing token is written only when the
     * outermost list ends.
     */
    @Override
    protected void onListEnd(Node2 node, int level) {
        this.levelStore.pop();
        if (listDepth < 2) {
            writeToken(StringDecoder.decode(new byte[] {}), true);
        }
        --listDepth;
    }

    /**
     * A run ending closes the run in the same way as leaving a leaf node.
     */
    @Override
    protected void onRunEnd(Node2 node, int level) {
        onLeave(node.copy(), level);
    }

    /**
     * Removes the indent entry pushed for this cell. If no run was opened, the paragraph prefix
     * and properties are written now, so even an empty paragraph carries them. Nested lists use a
     * different end token than top-level ones. Each paragraph end counts as one position.
     */
    @Override
    protected void onParagraphEnd(Node2 paragraph, int level) {
        indentStack.removeAt(indentStack.size() - 1);
        if (!needsSeparator) {
            descend();
            writeRunProperties(paragraph.copy());
        }
        if (listDepth > 1) {
            writeToken(StringDecoder.decode(new byte[] {}), false);
        } else {
            writeToken(StringDecoder.decode(new byte[] {}), true);
        }
        ++position;
        needsSeparator = false;
    }

    /**
     * Ends a row. Inside a nested list the cell definitions are written inline here, between two
     * tokens, because onIndent writes them only for the top-level list. Both branches add 2 to
     * position. The widest remaining indent entry is then popped.
     */
    @Override
    protected void onRow(Node2 value, int level) {
        descend();
        if (listDepth > 1) {
            writeToken(StringDecoder.decode(new byte[] {}), true);
            writeCellContent(value.copy(), level);
            writeToken(StringDecoder.decode(new byte[] {}), false);
            position += 2;
            writer.newLine(0);
        } else {
            writeToken(StringDecoder.decode(new byte[] {}),
                    false);
            position += 2;
            writer.newLine(0);
        }
        indentStack.removeAt(indentStack.size() - 1);
    }

    /**
     * Closes the group that onRunStart opened. Children of kind-4 parents are skipped on both
     * sides, so the braces stay balanced.
     */
    @Override
    protected void onBlockEnd(Node2 node, int level) {
        if (node.parent().getKind() != 4) {
            writeToken("}", false);
        }
    }

    /**
     * Last color reference returned by nextReference or currentReference, shared by both methods.
     * nextReference uses it to suppress a repeat.
     */
    private int lastReference;

    /**
     * Returns the color reference for a value, or 0 when it equals the previous reference or the
     * color is unknown. With indexBase 1, slot 2 gives 3 the first time and 0 on an immediate
     * second call. An unknown color resets lastReference to 0, so the next known color is always
     * reported.
     */
    private int nextReference(TypedValue2 value) {
        Integer[] reference = new Integer[] { 0 };
        boolean found = value.isStructured() && !value.toColor().isEmpty()
                && objectIndices.tryGetValue(value.toColor().toArgb(), reference);
        int index = reference[0];
        if (found) {
            if (lastReference == index + indexBase) {
                return 0;
            }
            lastReference = index + indexBase;
            return lastReference;
        }
        lastReference = 0;
        return 0;
    }

    /**
     * Returns the color reference for a value, repeats included, and records it as lastReference.
     * An unknown, empty or unstructured color gives 0.
     */
    private int currentReference(TypedValue2 value) {
        Integer[] indexHolder = new Integer[] { 0 };
        boolean colorNameAssigned = value.isStructured() && !value.toColor().isEmpty()
                && objectIndices.tryGetValue(value.toColor().toArgb(), indexHolder);
        int index = indexHolder[0];
        if (colorNameAssigned) {
            lastReference = index + indexBase;
            return lastReference;
        }
        lastReference = 0;
        return 0;
    }

    /**
     * Looks up a style the same way collectStyle keys it, and returns its slot plus styleBase.
     * specialOut reports the slot's special flag. Empty values and names never collected give 0,
     * with specialOut left false.
     */
    private int styleIndexOf(TypedValue2 styleValue, boolean[] specialOut) {
        specialOut[0] = false;
        if (styleValue.isEmpty()) {
            return 0;
        }
        String colorName = null;
        if (styleValue.isIntType()) {
            colorName = super.getSource().nameFor(styleValue.duplicate()).getText();
        } else if (styleValue.isFloatType()) {
            ValueGroup group = super.getSource().slotFor(styleValue.duplicate()).duplicate();
            if (group.getChildCount() > 0) {
                colorName = group.getChildValue(0).getText();
            }
        }
        int offset = 0;
        Integer[] indexHolder = new Integer[] { offset };
        boolean colorNameAssigned = colorName != null && styleIndices.tryGetValue(colorName, indexHolder);
        offset = indexHolder[0];
        if (colorNameAssigned) {
            specialOut[0] = styles[offset].isSpecial;
            return offset + styleBase;
        }
        return 0;
    }

    /**
     * The source's sink is prepared after the base class has stored the source, and before
     * onDocument reads its size as the code page.
     */
    @Override
    void start(TraceBuffer source, int level, String name) {
        super.start(source, level, name);
        source.ensureSink();
    }

    /**
     * Reports whether a value starts with any prefix, tested in order with StringHelper.startsWith
     * mode 5. A prefix must be strictly shorter than the value to count. remainingLength receives
     * the value length minus the matched prefix length, for example 10 - 3 = 7, or the full length
     * when nothing matches.
     */
    private static boolean startsWithPrefix(String value, int[] remainingLength) {
        remainingLength[0] = value.length();
        for (int i = 0; i < prefixes.length; ++i) {
            if (prefixes[i].length() >= value.length() || !StringHelper.startsWith(value, prefixes[i], (short) 5)) {
                continue;
            }
            remainingLength[0] -= prefixes[i].length();
            return true;
        }
        return false;
    }

    /**
     * True only while the writer has pending output and enabled is still set.
     */
    @Override
    public final boolean checkCondition() {
        return enabled && writer.hasPending();
    }

    /**
     * Flushes the pending output once and clears enabled, so checkCondition returns false
     * afterwards.
     */
    @Override
    public final void dispatchAction() {
        writer.flushPending();
        enabled = false;
    }

    /**
     * Resets the writer and the base traversal, then clears list, nesting and run state and both
     * lookup dictionaries, so the next document rebuilds its style and color indices.
     */
    @Override
    public final void restart() {
        writer.reset();
        super.restart();
        listDepth = 0;
        nestingDepth = 0;
        needsSeparator = false;
        styleIndices.clear();
        objectIndices.clear();
        styleCount = 0;
        enabled = false;
    }

    /**
     * Writes paragraph-level properties from a node's attributes. Kinds 28, 29 and 31 are written
     * only as length units below 10000 eighths, so a value of 12000 is dropped. Kind 30 is written
     * only when the node is its parent's first child or has no parent. Kind 25 is written as a
     * color reference. When no kind-23 alignment attribute is present, a default token is written
     * at the end.
     */
    private void writeRunProperties(Node2 node) {
        boolean override = false;
        for (TypedValue typed : node.attributes()) {
            int width;
            int width2;
            String text21;
            String text20;
            TypedValue2 scrap2;
            TypedValue2 sizeValue;
            switch (typed.getKind()) {
                case 23: {
                    override = true;
                    writeAlignment(typed.copy());
                    break;
                }
                case 24: {
                    writeAttribute(StringDecoder.decode(new byte[] {}),
                            typed.getPayload().duplicate());
                    break;
                }
                case 25: {
                    writeSpaces(StringDecoder.decode(new byte[] {}),
                            currentReference(typed.getPayload().duplicate()));
                    break;
                }
                case 28: {
                    text21 = StringDecoder.decode(new byte[] {});
                    sizeValue = typed.getPayload().duplicate();
                    width2 = 10000;
                    writeBoundedAttribute(text21, sizeValue, width2);
                    break;
                }
                case 29: {
                    text20 = StringDecoder.decode(new byte[] {});
                    sizeValue = typed.getPayload().duplicate();
                    width2 = 10000;
                    writeBoundedAttribute(text20, sizeValue, width2);
                    break;
                }
                case 30: {
                    TypedValue2 scrap3;
                    if (!node.parent().isNull() && !Node2.isSame(node.parent().firstChild(), node)) {
                        break;
                    }
                    String text18 = StringDecoder.decode(new byte[] {});
                    scrap3 = typed.getPayload().duplicate();
                    writeBoundedAttribute(text18, scrap3, 10000);
                    break;
                }
                case 31: {
                    String text19 = StringDecoder.decode(new byte[] {});
                    scrap2 = typed.getPayload().duplicate();
                    width = 10000;
                    writeBoundedAttribute(text19, scrap2, width);
                    break;
                }
            }
        }
        if (!override) {
            writeToken(StringDecoder.decode(new byte[] {}), true);
        }
    }

    /**
     * Writes a length attribute with no upper bound.
     */
    private void writeAttribute(String keyword, TypedValue2 value) {
        writeBoundedAttribute(keyword, value.duplicate(), Integer.MAX_VALUE);
    }

    /**
     * Writes the keyword with the value's eighths only when the value is a length unit below the
     * bound. Any other value writes nothing.
     */
    private void writeBoundedAttribute(String keyword, TypedValue2 value, int bound) {
        if (value.isLengthUnit() && value.getEighths() < bound) {
            writeSpaces(keyword, value.getEighths());
        }
    }

    /**
     * Chooses a token from the payload's low integer, with distinct tokens for 1, 2 and 3. Any
     * other value gets the default token.
     */
    private void writeAlignment(TypedValue typed) {
        switch (typed.getPayload().getLowInt()) {
            case 1: {
                writeToken(StringDecoder.decode(new byte[] {}), true);
                break;
            }
            case 2: {
                writeToken(StringDecoder.decode(new byte[] {}), true);
                break;
            }
            case 3: {
                writeToken(StringDecoder.decode(new byte[] {}), true);
                break;
            }
            default: {
                writeToken(StringDecoder.decode(new byte[] {}), true);
            }
        }
    }

    /**
     * Writes the per-cell definition tokens of one column and returns its kind-36 and kind-37
     * attributes through the holder arrays, both starting from EMPTY. Kinds 32 to 35 are written
     * only as length units under 4000 eighths, and kind 26 only when its low integer is 2. If the
     * column has no kind-25 color, the first one found on its parent or grandparent is written
     * instead.
     */
    private void writeFrame(Node2 node2, TypedValue2[] leftBorder, TypedValue2[] rightBorder) {
        boolean prefixed;
        block8: {
            Node2 frameNode;
            Node2[] nodeArray;
            prefixed = false;
            TypedValue2.EMPTY.copyTo(leftBorder[0]);
            TypedValue2.EMPTY.copyTo(rightBorder[0]);
            for (TypedValue typed : node2.attributes()) {
                switch (typed.getKind()) {
                    case 37: {
                        typed.getPayload().copyTo(rightBorder[0]);
                        break;
                    }
                    case 25: {
                        writeSpaces(StringDecoder.decode(new byte[] {}),
                                currentReference(typed.getPayload().duplicate()));
                        prefixed = true;
                        break;
                    }
                    case 32: {
                        if (!typed.getPayload().isLengthUnit() || typed.getPayload().getEighths() >= 4000)
                            break;
                        writeSpaces(StringDecoder.decode(new byte[] {}),
                                typed.getPayload().getEighths());
                        writeToken(StringDecoder.decode(new byte[] {}), true);
                        break;
                    }
                    case 34: {
                        if (!typed.getPayload().isLengthUnit() || typed.getPayload().getEighths() >= 4000)
                            break;
                        writeSpaces(StringDecoder.decode(new byte[] {}),
                                typed.getPayload().getEighths());
                        writeToken(StringDecoder.decode(new byte[] {}), true);
                        break;
                    }
                    case 36: {
                        typed.getPayload().copyTo(leftBorder[0]);
                        break;
                    }
                    case 26: {
                        if (typed.getPayload().getLowInt() != 2)
                            break;
                        writeToken(StringDecoder.decode(new byte[] {}), true);
                        break;
                    }
                    case 35: {
                        if (!typed.getPayload().isLengthUnit() || typed.getPayload().getEighths() >= 4000)
                            break;
                        writeSpaces(StringDecoder.decode(new byte[] {}),
                                typed.getPayload().getEighths());
                        writeToken(StringDecoder.decode(new byte[] {}), true);
                        break;
                    }
                    case 33: {
                        if (!typed.getPayload().isLengthUnit() || typed.getPayload().getEighths() >= 4000)
                            break;
                        writeSpaces(StringDecoder.decode(new byte[] {}),
                                typed.getPayload().getEighths());
                        writeToken(StringDecoder.decode(new byte[] {}), true);
                    }
                }
            }
            if (prefixed)
                break block8;
            // The parent comes before the grandparent, so the nearer ancestor's color wins and the
            // loop stops at the first match.
            Node2[] nodeArray2 = nodeArray = new Node2[] { node2.parent(), node2.parent().parent() };
            int n = nodeArray2.length;
            int n2 = 0;
            while (n2 < n) {
                TypedValue2 blockFrame;
                frameNode = nodeArray2[n2];
                if (!(blockFrame = frameNode.getAttribute(25).duplicate()).isEmpty()) {
                    writeSpaces(StringDecoder.decode(new byte[] {}),
                            currentReference(blockFrame.duplicate()));
                    break;
                }
                ++n2;
            }
        }
    }

    /**
     * Writes the color table. Each collected color produces its three component values and then
     * ';'. Each component is masked to 32 bits before the cast.
     */
    private void pop() {
        for (int n = 0; n < colorCount; ++n) {
            writeSpaces(StringDecoder.decode(new byte[] {}),
                    (int) (colors[n].getRed() & 0xFFFFFFFFL));
            writeSpaces(StringDecoder.decode(new byte[] {}),
                    (int) (colors[n].getGreen() & 0xFFFFFFFFL));
            writeSpaces(StringDecoder.decode(new byte[] {}),
                    (int) (colors[n].getBlue() & 0xFFFFFFFFL));
            writeToken(";", false);
        }
    }

    /**
     * Writes one entry per collected style: its slot plus styleBase, a token, and then colorIndex,
     * or the fixed value 2 for special styles. Any '&' in the name is replaced first. A name that
     * starts with a prefix is written whole inside a group, followed by its range 0 to remaining
     * length. Other names are written once. Each entry ends with ";}".
     */
    private void writeStyleTable(int colorIndex) {
        int style = 0;
        while (style < this.styleCount) {
            int remaining = 0;
            writeSpaces(StringDecoder.decode(new byte[] {}), style + styleBase);
            writeToken(StringDecoder.decode(new byte[] {}), true);
            if (!styles[style].isSpecial) {
                writeSpaces(StringDecoder.decode(new byte[] {}), colorIndex);
            } else {
                writeSpaces(StringDecoder.decode(new byte[] {}), 2);
            }
            String text = styles[style].text;
            if (StringHelper.indexOf(text, '&') >= 0) {
                text = StringHelper.replace(text, "&", StringDecoder.decode(new byte[] {}));
            }
            int[] out = new int[] { remaining };
            boolean hasPrefix = RtfFormulaWriter.startsWithPrefix(text, out);
            int newLen = out[0];
            if (hasPrefix) {
                writeToken(StringDecoder.decode(new byte[] {}), true);
                writeEscaped(text);
                writeToken(";}", false);
                writeEscapedRange(text, 0, newLen);
                writeToken(";}", false);
            } else {
                writeEscaped(text);
                writeToken(";}", false);
            }
            ++style;
        }
    }

    /**
     * Writes the indent and label prefix of an item inside a nesting. It first climbs to the
     * nearest kind-16 ancestor, noting on the way whether a kind-6 node with a previous sibling
     * was passed. Such a continuation paragraph gets only the indent, not a new label. If the
     * ancestor is its parent's first or last child, that parent's attribute 30 or 31 is written.
     */
    private void writeNodeBlock(Node2 value) {
        boolean isParagraph = false;
        while (!value.isNull() && value.getKind() != 16) {
            if (value.getKind() == 6 && !value.previousSibling().isNull()) {
                isParagraph = true;
            }
            // The walk reuses value as its cursor by copying the parent into it, so the caller's
            // node is passed in as a copy.
            value.parent().copyTo(value);
        }
        if (!value.isNull()) {
            boolean marker = Node2.areEqual(value, value.parent().firstChild());
            boolean marker2 = Node2.areEqual(value, value.parent().lastChild());
            value.parent().copyTo(value);
            if (!value.isNull()) {
                if (marker) {
                    writeAttribute(StringDecoder.decode(new byte[] {}), value
                            .getAttribute(30).duplicate());
                }
                if (marker2) {
                    writeAttribute(StringDecoder.decode(new byte[] {}), value
                            .getAttribute(31).duplicate());
                }
            }
        }
        // Each nesting level indents by 600, so depth 2 writes 1200.
        writeSpaces(StringDecoder.decode(new byte[] {}), nestingDepth * 600);
        // A depth-1 nesting of kind 2 gets a hanging indent of -360 and a label formatted from its
        // current counter. A one-character label gets an extra space so it fills the same width as
        // a two-character label.
        if (nestingDepth == 1 && nestingStates[nestingDepth - 1].kind == 2) {
            writeSpaces(StringDecoder.decode(new byte[] {}), -360);
            if (isParagraph) {
                writeToken(StringDecoder.decode(new byte[] {}), true);
                writeToken(StringDecoder.decode(new byte[] {}), true);
            } else {
                String label;
                writeToken(StringDecoder.decode(new byte[] {}), true);
                writeEscaped(label = ListLabelFormatter.format(nestingStates[nestingDepth - 1].width));
                writeToken(". ", false);
                if (label.length() == 1) {
                    writeToken(" ", false);
                }
                writeToken("}", false);
                writeToken(StringDecoder.decode(new byte[] {}), true);
                writeToken(StringDecoder.decode(new byte[] {}), true);
                writeToken(StringDecoder.decode(new byte[] {}), true);
                writeSpaces(StringDecoder.decode(new byte[] {}),
                        nestingStates[nestingDepth - 1].width);
                writeToken(StringDecoder.decode(new byte[] {}), true);
                writeToken(StringDecoder.decode(new byte[] {}), true);
                writeToken(StringDecoder.decode(new byte[] {}), false);
            }
        } else {
            // Every other nesting gets a -240 hanging indent, and its label group refers to the
            // default style slot plus styleBase.
            writeSpaces(StringDecoder.decode(new byte[] {}), -240);
            if (isParagraph) {
                writeToken(StringDecoder.decode(new byte[] {}), true);
                writeToken(StringDecoder.decode(new byte[] {}), true);
            } else {
                writeToken(StringDecoder.decode(new byte[] {}), true);
                writeToken(StringDecoder.decode(new byte[] {}), false);
                writeToken(StringDecoder.decode(new byte[] {}), true);
                writeToken(StringDecoder.decode(new byte[] {}), true);
                writeSpaces(StringDecoder.decode(new byte[] {}), styleBase + defaultStyleIndex);
                writeToken(StringDecoder.decode(new byte[] {}), true);
                writeToken(StringDecoder.decode(new byte[] {}), true);
                writeToken(StringDecoder.decode(new byte[] {}), false);
            }
        }
    }

    /**
     * Returns the payload of the last declared attribute of the given kind, or EMPTY when there is
     * none or the node declares no attributes.
     */
    private static TypedValue2 findAttribute(Node2 cursor, int kind) {
        TypedValue2 value = TypedValue2.EMPTY.duplicate();
        if (cursor.declaredAttributes() == null) {
            return value;
        }
        for (TypedValue typed : cursor.declaredAttributes()) {
            if (typed.getKind() != kind)
                continue;
            typed.getPayload().copyTo(value);
        }
        return value;
    }

    /**
     * Counts the node and all its following siblings, so passing a first child gives the number of
     * columns.
     */
    private int countSiblings(Node2 value) {
        int count = 0;
        while (!value.isNull()) {
            ++count;
            value.nextSibling().copyTo(value);
        }
        return count;
    }

    /**
     * Sizes a row's columns within leftOffset. A percent width uses integer division first:
     * countValue 500000 becomes 50, so an offset of 9170 gives 4585. Fixed widths use eighths,
     * widened to fit the text of a text first child. Each column takes at most what remains. The
     * leftover is split equally among zero-width columns, or among all columns when none is zero.
     * With an offset of 9000 and widths 3000, 0 and 0, each zero column gets 3000.
     */
    private List<Integer> computeWidths(Node2 column, int leftOffset) {
        List<Integer> separators = new List<Integer>();
        List<Integer> widths = new List<Integer>();
        int remaining = leftOffset;
        while (!column.isNull()) {
            TypedValue2 width = RtfFormulaWriter.findAttribute(column.copy(), 36).duplicate();
            int candidate = 0;
            if (!width.isEmpty()) {
                if (width.isPercent()) {
                    candidate = leftOffset * (width.getCountValue() / 10000) / 100;
                } else if (width.isDimensioned() || width.isPointSize()) {
                    candidate = width.getEighths();
                }
                if (!column.firstChild().isNull() && column.firstChild().isText()) {
                    int[] candidateHolder = new int[] { candidate };
                    this.adjustWidth(column.firstChild().copy(), candidateHolder);
                    candidate = candidateHolder[0];
                }
            }
            int used = MathUtil.min(candidate, remaining);
            remaining -= used;
            if (used == 0) {
                separators.addItem(widths.size());
            }
            widths.addItem(used);
            column.nextSibling().copyTo(column);
        }
        // An empty row returns early, which also avoids dividing by a zero column count.
        if (widths.size() == 0) {
            return widths;
        }
        boolean hasSeparators = separators.size() > 0;
        int share = remaining / (hasSeparators ? separators.size() : widths.size());
        for (int i = 0; i < widths.size(); ++i) {
            if (hasSeparators && widths.get_Item(i) != 0)
                continue;
            widths.set_Item(i, widths.get_Item(i) + share);
        }
        return widths;
    }

    /**
     * Widens widthHolder to the estimated text width when that is larger. The per-character unit
     * is 15 by default, the point size divided by 1.33 for point sizes, and the standard size
     * divided by 16 for empty units. For example, two narrow characters give 9 * 2 = 18, and 18 *
     * 15 = 270.
     */
    private void adjustWidth(Node2 node, int[] widthHolder) {
        TypedValue2 widthProperty = RtfFormulaWriter.findAttribute(node.copy(), 21).duplicate();
        int unit = 0;
        unit = widthProperty.isEmpty() ? 15
                : (widthProperty.isPointSize()
                        ? ObjectConverter.toInt(Double.valueOf(widthProperty.getPointsInt() / 1.33), 14)
                        : (widthProperty.isEmptyUnit() ? TypedValue2.toStandardSize(widthProperty.getCountUnit()) / 16 : 15));
        String text = push(node.copy());
        int textWidth = RtfFormulaWriter.textWidth(text);
        int width = textWidth * unit;
        widthHolder[0] = MathUtil.max(widthHolder[0], width);
    }

    /**
     * Estimates text width as 9 per narrow or ordinary character and 18 per wide one, so "ab"
     * gives 18.
     */
    private static int textWidth(String text) {
        int result = 0;
        for (int i = 0; i < text.length(); ++i) {
            char ch = text.charAt(i);
            if (CharClassifier.isNarrow(ch)) {
                result += 9;
                continue;
            }
            if (CharClassifier.isWide(ch)) {
                result += 18;
                continue;
            }
            result += 9;
        }
        return result;
    }

    /**
     * Computes the column widths for a row and pushes them on indentStack. The available width is
     * the top of the stack, or 9240 when the stack is empty, minus 70, for example 9240 - 70 =
     * 9170. A percent width on the parent scales it only for nested rows. The first row with a
     * given column count fixes the widths for later rows with that count. The widths are pushed in
     * reverse, so the first column ends on top.
     */
    private void pushIndent(Node2 cursor) {
        int baseWidth = indentStack.size() > 0 ? indentStack.get_Item(indentStack.size() - 1) : 9240;
        int remaining = baseWidth - 70;
        for (TypedValue typed : cursor.parent().attributes()) {
            if (typed.getKind() != 36 || !typed.getPayload().isPercent() || indentStack.size() <= 0)
                continue;
            remaining = ObjectConverter.toInt(
                            Float.valueOf(remaining * typed.getPayload().getFraction() / 100.0f), 13);
        }
        indentStack.addItem(remaining);
        List<Integer> widths = computeWidths(cursor.firstChild().copy(), remaining);
        Dictionary<Integer, List<Integer>> groups = levelStore.peek().groupsByCount;
        if (!groups.containsKey(widths.size())) {
            groups.set_Item(widths.size(), widths);
        } else {
            widths = groups.get_Item(widths.size());
        }
        int offset = widths.size() - 1;
        while (offset >= 0) {
            indentStack.addItem(widths.get_Item(offset));
            --offset;
        }
    }

    /**
     * Stack of available widths and column widths. pushIndent pushes onto it, while onParagraphEnd
     * and onRow each remove the top entry.
     */
    private final List<Integer> indentStack = new List<Integer>();
    /**
     * One LevelInfo per open list, pushed in onListStart and popped in onListEnd. It holds the
     * list's border flags and its cached column widths.
     */
    private final ValueStack<LevelInfo> levelStore = new ValueStack<LevelInfo>();

    /**
     * Writes the row definition: a leading token, row-level attributes inherited from the parent
     * (color 25, and a token when flag 11 is set), then the row's own color 25 and a dimensioned
     * or point-size kind-37 value, and finally each column's definition. A row without columns
     * stops after the leading token.
     */
    private void writeCellContent(Node2 value, int level) {
        writeToken(StringDecoder.decode(new byte[] {}), true);
        if (value.firstChild().isNull()) {
            return;
        }
        for (TypedValue typed : value.parent().attributes()) {
            switch (typed.getKind()) {
                case 25: {
                    writeSpaces(StringDecoder.decode(new byte[] {}),
                            currentReference(typed.getPayload().duplicate()));
                    break;
                }
                case 11: {
                    if (!typed.getPayload().hasBits())
                        break;
                    writeToken(StringDecoder.decode(new byte[] {}), true);
                }
            }
        }
        for (TypedValue typed : value.attributes()) {
            switch (typed.getKind()) {
                case 25: {
                    writeSpaces(StringDecoder.decode(new byte[] {}),
                            currentReference(typed.getPayload().duplicate()));
                    break;
                }
                case 37: {
                    if (!typed.getPayload().isDimensioned() && !typed.getPayload().isPointSize())
                        break;
                    writeSpaces(StringDecoder.decode(new byte[] {}),
                            typed.getPayload().getEighths());
                }
            }
        }
        writeColumns(value.copy());
    }

    /**
     * Writes each column's frame, borders and right edge. The widths come from the current level's
     * cache for this column count, so pushIndent must have run for a row with the same count
     * first. accumulated is the running right edge: widths 3000, 3000 and 3170 give 3000, 6000 and
     * 9170.
     */
    private void writeColumns(Node2 value) {
        int columns = countSiblings(value.firstChild().copy());
        LevelInfo level = levelStore.peek();
        List<Integer> widths = level.groupsByCount.get_Item(columns);
        Node2 column = value.firstChild().copy();
        int index = 0;
        int accumulated = 0;
        while (!column.isNull()) {
            TypedValue2 left = new TypedValue2();
            TypedValue2 right = new TypedValue2();
            TypedValue2[] leftHolder = new TypedValue2[] { left };
            TypedValue2[] rightHolder = new TypedValue2[] { right };
            writeFrame(column.copy(), leftHolder, rightHolder);
            leftHolder[0].copyTo(left);
            rightHolder[0].copyTo(right);
            // A childless column in a single-column row with a right value writes an extra keyword
            // with 4 and then that value, in eighths for point sizes or in twips for dimensioned
            // values.
            if (widths.size() == 1 && !right.isEmpty() && column.firstChild().isNull()) {
                writeSpaces(StringDecoder.decode(new byte[] {}), 4);
                if (right.isPointSize()) {
                    writeSpaces(StringDecoder.decode(new byte[] {}), right.getEighths());
                } else if (right.isDimensioned()) {
                    writeSpaces(StringDecoder.decode(new byte[] {}), right.getTwips());
                }
            }
            accumulated += widths.get_Item(index).intValue();
            int borderMask = combineFlags(value.copy(), level, column.copy());
            writeBorderFlags(borderMask);
            writeSpaces(StringDecoder.decode(new byte[] {}), accumulated);
            column.nextSibling().copyTo(column);
            ++index;
        }
    }

    /**
     * Starts from the column's own border bits and adds the list's outer borders only at the table
     * edges: bit 1 for the first row, bit 2 for the last row, bit 4 for the first column and bit 8
     * for the last column.
     */
    private int combineFlags(Node2 row, LevelInfo level, Node2 column) {
        int flags = borderFlagsOf(column.copy());
        if (row.previousSibling().isNull()) {
            flags |= level.flags & 1;
        }
        if (row.nextSibling().isNull()) {
            flags |= level.flags & 2;
        }
        if (column.previousSibling().isNull()) {
            flags |= level.flags & 4;
        }
        if (column.nextSibling().isNull()) {
            flags |= level.flags & 8;
        }
        return flags;
    }

    /**
     * Writes one border token for each set bit, in the order 1, 4, 2, 8.
     */
    private void writeBorderFlags(int mask) {
        String width = "30";
        String options = StringHelper.concat(new String[] { StringDecoder.decode(new byte[] {}),
                StringDecoder.decode(new byte[] {}), "30",
                StringDecoder.decode(new byte[] {}),
                "30",
                StringDecoder.decode(new byte[] {}),
                "30",
                StringDecoder.decode(new byte[] {}),
                "30" });
        if ((mask & 1) == 1) {
            writeToken(StringHelper.concat(new String[] {}), true);
        }
        if ((mask & 4) == 4) {
            writeToken(StringHelper.concat(new String[] {}), true);
        }
        if ((mask & 2) == 2) {
            writeToken(StringHelper.concat(new String[] {}), true);
        }
        if ((mask & 8) == 8) {
            writeToken(StringHelper.concat(new String[] {}), true);
        }
    }

    /**
     * Writes the paragraph prefix. Inside any list a second token is added, and in nested lists
     * the list depth is written as well.
     */
    private void descend() {
        writeToken(StringDecoder.decode(new byte[] {}), true);
        if (listDepth <= 0) {
            return;
        }
        writeToken(StringDecoder.decode(new byte[] {}), true);
        if (listDepth > 1) {
            writeSpaces(StringDecoder.decode(new byte[] {}), listDepth);
        }
    }

    /**
     * Writes run-level tokens from a node's attributes. Kind 22 writes the style reference,
     * preceded by an extra keyword and token for special styles. Kind 21 writes measureIndent only
     * when it is non-zero. Kind 20 writes a color reference, and kind 17 writes a spacing value.
     * The flag kinds 2 to 7 and 11 choose between two tokens by hasBits.
     */
    private void writeRunAttributes(Node2 run) {
        for (TypedValue typed : run.attributes()) {
            int reference;
            String word;
            switch (typed.getKind()) {
                case 22: {
                    boolean[] special = new boolean[] { false };
                    int index = styleIndexOf(typed.getPayload().duplicate(), special);
                    if (special[0]) {
                        writeSpaces(StringDecoder.decode(new byte[] {}), index);
                        writeToken(StringDecoder.decode(new byte[] {}), true);
                    }
                    writeSpaces(StringDecoder.decode(new byte[] {}), index);
                    break;
                }
                case 21: {
                    int indent = RtfFormulaWriter.measureIndent(typed.getPayload().duplicate());
                    if (indent == 0)
                        break;
                    writeSpaces(StringDecoder.decode(new byte[] {}), indent);
                    break;
                }
                case 20: {
                    writeSpaces(StringDecoder.decode(new byte[] {}),
                            currentReference(typed.getPayload().duplicate()));
                    break;
                }
                case 3: {
                    word = typed.getPayload().hasBits() ? StringDecoder.decode(new byte[] {})
                            : StringDecoder.decode(new byte[] {});
                    writeToken(word, true);
                    break;
                }
                case 4: {
                    word = typed.getPayload().hasBits() ? StringDecoder.decode(new byte[] {})
                            : StringDecoder.decode(new byte[] {});
                    writeToken(word, true);
                    break;
                }
                case 2: {
                    word = typed.getPayload().hasBits() ? StringDecoder.decode(new byte[] {})
                            : StringDecoder.decode(new byte[] {});
                    writeToken(word, true);
                    break;
                }
                case 17: {
                    writeSpaces(StringDecoder.decode(new byte[] {}),
                            typed.getPayload().getSpacing());
                    break;
                }
                case 5: {
                    writeToken(typed.getPayload().hasBits()
                            ? StringDecoder.decode(new byte[] {})
                            : StringDecoder.decode(new byte[] {}), true);
                    break;
                }
                case 6: {
                    writeToken(typed.getPayload().hasBits()
                            ? StringDecoder.decode(new byte[] {})
                            : StringDecoder.decode(new byte[] {}), true);
                    break;
                }
                case 7: {
                    writeToken(typed.getPayload().hasBits()
                            ? StringDecoder.decode(new byte[] {})
                            : StringDecoder.decode(new byte[] {}), true);
                    break;
                }
                case 18: {
                    // nextReference runs even for non-text runs, so lastReference is updated
                    // although nothing is written. The next text run's duplicate check therefore
                    // reflects this color.
                    reference = nextReference(typed.getPayload().duplicate());
                    if (!run.isText()) break;
                    writeSpaces(StringDecoder.decode(new byte[] {}), reference);
                    break;
                }
                case 11: {
                    writeToken(typed.getPayload().hasBits() ? StringDecoder.decode(new byte[] {})
                            : StringDecoder.decode(new byte[] {}), true);
                    break;
                }
            }
        }
    }

    /**
     * Writes a character range span by span, adding each span's length to position. Kind 8192
     * writes one token per character and then a line break. Kind 16384 writes one token per
     * character. Kinds 24576 and 32768 write one escaped space per character. Kind 40960 writes
     * the characters themselves, piece by piece. The do-while loops run at least once for every
     * span.
     */
    private void writeNodeRange(long start, long end) {
        while (start != end) {
            int index;
            TraceBuffer.CharSpan span = super.getSource().spanAt(start).copy();
            int length = span.length();
            switch (span.kind()) {
                case 8192: {
                    position += length;
                    index = 0;
                    do {
                        writeToken(StringDecoder.decode(new byte[] {}), false);
                    } while (++index != length);
                    writer.newLine(0);
                    break;
                }
                case 16384: {
                    position += length;
                    index = 0;
                    do {
                        writeToken(StringDecoder.decode(new byte[] {}), true);
                    } while (++index != length);
                    break;
                }
                case 24576: {
                    position += length;
                    do {
                        writeEscaped(" ");
                    } while (--length != 0);
                    break;
                }
                case 32768: {
                    position += length;
                    index = 0;
                    do {
                        writeEscaped(" ");
                    } while (++index != length);
                    break;
                }
                case 40960: {
                    position += length;
                    index = 0;
                    do {
                        char[] chars = null;
                        int startValue = 0;
                        int countValue = 0;
                        char[][] charsHolder = new char[][] { chars };
                        int[] startHolder = new int[] { startValue };
                        int[] countHolder = new int[] { countValue };
                        span.fillSegment(index, charsHolder, startHolder, countHolder);
                        char[] segment = charsHolder[0];
                        int startIndex = startHolder[0];
                        int count = countHolder[0];
                        writeChars(segment, startIndex, count);
                        index += count;
                    } while (index != length);
                }
            }
            // Both operands are masked to 32 bits before the sum, so the cursor advances as an
            // unsigned 32-bit sum.
            start = (start & 0xFFFFFFFFL) + (span.size() & 0xFFFFFFFFL);
        }
    }

    /**
     * Closes the open run and clears needsSeparator. The closing token is left out inside a link,
     * and when the current entry is a kind-6 node without children. The position and the line
     * break advance in either case.
     */
    private void beginChild() {
        if (!inLink && (getCurrentEntry().node.getKind() != 6 || !getCurrentEntry().node.lastChild().isNull())) {
            writeToken(StringDecoder.decode(new byte[] {}), false);
        }
        position += 2;
        writer.newLine(0);
        needsSeparator = false;
    }

    /**
     * Opens a run in a fixed order: the paragraph prefix, the nesting label when inside a nesting,
     * the parent's paragraph properties (unless the parent is kind 3), a token, and the parent's
     * run attributes. A default token follows when the parent has no kind-22 style. needsSeparator
     * is then set, so callers open a run only while it is false.
     */
    private void beginRun(Node2 run) {
        descend();
        if (nestingDepth != 0) {
            writeNodeBlock(run.copy());
        }
        if (run.parent().getKind() != 3) {
            writeRunProperties(run.parent().copy());
        }
        writeToken(StringDecoder.decode(new byte[] {}), true);
        writeRunAttributes(run.parent().copy());
        if (run.parent().getAttribute(22).isEmpty()) {
            writeToken(StringDecoder.decode(new byte[] {}), true);
        }
        needsSeparator = true;
    }

    /**
     * Walks the subtree depth-first and registers the kind-22 style plus the colors in attributes
     * 20, 18, 25 and 40. It must finish before the header is written, because the style and color
     * tables are emitted from what it collects. The recursion goes as deep as the tree.
     */
    private void collectStyles(Node2 cursor) {
        collectStyle(cursor.getAttribute(22).duplicate());
        assignColor(cursor.getAttribute(20).duplicate());
        assignColor(cursor.getAttribute(18).duplicate());
        assignColor(cursor.getAttribute(25).duplicate());
        assignColor(cursor.getAttribute(40).duplicate());
        Node2 child = cursor.firstChild().copy();
        while (!child.isNull()) {
            this.collectStyles(child.copy());
            child.nextSibling().copyTo(child);
        }
    }

    /**
     * Closes any open run before the block starts, and lets the traversal enter the block.
     */
    @Override
    protected boolean onEnterBlock(Node2 node, int level) {
        if (needsSeparator) {
            beginChild();
        }
        return true;
    }

    /**
     * Writes the document header. The sink size is the code page, and the encoder falls back to
     * the default when none is registered for it; the listener receives the chosen encoding as
     * event 1. Two built-in styles take the next two slots: the first is referenced from the
     * header, the second is special and becomes the default style. The first color added is grey
     * 192, 192, 192, which on a fresh instance takes slot 0 and is written as reference 1.
     */
    @Override
    protected boolean onDocument(Node2 node, int level) {
        TextEncoding encoding = null;
        if (sourceStream != null) {
            super.getSource().dump(sourceStream);
        }
        int codePage = super.getSource().sinkSize();
        TextEncoding[] encodingHolder = new TextEncoding[] { encoding };
        boolean noEncoder = !EncodingRegistry.tryGetEncoderByCodePage(codePage, encodingHolder);
        TextEncoding val = encodingHolder[0];
        if (noEncoder) {
            val = EncodingDefaults.getDefault();
        }
        writer.setEncoding(val);
        if (listener != null) {
            listener.onEvent(1, val);
        }
        // The charset derived from the code page becomes the color value that writeStyleTable
        // writes for every non-special style.
        int defaultStyle = CodePageHelper.toCharset(codePage);
        this.styles[this.styleCount].text = StringDecoder.decode(new byte[] {});
        this.styleIndices.addItem(this.styles[this.styleCount].text, this.styleCount);
        int baseIndex = this.styleCount;
        ++this.styleCount;
        this.styles[this.styleCount].text = StringDecoder.decode(new byte[] {});
        this.styles[this.styleCount].isSpecial = true;
        this.styleIndices.addItem(this.styles[this.styleCount].text, this.styleCount);
        this.defaultStyleIndex = this.styleCount;
        ++this.styleCount;
        this.indexBase = 1;
        this.assignColor(new TypedValue2(new ColorValue(192L, 192L, 192L)));
        this.collectStyles(node.copy());
        this.writeToken(StringDecoder.decode(new byte[] {}), true);
        this.writeToken(StringDecoder.decode(new byte[] {}), true);
        this.writeSpaces(StringDecoder.decode(new byte[] {}), codePage);
        this.writeSpaces(StringDecoder.decode(new byte[] {}), baseIndex);
        // This token is written only at nesting level 0.
        if (super.getLevel() == 0) {
            this.writeToken(StringDecoder.decode(new byte[] {}), true);
        }
        this.writeToken(StringDecoder.decode(new byte[] {}), true);
        this.writeStyleTable(defaultStyle);
        this.writeToken(StringDecoder.decode(new byte[] {}), false);
        this.writer.newLine(0);
        this.writeToken(StringDecoder.decode(new byte[] {}), false);
        this.pop();
        this.writeToken(StringDecoder.decode(new byte[] {}), false);
        this.writer.newLine(0);
        this.writer.newLine(0);
        if (super.getName() != null) {
            this.writeToken(StringDecoder.decode(new byte[] {}), false);
            this.writeToken(super.getName(), false);
            this.writeToken(StringDecoder.decode(new byte[] {}), false);
            this.writer.newLine(0);
        }
        this.writeToken(StringDecoder.decode(new byte[] {}), false);
        this.writer.newLine(0);
        this.writeToken(StringDecoder.decode(new byte[] {}), false);
        return true;
    }

    /**
     * Writes a single token for a break node and continues the traversal.
     */
    @Override
    protected boolean onBreak(Node2 node, int level) {
        writeToken(StringDecoder.decode(new byte[] {}), true);
        return true;
    }

    /**
     * Closes any open run, then writes the section tokens and advances position by a fixed 36.
     */
    @Override
    protected void onSection(Node2 node, int level) {
        if (needsSeparator) {
            this.writeToken(StringDecoder.decode(new byte[] {}), false);
            this.position += 2;
            this.writer.newLine(0);
            needsSeparator = false;
        }
        this.descend();
        this.writeToken(StringDecoder.decode(new byte[] {}), true);
        this.writeToken(StringDecoder.decode(new byte[] {}), false);
        this.position += 36;
        this.writer.newLine(0);
    }

    /**
     * Writes a text node as a field-like group. Kind 36 and kind 37 give two size values, and kind
     * 49 names the text. When the resolver accepts the text at the current position, a single
     * token and one position are written instead. Otherwise size values that are not dimensioned
     * or point sizes are dropped, and zero sizes become 1.0 in unit 8, so a stated size is never
     * written as zero.
     */
    @Override
    protected void onText(Node2 node, int level) {
        Node2 anchor;
        String concept;
        String text;
        boolean isFormula;
        if (!needsSeparator) {
            beginRun(node.copy());
        }
        TypedValue2 fontIndex = TypedValue2.EMPTY.duplicate();
        TypedValue2 fontSize = TypedValue2.EMPTY.duplicate();
        TypedValue2 fontName = TypedValue2.EMPTY.duplicate();
        for (TypedValue typed : node.attributes()) {
            switch (typed.getKind()) {
                case 36: {
                    typed.getPayload().copyTo(fontIndex);
                    break;
                }
                case 37: {
                    typed.getPayload().copyTo(fontSize);
                    break;
                }
                case 49: {
                    typed.getPayload().copyTo(fontName);
                }
            }
        }
        text = null;
        if (!fontName.isEmpty()) {
            text = super.getSource().nameFor(fontName.duplicate()).getText();
        }
        isFormula = false;
        if (resolver != null && text != null) {
            isFormula = resolver.validate(text, this.position);
        }
        if (isFormula) {
            this.writeToken(StringDecoder.decode(new byte[] {}), false);
            ++this.position;
        } else {
            if (!fontIndex.isEmpty() && (fontIndex.isDimensioned() || fontIndex.isPointSize())) {
                if (fontIndex.getEighths() == 0) {
                    fontIndex.setScaledFloat((short)8, 1.0f);
                }
            } else {
                TypedValue2.EMPTY.copyTo(fontIndex);
            }
            if (!fontSize.isEmpty() && (fontSize.isDimensioned() || fontSize.isPointSize())) {
                if (fontSize.getEighths() == 0) {
                    fontSize.setScaledFloat((short)8, 1.0f);
                }
            } else {
                TypedValue2.EMPTY.copyTo(fontSize);
            }
            if (text != null) {
                this.writeToken(StringDecoder.decode(new byte[] {}), false);
                this.writeString(text);
                this.writeToken(StringDecoder.decode(new byte[] {}), true);
            }
            this.writeToken(StringDecoder.decode(new byte[] {}), false);
            this.writeToken("}", false);
            this.writeToken(StringDecoder.decode(new byte[] {}), true);
            // indexBase, which is 1 after onDocument, is written as the value of four consecutive
            // keywords.
            this.writeSpaces(StringDecoder.decode(new byte[] {}), this.indexBase);
            this.writeToken(StringDecoder.decode(new byte[] {}), true);
            this.writeSpaces(StringDecoder.decode(new byte[] {}), this.indexBase);
            this.writeToken(StringDecoder.decode(new byte[] {}), true);
            this.writeSpaces(StringDecoder.decode(new byte[] {}), this.indexBase);
            this.writeToken(StringDecoder.decode(new byte[] {}), true);
            this.writeSpaces(StringDecoder.decode(new byte[] {}), this.indexBase);
            if (!fontIndex.isEmpty()) {
                this.writeSpaces(StringDecoder.decode(new byte[] {}), fontIndex.getEighths());
            }
            if (!fontSize.isEmpty()) {
                this.writeSpaces(StringDecoder.decode(new byte[] {}), fontSize.getEighths());
            }
            this.writeToken(StringDecoder.decode(new byte[] {}), false);
            concept = text == null ? "" : text;
            this.writeString(concept);
            this.writeToken(StringDecoder.decode(new byte[] {}), false);
            if (text != null) {
                this.writeToken("}}", false);
            }
            // position advances by the text length plus 2 only when the text exists and each
            // stated size is at least 8 points.
            if ((fontSize.isEmpty() || fontSize.getPointsInt() >= 8) && (fontIndex.isEmpty() || fontIndex.getPointsInt() >= 8) && text != null) {
                this.position += text.length() + 2;
            }
        }
        // If a kind 6, 15, 7 or 22 node comes next, the run is closed before it.
        if (!(anchor = node.nextSibling().copy()).isNull() && (anchor.getKind() == 6 || anchor.getKind() == 15 || anchor.getKind() == 7 || anchor.getKind() == 22)) {
            this.onLeave(node.copy(), level);
        }
    }

    /**
     * Treated as a block: any open run is closed first.
     */
    @Override
    protected boolean onNested(Node2 node, int level) {
        this.onEnterBlock(node.copy(), level);
        return true;
    }

    /**
     * Opens a link. Attribute 48 names an anchor group, written escaped with a leading constant
     * when its first character is not a letter. Attribute 46 is the target. A target beginning
     * with '#' writes an extra token and drops the '#', or gains a leading constant when the next
     * character is not a letter, and an empty remainder writes a fallback token. inLink stays set
     * until onField.
     */
    @Override
    protected boolean onLinkStart(Node2 value, int level) {
        inLink = true;
        TypedValue2 group = value.getAttribute(48).duplicate();
        if (!group.isEmpty()) {
            String name = super.getSource().nameFor(group.duplicate()).getText();
            if (!StringDecoder.decode(new byte[] {}).equals(name)) {
                writeToken(StringDecoder.decode(new byte[] {}), true);
                if (!CharClassifier.isLetter(name.charAt(0))) {
                    writeEscaped(StringDecoder.decode(new byte[] {}));
                }
                writeEscaped(name);
                writeToken("}", false);
            }
        }
        value.getAttribute(46).copyTo(group);
        if (!group.isEmpty()) {
            if (!needsSeparator) {
                beginRun(value.copy());
            }
            if (!value.firstChild().isNull() && value.firstChild().getKind() == 6 && !value.firstChild().firstChild().isNull()) {
                writeToken(StringDecoder.decode(new byte[] {}), false);
            }
            writeToken(StringDecoder.decode(new byte[] {}), false);
            String name = super.getSource().nameFor(group.duplicate()).getText();
            int offset = 0;
            if (name.length() > 0 && name.charAt(0) == '#') {
                writeToken(StringDecoder.decode(new byte[] {}), false);
                if (name.length() > 1) {
                    if (!CharClassifier.isLetter(name.charAt(1))) {
                        name = StringHelper.concat(new String[] {
                                StringDecoder.decode(new byte[] {}),
                                StringHelper.substring(name, 1) });
                    } else {
                        name = StringHelper.substring(name, 1);
                    }
                } else {
                    name = StringHelper.EMPTY;
                }
                offset = 1;
            }
            writeToken("\"", false);
            // When the target has no '#' and the first child has kind 7, nothing is written
            // between the quotes.
            if (offset == 0 && !value.firstChild().isNull() && value.firstChild().getKind() == 7) {
                writeToken(StringHelper.EMPTY, false);
            } else if (name.length() != 0) {
                name = StringHelper.replace(name, StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
                writeString(name);
            } else if (offset != 0) {
                writeToken(StringDecoder.decode(new byte[] {}), false);
            } else {
                writeToken(StringDecoder.decode(new byte[] {}), false);
            }
            if (!value.firstChild().isNull() && value.firstChild().getKind() != 7) {
                writeToken(StringDecoder.decode(new byte[] {}), true);
            }
            writeRunAttributes(value.copy());
        }
        return true;
    }

    /**
     * Pushes a nesting level, closing any open run first. When the array is full, it doubles in
     * size and the nestingDepth used entries are copied over. Each new level starts with kind 1
     * and counter 1, and attributes 42 and 43 then set the kind and the starting number.
     */
    @Override
    protected boolean onNestingStart(Node2 value, int level) {
        if (needsSeparator) {
            beginChild();
        }
        if (nestingStates == null) {
            nestingStates = (NestingState[]) Array.unboxing(Array.createInstance(ObjectConverter.typeOf(NestingState.class), 8));
        } else if (nestingStates.length == nestingDepth) {
            NestingState[] grown = (NestingState[]) Array.unboxing(Array.createInstance(ObjectConverter.typeOf(NestingState.class), Array.boxing(nestingStates).getLength() * 2));
            Array.copy(Array.boxing(nestingStates), 0, Array.boxing(grown), 0, nestingDepth);
            nestingStates = grown;
        }
        if (nestingDepth == -1) {
            nestingDepth = 0;
        }
        nestingStates[nestingDepth].reset();
        TypedValue2 scrap = value.getAttribute(42).duplicate();
        if (!scrap.isEmpty()) {
            nestingStates[nestingDepth].kind = (byte)scrap.getLowInt();
        }
        value.getAttribute(43).copyTo(scrap);
        if (!scrap.isEmpty()) {
            nestingStates[nestingDepth].width = (short)scrap.getSpacing();
        }
        ++nestingDepth;
        return true;
    }

    /**
     * Closes any open run. At depth 0 the depth becomes -1, which onNestingStart and onNodeEnd
     * treat as 0.
     */
    @Override
    protected boolean onNestingEnd(Node2 node, int level) {
        if (needsSeparator) {
            beginChild();
        }
        if (nestingDepth == 0) {
            nestingDepth = -1;
        }
        return true;
    }

    /**
     * Collects border bits from visible declared attributes: kind 88 gives 1, 89 gives 2, 90 gives
     * 4 and 91 gives 8. A visible kind 38 returns all four bits, 15, at once. A node with no
     * declared attributes gives 0.
     */
    private int borderFlagsOf(Node2 node) {
        if (node.declaredAttributes() == null) {
            return 0;
        }
        int flags = 0;
        for (TypedValue prop : node.declaredAttributes()) {
            if (!isVisibleStyle(prop.copy())) continue;
            switch (prop.getKind()) {
                case 88: {
                    flags |= 1;
                    break;
                }
                case 90: {
                    flags |= 4;
                    break;
                }
                case 89: {
                    flags |= 2;
                    break;
                }
                case 91: {
                    flags |= 8;
                    break;
                }
                case 38: {
                    return 15;
                }
            }
        }
        return flags;
    }

    /**
     * An attribute counts as visible only if it is non-default, has an integer payload and names a
     * non-empty style that is none of the first three entries of symbolTable.
     */
    private boolean isVisibleStyle(TypedValue value) {
        if (!value.isDefault() && value.getPayload().isIntType()) {
            String name = super.getSource().nameFor(value.getPayload().duplicate()).getText();
            if (StringHelper.isNullOrEmpty(name)) {
                return false;
            }
            switch (RtfFormulaWriter.symbolTable.indexOf(name)) {
                case 0:
                case 1:
                case 2: {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * The level's border flags are pushed before any open run is closed, so rows and cells of this
     * list see them through levelStore.peek.
     */
    @Override
    protected boolean onListStart(Node2 node, int level) {
        LevelInfo info = new LevelInfo();
        info.flags = borderFlagsOf(node.copy());
        levelStore.push(info);
        if (needsSeparator) {
            beginChild();
        }
        ++listDepth;
        return true;
    }

    /**
     * Treated as a block: any open run is closed first.
     */
    @Override
    protected boolean onEnterGroup(Node2 node, int level) {
        onEnterBlock(node.copy(), level);
        return true;
    }

    /**
     * Skipped nodes write nothing but still add 5 to position.
     */
    @Override
    protected boolean onSkip(Node2 value, int level) {
        position += 5;
        return true;
    }

    /**
     * Computes this row's widths first, so that writeCellContent and writeColumns find them
     * cached. Only rows of the top-level list write their cell definitions here; nested rows write
     * them in onRow.
     */
    @Override
    protected boolean onIndent(Node2 node, int level) {
        pushIndent(node.copy());
        if (listDepth == 1) {
            writeCellContent(node.copy(), level);
        }
        return true;
    }

    /**
     * Runs under a kind-4 parent get no group, which matches the skipped close in onBlockEnd.
     * Otherwise an open run is ensured, then the run group is opened and its attributes written.
     */
    @Override
    protected boolean onRunStart(Node2 value, int level) {
        if (value.parent().getKind() == 4) {
            return true;
        }
        if (!needsSeparator) {
            beginRun(value.copy());
        }
        writeToken("{", false);
        writeRunAttributes(value.copy());
        return true;
    }

    /**
     * All output goes through the token writer. The flag is passed through unchanged.
     */
    private void writeToken(String token, boolean trailing) {
        writer.writeToken(token, trailing);
    }

    final void writeString(String text) {
        writeRange(text, 0, text.length());
    }

    final void writeRange(String text, int startIndex, int endIndex) {
        writer.writeRange(text, startIndex, endIndex);
    }

    /**
     * Writes a keyword with an integer value through the writer.
     */
    private void writeSpaces(String text, int count) {
        writer.writeValue(text, count);
    }

    final void writeEscaped(String text) {
        writeEscapedRange(text, 0, text.length());
    }

    final void writeEscapedRange(String text, int start, int end) {
        writer.writeEscapedRange(text, start, end);
    }

    final void writeChars(char[] chars, int offset, int count) {
        writer.writeChars(chars, offset, count);
    }

    /**
     * Continuation depends only on the writer.
     */
    @Override
    boolean canContinue() {
        return writer.canContinue();
    }

    /**
     * Lookup of style names that isVisibleStyle rejects when a name matches one of its first three
     * entries.
     */
    private static final LookupTable symbolTable = new LookupTable(
            StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}));

    /**
     * Per-level nesting state. kind selects the label style in writeNodeBlock, and width is the
     * counter that onNodeEnd advances after each item. Struct value semantics come from copyTo,
     * copy and the equality members, and the registered factory lets the runtime create instances
     * for the array slots.
     */
    private static class NestingState extends Struct {

        static {
            ObjectConverter.register(NestingState.class, new ObjectFactory2(){

                public NestingState newInstance() {
                    return new NestingState();
                }

                @Override
                public Object create() {
                    return this.newInstance();
                }
            });
        }
        byte kind;
        short width;

        public NestingState() {
        }

        final void reset() {
            this.kind = 1;
            this.width = 1;
        }

        public void copyTo(NestingState other) {
            other.kind = this.kind;
            other.width = this.width;
        }

        public NestingState copy() {
            NestingState result = new NestingState();
            this.copyTo(result);
            return result;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        private boolean sameAs(NestingState other) {
            return other.kind == this.kind && other.width == this.width;
        }

        @Override
        public int hashCode() {
            int prime = 31;
            int result = 1;
            result = 31 * result + this.kind;
            result = 31 * result + this.width;
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            assert (obj != null);
            if (ObjectHelper.referenceEquals(null, obj)) {
                return false;
            }
            if (ObjectHelper.referenceEquals(this, obj)) {
                return true;
            }
            if (!(obj instanceof NestingState)) {
                return false;
            }
            return this.sameAs((NestingState) obj);
        }

        @Override
        public Object Clone() {
            return this.copy();
        }

        @Override
        public void CloneTo(Object otherObject) {
            this.copyTo((NestingState) otherObject);
        }
    }

    /**
     * One style table entry: its name, its use count from collectStyle, and whether it is special.
     * Special entries get the fixed value 2 in writeStyleTable and an extra keyword in
     * writeRunAttributes. The registered factory lets the runtime create instances for the styles
     * array.
     */
    private static class StyleEntry extends Struct {

        static {
            ObjectConverter.register(StyleEntry.class, new ObjectFactory2(){

                public StyleEntry newInstance() {
                    return new StyleEntry();
                }

                @Override
                public Object create() {
                    return this.newInstance();
                }
            });
        }
        String text;
        int count;
        boolean isSpecial;

        public StyleEntry() {
        }

        public void copyTo(StyleEntry other) {
            other.text = this.text;
            other.count = this.count;
            other.isSpecial = this.isSpecial;
        }

        public StyleEntry copy() {
            StyleEntry result = new StyleEntry();
            this.copyTo(result);
            return result;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        private boolean sameAs(StyleEntry other) {
            return ObjectHelper.areEqual(other.text, this.text) && other.count == this.count && other.isSpecial == this.isSpecial;
        }

        @Override
        public int hashCode() {
            int prime = 31;
            int result = 1;
            result = 31 * result + this.count;
            result = 31 * result + (this.text == null ? 0 : this.text.hashCode());
            result = 31 * result + (this.isSpecial ? 1231 : 1237);
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            assert (obj != null);
            if (ObjectHelper.referenceEquals(null, obj)) {
                return false;
            }
            if (ObjectHelper.referenceEquals(this, obj)) {
                return true;
            }
            if (!(obj instanceof StyleEntry)) {
                return false;
            }
            return this.sameAs((StyleEntry) obj);
        }

        @Override
        public Object Clone() {
            return this.copy();
        }

        @Override
        public void CloneTo(Object otherObject) {
            this.copyTo((StyleEntry) otherObject);
        }
    }

    /**
     * State kept per open list: the border bits applied at table edges in combineFlags, and the
     * column widths cached by column count in pushIndent and read back in writeColumns.
     */
    private static class LevelInfo {
        public final Dictionary<Integer, List<Integer>> groupsByCount = new Dictionary<>();
        public int flags;
    }
}
