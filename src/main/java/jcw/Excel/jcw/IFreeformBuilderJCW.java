/*
 * Wraps a COM freeform builder behind the IFreeformBuilder interface by forwarding each Java call
 * to a numbered slot through the inherited vtblCall, with every call checked against
 * IFreeformBuilder.IID. The static factories turn a raw integer pointer or an IUnknown into a
 * wrapper and give null for a zero pointer or a null IUnknown. All the addNodes overloads hit one
 * slot with a fixed eight-entry argument array and pad each optional argument the caller leaves
 * out with a no-param Variant. convertToShape reads a Shape back from a result Variant. Each
 * method releases every Variant it built once the call returns.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IFreeformBuilder;
import jcw.Excel.Shape;

public class IFreeformBuilderJCW extends IDispatchJCW
  implements IFreeformBuilder, IDispatch
{
  /**
   * Returns null instead of wrapping a zero pointer; the flag goes to the base constructor without
   * an interface id.
   */
  public static IFreeformBuilder getIFreeformBuilderFromComPtr(int paramInt, boolean paramBoolean)
    throws ComJniException
  {
    return paramInt == 0 ? null : new IFreeformBuilderJCW(paramInt, paramBoolean);
  }

  public static IFreeformBuilder getIFreeformBuilderFromComPtr(int paramInt)
    throws ComJniException
  {
    return paramInt == 0 ? null : new IFreeformBuilderJCW(paramInt);
  }

  public static IFreeformBuilder getIFreeformBuilderFromUnknown(IUnknown paramIUnknown)
    throws ComJniException
  {
    return paramIUnknown == null ? null : new IFreeformBuilderJCW(paramIUnknown);
  }

  /**
   * Passes IFreeformBuilder.IID and the caller's flag to the base constructor; the literal true
   * only selects the three-argument constructor form.
   */
  public static IFreeformBuilder convertComPtrToIFreeformBuilder(int paramInt, boolean paramBoolean)
    throws ComJniException
  {
    return paramInt == 0 ? null : new IFreeformBuilderJCW(paramInt, true, paramBoolean);
  }

  protected IFreeformBuilderJCW(int paramInt, boolean paramBoolean) throws ComJniException
  {
    super(paramInt, paramBoolean);
  }

  protected IFreeformBuilderJCW(int paramInt) throws ComJniException
  {
    super(paramInt, IFreeformBuilder.IID);
  }

  protected IFreeformBuilderJCW(int paramInt, Guid paramGuid) throws ComJniException
  {
    super(paramInt, paramGuid);
  }

  protected IFreeformBuilderJCW(IUnknown paramIUnknown) throws ComJniException
  {
    super(paramIUnknown, IFreeformBuilder.IID);
  }

  protected IFreeformBuilderJCW(IUnknown paramIUnknown, Guid paramGuid) throws ComJniException
  {
    super(paramIUnknown, paramGuid);
  }

  protected IFreeformBuilderJCW(int paramInt, boolean paramBoolean1, boolean paramBoolean2)
    throws ComJniException
  {
    super(paramInt, IFreeformBuilder.IID, paramBoolean2);
  }

  protected IFreeformBuilderJCW(int paramInt, Guid paramGuid, boolean paramBoolean)
    throws ComJniException
  {
    super(paramInt, paramGuid, paramBoolean);
  }

  public Application getApplication()
    throws ComJniException
  {
    Application localApplication = (Application)null;
    Variant[] arrayOfVariant = { new Variant(localApplication, true) };
    // The Application, Creator and Parent accessors use the same slot offsets (28, 32 and 36) as
    // IFormatConditionsJCW, but here each call is checked against IFreeformBuilder.IID.
    vtblCall(28, arrayOfVariant, IFreeformBuilder.IID);
    Application localApplication1 = Application.getApplicationFromComPtr(arrayOfVariant[0].detachUnknownPtr(), false);
    for (int i = 0; i < arrayOfVariant.length; i++)
      arrayOfVariant[i].release();
    return localApplication1;
  }

  public int getCreator()
    throws ComJniException
  {
    Variant[] arrayOfVariant = { new Variant(0, (short)3, true) };
    vtblCall(32, arrayOfVariant, IFreeformBuilder.IID);
    // toInt reads back the value written into the Variant that was seeded with 0 and type code 3.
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
    vtblCall(36, arrayOfVariant, IFreeformBuilder.IID);
    IDispatch localIDispatch1 = IDispatchJCW.getIDispatchFromComPtr(arrayOfVariant[0].detachUnknownPtr(), false);
    for (int i = 0; i < arrayOfVariant.length; i++)
      arrayOfVariant[i].release();
    return localIDispatch1;
  }

  public void addNodes(int paramInt1, int paramInt2, float paramFloat1, float paramFloat2)
    throws ComJniException
  {
    // A single no-param Variant fills all four optional slots. addNodes returns nothing, so no
    // result entry is appended and the array holds exactly eight inputs.
    Variant localVariant = Variant.createNoParam();
    // The order is fixed: two ints with type code 3, then two floats through the float Variant
    // constructor, then the four optional Variants.
    Variant[] arrayOfVariant = { new Variant(paramInt1, (short)3, false), new Variant(paramInt2, (short)3, false), new Variant(paramFloat1, false), new Variant(paramFloat2, false), createVTblVArg(localVariant), createVTblVArg(localVariant), createVTblVArg(localVariant), createVTblVArg(localVariant) };
    vtblCall(40, arrayOfVariant, IFreeformBuilder.IID);
    for (int i = 0; i < arrayOfVariant.length; i++)
      arrayOfVariant[i].release();
  }

  public void addNodes(int paramInt1, int paramInt2, float paramFloat1, float paramFloat2, Variant paramVariant)
    throws ComJniException
  {
    Variant localVariant = Variant.createNoParam();
    // Example: addNodes(a, b, x, y, v) builds {a, b, x, y, v, none, none, none}, so only the first
    // optional is filled.
    Variant[] arrayOfVariant = { new Variant(paramInt1, (short)3, false), new Variant(paramInt2, (short)3, false), new Variant(paramFloat1, false), new Variant(paramFloat2, false), createVTblVArg(paramVariant), createVTblVArg(localVariant), createVTblVArg(localVariant), createVTblVArg(localVariant) };
    vtblCall(40, arrayOfVariant, IFreeformBuilder.IID);
    for (int i = 0; i < arrayOfVariant.length; i++)
      arrayOfVariant[i].release();
  }

  public void addNodes(int paramInt1, int paramInt2, float paramFloat1, float paramFloat2, Variant paramVariant1, Variant paramVariant2)
    throws ComJniException
  {
    Variant localVariant = Variant.createNoParam();
    // Example: addNodes(a, b, x, y, v1, v2) builds {a, b, x, y, v1, v2, none, none}.
    Variant[] arrayOfVariant = { new Variant(paramInt1, (short)3, false), new Variant(paramInt2, (short)3, false), new Variant(paramFloat1, false), new Variant(paramFloat2, false), createVTblVArg(paramVariant1), createVTblVArg(paramVariant2), createVTblVArg(localVariant), createVTblVArg(localVariant) };
    vtblCall(40, arrayOfVariant, IFreeformBuilder.IID);
    for (int i = 0; i < arrayOfVariant.length; i++)
      arrayOfVariant[i].release();
  }

  public void addNodes(int paramInt1, int paramInt2, float paramFloat1, float paramFloat2, Variant paramVariant1, Variant paramVariant2, Variant paramVariant3)
    throws ComJniException
  {
    Variant localVariant = Variant.createNoParam();
    // Three optionals are supplied, so only the eighth entry carries the no-param marker.
    Variant[] arrayOfVariant = { new Variant(paramInt1, (short)3, false), new Variant(paramInt2, (short)3, false), new Variant(paramFloat1, false), new Variant(paramFloat2, false), createVTblVArg(paramVariant1), createVTblVArg(paramVariant2), createVTblVArg(paramVariant3), createVTblVArg(localVariant) };
    vtblCall(40, arrayOfVariant, IFreeformBuilder.IID);
    for (int i = 0; i < arrayOfVariant.length; i++)
      arrayOfVariant[i].release();
  }

  public void addNodes(int paramInt1, int paramInt2, float paramFloat1, float paramFloat2, Variant paramVariant1, Variant paramVariant2, Variant paramVariant3, Variant paramVariant4)
    throws ComJniException
  {
    // With all four optional arguments given, nothing is padded and no no-param Variant is
    // created.
    Variant[] arrayOfVariant = { new Variant(paramInt1, (short)3, false), new Variant(paramInt2, (short)3, false), new Variant(paramFloat1, false), new Variant(paramFloat2, false), createVTblVArg(paramVariant1), createVTblVArg(paramVariant2), createVTblVArg(paramVariant3), createVTblVArg(paramVariant4) };
    vtblCall(40, arrayOfVariant, IFreeformBuilder.IID);
    for (int i = 0; i < arrayOfVariant.length; i++)
      arrayOfVariant[i].release();
  }

  public Shape convertToShape()
    throws ComJniException
  {
    Shape localShape = (Shape)null;
    // The Shape result is read from the only array entry, built from a null Shape with the flag
    // true.
    Variant[] arrayOfVariant = { new Variant(localShape, true) };
    vtblCall(44, arrayOfVariant, IFreeformBuilder.IID);
    // The pointer is detached before the release loop, so the ShapeJCW wrapper holds it once every
    // Variant is released.
    Shape localShape1 = ShapeJCW.getShapeFromComPtr(arrayOfVariant[0].detachUnknownPtr(), false);
    for (int i = 0; i < arrayOfVariant.length; i++)
      arrayOfVariant[i].release();
    return localShape1;
  }
}
