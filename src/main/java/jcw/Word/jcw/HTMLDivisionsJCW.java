/*
 * Wraps a COM HTML-divisions collection so Java callers can read its application, creator, parent,
 * enumerator, count and nesting level, create divisions and fetch one by index. The factories and
 * constructors map a zero pointer or a null IUnknown to null and bind to HTMLDivisions.IID. Each
 * method fills a Variant array in the native parameter order, runs vtblCall at a fixed offset, and
 * turns the result slot into an int or a detached wrapper. It then releases every Variant before
 * returning. Both add overloads call the same native method and differ only in how the optional
 * range argument is supplied.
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
import jcw.Word.HTMLDivision;
import jcw.Word.HTMLDivisions;

/** JCW class wrapper for the HTMLDivisions interface. */

public class HTMLDivisionsJCW extends IDispatchJCW  implements HTMLDivisions,com.inzoom.comjni.IDispatch {
    /**
     * With addRef false, as HTMLDivisionJCW passes for a freshly returned pointer, the wrapper
     * takes over the reference already held instead of adding another.
     */
    public static HTMLDivisions getHTMLDivisionsFromComPtr(int ptr, boolean addRef) throws ComJniException  {
        return (ptr==0) ? null : new HTMLDivisionsJCW(ptr, addRef); }
    public static HTMLDivisions getHTMLDivisionsFromComPtr(int ptr) throws ComJniException  {
        return (ptr==0) ? null : new HTMLDivisionsJCW(ptr); }
    public static HTMLDivisions getHTMLDivisionsFromUnknown(IUnknown unk) throws ComJniException  {
        return (unk==null) ? null : new HTMLDivisionsJCW(unk); }

    /**
     * Passing true chooses the constructor that binds to HTMLDivisions.IID and passes addRef on.
     */
    public static HTMLDivisions convertComPtrToHTMLDivisions(int ptr, boolean addRef) throws ComJniException {
        return (ptr==0) ? null : new HTMLDivisionsJCW(ptr,true, addRef);
    }

    protected HTMLDivisionsJCW(int ptr,boolean addRef) throws ComJniException { super(ptr,addRef);
    }
    protected HTMLDivisionsJCW(int ptr) throws ComJniException  { super(ptr,HTMLDivisions.IID);
    }
    protected HTMLDivisionsJCW(int ptr, Guid iid) throws ComJniException  { super(ptr, iid);
    }	//Possible derived interface
    protected HTMLDivisionsJCW(IUnknown unk)  throws ComJniException { super(unk,HTMLDivisions.IID);
    }
    protected HTMLDivisionsJCW(IUnknown unk, Guid iid) throws ComJniException  { super(unk, iid);
    }	//Possible derived interface

    protected HTMLDivisionsJCW(int ptr, boolean try2Cast, boolean addRef) throws ComJniException {
        super(ptr, HTMLDivisions.IID, addRef);
    }
    protected HTMLDivisionsJCW(int ptr, Guid iid, boolean addRef) throws ComJniException {
        super(ptr, iid, addRef);
    }	//Possible derived interface


    /**  Returns the application object. */
    public Application getApplication()  throws ComJniException  {
        Application t = null;
        com.inzoom.comjni.Variant pArguments[] = new com.inzoom.comjni.Variant[] {new com.inzoom.comjni.Variant(t,true)};
        // Offset 28 is the first of this interface's own methods; each later method sits four
        // higher, so getCount at 44 is entry 11.
        vtblCall (28, pArguments, HTMLDivisions.IID);
        // A zero pointer from the call yields null rather than a wrapper.
        t = Application.getApplicationFromComPtr(pArguments[0].detachUnknownPtr(),false);
        // Releasing every slot frees what the Variants hold; the result pointer was already
        // detached, so the returned wrapper keeps it.
        for (int i=0 ; i<pArguments.length ; i++ ) pArguments[i].release();
        return t;
    }

    /**  Returns a create key that indicates the application in which the specified object was created. */
    public int getCreator()  throws ComJniException  {
        // Type code 3 (VT_I4) makes the by-reference slot a 32-bit integer, which is read back
        // with getInt.
        com.inzoom.comjni.Variant pArguments[] = new com.inzoom.comjni.Variant[] {new com.inzoom.comjni.Variant(0,(short)3,true)};
        vtblCall (32, pArguments, HTMLDivisions.IID);
        int s;
        s = pArguments[0].getInt();
        for (int i=0 ; i<pArguments.length ; i++ ) pArguments[i].release();
        return s;
    }

