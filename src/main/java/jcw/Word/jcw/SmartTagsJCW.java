/*
 * Wraps a COM interface pointer for a smart tag collection, providing the count, enumeration,
 * indexed lookup and creation of tags. Construction mirrors the single-tag wrapper, mostly keyed
 * to SmartTags.IID, and null is returned for a zero pointer or a null IUnknown. item and the add
 * overloads return SmartTag wrappers made by SmartTagJCW.getSmartTagFromComPtr. After the call
 * they copy values back into any Variant arrays the caller supplied. Every method builds a Variant
 * array, calls vtblCall at a fixed offset, reads its result, and then releases every slot.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.SmartTag;
import jcw.Word.SmartTags;

public class SmartTagsJCW extends IDispatchJCW
  implements SmartTags, IDispatch
{
  /**
   * Returns null for a zero pointer; otherwise the flag goes unchanged to the two-argument base
   * constructor.
   */
  public static SmartTags getSmartTagsFromComPtr(int paramInt, boolean paramBoolean)
    throws ComJniException
  {
    return paramInt == 0 ? null : new SmartTagsJCW(paramInt, paramBoolean);
  }

  public static SmartTags getSmartTagsFromComPtr(int paramInt)
    throws ComJniException
  {
    return paramInt == 0 ? null : new SmartTagsJCW(paramInt);
  }

  public static SmartTags getSmartTagsFromUnknown(IUnknown paramIUnknown)
    throws ComJniException
  {
    return paramIUnknown == null ? null : new SmartTagsJCW(paramIUnknown);
  }

  /**
   * Routes through the three-argument constructor, so only the second flag reaches the base class,
   * with SmartTags.IID.
   */
  public static SmartTags convertComPtrToSmartTags(int paramInt, boolean paramBoolean)
    throws ComJniException
  {
    return paramInt == 0 ? null : new SmartTagsJCW(paramInt, true, paramBoolean);
  }

  protected SmartTagsJCW(int paramInt, boolean paramBoolean)
    throws ComJniException
  {
    super(paramInt, paramBoolean);
  }

  protected SmartTagsJCW(int paramInt)
    throws ComJniException
  {
    super(paramInt, SmartTags.IID);
  }

  protected SmartTagsJCW(int paramInt, Guid paramGuid)
    throws ComJniException
  {
    super(paramInt, paramGuid);
  }

  protected SmartTagsJCW(IUnknown paramIUnknown)
    throws ComJniException
  {
    super(paramIUnknown, SmartTags.IID);
  }

  protected SmartTagsJCW(IUnknown paramIUnknown, Guid paramGuid)
    throws ComJniException
  {
    super(paramIUnknown, paramGuid);
  }

  protected SmartTagsJCW(int paramInt, boolean paramBoolean1, boolean paramBoolean2)
    throws ComJniException
  {
    super(paramInt, SmartTags.IID, paramBoolean2);
  }

  protected SmartTagsJCW(int paramInt, Guid paramGuid, boolean paramBoolean)
    throws ComJniException
  {
    super(paramInt, paramGuid, paramBoolean);
  }

  public IUnknown get_NewEnum()
    throws ComJniException
  {
    IUnknown localIUnknown1 = (IUnknown)null;
    // The enumerator comes back from slot 0 as an IUnknown wrapper after the call at offset 28.
    Variant[] arrayOfVariant = { new Variant(localIUnknown1, true) };
    vtblCall(28, arrayOfVariant, SmartTags.IID);
    IUnknown localIUnknown2 = IUnknownJCW.getIUnknownFromComPtr(arrayOfVariant[0].detachUnknownPtr(), false);

    for (int i = 0; i < arrayOfVariant.length; i++) {
      arrayOfVariant[i].release();
    }
    return localIUnknown2;
  }

  public int getCount()
    throws ComJniException
  {
    // An int result slot seeded with 0 is read with getInt after the call.
    Variant[] arrayOfVariant = { new Variant(0, (short)3, true) };
    vtblCall(32, arrayOfVariant, SmartTags.IID);
    int i = arrayOfVariant[0].getInt();

    for (int j = 0; j < arrayOfVariant.length; j++) {
      arrayOfVariant[j].release();
    }
    return i;
  }

  public Application getApplication()
    throws ComJniException
  {
    Application localApplication1 = (Application)null;
    Variant[] arrayOfVariant = { new Variant(localApplication1, true) };
    vtblCall(36, arrayOfVariant, SmartTags.IID);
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
    vtblCall(40, arrayOfVariant, SmartTags.IID);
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
    vtblCall(44, arrayOfVariant, SmartTags.IID);
    // The parent is wrapped only as a generic IDispatch through IDispatchJCW.
    IDispatch localIDispatch2 = IDispatchJCW.getIDispatchFromComPtr(arrayOfVariant[0].detachUnknownPtr(), false);

    for (int i = 0; i < arrayOfVariant.length; i++) {
      arrayOfVariant[i].release();
    }
    return localIDispatch2;
  }

  public SmartTag item(Variant[] paramArrayOfVariant)
    throws ComJniException
  {
    SmartTag localSmartTag1 = (SmartTag)null;
    // A null array becomes a type-12 placeholder over null native memory. A non-null array must
    // hold at least one element, since element 0 is wrapped, and an empty one throws
    // ArrayIndexOutOfBoundsException. Slot 1 is the result.
    Variant[] arrayOfVariant = { paramArrayOfVariant == null ? new Variant((NativeMemory)null, (short)12) : new Variant(paramArrayOfVariant[0], true), new Variant(localSmartTag1, true) };

    vtblCall(48, arrayOfVariant, SmartTags.IID);
    // Copies slot 0 back into the caller's element 0, so any change made during the call is
    // visible to the caller.
    if (paramArrayOfVariant != null) {
      paramArrayOfVariant[0] = arrayOfVariant[0].getVariant();
    }
    SmartTag localSmartTag2 = SmartTagJCW.getSmartTagFromComPtr(arrayOfVariant[1].detachUnknownPtr(), false);

    for (int i = 0; i < arrayOfVariant.length; i++) {
      arrayOfVariant[i].release();
    }
    return localSmartTag2;
  }

  public SmartTag add(String paramString)
    throws ComJniException
  {
    SmartTag localSmartTag1 = (SmartTag)null;
    // All three add overloads send four slots to offset 52: the name, two optional arguments, and
    // the result in slot 3. Here both optional slots hold Variant.createNoParam() markers.
    Variant[] arrayOfVariant = { new Variant(paramString, (short)8, false), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(localSmartTag1, true) };

    vtblCall(52, arrayOfVariant, SmartTags.IID);
    SmartTag localSmartTag2 = SmartTagJCW.getSmartTagFromComPtr(arrayOfVariant[3].detachUnknownPtr(), false);

    for (int i = 0; i < arrayOfVariant.length; i++) {
      arrayOfVariant[i].release();
    }
    return localSmartTag2;
  }

  public SmartTag add(String paramString, Variant[] paramArrayOfVariant)
    throws ComJniException
  {
    SmartTag localSmartTag1 = (SmartTag)null;
    // A null second argument becomes a type-12 placeholder over null memory rather than a
    // createNoParam marker, so passing null sends a different slot value than the one-argument
    // overload does.
    Variant[] arrayOfVariant = { new Variant(paramString, (short)8, false), paramArrayOfVariant == null ? new Variant((NativeMemory)null, (short)12) : new Variant(paramArrayOfVariant[0], true), new Variant(Variant.createNoParam(), true), new Variant(localSmartTag1, true) };

    vtblCall(52, arrayOfVariant, SmartTags.IID);
    // Only slot 1 is copied back; the name slot is input-only.
    if (paramArrayOfVariant != null) {
      paramArrayOfVariant[0] = arrayOfVariant[1].getVariant();
    }
    SmartTag localSmartTag2 = SmartTagJCW.getSmartTagFromComPtr(arrayOfVariant[3].detachUnknownPtr(), false);

    for (int i = 0; i < arrayOfVariant.length; i++) {
      arrayOfVariant[i].release();
    }
    return localSmartTag2;
  }

  public SmartTag add(String paramString, Variant[] paramArrayOfVariant1, Variant[] paramArrayOfVariant2)
    throws ComJniException
  {
    SmartTag localSmartTag1 = (SmartTag)null;
    // Each optional argument becomes, on its own, either a type-12 null-memory placeholder or a
    // wrapper around element 0 of its array.
    Variant[] arrayOfVariant = { new Variant(paramString, (short)8, false), paramArrayOfVariant1 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(paramArrayOfVariant1[0], true), paramArrayOfVariant2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(paramArrayOfVariant2[0], true), new Variant(localSmartTag1, true) };

    vtblCall(52, arrayOfVariant, SmartTags.IID);
    // Write-backs go to each non-null array separately: slot 1 to the first array and slot 2 to
    // the second.
    if (paramArrayOfVariant1 != null) {
      paramArrayOfVariant1[0] = arrayOfVariant[1].getVariant();
    }
    if (paramArrayOfVariant2 != null) {
      paramArrayOfVariant2[0] = arrayOfVariant[2].getVariant();
    }
    // The tag is always read from slot 3, after the write-backs and before the release loop.
    SmartTag localSmartTag2 = SmartTagJCW.getSmartTagFromComPtr(arrayOfVariant[3].detachUnknownPtr(), false);

    for (int i = 0; i < arrayOfVariant.length; i++) {
      arrayOfVariant[i].release();
    }
    return localSmartTag2;
  }
}
