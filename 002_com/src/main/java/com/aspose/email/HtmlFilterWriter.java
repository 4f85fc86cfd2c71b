/*
 * Rewrites a stream of HTML tokens into an HtmlOutput, dropping, keeping or rewriting tags,
 * attributes and inline CSS by the rule flags in HtmlTables and PropertyTables. Each refresh call
 * pulls one event from the token source, and dispatch routes it to the start-tag, end-tag, text,
 * encoding and depth handlers. For each start tag, emitLines sorts the attributes into the entries
 * table; rewritten text goes into stringBuffer, addressed through lookupTable; style fragments
 * collect in a StyleBuffer that StyleParser re-reads; emitAll then writes the entries. The depth
 * and limitDepth fields, plus a stack of saved states, decide which subtrees are suppressed.
 * Elements whose rules carry bit 64 are handed to the outputSink callback through a FilterState.
 */
package com.aspose.email;

import com.aspose.email.internal.base.MathHelper;
import com.aspose.email.internal.base.StringHelper;
import com.aspose.email.internal.types.StructFactory;
import com.aspose.email.system.Array;
import com.aspose.email.system.Struct;
import com.aspose.email.system.collections.generic.Dictionary;

class HtmlFilterWriter extends TokenHandlerBase implements TokenHandler {

    /**
     * Rule kind of the last attribute whose value spans several token parts; emitLines reuses it
     * for the following continuation parts, and it is reset to 1 once a value is finished.
     */
    private short lastKind;
    /**
     * Decoded value of the current attribute, gathered across token parts (appendValue is capped
     * at 4096) and then read by emitSpecial and the word-splitting rules 7 and 8.
     */
    private TextBuilder charBuffer;
    /**
     * Number of pending records in entries, counted from offset; continuation handling in
     * emitStart lowers it by one as it consumes the first record.
     */
    private int entryCount;
    /**
     * True when emitLines built the entries table itself; when false, getKind reports 0 and
     * getOperand reads attribute index plus offset directly.
     */
    private boolean entriesValid;
    /**
     * Emit records, one per attribute plus at most one trailing style record: kind selects how
     * emitInstruction writes it, and index is an attribute index or a lookupTable index.
     */
    private Entry[] entries;
    /**
     * Set on the first part of a buffered value and cleared once content begins; while it is set,
     * charBuffer is cleared before the next append, so leading empty parts do not leave stale
     * text.
     */
    private boolean pendingBreak;
    /**
     * Number of leading entries already written by a continuation step; getOperand, getKind and
     * getIndex all add it to the index they are given.
     */
    private int offset;
    /**
     * Asks the next emitSegment call to mark the pending writer with the end-tag flag even when
     * the token is not a tag start; emitLines and emitSegmentList set it when phrase routing
     * begins mid-tag.
     */
    private boolean pendingCheck;
    /**
     * Count of used slots in lookupTable; emitLines resets it to zero for each verbose tag.
     */
    private int lookupCount;
    /**
     * Slices of stringBuffer (offset and length), each tagged in its kind field with the attribute
     * index it came from.
     */
    private LookupEntry[] lookupTable;
    /**
     * Text of rewritten attribute values for the current tag, cleared in emitLines; lookupTable
     * records point into it, and BufferSink appends to it.
     */
    private TextBuilder stringBuffer;
    /**
     * Optional callback; when present, elements or attributes whose rule has bit 64 are passed to
     * it instead of being written directly.
     */
    private final FilterCallback outputSink;
    /**
     * FilterState handed to outputSink; created lazily by emitSegment and queried afterwards for
     * whether the element was rewritten or its content skipped.
     */
    private FilterState pendingWriter;
    /**
     * When true, the source is not given this handler, reset leaves the output alone and
     * flushWriter does not call finish on the output.
     */
    private final boolean isSubStream;
    /**
     * Continuation state for a token that arrives in parts: 0 none, 1 block content, 3 comment, 4
     * attribute value, 5 attribute name, 6 value after a name; emitStart reads it to resume the
     * previous token's work.
     */
    private byte state;
    /**
     * Parser over stream; start(0) yields declaration tokens for an attribute value, start(1)
     * yields rule tokens for a style block.
     */
    private StyleParser encoder;
    /**
     * Collected CSS text, created by whichever of writeString, writeOperand or writeToStream runs
     * first, with that method's initial size.
     */
    private StyleBuffer stream;
    /**
     * Element depth. Each element adds 2 while its start tag is handled (once in emitStart, once
     * in advance) and removes 2 at its end tag, so saved positions and pop or push arguments move
     * in steps of 2.
     */
    private int depth;
    /**
     * Last amount removed by popDepth; pushDepth zeroes it.
     */
    private int pendingIndent;
    /**
     * Suppression threshold: any tag or text at depth greater than or equal to it is skipped, and
     * Integer.MAX_VALUE means no limit. clearLimit restores that value once depth falls below the
     * threshold.
     */
    private int limitDepth = Integer.MAX_VALUE;
    /**
     * Set by flushWriter at end of input; refresh and isOpen stop pulling events once it is true.
     */
    private boolean finished;
    /**
     * Stack of saved suppression states, kept in ascending position order, pushed by advance for
     * open elements and popped by emitOpen when the matching end tag arrives.
     */
    private SavedState[] pendingStates;
    private int pendingCount;
    /**
     * Set when the pending writer reports a rewrite; advance saves it so the matching end tag goes
     * back to the sink.
     */
    private boolean sawElement;
    /**
     * True for compact or sub-stream output; selects the compact columns of the rule tables and
     * limits selectors to class and id forms.
     */
    private final boolean compactMode;
    /**
     * Forced true whenever compactMode is, so compact output always takes the entry-building path
     * in emitLines.
     */
    private final boolean verbose;
    private final boolean preserveSpace;
    /**
     * True while an element 54 opened by emitDelay is still open; emitBreak, flushWriter and the
     * end of op 22 in processOp close it.
     */
    private boolean deferred;
    private boolean inlineMode;
    /**
     * Set when op 22 is met in compact mode, which stops flushWriter from adding its own empty
     * element 54 pair.
     */
    private boolean endSeen;
    /**
     * Set while the contents of an op 97 element are being captured into the style stream rather
     * than written; the end of that element in processOp clears it.
     */
    private boolean pendingFlag;
    /**
     * Set once a complete tag of kind 52 has been seen before any content; tryEmitPrefix then only
     * adds a line break before the scope element.
     */
    private boolean seenPrefix;
    /**
     * Set once a complete tag of kind 54 has been seen before any content; without seenPrefix it
     * makes tryEmitPrefix wrap the scope element in element 85.
     */
    private boolean seenOpen;
    /**
     * Marks that needsFlush was forced only because an incomplete token reached the sink, so
     * advance does not record it as a suppressed element.
     */
    private boolean sinkSkipped;
    /**
     * Guards the one-time filling of reservedWords.
     */
    private static final Object lock = new Object();
    /**
     * True once tryEmitPrefix has done its work or decided none is needed; dispatch stops calling
     * it after that.
     */
    private boolean started;
    /**
     * True when the source is an HtmlFragmentSource; only then does advance save states, and only
     * then does op 83 suppress the rest of the input.
     */
    private final boolean isSpecial;
    private final boolean isCompact;
    private final HtmlTokenSource source;
    /**
     * Read in emitOperands when resolving filter action 3 for property 2.
     */
    private final boolean useAltMode;
    /**
     * Case-insensitive set of words (values are null) that classifyToken does not treat as a colon
     * prefix.
     */
    private static Dictionary<String, String> reservedWords;
    /**
     * Style text longer than this switches emitRules to restricted selectors; -1 turns the check
     * off.
     */
    private final int lineLimit;
    /**
     * Starts true and is recomputed for each op 97 start tag from attribute 20; checkPending uses
     * it to set pendingFlag.
     */
    private boolean pendingNewline;
    /**
     * True while the current element goes to outputSink; emitInstruction and emitCall then render
     * collected style into stringBuffer instead of writing it directly.
     */
    private boolean inPhrase;
    /**
     * Suppresses output of the current tag: emitStart only advances depth when it is set, and
     * advance saves it for the matching end tag.
     */
    private boolean needsFlush;
    /**
     * True once a style fragment for the current tag is in the stream; the next fragment is
     * prefixed with ';', and emitLines adds a trailing kind 2 record.
     */
    private boolean wroteSep;
    /**
     * Tag kind of the current tag, possibly remapped (57 to 58 in verbose mode, 22 to 36 in
     * compact mode); values up to 7 are non-element tokens handled by emitBlock.
     */
    private byte currentOp;
    /**
     * Set last inside initReservedWords, after all words are added.
     */
    private static boolean initialized;
    /**
     * Token currently being handled, fetched from the source at the start of each dispatch.
     */
    HtmlToken context;
    /**
     * Tracks an open tag 90 so that an end tag 185 closes it first.
     */
    private boolean openedA;
    /**
     * Tracks an open tag 93 so that an end tag 180 closes it first.
     */
    private boolean openedB;
    private final boolean isTail;
    /**
     * Sink that appends into stringBuffer, created on first use by emitDeferred.
     */
    private BufferSink sinkWriter;
    HtmlOutput output;

    /**
     * Only the constructor sets the output mode flags; everything reset restores is per-document
     * state, and the buffers survive a reset.
     */
    HtmlFilterWriter(HtmlTokenSource source, HtmlOutput output, boolean isSubStream, boolean isCompact, boolean verbose, FilterCallback outputSink, boolean isTail, boolean preserveSpace, int lineLimit, boolean useAltMode) {
        this.charBuffer = new TextBuilder();
        this.stringBuffer = new TextBuilder();
        this.output = output;
        this.isSpecial = source instanceof HtmlFragmentSource;
        this.isSubStream = isSubStream;
        this.isCompact = isCompact;
        // Sub-stream output is handled as compact, and the following line makes it verbose too.
        this.compactMode = isCompact || isSubStream;
        this.verbose = verbose || this.compactMode;
        this.outputSink = outputSink;
        this.source = source;
        // A sub-stream writer is not given to the source as its handler; setHandler is called only
        // for top-level writers.
        if (!isSubStream) {
            this.source.setHandler(this);
        }

        this.isTail = isTail;
        this.preserveSpace = preserveSpace;
        this.lineLimit = lineLimit;
        this.useAltMode = useAltMode;
    }

