/*
 * Wraps a COM picture object so Java code can read and set its properties and run its actions
 * through direct vtable calls. Static factories turn a raw int pointer or an IUnknown into an
 * IPictureJCW, returning null for a zero pointer or a null object. The constructors hand the
 * pointer, and usually an interface IID, to IDispatchJCW. Each method that calls vtblCall builds a
 * Variant array with inputs first and, for getters and actions, an out slot last. It then calls
 * vtblCall with a slot number times 4 plus 4 and IPicture.IID, reads the out slot and releases
 * each Variant. Object results are rewrapped through the matching JCW factory.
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
import jcw.Excel.IPicture;
import jcw.Excel.Interior;
import jcw.Excel.Range;
import jcw.Excel.ShapeRange;

/**
 * Implements both IPicture and IDispatch and inherits pointer handling and vtblCall from
 * IDispatchJCW; it declares no fields, so any per-instance state lives in the superclass.
 */
public class IPictureJCW extends IDispatchJCW implements IPicture, IDispatch {

    // ********************* Static method definitions ***********************

    // Methods that return IPicture from a ComPtr
    public static IPicture getIPictureFromComPtr(int ptrToCOMInt, boolean ptrOnRequestAddRef)
            throws ComJniException {
        // A zero pointer yields null instead of a wrapper, so callers must null-check; a nonzero
        // pointer goes to the (int, boolean) constructor, which forwards it and the flag without
        // naming an IID.
        if (ptrToCOMInt == 0) return null;
        return new IPictureJCW(ptrToCOMInt, ptrOnRequestAddRef);
    }

    public static IPicture getIPictureFromComPtr(int ptrToCOMInt)
            throws ComJniException {
        if (ptrToCOMInt == 0) return null;
        // This overload wraps the pointer against IPicture.IID through the single-int constructor.
        return new IPictureJCW(ptrToCOMInt);
    }

    // Methods that return IPicture from an IUnknown
    public static IPicture getIPictureFromUnknown(IUnknown unk)
            throws ComJniException {
        // A null IUnknown short-circuits to null; otherwise the object is wrapped against
        // IPicture.IID.
        if (unk == null) return null;
        return new IPictureJCW(unk);
    }

    // Changes prev released ptr to default derived type (IPicture)
    public static IPicture convertComPtrToIPicture(int prevReleasedPtrToCOMInt,
            boolean ptrOnRequestAddRef) throws ComJniException {
        if (prevReleasedPtrToCOMInt == 0) return null;
       // The middle true is never read by the constructor. The extra boolean only separates this
       // overload from the (int, boolean) one, and this overload passes IPicture.IID to the
       // superclass, unlike getIPictureFromComPtr(int, boolean).
       return new IPictureJCW(prevReleasedPtrToCOMInt, true, ptrOnRequestAddRef);
    }

    // ********************* Constructor definitions *************************

    // Wraps a prev released pointer
    protected IPictureJCW(int prevReleasedPtrToCOMInt, boolean ptrOnRequestAddRef)
            throws ComJniException {
        // Forwards only the pointer and flag; no IID is given here, unlike every other constructor
        // in this class.
        super(prevReleasedPtrToCOMInt, ptrOnRequestAddRef);
    }

    // Wraps a ComPtr as IPicture
    protected IPictureJCW(int ComPtr) throws ComJniException {
        super(ComPtr, IPicture.IID);
    }
    
    // Wraps a ComPtr with the given interface IID
    protected IPictureJCW(int ComPtr, Guid InterfaceIID) throws ComJniException {
        // Lets subclasses or same-package code wrap a pointer under another IID, though every
        // vtblCall in this class still passes IPicture.IID explicitly.
        super(ComPtr, InterfaceIID);
    }

    // Wraps an IUnknown as IPicture
    protected IPictureJCW(IUnknown obj) throws ComJniException {
        super(obj, IPicture.IID);
    }
    
