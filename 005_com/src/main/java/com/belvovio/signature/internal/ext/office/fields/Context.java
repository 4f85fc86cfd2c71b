package com.belvovio.signature.internal.ext.office.fields;

import com.belvovio.signature.internal.ext.office.fields.util.CharsetConstant;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.CompoundFile;
import com.belvovio.signature.internal.pdf.CompoundStorage;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.ObjectStack;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.TextEncodings;

import java.util.ArrayList;
import java.util.Map;

final class Context extends WordDocumentLoader {
    private DrawingDocument rawDocument;

    /**
     * Document in which the work is currently performed.
     */
    private Document2 workDocument;

    private DocumentBuilderSink formatReader;

    /**
     * Class which parses the paragraph formatting.
     */
    private EffectiveContext paragraphReader;

    private SprmReader2 styleReader;

    private IndexContentReader characterReader;

    private DrawingTable drawingTable;

    private boolean modified;

    private ReaderOptions loadOptions;

    private String fileName;

    Context(CompoundFile file, String fileName, Document2 document, ReaderOptions options) throws Exception {
        super(file, fileName, options.getTrustSettings());
        this.rawDocument = document;
        this.formatReader = new DocumentWriterListener(document, getFib().fileVersion, getFib().productVersion, options);
        this.loadOptions = options;
        this.fileName = fileName;
    }


