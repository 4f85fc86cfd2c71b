/*
 * Turns page content into absolutely positioned HTML, writing pages, clip groups, text, images,
 * bookmarks and form fields as elements with inline styles. Groups open on strokePath and close on
 * fillPath, and elementStack tracks the open groups so nested content can use the innermost
 * group's direction and image-background matrix. Path segments that are not simple lines or boxes
 * are batched in pendingGroup. They are written, as an embedded graphics document, only when
 * flushPendingGroup runs, and most drawing calls run it first so paint order is kept. The alt text
 * held in the context is used up by the next group or image.
 */
package com.belvovio.signature.internal.pdf;

final class HtmlPageRenderer extends PageWriter {
    private HtmlExportContext context;
    /**
     * Paths collected since the last flush; null when none are waiting.
     */
    private ClipGroup pendingGroup;
    /**
     * Created on first use by getMeasurer.
     */
    private Measurer measurer;
    /**
     * Groups opened by strokePath and not yet closed by fillPath; the top of the stack is the
     * innermost group.
     */
    private ObjectStack elementStack = new ObjectStack();
    
    // fonts that get an explicit line height
    private static String[] lineHeightFonts = new String[] { "Aldhabi", "Cambria Math", "DokChampa", "Gabriola", "Sitka Banner",
        "Sitka Display", "Sitka Heading", "Sitka Small", "Sitka Subheading", "Sitka Text" };
    
    public HtmlPageRenderer(HtmlExportContext context) throws Exception {
        super(context);
        this.context = context;
    }
    
    @Override
    final void beginPage(Page3 page) {
        // Opens the page div, which stays open until endPage; its class is the block class and the
        // page class joined by a space.
        getXmlOutput().startElement("div");
        
        getXmlOutput().writeAttribute("class", StringHelper.format("{0} {1}", context.getBlockClass(), context.getPageClass()));
        
        CssStyle style = new CssStyle();
        style.setSize(page.getSize());
        writeStyle(style);
    }
    
    @Override
    final void endPage() throws Exception {
        // Batched paths are written inside the page div, so none carry over into the next page.
        flushPendingGroup();
        getXmlOutput().writeEndElement("div");
        getXmlOutput().flush();
    }
    
    @Override
    final void strokePath(ClipGroup group) throws Exception {
        // An empty group writes no div, and fillPath skips the same case, so opening and closing
        // stay paired.
        if (group.getCount() == 0) {
            return;
        }
        
        // Paths batched before this group are written ahead of it to keep the drawing order.
        flushPendingGroup();
        
        beginHyperlink(group.getHyperlink(), false);
        
        getXmlOutput().startElement("div");
        getXmlOutput().writeAttribute("class", context.getBlockClass());
        
        CssStyle style = new CssStyle();
        
        boolean imageBackground = isImageBackground(group);
        
        // the matrix of an image background is applied to its bounds instead
        if (group.getMatrix() != null && !imageBackground) {
            style.setTransform(group.getMatrix());
        }
        
        // Clip bounds are measured in the group's space. When the matrix was kept off the style
        // because the group is an image background, the bounds are mapped through the matrix here
        // instead. The clip height gets one extra unit.
        if (CmapUtils.hasClip(group)) {
            RectangleF bounds = getMeasurer().measure(group.getClip());
            
            // update bounds if matrix not applied
            if (group.getMatrix() != null && imageBackground) {
                bounds = CmapUtils.transform(bounds, group.getMatrix());
            }
            
            style.setClipRect(new RectangleF
                    (bounds.getLeft(), bounds.getTop(), bounds.getWidth(), bounds.getHeight() + 1));
        }
        
        // The group is pushed before the z-index check, so the stack size equals this group's
        // depth: 1 for a top-level group.
        elementStack.push(group);
        
        // if first level then set z-index to 1
        if (elementStack.size() == 1) {
            style.setNumber("z-index", elementStack.size(), "");
        } else {
            // nested groups only get a z-index when they contain text
            
            boolean clipDrawn = false;
            // Only a group that is also a PageState can be searched for text children. For
            // example, a group at depth 2 that holds a TextElement gets z-index 2, while a nested
            // group with no text gets none.
            PageState outerWorldElement = CmapUtils.castOrNull(group, PageState.class);
            
            if (outerWorldElement != null) {
                for (int i = 0; i < outerWorldElement.getCount(); i++) {
                    
                    if (outerWorldElement.get(i) instanceof TextElement) {
                        clipDrawn = true;
                        
                        break;
                    }
                }
            }
            
            if (clipDrawn) {
                style.setNumber("z-index", elementStack.size(), "");
            }
        }
        
        if (group.isRightToLeft()) {
            style.setProperty("direction", "rtl");
        }
        
        writeStyle(style);
        
        // A pending alt text becomes this div's title and is then cleared.
        writeAltOrTitle(false);
    }
    