    // Wraps an IUnknown with the given interface IID
    protected IPictureJCW(IUnknown obj, Guid InterfaceIID) throws ComJniException {
        super(obj, InterfaceIID);
    }

    // Wraps a prev released pointer as IPicture
    protected IPictureJCW(int prevReleasedPtrToCOMInt,
        boolean uselessParam, boolean ptrOnRequestAddRef)
        throws ComJniException {
        // uselessParam is not read; only its position in the signature matters for overload
        // selection.
        super(prevReleasedPtrToCOMInt, IPicture.IID, ptrOnRequestAddRef);
    }

    // Wraps a prev released pointer with the given interface IID
    protected IPictureJCW(int prevReleasedPtrToCOMInt, Guid InterfaceIID,
        boolean ptrOnRequestAddRef) throws ComJniException {
        super(prevReleasedPtrToCOMInt, InterfaceIID, ptrOnRequestAddRef);
    }

    // ********************** Public method implementations *********************
    
    @Override
    public Application getApplication() throws ComJniException {
      Application val = null;
      // The single Variant is built around a null Application with true, the form used throughout
      // for the out slot that vtblCall fills.
      Variant[] args = new Variant[1];
      args[0] = new Variant(val, true);

      // The first argument is slot times 4 plus 4: here 6*4 + 4 = 28. Each following member moves
      // up one slot, so getCreator passes 32 and getParent 36.
      vtblCall(6*4 + 4, args, IPicture.IID);

      // detachUnknownPtr takes the returned pointer out of the Variant before the release loop
      // below runs, and false is passed as ptrOnRequestAddRef.
      val = Application.getApplicationFromComPtr(
          args[0].detachUnknownPtr(), false);

      // Releasing comes after the result has been read, because the value must be taken out of
      // args[0] first.
      for(int i=0; i<args.length; i++) args[i].release();
      return val;
    }


    @Override
    public int getCreator() throws ComJniException {
      int val = 0;
      Variant[] args = new Variant[1];
      // The short tag 3 goes with int values here, in getIndex and getZOrder, and on copyPicture's
      // inputs. This getter reads its result with toInt, while those two use getInt.
      args[0] = new Variant(val, (short) 3, true);

      vtblCall(7*4 + 4, args, IPicture.IID);

      val = args[0].toInt();

      for(int i=0; i<args.length; i++) args[i].release();
      return val;
    }


    @Override
    public IDispatch getParent() throws ComJniException {
      IDispatch val = null;
      Variant[] args = new Variant[1];
      args[0] = new Variant(val, true);

      vtblCall(8*4 + 4, args, IPicture.IID);

      // The parent comes back as a plain IDispatch wrapper, since the interface method declares
      // IDispatch rather than a specific type; duplicate at slot 15 wraps its result the same way.
      val = IDispatchJCW.getIDispatchFromComPtr(
          args[0].detachUnknownPtr(), false);

      for(int i=0; i<args.length; i++) args[i].release();
      return val;
    }


    @Override
    public Range getBottomRightCell() throws ComJniException {
      Range val = null;
      Variant[] args = new Variant[1];
      args[0] = new Variant(val, true);

      vtblCall(9*4 + 4, args, IPicture.IID);

      // Range results go through RangeJCW, the same factory getTopLeftCell uses at slot 37.
      val = RangeJCW.getRangeFromComPtr(
          args[0].detachUnknownPtr(), false);

      for(int i=0; i<args.length; i++) args[i].release();
      return val;
    }


    @Override
    public Variant bringToFront() throws ComJniException {
      // Action methods such as bringToFront, copy, cut, delete and sendToBack start from an empty
      // Variant and return whatever Variant the call writes back, read with getVariant.
      Variant val = new Variant();
      Variant[] args = new Variant[1];
      args[0] = new Variant(val, true);

      vtblCall(10*4 + 4, args, IPicture.IID);

      val = args[0].getVariant();

      for(int i=0; i<args.length; i++) args[i].release();
      return val;
    }


