/*
 * Writes a document's global settings as RTF control words and groups, and turns settings that RTF
 * cannot hold into warnings. writeDocumentSettings walks the settings in a fixed order: math
 * properties, general and view settings, note separators and note numbering, page-layout and
 * compatibility flags, protection, fonts, the drawing grid, mail merge, and finally warnings. Each
 * value goes through the shared RtfWriter taken from the RtfContext, so every group that is opened
 * must be ended before the next section starts. writeWrappedElement and reportUnsupportedFeature
 * are its helpers. writeBookmarkStart and writeBookmarkEnd write the matching start and end
 * markers of a protected range.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ByteEncoder;
import com.belvovio.signature.internal.pdf.CastUtil;
import com.belvovio.signature.internal.pdf.StringHelper;
import java.util.Iterator;

/**
 * Holds only static writers. Each one takes its RtfWriter, document and parser from the RtfContext
 * passed in.
 */
class ShapeUtils implements ContentWriter2
{
    /**
     * Reads the settings from the reader's document and writes them in one pass. The output order
     * is fixed by the sequence of calls below. handler may be null, because
     * reportUnsupportedFeature checks it before adding a warning.
     */
    static void writeDocumentSettings(RtfContext context, ErrorHandler handler) throws Exception
    {
        Document2 doc = context.getReader().document;
        DocumentState2 state = doc.getSettings();
        RtfWriter writer = context.getWriter();
        // A newline comes first, then the \mmathPr group, which the endGroup call after
        // \mwrapIndent closes. Any math word added must go between the two.
        writer.writeNewline();
        MathProperties mathProps = context.getDocument().getSettings().relationships;
        writer.openControlGroup("\\mmathPr");
        writer.writeControlWord("\\mbrkBin", mathProps.getBinaryBreak());
        writer.writeControlWord("\\mbrkBinSub", mathProps.getBinaryBreakSub());
        writer.writeControlWord("\\mdefJc", mathProps.getDefaultJustification());
        writer.writeBooleanWord("\\mdispDef", mathProps.isDisplayDefault());
        writer.writeControlWord("\\minterSp", mathProps.getInterSpacing());
        writer.writeControlWord("\\mintLim", mathProps.getIntLimit());
        writer.writeControlWord("\\mintraSp", mathProps.getIntraSpacing());
        writer.writeControlWord("\\mlMargin", mathProps.getLeftMargin());
        // The math font is not written by name. It is written as its index in the document's
        // encoding collection, looked up with the math font name.
        writer.writeControlWord("\\mmathFont", context.getDocument().getEncoding().getIndex(mathProps.getFontName()));
        writer.writeControlWord("\\mnaryLim", mathProps.getNaryLimit());
        writer.writeControlWord("\\mpostSp", mathProps.getPostSpacing());
        writer.writeControlWord("\\mpreSp", mathProps.getPreSpacing());
        writer.writeControlWord("\\mrMargin", mathProps.getRightMargin());
        writer.writeBooleanWord("\\msmallFrac", mathProps.isSmallFraction());
        writer.writeControlWord("\\mwrapIndent", mathProps.getWrapIndent());
        writer.writeBooleanWord("\\mwrapRight", mathProps.isWrapRight());
        writer.endGroup();

        // settings and the later settings2 to settings9 all point to the same state object. Values
        // written through any of them come from one source.
        DocumentState2 settings = state;
        writer.writeNewline();
        writer.writeFlag("\\linkstyles", settings.trackChanges);
        // Each IfChanged and IfDiffers call passes the value together with a fixed reference
        // number, such as 720 here.
        writer.writeControlWordIfChanged("\\deftab", settings.defaultTabStop, 720);
        HyphenationOptions ho = settings.formatTable;
        writer.writeControlWordIfDiffers("\\hyphhotz", ho.getHyphenationZone(), 360, true);
        writer.writeControlWordIfChanged("\\hyphconsec", ho.getConsecutiveHyphenLimit(), 0);
        // The flag is inverted: \hyphcaps0 is requested when hyphenating capitals is off.
        writer.writeFlag("\\hyphcaps0", !ho.getHyphenateCaps());
        // \hyphauto1 is written only when automatic hyphenation is on. When it is off, nothing is
        // written.
        if (ho.getAutoHyphenation()) writer.writeControlWord("\\hyphauto1");
        writer.writeFlag("\\fracwidth", settings.showRuler);
        writer.writeGroup("\\*\\template", settings.title);
        writer.writeFlag("\\psover", settings.snapToGrid);
        // The three default-language words are written with fixed numbers, whatever the document
        // holds.
        writer.writeControlWord("\\deflang1033");
        writer.writeControlWord("\\deflangfe2052");
        writer.writeControlWord("\\adeflang1025");
        writer.writeControlWordIfChanged("\\doctype", settings.revisionCount, 0);
        writer.writeFlag("\\fromhtml", settings.isReadingView);
        // RtfUtils maps sectionIndex to a complete control word, which is written as it is
        // returned.
        writer.writeControlWord(RtfUtils.getSectionWord(settings.sectionIndex));
        writer.writeFlag("\\showplaceholdtext", settings.hasComments);
        writer.writeFlag("\\showxmlerrors1", !settings.hasTrackedMoves);
        writer.writeFlag("\\validatexml1", settings.useColorManagement);
        writer.writeFlag("\\ignoremixedcontent1", settings.hasMacros);
        writer.writeFlag("\\saveinvalidxml1", settings.isDirty);
        writer.writeFlag("\\usexform", settings.isHidden);
        writer.writeGroup("\\*\\xform", settings.language);
        writer.writeFlag("\\stylelockqfset", settings.autoSave);
        writer.writeFlag("\\stylelocktheme", settings.readOnly);
        // The \*\wgrffmtfilter group appears only when the data differs from 0x5024. The (short)
        // cast keeps the low 16 bits, so a value of 0x12345 would be written as 0x2345.
        if (settings.bookmarkTable.getData() != 0x5024)
        {
            writer.openControlGroup("\\*\\wgrffmtfilter");
            writer.writeShort((short) settings.bookmarkTable.getData());
            writer.endGroup();
        }
        writer.writeControlWordIfChanged("\\stylesortmethod", EnumParser.format(settings.compatLevel), 1);
        // Because of this guard, \relyonvml is only ever written with true.
        if (settings.overwriteOnSave)
        {
            writer.writeBooleanWord("\\relyonvml", settings.overwriteOnSave);
        }

        writer.writeControlWordIfChanged("\\tsd", settings.maxShapeId, 4095);
        writer.writeControlWordIfChanged("\\cts", settings.minZoom, 0);

        Document2 doc2 = doc;
        ViewOptions vo = doc2.getViewOptions();
        writer.writeControlWordIfChanged("\\viewkind", vo.getViewType(), 4);
        // \viewscale is written on every call, unlike its neighbours, which pass a reference
        // number.
        writer.writeControlWord("\\viewscale", vo.getZoomPercent());
        writer.writeControlWordIfChanged("\\viewzk", vo.getZoomType(), 0);
        writer.writeFlag("\\viewbksp1", vo.getDisplayBackgroundShape());
        writer.writeFlag("\\viewnobound1", vo.getDoNotDisplayPageBoundaries());

        Document2 doc3 = doc;
        RtfContext context2 = context;
        // The value is 0 when getValueB is 0 or less. It is 1 when only getValueB is positive, and
        // 2 when both are positive. For example, B=3 and A=0 gives 1.
        writer.writeControlWord("\\fet", (context2.getValueB() > 0) ? ((context2.getValueA() > 0) ? 2 : 1) : 0);
        // The six separator slots, 0 to 5, map in order to the three footnote and three endnote
        // destinations. A null slot writes nothing.
        writeWrappedElement(context2, "\\*\\ftnsep", doc3.getNoteSettings().getSeparator(0));
        writeWrappedElement(context2, "\\*\\ftnsepc", doc3.getNoteSettings().getSeparator(1));
        writeWrappedElement(context2, "\\*\\ftncn", doc3.getNoteSettings().getSeparator(2));
        writeWrappedElement(context2, "\\*\\aftnsep", doc3.getNoteSettings().getSeparator(3));
        writeWrappedElement(context2, "\\*\\aftnsepc", doc3.getNoteSettings().getSeparator(4));
        writeWrappedElement(context2, "\\*\\aftncn", doc3.getNoteSettings().getSeparator(5));

        PropertySet stylesMap = doc3.getSettings().stylesMap;
        PropertySet ps = stylesMap;
        // The scan stops at the first node whose getFootnoteType() is 0. Each node of the
        // requested type is cast to Footnote, and a node of another class would throw
        // ClassCastException.
        boolean hasEndNotes = false;
        Iterator noteIterator = doc3.getNodesOfType(20, true).iterator();
        while (noteIterator.hasNext())
        {
            Footnote fn = (Footnote) noteIterator.next();
            if (fn.getFootnoteType() == 0)
            {
                hasEndNotes = true;
                break;
            }
        }

        // When such a note was found, the position is read with getEffectiveValue for key 2500.
        // Otherwise it is read with getLocalValue.
        writer.writeControlWord(RtfUtils.footnotePosition(hasEndNotes ? ps.getEffectiveValue(2500) : ps.getLocalValue(2500)));
        writer.writeControlWord(RtfUtils.footnoteNumbering(ps.get(2600)));
        Object o;
        // The start words are written only when a value is stored. A stored object that is not an
        // Integer throws ClassCastException at the cast.
        if ((o = stylesMap.get(2520)) != null) writer.writeControlWordIfChanged("\\ftnstart", (Integer) o, 1);
        // Unlike \ftnstart, which uses get, the endnote start reads only the locally set value.
        if ((o = stylesMap.getLocalValue(2620)) != null) writer.writeControlWordIfChanged("\\aftnstart", (Integer) o, 1);
        writer.writeControlWord(RtfUtils.footnoteLayout(stylesMap.get(2510)));
        writer.writeControlWord(RtfUtils.endnoteLayout(stylesMap.get(2610)));
        writer.writeControlWord(RtfUtils.footnoteNumberFormat(stylesMap.get(2530)));
        writer.writeControlWord(RtfUtils.endnoteNumberFormat(stylesMap.get(2630)));

        DocumentState2 settings2 = settings;
        // viewMode selects at most one layout: 1 gives \margmirror, 2 gives \twoonone, 3 gives
        // \bookfold and 4 gives \bookfoldrev. Any other value requests all four flags as false.
        boolean foldPrev = settings2.viewMode == 3;
        boolean foldPrev2 = settings2.viewMode == 4;
        writer.writeFlag("\\facingp", settings2.isTemplate);
        writer.writeFlag("\\margmirror", settings2.viewMode == 1);
        writer.writeFlag("\\gutterprl", settings2.showObjects);
        writer.writeFlag("\\widowctrl", settings2.showPageBorders);
        writer.writeFlag("\\twoonone", settings2.viewMode == 2);
        writer.writeFlag("\\bookfold", foldPrev);
        writer.writeFlag("\\bookfoldrev", foldPrev2);
        // The sheet count is written only for the two book-fold modes. With viewMode 3, for
        // example, \bookfold is followed by \bookfoldsheets and tableCount.
        if (foldPrev || foldPrev2)
            writer.writeControlWord("\\bookfoldsheets", settings2.tableCount);

        DocumentState2 settings3 = settings;
        WordCompatSettings cs = settings3.sectionTable;
        // Many compatibility flags are the negation of their getter. Here
        // getAllowSpaceOfSameStyleInTable() returning false requests \nocxsptable as true.
        writer.writeFlag("\\nocxsptable", !cs.getAllowSpaceOfSameStyleInTable());
        writer.writeFlag("\\nospaceforul", !cs.getSpaceForUL());
        writer.writeFlag("\\nolnhtadjtbl", !cs.getAdjustLineHeightInTable());
        writer.writeFlag("\\alntblind", !cs.getAlignTablesRowByRow());
        writer.writeFlag("\\lyttblrtgr", !cs.getLayoutTableRowsApart());
        writer.writeFlag("\\nogrowautofit", !cs.getGrowAutofit());
        writer.writeFlag("\\oldas", cs.getAutoSpaceLikeWord95());
        writer.writeFlag("\\dntblnsbdb", !cs.getBalanceSingleByteDoubleByteWidth());
        writer.writeFlag("\\otblrul", cs.getUseSingleBorderforContiguousCells());
        writer.writeFlag("\\noxlattoyen", !cs.getDoNotLeaveBackslashAlone());
        writer.writeFlag("\\wpjst", cs.getWPJustification());
        writer.writeFlag("\\notabind", cs.getNoTabHangInd());
        writer.writeFlag("\\noextrasprl", cs.getNoSpaceRaiseLower());
        writer.writeFlag("\\nolead", cs.getNoLeading());
        writer.writeFlag("\\wrppunct", !cs.getDoNotWrapTextWithPunct());
        writer.writeFlag("\\nocolbal", cs.getNoColumnBalance());
        writer.writeFlag("\\transmf", cs.getTransparentMetafiles());
        writer.writeFlag("\\nobrkwrptbl", !cs.getDoNotBreakWrappedTables());
        writer.writeFlag("\\lytexcttp", cs.getNoExtraLineSpacing());
        writer.writeFlag("\\expshrtn", !cs.getDoNotExpandShiftReturn());
        writer.writeFlag("\\snaptogridincell", !cs.getDoNotSnapToGridInCell());
        writer.writeFlag("\\asianbrkrule", !cs.getDoNotUseEastAsianBreakRules());
        writer.writeFlag("\\htmautsp", !cs.getDoNotUseHTMLParagraphAutoSpacing());
        writer.writeFlag("\\noultrlspc", !cs.getUlTrailSpace());
        writer.writeFlag("\\truncex", cs.getSpacingInWholePoints());
        writer.writeFlag("\\useltbaln", !cs.getForgetLastTabAlignment());
        writer.writeFlag("\\splytwnine", !cs.getShapeLayoutLikeWW8());
        writer.writeFlag("\\ftnlytwnine", !cs.getFootnoteLayoutLikeWW8());
        writer.writeFlag("\\lytcalctblwd", !cs.getLayoutRawTableWidth());
        writer.writeFlag("\\oldlinewrap", cs.getLineWrapLikeWord6());
        writer.writeFlag("\\bdbfhdr", cs.getPrintBodyTextBeforeHeader());
        writer.writeFlag("\\prcolbl", cs.getPrintColBlack());
        writer.writeFlag("\\allowfieldendsel", !cs.getSelectFldWithFirstOrLastChar());
        writer.writeFlag("\\wpsp", cs.getWPSpaceWidth());
        writer.writeFlag("\\brkfrm", cs.getShowBreaksInFrames());
        writer.writeFlag("\\subfontbysize", cs.getSubFontBySize());
        writer.writeFlag("\\sprsbsp", cs.getSuppressBottomSpacing());
        writer.writeFlag("\\sprstsp", cs.getSuppressTopSpacing());
        writer.writeFlag("\\sprstsm", cs.getSuppressSpacingAtTopOfPage());
        writer.writeFlag("\\sprslnsp", cs.getSuppressTopSpacingWP());
        writer.writeFlag("\\sprsspbf", cs.getSuppressSpBfAfterPgBrk());
        writer.writeFlag("\\swpbdr", cs.getSwapBordersFacingPgs());
        writer.writeFlag("\\cvmme", cs.getConvMailMergeEsc());
        writer.writeFlag("\\truncatefontheight", cs.getTruncateFontHeightsLikeWP6());
        writer.writeFlag("\\msmcap", cs.getMWSmallCaps());
        writer.writeFlag("\\ApplyBrkRules", cs.getApplyBreakingRules());
        writer.writeFlag("\\lytprtmet", cs.getUsePrinterMetrics());
        writer.writeFlag("\\newtblstyruls", !cs.getUseWord2002TableStyleRules());
        writer.writeFlag("\\bdrrlswsix", cs.getDoNotSuppressParagraphBorders());
        writer.writeFlag("\\lnbrkrule", !cs.getUseWord97LineBreakRules());
        writer.writeFlag("\\wraptrsp", cs.getWrapTrailSpaces());
        // \nouicompat and \nofeaturethrottle1 both come from the same getter, so they always carry
        // the same value.
        writer.writeFlag("\\nouicompat", !cs.getUICompat97To2003());
        writer.writeFlag("\\nofeaturethrottle1", !cs.getUICompat97To2003());
        writer.writeFlag("\\spltpgpar", !cs.getSplitPgBreakAndParaMark());
        writer.writeFlag("\\krnprsnet", !cs.getUseAnsiKerningPairs());
        writer.writeFlag("\\noindnmbrts", !cs.getDoNotUseIndentAsNumberingTabStop());

        DocumentState2 settings4 = settings;
        writer.writeFlag("\\formshade", !settings4.isMacroEnabled);
        writer.writeFlag("\\printdata", settings4.showMargins);
        DocumentState2 settings5 = settings;
        DocumentProtectionSettings protection = settings5.listTable;
        boolean isStyleLockTypeApplicable = false;
        // A protection type of -1 skips this whole block, so no lock word, \enforceprot1 or
        // \protlevel is written.
        if (protection.getProtectionType() != -1)
        {
            // Types 0 to 3 each write their own lock words. Type 3 writes both \annotprot and
            // \readprot. Any other type writes no lock word here but still reaches \enforceprot1
            // and \protlevel.
            switch (protection.getProtectionType())
            {
                case 0:
                    writer.writeControlWord("\\revprot");
                    break;
                case 1:
                    writer.writeControlWord("\\annotprot");
                    // This records that \annotprot was already written, so the style-lock block
                    // below does not request it again as true.
                    isStyleLockTypeApplicable = true;
                    break;
                case 2:
                    writer.writeControlWord("\\formprot");
                    break;
                case 3:
                    writer.writeControlWord("\\annotprot");
                    writer.writeControlWord("\\readprot");
                    isStyleLockTypeApplicable = true;
                    break;
            }
            writer.writeFlag("\\enforceprot1", protection.isEnforcementEnabled());
            writer.writeControlWord("\\protlevel", protection.getProtectionType());
        }

        // The style-lock block does not depend on the protection type. It runs even when the type
        // is -1, and in that case \annotprot is requested with true.
        if (protection.hasStyleLock())
        {
            writer.writeFlag("\\annotprot", !isStyleLockTypeApplicable);
            writer.writeControlWord("\\stylelock");
            writer.writeControlWord("\\stylelockenforced");
            writer.writeControlWord("\\stylelockbackcomp");
            writer.writeFlag("\\autofmtoverride", settings5.listTable.isAutoFormatOverride());
        }

        DocumentProtection docProtection = settings.fontTable;
        writer.writeFlag("\\readonlyrecommended", docProtection.getReadOnlyRecommended());
        // applyPassword runs before getProtection is read for the write-reservation hash, so this
        // order must be kept.
        docProtection.applyPassword();
        // The reservation hash goes through writeOptionalControlWordFirst, with the writer as the
        // first argument.
        writeOptionalControlWordFirst(writer, "\\*\\writereservhash", docProtection.getProtection());

        DocumentState2 settings6 = settings;
        writer.writeFlag("\\revisions", settings6.fastSave);
        // \trackformatting 0 follows only when both fastSave and hasSections are set.
        if (settings6.fastSave && settings6.hasSections)
        {
            writer.writeControlWord("\\trackformatting", 0);
        }

        // The search stops at the first font that reports data blocks. Only that case emits
        // \donotembedsysfont, as a toggle.
        boolean hasEmbeddedFonts = false;
        FontCollection fonts = context.getEncoding();
        Iterator fontIterator = fonts.iterator();
        while (fontIterator.hasNext())
        {
            FontInfo2 font = (FontInfo2) fontIterator.next();
            if (font.hasDataBlocks())
            {
                hasEmbeddedFonts = true;
                break;
            }
        }

        if (hasEmbeddedFonts)
            context.getWriter().writeToggle("\\donotembedsysfont", !context.getDocument().getSettings().showFieldCodes);

        writer.writeFlag("\\nojkernpunct", !settings.hasCustomXml);
        DocumentState2 settings7 = settings;
        // The four drawing-grid distances are each paired with their own reference number: 120,
        // 120, 1701 and 1984.
        writer.writeControlWordIfDiffers("\\dghspace", settings7.topMargin, 120, true);
        writer.writeControlWordIfDiffers("\\dgvspace", settings7.bottomMargin, 120, true);
        writer.writeControlWordIfDiffers("\\dghorigin", settings7.pageWidth, 1701, true);
        writer.writeControlWordIfDiffers("\\dgvorigin", settings7.pageHeight, 1984, true);
        writer.writeControlWordIfChanged("\\dghshow", settings7.columnCount, 3);
        writer.writeControlWordIfChanged("\\dgvshow", settings7.copies, 0);
        writer.writeFlag("\\dgmargin", !settings7.isLandscape);

        DocumentState2 settings8 = settings;
        writer.writeFlag("\\pgbrdrhead", !settings8.showTabs);
        writer.writeFlag("\\pgbrdrfoot", !settings8.showSpaces);
        writer.writeFlag("\\pgbrdrsnap", settings8.showParagraphMarks);
        // \rsidroot depends on the writer options, not on the document.
        if (context.getWriterOptions().isRsidRootEnabled())
        {
            writer.writeControlWord("\\rsidroot", settings.revisionIndex);
        }

        writer.writeNewline();
        MailMergeOptions2 mail = settings.styleSheet;
        // A main document type of 0 skips the whole \*\mailmerge group, including its nested
        // data-source groups.
        if (mail.getMainDocumentType() != 0)
        {
            writer.openControlGroup("\\*\\mailmerge");
            // Optional words go through writeOptionalControlWord, with the writer as the last
            // argument.
            writeOptionalControlWord("\\*\\mmconnectstr", mail.getConnectString(), writer);
            writeOptionalControlWord("\\mmdatasource", mail.getDataSource(), writer);
            writeOptionalControlWord("\\mmquery", mail.getQuery(), writer);
            writeOptionalControlWord("\\mmheadersource", mail.getHeaderSource(), writer);
            writeOptionalControlWord("\\mmaddfieldname", mail.getAddressFieldName(), writer);
            writeOptionalControlWord("\\mmmailsubject", mail.getMailSubject(), writer);
            writer.writeControlWord(RtfConstants.getMailMergeMainTypeName(mail.getMainDocumentType()));
            // A data type of -1 omits the data-type word. The destination word is always written.
            if (mail.getDataType() != -1)
                writer.writeControlWord(RtfConstants.getMailMergeDataTypeName(mail.getDataType()));
            writer.writeControlWord(RtfConstants.getMailMergeDestName(mail.getDestination()));
            writer.writeControlWord("\\mmreccur", mail.getActiveRecord());
            writer.writeControlWord("\\mmerrors", mail.getCheckErrors());
            writer.writeFlag("\\mmblanklinks", mail.getDoNotSupressBlankLines());
            writer.writeFlag("\\mmlinktoquery", mail.getLinkToQuery());
            writer.writeFlag("\\mmattach", mail.getMailAsAttachment());
            writer.writeFlag("\\mmshowdata", mail.getViewMergedData());

            // The \*\mmodso group is written only when a field format is present. Its own endGroup
            // comes before the one that closes \*\mailmerge.
            if (mail.getFieldFormat() != null)
            {
                MailMergeSource source = mail.getFieldFormat();
                writer.openControlGroup("\\*\\mmodso");
                writeOptionalControlWord("\\*\\mmodsoudl", source.getUdlConnectString(), writer);
                writeOptionalControlWord("\\mmodsotable", source.getTableName(), writer);
                writeOptionalControlWord("\\mmodsosrc", source.getDataSource(), writer);

                MergeColumnCollection columns = source.getColumns();
                // Each column gets its own \*\mmodsofldmpdata group, opened and closed inside the
                // loop. An empty collection writes no column group.
                for (MergeColumn column : columns)
                {
                    writer.openControlGroup("\\*\\mmodsofldmpdata");
                    writer.writeGroup("\\mmodsoname", column.getName());
                    writer.writeGroup("\\mmodsomappedname", column.getMappedName());
                    writer.writeBooleanWord("\\mmodsodynaddr", column.isIgnored());
                    writer.writeControlWord(RtfConstants.getFieldTypeName(column.getType()));
                    writer.writeControlWord("\\mmodsofmcolumn", column.getColumn());
                    writer.writeControlWord("\\mmodsolid", column.getLanguageId());
                    writer.endGroup();
                }

                writer.writeControlWord("\\mmodsocoldelim", source.getColumnDelimiter());
                writer.writeBooleanWord("\\mmodsofhdr", source.getFirstRowContainsColumnNames());
                writer.writeControlWord("\\mmjdsotype", source.getDataSourceType());
                MergeRelationCollection relations = source.getRelations();
                // Each relation is written as a separate \*\mmodsorecipdata group. Its hash and
                // column are each paired with the reference number 0.
                for (MergeRelation relation : relations)
                {
                    writer.openControlGroup("\\*\\mmodsorecipdata");
                    writer.writeBooleanWord("\\mmodsoactive", relation.getActive());
                    writer.writeControlWordIfChanged("\\mmodsohash", relation.getHash(), 0);
                    writer.writeControlWordIfChanged("\\mmodsocolumn", relation.getColumn(), 0);
                    byte[] uniqueTag = relation.getUniqueTag();
                    if (uniqueTag != null)
                    {
                        // The byte tag is turned into text by the shared ByteEncoder before it is
                        // written. A null tag omits \mmodsouniquetag.
                        writer.writeGroup("\\mmodsouniquetag", ByteEncoder.getInstance().encode(uniqueTag));
                    }

                    writer.endGroup();
                }

                writer.endGroup();
            }

            writer.endGroup();
        }

        ErrorHandler errHandler = handler;

        DocumentState2 settings9 = settings;
        // From here on nothing is written to the RTF. Each set setting only adds a warning, under
        // the feature name given as it stands.
        if (settings9.showGrid) reportUnsupportedFeature("Remove Personal Information", errHandler, true);
        if (settings9.proofStateA != 0 || settings9.proofStateB != 0)
        {
            reportUnsupportedFeature("Proof State", errHandler, false);
        }

        // Text settings raise a warning when they differ from the empty string.
        if (!StringHelper.equals(settings9.company, "")) reportUnsupportedFeature("No Line Breaks Before", errHandler, false);
        if (!StringHelper.equals(settings9.author, "")) reportUnsupportedFeature("No Line Breaks After", errHandler, false);
        if (settings9.customProperties.getCount() > 0) reportUnsupportedFeature("Schemas", errHandler, true);
        if (!settings9.allowHyphenation) reportUnsupportedFeature("Show Markup", errHandler, true);
        if (settings9.hasHeader) reportUnsupportedFeature("Show Envelope", errHandler, false);
        if (settings9.isProtected) reportUnsupportedFeature("Strict First And Last Chars", errHandler, true);
        if (!StringHelper.equals(settings9.keywords, ""))
        {
            reportUnsupportedFeature("WebPageEncoding, OptimizeForBrowser, WebTarget, AllowPng, DoNotRelyOnCss, DoNotSaveWebPagesAsSingleFile, DoNotOrganizeInFolder, DoNotOrganizeInFolder, DoNotUseLongFileNames, PixelsPerInch, TargetScreenSize", errHandler, false);
        }

        if (settings9.hasPassword) reportUnsupportedFeature("Always Merge Empty Namespace", errHandler, false);
        if (settings9.isLoaded) reportUnsupportedFeature("Save Xml Data Only", errHandler, false);
        if (settings9.isSaved) reportUnsupportedFeature("Show Xml tags", errHandler, false);
        if (settings9.allowEditing) reportUnsupportedFeature("Remove Smart Tags When Saving", errHandler, false);
        // This warning is added on every call, whatever the settings hold.
        reportUnsupportedFeature("Theme Font Languages", errHandler, true);
        if (settings9.hideSpellingErrors) reportUnsupportedFeature("Hide Spelling Errors", errHandler, false);
        if (settings9.isFormFilled) reportUnsupportedFeature("Hide Grammatical Errors", errHandler, false);
    }

