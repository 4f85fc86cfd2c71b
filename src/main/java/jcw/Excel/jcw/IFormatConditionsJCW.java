/*
 * Wraps a COM collection of format conditions behind the IFormatConditions interface by routing
 * each Java call to a numbered slot through vtblCall, inherited from IDispatchJCW, with every call
 * checked against IFormatConditions.IID. The static factories turn a raw integer pointer or an
 * IUnknown into a wrapper, and give null for a zero pointer or a null IUnknown. Each accessor
 * packs its arguments into a Variant array and appends a Variant built with true, from which the
 * result is read after the call. It then releases every Variant it built. The four add overloads
 * share one slot and differ only in how many optional arguments the caller fills.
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
import jcw.Excel.FormatCondition;
import jcw.Excel.IFormatConditions;

public class IFormatConditionsJCW extends IDispatchJCW
  implements IFormatConditions, IDispatch
{
  /**
   * The flag goes straight to the base constructor with no interface id, unlike the one-argument
   * overload below, which supplies IFormatConditions.IID itself.
   */
  public static IFormatConditions getIFormatConditionsFromComPtr(int paramInt, boolean paramBoolean)
    throws ComJniException
  {
    return paramInt == 0 ? null : new IFormatConditionsJCW(paramInt, paramBoolean);
  }

  public static IFormatConditions getIFormatConditionsFromComPtr(int paramInt)
    throws ComJniException
  {
    return paramInt == 0 ? null : new IFormatConditionsJCW(paramInt);
  }

  public static IFormatConditions getIFormatConditionsFromUnknown(IUnknown paramIUnknown)
    throws ComJniException
  {
    return paramIUnknown == null ? null : new IFormatConditionsJCW(paramIUnknown);
  }

  /**
   * Passes IFormatConditions.IID and the caller's flag to the base constructor; the literal true
   * only picks the three-argument constructor form.
   */
  public static IFormatConditions convertComPtrToIFormatConditions(int paramInt, boolean paramBoolean)
    throws ComJniException
  {
    return paramInt == 0 ? null : new IFormatConditionsJCW(paramInt, true, paramBoolean);
  }

  protected IFormatConditionsJCW(int paramInt, boolean paramBoolean) throws ComJniException
  {
    super(paramInt, paramBoolean);
  }

  protected IFormatConditionsJCW(int paramInt) throws ComJniException
  {
    super(paramInt, IFormatConditions.IID);
  }

  protected IFormatConditionsJCW(int paramInt, Guid paramGuid) throws ComJniException
  {
    super(paramInt, paramGuid);
  }

  protected IFormatConditionsJCW(IUnknown paramIUnknown) throws ComJniException
  {
    super(paramIUnknown, IFormatConditions.IID);
  }

  protected IFormatConditionsJCW(IUnknown paramIUnknown, Guid paramGuid) throws ComJniException
  {
    super(paramIUnknown, paramGuid);
  }

  protected IFormatConditionsJCW(int paramInt, boolean paramBoolean1, boolean paramBoolean2)
    throws ComJniException
  {
    super(paramInt, IFormatConditions.IID, paramBoolean2);
  }

  protected IFormatConditionsJCW(int paramInt, Guid paramGuid, boolean paramBoolean)
    throws ComJniException
  {
    super(paramInt, paramGuid, paramBoolean);
  }

  public Application getApplication()
    throws ComJniException
  {
    Application localApplication = (Application)null;
    // The single Variant is built from a null Application with the flag true, and the call's
    // result is read back from it.
    Variant[] arrayOfVariant = { new Variant(localApplication, true) };
    vtblCall(28, arrayOfVariant, IFormatConditions.IID);
    // The pointer is detached from the Variant before the loop releases every array entry, so the
    // returned wrapper holds it on its own.
    Application localApplication1 = Application.getApplicationFromComPtr(arrayOfVariant[0].detachUnknownPtr(), false);
    for (int i = 0; i < arrayOfVariant.length; i++)
      arrayOfVariant[i].release();
    return localApplication1;
  }

  public int getCreator()
    throws ComJniException
  {
    // Seeded with 0 and type code 3; after the call, toInt reads back whatever value the
    // collection reported.
    Variant[] arrayOfVariant = { new Variant(0, (short)3, true) };
    vtblCall(32, arrayOfVariant, IFormatConditions.IID);
    int i = arrayOfVariant[0].toInt();
    for (int j = 0; j < arrayOfVariant.length; j++)
      arrayOfVariant[j].release();
    return i;
  }

  public IDispatch getParent()
    throws ComJniException
  {
    IDispatch localIDispatch = (IDispatch)null;
    Variant[] arrayOfVariant = { new Variant(localIDispatch, true) };
    vtblCall(36, arrayOfVariant, IFormatConditions.IID);
    // The parent is wrapped only as a plain IDispatch, so callers that need a richer interface
    // must obtain it themselves.
    IDispatch localIDispatch1 = IDispatchJCW.getIDispatchFromComPtr(arrayOfVariant[0].detachUnknownPtr(), false);
    for (int i = 0; i < arrayOfVariant.length; i++)
      arrayOfVariant[i].release();
    return localIDispatch1;
  }

  public int getCount()
    throws ComJniException
  {
    // Uses the same one-entry in/out layout as getCreator, but on slot 40, and the value read back
    // is the collection's count.
    Variant[] arrayOfVariant = { new Variant(0, (short)3, true) };
    vtblCall(40, arrayOfVariant, IFormatConditions.IID);
    int i = arrayOfVariant[0].getInt();
    for (int j = 0; j < arrayOfVariant.length; j++)
      arrayOfVariant[j].release();
    return i;
  }

  public FormatCondition item(Variant paramVariant)
    throws ComJniException
  {
    FormatCondition localFormatCondition = (FormatCondition)null;
    // createVTblVArg adapts the caller's index Variant for the call, and the result entry comes
    // after it, so the detach below reads index 1, not 0.
    Variant[] arrayOfVariant = { createVTblVArg(paramVariant), new Variant(localFormatCondition, true) };
    vtblCall(44, arrayOfVariant, IFormatConditions.IID);
    FormatCondition localFormatCondition1 = FormatConditionJCW.getFormatConditionFromComPtr(arrayOfVariant[1].detachUnknownPtr(), false);
    for (int i = 0; i < arrayOfVariant.length; i++)
      arrayOfVariant[i].release();
    return localFormatCondition1;
  }

  public FormatCondition add(int paramInt)
    throws ComJniException
  {
    // One no-param Variant marks every omitted optional argument, and each createVTblVArg of it
    // fills one trailing slot.
    Variant localVariant = Variant.createNoParam();
    FormatCondition localFormatCondition = (FormatCondition)null;
    // The array always has five entries: the int type, three optional Variants and the result
    // entry at index 4, which is why every add overload detaches from arrayOfVariant[4].
    Variant[] arrayOfVariant = { new Variant(paramInt, (short)3, false), createVTblVArg(localVariant), createVTblVArg(localVariant), createVTblVArg(localVariant), new Variant(localFormatCondition, true) };
    vtblCall(48, arrayOfVariant, IFormatConditions.IID);
    FormatCondition localFormatCondition1 = FormatConditionJCW.getFormatConditionFromComPtr(arrayOfVariant[4].detachUnknownPtr(), false);
    for (int i = 0; i < arrayOfVariant.length; i++)
      arrayOfVariant[i].release();
    return localFormatCondition1;
  }

  public FormatCondition add(int paramInt, Variant paramVariant)
    throws ComJniException
  {
    Variant localVariant = Variant.createNoParam();
    FormatCondition localFormatCondition = (FormatCondition)null;
    // Example: add(t, f1) builds {t, f1, none, none, result}, so only the first optional is filled
    // and the next two carry the no-param marker.
    Variant[] arrayOfVariant = { new Variant(paramInt, (short)3, false), createVTblVArg(paramVariant), createVTblVArg(localVariant), createVTblVArg(localVariant), new Variant(localFormatCondition, true) };
    vtblCall(48, arrayOfVariant, IFormatConditions.IID);
    FormatCondition localFormatCondition1 = FormatConditionJCW.getFormatConditionFromComPtr(arrayOfVariant[4].detachUnknownPtr(), false);
    for (int i = 0; i < arrayOfVariant.length; i++)
      arrayOfVariant[i].release();
    return localFormatCondition1;
  }

  public FormatCondition add(int paramInt, Variant paramVariant1, Variant paramVariant2)
    throws ComJniException
  {
    Variant localVariant = Variant.createNoParam();
    FormatCondition localFormatCondition = (FormatCondition)null;
    // Example: add(t, f1, f2) builds {t, f1, f2, none, result}, leaving only the third optional
    // unfilled.
    Variant[] arrayOfVariant = { new Variant(paramInt, (short)3, false), createVTblVArg(paramVariant1), createVTblVArg(paramVariant2), createVTblVArg(localVariant), new Variant(localFormatCondition, true) };
    vtblCall(48, arrayOfVariant, IFormatConditions.IID);
    FormatCondition localFormatCondition1 = FormatConditionJCW.getFormatConditionFromComPtr(arrayOfVariant[4].detachUnknownPtr(), false);
    for (int i = 0; i < arrayOfVariant.length; i++)
      arrayOfVariant[i].release();
    return localFormatCondition1;
  }

  public FormatCondition add(int paramInt, Variant paramVariant1, Variant paramVariant2, Variant paramVariant3)
    throws ComJniException
  {
    FormatCondition localFormatCondition = (FormatCondition)null;
    // All three optional arguments are supplied, so no no-param Variant is created here.
    Variant[] arrayOfVariant = { new Variant(paramInt, (short)3, false), createVTblVArg(paramVariant1), createVTblVArg(paramVariant2), createVTblVArg(paramVariant3), new Variant(localFormatCondition, true) };
    vtblCall(48, arrayOfVariant, IFormatConditions.IID);
    FormatCondition localFormatCondition1 = FormatConditionJCW.getFormatConditionFromComPtr(arrayOfVariant[4].detachUnknownPtr(), false);
    for (int i = 0; i < arrayOfVariant.length; i++)
      arrayOfVariant[i].release();
    return localFormatCondition1;
  }

  public FormatCondition get_Default(Variant paramVariant)
    throws ComJniException
  {
    FormatCondition localFormatCondition = (FormatCondition)null;
    Variant[] arrayOfVariant = { createVTblVArg(paramVariant), new Variant(localFormatCondition, true) };
    // Uses slot 52 with the same index-then-result layout as item on slot 44, so the result is
    // again read from index 1.
    vtblCall(52, arrayOfVariant, IFormatConditions.IID);
    FormatCondition localFormatCondition1 = FormatConditionJCW.getFormatConditionFromComPtr(arrayOfVariant[1].detachUnknownPtr(), false);
    for (int i = 0; i < arrayOfVariant.length; i++)
      arrayOfVariant[i].release();
    return localFormatCondition1;
  }

  public IUnknown get_NewEnum()
    throws ComJniException
  {
    IUnknown localIUnknown = (IUnknown)null;
    Variant[] arrayOfVariant = { new Variant(localIUnknown, true) };
    vtblCall(56, arrayOfVariant, IFormatConditions.IID);
    // The enumerator comes back as a bare IUnknown wrapper, and stepping through it is left to the
    // caller.
    IUnknown localIUnknown1 = IUnknownJCW.getIUnknownFromComPtr(arrayOfVariant[0].detachUnknownPtr(), false);
    for (int i = 0; i < arrayOfVariant.length; i++)
      arrayOfVariant[i].release();
    return localIUnknown1;
  }

  public void delete()
    throws ComJniException
  {
    // With no arguments and no result the array is empty, so the release loop after the call does
    // nothing.
    Variant[] arrayOfVariant = new Variant[0];
    vtblCall(60, arrayOfVariant, IFormatConditions.IID);
    for (int i = 0; i < arrayOfVariant.length; i++)
      arrayOfVariant[i].release();
  }
}
