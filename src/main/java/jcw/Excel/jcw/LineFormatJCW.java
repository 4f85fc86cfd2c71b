package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.ColorFormat;
import jcw.Excel.LineFormat;
import jcw.Office.jcw._IMsoDispObjJCW;

/**
 *  Implementation of the COM/Automation interface <code>LineFormat</code>.
 *  Use the <code>convertComPtrToXXX</code> or
 *  <code>getXXXFromUnknown</code> or <code>getXXXFromComPtr</code> static
 *  methods in this class to get an object of this type from an
 *  <code>IUnknown</code> or to wrap a interface pointer (<code>int</code>).
 *  These methods return <b>null</b> when a zero pointer or <b>null</b>
 *  is passed in.
 */
public class LineFormatJCW extends _IMsoDispObjJCW implements LineFormat {
  /** Convert an <i>IUnknown</i> interface pointer (type <code>int</code>)
      into an instance of <code>LineFormat</code>.
      @param comPtr interface pointer
      @param addRef <b>true</b> if the interface needs to be reference counted
            otherwise <b>false</b>.
      @return an object that implements this interface or <b>null</b>.
      @exception ComJniException
  */
  public static LineFormat getLineFormatFromComPtr(int comPtr, boolean addRef)
    throws ComJniException
  {
    // A zero pointer means there is no object, so null comes back and no wrapper is built; every
    // factory here keeps that rule. This overload hands the base class no interface id, so comPtr
    // must already be a LineFormat pointer, and addRef decides whether the wrapper takes a
    // reference of its own.
    if (comPtr == 0)
      return null;
    return new LineFormatJCW(comPtr, addRef);
  }

  /** Convert an <i>IUnknown</i> interface pointer (type <code>int</code>)
      into an instance of <code>LineFormat</code>.
      @param comPtr interface pointer
      @return an object that implements this interface or <b>null</b>.
      @exception ComJniException
  */
  public static LineFormat getLineFormatFromComPtr(int comPtr)
    throws ComJniException
  {
    // Unlike the two-argument overload, this one reaches the constructor that passes
    // LineFormat.IID, so the base class converts the pointer to LineFormat rather than taking it
    // as given.
    if (comPtr == 0)
      return null;
    return new LineFormatJCW(comPtr);
  }

  /** Convert an <i>IUnknown</i> object into an instance of
      <code>LineFormat</code>.
      @param unk <i>IUnknown</i> interface object
      @return object that implements this interface or <b>null</b>.
      @exception ComJniException
  */
  public static LineFormat getLineFormatFromUnknown(IUnknown unk)
    throws ComJniException
  {
    // A null IUnknown gives null; any other is converted to LineFormat through LineFormat.IID in
    // the base class.
    if (unk == null)
      return null;
    return new LineFormatJCW(unk);
  }

  /** Convert an <i>IUnknown</i> interface pointer (of a type that is
      compatible with this interface).
      @param comPtr <i>IUnknown</i> interface pointer
      @param addRef <b>true</b> if the interface needs to be reference counted
            otherwise <b>false</b>.
      @return instance of this interface or <b>null</b>.
      @exception ComJniException
  */
  public static LineFormat convertComPtrToLineFormat(int comPtr, boolean addRef)
    throws ComJniException
  {
    if (comPtr == 0)
      return null;
    // Goes through the three-argument constructor, so both the LineFormat.IID conversion and the
    // caller's addRef choice apply; getLineFormatFromComPtr(int, boolean) applies only the addRef
    // choice.
    return new LineFormatJCW(comPtr, true, addRef);
  }

  /** Constructor. <b>Do not use this</b> see the <code>convertComPtrToXXX</code>
      or <code>getXXXFromUnknown</code> or <code>getXXXFromComPtr</code>
      methods of this class.
      @param comPtr interface pointer
      @param addRef flag to indicate whether the interface pointer needs
        reference counting.
      @exception ComJniException
  */
  protected LineFormatJCW(int comPtr, boolean addRef) throws ComJniException
  {
    // This is the only constructor that passes no interface id; the other forms name
    // LineFormat.IID or a caller's iid.
    super(comPtr, addRef);
  }

