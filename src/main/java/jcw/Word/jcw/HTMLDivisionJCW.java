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
import jcw.Word.HTMLDivision;
import jcw.Word.HTMLDivisions;
import jcw.Word.Range;

/** JCW class wrapper for the HTMLDivision interface. */

public class HTMLDivisionJCW extends IDispatchJCW  implements HTMLDivision,com.inzoom.comjni.IDispatch {
    /**
     * Zero pointers and null IUnknowns give null, never a wrapper, so every object getter below
     * can return null.
     */
    public static HTMLDivision getHTMLDivisionFromComPtr(int ptr, boolean addRef) throws ComJniException  {
        return (ptr==0) ? null : new HTMLDivisionJCW(ptr, addRef); }
    public static HTMLDivision getHTMLDivisionFromComPtr(int ptr) throws ComJniException  {
        return (ptr==0) ? null : new HTMLDivisionJCW(ptr); }
    public static HTMLDivision getHTMLDivisionFromUnknown(IUnknown unk) throws ComJniException  {
        return (unk==null) ? null : new HTMLDivisionJCW(unk); }

    public static HTMLDivision convertComPtrToHTMLDivision(int ptr, boolean addRef) throws ComJniException {
        return (ptr==0) ? null : new HTMLDivisionJCW(ptr,true, addRef);
    }

    /**
     * Passes no IID to the base class, unlike the other constructors.
     */
    protected HTMLDivisionJCW(int ptr,boolean addRef) throws ComJniException { super(ptr,addRef);
    }
    protected HTMLDivisionJCW(int ptr) throws ComJniException  { super(ptr,HTMLDivision.IID);
    }
    protected HTMLDivisionJCW(int ptr, Guid iid) throws ComJniException  { super(ptr, iid);
    }	//Possible derived interface
    protected HTMLDivisionJCW(IUnknown unk)  throws ComJniException { super(unk,HTMLDivision.IID);
    }
    protected HTMLDivisionJCW(IUnknown unk, Guid iid) throws ComJniException  { super(unk, iid);
    }	//Possible derived interface

    /**
     * Binds to HTMLDivision.IID and forwards addRef, and is the constructor that
     * convertComPtrToHTMLDivision uses.
     */
    protected HTMLDivisionJCW(int ptr, boolean try2Cast, boolean addRef) throws ComJniException {
        super(ptr, HTMLDivision.IID, addRef);
    }
    protected HTMLDivisionJCW(int ptr, Guid iid, boolean addRef) throws ComJniException {
        super(ptr, iid, addRef);
    }	//Possible derived interface


    /**  Returns the application object. */
    public Application getApplication()  throws ComJniException  {
        Application t = null;
        com.inzoom.comjni.Variant pArguments[] = new com.inzoom.comjni.Variant[] {new com.inzoom.comjni.Variant(t,true)};
        // Offsets advance by 4 per method slot, from 28 here to 88 for delete.
        vtblCall (28, pArguments, HTMLDivision.IID);
        // Passes false for addRef, so the wrapper adopts the pointer detached from the slot rather
        // than adding a reference.
        t = Application.getApplicationFromComPtr(pArguments[0].detachUnknownPtr(),false);
        for (int i=0 ; i<pArguments.length ; i++ ) pArguments[i].release();
        return t;
    }

    /**  Returns a create key that indicates the application in which the specified object was created. */
    public int getCreator()  throws ComJniException  {
        // The result slot starts at 0 and is read back with getInt after the call.
        com.inzoom.comjni.Variant pArguments[] = new com.inzoom.comjni.Variant[] {new com.inzoom.comjni.Variant(0,(short)3,true)};
        vtblCall (32, pArguments, HTMLDivision.IID);
        int s;
        s = pArguments[0].getInt();
        for (int i=0 ; i<pArguments.length ; i++ ) pArguments[i].release();
        return s;
    }

    /**  Returns the object that holds the HTMLDivision object. */
    public IDispatch getParent()  throws ComJniException  {
        IDispatch t = null;
        com.inzoom.comjni.Variant pArguments[] = new com.inzoom.comjni.Variant[] {new com.inzoom.comjni.Variant(t,true)};
        vtblCall (36, pArguments, HTMLDivision.IID);
        // The parent comes back as a plain IDispatch wrapper, not a typed one.
        t = IDispatchJCW.getIDispatchFromComPtr(pArguments[0].detachUnknownPtr(),false);
        for (int i=0 ; i<pArguments.length ; i++ ) pArguments[i].release();
        return t;
    }

