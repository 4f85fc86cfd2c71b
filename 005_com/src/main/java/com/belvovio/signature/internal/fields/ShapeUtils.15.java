/*
 * Writes DrawingML text content as XML through the exporter's current writer, and also turns the
 * same text items into in-memory run nodes. writeTextShape and writeTextBody are the entry points.
 * A text body writes bodyPr, then lstStyle, then each paragraph. Each paragraph writes pPr, its
 * runs and an optional endParaRPr. Property holders are read by integer tag, so the fixed order of
 * the tagged calls sets the order of attributes and child elements. A compliance or format type of
 * 2 changes number formatting and some element names. createDrawables walks the same item kinds to
 * build runs for a document, recursing into math groups.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.LevelToken;
import com.belvovio.signature.internal.pdf.LevelTokenizer;
import com.belvovio.signature.internal.pdf.Options;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.ArrayList;

/**
 * A stateless set of static helpers. Each method fetches the writer from the exporter at call
 * time, so nested calls all append to the same open element stack.
 */
class ShapeUtils implements ContentWriter2 {
    /**
     * A null properties object writes nothing at all, not even an empty element. That lets callers
     * pass absent font slots straight through. The typeface attribute takes getLanguage() and
     * panose takes getFontName(). pitchFamily is skipped when the baseline is zero.
     */
    private static void writeTypeface(String prefix, TextRunProperties2 properties, WordmlWriter writer) {
        if (properties == null) {
            return;
        }

        writer.startElement(prefix);
        writer.writeStringAttribute("typeface", properties.getLanguage());
        writer.writeAttribute("panose", properties.getFontName());
        writer.writeIntAttributeIfNonZero("pitchFamily", properties.getBaseline());

        // charset is omitted only when the scale is exactly 1. For example, a scale of 0 still
        // writes charset="0".
        if (properties.getScale() != 1)
            writer.writeIntAttribute("charset", properties.getScale());

        writer.endElement(prefix);
    }

    /**
     * An absent tag writes no attribute. A present value is cast to Integer, so any other stored
     * type throws ClassCastException. Otherwise it is converted to text by
     * LocaleHelper.toStringValue with the flag set to true.
     */
    private static void writeIntAttribute(String attribute, int tag, RunProperties3 properties, WordmlWriter writer) {
        Object value = properties.getProperty(tag);
        if (value != null) {
            writer.writeAttribute(attribute, LocaleHelper.toStringValue((Integer) value, true));
        }
    }

    /**
     * Attribute writes are grouped first, in a fixed tag order. The child elements come after
     * them: text warp, autofit, scene3d, shape3d and extLst. Moving an attribute call below a
     * child call would change where it lands in the output. Each writeBodyProperty call writes at
     * most one attribute, and only if its tag is set.
     */
    static void writeBodyProperties(String tag, ParagraphProperties properties, DocxExporter exporter) throws Exception {
        WordmlWriter writer = exporter.getCurrentWriter();
        // Only the autofit values below use this flag, passing it to UnitConverter2.formatValue.
        boolean isOpenXml = exporter.getCompliance() == 2;

        writer.startElement(tag);
        writeBodyProperty(8, properties, writer);
        writeBodyProperty(2, properties, writer);
        writeBodyProperty(12, properties, writer);
        writeBodyProperty(11, properties, writer);
        writeBodyProperty(13, properties, writer);
        writeBodyProperty(14, properties, writer);

        // The four insets are written together or not at all. If isDefault() is true, none of
        // lIns, tIns, rIns or bIns appear, even if one side differs from the others.
        Margins margins = properties.getShading();
        if (!margins.isDefault()) {
            writer.writeIntAttribute("lIns", margins.getLeft());
            writer.writeIntAttribute("tIns", margins.getTop());
            writer.writeIntAttribute("rIns", margins.getRight());
            writer.writeIntAttribute("bIns", margins.getBottom());
        }

        writeBodyProperty(3, properties, writer);
        writeBodyProperty(10, properties, writer);
        writeBodyProperty(4, properties, writer);
        writeBodyProperty(6, properties, writer);
        writeBodyProperty(0, properties, writer);
        writeBodyProperty(1, properties, writer);
        writeBodyProperty(5, properties, writer);
        writeBodyProperty(7, properties, writer);
        writeBodyProperty(15, properties, writer);

        // A preset of 0 means no text warp. Any other preset writes prstTxWarp with the preset's
        // name and the geometry's adjust values inside an avLst child.
        if (properties.getFrame().getPreset() != 0) {
            writer.startElement("a:prstTxWarp");
            writer.writeAttribute("prst", ShapeTypeMap.presetToString(properties.getFrame().getPreset()));
            writeAdjustList(properties.getFrame().getGeometry().getAdjustValues(), writer, "a:avLst");
            writer.endElement("a:prstTxWarp");
        }

        // The getTabs() object picks the autofit child. An EffectSettings instance writes an empty
        // spAutoFit, and an AutoFitInfo instance writes normAutofit with its font scale and line
        // spacing reduction formatted for the compliance.
        if (properties.getTabs() instanceof EffectSettings)
            writer.writeEmptyElement("a:spAutoFit");

        AutoFitInfo autoFit = Adapters.tryCast(properties.getTabs(), AutoFitInfo.class);
        if (autoFit != null) {
            writer.writeElementWithAttributes(
                    "a:normAutofit",
                    "fontScale",
                    UnitConverter2.formatValue(autoFit.getFontScale(), isOpenXml),
                    "lnSpcReduction",
                    UnitConverter2.formatValue(autoFit.getLineSpaceReduction(), isOpenXml));
        }

        // The 3D scene, 3D shape and extension list are the last children, so they follow the warp
        // and autofit elements inside the same body element.
        writeScene3d(properties.getSpacing(), exporter, false);
        writeShape3d(properties.getIndentation(), exporter, false);
        ExtLstWriter.writeExtLst(properties.getFormat(), exporter);
        writer.endElement(tag);
    }

