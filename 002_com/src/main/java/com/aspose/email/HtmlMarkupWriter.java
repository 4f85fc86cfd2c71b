/*
 * Writes HTML markup to an HtmlOutputBuffer while tracking the output column and tab position, and
 * can wrap long lines. Callers open a tag with writeStartTag or openStartTag, then add attributes
 * through startAttribute, beginValue and beginAttributeValue. Any later content call first closes
 * the open tag through closeOpenTag. The int state field records where inside a tag the writer
 * stands, which decides whether =" or a closing quote must still be written. The writer also acts
 * as an escaper: decodeChar turns characters into entities, or into backslash hex escapes inside
 * elements whose text flags switch on plain-text mode.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.util.ObjectConverter;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;

class HtmlMarkupWriter implements CharEscaper, ResettableOutput, StringSink
{
    /**
     * Writes a deferred space and passes '\n' as the following character, so writeSpace decides
     * about a leading space after a wrap.
     */
    final void newlineIfPending()
    {
        if (pendingSpace)
            writeSpace('\n');
    }

    /**
     * Closes any tag that is still open, then flushes the buffer; it throws once setDeferred(true)
     * has set the finished flag.
     */
    public final void finish()
    {
        if (finished)
            throw new InvalidOperationException();
        if (state != 0)
            closeTag();
        buffer.flush();
    }

    /**
     * Writes the escaped form of ch at buf[pos[0]], bounded by endPos, and advances pos[0]. When
     * the escape does not fit, it returns false without writing anything.
     */
    @Override
    public final boolean decodeChar(char ch, char[] buf, int[] pos, int endPos)
    {
        int digits;
        if (inPlainText)
        {
            // A hex escape needs a backslash, one to four digits and a trailing space; for example
            // 0xE9 has 2 digits, needs 4 slots and is written as \E9 followed by a space.
            if (useHexEntities)
            {
                // Backslash followed by uppercase hex digits and a terminating space
                digits =
                    (ch & 4294967295L) < 0x10 ? 1 :
                        (ch & 4294967295L) < 0x100 ? 2 :
                    (ch & 4294967295L) < 0x1000 ? 3 : 4;
                if (endPos - pos[0] < digits + 2)
                    return false;
                buf[pos[0]++] = '\\';
                int p = pos[0] + digits;
                long value = ch;
                // Digits are filled from the right, least significant first, ending at the slot
                // reserved by the digit count.
                while ((value & 4294967295L) != 0)
                {
                    long d = value & 4294967295L & 0xF;
                    buf[--p] = (char) (d + (d < 10 ? '0' : 'A' - 10));
                    value &= 4294967295L;
                    value = value >> 4;
                }
                pos[0] += digits;
                buf[pos[0]++] = ' ';
            }
            else
            {
                if (endPos - pos[0] < 1)
                    return false;
                // Without hex escapes a plain-text character is copied as is, or replaced by '?'
                // when only ASCII output is allowed.
                buf[pos[0]++] = asciiOnly ? '?' : ch;
            }
            return true;
        }
        // Named entity where one is known, otherwise a decimal character reference
        int flags = 0;
        // Only >, <, & and " at or below '>' get names; characters 0xA0..0xFF look up a name-table
        // index, and an index of 0 falls through to a numeric reference.
        if (ch <= '>')
        {
            if (ch == '>')
                flags = 226;
            else if (ch == '<')
                flags = 176;
            else if (ch == '&')
                flags = 239;
            else if (ch == '"')
                flags = 162;
        }
        else if (0xA0 <= ch && ch <= 0xFF)
            flags = EntityTables.latin1EntityIndexes[ch - 0xA0];

        if (flags != 0)
        {
            String name = HtmlNameTable.keyMappings[flags].flagTwo;
            // Room is needed for '&', the name and ';'.
            if (endPos - pos[0] < name.length() + 2)
                return false;
            buf[pos[0]++] = '&';
            StringHelper.copyTo(name, 0, buf, pos[0], name.length());
            pos[0] += name.length();
            buf[pos[0]++] = ';';
            return true;
        }

        // For example U+2014 is 8212, which has 4 digits and needs 7 slots for &#8212;. A char
        // never exceeds 65535, so 5 digits is the maximum.
        digits =
            (ch & 4294967295L) < 10 ? 1 :
                (ch & 4294967295L) < 100 ? 2 :
                (ch & 4294967295L) < 1000 ? 3 :
                (ch & 4294967295L) < 10000 ? 4 : 5;
        if (endPos - pos[0] < digits + 3)
            return false;
        buf[pos[0]++] = '&';
        buf[pos[0]++] = '#';
        int p2 = pos[0] + digits;
        long value2 = ch;
        while ((value2 & 4294967295L) != 0)
        {
            long d = (value2 & 4294967295L) % 10;
            buf[--p2] = (char) (d + '0');
            value2 /= 10;
        }
        pos[0] += digits;
        buf[pos[0]++] = ';';
        return true;
    }

    /**
     * Reports through arg[0]: 0 and null in plain-text mode, otherwise 1 and the shared
     * markupBytes table.
     */
    @Override
    public final byte[] decodeBytes(byte[] arg)
    {
        if (inPlainText)
        {
            arg[0] = 0;
            return null;
        }
        arg[0] = 1;
        return EntityTables.markupBytes;
    }

    @Override
    public final boolean isComplete()
    {
        return asciiOnly;
    }

    /**
     * Returns true only in ASCII-only mode when either byte of ch is '<' (0x3C), so 0x3C41 matches
     * as well as '<' itself.
     */
    @Override
    public final boolean accepts(char ch)
    {
        if (!asciiOnly)
            return false;
        if ((ch & 255) != '<' && (ch >> 8 & 255) != '<')
            return false;
        return true;
    }

    /**
     * The three methods below forward to the buffer only when it also implements ResettableOutput;
     * otherwise checkCondition returns false and the other two do nothing.
     */
    @Override
    public final boolean checkCondition()
    {
        ResettableOutput encoder = ObjectConverter.tryCast(buffer, ResettableOutput.class);
        return encoder != null && encoder.checkCondition();
    }

    @Override
    public final void dispatchAction()
    {
        ResettableOutput encoder = ObjectConverter.tryCast(buffer, ResettableOutput.class);
        if (encoder != null)
            encoder.dispatchAction();
    }

    /**
     * Clears line, nesting and tag state after resetting the buffer; totalChars, currentTarget and
     * the final flags keep their values.
     */
    @Override
    public final void restart()
    {
        ResettableOutput encoder = ObjectConverter.tryCast(buffer, ResettableOutput.class);
        if (encoder != null)
            encoder.restart();
        pendingNewline = false;
        pendingSpace = false;
        column = maxColumn = depth = 0;
        inTag = inPlainText = useHexEntities = false;
        currentTagId = prevTagId = 0;
        emptyElement = inRawElement = finished = false;
        state = 0;
    }

    /**
     * StringSink writes pass currentTarget as the escaper, and each call advances both column and
     * totalChars.
     */
    @Override
    public final void putChar(int ch)
    {
        column++;
        totalChars++;
        buffer.writeInt(ch, currentTarget);
    }

    @Override
    public final void putChars(char[] chars, int index, int count)
    {
        column += count;
        totalChars += count;
        buffer.writeCharRange(chars, index, count, currentTarget);
    }

    @Override
    public final void putString(String value)
    {
        column += value.length();
        totalChars += value.length();
        buffer.writeString(value, currentTarget);
    }

    /**
     * Characters on the current output line; compared with 80 for breaks around tags and with 255
     * for breaks at spaces.
     */
    private int column;
    /**
     * Characters since the last tab-stop reset; writeTab uses it to reach the next multiple of 8.
     */
    private int totalChars;
    /**
     * Special constructs save the previous id in prevTagId, and finishTag restores it.
     */
    private short currentTagId;
    private short prevTagId;
    /**
     * 0 means no open tag, 1 an unnamed id-6 tag, 2 a special construct, 3 is set by beginComment,
     * 4 follows a name or a finished attribute, 5 a free attribute name, 6 follows an attribute
     * name, and 7 is inside a quoted value. States above 4 still owe a closing quote.
     */
    private int state;
    /**
     * Set inside an element whose text flags have bit 1; while set, only that element's own end
     * tag may be written.
     */
    private boolean inTag;
    /**
     * Count of open elements flagged preformatted; while it is nonzero no wrapping is done and
     * indents use plain spaces.
     */
    private int depth;
    private boolean useHexEntities;
    /**
     * In plain-text mode decodeChar copies characters instead of writing entities; useHexEntities
     * switches it to hex escapes for spec type 97.
     */
    private boolean inPlainText;
    private boolean emptyElement;
    /**
     * When true, closeTag passes it to finishTag so the open tag neither enters text mode nor adds
     * a nesting level.
     */
    private boolean inRawElement;
    /**
     * A space owed before the next content; writeSpace emits it, or a line break when the line is
     * long.
     */
    private boolean pendingSpace;
    /**
     * Set by the soft-break rules after a tag so that a line past column 80 breaks at the next
     * tag.
     */
    private boolean pendingNewline;
    /**
     * Set by setDeferred; while it is true, finish and the public writers throw.
     */
    private boolean finished;
    /**
     * Widest line seen; updated before each break.
     */
    private int maxColumn;
    private final boolean asciiOnly;
    private final boolean wrapLines;
    private HtmlOutputBuffer buffer;
    /**
     * Escaper passed with StringSink writes: this writer after beginAttributeValue and
     * beginRichText, null after beginValue, beginComment and clearTarget.
     */
    private CharEscaper currentTarget;

    HtmlMarkupWriter(OutputTarget target, boolean asciiOnly, boolean wrapLines, boolean detectEncoding)
    {
        buffer = new HtmlOutputBuffer(target, this, detectEncoding);
        this.asciiOnly = asciiOnly;
        this.wrapLines = wrapLines;
    }

    HtmlMarkupWriter(OutputTarget target, boolean asciiOnly, boolean wrapLines)
    {
        this(target, asciiOnly, wrapLines, true);
    }

    final boolean isInTag()
    {
        return state != 0;
    }

    final int getDepth()
    {
        return depth;
    }

    final void setDeferred(boolean value)
    {
        finished = value;
    }

    /**
     * Closes the open tag and drops any deferred space, so the next content starts right after
     * '>'.
     */
    final void closeStartTag()
    {
        if (state != 0)
            closeTag();
        pendingSpace = false;
    }

    /**
     * Ends any previous attribute, writes ' name' and, when value is non-null, the escaped
     * ="value". A null value leaves state 4, so closeAttributeValue is never triggered and the
     * attribute stays bare.
     */
    final void startAttribute(short tagId, String value)
    {
        if (state > 4)
            closeAttributeValue();
        String tagName = HtmlNameTable.attributeSpecs[tagId].label;
        writeAttributeName(tagName);
        if (value != null)
        {
            writeAttributeValue(value);
            closeAttributeValue();
        }
        state = 4;
    }

    /**
     * After closing any open value, writes one separating space unless already in state 5, then
     * routes sink writes with no escaper.
     */
    final StringSink beginValue()
    {
        if (state != 5)
        {
            if (state > 4)
                closeAttributeValue();
            buffer.writeChar(' ');
            column++;
        }
        state = 5;
        currentTarget = null;
        return this;
    }

    /**
     * Leaves state 6, so unless a value follows, closeAttributeValue later supplies ="".
     */
    final void startTagOpen(short tagId)
    {
        if (state > 4)
            closeAttributeValue();
        String tagName = HtmlNameTable.attributeSpecs[tagId].label;
        writeAttributeName(tagName);
    }

    /**
     * Opens the quoted value only once, so repeated calls append to the same value; sink writes go
     * through this escaper.
     */
    final StringSink beginAttributeValue()
    {
        if (state != 7)
        {
            buffer.writeMarkup("=\"");
            column += 2;
        }
        state = 7;
        currentTarget = this;
        return this;
    }

    /**
     * States below 5 mean no attribute name is pending, so both state checks throw.
     */
    public final void writeValue(String value)
    {
        if (value == null)
            throw new ArgumentNullException("value");
        if (state < 1)
            throw new InvalidOperationException();
        if (state < 5)
            throw new InvalidOperationException();
        if (finished)
            throw new InvalidOperationException();
        writeAttributeValue(value);
    }

    /**
     * The range checks allow an empty range at the end of the array: with length 10, start 10 and
     * count 0 pass, while start 4 with count 7 fails.
     */
    public final void writeValueChars(char[] buffer, int startIndex, int count, boolean escape)
    {
        if (buffer == null)
            throw new ArgumentNullException("buffer");
        if (startIndex < 0 || startIndex > buffer.length)
            throw new ArgumentOutOfRangeException("index");
        if (count < 0 || count > buffer.length - startIndex)
            throw new ArgumentOutOfRangeException("count");
        if (state < 1)
            throw new InvalidOperationException();
        if (state < 5)
            throw new InvalidOperationException();
        if (finished)
            throw new InvalidOperationException();
        writeEncodedChars(buffer, startIndex, count, escape);
    }

    final void writeAttributeRaw(String value)
    {
        writeAttributeValue(value);
    }

    final void writeRawValue(char[] buffer, int index, int len)
    {
        writeRawChars(buffer, index, len);
    }

    final void writeNewline()
    {
        writeLineIfNotEmpty(false);
    }

    /**
     * Closing the tag first puts the break after '>'. Unconditional calls break whenever wrapping
     * is on; conditional ones break only on a non-empty line outside preformatted content.
     */
    final void breakLine(boolean conditional)
    {
        closeOpenTag();
        if (wrapLines && (!conditional || column != 0 && depth == 0))
        {
            if (column > maxColumn)
                maxColumn = column;
            buffer.writeMarkup("\r\n");
            column = 0;
            pendingNewline = pendingSpace = false;
        }
    }

    /**
     * Closing the tag first keeps the space out of the tag; a pending space cancels any pending
     * newline.
     */
    final void markPendingSpace()
    {
        closeOpenTag();
        pendingSpace = true;
        pendingNewline = false;
    }

    final void writeEndTag(short tagId)
    {
        writeStartTag(tagId, null, true);
        closeTag();
    }

    /**
     * Written with no escaper; column grows but totalChars does not, so tab stops ignore this
     * text.
     */
    public final void writeRawText(String value)
    {
        if (value == null)
            throw new ArgumentNullException("value");
        if (finished)
            throw new InvalidOperationException();
        closeOpenTag();
        if (pendingSpace)
            writeSpace(value.charAt(0));
        buffer.writeString(value, null);
        column += value.length();
        pendingNewline = false;
    }

    /**
     * A deferred space is flushed first; each U+00A0 is then written with this writer as escaper.
     */
    final void writeNbsp(int count)
    {
        if (pendingSpace)
            writeSpace('\u00a0');
        column += count;
        totalChars += count;
        for (; count-- != 0;)
            buffer.writeInt('\u00a0', this);
        pendingNewline = false;
    }

    /**
     * Conditional calls skip the break on an empty line or inside preformatted content; unlike
     * breakLine this does not depend on wrapLines.
     */
    final void writeLineIfNotEmpty(boolean conditional)
    {
        closeOpenTag();
        if (conditional && (column == 0 || depth != 0))
            return;
        if (column > maxColumn)
            maxColumn = column;
        buffer.writeMarkup("\r\n");
        column = 0;
        pendingNewline = pendingSpace = false;
    }

    /**
     * Inside preformatted content this writes count plain spaces. Elsewhere it writes count-1
     * non-breaking spaces and leaves the last slot as a pending space where the line may still
     * wrap. For example, count 3 at column 10 gives two U+00A0 and column 12, and the next content
     * adds the space.
     */
    final void writeIndent(int count)
    {
        if (depth != 0)
        {
            column += count;
            totalChars += count;
            for (; count-- != 0;)
                buffer.writeChar(' ');
            pendingNewline = pendingSpace = false;
            return;
        }
        // A single indent at column 0 becomes one non-breaking space.
        if (column == 0 && count == 1)
        {
            buffer.writeInt('\u00a0', this);
            return;
        }
        if (pendingSpace)
        {
            column++;
            buffer.writeInt('\u00a0', this);
        }
        column += count - 1;
        totalChars += count - 1;
        for (; --count != 0;)
            buffer.writeInt('\u00a0', this);
        pendingSpace = true;
        pendingNewline = false;
    }

    final void openStartTag(short tagId)
    {
        writeStartTag(tagId, null, false);
    }

    /**
     * Widths over 100 emit a #tab marker carrying width-100. Otherwise the indent reaches width
     * stops past the last multiple of 8; for example totalChars 13 with width 1 gives 8+8-13 = 3
     * spaces, reaching 16.
     */
    final void writeTab(int width)
    {
        if (width > 100)
        {
            String tabMarkup = StringHelper.concat(new String[]
            {"#tab", com.aspose.email.internal.lang.IntFormatter.format(width - 100)});
            buffer.writeMarkup(tabMarkup);
        }
        else
            writeIndent((totalChars / 8 * 8 + 8 * width) - totalChars);
    }

    /**
     * Ids below 6 are special constructs opened with %, ?, !--, !--[ or !; id 6 is a tag named by
     * name, or left unnamed in state 1; higher ids take their label and flags from the tables. The
     * tag stays open until finishTag, so attributes are added in between.
     */
    final void writeStartTag(short tagId, String name, boolean isClosingTag)
    {
        closeOpenTag();
        // Inside a text-mode element only the matching end tag is accepted.
        if (inTag && tagId >= 6)
            if (!isClosingTag || tagId != currentTagId)
                throw new InvalidOperationException();
        // The spec type indexes ElementFlagTable for the content model, break rules, text flags
        // and preformatted level.
        HtmlNameTable.CharAttributes spec = HtmlNameTable.attributeSpecs[tagId].duplicate();
        int specType = spec.kindA & 255;
        ElementFlagTable.ElementInfo flags = ElementFlagTable.entries[specType];
        if (tagId > 6)
        {
            // An end tag for an element with content model 0 is written in a commented form and
            // the method returns without opening a tag, unless its end-tag handling is 'x', which
            // turns it into a start tag.
            inRawElement = flags.contentModel == 0;
            if (isClosingTag && inRawElement)
            {
                if (flags.endTagHandling != 'x')
                {
                    buffer.writeMarkup("");
                    column += 7;
                    if (tagId > 6)
                    {
                        buffer.writeMarkup(spec.label);
                        column += spec.label.length();
                    }
                    else
                    {
                        buffer.writeMarkup(name != null ? name : "???");
                        column += name != null ? name.length() : 3;
                    }
                    buffer.writeMarkup("> -->");
                    column += 5;
                    return;
                }
                isClosingTag = false;
            }
        }
        // Outside preformatted content, the writer breaks before the tag when the hard rule gives
        // 1, or past column 80 when a space or newline is pending or the soft rule gives 2. It
        // then decides whether a break is owed after the tag.
        if (wrapLines && depth == 0)
        {
            boolean hadNewline = pendingSpace;
            ElementFlagTable.SoftBreakRule advanceFlags = flags.softBreaks.get();
            if (column != 0)
            {
                ElementFlagTable.HardBreakRule flowFlags = flags.hardBreaks.get();
                if ((isClosingTag ? flowFlags.beforeEnd() == 1 : flowFlags.beforeStart() == 1) ||
                    column > 80 && ((pendingSpace || pendingNewline) || (isClosingTag ? advanceFlags.beforeEnd() == 2 : advanceFlags.beforeStart() == 2)))
                {
                    if (column > maxColumn)
                        maxColumn = column;
                    buffer.writeMarkup("\r\n");
                    column = 0;
                    pendingSpace = false;
                }
            }
            pendingNewline = ((isClosingTag ? advanceFlags.afterEnd() == 2 : advanceFlags.afterStart() == 2) ||
                (hadNewline && (isClosingTag ? advanceFlags.afterEnd() == 0 : advanceFlags.afterStart() == 0))) &&
                (tagId != 185 || !isClosingTag);
        }
        if (pendingSpace)
        {
            buffer.writeChar(' ');
            column++;
            pendingSpace = false;
        }
        // Resetting totalChars makes later tabs measure from this tag.
        if (flags.resetsTabStops || specType == 23)
            totalChars = 0;
        buffer.writeChar('<');
        column++;
        if (tagId >= 6)
        {
            // An end tag leaves text mode if its element set it, and ends one preformatted level.
            if (isClosingTag)
            {
                if ((flags.textFlags & 1) != 0)
                {
                    inTag = inPlainText = false;
                    useHexEntities = false;
                }
                if (flags.preformatted == 1)
                    depth--;
                buffer.writeChar('/');
                column++;
            }
            if (tagId != 6)
            {
                buffer.writeMarkup(spec.label);
                column += spec.label.length();
                state = 4;
            }
            else
            {
                if (name != null)
                {
                    buffer.writeMarkup(name);
                    column += name.length();
                    state = 4;
                }
                else
                    state = 1;
                inRawElement = false;
            }
        }
        else
        {
            // A special construct remembers the enclosing tag id so finishTag can restore it.
            prevTagId = currentTagId;
            switch (tagId)
            {
                case 4:
                    buffer.writeChar('%');
                    column++;
                    break;
                case 5:
                    buffer.writeChar('?');
                    column++;
                    break;
                case 1:
                    buffer.writeMarkup("!--");
                    column += 3;
                    break;
                case 2:
                    buffer.writeMarkup("!--[");
                    column += 4;
                    break;
                default:
                    buffer.writeChar('!');
                    column++;
                    break;
            }
            state = 2;
            inRawElement = true;
        }
        currentTagId = tagId;
        // emptyElement marks the open tag as an end tag.
        emptyElement = isClosingTag;
    }

    /**
     * Special constructs set inRawElement, so closing them skips text mode and depth changes.
     */
    final void closeTag()
    {
        finishTag(inRawElement);
    }

    /**
     * Writes the terminator for the open tag and applies the after-tag break rules. For a start
     * tag it then enters text mode (bit 1 of the text flags, plain text on bit 2, hex escapes for
     * type 97) or adds a preformatted level. With emptyTag, an id-6 tag ends with ' />'.
     */
    final void finishTag(boolean emptyTag)
    {
        HtmlNameTable.CharAttributes spec = HtmlNameTable.attributeSpecs[currentTagId];
        int specType = spec.kindA;
        // A pending attribute gets its closing quote first.
        if (state > 4)
            closeAttributeValue();
        if (currentTagId > 6)
        {
            buffer.writeChar('>');
            column++;
        }
        else
        {
            if (currentTagId == 1)
            {
                buffer.writeMarkup("-->");
                column += 3;
            }
            else if (currentTagId == 4)
            {
                buffer.writeMarkup("%>");
                column += 2;
            }
            else if (currentTagId == 2)
            {
                buffer.writeMarkup("]-->");
                column += 4;
            }
            else if (currentTagId == 6 && emptyTag)
            {
                buffer.writeMarkup(" />");
                column += 3;
            }
            else
            {
                buffer.writeChar('>');
                column++;
            }
            currentTagId = prevTagId;
        }
        if (emptyElement && (specType == 65 || specType == 32 || specType == 38))
            column = 0;
        if (wrapLines && depth == 0)
        {
            ElementFlagTable.HardBreakRule outputFlags = ElementFlagTable.entries[(byte) specType & 255].hardBreaks.get();
            ElementFlagTable.SoftBreakRule advanceFlags = ElementFlagTable.entries[(byte) specType & 255].softBreaks.get();
            if ((emptyElement ? outputFlags.afterEnd() == 1 : outputFlags.afterStart() == 1) || column > 80 &&
                (pendingNewline || (emptyElement ? advanceFlags.afterEnd() == 2 : advanceFlags.afterStart() == 2)))
            {
                if (column > maxColumn)
                    maxColumn = column;
                buffer.writeMarkup("\r\n");
                column = 0;
            }
        }
        if (!(emptyElement || emptyTag))
        {
            int flags = ElementFlagTable.entries[(byte) specType & 255].textFlags;
            if ((flags & 1) != 0)
            {
                inTag = true;
                inPlainText = 0 != (flags & 2);
                useHexEntities = specType == 97;
            }
            if (ElementFlagTable.entries[(byte) specType & 255].preformatted == 1)
                depth++;
        }
        state = 0;
    }

    /**
     * State 3 is not above 4, so closing the tag adds no quote; sink writes go out with no
     * escaper.
     */
    final StringSink beginComment()
    {
        state = 3;
        currentTarget = null;
        return this;
    }

    /**
     * Flushes a deferred space using U+3000 as the next character for the leading-space test.
     */
    final StringSink beginRichText()
    {
        closeOpenTag();
        pendingNewline = false;
        if (pendingSpace)
            writeSpace('\u3000');
        currentTarget = this;
        return this;
    }

    final void writeCharEscaped(char c)
    {
        closeOpenTag();
        if (pendingSpace)
            writeSpace(c);
        buffer.writeInt(c, this);
        column++;
        totalChars++;
        pendingNewline = false;
    }

    final void writeChunk(char[] chunk, int start, int len)
    {
        writeChunkValue(chunk, start, len, false);
    }

    /**
     * An empty chunk returns before chunk[start] would be read for the pending space.
     */
    final void writeChunkValue(char[] chunk, int start, int len, boolean escape)
    {
        if (len == 0)
            return;
        if (pendingSpace)
            writeSpace(chunk[start]);
        buffer.writeChars(chunk, start, len, this, escape);
        column += len;
        totalChars += len;
        pendingNewline = false;
    }

    final StringSink clearTarget()
    {
        currentTarget = null;
        return this;
    }

    final boolean hasWritten()
    {
        return buffer.canFlush();
    }

    final boolean hasBuffer()
    {
        return buffer.isBusy();
    }

    final TextEncoding getBuffer()
    {
        return buffer.getState();
    }

    final void setBuffer(TextEncoding value)
    {
        buffer.setState(value);
    }

    final boolean isDirty()
    {
        return buffer.isExtended();
    }

    @Override
    public final boolean isFull()
    {
        return false;
    }

    /**
     * Below state 7 the opening quote was never written, so a name without a value still gets "".
     */
    private void closeAttributeValue()
    {
        if (state < 7)
        {
            buffer.writeMarkup("=\"");
            column += 2;
        }
        buffer.writeChar('"');
        column++;
    }

    /**
     * Past column 255 with wrapping on, the space becomes a line break followed by a space only
     * when the next character requires one; totalChars counts it either way.
     */
    private void writeSpace(char nextChar)
    {
        if (column > 255 && wrapLines)
        {
            if (column > maxColumn)
                maxColumn = column;
            buffer.writeMarkup("\r\n");
            column = 0;
            if (CharClassifier.requiresLeadingSpace(nextChar))
            {
                buffer.writeChar(' ');
                column++;
            }
        }
        else
        {
            buffer.writeChar(' ');
            column++;
        }
        totalChars++;
        pendingSpace = false;
    }

    private void writeAttributeName(String tagName)
    {
        buffer.writeChar(' ');
        buffer.writeMarkup(tagName);
        column += tagName.length() + 1;
        state = 6;
    }

    /**
     * The quotes are opened only on the first call, so several calls build one value; the closing
     * quote comes from closeAttributeValue.
     */
    private void writeAttributeValue(String value)
    {
        if (state < 7)
        {
            buffer.writeMarkup("=\"");
            column += 2;
        }
        buffer.writeString(value, this);
        column += value.length();
        state = 7;
    }

    private void writeRawChars(char[] chunk, int start, int len)
    {
        writeEncodedChars(chunk, start, len, false);
    }

    /**
     * Works like writeAttributeValue for a char range and passes escape on to the buffer.
     */
    private void writeEncodedChars(char[] chunk, int start, int len, boolean escape)
    {
        if (state < 7)
        {
            buffer.writeMarkup("=\"");
            column += 2;
        }
        buffer.writeChars(chunk, start, len, this, escape);
        column += len;
        state = 7;
    }

    private void closeOpenTag()
    {
        if (state != 0)
            closeTag();
    }
}
