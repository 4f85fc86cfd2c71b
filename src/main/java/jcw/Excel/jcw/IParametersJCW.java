package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IParameters;
import jcw.Excel.Parameter;

/**
 * Wraps a COM pointer for IParameters, a collection of Parameter objects reached by index or by
 * enumeration. Calls go against IParameters.IID.
 */
public class IParametersJCW extends IDispatchJCW implements IParameters, IDispatch{

	// static factory methods
	
	public static IParameters getIParametersFromComPtr(final int ptr, final boolean addRef) throws ComJniException {
        // A zero pointer yields null rather than a wrapper.
        return ptr == 0 ? null : new IParametersJCW(ptr, addRef);
	}
	
	public static IParameters getIParametersFromComPtr(final int ptr) throws ComJniException {
        return ptr == 0 ? null : new IParametersJCW(ptr);
	}
	
	public static IParameters getIParametersFromUnknown(final IUnknown unk) throws ComJniException {
        return unk == null ? null : new IParametersJCW(unk);
	}
	
    public static IParameters convertComPtrToIParameters(final int ptr, final boolean deleteIfAcquired) throws ComJniException {
        // Only this factory passes deleteIfAcquired on to the three-argument constructor.
        return ptr == 0 ? null : new IParametersJCW(ptr, true, deleteIfAcquired);
	}
	
	// constructors

    protected IParametersJCW(final int ptr, final boolean addRef) throws ComJniException {
        super(ptr, addRef);
	}

    protected IParametersJCW(final int ptr) throws ComJniException {
        super(ptr, IParameters.IID);
	}
	
    protected IParametersJCW(final int ptr, final Guid guid) throws ComJniException {
        super(ptr, guid);
	}
	
    protected IParametersJCW(final IUnknown unk) throws ComJniException {
        super(unk, IParameters.IID);
	}
	
    protected IParametersJCW(final IUnknown unk, final Guid guid) throws ComJniException {
        super(unk, guid);
	}

    protected IParametersJCW(final int ptr, boolean addRef, boolean deleteIfAcquired) throws ComJniException {
        super(ptr, IParameters.IID, deleteIfAcquired);
	}
	
    protected IParametersJCW(final int ptr, final Guid guid, boolean deleteIfAcquired) throws ComJniException {
        super(ptr, guid, deleteIfAcquired);
	}
	
	// propget ApplicationPtr Parameters.Application

    public Application getApplication() throws ComJniException {
	    Application ret = null;
		
	    // set up the parameter variant array
		// and a variant pointer for the return-value variant.
		
        Variant args[] = new Variant[1];
        args[0] = new Variant(ret, true); // return-value is ApplicationPtr
		
		// make the call
        vtblCall(28, args, IParameters.IID);
		
		
        // The pointer is detached before the release loop frees the variants, and it is wrapped
        // without an added reference.
        ret = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
		
		// cleanup
        for (int i = 0; i < args.length; i++)
            args[i].release();
		
		// and finally, return the result
		return ret;
	}


	// propget int Parameters.Creator

	public int getCreator() throws ComJniException {
        int ret = 0;
		
	    // set up the parameter variant array
		// and a variant pointer for the return-value variant.
		
        Variant args[] = new Variant[1];
        args[0] = new Variant(ret, Variant.VT_I4, true); // return-value is int
		
		// make the call
        vtblCall(32, args, IParameters.IID);
		
		
        ret = args[0].toInt();
		
		// cleanup
        for (int i = 0; i < args.length; i++)
            args[i].release();
		
		// and finally, return the result
		return ret;
	}


	// propget IDispatchPtr Parameters.Parent

    public IDispatch getParent() throws ComJniException {
        IDispatch ret = null;
		
	    // set up the parameter variant array
		// and a variant pointer for the return-value variant.
		
        Variant args[] = new Variant[1];
        args[0] = new Variant(ret, true); // return-value is IDispatchPtr
		
		// make the call
        vtblCall(36, args, IParameters.IID);
		
		
        ret = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		
		// cleanup
        for (int i = 0; i < args.length; i++)
            args[i].release();
		
		// and finally, return the result
		return ret;
	}


	// method ParameterPtr Parameters.Add

	public Parameter add(final String name) throws ComJniException {
		
		 // set up the parameter variant array
		// and a variant pointer for the return-value variant.
		Variant args[] = new Variant[3];
		
		 {
			 // The name is the first argument and goes across as a string input.
			 args[0] = new Variant(name, Variant.VT_BSTR, false);
		 }		
		
		// the optional second argument is passed as "no parameter"
		 Variant var_referredTo = Variant.createNoParam();
		// This one-argument add uses the same vtblCall entry (40) as the two-argument form. The
		// type slot is filled with a no-param marker instead of a value.
		args[1] = createVTblVArg(var_referredTo);
 
		
		// value that Add will return.		
	    Parameter varToReturn = null;	
		
		// The out slot for the new Parameter must stay last in the array, after all the inputs.
		args[2] = new Variant(varToReturn, true);		
	
		
		// make the call
		vtblCall(40, args, IParameters.IID);
		
		// retval out parameter is an object
		 {
			// The result is taken from the out slot before the release loop, and the false flag
			// means no extra reference is added.
			varToReturn = ParameterJCW.getParameterFromComPtr(args[2].detachUnknownPtr(), false);
		}
		
		// cleanup variants
                 
                 for (int i = 0; i < args.length; i++)
                     args[i].release();
		
		return varToReturn;
	}


