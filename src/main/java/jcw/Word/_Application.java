package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.SafeArray;
import com.inzoom.comjni.Variant;
import jcw.Office.AnswerWizard;
import jcw.Office.Assistant;
import jcw.Office.COMAddIns;
import jcw.Office.CommandBars;
import jcw.Office.FileDialog;
import jcw.Office.FileSearch;
import jcw.Office.LanguageSettings;
import jcw.Office.NewFile;
import jcw.VBIDE.VBE;

public interface _Application extends IDispatch {

	public abstract Application getApplication () throws com.inzoom.comjni.ComJniException;

	public abstract int getCreator () throws com.inzoom.comjni.ComJniException;

	public abstract IDispatch getParent () throws com.inzoom.comjni.ComJniException;

	public abstract String getName () throws com.inzoom.comjni.ComJniException;

	public abstract Documents getDocuments () throws com.inzoom.comjni.ComJniException;

	public abstract Windows getWindows () throws com.inzoom.comjni.ComJniException;

	public abstract Document getActiveDocument () throws com.inzoom.comjni.ComJniException;

	public abstract Window getActiveWindow () throws com.inzoom.comjni.ComJniException;

	public abstract Selection getSelection () throws com.inzoom.comjni.ComJniException;

	public abstract IDispatch getWordBasic () throws com.inzoom.comjni.ComJniException;

	public abstract RecentFiles getRecentFiles () throws com.inzoom.comjni.ComJniException;

	public abstract Template getNormalTemplate () throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Word.System getSystem () throws com.inzoom.comjni.ComJniException;

	public abstract AutoCorrect getAutoCorrect () throws com.inzoom.comjni.ComJniException;

	public abstract FontNames getFontNames () throws com.inzoom.comjni.ComJniException;

	public abstract FontNames getLandscapeFontNames () throws com.inzoom.comjni.ComJniException;

	public abstract FontNames getPortraitFontNames () throws com.inzoom.comjni.ComJniException;

	public abstract Languages getLanguages () throws com.inzoom.comjni.ComJniException;

	public abstract Assistant getAssistant () throws com.inzoom.comjni.ComJniException;

	public abstract Browser getBrowser () throws com.inzoom.comjni.ComJniException;

	public abstract FileConverters getFileConverters () throws com.inzoom.comjni.ComJniException;

	public abstract MailingLabel getMailingLabel () throws com.inzoom.comjni.ComJniException;

	public abstract Dialogs getDialogs () throws com.inzoom.comjni.ComJniException;

	public abstract CaptionLabels getCaptionLabels () throws com.inzoom.comjni.ComJniException;

	public abstract AutoCaptions getAutoCaptions () throws com.inzoom.comjni.ComJniException;

	public abstract AddIns getAddIns () throws com.inzoom.comjni.ComJniException;

	public abstract boolean getVisible () throws com.inzoom.comjni.ComJniException;

	public abstract void setVisible (boolean parm1) throws com.inzoom.comjni.ComJniException;

	public abstract String getVersion () throws com.inzoom.comjni.ComJniException;

	public abstract boolean getScreenUpdating () throws com.inzoom.comjni.ComJniException;

	public abstract void setScreenUpdating (boolean parm1) throws com.inzoom.comjni.ComJniException;

	public abstract boolean getPrintPreview () throws com.inzoom.comjni.ComJniException;

	public abstract void setPrintPreview (boolean parm1) throws com.inzoom.comjni.ComJniException;

	public abstract Tasks getTasks () throws com.inzoom.comjni.ComJniException;

	public abstract boolean getDisplayStatusBar () throws com.inzoom.comjni.ComJniException;

	public abstract void setDisplayStatusBar (boolean parm1) throws com.inzoom.comjni.ComJniException;

	public abstract boolean getSpecialMode () throws com.inzoom.comjni.ComJniException;

	public abstract int getUsableWidth () throws com.inzoom.comjni.ComJniException;

	public abstract int getUsableHeight () throws com.inzoom.comjni.ComJniException;

	public abstract boolean getMathCoprocessorAvailable () throws com.inzoom.comjni.ComJniException;

	public abstract boolean getMouseAvailable () throws com.inzoom.comjni.ComJniException;

	public abstract Variant getInternational (int parm1) throws com.inzoom.comjni.ComJniException;

	public abstract String getBuild () throws com.inzoom.comjni.ComJniException;

	public abstract boolean getCapsLock () throws com.inzoom.comjni.ComJniException;

	public abstract boolean getNumLock () throws com.inzoom.comjni.ComJniException;

	public abstract String getUserName () throws com.inzoom.comjni.ComJniException;

	public abstract void setUserName (String parm1) throws com.inzoom.comjni.ComJniException;

	public abstract String getUserInitials () throws com.inzoom.comjni.ComJniException;

	public abstract void setUserInitials (String parm1) throws com.inzoom.comjni.ComJniException;

	public abstract String getUserAddress () throws com.inzoom.comjni.ComJniException;

	public abstract void setUserAddress (String parm1) throws com.inzoom.comjni.ComJniException;

	public abstract IDispatch getMacroContainer() throws ComJniException;

	public abstract boolean getDisplayRecentFiles() throws ComJniException;

	public abstract void setDisplayRecentFiles(boolean param) throws ComJniException;

	public abstract CommandBars getCommandBars() throws ComJniException;

	public abstract SynonymInfo getSynonymInfo(String word) throws ComJniException;

	public abstract SynonymInfo getSynonymInfo(String word,
			Variant[] out_paramArray) throws ComJniException;

	public abstract VBE getVBE() throws ComJniException;

	public abstract String getDefaultSaveFormat() throws ComJniException;

	public abstract void setDefaultSaveFormat(String param) throws ComJniException;

	public abstract ListGalleries getListGalleries() throws ComJniException;

	public abstract String getActivePrinter() throws ComJniException;

