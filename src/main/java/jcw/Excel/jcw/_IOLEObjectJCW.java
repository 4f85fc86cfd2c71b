/*
 * Wraps a COM interface pointer for an Excel OLE object and exposes its properties and methods as
 * typed Java calls. Static factories turn a raw int pointer or an IUnknown into an instance, and
 * return null for a zero pointer or a null IUnknown. The constructors pass the pointer, an
 * interface ID and a reference flag on to IDispatchJCW. Every accessor follows one pattern: pack
 * the inputs and one output slot into a Variant array, call vtblCall with a fixed offset and
 * _IOLEObject.IID, read the result out of the output slot, then release each Variant. Methods
 * share no state beyond the wrapped pointer and need no particular call order.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel._IOLEObject;

/**
 * Holds one COM pointer through its superclass and implements both _IOLEObject and IDispatch, so
 * one instance can be passed wherever either type is expected.
 */
public class _IOLEObjectJCW extends IDispatchJCW implements _IOLEObject, com.inzoom.comjni.IDispatch {

  /**
   * A zero pointer yields null instead of a wrapper; otherwise addRef is passed straight to the
   * two-argument superclass constructor.
   */
  public static _IOLEObject get_IOLEObjectFromComPtr(int comPtr, boolean addRef) throws com.inzoom.comjni.ComJniException {
    return comPtr == 0 ? null : new _IOLEObjectJCW(comPtr, addRef);
  }

  /**
   * Takes no reference flag; the one-argument constructor gives the superclass _IOLEObject.IID as
   * the interface ID instead.
   */
  public static _IOLEObject get_IOLEObjectFromComPtr(int comPtr) throws com.inzoom.comjni.ComJniException {
    return comPtr == 0 ? null : new _IOLEObjectJCW(comPtr);
  }

  /**
   * A null IUnknown yields null; otherwise the wrapper is built from the IUnknown together with
   * the _IOLEObject interface ID.
   */
  public static _IOLEObject get_IOLEObjectFromUnknown(IUnknown unk) throws com.inzoom.comjni.ComJniException {
    return unk == null ? null : new _IOLEObjectJCW(unk);
  }

  /**
   * Differs from get_IOLEObjectFromComPtr(int, boolean) in the constructor it reaches: the
   * three-argument one, which gives the superclass _IOLEObject.IID along with addRef.
   */
  public static _IOLEObject convertComPtrTo_IOLEObject(int comPtr, boolean addRef) throws com.inzoom.comjni.ComJniException {
    return comPtr == 0 ? null : new _IOLEObjectJCW(comPtr, true, addRef);
  }

  protected _IOLEObjectJCW(int comPtr, boolean addRef) throws com.inzoom.comjni.ComJniException {
    super(comPtr, addRef);
  }

  /**
   * Uses _IOLEObject.IID as the interface ID when the caller supplies none.
   */
  protected _IOLEObjectJCW(int comPtr) throws com.inzoom.comjni.ComJniException {
    super(comPtr, _IOLEObject.IID);
  }

  protected _IOLEObjectJCW(int comPtr, Guid iid) throws com.inzoom.comjni.ComJniException {
    super(comPtr, iid);
  }

  protected _IOLEObjectJCW(IUnknown unk) throws com.inzoom.comjni.ComJniException {
    super(unk, _IOLEObject.IID);
  }

  protected _IOLEObjectJCW(IUnknown unk, Guid iid) throws com.inzoom.comjni.ComJniException {
    super(unk, iid);
  }

  /**
   * Passes _IOLEObject.IID and addRef to the superclass.
   */
  protected _IOLEObjectJCW(int comPtr, boolean forceVtbl, boolean addRef) throws com.inzoom.comjni.ComJniException {
    super(comPtr, _IOLEObject.IID, addRef);
  }

  protected _IOLEObjectJCW(int comPtr, Guid iid, boolean addRef) throws com.inzoom.comjni.ComJniException {
    super(comPtr, iid, addRef);
  }


