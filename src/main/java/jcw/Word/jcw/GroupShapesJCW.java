/*
 * Wraps a COM group-shapes interface pointer so Java callers can read its application, creator,
 * parent, shape count and enumerator, and fetch single shapes or shape ranges. The static
 * factories turn a raw pointer or an IUnknown into a wrapper, and give back null for a zero
 * pointer or a null object. Each accessor follows one sequence: build a Variant array whose last
 * slot receives the result, call vtblCall with a method offset and GroupShapes.IID, read or detach
 * the result, then release every Variant. Slots are matched by position, so the array order must
 * follow the native parameter order.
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
import jcw.Word.GroupShapes;
import jcw.Word.Shape;
import jcw.Word.ShapeRange;

/** JCW class wrapper for the GroupShapes interface. */

public class GroupShapesJCW extends IDispatchJCW  implements GroupShapes,com.inzoom.comjni.IDispatch {
    /**
     * A zero pointer returns null rather than a wrapper; addRef says whether the wrapper adds its
     * own reference to ptr, and the accessors below pass false for pointers a call has just handed
     * back.
     */
    public static GroupShapes getGroupShapesFromComPtr(int ptr, boolean addRef) throws ComJniException  {
        return (ptr==0) ? null : new GroupShapesJCW(ptr, addRef); }
    /**
     * Unlike the two-argument factory, this one binds the wrapper to GroupShapes.IID.
     */
    public static GroupShapes getGroupShapesFromComPtr(int ptr) throws ComJniException  {
        return (ptr==0) ? null : new GroupShapesJCW(ptr); }
    public static GroupShapes getGroupShapesFromUnknown(IUnknown unk) throws ComJniException  {
        return (unk==null) ? null : new GroupShapesJCW(unk); }

    /**
     * Passing true selects the three-argument constructor, which binds to GroupShapes.IID and
     * still passes addRef on.
     */
    public static GroupShapes convertComPtrToGroupShapes(int ptr, boolean addRef) throws ComJniException {
        return (ptr==0) ? null : new GroupShapesJCW(ptr,true, addRef);
    }

    /**
     * Passes no interface ID, unlike the other constructors.
     */
    protected GroupShapesJCW(int ptr,boolean addRef) throws ComJniException { super(ptr,addRef);
    }
    protected GroupShapesJCW(int ptr) throws ComJniException  { super(ptr,GroupShapes.IID);
    }
    protected GroupShapesJCW(int ptr, Guid iid) throws ComJniException  { super(ptr, iid);
    }	//Possible derived interface
    protected GroupShapesJCW(IUnknown unk)  throws ComJniException { super(unk,GroupShapes.IID);
    }
    protected GroupShapesJCW(IUnknown unk, Guid iid) throws ComJniException  { super(unk, iid);
    }	//Possible derived interface

    protected GroupShapesJCW(int ptr, boolean try2Cast, boolean addRef) throws ComJniException {
        super(ptr, GroupShapes.IID, addRef);
    }
    protected GroupShapesJCW(int ptr, Guid iid, boolean addRef) throws ComJniException {
        super(ptr, iid, addRef);
    }	//Possible derived interface


    /**  Returns the application object. */
    public Application getApplication()  throws ComJniException  {
        Application t = null;
        // The true flag marks the slot as by-reference so the call can write the returned pointer
        // into it; t is still null here, so the slot starts empty.
        com.inzoom.comjni.Variant pArguments[] = new com.inzoom.comjni.Variant[] {new com.inzoom.comjni.Variant(t,true)};
        // Offsets rise by four per interface method, so 28 is entry 7 and item's 48 is entry 12.
        vtblCall (28, pArguments, GroupShapes.IID);
        // Detaching moves the returned pointer out of the Variant before the release loop, and
        // addRef false lets the wrapper keep the reference the call already counted; a zero
        // pointer becomes null.
        t = Application.getApplicationFromComPtr(pArguments[0].detachUnknownPtr(),false);
        for (int i=0 ; i<pArguments.length ; i++ ) pArguments[i].release();
        return t;
    }

