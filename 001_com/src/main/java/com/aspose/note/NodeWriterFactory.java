/*
 * Declares the writing side of the model: for each model type, a create method returns a Provider
 * whose getValue yields the matching record. The notebook writer also receives a sequence of
 * secondary child nodes. Page-level writers receive the NodeId for the page, its content or its
 * layout, and the number list writer takes a page id plus an index. Style sinks for text, font
 * styles, fonts, tags and number lists complete the set, together with a TagListFactory from
 * createState and the beginWrite and endWrite calls.
 */
package com.aspose.note;

import com.aspose.note.internal.DocumentRecord;
import com.aspose.note.internal.ShapeRecord;
import com.aspose.note.internal.ImageRecord;
import com.aspose.note.internal.OutlineElementRecord;
import com.aspose.note.internal.OutlineGroupRecord;
import com.aspose.note.internal.OutlineRecord;
import com.aspose.note.internal.PageLayoutRecord;
import com.aspose.note.internal.PageContentRecord;
import com.aspose.note.internal.PageFlagRecord;
import com.aspose.note.internal.PageListRecord;
import com.aspose.note.internal.NumberListRecord;
import com.aspose.note.internal.RichTextRecord;
import com.aspose.note.internal.StyleTableRecord;
import com.aspose.note.internal.NotebookRecord;
import com.aspose.note.internal.NotebookChildRecord;
import com.aspose.note.internal.PageRecord;
import com.aspose.note.internal.TableRowRecord;
import com.aspose.note.system.collections.Generic.IGenericEnumerable;

interface NodeWriterFactory
{
	public Provider<NotebookRecord> createNotebookWriter(Notebook notebook, IGenericEnumerable<INotebookChildNode> secondaryNodes);

	/**
	 * Takes any INotebookChildNode and returns a provider for its NotebookChildRecord.
	 */
	public Provider<NotebookChildRecord> createNodeWriter(INotebookChildNode node);

	public Provider<com.aspose.note.internal.DocumentMetadataRecord> createMetadataWriter(Document document);

	public Provider<DocumentRecord> createDocumentWriter(Document document);

	public Provider<StyleTableRecord> createStyleWriter(Document document);

	public Provider<PageListRecord> createPagesWriter(Document document, IGenericEnumerable<Page> pages);

	public Provider<PageRecord> createPageWriter(Page page, com.aspose.note.internal.storage.NodeId pageId);

	public Provider<PageContentRecord> createPageContentWriter(Page page, com.aspose.note.internal.storage.NodeId contentId);

	public Provider<PageLayoutRecord> createPageLayoutWriter(Page page, com.aspose.note.internal.storage.NodeId layoutId);

	/**
	 * Visibility is passed in by the caller rather than read from the page.
	 */
	public Provider<PageFlagRecord> createPageFlagWriter(Page page, boolean isVisible);

	public Provider<com.aspose.note.internal.TitleRecord> createTitleWriter(Title title);

	public Provider<OutlineGroupRecord> createOutlineGroupWriter(OutlineGroup outlineGroup);

	public Provider<OutlineRecord> createOutlineWriter(Outline outline);

	public Provider<OutlineElementRecord> createOutlineElementWriter(OutlineElement element);

	public Provider<com.aspose.note.internal.TableRecord> createTableWriter(Table table);

	public Provider<TableRowRecord> createTableRowWriter(TableRow row);

	public Provider<com.aspose.note.internal.TableCellRecord> createTableCellWriter(TableCell cell);

	public Provider<RichTextRecord> createRichTextWriter(RichText richText);

	public Provider<ImageRecord> createImageWriter(Image image);

	public Provider<ShapeRecord> createAttachedFileWriter(AttachedFile image);

	/**
	 * Number list writers take the page's NodeId and an index in addition to the list itself.
	 */
	public Provider<NumberListRecord> createNumberListWriter(NumberList numberList, com.aspose.note.internal.storage.NodeId pageId, int index);

	public TagListFactory createState();

	/**
	 * Each sink's apply takes an owner NodeId, a start offset and a value and returns a NodeId, as
	 * StyleSink declares; getFontStyleSink and getFontSink both carry TextStyle values.
	 */
	public StyleSink<String> getTextSink();

	public StyleSink<TextStyle> getFontStyleSink();

	public StyleSink<TextStyle> getFontSink();

	public StyleSink<NoteTag> getTagSink();

	public StyleSink<NumberList> getNumberListSink();

	public void beginWrite();

	public void endWrite();
}