    /**
     * The raw value mainly serves as a presence check. Some cases write it directly, while others
     * ignore it and read a typed getter, then map that through ShapeTypeMap. A tag with no case,
     * such as 9, writes nothing even when set.
     */
    private static void writeBodyProperty(int tag, ParagraphProperties properties, WordmlWriter writer) {
        Object value = properties.getPropertyRaw(tag);
        // Without an explicit rotation, a fixed one is written when the flag is set
        if (value == null && tag == 8 && properties.isSuppressed())
            value = new Angle(-60000000.0);

        // No value means the property is unset. Apart from the rotation substitute above, nothing
        // is written in that case.
        if (value == null)
            return;

        switch (tag) {
            case 0:
                writer.writeAttribute("anchor", ShapeTypeMap.anchorToString(properties.getLevel()));
                break;
            case 1:
                writer.writeAttributeValue("anchorCtr", value);
                break;
            case 2:
                writer.writeAttributeValue("spcFirstLastPara", value);
                break;
            case 3:
                writer.writeAttributeValue("numCol", value);
                break;
            case 4:
                // This is written whenever the tag is set. rtlCol is true only when
                // getSpaceBefore() is 1, and any other value writes false.
                writer.writeBoolAttribute("rtlCol", properties.getSpaceBefore() == 1);
                break;
            case 5:
                writer.writeAttributeValue("forceAA", value);
                break;
            case 6:
                writer.writeAttributeValue("fromWordArt", value);
                break;
            case 7:
                // Unlike the other cases, a set but false value writes nothing, because only a
                // true result produces the attribute.
                writer.writeBoolAttributeIfTrue("upright", properties.isContextualSpacing());
                break;
            case 8:
                // For this tag the value is an Angle, either the stored one or the substitute
                // created above, and its double value is written.
                writer.writeDoubleAttribute("rot", ((Angle) value).getValue());
                break;
            case 10:
                writer.writeAttributeValue("spcCol", value);
                break;
            case 11:
                writer.writeAttribute("horzOverflow", ShapeTypeMap.horzOverflowToString(properties.getIndentLeft()));
                break;
            case 12:
                writer.writeAttribute("vertOverflow", ShapeTypeMap.vertOverflowToString(properties.getIndentFirst()));
                break;
            case 13:
                writer.writeAttribute("vert", ShapeTypeMap.vertToString(properties.getLineSpacingRule()));
                break;
            case 14:
                writer.writeAttribute("wrap", ShapeTypeMap.wrapToString(properties.getLineHeight()));
                break;
            case 15:
                writer.writeAttributeValue("compatLnSpc", value);
                break;
        }
    }

