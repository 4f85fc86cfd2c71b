/*
 * Wraps a native interface bound to ListEntry.IID for one entry of the collection that
 * ListEntriesJCW hands out through getListEntryFromComPtr. Factories return null for a zero
 * pointer or a null IUnknown, and otherwise choose a constructor that binds ListEntry.IID, a
 * caller-supplied id, or no id. Each accessor builds a Variant array holding an input or a typed
 * return slot, calls vtblCall with a fixed number and ListEntry.IID, reads the result, and
 * releases every Variant. getName and setName use the adjacent numbers 44 and 48.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.ListEntry;

public class ListEntryJCW extends IDispatchJCW implements ListEntry, IDispatch {

    /**
     * Called by ListEntriesJCW with doAddRef false on detached pointers, so the new wrapper adopts
     * the reference without adding one.
     */
    public static ListEntry getListEntryFromComPtr(int ptr, boolean doAddRef) throws ComJniException
    {
        return ptr==0 ? null : new ListEntryJCW(ptr, doAddRef);
    }
    public static ListEntry getListEntryFromComPtr(int ptr) throws ComJniException
    {
        return ptr==0 ? null : new ListEntryJCW(ptr);
    }
    public static ListEntry getListEntryFromUnknown(IUnknown punk) throws ComJniException
    {
        return punk==null ? null : new ListEntryJCW(punk);
    }
    /**
     * Also binds ListEntry.IID, which getListEntryFromComPtr(int, boolean) does not; true goes to
     * the first flag and doAddRef to the second.
     */
    public static ListEntry convertComPtrToListEntry(int ptr, boolean doAddRef) throws ComJniException
    {
        return ptr==0 ? null : new ListEntryJCW(ptr, true, doAddRef);
    }
    protected ListEntryJCW(int ptr, boolean doAddRef) throws ComJniException
    {
        super(ptr, doAddRef);
    }
    protected ListEntryJCW(int ptr) throws ComJniException
    {
        super(ptr, ListEntry.IID);
    }
    protected ListEntryJCW(int ptr, Guid iid) throws ComJniException
    {
        super(ptr, iid);
    }
    protected ListEntryJCW(IUnknown punk) throws ComJniException
    {
        super(punk, ListEntry.IID);
    }
    protected ListEntryJCW(IUnknown punk, Guid iid) throws ComJniException
    {
        super(punk, iid);
    }
    protected ListEntryJCW(int ptr, boolean b, boolean b2) throws ComJniException
    {
        super(ptr, ListEntry.IID, b2);
    }
    protected ListEntryJCW(int ptr, Guid guid, boolean doAddRef) throws ComJniException
    {
        super(ptr, guid, doAddRef);
    }

    // ListEntry methods
    public Application getApplication() throws ComJniException
    {
        Variant[] var = new Variant[1];
        Variant retVal;
        retVal = new Variant((Application)null, true);
        var[0] = retVal;
        
        vtblCall(28, var, ListEntry.IID);
        
        // Detaching before the release loop keeps the reference alive in the Application wrapper
        // created with doAddRef false.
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
        
        vtblCall(32, var, ListEntry.IID);
        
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
        
        vtblCall(36, var, ListEntry.IID);
        
        // Wraps the parent only as a generic IDispatch around the detached pointer.
        IDispatch result = IDispatchJCW.getIDispatchFromComPtr(var[0].detachUnknownPtr(), false);

        for (int i=0; i < var.length; i++)
        {
            var[i].release();
        }
        return result;
    }

    public int getIndex() throws ComJniException
    {
        Variant[] var = new Variant[1];
        Variant retVal;
        // Default retVal to VT_I4 with value of 0
        retVal = new Variant(0, (short) 3, true);
        var[0] = retVal;
        
        vtblCall(40, var, ListEntry.IID);
        
        // Reads the index with getInt from the slot that was preset to 0 before the call.
        int result = var[0].getInt();

        for (int i=0; i < var.length; i++)
        {
            var[i].release();
        }
        return result;
    }

    public String getName() throws ComJniException
    {
        Variant[] var = new Variant[1];
        Variant retVal;
        // Default retVal to VT_BSTR with value of null
        retVal = new Variant((String)null, (short) 8, true);
        var[0] = retVal;
        
        vtblCall(44, var, ListEntry.IID);
        
        // Reads the name before the release loop below releases its Variant.
        String result = var[0].getString();

        for (int i=0; i < var.length; i++)
        {
            var[i].release();
        }
        return result;
    }

    public void setName(String Name) throws ComJniException
    {
        Variant[] var = new Variant[1];
        
        // Name goes in as a type-8 input Variant built with false; a null name is passed on
        // without a check.
        var[0] = new Variant(Name, (short) 8, false);
        
        vtblCall(48, var, ListEntry.IID);
        
        for (int i=0; i < var.length; i++)
        {
            var[i].release();
        }
    }

    public void delete() throws ComJniException
    {
        // The empty array means the call with 52 is the method's only effect, and the release loop
        // does nothing.
        Variant[] var = new Variant[0];
        
        vtblCall(52, var, ListEntry.IID);
        
        for (int i=0; i < var.length; i++)
        {
            var[i].release();
        }
    }

}
