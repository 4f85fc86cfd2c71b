/*
 * Exposes a COM Column interface to Java by forwarding each method to one slot of that interface's
 * vtable through the inherited vtblCall. Static factories turn a raw interface pointer or an
 * existing IUnknown wrapper into a ColumnJCW, and they map a zero pointer or null wrapper to null.
 * Every method follows the same order: build a Variant array for the slot's arguments, call
 * vtblCall with the slot offset and Column.IID, read any result out of the array, then release
 * every Variant. Object results are detached from their Variant and handed to a wrapper factory,
 * so the returned wrapper holds the pointer. The sort and sortOld overloads fill omitted slots
 * with no-param markers and copy in-out values back into the caller's one-element arrays.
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
import jcw.Word.Borders;
import jcw.Word.Cells;
import jcw.Word.Column;
import jcw.Word.Shading;

/**
 * JCW Column Interface Implementation.
 */
public class ColumnJCW extends IDispatchJCW implements Column, IDispatch {

    /**
     * Create a Java-side JCW wrapper for a Column COM object
     * from a comPtr.
     */
    public static Column getColumnFromComPtr(int comPtr, boolean needRef) throws ComJniException {
        // A zero pointer gives null instead of a wrapper around nothing. getNext and getPrevious
        // depend on this, because they pass whatever pointer their slot returns straight through
        // this factory. Any other pointer goes to the two-argument constructor with needRef
        // unchanged.
        return comPtr == 0 ? null : new ColumnJCW(comPtr, needRef);
    }
    
    /**
     * Create a Java-side JCW wrapper for a Column COM object
     * from a comPtr.
     */
    public static Column getColumnFromComPtr(int comPtr) throws ComJniException {
        // A zero pointer maps to null. Any other pointer goes to the constructor that binds the
        // wrapper to Column.IID, the same id every vtblCall in this class passes.
        return comPtr == 0 ? null : new ColumnJCW(comPtr);
    }
    
    /**
     * Create a Java-side JCW wrapper for a Column COM object
     * from an IUnknown JCW.
     */
    public static Column getColumnFromUnknown(IUnknown unk) throws ComJniException {
        // A null IUnknown gives null. Otherwise the wrapper is built on top of the existing
        // IUnknown wrapper, with Column.IID as the interface id handed to the superclass.
        return unk == null ? null : new ColumnJCW(unk);
    }
    
    /**
     * Convert a comPtr to a Java-side JCW wrapper.
     */
    public static Column convertComPtrToColumn(int comPtr, boolean needRef) throws ComJniException {
        // Unlike getColumnFromComPtr(int, boolean), this goes through the three-argument
        // constructor with hasReference true. That constructor forwards Column.IID and needRef to
        // the superclass. A zero pointer still yields null.
        return comPtr == 0 ? null : new ColumnJCW(comPtr, true, needRef);
    }


    /*================================================*
     * Constructors
     *================================================*/
    
    protected ColumnJCW(int comPtr, boolean needRef) throws ComJniException {
        // Reached from getColumnFromComPtr(int, boolean). Unlike the constructors below, it passes
        // no interface id to the superclass, only the pointer and needRef.
        super(comPtr, needRef);
    }
    
    protected ColumnJCW(int comPtr) throws ComJniException {
        // Binds the raw pointer to Column.IID. Reached from getColumnFromComPtr(int).
        super(comPtr, Column.IID);
    }
    
    protected ColumnJCW(int comPtr, Guid guid) throws ComJniException {
        // Lets a caller name a different interface id for the superclass. The methods below still
        // pass Column.IID to every vtblCall.
        super(comPtr, guid);
    }
    
    protected ColumnJCW(IUnknown ptr) throws ComJniException {
        // Wraps an existing IUnknown wrapper under Column.IID. Used by getColumnFromUnknown.
        super(ptr, Column.IID);
    }
    
    protected ColumnJCW(IUnknown ptr, Guid guid) throws ComJniException {
        // Same as the IUnknown constructor above, but the caller chooses the interface id.
        super(ptr, guid);
    }
    
    protected ColumnJCW(int comPtr, boolean hasReference, boolean needRef) throws ComJniException {
        // Reached from convertComPtrToColumn. Passes Column.IID and needRef to the three-argument
        // superclass constructor.
        super(comPtr, Column.IID, needRef);
    }
    
