package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;
import jcw.Office.CommandBars;
import jcw.Office.HTMLProject;
import jcw.Office.MsoEnvelope;
import jcw.Office.Scripts;
import jcw.Office.SignatureSet;
import jcw.VBIDE.VBProject;

public interface _Document extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract String getName() throws ComJniException;

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract IDispatch getBuiltInDocumentProperties() throws ComJniException;

	public abstract IDispatch getCustomDocumentProperties() throws ComJniException;

	public abstract String getPath() throws ComJniException;

	public abstract Bookmarks getBookmarks() throws ComJniException;

	public abstract Tables getTables() throws ComJniException;

	public abstract Footnotes getFootnotes() throws ComJniException;

	public abstract Endnotes getEndnotes() throws ComJniException;

	public abstract Comments getComments() throws ComJniException;

	public abstract int getType() throws ComJniException;

	public abstract boolean getAutoHyphenation() throws ComJniException;

	public abstract void setAutoHyphenation(boolean pIVal) throws ComJniException;

	public abstract boolean getHyphenateCaps() throws ComJniException;

	public abstract void setHyphenateCaps(boolean pIVal) throws ComJniException;

	public abstract int getHyphenationZone() throws ComJniException;

	public abstract void setHyphenationZone(int pIVal) throws ComJniException;

	public abstract int getConsecutiveHyphensLimit() throws ComJniException;

	public abstract void setConsecutiveHyphensLimit(int pIVal) throws ComJniException;

	public abstract Sections getSections() throws ComJniException;

	public abstract Paragraphs getParagraphs() throws ComJniException;

	public abstract Words getWords() throws ComJniException;

	public abstract Sentences getSentences() throws ComJniException;

	public abstract Characters getCharacters() throws ComJniException;

	public abstract Fields getFields() throws ComJniException;

	public abstract FormFields getFormFields() throws ComJniException;

	public abstract Styles getStyles() throws ComJniException;

	public abstract Frames getFrames() throws ComJniException;

	public abstract TablesOfFigures getTablesOfFigures() throws ComJniException;

	public abstract Variables getVariables() throws ComJniException;

	public abstract MailMerge getMailMerge() throws ComJniException;

	public abstract Envelope getEnvelope() throws ComJniException;

	public abstract String getFullName() throws ComJniException;

	public abstract Revisions getRevisions() throws ComJniException;

	public abstract TablesOfContents getTablesOfContents() throws ComJniException;

	public abstract TablesOfAuthorities getTablesOfAuthorities() throws ComJniException;

	public abstract PageSetup getPageSetup() throws ComJniException;

	public abstract void setPageSetup(PageSetup pageSetup) throws ComJniException;

	public abstract Windows getWindows() throws ComJniException;

	public abstract boolean getHasRoutingSlip() throws ComJniException;

	public abstract void setHasRoutingSlip(boolean pIVal) throws ComJniException;

	public abstract RoutingSlip getRoutingSlip() throws ComJniException;

	public abstract boolean getRouted() throws ComJniException;

	public abstract TablesOfAuthoritiesCategories getTablesOfAuthoritiesCategories() throws ComJniException;

	public abstract Indexes getIndexes() throws ComJniException;

	public abstract boolean getSaved() throws ComJniException;

	public abstract void setSaved(boolean saved) throws ComJniException;

	public abstract Range getContent() throws ComJniException;

	public abstract Window getActiveWindow() throws ComJniException;

	public abstract int getKind() throws ComJniException;

	public abstract void setKind(int kind) throws ComJniException;

	public abstract boolean getReadOnly() throws ComJniException;

	public abstract Subdocuments getSubdocuments() throws ComJniException;

	public abstract boolean getIsMasterDocument() throws ComJniException;

	public abstract float getDefaultTabStop() throws ComJniException;

	public abstract void setDefaultTabStop(float tabStop) throws ComJniException;

	public abstract boolean getEmbedTrueTypeFonts() throws ComJniException;

	public abstract void setEmbedTrueTypeFonts(boolean embedTrueTypeFonts) throws ComJniException;

	public abstract boolean getSaveFormsData() throws ComJniException;

	public abstract void setSaveFormsData(boolean saveFormsData) throws ComJniException;

	public abstract boolean getReadOnlyRecommended() throws ComJniException;

	public abstract void setReadOnlyRecommended(boolean readOnlyRecommended) throws ComJniException;

	public abstract boolean getSaveSubsetFonts() throws ComJniException;

	public abstract void setSaveSubsetFonts(boolean saveSubsetFonts) throws ComJniException;

	public abstract boolean getCompatibility(int type) throws ComJniException;

	public abstract void setCompatibility(int type, boolean compatibility) throws ComJniException;

	public abstract StoryRanges getStoryRanges() throws ComJniException;

	public abstract CommandBars getCommandBars() throws ComJniException;

	public abstract boolean getIsSubdocument() throws ComJniException;

	public abstract int getSaveFormat() throws ComJniException;

	public abstract int getProtectionType() throws ComJniException;

	public abstract Hyperlinks getHyperlinks() throws ComJniException;

	public abstract Shapes getShapes() throws ComJniException;

	public abstract ListTemplates getListTemplates() throws ComJniException;

	public abstract Lists getLists() throws ComJniException;

	public abstract boolean getUpdateStylesOnOpen() throws ComJniException;

	public abstract void setUpdateStylesOnOpen(boolean updateStylesOnOpen) throws ComJniException;

	public abstract Variant getAttachedTemplate() throws ComJniException;

	public abstract void setAttachedTemplate(Variant[] attachedTemplate) throws ComJniException;

	public abstract InlineShapes getInlineShapes() throws ComJniException;

	public abstract Shape getBackground() throws ComJniException;

	public abstract void setBackground(Shape background) throws ComJniException;

	public abstract boolean getGrammarChecked() throws ComJniException;

	public abstract void setGrammarChecked(boolean grammarChecked) throws ComJniException;

	public abstract boolean getSpellingChecked() throws ComJniException;

	public abstract void setSpellingChecked(boolean spellingChecked) throws ComJniException;

	public abstract boolean getShowGrammaticalErrors() throws ComJniException;

	public abstract void setShowGrammaticalErrors(boolean showGrammaticalErrors) throws ComJniException;

	public abstract boolean getShowSpellingErrors() throws ComJniException;

	public abstract void setShowSpellingErrors(boolean showSpellingErrors) throws ComJniException;

	public abstract Versions getVersions() throws ComJniException;

	public abstract boolean getShowSummary() throws ComJniException;

	public abstract void setShowSummary(boolean showSummary) throws ComJniException;

	public abstract int getSummaryViewMode() throws ComJniException;

	public abstract void setSummaryViewMode(int summaryViewMode) throws ComJniException;

	public abstract int getSummaryLength() throws ComJniException;

	public abstract void setSummaryLength(int summaryLength) throws ComJniException;

	public abstract boolean getPrintFractionalWidths() throws ComJniException;

	public abstract void setPrintFractionalWidths(boolean printFractionalWidths) throws ComJniException;

	public abstract boolean getPrintPostScriptOverText() throws ComJniException;

	public abstract void setPrintPostScriptOverText(boolean printPostScriptOverText) throws ComJniException;

	public abstract IDispatch getContainer() throws ComJniException;

	public abstract boolean getPrintFormsData() throws ComJniException;

	public abstract void setPrintFormsData(boolean printFormsData) throws ComJniException;

	public abstract ListParagraphs getListParagraphs() throws ComJniException;

	public abstract void setPassword(String savePwd) throws ComJniException;

	public abstract void setWritePassword(String writePwd) throws ComJniException;

	public abstract boolean getHasPassword() throws ComJniException;

	public abstract boolean getWriteReserved() throws ComJniException;

	public abstract String getActiveWritingStyle(Variant[] LanguageID) throws ComJniException;

	public abstract void setActiveWritingStyle(Variant[] LanguageID,
			String WritingStyle) throws ComJniException;

	public abstract boolean getUserControl() throws ComJniException;

	public abstract void setUserControl(boolean propVal) throws ComJniException;

	public abstract boolean getHasMailer() throws ComJniException;

	public abstract void setHasMailer(boolean propVal) throws ComJniException;

	public abstract Mailer getMailer() throws ComJniException;

	public abstract ReadabilityStatistics getReadabilityStatistics() throws ComJniException;

	public abstract ProofreadingErrors getGrammaticalErrors() throws ComJniException;

	public abstract ProofreadingErrors getSpellingErrors() throws ComJniException;

	public abstract VBProject getVBProject() throws ComJniException;

	public abstract boolean getFormsDesign() throws ComJniException;

	public abstract String get_CodeName() throws ComJniException;

	public abstract void set_CodeName(String propVal) throws ComJniException;

	public abstract String getCodeName() throws ComJniException;

	public abstract boolean getSnapToGrid() throws ComJniException;

	public abstract void setSnapToGrid(boolean propVal) throws ComJniException;

	public abstract boolean getSnapToShapes() throws ComJniException;

	public abstract void setSnapToShapes(boolean propVal) throws ComJniException;

	public abstract float getGridDistanceHorizontal() throws ComJniException;

	public abstract void setGridDistanceHorizontal(float propVal) throws ComJniException;

	public abstract float getGridDistanceVertical() throws ComJniException;

	public abstract void setGridDistanceVertical(float propVal) throws ComJniException;

	public abstract float getGridOriginHorizontal() throws ComJniException;

	public abstract void setGridOriginHorizontal(float propVal) throws ComJniException;

	public abstract float getGridOriginVertical() throws ComJniException;

	public abstract void setGridOriginVertical(float propVal) throws ComJniException;

	public abstract int getGridSpaceBetweenHorizontalLines() throws ComJniException;

	public abstract void setGridSpaceBetweenHorizontalLines(int propVal) throws ComJniException;

	public abstract int getGridSpaceBetweenVerticalLines() throws ComJniException;

	public abstract void setGridSpaceBetweenVerticalLines(int propVal) throws ComJniException;

	public abstract boolean getGridOriginFromMargin() throws ComJniException;

	public abstract void setGridOriginFromMargin(boolean propVal) throws ComJniException;

	public abstract boolean getKerningByAlgorithm() throws ComJniException;

	public abstract void setKerningByAlgorithm(boolean propVal) throws ComJniException;

	public abstract int getJustificationMode() throws ComJniException;

	public abstract void setJustificationMode(int propVal) throws ComJniException;

	public abstract int getFarEastLineBreakLevel() throws ComJniException;

	public abstract void setFarEastLineBreakLevel(int propVal) throws ComJniException;

	public abstract String getNoLineBreakBefore() throws ComJniException;

	public abstract void setNoLineBreakBefore(String propVal) throws ComJniException;

	public abstract String getNoLineBreakAfter() throws ComJniException;

	public abstract void setNoLineBreakAfter(String propVal) throws ComJniException;

	public abstract boolean getTrackRevisions() throws ComJniException;

	public abstract void setTrackRevisions(boolean propVal) throws ComJniException;

	public abstract boolean getPrintRevisions() throws ComJniException;

	public abstract void setPrintRevisions(boolean propVal) throws ComJniException;

	public abstract boolean getShowRevisions() throws ComJniException;

	public abstract void setShowRevisions(boolean propVal) throws ComJniException;

	public abstract void close() throws ComJniException;

	public abstract void close(Variant[] SaveChanges) throws ComJniException;

	public abstract void close(Variant[] SaveChanges, Variant[] OriginalFormat) throws ComJniException;

	public abstract void close(Variant[] SaveChanges, Variant[] OriginalFormat,
			Variant[] RouteDocument) throws ComJniException;

	public abstract void saveAs2000() throws ComJniException;

	public abstract void saveAs2000(Variant[] FileName) throws ComJniException;

	public abstract void saveAs2000(Variant[] FileName, Variant[] FileFormat) throws ComJniException;

	public abstract void saveAs2000(Variant[] fileName, Variant[] fileFormat,
			Variant[] lockComments) throws ComJniException;

	public abstract void saveAs2000(Variant[] fileName, Variant[] fileFormat, Variant[] lockComments,
			Variant[] password) throws ComJniException;

	public abstract void saveAs2000(Variant[] fileName, Variant[] fileFormat, Variant[] lockComments,
			Variant[] password, Variant[] addToRecentFiles) throws ComJniException;

	public abstract void saveAs2000(Variant[] fileName, Variant[] fileFormat, Variant[] lockComments,
			Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword) throws ComJniException;

	public abstract void saveAs2000(Variant[] fileName, Variant[] fileFormat, Variant[] lockComments,
			Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword,
			Variant[] readOnlyRecommended) throws ComJniException;

	public abstract void saveAs2000(Variant[] fileName, Variant[] fileFormat, Variant[] lockComments,
			Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword,
			Variant[] readOnlyRecommended, Variant[] embedTrueTypeFonts) throws ComJniException;

	public abstract void saveAs2000(Variant[] fileName, Variant[] fileFormat, Variant[] lockComments,
			Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword,
			Variant[] readOnlyRecommended, Variant[] embedTrueTypeFonts,
			Variant[] saveNativePictureFormat) throws ComJniException;

	public abstract void saveAs2000(Variant[] fileName, Variant[] fileFormat, Variant[] lockComments,
			Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword,
			Variant[] readOnlyRecommended, Variant[] embedTrueTypeFonts, Variant[] saveNativePictureFormat,
			Variant[] saveFormsData) throws ComJniException;

	public abstract void saveAs2000(Variant[] fileName, Variant[] fileFormat, Variant[] lockComments,
			Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword,
			Variant[] readOnlyRecommended, Variant[] embedTrueTypeFonts, Variant[] saveNativePictureFormat,
			Variant[] saveFormsData, Variant[] saveAsAOCELetter) throws ComJniException;

	public abstract void repaginate() throws ComJniException;

	public abstract void fitToPages() throws ComJniException;

	public abstract void manualHyphenation() throws ComJniException;

	public abstract void select() throws ComJniException;

	public abstract void dataForm() throws ComJniException;

	public abstract void route() throws ComJniException;

	public abstract void save() throws ComJniException;

	public abstract void printOutOld() throws ComJniException;

	public abstract void printOutOld(Variant[] fileName) throws ComJniException;

	public abstract void printOutOld(Variant[] fileName, Variant[] range) throws ComJniException;

	public abstract void printOutOld(Variant[] Copies, Variant[] Pages,
			Variant[] PageType) throws ComJniException;

	public abstract void printOutOld(Variant[] Copies, Variant[] Pages, Variant[] PageType,
			Variant[] PrintToFile) throws ComJniException;

	public abstract void printOutOld(Variant[] Copies, Variant[] Pages, Variant[] PageType,
			Variant[] PrintToFile, Variant[] Collate) throws ComJniException;

	public abstract void printOutOld(Variant[] Copies, Variant[] Pages, Variant[] PageType,
			Variant[] PrintToFile, Variant[] Collate, Variant[] Background) throws ComJniException;

	public abstract void printOutOld(Variant[] Copies, Variant[] Pages, Variant[] PageType,
			Variant[] PrintToFile, Variant[] Collate, Variant[] Background,
			Variant[] PrintOffice) throws ComJniException;

	public abstract void printOutOld(Variant[] Copies, Variant[] Pages, Variant[] PageType,
			Variant[] PrintToFile, Variant[] Collate, Variant[] Background, Variant[] PrintOffice,
			Variant[] PrintZoomColumn) throws ComJniException;

	public abstract void printOutOld(Variant[] Copies, Variant[] Pages, Variant[] PageType,
			Variant[] PrintToFile, Variant[] Collate, Variant[] Background, Variant[] PrintOffice,
			Variant[] PrintZoomColumn, Variant[] PrintZoomRow) throws ComJniException;

	public abstract void printOutOld(Variant[] Copies, Variant[] Pages, Variant[] PageType,
			Variant[] PrintToFile, Variant[] Collate, Variant[] Background, Variant[] PrintOffice,
			Variant[] PrintZoomColumn, Variant[] PrintZoomRow,
			Variant[] PrintZoomPaperWidth) throws ComJniException;

	public abstract void printOutOld(Variant[] Copies, Variant[] Pages, Variant[] PageType,
			Variant[] PrintToFile, Variant[] Collate, Variant[] Background, Variant[] PrintOffice,
			Variant[] PrintZoomColumn, Variant[] PrintZoomRow, Variant[] PrintZoomPaperWidth,
			Variant[] PrintZoomPaperHeight) throws ComJniException;

	public abstract void printOutOld(Variant[] Copies, Variant[] Pages, Variant[] PageType,
			Variant[] PrintToFile, Variant[] Collate, Variant[] Background, Variant[] PrintOffice,
			Variant[] PrintZoomColumn, Variant[] PrintZoomRow, Variant[] PrintZoomPaperWidth,
			Variant[] PrintZoomPaperHeight, Variant[] ManualDuplexPrint) throws ComJniException;

	public abstract void printOutOld(Variant[] Background, Variant[] Append, Variant[] Range,
			Variant[] OutputFileName, Variant[] From, Variant[] To, Variant[] Item, Variant[] Copies,
			Variant[] Pages, Variant[] PageType, Variant[] PrintToFile, Variant[] Collate,
			Variant[] ActivePrinterMacGX)throws ComJniException;

	public abstract void printOutOld(Variant[] Background, Variant[] Append, Variant[] Range,
			Variant[] OutputFileName, Variant[] From, Variant[] To, Variant[] Item, Variant[] Copies,
			Variant[] Pages, Variant[] PageType, Variant[] PrintToFile, Variant[] Collate,
			Variant[] ActivePrinterMacGX, Variant[] ManualDuplexPrint)throws ComJniException;

	public abstract void sendMail()throws ComJniException;

	public abstract Range range()throws ComJniException;

	public abstract Range range(Variant[] Start)throws ComJniException;

	public abstract Range range(Variant[] Start, Variant[] End)throws ComJniException;

	public abstract void runAutoMacro(int Which)throws ComJniException;

	public abstract void activate()throws ComJniException;

	public abstract void printPreview()throws ComJniException;

	public abstract Range goTo()throws ComJniException;

	public abstract Range goTo(Variant[] What)throws ComJniException;

	public abstract Range goTo(Variant[] What,Variant[] Which)throws ComJniException;

	public abstract Range goTo(Variant[] What,Variant[] Which,Variant[] Count)throws ComJniException;

	public abstract Range goTo(Variant[] What,Variant[] Which,Variant[] Count,Variant[] Name)throws ComJniException;

	public abstract boolean undo()throws ComJniException;

	public abstract boolean undo(Variant[] Times)throws ComJniException;

	public abstract boolean redo()throws ComJniException;

	public abstract boolean redo(Variant[] Times)throws ComJniException;

	public abstract int computeStatistics(int Statistic)throws ComJniException;

	public abstract int computeStatistics(int Statistic,
			Variant[] IncludeFootnotesAndEndnotes)throws ComJniException;

	public abstract void makeCompatibilityDefault()throws ComJniException;

	public abstract void protect(int Type)throws ComJniException;

	public abstract void protect(int Type,Variant[] NoReset)throws ComJniException;

	public abstract void protect(int Type,Variant[] NoReset,Variant[] Password)throws ComJniException;

	public abstract void unprotect()throws ComJniException;

	public abstract void unprotect(Variant[] Password)throws ComJniException;

	public abstract void editionOptions(int Type,int Option,String Name,Variant[] Password)throws ComJniException;

	public abstract void editionOptions(int Type,int Option,String Name)throws ComJniException;

	public abstract void runLetterWizard()throws ComJniException;

	public abstract void runLetterWizard(Variant[] LetterContent)throws ComJniException;

	public abstract void runLetterWizard(Variant[] LetterContent,Variant[] Recipients)throws ComJniException;

	public abstract jcw.Word.LetterContent getLetterContent() throws ComJniException;

	public abstract void setLetterContent(Variant[] content) throws ComJniException;

	public abstract void copyStylesFromTemplate(java.lang.String template) throws ComJniException;

	public abstract void updateStyles() throws ComJniException;

	public abstract void checkGrammar() throws ComJniException;

	public abstract void checkSpelling() throws ComJniException;

	public abstract void checkSpelling(Variant[] customDictionary) throws ComJniException;

	public abstract void checkSpelling(Variant[] customDictionary,
			Variant[] ignoreUppercase) throws ComJniException;

	public abstract void checkSpelling(Variant[] customDictionary, Variant[] ignoreUppercase,
			Variant[] mainDictionary) throws ComJniException;

	public abstract void checkSpelling(Variant[] customDictionary, Variant[] ignoreUppercase,
			Variant[] mainDictionary, Variant[] customDictionary2) throws ComJniException;

	public abstract void checkSpelling(Variant[] customDictionary, Variant[] ignoreUppercase,
			Variant[] mainDictionary, Variant[] customDictionary2,
			Variant[] customDictionary3) throws ComJniException;

	public abstract void checkSpelling(Variant[] customDictionary, Variant[] ignoreUppercase,
			Variant[] mainDictionary, Variant[] customDictionary2, Variant[] customDictionary3,
			Variant[] customDictionary4) throws ComJniException;

	public abstract void checkSpelling(Variant[] customDictionary, Variant[] ignoreUppercase,
			Variant[] mainDictionary, Variant[] customDictionary2, Variant[] customDictionary3,
			Variant[] customDictionary4, Variant[] customDictionary5) throws ComJniException;

	public abstract void checkSpelling(Variant[] customDictionary, Variant[] ignoreUppercase,
			Variant[] mainDictionary, Variant[] customDictionary2, Variant[] customDictionary3,
			Variant[] customDictionary4, Variant[] customDictionary5,
			Variant[] customDictionary6) throws ComJniException;

	public abstract void checkSpelling(Variant[] customDictionary, Variant[] ignoreUppercase,
			Variant[] mainDictionary, Variant[] customDictionary2, Variant[] customDictionary3,
			Variant[] customDictionary4, Variant[] customDictionary5, Variant[] customDictionary6,
			Variant[] customDictionary7) throws ComJniException;

	public abstract void checkSpelling(Variant[] customDictionary, Variant[] ignoreUppercase,
			Variant[] mainDictionary, Variant[] customDictionary2, Variant[] customDictionary3,
			Variant[] customDictionary4, Variant[] customDictionary5, Variant[] customDictionary6,
			Variant[] customDictionary7, Variant[] ignoreMixedDigits) throws ComJniException;

	public abstract void checkSpelling(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10,
			Variant[] arg11) throws ComJniException;

	public abstract void checkSpelling(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10,
			Variant[] arg11, Variant[] arg12) throws ComJniException;

	public abstract void followHyperlink() throws ComJniException;

	public abstract void followHyperlink(Variant[] arg1) throws ComJniException;

	public abstract void followHyperlink(Variant[] arg1, Variant[] arg2) throws ComJniException;

	public abstract void followHyperlink(Variant[] arg1, Variant[] arg2,
			Variant[] arg3) throws ComJniException;

	public abstract void followHyperlink(Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4) throws ComJniException;

	public abstract void followHyperlink(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5) throws ComJniException;

	public abstract void followHyperlink(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6) throws ComJniException;

	public abstract void followHyperlink(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7) throws ComJniException;

	public abstract void addToFavorites() throws ComJniException;

	public abstract void reload() throws ComJniException;

	public abstract Range autoSummarize() throws ComJniException;

	public abstract Range autoSummarize(Variant[] arg1) throws ComJniException;

	public abstract Range autoSummarize(Variant[] arg1, Variant[] arg2) throws ComJniException;

	public abstract Range autoSummarize(Variant[] arg1, Variant[] arg2,
			Variant[] arg3) throws ComJniException;

	public abstract void removeNumbers() throws ComJniException;

	public abstract void removeNumbers(Variant[] arg1) throws ComJniException;

	public abstract void convertNumbersToText() throws ComJniException;

	public abstract void convertNumbersToText(Variant[] arg1) throws ComJniException;

	public abstract int countNumberedItems() throws ComJniException;

	public abstract int countNumberedItems(Variant[] arg1) throws ComJniException;

	public abstract int countNumberedItems(Variant[] arg1, Variant[] arg2) throws ComJniException;

	public abstract void post() throws ComJniException;

	public abstract void toggleFormsDesign() throws ComJniException;

	public abstract void compare2000(String name) throws ComJniException;

	public abstract void updateSummaryProperties() throws ComJniException;

	public abstract Variant getCrossReferenceItems(Variant[] referenceType) throws ComJniException;

	public abstract void autoFormat() throws ComJniException;

	public abstract void viewCode() throws ComJniException;

	public abstract void viewPropertyBrowser() throws ComJniException;

	public abstract void forwardMailer() throws ComJniException;

	public abstract void reply() throws ComJniException;

	public abstract void replyAll() throws ComJniException;

	public abstract void sendMailer() throws ComJniException;

	public abstract void sendMailer(Variant[] msgFormat) throws ComJniException;

	public abstract void sendMailer(Variant[] msgFormat,Variant[] sendOnCloseObj) throws ComJniException;

	public abstract void undoClear() throws ComJniException;

	public abstract void presentIt() throws ComJniException;

	public abstract void sendFax(String faxNumber) throws ComJniException;

	public abstract void sendFax(String faxNumber,Variant[] cover) throws ComJniException;

	public abstract void merge2000(String mergeAs) throws ComJniException;

	public abstract void closePrintPreview() throws ComJniException;

	public abstract void checkConsistency() throws ComJniException;

	public abstract LetterContent createLetterContent(String address,boolean includeHeader,String dateFormat,int pageDesign,boolean letterhead,int headerFooter,float pointsLetter,String recipName,String recipAddr,String salutation,int salutationType,String faxNumber,String pageNumber,String dateOriginal,String enclosureNumber,String toList,String ccList,String subject,String returnAddress,String senderName,String signatureName,String jobTitle,int letterStyle) throws ComJniException;

	public abstract LetterContent createLetterContent(String address,boolean includeHeader,String dateFormat,int pageDesign,boolean letterhead,int headerFooter,float pointsLetter,String recipName,String recipAddr,String salutation,int salutationType,String faxNumber,String pageNumber,String dateOriginal,String enclosureNumber,String toList,String ccList,String subject,String returnAddress,String senderName,String signatureName,String jobTitle,int letterStyle,Variant[] senderCity) throws ComJniException;

	public abstract LetterContent createLetterContent(String address,boolean includeHeader,String dateFormat,int pageDesign,boolean letterhead,int headerFooter,float pointsLetter,String recipName,String recipAddr,String salutation,int salutationType,String faxNumber,String pageNumber,String dateOriginal,String enclosureNumber,String toList,String ccList,String subject,String returnAddress,String senderName,String signatureName,String jobTitle,int letterStyle,Variant[] senderCity,Variant[] companyName) throws ComJniException;

	public abstract LetterContent createLetterContent(String address,boolean includeHeader,String dateFormat,int pageDesign,boolean letterhead,int headerFooter,float pointsLetter,String recipName,String recipAddr,String salutation,int salutationType,String faxNumber,String pageNumber,String dateOriginal,String enclosureNumber,String toList,String ccList,String subject,String returnAddress,String senderName,String signatureName,String jobTitle,int letterStyle,Variant[] senderCity,Variant[] companyName,Variant[] countryRegion) throws ComJniException;

	public abstract LetterContent createLetterContent(String address,boolean includeHeader,String dateFormat,int pageDesign,boolean letterhead,int headerFooter,float pointsLetter,String recipName,String recipAddr,String salutation,int salutationType,String faxNumber,String pageNumber,String dateOriginal,String enclosureNumber,String toList,String ccList,String subject,String returnAddress,String senderName,String signatureName,String jobTitle,int letterStyle,Variant[] senderCity,Variant[] companyName,Variant[] countryRegion,Variant[] senderTitle) throws ComJniException;

	public abstract LetterContent createLetterContent(String address,boolean includeHeader,String dateFormat,int pageDesign,boolean letterhead,int headerFooter,float pointsLetter,String recipName,String recipAddr,String salutation,int salutationType,String faxNumber,String pageNumber,String dateOriginal,String enclosureNumber,String toList,String ccList,String subject,String returnAddress,String senderName,String signatureName,String jobTitle,int letterStyle,Variant[] senderCity,Variant[] companyName,Variant[] countryRegion,Variant[] senderTitle,Variant[] companyAddr) throws ComJniException;

	public abstract LetterContent createLetterContent(String dateFormat, boolean includeHeaderFooter,
			String pageDesign, int letterStyle, boolean letterhead, int letterheadLocation,
			float letterheadSize, String recipientName, String recipientAddress, String salutation,
			int salutationType, String salutationOther, String complimentaryClose, String senderCompanyName,
			String senderName, String senderTitle, String senderReference, String senderInitials,
			String recipientCode, String senderJobTitle, String senderCity, String letterSubject,
			int mergeFieldInsertion, Variant[] enclosure, Variant[] dateFormatOtherLangID,
			Variant[] isStationary, Variant[] vPhone, Variant[] vFax,
			Variant[] vEdit) throws ComJniException;

	public abstract LetterContent createLetterContent(String dateFormat, boolean includeHeaderFooter,
			String pageDesign, int letterStyle, boolean letterhead, int letterheadLocation,
			float letterheadSize, String recipientName, String recipientAddress, String salutation,
			int salutationType, String salutationOther, String complimentaryClose, String senderCompanyName,
			String senderName, String senderTitle, String senderReference, String senderInitials,
			String recipientCode, String senderJobTitle, String senderCity, String letterSubject,
			int mergeFieldInsertion, Variant[] enclosure, Variant[] dateFormatOtherLangID,
			Variant[] isStationary, Variant[] vPhone, Variant[] vFax, Variant[] vEdit,
			Variant[] vSaveOffice) throws ComJniException;

	public abstract LetterContent createLetterContent(String dateFormat, boolean includeHeaderFooter,
			String pageDesign, int letterStyle, boolean letterhead, int letterheadLocation,
			float letterheadSize, String recipientName, String recipientAddress, String salutation,
			int salutationType, String salutationOther, String complimentaryClose, String senderCompanyName,
			String senderName, String senderTitle, String senderReference, String senderInitials,
			String recipientCode, String senderJobTitle, String senderCity, String letterSubject,
			int mergeFieldInsertion, Variant[] enclosure, Variant[] dateFormatOtherLangID,
			Variant[] isStationary, Variant[] vPhone, Variant[] vFax, Variant[] vEdit, Variant[] vSaveOffice,
			Variant[] vHyphenateDestAddress) throws ComJniException;

	public abstract void acceptAllRevisions() throws ComJniException;

	public abstract void rejectAllRevisions() throws ComJniException;

	public abstract void detectLanguage() throws ComJniException;

	public abstract void applyTheme(String filename) throws ComJniException;

	public abstract void removeTheme() throws ComJniException;

	public abstract void webPagePreview() throws ComJniException;

	public abstract void reloadAs(int encoding) throws ComJniException;

	public abstract String getActiveTheme() throws ComJniException;

	public abstract String getActiveThemeDisplayName() throws ComJniException;

	public abstract Email getEmail() throws ComJniException;

	public abstract Scripts getScripts() throws ComJniException;

	public abstract boolean getLanguageDetected() throws ComJniException;

	public abstract void setLanguageDetected(boolean b) throws ComJniException;

	public abstract int getFarEastLineBreakLanguage() throws ComJniException;

	public abstract void setFarEastLineBreakLanguage(int l) throws ComJniException;

	public abstract Frameset getFrameset() throws ComJniException;

	public abstract Variant getClickAndTypeParagraphStyle() throws ComJniException;

	public abstract void setClickAndTypeParagraphStyle(Variant[] style) throws ComJniException;

	public abstract HTMLProject getHTMLProject() throws ComJniException;

	public abstract WebOptions getWebOptions() throws ComJniException;

	public abstract int getOpenEncoding() throws ComJniException;

	public abstract int getSaveEncoding() throws ComJniException;

	public abstract void setSaveEncoding(int retval) throws ComJniException;

	public abstract boolean getOptimizeForWord97() throws ComJniException;

	public abstract void setOptimizeForWord97(boolean retval) throws ComJniException;

	public abstract boolean getVBASigned() throws ComJniException;

	public abstract void printOut2000() throws ComJniException;

	public abstract void printOut2000(Variant[] background) throws ComJniException;

	public abstract void printOut2000(Variant[] background, Variant[] append) throws ComJniException;

	public abstract void printOut2000(Variant[] Option1, Variant[] Option2,
			Variant[] Option3) throws ComJniException;

	public abstract void printOut2000(Variant[] Option1, Variant[] Option2, Variant[] Option3,
			Variant[] Option4) throws ComJniException;

	public abstract void printOut2000(Variant[] Option1, Variant[] Option2, Variant[] Option3,
			Variant[] Option4, Variant[] Option5) throws ComJniException;

	public abstract void printOut2000(Variant[] Option1, Variant[] Option2, Variant[] Option3,
			Variant[] Option4, Variant[] Option5, Variant[] Option6) throws ComJniException;

	public abstract void printOut2000(Variant[] Option1, Variant[] Option2, Variant[] Option3,
			Variant[] Option4, Variant[] Option5, Variant[] Option6,
			Variant[] Option7) throws ComJniException;

	public abstract void printOut2000(Variant[] Option1, Variant[] Option2, Variant[] Option3,
			Variant[] Option4, Variant[] Option5, Variant[] Option6, Variant[] Option7,
			Variant[] Option8) throws ComJniException;

	public abstract void printOut2000(Variant[] Option1, Variant[] Option2, Variant[] Option3,
			Variant[] Option4, Variant[] Option5, Variant[] Option6, Variant[] Option7, Variant[] Option8,
			Variant[] Option9) throws ComJniException;

	public abstract void printOut2000(Variant[] Option1, Variant[] Option2, Variant[] Option3,
			Variant[] Option4, Variant[] Option5, Variant[] Option6, Variant[] Option7, Variant[] Option8,
			Variant[] Option9, Variant[] Option10) throws ComJniException;

	public abstract void printOut2000(Variant[] Option1, Variant[] Option2, Variant[] Option3,
			Variant[] Option4, Variant[] Option5, Variant[] Option6, Variant[] Option7, Variant[] Option8,
			Variant[] Option9, Variant[] Option10, Variant[] Option11) throws ComJniException;

	public abstract void printOut2000(Variant[] Background, Variant[] Append, Variant[] Range,
			Variant[] OutputFileName, Variant[] From, Variant[] To, Variant[] Item, Variant[] Copies,
			Variant[] Pages, Variant[] PageType, Variant[] PrintToFile,
			Variant[] Collate) throws ComJniException;

	public abstract void printOut2000(Variant[] Background, Variant[] Append, Variant[] Range,
			Variant[] OutputFileName, Variant[] From, Variant[] To, Variant[] Item, Variant[] Copies,
			Variant[] Pages, Variant[] PageType, Variant[] PrintToFile, Variant[] Collate,
			Variant[] ActivePrinterMacGX) throws ComJniException;

	public abstract void printOut2000(Variant[] Background, Variant[] Append, Variant[] Range,
			Variant[] OutputFileName, Variant[] From, Variant[] To, Variant[] Item, Variant[] Copies,
			Variant[] Pages, Variant[] PageType, Variant[] PrintToFile, Variant[] Collate,
			Variant[] ActivePrinterMacGX, Variant[] ManualDuplexPrint) throws ComJniException;

	public abstract void printOut2000(Variant[] Background, Variant[] Append, Variant[] Range,
			Variant[] OutputFileName, Variant[] From, Variant[] To, Variant[] Item, Variant[] Copies,
			Variant[] Pages, Variant[] PageType, Variant[] PrintToFile, Variant[] Collate,
			Variant[] ActivePrinterMacGX, Variant[] ManualDuplexPrint,
			Variant[] PrintZoomColumn) throws ComJniException;

	public abstract void printOut2000(Variant[] Background, Variant[] Append, Variant[] Range,
			Variant[] OutputFileName, Variant[] From, Variant[] To, Variant[] Item, Variant[] Copies,
			Variant[] Pages, Variant[] PageType, Variant[] PrintToFile, Variant[] Collate,
			Variant[] ActivePrinterMacGX, Variant[] ManualDuplexPrint, Variant[] PrintZoomColumn,
			Variant[] PrintZoomRow) throws ComJniException;

	public abstract void printOut2000(Variant[] Background, Variant[] Append, Variant[] Range,
			Variant[] OutputFileName, Variant[] From, Variant[] To, Variant[] Item, Variant[] Copies,
			Variant[] Pages, Variant[] PageType, Variant[] PrintToFile, Variant[] Collate,
			Variant[] ActivePrinterMacGX, Variant[] ManualDuplexPrint, Variant[] PrintZoomColumn,
			Variant[] PrintZoomRow, Variant[] PrintZoomPaperWidth) throws ComJniException;

	public abstract void printOut2000(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14,
			Variant[] arg15, Variant[] arg16, Variant[] arg17) throws com.inzoom.comjni.ComJniException;

	public abstract void sblt(String value) throws com.inzoom.comjni.ComJniException;

	public abstract void convertVietDoc(int value) throws com.inzoom.comjni.ComJniException;

	public abstract void printOut() throws com.inzoom.comjni.ComJniException;

	public abstract void printOut(Variant[] arg0) throws com.inzoom.comjni.ComJniException;

	public abstract void printOut(Variant[] arg0,
			Variant[] arg1) throws com.inzoom.comjni.ComJniException;

	public abstract void printOut(Variant[] arg0, Variant[] arg1,
			Variant[] arg2) throws com.inzoom.comjni.ComJniException;

	public abstract void printOut(Variant[] arg0, Variant[] arg1, Variant[] arg2,
			Variant[] arg3) throws com.inzoom.comjni.ComJniException;

	public abstract void printOut(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4) throws com.inzoom.comjni.ComJniException;

	public abstract void printOut(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5) throws com.inzoom.comjni.ComJniException;

	public abstract void printOut(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6) throws com.inzoom.comjni.ComJniException;

	public abstract void printOut(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6,
			Variant[] arg7) throws com.inzoom.comjni.ComJniException;

	public abstract void printOut(Variant[] opt1, Variant[] opt2, Variant[] opt3, Variant[] opt4,
			Variant[] opt5, Variant[] opt6, Variant[] opt7, Variant[] opt8,
			Variant[] opt9) throws ComJniException;

	public abstract void printOut(Variant[] opt1, Variant[] opt2, Variant[] opt3, Variant[] opt4,
			Variant[] opt5, Variant[] opt6, Variant[] opt7, Variant[] opt8, Variant[] opt9,
			Variant[] opt10) throws ComJniException;

	public abstract void printOut(Variant[] opt1, Variant[] opt2, Variant[] opt3, Variant[] opt4,
			Variant[] opt5, Variant[] opt6, Variant[] opt7, Variant[] opt8, Variant[] opt9, Variant[] opt10,
			Variant[] opt11) throws ComJniException;

	public abstract void printOut(Variant[] opt1, Variant[] opt2, Variant[] opt3, Variant[] opt4,
			Variant[] opt5, Variant[] opt6, Variant[] opt7, Variant[] opt8, Variant[] opt9, Variant[] opt10,
			Variant[] opt11, Variant[] opt12) throws ComJniException;

	public abstract void printOut(Variant[] opt1, Variant[] opt2, Variant[] opt3, Variant[] opt4,
			Variant[] opt5, Variant[] opt6, Variant[] opt7, Variant[] opt8, Variant[] opt9, Variant[] opt10,
			Variant[] opt11, Variant[] opt12, Variant[] opt13) throws ComJniException;

	public abstract void printOut(Variant[] opt1, Variant[] opt2, Variant[] opt3, Variant[] opt4,
			Variant[] opt5, Variant[] opt6, Variant[] opt7, Variant[] opt8, Variant[] opt9, Variant[] opt10,
			Variant[] opt11, Variant[] opt12, Variant[] opt13, Variant[] opt14) throws ComJniException;

	public abstract void printOut(Variant[] opt1, Variant[] opt2, Variant[] opt3, Variant[] opt4,
			Variant[] opt5, Variant[] opt6, Variant[] opt7, Variant[] opt8, Variant[] opt9, Variant[] opt10,
			Variant[] opt11, Variant[] opt12, Variant[] opt13, Variant[] opt14,
			Variant[] opt15) throws ComJniException;

	public abstract void printOut(Variant[] WebEncoding, Variant[] ActivePrinterMacGX, Variant[] Append,
			Variant[] Range, Variant[] OutFileName, Variant[] From, Variant[] To, Variant[] Item,
			Variant[] Copies, Variant[] Pages, Variant[] PageType, Variant[] PrintToFile, Variant[] Collate,
			Variant[] FileName, Variant[] ActivePrinterMacGX1,
			Variant[] ManualDuplexPrint) throws ComJniException;

	public abstract void printOut(Variant[] WebEncoding__0, Variant[] ActivePrinterMacGX__0,
			Variant[] Append__0, Variant[] Range__0, Variant[] OutFileName__0, Variant[] From__0,
			Variant[] To__0, Variant[] Item__0, Variant[] Copies__0, Variant[] Pages__0,
			Variant[] PageType__0, Variant[] PrintToFile__0, Variant[] Collate__0, Variant[] FileName__0,
			Variant[] ActivePrinterMacGX1__0, Variant[] ManualDuplexPrint__0,
			Variant[] PrintZoomColumn__0) throws ComJniException;

	public abstract void printOut(Variant[] WebEncoding__1, Variant[] ActivePrinterMacGX__1,
			Variant[] Append__1, Variant[] Range__1, Variant[]OutFileName__1, Variant[] From__1,
			Variant[] To__1, Variant[] Item__1, Variant[] Copies__1, Variant[] Pages__1, Variant[]PageType__1,
			Variant[] PrintToFile__1, Variant[] Collate__1, Variant[] FileName__1,
			Variant[] ActivePrinterMacGX1__1, Variant[] ManualDuplexPrint__1, Variant[] PrintZoomColumn__1,
			Variant[] PrintZoomRow__1) throws ComJniException;

	public abstract MsoEnvelope getMailEnvelope() throws ComJniException;

	public abstract boolean getDisableFeatures() throws ComJniException;

	public abstract void setDisableFeatures(boolean RHS__1) throws ComJniException;

	public abstract boolean getDoNotEmbedSystemFonts() throws ComJniException;

	public abstract void setDoNotEmbedSystemFonts(boolean RHS__3) throws ComJniException;

	public abstract SignatureSet getSignatures() throws ComJniException;

	public abstract String getDefaultTargetFrame() throws ComJniException;

	public abstract void setDefaultTargetFrame(String RHS__6) throws ComJniException;

	public abstract HTMLDivisions getHTMLDivisions() throws ComJniException;

	public abstract int getDisableFeaturesIntroducedAfter() throws ComJniException;

	public abstract void setDisableFeaturesIntroducedAfter(int RHS__9) throws ComJniException;

	public abstract boolean getRemovePersonalInformation() throws ComJniException;

	public abstract void setRemovePersonalInformation(boolean RHS__11) throws ComJniException;

	public abstract SmartTags getSmartTags() throws ComJniException;

	public abstract void compare(String Name) throws ComJniException;

	public abstract void compare(String Name, Variant[] AuthorName) throws ComJniException;

	public abstract void compare(String Name, Variant[] AuthorName,
			Variant[] CompareTarget) throws ComJniException;

	public abstract void compare(String Name, Variant[] AuthorName, Variant[] CompareTarget,
			Variant[] DetectFormatChanges) throws ComJniException;

	public abstract void compare(String Name, Variant[] AuthorName, Variant[] CompareTarget,
			Variant[] DetectFormatChanges, Variant[] IgnoreAllComparisonWarnings) throws ComJniException;

	public abstract void compare(java.lang.String p1, com.inzoom.comjni.Variant[] p2,
			com.inzoom.comjni.Variant[] p3, com.inzoom.comjni.Variant[] p4, com.inzoom.comjni.Variant[] p5,
			com.inzoom.comjni.Variant[] p6) throws com.inzoom.comjni.ComJniException;

	public abstract void checkIn() throws com.inzoom.comjni.ComJniException;

	public abstract void checkIn(boolean p1) throws com.inzoom.comjni.ComJniException;

	public abstract void checkIn(boolean p1,
			com.inzoom.comjni.Variant[] p2) throws com.inzoom.comjni.ComJniException;

	public abstract void checkIn(boolean p1, com.inzoom.comjni.Variant[] p2,
			boolean p3) throws com.inzoom.comjni.ComJniException;

	public abstract boolean canCheckin() throws com.inzoom.comjni.ComJniException;

	public abstract void merge(java.lang.String p1) throws com.inzoom.comjni.ComJniException;

	public abstract void merge(java.lang.String p1,
			com.inzoom.comjni.Variant[] p2) throws com.inzoom.comjni.ComJniException;

	public abstract void merge(java.lang.String p1, com.inzoom.comjni.Variant[] p2,
			com.inzoom.comjni.Variant[] p3) throws com.inzoom.comjni.ComJniException;

	public abstract void merge(java.lang.String p1, com.inzoom.comjni.Variant[] p2,
			com.inzoom.comjni.Variant[] p3,
			com.inzoom.comjni.Variant[] p4) throws com.inzoom.comjni.ComJniException;

	public abstract void merge(java.lang.String p1, com.inzoom.comjni.Variant[] p2,
			com.inzoom.comjni.Variant[] p3, com.inzoom.comjni.Variant[] p4,
			com.inzoom.comjni.Variant[] p5) throws com.inzoom.comjni.ComJniException;

	public abstract boolean getEmbedSmartTags() throws com.inzoom.comjni.ComJniException;

	public abstract void setEmbedSmartTags(boolean p1) throws com.inzoom.comjni.ComJniException;

	public abstract boolean getSmartTagsAsXMLProps() throws com.inzoom.comjni.ComJniException;

	public abstract void setSmartTagsAsXMLProps(boolean p1) throws com.inzoom.comjni.ComJniException;

	public abstract int getTextEncoding() throws com.inzoom.comjni.ComJniException;

	public abstract void setTextEncoding(int p1) throws com.inzoom.comjni.ComJniException;

	public abstract int getTextLineEnding() throws com.inzoom.comjni.ComJniException;

	public abstract void setTextLineEnding(int p1) throws com.inzoom.comjni.ComJniException;

	public abstract void sendForReview() throws com.inzoom.comjni.ComJniException;

	public abstract void sendForReview(com.inzoom.comjni.Variant[] p1) throws com.inzoom.comjni.ComJniException;

	public abstract void sendForReview(com.inzoom.comjni.Variant[] p1,
			com.inzoom.comjni.Variant[] p2) throws com.inzoom.comjni.ComJniException;

	public abstract void sendForReview(com.inzoom.comjni.Variant[] p1, com.inzoom.comjni.Variant[] p2,
			com.inzoom.comjni.Variant[] p3) throws com.inzoom.comjni.ComJniException;

	public abstract void sendForReview(com.inzoom.comjni.Variant[] p1, com.inzoom.comjni.Variant[] p2,
			com.inzoom.comjni.Variant[] p3,
			com.inzoom.comjni.Variant[] p4) throws com.inzoom.comjni.ComJniException;

	public abstract void replyWithChanges() throws com.inzoom.comjni.ComJniException;

	public abstract void replyWithChanges(com.inzoom.comjni.Variant[] p1) throws com.inzoom.comjni.ComJniException;

	public abstract void endReview() throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Word.StyleSheets getStyleSheets() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant getDefaultTableStyle() throws com.inzoom.comjni.ComJniException;

	public abstract java.lang.String getPasswordEncryptionProvider() throws com.inzoom.comjni.ComJniException;

	public abstract java.lang.String getPasswordEncryptionAlgorithm() throws com.inzoom.comjni.ComJniException;

	public abstract int getPasswordEncryptionKeyLength() throws com.inzoom.comjni.ComJniException;

	public abstract boolean getPasswordEncryptionFileProperties() throws com.inzoom.comjni.ComJniException;

	public abstract void setPasswordEncryptionOptions(java.lang.String p1, java.lang.String p2,
			int p3) throws com.inzoom.comjni.ComJniException;

	public abstract void setPasswordEncryptionOptions(java.lang.String p1, java.lang.String p2, int p3,
			com.inzoom.comjni.Variant[] p4) throws com.inzoom.comjni.ComJniException;

	public abstract void recheckSmartTags() throws com.inzoom.comjni.ComJniException;

	public abstract void removeSmartTags() throws com.inzoom.comjni.ComJniException;

	public abstract void setDefaultTableStyle(com.inzoom.comjni.Variant[] p1,
			boolean p2) throws com.inzoom.comjni.ComJniException;

	public abstract void deleteAllComments() throws com.inzoom.comjni.ComJniException;

	public abstract void acceptAllRevisionsShown() throws com.inzoom.comjni.ComJniException;

	public abstract void rejectAllRevisionsShown() throws com.inzoom.comjni.ComJniException;

	public abstract void deleteAllCommentsShown() throws com.inzoom.comjni.ComJniException;

	public abstract void resetFormFields() throws com.inzoom.comjni.ComJniException;

	public abstract void saveAs() throws com.inzoom.comjni.ComJniException;

	public abstract void saveAs(com.inzoom.comjni.Variant[] p1) throws com.inzoom.comjni.ComJniException;

	public abstract void saveAs(Variant[] fileName, Variant[] fileFormat) throws ComJniException;

	public abstract void saveAs(Variant[] fileName, Variant[] fileFormat,
			Variant[] lockComments) throws ComJniException;

	public abstract void saveAs(Variant[] fileName, Variant[] fileFormat, Variant[] lockComments,
			Variant[] password) throws ComJniException;

	public abstract void saveAs(Variant[] fileName, Variant[] fileFormat, Variant[] lockComments,
			Variant[] password, Variant[] addToRecentFiles) throws ComJniException;

	public abstract void saveAs(Variant[] fileName, Variant[] fileFormat, Variant[] lockComments,
			Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword) throws ComJniException;

	public abstract void saveAs(Variant[] fileName, Variant[] fileFormat, Variant[] lockComments,
			Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword,
			Variant[] writeResPassword) throws ComJniException;

	public abstract void saveAs(Variant[] fileName, Variant[] fileFormat, Variant[] lockComments,
			Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword,
			Variant[] writeResPassword, Variant[] readOnlyRecommended) throws ComJniException;

	public abstract void saveAs(Variant[] fileName, Variant[] fileFormat, Variant[] lockComments,
			Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword,
			Variant[] writeResPassword, Variant[] readOnlyRecommended,
			Variant[] embedTrueTypeFonts) throws ComJniException;

	public abstract void saveAs(Variant[] fileName, Variant[] fileFormat, Variant[] lockComments,
			Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword,
			Variant[] writeResPassword, Variant[] readOnlyRecommended, Variant[] embedTrueTypeFonts,
			Variant[] saveNativePictureFormat) throws ComJniException;

	public abstract void saveAs(Variant[] fileName, Variant[] fileFormat, Variant[] lockComments,
			Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword,
			Variant[] writeResPassword, Variant[] readOnlyRecommended, Variant[] embedTrueTypeFonts,
			Variant[] saveNativePictureFormat, Variant[] saveFormsData) throws ComJniException;

	public abstract void saveAs (Variant[] fileName, Variant[] fileFormat, Variant[] lockComments,
			Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword,
			Variant[] writeReservedPassword, Variant[] readOnlyRecommended, Variant[] embedTrueTypeFonts,
			Variant[] saveNativePictureFormat, Variant[] saveFormsData,
			Variant[] saveAsAOCELetter) throws ComJniException;

	public abstract void saveAs (Variant[] fileName, Variant[] fileFormat, Variant[] lockComments,
			Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword,
			Variant[] writeReservedPassword, Variant[] readOnlyRecommended, Variant[] embedTrueTypeFonts,
			Variant[] saveNativePictureFormat, Variant[] saveFormsData, Variant[] saveAsAOCELetter,
			Variant[] textEncoding) throws ComJniException;

	public abstract void saveAs (Variant[] fileName, Variant[] fileFormat, Variant[] lockComments,
			Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword,
			Variant[] writeReservedPassword, Variant[] readOnlyRecommended, Variant[] embedTrueTypeFonts,
			Variant[] saveNativePictureFormat, Variant[] saveFormsData, Variant[] saveAsAOCELetter,
			Variant[] encoding, Variant[] insertLineBreaks) throws ComJniException;

	public abstract void saveAs (Variant[] fileName, Variant[] fileFormat, Variant[] lockComments,
			Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword,
			Variant[] writeReservedPassword, Variant[] readOnlyRecommended, Variant[] embedTrueTypeFonts,
			Variant[] saveNativePictureFormat, Variant[] saveFormsData, Variant[] saveAsAOCELetter,
			Variant[] encoding, Variant[] insertLineBreaks,
			Variant[] allowSubstitutions) throws ComJniException;

	public abstract void saveAs (Variant[] fileName, Variant[] fileFormat, Variant[] lockComments,
			Variant[] password, Variant[] addToRecentFiles, Variant[] writePassword,
			Variant[] writeReservedPassword, Variant[] readOnlyRecommended, Variant[] embedTrueTypeFonts,
			Variant[] saveNativePictureFormat, Variant[] saveFormsData, Variant[] saveAsAOCELetter,
			Variant[] encoding, Variant[] insertLineBreaks, Variant[] allowSubstitutions,
			Variant[] lineEnding) throws ComJniException;

	public abstract boolean getEmbedLinguisticData() throws ComJniException;

	public abstract void setEmbedLinguisticData(boolean embedLinguisticDataLastParameter) throws ComJniException;

	public abstract boolean getFormattingShowFont() throws ComJniException;

	public abstract void setFormattingShowFont(boolean formattingShowFontLastParameter) throws ComJniException;

	public abstract boolean getFormattingShowClear() throws ComJniException;

	public abstract void setFormattingShowClear(boolean formattingShowClearLastParameter) throws ComJniException;

	public abstract boolean getFormattingShowParagraph() throws ComJniException;

	public abstract void setFormattingShowParagraph(boolean formattingShowParagraphLastParameter) throws ComJniException;

	public abstract boolean getFormattingShowNumbering() throws ComJniException;

	public abstract void setFormattingShowNumbering(boolean formattingShowNumberingLastParameter) throws ComJniException;

	public abstract int getFormattingShowFilter() throws ComJniException;

	public abstract void setFormattingShowFilter(int formattingShowFilterLastParameter) throws ComJniException;

	public abstract void checkNewSmartTags() throws ComJniException;
}
