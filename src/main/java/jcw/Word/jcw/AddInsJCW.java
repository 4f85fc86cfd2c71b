package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Word.AddIn;
import jcw.Word.AddIns;
import jcw.Word.Application;

/**
 * Collection of AddIn objects. Accessors follow the same pattern as AddInJCW but under AddIns.IID.
 */
public class AddInsJCW extends IDispatchJCW implements AddIns, IDispatch{

    /**
     * Factory method to get a AddIns instance for a AddIns COM pointer.
     * @param comPtr The COM pointer.
     * @param recheckType Passed on to the superclass constructor.
     * @return The AddIns instance. <code>null</code> is returned if the pointer is <code>0</code>.
     * @exception ComJniException Thrown if there is a COM error.
     */
    static public AddIns getAddInsFromComPtr(int comPtr, boolean recheckType)
        throws ComJniException{

        if (comPtr == 0)
            return null;
        return new AddInsJCW(comPtr, recheckType);
    }
    
    /**
     * Factory method to get a AddIns instance for a AddIns COM pointer.
     * @param comPtr The COM pointer.
     * @return The AddIns instance. <code>null</code> is returned if the pointer is <code>0</code>.
     * @exception ComJniException Thrown if there is a COM error.
     */
    static public AddIns getAddInsFromComPtr(int comPtr)
        throws ComJniException{

        if (comPtr == 0)
            return null;
        return new AddInsJCW(comPtr);
    }
    
    /**
     * Factory method to get a AddIns instance for a AddIns COM IUnknown.
     * @param unknown The COM IUnknown.
     * @return The AddIns instance. <code>null</code> is returned if the IUnknown is <code>null</code>.
     * @exception ComJniException Thrown if there is a COM error.
     */
    static public AddIns getAddInsFromUnknown(IUnknown unknown)
        throws ComJniException{

        if (unknown == null)
            return null;
        return new AddInsJCW(unknown);
    }
    
    /**
     * Factory method to get a AddIns instance for a AddIns COM pointer.
     * @param comPtr The COM pointer.
     * @param detach If the comPtr interface should be detached.
     * @return The AddIns instance. <code>null</code> is returned if the pointer is <code>0</code>.
     * @exception ComJniException Thrown if there is a COM error.
     */
    static public AddIns convertComPtrToAddIns(int comPtr, boolean detach)
        throws ComJniException{

        // The true reaches the addToRefcount parameter, which is ignored. Only detach affects the
        // superclass.
        if (comPtr == 0)
            return null;
        return new AddInsJCW(comPtr, true, detach);
    }

    /**
     * Constructor with the interface pointer.
     * @param comPtr The COM interface pointer.
     * @param providedInRefCount Passed on to the superclass constructor.
     */
    protected AddInsJCW(int comPtr, boolean providedInRefCount)
        throws ComJniException{
        super(comPtr, providedInRefCount);
    }

    /**
     * Constructor with the interface pointer, using the AddIns interface ID.
     * @param comPtr The com pointer.
     */
    protected AddInsJCW(int comPtr)
        throws ComJniException{

        super(comPtr, AddIns.IID);
    }

    /**
     * Constructor with an interface ID and the interface pointer.
     * @param comPtr The COM interface pointer.
     * @param iid The interface ID of the interface.
     */
    protected AddInsJCW(int comPtr, Guid iid)
        throws ComJniException{
        super(comPtr, iid);
    }

    /**
     * Constructor with the IUnknown resource instance, using the AddIns interface ID.
     */
    protected AddInsJCW(IUnknown unknown)
        throws ComJniException{

        super(unknown, AddIns.IID);
    }

    /**
     * Constructor with an interface ID and the IUnknown resource instance.
     */
    protected AddInsJCW(IUnknown unknown, Guid iid)
        throws ComJniException{

        super(unknown, iid);
    }

    /**
     * Constructor with the interface pointer, using the AddIns interface ID.
     * @param comPtr The com pointer.
     * @param addToRefcount Not used.
     * @param detachComPtr Passed on to the superclass constructor.
     * @exception ComJniException Thrown if there is a COM error.
     */
    protected AddInsJCW(int comPtr, boolean addToRefcount, boolean detachComPtr)
        throws ComJniException{

        // addToRefcount is dropped here; the superclass receives only the pointer, AddIns.IID and
        // detachComPtr.
        super(comPtr, AddIns.IID, detachComPtr);
    }

    /**
     * Constructor with an interface ID and the interface pointer.
     * @param comPtr The COM interface pointer.
     * @param iid The interface ID of the interface.
     * @param detachComPtr Passed on to the superclass constructor.
     * @exception ComJniException Thrown if there is a COM error.
     */
    protected AddInsJCW(int comPtr, Guid iid, boolean detachComPtr)
        throws ComJniException{

        super(comPtr, iid, detachComPtr);
    }

    /**
    * Returns a Application instance.
    * @return The return value.
    * @exception com.inzoom.comjni.ComJniException Thrown if there is a COM error.
    */
    public Application getApplication() throws com.inzoom.comjni.ComJniException
    {
        Variant[] args = new Variant[1];
	Application application = (Application)null;
        args[0] = new Variant(application, true /* output argument */);
    	vtblCall(28, args, AddIns.IID);
                Application retVal = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);


        for (int inx = 0; inx < args.length; inx++)
            args[inx].release();

