package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Characters;
import jcw.Excel.IEditBox;
import jcw.Excel.Range;
import jcw.Excel.ShapeRange;

/**
 * Wraps an IEditBox COM pointer. Every member follows one pattern: build an argument array, call
 * the interface slot by number, read the result out of the last element, then release every
 * element. Slot numbers rise by 4 in declaration order and each must match its member's position
 * in the COM interface. Shifting one silently calls a different member.
 */
public class IEditBoxJCW extends IDispatchJCW implements IEditBox, IDispatch {

  /**
   * Attempts to get an IEditBox interface from the input comPtr. Returns null if comPtr is 0.
   * @param comPtr The comPtr to get IEditBox from
   * @param addRef Passed on to the base wrapper constructor
   * @return null if input comPtr is 0, otherwise an IEditBox
   * @throws ComJniException If unable to get the IEditBox interface from the comPtr
   */
  public static IEditBox getIEditBoxFromComPtr(int comPtr, boolean addRef) throws ComJniException {
    // This overload passes no IID to the base constructor, unlike the one-argument overload. A
    // zero pointer returns null before any wrapper is built, so no reference is taken or queried.
    return comPtr == 0 ? null : new IEditBoxJCW(comPtr, addRef);
  }

  /**
   * Attempts to get an IEditBox interface from the input comPtr using IEditBox.IID. Returns null if comPtr is 0.
   * @param comPtr The COM pointer from which to get the IEditBox.
   * @return null if comPtr is 0
   * @throws ComJniException If comPtr is non-zero and IEditBox cannot be obtained from it.
   */
  public static IEditBox getIEditBoxFromComPtr(int comPtr) throws ComJniException {
    // The base constructor is given IEditBox.IID, so a non-zero pointer that does not yield that
    // interface surfaces as ComJniException instead of a wrapper.
    return comPtr == 0 ? null : new IEditBoxJCW(comPtr);
  }

  /**
   * Attempts to get an IEditBox interface from the passed in IUnknown using IEditBox.IID.  Returns null
   * if input IUnknown is null.
   * @param unk The IUnknown from which to get the IEditBox
   * @return null if input IUnknown is null
   * @throws ComJniException if input IUnknown is non-null and IEditBox cannot be obtained
   */
  public static IEditBox getIEditBoxFromUnknown(IUnknown unk) throws ComJniException {
    // A null IUnknown returns null without contacting the base class. Otherwise the base obtains
    // IEditBox.IID from it.
    return unk == null ? null : new IEditBoxJCW(unk);
  }

  /**
   * CONVENIENCE METHOD: Converts a comPtr to an IEditBox. Returns null if comPtr is 0.
   * @param comPtr The COM pointer to convert to an IEditBox.
   * @param addRef Passed on to the base wrapper constructor
   * @return IEditBox from the comPtr
   * @throws ComJniException if unable to convert the comPtr to IEditBox
   */
  public static IEditBox convertComPtrToIEditBox(int comPtr, boolean addRef) throws ComJniException {
    // True is passed to the constructor's first flag. The caller's addRef travels on as the base's
    // addIntersectingRef, together with IEditBox.IID.
    return comPtr == 0 ? null : new IEditBoxJCW(comPtr, true, addRef);
  }

  protected IEditBoxJCW(int comPtr, boolean addRef) throws ComJniException {
    super(comPtr, addRef);
  }

  /**
   * Fixes the interface to IEditBox.IID. The overload below lets a caller supply a different IID.
   */
  protected IEditBoxJCW(int comPtr) throws ComJniException {
    super(comPtr, IEditBox.IID);
  }

  protected IEditBoxJCW(int comPtr, Guid iid) throws ComJniException {
    super(comPtr, iid);
  }

  protected IEditBoxJCW(IUnknown unk) throws ComJniException {
    super(unk, IEditBox.IID);
  }

  protected IEditBoxJCW(IUnknown unk, Guid iid) throws ComJniException {
    super(unk, iid);
  }

  /**
   * Only addIntersectingRef and IEditBox.IID reach the base class here.
   */
  protected IEditBoxJCW(int comPtr, boolean addRef, boolean addIntersectingRef) throws ComJniException {
    super(comPtr, IEditBox.IID, addIntersectingRef);
  }

  protected IEditBoxJCW(int comPtr, Guid iid, boolean addIntersectingRef) throws ComJniException {
    super(comPtr, iid, addIntersectingRef);
  }

