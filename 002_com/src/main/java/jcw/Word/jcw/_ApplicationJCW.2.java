package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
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
import jcw.Word._Application;

/**
 * Wraps the Word _Application interface by calling numbered vtable slots of _Application.IID
 * through vtblCall. Slot values rise by 4 per accessor in declaration order, from 232 to 444.
 * Overloads of one method share a slot, and a property's setter always uses its getter's slot plus
 * 4. A method's slot value must stay with it if methods are moved or reordered.
 */
public class _ApplicationJCW
  extends IDispatchJCW
  implements _Application, IDispatch
{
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
}
