/*
 * Builds HTML elements through fluent calls on an HtmlDocumentWriter, which keeps the stack of
 * open tags. Every element, attribute and style call is forwarded to that writer, so each start
 * method that leaves a tag open must later be matched by endElement or endBlock, in reverse order.
 * Attributes and styles apply to the start tag opened last, so they must come before any content.
 * Styles follow a begin, add, apply sequence that ends in a style or class attribute. Lengths go
 * through formatLength, which gives points or ems depending on relativeUnits and emWidth.
 */
package com.aspose.note.internal.htmlwriter;

import com.aspose.note.internal.core.Convert;
import com.aspose.note.internal.core.Int32;
import com.aspose.note.internal.core.Single;
import com.aspose.note.internal.core.StringHelper;
import com.aspose.note.internal.css.StyleBuilder;
import com.aspose.note.internal.drawing.Bounds;
import com.aspose.note.internal.drawing.PointF;
import com.aspose.note.internal.drawing.SizeF;
import com.aspose.note.internal.globalization.CultureInfo;
import com.aspose.note.internal.imaging.ImageTypes;
import com.aspose.note.internal.text.Encoding;
import com.aspose.note.internal.text.TextBuilder;
import com.aspose.note.internal.text.Utf8Encoding;

public class HtmlElementWriter {
    /**
     * Read only by writeTextBlock. When true, the text first passes through StringHelper.format
     * with "{0}" before it is written.
     */
    private boolean inlineStyle = false;

    public boolean getInlineStyle() {
        return this.inlineStyle;
    }

    public void setInlineStyle(boolean inlineStyle) {
        this.inlineStyle = inlineStyle;
    }

    /**
     * Default position (0,0) for startImage, startImageWithClip, startPositionedText and
     * startAbsoluteText. Callers pass copies of it.
     */
    private final PointF origin = new PointF(0, 0);
    private HtmlDocumentWriter writer;

    /**
     * Points per em, used as the divisor in every em conversion. For example, 18pt becomes 1.5em.
     * A zero width makes these float divisions give infinite or NaN results.
     */
    private float emWidth = 12f;
    private boolean relativeUnits = false;
    /**
     * Empty by default. writeBoxStyle adds a width and height in ems only once this has been set
     * to a non-empty size through applyPageMetrics.
     */
    private SizeF pageMetrics = SizeF.EMPTY.copy();

    public HtmlElementWriter(HtmlDocumentWriter writer) {
        this.writer = writer;
    }

    public final void setWriter(HtmlDocumentWriter writer) {
        this.writer = writer;
    }

    public final Encoding newStyleSheet() {
        return new Utf8Encoding(false);
    }

    /**
     * The document writer pushes the new tag on its stack. The element stays open until endElement
     * or endBlock pops it.
     */
    public final HtmlElementWriter startElement(int elementId) {
        this.writer.openElement(elementId);
        return this;
    }

    public final HtmlElementWriter startElementWithValue(int elementId, String value) {
        this.writer.openElementWithValue(elementId, value);
        return this;
    }

    /**
     * Closes the tag opened last. If that tag is Head, the document writer first writes the
     * stylesheet link inside it.
     */
    public final HtmlElementWriter endElement() {
        this.writer.closeTag();
        return this;
    }

    /**
     * Same as endElement, but the end tag also completes the current line.
     */
    public final HtmlElementWriter endBlock() {
        this.writer.closeTagWithNewLine();
        return this;
    }

    public final HtmlElementWriter addAttribute(int attributeId, String attributeValue) {
        this.writer.setAttribute(attributeId, attributeValue);
        return this;
    }

    /**
     * Creates a new style builder. addStyleAttribute throws InvalidOperationException if this has
     * not been called first.
     */
    public final HtmlElementWriter beginStyle() {
        this.writer.beginRenderStyle();
        return this;
    }

    public final HtmlElementWriter addStyleAttribute(int styleId, String styleValue) {
        this.writer.addStyle(styleId, styleValue);
        return this;
    }

