/*
 * Forwards each property read, property write and action of one native COM object, exposed through
 * the Oval interface, to the inherited invoke call, identified by a numeric member id. Static
 * factories wrap a raw pointer or an IUnknown in a proxy and yield null for a 0 pointer or a null
 * object. Each call builds a Variant argument array, invokes, and turns the returned Variant into
 * a Java value or into another proxy (Range, Font, Characters and so on) through that type's
 * convertComPtrTo helper. It then releases only the Variants it created itself. The getter and
 * setter of one property share a member id and differ in the flag passed with it. Caller-supplied
 * Variants are never released here, and Variants handed back are left for the caller to release.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Border;
import jcw.Excel.Characters;
import jcw.Excel.Font;
import jcw.Excel.Interior;
import jcw.Excel.Oval;
import jcw.Excel.Range;
import jcw.Excel.ShapeRange;

/**
 * Declares no fields; the native reference is held by the IDispatchJCW base, and each method is a
 * single round trip through invoke followed by conversion and release.
 */
public class OvalJCW extends IDispatchJCW implements Oval, IDispatch
{
  /**
   * Passes the pointer and reroute flag on with no interface id; getOvalFromComPtr(int, boolean)
   * builds its proxy through this form.
   */
  protected OvalJCW(int pUnknown, boolean fReroute)
  throws ComJniException
  {
    super(pUnknown, fReroute);
  }

  /**
   * Lets a caller choose the interface id for the base class, unlike the int, IUnknown and
   * three-argument constructors, which all pass IDispatch.IID.
   */
  protected OvalJCW(int pUnknown, Guid iid, boolean fReroute)
  throws ComJniException
  {
    super(pUnknown, iid, fReroute);
  }

/**
  * Returns a proxy for the Oval interface for the given COM ptr.
  * @param comPtr COM pointer for the native object; may be 0
  * @param fDoReroute passed on to the proxy constructor
  * @return the Java proxy interface, or null for a 0 pointer
  **/
  public static Oval getOvalFromComPtr(int comPtr, boolean fDoReroute)
    throws ComJniException
  {
    // A 0 pointer counts as no object, so callers get null rather than a proxy around an empty
    // reference.
    return (0 == comPtr) ? null : new OvalJCW(comPtr, fDoReroute);
  }

/**
  * Returns a proxy for the Oval interface for the given COM ptr.
  * No explicit reroute is specified.
  * @param comPtr COM pointer for the native object; may be 0
  * @return the Java proxy interface, or null for a 0 pointer
  **/
  public static Oval getOvalFromComPtr(int comPtr)
    throws ComJniException
  {
    // Goes through the one-argument constructor, which fixes the interface id to IDispatch.IID and
    // passes no reroute flag.
    return (0 == comPtr) ? null : new OvalJCW(comPtr);
  }

/**
  * Returns a proxy for the Oval interface for the given COM object.
  * No explicit reroute is specified.
  * @param unknown the IUnknown representing the COM object; may be null
  * @return the Java proxy interface
  **/
  public static Oval getOvalFromUnknown(IUnknown unknown)
    throws ComJniException
  {
    // A null unknown yields null; otherwise the proxy is built from the IUnknown with the
    // IDispatch.IID interface id.
    return (null == unknown) ? null : new OvalJCW(unknown);
  }

  /**
   * Used by getOvalFromComPtr(int); fixes the interface id to IDispatch.IID.
   */
  protected OvalJCW(int val)
  throws ComJniException
  {
    super(val, IDispatch.IID);
  }

  /**
   * Used by getOvalFromUnknown; builds the proxy from an IUnknown rather than a raw pointer.
   */
  protected OvalJCW(IUnknown unknown)
  throws ComJniException
  {
    super(unknown, IDispatch.IID);
  }

