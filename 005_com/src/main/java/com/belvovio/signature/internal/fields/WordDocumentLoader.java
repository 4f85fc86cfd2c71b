package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.foundation.CompoundFileSystem;
import com.belvovio.signature.internal.foundation.CompoundStream;
import com.belvovio.signature.internal.foundation.Encoding;
import com.belvovio.signature.internal.pdf.StringHelper2;

/**
 * Opens a binary Word document in a compound file and reads its FIB and the tables it points to.
 * reopen rebuilds all of them for another subdocument type.
 */
class WordDocumentLoader
{
	private CompoundFileSystem storage;
	private BinaryReader wordStream;
	private BinaryReader wordStreamAnsi;
	private BinaryReader tableStream;
	private BinaryReader dataStream;
	private BinaryDocument fib;
	private HierBranchElement clxReader;
	private ShapeEntryTable paragraphTable;
	private FontEntryList paragraphProperties;
	private StyleEntryList characterProperties;
	private FieldTable documentProperties;
	private CellTable listTable;
	private SubDocumentTables mainSubdocTables;
	private SubDocumentTables secondarySubdocTables;
	private BookmarkTable2 stylesheet;
	private BookmarkTable fontTable;
	private FootnoteTable firstFootnoteTable;
	private FootnoteTable secondFootnoteTable;
	private CommentTable commentTable;
	private SmartTagTable smartTagTable;
	private TableData tableData;
	private TableSection tableSection;
	private ErrorHandler errorHandler;
	private static boolean loaded = false;

	/**
	 * Initializes a new instance of the WordDocumentLoader class.
	 *
	 * @param fs       The fs.
	 * @param password The password.
	 */
	WordDocumentLoader(CompoundFileSystem fs, String password, ErrorHandler errorHandler) throws Exception {
		initialize(fs, password, 0, errorHandler);
	}

	/// <summary>
	/// Gets the storage.
	/// </summary>
	/// <value>
	/// The storage.
	/// </value>
	final CompoundFileSystem getStorage() {
		return this.storage;
	}

	/// <summary>
	/// Gets the word stream.
	/// </summary>
	/// <value>
	/// The word stream.
	/// </value>
	final BinaryReader getWordStream()
	{
		return this.wordStream;
	}

	/// <summary>
	/// Gets the table stream.
	/// </summary>
	/// <value>
	/// The table stream.
	/// </value>
	final BinaryReader getTableStream()
	{
		return this.tableStream;
	}

	/// <summary>
	/// Gets the data stream.
	/// </summary>
	/// <value>
	/// The data stream.
	/// </value>
	final BinaryReader getDataStream()
	{
		return this.dataStream;
	}

	/// <summary>
	/// Gets the FIB.
	/// </summary>
	/// <value>
	/// The FIB.
	/// </value>
	final BinaryDocument getFib()
	{
		return this.fib;
	}

	/// <summary>
	/// Gets the CLX reader.
	/// </summary>
	/// <value>
	/// The CLX reader.
	/// </value>
	final HierBranchElement getClxReader()
	{
		return this.clxReader;
	}

	/// <summary>
	/// Gets the document properties.
	/// </summary>
	/// <value>
	/// The document properties.
	/// </value>
	final FieldTable getDocumentProperties()
	{
		return this.documentProperties;
	}


	/// <summary>
	/// Gets the list table.
	/// </summary>
	/// <value>
	/// The list table.
	/// </value>
	final CellTable getListTable()
	{
		return this.listTable;
	}

	/// <summary>
	/// Gets the stylesheet table.
	/// </summary>
	/// <value>
	/// The stylesheet table.
	/// </value>
	final BookmarkTable2 getStylesheetTable()
	{
		return this.stylesheet;
	}

	/// <summary>
	/// Gets the font table.
	/// </summary>
	/// <value>
	/// The font table.
	/// </value>
	final BookmarkTable getFontTable()
	{
		return this.fontTable;
	}

	/// <summary>
	/// Gets the first footnote table.
	/// </summary>
	/// <value>
	/// The first footnote table.
	/// </value>
	final FootnoteTable getFirstFootnoteTable()
	{
		return this.firstFootnoteTable;
	}

	/// <summary>
	/// Gets the second footnote table.
	/// </summary>
	/// <value>
	/// The second footnote table.
	/// </value>
	final FootnoteTable getSecondFootnoteTable()
	{
		return this.secondFootnoteTable;
	}

