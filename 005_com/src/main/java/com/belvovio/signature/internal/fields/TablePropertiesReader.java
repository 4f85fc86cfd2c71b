/*
 * Turns the children of a WordML tblPr or tblPrEx element into keyed entries and setters on an
 * AttributeMap. readTablePr places the shared reader from writer.getSettings() on the element and
 * applies defaults unless told not to. It then dispatches each child by the position of its local
 * name in propertyNames. Names it does not handle fall through to readTablePrChild, which
 * readTablePrEx also uses for every child. The same position lookup serves child elements, tblpPr
 * attributes and border or margin sides.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

/**
 * Reads a WordML table properties tag.
 */
final class TablePropertiesReader
{
    /// <summary>
    /// Reads properties from the current tblPr element to the specified attribute map.
    /// </summary>
    static void readTablePr(AttributeMap tablePr, AbstractNodeWriter writer, boolean skipDefaults) {
        WmlElementReader element = writer.getSettings();
        // Puts the reader back on the element node, so the local name read below is the tblPr
        // element's own and not that of an attribute.
        element.moveToElement();
        // When the document model skips table formatting, the whole element is consumed and the
        // map is left unchanged, defaults included.
        if (writer.getDocumentModel().skipsTableFormatting()) {
            element.finishElement();
            return;
        }

        // Defaults are written before any child is read, so an explicit tblLayout or tblLook child
        // later overwrites them. readTablePrEx never sets them.
        if (!skipDefaults) {
            tablePr.setAllowAutoFit( true);
            tablePr.set(4140,
                    1536);
        }

        // The loop is bounded by the parent's own name, so the same code serves any caller
        // positioned on a tblPr element.
        String elementName = element.getLocalName();
        while (element.moveToNextChild(elementName)) {
            switch (propertyNames.indexOf(element.getLocalName())) {
                // tblLayout: the flag is true for any type value other than "Fixed", including an
                // empty one. If there is no type attribute, nothing is stored.
                case 23:
                    while (element.moveToNextAttribute()) {
                        if ("type".equals(element.getLocalName()))
                            tablePr.set(4240,
                                    !"Fixed".equals(element.getValue()));

                    }
                    break;
                case 20:
                    tablePr.set(4340, element.readLineWidth(null));
                    break;
                // tblW. The cast only selects the readWidth overload that takes options.
                case 17:
                    tablePr.set(4230, element.readWidth((WidthOptions) null));
                    break;
                case 18:
                    tablePr.setAlignment(LayoutValueMapper.parseHorizontalAlignment(element.getAttribute("val", null), null));
                    break;
                // Index 6 is tblStyleColBandSize and index 5 below is tblStyleRowBandSize. Both
                // are read as plain integers from the element's value.
                case 6:
                    tablePr.set(4510, element.readIntAttribute());
                    break;
                case 5:
                    tablePr.set(4500, element.readIntAttribute());
                    break;
                case 4:
                    tablePr.set(4380, element.readBoolAttribute());
                    break;
                // tblpPr carries its floating position as attributes, not children. They are
                // dispatched through the same name table at indices 7 to 16.
                case 1:
                    while (element.moveToNextAttribute()) {
                        switch (propertyNames.indexOf(element.getLocalName())) {
                            case 7:
                                tablePr.set(4210,
                                        element.getIntValue());
                                break;
                            case 8:
                                tablePr.set(4270,
                                        element.getIntValue());
                                break;
                            case 9:
                                tablePr.set(4220,
                                        element.getIntValue());
                                break;
                            case 10:
                                tablePr.set(4280,
                                        element.getIntValue());
                                break;
                            case 12:
                                tablePr.set(4150, EnumParser.parseHorizontalAnchor(element.getValue()));
                                break;
                            // tblpY is stored one less than written: tblpY="1441" becomes 1440.
                            // tblpX below is treated the same way.
                            case 16:
                                tablePr.set(4190,
                                        element.getIntValue() - 1);
                                break;
                            case 13:
                                tablePr.set(4180, EnumParser.parseHorizontalPosition(element.getValue()));
                                break;
                            case 11:
                                tablePr.set(4160, EnumParser.parseVerticalAnchor(element.getValue()));
                                break;
                            case 14:
                                tablePr.set(4170,
                                        element.getIntValue() - 1);
                                break;
                            case 15:
                                tablePr.set(4200, EnumParser.parseVerticalPosition(element.getValue()));
                                break;
                            // Any attribute whose name is not one of the ten positioning names
                            // stops the whole read with an exception. Any other tblpPr content is
                            // never skipped.
                            default:
                                throw new IllegalArgumentException(new StringBuilder("Parameter name: ")
                                        .append(element.getLocalName()).toString());

                        }
                    }
                    break;
                case 19:
                    PreferredWidth cellSpacing;
                    // The cell spacing is stored only when a measure is present. A missing one
                    // leaves any earlier value in place.
                    if ((cellSpacing = element.readOptionalMeasure(null)) != null)
                        tablePr.set(4290,
                                cellSpacing.getRawValue());
                    break;
                // Margin sides use the shared side names at indices 27 to 30: top, left, bottom,
                // right. Any other child, such as insideH, is skipped.
                case 24:
                    while (element.moveToNextChild("tblCellMar")) {
                        switch (propertyNames.indexOf(element.getLocalName())) {
                            case 27:
                                tablePr.setTopPadding(element.readLineWidth(null));
                                break;
                            case 28:
                                tablePr.setLeftPadding(element.readLineWidth(null));
                                break;
                            case 29:
                                tablePr.setBottomPadding(element.readLineWidth(null));
                                break;
                            case 30:
                                tablePr.setRightPadding(element.readLineWidth(null));
                                break;
                            default:
                                element.skip();
                                break;
                        }
                    }
                    break;
                // Each of the six border sides has its own key. Outer sides are at indices 27 to
                // 30 and the inside lines at 31 (insideH) and 32 (insideV). Unknown children are
                // skipped.
                case 21:
                    while (element.moveToNextChild("tblBorders")) {
                        switch (propertyNames.indexOf(element.getLocalName())) {
                            case 28:
                                tablePr.set(4060,
                                        element.readBorder());
                                break;
                            case 27:
                                tablePr.set(4050,
                                        element.readBorder());
                                break;
                            case 30:
                                tablePr.set(4080,
                                        element.readBorder());
                                break;
                            case 29:
                                tablePr.set(4070,
                                        element.readBorder());
                                break;
                            case 32:
                                tablePr.set(4100,
                                        element.readBorder());
                                break;
                            case 31:
                                tablePr.set(4090,
                                        element.readBorder());
                                break;
                            default:
                                element.skip();
                                break;
                        }
                    }
                    break;
                case 22:
                    tablePr.set(4330, element.readFill());
                    break;
                // tblLook's val is hexadecimal: "04A0" parses to 1184 before convertLook maps it.
                // The result replaces the 1536 default set above.
                case 25:
                    int paddingAll;
                    tablePr.set(4140, AttributeMap.convertLook((paddingAll = ValueConverter.parseHexInt(element.getAttribute("val", null)))));
                    break;
                // The style name is turned into an index through writer.hashOf with kind 11. A
                // missing val attribute is passed on as null.
                case 0:
                    tablePr.setStyleIndex(writer.hashOf(element.getAttribute("val", null),
                            11));
                    break;
                case 26:
                    AnnotationReader.readInsertionRevision(writer, tablePr);
                    break;
                // tblRtl is consumed without effect.
                case 3:
                    element.skip();
                    break;
                // Only "Never" is acted on. Any other tblOverlap value leaves the key unset.
                case 2:
                    if ("Never".equals(element.getAttribute("val", null)))
                        tablePr.set(4350,
                                false);
                    break;
                // Every name that readTablePrChild handles is already matched above, so from here
                // it reaches only its skip branch. This covers unknown names and stray position or
                // side names.
                default:
                    readTablePrChild(tablePr, writer);
                    break;
            }
        }
    }