  public Application getApplication()
    throws ComJniException
  {
    Application result;
    Variant pVar = null;
    // Property reads pass flag 2 and an empty argument array; the setters further down reuse the
    // same member id with flag 4.
    pVar = invoke(148, 1024, 2, new Variant[]{}, null);
    // The interface pointer is detached and wrapped as an Application proxy before pVar is
    // released; every object-valued getter here repeats this detach, convert, release order.
    result = Application.convertComPtrToApplication(pVar.detachUnknownPtr(), true);
    pVar.release();
    return result;
  }

/**
  * Creates a proxy from a COM pointer.
  * Used internally when an interface pointer must be converted
  * to a Java proxy.
  **/
  public static Oval convertComPtrToOval(int comPtr, boolean fDoReroute)
    throws ComJniException
  {
    // The true here only selects the three-argument constructor, whose second parameter is
    // ignored; that constructor uses IDispatch.IID and forwards fDoReroute.
    return (0 == comPtr) ? null : new OvalJCW(comPtr, true, fDoReroute);
  }

  /**
   * dummy only gives this constructor a signature distinct from (int, boolean); its value is never
   * read.
   */
  protected OvalJCW(int comPtr, boolean dummy, boolean fDoReroute)
    throws ComJniException
  {
    super(comPtr, IDispatch.IID, fDoReroute);
  }

  public int getCreator()
    throws ComJniException
  {
    int result;
    Variant pVar = null;
    pVar = invoke(149, 1024, 2, new Variant[]{}, null);
    // Read with toInt, whereas getIndex, getZOrder and getReadingOrder read their int results with
    // getInt.
    result = pVar.toInt();
    pVar.release();
    return result;
  }

  public IDispatch getParent()
    throws ComJniException
  {
    IDispatch result;
    Variant pVar = null;
    pVar = invoke(150, 1024, 2, new Variant[]{}, null);
    // Wrapped as a generic IDispatch proxy rather than a typed one, so callers get only
    // IDispatch-level access from it.
    result = IDispatchJCW.convertComPtrToIDispatch(pVar.detachUnknownPtr(), true);
    pVar.release();
    return result;
  }

  public Range getBottomRightCell()
    throws ComJniException
  {
    Range result;
    Variant pVar = null;
    pVar = invoke(615, 1024, 2, new Variant[]{}, null);
    result = RangeJCW.convertComPtrToRange(pVar.detachUnknownPtr(), true);
    pVar.release();
    return result;
  }

  public Variant bringToFront()
    throws ComJniException
  {
    Variant pVar = null;
    // Action calls pass flag 1; the resulting Variant is returned unreleased, so the caller owns
    // it and must release it.
    pVar = invoke(602, 1024, 1, new Variant[]{}, null);
    return pVar;
  }

  public Variant copy()
    throws ComJniException
  {
    Variant pVar = null;
    pVar = invoke(551, 1024, 1, new Variant[]{}, null);
    return pVar;
  }

  public Variant copyPicture()
    throws ComJniException
  {
    Variant pVar = null;
    // Arguments are stored last-first, as the two-argument overload shows: index 0 is the format
    // and index 1 the appearance, and with no arguments the fixed values -4147 and 2 are sent.
    Variant vArgs[] = {
      new Variant(-4147, (short) 3, false),
      new Variant(2, (short) 3, false)
    };
    pVar = invoke(213, 1024, 1, vArgs, null);
    // Only these two Variants are created here, so both are released once invoke returns; the
    // result Variant goes to the caller unreleased.
    vArgs[0].release();
    vArgs[1].release();
    return pVar;
  }

  public Variant copyPicture(int appearance)
    throws ComJniException
  {
    Variant pVar = null;
    // Keeps the default format -4147 at index 0 and puts appearance at index 1, so appearance 1
    // sends {-4147, 1}.
    Variant vArgs[] = {
      new Variant(-4147, (short) 3, false),
      new Variant(appearance, (short) 3, false)
    };
    pVar = invoke(213, 1024, 1, vArgs, null);
    vArgs[0].release();
    vArgs[1].release();
    return pVar;
  }

