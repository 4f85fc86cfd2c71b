/*
 * Turns the formatting properties of a paragraph or paragraph style into an ODF
 * style:paragraph-properties element, with nested style:tab-stops and style:drop-cap children.
 * writeParagraphContent builds a new ParagraphStyle holder and fills it with
 * applyParagraphAttributes. It runs a second pass over a referenced revision's properties when
 * there is one, then writes what was collected. While the holder is filled,
 * paragraphState.outlineLevel works as a running count of attributes to write, and the helper
 * methods raise or lower it. A positive count is one of the triggers that open the properties
 * element. Page and column break flags come from the owner through the two setters and stay set
 * until it changes them.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.util.CharsetConstant;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.Rounding;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

/// <summary>
/// Writes the paragraph style information.
/// </summary>
final class ParagraphStyleWriter {
    /**
     * Exporter that supplies the XML writer, the document model, twip formatting, the warning
     * callback and the formatting-modifier reporting.
     */
    private OdtExporter context;
    /**
     * Replaced at each writeParagraphContent call. Its field names often differ from the ODF
     * attributes they feed: shadowStyle is written as fo:text-align, and outlineLevel counts
     * attributes worth writing.
     */
    private ParagraphStyle paragraphState;
    /**
     * Value of key 1020 from the current pass, used to pick the text alignment and the justify
     * rule; reset to 0 at the start of each applyParagraphAttributes pass.
     */
    private int outlineLevel;
    /**
     * True only when key 1020 appeared in the current pass; it decides whether the alignment step
     * after the loop adds to the attribute count or takes away from it.
     */
    private boolean hasOutlineLevel;
    /**
     * A page break, or a column break in a section without columns, is written as fo:break-before
     * "page". Either flag also stops a section's page-number restart from being written on its
     * first paragraph.
     */
    private boolean pageBreak;
    private boolean columnBreak;

    ParagraphStyleWriter(OdtExporter context) {
        this.context = context;
        pageBreak = columnBreak = false;
    }

    /**
     * Same as writeParagraphContent with parentHint false, so there is no tab-stop distance and
     * the properties element is not forced open.
     */
    final void writeParagraph(ParagraphElement paragraph, PropertySet style) {
        writeParagraphContent(paragraph, style, false);
    }

    /**
     * When parentHint is true, the properties element is always opened, the document's default tab
     * distance may be written, and space-after (key 1220) is ignored. parentHint is also passed to
     * OdtExporter.isPlaceholderField.
     */
    final void writeParagraphContent(ParagraphElement paragraph, PropertySet style, boolean parentHint) {
        XmlWriter writer = context.getXmlWriter();
        // A fresh holder per call, so no value from an earlier paragraph reaches this one.
        paragraphState = new ParagraphStyle(context);

        // Evaluate the paragraph attributes into style we're going to write.
        applyParagraphAttributes(paragraph, style, parentHint);
        // styleRef is set by key 10010 during the first pass. The second pass writes the
        // revision's values over the same holder and adds to the same count, so a key present in
        // both keeps the revision's value.
        if (paragraphState.styleRef != null) {
            applyParagraphAttributes(paragraph, paragraphState.styleRef.getRevPr(), parentHint);
        }

        // This default-style test accepts identifier 0 or the name "Standard", which differs from
        // the "Normal" name test inside applyParagraphAttributes.
        boolean styleNormal = false; // Is it the default style, by identifier or by name?
        Style attributes = com.belvovio.signature.internal.pdf.Adapters.asType(paragraph, Style.class);
        if (attributes != null) {
            styleNormal = (attributes.getStyleIdentifier() == 0 || "Standard".equals(attributes.getName()));
        }

        // Write the <style:paragraph-properties> and children.
        boolean hyphenate = context.getDocument().getDrawingSettings().autoHyphenate && styleNormal;

        // Example: a paragraph whose only property is key 1140 tab stops ends with a count of
        // zero. With no break, hyphenation or parentHint the element is not opened here, and
        // writeTabStop opens it itself.
        boolean writeProperties = paragraphState.outlineLevel > 0 | pageBreak | columnBreak | paragraphState.hyphenate
                | hyphenate | parentHint;
        if (writeProperties) {
            writer.startElement("style:paragraph-properties");
            // Each value collected by applyParagraphAttributes is passed here as it stands,
            // including those the passes never set.
            writer.writeAttribute("style:text-autospace", paragraphState.styleName);
            writer.writeAttribute("fo:text-align", paragraphState.shadowStyle);
            writer.writeAttribute("fo:text-align-last", paragraphState.borderStyle);

            // Key 2350 of the current section is read as an Integer; only a value above zero
            // counts as having columns.
            boolean sectionActuallyHasColumns = false;
            Paragraph2 paragraph2 = com.belvovio.signature.internal.pdf.Adapters.asType(paragraph, Paragraph2.class);
            if (paragraph2 != null) {
                Object sectionColumns = context.getCurrentSection().getSectionAttrs().getLocalValue(2350);
                sectionActuallyHasColumns = sectionColumns != null && ((Integer) sectionColumns).intValue() > 0;
            }
            // Example: a column break with key 2350 absent gives "page"; with key 2350 equal to 2
            // it gives "column", but only if key 1060 did not already set a break.
            if (pageBreak || (columnBreak && !sectionActuallyHasColumns)) {
                paragraphState.alignment = "page";
            } else {
                if (columnBreak && sectionActuallyHasColumns && paragraphState.alignment == null) {
                    paragraphState.alignment = "column";
                }
            }
            writer.writeAttribute("fo:break-before", paragraphState.alignment);
            writer.writeAttribute("fo:background-color", paragraphState.backgroundColor);
            writer.writeAttribute("fo:text-indent", paragraphState.rightIndent);
            // widowControl holds the rule from key 1650. Rule 0 writes topSpacing as a minimum
            // line height, and any other rule writes it as fo:line-height.
            writer.writeAttribute(paragraphState.widowControl == 0 ? "style:line-height-at-least" : "fo:line-height",
                    paragraphState.topSpacing);
            // Writes the margins and border lines gathered in the four sides of paragraphFormat.
            paragraphState.paragraphFormat.writeSides(writer);
            writer.writeAttribute("fo:keep-with-next", paragraphState.dropCapStyle);
            writer.writeAttribute("fo:keep-together", paragraphState.dropCapText);
            // Two-line orphan and widow control goes with hyphenation, whether it comes from key
            // 1470 or from the document's auto-hyphenate setting on a default style.
            if (paragraphState.hyphenate || hyphenate) {
                writer.writeAttribute("fo:orphans", "2");
                writer.writeAttribute("fo:widows", "2");
            }
            writer.writeAttribute("style:writing-mode", paragraphState.leaderStyle);
            writer.writeAttribute("text:number-lines", paragraphState.leaderText);
            writer.writeAttribute("text:line-number", paragraphState.leaderColor);
            writer.writeAttribute("style:snap-to-layout-grid", paragraphState.leaderWidth);
            writer.writeAttribute("style:punctuation-wrap", paragraphState.masterPageName);
            writer.writeAttribute("fo:hyphenation-ladder-count", paragraphState.pageNumber);
            writer.writeAttribute("style:vertical-align", paragraphState.lineNumber);

            int tabStop = context.getDocument().getDrawingSettings().defaultTabStop;
            // Only written under parentHint, and only when the document default is neither 0 nor
            // 1134 twips.
            if (parentHint && tabStop != 0 && tabStop != 1134)
            {
                writer.writeAttribute("style:tab-stop-distance", context.formatTwips(tabStop));
            }

            writer.writeAttribute("style:page-number", paragraphState.writingMode);
        }

        // Write <style:tab-stops> (if any).
        TabStopCollection combined = new TabStopCollection();
        // Default tab stops are taken only for a Paragraph2 that has a default paragraph style,
        // from that style's getBorders() collection.
        TabStopCollection docDefaults = null;

        Paragraph2 para = com.belvovio.signature.internal.pdf.Adapters.asType(paragraph, Paragraph2.class);
        if (para != null) {
            if (para.getDefaultParaStyle() != null) {
                docDefaults = para.getDefaultParaStyle().getParaAttrs().getBorders();
            }
            TabStopCollection intermediate = new TabStopCollection();
            // Only TabNode runs with a non-zero alignment become stops; their position comes from
            // OdfHelper.computeTabPosition and their leader from the node's tab count.
            for (CharNode run : (Iterable<CharNode>) para.createIterator(26, false)) {
                TabNode node = com.belvovio.signature.internal.pdf.Adapters.asType(run, TabNode.class);
                if (node != null && node.getAlignment() != 0) {
                    intermediate.addTabStop(new TabStop2(OdfHelper.computeTabPosition(para, node),
                            OdfHelper.toAlignmentCode(node.getAlignment()), OdfHelper.toLeaderCode(node.getTabCount())));
                }
            }
            combined = intermediate;
        }

        // When there are no tab nodes, or the element is not a Paragraph2, the key 1140 stops are
        // used instead; the null check below guards this value.
        if (combined.getCount() == 0) {
            combined = paragraphState.tabStops;
        }

        // Set once a style:tab-stops element has been written and closed; this tells the drop-cap
        // step that style:paragraph-properties is already open.
        boolean defaultsSkipped = false;
        // Default stops are written only together with at least one stop in combined, because the
        // whole merge sits inside this count check.
        if (combined != null && combined.getCount() != 0) {
            int defaultIndex = 0;
            // Stays true until a stop is actually written; writeTabStop opens the container
            // elements on that first write.
            boolean firstWritten = true;
            for (int i = 0; i < combined.getCount(); ++i) {
                TabStop2 stop = combined.getTabStop(i);
                int pivot = stop.getPositionTwips();
                // Catch up defaults
                if (docDefaults != null) {
                    // Defaults at or before the current stop are used up. One at exactly the same
                    // position is dropped because the explicit stop replaces it. Example: defaults
                    // at 720, 1440 and 2160 with one stop at 1440 write 720, then the stop, then
                    // 2160 in the flush below. The output is in position order only when both
                    // collections are ascending.
                    while (defaultIndex < docDefaults.getCount() && docDefaults.getTabStop(defaultIndex).getPositionTwips() <= pivot) {
                        TabStop2 def = docDefaults.getTabStop(defaultIndex);
                        if (def.getPositionTwips() < pivot) {
                            firstWritten = writeTabStop(def, firstWritten, writeProperties);
                        }
                        defaultIndex++;
                    }
                }
                firstWritten = writeTabStop(stop, firstWritten, writeProperties);
            }
            // Flush remaining defaults
            while (docDefaults != null && defaultIndex < docDefaults.getCount()) {
                firstWritten = writeTabStop(docDefaults.getTabStop(defaultIndex++), firstWritten, writeProperties);
            }
            // false means at least one stop was written and style:tab-stops is still open. Stops
            // whose alignment maps to no tab type write nothing and leave the flag unchanged.
            if (!firstWritten) {
                context.getXmlWriter().endElement("style:tab-stops");
                defaultsSkipped = true;
            }
        }

        // Write a <style:drop-cap> (if any).
        boolean propertiesOpen = defaultsSkipped || writeProperties;
        // Key 1450 supplies the drop-cap line count and key 1500 the distance. Either one triggers
        // the element, and the line count falls back to "1".
        if (paragraphState.textIndent != null || paragraphState.leftIndent != null) {
            // Opened here only when neither the main properties block nor a tab-stop write has
            // opened it.
            if (!propertiesOpen) {
                context.getXmlWriter().startElement("style:paragraph-properties");
            }

            String textBefore = null;
            // style:length is the total text length of the runs from getShading(), with a minimum
            // of 1. Runs "A" and "bc" give "3"; no text gives "1". For elements that are not
            // Paragraph2 it stays null.
            if (paragraph instanceof Paragraph2) {
                int totalChars = 0;
                for (TextRun8 dropRun : (Iterable<TextRun8>)
                        com.belvovio.signature.internal.pdf.Adapters.asType(paragraph, Paragraph2.class).getShading()) {
                    totalChars += dropRun.getText().length();
                }
                textBefore = Integer.toString(totalChars > 0 ? totalChars : 1);
            }
            context.getXmlWriter().writeElement("style:drop-cap", "style:lines",
                    paragraphState.textIndent != null ? paragraphState.textIndent : "1", "style:distance",
                    paragraphState.leftIndent, "style:length", textBefore);
            // Marks the element as open so that it is closed below.
            propertiesOpen = true;
        }
        // A single close serves every opener: the writeProperties block, writeTabStop or the
        // drop-cap branch.
        if (propertiesOpen) {
            writer.endElement("style:paragraph-properties");
        }
    }

    /**
     * Returns the caller's next firstWritten value: unchanged when the alignment has no tab type
     * and nothing is written, otherwise false. On the first written stop it opens style:tab-stops,
     * and also style:paragraph-properties when isParagraph is false. Alignment 3 adds "," as
     * style:char. The position is the stop's twips minus paragraphState.lineSpacing, so 1440 with
     * lineSpacing 360 gives 1080 twips.
     */
    private boolean writeTabStop(TabStop2 stop, boolean first, boolean isParagraph) {
        int align = stop.getAlignment();
        String type = AlignmentParser.toTabType(align, context.getWarningCallback());
        if (type == null) {
            return first;
        }
        XmlWriter writer = context.getXmlWriter();
        if (first) {
            if (!isParagraph) {
                writer.startElement("style:paragraph-properties");
            }
            writer.startElement("style:tab-stops");
        }
        writer.writeElement("style:tab-stop", "style:type", AlignmentParser.toTabType(align, context.getWarningCallback()), "style:leader-style",
                AlignmentParser.toLeaderStyle(stop.getLeader()), "style:leader-text", AlignmentParser.toLeaderText(stop.getLeader()), "style:char",
                align == 3 ? "," : null, "style:position",
                context.formatTwips(stop.getPositionTwips() - paragraphState.lineSpacing));
        return false;
    }

    /// <summary>
    /// Evaluate the paragraph attributes into style we're going to write.
    /// </summary>
    /// <param name="paragraph">The paragraph element containing attributes.</param>
    /// <param name="style">Paragraph formatting properties.</param>
    private void applyParagraphAttributes(ParagraphElement paragraph, PropertySet style, boolean parentHint) {
        // Only the pass-local outline fields are reset. paragraphState keeps the first pass's
        // values, so the revision pass adds to them.
        outlineLevel = 0;
        hasOutlineLevel = false;

        CellBorders sides = paragraphState.paragraphFormat;
        sides.hasShadow = false;
        // lineSpacing is subtracted from every tab position in writeTabStop. It is taken from the
        // paragraph's direct key 1160 value when there is one.
        Object lineValue = paragraph.getDirectParaAttr(1160);
        paragraphState.lineSpacing = lineValue != null ? (Integer) lineValue : 0;

        // Without a direct value, documents loaded from format 60 take the line spacing from the
        // default paragraph style; all others use the inherited value.
        if (lineValue == null) {
            Paragraph2 paragraph2 = com.belvovio.signature.internal.pdf.Adapters.asType(paragraph, Paragraph2.class);
            if (paragraph2 != null) {
                Document2 document = com.belvovio.signature.internal.pdf.Adapters.asType(paragraph2.getDocument(), Document2.class);
                if (document != null && document.getOriginalLoadFormat() == 60) {
                    // Documents loaded from format 60 read the default paragraph style's key 1160,
                    // falling back to 0.
                    Object quantumValue = paragraph2.getDefaultParaStyle().getValueOrDefault(1160, 0);
                    paragraphState.lineSpacing = quantumValue != null ? (Integer) quantumValue : 0;
                } else {
                    Object fetched = paragraph.fetchInheritedParaAttr(1160);
                    paragraphState.lineSpacing = fetched != null ? (Integer) fetched : 0;
                }
            } else {
                Object fetched = paragraph.fetchInheritedParaAttr(1160);
                paragraphState.lineSpacing = fetched != null ? (Integer) fetched : 0;
            }
        }

        // For a placeholder field, a deep copy of the compatibility defaults is used, so merging
        // the given properties into it leaves the shared defaults unchanged. Otherwise the given
        // set is read directly.
        PropertySet workingStyle = OdtExporter.isPlaceholderField(paragraph, parentHint)
                ? context.getDocument().getCompatibility().getDefaults().deepCopy()
                : style;
        if (workingStyle != style) {
            // Merge the given properties into the copied defaults.
            style.mergeAllInto(workingStyle);
        }

        // paragraphProps is used only as a presence check for the justify rule after the loop.
        ParagraphFormat2 paragraphProps = null;
        Paragraph2 para = com.belvovio.signature.internal.pdf.Adapters.asType(paragraph, Paragraph2.class);
        if (para != null) {
            paragraphProps = para.getTabs();
        } else {
            Style styleElement = com.belvovio.signature.internal.pdf.Adapters.asType(paragraph, Style.class);
            if (styleElement != null) {
                paragraphProps = styleElement.getTabs();
            }
        }

        // Only a Style named "Normal" blocks the "always" keep options of keys 1040 and 1050.
        boolean styleNormal = paragraph instanceof Style && "Normal".equals(((Style) paragraph).getName());

        // A case that ends in break adds one to paragraphState.outlineLevel at the bottom of the
        // loop, and a case that ends in continue adds nothing. A case that takes one away and then
        // breaks adds nothing overall. Example: key 1140 lowers the count and breaks, so its tabs
        // are kept but never counted.
        for (int i = 0; i < workingStyle.getCount(); ++i) {
            Object value = workingStyle.getValueAt(i);
            // Null values are skipped before the key is even examined.
            if (value == null) {
                continue;
            }

            int key = workingStyle.getKeyAt(i);
            switch (key) {
                // These keys are only passed to reportFormattingModifier with (true, false). They
                // are neither stored nor counted.
                case 1022:
                case 1030:
                case 1070:
                case 1080:
                case 1100:
                case 1125:
                case 1145:
                case 1155:
                case 1165:
                case 1175:
                case 1205:
                case 1225:
                case 1250:
                case 1270:
                case 1390:
                case 1400:
                case 1440:
                case 1585:
                case 1590:
                case 1592:
                case 1593:
                case 1594:
                case 1595:
                case 1610:
                case 1620:
                case 1630:
                case 1640:
                    context.reportFormattingModifier(key, "paragraph", true, false);
                    continue;
                case 1450:
                    // Drop-cap line count; not counted, because the drop cap is written outside
                    // the properties attributes.
                    paragraphState.textIndent = Integer.toString((Integer) value);
                    continue;
                case 1460:
                    // Counted only when the colour conversion returns a value.
                    paragraphState.backgroundColor = OdfHelper.applyColorValue((RunAttributes) value);
                    if (paragraphState.backgroundColor == null) {
                        continue;
                    }
                    break;
                case 1500:
                    // The drop-cap distance is kept only when the line-count key 1450 is in the
                    // same set.
                    if (workingStyle.contains(1450)) {
                        paragraphState.leftIndent = context.formatTwips((Integer) value);
                    }
                    continue;
                case 1580:
                    // Reported with the two flags the other way round from the group above, and
                    // not counted.
                    context.reportFormattingModifier(key, "paragraph", false, true);
                    continue;
                case 1140:
                    TabStopCollection tabs = (TabStopCollection) value;
                    // Only a non-empty collection replaces the stored tabs, and the count is
                    // always cancelled because tab stops go into their own element.
                    if (tabs != null && tabs.getCount() != 0) {
                        paragraphState.tabStops = tabs;
                    }
                    paragraphState.outlineLevel -= 1;
                    break;
                case 1350:
                    // Border lines are not counted here; the computeBorders call after the loop
                    // counts them once.
                    sides.topSide.setLine((BorderAttribute) value);
                    continue;
                case 1360:
                    sides.leftSide.setLine((BorderAttribute) value);
                    continue;
                case 1370:
                    sides.bottomSide.setLine((BorderAttribute) value);
                    continue;
                case 1380:
                    sides.rightSide.setLine((BorderAttribute) value);
                    continue;
                case 1150:
                    // Key 1150 gives the right side's margin and key 1160 the left side's, both
                    // through applyIndentAttribute.
                    applyIndentAttribute(paragraph, value, 1150, sides.rightSide);
                    break;
                case 1160:
                    applyIndentAttribute(paragraph, value, 1160, sides.leftSide);
                    break;
                case 1170:
                    Paragraph2 p = com.belvovio.signature.internal.pdf.Adapters.asType(paragraph, Paragraph2.class);
                    // isHeading, as coded, is true when key 1170 is set locally and
                    // getTabs().isHeading() is false.
                    boolean isHeading = p != null && p.getParaAttrs().getLocalValue(1170) != null &&
                            !p.getTabs().isHeading();
                    // A negative value on a list item without that local setting is dropped and
                    // uncounted; any other value becomes fo:text-indent through rightIndent.
                    if (p != null && ((Integer) value).intValue() < 0 && p.isListItem() && !isHeading) {
                        paragraphState.outlineLevel -= 1;
                    } else {
                        paragraphState.rightIndent = context.formatTwips((Integer) value);
                    }
                    break;
                case 1410:
                    // True sets fo:hyphenation-ladder-count to "no-limit" and is counted; false is
                    // ignored.
                    if ((Boolean) value) {
                        paragraphState.pageNumber = "no-limit";
                        break;
                    }
                    continue;
                case 1650:
                    NumberingKey numberingKey = (NumberingKey) value;
                    // The rule is kept even when the spacing value below is not written, so it
                    // still chooses the attribute name.
                    paragraphState.widowControl = numberingKey.getRule();
                    Paragraph2 nestedParagraph = com.belvovio.signature.internal.pdf.Adapters.asType(paragraph, Paragraph2.class);
                    Style styleElem = com.belvovio.signature.internal.pdf.Adapters.asType(paragraph, Style.class);
                    // A Paragraph2 whose attributes contain key 1330, or an element that is
                    // neither Paragraph2 nor Style, gets no line height and no count.
                    boolean doNotAdd = nestedParagraph != null && nestedParagraph.getParaAttrs().containsKey(1330);
                    if (!doNotAdd && (nestedParagraph != null || styleElem != null)) {
                        // Rule 2 gives a percentage of 240: a value of 360 gives 360 / 240 * 100 =
                        // 150, written as "150%". Other rules give a twip measure.
                        paragraphState.topSpacing = (numberingKey.getRule() == 2)
                                ? StringHelper.format("{0}%",
                                                NumberFormatter.formatNumber(Rounding.round((double) numberingKey.getValue() / 240 * 100)))
                                : context.formatTwips(numberingKey.getValue());
                    } else {
                        paragraphState.outlineLevel -= 1;
                    }
                    break;
                case 1200:
                    // Becomes the top side's margin; it may later be replaced or cleared by
                    // writeHeaderFooterValue.
                    sides.topSide.margin = context.formatTwips((Integer) value);
                    break;
                case 1210:
                    // Only stored; used after the loop with the top margin.
                    paragraphState.keepTogether = (Boolean) value;
                    continue;
                case 1220:
                    // Under parentHint this value is ignored and not counted.
                    if (!parentHint) {
                        CellBorderSide bottomSide = paragraphState.paragraphFormat.bottomSide;
                        String margin = context.formatTwips((Integer) value);
                        Paragraph2 prevElem = com.belvovio.signature.internal.pdf.Adapters.asType(paragraph, Paragraph2.class);
                        if (prevElem != null) {
                            // Space-after is compared with the next sibling paragraph's key 1200.
                            // When that value is at least this one, the bottom margin is dropped
                            // and its count cancelled. Example: 200 after with 240 before on the
                            // next paragraph is dropped, while 100 before keeps 200.
                            Paragraph2 next = com.belvovio.signature.internal.pdf.Adapters.asType(prevElem.getNextSibling(), Paragraph2.class);
                            if (next == null) {
                                bottomSide.margin = margin;
                                clearCellFlag(prevElem);
                            } else {
                                Object nextSpacing = next.getParaAttrs().get(1200);
                                // When the next paragraph also has key 1210 true, its space-before
                                // is taken as 280 whatever its stored value, so a space-after of
                                // 300 is still written.
                                if (nextSpacing != null && (Boolean) next.getParaAttrs().fetchValue(1210)) {
                                    nextSpacing = 280;
                                }
                                if (nextSpacing != null && ((Integer) nextSpacing).intValue() >= ((Integer) value).intValue()) {
                                    paragraphState.outlineLevel -= 1;
                                } else {
                                    bottomSide.margin = margin;
                                    clearCellFlag(prevElem);
                                }
                            }
                        } else {
                            // Elements that are not Paragraph2 keep the margin with no sibling
                            // check.
                            bottomSide.margin = margin;
                        }
                        break;
                    }
                    continue;
                case 1510:
                    // Counted only when the conversion returns a value.
                    paragraphState.lineNumber = AlignmentParser.toVerticalAlign((Integer) value);
                    if (paragraphState.lineNumber != null) {
                        break;
                    }
                    continue;
                case 1230:
                    // Only stored; used after the loop with the bottom margin.
                    paragraphState.keepWithNext = (Boolean) value;
                    continue;
                case 1260:
                    if ((Boolean) value) {
                        paragraphState.leaderWidth = "true";
                        break;
                    }
                    continue;
                case 1130:
                    // False sets text:number-lines to "true". True sets "false" only when the
                    // first section has a non-zero key 2120, and otherwise adds nothing to the
                    // count.
                    if (!(Boolean) value) {
                        paragraphState.leaderText = "true";
                    } else {
                        Object columnBreakValue;
                        DocumentSettings sectionProps = context.getDocument().getFirstSection().getSectionAttrs();
                        if ((columnBreakValue = sectionProps.getLocalValue(2120)) != null &&
                                ((Integer) columnBreakValue).intValue() != 0) {
                            paragraphState.leaderText = "false";
                        } else {
                            paragraphState.outlineLevel -= 1;
                        }
                    }
                    break;
                case 1470:
                    if ((Boolean) value) {
                        paragraphState.hyphenate = true;
                        break;
                    }
                    continue;
                case 1560:
                    // True writes right-to-left writing mode and false left-to-right; both are
                    // counted.
                    paragraphState.leaderStyle = (Boolean) value ? "rl-tb" : "lr-tb";
                    break;
                case 1040:
                    // CharsetConstant serves as a one-value holder so applyKeepOption can replace
                    // the string, and the result is copied back. Key 1040 feeds fo:keep-together
                    // and key 1050 fo:keep-with-next.
                    CharsetConstant<String> refDropWord = new CharsetConstant<String>(paragraphState.dropCapText);
                    applyKeepOption(value, styleNormal, refDropWord);
                    paragraphState.dropCapText = refDropWord.get();
                    break;
                case 1050:
                    CharsetConstant<String> refDropStyle = new CharsetConstant<String>(paragraphState.dropCapStyle);
                    applyKeepOption(value, styleNormal, refDropStyle);
                    paragraphState.dropCapStyle = refDropStyle.get();
                    break;
                case 1240:
                    // True becomes text-autospace "ideograph-alpha" and false becomes "none".
                    paragraphState.styleName = ((Boolean) value) ? "ideograph-alpha" : "none";
                    break;
                case 10010:
                    // Not counted; its presence makes writeParagraphContent run the second pass
                    // over the revision's properties.
                    paragraphState.styleRef = (Revision) value;
                    continue;
                case 1020:
                    // Counted now; the alignment step after the loop takes the count back if no
                    // alignment results.
                    hasOutlineLevel = true;
                    outlineLevel = (Integer) value;
                    break;
                case 1090:
                    if (!(Boolean) value) {
                        // False sets punctuation-wrap "simple"; true is ignored.
                        paragraphState.masterPageName = "simple";
                        break;
                    }
                    continue;
                case 1060:
                    // Sets fo:break-before directly; writeParagraphContent may still replace it
                    // with a page or column break.
                    paragraphState.alignment = ((Boolean) value).booleanValue() ? "page" : "auto";
                    break;
                default:
                    continue;
            }

            // Count the written attribute.
            paragraphState.outlineLevel += 1;
        }

        // Values taken from the section apply only to Paragraph2 elements.
        para = com.belvovio.signature.internal.pdf.Adapters.asType(paragraph, Paragraph2.class);
        if (para != null) {
            SectionNode2 section = para.getMainSection();
            DocumentSettings sectionProps = section.getSectionAttrs();
            // First paragraph of the section.
            if (para == section.getBody().getChildStart()) {
                // On the first paragraph of its section, a local key 2180 or 2110 turns line
                // numbering on.
                Object paginationValue = sectionProps.getLocalValue(2180);
                Object columnValue = sectionProps.getLocalValue(2110);
                if (paginationValue != null || columnValue != null) {
                    paragraphState.leaderText = "true";
                }
                // A page-numbering restart becomes style:page-number on this paragraph unless a
                // page or column break flag is set.
                if (sectionProps.getRestartPageNumbering() && !pageBreak && !columnBreak) {
                    paragraphState.writingMode = NumberFormatter.formatInt(sectionProps.getPageStartingNumber());
                    paragraphState.outlineLevel += 1;
                }
            }
            // Some properties carry over from the section.
            if ("true".equals(paragraphState.leaderText) &&
                    !StringHelper2.hasValue(paragraphState.leaderColor)) {
                // When line numbering is on and no line number has been set, the section's key
                // 2180 supplies it, or "1" when that key is absent.
                Object lineNumberValue = sectionProps.getLocalValue(2180);
                String lineColor = lineNumberValue != null ? NumberFormatter.formatInt(((Integer) lineNumberValue).intValue()) : "1";
                paragraphState.leaderColor = lineColor;
                paragraphState.outlineLevel += 1;
            }
        }

        // These stay 0 outside table cells.
        int cellOrientation = 0;
        int cellVerticalAlignment = 0;
        Paragraph2 cellParagraph = com.belvovio.signature.internal.pdf.Adapters.asType(paragraph, Paragraph2.class);
        if (cellParagraph != null && cellParagraph.isInCell()) {
            cellOrientation = cellParagraph.getCell().getCellProperties().getOrientation();
            cellVerticalAlignment = cellParagraph.getCell().getCellProperties().getVerticalAlignment();
        }
        // outlineLevel takes part only when hasOutlineLevel is true; for cell paragraphs the
        // cell's orientation and vertical alignment also take part.
        String textAlign = AlignmentParser.toTextAlign(hasOutlineLevel, outlineLevel, cellOrientation, cellVerticalAlignment);
        if (StringHelper2.hasValue(textAlign)) {
            paragraphState.shadowStyle = textAlign;
        }

        // A key 1020 value of 4 also sets fo:text-align-last to "justify" when paragraph
        // properties exist; this adds nothing to the count.
        if (paragraphProps != null) {
            if (outlineLevel == 4) // justify
            {
                paragraphState.borderStyle = "justify";
            }
        }

        // Keeps the count in step: key 1020 was counted in the loop, so a missing alignment takes
        // that count back.
        if (!StringHelper2.hasValue(paragraphState.shadowStyle) && hasOutlineLevel) {
            paragraphState.outlineLevel -= 1;
        }

        // An alignment produced without key 1020 was never counted in the loop, so it is counted
        // here.
        if (StringHelper2.hasValue(paragraphState.shadowStyle) && !hasOutlineLevel) {
            paragraphState.outlineLevel += 1;
        }

        // A paragraph still without an alignment that contains a node from selectNode(33, 0,
        // false) is centred. The MathNode's key 15010 value 3 makes it left and 4 makes it right,
        // and the result is counted.
        Paragraph2 mathPara = com.belvovio.signature.internal.pdf.Adapters.asType(paragraph, Paragraph2.class);
        Node3 mathNode;
        // Math display centered.
        if (!StringHelper2.hasValue(paragraphState.shadowStyle) && mathPara != null &&
                (mathNode = mathPara.selectNode(33, 0, false)) != null) {
            paragraphState.shadowStyle = "center";
            Object valueVal = ((MathNode) mathNode).getMathObject().getLocalValue(15010);
            if (valueVal != null) {
                int justification = ((Integer) valueVal).intValue();
                if (justification == 3) {
                    paragraphState.shadowStyle = "left";
                }
                if (justification == 4) {
                    paragraphState.shadowStyle = "right";
                }
            }

            paragraphState.outlineLevel += 1;
        }

        // The top margin depends on keepTogether and the previous sibling; the bottom margin
        // depends on keepWithNext and the next sibling.
        writeHeaderFooterValue(paragraph, 280, sides.topSide, paragraphState.keepTogether, false);
        writeHeaderFooterValue(paragraph, 280, sides.bottomSide, paragraphState.keepWithNext, true);

        // All four border lines together add at most one to the count.
        if (sides.computeBorders(true, false)) {
            paragraphState.outlineLevel += 1;
        }

        Paragraph2 heightCheck = com.belvovio.signature.internal.pdf.Adapters.asType(paragraph, Paragraph2.class);
        // For a Paragraph2 inside a ShapeDefinition or standing alone, with auto-spacing rule 2,
        // both margins become the zero measure. Earlier margins are replaced and the count is left
        // as it is.
        boolean needsBottomMargin =
                heightCheck != null && (heightCheck.getOwnerContainer() instanceof ShapeDefinition ||
                        OdtExporter.isStandaloneParagraph(heightCheck)) && heightCheck.getTabs() != null &&
                        heightCheck.getTabs().getAutoSpacingRule() == 2;
        if (needsBottomMargin) {
            paragraphState.paragraphFormat.bottomSide.margin = context.getZeroMeasure();
            paragraphState.paragraphFormat.topSide.margin = context.getZeroMeasure();
        }
    }

    /**
     * Sets the context's annotation flag only for a Paragraph2 in a table cell. It is called
     * whenever a margin is accepted from key 1150, 1160 or 1220.
     */
    private void clearCellFlag(ParagraphElement el) {
        Paragraph2 paragraph = com.belvovio.signature.internal.pdf.Adapters.asType(el, Paragraph2.class);
        if (paragraph == null) {
            return;
        }
        if (paragraph.isInCell()) {
            context.setInAnnotation(true);
        }
    }

    /**
     * Does nothing unless the keep flag is set and the side already has a margin.
     */
    private void writeHeaderFooterValue(ParagraphElement paragraph, int default2, CellBorderSide side, boolean keep,
                                        boolean next) {
        if (!keep || side.margin == null) {
            return;
        }

        Paragraph2 para = com.belvovio.signature.internal.pdf.Adapters.asType(paragraph, Paragraph2.class);
        Node3 sibling = null;
        if (para != null) {
            sibling = next ? (Node3) para.getNextSibling() : (Node3) para.getPreviousSibling();
        }

        // With a sibling on the checked side, or for an element that is not Paragraph2, the margin
        // is replaced by default2 twips, which is 280 from both callers.
        if (para == null || sibling != null) {
            side.margin = context.formatTwips(default2);
            return;
        }

        // A Paragraph2 with no sibling on that side loses the margin, and the count for it is
        // taken back.
        side.margin = null;
        paragraphState.outlineLevel -= 1;
    }

    /**
     * Sets "always" only for a true value outside the "Normal" style. Otherwise it leaves the
     * holder unchanged and cancels the count that the caller's break adds.
     */
    private void applyKeepOption(Object value, boolean styleNormal, CharsetConstant<String> refWord) {
        if ((Boolean) value && !styleNormal) {
            refWord.set("always");
        } else {
            paragraphState.outlineLevel -= 1;
        }
    }

    /**
     * Accepted values become the side's margin and may set the cell flag; a rejected value cancels
     * the caller's count.
     */
    private void applyIndentAttribute(ParagraphElement element, Object attrValue, int attrType, CellBorderSide side) {
        Paragraph2 paragraph = com.belvovio.signature.internal.pdf.Adapters.asType(element, Paragraph2.class);
        boolean isHeading = paragraph != null && paragraph.getParaAttrs().getLocalValue(attrType) != null &&
                !paragraph.getTabs().isHeading();
        // A list item whose numbering level locally defines the same key rejects the paragraph's
        // own value, unless isHeading, as computed above, is true.
        boolean acceptAttr = !(paragraph != null && paragraph.isListItem() &&
                paragraph.getNumbering().getLevel().getParaAttrs().getLocalValue(attrType) != null && !isHeading);

        if (acceptAttr) {
            side.margin = context.formatTwips((Integer) attrValue);
            clearCellFlag(element);
        } else {
            paragraphState.outlineLevel -= 1;
        }
    }

    /**
     * Not reset by the write methods. It keeps affecting every later paragraph until the caller
     * sets it again.
     */
    final void setColumnBreak(boolean value) {
        columnBreak = value;
    }

    /**
     * Like the column flag, this stays set across paragraphs until the caller changes it.
     */
    final void setPageBreak(boolean value) {
        pageBreak = value;
    }

}
