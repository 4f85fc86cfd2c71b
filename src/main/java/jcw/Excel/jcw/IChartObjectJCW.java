/*
 * Wraps a COM chart-object interface pointer and exposes its properties and methods as Java calls.
 * Every method builds an array of Variant arguments and calls vtblCall with a byte offset into the
 * interface's function table and IChartObject.IID. It then reads any result back out of the
 * argument flagged as output and releases every Variant in the array. Object results arrive as raw
 * interface pointers, which are detached from their Variant and passed to the matching wrapper
 * factory with addRef false. The static factories turn a zero pointer or a null IUnknown into null
 * instead of building a wrapper.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Border;
import jcw.Excel.Chart;
import jcw.Excel.IChartObject;
import jcw.Excel.Interior;
import jcw.Excel.Range;
import jcw.Excel.ShapeRange;

/**
 * Pointer handling and vtblCall come from IDispatchJCW. The first offset used here is 28 because
 * IUnknown's three methods plus IDispatch's four fill seven four-byte slots. Offsets then rise by
 * 4 per slot, so each setter sits one slot after its getter, for example getHeight at 76 and
 * setHeight at 80.
 */
public class IChartObjectJCW extends IDispatchJCW
                             implements IChartObject, IDispatch
{
	/**
	 * Lets the caller choose whether the wrapper adds its own reference to comPtr; a zero pointer
	 * yields null.
	 */
	public static IChartObject getIChartObjectFromComPtr(int comPtr, boolean addRef)
  throws ComJniException {
    if (comPtr == 0)
      return null;
    else
      return new IChartObjectJCW(comPtr, addRef);
  }

  /**
   * Same null rule as above, but IChartObject.IID is handed to the base class together with the
   * pointer instead of an addRef choice.
   */
  public static IChartObject getIChartObjectFromComPtr(int comPtr)
  throws ComJniException {
    if (comPtr == 0)
      return null;
    else
      return new IChartObjectJCW(comPtr);
  }

  /**
   * Null in gives null out; otherwise the wrapper is built from the existing IUnknown with
   * IChartObject.IID.
   */
  public static IChartObject getIChartObjectFromUnknown(IUnknown u)
  throws ComJniException {
    if (u == null)
      return null;
    else
      return new IChartObjectJCW(u);
  }

  /**
   * Passes true for addRef and forwards bFromIUnknown unchanged to the three-argument constructor
   * below.
   */
  public static IChartObject convertComPtrToIChartObject(int comPtr, boolean bFromIUnknown)
  throws ComJniException {
    if (comPtr == 0)
      return null;
    else
      return new IChartObjectJCW(comPtr, true, bFromIUnknown);
  }

  protected IChartObjectJCW(int comPtr, boolean addRef)
  throws ComJniException {
    super(comPtr, addRef);
  }

  protected IChartObjectJCW(int comPtr)
  throws ComJniException {
    super(comPtr, IChartObject.IID);
  }

  protected IChartObjectJCW(int comPtr, Guid iid)
  throws ComJniException {
    super(comPtr, iid);
  }

  protected IChartObjectJCW(IUnknown u)
  throws ComJniException {
    super(u, IChartObject.IID);
  }

  protected IChartObjectJCW(IUnknown u, Guid iid)
  throws ComJniException {
    super(u, iid);
  }

  /**
   * Only IChartObject.IID and fromIUnknown reach the base class here; the addRef argument is not
   * passed on.
   */
  protected IChartObjectJCW(int comPtr, boolean addRef, boolean fromIUnknown)
  throws ComJniException {
    super(comPtr, IChartObject.IID, fromIUnknown);
  }

  /**
   * The argument order differs from the (int, boolean, boolean) form: the interface id comes
   * second and addRef third, matching super(comPtr, iid, addRef).
   */
  protected IChartObjectJCW(int comPtr, Guid iid, boolean addRef)
  throws ComJniException {
    super(comPtr, iid, addRef);
  }

  @Override
  public Application getApplication()
  throws ComJniException {
    Application nObjRet = null;
    // The second constructor argument true marks this Variant as the slot the call fills in; it
    // starts empty and typed for an object result.
    Variant[] args = new Variant[]{new Variant((Application)null, true)};
    vtblCall(28, args, IChartObject.IID);
    // The pointer is detached from the Variant before wrapping, and false tells the factory not to
    // add a reference, so the wrapper keeps the reference the call returned.
    nObjRet = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
    // A ComJniException thrown by vtblCall skips this loop and propagates to the caller.
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return nObjRet;
  }

  @Override
  public int getCreator()
  throws ComJniException {
    int nRet = 0;
    // Type code 3 is VT_I4, a 32-bit integer; the initial 0 is only a placeholder that the call
    // overwrites.
    Variant[] args = 
      new Variant[]{new Variant(nRet, (short) 3, true)};
    vtblCall(32, args, IChartObject.IID);
    nRet = args[0].toInt();
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return nRet;
  }

  @Override
  public IDispatch getParent()
  throws ComJniException {
    IDispatch nObjRet = null;
    Variant[] args = new Variant[]{new Variant((IDispatch)null, true)};
    vtblCall(36, args, IChartObject.IID);
    // The parent comes back as a plain IDispatch wrapper rather than a specific Excel type.
    nObjRet = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return nObjRet;
  }

  @Override
  public Range getBottomRightCell()
  throws ComJniException {
    Range nObjRet = null;
    Variant[] args = new Variant[]{new Variant((Range)null, true)};
    vtblCall(40, args, IChartObject.IID);
    nObjRet = RangeJCW.getRangeFromComPtr(args[0].detachUnknownPtr(), false);
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return nObjRet;
  }

  @Override
  public Variant bringToFront()
  throws ComJniException {
    Variant vRet = new Variant();
    // The empty result Variant serves as the template for the output slot, and getVariant reads
    // back whatever the method returned.
    Variant[] args = new Variant[]{new Variant(vRet, true)};
    vtblCall(44, args, IChartObject.IID);
    vRet = args[0].getVariant();
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return vRet;
  }

  @Override
  public Variant copy()
  throws ComJniException {
    Variant vRet = new Variant();
    Variant[] args = new Variant[]{new Variant(vRet, true)};
    vtblCall(48, args, IChartObject.IID);
    vRet = args[0].getVariant();
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return vRet;
  }

  @Override
  public Variant copyPicture()
  throws ComJniException {
    Variant vRet = new Variant();
    // default appearance 2 and format -4147
    Variant[] args = 
      new Variant[]{new Variant(2, (short) 3, false),
      new Variant(-4147, (short) 3, false),
      new Variant(vRet, true)};
    // All three copyPicture overloads call slot 52 with three arguments, two int inputs of type
    // code 3 followed by the output, so the result is always read from args[2].
    vtblCall(52, args, IChartObject.IID);
    vRet = args[2].getVariant();
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return vRet;
  }

  @Override
  public Variant copyPicture(int nAppearance)
  throws ComJniException {
    Variant vRet = new Variant();
    // Only the appearance is chosen by the caller; the format stays at -4147, as in the
    // no-argument form.
    Variant[] args = 
      new Variant[]{new Variant(nAppearance, (short) 3, false),
      new Variant(-4147, (short) 3, false),
      new Variant(vRet, true)};
    vtblCall(52, args, IChartObject.IID);
    vRet = args[2].getVariant();
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return vRet;
  }

  @Override
  public Variant copyPicture(int nAppearance, int nFormat)
  throws ComJniException {
    Variant vRet = new Variant();
    // Both values go through as given; no range check happens here before the call.
    Variant[] args = 
      new Variant[]{new Variant(nAppearance, (short) 3, false),
      new Variant(nFormat, (short) 3, false),
      new Variant(vRet, true)};
    vtblCall(52, args, IChartObject.IID);
    vRet = args[2].getVariant();
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return vRet;
  }

  @Override
  public Variant cut()
  throws ComJniException {
    Variant vRet = new Variant();
    Variant[] args = new Variant[]{new Variant(vRet, true)};
    vtblCall(56, args, IChartObject.IID);
    vRet = args[0].getVariant();
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return vRet;
  }

  @Override
  public Variant delete()
  throws ComJniException {
    Variant vRet = new Variant();
    Variant[] args = new Variant[]{new Variant(vRet, true)};
    vtblCall(60, args, IChartObject.IID);
    vRet = args[0].getVariant();
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return vRet;
  }

  @Override
  public IDispatch duplicate()
  throws ComJniException {
    IDispatch nObjRet = null;
    // Returns the new object as a generic IDispatch, as getParent does, rather than as an
    // IChartObject.
    Variant[] args = new Variant[]{new Variant((IDispatch)null, true)};
    vtblCall(64, args, IChartObject.IID);
    nObjRet = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return nObjRet;
  }

  @Override
  public boolean getEnabled()
  throws ComJniException {
    boolean bRet = false;
    // The boolean Variant constructor takes no type code; true again marks the output slot, which
    // is read back with getBoolean.
    Variant[] args = 
      new Variant[]{new Variant(bRet, true)};
    vtblCall(68, args, IChartObject.IID);
    bRet = args[0].getBoolean();
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return bRet;
  }

  @Override
  public void setEnabled(boolean bEnabled)
  throws ComJniException {
    // The flag false makes this an input-only argument. Setters read nothing back and return once
    // the call and the release loop finish.
    Variant[] args = new Variant[]{new Variant(bEnabled, false)};
    vtblCall(72, args, IChartObject.IID);
    for(int i = 0; i < args.length; i++)
      args[i].release();
  }

  @Override
  public double getHeight()
  throws ComJniException {
    double fHeight = 0.0;
    // Type code 5 is VT_R8, a double, so the position and size properties travel as doubles in
    // both directions.
    Variant[] args = 
      new Variant[]{new Variant(fHeight, (short) 5, true)};
    vtblCall(76, args, IChartObject.IID);
    fHeight = args[0].getDouble();
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return fHeight;
  }

  @Override
  public void setHeight(double fHeight)
  throws ComJniException {
    Variant[] args = 
      new Variant[]{new Variant(fHeight, (short) 5, false)};
    vtblCall(80, args, IChartObject.IID);
    for(int i = 0; i < args.length; i++)
      args[i].release();
  }

  @Override
  public int getIndex()
  throws ComJniException {
    int nIndex = 0;
    Variant[] args = 
      new Variant[]{new Variant(nIndex, (short) 3, true)};
    vtblCall(84, args, IChartObject.IID);
    nIndex = args[0].getInt();
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return nIndex;
  }

  @Override
  public double getLeft()
  throws ComJniException {
    double fLeft = 0.0;
    Variant[] args = 
      new Variant[]{new Variant(fLeft, (short) 5, true)};
    vtblCall(88, args, IChartObject.IID);
    fLeft = args[0].getDouble();
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return fLeft;
  }

  @Override
  public void setLeft(double fLeft)
  throws ComJniException {
    Variant[] args = 
      new Variant[]{new Variant(fLeft, (short) 5, false)};
    vtblCall(92, args, IChartObject.IID);
    for(int i = 0; i < args.length; i++)
      args[i].release();
  }

  @Override
  public boolean getLocked()
  throws ComJniException {
    boolean bRet = false;
    Variant[] args = 
      new Variant[]{new Variant(bRet, true)};
    vtblCall(96, args, IChartObject.IID);
    bRet = args[0].getBoolean();
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return bRet;
  }

  @Override
  public void setLocked(boolean bLocked)
  throws ComJniException {
    Variant[] args = new Variant[]{new Variant(bLocked, false)};
    vtblCall(100, args, IChartObject.IID);
    for(int i = 0; i < args.length; i++)
      args[i].release();
  }

  @Override
  public String getName()
  throws ComJniException {
    String bstrRet = null;
    // Type code 8 is VT_BSTR. The null starts the output slot empty, and getString turns the
    // returned text into a Java String.
    Variant[] args = 
      new Variant[]{new Variant(bstrRet, (short) 8, true)};
    vtblCall(104, args, IChartObject.IID);
    bstrRet = args[0].getString();
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return bstrRet;
  }

  @Override
  public void setName(String bstrName)
  throws ComJniException {
    // This follows the same input-only pattern as the numeric setters, with type code 8 so the
    // text travels as a BSTR; setOnAction at slot 116 works the same way.
    Variant[] args = 
      new Variant[]{new Variant(bstrName, (short) 8, false)};
    vtblCall(108, args, IChartObject.IID);
    for(int i = 0; i < args.length; i++)
      args[i].release();
  }

  @Override
  public String getOnAction()
  throws ComJniException {
    String bstrRet = null;
    Variant[] args = 
      new Variant[]{new Variant(bstrRet, (short) 8, true)};
    vtblCall(112, args, IChartObject.IID);
    bstrRet = args[0].getString();
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return bstrRet;
  }

  @Override
  public void setOnAction(String OnAction)
  throws ComJniException {
    Variant[] args = 
      new Variant[]{new Variant(OnAction, (short) 8, false)};
    vtblCall(116, args, IChartObject.IID);
    for(int i = 0; i < args.length; i++)
      args[i].release();
  }

  @Override
  public Variant getPlacement()
  throws ComJniException {
    Variant vRet = new Variant();
    // Placement comes back untyped as a Variant, so the caller has to inspect the value it holds.
    Variant[] args = new Variant[]{new Variant(vRet, true)};
    vtblCall(120, args, IChartObject.IID);
    vRet = args[0].getVariant();
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return vRet;
  }

  @Override
  public void setPlacement(Variant vPlacement)
  throws ComJniException {
    // createVTblVArg prepares the caller's Variant for the call in place of the typed constructors
    // used elsewhere, since placement has no fixed type here.
    Variant[] args = new Variant[]{createVTblVArg(vPlacement)};
    vtblCall(124, args, IChartObject.IID);
    for(int i = 0; i < args.length; i++)
      args[i].release();
  }

  @Override
  public boolean getPrintObject()
  throws ComJniException {
    boolean bRet = false;
    Variant[] args = 
      new Variant[]{new Variant(bRet, true)};
    vtblCall(128, args, IChartObject.IID);
    bRet = args[0].getBoolean();
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return bRet;
  }

  @Override
  public void setPrintObject(boolean bPrintObj)
  throws ComJniException {
    Variant[] args = 
      new Variant[]{new Variant(bPrintObj, false)};
    vtblCall(132, args, IChartObject.IID);
    for(int i = 0; i < args.length; i++)
      args[i].release();
  }

  @Override
  public Variant select()
  throws ComJniException {
    // createNoParam supplies an omitted optional argument, so this overload still sends two
    // arguments to slot 136 while leaving the Replace value out.
    Variant vReplace = Variant.createNoParam();
    Variant vRet = new Variant();
    Variant[] args = 
      new Variant[]{createVTblVArg(vReplace),new Variant(vRet, true)};
    vtblCall(136, args, IChartObject.IID);
    // The result sits in the second slot because the Replace argument occupies the first.
    vRet = args[1].getVariant();
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return vRet;
  }

  @Override
  public Variant select(Variant vReplace)
  throws ComJniException {
    Variant vRet = new Variant();
    Variant[] args = 
      new Variant[]{createVTblVArg(vReplace),new Variant(vRet, true)};
    // Same slot 136 as the no-argument form; only the first argument differs.
    vtblCall(136, args, IChartObject.IID);
    vRet = args[1].getVariant();
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return vRet;
  }

  @Override
  public Variant sendToBack()
  throws ComJniException {
    Variant vRet = new Variant();
    Variant[] args = new Variant[]{new Variant(vRet, true)};
    vtblCall(140, args, IChartObject.IID);
    vRet = args[0].getVariant();
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return vRet;
  }

  @Override
  public double getTop()
  throws ComJniException {
    double fTop = 0.0;
    Variant[] args = 
      new Variant[]{new Variant(fTop, (short) 5, true)};
    vtblCall(144, args, IChartObject.IID);
    fTop = args[0].getDouble();
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return fTop;
  }

  @Override
  public void setTop(double fTop)
  throws ComJniException {
    Variant[] args = new Variant[]{new Variant(fTop, (short) 5, false)};
    vtblCall(148, args, IChartObject.IID);
    for(int i = 0; i < args.length; i++)
      args[i].release();
  }

  @Override
  public Range getTopLeftCell()
  throws ComJniException {
    Range nObjRet = null;
    Variant[] args = new Variant[]{new Variant((Range)null, true)};
    vtblCall(152, args, IChartObject.IID);
    nObjRet = RangeJCW.getRangeFromComPtr(args[0].detachUnknownPtr(), false);
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return nObjRet;
  }

  @Override
  public boolean getVisible()
  throws ComJniException {
    boolean bRet = false;
    Variant[] args = 
      new Variant[]{new Variant(bRet, true)};
    vtblCall(156, args, IChartObject.IID);
    bRet = args[0].getBoolean();
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return bRet;
  }

  @Override
  public void setVisible(boolean bVis)
  throws ComJniException {
    Variant[] args = new Variant[]{new Variant(bVis, false)};
    vtblCall(160, args, IChartObject.IID);
    for(int i = 0; i < args.length; i++)
      args[i].release();
  }

  @Override
  public double getWidth()
  throws ComJniException {
    double fWidth = 0.0;
    Variant[] args = 
      new Variant[]{new Variant(fWidth, (short) 5, true)};
    vtblCall(164, args, IChartObject.IID);
    fWidth = args[0].getDouble();
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return fWidth;
  }

  @Override
  public void setWidth(double fWidth)
  throws ComJniException {
    Variant[] args = 
      new Variant[]{new Variant(fWidth, (short) 5, false)};
    vtblCall(168, args, IChartObject.IID);
    for(int i = 0; i < args.length; i++)
      args[i].release();
  }

  @Override
  public int getZOrder()
  throws ComJniException {
    int nIndex = 0;
    Variant[] args = 
      new Variant[]{new Variant(nIndex, (short) 3, true)};
    vtblCall(172, args, IChartObject.IID);
    nIndex = args[0].getInt();
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return nIndex;
  }

  @Override
  public ShapeRange getShapeRange()
  throws ComJniException {
    ShapeRange nObjRet = null;
    Variant[] args = new Variant[]{new Variant((ShapeRange)null, true)};
    vtblCall(176, args, IChartObject.IID);
    // ShapeRange results take the same detach-and-wrap path as Range, Border and Interior.
    nObjRet = ShapeRangeJCW.getShapeRangeFromComPtr(args[0].detachUnknownPtr(), false);
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return nObjRet;
  }

  @Override
  public Variant activate()
  throws ComJniException {
    Variant vRet = new Variant();
    Variant[] args = new Variant[]{new Variant(vRet, true)};
    vtblCall(180, args, IChartObject.IID);
    vRet = args[0].getVariant();
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return vRet;
  }

  @Override
  public Chart getChart()
  throws ComJniException {
    Chart nObjRet = null;
    Variant[] args = new Variant[]{new Variant((Chart)null, true)};
    vtblCall(184, args, IChartObject.IID);
    // The Chart factory is reached through the Chart type itself, while Range, Border and Interior
    // go through their JCW classes.
    nObjRet = Chart.getChartFromComPtr(args[0].detachUnknownPtr(), false);
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return nObjRet;
  }

  @Override
  public boolean getProtectChartObject()
  throws ComJniException {
    boolean bRet = false;
    Variant[] args = 
      new Variant[]{new Variant(bRet, true)};
    vtblCall(188, args, IChartObject.IID);
    bRet = args[0].getBoolean();
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return bRet;
  }

  @Override
  public void setProtectChartObject(boolean bProtect)
  throws ComJniException {
    Variant[] args = new Variant[]{new Variant(bProtect, false)};
    vtblCall(192, args, IChartObject.IID);
    for(int i = 0; i < args.length; i++)
      args[i].release();
  }

  @Override
  public boolean getRoundedCorners()
  throws ComJniException {
    boolean bRet = false;
    Variant[] args = 
      new Variant[]{new Variant(bRet, true)};
    vtblCall(196, args, IChartObject.IID);
    bRet = args[0].getBoolean();
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return bRet;
  }

  @Override
  public void setRoundedCorners(boolean bRoundedCorners)
  throws ComJniException {
    Variant[] args = 
      new Variant[]{new Variant(bRoundedCorners, false)};
    vtblCall(200, args, IChartObject.IID);
    for(int i = 0; i < args.length; i++)
      args[i].release();
  }

  @Override
  public Border getBorder()
  throws ComJniException {
    Border nObjRet = null;
    Variant[] args = new Variant[]{new Variant((Border)null, true)};
    vtblCall(204, args, IChartObject.IID);
    nObjRet = BorderJCW.getBorderFromComPtr(args[0].detachUnknownPtr(), false);
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return nObjRet;
  }

  @Override
  public Interior getInterior()
  throws ComJniException {
    Interior nObjRet = null;
    Variant[] args = new Variant[]{new Variant((Interior)null, true)};
    vtblCall(208, args, IChartObject.IID);
    // Interior, like Border, is wrapped without an added reference, using the pointer detached
    // from the output Variant.
    nObjRet = InteriorJCW.getInteriorFromComPtr(args[0].detachUnknownPtr(), false);
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return nObjRet;
  }

  @Override
  public boolean getShadow()
  throws ComJniException {
    boolean bRet = false;
    Variant[] args = 
      new Variant[]{new Variant(bRet, true)};
    vtblCall(212, args, IChartObject.IID);
    bRet = args[0].getBoolean();
    for(int i = 0; i < args.length; i++)
      args[i].release();
    return bRet;
  }

  @Override
  public void setShadow(boolean bShadow)
  throws ComJniException {
    Variant[] args = new Variant[]{new Variant(bShadow, false)};
    // Offset 216 is the highest used in this wrapper: slot 54 counting from zero, with 216 divided
    // by 4 giving 54.
    vtblCall(216, args, IChartObject.IID);
    for(int i = 0; i < args.length; i++)
      args[i].release();
  }


}
