package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.core.words.fields.util.CharsetConstant;
import com.belvovio.signature.internal.core.words.fields.util.IntHolder;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.ParagraphEntry;

/// <summary>
///     This class provides parsing of the document body.
/// </summary>
final class DocumentRangeParser {
    private Context document;
    private TextBuffer pendingText = new TextBuffer();
    private int storyType;
    private TableState tableState;
    private PositionTracker runTrackerA = new PositionTracker();
    private PictureBulletsCleaner runTrackerB = new PictureBulletsCleaner();
    private ShapeRemover runTrackerC = new ShapeRemover();
    private ChildShapeRemover runTrackerD = new ChildShapeRemover();
    private RunTracker runTrackerE = new RunTracker();
    private SpanTracker runTrackerF = new SpanTracker();
    private CategoryLabelApplier runTrackerG = new CategoryLabelApplier();
    private ValueLabelApplier runTrackerH = new ValueLabelApplier();
    private NullStoryWriter fieldBeginTracker = new NullStoryWriter();
    private NullStoryWriter fieldEndTracker = new NullStoryWriter();
    private TextRunHandler bookmarkTracker = new TextRunHandler();
    private ColumnPairCopier shapeTracker = new ColumnPairCopier();
    // Index in the current run at which the next section break is expected
    private int pendingBreakPosition;
    private TextRun lastTextRun;
    private int pieceIndex;

    private static boolean sectionBreakFlag = false;

    /**
     * Creates new instance of DocumentRangeParser for the given document.
     *
     * @param document the context of current parsing
     */
    DocumentRangeParser(Context document) {
        this(document, 0);
    }

    private DocumentRangeParser(Context document, int storyType) {
        this.document = document;
        this.storyType = storyType;
        this.tableState = new TableState(this.document.getFormatReader());
    }

    /**
     * Parses the document body.
     *
     * @throws Exception
     */
    final void parse() throws Exception {
        this.document.getFormatReader().beginDocument();

        BinaryDocument binDoc;
        if (BinaryDocument.isNewFormat((binDoc = this.document.getFib()).version)) {
            SectionInfo secInfo = this.document.getRawDocument().getSectionInfo();
            int headerFlags = secInfo.storyFlags;
            if ((headerFlags & 1) != 0) {
                this.processStory(0);
            }

            if ((headerFlags & 2) != 0) {
                this.processStory(1);
            }

            if ((headerFlags & 4) != 0) {
                this.processStory(2);
            }
        } else {
            this.processStory(0);
            this.processStory(1);
            this.processStory(2);
            this.processStory(3);
            this.processStory(4);
            this.processStory(5);
        }

        com.belvovio.signature.internal.pdf.StringHelper.format("\nReading first section.");
        DocumentSettings properties;
        if ((properties = this.document.getParagraphProperties(0)) == null) {
            warning("Section properties is missed, used defaults.");
            properties = new DocumentSettings();
        }

        this.document.getFormatReader().applySectionSettings(properties);
        BinaryDocument binDoc2;
        int headerFlags2 = 0x3F;
        if (BinaryDocument.isNewFormat((binDoc2 = this.document.getFib()).version)) {
            headerFlags2 = ((Integer) properties.getAttribute(2650)).intValue();

        }

        this.applySectionFlags(headerFlags2);
        this.document.getFormatReader().beginMainStory();
        this.processRange(0, this.document.getFib().mainTextLength);
        this.document.getFormatReader().endMainStory();
        this.document.getFormatReader().endSection();
        this.document.getFormatReader()
                .setTitlePage((document.getParagraphTable().getItemCount() > 0)
                        ? document.getParagraphTable().getItem(document.getParagraphTable().getItemCount() - 1).trailingShort == 1
                        : false);
    }

    private void applySectionFlags(int headerFlags) throws Exception {
        if ((headerFlags & 1) != 0) {
            this.processHeaderStory(0);
        }

        if ((headerFlags & 2) != 0) {
            this.processHeaderStory(1);
        }

        if ((headerFlags & 4) != 0) {
            this.processHeaderStory(2);
        }

        if ((headerFlags & 8) != 0) {
            this.processHeaderStory(3);
        }

        if ((headerFlags & 16) != 0) {
            this.processHeaderStory(4);
        }

        if ((headerFlags & 32) != 0) {
            this.processHeaderStory(5);
        }
    }