    @Override
    final void fillPath(ClipGroup group) throws Exception {
        // Mirrors the empty check in strokePath, which in this case pushed nothing and opened no
        // div.
        if (group.getCount() == 0) {
            return;
        }
        
        // Paths batched inside the group are written before its div closes.
        flushPendingGroup();
        
        getXmlOutput().writeEndElement("div");
        
        endHyperlink(group.getHyperlink());
        
        // The group is popped after its div and hyperlink close, so isRtlContext and computeBounds
        // see the outer group from here on.
        elementStack.pop();
    }
    
    @Override
    final void addPathSegment(EmfPlusPathData path) throws Exception {
        // push matrix down to the levels below now for future processing
        EmfPlusPathData pathData = path.copy();
        
        // The copy's points are transformed by its matrix, so the shape tests below work on final
        // coordinates. The untransformed original is what gets batched if the path is not handled.
        Matrix matrix = pathData.getMatrix();
        if (matrix != null && !matrix.isIdentity()) {
            pathData.applyMatrix(matrix);
        }
        
        boolean handled = false;
        
        // axis-aligned lines and rectangles are written as plain divs
        if (pathData.getClip() == null && isEmptyPath(pathData.getBrush())) {
            // Precedence makes this true when there is no pen, or when the pen has no dash pattern
            // and an empty brush.
            if (pathData.getPen() == null || pathData.getPen().getDashPattern().length <= 0
                    && isEmptyPath(pathData.getPen().getBrush())) {
                PathCurve curve = null;
                // Only a path with one figure holding one curve is tested further.
                if (pathData.getCount() != 0 && pathData.getCount() <= 1) {
                    EmfPlusFigure copy = (EmfPlusFigure) pathData.get(0);
                    if (copy.getCount() != 0 && copy.getCount() <= 1) {
                        curve = CmapUtils.castOrNull(copy.get(0), PathCurve.class);
                    }
                }
                
                boolean circle = false;
                
                if (curve != null) {
                    // A two-point curve qualifies when both points agree, within
                    // MathHelper.areClose, either in the float held in the low 32 bits or in
                    // Metrics.getY.
                    if (curve.getPoints().getCount() == 2) {
                        long start = curve.getPoints().get(0);
                        long end = curve.getPoints().get(1);
                        
                        circle = MathHelper.areClose(Float.intBitsToFloat((int) start), Float.intBitsToFloat((int) end))
                                || MathHelper.areClose(Metrics.getY(start), Metrics.getY(end));
                    } else if (curve.getPoints().getCount() == 4) {
                        // A four-point curve qualifies only if its figure is closed and each
                        // consecutive pair, including the last point back to the first, agrees in
                        // one of those two coordinates.
                        EmfPlusFigure last = (EmfPlusFigure) curve.getFigure();
                        
                        long a = curve.getPoints().get(0), b = curve.getPoints().get(1), c =
                                curve.getPoints().get(2), d = curve.getPoints().get(3);
                        
                        if (last.isClosed()) {
                            circle = (MathHelper.areClose(Float.intBitsToFloat((int) a), Float.intBitsToFloat((int) b))
                                    || MathHelper.areClose(Metrics.getY(a), Metrics.getY(b))) &&
                            (MathHelper.areClose(Float.intBitsToFloat((int) b), Float.intBitsToFloat((int) c))
                                    || MathHelper.areClose(Metrics.getY(b), Metrics.getY(c))) &&
                            (MathHelper.areClose(Float.intBitsToFloat((int) c), Float.intBitsToFloat((int) d))
                                    || MathHelper.areClose(Metrics.getY(c), Metrics.getY(d))) &&
                            (MathHelper.areClose(Float.intBitsToFloat((int) d), Float.intBitsToFloat((int) a))
                                    || MathHelper.areClose(Metrics.getY(d), Metrics.getY(a)));
                        }
                    }
                }
                
                if (circle) {
                    flushPendingGroup();
                    
                    RectangleF bounds = CmapUtils.getBounds(curve.getPoints());
                    
                    SolidBrush shape = CmapUtils.castOrNull(pathData.getBrush(), SolidBrush.class);
                    
                    // The path's own pen is used if present. Otherwise a fill that has both
                    // non-zero width and non-zero height gets a 0.1 pen in the fill colour, and a
                    // flat shape with no pen gets no border.
                    Pen shadow =
                            pathData.getPen() != null ? pathData.getPen()
                                    : (shape == null || MathHelper.isZero
                                            (bounds.getHeight()) || MathHelper.isZero
                                            (bounds.getWidth())) ? null
                                                    : new Pen
                                                    (shape.getColor(), 0.1f);
                    
                    // The bounds are moved by half the pen width, and a full box also shrinks by
                    // one pen width. For example, a pen of 2 on a box at (10,10) of size 50x30
                    // gives (9,9) at size 48x28.
                    if (shadow != null) {
                        if (MathHelper.isZero(bounds.getHeight())) {
                            bounds = new RectangleF
                                    (bounds.getX(), bounds.getY() - shadow.getWidth() / 2,
                                            bounds.getWidth(), bounds.getHeight());
                        } else if (MathHelper.isZero(bounds.getWidth())) {
                            bounds = new RectangleF
                                    (bounds.getX() - shadow.getWidth() / 2, bounds.getY(),
                                            bounds.getWidth(), bounds.getHeight());
                        } else {
                            bounds = new RectangleF
                                    (bounds.getX() - shadow.getWidth() / 2,
                                            bounds.getY() - shadow.getWidth() / 2,
                                            bounds.getWidth() - shadow.getWidth(),
                                            bounds.getHeight() - shadow.getWidth());
                        }
                    }
                    
                    getXmlOutput().startElement("div");
                    getXmlOutput().writeAttribute("class", context.getBlockClass());
                    
                    CssStyle style = new CssStyle();
                    style.setLocation(bounds.getLocation());
                    style.setSize(bounds.getSize());
                    
                    if (shape != null) {
                        style.setProperty("background-color", CmapUtils.toCssColor(shape.getColor()));
                    }
                    
                    if (shadow != null) {
                        SolidBrush sp = (SolidBrush) shadow.getBrush();
                        
                        String variable = "border";
                        
                        // A zero-height shape gets a top border and a zero-width shape a left
                        // border; if both are zero, border-left applies because it is set last.
                        if (MathHelper.isZero(bounds.getHeight())) {
                            variable = "border-top";
                        }
                        
                        if (MathHelper.isZero(bounds.getWidth())) {
                            variable = "border-left";
                        }
                        
                        style.setProperty(variable, StringHelper.format("solid {0} {1}",
                                 CssStyle.formatLength(shadow.getWidth(), "pt"),
                                                                     CmapUtils.toCssColor(sp.getColor())));
                    }
                    
                    writeStyle(style);
                    getXmlOutput().writeEndElement("div");
                    
                    handled = true;
                }
            }
        }
        
        // Anything else, including clipped, filled, dashed or curved paths, is batched for the
        // next flush.
        if (!handled) {
            if (pendingGroup == null) {
                pendingGroup = new ClipGroup();
            }
            pendingGroup.add(path.copy());
        }
    }
    
