/*
 * Wraps a COM dispatch object for Excel's collection of pivot caches, giving its count, lookup by
 * a key or index variant, an enumerator and creation of new caches. Calls go through the inherited
 * invoke the same way as in PivotCacheJCW, and each cache object that comes back is wrapped with
 * PivotCacheJCW.convertComPtrToPivotCache. The factories turn a zero pointer or a null unknown
 * into null.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;

public class PivotCachesJCW extends IDispatchJCW implements com.inzoom.comjni.IDispatch, jcw.Excel.PivotCaches {

   /**
    * A zero pointer gives null; otherwise the flag goes to the two-argument superclass
    * constructor.
    */
   public static jcw.Excel.PivotCaches getPivotCachesFromComPtr(int pIUnknown, boolean fReleaseOnFinalize) throws com.inzoom.comjni.ComJniException {
      return pIUnknown == 0 ? null : new PivotCachesJCW(pIUnknown, fReleaseOnFinalize);
   }

   public static jcw.Excel.PivotCaches getPivotCachesFromComPtr(int pIUnknown) throws com.inzoom.comjni.ComJniException {
      return pIUnknown == 0 ? null : new PivotCachesJCW(pIUnknown);
   }

   public static jcw.Excel.PivotCaches getPivotCachesFromUnknown(com.inzoom.comjni.IUnknown unknown) throws ComJniException {
      return unknown == null ? null : new PivotCachesJCW(unknown);
   }

   /**
    * Zero maps to null; otherwise the pointer is wrapped with the IDispatch interface id and
    * fAddRef is passed on as the last flag.
    */
   public static jcw.Excel.PivotCaches convertComPtrToPivotCaches(int pIUnknown, boolean fAddRef) throws com.inzoom.comjni.ComJniException {
      return pIUnknown == 0 ? null : new PivotCachesJCW(pIUnknown, true, fAddRef);
   }

   protected PivotCachesJCW(int pIUnknown, boolean fReleaseOnFinalize) throws com.inzoom.comjni.ComJniException {
      super(pIUnknown, fReleaseOnFinalize);
   }

   protected PivotCachesJCW(int pIUnknown) throws com.inzoom.comjni.ComJniException {
      super(pIUnknown, com.inzoom.comjni.IDispatch.IID);
   }

   protected PivotCachesJCW(com.inzoom.comjni.IUnknown unknown) throws ComJniException {
      super(unknown, com.inzoom.comjni.IDispatch.IID);
   }

   protected PivotCachesJCW(int pIUnknown, boolean fRef, boolean fReleaseOnFinalize) throws com.inzoom.comjni.ComJniException {
      super(pIUnknown, com.inzoom.comjni.IDispatch.IID, fReleaseOnFinalize);
   }

   protected PivotCachesJCW(int pIUnknown, com.inzoom.util.Guid iid, boolean fReleaseOnFinalize) throws com.inzoom.comjni.ComJniException {
      super(pIUnknown, iid, fReleaseOnFinalize);
   }

 

   public jcw.Excel.Application getApplication() throws ComJniException {
            Variant result = this.invoke(148, 1024, 2, new Variant[]{ }, null );
      jcw.Excel.Application pObject = jcw.Excel.Application.convertComPtrToApplication(result.detachUnknownPtr(), true);
                result.release();
      return pObject;
         }
   public int getCreator() throws ComJniException {
            Variant result = this.invoke(149, 1024, 2, new Variant[]{ }, null );
      int pInt = result.toInt();
                result.release();
      return pInt;
         }
   public com.inzoom.comjni.IDispatch getParent() throws ComJniException {
            Variant result = this.invoke(150, 1024, 2, new Variant[]{ }, null );
      com.inzoom.comjni.IDispatch pObject = com.inzoom.comjni.jcw.IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
                result.release();
      return pObject;
         }
   /**
    * The count is read with getInt and the result released before returning.
    */
   public int getCount() throws ComJniException {
            Variant result = this.invoke(118, 1024, 2, new Variant[]{ }, null );
      int pInt = result.getInt();
                result.release();
      return pInt;
         }
   /**
    * Called as a method (kind 1) with the caller's key or index variant, which is not released
    * here; the pointer in the result becomes a PivotCache wrapper.
    */
   public jcw.Excel.PivotCache item(com.inzoom.comjni.Variant arg0) throws ComJniException {
            Variant result = this.invoke(170, 1024, 1, new Variant[]{ arg0 }, null );
      jcw.Excel.PivotCache pObject = jcw.Excel.jcw.PivotCacheJCW.convertComPtrToPivotCache(result.detachUnknownPtr(), true);
                result.release();
      return pObject;
         }
   /**
    * Uses dispatch id 0, the standard default-member id, as a property get with the caller's
    * variant as its only argument.
    */
   public jcw.Excel.PivotCache get_Default(com.inzoom.comjni.Variant arg0) throws ComJniException {
            Variant result = this.invoke(0, 1024, 2, new Variant[]{ arg0 }, null );
      jcw.Excel.PivotCache pObject = jcw.Excel.jcw.PivotCacheJCW.convertComPtrToPivotCache(result.detachUnknownPtr(), true);
                result.release();
      return pObject;
         }
   /**
    * Dispatch id -4 is the standard id for a collection's enumerator; the result is wrapped only
    * as IUnknown, so callers must query it for an enumeration interface themselves.
    */
   public com.inzoom.comjni.IUnknown _NewEnum() throws ComJniException {
            Variant result = this.invoke(-4, 1024, 1, new Variant[]{ }, null );
      com.inzoom.comjni.IUnknown pUnknown = com.inzoom.comjni.jcw.IUnknownJCW.convertComPtrToIUnknown(result.detachUnknownPtr(), true);
                result.release();
      return pUnknown;
         }
   /**
    * The int goes as a type 3 variant in the last slot, and a no-param placeholder fills the
    * omitted optional argument, giving {none, arg0}; both variants created here are released after
    * the call.
    */
   public jcw.Excel.PivotCache add(int arg0) throws ComJniException {
            Variant varNoParam = Variant.createNoParam();
      Variant[] params = new Variant[] { varNoParam, new Variant(arg0, (short) 3, false) };
      Variant result = this.invoke(181, 1024, 1, params, null );
      params[0].release();
      params[1].release();
      jcw.Excel.PivotCache pObject = jcw.Excel.jcw.PivotCacheJCW.convertComPtrToPivotCache(result.detachUnknownPtr(), true);
                result.release();
      return pObject;
         }
   /**
    * The array is {arg1, arg0}; arg1 is the caller's and stays unreleased, while the int variant
    * built here is released.
    */
   public jcw.Excel.PivotCache add(int arg0, com.inzoom.comjni.Variant arg1) throws ComJniException {
            Variant[] params = new Variant[] { arg1, new Variant(arg0, (short) 3, false) };
      Variant result = this.invoke(181, 1024, 1, params, null );
      params[1].release();
      jcw.Excel.PivotCache pObject = jcw.Excel.jcw.PivotCacheJCW.convertComPtrToPivotCache(result.detachUnknownPtr(), true);
                result.release();
      return pObject;
         }
}
