/*
 * Wraps a COM pointer to the collection of autofilter objects, exposing its count, its owner
 * objects, and indexed or enumerated access to each filter. The factories and constructors mirror
 * IFilterJCW: they return null for a zero pointer or a null IUnknown, and bind to IFilters.IID
 * unless another id is given. Each accessor packs any input into leading Variants and reserves the
 * last Variant for the result. It then calls vtblCall at a fixed slot, extracts or detaches the
 * result, and releases the whole argument array.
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
import jcw.Excel.Filter;
import jcw.Excel.IFilters;

/*
* Class:     jcw.Excel.jcw.IFiltersJCW
*
* This class wraps a COM IDispatch pointer in a COM JNI Filters component
* to represent the collection of filters of an Excel autofilter.
*/
public class IFiltersJCW extends IDispatchJCW implements IFilters, IDispatch
{

//	The class factory: returns null if passed a zero-valued pointer

  public static IFilters getIFiltersFromComPtr (int ptr, boolean fAddRef) throws ComJniException
  {
    return (ptr == 0) ? null : new IFiltersJCW (ptr, fAddRef);
  }

  public static IFilters getIFiltersFromComPtr (int ptr) throws ComJniException
  {
    return (ptr == 0) ? null : new IFiltersJCW (ptr);
  }

  public static IFilters getIFiltersFromUnknown (IUnknown pUnk) throws ComJniException
  {
    return (pUnk == null) ? null : new IFiltersJCW (pUnk);
  }

  public static IFilters convertComPtrToIFilters (int ptr, boolean fAddRef) throws ComJniException
  {
    // true selects the constructor overload that binds to IFilters.IID while still honouring the
    // caller's fAddRef.
    return (ptr == 0) ? null : new IFiltersJCW (ptr, true, fAddRef);
  }


//	Constructors

  protected IFiltersJCW (int ptr, boolean fAddRef) throws ComJniException
  {
	super (ptr, fAddRef);
  }

  protected IFiltersJCW (int ptr) throws ComJniException
  {
	super (ptr, IFilters.IID);
  }

  protected IFiltersJCW (int ptr, Guid iid) throws ComJniException
  {
	super (ptr, iid);
  }

  protected IFiltersJCW (IUnknown pUnk) throws ComJniException
  {
	super (pUnk, IFilters.IID);
  }

  protected IFiltersJCW (IUnknown pUnk, Guid iid) throws ComJniException
  {
	super (pUnk, iid);
  }

  protected IFiltersJCW (int ptr, boolean dummy, boolean fAddRef)	throws ComJniException
  {
	super (ptr, IFilters.IID, fAddRef);
  }

  protected IFiltersJCW (int ptr, Guid iid, boolean fAddRef) throws ComJniException
  {
	super (ptr, iid, fAddRef);
  }


  public Application getApplication () throws ComJniException
  {
    Application ret = null ;
	Variant[] __args = { new Variant (ret, true) };
	vtblCall (28, __args, IFilters.IID) ;

	// Detaching hands the returned pointer to the wrapper, and false avoids a second AddRef, so
	// the reference belongs to the wrapper rather than to the Variant released below.
	ret = Application.getApplicationFromComPtr (__args[0].detachUnknownPtr(), false);
	for (int f = 0; f < __args.length; ++f) __args[f].release();

	return ret;
  }

  public int getCreator () throws ComJniException
  {
    int ret = 0 ;
	Variant[] __args = { new Variant (ret, (short) 3, true) };
	vtblCall (32, __args, IFilters.IID) ;

	ret = __args[0].toInt();
	for (int f = 0; f < __args.length; ++f) __args[f].release() ;

	return ret ;
  }

  public IDispatch getParent () throws ComJniException
  {
    IDispatch ret = null ;
	Variant[] __args = { new Variant (ret, true) };
	vtblCall (36, __args, IFilters.IID) ;

	ret = IDispatchJCW.getIDispatchFromComPtr (__args[0].detachUnknownPtr(), false);
	for (int f = 0; f < __args.length; ++f) __args[f].release();

	return ret;
  }

  public int getCount () throws ComJniException
  {
    int ret = 0 ;
	Variant[] __args = { new Variant (ret, (short) 3, true) };
	vtblCall (40, __args, IFilters.IID) ;

	// Count is read with getInt, whereas the Creator getter converts with toInt.
	ret = __args[0].getInt();
	for (int f = 0; f < __args.length; ++f) __args[f].release();

	return ret;
  }

  public Filter get_Default (int index) throws ComJniException
  {
    Filter ret = null ;
	// index goes in as an input Variant (flag false) ahead of the output Variant, so the result is
	// read from __args[1], not __args[0].
	Variant[] __args = { new Variant (index, (short) 3, false), new Variant (ret, true) } ;
	vtblCall (44, __args, IFilters.IID) ;

	// get_Default and getItem both wrap the detached pointer with FilterJCW; they differ only in
	// the interface slot they call.
	ret = FilterJCW.getFilterFromComPtr (__args[1].detachUnknownPtr(), false);
	for (int f = 0; f < __args.length; ++f) __args[f].release() ;

	return ret;
  }

  public Filter getItem (int index) throws ComJniException
  {
    Filter ret = null ;
	Variant[] __args = { new Variant (index, (short) 3, false), new Variant (ret, true) };
	vtblCall (48, __args, IFilters.IID) ;

	ret = FilterJCW.getFilterFromComPtr (__args[1].detachUnknownPtr(), false);
	for (int f = 0; f < __args.length; ++f) __args[f].release() ;

	return ret;
  }

  public IUnknown get_NewEnum () throws ComJniException
  {
    IUnknown ret = null ;
	Variant[] __args = { new Variant (ret, true) };
	vtblCall (52, __args, IFilters.IID) ;

	// The enumerator comes back as a plain IUnknown wrapper with no narrower interface applied.
	ret = IUnknownJCW.getIUnknownFromComPtr (__args[0].detachUnknownPtr(), false);
	for (int f = 0; f < __args.length; ++f) __args[f].release();

	return ret;
  }

}
