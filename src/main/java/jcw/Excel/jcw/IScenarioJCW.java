package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IScenario;

/**
** This class wraps the COM IScenario interface in Java.
**/
public class IScenarioJCW extends IDispatchJCW implements IScenario, IDispatch
{
    //
    //  Factory methods
    //
    /**
	** Creates an IScenario from an IDispatch COM pointer.
	**
	** @exception	ComJniException	Thrown by native layer
	**/
    public static IScenario getIScenarioFromComPtr(int comPtr, boolean addRef)
        throws ComJniException
    {
        // A zero pointer yields null instead of a wrapper. Any other value is wrapped without
        // being checked.
        return (comPtr == 0) ? null : new IScenarioJCW(comPtr, addRef);
    }

    /**
	** Creates an IScenario from a COM pointer.
	**
	** @exception	ComJniException	Thrown by native layer
	**/
    public static IScenario getIScenarioFromComPtr(int comPtr)
        throws ComJniException
    {
        return (comPtr == 0) ? null : new IScenarioJCW(comPtr);
    }

    /**
	** Creates an IScenario from an IUnknown.
	**
	** @exception	ComJniException	Thrown by native layer
	**/
    public static IScenario getIScenarioFromUnknown(
        IUnknown unknown)
        throws ComJniException
    {
        return (unknown == null) ? null :
                                   new IScenarioJCW(unknown);
    }

