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
import jcw.Word.PageNumber;
import jcw.Word.PageNumbers;

/**
 * Wrapper over the PageNumbers COM interface. Calls go through vtblCall with PageNumbers.IID at
 * offsets 28 to 116 in steps of 4, one slot per accessor. Each offset is a fixed slot in that
 * interface and does not depend on where the method sits in this file.
 */
public class PageNumbersJCW
    extends IDispatchJCW
    implements PageNumbers, IDispatch
{
    /**
     * Zero pointers map to null. The other factories do the same for 0 or a null IUnknown.
     */
    public static PageNumbers getPageNumbersFromComPtr(int p, boolean altDispatch)
        throws ComJniException
    {
        return (p == 0) ? null : new PageNumbersJCW(p, altDispatch);
    }

    public static PageNumbers getPageNumbersFromComPtr(int p)
        throws ComJniException
    {
        return (p == 0) ? null : new PageNumbersJCW(p);
    }

    public static PageNumbers getPageNumbersFromUnknown(IUnknown unknownPtr)
        throws ComJniException
    {
        return (unknownPtr == null) ? null : new PageNumbersJCW(unknownPtr);
    }

    public static PageNumbers convertComPtrToPageNumbers(int p, boolean addRefPtr)
        throws ComJniException
    {
        // Forwards addRefPtr, and the wrapper always binds to PageNumbers.IID.
        return (p == 0) ? null : new PageNumbersJCW(p, true, addRefPtr);
    }

    protected PageNumbersJCW(int p, boolean altDispatch)
        throws ComJniException
    {
        super(p, altDispatch);
    }

    protected PageNumbersJCW(int p)
        throws ComJniException
    {
        super(p, PageNumbers.IID);
    }

    protected PageNumbersJCW(int p, Guid iid)
        throws ComJniException
    {
        super(p, iid);
    }

    protected PageNumbersJCW(IUnknown unknownPtr)
        throws ComJniException
    {
        super(unknownPtr, PageNumbers.IID);
    }

    protected PageNumbersJCW(IUnknown unknownPtr, Guid iid)
        throws ComJniException
    {
        super(unknownPtr, iid);
    }

    protected PageNumbersJCW(int p, boolean altDispatch, boolean addRefPtr)
        throws ComJniException
    {
        super(p, PageNumbers.IID, addRefPtr);
    }

    protected PageNumbersJCW(int p, Guid iid, boolean addRefPtr)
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

        // Offset 28 is slot 7 times 4 bytes, because IUnknown and IDispatch use slots 0-6.
        vtblCall(28, args, PageNumbers.IID);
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

        vtblCall(32, args, PageNumbers.IID);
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

        vtblCall(36, args, PageNumbers.IID);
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

        vtblCall(40, args, PageNumbers.IID);
        // The enumerator comes back as a bare IUnknown wrapper. Detaching first keeps the release
        // loop from dropping it.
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

        vtblCall(44, args, PageNumbers.IID);
        SourceRet = args[0].getInt();

        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return SourceRet;
    }

    // translated method - getNumberStyle
    // VTable offset - 48
    public int getNumberStyle()
        throws ComJniException
    {
        int SourceRet = 0;
        Variant Result = new Variant(SourceRet, (short)3, true);
        Variant[] args = { Result };

        vtblCall(48, args, PageNumbers.IID);
        // Read with toInt, as in getChapterPageSeparator; the other int getters here use getInt.
        SourceRet = args[0].toInt();

        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return SourceRet;
    }

    // translated method - setNumberStyle
    // VTable offset - 52
    public void setNumberStyle(int RHS)
        throws ComJniException
    {
        // Setters pass RHS by value as VT_I4 and read nothing back.
        Variant[] args = { 
			new Variant(RHS, (short)3, false) };

        vtblCall(52, args, PageNumbers.IID);
        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return;
    }
    
    // translated method - getIncludeChapterNumber
    // VTable offset - 56
    public boolean getIncludeChapterNumber()
        throws ComJniException
    {
        boolean SourceRet = false;
        Variant Result = new Variant(SourceRet, true);
        Variant[] args = { Result };

        vtblCall(56, args, PageNumbers.IID);
        SourceRet = args[0].getBoolean();

        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return SourceRet;
    }

    // translated method - setIncludeChapterNumber
    // VTable offset - 60
    public void setIncludeChapterNumber(boolean RHS)
        throws ComJniException
    {
        // The boolean is passed by value, and nothing is read back.
        Variant[] args = { 
			new Variant(RHS, false) };

        vtblCall(60, args, PageNumbers.IID);
        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return;
    }
    
    // translated method - getHeadingLevelForChapter
    // VTable offset - 64
    public int getHeadingLevelForChapter()
        throws ComJniException
    {
        int SourceRet = 0;
        Variant Result = new Variant(SourceRet, (short)3, true);
        Variant[] args = { Result };

        vtblCall(64, args, PageNumbers.IID);
        SourceRet = args[0].getInt();

        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return SourceRet;
    }

    // translated method - setHeadingLevelForChapter
    // VTable offset - 68
    public void setHeadingLevelForChapter(int RHS)
        throws ComJniException
    {
        Variant[] args = { 
			new Variant(RHS, (short)3, false) };

        vtblCall(68, args, PageNumbers.IID);
        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return;
    }
    
    // translated method - getChapterPageSeparator
    // VTable offset - 72
    public int getChapterPageSeparator()
        throws ComJniException
    {
        int SourceRet = 0;
        Variant Result = new Variant(SourceRet, (short)3, true);
        Variant[] args = { Result };

        vtblCall(72, args, PageNumbers.IID);
        SourceRet = args[0].toInt();

        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return SourceRet;
    }

    // translated method - setChapterPageSeparator
    // VTable offset - 76
    public void setChapterPageSeparator(int RHS)
        throws ComJniException
    {
        Variant[] args = { 
			new Variant(RHS, (short)3, false) };

        vtblCall(76, args, PageNumbers.IID);
        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return;
    }
    
    // translated method - getRestartNumberingAtSection
    // VTable offset - 80
    public boolean getRestartNumberingAtSection()
        throws ComJniException
    {
        boolean SourceRet = false;
        Variant Result = new Variant(SourceRet, true);
        Variant[] args = { Result };

        vtblCall(80, args, PageNumbers.IID);
        SourceRet = args[0].getBoolean();

        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return SourceRet;
    }

    // translated method - setRestartNumberingAtSection
    // VTable offset - 84
    public void setRestartNumberingAtSection(boolean RHS)
        throws ComJniException
    {
        Variant[] args = { 
			new Variant(RHS, false) };

        vtblCall(84, args, PageNumbers.IID);
        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return;
    }
    
    // translated method - getStartingNumber
    // VTable offset - 88
    public int getStartingNumber()
        throws ComJniException
    {
        int SourceRet = 0;
        Variant Result = new Variant(SourceRet, (short)3, true);
        Variant[] args = { Result };

        vtblCall(88, args, PageNumbers.IID);
        SourceRet = args[0].getInt();

        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return SourceRet;
    }

    // translated method - setStartingNumber
    // VTable offset - 92
    public void setStartingNumber(int RHS)
        throws ComJniException
    {
        Variant[] args = { 
			new Variant(RHS, (short)3, false) };

        vtblCall(92, args, PageNumbers.IID);
        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return;
    }
    
    // translated method - getShowFirstPageNumber
    // VTable offset - 96
    public boolean getShowFirstPageNumber()
        throws ComJniException
    {
        boolean SourceRet = false;
        Variant Result = new Variant(SourceRet, true);
        Variant[] args = { Result };

        vtblCall(96, args, PageNumbers.IID);
        SourceRet = args[0].getBoolean();

        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return SourceRet;
    }

    // translated method - setShowFirstPageNumber
    // VTable offset - 100
    public void setShowFirstPageNumber(boolean RHS)
        throws ComJniException
    {
        Variant[] args = { 
			new Variant(RHS, false) };

        vtblCall(100, args, PageNumbers.IID);
        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return;
    }
    
    // translated method - Item
    // VTable offset - 104
    public PageNumber item(int index)
        throws ComJniException
    {
        PageNumber SourceRet = (PageNumber)null;
        Variant Result = new Variant(SourceRet, true);
        Variant[] args = { 
			new Variant(index, (short)3, false),
			Result };

        vtblCall(104, args, PageNumbers.IID);
        SourceRet = PageNumberJCW.
            getPageNumberFromComPtr(args[1].detachUnknownPtr(), false);

        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return SourceRet;
    }

    // translated method - Add
    // VTable offset - 108
    public PageNumber add()
        throws ComJniException
    {
        PageNumber SourceRet = (PageNumber)null;
        Variant Result = new Variant(SourceRet, true);
        // add() fills both optional parameters with createNoParam markers, so the call sees them
        // as omitted. The result is the third slot, read from args[2].
        Variant[] args = { 
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			Result };

        vtblCall(108, args, PageNumbers.IID);
        // Detached before the release loop, so the wrapper keeps the returned reference and the
        // loop does not release it.
        SourceRet = PageNumberJCW.
            getPageNumberFromComPtr(args[2].detachUnknownPtr(), false);

        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return SourceRet;
    }

    public PageNumber add(Variant[] position)
        throws ComJniException
    {
        PageNumber SourceRet = (PageNumber)null;
        Variant Result = new Variant(SourceRet, true);
        // A null position array sends a null VT_VARIANT pointer, not the omitted marker used by
        // add(). boolRelative is always sent as omitted. Only position[0] is used, so an empty
        // array throws.
        Variant[] args = { 
			(position == null ? 
			 new Variant((NativeMemory)null, (short)12) :
			 new Variant(position[0], true)),
			new Variant(Variant.createNoParam(), true),
			Result };

        // This is the same slot 108 as add(). The overloads differ only in what the first two
        // arguments carry.
        vtblCall(108, args, PageNumbers.IID);
        // position[0] is replaced with the value read back after the call.
        if (position != null)
            position[0] = args[0].getVariant();
        SourceRet = PageNumberJCW.
            getPageNumberFromComPtr(args[2].detachUnknownPtr(), false);

        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return SourceRet;
    }

    public PageNumber add(Variant[] position, Variant[] boolRelative)
        throws ComJniException
    {
        PageNumber SourceRet = (PageNumber)null;
        Variant Result = new Variant(SourceRet, true);
        // Both optional arguments follow the same rule. A null array sends a null pointer of type
        // 12; otherwise only element 0 is passed and is then overwritten with the value read back.
        // The order is position, boolRelative, result.
        Variant[] args = { 
			(position == null ? 
			 new Variant((NativeMemory)null, (short)12) :
			 new Variant(position[0], true)),
			(boolRelative == null ? 
			 new Variant((NativeMemory)null, (short)12) :
			 new Variant(boolRelative[0], true)),
			Result };

        vtblCall(108, args, PageNumbers.IID);
        if (position != null)
            position[0] = args[0].getVariant();
        if (boolRelative != null)
            boolRelative[0] = args[1].getVariant();
        SourceRet = PageNumberJCW.
            getPageNumberFromComPtr(args[2].detachUnknownPtr(), false);

        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return SourceRet;
    }

    // translated method - getDoubleQuote
    // VTable offset - 112
    public boolean getDoubleQuote()
        throws ComJniException
    {
        boolean SourceRet = false;
        Variant Result = new Variant(SourceRet, true);
        Variant[] args = { Result };

        vtblCall(112, args, PageNumbers.IID);
        SourceRet = args[0].getBoolean();

        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return SourceRet;
    }

    // translated method - setDoubleQuote
    // VTable offset - 116
    public void setDoubleQuote(boolean RHS)
        throws ComJniException
    {
        Variant[] args = { 
			new Variant(RHS, false) };

        vtblCall(116, args, PageNumbers.IID);
        // ref-counted objects ref-count sources of object parameters
        for (int i = 0; i < args.length; i++) args[i].release();
        return;
    }
    
}
