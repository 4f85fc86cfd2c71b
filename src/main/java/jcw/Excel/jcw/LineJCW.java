package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Border;
import jcw.Excel.Line;
import jcw.Excel.Range;
import jcw.Excel.ShapeRange;

/** Implementation of the COM/Automation dispinterface
    Line. Use the <code>convertComPtrToXXX</code>
    or <code>getXXXFromUnknown</code> or <code>getXXXFromComPtr</code>
    <b>static</b> methods in this class to get an object of this type from
    an <code>IUnknown</code> or from an interface pointer (<code>int</code>).
    These methods return <b>null</b> when a zero pointer or <b>null</b>
    is passed in.
  */
public class LineJCW extends IDispatchJCW implements Line, IDispatch {
  /** Convert an <code>IUnknown</code> pointer (a type <code>int</code>) into
      an object of this type.
        @param ptr <code>IUnknown</code> pointer (a type <code>int</code>).
        @param addRef <b>true</b> if the interface needs to be reference
          counted otherwise <b>false</b>.
        @return interface pointer for this object or <b>null</b>.
        @exception ComJniException
    */
  public static Line getLineFromComPtr(int ptr, boolean addRef)
    throws ComJniException
  {
    // A zero pointer gives null because there is no object to wrap. This overload passes no
    // interface id, so ptr must already be a dispatch pointer for a Line.
    if (ptr == 0)
      return null;
    return new LineJCW(ptr, addRef);
  }

  /** Convert an <code>IUnknown</code> pointer (a type <code>int</code>) into
      an object of this type.
        @param ptr <code>IUnknown</code> pointer (a type <code>int</code>).
        @return interface pointer for this object or <b>null</b>.
        @exception ComJniException
    */
  public static Line getLineFromComPtr(int ptr)
    throws ComJniException
  {
    // Converts through IDispatch.IID, not a Line-specific id. Line is a dispinterface, and every
    // member below is reached through invoke by DISPID rather than through vtbl offsets.
    if (ptr == 0)
      return null;
    return new LineJCW(ptr);
  }

  /** Convert <code>IUnknown</code> into <code>Line</code>.
        @param unk <code>IUnknown</code>
        @return <code>Line</code> object or <b>null</b>.
        @exception ComJniException
      */
  public static Line getLineFromUnknown(IUnknown unk)
    throws ComJniException
  {
    if (unk == null)
      return null;
    // A null IUnknown gives null; otherwise it is converted to IDispatch.
    return new LineJCW(unk);
  }

  /** Convert an <code>IUnknown</code> pointer (a type <code>int</code>)
      into <code>Line</code>.
        @param ptr an <code>IUnknown</code> pointer (a type <code>int</code>).
        @param addRef <b>true</b> if the interface needs to be reference
          counted otherwise <b>false</b>.
        @return an instance of <code>Line</code> or <b>null</b>.
        @exception ComJniException
    */
  public static Line convertComPtrToLine(int ptr, boolean addRef)
    throws ComJniException
  {
    if (ptr == 0)
      return null;
    // Passes IDispatch.IID together with the caller's addRef choice.
    return new LineJCW(ptr, true, addRef);
  }

  /** Constructor.  <b>Do not use this</b> see
      <code>convertComPtrToXXX</code> or <code>getXXXFromXXX</code> static
      methods of this class.
      @param comPtr interface pointer for this object (type <code>int</code>).
      @param addRef <b>true</b> if the interface needs to be reference
        counted otherwise <b>false</b>.
      @exception ComJniException
  */
  protected LineJCW(int comPtr, boolean addRef) throws ComJniException
  {
    super(comPtr, addRef);
  }

  /** Constructor.  <b>Do not use this</b> see
      <code>convertComPtrToXXX</code> or <code>getXXXFromXXX</code> static
      methods of this class.
      @param comPtr interface pointer for this object (type <code>int</code>).
      @exception ComJniException
  */
  protected LineJCW(int comPtr) throws ComJniException
  {
    // The pointer is converted to IDispatch, not to a Line interface.
    super(comPtr, IDispatch.IID);
  }