    @Override
    public Variant copy() throws ComJniException {
      Variant val = new Variant();
      Variant[] args = new Variant[1];
      args[0] = new Variant(val, true);

      vtblCall(11*4 + 4, args, IPicture.IID);

      val = args[0].getVariant();

      for(int i=0; i<args.length; i++) args[i].release();
      return val;
    }


    @Override
    public Variant copyPicture() throws ComJniException {
      // Defaults Appearance to 2, and the next overload then defaults Format to -4147, so a call
      // with no arguments ends as copyPicture(2, -4147).
      return copyPicture(2);
    }


    @Override
    public Variant copyPicture(int Appearance)
        throws ComJniException {
      // Only Format is defaulted here; the caller's Appearance is passed on unchanged.
      return copyPicture(Appearance, -4147);
    }


    @Override
    public Variant copyPicture(int Appearance, int Format)
        throws ComJniException {
      Variant val = new Variant();
      Variant[] args = new Variant[3];
      // Inputs are built with false and the int tag 3, in parameter order, ahead of the out slot,
      // which therefore sits at index 2.
      args[0] = new Variant(Appearance, (short) 3, false);
      args[1] = new Variant(Format, (short) 3, false);
      args[2] = new Variant(val, true);

      vtblCall(12*4 + 4, args, IPicture.IID);

      // The result is read from args[2] rather than args[0] because of the two inputs ahead of it;
      // changing the argument count shifts this index.
      val = args[2].getVariant();

      for(int i=0; i<args.length; i++) args[i].release();
      return val;
    }


    @Override
    public Variant cut() throws ComJniException {
      Variant val = new Variant();
      Variant[] args = new Variant[1];
      args[0] = new Variant(val, true);

      vtblCall(13*4 + 4, args, IPicture.IID);

      val = args[0].getVariant();

      for(int i=0; i<args.length; i++) args[i].release();
      return val;
    }


    @Override
    public Variant delete() throws ComJniException {
      Variant val = new Variant();
      Variant[] args = new Variant[1];
      args[0] = new Variant(val, true);

      vtblCall(14*4 + 4, args, IPicture.IID);

      val = args[0].getVariant();

      for(int i=0; i<args.length; i++) args[i].release();
      return val;
    }


    @Override
    public IDispatch duplicate() throws ComJniException {
      IDispatch val = null;
      Variant[] args = new Variant[1];
      args[0] = new Variant(val, true);

      vtblCall(15*4 + 4, args, IPicture.IID);

      val = IDispatchJCW.getIDispatchFromComPtr(
          args[0].detachUnknownPtr(), false);

      for(int i=0; i<args.length; i++) args[i].release();
      return val;
    }


    @Override
    public boolean getEnabled() throws ComJniException {
      boolean val = false;
      Variant[] args = new Variant[1];
      // Booleans use the two-argument Variant constructor with no type tag; true marks the out
      // slot here, while setEnabled passes false for its input.
      args[0] = new Variant(val, true);

      vtblCall(16*4 + 4, args, IPicture.IID);

      val = args[0].getBoolean();

      for(int i=0; i<args.length; i++) args[i].release();
      return val;
    }

    @Override
    public void setEnabled(boolean val) throws ComJniException {
      Variant[] args = new Variant[1];
      args[0] = new Variant(val, false);

      vtblCall(17*4 + 4, args, IPicture.IID);

      for(int i=0; i<args.length; i++) args[i].release();
    }


    @Override
    public double getHeight() throws ComJniException {
      double val = 0.0D;
      Variant[] args = new Variant[1];
      // Doubles carry the tag 5 and are read with getDouble. The same pattern serves getLeft,
      // getTop and getWidth, each sitting one slot before its setter.
      args[0] = new Variant(val, (short) 5, true);

      vtblCall(18*4 + 4, args, IPicture.IID);

      val = args[0].getDouble();

      for(int i=0; i<args.length; i++) args[i].release();
      return val;
    }

