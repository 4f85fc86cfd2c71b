/*
 * Exposes a COM menu item collection through the MenuItems interface by late binding. Getters call
 * the inherited invoke with an empty argument array. The add and addMenu calls fill a Variant
 * array in reverse order and pad omitted optional arguments with a no-param marker. Each result is
 * detached from the returned Variant and turned into an int, a typed MenuItem or Menu wrapper, or
 * a plain IDispatch or IUnknown wrapper, and then the Variant is released. The static factories
 * build a wrapper from a raw pointer or an IUnknown through one of the protected constructors.
 * Argument Variants a method creates are released by that method, while Variants handed in by the
 * caller are not released here.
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
import jcw.Excel.MenuItem;
import jcw.Excel.MenuItems;

/**
 * Late-bound wrapper over a menu item collection. Every member call goes through IDispatch invoke
 * with a fixed dispatch ID and 1024 as the locale. Flag 1 calls a method, 2 reads a property and 4
 * writes one.
 */
public class MenuItemsJCW extends IDispatchJCW implements MenuItems, IDispatch {
  /**
   * A zero pointer yields null instead of a wrapper. The same rule holds for every factory below.
   */
  public static MenuItems getMenuItemsFromComPtr(int p, boolean addRef) throws ComJniException {
    // This overload reaches the constructor that forwards addRef as ownedByWrapper and names no
    // interface, whereas the one-argument overload below asks for IDispatch.IID.
    return p == 0 ? null : new MenuItemsJCW(p, addRef);
  }

  public static MenuItems getMenuItemsFromComPtr(int p) throws ComJniException {
    // No ownership flag is given here, and the constructor passes IDispatch.IID to the base class
    // instead.
    return p == 0 ? null : new MenuItemsJCW(p);
  }

  /**
   * needsCopy is passed on as the copy flag. The pointer is always requested as IDispatch,
   * whatever the middle flag says.
   */
  public static MenuItems convertComPtrToMenuItems(int p, boolean needsCopy) throws ComJniException {
    return p == 0 ? null : new MenuItemsJCW(p, true, needsCopy);
  }

  /**
   * A null IUnknown gives null, not a wrapper.
   */
  public static MenuItems getMenuItemsFromUnknown(IUnknown unknownObj) throws ComJniException {
    return unknownObj == null ? null : new MenuItemsJCW(unknownObj);
  }

  /**
   * Hands the pointer and the ownership flag to IDispatchJCW unchanged, with no interface ID.
   */
  protected MenuItemsJCW(int iDispatch, boolean ownedByWrapper) throws ComJniException {
    super(iDispatch, ownedByWrapper);
  }

  /**
   * Asks the base class for IDispatch on a raw pointer.
   */
  protected MenuItemsJCW(int iDispatch) throws ComJniException {
    super(iDispatch, IDispatch.IID);
  }

  /**
   * Works like the pointer form, but starts from an IUnknown wrapper the caller already holds.
   */
  protected MenuItemsJCW(IUnknown iDispatch) throws ComJniException {
    super(iDispatch, IDispatch.IID);
  }

  /**
   * Reached from convertComPtrToMenuItems, which passes true as QI and its needsCopy as
   * copyOperation.
   */
  protected MenuItemsJCW(int iUnknown, boolean QI, boolean copyOperation) throws ComJniException {
    super(iUnknown, IDispatch.IID, copyOperation);
  }

  /**
   * This is the only constructor that lets the caller choose the interface ID instead of
   * IDispatch.
   */
  protected MenuItemsJCW(int iUnknown, Guid iid, boolean copyOperation) throws ComJniException {
    super(iUnknown, iid, copyOperation);
  }

  @Override
  public Application getApplication() throws ComJniException {
    // Order matters in every getter: the interface pointer is taken out of the result Variant
    // before that Variant is released.
    Variant var = super.invoke(148, 1024, 2, new Variant[] {}, null);
    // True is given as needsCopy, the flag that convertComPtrToMenuItems above forwards as
    // copyOperation.
    Application ret = Application.convertComPtrToApplication(var.detachUnknownPtr(), true);
    var.release(); var = null;
    return ret;
  }

