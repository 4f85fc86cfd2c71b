package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryStreamWriter;
import com.belvovio.signature.internal.pdf.CompoundFile;
import com.belvovio.signature.internal.pdf.CompoundStorage;
import com.belvovio.signature.internal.pdf.Guid;
import com.belvovio.signature.internal.pdf.ObjectStack;
import com.belvovio.signature.internal.pdf.PositionTable;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.TextEncoding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

final class DocWriter extends NodeVisitor3 implements ResourceResolver {
	private ObjectStack<DocumentCompatibility> tableStyleStack = new ObjectStack<DocumentCompatibility>();

	private Document2					 document;
	private ShapeLayoutContext				 saveContext;
	
	// Streams and stream writers for different DOC compound file streams.
	private com.belvovio.signature.internal.pdf.PageSource							 mainStream;
	private BinaryStreamWriter							 mainStreamWriter;
	private com.belvovio.signature.internal.pdf.PageSource							 tableStream;
	private BinaryStreamWriter							 tableStreamWriter;
	private com.belvovio.signature.internal.pdf.PageSource							 dataStream;
	private BinaryStreamWriter							 dataStreamWriter;

	private AuthorList2					 fontTable; 
	private DocumentPropertyWriter					 listTable;
	private RecordWriter paragraphFormatter;
	private RowFormatter					 cellFormatter;
	private CharacterRunBuilder		characterRunBuilder;

	private BufferList					 textBuffer;
	private ShapeEntryTable					 fileCharPositions;
	private CellTable				 paragraphTable;
	private FootnoteTable footnoteReferences;
	private FootnoteTable	 endnoteReferences;
	private CommentTable			 commentTable;
	private SubDocumentTables				 mainPlcs;
	private SubDocumentTables				 headerPlcs;
	private BinaryDocument					 fib; 
	private PlcfBase					 fileRunPlc;
	private PlcfBase			 charPropPlc;
	private RunProperties2 lastCharProps;

	private ShapeFieldWriter shapeHandler;

	private int nestingDepth;

	private static Guid documentClsid = 
		new Guid("00020906-0000-0000-C000-000000000046");
	private static InlineState emptyRunProps = new InlineState();
	static InlineState defaultRunProps = InlineState.createActive();
	private static RecordFlags				 emptyParaProps = new RecordFlags();
	private TempFileManager workspace;
	private ContextHolder2	writerContext;
	private DocumentEncryptor encryptor;
	private boolean insideHyperlink;
	private NodeTypeMap fieldRegistry;
	private int bookmarkCount;