    /// <summary>
    /// Processes the specific header or footer.
    /// </summary>
    /// <param name="headerType">The header to process.</param>
    private void processHeaderStory(int headerType) throws Exception {
        TextRange range;
        if (((range = document.getListTable().getListRangeAt(pieceIndex)) != null) && (range.getLength() > 0)) {
            DocumentRangeParser subParser = new DocumentRangeParser(document, 2);
            document.getFormatReader().beginHeaderStory(headerType);
            subParser.processRange(range.getStart(), range.getLength());
            document.getFormatReader().endHeaderStory();
        }

        ++pieceIndex;
    }

    /// <summary>
    /// Processes the specific story.
    /// </summary>
    /// <param name="headerType">The story to process.</param>
    private void processStory(int headerType) throws Exception {
        TextRange range;
        if (((range = document.getListTable().getStoryRange(headerType)) != null) && (range.getLength() > 0)) {
            DocumentRangeParser subParser = new DocumentRangeParser(document, 2);
            document.getFormatReader().beginStory(headerType);
            subParser.processRange(range.getStart(), range.getLength());
            document.getFormatReader().endStory();
        }

        ++pieceIndex;
    }

    /// <summary>
    /// Processes the text range.
    /// </summary>
    /// <param name="startCp">The start of the range.</param>
    /// <param name="length">The number of character to process.</param>
    private void processRange(int startCp, int length) throws Exception {
        // Converting offset local to its subdocument to global cp value.
        startCp = document.getFib().toCp(storyType, startCp);
        // try to initialize all available trackers

        BookmarkTable2 styleSheet = document.getStylesheet();
        runTrackerA.init(document, styleSheet.getStarts(), startCp);
        runTrackerB.init(document, styleSheet.getEnds(), startCp);

        BookmarkTable fontTable = document.getFontTable();
        runTrackerC.init(document, fontTable.getCommentItems(), startCp);
        runTrackerD.init(document, fontTable.getBookmarkItems(), startCp);

        SmartTagTable smartTags = document.getSmartTags();
        runTrackerE.init(document, smartTags.getPrimaryRuns(), startCp);
        runTrackerF.init(document, smartTags.getSecondaryRuns(), startCp);

        CommentTable comments = document.getComments();
        runTrackerG.init(document, comments.getAuthorItems(), startCp);
        runTrackerH.init(document, comments.getTextItems(), startCp);

        FootnoteTable footnotes = document.getFootnotes();
        FootnoteTable endnotes = document.getEndnotes();
        fieldBeginTracker.init(document, footnotes.getReferenceTable(), startCp);
        fieldEndTracker.init(document, endnotes.getReferenceTable(), startCp);

        bookmarkTracker.init(document, document.getTextBoxes().getTextBoxEntries(), startCp);
        shapeTracker.init(document, document.getShapeLinks().shapeLinkIds, startCp);

        int pieceIndex1 = document.getPieceTable().findPieceIndex(startCp);
        if (pieceIndex1 == -1) {
            reportIssue(1, "Cannot find a piece for the position, continue.");
            return;
        }
        // processing the text range
        int offset = startCp - document.getPieceTable().getPiece(pieceIndex1).getCpRange().getStart();
        int remaining = length;
        while ((remaining > 0) && (pieceIndex1 < document.getPieceTable().getCount())) {
            ForEachElement piece = document.getPieceTable().getPiece(pieceIndex1);

            int fc = piece.fcStart;
            int cpCount = piece.getCpRange().getLength();

            if (offset > 0) {
                fc += offset * (piece.unicode ? 2 : 1);
                cpCount -= offset;
            }

            document.getWordStream().getPositioner().seek(fc);
            int curLength = (cpCount > remaining) ? remaining : cpCount;

            BinaryReader reader = this.document.getWordStreamForCharset(piece.unicode);
            char[] chars = reader.readChars(curLength);
            TextRun textRun = new TextRun(chars, new PresOfElement(piece, offset), fc);
            int lastPos = 0;
            for (int ix = 0; ix < textRun.getChars().length; ++ix) {
                if ((textRun != lastTextRun)) {
                    lastTextRun = textRun;
                    ParagraphEntry entry = document.getParagraphTable().findEntry(textRun.getCp(ix + 1));
                    pendingBreakPosition = !entry.isTerminal() ? entry.getPosition() - textRun.getCp(1) : -1;
                }

                boolean isPendingBreak = ix == pendingBreakPosition;
                if (isPendingBreak) {
                    lastTextRun = null;
                }

                if (isPendingBreak) {
                    char sectChar = textRun.getChars()[ix];
                    int sectCp = textRun.getCp(ix + 1);
                    // Extract the paragraph properties now, this will be used to create the new section.
                    DocumentSettings sectProps = document.getParagraphProperties(sectCp);

                    boolean isSectEnd = true;
                    if (sectChar != '\f') {
                        warning(com.belvovio.signature.internal.pdf.StringHelper.format("Invalid section break character at CP: {0}.", sectCp));
                        char lastSectChar = ix > 0 ? textRun.getChars()[ix - 1] : 0;
                        isSectEnd = lastSectChar == '\r';
                    }

                    RunResult result = collectRun(textRun, lastPos, ix, false);
                    emitRun(textRun, ix, result);
                    if (result.flags.fontIndex != 0) {
                        warning("Section breaks are not allowed inside tables by Aspose.Words.");
                    } else if (tableState.getTableDepth() != 0) {
                        warning("Section breaks are not allowed inside tables by Aspose.Words.");
                    } else if (storyType != 0) {
                        warning("Section breaks allowed only inside main document.");
                    } else if (isSectEnd) {
                        document.getFormatReader().endMainStory();
                        document.getFormatReader().endSection();
                        document.getFormatReader().applySectionSettings(sectProps);

                        int headerFlags = 0x3F;
                        BinaryDocument binDoc;
                        if (BinaryDocument.isNewFormat((binDoc = document.getFib()).version)) {
                            headerFlags = ((Integer) sectProps.getAttribute(2650)).intValue();
                        }

                        applySectionFlags(headerFlags);
                        document.getFormatReader().beginMainStory();
                    }
                    lastPos = ix + 1;
                } else {
                    boolean isInlineEnd;
                    if (isInlineEnd = (textRun.getChars()[ix] == '\f') || (textRun.getChars()[ix] == '\u0007') || (textRun.getChars()[ix] == '\r')) {
                        int fc1 = textRun.getFc(ix + 1);
                        isInlineEnd = (document.getCharacterRunTable().findRun(fc1) >= 0);
                    }

                    if (isInlineEnd) {
                        // Emit a single character - we have run boundary there.
                        RunResult result = collectRun(textRun, lastPos, ix, textRun.getChars()[ix] == '\f');
                        lastPos = ix + 1;
                        emitRun(textRun, ix, result);
                    }
                }
            }
            if (lastPos < textRun.getChars().length) {
                // Some text is still pending, append it to the list and keep for the next call.
                TextRun subTextRun = new TextRun(textRun, lastPos, textRun.getChars().length, false);
                com.belvovio.signature.internal.pdf.Adapters.append(pendingText, subTextRun);
            }

            remaining -= curLength;
            ++pieceIndex1;
            offset = 0;
        }

        if (pendingText.size() > 0) {
            RunResult result = new RunResult(new ParagraphFormat(), new RecordFlags(), new AttributeMap());
            emitRun(pendingText.getRun(0), 0, result);
        }
    }

