/*
 * Translates RTF control words found in a document-settings destination into fields of the
 * DocumentSettings object and into document-level properties. applyWord hands each token to a
 * fixed sequence of small apply methods. Each method looks the token's name up in the shared
 * keywordIndex table and acts on the case numbers it owns, returning true; otherwise it returns
 * false so the next method is tried. The case numbers are positions in keywordIndex, so the static
 * table and the switch labels must stay aligned. The paper and margin words also need an entry in
 * paperMarginCodes. Both tables are built once in the static initializer and are only read
 * afterwards.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.NameToIdMap;

/**
 * Keeps no instance fields of its own; each token's effect lands on the settings reached through
 * getDocument().getDocument().getSettings() or on properties set through getDocument().
 */
final class RtfSettingsHandler extends RtfDestinationHandler {

    /**
     * Maps the seven paper-size and margin keywords, backslash included, to the property ids that
     * applyPageWord writes. It is filled once in the static initializer, and every name handled by
     * cases 38 to 44 must appear here or that case throws.
     */
    private static NameToIdMap paperMarginCodes;
    /**
     * Ordered keyword list whose positions are the case labels in every apply method: \deftab is
     * 0, \mbrkBin is 129 and \donotembedsysfont, listed last, is 145. Inserting a name anywhere
     * but the end shifts every later index and sends words to the wrong case without any error.
     * The names carry their leading backslash, so a match needs the token name to include it.
     */
    private static final ElementNameTable keywordIndex;

    RtfSettingsHandler(DocumentState documentState) {
        super(documentState);
    }

    /**
     * Offers the token to each group handler in turn and stops at the first that returns true, so
     * a name claimed by an earlier group never reaches a later one. False comes back both when the
     * handler is disabled and when no group recognizes the word, reporting the token as not
     * handled.
     */
    @Override
    protected final boolean applyWord(RtfToken rtfWord) throws Exception {
        // Checked before any lookup, so a disabled handler leaves the settings unchanged whatever
        // the token is.
        if (isDisabled()) {
            return false;
        }

        // Fetched once per token and shared by the groups that take the settings object;
        // applyPageWord looks the settings up again on its own.
        DocumentSettings ds = getDocument().getDocument().getSettings();
        if (applyDocumentWord(ds, rtfWord))
            return true;

        if (applyHyphenationWord(ds, rtfWord))
            return true;

        if (applyViewWord(ds, rtfWord))
            return true;

        // Several groups receive only the sub-object they write (styles map, compatibility
        // options, protection, math settings) rather than the whole settings.
        PropertyMap stylesMap = ds.stylesMap;
        if (applyStyleWord(stylesMap, rtfWord))
            return true;

        if (applyLinkStylesWord(ds, rtfWord))
            return true;

        if (applyPageWord(rtfWord))
            return true;

        WordCompatSettings sectionTable = ds.compatibilityOptions;
        if (applyLayoutCompatWord(sectionTable, rtfWord))
            return true;

        if (applyFormDataWord(ds, rtfWord))
            return true;

        // The protection object is passed alongside ds; \autofmtoverride writes through
        // ds.protection, which is this same object.
        DocumentProtectionSettings listTable = ds.protection;
        if (applyProtectionSettingsWord(ds, listTable, rtfWord))
            return true;

        if (applyWriteProtectionWord(ds, rtfWord))
            return true;

        if (applyTrackChangeWord(ds, rtfWord))
            return true;

        if (applyEmbeddedFontsWord(ds, rtfWord))
            return true;

        if (applyKerningWord(ds, rtfWord))
            return true;

        if (applyDrawingGridWord(ds, rtfWord))
            return true;

        if (applyPageBorderWord(ds, rtfWord))
            return true;

        if (applyPageWord(rtfWord))
            return true;

        MathSettings relationships = ds.mathSettings;
        if (applyMathWord(relationships, rtfWord))
            return true;

        // No group recognized the name, so the word is reported as not consumed.
        return false;
    }

