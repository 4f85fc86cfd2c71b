package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Border;
import jcw.Excel.ChartFillFormat;
import jcw.Excel.IFloor;
import jcw.Excel.Interior;

/*
* Class:     jcw.Excel.jcw.IFloorJCW
*
* This class wraps a COM IDispatch pointer in a COM JNI Floor component
* to represent an Excel chart floor.
*/
public class IFloorJCW extends IDispatchJCW implements IFloor, IDispatch
{

  //	The class factory: returns null if passed a zero-valued pointer

  public static IFloor getIFloorFromComPtr (int ptr, boolean fAddRef) throws ComJniException
  {
	// A zero pointer returns null; callers must check for it.
	return (ptr == 0) ? null : new IFloorJCW (ptr, fAddRef);
  }

  public static IFloor getIFloorFromComPtr (int ptr) throws ComJniException
  {
	return (ptr == 0) ? null : new IFloorJCW (ptr);
  }

  public static IFloor getIFloorFromUnknown (IUnknown pUnk) throws ComJniException
  {
	return (pUnk == null) ? null : new IFloorJCW (pUnk);
  }

  public static IFloor convertComPtrToIFloor (int ptr, boolean fAddRef) throws ComJniException
  {
	// The extra true just selects the constructor that pins the IID to IFloor.IID.
	return (ptr == 0) ? null : new IFloorJCW (ptr, true, fAddRef);
  }


  //	Constructors

  protected IFloorJCW (int ptr, boolean fAddRef) throws ComJniException
  {
	super (ptr, fAddRef);
  }

  protected IFloorJCW (int ptr) throws ComJniException
  {
	super (ptr, IFloor.IID);
  }

  protected IFloorJCW (int ptr, Guid iid) throws ComJniException
  {
	super (ptr, iid);
  }

  protected IFloorJCW (IUnknown pUnk) throws ComJniException
  {
	super (pUnk, IFloor.IID);
  }

  protected IFloorJCW (IUnknown pUnk, Guid iid) throws ComJniException
  {
	super (pUnk, iid);
  }

 /**
  * dummy only makes this signature distinct from (int, boolean); it is never read.
  */
 protected IFloorJCW (int ptr, boolean dummy, boolean fAddRef)	throws ComJniException
  {
	super (ptr, IFloor.IID, fAddRef);
  }

  protected IFloorJCW (int ptr, Guid iid, boolean fAddRef) throws ComJniException
  {
	super (ptr, iid, fAddRef);
  }


  /**
   *  Getting a value for Application property
   *
   * @return An Application object that represents the Microsoft Excel application.
   */
  public Application getApplication () throws ComJniException
  {
	Application ret = null;
	Variant[] __args = { new Variant (ret, true) };
	// The twelve members use slots 28 to 72, rising by 4 in declaration order (28 Application, 40
	// Name, 72 Paste); each must stay paired with IFloor.IID.
	vtblCall (28, __args, IFloor.IID) ;

	// Detaching before the release loop hands the reference to the new wrapper (fAddRef false), so
	// the loop cannot free it.
	ret = Application.getApplicationFromComPtr (__args[0].detachUnknownPtr(), false);
	for (int f = 0; f < __args.length; ++f) __args[f].release();

	return ret;
  }

  /**
   * Getting a value for Creator property
   */
  public int getCreator () throws ComJniException
  {
	int ret = 0 ;
	Variant[] __args = { new Variant (ret, (short) 3, true) };
	vtblCall (32, __args, IFloor.IID) ;

	ret = __args[0].toInt();
	for (int f = 0; f < __args.length; ++f) __args[f].release() ;

	return ret ;
  }

  /**
   * Getting a value for Parent property
   *
   * @return The parent object of the floor.
   */
  public IDispatch getParent () throws ComJniException
  {
	IDispatch ret = null ;
	Variant[] __args = { new Variant (ret, true) };
	vtblCall (36, __args, IFloor.IID) ;

	ret = IDispatchJCW.getIDispatchFromComPtr (__args[0].detachUnknownPtr(), false);
	for (int f = 0; f < __args.length; ++f) __args[f].release();

	return ret;
  }

