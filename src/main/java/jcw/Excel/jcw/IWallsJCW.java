/*
 * Wraps a native COM pointer as an IWalls object so Java code can get and set its properties
 * through IDispatchJCW. The static factories turn a pointer or an IUnknown into a wrapper, and
 * return null for a zero pointer or a null IUnknown. The protected constructors hand the pointer,
 * an interface id and the reference flag to the superclass. Every public method makes one vtblCall
 * against IWalls.IID: it builds a Variant array holding any input and an output slot, reads the
 * result out of the array, then releases every Variant in it.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Border;
import jcw.Excel.ChartFillFormat;
import jcw.Excel.IWalls;
import jcw.Excel.Interior;

public class IWallsJCW extends IDispatchJCW implements IWalls, IDispatch {

   /***************************************************************************
    * Public Static Methods
    **************************************************************************/

   public static IWalls getIWallsFromComPtr(int pComObj, boolean bAddRef) throws ComJniException {
      // A zero pointer yields null instead of a wrapper; otherwise bAddRef goes straight to the
      // superclass, and this overload passes no interface id.
      return (pComObj == 0) ? null : new IWallsJCW(pComObj, bAddRef);
   }

   public static IWalls getIWallsFromComPtr(int pComObj) throws ComJniException {
      // Unlike the two-argument form, this one binds the pointer to IWalls.IID; a zero pointer
      // still gives null.
      return (pComObj == 0) ? null : new IWallsJCW(pComObj);
   }

   public static IWalls getIWallsFromUnknown(IUnknown unknown) throws ComJniException {
      // A null IUnknown gives null; otherwise the wrapper is bound to IWalls.IID.
      return (unknown == null) ? null : new IWallsJCW(unknown);
   }

   public static IWalls convertComPtrToIWalls(int pComObj, boolean bClearOutUnknown) throws ComJniException {
      // The literal true fills the unread hidden parameter of the three-argument constructor, and
      // bClearOutUnknown lands in that constructor's bAddRef position.
      return (pComObj == 0) ? null : new IWallsJCW(pComObj, true/*hidden stuff*/, bClearOutUnknown);
   }

   /***************************************************************************
    * Constructors
    **************************************************************************/

   protected IWallsJCW(int pComObj, boolean bAddRef) throws ComJniException {
      super(pComObj, bAddRef);
   }

   protected IWallsJCW(int pComObj) throws ComJniException {
      super(pComObj, IWalls.IID);
   }

   protected IWallsJCW(int pComObj, Guid riid) throws ComJniException {
      super(pComObj, riid);
   }

   protected IWallsJCW(IUnknown unknown) throws ComJniException {
      super(unknown, IWalls.IID);
   }

   protected IWallsJCW(IUnknown unknown, Guid riid) throws ComJniException {
      super(unknown, riid);
   }

   /**
    * hidden is never read; it only gives this constructor a signature apart from the (int,
    * boolean) one, so it can pass IWalls.IID together with bAddRef.
    */
   protected IWallsJCW(int pComObj, boolean hidden, boolean bAddRef) throws ComJniException {
      super(pComObj, IWalls.IID, bAddRef);
   }

   protected IWallsJCW(int pComObj, Guid riid, boolean bAddRef) throws ComJniException {
      super(pComObj, riid, bAddRef);
   }

   /***************************************************************************
    * Public Methods
    **************************************************************************/

   @Override
   public Application getApplication() throws ComJniException {
      Application ppApplication = (Application)null;
      // The output Variant is built from a typed null with the flag true, giving vtblCall a slot
      // to write the returned interface pointer into.
      Variant[] args = { new Variant(ppApplication, true)};
      this.vtblCall(('\u001c'), args, IWalls.IID);
      // The pointer is detached from the output slot and wrapped with bAddRef false before the
      // loop below releases the arguments, so the wrapper is built while the value is still in
      // hand.
      ppApplication = Application.getApplicationFromComPtr(args[(0)].detachUnknownPtr(), false);
      // Every Variant in the array is released once the result has been extracted.
      for(int i=0; i<args.length; ++i) args[i].release();
      return ppApplication;
   }

   @Override
   public int getCreator() throws ComJniException {
      // The output slot is built from 0 with type code 3, and after the call its value is read
      // back with toInt.
      Variant[] args = { new Variant(0, (short) 3, true)};
      this.vtblCall(('\u0020'), args, IWalls.IID);
      int ppCreator = args[(0)].toInt();
      for(int i=0; i<args.length; ++i) args[i].release();
      return ppCreator;
   }

   @Override
   public IDispatch getParent() throws ComJniException {
      IDispatch ppParent = (IDispatch)null;
      Variant[] args = { new Variant(ppParent, true)};
      this.vtblCall(('$'), args, IWalls.IID);
      // The parent comes back as a plain IDispatch wrapper rather than a more specific interface
      // type.
      ppParent = IDispatchJCW.getIDispatchFromComPtr(args[(0)].detachUnknownPtr(), false);
      for(int i=0; i<args.length; ++i) args[i].release();
      return ppParent;
   }

   @Override
   public String getName() throws ComJniException {
      String ppName = (String)null;
      // Type code 8 marks this output slot for a string, which getString reads out before the
      // release loop runs.
      Variant[] args = { new Variant(ppName, (short) 8, true)};
      this.vtblCall(('('), args, IWalls.IID);
      ppName = (String)args[(0)].getString();
      for(int i=0; i<args.length; ++i) args[i].release();
      return ppName;
   }

   @Override
   public Variant select() throws ComJniException {
      // select, clearFormats and the picture getters all return the output Variant taken with
      // getVariant, leaving its interpretation to the caller.
      Variant ppSelect = new Variant();
      Variant[] args = { new Variant(ppSelect, true)};
      this.vtblCall((','), args, IWalls.IID);
      ppSelect = args[(0)].getVariant();
      for(int i=0; i<args.length; ++i) args[i].release();
      return ppSelect;
   }

   @Override
   public Border getBorder() throws ComJniException {
      Border ppBorder = (Border)null;
      Variant[] args = { new Variant(ppBorder, true)};
      this.vtblCall(('0'), args, IWalls.IID);
      // Border, Interior and Fill follow the same pattern: detach the pointer and hand it to the
      // matching JCW factory with bAddRef false.
      ppBorder = BorderJCW.getBorderFromComPtr(args[(0)].detachUnknownPtr(), false);
      for(int i=0; i<args.length; ++i) args[i].release();
      return ppBorder;
   }

   @Override
   public Variant clearFormats() throws ComJniException {
      Variant ppClearFormats = new Variant();
      Variant[] args = { new Variant(ppClearFormats, true)};
      this.vtblCall(('4'), args, IWalls.IID);
      ppClearFormats = args[(0)].getVariant();
      for(int i=0; i<args.length; ++i) args[i].release();
      return ppClearFormats;
   }

   @Override
   public Interior getInterior() throws ComJniException {
      Interior ppInterior = (Interior)null;
      Variant[] args = { new Variant(ppInterior, true)};
      this.vtblCall(('8'), args, IWalls.IID);
      ppInterior = InteriorJCW.getInteriorFromComPtr(args[(0)].detachUnknownPtr(), false);
      for(int i=0; i<args.length; ++i) args[i].release();
      return ppInterior;
   }

   @Override
   public ChartFillFormat getFill() throws ComJniException {
      ChartFillFormat ppFill = (ChartFillFormat)null;
      Variant[] args = { new Variant(ppFill, true)};
      this.vtblCall(('<'), args, IWalls.IID);
      ppFill = ChartFillFormatJCW.getChartFillFormatFromComPtr(args[(0)].detachUnknownPtr(), false);
      for(int i=0; i<args.length; ++i) args[i].release();
      return ppFill;
   }

   @Override
   public Variant getPictureType() throws ComJniException {
      Variant ppPictureType = new Variant();
      Variant[] args = { new Variant(ppPictureType, true)};
      this.vtblCall(('@'), args, IWalls.IID);
      ppPictureType = args[(0)].getVariant();
      for(int i=0; i<args.length; ++i) args[i].release();
      return ppPictureType;
   }

   @Override
   public void setPictureType(Variant ppPictureType) throws ComJniException {
      // createVTblVArg turns the caller's Variant into the call argument; a setter has no output
      // slot, so the array holds only that input.
      Variant[] args = { this.createVTblVArg(ppPictureType)};
      this.vtblCall(('D'), args, IWalls.IID);
      for(int i=0; i<args.length; ++i) args[i].release();
   }

   @Override
   public void paste() throws ComJniException {
      // paste sends no arguments, so the array is empty and the release loop does nothing.
      Variant[] args = {};
      this.vtblCall(('H'), args, IWalls.IID);
      for(int i=0; i<args.length; ++i) args[i].release();
   }

   @Override
   public Variant getPictureUnit() throws ComJniException {
      Variant ppPictureUnit = new Variant();
      Variant[] args = { new Variant(ppPictureUnit, true)};
      this.vtblCall(('L'), args, IWalls.IID);
      ppPictureUnit = args[(0)].getVariant();
      for(int i=0; i<args.length; ++i) args[i].release();
      return ppPictureUnit;
   }

   @Override
   public void setPictureUnit(Variant ppPictureUnit) throws ComJniException {
      // The same input-only pattern as setPictureType, with a different char constant passed to
      // vtblCall.
      Variant[] args = { this.createVTblVArg(ppPictureUnit)};
      this.vtblCall(('P'), args, IWalls.IID);
      for(int i=0; i<args.length; ++i) args[i].release();
   }

}
