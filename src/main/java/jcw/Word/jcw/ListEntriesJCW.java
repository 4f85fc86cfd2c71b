/*
 * Wraps a native collection interface bound to ListEntries.IID, returning its elements as
 * ListEntry wrappers built by ListEntryJCW.getListEntryFromComPtr. As in the other wrappers, a
 * zero pointer or a null IUnknown gives null, and the constructors bind ListEntries.IID, a
 * caller-supplied id, or no id. Each method packs inputs and a return slot into a Variant array,
 * calls vtblCall with a fixed number and ListEntries.IID, reads the result, then releases every
 * Variant. item and the two-argument add take their optional argument as a one-element array, and
 * that slot is overwritten after the call.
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
import jcw.Word.ListEntries;
import jcw.Word.ListEntry;

public class ListEntriesJCW extends IDispatchJCW implements ListEntries, IDispatch {

    public static ListEntries getListEntriesFromComPtr(int ptr, boolean doAddRef) throws ComJniException
    {
        return ptr==0 ? null : new ListEntriesJCW(ptr, doAddRef);
    }
    public static ListEntries getListEntriesFromComPtr(int ptr) throws ComJniException
    {
        return ptr==0 ? null : new ListEntriesJCW(ptr);
    }
    public static ListEntries getListEntriesFromUnknown(IUnknown punk) throws ComJniException
    {
        return punk==null ? null : new ListEntriesJCW(punk);
    }
    /**
     * Binds ListEntries.IID and forwards doAddRef, unlike getListEntriesFromComPtr(int, boolean),
     * which passes no interface id.
     */
    public static ListEntries convertComPtrToListEntries(int ptr, boolean doAddRef) throws ComJniException
    {
        return ptr==0 ? null : new ListEntriesJCW(ptr, true, doAddRef);
    }
    protected ListEntriesJCW(int ptr, boolean doAddRef) throws ComJniException
    {
        super(ptr, doAddRef);
    }
    protected ListEntriesJCW(int ptr) throws ComJniException
    {
        super(ptr, ListEntries.IID);
    }
    protected ListEntriesJCW(int ptr, Guid iid) throws ComJniException
    {
        super(ptr, iid);
    }
    protected ListEntriesJCW(IUnknown punk) throws ComJniException
    {
        super(punk, ListEntries.IID);
    }
    protected ListEntriesJCW(IUnknown punk, Guid iid) throws ComJniException
    {
        super(punk, iid);
    }
    protected ListEntriesJCW(int ptr, boolean b, boolean b2) throws ComJniException
    {
        super(ptr, ListEntries.IID, b2);
    }
    protected ListEntriesJCW(int ptr, Guid guid, boolean doAddRef) throws ComJniException
    {
        super(ptr, guid, doAddRef);
    }

    // ListEntries methods
    public Application getApplication() throws ComJniException
    {
        Variant[] var = new Variant[1];
        Variant retVal;
        retVal = new Variant((Application)null, true);
        var[0] = retVal;
        
        vtblCall(28, var, ListEntries.IID);
        
        // Detaching before the release loop and wrapping with doAddRef false leaves the
        // Application wrapper holding the reference the Variant gave up.
        Application result = Application.getApplicationFromComPtr(var[0].detachUnknownPtr(), false);

        for (int i=0; i < var.length; i++)
        {
            var[i].release();
        }
        return result;
    }

    public int getCreator() throws ComJniException
    {
        Variant[] var = new Variant[1];
        Variant retVal;
        // Default retVal to VT_I4 with value of 0
        retVal = new Variant(0, (short) 3, true);
        var[0] = retVal;
        
        vtblCall(32, var, ListEntries.IID);
        
        int result = var[0].getInt();

        for (int i=0; i < var.length; i++)
        {
            var[i].release();
        }
        return result;
    }

    public IDispatch getParent() throws ComJniException
    {
        Variant[] var = new Variant[1];
        Variant retVal;
        retVal = new Variant((IDispatch)null, true);
        var[0] = retVal;
        
        vtblCall(36, var, ListEntries.IID);
        
        IDispatch result = IDispatchJCW.getIDispatchFromComPtr(var[0].detachUnknownPtr(), false);

        for (int i=0; i < var.length; i++)
        {
            var[i].release();
        }
        return result;
    }

    /**
     * Returns the enumerator only as a generic IUnknown wrapper around the detached pointer;
     * nothing here iterates it.
     */
    public IUnknown get_NewEnum() throws ComJniException
    {
        Variant[] var = new Variant[1];
        Variant retVal;
        retVal = new Variant((IUnknown)null, true);
        var[0] = retVal;
        
        vtblCall(40, var, ListEntries.IID);
        
        IUnknown result = IUnknownJCW.getIUnknownFromComPtr(var[0].detachUnknownPtr(), false);

        for (int i=0; i < var.length; i++)
        {
            var[i].release();
        }
        return result;
    }

    public int getCount() throws ComJniException
    {
        Variant[] var = new Variant[1];
        Variant retVal;
        // Default retVal to VT_I4 with value of 0
        retVal = new Variant(0, (short) 3, true);
        var[0] = retVal;
        
        vtblCall(44, var, ListEntries.IID);
        
        int result = var[0].getInt();

        for (int i=0; i < var.length; i++)
        {
            var[i].release();
        }
        return result;
    }

    /**
     * Only Args[0] is used. A null array sends a null type-12 Variant in its place, and an empty
     * array throws ArrayIndexOutOfBoundsException when Args[0] is read.
     */
    public ListEntry item(Variant[] Args) throws ComJniException
    {
        Variant[] var = new Variant[2];
        Variant retVal;
        retVal = new Variant((ListEntry)null, true);
        var[0] = (Args==null) ? new Variant((NativeMemory)null, (short) 12) : new Variant(Args[0], true);
        var[1] = retVal;
        
        vtblCall(48, var, ListEntries.IID);
        
        // Copies what var[0] holds after the call back into the caller's Args[0]; this must happen
        // before the release loop runs.
        if (Args!=null) Args[0] = var[0].getVariant();

        // The return slot comes after the argument, so the pointer is detached from var[1] rather
        // than var[0].
        ListEntry result = ListEntryJCW.getListEntryFromComPtr(var[1].detachUnknownPtr(), false);

        for (int i=0; i < var.length; i++)
        {
            var[i].release();
        }
        return result;
    }

    /**
     * The index slot is filled with Variant.createNoParam(), so only the name is supplied; both
     * add overloads call number 52 with the same three-slot layout.
     */
    public ListEntry add(String Name) throws ComJniException
    {
        Variant[] var = new Variant[3];
        Variant retVal;
        retVal = new Variant((ListEntry)null, true);
        var[0] = new Variant(Name, (short) 8, false);
        var[1] = new Variant(Variant.createNoParam(), true);
        var[2] = retVal;
        
        vtblCall(52, var, ListEntries.IID);
        
        ListEntry result = ListEntryJCW.getListEntryFromComPtr(var[2].detachUnknownPtr(), false);

        for (int i=0; i < var.length; i++)
        {
            var[i].release();
        }
        return result;
    }

    public ListEntry add(String Name, Variant[] Index) throws ComJniException
    {
        Variant[] var = new Variant[3];
        Variant retVal;
        retVal = new Variant((ListEntry)null, true);
        var[0] = new Variant(Name, (short) 8, false);
        // A null Index sends a null type-12 Variant, not the createNoParam value used by
        // add(String). Otherwise Index[0] is passed in and replaced after the call with the slot's
        // value.
        var[1] = (Index==null) ? new Variant((NativeMemory)null, (short) 12) : new Variant(Index[0], true);
        var[2] = retVal;
        
        vtblCall(52, var, ListEntries.IID);
        
        if (Index!=null) Index[0] = var[1].getVariant();

        // The ListEntry pointer comes from var[2], after the name and index slots.
        ListEntry result = ListEntryJCW.getListEntryFromComPtr(var[2].detachUnknownPtr(), false);

        for (int i=0; i < var.length; i++)
        {
            var[i].release();
        }
        return result;
    }

    public void clear() throws ComJniException
    {
        // No arguments and no result, so the release loop runs zero times.
        Variant[] var = new Variant[0];
        
        vtblCall(56, var, ListEntries.IID);
        
        for (int i=0; i < var.length; i++)
        {
            var[i].release();
        }
    }

}