  public Variant copyPicture(int appearance, int format)
    throws ComJniException
  {
    Variant pVar = null;
    // format is placed first although it is the second Java parameter, because the array lists
    // arguments in reverse order.
    Variant vArgs[] = {
      new Variant(format, (short) 3, false),
      new Variant(appearance, (short) 3, false)
    };
    pVar = invoke(213, 1024, 1, vArgs, null);
    vArgs[0].release();
    vArgs[1].release();
    return pVar;
  }

  public Variant cut()
    throws ComJniException
  {
    Variant pVar = null;
    pVar = invoke(565, 1024, 1, new Variant[]{}, null);
    return pVar;
  }

  public Variant delete()
    throws ComJniException
  {
    Variant pVar = null;
    pVar = invoke(117, 1024, 1, new Variant[]{}, null);
    return pVar;
  }

  public IDispatch duplicate()
    throws ComJniException
  {
    IDispatch result;
    Variant pVar = null;
    // Unlike the other action calls, the result is converted to an IDispatch proxy and its Variant
    // released, so the caller has no Variant to manage.
    pVar = invoke(1039, 1024, 1, new Variant[]{}, null);
    result = IDispatchJCW.convertComPtrToIDispatch(pVar.detachUnknownPtr(), true);
    pVar.release();
    return result;
  }

  public boolean getEnabled()
    throws ComJniException
  {
    boolean result;
    Variant pVar = null;
    pVar = invoke(600, 1024, 2, new Variant[]{}, null);
    result = pVar.getBoolean();
    pVar.release();
    return result;
  }

  public void setEnabled(boolean enabled)
    throws ComJniException
  {
    Variant pVar = null;
    Variant vArgs[] = {
      new Variant(enabled, false),
    };
    // Property writes pass flag 4 together with the int array {-3} that every setter here sends,
    // and reuse member id 600 from getEnabled.
    pVar = invoke(600, 1024, 4, vArgs, new int[]{-3});
    vArgs[0].release();
    // Whether invoke returns a Variant for a write is not assumed, so pVar is released only when
    // present; every setter repeats this check.
    if (null != pVar)
    {
      pVar.release();
    }
    return;
  }

  public double getHeight()
    throws ComJniException
  {
    double result;
    Variant pVar = null;
    pVar = invoke(123, 1024, 2, new Variant[]{}, null);
    result = pVar.getDouble();
    pVar.release();
    return result;
  }

  public void setHeight(double height)
    throws ComJniException
  {
    Variant pVar = null;
    Variant vArgs[] = {
      new Variant(height, (short) 5, false),
    };
    // Doubles are sent with type code 5, the code used by every double setter here (Height, Left,
    // Top, Width).
    pVar = invoke(123, 1024, 4, vArgs, new int[]{-3});
    vArgs[0].release();
    if (null != pVar)
    {
      pVar.release();
    }
    return;
  }

  public int getIndex()
    throws ComJniException
  {
    int result;
    Variant pVar = null;
    pVar = invoke(486, 1024, 2, new Variant[]{}, null);
    result = pVar.getInt();
    pVar.release();
    return result;
  }

  public double getLeft()
    throws ComJniException
  {
    double result;
    Variant pVar = null;
    pVar = invoke(127, 1024, 2, new Variant[]{}, null);
    result = pVar.getDouble();
    pVar.release();
    return result;
  }

  public void setLeft(double left)
    throws ComJniException
  {
    Variant pVar = null;
    Variant vArgs[] = {
      new Variant(left, (short) 5, false),
    };
    pVar = invoke(127, 1024, 4, vArgs, new int[]{-3});
    vArgs[0].release();
    if (null != pVar)
    {
      pVar.release();
    }
    return;
  }

  public boolean getLocked()
    throws ComJniException
  {
    boolean result;
    Variant pVar = null;
    pVar = invoke(269, 1024, 2, new Variant[]{}, null);
    result = pVar.getBoolean();
    pVar.release();
    return result;
  }

