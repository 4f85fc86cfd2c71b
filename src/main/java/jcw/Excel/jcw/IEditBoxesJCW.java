/*
 * Wraps a COM interface pointer for a collection of edit boxes and turns each Java call into a
 * call through a fixed method-table slot of that pointer, made with vtblCall and always against
 * IEditBoxes.IID. Each method builds an array of Variant slots, with the inputs first and the out
 * slot, if any, last. It makes the call, reads the result from the out slot, then releases every
 * slot in the array. Object results come back as raw pointers and are passed to the matching JCW
 * factory, so callers get wrappers rather than pointers. Overloads with fewer arguments fill the
 * missing ones with no-param markers or fixed defaults and reach the same slot as the full form.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Characters;
import jcw.Excel.EditBox;
import jcw.Excel.GroupObject;
import jcw.Excel.IEditBoxes;
import jcw.Excel.ShapeRange;

/**
 * Extends IDispatchJCW for the shared call machinery and implements IEditBoxes; every constructor
 * is protected, so outside code gets instances only through the static factories below.
 */
public class IEditBoxesJCW extends IDispatchJCW implements IEditBoxes, IDispatch {

  /**
   * A zero pointer gives null instead of a wrapper around nothing; keepRef is handed to the
   * two-argument constructor, which passes it on to the superclass without an IID.
   */
  public static IEditBoxes getIEditBoxesFromComPtr(int pUnk, boolean keepRef)
      throws ComJniException {
    if (pUnk == 0)
      return null;
    return new IEditBoxesJCW(pUnk, keepRef);
  }

  /**
   * Same zero check; this form binds the wrapper to IEditBoxes.IID through the single-pointer
   * constructor.
   */
  public static IEditBoxes getIEditBoxesFromComPtr(int pUnk) throws ComJniException {
    if (pUnk == 0)
      return null;
    return new IEditBoxesJCW(pUnk);
  }

  /**
   * Wraps an existing IUnknown under IEditBoxes.IID; null in gives null out, so no constructor
   * runs on a missing object.
   */
  public static IEditBoxes getIEditBoxesFromUnknown(IUnknown unk) throws ComJniException {
    if (unk == null)
      return null;
    return new IEditBoxesJCW(unk);
  }

  /**
   * Goes through the three-argument constructor, which binds IEditBoxes.IID and passes keepRef to
   * the superclass along with the pointer.
   */
  public static IEditBoxes convertComPtrToIEditBoxes(int pUnk, boolean keepRef)
      throws ComJniException {
    if (pUnk == 0)
      return null;
    return new IEditBoxesJCW(pUnk, true, keepRef);
  }

  /**
   * Passes only the pointer and keepRef to the superclass, with no IID, unlike the other pointer
   * constructors.
   */
  protected IEditBoxesJCW(int pUnk, boolean keepRef) throws ComJniException {
    super(pUnk, keepRef);
  }

  protected IEditBoxesJCW(int pUnk) throws ComJniException {
    super(pUnk, IEditBoxes.IID);
  }

  /**
   * Lets a caller bind the wrapper to another IID, though every method below still names
   * IEditBoxes.IID in its vtblCall.
   */
  protected IEditBoxesJCW(int pUnk, Guid iid) throws ComJniException {
    super(pUnk, iid);
  }

  protected IEditBoxesJCW(IUnknown unk) throws ComJniException {
    super(unk, IEditBoxes.IID);
  }

  /**
   * IUnknown form of the IID-taking constructor; the same note on IEditBoxes.IID in the methods
   * applies.
   */
  protected IEditBoxesJCW(IUnknown unk, Guid iid) throws ComJniException {
    super(unk, iid);
  }

  /**
   * Forwards the pointer, IEditBoxes.IID and keepRef to the superclass.
   */
  protected IEditBoxesJCW(int pUnk, boolean addRef, boolean keepRef) throws ComJniException {
    super(pUnk, IEditBoxes.IID, keepRef);
  }

  /**
   * Caller-chosen IID plus keepRef; used by no factory in this class.
   */
  protected IEditBoxesJCW(int pUnk, Guid iid, boolean keepRef) throws ComJniException {
    super(pUnk, iid, keepRef);
  }


