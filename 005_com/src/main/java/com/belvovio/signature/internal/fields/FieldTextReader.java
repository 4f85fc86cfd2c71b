package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Metrics;

/**
 * Converts text from a field into a flat string, keeping track of the fragments the text was
 * collected from.
 */
final class FieldTextReader {
    /**
     * Collected text of the fragment being built; it is returned unless a finished switch is held
     * in temp.
     */
    private TextAccumulator result;
    private TokenStream tokenizer;
    /**
     * Pending token, such as a switch name that starts with a backslash, kept apart from result
     * until it is known to be a switch.
     */
    private TextAccumulator temp;
    /**
     * True once anything has been appended in this fragment; whitespace before that point is
     * skipped instead of ending the fragment.
     */
    private boolean collected;
    private SwitchResolver switchResolver;
    private LayoutNode2 layoutNode;
    private boolean keepEscapes;
    private boolean literalMode;
    private boolean inQuotes;
    private NodeCursor node;
    private boolean ended;
    /**
     * True when temp holds a finished switch that is the current result, so currentBuffer returns
     * temp instead of result.
     */
    private boolean complete;
    /**
     * -1 until the first character token is read, or 1024 from the token-stream-only constructor.
     */
    private int charWidth = -1;
    private int lineWidth = -1;
    private boolean bidi;
    private int lineHeight = -1;
    private boolean metricsLoaded;
    private Run styleInfo;
    
    /**
     * Initializes a new instance of the {@link FieldTextReader} class.
     *
     * @param _field The field to read.
     * @param switches The table of switches (may be null).
     */
    FieldTextReader(Field2 _field, SwitchResolver switches) {
        // The field owner is pinned while a quoted part is open and unpinned when it closes.
        this(new NodeTokenStream(_field, true), _field.getOwner(), switches);
    }

    /**
     * Initializes a new instance of the {@link FieldTextReader} class.
     *
     * @param code The field code.
     * @param switches The table of switches.
     */
    FieldTextReader(String code, SwitchResolver switches) {
        this(new StringTokenStream(code, true), null, switches);
    }

    /**
     * Initializes a new instance of the FieldTextReader class.
     *
     * @param txr Node.
     */
    private FieldTextReader(TextElement2 txr) {
        this(new NodeTokenStream(txr, true));
        
        // Plain text is read in literal mode, so whitespace, quotes and backslashes are copied and
        // the whole node comes back as one fragment.
        if (txr.isPlainText()) {
            literalMode = true;
            collected = true;
        }
    }

    /**
     * Initializes a new instance of the {@link FieldTextReader} class.
     *
     * @param s The node to read.
     * @param args The field.
     */
    private FieldTextReader(BinaryDataNode s, AbstractField args) {
        this(new NodeTokenStream(s, args, true));
    }

    /**
     * Initializes a new instance of the {@link FieldTextReader} class.
     *
     * @param coordinateReader The token stream.
     */
    private FieldTextReader(TokenStream coordinateReader) {
        this(coordinateReader, null, null);
        // These values remain only if no character token is read; the first character token
        // overwrites them.
        this.charWidth = 1024;
        this.lineHeight = 1024;
        this.lineWidth = 1024;
    }

    /**
     * Initializes a new instance of the {@link FieldTextReader} class.
     *
     * @param coordinateReader The token stream.
     * @param metricsTarget The node notified about quoted parts (may be null).
     * @param switches The table of switches.
     */
    private FieldTextReader(TokenStream coordinateReader, LayoutNode2 metricsTarget, SwitchResolver switches) {
        this.result = new TextAccumulator();
        this.temp = new TextAccumulator();
        this.tokenizer = coordinateReader;
        this.layoutNode = metricsTarget;
        this.switchResolver = switches;
    }

    /**
     * Gets the plain text from the specified node.
     *
     * @param template Template.
     * @param type Type.
     *
     * @return Plain text.
     */
    static String extractText(BinaryDataNode template, AbstractField type) {
        FieldTextReader reader;
        // Gives "" when the node yields no fragment.
        return (reader = new FieldTextReader(template, type)).parse(false, false) ? reader.currentBuffer().getText() : "";
    }

    /**
     * Gets the plain text from the specified {@link TextElement2} instance.
     *
     * @param txr Node.
     *
     * @return Plain text.
     */
    static String extractText(TextElement2 txr) {
        FieldTextReader reader;
        if (!((reader = new FieldTextReader(txr)).parse(false, false))) {
            return "";
        }

        String text = reader.currentBuffer().getText();
        // The node must read as exactly one fragment; a second one is rejected.
        if (reader.parse(false, false)) {
            throw new IllegalStateException();
        }

        return text;
    }