  public void setLocked(boolean locked)
    throws ComJniException
  {
    Variant pVar = null;
    Variant vArgs[] = {
      new Variant(locked, false),
    };
    pVar = invoke(269, 1024, 4, vArgs, new int[]{-3});
    vArgs[0].release();
    if (null != pVar)
    {
      pVar.release();
    }
    return;
  }

  public String getName()
    throws ComJniException
  {
    String result;
    Variant pVar = null;
    pVar = invoke(110, 1024, 2, new Variant[]{}, null);
    result = pVar.getString();
    pVar.release();
    return result;
  }

  public void setName(String name)
    throws ComJniException
  {
    Variant pVar = null;
    Variant vArgs[] = {
      new Variant(name, (short) 8, false),
    };
    // Strings are sent with type code 8, as in every String setter here; the name is handed to the
    // Variant constructor unchanged.
    pVar = invoke(110, 1024, 4, vArgs, new int[]{-3});
    vArgs[0].release();
    if (null != pVar)
    {
      pVar.release();
    }
    return;
  }

  public String getOnAction()
    throws ComJniException
  {
    String result;
    Variant pVar = null;
    pVar = invoke(596, 1024, 2, new Variant[]{}, null);
    result = pVar.getString();
    pVar.release();
    return result;
  }

  public void setOnAction(String onAction)
    throws ComJniException
  {
    Variant pVar = null;
    Variant vArgs[] = {
      new Variant(onAction, (short) 8, false),
    };
    pVar = invoke(596, 1024, 4, vArgs, new int[]{-3});
    vArgs[0].release();
    if (null != pVar)
    {
      pVar.release();
    }
    return;
  }

  public Variant getPlacement()
    throws ComJniException
  {
    Variant pVar = null;
    // Returned as a raw Variant, neither converted nor released; the caller reads its type and
    // releases it.
    pVar = invoke(617, 1024, 2, new Variant[]{}, null);
    return pVar;
  }

  public void setPlacement(Variant placement)
    throws ComJniException
  {
    Variant pVar = null;
    Variant vArgs[] = {
      placement,
    };
    // The caller's Variant goes into the array as is and is not released here, so the caller keeps
    // ownership and must release it after the call.
    pVar = invoke(617, 1024, 4, vArgs, new int[]{-3});
    if (null != pVar)
    {
      pVar.release();
    }
    return;
  }

  public boolean getPrintObject()
    throws ComJniException
  {
    boolean result;
    Variant pVar = null;
    pVar = invoke(618, 1024, 2, new Variant[]{}, null);
    result = pVar.getBoolean();
    pVar.release();
    return result;
  }

  public void setPrintObject(boolean printObject)
    throws ComJniException
  {
    Variant pVar = null;
    Variant vArgs[] = {
      new Variant(printObject, false),
    };
    pVar = invoke(618, 1024, 4, vArgs, new int[]{-3});
    vArgs[0].release();
    if (null != pVar)
    {
      pVar.release();
    }
    return;
  }

  public Variant select()
    throws ComJniException
  {
    Variant pVar = null;
    // A no-param placeholder stands in for the omitted replace argument and, being created here,
    // is released after invoke; the overload below sends the caller's value and releases nothing.
    Variant vNoParam = Variant.createNoParam();
    Variant vArgs[] = {
      vNoParam
    };
    pVar = invoke(235, 1024, 1, vArgs, null);
    vArgs[0].release();
    return pVar;
  }

  public Variant select(Variant replace)
    throws ComJniException
  {
    Variant pVar = null;
    Variant vArgs[] = {
      replace,
    };
    pVar = invoke(235, 1024, 1, vArgs, null);
    return pVar;
  }

  public Variant sendToBack()
    throws ComJniException
  {
    Variant pVar = null;
    pVar = invoke(605, 1024, 1, new Variant[]{}, null);
    return pVar;
  }

  public double getTop()
    throws ComJniException
  {
    double result;
    Variant pVar = null;
    pVar = invoke(126, 1024, 2, new Variant[]{}, null);
    result = pVar.getDouble();
    pVar.release();
    return result;
  }