    /**
     * Writes one run-properties element. Attributes come first in a fixed order, then children:
     * outline, fill, effects, color, underline line, underline fill, four typefaces, two
     * hyperlinks, rtl and extLst. Tags are read individually, so a value stored under a tag with
     * an unexpected type throws ClassCastException at its cast.
     */
    static void writeRunProperties(String tag, RunProperties3 properties, DocxExporter exporter) throws Exception {
        WordmlWriter writer = exporter.getCurrentWriter();
        boolean isOpenXml = exporter.getCompliance() == 2;

        writer.startElement(tag);

        writer.writeAttributeValue("kumimoji", properties.getProperty(9));
        writeIntAttribute("lang", 10, properties, writer);
        writeIntAttribute("altLang", 0, properties, writer);

        // This uses hasProperty rather than a null check. The size comes from the shadow format's
        // value and is written only when tag 17 is present.
        if (properties.hasProperty(17))
            writer.writeIntAttribute("sz", properties.getShadowFormat().getValue());

        writer.writeAttributeValue("b", properties.getProperty(1));
        writer.writeAttributeValue("i", properties.getProperty(7));

        if (properties.hasProperty(18))
            writer.writeAttribute("u", ShapeTypeMap.underlineToString(properties.getUnderline()));

        if (properties.hasProperty(16))
            writer.writeAttribute("strike", ShapeTypeMap.strikeToString(properties.getHighlightIndex()));

        if (properties.hasProperty(8))
            writer.writeIntAttribute("kern", properties.getFillFormat().getValue());

        if (properties.hasProperty(4))
            writer.writeAttribute("cap", ShapeTypeMap.capToString(properties.getCharSpacing()));

        if (properties.hasProperty(15))
            writer.writeIntAttribute("spc", properties.getOutlineFormat().getValue());

        writer.writeAttributeValue("normalizeH", properties.getProperty(12));

        // The baseline is a double, formatted according to whether the exporter's compliance is 2.
        if (properties.hasProperty(2)) {
            writer.writeAttribute("baseline", UnitConverter2.formatValue(properties.getFontSize(), isOpenXml));
        }

        writer.writeAttributeValue("noProof", properties.getProperty(11));
        writer.writeAttributeValue("dirty", properties.getProperty(5));
        writer.writeAttributeValue("err", properties.getProperty(6));
        writer.writeAttributeValue("smtClean", properties.getProperty(13));
        writer.writeAttributeValue("smtId", properties.getProperty(14));
        writer.writeAttributeValue("bmk", properties.getProperty(3));

        // These four children are written in this order right after the attributes. The outline
        // goes under the a:ln name, and the color is written last of the four.
        writeOutline("a:ln", (Annotation2) properties.getProperty(20), exporter);
        writeFill((FillBase) properties.getProperty(19), exporter, false);
        writeEffectList(properties.getTextEffects(), exporter, false);
        writeColor((ColorSpec) properties.getProperty(21), exporter);

        // The text-following underline and an explicit underline line are alternatives. When tag
        // 32 is present, uLnTx is written and any outline stored under tag 31 is ignored.
        if (properties.hasProperty(32))
            writer.writeEmptyElement("a:uLnTx");
        else
            writeOutline("a:uLn", (Annotation2) properties.getProperty(31), exporter);

        // This is the same rule for the underline fill. uFillTx takes priority, and the uFill
        // wrapper is opened only when a fill exists, so no empty uFill element is produced.
        if (properties.hasProperty(30)) {
            writer.writeEmptyElement("a:uFillTx");
        } else {
            FillBase foreColor = (FillBase) properties.getProperty(29);
            if (foreColor != null) {
                writer.startElement("a:uFill");
                writeFill(foreColor, exporter, false);
                writer.endElement("a:uFill");
            }
        }

        // The slots are written in the order latin, ea, cs, sym, which reads tags 22, 23, 25 and
        // 24 in that order. Null slots are skipped inside writeTypeface.
        writeTypeface("a:latin", (TextRunProperties2) properties.getProperty(22), writer);
        writeTypeface("a:ea", (TextRunProperties2) properties.getProperty(23), writer);
        writeTypeface("a:cs", (TextRunProperties2) properties.getProperty(25), writer);
        writeTypeface("a:sym", (TextRunProperties2) properties.getProperty(24), writer);

        // Click and hover links share writeHyperlink and differ only in the element name. Each is
        // written only when its tag holds a Hyperlink.
        Hyperlink hlink = (Hyperlink) properties.getProperty(26);
        if (hlink != null) {
            writeHyperlink("a:hlinkClick", hlink.getId(), hlink.getTgtFrame(), hlink.getTooltip(), hlink.getFormat(), exporter);
        }

        Hyperlink hover = (Hyperlink) properties.getProperty(27);
        if (hover != null) {
            writeHyperlink("a:hlinkHover", hover.getId(), hover.getTgtFrame(), hover.getTooltip(), hover.getFormat(), exporter);
        }

        if (properties.hasProperty(33))
            writer.writeEmptyElement("a:rtl");

        // The extension list is the final child before the element is closed.
        Options extLst = (Options) properties.getProperty(34);
        if (extLst != null)
            ExtLstWriter.writeExtLst(extLst, exporter);

        writer.endElement(tag);
    }