    // Appends a lookup record, doubling the table when it is full.
    private int addEntry(int attributeIndex, int start, int length) {
        if (this.lookupTable == null) {
            // First allocation holds 4 records; registry-created arrays are written field by field
            // below without constructing slots, so they must already hold instances.
            this.lookupTable = (LookupEntry[]) Array.unboxing(Array.createInstance(com.aspose.email.internal.types.StructRegistry.getType(LookupEntry.class), 4));
        } else if (this.lookupTable.length == this.lookupCount) {
            // Full table doubles: with 4 records in use, the new array has 8 and the 4 used slots
            // are copied over.
            LookupEntry[] grown = (LookupEntry[]) Array.unboxing(Array.createInstance(com.aspose.email.internal.types.StructRegistry.getType(LookupEntry.class),
                    this.lookupTable.length * 2));
            Array.copy(Array.boxing(this.lookupTable), 0, Array.boxing(grown), 0, this.lookupCount);
            this.lookupTable = grown;
        }

        // Returned index is the new record's slot. The attribute index is narrowed to short, so
        // the style record's -1 survives unchanged.
        int index = this.lookupCount++;
        this.lookupTable[index].kind = (short)attributeIndex;
        this.lookupTable[index].offset = start;
        this.lookupTable[index].length = length;
        this.lookupTable[index].extra = 0;
        return index;
    }

    /**
     * Appends raw CSS text to the shared style stream, creating a 32768-char buffer and its parser
     * on first use.
     */
    private void writeString(String text) {
        if (this.stream == null) {
            this.stream = new StyleBuffer(32768);
            this.encoder = new StyleParser(this.stream, 4096);
        }

        this.stream.append(text);
    }

    /**
     * Appends an attribute value to the style stream. The value is trimmed first, so surrounding
     * whitespace does not reach the parsed CSS.
     */
    private void writeOperand(HtmlAttribute attribute) {
        if (this.stream == null) {
            this.stream = new StyleBuffer(32768);
            this.encoder = new StyleParser(this.stream, 4096);
        }

        attribute.getValue().trim();
        attribute.getValue().writeTo(this.stream);
    }

    /**
     * Copies the current text token into the style stream; if this is the first write, the buffer
     * starts at 524288 chars because whole style blocks arrive this way.
     */
    private void writeToStream() {
        if (this.stream == null) {
            this.stream = new StyleBuffer(524288);
            this.encoder = new StyleParser(this.stream, 4096);
        }

        this.context.getText().writeTo(this.stream);
    }

    /**
     * The first '#', ';', '?', ':', '/' or '\\' decides the result: 3 if the text starts with '#',
     * 2 for '#', ';' or '?', 1 for a colon whose prefix is not a reserved word (unless it forms a
     * drive such as "c:/" when allowDrive), 1 for a leading "//" or "\\\\" when drives are not
     * allowed, and 0 when none occurs. For example "ab:x" gives 1 unless "ab" is reserved, and
     * "c:\\x" with allowDrive gives 2.
     */
    private static int classifyToken(char[] chars, int length, boolean allowDrive) {
        if (length > 0 && chars[0] == '#') {
            return 3;
        } else {
            for(int i = 0; i < length; ++i) {
                switch(chars[i]) {
                case '#':
                case ';':
                case '?':
                    return 2;
                case ':':
                    // isReservedWord gets the colon position as the prefix length; a one-letter
                    // prefix is never reserved, so "a:b" without allowDrive returns 1.
                    if (!isReservedWord(chars, i) && (!allowDrive || i != 1 || !CharHelper.isLetter(CharHelper.toLower(chars[0])) || chars[i + 1] != '/' && chars[i + 1] != '\\')) {
                        return 1;
                    }

                    return 2;
                case '/':
                case '\\':
                    if (i == 0 && i + 1 < length && (chars[i + 1] == '/' || chars[i + 1] == '\\') && !allowDrive) {
                        return 1;
                    }

                    return 2;
                }
            }

            return 0;
        }
    }

    private static void initReservedWords() {
        // Checks the flag again under the lock, so concurrent first callers fill the dictionary
        // only once.
        synchronized(lock) {
            if (!initialized) {
                reservedWords = new Dictionary<>(com.aspose.email.internal.base.StringComparers.ignoreCase());
                reservedWords.set_Item(StringDecoder.decode(new byte[]{}), null);
                reservedWords.set_Item(StringDecoder.decode(new byte[]{}), null);
                reservedWords.set_Item(StringDecoder.decode(new byte[]{}), null);
                reservedWords.set_Item(StringDecoder.decode(new byte[]{}), null);
                reservedWords.set_Item(StringDecoder.decode(new byte[]{}), null);
                reservedWords.set_Item(StringDecoder.decode(new byte[]{}), null);
                reservedWords.set_Item(StringDecoder.decode(new byte[]{}), null);
                reservedWords.set_Item(StringDecoder.decode(new byte[]{}), null);
                reservedWords.set_Item(StringDecoder.decode(new byte[]{}), null);
                reservedWords.set_Item(StringDecoder.decode(new byte[]{}), null);
                reservedWords.set_Item(StringDecoder.decode(new byte[]{}), null);
                reservedWords.set_Item(StringDecoder.decode(new byte[]{}), null);
                reservedWords.set_Item(StringDecoder.decode(new byte[]{}), null);
                reservedWords.set_Item(StringDecoder.decode(new byte[]{}), null);
                reservedWords.set_Item(StringDecoder.decode(new byte[]{}), null);
                reservedWords.set_Item(StringDecoder.decode(new byte[]{}), null);
                reservedWords.set_Item(StringDecoder.decode(new byte[]{}), null);
                reservedWords.set_Item("", null);
                reservedWords.set_Item(StringDecoder.decode(new byte[]{}), null);
                reservedWords.set_Item(StringDecoder.decode(new byte[]{}), null);
                reservedWords.set_Item(StringDecoder.decode(new byte[]{}), null);
                initialized = true;
            }

        }
    }

    /**
     * Writes one entry by its kind: 2 is collected style, 4 or 3 is a stored slice of
     * stringBuffer, 1 is an empty value, 5 is a name only (the value continues later), and 0 is
     * the attribute's own value. On exit, state is 4 if the value runs on into the next token
     * part.
     */
    private void emitInstruction(int index) {
        int kind = this.getKind(index);
        boolean complete = true;
        // Outside phrase mode, collected style is parsed and written straight out as attribute
        // 192; inside it, emitIndirect renders the style into stringBuffer and rewrites the entry
        // as kind 4.
        if (kind == 2) {
            if (!this.inPhrase) {
                this.output.startTagOpen((short)192);
                if (!this.stream.isEmpty()) {
                    this.writeStream(this.output);
                } else {
                    this.output.writeValue(StringHelper.EMPTY);
                }

                return;
            }

            this.emitIndirect(index);
            kind = 4;
        }

        if (kind == 4) {
            this.output.startTagOpen((short)192);
            int lookupIndex = this.getIndex(index);
            // A slice of zero length is written as an explicit empty value, not raw chars.
            if (this.lookupTable[lookupIndex].length != 0) {
                this.output.writeRawValue(this.stringBuffer.chars(), this.lookupTable[lookupIndex].offset, this.lookupTable[lookupIndex].length);
            } else {
                this.output.writeValue(StringHelper.EMPTY);
            }
        } else {
            HtmlAttribute attribute = this.getOperand(index).copy();
            // Known attributes are opened by id on their first part; id 6 has no fixed name, so
            // its own name is written instead, also on later parts that still carry name text.
            if (attribute.isFirstPart() && attribute.getId() != 6) {
                this.output.startTagOpen(attribute.getId());
            }

            if (attribute.getId() == 6 && (attribute.hasName() || attribute.isFirstPart())) {
                attribute.getName().writeTo(this.output.beginValue());
            }

            switch(kind) {
            case 1:
                this.output.writeValue(StringHelper.EMPTY);
                break;
            case 3:
                int lookupIndex = this.getIndex(index);
                if (this.lookupTable[lookupIndex].length != 0) {
                    this.output.writeRawValue(this.stringBuffer.chars(), this.lookupTable[lookupIndex].offset, this.lookupTable[lookupIndex].length);
                } else {
                    this.output.writeValue(StringHelper.EMPTY);
                }
                break;
            case 5:
                complete = false;
                break;
            default:
                if (attribute.hasValue()) {
                    attribute.getValue().writeTo(this.output.beginAttributeValue());
                }

                // Kind 0 is finished only on the attribute's last part; otherwise state 4 lets
                // emitStart resume with emitInstruction(0) on the next token.
                complete = attribute.isLastPart();
            }
        }

        this.state = (byte)(complete ? 0 : 4);
    }

    /**
     * Writes only the opening of an entry (its id, or its name for id 6); state 5 records that the
     * name itself continues in the next token part.
     */
    private void emitReturn(int index) {
        switch(this.getKind(index)) {
        case 2:
        case 4:
            this.output.startTagOpen((short)192);
            break;
        default:
            HtmlAttribute attribute = this.getOperand(index).copy();
            if (attribute.isFirstPart() && attribute.getId() != 6) {
                this.output.startTagOpen(attribute.getId());
            }

            if (attribute.getId() == 6 && (attribute.hasName() || attribute.isFirstPart())) {
                attribute.getName().writeTo(this.output.beginValue());
            }

            this.state = (byte)(attribute.isNameComplete() ? 0 : 5);
        }

    }

