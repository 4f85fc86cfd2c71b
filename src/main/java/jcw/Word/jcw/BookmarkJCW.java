/*
 * Wraps a COM interface pointer for a single Word bookmark: its name, range, start and end
 * positions, flags, parent objects, plus select, delete and copy. Each method packs its inputs and
 * an out slot into a Variant array, makes a vtable call at a fixed offset against Bookmark.IID,
 * reads the out slot and releases all Variants. Static factories return null for a zero pointer or
 * a null IUnknown, so every getter that goes through getBookmarkFromComPtr can return null. copy
 * returns a new wrapper of this same class built from the pointer the call hands back.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Bookmark;
import jcw.Word.Range;

public class BookmarkJCW extends IDispatchJCW implements Bookmark, IDispatch {
   /**
    * Returns null for a zero pointer; otherwise doAddRef is forwarded without an IID.
    */
   public static Bookmark getBookmarkFromComPtr(int ptr, boolean doAddRef) throws ComJniException   { return (ptr == 0) ? ((Bookmark)null) : new BookmarkJCW(ptr, doAddRef);  }
   public static Bookmark getBookmarkFromComPtr(int ptr) throws ComJniException                      { return (ptr == 0) ? ((Bookmark)null) : new BookmarkJCW(ptr); }
   public static Bookmark getBookmarkFromUnknown(IUnknown unk) throws ComJniException                { return (unk == null) ? ((Bookmark)null) : new BookmarkJCW(unk); }
   /**
    * Routes through the constructor that also passes Bookmark.IID, unlike
    * getBookmarkFromComPtr(int, boolean).
    */
   public static Bookmark convertComPtrToBookmark(int ptr, boolean doAddRef) throws ComJniException  { return (ptr == 0) ? ((Bookmark)null) : new BookmarkJCW(ptr, true, doAddRef); }

   protected BookmarkJCW(int interface_ptr, boolean doAddRef) throws ComJniException            {  super(interface_ptr, doAddRef); }
   protected BookmarkJCW(int interface_ptr) throws ComJniException                              {  super(interface_ptr, Bookmark.IID); }
   protected BookmarkJCW(int interface_ptr, Guid requestedGuid) throws ComJniException          {  super(interface_ptr, requestedGuid); }
   protected BookmarkJCW(IUnknown comObject) throws ComJniException                             {  super(comObject, Bookmark.IID); }
   protected BookmarkJCW(IUnknown comObject, Guid requestedGuid) throws ComJniException         {  super(comObject, requestedGuid); }
   /**
    * The middle flag is unused and only separates this signature from (int, boolean doAddRef).
    */
   protected BookmarkJCW(int interface_ptr, boolean unused, boolean doAddRef) throws ComJniException    { super(interface_ptr, Bookmark.IID, doAddRef); }
   protected BookmarkJCW(int interface_ptr, Guid requestedGuid, boolean doAddRef) throws ComJniException { super(interface_ptr, requestedGuid, doAddRef); }


   public String getName() throws ComJniException {
      String rval = (String) null;
      Variant[] args = new Variant[] { 
         new Variant(rval, (short) 8, true),
      };

      // Offsets run in steps of 4 from 28 here to 84 for copy, following member order.
      vtblCall(28, args, Bookmark.IID);
      rval = args[0].getString();
      for (int i=0; i<args.length; i++) args[i].release();
      return rval;
   }
   public Range getRange() throws ComJniException {
      Range rval = (Range) null;
      Variant[] args = new Variant[] { 
         new Variant(rval, true),
      };

      vtblCall(32, args, Bookmark.IID);
      // The detached pointer becomes owned by the Range wrapper, created with doAddRef false, so
      // the release loop below leaves it alone.
      rval = RangeJCW.getRangeFromComPtr(args[0].detachUnknownPtr(), false);
      for (int i=0; i<args.length; i++) args[i].release();
      return rval;
   }
   public boolean getEmpty() throws ComJniException {
      boolean rval = false;
      Variant[] args = new Variant[] { 
         new Variant(rval, true),
      };

      // Boolean out slots are built without a type code and read with getBoolean.
      vtblCall(36, args, Bookmark.IID);
      rval = args[0].getBoolean();
      for (int i=0; i<args.length; i++) args[i].release();
      return rval;
   }
   public int getStart() throws ComJniException {
      int rval = 0;
      Variant[] args = new Variant[] { 
         new Variant(rval, (short) 3, true),
      };

      vtblCall(40, args, Bookmark.IID);
      rval = args[0].getInt();
      for (int i=0; i<args.length; i++) args[i].release();
      return rval;
   }
   public void setStart(int p_start) throws ComJniException {
      Variant[] args = new Variant[] { 
         new Variant(p_start, (short) 3, false),
      };

      // The position is sent by value with the out flag false; start and end are set by separate
      // calls at offsets 44 and 52.
      vtblCall(44, args, Bookmark.IID);
      for (int i=0; i<args.length; i++) args[i].release();
   }
   public int getEnd() throws ComJniException {
      int rval = 0;
      Variant[] args = new Variant[] { 
         new Variant(rval, (short) 3, true),
      };

      vtblCall(48, args, Bookmark.IID);
      rval = args[0].getInt();
      for (int i=0; i<args.length; i++) args[i].release();
      return rval;
   }
   public void setEnd(int p_end) throws ComJniException {
      Variant[] args = new Variant[] { 
         new Variant(p_end, (short) 3, false),
      };

      vtblCall(52, args, Bookmark.IID);
      for (int i=0; i<args.length; i++) args[i].release();
   }
   public boolean getColumn() throws ComJniException {
      boolean rval = false;
      Variant[] args = new Variant[] { 
         new Variant(rval, true),
      };

      vtblCall(56, args, Bookmark.IID);
      rval = args[0].getBoolean();
      for (int i=0; i<args.length; i++) args[i].release();
      return rval;
   }
   public int getStoryType() throws ComJniException {
      int rval = 0;
      Variant[] args = new Variant[] { 
         new Variant(rval, (short) 3, true),
      };

      vtblCall(60, args, Bookmark.IID);
      // Unlike the other int getters, this one reads the result with toInt rather than getInt.
      rval = args[0].toInt();
      for (int i=0; i<args.length; i++) args[i].release();
      return rval;
   }
   public Application getApplication() throws ComJniException {
      Application rval = (Application) null;
      Variant[] args = new Variant[] { 
         new Variant(rval, true),
      };

      vtblCall(64, args, Bookmark.IID);
      rval = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
      for (int i=0; i<args.length; i++) args[i].release();
      return rval;
   }
   public int getCreator() throws ComJniException {
      int rval = 0;
      Variant[] args = new Variant[] { 
         new Variant(rval, (short) 3, true),
      };

      vtblCall(68, args, Bookmark.IID);
      rval = args[0].getInt();
      for (int i=0; i<args.length; i++) args[i].release();
      return rval;
   }
   public IDispatch getParent() throws ComJniException {
      IDispatch rval = (IDispatch) null;
      Variant[] args = new Variant[] { 
         new Variant(rval, true),
      };

      vtblCall(72, args, Bookmark.IID);
      rval = getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
      for (int i=0; i<args.length; i++) args[i].release();
      return rval;
   }
   public void select() throws ComJniException {
      Variant[] args = new Variant[] { 
      };

      // Takes no arguments, so the array is empty and the release loop never runs.
      vtblCall(76, args, Bookmark.IID);
      for (int i=0; i<args.length; i++) args[i].release();
   }
   public void delete() throws ComJniException {
      Variant[] args = new Variant[] { 
      };

      vtblCall(80, args, Bookmark.IID);
      for (int i=0; i<args.length; i++) args[i].release();
   }
   /**
    * The name goes first, sent by value, and the result slot second, so the new bookmark is read
    * from args[1].
    */
   public Bookmark copy(String name) throws ComJniException {
      Bookmark rval = (Bookmark) null;
      Variant[] args = new Variant[] { 
         new Variant(name, (short) 8, false),
         new Variant(rval, true),
      };

      vtblCall(84, args, Bookmark.IID);
      // Uses this class's own factory, so a zero pointer from the call gives null rather than a
      // wrapper.
      rval = getBookmarkFromComPtr(args[1].detachUnknownPtr(), false);
      for (int i=0; i<args.length; i++) args[i].release();
      return rval;
   }
}
