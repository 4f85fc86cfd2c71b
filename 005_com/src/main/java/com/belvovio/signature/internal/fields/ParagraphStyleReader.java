/*
 * Parses a style:paragraph-properties element into a ParagraphFormat and attaches it to the
 * WriterState being built. The attribute pass first offers each attribute to generic readers:
 * known attributes, then the list table, style stack and format state. Only the rest go through
 * the name-table switch, and anything unmatched is reported as unknown. After that pass, values
 * that depend on each other are settled: alignment, widows and orphans, and the four sides'
 * borders and spacing. A second pass handles the drop-cap and tab-stops child elements. The result
 * is stored or merged only if it holds at least one value.
 */
package com.belvovio.signature.internal.fields;

final class ParagraphStyleReader {
    /**
     * Each array index is a case label below: 0–36 are attribute names, 37–38 child elements,
     * 39–47 tab-stop attributes and 48–51 drop-cap attributes, so reordering or inserting entries
     * shifts every switch.
     */
    private static final com.belvovio.signature.internal.pdf.ElementNameTable attributeNames = new com.belvovio.signature.internal.pdf.ElementNameTable(
            new String[]{"auto-text-indent", "text-align-last", "text-align", "text-indent", "text-autospace",
                    "page-number", "line-number", "number-lines", "master-page-name", "writing-mode", "line-height",
                    "line-height-at-least", "keep-together", "keep-with-next", "background-color", "punctuation-wrap",
                    "vertical-align", "snap-to-layout-grid", "hyphenation-ladder-count", "tab-stop-distance", "shadow",
                    "widows", "orphans", "hyphenation-keep", "background-transparency", "border-line-width",
                    "border-line-width-bottom", "border-line-width-left", "border-line-width-right",
                    "border-line-width-top", "font-independent-line-spacing", "join-border", "justify-single-word",
                    "line-break", "line-spacing", "register-true", "writing-mode-automatic", "tab-stops", "drop-cap",
                    "type", "leader-style", "leader-text", "position", "char", "leader-type", "leader-text-style",
                    "leader-width", "leader-color", "lines", "distance", "length", "style-name"});

