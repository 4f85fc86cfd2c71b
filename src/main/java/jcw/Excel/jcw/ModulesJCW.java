/*
 * Wraps a native COM dispatch pointer as a Modules implementation, turning each interface method
 * into a late-bound invoke call with a numeric member ID, the fixed value 1024, a call-kind flag
 * and an argument array. Static factories turn a raw pointer or an IUnknown into an instance, or
 * into null when there is nothing to wrap. Object-valued results are passed to the target type's
 * own convertComPtrTo factory. Overloads of one operation share a member ID and differ only in how
 * many argument slots the caller fills; the rest get the no-param Variant. Argument arrays are
 * built last-parameter-first, following COM's reversed DISPPARAMS order.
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
import jcw.Excel.Module;
import jcw.Excel.Modules;
import jcw.Excel.VPageBreaks;

/**
 * Declares no fields, so every method works only through the inherited invoke and the pointer
 * handling of IDispatchJCW.
 */
public class ModulesJCW extends IDispatchJCW implements Modules, IDispatch
{
  /**
   * A zero pointer yields null rather than a wrapper, so callers must null-check; otherwise the
   * flag named AddRef reaches the superclass through the two-argument constructor.
   */
  public static Modules getModulesFromComPtr(int pInterface, boolean AddRef) throws ComJniException
  {
    if ( pInterface == 0 )
      return null;
    return new ModulesJCW( pInterface, AddRef );
  }

  /**
   * Same null rule as above, but here IDispatch.IID is passed to the superclass as the target
   * interface and no flag is given.
   */
  public static Modules getModulesFromComPtr(int pInterface) throws ComJniException
  {
    if ( pInterface == 0 )
      return null;
    return new ModulesJCW( pInterface );
  }

  /**
   * A null IUnknown returns null instead of throwing; a non-null one is handed to the superclass
   * with IDispatch.IID as the target.
   */
  public static Modules getModulesFromUnknown(IUnknown Unknown) throws ComJniException
  {
    if ( Unknown == null )
      return null;
    return new ModulesJCW( Unknown );
  }

  /**
   * Goes through the three-argument constructor, so the caller's AddRef flag is forwarded together
   * with IDispatch.IID.
   */
  public static Modules convertComPtrToModules(int pInterface, boolean AddRef) throws ComJniException
  {
    if ( pInterface == 0 )
      return null;
    return new ModulesJCW( pInterface, true, AddRef );
  }

  /**
   * Forwards the pointer and flag only, with no interface ID.
   */
  protected ModulesJCW(int NativeComPtr, boolean IgnoreRefCount) throws ComJniException
  {
    super( NativeComPtr, IgnoreRefCount );
  }

  protected ModulesJCW(int NativeComPtr) throws ComJniException
  {
    super( NativeComPtr, IDispatch.IID );
  }

  protected ModulesJCW(IUnknown Unknown) throws ComJniException
  {
    super( Unknown, IDispatch.IID );
  }

  /**
   * Only NativeComPtr and AddRef are forwarded, with IDispatch.IID as the target interface.
   */
  protected ModulesJCW(int NativeComPtr, boolean IgnoreRefCount, boolean AddRef) throws ComJniException
  {
    super( NativeComPtr, IDispatch.IID, AddRef );
  }

  /**
   * Lets the caller pick the interface ID instead of IDispatch.IID.
   */
  protected ModulesJCW(int NativeComPtr, Guid TargetInterface, boolean IgnoreRefCount) throws ComJniException
  {
    super( NativeComPtr, TargetInterface, IgnoreRefCount );
  }

  @Override
  public Application getApplication() throws ComJniException
  {
    // Getters pass 2 as the call kind with an empty argument array; void actions pass 1; keep that
    // pairing when adding members.
    Variant v = invoke(148, 1024, 2, new Variant[]{}, null);
    // The pointer is detached and wrapped first, and the Variant is released only afterwards; keep
    // this order. Getters use the result without a null check, while void members check it first.
    Application result = Application.convertComPtrToApplication(v.detachUnknownPtr(), true);
    v.release();
    return result;
  }