    /**
	** Converts a COM pointer to an IScenario.
	**
	** @exception	ComJniException	Thrown by native layer
	**/
    public static IScenario convertComPtrToIScenario(
        int comPtr, boolean ownPtr)
        throws ComJniException
    {
        // The true passed here reaches a constructor that ignores it. Only ownPtr decides how the
        // base class holds the pointer.
        return (comPtr == 0) ? null :
            new IScenarioJCW(comPtr, true, ownPtr);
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
    protected IScenarioJCW(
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
    protected IScenarioJCW(
        int comPtr)
        throws ComJniException
    {
        super(comPtr, IScenario.IID);
    }

    /**
	** Constructor for a given interface type.
	**
    ** @param  comPtr      A COM pointer to the object being wrapped
	** @param  riid        The type of interface being wrapped.
	**/
    protected IScenarioJCW(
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
    protected IScenarioJCW(
        IUnknown unknown)
        throws ComJniException
    {
        super(unknown, IScenario.IID);
    }

    /**
	** Constructor for a given interface type.
	**
	** @param  unknown     The COM object to be wrapped.
	** @param  riid        The IID for the interface on the COM object that
	**			will be wrapped.
	**/
    protected IScenarioJCW(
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
    protected IScenarioJCW(
        int		comPtr,
        boolean	addRef,
        boolean ownPtr)
        throws ComJniException
    {
        super(comPtr, IScenario.IID, ownPtr);
    }

    /**
	** Constructor for a given interface type.
	**
    ** @param  comPtr        A COM pointer to a COM interface
	** @param  riid        The type of interface being wrapped.
	** @param  addRef        Passed on to the base constructor
	**/
    protected IScenarioJCW(
        int		comPtr,
        Guid	riid,
        boolean	addRef)
        throws ComJniException
    {
        super(comPtr, riid, addRef);
    }

    //
    // IScenario methods.
    //

    /**
	** Java wrapper for IScenario.get_Application
	**
	** @return	The method return value.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public jcw.Excel.Application
	getApplication()
		throws ComJniException
	{
		jcw.Excel.Application result;
		// Null only gives the by-reference out slot its interface-pointer type. The callee fills
		// it.
		result = (jcw.Excel.Application) null;

		Variant[] args = {
			new Variant(result, true)
		};

		// get_Application is slot 7 (28 / 4), the first after IDispatch. Each later member moves 4
		// bytes in declaration order, so Show at 88 is slot 22.
		vtblCall(28, args, IScenario.IID);

		// The out pointer already carries the reference the callee added. It is therefore detached
		// from the Variant and wrapped with addRef false. Detaching also keeps the release loop
		// from dropping that reference.
		result = Application.getApplicationFromComPtr((args[0]).detachUnknownPtr(), false);

		// Every out value is taken from args above because the args are released here.
		for (int i = 0; i < args.length; i++) {
			(args[i]).release();
		}

		return result;
	}


    /**
	** Java wrapper for IScenario.get_Creator
	**
	** @return	The method return value.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public int
	getCreator()
		throws ComJniException
	{
		Variant[] args = {
			new Variant(0, (short) 3, true)
		};
		vtblCall(32, args, IScenario.IID);

		int result = (int) ((args[0]).toInt());

		for (int i = 0; i < args.length; i++) {
			(args[i]).release();
		}

		return result;
	}


    /**
	** Java wrapper for IScenario.get_Parent
	**
	** @return	The method return value.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public com.inzoom.comjni.IDispatch
	getParent()
		throws ComJniException
	{
		com.inzoom.comjni.IDispatch result;
		result = (com.inzoom.comjni.IDispatch) null;

		Variant[] args = {
			new Variant(result, true)
		};

		vtblCall(36, args, IScenario.IID);

		// The pointer is detached and wrapped with addRef false, for the same reason as in
		// getApplication.
		result = IDispatchJCW.getIDispatchFromComPtr((args[0]).detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++) {
			(args[i]).release();
		}

		return result;
	}


    /**
	** Java wrapper for IScenario.ChangeScenario
	**
	** @param	variantOptional0		An optional <c>VARIANT</c>.
	** @param	variantOptional1		An optional <c>VARIANT</c>.
	**
	** @return	The method return value.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public com.inzoom.comjni.Variant
	changeScenario(
		com.inzoom.comjni.Variant variantOptional0,
		com.inzoom.comjni.Variant variantOptional1)
		throws ComJniException
	{
		com.inzoom.comjni.Variant result;
		result = new com.inzoom.comjni.Variant();

		// Both optionals go through createVTblVArg. The by-reference result Variant sits last, at
		// args[2], which is the index read after the call.
		Variant[] args = {
			createVTblVArg(variantOptional0),
			createVTblVArg(variantOptional1),
			new Variant(result, true)
		};

		vtblCall(40, args, IScenario.IID);

		result = (args[2]).getVariant();

		for (int i = 0; i < args.length; i++) {
			(args[i]).release();
		}

		return result;
	}

    /**
	** Java wrapper for IScenario.ChangeScenario
	**
	** @param	variantOptional0		An optional <c>VARIANT</c>.
	**
	** @return	The method return value.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public com.inzoom.comjni.Variant
	changeScenario(
		com.inzoom.comjni.Variant variantOptional0)
		throws ComJniException
	{
	    // The omitted second optional is sent as createNoParam, so both vtable arguments are
	    // always present.
	    return changeScenario(variantOptional0, com.inzoom.comjni.Variant.createNoParam());
	}


    /**
	** Java wrapper for IScenario.get_ChangingCells
	**
	** @return	The method return value.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public jcw.Excel.Range
	getChangingCells()
		throws ComJniException
	{
		jcw.Excel.Range result;
		result = (jcw.Excel.Range) null;

		Variant[] args = {
			new Variant(result, true)
		};

		vtblCall(44, args, IScenario.IID);

		// The Range pointer is detached and wrapped without another AddRef, because the callee's
		// reference is handed over.
		result = jcw.Excel.jcw.RangeJCW.getRangeFromComPtr((args[0]).detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++) {
			(args[i]).release();
		}

		return result;
	}


    /**
	** Java wrapper for IScenario.get_Comment
	**
	** @return	The method return value.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public String
	getComment()
		throws ComJniException
	{
		String result;
		result = (String) null;

		// The out string slot is a by-reference VT_BSTR (type 8). Null only gives it that type.
		Variant[] args = {
			new Variant(result, (short) 8, true)
		};

		vtblCall(48, args, IScenario.IID);

		result = (String) ((args[0]).getString());

		for (int i = 0; i < args.length; i++) {
			(args[i]).release();
		}

		return result;
	}


    /**
	** Java wrapper for IScenario.put_Comment
	**
	** @param	constString0	A <c>const</c> <c>BSTR</c>.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public void
	setComment(
		String constString0)
		throws ComJniException
	{
		// The string goes by value as VT_BSTR. Each put_ slot directly follows its get_ slot (48
		// then 52).
		Variant[] args = {
			new Variant(constString0, (short) 8, false)
		};
		vtblCall(52, args, IScenario.IID);

		for (int i = 0; i < args.length; i++) {
			(args[i]).release();
		}

		return;
	}


    /**
	** Java wrapper for IScenario.Delete
	**
	** @return	The method return value.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public com.inzoom.comjni.Variant
	delete()
		throws ComJniException
	{
		com.inzoom.comjni.Variant result;
		result = new com.inzoom.comjni.Variant();

		Variant[] args = {
			new Variant(result, true)
		};

		vtblCall(56, args, IScenario.IID);

		result = (args[0]).getVariant();

		for (int i = 0; i < args.length; i++) {
			(args[i]).release();
		}

		return result;
	}


    /**
	** Java wrapper for IScenario.get_Hidden
	**
	** @return	The method return value.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public boolean
	getHidden()
		throws ComJniException
	{
		// The by-reference boolean slot is preset to false and filled by the callee.
		Variant[] args = {
			new Variant(false, true)
		};
		vtblCall(60, args, IScenario.IID);

		boolean result = (boolean) ((args[0]).getBoolean());

		for (int i = 0; i < args.length; i++) {
			(args[i]).release();
		}

		return result;
	}


    /**
	** Java wrapper for IScenario.put_Hidden
	**
	** @param	constBool0	A <c>const</c> <c>BOOL</c>.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public void
	setHidden(
		boolean constBool0)
		throws ComJniException
	{
		// The flag goes by value, so nothing is read back after the call.
		Variant[] args = {
			new Variant(constBool0, false)
		};
		vtblCall(64, args, IScenario.IID);

		for (int i = 0; i < args.length; i++) {
			(args[i]).release();
		}

		return;
	}


    /**
	** Java wrapper for IScenario.get_Index
	**
	** @return	The method return value.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public int
	getIndex()
		throws ComJniException
	{
		Variant[] args = {
			new Variant(0, (short) 3, true)
		};
		vtblCall(68, args, IScenario.IID);

		// The index comes back in the by-reference VT_I4 slot.
		int result = (int) ((args[0]).getInt());

		for (int i = 0; i < args.length; i++) {
			(args[i]).release();
		}

		return result;
	}


    /**
	** Java wrapper for IScenario.get_Locked
	**
	** @return	The method return value.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public boolean
	getLocked()
		throws ComJniException
	{
		Variant[] args = {
			new Variant(false, true)
		};
		vtblCall(72, args, IScenario.IID);

		boolean result = (boolean) ((args[0]).getBoolean());

		for (int i = 0; i < args.length; i++) {
			(args[i]).release();
		}

		return result;
	}


    /**
	** Java wrapper for IScenario.put_Locked
	**
	** @param	constBool0	A <c>const</c> <c>BOOL</c>.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public void
	setLocked(
		boolean constBool0)
		throws ComJniException
	{
		Variant[] args = {
			new Variant(constBool0, false)
		};
		vtblCall(76, args, IScenario.IID);

		for (int i = 0; i < args.length; i++) {
			(args[i]).release();
		}

		return;
	}


    /**
	** Java wrapper for IScenario.get_Name
	**
	** @return	The method return value.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public String
	getName()
		throws ComJniException
	{
		String result;
		result = (String) null;

		Variant[] args = {
			new Variant(result, (short) 8, true)
		};

		vtblCall(80, args, IScenario.IID);

		result = (String) ((args[0]).getString());

		for (int i = 0; i < args.length; i++) {
			(args[i]).release();
		}

		return result;
	}


    /**
	** Java wrapper for IScenario.put_Name
	**
	** @param	constString0	A <c>const</c> <c>BSTR</c>.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public void
	setName(
		String constString0)
		throws ComJniException
	{
		Variant[] args = {
			new Variant(constString0, (short) 8, false)
		};
		vtblCall(84, args, IScenario.IID);

		for (int i = 0; i < args.length; i++) {
			(args[i]).release();
		}

		return;
	}


    /**
	** Java wrapper for IScenario.Show
	**
	** @return	An <c>VARIANT</c>.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public com.inzoom.comjni.Variant
	show()
		throws ComJniException
	{
		com.inzoom.comjni.Variant result;
		result = new com.inzoom.comjni.Variant();

		Variant[] args = {
			new Variant(result, true)
		};

		// Show returns a VARIANT through the by-reference slot args[0].
		vtblCall(88, args, IScenario.IID);

		result = (args[0]).getVariant();

		for (int i = 0; i < args.length; i++) {
			(args[i]).release();
		}

		return result;
	}


    /**
	** Java wrapper for IScenario.get_Values
	**
	** @param	variantOptional0		An optional <c>VARIANT</c>.
	**
	** @return	The method return value.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public com.inzoom.comjni.Variant
	getValues(
		com.inzoom.comjni.Variant variantOptional0)
		throws ComJniException
	{
		com.inzoom.comjni.Variant result;
		result = new com.inzoom.comjni.Variant();

		Variant[] args = {
			createVTblVArg(variantOptional0),
			new Variant(result, true)
		};

		vtblCall(92, args, IScenario.IID);

		result = (args[1]).getVariant();

		for (int i = 0; i < args.length; i++) {
			(args[i]).release();
		}

		return result;
	}

    /**
	** Java wrapper for IScenario.get_Values
	**
	** @return	The method return value.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public com.inzoom.comjni.Variant
	getValues()
		throws ComJniException
	{
	    // The omitted optional is sent as createNoParam, so the one-argument form always makes the
	    // call.
	    return getValues(com.inzoom.comjni.Variant.createNoParam());
	}

}