	public abstract void setActivePrinter(String param) throws ComJniException;

	public abstract Templates getTemplates() throws ComJniException;

	public abstract IDispatch getCustomizationContext() throws ComJniException;

	public abstract void setCustomizationContext(IDispatch param) throws ComJniException;

	public abstract KeyBindings getKeyBindings() throws ComJniException;

	public abstract KeysBoundTo getKeysBoundTo(int KeyCategory, String Command) throws ComJniException;

	public abstract KeysBoundTo getKeysBoundTo(int KeyCategory, String Command,
			Variant[] out_paramArray) throws ComJniException;

	public abstract KeyBinding getFindKey(int KeyCode) throws ComJniException;

	public abstract KeyBinding getFindKey(int KeyCode,
			Variant[] out_paramArray) throws ComJniException;

	public abstract String getCaption() throws ComJniException;

	public abstract void setCaption(String param) throws ComJniException;

	public abstract String getPath() throws ComJniException;

	public abstract boolean getDisplayScrollBars() throws ComJniException;

	public abstract void setDisplayScrollBars(boolean param) throws ComJniException;

	public abstract String getStartupPath() throws ComJniException;

	public abstract void setStartupPath(String param) throws ComJniException;

	public abstract int getBackgroundSavingStatus() throws ComJniException;

	public abstract int getBackgroundPrintingStatus() throws ComJniException;

	public abstract int getLeft() throws ComJniException;

	public abstract void setLeft(int param) throws ComJniException;

	public abstract int getTop() throws ComJniException;

	public abstract void setTop(int param) throws ComJniException;

	public abstract int getWidth() throws ComJniException;

	public abstract void setWidth(int param) throws ComJniException;

	public abstract int getHeight() throws ComJniException;

	public abstract void setHeight(int param) throws ComJniException;

	public abstract int getWindowState() throws ComJniException;

	public abstract void setWindowState(int param) throws ComJniException;

	public abstract boolean getDisplayAutoCompleteTips() throws ComJniException;

	public abstract void setDisplayAutoCompleteTips(boolean param) throws ComJniException;

	public abstract Options getOptions() throws ComJniException;

	public abstract int getDisplayAlerts() throws ComJniException;

	public abstract void setDisplayAlerts(int param) throws ComJniException;

	public abstract Dictionaries getCustomDictionaries() throws ComJniException;

	public abstract String getPathSeparator() throws ComJniException;

	public abstract void setStatusBar(String param) throws ComJniException;

	public abstract boolean getMAPIAvailable() throws ComJniException;

	public abstract boolean getDisplayScreenTips() throws ComJniException;

	public abstract void setDisplayScreenTips(boolean param) throws ComJniException;

	public abstract int getEnableCancelKey() throws ComJniException;

	public abstract void setEnableCancelKey(int param) throws ComJniException;

	public abstract boolean getUserControl() throws ComJniException;

	public abstract FileSearch getFileSearch() throws ComJniException;

	public abstract int getMailSystem() throws ComJniException;

	public abstract String getDefaultTableSeparator() throws ComJniException;

	public abstract void setDefaultTableSeparator(String param) throws ComJniException;

	public abstract boolean getShowVisualBasicEditor() throws com.inzoom.comjni.ComJniException;

	public abstract void setShowVisualBasicEditor(boolean showVisualBasicEditor) throws com.inzoom.comjni.ComJniException;

	public abstract java.lang.String getBrowseExtraFileTypes() throws com.inzoom.comjni.ComJniException;

	public abstract void setBrowseExtraFileTypes(java.lang.String browseExtraFileTypes) throws com.inzoom.comjni.ComJniException;

	public abstract boolean getIsObjectValid(com.inzoom.comjni.IDispatch object) throws com.inzoom.comjni.ComJniException;

	public abstract HangulHanjaConversionDictionaries getHangulHanjaDictionaries() throws com.inzoom.comjni.ComJniException;

	public abstract MailMessage getMailMessage() throws com.inzoom.comjni.ComJniException;

	public abstract boolean getFocusInMailHeader() throws com.inzoom.comjni.ComJniException;

	public abstract void quit() throws com.inzoom.comjni.ComJniException;

	public abstract void quit(Variant[] saveChanges) throws com.inzoom.comjni.ComJniException;

	public abstract void quit(Variant[] saveChanges,Variant[] originalFormat) throws com.inzoom.comjni.ComJniException;

	public abstract void quit(Variant[] saveChanges,Variant[] originalFormat,Variant[] routeDocument) throws com.inzoom.comjni.ComJniException;

	public abstract void screenRefresh() throws com.inzoom.comjni.ComJniException;

	public abstract void printOutOld() throws com.inzoom.comjni.ComJniException;

	public abstract void printOutOld(Variant[] fileName) throws com.inzoom.comjni.ComJniException;

	public abstract void printOutOld(Variant[] fileName,Variant[] range) throws com.inzoom.comjni.ComJniException;

	public abstract void printOutOld(Variant[] fileName,Variant[] range,Variant[] item) throws com.inzoom.comjni.ComJniException;

	public abstract void printOutOld(Variant[] fileName,Variant[] range,Variant[] item,Variant[] copies) throws com.inzoom.comjni.ComJniException;

	public abstract void printOutOld(Variant[] fileName,Variant[] range,Variant[] item,Variant[] copies,Variant[] pages) throws com.inzoom.comjni.ComJniException;

	public abstract void printOutOld(Variant[] fileName,Variant[] range,Variant[] item,Variant[] copies,Variant[] pages,Variant[] pageType) throws com.inzoom.comjni.ComJniException;

	public abstract void printOutOld(Variant[] fileName,Variant[] range,Variant[] item,Variant[] copies,Variant[] pages,Variant[] pageType,Variant[] printToFile) throws com.inzoom.comjni.ComJniException;

