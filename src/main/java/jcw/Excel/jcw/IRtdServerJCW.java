package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.IRTDUpdateEvent;
import jcw.Excel.IRtdServer;

/**
** This class wraps the COM IRtdServer interface in Java.
**/
public class IRtdServerJCW extends IDispatchJCW implements IRtdServer, IDispatch
{
    //
    //  Factory methods
    //
    /**
	** Creates an IRtdServer from an IDispatch COM pointer.
	**
	** @exception	ComJniException	Thrown by native layer
	**/
    public static IRtdServer getIRtdServerFromComPtr(int comPtr, boolean addRef)
        throws ComJniException
    {
        // A zero pointer yields null instead of a wrapper, so callers must check the result before
        // using it. Any other value is wrapped without being checked.
        return (comPtr == 0) ? null : new IRtdServerJCW(comPtr, addRef);
    }

    /**
	** Creates an IRtdServer from a COM pointer.
	**
	** @exception	ComJniException	Thrown by native layer
	**/
    public static IRtdServer getIRtdServerFromComPtr(int comPtr)
        throws ComJniException
    {
        return (comPtr == 0) ? null : new IRtdServerJCW(comPtr);
    }

    /**
	** Creates an IRtdServer from an IUnknown.
	**
	** @exception	ComJniException	Thrown by native layer
	**/
    public static IRtdServer getIRtdServerFromUnknown(
        IUnknown unknown)
        throws ComJniException
    {
        return (unknown == null) ? null :
                                   new IRtdServerJCW(unknown);
    }

    /**
	** Converts a COM pointer to an IRtdServer.
	**
	** @exception	ComJniException	Thrown by native layer
	**/
    public static IRtdServer convertComPtrToIRtdServer(
        int comPtr, boolean ownPtr)
        throws ComJniException
    {
        // The true passed here reaches a constructor that ignores it. Only ownPtr decides how the
        // base class holds the pointer.
        return (comPtr == 0) ? null :
            new IRtdServerJCW(comPtr, true, ownPtr);
    }

	//
	//	Constructors.
	//
    /**
	** Constructor used by the other creation methods.
	**
    ** @param  comPtr        A COM pointer to an IDispatch interface
    ** @param  addRef        TRUE to increment the reference count, FALSE if not
	**/
    protected IRtdServerJCW(
    	int	comPtr, boolean addRef)
        throws ComJniException
    {
        super(comPtr, addRef);
    }

    /**
	** Constructor used by the factory method.
	**
    ** @param  comPtr      A COM pointer to the object being wrapped
	**/
    protected IRtdServerJCW(
        int comPtr)
        throws ComJniException
    {
        super(comPtr, IRtdServer.IID);
    }

    /**
	** Constructor for a given interface type.
	**
    ** @param  comPtr      A COM pointer to the object being wrapped
	** @param  riid        The type of interface being wrapped.
	**/
    protected IRtdServerJCW(
        int	comPtr,
        Guid riid)
        throws ComJniException
    {
        super(comPtr, riid);
    }

    /**
	** Constructor used by the factory method.
	**
	** @param  unknown     The COM object to be wrapped.
	**/
    protected IRtdServerJCW(
        IUnknown unknown)
        throws ComJniException
    {
        super(unknown, IRtdServer.IID);
    }

    /**
	** Constructor for a given interface type.
	**
	** @param  unknown     The COM object to be wrapped.
	** @param  riid        The IID for the interface on the COM object that
	**			will be wrapped.
	**/
    protected IRtdServerJCW(
        IUnknown unknown,
        Guid	 riid)
        throws ComJniException
    {
        super(unknown, riid);
    }

	/**
	** Constructor used by the convert method.
	**
    ** @param  comPtr        A COM pointer to an IDispatch interface
    ** @param  addRef        Not used
	** @param  ownPtr        Passed on to the base constructor
	**/
    protected IRtdServerJCW(
        int		comPtr,
        boolean	addRef,
        boolean ownPtr)
        throws ComJniException
    {
        super(comPtr, IRtdServer.IID, ownPtr);
    }

    /**
	** Constructor for a given interface type.
	**
    ** @param  comPtr        A COM pointer to a COM interface
	** @param  riid        The type of interface being wrapped.
	** @param  addRef        Passed on to the base constructor
	**/
    protected IRtdServerJCW(
        int		comPtr,
        Guid	riid,
        boolean	addRef)
        throws ComJniException
    {
        super(comPtr, riid, addRef);
    }

    //
    // IRtdServer methods.
    //