  @Override
  public int getCreator() throws ComJniException {
    // Creator is read with toInt, unlike Count, which uses getInt.
    Variant var = super.invoke(149, 1024, 2, new Variant[] {}, null);
    int ret = var.toInt();
    var.release(); var = null;
    return ret;
  }

  @Override
  public com.inzoom.comjni.IDispatch getParent() throws ComJniException {
    // The parent comes back as a plain IDispatch wrapper rather than a typed one, so callers have
    // to query or cast it themselves.
    Variant var = super.invoke(150, 1024, 2, new Variant[] {}, null);
    com.inzoom.comjni.IDispatch ret = com.inzoom.comjni.jcw.IDispatchJCW.convertComPtrToIDispatch(var.detachUnknownPtr(), true);
    var.release(); var = null;
    return ret;
  }

  /**
   * The eight add overloads share one call. Each takes one more optional argument than the last
   * and puts it one slot further left, so the argument count alone decides how many marker slots
   * remain.
   */
  @Override
  public MenuItem add(String caption) throws ComJniException {
    // IDispatch takes arguments in reverse order, so the array is filled right to left. Caption,
    // the first argument, goes in the last slot, params[7]. Every slot this overload does not take
    // holds the no-param marker, which stands for an omitted optional argument.
    Variant[] params = new Variant[8];
    Variant param0 = null;
    // One no-param Variant is created and shared by every unused slot.
    param0 = Variant.createNoParam();
    params[0] = param0;
    Variant param1 = null;
    param1 = param0;
    params[1] = param1;
    Variant param2 = null;
    param2 = param0;
    params[2] = param2;
    Variant param3 = null;
    param3 = param0;
    params[3] = param3;
    Variant param4 = null;
    param4 = param0;
    params[4] = param4;
    Variant param5 = null;
    param5 = param0;
    params[5] = param5;
    Variant param6 = null;
    param6 = param0;
    params[6] = param6;
    Variant param7 = null;
    // Type 8 is VT_BSTR, so the caption travels as a string.
    param7 = new Variant(caption, (short)8, false);
    params[7] = param7;
    // Dispatch ID 181 is called as a method. All eight slots are always sent, even when only the
    // caption is given.
    Variant var = super.invoke(181, 1024, 1, params, null);
    // This method filled every slot itself, with the marker in 0 to 6 and the caption in 7, so
    // each slot is released after the call and then cleared.
    params[0].release();
    params[0] = null;
    params[1].release();
    params[1] = null;
    params[2].release();
    params[2] = null;
    params[3].release();
    params[3] = null;
    params[4].release();
    params[4] = null;
    params[5].release();
    params[5] = null;
    params[6].release();
    params[6] = null;
    // The cleanup and the conversion below run only when invoke returns normally, because nothing
    // here catches a ComJniException from the call.
    params[7].release();
    params[7] = null;
    MenuItem ret = MenuItemJCW.convertComPtrToMenuItem(var.detachUnknownPtr(), true);
    var.release(); var = null;
    return ret;
  }

  @Override
  public MenuItem add(String caption, Variant before) throws ComJniException {
    Variant[] params = new Variant[8];
    Variant param0 = null;
    param0 = Variant.createNoParam();
    params[0] = param0;
    Variant param1 = null;
    param1 = param0;
    params[1] = param1;
    Variant param2 = null;
    param2 = param0;
    params[2] = param2;
    Variant param3 = null;
    param3 = param0;
    params[3] = param3;
    Variant param4 = null;
    param4 = param0;
    params[4] = param4;
    Variant param5 = null;
    param5 = param0;
    params[5] = param5;
    // Before is the second argument, so it sits in slot 6, directly left of the caption in slot 7.
    Variant param6 = before;
    params[6] = param6;
    Variant param7 = null;
    param7 = new Variant(caption, (short)8, false);
    params[7] = param7;
    // This uses the same dispatch ID 181 and the same eight-slot array as the one-argument
    // overload, and the COM side sees before where the marker used to be.
    Variant var = super.invoke(181, 1024, 1, params, null);
    params[0].release();
    params[0] = null;
    params[1].release();
    params[1] = null;
    params[2].release();
    params[2] = null;
    params[3].release();
    params[3] = null;
    params[4].release();
    params[4] = null;
    params[5].release();
    params[5] = null;
    // Slot 6 holds the caller's before Variant, so it is cleared from the array but not released,
    // which leaves its release to the caller.
    params[6] = null;
    params[7].release();
    params[7] = null;
    MenuItem ret = MenuItemJCW.convertComPtrToMenuItem(var.detachUnknownPtr(), true);
    var.release(); var = null;
    return ret;
  }