  /** Convert <code>IUnknown</code> into
      <code>Line</code>
      interface.
        @param unk <code>IUnknown</code>
        @exception ComJniException
    */
  protected LineJCW(IUnknown unk) throws ComJniException
  {
    super(unk, IDispatch.IID);
  }

  /** Constructor.  <b>Do not use this</b> see
      <code>convertComPtrToXXX</code> or <code>getXXXFromXXX</code> static
      methods of this class.
      @param comPtr interface pointer for this object (type <code>int</code>).
      @param addRef <b>true</b> if the interface needs to be reference
        counted otherwise <b>false</b>.
      @exception ComJniException
  */
  protected LineJCW(int comPtr, boolean tryQI, boolean addRef)
    throws ComJniException
  {
    super(comPtr, IDispatch.IID, addRef);
  }

  /** Constructor.  <b>Do not use this</b> see
      <code>convertComPtrToXXX</code> or <code>getXXXFromXXX</code> static
      methods of this class.
        @param comPtr interface pointer for this object
          (type <code>int</code>).
        @param iid Guid of kind of interface pointer passed.
        @param addRef <b>true</b> if the interface needs to be reference
          counted otherwise <b>false</b>.
        @exception ComJniException
    */
  protected LineJCW(int comPtr, Guid iid,
    boolean addRef)
    throws ComJniException
  {
    super(comPtr, iid, addRef);
  }

  /**
   * Every member calls invoke with a fixed DISPID, the locale id 1024 and a flag: 1 for a method,
   * 2 for a property get, 4 for a property put. A wrong DISPID or flag reaches a different member
   * or fails at the server, so each must match the Line dispinterface.
   */
  @Override
  public Application getApplication()
    throws ComJniException
  {
    // A property get passes no arguments, so an empty array is sent.
    Variant params[] = new Variant[0];

    /* call invoke - Property Get Flag = 2 */
    Variant rv = invoke(148 /* 0x94 = Application*/,
      1024 /* locale id */,
      2, params, null);

    // Converted while rv still holds the pointer, and only then is rv released. The wrapper is
    // built with addRef true so it holds its own reference.
    Application tempApp = Application.convertComPtrToApplication(
      rv.detachUnknownPtr(), true /* addRef */);
    rv.release();
    return tempApp;
  }

  @Override
  public int getCreator()
    throws ComJniException
  {
    Variant params[] = new Variant[0];

    /* call invoke - Property Get Flag = 2 */
    Variant rv = invoke(149 /* 0x95 = Creator*/,
      1024 /* locale id */,
      2, params, null);

    // The int is copied out before rv is released, so the return value does not depend on the
    // released Variant.
    int rvInt = rv.toInt();
    rv.release();
    return rvInt;
  }

  @Override
  public IDispatch getParent()
    throws ComJniException
  {
    Variant params[] = new Variant[0];

    /* call invoke - Property Get Flag = 2 */
    Variant rv = invoke(150 /* 0x96 = Parent*/,
      1024 /* locale id */,
      2, params, null);

    // Parent comes back as a plain IDispatch; the caller has to find out which object it is.
    IDispatch tempIDispatch = IDispatchJCW.convertComPtrToIDispatch(
      rv.detachUnknownPtr(), true /* addRef */);
    rv.release();
    return tempIDispatch;
  }

  @Override
  public Range getBottomRightCell()
    throws ComJniException
  {
    Variant params[] = new Variant[0];

    /* call invoke - Property Get Flag = 2 */
    Variant rv = invoke(615 /* 0x267 = BottomRightCell*/,
      1024 /* locale id */,
      2, params, null);

    // Ranges are converted the same way: before rv is released, with addRef true.
    Range tempRange = RangeJCW.convertComPtrToRange(
      rv.detachUnknownPtr(), true /* addRef */);
    rv.release();
    return tempRange;
  }

  @Override
  public Variant bringToFront()
    throws ComJniException
  {
    Variant params[] = new Variant[0];

    /* call invoke - Method Flag = 1 */
    Variant rv = invoke(602 /* 0x25a = BringToFront*/,
      1024 /* locale id */,
      1, params, null);

    // rv is returned without being released, so the caller owns this Variant and must release it.
    // The same holds for copy, copyPicture, cut, delete, sendToBack and both select overloads.
    return rv;
  }

