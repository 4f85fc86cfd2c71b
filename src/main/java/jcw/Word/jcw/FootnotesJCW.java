/*
 * Wraps a COM pointer to a footnote collection and exposes its count, enumerator, numbering and
 * placement properties, the three separator ranges, item lookup, footnote creation and five
 * argument-free actions. The factories and constructors follow the same pattern as
 * FootnoteOptionsJCW: zero or null inputs give null, and the interface id defaults to
 * Footnotes.IID. Every method builds a Variant array in argument order with any result slot last,
 * calls vtblCall with its offset and Footnotes.IID, wraps or reads the result, and releases all
 * the Variants. The three add overloads share one offset and differ only in how the two optional
 * arguments are filled and copied back.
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

public class FootnotesJCW
   extends IDispatchJCW
   implements jcw.Word.Footnotes, IDispatch
{
   /**
    * A zero pointer returns null; otherwise addRef is forwarded to the two-argument constructor,
    * which passes no interface id to the superclass.
    */
   public static jcw.Word.Footnotes getFootnotesFromComPtr(int rawPtr, boolean addRef)
      throws ComJniException
   { return ((rawPtr == 0) ? null : new FootnotesJCW(rawPtr, addRef)); }
   public static jcw.Word.Footnotes getFootnotesFromComPtr(int rawPtr)
      throws ComJniException
   { return ((rawPtr == 0) ? null : new FootnotesJCW(rawPtr)); }
   public static jcw.Word.Footnotes getFootnotesFromUnknown(IUnknown ptr)
      throws ComJniException
   { return ((ptr == null) ? null : new FootnotesJCW(ptr)); }
   /**
    * Routes through the three-argument constructor so the superclass receives Footnotes.IID
    * together with addRef.
    */
   public static jcw.Word.Footnotes convertComPtrToFootnotes(int rawPtr, boolean addRef)
      throws ComJniException
   { return ((rawPtr == 0) ? null : new FootnotesJCW(rawPtr, true, addRef)); }

   protected FootnotesJCW(int rawPtr, boolean addRef)
      throws ComJniException
   { super(rawPtr, addRef); }
   protected FootnotesJCW(int rawPtr)
      throws ComJniException
   { super(rawPtr, jcw.Word.Footnotes.IID); }
   protected FootnotesJCW(int rawPtr, Guid riid)
      throws ComJniException
   { super(rawPtr, riid); }
   protected FootnotesJCW(IUnknown ptr)
      throws ComJniException
   { super(ptr, jcw.Word.Footnotes.IID); }
   protected FootnotesJCW(IUnknown ptr, Guid riid)
      throws ComJniException
   { super(ptr, riid); }
   protected FootnotesJCW(int rawPtr, boolean fAssureUrt, boolean addRef)
      throws ComJniException
   { super(rawPtr, jcw.Word.Footnotes.IID, addRef); }
   protected FootnotesJCW(int rawPtr, Guid riid, boolean addRef)
      throws ComJniException
   { super(rawPtr, riid, addRef); }

   /*
   // Properties :
   */



   // IUnknown _NewEnum;
   public IUnknown get_NewEnum()
      throws ComJniException
   {
      // The enumerator is returned only as an IUnknown wrapper built with addRef false; no typed
      // enumeration interface is applied here.
      IUnknown retval = (IUnknown)null;
      Variant t0 = new Variant(retval, true);
      Variant[] pParams =  new Variant[] { t0 }; 
      vtblCall(0x1c, pParams, jcw.Word.Footnotes.IID);
      retval = IUnknownJCW.getIUnknownFromComPtr(t0.detachUnknownPtr(), false);
      for (int ii = 0; ii < pParams.length; ii++) pParams[ii].release();
      return retval;
   }
   // int Count;
   public int getCount()
      throws ComJniException
   {
      int retval = 0;
      // Count is read from the type-3 out slot with getInt; the collection is not touched on the
      // Java side.
      Variant t0 = new Variant(retval, (short)3, true);
      Variant[] pParams =  new Variant[] { t0 }; 
      vtblCall(0x20, pParams, jcw.Word.Footnotes.IID);
      retval = t0.getInt();
      for (int ii = 0; ii < pParams.length; ii++) pParams[ii].release();
      return retval;
   }
   // Application Application;
   public jcw.Word.Application getApplication()
      throws ComJniException
   {
      jcw.Word.Application retval = (jcw.Word.Application)null;
      Variant t0 = new Variant(retval, true);
      Variant[] pParams =  new Variant[] { t0 }; 
      vtblCall(0x24, pParams, jcw.Word.Footnotes.IID);
      retval = jcw.Word.Application.getApplicationFromComPtr(t0.detachUnknownPtr(), false);
      for (int ii = 0; ii < pParams.length; ii++) pParams[ii].release();
      return retval;
   }
   // int Creator;
   public int getCreator()
      throws ComJniException
   {
      int retval = 0;
      Variant t0 = new Variant(retval, (short)3, true);
      Variant[] pParams =  new Variant[] { t0 }; 
      vtblCall(0x28, pParams, jcw.Word.Footnotes.IID);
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
      vtblCall(0x2c, pParams, jcw.Word.Footnotes.IID);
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
      // The shared properties sit at different offsets than in FootnoteOptionsJCW: Location is at
      // 0x30 here against 0x28 there, because _NewEnum and Count come first. Offsets are only
      // valid with Footnotes.IID and cannot be copied between the two classes.
      vtblCall(0x30, pParams, jcw.Word.Footnotes.IID);
      retval = t0.toInt();
      for (int ii = 0; ii < pParams.length; ii++) pParams[ii].release();
      return retval;
   }
   public void setLocation(int retval)
      throws ComJniException
   {
      Variant t0 = new Variant(retval, (short)3, false);
      Variant[] pParams =  new Variant[] { t0 }; 
      vtblCall(0x34, pParams, jcw.Word.Footnotes.IID);
      for (int ii = 0; ii < pParams.length; ii++) pParams[ii].release();
   }

   // int NumberStyle;
   public int getNumberStyle()
      throws ComJniException
   {
      int retval = 0;
      Variant t0 = new Variant(retval, (short)3, true);
      Variant[] pParams =  new Variant[] { t0 }; 
      vtblCall(0x38, pParams, jcw.Word.Footnotes.IID);
      retval = t0.toInt();
      for (int ii = 0; ii < pParams.length; ii++) pParams[ii].release();
      return retval;
   }
   public void setNumberStyle(int retval)
      throws ComJniException
   {
      Variant t0 = new Variant(retval, (short)3, false);
      Variant[] pParams =  new Variant[] { t0 }; 
      vtblCall(0x3c, pParams, jcw.Word.Footnotes.IID);
      for (int ii = 0; ii < pParams.length; ii++) pParams[ii].release();
   }

   // int StartingNumber;
   public int getStartingNumber()
      throws ComJniException
   {
      int retval = 0;
      Variant t0 = new Variant(retval, (short)3, true);
      Variant[] pParams =  new Variant[] { t0 }; 
      vtblCall(0x40, pParams, jcw.Word.Footnotes.IID);
      retval = t0.getInt();
      for (int ii = 0; ii < pParams.length; ii++) pParams[ii].release();
      return retval;
   }
   public void setStartingNumber(int retval)
      throws ComJniException
   {
      Variant t0 = new Variant(retval, (short)3, false);
      Variant[] pParams =  new Variant[] { t0 }; 
      vtblCall(0x44, pParams, jcw.Word.Footnotes.IID);
      for (int ii = 0; ii < pParams.length; ii++) pParams[ii].release();
   }

   // int NumberingRule;
   public int getNumberingRule()
      throws ComJniException
   {
      int retval = 0;
      Variant t0 = new Variant(retval, (short)3, true);
      Variant[] pParams =  new Variant[] { t0 }; 
      vtblCall(0x48, pParams, jcw.Word.Footnotes.IID);
      retval = t0.toInt();
      for (int ii = 0; ii < pParams.length; ii++) pParams[ii].release();
      return retval;
   }
   public void setNumberingRule(int retval)
      throws ComJniException
   {
      Variant t0 = new Variant(retval, (short)3, false);
      Variant[] pParams =  new Variant[] { t0 }; 
      vtblCall(0x4c, pParams, jcw.Word.Footnotes.IID);
      for (int ii = 0; ii < pParams.length; ii++) pParams[ii].release();
   }

   // Range Separator;
   public jcw.Word.Range getSeparator()
      throws ComJniException
   {
      // Separator, ContinuationSeparator and ContinuationNotice have getters only in this class.
      // Each one wraps the detached pointer through RangeJCW with addRef false, so the Range takes
      // the reference the call returned.
      jcw.Word.Range retval = (jcw.Word.Range)null;
      Variant t0 = new Variant(retval, true);
      Variant[] pParams =  new Variant[] { t0 }; 
      vtblCall(0x50, pParams, jcw.Word.Footnotes.IID);
      retval = RangeJCW.getRangeFromComPtr(t0.detachUnknownPtr(), false);
      for (int ii = 0; ii < pParams.length; ii++) pParams[ii].release();
      return retval;
   }
   // Range ContinuationSeparator;
   public jcw.Word.Range getContinuationSeparator()
      throws ComJniException
   {
      jcw.Word.Range retval = (jcw.Word.Range)null;
      Variant t0 = new Variant(retval, true);
      Variant[] pParams =  new Variant[] { t0 }; 
      vtblCall(0x54, pParams, jcw.Word.Footnotes.IID);
      retval = RangeJCW.getRangeFromComPtr(t0.detachUnknownPtr(), false);
      for (int ii = 0; ii < pParams.length; ii++) pParams[ii].release();
      return retval;
   }

   // Range ContinuationNotice;
   public jcw.Word.Range getContinuationNotice()
      throws ComJniException
   {
      jcw.Word.Range retval = (jcw.Word.Range)null;
      Variant t0 = new Variant(retval, true);
      Variant[] pParams =  new Variant[] { t0 }; 
      vtblCall(0x58, pParams, jcw.Word.Footnotes.IID);
      retval = RangeJCW.getRangeFromComPtr(t0.detachUnknownPtr(), false);
      for (int ii = 0; ii < pParams.length; ii++) pParams[ii].release();
      return retval;
   }
   /*
   // Methods :
   */


   // Footnote Item(long Index);
   public jcw.Word.Footnote item(int Index)
      throws ComJniException
   {
      jcw.Word.Footnote retval = (jcw.Word.Footnote)null;
      // Index goes in first with flag false and the Footnote comes back in t1, the last slot. The
      // value is passed unchanged, with no bounds check in Java.
      Variant t0 = new Variant(Index, (short)3, false);
      Variant t1 = new Variant(retval, true);
      Variant[] pParams =  new Variant[] { t0, t1 }; 
      vtblCall(0x5c, pParams, jcw.Word.Footnotes.IID);
      retval = FootnoteJCW.getFootnoteFromComPtr(t1.detachUnknownPtr(), false);
      for (int ii = 0; ii < pParams.length; ii++) pParams[ii].release();
      return retval;
   }
   // Footnote Add(Range Range, Variant *_Optional[] Optional = 0);
   public jcw.Word.Footnote add(jcw.Word.Range Range)
      throws ComJniException
   {
      jcw.Word.Footnote retval = (jcw.Word.Footnote)null;
      Variant t0 = new Variant(Range, false);
      // Both optional arguments are filled with createNoParam placeholders, so the call still
      // carries four slots: the range, the two optionals and the result.
      Variant t1 = new Variant(Variant.createNoParam(), true);
      Variant t2 = new Variant(Variant.createNoParam(), true);
      Variant t3 = new Variant(retval, true);
      Variant[] pParams =  new Variant[] { t0, t1, t2, t3 }; 
      vtblCall(0x60, pParams, jcw.Word.Footnotes.IID);
      retval = FootnoteJCW.getFootnoteFromComPtr(t3.detachUnknownPtr(), false);
      for (int ii = 0; ii < pParams.length; ii++) pParams[ii].release();
      return retval;
   }
   public jcw.Word.Footnote add(jcw.Word.Range Range, Variant[] Reference)
      throws ComJniException
   {
      jcw.Word.Footnote retval = (jcw.Word.Footnote)null;
      Variant t0 = new Variant(Range, false);
      // A null Reference is sent as a type-12 Variant over null memory, a different placeholder
      // from the createNoParam used by add(Range). Otherwise only Reference[0] is wrapped, so an
      // empty array throws ArrayIndexOutOfBoundsException before any COM call.
      Variant t1 = ((Reference == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(Reference[0], true));
      Variant t2 = new Variant(Variant.createNoParam(), true);
      Variant t3 = new Variant(retval, true);
      Variant[] pParams =  new Variant[] { t0, t1, t2, t3 }; 
      vtblCall(0x60, pParams, jcw.Word.Footnotes.IID);
      // Copies the slot back into Reference[0] before the release loop, which makes it an in/out
      // argument. For example, passing new Variant[]{v} leaves the array holding whatever
      // pParams[1] holds after the call, not v itself.
      if (Reference != null) Reference[0] = pParams[1].getVariant();
      retval = FootnoteJCW.getFootnoteFromComPtr(t3.detachUnknownPtr(), false);
      for (int ii = 0; ii < pParams.length; ii++) pParams[ii].release();
      return retval;
   }
   public jcw.Word.Footnote add(jcw.Word.Range Range, Variant[] Reference, Variant[] Text)
      throws ComJniException
   {
      jcw.Word.Footnote retval = (jcw.Word.Footnote)null;
      Variant t0 = new Variant(Range, false);
      Variant t1 = ((Reference == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(Reference[0], true));
      // Text is handled like Reference: null becomes the same type-12 placeholder, and otherwise
      // only Text[0] is wrapped and later overwritten.
      Variant t2 = ((Text == null) ? new Variant((NativeMemory)null, (short)12) : new Variant(Text[0], true));
      Variant t3 = new Variant(retval, true);
      Variant[] pParams =  new Variant[] { t0, t1, t2, t3 }; 
      vtblCall(0x60, pParams, jcw.Word.Footnotes.IID);
      if (Reference != null) Reference[0] = pParams[1].getVariant();
      // Both write-backs read their slots before the loop below releases them. Text[0] is taken
      // from index 2, matching its position after the range and Reference.
      if (Text != null) Text[0] = pParams[2].getVariant();
      retval = FootnoteJCW.getFootnoteFromComPtr(t3.detachUnknownPtr(), false);
      for (int ii = 0; ii < pParams.length; ii++) pParams[ii].release();
      return retval;
   }
   // void Convert();
   public void convert()
      throws ComJniException
   {
      // No arguments and no result, so the array is empty and the release loop does nothing; the
      // call is made only for its effect on the collection.
      Variant[] pParams =  new Variant[] { }; 
      vtblCall(0x64, pParams, jcw.Word.Footnotes.IID);
      for (int ii = 0; ii < pParams.length; ii++) pParams[ii].release();
   }
   // void SwapWithEndnotes();
   public void swapWithEndnotes()
      throws ComJniException
   {
      Variant[] pParams =  new Variant[] { }; 
      // The five argument-free methods use offsets 0x64 through 0x74 in declaration order, each 4
      // above the last.
      vtblCall(0x68, pParams, jcw.Word.Footnotes.IID);
      for (int ii = 0; ii < pParams.length; ii++) pParams[ii].release();
   }
   // void ResetSeparator();
   public void resetSeparator()
      throws ComJniException
   {
      Variant[] pParams =  new Variant[] { }; 
      // Takes no input; the separator range itself is obtained separately through getSeparator at
      // 0x50.
      vtblCall(0x6c, pParams, jcw.Word.Footnotes.IID);
      for (int ii = 0; ii < pParams.length; ii++) pParams[ii].release();
   }
   // void ResetContinuationSeparator();
   public void resetContinuationSeparator()
      throws ComJniException
   {
      Variant[] pParams =  new Variant[] { }; 
      // Paired with getContinuationSeparator at 0x54, but this call takes no arguments and returns
      // nothing.
      vtblCall(0x70, pParams, jcw.Word.Footnotes.IID);
      for (int ii = 0; ii < pParams.length; ii++) pParams[ii].release();
   }
   // void ResetContinuationNotice();
   public void resetContinuationNotice()
      throws ComJniException
   {
      Variant[] pParams =  new Variant[] { }; 
      // The last entry used in this interface, at 0x74; a new member would continue the sequence
      // at 0x78.
      vtblCall(0x74, pParams, jcw.Word.Footnotes.IID);
      for (int ii = 0; ii < pParams.length; ii++) pParams[ii].release();
   }


}
