package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Pane;
import jcw.Excel.Panes;

/**
 * Wraps the pane collection as an IDispatch object. It uses the same invoke pattern as PaneJCW:
 * flag 1 method, 2 property get, 4 property put.
 */
public class PanesJCW extends IDispatchJCW implements Panes, IDispatch
{
    // *** Factory methods

    /**
     * Returns a Panes object for the supplied com pointer, or null if the
     * pointer is 0.
     *
     * @param comPtr  The object's Com pointer.
     * @param isAttached  If true, this instance will not increment the
     *   object's ref count.
     */
    public static Panes getPanesFromComPtr(int comPtr, boolean isAttached) throws ComJniException {
        // A zero pointer gives null. Only this overload uses the constructor that passes no IID.
        return (comPtr == 0) ? null : new PanesJCW(comPtr, isAttached);
    }

    /**
     * Returns a Panes object for the supplied com pointer. Calling
     * release() on the returned object will automatically call IUnknown
     * Release() on the com ptr.
     *
     * @param comPtr  The object's Com pointer.
     */
    public static Panes getPanesFromComPtr(int comPtr) throws ComJniException {
        return (comPtr == 0) ? null : new PanesJCW(comPtr);
    }

    /**
     * Returns a Panes object for the supplied IUnknown. Calling release()
     * on the returned object will automatically call IUnknown Release() on
     * the com ptr.
     *
     * @param iUnknown  The iUnknown object.
     */
    public static Panes getPanesFromUnknown(IUnknown iUnknown) throws ComJniException {
        return (iUnknown == null) ? null : new PanesJCW(iUnknown);
    }

    /**
     * Gets a Panes instance for the supplied comPointer in the context
     * of COM create.
     *
     * @param comPtr  The object's Com pointer.
     * @param isAdopted  If true, this instance will not increment the
     *   object's ref count.
     */
    public static Panes convertComPtrToPanes(int comPtr, boolean isAdopted) throws ComJniException {
        // true only selects the three-argument constructor, which would otherwise clash with (int,
        // boolean). The value is ignored.
        return (comPtr == 0) ? null : new PanesJCW(comPtr, true, isAdopted);
    }

    // *** Constructors

    /**
     * @param comPtr  Com Ptr for the underlying object.
     * @param isAdopted  If true, this instance will not increment the
     *   object's ref count.
     */
    protected PanesJCW(int comPtr, boolean isAdopted) throws ComJniException {
        super(comPtr, isAdopted);
    }

    /**
     * @param comPtr  Com Ptr for the underlying object.
     */
    protected PanesJCW(int comPtr) throws ComJniException {
        super(comPtr, IDispatch.IID);
    }

    /**
     * Constructs a Panes instance for the supplied iUnknown pointer.
     *
     * @param iUnknown  The iUnknown object.
     */
    protected PanesJCW(IUnknown iUnknown) throws ComJniException {
        super(iUnknown, IDispatch.IID);
    }

    /**
     * @param comPtr  Com Ptr for the underlying object.
     * @param ignored  Ignored parameter for in creation context.
     * @param isAdopted  If true, this instance will not increment the
     *   object's ref count.
     */
    protected PanesJCW(int comPtr, boolean ignored, boolean isAdopted) throws ComJniException {
        super(comPtr, IDispatch.IID, isAdopted);
    }

    /**
     * @param comPtr  Com Ptr for the underlying object.
     * @param iid  IID for underlying object - must derive from IDispatch.
     * @param isAdopted  if true, this instance will not increment the
     *   object's ref count.
     */
    protected PanesJCW(int comPtr, Guid iid, boolean isAdopted) throws ComJniException {
        super(comPtr, iid, isAdopted);
    }

    // *** Public methods

    // ***** Parent methods

    /**
     * Returns the creator of the object.
     *
     * @return int
     */
    @Override
    public int getCreator() throws ComJniException {
        Variant result = super.invoke(149,  1024,  2,  new Variant [] {  }, null);
        int result_propval = result.toInt();
        result.release();
        return result_propval;
    }

    /**
     * Returns an IDispatch object corresponding to the object's parent
     * object.  This may be null in some situations.
     *
     * @return IDispatch
     */
    @Override
    public IDispatch getParent() throws ComJniException {
        Variant result = super.invoke(150,  1024,  2,  new Variant [] {  }, null);
        IDispatch result_propval = IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
        result.release();
        return result_propval;
    }

    // ***** Application methods

    /**
     * Returns an Application object corresponding to the object's
     * Application object.
     *
     * @return jcw.Excel.Application
     */
    @Override
    public Application getApplication() throws ComJniException {
        Variant result = super.invoke(148,  1024,  2,  new Variant [] {  }, null);
        Application result_propval = Application.convertComPtrToApplication(result.detachUnknownPtr(), true);
        result.release();
        return result_propval;
    }

    // ***** Specific methods ******

    /**
     * Returns the number of panes.
     *
	 * @return int
     */
    @Override
    public int getCount() throws ComJniException {
        // The count comes back from a property get and is copied out before result is released.
        Variant result = super.invoke(118,  1024,  2,  new Variant [] {  }, null);
        int result_propval = result.getInt();
        result.release();
        return result_propval;
    }

    /**
     * Returns the specified pane. Read-only.
     *
	 * @return jcw.Excel.Pane
     */
    @Override
    public Pane getItem(int index) throws ComJniException {
        // index is sent as VT_I4 (type 3). With a single argument there is no slot order to get
        // wrong.
        Variant [] args = new Variant [] { new Variant(index, (short) 3, false) };
        Variant result = super.invoke(170,  1024,  2,  args , null);
        args[0].release();
        // convertComPtrToPane returns null for a zero pointer, so a missing pane comes back as
        // null rather than as a wrapper. The detached reference is adopted, not added to.
        jcw.Excel.Pane result_propval = PaneJCW.convertComPtrToPane(result.detachUnknownPtr(), true);
        result.release();
        return result_propval;
    }

    /**
     * Returns the specified pane through the default member.
     *
	 * @return jcw.Excel.Pane
     */
    @Override
    public Pane get_Default(int index) throws ComJniException {
        Variant [] args = new Variant [] { new Variant(index, (short) 3, false) };
        // Dispatch id 0 is DISPID_VALUE, the default member. Apart from the id this matches
        // getItem.
        Variant result = super.invoke(0,  1024,  2,  args , null);
        args[0].release();
        jcw.Excel.Pane result_propval = PaneJCW.convertComPtrToPane(result.detachUnknownPtr(), true);
        result.release();
        return result_propval;
    }
}