    /**
     * Main entry point of the document reader. Start the data extraction.
     */
    final void read() throws Exception {
        // Repeats for the extra sectors when the file holds more data
        while (true) {
            if (!this.loadOptions.hasFieldUpdates()) {
                // Load font table
                FontTableIO.readFontTable(rawDocument.getStyles(),
                        getFib(), getTableStream(), getWordStream(),
                        loadOptions.getTrustSettings());
            }

            // Read the author list
            AuthorList2 authors = new AuthorList2(getFib(), getTableStream());

            // Create Text Streams
            TextRange2 range = TextRange2.create(this.getDataStream(), this.rawDocument.getStyles(),
                    authors, getFib().fileVersion, loadOptions.getTrustSettings());

            range.options = loadOptions;

            // An object which reads the data in the document format.
            paragraphReader = new EffectiveContext(range);
            styleReader = new SprmReader2(range);
            characterReader = new IndexContentReader(range);

            drawingTable = new DrawingTable(this.getCurrentDocument(), loadOptions.getTrustSettings());
            this.drawingTable.load(getTableStream(), getFib().baseOffsets.drawings.offset, getFib().baseOffsets.drawings.length, getWordStream());

            if (DrawingShape.hasData(drawingTable.getDrawingGroup()))
                this.rawDocument.setDrawingGroup(drawingTable.getDrawingGroup());

            if (!this.loadOptions.hasFieldUpdates()) {
                // Read in stylesheet
                StylesheetReader styleReader = new StylesheetReader(range, rawDocument.getLists());
                styleReader.readStylesheet(getTableStream(), getFib());

                // Load lists
                ListFormatReader listReader = new ListFormatReader(range, rawDocument.getFields());
                listReader.read(getFib(), getTableStream());

                getCurrentDocument().setFrameModel(readFrameModel(getFib(), getTableStream(), rawDocument.getFields()));
                listReader.finish();

                ShapeUtils.readVariables(this.getFib(), this.getTableStream(), this.rawDocument.getVariables());
            }

            FieldTableReader.read(getTableStream(), getFib().baseOffsets.fields, getCurrentDocument(), range);
            rawDocument.getDrawingSettings().fontTable.setReadOnlyRecommended(
                    getFib().readOnlyRecommended);

            // Protection/encryption from FIB.
            if (getFib().baseOffsets.hasProtection() && !BinaryDocument.isOldFormat(getFib().fileVersion))
                this.getCurrentDocument().setEncryption(new EncryptionRecord(getFib(), getTableStream(), this.rawDocument.getDrawingSettings().saveFormat));

            // Read name table
            NameEntryCodec names = new NameEntryCodec();
            names.read(getTableStream(), getFib().baseOffsets.names.offset, getFib().baseOffsets.names
                    .length);

            // Read style table
            StyleTableReader styleTableReader = new StyleTableReader();
            styleTableReader.read(getTableStream(), getFib(), names,
                    rawDocument.getDrawingSettings().styleSheet);
            this.getNameRegistry().register(names,
                    getCurrentDocument().getOriginalFileName());

            if (rawDocument.getNodeType() == 1) {
                DocPropsSerializer docPropsReader = new DocPropsSerializer(loadOptions.getTrustSettings());
                docPropsReader.readSummary(
                        this.getStorage().getRoot(),
                        getCurrentDocument().getBuiltInProperties(),
                        getCurrentDocument().getCustomProperties());
            }

            if (this.getFib().extraOffsets.language.length != 0) {
                this.getTableStream().getBaseStream().setPosition(getFib().extraOffsets.language.offset);
                byte[] LangBuffer = getTableStream().readBytes(remainingTableBytes(getFib().extraOffsets.language.length));
                this.rawDocument.getDrawingSettings().language = TextEncodings.getUnicode().getString(LangBuffer);
            }

            if (getFib().baseOffsets.associatedStrings.length != 0) {
                ArrayList<String> sttbfAssoc = new ArrayList<>();
                StringListCodec.readStrings(getTableStream(), getFib().baseOffsets.associatedStrings, sttbfAssoc);
                DocumentState2 drawingSettings = this.rawDocument.getDrawingSettings();

                // Read associated strings
                drawingSettings.title = this.getAssociatedString(sttbfAssoc, 1);

                if (this.getFib().passwordProtected)
                    drawingSettings.fontTable.setPassword(this.getAssociatedString(sttbfAssoc, 17));
            }

            if (getFib().baseOffsets.bookmarkNames.length != 0) {
                ArrayList<String> sttbfBookmarks = new ArrayList<>();
                StringListCodec.readStrings(getTableStream(), getFib().baseOffsets.bookmarkNames, sttbfBookmarks);
                rawDocument.getDrawingSettings().outlineLevel = sttbfBookmarks.size();
            }

            // Read the document properties
            getTableStream().getBaseStream().setPosition(getFib().baseOffsets.documentProperties.offset);
            byte[] dop = getTableStream().readBytes(remainingTableBytes(getFib().baseOffsets.documentProperties.length));

            getCurrentDocument().setPropertyData(dop);

            // read macros and customization data
            getTableStream().getBaseStream().setPosition(getFib().baseOffsets.customization.offset);
            if (getTableStream().getBaseStream().getPosition() < getTableStream().getBaseStream().getLength()) {
                MacroRecordReader reader = new MacroRecordReader();
                reader.readMacros(getTableStream(), this.getFib().baseOffsets.customization.length, this.getCurrentDocument());
            }

            ShapeUtils.readDocumentExtras(this.getFib(), this.getTableStream(), this.getCurrentDocument());

            this.getCurrentDocument().setCompObj(this.getStorage().getRoot().getStream("\u0001CompObj"));
            this.getCurrentDocument().setMacros(this.getStorage().getRoot().getStorage("Macros"));

            if (this.getFib().extendedOffsets.envelope.length > 0) {
                DataRange envelopeData = this.getFib().extendedOffsets.envelope;
                this.getTableStream().getBaseStream().setPosition(envelopeData.offset);
                this.getCurrentDocument().setEnvelopeData(this.getTableStream().readBytes(remainingTableBytes(envelopeData.length)));
            }

            this.readTableIndices();

            // Consume all the character runs, paragraph runs, sections and fields
            // and construct the internal representation of the document.
            DocumentRangeParser rangeParser = new DocumentRangeParser(this);
            rangeParser.parse();

            // Older file versions: register the section attributes.
            if (getFib().fileVersion <= 217)
                this.registerEmbeddedIds();

            ShapeUtils.readSettings(this.getStorage(), this.getCurrentDocument().getSettings(), this.loadOptions.getTrustSettings());
            CustomXmlDataStore.readDataStore(this.getStorage(), this.getCurrentDocument().getFontTable(), this.loadOptions.getTrustSettings());

            if (this.getFib().extraSectors <= 0)
                return;

            workDocument = (Document2) rawDocument;
            workDocument.attach(new StructuredTag());

            reopen(this.getFib().extraSectors << 9, fileName);

            this.rawDocument = workDocument.getDocumentTree();
            this.formatReader = new DocumentWriterListener(
                    workDocument.getDocumentTree(),
                    getFib().fileVersion, getFib().productVersion, this.loadOptions);
        }
    }