    /**
     * A null brush or a brush of kind 0 counts as no paint.
     */
    private static boolean isEmptyPath(Candidate path) {
        return path == null || path.getKind() == 0;
    }
    
    /**
     * Nothing to do here; batched paths are written by flushPendingGroup.
     */
    @Override
    final void endPath() {
        
    }
    
    @Override
    final void drawElement(ImageElement e) throws Exception {
        // Pending paths are written first so they stay beneath this image in output order.
        flushPendingGroup();
        
        RectangleF elementBounds = e.getBounds();
        
        // adjust bounds if a transform is set
        if (e.getTransform() != null) {
            elementBounds = e.getTransform().transformRect(elementBounds);
        }
        
        // apply the matrix of an enclosing image background group
        RectangleF bounds = computeBounds(elementBounds.getLocation(), elementBounds.getSize());
        
        getXmlOutput().startElement("img");
        
        getXmlOutput().writeAttribute("class", context.getImageClass());
        
        CssStyle style = new CssStyle();
        style.setLocation(bounds.getLocation());
        style.setSize(bounds.getSize());
        writeStyle(style);
        
        // The manager turns the image bytes and transform into the src value.
        getXmlOutput().writeAttribute
                ("src", getManager().getImageSource(e.getImageBytes(), e.getTransform()));
        
        // A pending alt text becomes this image's alt attribute and is then cleared.
        writeAltOrTitle(true);
        
        getXmlOutput().endElement();
    }
    