  @Override
  public MenuItem add(String caption, Variant before, Variant beforeType) throws ComJniException {
    Variant[] params = new Variant[8];
    Variant param0 = null;
    param0 = Variant.createNoParam();
    params[0] = param0;
    Variant param1 = null;
    param1 = param0;
    params[1] = param1;
    Variant param2 = null;
    param2 = param0;
    params[2] = param2;
    Variant param3 = null;
    param3 = param0;
    params[3] = param3;
    Variant param4 = null;
    param4 = param0;
    params[4] = param4;
    // With three arguments the array reads [marker, marker, marker, marker, marker, beforeType,
    // before, caption], and each further argument takes the next slot to the left.
    Variant param5 = beforeType;
    params[5] = param5;
    Variant param6 = before;
    params[6] = param6;
    Variant param7 = null;
    param7 = new Variant(caption, (short)8, false);
    params[7] = param7;
    Variant var = super.invoke(181, 1024, 1, params, null);
    params[0].release();
    params[0] = null;
    params[1].release();
    params[1] = null;
    params[2].release();
    params[2] = null;
    params[3].release();
    params[3] = null;
    params[4].release();
    params[4] = null;
    // The release sequence skips the slots holding caller Variants, so only the marker slots and
    // the caption are released.
    params[5] = null;
    params[7].release();
    params[7] = null;
    MenuItem ret = MenuItemJCW.convertComPtrToMenuItem(var.detachUnknownPtr(), true);
    var.release(); var = null;
    return ret;
  }

  @Override
  public MenuItem add(String caption, Variant before, Variant beforeType, Variant compact) throws ComJniException {
    Variant[] params = new Variant[8];
    Variant param0 = null;
    param0 = Variant.createNoParam();
    params[0] = param0;
    Variant param1 = null;
    param1 = param0;
    params[1] = param1;
    Variant param2 = null;
    param2 = param0;
    params[2] = param2;
    Variant param3 = null;
    param3 = param0;
    params[3] = param3;
    // Compact, the fourth argument, goes in slot 4, so the marker remains in slots 0 to 3.
    Variant param4 = compact;
    params[4] = param4;
    Variant param5 = beforeType;
    params[5] = param5;
    Variant param6 = before;
    params[6] = param6;
    Variant param7 = null;
    param7 = new Variant(caption, (short)8, false);
    params[7] = param7;
    Variant var = super.invoke(181, 1024, 1, params, null);
    params[0].release();
    params[0] = null;
    params[1].release();
    params[1] = null;
    params[2].release();
    params[2] = null;
    params[3].release();
    params[3] = null;
    params[4] = null;
    params[7].release();
    params[7] = null;
    MenuItem ret = MenuItemJCW.convertComPtrToMenuItem(var.detachUnknownPtr(), true);
    var.release(); var = null;
    return ret;
  }

  @Override
  public MenuItem add(String caption, Variant before, Variant beforeType, Variant compact, Variant visible) throws ComJniException {
    Variant[] params = new Variant[8];
    Variant param0 = null;
    param0 = Variant.createNoParam();
    params[0] = param0;
    Variant param1 = null;
    param1 = param0;
    params[1] = param1;
    Variant param2 = null;
    param2 = param0;
    params[2] = param2;
    // Visible takes slot 3, and slots 0 to 2 still carry the marker.
    Variant param3 = visible;
    params[3] = param3;
    Variant param4 = compact;
    params[4] = param4;
    Variant param5 = beforeType;
    params[5] = param5;
    Variant param6 = before;
    params[6] = param6;
    Variant param7 = null;
    param7 = new Variant(caption, (short)8, false);
    params[7] = param7;
    Variant var = super.invoke(181, 1024, 1, params, null);
    params[0].release();
    params[0] = null;
    params[1].release();
    params[1] = null;
    params[2].release();
    params[2] = null;
    params[3] = null;
    params[7].release();
    params[7] = null;
    MenuItem ret = MenuItemJCW.convertComPtrToMenuItem(var.detachUnknownPtr(), true);
    var.release(); var = null;
    return ret;
  }

