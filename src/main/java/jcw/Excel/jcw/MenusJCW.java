/*
 * Exposes a COM menu collection through the Menus interface with the same late-binding pattern as
 * the menu item wrapper. Getters invoke with no arguments. The add method fills a three-slot
 * Variant array right to left with the caption last, and pads omitted arguments with a shared
 * no-param marker. Lookups through the default member and Item return typed Menu wrappers built by
 * MenuJCW, and the enumerator comes back as a bare IUnknown. The static factories pick among the
 * protected constructors to build the wrapper.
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
import jcw.Excel.Menu;
import jcw.Excel.Menus;

/**
 * Late-bound wrapper over a menu collection. Calls go through IDispatch invoke with locale 1024:
 * flag 1 for methods, 2 for property reads.
 */
public class MenusJCW extends IDispatchJCW implements Menus, IDispatch {
  public static Menus getMenusFromComPtr(int p, boolean addRef) throws ComJniException {
    // Here addRef is forwarded as the ownership flag, whereas the one-argument overload below asks
    // for IDispatch.IID.
    return p == 0 ? null : new MenusJCW(p, addRef);
  }

  public static Menus getMenusFromComPtr(int p) throws ComJniException {
    // This form takes no ownership flag and requests IDispatch.IID.
    return p == 0 ? null : new MenusJCW(p);
  }

  /**
   * needsCopy is passed on as the copy flag. The pointer is always requested as IDispatch.
   */
  public static Menus convertComPtrToMenus(int p, boolean needsCopy) throws ComJniException {
    return p == 0 ? null : new MenusJCW(p, true, needsCopy);
  }

  /**
   * A null IUnknown gives null, not a wrapper.
   */
  public static Menus getMenusFromUnknown(IUnknown unknownObj) throws ComJniException {
    return unknownObj == null ? null : new MenusJCW(unknownObj);
  }

  protected MenusJCW(int iDispatch, boolean ownedByWrapper) throws ComJniException {
    super(iDispatch, ownedByWrapper);
  }

  protected MenusJCW(int iDispatch) throws ComJniException {
    super(iDispatch, IDispatch.IID);
  }

  protected MenusJCW(IUnknown iDispatch) throws ComJniException {
    super(iDispatch, IDispatch.IID);
  }

  /**
   * Reached from convertComPtrToMenus, which passes its needsCopy here as copyOperation.
   */
  protected MenusJCW(int iUnknown, boolean QI, boolean copyOperation) throws ComJniException {
    super(iUnknown, IDispatch.IID, copyOperation);
  }

  /**
   * This is the only constructor that takes the interface ID from the caller.
   */
  protected MenusJCW(int iUnknown, Guid iid, boolean copyOperation) throws ComJniException {
    super(iUnknown, iid, copyOperation);
  }

  @Override
  public Application getApplication() throws ComJniException {
    // The interface pointer is taken out of the result before the result Variant is released.
    Variant var = super.invoke(148, 1024, 2, new Variant[] {}, null);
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
    // The parent is returned untyped, as a plain IDispatch wrapper.
    com.inzoom.comjni.IDispatch ret = com.inzoom.comjni.jcw.IDispatchJCW.convertComPtrToIDispatch(var.detachUnknownPtr(), true);
    var.release(); var = null;
    return ret;
  }

  @Override
  public Menu add(String caption) throws ComJniException {
    // The layout matches the item collection's addMenu, with the caption in slot 2 and the shared
    // marker in slots 0 and 1.
    Variant[] params = new Variant[3];
    Variant param0 = null;
    param0 = Variant.createNoParam();
    params[0] = param0;
    Variant param1 = null;
    param1 = param0;
    params[1] = param1;
    Variant param2 = null;
    // Type 8 is VT_BSTR, so the caption travels as a string.
    param2 = new Variant(caption, (short)8, false);
    params[2] = param2;
    // Dispatch ID 181 is called as a method with all three slots filled.
    Variant var = super.invoke(181, 1024, 1, params, null);
    params[0].release();
    params[0] = null;
    params[1].release();
    params[1] = null;
    params[2].release();
    params[2] = null;
    Menu ret = MenuJCW.convertComPtrToMenu(var.detachUnknownPtr(), true);
    var.release(); var = null;
    return ret;
  }

  @Override
  public Menu add(String caption, Variant before) throws ComJniException {
    Variant[] params = new Variant[3];
    Variant param0 = null;
    param0 = Variant.createNoParam();
    params[0] = param0;
    // Before is the second argument, so it fills slot 1 and is cleared after the call without
    // being released.
    Variant param1 = before;
    params[1] = param1;
    Variant param2 = null;
    param2 = new Variant(caption, (short)8, false);
    params[2] = param2;
    Variant var = super.invoke(181, 1024, 1, params, null);
    params[0].release();
    params[0] = null;
    params[1] = null;
    params[2].release();
    params[2] = null;
    Menu ret = MenuJCW.convertComPtrToMenu(var.detachUnknownPtr(), true);
    var.release(); var = null;
    return ret;
  }

  @Override
  public Menu add(String caption, Variant before, Variant beforeType) throws ComJniException {
    Variant[] params = new Variant[3];
    // With all three arguments given no marker is created, and only the caption Variant made here
    // is released.
    Variant param0 = beforeType;
    params[0] = param0;
    Variant param1 = before;
    params[1] = param1;
    Variant param2 = null;
    param2 = new Variant(caption, (short)8, false);
    params[2] = param2;
    Variant var = super.invoke(181, 1024, 1, params, null);
    params[0] = null;
    params[2].release();
    params[2] = null;
    Menu ret = MenuJCW.convertComPtrToMenu(var.detachUnknownPtr(), true);
    var.release(); var = null;
    return ret;
  }

  @Override
  public int getCount() throws ComJniException {
    Variant var = super.invoke(118, 1024, 2, new Variant[] {}, null);
    int ret = var.getInt();
    var.release(); var = null;
    return ret;
  }

  @Override
  public Menu get_Default(Variant index) throws ComJniException {
    // Dispatch ID 0 is the standard default member. The index is passed as the only argument and
    // left for the caller to release.
    Variant[] params = new Variant[1];
    Variant param0 = index;
    params[0] = param0;
    Variant var = super.invoke(0, 1024, 2, params, null);
    // Unlike the item collection, both lookups here wrap the result as a typed Menu through
    // MenuJCW.
    Menu ret = MenuJCW.convertComPtrToMenu(var.detachUnknownPtr(), true);
    var.release(); var = null;
    return ret;
  }

  @Override
  public Menu getItem(Variant index) throws ComJniException {
    Variant[] params = new Variant[1];
    Variant param = index;
    params[0] = param;
    // Item uses dispatch ID 170 with the same single index argument.
    Variant var = super.invoke(170, 1024, 2, params, null);
    Menu ret = MenuJCW.convertComPtrToMenu(var.detachUnknownPtr(), true);
    var.release(); var = null;
    return ret;
  }

  @Override
  public com.inzoom.comjni.IUnknown get_NewEnum() throws ComJniException {
    // -4 is the standard new-enumerator ID. The result is a bare IUnknown.
    Variant var = super.invoke(-4, 1024, 2, new Variant[] {}, null);
    com.inzoom.comjni.IUnknown ret = com.inzoom.comjni.jcw.IUnknownJCW.convertComPtrToIUnknown(var.detachUnknownPtr(), true);
    var.release(); var = null;
    return ret;
  }
}
