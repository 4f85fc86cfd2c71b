/*
 * Declares how internal record types are turned into model objects. Each build method handles one
 * record kind and returns a ModelSource wrapping the model. buildDocument and most other methods
 * receive the owning Document as context. buildNotebook instead works on a Notebook with a
 * NodeMapper for its children, and buildNumberList works from a list of records with no Document
 * at all.
 */
package com.aspose.note;

import com.aspose.note.internal.DocumentRecord;
import com.aspose.note.internal.ShapeRecord;
import com.aspose.note.internal.ImageRecord;
import com.aspose.note.internal.OutlineElementRecord;
import com.aspose.note.internal.OutlineGroupRecord;
import com.aspose.note.internal.OutlineRecord;
import com.aspose.note.internal.PageContentRecord;
import com.aspose.note.internal.PageFlagRecord;
import com.aspose.note.internal.NumberListRecord;
import com.aspose.note.internal.RichTextRecord;
import com.aspose.note.internal.NotebookRecord;
import com.aspose.note.internal.PageRecord;
import com.aspose.note.internal.TableRowRecord;
import com.aspose.note.system.collections.Generic.IGenericEnumerable;
import com.aspose.note.system.collections.Generic.IGenericList;

interface ModelFactory
{
	public ModelSource<Notebook> buildNotebook(Notebook document, NotebookRecord source, NodeMapper nodeObjectMapper);

	public ModelSource<Document> buildDocument(Document Document, DocumentRecord source);

	public ModelSource<RichText> buildRichText(Document document, RichTextRecord source);

	public ModelSource<OutlineElement> buildOutlineElement(Document document, OutlineElementRecord source);

	public ModelSource<Outline> buildOutline(Document document, OutlineRecord source);

	public ModelSource<OutlineGroup> buildOutlineGroup(Document document, OutlineGroupRecord source);

	public ModelSource<Title> buildTitle(Document document, com.aspose.note.internal.TitleRecord source);

	/**
	 * Pages come from the document record, starting at a root NodeId and an index, and yield a
	 * sequence of pages rather than one.
	 */
	public ModelSource<IGenericEnumerable<Page>> buildPages(Document document, DocumentRecord source, com.aspose.note.internal.storage.NodeId rootId, int index);

	/**
	 * One page is assembled from three separate records (content, flags and layout) plus a
	 * printout flag.
	 */
	public ModelSource<Page> buildPage(Document document, PageContentRecord source, PageFlagRecord flags, PageRecord layout, boolean isPrintout);

	public ModelSource<TableCell> buildTableCell(Document document, com.aspose.note.internal.TableCellRecord source);

	public ModelSource<TableRow> buildTableRow(Document document, TableRowRecord source);

	public ModelSource<Table> buildTable(Document document, com.aspose.note.internal.TableRecord source);

	public ModelSource<Image> buildImage(Document document, ImageRecord source);

	public ModelSource<AttachedFile> buildAttachedFile(Document document, ShapeRecord source);

	public ModelSource<NumberList> buildNumberList(IGenericList<NumberListRecord> source);
}
