/*
 * Opens the HTML element for a paragraph. When the paragraph has a negative first-line indent
 * together with a background or border, it first opens a div that takes over the background,
 * borders and padding. writeParagraph opens the optional div, then the heading or paragraph
 * element, and writes its bookmark, direction, attributes and style. endParagraph must follow to
 * close the element and then the div, and openDiv carries the wrap decision from one call to the
 * other.
 */
package com.belvovio.signature.internal.fields;

final class ParagraphBorderWriter
{
    /**
     * These are the defaults checked for the wrap decision: any paragraph value that differs from
     * one of them means a background or border style is set.
     */
    private static CssProperty[] borderStyleProps = new CssProperty[]
    {
        new NamedPart("background-color", CssKeyword.transparent),
        new NamedPart("border-top-style", CssKeyword.none),
        new NamedPart("border-right-style", CssKeyword.none),
        new NamedPart("border-bottom-style", CssKeyword.none),
        new NamedPart("border-left-style", CssKeyword.none),
    };

    /**
     * These are the defaults the div takes over: each differing property moves to the div and the
     * paragraph gets the default back, so the box is drawn once, on the div.
     */
    private static CssProperty[] paddingAndBorderProps = new CssProperty[]
    {
        new NamedPart("background-color", CssKeyword.transparent),
        new NamedPart("border-top-color", CssKeyword.transparent),
        new NamedPart("border-top-style", CssKeyword.none),
        new NamedPart("border-top-width", CssKeyword.medium),
        new NamedPart("border-right-color", CssKeyword.transparent),
        new NamedPart("border-right-style", CssKeyword.none),
        new NamedPart("border-right-width", CssKeyword.medium),
        new NamedPart("border-bottom-color", CssKeyword.transparent),
        new NamedPart("border-bottom-style", CssKeyword.none),
        new NamedPart("border-bottom-width", CssKeyword.medium),
        new NamedPart("border-left-color", CssKeyword.transparent),
        new NamedPart("border-left-style", CssKeyword.none),
        new NamedPart("border-left-width", CssKeyword.medium),
        new NamedPart("padding-top", new CssLength(0.0d, 4)),
        new NamedPart("padding-right", new CssLength(0.0d, 4)),
        new NamedPart("padding-bottom", new CssLength(0.0d, 4)),
        new NamedPart("padding-left", new CssLength(0.0d, 4))
    };

    private DocumentEventHandler writerContext;
    private boolean inList;
    private NavPointBuilder bookmarkWriter;
    private BidiState contentWriter;
    /**
     * Set only while a wrapping div is open; endParagraph uses it to decide whether a second
     * element must be closed.
     */
    private Element3 openDiv;
    private Element3 paragraphHandle;

    ParagraphBorderWriter(DocumentEventHandler writerContext, boolean inList, NavPointBuilder bookmarkWriter, BidiState contentWriter)
    {
        this.writerContext = writerContext;
        this.inList = inList;
        this.bookmarkWriter = bookmarkWriter;
        this.contentWriter = contentWriter;
    }

    final void writeParagraph(Paragraph2 paragraph, ParagraphFormat format, int headingLevel) throws Exception
    {
        CssStyleBuilder paraStyle = writerContext.getContentTree().getParagraphStyle(paragraph, format, headingLevel);

        ListLabelInfo labelInfo = ListLabelInfo.forParagraph(paragraph);

        if (labelInfo.isListItem())
        {
            int writingMode = CssLayoutHelper.getWritingModeIndex(paragraph);

            ListLabelWriter labelWriter = ListLabelWriter.create(paragraph, inList);

            labelWriter.writeLabel(paraStyle,
                writingMode, paragraph.getTabs().getBidi());
        }

        // A negative first-line indent with a background or border set needs a wrapping div.
        boolean dubiousIndent = false;

        label:
        {
            // The negated test also treats a NaN indent as negative, while a zero or positive
            // indent never gets the div.
            if (!(paragraph.getTabs().getFirstLineIndent() >= 0.0))
            {
                for (CssProperty sp : borderStyleProps)
                {
                    if (!paraStyle.getPropertyValue(sp.getName()).isEqual(sp.getValue()))
                    {
                        dubiousIndent = true;
                        break label;
                    }
                }
            }
            // Reached only when no border property differs, so the flag stays false even for a
            // negative indent.
            dubiousIndent = false;
        }

        if (dubiousIndent)
        {
            // The div is opened before the paragraph element so the paragraph becomes its child.
            writerContext.getStyleSheet().addElement("div", 0);

            openDiv = writerContext.getStyleSheet().getCurrent();

            paragraph.getTabs().getFirstLineIndent();

            CssStyleBuilder divStyle = new CssStyleBuilder();

            MarginValue first;

            if (headingLevel == 0)
            {
                MarginValue logical = new MarginValue(paraStyle).toLogical(
                    CssLayoutHelper.getWritingModeIndex(paragraph), paragraph.getTabs().getBidi());

                // The div's logical left margin takes in the indent: a left margin of 30 with an
                // indent of -18 gives 12 on the div.
                logical.setLeft(logical.getLeft() + paragraph.getTabs().getFirstLineIndent());

                first = logical.getSub(CssLayoutHelper.getWritingModeIndex(paragraph), paragraph.getTabs().getBidi());
            }
            else
            {
                first = new MarginValue(0.0, 0.0, 0.0, 0.0);
            }

            first.applyTo(divStyle);

            // The paragraph gets the negated indent (18 for -18) as a margin, mapped through the
            // writing mode and direction before it is applied.
            MarginValue margin = new MarginValue(0.0, 0.0, 0.0, -paragraph.getTabs().getFirstLineIndent());

            MarginValue marginSubs = margin.getSub(CssLayoutHelper.getWritingModeIndex(paragraph), paragraph.getTabs().getBidi());
            marginSubs.applyTo(paraStyle);

            CssStyleDeclaration before = paraStyle.getCssStyle();

            // Move background, borders and padding from the paragraph to the div.
            for (CssProperty cssProperty : paddingAndBorderProps)
            {
                CssProperty sp = before.get(cssProperty.getName());

                if (!sp.getValue().isEqual(cssProperty.getValue()))
                {
                    divStyle.addProperty(sp);

                    paraStyle.addProperty(cssProperty);
                }
            }

            // The div style is written while the div is still the current element, before the
            // paragraph element is added.
            writerContext.getContentTree().writeStyle(divStyle);
        }

        String tagName = HtmlExportVisitor.headingTagName(format.getOutlineLevel());

        // The paragraph element is current from here, so the bookmark, direction, attributes and
        // style below all go onto it.
        writerContext.getStyleSheet().addElement(tagName, 2);

        paragraphHandle = writerContext.getStyleSheet().getCurrent();

        //  If required navigation point (bookmark) is added.

        if (bookmarkWriter != null)
        {
            bookmarkWriter.addNavPoint(paragraph, format);
        }

        contentWriter.applyNodeDirection(paragraph, format);

        writerContext.getContentTree().writeNodeAttributes(paragraph);

        writerContext.getContentTree().writeStyle(paraStyle);
    }

    /**
     * Closes the paragraph element first and then any wrapping div, the reverse of the opening
     * order. Both handles are cleared so the next paragraph starts without a div.
     */
    final void endParagraph()
    {
        writerContext.getStyleSheet().endElement();

        paragraphHandle = null;

        if (openDiv != null)
        {
            writerContext.getStyleSheet().endElement("div");

            openDiv = null;
        }
    }
}
