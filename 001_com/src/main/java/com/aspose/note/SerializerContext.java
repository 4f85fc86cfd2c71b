package com.aspose.note;

import com.aspose.note.internal.AttachedFileRecord;
import com.aspose.note.internal.DocumentRecord;
import com.aspose.note.internal.ImageRecord;
import com.aspose.note.internal.MetadataRecord;
import com.aspose.note.internal.NotebookChildRecord;
import com.aspose.note.internal.NotebookRecord;
import com.aspose.note.internal.NumberListRecord;
import com.aspose.note.internal.OutlineElementRecord;
import com.aspose.note.internal.OutlineGroupRecord;
import com.aspose.note.internal.OutlineRecord;
import com.aspose.note.internal.PageInfoRecord;
import com.aspose.note.internal.PageRecord;
import com.aspose.note.internal.PageReferenceRecord;
import com.aspose.note.internal.PageRevisionRecord;
import com.aspose.note.internal.PagesRecord;
import com.aspose.note.internal.RichTextRecord;
import com.aspose.note.internal.StyleRecord;
import com.aspose.note.internal.TableCellRecord;
import com.aspose.note.internal.TableRecord;
import com.aspose.note.internal.TableRowRecord;
import com.aspose.note.internal.TitleRecord;
import com.aspose.note.internal.identity.NodeId;
import com.aspose.note.system.collections.Generic.IGenericEnumerable;

/**
 Represents context which provides writers for all supported entities.
 */
class SerializerContext implements NodeWriterFactory {
	/**
	 * All writers created with this context share these five sinks for the duration of one write.
	 */
	private StyleSink<String> strings = new StyleCache<String>();
	private StyleSink<TextStyle> fontStyles = new StyleCache<TextStyle>();
	private StyleSink<TextStyle> paragraphStyles = new StyleCache<TextStyle>();
	private StyleSink<NoteTag> tags = new StyleCache<NoteTag>();
	/**
	 * Number lists use a two-level cache, while the other four sinks use StyleCache.
	 */
	private StyleSink<NumberList> numberLists = new TwoLevelCache<NumberList>();

	/**
	 Creates sultable data provider to write notebook data to the stream.
	 @param notebook
	 @param childData
	 @return
	 */
	@Override
	public Provider<NotebookRecord> createNotebookWriter(Notebook notebook, IGenericEnumerable<INotebookChildNode> childData) {
		return new NotebookDataBuilder(notebook, childData, this);
	}

	/**
	 Create sultable data provider to write node content to the section node
	 tree.
	 @param node
	 @return
	 */
	@Override
	public Provider<NotebookChildRecord> createNodeWriter(INotebookChildNode node) {
		// This writer, the metadata writer and the page content writer are built without this
		// context, so they do not reach the shared sinks.
		return new NotebookChildSerializer(node);
	}

	/**
	 Creates metadata provider
	 @param document
	 @return
	 */
	@Override
	public Provider<MetadataRecord> createMetadataWriter(Document document) {
		return new NotebookInfoProvider(document);
	}

	/**
	 Create sultable data provider to write docimetadatas to the document tree.
	 @return
	 */
	@Override
	public Provider<DocumentRecord> createDocumentWriter(Document document) {
		return new PageHistoryWriter(document, this);
	}

	/**
	 Create sultable data provider to write document style to the document tree.
	 @param document
	 @return
	 */
	@Override
	public Provider<StyleRecord> createStyleWriter(Document document) {
		return new NotebookNodeBuilder(document, this);
	}

	/**
	 Creates sultable data provider to write paged data to the document data
	 tree.
	 @param document
	 @param pages
	 @return
	 */
	@Override
	public Provider<PagesRecord> createPagesWriter(Document document, IGenericEnumerable<Page> pages) {
		return new DocumentDataBuilder(document, pages, this);
	}

	/**
	 Create sultable data provider to write page revision to the page
	 documentNodeChild tree.
	 @param page
	 @return
	 */
	@Override
	public Provider<PageRevisionRecord> createPageWriter(Page page, NodeId logId) {
		return new PageRevisionSource(page, logId, this);
	}

	/**
	 Create sultable data provider to write page content to the page documentNodeChild
	 tree.
	 @param page
	 @param logId
	 @return
	 */
	@Override
	public Provider<PageInfoRecord> createPageContentWriter(Page page, NodeId logId) {
		return new PageInfoSerializer(page, logId);
	}

	/**
	 Creates sultable data provider to write page documentNodeChild tree to the binary
	 stream.
	 @param page
	 @param logId
	 @return
	 */
	@Override
	public Provider<PageReferenceRecord> createPageLayoutWriter(Page page, NodeId logId) {
		return new PageReferenceSerializer(page, logId, this);
	}

	/**
	 Create sultable data provider to write page flags to the page documentNodeChild
	 tree.
	 @param page
	 @param clearCache
	 @return
	 */
	@Override
	public Provider<PageRecord> createPageFlagWriter(Page page, boolean clearCache) {
		return new PageSerializer(page, this);
	}

