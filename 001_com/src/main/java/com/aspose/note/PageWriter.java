package com.aspose.note;

import com.aspose.note.internal.PageOutput;
import com.aspose.note.internal.PageLayoutNode;
import com.aspose.note.internal.PageContentNode;
import com.aspose.note.internal.PageFlagNode;
import com.aspose.note.internal.PageRevisionEntry;
import com.aspose.note.internal.PageContainerNode;
import com.aspose.note.internal.CollectionUtils;
import com.aspose.note.internal.core.Condition;
import com.aspose.note.internal.ids.NodeId;
import com.aspose.note.system.collections.Generic.List;

/**
 * Writes each document page as one page series: the page's history versions that are not conflict
 * pages, followed by the page itself, each turned into content, container, layout and flag nodes
 * by the context's writers. All versions of one page share a guid built from the page's GUID with
 * value 1, along with one content id, one container id and one layout id; each revision entry also
 * gets a fresh NodeId. The context's beginWrite is called once per page and endWrite before each
 * revision. A revision is flagged chomped when the page index has reached pageThreshold, or when
 * more than gapTolerance + 1 versions remain from it onward. For example, with gapTolerance 2 and
 * five versions, indexes 0 and 1 are chomped (5 > 3, 4 > 3) and indexes 2 to 4 are not. Only the
 * final entry is marked as the current page.
 */
class PageWriter extends AbstractDocumentWriter
{
    private final long pageThreshold;
    private final long gapTolerance;

    public PageWriter(Document document, NodeWriterFactory nodeWriterFactory, int pageThreshold, int gapTolerance)
    {
        super(document, nodeWriterFactory);
        this.pageThreshold = pageThreshold;
        this.gapTolerance = gapTolerance;
    }

    @Override
    protected void writeContent(PageOutput output)
    {
        int pageNumber = 0;

        for (Page page : getDocument())
        {
            getContext().beginWrite();

            NodeId guid = new NodeId(page.getNodeId().getExtendedGuid().getGuid(), 1L);
            NodeId pageContentId = NodeId.create();
            NodeId pageContainerId = NodeId.create();
            NodeId layoutId = NodeId.create();

            List<PageRevisionEntry> constructors = new List<PageRevisionEntry>();

            // history pages without conflict pages, followed by the current page
            List<Page> pages = new List<Page>(CollectionUtils.filter(getDocument().getPageHistory(page), new Condition<Page>()
            {
                @Override
                public boolean matches(Page p)
                {
                    return !p.isConflictPage();
                }
            }));

            pages.addItem(page);

            for (int i = 0; i < pages.size(); i++)
            {
                Page p = pages.get_Item(i);

                getContext().endWrite();

                PageContentNode pageContent = (PageContentNode) getContext().createPageContentWriter(p, pageContentId).getValue();
                pageContent.setPageId(guid);

                PageContainerNode pageContainer = (PageContainerNode) getContext().createPageWriter(p, pageContainerId).getValue();
                pageContainer.setPageId(guid);

                PageLayoutNode pageLayout = (PageLayoutNode) getContext().createPageLayoutWriter(p, layoutId).getValue();
                pageLayout.setPageId(guid);

                boolean chomped = pageNumber >= pageThreshold || pages.size() - i > gapTolerance + 1L;
                PageFlagNode pageFlag = (PageFlagNode) getContext().createPageFlagWriter(p, chomped).getValue();

                constructors.addItem(new PageRevisionEntry(pageFlag.getId(), guid, NodeId.create(), pageLayout, pageContent, pageContainer, pageFlag, p == page));
            }

            output.writePageSeries(guid, page.getNodeId(), constructors);

            pageNumber++;
        }
    }
}
