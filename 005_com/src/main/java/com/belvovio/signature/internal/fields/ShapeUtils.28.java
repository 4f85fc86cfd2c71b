package com.belvovio.signature.internal.fields;

class ShapeUtils implements ContentWriter2 {

    /**
     * Walks every attribute of pprProps0 once, storing each known key in its own local, then
     * writes the collected values in a fixed element order. attrCount counts only the attributes
     * that count as the paragraph's own. If that count ends at zero, nothing is written, not even
     * the start tag, and false is returned. startTag only controls opening w:pPr; this method
     * never closes it, so the caller must close it when true is returned.
     */
    private static boolean writeParagraphProperties(RevisionAwareNode pprProps0, boolean startTag, ElementContext context, boolean optIgnoreEmptyLists) throws Exception {
        boolean usesNormativeScheme;
        // usesNormativeScheme picks the camel-case element and attribute names (w:numPr, w:hRule)
        // over the hyphenated ones (w:listPr, w:h-rule). usesBidiIndents additionally needs
        // compliance 2 and makes w:ind use w:start and w:end instead of w:left and w:right.
        boolean usesBidiIndents = (usesNormativeScheme = context.isUpperCase()) && context.getCompliance() == 2;
        OoxmlWriter writer = context.getDocumentInfo();
        // Every attribute is counted up front and decremented again when it is dropped or does not
        // count. For example, a style index of 0, an unknown key and keepNext give 3 - 1 - 1 = 1,
        // so the properties are still written.
        int attrCount = 0;

        String applyStyleId = null;
        Object keepNext = null;
        Object keepLines = null;
        Object pageBreakBefore = null;

        String frameDropCap = null;
        Object frameLines = null;
        Object frameWidth = null;
        Integer frameHeight = null;
        String frameHeightRule = null;
        Object frameSpaceBetweenTextHori = null;
        Object frameSpaceBetweenTextVerti = null;
        String frameTextWrapType = null;
        String frameVertPosRelTo = null;
        String frameHoriPosRelTo = null;
        Object frameX = null;
        String frameXAlign = null;
        Object frameY = null;
        String frameYAlign = null;
        Object frameAnchorLock = null;

        Object widowControl = null;
        Object numLvl = null;
        Object numId = null;
        ListTemplate listTemplate = null;
        Object retainSuppressLineNumbers = null;

        BorderAttribute bordersTop = null;
        BorderAttribute bordersLeft = null;
        BorderAttribute bordersBottom = null;
        BorderAttribute bordersRight = null;
        BorderAttribute bordersBetween = null;
        BorderAttribute bordersBar = null;
        RunAttributes extras = null;
        TabStopCollection tabStops = null;

        Object doNotHyphenateWords = null;
        Object kinsoku = null;
        Object wordWrapLatinText = null;
        Object overflowPunct = null;
        Object topLinePunct = null;
        Object autoSpaceDE = null;
        Object autoSpaceDN = null;
        Object bidiEnabled = null;
        Object adjustRightInd = null;
        Object snapToGrid = null;

        Object spacingBefore = null;
        Object spacingBeforeLines = null;
        Object spacingBeforeAutospacing = null;
        Object spacingAfter = null;
        Object spacingAfterLines = null;
        Object spacingAfterAutospacing = null;
        Integer paraLineSpacing = null;
        String paraLineHeightRuleType = null;

        Object indentationLeft = null;
        Object indentationRight = null;
        Integer indentationHanging = null;
        Object indentationFirstLine = null;
        Object indentationLeftByChar = null;
        Object indentationRightByChar = null;
        Integer indentationHangingByChar = null;
        Object indentationFirstLineByChar = null;

        Object contextualSpacing = null;
        Object suppressOverlap = null;
        String paraJustification = null;
        String paraTextDirection = null;
        String paraTextAlignment = null;
        Integer outlineLevel = null;
        Object mirrorIndents = null;
        Object divId = null;
        String textboxTightWrap = null;
        Boolean collapsed = null;

        for (int i = 0; i < pprProps0.getCount(); i++) {
            int atomKey = pprProps0.getAttributeId(i);
            Object atomObj = pprProps0.getAttributeValue(i);
            attrCount++;
            switch (atomKey) {
                case 1000: // paragraph style
                    // A style index of 0 means no style, so it is not counted.
                    if ((Integer) atomObj != 0) {
                        applyStyleId = context.getNameAt((Integer) atomObj);
                    } else {
                        applyStyleId = null;
                        attrCount--;
                    }
                    // A non-zero style is dropped again when its style-table entry has type 4 or
                    // when the writer supports nesting. The null check keeps the count from being
                    // decremented twice for index 0.
                    if (applyStyleId != null && (context.getRootStyle().getStyleTable()
                            .getStyleAt((Integer) atomObj, false).getType() == 4
                            || writer.supportsNesting())) {
                        applyStyleId = null;
                        attrCount--;
                    }
                    break;
                case 1020:
                    paraJustification = ValueFormatter2.justificationToString((Integer) atomObj, usesNormativeScheme, context.getCompliance());
                    break;
                case 1022:
                    contextualSpacing = atomObj;
                    break;
                case 1040:
                    keepLines = atomObj;
                    break;
                case 1050:
                    keepNext = atomObj;
                    break;
                case 1060:
                    pageBreakBefore = atomObj;
                    break;
                case 1070:
                    kinsoku = atomObj;
                    break;
                case 1080:
                    wordWrapLatinText = atomObj;
                    break;
                case 1090:
                    overflowPunct = atomObj;
                    break;
                case 1100:
                    topLinePunct = atomObj;
                    break;
                case 1110:
                    numLvl = atomObj;
                    break;
                case 1120:
                    numId = atomObj;
                    break;
                case 1125:
                    listTemplate = (ListTemplate) atomObj;
                    // An inactive template is dropped unless optIgnoreEmptyLists is set. If it is
                    // kept, it still counts towards attrCount and can force w:pPr out, but
                    // hasListTemplate is false, so the template itself is not written.
                    if (!optIgnoreEmptyLists && !listTemplate.isActive()) {
                        listTemplate = null;
                        attrCount--;
                    }
                    break;
                case 1130:
                    retainSuppressLineNumbers = atomObj;
                    break;
                case 1140:
                    tabStops = (TabStopCollection) atomObj;
                    break;
                case 1145:
                    mirrorIndents = atomObj;
                    break;
                case 1150:
                    indentationRight = atomObj;
                    break;
                case 1155:
                    indentationRightByChar = atomObj;
                    break;
                case 1160:
                    indentationLeft = atomObj;
                    break;
                case 1165:
                    indentationLeftByChar = atomObj;
                    break;
                case 1170:
                    // a negative first line indent is written as hanging indent
                    if ((Integer) atomObj < 0) {
                        // The value is negated, so a first-line value of -360 becomes a hanging
                        // value of 360 and no firstLine attribute is set.
                        indentationHanging = -(Integer) atomObj;
                    } else {
                        indentationFirstLine = atomObj;
                    }
                    break;
                case 1175:
                    // Same split as the absolute indent: -2 characters becomes hangingChars 2.
                    if ((Integer) atomObj < 0) {
                        indentationHangingByChar = -(Integer) atomObj;
                    } else {
                        indentationFirstLineByChar = atomObj;
                    }
                    break;
                case 1200:
                    spacingBefore = atomObj;
                    break;
                case 1205:
                    spacingBeforeLines = atomObj;
                    break;
                case 1210:
                    spacingBeforeAutospacing = atomObj;
                    break;
                case 1220:
                    spacingAfter = atomObj;
                    break;
                case 1225:
                    spacingAfterLines = atomObj;
                    break;
                case 1230:
                    spacingAfterAutospacing = atomObj;
                    break;
                case 1240:
                    autoSpaceDE = atomObj;
                    break;
                case 1250:
                    autoSpaceDN = atomObj;
                    break;
                case 1260:
                    snapToGrid = atomObj;
                    break;
                case 1270:
                    adjustRightInd = atomObj;
                    break;
                case 1280:
                    outlineLevel = (Integer) atomObj;
                    break;
                case 1290:
                    frameXAlign = ValueFormatter2.horizontalAlignmentToString((Integer) atomObj);
                    break;
                case 1292:
                    // An x position of 0 is treated as absent, so no w:x attribute is passed, but
                    // the attribute still counts in attrCount.
                    frameX = atomObj != null && (Integer) atomObj == 0 ? null : atomObj;
                    break;
                case 1300:
                    frameYAlign = ValueFormatter2.verticalAlignmentToString((Integer) atomObj);
                    break;
                case 1302:
                    // Same rule as frameX: a y value of 0 is passed as null.
                    frameY = atomObj != null && (Integer) atomObj == 0 ? null : atomObj;
                    break;
                case 1310:
                    frameWidth = atomObj;
                    break;
                case 1320:
                    frameHoriPosRelTo = ValueFormatter2.horizontalAnchorToString((Integer) atomObj);
                    break;
                case 1330:
                    frameVertPosRelTo = ValueFormatter2.verticalAnchorToString((Integer) atomObj);
                    break;
                case 1340:
                    frameTextWrapType = ValueFormatter2.wrapTypeToString((Integer) atomObj, usesNormativeScheme);
                    break;
                // inherited borders are still written but do not count as own properties
                case 1350:
                    // The border is kept for w:pBdr even when inherited. Only the count is
                    // reduced, so a paragraph with nothing but inherited borders returns false and
                    // writes nothing.
                    if ((bordersTop = (BorderAttribute) atomObj).isInherited()) {
                        attrCount--;
                    }
                    break;
                case 1360:
                    if ((bordersLeft = (BorderAttribute) atomObj).isInherited()) {
                        attrCount--;
                    }
                    break;
                case 1370:
                    if ((bordersBottom = (BorderAttribute) atomObj).isInherited()) {
                        attrCount--;
                    }
                    break;
                case 1380:
                    if ((bordersRight = (BorderAttribute) atomObj).isInherited()) {
                        attrCount--;
                    }
                    break;
                case 1390:
                    if ((bordersBetween = (BorderAttribute) atomObj).isInherited()) {
                        attrCount--;
                    }
                    break;
                case 1400:
                    if ((bordersBar = (BorderAttribute) atomObj).isInherited()) {
                        attrCount--;
                    }
                    break;
                case 1410:
                    doNotHyphenateWords = atomObj;
                    break;
                case 1430:
                    {
                        RuleValuePair ruleValue;
                        frameHeightRule = ValueFormatter2.heightRuleToString(
                                (ruleValue = (RuleValuePair) atomObj).getRule(), usesNormativeScheme);
                        frameHeight = ruleValue.getValue();
                        break;
                    }
                case 1440:
                    frameDropCap = ValueFormatter2.dropCapToString((Integer) atomObj);
                    break;
                case 1450:
                    frameLines = atomObj;
                    break;
                case 1460:
                    // Inherited run attributes follow the same rule as inherited borders: kept for
                    // output, excluded from the count.
                    if ((extras = (RunAttributes) atomObj).isInherited()) {
                        attrCount--;
                    }
                    break;
                case 1470:
                    widowControl = atomObj;
                    break;
                case 1480:
                    paraTextDirection = EnumParser.textDirectionToString((Integer) atomObj, usesNormativeScheme, context.getCompliance());
                    break;
                case 1490:
                    frameSpaceBetweenTextVerti = atomObj;
                    break;
                case 1500:
                    frameSpaceBetweenTextHori = atomObj;
                    break;
                case 1510:
                    paraTextAlignment = ValueFormatter2.textAlignmentToString((Integer) atomObj);
                    break;
                case 1520:
                    frameAnchorLock = atomObj;
                    break;
                case 1560:
                    bidiEnabled = atomObj;
                    break;
                case 1585:
                    divId = atomObj;
                    break;
                case 1590:
                    textboxTightWrap = ValueFormatter2.textboxTightWrapToString((Integer) atomObj);
                    break;
                case 1650:
                    {
                        NumberingKey numberingKey;
                        // The line value and its rule both come from one NumberingKey, feeding
                        // w:line and w:lineRule.
                        paraLineSpacing = (numberingKey = (NumberingKey) atomObj).getValue();
                        paraLineHeightRuleType = ValueFormatter2.lineSpacingRuleToString(numberingKey.getRule(), usesNormativeScheme);
                        break;
                    }
                case 1660:
                    suppressOverlap = atomObj;
                    break;
                case 1670:
                    collapsed = (Boolean) atomObj;
                    break;
                // Key 10010 and any unknown key are skipped and removed from the count, so they
                // can never cause output on their own.
                case 10010:
                    attrCount--;
                    break;
                default:
                    attrCount--;
                    break;
            }
        }
        // Returning here, before startElement, means the caller gets no partial w:pPr.
        if (attrCount == 0) {
            return false;
        }
        if (startTag) {
            writer.startElement("w:pPr");
        }
        // The order of the following writes is the order of child elements in the output, so a new
        // element must be inserted at its matching position.
        writer.writeValueElement("w:pStyle", applyStyleId);
        writer.writeOptionalElement("w:textboxTightWrap", textboxTightWrap);
        writer.writeOptionalElement("w:divId", divId);
        writer.writeOptionalElement("w:keepNext", keepNext);
        writer.writeOptionalElement("w:keepLines", keepLines);
        writer.writeOptionalElement("w:pageBreakBefore", pageBreakBefore);
        //w:framePr
        writer.writeElementWithAttributes("w:framePr",
                usesNormativeScheme ? "w:dropCap" : "w:drop-cap", frameDropCap,
                "w:lines", frameLines,
                "w:w", frameWidth,
                "w:h", frameHeight,
                usesNormativeScheme ? "w:hRule" : "w:h-rule", frameHeightRule,
                usesNormativeScheme ? "w:hSpace" : "w:hspace", frameSpaceBetweenTextHori,
                usesNormativeScheme ? "w:vSpace" : "w:vspace", frameSpaceBetweenTextVerti,
                "w:wrap", frameTextWrapType,
                usesNormativeScheme ? "w:vAnchor" : "w:vanchor", frameVertPosRelTo,
                usesNormativeScheme ? "w:hAnchor" : "w:hanchor", frameHoriPosRelTo,
                "w:x", frameX,
                usesNormativeScheme ? "w:xAlign" : "w:x-align", frameXAlign,
                "w:y", frameY,
                usesNormativeScheme ? "w:yAlign" : "w:y-align", frameYAlign,
                usesNormativeScheme ? "w:anchorLock" : "w:anchor-lock", frameAnchorLock);
        // In the normative scheme, listText and listFont are always null, so only numbering level,
        // numbering id or an active template open w:numPr there.
        writer.writeOptionalElement("w:widowControl", widowControl);
        // w:numPr
        boolean hasLevel = numLvl != null;
        boolean hasNumId = numId != null;
        // In the non-normative scheme, the context's raw name and namespace become wx:t and
        // wx:font. Either one alone is enough to open w:listPr.
        String listText = usesNormativeScheme ? null : context.getRawName();
        String listFont = usesNormativeScheme ? null : context.getNamespace();
        boolean hasListTemplate = listTemplate != null && listTemplate.isActive();
        if (hasLevel || hasNumId || hasListTemplate || listText != null || listFont != null) {
            writer.startElement(usesNormativeScheme ? "w:numPr" : "w:listPr");

            if (hasLevel) {
                writer.writeOptionalElement("w:ilvl", numLvl);
            }
            if (hasNumId) {
                // The numbering id is written as w:numId or w:ilfo depending on the scheme.
                writer.writeOptionalElement(usesNormativeScheme ? "w:numId" : "w:ilfo", numId);
            }

            if (listText != null) {
                writer.writeValueElement("wx:t", listText);
            }

            if (listFont != null) {
                writer.writeValueElement("wx:font", listFont);
            }

            if (hasListTemplate) {
                // The active template is written last inside the list element, with
                // context.getSize() passed through.
                writer.writeListTemplate(listTemplate, context.getSize());
            }
            writer.endElement();
        }
        // The element name is spelled differently per scheme and must stay exactly as written.
        writer.writeOptionalElement(usesNormativeScheme ? "w:suppressLineNumbers" : "w:supressLineNumbers", retainSuppressLineNumbers);
        // All six borders go to writeBorders together, in top, left, bottom, right, between, bar
        // order, including inherited ones.
        writer.writeBorders("w:pBdr",
                "w:top", bordersTop,
                "w:left", bordersLeft,
                "w:bottom", bordersBottom,
                "w:right", bordersRight,
                "w:between", bordersBetween,
                "w:bar", bordersBar);
        writer.writeRunAttributes(extras);

        //w:tabs
        ElementContext context0 = context;
        TabStopCollection tabCollection = tabStops;
        // A null or empty collection writes no w:tabs element at all.
        if (tabStops != null && tabCollection.getCount() != 0) {
            OoxmlWriter ooxmlWriter;
            (ooxmlWriter = context0.getDocumentInfo()).startElement("w:tabs");
            for (int i = 0; i < tabCollection.getCount(); i++) {
                TabStop2 propTabSt = tabCollection.getTabStop(i);

                String ibStrLeaderChar = ValueFormatter2.tabLeaderToString(propTabSt.getLeader(), context0.isUpperCase());
                // A leader of "none" is passed as null, so no explicit none leader value is
                // written.
                if ("none".equals(ibStrLeaderChar)) {
                    ibStrLeaderChar = null;
                }

                // Positions below -31680 are clamped; a position of -40000 is written as -31680,
                // and larger values pass unchanged.
                int position = Math.max(propTabSt.getPosition(), -31680);
                ooxmlWriter.writeElementWithAttributes("w:tab",
                        "w:val", ValueFormatter2.tabAlignmentToString(propTabSt.getAlignment(), context0.isUpperCase(), context0.getCompliance() == 2),
                        "w:leader", ibStrLeaderChar,
                        "w:pos", position);
            }
            ooxmlWriter.endElement();
        }
        writer.writeOptionalElement("w:suppressAutoHyphens", doNotHyphenateWords);
        writer.writeOptionalElement("w:kinsoku", kinsoku);
        writer.writeOptionalElement("w:wordWrap", wordWrapLatinText);
        writer.writeOptionalElement("w:overflowPunct", overflowPunct);
        writer.writeOptionalElement("w:topLinePunct", topLinePunct);
        writer.writeOptionalElement("w:autoSpaceDE", autoSpaceDE);
        writer.writeOptionalElement("w:autoSpaceDN", autoSpaceDN);
        writer.writeOptionalElement("w:bidi", bidiEnabled);
        writer.writeOptionalElement("w:adjustRightInd", adjustRightInd);
        writer.writeOptionalElement("w:snapToGrid", snapToGrid);
        // w:spacing
        writer.writeElementWithAttributes("w:spacing",
                "w:before", spacingBefore,
                usesNormativeScheme ? "w:beforeLines" : "w:before-lines", spacingBeforeLines,
                usesNormativeScheme ? "w:beforeAutospacing" : "w:before-autospacing", spacingBeforeAutospacing,
                "w:after", spacingAfter,
                usesNormativeScheme ? "w:afterLines" : "w:after-lines", spacingAfterLines,
                usesNormativeScheme ? "w:afterAutospacing" : "w:after-autospacing", spacingAfterAutospacing,
                "w:line", paraLineSpacing,
                usesNormativeScheme ? "w:lineRule" : "w:line-rule", paraLineHeightRuleType);
        //ind
        writer.writeElementWithAttributes("w:ind",
                usesBidiIndents ? "w:start" : "w:left", indentationLeft,
                usesBidiIndents ? "w:end" : "w:right", indentationRight,
                "w:hanging", indentationHanging,
                usesNormativeScheme ? "w:firstLine" : "w:first-line", indentationFirstLine,
                usesNormativeScheme ? "w:leftChars" : "w:left-chars", indentationLeftByChar,
                usesNormativeScheme ? "w:rightChars" : "w:right-chars", indentationRightByChar,
                usesNormativeScheme ? "w:hangingChars" : "w:hanging-chars", indentationHangingByChar,
                usesNormativeScheme ? "w:firstLineChars" : "w:first-line-chars", indentationFirstLineByChar);

        writer.writeOptionalElement("w:contextualSpacing", contextualSpacing);
        writer.writeOptionalElement("w:suppressOverlap", suppressOverlap);
        // Justification, text direction and text alignment were converted to strings during the
        // scan using the scheme and compliance values.
        writer.writeValueElement("w:jc", paraJustification);
        writer.writeValueElement("w:textDirection", paraTextDirection);
        writer.writeValueElement("w:textAlignment", paraTextAlignment);
        writer.writeOptionalElement("w:outlineLvl", outlineLevel);

        // Mirror indents are only written in the normative scheme. Otherwise, a message is stored
        // in the context under key 65536 instead of writing an element.
        if (usesNormativeScheme) {
            writer.writeOptionalElement("w:mirrorIndents", mirrorIndents);
        } else if (mirrorIndents != null) {
            context.setValueAt(65536, "MirrorIndents is not supported in WordML.");
        }
        // w15:collapsed is written only when collapsed is true, the scheme is normative and
        // compliance is not 0.
        if (collapsed != null && (Boolean) collapsed && usesNormativeScheme && context.getCompliance() != 0) {
            writer.writeEmptyElement("w15:collapsed");
        }

        // True tells the caller that at least one counted attribute was written and that w:pPr, if
        // opened, still needs closing.
        return true;
    }