	@Override
	public final ContentTypeHolder resolve(ShapeLayoutContext context) throws Exception {
		try {
            // Create the workspace with temporary streams.
            workspace = new TempFileManager(context);
			this.saveContext = context;
			this.document = context.owner;

			// Create the writers for each stream.
			mainStream = workspace.createTempFile();
			mainStreamWriter = new BinaryStreamWriter(mainStream, TextEncoding.getStreamEncoding());
			tableStream = workspace.createTempFile();
			tableStreamWriter = new BinaryStreamWriter(tableStream, TextEncoding.getStreamEncoding());
			dataStream = workspace.createTempFile();
			dataStreamWriter = new BinaryStreamWriter(dataStream, TextEncoding.getStreamEncoding());
			
			// Create various objects.
			fontTable = new AuthorList2();
			document.getFontProvider().loadSources(document.getDocumentState().relationships.getFontSources());
            writerContext = ContextHolder2.create(FontEmbedder.embedDocumentFonts(document),
                    fontTable, document.getFontInfos(), getContext());

			listTable = new DocumentPropertyWriter(writerContext);
			paragraphFormatter = new RecordWriter(writerContext);
			cellFormatter = new RowFormatter(writerContext);
			characterRunBuilder = new CharacterRunBuilder(writerContext);
			
			// Create all required tables.
			textBuffer = new BufferList();
			fileCharPositions = new ShapeEntryTable();
			paragraphTable = new CellTable();

			footnoteReferences = new FootnoteTable(0);
			endnoteReferences = new FootnoteTable(1);
			commentTable = new CommentTable(saveContext);
			mainPlcs = new SubDocumentTables(0);
			headerPlcs = new SubDocumentTables(2);
			shapeHandler = new ShapeFieldWriter(this);
			shapeHandler.getWriter().setDrawingGroup(document.getDrawingGroup());
			
			fib = new BinaryDocument(getNumberingTabStop());
			fib.compoundFile = true;
			
			writeNodeChildren(document.getStories().getStory(0));
			writeNodeChildren(document.getStories().getStory(1));
			writeNodeChildren(document.getStories().getStory(2));
			writeNodeChildren(document.getStories().getStory(3));
			writeNodeChildren(document.getStories().getStory(4));
			writeNodeChildren(document.getStories().getStory(5));
			
			textBuffer.pushBuffer(0);
			
			// Store the start position of each section.
			for (Node4 child = document.getFirstChild(); child != null; child = child.getNextSibling())
			{
				SectionNode2 section = (SectionNode2) child;
				
				SpacingRecord record = new SpacingRecord();
				record.payload = listTable.buildRecord(section.getSectionAttrs());

				fileCharPositions.addEntry(textBuffer.getCurrentLength(), record);
				
				section.getBody().accept(this);
				
				writeNodeChildren((CompositeNode) section.getColumnLayout().getItem(0));
				writeNodeChildren((CompositeNode) section.getColumnLayout().getItem(1));
				writeNodeChildren((CompositeNode) section.getColumnLayout().getItem(2));
				writeNodeChildren((CompositeNode) section.getColumnLayout().getItem(3));
				writeNodeChildren((CompositeNode) section.getColumnLayout().getItem(4));
				writeNodeChildren((CompositeNode) section.getColumnLayout().getItem(5));
			}
			
			textBuffer.popBuffer();

			boolean textPresent = false;
			
			// Every range is written; no short-circuit evaluation.
			textPresent |= writeFootnoteRange(0);
			textPresent |= writeRange(2, paragraphTable, null);
			textPresent |= writeRange(3, commentTable.getCommentEntries(), null);
			textPresent |= writeFootnoteRange(1);
			textPresent |= writeSubdocumentLayout(5);
			textPresent |= writeSubdocumentLayout(6);
			if (textPresent) {
                textBuffer.pushBuffer(6);
				Paragraph2 para = document.getLastSection().getBody().getLastParagraph();
				
				Paragraph2 paraCopy = new Paragraph2(
					document, para.getParaAttrs(), para.getRunAttrs());
				paraCopy.accept(this);

				textBuffer.popBuffer();
			}

			textBuffer.layout(2048);

			int lastValue = textBuffer.getTotalLength();
			fileCharPositions.add(lastValue);
			footnoteReferences.getReferenceTable().add(lastValue);
			commentTable.getComments().add(lastValue);
			int tempEnd = textBuffer.getBuffer(0).getLength() + 2;
			commentTable.getAuthorItems().add(tempEnd);
			commentTable.getTextItems().add(tempEnd);
			endnoteReferences.getReferenceTable().add(lastValue);
			mainPlcs.getPrimaryTable().add(lastValue);
			mainPlcs.getRangeTable().add(lastValue);
			headerPlcs.getPrimaryTable().add(paragraphTable.getLastPosition());
			headerPlcs.getRangeTable().add(lastValue);

            DocumentState2 ds = document.getDocumentState();
            switch (context.saveOptions.getSaveFormat()) {
                case 10:
                    fib.newFormat = false;
                    break;
                case 11:
                    fib.newFormat = true;
                    break;
                default:
                throw new IllegalStateException("Unexpected save format.");
            }
            fib.readOnlyRecommended = ds.fontTable.getReadOnlyRecommended();
            fib.passwordProtected = StringHelper2.hasText(ds.fontTable.getPassword());
            fib.fileComplete = true;
			fib.writeTo(mainStream);
			
			// Save the different text buffers and remember the position information.
			fib.fibTableOffset = 2048;
			mainStream.seek(fib.fibTableOffset, 0);
			
			fib.plcfSize0 = textBuffer.getBuffer(0).write(mainStreamWriter);
			fib.plcfSize1 = textBuffer.getBuffer(1).write(mainStreamWriter);
			fib.plcfSize2 = textBuffer.getBuffer(2).write(mainStreamWriter);
			fib.plcfSize3 = textBuffer.getBuffer(3).write(mainStreamWriter);
			fib.plcfSize4 = textBuffer.getBuffer(4).write(mainStreamWriter);
			fib.plcfSize5 = textBuffer.getBuffer(5).write(mainStreamWriter);
			fib.plcfSize6 = textBuffer.getBuffer(6).write(mainStreamWriter);
			
			if (fib.plcfSize1 > 0 || fib.plcfSize2 > 0 ||
					fib.plcfSize3 > 0 || fib.plcfSize4 > 0 || 
					fib.plcfSize5 > 0 || fib.plcfSize6 > 0) {
				fib.plcfSize6--;
			}
			
			fib.fibSize = (int) mainStream.getPosition();
			Adapters.alignTo(mainStream, 512);
			
			buildFileRunTable();
			buildCharPropTable();

			fileCharPositions.writeEntries(mainStreamWriter);

			// Check if document requires encryption.
            if (isEncrypted()) {
                encryptor = new DocumentEncryptor();
				encryptor.writeEncryptionInfo(
					tableStreamWriter, getSaveOptions().getPassword());
            }
			
			// Write everything else to the table stream and remember their
			// positions in the tally fields.
			fib.tallyExtended.tallyBodyB.offset = (int) tableStream.getPosition();
			fib.tallyExtended.tallyBodyA.offset = fib.tallyExtended.tallyBodyB.offset;
			fib.tallyExtended.tallyBodyB.length = new StyleSheetWriter(
				writerContext, document.getStyles()).write(tableStreamWriter);
			fib.tallyExtended.tallyBodyA.length = fib.tallyExtended.tallyBodyB.length;

			fib.tallyExtended.tallyBodyG.offset = (int) tableStream.getPosition();
			fib.tallyExtended.tallyBodyG.length = fileCharPositions.write(tableStreamWriter);

			int streamPos = (int) tableStream.getPosition();
			fib.tallyExtended.tallyBodyI.offset = streamPos;
			fib.tallyExtended.tallyBodyO.offset = streamPos;
			fib.tallyExtended.tallyBodyJ.offset = streamPos;
			fib.tallyExtended.tallyBodyK.offset = streamPos;

			fib.tallyExtended.tallyBodyL.offset = (int) tableStream.getPosition();
			fib.tallyExtended.tallyBodyL.length = paragraphTable.write(tableStreamWriter);

			fib.tallyExtended.tallyBodyM.offset = (int) tableStream.getPosition();
			fib.tallyExtended.tallyBodyM.length = fileRunPlc.writePlcf(tableStreamWriter);

			fib.tallyExtended.tallyBodyN.offset = (int) tableStream.getPosition();
			fib.tallyExtended.tallyBodyN.length = charPropPlc.writePlcf(tableStreamWriter);

			footnoteReferences.writeTables(fib, tableStreamWriter);
			endnoteReferences.writeTables(fib, tableStreamWriter);
			commentTable.writeTables(fib, tableStreamWriter);

			fib.tallyExtended.tallyBodyQ.offset = (int) tableStream.getPosition();
			fib.tallyExtended.tallyBodyQ.length = textBuffer.getBuffer(0).getPositions().write(tableStreamWriter);
			fib.tallyExtended.tallyBodyR.offset = (int) tableStream.getPosition();
			fib.tallyExtended.tallyBodyR.length = textBuffer.getBuffer(2).getPositions().write(tableStreamWriter);
			fib.tallyExtended.tallyBodyS.offset = (int) tableStream.getPosition();
			fib.tallyExtended.tallyBodyS.length = textBuffer.getBuffer(1).getPositions().write(tableStreamWriter);
			fib.tallyExtended.tallyBodyT.offset = (int) tableStream.getPosition();
			fib.tallyExtended.tallyBodyT.length = textBuffer.getBuffer(3).getPositions().write(tableStreamWriter);

			fib.tallyExtended.tallyHeaders.offset = (int) tableStream.getPosition();
			fib.tallyExtended.tallyHeaders.length = textBuffer.getBuffer(4).getPositions().write(tableStreamWriter);

			fib.tallyExtended.tallyCommentRefs.offset = (int) tableStream.getPosition();
			fib.tallyExtended.tallyCommentRefs.length = textBuffer.getBuffer(5).getPositions().write(tableStreamWriter);

			fib.tallyExtended.tallyEndnoteRefs.offset = (int) tableStream.getPosition();
			fib.tallyExtended.tallyEndnoteRefs.length = textBuffer.getBuffer(6).getPositions().write(tableStreamWriter);

			boolean containShapeTexts = (fib.plcfSize2 > 0);
			fib.tallyExtended.tallyShapes.offset = (int) tableStream.getPosition();
			fib.tallyExtended.tallyShapes.length = shapeHandler.getWriter().write(
				tableStreamWriter, mainStreamWriter, containShapeTexts);

			mainPlcs.writeTables(fib, tableStreamWriter);
			headerPlcs.writeTables(fib, tableStreamWriter);
			
			textBuffer.getBookmarkWriter().write(fib, tableStreamWriter, textBuffer.getTotalLength());
			textBuffer.getMarkerWriter().write(fib, tableStreamWriter);
			textBuffer.getRangeWriter().write(fib, tableStreamWriter, textBuffer.getTotalLength());

			if (document.getPreservedTableData() != null) {
                fib.tallyExtended.tallyDataStore.offset = (int) tableStream.getPosition();
				tableStreamWriter.writeBytes(document.getPreservedTableData());
				fib.tallyExtended.tallyDataStore.length = document.getPreservedTableData().length;
			}
			
			if (document.getPreservedPrimaryData() != null) {
                fib.tallyPrimary.tallyRunE.offset = (int) tableStream.getPosition();
				tableStreamWriter.writeBytes(document.getPreservedPrimaryData());
				fib.tallyPrimary.tallyRunE.length = document.getPreservedPrimaryData().length;
			}

            ListTableWriter numbering = new ListTableWriter(writerContext, document.getLists());
			numbering.write(fib, tableStreamWriter);
			
			ShapeUtils.writeListOverrides(fib, tableStreamWriter, document.getLists(),
				document.getListOverrides());

			ShapeUtils.writeListNames(fib, tableStreamWriter, document.getListNames());
			
			if (document.getRoutingSlip() != null && getSaveOptions().getSaveRoutingSlip())
			{
                fib.tallyExtended.tallySlip.offset = (int) tableStream.getPosition();
				fib.tallyExtended.tallySlip.length = document.getRoutingSlip().write(
					tableStreamWriter, document.getDocumentState().saveFormat);
			}

			MacroRecordWriter macroWriter = new MacroRecordWriter();
			fib.tallyExtended.tallyBodyY.offset = (int) tableStream.getPosition();
			fib.tallyExtended.tallyBodyY.length = macroWriter.writeMacros(document, tableStreamWriter);
			fib.tallyExtended.tallyTrailer.offset = (int) tableStream.getPosition();
			fib.tallyExtended.tallyTrailer.length = ShapeUtils.writeDocumentVariables(
				document, tableStreamWriter);

			int pos = (int) tableStream.getPosition();
			fib.tallyPrimary.tallyRunA.offset = pos;
			
			PieceTable pieceTable = new PieceTable();
			pieceTable.addPiece(new PieceDescriptor(
				0, textBuffer.getTotalLength(), 2048, true));
			fib.tallyExtended.tallyBodyAh.offset = (int) tableStream.getPosition();
			pieceTable.save(tableStreamWriter);
			fib.tallyExtended.tallyBodyAh.length = (int) tableStream.getPosition() - 
				fib.tallyExtended.tallyBodyAh.offset;

			fib.hasPictures = false;
			fib.minorVersion = 15;
			FontTableIO.writeFontTable(
				writerContext.dataStream, fib, tableStreamWriter, mainStreamWriter);

			fib.tallyExtended.tallyBodyAf.offset = (int) tableStream.getPosition();
			fib.tallyExtended.tallyBodyAf.length = SettingsWriter.write(document,
				tableStreamWriter, getContext());

			fib.languageBlock.languageName.offset = (int) tableStream.getPosition();
			if (!StringHelper2.hasText(document.getDocumentState().language)) {
				fib.languageBlock.languageName.length = 0;
			} else {
				byte[] languageBytes = TextEncoding.getStreamEncoding().getBytes(document.getDocumentState().language);
				tableStreamWriter.writeBytes(languageBytes);
				fib.languageBlock.languageName.length = languageBytes.length;
			}

			fib.tallyExtended.tallyBodyAg.offset = (int) tableStream.getPosition();
			fib.tallyExtended.tallyBodyAg.length = writeSummaryInfo();

			fib.tallyExtended.tallyAuthors.offset = (int) tableStream.getPosition();
			fib.tallyExtended.tallyAuthors.length = fontTable.readAuthor(tableStreamWriter);

			NameEntryCodec nameCodec = new NameEntryCodec();
			StringListCodecWriter names = new StringListCodecWriter();
			names.write(document.getDocumentState().styleSheet, fib, nameCodec, tableStreamWriter);
			textBuffer.getImageStore().write(fib, nameCodec, tableStreamWriter);

			fib.tallyExtended.tallyIdentifiers.offset = (int) tableStream.getPosition();
			fib.tallyExtended.tallyIdentifiers.length = nameCodec.write(tableStreamWriter);

			fib.tallyPrimary.tallyRunB.offset = (int) tableStream.getPosition();
			fib.tallyPrimary.tallyRunB.length = trailerBytes.length;
			tableStreamWriter.writeBytes(trailerBytes);
			
			writeTabStopTable();
			
			fib.mainLength = (int) mainStream.getLength();

			// Seek back and write the final version of the header.
			mainStream.seek(0, 0);

            if (isEncrypted()) {
                fib.encrypted = true;
				fib.obfuscatedFlag = false;
				fib.encryptionKeyOffset = 0x34;
            }

			fib.writeTo(mainStream);
			
			// Create the compound file and add the three streams.
			CompoundFile compound = new CompoundFile(documentClsid);
			compound.getRoot().putStream("WordDocument", mainStream);
			compound.getRoot().putStream(fib.getTableStreamName(), tableStream);
			if (dataStream.getLength() > 0)
			{
				compound.getRoot().putStream("Data", dataStream);
			}
            if (isEncrypted()) {
				encryptor.encrypt(compound, fib.getTableStreamName());
            }

			if (document.getCompObjData() != null) {
				compound.getRoot().addStream("\u0001CompObj", document.getCompObjData());
			}
			if (document.hasMacros()) {
				compound.getRoot().addStream("Macros", document.getMacros());
			}
			if (saveContext.pendingInline.getCount() > 0) {
				compound.getRoot().addStorage("ObjectPool", saveContext.pendingInline);
			}

			CompoundStorage storage = CustomXmlDataStore.buildDataStore(
				document.getFontTable());
			if (storage != null) {
				compound.getRoot().addStorage("MsoDataStore", storage);
			}

            DocPropsSerializer serializer = new DocPropsSerializer(getContext());
            serializer.writeSummary(document.getBuiltInProperties(),
                    document.getCustomProperties(), compound.getRoot());
            compound.save(context.documentModel);

		} finally {
			workspace.cleanup();
		}

        return new ContentTypeHolder("application/msword");
    }