    /**
     * Handles general document words. Section-number keywords are checked first through
     * RtfUtils.findSectionIndex; a hit stores the result as the section index and ends processing
     * before the keyword table is consulted. Remaining names go through keywordIndex, where cases
     * 0 to 16 write one field each and any other index returns false.
     */
    private boolean applyDocumentWord(DocumentSettings ds, RtfToken rtfWord) throws Exception {
        int sectionCode = RtfUtils.findSectionIndex(rtfWord.getName());
        // Integer.MIN_VALUE is the not-found sentinel; any other result, including 0 or a negative
        // code, counts as a match.
        if (sectionCode != Integer.MIN_VALUE) {
            ds.sectionIndex = sectionCode;
            return true;
        }

        switch (keywordIndex.indexOf(rtfWord.getName())) {
            case 0: { //deftab
                // Stores whatever getNumber returns, so a token whose number is 720 gives
                // defaultTabStop 720.
                ds.defaultTabStop = rtfWord.getNumber();
                break;
            }
            // Presence alone turns these flags on; the token's value is not read, so nothing here
            // can switch them back off.
            case 1: { //fracwidth
                ds.fractionalWidths = true;
                break;
            }
            case 2: { //psover
                ds.postscriptOverlay = true;
                break;
            }
            case 3: { //doctemp
                // recognized, nothing to store
                break;
            }
            case 4: { //doctype
                ds.documentType = rtfWord.getNumber();
                break;
            }
            // Words read through getBoolValue can switch their setting either way, unlike the
            // presence flags above.
            case 5: { //showplaceholdtext
                ds.showPlaceholderText = rtfWord.getBoolValue();
                break;
            }
            case 6: { //showxmlerrors
                // The keyword is about showing errors while the field records hiding them, so the
                // boolean is inverted: a true value stores false.
                ds.hideXmlErrors = !rtfWord.getBoolValue();
                break;
            }
            case 7: { //validatexml
                ds.validateXml = rtfWord.getBoolValue();
                break;
            }
            case 8: { //ignoremixedcontent
                ds.ignoreMixedContent = rtfWord.getBoolValue();
                break;
            }
            case 9: { //saveinvalidxml
                ds.saveInvalidXml = rtfWord.getBoolValue();
                break;
            }
            case 10: { //usexform
                ds.useXsltTransform = rtfWord.getBoolValue();
                break;
            }
            case 11: { //stylelockqfset
                ds.styleLockQuickStyleSet = true;
                break;
            }
            case 12: { //stylelocktheme
                ds.styleLockTheme = true;
                break;
            }
            case 13: { //stylesortmethod
                // The number is converted through EnumParser.parse before being stored, so the
                // field holds the parsed result rather than the raw integer.
                ds.styleSortMethod = EnumParser.parse(rtfWord.getNumber());
                break;
            }
            case 14: { //relyonvml
                ds.relyOnVml = rtfWord.getBoolValue();
                break;
            }
            case 15: { //tsd
                // The number is not stored directly but passed to hashOf together with 4095; the
                // \cts case below does the same with 0, so both fields hold whatever hashOf
                // derives.
                ds.defaultTableStyle = getDocument().hashOf(rtfWord.getNumber(), 4095);
                break;
            }
            case 16: //cts
            {
                ds.characterSpacingControl = getDocument().hashOf(rtfWord.getNumber(), 0);
                break;
            }
            default: {
                // Unrecognized indices, including those owned by other groups, fall through to
                // false so applyWord tries the next group.
                return false;
            }
        }

        return true;
    }

    /**
     * Handles the four hyphenation words, cases 17 to 20, by forwarding to ds.hyphenationOptions.
     * The on/off words pass getBoolValue, while the zone and the consecutive-hyphen limit pass the
     * raw number.
     */
    private boolean applyHyphenationWord(DocumentSettings ds, RtfToken rtfWord) throws Exception {
        switch (keywordIndex.indexOf(rtfWord.getName())) {
            case 17: //hyphauto
            {
                ds.hyphenationOptions.setAutoHyphenation(rtfWord.getBoolValue());
                break;
            }
            case 18: //hyphhotz
            {
                ds.hyphenationOptions.setHyphenationZone(rtfWord.getNumber());
                break;
            }
            case 19: //hyphconsec
            {
                ds.hyphenationOptions.setConsecutiveHyphenLimit(rtfWord.getNumber());
                break;
            }
            case 20: //hyphcaps
            {
                ds.hyphenationOptions.setHyphenateCaps(rtfWord.getBoolValue());
                break;
            }
            default: {
                return false;
            }
        }

        return true;
    }