	public abstract void printOutOld(Variant[] fileName,Variant[] range,Variant[] item,Variant[] copies,Variant[] pages,Variant[] pageType,Variant[] printToFile,Variant[] collate) throws com.inzoom.comjni.ComJniException;

	public abstract void printOutOld(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7,
			Variant[] arg8) throws ComJniException;

	public abstract void printOutOld(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8,
			Variant[] arg9) throws ComJniException;

	public abstract void printOutOld(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10) throws ComJniException;

	public abstract void printOutOld(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10, Variant[] arg11) throws ComJniException;

	public abstract void printOutOld(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10, Variant[] arg11, Variant[] arg12) throws ComJniException;

	public abstract void printOutOld(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13) throws ComJniException;

	public abstract void printOutOld(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13,
			Variant[] arg14) throws ComJniException;

	public abstract void lookupNameProperties(String arg0) throws ComJniException;

	public abstract void substituteFont(String arg0, String arg1) throws ComJniException;

	public abstract boolean repeat() throws ComJniException;

	public abstract boolean repeat(Variant[] arg0) throws ComJniException;

	public abstract void dDEExecute(int channel, String command) throws ComJniException;

	public abstract int dDEInitiate(String app, String topic) throws ComJniException;

	public abstract void dDEPoke(int channel, String item, String data) throws ComJniException;

	public abstract String dDERequest(int channel, String item) throws ComJniException;

	public abstract void dDETerminate(int channel) throws ComJniException;

	public abstract void dDETerminateAll() throws ComJniException;

	public abstract int buildKeyCode(int arg1) throws ComJniException;

	public abstract int buildKeyCode(int arg1, Variant[] arg2) throws ComJniException;

	public abstract int buildKeyCode(int arg1, Variant[] arg2, Variant[] arg3) throws ComJniException;

	public abstract int buildKeyCode(int arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4) throws ComJniException;

	public abstract String keyString(int arg1) throws ComJniException;

	public abstract String keyString(int arg1, Variant[] arg2) throws ComJniException;

	public abstract void organizerCopy(String source, String destination, String name,
			int object) throws ComJniException;

	public abstract void organizerDelete(String source, String name,
			int object) throws ComJniException;

	public abstract void organizerRename(String source, String name, String newName,
			int object) throws ComJniException;

	public abstract void addAddress(SafeArray[] arg1, SafeArray[] arg2) throws ComJniException;

	public abstract String getAddress() throws ComJniException;

	public abstract String getAddress(Variant[] arg1) throws ComJniException;

	public abstract String getAddress(Variant[] arg1, Variant[] arg2) throws ComJniException;

	public abstract String getAddress(Variant[] arg1, Variant[] arg2,
			Variant[] arg3) throws ComJniException;

	public abstract String getAddress(Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4) throws ComJniException;

	public abstract String getAddress(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5) throws ComJniException;

	public abstract String getAddress(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6) throws ComJniException;

	public abstract String getAddress(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7) throws ComJniException;

	public abstract String getAddress(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8) throws ComJniException;

	public abstract boolean checkGrammar(String text) throws ComJniException;

	public abstract boolean checkSpelling(String word) throws ComJniException;

	public abstract boolean checkSpelling(String arg0,Variant[] opt_arg1) throws ComJniException;

	public abstract boolean checkSpelling(String arg0,Variant[] opt_arg1,Variant[] opt_arg2) throws ComJniException;

	public abstract boolean checkSpelling(String arg0,Variant[] opt_arg1,Variant[] opt_arg2,Variant[] opt_arg3) throws ComJniException;

	public abstract boolean checkSpelling(String arg0,Variant[] opt_arg1,Variant[] opt_arg2,Variant[] opt_arg3,Variant[] opt_arg4) throws ComJniException;

	public abstract boolean checkSpelling(String arg0,Variant[] opt_arg1,Variant[] opt_arg2,Variant[] opt_arg3,Variant[] opt_arg4,Variant[] opt_arg5) throws ComJniException;

	public abstract boolean checkSpelling(String arg0,Variant[] opt_arg1,Variant[] opt_arg2,Variant[] opt_arg3,Variant[] opt_arg4,Variant[] opt_arg5,Variant[] opt_arg6) throws ComJniException;

	public abstract boolean checkSpelling(String arg0,Variant[] opt_arg1,Variant[] opt_arg2,Variant[] opt_arg3,Variant[] opt_arg4,Variant[] opt_arg5,Variant[] opt_arg6,Variant[] opt_arg7) throws ComJniException;

	public abstract boolean checkSpelling(String arg0,Variant[] opt_arg1,Variant[] opt_arg2,Variant[] opt_arg3,Variant[] opt_arg4,Variant[] opt_arg5,Variant[] opt_arg6,Variant[] opt_arg7,Variant[] opt_arg8) throws ComJniException;

	public abstract boolean checkSpelling(String arg0,Variant[] opt_arg1,Variant[] opt_arg2,Variant[] opt_arg3,Variant[] opt_arg4,Variant[] opt_arg5,Variant[] opt_arg6,Variant[] opt_arg7,Variant[] opt_arg8,Variant[] opt_arg9) throws ComJniException;

	public abstract boolean checkSpelling(String arg0,Variant[] opt_arg1,Variant[] opt_arg2,Variant[] opt_arg3,Variant[] opt_arg4,Variant[] opt_arg5,Variant[] opt_arg6,Variant[] opt_arg7,Variant[] opt_arg8,Variant[] opt_arg9,Variant[] opt_arg10) throws ComJniException;

	public abstract boolean checkSpelling(String arg0,Variant[] opt_arg1,Variant[] opt_arg2,Variant[] opt_arg3,Variant[] opt_arg4,Variant[] opt_arg5,Variant[] opt_arg6,Variant[] opt_arg7,Variant[] opt_arg8,Variant[] opt_arg9,Variant[] opt_arg10,Variant[] opt_arg11) throws ComJniException;