	private void logWarning(int type, String message) {
		if (getContext() != null)
			getContext().warning(new WarningSources(type, 10, message));
	}

	final void logDocumentNote(String message) {
		logWarning(16777216, message);
	}

	private int getNumberingTabStop() {
        int tabStop = 268;
		if (!document.getCompatibilityOptions().getDoNotUseIndentAsNumberingTabStop()) {
			tabStop = 274;
		}
		if (document.getStyles().getLatentStyleInfo().getEntries().getCount() > 0) {
			for (Style style : document.getStyles()) {
				// Non-quick heading styles (except identifier 65) force the 274 tab stop.
				if (style.getStyleIdentifier() != 65 && style.isHeading() && !style.isQuickStyle()) {
                    tabStop = 274;
				}
			}
		}
        return tabStop;
	}

	private void writeNodeChildren(CompositeNode composite)
			throws java.lang.Exception {
		textBuffer.pushBuffer(2);
		paragraphTable.addEntry(textBuffer.getCurrentLength(), null);

		if (composite != null) {
			for (Node4 child = composite.getFirstChild(); child != null; child = child.getNextSibling()) {
				child.accept(this);
			}

			if (composite.hasChildNodes()) {
				Paragraph2 paragraph = new Paragraph2(document);
				paragraph.accept(this);
			}
		}

		textBuffer.popBuffer();
	}
	