    /**
     * Writes only the value of an entry whose opening was written earlier; used by emitStart for
     * state 6. A name-only entry (kind 5) keeps state 6, and kind 0 stays open until its last
     * part.
     */
    private void emitCall(int index) {
        boolean complete = true;
        int kind = this.getKind(index);
        if (kind != 0) {
            if (kind == 2) {
                if (!this.inPhrase) {
                    if (!this.stream.isEmpty()) {
                        this.writeStream(this.output);
                    } else {
                        this.output.writeValue(StringHelper.EMPTY);
                    }

                    return;
                }

                this.emitIndirect(index);
                kind = 4;
            }

            switch(kind) {
            // Kind 1 writes an empty value and then leaves the switch through the shared break.
            case 1:
                this.output.writeValue(StringHelper.EMPTY);
            case 2:
            default:
                break;
            case 3:
            case 4:
                int lookupIndex = this.getIndex(index);
                if (this.lookupTable[lookupIndex].length != 0) {
                    this.output.writeRawValue(this.stringBuffer.chars(), this.lookupTable[lookupIndex].offset, this.lookupTable[lookupIndex].length);
                } else {
                    this.output.writeValue(StringHelper.EMPTY);
                }
                break;
            case 5:
                this.state = 6;
                return;
            }
        } else {
            HtmlAttribute attribute = this.getOperand(index).copy();
            if (attribute.hasValue()) {
                attribute.getValue().writeTo(this.output.beginAttributeValue());
            }

            complete = attribute.isLastPart();
        }

        this.state = (byte)(complete ? 0 : 6);
    }

    /**
     * Writes each valid, non-ignored declaration whose filter action is 2; action 3 becomes 1
     * (dropped) or 2 by the value of property 2 and useAltMode. first is a one-element array, so
     * the caller's separator state carries across several rules; inside a value, declarations are
     * joined by "; ".
     */
    private void emitOperands(boolean inRule, CssRule.DeclarationList declarations, TextSink sink, boolean[] first) {
        declarations.reset();
        CssRule.DeclarationList iterator = declarations.enumerate().copy();

        while(iterator.moveNext()) {
            CssDeclaration declaration = iterator.current().copy();
            if (declaration.isValid() && !declaration.isIgnored()) {
                byte action = PropertyTables.instance.filters()[declaration.getPropertyId() & '\uffff'].action;
                if (3 == action) {
                    if (declaration.getPropertyId() == 2 && declaration.hasValue() && declaration.getValue().equalsIgnoreCase(StringDecoder.decode(new byte[]{})) && !this.useAltMode) {
                        action = 1;
                    } else {
                        action = 2;
                    }
                }

                if (2 == action) {
                    if (first[0]) {
                        first[0] = false;
                    } else {
                        sink.write(inRule ? StringDecoder.decode(new byte[]{}) : "; ");
                    }

                    emitExpression(declaration.copy(), sink);
                }
            }
        }

    }

    /**
     * Writes name, colon and value in that order, each only if present. A known property takes its
     * table name, and property id 0 takes its custom name.
     */
    private static void emitExpression(CssDeclaration declaration, TextSink sink) {
        if (declaration.isValid() && declaration.getPropertyId() != 0) {
            sink.write(PropertyTables.instance.definitions()[declaration.getPropertyId() & '\uffff'].name);
        }

        if (declaration.getPropertyId() == 0 && declaration.hasCustomName()) {
            declaration.getCustomName().writeTo(sink);
        }

        if (declaration.hasSeparator()) {
            sink.write(":");
        }

        if (declaration.hasValue()) {
            declaration.getValue().writeTo(sink);
        }

    }

    /**
     * Returns false without writing when the selector is not allowed. In compact mode only class
     * (0) or id (2) specifiers pass; restricted mode also needs a class specifier whose text
     * matches. A written selector is tag name, then a '.', '#' or ':' prefix by kind, then the
     * specifier.
     */
    private boolean emitSelector(CssSelector selector, TextSink sink, boolean restricted) {
        if (this.compactMode && (!selector.hasSpecifier() || selector.getSpecifierKind() != 0 && selector.getSpecifierKind() != 2)) {
            return false;
        } else {
            if (restricted) {
                if (!selector.hasSpecifier() || selector.getSpecifierKind() != 0) {
                    return false;
                }

                if (!StringHelper.matches(selector.getSpecifier().getText(256), StringDecoder.decode(new byte[]{}), (short)4)) {
                    return false;
                }
            }

            // Tag ids 0 and 6 have no table name, so the selector's own tag text is used when it
            // has one.
            if (selector.getTagId() != 6 && selector.getTagId() != 0) {
                sink.write(HtmlTables.tags[selector.getTagId()].name);
            } else if (selector.hasTagName()) {
                selector.getTagName().writeTo(sink);
            }

            if (selector.hasSpecifier()) {
                if (selector.getSpecifierKind() == 0) {
                    sink.write(".");
                } else if (selector.getSpecifierKind() == 2) {
                    sink.write("#");
                } else if (selector.getSpecifierKind() == 1) {
                    sink.write(":");
                }

                // Compact output writes specifier text capped at 256 chars through getText;
                // otherwise the specifier is copied whole.
                if (this.isCompact) {
                    sink.write("");
                    sink.write(selector.getSpecifier().getText(256));
                } else {
                    selector.getSpecifier().writeTo(sink);
                }
            }

            return true;
        }
    }

    /**
     * Writes a selector list and reports whether any selector was written. The combinator goes
     * before a selector only when the previous one was written, so a rejected first selector
     * leaves no dangling separator; combinator 0 gives ", " and 1 a single space.
     */
    private boolean emitSelectors(CssRule.SelectorList selectors, TextSink sink, boolean restricted) {
        boolean anyWritten = false;
        boolean written = false;
        selectors.reset();
        CssRule.SelectorList iterator = selectors.enumerate().copy();

        while(iterator.moveNext()) {
            CssSelector selector = iterator.current().copy();
            if (!selector.isEmpty()) {
                if (written) {
                    if (selector.getCombinator() == 0) {
                        sink.write(", ");
                    } else if (selector.getCombinator() == 1) {
                        sink.writeCodePoint(32);
                    } else if (selector.getCombinator() == 2) {
                        sink.write(StringDecoder.decode(new byte[]{}));
                    } else {
                        sink.write(StringDecoder.decode(new byte[]{}));
                    }
                }

                written = this.emitSelector(selector.copy(), sink, restricted);
                anyWritten = anyWritten || written;
            }
        }

        return anyWritten;
    }

    /**
     * Writes a tag's name on its first part and then, for tokens up to kind 7, their content or
     * comment. Kinds below 7 write content and stay in state 1 until complete; kind 7 with an
     * unfinished comment enters state 3 unless entries are being written too. With emitEntries,
     * pending attribute entries follow.
     */
    private void emitBlock(boolean emitEntries) {
        if (this.context.isTagStart()) {
            this.output.writeTagName(TagTable.tags[this.currentOp & 255].name, null, this.context.isEndTag());
        }

        if ((this.currentOp & 255) <= 7) {
            if ((this.currentOp & 255) < 7) {
                this.context.getContent().writeTo(this.output.clearTarget());
                this.state = (byte)(this.context.isComplete() ? 0 : 1);
                return;
            }

            if (this.context.hasComment()) {
                this.context.getComment().writeTo(this.output.beginComment());
                if (!this.context.isCommentComplete() && !emitEntries) {
                    this.state = 3;
                    return;
                }
            }
        }

        if (!emitEntries) {
            this.state = 0;
        } else {
            if (this.entryCount != 0) {
                this.emitAll();
            }

            this.state = (byte)(this.context.isComplete() ? 0 : 1);
        }

    }

    /**
     * Writes every pending entry from the first, relative to offset.
     */
    private void emitAll() {
        for(int i = 0; i < this.entryCount; ++i) {
            this.emitInstruction(i);
        }

    }

    /**
     * Pulls at most one more event and returns the finished flag.
     */
    @Override
    public boolean isOpen() {
        if (!this.finished) {
            this.refresh();
        }

        return this.finished;
    }

    /**
     * Parses the style stream as a declaration list and writes every kept declaration into one
     * attribute value. The loop ends on parser token 1; the stream is then cleared, so each
     * collected style is written once.
     */
    private void writeStream(HtmlOutput target) {
        this.encoder.start(0);
        TextSink sink = target.beginAttributeValue();
        boolean first = true;

        byte token;
        do {
            token = this.encoder.next();
            // Token 5 carries declarations; empty declaration sets are skipped so no separator is
            // written for them.
            if (5 == token && this.encoder.current().declarations().size() != 0) {
                boolean[] firstHolder = new boolean[]{first};
                this.emitOperands(false, this.encoder.current().declarations().copy(), sink, firstHolder);
                first = firstHolder[0];
            }
        } while(1 != token);

        this.stream.clear();
        this.encoder.end();
    }

    /**
     * Parses the style stream like writeStream but appends the kept declarations to stringBuffer
     * through sinkWriter, so emitIndirect can measure them as a slice.
     */
    private void emitDeferred() {
        this.encoder.start(0);
        if (this.sinkWriter == null) {
            this.sinkWriter = new BufferSink(this, Integer.MAX_VALUE);
        }

        boolean first = true;

        byte token;
        do {
            token = this.encoder.next();
            if (5 == token && this.encoder.current().declarations().size() != 0) {
                boolean[] firstHolder = new boolean[]{first};
                this.emitOperands(false, this.encoder.current().declarations().copy(), this.sinkWriter, firstHolder);
                first = firstHolder[0];
            }
        } while(1 != token);

        this.stream.clear();
        this.encoder.end();
    }

