/*
 * Turns one set of run properties into the attributes of a single style:text-properties element
 * for ODT output. applyProperties replaces the shared props holder, then runs collectProperties
 * over the given set. If that set holds a Revision under key 10010, it runs collectProperties
 * again over the revision's properties. collectProperties maps each key to a string field and
 * keeps props.level as the number of fields that will produce output. writeTextProperties reads
 * the same props, so it must follow an applyProperties call, and the instance holds the results
 * for one run at a time.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.StringHelper;

/**
 * Writes &lt;style:text-properties&gt; for an ODF style, applying run formatting there.
 */
final class TextStyleWriter {

    // The exporter that provides the document and the XML writer.
    private OdtExporter context;

    // Mapper for font names.
    private ThemeOverride fontMapper;

    // Properties collected for the current run.
    private StyleProperties props;

    /**
     * The font mapper is read once here from the exporter's document and is used for every
     * font-name key that is collected later.
     */
    TextStyleWriter(OdtExporter context) {
        this.context = context;
        this.fontMapper = context.getDocument().getThemeOverride();
    }

    /**
     * Writes the style properties from run properties.
     */
    final void writeStyle(Node2 sourceNode, RunProperties2 runProps) {
        // Passing false means no style:use-window-font-color is added, and fo:hyphenate comes from
        // paragraph key 1410 rather than from the document's auto-hyphenation setting.
        writeStyleWithFlag(sourceNode, runProps, false);
    }

    /**
     * Writes the style properties from run properties.
     *
     */
    final void writeStyleWithFlag(Node2 sourceNode,
                                  RunProperties2 runProps,
                                  boolean shouldAlignFieldTabStop) {
        // The element is written only when at least one collected field is still counted, so a run
        // whose keys are all unsupported or empty writes nothing.
        applyProperties(sourceNode, (PropertySet) runProps, shouldAlignFieldTabStop);
        if (props.level > 0) {
            writeTextProperties(shouldAlignFieldTabStop);
        }
    }

    /**
     * Returns
     * <b>true</b> if there are text properties
     *
     */
    final boolean hasTextProperties(Node2 sourceNode,
                                    RunProperties2 runProps) {
        // The result depends only on runProps because the node argument is replaced by null. With
        // a null node every instanceof test below is false, so the paragraph and parent-cell steps
        // add nothing. This still replaces props, so a later writeTextProperties call writes what
        // this call collected.
        return applyProperties((Node2) null, (PropertySet) runProps, false);
    }

    /**
     * Returns
     * <b>true</b> if there are text properties
     *
     */
    private boolean applyProperties(Node2 sourceNode,
                                    PropertySet propSet,
                                    boolean shouldAlignFieldTabStop) {
        // A fresh holder for each call keeps values and the count from a previous run out of this
        // one.
        this.props = new StyleProperties();
        collectProperties(sourceNode, propSet, shouldAlignFieldTabStop);
        if (props.extraProperties != null) {
            // The revision's properties overwrite fields already set in the first pass. The
            // decrement cancels the one count that key 10010 itself added in the first pass, since
            // that case never takes its count back.
            collectProperties(sourceNode, props.extraProperties.getRevPr(), shouldAlignFieldTabStop);
            props.level--;
        }
        if (props.level > 0) {
            return true;
        }
        return false;
    }