  @Override
  public MenuItem add(String caption, Variant before, Variant beforeType, Variant compact, Variant visible, Variant targetIndex) throws ComJniException {
    Variant[] params = new Variant[8];
    Variant param0 = null;
    param0 = Variant.createNoParam();
    params[0] = param0;
    Variant param1 = null;
    param1 = param0;
    params[1] = param1;
    // TargetIndex takes slot 2, which leaves the marker only in slots 0 and 1.
    Variant param2 = targetIndex;
    params[2] = param2;
    Variant param3 = visible;
    params[3] = param3;
    Variant param4 = compact;
    params[4] = param4;
    Variant param5 = beforeType;
    params[5] = param5;
    Variant param6 = before;
    params[6] = param6;
    Variant param7 = null;
    param7 = new Variant(caption, (short)8, false);
    params[7] = param7;
    Variant var = super.invoke(181, 1024, 1, params, null);
    params[0].release();
    params[0] = null;
    params[1].release();
    params[1] = null;
    params[2] = null;
    params[7].release();
    params[7] = null;
    MenuItem ret = MenuItemJCW.convertComPtrToMenuItem(var.detachUnknownPtr(), true);
    var.release(); var = null;
    return ret;
  }

  @Override
  public MenuItem add(String caption, Variant before, Variant beforeType, Variant compact, Variant visible, Variant targetIndex, Variant specialEffect) throws ComJniException {
    Variant[] params = new Variant[8];
    Variant param0 = null;
    param0 = Variant.createNoParam();
    params[0] = param0;
    // SpecialEffect takes slot 1, so slot 0 is the only one left with the marker.
    Variant param1 = specialEffect;
    params[1] = param1;
    Variant param2 = targetIndex;
    params[2] = param2;
    Variant param3 = visible;
    params[3] = param3;
    Variant param4 = compact;
    params[4] = param4;
    Variant param5 = beforeType;
    params[5] = param5;
    Variant param6 = before;
    params[6] = param6;
    Variant param7 = null;
    param7 = new Variant(caption, (short)8, false);
    params[7] = param7;
    Variant var = super.invoke(181, 1024, 1, params, null);
    params[0].release();
    params[0] = null;
    params[1] = null;
    params[7].release();
    params[7] = null;
    MenuItem ret = MenuItemJCW.convertComPtrToMenuItem(var.detachUnknownPtr(), true);
    var.release(); var = null;
    return ret;
  }

  @Override
  public MenuItem add(String caption, Variant before, Variant beforeType, Variant compact, Variant visible, Variant targetIndex, Variant specialEffect, Variant option) throws ComJniException {
    Variant[] params = new Variant[8];
    // With all eight arguments supplied no marker is created: option fills slot 0, and the caption
    // in slot 7 is the only Variant this method makes and releases.
    Variant param0 = option;
    params[0] = param0;
    Variant param1 = specialEffect;
    params[1] = param1;
    Variant param2 = targetIndex;
    params[2] = param2;
    Variant param3 = visible;
    params[3] = param3;
    Variant param4 = compact;
    params[4] = param4;
    Variant param5 = beforeType;
    params[5] = param5;
    Variant param6 = before;
    params[6] = param6;
    Variant param7 = null;
    param7 = new Variant(caption, (short)8, false);
    params[7] = param7;
    Variant var = super.invoke(181, 1024, 1, params, null);
    params[0] = null;
    params[7].release();
    params[7] = null;
    MenuItem ret = MenuItemJCW.convertComPtrToMenuItem(var.detachUnknownPtr(), true);
    var.release(); var = null;
    return ret;
  }

