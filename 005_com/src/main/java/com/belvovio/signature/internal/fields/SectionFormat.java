/*
 * Exposes a section's formatting as typed properties over a SectionAttributes, reading and writing
 * each one by numeric attribute id through fetchAttr and setAttr. Lengths are stored as integer
 * twips: getters divide by 20 to give points, and setters convert with Adapters.toTwips. A few
 * getters read fields of the shared DocumentState2 instead. Content-area bounds come from a
 * PageSideLayout rebuilt on every call, while the header/footer and border helpers are created
 * lazily and cached. The deprecated AttributeOwner methods pass straight through to the section.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.AttributeMap;
import com.belvovio.signature.internal.pdf.Adapters;

/**
 * Describes formatting properties of a section
 */
public class SectionFormat implements AttributeOwner
{
    private SectionAttributes section;
    private DocumentState2 documentState;
    private StyleCollection styles;
    private SectionAttributes baseSection;
    private TrueTypeGlyphTable headerFooter;
    private BorderSet borderSet;

    /**
     * Maps border indices to section attribute ids.
     */
    private static final AttributeMap borderAttrs;
    static
    {
        // Border indices 0 to 3 map to ids out of order: 3 to 2130, 1 to 2140, 0 to 2150, 2 to
        // 2160. getBorderAttributes hands out this one shared map.
        borderAttrs = new AttributeMap();
        borderAttrs.set(3, 2130);
        borderAttrs.set(1, 2140);
        borderAttrs.set(0, 2150);
        borderAttrs.set(2, 2160);
    }

    /**
     * Creates a section format over the given section attributes
     */
    SectionFormat(SectionAttributes section, DocumentState2 documentState, StyleCollection styles,
                  SectionAttributes baseSection)
    {
        this.section = section;
        this.documentState = documentState;
        this.styles = styles;
        this.baseSection = baseSection;
    }

    /**
     * Returns true if section uses different {hearders|footers} on odd and even pages
     */
    public boolean getOddAndEvenPagesHeaderFooter()
    {
        // Comes from the document state, not a section attribute, so every SectionFormat sharing
        // that state returns the same value.
        return this.documentState.isTemplate;
    }

    /**
     * Returns whether section use different {header|footer} on the first page
     */
    public boolean getDifferentFirstPageHeaderFooter()
    {
        // The cast unboxes the stored object, so a null or non-Boolean value for id 2040 throws at
        // this line.
        return (Boolean) this.fetchAttr(2040);
    }

    /**
     * Returns a value that indicates how the pages of the document are to be displayed
     */
    public int getMultiplePages()
    {
        return this.documentState.viewMode;
    }

    /**
     * Returns a value that indicates how sections should be printed in a booklet
     */
    public int getSheetsPerBooklet()
    {
        return this.documentState.tableCount;
    }

    /**
     * Represents the start type of the selected section
     */
    public int getSectionStart()
    {
        return (Integer) this.fetchAttr(2030);
    }

    public void setSectionStart(int value)
    {
        this.setAttr(2030, value);
    }

    /**
     * Returns whether endnotes are suppressed
     */
    public boolean getSuppressEndnotes()
    {
        return (Boolean) this.fetchAttr(2100);
    }

    public double getPageWidth()
    {
        // Converts twips to points, so a stored 12240 gives 12240 / 20.0 = 612.0; the double
        // divisor keeps any fraction.
        return (Integer) this.fetchAttr(2260) / 20.0;// 20 = 1440 / 72;
    }

    public void setPageWidth(double value)
    {
        this.setAttr(2260, Adapters.toTwips(value));
    }

    public double getPageHeight()
    {
        return (Integer) this.fetchAttr(2270) / 20.0;// 20 = 1440 / 72;
    }

    public void setPageHeight(double value)
    {
        this.setAttr(2270, Adapters.toTwips(value));
    }

    final float getContentX()
    {
        PageSideLayout sl = this.createSectionLayout();
        // The margin comes back in twips and is converted to points; index 0 is the same side used
        // as the left margin in getContentWidth.
        return (float) (sl.getSideMargin(0, true) / 20.0);// 20 = 1440 / 72;
    }

    final float getContentRight()
    {
        // Builds two separate layouts, one inside getContentX and one inside getContentWidth.
        return this.getContentX() + this.getContentWidth();
    }

    final float getContentY()
    {
        PageSideLayout sl = this.createSectionLayout();
        return (float) (sl.getSideMargin(1, true) / 20.0); // 20 = 1440 / 72;
    }

    final float getContentBottom()
    {
        return this.getContentY() + this.getContentHeight();
    }