	/// <summary>
	/// Gets the comment table.
	/// </summary>
	/// <value>
	/// The comment table.
	/// </value>
	final CommentTable getCommentTable()
	{
		return this.commentTable;
	}

	/// <summary>
	/// Gets the smart tag table.
	/// </summary>
	/// <value>
	/// The smart tag table.
	/// </value>
	final SmartTagTable getSmartTagTable()
	{
		return this.smartTagTable;
	}

	final TableData getTableData()
	{
		return this.tableData;
	}

	final TableSection getTableSection()
	{
		return tableSection;
	}

	final ShapeEntryTable getParagraphTable()
	{
		return this.paragraphTable;
	}

	final FontEntryList getParagraphProperties()
	{
		return this.paragraphProperties;
	}

	final StyleEntryList getCharacterProperties()
	{
		return this.characterProperties;
	}

	/// <summary>
	/// Gets the subdocument store.
	/// </summary>
	/// <param name="type">The type.</param>
	final SubDocumentTables getSubdocumentStore(int type)
	{
		// Only subdocument types 0 and 2 have tables; any other type throws.
		switch (type)
		{
			case 0:
				return this.mainSubdocTables;
			case 2:
				return this.secondarySubdocTables;
		}

		throw new IllegalStateException("Unexpected subdocument type.");
	}

	final BinaryReader getWordStreamForCharset(boolean isUnicode)
	{
		// Unicode text uses the UTF-16 reader. ANSI text uses the reader whose code page was
		// chosen in initialize.
		return isUnicode ? this.wordStream : this.wordStreamAnsi;
	}

	/**
	 * Re opens the document after a partial load.
	 *
	 * @param subdocType The subdoc type.
	 * @param password   The password.
	 */
	protected final void reopen(int subdocType, String password) throws Exception {
		// Passes a null error handler, replacing the one given at construction, so later reads
		// report to null.
		initialize(storage, password, subdocType, null);
	}

	/// <summary>
	/// Initializes the specified subdocument type.
	/// </summary>
	/// <param name="fs">The file storage.</param>
	/// <param name="password">The password.</param>
	/// <param name="subdocType">Type of the underlying subdocument.</param>
	/// <param name="errorHandler">The error handling context.</param>
	private void initialize(CompoundFileSystem fs, String password, int subdocType, ErrorHandler errorHandler) throws Exception {
		// Checked before any field is assigned, so a null argument leaves the previous state
		// untouched.
		if (fs == null)
			throw new NullPointerException("fs");

		this.storage = fs;

		this.errorHandler = errorHandler;

		// Read the FIB
		BinaryReader fibStream = new BinaryReader(
			this.storage.getRootStorage().getRequiredStream("WordDocument"),
			CharsetHelper.getCharset(true));

		// Parsed from its own reader first because the version and encryption flags it yields
		// decide how the streams below are opened.
		fib = new BinaryDocument(fibStream, errorHandler, subdocType);

		// Pre-Word6 files are rejected before any password handling.
		if (fib.isPreWord6())
			throw new DocumentException("This document is in the pre-Word6.0 format and it is not currently supported.");

		if (fib.encrypted)
		{
			// The document is encrypted.
			if (fib.obfuscated)
			{
				if (!StringHelper2.hasChars(password))
				{
					throw new PasswordException("The document password is not set.");
				}

                WordBinaryEncryptor.encryptDocument(this.storage, fib.obfuscationKey, fib.getTableStreamName(), password);
			}
			else
			{
                DocumentEncryptor encryptor = new DocumentEncryptor();
                encryptor.verifyPassword(this.storage, this.fib.getTableStreamName(), password);
			}
		}

		// Fetched again after the password step rather than reusing the FIB reader's stream. Both
		// text readers below wrap this same stream object.
		CompoundStream wordDocument = this.storage.getRootStorage().getRequiredStream("WordDocument");
		this.wordStream = new BinaryReader(wordDocument, CharsetHelper.getCharset(true));

		Encoding ansiCharset;
		// Non-legacy files always read ANSI text with code page 1252. Legacy files use 1255 when
		// the FIB language id is 1037 or 13, and 1252 otherwise.
		if (!BinaryDocument.isLegacyVersion(this.fib.version))
			ansiCharset = CharsetHelper.getCharset(false);
		else
		{
			int codePage = 1252;

			switch (this.fib.languageId)
			{
				case 1037:
				case 13:
					codePage = 1255;
					break;
			}

			ansiCharset = Encoding.getEncoding(codePage);
		}
		this.wordStreamAnsi = new BinaryReader(wordDocument, ansiCharset);

		// The full FIB read needs wordStream, so it follows the reader setup.
		fib.read(wordStream, subdocType);

		// Legacy files keep tables and data in the WordDocument stream, so all three readers alias
		// one object. Otherwise the table stream is required and Data is optional, so
		// getDataStream may return null.
		if (BinaryDocument.isLegacyVersion(this.fib.version))
			this.tableStream = this.dataStream = this.wordStream;
		else
		{
			CompoundStream tableStreamSrc = this.storage.getRootStorage().getRequiredStream(fib.getTableStreamName());
			this.tableStream = new BinaryReader(tableStreamSrc, Encoding.getUnicode());
			CompoundStream dataStreamSrc = this.storage.getRootStorage().getStream("Data");
			this.dataStream = (dataStreamSrc != null) ? new BinaryReader(dataStreamSrc, Encoding.getUnicode()) : null;
		}

		// Every reader from here on depends on tableStream being set above.
		this.clxReader = new HierBranchElement(this.fib, this.tableStream, true);
		this.paragraphTable = new ShapeEntryTable(this.fib, this.wordStream, this.tableStream);
		readParagraphProperties();
		readCharacterProperties();

		this.documentProperties = new FieldTable(this.fib, this.tableStream);
		// Uses paragraphTable's item count, so it must stay after paragraphTable is built.
		this.listTable = new CellTable(this.fib, this.tableStream, this.paragraphTable.getItemCount());

		this.mainSubdocTables = new SubDocumentTables(0, this.fib, this.tableStream);
		this.secondarySubdocTables = new SubDocumentTables(2, this.fib, this.tableStream);
		this.stylesheet = new BookmarkTable2(this.fib, this.tableStream);
		this.fontTable = new BookmarkTable(this.fib, this.tableStream);

		this.firstFootnoteTable = new FootnoteTable(0, this.fib, this.tableStream);
		this.secondFootnoteTable = new FootnoteTable(1, this.fib, this.tableStream);
		this.commentTable = new CommentTable(this.fib, this.tableStream);
		this.smartTagTable = new SmartTagTable(this.fib, this.tableStream, errorHandler);
		this.tableData = new TableData(this.fib, this.tableStream);
		this.tableSection = new TableSection(this.fib, this.tableStream);

	}

