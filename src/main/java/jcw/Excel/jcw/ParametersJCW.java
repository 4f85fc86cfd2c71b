package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Parameter;
import jcw.Excel.Parameters;

/**
 * Wraps the parameter collection as an IDispatch object, using the same invoke pattern as
 * ParameterJCW.
 */
public class ParametersJCW extends IDispatchJCW implements Parameters, IDispatch
{
    // *** Factory methods

    /**
     * Returns a Parameters object for the supplied com pointer, or null if
     * the pointer is 0.
     *
     * @param comPtr  The object's Com pointer.
     * @param isAttached  If true, this instance will not increment the
     *   object's ref count.
     */
    public static Parameters getParametersFromComPtr(int comPtr, boolean isAttached) throws ComJniException {
        return (comPtr == 0) ? null : new ParametersJCW(comPtr, isAttached);
    }

    /**
     * Returns a Parameters object for the supplied com pointer. Calling
     * release() on the returned object will automatically call IUnknown
     * Release() on the com ptr.
     *
     * @param comPtr  The object's Com pointer.
     */
    public static Parameters getParametersFromComPtr(int comPtr) throws ComJniException {
        return (comPtr == 0) ? null : new ParametersJCW(comPtr);
    }

    /**
     * Returns a Parameters object for the supplied IUnknown. Calling release()
     * on the returned object will automatically call IUnknown Release() on
     * the com ptr.
     *
     * @param iUnknown  The iUnknown object.
     */
    public static Parameters getParametersFromUnknown(IUnknown iUnknown) throws ComJniException {
        return (iUnknown == null) ? null : new ParametersJCW(iUnknown);
    }

    /**
     * Gets a Parameters instance for the supplied comPointer in the context
     * of COM create.
     *
     * @param comPtr  The object's Com pointer.
     * @param isAdopted  If true, this instance will not increment the
     *   object's ref count.
     */
    public static Parameters convertComPtrToParameters(int comPtr, boolean isAdopted) throws ComJniException {
        // true only selects the three-argument constructor; its value is ignored.
        return (comPtr == 0) ? null : new ParametersJCW(comPtr, true, isAdopted);
    }

    // *** Constructors

    /**
     * @param comPtr  Com Ptr for the underlying object.
     * @param isAdopted  If true, this instance will not increment the
     *   object's ref count.
     */
    protected ParametersJCW(int comPtr, boolean isAdopted) throws ComJniException {
        super(comPtr, isAdopted);
    }

    /**
     * @param comPtr  Com Ptr for the underlying object.
     */
    protected ParametersJCW(int comPtr) throws ComJniException {
        super(comPtr, IDispatch.IID);
    }

    /**
     * Constructs a Parameters instance for the supplied iUnknown pointer.
     *
     * @param iUnknown  The iUnknown object.
     */
    protected ParametersJCW(IUnknown iUnknown) throws ComJniException {
        super(iUnknown, IDispatch.IID);
    }

    /**
     * @param comPtr  Com Ptr for the underlying object.
     * @param ignored  Ignored parameter for in creation context.
     * @param isAdopted  If true, this instance will not increment the
     *   object's ref count.
     */
    protected ParametersJCW(int comPtr, boolean ignored, boolean isAdopted) throws ComJniException {
        super(comPtr, IDispatch.IID, isAdopted);
    }

    /**
     * @param comPtr  Com Ptr for the underlying object.
     * @param iid  IID for underlying object - must derive from IDispatch.
     * @param isAdopted  if true, this instance will not increment the
     *   object's ref count.
     */
    protected ParametersJCW(int comPtr, Guid iid, boolean isAdopted) throws ComJniException {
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
     * Adds a parameter with the given name.
     *
     * @param name  Name of the new parameter.
	 * @return jcw.Excel.Parameter
     */
    @Override
    public Parameter add(String name) throws ComJniException {
        Variant _omA = Variant.createNoParam();
        // name is the first parameter, so it sits last. The left-out dataType takes slot 0 as a
        // placeholder.
        Variant [] args = new Variant [] { _omA, new Variant(name, (short) 8, false) };
        Variant result = super.invoke(181,  1024,  1,  args , null);
        args[0].release();
        args[1].release();
        // convertComPtrToParameter gives null for a zero pointer. Otherwise the wrapper adopts the
        // detached reference.
        Parameter result_propval = ParameterJCW.convertComPtrToParameter(result.detachUnknownPtr(), true);
        result.release();
        return result_propval;
    }

    /**
     * Adds a parameter with the given name and data type.
     *
     * @param name  Name of the new parameter.
     * @param dataType  Data type of the new parameter.
	 * @return jcw.Excel.Parameter
     */
    @Override
    public Parameter add(String name, Variant dataType) throws ComJniException {
        // dataType is the second parameter and so goes in slot 0, ahead of name.
        Variant [] args = new Variant [] { dataType, new Variant(name, (short) 8, false) };
        Variant result = super.invoke(181,  1024,  1,  args , null);
        args[1].release();
        Parameter result_propval = ParameterJCW.convertComPtrToParameter(result.detachUnknownPtr(), true);
        result.release();
        return result_propval;
    }

    /**
     * Returns the number of parameters.
     *
	 * @return int
     */
    @Override
    public int getCount() throws ComJniException {
        Variant result = super.invoke(118,  1024,  2,  new Variant [] {  }, null);
        int result_propval = result.getInt();
        result.release();
        return result_propval;
    }

    /**
     * Returns the specified parameter.
     *
     * @param index  Name or position of the parameter.
	 * @return jcw.Excel.Parameter
     */
    @Override
    public Parameter item(Variant index) throws ComJniException {
        // index may be a name or a position and is passed as given. Unlike get_Default this is a
        // method call (flag 1) on its own dispatch id.
        Variant result = super.invoke(170,  1024,  1,  new Variant [] { index } , null);
        Parameter result_propval = ParameterJCW.convertComPtrToParameter(result.detachUnknownPtr(), true);
        result.release();
        return result_propval;
    }

    /**
     * Returns the specified parameter through the default member.
     *
     * @param index  Name or position of the parameter.
	 * @return jcw.Excel.Parameter
     */
    @Override
    public Parameter get_Default(Variant index) throws ComJniException {
        // Dispatch id 0 is DISPID_VALUE, read as a property get. The caller keeps ownership of
        // index.
        Variant result = super.invoke(0,  1024,  2,  new Variant [] { index } , null);
        Parameter result_propval = ParameterJCW.convertComPtrToParameter(result.detachUnknownPtr(), true);
        result.release();
        return result_propval;
    }

    /**
     * Deletes the parameters.
     *
     */
    @Override
    public void delete() throws ComJniException {
        // Method call with no arguments. A Variant may not come back, so release is guarded.
        Variant result = super.invoke(117,  1024,  1,  new Variant [] {  }, null);
        if (result!=null) result.release();
    }

    /**
     * Returns an enumerator over the parameters.
     *
	 * @return com.inzoom.comjni.IUnknown
     */
    @Override
    public IUnknown _NewEnum() throws ComJniException {
        // Dispatch id -4 is DISPID_NEWENUM. The enumerator adopts the detached pointer and is the
        // caller's to release.
        Variant result = super.invoke(-4,  1024,  1,  new Variant [] {  }, null);
        IUnknown result_propval = IUnknownJCW.convertComPtrToIUnknown(result.detachUnknownPtr(), true);
        result.release();
        return result_propval;
    }
}
