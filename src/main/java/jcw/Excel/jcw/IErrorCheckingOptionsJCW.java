package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IErrorCheckingOptions;

/**
 * Java proxy over the error-checking options dispatch interface. Each Boolean or integer option is
 * a getter and setter pair in adjacent vtable slots, with the getter first.
 */
public class IErrorCheckingOptionsJCW extends IDispatchJCW implements IErrorCheckingOptions, IDispatch
  {
   /**
    * Gets the IErrorCheckingOptions JCW object for the given COM pointer.
    * @param ptr       the pointer to the COM object.
    * @param doAddRef  a boolean to specify if we are to addRef on the COM pointer.
    * @return  the java proxy to the COM object.
    * @throws ComJniException
    */
   public static IErrorCheckingOptions convertComPtrToIErrorCheckingOptions(
                                int ptr,
                                boolean doAddRef
                                ) throws ComJniException {
      // Zero gives null. The literal true is dropped by the three-argument constructor, so
      // doAddRef is what the superclass sees as its add-ref flag.
      return (ptr == 0) ? null : new IErrorCheckingOptionsJCW(ptr, true, doAddRef);
   }
   
   /**
    * Gets the IErrorCheckingOptions JCW object for the given COM pointer.
    *
    * @param ptr a pointer to the COM object.
    * @param doAddRef addRef on the IUnknown pointer for the returned JCW.
    * @return the associated IErrorCheckingOptions object.
    * @see convertComPtrToIErrorCheckingOptions
    * @throws ComJniException
    */
   public static IErrorCheckingOptions getIErrorCheckingOptionsFromComPtr(
                                int ptr, 
                                boolean doAddRef
                                ) throws ComJniException {
      // This overload passes no IID, unlike convertComPtrToIErrorCheckingOptions.
      return (ptr == 0) ? null : new IErrorCheckingOptionsJCW(ptr, doAddRef);
   }
   
   /**
    * Gets the IErrorCheckingOptions JCW object for the given COM pointer.
    *
    * @param ptr a pointer to the COM object.
    * @return the associated IErrorCheckingOptions object.
    * @see convertComPtrToIErrorCheckingOptions
    * @throws ComJniException
    */
   public static IErrorCheckingOptions getIErrorCheckingOptionsFromComPtr(int ptr) throws ComJniException {
      // Zero maps to null; otherwise the proxy is bound to IErrorCheckingOptions.IID.
      return (ptr == 0) ? null : new IErrorCheckingOptionsJCW(ptr);
   }
 
   /**
    * Gets the IErrorCheckingOptions JCW object from the underlying IUnknown pointer.
    *
    * @param intfParent an IUnknown object.
    * @return an IErrorCheckingOptions object.
    * @throws ComJniException
    */
   public static IErrorCheckingOptions getIErrorCheckingOptionsFromUnknown(IUnknown intfParent) throws ComJniException {
      // A null IUnknown gives null rather than a proxy.
      return (intfParent == null) ? null : new IErrorCheckingOptionsJCW(intfParent);
   }
   
    /**
    * Constructs a new IErrorCheckingOptionsJCW from the given COM pointer.
    *
    * @param ptr The value of the COM pointer.
    * @param doAddRef true if the pointer needs to be incremented; otherwise
    *                 false being not incremented.
    * @throws ComJniException
    */
   protected IErrorCheckingOptionsJCW(int ptr, boolean doAddRef) throws ComJniException{
      super(ptr, doAddRef);
   }
   
   /**
    * Constructs a new IErrorCheckingOptionsJCW from the given COM pointer.
    *
    * @param ptr The value of the COM pointer.
    * @throws ComJniException
    */
   protected IErrorCheckingOptionsJCW(int ptr) throws ComJniException{
      super(ptr, IErrorCheckingOptions.IID);
   }

   /**
    * Constructs a new IErrorCheckingOptionsJCW from the given COM pointer.
    *
    * @param ptr The value of the COM pointer.
    * @param iid The IID of the ptr.
    * @throws ComJniException
    */
   protected IErrorCheckingOptionsJCW(int ptr, Guid iid) throws ComJniException{
      super(ptr, iid);
   }

   /**
    * Constructs a new IErrorCheckingOptionsJCW from the underlying IUnknown pointer.
    *
    * @param unknown the IUnknown object.
    * @throws ComJniException
    */
   protected IErrorCheckingOptionsJCW(IUnknown unknown) throws ComJniException{
      super(unknown, IErrorCheckingOptions.IID);
   }

   /**
    * Constructs a new IErrorCheckingOptionsJCW from the underlying IUnknown pointer.
    *
    * @param unknown the IUnknown object.
    * @param iid The IID of this intfParent object.
    * @throws ComJniException
    */
   protected IErrorCheckingOptionsJCW(IUnknown unknown, Guid iid) throws ComJniException{
      super(unknown, iid);
   }

   /**
    * Constructs a new IErrorCheckingOptionsJCW from the given COM pointer.
    *
    * @param ptr The value of the COM pointer.
    * @param doAddRef not used.
    * @param keepRef  passed to the superclass as its add-ref flag.
    * @throws ComJniException
    */
   protected IErrorCheckingOptionsJCW(int ptr, boolean doAddRef, boolean keepRef) throws ComJniException{
      // doAddRef is ignored; keepRef alone is forwarded as the add-ref flag.
      super(ptr, IErrorCheckingOptions.IID, keepRef);
   }

   /**
    * Constructs a new IErrorCheckingOptionsJCW from the given COM pointer.
    *
    * @param ptr The value of the COM pointer.
    * @param iid The interface ID of this pointer; must be an interface of 
    *            IDispatch.
    * @param doAddRef true if the pointer needs to be incremented; otherwise
    *                 the pointer will not be incremented.
    * @throws ComJniException
    */
   protected IErrorCheckingOptionsJCW(int ptr, Guid iid, boolean doAddRef) throws ComJniException{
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
      // 28 / 4 = slot 7, the first past the seven IUnknown and IDispatch methods; later offsets
      // step by 4.
      int vtblOffset = 28;
      
      vtblCall(vtblOffset, args, IErrorCheckingOptions.IID);
      
      // unmarshall result
      application = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);

      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         // Runs only after the result pointer has been detached and wrapped without an add-ref, so
         // the Application proxy holds the returned reference.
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
      // Type 3 is VT_I4; toInt reads the result before release.
      Variant[] args = {new Variant(0, (short)3, true)};
      int vtblOffset = 32;
      
      vtblCall(vtblOffset, args, IErrorCheckingOptions.IID);
      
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
      
      vtblCall(vtblOffset, args, IErrorCheckingOptions.IID);
      
      // unmarshall result
      jcwRet = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);

      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return jcwRet;
   }
   

   /**
    * Gets the value of the BackgroundChecking property.
    *
    * @return The value of the BackgroundChecking property.
    * @throws ComJniException 
    */        
   @Override
   public boolean getBackgroundChecking() throws ComJniException {
      // Boolean getter: the return slot starts as false with the output flag true, and getBoolean
      // reads it before release.
      Variant[] args = {new Variant(false, true)};
      // BackgroundChecking's getter is slot 10 (40 / 4); its setter is slot 11 at 44.
      int vtblOffset = 40;
      
      vtblCall(vtblOffset, args, IErrorCheckingOptions.IID);
      
      // unmarshall result
      boolean r = args[0].getBoolean();

      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return r;
   }
   

   /**
    * Sets the value of the BackgroundChecking property.
    *
    * @param BackgroundChecking The new value for the BackgroundChecking property.
    * @throws ComJniException 
    */        
   @Override
   public void setBackgroundChecking(boolean BackgroundChecking) throws ComJniException {
      // The setter sends the value with the flag false, since nothing comes back.
      Variant[] args = {new Variant(BackgroundChecking, false)};
      int vtblOffset = 44;
      
      vtblCall(vtblOffset, args, IErrorCheckingOptions.IID);
      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

   }
   

   /**
    * Gets the value of the IndicatorColorIndex property.
    *
    * @return The value of the IndicatorColorIndex property.
    * @throws ComJniException 
    */        
   @Override
   public int getIndicatorColorIndex() throws ComJniException {
      // IndicatorColorIndex is the only integer option here, so it uses VT_I4 (type 3) rather than
      // a Boolean Variant.
      Variant[] args = {new Variant(0, (short)3, true)};
      // Slot 12; the setter follows at 52, slot 13.
      int vtblOffset = 48;
      
      vtblCall(vtblOffset, args, IErrorCheckingOptions.IID);
      
      // unmarshall result
      int r = args[0].toInt();

      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return r;
   }
   

   /**
    * Sets the value of the IndicatorColorIndex property.
    *
    * @param IndicatorColorIndex The new value for the IndicatorColorIndex property.
    * @throws ComJniException 
    */        
   @Override
   public void setIndicatorColorIndex(int IndicatorColorIndex) throws ComJniException {
      // The index goes out as VT_I4 with the input flag false.
      Variant[] args = {new Variant(IndicatorColorIndex, (short)3, false)};
      int vtblOffset = 52;
      
      vtblCall(vtblOffset, args, IErrorCheckingOptions.IID);
      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

   }
   

   /**
    * Gets the value of the EvaluateToError property.
    *
    * @return The value of the EvaluateToError property.
    * @throws ComJniException 
    */        
   @Override
   public boolean getEvaluateToError() throws ComJniException {
      Variant[] args = {new Variant(false, true)};
      // EvaluateToError getter at slot 14 (56 / 4); its setter is at 60.
      int vtblOffset = 56;
      
      vtblCall(vtblOffset, args, IErrorCheckingOptions.IID);
      
      // unmarshall result
      boolean r = args[0].getBoolean();

      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return r;
   }
   

   /**
    * Sets the value of the EvaluateToError property.
    *
    * @param EvaluateToError The new value for the EvaluateToError property.
    * @throws ComJniException 
    */        
   @Override
   public void setEvaluateToError(boolean EvaluateToError) throws ComJniException {
      Variant[] args = {new Variant(EvaluateToError, false)};
      // Slot 15, directly after its getter.
      int vtblOffset = 60;
      
      vtblCall(vtblOffset, args, IErrorCheckingOptions.IID);
      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

   }
   

   /**
    * Gets the value of the TextDate property.
    *
    * @return The value of the TextDate property.
    * @throws ComJniException 
    */        
   @Override
   public boolean getTextDate() throws ComJniException {
      Variant[] args = {new Variant(false, true)};
      // TextDate getter at slot 16; setter at 68.
      int vtblOffset = 64;
      
      vtblCall(vtblOffset, args, IErrorCheckingOptions.IID);
      
      // unmarshall result
      boolean r = args[0].getBoolean();

      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return r;
   }
   

   /**
    * Sets the value of the TextDate property.
    *
    * @param TextDate The new value for the TextDate property.
    * @throws ComJniException 
    */        
   @Override
   public void setTextDate(boolean TextDate) throws ComJniException {
      Variant[] args = {new Variant(TextDate, false)};
      // Slot 17.
      int vtblOffset = 68;
      
      vtblCall(vtblOffset, args, IErrorCheckingOptions.IID);
      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

   }
   

   /**
    * Gets the value of the NumberAsText property.
    *
    * @return The value of the NumberAsText property.
    * @throws ComJniException 
    */        
   @Override
   public boolean getNumberAsText() throws ComJniException {
      Variant[] args = {new Variant(false, true)};
      // NumberAsText getter at slot 18 (72 / 4); setter at 76.
      int vtblOffset = 72;
      
      vtblCall(vtblOffset, args, IErrorCheckingOptions.IID);
      
      // unmarshall result
      boolean r = args[0].getBoolean();

      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return r;
   }
   

   /**
    * Sets the value of the NumberAsText property.
    *
    * @param NumberAsText The new value for the NumberAsText property.
    * @throws ComJniException 
    */        
   @Override
   public void setNumberAsText(boolean NumberAsText) throws ComJniException {
      Variant[] args = {new Variant(NumberAsText, false)};
      // Slot 19.
      int vtblOffset = 76;
      
      vtblCall(vtblOffset, args, IErrorCheckingOptions.IID);
      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

   }
   

   /**
    * Gets the value of the InconsistentFormula property.
    *
    * @return The value of the InconsistentFormula property.
    * @throws ComJniException 
    */        
   @Override
   public boolean getInconsistentFormula() throws ComJniException {
      Variant[] args = {new Variant(false, true)};
      // InconsistentFormula getter at slot 20; setter at 84.
      int vtblOffset = 80;
      
      vtblCall(vtblOffset, args, IErrorCheckingOptions.IID);
      
      // unmarshall result
      boolean r = args[0].getBoolean();

      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return r;
   }
   

   /**
    * Sets the value of the InconsistentFormula property.
    *
    * @param InconsistentFormula The new value for the InconsistentFormula property.
    * @throws ComJniException 
    */        
   @Override
   public void setInconsistentFormula(boolean InconsistentFormula) throws ComJniException {
      Variant[] args = {new Variant(InconsistentFormula, false)};
      // Slot 21.
      int vtblOffset = 84;
      
      vtblCall(vtblOffset, args, IErrorCheckingOptions.IID);
      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

   }
   

   /**
    * Gets the value of the OmittedCells property.
    *
    * @return The value of the OmittedCells property.
    * @throws ComJniException 
    */        
   @Override
   public boolean getOmittedCells() throws ComJniException {
      Variant[] args = {new Variant(false, true)};
      // OmittedCells getter at slot 22 (88 / 4); setter at 92.
      int vtblOffset = 88;
      
      vtblCall(vtblOffset, args, IErrorCheckingOptions.IID);
      
      // unmarshall result
      boolean r = args[0].getBoolean();

      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return r;
   }
   

   /**
    * Sets the value of the OmittedCells property.
    *
    * @param OmittedCells The new value for the OmittedCells property.
    * @throws ComJniException 
    */        
   @Override
   public void setOmittedCells(boolean OmittedCells) throws ComJniException {
      Variant[] args = {new Variant(OmittedCells, false)};
      // Slot 23.
      int vtblOffset = 92;
      
      vtblCall(vtblOffset, args, IErrorCheckingOptions.IID);
      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

   }
   

   /**
    * Gets the value of the UnlockedFormulaCells property.
    *
    * @return The value of the UnlockedFormulaCells property.
    * @throws ComJniException 
    */        
   @Override
   public boolean getUnlockedFormulaCells() throws ComJniException {
      Variant[] args = {new Variant(false, true)};
      // UnlockedFormulaCells getter at slot 24; setter at 100.
      int vtblOffset = 96;
      
      vtblCall(vtblOffset, args, IErrorCheckingOptions.IID);
      
      // unmarshall result
      boolean r = args[0].getBoolean();

      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return r;
   }
   

   /**
    * Sets the value of the UnlockedFormulaCells property.
    *
    * @param UnlockedFormulaCells The new value for the UnlockedFormulaCells property.
    * @throws ComJniException 
    */        
   @Override
   public void setUnlockedFormulaCells(boolean UnlockedFormulaCells) throws ComJniException {
      Variant[] args = {new Variant(UnlockedFormulaCells, false)};
      // Slot 25.
      int vtblOffset = 100;
      
      vtblCall(vtblOffset, args, IErrorCheckingOptions.IID);
      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

   }
   

   /**
    * Gets the value of the EmptyCellReferences property.
    *
    * @return The value of the EmptyCellReferences property.
    * @throws ComJniException 
    */        
   @Override
   public boolean getEmptyCellReferences() throws ComJniException {
      Variant[] args = {new Variant(false, true)};
      // EmptyCellReferences getter at slot 26 (104 / 4); setter at 108.
      int vtblOffset = 104;
      
      vtblCall(vtblOffset, args, IErrorCheckingOptions.IID);
      
      // unmarshall result
      boolean r = args[0].getBoolean();

      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return r;
   }
   

   /**
    * Sets the value of the EmptyCellReferences property.
    *
    * @param EmptyCellReferences The new value for the EmptyCellReferences property.
    * @throws ComJniException 
    */        
   @Override
   public void setEmptyCellReferences(boolean EmptyCellReferences) throws ComJniException {
      Variant[] args = {new Variant(EmptyCellReferences, false)};
      // Slot 27.
      int vtblOffset = 108;
      
      vtblCall(vtblOffset, args, IErrorCheckingOptions.IID);
      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

   }
   

   /**
    * Gets the value of the ListDataValidation property.
    *
    * @return The value of the ListDataValidation property.
    * @throws ComJniException 
    */        
   @Override
   public boolean getListDataValidation() throws ComJniException {
      Variant[] args = {new Variant(false, true)};
      // ListDataValidation getter at slot 28, the last getter; from 40 to 116 there are 20 slots
      // in 10 pairs.
      int vtblOffset = 112;
      
      vtblCall(vtblOffset, args, IErrorCheckingOptions.IID);
      
      // unmarshall result
      boolean r = args[0].getBoolean();

      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

      return r;
   }
   

   /**
    * Sets the value of the ListDataValidation property.
    *
    * @param ListDataValidation The new value for the ListDataValidation property.
    * @throws ComJniException 
    */        
   @Override
   public void setListDataValidation(boolean ListDataValidation) throws ComJniException {
      Variant[] args = {new Variant(ListDataValidation, false)};
      // 116 / 4 = slot 29, the last slot this class calls.
      int vtblOffset = 116;
      
      vtblCall(vtblOffset, args, IErrorCheckingOptions.IID);
      // Release all Variants.
      for (int i = 0; i < args.length; i++) {
         args[i].release();
      }

   }
   
}
