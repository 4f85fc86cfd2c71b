package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Border;
import jcw.Excel.IErrorBars;

/**
 * Java proxy over the error-bars dispatch interface. Every member goes through vtblCall at a fixed
 * byte offset with IErrorBars.IID, so each offset must match the interface's slot order exactly.
 */
public class IErrorBarsJCW extends IDispatchJCW implements IErrorBars, IDispatch
  {
   /**
    * Gets the IErrorBars JCW object for the given COM pointer.
    * @param ptr       the pointer to the COM object.
    * @param doAddRef  a boolean to specify if we are to addRef on the COM pointer.
    * @return  the java proxy to the COM object.
    * @throws ComJniException
    */
   public static IErrorBars convertComPtrToIErrorBars(
                                int ptr,
                                boolean doAddRef
                                ) throws ComJniException {
      // A zero pointer gives null instead of a proxy. The literal true lands in the constructor's
      // ignored parameter, so doAddRef becomes the superclass add-ref flag and the IID is fixed to
      // IErrorBars.IID.
      return (ptr == 0) ? null : new IErrorBarsJCW(ptr, true, doAddRef);
   }
   
   /**
    * Gets the IErrorBars JCW object for the given COM pointer.
    *
    * @param ptr a pointer to the COM object.
    * @param doAddRef addRef on the IUnknown pointer for the returned JCW.
    * @return the associated IErrorBars object.
    * @see convertComPtrToIErrorBars
    * @throws ComJniException
    */
   public static IErrorBars getIErrorBarsFromComPtr(
                                int ptr, 
                                boolean doAddRef
                                ) throws ComJniException {
      // Unlike convertComPtrToIErrorBars, this passes no IID to the superclass, only the pointer
      // and the add-ref flag.
      return (ptr == 0) ? null : new IErrorBarsJCW(ptr, doAddRef);
   }
   
   /**
    * Gets the IErrorBars JCW object for the given COM pointer.
    *
    * @param ptr a pointer to the COM object.
    * @return the associated IErrorBars object.
    * @see convertComPtrToIErrorBars
    * @throws ComJniException
    */
   public static IErrorBars getIErrorBarsFromComPtr(int ptr) throws ComJniException {
      // Zero maps to null; any other pointer is bound to IErrorBars.IID.
      return (ptr == 0) ? null : new IErrorBarsJCW(ptr);
   }
 
   /**
    * Gets the IErrorBars JCW object from the underlying IUnknown pointer.
    *
    * @param intfParent an IUnknown object.
    * @return an IErrorBars object.
    * @throws ComJniException
    */
   public static IErrorBars getIErrorBarsFromUnknown(IUnknown intfParent) throws ComJniException {
      // A null IUnknown returns null, so callers must check the result before use.
      return (intfParent == null) ? null : new IErrorBarsJCW(intfParent);
   }
   
    /**
    * Constructs a new IErrorBarsJCW from the given COM pointer.
    *
    * @param ptr The value of the COM pointer.
    * @param doAddRef true if the pointer needs to be incremented; otherwise
    *                 false being not incremented.
    * @throws ComJniException
    */
   protected IErrorBarsJCW(int ptr, boolean doAddRef) throws ComJniException{
      super(ptr, doAddRef);
   }
   
   /**
    * Constructs a new IErrorBarsJCW from the given COM pointer.
    *
    * @param ptr The value of the COM pointer.
    * @throws ComJniException
    */
   protected IErrorBarsJCW(int ptr) throws ComJniException{
      super(ptr, IErrorBars.IID);
   }

   /**
    * Constructs a new IErrorBarsJCW from the given COM pointer.
    *
    * @param ptr The value of the COM pointer.
    * @param iid The IID of the ptr.
    * @throws ComJniException
    */
   protected IErrorBarsJCW(int ptr, Guid iid) throws ComJniException{
      super(ptr, iid);
   }

   /**
    * Constructs a new IErrorBarsJCW from the underlying IUnknown pointer.
    *
    * @param unknown the IUnknown object.
    * @throws ComJniException
    */
   protected IErrorBarsJCW(IUnknown unknown) throws ComJniException{
      super(unknown, IErrorBars.IID);
   }

   /**
    * Constructs a new IErrorBarsJCW from the underlying IUnknown pointer.
    *
    * @param unknown the IUnknown object.
    * @param iid The IID of this intfParent object.
    * @throws ComJniException
    */
   protected IErrorBarsJCW(IUnknown unknown, Guid iid) throws ComJniException{
      super(unknown, iid);
   }

   /**
    * Constructs a new IErrorBarsJCW from the given COM pointer.
    *
    * @param ptr The value of the COM pointer.
    * @param doAddRef not used.
    * @param keepRef  passed to the superclass as its add-ref flag.
    * @throws ComJniException
    */
   protected IErrorBarsJCW(int ptr, boolean doAddRef, boolean keepRef) throws ComJniException{
      // Only keepRef reaches the superclass; doAddRef has no effect.
      super(ptr, IErrorBars.IID, keepRef);
   }

   /**
    * Constructs a new IErrorBarsJCW from the given COM pointer.
    *
    * @param ptr The value of the COM pointer.
    * @param iid The interface ID of this pointer; must be an interface of 
    *            IDispatch.
    * @param doAddRef true if the pointer needs to be incremented; otherwise
    *                 the pointer will not be incremented.
    * @throws ComJniException
    */
   protected IErrorBarsJCW(int ptr, Guid iid, boolean doAddRef) throws ComJniException{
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
      // The true flag marks this Variant as the return slot; every getter here uses true, and the
      // setter passes its value with false.
      Variant pRetVal = new Variant(application, true);
      Variant[] args = {pRetVal};
      // Byte offset with 4-byte slots, matching the int pointer width: 28 / 4 = slot 7, the first
      // slot after the three IUnknown and four IDispatch methods.
      int vtblOffset = 28;
      
      vtblCall(vtblOffset, args, IErrorBars.IID);
      
      // unmarshall result
      application = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);

      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         // The result pointer has already been detached and wrapped without an add-ref, so the
         // returned Application keeps the reference the call handed out when the Variant is
         // released here.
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
      // VARIANT type 3 is VT_I4, a 32-bit integer, read back with toInt before the release loop.
      Variant[] args = {new Variant(0, (short)3, true)};
      // 32 / 4 = slot 8, directly after Application.
      int vtblOffset = 32;
      
      vtblCall(vtblOffset, args, IErrorBars.IID);
      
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
      // Slot 9. The result is wrapped as a plain IDispatch, not a typed proxy.
      int vtblOffset = 36;
      
      vtblCall(vtblOffset, args, IErrorBars.IID);
      
      // unmarshall result
      jcwRet = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);

      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return jcwRet;
   }
   

   /**
    * Gets the value of the Name property.
    *
    * Returns the name of the object.
    *
    * @return The value of the Name property.
    * @throws ComJniException 
    */        
   @Override
   public String getName() throws ComJniException {
      String ps = null;
      // Type 8 is VT_BSTR; getString must run before the release loop frees the Variant's
      // contents.
      Variant pRetVal = new Variant(ps, (short)8, true);
      Variant[] args = {pRetVal};
      int vtblOffset = 40;
      
      vtblCall(vtblOffset, args, IErrorBars.IID);
      
      // unmarshall result
      ps = args[0].getString();

      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return ps;
   }
   

   /**
    * select
    *
    * Selects the current object.
    *
    * @return  the result of the call.
    * @throws ComJniException       
    */
   @Override
   public Variant select() throws ComJniException {
      Variant Replace = new Variant();
      Variant[] args = {new Variant(Replace, true)};
      // Slot 11. The returned Variant is read with getVariant before args[0] is released.
      int vtblOffset = 44;
      
      vtblCall(vtblOffset, args, IErrorBars.IID);

      Replace = args[0].getVariant();

      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return Replace;
   }
   

   /**
    * Gets the value of the Border property.
    *
    * Returns the Border object of the error bars.
    *
    * @return The value of the Border property.
    * @throws ComJniException 
    */        
   @Override
   public Border getBorder() throws ComJniException {
      Border lineFormat = null;
      Variant pRetVal = new Variant(lineFormat, true);
      Variant[] args = {pRetVal};
      // Slot 12; the pointer is wrapped through BorderJCW, not read as a plain IDispatch.
      int vtblOffset = 48;
      
      vtblCall(vtblOffset, args, IErrorBars.IID);
      
      // unmarshall result
      lineFormat = BorderJCW.getBorderFromComPtr(args[0].detachUnknownPtr(), false);

      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return lineFormat;
   }
   

   /**
    * Delete
    *
    * Deletes the current object.
    *
    * @return  the result of the call.
    * @throws ComJniException       
    */
   @Override
   public Variant delete() throws ComJniException {
      Variant Replace = new Variant();
      Variant[] args = {new Variant(Replace, true)};
      // Slot 13, sharing the read-then-release order of select.
      int vtblOffset = 52;
      
      vtblCall(vtblOffset, args, IErrorBars.IID);

      Replace = args[0].getVariant();

      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return Replace;
   }
   

   /**
    * ClearFormats
    *
    * Clears the formatting of the object.
    *
    * @return  the result of the call.
    * @throws ComJniException       
    */
   @Override
   public Variant clearFormats() throws ComJniException {
      Variant Replace = new Variant();
      Variant[] args = {new Variant(Replace, true)};
      // Slot 14.
      int vtblOffset = 56;
      
      vtblCall(vtblOffset, args, IErrorBars.IID);

      Replace = args[0].getVariant();

      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return Replace;
   }
   

   /**
    * Gets the value of the EndStyle property.
    *
    * Specifies the type of error bar cap.
    *
    * @return The value of the EndStyle property.
    * @throws ComJniException 
    */        
   @Override
   public int getEndStyle() throws ComJniException {
      Variant[] args = {new Variant(0, (short)3, true)};
      // EndStyle's getter is slot 15 (60 / 4) and its setter follows at 64; the two must stay
      // adjacent.
      int vtblOffset = 60;
      
      vtblCall(vtblOffset, args, IErrorBars.IID);
      
      // unmarshall result
      int r = args[0].toInt();

      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return r;
   }
   

   /**
    * Sets the value of the EndStyle property.
    *
    * Specifies the type of error bar cap.
    *
    * @param EndStyle The new value for the EndStyle property.
    * @throws ComJniException 
    */        
   @Override
   public void setEndStyle(int EndStyle) throws ComJniException {
      // The new value goes in as VT_I4 with the input flag false; nothing is read back after the
      // call.
      Variant[] args = {new Variant(EndStyle, (short)3, false)};
      int vtblOffset = 64;
      
      vtblCall(vtblOffset, args, IErrorBars.IID);
      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

   }
   
}