    /**
     * Builds a rectangle from the packed location and size. If the innermost open group is an
     * image background, the rectangle is mapped through that group's matrix, because strokePath
     * left that matrix off the group's style.
     */
    private RectangleF computeBounds
            (long leftFloat, long topFloat) throws Exception {
        ClipGroup topLevelEditBox = elementStack.size() > 0 ? (ClipGroup) elementStack.peek()
                : null;
        
        RectangleF bounds =
                new RectangleF(leftFloat, topFloat);
        if (isImageBackground(topLevelEditBox)) {
            bounds = CmapUtils.transform(bounds, topLevelEditBox.getMatrix());
        }
        
        return bounds;
    }
    
    private static boolean isImageBackground(ClipGroup group) throws Exception {
        // a group holding a single unsheared raster image
        if (group == null) {
            return false;
        }
        if (group.getCount() != 1) {
            return false;
        }
        
        ImageElement e = CmapUtils.castOrNull(group.get(0), ImageElement.class);
        if (e == null) {
            return false;
        }
        
        Matrix matrix = group.getMatrix();
        if (matrix == null) {
            return false;
        }
        
        // Scale and translation are allowed, but any shear, or an image type of 2 or 3, rules the
        // group out.
        if (MathHelper.isZero(matrix.getShearY())
                && MathHelper.isZero
                (matrix.getShearX()) && e.getImageType() != 2
                && e.getImageType() != 3) {
            return true;
        }
        
        return false;
    }
    
