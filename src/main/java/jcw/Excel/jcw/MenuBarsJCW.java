/*
 * Wraps a COM dispatch pointer as the MenuBars collection. Counting, indexed lookup, enumeration
 * and creating a menu bar each become one invoke keyed by a fixed member id. Returned menu bars
 * are detached from the result variant and wrapped by MenuBarJCW.convertComPtrToMenuBar, which
 * returns null for a zero pointer. The factories mirror MenuBarJCW's and also return null for a
 * zero pointer or a null unknown.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.MenuBar;
import jcw.Excel.MenuBars;

public class MenuBarsJCW extends IDispatchJCW implements MenuBars, IDispatch {
   protected MenuBarsJCW(int p, boolean addRef) throws ComJniException {
      super(p, addRef);
   }

   protected MenuBarsJCW(IUnknown originalUnknown) throws ComJniException {
      super(originalUnknown, IDispatch.IID);
   }

   protected MenuBarsJCW(int p) throws ComJniException {
      super(p, IDispatch.IID);
   }

   protected MenuBarsJCW(int p, Guid iid, boolean originalUnknownIsResponsibleForReleasingObj) throws ComJniException {
      super(p, iid, originalUnknownIsResponsibleForReleasingObj);
   }

   protected MenuBarsJCW(int p, boolean doAddRef, boolean doQI) throws ComJniException {
      super(p, IDispatch.IID, doQI);
   }

   /**
    * A zero pointer gives null; otherwise the pointer and addRef go unchanged to the base
    * constructor.
    */
   public static MenuBars getMenuBarsFromComPtr(int p, boolean addRef) throws ComJniException {
      return p == 0 ? null : new MenuBarsJCW(p, addRef);
   }

   public static MenuBars getMenuBarsFromComPtr(int p) throws ComJniException {
      return p == 0 ? null : new MenuBarsJCW(p);
   }

   public static MenuBars getMenuBarsFromUnknown(IUnknown originalUnknown) throws ComJniException {
      return originalUnknown == null ? null : new MenuBarsJCW(originalUnknown);
   }

   public static MenuBars convertComPtrToMenuBars(int p, boolean doQI) throws ComJniException {
      return p == 0 ? null : new MenuBarsJCW(p, true, doQI);
   }

   @Override
   public Application getApplication() throws ComJniException {
      Application ret = null;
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
   public MenuBar add() throws ComJniException {
      MenuBar ret = null;
      // The argument slot is filled with Variant.createNoParam(), so the call sends an explicitly
      // omitted argument instead of none. This method created that variant, so it releases it
      // after the invoke.
      Variant v0 = Variant.createNoParam();
      Variant retVar = this.invoke(181, 1024, 1, new Variant[]{v0}, (int[])null);
      v0.release();
      // If the detached pointer is 0, convertComPtrToMenuBar returns null, so add() then returns
      // null.
      ret = MenuBarJCW.convertComPtrToMenuBar(retVar.detachUnknownPtr(), true);
      retVar.release();
      return ret;
   }

   @Override
   public MenuBar add(Variant name) throws ComJniException {
      MenuBar ret = null;
      // The caller's name variant is passed as is and never released here, so the caller keeps
      // ownership and must release it.
      Variant retVar = this.invoke(181, 1024, 1, new Variant[]{name}, (int[])null);
      ret = MenuBarJCW.convertComPtrToMenuBar(retVar.detachUnknownPtr(), true);
      retVar.release();
      return ret;
   }

   @Override
   public int getCount() throws ComJniException {
      int ret = 0;
      // Count is read with mode 2 and no arguments, then taken out with getInt.
      Variant retVar = this.invoke(118, 1024, 2, new Variant[0], (int[])null);
      ret = retVar.getInt();
      retVar.release();
      return ret;
   }

   @Override
   public MenuBar get_Default(Variant index) throws ComJniException {
      MenuBar ret = null;
      // Member id 0 with the caller's index variant; getItem does the same lookup shape with id
      // 170. Neither releases index, so the caller still owns it.
      Variant retVar = this.invoke(0, 1024, 2, new Variant[]{index}, (int[])null);
      ret = MenuBarJCW.convertComPtrToMenuBar(retVar.detachUnknownPtr(), true);
      retVar.release();
      return ret;
   }

   @Override
   public MenuBar getItem(Variant index) throws ComJniException {
      MenuBar ret = null;
      Variant retVar = this.invoke(170, 1024, 2, new Variant[]{index}, (int[])null);
      ret = MenuBarJCW.convertComPtrToMenuBar(retVar.detachUnknownPtr(), true);
      retVar.release();
      return ret;
   }

   @Override
   public IUnknown get_NewEnum() throws ComJniException {
      IUnknown ret = null;
      // Member id -4 returns an object that is wrapped only as a plain IUnknown, not as a typed
      // wrapper.
      Variant retVar = this.invoke(-4, 1024, 2, new Variant[0], (int[])null);
      ret = IUnknownJCW.convertComPtrToIUnknown(retVar.detachUnknownPtr(), true);
      retVar.release();
      return ret;
   }
}
