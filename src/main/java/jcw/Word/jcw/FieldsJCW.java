/*
 * Wraps a Word Fields collection pointer with the same factories, constructors and call steps as
 * FieldJCW: fill a Variant array, call a vtable offset under Fields.IID, read the output, release
 * every Variant. item and add return FieldJCW wrappers made from the returned pointer, so a zero
 * pointer gives null. All four add overloads call offset 76 with five Variants in a fixed slot
 * order. Arguments an overload leaves out are sent as no-param Variants. Arguments given as
 * one-element Variant arrays are sent by reference and written back into element 0 after the call.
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
import jcw.Word.Field;
import jcw.Word.Fields;
import jcw.Word.Range;

/**
  *
  * Java wrapper for the Microsoft Word Fields dual interface.
 */
public class FieldsJCW extends IDispatchJCW implements Fields, IDispatch
{
   /**
    * Returns null for a zero pointer, otherwise wraps it and passes bAddRef unchanged to the base
    * constructor.
    */
   public static Fields getFieldsFromComPtr(final int communToolsIUnknownPtr, final boolean bAddRef)
     throws ComJniException
   { return communToolsIUnknownPtr == 0 ? null : new FieldsJCW(communToolsIUnknownPtr, bAddRef); }

   public static Fields getFieldsFromComPtr(final int communToolsIUnknownPtr)
     throws ComJniException
   { return communToolsIUnknownPtr == 0 ? null : new FieldsJCW(communToolsIUnknownPtr); }

   public static Fields getFieldsFromUnknown(final IUnknown iUnknown)
     throws ComJniException
   { return iUnknown == null ? null : new FieldsJCW(iUnknown); }

   /**
    * Uses the three-argument constructor, which gives the base class Fields.IID and the release
    * flag.
    */
   public static Fields convertComPtrToFields(final int iUnknownPtr, final boolean addReffedIUnknownToReleaseOnceManaged)
     throws ComJniException
   { return (iUnknownPtr == 0) ? null : new FieldsJCW(iUnknownPtr, true, addReffedIUnknownToReleaseOnceManaged); }

   protected FieldsJCW(final int communToolsIUnknownPtr, final boolean bAddRef)
     throws ComJniException
   { super(communToolsIUnknownPtr, bAddRef); }

   protected FieldsJCW(final int iUnknownPtr)
     throws ComJniException
   { super(iUnknownPtr, Fields.IID); }

   protected FieldsJCW(final int iUnknownPtr, final Guid iid)
     throws ComJniException
   { super(iUnknownPtr, iid); }

   protected FieldsJCW(final IUnknown iUnknown)
     throws ComJniException
   { super(iUnknown, Fields.IID); }

   protected FieldsJCW(final IUnknown iUnknown, final Guid iid)
     throws ComJniException
   { super(iUnknown, iid); }

   protected FieldsJCW(final int iUnknownPtr, final boolean constructorDetachesIunknownPointer, final boolean addReffedIUnknownToReleaseOnceManaged)
     throws ComJniException
   { super(iUnknownPtr, Fields.IID, addReffedIUnknownToReleaseOnceManaged); }

   protected FieldsJCW(final int iUnknownPtr, final Guid iid, final boolean addReffedIUnknownToReleaseOnceManaged)
     throws ComJniException
   { super(iUnknownPtr, iid, addReffedIUnknownToReleaseOnceManaged); }


   public Application      getApplication()                    throws ComJniException
   {
      Application                         application         = (Application)null;
      Variant[]                           pvars_0to0_Ret0to1  =
        { new Variant(application, true) };

      vtblCall(28, pvars_0to0_Ret0to1, Fields.IID);
      application = Application.getApplicationFromComPtr(pvars_0to0_Ret0to1[0].detachUnknownPtr(), false);
      for (int i = 0; i < pvars_0to0_Ret0to1.length; ++i)
         pvars_0to0_Ret0to1[i].release();
      return application;
   }

   public int              getCreator()                        throws ComJniException
   {
      int                                 creator             = (int)0;
      Variant[]                           pvars_0to0_Ret0to1  =
        { new Variant(creator, (short)3, true) };

      vtblCall(32, pvars_0to0_Ret0to1, Fields.IID);
      creator = pvars_0to0_Ret0to1[0].getInt();
      for (int i = 0; i < pvars_0to0_Ret0to1.length; ++i)
         pvars_0to0_Ret0to1[i].release();
      return creator;
   }

   public IDispatch        getParent()                         throws ComJniException
   {
      IDispatch                           parent              = (IDispatch)null;
      Variant[]                           pvars_0to0_Ret0to1  =
        { new Variant(parent, true) };

      vtblCall(36, pvars_0to0_Ret0to1, Fields.IID);
      parent = IDispatchJCW.getIDispatchFromComPtr(pvars_0to0_Ret0to1[0].detachUnknownPtr(), false);
      for (int i = 0; i < pvars_0to0_Ret0to1.length; ++i)
         pvars_0to0_Ret0to1[i].release();
      return parent;
   }