    static FrameModel readFrameModel(BinaryDocument fib, BinaryReader tableStream, ListCollection lists) throws Exception {
        // Load information about the layout frames
        DataRange frames = fib.extendedOffsets.frames;
        if (frames.length == 0)
            return null;

        tableStream.getBaseStream().setPosition(frames.offset);
        ObjectStack<FrameModel> parents = new ObjectStack<>();
        FrameModel result = null;
        FrameModel layoutFrame = null;
        String name;
        String fileName;
        while (tableStream.getBaseStream().getPosition() - frames.offset < frames.length) {
            tableStream.readInt32();
            int recordType = tableStream.readInt32();
            switch (recordType) {
                case 0:
                    layoutFrame = result = new FrameModel();
                    continue;
                case 1:
                    if (parents.size() > 0) {
                        layoutFrame = new FrameModel();
                        parents.peek().getChildFrames().add(layoutFrame);
                    }
                    layoutFrame.setWidth(tableStream.readInt32());
                    layoutFrame.setWidthType(tableStream.readInt32());
                    layoutFrame.setHeight(tableStream.readInt32());
                    tableStream.readInt32();
                    layoutFrame.setHeightType(tableStream.readInt32());
                    layoutFrame.setScrollbars(tableStream.readInt32());
                    layoutFrame.setMargin(tableStream.readInt32());
                    int frameFlags = tableStream.readInt32();
                    layoutFrame.setTextWrap((frameFlags & 1) != 0);
                    layoutFrame.setNoResize((frameFlags & 2) != 0);
                    tableStream.readInt32();
                    continue;
                case 2:
                    boolean lastFlag = (tableStream.readInt32() & 1) != 0;
                    if (lastFlag) {
                        parents.push(layoutFrame);
                    } else {
                        layoutFrame = parents.pop();
                    }
                    continue;
                case 3:
                    name = ShapeUtils.readString(tableStream, true, true);
                    layoutFrame.setName(name);
                    continue;
                case 4:
                    fileName = ShapeUtils.readString(tableStream, true, true);
                    layoutFrame.setFileName(fileName);
                    continue;
                case 5:
                    result.setBorderWidth(tableStream.readInt32());
                    result.setBorderColor(ColorUtil.fromArgb(tableStream.readInt32()));
                    int borderFlags = tableStream.readInt32();
                    boolean bTransparent = (borderFlags & 1) != 0;
                    boolean bAutomatic = (borderFlags & 2) != 0;
                    if (bTransparent)
                        result.setBorderColorMode(0);
                    else if (bAutomatic)
                        result.setBorderColorMode(2);
                    else
                        result.setBorderColorMode(1);
                    continue;
                case 6:
                    int numListStyles = tableStream.readInt32();
                    for (int i = 0; i < numListStyles; i++) {
                        short listID = tableStream.readInt16();
                        // High order 4 bits are ftc; low order 12 bits are ilfo
                        int ftc = tableStream.readUInt16() & 0xFFFF;
                        int ilfo = ftc & 0xFFF;
                        if (listID < lists.getListStyleCount()) {
                            ListStyle style = lists.getListStyle(listID);
                            style.setStyleIndex(ilfo);
                        }
                    }
                    continue;
                default:
                    StringHelper.format("Invalid Dofrt value {0}.",
                            recordType);
            }
        }
        return result;
    }

    private int remainingTableBytes(int length) throws Exception {
        long available = getTableStream().getBaseStream().getLength() - getTableStream().getBaseStream().getPosition();
        return (int) Math.min(length, Math.max(0L, available));
    }

    private void logWarning(String message, Object... parameters) {
        ShapeUtils.warn(
                loadOptions.getTrustSettings(),
                10, message, parameters);
    }


    private void registerEmbeddedIds() {
        for (SectionNode2 section : getCurrentDocument().getSections())
            rawDocument.getDrawingSettings().stylesMap
                    .add(section.getSectionAttrs());
    }


    /**
     * Reads the table indices.
     */
    private void readTableIndices() throws Exception {
        if (getFib().indexOffsets.tableIndices.length == 0)
            return;

        getTableStream().getBaseStream().setPosition(getFib().indexOffsets.tableIndices.offset);
        int chpCount = getTableStream().readInt32();
        // Skip the five header values
        getTableStream().readInt32();
        getTableStream().readInt32();
        getTableStream().readInt32();
        getTableStream().readInt32();
        getTableStream().readInt32();
        for (int i = 0; i < chpCount; i++)
            this.getCurrentDocument().getDrawingSettings().characterStyles.add(getTableStream().readInt32());
    }

