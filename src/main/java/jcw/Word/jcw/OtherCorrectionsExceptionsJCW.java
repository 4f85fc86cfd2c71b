/*
 * Wraps a COM interface pointer to a collection of other-corrections exceptions so Java code can
 * use it through the OtherCorrectionsExceptions interface. Static factories turn a raw int pointer
 * or an IUnknown into a wrapper, and each protected constructor hands the pointer and an interface
 * IID to IDispatchJCW. Each accessor builds a Variant array with the result slot last and calls
 * vtblCall with its vtable offset and OtherCorrectionsExceptions.IID. It then reads the result
 * from that slot, wrapping any returned pointer through another wrapper's factory. Finally it
 * releases every Variant it created.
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
import jcw.Word.OtherCorrectionsException;
import jcw.Word.OtherCorrectionsExceptions;

public class OtherCorrectionsExceptionsJCW
    extends IDispatchJCW
    implements OtherCorrectionsExceptions, IDispatch
{
    /**
     * A zero pointer yields null instead of a wrapper, so callers can test the result for absence;
     * altDispatch goes to the base constructor unchanged.
     */
    public static OtherCorrectionsExceptions getOtherCorrectionsExceptionsFromComPtr(int p, boolean altDispatch)
        throws ComJniException
    {
        return (p == 0) ? null : new OtherCorrectionsExceptionsJCW(p, altDispatch);
    }

    public static OtherCorrectionsExceptions getOtherCorrectionsExceptionsFromComPtr(int p)
        throws ComJniException
    {
        return (p == 0) ? null : new OtherCorrectionsExceptionsJCW(p);
    }

    public static OtherCorrectionsExceptions getOtherCorrectionsExceptionsFromUnknown(IUnknown unknownPtr)
        throws ComJniException
    {
        // A null IUnknown yields null; otherwise the wrapper binds to
        // OtherCorrectionsExceptions.IID through the constructor below.
        return (unknownPtr == null) ? null : new OtherCorrectionsExceptionsJCW(unknownPtr);
    }

    public static OtherCorrectionsExceptions convertComPtrToOtherCorrectionsExceptions(int p, boolean addRefPtr)
        throws ComJniException
    {
        // This is the only factory that forwards addRefPtr; the altDispatch argument it passes as
        // true is not used by the three-argument constructor, which binds to
        // OtherCorrectionsExceptions.IID instead.
        return (p == 0) ? null : new OtherCorrectionsExceptionsJCW(p, true, addRefPtr);
    }

    protected OtherCorrectionsExceptionsJCW(int p, boolean altDispatch)
        throws ComJniException
    {
        super(p, altDispatch);
    }

    protected OtherCorrectionsExceptionsJCW(int p)
        throws ComJniException
    {
        // Binds to the default interface IID; the overload below lets a caller name a different
        // IID for the same pointer.
        super(p, OtherCorrectionsExceptions.IID);
    }

    protected OtherCorrectionsExceptionsJCW(int p, Guid iid)
        throws ComJniException
    {
        super(p, iid);
    }

    protected OtherCorrectionsExceptionsJCW(IUnknown unknownPtr)
        throws ComJniException
    {
        super(unknownPtr, OtherCorrectionsExceptions.IID);
    }

    protected OtherCorrectionsExceptionsJCW(IUnknown unknownPtr, Guid iid)
        throws ComJniException
    {
        super(unknownPtr, iid);
    }

    protected OtherCorrectionsExceptionsJCW(int p, boolean altDispatch, boolean addRefPtr)
        throws ComJniException
    {
        super(p, OtherCorrectionsExceptions.IID, addRefPtr);
    }

    protected OtherCorrectionsExceptionsJCW(int p, Guid iid, boolean addRefPtr)
        throws ComJniException
    {
        super(p, iid, addRefPtr);
    }

    // translated method - getApplication
    // VTable offset - 28
    public Application getApplication()
        throws ComJniException
    {
        Application SourceRet = (Application)null;
        // Output slots in this class are built with the true flag, while the by-value name in add
        // uses false.
        Variant Result = new Variant(SourceRet, true);
        Variant[] args = { Result };

        // The callee writes its result into args[0], the only slot, so offsets and slot order must
        // match the interface's method layout.
        vtblCall(28, args, OtherCorrectionsExceptions.IID);
        // The pointer is detached from the Variant before the release loop runs; the false
        // argument is the factory's altDispatch flag.
        SourceRet = Application.
            getApplicationFromComPtr(args[0].detachUnknownPtr(), false);

        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return SourceRet;
    }

    // translated method - getCreator
    // VTable offset - 32
    public int getCreator()
        throws ComJniException
    {
        int SourceRet = 0;
        Variant Result = new Variant(SourceRet, (short)3, true);
        Variant[] args = { Result };

        vtblCall(32, args, OtherCorrectionsExceptions.IID);
        // getInt reads back the integer the callee stored in the result slot, which was created
        // with type 3 and initial value 0.
        SourceRet = args[0].getInt();

        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return SourceRet;
    }

    // translated method - Parent
    // VTable offset - 36
    public IDispatch getParent()
        throws ComJniException
    {
        IDispatch SourceRet = (IDispatch)null;
        Variant Result = new Variant(SourceRet, true);
        Variant[] args = { Result };

        vtblCall(36, args, OtherCorrectionsExceptions.IID);
        SourceRet = IDispatchJCW.
            getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);

        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return SourceRet;
    }

    // translated method - get__NewEnum
    // VTable offset - 40
    public IUnknown get_NewEnum()
        throws ComJniException
    {
        IUnknown SourceRet = (IUnknown)null;
        Variant Result = new Variant(SourceRet, true);
        Variant[] args = { Result };

        // The returned IUnknown is wrapped as-is; the caller decides which interface to query on
        // it.
        vtblCall(40, args, OtherCorrectionsExceptions.IID);
        SourceRet = IUnknownJCW.
            getIUnknownFromComPtr(args[0].detachUnknownPtr(), false);

        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return SourceRet;
    }

    // translated method - getCount
    // VTable offset - 44
    public int getCount()
        throws ComJniException
    {
        int SourceRet = 0;
        Variant Result = new Variant(SourceRet, (short)3, true);
        Variant[] args = { Result };

        // Same pattern as getCreator but at offset 44; the count comes straight from the callee
        // without any check here.
        vtblCall(44, args, OtherCorrectionsExceptions.IID);
        SourceRet = args[0].getInt();

        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return SourceRet;
    }

    // translated method - Item
    // VTable offset - 48
    public OtherCorrectionsException item(Variant[] index)
        throws ComJniException
    {
        OtherCorrectionsException SourceRet = (OtherCorrectionsException)null;
        Variant Result = new Variant(SourceRet, true);
        // With a null index array, a placeholder Variant of type 12 over null NativeMemory fills
        // the argument slot; otherwise a copy of index[0] is sent, and the result sits at args[1].
        Variant[] args = { 
			(index == null ? 
			 new Variant((NativeMemory)null, (short)12) :
			 new Variant(index[0], true)),
			Result };

        vtblCall(48, args, OtherCorrectionsExceptions.IID);
        // After the call, whatever args[0] holds is copied back into index[0], so the caller's
        // array reflects the argument as it came back from the call.
        if (index != null)
            index[0] = args[0].getVariant();
        // The result is read from args[1] because the index occupies args[0].
        SourceRet = OtherCorrectionsExceptionJCW.
            getOtherCorrectionsExceptionFromComPtr(args[1].detachUnknownPtr(), false);

        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return SourceRet;
    }

    // translated method - Add
    // VTable offset - 52
    public OtherCorrectionsException add(String name)
        throws ComJniException
    {
        OtherCorrectionsException SourceRet = (OtherCorrectionsException)null;
        Variant Result = new Variant(SourceRet, true);
        // The name goes in as a type-8 Variant with the false flag, followed by the result slot at
        // args[1].
        Variant[] args = { 
			new Variant(name, (short)8, false),
			Result };

        vtblCall(52, args, OtherCorrectionsExceptions.IID);
        SourceRet = OtherCorrectionsExceptionJCW.
            getOtherCorrectionsExceptionFromComPtr(args[1].detachUnknownPtr(), false);

        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return SourceRet;
    }

}