    /**  Returns a create key that indicates the application in which the specified object was created. */
    public int getCreator()  throws ComJniException  {
        // Type code 3 is the COM VT_I4 tag, so the slot holds a 32-bit integer that the call
        // overwrites.
        com.inzoom.comjni.Variant pArguments[] = new com.inzoom.comjni.Variant[] {new com.inzoom.comjni.Variant(0,(short)3,true)};
        vtblCall (32, pArguments, GroupShapes.IID);
        int s;
        s = pArguments[0].getInt();
        for (int i=0 ; i<pArguments.length ; i++ ) pArguments[i].release();
        return s;
    }

    /**  Returns the parent for the specified object. */
    public IDispatch getParent()  throws ComJniException  {
        IDispatch t = null;
        com.inzoom.comjni.Variant pArguments[] = new com.inzoom.comjni.Variant[] {new com.inzoom.comjni.Variant(t,true)};
        vtblCall (36, pArguments, GroupShapes.IID);
        t = IDispatchJCW.getIDispatchFromComPtr(pArguments[0].detachUnknownPtr(),false);
        for (int i=0 ; i<pArguments.length ; i++ ) pArguments[i].release();
        return t;
    }

    /**  Returns the number of shapes in the specified group. */
    public int getCount()  throws ComJniException  {
        com.inzoom.comjni.Variant pArguments[] = new com.inzoom.comjni.Variant[] {new com.inzoom.comjni.Variant(0,(short)3,true)};
        vtblCall (40, pArguments, GroupShapes.IID);
        int s;
        s = pArguments[0].getInt();
        for (int i=0 ; i<pArguments.length ; i++ ) pArguments[i].release();
        return s;
    }

    /** Returns an enumerator for the specified collection. */
    public com.inzoom.comjni.IUnknown get_NewEnum()  throws ComJniException  {
        com.inzoom.comjni.IUnknown t = null;
        com.inzoom.comjni.Variant pArguments[] = new com.inzoom.comjni.Variant[] {new com.inzoom.comjni.Variant(t,true)};
        vtblCall (44, pArguments, GroupShapes.IID);
        t = IUnknownJCW.getIUnknownFromComPtr(pArguments[0].detachUnknownPtr(),false);
        for (int i=0 ; i<pArguments.length ; i++ ) pArguments[i].release();
        return t;
    }

    /**  Returns a Shape object from a group of shapes. */
    public Shape item(com.inzoom.comjni.Variant Index[])  throws ComJniException  {
        Shape t = null;
        // A null Index array becomes a by-reference VT_VARIANT slot (type 12) with no memory;
        // otherwise Index[0] is copied in by reference as the key, and slot 1 receives the shape.
        com.inzoom.comjni.Variant pArguments[] = new com.inzoom.comjni.Variant[] {Index == null ? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12) : new com.inzoom.comjni.Variant(Index[0],true), new com.inzoom.comjni.Variant(t,true)};
        vtblCall (48, pArguments, GroupShapes.IID);
        // Copies the key variant back into the caller's array, since a by-reference argument may
        // come back changed; with a null array nothing is written.
        if ( Index != null ) Index[0] = pArguments[0].getVariant();
        t = ShapeJCW.getShapeFromComPtr(pArguments[1].detachUnknownPtr(),false);
        for (int i=0 ; i<pArguments.length ; i++ ) pArguments[i].release();
        return t;
    }

    /** Returns a ShapeRange object that represents a subset of the shapes in a collection. */
    public ShapeRange range(com.inzoom.comjni.Variant Index[])  throws ComJniException  {
        ShapeRange t = null;
        // Same argument layout as item, but at offset 52 and with a ShapeRange result.
        com.inzoom.comjni.Variant pArguments[] = new com.inzoom.comjni.Variant[] {Index == null ? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12) : new com.inzoom.comjni.Variant(Index[0],true), new com.inzoom.comjni.Variant(t,true)};
        vtblCall (52, pArguments, GroupShapes.IID);
        if ( Index != null ) Index[0] = pArguments[0].getVariant();
        t = ShapeRangeJCW.getShapeRangeFromComPtr(pArguments[1].detachUnknownPtr(),false);
        for (int i=0 ; i<pArguments.length ; i++ ) pArguments[i].release();
        return t;
    }

}