    /**
     * Writes a collected style block as text: each rule with selectors and declarations whose
     * selectors pass emitSelectors is written with its declarations. The restricted check applies,
     * for example, when lineLimit is 1000 and the stream holds 1500 chars.
     */
    private void emitRules() {
        if (this.stream != null) {
            boolean restricted = this.lineLimit != -1 && this.stream.length() > this.lineLimit;
            this.encoder.start(1);
            boolean first = true;
            TextSink sink = this.output.beginText();

            byte token;
            do {
                token = this.encoder.next();
                // Tokens 6 and 4 carry rules; a rule is skipped entirely when it lacks selectors
                // or declarations.
                if ((6 == token || 4 == token) && this.encoder.current().selectors().size() != 0 && this.encoder.current().declarations().size() != 0) {
                    if (this.emitSelectors(this.encoder.current().selectors().copy(), sink, restricted)) {
                        if (this.encoder.current().opensBlock()) {
                            sink.write(StringDecoder.decode(new byte[]{}));
                        }

                        boolean[] firstHolder = new boolean[]{first};
                        this.emitOperands(true, this.encoder.current().declarations().copy(), sink, firstHolder);
                        first = firstHolder[0];
                        if (this.encoder.current().closesBlock()) {
                            sink.write(StringDecoder.decode(new byte[]{}));
                            // A closed block starts a new declaration list, so the next
                            // declaration gets no separator.
                            first = true;
                        }
                    }
                }
            } while(1 != token);

            this.stream.clear();
            this.encoder.end();
        }
    }

    /**
     * Resolves an entry to its attribute. Kind 3 entries hold a lookup index, whose record holds
     * the attribute index; other kinds hold the attribute index itself.
     */
    private HtmlAttribute getOperand(int index) {
        if (!this.entriesValid) {
            return this.context.getAttributes().get(index + this.offset);
        } else {
            return this.entries[index + this.offset].kind != 3 ? this.context.getAttributes().get(this.entries[index + this.offset].index) : this.context.getAttributes().get(this.lookupTable[this.entries[index + this.offset].index].kind);
        }
    }

    private int getKind(int index) {
        return !this.entriesValid ? 0 : this.entries[index + this.offset].kind;
    }

    /**
     * Only meaningful when entries were built; kinds 3 and 4 read it as a lookupTable index.
     */
    private int getIndex(int index) {
        return this.entries[index + this.offset].index;
    }

    /**
     * Writes the scope element once, before the first real content of top-level, non-compact
     * output. It returns false only for whitespace-only text before that point, which dispatch
     * then drops. Token types 5 and 3 never trigger it, and tags of kind 6 or less pass through
     * without setting started.
     */
    private boolean tryEmitPrefix() {
        if (!this.compactMode && this.output.isTopLevel()) {
            if (this.context.getTokenType() != 5 && this.context.getTokenType() != 3) {
                // Code page 65000 is UTF-7.
                if (this.output.getEncoding().codePage() == 65000) {
                    this.emitScope();
                    this.started = true;
                } else if (this.context.getTokenType() == 4) {
                    // Complete tags of kinds 54 and 52 are only noted on their first complete
                    // occurrence, so the scope is placed after them.
                    if (!this.seenOpen && this.context.getTagKind() == 54) {
                        if (this.context.isComplete()) {
                            this.seenOpen = true;
                        }
                    } else if (!this.seenPrefix && this.context.getTagKind() == 52) {
                        if (this.context.isComplete()) {
                            this.seenPrefix = true;
                        }
                    } else if ((this.context.getTagKind() & 255) > 6) {
                        // With 54 seen but no 52, the scope element is wrapped in an opened and
                        // closed element 85, with line breaks around it.
                        if (this.seenOpen && !this.seenPrefix) {
                            this.output.newLine(true);
                            this.output.openElement((short)85);
                            this.output.newLine(true);
                            this.emitScope();
                            this.output.closeElement((short)85);
                            this.output.newLine(true);
                        } else {
                            if (this.seenPrefix) {
                                this.output.newLine(true);
                            }

                            this.emitScope();
                        }

                        this.started = true;
                    }
                } else if (this.context.getTokenType() == 2) {
                    if (this.context.isWhitespace()) {
                        return false;
                    }

                    // The whitespace test read the text, so it is rewound before being written
                    // later.
                    this.context.getText().rewind();
                    if (this.seenOpen && !this.seenPrefix) {
                        this.output.newLine(true);
                        this.output.openElement((short)85);
                        this.output.newLine(true);
                        this.emitScope();
                        this.output.closeElement((short)85);
                        this.output.newLine(true);
                    } else {
                        if (this.seenPrefix) {
                            this.output.newLine(true);
                        }

                        this.emitScope();
                    }

                    this.started = true;
                }
            }
        } else {
            // Compact or nested output never gets a scope element, so started is set at once.
            this.started = true;
        }

        return true;
    }

    @Override
    public final boolean isAborted() {
        return this.output != null && this.output.isAborted();
    }

    @Override
    public final void flush() {
        if (this.output != null) {
            this.output.flush();
        }

    }

    /**
     * Returns the writer to its start-of-document state. A sub-stream leaves its output untouched,
     * while buffers and tables are kept for reuse.
     */
    @Override
    public final void reset() {
        if (this.output != null && !this.isSubStream) {
            this.output.reset();
        }

        this.finished = false;
        this.context = null;
        // Op 97 tags start out eligible for style capture.
        this.pendingNewline = true;
        this.pendingFlag = false;
        this.deferred = false;
        this.needsFlush = false;
        this.sinkSkipped = false;
        this.inPhrase = false;
        this.sawElement = false;
        this.inlineMode = false;
        this.lastKind = 0;
        this.depth = 0;
        this.pendingIndent = 0;
        // Removes any suppression left by the previous document.
        this.limitDepth = Integer.MAX_VALUE;
        this.pendingCount = 0;
        this.state = 0;
        this.started = false;
        this.seenOpen = false;
        this.seenPrefix = false;
        this.endSeen = false;
    }

    // Counts characters up to the first whitespace.
    private static int countNameChars(char[] chars, int start, int remaining) {
        int count;
        for(count = 0; remaining != 0; ++count) {
            --remaining;
            if (CharHelper.isWhitespace(chars[start++])) {
                return count;
            }
        }

        return count;
    }

    /**
     * Writes element 170 with attribute 168 and a 157 value that ends in the display name of the
     * output encoding. UTF-7 output is switched to the default encoding while the element is
     * written and then restored, but the name still comes from the original code page.
     */
    private void emitScope() {
        com.aspose.email.internal.encoding.TextEncoding encoding = this.output.getEncoding();
        if (encoding.codePage() == 65000) {
            this.output.setEncoding(com.aspose.email.internal.encoding.TextEncoding.defaultEncoding());
        }

        this.output.openElement((short)170);
        this.output.writeAttribute((short)168, StringDecoder.decode(new byte[]{}));
        this.output.startTagOpen((short)157);
        this.output.writeValue(StringDecoder.decode(new byte[]{}));
        String name = EncodingTable.getInfo(encoding.codePage()).getDisplayName();
        this.output.writeValue(name);
        if (encoding.codePage() == 65000) {
            this.output.setEncoding(encoding);
        }

    }

    /**
     * Called after a complete op 97 start tag; if the tag left pendingNewline set, the element's
     * text goes to the style stream.
     */
    private void checkPending() {
        if (this.currentOp == 97 && this.pendingNewline) {
            this.pendingFlag = true;
        }

    }

    /**
     * End-tag side of tag-kind handling. Element kinds with tag flag 2 end style capture and, for
     * a verbose op 97, write the captured rules. Ops 83 and 115 close the raw wrappers opened by
     * checkSpecial. Op 22 closes a deferred element 54. Ops 102 and 7 (verbose) are suppressed.
     */
    private void processOp() {
        if ((this.currentOp & 255) > 7) {
            if ((TagTable.tags[this.currentOp & 255].flags & 2) != 0) {
                if (this.currentOp == 97 && this.pendingFlag && this.verbose) {
                    this.emitRules();
                }

                this.pendingFlag = false;
                this.pendingNewline = true;
            }

            if (this.currentOp != 83 && this.currentOp != 115) {
                if (this.currentOp != 22) {
                    if (this.currentOp == 102) {
                        this.needsFlush = true;
                    } else if (this.currentOp == 57 && this.verbose) {
                        this.currentOp = 58;
                    }
                } else {
                    if (this.deferred && this.limitDepth != 0) {
                        this.output.closeElement((short)54);
                        this.output.completeTag(true);
                        this.deferred = false;
                    }

                    if (this.isCompact) {
                        this.currentOp = 36;
                    }
                }
            } else if (!this.verbose && (!this.preserveSpace || this.currentOp != 83)) {
                if (this.currentOp == 83 && this.isSpecial) {
                    this.needsFlush = true;
                    this.limitDepth = 0;
                    this.pendingCount = 0;
                }
            } else {
                this.needsFlush = true;
                this.output.closeElement((short)132);
                this.output.closeElement((short)190);
            }
        } else if (this.currentOp == 7 && this.verbose) {
            this.needsFlush = true;
        }
    }