    /**
     * Expects the importer's reader to be on a paragraph-properties element, and consumes its
     * attributes and then its children.
     */
    static void readParagraphStyle(OdfImporter importer, WriterState writerState) {

        ParagraphFormat paragraphFormat = new ParagraphFormat();
        // These hold attributes that are resolved only after the loop: text-align needs
        // text-align-last, and the widows and orphans counts are judged together.
        String lastValue = null;
        String alignValue = null;
        boolean hasBorder = false;
        // Both counts stay 0 when absent, which counts as below 2 in the checks after the loop.
        int widowValue = 0;
        int orphanValue = 0;
        // attributes of style:paragraph-properties
        XmlReader reader = importer.getXmlReader();
        while (reader.hasNext()) {
            // Generic readers get first claim, so an attribute they accept never reaches the
            // switch below.
            if (OdfImporter.readKnownAttribute(reader, writerState, paragraphFormat))
                continue;
            if (OdfImporter.readStyleAttribute(reader, writerState.getListTable())
                    || OdfImporter.readStyleAttribute(reader, writerState.getStyleStack())
                    || OdfImporter.readStyleAttribute(reader, writerState.getFormatState()))
                continue;

            String value = reader.getValue();
            int intValue = reader.getIntValue();
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    // Only the exact value "true" marks the style as suppressed.
                    writerState.setSuppressed("true".equals(value));
                    continue;

                case 1:
                    // A "justify" value is kept for later but not reported; any other value is
                    // reported and also kept.
                    if (!"justify".equals(value))
                        importer.emitAttribute(256, "style:paragraph-properties", "fo:text-align-last",
                                value);
                    lastValue = value;
                    continue;

                case 2:
                    // Alignment is applied after the loop, because it depends on whether
                    // text-align-last was "justify".
                    alignValue = value;
                    continue;

                case 3:
                    // A percentage indent is reported but is still passed through toPixels like a
                    // length.
                    if (value.endsWith("%"))
                        importer.emitAttribute(256, "style:paragraph-properties", "fo:text-indent", "percent");
                    paragraphFormat.setTextIndent(LengthConverter.toPixels(value));
                    continue;

                case 4:
                    // Stores true only for exactly "ideograph-alpha"; any other value stores
                    // false.
                    paragraphFormat.setValue(1240, "ideograph-alpha".equals(value));
                    continue;

                case 5:
                    // "auto" leaves the page number unset.
                    if (!"auto".equals(value))
                        writerState.setPageNumber(value);
                    continue;

                case 6:
                    writerState.setLineNumber(intValue);
                    continue;

                case 7:
                    // Stores the inverse: number-lines="true" gives false, and any other value
                    // gives true.
                    paragraphFormat.setValue(1130, !"true".equals(value));
                    continue;

                case 8:
                    // The first master page name wins; a later one is ignored once a non-empty
                    // name is set.
                    if (com.belvovio.signature.internal.pdf.StringHelper2.isNullOrEmpty(writerState.getMasterPageName()))
                        writerState.setMasterPageName(OdfHelper.decodeEscapedChars(value));
                    continue;

                case 9:
                    ShapeGeometry shapeGeometry;
                    // "tb-rl" on a state that adapts to ShapeGeometry sets shape property 136 to
                    // 3, creating the properties object if needed. "tb-rl" is then also reported
                    // below.
                    if ((shapeGeometry = com.belvovio.signature.internal.pdf.Adapters.<ShapeGeometry>adapt(writerState,
                            ShapeGeometry.class)) != null && "tb-rl".equals(value)) {
                        if (shapeGeometry.getProperties() == null)
                            shapeGeometry.setProperties(new ShapeDefaults());
                        shapeGeometry.getProperties().setValue(136, 3);
                    }
                    // Values outside these groups, such as "tb-lr", neither set 1560 nor leave it
                    // unreported; unlisted values are dropped.
                    if ("rl-tb".equals(value) || "rl".equals(value))
                        paragraphFormat.setValue(1560, true);
                    if ("lr-tb".equals(value) || "lr".equals(value))
                        paragraphFormat.setValue(1560, false);
                    if ("tb".equals(value) || "page".equals(value) || "tb-rl".equals(value) || "tb-lr".equals(value))
                        importer.emitAttribute(256, "style:paragraph-properties",
                                "style:writing-mode", value);
                    continue;

                case 10:
                    if (!"normal".equals(value)) {
                        paragraphFormat.setLineSpacing(OdfHelper.parseFontSize(value));

                        // A percentage gets rule 2 and anything else rule 1; for example, "150%"
                        // yields rule 2 and "0.5cm" rule 1.
                        paragraphFormat.setLineSpacingRule(value.endsWith("%") ? 2 : 1);
                    }
                    continue;

                case 11:
                    // An at-least height always uses rule 0, with its length converted by
                    // toPixels.
                    paragraphFormat.setLineSpacingRule(0);
                    paragraphFormat.setLineSpacing(LengthConverter.toPixels(value));
                    continue;

                case 12:
                    // Only "always" sets the flag; any other value leaves it unset rather than
                    // storing false.
                    if ("always".equals(value))
                        paragraphFormat.setValue(1040, true);
                    continue;

                case 13:
                    if ("always".equals(value))
                        paragraphFormat.setValue(1050, true);
                    continue;

                case 14:
                    // A transparent background leaves 1460 unset; other colours are combined with
                    // the current 1460 entry by applyColorValue.
                    if (!"transparent".equals(value))
                        paragraphFormat.setValue(1460, OdfHelper.applyColorValue(value, (RunAttributes) paragraphFormat.get(1460)));
                    continue;

                case 15:
                    if ("simple".equals(value))
                        paragraphFormat.setValue(1090, false);
                    continue;

                case 16:
                    int verticalAlignment;
                    // A parsed result of 2 is not stored, so 1510 stays unset for it.
                    if ((verticalAlignment = AlignmentParser.parseVerticalAlignment(value)) != 2)
                        paragraphFormat.setValue(1510, verticalAlignment);
                    continue;

                case 17:
                    if ("true".equals(value))
                        paragraphFormat.setValue(1260, true);
                    continue;

                case 18:
                    if ("no-limit".equals(value))
                        paragraphFormat.setValue(1410, true);
                    continue;

                case 19:
                    // Only an unnamed style changes the document's default tab stop; for named
                    // styles the attribute is ignored.
                    if (writerState.getName() == null)
                        importer.getDocument().getSettings().defaultTabStop = LengthConverter.toPixels(value);
                    continue;

                case 20:
                    // The shadow affects nothing directly; it is passed later as the shadow flag
                    // of each side's border.
                    hasBorder = OdfHelper.hasVisibleBorder(value);
                    continue;

                case 21:
                    widowValue = intValue;
                    continue;

                case 22:
                    orphanValue = intValue;
                    continue;

                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                case 28:
                case 29:
                case 30:
                case 31:
                case 32:
                case 33:
                case 34:
                case 35:
                case 36:
                    // These attributes are recognised but are only reported through
                    // emitFormatting, never stored.
                    importer.emitFormatting(256, false, "style:paragraph-properties");
                    continue;
            }
            // Every case continues, so this line is reached only by names whose index has no case
            // in this switch.
            importer.reportUnknown("style:paragraph-properties", reader.getLocalName());
        }