  public void setTop(double top)
    throws ComJniException
  {
    Variant pVar = null;
    Variant vArgs[] = {
      new Variant(top, (short) 5, false),
    };
    pVar = invoke(126, 1024, 4, vArgs, new int[]{-3});
    vArgs[0].release();
    if (null != pVar)
    {
      pVar.release();
    }
    return;
  }

  public Range getTopLeftCell()
    throws ComJniException
  {
    Range result;
    Variant pVar = null;
    pVar = invoke(620, 1024, 2, new Variant[]{}, null);
    // Same detach, convert, release order as getBottomRightCell, with member id 620 instead of
    // 615.
    result = RangeJCW.convertComPtrToRange(pVar.detachUnknownPtr(), true);
    pVar.release();
    return result;
  }

  public boolean getVisible()
    throws ComJniException
  {
    boolean result;
    Variant pVar = null;
    pVar = invoke(558, 1024, 2, new Variant[]{}, null);
    result = pVar.getBoolean();
    pVar.release();
    return result;
  }

  public void setVisible(boolean visible)
    throws ComJniException
  {
    Variant pVar = null;
    Variant vArgs[] = {
      new Variant(visible, false),
    };
    pVar = invoke(558, 1024, 4, vArgs, new int[]{-3});
    vArgs[0].release();
    if (null != pVar)
    {
      pVar.release();
    }
    return;
  }

  public double getWidth()
    throws ComJniException
  {
    double result;
    Variant pVar = null;
    pVar = invoke(122, 1024, 2, new Variant[]{}, null);
    result = pVar.getDouble();
    pVar.release();
    return result;
  }

  public void setWidth(double width)
    throws ComJniException
  {
    Variant pVar = null;
    Variant vArgs[] = {
      new Variant(width, (short) 5, false),
    };
    pVar = invoke(122, 1024, 4, vArgs, new int[]{-3});
    vArgs[0].release();
    if (null != pVar)
    {
      pVar.release();
    }
    return;
  }

  public int getZOrder()
    throws ComJniException
  {
    int result;
    Variant pVar = null;
    pVar = invoke(622, 1024, 2, new Variant[]{}, null);
    result = pVar.getInt();
    pVar.release();
    return result;
  }

  public ShapeRange getShapeRange()
    throws ComJniException
  {
    ShapeRange result;
    Variant pVar = null;
    pVar = invoke(1528, 1024, 2, new Variant[]{}, null);
    // Converted through ShapeRangeJCW with reroute on, the same way the Range and Font getters
    // convert their results.
    result = ShapeRangeJCW.convertComPtrToShapeRange(pVar.detachUnknownPtr(), true);
    pVar.release();
    return result;
  }

  public boolean getAddIndent()
    throws ComJniException
  {
    boolean result;
    Variant pVar = null;
    pVar = invoke(1063, 1024, 2, new Variant[]{}, null);
    result = pVar.getBoolean();
    pVar.release();
    return result;
  }

  public void setAddIndent(boolean addIndent)
    throws ComJniException
  {
    Variant pVar = null;
    Variant vArgs[] = {
      new Variant(addIndent, false),
    };
    pVar = invoke(1063, 1024, 4, vArgs, new int[]{-3});
    vArgs[0].release();
    if (null != pVar)
    {
      pVar.release();
    }
    return;
  }

  public Variant getAutoScaleFont()
    throws ComJniException
  {
    Variant pVar = null;
    // Unlike AutoSize, which is read as a boolean, this property is handed back as a raw Variant
    // for the caller to interpret and release.
    pVar = invoke(1525, 1024, 2, new Variant[]{}, null);
    return pVar;
  }

  public void setAutoScaleFont(Variant autoScaleFont)
    throws ComJniException
  {
    Variant pVar = null;
    Variant vArgs[] = {
      autoScaleFont,
    };
    pVar = invoke(1525, 1024, 4, vArgs, new int[]{-3});
    if (null != pVar)
    {
      pVar.release();
    }
    return;
  }