        return retVal;
    }

    /**
    * Returns a int.
    * @return The value of the property.
    * @exception com.inzoom.comjni.ComJniException Thrown if there is a COM error.
    */
    public int getCreator() throws com.inzoom.comjni.ComJniException
    {
        Variant[] args = new Variant[1];
	int creator=0;
        args[0] = new Variant(creator, (short) 3, true /* output argument */);
    	vtblCall(32, args, AddIns.IID);
                int retVal = args[0].getInt();


        for (int inx = 0; inx < args.length; inx++)
            args[inx].release();

        return retVal;
    }

    /**
    * Returns a IDispatch instance. Return value is com.inzoom.comjni.IDispatch
    * @return The value of the property.
    * @exception com.inzoom.comjni.ComJniException Thrown if there is a COM error.
    */
    public IDispatch getParent() throws com.inzoom.comjni.ComJniException
    {
        Variant[] args = new Variant[1];
	IDispatch parent = (IDispatch)null;
        args[0] = new Variant(parent, true /* output argument */);
    	vtblCall(36, args, AddIns.IID);
                IDispatch retVal = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);


        for (int inx = 0; inx < args.length; inx++)
            args[inx].release();

        return retVal;
    }

    /**
    * Returns a IUnknown instance. Return value is com.inzoom.comjni.IUnknown
    * @return The value of the property.
    * @exception com.inzoom.comjni.ComJniException Thrown if there is a COM error.
    */
    public IUnknown get_NewEnum() throws com.inzoom.comjni.ComJniException
    {
        Variant[] args = new Variant[1];
	IUnknown enumerator = (IUnknown)null;
        args[0] = new Variant(enumerator, true /* output argument */);
    	vtblCall(40, args, AddIns.IID);
                // The enumerator comes back untyped, as an IUnknown.
                IUnknown retVal = IUnknownJCW.getIUnknownFromComPtr(args[0].detachUnknownPtr(), false);


        for (int inx = 0; inx < args.length; inx++)
            args[inx].release();

        return retVal;
    }

    /**
    * Returns a int.
    * @return The value of the property.
    * @exception com.inzoom.comjni.ComJniException Thrown if there is a COM error.
    */
    public int getCount() throws com.inzoom.comjni.ComJniException
    {
        Variant[] args = new Variant[1];
	int count=0;
        args[0] = new Variant(count, (short) 3, true /* output argument */);
    	vtblCall(44, args, AddIns.IID);
                int retVal = args[0].getInt();


        for (int inx = 0; inx < args.length; inx++)
            args[inx].release();

        return retVal;
    }

    /**
    * Returns a AddIn instance.
    * @param index Input/Output parameter; may be <code>null</code>.
    * @return The return value.
    * @exception com.inzoom.comjni.ComJniException Thrown if there is a COM error.
    */
    public AddIn item(com.inzoom.comjni.Variant[] index) throws com.inzoom.comjni.ComJniException
    {
        Variant[] args = new Variant[2];
        // A null index sends an empty placeholder Variant. Otherwise only index[0] is sent, and
        // any further elements are ignored. A non-null empty array throws
        // ArrayIndexOutOfBoundsException before the COM call is made.
        args[0] = index == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(index[0], true);
	AddIn addIn = (AddIn)null;
        args[1] = new Variant(addIn, true /* output argument */);
    	vtblCall(48, args, AddIns.IID);
                // index is in/out: the value left after the call is written back into index[0].
                if (index != null) index[0] = args[0].getVariant();
                // AddInJCW.getAddInFromComPtr gives null when the call yields a zero pointer, so a
                // missing item comes back as null.
                AddIn retVal = AddInJCW.getAddInFromComPtr(args[1].detachUnknownPtr(), false);


        for (int inx = 0; inx < args.length; inx++)
            args[inx].release();

        return retVal;
    }

    /**
    * Returns a AddIn instance.
     * @param name 

     * @return A AddIn.
     * @exception ComJniException Thrown if there is a COM error.
     *  
    **/
    public AddIn add(String name)
        throws ComJniException {

        Variant[] args = new Variant[3];
        args[0] = new Variant(name, (short) 8, false);
        // createNoParam fills the optional install argument. This overload therefore still passes
        // the three arguments that number 52 takes, the same as the two-argument add.
        args[1] = new Variant(Variant.createNoParam(), true);
        AddIn result = (AddIn)null;
        args[2] = new Variant(result, true);

        vtblCall(52, args, AddIns.IID);

        // Take the result out of args[2] before the release loop runs.
        result = AddInJCW.getAddInFromComPtr(args[2].detachUnknownPtr(), false);

        for (int inx = 0; inx < args.length; inx++) {
            args[inx].release();
        }

        return result;
    }

    /**
    * Returns a AddIn instance.
     * @param name 

     * @param install [optional] Input/Output parameter.

     * @return A AddIn.
     * @exception ComJniException Thrown if there is a COM error.
    **/
    public AddIn add(String name, com.inzoom.comjni.Variant[] install)
        throws ComJniException {

        Variant[] args = new Variant[3];
        args[0] = new Variant(name, (short) 8, false);
        // install behaves like index in item. A null sends the placeholder; otherwise only
        // install[0] is sent, and its value is written back after the call.
        args[1] = install == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(install[0], true);
        AddIn result = (AddIn)null;
        args[2] = new Variant(result, true);

        vtblCall(52, args, AddIns.IID);

        if (install != null) install[0] = args[1].getVariant();
        result = AddInJCW.getAddInFromComPtr(args[2].detachUnknownPtr(), false);

        for (int inx = 0; inx < args.length; inx++) {
            args[inx].release();
        }

        return result;
    }

    /**
    * Unloads add-ins.
     * @param filesOnly Input parameter.

     * @exception ComJniException Thrown if there is a COM error.
    **/
    public void unload(boolean filesOnly)
        throws ComJniException {

        Variant[] args = new Variant[1];
        // filesOnly is sent as an input argument only; nothing is read back.
        args[0] = new Variant(filesOnly, false);
        vtblCall(56, args, AddIns.IID);

        for (int inx = 0; inx < args.length; inx++) {
            args[inx].release();
        }
    }

}