	public abstract boolean checkSpelling(String word, Variant[] customDictionary,
			Variant[] ignoreUppercase, Variant[] suggest, Variant[] matchCase, Variant[] alwaysSuggest,
			Variant[] customDictionary2, Variant[] customDictionary3, Variant[] customDictionary4,
			Variant[] customDictionary5, Variant[] customDictionary6, Variant[] customDictionary7,
			Variant[] customDictionary8) throws ComJniException;

	public abstract void resetIgnoreAll() throws ComJniException;

	public abstract SpellingSuggestions getSpellingSuggestions(String word) throws ComJniException;

	public abstract SpellingSuggestions getSpellingSuggestions(String word,
			Variant[] optional1) throws ComJniException;

	public abstract SpellingSuggestions getSpellingSuggestions(String word, Variant[] optional1,
			Variant[] optional2) throws ComJniException;

	public abstract SpellingSuggestions getSpellingSuggestions(String word, Variant[] optional1,
			Variant[] optional2, Variant[] optional3) throws ComJniException;

	public abstract SpellingSuggestions getSpellingSuggestions(String word, Variant[] optional1,
			Variant[] optional2, Variant[] optional3, Variant[] optional4) throws ComJniException;

	public abstract SpellingSuggestions getSpellingSuggestions(String word, Variant[] optional1,
			Variant[] optional2, Variant[] optional3, Variant[] optional4,
			Variant[] optional5) throws ComJniException;

	public abstract SpellingSuggestions getSpellingSuggestions(String word, Variant[] optional1,
			Variant[] optional2, Variant[] optional3, Variant[] optional4, Variant[] optional5,
			Variant[] optional6) throws ComJniException;

	public abstract SpellingSuggestions getSpellingSuggestions(String word, Variant[] optional1,
			Variant[] optional2, Variant[] optional3, Variant[] optional4, Variant[] optional5,
			Variant[] optional6, Variant[] optional7) throws ComJniException;

	public abstract SpellingSuggestions getSpellingSuggestions(String word, Variant[] optional1,
			Variant[] optional2, Variant[] optional3, Variant[] optional4, Variant[] optional5,
			Variant[] optional6, Variant[] optional7, Variant[] optional8) throws ComJniException;

	public abstract SpellingSuggestions getSpellingSuggestions(String word, Variant[] CaseSensitive,
			Variant[] MainDictionary, Variant[] SuggestionMode, Variant[] CustomDictionary,
			Variant[] CustomDictionary2, Variant[] CustomDictionary3, Variant[] CustomDictionary4,
			Variant[] CustomDictionary5, Variant[] CustomDictionary6) throws ComJniException;

	public abstract SpellingSuggestions getSpellingSuggestions(String word, Variant[] CaseSensitive,
			Variant[] MainDictionary, Variant[] SuggestionMode, Variant[] CustomDictionary,
			Variant[] CustomDictionary2, Variant[] CustomDictionary3, Variant[] CustomDictionary4,
			Variant[] CustomDictionary5, Variant[] CustomDictionary6,
			Variant[] CustomDictionary7) throws ComJniException;

	public abstract SpellingSuggestions getSpellingSuggestions(String word, Variant[] CaseSensitive,
			Variant[] MainDictionary, Variant[] SuggestionMode, Variant[] CustomDictionary,
			Variant[] CustomDictionary2, Variant[] CustomDictionary3, Variant[] CustomDictionary4,
			Variant[] CustomDictionary5, Variant[] CustomDictionary6, Variant[] CustomDictionary7,
			Variant[] IgnoreUppercase) throws ComJniException;

	public abstract SpellingSuggestions getSpellingSuggestions(String word, Variant[] CaseSensitive,
			Variant[] MainDictionary, Variant[] SuggestionMode, Variant[] CustomDictionary,
			Variant[] CustomDictionary2, Variant[] CustomDictionary3, Variant[] CustomDictionary4,
			Variant[] CustomDictionary5, Variant[] CustomDictionary6, Variant[] CustomDictionary7,
			Variant[] IgnoreUppercase, Variant[] pReserved) throws ComJniException;

	public abstract SpellingSuggestions getSpellingSuggestions(String word, Variant[] CaseSensitive,
			Variant[] MainDictionary, Variant[] SuggestionMode, Variant[] CustomDictionary,
			Variant[] CustomDictionary2, Variant[] CustomDictionary3, Variant[] CustomDictionary4,
			Variant[] CustomDictionary5, Variant[] CustomDictionary6, Variant[] CustomDictionary7,
			Variant[] IgnoreUppercase, Variant[] pReserved, Variant[] pReserved2) throws ComJniException;

	public abstract void goBack() throws ComJniException;

	public abstract void help(Variant[] HelpType) throws ComJniException;

	public abstract void automaticChange() throws ComJniException;

	public abstract void showMe() throws ComJniException;

	public abstract void helpTool() throws ComJniException;

	public abstract Window newWindow() throws ComJniException;

	public abstract void listCommands(boolean ListAllCommands) throws ComJniException;

	public abstract void showClipboard() throws ComJniException;

	public abstract void onTime(Variant[] When, String Name) throws ComJniException;

	public abstract void onTime(Variant[] When, String Name,
			Variant[] Tolerance) throws ComJniException;

	public abstract void nextLetter() throws ComJniException;

	public abstract short mountVolume(String name, String password,
			String writepw) throws ComJniException;

	public abstract short mountVolume(String name, String password, String writepw,
			Variant[] readOnlyRecommended) throws ComJniException;

	public abstract short mountVolume(String name, String password, String writepw,
			Variant[] readOnlyRecommended, Variant[] readOnly) throws ComJniException;