    /**  Returns the range that is bounded by the styled division. */
    public Range getRange()  throws ComJniException  {
        Range t = null;
        com.inzoom.comjni.Variant pArguments[] = new com.inzoom.comjni.Variant[] {new com.inzoom.comjni.Variant(t,true)};
        vtblCall (40, pArguments, HTMLDivision.IID);
        t = RangeJCW.getRangeFromComPtr(pArguments[0].detachUnknownPtr(),false);
        for (int i=0 ; i<pArguments.length ; i++ ) pArguments[i].release();
        return t;
    }

    /**  Returns a Borders collection that represents the borders of the division. */
    public Borders getBorders()  throws ComJniException  {
        Borders t = null;
        com.inzoom.comjni.Variant pArguments[] = new com.inzoom.comjni.Variant[] {new com.inzoom.comjni.Variant(t,true)};
        vtblCall (44, pArguments, HTMLDivision.IID);
        t = BordersJCW.getBordersFromComPtr(pArguments[0].detachUnknownPtr(),false);
        for (int i=0 ; i<pArguments.length ; i++ ) pArguments[i].release();
        return t;
    }

    /**  Returns a value that represents the left indent of the division. */
    public float getLeftIndent()  throws ComJniException  {
        // The result slot starts at 0.0F and is read back with getFloat after the call.
        com.inzoom.comjni.Variant pArguments[] = new com.inzoom.comjni.Variant[] {new com.inzoom.comjni.Variant(0.0F,true)};
        vtblCall (48, pArguments, HTMLDivision.IID);
        float s;
        s = pArguments[0].getFloat();
        for (int i=0 ; i<pArguments.length ; i++ ) pArguments[i].release();
        return s;
    }
    /**  Sets a value that represents the left indent of the division. */
    public void setLeftIndent(float Value)  throws ComJniException  {
        // The flag is false for values that are only sent in, and true in the getters, whose slot
        // is read back after the call.
        com.inzoom.comjni.Variant pArguments[] = new com.inzoom.comjni.Variant[] {new com.inzoom.comjni.Variant(Value,false)};
        // Each setter uses the slot right after its getter: 48/52, 56/60, 64/68 and 72/76.
        vtblCall (52, pArguments, HTMLDivision.IID);
        for (int i=0 ; i<pArguments.length ; i++ ) pArguments[i].release();
    }

    /**  Returns a value that represents the right indent of the division. */
    public float getRightIndent()  throws ComJniException  {
        com.inzoom.comjni.Variant pArguments[] = new com.inzoom.comjni.Variant[] {new com.inzoom.comjni.Variant(0.0F,true)};
        vtblCall (56, pArguments, HTMLDivision.IID);
        float s;
        s = pArguments[0].getFloat();
        for (int i=0 ; i<pArguments.length ; i++ ) pArguments[i].release();
        return s;
    }
    /**  Sets a value that represents the right indent of the division. */
    public void setRightIndent(float Value)  throws ComJniException  {
        com.inzoom.comjni.Variant pArguments[] = new com.inzoom.comjni.Variant[] {new com.inzoom.comjni.Variant(Value,false)};
        vtblCall (60, pArguments, HTMLDivision.IID);
        for (int i=0 ; i<pArguments.length ; i++ ) pArguments[i].release();
    }

    /**  Returns a value that represents the amount of vertical spacing before the division. */
    public float getSpaceBefore()  throws ComJniException  {
        com.inzoom.comjni.Variant pArguments[] = new com.inzoom.comjni.Variant[] {new com.inzoom.comjni.Variant(0.0F,true)};
        vtblCall (64, pArguments, HTMLDivision.IID);
        float s;
        s = pArguments[0].getFloat();
        for (int i=0 ; i<pArguments.length ; i++ ) pArguments[i].release();
        return s;
    }
    /**  Sets a value that represents the amount of vertical spacing before the division. */
    public void setSpaceBefore(float Value)  throws ComJniException  {
        com.inzoom.comjni.Variant pArguments[] = new com.inzoom.comjni.Variant[] {new com.inzoom.comjni.Variant(Value,false)};
        vtblCall (68, pArguments, HTMLDivision.IID);
        for (int i=0 ; i<pArguments.length ; i++ ) pArguments[i].release();
    }