    /// <summary>
    /// Adds last character of text and character formatting info.
    /// </summary>
    /// <param name="textRun">The text the character belongs to.</param>
    /// <param name="startPos">The position of the first character in text piece.</param>
    /// <param name="endPos">The position of the last character in text piece.</param>
    /// <param name="isFieldPlaceholder">Is it a placeholder for field start.</param>
    /// <returns>Character formatting info.</returns>
    private RunResult collectRun(
            TextRun textRun,
            int startPos,
            int endPos,
            boolean isFieldPlaceholder) throws Exception {
        TextRun subTextRun = new TextRun(textRun, startPos, endPos + 1, isFieldPlaceholder);
        com.belvovio.signature.internal.pdf.Adapters.append(pendingText, subTextRun);
        RunResult characterInfo = document.getCharacterInfo(textRun.getFc(endPos), pendingText.getRunSet());
        return characterInfo;
    }

    /// <summary>
    /// Emits the last character using the provided receiver.
    /// </summary>
    /// <param name="textRun">The extended text run information.</param>
    /// <param name="endPos">The position of the last character in text piece.</param>
    /// <param name="result">The extended character information.</param>
    private void emitRun(
            TextRun textRun,
            int endPos,
            RunResult result) throws Exception {

        tableState.addResult(result.flags);
        if (result.flags.isAnySet()) {
            int cp = textRun.getCp(endPos);
            int index = textRun.getPiece().getDescriptor().getPropertyIndex();

            CharsetConstant props = new CharsetConstant(null);
            CharsetConstant RCChxp = new CharsetConstant(null);

            document.getStyleInfo(textRun.getFc(endPos), index, props, RCChxp);

            RunProperties2 parserProperties = (RunProperties2) props.get();
            RCChxp.get();

            BoolExpr style;
            if ((style = ((BoolExpr) parserProperties.get(130))) != null) {
                if ((style.getValue() == BoolExpr.INHERITED_NEGATED.getValue()) || (style.getValue() == BoolExpr.TRUE.getValue())) {
                    result.props.set(4520, true);
                }
            }

            parserProperties.mergeFrom(result.props, 14);
            parserProperties.mergeFrom(result.props, 12);
            runTrackerA.walkUntil(cp);
            runTrackerB.walkUntil(cp);
            runTrackerC.walkUntil(cp);
            runTrackerD.walkUntil(cp);
        } else {
            ParagraphFormat paragraphFormat = result.paragraphFormat;
            document.getFormatReader().beginParagraphs();
            boolean invalidRunEx = false;
            RunProperties2 properties = null;
            int cpRemaining = pendingText.getTextLength();
            for (int ix = 0; ix < pendingText.size(); ++ix) {
                TextRun currentRun = pendingText.getRun(ix);
                int ix0 = 0;
                while (ix0 < currentRun.getChars().length) {
                    int fc = currentRun.getFc(ix0);
                    int nextChpxFc;
                    int index = currentRun.getPiece().getDescriptor().getPropertyIndex();

                    CharsetConstant props = new CharsetConstant(properties);
                    CharsetConstant RCChxp = new CharsetConstant(null);

                    nextChpxFc = document.getStyleInfo(fc, index, props, RCChxp);

                    properties = (RunProperties2) props.get();
                    RunProperties2 parserProperties = properties;
                    InlineState inFieldProperties = (InlineState) RCChxp.get();

                    if (nextChpxFc == fc) {
                        break;
                    }
                    int maxCount = nextChpxFc - fc;
                    int minSpanLength = currentRun.isUnicode() ? 2 : 1;
                    if (maxCount < minSpanLength) {
                        // Do not have enough data to read even a single character (invalid value).
                        // Make sure one character is read out in order to prevent an infinite loop.
                        maxCount = minSpanLength;
                        invalidRunEx = true;
                    }

                    int length = maxCount >> (currentRun.isUnicode() ? 1 : 0);
                    int numOfCharsLeft = currentRun.getChars().length - ix0;
                    if (length > numOfCharsLeft) {
                        // Just in case, this is a buggy document
                        length = numOfCharsLeft;
                    }

                    boolean isLastRun = (cpRemaining == length);

                    if (!inFieldProperties.isSet && (length == 1) && (currentRun.getChars()[ix0] == '\u0015')) {
                        warning(com.belvovio.signature.internal.pdf.StringHelper.format("Field char is invalid at FC: 0x{0:x4}.", currentRun.getFc(ix0)));
                        inFieldProperties.isSet = true;
                    }
                    int spanStart;
                    int spanEnd;
                    int spanStart0 = ix0;
                    spanStart = ix0;
                    spanEnd = (ix0 + length);
                    boolean isFieldCode = false;
                    int startCp = currentRun.getCp(spanStart) - spanStart;
                    int language = CharClassifier.charClass(currentRun.getChars()[ix0]);
                    while (spanStart < spanEnd) {
                        int cp = spanStart + startCp;
                        if ((fieldBeginTracker.getPosition() == cp) || (fieldEndTracker.getPosition() == cp)) {
                            isFieldCode = true;
                        }
                        char symbol = currentRun.getChars()[spanStart];
                        int _language = CharClassifier.charClass(symbol);
                        boolean isFontChanged = ((language != _language) && (parserProperties.contains(400) && ((language == 0) || (_language == 0))));
                        if ((symbol == '\b') || inFieldProperties.isSet || (runTrackerA.getPosition() == cp) || (runTrackerB.getPosition() == cp) || (runTrackerC.getPosition() == cp) || (runTrackerD.getPosition() == cp) || (runTrackerE.getPosition() == cp) || (runTrackerF.getPosition() == cp) || (runTrackerG.getPosition() == cp) || (runTrackerH.getPosition() == cp) || (bookmarkTracker.getPosition() == cp) || (shapeTracker.getPosition() == cp) || isFieldCode || isFontChanged) {
                            RunProperties2 runProperties = (RunProperties2) parserProperties.deepCopy();
                            if ((!inFieldProperties.isSet) && (spanStart > spanStart0)) {
                                appendText(runProperties, currentRun, spanStart0, spanStart - spanStart0);
                                spanStart0 = spanStart;
                                language = _language;
                            }

                            runTrackerA.walkUntil(cp);
                            runTrackerC.walkUntil(cp);
                            if (runTrackerE.getPosition() == runTrackerB.getPosition()
                                    || runTrackerE.getPosition() == runTrackerD.getPosition()) {
                                runTrackerB.walkUntil(cp);
                                runTrackerD.walkUntil(cp);
                                runTrackerE.walkUntil(cp);
                                runTrackerF.walkUntil(cp);
                            } else {
                                runTrackerE.walkUntil(cp);
                                runTrackerF.walkUntil(cp);
                                runTrackerB.walkUntil(cp);
                                runTrackerD.walkUntil(cp);
                            }

                            runTrackerG.walkUntil(cp);
                            runTrackerH.walkUntil(cp);
                            bookmarkTracker.walkUntil(cp);
                            shapeTracker.walkUntil(cp);

                            if (isFieldCode) {
                                isFieldCode = false;
                                FootnoteRange range = null;
                                IntHolder fieldType = new IntHolder(0);
                                if (fieldBeginTracker.getPosition() == cp) {
                                    fieldBeginTracker.walkUntil(cp);
                                } else {
                                    fieldEndTracker.walkUntil(cp);
                                }

                                if (storyType == 0) {
                                    int lCP = document.getFib().toLocalCp(cp);
                                    range = document.getFootnotes().getRange(lCP);
                                    if (range == null) {
                                        fieldType.set(1);
                                        range = document.getEndnotes().getRange(lCP);
                                    }
                                }

                                if (range != null) {
                                    boolean isReferenseReplaced = false;
                                    if ((range.automatic && inFieldProperties.isSet) || !range.automatic) {
                                        String finalChars = null;
                                        if (!range.automatic) {
                                            finalChars = new String(currentRun.getChars(), spanStart, spanEnd - spanStart);
                                            if (inFieldProperties.isSet && inFieldProperties.fillChar != 0) {
                                                if (finalChars.charAt(0) == '(') {
                                                    finalChars = com.belvovio.signature.internal.pdf.StringHelper.repeat(inFieldProperties.fillChar, 1);
                                                    runProperties.setFontNameIfValid(inFieldProperties.tag);
                                                }
                                            }

                                        }

                                        // Handle automatic footnote numbering.
                                        document.getFormatReader().beginField(fieldType.get(), range.automatic, finalChars, runProperties);
                                        DocumentRangeParser subParser = new DocumentRangeParser(document, FootnoteTable.getTypeSize(fieldType.get()));

                                        subParser.processRange(range.getStart(), range.getLength());
                                        document.getFormatReader().endField();
                                        isReferenseReplaced = true;
                                    }

                                    if (isReferenseReplaced) {
                                        spanStart0 = spanEnd;
                                    }
                                }
                            } else if (inFieldProperties.isSet
                                    || (((symbol == '\b') && ((storyType == 0) || (storyType == 2)))
                                    && ((document.getSubdocumentStore(storyType).getEntry(document.getFib().toLocalCp(cp)) != null)))) {
                                int localCp = document.getFib().toLocalCp(cp);
                                symbols:
                                switch ((char) symbol) {
                                    case '\u0013':
                                        FieldFlags field = document.getFieldTable().getFieldFlags(storyType, localCp);
                                        if (field == null) {
                                            field = new FieldFlags(19, 0);
                                        }

                                        int index1 = document.getFieldTable().getFieldDataIndex(storyType, localCp);
                                        ListInfo store = document.getCurrentDocument().getDocumentProperties().strings;
                                        String categoryLabel = null;
                                        if (store != null) {
                                            categoryLabel = store.getString(storyType, index1);
                                        }

                                        document.getFormatReader().writeField(runProperties, field.getType(), categoryLabel);
                                        break;

                                    case '>':
                                        break;

                                    case '\u0014':
                                        OleStorageEntry ole = null;
                                        if (inFieldProperties.isBreakAfter && inFieldProperties.isKeepLines) {
                                            ole = document.getOleObject(inFieldProperties.level);
                                        }

                                        document.getFormatReader().applyOleObject(runProperties, ole);
                                        break;
                                    case '\u0015': {
                                        boolean isDirty = false;
                                        boolean isLocked = false;
                                        boolean isPrivate = false;
                                        FieldFlags fieldFlags = document.getFieldTable().getFieldFlags(storyType, localCp);
                                        if (fieldFlags != null) {
                                            isDirty = fieldFlags.isDirty();
                                            isLocked = fieldFlags.isLocked();
                                            isPrivate = fieldFlags.isPrivate();
                                        }

                                        document.getFormatReader().writeFieldEnd(runProperties, isLocked, isDirty, isPrivate);
                                        break;
                                    }
                                    case '\u0001':
                                        if (inFieldProperties.isBreakBefore) {
                                            if (FieldCleaner.isFieldType(document.getFormatReader().getFieldState())) {
                                                document.getDataStream().getPositioner().seek(inFieldProperties.level);
                                                PictureRef pictureRef = ShapeUtils.readPicture(document.getDataStream(), document.getFib().version);
                                                if (pictureRef != null) {
                                                    document.getFormatReader().applyPicture(pictureRef, runProperties);
                                                }
                                            }

                                            break;
                                        } else if (inFieldProperties.isKeepLines) {
                                            OleStorageEntry entry = document.getOleObject(inFieldProperties.level);
                                            if (entry != null) {
                                                DrawingShape drawing = new DrawingShape(document.getRawDocument());
                                                drawing.setShapeType(-2);
                                                drawing.applyRunProperties(runProperties);
                                                drawing.setWrapType(0);

                                                ByteSource metadata = entry.getMetaStream();
                                                long metaDataLength = (metadata != null) ? metadata.getLength() - 8 : -1;
                                                if ((metadata != null) && ((metaDataLength < 0) || (metaDataLength > Integer.MAX_VALUE))) {
                                                    warning("OLE 1.0 object stream 'META' is invalid, possible image size problem.");
                                                } else if (metadata != null) {
                                                    byte[] buffer = new byte[(int) metaDataLength];
                                                    metadata.seek(0);
                                                    BinaryReader metaReader = new BinaryReader(metadata);
                                                    metaReader.readUInt16(); // Skip
                                                    int width = metaReader.readUInt16() & 0xFFFF; // in HMM
                                                    int height = metaReader.readUInt16() & 0xFFFF; // in HMM
                                                    metaReader.readUInt16(); // Skip
                                                    metadata.read(buffer, 0, buffer.length);
                                                    drawing.getImageData().setData(com.belvovio.signature.internal.pdf.ImageHeaders.read(buffer, com.belvovio.signature.internal.pdf.ImageInfo.create((int) (((double) width / 2540) * 1963), (int) (((double) height / 2540) * 1963), 1963.0)));
                                                } else {
                                                    warning("OLE 1.0 object stream 'META' is missing, possible image size problem.");
                                                }

                                                ByteSource stream = entry.getPicStream();
                                                if (stream != null) {
                                                    BinaryReader reader = new BinaryReader(stream);
                                                    stream.seek(12);

                                                    // Skip 4 words
                                                    reader.readUInt16();
                                                    reader.readUInt16();
                                                    reader.readUInt16();
                                                    reader.readUInt16();

                                                    int xExt = reader.readInt32();
                                                    int yExt = reader.readInt32();

                                                    stream.seek(44);

                                                    int xScale = reader.readInt32();
                                                    int yScale = reader.readInt32();

                                                    // Skip 4 values
                                                    reader.readInt32();
                                                    reader.readInt32();
                                                    reader.readInt32();
                                                    reader.readInt32();

                                                    drawing.setWidthValue(((double) xExt / 20) * xScale / 1000);
                                                    drawing.setHeightValue(((double) yExt / 20) * yScale / 1000);
                                                }
                                                document.getFormatReader().insertShape(drawing);
                                            }

                                            break;
                                        }

                                        // Read the PICF structure from the data stream.
                                        int level = inFieldProperties.level;
                                        document.getDataStream().getPositioner().seek(level);

                                        ShapeRecord2 picture = new ShapeRecord2(document.getDataStream());
                                        if ((picture.version == 58) || (picture.version == 68)) {
                                            document.getDataStream().getPositioner().seek(level + picture.version);
                                            switch (picture.kind) {
                                                case 0x64:
                                                    insertPicture(picture, runProperties, picture.headerSize - picture.version);
                                                    break symbols;
                                                case 8:
                                                    int length1 = picture.headerSize - picture.version;
                                                    byte[] bytes = document.getDataStream().readBytes(length1);
                                                    DrawingShape shape = new DrawingShape(document.getRawDocument(), 75);
                                                    shape.setWrapType(0);
                                                    if (bytes.length > 0) {
                                                        shape.getImageData().setData(bytes);
                                                    }

                                                    shape.applyRunProperties(runProperties);
                                                    picture.applyScale(shape);
                                                    document.getFormatReader().insertShape(shape);

                                                    break symbols;
                                                case 0x66:
                                                case 0x5E:
                                                    String string = ShapeUtils.readString(document.getDataStream(), false, false);
                                                    insertPicture(picture, runProperties, picture.headerSize - picture.version - string.length() - 1);
                                                    break symbols;
                                                default:
                                                    break;
                                            }
                                        }

                                        warning(com.belvovio.signature.internal.pdf.StringHelper.format("Invalid PICF structure at 0x{0:x4}, shape is ignored.", level));
                                        break;
                                    case '\u0005':
                                        if (storyType == 0) {
                                            CommentTable comments = document.getComments();

                                            int bookmarkIndex = -1;
                                            if ((bookmarkIndex = comments.getComments().findIndex(localCp)) >= 0) {
                                                FontTableEntry entry = comments.getComments().getEntry(bookmarkIndex);
                                                String author = comments.getAuthor(entry.fontFamily);
                                                int initialCharCode = -1;
                                                if (entry.weight != 0) {
                                                    FontTableEntry entry2 = comments.getComments().getEntry(bookmarkIndex + entry.weight);
                                                    initialCharCode = entry2.codePage;
                                                }

                                                document.getFormatReader().addAnnotation(entry.codePage, initialCharCode, entry.fontName, author, entry.pitchAndFamily, runProperties);
                                                DocumentRangeParser subParser2 = new DocumentRangeParser(document, 3);

                                                int startCp1 = comments.getCommentEntries().getPosition(bookmarkIndex);
                                                int endCp = comments.getCommentEntries().getPosition(bookmarkIndex + 1);
                                                subParser2.processRange(startCp1, endCp - startCp1);

                                                document.getFormatReader().endAnnotation();
                                            } else {
                                                warning(com.belvovio.signature.internal.pdf.StringHelper.format("Invalid annotation reference at local CP: 0x{0:x4}.", localCp));
                                            }
                                            break;
                                        }

                                        // Handle as usual symbol.
                                        document.getFormatReader().applyCharacter((char) symbol, runProperties);
                                        break;

                                    case '<':
                                        reportIssue(1, "Violation of i4i's patent #5,787,449. Custom xml will no longer be supported.");

                                        break;

                                    case '(':
                                        char fillClar = inFieldProperties.fillChar;

                                        runProperties.setFontNameIfValid(inFieldProperties.tag);
                                        runProperties.remove(400);
                                        runProperties.setValue(890, true);
                                        insertText(Character.toString(fillClar), runProperties);
                                        break;

                                    case '\b':
                                        // Office art boundary
                                        SubDocumentTables docTable = document.getSubdocumentStore(storyType);
                                        ShapeAccessor accessor = docTable.getEntry(localCp);
                                        if (accessor == null) {
                                            warning("Couldn't get FSPA structure for shape, shape is ignored.");
                                            break;
                                        }

                                        ShapeBase shape = document.getDrawingShape(accessor.shapeId, LanguageIdMapper.getSubdocIndex(storyType));
                                        if (shape == null) {
                                            warning("Couldn't get OfficeArt record for shape, shape is ignored.");
                                            break;
                                        }

                                        boolean isNewFormat = document.getFib().version > 0xC1;
                                        ShapeBounds.applyRect(shape, accessor.left, accessor.top, accessor.right, accessor.bottom);

                                        // Shape property values come from the FSPA structure.
                                        ShapeDefaults defaultProps = shape.getShapeAttributes();
                                        defaultProps.setProperty(4097, accessor.horizontalRelation);
                                        defaultProps.setProperty(4098, accessor.verticalRelation);
                                        defaultProps.setProperty(4099, accessor.wrapSide);
                                        defaultProps.setProperty(954, accessor.belowText);

                                        // Only for older file versions.
                                        if (!isNewFormat) {
                                            defaultProps.setProperty(912, accessor.wrapType);
                                            defaultProps.setProperty(914, accessor.wrapFlags);
                                        }

                                        shape.applyRunProperties(runProperties);
                                        if (!shape.isGroup()) {
                                            setShapeVisibility(shape);
                                        }

                                        document.getFormatReader().insertShape(shape);
                                        processShapeGroup(shape);
                                        break;

                                    default:
                                        // Handle as usual symbol.
                                        document.getFormatReader().applyCharacter((char) symbol, runProperties);
                                        break;
                                }

                                spanStart0 = spanStart + 1;
                            }
                        }

                        ++spanStart;
                    }

                    if (isLastRun) {
                        --spanStart;
                    }

                    if (spanStart > spanStart0) {
                        appendText(properties, currentRun, spanStart0, spanStart - spanStart0);
                    }

                    ix0 += length;
                    cpRemaining -= length;
                }
            }

            if (invalidRunEx) {
                warning(com.belvovio.signature.internal.pdf.StringHelper.format("File is corrupted, data loss at FC: 0x{0:x4}.", pendingText.getRun(0).getFc(0)));
            }

            document.getFormatReader().writeParagraphFormat(paragraphFormat, properties);
        }

        tableState.addResult(result.flags, result.props, pendingText.getRunInfo().getDescriptors());
        // Current text has been processed, forget about TextBuffer
        pendingText.clear();
    }