	public abstract short mountVolume(String Name,String UserName,String Password,Variant[] Directory,Variant[] Volume,Variant[] Server) throws ComJniException;

	public abstract String cleanString(String String) throws ComJniException;

	public abstract void sendFax() throws ComJniException;

	public abstract void changeFileOpenDirectory(String Path) throws ComJniException;

	public abstract void runOld(String Macro) throws ComJniException;

	public abstract void goForward() throws ComJniException;

	public abstract void move(int Left,int Top) throws ComJniException;

	public abstract void resize(int Width,int Height) throws ComJniException;

	public abstract float inchesToPoints(float Inches) throws ComJniException;

	public abstract float centimetersToPoints(float Centimeters) throws ComJniException;

	public abstract float millimetersToPoints(float Millimeters) throws ComJniException;

	public abstract float picasToPoints(float Picas) throws ComJniException;

	public abstract float linesToPoints(float Lines) throws ComJniException;

	public abstract float pointsToInches(float Points) throws ComJniException;

	public abstract float pointsToCentimeters(float Points) throws ComJniException;

	public abstract float pointsToMillimeters(float Points) throws ComJniException;

	public abstract float pointsToPicas(float Points) throws ComJniException;

	public abstract float pointsToLines(float Points) throws ComJniException;

	public abstract void activate() throws ComJniException;

	public abstract float pointsToPixels(float Points) throws ComJniException;

	public abstract float pointsToPixels(float Points,Variant[] HorizontalOrVertical) throws ComJniException;

	public abstract float pixelsToPoints(float Pixels) throws ComJniException;

	public abstract float pixelsToPoints(float Pixels,Variant[] HorizontalOrVertical) throws ComJniException;

	public abstract void keyboardLatin() throws ComJniException;

	public abstract void keyboardBidi() throws ComJniException;

	public abstract void toggleKeyboard() throws ComJniException;

	public abstract int keyboard() throws ComJniException;

	public abstract int keyboard(int LanguageID) throws ComJniException;

	public abstract String productCode() throws ComJniException;

	public abstract DefaultWebOptions defaultWebOptions() throws ComJniException;

	public abstract void discussionSupport(Variant[] FileName,Variant[] Index,Variant[] UseTemplateIndex) throws ComJniException;

	public abstract void setDefaultTheme(String Name,int Type) throws ComJniException;

	public abstract String getDefaultTheme(int Type) throws ComJniException;

	public abstract EmailOptions getEmailOptions() throws ComJniException;

	public abstract int getLanguage() throws ComJniException;

	public abstract COMAddIns getCOMAddIns() throws ComJniException;

	public abstract boolean getCheckLanguage() throws ComJniException;

	public abstract void setCheckLanguage(boolean Value) throws ComJniException;

	public abstract LanguageSettings getLanguageSettings() throws ComJniException;

	public abstract boolean getDummy1() throws ComJniException;

	public abstract AnswerWizard getAnswerWizard() throws ComJniException;

	public abstract int getFeatureInstall() throws ComJniException;

	public abstract void setFeatureInstall(int Value) throws ComJniException;

	public abstract void printOut2000() throws ComJniException;

	public abstract void printOut2000(Variant[] FileName) throws ComJniException;

	public abstract void printOut2000(Variant[] FileName,Variant[] Range) throws ComJniException;

	public abstract void printOut2000(Variant[] FileName,Variant[] Range,Variant[] Item) throws ComJniException;

	public abstract void printOut2000(Variant optional1[], Variant optional2[], Variant optional3[],
			Variant optional4[]) throws ComJniException;

	public abstract void printOut2000(Variant optional1[], Variant optional2[], Variant optional3[],
			Variant optional4[], Variant optional5[]) throws ComJniException;

	public abstract void printOut2000(Variant optional1[], Variant optional2[], Variant optional3[],
			Variant optional4[], Variant optional5[], Variant optional6[]) throws ComJniException;

	public abstract void printOut2000(Variant optional1[], Variant optional2[], Variant optional3[],
			Variant optional4[], Variant optional5[], Variant optional6[],
			Variant optional7[]) throws ComJniException;

	public abstract void printOut2000(Variant optional1[], Variant optional2[], Variant optional3[],
			Variant optional4[], Variant optional5[], Variant optional6[], Variant optional7[],
			Variant optional8[]) throws ComJniException;

	public abstract void printOut2000(Variant optional1[], Variant optional2[], Variant optional3[],
			Variant optional4[], Variant optional5[], Variant optional6[], Variant optional7[],
			Variant optional8[], Variant optional9[]) throws ComJniException;

	public abstract void printOut2000(Variant optional1[], Variant optional2[], Variant optional3[],
			Variant optional4[], Variant optional5[], Variant optional6[], Variant optional7[],
			Variant optional8[], Variant optional9[], Variant optional10[]) throws ComJniException;

	public abstract void printOut2000(Variant optional1[], Variant optional2[], Variant optional3[],
			Variant optional4[], Variant optional5[], Variant optional6[], Variant optional7[],
			Variant optional8[], Variant optional9[], Variant optional10[],
			Variant optional11[]) throws ComJniException;

	public abstract void printOut2000(Variant optional1[], Variant optional2[], Variant optional3[],
			Variant optional4[], Variant optional5[], Variant optional6[], Variant optional7[],
			Variant optional8[], Variant optional9[], Variant optional10[], Variant optional11[],
			Variant optional12[]) throws ComJniException;

	public abstract void printOut2000(Variant[] background,Variant[] append,Variant[] range,Variant[] outputFileName,Variant[] from,Variant[] to,
			Variant[] item,Variant[] copies,Variant[] pages,Variant[] pageType,Variant[] printToFile,Variant[] collate,
			Variant[] fileName) throws ComJniException;

