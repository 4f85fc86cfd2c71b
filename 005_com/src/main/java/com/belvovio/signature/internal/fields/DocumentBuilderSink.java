/*
 * Declares the callbacks a document builder receives as it emits content. They cover structural
 * calls for document, blocks, rows, cells, lists, list items, tables and sections, and writes for
 * text, characters, links, hyperlinks, images, fields, shapes, bookmarks, comments, headings, tags
 * and attributes. Further calls carry layout settings such as indent, spacing, tab stops, cell
 * span and page setup. getOutput and getDepth let callers read back the built result and the
 * current nesting.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.TimeStamp;

interface DocumentBuilderSink
{
	void beginDocument() throws Exception;

	void setKeepTogether(boolean flag) throws Exception;

	void visitBlock(DocumentSettings documentsettings);

	void endBlock();

	void beginRow();

	void endRow() throws Exception;

	void setIndentLevel(int i);

	void beginCell() throws Exception;

	void setCellSpan(int i);

	void endCell();

	void endParagraph();

	void writeText(ParagraphFormat paragraphformat, RunProperties2 runproperties2) throws Exception;

	void writeLink(
			String destTitle,
			RunProperties2 props);

	void writeChar(char c, RunProperties2 props) throws Exception;

	void writeImage(
			FormFieldSettings settings,
			RunProperties2 props);

	void writeField(
			RunProperties2 props,
			int fieldType,
			String fieldResult);

	void writeShape(
			RunProperties2 props,
			OleStorageEntry entry) throws Exception;

	/**
	 * The three unnamed boolean flags carry meanings that each implementation defines, so callers
	 * must keep their argument order.
	 */
	void writeFlags(
			RunProperties2 props,
			boolean a,
			boolean b,
			boolean c) throws Exception;

	void writeSection(ShapeBase shape);

	void writeTable(DrawingShape shape);

	void writeTableRow(DrawingShape shape) throws Exception;

	void setSpacing(int spacing);

	void beginList();

	void endList() throws Exception;

	void beginListItem();

	void writeStyle(AttributeMap styles) throws Exception;

	void endListItem();

	void endTable();

	HeadingElement getOutput();

	void flush();

	void setPageSetup(FileNameNode2 fileNameNode2);

	int getDepth();

	void writeTag(int gate, String tag) throws Exception;

	void beginTable();

	void setTabStop(int tabStop);

	void writeBookmark(String bookmark, int id);

	void writeComment(String comment);

	/**
	 * The heading arguments are likewise unnamed: a number, a flag, a string and run properties,
	 * in that order.
	 */
	void writeHeading(
			int a,
			boolean b,
			String c,
			RunProperties2 d);

	void setMetadata(ProtectedRange range);

	void endSection();

	/**
	 * Takes a location pair, destination, class text and timestamp alongside run properties;
	 * several of the write methods here may throw.
	 */
	void writeHyperlink(int locX, int locY, String linkedDest, String cls, TimeStamp date,
			RunProperties2 props);

	void writeAttribute(String name, String value);

	void setWatermark(IdentifiedNode shape);
}
