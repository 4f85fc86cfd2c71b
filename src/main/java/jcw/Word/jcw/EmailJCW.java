/*
 * Wraps a raw COM pointer to a Word Email object behind the Email interface and maps each getter
 * to a vtable call on Email.IID. The factories return null for a zero pointer or a null IUnknown,
 * and otherwise forward the pointer, an optional IID and an addRef flag to IDispatchJCW. Getters
 * fill args[0] through vtblCall, wrap or read the value, and then release every Variant.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Email;
import jcw.Word.EmailAuthor;

public class EmailJCW extends IDispatchJCW implements Email, IDispatch {

    /**
     * Returns null for a zero pointer. This overload passes no IID, unlike
     * getEmailFromComPtr(int), which passes Email.IID.
     */
    public static Email getEmailFromComPtr(int comPtr, boolean addRef)
        throws ComJniException
    {
        if (comPtr == 0) {
            return null;
        }
        return new EmailJCW(comPtr, addRef);
    }

    public static Email getEmailFromComPtr(int comPtr)
        throws ComJniException
    {
        if (comPtr == 0) {
            return null;
        }
        return new EmailJCW(comPtr);
    }

    public static Email getEmailFromUnknown(IUnknown unknown)
        throws ComJniException
    {
        if (unknown == null) {
            return null;
        }
        return new EmailJCW(unknown);
    }

    /**
     * Uses the three-argument constructor, which supplies Email.IID together with the caller's
     * addRef flag.
     */
    public static Email convertComPtrToEmail(int comPtr, boolean addRef)
        throws ComJniException
    {
        if (comPtr == 0) {
            return null;
        }
        return new EmailJCW(comPtr, true, addRef);
    }

    protected EmailJCW(int comPtr, boolean addRef)
        throws ComJniException
    {
        super(comPtr, addRef);
    }

    protected EmailJCW(int comPtr)
        throws ComJniException
    {
        super(comPtr, Email.IID);
    }

    protected EmailJCW(int comPtr, Guid iid)
        throws ComJniException
    {
        super(comPtr, iid);
    }

    protected EmailJCW(IUnknown unknown)
        throws ComJniException
    {
        super(unknown, Email.IID);
    }

    protected EmailJCW(IUnknown unknown, Guid iid)
        throws ComJniException
    {
        super(unknown, iid);
    }

    protected EmailJCW(int comPtr, boolean fromDispatch, boolean addRef)
        throws ComJniException
    {
        super(comPtr, Email.IID, addRef);
    }

    protected EmailJCW(int comPtr, Guid iid, boolean addRef)
        throws ComJniException
    {
        super(comPtr, iid, addRef);
    }

    public Application getApplication()
        throws ComJniException
    {
        Application ret = (Application) null;
        Variant[] args = new Variant[1];

        args[0] = new Variant(ret, true);

        // Offsets run 28, 32, 36 and then 40 for getCurrentEmailAuthor, 4 apart in declaration
        // order.
        vtblCall(28, args, Email.IID);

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

        vtblCall(32, args, Email.IID);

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

        vtblCall(36, args, Email.IID);

        // The parent has no fixed type here, so it comes back as a plain IDispatch wrapper.
        IDispatch comRet = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return comRet;
    }

    public EmailAuthor getCurrentEmailAuthor()
        throws ComJniException
    {
        EmailAuthor ret = (EmailAuthor) null;
        Variant[] args = new Variant[1];

        args[0] = new Variant(ret, true);

        vtblCall(40, args, Email.IID);

        // The returned pointer goes to EmailAuthorJCW with addRef false, so the new EmailAuthor
        // wrapper takes over the reference. It is detached before the loop releases args.
        EmailAuthor comRet = EmailAuthorJCW.getEmailAuthorFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return comRet;
    }

}
