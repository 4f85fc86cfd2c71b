package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.XmlNamespace;
import jcw.Excel.XmlNamespaces;

/**
 * Wraps a dispatch interface of the XmlNamespaces collection. Every member calls invoke with a
 * dispatch id and reads its result out of the returned Variant. It then releases that Variant
 * before returning, so no result Variant outlives the call.
 */
public class XmlNamespacesJCW extends IDispatchJCW implements XmlNamespaces, IDispatch
{
   /** Get an XmlNamespaces instance for this COM interface pointer.
    * @param pUnknown A COM IUnknown pointer of the object to wrap.
    * @param bAddRefDuplicate flag passed on to the base wrapper constructor.
    * @return the wrapper, or null when pUnknown==0
    */
   public static XmlNamespaces getXmlNamespacesFromComPtr(int pUnknown,
      boolean bAddRefDuplicate)
      throws ComJniException
   {
      if (pUnknown == 0)
         return null;
      return new XmlNamespacesJCW(pUnknown, bAddRefDuplicate);
   }

   /** Get an XmlNamespaces instance for this COM interface pointer.
    * @param pUnknown A COM IUnknown pointer of the object to wrap.
    * @return the wrapper, or null when pUnknown==0
    */
   public static XmlNamespaces getXmlNamespacesFromComPtr(int pUnknown)
      throws ComJniException
   {
      if (pUnknown == 0)
         return null;
      return new XmlNamespacesJCW(pUnknown);
   }

   /** Get an XmlNamespaces instance for this interface wrapper.
    * @param pUnknown the IUnknown wrapper of the object to wrap.
    * @return the wrapper, or null when pUnknown is null
    */
   public static XmlNamespaces getXmlNamespacesFromUnknown(IUnknown pUnknown)
      throws ComJniException
   {
      if (pUnknown == null)
         return null;
      return new XmlNamespacesJCW(pUnknown);
   }

   /** Convert COM interface pointer into a XmlNamespaces object
    * @param pInterface COM interface ("ComPtr")
    * @param bMustAddRefDuplicate passed on as the object-owns-one-use-count flag
    * @return jcw.Excel.XmlNamespaces object or null when pInterface==0
    */
   public static XmlNamespaces convertComPtrToXmlNamespaces(int pInterface,
                                            boolean bMustAddRefDuplicate)
      throws ComJniException
   {
      // The literal true fills the bMustAddRefDuplicate slot, which that constructor ignores. The
      // caller's flag becomes bObjectOwnsOneUseCount.
      return (pInterface == 0) ? null
         : new XmlNamespacesJCW(pInterface, true, bMustAddRefDuplicate);
   }

   /** Construct representation of COM class using interface pointer.
    * @param pComInterface interface pointer to store in constructed object
    * @param bAddRefDuplicate flag passed on to the base wrapper constructor
    */
   protected XmlNamespacesJCW(int pComInterface, boolean bAddRefDuplicate)
      throws ComJniException
   {
      // Unlike the other constructors, this one passes no IID; the base wrapper gets only the
      // pointer and the flag.
      super(pComInterface, bAddRefDuplicate);
   }

   /** Construct representation of COM class using interface pointer,
    * wrapped as IDispatch.
    * @param pComInterface interface pointer to store in constructed object
    */
   protected XmlNamespacesJCW(int pComInterface)
      throws ComJniException
   {
      super(pComInterface, IDispatch.IID);
   }

   /** Construct representation of COM class from an interface wrapper,
    * wrapped as IDispatch.
    * @param pUnknown interface to store in constructed object
    */
   protected XmlNamespacesJCW(IUnknown pUnknown)
      throws ComJniException
   {
      super(pUnknown, IDispatch.IID);
   }

   /** Wrap a raw COM interface pointer as IDispatch.
    * @param pInterface to wrap in a JCW interface object
    * @param bMustAddRefDuplicate not used
    * @param bObjectOwnsOneUseCount make object own one use of pInterface.
    */
   protected XmlNamespacesJCW(int pInterface,
                                      boolean bMustAddRefDuplicate,
                                      boolean bObjectOwnsOneUseCount)
      throws ComJniException
   {
      super(pInterface, IDispatch.IID, bObjectOwnsOneUseCount);
   }

   /**
    * Same as the constructor above, except the caller chooses the interface id instead of
    * IDispatch.IID.
    */
   protected XmlNamespacesJCW(int pInterface,
                                      Guid pIID,
                                      boolean bObjectOwnsOneUseCount)
      throws ComJniException
   {
      super(pInterface, pIID, bObjectOwnsOneUseCount);
   }