    /**
     * A null spacing writes nothing, not even the wrapper. Otherwise the wrapper holds spcPct for
     * a DoubleValue or spcPts for an AttributeContainer. A value of neither type leaves the
     * wrapper empty. The format flag comes from the writer here, not the exporter.
     */
    private static void writeSpacing(String tag, Duplicable spacing, WordmlWriter writer) {
        if (spacing == null)
            return;

        boolean isOpenXml = writer.getFormatType() == 2;
        writer.startElement(tag);

        DoubleValue percent = Adapters.tryCast(spacing, DoubleValue.class);
        if (percent != null)
            writer.writeElementWithAttributes("a:spcPct", "val", UnitConverter2.formatValue(percent.getValue(), isOpenXml));

        AttributeContainer points = Adapters.tryCast(spacing, AttributeContainer.class);
        if (points != null)
            writer.writeElementWithAttributes("a:spcPts", "val", points.getAttributes().getValue());

        writer.endElement(tag);
    }

    /**
     * Each call writes at most one attribute or child for one tag, and only when findProperty
     * returns a value. Tag 11 has no case and writes nothing.
     */
    private static void writeParagraphProperty(int tagProp, ParagraphProperties2 properties, DocxExporter exporter) throws Exception {
        WordmlWriter writer = exporter.getCurrentWriter();

        Object value = properties.findProperty(tagProp);
        if (value == null)
            return;

        switch (tagProp) {
            case 0:
                writer.writeAttributeValue("lvl", value);
                break;
            case 1:
                // The stored value only marks that alignment is set. The written text comes from
                // getAlignment() mapped through ShapeTypeMap.
                writer.writeAttribute("algn", ShapeTypeMap.alignToString(properties.getAlignment()));
                break;
            case 2:
                writer.writeAttributeValue("defTabSz", value);
                break;
            case 3:
                writer.writeAttributeValue("eaLnBrk", value);
                break;
            case 4:
                // As with alignment, the attribute text comes from the typed getter, not from the
                // raw value.
                writer.writeAttribute("fontAlgn", ShapeTypeMap.fontAlignToString(properties.getSpacing()));
                break;
            case 5:
                writer.writeAttributeValue("hangingPunct", value);
                break;
            case 6:
                writer.writeAttributeValue("indent", value);
                break;
            case 7:
                writer.writeAttributeValue("latinLnBrk", value);
                break;
            case 8:
                writer.writeAttributeValue("marL", value);
                break;
            case 9:
                writer.writeAttributeValue("marR", value);
                break;
            case 10:
                writer.writeAttributeValue("rtl", value);
                break;
            case 12:
                // Spacing values are written as child elements through writeSpacing, so these tags
                // must stay after all attribute tags in the caller's order.
                writeSpacing("a:lnSpc", (Duplicable) value, writer);
                break;
            case 13:
                writeSpacing("a:spcAft", (Duplicable) value, writer);
                break;
            case 14:
                writeSpacing("a:spcBef", (Duplicable) value, writer);
                break;
            // Bullet numbering picks exactly one element. No kind gives buNone. A named bullet
            // gives buChar with the name. A kind that is neither numbered nor named gives
            // buAutoNum. A numbered one gives a buBlip wrapping the picture. isNamed is checked
            // before isNumbered, so if a list is both, buChar is written.
            case 15: {
                ListNumbering list = (ListNumbering) value;
                WordmlWriter writer2 = exporter.getCurrentWriter();

                if (!list.hasKind()) {
                    writer2.writeEmptyElement("a:buNone");
                } else if (list.isNamed()) {
                    writer2.writeElementWithAttributes("a:buChar", "char", list.getName());
                } else if (list.hasKind() && !list.isNumbered() && !list.isNamed()) {
                    // hasAttributeValues leaves buAutoNum open with its type attribute. That lets
                    // startAt be added before the explicit endElement call.
                    writer2.hasAttributeValues("a:buAutoNum", "type", ShapeTypeMap.autoNumTypeToString(list.getKind()));

                    // A start of 1 is left out. For example, a list starting at 3 writes
                    // startAt="3".
                    if (list.getStartAt() != 1)
                        writer2.writeIntAttribute("startAt", list.getStartAt());

                    writer2.endElement("a:buAutoNum");
                } else if (list.isNumbered()) {
                    writer2.startElement("a:buBlip");
                    writeBlip(list.getNumbering(), exporter);
                    writer2.endElement("a:buBlip");
                }

                break;
            }
            // Size type 0 writes buSzTx and type 1 writes the raw value in buSzPts. Type 2
            // converts the value before writing buSzPct. Any other type writes nothing. Each path
            // leaves the labeled block and reaches the break for this case.
            case 16: {
                LengthValue size = (LengthValue) value;
                WordmlWriter writer2 = writer;
                boolean isOpenXml;
                label_0:
                {
                    isOpenXml = writer2.getFormatType() == 2;

                    switch (size.getType()) {
                        case 0:
                            writer2.writeEmptyElement("a:buSzTx");
                            break label_0;
                        case 1:
                            writer2.writeElementWithAttributes("a:buSzPts", "val", size.getValue());
                            break label_0;
                        case 2:
                            // The stored value goes through UnitConverter2.fromEmu and is then
                            // formatted with the writer's format flag.
                            double val = UnitConverter2.fromEmu(size.getValue());
                            writer2.writeElementWithAttributes("a:buSzPct", "val", UnitConverter2.formatValue(val, isOpenXml));
                    }

                    break;
                }
                break;
            }
            // An unset holder means the bullet color follows the text, written as buClrTx.
            // Otherwise buClr wraps the color taken from getLine().
            case 17: {
                LineHolder fill = (LineHolder) value;
                WordmlWriter writer2 = exporter.getCurrentWriter();

                if (fill.isUnset()) {
                    writer2.writeEmptyElement("a:buClrTx");
                } else {
                    writer2.startElement("a:buClr");
                    writeColor(fill.getLine(), exporter);
                    writer2.endElement("a:buClr");
                }

                break;
            }
            // An unset holder writes buFontTx. Otherwise writeTypeface writes buFont, and if
            // getFill() returns null, nothing is written at all.
            case 18: {
                FillHolder fill = (FillHolder) value;
                WordmlWriter writer2 = writer;

                if (((FillHolder) value).isUnset())
                    writer2.writeEmptyElement("a:buFontTx");
                else
                    writeTypeface("a:buFont", fill.getFill(), writer2);

                break;
            }
            // A null or empty collection writes no tabLst. Each stop becomes one tab element with
            // its position in twips and its alignment mapped to text.
            case 19: {
                TabStopCollection stops = (TabStopCollection) value;

                if (stops != null && stops.getCount() != 0) {
                    OoxmlWriter writer2 = exporter.getDocumentInfo();
                    writer2.startElement("a:tabLst");

                    for (int index = 0; index < stops.getCount(); ++index) {
                        TabStop2 stop = stops.getTabStop(index);
                        String alignment = ShapeTypeMap.tabAlignToString(stop.getAlignment());
                        writer2.writeElementWithAttributes(
                                "a:tab",
                                "pos",
                                stop.getPositionTwips(),
                                "algn",
                                alignment);
                    }

                    writer2.endElement();
                }

                break;
            }
            // The extension list is written by this tag. The caller invokes it last, after defRPr.
            case 20:
                ExtLstWriter.writeExtLst((Options) value, exporter);
                break;
        }
    }