    @Override
    public void setHeight(double val) throws ComJniException {
      Variant[] args = new Variant[1];
      // Setters wrap the value in one input Variant built with false and read nothing back; getter
      // slot 18 and setter slot 19 form a pair.
      args[0] = new Variant(val, (short) 5, false);

      vtblCall(19*4 + 4, args, IPicture.IID);

      for(int i=0; i<args.length; i++) args[i].release();
    }


    @Override
    public int getIndex() throws ComJniException {
      int val = 0;
      Variant[] args = new Variant[1];
      // The index is read-only: no setter follows, so getLeft takes the very next slot, 21.
      args[0] = new Variant(val, (short) 3, true);

      vtblCall(20*4 + 4, args, IPicture.IID);

      val = args[0].getInt();

      for(int i=0; i<args.length; i++) args[i].release();
      return val;
    }


    @Override
    public double getLeft() throws ComJniException {
      double val = 0.0D;
      Variant[] args = new Variant[1];
      args[0] = new Variant(val, (short) 5, true);

      vtblCall(21*4 + 4, args, IPicture.IID);

      val = args[0].getDouble();

      for(int i=0; i<args.length; i++) args[i].release();
      return val;
    }

    @Override
    public void setLeft(double val) throws ComJniException {
      Variant[] args = new Variant[1];
      args[0] = new Variant(val, (short) 5, false);

      vtblCall(22*4 + 4, args, IPicture.IID);

      for(int i=0; i<args.length; i++) args[i].release();
    }


    @Override
    public boolean getLocked() throws ComJniException {
      boolean val = false;
      Variant[] args = new Variant[1];
      args[0] = new Variant(val, true);

      vtblCall(23*4 + 4, args, IPicture.IID);

      val = args[0].getBoolean();

      for(int i=0; i<args.length; i++) args[i].release();
      return val;
    }

    @Override
    public void setLocked(boolean val) throws ComJniException {
      Variant[] args = new Variant[1];
      args[0] = new Variant(val, false);

      vtblCall(24*4 + 4, args, IPicture.IID);

      for(int i=0; i<args.length; i++) args[i].release();
    }


    @Override
    public String getName() throws ComJniException {
      String val = null;
      Variant[] args = new Variant[1];
      // Strings carry the tag 8 for both getters and setters; the null initial value only shapes
      // the out slot.
      args[0] = new Variant(val, (short) 8, true);

      vtblCall(25*4 + 4, args, IPicture.IID);

      val = args[0].getString();

      for(int i=0; i<args.length; i++) args[i].release();
      return val;
    }

    @Override
    public void setName(String val) throws ComJniException {
      Variant[] args = new Variant[1];
      args[0] = new Variant(val, (short) 8, false);

      vtblCall(26*4 + 4, args, IPicture.IID);

      for(int i=0; i<args.length; i++) args[i].release();
    }


    @Override
    public String getOnAction() throws ComJniException {
      String val = null;
      Variant[] args = new Variant[1];
      args[0] = new Variant(val, (short) 8, true);

      vtblCall(27*4 + 4, args, IPicture.IID);

      val = args[0].getString();

      for(int i=0; i<args.length; i++) args[i].release();
      return val;
    }

    @Override
    public void setOnAction(String val) throws ComJniException {
      Variant[] args = new Variant[1];
      args[0] = new Variant(val, (short) 8, false);

      vtblCall(28*4 + 4, args, IPicture.IID);

      for(int i=0; i<args.length; i++) args[i].release();
    }


    @Override
    public Variant getPlacement() throws ComJniException {
      // Placement travels as a raw Variant both ways: the getter returns the Variant written back,
      // and the setter forwards the caller's through createVTblVArg.
      Variant val = new Variant();
      Variant[] args = new Variant[1];
      args[0] = new Variant(val, true);

      vtblCall(29*4 + 4, args, IPicture.IID);

      val = args[0].getVariant();

      for(int i=0; i<args.length; i++) args[i].release();
      return val;
    }