  /**
   * The addMenu overloads work like add with at most three arguments, caption, before and
   * beforeType, laid out right to left.
   */
  @Override
  public Menu addMenu(String caption) throws ComJniException {
    // The call uses dispatch ID 598, with the caption in slot 2 and one marker shared by slots 0
    // and 1, and all three slots are always sent.
    Variant[] params = new Variant[3];
    Variant param0 = null;
    param0 = Variant.createNoParam();
    params[0] = param0;
    Variant param1 = null;
    param1 = param0;
    params[1] = param1;
    Variant param2 = null;
    param2 = new Variant(caption, (short)8, false);
    params[2] = param2;
    Variant var = super.invoke(598, 1024, 1, params, null);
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
  public Menu addMenu(String caption, Variant before) throws ComJniException {
    Variant[] params = new Variant[3];
    Variant param0 = null;
    param0 = Variant.createNoParam();
    params[0] = param0;
    // Before is the second argument and so fills slot 1, which leaves the marker only in slot 0.
    Variant param1 = before;
    params[1] = param1;
    Variant param2 = null;
    param2 = new Variant(caption, (short)8, false);
    params[2] = param2;
    Variant var = super.invoke(598, 1024, 1, params, null);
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
  public Menu addMenu(String caption, Variant before, Variant beforeType) throws ComJniException {
    Variant[] params = new Variant[3];
    // Both optional slots come from the caller, so no marker is made and only the caption in slot
    // 2 is released after the call.
    Variant param0 = beforeType;
    params[0] = param0;
    Variant param1 = before;
    params[1] = param1;
    Variant param2 = null;
    param2 = new Variant(caption, (short)8, false);
    params[2] = param2;
    Variant var = super.invoke(598, 1024, 1, params, null);
    params[0] = null;
    params[2].release();
    params[2] = null;
    Menu ret = MenuJCW.convertComPtrToMenu(var.detachUnknownPtr(), true);
    var.release(); var = null;
    return ret;
  }

  @Override
  public int getCount() throws ComJniException {
    // Count is read as a property. It comes back through getInt.
    Variant var = super.invoke(118, 1024, 2, new Variant[] {}, null);
    int ret = var.getInt();
    var.release(); var = null;
    return ret;
  }

  @Override
  public com.inzoom.comjni.IDispatch get_Default(Variant index) throws ComJniException {
    // Dispatch ID 0 is the standard default-member ID, read as a property with the caller's index
    // as its only argument.
    Variant[] params = new Variant[1];
    Variant param0 = index;
    params[0] = param0;
    Variant var = super.invoke(0, 1024, 2, params, null);
    com.inzoom.comjni.IDispatch ret = com.inzoom.comjni.jcw.IDispatchJCW.convertComPtrToIDispatch(var.detachUnknownPtr(), true);
    var.release(); var = null;
    return ret;
  }

  @Override
  public com.inzoom.comjni.IDispatch getItem(Variant index) throws ComJniException {
    // Item, dispatch ID 170, takes the index the same way as the default member and likewise
    // leaves the index Variant unreleased for the caller.
    Variant[] params = new Variant[1];
    Variant param = index;
    params[0] = param;
    Variant var = super.invoke(170, 1024, 2, params, null);
    // Both lookups here return an untyped IDispatch wrapper, unlike the menu collection, which
    // returns typed Menu wrappers.
    com.inzoom.comjni.IDispatch ret = com.inzoom.comjni.jcw.IDispatchJCW.convertComPtrToIDispatch(var.detachUnknownPtr(), true);
    var.release(); var = null;
    return ret;
  }

  @Override
  public com.inzoom.comjni.IUnknown get_NewEnum() throws ComJniException {
    // Dispatch ID -4 is the standard new-enumerator member. The result is returned as a bare
    // IUnknown.
    Variant var = super.invoke(-4, 1024, 2, new Variant[] {}, null);
    com.inzoom.comjni.IUnknown ret = com.inzoom.comjni.jcw.IUnknownJCW.convertComPtrToIUnknown(var.detachUnknownPtr(), true);
    var.release(); var = null;
    return ret;
  }
}