    /**
     * Start-tag side of tag-kind handling: it remaps kinds, marks tags for suppression and opens
     * raw wrappers 190 and 132 for ops 83 and 115 when verbose (or 83 with preserveSpace).
     */
    private void checkSpecial() {
        if ((this.currentOp & 255) > 7) {
            switch(this.currentOp) {
            case 22:
                if (this.isCompact) {
                    this.endSeen = true;
                    this.currentOp = 36;
                }
                break;
            case 57:
                if (this.verbose) {
                    this.currentOp = 58;
                }
                break;
            case 71:
                // In non-verbose mode, op 71 is suppressed if it has attribute 105, or attribute
                // 168 equal to either of two values; the scan stops at the first match.
                if (!this.verbose) {
                    this.context.getAttributes().reset();
                    HtmlToken.AttributeList iterator = this.context.getAttributes().enumerate().copy();

                    while(iterator.moveNext()) {
                        HtmlAttribute attribute = iterator.current().copy();
                        if (attribute.getId() == 168) {
                            if (attribute.getValue().equalsIgnoreCase(StringDecoder.decode(new byte[]{})) || attribute.getValue().equalsIgnoreCase(StringDecoder.decode(new byte[]{}))) {
                                this.needsFlush = true;
                                break;
                            }
                        } else if (attribute.getId() == 105) {
                            this.needsFlush = true;
                            break;
                        }
                    }
                }
                break;
            case 83:
            case 115:
                if (this.verbose || this.preserveSpace && this.currentOp == 83) {
                    this.needsFlush = true;
                    this.output.completeTag(true);
                    this.output.openElement((short)190);
                    this.output.openElement((short)132);
                    this.output.beginRaw();
                }
                break;
            case 97:
                this.pendingNewline = true;
                // An attribute 20 whose value differs from the given one keeps this op 97 element
                // out of style capture; the value is read through current() after contains().
                if (this.context.getAttributes().contains((short)20) && !this.context.getAttributes().current().getValue().equalsIgnoreCase(StringDecoder.decode(new byte[]{}))) {
                    this.pendingNewline = false;
                }
                break;
            case 102:
                this.needsFlush = true;
            }

        }
    }

    /**
     * Routes one source event: 1 end of input, 2 text, 3 encoding change, 4 tag, 6 and 7 depth
     * changes, 8 and 9 close and open of a deferred element; 5 is ignored. Nothing happens until
     * the prefix step lets the token through.
     */
    private void dispatch(byte event) {
        this.context = this.source.getToken();
        if (this.started || this.tryEmitPrefix()) {
            switch(event) {
            case 1:
                this.flushWriter();
                break;
            case 2:
                this.emitPause();
                break;
            case 3:
                // The encoding is changed only when the output is top-level and accepts it.
                if (this.output.isTopLevel() && this.output.acceptsEncoding()) {
                    int codePage = this.context.getArgument();
                    this.output.setEncoding(EncodingTable.getEncoding(codePage));
                }
                break;
            case 4:
                if (this.context.isEndTag()) {
                    this.emitOpen();
                } else {
                    this.emitStart();
                }
                break;
            case 5:
                return;
            case 6:
                this.popDepth();
                break;
            case 7:
                this.pushDepth();
                break;
            case 8:
                this.emitBreak();
                break;
            case 9:
                this.emitDelay();
            }

        }
    }

    /**
     * Handles an end tag. Depth drops by one on the first part and by one more on completion,
     * which undoes the two increments of the start tag. Saved states from advance restore
     * needsFlush and inPhrase for the element being closed.
     */
    private void emitOpen() {
        if (this.context.getTagId() == 90) {
            this.openedA = false;
        } else if (this.context.getTagId() == 93) {
            this.openedB = false;
        }

        // End tags 185 and 180 first close any element 90 or 93 still marked open.
        if (this.context.getTagId() == 185 && this.openedA) {
            this.output.closeElement((short)90);
        } else if (this.context.getTagId() == 180 && this.openedB) {
            this.output.closeElement((short)93);
        }

        byte startFlag = 0;
        if (this.context.isTagStart()) {
            if (this.depth > 0) {
                --this.depth;
            }

            this.currentOp = this.context.getTagKind();
            this.needsFlush = false;
            this.inPhrase = false;
            this.wroteSep = false;
            startFlag = 1;
            this.processOp();
            if (this.depth >= this.limitDepth) {
                this.needsFlush = true;
            } else {
                int index;
                // Only element kinds look at the saved stack, and only when the top entry is at or
                // above the current depth.
                if (this.pendingCount != 0 && (this.currentOp & 255) > 7 && this.pendingStates[this.pendingCount - 1].position >= this.depth) {
                    if (this.pendingStates[this.pendingCount - 1].position == this.depth) {
                        --this.pendingCount;
                        this.needsFlush = this.pendingStates[this.pendingCount].endsBlock;
                        this.inPhrase = this.pendingStates[this.pendingCount].hadTail;
                    } else {
                        // Deeper entries belong to elements that never got an end tag. Their
                        // positions drop by 2, and any entry now at this depth is restored and
                        // removed by shifting. For example, positions [2,6] at depth 2 become [4],
                        // restoring from the entry at 2.
                        for(index = this.pendingCount; index > 0 && this.pendingStates[index - 1].position > this.depth; --index) {
                            ;
                        }

                        for(int i = index; i < this.pendingCount; ++i) {
                            this.pendingStates[i].position -= 2;
                        }

                        if (index > 0 && this.pendingStates[index - 1].position == this.depth) {
                            this.needsFlush = this.pendingStates[index - 1].endsBlock;
                            this.inPhrase = this.pendingStates[index - 1].hadTail;

                            for(; index < this.pendingCount; ++index) {
                                this.pendingStates[index].copyInto(this.pendingStates[index - 1]);
                            }

                            --this.pendingCount;
                        }
                    }
                }

                // Op 7 with argument 1 is suppressed on its end.
                if (this.context.getArgument() == 1 && this.currentOp == 7) {
                    this.needsFlush = true;
                }
            }
        }

        short tagFlags;
        byte flags;
        // Flag bits: 1 first part, 2 complete, 4 comment; a comment continuing from an earlier
        // part (state 3) is written here and its bit removed.
        if (!this.needsFlush) {
            tagFlags = (short)(this.context.getFlags() & 71);
            flags = this.adjustFlags(startFlag);
            if (this.context.hasComment()) {
                flags = (byte)(flags | 4);
            }

            if (this.state == 3) {
                this.context.getComment().writeTo(this.output.beginComment());
                if (this.context.isCommentComplete()) {
                    this.state = 0;
                }

                this.context.getComment().clear();
                flags &= 251;
                tagFlags &= 248;
            }

            if (flags != 0) {
                // For an element routed to the sink, each end-tag part goes to outputSink through
                // pendingWriter instead of emitBlock.
                if (this.inPhrase) {
                    this.output.finishTag(false);
                    this.flushOutput(true, false);
                    this.pendingWriter.begin();
                    this.outputSink.invoke(this.pendingWriter, this.output);
                    this.pendingWriter.end();
                } else if (this.context.isTagStart()) {
                    this.emitBlock(false);
                }
            }
        } else if (this.inPhrase) {
            tagFlags = (short)(this.context.getFlags() & 71);
            this.output.finishTag(false);
            this.flushOutput(true, true);
            this.pendingWriter.begin();
            this.outputSink.invoke(this.pendingWriter, this.output);
            this.pendingWriter.end();
        }

        // Only complete tokens settle depth; a partial end tag leaves the second decrement for its
        // last part.
        if (this.context.isComplete()) {
            this.flushPendingText();
            if ((this.currentOp & 255) > 7) {
                if (this.depth > 0) {
                    --this.depth;
                }

                this.clearLimit();
            } else if (this.depth > 0) {
                ++this.depth;
            }
        }

    }

    /**
     * Marks the pending writer with the end-tag flag, but only on a token's first part.
     */
    private void flushOutput(boolean endTag, boolean skipped) {
        if (this.context.isTagStart()) {
            this.pendingWriter.setEndTag(endTag);
        }

    }

    /**
     * Runs at end of input: it closes any deferred element 54 (unless limitDepth is 0), adds an
     * empty 54 pair for compact output without op 22, and finishes the output unless this is a
     * sub-stream. Setting finished stops further pulling.
     */
    private void flushWriter() {
        this.output.finishTag(false);
        if (this.deferred && this.limitDepth != 0) {
            this.output.closeElement((short)54);
            this.output.completeTag(true);
            this.deferred = false;
        }

        if (this.isCompact && !this.endSeen) {
            this.output.openElement((short)54);
            this.output.closeElement((short)54);
            this.output.completeTag(true);
        }

        if (!this.isSubStream) {
            this.output.finish();
        }

        this.finished = true;
    }

    /**
     * Argument 0 closes an element 54 left open by emitDelay.
     */
    private void emitBreak() {
        if (this.context.getArgument() == 0 && this.deferred) {
            this.output.closeElement((short)54);
            this.output.completeTag(true);
            this.deferred = false;
        }

    }

    /**
     * Any non-zero argument completes the open tag and opens element 54, which emitBreak or
     * flushWriter later closes.
     */
    private void emitDelay() {
        if (this.context.getArgument() != 0) {
            this.output.completeTag(true);
            this.output.openElement((short)54);
            this.deferred = true;
        }

    }

    /**
     * Arguments are scaled by 2 to match the two depth steps per element; for example, argument 1
     * lowers depth by 2.
     */
    private void popDepth() {
        this.pendingIndent = this.context.getArgument() * 2;
        this.depth -= this.pendingIndent;
    }

    private void pushDepth() {
        this.depth += this.context.getArgument() * 2;
        this.pendingIndent = 0;
    }