  @Override
  public Variant copy()
    throws ComJniException
  {
    Variant params[] = new Variant[0];

    /* call invoke - Method Flag = 1 */
    Variant rv = invoke(551 /* 0x227 = Copy*/,
      1024 /* locale id */,
      1, params, null);

    return rv;
  }

  /**
   * IDispatch takes arguments last first, so params[0] is Format and params[1] is Appearance. With
   * no arguments, Appearance defaults to 2 and Format to -4147.
   */
  @Override
  public Variant copyPicture()
    throws ComJniException
  {
    /* arguments are passed in reverse order */
    Variant params[] = {
      /* Format */ new Variant(-4147, (short) 3,
       false /* I/Out */),
      /* Appearance */ new Variant(2, (short) 3,
       false /* I/Out */)
    };

    /* call invoke - Method Flag = 1 */
    Variant rv = invoke(213 /* 0xd5 = CopyPicture*/,
      1024 /* locale id */,
      1, params, null);
    // Both argument Variants are released after the call; rv goes to the caller unreleased.
    params[0].release();
    params[1].release();
    return rv;
  }

  /**
   * Only Appearance comes from the caller; Format keeps the -4147 used by the no-argument
   * overload.
   */
  @Override
  public Variant copyPicture(int Appearance)
    throws ComJniException
  {
    /* arguments are passed in reverse order */
    Variant params[] = {
      /* Format */ new Variant(-4147, (short) 3,
       false /* I/Out */),
      /* Appearance */ new Variant(Appearance, (short) 3,
       false /* I/Out */)
    };

    /* call invoke - Method Flag = 1 */
    Variant rv = invoke(213 /* 0xd5 = CopyPicture*/,
      1024 /* locale id */,
      1, params, null);
    params[0].release();
    params[1].release();
    return rv;
  }

  /**
   * The caller's order (Appearance, Format) is reversed in the array; swapping the entries would
   * send each value to the other parameter.
   */
  @Override
  public Variant copyPicture(int Appearance, int Format)
    throws ComJniException
  {
    /* arguments are passed in reverse order */
    Variant params[] = {
      /* Format */ new Variant(Format, (short) 3,
       false /* I/Out */),
      /* Appearance */ new Variant(Appearance, (short) 3,
       false /* I/Out */)
    };

    /* call invoke - Method Flag = 1 */
    Variant rv = invoke(213 /* 0xd5 = CopyPicture*/,
      1024 /* locale id */,
      1, params, null);
    params[0].release();
    params[1].release();
    return rv;
  }

  @Override
  public Variant cut()
    throws ComJniException
  {
    Variant params[] = new Variant[0];

    /* call invoke - Method Flag = 1 */
    Variant rv = invoke(565 /* 0x235 = Cut*/,
      1024 /* locale id */,
      1, params, null);

    return rv;
  }

  @Override
  public Variant delete()
    throws ComJniException
  {
    Variant params[] = new Variant[0];

    /* call invoke - Method Flag = 1 */
    Variant rv = invoke(117 /* 0x75 = Delete*/,
      1024 /* locale id */,
      1, params, null);

    return rv;
  }

  @Override
  public IDispatch duplicate()
    throws ComJniException
  {
    Variant params[] = new Variant[0];

    /* call invoke - Method Flag = 1 */
    Variant rv = invoke(1039 /* 0x40f = Duplicate*/,
      1024 /* locale id */,
      1, params, null);

    // Duplicate returns the new object as an IDispatch, converted before rv is released, like the
    // property getters.
    IDispatch tempIDispatch = IDispatchJCW.convertComPtrToIDispatch(
      rv.detachUnknownPtr(), true /* addRef */);
    rv.release();
    return tempIDispatch;
  }

  @Override
  public boolean getEnabled()
    throws ComJniException
  {
    Variant params[] = new Variant[0];

    /* call invoke - Property Get Flag = 2 */
    Variant rv = invoke(600 /* 0x258 = Enabled*/,
      1024 /* locale id */,
      2, params, null);

    boolean rvbool = rv.getBoolean();
    rv.release();
    return rvbool;
  }

