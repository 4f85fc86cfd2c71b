package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;
import jcw.Office.Assistant;
import jcw.Office.jcw.AssistantJCW;
import jcw.Word.AddIns;
import jcw.Word.Application;
import jcw.Word.AutoCaptions;
import jcw.Word.AutoCorrect;
import jcw.Word.Browser;
import jcw.Word.CaptionLabels;
import jcw.Word.Dialogs;
import jcw.Word.Document;
import jcw.Word.Documents;
import jcw.Word.FileConverters;
import jcw.Word.FontNames;
import jcw.Word.Languages;
import jcw.Word.MailingLabel;
import jcw.Word.RecentFiles;
import jcw.Word.Selection;
import jcw.Word.Tasks;
import jcw.Word.Template;
import jcw.Word.Window;
import jcw.Word.Windows;
import jcw.Word._Application;
import com.inzoom.comjni.NativeMemory;
import jcw.Office.CommandBars;
import jcw.Office.FileSearch;
import jcw.Office.jcw.FileSearchJCW;
import jcw.VBIDE.VBE;
import jcw.VBIDE.jcw.VBEJCW;
import jcw.Word.Dictionaries;
import jcw.Word.KeyBinding;
import jcw.Word.KeyBindings;
import jcw.Word.KeysBoundTo;
import jcw.Word.ListGalleries;
import jcw.Word.Options;
import jcw.Word.SynonymInfo;
import jcw.Word.Templates;
import jcw.Word.HangulHanjaConversionDictionaries;
import jcw.Word.MailMessage;
import com.inzoom.comjni.SafeArray;
import jcw.Word.SpellingSuggestions;
import jcw.Office.AnswerWizard;
import jcw.Office.COMAddIns;
import jcw.Office.LanguageSettings;
import jcw.Office.jcw.AnswerWizardJCW;
import jcw.Office.jcw.COMAddInsJCW;
import jcw.Office.jcw.LanguageSettingsJCW;
import jcw.Word.DefaultWebOptions;
import jcw.Word.EmailOptions;
import jcw.Office.FileDialog;
import jcw.Office.NewFile;
import jcw.Office.jcw.FileDialogJCW;
import jcw.Office.jcw.NewFileJCW;
import jcw.Word.TaskPanes;

/**
 * The <code>_ApplicationJCW</code> class represents the Java/COM Wrapper for the
 * Word _Application class.  Note that this class must not be fabricated directly.
 * Instead, use the <code>_Application</code> static methods to generate
 * a <code>_Application</code> object.
 * <p>
 * @see jcw.Word._Application
 */
public class _ApplicationJCW extends IDispatchJCW implements _Application, IDispatch {
   /**************************************************************************
    * Start Static Methods
    *************************************************************************/
   /**
    * Gets the Word._ApplicationJCW object for a given COM pointer
    */
   public static _Application get_ApplicationFromComPtr(int iUnk, boolean doAddRef)
      throws ComJniException
   {
      // A zero pointer yields null instead of a wrapper. doAddRef is passed straight to the
      // superclass, and this overload does not supply an IID.
      return (iUnk == 0) ? (_Application) null : new _ApplicationJCW(iUnk, doAddRef);
   }

   /**
    * Gets the Word._ApplicationJCW object for a given COM pointer
    */
   public static _Application get_ApplicationFromComPtr(int iUnk) throws ComJniException {
      // A zero pointer yields null. This overload always binds the wrapper to the _Application
      // IID.
      return (iUnk == 0) ? (_Application) null : new _ApplicationJCW(iUnk);
   }

   /**
    * Gets the Word._ApplicationJCW object for a given IUnknown
    */
   public static _Application get_ApplicationFromUnknown(IUnknown unk) throws ComJniException {
      // A null IUnknown yields null instead of a wrapper. Otherwise the wrapper is bound to the
      // _Application IID.
      return (unk == null) ? (_Application) null : new _ApplicationJCW(unk);
   }

   /**
    * Convert a COM Ptr to the Java/Com Wrapper
    */
   public static _Application convertComPtrTo_Application(int iUnkPtr, boolean orphan)
       throws com.inzoom.comjni.ComJniException {
      // A zero pointer yields null rather than a wrapper. Otherwise the orphan flag is handed to
      // the three-argument constructor along with true.
      return (iUnkPtr == 0) ? (_Application) null :
         new _ApplicationJCW(iUnkPtr, true, orphan);
   }
   /**************************************************************************
    * End Static Methods
    *************************************************************************/

   /**************************************************************************
    * Start Constructors
    *************************************************************************/
   /**
    * be sure to use the static methods
    */
   protected _ApplicationJCW(int iUnk, boolean addRef) throws ComJniException {
      // Only the add-ref choice is forwarded; no IID is given to the superclass.
      super(iUnk, addRef);
   }

   /**
    * be sure to use the static methods
    */
   protected _ApplicationJCW(int iUnk) throws ComJniException {
      // The interface is fixed to _Application.IID; the int pointer is handed over as given.
      super(iUnk, _Application.IID);
   }

   /**
    * be sure to use the static methods
    */
   protected _ApplicationJCW(int iUnk, Guid iid) throws ComJniException {
      // The caller picks the IID, so the wrapper can be bound to an interface other than
      // _Application.IID.
      super(iUnk, iid);
   }

   /**
    * be sure to use the static methods
    */
   protected _ApplicationJCW(IUnknown unk) throws ComJniException {
      super(unk, _Application.IID);
   }
   
   /**
    * be sure to use the static methods
    */
   protected _ApplicationJCW(IUnknown unk, Guid iid) throws ComJniException {
      super(unk, iid);
   }

   /**
    * Constructor used from convertComPtrTo_Application
    */
   protected _ApplicationJCW(int iUnkPtr, boolean isAddRefed, boolean isAddRefNeeded)
       throws com.inzoom.comjni.ComJniException {
      // The orphan flag from convertComPtrTo_Application is forwarded as the third argument to the
      // superclass. The _Application IID is always supplied here.
      super(iUnkPtr, _Application.IID, isAddRefNeeded);
   }

   /**
    * be sure to use the static methods
    */
   protected _ApplicationJCW(int iUnk, Guid iid, boolean addRef)
      throws ComJniException
   {
      // Both the IID and the add-ref choice come from the caller.
      super(iUnk, iid, addRef);
   }
   /**************************************************************************
    * End Constructors
    *************************************************************************/

   /**************************************************************************
    * Start Instance Methods
    *************************************************************************/
/**
 *  Method getApplication.
 */
public Application getApplication ()
    throws com.inzoom.comjni.ComJniException
{
    // retVal starts as a typed null only so the Variant constructor below gets the right overload.
    // The value returned is always the one the factory builds from the detached pointer.
    Application retVal = (Application)null;
    Variant _as[] = new Variant[1];
    // Casting null to Application picks the Variant constructor overload for that interface type
    // at compile time. The final true marks this entry as the slot whose value is read back after
    // the call.
    _as[0] = new Variant((Application)retVal, true);
    // The second argument of vtblCall is a fixed offset bound to this member. In this class the
    // offsets rise by 4 from 28 to 228 in the order the members appear. Getter and setter pairs
    // take neighbouring offsets, such as 132 for getVisible and 136 for setVisible. Each method
    // must keep exactly its own number.
    vtblCall(28,_as, _Application.IID);
    // detachUnknownPtr takes the interface pointer out of the variant, so the release loop below
    // no longer covers it. The false argument tells the factory not to add a reference of its own,
    // so the new wrapper takes over the one the call handed back. The detach has to come before
    // the loop.
    retVal = Application.getApplicationFromComPtr(_as[0].detachUnknownPtr(), false);
    {
    // Every entry of _as is released here, both inputs and the result slot. This block must stay
    // after the result has been read out of _as.
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getCreator.
 */
public int getCreator ()
    throws com.inzoom.comjni.ComJniException
{
    int retVal = 0;
    Variant _as[] = new Variant[1];
    // Type code 3 is VT_I4, the 32-bit integer variant type, which matches the getInt read below.
    // The true flag makes this the result slot.
    _as[0] = new Variant(retVal, (short)3, true);
    vtblCall(32,_as, _Application.IID);
    retVal = _as[0].getInt();
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getParent.
 */
public IDispatch getParent ()
    throws com.inzoom.comjni.ComJniException
{
    IDispatch retVal = (IDispatch)null;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((IDispatch)retVal, true);
    vtblCall(36,_as, _Application.IID);
    // The parent comes back as a plain IDispatch wrapper, not a Word-specific type, built with no
    // added reference.
    retVal = IDispatchJCW.getIDispatchFromComPtr(_as[0].detachUnknownPtr(), false);
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getName.
 */
public String getName ()
    throws com.inzoom.comjni.ComJniException
{
    String retVal = (String)null;
    Variant _as[] = new Variant[1];
    // Type code 8 is VT_BSTR, the COM string type, which matches the getString read below.
    _as[0] = new Variant((String)retVal, (short)8, true);
    vtblCall(40,_as, _Application.IID);
    retVal = _as[0].getString();
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getDocuments.
 */
public Documents getDocuments ()
    throws com.inzoom.comjni.ComJniException
{
    Documents retVal = (Documents)null;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((Documents)retVal, true);
    vtblCall(44,_as, _Application.IID);
    retVal = DocumentsJCW.getDocumentsFromComPtr(_as[0].detachUnknownPtr(), false);
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getWindows.
 */
public Windows getWindows ()
    throws com.inzoom.comjni.ComJniException
{
    Windows retVal = (Windows)null;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((Windows)retVal, true);
    vtblCall(48,_as, _Application.IID);
    retVal = WindowsJCW.getWindowsFromComPtr(_as[0].detachUnknownPtr(), false);
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getActiveDocument.
 */
public Document getActiveDocument ()
    throws com.inzoom.comjni.ComJniException
{
    Document retVal = (Document)null;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((Document)retVal, true);
    vtblCall(52,_as, _Application.IID);
    // The factory here is called on the Document interface rather than a JCW class. It gets the
    // same detached pointer and the same false add-ref flag as the other getters.
    retVal = Document.getDocumentFromComPtr(_as[0].detachUnknownPtr(), false);
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getActiveWindow.
 */
public Window getActiveWindow ()
    throws com.inzoom.comjni.ComJniException
{
    Window retVal = (Window)null;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((Window)retVal, true);
    vtblCall(56,_as, _Application.IID);
    retVal = WindowJCW.getWindowFromComPtr(_as[0].detachUnknownPtr(), false);
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getSelection.
 */
public Selection getSelection ()
    throws com.inzoom.comjni.ComJniException
{
    Selection retVal = (Selection)null;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((Selection)retVal, true);
    vtblCall(60,_as, _Application.IID);
    retVal = SelectionJCW.getSelectionFromComPtr(_as[0].detachUnknownPtr(), false);
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getWordBasic.
 */
public IDispatch getWordBasic ()
    throws com.inzoom.comjni.ComJniException
{
    IDispatch retVal = (IDispatch)null;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((IDispatch)retVal, true);
    vtblCall(64,_as, _Application.IID);
    // WordBasic is returned only as a generic IDispatch wrapper, so members beyond IDispatch are
    // not typed here.
    retVal = IDispatchJCW.getIDispatchFromComPtr(_as[0].detachUnknownPtr(), false);
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getRecentFiles.
 */
public RecentFiles getRecentFiles ()
    throws com.inzoom.comjni.ComJniException
{
    RecentFiles retVal = (RecentFiles)null;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((RecentFiles)retVal, true);
    vtblCall(68,_as, _Application.IID);
    retVal = RecentFilesJCW.getRecentFilesFromComPtr(_as[0].detachUnknownPtr(), false);
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getNormalTemplate.
 */
public Template getNormalTemplate ()
    throws com.inzoom.comjni.ComJniException
{
    Template retVal = (Template)null;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((Template)retVal, true);
    vtblCall(72,_as, _Application.IID);
    retVal = TemplateJCW.getTemplateFromComPtr(_as[0].detachUnknownPtr(), false);
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getSystem.
 */
public jcw.Word.System getSystem ()
    throws com.inzoom.comjni.ComJniException
{
    jcw.Word.System retVal = (jcw.Word.System)null;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((jcw.Word.System)retVal, true);
    vtblCall(76,_as, _Application.IID);
    retVal = SystemJCW.getSystemFromComPtr(_as[0].detachUnknownPtr(), false);
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getAutoCorrect.
 */
public AutoCorrect getAutoCorrect ()
    throws com.inzoom.comjni.ComJniException
{
    AutoCorrect retVal = (AutoCorrect)null;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((AutoCorrect)retVal, true);
    vtblCall(80,_as, _Application.IID);
    retVal = AutoCorrectJCW.getAutoCorrectFromComPtr(_as[0].detachUnknownPtr(), false);
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getFontNames.
 */
public FontNames getFontNames ()
    throws com.inzoom.comjni.ComJniException
{
    FontNames retVal = (FontNames)null;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((FontNames)retVal, true);
    vtblCall(84,_as, _Application.IID);
    retVal = FontNamesJCW.getFontNamesFromComPtr(_as[0].detachUnknownPtr(), false);
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getLandscapeFontNames.
 */
public FontNames getLandscapeFontNames ()
    throws com.inzoom.comjni.ComJniException
{
    FontNames retVal = (FontNames)null;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((FontNames)retVal, true);
    vtblCall(88,_as, _Application.IID);
    // The landscape and portrait lists share the FontNames wrapper with getFontNames and differ
    // only in the vtblCall offset: 84, 88 and 92.
    retVal = FontNamesJCW.getFontNamesFromComPtr(_as[0].detachUnknownPtr(), false);
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getPortraitFontNames.
 */
public FontNames getPortraitFontNames ()
    throws com.inzoom.comjni.ComJniException
{
    FontNames retVal = (FontNames)null;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((FontNames)retVal, true);
    vtblCall(92,_as, _Application.IID);
    retVal = FontNamesJCW.getFontNamesFromComPtr(_as[0].detachUnknownPtr(), false);
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getLanguages.
 */
public Languages getLanguages ()
    throws com.inzoom.comjni.ComJniException
{
    Languages retVal = (Languages)null;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((Languages)retVal, true);
    vtblCall(96,_as, _Application.IID);
    retVal = LanguagesJCW.getLanguagesFromComPtr(_as[0].detachUnknownPtr(), false);
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getAssistant.
 */
public Assistant getAssistant ()
    throws com.inzoom.comjni.ComJniException
{
    Assistant retVal = (Assistant)null;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((Assistant)retVal, true);
    vtblCall(100,_as, _Application.IID);
    // The factory for this wrapper comes from the Office package rather than the Word one, but the
    // detach and add-ref handling is the same.
    retVal = AssistantJCW.getAssistantFromComPtr(_as[0].detachUnknownPtr(), false);
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getBrowser.
 */
public Browser getBrowser ()
    throws com.inzoom.comjni.ComJniException
{
    Browser retVal = (Browser)null;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((Browser)retVal, true);
    vtblCall(104,_as, _Application.IID);
    retVal = BrowserJCW.getBrowserFromComPtr(_as[0].detachUnknownPtr(), false);
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getFileConverters.
 */
public FileConverters getFileConverters ()
    throws com.inzoom.comjni.ComJniException
{
    FileConverters retVal = (FileConverters)null;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((FileConverters)retVal, true);
    vtblCall(108,_as, _Application.IID);
    retVal = FileConvertersJCW.getFileConvertersFromComPtr(_as[0].detachUnknownPtr(), false);
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getMailingLabel.
 */
public MailingLabel getMailingLabel ()
    throws com.inzoom.comjni.ComJniException
{
    MailingLabel retVal = (MailingLabel)null;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((MailingLabel)retVal, true);
    vtblCall(112,_as, _Application.IID);
    retVal = MailingLabelJCW.getMailingLabelFromComPtr(_as[0].detachUnknownPtr(), false);
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getDialogs.
 */
public Dialogs getDialogs ()
    throws com.inzoom.comjni.ComJniException
{
    Dialogs retVal = (Dialogs)null;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((Dialogs)retVal, true);
    vtblCall(116,_as, _Application.IID);
    retVal = DialogsJCW.getDialogsFromComPtr(_as[0].detachUnknownPtr(), false);
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getCaptionLabels.
 */
public CaptionLabels getCaptionLabels ()
    throws com.inzoom.comjni.ComJniException
{
    CaptionLabels retVal = (CaptionLabels)null;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((CaptionLabels)retVal, true);
    vtblCall(120,_as, _Application.IID);
    retVal = CaptionLabelsJCW.getCaptionLabelsFromComPtr(_as[0].detachUnknownPtr(), false);
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getAutoCaptions.
 */
public AutoCaptions getAutoCaptions ()
    throws com.inzoom.comjni.ComJniException
{
    AutoCaptions retVal = (AutoCaptions)null;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((AutoCaptions)retVal, true);
    vtblCall(124,_as, _Application.IID);
    retVal = AutoCaptionsJCW.getAutoCaptionsFromComPtr(_as[0].detachUnknownPtr(), false);
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getAddIns.
 */
public AddIns getAddIns ()
    throws com.inzoom.comjni.ComJniException
{
    AddIns retVal = (AddIns)null;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((AddIns)retVal, true);
    vtblCall(128,_as, _Application.IID);
    retVal = AddInsJCW.getAddInsFromComPtr(_as[0].detachUnknownPtr(), false);
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getVisible.
 */
public boolean getVisible ()
    throws com.inzoom.comjni.ComJniException
{
    boolean retVal = false;
    Variant _as[] = new Variant[1];
    // The boolean cast selects the boolean Variant constructor for the result slot, which is read
    // back with getBoolean.
    _as[0] = new Variant((boolean)retVal, true);
    vtblCall(132,_as, _Application.IID);
    retVal = _as[0].getBoolean();
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method setVisible.
 */
public void setVisible (boolean parm1)
    throws com.inzoom.comjni.ComJniException
{
    Variant _as[] = new Variant[1];
    // Inputs pass false, which marks this entry as a value sent in rather than a slot read back.
    // Nothing is read from _as after the call.
    _as[0] = new Variant((boolean)parm1, false);
    // The setter has no result slot, so _as holds only the input value.
    vtblCall(136,_as, _Application.IID);
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
}

/**
 *  Method getVersion.
 */
public String getVersion ()
    throws com.inzoom.comjni.ComJniException
{
    String retVal = (String)null;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((String)retVal, (short)8, true);
    vtblCall(140,_as, _Application.IID);
    retVal = _as[0].getString();
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getScreenUpdating.
 */
public boolean getScreenUpdating ()
    throws com.inzoom.comjni.ComJniException
{
    boolean retVal = false;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((boolean)retVal, true);
    vtblCall(144,_as, _Application.IID);
    retVal = _as[0].getBoolean();
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method setScreenUpdating.
 */
public void setScreenUpdating (boolean parm1)
    throws com.inzoom.comjni.ComJniException
{
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((boolean)parm1, false);
    // Same pattern as setVisible: one input entry, released after the call, with nothing read
    // back.
    vtblCall(148,_as, _Application.IID);
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
}

/**
 *  Method getPrintPreview.
 */
public boolean getPrintPreview ()
    throws com.inzoom.comjni.ComJniException
{
    boolean retVal = false;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((boolean)retVal, true);
    vtblCall(152,_as, _Application.IID);
    retVal = _as[0].getBoolean();
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method setPrintPreview.
 */
public void setPrintPreview (boolean parm1)
    throws com.inzoom.comjni.ComJniException
{
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((boolean)parm1, false);
    vtblCall(156,_as, _Application.IID);
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
}

/**
 *  Method getTasks.
 */
public Tasks getTasks ()
    throws com.inzoom.comjni.ComJniException
{
    Tasks retVal = (Tasks)null;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((Tasks)retVal, true);
    vtblCall(160,_as, _Application.IID);
    retVal = TasksJCW.getTasksFromComPtr(_as[0].detachUnknownPtr(), false);
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getDisplayStatusBar.
 */
public boolean getDisplayStatusBar ()
    throws com.inzoom.comjni.ComJniException
{
    boolean retVal = false;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((boolean)retVal, true);
    vtblCall(164,_as, _Application.IID);
    retVal = _as[0].getBoolean();
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method setDisplayStatusBar.
 */
public void setDisplayStatusBar (boolean parm1)
    throws com.inzoom.comjni.ComJniException
{
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((boolean)parm1, false);
    vtblCall(168,_as, _Application.IID);
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
}

/**
 *  Method getSpecialMode.
 */
public boolean getSpecialMode ()
    throws com.inzoom.comjni.ComJniException
{
    boolean retVal = false;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((boolean)retVal, true);
    vtblCall(172,_as, _Application.IID);
    retVal = _as[0].getBoolean();
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getUsableWidth.
 */
public int getUsableWidth ()
    throws com.inzoom.comjni.ComJniException
{
    int retVal = 0;
    Variant _as[] = new Variant[1];
    // Width is taken as a 32-bit integer (type code 3), so a value outside the int range cannot
    // come back through this method.
    _as[0] = new Variant(retVal, (short)3, true);
    vtblCall(176,_as, _Application.IID);
    retVal = _as[0].getInt();
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getUsableHeight.
 */
public int getUsableHeight ()
    throws com.inzoom.comjni.ComJniException
{
    int retVal = 0;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant(retVal, (short)3, true);
    vtblCall(180,_as, _Application.IID);
    retVal = _as[0].getInt();
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getMathCoprocessorAvailable.
 */
public boolean getMathCoprocessorAvailable ()
    throws com.inzoom.comjni.ComJniException
{
    boolean retVal = false;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((boolean)retVal, true);
    vtblCall(184,_as, _Application.IID);
    retVal = _as[0].getBoolean();
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getMouseAvailable.
 */
public boolean getMouseAvailable ()
    throws com.inzoom.comjni.ComJniException
{
    boolean retVal = false;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((boolean)retVal, true);
    vtblCall(188,_as, _Application.IID);
    retVal = _as[0].getBoolean();
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getInternational.
 */
public Variant getInternational (int parm1)
    throws com.inzoom.comjni.ComJniException
{
    // This empty Variant is only a typed placeholder for the result slot; the method returns the
    // one copied out after the call.
    Variant retVal = new Variant();
    Variant _as[] = new Variant[2];
    _as[0] = new Variant(parm1, (short)3, false);
    // The argument sits at index 0 and the result slot comes last, at index 1. vtblCall receives
    // them in array order, so the two must not be swapped.
    _as[1] = new Variant((Variant)retVal, true);
    vtblCall(192,_as, _Application.IID);
    // The result is read from _as[1], not _as[0]. This replaces the empty Variant created above.
    retVal = _as[1].getVariant();
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getBuild.
 */
public String getBuild ()
    throws com.inzoom.comjni.ComJniException
{
    String retVal = (String)null;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((String)retVal, (short)8, true);
    vtblCall(196,_as, _Application.IID);
    retVal = _as[0].getString();
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getCapsLock.
 */
public boolean getCapsLock ()
    throws com.inzoom.comjni.ComJniException
{
    boolean retVal = false;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((boolean)retVal, true);
    vtblCall(200,_as, _Application.IID);
    retVal = _as[0].getBoolean();
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getNumLock.
 */
public boolean getNumLock ()
    throws com.inzoom.comjni.ComJniException
{
    boolean retVal = false;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((boolean)retVal, true);
    vtblCall(204,_as, _Application.IID);
    retVal = _as[0].getBoolean();
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method getUserName.
 */
public String getUserName ()
    throws com.inzoom.comjni.ComJniException
{
    String retVal = (String)null;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((String)retVal, (short)8, true);
    vtblCall(208,_as, _Application.IID);
    retVal = _as[0].getString();
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method setUserName.
 */
public void setUserName (String parm1)
    throws com.inzoom.comjni.ComJniException
{
    Variant _as[] = new Variant[1];
    // The string is passed with type code 8, the same as the getters use. The false flag marks it
    // as an input.
    _as[0] = new Variant((String)parm1, (short)8, false);
    // The String from parm1 goes in as given, and a null reference is not checked here.
    vtblCall(212,_as, _Application.IID);
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
}

/**
 *  Method getUserInitials.
 */
public String getUserInitials ()
    throws com.inzoom.comjni.ComJniException
{
    String retVal = (String)null;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((String)retVal, (short)8, true);
    vtblCall(216,_as, _Application.IID);
    retVal = _as[0].getString();
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method setUserInitials.
 */
public void setUserInitials (String parm1)
    throws com.inzoom.comjni.ComJniException
{
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((String)parm1, (short)8, false);
    // The initials are set through the offset right after getUserInitials (216), following the
    // getter and setter pairing.
    vtblCall(220,_as, _Application.IID);
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
}

/**
 *  Method getUserAddress.
 */
public String getUserAddress ()
    throws com.inzoom.comjni.ComJniException
{
    String retVal = (String)null;
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((String)retVal, (short)8, true);
    vtblCall(224,_as, _Application.IID);
    retVal = _as[0].getString();
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
    return retVal;
}

/**
 *  Method setUserAddress.
 */
public void setUserAddress (String parm1)
    throws com.inzoom.comjni.ComJniException
{
    Variant _as[] = new Variant[1];
    _as[0] = new Variant((String)parm1, (short)8, false);
    // The address setter sits at 228, the last offset used in this class.
    vtblCall(228,_as, _Application.IID);
    {
    int _i;
    for (_i=0;_i<_as.length;_i++)
        _as[_i].release();
    }
}

  /**
   * Wraps the Word _Application interface by calling numbered vtable slots of _Application.IID
   * through vtblCall. Slot values rise by 4 per accessor in declaration order, from 232 to 444.
   * Overloads of one method share a slot, and a property's setter always uses its getter's slot plus
   * 4. A method's slot value must stay with it if methods are moved or reordered.
   */
  /** Property getter function for 'MacroContainer'. */
  public IDispatch getMacroContainer()
    throws ComJniException
  {
    // The cast on null picks the IDispatch overload of the Variant constructor; no object is
    // passed in.
    IDispatch object = (IDispatch) null;
    // The true flag marks this slot as one the call writes into. The interface pointer it receives
    // is read back from params[0] below.
    Variant[] params = new Variant[] { new Variant(object, true) };
    vtblCall( 232 , params, _Application.IID);
    // The pointer is detached from params[0] and wrapped before the release loop runs. This order
    // holds in every object getter here.
    IDispatch result = getIDispatchFromComPtr(params[0].detachUnknownPtr(), false);

    // Every Variant built for the call is released, the result slot included. Results are always
    // read out before this loop, never after.
    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Gets the 'DisplayRecentFiles' property. */
  public boolean getDisplayRecentFiles() throws ComJniException
  {
    // Boolean result slot, seeded with false. The value the call writes is read with getBoolean
    // before the Variants are released.
    Variant[] params = new Variant[] { new Variant(false, true) };
    vtblCall( 236 , params, _Application.IID);
    boolean result = params[0].getBoolean();

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Sets the 'DisplayRecentFiles' property. */
  public void setDisplayRecentFiles(boolean param) throws ComJniException
  {
    // False, unlike the getter's true, marks the value as an input; nothing is read back from it.
    Variant[] params = new Variant[] { new Variant(param, false) };
    // Setter slot is the getter's plus 4 (236 to 240). Every get/set pair in this class follows
    // the same step.
    vtblCall( 240 , params, _Application.IID);

    for(int i = 0; i < params.length; i++)
      params[i].release();

  }

  /** Property getter function for 'CommandBars'. */
  public CommandBars getCommandBars()
    throws ComJniException
  {
    CommandBars object = (CommandBars) null;
    Variant[] params = new Variant[] { new Variant(object, true) };
    vtblCall( 244 , params, _Application.IID);
    CommandBars result = CommandBars.getCommandBarsFromComPtr(params[0].detachUnknownPtr(), false);

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Executes the 'SynonymInfo' method. */
  public SynonymInfo getSynonymInfo(String word)
    throws ComJniException
  {
    // The typed null only chooses the Variant constructor for the result slot built below.
    SynonymInfo object = (SynonymInfo) null;

    /* 0 */
    String word_jcw = (String) word;

    /* 1 */
    Variant language;
    // The optional language argument is filled with the Variant from Variant.createNoParam rather
    // than a value.
    language = new Variant(Variant.createNoParam(), true);

    /* ret val */
    Variant result0[] = new Variant[] { new Variant(object, true) };

    // Argument order follows the slot's signature: word, then language, then the result slot last.
    // Type code 8 tags word as a COM string (VT_BSTR), and false marks it as an input.
    Variant[] params = new Variant[] { new Variant(word_jcw, (short) 8, false), language, result0[0] };
    vtblCall( 248 , params, _Application.IID);
    // The result sits at index 2, after both arguments. Adding or removing an argument means
    // moving this index as well.
    SynonymInfo result = (SynonymInfo) SynonymInfoJCW.getSynonymInfoFromComPtr(params[2].detachUnknownPtr(), false);

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Executes the 'SynonymInfo' method. */
  public SynonymInfo getSynonymInfo(String word, Variant[] out_paramArray)
    throws ComJniException
  {
    // Uses the same slot as the overload above, but the optional second argument travels through
    // the caller's array so whatever the call leaves in it reaches the caller.
    SynonymInfo object = (SynonymInfo) null;

    /* 0 */
    String word_jcw = (String) word;

    /* 1 */
    Variant language;
    // With no array, this argument is a type-12 (VT_VARIANT) Variant over null memory. That
    // differs from the no-param Variant the one-argument overload passes.
    if (out_paramArray == null) {
      language = new Variant((NativeMemory) null, (short) 12);
    }
    else {
      // A non-null array must hold at least one element: index 0 is wrapped here and overwritten
      // after the call.
      language = new Variant(out_paramArray[0], true);
    }

    /* ret val */
    Variant result0[] = new Variant[] { new Variant(object, true) };

    Variant[] params = new Variant[] { new Variant(word_jcw, (short) 8, false), language, result0[0] };
    vtblCall( 248 , params, _Application.IID);
    // The value is copied back before the release loop below, because that loop also releases
    // params[1].
    if (out_paramArray != null) {
      out_paramArray[0] = params[1].getVariant();
    }
    SynonymInfo result = (SynonymInfo) SynonymInfoJCW.getSynonymInfoFromComPtr(params[2].detachUnknownPtr(), false);

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Property getter function for 'VBE'. */
  public VBE getVBE()
    throws ComJniException
  {
    VBE object = (VBE) null;
    Variant[] params = new Variant[] { new Variant(object, true) };
    vtblCall( 252 , params, _Application.IID);
    VBE result = (VBE) VBEJCW.getVBEFromComPtr(params[0].detachUnknownPtr(), false);

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Gets the 'DefaultSaveFormat' property. */
  public String getDefaultSaveFormat() throws ComJniException
  {
    String param = (String) null;
    // The cast on null selects the String overload. Type code 8 marks the slot as a string, and
    // true makes it a result slot that getString reads after the call.
    Variant[] params = new Variant[] { new Variant(param, (short) 8, true) };
    vtblCall( 256 , params, _Application.IID);
    String result = params[0].getString();

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Sets the 'DefaultSaveFormat' property. */
  public void setDefaultSaveFormat(String param) throws ComJniException
  {
    String param_jcw = (String) param;
    // String input tagged with type code 8. param is passed as given, with no null check here.
    Variant[] params = new Variant[] { new Variant(param_jcw, (short) 8, false) };
    vtblCall( 260 , params, _Application.IID);

    for(int i = 0; i < params.length; i++)
      params[i].release();

  }

  /** Property getter function for 'ListGalleries'. */
  public ListGalleries getListGalleries()
    throws ComJniException
  {
    ListGalleries object = (ListGalleries) null;
    Variant[] params = new Variant[] { new Variant(object, true) };
    vtblCall( 264 , params, _Application.IID);
    ListGalleries result = (ListGalleries) ListGalleriesJCW.getListGalleriesFromComPtr(params[0].detachUnknownPtr(), false);

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Gets the 'ActivePrinter' property. */
  public String getActivePrinter() throws ComJniException
  {
    String param = (String) null;
    Variant[] params = new Variant[] { new Variant(param, (short) 8, true) };
    vtblCall( 268 , params, _Application.IID);
    String result = params[0].getString();

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Sets the 'ActivePrinter' property. */
  public void setActivePrinter(String param) throws ComJniException
  {
    String param_jcw = (String) param;
    Variant[] params = new Variant[] { new Variant(param_jcw, (short) 8, false) };
    vtblCall( 272 , params, _Application.IID);

    for(int i = 0; i < params.length; i++)
      params[i].release();

  }

  /** Property getter function for 'Templates'. */
  public Templates getTemplates()
    throws ComJniException
  {
    Templates object = (Templates) null;
    Variant[] params = new Variant[] { new Variant(object, true) };
    vtblCall( 276 , params, _Application.IID);
    Templates result = (Templates) TemplatesJCW.getTemplatesFromComPtr(params[0].detachUnknownPtr(), false);

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Property getter function for 'CustomizationContext'. */
  public IDispatch getCustomizationContext()
    throws ComJniException
  {
    IDispatch object = (IDispatch) null;
    Variant[] params = new Variant[] { new Variant(object, true) };
    vtblCall( 280 , params, _Application.IID);
    // The pointer is wrapped as a plain IDispatch, so no typed wrapper is created for this
    // property.
    IDispatch result = IDispatchJCW.getIDispatchFromComPtr(params[0].detachUnknownPtr(), false);

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Property setter function for 'CustomizationContext'. */
  public void setCustomizationContext(IDispatch param)
    throws ComJniException
  {
    IDispatch param_jcw = (IDispatch) param;
    // The caller's IDispatch is passed as an input with no null check; false means nothing is read
    // back.
    Variant[] params = new Variant[] { new Variant(param_jcw, false) };
    vtblCall( 284 , params, _Application.IID);

    for(int i = 0; i < params.length; i++)
      params[i].release();

  }

  /** Property getter function for 'KeyBindings'. */
  public KeyBindings getKeyBindings()
    throws ComJniException
  {
    KeyBindings object = (KeyBindings) null;
    Variant[] params = new Variant[] { new Variant(object, true) };
    vtblCall( 288 , params, _Application.IID);
    KeyBindings result = (KeyBindings) KeyBindingsJCW.getKeyBindingsFromComPtr(params[0].detachUnknownPtr(), false);

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Executes the 'KeysBoundTo' method. */
  public KeysBoundTo getKeysBoundTo(int KeyCategory, String Command)
    throws ComJniException
  {
    KeysBoundTo object = (KeysBoundTo) null;

    /* 0 */
    int KeyCategory_jcw = (int) KeyCategory;

    /* 1 */
    String Command_jcw = (String) Command;

    /* 2 */
    Variant CommandParameter;
    CommandParameter = new Variant(Variant.createNoParam(), true);

    /* ret val */
    Variant result0[] = new Variant[] { new Variant(object, true) };

    // Arguments go in this order: KeyCategory as type 3 (VT_I4), Command as a string, then
    // CommandParameter. The result slot is last, at index 3.
    Variant[] params = new Variant[] { new Variant(KeyCategory_jcw, (short) 3, (false)), new Variant(Command_jcw, (short) 8, false), CommandParameter, result0[0] };
    vtblCall( 292 , params, _Application.IID);
    // Index 3 must match the result slot's position in params above.
    KeysBoundTo result = (KeysBoundTo) KeysBoundToJCW.getKeysBoundToFromComPtr(params[3].detachUnknownPtr(), false);

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Executes the 'KeysBoundTo' method. */
  public KeysBoundTo getKeysBoundTo(int KeyCategory, String Command, Variant[] out_paramArray)
    throws ComJniException
  {
    KeysBoundTo object = (KeysBoundTo) null;

    /* 0 */
    int KeyCategory_jcw = (int) KeyCategory;

    /* 1 */
    String Command_jcw = (String) Command;

    /* 2 */
    Variant CommandParameter;
    // Same pattern as the SynonymInfo overload. A null array gives a type-12 Variant over null
    // memory. Otherwise out_paramArray[0] is wrapped and later replaced with what the call left in
    // params[2].
    if (out_paramArray == null) {
      CommandParameter = new Variant((NativeMemory) null, (short) 12);
    }
    else {
      // A non-null out_paramArray needs a length of at least 1.
      CommandParameter = new Variant(out_paramArray[0], true);
    }

    /* ret val */
    Variant result0[] = new Variant[] { new Variant(object, true) };

    Variant[] params = new Variant[] { new Variant(KeyCategory_jcw, (short) 3, (false)), new Variant(Command_jcw, (short) 8, false), CommandParameter, result0[0] };
    vtblCall( 292 , params, _Application.IID);
    // This copy-back must come before the release loop, which releases CommandParameter along with
    // the other slots.
    if (out_paramArray != null) {
      out_paramArray[0] = params[2].getVariant();
    }
    KeysBoundTo result = (KeysBoundTo) KeysBoundToJCW.getKeysBoundToFromComPtr(params[3].detachUnknownPtr(), false);

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Executes the 'FindKey' method. */
  public KeyBinding getFindKey(int KeyCode)
    throws ComJniException
  {
    KeyBinding object = (KeyBinding) null;

    /* 0 */
    int KeyCode_jcw = (int) KeyCode;

    /* 1 */
    Variant KeyCode2;
    KeyCode2 = new Variant(Variant.createNoParam(), true);

    /* ret val */
    Variant result0[] = new Variant[] { new Variant(object, true) };

    // KeyCode as type 3, then the optional KeyCode2 filled from Variant.createNoParam, then the
    // result slot at index 2.
    Variant[] params = new Variant[] { new Variant(KeyCode_jcw, (short) 3, (false)), KeyCode2, result0[0] };
    vtblCall( 296 , params, _Application.IID);
    KeyBinding result = (KeyBinding) KeyBindingJCW.getKeyBindingFromComPtr(params[2].detachUnknownPtr(), false);

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Executes the 'FindKey' method. */
  public KeyBinding getFindKey(int KeyCode, Variant[] out_paramArray)
    throws ComJniException
  {
    KeyBinding object = (KeyBinding) null;

    /* 0 */
    int KeyCode_jcw = (int) KeyCode;

    /* 1 */
    Variant KeyCode2;
    // Null array means a type-12 Variant over null memory. A non-null array must have an element
    // 0, which params[1] replaces after the call.
    if (out_paramArray == null) {
      KeyCode2 = new Variant((NativeMemory) null, (short) 12);
    }
    else {
      KeyCode2 = new Variant(out_paramArray[0], true);
    }

    /* ret val */
    Variant result0[] = new Variant[] { new Variant(object, true) };

    Variant[] params = new Variant[] { new Variant(KeyCode_jcw, (short) 3, (false)), KeyCode2, result0[0] };
    vtblCall( 296 , params, _Application.IID);
    // This copy-back runs before params is released below.
    if (out_paramArray != null) {
      out_paramArray[0] = params[1].getVariant();
    }
    KeyBinding result = (KeyBinding) KeyBindingJCW.getKeyBindingFromComPtr(params[2].detachUnknownPtr(), false);

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Gets the 'Caption' property. */
  public String getCaption() throws ComJniException
  {
    String param = (String) null;
    Variant[] params = new Variant[] { new Variant(param, (short) 8, true) };
    vtblCall( 300 , params, _Application.IID);
    String result = params[0].getString();

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Sets the 'Caption' property. */
  public void setCaption(String param) throws ComJniException
  {
    String param_jcw = (String) param;
    Variant[] params = new Variant[] { new Variant(param_jcw, (short) 8, false) };
    vtblCall( 304 , params, _Application.IID);

    for(int i = 0; i < params.length; i++)
      params[i].release();

  }

  /** Gets the 'Path' property. */
  public String getPath() throws ComJniException
  {
    String param = (String) null;
    Variant[] params = new Variant[] { new Variant(param, (short) 8, true) };
    vtblCall( 308 , params, _Application.IID);
    String result = params[0].getString();

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Gets the 'DisplayScrollBars' property. */
  public boolean getDisplayScrollBars() throws ComJniException
  {
    Variant[] params = new Variant[] { new Variant(false, true) };
    vtblCall( 312 , params, _Application.IID);
    boolean result = params[0].getBoolean();

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Sets the 'DisplayScrollBars' property. */
  public void setDisplayScrollBars(boolean param) throws ComJniException
  {
    Variant[] params = new Variant[] { new Variant(param, false) };
    vtblCall( 316 , params, _Application.IID);

    for(int i = 0; i < params.length; i++)
      params[i].release();

  }

  /** Gets the 'StartupPath' property. */
  public String getStartupPath() throws ComJniException
  {
    String param = (String) null;
    Variant[] params = new Variant[] { new Variant(param, (short) 8, true) };
    vtblCall( 320 , params, _Application.IID);
    String result = params[0].getString();

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Sets the 'StartupPath' property. */
  public void setStartupPath(String param) throws ComJniException
  {
    String param_jcw = (String) param;
    Variant[] params = new Variant[] { new Variant(param_jcw, (short) 8, false) };
    vtblCall( 324 , params, _Application.IID);

    for(int i = 0; i < params.length; i++)
      params[i].release();

  }

  /** Gets the 'BackgroundSavingStatus' property. */
  public int getBackgroundSavingStatus() throws ComJniException
  {
    // Int result slot seeded with 0 and tagged with type code 3 (VT_I4). getInt reads the value
    // the call wrote.
    Variant[] params = new Variant[] { new Variant(0, (short) 3, true) };
    vtblCall( 328 , params, _Application.IID);
    int result = params[0].getInt();

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Gets the 'BackgroundPrintingStatus' property. */
  public int getBackgroundPrintingStatus() throws ComJniException
  {
    Variant[] params = new Variant[] { new Variant(0, (short) 3, true) };
    vtblCall( 332 , params, _Application.IID);
    int result = params[0].getInt();

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Gets the 'Left' property. */
  public int getLeft() throws ComJniException
  {
    Variant[] params = new Variant[] { new Variant(0, (short) 3, true) };
    vtblCall( 336 , params, _Application.IID);
    int result = params[0].getInt();

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Sets the 'Left' property. */
  public void setLeft(int param) throws ComJniException
  {
    // Int input tagged type 3. The setter slot is 4 above getLeft's slot.
    Variant[] params = new Variant[] { new Variant(param, (short) 3, false) };
    vtblCall( 340 , params, _Application.IID);

    for(int i = 0; i < params.length; i++)
      params[i].release();

  }

  /** Gets the 'Top' property. */
  public int getTop() throws ComJniException
  {
    Variant[] params = new Variant[] { new Variant(0, (short) 3, true) };
    vtblCall( 344 , params, _Application.IID);
    int result = params[0].getInt();

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Sets the 'Top' property. */
  public void setTop(int param) throws ComJniException
  {
    Variant[] params = new Variant[] { new Variant(param, (short) 3, false) };
    vtblCall( 348 , params, _Application.IID);

    for(int i = 0; i < params.length; i++)
      params[i].release();

  }

  /** Gets the 'Width' property. */
  public int getWidth() throws ComJniException
  {
    Variant[] params = new Variant[] { new Variant(0, (short) 3, true) };
    vtblCall( 352 , params, _Application.IID);
    int result = params[0].getInt();

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Sets the 'Width' property. */
  public void setWidth(int param) throws ComJniException
  {
    Variant[] params = new Variant[] { new Variant(param, (short) 3, false) };
    vtblCall( 356 , params, _Application.IID);

    for(int i = 0; i < params.length; i++)
      params[i].release();

  }

  /** Gets the 'Height' property. */
  public int getHeight() throws ComJniException
  {
    Variant[] params = new Variant[] { new Variant(0, (short) 3, true) };
    vtblCall( 360 , params, _Application.IID);
    int result = params[0].getInt();

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Sets the 'Height' property. */
  public void setHeight(int param) throws ComJniException
  {
    Variant[] params = new Variant[] { new Variant(param, (short) 3, false) };
    vtblCall( 364 , params, _Application.IID);

    for(int i = 0; i < params.length; i++)
      params[i].release();

  }

  /** Gets the 'WindowState' property. */
  public int getWindowState() throws ComJniException
  {
    Variant[] params = new Variant[] { new Variant(0, (short) 3, true) };
    vtblCall( 368 , params, _Application.IID);
    int result = params[0].toInt();

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Sets the 'WindowState' property. */
  public void setWindowState(int param) throws ComJniException
  {
    Variant[] params = new Variant[] { new Variant(param, (short) 3, false) };
    vtblCall( 372 , params, _Application.IID);

    for(int i = 0; i < params.length; i++)
      params[i].release();

  }

  /** Gets the 'DisplayAutoCompleteTips' property. */
  public boolean getDisplayAutoCompleteTips() throws ComJniException
  {
    Variant[] params = new Variant[] { new Variant(false, true) };
    vtblCall( 376 , params, _Application.IID);
    boolean result = params[0].getBoolean();

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Sets the 'DisplayAutoCompleteTips' property. */
  public void setDisplayAutoCompleteTips(boolean param) throws ComJniException
  {
    Variant[] params = new Variant[] { new Variant(param, false) };
    vtblCall( 380 , params, _Application.IID);

    for(int i = 0; i < params.length; i++)
      params[i].release();

  }

  /** Property getter function for 'Options'. */
  public Options getOptions()
    throws ComJniException
  {
    Options object = (Options) null;
    Variant[] params = new Variant[] { new Variant(object, true) };
    vtblCall( 384 , params, _Application.IID);
    Options result = (Options) OptionsJCW.getOptionsFromComPtr(params[0].detachUnknownPtr(), false);

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Gets the 'DisplayAlerts' property. */
  public int getDisplayAlerts() throws ComJniException
  {
    Variant[] params = new Variant[] { new Variant(0, (short) 3, true) };
    vtblCall( 388 , params, _Application.IID);
    int result = params[0].toInt();

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Sets the 'DisplayAlerts' property. */
  public void setDisplayAlerts(int param) throws ComJniException
  {
    Variant[] params = new Variant[] { new Variant(param, (short) 3, false) };
    vtblCall( 392 , params, _Application.IID);

    for(int i = 0; i < params.length; i++)
      params[i].release();

  }

  /** Property getter function for 'CustomDictionaries'. */
  public Dictionaries getCustomDictionaries()
    throws ComJniException
  {
    Dictionaries object = (Dictionaries) null;
    Variant[] params = new Variant[] { new Variant(object, true) };
    vtblCall( 396 , params, _Application.IID);
    Dictionaries result = (Dictionaries) DictionariesJCW.getDictionariesFromComPtr(params[0].detachUnknownPtr(), false);

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Gets the 'PathSeparator' property. */
  public String getPathSeparator() throws ComJniException
  {
    String param = (String) null;
    Variant[] params = new Variant[] { new Variant(param, (short) 8, true) };
    vtblCall( 400 , params, _Application.IID);
    String result = params[0].getString();

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Sets the 'StatusBar' property. */
  public void setStatusBar(String param) throws ComJniException
  {
    String param_jcw = (String) param;
    // This property has a setter only in this class, so slot 404 sits alone between PathSeparator
    // at 400 and MAPIAvailable at 408.
    Variant[] params = new Variant[] { new Variant(param_jcw, (short) 8, false) };
    vtblCall( 404 , params, _Application.IID);

    for(int i = 0; i < params.length; i++)
      params[i].release();

  }

  /** Gets the 'MAPIAvailable' property. */
  public boolean getMAPIAvailable() throws ComJniException
  {
    Variant[] params = new Variant[] { new Variant(false, true) };
    vtblCall( 408 , params, _Application.IID);
    boolean result = params[0].getBoolean();

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Gets the 'DisplayScreenTips' property. */
  public boolean getDisplayScreenTips() throws ComJniException
  {
    Variant[] params = new Variant[] { new Variant(false, true) };
    vtblCall( 412 , params, _Application.IID);
    boolean result = params[0].getBoolean();

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Sets the 'DisplayScreenTips' property. */
  public void setDisplayScreenTips(boolean param) throws ComJniException
  {
    Variant[] params = new Variant[] { new Variant(param, false) };
    vtblCall( 416 , params, _Application.IID);

    for(int i = 0; i < params.length; i++)
      params[i].release();

  }

  /** Gets the 'EnableCancelKey' property. */
  public int getEnableCancelKey() throws ComJniException
  {
    Variant[] params = new Variant[] { new Variant(0, (short) 3, true) };
    vtblCall( 420 , params, _Application.IID);
    int result = params[0].toInt();

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Sets the 'EnableCancelKey' property. */
  public void setEnableCancelKey(int param) throws ComJniException
  {
    Variant[] params = new Variant[] { new Variant(param, (short) 3, false) };
    vtblCall( 424 , params, _Application.IID);

    for(int i = 0; i < params.length; i++)
      params[i].release();

  }

  /** Gets the 'UserControl' property. */
  public boolean getUserControl() throws ComJniException
  {
    Variant[] params = new Variant[] { new Variant(false, true) };
    vtblCall( 428 , params, _Application.IID);
    boolean result = params[0].getBoolean();

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Property getter function for 'FileSearch'. */
  public FileSearch getFileSearch()
    throws ComJniException
  {
    FileSearch object = (FileSearch) null;
    Variant[] params = new Variant[] { new Variant(object, true) };
    vtblCall( 432 , params, _Application.IID);
    FileSearch result = (FileSearch) FileSearchJCW.getFileSearchFromComPtr(params[0].detachUnknownPtr(), false);

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Gets the 'MailSystem' property. */
  public int getMailSystem() throws ComJniException
  {
    Variant[] params = new Variant[] { new Variant(0, (short) 3, true) };
    vtblCall( 436 , params, _Application.IID);
    int result = params[0].toInt();

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Gets the 'DefaultTableSeparator' property. */
  public String getDefaultTableSeparator() throws ComJniException
  {
    String param = (String) null;
    Variant[] params = new Variant[] { new Variant(param, (short) 8, true) };
    vtblCall( 440 , params, _Application.IID);
    String result = params[0].getString();

    for(int i = 0; i < params.length; i++)
      params[i].release();

    return result;
  }

  /** Sets the 'DefaultTableSeparator' property. */
  public void setDefaultTableSeparator(String param) throws ComJniException
  {
    String param_jcw = (String) param;
    Variant[] params = new Variant[] { new Variant(param_jcw, (short) 8, false) };
    vtblCall( 444 , params, _Application.IID);

    for(int i = 0; i < params.length; i++)
      params[i].release();

  }
	/**
	 * Java Class Wrapper for Word._Application interface.
	 */
	/**
	 * The only slot is flagged true and holds the result. Its value is read before the loop below
	 * releases every slot.
	 */
	public boolean getShowVisualBasicEditor() throws com.inzoom.comjni.ComJniException{
		Variant[] args = new Variant[] {
			new Variant(false,true),		};
		vtblCall(448,args,_Application.IID);
		boolean returnValue = args[0].getBoolean();
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
		return returnValue;
	}

	/**
	 * The flag false marks an input slot. Nothing is read back after the call.
	 */
	public void setShowVisualBasicEditor(boolean showVisualBasicEditor) throws com.inzoom.comjni.ComJniException{
		Variant[] args = new Variant[] {
			new Variant(showVisualBasicEditor, false),
		};
		vtblCall(452,args,_Application.IID);
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
	}

	public java.lang.String getBrowseExtraFileTypes() throws com.inzoom.comjni.ComJniException{
		// The cast picks the String constructor for the null placeholder. The setter passes the
		// same type code 8.
		java.lang.String nullString = (java.lang.String) null;
		Variant[] args = new Variant[] {
			new Variant(nullString,(short) 8,true),		};
		vtblCall(456,args,_Application.IID);
		// Read before the release loop, which also releases this result slot.
		java.lang.String returnValue = args[0].getString();
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
		return returnValue;
	}

	public void setBrowseExtraFileTypes(java.lang.String browseExtraFileTypes) throws com.inzoom.comjni.ComJniException{
		Variant[] args = new Variant[] {
			new Variant(browseExtraFileTypes, (short) 8, false),
		};
		// The value goes in with type code 8, the same code the getter's result slot uses.
		vtblCall(460,args,_Application.IID);
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
	}

	/**
	 * The object goes in slot 0 and the result slot is slot 1. The index read below depends on
	 * this order.
	 */
	public boolean getIsObjectValid(com.inzoom.comjni.IDispatch object) throws com.inzoom.comjni.ComJniException{
		Variant[] args = new Variant[] {
			new Variant(object,false),
			new Variant(false,true),		};
		vtblCall(464,args,_Application.IID);
		// The result is read from slot 1, before the loop releases both slots.
		boolean returnValue = args[1].getBoolean();
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
		return returnValue;
	}

	public HangulHanjaConversionDictionaries getHangulHanjaDictionaries() throws com.inzoom.comjni.ComJniException{
		// The cast fixes which Variant constructor the null placeholder binds to.
		HangulHanjaConversionDictionaries nullDict = (HangulHanjaConversionDictionaries) null;
		Variant[] args = new Variant[] {
			new Variant(nullDict,true),		};
		vtblCall(468,args,_Application.IID);
		// The interface pointer is taken out of the result slot with detachUnknownPtr before the
		// loop below releases that slot. Keep this line ahead of the loop.
		HangulHanjaConversionDictionaries returnValue = HangulHanjaConversionDictionariesJCW.getHangulHanjaConversionDictionariesFromComPtr(args[0].detachUnknownPtr(),false);
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
		return returnValue;
	}

	public MailMessage getMailMessage() throws com.inzoom.comjni.ComJniException{
		MailMessage nullMail = (MailMessage) null;
		Variant[] args = new Variant[] {
			new Variant(nullMail,true),		};
		vtblCall(472,args,_Application.IID);
		// As with the dictionaries getter, the pointer must come out of slot 0 before the release
		// loop runs.
		MailMessage returnValue = MailMessageJCW.getMailMessageFromComPtr(args[0].detachUnknownPtr(),false);
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
		return returnValue;
	}

	public boolean getFocusInMailHeader() throws com.inzoom.comjni.ComJniException{
		Variant[] args = new Variant[] {
			new Variant(false,true),		};
		vtblCall(476,args,_Application.IID);
		boolean returnValue = args[0].getBoolean();
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
		return returnValue;
	}

	/**
	 * All four quit overloads call 480 with exactly three slots. This one marks every slot as not
	 * supplied.
	 */
	public void quit() throws com.inzoom.comjni.ComJniException{
		Variant[] args = new Variant[] {
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
		};
		vtblCall(480,args,_Application.IID);
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
	}

	public void quit(Variant[] saveChanges) throws com.inzoom.comjni.ComJniException {
		// A null array is passed as a null NativeMemory with type code 12, not as an omitted
		// argument. For a non-null array only element 0 is read, so an empty array throws
		// ArrayIndexOutOfBoundsException. The two trailing slots hold no-param markers, so the
		// call always carries three slots.
		Variant[] args = new Variant[] {
			(saveChanges == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(saveChanges[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
		};
		vtblCall(480,args,_Application.IID);
		// Element 0 is replaced with whatever the slot holds after the call, so the array works as
		// an in/out parameter. This copy has to run before the loop below releases the slot.
		if (saveChanges != null) { saveChanges[0] = args[0].getVariant(); }
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
	}

	/**
	 * Same slot rules as the one-argument overload. originalFormat goes in slot 1 and is copied
	 * back from slot 1.
	 */
	public void quit(Variant[] saveChanges,Variant[] originalFormat) throws com.inzoom.comjni.ComJniException {
		Variant[] args = new Variant[] {
			(saveChanges == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(saveChanges[0],true),
			(originalFormat == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(originalFormat[0],true),
			new Variant(Variant.createNoParam(),true),
		};
		vtblCall(480,args,_Application.IID);
		if (saveChanges != null) { saveChanges[0] = args[0].getVariant(); }
		if (originalFormat != null) { originalFormat[0] = args[1].getVariant(); }
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
	}

	/**
	 * All three slots come from the caller, so no no-param marker is passed. Each non-null array
	 * is written back from its own slot index.
	 */
	public void quit(Variant[] saveChanges,Variant[] originalFormat,Variant[] routeDocument) throws com.inzoom.comjni.ComJniException {
		Variant[] args = new Variant[] {
			(saveChanges == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(saveChanges[0],true),
			(originalFormat == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(originalFormat[0],true),
			(routeDocument == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(routeDocument[0],true),
		};
		vtblCall(480,args,_Application.IID);
		if (saveChanges != null) { saveChanges[0] = args[0].getVariant(); }
		if (originalFormat != null) { originalFormat[0] = args[1].getVariant(); }
		if (routeDocument != null) { routeDocument[0] = args[2].getVariant(); }
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
	}

	/**
	 * No arguments are passed, so the release loop does nothing.
	 */
	public void screenRefresh() throws com.inzoom.comjni.ComJniException{
		Variant[] args = new Variant[] {
		};
		vtblCall(484,args,_Application.IID);
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
	}

	/**
	 * Every printOutOld overload calls 488 with exactly fifteen slots. The arguments a caller
	 * gives sit at the front in fixed order, and no-param markers fill the rest. Adding or
	 * removing a slot in one overload changes the count for that call only.
	 */
	public void printOutOld() throws com.inzoom.comjni.ComJniException{
		Variant[] args = new Variant[] {
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
		};
		vtblCall(488,args,_Application.IID);
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
	}

	/**
	 * A null fileName array sends a null NativeMemory of type 12 rather than a no-param marker.
	 * Only fileName[0] is read.
	 */
	public void printOutOld(Variant[] fileName) throws com.inzoom.comjni.ComJniException {
		Variant[] args = new Variant[] {
			(fileName == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
		};
		vtblCall(488,args,_Application.IID);
		// This runs before the release loop, so fileName[0] ends up holding the post-call slot
		// value.
		if (fileName != null) { fileName[0] = args[0].getVariant(); }
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
	}

	public void printOutOld(Variant[] fileName,Variant[] range) throws com.inzoom.comjni.ComJniException {
		Variant[] args = new Variant[] {
			(fileName == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0],true),
			(range == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(range[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
		};
		vtblCall(488,args,_Application.IID);
		if (fileName != null) { fileName[0] = args[0].getVariant(); }
		if (range != null) { range[0] = args[1].getVariant(); }
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
	}

	public void printOutOld(Variant[] fileName,Variant[] range,Variant[] item) throws com.inzoom.comjni.ComJniException {
		Variant[] args = new Variant[] {
			(fileName == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0],true),
			(range == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(range[0],true),
			(item == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(item[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
		};
		vtblCall(488,args,_Application.IID);
		if (fileName != null) { fileName[0] = args[0].getVariant(); }
		if (range != null) { range[0] = args[1].getVariant(); }
		if (item != null) { item[0] = args[2].getVariant(); }
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
	}

	public void printOutOld(Variant[] fileName,Variant[] range,Variant[] item,Variant[] copies) throws com.inzoom.comjni.ComJniException {
		Variant[] args = new Variant[] {
			(fileName == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0],true),
			(range == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(range[0],true),
			(item == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(item[0],true),
			(copies == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(copies[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
		};
		vtblCall(488,args,_Application.IID);
		if (fileName != null) { fileName[0] = args[0].getVariant(); }
		if (range != null) { range[0] = args[1].getVariant(); }
		if (item != null) { item[0] = args[2].getVariant(); }
		if (copies != null) { copies[0] = args[3].getVariant(); }
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
	}

	public void printOutOld(Variant[] fileName,Variant[] range,Variant[] item,Variant[] copies,Variant[] pages) throws com.inzoom.comjni.ComJniException {
		Variant[] args = new Variant[] {
			(fileName == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0],true),
			(range == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(range[0],true),
			(item == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(item[0],true),
			(copies == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(copies[0],true),
			(pages == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pages[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
		};
		vtblCall(488,args,_Application.IID);
		if (fileName != null) { fileName[0] = args[0].getVariant(); }
		if (range != null) { range[0] = args[1].getVariant(); }
		if (item != null) { item[0] = args[2].getVariant(); }
		if (copies != null) { copies[0] = args[3].getVariant(); }
		if (pages != null) { pages[0] = args[4].getVariant(); }
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
	}

	public void printOutOld(Variant[] fileName,Variant[] range,Variant[] item,Variant[] copies,Variant[] pages,Variant[] pageType) throws com.inzoom.comjni.ComJniException {
		Variant[] args = new Variant[] {
			(fileName == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0],true),
			(range == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(range[0],true),
			(item == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(item[0],true),
			(copies == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(copies[0],true),
			(pages == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pages[0],true),
			(pageType == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pageType[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
		};
		vtblCall(488,args,_Application.IID);
		if (fileName != null) { fileName[0] = args[0].getVariant(); }
		if (range != null) { range[0] = args[1].getVariant(); }
		if (item != null) { item[0] = args[2].getVariant(); }
		if (copies != null) { copies[0] = args[3].getVariant(); }
		if (pages != null) { pages[0] = args[4].getVariant(); }
		if (pageType != null) { pageType[0] = args[5].getVariant(); }
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
	}

	public void printOutOld(Variant[] fileName,Variant[] range,Variant[] item,Variant[] copies,Variant[] pages,Variant[] pageType,Variant[] printToFile) throws com.inzoom.comjni.ComJniException {
		Variant[] args = new Variant[] {
			(fileName == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0],true),
			(range == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(range[0],true),
			(item == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(item[0],true),
			(copies == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(copies[0],true),
			(pages == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pages[0],true),
			(pageType == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pageType[0],true),
			(printToFile == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(printToFile[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
		};
		vtblCall(488,args,_Application.IID);
		if (fileName != null) { fileName[0] = args[0].getVariant(); }
		if (range != null) { range[0] = args[1].getVariant(); }
		if (item != null) { item[0] = args[2].getVariant(); }
		if (copies != null) { copies[0] = args[3].getVariant(); }
		if (pages != null) { pages[0] = args[4].getVariant(); }
		if (pageType != null) { pageType[0] = args[5].getVariant(); }
		if (printToFile != null) { printToFile[0] = args[6].getVariant(); }
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
	}

	/**
	 * Eight caller slots followed by seven no-param markers keep the count at fifteen. A null
	 * array in any position still takes up its slot, so the later arguments keep their positions.
	 */
	public void printOutOld(Variant[] fileName,Variant[] range,Variant[] item,Variant[] copies,Variant[] pages,Variant[] pageType,Variant[] printToFile,Variant[] collate) throws com.inzoom.comjni.ComJniException {
		Variant[] args = new Variant[] {
			(fileName == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(fileName[0],true),
			(range == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(range[0],true),
			(item == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(item[0],true),
			(copies == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(copies[0],true),
			(pages == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pages[0],true),
			(pageType == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pageType[0],true),
			(printToFile == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(printToFile[0],true),
			(collate == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(collate[0],true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
			new Variant(Variant.createNoParam(),true),
		};
		// After the call, each non-null array gets element 0 replaced by the slot at the same
		// index (0 to 7). Null arrays are skipped.
		vtblCall(488,args,_Application.IID);
		if (fileName != null) { fileName[0] = args[0].getVariant(); }
		if (range != null) { range[0] = args[1].getVariant(); }
		if (item != null) { item[0] = args[2].getVariant(); }
		if (copies != null) { copies[0] = args[3].getVariant(); }
		if (pages != null) { pages[0] = args[4].getVariant(); }
		if (pageType != null) { pageType[0] = args[5].getVariant(); }
		if (printToFile != null) { printToFile[0] = args[6].getVariant(); }
		if (collate != null) { collate[0] = args[7].getVariant(); }
		for(int i=0;i<args.length;i++) {
			args[i].release();
		}
	}
    /**
     * Each method packs its arguments into a Variant array in slot order, passes it to vtblCall with a
     * fixed byte offset and _Application.IID, copies back any in/out values, then releases every slot.
     * Variant[] parameters act as one-element holders: element 0 is read before the call and
     * overwritten after it, and other elements are never touched.
     */
    /**
     * All printOutOld overloads call offset 488 with exactly 15 slots. The caller supplies the
     * first N slots and the rest are filled with createNoParam placeholders; here N is 9, so 6
     * placeholders follow arg8. A null holder is sent as a Variant with no native memory and is
     * not written back. An empty holder array throws ArrayIndexOutOfBoundsException while the
     * array is being built, before vtblCall runs.
     */
    public void printOutOld(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8) throws ComJniException {
        //input out
        Variant vant[] = {
             arg0==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg0[0], true)
            ,arg1==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg1[0], true)
            ,arg2==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg2[0], true)
            ,arg3==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg3[0], true)
            ,arg4==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg4[0], true)
            ,arg5==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg5[0], true)
            ,arg6==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg6[0], true)
            ,arg7==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg7[0], true)
            ,arg8==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg8[0], true)
            ,new Variant(Variant.createNoParam(), true)
            ,new Variant(Variant.createNoParam(), true)
            ,new Variant(Variant.createNoParam(), true)
            ,new Variant(Variant.createNoParam(), true)
            ,new Variant(Variant.createNoParam(), true)
            ,new Variant(Variant.createNoParam(), true)
        };
        // The slot count must stay 15 for every overload. Caller values must stay in parameter
        // order with the placeholders after them, because the native side reads the slots by
        // position.
        vtblCall(488, vant, _Application.IID);
        // Holders are written only after vtblCall returns normally. This must happen before the
        // release loop, since release frees the memory that getVariant reads from.
        if(arg0!=null)
        arg0[0]=vant[0].getVariant();
        if(arg1!=null)
        arg1[0]=vant[1].getVariant();
        if(arg2!=null)
        arg2[0]=vant[2].getVariant();
        if(arg3!=null)
        arg3[0]=vant[3].getVariant();
        if(arg4!=null)
        arg4[0]=vant[4].getVariant();
        if(arg5!=null)
        arg5[0]=vant[5].getVariant();
        if(arg6!=null)
        arg6[0]=vant[6].getVariant();
        if(arg7!=null)
        arg7[0]=vant[7].getVariant();
        if(arg8!=null)
        arg8[0]=vant[8].getVariant();
        //rls memory
        for(int i=0;i<vant.length;i++)
        vant[i].release();
    }

    /**
     * Same contract with 10 caller slots and 5 placeholders (10 + 5 = 15).
     */
    public void printOutOld(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9) throws ComJniException {
        //input out
        Variant vant[] = {
             arg0==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg0[0], true)
            ,arg1==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg1[0], true)
            ,arg2==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg2[0], true)
            ,arg3==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg3[0], true)
            ,arg4==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg4[0], true)
            ,arg5==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg5[0], true)
            ,arg6==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg6[0], true)
            ,arg7==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg7[0], true)
            ,arg8==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg8[0], true)
            ,arg9==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg9[0], true)
            ,new Variant(Variant.createNoParam(), true)
            ,new Variant(Variant.createNoParam(), true)
            ,new Variant(Variant.createNoParam(), true)
            ,new Variant(Variant.createNoParam(), true)
            ,new Variant(Variant.createNoParam(), true)
        };
        vtblCall(488, vant, _Application.IID);
        if(arg0!=null)
        arg0[0]=vant[0].getVariant();
        if(arg1!=null)
        arg1[0]=vant[1].getVariant();
        if(arg2!=null)
        arg2[0]=vant[2].getVariant();
        if(arg3!=null)
        arg3[0]=vant[3].getVariant();
        if(arg4!=null)
        arg4[0]=vant[4].getVariant();
        if(arg5!=null)
        arg5[0]=vant[5].getVariant();
        if(arg6!=null)
        arg6[0]=vant[6].getVariant();
        if(arg7!=null)
        arg7[0]=vant[7].getVariant();
        if(arg8!=null)
        arg8[0]=vant[8].getVariant();
        if(arg9!=null)
        arg9[0]=vant[9].getVariant();
        //rls memory
        for(int i=0;i<vant.length;i++)
        vant[i].release();
    }

    /**
     * Same contract with 11 caller slots and 4 placeholders (11 + 4 = 15).
     */
    public void printOutOld(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10) throws ComJniException {
        //input out
        Variant vant[] = {
             arg0==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg0[0], true)
            ,arg1==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg1[0], true)
            ,arg2==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg2[0], true)
            ,arg3==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg3[0], true)
            ,arg4==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg4[0], true)
            ,arg5==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg5[0], true)
            ,arg6==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg6[0], true)
            ,arg7==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg7[0], true)
            ,arg8==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg8[0], true)
            ,arg9==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg9[0], true)
            ,arg10==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg10[0], true)
            ,new Variant(Variant.createNoParam(), true)
            ,new Variant(Variant.createNoParam(), true)
            ,new Variant(Variant.createNoParam(), true)
            ,new Variant(Variant.createNoParam(), true)
        };
        vtblCall(488, vant, _Application.IID);
        if(arg0!=null)
        arg0[0]=vant[0].getVariant();
        if(arg1!=null)
        arg1[0]=vant[1].getVariant();
        if(arg2!=null)
        arg2[0]=vant[2].getVariant();
        if(arg3!=null)
        arg3[0]=vant[3].getVariant();
        if(arg4!=null)
        arg4[0]=vant[4].getVariant();
        if(arg5!=null)
        arg5[0]=vant[5].getVariant();
        if(arg6!=null)
        arg6[0]=vant[6].getVariant();
        if(arg7!=null)
        arg7[0]=vant[7].getVariant();
        if(arg8!=null)
        arg8[0]=vant[8].getVariant();
        if(arg9!=null)
        arg9[0]=vant[9].getVariant();
        if(arg10!=null)
        arg10[0]=vant[10].getVariant();
        //rls memory
        for(int i=0;i<vant.length;i++)
        vant[i].release();
    }

    /**
     * Same contract with 12 caller slots and 3 placeholders (12 + 3 = 15).
     */
    public void printOutOld(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11) throws ComJniException {
        //input out
        Variant vant[] = {
             arg0==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg0[0], true)
            ,arg1==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg1[0], true)
            ,arg2==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg2[0], true)
            ,arg3==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg3[0], true)
            ,arg4==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg4[0], true)
            ,arg5==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg5[0], true)
            ,arg6==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg6[0], true)
            ,arg7==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg7[0], true)
            ,arg8==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg8[0], true)
            ,arg9==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg9[0], true)
            ,arg10==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg10[0], true)
            ,arg11==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg11[0], true)
            ,new Variant(Variant.createNoParam(), true)
            ,new Variant(Variant.createNoParam(), true)
            ,new Variant(Variant.createNoParam(), true)
        };
        vtblCall(488, vant, _Application.IID);
        if(arg0!=null)
        arg0[0]=vant[0].getVariant();
        if(arg1!=null)
        arg1[0]=vant[1].getVariant();
        if(arg2!=null)
        arg2[0]=vant[2].getVariant();
        if(arg3!=null)
        arg3[0]=vant[3].getVariant();
        if(arg4!=null)
        arg4[0]=vant[4].getVariant();
        if(arg5!=null)
        arg5[0]=vant[5].getVariant();
        if(arg6!=null)
        arg6[0]=vant[6].getVariant();
        if(arg7!=null)
        arg7[0]=vant[7].getVariant();
        if(arg8!=null)
        arg8[0]=vant[8].getVariant();
        if(arg9!=null)
        arg9[0]=vant[9].getVariant();
        if(arg10!=null)
        arg10[0]=vant[10].getVariant();
        if(arg11!=null)
        arg11[0]=vant[11].getVariant();
        //rls memory
        for(int i=0;i<vant.length;i++)
        vant[i].release();
    }

    /**
     * Same contract with 13 caller slots and 2 placeholders (13 + 2 = 15).
     */
    public void printOutOld(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12) throws ComJniException {
        //input out
        Variant vant[] = {
             arg0==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg0[0], true)
            ,arg1==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg1[0], true)
            ,arg2==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg2[0], true)
            ,arg3==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg3[0], true)
            ,arg4==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg4[0], true)
            ,arg5==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg5[0], true)
            ,arg6==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg6[0], true)
            ,arg7==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg7[0], true)
            ,arg8==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg8[0], true)
            ,arg9==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg9[0], true)
            ,arg10==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg10[0], true)
            ,arg11==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg11[0], true)
            ,arg12==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg12[0], true)
            ,new Variant(Variant.createNoParam(), true)
            ,new Variant(Variant.createNoParam(), true)
        };
        vtblCall(488, vant, _Application.IID);
        if(arg0!=null)
        arg0[0]=vant[0].getVariant();
        if(arg1!=null)
        arg1[0]=vant[1].getVariant();
        if(arg2!=null)
        arg2[0]=vant[2].getVariant();
        if(arg3!=null)
        arg3[0]=vant[3].getVariant();
        if(arg4!=null)
        arg4[0]=vant[4].getVariant();
        if(arg5!=null)
        arg5[0]=vant[5].getVariant();
        if(arg6!=null)
        arg6[0]=vant[6].getVariant();
        if(arg7!=null)
        arg7[0]=vant[7].getVariant();
        if(arg8!=null)
        arg8[0]=vant[8].getVariant();
        if(arg9!=null)
        arg9[0]=vant[9].getVariant();
        if(arg10!=null)
        arg10[0]=vant[10].getVariant();
        if(arg11!=null)
        arg11[0]=vant[11].getVariant();
        if(arg12!=null)
        arg12[0]=vant[12].getVariant();
        //rls memory
        for(int i=0;i<vant.length;i++)
        vant[i].release();
    }

    /**
     * Same contract with 14 caller slots and 1 placeholder (14 + 1 = 15).
     */
    public void printOutOld(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13) throws ComJniException {
        //input out
        Variant vant[] = {
             arg0==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg0[0], true)
            ,arg1==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg1[0], true)
            ,arg2==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg2[0], true)
            ,arg3==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg3[0], true)
            ,arg4==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg4[0], true)
            ,arg5==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg5[0], true)
            ,arg6==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg6[0], true)
            ,arg7==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg7[0], true)
            ,arg8==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg8[0], true)
            ,arg9==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg9[0], true)
            ,arg10==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg10[0], true)
            ,arg11==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg11[0], true)
            ,arg12==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg12[0], true)
            ,arg13==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg13[0], true)
            ,new Variant(Variant.createNoParam(), true)
        };
        vtblCall(488, vant, _Application.IID);
        if(arg0!=null)
        arg0[0]=vant[0].getVariant();
        if(arg1!=null)
        arg1[0]=vant[1].getVariant();
        if(arg2!=null)
        arg2[0]=vant[2].getVariant();
        if(arg3!=null)
        arg3[0]=vant[3].getVariant();
        if(arg4!=null)
        arg4[0]=vant[4].getVariant();
        if(arg5!=null)
        arg5[0]=vant[5].getVariant();
        if(arg6!=null)
        arg6[0]=vant[6].getVariant();
        if(arg7!=null)
        arg7[0]=vant[7].getVariant();
        if(arg8!=null)
        arg8[0]=vant[8].getVariant();
        if(arg9!=null)
        arg9[0]=vant[9].getVariant();
        if(arg10!=null)
        arg10[0]=vant[10].getVariant();
        if(arg11!=null)
        arg11[0]=vant[11].getVariant();
        if(arg12!=null)
        arg12[0]=vant[12].getVariant();
        if(arg13!=null)
        arg13[0]=vant[13].getVariant();
        //rls memory
        for(int i=0;i<vant.length;i++)
        vant[i].release();
    }

    /**
     * Here the caller supplies all 15 slots, so no createNoParam placeholder is added. Any omitted
     * argument must be passed as a null holder instead.
     */
    public void printOutOld(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14) throws ComJniException {
        //input out
        Variant vant[] = {
             arg0==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg0[0], true)
            ,arg1==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg1[0], true)
            ,arg2==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg2[0], true)
            ,arg3==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg3[0], true)
            ,arg4==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg4[0], true)
            ,arg5==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg5[0], true)
            ,arg6==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg6[0], true)
            ,arg7==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg7[0], true)
            ,arg8==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg8[0], true)
            ,arg9==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg9[0], true)
            ,arg10==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg10[0], true)
            ,arg11==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg11[0], true)
            ,arg12==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg12[0], true)
            ,arg13==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg13[0], true)
            ,arg14==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg14[0], true)
        };
        // Every slot comes from the caller, so each index 0 to 14 is copied back to the holder
        // with the same number whenever that holder is non-null.
        vtblCall(488, vant, _Application.IID);
        if(arg0!=null)
        arg0[0]=vant[0].getVariant();
        if(arg1!=null)
        arg1[0]=vant[1].getVariant();
        if(arg2!=null)
        arg2[0]=vant[2].getVariant();
        if(arg3!=null)
        arg3[0]=vant[3].getVariant();
        if(arg4!=null)
        arg4[0]=vant[4].getVariant();
        if(arg5!=null)
        arg5[0]=vant[5].getVariant();
        if(arg6!=null)
        arg6[0]=vant[6].getVariant();
        if(arg7!=null)
        arg7[0]=vant[7].getVariant();
        if(arg8!=null)
        arg8[0]=vant[8].getVariant();
        if(arg9!=null)
        arg9[0]=vant[9].getVariant();
        if(arg10!=null)
        arg10[0]=vant[10].getVariant();
        if(arg11!=null)
        arg11[0]=vant[11].getVariant();
        if(arg12!=null)
        arg12[0]=vant[12].getVariant();
        if(arg13!=null)
        arg13[0]=vant[13].getVariant();
        if(arg14!=null)
        arg14[0]=vant[14].getVariant();
        //rls memory
        for(int i=0;i<vant.length;i++)
        vant[i].release();
    }

    /**
     * The name is sent as a single string slot built with a false flag. Nothing is copied back, so
     * for this wrapper the argument is input only.
     */
    public void lookupNameProperties(String arg0) throws ComJniException {
        //input out
        Variant vant[] = {
             new Variant(arg0, (short) 8, false)
        };
        // Offset 492 takes exactly one slot, and adding or reordering slots changes what the
        // native side reads.
        vtblCall(492, vant, _Application.IID);
        //rls memory
        for(int i=0;i<vant.length;i++)
        vant[i].release();
    }

    /**
     * The strings are matched by position: arg0 goes in slot 0 and arg1 in slot 1. Each is built
     * the same way as the string in lookupNameProperties, and neither is copied back.
     */
    public void substituteFont(String arg0, String arg1) throws ComJniException {
        //input out
        Variant vant[] = {
             new Variant(arg0, (short) 8, false)
            ,new Variant(arg1, (short) 8, false)
        };
        vtblCall(496, vant, _Application.IID);
        //rls memory
        for(int i=0;i<vant.length;i++)
        vant[i].release();
    }

    /**
     * Slot 0 is an omitted-argument placeholder. Slot 1 receives the boolean result, starts as
     * false, and the method returns whatever value the call left there.
     */
    public boolean repeat() throws ComJniException {
        //input out
        Variant vant[] = {
             new Variant(Variant.createNoParam(), true)
            ,new Variant(false, true)
        };
        vtblCall(500, vant, _Application.IID);
        // The result is read into a local before the release loop, because the slot it comes from
        // is freed by that loop.
        boolean result=vant[1].getBoolean();
        //rls memory
        for(int i=0;i<vant.length;i++)
        vant[i].release();
        return result;
    }

    /**
     * This uses the same offset 500 and two-slot layout as repeat(), but slot 0 carries the
     * caller's holder value. A null holder here sends a Variant without native memory rather than
     * the createNoParam placeholder, so passing null is not the same as calling repeat().
     */
    public boolean repeat(Variant[] arg0) throws ComJniException {
        //input out
        Variant vant[] = {
             arg0==null?new Variant((NativeMemory)null, (short) 12):new Variant(arg0[0], true)
            ,new Variant(false, true)
        };
        vtblCall(500, vant, _Application.IID);
        // The holder is updated before the result is read. Both reads must stay ahead of the
        // release loop.
        if(arg0!=null)
        arg0[0]=vant[0].getVariant();
        // Index 1 is the result slot in both repeat overloads, whether or not arg0 is given.
        boolean result=vant[1].getBoolean();
        //rls memory
        for(int i=0;i<vant.length;i++)
        vant[i].release();
        return result;
    }

/**
 * Each method packs its arguments into a Variant array and calls one interface slot through
 * vtblCall against _Application.IID. Entries built with true are read back after the call. Every
 * entry is released at the end. Slot offsets rise by 4 in declaration order, and overloads of one
 * method share a single offset.
 */
@Override
public void dDEExecute(int channel, String command) throws ComJniException {
// The short codes are standard COM variant types: 3 is VT_I4 (32-bit int), 8 is VT_BSTR (string),
// 12 is VT_VARIANT, and 8192 is VT_ARRAY. The false flag marks these as input-only.
Variant arguments[] = new Variant[]{
new Variant(channel, (short) 3,false),
new Variant(command, (short) 8,false)};
// The number, order and types of the entries must match the slot's signature exactly. Reordering
// them or changing a type code passes wrong data to the callee.
vtblCall(504, arguments, _Application.IID);
// The loop releases every entry, including input-only ones. Any value wanted from an entry must be
// read before this loop runs.
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
}

@Override
public int dDEInitiate(String app, String topic) throws ComJniException {
// The trailing VT_I4 entry flagged true is the slot for the result. The 0 is only its initial
// value.
Variant arguments[] = new Variant[]{
new Variant(app, (short) 8,false),
new Variant(topic, (short) 8,false),
new Variant(0, (short) 3,true)};
vtblCall(508, arguments, _Application.IID);
// The result sits at index 2, the position of the result slot after the two string inputs.
int returnValue = arguments[2].getInt();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public void dDEPoke(int channel, String item, String data) throws ComJniException {
Variant arguments[] = new Variant[]{
new Variant(channel, (short) 3,false),
new Variant(item, (short) 8,false),
new Variant(data, (short) 8,false)};
vtblCall(512, arguments, _Application.IID);
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
}

@Override
public String dDERequest(int channel, String item) throws ComJniException {
// A null string gives the VT_BSTR result slot a type without giving it any content. The callee
// fills the slot and getString reads it back.
String __data = (String)null;
Variant arguments[] = new Variant[]{
new Variant(channel, (short) 3,false),
new Variant(item, (short) 8,false),
new Variant(__data, (short) 8,true)};
vtblCall(516, arguments, _Application.IID);
String returnValue = arguments[2].getString();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public void dDETerminate(int channel) throws ComJniException {
Variant arguments[] = new Variant[]{
new Variant(channel, (short) 3,false)};
vtblCall(520, arguments, _Application.IID);
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
}

@Override
public void dDETerminateAll() throws ComJniException {
// With no arguments the array is empty, so the release loop does nothing.
Variant arguments[] = new Variant[]{};
vtblCall(524, arguments, _Application.IID);
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
}

@Override
public int buildKeyCode(int arg1) throws ComJniException {
// All three optional positions are filled with createNoParam entries so the array still has five
// entries. The result stays at index 4 in every buildKeyCode overload, since they all call offset
// 528.
Variant arguments[] = new Variant[]{
new Variant(arg1, (short) 3,false),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(0, (short) 3,true)};
vtblCall(528, arguments, _Application.IID);
int returnValue = arguments[4].getInt();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public int buildKeyCode(int arg1, Variant[] arg2) throws ComJniException {
// A null arg2 sends a null VT_VARIANT entry in that position. A non-null arg2 must have at least
// one element, because only arg2[0] is read. An empty array throws ArrayIndexOutOfBoundsException
// before any native call is made.
Variant arguments[] = new Variant[]{
new Variant(arg1, (short) 3,false),
arg2==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(0, (short) 3,true)};
vtblCall(528, arguments, _Application.IID);
// The value is written back only when the caller supplied an array, so arg2[0] receives whatever
// the callee left in that position. Passing null means nothing is copied back.
if(arg2 != null) arg2[0] = arguments[1].getVariant();
int returnValue = arguments[4].getInt();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public int buildKeyCode(int arg1, Variant[] arg2, Variant[] arg3) throws ComJniException {
// Each extra overload replaces one createNoParam filler with a caller value. The count stays at
// five entries, so the result index does not change.
Variant arguments[] = new Variant[]{
new Variant(arg1, (short) 3,false),
arg2==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true),
arg3==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(0, (short) 3,true)};
vtblCall(528, arguments, _Application.IID);
if(arg2 != null) arg2[0] = arguments[1].getVariant();
if(arg3 != null) arg3[0] = arguments[2].getVariant();
int returnValue = arguments[4].getInt();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public int buildKeyCode(int arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4) throws ComJniException {
Variant arguments[] = new Variant[]{
new Variant(arg1, (short) 3,false),
arg2==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true),
arg3==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true),
arg4==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true),
new Variant(0, (short) 3,true)};
vtblCall(528, arguments, _Application.IID);
if(arg2 != null) arg2[0] = arguments[1].getVariant();
if(arg3 != null) arg3[0] = arguments[2].getVariant();
if(arg4 != null) arg4[0] = arguments[3].getVariant();
int returnValue = arguments[4].getInt();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public String keyString(int arg1) throws ComJniException {
// keyString has one optional position after arg1, so its result lands at index 2. The same index
// holds when arg2 is supplied.
String __data = (String)null;
Variant arguments[] = new Variant[]{
new Variant(arg1, (short) 3,false),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(__data, (short) 8,true)};
vtblCall(532, arguments, _Application.IID);
String returnValue = arguments[2].getString();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public String keyString(int arg1, Variant[] arg2) throws ComJniException {
String __data = (String)null;
Variant arguments[] = new Variant[]{
new Variant(arg1, (short) 3,false),
arg2==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true),
new Variant(__data, (short) 8,true)};
vtblCall(532, arguments, _Application.IID);
if(arg2 != null) arg2[0] = arguments[1].getVariant();
String returnValue = arguments[2].getString();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public void organizerCopy(String source, String destination, String name, int object) throws ComJniException {
Variant arguments[] = new Variant[]{
new Variant(source, (short) 8,false),
new Variant(destination, (short) 8,false),
new Variant(name, (short) 8,false),
new Variant(object, (short) 3,false)};
vtblCall(536, arguments, _Application.IID);
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
}

@Override
public void organizerDelete(String source, String name, int object) throws ComJniException {
Variant arguments[] = new Variant[]{
new Variant(source, (short) 8,false),
new Variant(name, (short) 8,false),
new Variant(object, (short) 3,false)};
vtblCall(540, arguments, _Application.IID);
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
}

@Override
public void organizerRename(String source, String name, String newName, int object) throws ComJniException {
Variant arguments[] = new Variant[]{
new Variant(source, (short) 8,false),
new Variant(name, (short) 8,false),
new Variant(newName, (short) 8,false),
new Variant(object, (short) 3,false)};
vtblCall(544, arguments, _Application.IID);
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
}

@Override
public void addAddress(SafeArray[] arg1, SafeArray[] arg2) throws ComJniException {
// The array arguments use type 8192 instead of 12. Null and non-null are handled as in the Variant
// overloads, and only element [0] of each array is used.
Variant arguments[] = new Variant[]{
arg1==null ? new Variant((NativeMemory) null, (short) 8192) : new Variant(arg1[0], true),
arg2==null ? new Variant((NativeMemory) null, (short) 8192) : new Variant(arg2[0], true)};
vtblCall(548, arguments, _Application.IID);
// The SafeArray read back from the callee replaces arg1[0]. A caller that kept the old reference
// still holds the value sent in, not the one returned.
if(arg1 != null) arg1[0] = arguments[0].getSafeArray();
if(arg2 != null) arg2[0] = arguments[1].getSafeArray();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
}

@Override
public String getAddress() throws ComJniException {
String __data = (String)null;
// getAddress always sends nine entries: eight optional positions plus the result slot. With no
// caller values all eight are createNoParam fillers.
Variant arguments[] = new Variant[]{
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(__data, (short) 8,true)};
vtblCall(552, arguments, _Application.IID);
// The result is always at index 8, whichever overload is used. The overloads differ only in how
// many leading fillers become caller values.
String returnValue = arguments[8].getString();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public String getAddress(Variant[] arg1) throws ComJniException {
String __data = (String)null;
// arg1 takes position 0 and the remaining seven positions keep createNoParam fillers. Adding
// arguments in a new overload must leave the array at nine entries.
Variant arguments[] = new Variant[]{
arg1==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(__data, (short) 8,true)};
vtblCall(552, arguments, _Application.IID);
// Write-back indices follow parameter order: argN is read from arguments[N-1].
if(arg1 != null) arg1[0] = arguments[0].getVariant();
String returnValue = arguments[8].getString();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public String getAddress(Variant[] arg1, Variant[] arg2) throws ComJniException {
String __data = (String)null;
Variant arguments[] = new Variant[]{
arg1==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true),
arg2==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(__data, (short) 8,true)};
vtblCall(552, arguments, _Application.IID);
if(arg1 != null) arg1[0] = arguments[0].getVariant();
if(arg2 != null) arg2[0] = arguments[1].getVariant();
String returnValue = arguments[8].getString();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public String getAddress(Variant[] arg1, Variant[] arg2, Variant[] arg3) throws ComJniException {
String __data = (String)null;
Variant arguments[] = new Variant[]{
arg1==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true),
arg2==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true),
arg3==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(__data, (short) 8,true)};
vtblCall(552, arguments, _Application.IID);
if(arg1 != null) arg1[0] = arguments[0].getVariant();
if(arg2 != null) arg2[0] = arguments[1].getVariant();
if(arg3 != null) arg3[0] = arguments[2].getVariant();
String returnValue = arguments[8].getString();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public String getAddress(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4) throws ComJniException {
String __data = (String)null;
Variant arguments[] = new Variant[]{
arg1==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true),
arg2==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true),
arg3==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true),
arg4==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(__data, (short) 8,true)};
vtblCall(552, arguments, _Application.IID);
if(arg1 != null) arg1[0] = arguments[0].getVariant();
if(arg2 != null) arg2[0] = arguments[1].getVariant();
if(arg3 != null) arg3[0] = arguments[2].getVariant();
if(arg4 != null) arg4[0] = arguments[3].getVariant();
String returnValue = arguments[8].getString();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public String getAddress(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5) throws ComJniException {
String __data = (String)null;
Variant arguments[] = new Variant[]{
arg1==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true),
arg2==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true),
arg3==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true),
arg4==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true),
arg5==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(__data, (short) 8,true)};
vtblCall(552, arguments, _Application.IID);
if(arg1 != null) arg1[0] = arguments[0].getVariant();
if(arg2 != null) arg2[0] = arguments[1].getVariant();
if(arg3 != null) arg3[0] = arguments[2].getVariant();
if(arg4 != null) arg4[0] = arguments[3].getVariant();
if(arg5 != null) arg5[0] = arguments[4].getVariant();
String returnValue = arguments[8].getString();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public String getAddress(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6) throws ComJniException {
String __data = (String)null;
Variant arguments[] = new Variant[]{
arg1==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true),
arg2==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true),
arg3==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true),
arg4==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true),
arg5==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true),
arg6==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(__data, (short) 8,true)};
vtblCall(552, arguments, _Application.IID);
if(arg1 != null) arg1[0] = arguments[0].getVariant();
if(arg2 != null) arg2[0] = arguments[1].getVariant();
if(arg3 != null) arg3[0] = arguments[2].getVariant();
if(arg4 != null) arg4[0] = arguments[3].getVariant();
if(arg5 != null) arg5[0] = arguments[4].getVariant();
if(arg6 != null) arg6[0] = arguments[5].getVariant();
String returnValue = arguments[8].getString();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public String getAddress(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7) throws ComJniException {
String __data = (String)null;
Variant arguments[] = new Variant[]{
arg1==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true),
arg2==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true),
arg3==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true),
arg4==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true),
arg5==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true),
arg6==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true),
arg7==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(__data, (short) 8,true)};
vtblCall(552, arguments, _Application.IID);
if(arg1 != null) arg1[0] = arguments[0].getVariant();
if(arg2 != null) arg2[0] = arguments[1].getVariant();
if(arg3 != null) arg3[0] = arguments[2].getVariant();
if(arg4 != null) arg4[0] = arguments[3].getVariant();
if(arg5 != null) arg5[0] = arguments[4].getVariant();
if(arg6 != null) arg6[0] = arguments[5].getVariant();
if(arg7 != null) arg7[0] = arguments[6].getVariant();
String returnValue = arguments[8].getString();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public String getAddress(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8) throws ComJniException {
String __data = (String)null;
Variant arguments[] = new Variant[]{
arg1==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true),
arg2==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true),
arg3==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true),
arg4==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true),
arg5==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true),
arg6==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true),
arg7==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true),
arg8==null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true),
new Variant(__data, (short) 8,true)};
vtblCall(552, arguments, _Application.IID);
if(arg1 != null) arg1[0] = arguments[0].getVariant();
if(arg2 != null) arg2[0] = arguments[1].getVariant();
if(arg3 != null) arg3[0] = arguments[2].getVariant();
if(arg4 != null) arg4[0] = arguments[3].getVariant();
if(arg5 != null) arg5[0] = arguments[4].getVariant();
if(arg6 != null) arg6[0] = arguments[5].getVariant();
if(arg7 != null) arg7[0] = arguments[6].getVariant();
if(arg8 != null) arg8[0] = arguments[7].getVariant();
String returnValue = arguments[8].getString();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public boolean checkGrammar(String text) throws ComJniException {
// The second entry is a boolean result slot. It starts as false and is read back from index 1.
Variant arguments[] = new Variant[]{
new Variant(text, (short) 8,false),
new Variant(false, true)};
vtblCall(556, arguments, _Application.IID);
boolean returnValue = arguments[1].getBoolean();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

@Override
public boolean checkSpelling(String word) throws ComJniException {
// checkSpelling sends the word, twelve createNoParam fillers and a boolean result slot, fourteen
// entries in all. Removing a filler shifts the result index and breaks the match with the slot's
// signature.
Variant arguments[] = new Variant[]{
new Variant(word, (short) 8,false),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(com.inzoom.comjni.Variant.createNoParam(), true),
new Variant(false, true)};
vtblCall(560, arguments, _Application.IID);
// Index 13 is the last of the fourteen entries: 1 word plus 12 fillers puts the result slot at
// position 13.
boolean returnValue = arguments[13].getBoolean();
for(int i = 0; i < arguments.length; ++i) arguments[i].release();
return returnValue;
}

	/**
	 * Every checkSpelling overload makes the same vtblCall with slot 560 and a 14-entry parameter
	 * array. The overloads differ only in how many of the optional positions come from the caller.
	 */
	/**
	 * Checks arg0 with one optional value supplied by the caller. Every other optional position is
	 * sent as a createNoParam placeholder.
	 */
	@Override
	public boolean checkSpelling(String arg0,Variant[] opt_arg1)  throws ComJniException  {
			
		// The array length is 14 in every overload. Slot 0 holds the word, slots 1 to 12 hold
		// optional arguments and slot 13 receives the result, so vtblCall always gets the same
		// layout: 1 + 12 + 1 = 14.
		Variant prms[]=new Variant[14];
		prms[0]=new Variant(arg0,(short)8,false); 
		// Only element 0 of the caller's array is read. A non-null but empty array therefore
		// throws ArrayIndexOutOfBoundsException before any call is made. A null array is sent as a
		// Variant built from null NativeMemory and is never written back.
		prms[1]=(opt_arg1==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg1[0],true)   ); 
		
				// Positions the caller did not supply still get a Variant. The release loop below
				// calls release on every slot, so a null entry would throw NullPointerException
				// there.
				prms[2]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[3]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[4]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[5]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[6]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[7]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[8]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[9]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[10]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[11]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[12]=new Variant(Variant.createNoParam(),true); 
			
		
				// Slot 13 starts as false, and the result is read from it after the call.
				prms[13]=new Variant(false,true); 
			
		
		// If this throws ComJniException, the method leaves here and none of the caller's arrays
		// are changed.
		vtblCall(560,prms,_Application.IID);
				
		
				// Write-back happens only after vtblCall returns, and only for non-null arrays. It
				// replaces element 0 with the value left in the matching slot.
				if (opt_arg1!=null) opt_arg1[0]=prms[1].getVariant(); 
			
		
		
				// The result and all write-backs must be read before the loop below, because that
				// loop releases all 14 slots.
				boolean retVal=prms[13].getBoolean(); 
			
		
                
        // This covers every slot, including placeholders and slot 13, so each index from 0 to 13
        // must have been assigned.
        for (int ip=0;ip<prms.length;ip++){
                prms[ip].release();
        }
        		return retVal;
	}

	/**
	 * Same as the one-option form, except that slot 2 also comes from the caller. Placeholders
	 * fill slots 3 to 12.
	 */
	@Override
	public boolean checkSpelling(String arg0,Variant[] opt_arg1,Variant[] opt_arg2)  throws ComJniException  {
			
		Variant prms[]=new Variant[14];
		prms[0]=new Variant(arg0,(short)8,false); 
		prms[1]=(opt_arg1==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg1[0],true)   ); 
		// Each optional array is handled on its own. For example, with opt_arg1 non-null and
		// opt_arg2 null, slot 1 carries the caller's value and slot 2 carries the null-memory
		// Variant.
		prms[2]=(opt_arg2==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg2[0],true)   ); 
		
				prms[3]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[4]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[5]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[6]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[7]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[8]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[9]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[10]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[11]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[12]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[13]=new Variant(false,true); 
			
		
		vtblCall(560,prms,_Application.IID);
				
		
				if (opt_arg1!=null) opt_arg1[0]=prms[1].getVariant(); 
			
		
				// Only arrays that were non-null on entry get element 0 replaced. A null opt_arg2
				// stays null.
				if (opt_arg2!=null) opt_arg2[0]=prms[2].getVariant(); 
			
		
		
				boolean retVal=prms[13].getBoolean(); 
			
		
                
        for (int ip=0;ip<prms.length;ip++){
                prms[ip].release();
        }
        		return retVal;
	}

	/**
	 * Slots 1 to 3 come from the caller, and placeholders fill slots 4 to 12.
	 */
	@Override
	public boolean checkSpelling(String arg0,Variant[] opt_arg1,Variant[] opt_arg2,Variant[] opt_arg3)  throws ComJniException  {
			
		Variant prms[]=new Variant[14];
		prms[0]=new Variant(arg0,(short)8,false); 
		prms[1]=(opt_arg1==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg1[0],true)   ); 
		prms[2]=(opt_arg2==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg2[0],true)   ); 
		prms[3]=(opt_arg3==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg3[0],true)   ); 
		
				prms[4]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[5]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[6]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[7]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[8]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[9]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[10]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[11]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[12]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[13]=new Variant(false,true); 
			
		
		vtblCall(560,prms,_Application.IID);
				
		
				if (opt_arg1!=null) opt_arg1[0]=prms[1].getVariant(); 
			
		
				if (opt_arg2!=null) opt_arg2[0]=prms[2].getVariant(); 
			
		
				if (opt_arg3!=null) opt_arg3[0]=prms[3].getVariant(); 
			
		
		
				boolean retVal=prms[13].getBoolean(); 
			
		
                
        for (int ip=0;ip<prms.length;ip++){
                prms[ip].release();
        }
        		return retVal;
	}

	/**
	 * Slots 1 to 4 come from the caller, and placeholders fill slots 5 to 12.
	 */
	@Override
	public boolean checkSpelling(String arg0,Variant[] opt_arg1,Variant[] opt_arg2,Variant[] opt_arg3,Variant[] opt_arg4)  throws ComJniException  {
			
		Variant prms[]=new Variant[14];
		prms[0]=new Variant(arg0,(short)8,false); 
		prms[1]=(opt_arg1==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg1[0],true)   ); 
		prms[2]=(opt_arg2==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg2[0],true)   ); 
		prms[3]=(opt_arg3==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg3[0],true)   ); 
		prms[4]=(opt_arg4==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg4[0],true)   ); 
		
				prms[5]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[6]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[7]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[8]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[9]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[10]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[11]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[12]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[13]=new Variant(false,true); 
			
		
		// The slot number, the array length and the result index match the other overloads.
		// Changing one overload alone would make its argument list differ from the rest.
		vtblCall(560,prms,_Application.IID);
				
		
				if (opt_arg1!=null) opt_arg1[0]=prms[1].getVariant(); 
			
		
				if (opt_arg2!=null) opt_arg2[0]=prms[2].getVariant(); 
			
		
				if (opt_arg3!=null) opt_arg3[0]=prms[3].getVariant(); 
			
		
				if (opt_arg4!=null) opt_arg4[0]=prms[4].getVariant(); 
			
		
		
				boolean retVal=prms[13].getBoolean(); 
			
		
                
        for (int ip=0;ip<prms.length;ip++){
                prms[ip].release();
        }
        		return retVal;
	}

	/**
	 * Slots 1 to 5 come from the caller, and placeholders fill slots 6 to 12.
	 */
	@Override
	public boolean checkSpelling(String arg0,Variant[] opt_arg1,Variant[] opt_arg2,Variant[] opt_arg3,Variant[] opt_arg4,Variant[] opt_arg5)  throws ComJniException  {
			
		Variant prms[]=new Variant[14];
		prms[0]=new Variant(arg0,(short)8,false); 
		prms[1]=(opt_arg1==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg1[0],true)   ); 
		prms[2]=(opt_arg2==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg2[0],true)   ); 
		prms[3]=(opt_arg3==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg3[0],true)   ); 
		prms[4]=(opt_arg4==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg4[0],true)   ); 
		prms[5]=(opt_arg5==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg5[0],true)   ); 
		
				prms[6]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[7]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[8]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[9]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[10]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[11]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[12]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[13]=new Variant(false,true); 
			
		
		vtblCall(560,prms,_Application.IID);
				
		
				if (opt_arg1!=null) opt_arg1[0]=prms[1].getVariant(); 
			
		
				if (opt_arg2!=null) opt_arg2[0]=prms[2].getVariant(); 
			
		
				if (opt_arg3!=null) opt_arg3[0]=prms[3].getVariant(); 
			
		
				if (opt_arg4!=null) opt_arg4[0]=prms[4].getVariant(); 
			
		
				if (opt_arg5!=null) opt_arg5[0]=prms[5].getVariant(); 
			
		
		
				boolean retVal=prms[13].getBoolean(); 
			
		
                
        for (int ip=0;ip<prms.length;ip++){
                prms[ip].release();
        }
        		return retVal;
	}

	/**
	 * Slots 1 to 6 come from the caller, and placeholders fill slots 7 to 12.
	 */
	@Override
	public boolean checkSpelling(String arg0,Variant[] opt_arg1,Variant[] opt_arg2,Variant[] opt_arg3,Variant[] opt_arg4,Variant[] opt_arg5,Variant[] opt_arg6)  throws ComJniException  {
			
		Variant prms[]=new Variant[14];
		prms[0]=new Variant(arg0,(short)8,false); 
		prms[1]=(opt_arg1==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg1[0],true)   ); 
		prms[2]=(opt_arg2==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg2[0],true)   ); 
		prms[3]=(opt_arg3==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg3[0],true)   ); 
		prms[4]=(opt_arg4==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg4[0],true)   ); 
		prms[5]=(opt_arg5==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg5[0],true)   ); 
		prms[6]=(opt_arg6==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg6[0],true)   ); 
		
				prms[7]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[8]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[9]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[10]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[11]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[12]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[13]=new Variant(false,true); 
			
		
		vtblCall(560,prms,_Application.IID);
				
		
				if (opt_arg1!=null) opt_arg1[0]=prms[1].getVariant(); 
			
		
				if (opt_arg2!=null) opt_arg2[0]=prms[2].getVariant(); 
			
		
				if (opt_arg3!=null) opt_arg3[0]=prms[3].getVariant(); 
			
		
				if (opt_arg4!=null) opt_arg4[0]=prms[4].getVariant(); 
			
		
				if (opt_arg5!=null) opt_arg5[0]=prms[5].getVariant(); 
			
		
				if (opt_arg6!=null) opt_arg6[0]=prms[6].getVariant(); 
			
		
		
				boolean retVal=prms[13].getBoolean(); 
			
		
                
        for (int ip=0;ip<prms.length;ip++){
                prms[ip].release();
        }
        		return retVal;
	}

	/**
	 * Slots 1 to 7 come from the caller, and placeholders fill slots 8 to 12.
	 */
	@Override
	public boolean checkSpelling(String arg0,Variant[] opt_arg1,Variant[] opt_arg2,Variant[] opt_arg3,Variant[] opt_arg4,Variant[] opt_arg5,Variant[] opt_arg6,Variant[] opt_arg7)  throws ComJniException  {
			
		Variant prms[]=new Variant[14];
		prms[0]=new Variant(arg0,(short)8,false); 
		prms[1]=(opt_arg1==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg1[0],true)   ); 
		prms[2]=(opt_arg2==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg2[0],true)   ); 
		prms[3]=(opt_arg3==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg3[0],true)   ); 
		prms[4]=(opt_arg4==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg4[0],true)   ); 
		prms[5]=(opt_arg5==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg5[0],true)   ); 
		prms[6]=(opt_arg6==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg6[0],true)   ); 
		prms[7]=(opt_arg7==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg7[0],true)   ); 
		
				prms[8]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[9]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[10]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[11]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[12]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[13]=new Variant(false,true); 
			
		
		vtblCall(560,prms,_Application.IID);
				
		
				if (opt_arg1!=null) opt_arg1[0]=prms[1].getVariant(); 
			
		
				if (opt_arg2!=null) opt_arg2[0]=prms[2].getVariant(); 
			
		
				if (opt_arg3!=null) opt_arg3[0]=prms[3].getVariant(); 
			
		
				if (opt_arg4!=null) opt_arg4[0]=prms[4].getVariant(); 
			
		
				if (opt_arg5!=null) opt_arg5[0]=prms[5].getVariant(); 
			
		
				if (opt_arg6!=null) opt_arg6[0]=prms[6].getVariant(); 
			
		
				if (opt_arg7!=null) opt_arg7[0]=prms[7].getVariant(); 
			
		
		
				boolean retVal=prms[13].getBoolean(); 
			
		
                
        for (int ip=0;ip<prms.length;ip++){
                prms[ip].release();
        }
        		return retVal;
	}

	/**
	 * Slots 1 to 8 come from the caller, and placeholders fill slots 9 to 12.
	 */
	@Override
	public boolean checkSpelling(String arg0,Variant[] opt_arg1,Variant[] opt_arg2,Variant[] opt_arg3,Variant[] opt_arg4,Variant[] opt_arg5,Variant[] opt_arg6,Variant[] opt_arg7,Variant[] opt_arg8)  throws ComJniException  {
			
		Variant prms[]=new Variant[14];
		prms[0]=new Variant(arg0,(short)8,false); 
		prms[1]=(opt_arg1==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg1[0],true)   ); 
		prms[2]=(opt_arg2==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg2[0],true)   ); 
		prms[3]=(opt_arg3==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg3[0],true)   ); 
		prms[4]=(opt_arg4==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg4[0],true)   ); 
		prms[5]=(opt_arg5==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg5[0],true)   ); 
		prms[6]=(opt_arg6==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg6[0],true)   ); 
		prms[7]=(opt_arg7==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg7[0],true)   ); 
		prms[8]=(opt_arg8==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg8[0],true)   ); 
		
				prms[9]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[10]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[11]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[12]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[13]=new Variant(false,true); 
			
		
		vtblCall(560,prms,_Application.IID);
				
		
				if (opt_arg1!=null) opt_arg1[0]=prms[1].getVariant(); 
			
		
				if (opt_arg2!=null) opt_arg2[0]=prms[2].getVariant(); 
			
		
				if (opt_arg3!=null) opt_arg3[0]=prms[3].getVariant(); 
			
		
				if (opt_arg4!=null) opt_arg4[0]=prms[4].getVariant(); 
			
		
				if (opt_arg5!=null) opt_arg5[0]=prms[5].getVariant(); 
			
		
				if (opt_arg6!=null) opt_arg6[0]=prms[6].getVariant(); 
			
		
				if (opt_arg7!=null) opt_arg7[0]=prms[7].getVariant(); 
			
		
				if (opt_arg8!=null) opt_arg8[0]=prms[8].getVariant(); 
			
		
		
				boolean retVal=prms[13].getBoolean(); 
			
		
                
        for (int ip=0;ip<prms.length;ip++){
                prms[ip].release();
        }
        		return retVal;
	}

	/**
	 * Slots 1 to 9 come from the caller, and placeholders fill slots 10 to 12.
	 */
	@Override
	public boolean checkSpelling(String arg0,Variant[] opt_arg1,Variant[] opt_arg2,Variant[] opt_arg3,Variant[] opt_arg4,Variant[] opt_arg5,Variant[] opt_arg6,Variant[] opt_arg7,Variant[] opt_arg8,Variant[] opt_arg9)  throws ComJniException  {
			
		Variant prms[]=new Variant[14];
		prms[0]=new Variant(arg0,(short)8,false); 
		prms[1]=(opt_arg1==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg1[0],true)   ); 
		prms[2]=(opt_arg2==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg2[0],true)   ); 
		prms[3]=(opt_arg3==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg3[0],true)   ); 
		prms[4]=(opt_arg4==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg4[0],true)   ); 
		prms[5]=(opt_arg5==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg5[0],true)   ); 
		prms[6]=(opt_arg6==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg6[0],true)   ); 
		prms[7]=(opt_arg7==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg7[0],true)   ); 
		prms[8]=(opt_arg8==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg8[0],true)   ); 
		prms[9]=(opt_arg9==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg9[0],true)   ); 
		
				prms[10]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[11]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[12]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[13]=new Variant(false,true); 
			
		
		vtblCall(560,prms,_Application.IID);
				
		
				if (opt_arg1!=null) opt_arg1[0]=prms[1].getVariant(); 
			
		
				if (opt_arg2!=null) opt_arg2[0]=prms[2].getVariant(); 
			
		
				if (opt_arg3!=null) opt_arg3[0]=prms[3].getVariant(); 
			
		
				if (opt_arg4!=null) opt_arg4[0]=prms[4].getVariant(); 
			
		
				if (opt_arg5!=null) opt_arg5[0]=prms[5].getVariant(); 
			
		
				if (opt_arg6!=null) opt_arg6[0]=prms[6].getVariant(); 
			
		
				if (opt_arg7!=null) opt_arg7[0]=prms[7].getVariant(); 
			
		
				if (opt_arg8!=null) opt_arg8[0]=prms[8].getVariant(); 
			
		
				if (opt_arg9!=null) opt_arg9[0]=prms[9].getVariant(); 
			
		
		
				boolean retVal=prms[13].getBoolean(); 
			
		
                
        for (int ip=0;ip<prms.length;ip++){
                prms[ip].release();
        }
        		return retVal;
	}

	/**
	 * Slots 1 to 10 come from the caller, and placeholders fill slots 11 and 12.
	 */
	@Override
	public boolean checkSpelling(String arg0,Variant[] opt_arg1,Variant[] opt_arg2,Variant[] opt_arg3,Variant[] opt_arg4,Variant[] opt_arg5,Variant[] opt_arg6,Variant[] opt_arg7,Variant[] opt_arg8,Variant[] opt_arg9,Variant[] opt_arg10)  throws ComJniException  {
			
		Variant prms[]=new Variant[14];
		prms[0]=new Variant(arg0,(short)8,false); 
		prms[1]=(opt_arg1==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg1[0],true)   ); 
		prms[2]=(opt_arg2==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg2[0],true)   ); 
		prms[3]=(opt_arg3==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg3[0],true)   ); 
		prms[4]=(opt_arg4==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg4[0],true)   ); 
		prms[5]=(opt_arg5==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg5[0],true)   ); 
		prms[6]=(opt_arg6==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg6[0],true)   ); 
		prms[7]=(opt_arg7==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg7[0],true)   ); 
		prms[8]=(opt_arg8==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg8[0],true)   ); 
		prms[9]=(opt_arg9==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg9[0],true)   ); 
		prms[10]=(opt_arg10==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg10[0],true)   ); 
		
				prms[11]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[12]=new Variant(Variant.createNoParam(),true); 
			
		
				prms[13]=new Variant(false,true); 
			
		
		vtblCall(560,prms,_Application.IID);
				
		
				if (opt_arg1!=null) opt_arg1[0]=prms[1].getVariant(); 
			
		
				if (opt_arg2!=null) opt_arg2[0]=prms[2].getVariant(); 
			
		
				if (opt_arg3!=null) opt_arg3[0]=prms[3].getVariant(); 
			
		
				if (opt_arg4!=null) opt_arg4[0]=prms[4].getVariant(); 
			
		
				if (opt_arg5!=null) opt_arg5[0]=prms[5].getVariant(); 
			
		
				if (opt_arg6!=null) opt_arg6[0]=prms[6].getVariant(); 
			
		
				if (opt_arg7!=null) opt_arg7[0]=prms[7].getVariant(); 
			
		
				if (opt_arg8!=null) opt_arg8[0]=prms[8].getVariant(); 
			
		
				if (opt_arg9!=null) opt_arg9[0]=prms[9].getVariant(); 
			
		
				if (opt_arg10!=null) opt_arg10[0]=prms[10].getVariant(); 
			
		
		
				boolean retVal=prms[13].getBoolean(); 
			
		
                
        for (int ip=0;ip<prms.length;ip++){
                prms[ip].release();
        }
        		return retVal;
	}

	/**
	 * Slots 1 to 11 come from the caller, and slot 12 is the only placeholder left. Adding a
	 * twelfth optional would fill slot 12 while keeping the array length at 14.
	 */
	@Override
	public boolean checkSpelling(String arg0,Variant[] opt_arg1,Variant[] opt_arg2,Variant[] opt_arg3,Variant[] opt_arg4,Variant[] opt_arg5,Variant[] opt_arg6,Variant[] opt_arg7,Variant[] opt_arg8,Variant[] opt_arg9,Variant[] opt_arg10,Variant[] opt_arg11)  throws ComJniException  {
			
		Variant prms[]=new Variant[14];
		prms[0]=new Variant(arg0,(short)8,false); 
		prms[1]=(opt_arg1==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg1[0],true)   ); 
		prms[2]=(opt_arg2==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg2[0],true)   ); 
		prms[3]=(opt_arg3==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg3[0],true)   ); 
		prms[4]=(opt_arg4==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg4[0],true)   ); 
		prms[5]=(opt_arg5==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg5[0],true)   ); 
		prms[6]=(opt_arg6==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg6[0],true)   ); 
		prms[7]=(opt_arg7==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg7[0],true)   ); 
		prms[8]=(opt_arg8==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg8[0],true)   ); 
		prms[9]=(opt_arg9==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg9[0],true)   ); 
		prms[10]=(opt_arg10==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg10[0],true)   ); 
		prms[11]=(opt_arg11==null?new Variant((NativeMemory)null,(short)12):
						new Variant(opt_arg11[0],true)   ); 
		
				prms[12]=new Variant(Variant.createNoParam(),true); 
			
		
				// The result slot stays at index 13 whatever the number of optionals, so it never
				// overlaps a caller-supplied slot.
				prms[13]=new Variant(false,true); 
			
		
		vtblCall(560,prms,_Application.IID);
				
		
				if (opt_arg1!=null) opt_arg1[0]=prms[1].getVariant(); 
			
		
				if (opt_arg2!=null) opt_arg2[0]=prms[2].getVariant(); 
			
		
				if (opt_arg3!=null) opt_arg3[0]=prms[3].getVariant(); 
			
		
				if (opt_arg4!=null) opt_arg4[0]=prms[4].getVariant(); 
			
		
				if (opt_arg5!=null) opt_arg5[0]=prms[5].getVariant(); 
			
		
				if (opt_arg6!=null) opt_arg6[0]=prms[6].getVariant(); 
			
		
				if (opt_arg7!=null) opt_arg7[0]=prms[7].getVariant(); 
			
		
				if (opt_arg8!=null) opt_arg8[0]=prms[8].getVariant(); 
			
		
				if (opt_arg9!=null) opt_arg9[0]=prms[9].getVariant(); 
			
		
				if (opt_arg10!=null) opt_arg10[0]=prms[10].getVariant(); 
			
		
				if (opt_arg11!=null) opt_arg11[0]=prms[11].getVariant(); 
			
		
		
				// This is read before release, like the write-backs above it.
				boolean retVal=prms[13].getBoolean(); 
			
		
                
        for (int ip=0;ip<prms.length;ip++){
                prms[ip].release();
        }
        		return retVal;
	}

    /**
     * Java-side wrapper for the _Application interface. Each method packs its arguments into a Variant
     * array, calls a fixed vtable slot under _Application.IID, copies by-reference results back into
     * the caller's holders, and releases every Variant it created.
     */
    /**
     * Each optional argument is a one-element holder array. Passing null leaves the slot unset.
     * Otherwise element 0 is sent, and after the call it is replaced with whatever the callee left
     * in that slot. A non-null empty array throws ArrayIndexOutOfBoundsException while params is
     * being built, before any native call is made.
     */
    @Override
    public boolean checkSpelling(String word, Variant[] customDictionary, Variant[] ignoreUppercase, Variant[] suggest, Variant[] matchCase, Variant[] alwaysSuggest, Variant[] customDictionary2, Variant[] customDictionary3, Variant[] customDictionary4, Variant[] customDictionary5, Variant[] customDictionary6, Variant[] customDictionary7, Variant[] customDictionary8) throws ComJniException {

        // Slot positions follow the interface declaration: word at 0, the twelve optionals at 1 to
        // 12 in parameter order, and the result at 13. The copy-back indices and params[13] below
        // depend on this order, so moving an entry means renumbering them as well.
        Variant[] params = {
                new Variant (word, (short) 8, false),
                customDictionary == null ? new Variant((NativeMemory) null,(short)12): new Variant (customDictionary[0], true),
                ignoreUppercase == null ? new Variant((NativeMemory) null,(short)12): new Variant (ignoreUppercase[0], true),
                suggest == null ? new Variant((NativeMemory) null,(short)12): new Variant (suggest[0], true),
                matchCase == null ? new Variant((NativeMemory) null,(short)12): new Variant (matchCase[0], true),
                alwaysSuggest == null ? new Variant((NativeMemory) null,(short)12): new Variant (alwaysSuggest[0], true),
                customDictionary2 == null ? new Variant((NativeMemory) null,(short)12): new Variant (customDictionary2[0], true),
                customDictionary3 == null ? new Variant((NativeMemory) null,(short)12): new Variant (customDictionary3[0], true),
                customDictionary4 == null ? new Variant((NativeMemory) null,(short)12): new Variant (customDictionary4[0], true),
                customDictionary5 == null ? new Variant((NativeMemory) null,(short)12): new Variant (customDictionary5[0], true),
                customDictionary6 == null ? new Variant((NativeMemory) null,(short)12): new Variant (customDictionary6[0], true),
                customDictionary7 == null ? new Variant((NativeMemory) null,(short)12): new Variant (customDictionary7[0], true),
                customDictionary8 == null ? new Variant((NativeMemory) null,(short)12): new Variant (customDictionary8[0], true),
                new Variant(false, true)                                      //retval

        };

        // 560 picks the method by its position in the interface. It must stay in step with the
        // declaration this 14-entry array was built for.
        vtblCall(560, params, _Application.IID);

        // Copy-back runs only for holders the caller supplied. A null argument has no array to
        // write into, so the value left in its slot is dropped.
        if (customDictionary != null){
            customDictionary[0] = params[1].getVariant();
        }

        if (ignoreUppercase != null) {
            ignoreUppercase[0] = params[2].getVariant();
        }

        if (suggest != null) {
            suggest[0] = params[3].getVariant();
        }

        if (matchCase != null) {
            matchCase[0] = params[4].getVariant();
        }

        if (alwaysSuggest != null) {
            alwaysSuggest[0] = params[5].getVariant();
        }

        if (customDictionary2 != null) {
            customDictionary2[0] = params[6].getVariant();
        }

        if (customDictionary3 != null) {
            customDictionary3[0] = params[7].getVariant();
        }

        if (customDictionary4 != null) {
            customDictionary4[0] = params[8].getVariant();
        }

        if (customDictionary5 != null) {
            customDictionary5[0] = params[9].getVariant();
        }

        if (customDictionary6 != null) {
            customDictionary6[0] = params[10].getVariant();
        }

        if (customDictionary7 != null) {
            customDictionary7[0] = params[11].getVariant();
        }

        if (customDictionary8 != null) {
            customDictionary8[0] = params[12].getVariant();
        }

        // All reads from params, including this result, must come before the release loop below.
        boolean ret = params[13].getBoolean();

        // Every Variant in params is released here, including the ones wrapping caller values. By
        // this point the caller's holders have already been refilled from getVariant.
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }

        return ret;
    }

    /**
     * Takes no arguments and returns nothing. The empty params array keeps the same
     * call-and-release shape as the other methods, and the release loop runs zero times.
     */
    @Override
    public void resetIgnoreAll() throws ComJniException {

        Variant[] params = {
        };

        vtblCall(564, params, _Application.IID);

        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }

    }

    /**
     * All getSpellingSuggestions overloads call slot 568 with the same 15-entry layout: word at 0,
     * thirteen optional slots at 1 to 13, and the result at 14. The overloads differ only in how
     * many leading optional slots (0 to 8) come from the caller. The rest always get
     * Variant.createNoParam().
     */
    @Override
    public SpellingSuggestions getSpellingSuggestions(String word) throws ComJniException {

        // This null only fills the result slot at index 14. The value returned to the caller is
        // built afterwards from what the call left in that slot.
        SpellingSuggestions ret = (SpellingSuggestions) null;

        // This overload exposes no optionals, so slots 1 to 13 are all createNoParam placeholders.
        Variant[] params = {
                //[in] string
                new Variant (word, (short) 8, false),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //retval
                new Variant (ret, true),

        };

        vtblCall(568, params, _Application.IID);

        // This must stay above the release loop. The wrapper is built from the pointer detached
        // from params[14], and the loop releases params[14] afterwards.
        ret = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(params[14].detachUnknownPtr(), false);

        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }

        return ret;
    }

    /**
     * Same as the word-only overload, except that slot 1 comes from optional1. A null optional1
     * sends a Variant built from null NativeMemory, which is not the createNoParam placeholder
     * used for slots an overload does not expose. Passing null here is therefore not the same call
     * as using the shorter overload.
     */
    @Override
    public SpellingSuggestions getSpellingSuggestions(String word, Variant[] optional1) throws ComJniException {

        SpellingSuggestions ret = (SpellingSuggestions) null;

        Variant[] params = {
                //[in] string
                new Variant (word, (short) 8, false),
                //[in, optional] Variant 
                optional1 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional1[0], true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //retval
                new Variant (ret, true),

        };

        vtblCall(568, params, _Application.IID);

        // As in checkSpelling, only non-null holders get their slot value back, and only element 0
        // is read or written. Any further elements in the array are ignored.
        if (optional1 != null) {
            optional1[0] = params[1].getVariant();
        }

        // The result index stays 14 in every overload, however many optionals the caller passes.
        ret = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(params[14].detachUnknownPtr(), false);

        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }

        return ret;
    }

    /**
     * optional1 and optional2 go to slots 1 and 2, and the copy-back for each reads the same
     * index. Slots 3 to 13 are placeholders.
     */
    @Override
    public SpellingSuggestions getSpellingSuggestions(String word, Variant[] optional1, Variant[] optional2) throws ComJniException {

        SpellingSuggestions ret = (SpellingSuggestions) null;

        Variant[] params = {
                //[in] string
                new Variant (word, (short) 8, false),
                //[in, optional] Variant 
                optional1 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional1[0], true),
                //[in, optional] Variant 
                optional2 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional2[0], true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //retval
                new Variant (ret, true),

        };

        vtblCall(568, params, _Application.IID);

        if (optional1 != null) {
            optional1[0] = params[1].getVariant();
        }
        if (optional2 != null) {
            optional2[0] = params[2].getVariant();
        }

        ret = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(params[14].detachUnknownPtr(), false);

        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }

        return ret;
    }

    /**
     * optional1 to optional3 fill slots 1 to 3, leaving slots 4 to 13 as placeholders. Each
     * copy-back index matches the slot its holder was sent in.
     */
    @Override
    public SpellingSuggestions getSpellingSuggestions(String word, Variant[] optional1, Variant[] optional2, Variant[] optional3) throws ComJniException {

        SpellingSuggestions ret = (SpellingSuggestions) null;

        Variant[] params = {
                //[in] string
                new Variant (word, (short) 8, false),
                //[in, optional] Variant 
                optional1 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional1[0], true),
                //[in, optional] Variant 
                optional2 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional2[0], true),
                //[in, optional] Variant 
                optional3 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional3[0], true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //retval
                new Variant (ret, true),

        };

        vtblCall(568, params, _Application.IID);

        if (optional1 != null) {
            optional1[0] = params[1].getVariant();
        }

        if (optional2 != null) {
            optional2[0] = params[2].getVariant();
        }

        if (optional3 != null) {
            optional3[0] = params[3].getVariant();
        }

        ret = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(params[14].detachUnknownPtr(), false);

        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }

        return ret;
    }

    /**
     * optional1 to optional4 fill slots 1 to 4, leaving slots 5 to 13 as placeholders. A null
     * holder in the middle, say optional2, still occupies slot 2, so the later optionals keep
     * their positions.
     */
    @Override
    public SpellingSuggestions getSpellingSuggestions(String word, Variant[] optional1, Variant[] optional2, Variant[] optional3, Variant[] optional4) throws ComJniException {

        SpellingSuggestions ret = (SpellingSuggestions) null;

        Variant[] params = {
                //[in] string
                new Variant (word, (short) 8, false),
                //[in, optional] Variant 
                optional1 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional1[0], true),
                //[in, optional] Variant 
                optional2 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional2[0], true),
                //[in, optional] Variant 
                optional3 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional3[0], true),
                //[in, optional] Variant 
                optional4 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional4[0], true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //retval
                new Variant (ret, true),

        };

        vtblCall(568, params, _Application.IID);

        if (optional1 != null) {
            optional1[0] = params[1].getVariant();
        }

        if (optional2 != null) {
            optional2[0] = params[2].getVariant();
        }

        if (optional3 != null) {
            optional3[0] = params[3].getVariant();
        }

        if (optional4 != null) {
            optional4[0] = params[4].getVariant();
        }

        ret = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(params[14].detachUnknownPtr(), false);

        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }

        return ret;
    }

    /**
     * optional1 to optional5 fill slots 1 to 5, leaving slots 6 to 13 as placeholders.
     */
    @Override
    public SpellingSuggestions getSpellingSuggestions(String word, Variant[] optional1, Variant[] optional2, Variant[] optional3, Variant[] optional4, Variant[] optional5) throws ComJniException {

        SpellingSuggestions ret = (SpellingSuggestions) null;

        Variant[] params = {
                //[in] string
                new Variant (word, (short) 8, false),
                //[in, optional] Variant 
                optional1 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional1[0], true),
                //[in, optional] Variant 
                optional2 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional2[0], true),
                //[in, optional] Variant 
                optional3 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional3[0], true),
                //[in, optional] Variant 
                optional4 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional4[0], true),
                //[in, optional] Variant 
                optional5 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional5[0], true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //retval
                new Variant (ret, true),

        };

        vtblCall(568, params, _Application.IID);

        if (optional1 != null) {
            optional1[0] = params[1].getVariant();
        }

        if (optional2 != null) {
            optional2[0] = params[2].getVariant();
        }

        if (optional3 != null) {
            optional3[0] = params[3].getVariant();
        }

        if (optional4 != null) {
            optional4[0] = params[4].getVariant();
        }

        if (optional5 != null) {
            optional5[0] = params[5].getVariant();
        }

        ret = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(params[14].detachUnknownPtr(), false);

        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }

        return ret;
    }

    /**
     * optional1 to optional6 fill slots 1 to 6, leaving slots 7 to 13 as placeholders.
     */
    @Override
    public SpellingSuggestions getSpellingSuggestions(String word, Variant[] optional1, Variant[] optional2, Variant[] optional3, Variant[] optional4, Variant[] optional5, Variant[] optional6) throws ComJniException {

        SpellingSuggestions ret = (SpellingSuggestions) null;

        Variant[] params = {
                //[in] string
                new Variant (word, (short) 8, false),
                //[in, optional] Variant 
                optional1 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional1[0], true),
                //[in, optional] Variant 
                optional2 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional2[0], true),
                //[in, optional] Variant 
                optional3 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional3[0], true),
                //[in, optional] Variant 
                optional4 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional4[0], true),
                //[in, optional] Variant 
                optional5 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional5[0], true),
                //[in, optional] Variant 
                optional6 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional6[0], true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //retval
                new Variant (ret, true),

        };

        vtblCall(568, params, _Application.IID);

        if (optional1 != null) {
            optional1[0] = params[1].getVariant();
        }

        if (optional2 != null) {
            optional2[0] = params[2].getVariant();
        }

        if (optional3 != null) {
            optional3[0] = params[3].getVariant();
        }

        if (optional4 != null) {
            optional4[0] = params[4].getVariant();
        }

        if (optional5 != null) {
            optional5[0] = params[5].getVariant();
        }

        if (optional6 != null) {
            optional6[0] = params[6].getVariant();
        }

        ret = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(params[14].detachUnknownPtr(), false);

        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }

        return ret;
    }

    /**
     * optional1 to optional7 fill slots 1 to 7, leaving slots 8 to 13 as placeholders.
     */
    @Override
    public SpellingSuggestions getSpellingSuggestions(String word, Variant[] optional1, Variant[] optional2, Variant[] optional3, Variant[] optional4, Variant[] optional5, Variant[] optional6, Variant[] optional7) throws ComJniException {

        SpellingSuggestions ret = (SpellingSuggestions) null;

        Variant[] params = {
                //[in] string
                new Variant (word, (short) 8, false),
                //[in, optional] Variant 
                optional1 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional1[0], true),
                //[in, optional] Variant 
                optional2 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional2[0], true),
                //[in, optional] Variant 
                optional3 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional3[0], true),
                //[in, optional] Variant 
                optional4 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional4[0], true),
                //[in, optional] Variant 
                optional5 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional5[0], true),
                //[in, optional] Variant 
                optional6 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional6[0], true),
                //[in, optional] Variant 
                optional7 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional7[0], true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //retval
                new Variant (ret, true),

        };

        vtblCall(568, params, _Application.IID);

        if (optional1 != null) {
            optional1[0] = params[1].getVariant();
        }

        if (optional2 != null) {
            optional2[0] = params[2].getVariant();
        }

        if (optional3 != null) {
            optional3[0] = params[3].getVariant();
        }

        if (optional4 != null) {
            optional4[0] = params[4].getVariant();
        }

        if (optional5 != null) {
            optional5[0] = params[5].getVariant();
        }

        if (optional6 != null) {
            optional6[0] = params[6].getVariant();
        }

        if (optional7 != null) {
            optional7[0] = params[7].getVariant();
        }

        ret = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(params[14].detachUnknownPtr(), false);

        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }

        return ret;
    }

    /**
     * Widest overload: optionalN maps to slot N for N = 1 to 8, and slots 9 to 13 stay
     * createNoParam placeholders. Exposing a ninth optional would mean taking slot 9 from the
     * caller while keeping the result at 14.
     */
    @Override
    public SpellingSuggestions getSpellingSuggestions(String word, Variant[] optional1, Variant[] optional2, Variant[] optional3, Variant[] optional4, Variant[] optional5, Variant[] optional6, Variant[] optional7, Variant[] optional8) throws ComJniException {

        SpellingSuggestions ret = (SpellingSuggestions) null;

        Variant[] params = {
                //[in] string
                new Variant (word, (short) 8, false),
                //[in, optional] Variant 
                optional1 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional1[0], true),
                //[in, optional] Variant 
                optional2 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional2[0], true),
                //[in, optional] Variant 
                optional3 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional3[0], true),
                //[in, optional] Variant 
                optional4 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional4[0], true),
                //[in, optional] Variant 
                optional5 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional5[0], true),
                //[in, optional] Variant 
                optional6 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional6[0], true),
                //[in, optional] Variant 
                optional7 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional7[0], true),
                //[in, optional] Variant 
                optional8 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional8[0], true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //retval
                new Variant (ret, true),

        };

        vtblCall(568, params, _Application.IID);

        if (optional1 != null) {
            optional1[0] = params[1].getVariant();
        }

        if (optional2 != null) {
            optional2[0] = params[2].getVariant();
        }

        if (optional3 != null) {
            optional3[0] = params[3].getVariant();
        }

        if (optional4 != null) {
            optional4[0] = params[4].getVariant();
        }

        if (optional5 != null) {
            optional5[0] = params[5].getVariant();
        }

        if (optional6 != null) {
            optional6[0] = params[6].getVariant();
        }

        if (optional7 != null) {
            optional7[0] = params[7].getVariant();
        }

        if (optional8 != null) {
            optional8[0] = params[8].getVariant();
        }

        // Every copy-back above must run before this line and the release loop. Each reads params
        // after the call and before that Variant is released.
        ret = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(params[14].detachUnknownPtr(), false);

        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }

        return ret;
    }

// Implements Interface _Application
// _Application Class Methods
    @Override
    public SpellingSuggestions getSpellingSuggestions(String word, Variant[] CaseSensitive, Variant[] MainDictionary, Variant[] SuggestionMode, Variant[] CustomDictionary, Variant[] CustomDictionary2, Variant[] CustomDictionary3, Variant[] CustomDictionary4, Variant[] CustomDictionary5, Variant[] CustomDictionary6) throws ComJniException {
        // Calls vtable offset 568 with a fixed 15-entry argument list: the word, thirteen optional
        // by-reference slots, and an out slot for the result at index 14. Every overload of this
        // method uses the same offset and the same length. They differ only in how many optional
        // slots come from the caller and how many are padded.
        SpellingSuggestions results = (SpellingSuggestions) null;

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[15];

        // Type 8 is VT_BSTR. The word is passed by value (false), so it is never read back after
        // the call.
        arg[0] = new Variant(word, (short)8, false);
        // A null holder is sent as a type-12 (VT_VARIANT) variant over null memory, and nothing is
        // copied back into it. A non-null holder sends element 0 by reference (true) and gets it
        // overwritten after the call. An empty array throws ArrayIndexOutOfBoundsException here.
        arg[1] = CaseSensitive == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CaseSensitive[0], true);
        arg[2] = MainDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(MainDictionary[0], true);
        arg[3] = SuggestionMode == null ? new Variant((NativeMemory)null, (short)12) : new Variant(SuggestionMode[0], true);
        arg[4] = CustomDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary[0], true);
        arg[5] = CustomDictionary2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary2[0], true);
        arg[6] = CustomDictionary3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary3[0], true);
        arg[7] = CustomDictionary4 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary4[0], true);
        arg[8] = CustomDictionary5 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary5[0], true);
        arg[9] = CustomDictionary6 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary6[0], true);
        // Optional parameters this overload does not expose are filled with no-param markers. This
        // keeps the count at 15, which every call at offset 568 expects.
        arg[10] = new Variant(Variant.createNoParam(), true); // Unused COM param
        arg[11] = new Variant(Variant.createNoParam(), true); // Unused COM param
        arg[12] = new Variant(Variant.createNoParam(), true); // Unused COM param
        arg[13] = new Variant(Variant.createNoParam(), true); // Unused COM param
        // The by-reference return slot must stay last, at index 14. Each overload reads its result
        // from this index after the call.
        arg[14] = new Variant(results, true);

        // Invoke function
        vtblCall(568, arg, _Application.IID);
        
        // Get byref params
        if(CaseSensitive !=  null) {CaseSensitive[0] = arg[1].getVariant();}
        // Copies back into the caller's holders must run before the release loop at the end,
        // because that loop releases every entry of arg.
        if(MainDictionary !=  null) {MainDictionary[0] = arg[2].getVariant();}
        if(SuggestionMode !=  null) {SuggestionMode[0] = arg[3].getVariant();}
        if(CustomDictionary !=  null) {CustomDictionary[0] = arg[4].getVariant();}
        if(CustomDictionary2 !=  null) {CustomDictionary2[0] = arg[5].getVariant();}
        if(CustomDictionary3 !=  null) {CustomDictionary3[0] = arg[6].getVariant();}
        if(CustomDictionary4 !=  null) {CustomDictionary4[0] = arg[7].getVariant();}
        if(CustomDictionary5 !=  null) {CustomDictionary5[0] = arg[8].getVariant();}
        if(CustomDictionary6 !=  null) {CustomDictionary6[0] = arg[9].getVariant();}

        // Convert return value
        results = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(arg[14].detachUnknownPtr(), false);
        
        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            // The return slot at index 14 is released here too. That is why the result is detached
            // from it and converted before this loop rather than after.
            arg[i].release();
        }
        
        return results;
    }
    
    /**
     * Adds CustomDictionary7 at index 10. Indices 11 to 13 are still padded with no-param markers,
     * so the list stays at 15 entries.
     */
    @Override
    public SpellingSuggestions getSpellingSuggestions(String word, Variant[] CaseSensitive, Variant[] MainDictionary, Variant[] SuggestionMode, Variant[] CustomDictionary, Variant[] CustomDictionary2, Variant[] CustomDictionary3, Variant[] CustomDictionary4, Variant[] CustomDictionary5, Variant[] CustomDictionary6, Variant[] CustomDictionary7) throws ComJniException {
        SpellingSuggestions results = (SpellingSuggestions) null;

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[15];

        arg[0] = new Variant(word, (short)8, false);
        arg[1] = CaseSensitive == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CaseSensitive[0], true);
        arg[2] = MainDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(MainDictionary[0], true);
        arg[3] = SuggestionMode == null ? new Variant((NativeMemory)null, (short)12) : new Variant(SuggestionMode[0], true);
        arg[4] = CustomDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary[0], true);
        arg[5] = CustomDictionary2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary2[0], true);
        arg[6] = CustomDictionary3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary3[0], true);
        arg[7] = CustomDictionary4 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary4[0], true);
        arg[8] = CustomDictionary5 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary5[0], true);
        arg[9] = CustomDictionary6 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary6[0], true);
        // Index 10 follows the holder order in the signature. Indices 1 to 13 map to the optional
        // holders in the order they are declared.
        arg[10] = CustomDictionary7 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary7[0], true);
        arg[11] = new Variant(Variant.createNoParam(), true); // Unused COM param
        arg[12] = new Variant(Variant.createNoParam(), true); // Unused COM param
        arg[13] = new Variant(Variant.createNoParam(), true); // Unused COM param
        arg[14] = new Variant(results, true);

        // Invoke function
        vtblCall(568, arg, _Application.IID);
        
        // Get byref params
        if(CaseSensitive !=  null) {CaseSensitive[0] = arg[1].getVariant();}
        if(MainDictionary !=  null) {MainDictionary[0] = arg[2].getVariant();}
        if(SuggestionMode !=  null) {SuggestionMode[0] = arg[3].getVariant();}
        if(CustomDictionary !=  null) {CustomDictionary[0] = arg[4].getVariant();}
        if(CustomDictionary2 !=  null) {CustomDictionary2[0] = arg[5].getVariant();}
        if(CustomDictionary3 !=  null) {CustomDictionary3[0] = arg[6].getVariant();}
        if(CustomDictionary4 !=  null) {CustomDictionary4[0] = arg[7].getVariant();}
        if(CustomDictionary5 !=  null) {CustomDictionary5[0] = arg[8].getVariant();}
        if(CustomDictionary6 !=  null) {CustomDictionary6[0] = arg[9].getVariant();}
        if(CustomDictionary7 !=  null) {CustomDictionary7[0] = arg[10].getVariant();}

        // Convert return value
        results = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(arg[14].detachUnknownPtr(), false);
        
        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
        return results;
    }
    
    /**
     * Adds IgnoreUppercase at index 11. Two padded slots remain, at 12 and 13.
     */
    @Override
    public SpellingSuggestions getSpellingSuggestions(String word, Variant[] CaseSensitive, Variant[] MainDictionary, Variant[] SuggestionMode, Variant[] CustomDictionary, Variant[] CustomDictionary2, Variant[] CustomDictionary3, Variant[] CustomDictionary4, Variant[] CustomDictionary5, Variant[] CustomDictionary6, Variant[] CustomDictionary7, Variant[] IgnoreUppercase) throws ComJniException {
        SpellingSuggestions results = (SpellingSuggestions) null;

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[15];

        arg[0] = new Variant(word, (short)8, false);
        arg[1] = CaseSensitive == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CaseSensitive[0], true);
        arg[2] = MainDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(MainDictionary[0], true);
        arg[3] = SuggestionMode == null ? new Variant((NativeMemory)null, (short)12) : new Variant(SuggestionMode[0], true);
        arg[4] = CustomDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary[0], true);
        arg[5] = CustomDictionary2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary2[0], true);
        arg[6] = CustomDictionary3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary3[0], true);
        arg[7] = CustomDictionary4 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary4[0], true);
        arg[8] = CustomDictionary5 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary5[0], true);
        arg[9] = CustomDictionary6 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary6[0], true);
        arg[10] = CustomDictionary7 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary7[0], true);
        arg[11] = IgnoreUppercase == null ? new Variant((NativeMemory)null, (short)12) : new Variant(IgnoreUppercase[0], true);
        arg[12] = new Variant(Variant.createNoParam(), true); // Unused COM param
        arg[13] = new Variant(Variant.createNoParam(), true); // Unused COM param
        arg[14] = new Variant(results, true);

        // Invoke function
        vtblCall(568, arg, _Application.IID);
        
        // Get byref params
        if(CaseSensitive !=  null) {CaseSensitive[0] = arg[1].getVariant();}
        if(MainDictionary !=  null) {MainDictionary[0] = arg[2].getVariant();}
        if(SuggestionMode !=  null) {SuggestionMode[0] = arg[3].getVariant();}
        if(CustomDictionary !=  null) {CustomDictionary[0] = arg[4].getVariant();}
        if(CustomDictionary2 !=  null) {CustomDictionary2[0] = arg[5].getVariant();}
        if(CustomDictionary3 !=  null) {CustomDictionary3[0] = arg[6].getVariant();}
        if(CustomDictionary4 !=  null) {CustomDictionary4[0] = arg[7].getVariant();}
        if(CustomDictionary5 !=  null) {CustomDictionary5[0] = arg[8].getVariant();}
        if(CustomDictionary6 !=  null) {CustomDictionary6[0] = arg[9].getVariant();}
        if(CustomDictionary7 !=  null) {CustomDictionary7[0] = arg[10].getVariant();}
        if(IgnoreUppercase !=  null) {IgnoreUppercase[0] = arg[11].getVariant();}

        // Convert return value
        results = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(arg[14].detachUnknownPtr(), false);
        
        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
        return results;
    }
    
    /**
     * Adds pReserved at index 12. Only index 13 is padded.
     */
    @Override
    public SpellingSuggestions getSpellingSuggestions(String word, Variant[] CaseSensitive, Variant[] MainDictionary, Variant[] SuggestionMode, Variant[] CustomDictionary, Variant[] CustomDictionary2, Variant[] CustomDictionary3, Variant[] CustomDictionary4, Variant[] CustomDictionary5, Variant[] CustomDictionary6, Variant[] CustomDictionary7, Variant[] IgnoreUppercase, Variant[] pReserved) throws ComJniException {
        SpellingSuggestions results = (SpellingSuggestions) null;

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[15];

        arg[0] = new Variant(word, (short)8, false);
        arg[1] = CaseSensitive == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CaseSensitive[0], true);
        arg[2] = MainDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(MainDictionary[0], true);
        arg[3] = SuggestionMode == null ? new Variant((NativeMemory)null, (short)12) : new Variant(SuggestionMode[0], true);
        arg[4] = CustomDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary[0], true);
        arg[5] = CustomDictionary2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary2[0], true);
        arg[6] = CustomDictionary3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary3[0], true);
        arg[7] = CustomDictionary4 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary4[0], true);
        arg[8] = CustomDictionary5 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary5[0], true);
        arg[9] = CustomDictionary6 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary6[0], true);
        arg[10] = CustomDictionary7 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary7[0], true);
        arg[11] = IgnoreUppercase == null ? new Variant((NativeMemory)null, (short)12) : new Variant(IgnoreUppercase[0], true);
        arg[12] = pReserved == null ? new Variant((NativeMemory)null, (short)12) : new Variant(pReserved[0], true);
        arg[13] = new Variant(Variant.createNoParam(), true); // Unused COM param
        arg[14] = new Variant(results, true);

        // Invoke function
        vtblCall(568, arg, _Application.IID);
        
        // Get byref params
        if(CaseSensitive !=  null) {CaseSensitive[0] = arg[1].getVariant();}
        if(MainDictionary !=  null) {MainDictionary[0] = arg[2].getVariant();}
        if(SuggestionMode !=  null) {SuggestionMode[0] = arg[3].getVariant();}
        if(CustomDictionary !=  null) {CustomDictionary[0] = arg[4].getVariant();}
        if(CustomDictionary2 !=  null) {CustomDictionary2[0] = arg[5].getVariant();}
        if(CustomDictionary3 !=  null) {CustomDictionary3[0] = arg[6].getVariant();}
        if(CustomDictionary4 !=  null) {CustomDictionary4[0] = arg[7].getVariant();}
        if(CustomDictionary5 !=  null) {CustomDictionary5[0] = arg[8].getVariant();}
        if(CustomDictionary6 !=  null) {CustomDictionary6[0] = arg[9].getVariant();}
        if(CustomDictionary7 !=  null) {CustomDictionary7[0] = arg[10].getVariant();}
        if(IgnoreUppercase !=  null) {IgnoreUppercase[0] = arg[11].getVariant();}
        if(pReserved !=  null) {pReserved[0] = arg[12].getVariant();}

        // Convert return value
        results = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(arg[14].detachUnknownPtr(), false);
        
        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
        return results;
    }
    
    /**
     * The full form: all thirteen optional slots come from the caller and no no-param padding is
     * used. Each non-null holder is written back from its own index, 1 through 13.
     */
    @Override
    public SpellingSuggestions getSpellingSuggestions(String word, Variant[] CaseSensitive, Variant[] MainDictionary, Variant[] SuggestionMode, Variant[] CustomDictionary, Variant[] CustomDictionary2, Variant[] CustomDictionary3, Variant[] CustomDictionary4, Variant[] CustomDictionary5, Variant[] CustomDictionary6, Variant[] CustomDictionary7, Variant[] IgnoreUppercase, Variant[] pReserved, Variant[] pReserved2) throws ComJniException {
        SpellingSuggestions results = (SpellingSuggestions) null;

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[15];

        arg[0] = new Variant(word, (short)8, false);
        arg[1] = CaseSensitive == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CaseSensitive[0], true);
        arg[2] = MainDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(MainDictionary[0], true);
        arg[3] = SuggestionMode == null ? new Variant((NativeMemory)null, (short)12) : new Variant(SuggestionMode[0], true);
        arg[4] = CustomDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary[0], true);
        arg[5] = CustomDictionary2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary2[0], true);
        arg[6] = CustomDictionary3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary3[0], true);
        arg[7] = CustomDictionary4 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary4[0], true);
        arg[8] = CustomDictionary5 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary5[0], true);
        arg[9] = CustomDictionary6 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary6[0], true);
        arg[10] = CustomDictionary7 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary7[0], true);
        arg[11] = IgnoreUppercase == null ? new Variant((NativeMemory)null, (short)12) : new Variant(IgnoreUppercase[0], true);
        arg[12] = pReserved == null ? new Variant((NativeMemory)null, (short)12) : new Variant(pReserved[0], true);
        arg[13] = pReserved2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(pReserved2[0], true);
        arg[14] = new Variant(results, true);

        // Invoke function
        vtblCall(568, arg, _Application.IID);
        
        // Get byref params
        if(CaseSensitive !=  null) {CaseSensitive[0] = arg[1].getVariant();}
        if(MainDictionary !=  null) {MainDictionary[0] = arg[2].getVariant();}
        if(SuggestionMode !=  null) {SuggestionMode[0] = arg[3].getVariant();}
        if(CustomDictionary !=  null) {CustomDictionary[0] = arg[4].getVariant();}
        if(CustomDictionary2 !=  null) {CustomDictionary2[0] = arg[5].getVariant();}
        if(CustomDictionary3 !=  null) {CustomDictionary3[0] = arg[6].getVariant();}
        if(CustomDictionary4 !=  null) {CustomDictionary4[0] = arg[7].getVariant();}
        if(CustomDictionary5 !=  null) {CustomDictionary5[0] = arg[8].getVariant();}
        if(CustomDictionary6 !=  null) {CustomDictionary6[0] = arg[9].getVariant();}
        if(CustomDictionary7 !=  null) {CustomDictionary7[0] = arg[10].getVariant();}
        if(IgnoreUppercase !=  null) {IgnoreUppercase[0] = arg[11].getVariant();}
        if(pReserved !=  null) {pReserved[0] = arg[12].getVariant();}
        if(pReserved2 !=  null) {pReserved2[0] = arg[13].getVariant();}

        // Convert return value
        results = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(arg[14].detachUnknownPtr(), false);
        
        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
        return results;
    }
    
    /**
     * Offsets in this class step by 4 from one method to the next (568, 572, 576, ... 612), and
     * overloads share their method's offset. No arguments are passed, so the release loop below
     * runs zero times and only mirrors the shape of the other wrappers.
     */
    @Override
    public void goBack() throws ComJniException {

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[0];

        // Invoke function
        vtblCall(572, arg, _Application.IID);
        
        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
    }
    
    /**
     * HelpType is the only argument and goes by reference. A null holder sends an empty type-12
     * variant, and the caller's array is left untouched.
     */
    @Override
    public void help(Variant[] HelpType) throws ComJniException {

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[1];

        // A non-null HelpType must have at least one element, since element 0 is both sent and
        // overwritten.
        arg[0] = HelpType == null ? new Variant((NativeMemory)null, (short)12) : new Variant(HelpType[0], true);

        // Invoke function
        vtblCall(576, arg, _Application.IID);
        
        // Get byref params
        if(HelpType !=  null) {HelpType[0] = arg[0].getVariant();}

        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
    }
    
    @Override
    public void automaticChange() throws ComJniException {

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[0];

        // Invoke function
        vtblCall(580, arg, _Application.IID);
        
        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
    }
    
    @Override
    public void showMe() throws ComJniException {

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[0];

        // Invoke function
        vtblCall(584, arg, _Application.IID);
        
        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
    }
    
    @Override
    public void helpTool() throws ComJniException {

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[0];

        // Invoke function
        vtblCall(588, arg, _Application.IID);
        
        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
    }
    
    /**
     * The single entry is the by-reference return slot. Its interface pointer is detached and
     * wrapped as a Window before the release loop runs.
     */
    @Override
    public Window newWindow() throws ComJniException {
        Window results = (Window) null;

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[1];

        // results is still null here. It only seeds the out slot that the call fills in.
        arg[0] = new Variant(results, true);

        // Invoke function
        vtblCall(592, arg, _Application.IID);
        
        // Convert return value
        results = WindowJCW.getWindowFromComPtr(arg[0].detachUnknownPtr(), false);
        
        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
        return results;
    }
    
    /**
     * The flag is sent by value (false), so unlike the Variant[] holders nothing is copied back to
     * the caller.
     */
    @Override
    public void listCommands(boolean ListAllCommands) throws ComJniException {

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[1];

        arg[0] = new Variant(ListAllCommands, false);

        // Invoke function
        vtblCall(596, arg, _Application.IID);
        
        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
    }
    
    @Override
    public void showClipboard() throws ComJniException {

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[0];

        // Invoke function
        vtblCall(600, arg, _Application.IID);
        
        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
    }
    
    /**
     * Offset 604 always takes three entries. In this form the third, Tolerance, is a no-param
     * marker. When is an optional by-reference holder and Name is a by-value string of type 8.
     */
    @Override
    public void onTime(Variant[] When, String Name) throws ComJniException {

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[3];

        arg[0] = When == null ? new Variant((NativeMemory)null, (short)12) : new Variant(When[0], true);
        arg[1] = new Variant(Name, (short)8, false);
        arg[2] = new Variant(Variant.createNoParam(), true); // Unused COM param

        // Invoke function
        vtblCall(604, arg, _Application.IID);
        
        // Get byref params
        if(When !=  null) {When[0] = arg[0].getVariant();}

        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
    }
    
    /**
     * Same offset as the two-argument form. Tolerance fills index 2 instead of the marker and,
     * when non-null, is written back after the call like When.
     */
    @Override
    public void onTime(Variant[] When, String Name, Variant[] Tolerance) throws ComJniException {

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[3];

        arg[0] = When == null ? new Variant((NativeMemory)null, (short)12) : new Variant(When[0], true);
        arg[1] = new Variant(Name, (short)8, false);
        // A non-null Tolerance must have at least one element, because element 0 is sent by
        // reference and replaced after the call.
        arg[2] = Tolerance == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Tolerance[0], true);

        // Invoke function
        vtblCall(604, arg, _Application.IID);
        
        // Get byref params
        if(When !=  null) {When[0] = arg[0].getVariant();}
        if(Tolerance !=  null) {Tolerance[0] = arg[2].getVariant();}

        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
    }
    
    @Override
    public void nextLetter() throws ComJniException {

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[0];

        // Invoke function
        vtblCall(608, arg, _Application.IID);
        
        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
    }
    
    /**
     * Offset 612 takes seven entries: three strings by value at 0 to 2, three optional slots at 3
     * to 5, and a by-reference short result at 6. In this form all three optional slots are
     * padded.
     */
    @Override
    public short mountVolume(String name, String password, String writepw) throws ComJniException {
        // Zero only seeds the out slot. The returned value is whatever getShort reads from index
        // 6.
        short results = 0;

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[7];

        arg[0] = new Variant(name, (short)8, false);
        arg[1] = new Variant(password, (short)8, false);
        arg[2] = new Variant(writepw, (short)8, false);
        arg[3] = new Variant(Variant.createNoParam(), true); // Unused COM param
        arg[4] = new Variant(Variant.createNoParam(), true); // Unused COM param
        arg[5] = new Variant(Variant.createNoParam(), true); // Unused COM param
        // Type 2 is VT_I2, matching the getShort read after the call. The result must stay at
        // index 6 in every overload of this method.
        arg[6] = new Variant(results, (short)2, true);

        // Invoke function
        vtblCall(612, arg, _Application.IID);
        
        // Convert return value
        results = arg[6].getShort();
        
        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
        return results;
    }
    
    /**
     * Adds readOnlyRecommended at index 3. Indices 4 and 5 stay padded.
     */
    @Override
    public short mountVolume(String name, String password, String writepw, Variant[] readOnlyRecommended) throws ComJniException {
        short results = 0;

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[7];

        arg[0] = new Variant(name, (short)8, false);
        arg[1] = new Variant(password, (short)8, false);
        arg[2] = new Variant(writepw, (short)8, false);
        // A non-null readOnlyRecommended must have an element 0. It is sent by reference and
        // overwritten after the call.
        arg[3] = readOnlyRecommended == null ? new Variant((NativeMemory)null, (short)12) : new Variant(readOnlyRecommended[0], true);
        arg[4] = new Variant(Variant.createNoParam(), true); // Unused COM param
        arg[5] = new Variant(Variant.createNoParam(), true); // Unused COM param
        arg[6] = new Variant(results, (short)2, true);

        // Invoke function
        vtblCall(612, arg, _Application.IID);
        
        // Get byref params
        if(readOnlyRecommended !=  null) {readOnlyRecommended[0] = arg[3].getVariant();}

        // Convert return value
        results = arg[6].getShort();
        
        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
        return results;
    }
    
    /**
     * Adds readOnly at index 4. Only index 5 is padded, and both holders are written back before
     * the result is read.
     */
    @Override
    public short mountVolume(String name, String password, String writepw, Variant[] readOnlyRecommended, Variant[] readOnly) throws ComJniException {
        short results = 0;

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[7];

        arg[0] = new Variant(name, (short)8, false);
        arg[1] = new Variant(password, (short)8, false);
        arg[2] = new Variant(writepw, (short)8, false);
        arg[3] = readOnlyRecommended == null ? new Variant((NativeMemory)null, (short)12) : new Variant(readOnlyRecommended[0], true);
        arg[4] = readOnly == null ? new Variant((NativeMemory)null, (short)12) : new Variant(readOnly[0], true);
        arg[5] = new Variant(Variant.createNoParam(), true); // Unused COM param
        arg[6] = new Variant(results, (short)2, true);

        // Invoke function
        vtblCall(612, arg, _Application.IID);
        
        // Get byref params
        if(readOnlyRecommended !=  null) {readOnlyRecommended[0] = arg[3].getVariant();}
        // Write-backs and the getShort read both happen before the release loop, which releases
        // every entry including index 6.
        if(readOnly !=  null) {readOnly[0] = arg[4].getVariant();}

        // Convert return value
        results = arg[6].getShort();
        
        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
        return results;
    }

  /**
   * Each method marshals its arguments into a Variant array in COM argument order and calls
   * _Application.IID through vtblCall at a fixed byte offset. Where the method returns a value, that
   * value comes back through the last slot. Overloads that share an offset, such as 688, 692, 708
   * and 772, reach the same COM method and differ only in what they put in the optional slots.
   */
  @Override
  public short mountVolume(String  Name,String  UserName,String  Password,Variant[] Directory,Variant[] Volume,Variant[] Server) throws ComJniException{
    // Six arguments followed by the return slot at index 6. The return slot is VT_I2 (type 2), so
    // the result is read with getShort, not getInt.
    Variant[] jniParams = new Variant[7];
    jniParams[0] = new Variant(Name, (short) 8, false);
    jniParams[1] = new Variant(UserName, (short) 8, false);
    jniParams[2] = new Variant(Password, (short) 8, false);
    // For each optional holder, null sends a null VT_VARIANT (12) reference and skips the
    // write-back after the call. A non-null holder must have at least one element, because only
    // index 0 is read, and an empty array throws ArrayIndexOutOfBoundsException here.
    if (Directory == null) {
      jniParams[3] = new Variant((NativeMemory)null, (short) 12);
    } else {
      jniParams[3] = new Variant(Directory[0], true);
    }
    if (Volume == null) {
      jniParams[4] = new Variant((NativeMemory)null, (short) 12);
    } else {
      jniParams[4] = new Variant(Volume[0], true);
    }
    if (Server == null) {
      jniParams[5] = new Variant((NativeMemory)null, (short) 12);
    } else {
      jniParams[5] = new Variant(Server[0], true);
    }
    jniParams[6] = new Variant((short)0, (short) 2, true);
    this.vtblCall(612, jniParams, _Application.IID);
    // Each holder's element 0 is overwritten with whatever the call left in its slot, so callers
    // see in/out changes. If vtblCall throws, no holder is touched.
    if (Directory != null) {
      Directory[0] = jniParams[3].getVariant();
    }
    if (Volume != null) {
      Volume[0] = jniParams[4].getVariant();
    }
    if (Server != null) {
      Server[0] = jniParams[5].getVariant();
    }
    // This must be read before the release loop below.
    short retValue = jniParams[6].getShort();
    // Every read of an out slot must come before this loop, because it releases all slots, the out
    // slots included.
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return retValue;
  }

  /**
   * The parameter is named String. Java keeps variable names and type names apart, so String in
   * the declarations below still names the type.
   */
  @Override
  public String cleanString(String  String) throws ComJniException{
    String result = null;
    Variant[] jniParams = new Variant[2];
    jniParams[0] = new Variant(String, (short) 8, false);
    result = null;
    // An out BSTR (type 8) slot starting as null. The last argument true marks slots whose value
    // is read back after the call. Plain inputs use false.
    jniParams[1] = new Variant(result, (short) 8, true);
    this.vtblCall(616, jniParams, _Application.IID);
    result = jniParams[1].getString();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public void sendFax() throws ComJniException{
    // With no arguments the array is empty, so the release loop below does nothing. The same holds
    // for the other zero-argument methods.
    Variant[] jniParams = new Variant[0];
    this.vtblCall(620, jniParams, _Application.IID);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }

  @Override
  public void changeFileOpenDirectory(String  Path) throws ComJniException{
    Variant[] jniParams = new Variant[1];
    jniParams[0] = new Variant(Path, (short) 8, false);
    this.vtblCall(624, jniParams, _Application.IID);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }

  @Override
  public void runOld(String  Macro) throws ComJniException{
    Variant[] jniParams = new Variant[1];
    jniParams[0] = new Variant(Macro, (short) 8, false);
    this.vtblCall(628, jniParams, _Application.IID);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }

  @Override
  public void goForward() throws ComJniException{
    Variant[] jniParams = new Variant[0];
    this.vtblCall(632, jniParams, _Application.IID);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }

  /**
   * Left and Top are sent as VT_I4 (type 3) in that order, so swapping them moves the window along
   * the other axis.
   */
  @Override
  public void move(int  Left,int  Top) throws ComJniException{
    Variant[] jniParams = new Variant[2];
    jniParams[0] = new Variant(Left, (short) 3, false);
    jniParams[1] = new Variant(Top, (short) 3, false);
    this.vtblCall(636, jniParams, _Application.IID);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }

  @Override
  public void resize(int  Width,int  Height) throws ComJniException{
    Variant[] jniParams = new Variant[2];
    jniParams[0] = new Variant(Width, (short) 3, false);
    jniParams[1] = new Variant(Height, (short) 3, false);
    this.vtblCall(640, jniParams, _Application.IID);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }

  /**
   * The unit conversions from inchesToPoints to pointsToLines sit at consecutive offsets 644 to
   * 680, four bytes apart. Each one passes a float in slot 0 and reads a float back from slot 1.
   * The Variant(float, boolean) constructor picks the type, so no type code is given.
   */
  @Override
  public float inchesToPoints(float  Inches) throws ComJniException{
    float result = (float)0;
    Variant[] jniParams = new Variant[2];
    jniParams[0] = new Variant(Inches, false);
    jniParams[1] = new Variant(result, true);
    this.vtblCall(644, jniParams, _Application.IID);
    result = jniParams[1].getFloat();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public float centimetersToPoints(float  Centimeters) throws ComJniException{
    float result = (float)0;
    Variant[] jniParams = new Variant[2];
    jniParams[0] = new Variant(Centimeters, false);
    jniParams[1] = new Variant(result, true);
    this.vtblCall(648, jniParams, _Application.IID);
    result = jniParams[1].getFloat();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public float millimetersToPoints(float  Millimeters) throws ComJniException{
    float result = (float)0;
    Variant[] jniParams = new Variant[2];
    jniParams[0] = new Variant(Millimeters, false);
    jniParams[1] = new Variant(result, true);
    this.vtblCall(652, jniParams, _Application.IID);
    result = jniParams[1].getFloat();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public float picasToPoints(float  Picas) throws ComJniException{
    float result = (float)0;
    Variant[] jniParams = new Variant[2];
    jniParams[0] = new Variant(Picas, false);
    jniParams[1] = new Variant(result, true);
    this.vtblCall(656, jniParams, _Application.IID);
    result = jniParams[1].getFloat();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public float linesToPoints(float  Lines) throws ComJniException{
    float result = (float)0;
    Variant[] jniParams = new Variant[2];
    jniParams[0] = new Variant(Lines, false);
    jniParams[1] = new Variant(result, true);
    this.vtblCall(660, jniParams, _Application.IID);
    result = jniParams[1].getFloat();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public float pointsToInches(float  Points) throws ComJniException{
    float result = (float)0;
    Variant[] jniParams = new Variant[2];
    jniParams[0] = new Variant(Points, false);
    jniParams[1] = new Variant(result, true);
    this.vtblCall(664, jniParams, _Application.IID);
    result = jniParams[1].getFloat();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public float pointsToCentimeters(float  Points) throws ComJniException{
    float result = (float)0;
    Variant[] jniParams = new Variant[2];
    jniParams[0] = new Variant(Points, false);
    jniParams[1] = new Variant(result, true);
    this.vtblCall(668, jniParams, _Application.IID);
    result = jniParams[1].getFloat();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public float pointsToMillimeters(float  Points) throws ComJniException{
    float result = (float)0;
    Variant[] jniParams = new Variant[2];
    jniParams[0] = new Variant(Points, false);
    jniParams[1] = new Variant(result, true);
    this.vtblCall(672, jniParams, _Application.IID);
    result = jniParams[1].getFloat();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public float pointsToPicas(float  Points) throws ComJniException{
    float result = (float)0;
    Variant[] jniParams = new Variant[2];
    jniParams[0] = new Variant(Points, false);
    jniParams[1] = new Variant(result, true);
    this.vtblCall(676, jniParams, _Application.IID);
    result = jniParams[1].getFloat();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public float pointsToLines(float  Points) throws ComJniException{
    float result = (float)0;
    Variant[] jniParams = new Variant[2];
    jniParams[0] = new Variant(Points, false);
    jniParams[1] = new Variant(result, true);
    this.vtblCall(680, jniParams, _Application.IID);
    result = jniParams[1].getFloat();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public void activate() throws ComJniException{
    Variant[] jniParams = new Variant[0];
    this.vtblCall(684, jniParams, _Application.IID);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }

  /**
   * Slot 1 is filled with createNoParam(), so the float result sits at index 2, not 1. Both
   * pointsToPixels overloads call offset 688.
   */
  @Override
  public float pointsToPixels(float  Points) throws ComJniException{
    float result = (float)0;
    Variant[] jniParams = new Variant[3];
    jniParams[0] = new Variant(Points, false);
    jniParams[1] = new Variant(Variant.createNoParam(), true);
    jniParams[2] = new Variant(result, true);
    this.vtblCall(688, jniParams, _Application.IID);
    result = jniParams[2].getFloat();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public float pointsToPixels(float  Points,Variant[] HorizontalOrVertical) throws ComJniException{
    float result = (float)0;
    Variant[] jniParams = new Variant[3];
    jniParams[0] = new Variant(Points, false);
    // A null holder sends a null VT_VARIANT (type 12) reference instead of the createNoParam()
    // value that the one-argument overload sends. The call's reply is then not copied back
    // anywhere.
    if (HorizontalOrVertical == null) {
      jniParams[1] = new Variant((NativeMemory)null, (short) 12);
    } else {
      jniParams[1] = new Variant(HorizontalOrVertical[0], true);
    }
    jniParams[2] = new Variant(result, true);
    this.vtblCall(688, jniParams, _Application.IID);
    if (HorizontalOrVertical != null) {
      HorizontalOrVertical[0] = jniParams[1].getVariant();
    }
    result = jniParams[2].getFloat();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  /**
   * This uses the same three-slot layout as pointsToPixels. Both pixelsToPoints overloads call
   * offset 692.
   */
  @Override
  public float pixelsToPoints(float  Pixels) throws ComJniException{
    float result = (float)0;
    Variant[] jniParams = new Variant[3];
    jniParams[0] = new Variant(Pixels, false);
    jniParams[1] = new Variant(Variant.createNoParam(), true);
    jniParams[2] = new Variant(result, true);
    this.vtblCall(692, jniParams, _Application.IID);
    result = jniParams[2].getFloat();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public float pixelsToPoints(float  Pixels,Variant[] HorizontalOrVertical) throws ComJniException{
    float result = (float)0;
    Variant[] jniParams = new Variant[3];
    jniParams[0] = new Variant(Pixels, false);
    if (HorizontalOrVertical == null) {
      jniParams[1] = new Variant((NativeMemory)null, (short) 12);
    } else {
      jniParams[1] = new Variant(HorizontalOrVertical[0], true);
    }
    jniParams[2] = new Variant(result, true);
    this.vtblCall(692, jniParams, _Application.IID);
    if (HorizontalOrVertical != null) {
      HorizontalOrVertical[0] = jniParams[1].getVariant();
    }
    result = jniParams[2].getFloat();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public void keyboardLatin() throws ComJniException{
    Variant[] jniParams = new Variant[0];
    this.vtblCall(696, jniParams, _Application.IID);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }

  @Override
  public void keyboardBidi() throws ComJniException{
    Variant[] jniParams = new Variant[0];
    this.vtblCall(700, jniParams, _Application.IID);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }

  @Override
  public void toggleKeyboard() throws ComJniException{
    Variant[] jniParams = new Variant[0];
    this.vtblCall(704, jniParams, _Application.IID);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }

  /**
   * This always sends 0 as the first argument and shares offset 708 with keyboard(int). It behaves
   * exactly like keyboard(0).
   */
  @Override
  public int keyboard() throws ComJniException{
    int result = 0;
    Variant[] jniParams = new Variant[2];
    jniParams[0] = new Variant(0, (short) 3, false);
    jniParams[1] = new Variant(result, (short) 3, true);
    this.vtblCall(708, jniParams, _Application.IID);
    result = jniParams[1].getInt();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public int keyboard(int  LanguageID) throws ComJniException{
    int result = 0;
    Variant[] jniParams = new Variant[2];
    jniParams[0] = new Variant(LanguageID, (short) 3, false);
    jniParams[1] = new Variant(result, (short) 3, true);
    this.vtblCall(708, jniParams, _Application.IID);
    result = jniParams[1].getInt();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  /**
   * This has a single out BSTR slot at index 0 and no inputs.
   */
  @Override
  public String productCode() throws ComJniException{
    String result = null;
    Variant[] jniParams = new Variant[1];
    result = null;
    jniParams[0] = new Variant(result, (short) 8, true);
    this.vtblCall(712, jniParams, _Application.IID);
    result = jniParams[0].getString();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  /**
   * The interface pointer is detached from slot 0 before the release loop frees that slot. Every
   * ...FromComPtr factory in this class is given false as its second argument.
   */
  @Override
  public DefaultWebOptions defaultWebOptions() throws ComJniException{
    DefaultWebOptions result = null;
    Variant[] jniParams = new Variant[1];
    result = null;
    jniParams[0] = new Variant(result, true);
    this.vtblCall(716, jniParams, _Application.IID);
    result = DefaultWebOptionsJCW.getDefaultWebOptionsFromComPtr(jniParams[0].detachUnknownPtr(),false);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  /**
   * There is no return slot. All three arguments are in/out holders at indexes 0 to 2, and each is
   * copied back only when it is non-null.
   */
  @Override
  public void discussionSupport(Variant[] FileName,Variant[] Index,Variant[] UseTemplateIndex) throws ComJniException{
    Variant[] jniParams = new Variant[3];
    if (FileName == null) {
      jniParams[0] = new Variant((NativeMemory)null, (short) 12);
    } else {
      jniParams[0] = new Variant(FileName[0], true);
    }
    if (Index == null) {
      jniParams[1] = new Variant((NativeMemory)null, (short) 12);
    } else {
      jniParams[1] = new Variant(Index[0], true);
    }
    if (UseTemplateIndex == null) {
      jniParams[2] = new Variant((NativeMemory)null, (short) 12);
    } else {
      jniParams[2] = new Variant(UseTemplateIndex[0], true);
    }
    this.vtblCall(720, jniParams, _Application.IID);
    if (FileName != null) {
      FileName[0] = jniParams[0].getVariant();
    }
    if (Index != null) {
      Index[0] = jniParams[1].getVariant();
    }
    if (UseTemplateIndex != null) {
      UseTemplateIndex[0] = jniParams[2].getVariant();
    }
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }

  /**
   * Both arguments are plain inputs, a BSTR (8) and a VT_I4 (3), so nothing is read back after the
   * call. getDefaultTheme uses the same Type value at the next offset, 728.
   */
  @Override
  public void setDefaultTheme(String  Name,int  Type) throws ComJniException{
    Variant[] jniParams = new Variant[2];
    jniParams[0] = new Variant(Name, (short) 8, false);
    jniParams[1] = new Variant(Type, (short) 3, false);
    this.vtblCall(724, jniParams, _Application.IID);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }

  @Override
  public String getDefaultTheme(int  Type) throws ComJniException{
    String result = null;
    Variant[] jniParams = new Variant[2];
    jniParams[0] = new Variant(Type, (short) 3, false);
    result = null;
    jniParams[1] = new Variant(result, (short) 8, true);
    this.vtblCall(728, jniParams, _Application.IID);
    result = jniParams[1].getString();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public EmailOptions getEmailOptions() throws ComJniException{
    EmailOptions result = null;
    Variant[] jniParams = new Variant[1];
    result = null;
    jniParams[0] = new Variant(result, true);
    this.vtblCall(732, jniParams, _Application.IID);
    result = EmailOptionsJCW.getEmailOptionsFromComPtr(jniParams[0].detachUnknownPtr(),false);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  /**
   * The VT_I4 out slot is seeded with 0 and read with toInt, while keyboard and the other int
   * results in this class use getInt.
   */
  @Override
  public int getLanguage() throws ComJniException{
    int result;
    Variant[] jniParams = new Variant[1];
    jniParams[0] = new Variant(0, (short) 3, true);
    this.vtblCall(736, jniParams, _Application.IID);
    result = jniParams[0].toInt();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public COMAddIns getCOMAddIns() throws ComJniException{
    COMAddIns result = null;
    Variant[] jniParams = new Variant[1];
    result = null;
    jniParams[0] = new Variant(result, true);
    this.vtblCall(740, jniParams, _Application.IID);
    result = COMAddInsJCW.getCOMAddInsFromComPtr(jniParams[0].detachUnknownPtr(),false);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  /**
   * The boolean out slot starts as false, and the call overwrites it. Its setter,
   * setCheckLanguage, uses the next offset, 748, because property get and put are separate
   * entries.
   */
  @Override
  public boolean getCheckLanguage() throws ComJniException{
    boolean result;
    Variant[] jniParams = new Variant[1];
    jniParams[0] = new Variant(false, true);
    this.vtblCall(744, jniParams, _Application.IID);
    result = jniParams[0].getBoolean();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public void setCheckLanguage(boolean  Value) throws ComJniException{
    Variant[] jniParams = new Variant[1];
    jniParams[0] = new Variant(Value, false);
    this.vtblCall(748, jniParams, _Application.IID);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }

  @Override
  public LanguageSettings getLanguageSettings() throws ComJniException{
    LanguageSettings result = null;
    Variant[] jniParams = new Variant[1];
    result = null;
    jniParams[0] = new Variant(result, true);
    this.vtblCall(752, jniParams, _Application.IID);
    result = LanguageSettingsJCW.getLanguageSettingsFromComPtr(jniParams[0].detachUnknownPtr(),false);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public boolean getDummy1() throws ComJniException{
    boolean result;
    Variant[] jniParams = new Variant[1];
    jniParams[0] = new Variant(false, true);
    this.vtblCall(756, jniParams, _Application.IID);
    result = jniParams[0].getBoolean();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public AnswerWizard getAnswerWizard() throws ComJniException{
    AnswerWizard result = null;
    Variant[] jniParams = new Variant[1];
    result = null;
    jniParams[0] = new Variant(result, true);
    this.vtblCall(760, jniParams, _Application.IID);
    result = AnswerWizardJCW.getAnswerWizardFromComPtr(jniParams[0].detachUnknownPtr(),false);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  /**
   * Its setter, setFeatureInstall, uses offset 768, the next entry after this getter's 764. The
   * out slot is VT_I4 (type 3), seeded with 0.
   */
  @Override
  public int getFeatureInstall() throws ComJniException{
    int result;
    Variant[] jniParams = new Variant[1];
    jniParams[0] = new Variant(0, (short) 3, true);
    this.vtblCall(764, jniParams, _Application.IID);
    result = jniParams[0].toInt();
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
    return result;
  }

  @Override
  public void setFeatureInstall(int  Value) throws ComJniException{
    Variant[] jniParams = new Variant[1];
    jniParams[0] = new Variant(Value, (short) 3, false);
    this.vtblCall(768, jniParams, _Application.IID);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }

  /**
   * The call always passes 19 slots, whichever overload is used. Every overload uses offset 772,
   * so each one fills its leading slots and passes Variant.createNoParam() in every slot after
   * them.
   */
  @Override
  public void printOut2000() throws ComJniException{
    Variant[] jniParams = new Variant[19];
    jniParams[0] = new Variant(Variant.createNoParam(), true);
    jniParams[1] = new Variant(Variant.createNoParam(), true);
    jniParams[2] = new Variant(Variant.createNoParam(), true);
    jniParams[3] = new Variant(Variant.createNoParam(), true);
    jniParams[4] = new Variant(Variant.createNoParam(), true);
    jniParams[5] = new Variant(Variant.createNoParam(), true);
    jniParams[6] = new Variant(Variant.createNoParam(), true);
    jniParams[7] = new Variant(Variant.createNoParam(), true);
    jniParams[8] = new Variant(Variant.createNoParam(), true);
    jniParams[9] = new Variant(Variant.createNoParam(), true);
    jniParams[10] = new Variant(Variant.createNoParam(), true);
    jniParams[11] = new Variant(Variant.createNoParam(), true);
    jniParams[12] = new Variant(Variant.createNoParam(), true);
    jniParams[13] = new Variant(Variant.createNoParam(), true);
    jniParams[14] = new Variant(Variant.createNoParam(), true);
    jniParams[15] = new Variant(Variant.createNoParam(), true);
    jniParams[16] = new Variant(Variant.createNoParam(), true);
    jniParams[17] = new Variant(Variant.createNoParam(), true);
    jniParams[18] = new Variant(Variant.createNoParam(), true);
    this.vtblCall(772, jniParams, _Application.IID);
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }

  /**
   * Position decides meaning: FileName always goes in slot 0. Slots 1 to 18 are sent as
   * createNoParam().
   */
  @Override
  public void printOut2000(Variant[] FileName) throws ComJniException{
    Variant[] jniParams = new Variant[19];
    if (FileName == null) {
      jniParams[0] = new Variant((NativeMemory)null, (short) 12);
    } else {
      jniParams[0] = new Variant(FileName[0], true);
    }
    jniParams[1] = new Variant(Variant.createNoParam(), true);
    jniParams[2] = new Variant(Variant.createNoParam(), true);
    jniParams[3] = new Variant(Variant.createNoParam(), true);
    jniParams[4] = new Variant(Variant.createNoParam(), true);
    jniParams[5] = new Variant(Variant.createNoParam(), true);
    jniParams[6] = new Variant(Variant.createNoParam(), true);
    jniParams[7] = new Variant(Variant.createNoParam(), true);
    jniParams[8] = new Variant(Variant.createNoParam(), true);
    jniParams[9] = new Variant(Variant.createNoParam(), true);
    jniParams[10] = new Variant(Variant.createNoParam(), true);
    jniParams[11] = new Variant(Variant.createNoParam(), true);
    jniParams[12] = new Variant(Variant.createNoParam(), true);
    jniParams[13] = new Variant(Variant.createNoParam(), true);
    jniParams[14] = new Variant(Variant.createNoParam(), true);
    jniParams[15] = new Variant(Variant.createNoParam(), true);
    jniParams[16] = new Variant(Variant.createNoParam(), true);
    jniParams[17] = new Variant(Variant.createNoParam(), true);
    jniParams[18] = new Variant(Variant.createNoParam(), true);
    this.vtblCall(772, jniParams, _Application.IID);
    if (FileName != null) {
      FileName[0] = jniParams[0].getVariant();
    }
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }

  /**
   * FileName stays in slot 0 and Range goes in slot 1. Slots 2 to 18 are sent as createNoParam().
   */
  @Override
  public void printOut2000(Variant[] FileName,Variant[] Range) throws ComJniException{
    Variant[] jniParams = new Variant[19];
    if (FileName == null) {
      jniParams[0] = new Variant((NativeMemory)null, (short) 12);
    } else {
      jniParams[0] = new Variant(FileName[0], true);
    }
    if (Range == null) {
      jniParams[1] = new Variant((NativeMemory)null, (short) 12);
    } else {
      jniParams[1] = new Variant(Range[0], true);
    }
    jniParams[2] = new Variant(Variant.createNoParam(), true);
    jniParams[3] = new Variant(Variant.createNoParam(), true);
    jniParams[4] = new Variant(Variant.createNoParam(), true);
    jniParams[5] = new Variant(Variant.createNoParam(), true);
    jniParams[6] = new Variant(Variant.createNoParam(), true);
    jniParams[7] = new Variant(Variant.createNoParam(), true);
    jniParams[8] = new Variant(Variant.createNoParam(), true);
    jniParams[9] = new Variant(Variant.createNoParam(), true);
    jniParams[10] = new Variant(Variant.createNoParam(), true);
    jniParams[11] = new Variant(Variant.createNoParam(), true);
    jniParams[12] = new Variant(Variant.createNoParam(), true);
    jniParams[13] = new Variant(Variant.createNoParam(), true);
    jniParams[14] = new Variant(Variant.createNoParam(), true);
    jniParams[15] = new Variant(Variant.createNoParam(), true);
    jniParams[16] = new Variant(Variant.createNoParam(), true);
    jniParams[17] = new Variant(Variant.createNoParam(), true);
    jniParams[18] = new Variant(Variant.createNoParam(), true);
    this.vtblCall(772, jniParams, _Application.IID);
    if (FileName != null) {
      FileName[0] = jniParams[0].getVariant();
    }
    if (Range != null) {
      Range[0] = jniParams[1].getVariant();
    }
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }

  /**
   * Item takes slot 2, after FileName and Range. Only slots 3 to 18 are left as createNoParam().
   */
  @Override
  public void printOut2000(Variant[] FileName,Variant[] Range,Variant[] Item) throws ComJniException{
    Variant[] jniParams = new Variant[19];
    if (FileName == null) {
      jniParams[0] = new Variant((NativeMemory)null, (short) 12);
    } else {
      jniParams[0] = new Variant(FileName[0], true);
    }
    if (Range == null) {
      jniParams[1] = new Variant((NativeMemory)null, (short) 12);
    } else {
      jniParams[1] = new Variant(Range[0], true);
    }
    if (Item == null) {
      jniParams[2] = new Variant((NativeMemory)null, (short) 12);
    } else {
      jniParams[2] = new Variant(Item[0], true);
    }
    jniParams[3] = new Variant(Variant.createNoParam(), true);
    jniParams[4] = new Variant(Variant.createNoParam(), true);
    jniParams[5] = new Variant(Variant.createNoParam(), true);
    jniParams[6] = new Variant(Variant.createNoParam(), true);
    jniParams[7] = new Variant(Variant.createNoParam(), true);
    jniParams[8] = new Variant(Variant.createNoParam(), true);
    jniParams[9] = new Variant(Variant.createNoParam(), true);
    jniParams[10] = new Variant(Variant.createNoParam(), true);
    jniParams[11] = new Variant(Variant.createNoParam(), true);
    jniParams[12] = new Variant(Variant.createNoParam(), true);
    jniParams[13] = new Variant(Variant.createNoParam(), true);
    jniParams[14] = new Variant(Variant.createNoParam(), true);
    jniParams[15] = new Variant(Variant.createNoParam(), true);
    jniParams[16] = new Variant(Variant.createNoParam(), true);
    jniParams[17] = new Variant(Variant.createNoParam(), true);
    jniParams[18] = new Variant(Variant.createNoParam(), true);
    this.vtblCall(772, jniParams, _Application.IID);
    if (FileName != null) {
      FileName[0] = jniParams[0].getVariant();
    }
    if (Range != null) {
      Range[0] = jniParams[1].getVariant();
    }
    if (Item != null) {
      Item[0] = jniParams[2].getVariant();
    }
    for (int i = 0; i < jniParams.length; i++) {
      jniParams[i].release();
    }
  }
	/**
	 * Binds the _Application interface to native calls made through IDispatchJCW's vtblCall. The
	 * printOut2000 overloads differ only in how many of the 19 positional arguments the caller
	 * supplies, from 4 up to 12. The remaining positions are padded here.
	 */
	/**
	 * Forwards four caller-supplied arguments to entry 0x304. Each argument is a one-element array
	 * that both passes a value in and receives the value back after the call. Passing null for an
	 * array leaves that argument with a placeholder and skips its copy-back.
	 */
	public void printOut2000(Variant optional1[], Variant optional2[], Variant optional3[], Variant optional4[]) throws ComJniException
	{
		// Positions 0-3 come from the caller and positions 4-18 are Variant.createNoParam()
		// markers, giving 4 + 15 = 19 arguments. A null array does not produce such a marker; it
		// yields a Variant over null memory with type code 12, which still takes its position. A
		// non-null array must have at least one element, or optional1[0] throws before the native
		// call is made.
		Variant parms[] = { (optional1 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional1[0], true), 
			(optional2 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional2[0], true), 
			(optional3 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional3[0], true), 
			(optional4 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional4[0], true),
			new Variant(Variant.createNoParam(), true), 
			new Variant(Variant.createNoParam(), true), 
			new Variant(Variant.createNoParam(), true), 
			new Variant(Variant.createNoParam(), true), 
			new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true) };
		// Every overload calls the same vtable entry, 0x304, under _Application.IID, and always
		// passes exactly 19 arguments. Only the number of leading arguments the caller controls
		// changes, so parms must stay at 19 entries, as in the other overloads.
		vtblCall(0x304, parms, _Application.IID);
		// This copy-back gives each non-null array in/out behaviour: after the call, slot 0 is
		// reassigned to whatever the matching parameter then holds. It reads from parms, so it has
		// to run before the release loop below. If the same array is passed in two positions, the
		// later position is written last and wins.
		if(optional1 != null) optional1[0] = parms[0].getVariant();
		if(optional2 != null) optional2[0] = parms[1].getVariant();
		if(optional3 != null) optional3[0] = parms[2].getVariant();
		if(optional4 != null) optional4[0] = parms[3].getVariant();
		// Every entry is released here, including the padding markers and the null placeholders.
		// Nothing in parms is read after this point.
		for(int i = 0; i < parms.length; i++)
			parms[i].release();
	}

	/**
	 * Same call as the four-argument overload, with a fifth caller-supplied argument. The same
	 * null and length rules apply to every array.
	 */
	public void printOut2000(Variant optional1[], Variant optional2[], Variant optional3[], Variant optional4[], Variant optional5[]) throws ComJniException
	{
		// 5 caller positions plus 14 padding markers give 19 arguments.
		Variant parms[] = { (optional1 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional1[0], true), 
			(optional2 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional2[0], true), 
			(optional3 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional3[0], true), 
			(optional4 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional4[0], true),
			(optional5 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional5[0], true),
			new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true) };
		vtblCall(0x304, parms, _Application.IID);
		// Copy-back for positions 0-4 must precede the release loop, as in the four-argument
		// overload.
		if(optional1 != null) optional1[0] = parms[0].getVariant();
		if(optional2 != null) optional2[0] = parms[1].getVariant();
		if(optional3 != null) optional3[0] = parms[2].getVariant();
		if(optional4 != null) optional4[0] = parms[3].getVariant();
		if(optional5 != null) optional5[0] = parms[4].getVariant();
		for(int i = 0; i < parms.length; i++)
			parms[i].release();
	}

	/**
	 * Same call with six caller-supplied arguments.
	 */
	public void printOut2000(Variant optional1[], Variant optional2[], Variant optional3[], Variant optional4[], Variant optional5[], Variant optional6[]) throws ComJniException
	{
		// 6 caller positions plus 13 padding markers give 19 arguments.
		Variant parms[] = { (optional1 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional1[0], true), 
			(optional2 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional2[0], true), 
			(optional3 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional3[0], true), 
			(optional4 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional4[0], true),
			(optional5 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional5[0], true),
			(optional6 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional6[0], true),
			new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true) };
		vtblCall(0x304, parms, _Application.IID);
		// Copy-back for positions 0-5, before any parameter is released.
		if(optional1 != null) optional1[0] = parms[0].getVariant();
		if(optional2 != null) optional2[0] = parms[1].getVariant();
		if(optional3 != null) optional3[0] = parms[2].getVariant();
		if(optional4 != null) optional4[0] = parms[3].getVariant();
		if(optional5 != null) optional5[0] = parms[4].getVariant();
		if(optional6 != null) optional6[0] = parms[5].getVariant();
		for(int i = 0; i < parms.length; i++)
			parms[i].release();
	}

	/**
	 * Same call with seven caller-supplied arguments.
	 */
	public void printOut2000(Variant optional1[], Variant optional2[], Variant optional3[], Variant optional4[], Variant optional5[], Variant optional6[], Variant optional7[]) throws ComJniException
	{
		// 7 caller positions plus 12 padding markers give 19 arguments.
		Variant parms[] = { (optional1 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional1[0], true), 
			(optional2 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional2[0], true), 
			(optional3 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional3[0], true), 
			(optional4 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional4[0], true),
			(optional5 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional5[0], true),
			(optional6 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional6[0], true),
			(optional7 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional7[0], true),
			new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true) };
		vtblCall(0x304, parms, _Application.IID);
		// Copy-back for positions 0-6, before any parameter is released.
		if(optional1 != null) optional1[0] = parms[0].getVariant();
		if(optional2 != null) optional2[0] = parms[1].getVariant();
		if(optional3 != null) optional3[0] = parms[2].getVariant();
		if(optional4 != null) optional4[0] = parms[3].getVariant();
		if(optional5 != null) optional5[0] = parms[4].getVariant();
		if(optional6 != null) optional6[0] = parms[5].getVariant();
		if(optional7 != null) optional7[0] = parms[6].getVariant();
		for(int i = 0; i < parms.length; i++)
			parms[i].release();
	}

	/**
	 * Same call with eight caller-supplied arguments.
	 */
	public void printOut2000(Variant optional1[], Variant optional2[], Variant optional3[], Variant optional4[], Variant optional5[], Variant optional6[], Variant optional7[], Variant optional8[]) throws ComJniException
	{
		// 8 caller positions plus 11 padding markers give 19 arguments.
		Variant parms[] = { (optional1 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional1[0], true), 
			(optional2 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional2[0], true), 
			(optional3 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional3[0], true), 
			(optional4 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional4[0], true),
			(optional5 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional5[0], true),
			(optional6 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional6[0], true),
			(optional7 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional7[0], true),
			(optional8 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional8[0], true),
			new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true) };
		vtblCall(0x304, parms, _Application.IID);
		// Copy-back for positions 0-7, before any parameter is released.
		if(optional1 != null) optional1[0] = parms[0].getVariant();
		if(optional2 != null) optional2[0] = parms[1].getVariant();
		if(optional3 != null) optional3[0] = parms[2].getVariant();
		if(optional4 != null) optional4[0] = parms[3].getVariant();
		if(optional5 != null) optional5[0] = parms[4].getVariant();
		if(optional6 != null) optional6[0] = parms[5].getVariant();
		if(optional7 != null) optional7[0] = parms[6].getVariant();
		if(optional8 != null) optional8[0] = parms[7].getVariant();
		for(int i = 0; i < parms.length; i++)
			parms[i].release();
	}

	/**
	 * Same call with nine caller-supplied arguments.
	 */
	public void printOut2000(Variant optional1[], Variant optional2[], Variant optional3[], Variant optional4[], Variant optional5[], Variant optional6[], Variant optional7[], Variant optional8[], Variant optional9[]) throws ComJniException
	{
		// 9 caller positions plus 10 padding markers give 19 arguments. The trailing comma at the
		// end of this initializer is legal Java and adds no element.
		Variant parms[] = { (optional1 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional1[0], true), 
			(optional2 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional2[0], true), 
			(optional3 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional3[0], true), 
			(optional4 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional4[0], true),
			(optional5 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional5[0], true),
			(optional6 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional6[0], true),
			(optional7 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional7[0], true),
			(optional8 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional8[0], true),
			(optional9 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional9[0], true),
			new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), };
		vtblCall(0x304, parms, _Application.IID);
		// Copy-back for positions 0-8, before any parameter is released.
		if(optional1 != null) optional1[0] = parms[0].getVariant();
		if(optional2 != null) optional2[0] = parms[1].getVariant();
		if(optional3 != null) optional3[0] = parms[2].getVariant();
		if(optional4 != null) optional4[0] = parms[3].getVariant();
		if(optional5 != null) optional5[0] = parms[4].getVariant();
		if(optional6 != null) optional6[0] = parms[5].getVariant();
		if(optional7 != null) optional7[0] = parms[6].getVariant();
		if(optional8 != null) optional8[0] = parms[7].getVariant();
		if(optional9 != null) optional9[0] = parms[8].getVariant();
		for(int i = 0; i < parms.length; i++)
			parms[i].release();
	}

	/**
	 * Same call with ten caller-supplied arguments.
	 */
	public void printOut2000(Variant optional1[], Variant optional2[], Variant optional3[], Variant optional4[], Variant optional5[], Variant optional6[], Variant optional7[], Variant optional8[], Variant optional9[], Variant optional10[]) throws ComJniException
	{
		// 10 caller positions plus 9 padding markers give 19 arguments. The trailing comma here
		// adds no element either.
		Variant parms[] = { (optional1 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional1[0], true), 
			(optional2 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional2[0], true), 
			(optional3 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional3[0], true), 
			(optional4 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional4[0], true),
			(optional5 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional5[0], true),
			(optional6 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional6[0], true),
			(optional7 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional7[0], true),
			(optional8 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional8[0], true),
			(optional9 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional9[0], true),
			(optional10 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional10[0], true),
			new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), };
		vtblCall(0x304, parms, _Application.IID);
		// Copy-back for positions 0-9, before any parameter is released.
		if(optional1 != null) optional1[0] = parms[0].getVariant();
		if(optional2 != null) optional2[0] = parms[1].getVariant();
		if(optional3 != null) optional3[0] = parms[2].getVariant();
		if(optional4 != null) optional4[0] = parms[3].getVariant();
		if(optional5 != null) optional5[0] = parms[4].getVariant();
		if(optional6 != null) optional6[0] = parms[5].getVariant();
		if(optional7 != null) optional7[0] = parms[6].getVariant();
		if(optional8 != null) optional8[0] = parms[7].getVariant();
		if(optional9 != null) optional9[0] = parms[8].getVariant();
		if(optional10 != null) optional10[0] = parms[9].getVariant();
		for(int i = 0; i < parms.length; i++)
			parms[i].release();
	}

	/**
	 * Same call with eleven caller-supplied arguments.
	 */
	public void printOut2000(Variant optional1[], Variant optional2[], Variant optional3[], Variant optional4[], Variant optional5[], Variant optional6[], Variant optional7[], Variant optional8[], Variant optional9[], Variant optional10[], Variant optional11[]) throws ComJniException
	{
		// 11 caller positions plus 8 padding markers give 19 arguments.
		Variant parms[] = { (optional1 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional1[0], true), 
			(optional2 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional2[0], true), 
			(optional3 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional3[0], true), 
			(optional4 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional4[0], true),
			(optional5 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional5[0], true),
			(optional6 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional6[0], true),
			(optional7 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional7[0], true),
			(optional8 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional8[0], true),
			(optional9 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional9[0], true),
			(optional10 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional10[0], true),
			(optional11 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional11[0], true),
			new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true) };
		vtblCall(0x304, parms, _Application.IID);
		// Copy-back for positions 0-10, before any parameter is released.
		if(optional1 != null) optional1[0] = parms[0].getVariant();
		if(optional2 != null) optional2[0] = parms[1].getVariant();
		if(optional3 != null) optional3[0] = parms[2].getVariant();
		if(optional4 != null) optional4[0] = parms[3].getVariant();
		if(optional5 != null) optional5[0] = parms[4].getVariant();
		if(optional6 != null) optional6[0] = parms[5].getVariant();
		if(optional7 != null) optional7[0] = parms[6].getVariant();
		if(optional8 != null) optional8[0] = parms[7].getVariant();
		if(optional9 != null) optional9[0] = parms[8].getVariant();
		if(optional10 != null) optional10[0] = parms[9].getVariant();
		if(optional11 != null) optional11[0] = parms[10].getVariant();
		for(int i = 0; i < parms.length; i++)
			parms[i].release();
	}

	/**
	 * Same call with twelve caller-supplied arguments, the most any overload accepts. A caller
	 * needing a value beyond position 11 has no overload here.
	 */
	public void printOut2000(Variant optional1[], Variant optional2[], Variant optional3[], Variant optional4[], Variant optional5[], Variant optional6[], Variant optional7[], Variant optional8[], Variant optional9[], Variant optional10[], Variant optional11[], Variant optional12[]) throws ComJniException
	{
		// 12 caller positions plus 7 padding markers give 19 arguments.
		Variant parms[] = { (optional1 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional1[0], true), 
			(optional2 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional2[0], true), 
			(optional3 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional3[0], true), 
			(optional4 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional4[0], true),
			(optional5 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional5[0], true),
			(optional6 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional6[0], true),
			(optional7 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional7[0], true),
			(optional8 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional8[0], true),
			(optional9 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional9[0], true),
			(optional10 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional10[0], true),
			(optional11 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional11[0], true),
			(optional12 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(optional12[0], true),
			new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true) };
		vtblCall(0x304, parms, _Application.IID);
		// Copy-back for positions 0-11, before any parameter is released.
		if(optional1 != null) optional1[0] = parms[0].getVariant();
		if(optional2 != null) optional2[0] = parms[1].getVariant();
		if(optional3 != null) optional3[0] = parms[2].getVariant();
		if(optional4 != null) optional4[0] = parms[3].getVariant();
		if(optional5 != null) optional5[0] = parms[4].getVariant();
		if(optional6 != null) optional6[0] = parms[5].getVariant();
		if(optional7 != null) optional7[0] = parms[6].getVariant();
		if(optional8 != null) optional8[0] = parms[7].getVariant();
		if(optional9 != null) optional9[0] = parms[8].getVariant();
		if(optional10 != null) optional10[0] = parms[9].getVariant();
		if(optional11 != null) optional11[0] = parms[10].getVariant();
		if(optional12 != null) optional12[0] = parms[11].getVariant();
		// Releases all 19 entries, the caller-supplied ones included, once their values have been
		// copied back.
		for(int i = 0; i < parms.length; i++)
			parms[i].release();
	}

  /**
   * Implements _Application on top of IDispatchJCW. Every printOut2000 overload shown makes the same
   * vtblCall, slot 772 with the _Application IID. They differ only in how many of the 19 positional
   * arguments come from the caller.
   */
  // Each overload passes 19 arguments: omitted ones are sent as empty VT_VARIANT (12) references,
  // trailing slots as "no parameter" markers.
  @Override
  public void printOut2000(Variant[] background,Variant[] append,Variant[] range,Variant[] outputFileName,Variant[] from,Variant[] to,
      Variant[] item,Variant[] copies,Variant[] pages,Variant[] pageType,Variant[] printToFile,Variant[] collate,
      Variant[] fileName) throws ComJniException
  {
    // The array length is 19 in every overload because the call always takes the full argument
    // list. Only the split between caller values and no-parameter markers changes: here 13 slots
    // come from the caller and 6 are markers.
    Variant dispParams[] = new Variant[19];
    int i;
    // Slots are positional. Index 0 is background and index 12 is fileName, and the write-back
    // below uses the same indices. Moving a line here without its partner below would hand a value
    // back to the wrong caller array. A null array means the argument is omitted and becomes an
    // empty type-12 Variant. A non-null array needs at least one element, because only element 0
    // is read; an empty array throws ArrayIndexOutOfBoundsException before vtblCall is reached.
    // Elements after index 0 are ignored.
    dispParams[0] = background==null? new Variant((NativeMemory)null,(short)12):new Variant(background[0],true);
    dispParams[1] = append==null? new Variant((NativeMemory)null,(short)12):new Variant(append[0],true);
    dispParams[2] = range==null? new Variant((NativeMemory)null,(short)12):new Variant(range[0],true);
    dispParams[3] = outputFileName==null? new Variant((NativeMemory)null,(short)12):new Variant(outputFileName[0],true);
    dispParams[4] = from==null? new Variant((NativeMemory)null,(short)12):new Variant(from[0],true);
    dispParams[5] = to==null? new Variant((NativeMemory)null,(short)12):new Variant(to[0],true);
    dispParams[6] = item==null? new Variant((NativeMemory)null,(short)12):new Variant(item[0],true);
    dispParams[7] = copies==null? new Variant((NativeMemory)null,(short)12):new Variant(copies[0],true);
    dispParams[8] = pages==null? new Variant((NativeMemory)null,(short)12):new Variant(pages[0],true);
    dispParams[9] = pageType==null? new Variant((NativeMemory)null,(short)12):new Variant(pageType[0],true);
    dispParams[10] = printToFile==null? new Variant((NativeMemory)null,(short)12):new Variant(printToFile[0],true);
    dispParams[11] = collate==null? new Variant((NativeMemory)null,(short)12):new Variant(collate[0],true);
    dispParams[12] = fileName==null? new Variant((NativeMemory)null,(short)12):new Variant(fileName[0],true);
    // No parameter of this overload maps to slots 13 to 18, so they get no-parameter markers. They
    // must not stay null, because the release loop below calls release on every element and would
    // fail on a null slot.
    dispParams[13] = new Variant(Variant.createNoParam(),true);
    dispParams[14] = new Variant(Variant.createNoParam(),true);
    dispParams[15] = new Variant(Variant.createNoParam(),true);
    dispParams[16] = new Variant(Variant.createNoParam(),true);
    dispParams[17] = new Variant(Variant.createNoParam(),true);
    dispParams[18] = new Variant(Variant.createNoParam(),true);

    // Results are copied back only if this call returns normally. A thrown ComJniException leaves
    // element 0 of every caller array as it was.
    vtblCall(772,dispParams,_Application.IID);

    // Each non-null array gets element 0 reassigned from its matching slot, so a value the callee
    // left in a by-reference argument reaches the caller. Null (omitted) arguments get nothing
    // back.
    if(background!=null)
    {
      background[0] = dispParams[0].getVariant();
    }
    if(append!=null)
    {
      append[0] = dispParams[1].getVariant();
    }
    if(range!=null)
    {
      range[0] = dispParams[2].getVariant();
    }
    if(outputFileName!=null)
    {
      outputFileName[0] = dispParams[3].getVariant();
    }
    if(from!=null)
    {
      from[0] = dispParams[4].getVariant();
    }
    if(to!=null)
    {
      to[0] = dispParams[5].getVariant();
    }
    if(item!=null)
    {
      item[0] = dispParams[6].getVariant();
    }
    if(copies!=null)
    {
      copies[0] = dispParams[7].getVariant();
    }
    if(pages!=null)
    {
      pages[0] = dispParams[8].getVariant();
    }
    if(pageType!=null)
    {
      pageType[0] = dispParams[9].getVariant();
    }
    if(printToFile!=null)
    {
      printToFile[0] = dispParams[10].getVariant();
    }
    if(collate!=null)
    {
      collate[0] = dispParams[11].getVariant();
    }
    if(fileName!=null)
    {
      fileName[0] = dispParams[12].getVariant();
    }
    // This must run after every value has been read back, since getVariant reads from these same
    // Variants. All 19 are released, empty and marker slots included.
    for(i = 0; i < dispParams.length; i++)
    {
      dispParams[i].release();
    }
  }

  /**
   * Same call as the 13-argument overload, with activePrinterMacGX added at slot 13. That gives 14
   * caller slots, leaving 5 markers in slots 14 to 18.
   */
  @Override
  public void printOut2000(Variant[] background,Variant[] append,Variant[] range,Variant[] outputFileName,Variant[] from,Variant[] to,Variant[] item,Variant[] copies,Variant[] pages,Variant[] pageType,Variant[] printToFile,Variant[] collate,Variant[] fileName,Variant[] activePrinterMacGX) throws ComJniException
  {
    Variant dispParams[] = new Variant[19];
    int i;
    // Five slot assignments share this line. They fill indices 0 to 4 in the same order as the
    // separate lines that follow.
    dispParams[0] = background==null? new Variant((NativeMemory)null,(short)12):new Variant(background[0],true);dispParams[1] = append==null? new Variant((NativeMemory)null,(short)12):new Variant(append[0],true);dispParams[2] = range==null? new Variant((NativeMemory)null,(short)12):new Variant(range[0],true);dispParams[3] = outputFileName==null? new Variant((NativeMemory)null,(short)12):new Variant(outputFileName[0],true);dispParams[4] = from==null? new Variant((NativeMemory)null,(short)12):new Variant(from[0],true);
	dispParams[5] = to==null? new Variant((NativeMemory)null,(short)12):new Variant(to[0],true);
	dispParams[6] = item==null? new Variant((NativeMemory)null,(short)12):new Variant(item[0],true);
	dispParams[7] = copies==null? new Variant((NativeMemory)null,(short)12):new Variant(copies[0],true);
	dispParams[8] = pages==null? new Variant((NativeMemory)null,(short)12):new Variant(pages[0],true);
	dispParams[9] = pageType==null? new Variant((NativeMemory)null,(short)12):new Variant(pageType[0],true);
	dispParams[10] = printToFile==null? new Variant((NativeMemory)null,(short)12):new Variant(printToFile[0],true);
	dispParams[11] = collate==null? new Variant((NativeMemory)null,(short)12):new Variant(collate[0],true);
	dispParams[12] = fileName==null? new Variant((NativeMemory)null,(short)12):new Variant(fileName[0],true);
	dispParams[13] = activePrinterMacGX==null? new Variant((NativeMemory)null,(short)12):new Variant(activePrinterMacGX[0],true);
	dispParams[14] = new Variant(Variant.createNoParam(),true);
	dispParams[15] = new Variant(Variant.createNoParam(),true);
	dispParams[16] = new Variant(Variant.createNoParam(),true);
	dispParams[17] = new Variant(Variant.createNoParam(),true);
	dispParams[18] = new Variant(Variant.createNoParam(),true);
	vtblCall(772,dispParams,_Application.IID);

	if(background!=null){background[0]=dispParams[0].getVariant();}
	if(append!=null){append[0]=dispParams[1].getVariant();}
	if(range!=null){range[0]=dispParams[2].getVariant();}
	if(outputFileName!=null){outputFileName[0]=dispParams[3].getVariant();}
	if(from!=null){from[0]=dispParams[4].getVariant();}
	if(to!=null){to[0]=dispParams[5].getVariant();}
	if(item!=null){item[0]=dispParams[6].getVariant();}
	if(copies!=null){copies[0]=dispParams[7].getVariant();}
	if(pages!=null){pages[0]=dispParams[8].getVariant();}
	if(pageType!=null){pageType[0]=dispParams[9].getVariant();}
	if(printToFile!=null){printToFile[0]=dispParams[10].getVariant();}
	if(collate!=null){collate[0]=dispParams[11].getVariant();}
	if(fileName!=null){fileName[0]=dispParams[12].getVariant();}
	// Reads back from slot 13, the slot activePrinterMacGX was written to above.
	if(activePrinterMacGX!=null){activePrinterMacGX[0]=dispParams[13].getVariant();}
	for(i=0;i<dispParams.length;i++){dispParams[i].release();}}

  /**
   * Adds manualDuplexPrint at slot 14. That gives 15 caller slots, leaving 4 markers in slots 15
   * to 18.
   */
  @Override
  public void printOut2000(Variant[] background,Variant[] append,Variant[] range,Variant[] outputFileName,Variant[] from,Variant[] to,Variant[] item,Variant[] copies,Variant[] pages,Variant[] pageType,Variant[] printToFile,Variant[] collate,Variant[] fileName,Variant[] activePrinterMacGX,Variant[] manualDuplexPrint) throws ComJniException
  {
    Variant dispParams[] = new Variant[19];
    int i;
    dispParams[0] = background==null? new Variant((NativeMemory)null,(short)12):new Variant(background[0],true);
    dispParams[1] = append==null? new Variant((NativeMemory)null,(short)12):new Variant(append[0],true);
    dispParams[2] = range==null? new Variant((NativeMemory)null,(short)12):new Variant(range[0],true);
    dispParams[3] = outputFileName==null? new Variant((NativeMemory)null,(short)12):new Variant(outputFileName[0],true);
    dispParams[4] = from==null? new Variant((NativeMemory)null,(short)12):new Variant(from[0],true);
    dispParams[5] = to==null? new Variant((NativeMemory)null,(short)12):new Variant(to[0],true);
    dispParams[6] = item==null? new Variant((NativeMemory)null,(short)12):new Variant(item[0],true);
    dispParams[7] = copies==null? new Variant((NativeMemory)null,(short)12):new Variant(copies[0],true);
    dispParams[8] = pages==null? new Variant((NativeMemory)null,(short)12):new Variant(pages[0],true);
    dispParams[9] = pageType==null? new Variant((NativeMemory)null,(short)12):new Variant(pageType[0],true);
    dispParams[10] = printToFile==null? new Variant((NativeMemory)null,(short)12):new Variant(printToFile[0],true);
    dispParams[11] = collate==null? new Variant((NativeMemory)null,(short)12):new Variant(collate[0],true);
    dispParams[12] = fileName==null? new Variant((NativeMemory)null,(short)12):new Variant(fileName[0],true);
    dispParams[13] = activePrinterMacGX==null? new Variant((NativeMemory)null,(short)12):new Variant(activePrinterMacGX[0],true);
    dispParams[14] = manualDuplexPrint==null? new Variant((NativeMemory)null,(short)12):new Variant(manualDuplexPrint[0],true);
    dispParams[15] = new Variant(Variant.createNoParam(),true);
    dispParams[16] = new Variant(Variant.createNoParam(),true);
    dispParams[17] = new Variant(Variant.createNoParam(),true);
    dispParams[18] = new Variant(Variant.createNoParam(),true);

    vtblCall(772,dispParams,_Application.IID);

    if(background!=null){background[0]=dispParams[0].getVariant();}
    if(append!=null){append[0]=dispParams[1].getVariant();}
    if(range!=null){range[0]=dispParams[2].getVariant();}
    if(outputFileName!=null){outputFileName[0]=dispParams[3].getVariant();}
    if(from!=null){from[0]=dispParams[4].getVariant();}
    if(to!=null){to[0]=dispParams[5].getVariant();}
    if(item!=null){item[0]=dispParams[6].getVariant();}
    if(copies!=null){copies[0]=dispParams[7].getVariant();}
    if(pages!=null){pages[0]=dispParams[8].getVariant();}
    if(pageType!=null){pageType[0]=dispParams[9].getVariant();}
    if(printToFile!=null){printToFile[0]=dispParams[10].getVariant();}
    if(collate!=null){collate[0]=dispParams[11].getVariant();}
    if(fileName!=null){fileName[0]=dispParams[12].getVariant();}
    // Write-back indices mirror the fill above: 13 for activePrinterMacGX and 14 for
    // manualDuplexPrint.
    if(activePrinterMacGX!=null){activePrinterMacGX[0]=dispParams[13].getVariant();}
    if(manualDuplexPrint!=null){manualDuplexPrint[0]=dispParams[14].getVariant();}
    for(i=0;i<dispParams.length;i++){dispParams[i].release();}}

  /**
   * Adds printZoomColumn at slot 15. That gives 16 caller slots, leaving 3 markers in slots 16 to
   * 18.
   */
  @Override
  public void printOut2000(Variant[] background,Variant[] append,Variant[] range,Variant[] outputFileName,Variant[] from,Variant[] to,Variant[] item,Variant[] copies,Variant[] pages,Variant[] pageType,Variant[] printToFile,Variant[] collate,Variant[] fileName,Variant[] activePrinterMacGX,Variant[] manualDuplexPrint,Variant[] printZoomColumn) throws ComJniException
  {
    Variant dispParams[] = new Variant[19];
    int i;
    dispParams[0] = background==null? new Variant((NativeMemory)null,(short)12):new Variant(background[0],true);
    dispParams[1] = append==null? new Variant((NativeMemory)null,(short)12):new Variant(append[0],true);
    dispParams[2] = range==null? new Variant((NativeMemory)null,(short)12):new Variant(range[0],true);
    dispParams[3] = outputFileName==null? new Variant((NativeMemory)null,(short)12):new Variant(outputFileName[0],true);
    dispParams[4] = from==null? new Variant((NativeMemory)null,(short)12):new Variant(from[0],true);
    dispParams[5] = to==null? new Variant((NativeMemory)null,(short)12):new Variant(to[0],true);
    dispParams[6] = item==null? new Variant((NativeMemory)null,(short)12):new Variant(item[0],true);
    dispParams[7] = copies==null? new Variant((NativeMemory)null,(short)12):new Variant(copies[0],true);
    dispParams[8] = pages==null? new Variant((NativeMemory)null,(short)12):new Variant(pages[0],true);
    dispParams[9] = pageType==null? new Variant((NativeMemory)null,(short)12):new Variant(pageType[0],true);
    dispParams[10] = printToFile==null? new Variant((NativeMemory)null,(short)12):new Variant(printToFile[0],true);
    dispParams[11] = collate==null? new Variant((NativeMemory)null,(short)12):new Variant(collate[0],true);
    dispParams[12] = fileName==null? new Variant((NativeMemory)null,(short)12):new Variant(fileName[0],true);
    dispParams[13] = activePrinterMacGX==null? new Variant((NativeMemory)null,(short)12):new Variant(activePrinterMacGX[0],true);
    dispParams[14] = manualDuplexPrint==null? new Variant((NativeMemory)null,(short)12):new Variant(manualDuplexPrint[0],true);
    dispParams[15] = printZoomColumn==null? new Variant((NativeMemory)null,(short)12):new Variant(printZoomColumn[0],true);
    dispParams[16] = new Variant(Variant.createNoParam(),true);
    dispParams[17] = new Variant(Variant.createNoParam(),true);
    dispParams[18] = new Variant(Variant.createNoParam(),true);

    vtblCall(772,dispParams,_Application.IID);

    if(background!=null){background[0]=dispParams[0].getVariant();}
    if(append!=null){append[0]=dispParams[1].getVariant();}
    if(range!=null){range[0]=dispParams[2].getVariant();}
    if(outputFileName!=null){outputFileName[0]=dispParams[3].getVariant();}
    if(from!=null){from[0]=dispParams[4].getVariant();}
    if(to!=null){to[0]=dispParams[5].getVariant();}
    if(item!=null){item[0]=dispParams[6].getVariant();}
    if(copies!=null){copies[0]=dispParams[7].getVariant();}
    if(pages!=null){pages[0]=dispParams[8].getVariant();}
    if(pageType!=null){pageType[0]=dispParams[9].getVariant();}
    if(printToFile!=null){printToFile[0]=dispParams[10].getVariant();}
    if(collate!=null){collate[0]=dispParams[11].getVariant();}
    if(fileName!=null){fileName[0]=dispParams[12].getVariant();}
    if(activePrinterMacGX!=null){activePrinterMacGX[0]=dispParams[13].getVariant();}
    if(manualDuplexPrint!=null){manualDuplexPrint[0]=dispParams[14].getVariant();}
    if(printZoomColumn!=null){printZoomColumn[0]=dispParams[15].getVariant();}
    for(i=0;i<dispParams.length;i++){dispParams[i].release();}}

  /**
   * Adds printZoomRow at slot 16. That gives 17 caller slots, leaving 2 markers in slots 17 and
   * 18.
   */
  @Override
  public void printOut2000(Variant[] background,Variant[] append,Variant[] range,Variant[] outputFileName,Variant[] from,Variant[] to,
                           Variant[] item,Variant[] copies,Variant[] pages,Variant[] pageType,Variant[] printToFile,Variant[] collate,
                           Variant[] fileName,Variant[] activePrinterMacGX,Variant[] manualDuplexPrint,Variant[] printZoomColumn,Variant[] printZoomRow) throws ComJniException
  {
    Variant dispParams[] = new Variant[19];
    int i;
    dispParams[0] = background==null? new Variant((NativeMemory)null,(short)12):new Variant(background[0],true);
    dispParams[1] = append==null? new Variant((NativeMemory)null,(short)12):new Variant(append[0],true);
    dispParams[2] = range==null? new Variant((NativeMemory)null,(short)12):new Variant(range[0],true);
    dispParams[3] = outputFileName==null? new Variant((NativeMemory)null,(short)12):new Variant(outputFileName[0],true);
    dispParams[4] = from==null? new Variant((NativeMemory)null,(short)12):new Variant(from[0],true);
    dispParams[5] = to==null? new Variant((NativeMemory)null,(short)12):new Variant(to[0],true);
    dispParams[6] = item==null? new Variant((NativeMemory)null,(short)12):new Variant(item[0],true);
    dispParams[7] = copies==null? new Variant((NativeMemory)null,(short)12):new Variant(copies[0],true);
    dispParams[8] = pages==null? new Variant((NativeMemory)null,(short)12):new Variant(pages[0],true);
    dispParams[9] = pageType==null? new Variant((NativeMemory)null,(short)12):new Variant(pageType[0],true);
    dispParams[10] = printToFile==null? new Variant((NativeMemory)null,(short)12):new Variant(printToFile[0],true);
    dispParams[11] = collate==null? new Variant((NativeMemory)null,(short)12):new Variant(collate[0],true);
    dispParams[12] = fileName==null? new Variant((NativeMemory)null,(short)12):new Variant(fileName[0],true);
    dispParams[13] = activePrinterMacGX==null? new Variant((NativeMemory)null,(short)12):new Variant(activePrinterMacGX[0],true);
    dispParams[14] = manualDuplexPrint==null? new Variant((NativeMemory)null,(short)12):new Variant(manualDuplexPrint[0],true);
    dispParams[15] = printZoomColumn==null? new Variant((NativeMemory)null,(short)12):new Variant(printZoomColumn[0],true);
    dispParams[16] = printZoomRow==null? new Variant((NativeMemory)null,(short)12):new Variant(printZoomRow[0],true);
    dispParams[17] = new Variant(Variant.createNoParam(),true);
    dispParams[18] = new Variant(Variant.createNoParam(),true);

    vtblCall(772,dispParams,_Application.IID);

    if(background!=null){background[0]=dispParams[0].getVariant();}
    if(append!=null){append[0]=dispParams[1].getVariant();}
    if(range!=null){range[0]=dispParams[2].getVariant();}
    if(outputFileName!=null){outputFileName[0]=dispParams[3].getVariant();}
    if(from!=null){from[0]=dispParams[4].getVariant();}
    if(to!=null){to[0]=dispParams[5].getVariant();}
    if(item!=null){item[0]=dispParams[6].getVariant();}
    if(copies!=null){copies[0]=dispParams[7].getVariant();}
    if(pages!=null){pages[0]=dispParams[8].getVariant();}
    if(pageType!=null){pageType[0]=dispParams[9].getVariant();}
    if(printToFile!=null){printToFile[0]=dispParams[10].getVariant();}
    if(collate!=null){collate[0]=dispParams[11].getVariant();}
    if(fileName!=null){fileName[0]=dispParams[12].getVariant();}
    if(activePrinterMacGX!=null){activePrinterMacGX[0]=dispParams[13].getVariant();}
    if(manualDuplexPrint!=null){manualDuplexPrint[0]=dispParams[14].getVariant();}
    if(printZoomColumn!=null){printZoomColumn[0]=dispParams[15].getVariant();}
    if(printZoomRow!=null){printZoomRow[0]=dispParams[16].getVariant();}
    for(i=0;i<dispParams.length;i++){dispParams[i].release();}}

  /**
   * Adds printZoomPaperWidth at slot 17, the most caller arguments any overload takes. Only slot
   * 18 remains a marker, so this overload still passes exactly 19 arguments.
   */
  @Override
  public void printOut2000(Variant[] background,Variant[] append,Variant[] range,Variant[] outputFileName,Variant[] from,Variant[] to,
                           Variant[] item,Variant[] copies,Variant[] pages,Variant[] pageType,Variant[] printToFile,Variant[] collate,
                           Variant[] fileName,Variant[] activePrinterMacGX,Variant[] manualDuplexPrint,Variant[] printZoomColumn,Variant[] printZoomRow,Variant[] printZoomPaperWidth) throws ComJniException
  {
    Variant dispParams[] = new Variant[19];
    int i;
    dispParams[0] = background==null? new Variant((NativeMemory)null,(short)12):new Variant(background[0],true);
    dispParams[1] = append==null? new Variant((NativeMemory)null,(short)12):new Variant(append[0],true);
    dispParams[2] = range==null? new Variant((NativeMemory)null,(short)12):new Variant(range[0],true);
    dispParams[3] = outputFileName==null? new Variant((NativeMemory)null,(short)12):new Variant(outputFileName[0],true);
    dispParams[4] = from==null? new Variant((NativeMemory)null,(short)12):new Variant(from[0],true);
    dispParams[5] = to==null? new Variant((NativeMemory)null,(short)12):new Variant(to[0],true);
    dispParams[6] = item==null? new Variant((NativeMemory)null,(short)12):new Variant(item[0],true);
    dispParams[7] = copies==null? new Variant((NativeMemory)null,(short)12):new Variant(copies[0],true);
    dispParams[8] = pages==null? new Variant((NativeMemory)null,(short)12):new Variant(pages[0],true);
    dispParams[9] = pageType==null? new Variant((NativeMemory)null,(short)12):new Variant(pageType[0],true);
    dispParams[10] = printToFile==null? new Variant((NativeMemory)null,(short)12):new Variant(printToFile[0],true);
    dispParams[11] = collate==null? new Variant((NativeMemory)null,(short)12):new Variant(collate[0],true);
    dispParams[12] = fileName==null? new Variant((NativeMemory)null,(short)12):new Variant(fileName[0],true);
    dispParams[13] = activePrinterMacGX==null? new Variant((NativeMemory)null,(short)12):new Variant(activePrinterMacGX[0],true);
    dispParams[14] = manualDuplexPrint==null? new Variant((NativeMemory)null,(short)12):new Variant(manualDuplexPrint[0],true);
    dispParams[15] = printZoomColumn==null? new Variant((NativeMemory)null,(short)12):new Variant(printZoomColumn[0],true);
    dispParams[16] = printZoomRow==null? new Variant((NativeMemory)null,(short)12):new Variant(printZoomRow[0],true);
    dispParams[17] = printZoomPaperWidth==null? new Variant((NativeMemory)null,(short)12):new Variant(printZoomPaperWidth[0],true);
    // Slot 18 is the one slot that no overload shown fills from a caller array.
    dispParams[18] = new Variant(Variant.createNoParam(),true);

    vtblCall(772,dispParams,_Application.IID);

    if(background!=null){background[0]=dispParams[0].getVariant();}
    if(append!=null){append[0]=dispParams[1].getVariant();}
    if(range!=null){range[0]=dispParams[2].getVariant();}
    if(outputFileName!=null){outputFileName[0]=dispParams[3].getVariant();}
    if(from!=null){from[0]=dispParams[4].getVariant();}
    if(to!=null){to[0]=dispParams[5].getVariant();}
    if(item!=null){item[0]=dispParams[6].getVariant();}
    if(copies!=null){copies[0]=dispParams[7].getVariant();}
    if(pages!=null){pages[0]=dispParams[8].getVariant();}
    if(pageType!=null){pageType[0]=dispParams[9].getVariant();}
    if(printToFile!=null){printToFile[0]=dispParams[10].getVariant();}
    if(collate!=null){collate[0]=dispParams[11].getVariant();}
    if(fileName!=null){fileName[0]=dispParams[12].getVariant();}
    if(activePrinterMacGX!=null){activePrinterMacGX[0]=dispParams[13].getVariant();}
    if(manualDuplexPrint!=null){manualDuplexPrint[0]=dispParams[14].getVariant();}
    if(printZoomColumn!=null){printZoomColumn[0]=dispParams[15].getVariant();}
    if(printZoomRow!=null){printZoomRow[0]=dispParams[16].getVariant();}
    if(printZoomPaperWidth!=null){printZoomPaperWidth[0]=dispParams[17].getVariant();}
    for(i=0;i<dispParams.length;i++){dispParams[i].release();}}
   /**
    * Wraps the _Application dispatch interface and calls its methods by fixed slot number through
    * vtblCall. Every Variant[] parameter is a one-element in/out holder. Element 0 is sent to the
    * call and then overwritten with whatever value the call left in that slot. A null holder means
    * the argument is omitted. A non-null holder must have at least one element, or reading element 0
    * throws ArrayIndexOutOfBoundsException before any call is made.
    */
   /**
    * All nineteen arguments are optional and are sent in declaration order, so argN always maps to
    * args[N-1]; for example, arg19 is args[18]. Unlike run, this call has no return slot, so the
    * array holds exactly 19 entries.
    */
   @Override
   public void printOut2000(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15, Variant[] arg16, Variant[] arg17, Variant[] arg18, Variant[] arg19) throws ComJniException {
      // A missing optional argument is passed as a VT_VARIANT (12) with a null pointer
      Variant[] args = new Variant[]{arg1 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg1[0], true), arg2 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg2[0], true), arg3 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg3[0], true), arg4 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg4[0], true), arg5 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg5[0], true), arg6 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg6[0], true), arg7 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg7[0], true), arg8 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg8[0], true), arg9 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg9[0], true), arg10 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg10[0], true), arg11 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg11[0], true), arg12 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg12[0], true), arg13 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg13[0], true), arg14 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg14[0], true), arg15 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg15[0], true), arg16 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg16[0], true), arg17 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg17[0], true), arg18 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg18[0], true), arg19 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg19[0], true)};
      // If this call throws, none of the write-backs below happen, and the caller's holders keep
      // their original contents.
      this.vtblCall(772, args, _Application.IID);
      // Write-back happens only for holders the caller supplied. An omitted argument has no array
      // to receive a value, so its placeholder slot is only released.
      if(arg1 != null) {
         arg1[0] = args[0].getVariant();
      }

      if(arg2 != null) {
         arg2[0] = args[1].getVariant();
      }

      if(arg3 != null) {
         arg3[0] = args[2].getVariant();
      }

      if(arg4 != null) {
         arg4[0] = args[3].getVariant();
      }

      if(arg5 != null) {
         arg5[0] = args[4].getVariant();
      }

      if(arg6 != null) {
         arg6[0] = args[5].getVariant();
      }

      if(arg7 != null) {
         arg7[0] = args[6].getVariant();
      }

      if(arg8 != null) {
         arg8[0] = args[7].getVariant();
      }

      if(arg9 != null) {
         arg9[0] = args[8].getVariant();
      }

      if(arg10 != null) {
         arg10[0] = args[9].getVariant();
      }

      if(arg11 != null) {
         arg11[0] = args[10].getVariant();
      }

      if(arg12 != null) {
         arg12[0] = args[11].getVariant();
      }

      if(arg13 != null) {
         arg13[0] = args[12].getVariant();
      }

      if(arg14 != null) {
         arg14[0] = args[13].getVariant();
      }

      if(arg15 != null) {
         arg15[0] = args[14].getVariant();
      }

      if(arg16 != null) {
         arg16[0] = args[15].getVariant();
      }

      if(arg17 != null) {
         arg17[0] = args[16].getVariant();
      }

      if(arg18 != null) {
         arg18[0] = args[17].getVariant();
      }

      if(arg19 != null) {
         arg19[0] = args[18].getVariant();
      }

      // Release comes last because the write-backs above still read from these slots. Placeholders
      // built for omitted arguments are released too.
      for(int i = 0; i < args.length; ++i) {
         args[i].release();
      }

   }

   /**
    * Runs the named item with no extra arguments. Every run overload uses the same slot, 776, and
    * always passes 32 entries: the name at index 0, thirty optional arguments at indexes 1 to 30,
    * and the return slot at index 31. The overloads differ only in how many of the thirty come
    * from the caller.
    */
   @Override
   public Variant run(String name) throws ComJniException {
      // Empty value that receives the call's result through the last entry of args.
      Variant result = new Variant();
      // The name goes out as type 8, a BSTR string. The thirty entries after it are all marked as
      // not supplied with createNoParam. Adding or dropping one moves the return slot away from
      // index 31 and breaks the read below.
      Variant[] args = new Variant[]{new Variant(name, (short)8, false),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(result, true)};
      this.vtblCall(776, args, _Application.IID);
      // The result is taken out before the loop below releases every slot, including this one.
      Variant returned = args[31].getVariant();

      for(int i = 0; i < args.length; ++i) {
         args[i].release();
      }

      return returned;
   }

   @Override
   public Variant run(String name, Variant[] arg1) throws ComJniException {
      Variant result = new Variant();
      // Caller arguments fill the leading optional positions and createNoParam fills the rest, so
      // the count stays at 32: here 1 name + 1 argument + 29 not-supplied + 1 return slot. A null
      // arg1 is sent as the null VT_VARIANT placeholder, not as a createNoParam entry, so the
      // callee sees two different kinds of absent argument.
      Variant[] args = new Variant[]{new Variant(name, (short)8, false), arg1 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg1[0], true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(result, true)};
      this.vtblCall(776, args, _Application.IID);
      // arg1 sits at index 1 because index 0 holds the name, so in run argN always maps to
      // args[N], unlike printOut2000 where it maps to args[N-1].
      if(arg1 != null) {
         arg1[0] = args[1].getVariant();
      }

      Variant returned = args[31].getVariant();

      for(int i = 0; i < args.length; ++i) {
         args[i].release();
      }

      return returned;
   }

   @Override
   public Variant run(String name, Variant[] arg1, Variant[] arg2) throws ComJniException {
      Variant result = new Variant();
      // Two caller arguments followed by 28 not-supplied entries: 1 + 2 + 28 + 1 = 32, keeping the
      // result at index 31.
      Variant[] args = new Variant[]{new Variant(name, (short)8, false), arg1 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg1[0], true), arg2 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg2[0], true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(result, true)};
      this.vtblCall(776, args, _Application.IID);
      if(arg1 != null) {
         arg1[0] = args[1].getVariant();
      }

      if(arg2 != null) {
         arg2[0] = args[2].getVariant();
      }

      Variant returned = args[31].getVariant();

      for(int i = 0; i < args.length; ++i) {
         args[i].release();
      }

      return returned;
   }

   @Override
   public Variant run(String name, Variant[] arg1, Variant[] arg2, Variant[] arg3) throws ComJniException {
      Variant result = new Variant();
      // Three caller arguments followed by 27 not-supplied entries: 1 + 3 + 27 + 1 = 32.
      Variant[] args = new Variant[]{new Variant(name, (short)8, false), arg1 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg1[0], true), arg2 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg2[0], true), arg3 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg3[0], true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(result, true)};
      this.vtblCall(776, args, _Application.IID);
      if(arg1 != null) {
         arg1[0] = args[1].getVariant();
      }

      if(arg2 != null) {
         arg2[0] = args[2].getVariant();
      }

      if(arg3 != null) {
         arg3[0] = args[3].getVariant();
      }

      Variant returned = args[31].getVariant();

      for(int i = 0; i < args.length; ++i) {
         args[i].release();
      }

      return returned;
   }

   @Override
   public Variant run(String name, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4) throws ComJniException {
      Variant result = new Variant();
      // Four caller arguments followed by 26 not-supplied entries: 1 + 4 + 26 + 1 = 32.
      Variant[] args = new Variant[]{new Variant(name, (short)8, false), arg1 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg1[0], true), arg2 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg2[0], true), arg3 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg3[0], true), arg4 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg4[0], true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(result, true)};
      this.vtblCall(776, args, _Application.IID);
      if(arg1 != null) {
         arg1[0] = args[1].getVariant();
      }

      if(arg2 != null) {
         arg2[0] = args[2].getVariant();
      }

      if(arg3 != null) {
         arg3[0] = args[3].getVariant();
      }

      if(arg4 != null) {
         arg4[0] = args[4].getVariant();
      }

      Variant returned = args[31].getVariant();

      for(int i = 0; i < args.length; ++i) {
         args[i].release();
      }

      return returned;
   }

   @Override
   public Variant run(String name, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5) throws ComJniException {
      Variant result = new Variant();
      // Five caller arguments followed by 25 not-supplied entries: 1 + 5 + 25 + 1 = 32.
      Variant[] args = new Variant[]{new Variant(name, (short)8, false), arg1 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg1[0], true), arg2 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg2[0], true), arg3 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg3[0], true), arg4 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg4[0], true), arg5 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg5[0], true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(result, true)};
      this.vtblCall(776, args, _Application.IID);
      if(arg1 != null) {
         arg1[0] = args[1].getVariant();
      }

      if(arg2 != null) {
         arg2[0] = args[2].getVariant();
      }

      if(arg3 != null) {
         arg3[0] = args[3].getVariant();
      }

      if(arg4 != null) {
         arg4[0] = args[4].getVariant();
      }

      if(arg5 != null) {
         arg5[0] = args[5].getVariant();
      }

      Variant returned = args[31].getVariant();

      for(int i = 0; i < args.length; ++i) {
         args[i].release();
      }

      return returned;
   }

   @Override
   public Variant run(String name, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6) throws ComJniException {
      Variant result = new Variant();
      // Six caller arguments followed by 24 not-supplied entries: 1 + 6 + 24 + 1 = 32.
      Variant[] args = new Variant[]{new Variant(name, (short)8, false), arg1 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg1[0], true), arg2 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg2[0], true), arg3 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg3[0], true), arg4 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg4[0], true), arg5 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg5[0], true), arg6 == null?new Variant((NativeMemory) null, (short)12):new Variant(arg6[0], true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true),
            new Variant(result, true)};
      this.vtblCall(776, args, _Application.IID);
      if(arg1 != null) {
         arg1[0] = args[1].getVariant();
      }

      if(arg2 != null) {
         arg2[0] = args[2].getVariant();
      }

      if(arg3 != null) {
         arg3[0] = args[3].getVariant();
      }

      if(arg4 != null) {
         arg4[0] = args[4].getVariant();
      }

      if(arg5 != null) {
         arg5[0] = args[5].getVariant();
      }

      if(arg6 != null) {
         arg6[0] = args[6].getVariant();
      }

      Variant returned = args[31].getVariant();

      for(int i = 0; i < args.length; ++i) {
         args[i].release();
      }

      return returned;
   }

	/*
	 * Overloads of run that pack a name and a growing number of optional arguments
	 * into a 32-slot variant array (unused slots get "no param", the last slot holds
	 * the return value), make the vtable call, copy the results back into the
	 * caller's arrays and release the variants.
	 */
	/**
	 * Slot 0 holds the name and slots 1 to 7 hold the seven optional arguments. The 23 filler
	 * slots and the return slot make 1 + 7 + 23 + 1 = 32. A null array sends a null-memory variant
	 * in its slot and gets nothing back. A non-null array supplies and receives only element 0, so
	 * an empty array throws ArrayIndexOutOfBoundsException while the slots are being built.
	 */
	public Variant run(java.lang.String arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7,
			Variant[] arg8) throws ComJniException {
		// This is wrapped into the last slot, where the call leaves the value handed back to the
		// caller.
		Variant returnVal = new Variant();
		// The array must stay at exactly 32 entries with the return slot last, because every
		// overload reads the result at the fixed index 31.
		final Variant[] args = new Variant[] { 
		new Variant((java.lang.String) arg1, (short) 8, false),
		(arg2 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg2[0]), true),
		(arg3 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg3[0]), true),
		(arg4 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg4[0]), true),
		(arg5 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg5[0]), true),
		(arg6 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg6[0]), true),
		(arg7 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg7[0]), true),
		(arg8 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg8[0]), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(returnVal, true), };

		// Every overload uses the same vtable slot and interface id. They differ only in how many
		// leading slots carry caller values.
		vtblCall(776, args, _Application.IID);
		// Copies each by-reference slot back into element 0 of the caller's array, slot n going to
		// the array passed as argument n + 1. Only non-null arrays are written.
		if (arg2 != null) {
			arg2[0] = args[1].getVariant();
		}
		if (arg3 != null) {
			arg3[0] = args[2].getVariant();
		}
		if (arg4 != null) {
			arg4[0] = args[3].getVariant();
		}
		if (arg5 != null) {
			arg5[0] = args[4].getVariant();
		}
		if (arg6 != null) {
			arg6[0] = args[5].getVariant();
		}
		if (arg7 != null) {
			arg7[0] = args[6].getVariant();
		}
		if (arg8 != null) {
			arg8[0] = args[7].getVariant();
		}
		// This must be read before the loop below releases every slot, the return slot included.
		Variant result = args[31].getVariant();
		// Releases all 32 variants, fillers included. This is reached only if the call and the
		// copies above complete without throwing.
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return result;
	}

	/**
	 * Eight optional arguments go in slots 1 to 8, with 22 fillers and the return in slot 31, so 1
	 * + 8 + 22 + 1 = 32. Null and empty arrays are handled as in the seven-argument form.
	 */
	public Variant run(java.lang.String arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7,
			Variant[] arg8, Variant[] arg9) throws ComJniException {
		Variant returnVal = new Variant();
		// Each added argument takes the place of one filler, so the length stays 32 and index 31
		// still holds the return.
		final Variant[] args = new Variant[] { 
		new Variant((java.lang.String) arg1, (short) 8, false),
		(arg2 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg2[0]), true),
		(arg3 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg3[0]), true),
		(arg4 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg4[0]), true),
		(arg5 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg5[0]), true),
		(arg6 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg6[0]), true),
		(arg7 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg7[0]), true),
		(arg8 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg8[0]), true),
		(arg9 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg9[0]), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(returnVal, true), };

		vtblCall(776, args, _Application.IID);
		// The copy-back has one branch per optional argument. The last one maps arg9 to slot 8.
		if (arg2 != null) {
			arg2[0] = args[1].getVariant();
		}
		if (arg3 != null) {
			arg3[0] = args[2].getVariant();
		}
		if (arg4 != null) {
			arg4[0] = args[3].getVariant();
		}
		if (arg5 != null) {
			arg5[0] = args[4].getVariant();
		}
		if (arg6 != null) {
			arg6[0] = args[5].getVariant();
		}
		if (arg7 != null) {
			arg7[0] = args[6].getVariant();
		}
		if (arg8 != null) {
			arg8[0] = args[7].getVariant();
		}
		if (arg9 != null) {
			arg9[0] = args[8].getVariant();
		}
		// Index 31 does not move with the argument count.
		Variant result = args[31].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return result;
	}

	/**
	 * Nine optional arguments go in slots 1 to 9, with 21 fillers, so 1 + 9 + 21 + 1 = 32.
	 */
	public Variant run(java.lang.String arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7,
			Variant[] arg8, Variant[] arg9, Variant[] arg10) throws ComJniException {
		Variant returnVal = new Variant();
		// A new optional argument must be inserted before the first filler, not after it, or its
		// slot index will not match the copy-back below.
		final Variant[] args = new Variant[] { 
		new Variant((java.lang.String) arg1, (short) 8, false),
		(arg2 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg2[0]), true),
		(arg3 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg3[0]), true),
		(arg4 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg4[0]), true),
		(arg5 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg5[0]), true),
		(arg6 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg6[0]), true),
		(arg7 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg7[0]), true),
		(arg8 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg8[0]), true),
		(arg9 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg9[0]), true),
		(arg10 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg10[0]), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(returnVal, true), };

		vtblCall(776, args, _Application.IID);
		if (arg2 != null) {
			arg2[0] = args[1].getVariant();
		}
		if (arg3 != null) {
			arg3[0] = args[2].getVariant();
		}
		if (arg4 != null) {
			arg4[0] = args[3].getVariant();
		}
		if (arg5 != null) {
			arg5[0] = args[4].getVariant();
		}
		if (arg6 != null) {
			arg6[0] = args[5].getVariant();
		}
		if (arg7 != null) {
			arg7[0] = args[6].getVariant();
		}
		if (arg8 != null) {
			arg8[0] = args[7].getVariant();
		}
		if (arg9 != null) {
			arg9[0] = args[8].getVariant();
		}
		// arg10 comes back from slot 9, one below its parameter number, because slot 0 is the
		// name.
		if (arg10 != null) {
			arg10[0] = args[9].getVariant();
		}
		Variant result = args[31].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return result;
	}

	/**
	 * Ten optional arguments go in slots 1 to 10, with 20 fillers, so 1 + 10 + 20 + 1 = 32.
	 */
	public Variant run(java.lang.String arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7,
			Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11) throws ComJniException {
		Variant returnVal = new Variant();
		final Variant[] args = new Variant[] { 
		new Variant((java.lang.String) arg1, (short) 8, false),
		(arg2 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg2[0]), true),
		(arg3 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg3[0]), true),
		(arg4 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg4[0]), true),
		(arg5 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg5[0]), true),
		(arg6 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg6[0]), true),
		(arg7 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg7[0]), true),
		(arg8 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg8[0]), true),
		(arg9 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg9[0]), true),
		(arg10 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg10[0]), true),
		(arg11 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg11[0]), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(returnVal, true), };

		vtblCall(776, args, _Application.IID);
		if (arg2 != null) {
			arg2[0] = args[1].getVariant();
		}
		if (arg3 != null) {
			arg3[0] = args[2].getVariant();
		}
		if (arg4 != null) {
			arg4[0] = args[3].getVariant();
		}
		if (arg5 != null) {
			arg5[0] = args[4].getVariant();
		}
		if (arg6 != null) {
			arg6[0] = args[5].getVariant();
		}
		if (arg7 != null) {
			arg7[0] = args[6].getVariant();
		}
		if (arg8 != null) {
			arg8[0] = args[7].getVariant();
		}
		if (arg9 != null) {
			arg9[0] = args[8].getVariant();
		}
		if (arg10 != null) {
			arg10[0] = args[9].getVariant();
		}
		// arg11 comes back from slot 10.
		if (arg11 != null) {
			arg11[0] = args[10].getVariant();
		}
		Variant result = args[31].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return result;
	}

	/**
	 * Eleven optional arguments go in slots 1 to 11, with 19 fillers, so 1 + 11 + 19 + 1 = 32.
	 * Since slots 0 to 30 come before the return slot, this layout has room for the name plus at
	 * most 30 optional arguments.
	 */
	public Variant run(java.lang.String arg1, Variant[] arg2, Variant[] arg3,
			Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7,
			Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11,
			Variant[] arg12) throws ComJniException {
		Variant returnVal = new Variant();
		// The name slot is built differently from the argument slots and is never copied back, so
		// the String argument acts only as input.
		final Variant[] args = new Variant[] { 
		new Variant((java.lang.String) arg1, (short) 8, false),
		(arg2 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg2[0]), true),
		(arg3 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg3[0]), true),
		(arg4 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg4[0]), true),
		(arg5 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg5[0]), true),
		(arg6 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg6[0]), true),
		(arg7 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg7[0]), true),
		(arg8 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg8[0]), true),
		(arg9 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg9[0]), true),
		(arg10 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg10[0]), true),
		(arg11 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg11[0]), true),
		(arg12 == null) ? new Variant((NativeMemory) (null), (short) 12)
				: new Variant(((Variant) arg12[0]), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(Variant.createNoParam(), true),
		new Variant(returnVal, true), };

		vtblCall(776, args, _Application.IID);
		if (arg2 != null) {
			arg2[0] = args[1].getVariant();
		}
		if (arg3 != null) {
			arg3[0] = args[2].getVariant();
		}
		if (arg4 != null) {
			arg4[0] = args[3].getVariant();
		}
		if (arg5 != null) {
			arg5[0] = args[4].getVariant();
		}
		if (arg6 != null) {
			arg6[0] = args[5].getVariant();
		}
		if (arg7 != null) {
			arg7[0] = args[6].getVariant();
		}
		if (arg8 != null) {
			arg8[0] = args[7].getVariant();
		}
		if (arg9 != null) {
			arg9[0] = args[8].getVariant();
		}
		if (arg10 != null) {
			arg10[0] = args[9].getVariant();
		}
		if (arg11 != null) {
			arg11[0] = args[10].getVariant();
		}
		if (arg12 != null) {
			arg12[0] = args[11].getVariant();
		}
		// Index 31 again. A missing or extra filler above would move the return slot away from
		// this index.
		Variant result = args[31].getVariant();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return result;
	}

	/**
	 * Wraps the application dispatch interface. Every run overload below goes through the same native
	 * call, slot 776 with _Application.IID, and the overloads differ only in how many leading argument
	 * slots the caller fills.
	 */
	/**
	 * Runs a macro with 13 caller arguments. For each non-null argN, element 0 is sent, and after
	 * the call it is overwritten with the value left in that slot. A null argN gets nothing back.
	 * An empty array throws ArrayIndexOutOfBoundsException at its arg[0] read, before the native
	 * call is made.
	 */
	@Override
	public Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3,
							Variant[] arg4, Variant[] arg5, Variant[] arg6,
							Variant[] arg7, Variant[] arg8, Variant[] arg9,
							Variant[] arg10, Variant[] arg11, Variant[] arg12,
							Variant[] arg13) throws ComJniException {
		// Run: macro name, by-reference arguments, unused optional arguments, return value
		Variant riRetVariant = new Variant();

		// The layout is fixed at 32 slots in every overload: slot 0 holds the name, slots 1 to 30
		// hold arguments, and slot 31 holds the return value. With 13 arguments, slots 14 to 30
		// are the 17 fillers, so 1 + 13 + 17 + 1 = 32.
		Variant[] macroVars = new Variant[32];

		// Only the name slot is built with type code 8 and the flag false, and it is never read
		// back after the call.
		macroVars[0] = new Variant(macroName, (short) 8, false);
		// A null argument array becomes a type-12 slot with no memory behind it. This differs from
		// the no-param fillers used past the last caller argument, so skipping an argument with
		// null does not send the same thing as leaving it out. Only element 0 of a non-null array
		// is used; later elements are ignored.
		macroVars[1] = ( arg1 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true);
		macroVars[2] = ( arg2 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true);
		macroVars[3] = ( arg3 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true);
		macroVars[4] = ( arg4 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true);
		macroVars[5] = ( arg5 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true);
		macroVars[6] = ( arg6 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true);
		macroVars[7] = ( arg7 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true);
		macroVars[8] = ( arg8 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true);
		macroVars[9] = ( arg9 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true);
		macroVars[10] = ( arg10 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true);
		macroVars[11] = ( arg11 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true);
		macroVars[12] = ( arg12 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true);
		macroVars[13] = ( arg13 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg13[0], true);
		// Fillers run from the slot after the last caller argument up to slot 30. Adding an
		// argument to an overload turns the first filler into an argument slot; the array does not
		// grow.
		macroVars[14] = new Variant(Variant.createNoParam(), true);
		macroVars[15] = new Variant(Variant.createNoParam(), true);
		macroVars[16] = new Variant(Variant.createNoParam(), true);
		macroVars[17] = new Variant(Variant.createNoParam(), true);
		macroVars[18] = new Variant(Variant.createNoParam(), true);
		macroVars[19] = new Variant(Variant.createNoParam(), true);
		macroVars[20] = new Variant(Variant.createNoParam(), true);
		macroVars[21] = new Variant(Variant.createNoParam(), true);
		macroVars[22] = new Variant(Variant.createNoParam(), true);
		macroVars[23] = new Variant(Variant.createNoParam(), true);
		macroVars[24] = new Variant(Variant.createNoParam(), true);
		macroVars[25] = new Variant(Variant.createNoParam(), true);
		macroVars[26] = new Variant(Variant.createNoParam(), true);
		macroVars[27] = new Variant(Variant.createNoParam(), true);
		macroVars[28] = new Variant(Variant.createNoParam(), true);
		macroVars[29] = new Variant(Variant.createNoParam(), true);
		macroVars[30] = new Variant(Variant.createNoParam(), true);
		// riRetVariant is only wrapped here. The value returned comes from slot 31 after the call,
		// not from riRetVariant itself.
		macroVars[31] = new Variant(riRetVariant, true);

		// Every overload uses the same slot 776 and IID, so all of them reach the same native
		// entry with the same 32-slot layout.
		vtblCall(776, macroVars, _Application.IID);

		// Index k of macroVars always pairs with argk. Copy-back replaces element 0 of every
		// non-null array, even when the macro left the value unchanged.
		if (arg1 != null) {
			arg1[0] = macroVars[1].getVariant();
		}
		if (arg2 != null) {
			arg2[0] = macroVars[2].getVariant();
		}
		if (arg3 != null) {
			arg3[0] = macroVars[3].getVariant();
		}
		if (arg4 != null) {
			arg4[0] = macroVars[4].getVariant();
		}
		if (arg5 != null) {
			arg5[0] = macroVars[5].getVariant();
		}
		if (arg6 != null) {
			arg6[0] = macroVars[6].getVariant();
		}
		if (arg7 != null) {
			arg7[0] = macroVars[7].getVariant();
		}
		if (arg8 != null) {
			arg8[0] = macroVars[8].getVariant();
		}
		if (arg9 != null) {
			arg9[0] = macroVars[9].getVariant();
		}
		if (arg10 != null) {
			arg10[0] = macroVars[10].getVariant();
		}
		if (arg11 != null) {
			arg11[0] = macroVars[11].getVariant();
		}
		if (arg12 != null) {
			arg12[0] = macroVars[12].getVariant();
		}
		if (arg13 != null) {
			arg13[0] = macroVars[13].getVariant();
		}

		// The return value and all argument values are read before the release loop below. Any new
		// read of macroVars must stay above that loop.
		Variant riveRetVariant = macroVars[31].getVariant();

		// All 32 slots are released once per call, including the name slot and the fillers, not
		// just the caller arguments.
		for (int i = 0; i < macroVars.length; i++) {
			macroVars[i].release();
		}

		return riveRetVariant;

	}

	/**
	 * Same as the 13-argument form with arg14 added. Slots 15 to 30 are the 16 fillers, so 1 + 14
	 * + 16 + 1 = 32. Null and empty-array handling are the same as above.
	 */
	@Override
	public Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3,
							Variant[] arg4, Variant[] arg5, Variant[] arg6,
							Variant[] arg7, Variant[] arg8, Variant[] arg9,
							Variant[] arg10, Variant[] arg11, Variant[] arg12,
							Variant[] arg13, Variant[] arg14) throws ComJniException {
		// Run: macro name, by-reference arguments, unused optional arguments, return value
		Variant riRetVariant = new Variant();

		Variant[] macroVars = new Variant[32];

		macroVars[0] = new Variant(macroName, (short) 8, false);
		macroVars[1] = ( arg1 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true);
		macroVars[2] = ( arg2 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true);
		macroVars[3] = ( arg3 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true);
		macroVars[4] = ( arg4 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true);
		macroVars[5] = ( arg5 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true);
		macroVars[6] = ( arg6 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true);
		macroVars[7] = ( arg7 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true);
		macroVars[8] = ( arg8 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true);
		macroVars[9] = ( arg9 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true);
		macroVars[10] = ( arg10 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true);
		macroVars[11] = ( arg11 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true);
		macroVars[12] = ( arg12 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true);
		macroVars[13] = ( arg13 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg13[0], true);
		// arg14 takes slot 14, which is a filler in the 13-argument form, so the fillers now start
		// at 15.
		macroVars[14] = ( arg14 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg14[0], true);
		macroVars[15] = new Variant(Variant.createNoParam(), true);
		macroVars[16] = new Variant(Variant.createNoParam(), true);
		macroVars[17] = new Variant(Variant.createNoParam(), true);
		macroVars[18] = new Variant(Variant.createNoParam(), true);
		macroVars[19] = new Variant(Variant.createNoParam(), true);
		macroVars[20] = new Variant(Variant.createNoParam(), true);
		macroVars[21] = new Variant(Variant.createNoParam(), true);
		macroVars[22] = new Variant(Variant.createNoParam(), true);
		macroVars[23] = new Variant(Variant.createNoParam(), true);
		macroVars[24] = new Variant(Variant.createNoParam(), true);
		macroVars[25] = new Variant(Variant.createNoParam(), true);
		macroVars[26] = new Variant(Variant.createNoParam(), true);
		macroVars[27] = new Variant(Variant.createNoParam(), true);
		macroVars[28] = new Variant(Variant.createNoParam(), true);
		macroVars[29] = new Variant(Variant.createNoParam(), true);
		macroVars[30] = new Variant(Variant.createNoParam(), true);
		macroVars[31] = new Variant(riRetVariant, true);

		vtblCall(776, macroVars, _Application.IID);

		if (arg1 != null) {
			arg1[0] = macroVars[1].getVariant();
		}
		if (arg2 != null) {
			arg2[0] = macroVars[2].getVariant();
		}
		if (arg3 != null) {
			arg3[0] = macroVars[3].getVariant();
		}
		if (arg4 != null) {
			arg4[0] = macroVars[4].getVariant();
		}
		if (arg5 != null) {
			arg5[0] = macroVars[5].getVariant();
		}
		if (arg6 != null) {
			arg6[0] = macroVars[6].getVariant();
		}
		if (arg7 != null) {
			arg7[0] = macroVars[7].getVariant();
		}
		if (arg8 != null) {
			arg8[0] = macroVars[8].getVariant();
		}
		if (arg9 != null) {
			arg9[0] = macroVars[9].getVariant();
		}
		if (arg10 != null) {
			arg10[0] = macroVars[10].getVariant();
		}
		if (arg11 != null) {
			arg11[0] = macroVars[11].getVariant();
		}
		if (arg12 != null) {
			arg12[0] = macroVars[12].getVariant();
		}
		if (arg13 != null) {
			arg13[0] = macroVars[13].getVariant();
		}
		// Only arg14 is new here; the copy-back for arguments 1 to 13 matches the 13-argument form
		// slot for slot.
		if (arg14 != null) {
			arg14[0] = macroVars[14].getVariant();
		}

		// The return value is still read from slot 31, which stays fixed however many arguments
		// the overload takes.
		Variant riveRetVariant = macroVars[31].getVariant();

		for (int i = 0; i < macroVars.length; i++) {
			macroVars[i].release();
		}

		return riveRetVariant;

	}

	/**
	 * Takes 15 caller arguments. Slots 16 to 30 are the 15 fillers, so 1 + 15 + 15 + 1 = 32.
	 */
	@Override
	public Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3,
							Variant[] arg4, Variant[] arg5, Variant[] arg6,
							Variant[] arg7, Variant[] arg8, Variant[] arg9,
							Variant[] arg10, Variant[] arg11, Variant[] arg12,
							Variant[] arg13, Variant[] arg14, Variant[] arg15) throws ComJniException {
		// Run: macro name, by-reference arguments, unused optional arguments, return value
		Variant riRetVariant = new Variant();

		Variant[] macroVars = new Variant[32];

		macroVars[0] = new Variant(macroName, (short) 8, false);
		macroVars[1] = ( arg1 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true);
		macroVars[2] = ( arg2 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true);
		macroVars[3] = ( arg3 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true);
		macroVars[4] = ( arg4 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true);
		macroVars[5] = ( arg5 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true);
		macroVars[6] = ( arg6 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true);
		macroVars[7] = ( arg7 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true);
		macroVars[8] = ( arg8 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true);
		macroVars[9] = ( arg9 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true);
		macroVars[10] = ( arg10 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true);
		macroVars[11] = ( arg11 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true);
		macroVars[12] = ( arg12 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true);
		macroVars[13] = ( arg13 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg13[0], true);
		macroVars[14] = ( arg14 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg14[0], true);
		// arg15 takes slot 15; every slot index still equals its argument number.
		macroVars[15] = ( arg15 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg15[0], true);
		macroVars[16] = new Variant(Variant.createNoParam(), true);
		macroVars[17] = new Variant(Variant.createNoParam(), true);
		macroVars[18] = new Variant(Variant.createNoParam(), true);
		macroVars[19] = new Variant(Variant.createNoParam(), true);
		macroVars[20] = new Variant(Variant.createNoParam(), true);
		macroVars[21] = new Variant(Variant.createNoParam(), true);
		macroVars[22] = new Variant(Variant.createNoParam(), true);
		macroVars[23] = new Variant(Variant.createNoParam(), true);
		macroVars[24] = new Variant(Variant.createNoParam(), true);
		macroVars[25] = new Variant(Variant.createNoParam(), true);
		macroVars[26] = new Variant(Variant.createNoParam(), true);
		macroVars[27] = new Variant(Variant.createNoParam(), true);
		macroVars[28] = new Variant(Variant.createNoParam(), true);
		macroVars[29] = new Variant(Variant.createNoParam(), true);
		macroVars[30] = new Variant(Variant.createNoParam(), true);
		macroVars[31] = new Variant(riRetVariant, true);

		vtblCall(776, macroVars, _Application.IID);

		if (arg1 != null) {
			arg1[0] = macroVars[1].getVariant();
		}
		if (arg2 != null) {
			arg2[0] = macroVars[2].getVariant();
		}
		if (arg3 != null) {
			arg3[0] = macroVars[3].getVariant();
		}
		if (arg4 != null) {
			arg4[0] = macroVars[4].getVariant();
		}
		if (arg5 != null) {
			arg5[0] = macroVars[5].getVariant();
		}
		if (arg6 != null) {
			arg6[0] = macroVars[6].getVariant();
		}
		if (arg7 != null) {
			arg7[0] = macroVars[7].getVariant();
		}
		if (arg8 != null) {
			arg8[0] = macroVars[8].getVariant();
		}
		if (arg9 != null) {
			arg9[0] = macroVars[9].getVariant();
		}
		if (arg10 != null) {
			arg10[0] = macroVars[10].getVariant();
		}
		if (arg11 != null) {
			arg11[0] = macroVars[11].getVariant();
		}
		if (arg12 != null) {
			arg12[0] = macroVars[12].getVariant();
		}
		if (arg13 != null) {
			arg13[0] = macroVars[13].getVariant();
		}
		if (arg14 != null) {
			arg14[0] = macroVars[14].getVariant();
		}
		// Copy-back for arg15 reads slot 15, keeping the pairing of index k with argk.
		if (arg15 != null) {
			arg15[0] = macroVars[15].getVariant();
		}

		Variant riveRetVariant = macroVars[31].getVariant();

		for (int i = 0; i < macroVars.length; i++) {
			macroVars[i].release();
		}

		return riveRetVariant;

	}

	/**
	 * Takes 16 caller arguments. Slots 17 to 30 are the 14 fillers, so 1 + 16 + 14 + 1 = 32.
	 */
	@Override
	public Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3,
							Variant[] arg4, Variant[] arg5, Variant[] arg6,
							Variant[] arg7, Variant[] arg8, Variant[] arg9,
							Variant[] arg10, Variant[] arg11, Variant[] arg12,
							Variant[] arg13, Variant[] arg14, Variant[] arg15, Variant[] arg16) throws ComJniException {
		// Run: macro name, by-reference arguments, unused optional arguments, return value
		Variant riRetVariant = new Variant();

		Variant[] macroVars = new Variant[32];

		macroVars[0] = new Variant(macroName, (short) 8, false);
		macroVars[1] = ( arg1 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true);
		macroVars[2] = ( arg2 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true);
		macroVars[3] = ( arg3 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true);
		macroVars[4] = ( arg4 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true);
		macroVars[5] = ( arg5 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true);
		macroVars[6] = ( arg6 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true);
		macroVars[7] = ( arg7 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true);
		macroVars[8] = ( arg8 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true);
		macroVars[9] = ( arg9 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true);
		macroVars[10] = ( arg10 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true);
		macroVars[11] = ( arg11 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true);
		macroVars[12] = ( arg12 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true);
		macroVars[13] = ( arg13 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg13[0], true);
		macroVars[14] = ( arg14 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg14[0], true);
		macroVars[15] = ( arg15 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg15[0], true);
		// arg16 takes slot 16, leaving slots 17 to 30 as fillers.
		macroVars[16] = ( arg16 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg16[0], true);
		macroVars[17] = new Variant(Variant.createNoParam(), true);
		macroVars[18] = new Variant(Variant.createNoParam(), true);
		macroVars[19] = new Variant(Variant.createNoParam(), true);
		macroVars[20] = new Variant(Variant.createNoParam(), true);
		macroVars[21] = new Variant(Variant.createNoParam(), true);
		macroVars[22] = new Variant(Variant.createNoParam(), true);
		macroVars[23] = new Variant(Variant.createNoParam(), true);
		macroVars[24] = new Variant(Variant.createNoParam(), true);
		macroVars[25] = new Variant(Variant.createNoParam(), true);
		macroVars[26] = new Variant(Variant.createNoParam(), true);
		macroVars[27] = new Variant(Variant.createNoParam(), true);
		macroVars[28] = new Variant(Variant.createNoParam(), true);
		macroVars[29] = new Variant(Variant.createNoParam(), true);
		macroVars[30] = new Variant(Variant.createNoParam(), true);
		macroVars[31] = new Variant(riRetVariant, true);

		vtblCall(776, macroVars, _Application.IID);

		if (arg1 != null) {
			arg1[0] = macroVars[1].getVariant();
		}
		if (arg2 != null) {
			arg2[0] = macroVars[2].getVariant();
		}
		if (arg3 != null) {
			arg3[0] = macroVars[3].getVariant();
		}
		if (arg4 != null) {
			arg4[0] = macroVars[4].getVariant();
		}
		if (arg5 != null) {
			arg5[0] = macroVars[5].getVariant();
		}
		if (arg6 != null) {
			arg6[0] = macroVars[6].getVariant();
		}
		if (arg7 != null) {
			arg7[0] = macroVars[7].getVariant();
		}
		if (arg8 != null) {
			arg8[0] = macroVars[8].getVariant();
		}
		if (arg9 != null) {
			arg9[0] = macroVars[9].getVariant();
		}
		if (arg10 != null) {
			arg10[0] = macroVars[10].getVariant();
		}
		if (arg11 != null) {
			arg11[0] = macroVars[11].getVariant();
		}
		if (arg12 != null) {
			arg12[0] = macroVars[12].getVariant();
		}
		if (arg13 != null) {
			arg13[0] = macroVars[13].getVariant();
		}
		if (arg14 != null) {
			arg14[0] = macroVars[14].getVariant();
		}
		if (arg15 != null) {
			arg15[0] = macroVars[15].getVariant();
		}
		if (arg16 != null) {
			arg16[0] = macroVars[16].getVariant();
		}

		// As in every overload, the return value is read before any slot is released.
		Variant riveRetVariant = macroVars[31].getVariant();

		for (int i = 0; i < macroVars.length; i++) {
			macroVars[i].release();
		}

		return riveRetVariant;

	}

	/**
	 * Takes 17 caller arguments, the most of any overload here. Slots 18 to 30 are the 13 fillers,
	 * so 1 + 17 + 13 + 1 = 32. Because slot 31 is reserved for the return value, no overload on
	 * this layout can take more than 30 caller arguments.
	 */
	@Override
	public Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3,
							Variant[] arg4, Variant[] arg5, Variant[] arg6,
							Variant[] arg7, Variant[] arg8, Variant[] arg9,
							Variant[] arg10, Variant[] arg11, Variant[] arg12,
							Variant[] arg13, Variant[] arg14, Variant[] arg15, Variant[] arg16,
							Variant[] arg17) throws ComJniException {
		// Run: macro name, by-reference arguments, unused optional arguments, return value
		Variant riRetVariant = new Variant();

		Variant[] macroVars = new Variant[32];

		macroVars[0] = new Variant(macroName, (short) 8, false);
		macroVars[1] = ( arg1 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true);
		macroVars[2] = ( arg2 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true);
		macroVars[3] = ( arg3 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true);
		macroVars[4] = ( arg4 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true);
		macroVars[5] = ( arg5 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true);
		macroVars[6] = ( arg6 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true);
		macroVars[7] = ( arg7 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true);
		macroVars[8] = ( arg8 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true);
		macroVars[9] = ( arg9 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true);
		macroVars[10] = ( arg10 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true);
		macroVars[11] = ( arg11 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true);
		macroVars[12] = ( arg12 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true);
		macroVars[13] = ( arg13 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg13[0], true);
		macroVars[14] = ( arg14 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg14[0], true);
		macroVars[15] = ( arg15 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg15[0], true);
		macroVars[16] = ( arg16 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg16[0], true);
		// arg17 takes slot 17, the last caller slot in this overload; fillers start at 18.
		macroVars[17] = ( arg17 == null ) ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg17[0], true);
		macroVars[18] = new Variant(Variant.createNoParam(), true);
		macroVars[19] = new Variant(Variant.createNoParam(), true);
		macroVars[20] = new Variant(Variant.createNoParam(), true);
		macroVars[21] = new Variant(Variant.createNoParam(), true);
		macroVars[22] = new Variant(Variant.createNoParam(), true);
		macroVars[23] = new Variant(Variant.createNoParam(), true);
		macroVars[24] = new Variant(Variant.createNoParam(), true);
		macroVars[25] = new Variant(Variant.createNoParam(), true);
		macroVars[26] = new Variant(Variant.createNoParam(), true);
		macroVars[27] = new Variant(Variant.createNoParam(), true);
		macroVars[28] = new Variant(Variant.createNoParam(), true);
		macroVars[29] = new Variant(Variant.createNoParam(), true);
		macroVars[30] = new Variant(Variant.createNoParam(), true);
		// Slot 31 must stay the return slot. Moving it would break the read of macroVars[31] after
		// the call.
		macroVars[31] = new Variant(riRetVariant, true);

		vtblCall(776, macroVars, _Application.IID);

		if (arg1 != null) {
			arg1[0] = macroVars[1].getVariant();
		}
		if (arg2 != null) {
			arg2[0] = macroVars[2].getVariant();
		}
		if (arg3 != null) {
			arg3[0] = macroVars[3].getVariant();
		}
		if (arg4 != null) {
			arg4[0] = macroVars[4].getVariant();
		}
		if (arg5 != null) {
			arg5[0] = macroVars[5].getVariant();
		}
		if (arg6 != null) {
			arg6[0] = macroVars[6].getVariant();
		}
		if (arg7 != null) {
			arg7[0] = macroVars[7].getVariant();
		}
		if (arg8 != null) {
			arg8[0] = macroVars[8].getVariant();
		}
		if (arg9 != null) {
			arg9[0] = macroVars[9].getVariant();
		}
		if (arg10 != null) {
			arg10[0] = macroVars[10].getVariant();
		}
		if (arg11 != null) {
			arg11[0] = macroVars[11].getVariant();
		}
		if (arg12 != null) {
			arg12[0] = macroVars[12].getVariant();
		}
		if (arg13 != null) {
			arg13[0] = macroVars[13].getVariant();
		}
		if (arg14 != null) {
			arg14[0] = macroVars[14].getVariant();
		}
		if (arg15 != null) {
			arg15[0] = macroVars[15].getVariant();
		}
		if (arg16 != null) {
			arg16[0] = macroVars[16].getVariant();
		}
		// arg17 is copied back from slot 17, the highest argument slot any overload reads back.
		if (arg17 != null) {
			arg17[0] = macroVars[17].getVariant();
		}

		Variant riveRetVariant = macroVars[31].getVariant();

		// The release covers the whole array, so a slot left null would make this loop throw
		// NullPointerException. Every index from 0 to 31 is assigned above for that reason.
		for (int i = 0; i < macroVars.length; i++) {
			macroVars[i].release();
		}

		return riveRetVariant;

	}

    /**
     * jcw.Word.jcw._ApplicationJCW - implementation of jcw.Word._Application
     */
    /**
     * Runs a macro by name with up to 18 in/out arguments. Each argN is a one-element holder. If
     * it is null, that position gets a type-12 Variant with no native memory. Otherwise element 0
     * is passed in and replaced after the call; later elements are neither passed nor changed. A
     * non-null holder of length 0 throws ArrayIndexOutOfBoundsException before any native call is
     * made.
     */
    @Override
    public Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3,
                       Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7,
                       Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11,
                       Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15,
                       Variant[] arg16, Variant[] arg17, Variant[] arg18)
            throws ComJniException {
        // This object only fills the result slot. rv is reassigned from slot 31 after the call, so
        // this first instance is not the one returned.
        Variant rv = new Variant();
        // The native call always gets 32 slots. The macro name is at 0, holders start at 1,
        // no-param fillers come next, and the result slot is at 31. Here 1 name + 18 holders + 12
        // fillers = 31 slots, so the result lands at index 31. Adding or removing a holder means
        // changing the filler count by the opposite amount to keep that index.
        Variant[] _args = new Variant[]{
                new Variant(macroName, (short) 8,
                false),
                arg1==null?new Variant((NativeMemory) null, (short) 12):
                    new Variant(arg1[0],true),
                arg2==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg2[0],true),
                arg3==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg3[0],true),
                arg4==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg4[0],true),
                arg5==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg5[0],true),
                arg6==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg6[0],true),
                arg7==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg7[0],true),
                arg8==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg8[0],true),
                arg9==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg9[0],true),
                arg10==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg10[0],true),
                arg11==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg11[0],true),
                arg12==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg12[0],true),
                arg13==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg13[0],true),
                arg14==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg14[0],true),
                arg15==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg15[0],true),
                arg16==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg16[0],true),
                arg17==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg17[0],true),
                arg18==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg18[0],true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(rv,true)
        };
        // If this call throws ComJniException, nothing below runs. No holder is updated, this
        // method releases no slot, and the exception reaches the caller.
        vtblCall(776, _args,_Application.IID);
        
        // Holder N maps to slot N because slot 0 holds the macro name. Slot 0 is never copied
        // back. Only non-null holders are written, and only their element 0 is replaced with the
        // value after the call.
        if(arg1!=null)arg1[0] = _args[1].getVariant();
        if(arg2!=null)arg2[0] = _args[2].getVariant();
        if(arg3!=null)arg3[0] = _args[3].getVariant();
        if(arg4!=null)arg4[0] = _args[4].getVariant();
        if(arg5!=null)arg5[0] = _args[5].getVariant();
        if(arg6!=null)arg6[0] = _args[6].getVariant();
        if(arg7!=null)arg7[0] = _args[7].getVariant();
        if(arg8!=null)arg8[0] = _args[8].getVariant();
        if(arg9!=null)arg9[0] = _args[9].getVariant();
        if(arg10!=null)arg10[0] = _args[10].getVariant();
        if(arg11!=null)arg11[0] = _args[11].getVariant();
        if(arg12!=null)arg12[0] = _args[12].getVariant();
        if(arg13!=null)arg13[0] = _args[13].getVariant();
        if(arg14!=null)arg14[0] = _args[14].getVariant();
        if(arg15!=null)arg15[0] = _args[15].getVariant();
        if(arg16!=null)arg16[0] = _args[16].getVariant();
        if(arg17!=null)arg17[0] = _args[17].getVariant();
        if(arg18!=null)arg18[0] = _args[18].getVariant();
        // Index 31 must match where new Variant(rv,true) sits in the array above. Any other index
        // would return an argument or a filler instead of the result.
        rv = _args[31].getVariant();
        // Every slot is released, including the name, the fillers and the result slot. Holder
        // values and the result are read out first, so those reads must stay above this loop.
        for(int i=0;i<_args.length;i++)_args[i].release();
        return rv;
        
    }

    /**
     * Same contract as the 18-holder overload with arg19 added. The array stays at 32 slots, so
     * there is one filler fewer.
     */
    @Override
    public Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3,
                       Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7,
                       Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11,
                       Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15,
                       Variant[] arg16, Variant[] arg17, Variant[] arg18, Variant[] arg19)
            throws ComJniException {
        // Fills slot 31 only. It is replaced by the value read back after the call.
        Variant rv = new Variant();
        // 1 name + 19 holders + 11 fillers = 31 slots, so the result is still at index 31. The
        // name slot is the only one built with false.
        Variant[] _args = new Variant[]{
                new Variant(macroName, (short) 8,
                false),
                arg1==null?new Variant((NativeMemory) null, (short) 12):
                    new Variant(arg1[0],true),
                arg2==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg2[0],true),
                arg3==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg3[0],true),
                arg4==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg4[0],true),
                arg5==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg5[0],true),
                arg6==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg6[0],true),
                arg7==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg7[0],true),
                arg8==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg8[0],true),
                arg9==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg9[0],true),
                arg10==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg10[0],true),
                arg11==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg11[0],true),
                arg12==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg12[0],true),
                arg13==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg13[0],true),
                arg14==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg14[0],true),
                arg15==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg15[0],true),
                arg16==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg16[0],true),
                arg17==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg17[0],true),
                arg18==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg18[0],true),
                arg19==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg19[0],true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(rv,true)
        };
        // Same vtable slot and IID as every other overload. Only the number of real holders
        // differs, with fillers making up the rest.
        vtblCall(776, _args,_Application.IID);
        
        // Same mapping as the other overloads: holder N reads slot N, and null holders are
        // skipped.
        if(arg1!=null)arg1[0] = _args[1].getVariant();
        if(arg2!=null)arg2[0] = _args[2].getVariant();
        if(arg3!=null)arg3[0] = _args[3].getVariant();
        if(arg4!=null)arg4[0] = _args[4].getVariant();
        if(arg5!=null)arg5[0] = _args[5].getVariant();
        if(arg6!=null)arg6[0] = _args[6].getVariant();
        if(arg7!=null)arg7[0] = _args[7].getVariant();
        if(arg8!=null)arg8[0] = _args[8].getVariant();
        if(arg9!=null)arg9[0] = _args[9].getVariant();
        if(arg10!=null)arg10[0] = _args[10].getVariant();
        if(arg11!=null)arg11[0] = _args[11].getVariant();
        if(arg12!=null)arg12[0] = _args[12].getVariant();
        if(arg13!=null)arg13[0] = _args[13].getVariant();
        if(arg14!=null)arg14[0] = _args[14].getVariant();
        if(arg15!=null)arg15[0] = _args[15].getVariant();
        if(arg16!=null)arg16[0] = _args[16].getVariant();
        if(arg17!=null)arg17[0] = _args[17].getVariant();
        if(arg18!=null)arg18[0] = _args[18].getVariant();
        if(arg19!=null)arg19[0] = _args[19].getVariant();
        // Still index 31. The result slot does not move with the holder count, because the fillers
        // absorb the difference.
        rv = _args[31].getVariant();
        // Runs only after all holders and the result are copied out. A throw from vtblCall skips
        // it.
        for(int i=0;i<_args.length;i++)_args[i].release();
        return rv;
    }

    /**
     * Adds arg20 to the 19-holder form. Fillers drop to 10 so the array stays 32 long.
     */
    @Override
    public Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3,
                       Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7,
                       Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11,
                       Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15,
                       Variant[] arg16, Variant[] arg17, Variant[] arg18, Variant[] arg19,
                       Variant[] arg20) throws ComJniException {
        // Fills slot 31 only. It is replaced by the value read back after the call.
        Variant rv = new Variant();
        // 1 name + 20 holders + 10 fillers = 31 slots, followed by the result at 31.
        Variant[] _args = new Variant[]{
                new Variant(macroName, (short) 8,
                false),
                arg1==null?new Variant((NativeMemory) null, (short) 12):
                    new Variant(arg1[0],true),
                arg2==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg2[0],true),
                arg3==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg3[0],true),
                arg4==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg4[0],true),
                arg5==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg5[0],true),
                arg6==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg6[0],true),
                arg7==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg7[0],true),
                arg8==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg8[0],true),
                arg9==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg9[0],true),
                arg10==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg10[0],true),
                arg11==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg11[0],true),
                arg12==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg12[0],true),
                arg13==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg13[0],true),
                arg14==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg14[0],true),
                arg15==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg15[0],true),
                arg16==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg16[0],true),
                arg17==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg17[0],true),
                arg18==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg18[0],true),
                arg19==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg19[0],true),
                arg20==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg20[0],true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(rv,true)
        };
        // Same entry and IID as the other overloads. The array passed is always 32 long.
        vtblCall(776, _args,_Application.IID);
        
        // Writes back slots 1 to 20. Slots 21 to 30 are fillers and are not read.
        if(arg1!=null)arg1[0] = _args[1].getVariant();
        if(arg2!=null)arg2[0] = _args[2].getVariant();
        if(arg3!=null)arg3[0] = _args[3].getVariant();
        if(arg4!=null)arg4[0] = _args[4].getVariant();
        if(arg5!=null)arg5[0] = _args[5].getVariant();
        if(arg6!=null)arg6[0] = _args[6].getVariant();
        if(arg7!=null)arg7[0] = _args[7].getVariant();
        if(arg8!=null)arg8[0] = _args[8].getVariant();
        if(arg9!=null)arg9[0] = _args[9].getVariant();
        if(arg10!=null)arg10[0] = _args[10].getVariant();
        if(arg11!=null)arg11[0] = _args[11].getVariant();
        if(arg12!=null)arg12[0] = _args[12].getVariant();
        if(arg13!=null)arg13[0] = _args[13].getVariant();
        if(arg14!=null)arg14[0] = _args[14].getVariant();
        if(arg15!=null)arg15[0] = _args[15].getVariant();
        if(arg16!=null)arg16[0] = _args[16].getVariant();
        if(arg17!=null)arg17[0] = _args[17].getVariant();
        if(arg18!=null)arg18[0] = _args[18].getVariant();
        if(arg19!=null)arg19[0] = _args[19].getVariant();
        if(arg20!=null)arg20[0] = _args[20].getVariant();
        // Index 31 holds in every overload. Changing it here alone would break only this arity.
        rv = _args[31].getVariant();
        // Release comes last, after every value is read. Nothing from _args is used after this
        // loop.
        for(int i=0;i<_args.length;i++)_args[i].release();
        return rv;
    }

    /**
     * Largest overload, with 21 holders and 9 fillers, still 32 slots in total. Null and
     * empty-holder behaviour match the 18-holder form.
     */
    @Override
    public Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3,
                       Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7,
                       Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11,
                       Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15,
                       Variant[] arg16, Variant[] arg17, Variant[] arg18, Variant[] arg19,
                       Variant[] arg20, Variant[] arg21) throws ComJniException {
        // Fills slot 31 only. It is replaced by the value read back after the call.
        Variant rv = new Variant();
        // 1 name + 21 holders + 9 fillers = 31 slots, with the result at 31. A 22nd holder would
        // leave 8 fillers to keep the total at 32.
        Variant[] _args = new Variant[]{
                new Variant(macroName, (short) 8,
                false),
                arg1==null?new Variant((NativeMemory) null, (short) 12):
                    new Variant(arg1[0],true),
                arg2==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg2[0],true),
                arg3==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg3[0],true),
                arg4==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg4[0],true),
                arg5==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg5[0],true),
                arg6==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg6[0],true),
                arg7==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg7[0],true),
                arg8==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg8[0],true),
                arg9==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg9[0],true),
                arg10==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg10[0],true),
                arg11==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg11[0],true),
                arg12==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg12[0],true),
                arg13==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg13[0],true),
                arg14==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg14[0],true),
                arg15==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg15[0],true),
                arg16==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg16[0],true),
                arg17==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg17[0],true),
                arg18==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg18[0],true),
                arg19==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg19[0],true),
                arg20==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg20[0],true),
                arg21==null?new Variant((NativeMemory) null, (short) 12):
                        new Variant(arg21[0],true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(Variant.createNoParam(),true),
                new Variant(rv,true)
        };
        // Same entry and IID as the other overloads, so all four forms differ only in how many
        // argument slots carry caller values.
        vtblCall(776, _args,_Application.IID);
        
        // Writes back slots 1 to 21. Slots 22 to 30 are fillers and are not read.
        if(arg1!=null)arg1[0] = _args[1].getVariant();
        if(arg2!=null)arg2[0] = _args[2].getVariant();
        if(arg3!=null)arg3[0] = _args[3].getVariant();
        if(arg4!=null)arg4[0] = _args[4].getVariant();
        if(arg5!=null)arg5[0] = _args[5].getVariant();
        if(arg6!=null)arg6[0] = _args[6].getVariant();
        if(arg7!=null)arg7[0] = _args[7].getVariant();
        if(arg8!=null)arg8[0] = _args[8].getVariant();
        if(arg9!=null)arg9[0] = _args[9].getVariant();
        if(arg10!=null)arg10[0] = _args[10].getVariant();
        if(arg11!=null)arg11[0] = _args[11].getVariant();
        if(arg12!=null)arg12[0] = _args[12].getVariant();
        if(arg13!=null)arg13[0] = _args[13].getVariant();
        if(arg14!=null)arg14[0] = _args[14].getVariant();
        if(arg15!=null)arg15[0] = _args[15].getVariant();
        if(arg16!=null)arg16[0] = _args[16].getVariant();
        if(arg17!=null)arg17[0] = _args[17].getVariant();
        if(arg18!=null)arg18[0] = _args[18].getVariant();
        if(arg19!=null)arg19[0] = _args[19].getVariant();
        if(arg20!=null)arg20[0] = _args[20].getVariant();
        if(arg21!=null)arg21[0] = _args[21].getVariant();
        // Same fixed result index as the smaller overloads.
        rv = _args[31].getVariant();
        // Releases all 32 slots after the reads above.
        for(int i=0;i<_args.length;i++)_args[i].release();
        return rv;
    }

   /**
    * Wrapper for _Application that issues calls through vtblCall. Each run overload takes the macro
    * name plus 22, 23 or 24 optional in/out holders, and always passes exactly 32 argument Variants.
    */
   /**
    * Each non-null OptionalParamK is a holder array. Its element 0 is sent to the call and is then
    * replaced with the value read back from the same slot. A null holder sends an empty slot and
    * gets nothing written back. A non-null holder of length 0 throws
    * ArrayIndexOutOfBoundsException while the arguments are being built, before vtblCall runs.
    */
   @Override
   public Variant run(String Macro, Variant[] OptionalParam1, Variant[] OptionalParam2, Variant[] OptionalParam3, Variant[] OptionalParam4, Variant[] OptionalParam5, Variant[] OptionalParam6, Variant[] OptionalParam7, Variant[] OptionalParam8, Variant[] OptionalParam9, Variant[] OptionalParam10, Variant[] OptionalParam11, Variant[] OptionalParam12, Variant[] OptionalParam13, Variant[] OptionalParam14, Variant[] OptionalParam15, Variant[] OptionalParam16, Variant[] OptionalParam17, Variant[] OptionalParam18, Variant[] OptionalParam19, Variant[] OptionalParam20, Variant[] OptionalParam21, Variant[] OptionalParam22) throws ComJniException {
      // This empty Variant is wrapped into the last entry, index 31, which is where the result is
      // read back after the call.
      Variant retVal = new Variant();
      // The layout is fixed at 32 entries: macro name at 0, OptionalParamK at index K,
      // createNoParam fillers after the last holder, and the result at 31. Here that is 1 + 22 + 8
      // + 1 = 32. Changing the number of fillers moves the result slot away from the index 31 that
      // is read below.
      Variant[] params = new Variant[] {
         new Variant(Macro, (short) 8, false), 
         OptionalParam1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam1[0], true), 
         OptionalParam2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam2[0], true), 
         OptionalParam3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam3[0], true), 
         OptionalParam4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam4[0], true), 
         OptionalParam5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam5[0], true), 
         OptionalParam6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam6[0], true), 
         OptionalParam7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam7[0], true), 
         OptionalParam8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam8[0], true), 
         OptionalParam9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam9[0], true), 
         OptionalParam10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam10[0], true), 
         OptionalParam11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam11[0], true), 
         OptionalParam12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam12[0], true), 
         OptionalParam13 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam13[0], true), 
         OptionalParam14 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam14[0], true), 
         OptionalParam15 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam15[0], true), 
         OptionalParam16 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam16[0], true), 
         OptionalParam17 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam17[0], true), 
         OptionalParam18 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam18[0], true), 
         OptionalParam19 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam19[0], true), 
         OptionalParam20 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam20[0], true), 
         OptionalParam21 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam21[0], true), 
         OptionalParam22 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam22[0], true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(retVal, true)};
      // All three overloads use the same slot 776 and the same 32-entry layout. Only the split
      // between holders and fillers differs.
      this.vtblCall(776, params, _Application.IID);
      // Each write-back reads the same index K that the holder was placed at above. When a holder
      // is added or removed, both lists must change together.
      if (OptionalParam1 != null) OptionalParam1[0] = params[1].getVariant();
      if (OptionalParam2 != null) OptionalParam2[0] = params[2].getVariant();
      if (OptionalParam3 != null) OptionalParam3[0] = params[3].getVariant();
      if (OptionalParam4 != null) OptionalParam4[0] = params[4].getVariant();
      if (OptionalParam5 != null) OptionalParam5[0] = params[5].getVariant();
      if (OptionalParam6 != null) OptionalParam6[0] = params[6].getVariant();
      if (OptionalParam7 != null) OptionalParam7[0] = params[7].getVariant();
      if (OptionalParam8 != null) OptionalParam8[0] = params[8].getVariant();
      if (OptionalParam9 != null) OptionalParam9[0] = params[9].getVariant();
      if (OptionalParam10 != null) OptionalParam10[0] = params[10].getVariant();
      if (OptionalParam11 != null) OptionalParam11[0] = params[11].getVariant();
      if (OptionalParam12 != null) OptionalParam12[0] = params[12].getVariant();
      if (OptionalParam13 != null) OptionalParam13[0] = params[13].getVariant();
      if (OptionalParam14 != null) OptionalParam14[0] = params[14].getVariant();
      if (OptionalParam15 != null) OptionalParam15[0] = params[15].getVariant();
      if (OptionalParam16 != null) OptionalParam16[0] = params[16].getVariant();
      if (OptionalParam17 != null) OptionalParam17[0] = params[17].getVariant();
      if (OptionalParam18 != null) OptionalParam18[0] = params[18].getVariant();
      if (OptionalParam19 != null) OptionalParam19[0] = params[19].getVariant();
      if (OptionalParam20 != null) OptionalParam20[0] = params[20].getVariant();
      if (OptionalParam21 != null) OptionalParam21[0] = params[21].getVariant();
      if (OptionalParam22 != null) OptionalParam22[0] = params[22].getVariant();
      // This must be read before the release loop, because that loop releases the entry this value
      // is taken from.
      Variant returnValue = params[31].getVariant();
      // Releases every entry, including the macro name and the fillers. The holders and the result
      // have already been read at this point.
      for (int i = 0; i < params.length; ++i) {
         params[i].release();
      }

      return returnValue;
   }
   
   /**
    * Same contract as the 22-holder overload, with OptionalParam23 added at index 23.
    */
   @Override
   public Variant run(String Macro, Variant[] OptionalParam1, Variant[] OptionalParam2, Variant[] OptionalParam3, Variant[] OptionalParam4, Variant[] OptionalParam5, Variant[] OptionalParam6, Variant[] OptionalParam7, Variant[] OptionalParam8, Variant[] OptionalParam9, Variant[] OptionalParam10, Variant[] OptionalParam11, Variant[] OptionalParam12, Variant[] OptionalParam13, Variant[] OptionalParam14, Variant[] OptionalParam15, Variant[] OptionalParam16, Variant[] OptionalParam17, Variant[] OptionalParam18, Variant[] OptionalParam19, Variant[] OptionalParam20, Variant[] OptionalParam21, Variant[] OptionalParam22, Variant[] OptionalParam23) throws ComJniException {
      Variant retVal = new Variant();
      // 1 + 23 + 7 + 1 = 32. One filler fewer than in the 22-holder overload keeps the result at
      // index 31.
      Variant[] params = new Variant[] {
         new Variant(Macro, (short) 8, false), 
         OptionalParam1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam1[0], true),
         OptionalParam2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam2[0], true),
         OptionalParam3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam3[0], true),
         OptionalParam4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam4[0], true),
         OptionalParam5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam5[0], true),
         OptionalParam6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam6[0], true),
         OptionalParam7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam7[0], true),
         OptionalParam8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam8[0], true),
         OptionalParam9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam9[0], true),
         OptionalParam10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam10[0], true),
         OptionalParam11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam11[0], true),
         OptionalParam12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam12[0], true),
         OptionalParam13 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam13[0], true),
         OptionalParam14 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam14[0], true),
         OptionalParam15 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam15[0], true),
         OptionalParam16 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam16[0], true),
         OptionalParam17 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam17[0], true),
         OptionalParam18 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam18[0], true),
         OptionalParam19 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam19[0], true),
         OptionalParam20 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam20[0], true),
         OptionalParam21 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam21[0], true),
         OptionalParam22 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam22[0], true),
         OptionalParam23 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam23[0], true),
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(retVal, true)};
      this.vtblCall(776, params, _Application.IID);
      if (OptionalParam1 != null) OptionalParam1[0] = params[1].getVariant();
      if (OptionalParam2 != null) OptionalParam2[0] = params[2].getVariant();
      if (OptionalParam3 != null) OptionalParam3[0] = params[3].getVariant();
      if (OptionalParam4 != null) OptionalParam4[0] = params[4].getVariant();
      if (OptionalParam5 != null) OptionalParam5[0] = params[5].getVariant();
      if (OptionalParam6 != null) OptionalParam6[0] = params[6].getVariant();
      if (OptionalParam7 != null) OptionalParam7[0] = params[7].getVariant();
      if (OptionalParam8 != null) OptionalParam8[0] = params[8].getVariant();
      if (OptionalParam9 != null) OptionalParam9[0] = params[9].getVariant();
      if (OptionalParam10 != null) OptionalParam10[0] = params[10].getVariant();
      if (OptionalParam11 != null) OptionalParam11[0] = params[11].getVariant();
      if (OptionalParam12 != null) OptionalParam12[0] = params[12].getVariant();
      if (OptionalParam13 != null) OptionalParam13[0] = params[13].getVariant();
      if (OptionalParam14 != null) OptionalParam14[0] = params[14].getVariant();
      if (OptionalParam15 != null) OptionalParam15[0] = params[15].getVariant();
      if (OptionalParam16 != null) OptionalParam16[0] = params[16].getVariant();
      if (OptionalParam17 != null) OptionalParam17[0] = params[17].getVariant();
      if (OptionalParam18 != null) OptionalParam18[0] = params[18].getVariant();
      if (OptionalParam19 != null) OptionalParam19[0] = params[19].getVariant();
      if (OptionalParam20 != null) OptionalParam20[0] = params[20].getVariant();
      if (OptionalParam21 != null) OptionalParam21[0] = params[21].getVariant();
      if (OptionalParam22 != null) OptionalParam22[0] = params[22].getVariant();
      if (OptionalParam23 != null) OptionalParam23[0] = params[23].getVariant();
      // Index 31 holds the result in every overload, whatever number of holders is passed.
      Variant returnValue = params[31].getVariant();
      for (int i = 0; i < params.length; ++i) {
         params[i].release();
      }

      return returnValue;
   }
   
   /**
    * Same contract with 24 holders, the most any overload here accepts.
    */
   @Override
   public Variant run(String Macro, Variant[] OptionalParam1, Variant[] OptionalParam2, Variant[] OptionalParam3, Variant[] OptionalParam4, Variant[] OptionalParam5, Variant[] OptionalParam6, Variant[] OptionalParam7, Variant[] OptionalParam8, Variant[] OptionalParam9, Variant[] OptionalParam10, Variant[] OptionalParam11, Variant[] OptionalParam12, Variant[] OptionalParam13, Variant[] OptionalParam14, Variant[] OptionalParam15, Variant[] OptionalParam16, Variant[] OptionalParam17, Variant[] OptionalParam18, Variant[] OptionalParam19, Variant[] OptionalParam20, Variant[] OptionalParam21, Variant[] OptionalParam22, Variant[] OptionalParam23, Variant[] OptionalParam24) throws ComJniException {
      Variant retVal = new Variant();
      // 1 + 24 + 6 + 1 = 32. Six fillers keep the result at index 31.
      Variant[] params = new Variant[] {
         new Variant(Macro, (short) 8, false), 
         OptionalParam1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam1[0], true),
         OptionalParam2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam2[0], true),
         OptionalParam3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam3[0], true),
         OptionalParam4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam4[0], true),
         OptionalParam5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam5[0], true),
         OptionalParam6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam6[0], true),
         OptionalParam7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam7[0], true),
         OptionalParam8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam8[0], true),
         OptionalParam9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam9[0], true),
         OptionalParam10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam10[0], true),
         OptionalParam11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam11[0], true),
         OptionalParam12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam12[0], true),
         OptionalParam13 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam13[0], true),
         OptionalParam14 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam14[0], true),
         OptionalParam15 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam15[0], true),
         OptionalParam16 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam16[0], true),
         OptionalParam17 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam17[0], true),
         OptionalParam18 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam18[0], true),
         OptionalParam19 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam19[0], true),
         OptionalParam20 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam20[0], true),
         OptionalParam21 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam21[0], true),
         OptionalParam22 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam22[0], true),
         OptionalParam23 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam23[0], true),
         OptionalParam24 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(OptionalParam24[0], true),
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(Variant.createNoParam(), true), 
         new Variant(retVal, true)};
      this.vtblCall(776, params, _Application.IID);
      if (OptionalParam1 != null) OptionalParam1[0] = params[1].getVariant();
      if (OptionalParam2 != null) OptionalParam2[0] = params[2].getVariant();
      if (OptionalParam3 != null) OptionalParam3[0] = params[3].getVariant();
      if (OptionalParam4 != null) OptionalParam4[0] = params[4].getVariant();
      if (OptionalParam5 != null) OptionalParam5[0] = params[5].getVariant();
      if (OptionalParam6 != null) OptionalParam6[0] = params[6].getVariant();
      if (OptionalParam7 != null) OptionalParam7[0] = params[7].getVariant();
      if (OptionalParam8 != null) OptionalParam8[0] = params[8].getVariant();
      if (OptionalParam9 != null) OptionalParam9[0] = params[9].getVariant();
      if (OptionalParam10 != null) OptionalParam10[0] = params[10].getVariant();
      if (OptionalParam11 != null) OptionalParam11[0] = params[11].getVariant();
      if (OptionalParam12 != null) OptionalParam12[0] = params[12].getVariant();
      if (OptionalParam13 != null) OptionalParam13[0] = params[13].getVariant();
      if (OptionalParam14 != null) OptionalParam14[0] = params[14].getVariant();
      if (OptionalParam15 != null) OptionalParam15[0] = params[15].getVariant();
      if (OptionalParam16 != null) OptionalParam16[0] = params[16].getVariant();
      if (OptionalParam17 != null) OptionalParam17[0] = params[17].getVariant();
      if (OptionalParam18 != null) OptionalParam18[0] = params[18].getVariant();
      if (OptionalParam19 != null) OptionalParam19[0] = params[19].getVariant();
      if (OptionalParam20 != null) OptionalParam20[0] = params[20].getVariant();
      if (OptionalParam21 != null) OptionalParam21[0] = params[21].getVariant();
      if (OptionalParam22 != null) OptionalParam22[0] = params[22].getVariant();
      if (OptionalParam23 != null) OptionalParam23[0] = params[23].getVariant();
      if (OptionalParam24 != null) OptionalParam24[0] = params[24].getVariant();
      Variant returnValue = params[31].getVariant();
      for (int i = 0; i < params.length; ++i) {
         params[i].release();
      }

      return returnValue;
   }

	/**
	 * Java-side wrapper for the _Application interface, built on IDispatchJCW. The three run overloads
	 * all make the same call and differ only in how many of the 32 argument slots carry caller values
	 * and how many are filled with no-param markers.
	 */
	/**
	 * Calls run with the macro name and up to 26 optional arguments. Each objectN is an in/out
	 * holder: null means the argument is left out, and a non-null array must have at least one
	 * element. Index 0 is sent and then overwritten with the value that comes back. A non-null
	 * empty array throws ArrayIndexOutOfBoundsException while the argument list is being built,
	 * before any call is made.
	 */
	@Override
	public Variant run(String msoAutoMacro, Variant[] object1,
			Variant[] object2, Variant[] object3, Variant[] object4,
			Variant[] object5, Variant[] object6, Variant[] object7,
			Variant[] object8, Variant[] object9, Variant[] object10,
			Variant[] object11, Variant[] object12, Variant[] object13,
			Variant[] object14, Variant[] object15, Variant[] object16,
			Variant[] object17, Variant[] object18, Variant[] object19,
			Variant[] object20, Variant[] object21, Variant[] object22,
			Variant[] object23, Variant[] object24, Variant[] object25,
			Variant[] object26) throws ComJniException {
		Variant ret = new Variant();
		// The slot order must match the position of each parameter in the call. Slot 0 is the
		// macro name, slots 1-26 are object1-object26, slots 27-30 are no-param markers and slot
		// 31 takes the result. That gives 1 + 26 + 4 + 1 = 32 slots. Removing a marker would move
		// the result slot, so the read of args[31] would no longer find it.
		Variant[] args = {
				new Variant(msoAutoMacro, (short) 8, false),
				object1 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object1[0], true),
				object2 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object2[0], true),
				object3 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object3[0], true),
				object4 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object4[0], true),
				object5 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object5[0], true),
				object6 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object6[0], true),
				object7 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object7[0], true),
				object8 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object8[0], true),
				object9 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object9[0], true),
				object10 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object10[0], true),
				object11 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object11[0], true),
				object12 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object12[0], true),
				object13 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object13[0], true),
				object14 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object14[0], true),
				object15 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object15[0], true),
				object16 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object16[0], true),
				object17 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object17[0], true),
				object18 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object18[0], true),
				object19 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object19[0], true),
				object20 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object20[0], true),
				object21 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object21[0], true),
				object22 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object22[0], true),
				object23 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object23[0], true),
				object24 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object24[0], true),
				object25 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object25[0], true),
				object26 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object26[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(ret, true) };
		// All three overloads pass the same slot number and IID. Only the makeup of args differs
		// between them.
		vtblCall(776, args, _Application.IID);
		// Write-backs happen only for holders the caller supplied. A null holder's slot was a
		// placeholder built from null memory, and nothing is copied out of it. If vtblCall throws,
		// none of these lines run and every holder keeps its old value.
		if (object1 != null)
			object1[0] = args[1].getVariant();
		if (object2 != null)
			object2[0] = args[2].getVariant();
		if (object3 != null)
			object3[0] = args[3].getVariant();
		if (object4 != null)
			object4[0] = args[4].getVariant();
		if (object5 != null)
			object5[0] = args[5].getVariant();
		if (object6 != null)
			object6[0] = args[6].getVariant();
		if (object7 != null)
			object7[0] = args[7].getVariant();
		if (object8 != null)
			object8[0] = args[8].getVariant();
		if (object9 != null)
			object9[0] = args[9].getVariant();
		if (object10 != null)
			object10[0] = args[10].getVariant();
		if (object11 != null)
			object11[0] = args[11].getVariant();
		if (object12 != null)
			object12[0] = args[12].getVariant();
		if (object13 != null)
			object13[0] = args[13].getVariant();
		if (object14 != null)
			object14[0] = args[14].getVariant();
		if (object15 != null)
			object15[0] = args[15].getVariant();
		if (object16 != null)
			object16[0] = args[16].getVariant();
		if (object17 != null)
			object17[0] = args[17].getVariant();
		if (object18 != null)
			object18[0] = args[18].getVariant();
		if (object19 != null)
			object19[0] = args[19].getVariant();
		if (object20 != null)
			object20[0] = args[20].getVariant();
		if (object21 != null)
			object21[0] = args[21].getVariant();
		if (object22 != null)
			object22[0] = args[22].getVariant();
		if (object23 != null)
			object23[0] = args[23].getVariant();
		if (object24 != null)
			object24[0] = args[24].getVariant();
		if (object25 != null)
			object25[0] = args[25].getVariant();
		if (object26 != null)
			object26[0] = args[26].getVariant();
		// Index 31 is the last slot in every overload because each one pads to 32 slots.
		ret = args[31].getVariant();
		// Every slot is released, including the placeholders, the no-param markers and the result
		// slot. All results have already been read into the holders and ret at this point, so this
		// loop must stay after every getVariant call.
		for (int count = 0; count < args.length; count++) {
			args[count].release();
		}
		return ret;
	}

	/**
	 * Same call as the 26-argument overload, but object26 is left out and one more no-param marker
	 * takes its slot. object1-object25 follow the same in/out holder rules.
	 */
	@Override
	public Variant run(String msoAutoMacro, Variant[] object1,
			Variant[] object2, Variant[] object3, Variant[] object4,
			Variant[] object5, Variant[] object6, Variant[] object7,
			Variant[] object8, Variant[] object9, Variant[] object10,
			Variant[] object11, Variant[] object12, Variant[] object13,
			Variant[] object14, Variant[] object15, Variant[] object16,
			Variant[] object17, Variant[] object18, Variant[] object19,
			Variant[] object20, Variant[] object21, Variant[] object22,
			Variant[] object23, Variant[] object24, Variant[] object25)
			throws ComJniException {
		Variant ret = new Variant();
		// 1 macro name + 25 caller slots + 5 no-param markers + 1 result slot = 32. Slot 26, which
		// the 26-argument overload fills from object26, is a marker here. This keeps the result at
		// index 31.
		Variant[] args = {
				new Variant(msoAutoMacro, (short) 8, false),
				object1 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object1[0], true),
				object2 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object2[0], true),
				object3 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object3[0], true),
				object4 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object4[0], true),
				object5 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object5[0], true),
				object6 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object6[0], true),
				object7 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object7[0], true),
				object8 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object8[0], true),
				object9 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object9[0], true),
				object10 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object10[0], true),
				object11 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object11[0], true),
				object12 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object12[0], true),
				object13 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object13[0], true),
				object14 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object14[0], true),
				object15 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object15[0], true),
				object16 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object16[0], true),
				object17 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object17[0], true),
				object18 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object18[0], true),
				object19 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object19[0], true),
				object20 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object20[0], true),
				object21 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object21[0], true),
				object22 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object22[0], true),
				object23 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object23[0], true),
				object24 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object24[0], true),
				object25 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object25[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(ret, true) };
		// The slot number and IID match the other overloads, so the padding alone controls how
		// many arguments the callee sees as supplied.
		vtblCall(776, args, _Application.IID);
		if (object1 != null)
			object1[0] = args[1].getVariant();
		if (object2 != null)
			object2[0] = args[2].getVariant();
		if (object3 != null)
			object3[0] = args[3].getVariant();
		if (object4 != null)
			object4[0] = args[4].getVariant();
		if (object5 != null)
			object5[0] = args[5].getVariant();
		if (object6 != null)
			object6[0] = args[6].getVariant();
		if (object7 != null)
			object7[0] = args[7].getVariant();
		if (object8 != null)
			object8[0] = args[8].getVariant();
		if (object9 != null)
			object9[0] = args[9].getVariant();
		if (object10 != null)
			object10[0] = args[10].getVariant();
		if (object11 != null)
			object11[0] = args[11].getVariant();
		if (object12 != null)
			object12[0] = args[12].getVariant();
		if (object13 != null)
			object13[0] = args[13].getVariant();
		if (object14 != null)
			object14[0] = args[14].getVariant();
		if (object15 != null)
			object15[0] = args[15].getVariant();
		if (object16 != null)
			object16[0] = args[16].getVariant();
		if (object17 != null)
			object17[0] = args[17].getVariant();
		if (object18 != null)
			object18[0] = args[18].getVariant();
		if (object19 != null)
			object19[0] = args[19].getVariant();
		if (object20 != null)
			object20[0] = args[20].getVariant();
		if (object21 != null)
			object21[0] = args[21].getVariant();
		if (object22 != null)
			object22[0] = args[22].getVariant();
		if (object23 != null)
			object23[0] = args[23].getVariant();
		if (object24 != null)
			object24[0] = args[24].getVariant();
		if (object25 != null)
			object25[0] = args[25].getVariant();
		// The result stays at index 31 even though only 25 holders are used. Writing args[26] here
		// would read a marker slot.
		ret = args[31].getVariant();
		for (int count = 0; count < args.length; count++) {
			args[count].release();
		}
		return ret;
	}

	/**
	 * Same call with 27 optional arguments, the most any overload takes. Each objectN follows the
	 * same in/out holder rules: null means left out, and otherwise index 0 is sent and then
	 * replaced.
	 */
	@Override
	public Variant run(String msoAutoMacro, Variant[] object1,
			Variant[] object2, Variant[] object3, Variant[] object4,
			Variant[] object5, Variant[] object6, Variant[] object7,
			Variant[] object8, Variant[] object9, Variant[] object10,
			Variant[] object11, Variant[] object12, Variant[] object13,
			Variant[] object14, Variant[] object15, Variant[] object16,
			Variant[] object17, Variant[] object18, Variant[] object19,
			Variant[] object20, Variant[] object21, Variant[] object22,
			Variant[] object23, Variant[] object24, Variant[] object25,
			Variant[] object26, Variant[] object27) throws ComJniException {
		Variant ret = new Variant();
		// 1 macro name + 27 caller slots + 3 no-param markers + 1 result slot = 32. Adding another
		// caller argument here would mean dropping a marker to keep the result at index 31.
		Variant[] args = {
				new Variant(msoAutoMacro, (short) 8, false),
				object1 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object1[0], true),
				object2 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object2[0], true),
				object3 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object3[0], true),
				object4 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object4[0], true),
				object5 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object5[0], true),
				object6 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object6[0], true),
				object7 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object7[0], true),
				object8 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object8[0], true),
				object9 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object9[0], true),
				object10 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object10[0], true),
				object11 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object11[0], true),
				object12 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object12[0], true),
				object13 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object13[0], true),
				object14 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object14[0], true),
				object15 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object15[0], true),
				object16 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object16[0], true),
				object17 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object17[0], true),
				object18 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object18[0], true),
				object19 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object19[0], true),
				object20 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object20[0], true),
				object21 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object21[0], true),
				object22 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object22[0], true),
				object23 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object23[0], true),
				object24 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object24[0], true),
				object25 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object25[0], true),
				object26 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object26[0], true),
				object27 == null ? new Variant((NativeMemory) null,
						(short) 12)
						: new Variant(object27[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(ret, true) };
		vtblCall(776, args, _Application.IID);
		if (object1 != null)
			object1[0] = args[1].getVariant();
		if (object2 != null)
			object2[0] = args[2].getVariant();
		if (object3 != null)
			object3[0] = args[3].getVariant();
		if (object4 != null)
			object4[0] = args[4].getVariant();
		if (object5 != null)
			object5[0] = args[5].getVariant();
		if (object6 != null)
			object6[0] = args[6].getVariant();
		if (object7 != null)
			object7[0] = args[7].getVariant();
		if (object8 != null)
			object8[0] = args[8].getVariant();
		if (object9 != null)
			object9[0] = args[9].getVariant();
		if (object10 != null)
			object10[0] = args[10].getVariant();
		if (object11 != null)
			object11[0] = args[11].getVariant();
		if (object12 != null)
			object12[0] = args[12].getVariant();
		if (object13 != null)
			object13[0] = args[13].getVariant();
		if (object14 != null)
			object14[0] = args[14].getVariant();
		if (object15 != null)
			object15[0] = args[15].getVariant();
		if (object16 != null)
			object16[0] = args[16].getVariant();
		if (object17 != null)
			object17[0] = args[17].getVariant();
		if (object18 != null)
			object18[0] = args[18].getVariant();
		if (object19 != null)
			object19[0] = args[19].getVariant();
		if (object20 != null)
			object20[0] = args[20].getVariant();
		if (object21 != null)
			object21[0] = args[21].getVariant();
		if (object22 != null)
			object22[0] = args[22].getVariant();
		if (object23 != null)
			object23[0] = args[23].getVariant();
		if (object24 != null)
			object24[0] = args[24].getVariant();
		if (object25 != null)
			object25[0] = args[25].getVariant();
		if (object26 != null)
			object26[0] = args[26].getVariant();
		if (object27 != null)
			object27[0] = args[27].getVariant();
		// Read before the release loop below, which also releases this slot.
		ret = args[31].getVariant();
		for (int count = 0; count < args.length; count++) {
			args[count].release();
		}
		return ret;
	}

    /**
     * Wraps the Word application object. The Run overloads pass a macro name and up to thirty
     * by-reference arguments through a native vtable call; printOut prints with default options.
     */
    /**
     * Runs the named macro with twenty-eight by-reference arguments. Each non-null array is read
     * at element 0 before the call and has element 0 replaced after it; a null array sends an
     * empty slot and gets nothing back.
     */
    @Override
    public Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15, Variant[] arg16, Variant[] arg17, Variant[] arg18, Variant[] arg19, Variant[] arg20, Variant[] arg21, Variant[] arg22, Variant[] arg23, Variant[] arg24, Variant[] arg25, Variant[] arg26, Variant[] arg27, Variant[] arg28) throws ComJniException {
        // This empty variant only serves as the by-reference return slot; it is reassigned from
        // that slot once the call returns.
        Variant retValue = new Variant();
        // The macro name is the only value passed with the by-reference flag false; every other
        // slot is built with true so the callee can write into it.
        Variant vmacroName = new Variant(macroName, (short) 8, false);
        // The slot layout is fixed: index 0 is the name, 1 to 28 are the arguments, 29 and 30 are
        // no-param placeholders, and 31 is the return slot, so 1 + 28 + 2 + 1 = 32 entries. A
        // non-null array must have at least one element, or indexing element 0 throws
        // ArrayIndexOutOfBoundsException before any native call is made.
        Variant[] args = new Variant[] {
            vmacroName,
            (arg1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true)),
            (arg2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true)),
            (arg3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true)),
            (arg4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true)),
            (arg5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true)),
            (arg6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true)),
            (arg7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true)),
            (arg8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true)),
            (arg9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true)),
            (arg10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true)),
            (arg11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true)),
            (arg12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true)),
            (arg13 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg13[0], true)),
            (arg14 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg14[0], true)),
            (arg15 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg15[0], true)),
            (arg16 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg16[0], true)),
            (arg17 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg17[0], true)),
            (arg18 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg18[0], true)),
            (arg19 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg19[0], true)),
            (arg20 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg20[0], true)),
            (arg21 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg21[0], true)),
            (arg22 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg22[0], true)),
            (arg23 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg23[0], true)),
            (arg24 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg24[0], true)),
            (arg25 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg25[0], true)),
            (arg26 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg26[0], true)),
            (arg27 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg27[0], true)),
            (arg28 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg28[0], true)),
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(retValue, true), // Return value
        };
        // All three run overloads call offset 776, so each must pass exactly 32 slots with the
        // return value last. Adding or dropping a placeholder shifts the return slot away from
        // index 31.
        this.vtblCall(776, args, IID);
        // Copy-back reads each slot after the call and before the release loop, so no value is
        // taken from a released slot. Arrays passed as null are skipped, which makes their slot
        // one-way.
        if (arg1 != null) arg1[0] = args[1].getVariant();
        if (arg2 != null) arg2[0] = args[2].getVariant();
        if (arg3 != null) arg3[0] = args[3].getVariant();
        if (arg4 != null) arg4[0] = args[4].getVariant();
        if (arg5 != null) arg5[0] = args[5].getVariant();
        if (arg6 != null) arg6[0] = args[6].getVariant();
        if (arg7 != null) arg7[0] = args[7].getVariant();
        if (arg8 != null) arg8[0] = args[8].getVariant();
        if (arg9 != null) arg9[0] = args[9].getVariant();
        if (arg10 != null) arg10[0] = args[10].getVariant();
        if (arg11 != null) arg11[0] = args[11].getVariant();
        if (arg12 != null) arg12[0] = args[12].getVariant();
        if (arg13 != null) arg13[0] = args[13].getVariant();
        if (arg14 != null) arg14[0] = args[14].getVariant();
        if (arg15 != null) arg15[0] = args[15].getVariant();
        if (arg16 != null) arg16[0] = args[16].getVariant();
        if (arg17 != null) arg17[0] = args[17].getVariant();
        if (arg18 != null) arg18[0] = args[18].getVariant();
        if (arg19 != null) arg19[0] = args[19].getVariant();
        if (arg20 != null) arg20[0] = args[20].getVariant();
        if (arg21 != null) arg21[0] = args[21].getVariant();
        if (arg22 != null) arg22[0] = args[22].getVariant();
        if (arg23 != null) arg23[0] = args[23].getVariant();
        if (arg24 != null) arg24[0] = args[24].getVariant();
        if (arg25 != null) arg25[0] = args[25].getVariant();
        if (arg26 != null) arg26[0] = args[26].getVariant();
        if (arg27 != null) arg27[0] = args[27].getVariant();
        if (arg28 != null) arg28[0] = args[28].getVariant();
        // For 28 arguments the return slot sits at 1 + 28 + 2 = 31, the last index of the 32-entry
        // array.
        retValue = args[31].getVariant();
        // Every slot is released, including the name and the placeholders, and only after all
        // values have been read out.
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        // This is the variant read from slot 31, not the one created at the top.
        return retValue;
    }

    /**
     * Same as the 28-argument overload but with twenty-nine arguments, so only one no-param
     * placeholder is needed to keep the array at 32 entries.
     */
    @Override
    public Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15, Variant[] arg16, Variant[] arg17, Variant[] arg18, Variant[] arg19, Variant[] arg20, Variant[] arg21, Variant[] arg22, Variant[] arg23, Variant[] arg24, Variant[] arg25, Variant[] arg26, Variant[] arg27, Variant[] arg28, Variant[] arg29) throws ComJniException {
        Variant retValue = new Variant();
        Variant vmacroName = new Variant(macroName, (short) 8, false);
        // The layout is index 0 for the name, 1 to 29 for the arguments, 30 for one placeholder,
        // and 31 for the return slot: 1 + 29 + 1 + 1 = 32. Each non-null array must still have an
        // element 0.
        Variant[] args = new Variant[] {
            vmacroName,
            (arg1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true)),
            (arg2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true)),
            (arg3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true)),
            (arg4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true)),
            (arg5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true)),
            (arg6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true)),
            (arg7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true)),
            (arg8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true)),
            (arg9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true)),
            (arg10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true)),
            (arg11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true)),
            (arg12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true)),
            (arg13 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg13[0], true)),
            (arg14 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg14[0], true)),
            (arg15 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg15[0], true)),
            (arg16 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg16[0], true)),
            (arg17 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg17[0], true)),
            (arg18 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg18[0], true)),
            (arg19 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg19[0], true)),
            (arg20 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg20[0], true)),
            (arg21 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg21[0], true)),
            (arg22 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg22[0], true)),
            (arg23 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg23[0], true)),
            (arg24 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg24[0], true)),
            (arg25 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg25[0], true)),
            (arg26 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg26[0], true)),
            (arg27 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg27[0], true)),
            (arg28 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg28[0], true)),
            (arg29 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg29[0], true)),
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(retValue, true), // Return value
        };
        // This uses the same offset and slot count as the other run overloads, so the return value
        // stays at index 31.
        this.vtblCall(776, args, IID);
        // Values are copied back before the release loop below. Null arrays are skipped.
        if (arg1 != null) arg1[0] = args[1].getVariant();
        if (arg2 != null) arg2[0] = args[2].getVariant();
        if (arg3 != null) arg3[0] = args[3].getVariant();
        if (arg4 != null) arg4[0] = args[4].getVariant();
        if (arg5 != null) arg5[0] = args[5].getVariant();
        if (arg6 != null) arg6[0] = args[6].getVariant();
        if (arg7 != null) arg7[0] = args[7].getVariant();
        if (arg8 != null) arg8[0] = args[8].getVariant();
        if (arg9 != null) arg9[0] = args[9].getVariant();
        if (arg10 != null) arg10[0] = args[10].getVariant();
        if (arg11 != null) arg11[0] = args[11].getVariant();
        if (arg12 != null) arg12[0] = args[12].getVariant();
        if (arg13 != null) arg13[0] = args[13].getVariant();
        if (arg14 != null) arg14[0] = args[14].getVariant();
        if (arg15 != null) arg15[0] = args[15].getVariant();
        if (arg16 != null) arg16[0] = args[16].getVariant();
        if (arg17 != null) arg17[0] = args[17].getVariant();
        if (arg18 != null) arg18[0] = args[18].getVariant();
        if (arg19 != null) arg19[0] = args[19].getVariant();
        if (arg20 != null) arg20[0] = args[20].getVariant();
        if (arg21 != null) arg21[0] = args[21].getVariant();
        if (arg22 != null) arg22[0] = args[22].getVariant();
        if (arg23 != null) arg23[0] = args[23].getVariant();
        if (arg24 != null) arg24[0] = args[24].getVariant();
        if (arg25 != null) arg25[0] = args[25].getVariant();
        if (arg26 != null) arg26[0] = args[26].getVariant();
        if (arg27 != null) arg27[0] = args[27].getVariant();
        if (arg28 != null) arg28[0] = args[28].getVariant();
        if (arg29 != null) arg29[0] = args[29].getVariant();
        // For 29 arguments the return slot is still at 1 + 29 + 1 = 31.
        retValue = args[31].getVariant();
        // Release only after copy-back and the return value have been read.
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return retValue;
    }

    /**
     * This overload takes the full thirty arguments, so no placeholders remain and the array is
     * the name, thirty slots and the return slot.
     */
    @Override
    public Variant run(String macroName, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15, Variant[] arg16, Variant[] arg17, Variant[] arg18, Variant[] arg19, Variant[] arg20, Variant[] arg21, Variant[] arg22, Variant[] arg23, Variant[] arg24, Variant[] arg25, Variant[] arg26, Variant[] arg27, Variant[] arg28, Variant[] arg29, Variant[] arg30) throws ComJniException {
        Variant retValue = new Variant();
        Variant vmacroName = new Variant(macroName, (short) 8, false);
        // The layout is index 0 for the name, 1 to 30 for the arguments, and 31 for the return
        // slot: 1 + 30 + 1 = 32. Each non-null array must have an element 0.
        Variant[] args = new Variant[] {
            vmacroName,
            (arg1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg1[0], true)),
            (arg2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg2[0], true)),
            (arg3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg3[0], true)),
            (arg4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg4[0], true)),
            (arg5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg5[0], true)),
            (arg6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg6[0], true)),
            (arg7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg7[0], true)),
            (arg8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg8[0], true)),
            (arg9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg9[0], true)),
            (arg10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg10[0], true)),
            (arg11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg11[0], true)),
            (arg12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg12[0], true)),
            (arg13 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg13[0], true)),
            (arg14 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg14[0], true)),
            (arg15 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg15[0], true)),
            (arg16 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg16[0], true)),
            (arg17 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg17[0], true)),
            (arg18 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg18[0], true)),
            (arg19 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg19[0], true)),
            (arg20 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg20[0], true)),
            (arg21 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg21[0], true)),
            (arg22 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg22[0], true)),
            (arg23 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg23[0], true)),
            (arg24 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg24[0], true)),
            (arg25 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg25[0], true)),
            (arg26 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg26[0], true)),
            (arg27 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg27[0], true)),
            (arg28 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg28[0], true)),
            (arg29 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg29[0], true)),
            (arg30 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(arg30[0], true)),
            new Variant(retValue, true), // Return value
        };
        // This is the same offset and 32-slot shape as the shorter overloads.
        this.vtblCall(776, args, IID);
        // Values are copied back before the release loop below. Null arrays are skipped.
        if (arg1 != null) arg1[0] = args[1].getVariant();
        if (arg2 != null) arg2[0] = args[2].getVariant();
        if (arg3 != null) arg3[0] = args[3].getVariant();
        if (arg4 != null) arg4[0] = args[4].getVariant();
        if (arg5 != null) arg5[0] = args[5].getVariant();
        if (arg6 != null) arg6[0] = args[6].getVariant();
        if (arg7 != null) arg7[0] = args[7].getVariant();
        if (arg8 != null) arg8[0] = args[8].getVariant();
        if (arg9 != null) arg9[0] = args[9].getVariant();
        if (arg10 != null) arg10[0] = args[10].getVariant();
        if (arg11 != null) arg11[0] = args[11].getVariant();
        if (arg12 != null) arg12[0] = args[12].getVariant();
        if (arg13 != null) arg13[0] = args[13].getVariant();
        if (arg14 != null) arg14[0] = args[14].getVariant();
        if (arg15 != null) arg15[0] = args[15].getVariant();
        if (arg16 != null) arg16[0] = args[16].getVariant();
        if (arg17 != null) arg17[0] = args[17].getVariant();
        if (arg18 != null) arg18[0] = args[18].getVariant();
        if (arg19 != null) arg19[0] = args[19].getVariant();
        if (arg20 != null) arg20[0] = args[20].getVariant();
        if (arg21 != null) arg21[0] = args[21].getVariant();
        if (arg22 != null) arg22[0] = args[22].getVariant();
        if (arg23 != null) arg23[0] = args[23].getVariant();
        if (arg24 != null) arg24[0] = args[24].getVariant();
        if (arg25 != null) arg25[0] = args[25].getVariant();
        if (arg26 != null) arg26[0] = args[26].getVariant();
        if (arg27 != null) arg27[0] = args[27].getVariant();
        if (arg28 != null) arg28[0] = args[28].getVariant();
        if (arg29 != null) arg29[0] = args[29].getVariant();
        if (arg30 != null) arg30[0] = args[30].getVariant();
        // With no placeholders, the return slot follows the thirtieth argument directly at index
        // 31.
        retValue = args[31].getVariant();
        // Release only after copy-back and the return value have been read.
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return retValue;
    }

    /**
     * Prints with every option left to its default: all nineteen slots are no-param placeholders
     * and there is no return slot.
     */
    @Override
    public void printOut() throws ComJniException {
        // Exactly nineteen placeholders are sent. Unlike run, there is no trailing return-value
        // slot, so nothing is read back after the call.
        Variant[] args = new Variant[] {
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
            new Variant(Variant.createNoParam(), true), // Optional parameter
        };
        // Offset 780 is separate from the 776 used by run, and its arguments follow a different
        // shape.
        this.vtblCall(780, args, IID);
        // The placeholders are released after the call. Nothing is read from them first, because
        // printOut returns no value.
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

	/**
	 * Wrapper that implements _Application by calling its vtable directly through IDispatchJCW. Every
	 * printOut overload goes to the same slot, 780, with the same 19-argument layout. Each overload
	 * differs only in how many leading arguments come from the caller.
	 */
	/**
	 * Passes varRef1 as argument 1 and marks the other 18 arguments as not supplied. Each varRef
	 * is a one-element array used as an in/out reference: the value in element 0 is sent, and
	 * element 0 is then overwritten with what the call leaves there. A null array sends a
	 * placeholder, and nothing is written back for it. A non-null array with no elements fails
	 * with ArrayIndexOutOfBoundsException before the call is made.
	 */
	public void printOut(Variant[] varRef1) throws ComJniException {
		// The array length must stay 19 in every overload, because all of them share one slot.
		// Caller-supplied arguments take the leading positions in order. Every later position gets
		// a no-param marker, so the count is 1 supplied plus 18 markers here. A null reference is
		// sent as a variant typed 12 with no memory behind it, so its position is still filled and
		// the positions after it do not shift.
		Variant[] vars = {varRef1 != null ? new Variant(varRef1[0], true) : new Variant((NativeMemory)null, (short) 12),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true)};
		// If this call throws, the method exits here. The write-backs below are skipped, so the
		// caller's arrays keep the values they held before the call.
		vtblCall(780, vars, _Application.IID);
		// Results are read back before the loop below releases vars. Only non-null references are
		// updated. Placeholder positions and no-param positions are never copied out.
		if (varRef1 != null)
			varRef1[0] = vars[0].getVariant();
		// Releases all 19 variants, including placeholders and no-param markers, because every one
		// of them was created in this method.
		for (int i=0; i<vars.length; i++)
			vars[i].release();
	}

	/**
	 * Same layout with two caller-supplied arguments, sent as positions 1 and 2, followed by 17
	 * no-param markers (2 + 17 = 19).
	 */
	public void printOut(Variant[] varRef1, Variant[] varRef2)
			throws ComJniException {
		Variant[] vars = {varRef1 != null ? new Variant(varRef1[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef2 != null ? new Variant(varRef2[0], true) : new Variant((NativeMemory)null, (short) 12),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true)};
		// Same slot and argument count as the one-argument overload.
		vtblCall(780, vars, _Application.IID);
		if (varRef1 != null)
			varRef1[0] = vars[0].getVariant();
		if (varRef2 != null)
			varRef2[0] = vars[1].getVariant();
		// Runs only after both write-backs, so each result is read before its variant is released.
		for (int i=0; i<vars.length; i++)
			vars[i].release();
	}

	/**
	 * Three caller-supplied arguments followed by 16 no-param markers (3 + 16 = 19).
	 */
	public void printOut(Variant[] varRef1, Variant[] varRef2,
			Variant[] varRef3) throws ComJniException {
		Variant[] vars = {varRef1 != null ? new Variant(varRef1[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef2 != null ? new Variant(varRef2[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef3 != null ? new Variant(varRef3[0], true) : new Variant((NativeMemory)null, (short) 12),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true)};
		vtblCall(780, vars, _Application.IID);
		if (varRef1 != null)
			varRef1[0] = vars[0].getVariant();
		if (varRef2 != null)
			varRef2[0] = vars[1].getVariant();
		if (varRef3 != null)
			varRef3[0] = vars[2].getVariant();
		// Releases after the third write-back has read vars[2].
		for (int i=0; i<vars.length; i++)
			vars[i].release();
	}

	/**
	 * Four caller-supplied arguments followed by 15 no-param markers (4 + 15 = 19).
	 */
	public void printOut(Variant[] varRef1, Variant[] varRef2,
			Variant[] varRef3, Variant[] varRef4) throws ComJniException {
		Variant[] vars = {varRef1 != null ? new Variant(varRef1[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef2 != null ? new Variant(varRef2[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef3 != null ? new Variant(varRef3[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef4 != null ? new Variant(varRef4[0], true) : new Variant((NativeMemory)null, (short) 12),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true)};
		// Index i of vars pairs with varRef(i+1). For example, varRef4 is read from vars[3].
		vtblCall(780, vars, _Application.IID);
		if (varRef1 != null)
			varRef1[0] = vars[0].getVariant();
		if (varRef2 != null)
			varRef2[0] = vars[1].getVariant();
		if (varRef3 != null)
			varRef3[0] = vars[2].getVariant();
		if (varRef4 != null)
			varRef4[0] = vars[3].getVariant();
		for (int i=0; i<vars.length; i++)
			vars[i].release();
	}

	/**
	 * Five caller-supplied arguments followed by 14 no-param markers (5 + 14 = 19).
	 */
	public void printOut(Variant[] varRef1, Variant[] varRef2,
			Variant[] varRef3, Variant[] varRef4, Variant[] varRef5)
			throws ComJniException {
		Variant[] vars = {varRef1 != null ? new Variant(varRef1[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef2 != null ? new Variant(varRef2[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef3 != null ? new Variant(varRef3[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef4 != null ? new Variant(varRef4[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef5 != null ? new Variant(varRef5[0], true) : new Variant((NativeMemory)null, (short) 12),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true)};
		vtblCall(780, vars, _Application.IID);
		if (varRef1 != null)
			varRef1[0] = vars[0].getVariant();
		if (varRef2 != null)
			varRef2[0] = vars[1].getVariant();
		if (varRef3 != null)
			varRef3[0] = vars[2].getVariant();
		if (varRef4 != null)
			varRef4[0] = vars[3].getVariant();
		if (varRef5 != null)
			varRef5[0] = vars[4].getVariant();
		for (int i=0; i<vars.length; i++)
			vars[i].release();
	}

	/**
	 * Six caller-supplied arguments followed by 13 no-param markers (6 + 13 = 19).
	 */
	public void printOut(Variant[] varRef1, Variant[] varRef2,
			Variant[] varRef3, Variant[] varRef4, Variant[] varRef5,
			Variant[] varRef6) throws ComJniException {
		Variant[] vars = {varRef1 != null ? new Variant(varRef1[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef2 != null ? new Variant(varRef2[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef3 != null ? new Variant(varRef3[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef4 != null ? new Variant(varRef4[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef5 != null ? new Variant(varRef5[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef6 != null ? new Variant(varRef6[0], true) : new Variant((NativeMemory)null, (short) 12),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true)};
		vtblCall(780, vars, _Application.IID);
		if (varRef1 != null)
			varRef1[0] = vars[0].getVariant();
		if (varRef2 != null)
			varRef2[0] = vars[1].getVariant();
		if (varRef3 != null)
			varRef3[0] = vars[2].getVariant();
		if (varRef4 != null)
			varRef4[0] = vars[3].getVariant();
		if (varRef5 != null)
			varRef5[0] = vars[4].getVariant();
		if (varRef6 != null)
			varRef6[0] = vars[5].getVariant();
		for (int i=0; i<vars.length; i++)
			vars[i].release();
	}

	/**
	 * Seven caller-supplied arguments followed by 12 no-param markers (7 + 12 = 19).
	 */
	public void printOut(Variant[] varRef1, Variant[] varRef2,
			Variant[] varRef3, Variant[] varRef4, Variant[] varRef5,
			Variant[] varRef6, Variant[] varRef7) throws ComJniException {
		Variant[] vars = {varRef1 != null ? new Variant(varRef1[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef2 != null ? new Variant(varRef2[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef3 != null ? new Variant(varRef3[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef4 != null ? new Variant(varRef4[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef5 != null ? new Variant(varRef5[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef6 != null ? new Variant(varRef6[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef7 != null ? new Variant(varRef7[0], true) : new Variant((NativeMemory)null, (short) 12),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true)};
		vtblCall(780, vars, _Application.IID);
		if (varRef1 != null)
			varRef1[0] = vars[0].getVariant();
		if (varRef2 != null)
			varRef2[0] = vars[1].getVariant();
		if (varRef3 != null)
			varRef3[0] = vars[2].getVariant();
		if (varRef4 != null)
			varRef4[0] = vars[3].getVariant();
		if (varRef5 != null)
			varRef5[0] = vars[4].getVariant();
		if (varRef6 != null)
			varRef6[0] = vars[5].getVariant();
		if (varRef7 != null)
			varRef7[0] = vars[6].getVariant();
		for (int i=0; i<vars.length; i++)
			vars[i].release();
	}

	/**
	 * Eight caller-supplied arguments followed by 11 no-param markers (8 + 11 = 19).
	 */
	public void printOut(Variant[] varRef1, Variant[] varRef2,
			Variant[] varRef3, Variant[] varRef4, Variant[] varRef5,
			Variant[] varRef6, Variant[] varRef7, Variant[] varRef8)
			throws ComJniException {
		Variant[] vars = {varRef1 != null ? new Variant(varRef1[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef2 != null ? new Variant(varRef2[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef3 != null ? new Variant(varRef3[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef4 != null ? new Variant(varRef4[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef5 != null ? new Variant(varRef5[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef6 != null ? new Variant(varRef6[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef7 != null ? new Variant(varRef7[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef8 != null ? new Variant(varRef8[0], true) : new Variant((NativeMemory)null, (short) 12),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true)};
		vtblCall(780, vars, _Application.IID);
		if (varRef1 != null)
			varRef1[0] = vars[0].getVariant();
		if (varRef2 != null)
			varRef2[0] = vars[1].getVariant();
		if (varRef3 != null)
			varRef3[0] = vars[2].getVariant();
		if (varRef4 != null)
			varRef4[0] = vars[3].getVariant();
		if (varRef5 != null)
			varRef5[0] = vars[4].getVariant();
		if (varRef6 != null)
			varRef6[0] = vars[5].getVariant();
		if (varRef7 != null)
			varRef7[0] = vars[6].getVariant();
		if (varRef8 != null)
			varRef8[0] = vars[7].getVariant();
		for (int i=0; i<vars.length; i++)
			vars[i].release();
	}

	/**
	 * Nine caller-supplied arguments followed by 10 no-param markers (9 + 10 = 19).
	 */
	public void printOut(Variant[] varRef1, Variant[] varRef2,
			Variant[] varRef3, Variant[] varRef4, Variant[] varRef5,
			Variant[] varRef6, Variant[] varRef7, Variant[] varRef8,
			Variant[] varRef9) throws ComJniException {
		Variant[] vars = {varRef1 != null ? new Variant(varRef1[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef2 != null ? new Variant(varRef2[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef3 != null ? new Variant(varRef3[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef4 != null ? new Variant(varRef4[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef5 != null ? new Variant(varRef5[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef6 != null ? new Variant(varRef6[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef7 != null ? new Variant(varRef7[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef8 != null ? new Variant(varRef8[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef9 != null ? new Variant(varRef9[0], true) : new Variant((NativeMemory)null, (short) 12),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true)};
		vtblCall(780, vars, _Application.IID);
		if (varRef1 != null)
			varRef1[0] = vars[0].getVariant();
		if (varRef2 != null)
			varRef2[0] = vars[1].getVariant();
		if (varRef3 != null)
			varRef3[0] = vars[2].getVariant();
		if (varRef4 != null)
			varRef4[0] = vars[3].getVariant();
		if (varRef5 != null)
			varRef5[0] = vars[4].getVariant();
		if (varRef6 != null)
			varRef6[0] = vars[5].getVariant();
		if (varRef7 != null)
			varRef7[0] = vars[6].getVariant();
		if (varRef8 != null)
			varRef8[0] = vars[7].getVariant();
		if (varRef9 != null)
			varRef9[0] = vars[8].getVariant();
		for (int i=0; i<vars.length; i++)
			vars[i].release();
	}

	/**
	 * Ten caller-supplied arguments followed by 9 no-param markers (10 + 9 = 19). This is the most
	 * caller-supplied positions any overload here accepts. Positions 11 to 19 are always sent as
	 * not supplied.
	 */
	public void printOut(Variant[] varRef1, Variant[] varRef2,
			Variant[] varRef3, Variant[] varRef4, Variant[] varRef5,
			Variant[] varRef6, Variant[] varRef7, Variant[] varRef8,
			Variant[] varRef9, Variant[] varRef10) throws ComJniException {
		Variant[] vars = {varRef1 != null ? new Variant(varRef1[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef2 != null ? new Variant(varRef2[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef3 != null ? new Variant(varRef3[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef4 != null ? new Variant(varRef4[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef5 != null ? new Variant(varRef5[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef6 != null ? new Variant(varRef6[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef7 != null ? new Variant(varRef7[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef8 != null ? new Variant(varRef8[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef9 != null ? new Variant(varRef9[0], true) : new Variant((NativeMemory)null, (short) 12),
						  varRef10 != null ? new Variant(varRef10[0], true) : new Variant((NativeMemory)null, (short) 12),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true),
						  new Variant(Variant.createNoParam(),true)};
		vtblCall(780, vars, _Application.IID);
		if (varRef1 != null)
			varRef1[0] = vars[0].getVariant();
		if (varRef2 != null)
			varRef2[0] = vars[1].getVariant();
		if (varRef3 != null)
			varRef3[0] = vars[2].getVariant();
		if (varRef4 != null)
			varRef4[0] = vars[3].getVariant();
		if (varRef5 != null)
			varRef5[0] = vars[4].getVariant();
		if (varRef6 != null)
			varRef6[0] = vars[5].getVariant();
		if (varRef7 != null)
			varRef7[0] = vars[6].getVariant();
		if (varRef8 != null)
			varRef8[0] = vars[7].getVariant();
		if (varRef9 != null)
			varRef9[0] = vars[8].getVariant();
		// varRef10 maps to vars[9]. This is the last element written back before the release loop.
		if (varRef10 != null)
			varRef10[0] = vars[9].getVariant();
		for (int i=0; i<vars.length; i++)
			vars[i].release();
	}
	/**
	 * Binds _Application through direct vtable calls. Every printOut overload below calls the same
	 * slot, 780, under _Application.IID, and passes exactly 19 argument Variants. The overloads differ
	 * only in how many of the leading slots the caller may fill.
	 */
	/**
	 * Calls printOut with up to 11 caller arguments. Each argN is either null or a one-element
	 * holder whose element 0 is sent in and then replaced with the value left in the matching
	 * slot.
	 */
	@Override
	public void printOut(Variant[] arg0,Variant[] arg1,Variant[] arg2,Variant[] arg3,Variant[] arg4,Variant[] arg5,Variant[] arg6,Variant[] arg7,Variant[] arg8,Variant[] arg9,Variant[] arg10) throws ComJniException {
		// Slots 0 to 10 come from the caller and slots 11 to 18 are no-param markers, 19 in all. A
		// null holder becomes a Variant over null memory with type code 12. A non-null holder has
		// its element 0 wrapped with the flag true. Each non-null holder needs at least one
		// element, because element 0 is read without a length check.
		Variant[] args = { 
			(arg0 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg0[0], true),
			(arg1 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg1[0], true),
			(arg2 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg2[0], true),
			(arg3 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg3[0], true),
			(arg4 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg4[0], true),
			(arg5 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg5[0], true),
			(arg6 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg6[0], true),
			(arg7 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg7[0], true),
			(arg8 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg8[0], true),
			(arg9 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg9[0], true),
			(arg10 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg10[0], true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		// The results are read out of args only after this call returns, so the write-back below
		// sees whatever the call left in each slot.
		vtblCall(780, args, _Application.IID);
		// Write-back only touches holders that were non-null, so a null argument gets nothing
		// back. If vtblCall throws, none of these assignments run and every holder keeps the value
		// it had before the call.
		if (arg0 != null) arg0[0] = args[0].getVariant();
		if (arg1 != null) arg1[0] = args[1].getVariant();
		if (arg2 != null) arg2[0] = args[2].getVariant();
		if (arg3 != null) arg3[0] = args[3].getVariant();
		if (arg4 != null) arg4[0] = args[4].getVariant();
		if (arg5 != null) arg5[0] = args[5].getVariant();
		if (arg6 != null) arg6[0] = args[6].getVariant();
		if (arg7 != null) arg7[0] = args[7].getVariant();
		if (arg8 != null) arg8[0] = args[8].getVariant();
		if (arg9 != null) arg9[0] = args[9].getVariant();
		if (arg10 != null) arg10[0] = args[10].getVariant();
		// Releases all 19 entries, including the null-memory placeholders and the no-param
		// markers. This loop has to stay after the write-back, because the write-back reads from
		// args.
		for (int i=0; i<args.length; i++) args[i].release();
	}
	/**
	 * Variant of the 11-argument form that also accepts arg11. The holder rules and write-back are
	 * the same.
	 */
	@Override
	public void printOut(Variant[] arg0,Variant[] arg1,Variant[] arg2,Variant[] arg3,Variant[] arg4,Variant[] arg5,Variant[] arg6,Variant[] arg7,Variant[] arg8,Variant[] arg9,Variant[] arg10,Variant[] arg11) throws ComJniException {
		// Same layout as the 11-argument form. 12 caller slots plus 7 no-param markers still make
		// 19 entries.
		Variant[] args = { 
			(arg0 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg0[0], true),
			(arg1 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg1[0], true),
			(arg2 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg2[0], true),
			(arg3 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg3[0], true),
			(arg4 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg4[0], true),
			(arg5 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg5[0], true),
			(arg6 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg6[0], true),
			(arg7 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg7[0], true),
			(arg8 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg8[0], true),
			(arg9 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg9[0], true),
			(arg10 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg10[0], true),
			(arg11 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg11[0], true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		vtblCall(780, args, _Application.IID);
		// Each caller slot is copied back by index, so argN always maps to args[N].
		if (arg0 != null) arg0[0] = args[0].getVariant();
		if (arg1 != null) arg1[0] = args[1].getVariant();
		if (arg2 != null) arg2[0] = args[2].getVariant();
		if (arg3 != null) arg3[0] = args[3].getVariant();
		if (arg4 != null) arg4[0] = args[4].getVariant();
		if (arg5 != null) arg5[0] = args[5].getVariant();
		if (arg6 != null) arg6[0] = args[6].getVariant();
		if (arg7 != null) arg7[0] = args[7].getVariant();
		if (arg8 != null) arg8[0] = args[8].getVariant();
		if (arg9 != null) arg9[0] = args[9].getVariant();
		if (arg10 != null) arg10[0] = args[10].getVariant();
		if (arg11 != null) arg11[0] = args[11].getVariant();
		// Release only after all twelve holders have been written back.
		for (int i=0; i<args.length; i++) args[i].release();
	}
	/**
	 * Accepts holders arg0 to arg12 and follows the same null and write-back rules.
	 */
	@Override
	public void printOut(Variant[] arg0,Variant[] arg1,Variant[] arg2,Variant[] arg3,Variant[] arg4,Variant[] arg5,Variant[] arg6,Variant[] arg7,Variant[] arg8,Variant[] arg9,Variant[] arg10,Variant[] arg11,Variant[] arg12) throws ComJniException {
		// 13 caller slots plus 6 no-param markers make 19 entries.
		Variant[] args = { 
			(arg0 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg0[0], true),
			(arg1 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg1[0], true),
			(arg2 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg2[0], true),
			(arg3 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg3[0], true),
			(arg4 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg4[0], true),
			(arg5 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg5[0], true),
			(arg6 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg6[0], true),
			(arg7 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg7[0], true),
			(arg8 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg8[0], true),
			(arg9 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg9[0], true),
			(arg10 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg10[0], true),
			(arg11 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg11[0], true),
			(arg12 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg12[0], true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		vtblCall(780, args, _Application.IID);
		if (arg0 != null) arg0[0] = args[0].getVariant();
		if (arg1 != null) arg1[0] = args[1].getVariant();
		if (arg2 != null) arg2[0] = args[2].getVariant();
		if (arg3 != null) arg3[0] = args[3].getVariant();
		if (arg4 != null) arg4[0] = args[4].getVariant();
		if (arg5 != null) arg5[0] = args[5].getVariant();
		if (arg6 != null) arg6[0] = args[6].getVariant();
		if (arg7 != null) arg7[0] = args[7].getVariant();
		if (arg8 != null) arg8[0] = args[8].getVariant();
		if (arg9 != null) arg9[0] = args[9].getVariant();
		if (arg10 != null) arg10[0] = args[10].getVariant();
		if (arg11 != null) arg11[0] = args[11].getVariant();
		if (arg12 != null) arg12[0] = args[12].getVariant();
		// Release only after all thirteen holders have been written back.
		for (int i=0; i<args.length; i++) args[i].release();
	}
	/**
	 * Accepts holders arg0 to arg13 and follows the same null and write-back rules.
	 */
	@Override
	public void printOut(Variant[] arg0,Variant[] arg1,Variant[] arg2,Variant[] arg3,Variant[] arg4,Variant[] arg5,Variant[] arg6,Variant[] arg7,Variant[] arg8,Variant[] arg9,Variant[] arg10,Variant[] arg11,Variant[] arg12,Variant[] arg13) throws ComJniException {
		// 14 caller slots plus 5 no-param markers make 19 entries.
		Variant[] args = { 
			(arg0 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg0[0], true),
			(arg1 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg1[0], true),
			(arg2 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg2[0], true),
			(arg3 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg3[0], true),
			(arg4 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg4[0], true),
			(arg5 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg5[0], true),
			(arg6 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg6[0], true),
			(arg7 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg7[0], true),
			(arg8 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg8[0], true),
			(arg9 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg9[0], true),
			(arg10 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg10[0], true),
			(arg11 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg11[0], true),
			(arg12 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg12[0], true),
			(arg13 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg13[0], true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		vtblCall(780, args, _Application.IID);
		if (arg0 != null) arg0[0] = args[0].getVariant();
		if (arg1 != null) arg1[0] = args[1].getVariant();
		if (arg2 != null) arg2[0] = args[2].getVariant();
		if (arg3 != null) arg3[0] = args[3].getVariant();
		if (arg4 != null) arg4[0] = args[4].getVariant();
		if (arg5 != null) arg5[0] = args[5].getVariant();
		if (arg6 != null) arg6[0] = args[6].getVariant();
		if (arg7 != null) arg7[0] = args[7].getVariant();
		if (arg8 != null) arg8[0] = args[8].getVariant();
		if (arg9 != null) arg9[0] = args[9].getVariant();
		if (arg10 != null) arg10[0] = args[10].getVariant();
		if (arg11 != null) arg11[0] = args[11].getVariant();
		if (arg12 != null) arg12[0] = args[12].getVariant();
		if (arg13 != null) arg13[0] = args[13].getVariant();
		// Release only after all fourteen holders have been written back.
		for (int i=0; i<args.length; i++) args[i].release();
	}
	/**
	 * Accepts holders arg0 to arg14 and follows the same null and write-back rules.
	 */
	@Override
	public void printOut(Variant[] arg0,Variant[] arg1,Variant[] arg2,Variant[] arg3,Variant[] arg4,Variant[] arg5,Variant[] arg6,Variant[] arg7,Variant[] arg8,Variant[] arg9,Variant[] arg10,Variant[] arg11,Variant[] arg12,Variant[] arg13,Variant[] arg14) throws ComJniException {
		// 15 caller slots plus 4 no-param markers make 19 entries.
		Variant[] args = { 
			(arg0 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg0[0], true),
			(arg1 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg1[0], true),
			(arg2 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg2[0], true),
			(arg3 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg3[0], true),
			(arg4 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg4[0], true),
			(arg5 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg5[0], true),
			(arg6 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg6[0], true),
			(arg7 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg7[0], true),
			(arg8 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg8[0], true),
			(arg9 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg9[0], true),
			(arg10 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg10[0], true),
			(arg11 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg11[0], true),
			(arg12 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg12[0], true),
			(arg13 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg13[0], true),
			(arg14 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg14[0], true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		vtblCall(780, args, _Application.IID);
		if (arg0 != null) arg0[0] = args[0].getVariant();
		if (arg1 != null) arg1[0] = args[1].getVariant();
		if (arg2 != null) arg2[0] = args[2].getVariant();
		if (arg3 != null) arg3[0] = args[3].getVariant();
		if (arg4 != null) arg4[0] = args[4].getVariant();
		if (arg5 != null) arg5[0] = args[5].getVariant();
		if (arg6 != null) arg6[0] = args[6].getVariant();
		if (arg7 != null) arg7[0] = args[7].getVariant();
		if (arg8 != null) arg8[0] = args[8].getVariant();
		if (arg9 != null) arg9[0] = args[9].getVariant();
		if (arg10 != null) arg10[0] = args[10].getVariant();
		if (arg11 != null) arg11[0] = args[11].getVariant();
		if (arg12 != null) arg12[0] = args[12].getVariant();
		if (arg13 != null) arg13[0] = args[13].getVariant();
		if (arg14 != null) arg14[0] = args[14].getVariant();
		// Release only after all fifteen holders have been written back.
		for (int i=0; i<args.length; i++) args[i].release();
	}
	/**
	 * Widest form, with holders arg0 to arg15. It leaves only three trailing slots as no-param
	 * markers.
	 */
	@Override
	public void printOut(Variant[] arg0,Variant[] arg1,Variant[] arg2,Variant[] arg3,Variant[] arg4,Variant[] arg5,Variant[] arg6,Variant[] arg7,Variant[] arg8,Variant[] arg9,Variant[] arg10,Variant[] arg11,Variant[] arg12,Variant[] arg13,Variant[] arg14,Variant[] arg15) throws ComJniException {
		// 16 caller slots plus 3 no-param markers keep the total at 19. Adding a parameter here
		// means dropping one more marker so the count stays the same.
		Variant[] args = { 
			(arg0 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg0[0], true),
			(arg1 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg1[0], true),
			(arg2 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg2[0], true),
			(arg3 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg3[0], true),
			(arg4 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg4[0], true),
			(arg5 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg5[0], true),
			(arg6 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg6[0], true),
			(arg7 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg7[0], true),
			(arg8 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg8[0], true),
			(arg9 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg9[0], true),
			(arg10 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg10[0], true),
			(arg11 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg11[0], true),
			(arg12 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg12[0], true),
			(arg13 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg13[0], true),
			(arg14 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg14[0], true),
			(arg15 == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(arg15[0], true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		vtblCall(780, args, _Application.IID);
		if (arg0 != null) arg0[0] = args[0].getVariant();
		if (arg1 != null) arg1[0] = args[1].getVariant();
		if (arg2 != null) arg2[0] = args[2].getVariant();
		if (arg3 != null) arg3[0] = args[3].getVariant();
		if (arg4 != null) arg4[0] = args[4].getVariant();
		if (arg5 != null) arg5[0] = args[5].getVariant();
		if (arg6 != null) arg6[0] = args[6].getVariant();
		if (arg7 != null) arg7[0] = args[7].getVariant();
		if (arg8 != null) arg8[0] = args[8].getVariant();
		if (arg9 != null) arg9[0] = args[9].getVariant();
		if (arg10 != null) arg10[0] = args[10].getVariant();
		if (arg11 != null) arg11[0] = args[11].getVariant();
		if (arg12 != null) arg12[0] = args[12].getVariant();
		if (arg13 != null) arg13[0] = args[13].getVariant();
		if (arg14 != null) arg14[0] = args[14].getVariant();
		if (arg15 != null) arg15[0] = args[15].getVariant();
		// Release only after all sixteen holders have been written back. The placeholders and
		// markers are released too.
		for (int i=0; i<args.length; i++) args[i].release();
	}
	// Application wrapper; each accessor forwards its call through the vtable.
	//
	// PrintOut
	//

	@Override
	public void printOut(Variant[] pvarFrom, Variant[] pvarTo,
			     Variant[] pvarItem, Variant[] pvarCopies,
			     Variant[] pvarPages, Variant[] pvarPageType,
			     Variant[] pvarPrintToFile, Variant[] pvarCollate,
			     Variant[] pvarBackground, Variant[] pvarAppendPrinterFile,
			     Variant[] pvarActivePrinterMacGX, Variant[] pvarManualDuplexPrint,
			     Variant[] pvarPrintZoomColumn, Variant[] pvarPrintZoomRow,
			     Variant[] pvarPrintZoomPaperWidth, Variant[] pvarPrintZoomPaperHeight,
			     Variant[] pvarParallelPrinting)
		throws ComJniException
	{
		// A null array means the caller leaves this argument out, and the slot gets a Variant with
		// no memory and type code 12, like every omitted slot below. A non-null array needs at
		// least one element because only element 0 is read. An empty array throws
		// ArrayIndexOutOfBoundsException before any call is made.
		Variant argFrom = (pvarFrom == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarFrom[0], true);
		Variant argTo = (pvarTo == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarTo[0], true);
		Variant argItem = (pvarItem == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarItem[0], true);
		Variant argCopies = (pvarCopies == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarCopies[0], true);
		Variant argPages = (pvarPages == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPages[0], true);
		Variant argPageType = (pvarPageType == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPageType[0], true);
		Variant argPrintToFile = (pvarPrintToFile == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPrintToFile[0], true);
		Variant argCollate = (pvarCollate == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarCollate[0], true);
		Variant argBackground = (pvarBackground == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarBackground[0], true);
		Variant argAppendPrinterFile = (pvarAppendPrinterFile == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarAppendPrinterFile[0], true);
		Variant argActivePrinterMacGX = (pvarActivePrinterMacGX == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarActivePrinterMacGX[0], true);
		Variant argManualDuplexPrint = (pvarManualDuplexPrint == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarManualDuplexPrint[0], true);
		Variant argPrintZoomColumn = (pvarPrintZoomColumn == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPrintZoomColumn[0], true);
		Variant argPrintZoomRow = (pvarPrintZoomRow == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPrintZoomRow[0], true);
		Variant argPrintZoomPaperWidth = (pvarPrintZoomPaperWidth == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPrintZoomPaperWidth[0], true);
		Variant argPrintZoomPaperHeight = (pvarPrintZoomPaperHeight == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPrintZoomPaperHeight[0], true);
		Variant argParallelPrinting = (pvarParallelPrinting == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarParallelPrinting[0], true);
		// These two trailing slots have no Java parameter in this overload. createNoParam fills
		// them so the argument count still matches the other overloads.
		Variant argNoParam1 = new Variant(Variant.createNoParam(), true);
		Variant argNoParam2 = new Variant(Variant.createNoParam(), true);

		// The position of each entry is what links it to its caller array. The copy-back below
		// reads args[0] to args[16] by fixed index, so reordering or inserting an entry here sends
		// values back to the wrong arrays.
		Variant args[] = new Variant[]{argFrom, argTo, argItem, argCopies, argPages, argPageType, argPrintToFile, argCollate, argBackground, argAppendPrinterFile, argActivePrinterMacGX, argManualDuplexPrint, argPrintZoomColumn, argPrintZoomRow, argPrintZoomPaperWidth, argPrintZoomPaperHeight, argParallelPrinting, argNoParam1, argNoParam2};

		// All three printOut overloads call offset 780 with exactly 19 arguments. This one takes
		// 17 values from the caller and fills the last two slots with no-param placeholders, so 17
		// + 2 = 19.
		vtblCall(780, args, _Application.IID);

		// After the call, element 0 of each non-null caller array is replaced with the value left
		// in its slot. An omitted argument has no array, so nothing is copied back for it.
		if (pvarFrom != null)
			pvarFrom[0] = args[0].getVariant();

		if (pvarTo != null)
			pvarTo[0] = args[1].getVariant();

		if (pvarItem != null)
			pvarItem[0] = args[2].getVariant();

		if (pvarCopies != null)
			pvarCopies[0] = args[3].getVariant();

		if (pvarPages != null)
			pvarPages[0] = args[4].getVariant();

		if (pvarPageType != null)
			pvarPageType[0] = args[5].getVariant();

		if (pvarPrintToFile != null)
			pvarPrintToFile[0] = args[6].getVariant();

		if (pvarCollate != null)
			pvarCollate[0] = args[7].getVariant();

		if (pvarBackground != null)
			pvarBackground[0] = args[8].getVariant();

		if (pvarAppendPrinterFile != null)
			pvarAppendPrinterFile[0] = args[9].getVariant();

		if (pvarActivePrinterMacGX != null)
			pvarActivePrinterMacGX[0] = args[10].getVariant();

		if (pvarManualDuplexPrint != null)
			pvarManualDuplexPrint[0] = args[11].getVariant();

		if (pvarPrintZoomColumn != null)
			pvarPrintZoomColumn[0] = args[12].getVariant();

		if (pvarPrintZoomRow != null)
			pvarPrintZoomRow[0] = args[13].getVariant();

		if (pvarPrintZoomPaperWidth != null)
			pvarPrintZoomPaperWidth[0] = args[14].getVariant();

		if (pvarPrintZoomPaperHeight != null)
			pvarPrintZoomPaperHeight[0] = args[15].getVariant();

		if (pvarParallelPrinting != null)
			pvarParallelPrinting[0] = args[16].getVariant();

		// This loop runs only after every value has been copied out, because reading from an
		// already released Variant is not possible. The placeholder slots are released as well.
		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	//
	// PrintOut (overload)
	//

	@Override
	public void printOut(Variant[] pvarFrom, Variant[] pvarTo,
			     Variant[] pvarItem, Variant[] pvarCopies,
			     Variant[] pvarPages, Variant[] pvarPageType,
			     Variant[] pvarPrintToFile, Variant[] pvarCollate,
			     Variant[] pvarBackground, Variant[] pvarAppendPrinterFile,
			     Variant[] pvarActivePrinterMacGX, Variant[] pvarManualDuplexPrint,
			     Variant[] pvarPrintZoomColumn, Variant[] pvarPrintZoomRow,
			     Variant[] pvarPrintZoomPaperWidth, Variant[] pvarPrintZoomPaperHeight,
			     Variant[] pvarParallelPrinting, Variant[] pvarExtractSubdocument)
		throws ComJniException
	{
		// This overload marshals arguments the same way as the 17-argument one, with
		// ExtractSubdocument as the 18th value from the caller.
		Variant argFrom = (pvarFrom == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarFrom[0], true);
		Variant argTo = (pvarTo == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarTo[0], true);
		Variant argItem = (pvarItem == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarItem[0], true);
		Variant argCopies = (pvarCopies == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarCopies[0], true);
		Variant argPages = (pvarPages == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPages[0], true);
		Variant argPageType = (pvarPageType == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPageType[0], true);
		Variant argPrintToFile = (pvarPrintToFile == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPrintToFile[0], true);
		Variant argCollate = (pvarCollate == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarCollate[0], true);
		Variant argBackground = (pvarBackground == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarBackground[0], true);
		Variant argAppendPrinterFile = (pvarAppendPrinterFile == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarAppendPrinterFile[0], true);
		Variant argActivePrinterMacGX = (pvarActivePrinterMacGX == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarActivePrinterMacGX[0], true);
		Variant argManualDuplexPrint = (pvarManualDuplexPrint == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarManualDuplexPrint[0], true);
		Variant argPrintZoomColumn = (pvarPrintZoomColumn == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPrintZoomColumn[0], true);
		Variant argPrintZoomRow = (pvarPrintZoomRow == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPrintZoomRow[0], true);
		Variant argPrintZoomPaperWidth = (pvarPrintZoomPaperWidth == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPrintZoomPaperWidth[0], true);
		Variant argPrintZoomPaperHeight = (pvarPrintZoomPaperHeight == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPrintZoomPaperHeight[0], true);
		Variant argParallelPrinting = (pvarParallelPrinting == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarParallelPrinting[0], true);
		Variant argExtractSubdocument = (pvarExtractSubdocument == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarExtractSubdocument[0], true);
		// One placeholder is left: 18 caller values + 1 = 19 slots.
		Variant argNoParam = new Variant(Variant.createNoParam(), true);

		// ExtractSubdocument sits at index 17, and the copy-back relies on that position.
		Variant args[] = new Variant[]{argFrom, argTo, argItem, argCopies, argPages, argPageType, argPrintToFile, argCollate, argBackground, argAppendPrinterFile, argActivePrinterMacGX, argManualDuplexPrint, argPrintZoomColumn, argPrintZoomRow, argPrintZoomPaperWidth, argPrintZoomPaperHeight, argParallelPrinting, argExtractSubdocument, argNoParam};

		// The offset is the same as in the other overloads. Only the number of placeholder slots
		// differs.
		vtblCall(780, args, _Application.IID);

		if (pvarFrom != null)
			pvarFrom[0] = args[0].getVariant();

		if (pvarTo != null)
			pvarTo[0] = args[1].getVariant();

		if (pvarItem != null)
			pvarItem[0] = args[2].getVariant();

		if (pvarCopies != null)
			pvarCopies[0] = args[3].getVariant();

		if (pvarPages != null)
			pvarPages[0] = args[4].getVariant();

		if (pvarPageType != null)
			pvarPageType[0] = args[5].getVariant();

		if (pvarPrintToFile != null)
			pvarPrintToFile[0] = args[6].getVariant();

		if (pvarCollate != null)
			pvarCollate[0] = args[7].getVariant();

		if (pvarBackground != null)
			pvarBackground[0] = args[8].getVariant();

		if (pvarAppendPrinterFile != null)
			pvarAppendPrinterFile[0] = args[9].getVariant();

		if (pvarActivePrinterMacGX != null)
			pvarActivePrinterMacGX[0] = args[10].getVariant();

		if (pvarManualDuplexPrint != null)
			pvarManualDuplexPrint[0] = args[11].getVariant();

		if (pvarPrintZoomColumn != null)
			pvarPrintZoomColumn[0] = args[12].getVariant();

		if (pvarPrintZoomRow != null)
			pvarPrintZoomRow[0] = args[13].getVariant();

		if (pvarPrintZoomPaperWidth != null)
			pvarPrintZoomPaperWidth[0] = args[14].getVariant();

		if (pvarPrintZoomPaperHeight != null)
			pvarPrintZoomPaperHeight[0] = args[15].getVariant();

		if (pvarParallelPrinting != null)
			pvarParallelPrinting[0] = args[16].getVariant();

		if (pvarExtractSubdocument != null)
			pvarExtractSubdocument[0] = args[17].getVariant();

		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	//
	// PrintOut (overload)
	//

	@Override
	public void printOut(Variant[] pvarFrom, Variant[] pvarTo,
			     Variant[] pvarItem, Variant[] pvarCopies,
			     Variant[] pvarPages, Variant[] pvarPageType,
			     Variant[] pvarPrintToFile, Variant[] pvarCollate,
			     Variant[] pvarBackground, Variant[] pvarAppendPrinterFile,
			     Variant[] pvarActivePrinterMacGX, Variant[] pvarManualDuplexPrint,
			     Variant[] pvarPrintZoomColumn, Variant[] pvarPrintZoomRow,
			     Variant[] pvarPrintZoomPaperWidth, Variant[] pvarPrintZoomPaperHeight,
			     Variant[] pvarParallelPrinting, Variant[] pvarExtractSubdocument,
			     Variant[] pvarDocumentName)
		throws ComJniException
	{
		// All 19 slots here come from caller arrays, so no placeholder is added.
		Variant argFrom = (pvarFrom == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarFrom[0], true);
		Variant argTo = (pvarTo == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarTo[0], true);
		Variant argItem = (pvarItem == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarItem[0], true);
		Variant argCopies = (pvarCopies == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarCopies[0], true);
		Variant argPages = (pvarPages == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPages[0], true);
		Variant argPageType = (pvarPageType == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPageType[0], true);
		Variant argPrintToFile = (pvarPrintToFile == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPrintToFile[0], true);
		Variant argCollate = (pvarCollate == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarCollate[0], true);
		Variant argBackground = (pvarBackground == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarBackground[0], true);
		Variant argAppendPrinterFile = (pvarAppendPrinterFile == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarAppendPrinterFile[0], true);
		Variant argActivePrinterMacGX = (pvarActivePrinterMacGX == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarActivePrinterMacGX[0], true);
		Variant argManualDuplexPrint = (pvarManualDuplexPrint == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarManualDuplexPrint[0], true);
		Variant argPrintZoomColumn = (pvarPrintZoomColumn == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPrintZoomColumn[0], true);
		Variant argPrintZoomRow = (pvarPrintZoomRow == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPrintZoomRow[0], true);
		Variant argPrintZoomPaperWidth = (pvarPrintZoomPaperWidth == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPrintZoomPaperWidth[0], true);
		Variant argPrintZoomPaperHeight = (pvarPrintZoomPaperHeight == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarPrintZoomPaperHeight[0], true);
		Variant argParallelPrinting = (pvarParallelPrinting == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarParallelPrinting[0], true);
		Variant argExtractSubdocument = (pvarExtractSubdocument == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarExtractSubdocument[0], true);
		Variant argDocumentName = (pvarDocumentName == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(pvarDocumentName[0], true);

		// DocumentName takes index 18, the slot the other overloads fill with a placeholder.
		Variant args[] = new Variant[]{argFrom, argTo, argItem, argCopies, argPages, argPageType, argPrintToFile, argCollate, argBackground, argAppendPrinterFile, argActivePrinterMacGX, argManualDuplexPrint, argPrintZoomColumn, argPrintZoomRow, argPrintZoomPaperWidth, argPrintZoomPaperHeight, argParallelPrinting, argExtractSubdocument, argDocumentName};

		// Every slot is supplied by the caller, so all 19 entries can be copied back.
		vtblCall(780, args, _Application.IID);

		if (pvarFrom != null)
			pvarFrom[0] = args[0].getVariant();

		if (pvarTo != null)
			pvarTo[0] = args[1].getVariant();

		if (pvarItem != null)
			pvarItem[0] = args[2].getVariant();

		if (pvarCopies != null)
			pvarCopies[0] = args[3].getVariant();

		if (pvarPages != null)
			pvarPages[0] = args[4].getVariant();

		if (pvarPageType != null)
			pvarPageType[0] = args[5].getVariant();

		if (pvarPrintToFile != null)
			pvarPrintToFile[0] = args[6].getVariant();

		if (pvarCollate != null)
			pvarCollate[0] = args[7].getVariant();

		if (pvarBackground != null)
			pvarBackground[0] = args[8].getVariant();

		if (pvarAppendPrinterFile != null)
			pvarAppendPrinterFile[0] = args[9].getVariant();

		if (pvarActivePrinterMacGX != null)
			pvarActivePrinterMacGX[0] = args[10].getVariant();

		if (pvarManualDuplexPrint != null)
			pvarManualDuplexPrint[0] = args[11].getVariant();

		if (pvarPrintZoomColumn != null)
			pvarPrintZoomColumn[0] = args[12].getVariant();

		if (pvarPrintZoomRow != null)
			pvarPrintZoomRow[0] = args[13].getVariant();

		if (pvarPrintZoomPaperWidth != null)
			pvarPrintZoomPaperWidth[0] = args[14].getVariant();

		if (pvarPrintZoomPaperHeight != null)
			pvarPrintZoomPaperHeight[0] = args[15].getVariant();

		if (pvarParallelPrinting != null)
			pvarParallelPrinting[0] = args[16].getVariant();

		if (pvarExtractSubdocument != null)
			pvarExtractSubdocument[0] = args[17].getVariant();

		if (pvarDocumentName != null)
			pvarDocumentName[0] = args[18].getVariant();

		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	//
	// get_AutomationSecurity
	//

	@Override
	public int getAutomationSecurity()
		throws ComJniException
	{
		// This is a single slot with type code 3 and an initial value of 0. The method returns
		// whatever the call writes into it, not this starting value.
		Variant args[] = new Variant[]{new Variant(0, (short) 3, true)};

		// Offsets in this class step by 4 from one accessor to the next (780, 784, 788, ... 840).
		// Each getter and setter pair uses neighbouring offsets, so changing one offset on its own
		// calls a different slot.
		vtblCall(784, args, _Application.IID);

		// The value is read before the release loop, because afterwards the Variant has been
		// released.
		int rpvarMsoAutomationSecurity = args[0].toInt();

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return rpvarMsoAutomationSecurity;
	}

	//
	// put_AutomationSecurity
	//

	@Override
	public void setAutomationSecurity(int pvarMsoAutomationSecurity)
		throws ComJniException
	{
		// The flag is false here and true in the getter. Nothing is read back from this slot after
		// the call.
		Variant args[] = new Variant[]{new Variant(pvarMsoAutomationSecurity, (short) 3, false)};

		vtblCall(788, args, _Application.IID);

		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	//
	// get_FileDialog
	//

	@Override
	public FileDialog getFileDialog(int fileDialogType)
		throws ComJniException
	{
		FileDialog fileDialog = (FileDialog) null;
		// Argument order follows the accessor: the dialog type goes in args[0] and args[1]
		// receives the result.
		Variant args[] = new Variant[]{new Variant(fileDialogType, (short) 3, false), new Variant(fileDialog, true)};

		vtblCall(792, args, _Application.IID);

		// The pointer is detached from args[1] and wrapped before the loop releases the Variants,
		// so this step must stay ahead of the loop.
		fileDialog = FileDialogJCW.getFileDialogFromComPtr(args[1].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return fileDialog;
	}

	//
	// get_EmailTemplate
	//

	@Override
	public String getEmailTemplate()
		throws ComJniException
	{
		String rpszEmailTemplate = (String) null;
		// The slot starts as a null string with type code 8. The value returned is the one
		// getString reads after the call.
		Variant args[] = new Variant[]{new Variant(rpszEmailTemplate, (short) 8, true)};

		vtblCall(796, args, _Application.IID);

		rpszEmailTemplate = args[0].getString();

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return rpszEmailTemplate;
	}

	//
	// put_EmailTemplate
	//

	@Override
	public void setEmailTemplate(String pszEmailTemplate)
		throws ComJniException
	{
		// The string is passed to the call exactly as given, with the false flag used by every
		// setter in this class.
		Variant args[] = new Variant[]{new Variant(pszEmailTemplate, (short) 8, false)};

		vtblCall(800, args, _Application.IID);

		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	//
	// get_ShowWindowsInTaskbar
	//

	@Override
	public boolean getShowWindowsInTaskbar()
		throws ComJniException
	{
		// The slot starts as false, but the method returns what the call writes into it, not this
		// default.
		Variant args[] = new Variant[]{new Variant(false, true)};

		vtblCall(804, args, _Application.IID);

		boolean rpfShowWindowsInTaskbar = args[0].getBoolean();

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return rpfShowWindowsInTaskbar;
	}

	//
	// put_ShowWindowsInTaskbar
	//

	@Override
	public void setShowWindowsInTaskbar(boolean pfShowWindowsInTaskbar)
		throws ComJniException
	{
		// This setter follows the same pattern as the other boolean setters: one slot with the
		// false flag and no read-back.
		Variant args[] = new Variant[]{new Variant(pfShowWindowsInTaskbar, false)};

		vtblCall(808, args, _Application.IID);

		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	//
	// get_NewDocument
	//

	@Override
	public NewFile getNewDocument()
		throws ComJniException
	{
		NewFile newDocument = (NewFile) null;
		// The slot starts from a null reference and is filled by the call.
		Variant args[] = new Variant[]{new Variant(newDocument, true)};

		vtblCall(812, args, _Application.IID);

		// This getter uses the same detach-then-wrap order as getFileDialog, and it must happen
		// before the release loop.
		newDocument = NewFileJCW.getNewFileFromComPtr(args[0].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return newDocument;
	}

	//
	// get_ShowStartupDialog
	//

	@Override
	public boolean getShowStartupDialog()
		throws ComJniException
	{
		Variant args[] = new Variant[]{new Variant(false, true)};

		vtblCall(816, args, _Application.IID);

		boolean rpfShowStartupDialog = args[0].getBoolean();

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return rpfShowStartupDialog;
	}

	//
	// put_ShowStartupDialog
	//

	@Override
	public void setShowStartupDialog(boolean pfShowStartupDialog)
		throws ComJniException
	{
		Variant args[] = new Variant[]{new Variant(pfShowStartupDialog, false)};

		vtblCall(820, args, _Application.IID);

		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	//
	// get_AutoCorrectEmail
	//

	@Override
	public AutoCorrect getAutoCorrectEmail()
		throws ComJniException
	{
		// The slot is built from a null AutoCorrect reference, and the result comes only from the
		// call.
		AutoCorrect autoCorrectEmail = (AutoCorrect) null;
		Variant args[] = new Variant[]{new Variant(autoCorrectEmail, true)};

		vtblCall(824, args, _Application.IID);

		// Wrapping happens before the release loop, as in the other object getters.
		autoCorrectEmail = AutoCorrectJCW.getAutoCorrectFromComPtr(args[0].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return autoCorrectEmail;
	}

	//
	// get_TaskPanes
	//

	@Override
	public TaskPanes getTaskPanes()
		throws ComJniException
	{
		TaskPanes taskPanes = (TaskPanes) null;
		Variant args[] = new Variant[]{new Variant(taskPanes, true)};

		vtblCall(828, args, _Application.IID);

		// The pointer is detached and wrapped before the Variants are released.
		taskPanes = TaskPanesJCW.getTaskPanesFromComPtr(args[0].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return taskPanes;
	}

	//
	// get_DefaultLegalBlackline
	//

	@Override
	public boolean getDefaultLegalBlackline()
		throws ComJniException
	{
		// The DefaultLegalBlackline getter and setter use neighbouring offsets 832 and 836.
		Variant args[] = new Variant[]{new Variant(false, true)};

		vtblCall(832, args, _Application.IID);

		boolean rpfDefaultLegalBlackline = args[0].getBoolean();

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return rpfDefaultLegalBlackline;
	}

	//
	// put_DefaultLegalBlackline
	//

	@Override
	public void setDefaultLegalBlackline(boolean pfDefaultLegalBlackline)
		throws ComJniException
	{
		Variant args[] = new Variant[]{new Variant(pfDefaultLegalBlackline, false)};

		vtblCall(836, args, _Application.IID);

		for (int i = 0; i < args.length; ++i)
			args[i].release();
	}

	//
	// get_Dummy2
	//

	@Override
	public boolean dummy2()
		throws ComJniException
	{
		// dummy2 reads a boolean from offset 840, the last offset in this class.
		Variant args[] = new Variant[]{new Variant(false, true)};

		vtblCall(840, args, _Application.IID);

		// The value is read before release, like every other getter here.
		boolean rpfDummy2 = args[0].getBoolean();

		for (int i = 0; i < args.length; ++i)
			args[i].release();

		return rpfDummy2;
	}
}
