/*
 * Wraps a Word Field COM interface pointer so Java code can read and change one field through the
 * base class's vtblCall. The static factories turn a raw pointer or an IUnknown into a FieldJCW,
 * and return null for a zero pointer or a null object. The protected constructors pass the
 * pointer, the interface id and the reference flags up to IDispatchJCW. Every accessor runs the
 * same steps: it builds a Variant array of inputs and an output slot, calls a vtable offset under
 * Field.IID, reads or detaches the output, and then releases each Variant. Object results go
 * through the matching wrapper factory, so a zero returned pointer becomes null.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Field;
import jcw.Word.InlineShape;
import jcw.Word.LinkFormat;
import jcw.Word.OLEFormat;
import jcw.Word.Range;

/**
  *
  * Java wrapper for the Microsoft Word Field dual interface.
 */
public class FieldJCW extends IDispatchJCW implements Field, IDispatch
{
   /**
    * Wraps a raw pointer and returns null when it is 0. bAddRef goes unchanged to the base
    * constructor; the getters below pass false after detaching the pointer from their result
    * Variant.
    */
   public static Field getFieldFromComPtr(final int communToolsIUnknownPtr, final boolean bAddRef)
     throws ComJniException
   { return communToolsIUnknownPtr == 0 ? null : new FieldJCW(communToolsIUnknownPtr, bAddRef); }

   /**
    * Unlike the bAddRef form, this routes through the constructor that passes Field.IID to the
    * base class.
    */
   public static Field getFieldFromComPtr(final int communToolsIUnknownPtr)
     throws ComJniException
   { return communToolsIUnknownPtr == 0 ? null : new FieldJCW(communToolsIUnknownPtr); }

   /**
    * Returns null for a null IUnknown; otherwise wraps it under Field.IID.
    */
   public static Field getFieldFromUnknown(final IUnknown iUnknown)
     throws ComJniException
   { return iUnknown == null ? null : new FieldJCW(iUnknown); }

   /**
    * Uses the three-argument constructor with true as its second flag.
    * addReffedIUnknownToReleaseOnceManaged reaches the base constructor together with Field.IID.
    */
   public static Field convertComPtrToField(final int iUnknownPtr, final boolean addReffedIUnknownToReleaseOnceManaged)
     throws ComJniException
   { return (iUnknownPtr == 0) ? null : new FieldJCW(iUnknownPtr, true, addReffedIUnknownToReleaseOnceManaged); }

   protected FieldJCW(final int communToolsIUnknownPtr, final boolean bAddRef)
     throws ComJniException
   { super(communToolsIUnknownPtr, bAddRef); }

   protected FieldJCW(final int iUnknownPtr)
     throws ComJniException
   { super(iUnknownPtr, Field.IID); }

   /**
    * Lets a caller wrap the pointer under an interface id other than Field.IID.
    */
   protected FieldJCW(final int iUnknownPtr, final Guid iid)
     throws ComJniException
   { super(iUnknownPtr, iid); }

   protected FieldJCW(final IUnknown iUnknown)
     throws ComJniException
   { super(iUnknown, Field.IID); }

   protected FieldJCW(final IUnknown iUnknown, final Guid iid)
     throws ComJniException
   { super(iUnknown, iid); }

   /**
    * Passes Field.IID and the release flag to the base constructor; convertComPtrToField calls it.
    */
   protected FieldJCW(final int iUnknownPtr, final boolean constructorDetachesIunknownPointer, final boolean addReffedIUnknownToReleaseOnceManaged)
     throws ComJniException
   { super(iUnknownPtr, Field.IID, addReffedIUnknownToReleaseOnceManaged); }

   protected FieldJCW(final int iUnknownPtr, final Guid iid, final boolean addReffedIUnknownToReleaseOnceManaged)
     throws ComJniException
   { super(iUnknownPtr, iid, addReffedIUnknownToReleaseOnceManaged); }