  /** Constructor. <b>Do not use this</b> see the <code>convertComPtrToXXX</code>
      or <code>getXXXFromUnknown</code> or <code>getXXXFromComPtr</code>
      methods of this class.
      @param comPtr interface pointer
      @exception ComJniException
  */
  protected LineFormatJCW(int comPtr) throws ComJniException
  {
    // No addRef flag is given on this path; reference counting is left to the base constructor
    // that takes an interface id.
    super(comPtr, LineFormat.IID);
  }

  /** Convert an <i>IUnknown</i> interface pointer into another interface.
      @param comPtr interface pointer
      @param iid uuid of interface to convert to
      @exception ComJniException
  */
  protected LineFormatJCW(int comPtr, Guid iid) throws ComJniException
  {
    super(comPtr, iid);
  }

  /** Convert an <i>IUnknown</i> into another interface.
      @param unk <i>IUnknown</i> object
      @exception ComJniException
  */
  protected LineFormatJCW(IUnknown unk) throws ComJniException
  {
    super(unk, LineFormat.IID);
  }

  /** Convert an <i>IUnknown</i> into another interface.
      @param unk interface pointer
      @param iid uuid of interface to convert to
      @exception ComJniException
  */
  protected LineFormatJCW(IUnknown unk, Guid iid) throws ComJniException
  {
    super(unk, iid);
  }

  /** Constructor. <b>Do not use this</b> see the <code>convertComPtrToXXX</code>
      or <code>getXXXFromUnknown</code> or <code>getXXXFromComPtr</code>
      methods of this class.
      @param comPtr interface pointer
      @param addRef flag to indicate whether the interface pointer needs
        reference counting.
      @exception ComJniException
  */
  protected LineFormatJCW(int comPtr, boolean tryQI, boolean addRef)
    throws ComJniException
  {
    // The interface id is always LineFormat.IID here; only addRef is taken from the caller.
    super(comPtr, LineFormat.IID, addRef);
  }

  /** Convert an <i>IUnknown</i> interface pointer into another interface.
      @param comPtr interface pointer
      @param iid uuid of interface to convert to
      @param addRef flag to indicate whether the interface pointer needs
        reference counting.
      @exception ComJniException
  */
  protected LineFormatJCW(int comPtr, Guid iid, boolean addRef)
    throws ComJniException
  {
    super(comPtr, iid, addRef);
  }

  /** Implements Interface Method.
      Return an object representing the parent of the specified object.
      @return an object of type <code>IDispatch</code>
      @exception ComJniException
  */
  @Override
  public IDispatch getParent() throws ComJniException
  {
    /* create a COM Variant for each parameter */
    IDispatch tempIDispatchParam = (IDispatch) null;
    // The one Variant is an out parameter (flag true) that starts empty and receives the interface
    // pointer from the call. Vtbl offsets step by 4 per entry, in the order the interface declares
    // its members: 36 is entry 9, and BackColor follows with get at 40 and put at 44. Inserting or
    // moving a member shifts every later offset, so these numbers must follow the interface layout
    // exactly.
    Variant params[] = {
      new com.inzoom.comjni.Variant(tempIDispatchParam, true)
    };

    /* call the method in the interface's vtbl entry */
    vtblCall(36, params, LineFormat.IID);

    /* get return value from first parameter */
    int _pointer = params[0].detachUnknownPtr();
    // The pointer is detached before the release loop below, so releasing params[0] does not drop
    // the reference that now belongs to the returned wrapper.
    IDispatch rv;
    // addRef is false because an out parameter already carries a reference for the caller; adding
    // one more would keep the parent alive after the wrapper is released.
    rv =
      IDispatchJCW.getIDispatchFromComPtr(_pointer,
        false /* do not addRef */);

    /* release each parameter */
    for(int i = 0; i < params.length; i++)
      params[i].release();

    return rv;
  }

