package com.aspose.note;

import com.aspose.note.internal.PageContext;
import com.aspose.note.internal.PageDescriptor;
import com.aspose.note.internal.PageFlagWriter;
import com.aspose.note.internal.SystemUser;
import com.aspose.note.internal.core.DateTime;
import com.aspose.note.internal.geometry.SizeF;
import com.aspose.note.internal.identity.NodeId;
import com.aspose.note.internal.util.TypeHelper;
import com.aspose.note.system.collections.Generic.IGenericList;
import com.aspose.note.system.collections.Generic.KeyValuePair;
import com.aspose.note.system.collections.Generic.List;

import java.awt.geom.Dimension2D;
import java.util.Date;

/**
 *         Represents a page and its children (title, outlines...)
 */
public final class Page extends CompositeNode<IPageChildNode>
{
    /** The minimum page's width in points */
    static final float MinPageWidth = DisplayUnitsConverter.halfInchToPoint(2.0f);

    /** The maximum page's width in points (22 inch) */
    static final float MaxPageWidth = DisplayUnitsConverter.halfInchToPoint(44.0f);

    /** The minimum page's height in points (0.25 inch) */
    static final float MinPageHeight = DisplayUnitsConverter.halfInchToPoint(0.5f);

    /** The maximum page's height in points (22 inch) */
    static final float MaxPageHeight = DisplayUnitsConverter.halfInchToPoint(44.0f);

    /** The page's title */
    private Title title;

    /**
     * Local size type that identifies the size of the page if this page has a predefined width
     * For custom width, value is set to <see cref="PageSizeType.Custom"/>
     */
    private int sizeType;

    /**
     * The width of the page, in points.
     */
    private float width;

    /**
     * The height of the page, in points.
     */
    private float height;

    /**
     * The page layout size used for predefined page sizes
     */
    private SizeF layoutSize = new SizeF();

    /** The <see cref="RevisionSummary"/> object that specifies the revision summary for the page. */
    private RevisionSummary revisionSummary;

    /** The page's last modification moment. */
    private DateTime lastModifiedTime = new DateTime();

    /** The page's creation moment. */
    private DateTime creationTime = new DateTime();

    /** The cached page title */
    private String cachedTitle;

    /** The metadata denoting nesting level. Values greater than 1 indicate this is a subpage */
    private byte level;

    /** The page's margin */
    private Margins margin = new Margins();

    /** The page's author. */
    private String author;

    /** Defines, whether this page is the conflict page or not. */
    private boolean conflictPage;

    /** 
     List of page editions
     */
    private IGenericList<Page> pageHistory;

    /**
     * Creates a new Page and attaches to the given document
     * 
     * @param document
     *            The parent document
     */
    public Page(Document document) {
        super(document, 2);

        setCreationTimeInternal(DateTime.now());
        setLastModifiedTimeInternal(DateTime.now());
        setLevel((byte) 1);
        setAuthor(SystemUser.getCurrent().getName());

        setPageContentRevisionSummary(new RevisionSummary());
        getPageContentRevisionSummary().setLastModifiedTimeInternal(getLastModifiedTimeInternal());
        getPageContentRevisionSummary().setAuthorMostRecent(getAuthor());

        sizeType = PageSizeType.SizeByContent;
        width = MaxPageWidth;
        height = MaxPageHeight;
    }

    /**
     * Returns the <see cref="RevisionSummary"/> object that specifies the revision summary for the page.
     */
    public RevisionSummary getPageContentRevisionSummary() {
        return revisionSummary;
    }

    /**
     * Sets the <see cref="RevisionSummary"/> object that specifies the revision summary for the page.
     */
    public void setPageContentRevisionSummary(RevisionSummary value) {
        revisionSummary = value;
    }

    /**
     * Gets the page title
     */
    public Title getTitle() {
        return title;
    }

    /**
     * Sets the page title
     */
    public void setTitle(Title value) {
        title = value;
        value.setParent(this);
    }

    /**
     * Gets page's last modification moment.
     */
    public Date getLastModifiedTime() {
        return DateTime.toDate(getLastModifiedTimeInternal());
    }

    DateTime getLastModifiedTimeInternal() {
        return lastModifiedTime.copy();
    }

    /**
     * Sets page's last modification moment.
     */
    public void setLastModifiedTime(Date value) {
        setLastModifiedTimeInternal(DateTime.fromDate(value));
    }

    void setLastModifiedTimeInternal(DateTime value) {
        lastModifiedTime = value.copy();
    }