    /**
     * Handles a start tag. On the first part it raises depth, applies the tag rules and decides
     * whether to suppress, limit or route to the sink; then it builds entries, resumes any
     * continuation state and writes through emitSegment. advance always runs afterwards to settle
     * depth.
     */
    private void emitStart() {
        if (this.context.getTagId() == 90) {
            this.openedA = true;
        } else if (this.context.getTagId() == 93) {
            this.openedB = true;
        }

        byte startFlag = 0;
        // During style capture (pendingFlag and verbose), a tag of kind 2 is not written but
        // appended to the style stream as text.
        if (!this.pendingFlag || this.context.getTagKind() != 2 || !this.verbose) {
            if (this.context.isTagStart()) {
                ++this.depth;
                this.currentOp = this.context.getTagKind();
                this.needsFlush = false;
                this.sinkSkipped = false;
                this.sawElement = false;
                this.checkSpecial();
                if (this.depth >= this.limitDepth) {
                    this.needsFlush = true;
                } else {
                    this.inPhrase = false;
                    this.inlineMode = false;
                    short tagRule;
                    if (this.verbose || this.outputSink != null) {
                        // Rule bits: 64 routes to the sink, 32 sets inline mode, and the low four
                        // bits choose 1 to drop the element and its subtree, 2 to drop only the
                        // element, or 3 to keep the element but drop its children. Case 3 works
                        // because a child at depth d+2 (or text at d+1) meets limitDepth d+1.
                        tagRule = this.compactMode ? HtmlTables.rules[this.context.getTagId()].compactTagFlags : HtmlTables.rules[this.context.getTagId()].tagFlags;
                        if (this.outputSink != null && (tagRule & 64) != 0) {
                            this.inPhrase = true;
                        } else if (this.verbose) {
                            this.inlineMode = 0 != (tagRule & 32);
                            switch((short)(tagRule & 15)) {
                            case 1:
                                this.needsFlush = true;
                                // limitDepth equal to the element's own depth suppresses this tag
                                // and everything under it until the depth falls below it again.
                                this.limitDepth = this.depth;
                                break;
                            case 2:
                                this.needsFlush = true;
                                break;
                            case 3:
                                this.limitDepth = this.depth + 1;
                            default:
                                break;
                            }
                        }
                    }

                    if (!this.needsFlush) {
                        this.pendingCheck = false;
                        this.wroteSep = false;
                        startFlag = 1;
                    }
                }
            }

            // Suppressed tags still pass through advance so depth and saved states stay
            // consistent.
            if (this.needsFlush) {
                this.advance();
                return;
            }

            byte flags = this.adjustFlags(startFlag);
            // Kinds below 7 carry content, not attributes, so bit 16 forces a write and entries
            // are cleared. Element kinds build entries (bit 8) and comments (bit 4).
            if ((this.currentOp & 255) < 7) {
                flags = (byte)(flags | 16);
                this.entryCount = 0;
            } else {
                if (this.context.hasComment() || this.context.isCommentComplete()) {
                    flags = (byte)(flags | 4);
                }

                this.emitLines();
                if (this.entryCount != 0) {
                    flags = (byte)(flags | 8);
                }
            }

            if (flags == 0) {
                this.advance();
                return;
            }

            // Resumes what the previous part of this token left unfinished before new entries are
            // written.
            switch(this.state) {
            case 1:
                this.emitBlock(true);
                // In state 1, content is written here; a complete phrase token keeps its other
                // bits so the sink is still invoked, but with entries and comment cleared.
                if (!this.inPhrase || (byte)(flags & 2) == 0) {
                    flags = 0;
                    break;
                }

                this.entryCount = 0;
                this.context.getComment().clear();
                flags &= 253;
                break;
            case 2:
            default:
                break;
            case 3:
                this.context.getComment().writeTo(this.output.beginComment());
                if (this.context.isCommentComplete()) {
                    this.state = 0;
                }

                this.context.getComment().clear();
                flags &= 251;
                break;
            case 4:
                // The first entry finishes the value left open in state 4; offset 1 keeps emitAll
                // from writing it again.
                this.emitInstruction(0);
                this.offset = 1;
                --this.entryCount;
                if (this.entryCount == 0) {
                    flags &= 247;
                }
                break;
            case 5:
                this.emitReturn(0);
                // If the only entry is the continued name and its attribute has flag 16, the name
                // text and low flags are cleared so the value is written as that entry; otherwise
                // the entry is dropped.
                if (1 == this.entryCount) {
                    if ((this.context.getAttributes().get(0).copy().getFlags() & 16) != 0) {
                        this.context.getAttributes().get(0).copy().getName().clear();
                        this.context.getAttributes().get(0).copy().setFlags((short)(this.context.getAttributes().get(0).copy().getFlags() & 248));
                    } else {
                        this.offset = 1;
                        --this.entryCount;
                        flags &= 247;
                    }
                } else {
                    this.context.getAttributes().get(0).copy().getName().clear();
                    this.context.getAttributes().get(0).copy().setFlags((short)(this.context.getAttributes().get(0).copy().getFlags() & 248));
                }
                break;
            case 6:
                // As in state 4, the first entry completes the pending value and is then skipped.
                this.emitCall(0);
                this.offset = 1;
                --this.entryCount;
                if (this.entryCount == 0) {
                    flags &= 247;
                }
            }

            this.emitSegment(flags);
            this.advance();
        } else {
            this.writeToStream();
        }
    }

    /**
     * Adds the completion bit 2 when the token is complete, e.g. a first part 1 becomes 3.
     */
    private byte adjustFlags(byte flags) {
        return (byte)(this.context.isComplete() ? flags | 2 : flags);
    }

    /**
     * Writes a start-tag part. Phrase elements are handed to outputSink through pendingWriter, and
     * the writer's answers then set sawElement, limitDepth and needsFlush. Other elements are
     * written through emitBlock and emitAll. A flags value of 0 writes nothing.
     */
    private void emitSegment(byte flags) {
        if (flags != 0) {
            if (this.inPhrase) {
                if (this.pendingWriter == null) {
                    this.pendingWriter = new FilterState();
                }

                this.output.finishTag(false);
                if (this.context.isTagStart() || this.pendingCheck) {
                    this.flushOutput(false, false);
                    this.pendingCheck = false;
                }

                this.pendingWriter.begin();
                this.outputSink.invoke(this.pendingWriter, this.output);
                this.pendingWriter.end();
                // Incomplete parts of non-tail output leave decisions to the token's last part.
                if (!this.context.isComplete() && !this.isTail) {
                    return;
                }

                if (this.pendingWriter.wasRewritten()) {
                    this.sawElement = true;
                }

                if (this.pendingWriter.skipsContent()) {
                    // Content is skipped by limiting at depth+1, which drops children but keeps
                    // the element.
                    this.limitDepth = this.depth + 1;
                }

                if (this.context.isTagStart() && this.pendingWriter.skipsElement()) {
                    this.needsFlush = true;
                }

                // An incomplete token that reaches here (tail mode) is treated as consumed by the
                // sink, so its remaining parts are suppressed.
                if (!this.needsFlush && !this.context.isComplete()) {
                    this.needsFlush = true;
                    this.sinkSkipped = true;
                    this.state = 0;
                }
            } else {
                if (this.context.isTagStart()) {
                    this.emitBlock(false);
                }

                if (this.entryCount != 0) {
                    this.emitAll();
                }

                // A complete op 7 token also ends its element, self-closing or not.
                if (this.context.isComplete() && this.currentOp == 7) {
                    this.output.endElement(this.context.isSelfClosing());
                }
            }

        }
    }

    private void flushPendingText() {
        if (this.output.hasPendingText()) {
            this.output.flushText();
        }

    }

    // Saves the skip state of an open element so the matching end tag can restore it.
    private void advance() {
        // Incomplete tokens wait for their last part. Element starts then add their second depth
        // step; self-closing tags and non-element kinds instead give back the one added in
        // emitStart and may lift limitDepth.
        if (!this.context.isComplete()) {
            return;
        }

        this.flushPendingText();
        if (!this.context.isSelfClosing() && (this.currentOp & 255) > 7) {
            // A state is saved only for fragment sources, below the limit, and when the element
            // was suppressed by a rule or rewritten by the sink.
            if (this.isSpecial && this.depth < this.limitDepth && (this.needsFlush && !this.sinkSkipped || this.sawElement)) {
                if (this.pendingStates == null) {
                    this.pendingStates = (SavedState[]) Array.unboxing(Array.createInstance(com.aspose.email.internal.types.StructRegistry.getType(SavedState.class),
                            4));
                } else if (this.pendingStates.length == this.pendingCount) {
                    SavedState[] grown = (SavedState[]) Array.unboxing(Array.createInstance(com.aspose.email.internal.types.StructRegistry.getType(SavedState.class),
                            this.pendingStates.length * 2));
                    Array.copy(Array.boxing(this.pendingStates), 0, Array.boxing(grown), 0, this.pendingCount);
                    this.pendingStates = grown;
                }

                // The saved position is the depth before the second increment, which is the depth
                // emitOpen reaches after its first decrement for the matching end tag.
                this.pendingStates[this.pendingCount].position = this.depth;
                this.pendingStates[this.pendingCount].endsBlock = this.needsFlush && !this.sinkSkipped;
                this.pendingStates[this.pendingCount].hadTail = this.sawElement;
                ++this.pendingCount;
            }

            ++this.depth;
            this.checkPending();
            return;
        }

        --this.depth;
        this.clearLimit();
    }

    /**
     * Drops an active limit once depth is back under it; for example, limitDepth 5 is cleared when
     * depth reaches 4.
     */
    private void clearLimit() {
        if (this.limitDepth != Integer.MAX_VALUE && this.depth < this.limitDepth) {
            this.limitDepth = Integer.MAX_VALUE;
        }

    }

