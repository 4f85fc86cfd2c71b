/*
 * Lays out SVG text, tspan and tref elements as drawable text runs in the shared SvgContext.
 * processElement pushes a state with the element's transform and clip path and moves the running
 * position from x, y, dx and dy. It then renders text nodes and referenced text and recurses into
 * nested elements. Finally it shifts the result for text-anchor and pops the state. renderText
 * builds a font and fill from the computed style and advances currentPosition by the measured
 * width, so consecutive runs follow each other left to right. The position lives on the instance
 * and carries across calls.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.FontMetrics2;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.TextElement;
import com.belvovio.signature.internal.pdf.TextBoundsMeasurer;

final class SvgTextRenderer
{
    // Packed x/y of the current text position.
    private long currentPosition = 0;
    private SvgContext context;
    /**
     * Indexes matter: 0 (empty name) is a text node, 1 and 2 recurse, other element indexes hit
     * the unsupported warning, and anchor lookups use 6 for middle and 7 for end, with start and
     * anything else taking the default.
     */
    private static final ElementNameTable textElementNames = new ElementNameTable("", "tref", "tspan", "a", "altGlyph", "textPath", "middle", "end", "start");

    SvgTextRenderer(SvgContext context)
    {
        this.context = context;
    }

    final void processElement(SvgElement element) throws Exception
    {
        ClipGroup newGroup = new ClipGroup();
        this.context.drawWith(newGroup);
        // The group is drawn and then pushed, so the transform and clip path set below belong to
        // this element until popState restores the parent's state.
        this.context.pushState(newGroup);
        this.context.computeStyle(element);
        Matrix transform = SvgValueParser.parseTransform(this.context,element, null);
        String clipPathReference = element.getStyle().getReferenceValue("clip-path");
        EmfPlusPathData clipPath = null;
        if (StringHelper2.hasText(clipPathReference))
        {
            clipPath = this.context.loadImage(clipPathReference);
        }
        this.context.currentState().setTransform(transform);
        this.context.currentState().setClipPath(clipPath);
        if (transform != null)
        {
            this.currentPosition = 0;  // A transform resets the running text position.
        }
        float x = SvgValueParser.parseLength(this.context, element, "x", 0);
        float y = SvgValueParser.parseLength(this.context, element, "y", 0);
        float dx = SvgValueParser.parseLength(this.context, element, "dx", 0);
        float dy = SvgValueParser.parseLength(this.context, element, "dy", 0);
        String href = SvgValueParser.getStringAttribute(element, "href", null);
        boolean hasX;
        // Without an explicit x the element continues from the running position; e.g. a previous
        // run ending at x 50 with dx 5 makes this one start at 55.
        if (!(hasX = StringHelper2.hasText(element.getAttribute("x"))))
        {
            x = Float.intBitsToFloat((int)(this.currentPosition));
        }
        boolean hasY;
        if (!(hasY = StringHelper2.hasText(element.getAttribute("y"))))
        {
            y = Metrics.getY(this.currentPosition);
        }
        // dx and dy are added after the fallback, so they are relative offsets even when x or y is
        // absent; x 10 with dx 5 stores 15.
        this.currentPosition = Metrics.pack(x + dx, y + dy);
        SvgContext context1 = this.context;
        String elementName = element.getElementName();
        String text;

        // tref pulls its text through href and draws it only when non-empty; its children are
        // still walked by the loop below.
        if ("tref".equals(elementName))
        {
            text = this.context.getReferencedText(href);
            if (StringHelper2.hasText(text))
            {
                renderText(element, text, context1);
            }
        }
        SvgElement element2 = element;
        SvgContext ctx = context1;
        for (SvgElement child : element2.getChildElements())
        {
            switch (textElementNames.indexOf(child.getElementName()))
            {
                case 0:
                    /// Text node
                    renderText(child, child.getValue(), ctx);
                    break;
                case 1:
                case 2:
                    /// <tref> or <tspan> element which may have children
                    processElement(child);
                    break;
                default:
                    // Any other child name, including a, altGlyph and textPath, is skipped with a
                    // level-1 message.
                    this.context.addMessage(1, StringHelper.format("'{0}' element is not supported.", child.getElementName()));
                    break;
            }
        }
        // Anchoring is applied only when this element set its own x or y.
        if (hasX || hasY)
        {
            String anchor;
            if (!StringHelper.isNullOrEmpty((anchor = element.getStyle().getStringValue("text-anchor"))))
            {
                SvgElement parent;
                if (((parent = element.getParentElement()) != null))
                {
                    String parentAnchor = parent.getStyle().getStringValue("text-anchor");
                    // Because && binds tighter than ||, a text element always qualifies, while a
                    // tspan qualifies only if its parent has no position and its parent has an
                    // anchor.
                    if ("text".equals(element.getElementName()) || "tspan".equals(element.getElementName()) && !parent.hasPosition() && !StringHelper.isNullOrEmpty(parentAnchor))
                    {
                        // Width is measured on the current state after all children have been
                        // drawn into it.
                        float textLength = new TextBoundsMeasurer().measure(this.context.currentState()).getWidth();
                        float offset;
                        switch (textElementNames.indexOf(anchor))
                        {
                            // For a width of 80, middle gives offset 40 and the group is
                            // translated by -40.
                            case 6:  /// middle
                                offset = textLength / 2.0f;
                                break;
                            case 7:  /// end
                                offset = textLength;
                                break;
                            default:  /// start
                                offset = 0;
                                break;
                        }
                        if (!MathHelper.isZeroFloat(offset))
                        {
                            // A Matrix is created when the state has none so that the translation
                            // has something to apply to.
                            if (this.context.currentState().getTransform() == null)
                            {
                                this.context.currentState().setTransform(new Matrix());
                            }
                            this.context.currentState().getTransform().translate(-offset, 0);
                        }
                    }
                }
            }
        }
        // The state is popped only after anchoring so that the translation lands on this element's
        // group.
        this.context.popState();
        this.context.finishLayout(element);
    }

    private void renderText(SvgElement element, String s, SvgContext ctx)
    {
        ctx.computeStyle(element);
        String str2 = StringHelper.trim(s);

        // Font size defaults to 12 when the style has no font-size property.
        double d2 = 12;
        if (element.getStyle().getProperty("font-size") != null)
        {
            d2 = SvgValueParser.getFloatAttribute(element, "font-size");
        }
        FontSubstitutionResolver fontSubstitution = this.context.getDocument().getFontResolver();
        String fontName = element.getStyle().getFontName();

        // Style flags: 1 bold, 2 italic, 4 underline, 8 strikeout.
        int fs = 0;
        if (element.getStyle().hasValue("font-style", "italic"))
        {
            // Plain assignment is enough here because fs is still 0; later flags are OR-ed in.
            fs = 2;
        }
        if (element.getStyle().hasValue("font-weight", "bold"))
        {
            fs |= 1;
        }
        CssProperty decorationProp = element.getStyle().getProperty("text-decoration");
        if (decorationProp != null)
        {
            if (decorationProp.getValue().hasKeyword(CssKeyword.underline))
            {
                fs |= 4;
            }
            if (decorationProp.getValue().hasKeyword(CssKeyword.lineThrough))
            {
                fs |= 8;
            }
        }
        FontMetrics2 fm = fontSubstitution.createFont(fontName, (float)d2, fs);
        // The packed result carries the run width in its low 32 bits as a float bit pattern.
        long lengthValue = fm.measureString(str2);
        // The run is placed at the position reached before this text.
        long rect = Metrics.pack(Float.intBitsToFloat((int)(this.currentPosition)), Metrics.getY(this.currentPosition));

        // Only x advances, by the measured width; e.g. x 20 plus width 35 gives 55, with y
        // unchanged.
        this.currentPosition = Metrics.pack(Float.intBitsToFloat((int)(this.currentPosition)) + Float.intBitsToFloat((int)(lengthValue)), Metrics.getY(this.currentPosition));

        Brush2 br = Brush2.EMPTY;
        String color;
        // A missing, empty or "none" fill leaves the brush empty.
        if (element.getStyle().getProperty("fill") != null && StringHelper2.hasText((color = element.getStyle().getProperty("fill").getValue().iRN())) && !"none".equals(color))
        {
            br = CssValues.parseColor(color);
        }
        double float2;
        if (!(br.isEmpty()) && !MathHelper.isNaN(float2 = element.getStyle().getDoubleValue("fill-opacity")))
        {
            // An alpha already below 255 in the colour is kept; otherwise opacity is scaled and
            // truncated, so 0.5 gives 127.
            br = new Brush2((br.getAlpha() != 255) ? br.getAlpha() : (((int)(float2 * 255))), br);
        }
        TextElement text = new TextElement(fm, br, Brush2.DEFAULT_OUTLINE, rect, str2, lengthValue, 0);
        this.context.drawWith(text);
        this.context.finishLayout(element);
    }
}