	public abstract void printOut2000(Variant[] background,Variant[] append,Variant[] range,Variant[] outputFileName,Variant[] from,Variant[] to,Variant[] item,Variant[] copies,Variant[] pages,Variant[] pageType,Variant[] printToFile,Variant[] collate,Variant[] fileName,Variant[] activePrinterMacGX) throws ComJniException;

	public abstract void printOut2000(Variant[] background,Variant[] append,Variant[] range,Variant[] outputFileName,Variant[] from,Variant[] to,Variant[] item,Variant[] copies,Variant[] pages,Variant[] pageType,Variant[] printToFile,Variant[] collate,Variant[] fileName,Variant[] activePrinterMacGX,Variant[] manualDuplexPrint) throws ComJniException;

	public abstract void printOut2000(Variant[] background,Variant[] append,Variant[] range,Variant[] outputFileName,Variant[] from,Variant[] to,Variant[] item,Variant[] copies,Variant[] pages,Variant[] pageType,Variant[] printToFile,Variant[] collate,Variant[] fileName,Variant[] activePrinterMacGX,Variant[] manualDuplexPrint,Variant[] printZoomColumn) throws ComJniException;

	public abstract void printOut2000(Variant[] background,Variant[] append,Variant[] range,Variant[] outputFileName,Variant[] from,Variant[] to,
			Variant[] item,Variant[] copies,Variant[] pages,Variant[] pageType,Variant[] printToFile,Variant[] collate,
			Variant[] fileName,Variant[] activePrinterMacGX,Variant[] manualDuplexPrint,Variant[] printZoomColumn,Variant[] printZoomRow) throws ComJniException;

	public abstract void printOut2000(Variant[] background,Variant[] append,Variant[] range,Variant[] outputFileName,Variant[] from,Variant[] to,
			Variant[] item,Variant[] copies,Variant[] pages,Variant[] pageType,Variant[] printToFile,Variant[] collate,
			Variant[] fileName,Variant[] activePrinterMacGX,Variant[] manualDuplexPrint,Variant[] printZoomColumn,Variant[] printZoomRow,Variant[] printZoomPaperWidth) throws ComJniException;

	public abstract void printOut2000(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10,
			Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15,
			Variant[] arg16, Variant[] arg17, Variant[] arg18, Variant[] arg19) throws ComJniException;

	public abstract Variant run(String name) throws ComJniException;

	public abstract Variant run(String name, Variant[] arg1) throws ComJniException;

	public abstract Variant run(String name, Variant[] arg1, Variant[] arg2) throws ComJniException;

	public abstract Variant run(String name, Variant[] arg1, Variant[] arg2,
			Variant[] arg3) throws ComJniException;

	public abstract Variant run(String name, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4) throws ComJniException;

	public abstract Variant run(String name, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5) throws ComJniException;

	public abstract Variant run(String name, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6) throws ComJniException;

	public abstract Variant run(java.lang.String arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8) throws ComJniException;

	public abstract Variant run(java.lang.String arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8,
			Variant[] arg9) throws ComJniException;

	public abstract Variant run(java.lang.String arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10) throws ComJniException;

	public abstract Variant run(java.lang.String arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10,
			Variant[] arg11) throws ComJniException;

	public abstract Variant run(java.lang.String arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4,
			Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10,
			Variant[] arg11, Variant[] arg12) throws ComJniException;

