/*
 * Wraps one layout run for the renderer. It supplies the run's text, a link anchor and target, and
 * geometry and decoration queries, all derived from the underlying LayoutItem. The constructor
 * resolves the anchor once, in order: a bookmark node, then an enclosing field, then a footnote
 * reference. Sizes and offsets are read from the run in thousandths of a point and returned in
 * points. Text, metrics and the packed location are cached on first use.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

class TextRun4 extends LayoutElement3 {
    protected String text;
    /**
     * Holds the run's packed X/Y offset once offsetCached is true, or the value given to
     * setPackedLocation.
     */
    protected long cachedOffset = 0;
    protected boolean offsetCached;
    private CharacterFormat cachedMetrics;
    private String anchor;
    private String target;

    TextRun4(TreeNode node) throws Exception {
        this(node, null);
    }

    TextRun4(TreeNode node, String str) throws Exception {
        super(node);
        // Non-breaking spaces become ordinary spaces here; a null string leaves text null, and
        // getText fills it from the run later.
        this.text = removeControlChars(str);
        if (this.text != null) {
            StringHelper.equals(this.text, StringHelper2.normalize(this.text));
        }
        anchor = null;
        target = null;
        // A run of node type 25604 with non-empty contents supplies both the anchor and its target
        // directly.
        if ((getRunData().getNodeType() == 25604) && (StringHelper2.isNonEmpty(((LayoutItem2) getRunData()).getContents()))) {
            LayoutItem2 bookmarkBox = (LayoutItem2) getRunData();
            this.anchor = bookmarkBox.getContents();
            this.target = bookmarkBox.getLayoutSource().getTarget2();
        }
        if (this.anchor == null) {
            // Looks for an enclosing field of type 88, 3, 72 or 37; each has its own case below.
            SpaceRun pField = getRunData().findField(false, 88, 3, 72, 37);
            if (pField != null) {
                String str2 = null;
                switch (pField.getFieldType()) {
                    case 3:
                        //ReferenceField
                        ReferenceField rfield = (ReferenceField) pField.getField();
                        str2 = "#" + rfield.getBookmarkName();
                        break;
                    case 88:
                        //HyperlinkField
                        HyperlinkField hyperfield = (HyperlinkField) pField.getField();
                        str2 = hyperfield.getHRef();
                        break;
                    case 72:
                        //BookmarkReferenceField2
                        BookmarkReferenceField2 bookmarkField = (BookmarkReferenceField2) pField.getField();
                        str2 = "#" + bookmarkField.getBookmarkName();
                        break;
                    case 37:
                        //BookmarkReferenceField
                        BookmarkReferenceField bookmarkField2 = (BookmarkReferenceField) pField.getField();
                        // This field type yields an anchor only when it is set to insert a
                        // hyperlink; otherwise the anchor stays null.
                        if (bookmarkField2.getInsertHyperlink()) {
                            str2 = "#" + bookmarkField2.getBookmarkName();
                        }
                        break;
                }
                this.anchor = str2;
                // Only a type 88 field supplies a target. Other field types set an empty target,
                // which is cleared below if no anchor was found.
                this.target = ((pField.getFieldType() == 88) ? ((HyperlinkField) pField.getField()).getTarget() : "");
            }
        }
        if (this.anchor == null) {
            // Used as a last resort: a reference annotation on a footnote span makes the
            // footnote's contents the anchor.
            if ((this.node.getAnnotation() != null) && this.node.getAnnotationInfo().isReference()) {
                FootnoteSpan note = com.belvovio.signature.internal.pdf.Adapters.safeCast(this.node, FootnoteSpan.class);
                if (note != null) {
                    this.anchor = note.getContents();
                }
            }
        }
        // A target without an anchor is dropped, so a null anchor always comes with a null target.
        if (this.anchor == null) {
            this.target = null;
        }
    }

    final String getText() throws Exception {
        if (this.text == null) {
            // Text not given to the constructor is read from the run on first call and cached,
            // with the same space replacement.
            this.text = removeControlChars(getRunData().getText());
        }
        return this.text;
    }

    boolean isLineEnd() {
        // Returns false here; subclasses may override it.
        return false;
    }

    final String getAnchor() {
        return anchor;
    }

    final String getTarget2() {
        return target;
    }

    final com.belvovio.signature.internal.pdf.FontMetrics2 getFormat() {
        return getRunData().getRunFont().getFontMetrics();
    }

    final float getWidthPoints() throws Exception {
        return getRunData().getLayoutWidth() / 1000.0F;
    }

    final float getHeightPoints() throws Exception {
        return getRunData().getLayoutHeight() / 1000.0F;
    }

    com.belvovio.signature.internal.pdf.EmfPlusPoint getClipBounds2() throws Exception {
        LayoutItem run = getRunData();
        int x = run.getOffsetX();
        // The clip area is inset by the run font's border line width at the top and bottom.
        // Example: parent height 20000 with a 500 line width gives height 19000, starting 500
        // below the run's Y.
        int y = run.getY() + run.getRunFont().getBorder().getLineWidth();
        int width = run.getLayoutWidth();
        int height = ((ContainerBox) run.getParentBox()).getLayoutHeight() - 2 * run.getRunFont().getBorder().getLineWidth();
        return com.belvovio.signature.internal.pdf.Adapters.toFloatRectangle(new com.belvovio.signature.internal.pdf.IntRectangle(x, y, width, height));
    }

    final com.belvovio.signature.internal.pdf.EmfPlusPoint getLayoutBounds() throws Exception {
        return new com.belvovio.signature.internal.pdf.EmfPlusPoint(getX3(), getRunData().getY() / 1000.0F, getWidth(), getRunData().getHeight() / 1000.0F);
    }

    final CharacterFormat getCachedMetrics() {
        if (this.cachedMetrics == null) {
            // Picks one of four metric sets: plain or scaled, each in a vertical or horizontal
            // form. Scaled metrics are used only when a scaling exists and is not the default.
            this.cachedMetrics = ((getRunData().getScaling() == null) || getRunData().getScaling().isDefault())
                    ? (getRunData().isVertical() ? getRunData().getRunFont().getVerticalMetrics() : getRunData().getRunFont().getMetrics())
                    : (getRunData().isVertical() ? getRunData().getRunFont().getScaledVerticalMetrics(getRunData().getScaling().getScale())
                    : getRunData().getRunFont().getScaledMetrics(getRunData().getScaling().getScale()));
        }
        return this.cachedMetrics;
    }

    final boolean isContinuedFromPrevious() throws Exception {
        // True for a vertical run that starts at or before the parent's width and ends past it.
        // Example: width 100000, offset 90000 and run width 20000.
        if (getRunData().isVertical() && getRunData().getOffsetX() <= ((ContainerBox) getRunData().getParentBox()).getLayoutWidth()
                && getRunData().getOffsetX() + getRunData().getLayoutWidth() > ((ContainerBox) getRunData().getParentBox()).getLayoutWidth()) {
            return true;
        }
        return false;
    }

    final boolean isBeyondPageEdge() throws Exception {
        // True for a vertical run that starts past the parent's width; horizontal runs always give
        // false.
        if (getRunData().isVertical() && getRunData().getOffsetX() > ((ContainerBox) getRunData().getParentBox()).getLayoutWidth()) {
            return true;
        }
        return false;
    }

    final float getLeadingOffset() throws Exception {
        // A run past the edge takes no space. A run that crosses the edge takes only the part
        // before it, for example (100000 - 90000) / 1000 = 10 points. Any other run takes its full
        // width.
        if (isBeyondPageEdge()) {
            return 0;
        }
        if (isContinuedFromPrevious()) {
            return ((((ContainerBox) getRunData().getParentBox()).getLayoutWidth() - getRunData().getOffsetX()) / 1000.0F);
        } else {
            return getWidthPoints();
        }
    }

    boolean isUnderline() throws Exception {
        // Underline style 0 means no underline, and collapsed spaces are never underlined.
        if ((getRunData().getRunFont().getUnderline() != 0) && !isCollapsedSpace()) {
            if (isBeyondPageEdge()) {
                return false;
            }
            if (getRunData().getRunFont().getUnderline() != 2) {
                return true;
            }
            // For underline style 2, runs of the five listed node types are not underlined; every
            // other nonzero style underlines any run that reaches this point.
            return !((getRunData().getNodeType() == 10754)
                    || (getRunData().getNodeType() == 12803)
                    || (getRunData().getNodeType() == 9747)
                    || (getRunData().getNodeType() == 10770)
                    || (getRunData().getNodeType() == 10782));
        }
        return false;
    }

    final boolean isStrikeThrough() throws Exception {
        if (getRunData().getRunFont().getStrikeThrough() == 0) {
            return false;
        }
        // A zero-width run has nothing to strike through.
        if (getWidthPoints() == 0) {
            return false;
        }
        if (isCollapsedSpace()) {
            return false;
        }
        LayoutItem2 run2 = com.belvovio.signature.internal.pdf.Adapters.safeCast(getRunData(), LayoutItem2.class);
        // Runs whose frame is floating or whose source is hidden get no strike-through.
        if ((run2 != null) && (run2.getFrameInfo().getPosition().isFloating() || run2.getLayoutSource().isHidden())) {
            return false;
        }
        return true;
    }

    @Override
    long getPackedLocation() throws Exception {
        if (!this.offsetCached) {
            // The normalized packed offset is computed once and kept until setPackedLocation
            // replaces it.
            this.cachedOffset = com.belvovio.signature.internal.pdf.Adapters.normalizePoint(com.belvovio.signature.internal.pdf.Adapters.packPoint(getRunData().getOffsetX(), getRunData().getOffsetY()));
            this.offsetCached = true;
        }
        return this.cachedOffset;
    }

    @Override
    final void setPackedLocation(long value) {
        // Setting the cache flag makes later reads return this value instead of recomputing it
        // from the run.
        this.cachedOffset = value;
        this.offsetCached = true;
    }

    @Override
    final float getWidth() throws Exception {
        // A wrapper with no node reports zero size instead of asking the base class.
        return (this.node == null) ? 0 : super.getWidth();
    }

    @Override
    final float getHeight() throws Exception {
        return (this.node == null) ? 0 : super.getHeight();
    }

    final LayoutItem getRunData() {
        return com.belvovio.signature.internal.pdf.Adapters.safeCast(this.node, LayoutItem.class);
    }

    final double getSpacingPoints() throws Exception {
        return getRunData().getSpacing() / 1000.0F;
    }

    private static String removeControlChars(String str) {
        return (str == null) ? null : StringHelper.replace(str, '\u00a0', ' ');
    }

    private boolean isCollapsedSpace() {
        // Collapsed means a vertical run on a line with no visible spaces; such runs get neither
        // underline nor strike-through.
        return getRunData().isVertical() && (!getRunData().getLine().hasVisibleSpaces());
    }

    final boolean hasExplicitBreak() {
        return getRunData().getRunFont().isLineBreak();
    }

    final boolean hasContent(boolean ignoreFixed) throws Exception {
        boolean flag = false;
        if (ignoreFixed) {
            SpacePortion wPortion = com.belvovio.signature.internal.pdf.Adapters.safeCast(getRunData(), SpacePortion.class);
            // A fixed-width space portion counts like nonzero spacing, but only when ignoreFixed
            // is true.
            flag = (wPortion != null) && wPortion.isFixedWidth();
        }
        // Text of two or more characters needs nonzero spacing or a fixed width; an explicit line
        // break counts on its own. Example: "ab" with spacing 0 and no break gives false.
        return ((getText().length() > 1) && ((getRunData().getSpacing() != 0) || flag)) || hasExplicitBreak();
    }

}
