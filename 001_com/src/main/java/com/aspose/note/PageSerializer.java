package com.aspose.note;

import com.aspose.note.internal.PageChildNode;
import com.aspose.note.internal.PageNode;
import com.aspose.note.internal.TitleNode;
import com.aspose.note.internal.conversion.TypeHelper;
import com.aspose.note.internal.layout.LayoutSize;
import com.aspose.note.internal.util.StringHelper;

// internal helper that converts a public-API Page instance
// into a PageNode for binary serialization during model saving
class PageSerializer implements Provider
{
	// the source page and the factory used to build child writers
	private final Page page;
    private final NodeWriterFactory serializerFactory;

	// stores the page and factory references
	public PageSerializer(Page page, NodeWriterFactory factory)
    {
        this.page = page;
        this.serializerFactory = factory;
    }

	// accessor for the stored page
	protected final Page getPage()
    {
        // This is final so subclasses overriding serializeChildren see the same page.
        return this.page;
    }

	// accessor for the stored serializer factory
	protected final NodeWriterFactory getSerializerFactory()
    {
        return this.serializerFactory;
    }

	// builds a PageNode from the stored Page: sets the id and two flags,
	// converts all four margins from points to half-inch units, maps page
	// size type, author, last-modified time, conflict flag, internal layout
	// size, optional title writer (via the factory), and fallback cached
	// title string
	public PageNode serializePage()
    {

        PageNode p = new PageNode(this.getPage().getNodeId());
        // Both flags are always set, so margins and origin are always written.
        p.setHasMargins(true);
        p.setHasOrigin(true);
        p.setMarginLeft(DisplayUnitsConverter.pointToHalfInch(this.getPage().getMargin().getLeft()));
        p.setMarginRight(DisplayUnitsConverter.pointToHalfInch(this.getPage().getMargin().getRight()));
        p.setMarginTop(DisplayUnitsConverter.pointToHalfInch(this.getPage().getMargin().getTop()));
        p.setMarginBottom(DisplayUnitsConverter.pointToHalfInch(this.getPage().getMargin().getBottom()));

        // The origin always equals the left and top margins, converted the same way. A page with a
        // left margin gives OriginX the same half-inch value as MarginLeft.
        p.setOriginX(DisplayUnitsConverter.pointToHalfInch(this.getPage().getMargin().getLeft()));
        p.setOriginY(DisplayUnitsConverter.pointToHalfInch(this.getPage().getMargin().getTop()));
        p.setSizeType(this.getPage().getSizeType());
        p.setAuthor(this.getPage().getAuthor());
        p.setLastModifiedTime(this.getPage().getLastModifiedTimeInternal().cloneTime());
        p.setConflictPage(this.getPage().isConflictPage());
        // The layout size is converted from points to half-inch units like the margins.
        LayoutSize pageSize = this.getPage().getPageLayoutSizeInternal();
        p.setWidth(DisplayUnitsConverter.pointToHalfInch(pageSize.getWidth()));
        p.setHeight(DisplayUnitsConverter.pointToHalfInch(pageSize.getHeight()));

        // A title node is written only when the page has a title object.
        if (this.getPage().getTitle() != null)
        {
            Provider serializer = this.getSerializerFactory().createTitleWriter(this.getPage().getTitle());
            p.setTitle((TitleNode)serializer.getValue());
        }

        // When the title has non-empty text, TitleText is left unset. Otherwise the cached string
        // is used, or PageTitleResolver when that is empty. The cached string therefore ranks
        // below the title text here, unlike in PageInfoSerializer.
        if (this.getPage().getTitle() != null && this.getPage().getTitle().getTitleText() != null && !StringHelper.isNullOrEmpty(this.getPage().getTitle().getTitleText().getText()))
        {

        }
        else
        {
            p.setTitleText(StringHelper.isNullOrEmpty(this.getPage().getCachedTitleString()) ?
                PageTitleResolver.findTitle(this.getPage()) : this.getPage().getCachedTitleString());
        }

        // Children are serialized after the page fields and title.
        this.serializeChildren(p);
        return p;
    }

	// iterates over the page's children (Image, Outline, or
	// AttachedFile), delegates to the factory to build the corresponding
	// child node, and appends it to the page node
	protected void serializeChildren(PageNode p)
    {
        // Children are written in page order. The first match among Image, Outline and
        // AttachedFile wins, and any other child type is skipped without error.
        for (IPageChildNode child : this.getPage())
        {
            Image image = TypeHelper.tryCast(child, Image.class);
            if (image != null)
            {
                Provider serializer = this.getSerializerFactory().createImageWriter(image);
                p.getChildren().add((PageChildNode)serializer.getValue());
                continue;
            }

            Outline outline = TypeHelper.tryCast(child, Outline.class);
            if (outline != null)
            {
                Provider serializer = this.getSerializerFactory().createOutlineWriter(outline);
                p.getChildren().add((PageChildNode)serializer.getValue());
                continue;
            }

            AttachedFile file = TypeHelper.tryCast(child, AttachedFile.class);
            if (file != null)
            {
                Provider serializer = this.getSerializerFactory().createAttachedFileWriter(file);
                p.getChildren().add((PageChildNode)serializer.getValue());
            }
        }
    }

	// returns the serialized page node as an object
	@Override
    public Object getValue()
    {
        return this.serializePage();
    }
}

// Serializes user page