   /**
    * The only Variant here is the output slot, built with true. The call at offset 28 fills it,
    * and its pointer then goes to the Application factory.
    */
   public Application      getApplication()                    throws ComJniException
   {
      Application                         application         = (Application)null;
      Variant[]                           pvars_0to0_Ret0to1  =
        { new Variant(application, true) };

      vtblCall(28, pvars_0to0_Ret0to1, Field.IID);
      // The pointer is detached before the release loop, and the factory gets false, so the
      // wrapper takes over the returned reference instead of adding one. A zero pointer gives
      // null.
      application = Application.getApplicationFromComPtr(pvars_0to0_Ret0to1[0].detachUnknownPtr(), false);
      // Releases every Variant in the array, inputs and output alike, so each result must be read
      // or detached before this loop.
      for (int i = 0; i < pvars_0to0_Ret0to1.length; ++i)
         pvars_0to0_Ret0to1[i].release();
      return application;
   }

   /**
    * FieldsJCW calls the same offsets 28, 32 and 36 for getApplication, getCreator and getParent.
    */
   public int              getCreator()                        throws ComJniException
   {
      int                                 creator             = (int)0;
      // Int slots use type code 3, the same code as every int input and output in this class.
      Variant[]                           pvars_0to0_Ret0to1  =
        { new Variant(creator, (short)3, true) };

      vtblCall(32, pvars_0to0_Ret0to1, Field.IID);
      // Read with getInt, as in getIndex; getType and getKind use toInt instead.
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

      vtblCall(36, pvars_0to0_Ret0to1, Field.IID);
      // The parent is wrapped only as a generic IDispatch, not as a typed Word wrapper.
      parent = IDispatchJCW.getIDispatchFromComPtr(pvars_0to0_Ret0to1[0].detachUnknownPtr(), false);
      for (int i = 0; i < pvars_0to0_Ret0to1.length; ++i)
         pvars_0to0_Ret0to1[i].release();
      return parent;
   }

   /**
    * Range result from offset 40; a zero returned pointer yields null through RangeJCW's factory.
    */
   public Range            getCode()                           throws ComJniException
   {
      Range                               code                = (Range)null;
      Variant[]                           pvars_0to0_Ret0to1  =
        { new Variant(code, true) };

      vtblCall(40, pvars_0to0_Ret0to1, Field.IID);
      code = RangeJCW.getRangeFromComPtr(pvars_0to0_Ret0to1[0].detachUnknownPtr(), false);
      for (int i = 0; i < pvars_0to0_Ret0to1.length; ++i)
         pvars_0to0_Ret0to1[i].release();
      return code;
   }

   public void             setCode( Range pRg)                 throws ComJniException
   {
      // The argument Variant is built with false, unlike the output slots built with true. Nothing
      // is read back after the call.
      Variant[]                           pvars_1to1_Ret0to0  =
        { new Variant(pRg, false) };

      vtblCall(44, pvars_1to1_Ret0to0, Field.IID);
      for (int i = 0; i < pvars_1to1_Ret0to0.length; ++i)
         pvars_1to1_Ret0to0[i].release();
   }

   public int              getType()                           throws ComJniException
   {
      int                                 typeField           = (int)0;
      Variant[]                           pvars_0to0_Ret0to1  =
        { new Variant(typeField, (short)3, true) };

      vtblCall(48, pvars_0to0_Ret0to1, Field.IID);
      // Returns the raw int from the call, with no mapping to any Java type.
      typeField = pvars_0to0_Ret0to1[0].toInt();
      for (int i = 0; i < pvars_0to0_Ret0to1.length; ++i)
         pvars_0to0_Ret0to1[i].release();
      return typeField;
   }

   public boolean          getLocked()                         throws ComJniException
   {
      boolean                             lockedField         = (boolean)false;
      // Boolean slots use the constructor with no explicit type code and are read back with
      // getBoolean.
      Variant[]                           pvars_0to0_Ret0to1  =
        { new Variant(lockedField, true) };

      vtblCall(52, pvars_0to0_Ret0to1, Field.IID);
      lockedField = pvars_0to0_Ret0to1[0].getBoolean();
      for (int i = 0; i < pvars_0to0_Ret0to1.length; ++i)
         pvars_0to0_Ret0to1[i].release();
      return lockedField;
   }