  @Override
  public int getCreator() throws ComJniException
  {
    // Read with toInt, unlike getCount, which uses getInt.
    Variant v = invoke(149, 1024, 2, new Variant[]{}, null);
    int result = v.toInt();
    v.release();
    return result;
  }

  @Override
  public IDispatch getParent() throws ComJniException
  {
    Variant v = invoke(150, 1024, 2, new Variant[]{}, null);
    // The result is wrapped as a plain IDispatch, not as a typed wrapper.
    IDispatch result = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
    v.release();
    return result;
  }

  @Override
  public Module add() throws ComJniException
  {
    // One no-param Variant fills every slot the caller did not supply, marking those optional
    // arguments as omitted.
    Variant vNoParam = Variant.createNoParam();
    // Slots run last-parameter-first: index 0 is Count, 1 is After, 2 is Type, matching the full
    // overload's array.
    Variant[] vParams = new Variant[] {vNoParam, vNoParam, vNoParam};
    Variant v = invoke(181, 1024, 1, vParams, null);
    // Only slots filled with the no-param Variant are released after the call; caller-supplied
    // Variants stay the caller's to release.
    vParams[0].release();
    vParams[1].release();
    vParams[2].release();
    Module result = ModuleJCW.convertComPtrToModule(v.detachUnknownPtr(), true);
    v.release();
    return result;
  }

  @Override
  public Module add(Variant Type) throws ComJniException
  {
    Variant vNoParam = Variant.createNoParam();
    // Type goes in the last slot, index 2, so Count and After stay omitted and only indices 0 and
    // 1 are released.
    Variant[] vParams = new Variant[] {vNoParam, vNoParam, Type};
    Variant v = invoke(181, 1024, 1, vParams, null);
    vParams[0].release();
    vParams[1].release();
    Module result = ModuleJCW.convertComPtrToModule(v.detachUnknownPtr(), true);
    v.release();
    return result;
  }

  @Override
  public Module add(Variant Type, Variant After) throws ComJniException
  {
    Variant vNoParam = Variant.createNoParam();
    // After takes index 1 and Type index 2; only Count, at index 0, is omitted and released.
    Variant[] vParams = new Variant[] {vNoParam, After, Type};
    Variant v = invoke(181, 1024, 1, vParams, null);
    vParams[0].release();
    Module result = ModuleJCW.convertComPtrToModule(v.detachUnknownPtr(), true);
    v.release();
    return result;
  }

  @Override
  public Module add(Variant Type, Variant After, Variant Count) throws ComJniException
  {
    // Every slot is caller-owned, so nothing is released here except the result.
    Variant[] vParams = new Variant[] {Count, After, Type};
    Variant v = invoke(181, 1024, 1, vParams, null);
    Module result = ModuleJCW.convertComPtrToModule(v.detachUnknownPtr(), true);
    v.release();
    return result;
  }

  @Override
  public void copy() throws ComJniException
  {
    Variant vNoParam = Variant.createNoParam();
    // Two slots laid out as {After, Before}; both are omitted in this overload.
    Variant[] vParams = new Variant[] {vNoParam, vNoParam};
    Variant v = invoke(551, 1024, 1, vParams, null);
    vParams[0].release();
    vParams[1].release();
    if ( v != null )
    {
      v.release();
    }
  }

  @Override
  public void copy(Variant Before) throws ComJniException
  {
    Variant vNoParam = Variant.createNoParam();
    // Before sits in the last slot, index 1, so only After at index 0 is omitted.
    Variant[] vParams = new Variant[] {vNoParam, Before};
    Variant v = invoke(551, 1024, 1, vParams, null);
    vParams[0].release();
    if ( v != null )
    {
      v.release();
    }
  }