	public abstract Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13) throws ComJniException;

	public abstract Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13,
			Variant[] arg14) throws ComJniException;

	public abstract Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14,
			Variant[] arg15) throws ComJniException;

	public abstract Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14,
			Variant[] arg15, Variant[] arg16) throws ComJniException;

	public abstract Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14,
			Variant[] arg15, Variant[] arg16, Variant[] arg17) throws ComJniException;

	public abstract Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14,
			Variant[] arg15, Variant[] arg16, Variant[] arg17, Variant[] arg18) throws ComJniException;

	public abstract Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14,
			Variant[] arg15, Variant[] arg16, Variant[] arg17, Variant[] arg18,
			Variant[] arg19) throws ComJniException;

	public abstract Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14,
			Variant[] arg15, Variant[] arg16, Variant[] arg17, Variant[] arg18, Variant[] arg19,
			Variant[] arg20) throws ComJniException;

	public abstract Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14,
			Variant[] arg15, Variant[] arg16, Variant[] arg17, Variant[] arg18, Variant[] arg19,
			Variant[] arg20, Variant[] arg21) throws ComJniException;

	public abstract Variant run(String Macro, Variant[] OptionalParam1, Variant[] OptionalParam2,
			Variant[] OptionalParam3, Variant[] OptionalParam4, Variant[] OptionalParam5,
			Variant[] OptionalParam6, Variant[] OptionalParam7, Variant[] OptionalParam8,
			Variant[] OptionalParam9, Variant[] OptionalParam10, Variant[] OptionalParam11,
			Variant[] OptionalParam12, Variant[] OptionalParam13, Variant[] OptionalParam14,
			Variant[] OptionalParam15, Variant[] OptionalParam16, Variant[] OptionalParam17,
			Variant[] OptionalParam18, Variant[] OptionalParam19, Variant[] OptionalParam20,
			Variant[] OptionalParam21, Variant[] OptionalParam22) throws ComJniException;

	public abstract Variant run(String Macro, Variant[] OptionalParam1, Variant[] OptionalParam2,
			Variant[] OptionalParam3, Variant[] OptionalParam4, Variant[] OptionalParam5,
			Variant[] OptionalParam6, Variant[] OptionalParam7, Variant[] OptionalParam8,
			Variant[] OptionalParam9, Variant[] OptionalParam10, Variant[] OptionalParam11,
			Variant[] OptionalParam12, Variant[] OptionalParam13, Variant[] OptionalParam14,
			Variant[] OptionalParam15, Variant[] OptionalParam16, Variant[] OptionalParam17,
			Variant[] OptionalParam18, Variant[] OptionalParam19, Variant[] OptionalParam20,
			Variant[] OptionalParam21, Variant[] OptionalParam22,
			Variant[] OptionalParam23) throws ComJniException;

	public abstract Variant run(String Macro, Variant[] OptionalParam1, Variant[] OptionalParam2,
			Variant[] OptionalParam3, Variant[] OptionalParam4, Variant[] OptionalParam5,
			Variant[] OptionalParam6, Variant[] OptionalParam7, Variant[] OptionalParam8,
			Variant[] OptionalParam9, Variant[] OptionalParam10, Variant[] OptionalParam11,
			Variant[] OptionalParam12, Variant[] OptionalParam13, Variant[] OptionalParam14,
			Variant[] OptionalParam15, Variant[] OptionalParam16, Variant[] OptionalParam17,
			Variant[] OptionalParam18, Variant[] OptionalParam19, Variant[] OptionalParam20,
			Variant[] OptionalParam21, Variant[] OptionalParam22, Variant[] OptionalParam23,
			Variant[] OptionalParam24) throws ComJniException;

	public abstract Variant run(String msoAutoMacro, Variant[] object1, Variant[] object2,
			Variant[] object3, Variant[] object4, Variant[] object5, Variant[] object6, Variant[] object7,
			Variant[] object8, Variant[] object9, Variant[] object10, Variant[] object11, Variant[] object12,
			Variant[] object13, Variant[] object14, Variant[] object15, Variant[] object16,
			Variant[] object17, Variant[] object18, Variant[] object19, Variant[] object20,
			Variant[] object21, Variant[] object22, Variant[] object23, Variant[] object24,
			Variant[] object25, Variant[] object26) throws ComJniException;

	public abstract Variant run(String msoAutoMacro, Variant[] object1, Variant[] object2,
			Variant[] object3, Variant[] object4, Variant[] object5, Variant[] object6, Variant[] object7,
			Variant[] object8, Variant[] object9, Variant[] object10, Variant[] object11, Variant[] object12,
			Variant[] object13, Variant[] object14, Variant[] object15, Variant[] object16,
			Variant[] object17, Variant[] object18, Variant[] object19, Variant[] object20,
			Variant[] object21, Variant[] object22, Variant[] object23, Variant[] object24,
			Variant[] object25) throws ComJniException;

	public abstract Variant run(String msoAutoMacro, Variant[] object1, Variant[] object2,
			Variant[] object3, Variant[] object4, Variant[] object5, Variant[] object6, Variant[] object7,
			Variant[] object8, Variant[] object9, Variant[] object10, Variant[] object11, Variant[] object12,
			Variant[] object13, Variant[] object14, Variant[] object15, Variant[] object16,
			Variant[] object17, Variant[] object18, Variant[] object19, Variant[] object20,
			Variant[] object21, Variant[] object22, Variant[] object23, Variant[] object24,
			Variant[] object25, Variant[] object26, Variant[] object27) throws ComJniException;

	public abstract Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14,
			Variant[] arg15, Variant[] arg16, Variant[] arg17, Variant[] arg18, Variant[] arg19,
			Variant[] arg20, Variant[] arg21, Variant[] arg22, Variant[] arg23, Variant[] arg24,
			Variant[] arg25, Variant[] arg26, Variant[] arg27, Variant[] arg28) throws ComJniException;

	public abstract Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14,
			Variant[] arg15, Variant[] arg16, Variant[] arg17, Variant[] arg18, Variant[] arg19,
			Variant[] arg20, Variant[] arg21, Variant[] arg22, Variant[] arg23, Variant[] arg24,
			Variant[] arg25, Variant[] arg26, Variant[] arg27, Variant[] arg28,
			Variant[] arg29) throws ComJniException;

	public abstract Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9,
			Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14,
			Variant[] arg15, Variant[] arg16, Variant[] arg17, Variant[] arg18, Variant[] arg19,
			Variant[] arg20, Variant[] arg21, Variant[] arg22, Variant[] arg23, Variant[] arg24,
			Variant[] arg25, Variant[] arg26, Variant[] arg27, Variant[] arg28, Variant[] arg29,
			Variant[] arg30) throws ComJniException;

	public abstract void printOut() throws ComJniException;

	public abstract void printOut(Variant[] varRef1) throws ComJniException;

	public abstract void printOut(Variant[] varRef1, Variant[] varRef2) throws ComJniException;

	public abstract void printOut(Variant[] varRef1, Variant[] varRef2,
			Variant[] varRef3) throws ComJniException;

	public abstract void printOut(Variant[] varRef1, Variant[] varRef2, Variant[] varRef3,
			Variant[] varRef4) throws ComJniException;

	public abstract void printOut(Variant[] varRef1, Variant[] varRef2, Variant[] varRef3,
			Variant[] varRef4, Variant[] varRef5) throws ComJniException;

	public abstract void printOut(Variant[] varRef1, Variant[] varRef2, Variant[] varRef3,
			Variant[] varRef4, Variant[] varRef5, Variant[] varRef6) throws ComJniException;

	public abstract void printOut(Variant[] varRef1, Variant[] varRef2, Variant[] varRef3,
			Variant[] varRef4, Variant[] varRef5, Variant[] varRef6,
			Variant[] varRef7) throws ComJniException;

	public abstract void printOut(Variant[] varRef1, Variant[] varRef2, Variant[] varRef3,
			Variant[] varRef4, Variant[] varRef5, Variant[] varRef6, Variant[] varRef7,
			Variant[] varRef8) throws ComJniException;

	public abstract void printOut(Variant[] varRef1, Variant[] varRef2, Variant[] varRef3,
			Variant[] varRef4, Variant[] varRef5, Variant[] varRef6, Variant[] varRef7, Variant[] varRef8,
			Variant[] varRef9) throws ComJniException;

	public abstract void printOut(Variant[] varRef1, Variant[] varRef2, Variant[] varRef3,
			Variant[] varRef4, Variant[] varRef5, Variant[] varRef6, Variant[] varRef7, Variant[] varRef8,
			Variant[] varRef9, Variant[] varRef10) throws ComJniException;

	public abstract void printOut(Variant[] arg0,Variant[] arg1,Variant[] arg2,Variant[] arg3,Variant[] arg4,Variant[] arg5,Variant[] arg6,Variant[] arg7,Variant[] arg8,Variant[] arg9,Variant[] arg10) throws ComJniException;

	public abstract void printOut(Variant[] arg0,Variant[] arg1,Variant[] arg2,Variant[] arg3,Variant[] arg4,Variant[] arg5,Variant[] arg6,Variant[] arg7,Variant[] arg8,Variant[] arg9,Variant[] arg10,Variant[] arg11) throws ComJniException;

	public abstract void printOut(Variant[] arg0,Variant[] arg1,Variant[] arg2,Variant[] arg3,Variant[] arg4,Variant[] arg5,Variant[] arg6,Variant[] arg7,Variant[] arg8,Variant[] arg9,Variant[] arg10,Variant[] arg11,Variant[] arg12) throws ComJniException;

	public abstract void printOut(Variant[] arg0,Variant[] arg1,Variant[] arg2,Variant[] arg3,Variant[] arg4,Variant[] arg5,Variant[] arg6,Variant[] arg7,Variant[] arg8,Variant[] arg9,Variant[] arg10,Variant[] arg11,Variant[] arg12,Variant[] arg13) throws ComJniException;

	public abstract void printOut(Variant[] arg0,Variant[] arg1,Variant[] arg2,Variant[] arg3,Variant[] arg4,Variant[] arg5,Variant[] arg6,Variant[] arg7,Variant[] arg8,Variant[] arg9,Variant[] arg10,Variant[] arg11,Variant[] arg12,Variant[] arg13,Variant[] arg14) throws ComJniException;

	public abstract void printOut(Variant[] arg0,Variant[] arg1,Variant[] arg2,Variant[] arg3,Variant[] arg4,Variant[] arg5,Variant[] arg6,Variant[] arg7,Variant[] arg8,Variant[] arg9,Variant[] arg10,Variant[] arg11,Variant[] arg12,Variant[] arg13,Variant[] arg14,Variant[] arg15) throws ComJniException;

	public abstract void printOut(Variant[] pvarFrom, Variant[] pvarTo, Variant[] pvarItem,
			Variant[] pvarCopies, Variant[] pvarPages, Variant[] pvarPageType, Variant[] pvarPrintToFile,
			Variant[] pvarCollate, Variant[] pvarBackground, Variant[] pvarAppendPrinterFile,
			Variant[] pvarActivePrinterMacGX, Variant[] pvarManualDuplexPrint, Variant[] pvarPrintZoomColumn,
			Variant[] pvarPrintZoomRow, Variant[] pvarPrintZoomPaperWidth, Variant[] pvarPrintZoomPaperHeight,
			Variant[] pvarParallelPrinting) throws ComJniException;

	public abstract void printOut(Variant[] pvarFrom, Variant[] pvarTo, Variant[] pvarItem,
			Variant[] pvarCopies, Variant[] pvarPages, Variant[] pvarPageType, Variant[] pvarPrintToFile,
			Variant[] pvarCollate, Variant[] pvarBackground, Variant[] pvarAppendPrinterFile,
			Variant[] pvarActivePrinterMacGX, Variant[] pvarManualDuplexPrint, Variant[] pvarPrintZoomColumn,
			Variant[] pvarPrintZoomRow, Variant[] pvarPrintZoomPaperWidth, Variant[] pvarPrintZoomPaperHeight,
			Variant[] pvarParallelPrinting, Variant[] pvarExtractSubdocument) throws ComJniException;

	public abstract void printOut(Variant[] pvarFrom, Variant[] pvarTo, Variant[] pvarItem,
			Variant[] pvarCopies, Variant[] pvarPages, Variant[] pvarPageType, Variant[] pvarPrintToFile,
			Variant[] pvarCollate, Variant[] pvarBackground, Variant[] pvarAppendPrinterFile,
			Variant[] pvarActivePrinterMacGX, Variant[] pvarManualDuplexPrint, Variant[] pvarPrintZoomColumn,
			Variant[] pvarPrintZoomRow, Variant[] pvarPrintZoomPaperWidth, Variant[] pvarPrintZoomPaperHeight,
			Variant[] pvarParallelPrinting, Variant[] pvarExtractSubdocument,
			Variant[] pvarDocumentName) throws ComJniException;

	public abstract int getAutomationSecurity() throws ComJniException;

	public abstract void setAutomationSecurity(int pvarMsoAutomationSecurity) throws ComJniException;

	public abstract FileDialog getFileDialog(int fileDialogType) throws ComJniException;

	public abstract String getEmailTemplate() throws ComJniException;

	public abstract void setEmailTemplate(String pszEmailTemplate) throws ComJniException;

	public abstract boolean getShowWindowsInTaskbar() throws ComJniException;

	public abstract void setShowWindowsInTaskbar(boolean pfShowWindowsInTaskbar) throws ComJniException;

	public abstract NewFile getNewDocument() throws ComJniException;

	public abstract boolean getShowStartupDialog() throws ComJniException;

	public abstract void setShowStartupDialog(boolean pfShowStartupDialog) throws ComJniException;

	public abstract AutoCorrect getAutoCorrectEmail() throws ComJniException;

	public abstract TaskPanes getTaskPanes() throws ComJniException;

	public abstract boolean getDefaultLegalBlackline() throws ComJniException;

	public abstract void setDefaultLegalBlackline(boolean pfDefaultLegalBlackline) throws ComJniException;

	public abstract boolean dummy2() throws ComJniException;
}
