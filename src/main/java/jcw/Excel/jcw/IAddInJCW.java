package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IAddIn;

/**
 * Proxy for the add-in interface that calls members directly through the vtable; each call passes
 * an argument array whose out slot the callee fills.
 */
public class IAddInJCW extends IDispatchJCW implements IAddIn, IDispatch
{
	/**
	 * Returns the Excel IAddIn java proxy for given COM interface pointer,
	 * or null if the pointer is 0.
	 * */
   public static IAddIn getIAddInFromComPtr(int comPtr) throws ComJniException
   {
      if (comPtr == 0)
      {
         return null;
      }
      else
      {
         return new IAddInJCW(comPtr);
      }
   }

   /**
	 * Returns a IAddIn instance for given unknown pointer
	 * */
   public static IAddIn getIAddInFromUnknown(IUnknown src) throws ComJniException
   {
      if ( src == null )
      {
         return null;
      }
      else
      {
         return new IAddInJCW(src);
      }
   }

    /**
	 * Returns the Excel IAddIn java proxy for given COM interface pointer,
    * or null if the pointer is 0.
    * */
   public static IAddIn getIAddInFromComPtr(int comPtr, boolean checkComPtr) throws ComJniException
   {
      if (comPtr == 0)
      {
         return null;
      }
      else
      {
         return new IAddInJCW(comPtr, checkComPtr);
      }
   }

    /**
    * Returns the Excel IAddIn java proxy for given COM interface pointer,
    * or null if the pointer is 0.
    * @param addRef  If true, this routine will AddRef this pointer.
    * */
   public static IAddIn convertComPtrToIAddIn(int comPtr, boolean addRef) throws ComJniException
   {
      if (comPtr == 0)
      {
         return null;
      }
      else
      {
         // addRef is handed to the constructor's third argument, which reaches the superclass
         // alongside IAddIn.IID.
         return new IAddInJCW(comPtr, true, addRef);
      }
   }

	/**
	 * Create java proxy to COM interface
	 * */
   protected IAddInJCW(int comPtr, boolean checkComPtr) throws ComJniException
   {
      super(comPtr, checkComPtr);
   }

   protected IAddInJCW(int comPtr) throws ComJniException
   {
      // Binds the pointer to IAddIn.IID, the same id every vtblCall below names.
      super(comPtr, IAddIn.IID);
   }

   /**
    * Lets a caller check the pointer against an id other than IAddIn.IID.
    */
   protected IAddInJCW(int comPtr, Guid checkClsId) throws ComJniException
   {
      super(comPtr, checkClsId);
   }

   protected IAddInJCW(IUnknown src) throws ComJniException
   {
      super(src,IAddIn.IID);
   }

	protected IAddInJCW(IUnknown src, Guid checkClsId) throws ComJniException
   {
      super(src, checkClsId);
   }

   /**
    * Create java proxy to COM interface
    * */
   protected IAddInJCW(int comPtr, boolean checkComPtr, boolean checkClsId) throws ComJniException
   {
      super(comPtr, IAddIn.IID, checkClsId);
   }

   protected IAddInJCW(int comPtr, Guid checkClsId, boolean checkComPtr) throws ComJniException
   {
      super(comPtr, checkClsId, checkComPtr);
   }

  /**
   * Returns the top-level Application object
   **/
   @Override
   public Application getApplication() throws ComJniException
   {
      Application temp = null; // used for type checking
      // The trailing true marks this slot as an out parameter filled by the call; input slots
      // elsewhere use false.
      Variant [] invokeArgs = new Variant[]{
	      new Variant(temp, true)
      };
      // Each member uses its own fixed slot number; changing it calls a different member of the
      // interface.
      vtblCall(28,invokeArgs,IAddIn.IID);
      // The pointer is detached before the loop releases every argument, so the release does not
      // drop the interface the new proxy holds.
      Application retVal = Application.getApplicationFromComPtr(invokeArgs[0].detachUnknownPtr(), false);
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
      vtblCall(36,invokeArgs,IAddIn.IID);
      // Same order as getApplication: detach first, then release, or the parent proxy would hold a
      // released pointer.
      IDispatch retVal = IDispatchJCW.getIDispatchFromComPtr(invokeArgs[0].detachUnknownPtr(), false);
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
      vtblCall(32,invokeArgs,IAddIn.IID);
      // Read the value before the loop below releases the argument holding it.
      int retVal = invokeArgs[0].toInt();
      for (int i = 0; i < invokeArgs.length; i++)
	      invokeArgs[i].release();

      return retVal;
   }

   /**
    * Returns the author of the add-in.
    * */
   @Override
   public String getAuthor() throws ComJniException
   {
      // A typed null picks the string constructor; the slot starts empty and the callee writes the
      // text into it.
      String temp = null; // used for type checking
      Variant [] invokeArgs = new Variant[]{
	      new Variant(temp, (short) 8, true)
      };
      vtblCall(40,invokeArgs,IAddIn.IID);
      // Read before the release loop; afterwards the argument no longer holds the value.
      String retVal = invokeArgs[0].getString();
      for (int i = 0; i < invokeArgs.length; i++)
	      invokeArgs[i].release();

      return retVal;
   }