  @Override
  public void copy(Variant Before, Variant After) throws ComJniException
  {
    // Both arguments are caller-owned and left unreleased.
    Variant[] vParams = new Variant[] {After, Before};
    Variant v = invoke(551, 1024, 1, vParams, null);
    if ( v != null )
    {
      v.release();
    }
  }

  @Override
  public int getCount() throws ComJniException
  {
    Variant v = invoke(118, 1024, 2, new Variant[]{}, null);
    // Read with getInt, unlike getCreator's toInt.
    int result = v.getInt();
    v.release();
    return result;
  }

  @Override
  public void delete() throws ComJniException
  {
    // A method call with no arguments at all, so there is nothing to release beyond the result.
    Variant v = invoke(117, 1024, 1, new Variant[]{}, null);
    if ( v != null )
    {
      v.release();
    }
  }

  @Override
  public IDispatch getItem(Variant Index) throws ComJniException
  {
    // Index is passed unchanged as the sole argument and is not released; the caller still owns
    // it.
    Variant v = invoke(170, 1024, 2, new Variant[]{Index}, null);
    IDispatch result = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
    v.release();
    return result;
  }

  @Override
  public void move() throws ComJniException
  {
    Variant vNoParam = Variant.createNoParam();
    // Same two-slot layout as copy, {After, Before}, but under member 637, so the two operations
    // cannot share an argument array builder by ID.
    Variant[] vParams = new Variant[] {vNoParam, vNoParam};
    Variant v = invoke(637, 1024, 1, vParams, null);
    vParams[0].release();
    vParams[1].release();
    if ( v != null )
    {
      v.release();
    }
  }

  @Override
  public void move(Variant Before) throws ComJniException
  {
    Variant vNoParam = Variant.createNoParam();
    Variant[] vParams = new Variant[] {vNoParam, Before};
    Variant v = invoke(637, 1024, 1, vParams, null);
    vParams[0].release();
    if ( v != null )
    {
      v.release();
    }
  }

  @Override
  public void move(Variant Before, Variant After) throws ComJniException
  {
    // Both slots caller-owned, so only the result is released.
    Variant[] vParams = new Variant[] {After, Before};
    Variant v = invoke(637, 1024, 1, vParams, null);
    if ( v != null )
    {
      v.release();
    }
  }

  @Override
  public IUnknown get_NewEnum() throws ComJniException
  {
    // Member -4 is COM's reserved enumerator ID; the result is wrapped as a bare IUnknown rather
    // than a dispatch wrapper.
    Variant v = invoke(-4, 1024, 2, new Variant[]{}, null);
    IUnknown result = IUnknownJCW.convertComPtrToIUnknown(v.detachUnknownPtr(), true);
    v.release();
    return result;
  }

  @Override
  public void _PrintOut() throws ComJniException
  {
    Variant vNoParam = Variant.createNoParam();
    // Seven slots in reverse: index 6 From, 5 To, 4 Copies, 3 Preview, 2 ActivePrinter, 1
    // PrintToFile, 0 Collate.
    Variant[] vParams = new Variant[] {vNoParam, vNoParam, vNoParam, vNoParam, vNoParam, vNoParam, vNoParam};
    Variant v = invoke(905, 1024, 1, vParams, null);
    vParams[0].release();
    vParams[1].release();
    vParams[2].release();
    vParams[3].release();
    vParams[4].release();
    vParams[5].release();
    vParams[6].release();
    if ( v != null )
    {
      v.release();
    }
  }

  @Override
  public void _PrintOut(Variant From) throws ComJniException
  {
    Variant vNoParam = Variant.createNoParam();
    // From takes index 6; indices 0 to 5 stay omitted and are released after the call.
    Variant[] vParams = new Variant[] {vNoParam, vNoParam, vNoParam, vNoParam, vNoParam, vNoParam, From};
    Variant v = invoke(905, 1024, 1, vParams, null);
    vParams[0].release();
    vParams[1].release();
    vParams[2].release();
    vParams[3].release();
    vParams[4].release();
    vParams[5].release();
    if ( v != null )
    {
      v.release();
    }
  }