    private String getAssociatedString(ArrayList<String> sttb, int index) {
        if (index < 0 || index > sttb.size() - 1) {
            ShapeUtils.warn(
                    loadOptions.getTrustSettings(),
                    10, "Invalid associated string requested for 0x{0:x4}, replaced with empty string.", index);
            return "";
        }

        return sttb.get(index);
    }

    final ParagraphProperties getParagraphProperties(int paragraphIndex) throws Exception {
        // Read the stored property values and add them to the result.
        int chpxOffset = getParagraphTable().findEntry(paragraphIndex);

        if (chpxOffset < 0) {
            return null;
        }
        SpacingRecord props = getParagraphTable().getEntry(chpxOffset);

        ParagraphProperties result = new ParagraphProperties();

        if (props.payload != null)
            paragraphReader.apply(props.payload.getData(), result);

        // Apply the properties of the piece that holds the paragraph end
        int nextFC = getParagraphTable().getPosition(
                chpxOffset + 1);
        int pieceIndex = getClxReader().findPiece(nextFC - 1);
        if (pieceIndex != -1) {
            ForEachElement clx = getClxReader()
                    .getPiece(pieceIndex);
            paragraphReader.apply(clx.getProperties().getData(),
                    result);
        }
        return result;
    }

    final RunResult getCharacterInfo(int charIndex, DataRecord chpx) throws Exception {
        int chunk = getParagraphProperties().findChunk(charIndex);

        characterReader.process(getParagraphProperties().getRunChunk(chunk), chpx.getData());

        return new RunResult(characterReader.getDocument(), characterReader.getStyleSheet(), characterReader.getIndexState());
    }

    final int getStyleInfo(int charIndex,
                           DataRecord chpx, CharsetConstant<RunProperties2> runProps, CharsetConstant<InlineState> inlineState) throws Exception {
        runProps.set(new RunProperties2());
        inlineState.set(new InlineState());

        if (!getCharacterProperties().isValid())
            return getFib().textEnd;

        int chunk = getCharacterProperties().findChunk(charIndex);
        EmbeddedDataBlock baseStyle = getCharacterProperties().getPropertyChunk(chunk);

        styleReader.readChunk(baseStyle.getData(), runProps.get(), inlineState.get());

        styleReader.readChunk(chpx.getData(), runProps.get(), inlineState.get());

        return getCharacterProperties().getPosition(chunk + 1);
    }

    final ShapeBase getDrawingShape(int charIndex, int drawingIndex) {
        ShapeBase shape = drawingTable.getShape(charIndex, drawingIndex);
        drawingTable.releaseShape(charIndex, drawingIndex);
        return shape;
    }

    final DrawingShape getDrawingData(int data) throws Exception {
        return ShapeTreeBuilder.readShape(drawingTable,
                this.getDataStream(), data, loadOptions.getTrustSettings());
    }

    final OleStorageEntry getOleObject(int objectId) throws Exception {
        // Find the correct object and add the shape in
        Iterable<Map.Entry<String, CompoundStorage>> iterable = this.getStorage()
                .getRoot().getStorage("ObjectPool");

        if (iterable == null) {
            logWarning("Document 'ObjectPool' stream is missed, OLE objects will be lost.");
            return null;
        }

        for (Map.Entry<String, CompoundStorage> entry : iterable) {
            String key = entry.getKey();

            String entryObjectId = StringHelper.trimStart(key, '_');
            int identifier = NumberFormatter.parseInt(entryObjectId);
            if (identifier != Integer.MIN_VALUE && objectId == identifier) {
                return new OleStorageEntry(objectId, entry.getValue());
            }
        }
        logWarning(StringHelper.format(
                "Embedded OLE object data is missed for ObjectID: 0x{0:x4}.",
                objectId));
        return null;
    }

    final DrawingDocument getRawDocument() {
        return rawDocument;
    }

    final Document2 getCurrentDocument() {
        if (workDocument != null)
            return workDocument;
        return (Document2) rawDocument;
    }

    final DocumentBuilderSink getFormatReader() {
        return formatReader;
    }

    final boolean getModified() {
        return modified;
    }

    final void setModified(boolean value) {
        modified = value;
    }
}