    /**
     * The method returns early when there are no properties, or when nothing is set: the count is
     * 0, the object is not modified, and the run properties are empty. Because && binds tighter
     * than ||, a holder with count 0 that is not modified but has two run properties still writes
     * the element. That element then has no defRPr, since isModified() is false.
     */
    private static void writeParagraphProperties(String tag, ParagraphProperties2 properties, DocxExporter exporter) throws Exception {
        if (properties == null || properties.getCount() == 0 && !properties.isModified()
                && properties.getRunProperties().getCount() == 0)
            return;

        WordmlWriter writer = exporter.getCurrentWriter();
        writer.startElement(tag);

        // The sequence of calls sets the output order: the attribute tags first, then spacing,
        // bullet color, bullet size, bullet font, bullet numbering and tab children.
        writeParagraphProperty(8, properties, exporter); // MarginLeft
        writeParagraphProperty(9, properties, exporter); // MarginRight
        writeParagraphProperty(0, properties, exporter); // Level
        writeParagraphProperty(6, properties, exporter); // Indent
        writeParagraphProperty(1, properties, exporter); // Alignment
        writeParagraphProperty(2, properties, exporter); // DefaultTabSize
        writeParagraphProperty(10, properties, exporter); // RightToLeft
        writeParagraphProperty(3, properties, exporter); // EastAsianLineBreak
        writeParagraphProperty(4, properties, exporter); // FontAlignment
        writeParagraphProperty(7, properties, exporter); // LatinLineBreak
        writeParagraphProperty(5, properties, exporter); // HangingPunctuation
        writeParagraphProperty(12, properties, exporter); // LineSpacing
        writeParagraphProperty(14, properties, exporter); // SpaceBefore
        writeParagraphProperty(13, properties, exporter); // SpaceAfter
        writeParagraphProperty(17, properties, exporter); // BulletColor
        writeParagraphProperty(16, properties, exporter); // BulletSize
        writeParagraphProperty(18, properties, exporter); // BulletTypeface
        writeParagraphProperty(15, properties, exporter); // BulletNumbering
        writeParagraphProperty(19, properties, exporter); // TabStops

        // Default run properties appear only for a modified holder. They sit between the tab list
        // and the extension list.
        if (properties.isModified())
            writeRunProperties("a:defRPr", properties.getRunProperties(), exporter);

        writeParagraphProperty(20, properties, exporter); // Ext

        writer.endElement(tag);
    }