        if (alignValue != null) {
            // Only "start" is reported, and every value is still parsed into the alignment.
            if ("start".equals(alignValue))
                importer.emitAttribute(256, "style:paragraph-properties", "fo:text-align", alignValue);
            paragraphFormat.setAlignment(AlignmentParser.parseAlignment(alignValue));
            // Last-line justify has an effect only when text-align is also present, because this
            // check sits inside the alignValue test.
            if ("justify".equals(lastValue))
                paragraphFormat.setValue(1020, 4);
        }
        DocumentState2 s = importer.getDocument().getSettings();
        // True only when both counts are exactly 2.
        boolean excelCompatible = (widowValue == 2 && orphanValue == 2);
        // For the unnamed or "Standard" style: both counts at 2 turn showPageBorders on; both at
        // least 2 but not both 2 (for example, widows 3 and orphans 2) leave it unchanged; either
        // below 2, including absent, turns it off. Other styles only set 1470 when both are
        // exactly 2.
        if (writerState.getName() == null || "Standard".equals(writerState.getName())) {
            if (widowValue >= 2 && orphanValue >= 2) {
                if (excelCompatible)
                    s.showPageBorders = true;
            } else {
                s.showPageBorders = false;
            }
        } else if (excelCompatible) {
            paragraphFormat.setValue(1470, true);
        }
        ParagraphFormat localFormat = paragraphFormat;
        WriterState localWriterState = writerState;
        boolean localHasBorder = hasBorder;
        StyleContainer localStyle = localWriterState.getListTable();
        ListStyleList styleStack = localWriterState.getStyleStack();
        Bounds3 formatState = localWriterState.getFormatState();
        // The sides go top, left, bottom, right. Top and left take their spacing from the list
        // styles, bottom and right from the text styles, and each side has its own pair of
        // attribute ids.
        applyIndentAttrs(localFormat, 1350, 1200, styleStack.getTopBorder(), formatState.getTop(), localStyle.getListStyles().getSpacing(), localStyle.getListStyles().hasSpacing(), localHasBorder);
        applyIndentAttrs(localFormat, 1370, 1220, styleStack.getLeftBorder(), formatState.getLeft(), localStyle.getListStyles().getSpacingLeft(), localStyle.getListStyles().hasSpacingLeft(), localHasBorder);
        applyIndentAttrs(localFormat, 1360, 1160, styleStack.getBottomBorder(), formatState.getBottom(), localStyle.getTextStyles().getSpacing(), localStyle.getTextStyles().hasSpacing(), localHasBorder);
        applyIndentAttrs(localFormat, 1380, 1150, styleStack.getRightBorder(), formatState.getRight(), localStyle.getTextStyles().getSpacingRight(), localStyle.getTextStyles().hasSpacingRight(), localHasBorder);

