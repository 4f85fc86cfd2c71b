/*
 * Wraps a COM interface pointer as _Global and turns each Java call into one vtblCall on that
 * pointer, tagged with _Global.IID and given an array of Variant arguments. Static factories map a
 * zero pointer or a null IUnknown to null, and otherwise build an instance through a protected
 * constructor that passes the pointer, interface id and reference flags up to IDispatchJCW. Each
 * instance method keeps one order: pack inputs and result slots into Variants, call vtblCall, copy
 * by-reference values back into caller arrays where there are any, detach or read the result, then
 * release every argument Variant. Overloads of one operation share a vtblCall value and fill the
 * trailing parameters they do not expose with Variant.createNoParam().
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Office.AnswerWizard;
import jcw.Office.Assistant;
import jcw.Office.CommandBars;
import jcw.Office.LanguageSettings;
import jcw.Office.jcw.AnswerWizardJCW;
import jcw.Office.jcw.AssistantJCW;
import jcw.Office.jcw.LanguageSettingsJCW;
import jcw.VBIDE.VBE;
import jcw.VBIDE.jcw.VBEJCW;
import jcw.Word.AddIns;
import jcw.Word.Application;
import jcw.Word.AutoCaptions;
import jcw.Word.AutoCorrect;
import jcw.Word.CaptionLabels;
import jcw.Word.Dialogs;
import jcw.Word.Dictionaries;
import jcw.Word.Document;
import jcw.Word.Documents;
import jcw.Word.FileConverters;
import jcw.Word.FontNames;
import jcw.Word.HangulHanjaConversionDictionaries;
import jcw.Word.KeyBinding;
import jcw.Word.KeyBindings;
import jcw.Word.KeysBoundTo;
import jcw.Word.Languages;
import jcw.Word.ListGalleries;
import jcw.Word.Options;
import jcw.Word.RecentFiles;
import jcw.Word.Selection;
import jcw.Word.SpellingSuggestions;
import jcw.Word.SynonymInfo;
import jcw.Word.Tasks;
import jcw.Word.Template;
import jcw.Word.Templates;
import jcw.Word.Window;
import jcw.Word.Windows;
import jcw.Word._Global;

/**
 * Adds no fields, so an instance carries only what the IDispatchJCW constructors keep from the
 * pointer they are given, and no result is cached between calls. The first argument of every
 * vtblCall here is a literal that rises by 4 from one operation to the next, from 28 in
 * getApplication to 332 in getAutoCorrectEmail. It is written into each method by hand rather than
 * derived from position, so moving a method leaves its call unchanged, while editing one value
 * sends that call to another entry. Result slots, by-reference arguments and createNoParam fillers
 * are built with the flag true; plain inputs that are never read back are built with false.
 */
public class _GlobalJCW extends IDispatchJCW implements _Global, IDispatch {

    /**
     * Wraps a raw pointer and passes the caller's boolean straight through to IDispatchJCW via the
     * (int, boolean) constructor, which supplies no interface id. Zero is the only value treated
     * as absent, so get_GlobalFromComPtr(0, true) returns null without creating anything. Any
     * other int, negative values included, is wrapped, so callers must check the result for null
     * rather than the pointer for sign.
     */
    public static _Global get_GlobalFromComPtr(int unkPtr, boolean addRef) throws ComJniException {
        // The zero test runs before any constructor, so no superclass code ever sees a zero
        // pointer from this factory.
        if (unkPtr == 0)
            return null;
        else
            return new _GlobalJCW(unkPtr, addRef);
    }

    /**
     * One-argument form: a non-zero pointer goes to the constructor that names _Global.IID, so
     * unlike the two-argument form the superclass is told which interface the pointer is meant to
     * be. Zero still yields null, and no ownership flag is passed, leaving that choice to the
     * superclass constructor.
     */
    public static _Global get_GlobalFromComPtr(int unkPtr) throws ComJniException {
        // Same zero check as the two-argument factory; a zero pointer never reaches super(comPtr,
        // _Global.IID).
        if (unkPtr == 0)
            return null;
        else
            return new _GlobalJCW(unkPtr);
    }

    /**
     * Starts from an IUnknown wrapper instead of a raw int pointer. A null argument yields null;
     * anything else is paired with _Global.IID in the IUnknown constructor, so the interface id is
     * fixed here just as in the one-argument pointer factory.
     */
    public static _Global get_GlobalFromUnknown(IUnknown unk) throws ComJniException {
        // Only a null reference is treated as absent here; an IUnknown object is passed on without
        // any check of the pointer it holds.
        if (unk == null)
            return null;
        else
            return new _GlobalJCW(unk);
    }

    /**
     * Unlike get_GlobalFromComPtr(int, boolean), this routes to the three-argument constructor
     * with a literal true and the caller's addRef, and that constructor forwards _Global.IID and
     * addRef to the superclass. So convertComPtrTo_Global(p, false) and get_GlobalFromComPtr(p,
     * false) reach different IDispatchJCW constructors: the first names the interface id, the
     * second does not. Zero again returns null.
     */
    public static _Global convertComPtrTo_Global(int comPtr, boolean addRef) throws ComJniException {
        // A zero comPtr returns null before the addRef flag is looked at, so its value has no
        // effect in that case.
        if (comPtr == 0)
            return null;
        else
            return new _GlobalJCW(comPtr, true, addRef);
    }

    /**
     * Forwards the pointer and the boolean unchanged to the matching IDispatchJCW constructor,
     * with no interface id; reached from get_GlobalFromComPtr(int, boolean). Being protected, it
     * can be called only from this package and from subclasses, so outside code goes through the
     * static factories.
     */
    protected _GlobalJCW(int comPtr, boolean takeOwnership) throws ComJniException {
        super(comPtr, takeOwnership);
    }

    /**
     * Names _Global.IID as the interface for the superclass; this is the constructor
     * get_GlobalFromComPtr(int) uses for every non-zero pointer.
     */
    protected _GlobalJCW(int comPtr) throws ComJniException {
        super(comPtr, _Global.IID);
    }

    /**
     * Accepts any interface id, for a subclass or package caller that needs the pointer registered
     * under an id other than _Global.IID. The methods below still pass _Global.IID to each
     * vtblCall whatever id was given here.
     */
    protected _GlobalJCW(int comPtr, Guid itf) throws ComJniException {
        super(comPtr, itf);
    }

    /**
     * IUnknown counterpart of the (int) constructor, fixed to _Global.IID; get_GlobalFromUnknown
     * reaches it once the null check has passed.
     */
    protected _GlobalJCW(IUnknown unk) throws ComJniException {
        super(unk, _Global.IID);
    }

    /**
     * IUnknown constructor with a caller-chosen interface id, mirroring the (int, Guid) form for
     * callers that hold an IUnknown instead of a raw pointer.
     */
    protected _GlobalJCW(IUnknown unk, Guid itf) throws ComJniException {
        super(unk, itf);
    }

    /**
     * Reached from convertComPtrTo_Global; hands comPtr, _Global.IID and addRef, in that order, to
     * the three-argument IDispatchJCW constructor.
     */
    protected _GlobalJCW(int comPtr, boolean takeOwnership, boolean addRef) throws ComJniException {
        super(comPtr, _Global.IID, addRef);
    }

    /**
     * Passes the caller's interface id and its boolean as the third superclass argument, the same
     * position that the (int, boolean, boolean) form fills with addRef.
     */
    protected _GlobalJCW(int comPtr, Guid itf, boolean takeOwnership) throws ComJniException {
        super(comPtr, itf, takeOwnership);
    }

    /**
     * Fetches the Application object through vtblCall 28. Its single slot starts as a Variant over
     * a null Application, and after the call the pointer is detached from it and handed to
     * Application.getApplicationFromComPtr with addRef false. That factory is reached through the
     * Application type itself, as in getActiveDocument and getCommandBars, while most getters here
     * call a wrapper class of this package.
     */
    public Application getApplication() throws ComJniException {
        Application retVal = (Application)null;
        Variant safeArray_this_out_ = new Variant(retVal, true);
        
        Variant[] args = new Variant[] { safeArray_this_out_ };
        
        vtblCall(28, args, _Global.IID);
        
        // The pointer must be taken out of args[0] before the loop below, because that loop calls
        // release on every element of args, this result slot included.
        int retVal_unkPtr = args[0].detachUnknownPtr();
        Application retVal_transl = Application.getApplicationFromComPtr(retVal_unkPtr, false);
        
        // There is no try/finally, so if vtblCall throws a ComJniException the method leaves
        // before this loop and the exception reaches the caller directly.
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retVal_transl;
    }

    /**
     * Reads a 32-bit integer through vtblCall 32. The slot is a VT_I4 Variant seeded with 0,
     * flagged true so the callee may write it; the value returned is whatever getInt finds in
     * args[0] after the call.
     */
    public int getCreator() throws ComJniException {
        int retVal_this_out_ = 0;
        
        Variant[] args = new Variant[] { new Variant(retVal_this_out_, Variant.VT_I4, true) };
        
        vtblCall(32, args, _Global.IID);
        
        // Read into a local before the release loop, since the loop is what ends the life of
        // args[0]; the int copy is unaffected by that release.
        int retVal_transl = args[0].getInt();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retVal_transl;
    }

