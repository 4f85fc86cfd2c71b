/*
 * Wraps a COM dispatch pointer as a MenuBar. Each property read, property write and method call
 * becomes one invoke on that pointer, keyed by a fixed member id. Static factories return null
 * instead of a wrapper for a zero pointer or a null unknown. Each call builds its argument
 * variants, invokes, converts any result, then releases every variant it created.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.MenuBar;
import jcw.Excel.Menus;

public class MenuBarJCW extends IDispatchJCW implements MenuBar, IDispatch {
   /**
    * Passes addRef straight to the base constructor; unlike the other constructors, it names no
    * interface id.
    */
   protected MenuBarJCW(int p, boolean addRef) throws ComJniException {
      super(p, addRef);
   }

   /**
    * Builds the wrapper from an existing unknown, requesting IDispatch.IID through the base
    * constructor.
    */
   protected MenuBarJCW(IUnknown originalUnknown) throws ComJniException {
      super(originalUnknown, IDispatch.IID);
   }

   protected MenuBarJCW(int p) throws ComJniException {
      super(p, IDispatch.IID);
   }

   protected MenuBarJCW(int p, Guid iid, boolean originalUnknownIsResponsibleForReleasingObj) throws ComJniException {
      super(p, iid, originalUnknownIsResponsibleForReleasingObj);
   }

   protected MenuBarJCW(int p, boolean doAddRef, boolean doQI) throws ComJniException {
      super(p, IDispatch.IID, doQI);
   }

   /**
    * A zero pointer yields null rather than a wrapper, so callers must null-check the result.
    */
   public static MenuBar getMenuBarFromComPtr(int p, boolean addRef) throws ComJniException {
      return p == 0 ? null : new MenuBarJCW(p, addRef);
   }

   public static MenuBar getMenuBarFromComPtr(int p) throws ComJniException {
      return p == 0 ? null : new MenuBarJCW(p);
   }

   public static MenuBar getMenuBarFromUnknown(IUnknown originalUnknown) throws ComJniException {
      return originalUnknown == null ? null : new MenuBarJCW(originalUnknown);
   }

   /**
    * The getters that return menu bars use this factory. A result pointer of 0 becomes null here
    * rather than a wrapper around nothing.
    */
   public static MenuBar convertComPtrToMenuBar(int p, boolean doQI) throws ComJniException {
      return p == 0 ? null : new MenuBarJCW(p, true, doQI);
   }

   @Override
   public Application getApplication() throws ComJniException {
      Application ret = null;
      // Reads with an empty argument array. The returned pointer is detached and wrapped before
      // retVar is released, so the wrapper is built while the variant still exists.
      Variant retVar = this.invoke(148, 1024, 2, new Variant[0], (int[])null);
      ret = Application.convertComPtrToApplication(retVar.detachUnknownPtr(), true);
      retVar.release();
      return ret;
   }

   @Override
   public int getCreator() throws ComJniException {
      int ret = 0;
      Variant retVar = this.invoke(149, 1024, 2, new Variant[0], (int[])null);
      ret = retVar.toInt();
      retVar.release();
      return ret;
   }

   @Override
   public IDispatch getParent() throws ComJniException {
      IDispatch ret = null;
      Variant retVar = this.invoke(150, 1024, 2, new Variant[0], (int[])null);
      ret = IDispatchJCW.convertComPtrToIDispatch(retVar.detachUnknownPtr(), true);
      retVar.release();
      return ret;
   }

   @Override
   public void activate() throws ComJniException {
      // Method-style call with mode 1 and no arguments. No value is converted, so the result is
      // released only when the invoke returned one.
      Variant retVar = this.invoke(304, 1024, 1, new Variant[0], (int[])null);
      if (retVar != null) {
         retVar.release();
      }

   }

   @Override
   public boolean getBuiltIn() throws ComJniException {
      boolean ret = false;
      Variant retVar = this.invoke(553, 1024, 2, new Variant[0], (int[])null);
      ret = retVar.getBoolean();
      retVar.release();
      return ret;
   }

   @Override
   public String getCaption() throws ComJniException {
      String ret = null;
      // Member id 139 serves both getCaption and setCaption; the read uses mode 2 with no
      // arguments.
      Variant retVar = this.invoke(139, 1024, 2, new Variant[0], (int[])null);
      ret = retVar.getString();
      retVar.release();
      return ret;
   }

   @Override
   public void setCaption(String val) throws ComJniException {
      // This method creates the argument variant, so it releases it after the invoke. The caller
      // passes only a plain String.
      Variant v0 = new Variant(val, (short)8, false);
      // Same member id as the read. The write differs only in the mode value 4 and the array {-3}
      // paired with the single argument.
      Variant retVar = this.invoke(139, 1024, 4, new Variant[]{v0}, new int[]{-3});
      v0.release();
      if (retVar != null) {
         retVar.release();
      }

   }

   @Override
   public void delete() throws ComJniException {
      Variant retVar = this.invoke(117, 1024, 1, new Variant[0], (int[])null);
      if (retVar != null) {
         retVar.release();
      }

   }

   @Override
   public int getIndex() throws ComJniException {
      int ret = 0;
      Variant retVar = this.invoke(486, 1024, 2, new Variant[0], (int[])null);
      ret = retVar.getInt();
      retVar.release();
      return ret;
   }

   @Override
   public Menus getMenus() throws ComJniException {
      Menus ret = null;
      Variant retVar = this.invoke(591, 1024, 2, new Variant[0], (int[])null);
      // Wrapping goes through MenusJCW, passing true as its second argument, just as the menu-bar
      // getters do.
      ret = MenusJCW.convertComPtrToMenus(retVar.detachUnknownPtr(), true);
      retVar.release();
      return ret;
   }

   @Override
   public void reset() throws ComJniException {
      // Same void pattern as activate and delete: no arguments, no conversion, and the result is
      // released only if present.
      Variant retVar = this.invoke(555, 1024, 1, new Variant[0], (int[])null);
      if (retVar != null) {
         retVar.release();
      }

   }
}
