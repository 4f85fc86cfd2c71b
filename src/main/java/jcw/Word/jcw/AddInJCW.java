package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.AddIn;
import jcw.Word.Application;

/**
 * Wraps an AddIn COM pointer. Each accessor packs its arguments into Variants, calls vtblCall with
 * a fixed number under AddIn.IID, then releases every Variant.
 */
public class AddInJCW extends IDispatchJCW implements AddIn, IDispatch{

    /**
     * Factory method to get a AddIn instance for a AddIn COM pointer.
     * @param comPtr The COM pointer.
     * @param recheckType Passed on to the superclass constructor.
     * @return The AddIn instance. <code>null</code> is returned if the pointer is <code>0</code>.
     * @exception ComJniException Thrown if there is a COM error.
     */
    static public AddIn getAddInFromComPtr(int comPtr, boolean recheckType)
        throws ComJniException{

        // A zero pointer yields null rather than a wrapper, so callers must check the result.
        if (comPtr == 0)
            return null;
        return new AddInJCW(comPtr, recheckType);
    }
    
    /**
     * Factory method to get a AddIn instance for a AddIn COM pointer.
     * @param comPtr The COM pointer.
     * @return The AddIn instance. <code>null</code> is returned if the pointer is <code>0</code>.
     * @exception ComJniException Thrown if there is a COM error.
     */
    static public AddIn getAddInFromComPtr(int comPtr)
        throws ComJniException{

        if (comPtr == 0)
            return null;
        return new AddInJCW(comPtr);
    }
    
    /**
     * Factory method to get a AddIn instance for a AddIn COM IUnknown.
     * @param unknown The COM IUnknown.
     * @return The AddIn instance. <code>null</code> is returned if the IUnknown is <code>null</code>.
     * @exception ComJniException Thrown if there is a COM error.
     */
    static public AddIn getAddInFromUnknown(IUnknown unknown)
        throws ComJniException{

        if (unknown == null)
            return null;
        return new AddInJCW(unknown);
    }
    
    /**
     * Factory method to get a AddIn instance for a AddIn COM pointer.
     * @param comPtr The COM pointer.
     * @param detach If the comPtr interface should be detached.
     * @return The AddIn instance. <code>null</code> is returned if the pointer is <code>0</code>.
     * @exception ComJniException Thrown if there is a COM error.
     */
    static public AddIn convertComPtrToAddIn(int comPtr, boolean detach)
        throws ComJniException{

        if (comPtr == 0)
            return null;
        // The true reaches the addToRefcount parameter, which is ignored. Only detach affects the
        // superclass.
        return new AddInJCW(comPtr, true, detach);
    }

    /**
     * Constructor with the interface pointer.
     * @param comPtr The COM interface pointer.
     * @param providedInRefCount Passed on to the superclass constructor.
     */
    protected AddInJCW(int comPtr, boolean providedInRefCount)
        throws ComJniException{
        super(comPtr, providedInRefCount);
    }

    /**
     * Constructor with the interface pointer, using the AddIn interface ID.
     * @param comPtr The com pointer.
     */
    protected AddInJCW(int comPtr)
        throws ComJniException{

        // The constructors without a Guid bind to AddIn.IID. Use the Guid overloads to wrap the
        // pointer under another interface.
        super(comPtr, AddIn.IID);
    }

    /**
     * Constructor with an interface ID and the interface pointer.
     * @param comPtr The COM interface pointer.
     * @param iid The interface ID of the interface.
     */
    protected AddInJCW(int comPtr, Guid iid)
        throws ComJniException{
        super(comPtr, iid);
    }

    /**
     * Constructor with the IUnknown resource instance, using the AddIn interface ID.
     */
    protected AddInJCW(IUnknown unknown)
        throws ComJniException{

        super(unknown, AddIn.IID);
    }

    /**
     * Constructor with an interface ID and the IUnknown resource instance.
     */
    protected AddInJCW(IUnknown unknown, Guid iid)
        throws ComJniException{

        super(unknown, iid);
    }

    /**
     * Constructor with the interface pointer, using the AddIn interface ID.
     * @param comPtr The com pointer.
     * @param addToRefcount Not used.
     * @param detachComPtr Passed on to the superclass constructor.
     * @exception ComJniException Thrown if there is a COM error.
     */
    protected AddInJCW(int comPtr, boolean addToRefcount, boolean detachComPtr)
        throws ComJniException{

        // addToRefcount is dropped here; the superclass receives only the pointer, AddIn.IID and
        // detachComPtr.
        super(comPtr, AddIn.IID, detachComPtr);
    }