    /**
	** Java wrapper for IRtdServer.ServerStart
	**
	** @param	callbackObject0	An IRTDUpdateEvent object.
	**
	** @return	The method return value.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public int
	serverStart(IRTDUpdateEvent callbackObject0)
		throws ComJniException
	{
		// Arguments follow the COM method's parameter order, with the out value last. The callback
		// goes by value (false). The result slot is a by-reference VT_I4 (type 3) preset to 0,
		// which the server overwrites.
		Variant[] args = {
			new Variant(callbackObject0, false),
			new Variant(0, (short) 3, true)
		};
		// Vtable offsets step by 4 bytes per slot. 28 = 7 × 4 is the first slot after the three
		// IUnknown and four IDispatch methods, so ServerStart is slot 7 and Heartbeat at 44 is
		// slot 11. Changing an offset calls a different method.
		vtblCall(28, args, IRtdServer.IID);

		// Out values must be read before the args are released below.
		int result = (args[1]).getInt();

		for (int i = 0; i < args.length; i++) {
			(args[i]).release();
		}

		return result;
	}


    /**
	** Java wrapper for IRtdServer.ConnectData
	**
	** @param	inputInt0	<c>int</c> to <c>int</c>.
	** @param	inputArray1	In/out <c>array</c> of <c>SafeArray</c>.
	** @param	inputBool1	<c>array</c> of <c>BOOL</c> to <c>bool</c>.
	**
	** @return	The method return value.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public com.inzoom.comjni.Variant
	connectData(
		int inputInt0,
		com.inzoom.comjni.SafeArray[] inputArray1,
		boolean[] inputBool1)
		throws ComJniException
	{
		com.inzoom.comjni.Variant result;
		result = new com.inzoom.comjni.Variant();

		// The topic id goes by value as VT_I4. Only element 0 of a non-null inputArray1 is sent,
		// by reference, so such an array must hold at least one element. A null array sends a null
		// VT_ARRAY (8192 = 0x2000) slot instead.
		Variant[] args = {
			new Variant(inputInt0, (short) 3, false),
			// Input array SafeArray, SafeArrayBase or native pointer.
			(inputArray1 == null ? new Variant((NativeMemory)null, (short) 8192)
			: new Variant(inputArray1[0], true)),
			// A single item is passed by reference;
			// otherwise the array is passed as a C-style array.
			(inputBool1 == null || inputBool1.length != 1
				 ? Variant.wrapCStyleArray(inputBool1)
				 : new Variant(inputBool1[0], true)),
			new Variant(result, true)
		};

		vtblCall(32, args, IRtdServer.IID);

		if (inputArray1 != null)
		{
			// The SafeArray the server left in the by-reference slot replaces element 0.
			inputArray1[0] = (args[1]).getSafeArray();
		}
		// This must mirror the choice made when args[2] was built. Length 1 reads back a single
		// by-reference BOOL, and every other case goes through getCStyleArrayValues.
		if (inputBool1 != null && inputBool1.length == 1)
		{
			inputBool1[0] = (args[2]).getBoolean();
		}
		else
		{
			(args[2]).getCStyleArrayValues(inputBool1);
		}
		result = (args[3]).getVariant();

		for (int i = 0; i < args.length; i++) {
			(args[i]).release();
		}

		return result;
	}


    /**
	** Java wrapper for IRtdServer.RefreshData
	**
	** @param	inputArray0	In/out <c>array</c> of <c>int</c>.
	**
	** @return	The method return value.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public com.inzoom.comjni.SafeArray
	refreshData(
		int[] inputArray0)
		throws ComJniException
	{
		com.inzoom.comjni.SafeArray result;
		result = (com.inzoom.comjni.SafeArray) null;



		// For example, {5} is sent as one by-reference VT_I4, and element 0 is overwritten with
		// what the server writes. A three-element array is wrapped as a C-style VT_I4 array, and
		// all three entries are copied back after the call.
		Variant[] args = {
			// A single item is passed by reference;
			// otherwise the array is passed as a C-style array.
			((inputArray0 == null || inputArray0.length != 1)
				 ? Variant.wrapCStyleArray(inputArray0, (short) 3)
				 : new Variant(inputArray0[0], (short) 3, true)),
			new Variant(result, true)
		};

		vtblCall(36, args, IRtdServer.IID);

		// This is the same test as in the args builder. If the two drift apart, the wrong getter
		// is applied to args[0].
		if (inputArray0 == null || inputArray0.length != 1)
		{
			(args[0]).getCStyleArrayValues(inputArray0);
		}
		else
		{
			inputArray0[0] = (args[0]).getInt();
		}
		// The SafeArray arrives in the by-reference slot args[1]. The null in result only gave
		// that slot its type.
		result = (args[1]).getSafeArray();

		for (int i = 0; i < args.length; i++) {
			(args[i]).release();
		}

		return result;
	}


    /**
	** Java wrapper for IRtdServer.DisconnectData
	**
	** @param	inputInt0	<c>int</c> to <c>int</c>.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public void
	disconnectData(
		int inputInt0)
		throws ComJniException
	{
		Variant[] args = {
			new Variant(inputInt0, (short) 3, false)
		};
		vtblCall(40, args, IRtdServer.IID);

		for (int i = 0; i < args.length; i++) {
			(args[i]).release();
		}

		return;
	}


    /**
	** Java wrapper for IRtdServer.Heartbeat
	**
	** @return	The method return value.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public int
	heartbeat()
		throws ComJniException
	{
		Variant[] args = {
			new Variant(0, (short) 3, true)
		};
		vtblCall(44, args, IRtdServer.IID);

		int result = (args[0]).getInt();

		for (int i = 0; i < args.length; i++) {
			(args[i]).release();
		}

		return result;
	}


    /**
	** Java wrapper for IRtdServer.ServerTerminate
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public void
	serverTerminate()
		throws ComJniException
	{
		// ServerTerminate takes no arguments, so the release loop below does nothing.
		Variant[] args = {

		};
		vtblCall(48, args, IRtdServer.IID);

		for (int i = 0; i < args.length; i++) {
			(args[i]).release();
		}

		return;
	}


}