    private void collectProperties(Node2 sourceNode,
                                   PropertySet propSet,
                                   boolean shouldAlignFieldTabStop) {
        Paragraph2 paragraph = sourceNode instanceof Paragraph2 ? (Paragraph2) sourceNode : null;
        // For placeholder fields the run's own keys are laid over the document defaults, so
        // default values fill any key the run lacks.
        PropertySet properties = OdtExporter.isPlaceholderField(sourceNode, shouldAlignFieldTabStop)
                ? MergePlaceholderAttributes(propSet)
                : propSet;
        boolean writeAttrs = true;
        // For a paragraph with non-blank children, the key loop is skipped unless the paragraph is
        // in a list (non-zero list id) and has run attributes. It is also skipped when a child
        // matches ListAttributeFilter. Empty or blank paragraphs and non-paragraph nodes always
        // reach the loop.
        if (sourceNode instanceof Paragraph2 && paragraph.hasChildNodes()
                && !OdfHelper.hasOnlyBlankNodes(paragraph)) {
            if (paragraph.getParaAttrs().getListId() != 0 && paragraph.getRunAttrs().getCount() > 0) {
                NodeCollection2 listLevels = new NodeCollection2<>(paragraph,
                        new ListAttributeFilter(paragraph.getRunAttrs()), true);
                if (listLevels.iterator().hasNext()) {
                    // The warning is raised once for each paragraph whose list formatting would be
                    // lost, and that paragraph's run keys are then not written at all.
                    context.reportWarning(65536,
                                    "Cannot preserve list number/symbol formatting on saving to ODT file format.", true);
                    writeAttrs = false;
                }
            } else {
                writeAttrs = false;
            }
        }

        if (writeAttrs) {
            // Null values are skipped entirely. Each non-null value adds one to level first, and
            // every case that ends up with nothing to write takes that count back.
            for (int i = 0; i < properties.getCount(); i++) {
                int attrId = properties.getKeyAt(i);
                Object value = properties.getValueAt(i);
                if (value != null) {
                    props.level++;
                    switch (attrId) {
                        // These keys have no ODT output here. They are reported as unsupported
                        // with flags true,false and are not counted.
                        case 10:
                        case 16:
                        case 45:
                        case 132:
                        case 202:
                        case 240:
                        case 265:
                        case 268:
                        case 330:
                        case 360:
                        case 400:
                        case 402:
                        case 440:
                        case 460:
                        case 470:
                        case 480:
                        case 490:
                        case 500:
                        case 510:
                        case 520:
                        case 521:
                        case 522:
                        case 523:
                        case 700:
                        case 710:
                        case 720:
                        case 730:
                        case 740:
                        case 750:
                        case 760:
                        case 770:
                        case 790:
                        case 810:
                        case 815:
                        case 820:
                        case 825:
                        case 830:
                        case 835:
                        case 840:
                        case 850:
                        case 855:
                        case 860:
                        case 865:
                        case 870:
                            context.reportUnsupportedAttribute(attrId, "run", true, false);
                            props.level--;
                            break;
                        // Keys 30 and 40 are reported with the flags reversed. They are also the
                        // two keys that ListAttributeFilter leaves out of its comparison.
                        case 30:
                        case 40:
                            context.reportUnsupportedAttribute(attrId, "run", false, true);
                            props.level--;
                            break;
                        case 220:
                            // Only a positive integer sets hidden, which is written as
                            // style:letter-kerning. Zero or a negative value still stays counted.
                            if (((Integer) value).intValue() > 0) {
                                props.hidden = true;
                            }
                            break;
                        case 190:
                            // Key 190 fills both fo:font-size and style:font-size-asian from the
                            // same string.
                            props.nextStyleName = OdfHelper.toHalfValueString(value);
                            props.masterPageName = props.nextStyleName;
                            break;
                        case 350:
                            props.listStyleName = OdfHelper.toHalfValueString(value);
                            break;
                        case 230:
                            // Keys 230, 270 and 235 go through the theme-aware font mapper into
                            // style:font-name, style:font-name-complex and style:font-name-asian.
                            props.name = NamedObject.resolveFontName(value, fontMapper);
                            break;
                        case 270:
                            props.displayName = NamedObject.resolveFontName(value, fontMapper);
                            break;
                        case 235:
                            props.parentName = NamedObject.resolveFontName(value, fontMapper);
                            break;
                        case 70:
                            // Key 70 sets fo:font-style and its Asian variant together. Key 260
                            // sets only the complex variant.
                            props.verticalAlign = OdfHelper.selectByFlag((BoolExpr) value, sourceNode, attrId, "italic", "normal");
                            props.width = props.verticalAlign;
                            break;
                        case 60:
                            // Key 60 sets fo:font-weight and its Asian variant. Key 250 sets only
                            // the complex variant.
                            props.borderBottom = OdfHelper.selectByFlag((BoolExpr) value, sourceNode, attrId, "bold", "normal");
                            props.borderLeft = props.borderBottom;
                            break;
                        case 260:
                            props.height = OdfHelper.selectByFlag((BoolExpr) value, sourceNode, attrId, "italic", "normal");
                            break;
                        case 250:
                            props.borderRight = OdfHelper.selectByFlag((BoolExpr) value, sourceNode, attrId, "bold", "normal");
                            break;
                        case 120:
                            // This guard keeps one count per field when a key is seen in both
                            // passes. For example, the first pass sets "uppercase" (level 1). The
                            // revision pass adds 1, drops 1 because a value exists, and drops 1
                            // more if it selects nothing, ending at 0 with an empty field.
                            if (com.belvovio.signature.internal.pdf.StringHelper2.hasValue(props.prefix)) {
                                props.level--;
                            }
                            props.prefix = OdfHelper.selectByFlag((BoolExpr) value, sourceNode, attrId, "uppercase");
                            if (!com.belvovio.signature.internal.pdf.StringHelper2.hasValue(props.prefix)) {
                                props.level--;
                            }
                            break;
                        case 130:
                            if (com.belvovio.signature.internal.pdf.StringHelper2.hasValue(props.pageMargin)) {
                                props.level--;
                            }
                            props.pageMargin = OdfHelper.selectByFlag((BoolExpr) value, sourceNode, attrId, "none", "true");
                            if (!com.belvovio.signature.internal.pdf.StringHelper2.hasValue(props.pageMargin)) {
                                props.level--;
                            }
                            break;
                        case 170:
                            // Keys 170 and 180 share style:font-relief, so whichever comes later
                            // in the set wins.
                            props.pageHeight = OdfHelper.selectByFlag((BoolExpr) value, sourceNode, attrId, "embossed");
                            break;
                        case 180:
                            props.pageHeight = OdfHelper.selectByFlag((BoolExpr) value, sourceNode, attrId, "engraved");
                            break;
                        case 100:
                            props.pageWidth = OdfHelper.selectByFlag((BoolExpr) value, sourceNode, attrId, "1pt 1pt");
                            break;
                        case 90:
                            props.timeFormat = OdfHelper.selectByFlag((BoolExpr) value, sourceNode, attrId, "true");
                            break;
                        case 110:
                            props.numberFormat = OdfHelper.selectByFlag((BoolExpr) value, sourceNode, attrId, "small-caps");
                            break;
                        case 80:
                            props.suffix = OdfHelper.selectByFlag((BoolExpr) value, sourceNode, attrId, "solid");
                            // Writing a line-through type also requires a style; "none" is the
                            // fallback when 80 selects nothing. Case 300 falls back to "solid" when it
                            // selects a double line.
                            if (props.suffix == null) props.suffix = "none";
                            break;
                        case 200:
                            // Key 200 needs the run's size to format the position, so properties
                            // must be a RunProperties2 here or the cast throws.
                            props.tabType = OdfHelper.formatTextPosition(value, ((RunProperties2) properties).getSize());
                            break;
                        case 210:
                            if (com.belvovio.signature.internal.pdf.StringHelper2.hasValue(props.tabType)) {
                                props.level--;
                            }

                            // Key 210 writes the same style:text-position field as key 200. A
                            // non-empty position word p is stored as "p 58%". An empty result
                            // stores "" and takes the count back.
                            String style = AlignmentParser.getTextPosition((Integer) value);

                            if (com.belvovio.signature.internal.pdf.StringHelper2.hasValue(style)) {
                                props.tabType = StringHelper.format("{0} 58%", style);
                            } else {
                                props.tabType = "";
                                props.level--;
                            }
                            break;
                        case 300:
                            props.tabPosition = OdfHelper.selectByFlag((BoolExpr) value, sourceNode, attrId, "double");
                            // If key 80 came earlier, its suffix is kept. Otherwise the
                            // line-through style follows whether key 300 selected a type.
                            if (props.suffix == null) props.suffix = props.tabPosition != null ? "solid" : "none";
                            break;
                        case 310:
                            // Any non-zero integer writes style:text-blinking="true". Zero is not
                            // counted.
                            if (((Integer) value).intValue() != 0) {
                                props.headerHeight = "true";
                            } else {
                                props.level--;
                            }
                            break;
                        case 290:
                            // The integer becomes a percentage for style:text-scale, so 150 gives
                            // "150%".
                            props.footerHeight =
                                    StringHelper.format("{0}%", (Integer) value);
                            break;
                        case 140:
                            // An unknown underline value yields null, which takes the count back
                            // and skips width, type and mode. Values 3 and 43 also get type
                            // "double", and 2 gets mode "skip-white-space".
                            props.marginBottom = AlignmentParser.getUnderlineStyle(((Integer) value).intValue());
                            if (props.marginBottom == null) {
                                props.level--;
                                break;
                            }
                            props.padding = AlignmentParser.getUnderlineWidth(((Integer) value).intValue());
                            if (((Integer) value).intValue() == 3 ||
                                    ((Integer) value).intValue() == 43) {
                                props.marginLeft = "double";
                            }
                            if (((Integer) value).intValue() == 2) {
                                props.marginRight = "skip-white-space";
                            }
                            break;
                        case 20:
                            // Keys 20 and 370 both write fo:background-color, and the later key
                            // wins. The guards before and after keep the field counted at most
                            // once.
                            if (com.belvovio.signature.internal.pdf.StringHelper2.hasValue(props.dateFormat)) {
                                props.level--;
                            }
                            props.dateFormat = OdfHelper.formatColor((Brush2) value, false);
                            if (!com.belvovio.signature.internal.pdf.StringHelper2.hasValue(props.dateFormat)) {
                                props.level--;
                            }
                            break;
                        case 160:
                            if (com.belvovio.signature.internal.pdf.StringHelper2.hasValue(props.borderTop)) {
                                props.level--;
                            }
                            // Key 160 fills fo:color. The underline color is later compared with
                            // it.
                            props.borderTop = OdfHelper.formatColorAllowEmpty((Brush2) value);
                            if (!com.belvovio.signature.internal.pdf.StringHelper2.hasValue(props.borderTop)) {
                                props.level--;
                            }
                            break;
                        case 450:
                            if (com.belvovio.signature.internal.pdf.StringHelper2.hasValue(props.border)) {
                                props.level--;
                            }
                            // Key 450 is used only as the underline color, and only when an
                            // underline style is set.
                            props.border = OdfHelper.formatColor((Brush2) value, false);
                            if (!com.belvovio.signature.internal.pdf.StringHelper2.hasValue(props.border)) {
                                props.level--;
                            }
                            break;
                        case 340:
                            // Keys 340, 380 and 390 store locale names that are split after the
                            // loop. On a first occurrence, an empty or "none" name takes the count
                            // back.
                            if (com.belvovio.signature.internal.pdf.StringHelper2.hasValue(props.backgroundColor) && "none".equals(props.backgroundColor)) {
                                props.level--;
                            }
                            props.backgroundColor = AlignmentParser.toLocaleName((Integer) value);
                            if (com.belvovio.signature.internal.pdf.StringHelper2.hasValue(props.backgroundColor) &&
                                    !"none".equals(props.backgroundColor)) {
                                break;
                            }
                            props.level--;
                            break;
                        case 380:
                            if (com.belvovio.signature.internal.pdf.StringHelper2.hasValue(props.fontStyle) && "none".equals(props.fontStyle)) {
                                props.level--;
                            }
                            props.fontStyle = AlignmentParser.toLocaleName((Integer) value);
                            if (com.belvovio.signature.internal.pdf.StringHelper2.hasValue(props.fontStyle) &&
                                    !"none".equals(props.fontStyle)) {
                                break;
                            }
                            props.level--;
                            break;
                        case 390:
                            if (com.belvovio.signature.internal.pdf.StringHelper2.hasValue(props.color) && "none".equals(props.color)) {
                                props.level--;
                            }
                            props.color = AlignmentParser.toLocaleName((Integer) value);
                            if (com.belvovio.signature.internal.pdf.StringHelper2.hasValue(props.color) && !"none".equals(props.color)) {
                                break;
                            }
                            props.level--;
                            break;
                        case 370:
                            if (com.belvovio.signature.internal.pdf.StringHelper2.hasValue(props.dateFormat)) {
                                props.level--;
                            }
                            props.dateFormat = OdfHelper.buildFillStyle((RunAttributes) value);
                            if (!com.belvovio.signature.internal.pdf.StringHelper2.hasValue(props.dateFormat)) {
                                props.level--;
                            }
                            break;
                        case 150:
                            // The integer goes through the exporter's twips formatting into
                            // fo:letter-spacing.
                            props.writingMode = context.formatTwips((Integer) value);
                            break;
                        case 780:
                            // Each flag is independent. One fills style:text-rotation-scale with
                            // "line-height" and the other style:text-rotation-angle with "90", and
                            // both share the single count of key 780.
                            LineHeightFlags flags = (LineHeightFlags) value;
                            if (flags.fitsLineHeight()) {
                                props.clipPath = "line-height";
                            }
                            if (flags.isVertical()) {
                                props.lineSpacing = "90";
                            }
                            break;
                        case 10010:
                            // The revision is processed later by applyProperties after this loop
                            // ends, not here.
                            props.extraProperties = (Revision) value;
                            break;
                        default:
                            // Keys without a mapping are dropped from the count.
                            props.level--;
                            break;
                    }
                }
            }
            // This runs after the loop, so the language and country for each script come from the
            // final locale names. The second pass recomputes them.
            props.fontName = AlignmentParser.getLanguage(props.fontStyle);
            props.textAlign = AlignmentParser.getCountry(props.fontStyle);
            props.fontSize = AlignmentParser.getLanguage(props.color);
            props.textIndent = AlignmentParser.getCountry(props.color);
            props.fontWeight = AlignmentParser.getLanguage(props.backgroundColor);
            props.marginTop = AlignmentParser.getCountry(props.backgroundColor);
        }
        if (OdtExporter.isPlaceholderField(sourceNode, false)) {
            // Placeholder fields always get a font size.
            props.nextStyleName = fontSizeOrDefault(props.nextStyleName);
            props.masterPageName = fontSizeOrDefault(props.masterPageName);
            props.listStyleName = props.masterPageName;
        }
        // For a non-paragraph node inside a paragraph, cell attribute 3050 gives a rotation angle.
        // It is counted only when the parser returns non-null, and it replaces any angle set by
        // key 780.
        if (!(sourceNode instanceof Paragraph2) && sourceNode instanceof Node4) {
            Paragraph2 paragraph2 = Adapters.safeCast(((Node4) sourceNode).getParentNode(), Paragraph2.class);
            if (paragraph2 != null) {
                Object heightValue = null;
                if (paragraph2.isInCell()) {
                    heightValue = paragraph2.getCell().getCellFormat().getDirectCellAttr(3050);
                } else if (paragraph2.isFirstInCell()) {
                    heightValue = paragraph2.getCell().getCellFormat().getDirectCellAttr(3050);
                }
                if (heightValue != null) {
                    props.lineSpacing = AlignmentParser.getRotationAngle((Integer) heightValue);
                    if (props.lineSpacing != null) {
                        props.level++;
                    }
                }
            }
        }
        if (paragraph != null) {
            // A true value of paragraph key 1410 sets fo:hyphenate to "false" and both hyphenation
            // character counts to "2". All three fields share one count.
            Object value = paragraph.getParaAttrs().get(1410);
            if (value != null) {
                if ((Boolean) value) {
                    props.strokeColor = "false";
                    props.opacity = "2";
                    props.shadow = "2";
                    props.level++;
                }
            }
        }
        // Without an underline style the underline color is never written, so its count is
        // withdrawn here.
        if (("none".equals(props.marginBottom) || props.marginBottom == null) && com.belvovio.signature.internal.pdf.StringHelper2.hasValue(props.border)) {
            props.level--;
        }
        if (shouldAlignFieldTabStop) {
            // This is counted, so the field alone can push level above zero and force the element
            // to be written.
            props.fillColor = "true";
            props.level++;
        }
    }

