/*
 * Maps CSS computed by a shared HtmlDocumentBuilder onto document objects: paragraphs, runs,
 * tables, section page setup and drawing shapes. The class works in one of two modes, chosen by
 * the constructor. In CSS mode an InlineStyleResolver is paired with CssParagraphSink and
 * ParagraphFontStyler. In heading mode a HeadingStyleResolver is paired with CssFontSizeStyler and
 * PlainParagraphSink. For each target, the handler first resolves a named style by kind (1
 * paragraph, 2 character, 3 table), then the matching sink or the PropertyDeclaration items of the
 * current style write the remaining properties. Most apply methods do nothing when the builder
 * reports it is empty, and the paragraph and run methods wrap their work between an open and a
 * close call on the builder.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ImageInfo;
import com.belvovio.signature.internal.pdf.LayoutModes;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.StringHelper;
import java.util.Iterator;

final class CssStyleApplier {
    /**
     * Document that new run wrappers are bound to and that style resolution for runs is done
     * against.
     */
    private Document2 context;
    /**
     * Builder holding the current element, its computed style and the wrapper nesting; almost
     * every query here delegates to it.
     */
    private HtmlDocumentBuilder state;
    /**
     * Resolves named styles by kind and keeps the style stack driven by flush, beginLayout and
     * endLayout.
     */
    private StyleResolverBase handler;
    private StyleApplier runSink;
    private ParagraphSink paragraphSink;
    /**
     * True for the inline constructor; selects the snapshot-and-diff branches in renderParagraph
     * and applyRunProperties.
     */
    private boolean cssMode;

    CssStyleApplier(Document2 doc, HtmlDocumentBuilder docState) {
        this.context = doc;
        this.state = docState;
        this.paragraphSink = new CssParagraphSink();
        this.runSink = new ParagraphFontStyler();
        this.handler = new InlineStyleResolver(this.context, this.state, this.paragraphSink, this.runSink);
        this.cssMode = true;
    }

    /**
     * headingNum and type are passed unchanged to HeadingStyleResolver; only bit 0 of flags is
     * read here.
     */
    CssStyleApplier(Document2 doc, int headingNum, int type, int flags, HtmlDocumentBuilder docState) {
        this.context = doc;
        this.state = docState;
        // A clear bit 0 gives isHeading = true, for example flags 2 gives true and flags 3 gives
        // false.
        boolean isHeading = (flags & 1) == 0;
        this.runSink = new CssFontSizeStyler(isHeading);
        this.paragraphSink = new PlainParagraphSink();
        this.handler = new HeadingStyleResolver(this.state, doc, headingNum, type, this.runSink, this.paragraphSink);
        this.cssMode = false;
    }

    final void flush() throws Exception {
        this.handler.buildStyles();
    }

    final void applyRule(FeatureFlags rule, boolean background) {
        this.state.applyRule(rule, background);
    }

    final void reset() {
        this.state.closeCurrentElement();
    }

    final boolean checkFlag(int targetType, boolean skipCurrent) {
        return this.state.closeToDepth(targetType, skipCurrent);
    }

    final String getTextValue() {
        return this.state.getContentText();
    }

    final boolean isBlockLevel() {
        return this.state.isBlockElement();
    }

    final CssStyleDeclaration getStyles() {
        return this.state.getCurrentStyle();
    }

    final FeatureFlags getRule() {
        return this.state.getCurrentElement();
    }

    final LayoutModes getDimensions() {
        return this.state.getLayoutModes();
    }

    final boolean isHidden() {
        return this.state.isCurrentAppended();
    }

    /**
     * Pushes a style on the handler; each call should be matched by endLayout so that the resolver
     * stack stays balanced.
     */
    final void beginLayout() throws Exception {
        this.handler.pushStyle();
    }

    final void endLayout() {
        this.handler.popStyle();
    }

    final boolean isDisplayed() {
        return this.state.isParentBlock();
    }

    final boolean isPreformatted() {
        // Absent white-space gives false, so isPreformatted, isPreLine and isNoWrap are all false
        // for an element without that property.
        CssProperty whiteSpace = this.state.getCurrentStyle().get("white-space");
        return whiteSpace != null && whiteSpace.getValue().matchesValue(CssKeyword.pre);
    }

    final boolean isPreLine() {
        CssProperty whiteSpace = this.state.getCurrentStyle().get("white-space");
        return whiteSpace != null && whiteSpace.getValue().matchesValue(CssKeyword.preLine);
    }

    final boolean isNoWrap() {
        CssProperty whiteSpace = this.state.getCurrentStyle().get("white-space");
        return whiteSpace != null && whiteSpace.getValue().matchesValue(CssKeyword.preWrap);
    }

    final boolean isBidi() {
        return this.state.isFloatingContext();
    }

    final int lookupIndex(String counterName) {
        return this.state.getCounterValue(counterName);
    }

    /**
     * Runs the paragraph sink between openParagraphWrapper and closeWrapper. If an exception is
     * thrown in between, the wrapper is not closed.
     */
    final void renderParagraph(ParagraphElement p) throws Exception {
        if (this.state.isEmpty()) return;
        this.state.openParagraphWrapper();

        if (this.cssMode) {
            // In CSS mode a fresh format collects only what the styles produce and is then applied
            // onto the paragraph, instead of editing the paragraph's format in place.
            ParagraphFormat pf = new ParagraphFormat();
            if (p.isListItem()) {
                pf.setListId(p.getListFormat().getListId());
            }

            Style listStyle = p.getParagraphStyle();
            // A style identifier of 0 leaves the style name unset on the fresh format.
            if (listStyle.getStyleIdentifier() != 0) {
                pf.setStyleName(listStyle.getName());
            }
            this.applyParagraphStyle(new ParagraphFormat2(pf, p.getDocument().getStyles()));
            p.applyFormat(pf);
        } else {
            // Heading mode styles the ParagraphFormat2 that getTabs returns on the paragraph
            // directly.
            this.applyParagraphStyle(p.getTabs());
        }

        this.state.closeWrapper();
    }

    /**
     * Same wrapper pairing as renderParagraph; listStyle is used only in CSS mode, as the base
     * when resolving what the styles already give the run.
     */
    final void applyRunProperties(CharacterFormat fmt, Style listStyle) throws Exception {
        if (this.state.isEmpty()) return;
        this.state.openSpanWrapper();
        if (this.cssMode) {
            // The snapshot starts empty, so after applyRunStyle it holds only the attributes the
            // character style and run sink wrote.
            RunProperties2 snapshot = new RunProperties2();
            CharacterFormat wrapper = new CharacterFormat(snapshot, this.context);

            Style characterStyle = fmt.getCharacterStyle();
            // Any character style other than identifier 65 is named on the wrapper before the run
            // style is applied.
            if (characterStyle.getStyleIdentifier() != 65) {
                wrapper.setStyleName(characterStyle.getName());
            }

            applyRunStyle(wrapper);

            RunProperties2 baseline = new RunProperties2();
            // Resolves what listStyle and the wrapper's character style give on their own, into
            // baseline, so the loop below can drop values that would only repeat them.
            ShapeUtils.resolveRunProperties(this.context, listStyle, wrapper.getCharacterStyle(), null, null, new RunProperties2(), baseline, 1);

            // Copy only the attributes that differ from what the styles already provide
            for (int i = 0; i < snapshot.getCount(); i++) {
                int key = snapshot.getKeyAt(i);
                Object baseValue = baseline.getOrNull(key);
                Object candidate = snapshot.get(key);
                // Key 50 is always copied. Other keys are copied when the baseline lacks them or
                // holds a different value; for example, a snapshot bold equal to the style's bold
                // is skipped.
                if (key == 50 || baseValue == null || !candidate.equals(baseValue)) {
                    fmt.getRunAttributes().setRunAttr(key, candidate);
                }
            }
        } else {
            applyRunStyle(fmt);
        }
        this.state.closeWrapper();
    }

    final void applyTableProperties(Table table, int level, int index) throws Exception {
        if (this.state.isEmpty()) return;

        // Kind 3 asks the handler for a table style; null leaves row style names and style options
        // untouched.
        Style tableStyle = this.handler.resolveStyle(3);
        if (tableStyle != null) {
            for (Object rowObj : table.getRows()) {
                TableRow row = (TableRow) rowObj;
                row.getRowAttributes().setAttr(4005, tableStyle.getName());
            }
        }

        // Only for a table style that is not built in are the style options set, to the OR of bits
        // 0x20 through 0x200, which is 0x3E0.
        if (tableStyle != null && !tableStyle.getBuiltIn()) {
            int styleOptions = 0x20 | 0x40 | 0x80 | 0x100 | 0x200;
            table.setStyleOptions(styleOptions);
        }

        table.setBidi(this.state.isFloatingContext());
        // The starting alignment follows the current block direction: direction 2 gives 2,
        // anything else gives 0. The parent's text-align then overrides it.
        int alignment = this.state.getCurrentContext().blockProperties.direction == 2 ? 2 : 0;
        CssProperty textAlign = this.state.getParentTextAlign();
        if (textAlign != null) {
            if (textAlign.getValue().matchesValue(CssKeyword.awLeft)) {
                alignment = 0;
            } else if (textAlign.getValue().matchesValue(CssKeyword.awRight)) {
                alignment = 2;
            } else if (textAlign.getValue().matchesValue(CssKeyword.awCenter)) {
                alignment = 1;
            }
        }

        // For a bidi table the result is mirrored; for example, an awLeft text-align gives 0 and
        // is stored as 2.
        alignment = alignForDirection(alignment, table.getBidi());
        if (table.getAlignment() != alignment) {
            table.setAlignment(alignment);
        }

        CssStyleDeclaration styles = this.state.getCurrentStyle();
        double cellSpacing = styles.getDouble("border-spacing");
        // A border-spacing value flagged by isNegativeMax is treated as 0.
        if (MathHelper.isNegativeMax(cellSpacing)) {
            cellSpacing = 0d;
        }

        CssProperty borderCollapse = styles.get("border-collapse");
        boolean separateBorders = borderCollapse == null || borderCollapse.getValue().matchesValue(CssKeyword.separate);
        // The table's cell spacing is half of border-spacing, for example 4 gives 2. It is also
        // written as 0 when the spacing is zero but borders are separate, including when
        // border-collapse is absent.
        if (!MathHelper.isZero(cellSpacing) || separateBorders) {
            table.setCellSpacing(cellSpacing / 2d);
        }

        CssProperty marginLeft = styles.get("margin-left");
        CssProperty marginRight = styles.get("margin-right");
        boolean hasAutoLeft = marginLeft != null && marginLeft.getValue().matchesValue(CssKeyword.auto);
        boolean hasAutoRight = marginRight != null && marginRight.getValue().matchesValue(CssKeyword.auto);
        // Auto margins override the text-align result: both auto gives 1, left auto only gives 2,
        // and right auto only gives 0. Each is then mirrored for bidi tables.
        if (hasAutoLeft || hasAutoRight) {
            int newAlignment = 0;
            if (hasAutoLeft) {
                newAlignment = hasAutoRight ? 1 : 2;
            }
            table.setAlignment(alignForDirection(newAlignment, table.getBidi()));
        }

        // Each declaration in the current style may then write its own table properties, so these
        // can override the alignment and spacing set above.
        Iterator i = this.state.getCurrentStyle().iterator();
        while (i.hasNext()) {
            PropertyDeclaration handlerItem = (PropertyDeclaration) i.next();
            handlerItem.applyTableProperties(table);
        }

        CssProperty widthProp = styles.get("width");
        if (widthProp != null) {
            PreferredWidth width = ShapeUtils.toPreferredWidth(widthProp.getValue());
            if (width != null) {
                // Only a positive width in points is adjusted; other width kinds are stored as
                // converted.
                if (width.isPoints() && width.isPositive()) {
                    // The outer halves of the side borders are not part of the preferred width
                    double points = width.getValue();
                    double leftInset = 0;
                    double rightInset = 0;
                    // The first row's first cell's left border and last cell's right border stand
                    // for the table's outer edges.
                    BorderAttribute firstBorder = table.getFirstRow().getFirstCell().getBorders().getLines().getLeft();
                    if (firstBorder != null && firstBorder.isVisible()) {
                        leftInset = firstBorder.getBorderWidth() / 2d;
                    }

                    BorderAttribute lastBorder = table.getFirstRow().getLastCell().getBorders().getLines().getRight();
                    if (lastBorder != null && lastBorder.isVisible()) {
                        rightInset = lastBorder.getBorderWidth() / 2d;
                    }

                    points = points - leftInset - rightInset;
                    // Example: width 300 with visible borders of 1 and 2 gives 300 - 0.5 - 1 =
                    // 298.5, which is then kept within 0 to 1080.
                    points = MathHelper.clamp(points, 0, 1080d);
                    width = PreferredWidth.pointsFromDouble(points);
                }
                table.setPreferredWidth(width);
            }
        }

        // The background comes from the builder's current list entry, not from the current style.
        // It is copied to the table only when it produces a visible attribute.
        BackgroundColorHelper color = new BackgroundColorHelper(this.state.getCurrentList().getBackground());
        RunAttributes2 attrs = new RunAttributes2();
        color.applyTo(attrs);
        if (attrs.isVisible()) {
            for (Object rowObj : table.getRows()) {
                TableRow row = (TableRow) rowObj;
                // Each row and each cell gets its own clone, so no attribute object is shared
                // between them.
                row.getRowAttributes().putAll(attrs.cloneOwn());
                for (Object shadeEntry : row.getShading()) {
                    TableCell2 cellState = (TableCell2) shadeEntry;
                    // Cells that already carry attribute 3170 keep their own values.
                    if (cellState.getCellAttrs().contains(3170)) {
                        continue;
                    }
                    cellState.getCellAttrs().putAll(attrs.cloneOwn());
                }
            }
        }
    }

    /**
     * Page setup comes only from the user style named by the element's page keyword; the text
     * direction below is set even when no page is named.
     */
    final void applyPageProperties(SectionFormat sectionFmt) {
        if (this.state.isEmpty()) return;

        String pageScope = this.state.getCurrentStyle().getKeyword("page");
        if (!StringHelper.equals(pageScope, "")) {
            CssStyleDeclaration userStyles = this.state.findUserStyle(pageScope);
            CssProperty sizeProp = userStyles.get("size");
            if (sizeProp != null && sizeProp.getValue() instanceof PageSize) {
                PageSize pageSize = (PageSize) sizeProp.getValue();
                double width = CssLayoutHelper.toPixels(pageSize.getWidth());
                double height = CssLayoutHelper.toPixels(pageSize.getHeight());
                // Width and height must both convert; otherwise the page size is left alone and
                // only the orientation is set.
                boolean validDimensions = !MathHelper.isNegativeMax(width) && !MathHelper.isNegativeMax(height);
                switch (pageSize.getOrientation()) {
                    case 0:
                    case 2:
                        // Orientations 0 and 2 become 2 only when the page is wider than tall, for
                        // example 842 by 595 gives 2; in every other case they give 1. Orientation
                        // 1 always gives 2.
                        sectionFmt.setOrientation(validDimensions && width > height ? 2 : 1);
                        break;
                    case 1:
                        sectionFmt.setOrientation(2);
                        break;
                }

                if (validDimensions) {
                    sectionFmt.setPageWidth(width);
                    sectionFmt.setPageHeight(height);
                }
            }

            // After the size is handled, every declaration of the named page style writes its own
            // section properties.
            for (Object o : userStyles) {
                PropertyDeclaration handlerItem = (PropertyDeclaration) o;
                handlerItem.applyPageProperties(sectionFmt);
            }
        }

        int textOrientation = CssLayoutHelper.toTextOrientation(this.state.getWritingMode());
        // The section is written only when the writing mode maps to a different text direction.
        if (sectionFmt.getTextDirection() != textOrientation) {
            sectionFmt.setTextDirection(textOrientation);
        }
    }

    final void applyShapeProperties(DrawingShape shape) throws Exception {
        if (this.state.isEmpty()) return;

        CssStyleDeclaration styles = this.state.getCurrentStyle();

        CssProperty backgroundColor = styles.get("background-color");
        CssProperty topColor = styles.get("border-top-color");
        CssProperty rightColor = styles.get("border-right-color");
        CssProperty bottomColor = styles.get("border-bottom-color");
        CssProperty leftColor = styles.get("border-left-color");
        // The rule is marked no-shade when the background colour equals all four border colours.
        // The check needs all five properties present.
        if (backgroundColor != null && topColor != null && rightColor != null && bottomColor != null && leftColor != null
                && backgroundColor.getValue().isSameValue(topColor.getValue())
                && backgroundColor.getValue().isSameValue(rightColor.getValue())
                && backgroundColor.getValue().isSameValue(bottomColor.getValue())
                && backgroundColor.getValue().isSameValue(leftColor.getValue())) {
            shape.getShapeData().getHorizontalRuleFormat().setNoShade(true);
        }

        CssProperty topStyle = styles.get("border-top-style");
        CssProperty rightStyle = styles.get("border-right-style");
        CssProperty bottomStyle = styles.get("border-bottom-style");
        CssProperty leftStyle = styles.get("border-left-style");
        // It is also marked no-shade when all four border styles are none; one missing side
        // prevents this.
        if (topStyle != null && topStyle.getValue().matchesValue(CssKeyword.none)
                && rightStyle != null && rightStyle.getValue().matchesValue(CssKeyword.none)
                && bottomStyle != null && bottomStyle.getValue().matchesValue(CssKeyword.none)
                && leftStyle != null && leftStyle.getValue().matchesValue(CssKeyword.none)) {
            shape.getShapeData().getHorizontalRuleFormat().setNoShade(true);
        }

        CssProperty marginLeft = styles.get("margin-left");
        CssProperty marginRight = styles.get("margin-right");
        // Only three margin pairs set the alignment: auto and auto gives 1, zero and auto gives 0,
        // and auto and zero gives 2. Any other pair leaves the alignment as it is.
        if (marginLeft != null && marginRight != null) {
            if (marginLeft.getValue().matchesValue(CssKeyword.auto)
                    && marginRight.getValue().matchesValue(CssKeyword.auto)) {
                shape.getShapeData().getHorizontalRuleFormat().setAlignment(1);
            } else if (marginLeft.getValue().matchesValue(CssKeyword.zeroNumber)
                    && marginRight.getValue().matchesValue(CssKeyword.auto)) {
                shape.getShapeData().getHorizontalRuleFormat().setAlignment(0);
            } else if (marginLeft.getValue().matchesValue(CssKeyword.auto)
                    && marginRight.getValue().matchesValue(CssKeyword.zeroNumber)) {
                shape.getShapeData().getHorizontalRuleFormat().setAlignment(2);
            }
        }

        // The shape height is the content height plus the widths of the top and bottom borders.
        // For example, height 2 with a 1 wide solid top and bottom border gives 4.
        double contentHeight = 0;
        CssProperty heightProp = styles.get("height");
        if (heightProp != null) {
            contentHeight = CssLayoutHelper.getNumericValue(heightProp.getValue());
            if (MathHelper.isNegativeMax(contentHeight)) {
                contentHeight = 0;
            }
        }

        double topBorderHeight = 0;
        double bottomBorderHeight = 0;
        CssProperty topStyleProp = styles.get("border-top-style");
        CssProperty bottomStyleProp = styles.get("border-bottom-style");
        // A border width counts only when its side has a style other than none; an absent style
        // adds nothing.
        if (topStyleProp != null && !topStyleProp.getValue().matchesValue(CssKeyword.none)) {
            CssProperty topWidth = styles.get("border-top-width");
            if (topWidth != null) {
                topBorderHeight = CssLayoutHelper.borderWidth(topWidth.getValue());
            }
        }

        if (bottomStyleProp != null && !bottomStyleProp.getValue().matchesValue(CssKeyword.none)) {
            CssProperty bottomWidth = styles.get("border-bottom-width");
            if (bottomWidth != null) {
                bottomBorderHeight = CssLayoutHelper.borderWidth(bottomWidth.getValue());
            }
        }

        shape.setHeightValue(contentHeight + topBorderHeight + bottomBorderHeight);

        // Positioning declarations run after the height is set and may change it.
        Iterator i = this.state.getCurrentStyle().iterator();
        while (i.hasNext()) {
            PropertyDeclaration handlerItem = (PropertyDeclaration) i.next();
            handlerItem.applyPosition(shape);
        }
    }

    /**
     * Unlike the other apply methods, this one does not check isEmpty on the builder.
     */
    final void applyRuleProperties(DrawingShape shape) throws Exception {
        CssStyleDeclaration styles = this.state.getCurrentStyle();

        // forSide uses side 1 for top, 2 right, 3 bottom and 0 left, and each side is stored under
        // its own shape attribute key. Unspecified sides are not written.
        BorderLine2 top = BorderLine2.forSide(styles, 1);
        if (!top.isUnspecified()) {
            BorderAttribute border = new BorderAttribute();
            top.writeTo(border);
            shape.setShapeAttr(4107, border);
        }

        BorderLine2 right = BorderLine2.forSide(styles, 2);
        if (!right.isUnspecified()) {
            BorderAttribute border = new BorderAttribute();
            right.writeTo(border);
            shape.setShapeAttr(4109, border);
        }

        BorderLine2 bottom = BorderLine2.forSide(styles, 3);
        if (!bottom.isUnspecified()) {
            BorderAttribute border = new BorderAttribute();
            bottom.writeTo(border);
            shape.setShapeAttr(4106, border);
        }

        BorderLine2 left = BorderLine2.forSide(styles, 0);
        if (!left.isUnspecified()) {
            BorderAttribute border = new BorderAttribute();
            left.writeTo(border);
            shape.setShapeAttr(4108, border);
        }

        // Declarations apply their shape properties before the explicit width and height, which
        // are written last.
        Iterator i = this.state.getCurrentStyle().iterator();
        while (i.hasNext()) {
            PropertyDeclaration handlerItem = (PropertyDeclaration) i.next();
            handlerItem.applyShapeProperties(shape);
        }

        CssStyleDeclaration currentStyle = this.state.getCurrentStyle();
        double width = currentStyle.getDouble("width");
        double height = currentStyle.getDouble("height");
        // With only one dimension given, the other follows the image's aspect ratio. For example,
        // width 100 on a 200 by 50 image gives scale 0.5 and height 25; a zero image dimension
        // leaves the other side unchanged.
        if (!MathHelper.isNegativeMax(width) && !MathHelper.isNegativeMax(height)) {
            shape.setSize(width, height);
        } else if (!MathHelper.isNegativeMax(width)) {
            // Only the width is given: keep the image's aspect ratio
            shape.setWidthValue(width);
            ImageInfo meta = shape.getImageMetadata();
            if (meta != null && !MathHelper.isZero(meta.getWidthPoints())) {
                double scale = width / meta.getWidthPoints();
                shape.setHeightValue(meta.getHeightPoints() * scale);
            }
        } else if (!MathHelper.isNegativeMax(height)) {
            shape.setHeightValue(height);
            ImageInfo meta = shape.getImageMetadata();
            if (meta != null && !MathHelper.isZero(meta.getHeightPoints())) {
                double scale = height / meta.getHeightPoints();
                shape.setWidthValue(meta.getWidthPoints() * scale);
            }
        }

        BoxLayoutCalculator layout = this.state.getElementTracker();
        CssProperty position = currentStyle.get("position");
        // Only absolute positioning sets wrap type 3 and the z-order and position values below.
        if (position != null && position.getValue().matchesValue(CssKeyword.absolute)) {
            shape.setWrapType(3);

            double depth = currentStyle.getNumeric("z-index");
            if (!MathHelper.isNegativeMax(depth)) {
                int zOrder = Adapters.toInt(depth);
                // A negative z-index puts the shape behind text and offsets it by 65535, so -3
                // becomes 65532. A non-negative one is set directly first.
                if (zOrder < 0) {
                    shape.setBehindText(true);
                    zOrder += 65535;
                } else {
                    shape.setBehindText(false);
                    shape.setZOrder(zOrder);
                }

                // The cast assumes the shape's root parent is a paragraph. Shapes in a header or
                // footer get another 65536, so -3 ends as 131068 and 5 as 65541.
                ParagraphElement paragraph = (ParagraphElement) shape.getRootParent();
                if (paragraph.getSection() instanceof HeaderFooter) {
                    zOrder += 65536;
                }
                shape.setZOrder(zOrder);
            }

            // A missing left falls back to the containing box's left margin; margin-left is added
            // in either case.
            double left = currentStyle.getDouble("left");
            if (MathHelper.isNegativeMax(left)) {
                left = layout.getLeftMargin().getValue();
            }

            double marginLeft = currentStyle.getDouble("margin-left");
            if (!MathHelper.isNegativeMax(marginLeft)) {
                left += marginLeft;
            }

            shape.setLeft(left);

            // Top always starts from the containing box's top margin, because no top property is
            // read here.
            double top = layout.getTopMargin().getValue();
            double marginTop = currentStyle.getDouble("margin-top");
            if (!MathHelper.isNegativeMax(marginTop)) {
                top += marginTop;
            }
            shape.setTop(top);
        }
    }

    /**
     * Every declaration first applies its layout to the section, even when there is no background
     * image.
     */
    final void applyBackgroundImage(Document2 section, byte[] imageBytes) throws Exception {
        Iterator i = this.state.getCurrentStyle().iterator();
        while (i.hasNext()) {
            PropertyDeclaration handlerItem = (PropertyDeclaration) i.next();
            handlerItem.applyLayout(section);
        }

        CssProperty backgroundImage = this.state.getCurrentStyle().get("background-image");
        if (backgroundImage == null) {
            return;
        }

        backgroundImage.getValue().getCount();
        CssKeyword imageProps = backgroundImage.getValue().getFirstItem();

        // A first value of kind 6 installs imageBytes as the fill of the section background shape.
        // A shape is created when none exists, and unsupported bytes leave everything unchanged.
        if (imageProps.getKind() == 6) {
            if (!ShapeUtils.isSupportedImage(imageBytes)) {
                return;
            }

            if (section.getBackgroundShape() == null) {
                section.setBackgroundShape(new DrawingShape(section, 1));
            }
            section.getBackgroundShape().getFillFormat().setImageBytes(imageBytes);
            section.getBackgroundShape().getFillFormat().setFillType(2);
        } else if (imageProps.matchesValue(CssKeyword.none)) {
            // A none value clears the background shape only when there is none or it is not
            // filled; a filled shape is kept.
            if (section.getBackgroundShape() == null || !section.getBackgroundShape().getFilled()) {
                section.updateBackgroundShape((DrawingShape) null);
            }
        }
    }

    final boolean isBlockLike() {
        // Depths 1, 3, 5 and 7 count as block-like; every other depth returns false.
        switch (this.state.getCurrentDepth()) {
            case 1:
            case 3:
            case 5:
            case 7:
                return true;
        }
        return false;
    }

    final BoxLayoutCalculator getContainingBox() {
        return this.state.getElementTracker();
    }

    final Style getDefaultStyle() {
        return this.handler.lastStyle();
    }

    final CssStyleDeclaration getComputedStyles() {
        return this.state.getCurrentBeforeStyle();
    }

    final int getNestingLevel() {
        return this.state.getCurrentVisibilityState();
    }

    final int getDisplayMode() {
        return this.state.getCurrentDepth();
    }

    final LanguageInfo getPadding() {
        return this.state.getCurrentLanguage();
    }

    final LanguageInfo getMarginBox() {
        return this.state.getCurrentBiLanguage();
    }

    /**
     * Kind 2 asks for a character style, which replaces the run's style only when it differs,
     * before the run sink writes its properties.
     */
    private void applyRunStyle(CharacterFormat fmt) throws Exception {
        Style remoteStyle = this.handler.resolveStyle(2);
        if (remoteStyle != null && !Adapters.areEqual(fmt.getCharacterStyle(), remoteStyle)) {
            fmt.setCharacterStyle(remoteStyle);
        }

        this.runSink.applyParagraphStyle(fmt, this.state);
    }

    /**
     * Kind 1 asks for a paragraph style, set only when it differs, before the paragraph sink
     * writes its properties.
     */
    private void applyParagraphStyle(ParagraphFormat2 pf) throws Exception {
        Style remoteStyle = this.handler.resolveStyle(1);
        if (remoteStyle != null && !Adapters.areEqual(pf.getStyle(), remoteStyle)) {
            pf.setStyle(remoteStyle);
        }
        this.paragraphSink.apply(pf, this.state);
    }

    /**
     * Mirrors 0 and 2 for bidi content; any other value, such as 1, is returned unchanged.
     */
    private static int alignForDirection(int alignment, boolean bidi) {
        if (bidi) {
            switch (alignment) {
                case 0:
                    return 2;
                case 2:
                    return 0;
            }
        }
        return alignment;
    }
}