    /**
     * Writes one note separator as a destination group named by prefix. A null holder returns
     * before any group is opened. If the held node is not a paragraph, the group is still opened
     * and closed, but it stays empty.
     */
    private static void writeWrappedElement(RtfContext outer, String prefix, NodeTypeFilter2 notes) throws Exception
    {
        if (notes == null) return;
        RtfContext context = outer;
        context.getWriter().openControlGroup(prefix);
        Paragraph2 para = CastUtil.castNode(notes.getNode(), Paragraph2.class);
        if (para != null)
        {
            // Inside the paragraph only its first child is written, and only when that child is a
            // CharNode. endParagraph runs in both cases so that the paragraph is closed.
            context.getParser().writeParagraph(para);
            CharNode child = CastUtil.castNode(para.getNode(), CharNode.class);
            if (child != null)
            {
                context.getParser().writeCharNode(child);
            }

            context.getParser().endParagraph(para);
        }

        context.getWriter().endGroup();
    }

    /**
     * Builds the warning text: one pattern when fromDocument is true and another when it is false.
     * The name is put into {0}. With a null handler the text is built and then dropped.
     */
    private static void reportUnsupportedFeature(String name, ErrorHandler errHandler, boolean fromDocument)
    {
        String text = fromDocument ? StringHelper.format("Export of {0} is not supported into Rtf format by Aspose.Words", name) : StringHelper.format("{0} is not supported in Rtf format.", name);
        ErrorHandler errHandler2 = errHandler;
        String text2 = text;
        if (errHandler2 != null)
        {
            // The warning is passed with the fixed numbers 1 and 12 and the formatted text.
            errHandler2.addWarning(new WarningSources(1, 12, text2));
        }
    }