	/**
    * Returns the comments for the add-in.
    * */
   @Override
   public String getComments() throws ComJniException
   {
      String temp = null; // used for type checking
      Variant [] invokeArgs = new Variant[]{
	      new Variant(temp, (short) 8, true)
      };
      vtblCall(44,invokeArgs,IAddIn.IID);
      String retVal = invokeArgs[0].getString();
      for (int i = 0; i < invokeArgs.length; i++)
	      invokeArgs[i].release();

      return retVal;
   }

	/**
	 * Returns the full name and path of the add-in.
	 * */
   @Override
   public String getFullName() throws ComJniException
   {
      String temp = null; // used for type checking
      Variant [] invokeArgs = new Variant[]{
	      new Variant(temp, (short) 8, true)
      };
      vtblCall(48,invokeArgs,IAddIn.IID);
      String retVal = invokeArgs[0].getString();
      for (int i = 0; i < invokeArgs.length; i++)
	      invokeArgs[i].release();

      return retVal;
   }

  /**
   * true if the add-in is currently installed.
   * */
   @Override
   public boolean getInstalled() throws ComJniException
   {
	   // Seeded with false; the callee overwrites it through the out slot.
	   Variant [] invokeArgs = new Variant[]{
	      new Variant(false,true)
      };
	   vtblCall(52,invokeArgs,IAddIn.IID);
	   boolean retVal = invokeArgs[0].getBoolean();
	   for (int i = 0; i < invokeArgs.length; i++)
	      invokeArgs[i].release();

      return retVal;
   }

   @Override
	public void  setInstalled(boolean installed) throws ComJniException
   {
      // false passes the flag by value as an input; nothing is read back after the call.
      Variant [] invokeArgs = new Variant[]{
	      new Variant(installed, false)
      };
      vtblCall(56,invokeArgs,IAddIn.IID);
      for (int i = 0; i < invokeArgs.length; i++)
	      invokeArgs[i].release();

   }

   /**
	 * Returns the keywords saved with the add-in.
	 * */
   @Override
   public String getKeywords() throws ComJniException
   {
      String temp = null; // used for type checking
      Variant [] invokeArgs = new Variant[]{
	      new Variant(temp, (short) 8, true)
      };
      vtblCall(60,invokeArgs,IAddIn.IID);
      String retVal = invokeArgs[0].getString();
      for (int i = 0; i < invokeArgs.length; i++)
   	   invokeArgs[i].release();

      return retVal;
   }

	/**
	 * Returns the name of the add-in.
	 * */
   @Override
   public String getName() throws ComJniException
   {
      String temp = null; // used for type checking
      Variant [] invokeArgs = new Variant[]{
	      new Variant(temp, (short) 8, true)
      };
      vtblCall(64,invokeArgs,IAddIn.IID);
      String retVal = invokeArgs[0].getString();
      for (int i = 0; i < invokeArgs.length; i++)
	      invokeArgs[i].release();

      return retVal;
   }

  /**
   * Returns the add-in's path.
   * */
   @Override
   public String getPath() throws ComJniException
   {
      String temp = null; // used for type checking
      Variant [] invokeArgs = new Variant[]{
	      new Variant(temp, (short) 8, true)
      };
      vtblCall(68,invokeArgs,IAddIn.IID);
      String retVal = invokeArgs[0].getString();
      for (int i = 0; i < invokeArgs.length; i++)
	      invokeArgs[i].release();

      return retVal;
   }

  /**
   * Returns the subject of the add-in.
   * */
   @Override
   public String getSubject() throws ComJniException
   {
      String temp = null; // used for type checking
      Variant [] invokeArgs = new Variant[]{
	      new Variant(temp, (short) 8, true)
      };
      vtblCall(72,invokeArgs,IAddIn.IID);
      String retVal = invokeArgs[0].getString();
      for (int i = 0; i < invokeArgs.length; i++)
	      invokeArgs[i].release();

      return retVal;
   }

	/**
	 * Returns the title of the add-in.
	 * */
   @Override
   public String getTitle() throws ComJniException
   {
      String temp = null; // used for type checking
      Variant [] invokeArgs = new Variant[]{
	      new Variant(temp, (short) 8, true)
      };
      vtblCall(76,invokeArgs,IAddIn.IID);
      String retVal = invokeArgs[0].getString();
      for (int i = 0; i < invokeArgs.length; i++)
	      invokeArgs[i].release();

      return retVal;
   }

	/**
	 * Returns the ProgID of the COM add-in.
	 * */
   @Override
   public String getProgID() throws ComJniException
   {
      String temp = null; // used for type checking
      Variant [] invokeArgs = new Variant[]{
	      new Variant(temp, (short) 8, true)
      };
      vtblCall(80,invokeArgs,IAddIn.IID);
      String retVal = invokeArgs[0].getString();
      for (int i = 0; i < invokeArgs.length; i++)
	      invokeArgs[i].release();

      return retVal;
   }

  /**
   * Returns the CLSID of the COM add-in.
   * */
   @Override
   public String getCLSID() throws ComJniException
   {
      String temp = null; // used for type checking
      Variant [] invokeArgs = new Variant[]{
	      new Variant(temp, (short) 8, true)
      };
      vtblCall(84,invokeArgs,IAddIn.IID);
      String retVal = invokeArgs[0].getString();
      for (int i = 0; i < invokeArgs.length; i++)
	      invokeArgs[i].release();

      return retVal;
   }
}