  /** Implements Interface Method.
      Return an object that specifies the back color of an object.
      @return an object of type <code>ColorFormat</code>
      @exception ComJniException
  */
  @Override
  public ColorFormat getBackColor() throws ComJniException
  {
    /* create a COM Variant for each parameter */
    ColorFormat tempColorFormatParam = (ColorFormat) null;
    // Same out-parameter pattern as getParent, at offset 40; setBackColor uses the next entry, 44,
    // and passes its ColorFormat as an input-only Variant (flag false).
    Variant params[] = {
      new com.inzoom.comjni.Variant(tempColorFormatParam, true)
    };

    /* call the method in the interface's vtbl entry */
    vtblCall(40, params, LineFormat.IID);

    /* get return value from first parameter */
    int _pointer = params[0].detachUnknownPtr();
    ColorFormat rv;
    // Wrapped with addRef false for the same reason as in getParent: the reference returned by the
    // call is adopted, not duplicated.
    rv = ColorFormatJCW.getColorFormatFromComPtr(_pointer,
      false /* do not addRef */);

    /* release each parameter */
    for(int i = 0; i < params.length; i++)
      params[i].release();

    return rv;
  }

  /** Implements Interface Method.
      Set the object that specifies the back color of an object.
      @param BackColor new value for attribute
      @exception ComJniException
  */
  @Override
  public void setBackColor(ColorFormat BackColor) throws ComJniException
  {
    /* create a COM Variant for each parameter */
    Variant params[] = {
      new com.inzoom.comjni.Variant(BackColor, false)
    };

    /* call the method in the interface's vtbl entry */
    vtblCall(44, params, LineFormat.IID);

    /* release each parameter */
    for(int i = 0; i < params.length; i++)
      params[i].release();
  }

  /** Implements Interface Method.
      Return the length of the arrowhead at the beginning of a line.
      Read/write <code>MsoArrowheadLength</code>.
      @return an int (<code>MsoArrowheadLength</code>)
      @exception ComJniException
  */
  @Override
  public int getBeginArrowheadLength() throws ComJniException
  {
    /* create a COM Variant for each parameter */
    Variant params[] = {
      new com.inzoom.comjni.Variant(0,
        (short) 3, true)
    };

    /* call the method in the interface's vtbl entry */
    vtblCall(48, params, LineFormat.IID);

    /* get return value from first parameter */
    int rv;
    // The out Variant starts at 0 with type code 3, the code every enum-valued property in this
    // class uses; toInt reads what the call wrote. Each property takes a get entry followed by its
    // put entry, so the get at 48 pairs with the set at 52.
    rv = params[0].toInt();

    /* release each parameter */
    for(int i = 0; i < params.length; i++)
      params[i].release();

    // The value was copied into rv before the release loop, so it does not depend on the released
    // Variant.
    return rv;
  }

  /** Implements Interface Method.
      Set the length of the arrowhead at the beginning of a line.
      Read/write <code>MsoArrowheadLength</code>.
      @param BeginArrowheadLength new value for attribute
      @exception ComJniException
  */
  @Override
  public void setBeginArrowheadLength(int BeginArrowheadLength)
    throws ComJniException
  {
    /* create a COM Variant for each parameter */
    Variant params[] = {
      new com.inzoom.comjni.Variant(BeginArrowheadLength, (short) 3,
        false)
    };

    /* call the method in the interface's vtbl entry */
    vtblCall(52, params, LineFormat.IID);

    /* release each parameter */
    for(int i = 0; i < params.length; i++)
      params[i].release();
  }

  /** Implements Interface Method.
      Return the style of the arrowhead at the beginning of a line.
      Read/write <code>MsoArrowheadStyle</code>.
      @return an int (<code>MsoArrowheadStyle</code>)
      @exception ComJniException
  */
  @Override
  public int getBeginArrowheadStyle() throws ComJniException
  {
    /* create a COM Variant for each parameter */
    Variant params[] = {
      new com.inzoom.comjni.Variant(0, (short) 3,
        true)
    };

    /* call the method in the interface's vtbl entry */
    vtblCall(56, params, LineFormat.IID);

    /* get return value from first parameter */
    int rv;
    // BeginArrowheadStyle sits at get 56, set 60. No range check is made here; the setter sends
    // any int as it is.
    rv = params[0].toInt();

    /* release each parameter */
    for(int i = 0; i < params.length; i++)
      params[i].release();

    return rv;
  }

