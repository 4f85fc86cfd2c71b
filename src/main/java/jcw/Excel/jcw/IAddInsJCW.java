package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.AddIn;
import jcw.Excel.Application;
import jcw.Excel.IAddIns;

/**
 * Proxy for the add-ins collection, called through the vtable with IAddIns.IID; each result comes
 * back in the last argument slot.
 */
public class IAddInsJCW extends IDispatchJCW implements IAddIns, IDispatch
{
  /**
	 * Returns the Excel IAddIns java proxy for given COM interface pointer,
	 * or null if the pointer is 0.
	 * */
   public static IAddIns getIAddInsFromComPtr(int comPtr) throws ComJniException
   {
      if (comPtr == 0)
      {
         return null;
      }
      else
      {
         return new IAddInsJCW(comPtr);
      }
   }

   /**
	 * Returns a IAddIns instance for given unknown pointer
	 * */
   public static IAddIns getIAddInsFromUnknown(IUnknown src) throws ComJniException
   {
      if ( src == null )
      {
         return null;
      }
      else
      {
         return new IAddInsJCW(src);
      }
   }

   /**
	 * Returns the Excel IAddIns java proxy for given COM interface pointer,
    * or null if the pointer is 0.
    * */
   public static IAddIns getIAddInsFromComPtr(int comPtr, boolean checkComPtr) throws ComJniException
   {
      if (comPtr == 0)
      {
         return null;
      }
      else
      {
         return new IAddInsJCW(comPtr, checkComPtr);
      }
   }

   /**
    * Returns the Excel IAddIns java proxy for given COM interface pointer,
    * or null if the pointer is 0.
    * @param addRef  If true, this routine will AddRef this pointer.
    * */
   public static IAddIns convertComPtrToIAddIns(int comPtr, boolean addRef) throws ComJniException
   {
      if (comPtr == 0)
      {
         return null;
      }
      else
      {
         return new IAddInsJCW(comPtr, true, addRef);
      }
   }

	/**
	 * Create java proxy to COM interface
	 * */
   protected IAddInsJCW(int comPtr, boolean checkComPtr) throws ComJniException
   {
      super(comPtr, checkComPtr);
   }

   protected IAddInsJCW(int comPtr) throws ComJniException 
   {
      super(comPtr, IAddIns.IID);
   }

   protected IAddInsJCW(int comPtr, Guid checkClsId) throws ComJniException 
   {
      super(comPtr, checkClsId);
   }

   protected IAddInsJCW(IUnknown src) throws ComJniException 
   {
      super(src,IAddIns.IID);
   }

	protected IAddInsJCW(IUnknown src, Guid checkClsId) throws ComJniException
   {
      super(src, checkClsId);
   }

   /**
    * Create java proxy to COM interface
    * */
   protected IAddInsJCW(int comPtr, boolean checkComPtr, boolean checkClsId) throws ComJniException
   {
      super(comPtr, IAddIns.IID, checkClsId);
   }

   protected IAddInsJCW(int comPtr, Guid checkClsId, boolean checkComPtr) throws ComJniException {
      super(comPtr, checkClsId, checkComPtr);
   }

  /**
   * Returns the top-level Application object
   **/
   @Override
   public Application getApplication() throws ComJniException 
   {
      Application temp = null; // used for type checking
      Variant [] invokeArgs = new Variant[]{
	      new Variant(temp, true)
      };
      vtblCall(28,invokeArgs,IAddIns.IID);
      // Detach before the release loop so the returned Application keeps its interface pointer.
      Application retVal = Application.getApplicationFromComPtr(invokeArgs[0].detachUnknownPtr(), false);
      for (int i = 0; i < invokeArgs.length; i++)
	      invokeArgs[i].release();

      return retVal;
   }

   /**
    * Return a 32-bit-integer that indicates the creator of the add-in object; debugging aid only.
    * */
   @Override
   public int getCreator() throws ComJniException
   {
      Variant [] invokeArgs = new Variant[]{
	      new Variant((int)0, (short) 3, true)
      };
      vtblCall(32,invokeArgs,IAddIns.IID);
      int retVal = invokeArgs[0].toInt();
      for (int i = 0; i < invokeArgs.length; i++)
	      invokeArgs[i].release();

      return retVal;
   }

   /**
    * Returns the parent object for the specified add-in object.
    * */
   @Override
   public IDispatch getParent() throws ComJniException
   {
      IDispatch temp = null; // used for type checking
      Variant [] invokeArgs = new Variant[]{
	      new Variant(temp, true)
      };
      vtblCall(36,invokeArgs,IAddIns.IID);
      IDispatch retVal = IDispatchJCW.getIDispatchFromComPtr(invokeArgs[0].detachUnknownPtr(), false);
      for (int i = 0; i < invokeArgs.length; i++)
	      invokeArgs[i].release();

      return retVal;
   }

