/*
 * Writes each page of the document, with its history, into the document model. For each page, a
 * write is opened on the shared factory. Then, for each kept earlier version and finally the page
 * itself, a version write yields content, page, layout and flag writers that are bundled into a
 * PageVersion. All versions of one page share one header id and the same content, element and
 * layout ids.
 */
package com.aspose.note;

import com.aspose.note.internal.CollectionHelper;
import com.aspose.note.internal.DocumentModel;
import com.aspose.note.internal.PageContentWriter;
import com.aspose.note.internal.PageFlagWriter;
import com.aspose.note.internal.PageLayoutWriter;
import com.aspose.note.internal.PageVersion;
import com.aspose.note.internal.PageWriter;
import com.aspose.note.internal.core.Predicate;
import com.aspose.note.internal.format.NodeId;
import com.aspose.note.system.collections.Generic.List;

class PageHistoryWriter extends AbstractDocumentWriter
{
	public PageHistoryWriter(Document document, NodeWriterFactory context)
	{
		super(document, context);
	}
	
	@Override
	protected void writeContent(DocumentModel documentModel)
	{
		for (Page page : getDocument())
		{
			getContext().beginWrite();
			// The header id reuses the page's own guid with a fixed second part of 1.
			NodeId headerId = new NodeId(page.getNodeId().getGuid(), 1L);
			NodeId contentId = NodeId.createNew();
			NodeId elementId = NodeId.createNew();
			NodeId layoutId = NodeId.createNew();
			List<PageVersion> pages = new List<PageVersion>();
			// Conflict pages are dropped from the history and the current page is appended, so it
			// is always the last version.
			Iterable<Page> previousVersions = CollectionHelper.append(CollectionHelper.where(getDocument().getPageHistory(page), new Predicate<Page>()
			{
				@Override
				public boolean test(Page element)
				{
					return !element.isConflictPage();
				}
			}), page);
			
			for (Page ver : previousVersions)
			{
				getContext().beginVersionWrite();
				PageContentWriter contentWriter = (PageContentWriter)getContext().createPageContentWriter(ver, contentId).provide();
				contentWriter.setParentId(headerId);
				
				PageWriter pageWriter = (PageWriter)getContext().createPageWriter(ver, elementId).provide();
				pageWriter.setParentId(headerId);
				
				PageLayoutWriter layoutWriter = (PageLayoutWriter)getContext().createPageLayoutWriter(ver, layoutId).provide();
				layoutWriter.setParentId(headerId);
				
				PageFlagWriter flagWriter = (PageFlagWriter)getContext().createPageFlagWriter(ver, false).provide();
				// The final flag is true only for the appended current page, checked by reference
				// identity; each version gets a fresh node id.
				pages.addItem(new PageVersion(flagWriter.getId(), headerId, NodeId.createNew(), layoutWriter, contentWriter, pageWriter, flagWriter, ver == page));
			}
			
			documentModel.addPage(headerId, page.getNodeId(), pages);
		}
	}
}