    /**
     * The lstStyle wrapper is always written, even when every level is skipped. Inside it, the
     * default level comes first, followed by nine numbered levels where getLevel0() feeds lvl1pPr
     * through getLevel8() feeding lvl9pPr.
     */
    static void writeListStyle(LevelStack list, DocxExporter exporter) throws Exception {
        OoxmlWriter writer = exporter.getCurrentWriter();

        writer.startElement("a:lstStyle");
        writeParagraphProperties("a:defPPr", list.getRoot(), exporter);
        writeParagraphProperties("a:lvl1pPr", list.getLevel0(), exporter);
        writeParagraphProperties("a:lvl2pPr", list.getLevel1(), exporter);
        writeParagraphProperties("a:lvl3pPr", list.getLevel2(), exporter);
        writeParagraphProperties("a:lvl4pPr", list.getLevel3(), exporter);
        writeParagraphProperties("a:lvl5pPr", list.getLevel4(), exporter);
        writeParagraphProperties("a:lvl6pPr", list.getLevel5(), exporter);
        writeParagraphProperties("a:lvl7pPr", list.getLevel6(), exporter);
        writeParagraphProperties("a:lvl8pPr", list.getLevel7(), exporter);
        writeParagraphProperties("a:lvl9pPr", list.getLevel8(), exporter);
        writer.endElement("a:lstStyle");
    }

    /**
     * The paragraph body is written in a fixed order: properties, runs with the "a" prefix, then
     * end-of-paragraph run properties only when getTextProps() is non-empty.
     */
    static void writeParagraph(ShapeBody paragraph, DocxExporter exporter) throws Exception {
        WordmlWriter writer = exporter.getCurrentWriter();
        writer.startElement("a:p");

        writeParagraphProperties("a:pPr", paragraph.getParagraphProps(), exporter);
        writeRuns("a", paragraph.getItems(), exporter);

        if (!paragraph.getTextProps().isEmpty())
            writeRunProperties("a:endParaRPr", paragraph.getTextProps(), exporter);

        writer.endElement("a:p");
    }

    /**
     * A missing geometry writes nothing. Kind 0 writes a txSp wrapper holding the full text body
     * and an optional useSpRect flag. Kind 8 writes only body properties. Any other kind throws
     * IllegalArgumentException.
     */
    static void writeTextShape(DmlShapeNode shape, DocxExporter exporter) throws Exception {
        boolean isWordprocessing = exporter.getCompliance() == 2;
        WordmlWriter writer = exporter.getCurrentWriter();
        DmlGeometry geometry = shape.getGeometry2();

        if (geometry == null)
            return;

        switch (shape.getKind()) {
            case 0:
                writer.startElement("a:txSp");
                writeTextBody("a:txBody", geometry.getTextBody(), exporter);

                if (geometry.isUseShapeRect())
                    writer.writeEmptyElement("a:useSpRect");

                writer.endElement("a:txSp");
                break;
            case 8:
                // The element name depends on compliance. A compliance of 2 selects "wp:bodyPr",
                // and anything else selects "wps:bodyPr".
                writeBodyProperties(isWordprocessing ? "wp:bodyPr" : "wps:bodyPr", geometry.getTextBody().getProperties(), exporter);
                break;
            default:
                throw new IllegalArgumentException("Unexpected Dml node type.");
        }
    }

