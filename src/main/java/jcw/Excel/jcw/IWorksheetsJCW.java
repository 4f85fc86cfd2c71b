/*
 * Wraps a native COM interface pointer for a worksheet collection and turns each Java method into
 * a vtblCall on that pointer. The static factories and constructors bind the wrapper to a pointer,
 * and each accessor or action then follows the same steps: build a Variant array, make the call
 * with a fixed slot number, read any out-slot, then release every Variant. Optional arguments are
 * filled with a no-param Variant, so every overload of one operation sends the same argument
 * count. Object results are detached from their out-Variant and wrapped in a new Java wrapper
 * before the release loop runs.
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
import jcw.Excel.HPageBreaks;
import jcw.Excel.IWorksheets;
import jcw.Excel.Range;
import jcw.Excel.VPageBreaks;

/**
 * Each overridden method passes IWorksheets.IID with its slot number, so the call is made against
 * that interface even when the instance was built through a constructor that took a different iid.
 */
public class IWorksheetsJCW
  extends IDispatchJCW
  implements IWorksheets, IDispatch
{
  /**
   * A zero pointer yields null instead of a wrapper, so callers must null-check; addRef is passed
   * straight to the superclass.
   */
  public static IWorksheets getIWorksheetsFromComPtr(int comPtr, boolean addRef)
    throws ComJniException
  {
    return comPtr == 0 ? null : new IWorksheetsJCW(comPtr, addRef);
  }
  
  /**
   * Same zero-to-null rule, but this overload binds through the IWorksheets.IID constructor
   * instead of taking an addRef flag.
   */
  public static IWorksheets getIWorksheetsFromComPtr(int comPtr)
    throws ComJniException
  {
    return comPtr == 0 ? null : new IWorksheetsJCW(comPtr);
  }
  
  /**
   * A null IUnknown yields null; otherwise the wrapper is bound to IWorksheets.IID from that
   * object.
   */
  public static IWorksheets getIWorksheetsFromUnknown(IUnknown unknown)
    throws ComJniException
  {
    return unknown == null ? null : new IWorksheetsJCW(unknown);
  }
  
  /**
   * Differs from getIWorksheetsFromComPtr(int, boolean) only by routing through the three-argument
   * constructor, which binds with IWorksheets.IID as well as addRef.
   */
  public static IWorksheets convertComPtrToIWorksheets(int comPtr, boolean addRef)
    throws ComJniException
  {
    return comPtr == 0 ? null : new IWorksheetsJCW(comPtr, true, addRef);
  }
  
  /**
   * Protected so that instances come from the static factories, which filter out zero pointers
   * before reaching here.
   */
  protected IWorksheetsJCW(int comPtr, boolean addRef)
    throws ComJniException
  {
    super(comPtr, addRef);
  }
  
  /**
   * Binds the pointer with IWorksheets.IID; no addRef choice is made here.
   */
  protected IWorksheetsJCW(int comPtr)
    throws ComJniException
  {
    super(comPtr, IWorksheets.IID);
  }
  
  /**
   * Lets a caller bind with an interface id other than IWorksheets.IID.
   */
  protected IWorksheetsJCW(int comPtr, Guid iid)
    throws ComJniException
  {
    super(comPtr, iid);
  }
  
  protected IWorksheetsJCW(IUnknown unknown)
    throws ComJniException
  {
    super(unknown, IWorksheets.IID);
  }
  
  protected IWorksheetsJCW(IUnknown unknown, Guid iid)
    throws ComJniException
  {
    super(unknown, iid);
  }
  
  /**
   * The convert flag is never read; it only tells this overload apart from the (int, boolean) one,
   * which passes no iid.
   */
  protected IWorksheetsJCW(int comPtr, boolean convert, boolean addRef)
    throws ComJniException
  {
    super(comPtr, IWorksheets.IID, addRef);
  }
  
  /**
   * The most general pointer constructor, with both the iid and the addRef choice left to the
   * caller.
   */
  protected IWorksheetsJCW(int comPtr, Guid iid, boolean addRef)
    throws ComJniException
  {
    super(comPtr, iid, addRef);
  }
  
  @Override
  public Application getApplication()
    throws ComJniException
  {
    Application application = (Application)null;
    // A single out-slot is built from a null Application with the flag set to true; in this file
    // true marks out-slots and false marks plain inputs.
    Variant[] args = { new Variant(application, true) };
    vtblCall(28, args, IWorksheets.IID);
    // The pointer is detached and wrapped with addRef false, so the wrapper holds the reference
    // the call returned; a zero pointer gives null through the factory.
    Application result = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
    // Every Variant in the array is released after its value has been read, including the out-slot
    // already emptied by the detach.
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return result;
  }
  
  @Override
  public int getCreator()
    throws ComJniException
  {
    // An integer out-slot starts at 0; after the call it carries the value written through it.
    Variant[] args = { new Variant(0, (short)3, true) };
    vtblCall(32, args, IWorksheets.IID);
    // Read with toInt, while getCount reads its out-slot of the same shape with getInt.
    int creator = args[0].toInt();
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return creator;
  }
  
  @Override
  public IDispatch getParent()
    throws ComJniException
  {
    IDispatch dispatch = (IDispatch)null;
    Variant[] args = { new Variant(dispatch, true) };
    vtblCall(36, args, IWorksheets.IID);
    // Comes back as a plain IDispatch wrapper, since the parent's type is not fixed by this
    // interface.
    IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return result;
  }
  
  @Override
  public IDispatch add()
    throws ComJniException
  {
    // One no-param Variant serves every unused optional slot; createVTblVArg wraps it again for
    // each position.
    Variant noParam = Variant.createNoParam();
    IDispatch dispatch = (IDispatch)null;
    // Layout is four optional inputs, the fixed 1024, then the out-slot, so the result is always
    // at index 5; the overloads below only replace no-param slots from the left.
    Variant[] args = { createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), new Variant(1024), new Variant(dispatch, true) };
    vtblCall(40, args, IWorksheets.IID);
    // Index 5 must match the array layout above; adding or removing an argument would shift it.
    IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[5].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return result;
  }
  
  @Override
  public IDispatch add(Variant variant)
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam();
    IDispatch dispatch = (IDispatch)null;
    // Example: add(v) sends [v, no-param, no-param, no-param, 1024, out], and the result is still
    // read from index 5.
    Variant[] args = { createVTblVArg(variant), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), new Variant(1024), new Variant(dispatch, true) };
    vtblCall(40, args, IWorksheets.IID);
    IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[5].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return result;
  }
  
  @Override
  public IDispatch add(Variant variant1, Variant variant2)
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam();
    IDispatch dispatch = (IDispatch)null;
    // The first two positions are filled, the last two stay no-param; the order of the caller's
    // arguments fixes their meaning.
    Variant[] args = { createVTblVArg(variant1), createVTblVArg(variant2), createVTblVArg(noParam), createVTblVArg(noParam), new Variant(1024), new Variant(dispatch, true) };
    vtblCall(40, args, IWorksheets.IID);
    IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[5].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return result;
  }
  
  @Override
  public IDispatch add(Variant variant1, Variant variant2, Variant variant3)
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam();
    IDispatch dispatch = (IDispatch)null;
    // Only the fourth optional position is left as no-param.
    Variant[] args = { createVTblVArg(variant1), createVTblVArg(variant2), createVTblVArg(variant3), createVTblVArg(noParam), new Variant(1024), new Variant(dispatch, true) };
    vtblCall(40, args, IWorksheets.IID);
    IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[5].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return result;
  }
  
  @Override
  public IDispatch add(Variant variant1, Variant variant2, Variant variant3, Variant variant4)
    throws ComJniException
  {
    IDispatch dispatch = (IDispatch)null;
    // All four optional positions come from the caller, so no no-param Variant is created here.
    Variant[] args = { createVTblVArg(variant1), createVTblVArg(variant2), createVTblVArg(variant3), createVTblVArg(variant4), new Variant(1024), new Variant(dispatch, true) };
    vtblCall(40, args, IWorksheets.IID);
    IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[5].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return result;
  }
  
  @Override
  public void copy()
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam();
    // Copy takes two optional inputs plus the 1024, with no out-slot, so nothing is read back
    // after the call.
    Variant[] args = { createVTblVArg(noParam), createVTblVArg(noParam), new Variant(1024) };
    vtblCall(44, args, IWorksheets.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  @Override
  public void copy(Variant variant)
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam();
    // The single argument always fills the first position; there is no way to fill only the second
    // except through the two-argument overload with a no-param first value.
    Variant[] args = { createVTblVArg(variant), createVTblVArg(noParam), new Variant(1024) };
    vtblCall(44, args, IWorksheets.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  @Override
  public void copy(Variant variant1, Variant variant2)
    throws ComJniException
  {
    // Uses the same slot as the other copy overloads, with both inputs from the caller.
    Variant[] args = { createVTblVArg(variant1), createVTblVArg(variant2), new Variant(1024) };
    vtblCall(44, args, IWorksheets.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  @Override
  public int getCount()
    throws ComJniException
  {
    Variant[] args = { new Variant(0, (short)3, true) };
    vtblCall(48, args, IWorksheets.IID);
    // The count is read before the release loop, since releasing the out-slot first would lose the
    // value.
    int count = args[0].getInt();
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return count;
  }
  
  @Override
  public void delete()
    throws ComJniException
  {
    // The only argument is the 1024, so this call takes no input and returns nothing.
    Variant[] args = { new Variant(1024) };
    vtblCall(52, args, IWorksheets.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  @Override
  public void fillAcrossSheets(Range range)
    throws ComJniException
  {
    // The one-argument form sends -4104 as the type, so fillAcrossSheets(r) behaves like
    // fillAcrossSheets(r, -4104); the range goes in as an input Variant, not through
    // createVTblVArg.
    Variant[] args = { new Variant(range, false), new Variant(-4104, (short)3, false), new Variant(1024) };
    vtblCall(56, args, IWorksheets.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  @Override
  public void fillAcrossSheets(Range range, int type)
    throws ComJniException
  {
    // The type is sent as an input integer Variant with the out flag false, unlike the true flag
    // on integer out-slots.
    Variant[] args = { new Variant(range, false), new Variant(type, (short)3, false), new Variant(1024) };
    vtblCall(56, args, IWorksheets.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  @Override
  public IDispatch getItem(Variant index)
    throws ComJniException
  {
    IDispatch dispatch = (IDispatch)null;
    // The index Variant passes through createVTblVArg, so a number or a string can be given; the
    // result is read from index 1.
    Variant[] args = { createVTblVArg(index), new Variant(dispatch, true) };
    vtblCall(60, args, IWorksheets.IID);
    // An index that yields no object gives a zero pointer and thus null.
    IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[1].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return result;
  }
  
  @Override
  public void move()
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam();
    // Same layout as copy, two optional inputs plus the 1024, but on its own slot.
    Variant[] args = { createVTblVArg(noParam), createVTblVArg(noParam), new Variant(1024) };
    vtblCall(64, args, IWorksheets.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  @Override
  public void move(Variant variant)
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam();
    Variant[] args = { createVTblVArg(variant), createVTblVArg(noParam), new Variant(1024) };
    vtblCall(64, args, IWorksheets.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  @Override
  public void move(Variant variant1, Variant variant2)
    throws ComJniException
  {
    // Both positions come from the caller, so no no-param Variant is made.
    Variant[] args = { createVTblVArg(variant1), createVTblVArg(variant2), new Variant(1024) };
    vtblCall(64, args, IWorksheets.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  @Override
  public IUnknown get_NewEnum()
    throws ComJniException
  {
    IUnknown unknown = (IUnknown)null;
    Variant[] args = { new Variant(unknown, true) };
    // The result is kept as a bare IUnknown wrapper; any enumeration on it is left to the caller.
    vtblCall(68, args, IWorksheets.IID);
    IUnknown result = IUnknownJCW.getIUnknownFromComPtr(args[0].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return result;
  }
  
  @Override
  public void _PrintOut()
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam();
    // Seven optional inputs then the 1024; the overloads below fill from the left, one more
    // position each.
    Variant[] args = { createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), new Variant(1024) };
    vtblCall(72, args, IWorksheets.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  @Override
  public void _PrintOut(Variant variant)
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam();
    // Example: _PrintOut(v) sends v then six no-param values and the 1024, eight Variants in all.
    Variant[] args = { createVTblVArg(variant), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), new Variant(1024) };
    vtblCall(72, args, IWorksheets.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  @Override
  public void _PrintOut(Variant variant1, Variant variant2)
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam();
    Variant[] args = { createVTblVArg(variant1), createVTblVArg(variant2), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), new Variant(1024) };
    vtblCall(72, args, IWorksheets.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  @Override
  public void _PrintOut(Variant variant1, Variant variant2, Variant variant3)
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam();
    Variant[] args = { createVTblVArg(variant1), createVTblVArg(variant2), createVTblVArg(variant3), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), new Variant(1024) };
    vtblCall(72, args, IWorksheets.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  @Override
  public void _PrintOut(Variant variant1, Variant variant2, Variant variant3, Variant variant4)
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam();
    Variant[] args = { createVTblVArg(variant1), createVTblVArg(variant2), createVTblVArg(variant3), createVTblVArg(variant4), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), new Variant(1024) };
    vtblCall(72, args, IWorksheets.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  @Override
  public void _PrintOut(Variant variant1, Variant variant2, Variant variant3, Variant variant4, Variant variant5)
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam();
    Variant[] args = { createVTblVArg(variant1), createVTblVArg(variant2), createVTblVArg(variant3), createVTblVArg(variant4), createVTblVArg(variant5), createVTblVArg(noParam), createVTblVArg(noParam), new Variant(1024) };
    vtblCall(72, args, IWorksheets.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  @Override
  public void _PrintOut(Variant variant1, Variant variant2, Variant variant3, Variant variant4, Variant variant5, Variant variant6)
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam();
    Variant[] args = { createVTblVArg(variant1), createVTblVArg(variant2), createVTblVArg(variant3), createVTblVArg(variant4), createVTblVArg(variant5), createVTblVArg(variant6), createVTblVArg(noParam), new Variant(1024) };
    vtblCall(72, args, IWorksheets.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  @Override
  public void _PrintOut(Variant variant1, Variant variant2, Variant variant3, Variant variant4, Variant variant5, Variant variant6, Variant variant7)
    throws ComJniException
  {
    // With all seven positions given, only the 1024 is added, and no no-param Variant is created.
    Variant[] args = { createVTblVArg(variant1), createVTblVArg(variant2), createVTblVArg(variant3), createVTblVArg(variant4), createVTblVArg(variant5), createVTblVArg(variant6), createVTblVArg(variant7), new Variant(1024) };
    vtblCall(72, args, IWorksheets.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  @Override
  public void printPreview()
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam();
    // One optional input plus the 1024; the overload below replaces the no-param value.
    Variant[] args = { createVTblVArg(noParam), new Variant(1024) };
    vtblCall(76, args, IWorksheets.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  @Override
  public void printPreview(Variant variant)
    throws ComJniException
  {
    // The caller's value takes the only optional position.
    Variant[] args = { createVTblVArg(variant), new Variant(1024) };
    vtblCall(76, args, IWorksheets.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  @Override
  public void select()
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam();
    // Same one-optional layout as printPreview, on its own slot.
    Variant[] args = { createVTblVArg(noParam), new Variant(1024) };
    vtblCall(80, args, IWorksheets.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  @Override
  public void select(Variant variant)
    throws ComJniException
  {
    Variant[] args = { createVTblVArg(variant), new Variant(1024) };
    vtblCall(80, args, IWorksheets.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  @Override
  public HPageBreaks getHPageBreaks()
    throws ComJniException
  {
    HPageBreaks breaks = (HPageBreaks)null;
    Variant[] args = { new Variant(breaks, true) };
    vtblCall(84, args, IWorksheets.IID);
    // Wrapped through the HPageBreaks factory with addRef false; a zero pointer gives null.
    HPageBreaks result = HPageBreaksJCW.getHPageBreaksFromComPtr(args[0].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return result;
  }
  
  @Override
  public VPageBreaks getVPageBreaks()
    throws ComJniException
  {
    VPageBreaks breaks = (VPageBreaks)null;
    Variant[] args = { new Variant(breaks, true) };
    vtblCall(88, args, IWorksheets.IID);
    // Mirrors getHPageBreaks, on the next slot with the VPageBreaks factory.
    VPageBreaks result = VPageBreaksJCW.getVPageBreaksFromComPtr(args[0].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return result;
  }
  
  @Override
  public Variant getVisible()
    throws ComJniException
  {
    Variant visible = new Variant();
    // Here the 1024 comes before the out-slot, so the value is read from index 1, not index 0.
    Variant[] args = { new Variant(1024), new Variant(visible, true) };
    vtblCall(92, args, IWorksheets.IID);
    // getVariant hands back the whole Variant, so the caller sees whatever type came back rather
    // than a fixed Java type.
    visible = args[1].getVariant();
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return visible;
  }
  
  @Override
  public void setVisible(Variant visible)
    throws ComJniException
  {
    // The setter uses its own slot next to the getter's and also places the 1024 first, with the
    // new value after it.
    Variant[] args = { new Variant(1024), createVTblVArg(visible) };
    vtblCall(96, args, IWorksheets.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  @Override
  public IDispatch get_Default(Variant index)
    throws ComJniException
  {
    IDispatch dispatch = (IDispatch)null;
    // Same argument shape as getItem and the same read from index 1, but on a different slot.
    Variant[] args = { createVTblVArg(index), new Variant(dispatch, true) };
    vtblCall(100, args, IWorksheets.IID);
    IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[1].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
    return result;
  }
  
  @Override
  public void printOut()
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam();
    // Eight optional inputs then the 1024, one more optional position than _PrintOut on a separate
    // slot.
    Variant[] args = { createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), new Variant(1024) };
    vtblCall(104, args, IWorksheets.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  @Override
  public void printOut(Variant variant)
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam();
    // The first argument fills position one; the other seven stay no-param.
    Variant[] args = { createVTblVArg(variant), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), new Variant(1024) };
    vtblCall(104, args, IWorksheets.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  @Override
  public void printOut(Variant variant1, Variant variant2)
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam();
    Variant[] args = { createVTblVArg(variant1), createVTblVArg(variant2), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), new Variant(1024) };
    vtblCall(104, args, IWorksheets.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  @Override
  public void printOut(Variant variant1, Variant variant2, Variant variant3)
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam();
    Variant[] args = { createVTblVArg(variant1), createVTblVArg(variant2), createVTblVArg(variant3), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), new Variant(1024) };
    vtblCall(104, args, IWorksheets.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  @Override
  public void printOut(Variant variant1, Variant variant2, Variant variant3, Variant variant4)
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam();
    Variant[] args = { createVTblVArg(variant1), createVTblVArg(variant2), createVTblVArg(variant3), createVTblVArg(variant4), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), new Variant(1024) };
    vtblCall(104, args, IWorksheets.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  @Override
  public void printOut(Variant variant1, Variant variant2, Variant variant3, Variant variant4, Variant variant5)
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam();
    Variant[] args = { createVTblVArg(variant1), createVTblVArg(variant2), createVTblVArg(variant3), createVTblVArg(variant4), createVTblVArg(variant5), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), new Variant(1024) };
    vtblCall(104, args, IWorksheets.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  @Override
  public void printOut(Variant variant1, Variant variant2, Variant variant3, Variant variant4, Variant variant5, Variant variant6)
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam();
    Variant[] args = { createVTblVArg(variant1), createVTblVArg(variant2), createVTblVArg(variant3), createVTblVArg(variant4), createVTblVArg(variant5), createVTblVArg(variant6), createVTblVArg(noParam), createVTblVArg(noParam), new Variant(1024) };
    vtblCall(104, args, IWorksheets.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  @Override
  public void printOut(Variant variant1, Variant variant2, Variant variant3, Variant variant4, Variant variant5, Variant variant6, Variant variant7)
    throws ComJniException
  {
    Variant noParam = Variant.createNoParam();
    // Only the eighth optional position is left as no-param.
    Variant[] args = { createVTblVArg(variant1), createVTblVArg(variant2), createVTblVArg(variant3), createVTblVArg(variant4), createVTblVArg(variant5), createVTblVArg(variant6), createVTblVArg(variant7), createVTblVArg(noParam), new Variant(1024) };
    vtblCall(104, args, IWorksheets.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
  
  @Override
  public void printOut(Variant variant1, Variant variant2, Variant variant3, Variant variant4, Variant variant5, Variant variant6, Variant variant7, Variant variant8)
    throws ComJniException
  {
    // All eight positions come from the caller, so the array holds nine Variants and none is a
    // no-param.
    Variant[] args = { createVTblVArg(variant1), createVTblVArg(variant2), createVTblVArg(variant3), createVTblVArg(variant4), createVTblVArg(variant5), createVTblVArg(variant6), createVTblVArg(variant7), createVTblVArg(variant8), new Variant(1024) };
    vtblCall(104, args, IWorksheets.IID);
    for (int i = 0; i < args.length; i++) {
      args[i].release();
    }
  }
}
