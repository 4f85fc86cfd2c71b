/*
 * Wraps a native COM interface pointer bound to LinkFormat.IID and exposes its link properties and
 * actions as Java methods. Static factories turn a raw pointer or an IUnknown into a wrapper,
 * returning null for a zero pointer or a null IUnknown, and the protected constructors hand the
 * pointer and interface id to IDispatchJCW. Every member method follows one sequence: fill a
 * Variant array with inputs and, for getters, a typed return slot; call vtblCall with a fixed
 * number and LinkFormat.IID; read the result out of the array; then release each Variant. The
 * numbers rise by 4 from 28 in declaration order, and each getter and its setter use adjacent
 * numbers, such as 40 and 44.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.LinkFormat;

public class LinkFormatJCW extends IDispatchJCW implements LinkFormat, IDispatch {

    /**
     * Returns null for a zero pointer instead of building a wrapper. Otherwise doAddRef goes to
     * the (int, boolean) constructor, which passes no interface id to the superclass.
     */
    public static LinkFormat getLinkFormatFromComPtr(int ptr, boolean doAddRef) throws ComJniException
    {
        return ptr==0 ? null : new LinkFormatJCW(ptr, doAddRef);
    }
    /**
     * Binds a non-zero pointer to LinkFormat.IID through the single-argument constructor; a zero
     * pointer gives null.
     */
    public static LinkFormat getLinkFormatFromComPtr(int ptr) throws ComJniException
    {
        return ptr==0 ? null : new LinkFormatJCW(ptr);
    }
    public static LinkFormat getLinkFormatFromUnknown(IUnknown punk) throws ComJniException
    {
        return punk==null ? null : new LinkFormatJCW(punk);
    }
    /**
     * Unlike getLinkFormatFromComPtr(int, boolean), this path also binds LinkFormat.IID: the
     * three-argument constructor gets true as its first flag and doAddRef as its second.
     */
    public static LinkFormat convertComPtrToLinkFormat(int ptr, boolean doAddRef) throws ComJniException
    {
        return ptr==0 ? null : new LinkFormatJCW(ptr, true, doAddRef);
    }
    protected LinkFormatJCW(int ptr, boolean doAddRef) throws ComJniException
    {
        super(ptr, doAddRef);
    }
    protected LinkFormatJCW(int ptr) throws ComJniException
    {
        super(ptr, LinkFormat.IID);
    }
    protected LinkFormatJCW(int ptr, Guid iid) throws ComJniException
    {
        super(ptr, iid);
    }
    protected LinkFormatJCW(IUnknown punk) throws ComJniException
    {
        super(punk, LinkFormat.IID);
    }
    protected LinkFormatJCW(IUnknown punk, Guid iid) throws ComJniException
    {
        super(punk, iid);
    }
    /**
     * Passes LinkFormat.IID and b2 to the superclass; convertComPtrToLinkFormat supplies its
     * doAddRef as b2.
     */
    protected LinkFormatJCW(int ptr, boolean b, boolean b2) throws ComJniException
    {
        super(ptr, LinkFormat.IID, b2);
    }
    protected LinkFormatJCW(int ptr, Guid guid, boolean doAddRef) throws ComJniException
    {
        super(ptr, guid, doAddRef);
    }

    // LinkFormat methods
    public Application getApplication() throws ComJniException
    {
        Variant[] var = new Variant[1];
        Variant retVal;
        // The return slot is a null Application Variant built with true, while setter inputs are
        // built with false; after vtblCall it carries the pointer read on the next step.
        retVal = new Variant((Application)null, true);
        var[0] = retVal;
        
        vtblCall(28, var, LinkFormat.IID);
        
        // The pointer is detached from the Variant and wrapped with doAddRef false, so the wrapper
        // keeps the reference the Variant gave up and the release loop below does not drop it.
        Application result = Application.getApplicationFromComPtr(var[0].detachUnknownPtr(), false);

        // Releases every Variant only after the result has been extracted; moving the read below
        // this loop would read released slots.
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
        
        vtblCall(32, var, LinkFormat.IID);
        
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
        
        vtblCall(36, var, LinkFormat.IID);
        
        // The detached pointer is wrapped only as a generic IDispatch, so a caller that needs a
        // specific interface must convert it.
        IDispatch result = IDispatchJCW.getIDispatchFromComPtr(var[0].detachUnknownPtr(), false);

        for (int i=0; i < var.length; i++)
        {
            var[i].release();
        }
        return result;
    }

    public boolean getAutoUpdate() throws ComJniException
    {
        Variant[] var = new Variant[1];
        Variant retVal;
        // Default retVal to VT_BOOL with value of false
        retVal = new Variant(false, true);
        var[0] = retVal;
        
        vtblCall(40, var, LinkFormat.IID);
        
        // The boolean is read from the slot that was preset to false before the call.
        boolean result = var[0].getBoolean();

        for (int i=0; i < var.length; i++)
        {
            var[i].release();
        }
        return result;
    }

    public void setAutoUpdate(boolean AutoUpdate) throws ComJniException
    {
        Variant[] var = new Variant[1];
        
        // The new value is the only element; with no return slot, the array has length one.
        var[0] = new Variant(AutoUpdate, false);
        
        vtblCall(44, var, LinkFormat.IID);
        
        for (int i=0; i < var.length; i++)
        {
            var[i].release();
        }
    }

    public String getSourceName() throws ComJniException
    {
        Variant[] var = new Variant[1];
        Variant retVal;
        // Default retVal to VT_BSTR with value of null
        retVal = new Variant((String)null, (short) 8, true);
        var[0] = retVal;
        
        vtblCall(48, var, LinkFormat.IID);
        
        // The text must be read here, before the loop below releases the Variant that holds it.
        String result = var[0].getString();

        for (int i=0; i < var.length; i++)
        {
            var[i].release();
        }
        return result;
    }

    public String getSourcePath() throws ComJniException
    {
        Variant[] var = new Variant[1];
        Variant retVal;
        // Default retVal to VT_BSTR with value of null
        retVal = new Variant((String)null, (short) 8, true);
        var[0] = retVal;
        
        vtblCall(52, var, LinkFormat.IID);
        
        String result = var[0].getString();

        for (int i=0; i < var.length; i++)
        {
            var[i].release();
        }
        return result;
    }

    public boolean getLocked() throws ComJniException
    {
        Variant[] var = new Variant[1];
        Variant retVal;
        // Default retVal to VT_BOOL with value of false
        retVal = new Variant(false, true);
        var[0] = retVal;
        
        vtblCall(56, var, LinkFormat.IID);
        
        boolean result = var[0].getBoolean();

        for (int i=0; i < var.length; i++)
        {
            var[i].release();
        }
        return result;
    }

    public void setLocked(boolean Locked) throws ComJniException
    {
        Variant[] var = new Variant[1];
        
        var[0] = new Variant(Locked, false);
        
        vtblCall(60, var, LinkFormat.IID);
        
        for (int i=0; i < var.length; i++)
        {
            var[i].release();
        }
    }

    public int getType() throws ComJniException
    {
        Variant[] var = new Variant[1];
        Variant retVal;
        // Default retVal to VT_I4 with value of 0
        retVal = new Variant(0, (short) 3, true);
        var[0] = retVal;
        
        vtblCall(64, var, LinkFormat.IID);
        
        // Reads with toInt, where the other int getters in this class use getInt.
        int result = var[0].toInt();

        for (int i=0; i < var.length; i++)
        {
            var[i].release();
        }
        return result;
    }

    public String getSourceFullName() throws ComJniException
    {
        Variant[] var = new Variant[1];
        Variant retVal;
        // Default retVal to VT_BSTR with value of null
        retVal = new Variant((String)null, (short) 8, true);
        var[0] = retVal;
        
        vtblCall(68, var, LinkFormat.IID);
        
        String result = var[0].getString();

        for (int i=0; i < var.length; i++)
        {
            var[i].release();
        }
        return result;
    }

    public void setSourceFullName(String SourceFullName) throws ComJniException
    {
        Variant[] var = new Variant[1];
        
        // SourceFullName is wrapped as a type-8 input Variant built with false; this method does
        // no null check before passing it on.
        var[0] = new Variant(SourceFullName, (short) 8, false);
        
        vtblCall(72, var, LinkFormat.IID);
        
        for (int i=0; i < var.length; i++)
        {
            var[i].release();
        }
    }

    public boolean getSavePictureWithDocument() throws ComJniException
    {
        Variant[] var = new Variant[1];
        Variant retVal;
        // Default retVal to VT_BOOL with value of false
        retVal = new Variant(false, true);
        var[0] = retVal;
        
        vtblCall(76, var, LinkFormat.IID);
        
        boolean result = var[0].getBoolean();

        for (int i=0; i < var.length; i++)
        {
            var[i].release();
        }
        return result;
    }

    public void setSavePictureWithDocument(boolean SavePictureWithDocument) throws ComJniException
    {
        Variant[] var = new Variant[1];
        
        var[0] = new Variant(SavePictureWithDocument, false);
        
        vtblCall(80, var, LinkFormat.IID);
        
        for (int i=0; i < var.length; i++)
        {
            var[i].release();
        }
    }

    public void breakLink() throws ComJniException
    {
        // With no arguments and no return slot the array is empty, so the release loop does
        // nothing and the call with 84 is the whole method.
        Variant[] var = new Variant[0];
        
        vtblCall(84, var, LinkFormat.IID);
        
        for (int i=0; i < var.length; i++)
        {
            var[i].release();
        }
    }

    public void update() throws ComJniException
    {
        // Same empty-array sequence as breakLink, using number 88.
        Variant[] var = new Variant[0];
        
        vtblCall(88, var, LinkFormat.IID);
        
        for (int i=0; i < var.length; i++)
        {
            var[i].release();
        }
    }

}