	/**
	 * Reads the paragraph bin table (PlcfBtePapx) from the table stream
	 * and collects the paragraph property structures from the word stream.
	 */
	private void readParagraphProperties() throws Exception {
		// A fresh list on each call, so reopen discards earlier entries.
		this.paragraphProperties = new FontEntryList();

		IntegerSeriesBuffer buf = new IntegerSeriesBuffer(this.fib.version);
		buf.read(this.tableStream, this.fib.tableOffsets.plcfBtePapx);

		for (int i = 0; i < buf.getItemCount(); i++) {
			// Each entry's shifted value is a position in the word stream.
			wordStream.getBaseStream().seek(buf.getShiftedItem(i), 0);

			// Only a position past the end stops reading; a position equal to the length passes.
			// Entries read before the bad one are kept, the rest are skipped, and one warning is
			// sent.
			if (wordStream.getBaseStream().getPosition() > wordStream.getBaseStream().getLength()) {
				ShapeUtils.warn(errorHandler, 1, 10,
					"Invalid PlcfBtePapx structure, paragraph properties are lost.");
				return;
			}

			BlockReader papxReader = new BlockReader(wordStream, fib.version);
			papxReader.setCallback(paragraphProperties);
		}
	}

	/**
	 * Reads the character bin table (PlcfBteChpx) from the table stream
	 * and collects the character property structures from the word stream.
	 */
	private void readCharacterProperties() throws Exception {

		this.characterProperties = new StyleEntryList();

		IntegerSeriesBuffer buf = new IntegerSeriesBuffer(this.fib.version);
		buf.read(tableStream, fib.tableOffsets.plcfBteChpx);

		for (int i = 0; i < buf.getItemCount(); i++) {
			wordStream.getBaseStream().seek(buf.getShiftedItem(i), 0);

			// As for paragraph properties, a position past the end warns once and keeps what was
			// read so far.
			if (wordStream.getBaseStream().getPosition() > wordStream.getBaseStream().getLength()) {
				ShapeUtils.warn(errorHandler, 1, 10,
					"Invalid PlcfBteChpx structure, character properties are lost.");
				return;
			}

			IndexRecordReader chpxReader = new IndexRecordReader(wordStream);
			chpxReader.attach(this.characterProperties);
		}
	}
}
