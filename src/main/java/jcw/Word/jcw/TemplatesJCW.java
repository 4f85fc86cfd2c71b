/*
 * Wraps a COM collection requested as Templates.IID: it reports its application, creator, parent
 * and count, returns an enumerator, and returns single members as Template wrappers. Factories
 * turn a raw pointer or an IUnknown into a TemplatesJCW, and return null for a zero pointer or a
 * null object. Each accessor fills a Variant array with inputs before the output slot, calls
 * vtblCall with its slot number, reads the output and releases every Variant. Object results are
 * wrapped from a detached pointer without an added reference.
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
import jcw.Word.Template;
import jcw.Word.Templates;

/**
 * Slots run from 28 to 48 in steps of 4; here getCount comes before get_NewEnum, the reverse of
 * the Tasks collection's order, so slot numbers cannot be copied between the two classes.
 */
public class TemplatesJCW extends IDispatchJCW implements Templates, IDispatch {
    //starting at base dispatch index 28
    public static Templates getTemplatesFromComPtr(int iface, boolean doAddRef) throws ComJniException {
        // Only a zero pointer gives null; doAddRef goes to the base unchanged and no IID is
        // requested.
        return iface == 0L ? null : new TemplatesJCW(iface, doAddRef);
    }

    public static Templates getTemplatesFromComPtr(int iface) throws ComJniException {
        return iface == 0L ? null : new TemplatesJCW(iface);
    }

    public static Templates getTemplatesFromUnknown(IUnknown unk) throws ComJniException {
        return unk == null ? null : new TemplatesJCW(unk);
    }

    public static Templates convertComPtrToTemplates(int iface, boolean doAddRef) throws ComJniException {
        // The literal true only selects the constructor that pairs Templates.IID with doAddRef;
        // its value is never read.
        return iface == 0L ? null : new TemplatesJCW(iface, true, doAddRef);
    }

    protected TemplatesJCW(int iface, boolean doAddRef) throws ComJniException {
        super(iface, doAddRef);
    }

    protected TemplatesJCW(int iface) throws ComJniException {
        super(iface, Templates.IID);
    }

    protected TemplatesJCW(int iface, Guid desiredIid) throws ComJniException {
        super(iface, desiredIid);
    }

    protected TemplatesJCW(IUnknown unk) throws ComJniException {
        super(unk, Templates.IID);
    }

    protected TemplatesJCW(IUnknown unk, Guid desiredIid) throws ComJniException {
        super(unk, desiredIid);
    }

    protected TemplatesJCW(int iface, boolean dummy, boolean doAddRef) throws ComJniException {
        super(iface, Templates.IID, doAddRef);
    }

    protected TemplatesJCW(int iface, Guid desiredIid, boolean doAddRef) throws ComJniException {
        super(iface, desiredIid, doAddRef);
    }

    @Override
    public Application getApplication() throws ComJniException {
        var _propRetVal = (Application) null;
        var _disArgs = new Variant[] { new Variant(_propRetVal, true) };

        vtblCall(28, _disArgs, Templates.IID);

        // The pointer is detached from the Variant before the release loop, and false stops the
        // factory from adding a reference.
        Application _retVal = Application.getApplicationFromComPtr(_disArgs[0].detachUnknownPtr(), false);

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }

    @Override
    public int getCreator() throws ComJniException {
        var _disArgs = new Variant[] { new Variant(0, (short) 3, true) };

        vtblCall(32, _disArgs, Templates.IID);

        // The out slot starts as 0 with type code 3, and getInt reads what the call stores.
        var _retVal = _disArgs[0].getInt();

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }

    @Override
    public IDispatch getParent() throws ComJniException {
        var _propRetVal = (IDispatch) null;
        var _disArgs = new Variant[] { new Variant(_propRetVal, true) };

        vtblCall(36, _disArgs, Templates.IID);

        IDispatch _retVal = IDispatchJCW.getIDispatchFromComPtr(_disArgs[0].detachUnknownPtr(), false);

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }

    @Override
    public int getCount() throws ComJniException {
        var _disArgs = new Variant[] { new Variant(0, (short) 3, true) };

        vtblCall(40, _disArgs, Templates.IID);

        var _retVal = _disArgs[0].getInt();

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }

    @Override
    public IUnknown get_NewEnum() throws ComJniException {
        var _propRetVal = (IUnknown) null;
        var _disArgs = new Variant[] { new Variant(_propRetVal, true) };

        vtblCall(44, _disArgs, Templates.IID);

        // The enumerator is wrapped as a bare IUnknown; a zero pointer gives null.
        IUnknown _retVal = IUnknownJCW.getIUnknownFromComPtr(_disArgs[0].detachUnknownPtr(), false);

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }

    /**
     * index[0] goes in by reference and is replaced by the value the call leaves in slot 0. A null
     * array sends an empty Variant with type code 12 and skips the write-back; an empty array
     * fails at index[0].
     */
    @Override
    public Template item(Variant[] index) throws ComJniException {
        var _argcount = 1;
        var _index = 0;

        var _propRetVal = (Template) null;
        var _disArgs = new Variant[_argcount + 1];

        _disArgs[_index++] = index == null ?
                new Variant((NativeMemory) null, (short) 12) :
                new Variant(index[0], true);

        _disArgs[_index++] = new Variant(_propRetVal, true);

        vtblCall(48, _disArgs, Templates.IID);

        if (index != null)
            index[0] = _disArgs[0].getVariant();

        // The member is read from slot 1, after the index, and wrapped by TemplateJCW without an
        // added reference; a zero pointer yields null.
        Template _retVal = TemplateJCW.getTemplateFromComPtr(_disArgs[1].detachUnknownPtr(), false);

        // Releases both slots, including the index Variant after its value was copied back into
        // the caller's array.
        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }
}