    /**
     * Constructor with an interface ID and the interface pointer.
     * @param comPtr The COM interface pointer.
     * @param iid The interface ID of the interface.
     * @param detachComPtr Passed on to the superclass constructor.
     * @exception ComJniException Thrown if there is a COM error.
     */
    protected AddInJCW(int comPtr, Guid iid, boolean detachComPtr)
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
        // An output argument starts as a typed null Variant flagged for output, and the call fills
        // it in.
        Variant[] args = new Variant[1];
	Application application = (Application)null;
        args[0] = new Variant(application, true /* output argument */);
    	// The numbers passed to vtblCall rise by 4 per member in this class, from 28 here to 68 in
    	// delete. The getInstalled and setInstalled pair use 52 and 56.
    	vtblCall(28, args, AddIn.IID);
                // The result must be taken out of args[0] before the release loop below releases
                // that Variant.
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
    	vtblCall(32, args, AddIn.IID);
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
    	vtblCall(36, args, AddIn.IID);
                IDispatch retVal = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);


        for (int inx = 0; inx < args.length; inx++)
            args[inx].release();

        return retVal;
    }

    /**
    * Returns a String instance.
    * @return The value of the property.
    * @exception com.inzoom.comjni.ComJniException Thrown if there is a COM error.
    */
    public String getName() throws com.inzoom.comjni.ComJniException
    {
        Variant[] args = new Variant[1];
	String name=(String)null;
        args[0] = new Variant(name, (short) 8, true /* output argument */);
    	vtblCall(40, args, AddIn.IID);
                String retVal = args[0].getString();


        for (int inx = 0; inx < args.length; inx++)
            args[inx].release();

        return retVal;
    }

    /**
    * Returns a int.
    * @return The value of the property.
    * @exception com.inzoom.comjni.ComJniException Thrown if there is a COM error.
    */
    public int getIndex() throws com.inzoom.comjni.ComJniException
    {
        Variant[] args = new Variant[1];
	int index=0;
        args[0] = new Variant(index, (short) 3, true /* output argument */);
    	vtblCall(44, args, AddIn.IID);
                int retVal = args[0].getInt();


        for (int inx = 0; inx < args.length; inx++)
            args[inx].release();

        return retVal;
    }

    /**
    * Returns a String instance.
    * @return The value of the property.
    * @exception com.inzoom.comjni.ComJniException Thrown if there is a COM error.
    */
    public String getPath() throws com.inzoom.comjni.ComJniException
    {
        Variant[] args = new Variant[1];
	String path=(String)null;
        args[0] = new Variant(path, (short) 8, true /* output argument */);
    	vtblCall(48, args, AddIn.IID);
                String retVal = args[0].getString();


        for (int inx = 0; inx < args.length; inx++)
            args[inx].release();

        return retVal;
    }

    /**
    * Returns a boolean.
    * @return The value of the property.
    * @exception com.inzoom.comjni.ComJniException Thrown if there is a COM error.
    */
    public boolean getInstalled() throws com.inzoom.comjni.ComJniException
    {
        Variant[] args = new Variant[1];
	boolean installed=false;
        args[0] = new Variant(installed, true /* output argument */);
    	vtblCall(52, args, AddIn.IID);
                boolean retVal = args[0].getBoolean();


        for (int inx = 0; inx < args.length; inx++)
            args[inx].release();

        return retVal;
    }

    /**
    * Property setter to set the value to a boolean.
    * @param value The value.
    * @exception com.inzoom.comjni.ComJniException Thrown if there is a COM error.
    */
    public void setInstalled(boolean value) throws com.inzoom.comjni.ComJniException
    {
	Variant[] args = new Variant[1];
        // The setter passes the value as an input Variant only; nothing is read back.
        args[0] = new Variant(value, false /* no output argument */);
    	vtblCall(56, args, AddIn.IID);


        for (int inx = 0; inx < args.length; inx++)
            args[inx].release();

    }

    /**
    * Returns a boolean.
    * @return The value of the property.
    * @exception com.inzoom.comjni.ComJniException Thrown if there is a COM error.
    */
    public boolean getCompiled() throws com.inzoom.comjni.ComJniException
    {
        Variant[] args = new Variant[1];
	boolean compiled=false;
        args[0] = new Variant(compiled, true /* output argument */);
    	vtblCall(60, args, AddIn.IID);
                boolean retVal = args[0].getBoolean();


        for (int inx = 0; inx < args.length; inx++)
            args[inx].release();

        return retVal;
    }

    /**
    * Returns a boolean.
    * @return The value of the property.
    * @exception com.inzoom.comjni.ComJniException Thrown if there is a COM error.
    */
    public boolean getAutoload() throws com.inzoom.comjni.ComJniException
    {
        Variant[] args = new Variant[1];
	boolean autoload=false;
        args[0] = new Variant(autoload, true /* output argument */);
    	vtblCall(64, args, AddIn.IID);
                boolean retVal = args[0].getBoolean();


        for (int inx = 0; inx < args.length; inx++)
            args[inx].release();

        return retVal;
    }

    /**
    * Deletes the add-in.
    * @exception com.inzoom.comjni.ComJniException Thrown if there is a COM error.
    */
    public void delete() throws com.inzoom.comjni.ComJniException
    {
	// delete takes no arguments, so the array is empty and the release loop does nothing.
	Variant[] args = new Variant[0];
    	vtblCall(68, args, AddIn.IID);


        for (int inx = 0; inx < args.length; inx++)
            args[inx].release();

    }

}