   /**
    * Count is read with getInt from the output slot at offset 40.
    */
   public int              getCount()                          throws ComJniException
   {
      int                                 count               = (int)0;
      Variant[]                           pvars_0to0_Ret0to1  =
        { new Variant(count, (short)3, true) };

      vtblCall(40, pvars_0to0_Ret0to1, Fields.IID);
      count = pvars_0to0_Ret0to1[0].getInt();
      for (int i = 0; i < pvars_0to0_Ret0to1.length; ++i)
         pvars_0to0_Ret0to1[i].release();
      return count;
   }

   /**
    * Here Locked is an int with type code 3, whereas FieldJCW.getLocked returns a boolean.
    */
   public int              getLocked()                         throws ComJniException
   {
      int                                 lockedField         = (int)0;
      Variant[]                           pvars_0to0_Ret0to1  =
        { new Variant(lockedField, (short)3, true) };

      vtblCall(44, pvars_0to0_Ret0to1, Fields.IID);
      lockedField = pvars_0to0_Ret0to1[0].getInt();
      for (int i = 0; i < pvars_0to0_Ret0to1.length; ++i)
         pvars_0to0_Ret0to1[i].release();
      return lockedField;
   }

   /**
    * Sends the int by value at offset 48, the slot after getLocked's 44.
    */
   public void             setLocked( int pbModify)            throws ComJniException
   {
      Variant[]                           pvars_1to1_Ret0to0  =
        { new Variant(pbModify, (short)3, false) };

      vtblCall(48, pvars_1to1_Ret0to0, Fields.IID);
      for (int i = 0; i < pvars_1to1_Ret0to0.length; ++i)
         pvars_1to1_Ret0to0[i].release();
   }

   /**
    * The enumerator is wrapped only as IUnknown, so callers get no typed wrapper from this method.
    */
   public IUnknown         get_NewEnum()                       throws ComJniException
   {
      IUnknown                            newEnum             = (IUnknown)null;
      Variant[]                           pvars_0to0_Ret0to1  =
        { new Variant(newEnum, true) };

      vtblCall(52, pvars_0to0_Ret0to1, Fields.IID);
      newEnum = IUnknownJCW.getIUnknownFromComPtr(pvars_0to0_Ret0to1[0].detachUnknownPtr(), false);
      for (int i = 0; i < pvars_0to0_Ret0to1.length; ++i)
         pvars_0to0_Ret0to1[i].release();
      return newEnum;
   }

   public Field           item( int index)                    throws ComJniException
   {
      Field                               item                = (Field)null;
      // The index goes in slot 0 as an input and the result in slot 1. That is why the factory
      // reads element 1, not 0.
      Variant[]                           pvars_1to1_Ret0to1  =
        { new Variant(index, (short)3, false), new Variant(item, true) };

      vtblCall(56, pvars_1to1_Ret0to1, Fields.IID);
      // A zero returned pointer yields null rather than an exception from this line.
      item = FieldJCW.getFieldFromComPtr(pvars_1to1_Ret0to1[1].detachUnknownPtr(), false);
      for (int i = 0; i < pvars_1to1_Ret0to1.length; ++i)
         pvars_1to1_Ret0to1[i].release();
      return item;
   }

   /**
    * Empty argument array, so the release loop does nothing.
    */
   public void             toggleShowCodes()                   throws ComJniException
   {
      Variant[]                           pvars_0to0_Ret0to0  =
        { };

      vtblCall(60, pvars_0to0_Ret0to0, Fields.IID);
      for (int i = 0; i < pvars_0to0_Ret0to0.length; ++i)
         pvars_0to0_Ret0to0[i].release();
   }

   /**
    * Returns an int, unlike FieldJCW.update, which returns a boolean.
    */
   public int              update()                            throws ComJniException
   {
      int                                 update              = (int)0;
      Variant[]                           pvars_0to0_Ret0to1  =
        { new Variant(update, (short)3, true) };

      vtblCall(64, pvars_0to0_Ret0to1, Fields.IID);
      update = pvars_0to0_Ret0to1[0].getInt();
      for (int i = 0; i < pvars_0to0_Ret0to1.length; ++i)
         pvars_0to0_Ret0to1[i].release();
      return update;
   }

   /**
    * unlink and updateSource use offsets 68 and 72 here, not the 120 and 124 used by FieldJCW.
    */
   public void             unlink()                            throws ComJniException
   {
      Variant[]                           pvars_0to0_Ret0to0  =
        { };

      vtblCall(68, pvars_0to0_Ret0to0, Fields.IID);
      for (int i = 0; i < pvars_0to0_Ret0to0.length; ++i)
         pvars_0to0_Ret0to0[i].release();
   }

   public void             updateSource()                      throws ComJniException
   {
      Variant[]                           pvars_0to0_Ret0to0  =
        { };

      vtblCall(72, pvars_0to0_Ret0to0, Fields.IID);
      for (int i = 0; i < pvars_0to0_Ret0to0.length; ++i)
         pvars_0to0_Ret0to0[i].release();
   }