  @Override
  public void _PrintOut(Variant From, Variant To) throws ComJniException
  {
    Variant vNoParam = Variant.createNoParam();
    // With From and To supplied, indices 5 and 6 are caller-owned, leaving 0 to 4 to release.
    Variant[] vParams = new Variant[] {vNoParam, vNoParam, vNoParam, vNoParam, vNoParam, To, From};
    Variant v = invoke(905, 1024, 1, vParams, null);
    vParams[0].release();
    vParams[1].release();
    vParams[2].release();
    vParams[3].release();
    vParams[4].release();
    if ( v != null )
    {
      v.release();
    }
  }

  @Override
  public void _PrintOut(Variant From, Variant To, Variant Copies) throws ComJniException
  {
    Variant vNoParam = Variant.createNoParam();
    // For example, _PrintOut(From, To, Copies) fills indices 6, 5 and 4 and releases the four
    // omitted slots 0 to 3.
    Variant[] vParams = new Variant[] {vNoParam, vNoParam, vNoParam, vNoParam, Copies, To, From};
    Variant v = invoke(905, 1024, 1, vParams, null);
    vParams[0].release();
    vParams[1].release();
    vParams[2].release();
    vParams[3].release();
    if ( v != null )
    {
      v.release();
    }
  }

  @Override
  public void _PrintOut(Variant From, Variant To, Variant Copies, Variant Preview) throws ComJniException
  {
    Variant vNoParam = Variant.createNoParam();
    // Preview joins at index 3, so only indices 0 to 2 are released.
    Variant[] vParams = new Variant[] {vNoParam, vNoParam, vNoParam, Preview, Copies, To, From};
    Variant v = invoke(905, 1024, 1, vParams, null);
    vParams[0].release();
    vParams[1].release();
    vParams[2].release();
    if ( v != null )
    {
      v.release();
    }
  }

  @Override
  public void _PrintOut(Variant From, Variant To, Variant Copies, Variant Preview, Variant ActivePrinter) throws ComJniException
  {
    Variant vNoParam = Variant.createNoParam();
    // ActivePrinter at index 2 leaves two omitted slots, 0 and 1.
    Variant[] vParams = new Variant[] {vNoParam, vNoParam, ActivePrinter, Preview, Copies, To, From};
    Variant v = invoke(905, 1024, 1, vParams, null);
    vParams[0].release();
    vParams[1].release();
    if ( v != null )
    {
      v.release();
    }
  }

  @Override
  public void _PrintOut(Variant From, Variant To, Variant Copies, Variant Preview, Variant ActivePrinter, Variant PrintToFile) throws ComJniException
  {
    Variant vNoParam = Variant.createNoParam();
    // Only Collate, at index 0, is omitted and released.
    Variant[] vParams = new Variant[] {vNoParam, PrintToFile, ActivePrinter, Preview, Copies, To, From};
    Variant v = invoke(905, 1024, 1, vParams, null);
    vParams[0].release();
    if ( v != null )
    {
      v.release();
    }
  }

  @Override
  public void _PrintOut(Variant From, Variant To, Variant Copies, Variant Preview, Variant ActivePrinter, Variant PrintToFile, Variant Collate) throws ComJniException
  {
    // All seven slots are caller-owned and left unreleased.
    Variant[] vParams = new Variant[] {Collate, PrintToFile, ActivePrinter, Preview, Copies, To, From};
    Variant v = invoke(905, 1024, 1, vParams, null);
    if ( v != null )
    {
      v.release();
    }
  }

  @Override
  public void select() throws ComJniException
  {
    Variant vNoParam = Variant.createNoParam();
    // A single omitted slot, so Replace is left out and the no-param Variant is released once.
    Variant[] vParams = new Variant[] {vNoParam};
    Variant v = invoke(235, 1024, 1, vParams, null);
    vParams[0].release();
    if ( v != null )
    {
      v.release();
    }
  }