    /**
     * Handles view words, cases 21 to 25, forwarding each to ds.viewOptions. Kind, scale and zoom
     * type pass the number unchanged; the two display flags pass the boolean.
     */
    private boolean applyViewWord(DocumentSettings ds, RtfToken rtfWord) throws Exception {
        switch (keywordIndex.indexOf(rtfWord.getName())) {
            case 21: //viewkind
            {
                ds.viewOptions.setViewType(rtfWord.getNumber());
                break;
            }
            case 22: //viewscale
            {
                ds.viewOptions.setZoomPercent(rtfWord.getNumber());
                break;
            }
            case 23: //viewzk
            {
                ds.viewOptions.setZoomType(rtfWord.getNumber());
                break;
            }
            case 24: //viewbksp
            {
                ds.viewOptions.setDisplayBackgroundShape(rtfWord.getBoolValue());
                break;
            }
            case 25: //viewnobound
            {
                ds.viewOptions.setDoNotDisplayPageBoundaries(rtfWord.getBoolValue());
                break;
            }
            default: {
                return false;
            }
        }

        return true;
    }

    /**
     * Writes into the styles property map rather than named fields. Six RtfUtils lookups run first
     * in a fixed order, each returning Integer.MIN_VALUE when the name is not in its family. The
     * first hit stores its code under that family's property id and returns, so a name known to
     * two lookups is treated as the earlier one.
     */
    private boolean applyStyleWord(PropertyMap stylesMap, RtfToken rtfWord) throws Exception {
        int paraCode = RtfUtils.findLeftBorderCode(rtfWord.getName());
        if (paraCode != Integer.MIN_VALUE) {
            // A name that findLeftBorderCode maps to code c ends up as stylesMap entry 2500
            // holding c; the other five families differ only in their property id.
            stylesMap.setValue(2500, paraCode);
            return true;
        }

        paraCode = RtfUtils.findRightBorderCode(rtfWord.getName());
        if (paraCode != Integer.MIN_VALUE) {
            stylesMap.setValue(2600, paraCode);
            return true;
        }

        paraCode = RtfUtils.findTopBorderCode(rtfWord.getName());
        if (paraCode != Integer.MIN_VALUE) {
            stylesMap.setValue(2510, paraCode);
            return true;
        }

        paraCode = RtfUtils.findBottomBorderCode(rtfWord.getName());
        if (paraCode != Integer.MIN_VALUE) {
            stylesMap.setValue(2610, paraCode);
            return true;
        }

        paraCode = RtfUtils.findLeftSpacingCode(rtfWord.getName());
        if (paraCode != Integer.MIN_VALUE) {
            stylesMap.setValue(2530, paraCode);
            return true;
        }

        paraCode = RtfUtils.findBottomSpacingCode(rtfWord.getName());
        if (paraCode != Integer.MIN_VALUE) {
            stylesMap.setValue(2630, paraCode);
            return true;
        }

        // Only when none of the six families matched does the keyword table decide, covering cases
        // 26 to 28.
        switch (keywordIndex.indexOf(rtfWord.getName())) {
            case 26: //ftnstart
            {
                // The footnote and endnote starting numbers go under ids 2520 and 2620 exactly as
                // given.
                stylesMap.setValue(2520, rtfWord.getNumber());
                break;
            }
            case 27: //aftnstart
            {
                stylesMap.setValue(2620, rtfWord.getNumber());
                break;
            }
            case 28: //fet
            {
                // \fet changes no stored setting here; it only calls markCodePage(true) on the
                // document state.
                getDocument().markCodePage(true);
                break;
            }
            default: {
                return false;
            }
        }

        return true;
    }

    /**
     * Handles case 29 only; \linkstyles is a presence flag.
     */
    private boolean applyLinkStylesWord(DocumentSettings ds, RtfToken rtfWord) throws Exception {
        switch (keywordIndex.indexOf(rtfWord.getName())) {
            case 29: //linkstyles
            {
                ds.linkStyles = true;
                break;
            }
            default: {
                return false;
            }
        }

        return true;
    }