    /**
     * Writes a self-contained group that marks the start of a protected range. The group holds the
     * \*\protstart word, the text from buildPermissionCode, and the first and last column only
     * when the range is protected.
     */
    static void writeBookmarkStart(RtfContext context, ProtectedRange bookmark) throws Exception
    {
        RtfContext context2 = context;
        ProtectedRange nd = bookmark;
        RtfWriter writer = context2.getWriter();
        writer.openGroup();
        writer.writeControlWord("\\*\\protstart");
        writer.writeText(buildPermissionCode(context2, nd));
        if (nd.isProtected())
        {
            writer.writeControlWord("\\bkmkcolf", nd.getFirstColumn());
            writer.writeControlWord("\\bkmkcoll", nd.getLastColumn());
        }

        writer.closeGroup();
    }

    /**
     * Writes the end marker for the range that owns the given node, using buildPermissionCode like
     * writeBookmarkStart. When the node has no owner, nothing is written, not even an empty group.
     */
    static void writeBookmarkEnd(RtfContext context, IdentifiedNode bookmark) throws Exception
    {
        ProtectedRange nd = bookmark.getOwner();
        RtfContext context2 = context;
        RtfWriter writer = context2.getWriter();
        if (nd != null)
        {
            writer.openGroup();
            writer.writeControlWord("\\*\\protend");
            writer.writeText(buildPermissionCode(context2, nd));
            writer.closeGroup();
        }
    }
}