    @Override
    public void setPlacement(Variant val) throws ComJniException {
      Variant[] args = new Variant[1];
      // createVTblVArg builds the argument from the caller's Variant, in place of the typed
      // constructors the other setters use.
      args[0] = createVTblVArg(val);

      vtblCall(30*4 + 4, args, IPicture.IID);

      for(int i=0; i<args.length; i++) args[i].release();
    }


    @Override
    public boolean getPrintObject() throws ComJniException {
      boolean val = false;
      Variant[] args = new Variant[1];
      args[0] = new Variant(val, true);

      vtblCall(31*4 + 4, args, IPicture.IID);

      val = args[0].getBoolean();

      for(int i=0; i<args.length; i++) args[i].release();
      return val;
    }

    @Override
    public void setPrintObject(boolean val) throws ComJniException {
      Variant[] args = new Variant[1];
      args[0] = new Variant(val, false);

      vtblCall(32*4 + 4, args, IPicture.IID);

      for(int i=0; i<args.length; i++) args[i].release();
    }


    @Override
    public Variant select() throws ComJniException {
      // Variant.createNoParam is passed for an omitted Replace argument, so the no-argument form
      // still makes the two-argument call at slot 33.
      return select(Variant.createNoParam());
    }


    @Override
    public Variant select(Variant Replace)
        throws ComJniException {
      Variant val = new Variant();
      Variant[] args = new Variant[2];
      // Replace is the input at index 0 and the out slot is at index 1, which is why the result is
      // read from args[1].
      args[0] = createVTblVArg(Replace);
      args[1] = new Variant(val, true);

      vtblCall(33*4 + 4, args, IPicture.IID);

      val = args[1].getVariant();

      for(int i=0; i<args.length; i++) args[i].release();
      return val;
    }


    @Override
    public Variant sendToBack() throws ComJniException {
      Variant val = new Variant();
      Variant[] args = new Variant[1];
      args[0] = new Variant(val, true);

      vtblCall(34*4 + 4, args, IPicture.IID);

      val = args[0].getVariant();

      for(int i=0; i<args.length; i++) args[i].release();
      return val;
    }


    @Override
    public double getTop() throws ComJniException {
      double val = 0.0D;
      Variant[] args = new Variant[1];
      args[0] = new Variant(val, (short) 5, true);

      vtblCall(35*4 + 4, args, IPicture.IID);

      val = args[0].getDouble();

      for(int i=0; i<args.length; i++) args[i].release();
      return val;
    }

    @Override
    public void setTop(double val) throws ComJniException {
      Variant[] args = new Variant[1];
      args[0] = new Variant(val, (short) 5, false);

      vtblCall(36*4 + 4, args, IPicture.IID);

      for(int i=0; i<args.length; i++) args[i].release();
    }


    @Override
    public Range getTopLeftCell() throws ComJniException {
      Range val = null;
      Variant[] args = new Variant[1];
      args[0] = new Variant(val, true);

      vtblCall(37*4 + 4, args, IPicture.IID);

      // Wrapped the same way as getBottomRightCell, but from slot 37.
      val = RangeJCW.getRangeFromComPtr(
          args[0].detachUnknownPtr(), false);

      for(int i=0; i<args.length; i++) args[i].release();
      return val;
    }


    @Override
    public boolean getVisible() throws ComJniException {
      boolean val = false;
      Variant[] args = new Variant[1];
      args[0] = new Variant(val, true);

      vtblCall(38*4 + 4, args, IPicture.IID);

      val = args[0].getBoolean();

      for(int i=0; i<args.length; i++) args[i].release();
      return val;
    }

    @Override
    public void setVisible(boolean val) throws ComJniException {
      Variant[] args = new Variant[1];
      args[0] = new Variant(val, false);

      vtblCall(39*4 + 4, args, IPicture.IID);

      for(int i=0; i<args.length; i++) args[i].release();
    }


    @Override
    public double getWidth() throws ComJniException {
      double val = 0.0D;
      Variant[] args = new Variant[1];
      args[0] = new Variant(val, (short) 5, true);

      vtblCall(40*4 + 4, args, IPicture.IID);

      val = args[0].getDouble();

      for(int i=0; i<args.length; i++) args[i].release();
      return val;
    }