	@Override
	public final int writeParagraph(Paragraph2 node) throws Exception {
        RecordFlags props = emptyParaProps;

		// Nesting information is only recorded for paragraphs inside tables.
		if (textBuffer.getDepth() > 0) {
			props = new RecordFlags();
			props.fontIndex = textBuffer.getDepth();
			if (node.isEndOfCell() && textBuffer.getDepth() > 1) {
				props.hidden = true;
			}
		}

		ParagraphFormat paraAttrs = (ParagraphFormat) maybeWrapHyperlink(node.getParaAttrs());
        boolean excludeNumbering = (Boolean) node.fetchParaAttr(0x618);

        PropertyRecord record = paragraphFormatter.buildRecord(
                paraAttrs, props, excludeNumbering);
        textBuffer.addFont(record);

		return 0;
	}

	@Override
    public final int writeEndOfParagraph(Paragraph2 node) throws Exception {
        if (node.isEndOfDocument() && document.getLists().getPictureBulletCount() > 0) {
			// Picture bullets are written hidden inside the reserved bookmark.
			addBookmark(new AttributeNode(document, "_PictureBullets"));
			for (int i = 0; i < document.getLists().getPictureBulletCount(); i++) {
				DrawingShape bullet = document.getLists().getPictureBullet(i);
				bullet.getFont().setHidden(true);
				bullet.accept(this);
			}
			removeBookmark(new NamedNode2(document, "_PictureBullets"));
		}

		String text;
        if (node.isEndOfCell()) {
			text = textBuffer.getDepth() > 1 ?
                    ControlChars.PARAGRAPH_BREAK : ControlChars.CELL;
		}
        else if (node.isEndOfSection()) {
			text = node.getMainSection().isLastChild() ?
                    ControlChars.PARAGRAPH_BREAK : ControlChars.SECTION_BREAK;
		}
		else {
			text = ControlChars.PARAGRAPH_BREAK;
		}

        RunProperties2 properties = (RunProperties2) maybeWrapHyperlink(node.getRunAttrs());
        appendFormattedText(text, properties, emptyRunProps);

        return 0;
	}

	@Override
	public final int pushTableStyle(Table table) {
		tableStyleStack.push(new DocumentCompatibility(document, table));
		if (getCurrentTableStyle().needsConversion() &&
				table.getFirstRow().getRowAttributes().getTableStyleId() != 0xB) {
			logWarning(65536,
				StringHelper.format("Table style 0x{0:x2} can not be preserved " +
						"and will be converted to direct formatting.",
                    table.getFirstRow().getRowAttributes().getTableStyleId()));
		}
		return 0;
	}

