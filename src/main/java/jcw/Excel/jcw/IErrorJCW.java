package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IError;

/**
 * Java proxy over a single error-check entry. Value is read-only, so Ignore's getter and setter
 * take the two slots right after it.
 */
public class IErrorJCW extends IDispatchJCW implements IError, IDispatch
  {
   /**
    * Gets the IError JCW object for the given COM pointer.
    * @param ptr       the pointer to the COM object.
    * @param doAddRef  a boolean to specify if we are to addRef on the COM pointer.
    * @return  the java proxy to the COM object.
    * @throws ComJniException
    */
   public static IError convertComPtrToIError(
                                int ptr,
                                boolean doAddRef
                                ) throws ComJniException {
      // Zero gives null. The constant true is discarded, and doAddRef is passed to the superclass
      // as its add-ref flag along with IError.IID.
      return (ptr == 0) ? null : new IErrorJCW(ptr, true, doAddRef);
   }
   
   /**
    * Gets the IError JCW object for the given COM pointer.
    *
    * @param ptr a pointer to the COM object.
    * @param doAddRef addRef on the IUnknown pointer for the returned JCW.
    * @return the associated IError object.
    * @see convertComPtrToIError
    * @throws ComJniException
    */
   public static IError getIErrorFromComPtr(
                                int ptr, 
                                boolean doAddRef
                                ) throws ComJniException {
      // No IID reaches the superclass in this overload.
      return (ptr == 0) ? null : new IErrorJCW(ptr, doAddRef);
   }
   
   /**
    * Gets the IError JCW object for the given COM pointer.
    *
    * @param ptr a pointer to the COM object.
    * @return the associated IError object.
    * @see convertComPtrToIError
    * @throws ComJniException
    */
   public static IError getIErrorFromComPtr(int ptr) throws ComJniException {
      // Zero maps to null; otherwise the proxy is bound to IError.IID.
      return (ptr == 0) ? null : new IErrorJCW(ptr);
   }
 
   /**
    * Gets the IError JCW object from the underlying IUnknown pointer.
    *
    * @param intfParent an IUnknown object.
    * @return an IError object.
    * @throws ComJniException
    */
   public static IError getIErrorFromUnknown(IUnknown intfParent) throws ComJniException {
      // A null IUnknown returns null.
      return (intfParent == null) ? null : new IErrorJCW(intfParent);
   }
   
    /**
    * Constructs a new IErrorJCW from the given COM pointer.
    *
    * @param ptr The value of the COM pointer.
    * @param doAddRef true if the pointer needs to be incremented; otherwise
    *                 false being not incremented.
    * @throws ComJniException
    */
   protected IErrorJCW(int ptr, boolean doAddRef) throws ComJniException{
      super(ptr, doAddRef);
   }
   
   /**
    * Constructs a new IErrorJCW from the given COM pointer.
    *
    * @param ptr The value of the COM pointer.
    * @throws ComJniException
    */
   protected IErrorJCW(int ptr) throws ComJniException{
      super(ptr, IError.IID);
   }

   /**
    * Constructs a new IErrorJCW from the given COM pointer.
    *
    * @param ptr The value of the COM pointer.
    * @param iid The IID of the ptr.
    * @throws ComJniException
    */
   protected IErrorJCW(int ptr, Guid iid) throws ComJniException{
      super(ptr, iid);
   }

   /**
    * Constructs a new IErrorJCW from the underlying IUnknown pointer.
    *
    * @param unknown the IUnknown object.
    * @throws ComJniException
    */
   protected IErrorJCW(IUnknown unknown) throws ComJniException{
      super(unknown, IError.IID);
   }

   /**
    * Constructs a new IErrorJCW from the underlying IUnknown pointer.
    *
    * @param unknown the IUnknown object.
    * @param iid The IID of this intfParent object.
    * @throws ComJniException
    */
   protected IErrorJCW(IUnknown unknown, Guid iid) throws ComJniException{
      super(unknown, iid);
   }

   /**
    * Constructs a new IErrorJCW from the given COM pointer.
    *
    * @param ptr The value of the COM pointer.
    * @param doAddRef not used.
    * @param keepRef  passed to the superclass as its add-ref flag.
    * @throws ComJniException
    */
   protected IErrorJCW(int ptr, boolean doAddRef, boolean keepRef) throws ComJniException{
      // Only keepRef is forwarded; doAddRef is ignored.
      super(ptr, IError.IID, keepRef);
   }

   /**
    * Constructs a new IErrorJCW from the given COM pointer.
    *
    * @param ptr The value of the COM pointer.
    * @param iid The interface ID of this pointer; must be an interface of 
    *            IDispatch.
    * @param doAddRef true if the pointer needs to be incremented; otherwise
    *                 the pointer will not be incremented.
    * @throws ComJniException
    */
   protected IErrorJCW(int ptr, Guid iid, boolean doAddRef) throws ComJniException{
      super(ptr, iid, doAddRef);
   }



   /**
    * Gets the value of the Application property.
    *
    * Returns the Application object.
    *
    * @return The value of the Application property.
    * @throws ComJniException 
    */        
   @Override
   public Application getApplication() throws ComJniException {
      Application application = null;
      Variant pRetVal = new Variant(application, true);
      Variant[] args = {pRetVal};
      // 28 / 4 = slot 7, the first after the three IUnknown and four IDispatch slots.
      int vtblOffset = 28;
      
      vtblCall(vtblOffset, args, IError.IID);
      
      // unmarshall result
      application = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);

      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         // The result pointer has already been detached and wrapped without an add-ref, so
         // releasing here leaves the returned Application's reference alone.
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
      // Type 3 is VT_I4, read with toInt before release.
      Variant[] args = {new Variant(0, (short)3, true)};
      int vtblOffset = 32;
      
      vtblCall(vtblOffset, args, IError.IID);
      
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
      // Slot 9; the parent comes back as a plain IDispatch.
      int vtblOffset = 36;
      
      vtblCall(vtblOffset, args, IError.IID);
      
      // unmarshall result
      jcwRet = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);

      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return jcwRet;
   }
   

   /**
    * Gets the value of the Value property.
    *
    * @return The value of the Value property.
    * @throws ComJniException 
    */        
   @Override
   public boolean getValue() throws ComJniException {
      // Boolean return slot starting at false; getBoolean reads it before release.
      Variant[] args = {new Variant(false, true)};
      // Value is slot 10 and has no setter, so the next slot belongs to Ignore.
      int vtblOffset = 40;
      
      vtblCall(vtblOffset, args, IError.IID);
      
      // unmarshall result
      boolean r = args[0].getBoolean();

      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return r;
   }
   

   /**
    * Gets the value of the Ignore property.
    *
    * @return The value of the Ignore property.
    * @throws ComJniException 
    */        
   @Override
   public boolean getIgnore() throws ComJniException {
      Variant[] args = {new Variant(false, true)};
      // Ignore's getter is slot 11 (44 / 4); its setter is slot 12 at 48.
      int vtblOffset = 44;
      
      vtblCall(vtblOffset, args, IError.IID);
      
      // unmarshall result
      boolean r = args[0].getBoolean();

      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return r;
   }
   

   /**
    * Sets the value of the Ignore property.
    *
    * @param Ignore The new value for the Ignore property.
    * @throws ComJniException 
    */        
   @Override
   public void setIgnore(boolean Ignore) throws ComJniException {
      // The value goes in with the input flag false; nothing is read back after the call.
      Variant[] args = {new Variant(Ignore, false)};
      int vtblOffset = 48;
      
      vtblCall(vtblOffset, args, IError.IID);
      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

   }
   
}