  /** Implements Interface Method.
      Set the style of the arrowhead at the beginning of a line.
      Read/write <code>MsoArrowheadStyle</code>.
      @param BeginArrowheadStyle new value for attribute
      @exception ComJniException
  */
  @Override
  public void setBeginArrowheadStyle(int BeginArrowheadStyle)
    throws ComJniException
  {
    /* create a COM Variant for each parameter */
    Variant params[] = {
      new com.inzoom.comjni.Variant(BeginArrowheadStyle, (short) 3, false)
    };

    /* call the method in the interface's vtbl entry */
    vtblCall(60, params, LineFormat.IID);

    /* release each parameter */
    for(int i = 0; i < params.length; i++)
      params[i].release();
  }

  /** Implements Interface Method.
      Return the width of the arrowhead at the beginning of a line.
      Read/write <code>MsoArrowheadWidth</code>.
      @return an int (<code>MsoArrowheadWidth</code>)
      @exception ComJniException
  */
  @Override
  public int getBeginArrowheadWidth() throws ComJniException
  {
    /* create a COM Variant for each parameter */
    Variant params[] = {
      new com.inzoom.comjni.Variant(0,
        (short) 3, true)
    };

    /* call the method in the interface's vtbl entry */
    vtblCall(64, params, LineFormat.IID);

    /* get return value from first parameter */
    int rv;
    // Width follows length and style for the begin arrowhead: get 64, set 68. The same three
    // properties repeat for the end arrowhead from 80 to 100.
    rv = params[0].toInt();

    /* release each parameter */
    for(int i = 0; i < params.length; i++)
      params[i].release();

    return rv;
  }

  /** Implements Interface Method.
      Set the width of the arrowhead at the beginning of a line.
      Read/write <code>MsoArrowheadWidth</code>.
      @param BeginArrowheadWidth new value for attribute
      @exception ComJniException
  */
  @Override
  public void setBeginArrowheadWidth(int BeginArrowheadWidth)
    throws ComJniException
  {
    /* create a COM Variant for each parameter */
    Variant params[] = {
      new com.inzoom.comjni.Variant(BeginArrowheadWidth, (short) 3,
        false)
    };

    /* call the method in the interface's vtbl entry */
    vtblCall(68, params, LineFormat.IID);

    /* release each parameter */
    for(int i = 0; i < params.length; i++)
      params[i].release();
  }

  /** Implements Interface Method.
      Return the dash style for a line.
      Read/write <code>MsoLineDashStyle</code>.
      @return an int (<code>MsoLineDashStyle</code>)
      @exception ComJniException
  */
  @Override
  public int getDashStyle() throws ComJniException
  {
    /* create a COM Variant for each parameter */
    Variant params[] = {
      new com.inzoom.comjni.Variant(0, (short) 3,
        true)
    };

    /* call the method in the interface's vtbl entry */
    vtblCall(72, params, LineFormat.IID);

    /* get return value from first parameter */
    int rv;
    // DashStyle is at get 72, set 76, between the begin and end arrowhead groups.
    rv = params[0].toInt();

    /* release each parameter */
    for(int i = 0; i < params.length; i++)
      params[i].release();

    return rv;
  }

  /** Implements Interface Method.
      Set the dash style for a line.
      Read/write <code>MsoLineDashStyle</code>.
      @param DashStyle new value for attribute
      @exception ComJniException
  */
  @Override
  public void setDashStyle(int DashStyle) throws ComJniException
  {
    /* create a COM Variant for each parameter */
    Variant params[] = {
      new com.inzoom.comjni.Variant(DashStyle, (short) 3, false)
    };

    /* call the method in the interface's vtbl entry */
    vtblCall(76, params, LineFormat.IID);

    /* release each parameter */
    for(int i = 0; i < params.length; i++)
      params[i].release();
  }

  /** Implements Interface Method.
      Return the length of the arrowhead at the end of a line.
      Read/write <code>MsoArrowheadLength</code>.
      @return an int (<code>MsoArrowheadLength</code>)
      @exception ComJniException
  */
  @Override
  public int getEndArrowheadLength() throws ComJniException
  {
    /* create a COM Variant for each parameter */
    Variant params[] = {
      new com.inzoom.comjni.Variant(0,
        (short) 3, true)
    };

    /* call the method in the interface's vtbl entry */
    vtblCall(80, params, LineFormat.IID);

    /* get return value from first parameter */
    int rv;
    // End arrowhead length at 80/84 mirrors the begin arrowhead at 48/52, 32 apart (8 entries).
    rv = params[0].toInt();

    /* release each parameter */
    for(int i = 0; i < params.length; i++)
      params[i].release();

    return rv;
  }