  @Override
  public void setEnabled(boolean Enabled)
    throws ComJniException
  {
    // IDispatch requires the value of a property put to be passed as the named argument
    // DISPID_PROPERTYPUT (-3); without dispIds the put is rejected. Every setter below follows
    // this pattern.
    Variant params[] = {
      /* Enabled */ new Variant(Enabled, false /* I/Out */)
    };

    /* named argument: DISPID_PROPERTYPUT */
    int dispIds[] = {-3};

    /* call invoke - Property Put Flag = 4 */
    Variant rv = invoke(600 /* 0x258 = Enabled*/,
      1024 /* locale id */,
      4, params, dispIds);
    params[0].release();
    // A put may return no Variant, so rv is released only when one came back.
    if (rv != null)
      rv.release();
  }

  @Override
  public double getHeight()
    throws ComJniException
  {
    Variant params[] = new Variant[0];

    /* call invoke - Property Get Flag = 2 */
    Variant rv = invoke(123 /* 0x7b = Height*/,
      1024 /* locale id */,
      2, params, null);

    double rvdouble = rv.getDouble();
    rv.release();
    return rvdouble;
  }

  @Override
  public void setHeight(double Height)
    throws ComJniException
  {
    // Doubles go in with type code 5, the same for Height, Left, Top and Width, and come back
    // through getDouble.
    Variant params[] = {
      /* Height */ new Variant(Height, (short) 5, false /* I/Out */)
    };

    /* named argument: DISPID_PROPERTYPUT */
    int dispIds[] = {-3};

    /* call invoke - Property Put Flag = 4 */
    Variant rv = invoke(123 /* 0x7b = Height*/,
      1024 /* locale id */,
      4, params, dispIds);
    params[0].release();
    if (rv != null)
      rv.release();
  }

  @Override
  public int getIndex()
    throws ComJniException
  {
    Variant params[] = new Variant[0];

    /* call invoke - Property Get Flag = 2 */
    Variant rv = invoke(486 /* 0x1e6 = Index*/,
      1024 /* locale id */,
      2, params, null);

    int rvInt = rv.getInt();
    rv.release();
    return rvInt;
  }

  @Override
  public double getLeft()
    throws ComJniException
  {
    Variant params[] = new Variant[0];

    /* call invoke - Property Get Flag = 2 */
    Variant rv = invoke(127 /* 0x7f = Left*/,
      1024 /* locale id */,
      2, params, null);

    double rvdouble = rv.getDouble();
    rv.release();
    return rvdouble;
  }

  @Override
  public void setLeft(double Left)
    throws ComJniException
  {
    Variant params[] = {
      /* Left */ new Variant(Left, (short) 5, false /* I/Out */)
    };

    /* named argument: DISPID_PROPERTYPUT */
    int dispIds[] = {-3};

    /* call invoke - Property Put Flag = 4 */
    Variant rv = invoke(127 /* 0x7f = Left*/,
      1024 /* locale id */,
      4, params, dispIds);
    params[0].release();
    if (rv != null)
      rv.release();
  }

  @Override
  public boolean getLocked()
    throws ComJniException
  {
    Variant params[] = new Variant[0];

    /* call invoke - Property Get Flag = 2 */
    Variant rv = invoke(269 /* 0x10d = Locked*/,
      1024 /* locale id */,
      2, params, null);

    boolean rvbool = rv.getBoolean();
    rv.release();
    return rvbool;
  }

  @Override
  public void setLocked(boolean Locked)
    throws ComJniException
  {
    Variant params[] = {
      /* Locked */ new Variant(Locked, false /* I/Out */)
    };

    /* named argument: DISPID_PROPERTYPUT */
    int dispIds[] = {-3};

    /* call invoke - Property Put Flag = 4 */
    Variant rv = invoke(269 /* 0x10d = Locked*/,
      1024 /* locale id */,
      4, params, dispIds);
    params[0].release();
    if (rv != null)
      rv.release();
  }