   /**
    * Sends pbModify at offset 56, the slot just after getLocked's 52.
    */
   public void             setLocked( boolean pbModify)        throws ComJniException
   {
      Variant[]                           pvars_1to1_Ret0to0  =
        { new Variant(pbModify, false) };

      vtblCall(56, pvars_1to1_Ret0to0, Field.IID);
      for (int i = 0; i < pvars_1to1_Ret0to0.length; ++i)
         pvars_1to1_Ret0to0[i].release();
   }

   /**
    * Same int pattern as getType, one slot later at offset 60.
    */
   public int              getKind()                           throws ComJniException
   {
      int                                 kind                = (int)0;
      Variant[]                           pvars_0to0_Ret0to1  =
        { new Variant(kind, (short)3, true) };

      vtblCall(60, pvars_0to0_Ret0to1, Field.IID);
      kind = pvars_0to0_Ret0to1[0].toInt();
      for (int i = 0; i < pvars_0to0_Ret0to1.length; ++i)
         pvars_0to0_Ret0to1[i].release();
      return kind;
   }

   /**
    * Second Range property, at offset 64; it is built and wrapped exactly like getCode.
    */
   public Range            getResult()                         throws ComJniException
   {
      Range                               result              = (Range)null;
      Variant[]                           pvars_0to0_Ret0to1  =
        { new Variant(result, true) };

      vtblCall(64, pvars_0to0_Ret0to1, Field.IID);
      result = RangeJCW.getRangeFromComPtr(pvars_0to0_Ret0to1[0].detachUnknownPtr(), false);
      for (int i = 0; i < pvars_0to0_Ret0to1.length; ++i)
         pvars_0to0_Ret0to1[i].release();
      return result;
   }

   /**
    * Offset 68 pairs with getResult at 64, just as setCode's 44 pairs with getCode's 40.
    */
   public void             setResult( Range pRg)               throws ComJniException
   {
      Variant[]                           pvars_1to1_Ret0to0  =
        { new Variant(pRg, false) };

      vtblCall(68, pvars_1to1_Ret0to0, Field.IID);
      for (int i = 0; i < pvars_1to1_Ret0to0.length; ++i)
         pvars_1to1_Ret0to0[i].release();
   }

   public String           getData()                           throws ComJniException
   {
      String                              data                = (String)null;
      // The string output slot is built from the null local with type code 8, and setData sends
      // its argument with the same code.
      Variant[]                           pvars_0to0_Ret0to1  =
        { new Variant(data, (short)8, true) };

      vtblCall(72, pvars_0to0_Ret0to1, Field.IID);
      data = pvars_0to0_Ret0to1[0].getString();
      for (int i = 0; i < pvars_0to0_Ret0to1.length; ++i)
         pvars_0to0_Ret0to1[i].release();
      return data;
   }

   public void             setData( String pbstrData)          throws ComJniException
   {
      // Sends the string at offset 76, the slot after getData's 72.
      Variant[]                           pvars_1to1_Ret0to0  =
        { new Variant(pbstrData, (short)8, false) };

      vtblCall(76, pvars_1to1_Ret0to0, Field.IID);
      for (int i = 0; i < pvars_1to1_Ret0to0.length; ++i)
         pvars_1to1_Ret0to0[i].release();
   }

   public Field           getNext()                           throws ComJniException
   {
      Field                               next                = (Field)null;
      Variant[]                           pvars_0to0_Ret0to1  =
        { new Variant(next, true) };

      vtblCall(80, pvars_0to0_Ret0to1, Field.IID);
      // Wraps the neighbour with this class's own factory, so a zero returned pointer gives null.
      // A loop over getNext can stop on that null.
      next = getFieldFromComPtr(pvars_0to0_Ret0to1[0].detachUnknownPtr(), false);
      for (int i = 0; i < pvars_0to0_Ret0to1.length; ++i)
         pvars_0to0_Ret0to1[i].release();
      return next;
   }

