package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;
import jcw.Office.AnswerWizard;
import jcw.Office.Assistant;
import jcw.Office.CommandBars;
import jcw.Office.LanguageSettings;
import jcw.VBIDE.VBE;

public interface _Global extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract String getName() throws ComJniException;

	public abstract Documents getDocuments() throws ComJniException;

	public abstract Windows getWindows() throws ComJniException;

	public abstract Document getActiveDocument() throws ComJniException;

	public abstract Window getActiveWindow() throws ComJniException;

	public abstract Selection getSelection() throws ComJniException;

	public abstract IDispatch getWordBasic() throws ComJniException;

	public abstract boolean getPrintPreview() throws ComJniException;

	public abstract void setPrintPreview(boolean on) throws ComJniException;

	public abstract RecentFiles getRecentFiles() throws ComJniException;

	public abstract Template getNormalTemplate() throws ComJniException;

	public abstract jcw.Word.System getSystem() throws ComJniException;

	public abstract AutoCorrect getAutoCorrect() throws ComJniException;

	public abstract FontNames getFontNames() throws ComJniException;

	public abstract FontNames getLandscapeFontNames() throws ComJniException;

	public abstract FontNames getPortraitFontNames() throws ComJniException;

	public abstract Languages getLanguages() throws ComJniException;

	public abstract Assistant getAssistant() throws ComJniException;

	public abstract FileConverters getFileConverters() throws ComJniException;

	public abstract Dialogs getDialogs() throws ComJniException;

	public abstract CaptionLabels getCaptionLabels() throws ComJniException;

	public abstract AutoCaptions getAutoCaptions() throws ComJniException;

	public abstract AddIns getAddIns() throws ComJniException;

	public abstract Tasks getTasks() throws ComJniException;

	public abstract IDispatch getMacroContainer() throws ComJniException;

	public abstract CommandBars getCommandBars() throws ComJniException;

	public abstract SynonymInfo getSynonymInfo(String word) throws ComJniException;

	public abstract SynonymInfo getSynonymInfo(String word,
			Variant[] LanguageID) throws ComJniException;

	public abstract VBE getVBE() throws ComJniException;

	public abstract ListGalleries getListGalleries() throws ComJniException;

	public abstract String getActivePrinter() throws ComJniException;

	public abstract void setActivePrinter(String Printer_in_) throws ComJniException;

	public abstract Templates getTemplates() throws ComJniException;

	public abstract IDispatch getCustomizationContext() throws ComJniException;

	public abstract void setCustomizationContext(IDispatch varContext) throws ComJniException;

	public abstract KeyBindings getKeyBindings() throws ComJniException;

	public abstract KeysBoundTo getKeysBoundTo(int KeyCategory, String Command) throws ComJniException;

	public abstract KeysBoundTo getKeysBoundTo(int KeyCategory, String Command,
			Variant[] CommandParameter) throws ComJniException;

	public abstract KeyBinding getFindKey(int KeyCode) throws ComJniException;

	public abstract KeyBinding getFindKey(int KeyCode, Variant[] KeyCode2) throws ComJniException;

	public abstract Options getOptions() throws ComJniException;

	public abstract Dictionaries getCustomDictionaries() throws ComJniException;

	public abstract void setStatusBar(String Text) throws ComJniException;

	public abstract boolean getShowVisualBasicEditor() throws ComJniException;

	public abstract void setShowVisualBasicEditor(boolean Show_in_) throws ComJniException;

	public abstract boolean getIsObjectValid(IDispatch Object_in_) throws ComJniException;

	public abstract HangulHanjaConversionDictionaries getHangulHanjaDictionaries() throws ComJniException;

	public abstract boolean repeat() throws ComJniException;

	public abstract boolean repeat(Variant[] Times) throws ComJniException;

	public abstract void dDEExecute(int ChannelNumber, String Command) throws ComJniException;

	public abstract int dDEInitiate(String App, String Topic) throws ComJniException;

	public abstract void dDEPoke(int ChannelNumber, String Item, String Data) throws ComJniException;

	public abstract String dDERequest(int ChannelNumber, String Item) throws ComJniException;

	public abstract void dDETerminate(int ChannelNumber) throws ComJniException;

	public abstract void dDETerminateAll() throws ComJniException;

	public abstract int buildKeyCode(int arg1) throws ComJniException;

	public abstract int buildKeyCode(int arg1, Variant[] arg2) throws ComJniException;

	public abstract int buildKeyCode(int arg1, Variant[] arg2, Variant[] arg3) throws ComJniException;

	public abstract int buildKeyCode(int arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4) throws ComJniException;

	public abstract String keyString(int arg1) throws ComJniException;

	public abstract String keyString(int arg1, Variant[] arg2) throws ComJniException;

	public abstract boolean checkSpelling(String word) throws ComJniException;

	public abstract boolean checkSpelling(String word,
			Variant[] CustomDictionary) throws ComJniException;

	public abstract boolean checkSpelling(String word, Variant[] CustomDictionary,
			Variant[] IgnoreUppercase) throws ComJniException;

	public abstract boolean checkSpelling(String word, Variant[] CustomDictionary,
			Variant[] IgnoreUppercase, Variant[] MainDictionary) throws ComJniException;

	public abstract boolean checkSpelling(String word, Variant[] CustomDictionary,
			Variant[] IgnoreUppercase, Variant[] MainDictionary,
			Variant[] CustomDictionary2) throws ComJniException;

	public abstract boolean checkSpelling(String word, Variant[] CustomDictionary,
			Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] CustomDictionary2,
			Variant[] CustomDictionary3) throws ComJniException;

	public abstract boolean checkSpelling(String word, Variant[] CustomDictionary,
			Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] CustomDictionary2,
			Variant[] CustomDictionary3, Variant[] CustomDictionary4) throws ComJniException;

	public abstract boolean checkSpelling(String word, Variant[] CustomDictionary,
			Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] CustomDictionary2,
			Variant[] CustomDictionary3, Variant[] CustomDictionary4,
			Variant[] CustomDictionary5) throws ComJniException;

	public abstract boolean checkSpelling(String word, Variant[] CustomDictionary,
			Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] CustomDictionary2,
			Variant[] CustomDictionary3, Variant[] CustomDictionary4, Variant[] CustomDictionary5,
			Variant[] CustomDictionary6) throws ComJniException;

	public abstract boolean checkSpelling(String word, Variant[] CustomDictionary,
			Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] CustomDictionary2,
			Variant[] CustomDictionary3, Variant[] CustomDictionary4, Variant[] CustomDictionary5,
			Variant[] CustomDictionary6, Variant[] CustomDictionary7) throws ComJniException;

	public abstract boolean checkSpelling(String word, Variant[] CustomDictionary,
			Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] CustomDictionary2,
			Variant[] CustomDictionary3, Variant[] CustomDictionary4, Variant[] CustomDictionary5,
			Variant[] CustomDictionary6, Variant[] CustomDictionary7,
			Variant[] CustomDictionary8) throws ComJniException;

	public abstract boolean checkSpelling(String word, Variant[] CustomDictionary,
			Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] CustomDictionary2,
			Variant[] CustomDictionary3, Variant[] CustomDictionary4, Variant[] CustomDictionary5,
			Variant[] CustomDictionary6, Variant[] CustomDictionary7, Variant[] CustomDictionary8,
			Variant[] CustomDictionary9) throws ComJniException;

	public abstract boolean checkSpelling(String word, Variant[] CustomDictionary,
			Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] CustomDictionary2,
			Variant[] CustomDictionary3, Variant[] CustomDictionary4, Variant[] CustomDictionary5,
			Variant[] CustomDictionary6, Variant[] CustomDictionary7, Variant[] CustomDictionary8,
			Variant[] CustomDictionary9, Variant[] CustomDictionary10) throws ComJniException;

	public abstract SpellingSuggestions getSpellingSuggestions(String Word) throws ComJniException;

	public abstract SpellingSuggestions getSpellingSuggestions(String Word,
			Variant[] CustomDictionary) throws ComJniException;

	public abstract SpellingSuggestions getSpellingSuggestions(String Word, Variant[] CustomDictionary,
			Variant[] IgnoreUppercase) throws ComJniException;

	public abstract SpellingSuggestions getSpellingSuggestions(String Word, Variant[] CustomDictionary,
			Variant[] IgnoreUppercase, Variant[] MainDictionary) throws ComJniException;

	public abstract SpellingSuggestions getSpellingSuggestions(String Word, Variant[] CustomDictionary,
			Variant[] IgnoreUppercase, Variant[] MainDictionary,
			Variant[] SuggestionMode) throws ComJniException;

	public abstract SpellingSuggestions getSpellingSuggestions(String Word, Variant[] CustomDictionary,
			Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] SuggestionMode,
			Variant[] CustomDictionary2) throws ComJniException;

	public abstract SpellingSuggestions getSpellingSuggestions(String Word, Variant[] CustomDictionary,
			Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] SuggestionMode,
			Variant[] CustomDictionary2, Variant[] CustomDictionary3) throws ComJniException;

	public abstract SpellingSuggestions getSpellingSuggestions(String Word, Variant[] CustomDictionary,
			Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] SuggestionMode,
			Variant[] CustomDictionary2, Variant[] CustomDictionary3,
			Variant[] CustomDictionary4) throws ComJniException;

	public abstract SpellingSuggestions getSpellingSuggestions(String Word, Variant[] CustomDictionary,
			Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] SuggestionMode,
			Variant[] CustomDictionary2, Variant[] CustomDictionary3, Variant[] CustomDictionary4,
			Variant[] CustomDictionary5) throws ComJniException;

	public abstract SpellingSuggestions getSpellingSuggestions(String Word, Variant[] CustomDictionary,
			Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] SuggestionMode,
			Variant[] CustomDictionary2, Variant[] CustomDictionary3, Variant[] CustomDictionary4,
			Variant[] CustomDictionary5, Variant[] CustomDictionary6) throws ComJniException;

	public abstract SpellingSuggestions getSpellingSuggestions(String Word, Variant[] CustomDictionary,
			Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] SuggestionMode,
			Variant[] CustomDictionary2, Variant[] CustomDictionary3, Variant[] CustomDictionary4,
			Variant[] CustomDictionary5, Variant[] CustomDictionary6,
			Variant[] CustomDictionary7) throws ComJniException;

	public abstract SpellingSuggestions getSpellingSuggestions(String Word, Variant[] CustomDictionary,
			Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] SuggestionMode,
			Variant[] CustomDictionary2, Variant[] CustomDictionary3, Variant[] CustomDictionary4,
			Variant[] CustomDictionary5, Variant[] CustomDictionary6, Variant[] CustomDictionary7,
			Variant[] CustomDictionary8) throws ComJniException;

	public abstract SpellingSuggestions getSpellingSuggestions(String Word, Variant[] CustomDictionary,
			Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] SuggestionMode,
			Variant[] CustomDictionary2, Variant[] CustomDictionary3, Variant[] CustomDictionary4,
			Variant[] CustomDictionary5, Variant[] CustomDictionary6, Variant[] CustomDictionary7,
			Variant[] CustomDictionary8, Variant[] CustomDictionary9) throws ComJniException;

	public abstract SpellingSuggestions getSpellingSuggestions(String Word, Variant[] CustomDictionary,
			Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] SuggestionMode,
			Variant[] CustomDictionary2, Variant[] CustomDictionary3, Variant[] CustomDictionary4,
			Variant[] CustomDictionary5, Variant[] CustomDictionary6, Variant[] CustomDictionary7,
			Variant[] CustomDictionary8, Variant[] CustomDictionary9,
			Variant[] CustomDictionary10) throws ComJniException;

	public abstract void help(Variant[] HelpType) throws ComJniException;

	public abstract Window newWindow() throws ComJniException;

	public abstract String cleanString(String String_in_) throws ComJniException;

	public abstract void changeFileOpenDirectory(String Path) throws ComJniException;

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

	public abstract float pointsToPixels(float Points) throws ComJniException;

	public abstract float pointsToPixels(float Points, Variant[] PageNumber) throws ComJniException;

	public abstract float pixelsToPoints(float Pixels) throws ComJniException;

	public abstract float pixelsToPoints(float Pixels, Variant[] PageNumber) throws ComJniException;

	public abstract LanguageSettings getLanguageSettings() throws ComJniException;

	public abstract AnswerWizard getAnswerWizard() throws ComJniException;

	public abstract AutoCorrect getAutoCorrectEmail() throws ComJniException;
}