    /**
     * Writes &lt;style:text-properties&gt; to the XML writer.
     *
     */
    final void writeTextProperties(boolean shouldAlignFieldTabStop) {
        // Attributes are written in a fixed order from the props fields. Several fields are
        // written under ODF names unrelated to their field names.
        XmlWriter writer = context.getXmlWriter();
        writer.startElement("style:text-properties");
        writer.writeAttribute("fo:letter-spacing", props.writingMode);
        writer.writeAttribute("style:text-scale", props.footerHeight);
        writer.writeAttribute("style:text-blinking", props.headerHeight);
        writer.writeAttribute("text:display", props.pageMargin);
        writer.writeAttribute("fo:text-shadow", props.pageWidth);
        writer.writeAttribute("style:font-relief", props.pageHeight);
        writer.writeAttribute("style:text-outline", props.timeFormat);
        writer.writeAttribute("style:use-window-font-color", props.fillColor);
        writer.writeAttribute("fo:background-color", props.dateFormat);
        writer.writeAttribute("style:text-position", props.tabType);
        writer.writeAttribute("style:text-line-through-type", props.tabPosition);
        writer.writeAttribute("style:text-line-through-style", props.suffix);
        writer.writeAttribute("fo:text-transform", props.prefix);
        writer.writeAttribute("fo:font-variant", props.numberFormat);
        writer.writeAttribute("fo:font-style", props.verticalAlign);
        writer.writeAttribute("style:font-style-asian", props.width);
        writer.writeAttribute("style:font-style-complex", props.height);
        writer.writeAttribute("fo:color", props.borderTop);
        writer.writeAttribute("style:font-name", props.name);
        writer.writeAttribute("fo:font-size", props.nextStyleName);
        writer.writeAttribute("style:font-name-asian", props.parentName);
        writer.writeAttribute("style:font-size-asian", props.masterPageName);
        writer.writeAttribute("style:font-name-complex", props.displayName);
        writer.writeAttribute("style:font-size-complex", props.listStyleName);
        writer.writeAttribute("fo:language", props.fontName);
        writer.writeAttribute("fo:language-asian", props.fontSize);
        writer.writeAttribute("fo:language-complex", props.fontWeight);
        writer.writeAttribute("fo:country", props.textAlign);
        writer.writeAttribute("fo:country-asian", props.textIndent);
        writer.writeAttribute("fo:country-complex", props.marginTop);
        writer.writeAttribute("fo:font-weight", props.borderBottom);
        writer.writeAttribute("style:font-weight-asian", props.borderLeft);
        writer.writeAttribute("style:font-weight-complex", props.borderRight);
        writer.writeAttribute("style:text-rotation-angle", props.lineSpacing);
        writer.writeAttribute("style:text-rotation-scale", props.clipPath);
        // Underline details are only written when an underline style is set.


        XmlWriter underlineWriter = context.getXmlWriter();
        // The style is written even when it is "none". Type, width, mode and color follow only for
        // a real underline style.
        underlineWriter.writeAttribute("style:text-underline-style", props.marginBottom);
        if (!("none".equals(props.marginBottom) || props.marginBottom == null)) {
            underlineWriter.writeAttribute("style:text-underline-type", props.marginLeft);
            underlineWriter.writeAttribute("style:text-underline-width", props.padding);
            underlineWriter.writeAttribute("style:text-underline-mode", props.marginRight);
            // The underline color falls back to "font-color" when it equals the run's fo:color or
            // was never collected.
            underlineWriter.writeAttribute("style:text-underline-color",
                    com.belvovio.signature.internal.pdf.StringHelper.equals(props.borderTop, props.border) || props.border == null
                            ? "font-color"
                            : props.border);
        }


        // With the flag set, fo:hyphenate appears only as "true" and only when the document
        // enables auto-hyphenation. Otherwise it carries the value taken from paragraph key 1410.
        if (shouldAlignFieldTabStop) {
            if ((context.getDocument().getHyphenationOptions().getAutoHyphenation())) {
                context.getXmlWriter().writeAttribute("fo:hyphenate", "true");
            }
        } else {
            context.getXmlWriter().writeAttribute("fo:hyphenate", props.strokeColor);
        }
        writer.writeAttribute("fo:hyphenation-remain-char-count", props.opacity);
        writer.writeAttribute("fo:hyphenation-push-char-count", props.shadow);
        writer.writeBooleanAttribute("style:letter-kerning", props.hidden);
        writer.endElement("style:text-properties");
    }