    /**  Returns a value that represents the amount of vertical spacing after the division. */
    public float getSpaceAfter()  throws ComJniException  {
        com.inzoom.comjni.Variant pArguments[] = new com.inzoom.comjni.Variant[] {new com.inzoom.comjni.Variant(0.0F,true)};
        vtblCall (72, pArguments, HTMLDivision.IID);
        float s;
        s = pArguments[0].getFloat();
        for (int i=0 ; i<pArguments.length ; i++ ) pArguments[i].release();
        return s;
    }
    /**  Sets a value that represents the amount of vertical spacing after the division. */
    public void setSpaceAfter(float Value)  throws ComJniException  {
        com.inzoom.comjni.Variant pArguments[] = new com.inzoom.comjni.Variant[] {new com.inzoom.comjni.Variant(Value,false)};
        vtblCall (76, pArguments, HTMLDivision.IID);
        for (int i=0 ; i<pArguments.length ; i++ ) pArguments[i].release();
    }

    /** Returns an HTMLDivisions collection that represents the subdivisions of the styled division. */
    public HTMLDivisions getHTMLDivisions()  throws ComJniException  {
        HTMLDivisions t = null;
        com.inzoom.comjni.Variant pArguments[] = new com.inzoom.comjni.Variant[] {new com.inzoom.comjni.Variant(t,true)};
        vtblCall (80, pArguments, HTMLDivision.IID);
        t = HTMLDivisionsJCW.getHTMLDivisionsFromComPtr(pArguments[0].detachUnknownPtr(),false);
        for (int i=0 ; i<pArguments.length ; i++ ) pArguments[i].release();
        return t;
    }

    /**  Returns the parent division of this division, or null if there is none. */
    public HTMLDivision hTMLDivisionParent()  throws ComJniException  {
        HTMLDivision t = null;
        // This overload fills the argument slot with createNoParam, so it reaches the same slot 84
        // as the Variant[] overload without giving an index.
        com.inzoom.comjni.Variant pArguments[] = new com.inzoom.comjni.Variant[] {new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(),true),new com.inzoom.comjni.Variant(t,true)};
        vtblCall (84, pArguments, HTMLDivision.IID);
        // Wraps the result with this class's own factory, and a zero pointer in the second slot
        // gives null.
        t = getHTMLDivisionFromComPtr(pArguments[1].detachUnknownPtr(),false);
        for (int i=0 ; i<pArguments.length ; i++ ) pArguments[i].release();
        return t;
    }

    /**  Returns the parent division of this division, or null if there is none. */
    public HTMLDivision hTMLDivisionParent(com.inzoom.comjni.Variant index[])  throws ComJniException  {
        HTMLDivision t = null;
        // A null index array sends an empty slot built from null memory. Otherwise only index[0]
        // is sent, and an empty array throws ArrayIndexOutOfBoundsException here.
        com.inzoom.comjni.Variant pArguments[] = new com.inzoom.comjni.Variant[] {index == null ? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12) : new com.inzoom.comjni.Variant(index[0],true), new com.inzoom.comjni.Variant(t,true)};
        vtblCall (84, pArguments, HTMLDivision.IID);
        // The slot's value after the call replaces index[0], so the caller's array is updated in
        // place.
        if ( index != null ) index[0] = pArguments[0].getVariant();
        t = getHTMLDivisionFromComPtr(pArguments[1].detachUnknownPtr(),false);
        for (int i=0 ; i<pArguments.length ; i++ ) pArguments[i].release();
        return t;
    }

    /** Deletes the specified object. */
    public void delete()  throws ComJniException  {
        // There are no arguments, so the release loop below does nothing for this call.
        com.inzoom.comjni.Variant pArguments[] = new com.inzoom.comjni.Variant[] {};
        vtblCall (88, pArguments, HTMLDivision.IID);
        for (int i=0 ; i<pArguments.length ; i++ ) pArguments[i].release();
    }

}