   /**
     * Adds a field; the optional arguments are passed as missing.
     * @param range [in] Range where the field is to be inserted.
     * @return The new field
     */
   public Field           add( Range range)                   throws ComJniException
   {
      Field                               addret              = (Field)null;
      // Every add overload uses this slot layout: 0 range, 1 type, 2 text, 3 preserveFormatting, 4
      // result. This form fills slots 1 to 3 with Variant.createNoParam().
      Variant[]                           pvars_5to5_Ret0to1  =
        { new Variant(range, false),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(addret, true) };

      // Every overload calls offset 76; only the contents of slots 1 to 3 differ.
      vtblCall(76, pvars_5to5_Ret0to1, Fields.IID);
      // The result is always read from slot 4, the last of the five.
      addret = FieldJCW.getFieldFromComPtr(pvars_5to5_Ret0to1[4].detachUnknownPtr(), false);
      for (int i = 0; i < pvars_5to5_Ret0to1.length; ++i)
         pvars_5to5_Ret0to1[i].release();
      return addret;
   }

   /**
     * Adds a field; the remaining optional arguments are passed as missing.
     * @param range [in] Range where the field is to be inserted.
     * @param type [in, out] The field type; may be <b>null</b>.
     * @return The new field
     */
   public Field           add( Range range,  Variant[] type)  throws ComJniException
   {
      Field                               addret              = (Field)null;
      Variant[]                           pvars_5to5_Ret0to1  =
        { new Variant(range, false),
          (type == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(type[0], true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(addret, true) };

      vtblCall(76, pvars_5to5_Ret0to1, Fields.IID);
      // Write-back step. A caller passing new Variant[]{t} finds in type[0] the Variant left in
      // slot 1 after the call; a null array skips it.
      if (type != null)
        type[0] = pvars_5to5_Ret0to1[1].getVariant();
      addret = FieldJCW.getFieldFromComPtr(pvars_5to5_Ret0to1[4].detachUnknownPtr(), false);
      for (int i = 0; i < pvars_5to5_Ret0to1.length; ++i)
         pvars_5to5_Ret0to1[i].release();
      return addret;
   }

   /**
     * Adds a field; the last optional argument is passed as missing.
     * @param range [in] Range where the field is to be inserted.
     * @param type [in, out] The field type; may be <b>null</b>.
     * @param text [in, out] Field text, depending on the field type; may be <b>null</b>.
     * @return The new field
     */
   public Field           add( Range range,  Variant[] type,  Variant[] text)  throws ComJniException
   {
      Field                               addret              = (Field)null;
      // For example, add(r, null, txt) sends r, the null-memory Variant, txt[0] by reference and
      // one no-param Variant, then updates only txt[0].
      Variant[]                           pvars_5to5_Ret0to1  =
        { new Variant(range, false),
          (type == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(type[0], true),
          (text == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(text[0], true),
          new Variant(Variant.createNoParam(), true),
          new Variant(addret, true) };

      vtblCall(76, pvars_5to5_Ret0to1, Fields.IID);
      if (type != null)
        type[0] = pvars_5to5_Ret0to1[1].getVariant();
      // Slot 2 is read back only when the caller supplied a text array.
      if (text != null)
        text[0] = pvars_5to5_Ret0to1[2].getVariant();
      addret = FieldJCW.getFieldFromComPtr(pvars_5to5_Ret0to1[4].detachUnknownPtr(), false);
      for (int i = 0; i < pvars_5to5_Ret0to1.length; ++i)
         pvars_5to5_Ret0to1[i].release();
      return addret;
   }

   /**
     * Adds a field.
     * @param range [in] Range where the field is to be inserted.
     * @param type [in, out] The field type; may be <b>null</b>.
     * @param text [in, out] Field text, depending on the field type; may be <b>null</b>.
     * @param preserveFormatting [in, out] Whether to keep the field's formatting when its result is updated; may be <b>null</b>.
     * @return The new field
     */
   public Field           add( Range range,  Variant[] type,  Variant[] text,  Variant[] preserveFormatting)  throws ComJniException
   {
      Field                               addret              = (Field)null;
      // All three optional slots are caller-supplied here, so createNoParam is not used at all.
      Variant[]                           pvars_5to5_Ret0to1  =
        { new Variant(range, false),
          (type == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(type[0], true),
          (text == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(text[0], true),
          (preserveFormatting == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(preserveFormatting[0], true),
          new Variant(addret, true) };

      vtblCall(76, pvars_5to5_Ret0to1, Fields.IID);
      if (type != null)
        type[0] = pvars_5to5_Ret0to1[1].getVariant();
      if (text != null)
        text[0] = pvars_5to5_Ret0to1[2].getVariant();
      // Slot 3 is read back only when preserveFormatting was given.
      if (preserveFormatting != null)
        preserveFormatting[0] = pvars_5to5_Ret0to1[3].getVariant();
      addret = FieldJCW.getFieldFromComPtr(pvars_5to5_Ret0to1[4].detachUnknownPtr(), false);
      // The loop runs after every write-back, because getVariant reads slots 1 to 3 before they
      // are released.
      for (int i = 0; i < pvars_5to5_Ret0to1.length; ++i)
         pvars_5to5_Ret0to1[i].release();
      return addret;
   }
}