    /**
     * Writes either a style attribute or a deduplicated class attribute, then clears the builder.
     * Each element's styles therefore need their own beginStyle.
     */
    public final HtmlElementWriter applyStyle() {
        this.writer.renderStyles();
        return this;
    }

    /**
     * Same as applyStyle, but the rendered text is also returned through style[0].
     */
    public HtmlElementWriter captureStyles(String[] style) {
        style[0] = this.writer.renderStyles();
        return this;
    }

    /**
     * Renders without writing any attribute and clears the builder. inline[0] tells the caller
     * whether the result is inline style text or a class name, for example for
     * writeClassAttribute.
     */
    public String renderStylesDefault(boolean[] inline) {
        return this.writer.renderStylesDefault(inline);
    }

    public String renderStylesWithClass(String className, boolean[] inline) {
        return this.writer.renderStylesWithClass(className, inline);
    }

    /**
     * The document writer splits on spaces and dots and drops repeats before writing, so "a.b a"
     * is written as "a b".
     */
    public void writeClassAttribute(String style) {
        this.writer.writeClassAttribute(style);
    }

    /**
     * Only the first properties registered under a class name are kept; later calls with that name
     * are ignored.
     */
    public HtmlElementWriter addStyleSheet(String className, StyleBuilder properties) {
        this.writer.addStyleSheet(className, properties);
        return this;
    }

    /**
     * Passes false as the first flag, so '\r' gets no special handling and the third flag has no
     * effect. Whitespace runs still become &#160; entities.
     */
    public HtmlElementWriter writeBlock(String value) {
        writeTextBlock(value, false, true);
        return this;
    }

    public final HtmlElementWriter writeNbsp() {
        // The numeric entity is used because it is valid in both HTML and XML, unlike &nbsp;.
        writer.getWriter().writeRaw("&#160;");
        return this;
    }

    /**
     * The two flags become writeText's breakOnCr and nbspOnCr. line must not be null.
     */
    public final HtmlElementWriter writeTextBlock(String line, boolean normalizeSpaces, boolean handleNewLines) {
        if (this.getInlineStyle())
            this.writer.writeText(StringHelper.format("{0}", new Object[]{line}), normalizeSpaces, handleNewLines);
        else
            this.writer.writeText(line, normalizeSpaces, handleNewLines);

        return this;
    }

    /**
     * The IE comment is written before the html start tag. The Html element is left open for the
     * caller to close.
     */
    public final HtmlElementWriter startHtml(String text, boolean writeIeComment) {
        if (writeIeComment) {
            writer.writeIeComment();
        }

        // 5 is the Html tag
        this.startElementWithValue(5, text);
        return this;
    }

    /**
     * text is used as the format string with no arguments, so it must not contain format
     * placeholders. The H3 element is left open.
     */
    public final HtmlElementWriter startHeading3(String text) {
        this.startElement(27);
        writer.writeFormatted(text);
        return this;
    }

    public final HtmlElementWriter startHead() {
        this.startElement(4);
        return this;
    }

    /**
     * Unlike most start methods, this one writes the whole element: it opens Title, writes the
     * value the same way startHeading3 does, and closes with a line end.
     */
    public final HtmlElementWriter startTitle(String value) {
        this.startElement(14);
        this.writer.writeFormatted(value);
        this.endBlock();
        return this;
    }

    public final HtmlElementWriter startBodyTag() {
        this.startElement(1);
        return this;
    }

    public final HtmlElementWriter startParagraphTag() {
        this.startElement(6);
        return this;
    }

    public final HtmlElementWriter startUnorderedList() {
        this.startElement(20);
        return this;
    }

    public final HtmlElementWriter startOrderedList() {
        this.startElement(22);
        return this;
    }

    public final HtmlElementWriter startListItem() {
        this.startElement(21);
        return this;
    }

    public final HtmlElementWriter startBold() {
        this.startElement(7);
        return this;
    }

    /**
     * Opens a Br element without closing it, so the caller must still call endElement.
     */
    public final HtmlElementWriter insertLineBreak() {
        this.startElement(8);
        return this;
    }

    public final HtmlElementWriter startItalic() {
        this.startElement(2);
        return this;
    }