  /**
   * Slot 28 follows the seven IUnknown and IDispatch entries at four bytes each (7 × 4 = 28), and
   * each following method sits four bytes further on. The out slot starts as a null Application,
   * flagged true as the slot the call writes into.
   */
  @Override
  public Application getApplication() throws ComJniException {
    Application var = (Application) null;
    Variant vtblarg[] = { new Variant(var, true) };
    vtblCall(28, vtblarg, IEditBoxes.IID);
    // The pointer is taken out of the slot before the release loop, because that loop releases
    // every element of the array, this out slot included.
    var = Application.getApplicationFromComPtr(vtblarg[0].detachUnknownPtr(), false);
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public int getCreator() throws ComJniException {
    // Int getters seed their out slot with 0 and the type tag that this class pairs with int
    // values; slot 32 writes the result there.
    Variant vtblarg[] = { new Variant(0, (short) 3, true) };
    vtblCall(32, vtblarg, IEditBoxes.IID);
    int var = vtblarg[0].toInt();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  /**
   * The parent is returned as a plain IDispatch wrapper, since this method fixes no more specific
   * type for it.
   */
  @Override
  public IDispatch getParent() throws ComJniException {
    IDispatch var = (IDispatch) null;
    Variant vtblarg[] = { new Variant(var, true) };
    vtblCall(36, vtblarg, IEditBoxes.IID);
    var = IDispatchJCW.getIDispatchFromComPtr(vtblarg[0].detachUnknownPtr(), false);
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  /**
   * Calls slot 40 with an empty argument array, so the release loop runs zero times and nothing is
   * read back.
   */
  @Override
  public void _Dummy3() throws ComJniException {
    Variant vtblarg[] = {};
    vtblCall(40, vtblarg, IEditBoxes.IID);
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
  }

  /**
   * Variant-returning methods seed the out slot with an empty Variant, then replace var with
   * whatever getVariant reads from that slot after the call.
   */
  @Override
  public Variant bringToFront() throws ComJniException {
    Variant var = new Variant();
    Variant vtblarg[] = { new Variant(var, true) };
    vtblCall(44, vtblarg, IEditBoxes.IID);
    var = vtblarg[0].getVariant();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public Variant copy() throws ComJniException {
    // Same pattern at slot 48; no inputs, one out slot at index 0.
    Variant var = new Variant();
    Variant vtblarg[] = { new Variant(var, true) };
    vtblCall(48, vtblarg, IEditBoxes.IID);
    var = vtblarg[0].getVariant();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  /**
   * With no arguments it sends the defaults 2 and -4147 ahead of the out slot, so copyPicture()
   * sends the same array as copyPicture(2, -4147). The result is at index 2 because two inputs
   * come first.
   */
  @Override
  public Variant copyPicture() throws ComJniException {
    Variant var = new Variant();
    Variant vtblarg[] = { new Variant(2, (short) 3, false),
        new Variant(-4147, (short) 3, false), new Variant(var, true) };
    vtblCall(52, vtblarg, IEditBoxes.IID);
    var = vtblarg[2].getVariant();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  /**
   * Keeps -4147 as the second argument; copyPicture(1) sends {1, -4147, out}, and the result is
   * read from index 2.
   */
  @Override
  public Variant copyPicture(int appearance) throws ComJniException {
    Variant var = new Variant();
    Variant vtblarg[] = { new Variant(appearance, (short) 3, false),
        new Variant(-4147, (short) 3, false), new Variant(var, true) };
    vtblCall(52, vtblarg, IEditBoxes.IID);
    var = vtblarg[2].getVariant();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  /**
   * Full form; both ints go in with the false flag as inputs, then the out slot.
   */
  @Override
  public Variant copyPicture(int appearance, int format) throws ComJniException {
    Variant var = new Variant();
    Variant vtblarg[] = { new Variant(appearance, (short) 3, false),
        new Variant(format, (short) 3, false), new Variant(var, true) };
    vtblCall(52, vtblarg, IEditBoxes.IID);
    var = vtblarg[2].getVariant();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public Variant cut() throws ComJniException {
    Variant var = new Variant();
    Variant vtblarg[] = { new Variant(var, true) };
    vtblCall(56, vtblarg, IEditBoxes.IID);
    var = vtblarg[0].getVariant();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public Variant delete() throws ComJniException {
    Variant var = new Variant();
    Variant vtblarg[] = { new Variant(var, true) };
    vtblCall(60, vtblarg, IEditBoxes.IID);
    var = vtblarg[0].getVariant();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public IDispatch duplicate() throws ComJniException {
    IDispatch var = (IDispatch) null;
    Variant vtblarg[] = { new Variant(var, true) };
    vtblCall(64, vtblarg, IEditBoxes.IID);
    var = IDispatchJCW.getIDispatchFromComPtr(vtblarg[0].detachUnknownPtr(), false);
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  /**
   * Boolean getters seed the out slot with false and read it with getBoolean after the call; slot
   * 68.
   */
  @Override
  public boolean getEnabled() throws ComJniException {
    Variant vtblarg[] = { new Variant(false, true) };
    vtblCall(68, vtblarg, IEditBoxes.IID);
    boolean var = vtblarg[0].getBoolean();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  /**
   * Setters pass the value as a single input with the false flag and read nothing back; each
   * getter and setter pair uses neighbouring slots, 68 and 72 here.
   */
  @Override
  public void setEnabled(boolean var) throws ComJniException {
    Variant vtblarg[] = { new Variant(var, false) };
    vtblCall(72, vtblarg, IEditBoxes.IID);
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
  }

  /**
   * Double getters seed 0.0 with the type tag this class pairs with double values and read the
   * slot with getDouble.
   */
  @Override
  public double getHeight() throws ComJniException {
    Variant vtblarg[] = { new Variant(0.0, (short) 5, true) };
    vtblCall(76, vtblarg, IEditBoxes.IID);
    double var = vtblarg[0].getDouble();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public void setHeight(double var) throws ComJniException {
    Variant vtblarg[] = { new Variant(var, (short) 5, false) };
    vtblCall(80, vtblarg, IEditBoxes.IID);
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
  }

  @Override
  public void _Dummy12() throws ComJniException {
    Variant vtblarg[] = {};
    vtblCall(84, vtblarg, IEditBoxes.IID);
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
  }

  @Override
  public double getLeft() throws ComJniException {
    Variant vtblarg[] = { new Variant(0.0, (short) 5, true) };
    vtblCall(88, vtblarg, IEditBoxes.IID);
    double var = vtblarg[0].getDouble();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public void setLeft(double var) throws ComJniException {
    Variant vtblarg[] = { new Variant(var, (short) 5, false) };
    vtblCall(92, vtblarg, IEditBoxes.IID);
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
  }

  @Override
  public boolean getLocked() throws ComJniException {
    Variant vtblarg[] = { new Variant(false, true) };
    vtblCall(96, vtblarg, IEditBoxes.IID);
    boolean var = vtblarg[0].getBoolean();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public void setLocked(boolean var) throws ComJniException {
    Variant vtblarg[] = { new Variant(var, false) };
    vtblCall(100, vtblarg, IEditBoxes.IID);
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
  }

  @Override
  public void _Dummy15() throws ComJniException {
    Variant vtblarg[] = {};
    vtblCall(104, vtblarg, IEditBoxes.IID);
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
  }

  @Override
  public String getOnAction() throws ComJniException {
    String var = (String) null;
    Variant vtblarg[] = { new Variant(var, (short) 8, true) };
    vtblCall(108, vtblarg, IEditBoxes.IID);
    var = vtblarg[0].getString();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public void setOnAction(String var) throws ComJniException {
    Variant vtblarg[] = { new Variant(var, (short) 8, false) };
    vtblCall(112, vtblarg, IEditBoxes.IID);
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
  }

  @Override
  public Variant getPlacement() throws ComJniException {
    Variant var = new Variant();
    Variant vtblarg[] = { new Variant(var, true) };
    vtblCall(116, vtblarg, IEditBoxes.IID);
    var = vtblarg[0].getVariant();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public void setPlacement(Variant var) throws ComJniException {
    Variant vtblarg[] = { createVTblVArg(var) };
    vtblCall(120, vtblarg, IEditBoxes.IID);
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
  }

  @Override
  public boolean getPrintObject() throws ComJniException {
    Variant vtblarg[] = { new Variant(false, true) };
    vtblCall(124, vtblarg, IEditBoxes.IID);
    boolean var = vtblarg[0].getBoolean();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public void setPrintObject(boolean var) throws ComJniException {
    Variant vtblarg[] = { new Variant(var, false) };
    vtblCall(128, vtblarg, IEditBoxes.IID);
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
  }

  @Override
  public Variant select() throws ComJniException {
    Variant _Replace = Variant.createNoParam();
    Variant var = new Variant();
    Variant vtblarg[] = { createVTblVArg(_Replace), new Variant(var, true) };
    vtblCall(132, vtblarg, IEditBoxes.IID);
    var = vtblarg[1].getVariant();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public Variant select(Variant _Replace) throws ComJniException {
    Variant var = new Variant();
    Variant vtblarg[] = { createVTblVArg(_Replace), new Variant(var, true) };
    vtblCall(132, vtblarg, IEditBoxes.IID);
    var = vtblarg[1].getVariant();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public Variant sendToBack() throws ComJniException {
    Variant var = new Variant();
    Variant vtblarg[] = { new Variant(var, true) };
    vtblCall(136, vtblarg, IEditBoxes.IID);
    var = vtblarg[0].getVariant();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public double getTop() throws ComJniException {
    Variant vtblarg[] = { new Variant(0.0, (short) 5, true) };
    vtblCall(140, vtblarg, IEditBoxes.IID);
    double var = vtblarg[0].getDouble();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public void setTop(double var) throws ComJniException {
    Variant vtblarg[] = { new Variant(var, (short) 5, false) };
    vtblCall(144, vtblarg, IEditBoxes.IID);
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
  }

  @Override
  public void _Dummy22() throws ComJniException {
    Variant vtblarg[] = {};
    vtblCall(148, vtblarg, IEditBoxes.IID);
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
  }

  @Override
  public boolean getVisible() throws ComJniException {
    Variant vtblarg[] = { new Variant(false, true) };
    vtblCall(152, vtblarg, IEditBoxes.IID);
    boolean var = vtblarg[0].getBoolean();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public void setVisible(boolean var) throws ComJniException {
    Variant vtblarg[] = { new Variant(var, false) };
    vtblCall(156, vtblarg, IEditBoxes.IID);
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
  }

  @Override
  public double getWidth() throws ComJniException {
    Variant vtblarg[] = { new Variant(0.0, (short) 5, true) };
    vtblCall(160, vtblarg, IEditBoxes.IID);
    double var = vtblarg[0].getDouble();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public void setWidth(double var) throws ComJniException {
    Variant vtblarg[] = { new Variant(var, (short) 5, false) };
    vtblCall(164, vtblarg, IEditBoxes.IID);
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
  }

  @Override
  public int getZOrder() throws ComJniException {
    Variant vtblarg[] = { new Variant(0, (short) 3, true) };
    vtblCall(168, vtblarg, IEditBoxes.IID);
    int var = vtblarg[0].getInt();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public ShapeRange getShapeRange() throws ComJniException {
    ShapeRange var = (ShapeRange) null;
    Variant vtblarg[] = { new Variant(var, true) };
    vtblCall(172, vtblarg, IEditBoxes.IID);
    var = ShapeRangeJCW.getShapeRangeFromComPtr(vtblarg[0].detachUnknownPtr(), false);
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public String getCaption() throws ComJniException {
    String var = (String) null;
    Variant vtblarg[] = { new Variant(var, (short) 8, true) };
    vtblCall(176, vtblarg, IEditBoxes.IID);
    var = vtblarg[0].getString();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public void setCaption(String var) throws ComJniException {
    Variant vtblarg[] = { new Variant(var, (short) 8, false) };
    vtblCall(180, vtblarg, IEditBoxes.IID);
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
  }

  @Override
  public Characters getCharacters() throws ComJniException {
    Variant noParam = Variant.createNoParam();
    Characters var = (Characters) null;
    Variant vtblarg[] = { createVTblVArg(noParam), createVTblVArg(noParam),
        new Variant(var, true) };
    vtblCall(184, vtblarg, IEditBoxes.IID);
    var = CharactersJCW.getCharactersFromComPtr(vtblarg[2].detachUnknownPtr(), false);
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public Characters getCharacters(Variant _Start) throws ComJniException {
    Variant _Length = Variant.createNoParam();
    Characters var = (Characters) null;
    Variant vtblarg[] = { createVTblVArg(_Start), createVTblVArg(_Length),
        new Variant(var, true) };
    vtblCall(184, vtblarg, IEditBoxes.IID);
    var = CharactersJCW.getCharactersFromComPtr(vtblarg[2].detachUnknownPtr(), false);
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public Characters getCharacters(Variant _Start, Variant _Length) throws ComJniException {
    Characters var = (Characters) null;
    Variant vtblarg[] = { createVTblVArg(_Start), createVTblVArg(_Length),
        new Variant(var, true) };
    vtblCall(184, vtblarg, IEditBoxes.IID);
    var = CharactersJCW.getCharactersFromComPtr(vtblarg[2].detachUnknownPtr(), false);
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public Variant checkSpelling() throws ComJniException {
    Variant noParam = Variant.createNoParam();
    Variant var = new Variant();
    Variant vtblarg[] = { createVTblVArg(noParam), createVTblVArg(noParam),
        createVTblVArg(noParam), createVTblVArg(noParam),
        new Variant(var, true) };
    vtblCall(188, vtblarg, IEditBoxes.IID);
    var = vtblarg[4].getVariant();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public Variant checkSpelling(Variant customDictionary) throws ComJniException {
    Variant noParam = Variant.createNoParam();
    Variant var = new Variant();
    Variant vtblarg[] = { createVTblVArg(customDictionary), createVTblVArg(noParam),
        createVTblVArg(noParam), createVTblVArg(noParam),
        new Variant(var, true) };
    vtblCall(188, vtblarg, IEditBoxes.IID);
    var = vtblarg[4].getVariant();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase)
      throws ComJniException {
    Variant noParam = Variant.createNoParam();
    Variant var = new Variant();
    Variant vtblarg[] = { createVTblVArg(customDictionary), createVTblVArg(ignoreUppercase),
        createVTblVArg(noParam), createVTblVArg(noParam),
        new Variant(var, true) };
    vtblCall(188, vtblarg, IEditBoxes.IID);
    var = vtblarg[4].getVariant();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase,
      Variant mainDictionary) throws ComJniException {
    Variant customDictionaries = Variant.createNoParam();
    Variant var = new Variant();
    Variant vtblarg[] = { createVTblVArg(customDictionary), createVTblVArg(ignoreUppercase),
        createVTblVArg(mainDictionary), createVTblVArg(customDictionaries),
        new Variant(var, true) };
    vtblCall(188, vtblarg, IEditBoxes.IID);
    var = vtblarg[4].getVariant();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase,
      Variant mainDictionary, Variant customDictionaries) throws ComJniException {
    Variant var = new Variant();
    Variant vtblarg[] = { createVTblVArg(customDictionary), createVTblVArg(ignoreUppercase),
        createVTblVArg(mainDictionary), createVTblVArg(customDictionaries),
        new Variant(var, true) };
    vtblCall(188, vtblarg, IEditBoxes.IID);
    var = vtblarg[4].getVariant();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public boolean getLockedText() throws ComJniException {
    Variant vtblarg[] = { new Variant(false, true) };
    vtblCall(192, vtblarg, IEditBoxes.IID);
    boolean var = vtblarg[0].getBoolean();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public void setLockedText(boolean var) throws ComJniException {
    Variant vtblarg[] = { new Variant(var, false) };
    vtblCall(196, vtblarg, IEditBoxes.IID);
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
  }

  @Override
  public String getText() throws ComJniException {
    String var = (String) null;
    Variant vtblarg[] = { new Variant(var, (short) 8, true) };
    vtblCall(200, vtblarg, IEditBoxes.IID);
    var = vtblarg[0].getString();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public void setText(String var) throws ComJniException {
    Variant vtblarg[] = { new Variant(var, (short) 8, false) };
    vtblCall(204, vtblarg, IEditBoxes.IID);
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
  }

  @Override
  public boolean getDisplayVerticalScrollBar() throws ComJniException {
    Variant vtblarg[] = { new Variant(false, true) };
    vtblCall(208, vtblarg, IEditBoxes.IID);
    boolean var = vtblarg[0].getBoolean();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public void setDisplayVerticalScrollBar(boolean var) throws ComJniException {
    Variant vtblarg[] = { new Variant(var, false) };
    vtblCall(212, vtblarg, IEditBoxes.IID);
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
  }

  @Override
  public int getInputType() throws ComJniException {
    Variant vtblarg[] = { new Variant(0, (short) 3, true) };
    vtblCall(216, vtblarg, IEditBoxes.IID);
    int var = vtblarg[0].getInt();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public void setInputType(int var) throws ComJniException {
    Variant vtblarg[] = { new Variant(var, (short) 3, false) };
    vtblCall(220, vtblarg, IEditBoxes.IID);
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
  }

  @Override
  public void _Dummy34() throws ComJniException {
    Variant vtblarg[] = {};
    vtblCall(224, vtblarg, IEditBoxes.IID);
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
  }

  @Override
  public boolean getMultiLine() throws ComJniException {
    Variant vtblarg[] = { new Variant(false, true) };
    vtblCall(228, vtblarg, IEditBoxes.IID);
    boolean var = vtblarg[0].getBoolean();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public void setMultiLine(boolean var) throws ComJniException {
    Variant vtblarg[] = { new Variant(var, false) };
    vtblCall(232, vtblarg, IEditBoxes.IID);
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
  }

  @Override
  public boolean getPasswordEdit() throws ComJniException {
    Variant vtblarg[] = { new Variant(false, true) };
    vtblCall(236, vtblarg, IEditBoxes.IID);
    boolean var = vtblarg[0].getBoolean();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public void setPasswordEdit(boolean var) throws ComJniException {
    Variant vtblarg[] = { new Variant(var, false) };
    vtblCall(240, vtblarg, IEditBoxes.IID);
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
  }

  @Override
  public EditBox add(double left, double top, double width, double height) throws ComJniException {
    EditBox var = (EditBox) null;
    Variant vtblarg[] = { new Variant(left, (short) 5, false),
        new Variant(top, (short) 5, false), new Variant(width, (short) 5, false),
        new Variant(height, (short) 5, false), new Variant(var, true) };
    vtblCall(244, vtblarg, IEditBoxes.IID);
    var = EditBoxJCW.getEditBoxFromComPtr(vtblarg[4].detachUnknownPtr(), false);
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public int getCount() throws ComJniException {
    Variant vtblarg[] = { new Variant(0, (short) 3, true) };
    vtblCall(248, vtblarg, IEditBoxes.IID);
    int var = vtblarg[0].getInt();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public GroupObject group() throws ComJniException {
    GroupObject var = (GroupObject) null;
    Variant vtblarg[] = { new Variant(var, true) };
    vtblCall(252, vtblarg, IEditBoxes.IID);
    var = GroupObjectJCW.getGroupObjectFromComPtr(vtblarg[0].detachUnknownPtr(), false);
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public Variant item(Variant Item) throws ComJniException {
    Variant var = new Variant();
    Variant vtblarg[] = { createVTblVArg(Item), new Variant(var, true) };
    vtblCall(256, vtblarg, IEditBoxes.IID);
    var = vtblarg[1].getVariant();
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

  @Override
  public IUnknown _NewEnum() throws ComJniException {
    IUnknown var = (IUnknown) null;
    Variant vtblarg[] = { new Variant(var, true) };
    vtblCall(260, vtblarg, IEditBoxes.IID);
    var = IUnknownJCW.getIUnknownFromComPtr(vtblarg[0].detachUnknownPtr(), false);
    for (int i = 0; i < vtblarg.length; i++)
      vtblarg[i].release();
    return var;
  }

}
