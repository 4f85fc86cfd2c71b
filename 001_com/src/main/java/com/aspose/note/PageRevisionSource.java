/*
 * Provider that builds a fresh PageRevision on each getValue call, tagged with the content type
 * given at construction. It takes the page's most recent author, turns that name into an author id
 * through the text sink, and copies the last modified time from the content revision summary.
 */
package com.aspose.note;

import com.aspose.note.internal.AuthorInfo;
import com.aspose.note.internal.PageRevision;

class PageRevisionSource implements Provider
{
    private final Page page;
    private final com.aspose.note.internal.fileformat.NodeId contentType;
    private final NodeWriterFactory revisions;

    public PageRevisionSource(Page page, com.aspose.note.internal.fileformat.NodeId contentType, NodeWriterFactory revisions)
    {
        this.page = page;
        this.contentType = contentType;
        this.revisions = revisions;
    }

    public PageRevision createRevision()
    {
        PageRevision revision = new PageRevision(contentType);
        String author = page.getPageContentRevisionSummary().getAuthorMostRecent();

        revision.setAuthor(new AuthorInfo(revisions.getTextSink().findAuthorId(page.getNodeId(), 0, author), author));
        revision.setLastModifiedTime(page.getPageContentRevisionSummary().getLastModifiedTimeInternal().copy());

        return revision;
    }

    @Override
    public Object getValue()
    {
        return createRevision();
    }
}