    /**  Returns the parent object of the HTMLDivisions collection. */
    public IDispatch getParent()  throws ComJniException  {
        IDispatch t = null;
        com.inzoom.comjni.Variant pArguments[] = new com.inzoom.comjni.Variant[] {new com.inzoom.comjni.Variant(t,true)};
        vtblCall (36, pArguments, HTMLDivisions.IID);
        t = IDispatchJCW.getIDispatchFromComPtr(pArguments[0].detachUnknownPtr(),false);
        for (int i=0 ; i<pArguments.length ; i++ ) pArguments[i].release();
        return t;
    }

    /** Returns an enumerator for the specified collection. */
    public com.inzoom.comjni.IUnknown get_NewEnum()  throws ComJniException  {
        com.inzoom.comjni.IUnknown t = null;
        com.inzoom.comjni.Variant pArguments[] = new com.inzoom.comjni.Variant[] {new com.inzoom.comjni.Variant(t,true)};
        vtblCall (40, pArguments, HTMLDivisions.IID);
        t = IUnknownJCW.getIUnknownFromComPtr(pArguments[0].detachUnknownPtr(),false);
        for (int i=0 ; i<pArguments.length ; i++ ) pArguments[i].release();
        return t;
    }

    /**  Returns the number of HTMLDivision objects in the HTMLDivisions collection. */
    public int getCount()  throws ComJniException  {
        com.inzoom.comjni.Variant pArguments[] = new com.inzoom.comjni.Variant[] {new com.inzoom.comjni.Variant(0,(short)3,true)};
        vtblCall (44, pArguments, HTMLDivisions.IID);
        int s;
        s = pArguments[0].getInt();
        for (int i=0 ; i<pArguments.length ; i++ ) pArguments[i].release();
        return s;
    }

    /**  Returns the nesting level of the HTMLDivisions collection. */
    public int getNestingLevel()  throws ComJniException  {
        com.inzoom.comjni.Variant pArguments[] = new com.inzoom.comjni.Variant[] {new com.inzoom.comjni.Variant(0,(short)3,true)};
        vtblCall (48, pArguments, HTMLDivisions.IID);
        int s;
        s = pArguments[0].getInt();
        for (int i=0 ; i<pArguments.length ; i++ ) pArguments[i].release();
        return s;
    }

    /**  Creates a new HTMLDivision object and adds it to the collection. */
    public HTMLDivision add()  throws ComJniException  {
        HTMLDivision t = null;
        // Slot 0 carries the library's no-param value so the optional range is left out, and slot
        // 1 receives the new division.
        com.inzoom.comjni.Variant pArguments[] = new com.inzoom.comjni.Variant[] {new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(),true),new com.inzoom.comjni.Variant(t,true)};
        vtblCall (52, pArguments, HTMLDivisions.IID);
        t = HTMLDivisionJCW.getHTMLDivisionFromComPtr(pArguments[1].detachUnknownPtr(),false);
        for (int i=0 ; i<pArguments.length ; i++ ) pArguments[i].release();
        return t;
    }
    /**  Creates a new HTMLDivision object for the given range and adds it to the collection. */
    public HTMLDivision add(com.inzoom.comjni.Variant range[])  throws ComJniException  {
        HTMLDivision t = null;
        // A null range array sends an empty by-reference VT_VARIANT (type 12); otherwise range[0]
        // goes in by reference.
        com.inzoom.comjni.Variant pArguments[] = new com.inzoom.comjni.Variant[] {range == null ? new com.inzoom.comjni.Variant((NativeMemory) null, (short) 12) : new com.inzoom.comjni.Variant(range[0],true), new com.inzoom.comjni.Variant(t,true)};
        vtblCall (52, pArguments, HTMLDivisions.IID);
        // Writes the possibly updated range variant back to the caller; skipped when range is
        // null.
        if ( range != null ) range[0] = pArguments[0].getVariant();
        t = HTMLDivisionJCW.getHTMLDivisionFromComPtr(pArguments[1].detachUnknownPtr(),false);
        for (int i=0 ; i<pArguments.length ; i++ ) pArguments[i].release();
        return t;
    }

    /**  Returns an HTMLDivision object from an HTMLDivisions collection. */
    public HTMLDivision item(int index)  throws ComJniException  {
        HTMLDivision t = null;
        // The index goes in by value as a VT_I4 with the by-reference flag false, so unlike the
        // Variant overloads nothing is copied back; slot 1 gets the division pointer.
        com.inzoom.comjni.Variant pArguments[] = new com.inzoom.comjni.Variant[] {new com.inzoom.comjni.Variant(index,(short)3,false),new com.inzoom.comjni.Variant(t,true)};
        vtblCall (56, pArguments, HTMLDivisions.IID);
        t = HTMLDivisionJCW.getHTMLDivisionFromComPtr(pArguments[1].detachUnknownPtr(),false);
        for (int i=0 ; i<pArguments.length ; i++ ) pArguments[i].release();
        return t;
    }

}