    //region apply page words
    private boolean applyPageWord(RtfToken rtfWord) throws Exception {
        // Unlike the other group methods this one takes no settings argument and fetches them
        // itself, so it can be called with just the token.
        DocumentSettings ds = getDocument().getDocument().getSettings();
        switch (keywordIndex.indexOf(rtfWord.getName())) {
            // \margmirror, \twoonone, \bookfold and \bookfoldrev all write the single field
            // multiplePagesType, with 1, 2, 3 and 4, so when several appear the last one read
            // wins.
            case 30: //facingp
            {
                ds.facingPages = true;
                break;
            }
            case 31: //margmirror
            {
                ds.multiplePagesType = 1;
                break;
            }
            case 32: //gutterprl
            {
                ds.gutterAtTop = true;
                break;
            }
            case 33: //widowctrl
            {
                ds.widowControl = true;
                break;
            }
            case 34: //twoonone
            {
                ds.multiplePagesType = 2;
                break;
            }
            case 35: //bookfold
            {
                ds.multiplePagesType = 3;
                break;
            }
            case 36: //bookfoldrev
            {
                ds.multiplePagesType = 4;
                break;
            }
            case 37: //bookfoldsheets
            {
                ds.bookFoldSheets = rtfWord.getNumber();
                break;
            }
            // Seven keywords share one body: their property id comes from paperMarginCodes, not
            // from the case number. For \margl with number 1440, the map yields 2280 and
            // setProperty(2280, 1440) is called.
            case 38: //gutter
            case 39: //paperw
            case 40: //paperh
            case 41: //margl
            case 42: //margr
            case 43: //margt
            case 44: //margb
            {
                int propertyCode;
                // The assignment inside the test fetches the id once. The exception can fire only
                // if a name is added to this case group without a matching add in the static
                // initializer.
                if (NameToIdMap.isNotFound(propertyCode = paperMarginCodes.get(rtfWord.getName()))) {
                    throw new IllegalStateException();
                }
                getDocument().setProperty(propertyCode, rtfWord.getNumber());
                break;
            }
            case 45: //landscape
            {
                // \landscape carries no number; it always sets property 2210 to 2.
                getDocument().setProperty(2210, 2);
                break;
            }
            case 46: //pgnstart
            {
                int rtfNcode = rtfWord.getNumber();
                // Only a positive start number is applied; 0 or anything below leaves property
                // 2200 untouched.
                if (rtfNcode > 0) {
                    getDocument().setProperty(2200, rtfNcode);
                }
                break;
            }
            case 47: //rsidroot
            {
                getDocument().getDocument().getSettings().rsidRoot = rtfWord.getNumber();
                break;
            }
            default: {
                return false;
            }
        }

        return true;
    }
    //endregion