    final float getContentWidth()
    {
        PageSideLayout sl = this.createSectionLayout();
        int left = sl.getSideMargin(0, true);
        int right = sl.getSideMargin(2, true);
        // Page width is already in points, so only the margins are converted: 612 points with 1440
        // and 1440 twip margins gives 612 - 144 = 468.
        return (float) (this.getPageWidth() - (left + right) / 20.0);// 20 = 1440 / 72;
    }

    final float getContentHeight()
    {
        PageSideLayout sl = this.createSectionLayout();
        int top = sl.getSideMargin(1, true);
        int bottom = sl.getSideMargin(3, true);
        return (float) (this.getPageHeight() - (top + bottom) / 20.0);// 20 = 1440 / 72;
    }

    public int getOrientation()
    {
        return (Integer) this.fetchAttr(2210);
    }

    public void setOrientation(int value)
    {
        // Only a real change swaps the dimensions, so setting the current orientation again leaves
        // width and height as they are; for example, 612 by 792 becomes 792 by 612.
        if (this.getOrientation() != value)
        {
            this.setAttr(2210, value);
            // Width is saved before setPageWidth overwrites attribute 2260.
            double tmpWidth = this.getPageWidth();
            this.setPageWidth(this.getPageHeight());
            this.setPageHeight(tmpWidth);
        }
    }


    public double getLeftMargin()
    {
        return (Integer) this.fetchAttr(2280) / 20.0;// 20 = 1440 / 72;
    }

    public void setLeftMargin(double value)
    {
        this.setAttr(2280, Adapters.toTwips(value));
    }

    public double getRightMargin()
    {
        return (Integer) this.fetchAttr(2290) / 20.0; // 20 = 1440 / 72;
    }

    public void setRightMargin(double value)
    {
        this.setAttr(2290, Adapters.toTwips(value));
    }

    public double getTopMargin()
    {
        return (Integer) this.fetchAttr(2300) / 20.0;// 20 = 1440 / 72;
    }

    public void setTopMargin(double value)
    {
        this.setAttr(2300, Adapters.toTwips(value));
    }

    public double getBottomMargin()
    {
        return (Integer) this.fetchAttr(2310) / 20.0;// 20 = 1440 / 72;
    }

    public void setBottomMargin(double value)
    {
        this.setAttr(2310, Adapters.toTwips(value));
    }

    public void setHeaderDistance(double value)
    {
        this.setAttr(2320, Adapters.toTwips(value));
    }

    public void setFooterDistance(double value)
    {
        this.setAttr(2330, Adapters.toTwips(value));
    }

    public int getOtherPagesTray()
    {
        return (Integer) this.fetchAttr(2080);
    }

    public int getPageNumberStyle()
    {
        return (Integer) this.fetchAttr(2010);
    }

    public TrueTypeGlyphTable getHeaderFooter()
    {
        // Created on first use and reused afterwards, so later calls return the same instance
        // built over this format.
        if (headerFooter == null)
        {
            headerFooter = new TrueTypeGlyphTable(this);
        }
        return headerFooter;
    }

    public BorderSet getBorderSet()
    {
        if (borderSet == null)
        {
            // Unlike the header/footer helper, the border set is built over the section attributes
            // rather than over this wrapper.
            borderSet = new BorderSet(this.section);
        }
        return borderSet;
    }

    final int getTextDirection()
    {
        return (Integer) this.fetchAttr(2440);
    }

    final void setTextDirection(int value)
    {
        this.setAttr(2440, value);
    }

    final int getGutter()
    {
        return (Integer) this.fetchAttr(2090);
    }

    final SectionAttributes getSection()
    {
        return this.section;
    }


    private Object fetchAttr(int attributeId)
    {
        return this.section.fetchSectionAttr(attributeId);
    }

    private void setAttr(int attributeId, Object value)
    {
        this.section.setSectionAttr(attributeId, value);
    }

    private PageSideLayout createSectionLayout()
    {
        // Orientation is taken from the base section, not this section, and a new layout is built
        // on each call so it reflects current attribute values.
        return new PageSideLayout(this.section, this.documentState, (int) this.baseSection.fetchSectionAttr(2210));
    }

    @Override
    @Deprecated
    public Object getDirectBorderAttr(int attrId)
    {
        // Deprecated pass-throughs to the section's own attribute methods, with no id mapping
        // applied.
        return this.section.getDirectSectionAttr(attrId);
    }

    @Override
    @Deprecated
    public Object fetchInheritedBorderAttr(int attrId)
    {
        return this.section.fetchInheritedSectionAttr(attrId);
    }

    @Override
    @Deprecated
    public void setBorderAttr(int attrId, Object value)
    {
        this.section.setSectionAttr(attrId, value);
    }

    @Override
    @Deprecated
    public AttributeMap getBorderAttributes()
    {
        return borderAttrs;
    }
}
