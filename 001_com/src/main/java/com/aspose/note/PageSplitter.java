package com.aspose.note;

import com.aspose.note.internal.CollectionHelper;
import com.aspose.note.internal.box.Margins;
import com.aspose.note.internal.common.Predicate;
import com.aspose.note.internal.drawing.PointF;
import com.aspose.note.internal.drawing.SizeF;
import com.aspose.note.system.collections.Generic.List;

/**
 * Decomposes the document content into the specified list of pages.
 */
abstract class PageSplitter {
    private ElementGroupingList content;
    private Margins margins = new Margins();
    private SizeF pageSize = new SizeF();
    private List<PaddedContainer> sections;

    /**
     * PageSplitter constructor.
     */
    protected PageSplitter(SizeF pageSize, Margins margins, float spacing) {
        this(createSections(pageSize, margins, spacing), pageSize.copy(), margins.copy());
    }

    protected PageSplitter(List<PaddedContainer> sections, SizeF pageSize, Margins margins) {
        setPageSize(pageSize.copy());
        setMargins(margins.copy());
        setSections(sections);
        setContent(new ElementGroupingList());
    }

    /**
     * Gets a content of pages.
     * 
     * @return The content.
     */
    protected ElementGroupingList getContent() { return content; }

    private void setContent(ElementGroupingList value) {
        content = value;
    }

    /**
     * Gets margins of pages.
     * 
     * @return A copy of the margins.
     */
    protected Margins getMargins() { return margins.copy(); }

    private void setMargins(Margins value) {
        margins = value;
    }

    /**
     * Gets a page size.
     * 
     * @return A copy of the page size.
     */
    protected SizeF getPageSize() { return pageSize.copy(); }

    private void setPageSize(SizeF value) {
        pageSize = value;
    }

    /**
     * Gets sections.
     * 
     * @return A list of sections.
     */
    protected List<PaddedContainer> getSections() { return sections; }

    private void setSections(List<PaddedContainer> value) {
        sections = value;
    }

    public void addContent(LayoutElement value) {
        getContent().add(value);
    }

    /**
     * Get completed pages.
     * 
     * @return A list of pages.
     */
    public abstract Iterable<PaddedContainer> getPages();

    /**
     * Write a node to the suitable container.
     */
    public void layoutNode(LayoutElement node) {
        PaddedContainer freeSection = CollectionHelper.firstOrDefault(getSections(),
                new Predicate<PaddedContainer>() {
                    @Override
                    public boolean matches(PaddedContainer p) {
                        return p.getOffset() > node.getY() && p.getHeight() <= node.getY();
                    }
                });

        LayoutElement rest;
        if (freeSection == null) {
            rest = startSection(node, getSections().get_Item(getSections().size() - 1).getOffset());
        } else
            rest = layoutInSection(freeSection, node);

        while (rest != null)
            rest = startSection(rest, rest.getY());
    }

    /**
     * Creates a complex container.
     *
     * @param remainedWidth The remained width.
     * @param section The section.
     * @param node The node.
     * @return If node can't write to one page then complex container else Null.
     */
    protected abstract LayoutElement createPage(float remainedWidth, PaddedContainer section, LayoutElement node);

    /**
     * Place a node to the suitable container.
     */
    protected void placeNode(PaddedContainer section, LayoutElement node) {
        node.setPosition(new PointF(section.getPadding().left, section.getPadding().top));
        node.applyTransform(section);
    }

    private LayoutElement startSection(LayoutElement node, float offset) {
        PaddedContainer section = new PaddedContainer(getPageSize(), offset, getMargins());
        getSections().addItem(section);
        return layoutInSection(section, node);
    }

    private LayoutElement layoutInSection(PaddedContainer section, LayoutElement node) {
        LayoutElement done = node.copy();
        done.setPosition(new PointF(0, -1 * section.getHeight()));
        float remainedWidth = getPageSize().getHeight() - section.getPadding().bottom - section.getPadding().top
                - done.getX();
        if (remainedWidth < 0) {
            LayoutElement parent = createPage(done.getSize().getHeight() + remainedWidth, section, done);
            if (parent != null) {
                parent.setPosition(new PointF(0, section.getHeight()));
                return parent;
            }
        }
        placeNode(section, done);
        return null;
    }

    private static List<PaddedContainer> createSections(SizeF pageSize, Margins margins, float spacing) {
        List<PaddedContainer> sections = new List<PaddedContainer>();
        sections.add(new PaddedContainer(pageSize.copy(), 0,
                new Margins(spacing, margins.left, margins.right, margins.bottom)));
        return sections;
    }

}
