/*
 * Builds a Page from its stored page data, hierarchy data and revision data, and leaves the page's
 * content children to subclasses. buildPage sets the identity, times, author, layout size and
 * margins, then adds the title and attaches a revision summary. It fills a missing time or author
 * from that summary and only then calls buildChildren. The context is the model factory used to
 * build the title and the child models.
 */
package com.aspose.note;

import com.aspose.note.internal.HierarchyData;
import com.aspose.note.internal.PageData;
import com.aspose.note.internal.RevisionPageData;
import com.aspose.note.internal.drawing.FloatSize;
import com.aspose.note.internal.runtime.DateTimeValue;
import com.aspose.note.internal.runtime.StringHelper;
import com.aspose.note.internal.types.TypeHelper;

abstract class PageBuilder extends TagConverterBase
{
    private ModelFactory context;
    private PageData pageData;
    private RevisionPageData revisionData;

    /**
     * All three values are fixed at construction, since their setters are private.
     */
    public PageBuilder(ModelFactory context, Document document, HierarchyData hierarchyData,
            PageData pageData, RevisionPageData revisionPageData)
    {
        super(document, hierarchyData);
        setContext(context);
        setPageData(pageData);
        setRevisionData(revisionPageData);
    }

    public Page buildPage()
    {
        Page page = new Page(this.getDocument());
        page.setNodeId(this.getPageData().getNodeId());
        // The hierarchy is cast to HierarchyData, so any other type throws ClassCastException
        // here.
        page.setCreationTimeInternal(((HierarchyData)this.getHierarchy()).getCreationTime());

        page.setCachedTitleString(((HierarchyData)this.getHierarchy()).getCachedTitle());
        page.setLevel((byte)((HierarchyData)this.getHierarchy()).getLevel());

        page.setLastModifiedTimeInternal(this.getPageData().getLastModifiedTime());
        page.setAuthor(this.getPageData().getAuthor());
        // Width and height are converted from half-inch units to points.
        page.setPageLayoutSizeInternal(new FloatSize(
                DisplayUnitsConverter.halfInchToPoint(this.getPageData().getLayoutWidth()),
                DisplayUnitsConverter.halfInchToPoint(this.getPageData().getLayoutHeight())));

        // Margins are passed in the order left, right, top, bottom.
        page.setMargin(new Margins(
                DisplayUnitsConverter.halfInchToPoint(this.getPageData().getMarginLeft()),
                DisplayUnitsConverter.halfInchToPoint(this.getPageData().getMarginRight()),
                DisplayUnitsConverter.halfInchToPoint(this.getPageData().getMarginTop()),
                DisplayUnitsConverter.halfInchToPoint(this.getPageData().getMarginBottom())));
        page.setSizeType(this.getPageData().getSizeType());
        page.setConflictPage(this.getPageData().isConflictPage());

        // No title is built when the stored data has none.
        if(this.getPageData().getTitle() != null)
            addChild(page, (Title)this.getContext().buildTitle(this.getDocument(), this.getPageData().getTitle()).getModel());

        // The summary must exist before the fallbacks below read from it.
        page.setPageContentRevisionSummary(new RevisionSummary());
        page.getPageContentRevisionSummary().setLastModifiedTimeInternal(this.getRevisionData().getLastModifiedTime());
        // If there is no most recent author, the summary's author stays null.
        page.getPageContentRevisionSummary().setAuthorMostRecent(this.getRevisionData().getAuthorMostRecent() != null ? this.getRevisionData().getAuthorMostRecent().getName() : null);

        // A page time equal to DateTimeValue.MIN_VALUE counts as unset and takes the revision time
        // instead.
        if(DateTimeValue.areEqual(page.getLastModifiedTimeInternal(), DateTimeValue.MIN_VALUE))
            page.setLastModifiedTimeInternal(page.getPageContentRevisionSummary().getLastModifiedTimeInternal());

        // A null or empty author falls back to the revision's author, which may itself be null.
        if(StringHelper.isNullOrEmpty(page.getAuthor()))
            page.setAuthor(page.getPageContentRevisionSummary().getAuthorMostRecent());

        // Children are built last, so subclasses work on a page that is already fully set up.
        buildChildren(page);

        return page;
    }

    protected final void addChild(Page page, IPageChildNode child)
    {
        // A Title goes into the page's title slot rather than into the child list.
        if(TypeHelper.isInstance(child, Title.class))
            page.setTitle(TypeHelper.castOrNull(child, Title.class));
        else
            page.appendChildLast(child);
    }

    protected abstract void buildChildren(Page page);

    protected final ModelFactory getContext() {
        return context;
    }

    private void setContext(ModelFactory context) {
        this.context = context;
    }

    protected final PageData getPageData() {
        return pageData;
    }

    private void setPageData(PageData pageData) {
        this.pageData = pageData;
    }

    protected final RevisionPageData getRevisionData() {
        return revisionData;
    }

    private void setRevisionData(RevisionPageData revisionData) {
        this.revisionData = revisionData;
    }

    /**
     * Both buildModel and getModel build a new Page on every call.
     */
    @Override
    public Node buildModel(){
        return this.buildPage();
    }

    @Override
    public Object getModel() {
        return this.buildPage();
    }
}