    private void appendText(RunProperties2 props, TextRun data, int offset, int length) {
        // Skip empty characters
        if (length == 0) {
            return;
        }

        String value = new String(data.getChars(), offset, length);
        insertText(value, props);
    }

    private void insertText(String text, RunProperties2 properties) {
        document.getFormatReader().insertText(text, properties);
    }

    /// <summary>
    /// Creates a picture shape for the PICF structure and inserts it.
    /// </summary>
    /// <param name="anchor">The PICF structure.</param>
    /// <param name="properties">The run properties of the shape.</param>
    /// <param name="offset">The shape offset in the descriptor.</param>
    private void insertPicture(
            ShapeRecord2 anchor,
            RunProperties2 properties,
            int offset) throws Exception {
        DrawingShape shape;

        if (offset == 0) {
            // Handle the inline shape.

            shape = new DrawingShape(document.getRawDocument(), 75);
        } else {
            shape = document.getDrawingData(offset);
        }

        if (shape == null) {
            return;
        }

        if (!anchor.isValid()) {
            warning("Invalid PICF structure, shape is ignored.");
            return;
        }

        shape.applyRunProperties(properties);
        anchor.applyScale(shape);

        setShapeVisibility(shape);

        document.getFormatReader().insertShape(shape);
    }

    private void setShapeVisibility(ShapeBase shape) {
        if (document.getModified()) {
            shape.setLayoutLocked(true);
        } else if (shape.isLayoutLocked()) {
            shape.setLayoutLocked(false);
        }
    }

