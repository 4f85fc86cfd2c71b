/*
 * Wraps a COM dispatch pointer as the Menu interface, forwarding each property read, property
 * write and the delete call to the late-bound invoke of the base wrapper. Static factories turn a
 * raw pointer or an IUnknown into a wrapper and return null for a zero pointer or null object.
 * Each accessor invokes by member id, converts the returned Variant to a Java value or another
 * wrapper, then releases the Variant.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Menu;
import jcw.Excel.MenuItems;

public class MenuJCW extends IDispatchJCW implements Menu, IDispatch {
  /**
   * The addRef flag is handed to the base constructor as its ownership flag.
   */
  public static Menu getMenuFromComPtr(int p, boolean addRef) throws ComJniException {
    return p == 0 ? null : new MenuJCW(p, addRef);
  }

  public static Menu getMenuFromComPtr(int p) throws ComJniException {
    return p == 0 ? null : new MenuJCW(p);
  }

  /**
   * The true argument only selects the three-argument constructor, which asks the base for
   * IDispatch.IID and passes needsCopy as the copy flag.
   */
  public static Menu convertComPtrToMenu(int p, boolean needsCopy) throws ComJniException {
    return p == 0 ? null : new MenuJCW(p, true, needsCopy);
  }

  public static Menu getMenuFromUnknown(IUnknown unknownObj) throws ComJniException {
    return unknownObj == null ? null : new MenuJCW(unknownObj);
  }

  protected MenuJCW(int iDispatch, boolean ownedByWrapper) throws ComJniException {
    super(iDispatch, ownedByWrapper);
  }

  protected MenuJCW(int iDispatch) throws ComJniException {
    super(iDispatch, IDispatch.IID);
  }

  protected MenuJCW(IUnknown iDispatch) throws ComJniException {
    super(iDispatch, IDispatch.IID);
  }

  protected MenuJCW(int iUnknown, boolean QI, boolean copyOperation) throws ComJniException {
    super(iUnknown, IDispatch.IID, copyOperation);
  }

  protected MenuJCW(int iUnknown, Guid iid, boolean copyOperation) throws ComJniException {
    super(iUnknown, iid, copyOperation);
  }

  @Override
  public Application getApplication() throws ComJniException {
    // Property reads use flag 2 with an empty argument array and no named arguments.
    Variant var = super.invoke(148, 1024, 2, new Variant[] {}, null);
    // The interface pointer is detached from var before var is released, so the new Application
    // wrapper takes over that pointer.
    Application ret = Application.convertComPtrToApplication(var.detachUnknownPtr(), true);
    var.release(); var = null;
    return ret;
  }

  @Override
  public int getCreator() throws ComJniException {
    Variant var = super.invoke(149, 1024, 2, new Variant[] {}, null);
    int ret = var.toInt();
    var.release(); var = null;
    return ret;
  }

  @Override
  public com.inzoom.comjni.IDispatch getParent() throws ComJniException {
    Variant var = super.invoke(150, 1024, 2, new Variant[] {}, null);
    // The parent comes back as a plain IDispatch wrapper rather than a typed interface.
    com.inzoom.comjni.IDispatch ret = com.inzoom.comjni.jcw.IDispatchJCW.convertComPtrToIDispatch(var.detachUnknownPtr(), true);
    var.release(); var = null;
    return ret;
  }

  @Override
  public String getCaption() throws ComJniException {
    Variant var = super.invoke(139, 1024, 2, new Variant[] {}, null);
    String ret = var.getString();
    var.release(); var = null;
    return ret;
  }

  @Override
  public void setCaption(String caption) throws ComJniException {
    Variant[] params = new Variant[1];
    Variant param = null;
    // The caption is wrapped in a Variant with type code 8 before the call.
    param = new Variant(caption, (short)8, false);
    params[0] = param;
    // A write reuses getCaption's member id 139 with flag 4 and the single named argument id -3.
    Variant var = super.invoke(139, 1024, 4, params, new int[] {-3});
    params[0].release();
    params[0] = null;
    // A write or method call may return no Variant, so the release is guarded, unlike in the
    // getters.
    if (var != null) {
      var.release(); var = null;
    }
  }

  @Override
  public void delete() throws ComJniException {
    // Delete is invoked with flag 1 and no arguments, unlike the property reads.
    Variant var = super.invoke(117, 1024, 1, new Variant[] {}, null);
    if (var != null) {
      var.release(); var = null;
    }
  }

  @Override
  public boolean getEnabled() throws ComJniException {
    Variant var = super.invoke(600, 1024, 2, new Variant[] {}, null);
    boolean ret = var.getBoolean();
    var.release(); var = null;
    return ret;
  }

  @Override
  public void setEnabled(boolean enabled) throws ComJniException {
    Variant[] params = new Variant[1];
    Variant param = null;
    param = new Variant(enabled, false);
    params[0] = param;
    Variant var = super.invoke(600, 1024, 4, params, new int[] {-3});
    params[0].release();
    params[0] = null;
    if (var != null) {
      var.release(); var = null;
    }
  }

  @Override
  public int getIndex() throws ComJniException {
    Variant var = super.invoke(486, 1024, 2, new Variant[] {}, null);
    // Reads with getInt, while getCreator uses toInt.
    int ret = var.getInt();
    var.release(); var = null;
    return ret;
  }

  @Override
  public MenuItems getMenuItems() throws ComJniException {
    Variant var = super.invoke(593, 1024, 2, new Variant[] {}, null);
    // The item collection is built from the detached pointer the same way getApplication builds
    // its wrapper.
    MenuItems ret = MenuItemsJCW.convertComPtrToMenuItems(var.detachUnknownPtr(), true);
    var.release(); var = null;
    return ret;
  }
}