   public Field           getPrevious()                       throws ComJniException
   {
      Field                               previous            = (Field)null;
      Variant[]                           pvars_0to0_Ret0to1  =
        { new Variant(previous, true) };

      vtblCall(84, pvars_0to0_Ret0to1, Field.IID);
      // Mirror of getNext at offset 84; null also comes from a zero pointer here.
      previous = getFieldFromComPtr(pvars_0to0_Ret0to1[0].detachUnknownPtr(), false);
      for (int i = 0; i < pvars_0to0_Ret0to1.length; ++i)
         pvars_0to0_Ret0to1[i].release();
      return previous;
   }

   public int              getIndex()                          throws ComJniException
   {
      int                                 index               = (int)0;
      Variant[]                           pvars_0to0_Ret0to1  =
        { new Variant(index, (short)3, true) };

      vtblCall(88, pvars_0to0_Ret0to1, Field.IID);
      // Read with getInt, like getCreator.
      index = pvars_0to0_Ret0to1[0].getInt();
      for (int i = 0; i < pvars_0to0_Ret0to1.length; ++i)
         pvars_0to0_Ret0to1[i].release();
      return index;
   }

   public boolean          getShowCodes()                      throws ComJniException
   {
      boolean                             showCodes           = (boolean)false;
      Variant[]                           pvars_0to0_Ret0to1  =
        { new Variant(showCodes, true) };

      // Offsets 92 and 96 form the get and set pair for the same boolean.
      vtblCall(92, pvars_0to0_Ret0to1, Field.IID);
      showCodes = pvars_0to0_Ret0to1[0].getBoolean();
      for (int i = 0; i < pvars_0to0_Ret0to1.length; ++i)
         pvars_0to0_Ret0to1[i].release();
      return showCodes;
   }

   public void             setShowCodes( boolean pfShowCodes)  throws ComJniException
   {
      Variant[]                           pvars_1to1_Ret0to0  =
        { new Variant(pfShowCodes, false) };

      vtblCall(96, pvars_1to1_Ret0to0, Field.IID);
      for (int i = 0; i < pvars_1to1_Ret0to0.length; ++i)
         pvars_1to1_Ret0to0[i].release();
   }

   /**
    * Offsets 100, 104 and 108 each return an object pointer, wrapped by LinkFormatJCW,
    * OLEFormatJCW and InlineShapeJCW in turn.
    */
   public LinkFormat       getLinkFormat()                     throws ComJniException
   {
      LinkFormat                          linkFormat          = (LinkFormat)null;
      Variant[]                           pvars_0to0_Ret0to1  =
        { new Variant(linkFormat, true) };

      vtblCall(100, pvars_0to0_Ret0to1, Field.IID);
      linkFormat = LinkFormatJCW.getLinkFormatFromComPtr(pvars_0to0_Ret0to1[0].detachUnknownPtr(), false);
      for (int i = 0; i < pvars_0to0_Ret0to1.length; ++i)
         pvars_0to0_Ret0to1[i].release();
      return linkFormat;
   }

   public OLEFormat        getOLEFormat()                      throws ComJniException
   {
      OLEFormat                           oLEFormat           = (OLEFormat)null;
      Variant[]                           pvars_0to0_Ret0to1  =
        { new Variant(oLEFormat, true) };

      vtblCall(104, pvars_0to0_Ret0to1, Field.IID);
      oLEFormat = OLEFormatJCW.getOLEFormatFromComPtr(pvars_0to0_Ret0to1[0].detachUnknownPtr(), false);
      for (int i = 0; i < pvars_0to0_Ret0to1.length; ++i)
         pvars_0to0_Ret0to1[i].release();
      return oLEFormat;
   }

