/*
 * Wraps a raw COM pointer to a Word EmailAuthor object behind the EmailAuthor interface and
 * answers each getter with a vtable call on EmailAuthor.IID. The factories return null for a zero
 * pointer or a null IUnknown. Otherwise they pass the pointer, an optional IID and an addRef flag
 * through a protected constructor to IDispatchJCW. Each getter puts an empty out Variant in
 * args[0], calls vtblCall with the member's offset, reads the result and then releases the
 * Variants.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.EmailAuthor;
import jcw.Word.Style;

public class EmailAuthorJCW extends IDispatchJCW implements EmailAuthor, IDispatch {

    /**
     * Zero stands for no object and yields null. This overload gives the base constructor no IID.
     */
    public static EmailAuthor getEmailAuthorFromComPtr(int comPtr, boolean addRef)
        throws ComJniException
    {
        if (comPtr == 0) {
            return null;
        }
        return new EmailAuthorJCW(comPtr, addRef);
    }

    public static EmailAuthor getEmailAuthorFromComPtr(int comPtr)
        throws ComJniException
    {
        if (comPtr == 0) {
            return null;
        }
        return new EmailAuthorJCW(comPtr);
    }

    public static EmailAuthor getEmailAuthorFromUnknown(IUnknown unknown)
        throws ComJniException
    {
        if (unknown == null) {
            return null;
        }
        return new EmailAuthorJCW(unknown);
    }

    /**
     * Uses the three-argument constructor, which fixes EmailAuthor.IID and forwards the caller's
     * addRef flag.
     */
    public static EmailAuthor convertComPtrToEmailAuthor(int comPtr, boolean addRef)
        throws ComJniException
    {
        if (comPtr == 0) {
            return null;
        }
        return new EmailAuthorJCW(comPtr, true, addRef);
    }

    protected EmailAuthorJCW(int comPtr, boolean addRef)
        throws ComJniException
    {
        super(comPtr, addRef);
    }

    protected EmailAuthorJCW(int comPtr)
        throws ComJniException
    {
        super(comPtr, EmailAuthor.IID);
    }

    protected EmailAuthorJCW(int comPtr, Guid iid)
        throws ComJniException
    {
        super(comPtr, iid);
    }

    protected EmailAuthorJCW(IUnknown unknown)
        throws ComJniException
    {
        super(unknown, EmailAuthor.IID);
    }

    protected EmailAuthorJCW(IUnknown unknown, Guid iid)
        throws ComJniException
    {
        super(unknown, iid);
    }

    protected EmailAuthorJCW(int comPtr, boolean fromDispatch, boolean addRef)
        throws ComJniException
    {
        super(comPtr, EmailAuthor.IID, addRef);
    }

    protected EmailAuthorJCW(int comPtr, Guid iid, boolean addRef)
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

        // The object pointers that Application, Parent and Style return are detached and wrapped
        // with addRef false, so each wrapper takes over the reference the call produced.
        vtblCall(28, args, EmailAuthor.IID);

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

        // Offsets 28, 32, 36 and 40 follow declaration order, 4 apart. A different offset would
        // call a different member.
        vtblCall(32, args, EmailAuthor.IID);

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

        vtblCall(36, args, EmailAuthor.IID);

        IDispatch comRet = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return comRet;
    }

    public Style getStyle()
        throws ComJniException
    {
        Style ret = (Style) null;
        Variant[] args = new Variant[1];

        args[0] = new Variant(ret, true);

        vtblCall(40, args, EmailAuthor.IID);

        // The only EmailAuthor-specific member, at offset 40. StyleJCW wraps the returned pointer
        // before the release loop frees the Variant.
        Style comRet = StyleJCW.getStyleFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return comRet;
    }

}