    /**
     * Reads properties from the "tblPrEx" element.
     */
    static void readTablePrEx(AttributeMap tablePr, AbstractNodeWriter writer) {
        // Unlike readTablePr, this neither repositions the reader, checks skipsTableFormatting nor
        // applies defaults. The caller must already be on a tblPrEx element.
        WmlElementReader element = writer.getSettings();
        while (element.moveToNextChild("tblPrEx"))
            readTablePrChild(tablePr, writer);
    }

    /**
     * Handles the subset of table properties allowed in a row-level exception, with the same keys
     * as readTablePr. Any other name, including tblStyle and tblpPr, is skipped rather than read.
     */
    private static void readTablePrChild(AttributeMap tablePr, AbstractNodeWriter writer) {
        WmlElementReader element = writer.getSettings();
        switch (propertyNames.indexOf(element.getLocalName())) {
            case 17:
                tablePr.set(4230, element.readWidth((WidthOptions) null));
                break;
            case 18:
                tablePr.setAlignment(LayoutValueMapper.parseHorizontalAlignment(element.getAttribute("val", null), null));
                break;
            case 19:
                PreferredWidth cellSpacing;
                if ((cellSpacing = element.readOptionalMeasure(null)) != null)
                    tablePr.set(4290,
                            cellSpacing.getRawValue());
                break;
            case 20:
                tablePr.set(4340, element.readLineWidth(null));
                break;
            case 26:
                AnnotationReader.readInsertionRevision(writer, tablePr);
                break;
            case 25:
                int paddingAll;
                tablePr.set(4140, AttributeMap.convertLook((paddingAll = ValueConverter.parseHexInt(element.getAttribute("val", null)))));
                break;
            case 21:
                while (element.moveToNextChild("tblBorders")) {
                    switch (propertyNames.indexOf(element.getLocalName())) {
                        case 28:
                            tablePr.set(4060,
                                    element.readBorder());
                            break;
                        case 27:
                            tablePr.set(4050,
                                    element.readBorder());
                            break;
                        case 30:
                            tablePr.set(4080,
                                    element.readBorder());
                            break;
                        case 29:
                            tablePr.set(4070,
                                    element.readBorder());
                            break;
                        case 32:
                            tablePr.set(4100,
                                    element.readBorder());
                            break;
                        case 31:
                            tablePr.set(4090,
                                    element.readBorder());
                            break;
                        default:
                            element.skip();
                            break;
                    }
                }
                break;
            case 22:
                tablePr.set(4330, element.readFill());
                break;
            case 23:
                while (element.moveToNextAttribute()) {
                    if ("type".equals(element.getLocalName()))
                        tablePr.set(4240,
                                !"Fixed".equals(element.getValue()));

                }
                break;
            case 24:
                // Same side-to-setter mapping as in readTablePr, listed in a different order.
                while (element.moveToNextChild("tblCellMar")) {
                    switch (propertyNames.indexOf(element.getLocalName())) {
                        case 28:
                            tablePr.setLeftPadding(element.readLineWidth(null));
                            break;
                        case 27:
                            tablePr.setTopPadding(element.readLineWidth(null));
                            break;
                        case 30:
                            tablePr.setRightPadding(element.readLineWidth(null));
                            break;
                        case 29:
                            tablePr.setBottomPadding(element.readLineWidth(null));
                            break;
                        default:
                            element.skip();
                            break;
                    }
                }
                break;
            default:
                element.skip();
                break;
        }
    }

    /**
     * Case labels in both readers are positions in this list: tblStyle is 0 and insideV is 32.
     * Inserting or reordering a name changes the meaning of every later case.
     */
    private static final ElementNameTable propertyNames = new ElementNameTable("tblStyle", "tblpPr", "tblOverlap",
            "tblRtl", "bidiVisual", "tblStyleRowBandSize", "tblStyleColBandSize", "leftFromText", "rightFromText",
            "topFromText", "bottomFromText", "vertAnchor", "horzAnchor", "tblpXSpec", "tblpX", "tblpYSpec", "tblpY",
            "tblW", "jc", "tblCellSpacing", "tblInd", "tblBorders", "shd", "tblLayout", "tblCellMar", "tblLook",
            "annotation", "top", "left", "bottom", "right", "insideH", "insideV");
}