    /**
     * Gets the node types from the specified {@link TextElement2} instance.
     *
     * @param txr Node.
     *
     * @return Node types.
     */
    static TextRun7 extractType(TextElement2 txr) {
        FieldTextReader reader;
        if (!((reader = new FieldTextReader(txr)).parse(false, false))) {
            return TextRun7.EMPTY;
        }

        TextRun7 type = reader.currentBuffer().getNodes();
        // As in extractText, a second fragment is rejected.
        if (reader.parse(false, false)) {
            throw new IllegalStateException();
        }

        return type;
    }

    /**
     * Checks that the passed character is a valid quote sign.
     *
     * @param ch The char for checking.
     *
     * @return True if ch is a quote mark.
     */
    static boolean isQuoteChar(char ch) {
        // Besides the straight double quote, the Unicode typographic double quotation marks also
        // open and close quoted parts.
        switch (ch) {
            case '"':
            case (char) 0x201E:
            case (char) 0x201F:
            case (char) 0X201C:
            case (char) 0x201D:
                return true;
        }

        return false;
    }

    /**
     * Parses the field. Stops at the first change of type or text end.
     *
     * @param keepEscapes If true, backslashes outside quotes are kept in the result.
     *
     * @return True if a fragment was found.
     */
    final boolean parseOnce(boolean keepEscapes) {
        return parse(false, keepEscapes);
    }

    /**
     * Collects text either to reach the new top level of field.
     *
     * @return True if result was found.
     */
    final boolean parseUntilSwitch(boolean formulaRule) {
        return parse(formulaRule, false);
    }

