/*
 * Wraps a COM interface pointer for a Word AutoText entry and exposes each of its properties and
 * methods as a Java call. Every method follows one pattern: build a Variant array holding the
 * inputs and an out slot for the result, make a vtable call at a fixed byte offset against
 * AutoTextEntry.IID, read or detach the result, then release every Variant. Static factories turn
 * a raw pointer or an IUnknown into a wrapper and return null for a zero pointer or a null object.
 * Interface-valued results are detached from their Variant before the release loop and handed to a
 * wrapper factory with doAddRef false.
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
import jcw.Word.AutoTextEntry;
import jcw.Word.Range;

public class AutoTextEntryJCW extends IDispatchJCW implements AutoTextEntry, IDispatch {
   /**
    * A zero pointer yields null instead of a wrapper; doAddRef goes straight to the base
    * constructor, and no IID is passed on this path.
    */
   public static AutoTextEntry getAutoTextEntryFromComPtr(int ptr, boolean doAddRef) throws ComJniException { return (ptr == 0) ? ((AutoTextEntry)null) : new AutoTextEntryJCW(ptr, doAddRef);  }
   public static AutoTextEntry getAutoTextEntryFromComPtr(int ptr) throws ComJniException                      { return (ptr == 0) ? ((AutoTextEntry)null) : new AutoTextEntryJCW(ptr); }
   public static AutoTextEntry getAutoTextEntryFromUnknown(IUnknown unk) throws ComJniException                { return (unk == null) ? ((AutoTextEntry)null) : new AutoTextEntryJCW(unk); }
   /**
    * Unlike getAutoTextEntryFromComPtr(int, boolean), this goes through the three-argument
    * constructor, so the AutoTextEntry IID is supplied together with doAddRef.
    */
   public static AutoTextEntry convertComPtrToAutoTextEntry(int ptr, boolean doAddRef) throws ComJniException  { return (ptr == 0) ? ((AutoTextEntry)null) : new AutoTextEntryJCW(ptr, true, doAddRef); }

   protected AutoTextEntryJCW(int interface_ptr, boolean doAddRef) throws ComJniException            {  super(interface_ptr, doAddRef); }
   protected AutoTextEntryJCW(int interface_ptr) throws ComJniException                              {  super(interface_ptr, AutoTextEntry.IID); }
   protected AutoTextEntryJCW(int interface_ptr, Guid requestedGuid) throws ComJniException          {  super(interface_ptr, requestedGuid); }
   protected AutoTextEntryJCW(IUnknown comObject) throws ComJniException                             {  super(comObject, AutoTextEntry.IID); }
   protected AutoTextEntryJCW(IUnknown comObject, Guid requestedGuid) throws ComJniException         {  super(comObject, requestedGuid); }
   /**
    * The middle boolean is ignored; it only gives this constructor a signature distinct from (int,
    * boolean), so convertComPtrToAutoTextEntry can pass both the IID and doAddRef.
    */
   protected AutoTextEntryJCW(int interface_ptr, boolean unused, boolean doAddRef) throws ComJniException    { super(interface_ptr, AutoTextEntry.IID, doAddRef); }
   protected AutoTextEntryJCW(int interface_ptr, Guid requestedGuid, boolean doAddRef) throws ComJniException { super(interface_ptr, requestedGuid, doAddRef); }


   public Application getApplication() throws ComJniException {
      Application rval = (Application) null;
      Variant[] args = new Variant[] { 
         new Variant(rval, true),
      };

      // Offsets grow by 4 per member in declaration order, from 28 here to 68 for insert, so
      // adding or reordering members means shifting every later number.
      vtblCall(28, args, AutoTextEntry.IID);
      // Detaching takes the pointer out of the Variant so the release loop below does not free it;
      // the wrapper is built with doAddRef false and keeps that reference itself.
      rval = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
      for (int i=0; i<args.length; i++) args[i].release();
      return rval;
   }
   public int getCreator() throws ComJniException {
      int rval = 0;
      Variant[] args = new Variant[] { 
         new Variant(rval, (short) 3, true),
      };

      // args[0] was built with the out flag true, so the call writes the result into it before
      // getInt reads it back.
      vtblCall(32, args, AutoTextEntry.IID);
      rval = args[0].getInt();
      for (int i=0; i<args.length; i++) args[i].release();
      return rval;
   }
   public IDispatch getParent() throws ComJniException {
      IDispatch rval = (IDispatch) null;
      Variant[] args = new Variant[] { 
         new Variant(rval, true),
      };

      vtblCall(36, args, AutoTextEntry.IID);
      rval = getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
      for (int i=0; i<args.length; i++) args[i].release();
      return rval;
   }
   public int getIndex() throws ComJniException {
      int rval = 0;
      Variant[] args = new Variant[] { 
         new Variant(rval, (short) 3, true),
      };

      vtblCall(40, args, AutoTextEntry.IID);
      rval = args[0].getInt();
      for (int i=0; i<args.length; i++) args[i].release();
      return rval;
   }
   public String getName() throws ComJniException {
      String rval = (String) null;
      Variant[] args = new Variant[] { 
         new Variant(rval, (short) 8, true),
      };

      vtblCall(44, args, AutoTextEntry.IID);
      rval = args[0].getString();
      for (int i=0; i<args.length; i++) args[i].release();
      return rval;
   }
   public void setName(String p_name) throws ComJniException {
      Variant[] args = new Variant[] { 
         new Variant(p_name, (short) 8, false),
      };

      // The value Variant is built with the out flag false, so it is only sent and nothing is read
      // back from it.
      vtblCall(48, args, AutoTextEntry.IID);
      for (int i=0; i<args.length; i++) args[i].release();
   }
   public String getStyleName() throws ComJniException {
      String rval = (String) null;
      Variant[] args = new Variant[] { 
         new Variant(rval, (short) 8, true),
      };

      vtblCall(52, args, AutoTextEntry.IID);
      rval = args[0].getString();
      for (int i=0; i<args.length; i++) args[i].release();
      return rval;
   }
   public String getValue() throws ComJniException {
      String rval = (String) null;
      Variant[] args = new Variant[] { 
         new Variant(rval, (short) 8, true),
      };

      vtblCall(56, args, AutoTextEntry.IID);
      rval = args[0].getString();
      for (int i=0; i<args.length; i++) args[i].release();
      return rval;
   }
   public void setValue(String p_value) throws ComJniException {
      Variant[] args = new Variant[] { 
         new Variant(p_value, (short) 8, false),
      };

      vtblCall(60, args, AutoTextEntry.IID);
      for (int i=0; i<args.length; i++) args[i].release();
   }
   public void delete() throws ComJniException {
      Variant[] args = new Variant[] { 
      };

      // With no arguments the array is empty, and the release loop does nothing.
      vtblCall(64, args, AutoTextEntry.IID);
      for (int i=0; i<args.length; i++) args[i].release();
   }
   public Range insert(Range where) throws ComJniException {
      Range rval = (Range) null;
      Variant[] args = new Variant[] { 
         new Variant(where, false),
         new Variant(Variant.createNoParam(), true),
         new Variant(rval, true),
      };

      // The optional second argument is sent as a no-param marker so the entry falls back to its
      // default; the result sits in the third slot, args[2].
      vtblCall(68, args, AutoTextEntry.IID);
      rval = RangeJCW.getRangeFromComPtr(args[2].detachUnknownPtr(), false);
      for (int i=0; i<args.length; i++) args[i].release();
      return rval;
   }
   /**
    * rtl is an in/out holder: null sends an empty Variant built from null NativeMemory, otherwise
    * rtl[0] is passed by reference, so a non-null rtl of length zero throws
    * ArrayIndexOutOfBoundsException.
    */
   public Range insert(Range where, Variant[] rtl) throws ComJniException {
      Range rval = (Range) null;
      Variant[] args = new Variant[] { 
         new Variant(where, false),
         (rtl == null) ? new Variant((NativeMemory)null, (short) 12) : new Variant(rtl[0], true),
         new Variant(rval, true),
      };

      // Both insert overloads share offset 68; they differ only in what goes into the second
      // argument.
      vtblCall(68, args, AutoTextEntry.IID);
      // Copies back whatever the call left in the by-reference argument, so the caller sees any
      // change to rtl[0].
      if (rtl != null)   rtl[0] = args[1].getVariant();
      rval = RangeJCW.getRangeFromComPtr(args[2].detachUnknownPtr(), false);
      for (int i=0; i<args.length; i++) args[i].release();
      return rval;
   }
}