   public InlineShape      getInlineShape()                    throws ComJniException
   {
      InlineShape                         inlineShape         = (InlineShape)null;
      Variant[]                           pvars_0to0_Ret0to1  =
        { new Variant(inlineShape, true) };

      vtblCall(108, pvars_0to0_Ret0to1, Field.IID);
      inlineShape = InlineShapeJCW.getInlineShapeFromComPtr(pvars_0to0_Ret0to1[0].detachUnknownPtr(), false);
      for (int i = 0; i < pvars_0to0_Ret0to1.length; ++i)
         pvars_0to0_Ret0to1[i].release();
      return inlineShape;
   }

   public void             select()                            throws ComJniException
   {
      // With an empty argument array there are no inputs and no result, so the release loop does
      // nothing.
      Variant[]                           pvars_0to0_Ret0to0  =
        { };

      vtblCall(112, pvars_0to0_Ret0to0, Field.IID);
      for (int i = 0; i < pvars_0to0_Ret0to0.length; ++i)
         pvars_0to0_Ret0to0[i].release();
   }

   /**
    * update is the only action here that returns a value, a boolean read from its single output
    * slot.
    */
   public boolean          update()                            throws ComJniException
   {
      boolean                             update              = (boolean)false;
      Variant[]                           pvars_0to0_Ret0to1  =
        { new Variant(update, true) };

      vtblCall(116, pvars_0to0_Ret0to1, Field.IID);
      update = pvars_0to0_Ret0to1[0].getBoolean();
      for (int i = 0; i < pvars_0to0_Ret0to1.length; ++i)
         pvars_0to0_Ret0to1[i].release();
      return update;
   }

   /**
    * unlink, updateSource, doClick, copy, cut and delete call offsets 120 to 140 in steps of 4,
    * each with an empty array.
    */
   public void             unlink()                            throws ComJniException
   {
      Variant[]                           pvars_0to0_Ret0to0  =
        { };

      vtblCall(120, pvars_0to0_Ret0to0, Field.IID);
      for (int i = 0; i < pvars_0to0_Ret0to0.length; ++i)
         pvars_0to0_Ret0to0[i].release();
   }

   public void             updateSource()                      throws ComJniException
   {
      Variant[]                           pvars_0to0_Ret0to0  =
        { };

      vtblCall(124, pvars_0to0_Ret0to0, Field.IID);
      for (int i = 0; i < pvars_0to0_Ret0to0.length; ++i)
         pvars_0to0_Ret0to0[i].release();
   }

   public void             doClick()                           throws ComJniException
   {
      Variant[]                           pvars_0to0_Ret0to0  =
        { };

      vtblCall(128, pvars_0to0_Ret0to0, Field.IID);
      for (int i = 0; i < pvars_0to0_Ret0to0.length; ++i)
         pvars_0to0_Ret0to0[i].release();
   }

   public void             copy()                              throws ComJniException
   {
      Variant[]                           pvars_0to0_Ret0to0  =
        { };

      vtblCall(132, pvars_0to0_Ret0to0, Field.IID);
      for (int i = 0; i < pvars_0to0_Ret0to0.length; ++i)
         pvars_0to0_Ret0to0[i].release();
   }

   public void             cut()                               throws ComJniException
   {
      Variant[]                           pvars_0to0_Ret0to0  =
        { };

      vtblCall(136, pvars_0to0_Ret0to0, Field.IID);
      for (int i = 0; i < pvars_0to0_Ret0to0.length; ++i)
         pvars_0to0_Ret0to0[i].release();
   }

   /**
    * With no arguments, only the vtable offset 140 sets this call apart from cut and copy.
    */
   public void             delete()                            throws ComJniException
   {
      Variant[]                           pvars_0to0_Ret0to0  =
        { };

      vtblCall(140, pvars_0to0_Ret0to0, Field.IID);
      for (int i = 0; i < pvars_0to0_Ret0to0.length; ++i)
         pvars_0to0_Ret0to0[i].release();
   }

}
