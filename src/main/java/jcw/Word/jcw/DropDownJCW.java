/*
 * Wraps a raw COM pointer to a Word DropDown form-field object behind the DropDown interface and
 * maps each member to a vtable call on DropDown.IID. The factories return null for a zero pointer
 * or a null IUnknown. Otherwise they choose a protected constructor that passes the pointer, an
 * optional IID and an addRef flag to IDispatchJCW. Each accessor fills a Variant array, calls
 * vtblCall with the member's offset, reads args[0] when there is a result, and then releases every
 * Variant.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.DropDown;
import jcw.Word.ListEntries;

/**
 * Keeps no state of its own; the pointer and vtblCall come from IDispatchJCW.
 */
public class DropDownJCW extends IDispatchJCW implements DropDown, IDispatch {

    /**
     * Zero means no object, so null is returned. This overload gives the base constructor no IID,
     * unlike the one-argument overload, which passes DropDown.IID.
     */
    public static DropDown getDropDownFromComPtr(int comPtr, boolean addRef)
        throws ComJniException
    {
        if (comPtr == 0) {
            return null;
        }
        return new DropDownJCW(comPtr, addRef);
    }

    public static DropDown getDropDownFromComPtr(int comPtr)
        throws ComJniException
    {
        if (comPtr == 0) {
            return null;
        }
        return new DropDownJCW(comPtr);
    }

    public static DropDown getDropDownFromUnknown(IUnknown unknown)
        throws ComJniException
    {
        if (unknown == null) {
            return null;
        }
        return new DropDownJCW(unknown);
    }

    /**
     * Goes through the three-argument constructor, which pins DropDown.IID while passing the
     * caller's addRef flag.
     */
    public static DropDown convertComPtrToDropDown(int comPtr, boolean addRef)
        throws ComJniException
    {
        if (comPtr == 0) {
            return null;
        }
        return new DropDownJCW(comPtr, true, addRef);
    }

    protected DropDownJCW(int comPtr, boolean addRef)
        throws ComJniException
    {
        super(comPtr, addRef);
    }

    protected DropDownJCW(int comPtr)
        throws ComJniException
    {
        super(comPtr, DropDown.IID);
    }

    protected DropDownJCW(int comPtr, Guid iid)
        throws ComJniException
    {
        super(comPtr, iid);
    }

    protected DropDownJCW(IUnknown unknown)
        throws ComJniException
    {
        super(unknown, DropDown.IID);
    }

    protected DropDownJCW(IUnknown unknown, Guid iid)
        throws ComJniException
    {
        super(unknown, iid);
    }

    protected DropDownJCW(int comPtr, boolean fromDispatch, boolean addRef)
        throws ComJniException
    {
        super(comPtr, DropDown.IID, addRef);
    }

    protected DropDownJCW(int comPtr, Guid iid, boolean addRef)
        throws ComJniException
    {
        super(comPtr, iid, addRef);
    }

    /**
     * The returned pointer is detached from args[0] and wrapped with addRef false, so the wrapper
     * takes over the reference from the call. This happens before the release loop runs.
     */
    public Application getApplication()
        throws ComJniException
    {
        Application ret = (Application) null;
        Variant[] args = new Variant[1];

        args[0] = new Variant(ret, true);

        // Offsets 28, 32 and 36 hold the members shared with the other Word wrappers. DropDown's
        // own members follow at 40, rising by 4.
        vtblCall(28, args, DropDown.IID);

        Application comRet = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return comRet;
    }

    public int getCreator()
        throws ComJniException
    {
        Variant[] args = new Variant[1];

        args[0] = new Variant(0, (short) 3, true);

        vtblCall(32, args, DropDown.IID);

        int comRet = args[0].getInt();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return comRet;
    }

    public IDispatch getParent()
        throws ComJniException
    {
        IDispatch ret = (IDispatch) null;
        Variant[] args = new Variant[1];

        args[0] = new Variant(ret, true);

        vtblCall(36, args, DropDown.IID);

        // The parent's type is not fixed, so a generic IDispatch wrapper is returned.
        IDispatch comRet = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return comRet;
    }

    public boolean getValid()
        throws ComJniException
    {
        Variant[] args = new Variant[1];

        // A false boolean in an out Variant receives the flag. It is read with getBoolean before
        // the Variants are released.
        args[0] = new Variant(false, true);

        vtblCall(40, args, DropDown.IID);

        boolean comRet = args[0].getBoolean();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return comRet;
    }

    public int getDefault()
        throws ComJniException
    {
        Variant[] args = new Variant[1];

        args[0] = new Variant(0, (short) 3, true);

        // Default and Value are separate int properties, at 44/48 and 52/56. Each setter uses its
        // getter's offset plus 4, and mixing them up writes the wrong property.
        vtblCall(44, args, DropDown.IID);

        int comRet = args[0].getInt();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return comRet;
    }

    public void setDefault(int value)
        throws ComJniException
    {
        Variant[] args = new Variant[1];

        args[0] = new Variant(value, (short) 3, false);

        vtblCall(48, args, DropDown.IID);

        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    public int getValue()
        throws ComJniException
    {
        Variant[] args = new Variant[1];

        args[0] = new Variant(0, (short) 3, true);

        vtblCall(52, args, DropDown.IID);

        int comRet = args[0].getInt();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return comRet;
    }

    public void setValue(int value)
        throws ComJniException
    {
        Variant[] args = new Variant[1];

        // The flag false marks an input Variant; the setter reads nothing back after the call.
        args[0] = new Variant(value, (short) 3, false);

        vtblCall(56, args, DropDown.IID);

        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    public ListEntries getListEntries()
        throws ComJniException
    {
        ListEntries ret = (ListEntries) null;
        Variant[] args = new Variant[1];

        args[0] = new Variant(ret, true);

        vtblCall(60, args, DropDown.IID);

        // The entries object is wrapped by ListEntriesJCW from the detached pointer with addRef
        // false, the same ownership handoff getApplication uses.
        ListEntries comRet = ListEntriesJCW.getListEntriesFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return comRet;
    }

}