        // child elements of style:paragraph-properties
        XmlReader xmlReader = importer.getXmlReader();
        // The child pass uses a fresh reader and loops until paragraph-properties closes; children
        // without a case are skipped whole.
        while (xmlReader.isAt("paragraph-properties")) {
            switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                case 38:
                    XmlReader dropCapReader = importer.getXmlReader();
                    // drop-cap attributes: lines go to 1450, distance to 1500 via toPixels, and
                    // style-name is only reported.
                    while (dropCapReader.hasNext()) {
                        switch (attributeNames.indexOf(dropCapReader.getLocalName())) {
                            case 48:
                                paragraphFormat.setValue(1450, dropCapReader.getIntValue());
                                continue;

                            case 49:
                                paragraphFormat.setValue(1500, LengthConverter
                                        .toPixels(dropCapReader.getValue()));
                                continue;

                            case 50:
                                // length="word" sets a pending break; any other length is read as
                                // an integer list level.
                                if ("word".equals(dropCapReader.getValue())) {
                                    writerState.setPendingBreak(true);
                                    continue;
                                }
                                writerState.setListLevel(dropCapReader.getIntValue());
                                continue;

                            case 51:
                                importer.emitFormatting(256, false, "style:drop-cap");
                                continue;
                        }
                        importer.reportUnknown("style:drop-cap", dropCapReader.getLocalName());
                    }
                    continue;

                case 37:
                    // A tab-stops element always stores a collection, even an empty one, replacing
                    // any earlier 1140 value.
                    TabStopCollection t = new TabStopCollection();
                    XmlReader tabStopsReader = importer.getXmlReader();
                    while (tabStopsReader.isAt("tab-stops")) {
                        if ("tab-stop".equals(tabStopsReader.getLocalName())) {
                            // Each stop is shifted by the style's inherited indent, which is
                            // looked up again for every tab-stop.
                            double indentValue = resolveInheritedIndent(importer.getStyleRegistry(), writerState);
                            TabStop2 s1 = new TabStop2();
                            XmlReader xmlReader1 = importer.getXmlReader();
                            // Empty defaults keep the later isNullOrEmpty tests and parse calls
                            // away from null when attributes are absent.
                            String leaderType = "";
                            String leaderText = "";
                            String alignType = "";
                            while (xmlReader1.hasNext()) {
                                String atr = xmlReader1.getValue();
                                switch (attributeNames.indexOf(xmlReader1.getLocalName())) {
                                    case 39:
                                        alignType = atr;
                                        continue;

                                    case 41:
                                        leaderText = atr;
                                        continue;

                                    case 40:
                                        leaderType = atr;
                                        continue;

                                    case 42:
                                        // The stored position is the converted position plus the
                                        // inherited indent; if toPixels gives 72 and the indent is
                                        // 36, the stop lands at 108.
                                        s1.setPositionTwips(LengthConverter.toPixels(atr) +
                                                com.belvovio.signature.internal.pdf.Adapters.boxDouble(indentValue));
                                        continue;

                                    case 43:
                                    case 44:
                                    case 45:
                                    case 46:
                                    case 47:
                                        importer.emitFormatting(256, false, "style:tab-stop");
                                        continue;
                                }
                                importer.reportUnknown("style:tab-stop", xmlReader1.getLocalName());
                            }

                            // A leader is set only when a leader style or text was given; the
                            // alignment is always set, from "" when type is absent.
                            if (!com.belvovio.signature.internal.pdf.StringHelper2.isNullOrEmpty(leaderType)
                                    || !com.belvovio.signature.internal.pdf.StringHelper2.isNullOrEmpty(leaderText))
                                s1.setLeader(AlignmentParser.parseLeader(leaderType, leaderText));
                            s1.setAlignment(AlignmentParser.parseTabAlignment(alignType));
                            t.addTabStop(s1);
                            continue;
                        }
                        // Children other than tab-stop are skipped without being reported.
                        tabStopsReader.skip();
                    }
                    paragraphFormat.setValue(1140, t);
                    continue;
            }
            xmlReader.skip();
        }
        // An empty format leaves the writer state untouched. Otherwise the new format absorbs the
        // existing formatting through mergeFrom and then replaces it.
        if (paragraphFormat.getCount() > 0)
            if (writerState.getFormatting() == null) {
                writerState.setFormatting(paragraphFormat);
            } else {
                paragraphFormat.mergeFrom(writerState.getFormatting());
                writerState.setFormatting(paragraphFormat);
            }
    }

    /**
     * Sets the side's border attribute when a border object exists or the width is non-zero, and
     * copies hasBorder into its shadow. The spacing goes into altAttrId only when hasAlt is true,
     * so a zero spacing that was not given is not written.
     */
    private static void applyIndentAttrs(ParagraphElement elem, int attrId, int altAttrId, OdfBorder borderObj, double borderValue, double alt, boolean hasAlt, boolean hasBorder) {
        if (borderObj != null || !com.belvovio.signature.internal.pdf.MathHelper.isZero(borderValue)) {
            BorderAttribute ba = OdfBorder.toBorderAttribute(borderObj, borderValue, false);
            ba.setShadow(hasBorder);
            elem.setParaAttr(attrId, ba);
        }
        if (hasAlt)
            elem.setParaAttr(altAttrId, com.belvovio.signature.internal.pdf.Adapters.boxDouble(alt));
    }

    /**
     * Returns the style's own text-style spacing when it has one. Otherwise it recurses to the
     * parent found by name and family in the registry. With no parent name, or no parent found, it
     * falls back to the style's own unset spacing value.
     */
    private static double resolveInheritedIndent(StyleRegistry styleRegistry, WriterState writerState) {
        double result = writerState.getListTable().getTextStyles().getSpacing();
        if (writerState.getListTable().getTextStyles().hasSpacing())
            return result;
        if (!com.belvovio.signature.internal.pdf.StringHelper.isNullOrEmpty(writerState.getParentStyleName())) {
            // The registry lookup is cast to WriterState, so a non-null result of another type
            // would fail here.
            WriterState parentStyle = (WriterState) styleRegistry.findStyleByFamily(writerState.getParentStyleName(), writerState.getFamily());
            if (parentStyle != null)
                result = resolveInheritedIndent(styleRegistry, parentStyle);
        }
        return result;
    }
}
