package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IScenarios;

/**
** This class wraps the COM IScenarios interface in Java.
**/
public class IScenariosJCW extends IDispatchJCW implements IScenarios, IDispatch
{
    //
    //  Factory methods
    //
    /**
	** Creates an IScenarios from an IDispatch COM pointer.
	**
	** @exception	ComJniException	Thrown by native layer
	**/
    public static IScenarios getIScenariosFromComPtr(int comPtr, boolean addRef)
        throws ComJniException
    {
        // A zero pointer yields null instead of a wrapper. Any other value is wrapped without
        // being checked.
        return (comPtr == 0) ? null : new IScenariosJCW(comPtr, addRef);
    }

    /**
	** Creates an IScenarios from a COM pointer.
	**
	** @exception	ComJniException	Thrown by native layer
	**/
    public static IScenarios getIScenariosFromComPtr(int comPtr)
        throws ComJniException
    {
        return (comPtr == 0) ? null : new IScenariosJCW(comPtr);
    }

    /**
	** Creates an IScenarios from an IUnknown.
	**
	** @exception	ComJniException	Thrown by native layer
	**/
    public static IScenarios getIScenariosFromUnknown(
        IUnknown unknown)
        throws ComJniException
    {
        return (unknown == null) ? null :
                                   new IScenariosJCW(unknown);
    }