    /** Gets page's creation moment. */
    public Date getCreationTime() {
        return DateTime.toDate(getCreationTimeInternal());
    }

    DateTime getCreationTimeInternal() {
        return creationTime.copy();
    }

    /** Sets page's creation moment. */
    public void setCreationTime(Date value) {
        setCreationTimeInternal(DateTime.fromDate(value));
    }

    void setCreationTimeInternal(DateTime value) {
        creationTime = value.copy();
    }

    /** Gets the cached page title */
    public String getCachedTitleString() {
        return cachedTitle;
    }

    /** Sets the cached page title */
    public void setCachedTitleString(String value) {
        cachedTitle = value;
    }

    public byte getLevel() {
        return level;
    }

    public void setLevel(byte value) {
        level = value;
    }

    /**
     * Gets page's margin
     */
    public Margins getMargin() {
        return margin.Clone();
    }

    /**
     * Sets page's margin
     */
    public void setMargin(Margins value) {
        margin = value.Clone();
    }

    /** Gets the page's author. */
    public String getAuthor() {
        return author;
    }

    /** Sets the page's author. */
    public void setAuthor(String value) {
        author = value;
    }

    /**
     Gets the page predefined size type 
    */
    public final int getSizeType() {
        return sizeType;
    }

    /**
     Sets the page predefined size type 
    */
    public final void setSizeType(int value) {
        sizeType = value;
        if (hasPredefinedSize()) {
            SizeF size = PaperSizes.getPaperSizes().get_Item(value).Clone();
            width = size.getWidth();
            height = size.getHeight();
            layoutSize = size;
        } 
    }

    /**
     * Gets the page layout size
     */
    public final Dimension2D getPageLayoutSize() {
        return SizeF.toDimension2D(getPageLayoutSizeInternal());
    }

    /**
     * Gets the page layout size; for pages sized by content it is calculated from the content
     */
    SizeF getPageLayoutSizeInternal() {
        if (getSizeType() == PageSizeType.SizeByContent) {
            return actualizeSize();
        }

        return layoutSize;
    }

    /**
     * Sets the page layout size
     */
    public final void setPageLayoutSize(Dimension2D value) {
        setPageLayoutSizeInternal(SizeF.fromDimension2D(value));
    }

    /**
     * Sets the page layout size
     */
    void setPageLayoutSizeInternal(SizeF value) {
        value.copyTo(layoutSize);
        width = value.getWidth();
        height = value.getHeight();

        if (hasPredefinedSize()) {
            updateSizeType();
        }
    }

    /**
     Gets width of the page 
    */
    public final float getWidth() {
        return width;
    }

    /**
     Sets width of the page 
    */
    public final void setWidth(float value) {
        width = value; 

        if (hasPredefinedSize()) {
            if (! PaperSizes.isNearlyEqual(value, PaperSizes.getPaperSizes().get_Item(getSizeType()).getWidth())) {
                setSizeType(PageSizeType.Custom);
            } 

            updateSizeType();
        } 
    }

    /**
     Gets height of the page 
    */
    public final float getHeight() {
        return height;
    }

    /**
     Sets height of the page 
    */
    public final void setHeight(float value) {
        height = value; 

        if (hasPredefinedSize()) {
            if (!PaperSizes.isNearlyEqual(value, PaperSizes.getPaperSizes().get_Item(getSizeType()).getHeight())) {
                setSizeType(PageSizeType.Custom);
            }

            updateSizeType();
        } 
    }

    /**
     Determines whether this page is conflict page or not
    */
    public final boolean isConflictPage() {
        return conflictPage;
    }

    /**
     Determines whether this page is conflict page or not
    */
    public final void setConflictPage(boolean value) {
        conflictPage = value;
    }

    /**
     Gets the list of page editions
    */
    IGenericList<Page> getPageHistory() {
        return pageHistory;
    }

    /**
     Sets the list of page editions
    */
    void setPageHistory(IGenericList<Page> value) {
        pageHistory = value;
    }

    /**
     * Runs DocumentVisitor for all child nodes of this page
     * 
     * @param visitor
     *            The DocumentVisitor executed
     */
    @Override
    public void accept(DocumentVisitor visitor) {
        visitor.visitPageStart(this);

        if (title != null) {
            title.accept(visitor);
        }

        super.accept(visitor);

        visitor.visitPageEnd(this);
    }

