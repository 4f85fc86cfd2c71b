/*
 * Wraps a COM interface pointer for a Word bookmark collection: an enumerator, the count, sorting
 * and hidden-bookmark settings, lookup through item, add and an exists check. Calls follow one
 * pattern: inputs and an out slot packed into a Variant array, a vtable call at a fixed offset
 * against Bookmarks.IID, the result read or detached, then every Variant released. Lookups and
 * additions produce wrappers through BookmarkJCW.getBookmarkFromComPtr, which returns null for a
 * zero pointer. The overloads of item and add that take a Variant[] treat its first element as an
 * in/out value and write it back after the call.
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
import jcw.Word.Bookmark;
import jcw.Word.Bookmarks;

public class BookmarksJCW extends IDispatchJCW implements Bookmarks, IDispatch {
   /**
    * A zero pointer gives null; doAddRef is forwarded to the base constructor without an IID.
    */
   public static Bookmarks getBookmarksFromComPtr(int ptr, boolean doAddRef) throws ComJniException   { return (ptr == 0) ? ((Bookmarks)null) : new BookmarksJCW(ptr, doAddRef);  }
   public static Bookmarks getBookmarksFromComPtr(int ptr) throws ComJniException                      { return (ptr == 0) ? ((Bookmarks)null) : new BookmarksJCW(ptr); }
   public static Bookmarks getBookmarksFromUnknown(IUnknown unk) throws ComJniException                { return (unk == null) ? ((Bookmarks)null) : new BookmarksJCW(unk); }
   /**
    * Differs from getBookmarksFromComPtr(int, boolean) only in routing through the constructor
    * that also passes Bookmarks.IID.
    */
   public static Bookmarks convertComPtrToBookmarks(int ptr, boolean doAddRef) throws ComJniException  { return (ptr == 0) ? ((Bookmarks)null) : new BookmarksJCW(ptr, true, doAddRef); }

   protected BookmarksJCW(int interface_ptr, boolean doAddRef) throws ComJniException            {  super(interface_ptr, doAddRef); }
   protected BookmarksJCW(int interface_ptr) throws ComJniException                              {  super(interface_ptr, Bookmarks.IID); }
   protected BookmarksJCW(int interface_ptr, Guid requestedGuid) throws ComJniException          {  super(interface_ptr, requestedGuid); }
   protected BookmarksJCW(IUnknown comObject) throws ComJniException                             {  super(comObject, Bookmarks.IID); }
   protected BookmarksJCW(IUnknown comObject, Guid requestedGuid) throws ComJniException         {  super(comObject, requestedGuid); }
   /**
    * The middle boolean is ignored and only keeps this signature apart from (int, boolean).
    */
   protected BookmarksJCW(int interface_ptr, boolean unused, boolean doAddRef) throws ComJniException    { super(interface_ptr, Bookmarks.IID, doAddRef); }
   protected BookmarksJCW(int interface_ptr, Guid requestedGuid, boolean doAddRef) throws ComJniException { super(interface_ptr, requestedGuid, doAddRef); }


   /**
    * Gives back the enumerator only as a generic IUnknown wrapper around the detached pointer,
    * created without an extra AddRef.
    */
   public IUnknown get_NewEnum() throws ComJniException {
      IUnknown rval = (IUnknown) null;
      Variant[] args = new Variant[] { 
         new Variant(rval, true),
      };

      // Offsets step by 4 from 28 here to 72 for exists, in member order.
      vtblCall(28, args, Bookmarks.IID);
      rval = IUnknownJCW.getIUnknownFromComPtr(args[0].detachUnknownPtr(), false);
      for (int i=0; i<args.length; i++) args[i].release();
      return rval;
   }
   public int getCount() throws ComJniException {
      int rval = 0;
      Variant[] args = new Variant[] { 
         new Variant(rval, (short) 3, true),
      };

      vtblCall(32, args, Bookmarks.IID);
      rval = args[0].getInt();
      for (int i=0; i<args.length; i++) args[i].release();
      return rval;
   }
   public int getDefaultSorting() throws ComJniException {
      int rval = 0;
      Variant[] args = new Variant[] { 
         new Variant(rval, (short) 3, true),
      };

      vtblCall(36, args, Bookmarks.IID);
      // Read with toInt, where getCount reads its int with getInt.
      rval = args[0].toInt();
      for (int i=0; i<args.length; i++) args[i].release();
      return rval;
   }
   public void setDefaultSorting(int p_descending) throws ComJniException {
      Variant[] args = new Variant[] { 
         new Variant(p_descending, (short) 3, false),
      };

      vtblCall(40, args, Bookmarks.IID);
      for (int i=0; i<args.length; i++) args[i].release();
   }
   public boolean getShowHidden() throws ComJniException {
      boolean rval = false;
      Variant[] args = new Variant[] { 
         new Variant(rval, true),
      };

      vtblCall(44, args, Bookmarks.IID);
      rval = args[0].getBoolean();
      for (int i=0; i<args.length; i++) args[i].release();
      return rval;
   }
   public void setShowHidden(boolean p_showHidden) throws ComJniException {
      Variant[] args = new Variant[] { 
         new Variant(p_showHidden, false),
      };

      // The flag is sent by value with no type code, the same way boolean out slots are built.
      vtblCall(48, args, Bookmarks.IID);
      for (int i=0; i<args.length; i++) args[i].release();
   }
   public Application getApplication() throws ComJniException {
      Application rval = (Application) null;
      Variant[] args = new Variant[] { 
         new Variant(rval, true),
      };

      vtblCall(52, args, Bookmarks.IID);
      rval = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
      for (int i=0; i<args.length; i++) args[i].release();
      return rval;
   }
   public int getCreator() throws ComJniException {
      int rval = 0;
      Variant[] args = new Variant[] { 
         new Variant(rval, (short) 3, true),
      };

      vtblCall(56, args, Bookmarks.IID);
      rval = args[0].getInt();
      for (int i=0; i<args.length; i++) args[i].release();
      return rval;
   }
   public IDispatch getParent() throws ComJniException {
      IDispatch rval = (IDispatch) null;
      Variant[] args = new Variant[] { 
         new Variant(rval, true),
      };

      vtblCall(60, args, Bookmarks.IID);
      rval = getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
      for (int i=0; i<args.length; i++) args[i].release();
      return rval;
   }
   /**
    * rtl[0] carries the lookup key by reference; a null rtl sends an empty Variant built from null
    * NativeMemory, and a non-null rtl must have at least one element.
    */
   public Bookmark item(Variant[] rtl) throws ComJniException {
      Bookmark rval = (Bookmark) null;
      Variant[] args = new Variant[] { 
         (rtl == null) ? new Variant((NativeMemory)null, (short) 12) : new Variant(rtl[0], true),
         new Variant(rval, true),
      };

      vtblCall(64, args, Bookmarks.IID);
      // The key slot is copied back after the call, so any change the call made reaches rtl[0].
      if (rtl != null)  rtl[0] = args[0].getVariant();
      // A zero pointer from the call gives null rather than a Bookmark wrapper.
      rval = BookmarkJCW.getBookmarkFromComPtr(args[1].detachUnknownPtr(), false);
      for (int i=0; i<args.length; i++) args[i].release();
      return rval;
   }
   public Bookmark add(String name) throws ComJniException {
      Bookmark rval = (Bookmark) null;
      Variant[] args = new Variant[] { 
         new Variant(name, (short) 8, false),
         new Variant(Variant.createNoParam(), true),
         new Variant(rval, true),
      };

      // The optional second argument is a no-param marker here, so the collection applies its
      // default; the new bookmark comes back in args[2].
      vtblCall(68, args, Bookmarks.IID);
      rval = BookmarkJCW.getBookmarkFromComPtr(args[2].detachUnknownPtr(), false);
      for (int i=0; i<args.length; i++) args[i].release();
      return rval;
   }
   public Bookmark add(String name, Variant[] rtl) throws ComJniException {
      Bookmark rval = (Bookmark) null;
      Variant[] args = new Variant[] { 
         new Variant(name, (short) 8, false),
         (rtl == null) ? new Variant((NativeMemory)null, (short) 12) : new Variant(rtl[0], true),
         new Variant(rval, true),
      };

      // Shares offset 68 with add(String); only the second argument differs, taken from rtl[0] or
      // sent empty when rtl is null.
      vtblCall(68, args, Bookmarks.IID);
      if (rtl != null)   rtl[0] = args[1].getVariant();
      rval = BookmarkJCW.getBookmarkFromComPtr(args[2].detachUnknownPtr(), false);
      for (int i=0; i<args.length; i++) args[i].release();
      return rval;
   }
   /**
    * The name goes in args[0], sent by value, and the boolean answer comes back in args[1].
    */
   public boolean exists(String p_name) throws ComJniException {
      boolean rval = false;
      Variant[] args = new Variant[] { 
         new Variant(p_name, (short) 8, false),
         new Variant(rval, true),
      };

      vtblCall(72, args, Bookmarks.IID);
      rval = args[1].getBoolean();
      for (int i=0; i<args.length; i++) args[i].release();
      return rval;
   }
}