    protected ColumnJCW(int comPtr, Guid guid, boolean hasReference) throws ComJniException {
        // Passes the caller's guid and hasReference straight to the superclass.
        super(comPtr, guid, hasReference);
    }
    
    /*================================================*
     * Methods
     *================================================*/
    
    // Application (IDispatch) getApplication get Column,28
    public Application getApplication() throws ComJniException {
        // The only slot starts as a null Application with the true flag. Every getter here uses
        // that flag for the value it reads back after the call.
        Variant[] args = new Variant[] {new Variant((Application)null, true)};
        // Slot offsets step by four bytes per vtable entry. With four-byte entries, which match
        // the int-sized comPtr, 28 is the first entry after the seven that IUnknown and IDispatch
        // define.
        vtblCall(28,args,Column.IID);
        // detachUnknownPtr takes the interface pointer out of the Variant, so the release loop
        // below no longer holds it. The pointer goes to the wrapper factory with needRef false.
        // This extraction must stay before the loop.
        Application returnVal = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
        // Releases every Variant in args, including the out slot that was just emptied. It runs
        // only after the result has been read.
        for (int i=0;i<args.length;i++) {args[i].release();}
        return returnVal;
    }
    
    // int (Int) getCreator get Column,32
    public int getCreator() throws ComJniException {
        // The out slot is an int tagged with type code 3, which getInt reads back below. getIndex,
        // getNestingLevel and getPreferredWidthType build the same slot at their own offsets.
        Variant[] args = new Variant[] {new Variant(0, (short) 3, true)};
        vtblCall(32,args,Column.IID);
        int returnVal = args[0].getInt();
        for (int i=0;i<args.length;i++) {args[i].release();}
        return returnVal;
    }
    
