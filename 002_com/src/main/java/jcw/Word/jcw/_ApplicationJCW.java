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


}
