/*
 * Exposes a COM dispatch object through the Label interface by mapping each property and method
 * onto one invoke call on the inherited IDispatchJCW. Reads use flag 2, writes use flag 4 with
 * named argument -3, and methods use flag 1, following IDispatch's invoke flags. Primitives and
 * Strings are boxed into Variants that are created and released here, while Variants supplied by
 * the caller are passed through and left for the caller to release. Object results are detached
 * from the returned Variant and given to the matching wrapper factory, such as RangeJCW or
 * CharactersJCW. Arguments are stored in reverse of their logical order, as DISPPARAMS expects,
 * and omitted optional ones are filled with createNoParam placeholders.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Characters;
import jcw.Excel.Label;
import jcw.Excel.Range;
import jcw.Excel.ShapeRange;

public class LabelJCW extends com.inzoom.comjni.jcw.IDispatchJCW implements Label , com.inzoom.comjni.IDispatch
{
  /**
   * A zero pointer gives null instead of a wrapper; any other value goes to the two-argument
   * constructor, which hands the flag straight to the superclass.
   */
  public static Label getLabelFromComPtr(int paramInt, boolean paramBoolean)
    throws ComJniException
  {
    if (paramInt == 0) return null;
    return new LabelJCW(paramInt, paramBoolean);
  }
  
  /**
   * Same zero check, but the pointer is wrapped against IDispatch.IID.
   */
  public static Label getLabelFromComPtr(int paramInt) throws ComJniException {
    if (paramInt == 0) return null;
    return new LabelJCW(paramInt);
  }
  
  /**
   * A null IUnknown gives null; otherwise the object is wrapped against IDispatch.IID.
   */
  public static Label getLabelFromUnknown(IUnknown paramIUnknown) throws ComJniException {
    if (paramIUnknown == null) return null;
    return new LabelJCW(paramIUnknown);
  }
  
  /**
   * This is the form the sibling wrappers use through their own convertComPtrTo... methods; it
   * routes through the three-argument constructor, so the caller's flag reaches the superclass
   * together with IDispatch.IID.
   */
  public static Label convertComPtrToLabel(int paramInt, boolean paramBoolean) throws ComJniException {
    if (paramInt == 0) return null;
    return new LabelJCW(paramInt, true, paramBoolean);
  }
  
  protected LabelJCW(int paramInt, boolean paramBoolean) throws ComJniException {
    super(paramInt, paramBoolean);
  }
  
  protected LabelJCW(int paramInt) throws ComJniException {
    super(paramInt, IDispatch.IID);
  }
  
  protected LabelJCW(IUnknown paramIUnknown) throws ComJniException {
    super(paramIUnknown, IDispatch.IID);
  }
  
  /**
   * Forwards only the pointer and the second flag, along with IDispatch.IID; the boolean middle
   * parameter keeps this signature apart from the other two-flag and Guid overloads.
   */
  protected LabelJCW(int paramInt, boolean paramBoolean1, boolean paramBoolean2) throws ComJniException {
    super(paramInt, IDispatch.IID, paramBoolean2);
  }
  
  protected LabelJCW(int paramInt, Guid paramGuid, boolean paramBoolean) throws ComJniException {
    super(paramInt, paramGuid, paramBoolean);
  }
  
  @Override
  public Application getApplication() throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(148, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    // The pointer is detached before the variant is released, so the new Application wrapper owns
    // it and the release only frees the emptied variant.
    Application localApplication = Application.convertComPtrToApplication(localVariant.detachUnknownPtr(), true);
    localVariant.release();
    return localApplication;
  }
  
  @Override
  public int getCreator() throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(149, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    int i = localVariant.toInt();
    localVariant.release();
    return i;
  }
  
  @Override
  public IDispatch getParent() throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(150, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    // The parent is returned as a generic IDispatch, with no narrowing to a specific Excel type.
    IDispatch localIDispatch = IDispatchJCW.convertComPtrToIDispatch(localVariant.detachUnknownPtr(), true);
    localVariant.release();
    return localIDispatch;
  }
  
  @Override
  public Range getBottomRightCell() throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(615, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    // The cell comes back through RangeJCW.convertComPtrToRange; because the pointer was detached
    // first, releasing the variant afterward does not affect the Range.
    Range localRange = RangeJCW.convertComPtrToRange(localVariant.detachUnknownPtr(), true);
    localVariant.release();
    return localRange;
  }
  
  @Override
  public com.inzoom.comjni.Variant bringToFront() throws ComJniException {
    // Flag 1 makes this a method call rather than a property read; the result variant goes back
    // unreleased for the caller to dispose of.
    com.inzoom.comjni.Variant localVariant = invoke(602, 1024, 1, new com.inzoom.comjni.Variant[0], null);
    return localVariant;
  }
  
  @Override
  public com.inzoom.comjni.Variant copy() throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(551, 1024, 1, new com.inzoom.comjni.Variant[0], null);
    return localVariant;
  }
  
  @Override
  public com.inzoom.comjni.Variant copyPicture() throws ComJniException {
    // Both arguments are fixed. Because the array is reversed, index 1 (value 2) is the first
    // logical argument and index 0 (value -4147) is the second. Both are built with type tag 3,
    // VT_I4, and released after the call.
    com.inzoom.comjni.Variant[] arrayOfVariant = { new com.inzoom.comjni.Variant(-4147, (short)3, false), new com.inzoom.comjni.Variant(2, (short)3, false) };
    com.inzoom.comjni.Variant localVariant = invoke(213, 1024, 1, arrayOfVariant, null);
    arrayOfVariant[0].release();
    arrayOfVariant[1].release();
    return localVariant;
  }
  
  @Override
  public com.inzoom.comjni.Variant copyPicture(int paramInt) throws ComJniException {
    // The caller's value sits at index 1, making it the first logical argument, while the second
    // keeps the same -4147 used by the no-argument form.
    com.inzoom.comjni.Variant[] arrayOfVariant = { new com.inzoom.comjni.Variant(-4147, (short)3, false), new com.inzoom.comjni.Variant(paramInt, (short)3, false) };
    com.inzoom.comjni.Variant localVariant = invoke(213, 1024, 1, arrayOfVariant, null);
    arrayOfVariant[0].release();
    arrayOfVariant[1].release();
    return localVariant;
  }
  
  @Override
  public com.inzoom.comjni.Variant copyPicture(int paramInt1, int paramInt2) throws ComJniException {
    // Swapped on purpose for reverse order: copyPicture(5, 7) builds {7, 5}, so 5 reaches COM as
    // the first argument and 7 as the second.
    com.inzoom.comjni.Variant[] arrayOfVariant = { new com.inzoom.comjni.Variant(paramInt2, (short)3, false), new com.inzoom.comjni.Variant(paramInt1, (short)3, false) };
    com.inzoom.comjni.Variant localVariant = invoke(213, 1024, 1, arrayOfVariant, null);
    arrayOfVariant[0].release();
    arrayOfVariant[1].release();
    return localVariant;
  }
  
  @Override
  public com.inzoom.comjni.Variant cut() throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(565, 1024, 1, new com.inzoom.comjni.Variant[0], null);
    return localVariant;
  }
  
  @Override
  public com.inzoom.comjni.Variant delete() throws ComJniException {
    // The raw result variant is handed back; nothing here checks whether the delete succeeded
    // beyond the exception invoke may throw.
    com.inzoom.comjni.Variant localVariant = invoke(117, 1024, 1, new com.inzoom.comjni.Variant[0], null);
    return localVariant;
  }
  
  @Override
  public IDispatch duplicate() throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(1039, 1024, 1, new com.inzoom.comjni.Variant[0], null);
    // The copy is returned as a generic IDispatch after its pointer is detached from the result
    // variant.
    IDispatch localIDispatch = IDispatchJCW.convertComPtrToIDispatch(localVariant.detachUnknownPtr(), true);
    localVariant.release();
    return localIDispatch;
  }
  
  @Override
  public boolean getEnabled() throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(600, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    // The value is copied out with getBoolean before the release, so the caller gets a plain
    // boolean.
    boolean bool = localVariant.getBoolean();
    localVariant.release();
    return bool;
  }
  
  @Override
  public void setEnabled(boolean paramBoolean) throws ComJniException {
    // A temporary Variant boxes the boolean and is released right after the put, along with any
    // non-null result.
    com.inzoom.comjni.Variant[] arrayOfVariant = { new com.inzoom.comjni.Variant(paramBoolean, false) };
    com.inzoom.comjni.Variant localVariant = invoke(600, 1024, 4, arrayOfVariant, new int[] { -3 });
    arrayOfVariant[0].release();
    if (localVariant != null) localVariant.release();
  }
  
  @Override
  public double getHeight() throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(123, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    double d = localVariant.getDouble();
    localVariant.release();
    return d;
  }
  
  @Override
  public void setHeight(double paramDouble) throws ComJniException {
    // Type tag 5, VT_R8, sends the height as a double; Left, Top and Width use the same tag.
    com.inzoom.comjni.Variant[] arrayOfVariant = { new com.inzoom.comjni.Variant(paramDouble, (short)5, false) };
    com.inzoom.comjni.Variant localVariant = invoke(123, 1024, 4, arrayOfVariant, new int[] { -3 });
    arrayOfVariant[0].release();
    if (localVariant != null) localVariant.release();
  }
  
  @Override
  public int getIndex() throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(486, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    // The index is read with getInt, whereas getCreator reads its value with toInt.
    int i = localVariant.getInt();
    localVariant.release();
    return i;
  }
  
  @Override
  public double getLeft() throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(127, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    double d = localVariant.getDouble();
    localVariant.release();
    return d;
  }
  
  @Override
  public void setLeft(double paramDouble) throws ComJniException {
    com.inzoom.comjni.Variant[] arrayOfVariant = { new com.inzoom.comjni.Variant(paramDouble, (short)5, false) };
    com.inzoom.comjni.Variant localVariant = invoke(127, 1024, 4, arrayOfVariant, new int[] { -3 });
    arrayOfVariant[0].release();
    if (localVariant != null) localVariant.release();
  }
  
  @Override
  public boolean getLocked() throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(269, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    boolean bool = localVariant.getBoolean();
    localVariant.release();
    return bool;
  }
  
  @Override
  public void setLocked(boolean paramBoolean) throws ComJniException {
    com.inzoom.comjni.Variant[] arrayOfVariant = { new com.inzoom.comjni.Variant(paramBoolean, false) };
    com.inzoom.comjni.Variant localVariant = invoke(269, 1024, 4, arrayOfVariant, new int[] { -3 });
    arrayOfVariant[0].release();
    if (localVariant != null) localVariant.release();
  }
  
  @Override
  public String getName() throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(110, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    String str = localVariant.getString();
    localVariant.release();
    return str;
  }
  
  @Override
  public void setName(String paramString) throws ComJniException {
    // Type tag 8, VT_BSTR, sends the name as a string; OnAction, Caption and Text use the same
    // tag.
    com.inzoom.comjni.Variant[] arrayOfVariant = { new com.inzoom.comjni.Variant(paramString, (short)8, false) };
    com.inzoom.comjni.Variant localVariant = invoke(110, 1024, 4, arrayOfVariant, new int[] { -3 });
    arrayOfVariant[0].release();
    if (localVariant != null) localVariant.release();
  }
  
  @Override
  public String getOnAction() throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(596, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    String str = localVariant.getString();
    localVariant.release();
    return str;
  }
  
  @Override
  public void setOnAction(String paramString) throws ComJniException {
    com.inzoom.comjni.Variant[] arrayOfVariant = { new com.inzoom.comjni.Variant(paramString, (short)8, false) };
    com.inzoom.comjni.Variant localVariant = invoke(596, 1024, 4, arrayOfVariant, new int[] { -3 });
    arrayOfVariant[0].release();
    if (localVariant != null) localVariant.release();
  }
  
  @Override
  public com.inzoom.comjni.Variant getPlacement() throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(617, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    return localVariant;
  }
  
  @Override
  public void setPlacement(com.inzoom.comjni.Variant paramVariant) throws ComJniException {
    // The caller's variant goes in as is and stays owned by the caller, because only the put
    // result is released.
    com.inzoom.comjni.Variant localVariant = invoke(617, 1024, 4, new com.inzoom.comjni.Variant[] { paramVariant }, new int[] { -3 });
    if (localVariant != null) localVariant.release();
  }
  
  @Override
  public boolean getPrintObject() throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(618, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    boolean bool = localVariant.getBoolean();
    localVariant.release();
    return bool;
  }
  
  @Override
  public void setPrintObject(boolean paramBoolean) throws ComJniException {
    com.inzoom.comjni.Variant[] arrayOfVariant = { new com.inzoom.comjni.Variant(paramBoolean, false) };
    com.inzoom.comjni.Variant localVariant = invoke(618, 1024, 4, arrayOfVariant, new int[] { -3 });
    arrayOfVariant[0].release();
    if (localVariant != null) localVariant.release();
  }
  
  @Override
  public com.inzoom.comjni.Variant select() throws ComJniException {
    // The single optional argument is omitted by passing a createNoParam placeholder, which is
    // released after the call.
    com.inzoom.comjni.Variant localVariant1 = com.inzoom.comjni.Variant.createNoParam();
    com.inzoom.comjni.Variant[] arrayOfVariant = { localVariant1 };
    com.inzoom.comjni.Variant localVariant2 = invoke(235, 1024, 1, arrayOfVariant, null);
    arrayOfVariant[0].release();
    return localVariant2;
  }
  
  @Override
  public com.inzoom.comjni.Variant select(com.inzoom.comjni.Variant paramVariant) throws ComJniException {
    // The caller's variant fills that optional slot directly and is not released here.
    com.inzoom.comjni.Variant localVariant = invoke(235, 1024, 1, new com.inzoom.comjni.Variant[] { paramVariant }, null);
    return localVariant;
  }
  
  @Override
  public com.inzoom.comjni.Variant sendToBack() throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(605, 1024, 1, new com.inzoom.comjni.Variant[0], null);
    return localVariant;
  }
  
  @Override
  public double getTop() throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(126, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    double d = localVariant.getDouble();
    localVariant.release();
    return d;
  }
  
  @Override
  public void setTop(double paramDouble) throws ComJniException {
    com.inzoom.comjni.Variant[] arrayOfVariant = { new com.inzoom.comjni.Variant(paramDouble, (short)5, false) };
    com.inzoom.comjni.Variant localVariant = invoke(126, 1024, 4, arrayOfVariant, new int[] { -3 });
    arrayOfVariant[0].release();
    if (localVariant != null) localVariant.release();
  }
  
  @Override
  public Range getTopLeftCell() throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(620, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    // Same detach-then-release order as getBottomRightCell, so the returned Range keeps the
    // pointer.
    Range localRange = RangeJCW.convertComPtrToRange(localVariant.detachUnknownPtr(), true);
    localVariant.release();
    return localRange;
  }
  
  @Override
  public boolean getVisible() throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(558, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    boolean bool = localVariant.getBoolean();
    localVariant.release();
    return bool;
  }
  
  @Override
  public void setVisible(boolean paramBoolean) throws ComJniException {
    com.inzoom.comjni.Variant[] arrayOfVariant = { new com.inzoom.comjni.Variant(paramBoolean, false) };
    com.inzoom.comjni.Variant localVariant = invoke(558, 1024, 4, arrayOfVariant, new int[] { -3 });
    arrayOfVariant[0].release();
    if (localVariant != null) localVariant.release();
  }
  
  @Override
  public double getWidth() throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(122, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    double d = localVariant.getDouble();
    localVariant.release();
    return d;
  }
  
  @Override
  public void setWidth(double paramDouble) throws ComJniException {
    com.inzoom.comjni.Variant[] arrayOfVariant = { new com.inzoom.comjni.Variant(paramDouble, (short)5, false) };
    com.inzoom.comjni.Variant localVariant = invoke(122, 1024, 4, arrayOfVariant, new int[] { -3 });
    arrayOfVariant[0].release();
    if (localVariant != null) localVariant.release();
  }
  
  @Override
  public int getZOrder() throws ComJniException {
    // getZOrder is read-only here; no matching setter is defined.
    com.inzoom.comjni.Variant localVariant = invoke(622, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    int i = localVariant.getInt();
    localVariant.release();
    return i;
  }
  
  @Override
  public ShapeRange getShapeRange() throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(1528, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    // The shape range is wrapped through ShapeRangeJCW after its pointer is detached.
    ShapeRange localShapeRange = ShapeRangeJCW.convertComPtrToShapeRange(localVariant.detachUnknownPtr(), true);
    localVariant.release();
    return localShapeRange;
  }
  
  @Override
  public String getCaption() throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(139, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    String str = localVariant.getString();
    localVariant.release();
    return str;
  }
  
  @Override
  public void setCaption(String paramString) throws ComJniException {
    com.inzoom.comjni.Variant[] arrayOfVariant = { new com.inzoom.comjni.Variant(paramString, (short)8, false) };
    com.inzoom.comjni.Variant localVariant = invoke(139, 1024, 4, arrayOfVariant, new int[] { -3 });
    arrayOfVariant[0].release();
    if (localVariant != null) localVariant.release();
  }
  
  @Override
  public Characters getCharacters() throws ComJniException {
    com.inzoom.comjni.Variant localVariant1 = com.inzoom.comjni.Variant.createNoParam();
    // One placeholder fills both slots, so both optional arguments are omitted.
    com.inzoom.comjni.Variant[] arrayOfVariant = { localVariant1, localVariant1 };
    com.inzoom.comjni.Variant localVariant2 = invoke(603, 1024, 2, arrayOfVariant, null);
    arrayOfVariant[0].release();
    arrayOfVariant[1].release();
    Characters localCharacters = CharactersJCW.convertComPtrToCharacters(localVariant2.detachUnknownPtr(), true);
    localVariant2.release();
    return localCharacters;
  }
  
  @Override
  public Characters getCharacters(com.inzoom.comjni.Variant paramVariant) throws ComJniException {
    com.inzoom.comjni.Variant localVariant = com.inzoom.comjni.Variant.createNoParam();
    // The caller's value at index 1 becomes the first logical argument, and the placeholder at
    // index 0 omits the second. Only the placeholder is released; the caller's variant stays with
    // the caller.
    com.inzoom.comjni.Variant[] arrayOfVariant = { localVariant, paramVariant };
    com.inzoom.comjni.Variant localVariant2 = invoke(603, 1024, 2, arrayOfVariant, null);
    arrayOfVariant[0].release();
    Characters localCharacters = CharactersJCW.convertComPtrToCharacters(localVariant2.detachUnknownPtr(), true);
    localVariant2.release();
    return localCharacters;
  }
  
  @Override
  public Characters getCharacters(com.inzoom.comjni.Variant paramVariant1, com.inzoom.comjni.Variant paramVariant2) throws ComJniException {
    // Reversed for DISPPARAMS: the first parameter goes last, and neither variant is released
    // here.
    com.inzoom.comjni.Variant localVariant = invoke(603, 1024, 2, new com.inzoom.comjni.Variant[] { paramVariant2, paramVariant1 }, null);
    Characters localCharacters = CharactersJCW.convertComPtrToCharacters(localVariant.detachUnknownPtr(), true);
    localVariant.release();
    return localCharacters;
  }
  
  @Override
  public com.inzoom.comjni.Variant checkSpelling() throws ComJniException {
    com.inzoom.comjni.Variant localVariant1 = com.inzoom.comjni.Variant.createNoParam();
    // All four optional arguments are omitted, using the same placeholder in every slot.
    com.inzoom.comjni.Variant[] arrayOfVariant = { localVariant1, localVariant1, localVariant1, localVariant1 };
    com.inzoom.comjni.Variant localVariant2 = invoke(505, 1024, 1, arrayOfVariant, null);
    arrayOfVariant[0].release();
    arrayOfVariant[1].release();
    arrayOfVariant[2].release();
    arrayOfVariant[3].release();
    return localVariant2;
  }
  
  @Override
  public com.inzoom.comjni.Variant checkSpelling(com.inzoom.comjni.Variant paramVariant) throws ComJniException {
    com.inzoom.comjni.Variant localVariant1 = com.inzoom.comjni.Variant.createNoParam();
    // The caller's value at index 3 is the first logical argument, and the three trailing
    // arguments are left as placeholders.
    com.inzoom.comjni.Variant[] arrayOfVariant = { localVariant1, localVariant1, localVariant1, paramVariant };
    com.inzoom.comjni.Variant localVariant2 = invoke(505, 1024, 1, arrayOfVariant, null);
    arrayOfVariant[0].release();
    arrayOfVariant[1].release();
    arrayOfVariant[2].release();
    return localVariant2;
  }
  
  @Override
  public com.inzoom.comjni.Variant checkSpelling(com.inzoom.comjni.Variant paramVariant1, com.inzoom.comjni.Variant paramVariant2) throws ComJniException {
    com.inzoom.comjni.Variant localVariant1 = com.inzoom.comjni.Variant.createNoParam();
    // Gives {placeholder, placeholder, second, first}, so only the last two logical arguments are
    // omitted, and only placeholder slots are released.
    com.inzoom.comjni.Variant[] arrayOfVariant = { localVariant1, localVariant1, paramVariant2, paramVariant1 };
    com.inzoom.comjni.Variant localVariant2 = invoke(505, 1024, 1, arrayOfVariant, null);
    arrayOfVariant[0].release();
    arrayOfVariant[1].release();
    return localVariant2;
  }
  
  @Override
  public com.inzoom.comjni.Variant checkSpelling(com.inzoom.comjni.Variant paramVariant1, com.inzoom.comjni.Variant paramVariant2, com.inzoom.comjni.Variant paramVariant3) throws ComJniException {
    com.inzoom.comjni.Variant localVariant1 = com.inzoom.comjni.Variant.createNoParam();
    // Only the fourth logical argument is omitted; the three caller variants fill indexes 3 down
    // to 1.
    com.inzoom.comjni.Variant[] arrayOfVariant = { localVariant1, paramVariant3, paramVariant2, paramVariant1 };
    com.inzoom.comjni.Variant localVariant2 = invoke(505, 1024, 1, arrayOfVariant, null);
    arrayOfVariant[0].release();
    return localVariant2;
  }
  
  @Override
  public com.inzoom.comjni.Variant checkSpelling(com.inzoom.comjni.Variant paramVariant1, com.inzoom.comjni.Variant paramVariant2, com.inzoom.comjni.Variant paramVariant3, com.inzoom.comjni.Variant paramVariant4) throws ComJniException {
    // Fully reversed, with no placeholder created, so nothing is released and all four variants
    // remain owned by the caller.
    com.inzoom.comjni.Variant localVariant = invoke(505, 1024, 1, new com.inzoom.comjni.Variant[] { paramVariant4, paramVariant3, paramVariant2, paramVariant1 }, null);
    return localVariant;
  }
  
  @Override
  public boolean getLockedText() throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(616, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    boolean bool = localVariant.getBoolean();
    localVariant.release();
    return bool;
  }
  
  @Override
  public void setLockedText(boolean paramBoolean) throws ComJniException {
    com.inzoom.comjni.Variant[] arrayOfVariant = { new com.inzoom.comjni.Variant(paramBoolean, false) };
    com.inzoom.comjni.Variant localVariant = invoke(616, 1024, 4, arrayOfVariant, new int[] { -3 });
    arrayOfVariant[0].release();
    if (localVariant != null) localVariant.release();
  }
  
  @Override
  public String getText() throws ComJniException {
    // The text is copied out as a Java String before the variant is released.
    com.inzoom.comjni.Variant localVariant = invoke(138, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    String str = localVariant.getString();
    localVariant.release();
    return str;
  }
  
  @Override
  public void setText(String paramString) throws ComJniException {
    com.inzoom.comjni.Variant[] arrayOfVariant = { new com.inzoom.comjni.Variant(paramString, (short)8, false) };
    com.inzoom.comjni.Variant localVariant = invoke(138, 1024, 4, arrayOfVariant, new int[] { -3 });
    arrayOfVariant[0].release();
    if (localVariant != null) localVariant.release();
  }
  
  @Override
  public com.inzoom.comjni.Variant getAccelerator() throws ComJniException {
    // The accelerator is returned as a raw variant, unconverted and unreleased, for the caller to
    // interpret and release.
    com.inzoom.comjni.Variant localVariant = invoke(846, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    return localVariant;
  }
  
  @Override
  public void setAccelerator(com.inzoom.comjni.Variant paramVariant) throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(846, 1024, 4, new com.inzoom.comjni.Variant[] { paramVariant }, new int[] { -3 });
    if (localVariant != null) localVariant.release();
  }
  
  @Override
  public com.inzoom.comjni.Variant getPhoneticAccelerator() throws ComJniException {
    com.inzoom.comjni.Variant localVariant = invoke(1121, 1024, 2, new com.inzoom.comjni.Variant[0], null);
    return localVariant;
  }
  
  @Override
  public void setPhoneticAccelerator(com.inzoom.comjni.Variant paramVariant) throws ComJniException {
    // Same put pattern as setAccelerator with a different dispatch id; the caller's variant is not
    // released here.
    com.inzoom.comjni.Variant localVariant = invoke(1121, 1024, 4, new com.inzoom.comjni.Variant[] { paramVariant }, new int[] { -3 });
    if (localVariant != null) localVariant.release();
  }
}