  /** Implements Interface Method.
      Set the length of the arrowhead at the end of a line.
      Read/write <code>MsoArrowheadLength</code>.
      @param EndArrowheadLength new value for attribute
      @exception ComJniException
  */
  @Override
  public void setEndArrowheadLength(int EndArrowheadLength)
    throws ComJniException
  {
    /* create a COM Variant for each parameter */
    Variant params[] = {
      new com.inzoom.comjni.Variant(EndArrowheadLength, (short) 3,
        false)
    };

    /* call the method in the interface's vtbl entry */
    vtblCall(84, params, LineFormat.IID);

    /* release each parameter */
    for(int i = 0; i < params.length; i++)
      params[i].release();
  }

  /** Implements Interface Method.
      Return the style of the arrowhead at the end of a line.
      Read/write <code>MsoArrowheadStyle</code>.
      @return an int (<code>MsoArrowheadStyle</code>)
      @exception ComJniException
  */
  @Override
  public int getEndArrowheadStyle() throws ComJniException
  {
    /* create a COM Variant for each parameter */
    Variant params[] = {
      new com.inzoom.comjni.Variant(0, (short) 3,
        true)
    };

    /* call the method in the interface's vtbl entry */
    vtblCall(88, params, LineFormat.IID);

    /* get return value from first parameter */
    int rv;
    // Get 88, set 92; same layout as getBeginArrowheadStyle 32 earlier.
    rv = params[0].toInt();

    /* release each parameter */
    for(int i = 0; i < params.length; i++)
      params[i].release();

    return rv;
  }

  /** Implements Interface Method.
      Set the style of the arrowhead at the end of a line.
      Read/write <code>MsoArrowheadStyle</code>.
      @param EndArrowheadStyle new value for attribute
      @exception ComJniException
  */
  @Override
  public void setEndArrowheadStyle(int EndArrowheadStyle)
    throws ComJniException
  {
    /* create a COM Variant for each parameter */
    Variant params[] = {
      new com.inzoom.comjni.Variant(EndArrowheadStyle, (short) 3, false)
    };

    /* call the method in the interface's vtbl entry */
    vtblCall(92, params, LineFormat.IID);

    /* release each parameter */
    for(int i = 0; i < params.length; i++)
      params[i].release();
  }

  /** Implements Interface Method.
      Return the width of the arrowhead at the end of a line.
      Read/write <code>MsoArrowheadWidth</code>.
      @return an int (<code>MsoArrowheadWidth</code>)
      @exception ComJniException
  */
  @Override
  public int getEndArrowheadWidth() throws ComJniException
  {
    /* create a COM Variant for each parameter */
    Variant params[] = {
      new com.inzoom.comjni.Variant(0,
        (short) 3, true)
    };

    /* call the method in the interface's vtbl entry */
    vtblCall(96, params, LineFormat.IID);

    /* get return value from first parameter */
    int rv;
    // Get 96, set 100, closing the end arrowhead group.
    rv = params[0].toInt();

    /* release each parameter */
    for(int i = 0; i < params.length; i++)
      params[i].release();

    return rv;
  }

  /** Implements Interface Method.
      Set the width of the arrowhead at the end of a line.
      Read/write <code>MsoArrowheadWidth</code>.
      @param EndArrowheadWidth new value for attribute
      @exception ComJniException
  */
  @Override
  public void setEndArrowheadWidth(int EndArrowheadWidth)
    throws ComJniException
  {
    /* create a COM Variant for each parameter */
    Variant params[] = {
      new com.inzoom.comjni.Variant(EndArrowheadWidth, (short) 3, false)
    };

    /* call the method in the interface's vtbl entry */
    vtblCall(100, params, LineFormat.IID);

    /* release each parameter */
    for(int i = 0; i < params.length; i++)
      params[i].release();
  }

