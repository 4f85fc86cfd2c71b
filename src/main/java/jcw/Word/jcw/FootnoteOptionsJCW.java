/*
 * Wraps a COM interface pointer for footnote options so Java callers can read and write its
 * properties through typed getters and setters. Static factories turn a raw int pointer or an
 * IUnknown into a wrapper and return null for a zero pointer or null reference. The protected
 * constructors hand the pointer, and usually an interface id, to IDispatchJCW. Each property
 * method packs its argument or result slot into a Variant array, calls vtblCall with a fixed
 * offset and FootnoteOptions.IID, reads any result out of the slot, then releases every Variant in
 * the array before returning.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

public class FootnoteOptionsJCW
   extends IDispatchJCW
   implements jcw.Word.FootnoteOptions, IDispatch
{
   /**
    * A zero pointer yields null instead of a wrapper, so an absent COM result passes through as
    * null; addRef is forwarded unchanged to the two-argument constructor.
    */
   public static jcw.Word.FootnoteOptions getFootnoteOptionsFromComPtr(int rawPtr, boolean addRef)
      throws ComJniException
   { return ((rawPtr == 0) ? null : new FootnoteOptionsJCW(rawPtr, addRef)); }
   public static jcw.Word.FootnoteOptions getFootnoteOptionsFromComPtr(int rawPtr)
      throws ComJniException
   { return ((rawPtr == 0) ? null : new FootnoteOptionsJCW(rawPtr)); }
   public static jcw.Word.FootnoteOptions getFootnoteOptionsFromUnknown(IUnknown ptr)
      throws ComJniException
   { return ((ptr == null) ? null : new FootnoteOptionsJCW(ptr)); }
   /**
    * Unlike getFootnoteOptionsFromComPtr(rawPtr, addRef), this goes through the three-argument
    * constructor, which supplies FootnoteOptions.IID to the superclass along with addRef.
    */
   public static jcw.Word.FootnoteOptions convertComPtrToFootnoteOptions(int rawPtr, boolean addRef)
      throws ComJniException
   { return ((rawPtr == 0) ? null : new FootnoteOptionsJCW(rawPtr, true, addRef)); }

   /**
    * This is the only int-pointer constructor that passes no interface id to the superclass; the
    * other int forms without a Guid supply FootnoteOptions.IID themselves.
    */
   protected FootnoteOptionsJCW(int rawPtr, boolean addRef)
      throws ComJniException
   { super(rawPtr, addRef); }
   protected FootnoteOptionsJCW(int rawPtr)
      throws ComJniException
   { super(rawPtr, jcw.Word.FootnoteOptions.IID); }
   protected FootnoteOptionsJCW(int rawPtr, Guid riid)
      throws ComJniException
   { super(rawPtr, riid); }
   protected FootnoteOptionsJCW(IUnknown ptr)
      throws ComJniException
   { super(ptr, jcw.Word.FootnoteOptions.IID); }
   protected FootnoteOptionsJCW(IUnknown ptr, Guid riid)
      throws ComJniException
   { super(ptr, riid); }
   protected FootnoteOptionsJCW(int rawPtr, boolean fAssureUrt, boolean addRef)
      throws ComJniException
   { super(rawPtr, jcw.Word.FootnoteOptions.IID, addRef); }
   protected FootnoteOptionsJCW(int rawPtr, Guid riid, boolean addRef)
      throws ComJniException
   { super(rawPtr, riid, addRef); }

   /*
   // Properties :
   */



   // Application Application;
   public jcw.Word.Application getApplication()
      throws ComJniException
   {
      // The result comes back through the out slot t0, built from a null placeholder with the flag
      // true. After vtblCall the pointer is detached from t0 and wrapped with addRef false, so the
      // wrapper takes the reference the call returned rather than adding one. The release loop
      // only runs after that.
      jcw.Word.Application retval = (jcw.Word.Application)null;
      Variant t0 = new Variant(retval, true);
      Variant[] pParams =  new Variant[] { t0 }; 
      // Offsets here rise by 4 from 0x1c, one per accessor in declaration order, and each setter
      // uses the offset just after its getter, so each offset is tied to one entry of the
      // FootnoteOptions interface.
      vtblCall(0x1c, pParams, jcw.Word.FootnoteOptions.IID);
      retval = jcw.Word.Application.getApplicationFromComPtr(t0.detachUnknownPtr(), false);
      for (int ii = 0; ii < pParams.length; ii++) pParams[ii].release();
      return retval;
   }
   // int Creator;
   public int getCreator()
      throws ComJniException
   {
      int retval = 0;
      // Int results use type code 3 with the flag true for the out slot; the setters below build
      // the same code with false, since they only pass a value in.
      Variant t0 = new Variant(retval, (short)3, true);
      Variant[] pParams =  new Variant[] { t0 }; 
      vtblCall(0x20, pParams, jcw.Word.FootnoteOptions.IID);
      retval = t0.getInt();
      for (int ii = 0; ii < pParams.length; ii++) pParams[ii].release();
      return retval;
   }
   // IDispatch Parent;
   public IDispatch getParent()
      throws ComJniException
   {
      IDispatch retval = (IDispatch)null;
      Variant t0 = new Variant(retval, true);
      Variant[] pParams =  new Variant[] { t0 }; 
      vtblCall(0x24, pParams, jcw.Word.FootnoteOptions.IID);
      // Parent is returned through the generic IDispatchJCW factory, not a typed Word wrapper,
      // with addRef false as for the other object results.
      retval = IDispatchJCW.getIDispatchFromComPtr(t0.detachUnknownPtr(), false);
      for (int ii = 0; ii < pParams.length; ii++) pParams[ii].release();
      return retval;
   }
   // int Location;
   public int getLocation()
      throws ComJniException
   {
      int retval = 0;
      Variant t0 = new Variant(retval, (short)3, true);
      Variant[] pParams =  new Variant[] { t0 }; 
      vtblCall(0x28, pParams, jcw.Word.FootnoteOptions.IID);
      retval = t0.toInt();
      for (int ii = 0; ii < pParams.length; ii++) pParams[ii].release();
      return retval;
   }
   public void setLocation(int retval)
      throws ComJniException
   {
      // Despite its name, retval is the new value sent in; nothing is read back, so the loop only
      // frees t0.
      Variant t0 = new Variant(retval, (short)3, false);
      Variant[] pParams =  new Variant[] { t0 }; 
      vtblCall(0x2c, pParams, jcw.Word.FootnoteOptions.IID);
      for (int ii = 0; ii < pParams.length; ii++) pParams[ii].release();
   }

   // int NumberStyle;
   public int getNumberStyle()
      throws ComJniException
   {
      int retval = 0;
      Variant t0 = new Variant(retval, (short)3, true);
      Variant[] pParams =  new Variant[] { t0 }; 
      vtblCall(0x30, pParams, jcw.Word.FootnoteOptions.IID);
      retval = t0.toInt();
      for (int ii = 0; ii < pParams.length; ii++) pParams[ii].release();
      return retval;
   }
   public void setNumberStyle(int retval)
      throws ComJniException
   {
      // The int is passed as is with no range check in Java; any rejection shows up as a
      // ComJniException from vtblCall.
      Variant t0 = new Variant(retval, (short)3, false);
      Variant[] pParams =  new Variant[] { t0 }; 
      vtblCall(0x34, pParams, jcw.Word.FootnoteOptions.IID);
      for (int ii = 0; ii < pParams.length; ii++) pParams[ii].release();
   }

   // int StartingNumber;
   public int getStartingNumber()
      throws ComJniException
   {
      int retval = 0;
      Variant t0 = new Variant(retval, (short)3, true);
      Variant[] pParams =  new Variant[] { t0 }; 
      vtblCall(0x38, pParams, jcw.Word.FootnoteOptions.IID);
      retval = t0.getInt();
      for (int ii = 0; ii < pParams.length; ii++) pParams[ii].release();
      return retval;
   }
   public void setStartingNumber(int retval)
      throws ComJniException
   {
      // Same shape as the other setters: one input slot at the offset following
      // getStartingNumber's 0x38.
      Variant t0 = new Variant(retval, (short)3, false);
      Variant[] pParams =  new Variant[] { t0 }; 
      vtblCall(0x3c, pParams, jcw.Word.FootnoteOptions.IID);
      for (int ii = 0; ii < pParams.length; ii++) pParams[ii].release();
   }

   // int NumberingRule;
   public int getNumberingRule()
      throws ComJniException
   {
      int retval = 0;
      Variant t0 = new Variant(retval, (short)3, true);
      Variant[] pParams =  new Variant[] { t0 }; 
      vtblCall(0x40, pParams, jcw.Word.FootnoteOptions.IID);
      retval = t0.toInt();
      for (int ii = 0; ii < pParams.length; ii++) pParams[ii].release();
      return retval;
   }
   public void setNumberingRule(int retval)
      throws ComJniException
   {
      // Last setter of the interface at 0x44; adding members means continuing the 4-byte offset
      // sequence from here.
      Variant t0 = new Variant(retval, (short)3, false);
      Variant[] pParams =  new Variant[] { t0 }; 
      vtblCall(0x44, pParams, jcw.Word.FootnoteOptions.IID);
      for (int ii = 0; ii < pParams.length; ii++) pParams[ii].release();
   }


}
