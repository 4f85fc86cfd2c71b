package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.XmlSchema;
import jcw.Excel.XmlSchemas;

/**
 * Wraps a dispatch interface of the XmlSchemas collection. Items are reached through get_Default,
 * getItem or the _NewEnum enumerator. Every result Variant is released before the method returns.
 */
public class XmlSchemasJCW extends IDispatchJCW implements XmlSchemas, IDispatch
{
   /** Get an XmlSchemas instance for this COM interface pointer.
    * @param pUnknown A COM IUnknown pointer of the object to wrap.
    * @param bAddRefDuplicate flag passed on to the base wrapper constructor.
    * @return the wrapper, or null when pUnknown==0
    */
   public static XmlSchemas getXmlSchemasFromComPtr(int pUnknown,
      boolean bAddRefDuplicate)
      throws ComJniException
   {
      if (pUnknown == 0)
         return null;
      return new XmlSchemasJCW(pUnknown, bAddRefDuplicate);
   }

   /** Get an XmlSchemas instance for this COM interface pointer.
    * @param pUnknown A COM IUnknown pointer of the object to wrap.
    * @return the wrapper, or null when pUnknown==0
    */
   public static XmlSchemas getXmlSchemasFromComPtr(int pUnknown)
      throws ComJniException
   {
      if (pUnknown == 0)
         return null;
      return new XmlSchemasJCW(pUnknown);
   }

   /** Get an XmlSchemas instance for this interface wrapper.
    * @param pUnknown the IUnknown wrapper of the object to wrap.
    * @return the wrapper, or null when pUnknown is null
    */
   public static XmlSchemas getXmlSchemasFromUnknown(IUnknown pUnknown)
      throws ComJniException
   {
      if (pUnknown == null)
         return null;
      return new XmlSchemasJCW(pUnknown);
   }

   /** Convert COM interface pointer into a XmlSchemas object
    * @param pInterface COM interface ("ComPtr")
    * @param bMustAddRefDuplicate passed on as the object-owns-one-use-count flag
    * @return jcw.Excel.XmlSchemas object or null when pInterface==0
    */
   public static XmlSchemas convertComPtrToXmlSchemas(int pInterface,
                                            boolean bMustAddRefDuplicate)
      throws ComJniException
   {
      // The literal true goes to the ignored bMustAddRefDuplicate slot; the caller's flag becomes
      // bObjectOwnsOneUseCount. A zero pointer yields null.
      return (pInterface == 0) ? null
         : new XmlSchemasJCW(pInterface, true, bMustAddRefDuplicate);
   }

   /** Construct representation of COM class using interface pointer.
    * @param pComInterface interface pointer to store in constructed object
    * @param bAddRefDuplicate flag passed on to the base wrapper constructor
    */
   protected XmlSchemasJCW(int pComInterface, boolean bAddRefDuplicate)
      throws ComJniException
   {
      // This constructor passes no IID to the base wrapper, unlike the other constructors.
      super(pComInterface, bAddRefDuplicate);
   }

   /** Construct representation of COM class using interface pointer,
    * wrapped as IDispatch.
    * @param pComInterface interface pointer to store in constructed object
    */
   protected XmlSchemasJCW(int pComInterface)
      throws ComJniException
   {
      super(pComInterface, IDispatch.IID);
   }

   /** Construct representation of COM class from an interface wrapper,
    * wrapped as IDispatch.
    * @param pUnknown interface to store in constructed object
    */
   protected XmlSchemasJCW(IUnknown pUnknown)
      throws ComJniException
   {
      super(pUnknown, IDispatch.IID);
   }

   /** Wrap a raw COM interface pointer as IDispatch.
    * @param pInterface to wrap in a JCW interface object
    * @param bMustAddRefDuplicate not used
    * @param bObjectOwnsOneUseCount make object own one use of pInterface.
    */
   protected XmlSchemasJCW(int pInterface,
                                      boolean bMustAddRefDuplicate,
                                      boolean bObjectOwnsOneUseCount)
      throws ComJniException
   {
      super(pInterface, IDispatch.IID, bObjectOwnsOneUseCount);
   }

   /**
    * Lets the caller choose the interface id instead of IDispatch.IID.
    */
   protected XmlSchemasJCW(int pInterface,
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

      // Detach before ret.release(), and wrap with the ownership flag set. The returned use count
      // is then held by objRet, not by ret.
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
    * Dispatch id 0 with one argument. Index is passed through and not released here, so the caller
    * keeps it.
    */
   @Override
   public XmlSchema get_Default(Variant Index)
      throws ComJniException
   {
// ----- Start Property Get: '_Default' -----
      Variant ret = invoke(0, 1024, 2,
         new Variant[] { Index }, null);

      // convertComPtrToXmlSchema returns null for a zero pointer. If no schema comes back, this
      // method returns null instead of throwing.
      XmlSchema objRet = XmlSchemaJCW
         .convertComPtrToXmlSchema(
                        ret.detachUnknownPtr(), true);

      ret.release(); // represents return value
      return objRet;
// ----- End Property Get -----
   }

   /**
    * Same shape as get_Default through dispatch id 170, keyed by uri. A zero result likewise
    * yields null.
    */
   @Override
   public XmlSchema getItem(Variant uri)
      throws ComJniException
   {
// ----- Start Property Get: 'Item' -----
      Variant ret = invoke(170, 1024, 2,
         new Variant[] { uri }, null);

      XmlSchema objRet = XmlSchemaJCW
         .convertComPtrToXmlSchema(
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
   public IUnknown get_NewEnum()
      throws ComJniException
   {
// ----- Start Property Get: '_NewEnum' -----
      Variant ret = invoke(-4, 1024, 2,
         new Variant[] { }, null);

      // The enumerator is returned as a bare IUnknown whose wrapper owns one use count. Releasing
      // it is left to the caller.
      IUnknown objRet = IUnknownJCW
         .convertComPtrToIUnknown(
                        ret.detachUnknownPtr(), true);

      ret.release(); // represents return value
      return objRet;
// ----- End Property Get -----
   }


}