	/**
	 Create sultable data provider to write page title to the titles tree.
	 @param title
	 @return
	 */
	@Override
	public Provider<TitleRecord> createTitleWriter(Title title) {
		return new TitleWriter(title, this);
	}

	/**
	 Create sultable data provider to write page outline group to the outline
	 group tree.
	 @param group
	 @return
	 */
	@Override
	public Provider<OutlineGroupRecord> createOutlineGroupWriter(OutlineGroup group) {
		return new OutlineGroupConverter(group, this);
	}

	/**
	 Create sultable data provider to write page outline to the outline tree.
	 @param outline
	 @return
	 */
	@Override
	public Provider<OutlineRecord> createOutlineWriter(Outline outline) {
		return new OutlineConverter(outline, this);
	}

	/**
	 Create sultable data provider to write outline element to the outline tree.
	 @param element
	 @return
	 */
	@Override
	public Provider<OutlineElementRecord> createOutlineElementWriter(OutlineElement element) {
		return new OutlineElementWriter(element, this);
	}

	/**
	 Create sultable data provider to write table node to the documentNodeChild tree.
	 @param table
	 @return
	 */
	@Override
	public Provider<TableRecord> createTableWriter(Table table) {
		return new TableSerializer(table, this);
	}

	/**
	 Create sultable data provider to write Table Row to the documentNodeChild tree.
	 @param row
	 @return
	 */
	@Override
	public Provider<TableRowRecord> createTableRowWriter(TableRow row) {
		return new TableRowSerializer(row, this);
	}

	/**
	 Create sultable data provider to write table cell to the documentNodeChild tree.
	 @param cell
	 @return
	 */
	@Override
	public Provider<TableCellRecord> createTableCellWriter(TableCell cell) {
		return new TableCellSerializer(cell, this);
	}

	/**
	 Create sultable data provider to write rich text to the documentNodeChild tree.
	 @param richText
	 @return
	 */
	@Override
	public Provider<RichTextRecord> createRichTextWriter(RichText richText) {
		// The run style converter is bound to this rich text's node id and to this context's
		// sinks.
		return new RichTextNodeFactory(richText, this, new RunStyleConverter(richText.getNodeId(), this));
	}

	/**
	 Create sultable data provider to write image to the documentNodeChild tree.
	 @param image
	 @return
	 */
	@Override
	public Provider<ImageRecord> createImageWriter(Image image) {
		// The image writer gets this context so tag records go through the shared tag sink.
		return new ImageSerializer(image, this);
	}

	/**
	 Creates the attached file writer.
	 @param file
	 @return
	 */
	@Override
	public Provider<AttachedFileRecord> createAttachedFileWriter(AttachedFile file) {
		return new NodeConverter(file, this);
	}

	/**
	 Create sultable data provider to write number list record to the titles
	 tree.
	 @param list
	 @return
	 */
	@Override
	public Provider<NumberListRecord> createNumberListWriter(NumberList list, NodeId minId, int ordinal) {
		// minId and ordinal are passed through unchanged to the builder.
		return new NumberListRecordBuilder(list, minId, ordinal, this);
	}

	/**
	 Creates the state.
	 @return
	 */
	@Override
	public TagListFactory createState() {
		// Each call returns a new builder bound to this context.
		return new TagListBuilder(this);
	}

	/**
	 Gets the text sink.
	 @return
	 */
	@Override
	public StyleSink<String> getTextSink() {
		return strings;
	}

	/**
	 Gets the font style sink.
	 @return
	 */
	@Override
	public StyleSink<TextStyle> getFontStyleSink() {
		// The font style sink is backed by the paragraphStyles cache.
		return paragraphStyles;
	}

	/**
	 Gets the font sink.
	 @return
	 */
	@Override
	public StyleSink<TextStyle> getFontSink() {
		// The font sink is backed by the fontStyles cache.
		return fontStyles;
	}

	/**
	 Gets the tag sink.
	 @return
	 */
	@Override
	public StyleSink<NoteTag> getTagSink() {
		return tags;
	}

	/**
	 Gets the number list sink.
	 @return
	 */
	@Override
	public StyleSink<NumberList> getNumberListSink() {
		return numberLists;
	}

	/**
	 Initializes writing of the document tree.
	 */
	@Override
	public void beginWrite() {
		// Opens all five sinks. Pair it with endWrite around one document tree so that begin and
		// end stay matched for each sink.
		strings.begin();
		fontStyles.begin();
		paragraphStyles.begin();
		tags.begin();
		numberLists.begin();
	}

	/**
	 Closes document tree.
	 */
	@Override
	public void endWrite() {
		// Closes the sinks in the same order that beginWrite opened them.
		strings.end();
		fontStyles.end();
		paragraphStyles.end();
		tags.end();
		numberLists.end();
	}
}