	@Override
	public final int popTableStyle(Table table) {
		tableStyleStack.pop();
		return 0;
	}

	@Override
	public final int beginRow(TableRow row) {
		textBuffer.enterGroup();
		return 0;
	}

	@Override
	public final int endRow(TableRow row) throws Exception {
		RecordFlags properties = new RecordFlags();
		properties.fontIndex = textBuffer.getDepth();

		if (textBuffer.getDepth() > 1) {
			properties.hidden = true;
			properties.outlined = true;
		} else {
			properties.shadowed = true;
		}

		PropertyRecord chars = cellFormatter.buildRowRecord(
			row, paragraphFormatter.buildRecord(
                new ParagraphFormat(), properties, false),
			dataStreamWriter, getCurrentTableStyle());

		ParentContext rowAttrs = row.getRowAttributes();
		textBuffer.addFont(chars);

        String text = textBuffer.getDepth() == 1 ? ControlChars.CELL : ControlChars.PARAGRAPH_BREAK;
		RunProperties2 properties2 = new RunProperties2();
		if (rowAttrs.getHidden()) {
			properties2.setEmphasisMark(BoolExpr.INHERITED_NEGATED);
		}
		rowAttrs.copyAttrTo(properties2, 0xE);
		rowAttrs.copyAttrTo(properties2, 0xC);
		appendFormattedText(text, properties2, emptyRunProps);

		textBuffer.leaveGroup();
		return 0;
	}

	@Override
	public final int writeText(TextNode textNode) throws java.lang.Exception
	{
        if (textNode.isSymbolRun()) {
			// Each symbol character is written as a separate run carrying its font.
			for (int c = 0; c < textNode.getText().length(); c++) {
				String tag = NamedObject.resolveFontName(textNode.getRunProperties().getAsciiFontObj(),
						document.getFontInfos());
				char fillChar = textNode.getText().charAt(c);
				InlineState state = new InlineState();
				state.usesDataStream = false;
				state.level = -1;
				state.fillChar = fillChar;
				state.tag = tag;
				appendFormattedText(SymbolStrings.openParenthesis,
					(RunProperties2) maybeWrapHyperlink(textNode.getRunProperties()).deepClone(),
						state);
			}
        } else {
            InlineState formFiledState = emptyRunProps;
			if ((StringHelper.equals(textNode.getText(), FormField.placeholder))) {
				formFiledState = defaultRunProps;
			}
            appendFormattedText(textNode.getText(), (RunProperties2) maybeWrapHyperlink(textNode.getRunProperties()),
				formFiledState);
        }
		return 0;
	}

	@Override
	public final int writeTextSpan(CharNode symbol) throws Exception
	{
		appendFormattedText(symbol.getText(), symbol.getRunProperties(), defaultRunProps);
		return 0;
	}

	@Override
	public final int writeEmbeddedObject(FormField field) throws Exception
	{
		if (!NodeTypes.hasFormData(
				field.getType())) {
			return 1;
		}
		
		InlineState state = new InlineState();
		state.usesDataStream = true;
		state.isBreakBefore = true;
		state.level = (int) dataStream.getPosition();
		nestingDepth++;
		appendFormattedText(field.getText(), field.getRunProperties(), state);
		nestingDepth--;

        ShapeUtils.writeFormFieldData(field, dataStreamWriter);

		return 0;
	}

	@Override
	public final int writeShape(DrawingShape shape) throws Exception {
		return shapeHandler.visitShapeWithChildren(shape);
	}

	@Override
	public final int writeShapeEnd(DrawingShape shape) throws Exception {
		return shapeHandler.visitShapeGroup(shape);
	}

	@Override
	public final int writeFloatingShape(Paragraph paragraph) throws Exception {
		return shapeHandler.visitNode(paragraph);
	}
	
	@Override
	public final int skipFloatingShape(Paragraph paragraph) {
		return ShapeFieldWriter.defaultResult();
	}

	@Override
	public final int writeFootnote(Footnote footnote) throws Exception {
		FootnoteTable refs = getFootnoteRefs(footnote.getFootnoteType());
		refs.addReference(textBuffer.getCurrentLength(), footnote.isAuto());

		if (footnote.isAuto()) {
			appendFormattedText(ControlChars.START_OF_TEXT, 
				footnote.getRunProperties(), defaultRunProps);
		}
		else {
			appendFormattedText(footnote.getReferenceMark(), 
				footnote.getRunProperties(), emptyRunProps);
		}

		textBuffer.pushBuffer(
			FootnoteTable.getTypeSize(footnote.getFootnoteType()));
		refs.clearPosition(textBuffer.getCurrentLength());
		return 0;
	}

	@Override
	public final int endFootnote(Footnote footnote) {
		textBuffer.popBuffer();
		return 0;
	}

	@Override
	public final int writeComment(Comment comment) throws Exception {
		commentTable.addComment(textBuffer.getCurrentLength(), comment);
		appendFormattedText(ControlChars.ENQUIRY,
			comment.getRunProperties(), defaultRunProps);

		textBuffer.pushBuffer(3);
		commentTable.addEntryPlaceholder(textBuffer.getCurrentLength());
		return 0;
	}

	@Override
	public final int endComment(Comment comment) {
		textBuffer.popBuffer();
		return 0;
	}

	@Override
	public final int writeAnnotationStart(CommentNode mark) {
		commentTable.addAuthorItem(textBuffer.getCurrentLength(), mark.getId());
		return 0;
	}

	@Override
	public final int writeAnnotationEnd(ShapeGroupNode mark) {
		commentTable.addTextItem(textBuffer.getCurrentLength(), mark.getId());
		return 0;
	}