    public final HtmlElementWriter startSpan() {
        this.startElement(11);
        return this;
    }

    public final HtmlElementWriter startTable() {
        this.startElement(15);
        return this;
    }

    public final HtmlElementWriter startRow() {
        this.startElement(19);
        return this;
    }

    public final HtmlElementWriter startCell() {
        this.startElement(18);
        return this;
    }

    public final HtmlElementWriter startSubscript() {
        this.startElement(16);
        return this;
    }

    public final HtmlElementWriter startSuperscript() {
        this.startElement(17);
        return this;
    }

    public final HtmlElementWriter startDiv() {
        this.startElement(23);
        return this;
    }

    public final HtmlElementWriter startAnchor(String url) {
        // <a href="...">
        this.startElement(0).addAttribute(15, url);
        return this;
    }

    /**
     * Writes a complete img element at pos. Nothing is written if imageSrc is null or empty.
     */
    public HtmlElementWriter startImageBlock(String imageSrc, SizeF measure, String alternateText, PointF pos, Integer zIndex) {
        this.writeImageBlockWithSize(imageSrc, measure.copy(), alternateText, pos.copy(), zIndex);
        return this;
    }

    /**
     * Leaves the img element open. The position is relative and offset by x and y, formatted
     * through formatLength.
     */
    public final HtmlElementWriter startPositionedBlock(String imageSrc, SizeF measure, float x, float y) {
        // <img src="...">
        this.startElement(10).addAttribute(29, imageSrc);
        this.setPageSize(measure.copy());

        this.beginStyle()
                .addStyleAttribute(43, "relative")
                .addStyleAttribute(23, "block")
                .addStyleAttribute(30, this.formatLength(x))
                .addStyleAttribute(32, this.formatLength(y))
                .applyStyle();

        return this;
    }

    /**
     * Embeds the whole image as a base64 data URI. Base64 uses four characters for every three
     * bytes, so 3000 bytes give 4000 characters in the src value.
     */
    public final HtmlElementWriter startEmbeddedImage(byte[] data, int imageFormat, String alternateText, Integer zIndex) {
        String sourceUrl = StringHelper.format("data:{0};charset=utf-8;base64,{1}", new Object[]{ImageTypes.getMimeType(imageFormat), Convert.toBase64String(data, 0)});
        this.startImage(sourceUrl, alternateText, zIndex);
        return this;
    }

    /**
     * A null alternateText becomes empty, so the alt attribute is always written. The image is
     * absolutely positioned at origin and closed.
     */
    public final HtmlElementWriter startImage(String sourceUrl, String alternateText, Integer zIndex) {
        if (alternateText == null) {
            alternateText = StringHelper.EMPTY;
        }

        // <img src="..." alt="...">
        this.startElement(10)
                .addAttribute(29, sourceUrl)
                .addAttribute(1, alternateText);
        this.writeAbsolutePosition(origin.copy(), zIndex);
        this.endElement();
        return this;
    }


    /**
     * clip is copied before writeClippedPosition inflates it, so the caller's Bounds stay
     * unchanged.
     */
    public final HtmlElementWriter startImageWithClip(String sourceUrl, String alternateText, Bounds clip, Integer zIndex) {
        if (alternateText == null) {
            alternateText = StringHelper.EMPTY;
        }

        this.startElement(10).
                addAttribute(29, sourceUrl).
                addAttribute(1, alternateText);
        this.writeClippedPosition(origin.copy(), clip.copy(), zIndex);
        this.endElement();
        return this;
    }

    public HtmlElementWriter startEmbeddedImageBlock(byte[] data, int imageFormat, SizeF measure, String alternateText, PointF pos, Integer zIndex) {
        String sourceUrl = StringHelper.format("data:{0};charset=utf-8;base64,{1}", new Object[]{ImageTypes.getMimeType(imageFormat), Convert.toBase64String(data, 0)});
        this.writeImageBlockWithSize(sourceUrl, measure.copy(), alternateText, pos.copy(), zIndex);
        return this;
    }