  @Override
  public String getName()
    throws ComJniException
  {
    Variant params[] = new Variant[0];

    /* call invoke - Property Get Flag = 2 */
    Variant rv = invoke(110 /* 0x6e = Name*/,
      1024 /* locale id */,
      2, params, null);

    String rvString = rv.getString();
    rv.release();
    return rvString;
  }

  @Override
  public void setName(String Name)
    throws ComJniException
  {
    // Strings go in with type code 8, as in setOnAction.
    Variant params[] = {
      /* Name */ new Variant(Name, (short) 8, false /* I/Out */)
    };

    /* named argument: DISPID_PROPERTYPUT */
    int dispIds[] = {-3};

    /* call invoke - Property Put Flag = 4 */
    Variant rv = invoke(110 /* 0x6e = Name*/,
      1024 /* locale id */,
      4, params, dispIds);
    params[0].release();
    if (rv != null)
      rv.release();
  }

  @Override
  public String getOnAction()
    throws ComJniException
  {
    Variant params[] = new Variant[0];

    /* call invoke - Property Get Flag = 2 */
    Variant rv = invoke(596 /* 0x254 = OnAction*/,
      1024 /* locale id */,
      2, params, null);

    String rvString = rv.getString();
    rv.release();
    return rvString;
  }

  @Override
  public void setOnAction(String OnAction)
    throws ComJniException
  {
    Variant params[] = {
      /* OnAction */ new Variant(OnAction, (short) 8, false /* I/Out */)
    };

    /* named argument: DISPID_PROPERTYPUT */
    int dispIds[] = {-3};

    /* call invoke - Property Put Flag = 4 */
    Variant rv = invoke(596 /* 0x254 = OnAction*/,
      1024 /* locale id */,
      4, params, dispIds);
    params[0].release();
    if (rv != null)
      rv.release();
  }

  @Override
  public Variant getPlacement()
    throws ComJniException
  {
    Variant params[] = new Variant[0];

    /* call invoke - Property Get Flag = 2 */
    Variant rv = invoke(617 /* 0x269 = Placement*/,
      1024 /* locale id */,
      2, params, null);

    // Placement is passed back as the raw Variant, unreleased; the caller releases it.
    return rv;
  }

  @Override
  public void setPlacement(Variant Placement)
    throws ComJniException
  {
    /* the caller's Variant is passed as is and not released here */
    Variant params[] = {
      /* Placement */ Placement
    };

    /* named argument: DISPID_PROPERTYPUT */
    int dispIds[] = {-3};

    /* call invoke - Property Put Flag = 4 */
    Variant rv = invoke(617 /* 0x269 = Placement*/,
      1024 /* locale id */,
      4, params, dispIds);
    if (rv != null)
      rv.release();
  }

  @Override
  public boolean getPrintObject()
    throws ComJniException
  {
    Variant params[] = new Variant[0];

    /* call invoke - Property Get Flag = 2 */
    Variant rv = invoke(618 /* 0x26a = PrintObject*/,
      1024 /* locale id */,
      2, params, null);

    boolean rvbool = rv.getBoolean();
    rv.release();
    return rvbool;
  }

  @Override
  public void setPrintObject(boolean PrintObject)
    throws ComJniException
  {
    Variant params[] = {
      /* PrintObject */ new Variant(PrintObject, false /* I/Out */)
    };

    /* named argument: DISPID_PROPERTYPUT */
    int dispIds[] = {-3};

    /* call invoke - Property Put Flag = 4 */
    Variant rv = invoke(618 /* 0x26a = PrintObject*/,
      1024 /* locale id */,
      4, params, dispIds);
    params[0].release();
    if (rv != null)
      rv.release();
  }

  @Override
  public Variant select()
    throws ComJniException
  {
    // createNoParam marks the optional replace argument as omitted, so the server uses its own
    // default. That placeholder is created here and released after the call.
    Variant params[] = {
      Variant.createNoParam() /* optional replace */
    };

    /* call invoke - Method Flag = 1 */
    Variant rv = invoke(235 /* 0xeb = Select*/,
      1024 /* locale id */,
      1, params, null);
    params[0].release();
    return rv;
  }

