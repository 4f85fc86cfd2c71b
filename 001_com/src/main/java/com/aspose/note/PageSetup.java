package com.aspose.note;

import com.aspose.note.internal.box.Margins;
import com.aspose.note.internal.drawing.SizeF;

class PageSetup {
    /**
     * Initializes a new instance of the PageSetup class.
     *
     * @param pageSize The page size.
     * @param margins The margins.
     */
    public PageSetup(SizeF pageSize, Margins margins) {
        this(pageSize.copy(), margins.copy(), margins.top);
    }

    /**
     * Initializes a new instance of the PageSetup class.
     *
     * @param pageSize The page size.
     * @param margins The margins.
     * @param spacing The spacing.
     */
    public PageSetup(SizeF pageSize, Margins margins, float spacing) {
        setSpacing(spacing);
        setMargins(margins.copy());
        setPageSize(pageSize.copy());
    }

    /**
     * A4 paper size (210.0mm by 297.0mm).
     *
     * @return A new instance of PageSetup class.
     */
    public static PageSetup createA4() {
        float width = 595.25f;
        float height = 841.85f;
        Margins pageMargin = new Margins(36, 35, 3, 36.5f);
        return new PageSetup(new SizeF(width, height),
                pageMargin.copy(), 21.0f);
    }

    /**
     * US Letter paper size (8.5 inches by 11.0 inches).
     *
     * @return A new instance of PageSetup class.
     */
    public static PageSetup createLetter() {
        float width = 612.0f;
        float height = 792.0f;
        Margins pageMargin = new Margins(36, 35, 25, 36.5f);
        return new PageSetup(new SizeF(width, height),
                pageMargin.copy(), 21.0f);
    }

    /**
     * The space between pages in the vertical direction.
     *
     * @return the spacing.
     */
    public float getSpacing() { return this.spacing; }

    private void setSpacing(float spacing) {
        this.spacing = spacing;
    }

    /**
     * The page margins.
     * @return A copy of the margins.
     */
    public Margins getMargins() { return margins.copy(); }

    private void setMargins(Margins margins) {
        this.margins = margins.copy();
    }

    /**
     * Gets the page size.
     *
     * @return A copy of the page size.
     */
    public SizeF getPageSize() { return pageSize.copy(); }

    private void setPageSize(SizeF value) {
        this.pageSize = value.copy();
    }

    private float spacing;
    private Margins margins = new Margins();
    private SizeF pageSize = new SizeF();

}