	@Override
	public final int writeField(BinaryDataNode field) throws Exception {
		writeSpecialChar(field.getFieldType(), field.getRunProperties());
		return 0;
	}
	
	@Override
	public final int writeFieldBegin(FieldResultNode field) throws Exception {
		if (field.getFieldType() == 0x43)
			insideHyperlink = true;
		if (HyperlinkHelper.isLinkType(field.getFieldType())) {
			if (HyperlinkHelper.requiresHyperlinkData(
					(Field2)getFieldRegistry().get(field)))
				writeFieldHyperlink(field);
			else if (field.getResultRecord() != null) {
				writeHyperlink(field.getRunProperties(), field.getResultRecord().getId());
			} else {
				writeCharacterRun(field.getRunProperties());
			}
		} else {
			if (field.getResultRecord() != null) {
				writeHyperlink(field.getRunProperties(), field.getResultRecord().getId());
			} else {
				writeCharacterRun(field.getRunProperties());
			}
		}
		return 0; 
	}
	
	private void writeFieldHyperlink(FieldResultNode field) throws java.lang.Exception {
		Field2 registry = (Field2)getFieldRegistry().get(field);
		if (registry != null) {
			RunProperties2 prop = field.getRunProperties();
			
			InlineState state = new InlineState();
			state.usesDataStream = true;
			state.isBreakBefore = true;
			state.level = (int) dataStream.getPosition();
			nestingDepth++;
			appendFormattedText("\u0001", prop, state);
			nestingDepth--;
			
			// The record length is written as zero first and patched once the data is known.
			long startPosition = dataStream.getPosition();
			dataStreamWriter.writeInt32(0);
			dataStreamWriter.writeInt16((short) 0x44);
			dataStreamWriter.writeBytes(new byte[62]);
			HyperlinkHelper.writeHyperlink(dataStreamWriter, registry);
			long endPosition = dataStream.getPosition();
			
			dataStream.setPosition(startPosition);
			dataStreamWriter.writeInt32((int) (endPosition - startPosition));
			
			dataStream.setPosition(endPosition);
		}
		
		writeCharacterRun(field.getRunProperties());
	}

	@Override
	public final int writeFieldEnd(SeparatorNode field) throws Exception {
		if (field.getFieldType() == 0x43)
			insideHyperlink = false;

		writeFieldHeader(field);
		return 0;
	}

	@Override
	public final int writeBookmarkStart(AttributeNode mark) {
		if (!"_PictureBullets".equals(mark.getName())) {
			addBookmark(mark);
		} else {
			logWarning(1,
				"Bookmark name _PictureBullets is reserved in DOC format, bookmark removed.");
		}
		return 0;
	}

	@Override
	public final int writeBookmarkEnd(NamedNode2 mark) {
		if (!"_PictureBullets".equals(mark.getName())) {
			removeBookmark(mark);
		}
		return 0;
	}
	
	@Override
	public final int writeSectionStart(CustomXmlElement section) {
        if (isSkippingContent())
            return 0;

		textBuffer.addPath(section);
		return 0;
	}
	
	@Override
	public final int writeSectionEnd(CustomXmlElement section) {
        if (isSkippingContent())
            return 0;

		textBuffer.addPathRelative(section);
		return 0;
	}

	@Override
	public final int warnStructuredTag(StructuredDocumentTag node) {
		logWarning(1,
			"Structured Document Tags feature is not supported in DOC.");
		return 0;
	}

	@Override
	public final int warnGlossary(StructuredTag node) {
		logWarning(1,
			"Glossary Document feature is not supported in DOC.");
		return 0;
	}

	@Override
	public final int writeRunMarker(FileNameNode2 mark) {
		textBuffer.addImage(mark);
		return 0;
	}

	@Override
	public final int writeAbsoluteTab(TabNode tab) throws Exception {
		logWarning(65536,
			"Absolute position tabs are not supported in DOC, using regular tab character.");
		appendText(StringHelper.repeat('\t', 1), tab.getRunProperties());
		return 0;
	}

	@Override
	public final int writeFloatingRun(ProtectedRange container) {
		textBuffer.addPolyline(container);
		return 0;
	}

	@Override
	public final int writeInlineRun(IdentifiedNode container) {
		textBuffer.addPolygon(container);
		return 0;
	}

	private boolean isSkippingContent()
    {
		return textBuffer.getSlot() == 2 &&
                saveContext.ignoreBreaks;
    }

	private void writeTabStopTable() throws Exception
	{
		if (document.getDocumentState().characterStyles.getCount() == 0)
			return;
		
		fib.styleBlock.styleNames.offset = (int) tableStream.getPosition();
		fib.styleBlock.styleNames.length = 6 * 4 + 4 *
			document.getDocumentState().characterStyles.getCount();
		
		tableStreamWriter.writeInt32(document.getDocumentState().characterStyles.getCount());
		tableStreamWriter.writeInt32(4);
		tableStreamWriter.writeInt32(8);
		tableStreamWriter.writeInt32(0xE5);
		tableStreamWriter.writeInt32(0);
		tableStreamWriter.writeInt32(0);
		for (int i = 0; i < document.getDocumentState().characterStyles.getCount(); i++)
			tableStreamWriter.writeInt32(document.getDocumentState().characterStyles.get(i));
	}