    private void writeImageBlock(String sourceUrl, SizeF measure, String alternateText, PointF pos) {
        this.writeImageBlockWithSize(sourceUrl, measure.copy(), alternateText, pos.copy(), null);
    }

    /**
     * Returns before opening any tag when the source is null or empty, so the tag stack is left
     * untouched. The attributes go in this order: src, width and height, alt, then the position
     * style.
     */
    private void writeImageBlockWithSize(String sourceUrl, SizeF measure, String alternateText, PointF pos, Integer zIndex) {
        if (StringHelper.isNullOrEmpty(sourceUrl))
            return;

        this.startElement(10).addAttribute(29, sourceUrl);
        this.setPageSize(measure.copy());

        if (alternateText == null) {
            alternateText = StringHelper.EMPTY;
        }
        this.addAttribute(1, alternateText);
        this.writeAbsolutePosition(pos.copy(), zIndex);
        this.endElement();
    }

    /**
     * Must be called while an element's start tag is open. With relative units and a 12pt em, a
     * width of 120 gives "10em"; otherwise it gives "120pt".
     */
    public void setPageSize(SizeF measure) {
        // width and height attributes
        this.addAttribute(37, this.formatLength(measure.getWidth()));
        this.addAttribute(14, this.formatLength(measure.getHeight()));
    }

    /**
     * Absolute position at pos, in formatLength units. The zIndex entry is added only when zIndex
     * is non-null, formatted with the invariant culture.
     */
    private void writeAbsolutePosition(PointF pos, Integer zIndex) {
        this.beginStyle()
                .addStyleAttribute(43, "absolute")
                .addStyleAttribute(26, this.formatLength(pos.getX()))
                .addStyleAttribute(47, this.formatLength(pos.getY()));

        if (zIndex != null) {
            this.addStyleAttribute(50, Int32.toString(zIndex.intValue(), CultureInfo.getInvariantCulture()));
        }

        this.applyStyle();
    }

    /**
     * Grows clip by 0.5 through inflate before formatting, then writes its edges in top, right,
     * bottom, left order inside rect().
     */
    private void writeClippedPosition(PointF parentTopLeft, Bounds clip, Integer zIndex) {
        clip.inflate(0.5f, 0.5f);

        this.beginStyle().
                addStyleAttribute(43, "absolute").
                addStyleAttribute(42, "none").
                addStyleAttribute(10,
                        StringHelper.format("rect({0},{1},{2},{3})", new Object[]{
                                this.formatLength(clip.getTop()),
                                this.formatLength(clip.getRight()),
                                this.formatLength(clip.getBottom()),
                                this.formatLength(clip.getLeft())})).
                addStyleAttribute(18, "100%");

        if (zIndex != null) {
            this.addStyleAttribute(50, Int32.toString(zIndex.intValue(), CultureInfo.getInvariantCulture()));
        }

        this.applyStyle();
    }

    /**
     * Writes text inside an absolutely positioned div at origin.
     */
    public final HtmlElementWriter startPositionedText(String text, int parentId) {
        return this.startPositionedTextAt(text, origin.copy(), parentId);
    }

    public final HtmlElementWriter startPositionedTextAt(String text, PointF pos, int parentId) {
        this.writeTextBox(text, pos.copy(), parentId);
        return this;
    }

    /**
     * Despite the name, text here is an SVG reference written through writeSvgImage.
     */
    public final HtmlElementWriter startAbsoluteText(String text, int parentId) {
        return this.startAbsoluteTextAt(text, origin.copy(), parentId);
    }

    public final HtmlElementWriter startAbsoluteTextAt(String text, PointF pos, int parentId) {
        this.writeSvgImage(text, pos.copy(), parentId);
        return this;
    }

