package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.XmlNamespace;
import jcw.Excel.XmlSchema;

/**
 * Wraps a dispatch interface of a single XmlSchema. Each getter calls invoke with a dispatch id
 * and extracts the value. It releases the returned Variant before returning, so callers receive
 * only plain values or wrappers.
 */
public class XmlSchemaJCW extends IDispatchJCW implements XmlSchema, IDispatch
{
   /** Get an XmlSchema instance for this COM interface pointer.
    * @param pUnknown A COM IUnknown pointer of the object to wrap.
    * @param bAddRefDuplicate flag passed on to the base wrapper constructor.
    * @return the wrapper, or null when pUnknown==0
    */
   public static XmlSchema getXmlSchemaFromComPtr(int pUnknown,
      boolean bAddRefDuplicate)
      throws ComJniException
   {
      if (pUnknown == 0)
         return null;
      return new XmlSchemaJCW(pUnknown, bAddRefDuplicate);
   }

   /** Get an XmlSchema instance for this COM interface pointer.
    * @param pUnknown A COM IUnknown pointer of the object to wrap.
    * @return the wrapper, or null when pUnknown==0
    */
   public static XmlSchema getXmlSchemaFromComPtr(int pUnknown)
      throws ComJniException
   {
      if (pUnknown == 0)
         return null;
      return new XmlSchemaJCW(pUnknown);
   }

   /** Get an XmlSchema instance for this interface wrapper.
    * @param pUnknown the IUnknown wrapper of the object to wrap.
    * @return the wrapper, or null when pUnknown is null
    */
   public static XmlSchema getXmlSchemaFromUnknown(IUnknown pUnknown)
      throws ComJniException
   {
      if (pUnknown == null)
         return null;
      return new XmlSchemaJCW(pUnknown);
   }

   /** Convert COM interface pointer into a XmlSchema object
    * @param pInterface COM interface ("ComPtr")
    * @param bMustAddRefDuplicate passed on as the object-owns-one-use-count flag
    * @return jcw.Excel.XmlSchema object or null when pInterface==0
    */
   public static XmlSchema convertComPtrToXmlSchema(int pInterface,
                                            boolean bMustAddRefDuplicate)
      throws ComJniException
   {
      // The literal true lands in the ignored bMustAddRefDuplicate slot. The caller's flag becomes
      // bObjectOwnsOneUseCount. Returns null for a zero pointer, so getters elsewhere that pass
      // through an empty result get null back.
      return (pInterface == 0) ? null
         : new XmlSchemaJCW(pInterface, true, bMustAddRefDuplicate);
   }

   /** Construct representation of COM class using interface pointer.
    * @param pComInterface interface pointer to store in constructed object
    * @param bAddRefDuplicate flag passed on to the base wrapper constructor
    */
   protected XmlSchemaJCW(int pComInterface, boolean bAddRefDuplicate)
      throws ComJniException
   {
      // This constructor passes no IID to the base wrapper, unlike the other constructors.
      super(pComInterface, bAddRefDuplicate);
   }

   /** Construct representation of COM class using interface pointer,
    * wrapped as IDispatch.
    * @param pComInterface interface pointer to store in constructed object
    */
   protected XmlSchemaJCW(int pComInterface)
      throws ComJniException
   {
      super(pComInterface, IDispatch.IID);
   }

   /** Construct representation of COM class from an interface wrapper,
    * wrapped as IDispatch.
    * @param pUnknown interface to store in constructed object
    */
   protected XmlSchemaJCW(IUnknown pUnknown)
      throws ComJniException
   {
      super(pUnknown, IDispatch.IID);
   }

   /** Wrap a raw COM interface pointer as IDispatch.
    * @param pInterface to wrap in a JCW interface object
    * @param bMustAddRefDuplicate not used
    * @param bObjectOwnsOneUseCount make object own one use of pInterface.
    */
   protected XmlSchemaJCW(int pInterface,
                                      boolean bMustAddRefDuplicate,
                                      boolean bObjectOwnsOneUseCount)
      throws ComJniException
   {
      super(pInterface, IDispatch.IID, bObjectOwnsOneUseCount);
   }

   /**
    * Lets the caller choose the interface id instead of IDispatch.IID.
    */
   protected XmlSchemaJCW(int pInterface,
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

      // Detach before ret.release(), and wrap with the ownership flag set. The use count returned
      // by the call then stays with objRet rather than with ret.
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
    * The schema's namespace comes back as an interface pointer and is handed to an XmlNamespace
    * wrapper that owns one use count.
    */
   @Override
   public XmlNamespace getNamespace()
      throws ComJniException
   {
// ----- Start Property Get: 'Namespace' -----
      Variant ret = invoke(2332, 1024, 2,
         new Variant[] { }, null);

      XmlNamespace objRet = XmlNamespaceJCW
         .convertComPtrToXmlNamespace(
                        ret.detachUnknownPtr(), true);

      ret.release(); // represents return value
      return objRet;
// ----- End Property Get -----
   }

   /**
    * The schema text is copied out into a Java String before the Variant is released.
    */
   @Override
   public String getXML()
      throws ComJniException
   {
// ----- Start Property Get: 'XML' -----
      Variant ret = invoke(2333, 1024, 2,
         new Variant[] { }, null);

      String strRet = ret.getString();

      ret.release(); // represents return value
      return strRet;
// ----- End Property Get -----
   }

   @Override
   public String getName()
      throws ComJniException
   {
// ----- Start Property Get: 'Name' -----
      Variant ret = invoke(110, 1024, 2,
         new Variant[] { }, null);

      String strRet = ret.getString();

      ret.release(); // represents return value
      return strRet;
// ----- End Property Get -----
   }


}
