/*
 * Wraps a raw COM interface pointer, or an IUnknown, in a Java object that implements both Find
 * and IDispatch, and turns each property read, property write and method into a call to vtblCall
 * with a fixed number and Find.IID. The static factories return null for a zero pointer or a null
 * IUnknown, and otherwise hand the pointer, an optional IID and the doAddRef flag to the protected
 * constructors, which pass them on to IDispatchJCW. Every member follows the same steps: build a
 * Variant array, make one vtblCall, read results and in/out values back from the same array, then
 * release each element. Object results are detached from their slot and wrapped by a typed factory
 * with doAddRef false. The execute and executeOld overloads pad omitted trailing arguments with
 * no-param markers, so each of their calls passes 16 or 12 slots.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Find;
import jcw.Word.Font;
import jcw.Word.Frame;
import jcw.Word.ParagraphFormat;
import jcw.Word.Replacement;

public class FindJCW
   extends com.inzoom.comjni.jcw.IDispatchJCW
   implements Find, IDispatch
{

    /**
     * Turns an interface pointer held as an int into a Find wrapper and hands doAddRef to the
     * superclass constructor unchanged. This is the factory that goes through the (int, boolean)
     * constructor.
     */
    public static Find getFindFromComPtr (int comPtr, boolean doAddRef)
      throws ComJniException
    {
      // A zero pointer stands for no interface, so the caller gets null instead of a wrapper and
      // no superclass constructor runs. For example, getFindFromComPtr(0, true) returns null and
      // never looks at the flag.
      if (comPtr == 0) {
         return null;
      } else {
         // Any non-zero value is passed straight on. On this path no IID reaches the superclass;
         // compare convertComPtrToFind, which sends Find.IID along with the same flag.
         return new FindJCW (comPtr, doAddRef);
      }
    }

   /**
    * Single-argument form. Instead of a reference flag, it sends Find.IID to the superclass
    * through FindJCW(int).
    */
   public static Find getFindFromComPtr (int comPtr)
     throws ComJniException
   {
     // Uses the same zero-means-null rule as the two-argument factory, so both int factories treat
     // an empty pointer alike.
     if (comPtr == 0) {
        return null;
     } else {
        return new FindJCW (comPtr);
     }
   }

   /**
    * Builds the wrapper from an existing IUnknown object rather than a raw pointer, and pairs it
    * with Find.IID through FindJCW(IUnknown).
    */
   public static Find getFindFromUnknown (IUnknown pUnk)
     throws ComJniException
   {
     // A null IUnknown gives null. This matches the zero-pointer rule of the int factories, so no
     // wrapper is ever built around nothing.
     if (pUnk == null) {
        return null;
     } else {
        return new FindJCW (pUnk);
     }
   }

    /**
     * Gives the same result as getFindFromComPtr(int, boolean) for zero and non-zero pointers. The
     * difference is that it goes through the three-argument constructor, so Find.IID reaches the
     * superclass together with doAddRef.
     */
    public static Find convertComPtrToFind (int comPtr, boolean doAddRef)
      throws ComJniException
    {
      // Tests for non-zero first, the reverse of the other factories, but the outcome is the same:
      // a zero pointer yields null.
      if (comPtr != 0) {
         // The literal true fills the dummy parameter. Its only effect is to select FindJCW(int,
         // boolean, boolean) instead of FindJCW(int, boolean).
         return new FindJCW (comPtr, true, doAddRef);
      } else {
	  return null;
      }
    }

   /**
    * Used by getFindFromComPtr(int, boolean). It forwards the pointer and the reference flag with
    * no IID.
    */
   protected FindJCW (int comPtr, boolean doAddRef)
     throws ComJniException
   {
     super (comPtr, doAddRef);
   }

   /**
    * Used by getFindFromComPtr(int). It fixes the IID to Find.IID and takes no reference flag.
    */
   protected FindJCW (int comPtr)
     throws ComJniException
   {
     super (comPtr, Find.IID);
   }

   /**
    * Lets code in this package, or a subclass, wrap a pointer under an IID other than Find.IID.
    */
   protected FindJCW (int comPtr, Guid iid)
     throws ComJniException
   {
     super (comPtr, iid);
   }

   /**
    * Used by getFindFromUnknown. It pairs the given IUnknown with Find.IID.
    */
   protected FindJCW (IUnknown pUnk)
     throws ComJniException
   {
     super (pUnk, Find.IID);
   }

   /**
    * IUnknown form in which the caller chooses the IID.
    */
   protected FindJCW (IUnknown pUnk, Guid iid)
     throws ComJniException
   {
     super (pUnk,iid);
   }

   /**
    * The dummy flag is never read in the body. Its only effect is to give this constructor a
    * signature distinct from FindJCW(int, boolean), which lets convertComPtrToFind pass Find.IID
    * together with doAddRef.
    */
   protected FindJCW (int comPtr, boolean dummy, boolean doAddRef)
     throws ComJniException
   {
     super (comPtr, Find.IID,
	          doAddRef);
   }

   /**
    * The most general int form: the pointer, the IID and the reference flag all come from the
    * caller.
    */
   protected FindJCW (int comPtr, Guid iid,
			  boolean doAddRef)
     throws ComJniException
   {
     super (comPtr, iid, doAddRef);
   }


   /************** Methods & Properties **********************/

   // method
   public Application getApplication()
     throws ComJniException
   {
     // The null starting value only gives the output Variant a typed value to wrap. The actual
     // result is taken from the slot after the call.
     jcw.Word.Application lRet = 
       (jcw.Word.Application) null;
     // A single slot, used only as the output of this property read.
     Variant[] args = new Variant[1];
     // Getters build their slot with the flag true and read that same slot back after the call.
     // The plain setters further down pass false and read nothing back.
     args[0] = new Variant (lRet, true);

     // Number 28 selects this member under Find.IID. The numbers in this class rise in steps of
     // four, one for each distinct member, from 28 here up to 260 for setMatchControl.
     vtblCall (28, args, Find.IID);

    // Detaching takes the interface pointer out of the Variant, so the release loop below does not
    // drop it. Passing false as doAddRef builds the Application wrapper over the detached pointer
    // without asking for an extra reference.
    lRet = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);

    // Each slot is released only after its contents have been read. Here that means only the one
    // output Variant.
    for (int i = 0; i < args.length; ++i)
      args[i].release();

     return lRet;
   }

   // method
   public int getCreator()
     throws ComJniException
   {
     // The zero start value only types the slot. VT_I4 below fixes the slot as a 32-bit signed
     // integer, which matches the Java int it is read into.
     int lRet = (int) 0;
     Variant[] args = new Variant[1];
     args[0] = new Variant (lRet, Variant.VT_I4, true);

     // Number 32. No setter uses 36, which belongs to getParent, so this value can only be read
     // through this class.
     vtblCall (32, args, Find.IID);

     // The value is read with getInt before the release loop, because the slot is released right
     // afterwards.
     lRet = args[0].getInt();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public IDispatch getParent()
     throws ComJniException
   {
     // The parent is exposed only as a generic IDispatch, not as one of the typed Word wrappers.
     IDispatch lRet = (IDispatch) null;
     Variant[] args = new Variant[1];
     args[0] = new Variant (lRet, true);
     // Number 36, read-only here, like getCreator.
     vtblCall (36, args, Find.IID);

     // The same detach-and-wrap step as getApplication, but it goes through IDispatchJCW's
     // factory, so the result is an untyped dispatch wrapper.
     lRet = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
    for (int i = 0; i < args.length; ++i)
      args[i].release();

     return lRet;
   }

   // method
   public boolean getForward()
     throws ComJniException
   {
     // The false start value only types the slot, and the call overwrites it.
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[1];
     args[0] = new Variant (lRet, true);

     // Number 40. setForward uses 44, the next number up. Every read/write pair in this class
     // follows this layout, with the setter's number four above the getter's.
     vtblCall (40, args, Find.IID);

     // getBoolean converts whatever the call left in the slot into a Java boolean. It must run
     // before the release loop empties the slot.
     lRet = args[0].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public void setForward(boolean arg1)
     throws ComJniException
   {
     // A single input slot. Nothing comes back from this call.
     Variant[] args = new Variant[1];
     // The false flag makes the Variant carry arg1 in only. Nothing is read from it afterwards.
     args[0] = new Variant (arg1, false);

     // Number 44, paired with getForward's 40.
     vtblCall (44, args, Find.IID);

     // The input slot is released too, since nothing refers to it after the call.
     for (int i = 0; i < args.length; i++)
       args[i].release();

   }

   // method
   public Font getFont()
     throws ComJniException
   {
     // The null start only gives the slot an object type. The Font comes from the slot after the
     // call.
     Font lRet = (Font) null;
     Variant[] args = new Variant[1];
     args[0] = new Variant (lRet, true);

     // Number 48. The matching setter, setFont, uses 52.
     vtblCall (48, args, Find.IID);

     // Detached from slot 0 and wrapped by the static factory on jcw.Word.Font with doAddRef
     // false, so the release loop below cannot drop the pointer the wrapper now holds.
     lRet = jcw.Word.Font.getFontFromComPtr (args[0].detachUnknownPtr(), false);
       
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public void setFont(Font arg1)
     throws ComJniException
   {
     Variant[] args = new Variant[1];
     // The Font wrapper is placed in an input-only Variant with the flag false. Nothing is read
     // back, and the slot is released after the call.
     args[0] = new Variant (arg1, false);

     // Number 52, four above getFont's 48.
     vtblCall (52, args, Find.IID);

     for (int i = 0; i < args.length; i++)
       args[i].release();

   }

   // method
   public boolean getFound()
     throws ComJniException
   {
     // The start value is overwritten by the call. It is here only to give the slot a boolean
     // type.
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[1];
     args[0] = new Variant (lRet, true);

     // Number 56 has no setter partner, because 60 belongs to getMatchAllWordForms. This flag can
     // only be read through this class.
     vtblCall (56, args, Find.IID);

     // Read as a boolean before the release loop frees the slot.
     lRet = args[0].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public boolean getMatchAllWordForms()
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[1];
     // Boolean output slot with the flag true, read back after the call.
     args[0] = new Variant (lRet, true);

     // Number 60. setMatchAllWordForms uses 64.
     vtblCall (60, args, Find.IID);

     // Converts the returned value to a Java boolean before release.
     lRet = args[0].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public void setMatchAllWordForms(boolean arg1)
     throws ComJniException
   {
     Variant[] args = new Variant[1];
     // Input-only boolean slot. No value comes back.
     args[0] = new Variant (arg1, false);

     // Number 64, four above the getter's 60.
     vtblCall (64, args, Find.IID);

     for (int i = 0; i < args.length; i++)
       args[i].release();

   }

   // method
   public boolean getMatchCase()
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[1];
     args[0] = new Variant (lRet, true);

     // Number 68. setMatchCase uses 72.
     vtblCall (68, args, Find.IID);

     // getBoolean runs before release, because the loop below frees the slot.
     lRet = args[0].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public void setMatchCase(boolean arg1)
     throws ComJniException
   {
     Variant[] args = new Variant[1];
     args[0] = new Variant (arg1, false);

     // Number 72, paired with getMatchCase's 68.
     vtblCall (72, args, Find.IID);

     for (int i = 0; i < args.length; i++)
       args[i].release();

   }

   // method
   public boolean getMatchWildcards()
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[1];
     args[0] = new Variant (lRet, true);

     // Number 76. setMatchWildcards uses 80.
     vtblCall (76, args, Find.IID);

     // Read before release, as in every getter here.
     lRet = args[0].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public void setMatchWildcards(boolean arg1)
     throws ComJniException
   {
     Variant[] args = new Variant[1];
     args[0] = new Variant (arg1, false);

     // Number 80, four above getMatchWildcards.
     vtblCall (80, args, Find.IID);

     for (int i = 0; i < args.length; i++)
       args[i].release();

   }

   // method
   public boolean getMatchSoundsLike()
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[1];
     args[0] = new Variant (lRet, true);

     // Number 84. setMatchSoundsLike uses 88.
     vtblCall (84, args, Find.IID);

     // The slot's value becomes the Java boolean result.
     lRet = args[0].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public void setMatchSoundsLike(boolean arg1)
     throws ComJniException
   {
     Variant[] args = new Variant[1];
     args[0] = new Variant (arg1, false);

     // Number 88, paired with getMatchSoundsLike's 84.
     vtblCall (88, args, Find.IID);

     for (int i = 0; i < args.length; i++)
       args[i].release();

   }

   // method
   public boolean getMatchWholeWord()
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[1];
     args[0] = new Variant (lRet, true);

     // Number 92. setMatchWholeWord uses 96.
     vtblCall (92, args, Find.IID);

     // Read into lRet before the release loop.
     lRet = args[0].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public void setMatchWholeWord(boolean arg1)
     throws ComJniException
   {
     Variant[] args = new Variant[1];
     args[0] = new Variant (arg1, false);

     // Number 96, four above getMatchWholeWord.
     vtblCall (96, args, Find.IID);

     for (int i = 0; i < args.length; i++)
       args[i].release();

   }

   // method
   public boolean getMatchFuzzy()
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[1];
     args[0] = new Variant (lRet, true);

     // Number 100. setMatchFuzzy uses 104.
     vtblCall (100, args, Find.IID);

     // Read as a boolean before the slot is freed.
     lRet = args[0].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public void setMatchFuzzy(boolean arg1)
     throws ComJniException
   {
     Variant[] args = new Variant[1];
     args[0] = new Variant (arg1, false);

     // Number 104, paired with getMatchFuzzy's 100.
     vtblCall (104, args, Find.IID);

     for (int i = 0; i < args.length; i++)
       args[i].release();

   }

   // method
   public boolean getMatchByte()
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[1];
     args[0] = new Variant (lRet, true);

     // Number 108. setMatchByte uses 112.
     vtblCall (108, args, Find.IID);

     // Converts the returned value to a Java boolean while the slot is still live.
     lRet = args[0].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public void setMatchByte(boolean arg1)
     throws ComJniException
   {
     Variant[] args = new Variant[1];
     args[0] = new Variant (arg1, false);

     // Number 112, four above getMatchByte.
     vtblCall (112, args, Find.IID);

     for (int i = 0; i < args.length; i++)
       args[i].release();

   }

   // method
   public ParagraphFormat getParagraphFormat()
     throws ComJniException
   {
     // The null start only types the output slot. The object comes from the slot after the call.
     ParagraphFormat lRet = (ParagraphFormat) null;
     Variant[] args = new Variant[1];
     args[0] = new Variant (lRet, true);

     // Number 116. setParagraphFormat uses 120.
     vtblCall (116, args, Find.IID);

     // Detached and wrapped through ParagraphFormat's static factory with doAddRef false, the same
     // ownership step as getFont.
     lRet = jcw.Word.ParagraphFormat.getParagraphFormatFromComPtr (args[0].detachUnknownPtr(), false);
       
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public void setParagraphFormat(ParagraphFormat arg1)
     throws ComJniException
   {
     Variant[] args = new Variant[1];
     // The ParagraphFormat wrapper goes in as an input-only Variant, with nothing read back.
     args[0] = new Variant (arg1, false);

     // Number 120, paired with getParagraphFormat's 116.
     vtblCall (120, args, Find.IID);

     for (int i = 0; i < args.length; i++)
       args[i].release();

   }

   // method
   public Variant getStyle()
     throws ComJniException
   {
     // Starts from an empty Variant rather than a primitive, because the method returns a Variant.
     // The result is taken with getVariant instead of a typed reader such as getInt.
     Variant lRet = new Variant();
     Variant[] args = new Variant[1];
     args[0] = new Variant (lRet, true);

     // Number 124. setStyle uses 128.
     vtblCall (124, args, Find.IID);

     // getVariant returns the slot's contents unconverted, before the release loop runs.
     lRet = args[0].getVariant();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public void setStyle(Variant[] arg1)
     throws ComJniException
   {
     // Unlike the plain setters, setStyle takes a one-element holder array. arg1[0] goes in, and
     // afterwards it receives whatever the slot holds.
     Variant[] args = new Variant[1];
     // A null holder does not become a no-param marker. Its slot is built from a null NativeMemory
     // typed VT_VARIANT. A non-null holder must have at least one element, or reading arg1[0]
     // throws ArrayIndexOutOfBoundsException before any call is made. Elements after index 0 are
     // ignored.
     args[0] = (arg1==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg1[0],true);

     // Number 128, four above getStyle's 124.
     vtblCall (128, args, Find.IID);

     // Writes back into the holder only when one was given. For example, a caller passing new
     // Variant[]{v} finds element 0 replaced by the slot's value, not by v.
     if (arg1 != null)
       arg1[0] = args[0].getVariant();

     // The slot is released after the write-back, so the holder is filled first.
     for (int i = 0; i < args.length; i++)
       args[i].release();

   }

   // method
   public String getText()
     throws ComJniException
   {
     String lRet = (String)null;
     Variant[] args = new Variant[1];
     // VT_BSTR types the slot as a COM string, and the null start value is replaced by the call.
     args[0] = new Variant (lRet, Variant.VT_BSTR, true);

     // Number 132. setText uses 136.
     vtblCall (132, args, Find.IID);

     // getString turns the returned BSTR into a Java String before the slot is released.
     lRet = args[0].getString();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public void setText(String arg1)
     throws ComJniException
   {
     Variant[] args = new Variant[1];
     // The Java string is sent as an input-only BSTR Variant, with nothing read back. A null arg1
     // goes to the Variant constructor as is.
     args[0] = new Variant (arg1, Variant.VT_BSTR, false);

     // Number 136, paired with getText's 132.
     vtblCall (136, args, Find.IID);

     for (int i = 0; i < args.length; i++)
       args[i].release();

   }

   // method
   public int getLanguageID()
     throws ComJniException
   {
     int lRet = (int) 0;
     Variant[] args = new Variant[1];
     // Output slot typed VT_I4 and flagged true, read back after the call.
     args[0] = new Variant (lRet, Variant.VT_I4, true);

     // Number 140. setLanguageID uses 144.
     vtblCall (140, args, Find.IID);

     // toInt turns the slot's contents into the Java int result, before the release loop.
     lRet = args[0].toInt();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public void setLanguageID(int arg1)
     throws ComJniException
   {
     Variant[] args = new Variant[1];
     // arg1 is sent as a 32-bit VT_I4 input with the flag false. No value returns through it.
     args[0] = new Variant (arg1, Variant.VT_I4, false);

     // Number 144, four above getLanguageID.
     vtblCall (144, args, Find.IID);

     for (int i = 0; i < args.length; i++)
       args[i].release();

   }

   // method
   public int getHighlight()
     throws ComJniException
   {
     int lRet = (int) 0;
     Variant[] args = new Variant[1];
     // Integer output slot typed VT_I4, read back below.
     args[0] = new Variant (lRet, Variant.VT_I4, true);

     // Number 148. setHighlight uses 152.
     vtblCall (148, args, Find.IID);

     // getInt reads the value before the slot is freed.
     lRet = args[0].getInt();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public void setHighlight(int arg1)
     throws ComJniException
   {
     Variant[] args = new Variant[1];
     // Input-only VT_I4 slot carrying arg1.
     args[0] = new Variant (arg1, Variant.VT_I4, false);

     // Number 152, paired with getHighlight's 148.
     vtblCall (152, args, Find.IID);

     for (int i = 0; i < args.length; i++)
       args[i].release();

   }

   // method
   public Replacement getReplacement()
     throws ComJniException
   {
     // The null start only types the slot. The Replacement comes from the slot after the call.
     Replacement lRet = (Replacement) null;
     Variant[] args = new Variant[1];
     args[0] = new Variant (lRet, true);

     // Number 156 has no setter, because 160 belongs to getFrame, so this object can only be read.
     vtblCall (156, args, Find.IID);

     // Wrapped through ReplacementJCW, which is referenced without an import and so lives in this
     // package. The pointer is detached first and passed with doAddRef false, the same ownership
     // step as the other object getters.
     lRet = ReplacementJCW.getReplacementFromComPtr (args[0].detachUnknownPtr(), false);
       
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public Frame getFrame()
     throws ComJniException
   {
     // The null start only types the slot. The result comes from the slot after the call.
     Frame lRet = (Frame) null;
     Variant[] args = new Variant[1];
     args[0] = new Variant (lRet, true);

     // Number 160, read-only, like getReplacement.
     vtblCall (160, args, Find.IID);

     // Detached and handed to FrameJCW's factory with doAddRef false, so the release loop cannot
     // drop the pointer the wrapper now holds.
     lRet = FrameJCW.getFrameFromComPtr (args[0].detachUnknownPtr(), false);
       
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public int getWrap()
     throws ComJniException
   {
     int lRet = (int) 0;
     Variant[] args = new Variant[1];
     // Integer output slot typed VT_I4.
     args[0] = new Variant (lRet, Variant.VT_I4, true);

     // Number 164. setWrap uses 168.
     vtblCall (164, args, Find.IID);

     // Converted with toInt while the slot is still live.
     lRet = args[0].toInt();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public void setWrap(int arg1)
     throws ComJniException
   {
     Variant[] args = new Variant[1];
     // arg1 travels in as a VT_I4 input and nothing is read back.
     args[0] = new Variant (arg1, Variant.VT_I4, false);

     // Number 168, four above getWrap.
     vtblCall (168, args, Find.IID);

     for (int i = 0; i < args.length; i++)
       args[i].release();

   }

   // method
   public boolean getFormat()
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[1];
     // Boolean output slot, flagged true so the call's value can be read back.
     args[0] = new Variant (lRet, true);

     // Number 172. setFormat uses 176.
     vtblCall (172, args, Find.IID);

     // Read as a boolean before the release loop.
     lRet = args[0].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public void setFormat(boolean arg1)
     throws ComJniException
   {
     Variant[] args = new Variant[1];
     args[0] = new Variant (arg1, false);

     // Number 176, paired with getFormat's 172.
     vtblCall (176, args, Find.IID);

     for (int i = 0; i < args.length; i++)
       args[i].release();

   }

   // method
   public int getLanguageIDFarEast()
     throws ComJniException
   {
     int lRet = (int) 0;
     Variant[] args = new Variant[1];
     // VT_I4 output slot. The zero start is overwritten by the call.
     args[0] = new Variant (lRet, Variant.VT_I4, true);

     // Number 180. setLanguageIDFarEast uses 184.
     vtblCall (180, args, Find.IID);

     // toInt reads the returned value before release.
     lRet = args[0].toInt();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public void setLanguageIDFarEast(int arg1)
     throws ComJniException
   {
     Variant[] args = new Variant[1];
     args[0] = new Variant (arg1, Variant.VT_I4, false);

     // Number 184, four above the getter's 180.
     vtblCall (184, args, Find.IID);

     for (int i = 0; i < args.length; i++)
       args[i].release();

   }

   // method
   public int getLanguageIDOther()
     throws ComJniException
   {
     int lRet = (int) 0;
     Variant[] args = new Variant[1];
     // VT_I4 output slot, read back after the call.
     args[0] = new Variant (lRet, Variant.VT_I4, true);

     // Number 188. setLanguageIDOther uses 192.
     vtblCall (188, args, Find.IID);

     // Converted with toInt before the slot is freed.
     lRet = args[0].toInt();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public void setLanguageIDOther(int arg1)
     throws ComJniException
   {
     Variant[] args = new Variant[1];
     args[0] = new Variant (arg1, Variant.VT_I4, false);

     // Number 192, paired with getLanguageIDOther's 188.
     vtblCall (192, args, Find.IID);

     for (int i = 0; i < args.length; i++)
       args[i].release();

   }

   // method
   public boolean getCorrectHangulEndings()
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[1];
     args[0] = new Variant (lRet, true);

     // Number 196. setCorrectHangulEndings uses 200.
     vtblCall (196, args, Find.IID);

     // The boolean is read before the release loop.
     lRet = args[0].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public void setCorrectHangulEndings(boolean arg1)
     throws ComJniException
   {
     Variant[] args = new Variant[1];
     args[0] = new Variant (arg1, false);

     // Number 200, four above the getter's 196. The next number, 204, goes to the executeOld
     // family.
     vtblCall (200, args, Find.IID);

     for (int i = 0; i < args.length; i++)
       args[i].release();

   }

   // method
   public boolean executeOld()
     throws ComJniException
   {
     // Placeholder for the result, which comes back in the last of the twelve slots.
     boolean lRet = (boolean) false;
     // Twelve slots: eleven optional arguments at indexes 0 to 10 and the result at index 11.
     // Every executeOld overload builds this same layout and differs only in how many leading
     // slots are filled from the caller.
     Variant[] args = new Variant[12];
     // With no caller arguments, all eleven argument slots hold Variant.createNoParam() markers in
     // place of values.
     args[0] = new Variant(Variant.createNoParam(),true);
     args[1] = new Variant(Variant.createNoParam(),true);
     args[2] = new Variant(Variant.createNoParam(),true);
     args[3] = new Variant(Variant.createNoParam(),true);
     args[4] = new Variant(Variant.createNoParam(),true);
     args[5] = new Variant(Variant.createNoParam(),true);
     args[6] = new Variant(Variant.createNoParam(),true);
     args[7] = new Variant(Variant.createNoParam(),true);
     args[8] = new Variant(Variant.createNoParam(),true);
     args[9] = new Variant(Variant.createNoParam(),true);
     args[10] = new Variant(Variant.createNoParam(),true);
     // Index 11 is the output slot, flagged true and read back below.
     args[11] = new Variant (lRet, true);

     // All executeOld overloads share number 204. Only the contents of the twelve slots change
     // between them.
     vtblCall (204, args, Find.IID);


     // Only slot 11 is read. The marker slots carry nothing back in this overload.
     lRet = args[11].getBoolean();
     // All twelve Variants are released, markers included, after the result has been read.
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public boolean executeOld(Variant[] arg1)
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[12];
     // arg1 is a one-element holder. If it is non-null, element 0 is wrapped as slot 0. A null
     // holder gets a Variant built from a null NativeMemory typed VT_VARIANT, not a no-param
     // marker, so null and omitted are passed differently.
     args[0] = (arg1==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg1[0],true);
     // Slots 1 to 10, ten in all, hold no-param markers for the arguments this overload leaves
     // out.
     args[1] = new Variant(Variant.createNoParam(),true);
     args[2] = new Variant(Variant.createNoParam(),true);
     args[3] = new Variant(Variant.createNoParam(),true);
     args[4] = new Variant(Variant.createNoParam(),true);
     args[5] = new Variant(Variant.createNoParam(),true);
     args[6] = new Variant(Variant.createNoParam(),true);
     args[7] = new Variant(Variant.createNoParam(),true);
     args[8] = new Variant(Variant.createNoParam(),true);
     args[9] = new Variant(Variant.createNoParam(),true);
     args[10] = new Variant(Variant.createNoParam(),true);
     args[11] = new Variant (lRet, true);

     // Same number 204 as every executeOld form.
     vtblCall (204, args, Find.IID);

     // After the call, arg1[0] is overwritten with what slot 0 holds, so the holder works as an
     // in/out argument. A null holder gets nothing back.
     if (arg1 != null)
       arg1[0] = args[0].getVariant();

     // The result comes from slot 11, read after the write-back and before the release loop.
     lRet = args[11].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public boolean executeOld(Variant[] arg1, Variant[] arg2)
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[12];
     // The first two slots come from the caller's holders. Each null holder becomes a
     // null-NativeMemory VT_VARIANT slot.
     args[0] = (arg1==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg1[0],true);
     args[1] = (arg2==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg2[0],true);
     // Slots 2 to 10, nine markers, fill the rest of the argument range.
     args[2] = new Variant(Variant.createNoParam(),true);
     args[3] = new Variant(Variant.createNoParam(),true);
     args[4] = new Variant(Variant.createNoParam(),true);
     args[5] = new Variant(Variant.createNoParam(),true);
     args[6] = new Variant(Variant.createNoParam(),true);
     args[7] = new Variant(Variant.createNoParam(),true);
     args[8] = new Variant(Variant.createNoParam(),true);
     args[9] = new Variant(Variant.createNoParam(),true);
     args[10] = new Variant(Variant.createNoParam(),true);
     args[11] = new Variant (lRet, true);

     // Number 204 again. The twelve-slot layout is unchanged.
     vtblCall (204, args, Find.IID);

     // Each non-null holder gets back the value of its slot, arg1 from slot 0 and arg2 from slot
     // 1.
     if (arg1 != null)
       arg1[0] = args[0].getVariant();

     if (arg2 != null)
       arg2[0] = args[1].getVariant();

     // The result is always at index 11, however many arguments the caller gave.
     lRet = args[11].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public boolean executeOld(Variant[] arg1, Variant[] arg2, Variant[] arg3)
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[12];
     // For holder k the slot index is k minus 1. With three holders, that covers slots 0 to 2.
     args[0] = (arg1==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg1[0],true);
     args[1] = (arg2==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg2[0],true);
     args[2] = (arg3==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg3[0],true);
     // Eight markers, slots 3 to 10. Three caller slots plus eight markers plus the result make
     // twelve.
     args[3] = new Variant(Variant.createNoParam(),true);
     args[4] = new Variant(Variant.createNoParam(),true);
     args[5] = new Variant(Variant.createNoParam(),true);
     args[6] = new Variant(Variant.createNoParam(),true);
     args[7] = new Variant(Variant.createNoParam(),true);
     args[8] = new Variant(Variant.createNoParam(),true);
     args[9] = new Variant(Variant.createNoParam(),true);
     args[10] = new Variant(Variant.createNoParam(),true);
     args[11] = new Variant (lRet, true);

     // Number 204, shared by the whole executeOld family.
     vtblCall (204, args, Find.IID);

     // Write-backs run in argument order and all finish before release, so no slot is read after
     // being freed.
     if (arg1 != null)
       arg1[0] = args[0].getVariant();

     if (arg2 != null)
       arg2[0] = args[1].getVariant();

     if (arg3 != null)
       arg3[0] = args[2].getVariant();

     // Slot 11 holds the boolean result.
     lRet = args[11].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public boolean executeOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4)
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[12];
     // Four caller holders fill slots 0 to 3, each null one replaced by a null-NativeMemory
     // VT_VARIANT.
     args[0] = (arg1==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg1[0],true);
     args[1] = (arg2==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg2[0],true);
     args[2] = (arg3==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg3[0],true);
     args[3] = (arg4==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg4[0],true);
     // Seven markers, slots 4 to 10, pad the array to its fixed length of twelve.
     args[4] = new Variant(Variant.createNoParam(),true);
     args[5] = new Variant(Variant.createNoParam(),true);
     args[6] = new Variant(Variant.createNoParam(),true);
     args[7] = new Variant(Variant.createNoParam(),true);
     args[8] = new Variant(Variant.createNoParam(),true);
     args[9] = new Variant(Variant.createNoParam(),true);
     args[10] = new Variant(Variant.createNoParam(),true);
     args[11] = new Variant (lRet, true);

     // Number 204.
     vtblCall (204, args, Find.IID);

     // Each non-null holder receives the post-call value of its own slot, arg4 from slot 3.
     if (arg1 != null)
       arg1[0] = args[0].getVariant();

     if (arg2 != null)
       arg2[0] = args[1].getVariant();

     if (arg3 != null)
       arg3[0] = args[2].getVariant();

     if (arg4 != null)
       arg4[0] = args[3].getVariant();

     // The result is read from index 11 before the twelve slots are released.
     lRet = args[11].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public boolean executeOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5)
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[12];
     // Five caller holders go into slots 0 to 4.
     args[0] = (arg1==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg1[0],true);
     args[1] = (arg2==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg2[0],true);
     args[2] = (arg3==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg3[0],true);
     args[3] = (arg4==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg4[0],true);
     args[4] = (arg5==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg5[0],true);
     // Six markers, slots 5 to 10. For example, 5 given plus 6 markers plus 1 result gives 12.
     args[5] = new Variant(Variant.createNoParam(),true);
     args[6] = new Variant(Variant.createNoParam(),true);
     args[7] = new Variant(Variant.createNoParam(),true);
     args[8] = new Variant(Variant.createNoParam(),true);
     args[9] = new Variant(Variant.createNoParam(),true);
     args[10] = new Variant(Variant.createNoParam(),true);
     args[11] = new Variant (lRet, true);

     // Number 204.
     vtblCall (204, args, Find.IID);

     if (arg1 != null)
       arg1[0] = args[0].getVariant();

     if (arg2 != null)
       arg2[0] = args[1].getVariant();

     if (arg3 != null)
       arg3[0] = args[2].getVariant();

     if (arg4 != null)
       arg4[0] = args[3].getVariant();

     // arg5 gets slot 4 back. All write-backs finish before the result read and the release loop.
     if (arg5 != null)
       arg5[0] = args[4].getVariant();

     // Result from slot 11.
     lRet = args[11].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public boolean executeOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6)
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[12];
     // Six caller holders occupy slots 0 to 5.
     args[0] = (arg1==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg1[0],true);
     args[1] = (arg2==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg2[0],true);
     args[2] = (arg3==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg3[0],true);
     args[3] = (arg4==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg4[0],true);
     args[4] = (arg5==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg5[0],true);
     args[5] = (arg6==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg6[0],true);
     // Five markers, slots 6 to 10.
     args[6] = new Variant(Variant.createNoParam(),true);
     args[7] = new Variant(Variant.createNoParam(),true);
     args[8] = new Variant(Variant.createNoParam(),true);
     args[9] = new Variant(Variant.createNoParam(),true);
     args[10] = new Variant(Variant.createNoParam(),true);
     args[11] = new Variant (lRet, true);

     // Number 204, twelve slots as always.
     vtblCall (204, args, Find.IID);

     if (arg1 != null)
       arg1[0] = args[0].getVariant();

     if (arg2 != null)
       arg2[0] = args[1].getVariant();

     if (arg3 != null)
       arg3[0] = args[2].getVariant();

     if (arg4 != null)
       arg4[0] = args[3].getVariant();

     if (arg5 != null)
       arg5[0] = args[4].getVariant();

     // arg6 receives slot 5, the last caller-filled slot in this overload.
     if (arg6 != null)
       arg6[0] = args[5].getVariant();

     // Result at index 11, read before release.
     lRet = args[11].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public boolean executeOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7)
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[12];
     // Seven caller holders fill slots 0 to 6.
     args[0] = (arg1==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg1[0],true);
     args[1] = (arg2==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg2[0],true);
     args[2] = (arg3==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg3[0],true);
     args[3] = (arg4==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg4[0],true);
     args[4] = (arg5==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg5[0],true);
     args[5] = (arg6==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg6[0],true);
     args[6] = (arg7==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg7[0],true);
     // Four markers, slots 7 to 10.
     args[7] = new Variant(Variant.createNoParam(),true);
     args[8] = new Variant(Variant.createNoParam(),true);
     args[9] = new Variant(Variant.createNoParam(),true);
     args[10] = new Variant(Variant.createNoParam(),true);
     args[11] = new Variant (lRet, true);

     // Number 204.
     vtblCall (204, args, Find.IID);

     if (arg1 != null)
       arg1[0] = args[0].getVariant();

     if (arg2 != null)
       arg2[0] = args[1].getVariant();

     if (arg3 != null)
       arg3[0] = args[2].getVariant();

     if (arg4 != null)
       arg4[0] = args[3].getVariant();

     if (arg5 != null)
       arg5[0] = args[4].getVariant();

     if (arg6 != null)
       arg6[0] = args[5].getVariant();

     // arg7 receives slot 6 when it is non-null. Marker slots are never copied back.
     if (arg7 != null)
       arg7[0] = args[6].getVariant();

     // Result from slot 11.
     lRet = args[11].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public boolean executeOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8)
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[12];
     // Eight caller holders fill slots 0 to 7.
     args[0] = (arg1==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg1[0],true);
     args[1] = (arg2==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg2[0],true);
     args[2] = (arg3==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg3[0],true);
     args[3] = (arg4==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg4[0],true);
     args[4] = (arg5==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg5[0],true);
     args[5] = (arg6==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg6[0],true);
     args[6] = (arg7==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg7[0],true);
     args[7] = (arg8==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg8[0],true);
     // Three markers, slots 8 to 10.
     args[8] = new Variant(Variant.createNoParam(),true);
     args[9] = new Variant(Variant.createNoParam(),true);
     args[10] = new Variant(Variant.createNoParam(),true);
     args[11] = new Variant (lRet, true);

     // Number 204.
     vtblCall (204, args, Find.IID);

     if (arg1 != null)
       arg1[0] = args[0].getVariant();

     if (arg2 != null)
       arg2[0] = args[1].getVariant();

     if (arg3 != null)
       arg3[0] = args[2].getVariant();

     if (arg4 != null)
       arg4[0] = args[3].getVariant();

     if (arg5 != null)
       arg5[0] = args[4].getVariant();

     if (arg6 != null)
       arg6[0] = args[5].getVariant();

     if (arg7 != null)
       arg7[0] = args[6].getVariant();

     // arg8 receives slot 7. The write-backs end before the result is read.
     if (arg8 != null)
       arg8[0] = args[7].getVariant();

     // Result at index 11.
     lRet = args[11].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public boolean executeOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9)
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[12];
     // Nine caller holders fill slots 0 to 8.
     args[0] = (arg1==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg1[0],true);
     args[1] = (arg2==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg2[0],true);
     args[2] = (arg3==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg3[0],true);
     args[3] = (arg4==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg4[0],true);
     args[4] = (arg5==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg5[0],true);
     args[5] = (arg6==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg6[0],true);
     args[6] = (arg7==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg7[0],true);
     args[7] = (arg8==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg8[0],true);
     args[8] = (arg9==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg9[0],true);
     // Two markers remain, slots 9 and 10.
     args[9] = new Variant(Variant.createNoParam(),true);
     args[10] = new Variant(Variant.createNoParam(),true);
     args[11] = new Variant (lRet, true);

     // Number 204.
     vtblCall (204, args, Find.IID);

     if (arg1 != null)
       arg1[0] = args[0].getVariant();

     if (arg2 != null)
       arg2[0] = args[1].getVariant();

     if (arg3 != null)
       arg3[0] = args[2].getVariant();

     if (arg4 != null)
       arg4[0] = args[3].getVariant();

     if (arg5 != null)
       arg5[0] = args[4].getVariant();

     if (arg6 != null)
       arg6[0] = args[5].getVariant();

     if (arg7 != null)
       arg7[0] = args[6].getVariant();

     if (arg8 != null)
       arg8[0] = args[7].getVariant();

     // arg9 receives slot 8, the last in-out slot of this overload.
     if (arg9 != null)
       arg9[0] = args[8].getVariant();

     // Result from slot 11, before release.
     lRet = args[11].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public boolean executeOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10)
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[12];
     // Ten caller holders fill slots 0 to 9.
     args[0] = (arg1==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg1[0],true);
     args[1] = (arg2==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg2[0],true);
     args[2] = (arg3==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg3[0],true);
     args[3] = (arg4==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg4[0],true);
     args[4] = (arg5==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg5[0],true);
     args[5] = (arg6==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg6[0],true);
     args[6] = (arg7==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg7[0],true);
     args[7] = (arg8==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg8[0],true);
     args[8] = (arg9==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg9[0],true);
     args[9] = (arg10==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg10[0],true);
     // A single marker at slot 10 is all that is left of the eleven argument slots.
     args[10] = new Variant(Variant.createNoParam(),true);
     args[11] = new Variant (lRet, true);

     // Number 204.
     vtblCall (204, args, Find.IID);

     if (arg1 != null)
       arg1[0] = args[0].getVariant();

     if (arg2 != null)
       arg2[0] = args[1].getVariant();

     if (arg3 != null)
       arg3[0] = args[2].getVariant();

     if (arg4 != null)
       arg4[0] = args[3].getVariant();

     if (arg5 != null)
       arg5[0] = args[4].getVariant();

     if (arg6 != null)
       arg6[0] = args[5].getVariant();

     if (arg7 != null)
       arg7[0] = args[6].getVariant();

     if (arg8 != null)
       arg8[0] = args[7].getVariant();

     if (arg9 != null)
       arg9[0] = args[8].getVariant();

     // arg10 receives slot 9.
     if (arg10 != null)
       arg10[0] = args[9].getVariant();

     // Result from slot 11.
     lRet = args[11].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public boolean executeOld(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11)
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[12];
     // With eleven holders every argument slot, 0 to 10, comes from the caller, so this overload
     // builds no markers.
     args[0] = (arg1==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg1[0],true);
     args[1] = (arg2==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg2[0],true);
     args[2] = (arg3==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg3[0],true);
     args[3] = (arg4==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg4[0],true);
     args[4] = (arg5==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg5[0],true);
     args[5] = (arg6==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg6[0],true);
     args[6] = (arg7==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg7[0],true);
     args[7] = (arg8==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg8[0],true);
     args[8] = (arg9==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg9[0],true);
     args[9] = (arg10==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg10[0],true);
     args[10] = (arg11==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg11[0],true);
     // The result slot follows directly after the caller's eleven.
     args[11] = new Variant (lRet, true);

     // Number 204, the same member as the shorter overloads.
     vtblCall (204, args, Find.IID);

     if (arg1 != null)
       arg1[0] = args[0].getVariant();

     if (arg2 != null)
       arg2[0] = args[1].getVariant();

     if (arg3 != null)
       arg3[0] = args[2].getVariant();

     if (arg4 != null)
       arg4[0] = args[3].getVariant();

     if (arg5 != null)
       arg5[0] = args[4].getVariant();

     if (arg6 != null)
       arg6[0] = args[5].getVariant();

     if (arg7 != null)
       arg7[0] = args[6].getVariant();

     if (arg8 != null)
       arg8[0] = args[7].getVariant();

     if (arg9 != null)
       arg9[0] = args[8].getVariant();

     if (arg10 != null)
       arg10[0] = args[9].getVariant();

     // arg11 receives slot 10. Holders 1 to 11 are mapped one-to-one onto slots 0 to 10.
     if (arg11 != null)
       arg11[0] = args[10].getVariant();

     // Result from slot 11, read before the twelve slots are released.
     lRet = args[11].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public void clearFormatting()
     throws ComJniException
   {
     // An empty array: no arguments and no result, so there is nothing to read or release
     // afterwards.
     Variant[] args = new Variant[0];

     // Number 208, directly after the executeOld family's 204.
     vtblCall (208, args, Find.IID);

   }

   // method
   public void setAllFuzzyOptions()
     throws ComJniException
   {
     // No arguments and no result, so the call only needs an empty array.
     Variant[] args = new Variant[0];

     // Number 212.
     vtblCall (212, args, Find.IID);

   }

   // method
   public void clearAllFuzzyOptions()
     throws ComJniException
   {
     // Empty argument array, as in clearFormatting.
     Variant[] args = new Variant[0];

     // Number 216. The execute family follows at 220.
     vtblCall (216, args, Find.IID);

   }

   // method
   public boolean execute()
     throws ComJniException
   {
     // Placeholder for the result, which comes back in the last of sixteen slots.
     boolean lRet = (boolean) false;
     // Sixteen slots: fifteen optional arguments at indexes 0 to 14 and the result at 15. Every
     // execute overload uses this layout, four slots more than executeOld's twelve.
     Variant[] args = new Variant[16];
     // With no caller arguments, all fifteen argument slots are no-param markers.
     args[0] = new Variant(Variant.createNoParam(),true);
     args[1] = new Variant(Variant.createNoParam(),true);
     args[2] = new Variant(Variant.createNoParam(),true);
     args[3] = new Variant(Variant.createNoParam(),true);
     args[4] = new Variant(Variant.createNoParam(),true);
     args[5] = new Variant(Variant.createNoParam(),true);
     args[6] = new Variant(Variant.createNoParam(),true);
     args[7] = new Variant(Variant.createNoParam(),true);
     args[8] = new Variant(Variant.createNoParam(),true);
     args[9] = new Variant(Variant.createNoParam(),true);
     args[10] = new Variant(Variant.createNoParam(),true);
     args[11] = new Variant(Variant.createNoParam(),true);
     args[12] = new Variant(Variant.createNoParam(),true);
     args[13] = new Variant(Variant.createNoParam(),true);
     args[14] = new Variant(Variant.createNoParam(),true);
     // Index 15 is the output slot, flagged true and read back below.
     args[15] = new Variant (lRet, true);

     // Number 220 is shared by every execute overload. Only the slot contents differ.
     vtblCall (220, args, Find.IID);

     // Only slot 15 is read. Nothing is copied back from the marker slots.
     lRet = args[15].getBoolean();
     // All sixteen Variants are released after the result has been read.
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public boolean execute(Variant[] arg1)
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[16];
     // arg1 is a one-element holder. Element 0 is wrapped as slot 0, while a null holder becomes a
     // null-NativeMemory VT_VARIANT slot rather than an omitted one.
     args[0] = (arg1==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg1[0],true);
     // Fourteen markers, slots 1 to 14, stand in for the arguments this overload leaves out.
     args[1] = new Variant(Variant.createNoParam(),true);
     args[2] = new Variant(Variant.createNoParam(),true);
     args[3] = new Variant(Variant.createNoParam(),true);
     args[4] = new Variant(Variant.createNoParam(),true);
     args[5] = new Variant(Variant.createNoParam(),true);
     args[6] = new Variant(Variant.createNoParam(),true);
     args[7] = new Variant(Variant.createNoParam(),true);
     args[8] = new Variant(Variant.createNoParam(),true);
     args[9] = new Variant(Variant.createNoParam(),true);
     args[10] = new Variant(Variant.createNoParam(),true);
     args[11] = new Variant(Variant.createNoParam(),true);
     args[12] = new Variant(Variant.createNoParam(),true);
     args[13] = new Variant(Variant.createNoParam(),true);
     args[14] = new Variant(Variant.createNoParam(),true);
     args[15] = new Variant (lRet, true);

     // Number 220.
     vtblCall (220, args, Find.IID);

     // arg1[0] is replaced by the post-call contents of slot 0, making the holder in/out. A null
     // holder is skipped.
     if (arg1 != null)
       arg1[0] = args[0].getVariant();

     // Result from slot 15, read after the write-back and before release.
     lRet = args[15].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public boolean execute(Variant[] arg1, Variant[] arg2)
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[16];
     // Holder 1 maps to slot 0 and holder 2 to slot 1.
     args[0] = (arg1==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg1[0],true);
     args[1] = (arg2==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg2[0],true);
     // Thirteen markers, slots 2 to 14. Two caller slots plus 13 markers plus the result make 16.
     args[2] = new Variant(Variant.createNoParam(),true);
     args[3] = new Variant(Variant.createNoParam(),true);
     args[4] = new Variant(Variant.createNoParam(),true);
     args[5] = new Variant(Variant.createNoParam(),true);
     args[6] = new Variant(Variant.createNoParam(),true);
     args[7] = new Variant(Variant.createNoParam(),true);
     args[8] = new Variant(Variant.createNoParam(),true);
     args[9] = new Variant(Variant.createNoParam(),true);
     args[10] = new Variant(Variant.createNoParam(),true);
     args[11] = new Variant(Variant.createNoParam(),true);
     args[12] = new Variant(Variant.createNoParam(),true);
     args[13] = new Variant(Variant.createNoParam(),true);
     args[14] = new Variant(Variant.createNoParam(),true);
     args[15] = new Variant (lRet, true);

     // Number 220.
     vtblCall (220, args, Find.IID);

     if (arg1 != null)
       arg1[0] = args[0].getVariant();

     // arg2 receives slot 1 when non-null.
     if (arg2 != null)
       arg2[0] = args[1].getVariant();

     // Result at index 15.
     lRet = args[15].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public boolean execute(Variant[] arg1, Variant[] arg2, Variant[] arg3)
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[16];
     // Three caller holders fill slots 0 to 2, with holder k in slot k minus 1.
     args[0] = (arg1==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg1[0],true);
     args[1] = (arg2==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg2[0],true);
     args[2] = (arg3==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg3[0],true);
     // Twelve markers, slots 3 to 14.
     args[3] = new Variant(Variant.createNoParam(),true);
     args[4] = new Variant(Variant.createNoParam(),true);
     args[5] = new Variant(Variant.createNoParam(),true);
     args[6] = new Variant(Variant.createNoParam(),true);
     args[7] = new Variant(Variant.createNoParam(),true);
     args[8] = new Variant(Variant.createNoParam(),true);
     args[9] = new Variant(Variant.createNoParam(),true);
     args[10] = new Variant(Variant.createNoParam(),true);
     args[11] = new Variant(Variant.createNoParam(),true);
     args[12] = new Variant(Variant.createNoParam(),true);
     args[13] = new Variant(Variant.createNoParam(),true);
     args[14] = new Variant(Variant.createNoParam(),true);
     args[15] = new Variant (lRet, true);

     // Number 220.
     vtblCall (220, args, Find.IID);

     if (arg1 != null)
       arg1[0] = args[0].getVariant();

     if (arg2 != null)
       arg2[0] = args[1].getVariant();

     // arg3 receives slot 2. All write-backs finish before the release loop.
     if (arg3 != null)
       arg3[0] = args[2].getVariant();

     // Result from slot 15.
     lRet = args[15].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public boolean execute(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4)
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[16];
     // Four caller holders fill slots 0 to 3.
     args[0] = (arg1==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg1[0],true);
     args[1] = (arg2==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg2[0],true);
     args[2] = (arg3==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg3[0],true);
     args[3] = (arg4==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg4[0],true);
     // Eleven markers, slots 4 to 14.
     args[4] = new Variant(Variant.createNoParam(),true);
     args[5] = new Variant(Variant.createNoParam(),true);
     args[6] = new Variant(Variant.createNoParam(),true);
     args[7] = new Variant(Variant.createNoParam(),true);
     args[8] = new Variant(Variant.createNoParam(),true);
     args[9] = new Variant(Variant.createNoParam(),true);
     args[10] = new Variant(Variant.createNoParam(),true);
     args[11] = new Variant(Variant.createNoParam(),true);
     args[12] = new Variant(Variant.createNoParam(),true);
     args[13] = new Variant(Variant.createNoParam(),true);
     args[14] = new Variant(Variant.createNoParam(),true);
     args[15] = new Variant (lRet, true);

     // Number 220, sixteen slots as always.
     vtblCall (220, args, Find.IID);

     if (arg1 != null)
       arg1[0] = args[0].getVariant();

     if (arg2 != null)
       arg2[0] = args[1].getVariant();

     if (arg3 != null)
       arg3[0] = args[2].getVariant();

     // arg4 receives slot 3.
     if (arg4 != null)
       arg4[0] = args[3].getVariant();

     // Result at index 15, before release.
     lRet = args[15].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public boolean execute(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5)
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[16];
     // Five caller holders fill slots 0 to 4.
     args[0] = (arg1==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg1[0],true);
     args[1] = (arg2==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg2[0],true);
     args[2] = (arg3==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg3[0],true);
     args[3] = (arg4==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg4[0],true);
     args[4] = (arg5==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg5[0],true);
     // Ten markers, slots 5 to 14.
     args[5] = new Variant(Variant.createNoParam(),true);
     args[6] = new Variant(Variant.createNoParam(),true);
     args[7] = new Variant(Variant.createNoParam(),true);
     args[8] = new Variant(Variant.createNoParam(),true);
     args[9] = new Variant(Variant.createNoParam(),true);
     args[10] = new Variant(Variant.createNoParam(),true);
     args[11] = new Variant(Variant.createNoParam(),true);
     args[12] = new Variant(Variant.createNoParam(),true);
     args[13] = new Variant(Variant.createNoParam(),true);
     args[14] = new Variant(Variant.createNoParam(),true);
     args[15] = new Variant (lRet, true);

     // Number 220.
     vtblCall (220, args, Find.IID);

     if (arg1 != null)
       arg1[0] = args[0].getVariant();

     if (arg2 != null)
       arg2[0] = args[1].getVariant();

     if (arg3 != null)
       arg3[0] = args[2].getVariant();

     if (arg4 != null)
       arg4[0] = args[3].getVariant();

     // arg5 receives slot 4. Marker slots are never copied back.
     if (arg5 != null)
       arg5[0] = args[4].getVariant();

     // Result from slot 15.
     lRet = args[15].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public boolean execute(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6)
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[16];
     // Six caller holders fill slots 0 to 5.
     args[0] = (arg1==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg1[0],true);
     args[1] = (arg2==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg2[0],true);
     args[2] = (arg3==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg3[0],true);
     args[3] = (arg4==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg4[0],true);
     args[4] = (arg5==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg5[0],true);
     args[5] = (arg6==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg6[0],true);
     // Nine markers, slots 6 to 14.
     args[6] = new Variant(Variant.createNoParam(),true);
     args[7] = new Variant(Variant.createNoParam(),true);
     args[8] = new Variant(Variant.createNoParam(),true);
     args[9] = new Variant(Variant.createNoParam(),true);
     args[10] = new Variant(Variant.createNoParam(),true);
     args[11] = new Variant(Variant.createNoParam(),true);
     args[12] = new Variant(Variant.createNoParam(),true);
     args[13] = new Variant(Variant.createNoParam(),true);
     args[14] = new Variant(Variant.createNoParam(),true);
     args[15] = new Variant (lRet, true);

     // Number 220.
     vtblCall (220, args, Find.IID);

     if (arg1 != null)
       arg1[0] = args[0].getVariant();

     if (arg2 != null)
       arg2[0] = args[1].getVariant();

     if (arg3 != null)
       arg3[0] = args[2].getVariant();

     if (arg4 != null)
       arg4[0] = args[3].getVariant();

     if (arg5 != null)
       arg5[0] = args[4].getVariant();

     // arg6 receives slot 5.
     if (arg6 != null)
       arg6[0] = args[5].getVariant();

     // Result at index 15.
     lRet = args[15].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public boolean execute(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7)
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[16];
     // Seven caller holders fill slots 0 to 6.
     args[0] = (arg1==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg1[0],true);
     args[1] = (arg2==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg2[0],true);
     args[2] = (arg3==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg3[0],true);
     args[3] = (arg4==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg4[0],true);
     args[4] = (arg5==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg5[0],true);
     args[5] = (arg6==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg6[0],true);
     args[6] = (arg7==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg7[0],true);
     // Eight markers, slots 7 to 14. For example, 7 plus 8 plus 1 result gives 16.
     args[7] = new Variant(Variant.createNoParam(),true);
     args[8] = new Variant(Variant.createNoParam(),true);
     args[9] = new Variant(Variant.createNoParam(),true);
     args[10] = new Variant(Variant.createNoParam(),true);
     args[11] = new Variant(Variant.createNoParam(),true);
     args[12] = new Variant(Variant.createNoParam(),true);
     args[13] = new Variant(Variant.createNoParam(),true);
     args[14] = new Variant(Variant.createNoParam(),true);
     args[15] = new Variant (lRet, true);

     // Number 220.
     vtblCall (220, args, Find.IID);

     if (arg1 != null)
       arg1[0] = args[0].getVariant();

     if (arg2 != null)
       arg2[0] = args[1].getVariant();

     if (arg3 != null)
       arg3[0] = args[2].getVariant();

     if (arg4 != null)
       arg4[0] = args[3].getVariant();

     if (arg5 != null)
       arg5[0] = args[4].getVariant();

     if (arg6 != null)
       arg6[0] = args[5].getVariant();

     // arg7 receives slot 6 if the holder is non-null.
     if (arg7 != null)
       arg7[0] = args[6].getVariant();

     // Result from slot 15.
     lRet = args[15].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public boolean execute(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8)
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[16];
     // Eight caller holders fill slots 0 to 7.
     args[0] = (arg1==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg1[0],true);
     args[1] = (arg2==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg2[0],true);
     args[2] = (arg3==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg3[0],true);
     args[3] = (arg4==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg4[0],true);
     args[4] = (arg5==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg5[0],true);
     args[5] = (arg6==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg6[0],true);
     args[6] = (arg7==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg7[0],true);
     args[7] = (arg8==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg8[0],true);
     // Seven markers, slots 8 to 14.
     args[8] = new Variant(Variant.createNoParam(),true);
     args[9] = new Variant(Variant.createNoParam(),true);
     args[10] = new Variant(Variant.createNoParam(),true);
     args[11] = new Variant(Variant.createNoParam(),true);
     args[12] = new Variant(Variant.createNoParam(),true);
     args[13] = new Variant(Variant.createNoParam(),true);
     args[14] = new Variant(Variant.createNoParam(),true);
     args[15] = new Variant (lRet, true);

     // Number 220.
     vtblCall (220, args, Find.IID);

     if (arg1 != null)
       arg1[0] = args[0].getVariant();

     if (arg2 != null)
       arg2[0] = args[1].getVariant();

     if (arg3 != null)
       arg3[0] = args[2].getVariant();

     if (arg4 != null)
       arg4[0] = args[3].getVariant();

     if (arg5 != null)
       arg5[0] = args[4].getVariant();

     if (arg6 != null)
       arg6[0] = args[5].getVariant();

     if (arg7 != null)
       arg7[0] = args[6].getVariant();

     // arg8 receives slot 7.
     if (arg8 != null)
       arg8[0] = args[7].getVariant();

     // Result at index 15, read before the sixteen slots are released.
     lRet = args[15].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public boolean execute(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9)
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[16];
     // Nine caller holders fill slots 0 to 8.
     args[0] = (arg1==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg1[0],true);
     args[1] = (arg2==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg2[0],true);
     args[2] = (arg3==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg3[0],true);
     args[3] = (arg4==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg4[0],true);
     args[4] = (arg5==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg5[0],true);
     args[5] = (arg6==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg6[0],true);
     args[6] = (arg7==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg7[0],true);
     args[7] = (arg8==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg8[0],true);
     args[8] = (arg9==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg9[0],true);
     // Six markers, slots 9 to 14.
     args[9] = new Variant(Variant.createNoParam(),true);
     args[10] = new Variant(Variant.createNoParam(),true);
     args[11] = new Variant(Variant.createNoParam(),true);
     args[12] = new Variant(Variant.createNoParam(),true);
     args[13] = new Variant(Variant.createNoParam(),true);
     args[14] = new Variant(Variant.createNoParam(),true);
     args[15] = new Variant (lRet, true);

     // Number 220.
     vtblCall (220, args, Find.IID);

     if (arg1 != null)
       arg1[0] = args[0].getVariant();

     if (arg2 != null)
       arg2[0] = args[1].getVariant();

     if (arg3 != null)
       arg3[0] = args[2].getVariant();

     if (arg4 != null)
       arg4[0] = args[3].getVariant();

     if (arg5 != null)
       arg5[0] = args[4].getVariant();

     if (arg6 != null)
       arg6[0] = args[5].getVariant();

     if (arg7 != null)
       arg7[0] = args[6].getVariant();

     if (arg8 != null)
       arg8[0] = args[7].getVariant();

     // arg9 receives slot 8.
     if (arg9 != null)
       arg9[0] = args[8].getVariant();

     // Result from slot 15.
     lRet = args[15].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public boolean execute(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10)
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[16];
     // Ten caller holders fill slots 0 to 9.
     args[0] = (arg1==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg1[0],true);
     args[1] = (arg2==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg2[0],true);
     args[2] = (arg3==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg3[0],true);
     args[3] = (arg4==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg4[0],true);
     args[4] = (arg5==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg5[0],true);
     args[5] = (arg6==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg6[0],true);
     args[6] = (arg7==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg7[0],true);
     args[7] = (arg8==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg8[0],true);
     args[8] = (arg9==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg9[0],true);
     args[9] = (arg10==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg10[0],true);
     // Five markers, slots 10 to 14.
     args[10] = new Variant(Variant.createNoParam(),true);
     args[11] = new Variant(Variant.createNoParam(),true);
     args[12] = new Variant(Variant.createNoParam(),true);
     args[13] = new Variant(Variant.createNoParam(),true);
     args[14] = new Variant(Variant.createNoParam(),true);
     args[15] = new Variant (lRet, true);

     // Number 220.
     vtblCall (220, args, Find.IID);

     if (arg1 != null)
       arg1[0] = args[0].getVariant();

     if (arg2 != null)
       arg2[0] = args[1].getVariant();

     if (arg3 != null)
       arg3[0] = args[2].getVariant();

     if (arg4 != null)
       arg4[0] = args[3].getVariant();

     if (arg5 != null)
       arg5[0] = args[4].getVariant();

     if (arg6 != null)
       arg6[0] = args[5].getVariant();

     if (arg7 != null)
       arg7[0] = args[6].getVariant();

     if (arg8 != null)
       arg8[0] = args[7].getVariant();

     if (arg9 != null)
       arg9[0] = args[8].getVariant();

     // arg10 receives slot 9. Write-backs always precede the result read.
     if (arg10 != null)
       arg10[0] = args[9].getVariant();

     // Result at index 15.
     lRet = args[15].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public boolean execute(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11)
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[16];
     // Eleven caller holders fill slots 0 to 10. Index 11 is an argument slot here, whereas in
     // executeOld it holds the result.
     args[0] = (arg1==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg1[0],true);
     args[1] = (arg2==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg2[0],true);
     args[2] = (arg3==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg3[0],true);
     args[3] = (arg4==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg4[0],true);
     args[4] = (arg5==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg5[0],true);
     args[5] = (arg6==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg6[0],true);
     args[6] = (arg7==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg7[0],true);
     args[7] = (arg8==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg8[0],true);
     args[8] = (arg9==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg9[0],true);
     args[9] = (arg10==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg10[0],true);
     args[10] = (arg11==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg11[0],true);
     // Four markers, slots 11 to 14.
     args[11] = new Variant(Variant.createNoParam(),true);
     args[12] = new Variant(Variant.createNoParam(),true);
     args[13] = new Variant(Variant.createNoParam(),true);
     args[14] = new Variant(Variant.createNoParam(),true);
     args[15] = new Variant (lRet, true);

     // Number 220.
     vtblCall (220, args, Find.IID);

     if (arg1 != null)
       arg1[0] = args[0].getVariant();

     if (arg2 != null)
       arg2[0] = args[1].getVariant();

     if (arg3 != null)
       arg3[0] = args[2].getVariant();

     if (arg4 != null)
       arg4[0] = args[3].getVariant();

     if (arg5 != null)
       arg5[0] = args[4].getVariant();

     if (arg6 != null)
       arg6[0] = args[5].getVariant();

     if (arg7 != null)
       arg7[0] = args[6].getVariant();

     if (arg8 != null)
       arg8[0] = args[7].getVariant();

     if (arg9 != null)
       arg9[0] = args[8].getVariant();

     if (arg10 != null)
       arg10[0] = args[9].getVariant();

     // arg11 receives slot 10.
     if (arg11 != null)
       arg11[0] = args[10].getVariant();

     // Result from slot 15.
     lRet = args[15].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public boolean execute(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12)
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[16];
     // Twelve caller holders fill slots 0 to 11.
     args[0] = (arg1==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg1[0],true);
     args[1] = (arg2==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg2[0],true);
     args[2] = (arg3==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg3[0],true);
     args[3] = (arg4==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg4[0],true);
     args[4] = (arg5==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg5[0],true);
     args[5] = (arg6==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg6[0],true);
     args[6] = (arg7==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg7[0],true);
     args[7] = (arg8==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg8[0],true);
     args[8] = (arg9==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg9[0],true);
     args[9] = (arg10==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg10[0],true);
     args[10] = (arg11==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg11[0],true);
     args[11] = (arg12==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg12[0],true);
     // Three markers, slots 12 to 14.
     args[12] = new Variant(Variant.createNoParam(),true);
     args[13] = new Variant(Variant.createNoParam(),true);
     args[14] = new Variant(Variant.createNoParam(),true);
     args[15] = new Variant (lRet, true);

     // Number 220.
     vtblCall (220, args, Find.IID);

     if (arg1 != null)
       arg1[0] = args[0].getVariant();

     if (arg2 != null)
       arg2[0] = args[1].getVariant();

     if (arg3 != null)
       arg3[0] = args[2].getVariant();

     if (arg4 != null)
       arg4[0] = args[3].getVariant();

     if (arg5 != null)
       arg5[0] = args[4].getVariant();

     if (arg6 != null)
       arg6[0] = args[5].getVariant();

     if (arg7 != null)
       arg7[0] = args[6].getVariant();

     if (arg8 != null)
       arg8[0] = args[7].getVariant();

     if (arg9 != null)
       arg9[0] = args[8].getVariant();

     if (arg10 != null)
       arg10[0] = args[9].getVariant();

     if (arg11 != null)
       arg11[0] = args[10].getVariant();

     // arg12 receives slot 11.
     if (arg12 != null)
       arg12[0] = args[11].getVariant();

     // Result at index 15.
     lRet = args[15].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public boolean execute(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13)
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[16];
     // Thirteen caller holders fill slots 0 to 12.
     args[0] = (arg1==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg1[0],true);
     args[1] = (arg2==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg2[0],true);
     args[2] = (arg3==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg3[0],true);
     args[3] = (arg4==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg4[0],true);
     args[4] = (arg5==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg5[0],true);
     args[5] = (arg6==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg6[0],true);
     args[6] = (arg7==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg7[0],true);
     args[7] = (arg8==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg8[0],true);
     args[8] = (arg9==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg9[0],true);
     args[9] = (arg10==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg10[0],true);
     args[10] = (arg11==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg11[0],true);
     args[11] = (arg12==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg12[0],true);
     args[12] = (arg13==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg13[0],true);
     // Two markers remain, slots 13 and 14.
     args[13] = new Variant(Variant.createNoParam(),true);
     args[14] = new Variant(Variant.createNoParam(),true);
     args[15] = new Variant (lRet, true);

     // Number 220.
     vtblCall (220, args, Find.IID);

     if (arg1 != null)
       arg1[0] = args[0].getVariant();

     if (arg2 != null)
       arg2[0] = args[1].getVariant();

     if (arg3 != null)
       arg3[0] = args[2].getVariant();

     if (arg4 != null)
       arg4[0] = args[3].getVariant();

     if (arg5 != null)
       arg5[0] = args[4].getVariant();

     if (arg6 != null)
       arg6[0] = args[5].getVariant();

     if (arg7 != null)
       arg7[0] = args[6].getVariant();

     if (arg8 != null)
       arg8[0] = args[7].getVariant();

     if (arg9 != null)
       arg9[0] = args[8].getVariant();

     if (arg10 != null)
       arg10[0] = args[9].getVariant();

     if (arg11 != null)
       arg11[0] = args[10].getVariant();

     if (arg12 != null)
       arg12[0] = args[11].getVariant();

     // arg13 receives slot 12.
     if (arg13 != null)
       arg13[0] = args[12].getVariant();

     // Result from slot 15, before release.
     lRet = args[15].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public boolean execute(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14)
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[16];
     // Fourteen caller holders fill slots 0 to 13.
     args[0] = (arg1==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg1[0],true);
     args[1] = (arg2==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg2[0],true);
     args[2] = (arg3==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg3[0],true);
     args[3] = (arg4==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg4[0],true);
     args[4] = (arg5==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg5[0],true);
     args[5] = (arg6==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg6[0],true);
     args[6] = (arg7==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg7[0],true);
     args[7] = (arg8==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg8[0],true);
     args[8] = (arg9==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg9[0],true);
     args[9] = (arg10==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg10[0],true);
     args[10] = (arg11==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg11[0],true);
     args[11] = (arg12==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg12[0],true);
     args[12] = (arg13==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg13[0],true);
     args[13] = (arg14==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg14[0],true);
     // A single marker at slot 14 is all that is left of the fifteen argument slots.
     args[14] = new Variant(Variant.createNoParam(),true);
     args[15] = new Variant (lRet, true);

     // Number 220.
     vtblCall (220, args, Find.IID);

     if (arg1 != null)
       arg1[0] = args[0].getVariant();

     if (arg2 != null)
       arg2[0] = args[1].getVariant();

     if (arg3 != null)
       arg3[0] = args[2].getVariant();

     if (arg4 != null)
       arg4[0] = args[3].getVariant();

     if (arg5 != null)
       arg5[0] = args[4].getVariant();

     if (arg6 != null)
       arg6[0] = args[5].getVariant();

     if (arg7 != null)
       arg7[0] = args[6].getVariant();

     if (arg8 != null)
       arg8[0] = args[7].getVariant();

     if (arg9 != null)
       arg9[0] = args[8].getVariant();

     if (arg10 != null)
       arg10[0] = args[9].getVariant();

     if (arg11 != null)
       arg11[0] = args[10].getVariant();

     if (arg12 != null)
       arg12[0] = args[11].getVariant();

     if (arg13 != null)
       arg13[0] = args[12].getVariant();

     // arg14 receives slot 13.
     if (arg14 != null)
       arg14[0] = args[13].getVariant();

     // Result at index 15.
     lRet = args[15].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public boolean execute(Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15)
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[16];
     // With fifteen holders every argument slot, 0 to 14, comes from the caller, so this overload
     // builds no markers.
     args[0] = (arg1==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg1[0],true);
     args[1] = (arg2==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg2[0],true);
     args[2] = (arg3==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg3[0],true);
     args[3] = (arg4==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg4[0],true);
     args[4] = (arg5==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg5[0],true);
     args[5] = (arg6==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg6[0],true);
     args[6] = (arg7==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg7[0],true);
     args[7] = (arg8==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg8[0],true);
     args[8] = (arg9==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg9[0],true);
     args[9] = (arg10==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg10[0],true);
     args[10] = (arg11==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg11[0],true);
     args[11] = (arg12==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg12[0],true);
     args[12] = (arg13==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg13[0],true);
     args[13] = (arg14==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg14[0],true);
     args[14] = (arg15==null)
		   ? new Variant ((NativeMemory)null,Variant.VT_VARIANT)
		   : new Variant (arg15[0],true);
     // The result slot follows directly after the caller's fifteen.
     args[15] = new Variant (lRet, true);

     // Number 220, the same member as the shorter execute forms.
     vtblCall (220, args, Find.IID);

     if (arg1 != null)
       arg1[0] = args[0].getVariant();

     if (arg2 != null)
       arg2[0] = args[1].getVariant();

     if (arg3 != null)
       arg3[0] = args[2].getVariant();

     if (arg4 != null)
       arg4[0] = args[3].getVariant();

     if (arg5 != null)
       arg5[0] = args[4].getVariant();

     if (arg6 != null)
       arg6[0] = args[5].getVariant();

     if (arg7 != null)
       arg7[0] = args[6].getVariant();

     if (arg8 != null)
       arg8[0] = args[7].getVariant();

     if (arg9 != null)
       arg9[0] = args[8].getVariant();

     if (arg10 != null)
       arg10[0] = args[9].getVariant();

     if (arg11 != null)
       arg11[0] = args[10].getVariant();

     if (arg12 != null)
       arg12[0] = args[11].getVariant();

     if (arg13 != null)
       arg13[0] = args[12].getVariant();

     if (arg14 != null)
       arg14[0] = args[13].getVariant();

     // arg15 receives slot 14. Holders 1 to 15 map one-to-one onto slots 0 to 14.
     if (arg15 != null)
       arg15[0] = args[14].getVariant();

     // Result from slot 15, read before the sixteen slots are released.
     lRet = args[15].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public int getNoProofing()
     throws ComJniException
   {
     int lRet = (int) 0;
     Variant[] args = new Variant[1];
     // Integer output slot typed VT_I4, read back after the call.
     args[0] = new Variant (lRet, Variant.VT_I4, true);

     // Number 224, right after execute's 220. setNoProofing uses 228.
     vtblCall (224, args, Find.IID);

     // getInt reads the value before the slot is freed.
     lRet = args[0].getInt();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public void setNoProofing(int arg1)
     throws ComJniException
   {
     Variant[] args = new Variant[1];
     // arg1 goes in as a VT_I4 input and nothing is read back.
     args[0] = new Variant (arg1, Variant.VT_I4, false);

     // Number 228, four above getNoProofing.
     vtblCall (228, args, Find.IID);

     for (int i = 0; i < args.length; i++)
       args[i].release();

   }

   // method
   public boolean getMatchKashida()
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[1];
     // Boolean output slot, flagged true.
     args[0] = new Variant (lRet, true);

     // Number 232. setMatchKashida uses 236.
     vtblCall (232, args, Find.IID);

     // Read as a boolean before the release loop.
     lRet = args[0].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public void setMatchKashida(boolean arg1)
     throws ComJniException
   {
     Variant[] args = new Variant[1];
     args[0] = new Variant (arg1, false);

     // Number 236, paired with getMatchKashida's 232.
     vtblCall (236, args, Find.IID);

     for (int i = 0; i < args.length; i++)
       args[i].release();

   }

   // method
   public boolean getMatchDiacritics()
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[1];
     args[0] = new Variant (lRet, true);

     // Number 240. setMatchDiacritics uses 244.
     vtblCall (240, args, Find.IID);

     // Converted to a Java boolean while the slot is still live.
     lRet = args[0].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public void setMatchDiacritics(boolean arg1)
     throws ComJniException
   {
     Variant[] args = new Variant[1];
     args[0] = new Variant (arg1, false);

     // Number 244, four above the getter's 240.
     vtblCall (244, args, Find.IID);

     for (int i = 0; i < args.length; i++)
       args[i].release();

   }

   // method
   public boolean getMatchAlefHamza()
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[1];
     args[0] = new Variant (lRet, true);

     // Number 248. setMatchAlefHamza uses 252.
     vtblCall (248, args, Find.IID);

     // Read before the slot is released.
     lRet = args[0].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public void setMatchAlefHamza(boolean arg1)
     throws ComJniException
   {
     Variant[] args = new Variant[1];
     args[0] = new Variant (arg1, false);

     // Number 252, paired with getMatchAlefHamza's 248.
     vtblCall (252, args, Find.IID);

     for (int i = 0; i < args.length; i++)
       args[i].release();

   }

   // method
   public boolean getMatchControl()
     throws ComJniException
   {
     boolean lRet = (boolean) false;
     Variant[] args = new Variant[1];
     args[0] = new Variant (lRet, true);

     // Number 256. setMatchControl uses 260.
     vtblCall (256, args, Find.IID);

     // The boolean is read before the release loop.
     lRet = args[0].getBoolean();
     for (int i = 0; i < args.length; i++)
       args[i].release();

     return lRet;
   }

   // method
   public void setMatchControl(boolean arg1)
     throws ComJniException
   {
     Variant[] args = new Variant[1];
     // Input-only boolean slot, like the other plain setters.
     args[0] = new Variant (arg1, false);

     // Number 260, the highest number in this class, paired with getMatchControl's 256.
     vtblCall (260, args, Find.IID);

     for (int i = 0; i < args.length; i++)
       args[i].release();

   }

}
