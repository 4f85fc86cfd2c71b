/*
 * Exposes a COM interface for a collection of pivot caches as Java methods on top of IDispatchJCW,
 * which holds the interface pointer that every call here goes through. Static factories turn a raw
 * pointer or an IUnknown into a wrapper, and return null for a zero pointer or a null reference
 * instead of building one. Each member method follows one path. It fills a Variant array whose
 * last slot receives the result, calls vtblCall with a member number and IPivotCaches.IID,
 * converts that last slot into a Java value or wrapper, and then releases every Variant in the
 * array.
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
import jcw.Excel.IPivotCaches;
import jcw.Excel.PivotCache;

public class IPivotCachesJCW extends IDispatchJCW implements IPivotCaches, IDispatch {

  public
  static
  IPivotCaches getIPivotCachesFromComPtr(int comPtr,
                                            boolean comPtrIsOwned)
                                            throws ComJniException
  {
    // A zero pointer yields null rather than a wrapper, so callers must null-check the result; any
    // other pointer is wrapped with comPtrIsOwned passed on unchanged.
    return comPtr == 0 ? null : new IPivotCachesJCW(comPtr, comPtrIsOwned);
  }

  public
  static
  IPivotCaches getIPivotCachesFromComPtr(int comPtr)
                                            throws ComJniException
  {
    // Binds the pointer to IPivotCaches.IID through the one-argument constructor; a zero pointer
    // again gives null.
    return comPtr == 0 ? null : new IPivotCachesJCW(comPtr);
  }

  public
  static
  IPivotCaches getIPivotCachesFromUnknown(IUnknown iUnk)
                                            throws ComJniException
  {
    return iUnk == null ? null : new IPivotCachesJCW(iUnk);
  }

  public
  static
  IPivotCaches convertComPtrToIPivotCaches(int comPtr,
                                            boolean addRef)
                                            throws ComJniException
  {
    // Goes through the three-argument constructor, which binds the pointer to IPivotCaches.IID and
    // forwards addRef to the base class; true is passed as the ownership flag.
    return comPtr == 0 ? null : new IPivotCachesJCW(comPtr, true, addRef);
  }

  protected IPivotCachesJCW(int comPtr,
                            boolean comPtrIsOwned)
                            throws ComJniException
  {
    super(comPtr, comPtrIsOwned);
  }

  protected IPivotCachesJCW(int comPtr)
   throws ComJniException
  {
    super(comPtr, IPivotCaches.IID);
  }

  protected IPivotCachesJCW(int comPtr,
                            Guid guid)
                            throws ComJniException
  {
    super(comPtr, guid);
  }

  protected IPivotCachesJCW(IUnknown iUnk)
   throws ComJniException
  {
    super(iUnk, IPivotCaches.IID);
  }

  protected IPivotCachesJCW(IUnknown iUnk,
                            Guid guid)
                            throws ComJniException
  {
    super(iUnk, guid);
  }

  protected IPivotCachesJCW(int comPtr,
                            boolean comPtrIsOwned,
                            boolean addRef)
                            throws ComJniException
  {
    super(comPtr, IPivotCaches.IID, addRef);
  }

  protected IPivotCachesJCW(int comPtr,
                            Guid guid,
                            boolean addRef)
                            throws ComJniException
  {
    super(comPtr, guid, addRef);
  }


   @Override
   public Application getApplication() throws ComJniException
   {
      Application cRetVal = (Application) null;
      int nParCount = 1;
      Variant [] var = new Variant [nParCount];

      // The single slot is the result slot, created from a null value with the flag true, as every
      // result slot in this class is.
      var[  0] = new Variant(cRetVal, true);
      // The number passed to vtblCall picks the interface member; across this class it rises by 4
      // per method in declaration order, from 28 here to 56 in add, so each method must keep its
      // own value.
      vtblCall(  28, var, IPivotCaches.IID);

      // The result is taken out of its Variant before the release loop below, which releases every
      // Variant in the array including this one; the returned wrapper is built with comPtrIsOwned
      // false.
      cRetVal = Application.getApplicationFromComPtr(var[  0].detachUnknownPtr(), false);

      for (int i=0; i < var.length; i++) var[i].release();
      return cRetVal;
   }

   @Override
   public int getCreator() throws ComJniException
   {
      int cRetVal = 0;
      int nParCount = 1;
      Variant [] var = new Variant [nParCount];

      // Type code 3 is the one used for every int in this class, both for results and for the
      // nSourceType argument in add.
      var[  0] = new Variant(cRetVal, (short) 3, true);
      vtblCall(  32, var, IPivotCaches.IID);
      cRetVal = var[  0].toInt();

      for (int i=0; i < var.length; i++) var[i].release();
      return cRetVal;
   }

   @Override
   public IDispatch getParent() throws ComJniException
   {
      IDispatch cRetVal = (IDispatch) null;
      int nParCount = 1;
      Variant [] var = new Variant [nParCount];

      var[  0] = new Variant(cRetVal, true);
      vtblCall(  36, var, IPivotCaches.IID);

         cRetVal = IDispatchJCW.getIDispatchFromComPtr(var[  0].detachUnknownPtr(), false);

      for (int i=0; i < var.length; i++) var[i].release();
      return cRetVal;
   }

   @Override
   public int getCount() throws ComJniException
   {
      int cRetVal = 0;
      int nParCount = 1;
      Variant [] var = new Variant [nParCount];

      var[  0] = new Variant(cRetVal, (short) 3, true);
      vtblCall(  40, var, IPivotCaches.IID);
      cRetVal = var[  0].getInt();

      for (int i=0; i < var.length; i++) var[i].release();
      return cRetVal;
   }

   @Override
   public PivotCache item(Variant cIndex) throws ComJniException
   {
      PivotCache cRetVal = (PivotCache) null;
      int nParCount = 2;
      Variant [] var = new Variant [nParCount];

      // var[0] carries the index converted by createVTblVArg; the result slot comes after the
      // arguments, as it does in add.
      var[  0] = createVTblVArg(cIndex);

      var[  1] = new Variant(cRetVal, true);
      vtblCall(  44, var, IPivotCaches.IID);

      // The interface pointer from the result slot becomes a PivotCache wrapper via PivotCacheJCW;
      // get_Default and add use the same conversion.
      cRetVal = (PivotCache) PivotCacheJCW.getPivotCacheFromComPtr(var[  1].detachUnknownPtr(), false);

      for (int i=0; i < var.length; i++) var[i].release();
      return cRetVal;
   }

   @Override
   public PivotCache get_Default(Variant cIndex) throws ComJniException
   {
      PivotCache cRetVal = (PivotCache) null;
      int nParCount = 2;
      Variant [] var = new Variant [nParCount];

      var[  0] = createVTblVArg(cIndex);

      var[  1] = new Variant(cRetVal, true);
      // Same argument layout as item, but member number 48 instead of 44.
      vtblCall(  48, var, IPivotCaches.IID);

      cRetVal = (PivotCache) PivotCacheJCW.getPivotCacheFromComPtr(var[  1].detachUnknownPtr(), false);

      for (int i=0; i < var.length; i++) var[i].release();
      return cRetVal;
   }

   @Override
   public IUnknown _NewEnum() throws ComJniException
   {
      IUnknown cRetVal = (IUnknown) null;
      int nParCount = 1;
      Variant [] var = new Variant [nParCount];

      var[  0] = new Variant(cRetVal, true);
      vtblCall(  52, var, IPivotCaches.IID);

      // The enumerator comes back as a plain IUnknown wrapper with no narrower type.
      cRetVal = IUnknownJCW.getIUnknownFromComPtr(var[  0].detachUnknownPtr(), false);

      for (int i=0; i < var.length; i++) var[i].release();
      return cRetVal;
   }

   @Override
   public PivotCache add(int nSourceType) throws ComJniException
   {
      // The omitted source data is replaced by Variant.createNoParam(), so both overloads reach
      // the same member call.
      return add(nSourceType, Variant.createNoParam());
   }

   @Override
   public PivotCache add(int nSourceType, Variant cSourceData) throws ComJniException
   {
      PivotCache cRetVal = (PivotCache) null;
      int nParCount = 3;
      Variant [] var = new Variant [nParCount];

      // The source type goes in as an int with the flag false, unlike the result slots, which pass
      // true.
      var[  0] = new Variant(nSourceType, (short) 3, false);

      var[  1] = createVTblVArg(cSourceData);

      // With two arguments ahead of it, the result lands in var[2], which is the slot read after
      // the call.
      var[  2] = new Variant(cRetVal, true);
      vtblCall(  56, var, IPivotCaches.IID);

      cRetVal = (PivotCache) PivotCacheJCW.getPivotCacheFromComPtr(var[  2].detachUnknownPtr(), false);

      for (int i=0; i < var.length; i++) var[i].release();
      return cRetVal;
   }


}