    /// <summary>
    /// Processes the text of the shape and of its child shapes.
    /// </summary>
    /// <param name="shape">The shape to process.</param>
    private void processShapeGroup(ShapeBase shape) throws Exception {
        Paragraph shapeGroup;
        if ((shape.isGroup()) && ((shapeGroup = ((Paragraph) shape)) != null)) {
            for (Node4 child = shapeGroup.getFirstChild(); child != null; child = child.getNextSibling()) {
                processShapeGroup((ShapeBase) child);
            }
        } else {
            SubDocumentTables docTable = document.getSubdocumentStore(storyType);
            RangeMatch range = docTable.findRange(shape.getId());
            if ((range != null) && (range.getLength() > 0)) {
                DrawingShape drawShape = (DrawingShape) shape;
                document.getFormatReader().beginShapeText(drawShape);
                DocumentRangeParser subParser = new DocumentRangeParser(
                        document,
                        LanguageIdMapper.getTextBoxSubdocType(storyType));

                subParser.processRange(range.getStart(), range.getLength());
                document.getFormatReader().endShapeText(drawShape);
            }
        }
    }

    private void warning(String message) throws Exception {
        reportIssue(0x1000000, message);
    }


    private void reportIssue(int severity, String description) throws Exception {
        document.getFormatReader().reportIssue(severity, description);
    }
}