  /**
   * application Property
   * @return Microsoft.Office.Interface.Excel.Application
   * @throws ComJniException if call to application fails
   */
  @Override
  public Application getApplication() throws ComJniException {
    Application handler = null;
    // One slot: the returned interface pointer. The true flag marks a slot the call writes into.
    // Input slots elsewhere use false.
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant(handler, true);
    // Slot 28 is the first member this class calls. Every later slot is 4 higher than the one
    // before it.
    vtblCall(28, vtblVArgs, IEditBox.IID);
    // The pointer is detached before the release loop below, and the wrapper is built with addRef
    // false. The wrapper takes over the reference the call returned, and releasing the Variant
    // afterwards must not drop it.
    handler =
        Application.getApplicationFromComPtr((vtblVArgs[0].detachUnknownPtr()), false);
    // Every element is released, including the one whose pointer was just detached. This must run
    // after the result is copied out.
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return handler;
  }

  /**
   * creator Property
   * @return Int32
   * @throws ComJniException if call to creator fails
   */
  @Override
  public int getCreator() throws ComJniException {
    Variant[] vtblVArgs = new Variant[1];
    // 3 is the VARTYPE code for a 4-byte signed integer. It must agree with the int read back
    // below.
    vtblVArgs[0] =
        new Variant((int)0 /* Int32 */, (short)3, true);
    // Slot 32 follows 28 directly, so the interface holds nothing between application and creator
    // that this class calls.
    vtblCall(32, vtblVArgs, IEditBox.IID);
    int r =
        vtblVArgs[0].toInt();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * parent Property
   * @return Object
   * @throws ComJniException if call to parent fails
   */
  @Override
  public IDispatch getParent() throws ComJniException {
    IDispatch handler = null;
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant(handler, true);
    // Parent comes back as a plain IDispatch, so callers must query for a concrete type
    // themselves.
    vtblCall(36, vtblVArgs, IEditBox.IID);
    handler =
        IDispatchJCW.getIDispatchFromComPtr((vtblVArgs[0].detachUnknownPtr()), false);
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return handler;
  }

  /**
   * bottomRightCell Property
   * @return Microsoft.Office.Interface.Excel.Range
   * @throws ComJniException if call to bottomRightCell fails
   */
  @Override
  public Range getBottomRightCell() throws ComJniException {
    Range handler = null;
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant(handler, true);
    vtblCall(40, vtblVArgs, IEditBox.IID);
    handler =
        RangeJCW.getRangeFromComPtr((vtblVArgs[0].detachUnknownPtr()), false);
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return handler;
  }

  /**
   * bringToFront Method.
   * @return Variant
   * @throws ComJniException if call to bringToFront fails
   */
  @Override
  public Variant bringToFront() throws ComJniException {
    // The result is left untyped, so the callee decides the VARTYPE of what comes back.
    Variant r = new Variant();
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant(r, true);
    vtblCall(44, vtblVArgs, IEditBox.IID);
    // The Variant is extracted before the release loop. The loop would otherwise release the value
    // being returned.
    r =
        vtblVArgs[0].getVariant();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * copy Method.
   * @return Variant
   * @throws ComJniException if call to copy fails
   */
  @Override
  public Variant copy() throws ComJniException {
    Variant r = new Variant();
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant(r, true);
    vtblCall(48, vtblVArgs, IEditBox.IID);
    r =
        vtblVArgs[0].getVariant();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * copyPicture Method.
   * @return Variant
   * @throws ComJniException if call to copyPicture fails
   */
  @Override
  public Variant copyPicture() throws ComJniException {
    Variant r = new Variant();
    // Three slots: appearance, format, then the output. Their order is fixed by the interface, not
    // by the Java parameter order.
    Variant[] vtblVArgs = new Variant[3];
    // With no arguments, appearance is sent as 2 and format as -4147. The one-argument overload
    // below keeps the same -4147 for format, so a change to either default must be made in both
    // places.
    vtblVArgs[0] =
        new Variant((int)2 /* Int32 */, (short)3, false);
    vtblVArgs[1] =
        new Variant((int)-4147 /* Int32 */, (short)3, false);
    // The output is always the last element, here index 2. The read below must use the same index.
    vtblVArgs[2] =
        new Variant(r, true);
    // All three copyPicture overloads call slot 52 with the same three-slot layout. They differ
    // only in which values the caller supplies.
    vtblCall(52, vtblVArgs, IEditBox.IID);
    r =
        vtblVArgs[2].getVariant();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * copyPicture Method.
   * @param appearance A Variant value of type Int32
   * @return Variant
   * @throws ComJniException if call to copyPicture fails
   */
  @Override
  public Variant copyPicture(int appearance) throws ComJniException {
    Variant r = new Variant();
    Variant[] vtblVArgs = new Variant[3];
    vtblVArgs[0] =
        new Variant((int)appearance /* Int32 */, (short)3, false);
    // Format keeps the same default as the no-argument overload.
    vtblVArgs[1] =
        new Variant((int)-4147 /* Int32 */, (short)3, false);
    vtblVArgs[2] =
        new Variant(r, true);
    vtblCall(52, vtblVArgs, IEditBox.IID);
    r =
        vtblVArgs[2].getVariant();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * copyPicture Method.
   * @param appearance A Variant value of type Int32
   * @param format A Variant value of type Int32
   * @return Variant
   * @throws ComJniException if call to copyPicture fails
   */
  @Override
  public Variant copyPicture(int appearance, int format) throws ComJniException {
    Variant r = new Variant();
    Variant[] vtblVArgs = new Variant[3];
    vtblVArgs[0] =
        new Variant((int)appearance /* Int32 */, (short)3, false);
    vtblVArgs[1] =
        new Variant((int)format /* Int32 */, (short)3, false);
    vtblVArgs[2] =
        new Variant(r, true);
    vtblCall(52, vtblVArgs, IEditBox.IID);
    r =
        vtblVArgs[2].getVariant();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * cut Method.
   * @return Variant
   * @throws ComJniException if call to cut fails
   */
  @Override
  public Variant cut() throws ComJniException {
    Variant r = new Variant();
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant(r, true);
    vtblCall(56, vtblVArgs, IEditBox.IID);
    r =
        vtblVArgs[0].getVariant();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * delete Method.
   * @return Variant
   * @throws ComJniException if call to delete fails
   */
  @Override
  public Variant delete() throws ComJniException {
    Variant r = new Variant();
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant(r, true);
    vtblCall(60, vtblVArgs, IEditBox.IID);
    r =
        vtblVArgs[0].getVariant();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * duplicate Method.
   * @return Object
   * @throws ComJniException if call to duplicate fails
   */
  @Override
  public IDispatch duplicate() throws ComJniException {
    // Duplicate returns the new object as IDispatch, not as IEditBox.
    IDispatch r = null;
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant(r, true);
    // Slot 64 returns an interface pointer, so it is detached and wrapped exactly like getParent.
    vtblCall(64, vtblVArgs, IEditBox.IID);
    r =
        IDispatchJCW.getIDispatchFromComPtr((vtblVArgs[0].detachUnknownPtr()), false);
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * enabled Property
   * @return Boolean
   * @throws ComJniException if call to enabled fails
   */
  @Override
  public boolean getEnabled() throws ComJniException {
    Variant[] vtblVArgs = new Variant[1];
    // Boolean slots carry no explicit type code, unlike the int, double and string slots.
    vtblVArgs[0] =
        new Variant(false /* Boolean */, true);
    vtblCall(68, vtblVArgs, IEditBox.IID);
    boolean r =
        vtblVArgs[0].getBoolean();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * enabled Property
   * @param rhs A Variant value of type Boolean
   * @throws ComJniException if call to enabled fails
   */
  @Override
  public void setEnabled(boolean rhs) throws ComJniException {
    Variant[] vtblVArgs = new Variant[1];
    // False marks a value passed in. Setters have no output slot, so the array holds only the new
    // value.
    vtblVArgs[0] =
        new Variant(rhs /* Boolean */, false);
    // A setter's slot is always 4 past its getter's slot.
    vtblCall(72, vtblVArgs, IEditBox.IID);
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
  }

  /**
   * height Property
   * @return Double
   * @throws ComJniException if call to height fails
   */
  @Override
  public double getHeight() throws ComJniException {
    Variant[] vtblVArgs = new Variant[1];
    // 5 is the VARTYPE code for an 8-byte double. It must agree with getDouble below.
    vtblVArgs[0] =
        new Variant((double)0 /* Double */, (short)5, true);
    vtblCall(76, vtblVArgs, IEditBox.IID);
    double r =
        vtblVArgs[0].getDouble();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * height Property
   * @param rhs A Variant value of type Double
   * @throws ComJniException if call to height fails
   */
  @Override
  public void setHeight(double rhs) throws ComJniException {
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant((double)rhs /* Double */, (short)5, false);
    vtblCall(80, vtblVArgs, IEditBox.IID);
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
  }

  /**
   * index Property
   * @return Int32
   * @throws ComJniException if call to index fails
   */
  @Override
  public int getIndex() throws ComJniException {
    // Index has only a getter. The next slot, 88, belongs to getLeft.
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant((int)0 /* Int32 */, (short)3, true);
    vtblCall(84, vtblVArgs, IEditBox.IID);
    int r =
        vtblVArgs[0].getInt();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * left Property
   * @return Double
   * @throws ComJniException if call to left fails
   */
  @Override
  public double getLeft() throws ComJniException {
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant((double)0 /* Double */, (short)5, true);
    vtblCall(88, vtblVArgs, IEditBox.IID);
    double r =
        vtblVArgs[0].getDouble();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * left Property
   * @param rhs A Variant value of type Double
   * @throws ComJniException if call to left fails
   */
  @Override
  public void setLeft(double rhs) throws ComJniException {
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant((double)rhs /* Double */, (short)5, false);
    vtblCall(92, vtblVArgs, IEditBox.IID);
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
  }

  /**
   * locked Property
   * @return Boolean
   * @throws ComJniException if call to locked fails
   */
  @Override
  public boolean getLocked() throws ComJniException {
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant(false /* Boolean */, true);
    vtblCall(96, vtblVArgs, IEditBox.IID);
    boolean r =
        vtblVArgs[0].getBoolean();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * locked Property
   * @param rhs A Variant value of type Boolean
   * @throws ComJniException if call to locked fails
   */
  @Override
  public void setLocked(boolean rhs) throws ComJniException {
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant(rhs /* Boolean */, false);
    vtblCall(100, vtblVArgs, IEditBox.IID);
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
  }

  /**
   * name Property
   * @return String
   * @throws ComJniException if call to name fails
   */
  @Override
  public String getName() throws ComJniException {
    String r = null;
    Variant[] vtblVArgs = new Variant[1];
    // 8 is the VARTYPE code for a BSTR. The null starting value only reserves the output slot.
    vtblVArgs[0] =
        new Variant((String)r /* String */, (short)8, true);
    vtblCall(104, vtblVArgs, IEditBox.IID);
    r =
        vtblVArgs[0].getString();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * name Property
   * @param rhs A Variant value of type String
   * @throws ComJniException if call to name fails
   */
  @Override
  public void setName(String rhs) throws ComJniException {
    Variant[] vtblVArgs = new Variant[1];
    // The string is sent as a BSTR with the false flag, so it is an input only.
    vtblVArgs[0] =
        new Variant((java.lang.String)rhs /* String */, (short)8, false);
    vtblCall(108, vtblVArgs, IEditBox.IID);
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
  }

  /**
   * onAction Property
   * @return String
   * @throws ComJniException if call to onAction fails
   */
  @Override
  public String getOnAction() throws ComJniException {
    String r = null;
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant((String)r /* String */, (short)8, true);
    vtblCall(112, vtblVArgs, IEditBox.IID);
    r =
        vtblVArgs[0].getString();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * onAction Property
   * @param rhs A Variant value of type String
   * @throws ComJniException if call to onAction fails
   */
  @Override
  public void setOnAction(String rhs) throws ComJniException {
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant((java.lang.String)rhs /* String */, (short)8, false);
    vtblCall(116, vtblVArgs, IEditBox.IID);
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
  }

  /**
   * placement Property
   * @return Variant
   * @throws ComJniException if call to placement fails
   */
  @Override
  public Variant getPlacement() throws ComJniException {
    Variant r = new Variant();
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant(r, true);
    vtblCall(120, vtblVArgs, IEditBox.IID);
    r =
        vtblVArgs[0].getVariant();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * placement Property
   * @param rhs A Variant value
   * @throws ComJniException if call to placement fails
   */
  @Override
  public void setPlacement(Variant rhs) throws ComJniException {
    // The caller's Variant is handed over through createVTblVArg rather than wrapped with an
    // explicit type code, so its own VARTYPE is sent.
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        createVTblVArg(rhs);
    vtblCall(124, vtblVArgs, IEditBox.IID);
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
  }

  /**
   * printObject Property
   * @return Boolean
   * @throws ComJniException if call to printObject fails
   */
  @Override
  public boolean getPrintObject() throws ComJniException {
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant(false /* Boolean */, true);
    vtblCall(128, vtblVArgs, IEditBox.IID);
    boolean r =
        vtblVArgs[0].getBoolean();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * printObject Property
   * @param rhs A Variant value of type Boolean
   * @throws ComJniException if call to printObject fails
   */
  @Override
  public void setPrintObject(boolean rhs) throws ComJniException {
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant(rhs /* Boolean */, false);
    vtblCall(132, vtblVArgs, IEditBox.IID);
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
  }

  /**
   * select Method.
   * @return Variant
   * @throws ComJniException if call to select fails
   */
  @Override
  public Variant select() throws ComJniException {
    // An omitted optional argument is still sent, as a no-param Variant, so the callee always sees
    // two slots.
    Variant replace = Variant.createNoParam();
    Variant r = new Variant();
    // Replace comes first and the output second, so the result is read from index 1.
    Variant[] vtblVArgs = new Variant[2];
    vtblVArgs[0] =
        createVTblVArg(replace);
    vtblVArgs[1] =
        new Variant(r, true);
    vtblCall(136, vtblVArgs, IEditBox.IID);
    r =
        vtblVArgs[1].getVariant();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * select Method.
   * @param replace A Variant value of type Boolean
   * @return Variant
   * @throws ComJniException if call to select fails
   */
  @Override
  public Variant select(Variant replace) throws ComJniException {
    Variant r = new Variant();
    Variant[] vtblVArgs = new Variant[2];
    vtblVArgs[0] =
        createVTblVArg(replace);
    vtblVArgs[1] =
        new Variant(r, true);
    // Both select overloads share slot 136. Only the value of the first element differs.
    vtblCall(136, vtblVArgs, IEditBox.IID);
    r =
        vtblVArgs[1].getVariant();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * sendToBack Method.
   * @return Variant
   * @throws ComJniException if call to sendToBack fails
   */
  @Override
  public Variant sendToBack() throws ComJniException {
    Variant r = new Variant();
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant(r, true);
    vtblCall(140, vtblVArgs, IEditBox.IID);
    r =
        vtblVArgs[0].getVariant();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * top Property
   * @return Double
   * @throws ComJniException if call to top fails
   */
  @Override
  public double getTop() throws ComJniException {
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant((double)0 /* Double */, (short)5, true);
    vtblCall(144, vtblVArgs, IEditBox.IID);
    double r =
        vtblVArgs[0].getDouble();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * top Property
   * @param rhs A Variant value of type Double
   * @throws ComJniException if call to top fails
   */
  @Override
  public void setTop(double rhs) throws ComJniException {
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant((double)rhs /* Double */, (short)5, false);
    vtblCall(148, vtblVArgs, IEditBox.IID);
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
  }

  /**
   * topLeftCell Property
   * @return Microsoft.Office.Interface.Excel.Range
   * @throws ComJniException if call to topLeftCell fails
   */
  @Override
  public Range getTopLeftCell() throws ComJniException {
    Range handler = null;
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant(handler, true);
    vtblCall(152, vtblVArgs, IEditBox.IID);
    handler =
        RangeJCW.getRangeFromComPtr((vtblVArgs[0].detachUnknownPtr()), false);
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return handler;
  }

  /**
   * visible Property
   * @return Boolean
   * @throws ComJniException if call to visible fails
   */
  @Override
  public boolean getVisible() throws ComJniException {
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant(false /* Boolean */, true);
    vtblCall(156, vtblVArgs, IEditBox.IID);
    boolean r =
        vtblVArgs[0].getBoolean();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * visible Property
   * @param rhs A Variant value of type Boolean
   * @throws ComJniException if call to visible fails
   */
  @Override
  public void setVisible(boolean rhs) throws ComJniException {
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant(rhs /* Boolean */, false);
    vtblCall(160, vtblVArgs, IEditBox.IID);
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
  }

  /**
   * width Property
   * @return Double
   * @throws ComJniException if call to width fails
   */
  @Override
  public double getWidth() throws ComJniException {
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant((double)0 /* Double */, (short)5, true);
    vtblCall(164, vtblVArgs, IEditBox.IID);
    double r =
        vtblVArgs[0].getDouble();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * width Property
   * @param rhs A Variant value of type Double
   * @throws ComJniException if call to width fails
   */
  @Override
  public void setWidth(double rhs) throws ComJniException {
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant((double)rhs /* Double */, (short)5, false);
    vtblCall(168, vtblVArgs, IEditBox.IID);
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
  }

  /**
   * zOrder Property
   * @return Int32
   * @throws ComJniException if call to zOrder fails
   */
  @Override
  public int getZOrder() throws ComJniException {
    // ZOrder has only a getter. Slot 176 belongs to getShapeRange.
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant((int)0 /* Int32 */, (short)3, true);
    vtblCall(172, vtblVArgs, IEditBox.IID);
    int r =
        vtblVArgs[0].getInt();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * ShapeRange Property
   * @return ShapeRange
   * @throws ComJniException if call to shapeRange fails
   */
  @Override
  public ShapeRange getShapeRange() throws ComJniException {
    ShapeRange handler = null;
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant(handler, true);
    vtblCall(176, vtblVArgs, IEditBox.IID);
    handler =
        ShapeRangeJCW.getShapeRangeFromComPtr((vtblVArgs[0].detachUnknownPtr()), false);
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return handler;
  }

  /**
   * Caption Property
   * @return String
   * @throws ComJniException if call to caption fails
   */
  @Override
  public String getCaption() throws ComJniException {
    String r = null;
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant((String)r /* String */, (short)8, true);
    vtblCall(180, vtblVArgs, IEditBox.IID);
    r =
        vtblVArgs[0].getString();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * Caption Property
   * @param rhs A Variant value of type String
   * @throws ComJniException if call to caption fails
   */
  @Override
  public void setCaption(String rhs) throws ComJniException {
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant((java.lang.String)rhs /* String */, (short)8, false);
    vtblCall(184, vtblVArgs, IEditBox.IID);
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
  }

  /**
   * Characters Property
   * @return Characters
   * @throws ComJniException if call to characters fails
   */
  @Override
  public Characters getCharacters() throws ComJniException {
    // Start and length are both omitted but still occupy their slots. The callee gets three
    // elements on every overload.
    Variant start = Variant.createNoParam();
    Variant length = Variant.createNoParam();
    Characters r = null;
    // Order is start, length, output. The output sits at index 2 in all three overloads.
    Variant[] vtblVArgs = new Variant[3];
    vtblVArgs[0] =
        createVTblVArg(start);
    vtblVArgs[1] =
        createVTblVArg(length);
    vtblVArgs[2] =
        new Variant(r, true);
    vtblCall(188, vtblVArgs, IEditBox.IID);
    // Characters is detached and wrapped with addRef false, following the same ownership rule as
    // the other interface results.
    r =
        CharactersJCW.getCharactersFromComPtr((vtblVArgs[2].detachUnknownPtr()), false);
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * Characters Property
   * @param start A Variant value for the start position
   * @return Characters
   * @throws ComJniException if call to characters fails
   */
  @Override
  public Characters getCharacters(Variant start) throws ComJniException {
    // Only length is omitted here. Start comes from the caller.
    Variant length = Variant.createNoParam();
    Characters r = null;
    Variant[] vtblVArgs = new Variant[3];
    vtblVArgs[0] =
        createVTblVArg(start);
    vtblVArgs[1] =
        createVTblVArg(length);
    vtblVArgs[2] =
        new Variant(r, true);
    vtblCall(188, vtblVArgs, IEditBox.IID);
    r =
        CharactersJCW.getCharactersFromComPtr((vtblVArgs[2].detachUnknownPtr()), false);
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * Characters Property
   * @param start A Variant value for the start position
   * @param length A Variant value for the length
   * @return Characters
   * @throws ComJniException if call to characters fails
   */
  @Override
  public Characters getCharacters(Variant start, Variant length) throws ComJniException {
    Characters r = null;
    Variant[] vtblVArgs = new Variant[3];
    vtblVArgs[0] =
        createVTblVArg(start);
    vtblVArgs[1] =
        createVTblVArg(length);
    vtblVArgs[2] =
        new Variant(r, true);
    // All three getCharacters overloads call slot 188 with the same layout.
    vtblCall(188, vtblVArgs, IEditBox.IID);
    r =
        CharactersJCW.getCharactersFromComPtr((vtblVArgs[2].detachUnknownPtr()), false);
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * checkSpelling Method.
   * @return Variant
   * @throws ComJniException if call to checkSpelling fails
   */
  @Override
  public Variant checkSpelling() throws ComJniException {
    // All four optional arguments are sent as no-param Variants. The overloads below fill them in
    // from the left, so a caller cannot give a later argument without the earlier ones.
    Variant customDictionary = Variant.createNoParam();
    Variant ignoreUppercase = Variant.createNoParam();
    Variant alwaysSuggest = Variant.createNoParam();
    Variant spellLang = Variant.createNoParam();
    Variant r = new Variant();
    // Five slots: customDictionary, ignoreUppercase, alwaysSuggest, spellLang, then the output at
    // index 4.
    Variant[] vtblVArgs = new Variant[5];
    vtblVArgs[0] =
        createVTblVArg(customDictionary);
    vtblVArgs[1] =
        createVTblVArg(ignoreUppercase);
    vtblVArgs[2] =
        createVTblVArg(alwaysSuggest);
    vtblVArgs[3] =
        createVTblVArg(spellLang);
    vtblVArgs[4] =
        new Variant(r, true);
    // Every checkSpelling overload calls slot 192. Adding or reordering an argument changes the
    // array length and the output index in all five.
    vtblCall(192, vtblVArgs, IEditBox.IID);
    // The output index 4 must stay equal to the array length minus one.
    r =
        vtblVArgs[4].getVariant();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * checkSpelling Method.
   * @param customDictionary A Variant value of type String
   * @return Variant
   * @throws ComJniException if call to checkSpelling fails
   */
  @Override
  public Variant checkSpelling(Variant customDictionary) throws ComJniException {
    // From this overload on, each one omits one argument fewer than the one before. The omitted
    // arguments are always the trailing ones.
    Variant ignoreUppercase = Variant.createNoParam();
    Variant alwaysSuggest = Variant.createNoParam();
    Variant spellLang = Variant.createNoParam();
    Variant r = new Variant();
    Variant[] vtblVArgs = new Variant[5];
    vtblVArgs[0] =
        createVTblVArg(customDictionary);
    vtblVArgs[1] =
        createVTblVArg(ignoreUppercase);
    vtblVArgs[2] =
        createVTblVArg(alwaysSuggest);
    vtblVArgs[3] =
        createVTblVArg(spellLang);
    vtblVArgs[4] =
        new Variant(r, true);
    vtblCall(192, vtblVArgs, IEditBox.IID);
    r =
        vtblVArgs[4].getVariant();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * checkSpelling Method.
   * @param customDictionary A Variant value of type String
   * @param ignoreUppercase A Variant value of type Boolean
   * @return Variant
   * @throws ComJniException if call to checkSpelling fails
   */
  @Override
  public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase) throws ComJniException {
    Variant alwaysSuggest = Variant.createNoParam();
    Variant spellLang = Variant.createNoParam();
    Variant r = new Variant();
    Variant[] vtblVArgs = new Variant[5];
    vtblVArgs[0] =
        createVTblVArg(customDictionary);
    vtblVArgs[1] =
        createVTblVArg(ignoreUppercase);
    vtblVArgs[2] =
        createVTblVArg(alwaysSuggest);
    vtblVArgs[3] =
        createVTblVArg(spellLang);
    vtblVArgs[4] =
        new Variant(r, true);
    vtblCall(192, vtblVArgs, IEditBox.IID);
    r =
        vtblVArgs[4].getVariant();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * checkSpelling Method.
   * @param customDictionary A Variant value of type String
   * @param ignoreUppercase A Variant value of type Boolean
   * @param alwaysSuggest A Variant value of type Boolean
   * @return Variant
   * @throws ComJniException if call to checkSpelling fails
   */
  @Override
  public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest) throws ComJniException {
    // Only spellLang is still omitted.
    Variant spellLang = Variant.createNoParam();
    Variant r = new Variant();
    Variant[] vtblVArgs = new Variant[5];
    vtblVArgs[0] =
        createVTblVArg(customDictionary);
    vtblVArgs[1] =
        createVTblVArg(ignoreUppercase);
    vtblVArgs[2] =
        createVTblVArg(alwaysSuggest);
    vtblVArgs[3] =
        createVTblVArg(spellLang);
    vtblVArgs[4] =
        new Variant(r, true);
    vtblCall(192, vtblVArgs, IEditBox.IID);
    r =
        vtblVArgs[4].getVariant();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * checkSpelling Method.
   * @param customDictionary A Variant value of type String
   * @param ignoreUppercase A Variant value of type Boolean
   * @param alwaysSuggest A Variant value of type Boolean
   * @param spellLang A Variant value of type String
   * @return Variant
   * @throws ComJniException if call to checkSpelling fails
   */
  @Override
  public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest, Variant spellLang) throws ComJniException {
    // Every argument comes from the caller. None are created here.
    Variant r = new Variant();
    Variant[] vtblVArgs = new Variant[5];
    vtblVArgs[0] =
        createVTblVArg(customDictionary);
    vtblVArgs[1] =
        createVTblVArg(ignoreUppercase);
    vtblVArgs[2] =
        createVTblVArg(alwaysSuggest);
    vtblVArgs[3] =
        createVTblVArg(spellLang);
    vtblVArgs[4] =
        new Variant(r, true);
    vtblCall(192, vtblVArgs, IEditBox.IID);
    r =
        vtblVArgs[4].getVariant();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * lockedText Property
   * @return Boolean
   * @throws ComJniException if call to lockedText fails
   */
  @Override
  public boolean getLockedText() throws ComJniException {
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant(false /* Boolean */, true);
    vtblCall(196, vtblVArgs, IEditBox.IID);
    boolean r =
        vtblVArgs[0].getBoolean();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * lockedText Property
   * @param rhs A Variant value of type Boolean
   * @throws ComJniException if call to lockedText fails
   */
  @Override
  public void setLockedText(boolean rhs) throws ComJniException {
    // The lockedText setter follows its getter at 196 plus 4, like every other pair.
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant(rhs /* Boolean */, false);
    vtblCall(200, vtblVArgs, IEditBox.IID);
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
  }

  /**
   * text Property
   * @return String
   * @throws ComJniException if call to text fails
   */
  @Override
  public String getText() throws ComJniException {
    String r = null;
    Variant[] vtblVArgs = new Variant[1];
    // Text comes back as a BSTR through the same output-slot pattern as name and caption.
    vtblVArgs[0] =
        new Variant((String)r /* String */, (short)8, true);
    vtblCall(204, vtblVArgs, IEditBox.IID);
    r =
        vtblVArgs[0].getString();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * text Property
   * @param rhs A Variant value of type String
   * @throws ComJniException if call to text fails
   */
  @Override
  public void setText(String rhs) throws ComJniException {
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant((java.lang.String)rhs /* String */, (short)8, false);
    vtblCall(208, vtblVArgs, IEditBox.IID);
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
  }

  /**
   * displayVerticalScrollBar Property
   * @return Boolean
   * @throws ComJniException if call to displayVerticalScrollBar fails
   */
  @Override
  public boolean getDisplayVerticalScrollBar() throws ComJniException {
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant(false /* Boolean */, true);
    vtblCall(212, vtblVArgs, IEditBox.IID);
    boolean r =
        vtblVArgs[0].getBoolean();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * displayVerticalScrollBar Property
   * @param rhs A Variant value of type Boolean
   * @throws ComJniException if call to displayVerticalScrollBar fails
   */
  @Override
  public void setDisplayVerticalScrollBar(boolean rhs) throws ComJniException {
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant(rhs /* Boolean */, false);
    vtblCall(216, vtblVArgs, IEditBox.IID);
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
  }

  /**
   * InputType Property
   * @return Int32
   * @throws ComJniException if call to inputType fails
   */
  @Override
  public int getInputType() throws ComJniException {
    Variant[] vtblVArgs = new Variant[1];
    // InputType is carried as a 4-byte int, code 3, both read and written.
    vtblVArgs[0] =
        new Variant((int)0 /* Int32 */, (short)3, true);
    vtblCall(220, vtblVArgs, IEditBox.IID);
    int r =
        vtblVArgs[0].getInt();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * InputType Property
   * @param rhs A Variant value of type Int32
   * @throws ComJniException if call to inputType fails
   */
  @Override
  public void setInputType(int rhs) throws ComJniException {
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant((int)rhs /* Int32 */, (short)3, false);
    vtblCall(224, vtblVArgs, IEditBox.IID);
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
  }

  /**
   * linkedObject Property
   * @return String
   * @throws ComJniException if call to linkedObject fails
   */
  @Override
  public String getLinkedObject() throws ComJniException {
    // LinkedObject has only a getter. The next slot, 232, belongs to getMultiLine.
    String r = null;
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant((String)r /* String */, (short)8, true);
    vtblCall(228, vtblVArgs, IEditBox.IID);
    r =
        vtblVArgs[0].getString();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * multiLine Property
   * @return Boolean
   * @throws ComJniException if call to multiLine fails
   */
  @Override
  public boolean getMultiLine() throws ComJniException {
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant(false /* Boolean */, true);
    vtblCall(232, vtblVArgs, IEditBox.IID);
    boolean r =
        vtblVArgs[0].getBoolean();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * multiLine Property
   * @param rhs A Variant value of type Boolean
   * @throws ComJniException if call to multiLine fails
   */
  @Override
  public void setMultiLine(boolean rhs) throws ComJniException {
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant(rhs /* Boolean */, false);
    vtblCall(236, vtblVArgs, IEditBox.IID);
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
  }

  /**
   * passwordEdit Property
   * @return Boolean
   * @throws ComJniException if call to passwordEdit fails
   */
  @Override
  public boolean getPasswordEdit() throws ComJniException {
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant(false /* Boolean */, true);
    vtblCall(240, vtblVArgs, IEditBox.IID);
    boolean r =
        vtblVArgs[0].getBoolean();
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
    return r;
  }

  /**
   * passwordEdit Property
   * @param rhs A Variant value of type Boolean
   * @throws ComJniException if call to passwordEdit fails
   */
  @Override
  public void setPasswordEdit(boolean rhs) throws ComJniException {
    Variant[] vtblVArgs = new Variant[1];
    vtblVArgs[0] =
        new Variant(rhs /* Boolean */, false);
    // Slot 244 is the highest slot this class calls.
    vtblCall(244, vtblVArgs, IEditBox.IID);
    for (int i = 0; i < vtblVArgs.length; i++) vtblVArgs[i].release();
  }

}