  /** Implements Interface Method.
      Return the <code>ColorFormat</code> object for the foreground color of
      the line.
      @return an object of type <code>ColorFormat</code>
      @exception ComJniException
  */
  @Override
  public ColorFormat getForeColor() throws ComJniException
  {
    /* create a COM Variant for each parameter */
    ColorFormat tempColorFormatParam = (ColorFormat) null;
    // ForeColor uses the same out-parameter pattern as BackColor, at offset 104 with the setter at
    // 108.
    Variant params[] = {
      new com.inzoom.comjni.Variant(tempColorFormatParam, true)
    };

    /* call the method in the interface's vtbl entry */
    vtblCall(104, params, LineFormat.IID);

    /* get return value from first parameter */
    int _pointer = params[0].detachUnknownPtr();
    ColorFormat rv;
    // Detached before release and wrapped without addRef, so the returned ColorFormat holds the
    // single reference the call handed out.
    rv = ColorFormatJCW.getColorFormatFromComPtr(_pointer,
      false /* do not addRef */);

    /* release each parameter */
    for(int i = 0; i < params.length; i++)
      params[i].release();

    return rv;
  }

  /** Implements Interface Method.
      Set the <code>ColorFormat</code> object for the foreground color of
      the line.
      @param ForeColor new value for attribute
      @exception ComJniException
  */
  @Override
  public void setForeColor(ColorFormat ForeColor) throws ComJniException
  {
    /* create a COM Variant for each parameter */
    Variant params[] = {
      new com.inzoom.comjni.Variant(ForeColor, false)
    };

    /* call the method in the interface's vtbl entry */
    vtblCall(108, params, LineFormat.IID);

    /* release each parameter */
    for(int i = 0; i < params.length; i++)
      params[i].release();
  }

  /** Implements Interface Method.
      Return the pattern of the line.
      Read/write <code>MsoPatternType</code>.
      @return an int (<code>MsoPatternType</code>)
      @exception ComJniException
  */
  @Override
  public int getPattern() throws ComJniException
  {
    /* create a COM Variant for each parameter */
    Variant params[] = {
      new com.inzoom.comjni.Variant(0,
        (short) 3, true)
    };

    /* call the method in the interface's vtbl entry */
    vtblCall(112, params, LineFormat.IID);

    /* get return value from first parameter */
    int rv;
    // Pattern is at get 112, set 116, and is returned as the raw MsoPatternType int.
    rv = params[0].toInt();

    /* release each parameter */
    for(int i = 0; i < params.length; i++)
      params[i].release();

    return rv;
  }

  /** Implements Interface Method.
      Set the pattern of the line.
      Read/write <code>MsoPatternType</code>.
      @param Pattern new value for attribute
      @exception ComJniException
  */
  @Override
  public void setPattern(int Pattern) throws ComJniException
  {
    /* create a COM Variant for each parameter */
    Variant params[] = {
      new com.inzoom.comjni.Variant(Pattern, (short) 3, false)
    };

    /* call the method in the interface's vtbl entry */
    vtblCall(116, params, LineFormat.IID);

    /* release each parameter */
    for(int i = 0; i < params.length; i++)
      params[i].release();
  }

  /** Implements Interface Method.
      Return the style of the line.
      Read/write <code>MsoLineStyle</code>.
      @return an int (<code>MsoLineStyle</code>)
      @exception ComJniException
  */
  @Override
  public int getStyle() throws ComJniException
  {
    /* create a COM Variant for each parameter */
    Variant params[] = {
      new com.inzoom.comjni.Variant(0, (short) 3,
        true)
    };

    /* call the method in the interface's vtbl entry */
    vtblCall(120, params, LineFormat.IID);

    /* get return value from first parameter */
    int rv;
    // Style is at get 120, set 124; like the other enum properties it travels as type code 3.
    rv = params[0].toInt();

    /* release each parameter */
    for(int i = 0; i < params.length; i++)
      params[i].release();

    return rv;
  }

  /** Implements Interface Method.
      Set the style of the line.
      Read/write <code>MsoLineStyle</code>.
      @param Style new value for attribute
      @exception ComJniException
  */
  @Override
  public void setStyle(int Style) throws ComJniException
  {
    /* create a COM Variant for each parameter */
    Variant params[] = {
      new com.inzoom.comjni.Variant(Style, (short) 3, false)
    };

    /* call the method in the interface's vtbl entry */
    vtblCall(124, params, LineFormat.IID);

    /* release each parameter */
    for(int i = 0; i < params.length; i++)
      params[i].release();
  }

