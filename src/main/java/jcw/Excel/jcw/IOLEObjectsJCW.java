/*
 * Wraps a native COM pointer behind the IOLEObjects Java interface, a collection whose add returns
 * an OLEObject and whose getCount, item and _NewEnum count, index and enumerate it, and forwards
 * each property and method to a virtual-table call on that pointer. The static factories and
 * protected constructors bind a raw pointer or an IUnknown to the IDispatchJCW base, which holds
 * the reference that every method of the instance shares. Each method packs its inputs and one
 * output slot into a Variant array in declared order. It then calls vtblCall with a fixed offset
 * and IOLEObjects.IID, reads the answer back from the output slot and releases every Variant in
 * the array. Object answers are detached as raw pointers and handed to the matching wrapper
 * factory.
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
import jcw.Excel.Border;
import jcw.Excel.GroupObject;
import jcw.Excel.IOLEObjects;
import jcw.Excel.Interior;
import jcw.Excel.OLEObject;
import jcw.Excel.ShapeRange;

/**
 * JCW class implementation for "IOLEObjects" wrapper for interface IOLEObjects.
 */
public class IOLEObjectsJCW extends IDispatchJCW
implements IOLEObjects, IDispatch
{
  //~ Methods ------------------------------------------------------------------

  public static IOLEObjects getIOLEObjectsFromComPtr(final int comPtr,
    final boolean addRef)
    throws ComJniException
  {
    // A zero pointer yields null and creates no wrapper, so callers must null-check the result.
    // Any other value goes to the two-argument constructor, which forwards the addRef flag to the
    // base class unchanged.
    return comPtr == 0 ? null : new IOLEObjectsJCW(comPtr, addRef);
  }
  /**
   * Unlike the overload above, this one goes through the constructor that passes IOLEObjects.IID
   * to the base, so the pointer is bound under this interface's identifier and not just wrapped as
   * given. A zero pointer again gives null.
   */
  public static IOLEObjects getIOLEObjectsFromComPtr(final int comPtr)
    throws ComJniException
  {
    return comPtr == 0 ? null : new IOLEObjectsJCW(comPtr);
  }
  /**
   * A null IUnknown gives null. Otherwise the wrapper is built from the existing object together
   * with IOLEObjects.IID, so it is bound under this interface's identifier and not taken as an
   * untyped pointer.
   */
  public static IOLEObjects getIOLEObjectsFromUnknown(final IUnknown unknown)
      throws ComJniException
  {
    return unknown == null ? null : new IOLEObjectsJCW(unknown);
  }

  /**
   * The boolean is passed to the three-argument constructor as its third argument, which that
   * constructor forwards as the owned flag. The constant true sits in the constructor's addRef
   * position, and that value is not forwarded to the base class. A zero pointer yields null.
   */
  public static IOLEObjects convertComPtrToIOLEObjects(final int comPtr,
    final boolean addRef)
    throws ComJniException
  {
    return comPtr == 0 ? null : new IOLEObjectsJCW(comPtr, true, addRef);
  }

  /**
   * Passes the pointer and addRef straight to the base class without any interface identifier.
   */
  protected IOLEObjectsJCW(final int comPtr, final boolean addRef)
    throws ComJniException
  {
    super(comPtr, addRef);
  }
  /**
   * Binds the pointer under IOLEObjects.IID, the same identifier that every vtblCall in this class
   * passes.
   */
  protected IOLEObjectsJCW(final int comPtr)
    throws ComJniException
  {
    super(comPtr, IOLEObjects.IID);
  }
  /**
   * Lets a caller bind the pointer under an identifier other than IOLEObjects.IID. The methods
   * below still pass IOLEObjects.IID to vtblCall.
   */
  protected IOLEObjectsJCW(final int comPtr, final Guid guid)
    throws ComJniException
  {
    super(comPtr, guid);
  }
  /**
   * Builds the wrapper from an existing IUnknown under IOLEObjects.IID. This is the path that
   * getIOLEObjectsFromUnknown uses.
   */
  protected IOLEObjectsJCW(final IUnknown unknown)
    throws ComJniException
  {
    super(unknown, IOLEObjects.IID);
  }
  /**
   * Like the IUnknown constructor above, but the caller chooses the interface identifier.
   */
  protected IOLEObjectsJCW(final IUnknown unknown, final Guid guid)
    throws ComJniException
  {
    super(unknown, guid);
  }
  /**
   * Only owned reaches the base class, next to IOLEObjects.IID. The addRef parameter is accepted
   * but not passed on.
   */
  protected IOLEObjectsJCW(final int comPtr, final boolean addRef, final boolean owned)
    throws ComJniException
  {
    super(comPtr, IOLEObjects.IID, owned);
  }
  /**
   * The third argument goes to the base constructor's third position, the same position that the
   * constructor above fills with owned.
   */
  protected IOLEObjectsJCW(final int comPtr, final Guid guid, final boolean addRef)
    throws ComJniException
  {
    super(comPtr, guid, addRef);
  }

  /**
   * Object-valued getters in this file share one pattern: a null-initialised output Variant is the
   * only array element, the call fills it, and the pointer is detached and wrapped before the
   * release loop runs.
   */
  @Override
  public Application getApplication()
    throws ComJniException
  {
    Application _result = (Application) null;
    // The output slot starts out holding null. Output slots in this file are built with true as
    // the last argument and input values with false.
    final Variant _vtblResult = new Variant(_result, true);
    final Variant[] _vtblInOutArgs =
      new Variant[] {_vtblResult};
    // The first argument picks which interface member runs. Offsets in this file rise in steps of
    // 4 from 28 to 264, one per member, with each getter and its setter on adjacent values.
    vtblCall(28,
             _vtblInOutArgs, IOLEObjects.IID);
    // The raw pointer is taken out of the slot before the loop below releases the slot. It is then
    // wrapped with addRef false, so the wrapper receives the pointer as returned and no extra
    // reference is requested.
    final int _comPtr = _vtblResult.detachUnknownPtr();
    _result = Application.getApplicationFromComPtr(_comPtr,
    false);
    // Releases every Variant built for this call, including the output slot. The loop runs over
    // the whole array, so any argument added to the array is released as well.
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }

  /**
   * Integer getters use an output Variant with value 0 and type code 3, the code used for every
   * int value in this file. Any ComJniException from vtblCall reaches the caller unchanged.
   */
  @Override
  public int getCreator()
    throws ComJniException
  {
    int _result;
    final Variant _vtblResult = new Variant(0, (short) 3, true);
    final Variant[] _vtblInOutArgs =
      new Variant[] {_vtblResult};
    vtblCall(32,
             _vtblInOutArgs, IOLEObjects.IID);
    // The value is read with toInt, while getZOrder and getCount read the same kind of slot with
    // getInt.
    _result = _vtblResult.toInt();
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }

  /**
   * The parent is returned as a generic IDispatch, not as a typed wrapper, so the caller must know
   * or query its real type.
   */
  @Override
  public IDispatch getParent()
    throws ComJniException
  {
    IDispatch _result = (IDispatch) null;
    final Variant _vtblResult = new Variant(_result, true);
    final Variant[] _vtblInOutArgs =
      new Variant[] {_vtblResult};
    vtblCall(36,
             _vtblInOutArgs, IOLEObjects.IID);
    final int _comPtr = _vtblResult.detachUnknownPtr();
    // Uses the generic IDispatch factory, with addRef false as in every other object getter in
    // this file.
    _result = IDispatchJCW.getIDispatchFromComPtr(_comPtr,
    false);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }

  /**
   * Takes no arguments and returns nothing. The empty array is still passed, and the release loop
   * then runs zero times.
   */
  @Override
  public void _Dummy3()
    throws ComJniException
  {
    final Variant[] _vtblInOutArgs =
      new Variant[] {};
    vtblCall(40,
             _vtblInOutArgs, IOLEObjects.IID);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
  }

  /**
   * Variant-returning methods create an empty Variant, wrap it as the output slot and read the
   * answer back from the last array element after the call. The local _result on its own never
   * receives the value.
   */
  @Override
  public Variant bringToFront()
    throws ComJniException
  {
    Variant _result;
    _result = new Variant();
    final Variant[] _vtblInOutArgs =
      new Variant[] {new Variant(_result, true)};
    vtblCall(44,
             _vtblInOutArgs, IOLEObjects.IID);
    // Reading from length - 1 keeps working when inputs come first, as in copyPicture and select,
    // because the output slot is always placed last in the array.
    _result = _vtblInOutArgs[_vtblInOutArgs.length - 1].getVariant();
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }

  /**
   * Same pattern as bringToFront with its own offset, 48. The returned Variant is whatever the
   * call placed in the output slot.
   */
  @Override
  public Variant copy()
    throws ComJniException
  {
    Variant _result;
    _result = new Variant();
    final Variant[] _vtblInOutArgs =
      new Variant[] {new Variant(_result, true)};
    vtblCall(48,
             _vtblInOutArgs, IOLEObjects.IID);
    _result = _vtblInOutArgs[_vtblInOutArgs.length - 1].getVariant();
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }

  /**
   * With no arguments, the integers 2 and -4147 are sent as the two inputs. The overloads below
   * replace them from the left, so copyPicture(x) sends x and -4147.
   */
  @Override
  public Variant copyPicture()
    throws ComJniException
  {
    Variant _result;
    _result = new Variant();
    // Both inputs use type code 3 with false, the input form used for int arguments in this file,
    // and the output slot comes third.
    final Variant[] _vtblInOutArgs =
      new Variant[] {new Variant(
                       2, (short) 3, false),
                     new Variant(
                       -4147, (short) 3, false),
                     new Variant(_result, true)};
    vtblCall(52,
             _vtblInOutArgs, IOLEObjects.IID);
    _result = _vtblInOutArgs[_vtblInOutArgs.length - 1].getVariant();
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }
  /**
   * Only the first default is replaced. For example, copyPicture(1) sends 1 and -4147 to offset
   * 52.
   */
  @Override
  public Variant copyPicture(final int vtblArg0)
    throws ComJniException
  {
    Variant _result;
    _result = new Variant();
    final Variant[] _vtblInOutArgs =
      new Variant[] {new Variant(
                       vtblArg0, (short) 3, false),
                     new Variant(
                       -4147, (short) 3, false),
                     new Variant(_result, true)};
    vtblCall(52,
             _vtblInOutArgs, IOLEObjects.IID);
    _result = _vtblInOutArgs[_vtblInOutArgs.length - 1].getVariant();
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }
  /**
   * Both defaults are replaced by the caller's values. All three copyPicture overloads use offset
   * 52, so they invoke the same member.
   */
  @Override
  public Variant copyPicture(final int vtblArg0, final int vtblArg1)
    throws ComJniException
  {
    Variant _result;
    _result = new Variant();
    final Variant[] _vtblInOutArgs =
      new Variant[] {new Variant(
                       vtblArg0, (short) 3, false),
                     new Variant(
                       vtblArg1, (short) 3, false),
                     new Variant(_result, true)};
    vtblCall(52,
             _vtblInOutArgs, IOLEObjects.IID);
    _result = _vtblInOutArgs[_vtblInOutArgs.length - 1].getVariant();
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }

  /**
   * Same output-only Variant pattern as copy, using offset 56.
   */
  @Override
  public Variant cut()
    throws ComJniException
  {
    Variant _result;
    _result = new Variant();
    final Variant[] _vtblInOutArgs =
      new Variant[] {new Variant(_result, true)};
    vtblCall(56,
             _vtblInOutArgs, IOLEObjects.IID);
    _result = _vtblInOutArgs[_vtblInOutArgs.length - 1].getVariant();
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }

  /**
   * Same output-only Variant pattern, using offset 60. The result is returned as a Variant, not
   * interpreted here.
   */
  @Override
  public Variant delete()
    throws ComJniException
  {
    Variant _result;
    _result = new Variant();
    final Variant[] _vtblInOutArgs =
      new Variant[] {new Variant(_result, true)};
    vtblCall(60,
             _vtblInOutArgs, IOLEObjects.IID);
    _result = _vtblInOutArgs[_vtblInOutArgs.length - 1].getVariant();
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }

  /**
   * Returns the produced object as a generic IDispatch through the same detach-and-wrap sequence
   * as getParent, using offset 64.
   */
  @Override
  public IDispatch duplicate()
    throws ComJniException
  {
    IDispatch _result = (IDispatch) null;
    final Variant _vtblResult = new Variant(_result, true);
    final Variant[] _vtblInOutArgs =
      new Variant[] {_vtblResult};
    vtblCall(64,
             _vtblInOutArgs, IOLEObjects.IID);
    final int _comPtr = _vtblResult.detachUnknownPtr();
    _result = IDispatchJCW.getIDispatchFromComPtr(_comPtr,
    false);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }

  /**
   * Boolean getters start the output slot at false with the two-argument Variant constructor and
   * read it back with getBoolean.
   */
  @Override
  public boolean getEnabled()
    throws ComJniException
  {
    boolean _result;
    final Variant _vtblResult = new Variant(false, true);
    final Variant[] _vtblInOutArgs =
      new Variant[] {_vtblResult};
    vtblCall(68,
             _vtblInOutArgs, IOLEObjects.IID);
    _result = _vtblResult.getBoolean();
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }

  /**
   * Boolean setters wrap the value with false as the second argument, marking it an input. The
   * array has no output slot.
   */
  @Override
  public void setEnabled(final boolean vtblArg0)
    throws ComJniException
  {
    final Variant[] _vtblInOutArgs =
      new Variant[] {new Variant(
                       vtblArg0, false)};
    vtblCall(72,
             _vtblInOutArgs, IOLEObjects.IID);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
  }

  /**
   * Double getters use type code 5 with an initial 0.0, the code used for every double value in
   * this file.
   */
  @Override
  public double getHeight()
    throws ComJniException
  {
    double _result;
    final Variant _vtblResult = new Variant(0.0D, (short) 5, true);
    final Variant[] _vtblInOutArgs =
      new Variant[] {_vtblResult};
    vtblCall(76,
             _vtblInOutArgs, IOLEObjects.IID);
    _result = _vtblResult.getDouble();
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }

  /**
   * The value is sent as a type-5 input. The setter's offset, 80, is 4 above getHeight's 76, and
   * the other getter and setter pairs follow the same rule.
   */
  @Override
  public void setHeight(final double vtblArg0)
    throws ComJniException
  {
    final Variant[] _vtblInOutArgs =
      new Variant[] {new Variant(
                       vtblArg0, (short) 5, false)};
    vtblCall(80,
             _vtblInOutArgs, IOLEObjects.IID);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
  }

  /**
   * Argument-free call at offset 84 that sits between getHeight and setHeight's neighbours and
   * getLeft. Nothing is returned.
   */
  @Override
  public void _Dummy12()
    throws ComJniException
  {
    final Variant[] _vtblInOutArgs =
      new Variant[] {};
    vtblCall(84,
             _vtblInOutArgs, IOLEObjects.IID);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
  }

  /**
   * Double getter at offset 88, read with getDouble.
   */
  @Override
  public double getLeft()
    throws ComJniException
  {
    double _result;
    final Variant _vtblResult = new Variant(0.0D, (short) 5, true);
    final Variant[] _vtblInOutArgs =
      new Variant[] {_vtblResult};
    vtblCall(88,
             _vtblInOutArgs, IOLEObjects.IID);
    _result = _vtblResult.getDouble();
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }

  /**
   * Pairs with getLeft, using offset 92, which is 88 plus 4.
   */
  @Override
  public void setLeft(final double vtblArg0)
    throws ComJniException
  {
    final Variant[] _vtblInOutArgs =
      new Variant[] {new Variant(
                       vtblArg0, (short) 5, false)};
    vtblCall(92,
             _vtblInOutArgs, IOLEObjects.IID);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
  }

  /**
   * Boolean getter at offset 96.
   */
  @Override
  public boolean getLocked()
    throws ComJniException
  {
    boolean _result;
    final Variant _vtblResult = new Variant(false, true);
    final Variant[] _vtblInOutArgs =
      new Variant[] {_vtblResult};
    vtblCall(96,
             _vtblInOutArgs, IOLEObjects.IID);
    _result = _vtblResult.getBoolean();
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }

  /**
   * Boolean setter at offset 100. The Variant is released after the call, so the array is not
   * kept.
   */
  @Override
  public void setLocked(final boolean vtblArg0)
    throws ComJniException
  {
    final Variant[] _vtblInOutArgs =
      new Variant[] {new Variant(
                       vtblArg0, false)};
    vtblCall(100,
             _vtblInOutArgs, IOLEObjects.IID);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
  }

  /**
   * Argument-free call at offset 104.
   */
  @Override
  public void _Dummy15()
    throws ComJniException
  {
    final Variant[] _vtblInOutArgs =
      new Variant[] {};
    vtblCall(104,
             _vtblInOutArgs, IOLEObjects.IID);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
  }

  /**
   * String getters start the output slot with a null String and type code 8, the code used for
   * every String value in this file, and read it back with getString.
   */
  @Override
  public String getOnAction()
    throws ComJniException
  {
    String _result;
    final Variant _vtblResult = new Variant(
      (String) null, (short) 8, true);
    final Variant[] _vtblInOutArgs =
      new Variant[] {_vtblResult};
    vtblCall(108,
             _vtblInOutArgs, IOLEObjects.IID);
    _result = _vtblResult.getString();
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }

  /**
   * The String is wrapped as a type-8 input. A null argument is passed to the Variant constructor
   * as is.
   */
  @Override
  public void setOnAction(final String vtblArg0)
    throws ComJniException
  {
    final Variant[] _vtblInOutArgs =
      new Variant[] {new Variant(
                       vtblArg0, (short) 8, false)};
    vtblCall(112,
             _vtblInOutArgs, IOLEObjects.IID);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
  }

  /**
   * Returns the property as a raw Variant through the same last-element read used by the action
   * methods.
   */
  @Override
  public Variant getPlacement()
    throws ComJniException
  {
    Variant _result;
    _result = new Variant();
    final Variant[] _vtblInOutArgs =
      new Variant[] {new Variant(_result, true)};
    vtblCall(116,
             _vtblInOutArgs, IOLEObjects.IID);
    _result = _vtblInOutArgs[_vtblInOutArgs.length - 1].getVariant();
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }

  /**
   * Unlike the typed setters, the caller's Variant goes through createVTblVArg, the same helper
   * used for Variant parameters in select, add and item.
   */
  @Override
  public void setPlacement(final Variant vtblArg0)
    throws ComJniException
  {
    final Variant[] _vtblInOutArgs =
      new Variant[] {createVTblVArg(vtblArg0)};
    vtblCall(120,
             _vtblInOutArgs, IOLEObjects.IID);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
  }

  /**
   * Boolean getter at offset 124.
   */
  @Override
  public boolean getPrintObject()
    throws ComJniException
  {
    boolean _result;
    final Variant _vtblResult = new Variant(false, true);
    final Variant[] _vtblInOutArgs =
      new Variant[] {_vtblResult};
    vtblCall(124,
             _vtblInOutArgs, IOLEObjects.IID);
    _result = _vtblResult.getBoolean();
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }

  /**
   * Boolean setter at offset 128, 4 above its getter.
   */
  @Override
  public void setPrintObject(final boolean vtblArg0)
    throws ComJniException
  {
    final Variant[] _vtblInOutArgs =
      new Variant[] {new Variant(
                       vtblArg0, false)};
    vtblCall(128,
             _vtblInOutArgs, IOLEObjects.IID);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
  }

  /**
   * The optional replace argument is filled with a no-param marker, so this overload and
   * select(replace) both call offset 132 with two slots.
   */
  @Override
  public Variant select()
    throws ComJniException
  {
    Variant _result;
    // The marker is created here and converted by createVTblVArg, just like a caller-supplied
    // argument.
    final Variant _vtblParam0 = Variant.createNoParam();
    _result = new Variant();
    final Variant[] _vtblInOutArgs =
      new Variant[] {createVTblVArg(_vtblParam0),
                     new Variant(_result, true)};
    vtblCall(132,
             _vtblInOutArgs, IOLEObjects.IID);
    _result = _vtblInOutArgs[_vtblInOutArgs.length - 1].getVariant();
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }
  /**
   * The caller's Variant fills the first slot and the output slot stays last.
   */
  @Override
  public Variant select(final Variant replace)
    throws ComJniException
  {
    Variant _result;
    _result = new Variant();
    final Variant[] _vtblInOutArgs =
      new Variant[] {createVTblVArg(replace),
                     new Variant(_result, true)};
    vtblCall(132,
             _vtblInOutArgs, IOLEObjects.IID);
    _result = _vtblInOutArgs[_vtblInOutArgs.length - 1].getVariant();
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }

  /**
   * Same output-only Variant pattern, using offset 136.
   */
  @Override
  public Variant sendToBack()
    throws ComJniException
  {
    Variant _result;
    _result = new Variant();
    final Variant[] _vtblInOutArgs =
      new Variant[] {new Variant(_result, true)};
    vtblCall(136,
             _vtblInOutArgs, IOLEObjects.IID);
    _result = _vtblInOutArgs[_vtblInOutArgs.length - 1].getVariant();
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }

  /**
   * Double getter at offset 140.
   */
  @Override
  public double getTop()
    throws ComJniException
  {
    double _result;
    final Variant _vtblResult = new Variant(0.0D, (short) 5, true);
    final Variant[] _vtblInOutArgs =
      new Variant[] {_vtblResult};
    vtblCall(140,
             _vtblInOutArgs, IOLEObjects.IID);
    _result = _vtblResult.getDouble();
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }

  /**
   * Double setter at offset 144.
   */
  @Override
  public void setTop(final double vtblArg0)
    throws ComJniException
  {
    final Variant[] _vtblInOutArgs =
      new Variant[] {new Variant(
                       vtblArg0, (short) 5, false)};
    vtblCall(144,
             _vtblInOutArgs, IOLEObjects.IID);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
  }

  /**
   * Argument-free call at offset 148.
   */
  @Override
  public void _Dummy22()
    throws ComJniException
  {
    final Variant[] _vtblInOutArgs =
      new Variant[] {};
    vtblCall(148,
             _vtblInOutArgs, IOLEObjects.IID);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
  }

  /**
   * Boolean getter at offset 152.
   */
  @Override
  public boolean getVisible()
    throws ComJniException
  {
    boolean _result;
    final Variant _vtblResult = new Variant(false, true);
    final Variant[] _vtblInOutArgs =
      new Variant[] {_vtblResult};
    vtblCall(152,
             _vtblInOutArgs, IOLEObjects.IID);
    _result = _vtblResult.getBoolean();
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }

  /**
   * Boolean setter at offset 156.
   */
  @Override
  public void setVisible(final boolean vtblArg0)
    throws ComJniException
  {
    final Variant[] _vtblInOutArgs =
      new Variant[] {new Variant(
                       vtblArg0, false)};
    vtblCall(156,
             _vtblInOutArgs, IOLEObjects.IID);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
  }

  /**
   * Double getter at offset 160.
   */
  @Override
  public double getWidth()
    throws ComJniException
  {
    double _result;
    final Variant _vtblResult = new Variant(0.0D, (short) 5, true);
    final Variant[] _vtblInOutArgs =
      new Variant[] {_vtblResult};
    vtblCall(160,
             _vtblInOutArgs, IOLEObjects.IID);
    _result = _vtblResult.getDouble();
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }

  /**
   * Double setter at offset 164.
   */
  @Override
  public void setWidth(final double vtblArg0)
    throws ComJniException
  {
    final Variant[] _vtblInOutArgs =
      new Variant[] {new Variant(
                       vtblArg0, (short) 5, false)};
    vtblCall(164,
             _vtblInOutArgs, IOLEObjects.IID);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
  }

  /**
   * Read-only integer property; no setter with offset 172 exists, because that offset belongs to
   * getShapeRange.
   */
  @Override
  public int getZOrder()
    throws ComJniException
  {
    int _result;
    final Variant _vtblResult = new Variant(0, (short) 3, true);
    final Variant[] _vtblInOutArgs =
      new Variant[] {_vtblResult};
    vtblCall(168,
             _vtblInOutArgs, IOLEObjects.IID);
    _result = _vtblResult.getInt();
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }

  /**
   * Wraps the detached pointer with ShapeRangeJCW's factory, addRef false.
   */
  @Override
  public ShapeRange getShapeRange()
    throws ComJniException
  {
    ShapeRange _result = (ShapeRange) null;
    final Variant _vtblResult = new Variant(_result, true);
    final Variant[] _vtblInOutArgs =
      new Variant[] {_vtblResult};
    vtblCall(172,
             _vtblInOutArgs, IOLEObjects.IID);
    final int _comPtr = _vtblResult.detachUnknownPtr();
    _result = ShapeRangeJCW.getShapeRangeFromComPtr(_comPtr,
    false);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }

  /**
   * Same detach-and-wrap sequence with BorderJCW's factory at offset 176.
   */
  @Override
  public Border getBorder()
    throws ComJniException
  {
    Border _result = (Border) null;
    final Variant _vtblResult = new Variant(_result, true);
    final Variant[] _vtblInOutArgs =
      new Variant[] {_vtblResult};
    vtblCall(176,
             _vtblInOutArgs, IOLEObjects.IID);
    final int _comPtr = _vtblResult.detachUnknownPtr();
    _result = BorderJCW.getBorderFromComPtr(_comPtr,
    false);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }

  /**
   * Same detach-and-wrap sequence with InteriorJCW's factory at offset 180.
   */
  @Override
  public Interior getInterior()
    throws ComJniException
  {
    Interior _result = (Interior) null;
    final Variant _vtblResult = new Variant(_result, true);
    final Variant[] _vtblInOutArgs =
      new Variant[] {_vtblResult};
    vtblCall(180,
             _vtblInOutArgs, IOLEObjects.IID);
    final int _comPtr = _vtblResult.detachUnknownPtr();
    _result = InteriorJCW.getInteriorFromComPtr(_comPtr,
    false);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }

  /**
   * Boolean getter at offset 184.
   */
  @Override
  public boolean getShadow()
    throws ComJniException
  {
    boolean _result;
    final Variant _vtblResult = new Variant(false, true);
    final Variant[] _vtblInOutArgs =
      new Variant[] {_vtblResult};
    vtblCall(184,
             _vtblInOutArgs, IOLEObjects.IID);
    _result = _vtblResult.getBoolean();
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }

  /**
   * Boolean setter at offset 188.
   */
  @Override
  public void setShadow(final boolean vtblArg0)
    throws ComJniException
  {
    final Variant[] _vtblInOutArgs =
      new Variant[] {new Variant(
                       vtblArg0, false)};
    vtblCall(188,
             _vtblInOutArgs, IOLEObjects.IID);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
  }

  /**
   * Argument-free call at offset 192.
   */
  @Override
  public void _Dummy30()
    throws ComJniException
  {
    final Variant[] _vtblInOutArgs =
      new Variant[] {};
    vtblCall(192,
             _vtblInOutArgs, IOLEObjects.IID);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
  }

  /**
   * Boolean getter at offset 196.
   */
  @Override
  public boolean getAutoLoad()
    throws ComJniException
  {
    boolean _result;
    final Variant _vtblResult = new Variant(false, true);
    final Variant[] _vtblInOutArgs =
      new Variant[] {_vtblResult};
    vtblCall(196,
             _vtblInOutArgs, IOLEObjects.IID);
    _result = _vtblResult.getBoolean();
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }

  /**
   * Boolean setter at offset 200.
   */
  @Override
  public void setAutoLoad(final boolean vtblArg0)
    throws ComJniException
  {
    final Variant[] _vtblInOutArgs =
      new Variant[] {new Variant(
                       vtblArg0, false)};
    vtblCall(200,
             _vtblInOutArgs, IOLEObjects.IID);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
  }

  /**
   * Argument-free call at offset 204. The next two members continue at 208 and 212.
   */
  @Override
  public void _Dummy32()
    throws ComJniException
  {
    final Variant[] _vtblInOutArgs =
      new Variant[] {};
    vtblCall(204,
             _vtblInOutArgs, IOLEObjects.IID);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
  }

  /**
   * Argument-free call at offset 208.
   */
  @Override
  public void _Dummy33()
    throws ComJniException
  {
    final Variant[] _vtblInOutArgs =
      new Variant[] {};
    vtblCall(208,
             _vtblInOutArgs, IOLEObjects.IID);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
  }

  /**
   * Argument-free call at offset 212.
   */
  @Override
  public void _Dummy34()
    throws ComJniException
  {
    final Variant[] _vtblInOutArgs =
      new Variant[] {};
    vtblCall(212,
             _vtblInOutArgs, IOLEObjects.IID);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
  }

  /**
   * String getter at offset 216, read back with getString.
   */
  @Override
  public String getSourceName()
    throws ComJniException
  {
    String _result;
    final Variant _vtblResult = new Variant(
      (String) null, (short) 8, true);
    final Variant[] _vtblInOutArgs =
      new Variant[] {_vtblResult};
    vtblCall(216,
             _vtblInOutArgs, IOLEObjects.IID);
    _result = _vtblResult.getString();
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }

  /**
   * String setter at offset 220.
   */
  @Override
  public void setSourceName(final String vtblArg0)
    throws ComJniException
  {
    final Variant[] _vtblInOutArgs =
      new Variant[] {new Variant(
                       vtblArg0, (short) 8, false)};
    vtblCall(220,
             _vtblInOutArgs, IOLEObjects.IID);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
  }

  /**
   * Argument-free call at offset 224. The run through _Dummy41 continues in steps of 4 up to 244.
   */
  @Override
  public void _Dummy36()
    throws ComJniException
  {
    final Variant[] _vtblInOutArgs =
      new Variant[] {};
    vtblCall(224,
             _vtblInOutArgs, IOLEObjects.IID);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
  }

  /**
   * Argument-free call at offset 228.
   */
  @Override
  public void _Dummy37()
    throws ComJniException
  {
    final Variant[] _vtblInOutArgs =
      new Variant[] {};
    vtblCall(228,
             _vtblInOutArgs, IOLEObjects.IID);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
  }

  /**
   * Argument-free call at offset 232.
   */
  @Override
  public void _Dummy38()
    throws ComJniException
  {
    final Variant[] _vtblInOutArgs =
      new Variant[] {};
    vtblCall(232,
             _vtblInOutArgs, IOLEObjects.IID);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
  }

  /**
   * Argument-free call at offset 236.
   */
  @Override
  public void _Dummy39()
    throws ComJniException
  {
    final Variant[] _vtblInOutArgs =
      new Variant[] {};
    vtblCall(236,
             _vtblInOutArgs, IOLEObjects.IID);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
  }

  /**
   * Argument-free call at offset 240.
   */
  @Override
  public void _Dummy40()
    throws ComJniException
  {
    final Variant[] _vtblInOutArgs =
      new Variant[] {};
    vtblCall(240,
             _vtblInOutArgs, IOLEObjects.IID);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
  }

  /**
   * Argument-free call at offset 244.
   */
  @Override
  public void _Dummy41()
    throws ComJniException
  {
    final Variant[] _vtblInOutArgs =
      new Variant[] {};
    vtblCall(244,
             _vtblInOutArgs, IOLEObjects.IID);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
  }

  /**
   * Every add overload sends exactly eleven input slots and then the output slot, twelve in all,
   * to offset 248. The caller's arguments fill the slots from the left.
   */
  @Override
  public OLEObject add()
    throws ComJniException
  {
    OLEObject _result;
    // one "missing" marker fills every omitted optional argument
    final Variant _vtblNoParam = Variant.createNoParam();
    _result = (OLEObject) null;
    // The cast selects the IUnknown constructor for the null output slot.
    final Variant _vtblResult = new Variant((IUnknown) _result, true);
    final Variant[] _vtblInOutArgs =
      new Variant[] {createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     _vtblResult};
    // The slot count must stay at eleven inputs plus one output across all overloads, since they
    // all target the same member.
    vtblCall(248,
             _vtblInOutArgs, IOLEObjects.IID);
    final int _comPtr = _vtblResult.detachUnknownPtr();
    // Wrapping goes through OLEObject's own static factory, with addRef false.
    _result = OLEObject.getOLEObjectFromComPtr(_comPtr,
    false);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }
  /**
   * One caller argument plus ten markers. For example, add(a) sends a followed by ten no-param
   * slots and then the output slot.
   */
  @Override
  public OLEObject add(final Variant vtblArg0)
    throws ComJniException
  {
    OLEObject _result;
    final Variant _vtblNoParam = Variant.createNoParam();
    _result = (OLEObject) null;
    final Variant _vtblResult = new Variant((IUnknown) _result, true);
    final Variant[] _vtblInOutArgs =
      new Variant[] {createVTblVArg(vtblArg0),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     _vtblResult};
    vtblCall(248,
             _vtblInOutArgs, IOLEObjects.IID);
    final int _comPtr = _vtblResult.detachUnknownPtr();
    _result = OLEObject.getOLEObjectFromComPtr(_comPtr,
    false);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }
  /**
   * Two caller arguments, then nine markers.
   */
  @Override
  public OLEObject add(final Variant vtblArg0, final Variant vtblArg1)
    throws ComJniException
  {
    OLEObject _result;
    final Variant _vtblNoParam = Variant.createNoParam();
    _result = (OLEObject) null;
    final Variant _vtblResult = new Variant((IUnknown) _result, true);
    final Variant[] _vtblInOutArgs =
      new Variant[] {createVTblVArg(vtblArg0),
                     createVTblVArg(vtblArg1),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     _vtblResult};
    vtblCall(248,
             _vtblInOutArgs, IOLEObjects.IID);
    final int _comPtr = _vtblResult.detachUnknownPtr();
    _result = OLEObject.getOLEObjectFromComPtr(_comPtr,
    false);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }
  /**
   * Three caller arguments, then eight markers.
   */
  @Override
  public OLEObject add(final Variant vtblArg0,
                       final Variant vtblArg1,
                       final Variant vtblArg2)
    throws ComJniException
  {
    OLEObject _result;
    final Variant _vtblNoParam = Variant.createNoParam();
    _result = (OLEObject) null;
    final Variant _vtblResult = new Variant((IUnknown) _result, true);
    final Variant[] _vtblInOutArgs =
      new Variant[] {createVTblVArg(vtblArg0),
                     createVTblVArg(vtblArg1),
                     createVTblVArg(vtblArg2),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     _vtblResult};
    vtblCall(248,
             _vtblInOutArgs, IOLEObjects.IID);
    final int _comPtr = _vtblResult.detachUnknownPtr();
    _result = OLEObject.getOLEObjectFromComPtr(_comPtr,
    false);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }
  /**
   * Four caller arguments, then seven markers.
   */
  @Override
  public OLEObject add(final Variant vtblArg0,
                       final Variant vtblArg1,
                       final Variant vtblArg2,
                       final Variant vtblArg3)
    throws ComJniException
  {
    OLEObject _result;
    final Variant _vtblNoParam = Variant.createNoParam();
    _result = (OLEObject) null;
    final Variant _vtblResult = new Variant((IUnknown) _result, true);
    final Variant[] _vtblInOutArgs =
      new Variant[] {createVTblVArg(vtblArg0),
                     createVTblVArg(vtblArg1),
                     createVTblVArg(vtblArg2),
                     createVTblVArg(vtblArg3),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     _vtblResult};
    vtblCall(248,
             _vtblInOutArgs, IOLEObjects.IID);
    final int _comPtr = _vtblResult.detachUnknownPtr();
    _result = OLEObject.getOLEObjectFromComPtr(_comPtr,
    false);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }
  /**
   * Five caller arguments, then six markers.
   */
  @Override
  public OLEObject add(final Variant vtblArg0,
                       final Variant vtblArg1,
                       final Variant vtblArg2,
                       final Variant vtblArg3,
                       final Variant vtblArg4)
    throws ComJniException
  {
    OLEObject _result;
    final Variant _vtblNoParam = Variant.createNoParam();
    _result = (OLEObject) null;
    final Variant _vtblResult = new Variant((IUnknown) _result, true);
    final Variant[] _vtblInOutArgs =
      new Variant[] {createVTblVArg(vtblArg0),
                     createVTblVArg(vtblArg1),
                     createVTblVArg(vtblArg2),
                     createVTblVArg(vtblArg3),
                     createVTblVArg(vtblArg4),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     _vtblResult};
    vtblCall(248,
             _vtblInOutArgs, IOLEObjects.IID);
    final int _comPtr = _vtblResult.detachUnknownPtr();
    _result = OLEObject.getOLEObjectFromComPtr(_comPtr,
    false);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }
  /**
   * Six caller arguments, then five markers.
   */
  @Override
  public OLEObject add(final Variant vtblArg0,
                       final Variant vtblArg1,
                       final Variant vtblArg2,
                       final Variant vtblArg3,
                       final Variant vtblArg4,
                       final Variant vtblArg5)
    throws ComJniException
  {
    OLEObject _result;
    final Variant _vtblNoParam = Variant.createNoParam();
    _result = (OLEObject) null;
    final Variant _vtblResult = new Variant((IUnknown) _result, true);
    final Variant[] _vtblInOutArgs =
      new Variant[] {createVTblVArg(vtblArg0),
                     createVTblVArg(vtblArg1),
                     createVTblVArg(vtblArg2),
                     createVTblVArg(vtblArg3),
                     createVTblVArg(vtblArg4),
                     createVTblVArg(vtblArg5),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     _vtblResult};
    vtblCall(248,
             _vtblInOutArgs, IOLEObjects.IID);
    final int _comPtr = _vtblResult.detachUnknownPtr();
    _result = OLEObject.getOLEObjectFromComPtr(_comPtr,
    false);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }
  /**
   * Seven caller arguments, then four markers.
   */
  @Override
  public OLEObject add(final Variant vtblArg0,
                       final Variant vtblArg1,
                       final Variant vtblArg2,
                       final Variant vtblArg3,
                       final Variant vtblArg4,
                       final Variant vtblArg5,
                       final Variant vtblArg6)
    throws ComJniException
  {
    OLEObject _result;
    final Variant _vtblNoParam = Variant.createNoParam();
    _result = (OLEObject) null;
    final Variant _vtblResult = new Variant((IUnknown) _result, true);
    final Variant[] _vtblInOutArgs =
      new Variant[] {createVTblVArg(vtblArg0),
                     createVTblVArg(vtblArg1),
                     createVTblVArg(vtblArg2),
                     createVTblVArg(vtblArg3),
                     createVTblVArg(vtblArg4),
                     createVTblVArg(vtblArg5),
                     createVTblVArg(vtblArg6),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     _vtblResult};
    vtblCall(248,
             _vtblInOutArgs, IOLEObjects.IID);
    final int _comPtr = _vtblResult.detachUnknownPtr();
    _result = OLEObject.getOLEObjectFromComPtr(_comPtr,
    false);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }
  /**
   * Eight caller arguments, then three markers.
   */
  @Override
  public OLEObject add(final Variant vtblArg0,
                       final Variant vtblArg1,
                       final Variant vtblArg2,
                       final Variant vtblArg3,
                       final Variant vtblArg4,
                       final Variant vtblArg5,
                       final Variant vtblArg6,
                       final Variant vtblArg7)
    throws ComJniException
  {
    OLEObject _result;
    final Variant _vtblNoParam = Variant.createNoParam();
    _result = (OLEObject) null;
    final Variant _vtblResult = new Variant((IUnknown) _result, true);
    final Variant[] _vtblInOutArgs =
      new Variant[] {createVTblVArg(vtblArg0),
                     createVTblVArg(vtblArg1),
                     createVTblVArg(vtblArg2),
                     createVTblVArg(vtblArg3),
                     createVTblVArg(vtblArg4),
                     createVTblVArg(vtblArg5),
                     createVTblVArg(vtblArg6),
                     createVTblVArg(vtblArg7),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     _vtblResult};
    vtblCall(248,
             _vtblInOutArgs, IOLEObjects.IID);
    final int _comPtr = _vtblResult.detachUnknownPtr();
    _result = OLEObject.getOLEObjectFromComPtr(_comPtr,
    false);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }
  /**
   * Nine caller arguments, then two markers.
   */
  @Override
  public OLEObject add(final Variant vtblArg0,
                       final Variant vtblArg1,
                       final Variant vtblArg2,
                       final Variant vtblArg3,
                       final Variant vtblArg4,
                       final Variant vtblArg5,
                       final Variant vtblArg6,
                       final Variant vtblArg7,
                       final Variant vtblArg8)
    throws ComJniException
  {
    OLEObject _result;
    final Variant _vtblNoParam = Variant.createNoParam();
    _result = (OLEObject) null;
    final Variant _vtblResult = new Variant((IUnknown) _result, true);
    final Variant[] _vtblInOutArgs =
      new Variant[] {createVTblVArg(vtblArg0),
                     createVTblVArg(vtblArg1),
                     createVTblVArg(vtblArg2),
                     createVTblVArg(vtblArg3),
                     createVTblVArg(vtblArg4),
                     createVTblVArg(vtblArg5),
                     createVTblVArg(vtblArg6),
                     createVTblVArg(vtblArg7),
                     createVTblVArg(vtblArg8),
                     createVTblVArg(_vtblNoParam),
                     createVTblVArg(_vtblNoParam),
                     _vtblResult};
    vtblCall(248,
             _vtblInOutArgs, IOLEObjects.IID);
    final int _comPtr = _vtblResult.detachUnknownPtr();
    _result = OLEObject.getOLEObjectFromComPtr(_comPtr,
    false);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }
  /**
   * Ten caller arguments and a single marker in the eleventh slot.
   */
  @Override
  public OLEObject add(final Variant vtblArg0,
                       final Variant vtblArg1,
                       final Variant vtblArg2,
                       final Variant vtblArg3,
                       final Variant vtblArg4,
                       final Variant vtblArg5,
                       final Variant vtblArg6,
                       final Variant vtblArg7,
                       final Variant vtblArg8,
                       final Variant vtblArg9)
    throws ComJniException
  {
    OLEObject _result;
    final Variant _vtblNoParam = Variant.createNoParam();
    _result = (OLEObject) null;
    final Variant _vtblResult = new Variant((IUnknown) _result, true);
    final Variant[] _vtblInOutArgs =
      new Variant[] {createVTblVArg(vtblArg0),
                     createVTblVArg(vtblArg1),
                     createVTblVArg(vtblArg2),
                     createVTblVArg(vtblArg3),
                     createVTblVArg(vtblArg4),
                     createVTblVArg(vtblArg5),
                     createVTblVArg(vtblArg6),
                     createVTblVArg(vtblArg7),
                     createVTblVArg(vtblArg8),
                     createVTblVArg(vtblArg9),
                     createVTblVArg(_vtblNoParam),
                     _vtblResult};
    vtblCall(248,
             _vtblInOutArgs, IOLEObjects.IID);
    final int _comPtr = _vtblResult.detachUnknownPtr();
    _result = OLEObject.getOLEObjectFromComPtr(_comPtr,
    false);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }
  /**
   * All eleven inputs come from the caller, so this overload creates no no-param marker.
   */
  @Override
  public OLEObject add(final Variant vtblArg0,
                       final Variant vtblArg1,
                       final Variant vtblArg2,
                       final Variant vtblArg3,
                       final Variant vtblArg4,
                       final Variant vtblArg5,
                       final Variant vtblArg6,
                       final Variant vtblArg7,
                       final Variant vtblArg8,
                       final Variant vtblArg9,
                       final Variant vtblArg10)
    throws ComJniException
  {
    OLEObject _result;
    _result = (OLEObject) null;
    final Variant _vtblResult = new Variant((IUnknown) _result, true);
    // Each caller Variant is converted by createVTblVArg in order. The output slot stays at index
    // 11.
    final Variant[] _vtblInOutArgs =
      new Variant[] {createVTblVArg(vtblArg0),
                     createVTblVArg(vtblArg1),
                     createVTblVArg(vtblArg2),
                     createVTblVArg(vtblArg3),
                     createVTblVArg(vtblArg4),
                     createVTblVArg(vtblArg5),
                     createVTblVArg(vtblArg6),
                     createVTblVArg(vtblArg7),
                     createVTblVArg(vtblArg8),
                     createVTblVArg(vtblArg9),
                     createVTblVArg(vtblArg10),
                     _vtblResult};
    vtblCall(248,
             _vtblInOutArgs, IOLEObjects.IID);
    final int _comPtr = _vtblResult.detachUnknownPtr();
    _result = OLEObject.getOLEObjectFromComPtr(_comPtr,
    false);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }

  /**
   * Integer count read with getInt from a type-3 slot at offset 252.
   */
  @Override
  public int getCount()
    throws ComJniException
  {
    int _result;
    final Variant _vtblResult = new Variant(0, (short) 3, true);
    final Variant[] _vtblInOutArgs =
      new Variant[] {_vtblResult};
    vtblCall(252,
             _vtblInOutArgs, IOLEObjects.IID);
    _result = _vtblResult.getInt();
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }

  /**
   * Wraps the produced object with GroupObjectJCW's factory through the same detach-before-release
   * sequence.
   */
  @Override
  public GroupObject group()
    throws ComJniException
  {
    GroupObject _result = (GroupObject) null;
    final Variant _vtblResult = new Variant(_result, true);
    final Variant[] _vtblInOutArgs =
      new Variant[] {_vtblResult};
    vtblCall(256,
             _vtblInOutArgs, IOLEObjects.IID);
    final int _comPtr = _vtblResult.detachUnknownPtr();
    _result = GroupObjectJCW.getGroupObjectFromComPtr(_comPtr,
    false);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }

  /**
   * The index Variant is converted first and placed before the output slot. The element comes back
   * as a generic IDispatch.
   */
  @Override
  public IDispatch item(final Variant index)
    throws ComJniException
  {
    IDispatch _result = (IDispatch) null;
    // Held in its own local, but it is released by the shared loop like every other slot.
    final Variant _vtblParam1 = createVTblVArg(index);
    final Variant _vtblResult = new Variant(_result, true);
    final Variant[] _vtblInOutArgs =
      new Variant[] {_vtblParam1, _vtblResult};
    vtblCall(260,
             _vtblInOutArgs, IOLEObjects.IID);
    final int _comPtr = _vtblResult.detachUnknownPtr();
    _result = IDispatchJCW.getIDispatchFromComPtr(_comPtr,
    false);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }

  /**
   * Returns the enumerator as a plain IUnknown wrapped by IUnknownJCW's factory, with addRef
   * false. Offset 264 is the highest in this file.
   */
  @Override
  public IUnknown _NewEnum()
    throws ComJniException
  {
    IUnknown _result = (IUnknown) null;
    final Variant _vtblResult = new Variant(_result, true);
    final Variant[] _vtblInOutArgs =
      new Variant[] {_vtblResult};
    vtblCall(264,
             _vtblInOutArgs, IOLEObjects.IID);
    final int _comPtr = _vtblResult.detachUnknownPtr();
    _result = IUnknownJCW.getIUnknownFromComPtr(_comPtr,
    false);
    for (int _i = 0; _i < _vtblInOutArgs.length; ++_i)
    {
      _vtblInOutArgs[_i].release();
    }
    return _result;
  }

}