  @Override
  public void select(Variant Replace) throws ComJniException
  {
    // Replace is passed as the only argument and stays the caller's to release.
    Variant[] vParams = new Variant[] {Replace};
    Variant v = invoke(235, 1024, 1, vParams, null);
    if ( v != null )
    {
      v.release();
    }
  }

  @Override
  public HPageBreaks getHPageBreaks() throws ComJniException
  {
    // Members 1418 and 1419 are separate getters; each result is wrapped by its own page-break
    // converter.
    Variant v = invoke(1418, 1024, 2, new Variant[]{}, null);
    HPageBreaks result = HPageBreaksJCW.convertComPtrToHPageBreaks(v.detachUnknownPtr(), true);
    v.release();
    return result;
  }

  @Override
  public VPageBreaks getVPageBreaks() throws ComJniException
  {
    Variant v = invoke(1419, 1024, 2, new Variant[]{}, null);
    VPageBreaks result = VPageBreaksJCW.convertComPtrToVPageBreaks(v.detachUnknownPtr(), true);
    v.release();
    return result;
  }

  @Override
  public Variant getVisible() throws ComJniException
  {
    // The raw result Variant is returned unreleased, so releasing it is left to the caller.
    return invoke(558, 1024, 2, new Variant[]{}, null);
  }

  @Override
  public void setVisible(Variant Visible) throws ComJniException
  {
    // The only call here with a named-argument array: call kind 4 with ID -3, COM's property-put
    // argument ID, on the same member 558 that getVisible reads with kind 2.
    Variant v = invoke(558, 1024, 4, new Variant[] {Visible}, new int[] {-3});
    if ( v != null )
    {
      v.release();
    }
  }

  @Override
  public IDispatch get_Default(Variant Name) throws ComJniException
  {
    // Member 0 is COM's default-value ID; Name is its only argument and is not released here.
    Variant v = invoke(0, 1024, 2, new Variant[]{Name}, null);
    IDispatch result = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
    v.release();
    return result;
  }

  @Override
  public void printOut() throws ComJniException
  {
    Variant vNoParam = Variant.createNoParam();
    // Member 1772 differs from _PrintOut's 905 and takes eight slots; the extra slot, at index 0,
    // is PrToFileName.
    Variant[] vParams = new Variant[] {vNoParam, vNoParam, vNoParam, vNoParam, vNoParam, vNoParam, vNoParam, vNoParam};
    Variant v = invoke(1772, 1024, 1, vParams, null);
    vParams[0].release();
    vParams[1].release();
    vParams[2].release();
    vParams[3].release();
    vParams[4].release();
    vParams[5].release();
    vParams[6].release();
    vParams[7].release();
    if ( v != null )
    {
      v.release();
    }
  }

  @Override
  public void printOut(Variant From) throws ComJniException
  {
    Variant vNoParam = Variant.createNoParam();
    // From takes index 7; the seven omitted slots, indices 0 to 6, are released after the call.
    Variant[] vParams = new Variant[] {vNoParam, vNoParam, vNoParam, vNoParam, vNoParam, vNoParam, vNoParam, From};
    Variant v = invoke(1772, 1024, 1, vParams, null);
    vParams[0].release();
    vParams[1].release();
    vParams[2].release();
    vParams[3].release();
    vParams[4].release();
    vParams[5].release();
    vParams[6].release();
    if ( v != null )
    {
      v.release();
    }
  }

  @Override
  public void printOut(Variant From, Variant To) throws ComJniException
  {
    Variant vNoParam = Variant.createNoParam();
    // To at index 6 and From at index 7; indices 0 to 5 are released.
    Variant[] vParams = new Variant[] {vNoParam, vNoParam, vNoParam, vNoParam, vNoParam, vNoParam, To, From};
    Variant v = invoke(1772, 1024, 1, vParams, null);
    vParams[0].release();
    vParams[1].release();
    vParams[2].release();
    vParams[3].release();
    vParams[4].release();
    vParams[5].release();
    if ( v != null )
    {
      v.release();
    }
  }