   /**
    * Adds a file to the add-ins collection.
    * @param filename The file to add to the AddIns collection
    **/
   @Override
   public AddIn add(String filename) throws ComJniException
   {
	   // CopyLocally is optional; the no-param marker keeps the three-slot layout so the out slot
	   // stays at index 2.
	   Variant noParam = Variant.createNoParam();
	   AddIn temp = null; // used for type checking
	   Variant [] invokeArgs = new Variant[]{
		   new Variant(filename, (short) 8, false),
		   createVTblVArg(noParam),
		   new Variant(temp, true)
	   };
	   vtblCall(40,invokeArgs,IAddIns.IID);
	   // The new add-in is read from index 2, the out slot, before the loop releases all three
	   // arguments.
	   AddIn retVal = AddInJCW.getAddInFromComPtr(invokeArgs[2].detachUnknownPtr(), false);
	   for (int i = 0; i < invokeArgs.length; i++)
		   invokeArgs[i].release();

	   return retVal;
   }

   @Override
   public AddIn add(String filename, Variant copyLocally) throws ComJniException
   {
	   AddIn temp = null; // used for type checking
	   // Same layout as the one-argument overload, with the caller's CopyLocally value wrapped
	   // into the middle slot.
	   Variant [] invokeArgs = new Variant[]{
		   new Variant(filename, (short) 8, false),
		   createVTblVArg(copyLocally),
		   new Variant(temp, true)
	   };
	   vtblCall(40,invokeArgs,IAddIns.IID);
	   AddIn retVal = AddInJCW.getAddInFromComPtr(invokeArgs[2].detachUnknownPtr(), false);
	   for (int i = 0; i < invokeArgs.length; i++)
		   invokeArgs[i].release();

	   return retVal;
   }

   /**
	 * Return a 32-bit-integer with the count of add-ins in the collection.
    * */
   @Override
   public int getCount() throws ComJniException
   {
      Variant [] invokeArgs = new Variant[]{
	      new Variant((int)0, (short) 3, true)
      };
	    vtblCall(44,invokeArgs,IAddIns.IID);
	    // Read before the loop releases the argument that holds the count.
	    int retVal = invokeArgs[0].getInt();
      for (int i = 0; i < invokeArgs.length; i++)
	      invokeArgs[i].release();

      return retVal;
   }

   /**
    * Returns the specified add-in.
    * @param index The name or index number of the add-in to be returned.
    * */
   @Override
   public AddIn getItem(Variant index) throws ComJniException
   {
      AddIn temp = null; // used for type checking
      // index may be a name or a number; it is wrapped for the vtable call and the add-in comes
      // back in slot 1.
      Variant [] invokeArgs = new Variant[]{
	      createVTblVArg(index),
	      new Variant(temp, true)
      };
      vtblCall(48,invokeArgs,IAddIns.IID);
      AddIn retVal = AddInJCW.getAddInFromComPtr(invokeArgs[1].detachUnknownPtr(), false);
      for (int i = 0; i < invokeArgs.length; i++)
	      invokeArgs[i].release();

      return retVal;
   }

   /**
    * Returns an enumerator over the add-ins of the collection.
    * */
   @Override
   public IUnknown get_NewEnum() throws ComJniException
   {
      IUnknown temp = null; // used for type checking
      Variant [] invokeArgs = new Variant[]{
	      new Variant(temp, true)
      };
      vtblCall(52,invokeArgs,IAddIns.IID);
      // Detached first so the release loop leaves the enumerator pointer with the returned proxy.
      IUnknown retVal = IUnknownJCW.getIUnknownFromComPtr(invokeArgs[0].detachUnknownPtr(), false);
      for (int i = 0; i < invokeArgs.length; i++)
	      invokeArgs[i].release();

      return retVal;
   }

   /**
    * Default member; returns the specified add-in.
    * @param index The name or index number of the add-in to be returned.
    * */
   @Override
   public AddIn get_Default(Variant index) throws ComJniException
   {
      AddIn temp = null; // used for type checking
      // Same argument layout as getItem, reached through the default member's own slot number.
      Variant [] invokeArgs = new Variant[]{
	      createVTblVArg(index),
	      new Variant(temp, true)
      };
      vtblCall(56,invokeArgs,IAddIns.IID);
      AddIn retVal = AddInJCW.getAddInFromComPtr(invokeArgs[1].detachUnknownPtr(), false);
      for (int i = 0; i < invokeArgs.length; i++)
	      invokeArgs[i].release();

      return retVal;
   }

}