    /**
     * Retrieves the child nodes of the given type, including the parts of the title.
     * 
     * @param typeParameterClass
     *            Node type to filter by
     * @return The list of matching nodes.
     */
    @Override
    <T1 extends Node> List<T1> getChildNodesInternal(Class<T1> typeParameterClass) {
        List result = new List();

        if (title != null)
        {
            Node titleText = TypeHelper.asType(title.getTitleText(), typeParameterClass);
            if (titleText != null) {
                result.addItem(titleText);
            }

            Node titleDate = TypeHelper.asType(title.getTitleDate(), typeParameterClass);
            if (titleDate != null) {
                result.addItem(titleDate);
            }

            Node titleTime = TypeHelper.asType(title.getTitleTime(), typeParameterClass);
            if (titleTime != null) {
                result.addItem(titleTime);
            }

            if (TypeHelper.isType(title, typeParameterClass))
                result.addItem(TypeHelper.asType(title, typeParameterClass));
        }

        result.addRange(super.getChildNodesInternal(typeParameterClass));

        return result;
    }

    public final Page deepClone() {
        return deepClone(false);
    }

    public final Page deepClone(boolean cloneHistory) {
        SerializerContext context = new SerializerContext();
        ProxyFactory factory = new ProxyFactory();

        PageDescriptor pageDescriptor = (PageDescriptor)context.createPageContentWriter(this, NodeId.DEFAULT).getValue();
        PageContext pageContext = (PageContext)context.createPageWriter(this, NodeId.DEFAULT).getValue();
        PageFlagWriter pageFlag = (PageFlagWriter)context.createPageFlagWriter(this, false).getValue();

        Page result = (Page)factory.buildPage(null, pageDescriptor, pageFlag, pageContext, false).getModel();

        result.setNodeId(NodeId.newId());
        result.setPageHistory(new List<Page>());

        if (cloneHistory && getPageHistory() != null)
            for (Page p : getPageHistory()) {
                result.getPageHistory().addItem(p.deepClone());
            }

        return result;
    }

    SizeF actualizeSize() {
        SizeF size = new SizeF(Float.MAX_VALUE, Float.MAX_VALUE);
        size = actualizeSize(size);

        Margins margins = getMargins().Clone();

        return LayoutUtils.addMargins(size, margins);
    }

    @Override
    SizeF calculateInnerSize(SizeF parentInnerSize) {
        SizeF innerSize = getInitialInnerSize(parentInnerSize.Clone());

        SizeF recomendedMaxSize = maxInnerSize(parentInnerSize.Clone());

        for (IPageChildNode iNodeChild : this) {
            // page children always extend the Node class
            Node nodeChild = TypeHelper.asType(iNodeChild, Node.class);

            SizeF innerMaxSizeChild = nodeChild.actualizeSize(recomendedMaxSize.Clone());

            if (nodeChild.getAlignment() != 0) {
                innerSize.setWidth(parentInnerSize.getWidth());
            } else {
                innerSize.setWidth(Math.max(innerSize.getWidth(), innerMaxSizeChild.getWidth() + nodeChild.getRelativePosition().getX()));
            } 

            innerSize.setHeight(Math.max(innerSize.getHeight(), iNodeChild.getVerticalOffset() + innerMaxSizeChild.getHeight()));
        } 

        if (getTitle() != null) {
            SizeF innerMaxSizeChild = getTitle().actualizeSize(parentInnerSize.Clone());

            innerSize.setWidth(Math.max(innerSize.getWidth(), innerMaxSizeChild.getWidth() + getTitle().getRelativePosition().getX()));

            innerSize.setHeight(Math.max(innerSize.getHeight(), getTitle().getVerticalOffset() + innerMaxSizeChild.getHeight()));
        }

        return innerSize;
    }

    @Override
    Margins calculateMargins() {
        Margins margins = super.calculateMargins().Clone();

        margins.setLeft(margins.getLeft() + getMargin().getLeft());
        margins.setRight(margins.getRight() + getMargin().getRight());
        margins.setTop(margins.getTop() + getMargin().getTop());
        margins.setBottom(margins.getBottom() + getMargin().getBottom());

        return margins;
    }

    private boolean hasPredefinedSize() {
        return PageSizeType.SizeByContent < getSizeType() && getSizeType() < PageSizeType.Custom;
    }

    private void updateSizeType() {
        for (KeyValuePair<Integer, SizeF> kvp : PaperSizes.getPaperSizes()) {
            if (PaperSizes.isNearlyEqual(kvp.getValue().getWidth(), width) && PaperSizes.isNearlyEqual(kvp.getValue().getHeight(), height)) {
                sizeType = kvp.getKey();
                return;
            } 
        } 

        if (sizeType != PageSizeType.SizeByContent) {
            sizeType = PageSizeType.Custom;
        } 
    }
}
