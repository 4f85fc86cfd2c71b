/*
 * Converts text formatting between document text-body elements and a TextFormatHolder's three
 * parts: frame, paragraph and run format. Importing goes through applyBodyProperties, which fills
 * the frame, then the first paragraph, then that paragraph's default run properties. Exporting
 * goes through the three public apply methods. Each first checks hasTextContent, then
 * writeBodyProperties writes frame, paragraph and run in that order. Static default instances
 * serve as baselines: a part equal to its default is not written. Named child elements are
 * dispatched by their index in tagIndex. On import an unexpected name throws BaseException.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.drawing.odf.util.NameTable;

class TextFormatConverter {
    /**
     * The defaults are built with a null argument and are used only as comparison baselines by the
     * isNotDefault methods.
     */
    private static final TextFrameFormat2 defaultTextFrame = new TextFrameFormat2(null);
    private static final ParagraphFormat6 defaultParagraphProps = new ParagraphFormat6(null);
    static final VersionedPart defaultRunProps = new VersionedPart(null);
    // The switches below dispatch on the index of an element name in this table.
    private static final NameTable tagIndex = new NameTable("noAutofit", "normAutofit", "spAutoFit", "spcPct",
            "spcPts", "uLnTx", "uLn", "uFillTx", "uFill");

    public static void applyBodyProperties(TextFormatHolder holder,
                                           com.belvovio.signature.internal.odf.text.TextBody body, ResourceCache resources) {
        // A null body leaves the holder unchanged.
        if (body == null) return;

        applyTextFrameProps(holder.getTextProperties(), body.getBodyProperties());

        // Only the first paragraph is read. Any further paragraphs in the body are ignored.
        com.belvovio.signature.internal.odf.text.TextParagraphElement paragraph = body.getParagraphs()[0];
        applyParagraphProps(holder.getTextFormat(), paragraph);

        // Run formatting comes solely from the first paragraph's default run properties, and only
        // when that paragraph has properties at all.
        if (paragraph.getParagraphProperties() != null) {
            applyRunProps(holder.getTextFill(),
                    paragraph.getParagraphProperties().getDefaultRunProperties(), resources);
        }
    }

    private static void applyTextFrameProps(TextBodyProperties frame, com.belvovio.signature.internal.chart.layout.drawing.odf.text.TextBodyProperties bodyProps) {
        TextFrameFormat2 frameFormat = (TextFrameFormat2) frame;

        // Most values are copied straight across. Several pairs differ in name, for example
        // horizontal overflow goes to anchor mode and compatible line spacing goes to orientation.
        // Keep these pairings in step with readTextFrameProps when changing either side.
        frameFormat.setTextVerticalType(bodyProps.getVert());
        frameFormat.setAnchoringType(bodyProps.getAnchor());
        frameFormat.setCenterText(bodyProps.getAnchorCtr());

        frameFormat.setMarginLeft(bodyProps.getLeftInset());
        frameFormat.setMarginTop(bodyProps.getTopInset());
        frameFormat.setMarginRight(bodyProps.getRightInset());
        frameFormat.setMarginBottom(bodyProps.getBottomInset());

        // A wrap of 0 leaves the frame's value alone. Otherwise 2 becomes 1 and any other value
        // becomes 0. readTextFrameProps maps back 1 to 2 and anything else except -1 to 1, so wrap
        // 2 round-trips as 2 → 1 → 2 and wrap 1 as 1 → 0 → 1.
        if (bodyProps.getWrap() != 0)
            frameFormat.setWrapText((byte) (bodyProps.getWrap() == 2 ? 1 : 0));

        frameFormat.setRotationAngle(bodyProps.getRotation());

        frameFormat.setAnchorMode(bodyProps.getHorzOverflow());
        frameFormat.setTextDirection(bodyProps.getFirstLastParaSpacing());
        frameFormat.setTextAlignment(bodyProps.getVertOverflow());

        frameFormat.setBulletMode(bodyProps.getForceAA());
        frameFormat.setOrientation(bodyProps.getCompatLnSpc());

        // noAutofit, normAutofit and spAutoFit map to 0, 1 and 2. Any other element name throws.
        // No autofit element leaves the frame's value unchanged.
        if (bodyProps.getTextAutofit() != null) {
            switch (tagIndex.indexOf(bodyProps.getTextAutofit().getName())) {
                case 0:
                    frameFormat.setHorizontalOverflow((byte) 0);
                    break;
                case 1:
                    frameFormat.setHorizontalOverflow((byte) 1);
                    break;
                case 2:
                    frameFormat.setHorizontalOverflow((byte) 2);
                    break;
                default:
                    throw new com.belvovio.signature.internal.animation.exceptions.BaseException(com.belvovio.signature.internal.chart.layout.drawing.ms.System.StringUtils.concatAll("Unknown element \"",
                            bodyProps.getTextAutofit().getName(), "\""));
            }
        }

        // The body's extension list is kept as style data on the frame's line format.
        // readTextFrameProps writes it back from there.
        frameFormat.getLineFormat().setStyleData(bodyProps.getExtLst());
    }

    private static void applyParagraphProps(TextParagraphFormat paragraphFormat,
                                            com.belvovio.signature.internal.odf.text.TextParagraphElement paragraph) {
        com.belvovio.signature.internal.odf.text.TextParagraphProperties paragraphProps = paragraph.getParagraphProperties();
        if (paragraph == null || paragraphProps == null)
            return;

        // Each spacing is NaN when absent, which writeSpacingValue later skips, so absent spacing
        // stays absent on export.
        paragraphFormat.setSpaceWithin(readSpacingValue(paragraphProps.getLineSpacing()));
        paragraphFormat.setSpaceBefore(readSpacingValue(paragraphProps.getSpaceBefore()));
        paragraphFormat.setSpaceAfter(readSpacingValue(paragraphProps.getSpaceAfter()));

        if (paragraphProps.getTabList() != null) {
            for (com.belvovio.signature.internal.odf.text.TabStopElement tabStop : paragraphProps.getTabList().getTabStops()) {
                // A tab stop with a NaN position is added at 0 rather than dropped.
                double position = com.belvovio.signature.internal.chart.layout.drawing.ms.System.DoubleUtil.isNaN(tabStop.getPosition()) ? 0 : tabStop.getPosition();
                paragraphFormat.getTabStops().add(position, tabStop.getAlignment());
            }
        }

        // Document alignments 0 and 2 to 6 map to -1 and 1 to 5. Anything else, including 1, maps
        // to 0. readParagraphProps applies the inverse, sending 0 back to 1, so document alignment
        // 1 round-trips unchanged.
        switch (paragraphProps.getAlignment()) {
            case 0:
                paragraphFormat.setAlignment(-1);
                break;
            case 2:
                paragraphFormat.setAlignment(1);
                break;
            case 3:
                paragraphFormat.setAlignment(2);
                break;
            case 4:
                paragraphFormat.setAlignment(3);
                break;
            case 5:
                paragraphFormat.setAlignment(4);
                break;
            case 6:
                paragraphFormat.setAlignment(5);
                break;
            default:
                paragraphFormat.setAlignment(0);
                break;
        }

        // The four lengths are converted on the way in, while readParagraphProps writes the stored
        // values back without a matching conversion.
        paragraphFormat.setMarginLeft(com.belvovio.signature.internal.chart.layout.drawing.odf.util.TypeHelper.convert(paragraphProps.getMarginLeft(), 14));
        paragraphFormat.setMarginRight(com.belvovio.signature.internal.chart.layout.drawing.odf.util.TypeHelper.convert(paragraphProps.getMarginRight(), 14));
        paragraphFormat.setIndent(com.belvovio.signature.internal.chart.layout.drawing.odf.util.TypeHelper.convert(paragraphProps.getIndent(), 14));
        paragraphFormat.setDefaultTabSize(com.belvovio.signature.internal.chart.layout.drawing.odf.util.TypeHelper.convert(paragraphProps.getDefaultTabSize(), 14));

        paragraphFormat.setFontAlignment(paragraphProps.getFontAlignment());
        paragraphFormat.setRightToLeft(paragraphProps.getRtl());

        paragraphFormat.setEastAsianLineBreak(paragraphProps.getEaLineBreak());
        paragraphFormat.setLatinLineBreak(paragraphProps.getLatinLineBreak());
        paragraphFormat.setHangingPunctuation(paragraphProps.getHangingPunctuation());

        ((ParagraphFormat6) paragraphFormat).getShading().setStateData(paragraph.getEndParaRunProperties());
    }

    // Percent spacing is returned as is, point spacing as a negative value.
    private static float readSpacingValue(com.belvovio.signature.internal.odf.text.TextSpacing spacing) {
        // Returns NaN when there is no spacing or no chosen kind.
        if (spacing == null || spacing.getTextSpacing() == null)
            return Float.NaN;

        com.belvovio.signature.internal.odf.text.NamedChoice choice = spacing.getTextSpacing();
        // spcPct returns its value, or 100 when that is NaN. spcPts returns the negated value, or
        // -12 when it is NaN. For example, spcPts 6 returns -6, which writeSpacingValue writes
        // back as spcPts 6. Any other name throws.
        switch (tagIndex.indexOf(choice.getName())) {
            case 3:
                com.belvovio.signature.internal.odf.text.SpacingPct pct = (com.belvovio.signature.internal.odf.text.SpacingPct) choice.asElement();
                return com.belvovio.signature.internal.chart.layout.drawing.ms.System.DoubleUtils.isNaN(pct.getValue()) ? 100 : pct.getValue();
            case 4:
                com.belvovio.signature.internal.odf.text.SpacingPts pts = (com.belvovio.signature.internal.odf.text.SpacingPts) choice.asElement();
                return com.belvovio.signature.internal.chart.layout.drawing.ms.System.DoubleUtils.isNaN(pts.getValue()) ? -12 : -pts.getValue();
            default:
                throw new com.belvovio.signature.internal.animation.exceptions.BaseException(com.belvovio.signature.internal.chart.layout.drawing.ms.System.StringUtils.concatAll("Unknown element \"", choice.getName(), "\""));
        }
    }

    private static void applyRunProps(ChartMarker run, com.belvovio.signature.internal.odf.text.TextCharacterProperties charProps, ResourceCache resources) {
        // Null character properties leave every run setting, including both underline flags,
        // untouched.
        if (charProps == null)
            return;

        LineFormatHelper.applyLineFormat(run.getLineProps(), charProps.getLine());
        ColorMapper.applyFill(run.getBulletProps(), charProps.getFill(), resources);
        EffectListLoader.applyEffects(run.getEffectProps(), charProps.getEffectProperties(), resources);
        ColorApplier.applyColorFromWrapper(run.getHighlightProps(), charProps.getHighlight());

        // The flag is -1 when no underline-line element is present, 0 for uLnTx, and 1 for uLn.
        // With uLn the line is also copied into the run's line-fill properties. readRunProps keys
        // off the same three values.
        run.setHardUnderlineLine((byte) -1);
        if (charProps.getTextUnderlineLine() != null)
            switch (tagIndex.indexOf(charProps.getTextUnderlineLine().getName())) {
                case 5:
                    run.setHardUnderlineLine((byte) 0);
                    break;
                case 6:
                    com.belvovio.signature.internal.odf.text.LineProperties lineProps = (com.belvovio.signature.internal.odf.text.LineProperties) charProps.getTextUnderlineLine().asElement();
                    LineFormatHelper.applyLineFormat(run.getLineFillProps(), lineProps);
                    run.setHardUnderlineLine((byte) 1);
                    break;
                default:
                    throw new com.belvovio.signature.internal.animation.exceptions.BaseException(com.belvovio.signature.internal.chart.layout.drawing.ms.System.StringUtils.concatAll("Unknown element \"",
                            charProps.getTextUnderlineLine().getName(), "\""));
            }

        // The same scheme as the underline line: -1 absent, 0 for uFillTx, 1 for uFill. With uFill
        // the fill choice also goes into the run's end properties.
        run.setHardUnderlineFill((byte) -1);
        if (charProps.getTextUnderlineFill() != null)
            switch (tagIndex.indexOf(charProps.getTextUnderlineFill().getName())) {
                case 7:
                    run.setHardUnderlineFill((byte) 0);
                    break;
                case 8:
                    com.belvovio.signature.internal.odf.text.FillPropertiesElement fillProps = (com.belvovio.signature.internal.odf.text.FillPropertiesElement) charProps.getTextUnderlineFill().asElement();
                    ColorMapper.applyFill(run.getEndProps(), fillProps.getFillChoice(), resources);
                    run.setHardUnderlineFill((byte) 1);
                    break;
                default:
                    throw new com.belvovio.signature.internal.animation.exceptions.BaseException(com.belvovio.signature.internal.chart.layout.drawing.ms.System.StringUtils.concatAll("Unknown element \"",
                            charProps.getTextUnderlineFill().getName(), "\""));
            }

        run.setKumimoji(charProps.getKumimoji());
        run.setLanguageId(charProps.getLanguage());
        run.setAlternativeLanguageId(charProps.getAltLanguage());

        run.setFontHeight(charProps.getFontSize());
        run.setFontBold(charProps.getBold());
        run.setFontItalic(charProps.getItalic());
        run.setFontUnderline(charProps.getUnderline());
        run.setStrikethroughType(charProps.getStrike());
        run.setKerningMinimalSize(charProps.getKerning());
        run.setTextCapType(charProps.getCapitalization());
        run.setSpacing(charProps.getSpacing());
        run.setNormaliseHeight(charProps.getNormalizeHeight());
        run.setEscapement(charProps.getBaseline());
        run.setProofDisabled(charProps.getNoProof());

        // The smart tag id is parsed as a base-10 long, and only a non-zero id is stored in the
        // hyperlink properties.
        if (com.belvovio.signature.internal.chart.layout.drawing.odf.util.TypeHelper.convertLong(charProps.getSmartTagId() , 10) != 0)
            ((VersionedPart) run).getHyperlinkProps().setValue(charProps.getSmartTagId());

        CacheResolver.cacheOf(resources);

        // Each of the four fonts gets its own new FontDescriptor, and only when the corresponding
        // element is present. An absent font leaves the run's font unset.
        if (charProps.getLatin() != null) {
            FontDescriptor font = new FontDescriptor();
            BulletFontUtil.applyFont(font, charProps.getLatin());
            run.setLatinFont(font);
        }
        if (charProps.getEastAsian() != null) {
            FontDescriptor font = new FontDescriptor();
            BulletFontUtil.applyFont(font, charProps.getEastAsian());
            run.setEastAsianFont(font);
        }
        if (charProps.getComplexScript() != null) {
            FontDescriptor font = new FontDescriptor();
            BulletFontUtil.applyFont(font, charProps.getComplexScript());
            run.setComplexScriptFont(font);
        }
        if (charProps.getSymbol() != null) {
            FontDescriptor font = new FontDescriptor();
            BulletFontUtil.applyFont(font, charProps.getSymbol());
            run.setSymbolFont(font);
        }
    }

    public static void applyNamedBody(TextFormatHolder holder,
                                      com.belvovio.signature.internal.odf.text.NamedChoice.CreatorDelegate body, String tagName,
                                      PresentationExportContext wrapper) {
        // A holder whose parts all equal the defaults produces no element. Otherwise a choice
        // named tagName is created, and its element must be a TextBody for the cast to hold.
        if (!hasTextContent(holder))
            return;

        com.belvovio.signature.internal.odf.text.NamedChoice choice = body.createPosition(tagName);
        writeBodyProperties(holder, (com.belvovio.signature.internal.odf.text.TextBody) choice.asElement(), wrapper);
    }

    // Writes the text holder of the shape, not the passed holder.
    public static void applyBodyFromShape(TextFormatHolder holder,
                                          com.belvovio.signature.internal.odf.text.TextBody.Creator body,
                                          PresentationExportContext wrapper, CachedGlyphSource shape) {
        boolean shapeHasFrame = false;
        // A shape counts as having a frame when its child shape's text frame vertical type is not
        // -1. With such a frame, a body is written even if the shape's text holder is all
        // defaults.
        if (shape != null && shape.getChildShape() != null){
            shapeHasFrame = shape.getChildShape().getTextFrame().getTextVerticalType() != -1;
        }
        // A null shape, or one with neither a frame nor non-default text, creates no body.
        if (shape == null || (!shapeHasFrame && !hasTextContent(shape.getTextHolder())))
            return;

        com.belvovio.signature.internal.odf.text.TextBody newBody = body.create();
        writeBodyProperties(shape.getTextHolder(), newBody, wrapper);
    }

    public static void applyBodyFromArgs(TextFormatHolder holder,
                                         com.belvovio.signature.internal.odf.text.TextBody.Creator body,
                                         PresentationExportContext wrapper) {
        // Same check as applyNamedBody, but the body comes from a Creator rather than a named
        // choice.
        if (!hasTextContent(holder))
            return;

        com.belvovio.signature.internal.odf.text.TextBody newBody = body.create();
        writeBodyProperties(holder, newBody, wrapper);
    }

    private static void writeBodyProperties(TextFormatHolder holder,
                                            com.belvovio.signature.internal.odf.text.TextBody body, PresentationExportContext wrapper) {
        // Order matters. readParagraphProps receives the paragraph from the factory, and
        // readRunProps then writes into the body's first paragraph, creating one if none exists.
        readTextFrameProps(holder.getTextProperties(), body.getBodyProperties());
        readParagraphProps(holder.getTextFormat(), body.getParagraphFactory().getCreateParagraph());
        readRunProps(holder.getTextFill(), body, wrapper);
    }

    private static void readTextFrameProps(TextBodyProperties frame,
                                           com.belvovio.signature.internal.chart.layout.drawing.odf.text.TextBodyProperties bodyProps) {
        TextFrameFormat2 frameFormat = (TextFrameFormat2) frame;

        bodyProps.setVert(frameFormat.getTextVerticalType());
        bodyProps.setAnchor(frameFormat.getAnchoringType());
        bodyProps.setAnchorCtr(frameFormat.getCenterText());
        bodyProps.setRotation(frameFormat.getRotationAngle());

        // Several of these pairs differ in name from their counterparts, and they are not all the
        // exact inverse of applyTextFrameProps. Check both methods before changing a pairing.
        bodyProps.setHorzOverflow(frameFormat.getVerticalOverflow());
        bodyProps.setFirstLastParaSpacing(frameFormat.getTextDirection());
        bodyProps.setVertOverflow(frameFormat.getTextAlignment());
        bodyProps.setForceAA(frameFormat.getBulletMode());
        bodyProps.setCompatLnSpc(frameFormat.getOrientation());

        // -1 means no wrap value was set, so no wrap attribute is written.
        if (frameFormat.getWrapText() != -1)
            bodyProps.setWrap(frameFormat.getWrapText() == 1 ? 2 : 1);

        // Autofit types 0, 1 and 2 create noAutofit, normAutofit or spAutoFit. Any other type
        // writes no autofit element.
        switch (frameFormat.getAutofitType()) {
            case 0:
                bodyProps.getTextAutofitAdder().createPosition("noAutofit");
                break;
            case 1:
                com.belvovio.signature.internal.odf.text.NormAutofit normAutofit = (com.belvovio.signature.internal.odf.text.NormAutofit)
                        bodyProps.getTextAutofitAdder().createPosition("normAutofit").asElement();
                break;
            case 2:
                bodyProps.getTextAutofitAdder().createPosition("spAutoFit");
                break;
            default:
                break;
        }

        bodyProps.setVert(frameFormat.getTextVerticalType());

        bodyProps.setLeftInset(frameFormat.getMarginLeft());
        bodyProps.setTopInset(frameFormat.getMarginTop());
        bodyProps.setRightInset(frameFormat.getMarginRight());
        bodyProps.setBottomInset(frameFormat.getMarginBottom());

        // Writes back the extension list that applyTextFrameProps stored as the line format's
        // style data.
        TextStyleState style = ((TextFrameFormat2) frame).getLineFormat();
        bodyProps.getExtLstSetter().setExtLst(style.getStyleData());
    }

    private static void readParagraphProps(TextParagraphFormat paragraphFormat, com.belvovio.signature.internal.odf.text.TextParagraphElement paragraph) {
        ParagraphVersionState state = ((ParagraphFormat6) paragraphFormat).getShading();

        // A default paragraph with no end-paragraph state writes nothing. Non-default
        // end-paragraph state alone writes only the end run properties.
        if (!isNotDefaultParagraph(paragraphFormat)
                && state.getStateData() == null)
            return;

        paragraph.getEndParaRunFormat().setEndParaRPr(state.getStateData());

        // Paragraph properties are created only when the paragraph format itself differs from the
        // default.
        if (!isNotDefaultParagraph(paragraphFormat))
            return;

        com.belvovio.signature.internal.odf.text.TextParagraphProperties paragraphProps = paragraph.getAddPPrDelegate().createParagraphProps();

        writeSpacingValue(paragraphFormat.getSpaceWithin(), paragraphProps.getLineSpacingAdder());
        writeSpacingValue(paragraphFormat.getSpaceBefore(), paragraphProps.getSpaceBeforeAdder());
        writeSpacingValue(paragraphFormat.getSpaceAfter(), paragraphProps.getSpaceAfterAdder());

        // The tab-list element is created only when there is at least one tab stop, so an empty
        // list is never written.
        if (((ParagraphFormat6) paragraphFormat).getTabCount() > 0) {
            com.belvovio.signature.internal.odf.text.TabStopListElement tabList = paragraphProps.getTabListAdder().createTabList();
            for (PositionedTick tick : paragraphFormat.getTabStops()) {
                com.belvovio.signature.internal.odf.text.TabStopElement tabStop = tabList.getTabStopFactory().create();
                tabStop.setAlignment(tick.getAlignment());
                tabStop.setPosition(tick.getPosition());
            }
        }

        // Inverse of the import mapping: -1 and 1 to 5 become 0 and 2 to 6, and any other value,
        // including 0, becomes 1.
        switch (paragraphFormat.getAlignment()) {
            case -1:
                paragraphProps.setAlignment(0);
                break;
            case 1:
                paragraphProps.setAlignment(2);
                break;
            case 2:
                paragraphProps.setAlignment(3);
                break;
            case 3:
                paragraphProps.setAlignment(4);
                break;
            case 4:
                paragraphProps.setAlignment(5);
                break;
            case 5:
                paragraphProps.setAlignment(6);
                break;
            default:
                paragraphProps.setAlignment(1);
                break;
        }

        paragraphProps.setMarginLeft(paragraphFormat.getMarginLeft());
        paragraphProps.setMarginRight(paragraphFormat.getMarginRight());
        paragraphProps.setIndent(paragraphFormat.getIndent());
        paragraphProps.setDefaultTabSize(paragraphFormat.getDefaultTabSize());

        paragraphProps.setFontAlignment(paragraphFormat.getFontAlignment());
        paragraphProps.setRtl(paragraphFormat.getRightToLeft());

        paragraphProps.setEaLineBreak(paragraphFormat.getEastAsianLineBreak());
        paragraphProps.setLatinLineBreak(paragraphFormat.getLatinLineBreak());
        paragraphProps.setHangingPunctuation(paragraphFormat.getHangingPunctuation());
    }

    // Negative values are written as points, others as percent.
    private static void writeSpacingValue(float value, com.belvovio.signature.internal.odf.text.TextSpacing.Factory factory) {
        // NaN means the spacing was absent, so no spacing element is created.
        if (com.belvovio.signature.internal.chart.layout.drawing.ms.System.DoubleUtils.isNaN(value))
            return;

        com.belvovio.signature.internal.odf.text.TextSpacing spacing = factory.create();
        // For example, -6 becomes spcPts 6 and 150 becomes spcPct 150. Zero is written as percent.
        if (value < 0)
            ((com.belvovio.signature.internal.odf.text.SpacingPts) spacing.getDelegate().createPosition("spcPts").asElement()).setValue(-value);
        else
            ((com.belvovio.signature.internal.odf.text.SpacingPct) spacing.getDelegate().createPosition("spcPct").asElement()).setValue(value);
    }

    private static void readRunProps(ChartMarker run,
                                     com.belvovio.signature.internal.odf.text.TextBody body, PresentationExportContext wrapper) {
        IndexedLongProperty mp = ((VersionedPart) run).getHyperlinkProps();

        // Ensures a first paragraph exists even when writeBodyProperties is called on a body
        // without one.
        if (body.getParagraphs().length == 0)
            body.getParagraphFactory().getCreateParagraph();

        if (body.getParagraphs()[0].getParagraphProperties() == null)
            body.getParagraphs()[0].getAddPPrDelegate().createParagraphProps();

        // The run-properties element is created before the default check, so a default run still
        // leaves an empty run-properties element under the first paragraph.
        com.belvovio.signature.internal.odf.text.TextCharacterProperties charProps = body.getParagraphs()[0].getParagraphProperties().getDefaultRunPropertiesAdder()
                .createRunProps();

        if (!isNotDefaultRun(run))
            return;

        LineFormatHelper.exportLineFormat(run.getLineProps(), charProps.getLineProperties());
        ColorMapper.exportFill(run.getBulletProps(), charProps.getFillFactory(), wrapper);
        EffectListLoader.applyEffectData(run.getEffectProps(), charProps.getEffectFactory(), wrapper);
        ColorApplier.applyColorFromFill(run.getHighlightProps(), charProps.getHighlightFactory());

        // Flag 1 writes uLn with the stored line format, 0 writes uLnTx, and -1 writes neither.
        if (run.isHardUnderlineLine() != -1)
            if (run.isHardUnderlineLine() == 1) {
                com.belvovio.signature.internal.odf.text.LineProperties lineProps = (com.belvovio.signature.internal.odf.text.LineProperties)
                        charProps.getTextUnderlineLineFactory().createPosition("uLn").asElement();
                LineFormatHelper.exportLineFormat(run.getLineFillProps(), lineProps);
            } else
                charProps.getTextUnderlineLineFactory().createPosition("uLnTx");

        // Flag 1 writes uFill with the stored fill, 0 writes uFillTx, and -1 writes neither.
        if (run.isHardUnderlineFill() != -1)
            if (run.isHardUnderlineFill() == (byte) 1) {
                com.belvovio.signature.internal.odf.text.FillPropertiesElement fillProps = (com.belvovio.signature.internal.odf.text.FillPropertiesElement)
                        charProps.getTextUnderlineFillFactory().createPosition("uFill").asElement();
                ColorMapper.exportFill(run.getEndProps(), fillProps.getFillChoiceFactory(),
                        wrapper);
            } else
                charProps.getTextUnderlineFillFactory().createPosition("uFillTx");

        charProps.setKumimoji(run.getKumimoji());
        charProps.setLanguage(run.getLanguageId());
        charProps.setAltLanguage(run.getAlternativeLanguageId());

        charProps.setFontSize(run.getFontHeight());
        charProps.setBold(run.getFontBold());
        charProps.setItalic(run.getFontItalic());
        charProps.setUnderline(run.getFontUnderline());
        charProps.setStrike(run.getStrikethroughType());
        charProps.setKerning(run.getKerningMinimalSize());
        charProps.setCapitalization(run.getTextCapType());
        charProps.setSpacing(run.getSpacing());
        charProps.setNormalizeHeight(run.getNormaliseHeight());
        charProps.setBaseline(run.getEscapement());
        charProps.setNoProof(run.getProofDisabled());
        // The smart tag id is written whatever its value, unlike import, which stores only
        // non-zero ids.
        charProps.setSmartTagId(mp.getValue());

        BulletFontUtil.applyFont(run.getFontSettings(), charProps.getLatinFactory());
        BulletFontUtil.applyFont(run.getFontSettingsEa(), charProps.getEastAsianFactory());
        BulletFontUtil.applyFont(run.getFontSettingsCs(), charProps.getComplexScriptFactory());
        BulletFontUtil.applyFont(run.getFontSettingsSym(), charProps.getSymbolFactory());
    }

    static boolean hasTextContent(TextFormatHolder holder) {
        // True when any part differs from its default, or when end-paragraph state exists. This
        // mirrors the condition under which readParagraphProps writes anything.
        return isNotDefaultTextFrame(holder.getTextProperties()) || isNotDefaultParagraph(holder.getTextFormat())
                || isNotDefaultRun(holder.getTextFill())
                || ((ParagraphFormat6) holder.getTextFormat()).getShading().getStateData() != null;
    }

    static boolean isNotDefaultTextFrame(TextBodyProperties frame) {
        // The frame is compared with matchesFormat against the shared default frame.
        return !((TextFrameFormat2) frame).matchesFormat((TextBodyProperties) defaultTextFrame);
    }

    static boolean isNotDefaultParagraph(TextParagraphFormat paragraphFormat) {
        return !((ParagraphFormat6) paragraphFormat).equalsFormat((TextParagraphFormat) defaultParagraphProps);
    }

    static boolean isNotDefaultRun(ChartMarker run) {
        // Relies on the run's equals method to compare every property against the shared default
        // run.
        return !run.equals(defaultRunProps);
    }
}