    /**
     * Builds the entries for the current start tag. Verbose mode classifies each attribute by its
     * rule and may rewrite values into stringBuffer or the style stream; otherwise emitSegmentList
     * keeps every attribute as is.
     */
    private void emitLines() {
        this.offset = 0;
        HtmlToken.AttributeList attributes = this.context.getAttributes().copy();
        short rule;
        if (this.verbose) {
            this.entryCount = 0;
            this.entriesValid = true;
            this.lookupCount = 0;
            this.stringBuffer.clear();
            // Capacity is at least the attribute count plus one for the trailing style record,
            // because each attribute adds at most one record.
            if (this.entries == null) {
                this.entries = (Entry[]) Array.unboxing(Array.createInstance(com.aspose.email.internal.types.StructRegistry.getType(Entry.class),
                        MathHelper.max(attributes.size() + 1, 32)));
            } else if (this.entries.length <= attributes.size()) {
                this.entries = (Entry[]) Array.unboxing(Array.createInstance(com.aspose.email.internal.types.StructRegistry.getType(Entry.class),
                        MathHelper.max(this.entries.length * 2, attributes.size() + 1)));
            }

            for(int index = 0; index < attributes.size(); ++index) {
                HtmlAttribute attribute = attributes.get(index).copy();
                if (attribute.isFirstPart()) {
                    rule = this.compactMode ? HtmlTables.rules[attribute.getId()].compactAttributeFlags : HtmlTables.rules[attribute.getId()].attributeFlags;
                    short[] ruleHolder = new short[]{rule};
                    this.resolveStyle(attribute.copy(), ruleHolder, this.compactMode);
                    short resolved = ruleHolder[0];
                    // Rules 7 and 8 are for compact output only; elsewhere they fall back to 4,
                    // which keeps the original value.
                    if (!this.isCompact && (resolved == 7 || resolved == 8)) {
                        resolved = 4;
                    }

                    if (this.outputSink != null && !this.inlineMode && (resolved & 64) != 0) {
                        // For a continuation of a tail token, a sink-flagged attribute is written
                        // with an empty value (rule 3) rather than starting phrase mode late.
                        if (!this.context.isTagStart() && this.isTail) {
                            resolved = 3;
                        } else {
                            this.pendingCheck = this.pendingCheck || !this.inPhrase;
                            this.inPhrase = true;
                        }
                    }

                    rule = (short)(resolved & 15);
                    // A value that continues into later parts remembers its rule so those parts,
                    // which lack a first part, are handled the same way.
                    if (!attribute.isLastPart()) {
                        this.lastKind = rule;
                    }
                } else {
                    rule = this.lastKind;
                }

                switch(rule) {
                // Rule 1 drops the attribute without a record.
                case 1:
                    break;
                case 3:
                    this.emitPlain(index);
                    break;
                case 4:
                    this.addRecord((short)index, 0);
                    break;
                // Rules 6 and 9 move the value into the style stream, with ';' between fragments
                // of the same tag; rule 9 adds a fixed prefix before the value.
                case 6:
                    if (attribute.isFirstPart()) {
                        if (this.wroteSep) {
                            this.writeString(";");
                        }

                        this.wroteSep = true;
                    }

                    this.writeOperand(attribute.copy());
                    break;
                case 9:
                    if (attribute.isFirstPart()) {
                        if (this.wroteSep) {
                            this.writeString(";");
                        }

                        this.wroteSep = true;
                    }

                    this.writeString(StringDecoder.decode(new byte[]{}));
                    this.writeOperand(attribute.copy());
                    break;
                default:
                    if (attribute.isFirstPart()) {
                        this.pendingBreak = true;
                    }

                    // For buffered rules, parts with no value yet produce only a name record (kind
                    // 5) and wait; the first part with a value clears charBuffer.
                    if (this.pendingBreak) {
                        attribute.getValue().decode();
                        if (!attribute.hasValue() && !attribute.isLastPart()) {
                            if (attribute.isFirstPart() || attribute.hasName()) {
                                this.addRecord((short)index, 5);
                            }
                            break;
                        }

                        this.pendingBreak = false;
                        this.charBuffer.clear();
                    }

                    boolean hasText = false;
                    if (attribute.hasValue() && !attribute.getValue().isEmpty() && !this.charBuffer.appendValue(attribute.copy(), 4096)) {
                        hasText = true;
                    }

                    // Until the last part arrives, the value stays in charBuffer and only a kind 5
                    // record is written; it is written when hasText is set or at the last part.
                    if (!attribute.isLastPart() && !hasText) {
                        if (attribute.isFirstPart() || attribute.hasName()) {
                            this.addRecord((short)index, 5);
                        }
                        break;
                    }

                    this.lastKind = 1;
                    switch(rule) {
                    case 5:
                        this.emitSpecial(index);
                        continue;
                    // Rule 7 keeps only the first whitespace-delimited word; a value starting with
                    // whitespace gives a zero-length slice, written as an empty value.
                    case 7: {
                        int start = this.stringBuffer.length();
                        int length = 0;
                        int nameLength = countNameChars(this.charBuffer.chars(), 0, this.charBuffer.length());
                        if (nameLength != 0) {
                            length += this.countEntry(0, nameLength);
                        }

                        this.emitEntry(index, start, length);
                        continue;
                    }
                    // Rule 8 keeps every word joined by single spaces: "a  b" gives "a", skips 2
                    // spaces, then "b", storing "a b" with length 3 as totalled from the append
                    // results.
                    case 8: {
                        int start = this.stringBuffer.length();
                        int length = 0;
                        int position = 0;
                        int nameLength = countNameChars(this.charBuffer.chars(), position, this.charBuffer.length() - position);
                        while (nameLength != 0) {
                            length += this.countEntry(position, nameLength);
                            int nameEnd = position + nameLength;
                            position = nameEnd + countWordChars(this.charBuffer.chars(), nameEnd, this.charBuffer.length() - nameEnd);
                            nameLength = countNameChars(this.charBuffer.chars(), position, this.charBuffer.length() - position);
                            if (nameLength != 0) {
                                length += this.stringBuffer.append(' ', Integer.MAX_VALUE);
                            }
                        }

                        this.emitEntry(index, start, length);
                        continue;
                    }
                    default:
                        this.emitPlain(index);
                        continue;
                    }
                }
            }

            // One kind 2 record carries all style fragments of the tag, added once the tag is
            // complete (or for a phrase tail); -1 marks it as tied to no attribute.
            if (this.wroteSep && (this.context.isComplete() || this.inPhrase && this.isTail)) {
                this.addRecord((short)-1, 2);
            }
        } else {
            this.emitSegmentList(attributes.copy());
        }

    }

    /**
     * Finishes rule 5 from the buffered value. Class 1 drops the value as empty, class 3 in
     * compact output keeps '#' plus its first word (or empty when nothing follows), and any other
     * case copies the whole value into stringBuffer.
     */
    private void emitSpecial(int index) {
        // Phrase mode is passed as allowDrive, so drive-style and leading-slash values count as
        // class 2 there.
        switch(classifyToken(this.charBuffer.chars(), this.charBuffer.length(), this.inPhrase)) {
        case 1:
            this.emitPlain(index);
            return;
        case 3:
            if (!this.isCompact) {
                break;
            }

            int nameLength = countNameChars(this.charBuffer.chars(), 1, this.charBuffer.length() - 1);
            if (nameLength == 0) {
                this.emitPlain(index);
                return;
            }

            int start = this.stringBuffer.length();
            int length = 0 + this.stringBuffer.append('#', Integer.MAX_VALUE);
            length += this.countEntry(1, nameLength);
            this.emitEntry(index, start, length);
            return;
        }

        int start = this.stringBuffer.length();
        this.emitEntry(index, start, this.stringBuffer.append(this.charBuffer.chars(), 0, this.charBuffer.length(), Integer.MAX_VALUE));
    }

    /**
     * Non-verbose path: entries are not built, so every attribute is written as kind 0. The loop
     * only checks whether any attribute's rule has bit 64 to switch the element into phrase mode,
     * stopping at the first match.
     */
    private void emitSegmentList(HtmlToken.AttributeList attributes) {
        this.entryCount = attributes.size();
        this.entriesValid = false;
        if (this.outputSink == null || this.inPhrase || this.inlineMode) {
            return;
        }

        for(int index = 0; index < attributes.size(); ++index) {
            HtmlAttribute attribute = attributes.get(index).copy();
            if (attribute.isFirstPart()) {
                short rule = HtmlTables.rules[attribute.getId()].attributeFlags;
                short[] ruleHolder = new short[]{rule};
                this.resolveStyle(attribute.copy(), ruleHolder, false);
                // A sink attribute on a tail continuation does not start phrase mode, as in the
                // verbose path.
                if ((ruleHolder[0] & 64) != 0 && (this.context.isTagStart() || !this.isTail)) {
                    this.pendingCheck = this.pendingCheck || !this.inPhrase;
                    this.inPhrase = true;
                    return;
                }
            }
        }

    }

    /**
     * Records a stringBuffer slice for an attribute and adds a kind 3 entry pointing at it.
     */
    private void emitEntry(int attributeIndex, int start, int length) {
        short lookupIndex = (short)this.addEntry(attributeIndex, start, length);
        this.addRecord(lookupIndex, 3);
    }

    /**
     * Appends a word from charBuffer to stringBuffer and returns the total the appends report,
     * which callers add into the slice length.
     */
    private int countEntry(int start, int length) {
        return this.stringBuffer.append("", Integer.MAX_VALUE) + this.stringBuffer.append(this.charBuffer.chars(), start, length, Integer.MAX_VALUE);
    }

    /**
     * Kind 1 writes the attribute with an empty value.
     */
    private void emitPlain(int index) {
        this.lastKind = 1;
        this.addRecord((short)index, 1);
    }

    /**
     * No bounds check; emitLines sizes entries for one record per attribute plus one.
     */
    private void addRecord(short index, int kind) {
        this.entries[this.entryCount].index = index;
        this.entries[this.entryCount].kind = kind;
        ++this.entryCount;
    }