  /** Implements Interface Method.
      Return the degree of transparency of the line.
      Read/write <code>float</code>.
      @return a <code>float</code>
      @exception ComJniException
  */
  @Override
  public float getTransparency() throws ComJniException
  {
    /* create a COM Variant for each parameter */
    Variant params[] = {
      new com.inzoom.comjni.Variant((float) 0.0, true)
    };

    /* call the method in the interface's vtbl entry */
    vtblCall(128, params, LineFormat.IID);

    /* get return value from first parameter */
    float rv;
    // Float properties use the float Variant constructor with no explicit type code, and getFloat
    // reads the result. Transparency is at get 128, set 132.
    rv = params[0].getFloat();

    /* release each parameter */
    for(int i = 0; i < params.length; i++)
      params[i].release();

    return rv;
  }

  /** Implements Interface Method.
      Set the degree of transparency of the line.
      Read/write <code>float</code>.
      @param Transparency new value for attribute
      @exception ComJniException
  */
  @Override
  public void setTransparency(float Transparency) throws ComJniException
  {
    /* create a COM Variant for each parameter */
    Variant params[] = {
      new com.inzoom.comjni.Variant(Transparency, false)
    };

    /* call the method in the interface's vtbl entry */
    vtblCall(132, params, LineFormat.IID);

    /* release each parameter */
    for(int i = 0; i < params.length; i++)
      params[i].release();
  }

  /** Implements Interface Method.
      Return the visibility of the specified object.
      Read/write <code>MsoTriState</code>.
      @return an int (<code>MsoTriState</code>)
      @exception ComJniException
  */
  @Override
  public int getVisible() throws ComJniException
  {
    /* create a COM Variant for each parameter */
    Variant params[] = {
      new com.inzoom.comjni.Variant(0, (short) 3, true)
    };

    /* call the method in the interface's vtbl entry */
    vtblCall(136, params, LineFormat.IID);

    /* get return value from first parameter */
    int rv;
    // Visible is an MsoTriState carried as an int (type code 3), not a boolean; get 136, set 140.
    rv = params[0].toInt();

    /* release each parameter */
    for(int i = 0; i < params.length; i++)
      params[i].release();

    return rv;
  }

  /** Implements Interface Method.
      Set the visibility of the specified object.
      Read/write <code>MsoTriState</code>.
      @param Visible new value for attribute
      @exception ComJniException
  */
  @Override
  public void setVisible(int Visible) throws ComJniException
  {
    /* create a COM Variant for each parameter */
    Variant params[] = {
      new com.inzoom.comjni.Variant(Visible, (short) 3, false)
    };

    /* call the method in the interface's vtbl entry */
    vtblCall(140, params, LineFormat.IID);

    /* release each parameter */
    for(int i = 0; i < params.length; i++)
      params[i].release();
  }

  /** Implements Interface Method.
      Return the weight of the line.
      Read/write <code>float</code>.
      @return a <code>float</code>
      @exception ComJniException
  */
  @Override
  public float getWeight() throws ComJniException
  {
    /* create a COM Variant for each parameter */
    Variant params[] = {
      new com.inzoom.comjni.Variant((float) 0.0, true)
    };

    /* call the method in the interface's vtbl entry */
    vtblCall(144, params, LineFormat.IID);

    /* get return value from first parameter */
    float rv;
    // Weight is the last entry pair: get 144, set 148. It uses the same float out Variant as
    // getTransparency.
    rv = params[0].getFloat();

    /* release each parameter */
    for(int i = 0; i < params.length; i++)
      params[i].release();

    return rv;
  }

  /** Implements Interface Method.
      Set the weight of the line.
      Read/write <code>float</code>.
      @param Weight new value for attribute
      @exception ComJniException
  */
  @Override
  public void setWeight(float Weight) throws ComJniException
  {
    /* create a COM Variant for each parameter */
    Variant params[] = {
      new com.inzoom.comjni.Variant(Weight, false)
    };

    /* call the method in the interface's vtbl entry */
    vtblCall(148, params, LineFormat.IID);

    /* release each parameter */
    for(int i = 0; i < params.length; i++)
      params[i].release();
  }
}
