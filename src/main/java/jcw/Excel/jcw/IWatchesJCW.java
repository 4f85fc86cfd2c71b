/*
 * Wraps a native COM pointer as an IWatches collection, with methods that add, count, index,
 * enumerate and delete watches. The factories return null for a zero pointer or a null IUnknown,
 * and every public method makes one vtblCall against IWatches.IID. add, get_Default and getItem
 * put the caller's Variant first and the output slot second, so they read their result from
 * args[1]; the other methods with a result read from args[0]. Each method releases every Variant
 * in its array after extracting the result.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IWatches;
import jcw.Excel.Watch;

public class IWatchesJCW extends IDispatchJCW implements IWatches, IDispatch {

   /***************************************************************************
    * Public Static Methods
    **************************************************************************/

   public static IWatches getIWatchesFromComPtr(int pComObj, boolean bAddRef) throws ComJniException {
      // A zero pointer gives null; otherwise bAddRef is forwarded and no interface id is supplied.
      return (pComObj == 0) ? null : new IWatchesJCW(pComObj, bAddRef);
   }

   public static IWatches getIWatchesFromComPtr(int pComObj) throws ComJniException {
      return (pComObj == 0) ? null : new IWatchesJCW(pComObj);
   }

   public static IWatches getIWatchesFromUnknown(IUnknown unknown) throws ComJniException {
      return (unknown == null) ? null : new IWatchesJCW(unknown);
   }

   public static IWatches convertComPtrToIWatches(int pComObj, boolean bClearOutUnknown) throws ComJniException {
      // true fills the unread hidden parameter, and bClearOutUnknown becomes bAddRef.
      return (pComObj == 0) ? null : new IWatchesJCW(pComObj, true/*hidden stuff*/, bClearOutUnknown);
   }

   /***************************************************************************
    * Constructors
    **************************************************************************/

   protected IWatchesJCW(int pComObj, boolean bAddRef) throws ComJniException {
      super(pComObj, bAddRef);
   }

   protected IWatchesJCW(int pComObj) throws ComJniException {
      super(pComObj, IWatches.IID);
   }

   protected IWatchesJCW(int pComObj, Guid riid) throws ComJniException {
      super(pComObj, riid);
   }

   protected IWatchesJCW(IUnknown unknown) throws ComJniException {
      super(unknown, IWatches.IID);
   }

   protected IWatchesJCW(IUnknown unknown, Guid riid) throws ComJniException {
      super(unknown, riid);
   }

   /**
    * hidden is not read; it exists only to give this constructor a signature apart from (int,
    * boolean).
    */
   protected IWatchesJCW(int pComObj, boolean hidden, boolean bAddRef) throws ComJniException {
      super(pComObj, IWatches.IID, bAddRef);
   }

   protected IWatchesJCW(int pComObj, Guid riid, boolean bAddRef) throws ComJniException {
      super(pComObj, riid, bAddRef);
   }

   /***************************************************************************
    * Public Methods
    **************************************************************************/

   @Override
   public Application getApplication() throws ComJniException {
      Application ppApplication = (Application)null;
      Variant[] args = { new Variant(ppApplication, true)};
      this.vtblCall(('\u001c'), args, IWatches.IID);
      // The pointer is detached and wrapped with bAddRef false before the release loop.
      ppApplication = Application.getApplicationFromComPtr(args[(0)].detachUnknownPtr(), false);
      for(int i=0; i<args.length; ++i) args[i].release();
      return ppApplication;
   }

   @Override
   public int getCreator() throws ComJniException {
      // The output slot is built from 0 with type code 3 and read back with toInt.
      Variant[] args = { new Variant(0, (short) 3, true)};
      this.vtblCall(('\u0020'), args, IWatches.IID);
      int ppCreator = args[(0)].toInt();
      for(int i=0; i<args.length; ++i) args[i].release();
      return ppCreator;
   }

   @Override
   public IDispatch getParent() throws ComJniException {
      IDispatch ppParent = (IDispatch)null;
      Variant[] args = { new Variant(ppParent, true)};
      this.vtblCall(('$'), args, IWatches.IID);
      ppParent = IDispatchJCW.getIDispatchFromComPtr(args[(0)].detachUnknownPtr(), false);
      for(int i=0; i<args.length; ++i) args[i].release();
      return ppParent;
   }

   @Override
   public Watch add(Variant source) throws ComJniException {
      Watch ppWatch = (Watch)null;
      // The converted source comes first and the output slot second, which is why the new Watch is
      // taken from args[1] below.
      Variant[] args = { this.createVTblVArg(source), new Variant(ppWatch, true)};
      this.vtblCall(('('), args, IWatches.IID);
      // WatchJCW wraps the detached pointer with bAddRef false before every argument is released.
      ppWatch = WatchJCW.getWatchFromComPtr(args[(1)].detachUnknownPtr(), false);
      for(int i=0; i<args.length; ++i) args[i].release();
      return ppWatch;
   }

   @Override
   public int getCount() throws ComJniException {
      Variant[] args = { new Variant(0, (short) 3, true)};
      this.vtblCall((','), args, IWatches.IID);
      // The count is read from the same kind of type-3 slot with getInt.
      int ppCount = args[(0)].getInt();
      for(int i=0; i<args.length; ++i) args[i].release();
      return ppCount;
   }

   @Override
   public Watch get_Default(Variant index) throws ComJniException {
      Watch ppDefault = (Watch)null;
      // get_Default and getItem send the same arguments and differ only in the char constant
      // passed to vtblCall.
      Variant[] args = { this.createVTblVArg(index), new Variant(ppDefault, true)};
      this.vtblCall(('0'), args, IWatches.IID);
      ppDefault = WatchJCW.getWatchFromComPtr(args[(1)].detachUnknownPtr(), false);
      for(int i=0; i<args.length; ++i) args[i].release();
      return ppDefault;
   }

   @Override
   public Watch getItem(Variant index) throws ComJniException {
      Watch ppItem = (Watch)null;
      Variant[] args = { this.createVTblVArg(index), new Variant(ppItem, true)};
      this.vtblCall(('4'), args, IWatches.IID);
      ppItem = WatchJCW.getWatchFromComPtr(args[(1)].detachUnknownPtr(), false);
      for(int i=0; i<args.length; ++i) args[i].release();
      return ppItem;
   }

   @Override
   public IUnknown get_NewEnum() throws ComJniException {
      IUnknown ppNewEnum = (IUnknown)null;
      Variant[] args = { new Variant(ppNewEnum, true)};
      this.vtblCall(('8'), args, IWatches.IID);
      // The enumerator comes back wrapped only as IUnknown through IUnknownJCW, again with bAddRef
      // false.
      ppNewEnum = IUnknownJCW.getIUnknownFromComPtr(args[(0)].detachUnknownPtr(), false);
      for(int i=0; i<args.length; ++i) args[i].release();
      return ppNewEnum;
   }

   @Override
   public void delete() throws ComJniException {
      Variant[] args = {};
      // delete sends no arguments, so the empty array leaves nothing for the loop to release.
      this.vtblCall(('<'), args, IWatches.IID);
      for(int i=0; i<args.length; ++i) args[i].release();
   }

}