	// method ParameterPtr Parameters.Add

	public Parameter add(final String name, final Variant type) throws ComJniException {
		
		 // set up the parameter variant array
		// and a variant pointer for the return-value variant.
		Variant args[] = new Variant[3];
		
		 {
			 args[0] = new Variant(name, Variant.VT_BSTR, false);
		 }		
		
		{
                 // The caller's type Variant fills the slot that the one-argument form leaves as
                 // no-param.
                 args[1] = createVTblVArg(type);
			// a variant, so no units,
			// scale, nor pointer to convert.
                }
 
		
		// value that Add will return.		
	    Parameter varToReturn = null;	
		
		args[2] = new Variant(varToReturn, true);		
	
		
		// make the call
		vtblCall(40, args, IParameters.IID);
		
		// retval out parameter is an object
		 {
			varToReturn = ParameterJCW.getParameterFromComPtr(args[2].detachUnknownPtr(), false);
		}
		
		// cleanup variants
                 
                 for (int i = 0; i < args.length; i++)
                     args[i].release();
		
		return varToReturn;
		
	}


	// propget int Parameters.Count

	public int getCount() throws ComJniException {
		int ret = (int) 0;
		
		 // set up the parameter variant array
		// and a variant pointer for the return-value variant.
		Variant args[] = new Variant[1];
		
		args[0] = new Variant(ret, Variant.VT_I4, true); // return-value is int			
		
		// make the call
		vtblCall(44, args, IParameters.IID);
		
		// cleanup, converting the variant value returned
		
		 ret = args[0].getInt();
		
		// cleanup variants
			for (int i = 0; i < args.length; i++)
				args[i].release();
		
		// and finally, return the result
		return ret;
		
	}


	// method ParameterPtr Parameters.Item

	public Parameter item(final Variant index) throws ComJniException {
		
		 // set up the parameter variant array
		// and a variant pointer for the return-value variant.
		Variant args[] = new Variant[2];
                 
               {
			// The index is passed as a Variant, so the caller chooses the form of the lookup key.
			// Nothing here checks it before the call.
			args[0] = createVTblVArg(index);
			// a variant, so no units,
			// scale, nor pointer to convert.
		}
		
		// value that Item will return.		
	    Parameter varToReturn = null;	
		
		// As in add, the out slot sits after the input and is read back by position, here index 1.
		args[1] = new Variant(varToReturn, true);		
	
		
		// make the call
		vtblCall(48, args, IParameters.IID);
		
		// retval out parameter is an object
		 {
			varToReturn = ParameterJCW.getParameterFromComPtr(args[1].detachUnknownPtr(), false);
		}
		
		// cleanup variants
                 
                 for (int i = 0; i < args.length; i++)
                     args[i].release();
		
		return varToReturn;
	}


	// propget ParameterPtr Parameters._Default

	public Parameter get_Default(final Variant index) throws ComJniException {
		
		 // set up the parameter variant array
		// and a variant pointer for the return-value variant.
		Variant args[] = new Variant[2];
                 
               {
			// This has the same argument layout as item but reaches a different vtblCall entry (52
			// instead of 48).
			args[0] = createVTblVArg(index);
			// a variant, so no units,
			// scale, nor pointer to convert.
		}
		
		// value that _Default will return.		
	    Parameter varToReturn = null;	
		
		args[1] = new Variant(varToReturn, true);		
	
		
		// make the call
		vtblCall(52, args, IParameters.IID);
		
		// retval out parameter is an object
		 {
			varToReturn = ParameterJCW.getParameterFromComPtr(args[1].detachUnknownPtr(), false);
		}
		
		// cleanup variants
                 
                 for (int i = 0; i < args.length; i++)
                     args[i].release();
		
		return varToReturn;
		
	}


	// method void Parameters.Delete

	public void delete() throws ComJniException {
		
		 // set up the (empty) parameter variant array
		Variant args[] = new Variant[0];
		
		// make the call
		vtblCall(56, args, IParameters.IID);
		
		// cleanup variants
                 
                 for (int i = 0; i < args.length; i++)
                     args[i].release();
		
		return;
		
	}


	// propget IUnknownPtr Parameters._NewEnum

	public IUnknown _NewEnum() throws ComJniException {
		
		// value that _NewEnum will return.		
	    IUnknown varToReturn = null;	
		
		 // set up the parameter variant array
		// and a variant pointer for the return-value variant.
		Variant args[] = new Variant[1];
		// This is the out slot for the enumerator. The result is wrapped only as IUnknown, so this
		// method gives the caller no typed enumerator.
		args[0] = new Variant(varToReturn, true);
		
		// make the call
		vtblCall(60, args, IParameters.IID);
		
		// process retval
		varToReturn = IUnknownJCW.getIUnknownFromComPtr(args[0].detachUnknownPtr(), false);

		// cleanup variants
        for (int i = 0; i < args.length; i++)
             args[i].release();
		
		 return varToReturn;
	}


}
