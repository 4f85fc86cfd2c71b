/*
 * Wraps a COM dispatch pointer as a MenuItem and maps each property and the delete method onto one
 * invoke keyed by a fixed member id. Caption, checked, enabled, help context id, help file,
 * on-action and status bar each share one id between getter and setter. The getter and setter
 * differ only in the mode value and the {-3} array sent with the written value. Setters create an
 * argument variant, invoke, then release it and any result; getters convert the result variant and
 * then release it. Zero pointers and null unknowns given to the factories produce null.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.MenuItem;

public class MenuItemJCW extends IDispatchJCW implements MenuItem, IDispatch {
   /**
    * Passes addRef through unchanged; the other constructors name IDispatch.IID or a given iid
    * instead.
    */
   protected MenuItemJCW(int p, boolean addRef) throws ComJniException {
      super(p, addRef);
   }

   protected MenuItemJCW(IUnknown originalUnknown) throws ComJniException {
      super(originalUnknown, IDispatch.IID);
   }

   protected MenuItemJCW(int p) throws ComJniException {
      super(p, IDispatch.IID);
   }

   /**
    * Passes the given iid and release flag to the base constructor unchanged; the static factories
    * never call this one.
    */
   protected MenuItemJCW(int p, Guid iid, boolean originalUnknownIsResponsibleForReleasingObj) throws ComJniException {
      super(p, iid, originalUnknownIsResponsibleForReleasingObj);
   }

   protected MenuItemJCW(int p, boolean doAddRef, boolean doQI) throws ComJniException {
      super(p, IDispatch.IID, doQI);
   }

   /**
    * A zero pointer gives null, so no wrapper ever holds pointer 0 through these factories.
    */
   public static MenuItem getMenuItemFromComPtr(int p, boolean addRef) throws ComJniException {
      return p == 0 ? null : new MenuItemJCW(p, addRef);
   }

   public static MenuItem getMenuItemFromComPtr(int p) throws ComJniException {
      return p == 0 ? null : new MenuItemJCW(p);
   }

   public static MenuItem getMenuItemFromUnknown(IUnknown originalUnknown) throws ComJniException {
      return originalUnknown == null ? null : new MenuItemJCW(originalUnknown);
   }

   public static MenuItem convertComPtrToMenuItem(int p, boolean doQI) throws ComJniException {
      return p == 0 ? null : new MenuItemJCW(p, true, doQI);
   }

   @Override
   public Application getApplication() throws ComJniException {
      Application ret = null;
      Variant retVar = this.invoke(148, 1024, 2, new Variant[0], (int[])null);
      // The pointer is detached from retVar before retVar is released, and
      // Application.convertComPtrToApplication wraps it with true as its second argument.
      ret = Application.convertComPtrToApplication(retVar.detachUnknownPtr(), true);
      retVar.release();
      return ret;
   }

   @Override
   public int getCreator() throws ComJniException {
      int ret = 0;
      Variant retVar = this.invoke(149, 1024, 2, new Variant[0], (int[])null);
      // Creator is taken with toInt, while the other int reads in this class use getInt.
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
   public String getCaption() throws ComJniException {
      String ret = null;
      Variant retVar = this.invoke(139, 1024, 2, new Variant[0], (int[])null);
      ret = retVar.getString();
      retVar.release();
      return ret;
   }

   @Override
   public void setCaption(String val) throws ComJniException {
      // Strings are wrapped with type code 8, the same as in the help-file, on-action and
      // status-bar setters.
      Variant v0 = new Variant(val, (short)8, false);
      Variant retVar = this.invoke(139, 1024, 4, new Variant[]{v0}, new int[]{-3});
      v0.release();
      if (retVar != null) {
         retVar.release();
      }

   }

   @Override
   public boolean getChecked() throws ComJniException {
      boolean ret = false;
      // Id 599 is shared with setChecked; the result variant is converted with getBoolean before
      // it is released.
      Variant retVar = this.invoke(599, 1024, 2, new Variant[0], (int[])null);
      ret = retVar.getBoolean();
      retVar.release();
      return ret;
   }

   @Override
   public void setChecked(boolean val) throws ComJniException {
      // Booleans use the two-argument Variant constructor with no explicit type code, unlike the
      // string and int setters.
      Variant v0 = new Variant(val, false);
      Variant retVar = this.invoke(599, 1024, 4, new Variant[]{v0}, new int[]{-3});
      v0.release();
      if (retVar != null) {
         retVar.release();
      }

   }

   @Override
   public void delete() throws ComJniException {
      // Void call with mode 1 and no arguments. The result is released only if the invoke returned
      // one, since nothing is converted.
      Variant retVar = this.invoke(117, 1024, 1, new Variant[0], (int[])null);
      if (retVar != null) {
         retVar.release();
      }

   }

   @Override
   public boolean getEnabled() throws ComJniException {
      boolean ret = false;
      // Id 600 is shared with setEnabled; a read gives the current flag through getBoolean.
      Variant retVar = this.invoke(600, 1024, 2, new Variant[0], (int[])null);
      ret = retVar.getBoolean();
      retVar.release();
      return ret;
   }

   @Override
   public void setEnabled(boolean val) throws ComJniException {
      Variant v0 = new Variant(val, false);
      Variant retVar = this.invoke(600, 1024, 4, new Variant[]{v0}, new int[]{-3});
      v0.release();
      if (retVar != null) {
         retVar.release();
      }

   }

   @Override
   public int getHelpContextID() throws ComJniException {
      int ret = 0;
      Variant retVar = this.invoke(355, 1024, 2, new Variant[0], (int[])null);
      ret = retVar.getInt();
      retVar.release();
      return ret;
   }

   @Override
   public void setHelpContextID(int val) throws ComJniException {
      // Ints are wrapped with type code 3. getHelpContextID reads the same id 355 back with
      // getInt.
      Variant v0 = new Variant(val, (short)3, false);
      Variant retVar = this.invoke(355, 1024, 4, new Variant[]{v0}, new int[]{-3});
      v0.release();
      if (retVar != null) {
         retVar.release();
      }

   }

   @Override
   public String getHelpFile() throws ComJniException {
      String ret = null;
      // Id 360 is shared with setHelpFile; the value comes back through getString.
      Variant retVar = this.invoke(360, 1024, 2, new Variant[0], (int[])null);
      ret = retVar.getString();
      retVar.release();
      return ret;
   }

   @Override
   public void setHelpFile(String val) throws ComJniException {
      Variant v0 = new Variant(val, (short)8, false);
      Variant retVar = this.invoke(360, 1024, 4, new Variant[]{v0}, new int[]{-3});
      v0.release();
      if (retVar != null) {
         retVar.release();
      }

   }

   @Override
   public int getIndex() throws ComJniException {
      int ret = 0;
      // Index uses id 486, the same id MenuBarJCW.getIndex reads; it is read only and has no
      // setter here.
      Variant retVar = this.invoke(486, 1024, 2, new Variant[0], (int[])null);
      ret = retVar.getInt();
      retVar.release();
      return ret;
   }

   @Override
   public String getOnAction() throws ComJniException {
      String ret = null;
      // Id 596 is shared with setOnAction; the stored string is returned as read.
      Variant retVar = this.invoke(596, 1024, 2, new Variant[0], (int[])null);
      ret = retVar.getString();
      retVar.release();
      return ret;
   }

   @Override
   public void setOnAction(String val) throws ComJniException {
      Variant v0 = new Variant(val, (short)8, false);
      // Same write shape as the other string setters: mode 4, one argument, and {-3} as its paired
      // array.
      Variant retVar = this.invoke(596, 1024, 4, new Variant[]{v0}, new int[]{-3});
      v0.release();
      if (retVar != null) {
         retVar.release();
      }

   }

   @Override
   public String getStatusBar() throws ComJniException {
      String ret = null;
      // Id 386 is shared with setStatusBar, and the text comes back through getString.
      Variant retVar = this.invoke(386, 1024, 2, new Variant[0], (int[])null);
      ret = retVar.getString();
      retVar.release();
      return ret;
   }

   @Override
   public void setStatusBar(String val) throws ComJniException {
      Variant v0 = new Variant(val, (short)8, false);
      // The argument variant is released right after the invoke, whether or not a result variant
      // came back.
      Variant retVar = this.invoke(386, 1024, 4, new Variant[]{v0}, new int[]{-3});
      v0.release();
      if (retVar != null) {
         retVar.release();
      }

   }
}