    /**
     * Opens a Div and leaves it open for the caller. When pageMetrics is set, it also writes a
     * style attribute with the size in ems to four decimals. For example, 600 by 300 at a 12pt em
     * gives "width:50em; height:25em;".
     */
    private void writeBoxStyle(PointF pos, int parentId) {
        this.startElement(23);
        this.writeAbsolutePosition(pos.copy(), null);

        if (!this.pageMetrics.isEmpty()) {
            TextBuilder style = new TextBuilder();
            style.append("position:absolute; ")
                    .appendFormat("width:{0}em; ", new Object[]{Single.toString(this.pageMetrics.getWidth() / this.getEmWidth(), "0.####", HtmlHelper.getCulture())})
                    .appendFormat("height:{0}em;", new Object[]{Single.toString(this.pageMetrics.getHeight() / this.getEmWidth(), "0.####", HtmlHelper.getCulture())});
            this.addAttribute(30, style.toString());
        }
    }

    /**
     * Nothing is written for null or empty text. Otherwise the text is written raw, without
     * escaping, so it must already be valid markup; then the div is closed.
     */
    private void writeTextBox(String text, PointF pos, int parentId) {
        if (StringHelper.isNullOrEmpty(text)) {
            return;
        }

        this.writeBoxStyle(pos.copy(), parentId);
        this.writer.flush();
        this.writer.getWriter().writeRaw(text);

        this.endElement();

    }

    /**
     * The svg value is used as both the object data and the embed src, so it must be a URL or
     * path. The three endElement calls close the embed, the object and the div, in stack order.
     */
    private void writeSvgImage(String svg, PointF pos, int parentId) {
        if (StringHelper.isNullOrEmpty(svg)) {
            return;
        }

        this.writeBoxStyle(pos.copy(), parentId);

        // <object data="..." type="image/svg+xml"><embed src="..."></object>
        this.startElement(26)
                .addAttribute(41, svg)
                .addAttribute(34, "image/svg+xml");
        this.startElement(25).addAttribute(29, svg).endElement();
        this.endElement();
        this.endElement();
    }

    public final HtmlElementWriter addStyleRule(String className, String key, String value, String unit) {
        this.writer.getWriter().writeStyleRule(className, key, value, unit);
        return this;
    }

    /**
     * Mode 1 is inline. The document writer's constructor sets mode 1, so this starts out true.
     */
    public final boolean isInlineMode() {
        return this.writer.getWriter().getMode() == 1;
    }

    public final void setInlineMode(boolean value) {
        this.writer.getWriter().setMode(value ? 1 : 0);
    }

    /**
     * Converts points to ems.
     */
    public String formatEm(float value) {
        // Always gives ems, to at most two decimals, whatever relativeUnits says. For example, 18
        // gives "1.5em" and 10 gives "0.83em".
        return StringHelper.concat(new String[]{Single.toString(value / this.emWidth, "0.##", HtmlHelper.getCulture()), "em"});
    }

    /**
     * Formats a length in ems when relative units are used, otherwise in points.
     */
    public String formatLength(float value) {
        // Uses up to six decimals and the en-US culture, so the decimal separator is a point. For
        // example, 18 gives "1.5em" with relative units at a 12pt em, and "18pt" without them.
        return this.isRelativeUnits()
                ? StringHelper.concat(new String[]{Single.toString(value / this.emWidth, "0.######", HtmlHelper.getCulture()), "em"})
                : StringHelper.concat(new String[]{Single.toString(value, "0.######", HtmlHelper.getCulture()), "pt"});
    }

    /**
     * Inverse of fromEm, using the same emWidth.
     */
    public float toEm(float value) {
        return value / this.emWidth;
    }

    public float fromEm(float value) {
        return value * this.emWidth;
    }

    /**
     * Gets EM value (in pt)
     */
    public float getEmWidth() {
        return this.emWidth;
    }

    /**
     * Sets EM value (in pt)
     */
    public void setEmWidth(float width) {
        this.emWidth = width;
    }

    public boolean isRelativeUnits() {
        return relativeUnits;
    }

    public void setRelativeUnits(boolean value) {
        relativeUnits = value;
    }

    public SizeF getPageMetrics() {
        return pageMetrics;
    }

    /**
     * Copies the values into the existing field through copyTo instead of keeping the caller's
     * instance.
     */
    public void applyPageMetrics(SizeF pageMetrics) {
        pageMetrics.copyTo(this.pageMetrics);
    }
}