    private boolean applyLayoutCompatWord(WordCompatSettings tb, RtfToken rtfWord) throws Exception {
        // Maps cases 48 to 103 onto the compatibility options object. Each keyword sets one option
        // to a fixed constant instead of reading the token's value, with \nofeaturethrottle the
        // only exception. Whether the constant is true or false differs from word to word, so
        // check each case rather than copying a neighbour's pattern.
        switch (keywordIndex.indexOf(rtfWord.getName())) {
            case 48: // nocxsptable
            {
                tb.setAllowSpaceOfSameStyleInTable(false);
                break;
            }
            case 49: // nospaceforul
            {
                tb.setSpaceForUL(false);
                break;
            }
            case 50: // nolnhtadjtbl
            {
                tb.setAdjustLineHeightInTable(false);
                break;
            }
            case 51: // alntblind
            {
                tb.setAlignTablesRowByRow(false);
                break;
            }
            case 52: // lyttblrtgr
            {
                tb.setLayoutTableRowsApart(false);
                break;
            }
            case 53: // nogrowautofit
            {
                tb.setGrowAutofit(false);
                break;
            }
            case 54: // oldas
            {
                tb.setAutoSpaceLikeWord95(true);
                break;
            }
            case 55: // dntblnsbdb
            {
                tb.setBalanceSingleByteDoubleByteWidth(false);
                break;
            }
            case 56: // otblrul
            {
                tb.setUseSingleBorderforContiguousCells(true);
                break;
            }
            case 57: // noxlattoyen
            {
                tb.setDoNotLeaveBackslashAlone(false);
                break;
            }
            case 58: // wpjst
            {
                tb.setWPJustification(true);
                break;
            }
            case 59: // notabind
            {
                tb.setNoTabHangInd(true);
                break;
            }
            case 60: // noextrasprl
            {
                tb.setNoSpaceRaiseLower(true);
                break;
            }
            case 61: // nolead
            {
                tb.setNoLeading(true);
                break;
            }
            case 62: // wrppunct
            {
                tb.setDoNotWrapTextWithPunct(false);
                break;
            }
            case 63: // nocolbal
            {
                tb.setNoColumnBalance(true);
                break;
            }
            case 64: // transmf
            {
                tb.setTransparentMetafiles(true);
                break;
            }
            case 65: // nobrkwrptbl
            {
                tb.setDoNotBreakWrappedTables(false);
                break;
            }
            case 66: // lytexcttp
            {
                tb.setNoExtraLineSpacing(true);
                break;
            }
            case 67: // expshrtn
            {
                tb.setDoNotExpandShiftReturn(false);
                break;
            }
            case 68: // snaptogridincell
            {
                tb.setDoNotSnapToGridInCell(false);
                break;
            }
            case 69: // asianbrkrule
            {
                tb.setDoNotUseEastAsianBreakRules(false);
                break;
            }
            case 70: // htmautsp
            {
                tb.setDoNotUseHTMLParagraphAutoSpacing(false);
                break;
            }
            case 71: // noultrlspc
            {
                tb.setUlTrailSpace(false);
                break;
            }
            case 72: // truncex
            {
                tb.setSpacingInWholePoints(true);
                break;
            }
            case 73: // useltbaln
            {
                tb.setForgetLastTabAlignment(false);
                break;
            }
            case 74: // splytwnine
            {
                tb.setShapeLayoutLikeWW8(false);
                break;
            }
            case 75: // ftnlytwnine
            {
                tb.setFootnoteLayoutLikeWW8(false);
                break;
            }
            case 76: // lytcalctblwd
            {
                tb.setLayoutRawTableWidth(false);
                break;
            }
            case 77: // oldlinewrap
            {
                tb.setLineWrapLikeWord6(true);
                break;
            }
            case 78: // bdbfhdr
            {
                tb.setPrintBodyTextBeforeHeader(true);
                break;
            }
            case 79: // prcolbl
            {
                tb.setPrintColBlack(true);
                break;
            }
            case 80: // allowfieldendsel
            {
                tb.setSelectFldWithFirstOrLastChar(false);
                break;
            }
            case 81: // wpsp
            {
                tb.setWPSpaceWidth(true);
                break;
            }
            case 82: // brkfrm
            {
                tb.setShowBreaksInFrames(true);
                break;
            }
            case 83: // subfontbysize
            {
                tb.setSubFontBySize(true);
                break;
            }
            case 84: // sprsbsp
            {
                tb.setSuppressBottomSpacing(true);
                break;
            }
            case 85: // sprstsp
            {
                tb.setSuppressTopSpacing(true);
                break;
            }
            case 86: // sprstsm
            {
                tb.setSuppressSpacingAtTopOfPage(true);
                break;
            }
            case 87: // sprslnsp
            {
                tb.setSuppressTopSpacingWP(true);
                break;
            }
            case 88: // sprsspbf
            {
                tb.setSuppressSpBfAfterPgBrk(true);
                break;
            }
            case 89: // swpbdr
            {
                tb.setSwapBordersFacingPgs(true);
                break;
            }
            case 90: // cvmme
            {
                tb.setConvMailMergeEsc(true);
                break;
            }
            case 91: // truncatefontheight
            {
                tb.setTruncateFontHeightsLikeWP6(true);
                break;
            }
            case 92: // msmcap
            {
                tb.setMWSmallCaps(true);
                break;
            }
            case 93: // ApplyBrkRules
            {
                tb.setApplyBreakingRules(true);
                break;
            }
            case 94: // lytprtmet
            {
                tb.setUsePrinterMetrics(true);
                break;
            }
            case 95: // newtblstyruls
            {
                tb.setUseWord2002TableStyleRules(false);
                break;
            }
            case 96: // bdrrlswsix
            {
                tb.setDoNotSuppressParagraphBorders(true);
                break;
            }
            case 97: // lnbrkrule
            {
                tb.setUseWord97LineBreakRules(false);
                break;
            }
            case 98: // wraptrsp
            {
                tb.setWrapTrailSpaces(true);
                break;
            }
            // \nouicompat and \nofeaturethrottle both write setUICompat97To2003. The first always
            // stores false, the second stores the inverse of its boolean, and whichever comes
            // later in the stream decides the result.
            case 99: // nouicompat
            {
                tb.setUICompat97To2003(false);
                break;
            }
            case 100: // nofeaturethrottle
            {
                tb.setUICompat97To2003(!rtfWord.getBoolValue());
                break;
            }
            case 101: // spltpgpar
            {
                tb.setSplitPgBreakAndParaMark(false);
                break;
            }
            case 102: // noindnmbrts
            {
                tb.setDoNotUseIndentAsNumberingTabStop(false);
                break;
            }
            case 103: // krnprsnet
            {
                tb.setUseAnsiKerningPairs(false);
                break;
            }
            default: {
                return false;
            }
        }

        return true;
    }

    /**
     * Cases 104 and 105 are presence flags: \formshade clears hideFormFieldShading and \printdata
     * sets printFormsData.
     */
    private boolean applyFormDataWord(DocumentSettings ds, RtfToken rtfWord) throws Exception {
        switch (keywordIndex.indexOf(rtfWord.getName())) {
            case 104: //formshade
            {
                ds.hideFormFieldShading = false;
                break;
            }
            case 105: //printdata
            {
                ds.printFormsData = true;
                break;
            }
            default: {
                return false;
            }
        }

        return true;
    }