    /**
     * Returns the parent untyped: vtblCall 36 fills the slot, and the detached pointer goes to
     * getIDispatchFromComPtr, so callers receive an IDispatch and must convert it to a specific
     * interface themselves.
     */
    public IDispatch getParent() throws ComJniException {
        IDispatch retVal = (IDispatch)null;
        Variant pVar_this_out_ = new Variant(retVal, true);
        
        Variant[] args = new Variant[] { pVar_this_out_ };
        
        vtblCall(36, args, _Global.IID);
        
        int retVal_unkPtr = args[0].detachUnknownPtr();
        IDispatch retVal_transl = getIDispatchFromComPtr(retVal_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retVal_transl;
    }

    /**
     * Reads a string through vtblCall 40 using a VT_BSTR slot seeded with null. getString turns
     * args[0] into a Java String before the Variants are released, and a Java String cannot change
     * afterwards, so the returned name outlives the release.
     */
    public String getName() throws ComJniException {
        String pbstrName_this_out_ = (String)null;
        
        Variant[] args = new Variant[] { new Variant(pbstrName_this_out_, Variant.VT_BSTR, true) };
        
        vtblCall(40, args, _Global.IID);
        
        String pbstrName_transl = args[0].getString();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return pbstrName_transl;
    }

    /**
     * Returns the Documents collection from vtblCall 44. The pointer detached from args[0] is
     * wrapped by DocumentsJCW, a class of this package since it is neither imported nor qualified,
     * with addRef false.
     */
    public Documents getDocuments() throws ComJniException {
        Documents retDocuments = (Documents)null;
        Variant ppIUnk_this_out_ = new Variant(retDocuments, true);
        
        Variant[] args = new Variant[] { ppIUnk_this_out_ };
        
        vtblCall(44, args, _Global.IID);
        
        int retDocuments_unkPtr = args[0].detachUnknownPtr();
        Documents retDocuments_transl = DocumentsJCW.getDocumentsFromComPtr(retDocuments_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retDocuments_transl;
    }

    /**
     * Same shape as getDocuments at vtblCall 48, wrapped by WindowsJCW. The slot variable's name
     * varies between getters, but in each the result sits at args[0] because the array holds
     * nothing else.
     */
    public Windows getWindows() throws ComJniException {
        Windows retWindows = (Windows)null;
        Variant ppIUnk_this_out_ = new Variant(retWindows, true);
        
        Variant[] args = new Variant[] { ppIUnk_this_out_ };
        
        vtblCall(48, args, _Global.IID);
        
        int retWindows_unkPtr = args[0].detachUnknownPtr();
        Windows retWindows_transl = WindowsJCW.getWindowsFromComPtr(retWindows_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retWindows_transl;
    }

    /**
     * Reaches vtblCall 52 and, like getApplication, converts through a static on the interface
     * type, Document.getDocumentFromComPtr, instead of a wrapper class of this package.
     */
    public Document getActiveDocument() throws ComJniException {
        Document retDocument = (Document)null;
        Variant ppDocument_this_out_ = new Variant(retDocument, true);
        
        Variant[] args = new Variant[] { ppDocument_this_out_ };
        
        vtblCall(52, args, _Global.IID);
        
        int retDocument_unkPtr = args[0].detachUnknownPtr();
        Document retDocument_transl = Document.getDocumentFromComPtr(retDocument_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retDocument_transl;
    }

    /**
     * Active window through vtblCall 56, wrapped by WindowJCW.getWindowFromComPtr; newWindow uses
     * the same factory, so both hand back the same wrapper type.
     */
    public Window getActiveWindow() throws ComJniException {
        Window retWindow = (Window)null;
        Variant ppWindow_this_out_ = new Variant(retWindow, true);
        
        Variant[] args = new Variant[] { ppWindow_this_out_ };
        
        vtblCall(56, args, _Global.IID);
        
        int retWindow_unkPtr = args[0].detachUnknownPtr();
        Window retWindow_transl = WindowJCW.getWindowFromComPtr(retWindow_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retWindow_transl;
    }

    /**
     * Selection through vtblCall 60, wrapped by SelectionJCW. No field keeps the result, so every
     * call goes through vtblCall again and yields a fresh Java reference from the factory.
     */
    public Selection getSelection() throws ComJniException {
        Selection retSelection = (Selection)null;
        Variant ppSel_this_out_ = new Variant(retSelection, true);
        
        Variant[] args = new Variant[] { ppSel_this_out_ };
        
        vtblCall(60, args, _Global.IID);
        
        int retSelection_unkPtr = args[0].detachUnknownPtr();
        Selection retSelection_transl = SelectionJCW.getSelectionFromComPtr(retSelection_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retSelection_transl;
    }

    /**
     * Untyped like getParent: vtblCall 64 fills the slot and getIDispatchFromComPtr wraps the
     * detached pointer with addRef false.
     */
    public IDispatch getWordBasic() throws ComJniException {
        IDispatch WordBasic_out_ = (IDispatch)null;
        Variant WordBasic_out_out_ = new Variant(WordBasic_out_, true);
        
        Variant[] args = new Variant[] { WordBasic_out_out_ };
        
        vtblCall(64, args, _Global.IID);
        
        int WordBasic_out_unkPtr = args[0].detachUnknownPtr();
        IDispatch WordBasic_out_transl = getIDispatchFromComPtr(WordBasic_out_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return WordBasic_out_transl;
    }

    /**
     * Reads a boolean through vtblCall 68 from a Variant seeded with false and flagged true;
     * getBoolean on args[0] is the result. It pairs with setPrintPreview at the next value, 72.
     */
    public boolean getPrintPreview() throws ComJniException {
        boolean retOn_this_out_ = false;
        
        Variant[] args = new Variant[] { new Variant(retOn_this_out_, true) };
        
        vtblCall(68, args, _Global.IID);
        
        boolean retOn_transl = args[0].getBoolean();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retOn_transl;
    }

    /**
     * Writes the flag through vtblCall 72 as a single input Variant flagged false. Nothing is read
     * back, so after the call the loop only releases that one Variant.
     */
    public void setPrintPreview(boolean on) throws ComJniException {
        boolean on_transl_in_ = on;
        
        Variant[] args = new Variant[] { new Variant(on_transl_in_, false) };
        
        vtblCall(72, args, _Global.IID);
        
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Recent files via vtblCall 76, wrapped by RecentFilesJCW; the detach from args[0] precedes
     * the release loop as in the other object getters.
     */
    public RecentFiles getRecentFiles() throws ComJniException {
        RecentFiles retRecentFiles = (RecentFiles)null;
        Variant ppRecentFiles_this_out_ = new Variant(retRecentFiles, true);
        
        Variant[] args = new Variant[] { ppRecentFiles_this_out_ };
        
        vtblCall(76, args, _Global.IID);
        
        int retRecentFiles_unkPtr = args[0].detachUnknownPtr();
        RecentFiles retRecentFiles_transl = RecentFilesJCW.getRecentFilesFromComPtr(retRecentFiles_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retRecentFiles_transl;
    }

    /**
     * vtblCall 80 returns a single Template through TemplateJCW; the collection type Templates
     * comes from getTemplates at 164 instead.
     */
    public Template getNormalTemplate() throws ComJniException {
        Template retNormalTemplate = (Template)null;
        Variant ppNormalTemplate_this_out_ = new Variant(retNormalTemplate, true);
        
        Variant[] args = new Variant[] { ppNormalTemplate_this_out_ };
        
        vtblCall(80, args, _Global.IID);
        
        int retNormalTemplate_unkPtr = args[0].detachUnknownPtr();
        Template retNormalTemplate_transl = TemplateJCW.getTemplateFromComPtr(retNormalTemplate_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retNormalTemplate_transl;
    }

    /**
     * Writes jcw.Word.System in full because the bare name System would resolve to
     * java.lang.System, which no import here replaces. The value goes to vtblCall 84 and is
     * wrapped by SystemJCW.
     */
    public jcw.Word.System getSystem() throws ComJniException {
        jcw.Word.System retSystem = (jcw.Word.System)null;
        Variant ppUnk_this_out_ = new Variant(retSystem, true);
        
        Variant[] args = new Variant[] { ppUnk_this_out_ };
        
        vtblCall(84, args, _Global.IID);
        
        int retSystem_unkPtr = args[0].detachUnknownPtr();
        jcw.Word.System retSystem_transl = SystemJCW.getSystemFromComPtr(retSystem_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retSystem_transl;
    }

    /**
     * AutoCorrect via vtblCall 88 and AutoCorrectJCW. getAutoCorrectEmail uses the same factory
     * with vtblCall 332, so both return AutoCorrect objects taken from different entries.
     */
    public AutoCorrect getAutoCorrect() throws ComJniException {
        AutoCorrect retAutoCorrect = (AutoCorrect)null;
        Variant ppAutoCorrect_this_out_ = new Variant(retAutoCorrect, true);
        
        Variant[] args = new Variant[] { ppAutoCorrect_this_out_ };
        
        vtblCall(88, args, _Global.IID);
        
        int retAutoCorrect_unkPtr = args[0].detachUnknownPtr();
        AutoCorrect retAutoCorrect_transl = AutoCorrectJCW.getAutoCorrectFromComPtr(retAutoCorrect_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retAutoCorrect_transl;
    }

    /**
     * Font names via vtblCall 92. This getter, getLandscapeFontNames and getPortraitFontNames
     * share FontNamesJCW and differ only in the value passed to vtblCall.
     */
    public FontNames getFontNames() throws ComJniException {
        FontNames retFontNames = (FontNames)null;
        Variant ppFontNames_this_out_ = new Variant(retFontNames, true);
        
        Variant[] args = new Variant[] { ppFontNames_this_out_ };
        
        vtblCall(92, args, _Global.IID);
        
        int retFontNames_unkPtr = args[0].detachUnknownPtr();
        FontNames retFontNames_transl = FontNamesJCW.getFontNamesFromComPtr(retFontNames_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retFontNames_transl;
    }

    /**
     * Landscape counterpart of getFontNames at vtblCall 96, same FontNames type and factory.
     */
    public FontNames getLandscapeFontNames() throws ComJniException {
        FontNames retLandscapeFontNames = (FontNames)null;
        Variant ppLandscapeFontNames_this_out_ = new Variant(retLandscapeFontNames, true);
        
        Variant[] args = new Variant[] { ppLandscapeFontNames_this_out_ };
        
        vtblCall(96, args, _Global.IID);
        
        int retLandscapeFontNames_unkPtr = args[0].detachUnknownPtr();
        FontNames retLandscapeFontNames_transl = FontNamesJCW.getFontNamesFromComPtr(retLandscapeFontNames_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retLandscapeFontNames_transl;
    }

    /**
     * Portrait counterpart at vtblCall 100; changing this literal to 92 or 96 would silently
     * return one of the other two lists.
     */
    public FontNames getPortraitFontNames() throws ComJniException {
        FontNames retPortraitFontNames = (FontNames)null;
        Variant ppPortraitFontNames_this_out_ = new Variant(retPortraitFontNames, true);
        
        Variant[] args = new Variant[] { ppPortraitFontNames_this_out_ };
        
        vtblCall(100, args, _Global.IID);
        
        int retPortraitFontNames_unkPtr = args[0].detachUnknownPtr();
        FontNames retPortraitFontNames_transl = FontNamesJCW.getFontNamesFromComPtr(retPortraitFontNames_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retPortraitFontNames_transl;
    }

    /**
     * Languages via vtblCall 104 and LanguagesJCW; getLanguageSettings at 324 returns a different
     * type, LanguageSettings, from the jcw.Office package.
     */
    public Languages getLanguages() throws ComJniException {
        Languages retLanguages = (Languages)null;
        Variant ppLanguages_this_out_ = new Variant(retLanguages, true);
        
        Variant[] args = new Variant[] { ppLanguages_this_out_ };
        
        vtblCall(104, args, _Global.IID);
        
        int retLanguages_unkPtr = args[0].detachUnknownPtr();
        Languages retLanguages_transl = LanguagesJCW.getLanguagesFromComPtr(retLanguages_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retLanguages_transl;
    }

    /**
     * Returns an Assistant from the jcw.Office package through vtblCall 108; its wrapper
     * AssistantJCW is imported from jcw.Office.jcw rather than found in this package.
     */
    public Assistant getAssistant() throws ComJniException {
        Assistant retAssistant = (Assistant)null;
        Variant ppAssistant_this_out_ = new Variant(retAssistant, true);
        
        Variant[] args = new Variant[] { ppAssistant_this_out_ };
        
        vtblCall(108, args, _Global.IID);
        
        int retAssistant_unkPtr = args[0].detachUnknownPtr();
        Assistant retAssistant_transl = AssistantJCW.getAssistantFromComPtr(retAssistant_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retAssistant_transl;
    }

    /**
     * File converters via vtblCall 112, wrapped by FileConvertersJCW with addRef false.
     */
    public FileConverters getFileConverters() throws ComJniException {
        FileConverters retFileConverters = (FileConverters)null;
        Variant ppFileConverters_this_out_ = new Variant(retFileConverters, true);
        
        Variant[] args = new Variant[] { ppFileConverters_this_out_ };
        
        vtblCall(112, args, _Global.IID);
        
        int retFileConverters_unkPtr = args[0].detachUnknownPtr();
        FileConverters retFileConverters_transl = FileConvertersJCW.getFileConvertersFromComPtr(retFileConverters_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retFileConverters_transl;
    }

    /**
     * Dialogs via vtblCall 116, wrapped by DialogsJCW.
     */
    public Dialogs getDialogs() throws ComJniException {
        Dialogs retDialogs = (Dialogs)null;
        Variant ppDialogs_this_out_ = new Variant(retDialogs, true);
        
        Variant[] args = new Variant[] { ppDialogs_this_out_ };
        
        vtblCall(116, args, _Global.IID);
        
        int retDialogs_unkPtr = args[0].detachUnknownPtr();
        Dialogs retDialogs_transl = DialogsJCW.getDialogsFromComPtr(retDialogs_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retDialogs_transl;
    }

    /**
     * Caption labels via vtblCall 120 and CaptionLabelsJCW; getAutoCaptions follows at 124 with
     * its own type and factory.
     */
    public CaptionLabels getCaptionLabels() throws ComJniException {
        CaptionLabels retCaptionLabels = (CaptionLabels)null;
        Variant ppCaptionLabels_this_out_ = new Variant(retCaptionLabels, true);
        
        Variant[] args = new Variant[] { ppCaptionLabels_this_out_ };
        
        vtblCall(120, args, _Global.IID);
        
        int retCaptionLabels_unkPtr = args[0].detachUnknownPtr();
        CaptionLabels retCaptionLabels_transl = CaptionLabelsJCW.getCaptionLabelsFromComPtr(retCaptionLabels_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retCaptionLabels_transl;
    }

    /**
     * Auto captions via vtblCall 124 and AutoCaptionsJCW.
     */
    public AutoCaptions getAutoCaptions() throws ComJniException {
        AutoCaptions retAutoCaptions = (AutoCaptions)null;
        Variant ppAutoCaptions_this_out_ = new Variant(retAutoCaptions, true);
        
        Variant[] args = new Variant[] { ppAutoCaptions_this_out_ };
        
        vtblCall(124, args, _Global.IID);
        
        int retAutoCaptions_unkPtr = args[0].detachUnknownPtr();
        AutoCaptions retAutoCaptions_transl = AutoCaptionsJCW.getAutoCaptionsFromComPtr(retAutoCaptions_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retAutoCaptions_transl;
    }

    /**
     * Add-ins via vtblCall 128 and AddInsJCW.
     */
    public AddIns getAddIns() throws ComJniException {
        AddIns retAddIns = (AddIns)null;
        Variant ppAddIns_this_out_ = new Variant(retAddIns, true);
        
        Variant[] args = new Variant[] { ppAddIns_this_out_ };
        
        vtblCall(128, args, _Global.IID);
        
        int retAddIns_unkPtr = args[0].detachUnknownPtr();
        AddIns retAddIns_transl = AddInsJCW.getAddInsFromComPtr(retAddIns_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retAddIns_transl;
    }

    /**
     * Tasks via vtblCall 132; the slot is named ppUnk as in getSystem, but the pointer is
     * converted by TasksJCW.
     */
    public Tasks getTasks() throws ComJniException {
        Tasks retTasks = (Tasks)null;
        Variant ppUnk_this_out_ = new Variant(retTasks, true);
        
        Variant[] args = new Variant[] { ppUnk_this_out_ };
        
        vtblCall(132, args, _Global.IID);
        
        int retTasks_unkPtr = args[0].detachUnknownPtr();
        Tasks retTasks_transl = TasksJCW.getTasksFromComPtr(retTasks_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retTasks_transl;
    }

    /**
     * Untyped result from vtblCall 136, as with getParent and getWordBasic, wrapped by
     * getIDispatchFromComPtr.
     */
    public IDispatch getMacroContainer() throws ComJniException {
        IDispatch retVal = (IDispatch)null;
        Variant ppInformation_this_out_ = new Variant(retVal, true);
        
        Variant[] args = new Variant[] { ppInformation_this_out_ };
        
        vtblCall(136, args, _Global.IID);
        
        int retVal_unkPtr = args[0].detachUnknownPtr();
        IDispatch retVal_transl = getIDispatchFromComPtr(retVal_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retVal_transl;
    }

    /**
     * Command bars via vtblCall 140, converted through a static on the CommandBars interface from
     * jcw.Office; this file imports no CommandBars wrapper class.
     */
    public CommandBars getCommandBars() throws ComJniException {
        CommandBars retCommandBars = (CommandBars)null;
        Variant ppCommandBars_this_out_ = new Variant(retCommandBars, true);
        
        Variant[] args = new Variant[] { ppCommandBars_this_out_ };
        
        vtblCall(140, args, _Global.IID);
        
        int retCommandBars_unkPtr = args[0].detachUnknownPtr();
        CommandBars retCommandBars_transl = CommandBars.getCommandBarsFromComPtr(retCommandBars_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retCommandBars_transl;
    }

    /**
     * Looks up synonyms through vtblCall 144 with three slots: the word as a VT_BSTR input, a
     * createNoParam filler where the language id goes, and the result slot at args[2]. For
     * getSynonymInfo(w) the array is [w, filler, empty slot], and the pointer left in args[2] is
     * wrapped by SynonymInfoJCW.
     */
    public SynonymInfo getSynonymInfo(String word) throws ComJniException {
        SynonymInfo retSynonymInfo = (SynonymInfo)null;
        String word_transl_in_ = word;
        Variant arg0 = new Variant(word_transl_in_, Variant.VT_BSTR, false);
        // The filler is built with true like a result slot but is never read back; the
        // two-argument overload puts the caller's value in this same position.
        Variant LanguageID_in_ = new Variant(Variant.createNoParam(), true);
        Variant ppunkSynonyms_in_out_ = new Variant(retSynonymInfo, true);
        
        Variant[] args = new Variant[] { arg0, LanguageID_in_, ppunkSynonyms_in_out_ };
        
        vtblCall(144, args, _Global.IID);
        
        // The result is at index 2, not 0, because the word and the language filler occupy indices
        // 0 and 1.
        int retSynonymInfo_unkPtr = args[2].detachUnknownPtr();
        SynonymInfo retSynonymInfo_transl = SynonymInfoJCW.getSynonymInfoFromComPtr(retSynonymInfo_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retSynonymInfo_transl;
    }

    /**
     * Same call as the one-argument form, but the language id is passed by reference through a
     * one-element array. A null array sends a VT_VARIANT Variant built over a null NativeMemory
     * instead of the createNoParam filler, so passing null is not the same call as using the short
     * overload. A non-null array must have at least one element, or LanguageID[0] throws
     * ArrayIndexOutOfBoundsException before any COM call.
     */
    public SynonymInfo getSynonymInfo(String word, Variant[] LanguageID) throws ComJniException {
        SynonymInfo retSynonymInfo = (SynonymInfo)null;
        String word_transl_in_ = word;
        Variant arg0 = new Variant(word_transl_in_, Variant.VT_BSTR, false);
        // Only element 0 is read; further elements are neither sent nor changed.
        Variant LanguageID_transl_in_ = ((LanguageID == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(LanguageID[0], true));
        Variant ppunkSynonyms_in_out_ = new Variant(retSynonymInfo, true);
        
        Variant[] args = new Variant[] { arg0, LanguageID_transl_in_, ppunkSynonyms_in_out_ };
        
        vtblCall(144, args, _Global.IID);
        
        // Overwrites the caller's element 0 with the Variant now in args[1], before release; any
        // other reference the caller kept to the old Variant still points to the old object.
        if (LanguageID != null)
            LanguageID[0] = args[1].getVariant();
        
        int retSynonymInfo_unkPtr = args[2].detachUnknownPtr();
        SynonymInfo retSynonymInfo_transl = SynonymInfoJCW.getSynonymInfoFromComPtr(retSynonymInfo_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retSynonymInfo_transl;
    }

    /**
     * Fetches the VBE object from jcw.VBIDE through vtblCall 148, wrapped by VBEJCW from
     * jcw.VBIDE.jcw.
     */
    public VBE getVBE() throws ComJniException {
        VBE retVBE = (VBE)null;
        Variant ppInstance_this_out_ = new Variant(retVBE, true);
        
        Variant[] args = new Variant[] { ppInstance_this_out_ };
        
        vtblCall(148, args, _Global.IID);
        
        int retVBE_unkPtr = args[0].detachUnknownPtr();
        VBE retVBE_transl = VBEJCW.getVBEFromComPtr(retVBE_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retVBE_transl;
    }

    /**
     * List galleries via vtblCall 152 and ListGalleriesJCW.
     */
    public ListGalleries getListGalleries() throws ComJniException {
        ListGalleries retListGalleries = (ListGalleries)null;
        Variant ppListGalleries_this_out_ = new Variant(retListGalleries, true);
        
        Variant[] args = new Variant[] { ppListGalleries_this_out_ };
        
        vtblCall(152, args, _Global.IID);
        
        int retListGalleries_unkPtr = args[0].detachUnknownPtr();
        ListGalleries retListGalleries_transl = ListGalleriesJCW.getListGalleriesFromComPtr(retListGalleries_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retListGalleries_transl;
    }

    /**
     * Returns the active printer as a string from vtblCall 156 through a VT_BSTR slot; the setter
     * uses 160 with the same VT_BSTR type on the input side.
     */
    public String getActivePrinter() throws ComJniException {
        String Printer_out_ = (String)null;
        
        Variant[] args = new Variant[] { new Variant(Printer_out_, Variant.VT_BSTR, true) };
        
        vtblCall(156, args, _Global.IID);
        
        String Printer_out_transl = args[0].getString();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return Printer_out_transl;
    }

    /**
     * Sends the printer string as a VT_BSTR input flagged false through vtblCall 160; a null
     * argument is wrapped without any check here.
     */
    public void setActivePrinter(String Printer_in_) throws ComJniException {
        String Printer_transl_in_ = Printer_in_;
        
        Variant[] args = new Variant[] { new Variant(Printer_transl_in_, Variant.VT_BSTR, false) };
        
        vtblCall(160, args, _Global.IID);
        
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Templates collection via vtblCall 164 and TemplatesJCW.
     */
    public Templates getTemplates() throws ComJniException {
        Templates retTemplates = (Templates)null;
        Variant ppTemplates_this_out_ = new Variant(retTemplates, true);
        
        Variant[] args = new Variant[] { ppTemplates_this_out_ };
        
        vtblCall(164, args, _Global.IID);
        
        int retTemplates_unkPtr = args[0].detachUnknownPtr();
        Templates retTemplates_transl = TemplatesJCW.getTemplatesFromComPtr(retTemplates_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retTemplates_transl;
    }

    /**
     * Reads the customization context as an untyped IDispatch from vtblCall 168;
     * setCustomizationContext writes it at 172.
     */
    public IDispatch getCustomizationContext() throws ComJniException {
        IDispatch retCustomizationContext = (IDispatch)null;
        Variant ppvarContext_this_out_ = new Variant(retCustomizationContext, true);
        
        Variant[] args = new Variant[] { ppvarContext_this_out_ };
        
        vtblCall(168, args, _Global.IID);
        
        int retCustomizationContext_unkPtr = args[0].detachUnknownPtr();
        IDispatch retCustomizationContext_transl = getIDispatchFromComPtr(retCustomizationContext_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retCustomizationContext_transl;
    }

    /**
     * Passes the IDispatch as an input Variant flagged false. The caller's object is handed over
     * as is, not unwrapped to a pointer first, and a null varContext is passed on without a check.
     */
    public void setCustomizationContext(IDispatch varContext) throws ComJniException {
        IDispatch varContext_transl_in_ = varContext;
        
        Variant[] args = new Variant[] { new Variant(varContext_transl_in_, false) };
        
        vtblCall(172, args, _Global.IID);
        
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Key bindings via vtblCall 176 and KeyBindingsJCW.
     */
    public KeyBindings getKeyBindings() throws ComJniException {
        KeyBindings retKeyBindings = (KeyBindings)null;
        Variant ppKeyBindings_this_out_ = new Variant(retKeyBindings, true);
        
        Variant[] args = new Variant[] { ppKeyBindings_this_out_ };
        
        vtblCall(176, args, _Global.IID);
        
        int retKeyBindings_unkPtr = args[0].detachUnknownPtr();
        KeyBindings retKeyBindings_transl = KeyBindingsJCW.getKeyBindingsFromComPtr(retKeyBindings_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retKeyBindings_transl;
    }

    /**
     * Four slots for vtblCall 180: the category as VT_I4, the command as VT_BSTR, a createNoParam
     * filler for the command parameter, and the result at args[3], wrapped by KeysBoundToJCW. For
     * getKeysBoundTo(k, c) the array is [k, c, filler, empty slot].
     */
    public KeysBoundTo getKeysBoundTo(int KeyCategory, String Command) throws ComJniException {
        KeysBoundTo retKeysBoundTo = (KeysBoundTo)null;
        int KeyCategory_transl_in_ = KeyCategory;
        Variant arg0 = new Variant(KeyCategory_transl_in_, Variant.VT_I4, false);
        String Command_transl_in_ = Command;
        Variant arg1 = new Variant(Command_transl_in_, Variant.VT_BSTR, false);
        Variant CommandParameter_in_ = new Variant(Variant.createNoParam(), true);
        Variant ppKeysBoundTo_in_out_ = new Variant(retKeysBoundTo, true);
        
        Variant[] args = new Variant[] { arg0, arg1, CommandParameter_in_, ppKeysBoundTo_in_out_ };
        
        vtblCall(180, args, _Global.IID);
        
        // The result slot is last, at index 3, after the three inputs; the three-argument overload
        // reads the same index.
        int retKeysBoundTo_unkPtr = args[3].detachUnknownPtr();
        KeysBoundTo retKeysBoundTo_transl = KeysBoundToJCW.getKeysBoundToFromComPtr(retKeysBoundTo_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retKeysBoundTo_transl;
    }

    /**
     * Three-argument form: CommandParameter travels by reference in args[2] and is copied back
     * after the call. A null array puts a VT_VARIANT over null NativeMemory in that slot instead
     * of the filler, so null and the two-argument overload send different Variants.
     */
    public KeysBoundTo getKeysBoundTo(int KeyCategory, String Command, Variant[] CommandParameter) throws ComJniException {
        KeysBoundTo retKeysBoundTo = (KeysBoundTo)null;
        int KeyCategory_transl_in_ = KeyCategory;
        Variant arg0 = new Variant(KeyCategory_transl_in_, Variant.VT_I4, false);
        String Command_transl_in_ = Command;
        Variant arg1 = new Variant(Command_transl_in_, Variant.VT_BSTR, false);
        // An empty array fails at CommandParameter[0] with ArrayIndexOutOfBoundsException before
        // vtblCall is reached, so no COM call happens.
        Variant CommandParameter_transl_in_ = ((CommandParameter == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CommandParameter[0], true));
        Variant ppKeysBoundTo_in_out_ = new Variant(retKeysBoundTo, true);
        
        Variant[] args = new Variant[] { arg0, arg1, CommandParameter_transl_in_, ppKeysBoundTo_in_out_ };
        
        vtblCall(180, args, _Global.IID);
        
        // The copy-back happens before the pointer in args[3] is detached; both reads must come
        // before the release loop.
        if (CommandParameter != null)
            CommandParameter[0] = args[2].getVariant();
        
        int retKeysBoundTo_unkPtr = args[3].detachUnknownPtr();
        KeysBoundTo retKeysBoundTo_transl = KeysBoundToJCW.getKeysBoundToFromComPtr(retKeysBoundTo_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retKeysBoundTo_transl;
    }

    /**
     * vtblCall 184 with the key code as VT_I4 in args[0], a filler for the second key code in
     * args[1], and the KeyBinding result at args[2], converted by KeyBindingJCW.
     */
    public KeyBinding getFindKey(int KeyCode) throws ComJniException {
        KeyBinding retKey = (KeyBinding)null;
        int KeyCode_transl_in_ = KeyCode;
        Variant arg0 = new Variant(KeyCode_transl_in_, Variant.VT_I4, false);
        Variant KeyCode2_in_ = new Variant(Variant.createNoParam(), true);
        Variant ppKey_in_out_ = new Variant(retKey, true);
        
        Variant[] args = new Variant[] { arg0, KeyCode2_in_, ppKey_in_out_ };
        
        vtblCall(184, args, _Global.IID);
        
        int retKey_unkPtr = args[2].detachUnknownPtr();
        KeyBinding retKey_transl = KeyBindingJCW.getKeyBindingFromComPtr(retKey_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retKey_transl;
    }

    /**
     * Passes a second key code by reference in args[1]. On return KeyCode2[0] is replaced with
     * that slot's Variant, so a caller reusing the array sees whatever the callee left there
     * rather than its own input.
     */
    public KeyBinding getFindKey(int KeyCode, Variant[] KeyCode2) throws ComJniException {
        KeyBinding retKey = (KeyBinding)null;
        int KeyCode_transl_in_ = KeyCode;
        Variant arg0 = new Variant(KeyCode_transl_in_, Variant.VT_I4, false);
        Variant KeyCode2_transl_in_ = ((KeyCode2 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(KeyCode2[0], true));
        Variant ppKey_in_out_ = new Variant(retKey, true);
        
        Variant[] args = new Variant[] { arg0, KeyCode2_transl_in_, ppKey_in_out_ };
        
        vtblCall(184, args, _Global.IID);
        
        // Skipped for a null array, since then there is no element to write; the VT_VARIANT sent
        // in its place is released with the rest.
        if (KeyCode2 != null)
            KeyCode2[0] = args[1].getVariant();
        
        int retKey_unkPtr = args[2].detachUnknownPtr();
        KeyBinding retKey_transl = KeyBindingJCW.getKeyBindingFromComPtr(retKey_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retKey_transl;
    }

    /**
     * Options via vtblCall 188 and OptionsJCW.
     */
    public Options getOptions() throws ComJniException {
        Options retOptions = (Options)null;
        Variant ppOptions_this_out_ = new Variant(retOptions, true);
        
        Variant[] args = new Variant[] { ppOptions_this_out_ };
        
        vtblCall(188, args, _Global.IID);
        
        int retOptions_unkPtr = args[0].detachUnknownPtr();
        Options retOptions_transl = OptionsJCW.getOptionsFromComPtr(retOptions_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retOptions_transl;
    }

    /**
     * Returns a Dictionaries object from vtblCall 192 via DictionariesJCW; this class has no
     * matching setter.
     */
    public Dictionaries getCustomDictionaries() throws ComJniException {
        Dictionaries retDictionary = (Dictionaries)null;
        Variant ppUnkDictionary_this_out_ = new Variant(retDictionary, true);
        
        Variant[] args = new Variant[] { ppUnkDictionary_this_out_ };
        
        vtblCall(192, args, _Global.IID);
        
        int retDictionary_unkPtr = args[0].detachUnknownPtr();
        Dictionaries retDictionary_transl = DictionariesJCW.getDictionariesFromComPtr(retDictionary_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retDictionary_transl;
    }

    /**
     * Write-only here: vtblCall 196 takes the text as a VT_BSTR input, and no getter for the same
     * value exists in this class.
     */
    public void setStatusBar(String Text) throws ComJniException {
        String Text_transl_in_ = Text;
        
        Variant[] args = new Variant[] { new Variant(Text_transl_in_, Variant.VT_BSTR, false) };
        
        vtblCall(196, args, _Global.IID);
        
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Reads a boolean through vtblCall 200 with getBoolean on args[0]; setShowVisualBasicEditor
     * writes at 204.
     */
    public boolean getShowVisualBasicEditor() throws ComJniException {
        boolean retShow_out_ = false;
        
        Variant[] args = new Variant[] { new Variant(retShow_out_, true) };
        
        vtblCall(200, args, _Global.IID);
        
        boolean retShow_out_transl = args[0].getBoolean();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retShow_out_transl;
    }

    /**
     * Sends the flag as an input Variant flagged false at vtblCall 204; nothing is returned or
     * read back.
     */
    public void setShowVisualBasicEditor(boolean Show_in_) throws ComJniException {
        boolean Show_transl_in_ = Show_in_;
        
        Variant[] args = new Variant[] { new Variant(Show_transl_in_, false) };
        
        vtblCall(204, args, _Global.IID);
        
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Returns the boolean that vtblCall 208 leaves in args[1] for the IDispatch given in args[0].
     * The object itself is passed as an input flagged false, so nothing is detached; only the
     * boolean slot is read.
     */
    public boolean getIsObjectValid(IDispatch Object_in_) throws ComJniException {
        IDispatch Object_transl_in_ = Object_in_;
        Variant arg0 = new Variant(Object_transl_in_, false);
        boolean retVal_in_out_ = false;
        
        Variant[] args = new Variant[] { arg0, new Variant(retVal_in_out_, true) };
        
        vtblCall(208, args, _Global.IID);
        
        boolean retVal_in_out_transl = args[1].getBoolean();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retVal_in_out_transl;
    }

    /**
     * Hangul-Hanja conversion dictionaries via vtblCall 212, wrapped by
     * HangulHanjaConversionDictionariesJCW.
     */
    public HangulHanjaConversionDictionaries getHangulHanjaDictionaries() throws ComJniException {
        HangulHanjaConversionDictionaries retHangulHanjaConversionDictionaries = (HangulHanjaConversionDictionaries)null;
        Variant ppHHCDictionaries_this_out_ = new Variant(retHangulHanjaConversionDictionaries, true);
        
        Variant[] args = new Variant[] { ppHHCDictionaries_this_out_ };
        
        vtblCall(212, args, _Global.IID);
        
        int retHangulHanjaConversionDictionaries_unkPtr = args[0].detachUnknownPtr();
        HangulHanjaConversionDictionaries retHangulHanjaConversionDictionaries_transl = HangulHanjaConversionDictionariesJCW.getHangulHanjaConversionDictionariesFromComPtr(retHangulHanjaConversionDictionaries_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retHangulHanjaConversionDictionaries_transl;
    }

    /**
     * vtblCall 216 with a createNoParam filler for Times in args[0] and a boolean result slot in
     * args[1], read with getBoolean.
     */
    public boolean repeat() throws ComJniException {
        Variant arg0 = new Variant(Variant.createNoParam(), true);
        boolean retVal_in_out_ = false;
        
        Variant[] args = new Variant[] { arg0, new Variant(retVal_in_out_, true) };
        
        vtblCall(216, args, _Global.IID);
        
        boolean retVal_in_out_transl = args[1].getBoolean();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retVal_in_out_transl;
    }

    /**
     * Passes Times by reference in args[0] and copies it back. A null array swaps the filler for a
     * VT_VARIANT over null NativeMemory, so repeat(null) and repeat() send different Variants.
     */
    public boolean repeat(Variant[] Times) throws ComJniException {
        Variant arg0 = ((Times == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(Times[0], true));
        boolean retVal_in_out_ = false;
        
        Variant[] args = new Variant[] { arg0, new Variant(retVal_in_out_, true) };
        
        vtblCall(216, args, _Global.IID);
        
        // The copy-back reads args[0], which here is the by-reference argument because no plain
        // input comes before it.
        if (Times != null)
            Times[0] = args[0].getVariant();
        
        boolean retVal_in_out_transl = args[1].getBoolean();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retVal_in_out_transl;
    }

    /**
     * vtblCall 220 with the channel as VT_I4 and the command as VT_BSTR, both flagged false. There
     * is no result slot, so args holds exactly the two inputs.
     */
    public void dDEExecute(int ChannelNumber, String Command) throws ComJniException {
        int ChannelNumber_transl_in_ = ChannelNumber;
        Variant arg0 = new Variant(ChannelNumber_transl_in_, Variant.VT_I4, false);
        String Command_transl_in_ = Command;
        Variant arg1 = new Variant(Command_transl_in_, Variant.VT_BSTR, false);
        
        Variant[] args = new Variant[] { arg0, arg1 };
        
        vtblCall(220, args, _Global.IID);
        
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * vtblCall 224 takes two VT_BSTR inputs and returns the int from a VT_I4 slot at args[2]. The
     * other dDE methods here take an int ChannelNumber as their first argument.
     */
    public int dDEInitiate(String App, String Topic) throws ComJniException {
        String App_transl_in_ = App;
        Variant arg0 = new Variant(App_transl_in_, Variant.VT_BSTR, false);
        String Topic_transl_in_ = Topic;
        Variant arg1 = new Variant(Topic_transl_in_, Variant.VT_BSTR, false);
        int retVal_in_out_ = 0;
        
        Variant[] args = new Variant[] { arg0, arg1, new Variant(retVal_in_out_, Variant.VT_I4, true) };
        
        vtblCall(224, args, _Global.IID);
        
        // Index 2, after the two string inputs; reading it after the release loop would read a
        // released Variant.
        int retVal_in_out_transl = args[2].getInt();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retVal_in_out_transl;
    }

    /**
     * Three inputs to vtblCall 228: VT_I4 channel, VT_BSTR item and VT_BSTR data. There is no
     * result slot and nothing is read back.
     */
    public void dDEPoke(int ChannelNumber, String Item, String Data) throws ComJniException {
        int ChannelNumber_transl_in_ = ChannelNumber;
        Variant arg0 = new Variant(ChannelNumber_transl_in_, Variant.VT_I4, false);
        String Item_transl_in_ = Item;
        Variant arg1 = new Variant(Item_transl_in_, Variant.VT_BSTR, false);
        String Data_transl_in_ = Data;
        Variant arg2 = new Variant(Data_transl_in_, Variant.VT_BSTR, false);
        
        Variant[] args = new Variant[] { arg0, arg1, arg2 };
        
        vtblCall(228, args, _Global.IID);
        
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * vtblCall 232 with channel and item as inputs and a VT_BSTR result slot at args[2], read by
     * getString.
     */
    public String dDERequest(int ChannelNumber, String Item) throws ComJniException {
        int ChannelNumber_transl_in_ = ChannelNumber;
        Variant arg0 = new Variant(ChannelNumber_transl_in_, Variant.VT_I4, false);
        String Item_transl_in_ = Item;
        Variant arg1 = new Variant(Item_transl_in_, Variant.VT_BSTR, false);
        String retData_in_out_ = (String)null;
        
        Variant[] args = new Variant[] { arg0, arg1, new Variant(retData_in_out_, Variant.VT_BSTR, true) };
        
        vtblCall(232, args, _Global.IID);
        
        String retData_in_out_transl = args[2].getString();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retData_in_out_transl;
    }

    /**
     * A single VT_I4 input to vtblCall 236, with no result.
     */
    public void dDETerminate(int ChannelNumber) throws ComJniException {
        int ChannelNumber_transl_in_ = ChannelNumber;
        Variant arg0 = new Variant(ChannelNumber_transl_in_, Variant.VT_I4, false);
        
        Variant[] args = new Variant[] { arg0 };
        
        vtblCall(236, args, _Global.IID);
        
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * A zero-length args array goes to vtblCall 240, so the release loop below runs zero times.
     */
    public void dDETerminateAll() throws ComJniException {
        Variant[] args = new Variant[0];
        
        vtblCall(240, args, _Global.IID);
        
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * vtblCall 244 always gets five slots: arg1 as VT_I4 in args[0], three createNoParam fillers
     * in args[1] to args[3], and the VT_I4 result in args[4]. The longer overloads replace fillers
     * from the left, so buildKeyCode(k, a) fills only args[1].
     */
    public int buildKeyCode(int arg1) throws ComJniException {
        int arg1_transl_in_ = arg1;
        Variant arg0 = new Variant(arg1_transl_in_, Variant.VT_I4, false);
        Variant Arg2_in_ = new Variant(Variant.createNoParam(), true);
        Variant Arg3_in_ = new Variant(Variant.createNoParam(), true);
        Variant Arg4_in_ = new Variant(Variant.createNoParam(), true);
        int retVal_in_out_ = 0;
        
        Variant[] args = new Variant[] { arg0, Arg2_in_, Arg3_in_, Arg4_in_, new Variant(retVal_in_out_, Variant.VT_I4, true) };
        
        vtblCall(244, args, _Global.IID);
        
        // Index 4 is the same in all four overloads because the array length never changes.
        int retVal_in_out_transl = args[4].getInt();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retVal_in_out_transl;
    }

    /**
     * Binds arg2 to args[1] and keeps fillers in args[2] and args[3]; arg2[0] is replaced from
     * args[1] after the call.
     */
    public int buildKeyCode(int arg1, Variant[] arg2) throws ComJniException {
        int arg1_transl_in_ = arg1;
        Variant arg0 = new Variant(arg1_transl_in_, Variant.VT_I4, false);
        Variant Arg2_transl_in_ = ((arg2 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(arg2[0], true));
        Variant Arg3_in_ = new Variant(Variant.createNoParam(), true);
        Variant Arg4_in_ = new Variant(Variant.createNoParam(), true);
        int retVal_in_out_ = 0;
        
        Variant[] args = new Variant[] { arg0, Arg2_transl_in_, Arg3_in_, Arg4_in_, new Variant(retVal_in_out_, Variant.VT_I4, true) };
        
        vtblCall(244, args, _Global.IID);
        
        if (arg2 != null)
            arg2[0] = args[1].getVariant();
        
        int retVal_in_out_transl = args[4].getInt();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retVal_in_out_transl;
    }

    /**
     * Binds arg2 and arg3 to args[1] and args[2]; only args[3] keeps a filler. Each array is
     * null-checked on its own, so buildKeyCode(k, null, a) sends a null-NativeMemory VT_VARIANT in
     * args[1] and a[0] in args[2].
     */
    public int buildKeyCode(int arg1, Variant[] arg2, Variant[] arg3) throws ComJniException {
        int arg1_transl_in_ = arg1;
        Variant arg0 = new Variant(arg1_transl_in_, Variant.VT_I4, false);
        Variant Arg2_transl_in_ = ((arg2 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(arg2[0], true));
        Variant Arg3_transl_in_ = ((arg3 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(arg3[0], true));
        Variant Arg4_in_ = new Variant(Variant.createNoParam(), true);
        int retVal_in_out_ = 0;
        
        Variant[] args = new Variant[] { arg0, Arg2_transl_in_, Arg3_transl_in_, Arg4_in_, new Variant(retVal_in_out_, Variant.VT_I4, true) };
        
        vtblCall(244, args, _Global.IID);
        
        if (arg2 != null)
            arg2[0] = args[1].getVariant();
        if (arg3 != null)
            arg3[0] = args[2].getVariant();
        
        int retVal_in_out_transl = args[4].getInt();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retVal_in_out_transl;
    }

    /**
     * All optional parameters are bound: arg2, arg3 and arg4 map to args[1], args[2] and args[3],
     * with no createNoParam filler left. Each non-null array gets its element 0 overwritten after
     * the call.
     */
    public int buildKeyCode(int arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4) throws ComJniException {
        int arg1_transl_in_ = arg1;
        Variant arg0 = new Variant(arg1_transl_in_, Variant.VT_I4, false);
        Variant Arg2_transl_in_ = ((arg2 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(arg2[0], true));
        Variant Arg3_transl_in_ = ((arg3 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(arg3[0], true));
        Variant Arg4_transl_in_ = ((arg4 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(arg4[0], true));
        int retVal_in_out_ = 0;
        
        Variant[] args = new Variant[] { arg0, Arg2_transl_in_, Arg3_transl_in_, Arg4_transl_in_, new Variant(retVal_in_out_, Variant.VT_I4, true) };
        
        vtblCall(244, args, _Global.IID);
        
        // The three copy-backs are independent, so a null in one position does not stop the others
        // from being written.
        if (arg2 != null)
            arg2[0] = args[1].getVariant();
        if (arg3 != null)
            arg3[0] = args[2].getVariant();
        if (arg4 != null)
            arg4[0] = args[3].getVariant();
        
        int retVal_in_out_transl = args[4].getInt();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retVal_in_out_transl;
    }

    /**
     * vtblCall 248 with the key code in args[0], a filler in args[1], and a VT_BSTR result slot in
     * args[2] read by getString.
     */
    public String keyString(int arg1) throws ComJniException {
        int arg1_transl_in_ = arg1;
        Variant arg0 = new Variant(arg1_transl_in_, Variant.VT_I4, false);
        Variant Arg2_in_ = new Variant(Variant.createNoParam(), true);
        String retVal_in_out_ = (String)null;
        
        Variant[] args = new Variant[] { arg0, Arg2_in_, new Variant(retVal_in_out_, Variant.VT_BSTR, true) };
        
        vtblCall(248, args, _Global.IID);
        
        String retVal_in_out_transl = args[2].getString();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retVal_in_out_transl;
    }

    /**
     * Replaces the filler with arg2's element 0 and writes that slot back after the call; the
     * result stays at index 2.
     */
    public String keyString(int arg1, Variant[] arg2) throws ComJniException {
        int arg1_transl_in_ = arg1;
        Variant arg0 = new Variant(arg1_transl_in_, Variant.VT_I4, false);
        Variant Arg2_transl_in_ = ((arg2 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(arg2[0], true));
        String retVal_in_out_ = (String)null;
        
        Variant[] args = new Variant[] { arg0, Arg2_transl_in_, new Variant(retVal_in_out_, Variant.VT_BSTR, true) };
        
        vtblCall(248, args, _Global.IID);
        
        if (arg2 != null)
            arg2[0] = args[1].getVariant();
        
        String retVal_in_out_transl = args[2].getString();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retVal_in_out_transl;
    }

    /**
     * vtblCall 252 always gets fourteen slots: word at 0, CustomDictionary at 1, IgnoreUppercase
     * at 2, MainDictionary at 3, CustomDictionary2 through CustomDictionary10 at 4 through 12, and
     * the boolean result at 13. This form sends createNoParam fillers in all twelve optional
     * positions.
     */
    public boolean checkSpelling(String word) throws ComJniException {
        String word_transl_in_ = word;
        Variant arg0 = new Variant(word_transl_in_, Variant.VT_BSTR, false);
        Variant CustomDictionary_in_ = new Variant(Variant.createNoParam(), true);
        Variant IgnoreUppercase_in_ = new Variant(Variant.createNoParam(), true);
        Variant MainDictionary_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary2_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary3_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary4_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary5_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary6_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary7_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary8_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary9_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary10_in_ = new Variant(Variant.createNoParam(), true);
        boolean retVal_in_out_ = false;
        
        // The array order fixes which parameter each Variant fills; the result slot has to stay
        // last, at index 13, for the read below.
        Variant[] args = new Variant[] { arg0, CustomDictionary_in_, IgnoreUppercase_in_, MainDictionary_in_, CustomDictionary2_in_, CustomDictionary3_in_, CustomDictionary4_in_, CustomDictionary5_in_, CustomDictionary6_in_, CustomDictionary7_in_, CustomDictionary8_in_, CustomDictionary9_in_, CustomDictionary10_in_, new Variant(retVal_in_out_, true) };
        
        vtblCall(252, args, _Global.IID);
        
        // Index 13 holds the result in every checkSpelling overload, since each one builds the
        // full fourteen-slot array whatever its parameter count.
        boolean retVal_in_out_transl = args[13].getBoolean();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retVal_in_out_transl;
    }

    /**
     * Binds CustomDictionary to args[1]; the other eleven optional positions keep fillers. For
     * checkSpelling(w, new Variant[]{d}), d is sent in slot 1 and afterwards element 0 of the
     * array holds the Variant read from args[1].
     */
    public boolean checkSpelling(String word, Variant[] CustomDictionary) throws ComJniException {
        String word_transl_in_ = word;
        Variant arg0 = new Variant(word_transl_in_, Variant.VT_BSTR, false);
        Variant CustomDictionary_transl_in_ = ((CustomDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary[0], true));
        Variant IgnoreUppercase_in_ = new Variant(Variant.createNoParam(), true);
        Variant MainDictionary_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary2_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary3_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary4_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary5_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary6_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary7_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary8_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary9_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary10_in_ = new Variant(Variant.createNoParam(), true);
        boolean retVal_in_out_ = false;
        
        // Only slot 1 differs from the one-argument form; slots 2 to 12 are still fillers.
        Variant[] args = new Variant[] { arg0, CustomDictionary_transl_in_, IgnoreUppercase_in_, MainDictionary_in_, CustomDictionary2_in_, CustomDictionary3_in_, CustomDictionary4_in_, CustomDictionary5_in_, CustomDictionary6_in_, CustomDictionary7_in_, CustomDictionary8_in_, CustomDictionary9_in_, CustomDictionary10_in_, new Variant(retVal_in_out_, true) };
        
        vtblCall(252, args, _Global.IID);
        
        // Copied back before args[13] is read and before release, while args[1] is still live.
        if (CustomDictionary != null)
            CustomDictionary[0] = args[1].getVariant();
        
        boolean retVal_in_out_transl = args[13].getBoolean();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retVal_in_out_transl;
    }

    /**
     * Adds IgnoreUppercase at args[2]; from MainDictionary onward, args[3] to args[12], the slots
     * hold fillers.
     */
    public boolean checkSpelling(String word, Variant[] CustomDictionary, Variant[] IgnoreUppercase) throws ComJniException {
        String word_transl_in_ = word;
        Variant arg0 = new Variant(word_transl_in_, Variant.VT_BSTR, false);
        Variant CustomDictionary_transl_in_ = ((CustomDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary[0], true));
        Variant IgnoreUppercase_transl_in_ = ((IgnoreUppercase == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(IgnoreUppercase[0], true));
        Variant MainDictionary_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary2_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary3_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary4_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary5_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary6_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary7_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary8_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary9_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary10_in_ = new Variant(Variant.createNoParam(), true);
        boolean retVal_in_out_ = false;
        
        // Ten fillers remain here, in args[3] through args[12].
        Variant[] args = new Variant[] { arg0, CustomDictionary_transl_in_, IgnoreUppercase_transl_in_, MainDictionary_in_, CustomDictionary2_in_, CustomDictionary3_in_, CustomDictionary4_in_, CustomDictionary5_in_, CustomDictionary6_in_, CustomDictionary7_in_, CustomDictionary8_in_, CustomDictionary9_in_, CustomDictionary10_in_, new Variant(retVal_in_out_, true) };
        
        vtblCall(252, args, _Global.IID);
        
        if (CustomDictionary != null)
            CustomDictionary[0] = args[1].getVariant();
        // IgnoreUppercase[0] is taken from args[2], the slot it was sent in.
        if (IgnoreUppercase != null)
            IgnoreUppercase[0] = args[2].getVariant();
        
        boolean retVal_in_out_transl = args[13].getBoolean();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retVal_in_out_transl;
    }

    /**
     * Adds MainDictionary at args[3], completing the three named options; the nine numbered custom
     * dictionaries at args[4] to args[12] stay fillers.
     */
    public boolean checkSpelling(String word, Variant[] CustomDictionary, Variant[] IgnoreUppercase, Variant[] MainDictionary) throws ComJniException {
        String word_transl_in_ = word;
        Variant arg0 = new Variant(word_transl_in_, Variant.VT_BSTR, false);
        Variant CustomDictionary_transl_in_ = ((CustomDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary[0], true));
        Variant IgnoreUppercase_transl_in_ = ((IgnoreUppercase == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(IgnoreUppercase[0], true));
        Variant MainDictionary_transl_in_ = ((MainDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(MainDictionary[0], true));
        Variant CustomDictionary2_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary3_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary4_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary5_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary6_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary7_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary8_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary9_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary10_in_ = new Variant(Variant.createNoParam(), true);
        boolean retVal_in_out_ = false;
        
        Variant[] args = new Variant[] { arg0, CustomDictionary_transl_in_, IgnoreUppercase_transl_in_, MainDictionary_transl_in_, CustomDictionary2_in_, CustomDictionary3_in_, CustomDictionary4_in_, CustomDictionary5_in_, CustomDictionary6_in_, CustomDictionary7_in_, CustomDictionary8_in_, CustomDictionary9_in_, CustomDictionary10_in_, new Variant(retVal_in_out_, true) };
        
        vtblCall(252, args, _Global.IID);
        
        if (CustomDictionary != null)
            CustomDictionary[0] = args[1].getVariant();
        if (IgnoreUppercase != null)
            IgnoreUppercase[0] = args[2].getVariant();
        // MainDictionary comes back from args[3]: it is the fourth parameter, and each slot index
        // is the parameter position minus one because word is parameter one and slot 0.
        if (MainDictionary != null)
            MainDictionary[0] = args[3].getVariant();
        
        boolean retVal_in_out_transl = args[13].getBoolean();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retVal_in_out_transl;
    }

    /**
     * Adds CustomDictionary2 at args[4]. The numbered dictionaries start right after
     * MainDictionary, so CustomDictionaryN sits at args[N + 2]: args[4] for N = 2, args[12] for N
     * = 10.
     */
    public boolean checkSpelling(String word, Variant[] CustomDictionary, Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] CustomDictionary2) throws ComJniException {
        String word_transl_in_ = word;
        Variant arg0 = new Variant(word_transl_in_, Variant.VT_BSTR, false);
        Variant CustomDictionary_transl_in_ = ((CustomDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary[0], true));
        Variant IgnoreUppercase_transl_in_ = ((IgnoreUppercase == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(IgnoreUppercase[0], true));
        Variant MainDictionary_transl_in_ = ((MainDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(MainDictionary[0], true));
        Variant CustomDictionary2_transl_in_ = ((CustomDictionary2 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary2[0], true));
        Variant CustomDictionary3_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary4_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary5_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary6_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary7_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary8_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary9_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary10_in_ = new Variant(Variant.createNoParam(), true);
        boolean retVal_in_out_ = false;
        
        Variant[] args = new Variant[] { arg0, CustomDictionary_transl_in_, IgnoreUppercase_transl_in_, MainDictionary_transl_in_, CustomDictionary2_transl_in_, CustomDictionary3_in_, CustomDictionary4_in_, CustomDictionary5_in_, CustomDictionary6_in_, CustomDictionary7_in_, CustomDictionary8_in_, CustomDictionary9_in_, CustomDictionary10_in_, new Variant(retVal_in_out_, true) };
        
        vtblCall(252, args, _Global.IID);
        
        if (CustomDictionary != null)
            CustomDictionary[0] = args[1].getVariant();
        if (IgnoreUppercase != null)
            IgnoreUppercase[0] = args[2].getVariant();
        if (MainDictionary != null)
            MainDictionary[0] = args[3].getVariant();
        // Index 4 follows N + 2 with N = 2.
        if (CustomDictionary2 != null)
            CustomDictionary2[0] = args[4].getVariant();
        
        boolean retVal_in_out_transl = args[13].getBoolean();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retVal_in_out_transl;
    }

    /**
     * Adds CustomDictionary3 at args[5], N + 2 with N = 3; seven fillers remain in args[6] to
     * args[12].
     */
    public boolean checkSpelling(String word, Variant[] CustomDictionary, Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] CustomDictionary2, Variant[] CustomDictionary3) throws ComJniException {
        String word_transl_in_ = word;
        Variant arg0 = new Variant(word_transl_in_, Variant.VT_BSTR, false);
        Variant CustomDictionary_transl_in_ = ((CustomDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary[0], true));
        Variant IgnoreUppercase_transl_in_ = ((IgnoreUppercase == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(IgnoreUppercase[0], true));
        Variant MainDictionary_transl_in_ = ((MainDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(MainDictionary[0], true));
        Variant CustomDictionary2_transl_in_ = ((CustomDictionary2 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary2[0], true));
        Variant CustomDictionary3_transl_in_ = ((CustomDictionary3 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary3[0], true));
        Variant CustomDictionary4_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary5_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary6_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary7_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary8_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary9_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary10_in_ = new Variant(Variant.createNoParam(), true);
        boolean retVal_in_out_ = false;
        
        Variant[] args = new Variant[] { arg0, CustomDictionary_transl_in_, IgnoreUppercase_transl_in_, MainDictionary_transl_in_, CustomDictionary2_transl_in_, CustomDictionary3_transl_in_, CustomDictionary4_in_, CustomDictionary5_in_, CustomDictionary6_in_, CustomDictionary7_in_, CustomDictionary8_in_, CustomDictionary9_in_, CustomDictionary10_in_, new Variant(retVal_in_out_, true) };
        
        vtblCall(252, args, _Global.IID);
        
        if (CustomDictionary != null)
            CustomDictionary[0] = args[1].getVariant();
        if (IgnoreUppercase != null)
            IgnoreUppercase[0] = args[2].getVariant();
        if (MainDictionary != null)
            MainDictionary[0] = args[3].getVariant();
        if (CustomDictionary2 != null)
            CustomDictionary2[0] = args[4].getVariant();
        // CustomDictionary3 returns from args[5], the same index it was placed at.
        if (CustomDictionary3 != null)
            CustomDictionary3[0] = args[5].getVariant();
        
        boolean retVal_in_out_transl = args[13].getBoolean();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retVal_in_out_transl;
    }

    /**
     * Adds CustomDictionary4 at args[6]; fillers now occupy args[7] through args[12], six in all.
     */
    public boolean checkSpelling(String word, Variant[] CustomDictionary, Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] CustomDictionary2, Variant[] CustomDictionary3, Variant[] CustomDictionary4) throws ComJniException {
        String word_transl_in_ = word;
        Variant arg0 = new Variant(word_transl_in_, Variant.VT_BSTR, false);
        Variant CustomDictionary_transl_in_ = ((CustomDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary[0], true));
        Variant IgnoreUppercase_transl_in_ = ((IgnoreUppercase == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(IgnoreUppercase[0], true));
        Variant MainDictionary_transl_in_ = ((MainDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(MainDictionary[0], true));
        Variant CustomDictionary2_transl_in_ = ((CustomDictionary2 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary2[0], true));
        Variant CustomDictionary3_transl_in_ = ((CustomDictionary3 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary3[0], true));
        Variant CustomDictionary4_transl_in_ = ((CustomDictionary4 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary4[0], true));
        Variant CustomDictionary5_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary6_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary7_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary8_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary9_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary10_in_ = new Variant(Variant.createNoParam(), true);
        boolean retVal_in_out_ = false;
        
        Variant[] args = new Variant[] { arg0, CustomDictionary_transl_in_, IgnoreUppercase_transl_in_, MainDictionary_transl_in_, CustomDictionary2_transl_in_, CustomDictionary3_transl_in_, CustomDictionary4_transl_in_, CustomDictionary5_in_, CustomDictionary6_in_, CustomDictionary7_in_, CustomDictionary8_in_, CustomDictionary9_in_, CustomDictionary10_in_, new Variant(retVal_in_out_, true) };
        
        vtblCall(252, args, _Global.IID);
        
        if (CustomDictionary != null)
            CustomDictionary[0] = args[1].getVariant();
        if (IgnoreUppercase != null)
            IgnoreUppercase[0] = args[2].getVariant();
        if (MainDictionary != null)
            MainDictionary[0] = args[3].getVariant();
        if (CustomDictionary2 != null)
            CustomDictionary2[0] = args[4].getVariant();
        if (CustomDictionary3 != null)
            CustomDictionary3[0] = args[5].getVariant();
        // CustomDictionary4 from args[6], N + 2 with N = 4.
        if (CustomDictionary4 != null)
            CustomDictionary4[0] = args[6].getVariant();
        
        boolean retVal_in_out_transl = args[13].getBoolean();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retVal_in_out_transl;
    }

    /**
     * Adds CustomDictionary5 at args[7]; five fillers remain, at args[8] to args[12].
     */
    public boolean checkSpelling(String word, Variant[] CustomDictionary, Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] CustomDictionary2, Variant[] CustomDictionary3, Variant[] CustomDictionary4, Variant[] CustomDictionary5) throws ComJniException {
        String word_transl_in_ = word;
        Variant arg0 = new Variant(word_transl_in_, Variant.VT_BSTR, false);
        Variant CustomDictionary_transl_in_ = ((CustomDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary[0], true));
        Variant IgnoreUppercase_transl_in_ = ((IgnoreUppercase == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(IgnoreUppercase[0], true));
        Variant MainDictionary_transl_in_ = ((MainDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(MainDictionary[0], true));
        Variant CustomDictionary2_transl_in_ = ((CustomDictionary2 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary2[0], true));
        Variant CustomDictionary3_transl_in_ = ((CustomDictionary3 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary3[0], true));
        Variant CustomDictionary4_transl_in_ = ((CustomDictionary4 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary4[0], true));
        Variant CustomDictionary5_transl_in_ = ((CustomDictionary5 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary5[0], true));
        Variant CustomDictionary6_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary7_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary8_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary9_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary10_in_ = new Variant(Variant.createNoParam(), true);
        boolean retVal_in_out_ = false;
        
        Variant[] args = new Variant[] { arg0, CustomDictionary_transl_in_, IgnoreUppercase_transl_in_, MainDictionary_transl_in_, CustomDictionary2_transl_in_, CustomDictionary3_transl_in_, CustomDictionary4_transl_in_, CustomDictionary5_transl_in_, CustomDictionary6_in_, CustomDictionary7_in_, CustomDictionary8_in_, CustomDictionary9_in_, CustomDictionary10_in_, new Variant(retVal_in_out_, true) };
        
        vtblCall(252, args, _Global.IID);
        
        if (CustomDictionary != null)
            CustomDictionary[0] = args[1].getVariant();
        if (IgnoreUppercase != null)
            IgnoreUppercase[0] = args[2].getVariant();
        if (MainDictionary != null)
            MainDictionary[0] = args[3].getVariant();
        if (CustomDictionary2 != null)
            CustomDictionary2[0] = args[4].getVariant();
        if (CustomDictionary3 != null)
            CustomDictionary3[0] = args[5].getVariant();
        if (CustomDictionary4 != null)
            CustomDictionary4[0] = args[6].getVariant();
        // CustomDictionary5 from args[7]; the result index 13 is unchanged by how many arrays are
        // bound.
        if (CustomDictionary5 != null)
            CustomDictionary5[0] = args[7].getVariant();
        
        boolean retVal_in_out_transl = args[13].getBoolean();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retVal_in_out_transl;
    }

    /**
     * Adds CustomDictionary6 at args[8]; four fillers remain, at args[9] to args[12].
     */
    public boolean checkSpelling(String word, Variant[] CustomDictionary, Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] CustomDictionary2, Variant[] CustomDictionary3, Variant[] CustomDictionary4, Variant[] CustomDictionary5, Variant[] CustomDictionary6) throws ComJniException {
        String word_transl_in_ = word;
        Variant arg0 = new Variant(word_transl_in_, Variant.VT_BSTR, false);
        Variant CustomDictionary_transl_in_ = ((CustomDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary[0], true));
        Variant IgnoreUppercase_transl_in_ = ((IgnoreUppercase == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(IgnoreUppercase[0], true));
        Variant MainDictionary_transl_in_ = ((MainDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(MainDictionary[0], true));
        Variant CustomDictionary2_transl_in_ = ((CustomDictionary2 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary2[0], true));
        Variant CustomDictionary3_transl_in_ = ((CustomDictionary3 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary3[0], true));
        Variant CustomDictionary4_transl_in_ = ((CustomDictionary4 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary4[0], true));
        Variant CustomDictionary5_transl_in_ = ((CustomDictionary5 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary5[0], true));
        Variant CustomDictionary6_transl_in_ = ((CustomDictionary6 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary6[0], true));
        Variant CustomDictionary7_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary8_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary9_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary10_in_ = new Variant(Variant.createNoParam(), true);
        boolean retVal_in_out_ = false;
        
        Variant[] args = new Variant[] { arg0, CustomDictionary_transl_in_, IgnoreUppercase_transl_in_, MainDictionary_transl_in_, CustomDictionary2_transl_in_, CustomDictionary3_transl_in_, CustomDictionary4_transl_in_, CustomDictionary5_transl_in_, CustomDictionary6_transl_in_, CustomDictionary7_in_, CustomDictionary8_in_, CustomDictionary9_in_, CustomDictionary10_in_, new Variant(retVal_in_out_, true) };
        
        vtblCall(252, args, _Global.IID);
        
        if (CustomDictionary != null)
            CustomDictionary[0] = args[1].getVariant();
        if (IgnoreUppercase != null)
            IgnoreUppercase[0] = args[2].getVariant();
        if (MainDictionary != null)
            MainDictionary[0] = args[3].getVariant();
        if (CustomDictionary2 != null)
            CustomDictionary2[0] = args[4].getVariant();
        if (CustomDictionary3 != null)
            CustomDictionary3[0] = args[5].getVariant();
        if (CustomDictionary4 != null)
            CustomDictionary4[0] = args[6].getVariant();
        if (CustomDictionary5 != null)
            CustomDictionary5[0] = args[7].getVariant();
        // CustomDictionary6 from args[8].
        if (CustomDictionary6 != null)
            CustomDictionary6[0] = args[8].getVariant();
        
        boolean retVal_in_out_transl = args[13].getBoolean();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retVal_in_out_transl;
    }

    /**
     * Adds CustomDictionary7 at args[9]; three fillers remain, at args[10] to args[12].
     */
    public boolean checkSpelling(String word, Variant[] CustomDictionary, Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] CustomDictionary2, Variant[] CustomDictionary3, Variant[] CustomDictionary4, Variant[] CustomDictionary5, Variant[] CustomDictionary6, Variant[] CustomDictionary7) throws ComJniException {
        String word_transl_in_ = word;
        Variant arg0 = new Variant(word_transl_in_, Variant.VT_BSTR, false);
        Variant CustomDictionary_transl_in_ = ((CustomDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary[0], true));
        Variant IgnoreUppercase_transl_in_ = ((IgnoreUppercase == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(IgnoreUppercase[0], true));
        Variant MainDictionary_transl_in_ = ((MainDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(MainDictionary[0], true));
        Variant CustomDictionary2_transl_in_ = ((CustomDictionary2 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary2[0], true));
        Variant CustomDictionary3_transl_in_ = ((CustomDictionary3 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary3[0], true));
        Variant CustomDictionary4_transl_in_ = ((CustomDictionary4 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary4[0], true));
        Variant CustomDictionary5_transl_in_ = ((CustomDictionary5 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary5[0], true));
        Variant CustomDictionary6_transl_in_ = ((CustomDictionary6 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary6[0], true));
        Variant CustomDictionary7_transl_in_ = ((CustomDictionary7 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary7[0], true));
        Variant CustomDictionary8_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary9_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary10_in_ = new Variant(Variant.createNoParam(), true);
        boolean retVal_in_out_ = false;
        
        Variant[] args = new Variant[] { arg0, CustomDictionary_transl_in_, IgnoreUppercase_transl_in_, MainDictionary_transl_in_, CustomDictionary2_transl_in_, CustomDictionary3_transl_in_, CustomDictionary4_transl_in_, CustomDictionary5_transl_in_, CustomDictionary6_transl_in_, CustomDictionary7_transl_in_, CustomDictionary8_in_, CustomDictionary9_in_, CustomDictionary10_in_, new Variant(retVal_in_out_, true) };
        
        vtblCall(252, args, _Global.IID);
        
        if (CustomDictionary != null)
            CustomDictionary[0] = args[1].getVariant();
        if (IgnoreUppercase != null)
            IgnoreUppercase[0] = args[2].getVariant();
        if (MainDictionary != null)
            MainDictionary[0] = args[3].getVariant();
        if (CustomDictionary2 != null)
            CustomDictionary2[0] = args[4].getVariant();
        if (CustomDictionary3 != null)
            CustomDictionary3[0] = args[5].getVariant();
        if (CustomDictionary4 != null)
            CustomDictionary4[0] = args[6].getVariant();
        if (CustomDictionary5 != null)
            CustomDictionary5[0] = args[7].getVariant();
        if (CustomDictionary6 != null)
            CustomDictionary6[0] = args[8].getVariant();
        // CustomDictionary7 from args[9].
        if (CustomDictionary7 != null)
            CustomDictionary7[0] = args[9].getVariant();
        
        boolean retVal_in_out_transl = args[13].getBoolean();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retVal_in_out_transl;
    }

    /**
     * Adds CustomDictionary8 at args[10]; CustomDictionary9 and CustomDictionary10 stay fillers at
     * args[11] and args[12].
     */
    public boolean checkSpelling(String word, Variant[] CustomDictionary, Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] CustomDictionary2, Variant[] CustomDictionary3, Variant[] CustomDictionary4, Variant[] CustomDictionary5, Variant[] CustomDictionary6, Variant[] CustomDictionary7, Variant[] CustomDictionary8) throws ComJniException {
        String word_transl_in_ = word;
        Variant arg0 = new Variant(word_transl_in_, Variant.VT_BSTR, false);
        Variant CustomDictionary_transl_in_ = ((CustomDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary[0], true));
        Variant IgnoreUppercase_transl_in_ = ((IgnoreUppercase == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(IgnoreUppercase[0], true));
        Variant MainDictionary_transl_in_ = ((MainDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(MainDictionary[0], true));
        Variant CustomDictionary2_transl_in_ = ((CustomDictionary2 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary2[0], true));
        Variant CustomDictionary3_transl_in_ = ((CustomDictionary3 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary3[0], true));
        Variant CustomDictionary4_transl_in_ = ((CustomDictionary4 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary4[0], true));
        Variant CustomDictionary5_transl_in_ = ((CustomDictionary5 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary5[0], true));
        Variant CustomDictionary6_transl_in_ = ((CustomDictionary6 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary6[0], true));
        Variant CustomDictionary7_transl_in_ = ((CustomDictionary7 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary7[0], true));
        Variant CustomDictionary8_transl_in_ = ((CustomDictionary8 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary8[0], true));
        Variant CustomDictionary9_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary10_in_ = new Variant(Variant.createNoParam(), true);
        boolean retVal_in_out_ = false;
        
        Variant[] args = new Variant[] { arg0, CustomDictionary_transl_in_, IgnoreUppercase_transl_in_, MainDictionary_transl_in_, CustomDictionary2_transl_in_, CustomDictionary3_transl_in_, CustomDictionary4_transl_in_, CustomDictionary5_transl_in_, CustomDictionary6_transl_in_, CustomDictionary7_transl_in_, CustomDictionary8_transl_in_, CustomDictionary9_in_, CustomDictionary10_in_, new Variant(retVal_in_out_, true) };
        
        vtblCall(252, args, _Global.IID);
        
        if (CustomDictionary != null)
            CustomDictionary[0] = args[1].getVariant();
        if (IgnoreUppercase != null)
            IgnoreUppercase[0] = args[2].getVariant();
        if (MainDictionary != null)
            MainDictionary[0] = args[3].getVariant();
        if (CustomDictionary2 != null)
            CustomDictionary2[0] = args[4].getVariant();
        if (CustomDictionary3 != null)
            CustomDictionary3[0] = args[5].getVariant();
        if (CustomDictionary4 != null)
            CustomDictionary4[0] = args[6].getVariant();
        if (CustomDictionary5 != null)
            CustomDictionary5[0] = args[7].getVariant();
        if (CustomDictionary6 != null)
            CustomDictionary6[0] = args[8].getVariant();
        if (CustomDictionary7 != null)
            CustomDictionary7[0] = args[9].getVariant();
        // CustomDictionary8 from args[10], N + 2 with N = 8.
        if (CustomDictionary8 != null)
            CustomDictionary8[0] = args[10].getVariant();
        
        boolean retVal_in_out_transl = args[13].getBoolean();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retVal_in_out_transl;
    }

    /**
     * Adds CustomDictionary9 at args[11]; only CustomDictionary10 at args[12] is still a filler.
     */
    public boolean checkSpelling(String word, Variant[] CustomDictionary, Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] CustomDictionary2, Variant[] CustomDictionary3, Variant[] CustomDictionary4, Variant[] CustomDictionary5, Variant[] CustomDictionary6, Variant[] CustomDictionary7, Variant[] CustomDictionary8, Variant[] CustomDictionary9) throws ComJniException {
        String word_transl_in_ = word;
        Variant arg0 = new Variant(word_transl_in_, Variant.VT_BSTR, false);
        Variant CustomDictionary_transl_in_ = ((CustomDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary[0], true));
        Variant IgnoreUppercase_transl_in_ = ((IgnoreUppercase == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(IgnoreUppercase[0], true));
        Variant MainDictionary_transl_in_ = ((MainDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(MainDictionary[0], true));
        Variant CustomDictionary2_transl_in_ = ((CustomDictionary2 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary2[0], true));
        Variant CustomDictionary3_transl_in_ = ((CustomDictionary3 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary3[0], true));
        Variant CustomDictionary4_transl_in_ = ((CustomDictionary4 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary4[0], true));
        Variant CustomDictionary5_transl_in_ = ((CustomDictionary5 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary5[0], true));
        Variant CustomDictionary6_transl_in_ = ((CustomDictionary6 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary6[0], true));
        Variant CustomDictionary7_transl_in_ = ((CustomDictionary7 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary7[0], true));
        Variant CustomDictionary8_transl_in_ = ((CustomDictionary8 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary8[0], true));
        Variant CustomDictionary9_transl_in_ = ((CustomDictionary9 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary9[0], true));
        Variant CustomDictionary10_in_ = new Variant(Variant.createNoParam(), true);
        boolean retVal_in_out_ = false;
        
        Variant[] args = new Variant[] { arg0, CustomDictionary_transl_in_, IgnoreUppercase_transl_in_, MainDictionary_transl_in_, CustomDictionary2_transl_in_, CustomDictionary3_transl_in_, CustomDictionary4_transl_in_, CustomDictionary5_transl_in_, CustomDictionary6_transl_in_, CustomDictionary7_transl_in_, CustomDictionary8_transl_in_, CustomDictionary9_transl_in_, CustomDictionary10_in_, new Variant(retVal_in_out_, true) };
        
        vtblCall(252, args, _Global.IID);
        
        if (CustomDictionary != null)
            CustomDictionary[0] = args[1].getVariant();
        if (IgnoreUppercase != null)
            IgnoreUppercase[0] = args[2].getVariant();
        if (MainDictionary != null)
            MainDictionary[0] = args[3].getVariant();
        if (CustomDictionary2 != null)
            CustomDictionary2[0] = args[4].getVariant();
        if (CustomDictionary3 != null)
            CustomDictionary3[0] = args[5].getVariant();
        if (CustomDictionary4 != null)
            CustomDictionary4[0] = args[6].getVariant();
        if (CustomDictionary5 != null)
            CustomDictionary5[0] = args[7].getVariant();
        if (CustomDictionary6 != null)
            CustomDictionary6[0] = args[8].getVariant();
        if (CustomDictionary7 != null)
            CustomDictionary7[0] = args[9].getVariant();
        if (CustomDictionary8 != null)
            CustomDictionary8[0] = args[10].getVariant();
        // CustomDictionary9 from args[11].
        if (CustomDictionary9 != null)
            CustomDictionary9[0] = args[11].getVariant();
        
        boolean retVal_in_out_transl = args[13].getBoolean();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retVal_in_out_transl;
    }

    /**
     * Full form: every optional parameter is bound, so no createNoParam filler is built. Each of
     * the twelve arrays may still be null on its own, and then its slot gets a VT_VARIANT over
     * null NativeMemory instead.
     */
    public boolean checkSpelling(String word, Variant[] CustomDictionary, Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] CustomDictionary2, Variant[] CustomDictionary3, Variant[] CustomDictionary4, Variant[] CustomDictionary5, Variant[] CustomDictionary6, Variant[] CustomDictionary7, Variant[] CustomDictionary8, Variant[] CustomDictionary9, Variant[] CustomDictionary10) throws ComJniException {
        String word_transl_in_ = word;
        Variant arg0 = new Variant(word_transl_in_, Variant.VT_BSTR, false);
        Variant CustomDictionary_transl_in_ = ((CustomDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary[0], true));
        Variant IgnoreUppercase_transl_in_ = ((IgnoreUppercase == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(IgnoreUppercase[0], true));
        Variant MainDictionary_transl_in_ = ((MainDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(MainDictionary[0], true));
        Variant CustomDictionary2_transl_in_ = ((CustomDictionary2 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary2[0], true));
        Variant CustomDictionary3_transl_in_ = ((CustomDictionary3 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary3[0], true));
        Variant CustomDictionary4_transl_in_ = ((CustomDictionary4 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary4[0], true));
        Variant CustomDictionary5_transl_in_ = ((CustomDictionary5 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary5[0], true));
        Variant CustomDictionary6_transl_in_ = ((CustomDictionary6 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary6[0], true));
        Variant CustomDictionary7_transl_in_ = ((CustomDictionary7 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary7[0], true));
        Variant CustomDictionary8_transl_in_ = ((CustomDictionary8 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary8[0], true));
        Variant CustomDictionary9_transl_in_ = ((CustomDictionary9 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary9[0], true));
        Variant CustomDictionary10_transl_in_ = ((CustomDictionary10 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary10[0], true));
        boolean retVal_in_out_ = false;
        
        Variant[] args = new Variant[] { arg0, CustomDictionary_transl_in_, IgnoreUppercase_transl_in_, MainDictionary_transl_in_, CustomDictionary2_transl_in_, CustomDictionary3_transl_in_, CustomDictionary4_transl_in_, CustomDictionary5_transl_in_, CustomDictionary6_transl_in_, CustomDictionary7_transl_in_, CustomDictionary8_transl_in_, CustomDictionary9_transl_in_, CustomDictionary10_transl_in_, new Variant(retVal_in_out_, true) };
        
        vtblCall(252, args, _Global.IID);
        
        if (CustomDictionary != null)
            CustomDictionary[0] = args[1].getVariant();
        if (IgnoreUppercase != null)
            IgnoreUppercase[0] = args[2].getVariant();
        if (MainDictionary != null)
            MainDictionary[0] = args[3].getVariant();
        if (CustomDictionary2 != null)
            CustomDictionary2[0] = args[4].getVariant();
        if (CustomDictionary3 != null)
            CustomDictionary3[0] = args[5].getVariant();
        if (CustomDictionary4 != null)
            CustomDictionary4[0] = args[6].getVariant();
        if (CustomDictionary5 != null)
            CustomDictionary5[0] = args[7].getVariant();
        if (CustomDictionary6 != null)
            CustomDictionary6[0] = args[8].getVariant();
        if (CustomDictionary7 != null)
            CustomDictionary7[0] = args[9].getVariant();
        if (CustomDictionary8 != null)
            CustomDictionary8[0] = args[10].getVariant();
        if (CustomDictionary9 != null)
            CustomDictionary9[0] = args[11].getVariant();
        // Last copy-back: CustomDictionary10 from args[12], N + 2 with N = 10, directly before the
        // result at args[13].
        if (CustomDictionary10 != null)
            CustomDictionary10[0] = args[12].getVariant();
        
        boolean retVal_in_out_transl = args[13].getBoolean();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retVal_in_out_transl;
    }

    /**
     * vtblCall 256 with fifteen slots, laid out like checkSpelling but with SuggestionMode
     * inserted at args[4]. That pushes CustomDictionary2 through CustomDictionary10 to args[5]
     * through args[13] and the result to args[14]. All thirteen optional positions get fillers
     * here, and the result pointer is detached and wrapped by SpellingSuggestionsJCW.
     */
    public SpellingSuggestions getSpellingSuggestions(String Word) throws ComJniException {
        SpellingSuggestions retSuggestions = (SpellingSuggestions)null;
        String Word_transl_in_ = Word;
        Variant arg0 = new Variant(Word_transl_in_, Variant.VT_BSTR, false);
        Variant CustomDictionary_in_ = new Variant(Variant.createNoParam(), true);
        Variant IgnoreUppercase_in_ = new Variant(Variant.createNoParam(), true);
        Variant MainDictionary_in_ = new Variant(Variant.createNoParam(), true);
        Variant SuggestionMode_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary2_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary3_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary4_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary5_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary6_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary7_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary8_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary9_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary10_in_ = new Variant(Variant.createNoParam(), true);
        Variant ppSpellingSuggestions_in_out_ = new Variant(retSuggestions, true);
        
        // Keep this order in step with the index reads: with SuggestionMode at 4,
        // CustomDictionaryN lives at N + 3 here, against N + 2 in checkSpelling.
        Variant[] args = new Variant[] { arg0, CustomDictionary_in_, IgnoreUppercase_in_, MainDictionary_in_, SuggestionMode_in_, CustomDictionary2_in_, CustomDictionary3_in_, CustomDictionary4_in_, CustomDictionary5_in_, CustomDictionary6_in_, CustomDictionary7_in_, CustomDictionary8_in_, CustomDictionary9_in_, CustomDictionary10_in_, ppSpellingSuggestions_in_out_ };
        
        vtblCall(256, args, _Global.IID);
        
        // Index 14, one past checkSpelling's 13, because of the extra SuggestionMode slot.
        int retSuggestions_unkPtr = args[14].detachUnknownPtr();
        SpellingSuggestions retSuggestions_transl = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(retSuggestions_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retSuggestions_transl;
    }

    /**
     * Binds CustomDictionary at args[1]; twelve fillers remain, args[2] to args[13].
     */
    public SpellingSuggestions getSpellingSuggestions(String Word, Variant[] CustomDictionary) throws ComJniException {
        SpellingSuggestions retSuggestions = (SpellingSuggestions)null;
        String Word_transl_in_ = Word;
        Variant arg0 = new Variant(Word_transl_in_, Variant.VT_BSTR, false);
        Variant CustomDictionary_transl_in_ = ((CustomDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary[0], true));
        Variant IgnoreUppercase_in_ = new Variant(Variant.createNoParam(), true);
        Variant MainDictionary_in_ = new Variant(Variant.createNoParam(), true);
        Variant SuggestionMode_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary2_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary3_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary4_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary5_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary6_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary7_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary8_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary9_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary10_in_ = new Variant(Variant.createNoParam(), true);
        Variant ppSpellingSuggestions_in_out_ = new Variant(retSuggestions, true);
        
        Variant[] args = new Variant[] { arg0, CustomDictionary_transl_in_, IgnoreUppercase_in_, MainDictionary_in_, SuggestionMode_in_, CustomDictionary2_in_, CustomDictionary3_in_, CustomDictionary4_in_, CustomDictionary5_in_, CustomDictionary6_in_, CustomDictionary7_in_, CustomDictionary8_in_, CustomDictionary9_in_, CustomDictionary10_in_, ppSpellingSuggestions_in_out_ };
        
        vtblCall(256, args, _Global.IID);
        
        // Copied back from args[1] before the pointer in args[14] is detached.
        if (CustomDictionary != null)
            CustomDictionary[0] = args[1].getVariant();
        
        int retSuggestions_unkPtr = args[14].detachUnknownPtr();
        SpellingSuggestions retSuggestions_transl = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(retSuggestions_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retSuggestions_transl;
    }

    /**
     * Binds IgnoreUppercase at args[2] as well; eleven fillers remain from args[3].
     */
    public SpellingSuggestions getSpellingSuggestions(String Word, Variant[] CustomDictionary, Variant[] IgnoreUppercase) throws ComJniException {
        SpellingSuggestions retSuggestions = (SpellingSuggestions)null;
        String Word_transl_in_ = Word;
        Variant arg0 = new Variant(Word_transl_in_, Variant.VT_BSTR, false);
        Variant CustomDictionary_transl_in_ = ((CustomDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary[0], true));
        Variant IgnoreUppercase_transl_in_ = ((IgnoreUppercase == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(IgnoreUppercase[0], true));
        Variant MainDictionary_in_ = new Variant(Variant.createNoParam(), true);
        Variant SuggestionMode_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary2_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary3_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary4_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary5_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary6_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary7_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary8_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary9_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary10_in_ = new Variant(Variant.createNoParam(), true);
        Variant ppSpellingSuggestions_in_out_ = new Variant(retSuggestions, true);
        
        Variant[] args = new Variant[] { arg0, CustomDictionary_transl_in_, IgnoreUppercase_transl_in_, MainDictionary_in_, SuggestionMode_in_, CustomDictionary2_in_, CustomDictionary3_in_, CustomDictionary4_in_, CustomDictionary5_in_, CustomDictionary6_in_, CustomDictionary7_in_, CustomDictionary8_in_, CustomDictionary9_in_, CustomDictionary10_in_, ppSpellingSuggestions_in_out_ };
        
        vtblCall(256, args, _Global.IID);
        
        if (CustomDictionary != null)
            CustomDictionary[0] = args[1].getVariant();
        // IgnoreUppercase returns from args[2], the same index as in checkSpelling, since the
        // layouts only diverge at index 4.
        if (IgnoreUppercase != null)
            IgnoreUppercase[0] = args[2].getVariant();
        
        int retSuggestions_unkPtr = args[14].detachUnknownPtr();
        SpellingSuggestions retSuggestions_transl = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(retSuggestions_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retSuggestions_transl;
    }

    /**
     * Binds MainDictionary at args[3]; SuggestionMode and the nine numbered dictionaries stay
     * fillers.
     */
    public SpellingSuggestions getSpellingSuggestions(String Word, Variant[] CustomDictionary, Variant[] IgnoreUppercase, Variant[] MainDictionary) throws ComJniException {
        SpellingSuggestions retSuggestions = (SpellingSuggestions)null;
        String Word_transl_in_ = Word;
        Variant arg0 = new Variant(Word_transl_in_, Variant.VT_BSTR, false);
        Variant CustomDictionary_transl_in_ = ((CustomDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary[0], true));
        Variant IgnoreUppercase_transl_in_ = ((IgnoreUppercase == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(IgnoreUppercase[0], true));
        Variant MainDictionary_transl_in_ = ((MainDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(MainDictionary[0], true));
        Variant SuggestionMode_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary2_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary3_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary4_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary5_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary6_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary7_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary8_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary9_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary10_in_ = new Variant(Variant.createNoParam(), true);
        Variant ppSpellingSuggestions_in_out_ = new Variant(retSuggestions, true);
        
        Variant[] args = new Variant[] { arg0, CustomDictionary_transl_in_, IgnoreUppercase_transl_in_, MainDictionary_transl_in_, SuggestionMode_in_, CustomDictionary2_in_, CustomDictionary3_in_, CustomDictionary4_in_, CustomDictionary5_in_, CustomDictionary6_in_, CustomDictionary7_in_, CustomDictionary8_in_, CustomDictionary9_in_, CustomDictionary10_in_, ppSpellingSuggestions_in_out_ };
        
        vtblCall(256, args, _Global.IID);
        
        if (CustomDictionary != null)
            CustomDictionary[0] = args[1].getVariant();
        if (IgnoreUppercase != null)
            IgnoreUppercase[0] = args[2].getVariant();
        // MainDictionary from args[3]; this is the last index both families share.
        if (MainDictionary != null)
            MainDictionary[0] = args[3].getVariant();
        
        int retSuggestions_unkPtr = args[14].detachUnknownPtr();
        SpellingSuggestions retSuggestions_transl = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(retSuggestions_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retSuggestions_transl;
    }

    /**
     * Binds SuggestionMode at args[4], a slot checkSpelling does not have; the numbered
     * dictionaries at args[5] to args[13] remain fillers.
     */
    public SpellingSuggestions getSpellingSuggestions(String Word, Variant[] CustomDictionary, Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] SuggestionMode) throws ComJniException {
        SpellingSuggestions retSuggestions = (SpellingSuggestions)null;
        String Word_transl_in_ = Word;
        Variant arg0 = new Variant(Word_transl_in_, Variant.VT_BSTR, false);
        Variant CustomDictionary_transl_in_ = ((CustomDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary[0], true));
        Variant IgnoreUppercase_transl_in_ = ((IgnoreUppercase == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(IgnoreUppercase[0], true));
        Variant MainDictionary_transl_in_ = ((MainDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(MainDictionary[0], true));
        Variant SuggestionMode_transl_in_ = ((SuggestionMode == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(SuggestionMode[0], true));
        Variant CustomDictionary2_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary3_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary4_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary5_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary6_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary7_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary8_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary9_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary10_in_ = new Variant(Variant.createNoParam(), true);
        Variant ppSpellingSuggestions_in_out_ = new Variant(retSuggestions, true);
        
        Variant[] args = new Variant[] { arg0, CustomDictionary_transl_in_, IgnoreUppercase_transl_in_, MainDictionary_transl_in_, SuggestionMode_transl_in_, CustomDictionary2_in_, CustomDictionary3_in_, CustomDictionary4_in_, CustomDictionary5_in_, CustomDictionary6_in_, CustomDictionary7_in_, CustomDictionary8_in_, CustomDictionary9_in_, CustomDictionary10_in_, ppSpellingSuggestions_in_out_ };
        
        vtblCall(256, args, _Global.IID);
        
        if (CustomDictionary != null)
            CustomDictionary[0] = args[1].getVariant();
        if (IgnoreUppercase != null)
            IgnoreUppercase[0] = args[2].getVariant();
        if (MainDictionary != null)
            MainDictionary[0] = args[3].getVariant();
        // SuggestionMode returns from args[4]; in a checkSpelling call that index belongs to
        // CustomDictionary2.
        if (SuggestionMode != null)
            SuggestionMode[0] = args[4].getVariant();
        
        int retSuggestions_unkPtr = args[14].detachUnknownPtr();
        SpellingSuggestions retSuggestions_transl = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(retSuggestions_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retSuggestions_transl;
    }

    /**
     * Binds CustomDictionary2 at args[5], N + 3 with N = 2, where checkSpelling uses args[4];
     * eight fillers remain.
     */
    public SpellingSuggestions getSpellingSuggestions(String Word, Variant[] CustomDictionary, Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] SuggestionMode, Variant[] CustomDictionary2) throws ComJniException {
        SpellingSuggestions retSuggestions = (SpellingSuggestions)null;
        String Word_transl_in_ = Word;
        Variant arg0 = new Variant(Word_transl_in_, Variant.VT_BSTR, false);
        Variant CustomDictionary_transl_in_ = ((CustomDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary[0], true));
        Variant IgnoreUppercase_transl_in_ = ((IgnoreUppercase == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(IgnoreUppercase[0], true));
        Variant MainDictionary_transl_in_ = ((MainDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(MainDictionary[0], true));
        Variant SuggestionMode_transl_in_ = ((SuggestionMode == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(SuggestionMode[0], true));
        Variant CustomDictionary2_transl_in_ = ((CustomDictionary2 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary2[0], true));
        Variant CustomDictionary3_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary4_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary5_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary6_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary7_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary8_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary9_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary10_in_ = new Variant(Variant.createNoParam(), true);
        Variant ppSpellingSuggestions_in_out_ = new Variant(retSuggestions, true);
        
        Variant[] args = new Variant[] { arg0, CustomDictionary_transl_in_, IgnoreUppercase_transl_in_, MainDictionary_transl_in_, SuggestionMode_transl_in_, CustomDictionary2_transl_in_, CustomDictionary3_in_, CustomDictionary4_in_, CustomDictionary5_in_, CustomDictionary6_in_, CustomDictionary7_in_, CustomDictionary8_in_, CustomDictionary9_in_, CustomDictionary10_in_, ppSpellingSuggestions_in_out_ };
        
        vtblCall(256, args, _Global.IID);
        
        if (CustomDictionary != null)
            CustomDictionary[0] = args[1].getVariant();
        if (IgnoreUppercase != null)
            IgnoreUppercase[0] = args[2].getVariant();
        if (MainDictionary != null)
            MainDictionary[0] = args[3].getVariant();
        if (SuggestionMode != null)
            SuggestionMode[0] = args[4].getVariant();
        // CustomDictionary2 from args[5].
        if (CustomDictionary2 != null)
            CustomDictionary2[0] = args[5].getVariant();
        
        int retSuggestions_unkPtr = args[14].detachUnknownPtr();
        SpellingSuggestions retSuggestions_transl = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(retSuggestions_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retSuggestions_transl;
    }

    /**
     * Binds CustomDictionary3 at args[6]; seven fillers remain, args[7] to args[13].
     */
    public SpellingSuggestions getSpellingSuggestions(String Word, Variant[] CustomDictionary, Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] SuggestionMode, Variant[] CustomDictionary2, Variant[] CustomDictionary3) throws ComJniException {
        SpellingSuggestions retSuggestions = (SpellingSuggestions)null;
        String Word_transl_in_ = Word;
        Variant arg0 = new Variant(Word_transl_in_, Variant.VT_BSTR, false);
        Variant CustomDictionary_transl_in_ = ((CustomDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary[0], true));
        Variant IgnoreUppercase_transl_in_ = ((IgnoreUppercase == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(IgnoreUppercase[0], true));
        Variant MainDictionary_transl_in_ = ((MainDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(MainDictionary[0], true));
        Variant SuggestionMode_transl_in_ = ((SuggestionMode == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(SuggestionMode[0], true));
        Variant CustomDictionary2_transl_in_ = ((CustomDictionary2 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary2[0], true));
        Variant CustomDictionary3_transl_in_ = ((CustomDictionary3 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary3[0], true));
        Variant CustomDictionary4_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary5_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary6_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary7_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary8_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary9_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary10_in_ = new Variant(Variant.createNoParam(), true);
        Variant ppSpellingSuggestions_in_out_ = new Variant(retSuggestions, true);
        
        Variant[] args = new Variant[] { arg0, CustomDictionary_transl_in_, IgnoreUppercase_transl_in_, MainDictionary_transl_in_, SuggestionMode_transl_in_, CustomDictionary2_transl_in_, CustomDictionary3_transl_in_, CustomDictionary4_in_, CustomDictionary5_in_, CustomDictionary6_in_, CustomDictionary7_in_, CustomDictionary8_in_, CustomDictionary9_in_, CustomDictionary10_in_, ppSpellingSuggestions_in_out_ };
        
        vtblCall(256, args, _Global.IID);
        
        if (CustomDictionary != null)
            CustomDictionary[0] = args[1].getVariant();
        if (IgnoreUppercase != null)
            IgnoreUppercase[0] = args[2].getVariant();
        if (MainDictionary != null)
            MainDictionary[0] = args[3].getVariant();
        if (SuggestionMode != null)
            SuggestionMode[0] = args[4].getVariant();
        if (CustomDictionary2 != null)
            CustomDictionary2[0] = args[5].getVariant();
        // CustomDictionary3 from args[6], N + 3 with N = 3.
        if (CustomDictionary3 != null)
            CustomDictionary3[0] = args[6].getVariant();
        
        int retSuggestions_unkPtr = args[14].detachUnknownPtr();
        SpellingSuggestions retSuggestions_transl = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(retSuggestions_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retSuggestions_transl;
    }

    /**
     * Binds CustomDictionary4 at args[7]; six fillers remain, args[8] to args[13].
     */
    public SpellingSuggestions getSpellingSuggestions(String Word, Variant[] CustomDictionary, Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] SuggestionMode, Variant[] CustomDictionary2, Variant[] CustomDictionary3, Variant[] CustomDictionary4) throws ComJniException {
        SpellingSuggestions retSuggestions = (SpellingSuggestions)null;
        String Word_transl_in_ = Word;
        Variant arg0 = new Variant(Word_transl_in_, Variant.VT_BSTR, false);
        Variant CustomDictionary_transl_in_ = ((CustomDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary[0], true));
        Variant IgnoreUppercase_transl_in_ = ((IgnoreUppercase == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(IgnoreUppercase[0], true));
        Variant MainDictionary_transl_in_ = ((MainDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(MainDictionary[0], true));
        Variant SuggestionMode_transl_in_ = ((SuggestionMode == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(SuggestionMode[0], true));
        Variant CustomDictionary2_transl_in_ = ((CustomDictionary2 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary2[0], true));
        Variant CustomDictionary3_transl_in_ = ((CustomDictionary3 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary3[0], true));
        Variant CustomDictionary4_transl_in_ = ((CustomDictionary4 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary4[0], true));
        Variant CustomDictionary5_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary6_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary7_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary8_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary9_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary10_in_ = new Variant(Variant.createNoParam(), true);
        Variant ppSpellingSuggestions_in_out_ = new Variant(retSuggestions, true);
        
        Variant[] args = new Variant[] { arg0, CustomDictionary_transl_in_, IgnoreUppercase_transl_in_, MainDictionary_transl_in_, SuggestionMode_transl_in_, CustomDictionary2_transl_in_, CustomDictionary3_transl_in_, CustomDictionary4_transl_in_, CustomDictionary5_in_, CustomDictionary6_in_, CustomDictionary7_in_, CustomDictionary8_in_, CustomDictionary9_in_, CustomDictionary10_in_, ppSpellingSuggestions_in_out_ };
        
        vtblCall(256, args, _Global.IID);
        
        if (CustomDictionary != null)
            CustomDictionary[0] = args[1].getVariant();
        if (IgnoreUppercase != null)
            IgnoreUppercase[0] = args[2].getVariant();
        if (MainDictionary != null)
            MainDictionary[0] = args[3].getVariant();
        if (SuggestionMode != null)
            SuggestionMode[0] = args[4].getVariant();
        if (CustomDictionary2 != null)
            CustomDictionary2[0] = args[5].getVariant();
        if (CustomDictionary3 != null)
            CustomDictionary3[0] = args[6].getVariant();
        // CustomDictionary4 from args[7].
        if (CustomDictionary4 != null)
            CustomDictionary4[0] = args[7].getVariant();
        
        int retSuggestions_unkPtr = args[14].detachUnknownPtr();
        SpellingSuggestions retSuggestions_transl = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(retSuggestions_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retSuggestions_transl;
    }

    /**
     * Binds CustomDictionary5 at args[8]; five fillers remain, args[9] to args[13].
     */
    public SpellingSuggestions getSpellingSuggestions(String Word, Variant[] CustomDictionary, Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] SuggestionMode, Variant[] CustomDictionary2, Variant[] CustomDictionary3, Variant[] CustomDictionary4, Variant[] CustomDictionary5) throws ComJniException {
        SpellingSuggestions retSuggestions = (SpellingSuggestions)null;
        String Word_transl_in_ = Word;
        Variant arg0 = new Variant(Word_transl_in_, Variant.VT_BSTR, false);
        Variant CustomDictionary_transl_in_ = ((CustomDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary[0], true));
        Variant IgnoreUppercase_transl_in_ = ((IgnoreUppercase == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(IgnoreUppercase[0], true));
        Variant MainDictionary_transl_in_ = ((MainDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(MainDictionary[0], true));
        Variant SuggestionMode_transl_in_ = ((SuggestionMode == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(SuggestionMode[0], true));
        Variant CustomDictionary2_transl_in_ = ((CustomDictionary2 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary2[0], true));
        Variant CustomDictionary3_transl_in_ = ((CustomDictionary3 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary3[0], true));
        Variant CustomDictionary4_transl_in_ = ((CustomDictionary4 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary4[0], true));
        Variant CustomDictionary5_transl_in_ = ((CustomDictionary5 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary5[0], true));
        Variant CustomDictionary6_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary7_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary8_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary9_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary10_in_ = new Variant(Variant.createNoParam(), true);
        Variant ppSpellingSuggestions_in_out_ = new Variant(retSuggestions, true);
        
        Variant[] args = new Variant[] { arg0, CustomDictionary_transl_in_, IgnoreUppercase_transl_in_, MainDictionary_transl_in_, SuggestionMode_transl_in_, CustomDictionary2_transl_in_, CustomDictionary3_transl_in_, CustomDictionary4_transl_in_, CustomDictionary5_transl_in_, CustomDictionary6_in_, CustomDictionary7_in_, CustomDictionary8_in_, CustomDictionary9_in_, CustomDictionary10_in_, ppSpellingSuggestions_in_out_ };
        
        vtblCall(256, args, _Global.IID);
        
        if (CustomDictionary != null)
            CustomDictionary[0] = args[1].getVariant();
        if (IgnoreUppercase != null)
            IgnoreUppercase[0] = args[2].getVariant();
        if (MainDictionary != null)
            MainDictionary[0] = args[3].getVariant();
        if (SuggestionMode != null)
            SuggestionMode[0] = args[4].getVariant();
        if (CustomDictionary2 != null)
            CustomDictionary2[0] = args[5].getVariant();
        if (CustomDictionary3 != null)
            CustomDictionary3[0] = args[6].getVariant();
        if (CustomDictionary4 != null)
            CustomDictionary4[0] = args[7].getVariant();
        // CustomDictionary5 from args[8].
        if (CustomDictionary5 != null)
            CustomDictionary5[0] = args[8].getVariant();
        
        int retSuggestions_unkPtr = args[14].detachUnknownPtr();
        SpellingSuggestions retSuggestions_transl = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(retSuggestions_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retSuggestions_transl;
    }

    /**
     * Binds CustomDictionary6 at args[9]; four fillers remain, args[10] to args[13].
     */
    public SpellingSuggestions getSpellingSuggestions(String Word, Variant[] CustomDictionary, Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] SuggestionMode, Variant[] CustomDictionary2, Variant[] CustomDictionary3, Variant[] CustomDictionary4, Variant[] CustomDictionary5, Variant[] CustomDictionary6) throws ComJniException {
        SpellingSuggestions retSuggestions = (SpellingSuggestions)null;
        String Word_transl_in_ = Word;
        Variant arg0 = new Variant(Word_transl_in_, Variant.VT_BSTR, false);
        Variant CustomDictionary_transl_in_ = ((CustomDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary[0], true));
        Variant IgnoreUppercase_transl_in_ = ((IgnoreUppercase == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(IgnoreUppercase[0], true));
        Variant MainDictionary_transl_in_ = ((MainDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(MainDictionary[0], true));
        Variant SuggestionMode_transl_in_ = ((SuggestionMode == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(SuggestionMode[0], true));
        Variant CustomDictionary2_transl_in_ = ((CustomDictionary2 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary2[0], true));
        Variant CustomDictionary3_transl_in_ = ((CustomDictionary3 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary3[0], true));
        Variant CustomDictionary4_transl_in_ = ((CustomDictionary4 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary4[0], true));
        Variant CustomDictionary5_transl_in_ = ((CustomDictionary5 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary5[0], true));
        Variant CustomDictionary6_transl_in_ = ((CustomDictionary6 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary6[0], true));
        Variant CustomDictionary7_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary8_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary9_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary10_in_ = new Variant(Variant.createNoParam(), true);
        Variant ppSpellingSuggestions_in_out_ = new Variant(retSuggestions, true);
        
        Variant[] args = new Variant[] { arg0, CustomDictionary_transl_in_, IgnoreUppercase_transl_in_, MainDictionary_transl_in_, SuggestionMode_transl_in_, CustomDictionary2_transl_in_, CustomDictionary3_transl_in_, CustomDictionary4_transl_in_, CustomDictionary5_transl_in_, CustomDictionary6_transl_in_, CustomDictionary7_in_, CustomDictionary8_in_, CustomDictionary9_in_, CustomDictionary10_in_, ppSpellingSuggestions_in_out_ };
        
        vtblCall(256, args, _Global.IID);
        
        if (CustomDictionary != null)
            CustomDictionary[0] = args[1].getVariant();
        if (IgnoreUppercase != null)
            IgnoreUppercase[0] = args[2].getVariant();
        if (MainDictionary != null)
            MainDictionary[0] = args[3].getVariant();
        if (SuggestionMode != null)
            SuggestionMode[0] = args[4].getVariant();
        if (CustomDictionary2 != null)
            CustomDictionary2[0] = args[5].getVariant();
        if (CustomDictionary3 != null)
            CustomDictionary3[0] = args[6].getVariant();
        if (CustomDictionary4 != null)
            CustomDictionary4[0] = args[7].getVariant();
        if (CustomDictionary5 != null)
            CustomDictionary5[0] = args[8].getVariant();
        // CustomDictionary6 from args[9].
        if (CustomDictionary6 != null)
            CustomDictionary6[0] = args[9].getVariant();
        
        int retSuggestions_unkPtr = args[14].detachUnknownPtr();
        SpellingSuggestions retSuggestions_transl = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(retSuggestions_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retSuggestions_transl;
    }

    /**
     * Binds CustomDictionary7 at args[10]; three fillers remain, args[11] to args[13].
     */
    public SpellingSuggestions getSpellingSuggestions(String Word, Variant[] CustomDictionary, Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] SuggestionMode, Variant[] CustomDictionary2, Variant[] CustomDictionary3, Variant[] CustomDictionary4, Variant[] CustomDictionary5, Variant[] CustomDictionary6, Variant[] CustomDictionary7) throws ComJniException {
        SpellingSuggestions retSuggestions = (SpellingSuggestions)null;
        String Word_transl_in_ = Word;
        Variant arg0 = new Variant(Word_transl_in_, Variant.VT_BSTR, false);
        Variant CustomDictionary_transl_in_ = ((CustomDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary[0], true));
        Variant IgnoreUppercase_transl_in_ = ((IgnoreUppercase == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(IgnoreUppercase[0], true));
        Variant MainDictionary_transl_in_ = ((MainDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(MainDictionary[0], true));
        Variant SuggestionMode_transl_in_ = ((SuggestionMode == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(SuggestionMode[0], true));
        Variant CustomDictionary2_transl_in_ = ((CustomDictionary2 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary2[0], true));
        Variant CustomDictionary3_transl_in_ = ((CustomDictionary3 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary3[0], true));
        Variant CustomDictionary4_transl_in_ = ((CustomDictionary4 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary4[0], true));
        Variant CustomDictionary5_transl_in_ = ((CustomDictionary5 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary5[0], true));
        Variant CustomDictionary6_transl_in_ = ((CustomDictionary6 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary6[0], true));
        Variant CustomDictionary7_transl_in_ = ((CustomDictionary7 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary7[0], true));
        Variant CustomDictionary8_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary9_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary10_in_ = new Variant(Variant.createNoParam(), true);
        Variant ppSpellingSuggestions_in_out_ = new Variant(retSuggestions, true);
        
        Variant[] args = new Variant[] { arg0, CustomDictionary_transl_in_, IgnoreUppercase_transl_in_, MainDictionary_transl_in_, SuggestionMode_transl_in_, CustomDictionary2_transl_in_, CustomDictionary3_transl_in_, CustomDictionary4_transl_in_, CustomDictionary5_transl_in_, CustomDictionary6_transl_in_, CustomDictionary7_transl_in_, CustomDictionary8_in_, CustomDictionary9_in_, CustomDictionary10_in_, ppSpellingSuggestions_in_out_ };
        
        vtblCall(256, args, _Global.IID);
        
        if (CustomDictionary != null)
            CustomDictionary[0] = args[1].getVariant();
        if (IgnoreUppercase != null)
            IgnoreUppercase[0] = args[2].getVariant();
        if (MainDictionary != null)
            MainDictionary[0] = args[3].getVariant();
        if (SuggestionMode != null)
            SuggestionMode[0] = args[4].getVariant();
        if (CustomDictionary2 != null)
            CustomDictionary2[0] = args[5].getVariant();
        if (CustomDictionary3 != null)
            CustomDictionary3[0] = args[6].getVariant();
        if (CustomDictionary4 != null)
            CustomDictionary4[0] = args[7].getVariant();
        if (CustomDictionary5 != null)
            CustomDictionary5[0] = args[8].getVariant();
        if (CustomDictionary6 != null)
            CustomDictionary6[0] = args[9].getVariant();
        // CustomDictionary7 from args[10].
        if (CustomDictionary7 != null)
            CustomDictionary7[0] = args[10].getVariant();
        
        int retSuggestions_unkPtr = args[14].detachUnknownPtr();
        SpellingSuggestions retSuggestions_transl = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(retSuggestions_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retSuggestions_transl;
    }

    /**
     * Binds CustomDictionary8 at args[11]; CustomDictionary9 and CustomDictionary10 stay fillers
     * at args[12] and args[13].
     */
    public SpellingSuggestions getSpellingSuggestions(String Word, Variant[] CustomDictionary, Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] SuggestionMode, Variant[] CustomDictionary2, Variant[] CustomDictionary3, Variant[] CustomDictionary4, Variant[] CustomDictionary5, Variant[] CustomDictionary6, Variant[] CustomDictionary7, Variant[] CustomDictionary8) throws ComJniException {
        SpellingSuggestions retSuggestions = (SpellingSuggestions)null;
        String Word_transl_in_ = Word;
        Variant arg0 = new Variant(Word_transl_in_, Variant.VT_BSTR, false);
        Variant CustomDictionary_transl_in_ = ((CustomDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary[0], true));
        Variant IgnoreUppercase_transl_in_ = ((IgnoreUppercase == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(IgnoreUppercase[0], true));
        Variant MainDictionary_transl_in_ = ((MainDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(MainDictionary[0], true));
        Variant SuggestionMode_transl_in_ = ((SuggestionMode == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(SuggestionMode[0], true));
        Variant CustomDictionary2_transl_in_ = ((CustomDictionary2 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary2[0], true));
        Variant CustomDictionary3_transl_in_ = ((CustomDictionary3 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary3[0], true));
        Variant CustomDictionary4_transl_in_ = ((CustomDictionary4 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary4[0], true));
        Variant CustomDictionary5_transl_in_ = ((CustomDictionary5 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary5[0], true));
        Variant CustomDictionary6_transl_in_ = ((CustomDictionary6 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary6[0], true));
        Variant CustomDictionary7_transl_in_ = ((CustomDictionary7 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary7[0], true));
        Variant CustomDictionary8_transl_in_ = ((CustomDictionary8 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary8[0], true));
        Variant CustomDictionary9_in_ = new Variant(Variant.createNoParam(), true);
        Variant CustomDictionary10_in_ = new Variant(Variant.createNoParam(), true);
        Variant ppSpellingSuggestions_in_out_ = new Variant(retSuggestions, true);
        
        Variant[] args = new Variant[] { arg0, CustomDictionary_transl_in_, IgnoreUppercase_transl_in_, MainDictionary_transl_in_, SuggestionMode_transl_in_, CustomDictionary2_transl_in_, CustomDictionary3_transl_in_, CustomDictionary4_transl_in_, CustomDictionary5_transl_in_, CustomDictionary6_transl_in_, CustomDictionary7_transl_in_, CustomDictionary8_transl_in_, CustomDictionary9_in_, CustomDictionary10_in_, ppSpellingSuggestions_in_out_ };
        
        vtblCall(256, args, _Global.IID);
        
        if (CustomDictionary != null)
            CustomDictionary[0] = args[1].getVariant();
        if (IgnoreUppercase != null)
            IgnoreUppercase[0] = args[2].getVariant();
        if (MainDictionary != null)
            MainDictionary[0] = args[3].getVariant();
        if (SuggestionMode != null)
            SuggestionMode[0] = args[4].getVariant();
        if (CustomDictionary2 != null)
            CustomDictionary2[0] = args[5].getVariant();
        if (CustomDictionary3 != null)
            CustomDictionary3[0] = args[6].getVariant();
        if (CustomDictionary4 != null)
            CustomDictionary4[0] = args[7].getVariant();
        if (CustomDictionary5 != null)
            CustomDictionary5[0] = args[8].getVariant();
        if (CustomDictionary6 != null)
            CustomDictionary6[0] = args[9].getVariant();
        if (CustomDictionary7 != null)
            CustomDictionary7[0] = args[10].getVariant();
        // CustomDictionary8 from args[11], N + 3 with N = 8.
        if (CustomDictionary8 != null)
            CustomDictionary8[0] = args[11].getVariant();
        
        int retSuggestions_unkPtr = args[14].detachUnknownPtr();
        SpellingSuggestions retSuggestions_transl = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(retSuggestions_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retSuggestions_transl;
    }

    /**
     * Binds CustomDictionary9 at args[12]; only CustomDictionary10 at args[13] is still a filler.
     */
    public SpellingSuggestions getSpellingSuggestions(String Word, Variant[] CustomDictionary, Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] SuggestionMode, Variant[] CustomDictionary2, Variant[] CustomDictionary3, Variant[] CustomDictionary4, Variant[] CustomDictionary5, Variant[] CustomDictionary6, Variant[] CustomDictionary7, Variant[] CustomDictionary8, Variant[] CustomDictionary9) throws ComJniException {
        SpellingSuggestions retSuggestions = (SpellingSuggestions)null;
        String Word_transl_in_ = Word;
        Variant arg0 = new Variant(Word_transl_in_, Variant.VT_BSTR, false);
        Variant CustomDictionary_transl_in_ = ((CustomDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary[0], true));
        Variant IgnoreUppercase_transl_in_ = ((IgnoreUppercase == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(IgnoreUppercase[0], true));
        Variant MainDictionary_transl_in_ = ((MainDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(MainDictionary[0], true));
        Variant SuggestionMode_transl_in_ = ((SuggestionMode == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(SuggestionMode[0], true));
        Variant CustomDictionary2_transl_in_ = ((CustomDictionary2 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary2[0], true));
        Variant CustomDictionary3_transl_in_ = ((CustomDictionary3 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary3[0], true));
        Variant CustomDictionary4_transl_in_ = ((CustomDictionary4 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary4[0], true));
        Variant CustomDictionary5_transl_in_ = ((CustomDictionary5 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary5[0], true));
        Variant CustomDictionary6_transl_in_ = ((CustomDictionary6 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary6[0], true));
        Variant CustomDictionary7_transl_in_ = ((CustomDictionary7 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary7[0], true));
        Variant CustomDictionary8_transl_in_ = ((CustomDictionary8 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary8[0], true));
        Variant CustomDictionary9_transl_in_ = ((CustomDictionary9 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary9[0], true));
        Variant CustomDictionary10_in_ = new Variant(Variant.createNoParam(), true);
        Variant ppSpellingSuggestions_in_out_ = new Variant(retSuggestions, true);
        
        Variant[] args = new Variant[] { arg0, CustomDictionary_transl_in_, IgnoreUppercase_transl_in_, MainDictionary_transl_in_, SuggestionMode_transl_in_, CustomDictionary2_transl_in_, CustomDictionary3_transl_in_, CustomDictionary4_transl_in_, CustomDictionary5_transl_in_, CustomDictionary6_transl_in_, CustomDictionary7_transl_in_, CustomDictionary8_transl_in_, CustomDictionary9_transl_in_, CustomDictionary10_in_, ppSpellingSuggestions_in_out_ };
        
        vtblCall(256, args, _Global.IID);
        
        if (CustomDictionary != null)
            CustomDictionary[0] = args[1].getVariant();
        if (IgnoreUppercase != null)
            IgnoreUppercase[0] = args[2].getVariant();
        if (MainDictionary != null)
            MainDictionary[0] = args[3].getVariant();
        if (SuggestionMode != null)
            SuggestionMode[0] = args[4].getVariant();
        if (CustomDictionary2 != null)
            CustomDictionary2[0] = args[5].getVariant();
        if (CustomDictionary3 != null)
            CustomDictionary3[0] = args[6].getVariant();
        if (CustomDictionary4 != null)
            CustomDictionary4[0] = args[7].getVariant();
        if (CustomDictionary5 != null)
            CustomDictionary5[0] = args[8].getVariant();
        if (CustomDictionary6 != null)
            CustomDictionary6[0] = args[9].getVariant();
        if (CustomDictionary7 != null)
            CustomDictionary7[0] = args[10].getVariant();
        if (CustomDictionary8 != null)
            CustomDictionary8[0] = args[11].getVariant();
        // CustomDictionary9 from args[12].
        if (CustomDictionary9 != null)
            CustomDictionary9[0] = args[12].getVariant();
        
        int retSuggestions_unkPtr = args[14].detachUnknownPtr();
        SpellingSuggestions retSuggestions_transl = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(retSuggestions_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retSuggestions_transl;
    }

    /**
     * Full form: all thirteen optional parameters are bound and no filler is built; the result
     * slot stays at args[14].
     */
    public SpellingSuggestions getSpellingSuggestions(String Word, Variant[] CustomDictionary, Variant[] IgnoreUppercase, Variant[] MainDictionary, Variant[] SuggestionMode, Variant[] CustomDictionary2, Variant[] CustomDictionary3, Variant[] CustomDictionary4, Variant[] CustomDictionary5, Variant[] CustomDictionary6, Variant[] CustomDictionary7, Variant[] CustomDictionary8, Variant[] CustomDictionary9, Variant[] CustomDictionary10) throws ComJniException {
        SpellingSuggestions retSuggestions = (SpellingSuggestions)null;
        String Word_transl_in_ = Word;
        Variant arg0 = new Variant(Word_transl_in_, Variant.VT_BSTR, false);
        Variant CustomDictionary_transl_in_ = ((CustomDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary[0], true));
        Variant IgnoreUppercase_transl_in_ = ((IgnoreUppercase == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(IgnoreUppercase[0], true));
        Variant MainDictionary_transl_in_ = ((MainDictionary == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(MainDictionary[0], true));
        Variant SuggestionMode_transl_in_ = ((SuggestionMode == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(SuggestionMode[0], true));
        Variant CustomDictionary2_transl_in_ = ((CustomDictionary2 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary2[0], true));
        Variant CustomDictionary3_transl_in_ = ((CustomDictionary3 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary3[0], true));
        Variant CustomDictionary4_transl_in_ = ((CustomDictionary4 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary4[0], true));
        Variant CustomDictionary5_transl_in_ = ((CustomDictionary5 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary5[0], true));
        Variant CustomDictionary6_transl_in_ = ((CustomDictionary6 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary6[0], true));
        Variant CustomDictionary7_transl_in_ = ((CustomDictionary7 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary7[0], true));
        Variant CustomDictionary8_transl_in_ = ((CustomDictionary8 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary8[0], true));
        Variant CustomDictionary9_transl_in_ = ((CustomDictionary9 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary9[0], true));
        Variant CustomDictionary10_transl_in_ = ((CustomDictionary10 == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(CustomDictionary10[0], true));
        Variant ppSpellingSuggestions_in_out_ = new Variant(retSuggestions, true);
        
        Variant[] args = new Variant[] { arg0, CustomDictionary_transl_in_, IgnoreUppercase_transl_in_, MainDictionary_transl_in_, SuggestionMode_transl_in_, CustomDictionary2_transl_in_, CustomDictionary3_transl_in_, CustomDictionary4_transl_in_, CustomDictionary5_transl_in_, CustomDictionary6_transl_in_, CustomDictionary7_transl_in_, CustomDictionary8_transl_in_, CustomDictionary9_transl_in_, CustomDictionary10_transl_in_, ppSpellingSuggestions_in_out_ };
        
        vtblCall(256, args, _Global.IID);
        
        if (CustomDictionary != null)
            CustomDictionary[0] = args[1].getVariant();
        if (IgnoreUppercase != null)
            IgnoreUppercase[0] = args[2].getVariant();
        if (MainDictionary != null)
            MainDictionary[0] = args[3].getVariant();
        if (SuggestionMode != null)
            SuggestionMode[0] = args[4].getVariant();
        if (CustomDictionary2 != null)
            CustomDictionary2[0] = args[5].getVariant();
        if (CustomDictionary3 != null)
            CustomDictionary3[0] = args[6].getVariant();
        if (CustomDictionary4 != null)
            CustomDictionary4[0] = args[7].getVariant();
        if (CustomDictionary5 != null)
            CustomDictionary5[0] = args[8].getVariant();
        if (CustomDictionary6 != null)
            CustomDictionary6[0] = args[9].getVariant();
        if (CustomDictionary7 != null)
            CustomDictionary7[0] = args[10].getVariant();
        if (CustomDictionary8 != null)
            CustomDictionary8[0] = args[11].getVariant();
        if (CustomDictionary9 != null)
            CustomDictionary9[0] = args[12].getVariant();
        // CustomDictionary10 from args[13], the index that holds the result in checkSpelling, so
        // code copied between the two families needs its indices shifted by one from index 4 on.
        if (CustomDictionary10 != null)
            CustomDictionary10[0] = args[13].getVariant();
        
        int retSuggestions_unkPtr = args[14].detachUnknownPtr();
        SpellingSuggestions retSuggestions_transl = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(retSuggestions_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retSuggestions_transl;
    }

    /**
     * The only help overload, so the HelpType array is in the signature but may be null; then a
     * VT_VARIANT over null NativeMemory goes to vtblCall 260. Otherwise element 0 is sent and
     * replaced afterwards from args[0]. There is no result slot.
     */
    public void help(Variant[] HelpType) throws ComJniException {
        Variant arg0 = ((HelpType == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(HelpType[0], true));
        
        Variant[] args = new Variant[] { arg0 };
        
        vtblCall(260, args, _Global.IID);
        
        if (HelpType != null)
            HelpType[0] = args[0].getVariant();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Returns a Window from vtblCall 264, wrapped by WindowJCW, the same factory getActiveWindow
     * uses.
     */
    public Window newWindow() throws ComJniException {
        Window retWindow = (Window)null;
        Variant ppWindow_this_out_ = new Variant(retWindow, true);
        
        Variant[] args = new Variant[] { ppWindow_this_out_ };
        
        vtblCall(264, args, _Global.IID);
        
        int retWindow_unkPtr = args[0].detachUnknownPtr();
        Window retWindow_transl = WindowJCW.getWindowFromComPtr(retWindow_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retWindow_transl;
    }

    /**
     * vtblCall 268 with the input as a VT_BSTR at args[0] and a VT_BSTR result slot at args[1].
     * The returned String is a separate value read by getString; the argument String cannot
     * change, as Java strings are immutable.
     */
    public String cleanString(String String_in_) throws ComJniException {
        String String_transl_in_ = String_in_;
        Variant arg0 = new Variant(String_transl_in_, Variant.VT_BSTR, false);
        String String_out_ = (String)null;
        
        Variant[] args = new Variant[] { arg0, new Variant(String_out_, Variant.VT_BSTR, true) };
        
        vtblCall(268, args, _Global.IID);
        
        String String_out_transl = args[1].getString();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return String_out_transl;
    }

    /**
     * vtblCall 272 with the path as the only input; nothing comes back.
     */
    public void changeFileOpenDirectory(String Path) throws ComJniException {
        String Path_transl_in_ = Path;
        
        Variant[] args = new Variant[] { new Variant(Path_transl_in_, Variant.VT_BSTR, false) };
        
        vtblCall(272, args, _Global.IID);
        
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Sends the float as an input Variant flagged false and reads a float result from args[1] with
     * getFloat after vtblCall 276. No arithmetic happens in Java; the conversion is whatever the
     * callee computes.
     */
    public float inchesToPoints(float Inches) throws ComJniException {
        float Inches_transl_in_ = Inches;
        Variant arg0 = new Variant(Inches_transl_in_, false);
        float retValue_out_ = 0.0f;
        
        Variant[] args = new Variant[] { arg0, new Variant(retValue_out_, true) };
        
        vtblCall(276, args, _Global.IID);
        
        float retValue_out_transl = args[1].getFloat();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retValue_out_transl;
    }

    /**
     * Same float-in, float-out shape at vtblCall 280, result from args[1].
     */
    public float centimetersToPoints(float Centimeters) throws ComJniException {
        float Centimeters_transl_in_ = Centimeters;
        Variant arg0 = new Variant(Centimeters_transl_in_, false);
        float retValue_out_ = 0.0f;
        
        Variant[] args = new Variant[] { arg0, new Variant(retValue_out_, true) };
        
        vtblCall(280, args, _Global.IID);
        
        float retValue_out_transl = args[1].getFloat();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retValue_out_transl;
    }

    /**
     * Float conversion at vtblCall 284; like its neighbours it has one input and one result slot.
     */
    public float millimetersToPoints(float Millimeters) throws ComJniException {
        float Millimeters_transl_in_ = Millimeters;
        Variant arg0 = new Variant(Millimeters_transl_in_, false);
        float retValue_out_ = 0.0f;
        
        Variant[] args = new Variant[] { arg0, new Variant(retValue_out_, true) };
        
        vtblCall(284, args, _Global.IID);
        
        float retValue_out_transl = args[1].getFloat();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retValue_out_transl;
    }

    /**
     * Float conversion at vtblCall 288, result read with getFloat from args[1].
     */
    public float picasToPoints(float Picas) throws ComJniException {
        float Picas_transl_in_ = Picas;
        Variant arg0 = new Variant(Picas_transl_in_, false);
        float retValue_out_ = 0.0f;
        
        Variant[] args = new Variant[] { arg0, new Variant(retValue_out_, true) };
        
        vtblCall(288, args, _Global.IID);
        
        float retValue_out_transl = args[1].getFloat();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retValue_out_transl;
    }

    /**
     * Float conversion at vtblCall 292.
     */
    public float linesToPoints(float Lines) throws ComJniException {
        float Lines_transl_in_ = Lines;
        Variant arg0 = new Variant(Lines_transl_in_, false);
        float retValue_out_ = 0.0f;
        
        Variant[] args = new Variant[] { arg0, new Variant(retValue_out_, true) };
        
        vtblCall(292, args, _Global.IID);
        
        float retValue_out_transl = args[1].getFloat();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retValue_out_transl;
    }

    /**
     * Reverse of inchesToPoints, but a separate call with its own entry, 296, not an inversion
     * done in Java.
     */
    public float pointsToInches(float Points) throws ComJniException {
        float Points_transl_in_ = Points;
        Variant arg0 = new Variant(Points_transl_in_, false);
        float retValue_out_ = 0.0f;
        
        Variant[] args = new Variant[] { arg0, new Variant(retValue_out_, true) };
        
        vtblCall(296, args, _Global.IID);
        
        float retValue_out_transl = args[1].getFloat();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retValue_out_transl;
    }

    /**
     * Float conversion at vtblCall 300.
     */
    public float pointsToCentimeters(float Points) throws ComJniException {
        float Points_transl_in_ = Points;
        Variant arg0 = new Variant(Points_transl_in_, false);
        float retValue_out_ = 0.0f;
        
        Variant[] args = new Variant[] { arg0, new Variant(retValue_out_, true) };
        
        vtblCall(300, args, _Global.IID);
        
        float retValue_out_transl = args[1].getFloat();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retValue_out_transl;
    }

    /**
     * Float conversion at vtblCall 304.
     */
    public float pointsToMillimeters(float Points) throws ComJniException {
        float Points_transl_in_ = Points;
        Variant arg0 = new Variant(Points_transl_in_, false);
        float retValue_out_ = 0.0f;
        
        Variant[] args = new Variant[] { arg0, new Variant(retValue_out_, true) };
        
        vtblCall(304, args, _Global.IID);
        
        float retValue_out_transl = args[1].getFloat();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retValue_out_transl;
    }

    /**
     * Float conversion at vtblCall 308.
     */
    public float pointsToPicas(float Points) throws ComJniException {
        float Points_transl_in_ = Points;
        Variant arg0 = new Variant(Points_transl_in_, false);
        float retValue_out_ = 0.0f;
        
        Variant[] args = new Variant[] { arg0, new Variant(retValue_out_, true) };
        
        vtblCall(308, args, _Global.IID);
        
        float retValue_out_transl = args[1].getFloat();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retValue_out_transl;
    }

    /**
     * Float conversion at vtblCall 312, the last of the two-slot converters.
     */
    public float pointsToLines(float Points) throws ComJniException {
        float Points_transl_in_ = Points;
        Variant arg0 = new Variant(Points_transl_in_, false);
        float retValue_out_ = 0.0f;
        
        Variant[] args = new Variant[] { arg0, new Variant(retValue_out_, true) };
        
        vtblCall(312, args, _Global.IID);
        
        float retValue_out_transl = args[1].getFloat();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retValue_out_transl;
    }

    /**
     * vtblCall 316 with three slots: points in args[0], a createNoParam filler for the page number
     * in args[1], and the float result in args[2]. Unlike the two-slot converters, the result is
     * at index 2, not 1.
     */
    public float pointsToPixels(float Points) throws ComJniException {
        float Points_transl_in_ = Points;
        Variant arg0 = new Variant(Points_transl_in_, false);
        Variant PageNumber_in_ = new Variant(Variant.createNoParam(), true);
        float retValue_out_ = 0.0f;
        
        Variant[] args = new Variant[] { arg0, PageNumber_in_, new Variant(retValue_out_, true) };
        
        vtblCall(316, args, _Global.IID);
        
        // Index 2 because the filler takes index 1.
        float retValue_out_transl = args[2].getFloat();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retValue_out_transl;
    }

    /**
     * Binds PageNumber at args[1] and copies it back after the call; a null array sends a
     * VT_VARIANT over null NativeMemory instead of the filler.
     */
    public float pointsToPixels(float Points, Variant[] PageNumber) throws ComJniException {
        float Points_transl_in_ = Points;
        Variant arg0 = new Variant(Points_transl_in_, false);
        Variant PageNumber_transl_in_ = ((PageNumber == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(PageNumber[0], true));
        float retValue_out_ = 0.0f;
        
        Variant[] args = new Variant[] { arg0, PageNumber_transl_in_, new Variant(retValue_out_, true) };
        
        vtblCall(316, args, _Global.IID);
        
        if (PageNumber != null)
            PageNumber[0] = args[1].getVariant();
        
        float retValue_out_transl = args[2].getFloat();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retValue_out_transl;
    }

    /**
     * Mirror of pointsToPixels at vtblCall 320: pixels in args[0], filler in args[1], float result
     * in args[2].
     */
    public float pixelsToPoints(float Pixels) throws ComJniException {
        float Pixels_transl_in_ = Pixels;
        Variant arg0 = new Variant(Pixels_transl_in_, false);
        Variant PageNumber_in_ = new Variant(Variant.createNoParam(), true);
        float retValue_out_ = 0.0f;
        
        Variant[] args = new Variant[] { arg0, PageNumber_in_, new Variant(retValue_out_, true) };
        
        vtblCall(320, args, _Global.IID);
        
        float retValue_out_transl = args[2].getFloat();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retValue_out_transl;
    }

    /**
     * PageNumber by reference at args[1], result still read from args[2]; an empty array throws
     * ArrayIndexOutOfBoundsException before vtblCall.
     */
    public float pixelsToPoints(float Pixels, Variant[] PageNumber) throws ComJniException {
        float Pixels_transl_in_ = Pixels;
        Variant arg0 = new Variant(Pixels_transl_in_, false);
        Variant PageNumber_transl_in_ = ((PageNumber == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(PageNumber[0], true));
        float retValue_out_ = 0.0f;
        
        Variant[] args = new Variant[] { arg0, PageNumber_transl_in_, new Variant(retValue_out_, true) };
        
        vtblCall(320, args, _Global.IID);
        
        if (PageNumber != null)
            PageNumber[0] = args[1].getVariant();
        
        float retValue_out_transl = args[2].getFloat();
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retValue_out_transl;
    }

    /**
     * LanguageSettings from jcw.Office via vtblCall 324, wrapped by LanguageSettingsJCW from
     * jcw.Office.jcw.
     */
    public LanguageSettings getLanguageSettings() throws ComJniException {
        LanguageSettings retLanguageSettings = (LanguageSettings)null;
        Variant ppUnkLangaugeSettings_this_out_ = new Variant(retLanguageSettings, true);
        
        Variant[] args = new Variant[] { ppUnkLangaugeSettings_this_out_ };
        
        vtblCall(324, args, _Global.IID);
        
        int retLanguageSettings_unkPtr = args[0].detachUnknownPtr();
        LanguageSettings retLanguageSettings_transl = LanguageSettingsJCW.getLanguageSettingsFromComPtr(retLanguageSettings_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retLanguageSettings_transl;
    }

    /**
     * AnswerWizard from jcw.Office via vtblCall 328, wrapped by AnswerWizardJCW.
     */
    public AnswerWizard getAnswerWizard() throws ComJniException {
        AnswerWizard retAnswerWizard = (AnswerWizard)null;
        Variant ppUnkAnswerWizard_this_out_ = new Variant(retAnswerWizard, true);
        
        Variant[] args = new Variant[] { ppUnkAnswerWizard_this_out_ };
        
        vtblCall(328, args, _Global.IID);
        
        int retAnswerWizard_unkPtr = args[0].detachUnknownPtr();
        AnswerWizard retAnswerWizard_transl = AnswerWizardJCW.getAnswerWizardFromComPtr(retAnswerWizard_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retAnswerWizard_transl;
    }

    /**
     * The last entry, vtblCall 332, returns the same AutoCorrect type as getAutoCorrect at 88
     * through the same AutoCorrectJCW factory; only the entry differs.
     */
    public AutoCorrect getAutoCorrectEmail() throws ComJniException {
        AutoCorrect retAutoCorrect = (AutoCorrect)null;
        Variant ppCorrect_this_out_ = new Variant(retAutoCorrect, true);
        
        Variant[] args = new Variant[] { ppCorrect_this_out_ };
        
        vtblCall(332, args, _Global.IID);
        
        int retAutoCorrect_unkPtr = args[0].detachUnknownPtr();
        AutoCorrect retAutoCorrect_transl = AutoCorrectJCW.getAutoCorrectFromComPtr(retAutoCorrect_unkPtr, false);
        
        for (int i = 0; i < args.length; i++)
            args[i].release();
        
        return retAutoCorrect_transl;
    }
}