  public boolean getAutoSize()
    throws ComJniException
  {
    boolean result;
    Variant pVar = null;
    pVar = invoke(614, 1024, 2, new Variant[]{}, null);
    result = pVar.getBoolean();
    pVar.release();
    return result;
  }

  public void setAutoSize(boolean autoSize)
    throws ComJniException
  {
    Variant pVar = null;
    Variant vArgs[] = {
      new Variant(autoSize, false),
    };
    pVar = invoke(614, 1024, 4, vArgs, new int[]{-3});
    vArgs[0].release();
    if (null != pVar)
    {
      pVar.release();
    }
    return;
  }

  public String getCaption()
    throws ComJniException
  {
    String result;
    Variant pVar = null;
    pVar = invoke(139, 1024, 2, new Variant[]{}, null);
    result = pVar.getString();
    pVar.release();
    return result;
  }

  public void setCaption(String caption)
    throws ComJniException
  {
    Variant pVar = null;
    Variant vArgs[] = {
      new Variant(caption, (short) 8, false),
    };
    pVar = invoke(139, 1024, 4, vArgs, new int[]{-3});
    vArgs[0].release();
    if (null != pVar)
    {
      pVar.release();
    }
    return;
  }

  public Characters getCharacters()
    throws ComJniException
  {
    Characters result;
    Variant pVar = null;
    Variant vNoParam = Variant.createNoParam();
    // Two no-param placeholders fill both optional slots; in reverse order, index 0 stands for
    // length and index 1 for start.
    Variant vArgs[] = {
      vNoParam, vNoParam
    };
    // Read with the getter flag like other properties, but unlike them it carries an argument
    // array.
    pVar = invoke(603, 1024, 2, vArgs, null);
    vArgs[0].release();
    vArgs[1].release();
    result = CharactersJCW.convertComPtrToCharacters(pVar.detachUnknownPtr(), true);
    pVar.release();
    return result;
  }

  public Characters getCharacters(Variant start)
    throws ComJniException
  {
    Characters result;
    Variant pVar = null;
    Variant vNoParam = Variant.createNoParam();
    // start takes the last slot, index 1, and the placeholder in front stands for the omitted
    // length; only that placeholder is released.
    Variant vArgs[] = {
      vNoParam, start
    };
    pVar = invoke(603, 1024, 2, vArgs, null);
    vArgs[0].release();
    result = CharactersJCW.convertComPtrToCharacters(pVar.detachUnknownPtr(), true);
    pVar.release();
    return result;
  }

  public Characters getCharacters(Variant start, Variant length)
    throws ComJniException
  {
    Characters result;
    Variant pVar = null;
    Variant vArgs[] = {
      length, start
    };
    // Both slots are caller Variants, so only pVar is released here, after the Characters proxy
    // has been built from it.
    pVar = invoke(603, 1024, 2, vArgs, null);
    result = CharactersJCW.convertComPtrToCharacters(pVar.detachUnknownPtr(), true);
    pVar.release();
    return result;
  }

  public Variant checkSpelling()
    throws ComJniException
  {
    Variant pVar = null;
    Variant vNoParam = Variant.createNoParam();
    // Four placeholders fill the optional arguments, stored last-first: index 0 spellingLang, 1
    // mainDictionary, 2 ignoreUppercase, 3 customDictionary, as the four-argument overload shows.
    Variant vArgs[] = {
      vNoParam, vNoParam, vNoParam, vNoParam
    };
    pVar = invoke(505, 1024, 1, vArgs, null);
    vArgs[0].release();
    vArgs[1].release();
    vArgs[2].release();
    vArgs[3].release();
    return pVar;
  }

  public Variant checkSpelling(Variant customDictionary)
    throws ComJniException
  {
    Variant pVar = null;
    Variant vNoParam = Variant.createNoParam();
    // Each longer overload replaces one more placeholder from the back; here customDictionary
    // takes index 3, and indices 0 to 2 stay placeholders, the only Variants released.
    Variant vArgs[] = {
      vNoParam, vNoParam, vNoParam, customDictionary
    };
    pVar = invoke(505, 1024, 1, vArgs, null);
    vArgs[0].release();
    vArgs[1].release();
    vArgs[2].release();
    return pVar;
  }

