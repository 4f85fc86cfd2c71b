/*
 * Wraps a COM interface pointer for a collection of scroll bar controls and exposes each of its
 * members as a Java method that calls through the pointer's vtable. The static factories turn a
 * raw int pointer or an IUnknown into a wrapper, and return null for a zero pointer or a null
 * IUnknown. Every member method follows one pattern: it builds a Variant array with the inputs
 * first and a single out slot last, calls vtblCall with a fixed offset and IScrollBars.IID, reads
 * the out slot, and then releases every Variant in the array. Object results are detached from
 * their slot and wrapped in the matching wrapper class before the release loop runs. The class
 * declares no fields of its own, so all state lives in the IDispatchJCW superclass.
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
import jcw.Excel.GroupObject;
import jcw.Excel.IScrollBars;
import jcw.Excel.ScrollBar;
import jcw.Excel.ShapeRange;

/**
 * Implements both the typed IScrollBars interface and IDispatch, so an instance can go anywhere a
 * plain dispatch object is accepted while still offering the typed members.
 */
public class IScrollBarsJCW
  extends IDispatchJCW
  implements IScrollBars, IDispatch
{
  /**
   * Forwards addRef unchanged to the two-argument superclass constructor, which gets no explicit
   * interface id. The caller decides whether the wrapper takes a new reference or adopts one it
   * already holds.
   */
  public static IScrollBars getIScrollBarsFromComPtr(int ptr, boolean addRef)
    throws ComJniException
  {
    return ptr == 0 ? null : new IScrollBarsJCW(ptr, addRef);
  }
  
  /**
   * Unlike the two-argument form, this passes IScrollBars.IID to the superclass along with the
   * pointer.
   */
  public static IScrollBars getIScrollBarsFromComPtr(int ptr)
    throws ComJniException
  {
    return ptr == 0 ? null : new IScrollBarsJCW(ptr);
  }
  
  /**
   * A null IUnknown gives null. Otherwise the IUnknown is paired with IScrollBars.IID in the
   * superclass constructor.
   */
  public static IScrollBars getIScrollBarsFromUnknown(IUnknown unk)
    throws ComJniException
  {
    return unk == null ? null : new IScrollBarsJCW(unk);
  }
  
  /**
   * Goes through the three-argument constructor, which hands the superclass both IScrollBars.IID
   * and the caller's addref flag. The literal true passed here only selects that overload.
   */
  public static IScrollBars convertComPtrToIScrollBars(int ptr, boolean addref)
    throws ComJniException
  {
    return ptr == 0 ? null : new IScrollBarsJCW(ptr, true, addref);
  }
  
  protected IScrollBarsJCW(int ptr, boolean addRef)
    throws ComJniException
  {
    super(ptr, addRef);
  }
  
  protected IScrollBarsJCW(int ptr)
    throws ComJniException
  {
    super(ptr, IScrollBars.IID);
  }
  
  /**
   * Takes the interface id from the caller instead of using IScrollBars.IID. The IUnknown and
   * addref variants below follow the same rule.
   */
  protected IScrollBarsJCW(int ptr, Guid guid)
    throws ComJniException
  {
    super(ptr, guid);
  }
  
  protected IScrollBarsJCW(IUnknown unk)
    throws ComJniException
  {
    super(unk, IScrollBars.IID);
  }
  
  protected IScrollBarsJCW(IUnknown unk, Guid guid)
    throws ComJniException
  {
    super(unk, guid);
  }
  
  /**
   * The first boolean only tells this signature apart from the two-argument one. The values sent
   * on are IScrollBars.IID and addref.
   */
  protected IScrollBarsJCW(int ptr, boolean addRef, boolean addref)
    throws ComJniException
  {
    super(ptr, IScrollBars.IID, addref);
  }
  
  protected IScrollBarsJCW(int ptr, Guid guid, boolean addref)
    throws ComJniException
  {
    super(ptr, guid, addref);
  }
  
  /**
   * Serves as the template for every object-returning member: an out slot, a vtable call,
   * detaching the returned pointer, wrapping it, and then releasing the arguments.
   */
  public Application getApplication()
    throws ComJniException
  {
    Application application = null;
    // The out slot starts from a null Application reference. Every out slot in this class is built
    // with true as its last flag, and every input with false, so the flag marks the slot the call
    // writes.
    Variant[] args = { new Variant(application, true) };
    // Offsets in this class start at 28 and rise by 4 in declaration order, with the getter and
    // setter of one property on neighbouring values. Each offset must match the member's position
    // in the COM interface, or the call reaches a different member.
    vtblCall(28, args, IScrollBars.IID);
    // The pointer is detached from the out slot before the release loop, and the wrapper is built
    // with addRef false. The wrapper therefore adopts the reference returned by the call instead
    // of adding another one.
    application = (Application)Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
    // The result has to be taken out before this loop, because the loop releases the very slot it
    // was read from.
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return application;
  }
  
  public int getCreator()
    throws ComJniException
  {
    // Seeded with 0 and type code 3, the code this class pairs with every int value it sends or
    // receives.
    Variant[] args = { new Variant(0, (short)3, true) };
    vtblCall(32, args, IScrollBars.IID);
    int i = args[0].toInt();
    for (int j = 0; j < args.length; j++) {
      args[j].release();
    }
    return i;
  }
  
  public IDispatch getParent()
    throws ComJniException
  {
    IDispatch dispatch = null;
    Variant[] args = { new Variant(dispatch, true) };
    vtblCall(36, args, IScrollBars.IID);
    // Wrapped as a generic IDispatch, because the declared return type names no more specific
    // interface.
    dispatch = (IDispatch)IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return dispatch;
  }
  
  /**
   * Takes offset 40 in the sequence and sends no arguments, so the release loop below runs zero
   * times.
   */
  public void _Dummy3()
    throws ComJniException
  {
    Variant[] args = new Variant[0];
    vtblCall(40, args, IScrollBars.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  public Variant bringToFront()
    throws ComJniException
  {
    Variant result = new Variant();
    Variant[] args = { new Variant(result, true) };
    vtblCall(44, args, IScrollBars.IID);
    // getVariant hands back the slot's content as a Variant. The caller gets whatever type the COM
    // member stored, with no conversion to a Java value.
    result = args[0].getVariant();
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return result;
  }
  
  public Variant copy()
    throws ComJniException
  {
    Variant result = new Variant();
    Variant[] args = { new Variant(result, true) };
    vtblCall(48, args, IScrollBars.IID);
    result = args[0].getVariant();
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return result;
  }
  
  public Variant copyPicture()
    throws ComJniException
  {
    Variant result = new Variant();
    // The no-argument form sends 2 and -4147 as its two int inputs. copyPicture(int) keeps -4147
    // and replaces only the first value, so copyPicture(1) sends 1 and -4147. The result lands in
    // args[2], after both inputs.
    Variant[] args = { new Variant(2, (short)3, false), new Variant(-4147, (short)3, false), new Variant(result, true) };
    vtblCall(52, args, IScrollBars.IID);
    result = args[2].getVariant();
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return result;
  }
  
  public Variant copyPicture(int appearance)
    throws ComJniException
  {
    Variant result = new Variant();
    Variant[] args = { new Variant(appearance, (short)3, false), new Variant(-4147, (short)3, false), new Variant(result, true) };
    vtblCall(52, args, IScrollBars.IID);
    result = args[2].getVariant();
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return result;
  }
  
  public Variant copyPicture(int appearance, int format)
    throws ComJniException
  {
    Variant result = new Variant();
    // Both values are sent exactly as given, with no check on this side. The three overloads share
    // offset 52 and differ only in which inputs the caller supplies.
    Variant[] args = { new Variant(appearance, (short)3, false), new Variant(format, (short)3, false), new Variant(result, true) };
    vtblCall(52, args, IScrollBars.IID);
    result = args[2].getVariant();
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return result;
  }
  
  public Variant cut()
    throws ComJniException
  {
    Variant result = new Variant();
    Variant[] args = { new Variant(result, true) };
    vtblCall(56, args, IScrollBars.IID);
    result = args[0].getVariant();
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return result;
  }
  
  public Variant delete()
    throws ComJniException
  {
    Variant result = new Variant();
    Variant[] args = { new Variant(result, true) };
    vtblCall(60, args, IScrollBars.IID);
    result = args[0].getVariant();
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return result;
  }
  
  public IDispatch duplicate()
    throws ComJniException
  {
    IDispatch dispatch = null;
    Variant[] args = { new Variant(dispatch, true) };
    vtblCall(64, args, IScrollBars.IID);
    // Like getParent, the copy is returned as a generic IDispatch wrapper that adopts the
    // reference returned by the call.
    dispatch = (IDispatch)IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return dispatch;
  }
  
  public boolean getEnabled()
    throws ComJniException
  {
    // Boolean out slots use the two-argument Variant constructor with no explicit type code,
    // unlike the int, double and string slots.
    Variant[] args = { new Variant(false, true) };
    vtblCall(68, args, IScrollBars.IID);
    boolean bool = args[0].getBoolean();
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return bool;
  }
  
  public void setEnabled(boolean value)
    throws ComJniException
  {
    // The false flag makes this a pure input. Nothing is read back after the call, and the loop
    // only frees the one argument.
    Variant[] args = { new Variant(value, false) };
    vtblCall(72, args, IScrollBars.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  public double getHeight()
    throws ComJniException
  {
    // Doubles pair with type code 5. Every position and size in this class uses it, including the
    // four inputs of add.
    Variant[] args = { new Variant(0.0D, (short)5, true) };
    vtblCall(76, args, IScrollBars.IID);
    double d = args[0].getDouble();
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return d;
  }
  
  public void setHeight(double value)
    throws ComJniException
  {
    Variant[] args = { new Variant(value, (short)5, false) };
    vtblCall(80, args, IScrollBars.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  /**
   * Another argument-free call, at offset 84. It follows the same pattern as _Dummy3, and so do
   * _Dummy15 at 104 and _Dummy22 at 148.
   */
  public void _Dummy12()
    throws ComJniException
  {
    Variant[] args = new Variant[0];
    vtblCall(84, args, IScrollBars.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  public double getLeft()
    throws ComJniException
  {
    Variant[] args = { new Variant(0.0D, (short)5, true) };
    vtblCall(88, args, IScrollBars.IID);
    double d = args[0].getDouble();
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return d;
  }
  
  public void setLeft(double value)
    throws ComJniException
  {
    Variant[] args = { new Variant(value, (short)5, false) };
    vtblCall(92, args, IScrollBars.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  public boolean getLocked()
    throws ComJniException
  {
    Variant[] args = { new Variant(false, true) };
    vtblCall(96, args, IScrollBars.IID);
    boolean bool = args[0].getBoolean();
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return bool;
  }
  
  public void setLocked(boolean value)
    throws ComJniException
  {
    Variant[] args = { new Variant(value, false) };
    vtblCall(100, args, IScrollBars.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  public void _Dummy15()
    throws ComJniException
  {
    Variant[] args = new Variant[0];
    vtblCall(104, args, IScrollBars.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  public String getOnAction()
    throws ComJniException
  {
    String str = null;
    // String slots use type code 8 and start from null. The text is copied out with getString
    // before the slot is released.
    Variant[] args = { new Variant(str, (short)8, true) };
    vtblCall(108, args, IScrollBars.IID);
    str = args[0].getString();
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return str;
  }
  
  public void setOnAction(String value)
    throws ComJniException
  {
    // The value is wrapped with type code 8 as given. This method does not check it for null.
    Variant[] args = { new Variant(value, (short)8, false) };
    vtblCall(112, args, IScrollBars.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  public Variant getPlacement()
    throws ComJniException
  {
    Variant result = new Variant();
    Variant[] args = { new Variant(result, true) };
    vtblCall(116, args, IScrollBars.IID);
    result = args[0].getVariant();
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return result;
  }
  
  public void setPlacement(Variant placement)
    throws ComJniException
  {
    // createVTblVArg adapts the caller's own Variant for the vtable call, whereas the typed
    // setters build their argument Variant directly.
    Variant[] args = { createVTblVArg(placement) };
    vtblCall(120, args, IScrollBars.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  public boolean getPrintObject()
    throws ComJniException
  {
    Variant[] args = { new Variant(false, true) };
    vtblCall(124, args, IScrollBars.IID);
    boolean bool = args[0].getBoolean();
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return bool;
  }
  
  public void setPrintObject(boolean value)
    throws ComJniException
  {
    Variant[] args = { new Variant(value, false) };
    vtblCall(128, args, IScrollBars.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  public Variant select()
    throws ComJniException
  {
    // Variant.createNoParam stands in for the omitted replace argument. select() and
    // select(Variant) therefore share offset 132 and differ only in the first slot.
    Variant noParam = Variant.createNoParam();
    
    Variant result = new Variant();
    Variant[] args = { createVTblVArg(noParam), new Variant(result, true) };
    vtblCall(132, args, IScrollBars.IID);
    // With one input ahead of it, the out slot here is args[1], not args[0].
    result = args[1].getVariant();
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return result;
  }
  
  public Variant select(Variant replace)
    throws ComJniException
  {
    Variant result = new Variant();
    Variant[] args = { createVTblVArg(replace), new Variant(result, true) };
    vtblCall(132, args, IScrollBars.IID);
    result = args[1].getVariant();
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return result;
  }
  
  public Variant sendToBack()
    throws ComJniException
  {
    Variant result = new Variant();
    Variant[] args = { new Variant(result, true) };
    vtblCall(136, args, IScrollBars.IID);
    result = args[0].getVariant();
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return result;
  }
  
  public double getTop()
    throws ComJniException
  {
    Variant[] args = { new Variant(0.0D, (short)5, true) };
    vtblCall(140, args, IScrollBars.IID);
    double d = args[0].getDouble();
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return d;
  }
  
  public void setTop(double value)
    throws ComJniException
  {
    Variant[] args = { new Variant(value, (short)5, false) };
    vtblCall(144, args, IScrollBars.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  public void _Dummy22()
    throws ComJniException
  {
    Variant[] args = new Variant[0];
    vtblCall(148, args, IScrollBars.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  public boolean getVisible()
    throws ComJniException
  {
    Variant[] args = { new Variant(false, true) };
    vtblCall(152, args, IScrollBars.IID);
    boolean bool = args[0].getBoolean();
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return bool;
  }
  
  public void setVisible(boolean value)
    throws ComJniException
  {
    Variant[] args = { new Variant(value, false) };
    vtblCall(156, args, IScrollBars.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  public double getWidth()
    throws ComJniException
  {
    Variant[] args = { new Variant(0.0D, (short)5, true) };
    vtblCall(160, args, IScrollBars.IID);
    double d = args[0].getDouble();
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return d;
  }
  
  public void setWidth(double value)
    throws ComJniException
  {
    Variant[] args = { new Variant(value, (short)5, false) };
    vtblCall(164, args, IScrollBars.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  public int getZOrder()
    throws ComJniException
  {
    Variant[] args = { new Variant(0, (short)3, true) };
    vtblCall(168, args, IScrollBars.IID);
    // Unlike getCreator, which reads its out slot with toInt, this getter and the other int
    // getters read with getInt.
    int i = args[0].getInt();
    for (int j = 0; j < args.length; j++) {
      args[j].release();
    }
    return i;
  }
  
  public ShapeRange getShapeRange()
    throws ComJniException
  {
    ShapeRange shapeRange = null;
    Variant[] args = { new Variant(shapeRange, true) };
    vtblCall(172, args, IScrollBars.IID);
    // ShapeRangeJCW builds the wrapper with addRef false, so it adopts the returned reference
    // exactly as getApplication does.
    shapeRange = (ShapeRange)ShapeRangeJCW.getShapeRangeFromComPtr(args[0].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return shapeRange;
  }
  
  public int get_Default()
    throws ComJniException
  {
    Variant[] args = { new Variant(0, (short)3, true) };
    vtblCall(176, args, IScrollBars.IID);
    int i = args[0].getInt();
    for (int j = 0; j < args.length; j++) {
      args[j].release();
    }
    return i;
  }
  
  public void set_Default(int value)
    throws ComJniException
  {
    // Sends the int with type code 3 at offset 180, the slot right after the getter at 176.
    Variant[] args = { new Variant(value, (short)3, false) };
    vtblCall(180, args, IScrollBars.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  public boolean getDisplay3DShading()
    throws ComJniException
  {
    Variant[] args = { new Variant(false, true) };
    vtblCall(184, args, IScrollBars.IID);
    boolean bool = args[0].getBoolean();
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return bool;
  }
  
  public void setDisplay3DShading(boolean value)
    throws ComJniException
  {
    Variant[] args = { new Variant(value, false) };
    vtblCall(188, args, IScrollBars.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  public String getLinkedCell()
    throws ComJniException
  {
    String str = null;
    // Same string pattern as getOnAction, at offset 192. The setter below mirrors setOnAction at
    // 196.
    Variant[] args = { new Variant(str, (short)8, true) };
    vtblCall(192, args, IScrollBars.IID);
    str = args[0].getString();
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return str;
  }
  
  public void setLinkedCell(String value)
    throws ComJniException
  {
    Variant[] args = { new Variant(value, (short)8, false) };
    vtblCall(196, args, IScrollBars.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  public int getMax()
    throws ComJniException
  {
    // Min and max are read and written through separate calls. No ordering between them is checked
    // on this side.
    Variant[] args = { new Variant(0, (short)3, true) };
    vtblCall(200, args, IScrollBars.IID);
    int i = args[0].getInt();
    for (int j = 0; j < args.length; j++) {
      args[j].release();
    }
    return i;
  }
  
  public void setMax(int value)
    throws ComJniException
  {
    Variant[] args = { new Variant(value, (short)3, false) };
    vtblCall(204, args, IScrollBars.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  public int getMin()
    throws ComJniException
  {
    Variant[] args = { new Variant(0, (short)3, true) };
    vtblCall(208, args, IScrollBars.IID);
    int i = args[0].getInt();
    for (int j = 0; j < args.length; j++) {
      args[j].release();
    }
    return i;
  }
  
  public void setMin(int value)
    throws ComJniException
  {
    Variant[] args = { new Variant(value, (short)3, false) };
    vtblCall(212, args, IScrollBars.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  public int getSmallChange()
    throws ComJniException
  {
    Variant[] args = { new Variant(0, (short)3, true) };
    vtblCall(216, args, IScrollBars.IID);
    int i = args[0].getInt();
    for (int j = 0; j < args.length; j++) {
      args[j].release();
    }
    return i;
  }
  
  public void setSmallChange(int value)
    throws ComJniException
  {
    Variant[] args = { new Variant(value, (short)3, false) };
    vtblCall(220, args, IScrollBars.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  public int getValue()
    throws ComJniException
  {
    Variant[] args = { new Variant(0, (short)3, true) };
    vtblCall(224, args, IScrollBars.IID);
    int i = args[0].getInt();
    for (int j = 0; j < args.length; j++) {
      args[j].release();
    }
    return i;
  }
  
  public void setValue(int value)
    throws ComJniException
  {
    // The int is forwarded as given. Nothing here clamps it to the range reported by getMin and
    // getMax.
    Variant[] args = { new Variant(value, (short)3, false) };
    vtblCall(228, args, IScrollBars.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  public int getLargeChange()
    throws ComJniException
  {
    // SmallChange and LargeChange follow the same int getter and setter pattern, at offsets
    // 216/220 and 232/236.
    Variant[] args = { new Variant(0, (short)3, true) };
    vtblCall(232, args, IScrollBars.IID);
    int i = args[0].getInt();
    for (int j = 0; j < args.length; j++) {
      args[j].release();
    }
    return i;
  }
  
  public void setLargeChange(int value)
    throws ComJniException
  {
    Variant[] args = { new Variant(value, (short)3, false) };
    vtblCall(236, args, IScrollBars.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  public ScrollBar add(double left, double top, double width, double height)
    throws ComJniException
  {
    ScrollBar scrollBar = null;
    // Inputs go in the order left, top, width, height, followed by the out slot at index 4. For
    // example, add(10, 20, 100, 15) sends those four doubles and reads the new scroll bar from
    // args[4].
    Variant[] args = { new Variant(left, (short)5, false), new Variant(top, (short)5, false), new Variant(width, (short)5, false), new Variant(height, (short)5, false), new Variant(scrollBar, true) };
    vtblCall(240, args, IScrollBars.IID);
    // ScrollBarJCW builds the wrapper with addRef false, so the new control's reference is adopted
    // rather than added to.
    scrollBar = (ScrollBar)ScrollBarJCW.getScrollBarFromComPtr(args[4].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return scrollBar;
  }
  
  public int getCount()
    throws ComJniException
  {
    // Nothing caches the count. Each call asks the COM object again through offset 244.
    Variant[] args = { new Variant(0, (short)3, true) };
    vtblCall(244, args, IScrollBars.IID);
    int i = args[0].getInt();
    for (int j = 0; j < args.length; j++) {
      args[j].release();
    }
    return i;
  }
  
  public GroupObject group()
    throws ComJniException
  {
    GroupObject groupObject = null;
    Variant[] args = { new Variant(groupObject, true) };
    vtblCall(248, args, IScrollBars.IID);
    // The grouped result is wrapped by GroupObjectJCW with addRef false, adopting the returned
    // reference.
    groupObject = (GroupObject)GroupObjectJCW.getGroupObjectFromComPtr(args[0].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return groupObject;
  }
  
  public IDispatch item(Variant index)
    throws ComJniException
  {
    IDispatch dispatch = null;
    // The index Variant goes through createVTblVArg as built by the caller. No type or range check
    // happens here, and the out slot follows at args[1].
    Variant[] args = { createVTblVArg(index), new Variant(dispatch, true) };
    vtblCall(252, args, IScrollBars.IID);
    // The item is wrapped as a generic IDispatch, not as a ScrollBar, because that is the declared
    // return type. A caller who needs ScrollBar members must wrap it again.
    dispatch = (IDispatch)IDispatchJCW.getIDispatchFromComPtr(args[1].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return dispatch;
  }
  
  public IUnknown _NewEnum()
    throws ComJniException
  {
    IUnknown unknown = null;
    Variant[] args = { new Variant(unknown, true) };
    vtblCall(256, args, IScrollBars.IID);
    // The enumerator is returned only as an IUnknown wrapper that adopts the returned reference.
    // Querying it for any other interface is left to the caller.
    unknown = (IUnknown)IUnknownJCW.getIUnknownFromComPtr(args[0].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return unknown;
  }
}
