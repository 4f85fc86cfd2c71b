/*
 * Reads RTF tokens from a buffered tokenizer and feeds them into the node tree held by the
 * DocumentState token handler, then post-processes the finished document. read fixes drawing and
 * compatibility settings and requires a group-open token followed by "\rtf". It then loops until
 * the handler's count reaches 0 or input ends, setting the tokenizer's code page from the state
 * before each token. After a group opens, the first control word decides whether the group becomes
 * a destination, is skipped whole, or is appended to the current node. Text is buffered and
 * flushed on font changes, trailing semicolons, destinations and group ends.
 */
package com.belvovio.signature.internal.fields;

import java.util.Iterator;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.ElementNameTable;

class RtfReader implements EncryptableReader {
    private DocumentState state;
    private RtfBufferedTokenizer tokenizer;
    /**
     * Set when a group opens and cleared once a control word or text has decided how that group is
     * handled.
     */
    private boolean pendingControl;
    /**
     * Whether the group now opening began with "\*"; a second "\*" is appended as ordinary text.
     */
    private boolean starControl;
    /**
     * Turned on by destination type 110 and off by type 111; while on, control words and text are
     * not added to nodes.
     */
    private boolean skipDestination;
    /**
     * Text outside tables collects here until flushText hands it to the current node.
     */
    private RtfToken textBuffer = new RtfToken(4);
    /**
     * Built once in the static initializer and appended again when a starred group's pending
     * control is flushed.
     */
    private static RtfToken backslashStar;
    /**
     * A group whose first control word is one of these seven names is skipped entirely.
     */
    private static final ElementNameTable knownAttributeNames;

    RtfReader(PageSource input, LoadOptions2 options, Document2 doc) {
        this(new RtfBufferedTokenizer(input), doc, options);
    }

    private RtfReader(RtfBufferedTokenizer tokenizer, Document2 doc, LoadOptions2 options) {
        this.tokenizer = tokenizer;
        this.state = new DocumentState(doc, options);
    }