    /**
     * Cases 106 to 109 set the protection level to 0, 1, 2 or 3, overwriting any earlier level, so
     * only the last of these words counts. \protlevel is accepted so it stops the search, and
     * \autofmtoverride writes through ds.protection, the same object applyWord passes as
     * listTable.
     */
    private boolean applyProtectionSettingsWord(DocumentSettings ds, DocumentProtectionSettings listTable, RtfToken rtfWord) throws Exception {
        switch (keywordIndex.indexOf(rtfWord.getName())) {
            case 106: //revprot
            {
                listTable.setLevel(0);
                break;
            }
            case 107: //annotprot
            {
                listTable.setLevel(1);
                break;
            }
            case 108: //formprot
            {
                listTable.setLevel(2);
                break;
            }
            case 109: //readprot
            {
                listTable.setLevel(3);
                break;
            }
            case 110: //protlevel
            {
                // recognized, nothing to store
                break;
            }
            case 111: //enforceprot
            {
                // \enforceprot reads the token's boolean, unlike \stylelock below, which is set by
                // presence alone.
                listTable.setEnforced(rtfWord.getBoolValue());
                break;
            }
            case 112: //stylelock
            {
                listTable.setLocked(true);
                break;
            }
            case 113: //autofmtoverride
            {
                ds.protection.setRevisionsProtected(true);
                break;
            }
            default: {
                return false;
            }
        }

        return true;
    }

    /**
     * Handles case 114 only, a presence flag on the write-protection settings.
     */
    private boolean applyWriteProtectionWord(DocumentSettings ds, RtfToken rtfWord) throws Exception {
        switch (keywordIndex.indexOf(rtfWord.getName())) {
            case 114: //readonlyrecommended
            {
                ds.writeProtection.setReadOnlyRecommended(true);
                break;
            }
            default: {
                return false;
            }
        }

        return true;
    }

    /**
     * Handles cases 115 to 117. The revisions and move-tracking words are presence flags, while
     * the formatting word reads its number.
     */
    private boolean applyTrackChangeWord(DocumentSettings ds, RtfToken rtfWord) throws Exception {
        switch (keywordIndex.indexOf(rtfWord.getName())) {
            case 115: //revisions
            {
                ds.trackRevisions = true;
                break;
            }
            case 116: //trackformatting
            {
                // The field records the opposite sense: a number of 0 stores true, and any other
                // number, such as 1, stores false.
                ds.doNotTrackFormatting = rtfWord.getNumber() == 0;
                break;
            }
            case 117: //trackmoves
            {
                ds.trackMoves = true;
                break;
            }
            default: {
                return false;
            }
        }

        return true;
    }

    /**
     * Its only keyword is the last entry of keywordIndex, index 145, outside the numeric run of
     * its neighbours. The boolean is inverted because the keyword says not to embed, so a true
     * value leaves embedSystemFonts false.
     */
    private boolean applyEmbeddedFontsWord(DocumentSettings ds, RtfToken rtfWord) throws Exception {
        switch (keywordIndex.indexOf(rtfWord.getName())) {
            case 145: //donotembedsysfont
            {
                ds.embedSystemFonts = !rtfWord.getBoolValue();
                break;
            }
            default: {
                return false;
            }
        }

        return true;
    }

    /**
     * Case 118 only: the presence of \nojkernpunct turns kerningPunctuation off, and nothing here
     * turns it back on.
     */
    private boolean applyKerningWord(DocumentSettings ds, RtfToken rtfWord) throws Exception {
        switch (keywordIndex.indexOf(rtfWord.getName())) {
            case 118: //nojkernpunct
            {
                ds.kerningPunctuation = false;
                break;
            }
            default: {
                return false;
            }
        }

        return true;
    }

