/*
 * Wraps a COM pointer to an Excel autofilter object and exposes its read-only properties as Java
 * getters. The static factories turn a raw pointer or an IUnknown into a wrapper, and yield null
 * instead of a wrapper for a zero pointer or a null reference. The constructors pass the pointer,
 * the interface id and the reference-count choice on to IDispatchJCW. Each getter follows the same
 * sequence: allocate an out-Variant, call the interface method through vtblCall at a fixed slot
 * under IFilter.IID, read or detach the result, then release every Variant in the argument array
 * before returning.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IFilter;

/*
* Class:     jcw.Excel.jcw.IFilterJCW
*
* This class wraps a COM IDispatch pointer in a COM JNI Filter component
* to represent an Excel autofilter.
*/
public class IFilterJCW extends IDispatchJCW implements IFilter, IDispatch
{

  //	The class factory: returns null if passed a zero-valued pointer

  public static IFilter getIFilterFromComPtr (int ptr, boolean fAddRef) throws ComJniException
  {
    // fAddRef is passed straight through to the two-argument constructor, which hands it to
    // IDispatchJCW without naming an interface id.
    return (ptr == 0) ? null : new IFilterJCW (ptr, fAddRef);
  }

  public static IFilter getIFilterFromComPtr (int ptr) throws ComJniException
  {
    // With no fAddRef argument, the one-argument constructor binds the pointer to IFilter.IID
    // instead.
    return (ptr == 0) ? null : new IFilterJCW (ptr);
  }

  public static IFilter getIFilterFromUnknown (IUnknown pUnk) throws ComJniException
  {
    return (pUnk == null) ? null : new IFilterJCW (pUnk);
  }

  public static IFilter convertComPtrToIFilter (int ptr, boolean fAddRef) throws ComJniException
  {
    // The literal true only selects the three-argument constructor, so the wrapper is bound to
    // IFilter.IID while keeping the caller's fAddRef; getIFilterFromComPtr(ptr, fAddRef) names no
    // interface id at all.
    return (ptr == 0) ? null : new IFilterJCW (ptr, true, fAddRef);
  }


  //	Constructors

  protected IFilterJCW (int ptr, boolean fAddRef) throws ComJniException
  {
    super (ptr, fAddRef);
  }

  protected IFilterJCW (int ptr) throws ComJniException
  {
    super (ptr, IFilter.IID);
  }

  protected IFilterJCW (int ptr, Guid iid) throws ComJniException
  {
    super (ptr, iid);
  }

  protected IFilterJCW (IUnknown pUnk) throws ComJniException
  {
    super (pUnk, IFilter.IID);
  }

  protected IFilterJCW (IUnknown pUnk, Guid iid) throws ComJniException
  {
    super (pUnk, iid);
  }

  /**
   * dummy only separates this signature from (int, boolean); its value is never read.
   */
  protected IFilterJCW (int ptr, boolean dummy, boolean fAddRef)	throws ComJniException
  {
    super (ptr, IFilter.IID, fAddRef);
  }

  protected IFilterJCW (int ptr, Guid iid, boolean fAddRef) throws ComJniException
  {
    super (ptr, iid, fAddRef);
  }


  /**
   *  PROPERTIES
   */

  /**
   * Getting a value for Application property
   */
  public Application getApplication () throws ComJniException
  {
    Application ret = null;
    Variant[] __args = { new Variant (ret, true) };
    vtblCall (28, __args, IFilter.IID) ;

    // The interface pointer is detached from the Variant before the release loop and wrapped with
    // fAddRef false, so the Application wrapper takes the reference the call returned rather than
    // adding another one.
    ret = Application.getApplicationFromComPtr (__args[0].detachUnknownPtr(), false);
    for (int f = 0; f < __args.length; ++f) __args[f].release();

    return ret;
  }

  /**
   * Getting a value for Creator property
   */
  public int getCreator () throws ComJniException
  {
    int ret = 0;
    Variant[] __args = { new Variant (ret, (short) 3, true) };
    vtblCall (32, __args, IFilter.IID) ;

    // Creator comes back in an integer out-Variant and is converted with toInt.
    ret = __args[0].toInt();
    for (int f = 0; f < __args.length; ++f) __args[f].release();

    return ret;
  }

  /**
   *  Getting a value for Parent property
   */
  public IDispatch getParent () throws ComJniException
  {
    IDispatch ret = null;
    Variant[] __args = { new Variant (ret, true) };
    vtblCall (36, __args, IFilter.IID) ;

    ret = IDispatchJCW.getIDispatchFromComPtr (__args[0].detachUnknownPtr(), false);
    for (int f = 0; f < __args.length; ++f) __args[f].release();

    return ret;
  }

  /**
   * Getting a value for On property
   */
  public boolean getOn () throws ComJniException
  {
    boolean ret = false;
    Variant[] __args = { new Variant (ret, true) };
    vtblCall (40, __args, IFilter.IID) ;

    ret = __args[0].getBoolean();
    for (int f = 0; f < __args.length; ++f) __args[f].release();

    return ret;
  }

  /**
   * Getting a value for Criteria1 property
   */
  public Variant getCriteria1 () throws ComJniException
  {
    Variant ret = new Variant();
    Variant[] __args = { new Variant (ret, true) };
    vtblCall (44, __args, IFilter.IID) ;

    // Criteria1 can hold a value of any type, so the raw Variant is returned unconverted;
    // getCriteria2 follows the same pattern with its own slot.
    ret = __args[0].getVariant();
    for (int f = 0; f < __args.length; ++f) __args[f].release();

    return ret;
  }

  /**
   * Getting a value for Operator property
   */
  public int getOperator () throws ComJniException
  {
    int ret = 0;
    Variant[] __args = { new Variant (ret, (short) 3, true) };
    vtblCall (48, __args, IFilter.IID) ;

    ret = __args[0].toInt();
    for (int f = 0; f < __args.length; ++f) __args[f].release();

    return ret;
  }

  /**
   *  Getting a value for Criteria2 property
   */
  public Variant getCriteria2 () throws ComJniException
  {
    Variant ret = new Variant();
    Variant[] __args = { new Variant (ret, true) };
    vtblCall (52, __args, IFilter.IID) ;

    ret = __args[0].getVariant();
    for (int f = 0; f < __args.length; ++f) __args[f].release();

    return ret;
  }

}
