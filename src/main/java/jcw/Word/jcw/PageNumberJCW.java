package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.PageNumber;

/**
 * Wrapper over the PageNumber COM interface. Every call goes through vtblCall with PageNumber.IID,
 * so the literal offsets must follow that interface's slot order in steps of 4.
 */
public class PageNumberJCW
    extends IDispatchJCW
    implements PageNumber, IDispatch
{
    /**
     * A zero pointer yields null rather than a wrapper.
     */
    public static PageNumber getPageNumberFromComPtr(int p, boolean altDispatch)
        throws ComJniException
    {
        return (p == 0) ? null : new PageNumberJCW(p, altDispatch);
    }

    public static PageNumber getPageNumberFromComPtr(int p)
        throws ComJniException
    {
        return (p == 0) ? null : new PageNumberJCW(p);
    }

    public static PageNumber getPageNumberFromUnknown(IUnknown unknownPtr)
        throws ComJniException
    {
        return (unknownPtr == null) ? null : new PageNumberJCW(unknownPtr);
    }

    public static PageNumber convertComPtrToPageNumber(int p, boolean addRefPtr)
        throws ComJniException
    {
        return (p == 0) ? null : new PageNumberJCW(p, true, addRefPtr);
    }

    protected PageNumberJCW(int p, boolean altDispatch)
        throws ComJniException
    {
        super(p, altDispatch);
    }

    protected PageNumberJCW(int p)
        throws ComJniException
    {
        super(p, PageNumber.IID);
    }

    protected PageNumberJCW(int p, Guid iid)
        throws ComJniException
    {
        super(p, iid);
    }

    protected PageNumberJCW(IUnknown unknownPtr)
        throws ComJniException
    {
        super(unknownPtr, PageNumber.IID);
    }

    protected PageNumberJCW(IUnknown unknownPtr, Guid iid)
        throws ComJniException
    {
        super(unknownPtr, iid);
    }

    /**
     * Only addRefPtr is forwarded, and the wrapper always binds to PageNumber.IID.
     */
    protected PageNumberJCW(int p, boolean altDispatch, boolean addRefPtr)
        throws ComJniException
    {
        super(p, PageNumber.IID, addRefPtr);
    }

    protected PageNumberJCW(int p, Guid iid, boolean addRefPtr)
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
        Variant Result = new Variant(SourceRet, true);
        Variant[] args = { Result };

        // Offset 28 is slot 7 times 4 bytes, because IUnknown and IDispatch occupy slots 0-6.
        vtblCall(28, args, PageNumber.IID);
        // Detaching before the release loop hands the returned reference to the new wrapper, so
        // the loop does not release it. A zero pointer gives null.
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

        vtblCall(32, args, PageNumber.IID);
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

        vtblCall(36, args, PageNumber.IID);
        // Parent comes back as a plain IDispatch wrapper, not a typed one.
        SourceRet = IDispatchJCW.
            getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);

        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return SourceRet;
    }

    // translated method - getIndex
    // VTable offset - 40
    public int getIndex()
        throws ComJniException
    {
        int SourceRet = 0;
        // Type 3 is VT_I4. The slot is filled by the call and read back as an int.
        Variant Result = new Variant(SourceRet, (short)3, true);
        Variant[] args = { Result };

        vtblCall(40, args, PageNumber.IID);
        SourceRet = args[0].getInt();

        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return SourceRet;
    }

    // translated method - getAlignment
    // VTable offset - 44
    public int getAlignment()
        throws ComJniException
    {
        int SourceRet = 0;
        Variant Result = new Variant(SourceRet, (short)3, true);
        Variant[] args = { Result };

        vtblCall(44, args, PageNumber.IID);
        // Read with toInt rather than getInt, unlike getIndex above.
        SourceRet = args[0].toInt();

        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return SourceRet;
    }

    // translated method - setAlignment
    // VTable offset - 48
    public void setAlignment(int RHS)
        throws ComJniException
    {
        // RHS goes in by value as VT_I4, and nothing is read back.
        Variant[] args = { 
			new Variant(RHS, (short)3, false) };

        vtblCall(48, args, PageNumber.IID);
        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return;
    }
    
    // translated method - Select
    // VTable offset - 52
    public void select()
        throws ComJniException
    {
        // No arguments and no result, so the release loop below runs zero times.
        Variant[] args = {  };

        vtblCall(52, args, PageNumber.IID);
        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return;
    }
    
    // translated method - Copy
    // VTable offset - 56
    public void copy()
        throws ComJniException
    {
        Variant[] args = {  };

        vtblCall(56, args, PageNumber.IID);
        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return;
    }
    
    // translated method - Cut
    // VTable offset - 60
    public void cut()
        throws ComJniException
    {
        Variant[] args = {  };

        vtblCall(60, args, PageNumber.IID);
        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return;
    }
    
    // translated method - Delete
    // VTable offset - 64
    public void delete()
        throws ComJniException
    {
        Variant[] args = {  };

        vtblCall(64, args, PageNumber.IID);
        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return;
    }
    
}