    /**
     * Collects text either to reach the new top level of field.
     *
     * @param sw Whether the text is collected up to the next switch.
     * @param keepEscapes Whether backslashes outside quotes are kept.
     *
     * @return True if result was found.
     */
    private boolean parse(boolean sw, boolean keepEscapes) {
        this.keepEscapes = keepEscapes;
        if (this.ended) {
            return false;
        }

        // A switch found right after some text waits in temp; this call returns it without reading
        // further.
        if (!this.complete && this.temp.hasContent()) {
            this.complete = true;
            return true;
        }

        this.result.clear();
        this.temp.clear();
        this.collected = false;
        this.complete = false;
        boolean preceedingEscape = false;

        // If something started in quotes, we continue it.
        if (this.inQuotes) {
            // A quoted part left open by the previous call goes on, and the current token belongs
            // to it.
            this.appendCurrent();
        }

        // Collects the text up to the next switch.
        if (sw) {
            // Leading whitespace is dropped; a backslash that comes first starts the pending token
            // instead of plain text.
            boolean isFirstSwitchEscape = true;
            boolean hasText = false;
            // Whitespace after text is held here and merged only when more text follows, so
            // trailing whitespace is dropped.
            TextAccumulator tempBackup = new TextAccumulator();

            // This loop ends only at a pending token; the result of hasMore is not checked.
            while (true) {
                if (this.tokenizer.hasPendingToken()) {
                    this.flushPending();
                    break;
                }

                if (!this.isLineBreak()) {
                    if (this.tokenizer.getCurrentToken() != 0 || !Metrics.isWhiteSpace(this.tokenizer.getCurrentChar())) {
                        hasText = true;
                        if (!isFirstSwitchEscape || this.tokenizer.getCurrentToken() != 0 || this.tokenizer.getCurrentChar()
                                != '\\') {

                            // Spaces collected after the text are added before the next part.
                            if (tempBackup.hasContent()) {
                                this.result.merge(tempBackup);
                            }

                            // If it is the switch, the result is complete.
                            if (this.tryEndSwitch()) {
                                return true;
                            }
                        }
                        // A leading backslash starts a switch.
                        else {
                            this.startToken();
                        }

                        isFirstSwitchEscape = false;
                    } else if (hasText) {
                        // After some text emerges, we collect the spaces.
                        tempBackup.appendToken(this.tokenizer);
                    }
                }

                this.tokenizer.hasMore();
            }

            // Once ended, every later call returns false.
            this.ended = true;
            return this.result.hasContent();
        }

        // Parsing here.
        while (!this.tokenizer.hasPendingToken()) {
            // A character token at the end of the stream is skipped.
            if (!this.isLineBreak()) {
                boolean completed;

                switch (this.tokenizer.getCurrentToken()) {
                    // Character tokens are handled below, after the token switch.
                    case 0:
                        completed = false;
                        break;
                    case 1:
                        this.appendCurrent();
                        completed = false;
                        break;
                    case 2:
                        // Tokens 2 and 3 become '\r' and '\f' inside quotes; outside quotes they
                        // end the fragment only if something was collected.
                        completed = !this.tokenizer.isEof() ? this.acceptChar('\r') : false;
                        break;
                    case 3:
                        completed = !this.tokenizer.isEof() ? this.acceptChar('\f') : false;
                        break;
                    case 4:
                        // Ends a fragment that has text, unless a quoted part is still open.
                        completed = this.collected && !this.inQuotes;
                        break;
                    case 5:
                        // Literal mode makes whitespace, quotes and backslashes plain text until
                        // token 6.
                        this.literalMode = true;
                        completed = false;
                        break;
                    case 6:
                        this.literalMode = false;
                        completed = !this.inQuotes;
                        break;
                    default:
                        // Only token kinds 0 to 6 are expected.
                        throw new IllegalArgumentException();
                }

                if (completed) {
                    // Moves past the ending token so the next call starts after it.
                    this.commitToken();
                    this.flushPending();
                    this.tokenizer.hasMore();
                    return true;
                }

                if (this.tokenizer.getCurrentToken() == 0) {
                    // The formatting attributes are taken from the first character.
                    if (!this.metricsLoaded) {
                        this.charWidth = this.tokenizer.getLine();
                        this.lineHeight = this.tokenizer.getColumn();
                        this.lineWidth = this.tokenizer.getPosition();
                        this.bidi = this.tokenizer.isClosed();
                        this.styleInfo = Adapters.safeCast(this.tokenizer.getCurrentNode(), Run.class);
                        this.metricsLoaded = true;
                    }

                    char currentChar = this.tokenizer.getCurrentChar();
                    // Whitespace is kept inside quotes, skipped before any text, and ends the
                    // fragment after text.
                    if (Metrics.isWhiteSpace(currentChar)) {
                        if (this.isInQuote()) {
                            this.appendCurrent();
                            completed = false;
                        } else if (!this.collected) {
                            completed = false;
                        } else {
                            this.commitToken();
                            this.flushPending();
                            completed = true;
                        }
                    } else if (isQuoteChar(currentChar)) {
                        // Only a quote from the same node as the opening one is taken into account.
                        if (this.node == null || ShapeUtils.getIdentity(this.node.getNode())
                                == ShapeUtils.getIdentity(this.tokenizer.getTokenValue().getNode())) {
                            this.commitToken();
                            // A quote before any text opens a quoted part.
                            if (!this.collected) {
                                this.appendCurrent();
                                inQuotes = true;

                                if (this.layoutNode != null) {
                                    this.layoutNode.setPinned(true);
                                }

                                node = this.tokenizer.getTokenValue();
                                completed = false;
                            } else if (preceedingEscape || this.literalMode) {
                                this.appendCurrent();
                                completed = false;
                            } else {
                                // A closing quote is kept and consumed. A quote after unquoted
                                // text ends the fragment without consuming it, so it opens the
                                // next fragment.
                                if (this.inQuotes) {
                                    this.appendCurrent();
                                    this.inQuotes = false;

                                    if (this.layoutNode != null) {
                                        this.layoutNode.setPinned(false);
                                    }
                                    this.node = null;
                                    this.finishToken();
                                } else {
                                    this.flushPending();
                                }

                                completed = true;
                            }
                        } else {
                            completed = false;
                        }
                    } else if (currentChar == '\\') {
                        // A backslash outside quotes starts a switch; an escaped or quoted one is copied.
                        this.commitToken();
                        // An escaped backslash is copied, and the escape is used up.
                        if (preceedingEscape) {
                            this.appendCurrent();
                        } else if (this.isInQuote() || this.keepEscapes) {
                            this.appendCurrent();
                        } else {
                            // Text already collected is closed first, so the switch name builds in
                            // temp alone.
                            if (this.result.hasContent()) {
                                this.flushPending();
                            }
                            this.startToken();
                        }
                        completed = false;
                    } else {
                        completed = this.tryEndSwitch();
                    }

                    if (completed) {
                        return true;
                    }

                    // Check for escapes.
                    preceedingEscape = !this.literalMode && !preceedingEscape && this.tokenizer.getCurrentChar() == '\\';
                } else {
                    // Pending text is committed before a non-character token is handled.
                    this.commitToken();
                    switch (this.tokenizer.getCurrentToken()) {
                        case 4:
                            // Marks the start on temp while a pending token exists, otherwise on
                            // result.
                            if (!this.temp.hasContent()) {
                                this.result.markStart(this.tokenizer);
                            } else {
                                this.temp.markStart(this.tokenizer);
                            }

                            break;
                        case 5:
                        case 6:
                            this.appendCurrent();
                            break;
                    }
                }
            }

            this.tokenizer.hasMore();
        }

        // At the end of the stream the pending token is merged into result, so a trailing switch
        // name is returned as text.
        this.flushPending();
        this.ended = true;
        this.commitToken();
        return this.result.hasContent();
    }