    /**
     * Tag-specific override: when both the attribute rule and the tag rule have bit 128, the first
     * matching (tag, attribute) pair replaces the rule. With no match the rule is unchanged; rule
     * is a one-element array used as an out-parameter.
     */
    private void resolveStyle(HtmlAttribute attribute, short[] rule, boolean compact) {
        if ((rule[0] & 128) != 0 && (HtmlTables.rules[this.context.getTagId()].tagFlags & 128) != 0) {
            HtmlTables.PairEntry[] overrides = HtmlTables.overrides;
            int count = overrides.length;

            for(int i = 0; i < count; ++i) {
                HtmlTables.PairEntry entry = overrides[i];
                if (entry.tagId == this.context.getTagId() && entry.attributeId == attribute.getId()) {
                    rule[0] = compact ? entry.compactFlags : entry.flags;
                    return;
                }
            }

        }
    }

    /**
     * Handles a text event unless depth has reached limitDepth. Captured style text goes into the
     * stream, argument 1 writes a single space, and other text is written only when its run has
     * content.
     */
    private void emitPause() {
        if (this.depth < this.limitDepth) {
            if (this.pendingFlag && this.verbose) {
                this.writeToStream();
            } else if (this.context.getArgument() == 1) {
                this.output.writeSpace();
            } else if (this.context.getTextRun().hasContent()) {
                this.context.getText().writeTo(this.output.beginText());
            }

        }
    }

    /**
     * One event per call; event 0 means nothing is ready, and nothing is dispatched for it.
     */
    @Override
    public void refresh() {
        if (!this.finished) {
            byte event = this.source.nextEvent();
            if (event != 0) {
                this.dispatch(event);
            }

        }
    }

    /**
     * Only prefixes of 2 to 20 chars are looked up, so "c:" or a prefix longer than 20 chars is
     * never reserved; the word set is filled on first use.
     */
    private static boolean isReservedWord(char[] chars, int length) {
        if (length >= 2 && length <= 20) {
            if (!initialized) {
                initReservedWords();
            }

            return reservedWords.containsKey(StringHelper.fromChars(chars, 0, length));
        } else {
            return false;
        }
    }

    /**
     * Renders the collected style into stringBuffer and turns the entry into kind 4 pointing at
     * that slice, so emitInstruction or emitCall writes it like a stored value. The old index (-1
     * for the style record) is kept in the lookup record's kind.
     */
    private void emitIndirect(int index) {
        int start = this.stringBuffer.length();
        this.emitDeferred();
        int length = this.stringBuffer.length() - start;
        int lookupIndex = this.addEntry(this.entries[index + this.offset].index, start, length);
        this.entries[index + this.offset].index = (short)lookupIndex;
        this.entries[index + this.offset].kind = 4;
    }

    // Counts leading whitespace characters.
    private static int countWordChars(char[] chars, int start, int remaining) {
        int count;
        for(count = 0; remaining != 0; ++count) {
            --remaining;
            if (!CharHelper.isWhitespace(chars[start++])) {
                return count;
            }
        }

        return count;
    }

    /**
     * Value-style record for one emit step: kind is 0 to 5 as read by emitInstruction, index is an
     * attribute or lookup index; copyInto gives copy semantics, and equals and hashCode cover both
     * fields.
     */
    private static class Entry extends Struct {

        int kind;
        short index;

        public Entry() {
        }

        public void copyInto(Entry target) {
            target.kind = this.kind;
            target.index = this.index;
        }

        public Entry copy() {
            Entry result = new Entry();
            this.copyInto(result);
            return result;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        private boolean fieldsEqual(Entry other) {
            return other.kind == this.kind && other.index == this.index;
        }

        @Override
        public int hashCode() {
            int prime = 31;
            int result = 31 * 1 + this.index;
            result = 31 * result + this.kind;
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            // With assertions enabled a null argument fails here; otherwise the reference check
            // below returns false.
            assert obj != null;

            if (com.aspose.email.internal.base.ObjectHelper.referenceEquals(null, obj)) {
                return false;
            } else if (com.aspose.email.internal.base.ObjectHelper.referenceEquals(this, obj)) {
                return true;
            } else if (!(obj instanceof Entry)) {
                return false;
            } else {
                Entry other = (Entry)obj;
                return this.fieldsEqual(other);
            }
        }

        @Override
        public Object Clone() {
            return this.copy();
        }

        @Override
        public void CloneTo(Object target) {
            Entry entry = (Entry)target;
            this.copyInto(entry);
        }

        static {
            // Registers a factory so StructRegistry and Array.createInstance can create Entry
            // instances for the arrays allocated in emitLines.
            com.aspose.email.internal.types.StructRegistry.register(Entry.class, new StructFactory() {
                public Entry newInstance() {
                    return new Entry();
                }

                @Override
                public Object create() {
                    return this.newInstance();
                }
            });
        }
    }

    /**
     * Slice of stringBuffer for a rewritten value: offset and length locate the text, kind holds
     * the source attribute index (-1 for collected style), and extra is always set to 0 by
     * addEntry.
     */
    private static class LookupEntry extends Struct {

        short kind;
        int offset;
        int length;
        int extra;

        public LookupEntry() {
        }

        public void copyInto(LookupEntry target) {
            target.kind = this.kind;
            target.offset = this.offset;
            target.length = this.length;
            target.extra = this.extra;
        }

        public LookupEntry copy() {
            LookupEntry result = new LookupEntry();
            this.copyInto(result);
            return result;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        private boolean fieldsEqual(LookupEntry other) {
            return other.kind == this.kind && other.offset == this.offset && other.length == this.length && other.extra == this.extra;
        }

        @Override
        public int hashCode() {
            int prime = 31;
            int result = 31 * 1 + this.kind;
            result = 31 * result + this.length;
            result = 31 * result + this.offset;
            result = 31 * result + this.extra;
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            assert obj != null;

            if (com.aspose.email.internal.base.ObjectHelper.referenceEquals(null, obj)) {
                return false;
            } else if (com.aspose.email.internal.base.ObjectHelper.referenceEquals(this, obj)) {
                return true;
            } else if (!(obj instanceof LookupEntry)) {
                return false;
            } else {
                LookupEntry other = (LookupEntry)obj;
                return this.fieldsEqual(other);
            }
        }

        @Override
        public Object Clone() {
            return this.copy();
        }

        @Override
        public void CloneTo(Object target) {
            LookupEntry entry = (LookupEntry)target;
            this.copyInto(entry);
        }

        static {
            // Registers a factory so the registry can build the lookup arrays grown in addEntry.
            com.aspose.email.internal.types.StructRegistry.register(LookupEntry.class, new StructFactory() {
                public LookupEntry newInstance() {
                    return new LookupEntry();
                }

                @Override
                public Object create() {
                    return this.newInstance();
                }
            });
        }
    }

    /**
     * Suppression state saved by advance for an open element: position is the depth its end tag
     * will reach, endsBlock restores needsFlush, and hadTail restores phrase mode.
     */
    private static class SavedState extends Struct {

        int position;
        boolean endsBlock;
        boolean hadTail;

        public SavedState() {
        }

        public void copyInto(SavedState target) {
            target.position = this.position;
            target.endsBlock = this.endsBlock;
            target.hadTail = this.hadTail;
        }

        public SavedState copy() {
            SavedState result = new SavedState();
            this.copyInto(result);
            return result;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        private boolean fieldsEqual(SavedState other) {
            return other.position == this.position && other.endsBlock == this.endsBlock && other.hadTail == this.hadTail;
        }

        @Override
        public int hashCode() {
            int prime = 31;
            // Booleans hash as 1231 or 1237, the same values Boolean.hashCode uses.
            int result = 31 * 1 + (this.hadTail ? 1231 : 1237);
            result = 31 * result + (this.endsBlock ? 1231 : 1237);
            result = 31 * result + this.position;
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            assert obj != null;

            if (com.aspose.email.internal.base.ObjectHelper.referenceEquals(null, obj)) {
                return false;
            } else if (com.aspose.email.internal.base.ObjectHelper.referenceEquals(this, obj)) {
                return true;
            } else if (!(obj instanceof SavedState)) {
                return false;
            } else {
                SavedState other = (SavedState)obj;
                return this.fieldsEqual(other);
            }
        }

        @Override
        public Object Clone() {
            return this.copy();
        }

        @Override
        public void CloneTo(Object target) {
            SavedState state = (SavedState)target;
            this.copyInto(state);
        }

        static {
            // Registers a factory for the saved-state arrays that advance allocates and grows.
            com.aspose.email.internal.types.StructRegistry.register(SavedState.class, new StructFactory() {
                public SavedState newInstance() {
                    return new SavedState();
                }

                @Override
                public Object create() {
                    return this.newInstance();
                }
            });
        }
    }

    /**
     * TextSink that appends into the owner's stringBuffer and treats the buffer as full once its
     * length reaches limit.
     */
    private static class BufferSink implements TextSink {

        private final HtmlFilterWriter owner;
        private final int limit;

        BufferSink(HtmlFilterWriter owner, int limit) {
            this.owner = owner;
            this.limit = limit;
        }

        @Override
        public final void writeCodePoint(int codePoint) {
            // A code point above the basic plane is written as a high and then a low surrogate,
            // and the low half is skipped if the high half filled the buffer.
            if (Surrogates.charCount(codePoint) == 1) {
                this.owner.stringBuffer.append((char)codePoint, this.limit);
            } else {
                this.owner.stringBuffer.append(Surrogates.highSurrogate(codePoint), this.limit);
                if (!this.isFull()) {
                    this.owner.stringBuffer.append(Surrogates.lowSurrogate(codePoint), this.limit);
                }
            }

        }

        @Override
        public final void write(String text) {
            this.owner.stringBuffer.append(text, this.limit);
        }

        @Override
        public final void write(char[] chars, int start, int length) {
            this.owner.stringBuffer.append(chars, start, length, this.limit);
        }

        @Override
        public final boolean isFull() {
            return this.owner.stringBuffer.length() >= this.limit;
        }
    }
}
