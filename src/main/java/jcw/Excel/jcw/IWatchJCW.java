/*
 * Wraps a native COM pointer as an IWatch object, using the same factory and constructor scheme as
 * the other wrappers in this package. A zero pointer or a null IUnknown yields null, and every
 * public method makes one vtblCall against IWatch.IID. Where a method returns a result, it puts an
 * output slot in the Variant array, extracts the value after the call, and then releases every
 * Variant in the array.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IWatch;

public class IWatchJCW extends IDispatchJCW implements IWatch, IDispatch {

   /***************************************************************************
    * Public Static Methods
    **************************************************************************/

   public static IWatch getIWatchFromComPtr(int pComObj, boolean bAddRef) throws ComJniException {
      // A zero pointer gives null; otherwise bAddRef is forwarded without an interface id.
      return (pComObj == 0) ? null : new IWatchJCW(pComObj, bAddRef);
   }

   public static IWatch getIWatchFromComPtr(int pComObj) throws ComJniException {
      return (pComObj == 0) ? null : new IWatchJCW(pComObj);
   }

   public static IWatch getIWatchFromUnknown(IUnknown unknown) throws ComJniException {
      return (unknown == null) ? null : new IWatchJCW(unknown);
   }

   public static IWatch convertComPtrToIWatch(int pComObj, boolean bClearOutUnknown) throws ComJniException {
      // The literal true fills the unread hidden parameter, and bClearOutUnknown is forwarded in
      // the bAddRef position.
      return (pComObj == 0) ? null : new IWatchJCW(pComObj, true/*hidden stuff*/, bClearOutUnknown);
   }

   /***************************************************************************
    * Constructors
    **************************************************************************/

   protected IWatchJCW(int pComObj, boolean bAddRef) throws ComJniException {
      super(pComObj, bAddRef);
   }

   protected IWatchJCW(int pComObj) throws ComJniException {
      super(pComObj, IWatch.IID);
   }

   protected IWatchJCW(int pComObj, Guid riid) throws ComJniException {
      super(pComObj, riid);
   }

   protected IWatchJCW(IUnknown unknown) throws ComJniException {
      super(unknown, IWatch.IID);
   }

   protected IWatchJCW(IUnknown unknown, Guid riid) throws ComJniException {
      super(unknown, riid);
   }

   /**
    * hidden is not read; it only separates this signature from the (int, boolean) constructor so
    * IWatch.IID can be passed with bAddRef.
    */
   protected IWatchJCW(int pComObj, boolean hidden, boolean bAddRef) throws ComJniException {
      super(pComObj, IWatch.IID, bAddRef);
   }

   protected IWatchJCW(int pComObj, Guid riid, boolean bAddRef) throws ComJniException {
      super(pComObj, riid, bAddRef);
   }

   /***************************************************************************
    * Public Methods
    **************************************************************************/

   @Override
   public Application getApplication() throws ComJniException {
      Application ppApplication = (Application)null;
      Variant[] args = { new Variant(ppApplication, true)};
      this.vtblCall(('\u001c'), args, IWatch.IID);
      // The returned pointer is detached and wrapped with bAddRef false before the loop releases
      // the arguments.
      ppApplication = Application.getApplicationFromComPtr(args[(0)].detachUnknownPtr(), false);
      for(int i=0; i<args.length; ++i) args[i].release();
      return ppApplication;
   }

   @Override
   public int getCreator() throws ComJniException {
      // The output slot is built from 0 with type code 3, and its value is read back with toInt.
      Variant[] args = { new Variant(0, (short) 3, true)};
      this.vtblCall(('\u0020'), args, IWatch.IID);
      int ppCreator = args[(0)].toInt();
      for(int i=0; i<args.length; ++i) args[i].release();
      return ppCreator;
   }

   @Override
   public IDispatch getParent() throws ComJniException {
      IDispatch ppParent = (IDispatch)null;
      Variant[] args = { new Variant(ppParent, true)};
      this.vtblCall(('$'), args, IWatch.IID);
      // The parent is exposed only as a generic IDispatch wrapper.
      ppParent = IDispatchJCW.getIDispatchFromComPtr(args[(0)].detachUnknownPtr(), false);
      for(int i=0; i<args.length; ++i) args[i].release();
      return ppParent;
   }

   @Override
   public void delete() throws ComJniException {
      // delete sends no arguments, so the empty array makes the release loop a no-op.
      Variant[] args = {};
      this.vtblCall(('('), args, IWatch.IID);
      for(int i=0; i<args.length; ++i) args[i].release();
   }

   @Override
   public Variant getSource() throws ComJniException {
      Variant ppSource = new Variant();
      Variant[] args = { new Variant(ppSource, true)};
      this.vtblCall((','), args, IWatch.IID);
      // The source is returned as the raw output Variant from getVariant; the caller decides how
      // to read it.
      ppSource = args[(0)].getVariant();
      for(int i=0; i<args.length; ++i) args[i].release();
      return ppSource;
   }

}