    @Override
    public void setWidth(double val) throws ComJniException {
      Variant[] args = new Variant[1];
      args[0] = new Variant(val, (short) 5, false);

      vtblCall(41*4 + 4, args, IPicture.IID);

      for(int i=0; i<args.length; i++) args[i].release();
    }


    @Override
    public int getZOrder() throws ComJniException {
      int val = 0;
      Variant[] args = new Variant[1];
      args[0] = new Variant(val, (short) 3, true);

      // ZOrder is read as an int with getInt, like getIndex. It has no setter, so getShapeRange
      // follows directly at slot 43.
      vtblCall(42*4 + 4, args, IPicture.IID);

      val = args[0].getInt();

      for(int i=0; i<args.length; i++) args[i].release();
      return val;
    }


    @Override
    public ShapeRange getShapeRange() throws ComJniException {
      ShapeRange val = null;
      Variant[] args = new Variant[1];
      args[0] = new Variant(val, true);

      vtblCall(43*4 + 4, args, IPicture.IID);

      // ShapeRange, Border and Interior results each use their own JCW factory, with false as
      // ptrOnRequestAddRef, the same as the Range case.
      val = ShapeRangeJCW.getShapeRangeFromComPtr(
          args[0].detachUnknownPtr(), false);

      for(int i=0; i<args.length; i++) args[i].release();
      return val;
    }


    @Override
    public Border getBorder() throws ComJniException {
      Border val = null;
      Variant[] args = new Variant[1];
      args[0] = new Variant(val, true);

      vtblCall(44*4 + 4, args, IPicture.IID);

      val = BorderJCW.getBorderFromComPtr(
          args[0].detachUnknownPtr(), false);

      for(int i=0; i<args.length; i++) args[i].release();
      return val;
    }


    @Override
    public Interior getInterior() throws ComJniException {
      Interior val = null;
      Variant[] args = new Variant[1];
      args[0] = new Variant(val, true);

      vtblCall(45*4 + 4, args, IPicture.IID);

      val = InteriorJCW.getInteriorFromComPtr(
          args[0].detachUnknownPtr(), false);

      for(int i=0; i<args.length; i++) args[i].release();
      return val;
    }


    @Override
    public boolean getShadow() throws ComJniException {
      boolean val = false;
      Variant[] args = new Variant[1];
      args[0] = new Variant(val, true);

      // Shadow is a boolean pair at slots 46 and 47, built and read the same way as Enabled,
      // Locked, PrintObject and Visible.
      vtblCall(46*4 + 4, args, IPicture.IID);

      val = args[0].getBoolean();

      for(int i=0; i<args.length; i++) args[i].release();
      return val;
    }

    @Override
    public void setShadow(boolean val) throws ComJniException {
      Variant[] args = new Variant[1];
      args[0] = new Variant(val, false);

      vtblCall(47*4 + 4, args, IPicture.IID);

      for(int i=0; i<args.length; i++) args[i].release();
    }


    @Override
    public String getFormula() throws ComJniException {
      String val = null;
      Variant[] args = new Variant[1];
      // Formula is a string pair at slots 48 and 49, handled like Name and OnAction.
      args[0] = new Variant(val, (short) 8, true);

      vtblCall(48*4 + 4, args, IPicture.IID);

      val = args[0].getString();

      for(int i=0; i<args.length; i++) args[i].release();
      return val;
    }

    @Override
    public void setFormula(String val) throws ComJniException {
      Variant[] args = new Variant[1];
      args[0] = new Variant(val, (short) 8, false);

      // Slot 49 is the last one used, so 49*4 + 4 = 200 is the largest first argument passed to
      // vtblCall in this class.
      vtblCall(49*4 + 4, args, IPicture.IID);

      for(int i=0; i<args.length; i++) args[i].release();
    }

}