    /**
     * A null body writes nothing. Each child is cast to ShapeBody, so a child of another type
     * throws ClassCastException.
     */
    static void writeTextBody(String tag, Paragraph3 body, DocxExporter exporter) throws Exception {
        if (body == null)
            return;

        WordmlWriter writer = exporter.getCurrentWriter();
        writer.startElement(tag);

        writeBodyProperties("a:bodyPr", body.getProperties(), exporter);
        writeListStyle(body.getFormatting(), exporter);

        for (Object paragraph : body.getChildren()) {
            writeParagraph((ShapeBody) paragraph, exporter);
        }

        writer.endElement(tag);
    }

    /**
     * A point value returns its integer attribute value. A percentage is multiplied by the scale,
     * so 1.5 with a scale of 240 gives Adapters.toInt(360.0). A value of any other type, or null,
     * returns 0.
     */
    private static int toSpacingUnits(double scale, Duplicable value) {
        AttributeContainer points = Adapters.tryCast(value, AttributeContainer.class);
        if (points != null)
            return Adapters.toInt(points.getAttributes().getIntValue());

        DoubleValue percent = Adapters.tryCast(value, DoubleValue.class);
        if (percent != null)
            return Adapters.toInt(percent.getValue() * scale);

        return 0;
    }

    /**
     * The element name is the prefix followed by ":t", so "a" gives a:t and "m" gives m:t.
     */
    private static void writeTextElement(String prefix, String content, WordmlWriter writer) {
        String tag = StringHelper.format("{0}:t", prefix);
        writer.startElement(tag);
        writer.writeString(content);
        writer.endElement(tag);
    }

    /**
     * Each item is tested against all four types separately rather than with else-if, so an item
     * matching two types is written twice. Breaks and fields always use the "a" prefix. Plain text
     * runs use the prefix argument, which becomes "m" inside math.
     */
    private static void writeRuns(String prefix, ArrayList items, DocxExporter exporter) throws Exception {
        WordmlWriter writer = exporter.getCurrentWriter();

        for (Object element : items) {
            ShapeItem item = (ShapeItem) element;

            TextLayoutBase miscRun = Adapters.tryCast(item, TextLayoutBase.class);
            if (miscRun != null) {
                writer.startElement("a:br");
                writeRunProperties("a:rPr", miscRun.getRunProperties(), exporter);
                writer.endElement("a:br");
            }

            TextRun9 dmlField = Adapters.tryCast(item, TextRun9.class);
            if (dmlField != null) {
                writer.startElement("a:fld");
                // The field id is produced by getColor().toString("B"). The type attribute below
                // is written only when the type string has text.
                writer.writeStringAttribute("id", dmlField.getColor().toString("B"));

                if (StringHelper2.hasText(dmlField.getType()))
                    writer.writeAttribute("type", dmlField.getType());

                writeParagraphProperties("a:pPr", dmlField.getBody(), exporter);
                writeRunProperties("a:rPr", dmlField.getRunProperties(), exporter);
                writeTextElement("a", dmlField.getText(), writer);
                writer.endElement("a:fld");
            }

            TextContent2 run = Adapters.tryCast(item, TextContent2.class);
            if (run != null) {
                String tag = StringHelper.format("{0}:r", prefix);
                writer.startElement(tag);
                writeRunProperties("a:rPr", run.getRunProperties(), exporter);
                writeTextElement(prefix, run.getText(), writer);
                writer.endElement(tag);
            }

            MathGroup math = Adapters.tryCast(item, MathGroup.class);
            if (math != null) {
                // Only a root math group opens a14:m and declares its namespaces. The math
                // namespace URI depends on whether the writer's format type is 2. Nested groups
                // are written inside the root's element without their own declarations.
                if (math.isRootElement()) {
                    String tag = "a14:m";
                    writer.startElement(tag);
                    writer.writeAttribute("xmlns:a14", "http://schemas.microsoft.com/office/drawing/2010/main");
                    writer.writeAttribute("xmlns:m", new WordNamespaces(writer.getFormatType() == 2).getMathNamespace());
                }

                // The math group's run properties use its own XML node name as the element name.
                // Its children are written recursively with the "m" prefix before closeMathRun
                // runs.
                writeRunProperties(math.getXmlNode(), math.getRunProperties(), exporter);
                writeRuns("m", math.getChildren(), exporter);
                closeMathRun(writer);

                if (math.isRootElement())
                    writer.endElement("a14:m");
            }
        }
    }