  @Override
  public Variant select(Variant replace)
    throws ComJniException
  {
    /* the caller's Variant is passed as is and not released here */
    Variant params[] = {
      /* optional replace */ replace
    };

    /* call invoke - Method Flag = 1 */
    Variant rv = invoke(235 /* 0xeb = Select*/,
      1024 /* locale id */,
      1, params, null);
    return rv;
  }

  @Override
  public Variant sendToBack()
    throws ComJniException
  {
    Variant params[] = new Variant[0];

    /* call invoke - Method Flag = 1 */
    Variant rv = invoke(605 /* 0x25d = SendToBack*/,
      1024 /* locale id */,
      1, params, null);

    return rv;
  }

  @Override
  public double getTop()
    throws ComJniException
  {
    Variant params[] = new Variant[0];

    /* call invoke - Property Get Flag = 2 */
    Variant rv = invoke(126 /* 0x7e = Top*/,
      1024 /* locale id */,
      2, params, null);

    double rvdouble = rv.getDouble();
    rv.release();
    return rvdouble;
  }

  @Override
  public void setTop(double Top)
    throws ComJniException
  {
    Variant params[] = {
      /* Top */ new Variant(Top, (short) 5, false /* I/Out */)
    };

    /* named argument: DISPID_PROPERTYPUT */
    int dispIds[] = {-3};

    /* call invoke - Property Put Flag = 4 */
    Variant rv = invoke(126 /* 0x7e = Top*/,
      1024 /* locale id */,
      4, params, dispIds);
    params[0].release();
    if (rv != null)
      rv.release();
  }

  @Override
  public Range getTopLeftCell()
    throws ComJniException
  {
    Variant params[] = new Variant[0];

    /* call invoke - Property Get Flag = 2 */
    Variant rv = invoke(620 /* 0x26c = TopLeftCell*/,
      1024 /* locale id */,
      2, params, null);

    Range tempRange = RangeJCW.convertComPtrToRange(
      rv.detachUnknownPtr(), true /* addRef */);
    rv.release();
    return tempRange;
  }

  @Override
  public boolean getVisible()
    throws ComJniException
  {
    Variant params[] = new Variant[0];

    /* call invoke - Property Get Flag = 2 */
    Variant rv = invoke(558 /* 0x22e = Visible*/,
      1024 /* locale id */,
      2, params, null);

    boolean rvbool = rv.getBoolean();
    rv.release();
    return rvbool;
  }

  @Override
  public void setVisible(boolean Visible)
    throws ComJniException
  {
    Variant params[] = {
      /* Visible */ new Variant(Visible, false /* I/Out */)
    };

    /* named argument: DISPID_PROPERTYPUT */
    int dispIds[] = {-3};

    /* call invoke - Property Put Flag = 4 */
    Variant rv = invoke(558 /* 0x22e = Visible*/,
      1024 /* locale id */,
      4, params, dispIds);
    params[0].release();
    if (rv != null)
      rv.release();
  }

  @Override
  public double getWidth()
    throws ComJniException
  {
    Variant params[] = new Variant[0];

    /* call invoke - Property Get Flag = 2 */
    Variant rv = invoke(122 /* 0x7a = Width*/,
      1024 /* locale id */,
      2, params, null);

    double rvdouble = rv.getDouble();
    rv.release();
    return rvdouble;
  }

  @Override
  public void setWidth(double Width)
    throws ComJniException
  {
    Variant params[] = {
      /* Width */ new Variant(Width, (short) 5, false /* I/Out */)
    };

    /* named argument: DISPID_PROPERTYPUT */
    int dispIds[] = {-3};

    /* call invoke - Property Put Flag = 4 */
    Variant rv = invoke(122 /* 0x7a = Width*/,
      1024 /* locale id */,
      4, params, dispIds);
    params[0].release();
    if (rv != null)
      rv.release();
  }

  @Override
  public int getZOrder()
    throws ComJniException
  {
    Variant params[] = new Variant[0];

    /* call invoke - Property Get Flag = 2 */
    Variant rv = invoke(622 /* 0x26e = ZOrder*/,
      1024 /* locale id */,
      2, params, null);

    int rvInt = rv.getInt();
    rv.release();
    return rvInt;
  }