  public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase)
    throws ComJniException
  {
    Variant pVar = null;
    Variant vNoParam = Variant.createNoParam();
    // With two arguments, indices 0 and 1 remain placeholders and are released, while the caller's
    // two Variants are not.
    Variant vArgs[] = {
      vNoParam, vNoParam, ignoreUppercase, customDictionary
    };
    pVar = invoke(505, 1024, 1, vArgs, null);
    vArgs[0].release();
    vArgs[1].release();
    return pVar;
  }

  public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant mainDictionary)
    throws ComJniException
  {
    Variant pVar = null;
    Variant vNoParam = Variant.createNoParam();
    // Only spellingLang is omitted, so index 0 is the sole placeholder and the only Variant
    // released.
    Variant vArgs[] = {
      vNoParam, mainDictionary, ignoreUppercase, customDictionary
    };
    pVar = invoke(505, 1024, 1, vArgs, null);
    vArgs[0].release();
    return pVar;
  }

  public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant mainDictionary, Variant spellingLang)
    throws ComJniException
  {
    Variant pVar = null;
    Variant vArgs[] = {
      spellingLang, mainDictionary, ignoreUppercase, customDictionary
    };
    // All four slots hold caller Variants, so nothing is released here and the caller keeps
    // ownership of each, as well as of the result.
    pVar = invoke(505, 1024, 1, vArgs, null);
    return pVar;
  }

  public Font getFont()
    throws ComJniException
  {
    Font result;
    Variant pVar = null;
    pVar = invoke(146, 1024, 2, new Variant[]{}, null);
    // Converted through FontJCW with reroute on; pVar is released only after the pointer has been
    // detached for the proxy.
    result = FontJCW.convertComPtrToFont(pVar.detachUnknownPtr(), true);
    pVar.release();
    return result;
  }

  public String getFormula()
    throws ComJniException
  {
    String result;
    Variant pVar = null;
    pVar = invoke(261, 1024, 2, new Variant[]{}, null);
    result = pVar.getString();
    pVar.release();
    return result;
  }

  public void setFormula(String formula)
    throws ComJniException
  {
    Variant pVar = null;
    Variant vArgs[] = {
      new Variant(formula, (short) 8, false),
    };
    pVar = invoke(261, 1024, 4, vArgs, new int[]{-3});
    vArgs[0].release();
    if (null != pVar)
    {
      pVar.release();
    }
    return;
  }

  public Variant getHorizontalAlignment()
    throws ComJniException
  {
    Variant pVar = null;
    // Alignment and orientation travel as raw Variants in both directions: getters leave the
    // result to the caller and setters leave the argument to the caller.
    pVar = invoke(136, 1024, 2, new Variant[]{}, null);
    return pVar;
  }

  public void setHorizontalAlignment(Variant horizontalAlignment)
    throws ComJniException
  {
    Variant pVar = null;
    Variant vArgs[] = {
      horizontalAlignment,
    };
    // The caller's Variant is sent without a copy or release, so it must stay valid until invoke
    // returns.
    pVar = invoke(136, 1024, 4, vArgs, new int[]{-3});
    if (null != pVar)
    {
      pVar.release();
    }
    return;
  }

  public boolean getLockedText()
    throws ComJniException
  {
    boolean result;
    Variant pVar = null;
    pVar = invoke(616, 1024, 2, new Variant[]{}, null);
    result = pVar.getBoolean();
    pVar.release();
    return result;
  }

  public void setLockedText(boolean lockedText)
    throws ComJniException
  {
    Variant pVar = null;
    Variant vArgs[] = {
      new Variant(lockedText, false),
    };
    pVar = invoke(616, 1024, 4, vArgs, new int[]{-3});
    vArgs[0].release();
    if (null != pVar)
    {
      pVar.release();
    }
    return;
  }

  public Variant getOrientation()
    throws ComJniException
  {
    Variant pVar = null;
    pVar = invoke(134, 1024, 2, new Variant[]{}, null);
    return pVar;
  }

  public void setOrientation(Variant orientation)
    throws ComJniException
  {
    Variant pVar = null;
    Variant vArgs[] = {
      orientation,
    };
    pVar = invoke(134, 1024, 4, vArgs, new int[]{-3});
    if (null != pVar)
    {
      pVar.release();
    }
    return;
  }

  public String getText()
    throws ComJniException
  {
    String result;
    Variant pVar = null;
    pVar = invoke(138, 1024, 2, new Variant[]{}, null);
    result = pVar.getString();
    pVar.release();
    return result;
  }

  public void setText(String text)
    throws ComJniException
  {
    Variant pVar = null;
    Variant vArgs[] = {
      new Variant(text, (short) 8, false),
    };
    pVar = invoke(138, 1024, 4, vArgs, new int[]{-3});
    vArgs[0].release();
    if (null != pVar)
    {
      pVar.release();
    }
    return;
  }

  public Variant getVerticalAlignment()
    throws ComJniException
  {
    Variant pVar = null;
    pVar = invoke(137, 1024, 2, new Variant[]{}, null);
    return pVar;
  }

  public void setVerticalAlignment(Variant verticalAlignment)
    throws ComJniException
  {
    Variant pVar = null;
    Variant vArgs[] = {
      verticalAlignment,
    };
    pVar = invoke(137, 1024, 4, vArgs, new int[]{-3});
    if (null != pVar)
    {
      pVar.release();
    }
    return;
  }

  public int getReadingOrder()
    throws ComJniException
  {
    int result;
    Variant pVar = null;
    pVar = invoke(975, 1024, 2, new Variant[]{}, null);
    // Read with getInt; setReadingOrder writes the value back with type code 3, the code the
    // copyPicture arguments use for ints.
    result = pVar.getInt();
    pVar.release();
    return result;
  }

  public void setReadingOrder(int readingOrder)
    throws ComJniException
  {
    Variant pVar = null;
    Variant vArgs[] = {
      new Variant(readingOrder, (short) 3, false),
    };
    pVar = invoke(975, 1024, 4, vArgs, new int[]{-3});
    vArgs[0].release();
    if (null != pVar)
    {
      pVar.release();
    }
    return;
  }

  public Border getBorder()
    throws ComJniException
  {
    Border result;
    Variant pVar = null;
    pVar = invoke(128, 1024, 2, new Variant[]{}, null);
    // Converted through BorderJCW with reroute on, after which pVar is released like in the other
    // object getters.
    result = BorderJCW.convertComPtrToBorder(pVar.detachUnknownPtr(), true);
    pVar.release();
    return result;
  }

  public Interior getInterior()
    throws ComJniException
  {
    Interior result;
    Variant pVar = null;
    pVar = invoke(129, 1024, 2, new Variant[]{}, null);
    // Same pattern as getBorder, with member id 129 and InteriorJCW doing the conversion.
    result = InteriorJCW.convertComPtrToInterior(pVar.detachUnknownPtr(), true);
    pVar.release();
    return result;
  }

  public boolean getShadow()
    throws ComJniException
  {
    boolean result;
    Variant pVar = null;
    pVar = invoke(103, 1024, 2, new Variant[]{}, null);
    result = pVar.getBoolean();
    pVar.release();
    return result;
  }

  public void setShadow(boolean shadow)
    throws ComJniException
  {
    Variant pVar = null;
    Variant vArgs[] = {
      new Variant(shadow, false),
    };
    // Same boolean write pattern as setEnabled, with member id 103 shared with getShadow.
    pVar = invoke(103, 1024, 4, vArgs, new int[]{-3});
    vArgs[0].release();
    if (null != pVar)
    {
      pVar.release();
    }
    return;
  }
}