  /**
   * The output slot starts from a null Application with the true flag, so the call has a place to
   * write the returned interface pointer. The pointer is then detached and wrapped with addRef
   * false. This must happen before the release loop runs over every Variant in args.
   */
  @Override
  public jcw.Excel.Application getApplication() throws com.inzoom.comjni.ComJniException {
    jcw.Excel.Application rc = (jcw.Excel.Application)null;
    Variant[] args = new Variant[] {
      new Variant(rc, true),
    };

    // Offsets start at 28 and rise by 4 per member. A getter and its setter take adjacent offsets,
    // for example Enabled reads at 68 and writes at 72. Editing an offset targets a different
    // member of the interface.
    vtblCall(28, args, _IOLEObject.IID);

    rc = jcw.Excel.Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
      
    // Each Variant in args is released once, after the result has been copied out; any value taken
    // from args has to be read before this loop.
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * Type code 3 is the COM VARIANT code for a 4-byte signed integer (VT_I4); the value is read
   * back with toInt, while the other int getters here use getInt.
   */
  @Override
  public int getCreator() throws com.inzoom.comjni.ComJniException {
    int rc = 0;
    Variant[] args = new Variant[] {
      new Variant(rc, (short)3, true),
    };

    vtblCall(32, args, _IOLEObject.IID);

    rc = args[0].toInt();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * The returned pointer is wrapped as a plain IDispatch through IDispatchJCW, not as a typed
   * Excel interface, so callers get only late-bound access to it.
   */
  @Override
  public IDispatch getParent() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.IDispatch rc = (com.inzoom.comjni.IDispatch)null;
    Variant[] args = new Variant[] {
      new Variant(rc, true),
    };

    vtblCall(36, args, _IOLEObject.IID);

    rc = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * The pointer written at offset 40 is detached and wrapped by RangeJCW.getRangeFromComPtr with
   * addRef false.
   */
  @Override
  public jcw.Excel.Range getBottomRightCell() throws com.inzoom.comjni.ComJniException {
    jcw.Excel.Range rc = (jcw.Excel.Range)null;
    Variant[] args = new Variant[] {
      new Variant(rc, true),
    };

    vtblCall(40, args, _IOLEObject.IID);

    rc = jcw.Excel.jcw.RangeJCW.getRangeFromComPtr(args[0].detachUnknownPtr(), false);
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * Methods that return a Variant start from an empty Variant as the output slot and return
   * args[0].getVariant(), so the caller receives whatever type the COM side wrote.
   */
  @Override
  public com.inzoom.comjni.Variant bringToFront() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant rc = new com.inzoom.comjni.Variant();
    Variant[] args = new Variant[] {
      new Variant(rc, true),
    };

    vtblCall(44, args, _IOLEObject.IID);

    rc = args[0].getVariant();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * Same single-slot layout as bringToFront, differing only in offset 48.
   */
  @Override
  public com.inzoom.comjni.Variant copy() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant rc = new com.inzoom.comjni.Variant();
    Variant[] args = new Variant[] {
      new Variant(rc, true),
    };

    vtblCall(48, args, _IOLEObject.IID);

    rc = args[0].getVariant();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * Fills both optional parameters with fixed defaults, Appearance 2 and Format -4147, each typed
   * with code 3. All three copyPicture overloads call offset 52 and differ only in which values
   * come from the caller.
   */
  @Override
  public com.inzoom.comjni.Variant copyPicture() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant rc = new com.inzoom.comjni.Variant();
    // default Appearance and Format values
    com.inzoom.comjni.Variant Appearance = new com.inzoom.comjni.Variant(2, (short)3, false);
    // Inputs are built with the false flag and go first, in the order Appearance, Format; the
    // output slot comes last, so the result is read from args[2].
    com.inzoom.comjni.Variant Format = new com.inzoom.comjni.Variant(-4147, (short)3, false);
    Variant[] args = new Variant[] {
      Appearance,
      Format,
      new Variant(rc, true),
    };

    vtblCall(52, args, _IOLEObject.IID);

    rc = args[2].getVariant();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * The caller supplies Appearance while Format still defaults to -4147, so copyPicture(2) sends
   * the same arguments as copyPicture().
   */
  @Override
  public com.inzoom.comjni.Variant copyPicture(int Appearance) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant rc = new com.inzoom.comjni.Variant();
    Variant Appearance_ = new Variant(Appearance, (short)3, false);
    // default Format value
    Variant Format = new com.inzoom.comjni.Variant(-4147, (short)3, false);
    Variant[] args = new Variant[] {
      Appearance_,
      Format,
      new Variant(rc, true),
    };

    vtblCall(52, args, _IOLEObject.IID);

    rc = args[2].getVariant();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * Both values come from the caller and are typed with code 3; copyPicture(2, -4147) sends the
   * same arguments as the no-argument overload.
   */
  @Override
  public com.inzoom.comjni.Variant copyPicture(int Appearance, int Format) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant rc = new com.inzoom.comjni.Variant();
    Variant Appearance_ = new Variant(Appearance, (short)3, false);
    Variant Format_ = new Variant(Format, (short)3, false);
    Variant[] args = new Variant[] {
      Appearance_,
      Format_,
      new Variant(rc, true),
    };

    vtblCall(52, args, _IOLEObject.IID);

    rc = args[2].getVariant();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * Returns the Variant written at offset 56, with no inputs.
   */
  @Override
  public com.inzoom.comjni.Variant cut() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant rc = new com.inzoom.comjni.Variant();
    Variant[] args = new Variant[] {
      new Variant(rc, true),
    };

    vtblCall(56, args, _IOLEObject.IID);

    rc = args[0].getVariant();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * Returns the Variant written at offset 60, with no inputs.
   */
  @Override
  public com.inzoom.comjni.Variant delete() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant rc = new com.inzoom.comjni.Variant();
    Variant[] args = new Variant[] {
      new Variant(rc, true),
    };

    vtblCall(60, args, _IOLEObject.IID);

    rc = args[0].getVariant();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * The new pointer from offset 64 is wrapped as a generic IDispatch, as getParent does, not as an
   * _IOLEObject.
   */
  @Override
  public IDispatch duplicate() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.IDispatch rc = (com.inzoom.comjni.IDispatch)null;
    Variant[] args = new Variant[] {
      new Variant(rc, true),
    };

    vtblCall(64, args, _IOLEObject.IID);

    rc = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * Boolean slots use the two-argument Variant constructor with no type code, and the value comes
   * back through getBoolean.
   */
  @Override
  public boolean getEnabled() throws com.inzoom.comjni.ComJniException {
    boolean rc = false;
    Variant[] args = new Variant[] {
      new Variant(rc, true),
    };

    vtblCall(68, args, _IOLEObject.IID);

    rc = args[0].getBoolean();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * Setters build one input Variant with the false flag and read nothing back; the parameter named
   * rc is the value being sent, not a result.
   */
  @Override
  public void setEnabled(boolean rc) throws com.inzoom.comjni.ComJniException {
    Variant[] args = new Variant[] {
      new Variant(rc, false),
    };

    vtblCall(72, args, _IOLEObject.IID);

    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * Type code 5 is the COM VARIANT code for an 8-byte double (VT_R8), matching the getDouble read.
   */
  @Override
  public double getHeight() throws com.inzoom.comjni.ComJniException {
    double rc = 0.0;
    Variant[] args = new Variant[] {
      new Variant(rc, (short)5, true),
    };

    vtblCall(76, args, _IOLEObject.IID);

    rc = args[0].getDouble();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * Sends the double with the same code 5 to offset 80, the slot right after the getter at 76.
   */
  @Override
  public void setHeight(double rc) throws com.inzoom.comjni.ComJniException {
    Variant[] args = new Variant[] {
      new Variant(rc, (short)5, false),
    };

    vtblCall(80, args, _IOLEObject.IID);

    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * Read-only integer at offset 84: no setter follows, since offset 88 belongs to getLeft.
   */
  @Override
  public int getIndex() throws com.inzoom.comjni.ComJniException {
    int rc = 0;
    Variant[] args = new Variant[] {
      new Variant(rc, (short)3, true),
    };

    vtblCall(84, args, _IOLEObject.IID);

    rc = args[0].getInt();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * Double read from offset 88 with type code 5.
   */
  @Override
  public double getLeft() throws com.inzoom.comjni.ComJniException {
    double rc = 0.0;
    Variant[] args = new Variant[] {
      new Variant(rc, (short)5, true),
    };

    vtblCall(88, args, _IOLEObject.IID);

    rc = args[0].getDouble();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * Writes the double to offset 92, paired with getLeft at 88.
   */
  @Override
  public void setLeft(double rc) throws com.inzoom.comjni.ComJniException {
    Variant[] args = new Variant[] {
      new Variant(rc, (short)5, false),
    };

    vtblCall(92, args, _IOLEObject.IID);

    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * Boolean read from offset 96.
   */
  @Override
  public boolean getLocked() throws com.inzoom.comjni.ComJniException {
    boolean rc = false;
    Variant[] args = new Variant[] {
      new Variant(rc, true),
    };

    vtblCall(96, args, _IOLEObject.IID);

    rc = args[0].getBoolean();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * Writes the boolean to offset 100, paired with getLocked.
   */
  @Override
  public void setLocked(boolean rc) throws com.inzoom.comjni.ComJniException {
    Variant[] args = new Variant[] {
      new Variant(rc, false),
    };

    vtblCall(100, args, _IOLEObject.IID);

    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * Type code 8 is the COM VARIANT code for a BSTR string (VT_BSTR), returned as a Java String
   * through getString.
   */
  @Override
  public java.lang.String getName() throws com.inzoom.comjni.ComJniException {
    java.lang.String rc = (java.lang.String)null;
    Variant[] args = new Variant[] {
      new Variant(rc, (short)8, true),
    };

    vtblCall(104, args, _IOLEObject.IID);

    rc = args[0].getString();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * The string goes out typed with code 8; a null argument is handed to the Variant constructor as
   * is, with no check here.
   */
  @Override
  public void setName(java.lang.String rc) throws com.inzoom.comjni.ComJniException {
    Variant[] args = new Variant[] {
      new Variant(rc, (short)8, false),
    };

    vtblCall(108, args, _IOLEObject.IID);

    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * String read from offset 112, same layout as getName.
   */
  @Override
  public java.lang.String getOnAction() throws com.inzoom.comjni.ComJniException {
    java.lang.String rc = (java.lang.String)null;
    Variant[] args = new Variant[] {
      new Variant(rc, (short)8, true),
    };

    vtblCall(112, args, _IOLEObject.IID);

    rc = args[0].getString();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * Writes the string to offset 116, paired with getOnAction.
   */
  @Override
  public void setOnAction(java.lang.String rc) throws com.inzoom.comjni.ComJniException {
    Variant[] args = new Variant[] {
      new Variant(rc, (short)8, false),
    };

    vtblCall(116, args, _IOLEObject.IID);

    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * Placement travels as an untyped Variant in both directions, so the caller sees whatever type
   * the COM side stores.
   */
  @Override
  public com.inzoom.comjni.Variant getPlacement() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant rc = new com.inzoom.comjni.Variant();
    Variant[] args = new Variant[] {
      new Variant(rc, true),
    };

    vtblCall(120, args, _IOLEObject.IID);

    rc = args[0].getVariant();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * Variant inputs go through createVTblVArg, not the typed constructor used for primitives and
   * strings; the result is the only element of args and is released after the call.
   */
  @Override
  public void setPlacement(com.inzoom.comjni.Variant rc) throws com.inzoom.comjni.ComJniException {
    Variant[] args = new Variant[] {
      createVTblVArg(rc),
    };

    vtblCall(124, args, _IOLEObject.IID);

    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * Boolean read from offset 128.
   */
  @Override
  public boolean getPrintObject() throws com.inzoom.comjni.ComJniException {
    boolean rc = false;
    Variant[] args = new Variant[] {
      new Variant(rc, true),
    };

    vtblCall(128, args, _IOLEObject.IID);

    rc = args[0].getBoolean();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * Writes the boolean to offset 132, paired with getPrintObject.
   */
  @Override
  public void setPrintObject(boolean rc) throws com.inzoom.comjni.ComJniException {
    Variant[] args = new Variant[] {
      new Variant(rc, false),
    };

    vtblCall(132, args, _IOLEObject.IID);

    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * The no-argument overload passes Variant.createNoParam() as replace, marking the optional
   * argument as omitted rather than giving it a value. Both select overloads call offset 136 and
   * read the result from args[1].
   */
  @Override
  public com.inzoom.comjni.Variant select() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant replace = com.inzoom.comjni.Variant.createNoParam();
    com.inzoom.comjni.Variant rc = new com.inzoom.comjni.Variant();
    Variant[] args = new Variant[] {
      createVTblVArg(replace),
      new Variant(rc, true),
    };

    vtblCall(136, args, _IOLEObject.IID);

    rc = args[1].getVariant();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * The caller's Variant is wrapped by createVTblVArg and placed before the output slot, in the
   * same order as the no-argument overload.
   */
  @Override
  public com.inzoom.comjni.Variant select(com.inzoom.comjni.Variant replace) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant rc = new com.inzoom.comjni.Variant();
    Variant[] args = new Variant[] {
      createVTblVArg(replace),
      new Variant(rc, true),
    };

    vtblCall(136, args, _IOLEObject.IID);

    rc = args[1].getVariant();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * Variant result from offset 140, laid out like bringToFront.
   */
  @Override
  public com.inzoom.comjni.Variant sendToBack() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant rc = new com.inzoom.comjni.Variant();
    Variant[] args = new Variant[] {
      new Variant(rc, true),
    };

    vtblCall(140, args, _IOLEObject.IID);

    rc = args[0].getVariant();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * Double read from offset 144 with type code 5.
   */
  @Override
  public double getTop() throws com.inzoom.comjni.ComJniException {
    double rc = 0.0;
    Variant[] args = new Variant[] {
      new Variant(rc, (short)5, true),
    };

    vtblCall(144, args, _IOLEObject.IID);

    rc = args[0].getDouble();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * Writes the double to offset 148, paired with getTop.
   */
  @Override
  public void setTop(double rc) throws com.inzoom.comjni.ComJniException {
    Variant[] args = new Variant[] {
      new Variant(rc, (short)5, false),
    };

    vtblCall(148, args, _IOLEObject.IID);

    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * Same conversion as getBottomRightCell, reading the Range pointer written at offset 152.
   */
  @Override
  public jcw.Excel.Range getTopLeftCell() throws com.inzoom.comjni.ComJniException {
    jcw.Excel.Range rc = (jcw.Excel.Range)null;
    Variant[] args = new Variant[] {
      new Variant(rc, true),
    };

    vtblCall(152, args, _IOLEObject.IID);

    rc = jcw.Excel.jcw.RangeJCW.getRangeFromComPtr(args[0].detachUnknownPtr(), false);
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * Boolean read from offset 156.
   */
  @Override
  public boolean getVisible() throws com.inzoom.comjni.ComJniException {
    boolean rc = false;
    Variant[] args = new Variant[] {
      new Variant(rc, true),
    };

    vtblCall(156, args, _IOLEObject.IID);

    rc = args[0].getBoolean();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * Writes the boolean to offset 160, paired with getVisible.
   */
  @Override
  public void setVisible(boolean rc) throws com.inzoom.comjni.ComJniException {
    Variant[] args = new Variant[] {
      new Variant(rc, false),
    };

    vtblCall(160, args, _IOLEObject.IID);

    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * Double read from offset 164 with type code 5.
   */
  @Override
  public double getWidth() throws com.inzoom.comjni.ComJniException {
    double rc = 0.0;
    Variant[] args = new Variant[] {
      new Variant(rc, (short)5, true),
    };

    vtblCall(164, args, _IOLEObject.IID);

    rc = args[0].getDouble();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * Writes the double to offset 168, paired with getWidth.
   */
  @Override
  public void setWidth(double rc) throws com.inzoom.comjni.ComJniException {
    Variant[] args = new Variant[] {
      new Variant(rc, (short)5, false),
    };

    vtblCall(168, args, _IOLEObject.IID);

    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * Read-only integer at offset 172, read with getInt; the next offset, 176, belongs to
   * getShapeRange.
   */
  @Override
  public int getZOrder() throws com.inzoom.comjni.ComJniException {
    int rc = 0;
    Variant[] args = new Variant[] {
      new Variant(rc, (short)3, true),
    };

    vtblCall(172, args, _IOLEObject.IID);

    rc = args[0].getInt();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * The pointer is detached and wrapped by ShapeRangeJCW.getShapeRangeFromComPtr with addRef
   * false, before the release loop.
   */
  @Override
  public jcw.Excel.ShapeRange getShapeRange() throws com.inzoom.comjni.ComJniException {
    jcw.Excel.ShapeRange rc = (jcw.Excel.ShapeRange)null;
    Variant[] args = new Variant[] {
      new Variant(rc, true),
    };

    vtblCall(176, args, _IOLEObject.IID);

    rc = jcw.Excel.jcw.ShapeRangeJCW.getShapeRangeFromComPtr(args[0].detachUnknownPtr(), false);
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * The pointer from offset 180 is wrapped by BorderJCW.getBorderFromComPtr with addRef false.
   */
  @Override
  public jcw.Excel.Border getBorder() throws com.inzoom.comjni.ComJniException {
    jcw.Excel.Border rc = (jcw.Excel.Border)null;
    Variant[] args = new Variant[] {
      new Variant(rc, true),
    };

    vtblCall(180, args, _IOLEObject.IID);

    rc = jcw.Excel.jcw.BorderJCW.getBorderFromComPtr(args[0].detachUnknownPtr(), false);
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * The pointer from offset 184 is wrapped by InteriorJCW.getInteriorFromComPtr with addRef false.
   */
  @Override
  public jcw.Excel.Interior getInterior() throws com.inzoom.comjni.ComJniException {
    jcw.Excel.Interior rc = (jcw.Excel.Interior)null;
    Variant[] args = new Variant[] {
      new Variant(rc, true),
    };

    vtblCall(184, args, _IOLEObject.IID);

    rc = jcw.Excel.jcw.InteriorJCW.getInteriorFromComPtr(args[0].detachUnknownPtr(), false);
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * Boolean read from offset 188.
   */
  @Override
  public boolean getShadow() throws com.inzoom.comjni.ComJniException {
    boolean rc = false;
    Variant[] args = new Variant[] {
      new Variant(rc, true),
    };

    vtblCall(188, args, _IOLEObject.IID);

    rc = args[0].getBoolean();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * Writes the boolean to offset 192, paired with getShadow.
   */
  @Override
  public void setShadow(boolean rc) throws com.inzoom.comjni.ComJniException {
    Variant[] args = new Variant[] {
      new Variant(rc, false),
    };

    vtblCall(192, args, _IOLEObject.IID);

    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * Variant result from offset 196, with no inputs.
   */
  @Override
  public com.inzoom.comjni.Variant activate() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant rc = new com.inzoom.comjni.Variant();
    Variant[] args = new Variant[] {
      new Variant(rc, true),
    };

    vtblCall(196, args, _IOLEObject.IID);

    rc = args[0].getVariant();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * Boolean read from offset 200.
   */
  @Override
  public boolean getAutoLoad() throws com.inzoom.comjni.ComJniException {
    boolean rc = false;
    Variant[] args = new Variant[] {
      new Variant(rc, true),
    };

    vtblCall(200, args, _IOLEObject.IID);

    rc = args[0].getBoolean();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * Writes the boolean to offset 204, paired with getAutoLoad.
   */
  @Override
  public void setAutoLoad(boolean rc) throws com.inzoom.comjni.ComJniException {
    Variant[] args = new Variant[] {
      new Variant(rc, false),
    };

    vtblCall(204, args, _IOLEObject.IID);

    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * Boolean read from offset 208.
   */
  @Override
  public boolean getAutoUpdate() throws com.inzoom.comjni.ComJniException {
    boolean rc = false;
    Variant[] args = new Variant[] {
      new Variant(rc, true),
    };

    vtblCall(208, args, _IOLEObject.IID);

    rc = args[0].getBoolean();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * Writes the boolean to offset 212, paired with getAutoUpdate.
   */
  @Override
  public void setAutoUpdate(boolean rc) throws com.inzoom.comjni.ComJniException {
    Variant[] args = new Variant[] {
      new Variant(rc, false),
    };

    vtblCall(212, args, _IOLEObject.IID);

    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * The pointer from offset 216 is wrapped as a generic IDispatch, as in getParent and duplicate,
   * so its members are reached only through late binding.
   */
  @Override
  public com.inzoom.comjni.IDispatch getObject() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.IDispatch rc = (com.inzoom.comjni.IDispatch)null;
    Variant[] args = new Variant[] {
      new Variant(rc, true),
    };

    vtblCall(216, args, _IOLEObject.IID);

    rc = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * Returned as an untyped Variant instead of an int, so the caller must check the type it holds.
   */
  @Override
  public com.inzoom.comjni.Variant getOLEType() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant rc = new com.inzoom.comjni.Variant();
    Variant[] args = new Variant[] {
      new Variant(rc, true),
    };

    vtblCall(220, args, _IOLEObject.IID);

    rc = args[0].getVariant();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * String read from offset 224 with type code 8.
   */
  @Override
  public java.lang.String getSourceName() throws com.inzoom.comjni.ComJniException {
    java.lang.String rc = (java.lang.String)null;
    Variant[] args = new Variant[] {
      new Variant(rc, (short)8, true),
    };

    vtblCall(224, args, _IOLEObject.IID);

    rc = args[0].getString();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * Writes the string to offset 228, paired with getSourceName.
   */
  @Override
  public void setSourceName(java.lang.String rc) throws com.inzoom.comjni.ComJniException {
    Variant[] args = new Variant[] {
      new Variant(rc, (short)8, false),
    };

    vtblCall(228, args, _IOLEObject.IID);

    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * Variant result from offset 232, with no inputs.
   */
  @Override
  public com.inzoom.comjni.Variant update() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant rc = new com.inzoom.comjni.Variant();
    Variant[] args = new Variant[] {
      new Variant(rc, true),
    };

    vtblCall(232, args, _IOLEObject.IID);

    rc = args[0].getVariant();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * Supplies a default Verb of 1, typed with code 3. Both verb overloads call offset 236 and read
   * the result from args[1], so verb() sends the same arguments as verb(1).
   */
  @Override
  public com.inzoom.comjni.Variant verb() throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant rc = new com.inzoom.comjni.Variant();
    // default Verb value
    Variant Verb = new Variant(1, (short)3, false);
    Variant[] args = new Variant[] {
      Verb,
      new Variant(rc, true),
    };

    vtblCall(236, args, _IOLEObject.IID);

    rc = args[1].getVariant();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * The caller's Verb is typed with code 3 and placed before the output slot.
   */
  @Override
  public com.inzoom.comjni.Variant verb(int Verb) throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant rc = new com.inzoom.comjni.Variant();
    Variant Verb_ = new Variant(Verb, (short)3, false);
    Variant[] args = new Variant[] {
      Verb_,
      new Variant(rc, true),
    };

    vtblCall(236, args, _IOLEObject.IID);

    rc = args[1].getVariant();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * String read from offset 240 with type code 8.
   */
  @Override
  public java.lang.String getLinkedCell() throws com.inzoom.comjni.ComJniException {
    java.lang.String rc = (java.lang.String)null;
    Variant[] args = new Variant[] {
      new Variant(rc, (short)8, true),
    };

    vtblCall(240, args, _IOLEObject.IID);

    rc = args[0].getString();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * Writes the string to offset 244, paired with getLinkedCell.
   */
  @Override
  public void setLinkedCell(java.lang.String rc) throws com.inzoom.comjni.ComJniException {
    Variant[] args = new Variant[] {
      new Variant(rc, (short)8, false),
    };

    vtblCall(244, args, _IOLEObject.IID);

    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * String read from offset 248 with type code 8.
   */
  @Override
  public java.lang.String getListFillRange() throws com.inzoom.comjni.ComJniException {
    java.lang.String rc = (java.lang.String)null;
    Variant[] args = new Variant[] {
      new Variant(rc, (short)8, true),
    };

    vtblCall(248, args, _IOLEObject.IID);

    rc = args[0].getString();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * Writes the string to offset 252, paired with getListFillRange.
   */
  @Override
  public void setListFillRange(java.lang.String rc) throws com.inzoom.comjni.ComJniException {
    Variant[] args = new Variant[] {
      new Variant(rc, (short)8, false),
    };

    vtblCall(252, args, _IOLEObject.IID);

    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

  /**
   * Read-only string at offset 256: no setter follows, since offset 260 belongs to getAltHTML.
   */
  @Override
  public java.lang.String getProgID() throws com.inzoom.comjni.ComJniException {
    java.lang.String rc = (java.lang.String)null;
    Variant[] args = new Variant[] {
      new Variant(rc, (short)8, true),
    };

    vtblCall(256, args, _IOLEObject.IID);

    rc = args[0].getString();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * String read from offset 260, the first of the last getter and setter pair in the wrapper.
   */
  @Override
  public java.lang.String getAltHTML() throws com.inzoom.comjni.ComJniException {
    java.lang.String rc = (java.lang.String)null;
    Variant[] args = new Variant[] {
      new Variant(rc, (short)8, true),
    };

    vtblCall(260, args, _IOLEObject.IID);

    rc = args[0].getString();
      
    for (int i = 0; i < args.length; i++)
      args[i].release();

    return rc;
  }

  /**
   * Writes the string to offset 264, the highest offset this wrapper calls.
   */
  @Override
  public void setAltHTML(java.lang.String rc) throws com.inzoom.comjni.ComJniException {
    Variant[] args = new Variant[] {
      new Variant(rc, (short)8, false),
    };

    vtblCall(264, args, _IOLEObject.IID);

    for (int i = 0; i < args.length; i++)
      args[i].release();
  }

}