    /**
     * Drawing-grid words, cases 119 to 125. Six of them copy the number into a grid spacing,
     * origin or show-every field, and \dgmargin is a presence flag.
     */
    private boolean applyDrawingGridWord(DocumentSettings ds, RtfToken rtfWord) throws Exception {
        switch (keywordIndex.indexOf(rtfWord.getName())) {
            case 119: //dghspace
            {
                ds.gridHorizontalSpacing = rtfWord.getNumber();
                break;
            }
            case 120: //dgvspace
            {
                ds.gridVerticalSpacing = rtfWord.getNumber();
                break;
            }
            case 121: //dghorigin
            {
                ds.gridHorizontalOrigin = rtfWord.getNumber();
                break;
            }
            case 122: //dgvorigin
            {
                ds.gridVerticalOrigin = rtfWord.getNumber();
                break;
            }
            case 123: //dghshow
            {
                ds.gridHorizontalShowEvery = rtfWord.getNumber();
                break;
            }
            case 124: //dgvshow
            {
                ds.gridVerticalShowEvery = rtfWord.getNumber();
                break;
            }
            case 125: //dgmargin
            {
                ds.gridUseMargins = true;
                break;
            }
            default: {
                return false;
            }
        }

        return true;
    }

    /**
     * Page-border words, cases 126 to 128. The header and footer words clear their surround flags
     * and \pgbrdrsnap sets the alignment flag.
     */
    private boolean applyPageBorderWord(DocumentSettings ds, RtfToken rtfWord) throws Exception {
        switch (keywordIndex.indexOf(rtfWord.getName())) {
            case 126: //pgbrdrhead
            {
                ds.bordersSurroundHeader = false;
                break;
            }
            case 127: //pgbrdrfoot
            {
                ds.bordersSurroundFooter = false;
                break;
            }
            case 128: //pgbrdrsnap
            {
                ds.alignBordersAndEdges = true;
                break;
            }
            default: {
                return false;
            }
        }

        return true;
    }

    /**
     * Always returns false; all of this class's keyword handling is done in applyWord.
     */
    @Override
    protected final boolean applyLookup(RtfToken rtfWord) {
        return false;
    }

    /**
     * Math settings, cases 129 to 144, go to the MathSettings object passed in. Most cases copy
     * the number; the display-default, small-fraction and wrap-right words pass the boolean.
     * \mmathFont is the one case that translates its number.
     */
    private boolean applyMathWord(MathSettings relationships, RtfToken rtfWord) throws Exception {
        switch (keywordIndex.indexOf(rtfWord.getName())) {
            case 129: // mbrkBin
            {
                relationships.setMathBreakBin(rtfWord.getNumber());
                break;
            }
            case 130: // mbrkBinSub
            {
                relationships.setMathBreakBinSub(rtfWord.getNumber());
                break;
            }
            case 131: // mdefJc
            {
                relationships.setMathDefaultJustification(rtfWord.getNumber());
                break;
            }
            case 132: // mdispDef
            {
                relationships.setMathDisplayDefault(rtfWord.getBoolValue());
                break;
            }
            case 133: // minterSp
            {
                relationships.setMathInterSpacing(rtfWord.getNumber());
                break;
            }
            case 134: // mintLim
            {
                relationships.setMathIntLimits(rtfWord.getNumber());
                break;
            }
            case 135: // mintraSp
            {
                relationships.setMathIntraSpacing(rtfWord.getNumber());
                break;
            }
            case 136: // mlMargin
            {
                relationships.setMathLeftMargin(rtfWord.getNumber());
                break;
            }
            case 137: // mmathFont
            {
                // The number is turned into a font name through getFontName before it is stored,
                // so the setting holds a name rather than the numeric parameter.
                relationships.setMathFont(getDocument().getFontName(rtfWord.getNumber()));
                break;
            }
            case 138: // mnaryLim
            {
                relationships.setMathNaryLimits(rtfWord.getNumber());
                break;
            }
            case 139: // mpostSp
            {
                relationships.setMathPostSpacing(rtfWord.getNumber());
                break;
            }
            case 140: // mpreSp
            {
                relationships.setMathPreSpacing(rtfWord.getNumber());
                break;
            }
            case 141: // mrMargin
            {
                relationships.setMathRightMargin(rtfWord.getNumber());
                break;
            }
            case 142: // msmallFrac
            {
                relationships.setMathSmallFrac(rtfWord.getBoolValue());
                break;
            }
            case 143: // mwrapIndent
            {
                relationships.setMathWrapIndent(rtfWord.getNumber());
                break;
            }
            case 144: // mwrapRight
            {
                relationships.setMathWrapRight(rtfWord.getBoolValue());
                break;
            }
            default: {
                return false;
            }
        }

        return true;
    }