   @Override
   public Application getApplication()
      throws ComJniException
   {
// ----- Start Property Get: 'Application' -----
      Variant ret = invoke(148, 1024, 2,
         new Variant[] { }, null);

      // Keep this order: detach the pointer, wrap it with the ownership flag set, then release
      // ret. The wrapper, not ret, then holds the use count returned by the call.
      Application objRet = Application
         .convertComPtrToApplication(
                        ret.detachUnknownPtr(), true);

      ret.release(); // represents return value
      return objRet;
// ----- End Property Get -----
   }

   @Override
   public int getCreator()
      throws ComJniException
   {
// ----- Start Property Get: 'Creator' -----
      Variant ret = invoke(149, 1024, 2,
         new Variant[] { }, null);

      int nRet = ret.toInt();

      ret.release(); // represents return value
      return nRet;
// ----- End Property Get -----
   }

   @Override
   public IDispatch getParent()
      throws ComJniException
   {
// ----- Start Property Get: 'Parent' -----
      Variant ret = invoke(150, 1024, 2,
         new Variant[] { }, null);

      IDispatch objRet = IDispatchJCW
         .convertComPtrToIDispatch(
                        ret.detachUnknownPtr(), true);

      ret.release(); // represents return value
      return objRet;
// ----- End Property Get -----
   }

   /**
    * Dispatch id 0 with a single argument. Index is passed through as given and is not released
    * here, so it stays with the caller.
    */
   @Override
   public XmlNamespace get_Default(Variant Index)
      throws ComJniException
   {
// ----- Start Property Get: '_Default' -----
      Variant ret = invoke(0, 1024, 2,
         new Variant[] { Index }, null);

      XmlNamespace objRet = XmlNamespaceJCW
         .convertComPtrToXmlNamespace(
                        ret.detachUnknownPtr(), true);

      ret.release(); // represents return value
      return objRet;
// ----- End Property Get -----
   }

   /**
    * Same shape as get_Default but through dispatch id 170, keyed by uri. The uri variant is
    * likewise left to the caller.
    */
   @Override
   public XmlNamespace getItem(Variant uri)
      throws ComJniException
   {
// ----- Start Property Get: 'Item' -----
      Variant ret = invoke(170, 1024, 2,
         new Variant[] { uri }, null);

      XmlNamespace objRet = XmlNamespaceJCW
         .convertComPtrToXmlNamespace(
                        ret.detachUnknownPtr(), true);

      ret.release(); // represents return value
      return objRet;
// ----- End Property Get -----
   }

   @Override
   public int getCount()
      throws ComJniException
   {
// ----- Start Property Get: 'Count' -----
      Variant ret = invoke(118, 1024, 2,
         new Variant[] { }, null);

      int nRet = ret.getInt();

      ret.release(); // represents return value
      return nRet;
// ----- End Property Get -----
   }

   @Override
   public String getValue()
      throws ComJniException
   {
// ----- Start Property Get: 'Value' -----
      Variant ret = invoke(6, 1024, 2,
         new Variant[] { }, null);

      String strRet = ret.getString();

      ret.release(); // represents return value
      return strRet;
// ----- End Property Get -----
   }

   @Override
   public IUnknown get_NewEnum()
      throws ComJniException
   {
// ----- Start Property Get: '_NewEnum' -----
      Variant ret = invoke(-4, 1024, 2,
         new Variant[] { }, null);

      // The enumerator comes back as a bare IUnknown. The wrapper is flagged as owning one use
      // count of it.
      IUnknown objRet = IUnknownJCW
         .convertComPtrToIUnknown(
                        ret.detachUnknownPtr(), true);

      ret.release(); // represents return value
      return objRet;
// ----- End Property Get -----
   }

   /**
    * Overload for callers that omit varOverwriteExisting; that slot is still filled.
    */
   @Override
   public void installManifest(String wszManifestName)
      throws ComJniException
   {
      // the omitted optional argument is passed as a "no parameter" variant
      Variant param3 = Variant.createNoParam();
      // IDispatch takes arguments last-first, so the overwrite slot comes before the manifest
      // name. Swapping them would send the name as the overwrite flag.
      Variant arg[] = { param3, new Variant(wszManifestName, (short)8, false) };
      Variant ret = invoke(2327, 1024,
         1, arg, null);
      // Both argument variants were created in this method, so both are released once the call
      // returns.
      arg[0].release();
      arg[1].release();
      // Release the result only when invoke handed one back.
      if (ret != null)
         ret.release();
   }

   @Override
   public void installManifest(String wszManifestName,
      Variant varOverwriteExisting)
      throws ComJniException
   {
      // Same last-first order: varOverwriteExisting is the final parameter, so it goes at index 0.
      Variant arg[] = { varOverwriteExisting, new Variant(wszManifestName, (short)8, false) };
      Variant ret = invoke(2327, 1024,
         1, arg, null);
      arg[0].release();
      if (ret != null)
         ret.release();
   }


}