    @Override
    final void drawImage(TextElement e) throws Exception {
        // Text without content writes nothing and leaves pending paths batched.
        if (!StringHelper2.hasText(e.getText())) {
            return;
        }
        
        flushPendingGroup();
        
        // text with a non-identity matrix is wrapped in a transformed div
        boolean textMatrix = e.getMatrix() != null && !e.getMatrix().isIdentity();
        
        // The wrapping div is closed only after the span and the hyperlink.
        if (textMatrix) {
            getXmlOutput().startElement("div");
            getXmlOutput().writeAttribute("class", context.getBlockClass());
            
            CssStyle style = new CssStyle();
            style.setTransform(e.getMatrix());
            writeStyle(style);
        }
        
        beginHyperlink(e.getHyperlink(), false);
        
        getXmlOutput().startElement("span");
        
        getXmlOutput().writeAttribute
                ("class", StringHelper.format("{0} {1}", context.getTextClass(),
                        context.getFontClass(e.getFont())));
        
        CssStyle style = new CssStyle();
        
        // Sizes close to 12 points are left out of the style; any other size is written in pt.
        if (!MathHelper.areClose(e.getFont().getSizeInPoints(), 12.0)) {
            style.setLength("font-size", e.getFont().getSizeInPoints(),
                    "pt");
        }
        
        // The fill colour is used unless it is empty while the stroke colour is not, in which case
        // the stroke colour is used. Black is left out of the style.
        String color = CmapUtils.toCssColor(e.getFillColor().isEmpty() && !e.getStrokeColor().isEmpty() ? e.getStrokeColor()
                : e.getFillColor());
        if (!StringHelper.equals(color, "#000000")) {
            style.setProperty("color", color);
        }
        
        if (!MathHelper.isZero(e.getCharSpacing())) {
            style.setLength("letter-spacing", e.getCharSpacing(), "pt");
        }
        
        style.setLocation(e.getLocation());
        
        String fontName = e.getFont().getFamilyName();
        
        // correct line height for certain fonts
        if (ArrayHelper.contains(lineHeightFonts, fontName)) {
            // The line height equals the font size, so 14pt text gets a line-height of 14pt.
            style.setLength("line-height", e.getFont().getSizeInPoints(), "pt");
        }
        
        // Direction is written only when it differs from the innermost group's direction.
        if (e.isRtlText() != isRtlContext()) {
            style.setProperty("direction", e.isRtlText() ? "rtl" : "ltr");
        }
        
        // RTL text is reversed before output, and the reversed string is also what registerText
        // receives.
        String text = e.isRtlText() ? CmapUtils.reverseText(e.getText()) : e.getText();
        String textOut = text;
        
        // check to replace Symbol and Wingdings fonts to usable char
        fontName = e.getFont().getFamilyName();
        
        String replacement = null;
        
        if (!StringHelper2.hasText(text)) {
            replacement = null;
        } else if (text.length() > 1) {
            replacement = null;
        } else {
            SymbolFontMap converter = null;
            
            if ("Symbol".equals(fontName)) {
                converter = SymbolFontMap.SYMBOL;
            } else if ("Wingdings".equals(fontName)) {
                converter = SymbolFontMap.WINGDINGS;
            }
            
            if (converter == null || !StringHelper2.hasText(text)) {
                replacement = null;
            } else {
                StringBuilder chars = new StringBuilder(text.length());
                
                for (int i = 0; i < text.length(); i++) {
                    int code = converter.toUnicode(text.charAt(i));
                    
                    // A code of 0 means the character has no mapping, so the original text is
                    // written unchanged.
                    if (code == 0) {
                        chars = null;
                        break;
                    }
                    
                    CmapUtils.appendChars(chars, CmapUtils.toChars(code));
                }
                
                replacement = chars != null ? chars.toString() : null;
            }
        }
        
        if (replacement != null) {
            textOut = replacement;
            // Mapped characters are shown in a serif family instead of the symbol font.
            style.setProperty("font-family", "serif");
        }
        
        if (CmapUtils.isClipSet(e.getClip())) {
            style.setClipRect(getMeasurer().measure(e.getClip()));
        }
        
        writeStyle(style);
        
        // The text is escaped before the raw write.
        getXmlOutput().writeRaw
                (ReaderOptions.escapeString(textOut));
        
        getXmlOutput().endElement();
        
        endHyperlink(e.getHyperlink());
        
        if (textMatrix) {
            getXmlOutput().endElement();
        }
        
        // Text that was replaced by a mapped character is not registered with the font.
        if (replacement == null) {
            registerText(text, e.getFont(), e.isRtlText());
        }
    }
    
    @Override
    final void drawText(Bookmark e) throws Exception {
        flushPendingGroup();
        
        // Writes an empty anchor named after the bookmark, placed at its position.
        getXmlOutput().startElement("a");
        getXmlOutput().writeAttribute("name", e.getName());
        
        CssStyle style = new CssStyle();
        style.setLocation(e.getPosition());
        writeStyle(style);
        
        getXmlOutput().writeFullEndElement();
    }
    
    @Override
    final void drawShape(AnnotationElement e) {
        // Writes a select element in which the option whose index equals getValue is marked
        // selected; a value outside the list selects no option.
        getXmlOutput().startElement("select");
        
        CssStyle style = new CssStyle();
        style.setProperty("position", "absolute");
        if (e.isRtlText() != isRtlContext()) {
            style.setProperty("direction", e.isRtlText() ? "rtl" : "ltr");
        }
        style.setLocation(e.getLocation());
        writeStyle(style);
        
        getXmlOutput().writeAttribute("name", e.getName());
        
        for (int i = 0; i < e.getOptions().size(); i++) {
            getXmlOutput().startElement("option");
            
            // The index is compared directly with getValue, so only one option can match.
            if (i == e.getValue()) {
                getXmlOutput().writeAttribute("selected", "selected");
            }
            
            getXmlOutput().writeString((String) e.getOptions().get(i));
            
            getXmlOutput().writeEndElement("option");
        }
        
        getXmlOutput().writeEndElement("select");
    }
    
    @Override
    final void drawFragment(CheckBoxAnnotation e) {
        // Writes an absolutely positioned checkbox, adding the checked attribute only when
        // getValue is true.
        getXmlOutput().startElement("input");
        
        CssStyle style = new CssStyle();
        style.setProperty("position", "absolute");
        style.setLocation(e.getLocation());
        writeStyle(style);
        
        getXmlOutput().writeAttribute("type", "checkbox");
        getXmlOutput().writeAttribute("name", e.getName());
        if (e.getValue()) {
            getXmlOutput().writeAttribute("checked", "checked");
        }
        
        getXmlOutput().endElement("input");
    }
    