  @Override
  public void printOut(Variant From, Variant To, Variant Copies) throws ComJniException
  {
    Variant vNoParam = Variant.createNoParam();
    // Copies enters at index 5, so five omitted slots remain.
    Variant[] vParams = new Variant[] {vNoParam, vNoParam, vNoParam, vNoParam, vNoParam, Copies, To, From};
    Variant v = invoke(1772, 1024, 1, vParams, null);
    vParams[0].release();
    vParams[1].release();
    vParams[2].release();
    vParams[3].release();
    vParams[4].release();
    if ( v != null )
    {
      v.release();
    }
  }

  @Override
  public void printOut(Variant From, Variant To, Variant Copies, Variant Preview) throws ComJniException
  {
    Variant vNoParam = Variant.createNoParam();
    // Preview at index 4 leaves indices 0 to 3 to release.
    Variant[] vParams = new Variant[] {vNoParam, vNoParam, vNoParam, vNoParam, Preview, Copies, To, From};
    Variant v = invoke(1772, 1024, 1, vParams, null);
    vParams[0].release();
    vParams[1].release();
    vParams[2].release();
    vParams[3].release();
    if ( v != null )
    {
      v.release();
    }
  }

  @Override
  public void printOut(Variant From, Variant To, Variant Copies, Variant Preview, Variant ActivePrinter) throws ComJniException
  {
    Variant vNoParam = Variant.createNoParam();
    // ActivePrinter fills index 3, so three slots stay omitted.
    Variant[] vParams = new Variant[] {vNoParam, vNoParam, vNoParam, ActivePrinter, Preview, Copies, To, From};
    Variant v = invoke(1772, 1024, 1, vParams, null);
    vParams[0].release();
    vParams[1].release();
    vParams[2].release();
    if ( v != null )
    {
      v.release();
    }
  }

  @Override
  public void printOut(Variant From, Variant To, Variant Copies, Variant Preview, Variant ActivePrinter, Variant PrintToFile) throws ComJniException
  {
    Variant vNoParam = Variant.createNoParam();
    // PrintToFile at index 2 leaves Collate and PrToFileName omitted.
    Variant[] vParams = new Variant[] {vNoParam, vNoParam, PrintToFile, ActivePrinter, Preview, Copies, To, From};
    Variant v = invoke(1772, 1024, 1, vParams, null);
    vParams[0].release();
    vParams[1].release();
    if ( v != null )
    {
      v.release();
    }
  }

  @Override
  public void printOut(Variant From, Variant To, Variant Copies, Variant Preview, Variant ActivePrinter, Variant PrintToFile, Variant Collate) throws ComJniException
  {
    Variant vNoParam = Variant.createNoParam();
    // Collate fills index 1, so only PrToFileName at index 0 is omitted and released.
    Variant[] vParams = new Variant[] {vNoParam, Collate, PrintToFile, ActivePrinter, Preview, Copies, To, From};
    Variant v = invoke(1772, 1024, 1, vParams, null);
    vParams[0].release();
    if ( v != null )
    {
      v.release();
    }
  }

  @Override
  public void printOut(Variant From, Variant To, Variant Copies, Variant Preview, Variant ActivePrinter, Variant PrintToFile, Variant Collate, Variant PrToFileName) throws ComJniException
  {
    // All eight slots are caller-supplied, so only the result Variant is released.
    Variant[] vParams = new Variant[] {PrToFileName, Collate, PrintToFile, ActivePrinter, Preview, Copies, To, From};
    Variant v = invoke(1772, 1024, 1, vParams, null);
    if ( v != null )
    {
      v.release();
    }
  }
}