	private int writeSummaryInfo() throws Exception {
        ArrayList<String> properties = new ArrayList<String>();
        Adapters.addItem(properties, truncateProperty(""));
        Adapters.addItem(properties, truncateProperty(document.getDocumentState().title));
		Adapters.addItem(properties, truncateProperty(document.getBuiltInProperties().getTitle()));
		Adapters.addItem(properties, truncateProperty(document.getBuiltInProperties().getSubject()));
		Adapters.addItem(properties, truncateProperty(document.getBuiltInProperties().getKeywords()));
		Adapters.addItem(properties, truncateProperty(""));
		Adapters.addItem(properties, truncateProperty(document.getBuiltInProperties().getAuthor()));
		Adapters.addItem(properties, truncateProperty(document.getBuiltInProperties().getLastSavedBy()));
		Adapters.addItem(properties, truncateProperty(document.getDocumentState().styleSheet.getDataSource()));
		Adapters.addItem(properties, truncateProperty(document.getDocumentState().styleSheet.getHeaderSource()));
        for (int i = 0; i < 7; i++) {
			Adapters.addItem(properties, truncateProperty(""));
        }
        Adapters.addItem(properties, truncateProperty(document.getDocumentState().fontTable.getPassword()));
        properties.size();
		return StringListCodec.writeStrings(tableStreamWriter, properties);
	}

	// Values longer than 255 characters are replaced by an empty string.
	private static String truncateProperty(String value)
	{
		if (value.length() > 255)
			return "";
		return value;
	}

	private void buildCharPropTable() throws Exception {
		BlockFactory plcf = new BlockFactory();
		Iterator iterator = textBuffer.iterator();
		while (iterator.hasNext())
        {
			TextBuffer2 buffer = (TextBuffer2) iterator.next();
			FontEntryList starts = buffer.getWordStarts();

			for (int i = 0; i < starts.getItemCount(); i++)
			{
				PropertyRecord origProps = starts.getFontEntryAt(i);
				PropertyRecord bytes = origProps;
				
				// Large property records are moved to the data stream.
				if (PropertyRecord.isLarge(origProps)) {
					bytes = PropertyRecord.copyToStream(
						dataStream, origProps);
				}
				plcf.add(starts.getPosition(i), starts.getPosition(i + 1), bytes);
			}
		}
		charPropPlc = plcf.build(mainStream);
	}

	private void buildFileRunTable() throws Exception {
		FileRunPlcBuilder run = new FileRunPlcBuilder();
		int runStart = 0;
		int runEnd = 0;
		EmbeddedDataBlock prevFileRun = null;

		Iterator iterator = textBuffer.iterator();
		while (iterator.hasNext())
        {
			TextBuffer2 buffer = (TextBuffer2) iterator.next();
			StyleEntryList runs = buffer.getOffsets();
			
			for (int i = 0; i < runs.getItemCount(); i++)
			{
				int start = runs.getPosition(i);
				int end = runs.getPosition(i + 1);
				EmbeddedDataBlock fileRun = runs.getRecordAt(i);

				if (prevFileRun == null) {
					runStart = start;
					runEnd = end;
					prevFileRun = fileRun;
				} else if (prevFileRun.hasSameFormatting(fileRun)) {
					if (runEnd != start) {
						throw new IllegalStateException(
							"Found a gap between file runs.");
					}
					runEnd = end;
				}	// If the formatting changes then end the current file run and start a new one.
				else
				{
					run.add(runStart, runEnd, prevFileRun);

					runStart = start;
					runEnd = end;
					prevFileRun = fileRun;
				}
			}
		}
		
		if (prevFileRun != null) {
			run.add(runStart, runEnd, prevFileRun);
		}
		fileRunPlc = run.build(mainStream);
	}

	private boolean writeSubdocumentLayout(int docPart)
        throws java.lang.Exception {
		if (textBuffer.getBuffer(docPart).getLength() > 0) {
			SubDocumentTables table = getSubdocumentPlcf(docPart);

			ShapeRecord attr = new ShapeRecord();
			attr.left = -1;
			table.getRangeTable().addEntry(
				textBuffer.getBuffer(docPart).getLength(), attr);

			SectionPlcfEntry properties = new SectionPlcfEntry();
			properties.unassigned = 0xFFFF;
			writeRange(docPart, table.getExtraTable(), properties);
			return true;
		}
		return false;
	}

	private boolean writeFootnoteRange(int refsType)
            throws java.lang.Exception {
		return writeRange(FootnoteTable.getTypeSize(refsType),
			getFootnoteRefs(refsType).getPositionTable(), null);
	}

	private boolean writeRange(int docPart, PositionTable table,
		NodeVisitor2 properties) throws java.lang.Exception {
		if (textBuffer.getBuffer(docPart).getLength() > 0) {
			textBuffer.pushBuffer(docPart);
			table.addEntry(textBuffer.getCurrentLength(), properties);
			new Paragraph2(document).accept(this);
			table.add(textBuffer.getCurrentLength() + 2);
			textBuffer.popBuffer();
			return true;
		}

		table.clear();
		return false;
	}

    final void appendText(String text, RunProperties2 properties)
            throws java.lang.Exception {
		appendFormattedText(text, properties, emptyRunProps);
	}

	final void appendFormattedText(String text,
                                   RunProperties2 properties, InlineState formField) throws java.lang.Exception {
		if (StringHelper.equals(text, "")) {
			return;
		}

		int startPosition = textBuffer.getCurrentLength();
		textBuffer.append(text);
		int endPosition = textBuffer.getCurrentLength();
		
		if (properties == null) {
			properties = lastCharProps;
		}
		EmbeddedDataBlock record = characterRunBuilder.build(properties,
			formField, nestingDepth > 0);
		textBuffer.addStyle(startPosition, endPosition, record);

		lastCharProps = properties;
	}
	
	final void writeSpecialChar(int fieldType, RunProperties2 properties)
            throws java.lang.Exception {
        if (NodeTypes.isUnsupportedFieldType(fieldType)) {
			nestingDepth++;
		} else {
            int fc = 0x13;
			if (fieldType == 0x5F) {
                fc = 0x93;
            }
			FieldFlags displacement = new FieldFlags(fc, (byte) fieldType & 0xff);
			textBuffer.addAttribute(displacement);
		}
		appendFormattedText(ControlChars.DEVICE_CONTROL_1,
			properties, defaultRunProps);
	}