    /**
	** Converts a COM pointer to an IScenarios.
	**
	** @exception	ComJniException	Thrown by native layer
	**/
    public static IScenarios convertComPtrToIScenarios(
        int comPtr, boolean ownPtr)
        throws ComJniException
    {
        // The true passed here reaches a constructor that ignores it. Only ownPtr decides how the
        // base class holds the pointer.
        return (comPtr == 0) ? null :
            new IScenariosJCW(comPtr, true, ownPtr);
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
    protected IScenariosJCW(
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
    protected IScenariosJCW(
        int comPtr)
        throws ComJniException
    {
        super(comPtr, IScenarios.IID);
    }

    /**
	** Constructor for a given interface type.
	**
    ** @param  comPtr      A COM pointer to the object being wrapped
	** @param  riid        The type of interface being wrapped.
	**/
    protected IScenariosJCW(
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
    protected IScenariosJCW(
        IUnknown unknown)
        throws ComJniException
    {
        super(unknown, IScenarios.IID);
    }

    /**
	** Constructor for a given interface type.
	**
	** @param  unknown     The COM object to be wrapped.
	** @param  riid        The IID for the interface on the COM object that
	**			will be wrapped.
	**/
    protected IScenariosJCW(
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
    protected IScenariosJCW(
        int		comPtr,
        boolean	addRef,
        boolean ownPtr)
        throws ComJniException
    {
        super(comPtr, IScenarios.IID, ownPtr);
    }

    /**
	** Constructor for a given interface type.
	**
    ** @param  comPtr        A COM pointer to a COM interface
	** @param  riid        The type of interface being wrapped.
	** @param  addRef        Passed on to the base constructor
	**/
    protected IScenariosJCW(
        int		comPtr,
        Guid	riid,
        boolean	addRef)
        throws ComJniException
    {
        super(comPtr, riid, addRef);
    }

    //
    // IScenarios methods.
    //

    /**
	** Java wrapper for IScenarios.get_Application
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
		// Null only gives the by-reference out slot its interface-pointer type.
		result = (jcw.Excel.Application) null;

		Variant[] args = {
			new Variant(result, true)
		};

		// The offsets start at 28, the first slot after IDispatch's seven. They rise by 4 per
		// member in declaration order, so _NewEnum at 60 is slot 15.
		vtblCall(28, args, IScenarios.IID);

		// The callee's reference is handed over. The pointer is detached so the release loop
		// leaves it alone, and wrapped with addRef false.
		result = Application.getApplicationFromComPtr((args[0]).detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++) {
			(args[i]).release();
		}

		return result;
	}


    /**
	** Java wrapper for IScenarios.get_Creator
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
		vtblCall(32, args, IScenarios.IID);

		int result = (int) ((args[0]).toInt());

		for (int i = 0; i < args.length; i++) {
			(args[i]).release();
		}

		return result;
	}


    /**
	** Java wrapper for IScenarios.get_Parent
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

		vtblCall(36, args, IScenarios.IID);

		result = IDispatchJCW.getIDispatchFromComPtr((args[0]).detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++) {
			(args[i]).release();
		}

		return result;
	}


    /**
	** Java wrapper for IScenarios.Add
	**
	** @param	constString0	A <c>const</c> <c>BSTR</c>.
	** @param	constVariant1	A <c>const</c> <c>VARIANT</c>.
	** @param	variantOptional2		An optional <c>VARIANT</c>.
	** @param	variantOptional3		An optional <c>VARIANT</c>.
	** @param	variantOptional4		An optional <c>VARIANT</c>.
	** @param	variantOptional5		An optional <c>VARIANT</c>.
	**
	** @return	A <c>Scenario</c>.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public jcw.Excel.Scenario
	add(
		String constString0,
		com.inzoom.comjni.Variant constVariant1,
		com.inzoom.comjni.Variant variantOptional2,
		com.inzoom.comjni.Variant variantOptional3,
		com.inzoom.comjni.Variant variantOptional4,
		com.inzoom.comjni.Variant variantOptional5)
		throws ComJniException
	{
		jcw.Excel.Scenario result;
		result = (jcw.Excel.Scenario) null;

		// The order matches Add: the name as a by-value VT_BSTR, then the required VARIANT and
		// four optionals through createVTblVArg, then the by-reference result. The result sits at
		// index 6, which the read after the call relies on.
		Variant[] args = {
			new Variant(constString0, (short) 8, false),
			createVTblVArg(constVariant1),
			createVTblVArg(variantOptional2),
			createVTblVArg(variantOptional3),
			createVTblVArg(variantOptional4),
			createVTblVArg(variantOptional5),
			new Variant(result, true)
		};

		vtblCall(40, args, IScenarios.IID);

		// The Scenario pointer is detached and wrapped without another AddRef, because the
		// callee's reference is handed over.
		result = jcw.Excel.jcw.ScenarioJCW.getScenarioFromComPtr((args[6]).detachUnknownPtr(), false);

		// The out value was taken from args[6] above because the args are released here.
		for (int i = 0; i < args.length; i++) {
			(args[i]).release();
		}

		return result;
	}

    /**
	** Java wrapper for IScenarios.Add
	**
	** @param	constString0	A <c>const</c> <c>BSTR</c>.
	** @param	constVariant1	A <c>const</c> <c>VARIANT</c>.
	** @param	variantOptional2		An optional <c>VARIANT</c>.
	** @param	variantOptional3		An optional <c>VARIANT</c>.
	** @param	variantOptional4		An optional <c>VARIANT</c>.
	**
	** @return	A <c>Scenario</c>.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public jcw.Excel.Scenario
	add(
		String constString0,
		com.inzoom.comjni.Variant constVariant1,
		com.inzoom.comjni.Variant variantOptional2,
		com.inzoom.comjni.Variant variantOptional3,
		com.inzoom.comjni.Variant variantOptional4)
		throws ComJniException
    {
        // Each shorter Add form fills the trailing optionals with createNoParam and ends in the
        // six-argument form. For example, the two-argument form sends four such markers.
        return add(constString0, constVariant1,
            variantOptional2, variantOptional3,
            variantOptional4, com.inzoom.comjni.Variant.createNoParam());
    }

    /**
	** Java wrapper for IScenarios.Add
	**
	** @param	constString0	A <c>const</c> <c>BSTR</c>.
	** @param	constVariant1	A <c>const</c> <c>VARIANT</c>.
	** @param	variantOptional2		An optional <c>VARIANT</c>.
	** @param	variantOptional3		An optional <c>VARIANT</c>.
	**
	** @return	A <c>Scenario</c>.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public jcw.Excel.Scenario
	add(
		String constString0,
		com.inzoom.comjni.Variant constVariant1,
		com.inzoom.comjni.Variant variantOptional2,
		com.inzoom.comjni.Variant variantOptional3)
		throws ComJniException
    {
        return add(constString0, constVariant1,
            variantOptional2, variantOptional3,
            com.inzoom.comjni.Variant.createNoParam(),
            com.inzoom.comjni.Variant.createNoParam());
    }

    /**
	** Java wrapper for IScenarios.Add
	**
	** @param	constString0	A <c>const</c> <c>BSTR</c>.
	** @param	constVariant1	A <c>const</c> <c>VARIANT</c>.
	** @param	variantOptional2		An optional <c>VARIANT</c>.
	**
	** @return	A <c>Scenario</c>.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public jcw.Excel.Scenario
	add(
		String constString0,
		com.inzoom.comjni.Variant constVariant1,
		com.inzoom.comjni.Variant variantOptional2)
		throws ComJniException
    {
        return add(constString0, constVariant1,
            variantOptional2,
            com.inzoom.comjni.Variant.createNoParam(),
            com.inzoom.comjni.Variant.createNoParam(),
            com.inzoom.comjni.Variant.createNoParam());
    }

    /**
	** Java wrapper for IScenarios.Add
	**
	** @param	constString0	A <c>const</c> <c>BSTR</c>.
	** @param	constVariant1	A <c>const</c> <c>VARIANT</c>.
	**
	** @return	A <c>Scenario</c>.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public jcw.Excel.Scenario
	add(
		String constString0,
		com.inzoom.comjni.Variant constVariant1)
		throws ComJniException
    {
        return add(constString0, constVariant1,
            com.inzoom.comjni.Variant.createNoParam(),
            com.inzoom.comjni.Variant.createNoParam(),
            com.inzoom.comjni.Variant.createNoParam(),
            com.inzoom.comjni.Variant.createNoParam());
    }


    /**
	** Java wrapper for IScenarios.get_Count
	**
	** @return	The method return value.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public int
	getCount()
		throws ComJniException
	{
		Variant[] args = {
			new Variant(0, (short) 3, true)
		};
		vtblCall(44, args, IScenarios.IID);

		// The count comes back in the by-reference VT_I4 slot.
		int result = (int) ((args[0]).getInt());

		for (int i = 0; i < args.length; i++) {
			(args[i]).release();
		}

		return result;
	}


    /**
	** Java wrapper for IScenarios.CreateSummary
	**
	** @param	inputInt0	<c>int</c> to <c>XlSummaryReportType</c>.
	** @param	variantOptional1		An optional <c>VARIANT</c>.
	**
	** @return	An <c>VARIANT</c>.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public com.inzoom.comjni.Variant
	createSummary(
		int inputInt0,
		com.inzoom.comjni.Variant variantOptional1)
		throws ComJniException
	{
		com.inzoom.comjni.Variant result;
		result = new com.inzoom.comjni.Variant();

		// The report type goes by value as VT_I4. The optional goes through createVTblVArg, and
		// the result sits at args[2].
		Variant[] args = {
			new Variant(inputInt0, (short) 3, false),
			createVTblVArg(variantOptional1),
			new Variant(result, true)
		};

		vtblCall(48, args, IScenarios.IID);

		result = (args[2]).getVariant();

		for (int i = 0; i < args.length; i++) {
			(args[i]).release();
		}

		return result;
	}

    /**
	** Java wrapper for IScenarios.CreateSummary
	**
	** @param	inputInt0	<c>int</c> to <c>XlSummaryReportType</c>.
	**
	** @return	An <c>VARIANT</c>.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public com.inzoom.comjni.Variant
	createSummary(
		int inputInt0)
		throws ComJniException
    {
        return createSummary(inputInt0,
            com.inzoom.comjni.Variant.createNoParam());
    }

    /**
	** Java wrapper for IScenarios.CreateSummary
	**
	** @return	An <c>VARIANT</c>.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public com.inzoom.comjni.Variant
	createSummary()
		throws ComJniException
    {
        // With no arguments, 1 is sent as the report type and the optional is omitted. Changing
        // this value changes what createSummary() requests.
        return createSummary(1,
            com.inzoom.comjni.Variant.createNoParam());
    }


    /**
	** Java wrapper for IScenarios.Item
	**
	** @param	constVariant0	A <c>const</c> <c>VARIANT</c>.
	**
	** @return	A <c>Scenario</c>.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public jcw.Excel.Scenario
	item(
		com.inzoom.comjni.Variant constVariant0)
		throws ComJniException
	{
		jcw.Excel.Scenario result;
		result = (jcw.Excel.Scenario) null;

		// The key goes through createVTblVArg. The Scenario out slot is args[1], which the read
		// after the call uses.
		Variant[] args = {
			createVTblVArg(constVariant0),
			new Variant(result, true)
		};

		vtblCall(52, args, IScenarios.IID);

		// The Scenario pointer is detached and wrapped with addRef false, since the callee's
		// reference is handed over.
		result = jcw.Excel.jcw.ScenarioJCW.getScenarioFromComPtr((args[1]).detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++) {
			(args[i]).release();
		}

		return result;
	}


    /**
	** Java wrapper for IScenarios.Merge
	**
	** @param	constVariant0	A <c>const</c> <c>VARIANT</c>.
	**
	** @return	An <c>VARIANT</c>.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public com.inzoom.comjni.Variant
	merge(
		com.inzoom.comjni.Variant constVariant0)
		throws ComJniException
	{
		com.inzoom.comjni.Variant result;
		result = new com.inzoom.comjni.Variant();

		// The argument goes through createVTblVArg. The by-reference result Variant sits at
		// args[1].
		Variant[] args = {
			createVTblVArg(constVariant0),
			new Variant(result, true)
		};

		vtblCall(56, args, IScenarios.IID);

		result = (args[1]).getVariant();

		for (int i = 0; i < args.length; i++) {
			(args[i]).release();
		}

		return result;
	}


    /**
	** Java wrapper for IScenarios.get__NewEnum
	**
	** @return	The method return value.
	**
	** @exception	ComJniException	Thrown by native layer
	*/
	@Override
	public com.inzoom.comjni.IUnknown
	_NewEnum()
		throws ComJniException
	{
		com.inzoom.comjni.IUnknown result;
		result = (com.inzoom.comjni.IUnknown) null;

		Variant[] args = {
			new Variant(result, true)
		};

		vtblCall(60, args, IScenarios.IID);

		// The enumerator pointer is detached and wrapped with addRef false. It keeps the reference
		// the callee added and is not dropped by the release loop.
		result = IUnknownJCW.getIUnknownFromComPtr((args[0]).detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++) {
			(args[i]).release();
		}

		return result;
	}


}