  /**
   *  Getting a value for Name property
   *
   * @return A String value that represents the name of the floor.
   */
  public String getName () throws ComJniException
  {
	String ret = null;
	// The Name slot is built with type code 8 rather than the 3 used by the int getters, and is
	// read back with getString.
	Variant[] __args = { new Variant (ret, (short) 8, true) };
	vtblCall (40, __args, IFloor.IID) ;

	ret = __args[0].getString();
	for (int f = 0; f < __args.length; ++f) __args[f].release();

	return ret;
  }

  /**
   * Selects the floor.
   *
   * @return The result of the call.
   */
  public Variant select () throws ComJniException
  {
	// select and clearFormats return whatever Variant the call produces, copied out with
	// getVariant before the slot is released.
	Variant ret = new Variant();
	Variant[] __args = { new Variant (ret, true) };
	vtblCall (44, __args, IFloor.IID) ;

	ret = __args[0].getVariant();
	for (int f = 0; f < __args.length; ++f) __args[f].release();

	return ret;
  }

  /**
   *  Getting a value for Border property
   *
   * @return A Border object that represents the floor border of a chart.
   */
  public Border getBorder () throws ComJniException
  {
	Border ret = null;
	Variant[] __args = { new Variant (ret, true) };
	vtblCall (48, __args, IFloor.IID) ;

	ret = BorderJCW.getBorderFromComPtr (__args[0].detachUnknownPtr(), false);
	for (int f = 0; f < __args.length; ++f) __args[f].release();

	return ret;
  }

  /**
   *  Clears the formatting of the floor
   */
  public Variant clearFormats () throws ComJniException
  {
	Variant ret = new Variant();
	Variant[] __args = { new Variant (ret, true) };
	vtblCall (52, __args, IFloor.IID) ;

	ret = __args[0].getVariant();
	for (int f = 0; f < __args.length; ++f) __args[f].release();

	return ret;
  }

  /**
   *  Getting a value for Interior property
   *
   * @return An Interior object that represents the interior of the floor of a chart.
   */
  public Interior getInterior () throws ComJniException
  {
	Interior ret = null;
	Variant[] __args = { new Variant (ret, true) };
	vtblCall (56, __args, IFloor.IID) ;

	ret = InteriorJCW.getInteriorFromComPtr (__args[0].detachUnknownPtr(), false);
	for (int f = 0; f < __args.length; ++f) __args[f].release();

	return ret;
  }

  /**
   *  Getting a value for Fill property
   *
   * @return A ChartFillFormat object that provides access to the fill formatting properties.
   */
  public ChartFillFormat getFill () throws ComJniException
  {
	ChartFillFormat ret = null;
	Variant[] __args = { new Variant (ret, true) };
	vtblCall (60, __args, IFloor.IID) ;

	ret = ChartFillFormatJCW.getChartFillFormatFromComPtr (__args[0].detachUnknownPtr(), false);
	for (int f = 0; f < __args.length; ++f) __args[f].release();

	return ret;
  }

  /**
   * Getting a value for PictureType property
   *
   * @return The picture type.
   */
  public Variant getPictureType () throws ComJniException
  {
	Variant ret = new Variant();
	Variant[] __args = { new Variant (ret, true) };
	vtblCall (64, __args, IFloor.IID) ;

	ret = __args[0].getVariant();
	for (int f = 0; f < __args.length; ++f) __args[f].release();

	return ret;
  }

  /**
   * Setting a value for PictureType property
   *
   * @param value The type of the picture.
   */
  public void setPictureType (Variant value) throws ComJniException
  {
	// The argument goes through createVTblVArg; only that wrapped argument is released after the
	// call.
	Variant[] __args = { createVTblVArg (value)	};
	vtblCall (68, __args, IFloor.IID) ;

	for (int f = 0; f < __args.length; ++f) __args[f].release();
  }

  /**
   *  Paste method
   */
  public void paste () throws ComJniException
  {
	Variant[] __args = {};
	// paste passes no arguments, so the release loop below runs zero times.
	vtblCall (72, __args, IFloor.IID) ;

	for (int f = 0; f < __args.length; ++f) __args[f].release();
  }

}