    /**
     * Opens w:sectPr, adds w:rsidSect in upper-case mode, then writes the section's content. The
     * revision branch writes a nested w:sectPr inside the outer one and closes it before the outer
     * w:sectPr is closed by name at the end.
     */
    static void writeSectionProperties(SectionNode2 handle, ElementContext context) throws Exception {

        RevisionAwareNode xPropSet, revXPropSet;
        OoxmlWriter oxmlWriter;
        xPropSet = handle.getSectionAttrs();
        oxmlWriter = context.getDocumentInfo();
        oxmlWriter.startElement("w:sectPr");
        if (context.isUpperCase()) {
            // Attribute 2250 is read as an int through getAttributeIntOr and written as hex text.
            oxmlWriter.writeAttribute("w:rsidSect", ValueConverter.integerToHex(xPropSet.getAttributeIntOr(2250)));
        }

        if (xPropSet.getRevisionSet() != null) {
            // Both branches write the header and footer references before any section attributes.
            writeHeaderFooterRefs(handle, context);

            // the previous properties go into w:sectPrChange, the current ones into a nested w:sectPr
            revXPropSet = (RevisionAwareNode) (xPropSet.getClone());
            // Revisions are cleared only on the clone, so xPropSet keeps its revision set for the
            // change record and for the nested w:sectPr below.
            revXPropSet.clearRevisions();
            // The clone without revisions is written with startTag false, directly into the outer
            // w:sectPr, before the revision change.
            writeSectionAttributes(revXPropSet, false, context);
            // The revision change element is written from the original node's revision set, after
            // the clone's attributes.
            oxmlWriter.writeRevisionChange(xPropSet.getRevisionSet(), "w:sectPrChange", context.getSize());

            oxmlWriter.startElement("w:sectPr");

            if (context.isUpperCase()) {
                // The nested w:sectPr repeats the same rsidSect value as the outer one.
                oxmlWriter.writeAttribute("w:rsidSect", ValueConverter.integerToHex(xPropSet.getAttributeIntOr(2250)));
            }
            // Only this call passes true, and the nested element is ended right after it.
            writeSectionAttributes(xPropSet, true, context);
            oxmlWriter.endElement();
            oxmlWriter.writeBody();
        } else {
            writeHeaderFooterRefs(handle, context);
            // Without revisions, the attributes are written once, with startTag false, straight
            // into the outer w:sectPr.
            writeSectionAttributes(xPropSet, false, context);
        }
        // The outer w:sectPr opened at the top is closed here by name in both branches.
        oxmlWriter.endElement("w:sectPr");

    }
}
