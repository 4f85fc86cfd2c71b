/*
 * Wraps a COM collection interface requested as Tasks.IID, so Java code can read its properties,
 * fetch single members and run its two methods. Static factories turn a raw interface pointer or
 * an IUnknown into a TasksJCW, and return null for a zero pointer or a null object. Every accessor
 * follows the same steps: fill a Variant array with inputs first and the output slot last, call
 * vtblCall with that member's slot number, read the output, then release every Variant. Object
 * results are wrapped by the matching factory with doAddRef false, after their pointer is detached
 * from the Variant.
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
import jcw.Word.Task;
import jcw.Word.Tasks;

/**
 * Each member passes its own slot number, 4 above the previous member's in the order written, so a
 * wrong or reordered value reaches a different native member without any error.
 */
public class TasksJCW extends IDispatchJCW implements Tasks, IDispatch {
    //starting at base dispatch index 28
    public static Tasks getTasksFromComPtr(int iface, boolean doAddRef) throws ComJniException {
        // The int pointer is widened and compared with 0L, so only a zero pointer gives null;
        // doAddRef goes to the base unchanged and no IID is requested.
        return iface == 0L ? null : new TasksJCW(iface, doAddRef);
    }

    public static Tasks getTasksFromComPtr(int iface) throws ComJniException {
        return iface == 0L ? null : new TasksJCW(iface);
    }

    public static Tasks getTasksFromUnknown(IUnknown unk) throws ComJniException {
        return unk == null ? null : new TasksJCW(unk);
    }

    /**
     * The literal true only selects the three-argument constructor that pairs Tasks.IID with
     * doAddRef; that constructor never reads the value.
     */
    public static Tasks convertComPtrToTasks(int iface, boolean doAddRef) throws ComJniException {
        return iface == 0L ? null : new TasksJCW(iface, true, doAddRef);
    }

    protected TasksJCW(int iface, boolean doAddRef) throws ComJniException {
        super(iface, doAddRef);
    }

    protected TasksJCW(int iface) throws ComJniException {
        super(iface, Tasks.IID);
    }

    protected TasksJCW(int iface, Guid desiredIid) throws ComJniException {
        super(iface, desiredIid);
    }

    protected TasksJCW(IUnknown unk) throws ComJniException {
        super(unk, Tasks.IID);
    }

    protected TasksJCW(IUnknown unk, Guid desiredIid) throws ComJniException {
        super(unk, desiredIid);
    }

    protected TasksJCW(int iface, boolean dummy, boolean doAddRef) throws ComJniException {
        super(iface, Tasks.IID, doAddRef);
    }

    protected TasksJCW(int iface, Guid desiredIid, boolean doAddRef) throws ComJniException {
        super(iface, desiredIid, doAddRef);
    }

    @Override
    public Application getApplication() throws ComJniException {
        var _propRetVal = (Application) null;
        var _disArgs = new Variant[] { new Variant(_propRetVal, true) };

        // Slot 0 is both the only argument and the output; its true flag marks it as an out slot,
        // as in the retval slots elsewhere.
        vtblCall(28, _disArgs, Tasks.IID);

        // The pointer is detached from the Variant before the release loop runs, and false tells
        // the factory not to add a reference, so the wrapper holds the reference the call
        // returned; a zero pointer gives null.
        Application _retVal = Application.getApplicationFromComPtr(_disArgs[0].detachUnknownPtr(), false);

        // Runs only when vtblCall returns normally; if it throws a ComJniException, this loop is
        // skipped.
        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }

    @Override
    public int getCreator() throws ComJniException {
        // The out Variant starts as 0 with type code 3, and getInt reads back the value the call
        // stores there.
        var _disArgs = new Variant[] { new Variant(0, (short) 3, true) };

        vtblCall(32, _disArgs, Tasks.IID);

        var _retVal = _disArgs[0].getInt();

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }

    @Override
    public IDispatch getParent() throws ComJniException {
        var _propRetVal = (IDispatch) null;
        var _disArgs = new Variant[] { new Variant(_propRetVal, true) };

        vtblCall(36, _disArgs, Tasks.IID);

        IDispatch _retVal = IDispatchJCW.getIDispatchFromComPtr(_disArgs[0].detachUnknownPtr(), false);

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }

    @Override
    public IUnknown get_NewEnum() throws ComJniException {
        var _propRetVal = (IUnknown) null;
        var _disArgs = new Variant[] { new Variant(_propRetVal, true) };

        vtblCall(40, _disArgs, Tasks.IID);

        IUnknown _retVal = IUnknownJCW.getIUnknownFromComPtr(_disArgs[0].detachUnknownPtr(), false);

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }

    @Override
    public int getCount() throws ComJniException {
        var _disArgs = new Variant[] { new Variant(0, (short) 3, true) };

        vtblCall(44, _disArgs, Tasks.IID);

        var _retVal = _disArgs[0].getInt();

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }

    /**
     * index is an in/out holder: index[0] is sent by reference, and the value the call leaves
     * there is written back into it. A null array sends an empty Variant with type code 12 and
     * writes nothing back; an empty array throws ArrayIndexOutOfBoundsException at index[0].
     */
    @Override
    public Task item(Variant[] index) throws ComJniException {
        var _argcount = 1;
        var _index = 0;

        var _propRetVal = (Task) null;
        var _disArgs = new Variant[_argcount + 1];

        _disArgs[_index++] = index == null ?
            new Variant((NativeMemory) null, (short) 12) :
            new Variant(index[0], true);

        _disArgs[_index++] = new Variant(_propRetVal, true);

        vtblCall(48, _disArgs, Tasks.IID);

        if (index != null)
            index[0] = _disArgs[0].getVariant();

        // The result sits in slot 1, after the single argument, so the index must stay in slot 0.
        Task _retVal = TaskJCW.getTaskFromComPtr(_disArgs[1].detachUnknownPtr(), false);

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }

    @Override
    public boolean exists(String name) throws ComJniException {
        var _argcount = 2;
        var _index = 0;

        var _disArgs = new Variant[_argcount];

        // name is an input in slot 0, and the boolean out slot follows it.
        _disArgs[_index++] = new Variant(name, (short) 8, false); //in param
        _disArgs[_index++] = new Variant(false, true); //retval

        vtblCall(52, _disArgs, Tasks.IID);

        // Resets the counter so the read below takes slot 1, the out value.
        _index = 1;

        var _retVal = _disArgs[_index++].getBoolean();

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();

        return _retVal;
    }

    @Override
    public void exitWindows() throws ComJniException {
        // With no arguments, the release loop below does nothing.
        var _disArgs = new Variant[0];

        vtblCall(56, _disArgs, Tasks.IID);

        for (var _disArgLcv = 0; _disArgLcv < _disArgs.length; _disArgLcv++)
            _disArgs[_disArgLcv].release();
    }
}