    @Override
    public final void read() throws Exception {
        Document2 doc;
        DocumentState2 docSettings = (doc = this.state.getDocument())
                .getDrawingSettings();
        // These settings are written before any token is read; a later setFontCharset call can
        // still turn off the far-east layout flag set below.
        docSettings.hasCustomXml = true;
        docSettings.showTabs = true;
        docSettings.showSpaces = true;
        docSettings.hasEmbeddedFonts = true;
        docSettings.showPageBorders = false;
        docSettings.stylesMap.put(2500, 0);
        docSettings.sectionIndex = 1;
        WordCompatSettings compat = docSettings.sectionTable;
        compat.setAlignTablesRowByRow(true);
        compat.setAllowSpaceOfSameStyleInTable(true);
        compat.setGrowAutofit(true);
        compat.setLayoutTableRowsApart(true);
        compat.setBalanceSingleByteDoubleByteWidth(true);
        compat.setDoNotWrapTextWithPunct(true);
        compat.setDoNotBreakWrappedTables(true);
        compat.setDoNotUseEastAsianBreakRules(true);
        compat.setDoNotUseHTMLParagraphAutoSpacing(true);
        compat.setForgetLastTabAlignment(true);
        compat.setShapeLayoutLikeWW8(true);
        compat.setFootnoteLayoutLikeWW8(true);
        compat.setLayoutRawTableWidth(true);
        compat.setSelectFldWithFirstOrLastChar(true);
        compat.setUseWord2002TableStyleRules(true);
        compat.setUseWord97LineBreakRules(true);
        compat.setDoNotLeaveBackslashAlone(true);
        compat.setDoNotExpandShiftReturn(true);
        compat.setDoNotSnapToGridInCell(true);
        compat.setSpaceForUL(true);
        compat.setAdjustLineHeightInTable(true);
        compat.setUlTrailSpace(true);
        compat.setUICompat97To2003(true);
        compat.setSplitPgBreakAndParaMark(true);
        compat.setDoNotUseIndentAsNumberingTabStop(true);
        compat.setUseAnsiKerningPairs(true);
        compat.setUseFELayout(true);

        // Type 2 opens a group and type 3 closes one, as skipTokens counts them; the input must
        // open with a group.
        this.tokenizer.processControlWord();
        if (this.tokenizer.getBuffer().getType() != 2) {
            throw new IllegalStateException(
                    "The input is not a valid RTF document.");
        }
        this.tokenizer.processControlWord();
        if (this.tokenizer.getBuffer().getType() != 1
                || !"\\rtf".equals(this.tokenizer.getBuffer().getName())) {
            throw new IllegalStateException(
                    "The input is not a valid RTF document.");
        }
        // Shared tables of the builder are prepared before any token is handled.
        DocumentBuilder2.initStatics();
        boolean eof = false;
        while (this.state.getTokenHandler().getCount() > 0 && !eof) {
            // Recomputed for every token because font, run and bidi state may have changed with
            // the previous one.
            this.tokenizer.setCodePage(this.state.getCodePage());
            this.tokenizer.processControlWord();
            switch (this.tokenizer.getBuffer().getType()) {
            case 1:
                RtfToken token = this.tokenizer.getBuffer();
                // A font change flushes buffered text first, so that text is added before the font
                // switch.
                if ("\\f".equals(token.getName())) {
                    flushText();
                }
                if (this.pendingControl) {
                    // A stylesheet group is skipped unless the current token type is 0.
                    if ("\\stylesheet".equals(token.getName())
                            && this.state.getTokenHandler().getContext()
                                    .getCurrentToken().getType() != 0) {
                        skipGroupToken();
                    } else {
                        if ("\\*".equals(token.getName())) {
                            if (this.starControl) {
                                appendControlText(token);
                            } else {
                                this.starControl = true;
                            }
                        } else {
                            boolean skipControl;
                            // Indices 0 to 6 are the table's seven names, so each of them skips
                            // its group.
                            switch (knownAttributeNames.indexOf(token.getName())) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                skipControl = true;
                                break;
                            default:
                                skipControl = false;
                            }
                            if (skipControl) {
                                skipGroupToken();
                            } else {
                                NodeToken nodeToken;
                                // A known destination flushes text and, when accepted, restarts
                                // the loop; when handleDestination rejects it, the word is handled
                                // as a plain control word.
                                if ((nodeToken = NodeTable
                                        .lookup(token.getName())) != null) {
                                    flushText();
                                    if (handleDestination(token)) {
                                        continue;
                                    }
                                }
                                handleControlWord(token);
                            }
                        }
                    }
                } else if (!this.skipDestination) {
                    if (handleDestination(token)) {
                        this.state.getTokenHandler().getContext()
                                .setHandled(true);
                    } else {
                        this.state.getTokenHandler().getContext()
                                .getCurrentNode().appendToken(token);
                        if ("\\bin".equals(token.getName())) {
                            readBinaryData();
                        }
                    }
                }
                break;
            case 2:
                // A group still pending when another opens is flushed first, so each open group
                // pushes its own level.
                if (this.pendingControl) {
                    flushPendingControl();
                }
                this.pendingControl = true;
                this.starControl = false;
                break;
            case 3:
                readGroup();
                break;
            case 4:
                RtfToken text = this.tokenizer.getBuffer();
                // Text ends any pending group decision; inside a table it goes straight to the
                // node, otherwise it is buffered until a chunk ends with a semicolon.
                if (this.pendingControl) {
                    flushPendingControl();
                }
                if (!this.skipDestination) {
                    if (isInTable()) {
                        this.state.getTokenHandler().getContext()
                                .getCurrentNode().addText(text);
                    } else {
                        this.textBuffer.appendText(text.getText());
                        if (text.endsWithSemicolon()) {
                            flushText();
                        }
                    }
                }
                break;
            case 5:
                eof = true;
                break;
            default:
                throw new IllegalStateException("Unknown token type.");
            }
        }
        // Post-processing runs in this order: footnotes, table removal, row renumbering, list
        // normalization, style resolution, list numbering, a default theme when there is no
        // sections root, then field finishing.
        this.state.getFieldHandler().processFootnotes();
        removeEmptyFields(this.state.getDocument());
        applyNodeTree(this.state.getDocument());
        ListCollection lists;
        (lists = this.state.getDocument().getLists()).normalize();
        new StyleResolver(lists).resolve();
        ListNumbering.apply(this.state.getDocument().getLists());
        if (this.state.getDocument().getSectionsRoot() == null) {
            this.state.getDocument().setTheme(
                    ThemeOverride.getDefaultTheme().clone());
        }
        this.state.getDocument().getFields().finishFields();
    }

    @Override
    public final boolean isEncrypted() {
        return false;
    }

    @Override
    public final PageSource getStream() {
        return null;
    }

    /**
     * Depth-first walk that renumbers the rows of every node of type 5 (a table) before visiting
     * its children; recursion depth equals tree depth.
     */
    private static void applyNodeTree(Node4 node) {
        if (!node.isComposite()) {
            return;
        }
        if (node.getNodeType() == 5) {
            DocumentBuilder2.renumberRows((Table) node);
        }
        CompositeNode composite = (CompositeNode) node;
        Iterator iter = composite.getChildren().iterator();
        while (iter.hasNext()) {
            applyNodeTree((Node4) iter.next());
        }
    }

    /**
     * Ends every pending group and then one more, the group the closing token belongs to.
     */
    private void readGroup() throws Exception {
        for (; this.state.getTokenHandler().getContext().hasPendingGroup(); endGroup())
            ;
        endGroup();
    }

    /**
     * Text is flushed and layout applied only while a group is open and nothing is being skipped;
     * after the pop, layout is reverted only when no group was open. In skip mode neither is done.
     */
    private void endGroup() throws Exception {
        if (this.pendingControl) {
            flushPendingControl();
        }
        boolean hasOpenGroup;
        if (hasOpenGroup = this.state.getTokenHandler().getContext()
                .hasOpenGroup() && !this.skipDestination) {
            if (!isInTable()) {
                flushText();
            }
            this.state.getTokenHandler().getContext().getCurrentNode()
                    .applyLayout();
        }
        this.state.getTokenHandler().pop();
        if (!hasOpenGroup && !this.skipDestination) {
            this.state.getTokenHandler().getContext().getCurrentNode()
                    .revertLayout();
        }
    }

    /**
     * Runs only for token type 103 with an unloaded picture. For example, a stack of 103 over 100
     * over 71 pops 3 levels and then skips 3 groups, followed by one warning.
     */
    private void readBinaryData() throws Exception {
        if (this.state.getTokenHandler().getContext().getCurrentToken()
                .getType() == 103) {
            PictureShape pic;
            if ((pic = (PictureShape) this.state.getTokenHandler()
                    .getContext().getCurrentNode()).isImageNotLoaded()) {
                boolean continueReading = true;
                int imageDataBufferCount = 0;
                // unwind the picture destinations and skip their groups
                while (continueReading) {
                    switch (this.state.getTokenHandler().getContext()
                            .getCurrentToken().getType()) {
                    case 71:
                    case 100:
                    case 103:
                        imageDataBufferCount++;
                        this.state.getTokenHandler().pop();
                        break;
                    default:
                        continueReading = false;
                    }
                }
                skipTokens(imageDataBufferCount);
                this.state.reportWarning(16777216,
                        "Unrecognized binary data.");
            }
        }
    }

    /**
     * With field updates requested, the listed destination types are skipped whole and reported as
     * handled without being pushed. Otherwise the token info is pushed; when there is no current
     * node it is popped again and false is returned.
     */
    private boolean handleDestination(RtfToken token) throws Exception {
        boolean destinationMatched = false;
        NodeToken tokenInfo = NodeTable.lookup(token.getName());
        NodeToken temp = tokenInfo;
        boolean skipped = false;
        if (this.state.getContext() != null
                && this.state.getContext().hasFieldUpdates()
                && temp != null) {
            switch (temp.getType()) {
            case 1:
            case 18:
            case 28:
            case 52:
            case 53:
            case 54:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 89:
            case 90:
            case 91:
            case 92:
            case 95:
            case 99:
            case 100:
            case 101:
            case 103:
            case 105:
            case 116:
            case 231:
            case 256:
            case 257:
            case 258:
                skipTokens(1);
                skipped = true;
            default:
            }
        }
        if (skipped) {
            return true;
        }
        if (tokenInfo != null) {
            this.state.getTokenHandler().push(tokenInfo);
            if (this.state.getTokenHandler().getContext().getCurrentNode() != null) {
                boolean handled;
                switch (tokenInfo.getType()) {
                // Types 110 and 111 only switch skip mode and are never appended.
                case 110:
                    this.skipDestination = true;
                    handled = true;
                    break;
                case 111:
                    this.skipDestination = false;
                    handled = true;
                    break;
                default:
                    handled = false;
                }
                if (!handled && !this.skipDestination) {
                    this.state.getTokenHandler().getContext()
                            .getCurrentNode().appendControl(token);
                }
                // A matched destination settles the group, so the pending control is cleared.
                this.pendingControl = false;
                destinationMatched = true;
            } else {
                this.state.getTokenHandler().pop();
            }
        }
        return destinationMatched;
    }

    /**
     * In a starred group a pending-char control word skips the rest of the group and pops its
     * level.
     */
    private void handleControlWord(RtfToken token) throws Exception {
        appendControlText(token);
        if (token.isPendingChar() && this.starControl) {
            skipTokens(1);
            endGroup();
        }
    }

    /**
     * The pending group is flushed first, so the token lands on the node of the new level.
     */
    private void appendControlText(RtfToken token) throws Exception {
        flushPendingControl();
        if (!this.skipDestination) {
            this.state.getTokenHandler().getContext().getCurrentNode()
                    .appendToken(token);
        }
    }

    /**
     * Finishes the current node and pushes an empty level for the new group; a starred group gets
     * the "\*" token replayed onto it.
     */
    private void flushPendingControl() throws Exception {
        if (!this.skipDestination) {
            this.state.getTokenHandler().getContext().getCurrentNode()
                    .finishNode();
        }
        this.state.getTokenHandler().push(null);
        if (this.starControl && !this.skipDestination) {
            this.state.getTokenHandler().getContext().getCurrentNode()
                    .appendToken(backslashStar);
        }
        this.pendingControl = false;
    }

    private void skipGroupToken() throws Exception {
        skipTokens(1);
    }

    /**
     * Both branches clear pendingControl. Without field updates, tokens are counted: e.g. cnt 1
     * with open, close, close goes 2, 1, 0; end of input or an unknown type throws.
     */
    private void skipTokens(int cnt) throws Exception {
        if (this.state.getContext() != null
                && this.state.getContext().hasFieldUpdates()) {
            this.tokenizer.skipDestination(cnt);
            this.pendingControl = false;
        } else {
            // read tokens until the given number of open groups is closed
            while (cnt > 0) {
                this.tokenizer.processControlWord();
                switch (this.tokenizer.getBuffer().getType()) {
                case 1:
                case 4:
                    break;
                case 2:
                    cnt++;
                    break;
                case 3:
                    cnt--;
                    break;
                default:
                    throw new IllegalStateException(
                            "Unexpected RTF token type.");
                }
            }
            this.pendingControl = false;
        }
    }

    /**
     * The buffer is reset to type 4, its type when created.
     */
    private void flushText() throws Exception {
        if (this.textBuffer.getTextLength() > 0) {
            this.state.getTokenHandler().getContext().getCurrentNode()
                    .addText(this.textBuffer);
            this.textBuffer.reset(4);
        }
    }

    /**
     * Removes every table that has no first row, or whose first row has null attributes.
     */
    private static void removeEmptyFields(CompositeNode document) {
        Iterator iterator = document.createIterator(5, true).iterator();
        while (iterator.hasNext()) {
            Table table;
            if ((table = (Table) iterator.next()).getFirstRow() == null
                    || table.getFirstRow().getAttributes() == null) {
                table.remove();
            }
        }
    }

    private boolean isInTable() {
        return this.state.getTokenHandler().getContext().getCurrentNode()
                .isInTable();
    }

    static {
        // A failure here becomes a RuntimeException, so class initialization fails instead of
        // leaving the token unset.
        try {
            backslashStar = new RtfToken(1);
            backslashStar.writeByte(92);
            backslashStar.writeByte(42);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        // The position of each name is what the index switch in read tests.
        knownAttributeNames = new ElementNameTable("\\pntext", "\\listtext",
                "\\nonshppict", "\\nonesttables", "\\shprslt", "\\comment",
                "\\mmathPict");
    }
}
