/*
 * Wraps a COM automation collection of group boxes for Java, sending each property read, property
 * write and method call through the inherited invoke with a numeric member id, an invocation kind
 * and an argument array. Getters use kind 2 and turn the returned Variant into a Java value or a
 * typed wrapper, setters use kind 4 with the named-argument id -3, and actions use kind 1.
 * Arguments are stored last-first, so the final Java parameter sits at index 0, and omitted
 * optional ones become no-param Variants or fixed defaults. Variants built here are released after
 * each call, while Variants passed in by the caller are left for the caller to release.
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
import jcw.Excel.Characters;
import jcw.Excel.GroupBox;
import jcw.Excel.GroupBoxes;
import jcw.Excel.GroupObject;
import jcw.Excel.ShapeRange;

/**
 * Declares no fields, so all state, including the COM pointer and its lifetime, lives in
 * IDispatchJCW; an instance can be used both through the typed GroupBoxes interface and as a raw
 * IDispatch.
 */
public class GroupBoxesJCW extends IDispatchJCW
  implements GroupBoxes, IDispatch
{
  /**
   * A zero pointer gives null rather than a wrapper, so callers must check the result; any other
   * pointer and the flag go unchanged to the two-argument superclass constructor.
   */
  public static GroupBoxes getGroupBoxesFromComPtr(int paramInt, boolean paramBoolean)
    throws ComJniException
  {
    if (paramInt == 0)
      return null;
    return new GroupBoxesJCW(paramInt, paramBoolean);
  }

  /**
   * A zero pointer gives null; any other pointer is wrapped against the IDispatch interface id.
   */
  public static GroupBoxes getGroupBoxesFromComPtr(int paramInt)
    throws ComJniException
  {
    if (paramInt == 0)
      return null;
    return new GroupBoxesJCW(paramInt);
  }

  /**
   * A null IUnknown gives null; otherwise the wrapper is built from the existing IUnknown, asking
   * for the IDispatch interface id.
   */
  public static GroupBoxes getGroupBoxesFromUnknown(IUnknown paramIUnknown)
    throws ComJniException
  {
    if (paramIUnknown == null)
      return null;
    return new GroupBoxesJCW(paramIUnknown);
  }

  /**
   * Follows the same shape as the converters this class calls on its own results, such as
   * GroupBoxJCW.convertComPtrToGroupBox in add: zero gives null, otherwise the three-argument
   * constructor runs with true as its first flag and the caller's flag as its second.
   */
  public static GroupBoxes convertComPtrToGroupBoxes(int paramInt, boolean paramBoolean)
    throws ComJniException
  {
    if (paramInt == 0)
      return null;
    return new GroupBoxesJCW(paramInt, true, paramBoolean);
  }

  protected GroupBoxesJCW(int paramInt, boolean paramBoolean)
    throws ComJniException
  {
    super(paramInt, paramBoolean);
  }

  protected GroupBoxesJCW(int paramInt)
    throws ComJniException
  {
    super(paramInt, com.inzoom.comjni.IDispatch.IID);
  }

  protected GroupBoxesJCW(IUnknown paramIUnknown)
    throws ComJniException
  {
    super(paramIUnknown, com.inzoom.comjni.IDispatch.IID);
  }

  /**
   * The first flag only tells this overload apart from the two-argument one; just the second flag
   * reaches the superclass, together with the IDispatch interface id.
   */
  protected GroupBoxesJCW(int paramInt, boolean paramBoolean1, boolean paramBoolean2)
    throws ComJniException
  {
    super(paramInt, com.inzoom.comjni.IDispatch.IID, paramBoolean2);
  }

  /**
   * Lets a subclass or caller in the package bind to an interface id other than IDispatch.
   */
  protected GroupBoxesJCW(int paramInt, Guid paramGuid, boolean paramBoolean)
    throws ComJniException
  {
    super(paramInt, paramGuid, paramBoolean);
  }

  /**
   * Read-only property read with kind 2 and no arguments; the interface pointer is detached from
   * the result, handed to the Application converter with true, and only then is the Variant
   * released.
   */
  public Application getApplication()
    throws ComJniException
  {
    Variant localVariant = invoke(148, 1024, 2, new Variant[0], null);
    Application localApplication = Application.convertComPtrToApplication(localVariant.detachUnknownPtr(), true);
    localVariant.release();
    return localApplication;
  }

  /**
   * Reads the integer with toInt before releasing the result Variant, whereas getZOrder and
   * getCount read theirs with getInt.
   */
  public int getCreator()
    throws ComJniException
  {
    Variant localVariant = invoke(149, 1024, 2, new Variant[0], null);
    int i = localVariant.toInt();
    localVariant.release();
    return i;
  }

  /**
   * The parent's type is not fixed here, so it is wrapped as a plain IDispatch rather than a typed
   * interface.
   */
  public IDispatch getParent()
    throws ComJniException
  {
    Variant localVariant = invoke(150, 1024, 2, new Variant[0], null);
    IDispatch localIDispatch = IDispatchJCW.convertComPtrToIDispatch(localVariant.detachUnknownPtr(), true);
    localVariant.release();
    return localIDispatch;
  }

  /**
   * Action methods like this one return the raw result Variant without releasing it, so the caller
   * owns it and must release it.
   */
  public Variant bringToFront()
    throws ComJniException
  {
    return invoke(602, 1024, 1, new Variant[0], null);
  }

  public Variant copy()
    throws ComJniException
  {
    return invoke(551, 1024, 1, new Variant[0], null);
  }

  /**
   * With no arguments both slots get fixed defaults as type-3 integer Variants: index 1, the first
   * parameter, is 2 and index 0, the second, is -4147, so this call sends the same array as
   * copyPicture(2, -4147).
   */
  public Variant copyPicture()
    throws ComJniException
  {
    Variant[] arrayOfVariant = new Variant[2];
    arrayOfVariant[0] = new Variant(-4147, (short)3, false);
    arrayOfVariant[1] = new Variant(2, (short)3, false);
    Variant localVariant = invoke(213, 1024, 1, arrayOfVariant, null);
    arrayOfVariant[0].release();
    arrayOfVariant[1].release();
    return localVariant;
  }

  /**
   * Only the first parameter is given, so it goes to index 1 while index 0 keeps -4147;
   * copyPicture(5) sends [-4147, 5].
   */
  public Variant copyPicture(int paramInt)
    throws ComJniException
  {
    Variant[] arrayOfVariant = new Variant[2];
    arrayOfVariant[0] = new Variant(-4147, (short)3, false);
    arrayOfVariant[1] = new Variant(paramInt, (short)3, false);
    Variant localVariant = invoke(213, 1024, 1, arrayOfVariant, null);
    arrayOfVariant[0].release();
    arrayOfVariant[1].release();
    return localVariant;
  }

  /**
   * Arguments are reversed: copyPicture(a, b) builds [b, a], so paramInt2 sits at index 0 and
   * paramInt1 at index 1.
   */
  public Variant copyPicture(int paramInt1, int paramInt2)
    throws ComJniException
  {
    Variant[] arrayOfVariant = new Variant[2];
    arrayOfVariant[0] = new Variant(paramInt2, (short)3, false);
    arrayOfVariant[1] = new Variant(paramInt1, (short)3, false);
    Variant localVariant = invoke(213, 1024, 1, arrayOfVariant, null);
    arrayOfVariant[0].release();
    arrayOfVariant[1].release();
    return localVariant;
  }

  public Variant cut()
    throws ComJniException
  {
    return invoke(565, 1024, 1, new Variant[0], null);
  }

  public Variant delete()
    throws ComJniException
  {
    return invoke(117, 1024, 1, new Variant[0], null);
  }

  /**
   * Unlike copy, the result is not handed back raw but unwrapped into an IDispatch wrapper, and
   * the Variant is released here.
   */
  public IDispatch duplicate()
    throws ComJniException
  {
    Variant localVariant = invoke(1039, 1024, 1, new Variant[0], null);
    IDispatch localIDispatch = IDispatchJCW.convertComPtrToIDispatch(localVariant.detachUnknownPtr(), true);
    localVariant.release();
    return localIDispatch;
  }

  public boolean getEnabled()
    throws ComJniException
  {
    // A boolean property read; the same shape serves Locked, PrintObject, Visible, LockedText and
    // Display3DShading with their own member ids.
    Variant localVariant = invoke(600, 1024, 2, new Variant[0], null);
    boolean bool = localVariant.getBoolean();
    localVariant.release();
    return bool;
  }

  /**
   * Property write: one value plus the named-argument id -3 in the name array, sent with kind 4;
   * the result may be null, so its release is guarded, and the value Variant built here is always
   * released afterwards.
   */
  public void setEnabled(boolean paramBoolean)
    throws ComJniException
  {
    Variant[] arrayOfVariant = new Variant[1];
    arrayOfVariant[0] = new Variant(paramBoolean, false);
    Variant localVariant = invoke(600, 1024, 4, arrayOfVariant, new int[] { -3 });
    arrayOfVariant[0].release();
    if (localVariant != null)
      localVariant.release();
  }

  public double getHeight()
    throws ComJniException
  {
    Variant localVariant = invoke(123, 1024, 2, new Variant[0], null);
    double d = localVariant.getDouble();
    localVariant.release();
    return d;
  }

  /**
   * Doubles are sent as type-5 Variants; left, top and width use the same shape with their own
   * member ids.
   */
  public void setHeight(double paramDouble)
    throws ComJniException
  {
    Variant[] arrayOfVariant = new Variant[1];
    arrayOfVariant[0] = new Variant(paramDouble, (short)5, false);
    Variant localVariant = invoke(123, 1024, 4, arrayOfVariant, new int[] { -3 });
    arrayOfVariant[0].release();
    if (localVariant != null)
      localVariant.release();
  }

  public double getLeft()
    throws ComJniException
  {
    Variant localVariant = invoke(127, 1024, 2, new Variant[0], null);
    double d = localVariant.getDouble();
    localVariant.release();
    return d;
  }

  public void setLeft(double paramDouble)
    throws ComJniException
  {
    Variant[] arrayOfVariant = new Variant[1];
    arrayOfVariant[0] = new Variant(paramDouble, (short)5, false);
    Variant localVariant = invoke(127, 1024, 4, arrayOfVariant, new int[] { -3 });
    arrayOfVariant[0].release();
    if (localVariant != null)
      localVariant.release();
  }

  public boolean getLocked()
    throws ComJniException
  {
    Variant localVariant = invoke(269, 1024, 2, new Variant[0], null);
    boolean bool = localVariant.getBoolean();
    localVariant.release();
    return bool;
  }

  public void setLocked(boolean paramBoolean)
    throws ComJniException
  {
    Variant[] arrayOfVariant = new Variant[1];
    arrayOfVariant[0] = new Variant(paramBoolean, false);
    Variant localVariant = invoke(269, 1024, 4, arrayOfVariant, new int[] { -3 });
    arrayOfVariant[0].release();
    if (localVariant != null)
      localVariant.release();
  }

  public String getOnAction()
    throws ComJniException
  {
    Variant localVariant = invoke(596, 1024, 2, new Variant[0], null);
    String str = localVariant.getString();
    localVariant.release();
    return str;
  }

  /**
   * Strings are sent as type-8 Variants and the Variant is released after the call, as in the
   * other setters that build their own value.
   */
  public void setOnAction(String paramString)
    throws ComJniException
  {
    Variant[] arrayOfVariant = new Variant[1];
    arrayOfVariant[0] = new Variant(paramString, (short)8, false);
    Variant localVariant = invoke(596, 1024, 4, arrayOfVariant, new int[] { -3 });
    arrayOfVariant[0].release();
    if (localVariant != null)
      localVariant.release();
  }

  /**
   * Returns the raw Variant, since placement is not converted to a Java type here; the caller must
   * release it.
   */
  public Variant getPlacement()
    throws ComJniException
  {
    return invoke(617, 1024, 2, new Variant[0], null);
  }

  /**
   * The caller's Variant is sent as it is and not released here, so ownership stays with the
   * caller, who must release it after the call.
   */
  public void setPlacement(Variant paramVariant)
    throws ComJniException
  {
    Variant[] arrayOfVariant = new Variant[1];
    arrayOfVariant[0] = paramVariant;
    Variant localVariant = invoke(617, 1024, 4, arrayOfVariant, new int[] { -3 });
    if (localVariant != null)
      localVariant.release();
  }

  public boolean getPrintObject()
    throws ComJniException
  {
    Variant localVariant = invoke(618, 1024, 2, new Variant[0], null);
    boolean bool = localVariant.getBoolean();
    localVariant.release();
    return bool;
  }

  public void setPrintObject(boolean paramBoolean)
    throws ComJniException
  {
    Variant[] arrayOfVariant = new Variant[1];
    arrayOfVariant[0] = new Variant(paramBoolean, false);
    Variant localVariant = invoke(618, 1024, 4, arrayOfVariant, new int[] { -3 });
    arrayOfVariant[0].release();
    if (localVariant != null)
      localVariant.release();
  }

  /**
   * The one optional argument is filled with a no-param Variant, which is released after the call;
   * the result Variant is returned and belongs to the caller.
   */
  public Variant select()
    throws ComJniException
  {
    Variant localVariant = Variant.createNoParam();
    Variant[] arrayOfVariant = new Variant[1];
    arrayOfVariant[0] = localVariant;
    Variant localVariant2 = invoke(235, 1024, 1, arrayOfVariant, null);
    arrayOfVariant[0].release();
    return localVariant2;
  }

  /**
   * Sends the caller's Variant unreleased; both it and the returned Variant are for the caller to
   * release.
   */
  public Variant select(Variant paramVariant)
    throws ComJniException
  {
    Variant[] arrayOfVariant = new Variant[1];
    arrayOfVariant[0] = paramVariant;
    return invoke(235, 1024, 1, arrayOfVariant, null);
  }

  public Variant sendToBack()
    throws ComJniException
  {
    return invoke(605, 1024, 1, new Variant[0], null);
  }

  public double getTop()
    throws ComJniException
  {
    Variant localVariant = invoke(126, 1024, 2, new Variant[0], null);
    double d = localVariant.getDouble();
    localVariant.release();
    return d;
  }

  public void setTop(double paramDouble)
    throws ComJniException
  {
    Variant[] arrayOfVariant = new Variant[1];
    arrayOfVariant[0] = new Variant(paramDouble, (short)5, false);
    Variant localVariant = invoke(126, 1024, 4, arrayOfVariant, new int[] { -3 });
    arrayOfVariant[0].release();
    if (localVariant != null)
      localVariant.release();
  }

  public boolean getVisible()
    throws ComJniException
  {
    Variant localVariant = invoke(558, 1024, 2, new Variant[0], null);
    boolean bool = localVariant.getBoolean();
    localVariant.release();
    return bool;
  }

  public void setVisible(boolean paramBoolean)
    throws ComJniException
  {
    Variant[] arrayOfVariant = new Variant[1];
    arrayOfVariant[0] = new Variant(paramBoolean, false);
    Variant localVariant = invoke(558, 1024, 4, arrayOfVariant, new int[] { -3 });
    arrayOfVariant[0].release();
    if (localVariant != null)
      localVariant.release();
  }

  public double getWidth()
    throws ComJniException
  {
    Variant localVariant = invoke(122, 1024, 2, new Variant[0], null);
    double d = localVariant.getDouble();
    localVariant.release();
    return d;
  }

  public void setWidth(double paramDouble)
    throws ComJniException
  {
    Variant[] arrayOfVariant = new Variant[1];
    arrayOfVariant[0] = new Variant(paramDouble, (short)5, false);
    Variant localVariant = invoke(122, 1024, 4, arrayOfVariant, new int[] { -3 });
    arrayOfVariant[0].release();
    if (localVariant != null)
      localVariant.release();
  }

  /**
   * Read-only: there is no matching setter, and the value comes back as an int through getInt.
   */
  public int getZOrder()
    throws ComJniException
  {
    Variant localVariant = invoke(622, 1024, 2, new Variant[0], null);
    int i = localVariant.getInt();
    localVariant.release();
    return i;
  }

  /**
   * The shape range is read as a property and wrapped through ShapeRangeJCW after its pointer is
   * detached from the result.
   */
  public ShapeRange getShapeRange()
    throws ComJniException
  {
    Variant localVariant = invoke(1528, 1024, 2, new Variant[0], null);
    ShapeRange localShapeRange = ShapeRangeJCW.convertComPtrToShapeRange(localVariant.detachUnknownPtr(), true);
    localVariant.release();
    return localShapeRange;
  }

  public String getCaption()
    throws ComJniException
  {
    Variant localVariant = invoke(139, 1024, 2, new Variant[0], null);
    String str = localVariant.getString();
    localVariant.release();
    return str;
  }

  /**
   * Caption uses member id 139 and Text uses 138, so the two are separate properties even though
   * both carry strings.
   */
  public void setCaption(String paramString)
    throws ComJniException
  {
    Variant[] arrayOfVariant = new Variant[1];
    arrayOfVariant[0] = new Variant(paramString, (short)8, false);
    Variant localVariant = invoke(139, 1024, 4, arrayOfVariant, new int[] { -3 });
    arrayOfVariant[0].release();
    if (localVariant != null)
      localVariant.release();
  }

  /**
   * Both optional arguments are the same no-param Variant, read with kind 2 rather than kind 1,
   * and the result pointer is wrapped as Characters.
   */
  public Characters getCharacters()
    throws ComJniException
  {
    Variant localVariant1 = Variant.createNoParam();
    Variant[] arrayOfVariant = new Variant[2];
    arrayOfVariant[0] = localVariant1;
    arrayOfVariant[1] = localVariant1;
    Variant localVariant2 = invoke(603, 1024, 2, arrayOfVariant, null);
    arrayOfVariant[0].release();
    arrayOfVariant[1].release();
    Characters localCharacters = CharactersJCW.convertComPtrToCharacters(localVariant2.detachUnknownPtr(), true);
    localVariant2.release();
    return localCharacters;
  }

  /**
   * The given Variant is the first parameter and so goes to index 1; index 0 stays a no-param
   * placeholder, and only that placeholder is released here.
   */
  public Characters getCharacters(Variant paramVariant)
    throws ComJniException
  {
    Variant localVariant1 = Variant.createNoParam();
    Variant[] arrayOfVariant = new Variant[2];
    arrayOfVariant[0] = localVariant1;
    arrayOfVariant[1] = paramVariant;
    Variant localVariant2 = invoke(603, 1024, 2, arrayOfVariant, null);
    arrayOfVariant[0].release();
    Characters localCharacters = CharactersJCW.convertComPtrToCharacters(localVariant2.detachUnknownPtr(), true);
    localVariant2.release();
    return localCharacters;
  }

  /**
   * getCharacters(a, b) sends [b, a]; neither caller Variant is released, and only the result
   * Variant is released after its pointer is detached.
   */
  public Characters getCharacters(Variant paramVariant1, Variant paramVariant2)
    throws ComJniException
  {
    Variant[] arrayOfVariant = new Variant[2];
    arrayOfVariant[0] = paramVariant2;
    arrayOfVariant[1] = paramVariant1;
    Variant localVariant = invoke(603, 1024, 2, arrayOfVariant, null);
    Characters localCharacters = CharactersJCW.convertComPtrToCharacters(localVariant.detachUnknownPtr(), true);
    localVariant.release();
    return localCharacters;
  }

  /**
   * Four optional arguments, all filled with the same no-param Variant; the result is returned raw
   * for the caller to release.
   */
  public Variant checkSpelling()
    throws ComJniException
  {
    Variant localVariant1 = Variant.createNoParam();
    Variant[] arrayOfVariant = new Variant[4];
    arrayOfVariant[0] = localVariant1;
    arrayOfVariant[1] = localVariant1;
    arrayOfVariant[2] = localVariant1;
    arrayOfVariant[3] = localVariant1;
    Variant localVariant2 = invoke(505, 1024, 1, arrayOfVariant, null);
    arrayOfVariant[0].release();
    arrayOfVariant[1].release();
    arrayOfVariant[2].release();
    arrayOfVariant[3].release();
    return localVariant2;
  }

  /**
   * The single argument is the first parameter and so lands in the last slot: checkSpelling(x)
   * sends [np, np, np, x], and only the placeholder slots are released.
   */
  public Variant checkSpelling(Variant paramVariant)
    throws ComJniException
  {
    Variant localVariant1 = Variant.createNoParam();
    Variant[] arrayOfVariant = new Variant[4];
    arrayOfVariant[0] = localVariant1;
    arrayOfVariant[1] = localVariant1;
    arrayOfVariant[2] = localVariant1;
    arrayOfVariant[3] = paramVariant;
    Variant localVariant2 = invoke(505, 1024, 1, arrayOfVariant, null);
    arrayOfVariant[0].release();
    arrayOfVariant[1].release();
    arrayOfVariant[2].release();
    return localVariant2;
  }

  /**
   * checkSpelling(x, y) sends [np, np, y, x]; the two caller Variants are left unreleased.
   */
  public Variant checkSpelling(Variant paramVariant1, Variant paramVariant2)
    throws ComJniException
  {
    Variant localVariant1 = Variant.createNoParam();
    Variant[] arrayOfVariant = new Variant[4];
    arrayOfVariant[0] = localVariant1;
    arrayOfVariant[1] = localVariant1;
    arrayOfVariant[2] = paramVariant2;
    arrayOfVariant[3] = paramVariant1;
    Variant localVariant2 = invoke(505, 1024, 1, arrayOfVariant, null);
    arrayOfVariant[0].release();
    arrayOfVariant[1].release();
    return localVariant2;
  }

  /**
   * checkSpelling(x, y, z) sends [np, z, y, x]; only slot 0, the placeholder, is released.
   */
  public Variant checkSpelling(Variant paramVariant1, Variant paramVariant2, Variant paramVariant3)
    throws ComJniException
  {
    Variant localVariant = Variant.createNoParam();
    Variant[] arrayOfVariant = new Variant[4];
    arrayOfVariant[0] = localVariant;
    arrayOfVariant[1] = paramVariant3;
    arrayOfVariant[2] = paramVariant2;
    arrayOfVariant[3] = paramVariant1;
    Variant localVariant2 = invoke(505, 1024, 1, arrayOfVariant, null);
    arrayOfVariant[0].release();
    return localVariant2;
  }

  /**
   * All four slots hold caller Variants in reverse order, so nothing is released here and the
   * caller keeps ownership of all five Variants, result included.
   */
  public Variant checkSpelling(Variant paramVariant1, Variant paramVariant2, Variant paramVariant3, Variant paramVariant4)
    throws ComJniException
  {
    Variant[] arrayOfVariant = new Variant[4];
    arrayOfVariant[0] = paramVariant4;
    arrayOfVariant[1] = paramVariant3;
    arrayOfVariant[2] = paramVariant2;
    arrayOfVariant[3] = paramVariant1;
    Variant localVariant = invoke(505, 1024, 1, arrayOfVariant, null);
    return localVariant;
  }

  public boolean getLockedText()
    throws ComJniException
  {
    Variant localVariant = invoke(616, 1024, 2, new Variant[0], null);
    boolean bool = localVariant.getBoolean();
    localVariant.release();
    return bool;
  }

  public void setLockedText(boolean paramBoolean)
    throws ComJniException
  {
    Variant[] arrayOfVariant = new Variant[1];
    arrayOfVariant[0] = new Variant(paramBoolean, false);
    Variant localVariant = invoke(616, 1024, 4, arrayOfVariant, new int[] { -3 });
    arrayOfVariant[0].release();
    if (localVariant != null)
      localVariant.release();
  }

  /**
   * Text is read as a string with getString and the Variant released before the value is returned.
   */
  public String getText()
    throws ComJniException
  {
    Variant localVariant = invoke(138, 1024, 2, new Variant[0], null);
    String str = localVariant.getString();
    localVariant.release();
    return str;
  }

  public void setText(String paramString)
    throws ComJniException
  {
    Variant[] arrayOfVariant = new Variant[1];
    arrayOfVariant[0] = new Variant(paramString, (short)8, false);
    Variant localVariant = invoke(138, 1024, 4, arrayOfVariant, new int[] { -3 });
    arrayOfVariant[0].release();
    if (localVariant != null)
      localVariant.release();
  }

  /**
   * Returned raw because its type is not fixed here; the caller releases the Variant.
   */
  public Variant getAccelerator()
    throws ComJniException
  {
    return invoke(846, 1024, 2, new Variant[0], null);
  }

  /**
   * Like setPlacement, the caller's Variant goes in unreleased and only the possibly null result
   * is released.
   */
  public void setAccelerator(Variant paramVariant)
    throws ComJniException
  {
    Variant[] arrayOfVariant = new Variant[1];
    arrayOfVariant[0] = paramVariant;
    Variant localVariant = invoke(846, 1024, 4, arrayOfVariant, new int[] { -3 });
    if (localVariant != null)
      localVariant.release();
  }

  public boolean getDisplay3DShading()
    throws ComJniException
  {
    Variant localVariant = invoke(1122, 1024, 2, new Variant[0], null);
    boolean bool = localVariant.getBoolean();
    localVariant.release();
    return bool;
  }

  public void setDisplay3DShading(boolean paramBoolean)
    throws ComJniException
  {
    Variant[] arrayOfVariant = new Variant[1];
    arrayOfVariant[0] = new Variant(paramBoolean, false);
    Variant localVariant = invoke(1122, 1024, 4, arrayOfVariant, new int[] { -3 });
    arrayOfVariant[0].release();
    if (localVariant != null)
      localVariant.release();
  }

  /**
   * Same raw-Variant read as getAccelerator, under its own member id.
   */
  public Variant getPhoneticAccelerator()
    throws ComJniException
  {
    return invoke(1121, 1024, 2, new Variant[0], null);
  }

  /**
   * The caller keeps ownership of the given Variant; only the write's result is released here.
   */
  public void setPhoneticAccelerator(Variant paramVariant)
    throws ComJniException
  {
    Variant[] arrayOfVariant = new Variant[1];
    arrayOfVariant[0] = paramVariant;
    Variant localVariant = invoke(1121, 1024, 4, arrayOfVariant, new int[] { -3 });
    if (localVariant != null)
      localVariant.release();
  }

  /**
   * add(a, b, c, d) sends [d, c, b, a] as type-5 Variants, so the first Java parameter lands in
   * the last slot; all four are released after the call, then the result pointer is detached and
   * wrapped as a GroupBox.
   */
  public GroupBox add(double paramDouble1, double paramDouble2, double paramDouble3, double paramDouble4)
    throws ComJniException
  {
    Variant[] arrayOfVariant = new Variant[4];
    arrayOfVariant[0] = new Variant(paramDouble4, (short)5, false);
    arrayOfVariant[1] = new Variant(paramDouble3, (short)5, false);
    arrayOfVariant[2] = new Variant(paramDouble2, (short)5, false);
    arrayOfVariant[3] = new Variant(paramDouble1, (short)5, false);
    Variant localVariant = invoke(181, 1024, 1, arrayOfVariant, null);
    arrayOfVariant[0].release();
    arrayOfVariant[1].release();
    arrayOfVariant[2].release();
    arrayOfVariant[3].release();
    GroupBox localGroupBox = GroupBoxJCW.convertComPtrToGroupBox(localVariant.detachUnknownPtr(), true);
    localVariant.release();
    return localGroupBox;
  }

  /**
   * The collection size, read with getInt and released before returning.
   */
  public int getCount()
    throws ComJniException
  {
    Variant localVariant = invoke(118, 1024, 2, new Variant[0], null);
    int i = localVariant.getInt();
    localVariant.release();
    return i;
  }

  /**
   * Called as a method with kind 1, not read as a property; the result pointer is wrapped as a
   * GroupObject.
   */
  public GroupObject group()
    throws ComJniException
  {
    Variant localVariant = invoke(46, 1024, 1, new Variant[0], null);
    GroupObject localGroupObject = GroupObjectJCW.convertComPtrToGroupObject(localVariant.detachUnknownPtr(), true);
    localVariant.release();
    return localGroupObject;
  }

  /**
   * Sends the caller's Variant as the sole argument without releasing it; the element comes back
   * wrapped as a plain IDispatch because its type is not fixed here.
   */
  public IDispatch item(Variant paramVariant)
    throws ComJniException
  {
    Variant[] arrayOfVariant = new Variant[1];
    arrayOfVariant[0] = paramVariant;
    Variant localVariant = invoke(170, 1024, 1, arrayOfVariant, null);
    IDispatch localIDispatch = IDispatchJCW.convertComPtrToIDispatch(localVariant.detachUnknownPtr(), true);
    localVariant.release();
    return localIDispatch;
  }

  /**
   * Member id -4 is the standard COM dispatch id for a collection's enumerator; the result pointer
   * is detached and wrapped as a plain IUnknown, leaving any further interface query to the
   * caller.
   */
  public IUnknown _NewEnum()
    throws ComJniException
  {
    Variant localVariant = invoke(-4, 1024, 1, new Variant[0], null);
    IUnknown localIUnknown = IUnknownJCW.convertComPtrToIUnknown(localVariant.detachUnknownPtr(), true);
    localVariant.release();
    return localIUnknown;
  }
}