    // IDispatch (IDispatch) getParent get Column,36
    public IDispatch getParent() throws ComJniException {
        Variant[] args = new Variant[] {new Variant((IDispatch)null, true)};
        vtblCall(36,args,Column.IID);
        // The parent is wrapped as a generic IDispatch with needRef false, so the result carries
        // no more specific interface than IDispatch.
        IDispatch returnVal = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i=0;i<args.length;i++) {args[i].release();}
        return returnVal;
    }
    
    // float (Float) getWidth get Column,40
    public float getWidth() throws ComJniException {
        // A float out slot set to 0f before the call. getPreferredWidth uses the same layout at
        // offset 112.
        Variant[] args = new Variant[] {new Variant(0f, true)};
        vtblCall(40,args,Column.IID);
        float returnVal = args[0].getFloat();
        for (int i=0;i<args.length;i++) {args[i].release();}
        return returnVal;
    }
    
    // void setWidth set Column,44
    public void setWidth(float param0) throws ComJniException {
        // The false flag marks an input-only argument. Nothing is read back from args after the
        // call; the Variant is only released.
        Variant[] args = new Variant[] {new Variant(param0, false)};
        vtblCall(44,args,Column.IID);
        for (int i=0;i<args.length;i++) {args[i].release();}
    }
    
    // boolean (Boolean) getIsFirst get Column,48
    public boolean getIsFirst() throws ComJniException {
        // A boolean out slot read back with getBoolean. getIsLast, at offset 52, differs only in
        // its slot.
        Variant[] args = new Variant[] {new Variant(false, true)};
        vtblCall(48,args,Column.IID);
        boolean returnVal = args[0].getBoolean();
        for (int i=0;i<args.length;i++) {args[i].release();}
        return returnVal;
    }
    
    // boolean (Boolean) getIsLast get Column,52
    public boolean getIsLast() throws ComJniException {
        Variant[] args = new Variant[] {new Variant(false, true)};
        vtblCall(52,args,Column.IID);
        boolean returnVal = args[0].getBoolean();
        for (int i=0;i<args.length;i++) {args[i].release();}
        return returnVal;
    }
    
    // int (Int) getIndex get Column,56
    public int getIndex() throws ComJniException {
        // The same int out-slot pattern as getCreator, at offset 56.
        Variant[] args = new Variant[] {new Variant(0, (short) 3, true)};
        vtblCall(56,args,Column.IID);
        int returnVal = args[0].getInt();
        for (int i=0;i<args.length;i++) {args[i].release();}
        return returnVal;
    }
    
    // Cells (IDispatch) getCells get Column,60
    public Cells getCells() throws ComJniException {
        Variant[] args = new Variant[] {new Variant((Cells)null, true)};
        vtblCall(60,args,Column.IID);
        // The detached pointer goes to CellsJCW's factory with needRef false, the same hand-off
        // getApplication uses.
        Cells returnVal = CellsJCW.getCellsFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i=0;i<args.length;i++) {args[i].release();}
        return returnVal;
    }
    
    // Borders () getBorders get Column,64
    public Borders getBorders() throws ComJniException {
        Variant[] args = new Variant[] {new Variant((Borders)null, true)};
        vtblCall(64,args,Column.IID);
        // The hand-off goes to BordersJCW's factory, so the returned Borders owns the detached
        // pointer.
        Borders returnVal = BordersJCW.getBordersFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i=0;i<args.length;i++) {args[i].release();}
        return returnVal;
    }
    
    // void () setBorders set Column,68
    public void setBorders(Borders param0) throws ComJniException {
        // The Borders wrapper goes in with the input-only flag false. Whatever param0 holds,
        // including null, is handed to the Variant constructor as it is.
        Variant[] args = new Variant[] {new Variant(param0, false)};
        vtblCall(68,args,Column.IID);
        for (int i=0;i<args.length;i++) {args[i].release();}
    }
    
    // Shading (IDispatch) getShading get Column,72
    public Shading getShading() throws ComJniException {
        Variant[] args = new Variant[] {new Variant((Shading)null, true)};
        vtblCall(72,args,Column.IID);
        // Same detach-then-wrap sequence as getCells, through ShadingJCW's factory.
        Shading returnVal = ShadingJCW.getShadingFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i=0;i<args.length;i++) {args[i].release();}
        return returnVal;
    }
    
    // Column () getNext get Column,76
    public Column getNext() throws ComJniException {
        Variant[] args = new Variant[] {new Variant((Column)null, true)};
        vtblCall(76,args,Column.IID);
        // Goes through this class's own factory, so a zero pointer returned by the slot becomes
        // null rather than a wrapper.
        Column returnVal = getColumnFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i=0;i<args.length;i++) {args[i].release();}
        return returnVal;
    }
    
    // Column () getPrevious get Column,80
    public Column getPrevious() throws ComJniException {
        Variant[] args = new Variant[] {new Variant((Column)null, true)};
        vtblCall(80,args,Column.IID);
        // Mirrors getNext at offset 80; a zero pointer from the slot becomes null.
        Column returnVal = getColumnFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i=0;i<args.length;i++) {args[i].release();}
        return returnVal;
    }
    
    // void select  Column,84
    public void select() throws ComJniException {
        // An empty array still goes to vtblCall, so the slot is called with no arguments and the
        // release loop does nothing.
        Variant[] args = new Variant[] {};
        vtblCall(84,args,Column.IID);
        for (int i=0;i<args.length;i++) {args[i].release();}
    }
    
    // void delete  Column,88
    public void delete() throws ComJniException {
        // Same empty-argument shape as select, at offset 88.
        Variant[] args = new Variant[] {};
        vtblCall(88,args,Column.IID);
        for (int i=0;i<args.length;i++) {args[i].release();}
    }
    
    // void setWidth set Column,92
    public void setWidth(float param0, int param1) throws ComJniException {
        // This two-argument overload targets offset 92, not 44. The float goes first and the int,
        // tagged with type code 3, second. Both are input-only, so nothing is read back.
        Variant[] args = new Variant[] {new Variant(param0, false),new Variant(param1, (short) 3, false)};
        vtblCall(92,args,Column.IID);
        for (int i=0;i<args.length;i++) {args[i].release();}
    }
    
    // void autoFit  Column,96
    public void autoFit() throws ComJniException {
        // Takes no arguments, like select and delete.
        Variant[] args = new Variant[] {};
        vtblCall(96,args,Column.IID);
        for (int i=0;i<args.length;i++) {args[i].release();}
    }
    
    // void sortOld  Column,100
    public void sortOld(Variant[] param0) throws ComJniException {
        // Offset 100 always receives five Variants. The caller supplies the first and the other
        // four are no-param markers. A null param0 becomes a null NativeMemory Variant tagged with
        // type code 12. A non-null param0 wraps param0[0] with the read-back flag, so it needs at
        // least one element.
        Variant[] args = new Variant[] {param0 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param0[0], true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true)};
        vtblCall(100,args,Column.IID);
        // Copies the value left in the slot back into param0[0], which makes the array an in-out
        // argument. A null array gets nothing back.
        if (param0 != null) {
            param0[0] = args[0].getVariant();
        }
        // Runs after the copy-back, because that copy reads args[0] before it is released.
        for (int i=0;i<args.length;i++) {args[i].release();}
    }
    
    // void sortOld  Column,100
    public void sortOld(Variant[] param0,Variant[] param1) throws ComJniException {
        // Two caller values plus three no-param fillers. Each argument is handled on its own, so
        // sortOld(a, null) sends a[0] in the first slot and a type-12 null in the second.
        Variant[] args = new Variant[] {param0 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param0[0], true),param1 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param1[0], true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true)};
        vtblCall(100,args,Column.IID);
        if (param0 != null) {
            param0[0] = args[0].getVariant();
        }
        // Only param1 itself is checked. If param0 was null, its slot is still released but
        // nothing is copied for it.
        if (param1 != null) {
            param1[0] = args[1].getVariant();
        }
        for (int i=0;i<args.length;i++) {args[i].release();}
    }
    
    // void sortOld  Column,100
    public void sortOld(Variant[] param0,Variant[] param1,Variant[] param2) throws ComJniException {
        // Three caller values plus two no-param fillers. Each non-null array gets its slot value
        // copied back after the call.
        Variant[] args = new Variant[] {param0 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param0[0], true),param1 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param1[0], true),param2 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param2[0], true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true)};
        vtblCall(100,args,Column.IID);
        if (param0 != null) {
            param0[0] = args[0].getVariant();
        }
        if (param1 != null) {
            param1[0] = args[1].getVariant();
        }
        if (param2 != null) {
            param2[0] = args[2].getVariant();
        }
        for (int i=0;i<args.length;i++) {args[i].release();}
    }
    
    // void sortOld  Column,100
    public void sortOld(Variant[] param0,Variant[] param1,Variant[] param2,Variant[] param3) throws ComJniException {
        // Four caller values plus one filler. The fifth slot is the only one the caller cannot set
        // here.
        Variant[] args = new Variant[] {param0 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param0[0], true),param1 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param1[0], true),param2 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param2[0], true),param3 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param3[0], true),new Variant(Variant.createNoParam(), true)};
        vtblCall(100,args,Column.IID);
        if (param0 != null) {
            param0[0] = args[0].getVariant();
        }
        if (param1 != null) {
            param1[0] = args[1].getVariant();
        }
        if (param2 != null) {
            param2[0] = args[2].getVariant();
        }
        if (param3 != null) {
            param3[0] = args[3].getVariant();
        }
        for (int i=0;i<args.length;i++) {args[i].release();}
    }
    
    // void sortOld  Column,100
    public void sortOld(Variant[] param0,Variant[] param1,Variant[] param2,Variant[] param3,Variant[] param4) throws ComJniException {
        // All five slots come from the caller, so no filler is added. A null array still yields
        // the type-12 null Variant for its slot.
        Variant[] args = new Variant[] {param0 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param0[0], true),param1 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param1[0], true),param2 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param2[0], true),param3 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param3[0], true),param4 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param4[0], true)};
        vtblCall(100,args,Column.IID);
        if (param0 != null) {
            param0[0] = args[0].getVariant();
        }
        if (param1 != null) {
            param1[0] = args[1].getVariant();
        }
        if (param2 != null) {
            param2[0] = args[2].getVariant();
        }
        if (param3 != null) {
            param3[0] = args[3].getVariant();
        }
        if (param4 != null) {
            param4[0] = args[4].getVariant();
        }
        for (int i=0;i<args.length;i++) {args[i].release();}
    }
    
    // void sortOld  Column,100
    public void sortOld() throws ComJniException {
        // Every slot is a no-param marker. This differs from passing null arrays: a null array
        // sends the type-12 null Variant, while an omitted argument sends a no-param marker.
        Variant[] args = new Variant[] {new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true)};
        vtblCall(100,args,Column.IID);
        for (int i=0;i<args.length;i++) {args[i].release();}
    }
    
    // void sort  Column,104
    public void sort(Variant[] param0) throws ComJniException {
        // Offset 104 always receives ten Variants: one caller value and nine no-param fillers. For
        // sort(a) with a = {v}, args[0] wraps v and args[1..9] are fillers. After the call, a[0]
        // is replaced by whatever args[0] holds.
        Variant[] args = new Variant[] {param0 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param0[0], true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true)};
        vtblCall(104,args,Column.IID);
        if (param0 != null) {
            param0[0] = args[0].getVariant();
        }
        for (int i=0;i<args.length;i++) {args[i].release();}
    }
    
    // void sort  Column,104
    public void sort(Variant[] param0,Variant[] param1) throws ComJniException {
        // Two caller values and eight fillers. Slot k of args always corresponds to paramK, which
        // keeps the copy-back indices below aligned.
        Variant[] args = new Variant[] {param0 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param0[0], true),param1 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param1[0], true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true)};
        vtblCall(104,args,Column.IID);
        if (param0 != null) {
            param0[0] = args[0].getVariant();
        }
        if (param1 != null) {
            param1[0] = args[1].getVariant();
        }
        for (int i=0;i<args.length;i++) {args[i].release();}
    }
    
    // void sort  Column,104
    public void sort(Variant[] param0,Variant[] param1,Variant[] param2) throws ComJniException {
        // Three caller values and seven fillers. Copy-back follows the same index pairing.
        Variant[] args = new Variant[] {param0 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param0[0], true),param1 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param1[0], true),param2 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param2[0], true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true)};
        vtblCall(104,args,Column.IID);
        if (param0 != null) {
            param0[0] = args[0].getVariant();
        }
        if (param1 != null) {
            param1[0] = args[1].getVariant();
        }
        if (param2 != null) {
            param2[0] = args[2].getVariant();
        }
        for (int i=0;i<args.length;i++) {args[i].release();}
    }
    
    // void sort  Column,104
    public void sort(Variant[] param0,Variant[] param1,Variant[] param2,Variant[] param3) throws ComJniException {
        // Four caller values and six fillers. Any of the four may be null independently of the
        // others.
        Variant[] args = new Variant[] {param0 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param0[0], true),param1 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param1[0], true),param2 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param2[0], true),param3 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param3[0], true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true)};
        vtblCall(104,args,Column.IID);
        if (param0 != null) {
            param0[0] = args[0].getVariant();
        }
        if (param1 != null) {
            param1[0] = args[1].getVariant();
        }
        if (param2 != null) {
            param2[0] = args[2].getVariant();
        }
        if (param3 != null) {
            param3[0] = args[3].getVariant();
        }
        for (int i=0;i<args.length;i++) {args[i].release();}
    }
    
    // void sort  Column,104
    public void sort(Variant[] param0,Variant[] param1,Variant[] param2,Variant[] param3,Variant[] param4) throws ComJniException {
        // Five caller values and five fillers. At this count sort carries as many caller values as
        // sortOld's largest overload.
        Variant[] args = new Variant[] {param0 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param0[0], true),param1 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param1[0], true),param2 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param2[0], true),param3 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param3[0], true),param4 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param4[0], true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true)};
        vtblCall(104,args,Column.IID);
        if (param0 != null) {
            param0[0] = args[0].getVariant();
        }
        if (param1 != null) {
            param1[0] = args[1].getVariant();
        }
        if (param2 != null) {
            param2[0] = args[2].getVariant();
        }
        if (param3 != null) {
            param3[0] = args[3].getVariant();
        }
        if (param4 != null) {
            param4[0] = args[4].getVariant();
        }
        for (int i=0;i<args.length;i++) {args[i].release();}
    }
    
    // void sort  Column,104
    public void sort(Variant[] param0,Variant[] param1,Variant[] param2,Variant[] param3,Variant[] param4,Variant[] param5) throws ComJniException {
        // Six caller values and four fillers.
        Variant[] args = new Variant[] {param0 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param0[0], true),param1 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param1[0], true),param2 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param2[0], true),param3 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param3[0], true),param4 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param4[0], true),param5 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param5[0], true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true)};
        vtblCall(104,args,Column.IID);
        if (param0 != null) {
            param0[0] = args[0].getVariant();
        }
        if (param1 != null) {
            param1[0] = args[1].getVariant();
        }
        if (param2 != null) {
            param2[0] = args[2].getVariant();
        }
        if (param3 != null) {
            param3[0] = args[3].getVariant();
        }
        if (param4 != null) {
            param4[0] = args[4].getVariant();
        }
        if (param5 != null) {
            param5[0] = args[5].getVariant();
        }
        for (int i=0;i<args.length;i++) {args[i].release();}
    }
    
    // void sort  Column,104
    public void sort(Variant[] param0,Variant[] param1,Variant[] param2,Variant[] param3,Variant[] param4,Variant[] param5,Variant[] param6) throws ComJniException {
        // Seven caller values and three fillers.
        Variant[] args = new Variant[] {param0 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param0[0], true),param1 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param1[0], true),param2 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param2[0], true),param3 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param3[0], true),param4 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param4[0], true),param5 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param5[0], true),param6 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param6[0], true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true)};
        vtblCall(104,args,Column.IID);
        if (param0 != null) {
            param0[0] = args[0].getVariant();
        }
        if (param1 != null) {
            param1[0] = args[1].getVariant();
        }
        if (param2 != null) {
            param2[0] = args[2].getVariant();
        }
        if (param3 != null) {
            param3[0] = args[3].getVariant();
        }
        if (param4 != null) {
            param4[0] = args[4].getVariant();
        }
        if (param5 != null) {
            param5[0] = args[5].getVariant();
        }
        if (param6 != null) {
            param6[0] = args[6].getVariant();
        }
        for (int i=0;i<args.length;i++) {args[i].release();}
    }
    
    // void sort  Column,104
    public void sort(Variant[] param0,Variant[] param1,Variant[] param2,Variant[] param3,Variant[] param4,Variant[] param5,Variant[] param6,Variant[] param7) throws ComJniException {
        // Eight caller values and two fillers.
        Variant[] args = new Variant[] {param0 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param0[0], true),param1 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param1[0], true),param2 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param2[0], true),param3 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param3[0], true),param4 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param4[0], true),param5 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param5[0], true),param6 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param6[0], true),param7 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param7[0], true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true)};
        vtblCall(104,args,Column.IID);
        if (param0 != null) {
            param0[0] = args[0].getVariant();
        }
        if (param1 != null) {
            param1[0] = args[1].getVariant();
        }
        if (param2 != null) {
            param2[0] = args[2].getVariant();
        }
        if (param3 != null) {
            param3[0] = args[3].getVariant();
        }
        if (param4 != null) {
            param4[0] = args[4].getVariant();
        }
        if (param5 != null) {
            param5[0] = args[5].getVariant();
        }
        if (param6 != null) {
            param6[0] = args[6].getVariant();
        }
        if (param7 != null) {
            param7[0] = args[7].getVariant();
        }
        for (int i=0;i<args.length;i++) {args[i].release();}
    }
    
    // void sort  Column,104
    public void sort(Variant[] param0,Variant[] param1,Variant[] param2,Variant[] param3,Variant[] param4,Variant[] param5,Variant[] param6,Variant[] param7,Variant[] param8) throws ComJniException {
        // Nine caller values and one filler in the last slot.
        Variant[] args = new Variant[] {param0 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param0[0], true),param1 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param1[0], true),param2 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param2[0], true),param3 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param3[0], true),param4 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param4[0], true),param5 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param5[0], true),param6 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param6[0], true),param7 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param7[0], true),param8 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param8[0], true),new Variant(Variant.createNoParam(), true)};
        vtblCall(104,args,Column.IID);
        if (param0 != null) {
            param0[0] = args[0].getVariant();
        }
        if (param1 != null) {
            param1[0] = args[1].getVariant();
        }
        if (param2 != null) {
            param2[0] = args[2].getVariant();
        }
        if (param3 != null) {
            param3[0] = args[3].getVariant();
        }
        if (param4 != null) {
            param4[0] = args[4].getVariant();
        }
        if (param5 != null) {
            param5[0] = args[5].getVariant();
        }
        if (param6 != null) {
            param6[0] = args[6].getVariant();
        }
        if (param7 != null) {
            param7[0] = args[7].getVariant();
        }
        if (param8 != null) {
            param8[0] = args[8].getVariant();
        }
        for (int i=0;i<args.length;i++) {args[i].release();}
    }
    
    // void sort  Column,104
    public void sort(Variant[] param0,Variant[] param1,Variant[] param2,Variant[] param3,Variant[] param4,Variant[] param5,Variant[] param6,Variant[] param7,Variant[] param8,Variant[] param9) throws ComJniException {
        // All ten slots come from the caller, so no filler is added. Every non-null array needs at
        // least one element, because index 0 is read before the call and written after it.
        Variant[] args = new Variant[] {param0 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param0[0], true),param1 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param1[0], true),param2 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param2[0], true),param3 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param3[0], true),param4 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param4[0], true),param5 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param5[0], true),param6 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param6[0], true),param7 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param7[0], true),param8 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param8[0], true),param9 == null ? new Variant((NativeMemory)null,(short) 12) : new Variant(param9[0], true)};
        vtblCall(104,args,Column.IID);
        if (param0 != null) {
            param0[0] = args[0].getVariant();
        }
        if (param1 != null) {
            param1[0] = args[1].getVariant();
        }
        if (param2 != null) {
            param2[0] = args[2].getVariant();
        }
        if (param3 != null) {
            param3[0] = args[3].getVariant();
        }
        if (param4 != null) {
            param4[0] = args[4].getVariant();
        }
        if (param5 != null) {
            param5[0] = args[5].getVariant();
        }
        if (param6 != null) {
            param6[0] = args[6].getVariant();
        }
        if (param7 != null) {
            param7[0] = args[7].getVariant();
        }
        if (param8 != null) {
            param8[0] = args[8].getVariant();
        }
        if (param9 != null) {
            param9[0] = args[9].getVariant();
        }
        for (int i=0;i<args.length;i++) {args[i].release();}
    }
    
    // void sort  Column,104
    public void sort() throws ComJniException {
        // All ten slots are no-param markers, unlike passing null arrays, which would send type-12
        // null Variants.
        Variant[] args = new Variant[] {new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true)};
        vtblCall(104,args,Column.IID);
        for (int i=0;i<args.length;i++) {args[i].release();}
    }
    
    // int (Int) getNestingLevel get Column,108
    public int getNestingLevel() throws ComJniException {
        // Same int out-slot pattern as getIndex, at offset 108.
        Variant[] args = new Variant[] {new Variant(0, (short) 3, true)};
        vtblCall(108,args,Column.IID);
        int returnVal = args[0].getInt();
        for (int i=0;i<args.length;i++) {args[i].release();}
        return returnVal;
    }
    
    // float (Float) getPreferredWidth get Column,112
    public float getPreferredWidth() throws ComJniException {
        // Float out slot, read back with getFloat like getWidth.
        Variant[] args = new Variant[] {new Variant(0f, true)};
        vtblCall(112,args,Column.IID);
        float returnVal = args[0].getFloat();
        for (int i=0;i<args.length;i++) {args[i].release();}
        return returnVal;
    }
    
    // void setPreferredWidth set Column,116
    public void setPreferredWidth(float param0) throws ComJniException {
        // Input-only float. This setter has no overload, unlike setWidth.
        Variant[] args = new Variant[] {new Variant(param0, false)};
        vtblCall(116,args,Column.IID);
        for (int i=0;i<args.length;i++) {args[i].release();}
    }
    
    // int () getPreferredWidthType get Column,120
    public int getPreferredWidthType() throws ComJniException {
        // Builds the same int slot as the other int getters but reads it with toInt instead of
        // getInt.
        Variant[] args = new Variant[] {new Variant(0, (short) 3, true)};
        vtblCall(120,args,Column.IID);
        int returnVal = args[0].toInt();
        for (int i=0;i<args.length;i++) {args[i].release();}
        return returnVal;
    }
    
    // void () setPreferredWidthType set Column,124
    public void setPreferredWidthType(int param0) throws ComJniException {
        // The int is tagged with type code 3 and marked input-only, like the second argument of
        // setWidth(float, int).
        Variant[] args = new Variant[] {new Variant(param0, (short) 3, false)};
        vtblCall(124,args,Column.IID);
        for (int i=0;i<args.length;i++) {args[i].release();}
    }
}