    private boolean isRtlContext() {
        // The RTL context comes only from the innermost open group and is false outside any group.
        return elementStack.size() > 0 && ((ClipGroup) elementStack.peek()).isRightToLeft();
    }
    
    private void flushPendingGroup() throws Exception {
        // When no paths are waiting there is nothing to write.
        if (pendingGroup == null) {
            return;
        }
        
        // render the collected paths as an embedded document of matching size
        RectangleF bounds = getMeasurer().measure(pendingGroup);
        
        // The page is at least 11 on each side. For example, a batch at (100,50) of size 5x40
        // gives an 11x40 page that is embedded at (100,50).
        Page3 section =
                new Page3(Math.max
                        (11, bounds.getWidth()), Math.max(11,
                                bounds.getHeight()));
        // reset offset
        pendingGroup.setMatrix(new Matrix());
        // Translating by minus the batch's corner moves its top-left to the origin of the new
        // page.
        pendingGroup.getMatrix().translate(-bounds.getX(), -bounds.getY());
        section.add(pendingGroup);
        
        ByteSource stream = new ByteSource();
        GraphicsDocumentWriter writer = context.createWriter(stream);
        
        writer.startDocument();
        writer.visit((Page) section);
        writer.endDocument();
        
        // The batch is cleared before embedding, and renderEmbedded is called with flush false, so
        // it does not come back here.
        pendingGroup = null;
        
        // Resources from the nested writer are merged so the page can refer to them.
        getManager().addResources(writer.getManager().getResources());
        
        // The stream is rewound so the context reads the written document from its start.
        stream.setPosition(0L);
        
        renderEmbedded(stream, bounds.getLocation(), section.getSize(), false);
    }
    
    /**
     * Places an embedded graphics stream as a div at the packed location and size, mapped through
     * an enclosing image-background matrix if there is one. HtmlDocumentWriter passes flush true
     * so pending paths are written first.
     */
    final void renderEmbedded(PageSource source, long offset, long size, boolean flush)
            throws Exception {
        if (flush) {
            flushPendingGroup();
        }
        
        RectangleF bounds = computeBounds(offset, size);
        
        getXmlOutput().startElement("div");
        
        getXmlOutput().writeAttribute("class", context.getBlockClass());
        
        CssStyle style = new CssStyle();
        style.setLocation(bounds.getLocation());
        
        // When embedded SVG export is off, width and height are set in whole pixels converted from
        // the point size.
        if (!context.getOptions().getExportEmbeddedSvg()) {
            long boundsSize = bounds.getSize();
            style.setNumber("width",
                    MathHelper.roundToInt(CmapUtils.pointToPixel
                            (Float.intBitsToFloat((int) boundsSize))),
                    "px");
            style.setNumber("height",
                    MathHelper.roundToInt(CmapUtils.pointToPixel(PageSizeUtil.getHeight
                            (boundsSize))),
                    "px");
        }
        
        // reset direction if in rtl context
        if (isRtlContext()) {
            // Embedded content is laid out left to right even inside an RTL group.
            style.setProperty("direction", "ltr");
        }
        
        writeStyle(style);
        
        getXmlOutput().writeContent(context.getEmbeddedContent(source), true);
        
        getXmlOutput().endElement();
    }
    
    private void writeStyle(CssStyle style) {
        String value = style.toString();
        // An empty style string writes no style attribute.
        if (StringHelper2.hasText(value)) {
            getXmlOutput().writeAttribute("style", value);
        }
    }
    
    private void writeAltOrTitle(boolean image) {
        // The alt text is used once: as alt on an image or title on a group, then cleared so the
        // next element does not repeat it.
        if (StringHelper2.hasText(context.getAltText())) {
            String name = image ? "alt" : "title";
            
            getXmlOutput().writeAttribute(name, context.getAltText());
            
            context.setAltText("");
        }
    }
    
    private Measurer getMeasurer() {
        if (measurer == null) {
            measurer = new Measurer();
        }
        return measurer;
    }
}