	final void writeCharacterRun(RunProperties2 properties)
            throws java.lang.Exception {
		writeFieldRun(properties, defaultRunProps);
	}
	
	final void writeHyperlink(RunProperties2 properties, int resultRecordId)
            throws java.lang.Exception {
		InlineState state = InlineState.createActive();
		state.isKeepLines = true;
		state.isBreakAfter = true;
		state.level = resultRecordId;
		writeFieldRun(properties, state);
	}

	private void writeFieldRun(RunProperties2 properties,
		InlineState formField)
            throws java.lang.Exception {
        FieldFlags displacement = new FieldFlags(0x14, 0xFF);
		textBuffer.addAttribute(displacement);
		appendFormattedText(ControlChars.DEVICE_CONTROL_2, properties, formField);
	}
	
	final void writeFieldCode(int fieldType, RunProperties2 properties, boolean locked)
            throws Exception {
        writeFieldHeader(new SeparatorNode(document, properties, fieldType, true));
	}

	private void writeFieldHeader(SeparatorNode field)
            throws java.lang.Exception {
		// Field types that only raise the nesting level get no field character record.
		if (!NodeTypes.isUnsupportedFieldType(field.getFieldType())) {
			FieldFlags properties = new FieldFlags(21, 0);
			properties.setHidden(field.hasSeparator());

            if (field.getFieldType() == 0x5F) {
                properties.isLocked(true);
				properties.isDirty(true);
				properties.markAsChanged(true);
            } else {
				properties.isLocked(field.isLocked());
				properties.isDirty(field.isDirty());
            }

			textBuffer.addAttribute(properties);
		}
		appendFormattedText(ControlChars.DEVICE_CONTROL_3,
			field.getRunProperties(), defaultRunProps);
		
		if (NodeTypes.isUnsupportedFieldType(field.getFieldType())) {
			nestingDepth--;
		}
	}

	final void addPlcfEntry(PlcfEntry properties) {
		SubDocumentTables table = getSubdocumentPlcf(textBuffer.getSlot());
		table.getPrimaryTable().addEntry(
			textBuffer.getCurrentLength(), properties);
	}
	final int addPlcfPosition(ShapeRecord properties) {
		SubDocumentTables table = getSubdocumentPlcf(textBuffer.getSlot());
		return table.getRangeTable().addEntry(
			textBuffer.getCurrentLength(), properties);
	}
	final void addPlcfSection(SectionPlcfEntry properties) {
		SubDocumentTables table = getSubdocumentPlcf(textBuffer.getSlot());
		table.getExtraTable().addEntry(
			textBuffer.getCurrentLength(), properties);
	}

	final void beginSection(int type) {
		textBuffer.pushBuffer(type);
	}

	final void endSection() {
		textBuffer.popBuffer();
	}

	private SubDocumentTables getSubdocumentPlcf(int partType) {
		switch (partType) {
			case  0:
			case  5:
				return mainPlcs;
			case  2:
			case  6:
				return headerPlcs;
			default:
				throw new IllegalStateException(
					"Unexpected subdocument type.");
		}
	}

	private FootnoteTable getFootnoteRefs(int type) {
		switch (type) {
			case  0:
				return footnoteReferences;
			case  1:
				return endnoteReferences;
			default:
				throw new IllegalStateException(
                    "Unknown footnote type.");
		}
	}

	private RevisionAwareNode maybeWrapHyperlink(RevisionAwareNode node) {
		if (getCurrentTableStyle() == null)
			return node;

		if (getCurrentTableStyle().needsConversion())
			return node;

		return node.getRootOwner();
	}

	private void addBookmark(AttributeNode bookmark)
	{
		if (bookmarkCount < 16380) {
			textBuffer.addTextWithOffset(bookmark.getName(), bookmark.getFlags());
		} else if (bookmarkCount == 16380) {
			logWarning(1,
				"Maximum bookmarks count supported by binary DOC file format is reached.");
		}
		bookmarkCount++;
	}
	private void removeBookmark(NamedNode2 bookmark)
	{
		if (bookmarkCount <= 16380) {
			textBuffer.addText(bookmark.getName());
		}
	}

	final BinaryStreamWriter getDataStreamWriter() {
		return dataStreamWriter;
	}

	final int getCurrentDocPart()
    {
        return textBuffer.getSlot();
    }

	final Document2 getDocument()
    {
        return document;
    }

	final ShapeLayoutContext getSaveContext()
    {
        return saveContext;
    }

	private WarningCallback getContext()
    {
        return saveContext.owner.getWarningCallback();
    }

	private DocumentCompatibility getCurrentTableStyle() {
		if (tableStyleStack.size() > 0)
			return tableStyleStack.peek();
		return null;
	}
	
	private boolean isEncrypted() {
        return StringHelper2.hasText(getSaveOptions().getPassword());
    }
	
	private GuideValues getSaveOptions() {
        return (GuideValues) saveContext.saveOptions;
    }

	final boolean isInsideHyperlink() {
		return insideHyperlink;
	}
	
	private HashMap getFieldRegistry() {
		if (fieldRegistry == null) {
			fieldRegistry = new NodeTypeMap(23);
			fieldRegistry.collect(document);
		}
		return fieldRegistry.getNodesByType();
	}
	
	private static byte[] trailerBytes = new byte[] {
        (byte) 0xFF, (byte) 0xFF, 0x01, 0x00, 0x08, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
        (byte) 0xFF, (byte) 0xFF, 0x01, 0x00, 0x00, 0x00, 0x00, 0x00,
        (byte) 0xFF, (byte) 0xFF, 0x00, 0x00, 0x02, 0x00, (byte) 0xFF, (byte) 0xFF,
        0x00, 0x00, 0x00, 0x00, (byte) 0xFF, (byte) 0xFF, 0x00, 0x00,
        0x02, 0x00, (byte) 0xFF, (byte) 0xFF, 0x00, 0x00, 0x00, 0x00 };
}
