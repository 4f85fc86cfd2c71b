/*
 * Wraps a COM interface pointer for a single smart tag and maps each interface member to a Java
 * method. Factories return null for a zero pointer or a null IUnknown and otherwise build a
 * wrapper through the base class. Each getter places one result slot in a Variant array, calls
 * vtblCall at a fixed offset, extracts a string, an int or an object pointer, and then releases
 * the slot; select and delete pass an empty array. Object results are wrapped through RangeJCW,
 * CustomPropertiesJCW, Application or IDispatchJCW.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.CustomProperties;
import jcw.Word.Range;
import jcw.Word.SmartTag;

public class SmartTagJCW extends IDispatchJCW
  implements SmartTag, IDispatch
{
  /**
   * Returns null for a zero pointer; otherwise the flag is handed straight to the two-argument
   * base constructor.
   */
  public static SmartTag getSmartTagFromComPtr(int paramInt, boolean paramBoolean)
    throws ComJniException
  {
    return paramInt == 0 ? null : new SmartTagJCW(paramInt, paramBoolean);
  }

  public static SmartTag getSmartTagFromComPtr(int paramInt)
    throws ComJniException
  {
    return paramInt == 0 ? null : new SmartTagJCW(paramInt);
  }

  public static SmartTag getSmartTagFromUnknown(IUnknown paramIUnknown)
    throws ComJniException
  {
    return paramIUnknown == null ? null : new SmartTagJCW(paramIUnknown);
  }

  /**
   * Routes through the three-argument constructor, where only the second flag reaches the base
   * class, along with SmartTag.IID.
   */
  public static SmartTag convertComPtrToSmartTag(int paramInt, boolean paramBoolean)
    throws ComJniException
  {
    return paramInt == 0 ? null : new SmartTagJCW(paramInt, true, paramBoolean);
  }

  protected SmartTagJCW(int paramInt, boolean paramBoolean)
    throws ComJniException
  {
    super(paramInt, paramBoolean);
  }

  protected SmartTagJCW(int paramInt)
    throws ComJniException
  {
    super(paramInt, SmartTag.IID);
  }

  protected SmartTagJCW(int paramInt, Guid paramGuid)
    throws ComJniException
  {
    super(paramInt, paramGuid);
  }

  protected SmartTagJCW(IUnknown paramIUnknown)
    throws ComJniException
  {
    super(paramIUnknown, SmartTag.IID);
  }

  protected SmartTagJCW(IUnknown paramIUnknown, Guid paramGuid)
    throws ComJniException
  {
    super(paramIUnknown, paramGuid);
  }

  protected SmartTagJCW(int paramInt, boolean paramBoolean1, boolean paramBoolean2)
    throws ComJniException
  {
    super(paramInt, SmartTag.IID, paramBoolean2);
  }

  protected SmartTagJCW(int paramInt, Guid paramGuid, boolean paramBoolean)
    throws ComJniException
  {
    super(paramInt, paramGuid, paramBoolean);
  }

  public String getName()
    throws ComJniException
  {
    String str1 = (String)null;
    // The result slot is a null string with type code 8. getString reads the text that the call at
    // offset 28 placed there, and that read must come before the release loop.
    Variant[] arrayOfVariant = { new Variant(str1, (short)8, true) };
    vtblCall(28, arrayOfVariant, SmartTag.IID);
    String str2 = arrayOfVariant[0].getString();

    for (int i = 0; i < arrayOfVariant.length; i++) {
      arrayOfVariant[i].release();
    }
    return str2;
  }

  public String getXML()
    throws ComJniException
  {
    String str1 = (String)null;
    Variant[] arrayOfVariant = { new Variant(str1, (short)8, true) };
    // Uses the same string-slot pattern as getName, at offset 32.
    vtblCall(32, arrayOfVariant, SmartTag.IID);
    String str2 = arrayOfVariant[0].getString();

    for (int i = 0; i < arrayOfVariant.length; i++) {
      arrayOfVariant[i].release();
    }
    return str2;
  }

  public Range getRange()
    throws ComJniException
  {
    Range localRange1 = (Range)null;
    Variant[] arrayOfVariant = { new Variant(localRange1, true) };
    vtblCall(36, arrayOfVariant, SmartTag.IID);
    // The range pointer is detached from slot 0 and wrapped by RangeJCW before the loop releases
    // the slot.
    Range localRange2 = RangeJCW.getRangeFromComPtr(arrayOfVariant[0].detachUnknownPtr(), false);

    for (int i = 0; i < arrayOfVariant.length; i++) {
      arrayOfVariant[i].release();
    }
    return localRange2;
  }

  public String getDownloadURL()
    throws ComJniException
  {
    String str1 = (String)null;
    Variant[] arrayOfVariant = { new Variant(str1, (short)8, true) };
    // Calls offset 40 and returns whatever string the call writes, read with getString.
    vtblCall(40, arrayOfVariant, SmartTag.IID);
    String str2 = arrayOfVariant[0].getString();

    for (int i = 0; i < arrayOfVariant.length; i++) {
      arrayOfVariant[i].release();
    }
    return str2;
  }

  public CustomProperties getProperties()
    throws ComJniException
  {
    CustomProperties localCustomProperties1 = (CustomProperties)null;
    Variant[] arrayOfVariant = { new Variant(localCustomProperties1, true) };
    vtblCall(44, arrayOfVariant, SmartTag.IID);
    // The properties collection is wrapped through CustomPropertiesJCW with the flag false, like
    // every other object result in this class.
    CustomProperties localCustomProperties2 = CustomPropertiesJCW.getCustomPropertiesFromComPtr(arrayOfVariant[0].detachUnknownPtr(), false);

    for (int i = 0; i < arrayOfVariant.length; i++) {
      arrayOfVariant[i].release();
    }
    return localCustomProperties2;
  }

  public Application getApplication()
    throws ComJniException
  {
    Application localApplication1 = (Application)null;
    Variant[] arrayOfVariant = { new Variant(localApplication1, true) };
    vtblCall(48, arrayOfVariant, SmartTag.IID);
    Application localApplication2 = Application.getApplicationFromComPtr(arrayOfVariant[0].detachUnknownPtr(), false);

    for (int i = 0; i < arrayOfVariant.length; i++) {
      arrayOfVariant[i].release();
    }
    return localApplication2;
  }

  public int getCreator()
    throws ComJniException
  {
    Variant[] arrayOfVariant = { new Variant(0, (short)3, true) };
    // An int result slot seeded with 0 is read back with getInt after the call at offset 52.
    vtblCall(52, arrayOfVariant, SmartTag.IID);
    int i = arrayOfVariant[0].getInt();

    for (int j = 0; j < arrayOfVariant.length; j++) {
      arrayOfVariant[j].release();
    }
    return i;
  }

  public IDispatch getParent()
    throws ComJniException
  {
    IDispatch localIDispatch1 = (IDispatch)null;
    Variant[] arrayOfVariant = { new Variant(localIDispatch1, true) };
    vtblCall(56, arrayOfVariant, SmartTag.IID);
    // The parent is wrapped only as a generic IDispatch, so any narrower type must be obtained by
    // the caller.
    IDispatch localIDispatch2 = IDispatchJCW.getIDispatchFromComPtr(arrayOfVariant[0].detachUnknownPtr(), false);

    for (int i = 0; i < arrayOfVariant.length; i++) {
      arrayOfVariant[i].release();
    }
    return localIDispatch2;
  }

  public void select()
    throws ComJniException
  {
    // With no arguments and no result, the array is empty, so the release loop below does nothing.
    Variant[] arrayOfVariant = new Variant[0];
    vtblCall(60, arrayOfVariant, SmartTag.IID);

    for (int i = 0; i < arrayOfVariant.length; i++)
      arrayOfVariant[i].release();
  }

  public void delete()
    throws ComJniException
  {
    // Makes the same empty-array call as select, at offset 64.
    Variant[] arrayOfVariant = new Variant[0];
    vtblCall(64, arrayOfVariant, SmartTag.IID);

    for (int i = 0; i < arrayOfVariant.length; i++)
      arrayOfVariant[i].release();
  }
}