    // Starts from the document's default run properties, drops the listed attributes
    // and copies the given properties over them.
    private PropertySet MergePlaceholderAttributes(PropertySet propSet) {
        // Default keys 230, 235, 240, 270, 340, 380 and 390 are removed, so font names and locale
        // names come only from the given set. copyTo then lays the given keys over what remains.
        PropertySet merged = context.getDocument().getStyles().getDocumentDefaults().cloneRunProperties();
        // The loop walks backwards so removeAt does not shift indexes that are still to be
        // visited.
        for (int i = merged.getCount() - 1; i >= 0; i--) {
            switch (merged.getKeyAt(i)) {
                case 230:
                case 235:
                case 240:
                case 270:
                case 340:
                case 380:
                case 390:
                    merged.removeAt(i);
                    break;
                default:
                    break;
            }
        }
        propSet.copyTo(merged);
        return merged;
    }

    /**
     * Returns the given size if it has a value. Otherwise it counts one more field and supplies
     * "10pt".
     */
    private String fontSizeOrDefault(String fontSize) {
        if (com.belvovio.signature.internal.pdf.StringHelper2.hasValue(fontSize)) {
            return fontSize;
        }
        props.level++;
        return "10pt";
    }


    /**
     * Accepts a RowContainer child whose current row lacks at least one key from the paragraph's
     * run attributes. Keys 30 and 40 are ignored in that check. A match tells collectProperties
     * that the list paragraph's run formatting cannot be kept.
     */
    static final class ListAttributeFilter extends NodeMatcher {
        ListAttributeFilter(RunProperties2 listLevels) {
            this.listLevels = listLevels;
        }

        /**
         * The paragraph's run attributes, which are compared key by key against each candidate's
         * current row.
         */
        private RunProperties2 listLevels;

        @Override
        final boolean accepts(Node4 node) {
            if (node instanceof RowContainer) {
                RunProperties2 currentRow = ((RowContainer) node).getCurrentRow();
                for (int i = 0; i < listLevels.getCount(); i++) {
                    int id = listLevels.getKeyAt(i);
                    boolean listSymbol = id == 30 || id == 40;
                    if (!listSymbol && !currentRow.containsKey(id)) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        final boolean isRecursive() {
            return false;
        }
    }
}
