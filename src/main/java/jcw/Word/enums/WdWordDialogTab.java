/*
 * Integer tab identifiers for Word dialog boxes, exposed as constants on an interface so that a
 * class can implement it or callers can reference the names statically. The Tools Options tabs use
 * small, scattered values. Each other dialog owns a block of numbers: its first tab takes the
 * block base and later tabs add 1, 2, 3 and so on. For example, the Format Font tabs are 600000,
 * 600001 and 600002. The file holds only data, and nothing here reads or checks these values.
 */
package jcw.Word.enums;

/**
 * Interface fields are implicitly public, static and final, so the explicit modifiers below change
 * nothing, and any implementing class sees every name unqualified.
 */
public interface WdWordDialogTab{

//From enum WdWordDialogTab
    public final static int wdDialogToolsOptionsTabView = 204;
    /**
     * The Tools Options tabs follow no base-plus-offset rule: their values run from 203 up to 1361
     * in no sorted order, and one more of them, Acetate, sits at the very end of the list.
     */
    public final static int wdDialogToolsOptionsTabGeneral = 203;
    public final static int wdDialogToolsOptionsTabEdit = 224;
    public final static int wdDialogToolsOptionsTabPrint = 208;
    public final static int wdDialogToolsOptionsTabSave = 209;
    public final static int wdDialogToolsOptionsTabProofread = 211;
    public final static int wdDialogToolsOptionsTabTrackChanges = 386;
    public final static int wdDialogToolsOptionsTabUserInfo = 213;
    public final static int wdDialogToolsOptionsTabCompatibility = 525;
    public final static int wdDialogToolsOptionsTabTypography = 739;
    public final static int wdDialogToolsOptionsTabFileLocations = 225;
    public final static int wdDialogToolsOptionsTabFuzzy = 790;
    public final static int wdDialogToolsOptionsTabHangulHanjaConversion = 786;
    public final static int wdDialogToolsOptionsTabBidi = 1029;
    public final static int wdDialogToolsOptionsTabSecurity = 1361;
    /**
     * Page Setup block at base 150000: Margins is +0 and Paper is +1, while Layout is +3 and Chars
     * Lines is +4, so no constant here takes 150002.
     */
    public final static int wdDialogFilePageSetupTabMargins = 150000;
    public final static int wdDialogFilePageSetupTabPaper = 150001;
    public final static int wdDialogFilePageSetupTabLayout = 150003;
    public final static int wdDialogFilePageSetupTabCharsLines = 150004;
    public final static int wdDialogInsertSymbolTabSymbols = 200000;
    public final static int wdDialogInsertSymbolTabSpecialCharacters = 200001;
    public final static int wdDialogNoteOptionsTabAllFootnotes = 300000;
    public final static int wdDialogNoteOptionsTabAllEndnotes = 300001;
    public final static int wdDialogInsertIndexAndTablesTabIndex = 400000;
    public final static int wdDialogInsertIndexAndTablesTabTableOfContents = 400001;
    public final static int wdDialogInsertIndexAndTablesTabTableOfFigures = 400002;
    public final static int wdDialogInsertIndexAndTablesTabTableOfAuthorities = 400003;
    public final static int wdDialogOrganizerTabStyles = 500000;
    public final static int wdDialogOrganizerTabAutoText = 500001;
    public final static int wdDialogOrganizerTabCommandBars = 500002;
    public final static int wdDialogOrganizerTabMacros = 500003;
    public final static int wdDialogFormatFontTabFont = 600000;
    public final static int wdDialogFormatFontTabCharacterSpacing = 600001;
    public final static int wdDialogFormatFontTabAnimation = 600002;
    public final static int wdDialogFormatBordersAndShadingTabBorders = 700000;
    public final static int wdDialogFormatBordersAndShadingTabPageBorder = 700001;
    public final static int wdDialogFormatBordersAndShadingTabShading = 700002;
    public final static int wdDialogToolsEnvelopesAndLabelsTabEnvelopes = 800000;
    public final static int wdDialogToolsEnvelopesAndLabelsTabLabels = 800001;
    /**
     * The Paragraph block starts at 1000000, and no block in this list uses 900000.
     */
    public final static int wdDialogFormatParagraphTabIndentsAndSpacing = 1000000;
    public final static int wdDialogFormatParagraphTabTextFlow = 1000001;
    public final static int wdDialogFormatParagraphTabTeisai = 1000002;
    /**
     * The drawing object tabs are the longest block, eight entries from 1200000 through 1200007.
     */
    public final static int wdDialogFormatDrawingObjectTabColorsAndLines = 1200000;
    public final static int wdDialogFormatDrawingObjectTabSize = 1200001;
    public final static int wdDialogFormatDrawingObjectTabPosition = 1200002;
    public final static int wdDialogFormatDrawingObjectTabWrapping = 1200003;
    public final static int wdDialogFormatDrawingObjectTabPicture = 1200004;
    public final static int wdDialogFormatDrawingObjectTabTextbox = 1200005;
    public final static int wdDialogFormatDrawingObjectTabWeb = 1200006;
    public final static int wdDialogFormatDrawingObjectTabHR = 1200007;
    public final static int wdDialogToolsAutoCorrectExceptionsTabFirstLetter = 1400000;
    public final static int wdDialogToolsAutoCorrectExceptionsTabInitialCaps = 1400001;
    public final static int wdDialogToolsAutoCorrectExceptionsTabHangulAndAlphabet = 1400002;
    public final static int wdDialogToolsAutoCorrectExceptionsTabIac = 1400003;
    public final static int wdDialogFormatBulletsAndNumberingTabBulleted = 1500000;
    public final static int wdDialogFormatBulletsAndNumberingTabNumbered = 1500001;
    public final static int wdDialogFormatBulletsAndNumberingTabOutlineNumbered = 1500002;
    public final static int wdDialogLetterWizardTabLetterFormat = 1600000;
    public final static int wdDialogLetterWizardTabRecipientInfo = 1600001;
    public final static int wdDialogLetterWizardTabOtherElements = 1600002;
    public final static int wdDialogLetterWizardTabSenderInfo = 1600003;
    public final static int wdDialogToolsAutoManagerTabAutoCorrect = 1700000;
    public final static int wdDialogToolsAutoManagerTabAutoFormatAsYouType = 1700001;
    public final static int wdDialogToolsAutoManagerTabAutoText = 1700002;
    public final static int wdDialogToolsAutoManagerTabAutoFormat = 1700003;
    public final static int wdDialogToolsAutoManagerTabSmartTags = 1700004;
    public final static int wdDialogTablePropertiesTabTable = 1800000;
    public final static int wdDialogTablePropertiesTabRow = 1800001;
    public final static int wdDialogTablePropertiesTabColumn = 1800002;
    public final static int wdDialogTablePropertiesTabCell = 1800003;
    public final static int wdDialogEmailOptionsTabSignature = 1900000;
    public final static int wdDialogEmailOptionsTabStationary = 1900001;
    public final static int wdDialogEmailOptionsTabQuoting = 1900002;
    /**
     * Browsers and General both hold 2000000, so a tab value of 2000000 matches either name; the
     * remaining Web Options tabs continue from 2000001 to 2000004.
     */
    public final static int wdDialogWebOptionsBrowsers = 2000000;
    public final static int wdDialogWebOptionsGeneral = 2000000;
    public final static int wdDialogWebOptionsFiles = 2000001;
    public final static int wdDialogWebOptionsPictures = 2000002;
    public final static int wdDialogWebOptionsEncoding = 2000003;
    public final static int wdDialogWebOptionsFonts = 2000004;
    /**
     * By its value of 1266 this belongs with the Tools Options tabs near the top, not with the Web
     * Options block just above it.
     */
    public final static int wdDialogToolsOptionsTabAcetate = 1266;

};