    /**
     * Converts one text item into run nodes for the given document. The type checks run in order
     * and the first match returns, unlike writeRuns. An item matching no type yields an empty
     * array.
     */
    private static RowContainer[] createDrawables(ShapeItem obj, DrawingDocument doc) {
        {
            TextContent2 run = Adapters.tryCast(obj, TextContent2.class);
            if (run != null) {
                RunProperties2 props = ChartXmlHelper.toRunProperties(run.getRunProperties(), doc.getSectionsRoot());
                // Each CR_LF sequence is replaced with LINE_BREAK before the scan. The loop below
                // stops at the first line-break character.
                String text = run.getText().replace(ControlChars.CR_LF, ControlChars.LINE_BREAK);

                boolean found = false;
                for (int i = 0; i < text.length(); i++) {
                    if (Adapters.isLineBreakChar(text.charAt(i))) {
                        found = true;
                        break;
                    }
                }

                // Text with no line-break character becomes a single run that shares the converted
                // properties.
                if (!found)
                    return new RowContainer[]{new TextRun8(doc, text, props)};

                // Split the text into level tokens; odd levels get their own flagged run
                LevelTokenizer splitter = new LevelTokenizer(text, -1, null);
                // The tokenizer receives the isKerned() flag from the owning shape's paragraph
                // properties. The number of tokens sets the size of the result array.
                ArrayList<LevelToken> tokens = splitter.tokenize(run.getShape().getParagraphProps().isKerned());
                RowContainer[] result = new RowContainer[tokens.size()];

                for (int i = 0; i < tokens.size(); i++) {
                    LevelToken token = tokens.get(i);
                    // Each token gets its own copy of the properties, so the changes made to
                    // odd-level runs do not leak into other runs.
                    TextRun8 newRun = new TextRun8(doc, token.getText(), (RunProperties2) props.copy());
                    if (token.isOddLevel()) {
                        // Odd-level runs get property 265 set to TRUE and a position offset equal
                        // to the run's size. Their far-east and other font hints are filled from
                        // the font hint and the bidirectional font hint.
                        newRun.getRunProperties().setProperty(265, BoolExpr.TRUE);
                        newRun.getRunProperties().setPositionOffset(newRun.getRunProperties().getSize());

                        newRun.getRunProperties().setFarEastFontHint(newRun.getRunProperties().getFontHint());
                        newRun.getRunProperties().setOtherFontHint(newRun.getRunProperties().getFontHintBi());
                    }

                    result[i] = newRun;
                }

                return result;
            }
        }

        {
            TextLayoutBase brk = Adapters.tryCast(obj, TextLayoutBase.class);
            if (brk != null) {
                // A break item becomes one run holding the LINE_BREAK text, with properties
                // converted from the break's run properties.
                TextRun8 run = new TextRun8(doc, ControlChars.LINE_BREAK);
                RunProperties2 props = ChartXmlHelper.toRunProperties(brk.getRunProperties(), doc.getSectionsRoot());
                props.setOtherFontObj(run.getRunProperties());
                return new RowContainer[]{run};
            }
        }

        {
            MathGroup math = Adapters.tryCast(obj, MathGroup.class);
            if (math != null) {
                // The math node is built from the group's XML node. Its children are converted
                // recursively and appended in order, and an empty result appends nothing.
                OfficeMathNode mathNode = new OfficeMathNode(doc, math.getXmlNode());
                RunProperties2 props = ChartXmlHelper.toRunProperties(math.getRunProperties(), doc.getSectionsRoot());
                props.setOtherFontObj(mathNode.getRunProperties());

                for (Object item : math.getChildren()) {
                    for (RowContainer run : createDrawables((ShapeItem) item, doc)) {
                        // Every produced node is cast to InlineNode, so a child conversion
                        // returning another node type throws ClassCastException.
                        mathNode.appendNode((InlineNode) run);
                    }
                }

                return new RowContainer[]{mathNode};
            }
        }

        {
            TextRun9 dmlField = Adapters.tryCast(obj, TextRun9.class);
            if (dmlField != null) {
                RunProperties2 props = ChartXmlHelper.toRunProperties(dmlField.getRunProperties(), doc.getSectionsRoot());
                // A field keeps only its current text and run properties. It becomes a single
                // plain run.
                return new RowContainer[]{new TextRun8(doc, dmlField.getText(), props)};
            }
        }

        return new RowContainer[]{};
    }

}
