package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IErrors;

/**
 * Java proxy over the errors collection. Both lookups return typed Error proxies built through
 * ErrorJCW.
 */
public class IErrorsJCW extends IDispatchJCW implements IErrors, IDispatch
  {
   /**
    * Gets the IErrors JCW object for the given COM pointer.
    * @param ptr       the pointer to the COM object.
    * @param doAddRef  a boolean to specify if we are to addRef on the COM pointer.
    * @return  the java proxy to the COM object.
    * @throws ComJniException
    */
   public static IErrors convertComPtrToIErrors(
                                int ptr,
                                boolean doAddRef
                                ) throws ComJniException {
      // Zero gives null. The literal true is dropped, so doAddRef becomes the superclass add-ref
      // flag with IErrors.IID.
      return (ptr == 0) ? null : new IErrorsJCW(ptr, true, doAddRef);
   }
   
   /**
    * Gets the IErrors JCW object for the given COM pointer.
    *
    * @param ptr a pointer to the COM object.
    * @param doAddRef addRef on the IUnknown pointer for the returned JCW.
    * @return the associated IErrors object.
    * @see convertComPtrToIErrors
    * @throws ComJniException
    */
   public static IErrors getIErrorsFromComPtr(
                                int ptr, 
                                boolean doAddRef
                                ) throws ComJniException {
      // This overload passes no IID to the superclass.
      return (ptr == 0) ? null : new IErrorsJCW(ptr, doAddRef);
   }
   
   /**
    * Gets the IErrors JCW object for the given COM pointer.
    *
    * @param ptr a pointer to the COM object.
    * @return the associated IErrors object.
    * @see convertComPtrToIErrors
    * @throws ComJniException
    */
   public static IErrors getIErrorsFromComPtr(int ptr) throws ComJniException {
      // Zero maps to null; otherwise the proxy is bound to IErrors.IID.
      return (ptr == 0) ? null : new IErrorsJCW(ptr);
   }
 
   /**
    * Gets the IErrors JCW object from the underlying IUnknown pointer.
    *
    * @param intfParent an IUnknown object.
    * @return an IErrors object.
    * @throws ComJniException
    */
   public static IErrors getIErrorsFromUnknown(IUnknown intfParent) throws ComJniException {
      // A null IUnknown returns null.
      return (intfParent == null) ? null : new IErrorsJCW(intfParent);
   }
   
    /**
    * Constructs a new IErrorsJCW from the given COM pointer.
    *
    * @param ptr The value of the COM pointer.
    * @param doAddRef true if the pointer needs to be incremented; otherwise
    *                 false being not incremented.
    * @throws ComJniException
    */
   protected IErrorsJCW(int ptr, boolean doAddRef) throws ComJniException{
      super(ptr, doAddRef);
   }
   
   /**
    * Constructs a new IErrorsJCW from the given COM pointer.
    *
    * @param ptr The value of the COM pointer.
    * @throws ComJniException
    */
   protected IErrorsJCW(int ptr) throws ComJniException{
      super(ptr, IErrors.IID);
   }

   /**
    * Constructs a new IErrorsJCW from the given COM pointer.
    *
    * @param ptr The value of the COM pointer.
    * @param iid The IID of the ptr.
    * @throws ComJniException
    */
   protected IErrorsJCW(int ptr, Guid iid) throws ComJniException{
      super(ptr, iid);
   }

   /**
    * Constructs a new IErrorsJCW from the underlying IUnknown pointer.
    *
    * @param unknown the IUnknown object.
    * @throws ComJniException
    */
   protected IErrorsJCW(IUnknown unknown) throws ComJniException{
      super(unknown, IErrors.IID);
   }

   /**
    * Constructs a new IErrorsJCW from the underlying IUnknown pointer.
    *
    * @param unknown the IUnknown object.
    * @param iid The IID of this intfParent object.
    * @throws ComJniException
    */
   protected IErrorsJCW(IUnknown unknown, Guid iid) throws ComJniException{
      super(unknown, iid);
   }

   /**
    * Constructs a new IErrorsJCW from the given COM pointer.
    *
    * @param ptr The value of the COM pointer.
    * @param doAddRef not used.
    * @param keepRef  passed to the superclass as its add-ref flag.
    * @throws ComJniException
    */
   protected IErrorsJCW(int ptr, boolean doAddRef, boolean keepRef) throws ComJniException{
      // doAddRef is ignored; keepRef is the add-ref flag that is passed on.
      super(ptr, IErrors.IID, keepRef);
   }

   /**
    * Constructs a new IErrorsJCW from the given COM pointer.
    *
    * @param ptr The value of the COM pointer.
    * @param iid The interface ID of this pointer; must be an interface of 
    *            IDispatch.
    * @param doAddRef true if the pointer needs to be incremented; otherwise
    *                 the pointer will not be incremented.
    * @throws ComJniException
    */
   protected IErrorsJCW(int ptr, Guid iid, boolean doAddRef) throws ComJniException{
      super(ptr, iid, doAddRef);
   }



   /**
    * Gets the value of the Application property.
    *
    * Returns the Application object 
    *
    * @return The value of the Application property.
    * @throws ComJniException 
    */        
   @Override
   public Application getApplication() throws ComJniException {
      Application application = null;
      Variant pRetVal = new Variant(application, true);
      Variant[] args = {pRetVal};
      // 28 / 4 = slot 7, the first past the inherited IUnknown and IDispatch methods.
      int vtblOffset = 28;
      
      vtblCall(vtblOffset, args, IErrors.IID);
      
      // unmarshall result
      application = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);

      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         // The result pointer has already been detached and wrapped without an add-ref, so the
         // returned Application keeps its reference.
         args[i].release();
      }

      return application;
   }
   

   /**
    * Gets the value of the Creator property.
    *
    * Returns the 32-bit integer that indicates the  application in which this object was created.
    *
    * @return The value of the Creator property.
    * @throws ComJniException 
    */        
   @Override
   public int getCreator() throws ComJniException {
      // Type 3 is VT_I4, read with toInt.
      Variant[] args = {new Variant(0, (short)3, true)};
      int vtblOffset = 32;
      
      vtblCall(vtblOffset, args, IErrors.IID);
      
      // unmarshall result
      int r = args[0].toInt();

      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return r;
   }
   

   /**
    * Gets the value of the Parent property.
    *
    * Returns the parent object for the specified object.
    *
    * @return The value of the Parent property.
    * @throws ComJniException 
    */        
   @Override
   public IDispatch getParent() throws ComJniException {
      IDispatch jcwRet = null;
      Variant pRetVal = new Variant(jcwRet, true);
      Variant[] args = {pRetVal};
      // Slot 9; the parent is wrapped as a plain IDispatch.
      int vtblOffset = 36;
      
      vtblCall(vtblOffset, args, IErrors.IID);
      
      // unmarshall result
      jcwRet = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);

      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return jcwRet;
   }
   

   /**
    * Item
    *
    * Returns a specific element of the collection.
    *
    * @param Index The name or number that specifies the element.
    * @return  the jcw.Excel.Error element.
    * @throws ComJniException       
    */
   @Override
   public jcw.Excel.Error getItem(Variant Index) throws ComJniException {
      jcw.Excel.Error jcwRet = null;
      // The index comes first and the return slot second, so the result is read from args[1].
      // Adding an argument shifts that index.
      Variant[] args = {createVTblVArg(Index), new Variant(jcwRet, true)};
      // Item is slot 10 (40 / 4).
      int vtblOffset = 40;
      
      vtblCall(vtblOffset, args, IErrors.IID);
      
      // unmarshall result
      jcwRet = ErrorJCW.getErrorFromComPtr(args[1].detachUnknownPtr(), false);


      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         // Both the index Variant and the detached return slot are released; the Error proxy keeps
         // the returned reference.
         args[i].release();
      }

      return jcwRet;
   }
   

   /**
    * Default
    *
    * Gets the default member of the collection.
    *
    * @param Value The name or number that specifies the element.
    * @return  the jcw.Excel.Error element.
    * @throws ComJniException       
    */
   @Override
   public jcw.Excel.Error get_Default(Variant Value) throws ComJniException {
      jcw.Excel.Error jcwRet = null;
      // Same layout as getItem, with the lookup value first and the result read from args[1].
      Variant[] args = {createVTblVArg(Value), new Variant(jcwRet, true)};
      // Slot 11, directly after Item.
      int vtblOffset = 44;
      
      vtblCall(vtblOffset, args, IErrors.IID);
      
      // unmarshall result
      jcwRet = ErrorJCW.getErrorFromComPtr(args[1].detachUnknownPtr(), false);


      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return jcwRet;
   }
   
}