    /**
     * Appends the current token to the text and checks whether the pending token is a known switch.
     *
     * @return Indicates whether switch ends here.
     */
    private boolean tryEndSwitch() {
        this.appendCurrent();

        // Without a pending token there is no switch to check.
        if (!this.temp.hasContent()) {
            return false;
        }

        // Switch names here are at most three characters and are looked up in lower case, so "\A"
        // matches "\a". Longer pending text is merged as plain text.
        if (this.temp.getLength() <= 3) {
            if (this.switchResolver != null
                    && this.switchResolver.getSwitchType(this.temp.getText().toLowerCase()) != 0) {
                // If the switch is the only text, it is the result now. Otherwise result is
                // returned first and the switch on the next call.
                this.complete = !this.result.hasContent();
                this.finishToken();
                return true;
            }
        } else {
            this.commitToken();
        }

        return false;
    }

    /**
     * Adds the char value to the buffer.
     *
     * @param ch The char.
     *
     * @return Indicates whether the collected text ends here.
     */
    private boolean acceptChar(char ch) {
        // Inside quotes the character is kept and never ends the fragment.
        if (this.isInQuote()) {
            this.result.appendChar(ch);
            return false;
        }

        // Outside quotes the fragment ends only if something was collected.
        return this.collected;
    }

    /**
     * Appends the current token to the pending token if there is one, otherwise to the result.
     */
    private void appendCurrent() {
        (this.temp.hasContent() ? this.temp : this.result).appendToken(this.tokenizer);
        this.collected = true;
    }

    /**
     * Moves past the current token and marks the end of the pending token.
     */
    private void finishToken() {
        this.tokenizer.hasMore();
        this.flushPending();
    }

    /**
     * Marks end of the pending token.
     */
    private void flushPending() {
        (this.temp.hasContent() ? this.temp : this.result).markEnd(this.tokenizer);
    }

    /**
     * Starts a new token.
     */
    private void startToken() {
        temp.clear();
        temp.appendToken(this.tokenizer);
        this.collected = true;
    }

    /**
     * Appends temp to output text.
     */
    private void commitToken() {
        this.result.merge(this.temp);
    }

    /**
     * Gets the start of range which contains the marks.
     *
     * @return The marked start range.
     */
    final BarcodeResult getFormat() {
        return this.currentBuffer().getStartRange();
    }

    /**
     * Gets the end of range which contains the marks.
     *
     * @return The marked end range.
     */
    final BarcodeResult getMetrics() {
        return this.currentBuffer().getEndRange();
    }

    /**
     * Checks whether the current token is a character token at the end of the stream.
     *
     * @return True if the token is skipped.
     */
    private boolean isLineBreak() {
        return this.tokenizer.getCurrentToken() == 0 && this.tokenizer.isEof();
    }

    /**
     * Checks that current pos. is in quotes.
     *
     * @return True if it is.
     */
    private boolean isInQuote() {
        return this.inQuotes || this.literalMode;
    }

    /**
     * Gets the list with information about the final string.
     *
     * @return The information about the final string.
     */
    private TextAccumulator currentBuffer() {
        // complete selects temp, which holds a switch that is returned on its own.
        return !this.complete ? result : this.temp;
    }

    /**
     * Gets the text of the field result.
     *
     * @return The raw field result.
     */
    final String getCurrentText() {
        return this.currentBuffer().getText();
    }

    /**
     * Gets the node type list.
     *
     * @return The node type list.
     */
    final TextRun7 getCurrentType() {
        return this.currentBuffer().getNodes();
    }

    /**
     * Gets a value indicating whether the current text is finished.
     *
     * @return Whether current result is finished.
     */
    final boolean isFinished() {
        return this.complete;
    }

    /**
     * Gets the maximum char width.
     *
     * @return The width.
     */
    final int getCharWidth() {
        return this.charWidth;
    }

    /**
     * Gets maximum height.
     *
     * @return The maximum height.
     */
    final int getLineHeight() {
        return this.lineHeight;
    }

    /**
     * Gets maximum width.
     *
     * @return The maximum width.
     */
    final int getLineWidth() {
        return this.lineWidth;
    }

    /**
     * Gets whether there are elements with bidi content.
     *
     * @return Whether the range contains some RTL elements.
     */
    final boolean getBidi() {
        return bidi;
    }

    /**
     * Gets the style information.
     *
     * @return The style information.
     */
    final Run getStyleInfo() {
        return styleInfo;
    }
}