    static {
        //paperMarginCodes
        paperMarginCodes = new NameToIdMap();
        // Keys include the leading backslash as keywordIndex does, and the same seven names sit at
        // indices 38 to 44 there. The values are the document property ids that applyPageWord
        // passes to setProperty.
        paperMarginCodes.add("\\gutter", 2312);
        paperMarginCodes.add("\\paperw", 2260);
        paperMarginCodes.add("\\paperh", 2270);
        paperMarginCodes.add("\\margl", 2280);
        paperMarginCodes.add("\\margr", 2290);
        paperMarginCodes.add("\\margt", 2300);
        paperMarginCodes.add("\\margb", 2310);

        //keywordIndex
        keywordIndex = new ElementNameTable(
                "\\deftab",
                "\\fracwidth",
                "\\psover",
                "\\doctemp",
                "\\doctype",
                "\\showplaceholdtext",
                "\\showxmlerrors",
                "\\validatexml",
                "\\ignoremixedcontent",
                "\\saveinvalidxml",
                "\\usexform",
                "\\stylelockqfset",
                "\\stylelocktheme",
                "\\stylesortmethod",
                "\\relyonvml",
                "\\tsd",
                "\\cts",
                "\\hyphauto",
                "\\hyphhotz",
                "\\hyphconsec",
                "\\hyphcaps",
                "\\viewkind",
                "\\viewscale",
                "\\viewzk",
                "\\viewbksp",
                "\\viewnobound",
                "\\ftnstart",
                "\\aftnstart",
                "\\fet",
                "\\linkstyles",
                "\\facingp",
                "\\margmirror",
                "\\gutterprl",
                "\\widowctrl",
                "\\twoonone",
                "\\bookfold",
                "\\bookfoldrev",
                "\\bookfoldsheets",
                "\\gutter",
                "\\paperw",
                "\\paperh",
                "\\margl",
                "\\margr",
                "\\margt",
                "\\margb",
                "\\landscape",
                "\\pgnstart",
                "\\rsidroot",
                "\\nocxsptable",
                "\\nospaceforul",
                "\\nolnhtadjtbl",
                "\\alntblind",
                "\\lyttblrtgr",
                "\\nogrowautofit",
                "\\oldas",
                "\\dntblnsbdb",
                "\\otblrul",
                "\\noxlattoyen",
                "\\wpjst",
                "\\notabind",
                "\\noextrasprl",
                "\\nolead",
                "\\wrppunct",
                "\\nocolbal",
                "\\transmf",
                "\\nobrkwrptbl",
                "\\lytexcttp",
                "\\expshrtn",
                "\\snaptogridincell",
                "\\asianbrkrule",
                "\\htmautsp",
                "\\noultrlspc",
                "\\truncex",
                "\\useltbaln",
                "\\splytwnine",
                "\\ftnlytwnine",
                "\\lytcalctblwd",
                "\\oldlinewrap",
                "\\bdbfhdr",
                "\\prcolbl",
                "\\allowfieldendsel",
                "\\wpsp",
                "\\brkfrm",
                "\\subfontbysize",
                "\\sprsbsp",
                "\\sprstsp",
                "\\sprstsm",
                "\\sprslnsp",
                "\\sprsspbf",
                "\\swpbdr",
                "\\cvmme",
                "\\truncatefontheight",
                "\\msmcap",
                "\\ApplyBrkRules",
                "\\lytprtmet",
                "\\newtblstyruls",
                "\\bdrrlswsix",
                "\\lnbrkrule",
                "\\wraptrsp",
                "\\nouicompat",
                "\\nofeaturethrottle",
                "\\spltpgpar",
                "\\noindnmbrts",
                "\\krnprsnet",
                "\\formshade",
                "\\printdata",
                "\\revprot",
                "\\annotprot",
                "\\formprot",
                "\\readprot",
                "\\protlevel",
                "\\enforceprot",
                "\\stylelock",
                "\\autofmtoverride",
                "\\readonlyrecommended",
                "\\revisions",
                "\\trackformatting",
                "\\trackmoves",
                "\\nojkernpunct",
                "\\dghspace",
                "\\dgvspace",
                "\\dghorigin",
                "\\dgvorigin",
                "\\dghshow",
                "\\dgvshow",
                "\\dgmargin",
                "\\pgbrdrhead",
                "\\pgbrdrfoot",
                "\\pgbrdrsnap",
                "\\mbrkBin",
                "\\mbrkBinSub",
                "\\mdefJc",
                "\\mdispDef",
                "\\minterSp",
                "\\mintLim",
                "\\mintraSp",
                "\\mlMargin",
                "\\mmathFont",
                "\\mnaryLim",
                "\\mpostSp",
                "\\mpreSp",
                "\\mrMargin",
                "\\msmallFrac",
                "\\mwrapIndent",
                "\\mwrapRight",
                "\\donotembedsysfont");
    }
}