  @Override
  public ShapeRange getShapeRange()
    throws ComJniException
  {
    Variant params[] = new Variant[0];

    /* call invoke - Property Get Flag = 2 */
    Variant rv = invoke(1528 /* 0x5f8 = ShapeRange*/,
      1024 /* locale id */,
      2, params, null);

    ShapeRange tempShapeRange = ShapeRangeJCW.convertComPtrToShapeRange(
      rv.detachUnknownPtr(), true /* addRef */);
    rv.release();
    return tempShapeRange;
  }

  @Override
  public Variant getArrowHeadLength()
    throws ComJniException
  {
    Variant params[] = new Variant[0];

    /* call invoke - Property Get Flag = 2 */
    Variant rv = invoke(611 /* 0x263 = ArrowHeadLength*/,
      1024 /* locale id */,
      2, params, null);

    // ArrowHeadLength comes back as a Variant rather than an int, so the caller reads its type and
    // releases it.
    return rv;
  }

  @Override
  public void setArrowHeadLength(Variant ArrowHeadLength)
    throws ComJniException
  {
    /* the caller's Variant is passed as is and not released here */
    Variant params[] = {
      /* ArrowHeadLength */ ArrowHeadLength
    };

    /* named argument: DISPID_PROPERTYPUT */
    int dispIds[] = {-3};

    /* call invoke - Property Put Flag = 4 */
    Variant rv = invoke(611 /* 0x263 = ArrowHeadLength*/,
      1024 /* locale id */,
      4, params, dispIds);
    if (rv != null)
      rv.release();
  }

  @Override
  public Variant getArrowHeadStyle()
    throws ComJniException
  {
    Variant params[] = new Variant[0];

    /* call invoke - Property Get Flag = 2 */
    Variant rv = invoke(612 /* 0x264 = ArrowHeadStyle*/,
      1024 /* locale id */,
      2, params, null);

    return rv;
  }

  @Override
  public void setArrowHeadStyle(Variant ArrowHeadStyle)
    throws ComJniException
  {
    /* the caller's Variant is passed as is and not released here */
    Variant params[] = {
      /* ArrowHeadStyle */ ArrowHeadStyle
    };

    /* named argument: DISPID_PROPERTYPUT */
    int dispIds[] = {-3};

    /* call invoke - Property Put Flag = 4 */
    Variant rv = invoke(612 /* 0x264 = ArrowHeadStyle*/,
      1024 /* locale id */,
      4, params, dispIds);
    if (rv != null)
      rv.release();
  }

  @Override
  public Variant getArrowHeadWidth()
    throws ComJniException
  {
    Variant params[] = new Variant[0];

    /* call invoke - Property Get Flag = 2 */
    Variant rv = invoke(613 /* 0x265 = ArrowHeadWidth*/,
      1024 /* locale id */,
      2, params, null);

    return rv;
  }

  @Override
  public void setArrowHeadWidth(Variant ArrowHeadWidth)
    throws ComJniException
  {
    /* the caller's Variant is passed as is and not released here */
    Variant params[] = {
      /* ArrowHeadWidth */ ArrowHeadWidth
    };

    /* named argument: DISPID_PROPERTYPUT */
    int dispIds[] = {-3};

    /* call invoke - Property Put Flag = 4 */
    Variant rv = invoke(613 /* 0x265 = ArrowHeadWidth*/,
      1024 /* locale id */,
      4, params, dispIds);
    if (rv != null)
      rv.release();
  }

  @Override
  public Border getBorder()
    throws ComJniException
  {
    Variant params[] = new Variant[0];

    /* call invoke - Property Get Flag = 2 */
    Variant rv = invoke(128 /* 0x80 = Border*/,
      1024 /* locale id */,
      2, params, null);

    // Converted while rv still holds the pointer, then rv is released, as in getApplication.
    Border tempBorder = BorderJCW.convertComPtrToBorder(
      rv.detachUnknownPtr(), true /* addRef */);
    rv.release();
    return tempBorder;
  }
}
