package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IParameter;
import jcw.Excel.Range;

/**
 * Wraps a COM pointer for IParameter. Every accessor builds a Variant array, calls one vtable
 * entry against IParameter.IID, reads the result out of the array, then releases the array.
 */
public class IParameterJCW extends IDispatchJCW implements IParameter, IDispatch {

	// static factory methods
	
	public static IParameter getIParameterFromComPtr(final int ptr, final boolean addRef) throws ComJniException {
        // A zero pointer yields null rather than a wrapper, so callers must test the result before
        // use.
        return ptr == 0 ? null : new IParameterJCW(ptr, addRef);
	}
	
	public static IParameter getIParameterFromComPtr(final int ptr) throws ComJniException {
        return ptr == 0 ? null : new IParameterJCW(ptr);
	}
	
	public static IParameter getIParameterFromUnknown(final IUnknown unk) throws ComJniException {
        // A null IUnknown yields null, matching the zero-pointer case of the other factories.
        return unk == null ? null : new IParameterJCW(unk);
	}
	
    public static IParameter convertComPtrToIParameter(final int ptr, final boolean deleteIfAcquired) throws ComJniException {
        // Unlike the factories above, this one hands deleteIfAcquired on to the three-argument
        // constructor.
        return ptr == 0 ? null : new IParameterJCW(ptr, true, deleteIfAcquired);
	}
	
	// constructors

    protected IParameterJCW(final int ptr, final boolean addRef) throws ComJniException {
        // Unlike the other pointer constructors, this one passes no interface id to the
        // superclass.
        super(ptr, addRef);
	}

    protected IParameterJCW(final int ptr) throws ComJniException {
        // Binds the pointer to IParameter.IID; the Guid overloads let a caller supply another
        // interface id instead.
        super(ptr, IParameter.IID);
	}
	
    protected IParameterJCW(final int ptr, final Guid guid) throws ComJniException {
        super(ptr, guid);
	}
	
    protected IParameterJCW(final IUnknown unk) throws ComJniException {
        super(unk, IParameter.IID);
	}
	
    protected IParameterJCW(final IUnknown unk, final Guid guid) throws ComJniException {
        super(unk, guid);
	}

    protected IParameterJCW(final int ptr, boolean addRef, boolean deleteIfAcquired) throws ComJniException {
        super(ptr, IParameter.IID, deleteIfAcquired);
	}
	
    protected IParameterJCW(final int ptr, final Guid guid, boolean deleteIfAcquired) throws ComJniException {
        super(ptr, guid, deleteIfAcquired);
	}
	
	// propget ApplicationPtr Parameter.Application

    public Application getApplication() throws ComJniException {
	    Application ret = null;
		
	    // set up the parameter variant array
		// and a variant pointer for the return-value variant.
		
        Variant args[] = new Variant[1];
        // The true flag makes this an out slot that the call fills; setters pass false for their
        // input values.
        args[0] = new Variant(ret, true); // return-value is ApplicationPtr
		
		// make the call
        vtblCall(28, args, IParameter.IID);
		
		
        // The pointer is taken from the out slot before the release loop below frees the argument
        // variants. The false flag means the wrapper adds no reference of its own.
        ret = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
		
		// cleanup
        for (int i = 0; i < args.length; i++)
            args[i].release();
		
		// and finally, return the result
		return ret;
	}


	// propget int Parameter.Creator

	public int getCreator() throws ComJniException {
        // The vtblCall numbers in this class rise by 4 per accessor in declaration order (28, 32,
        // 36, up to 80), with each getter just before its setter.
        int ret = 0;
		
	    // set up the parameter variant array
		// and a variant pointer for the return-value variant.
		
        Variant args[] = new Variant[1];
        // VT_I4 types the out slot as a 32-bit integer, which toInt reads back after the call.
        args[0] = new Variant(ret, Variant.VT_I4, true); // return-value is int
		
		// make the call
        vtblCall(32, args, IParameter.IID);
		
		
        ret = args[0].toInt();
		
		// cleanup
        for (int i = 0; i < args.length; i++)
            args[i].release();
		
		// and finally, return the result
		return ret;
	}


	// propget IDispatchPtr Parameter.Parent

    public IDispatch getParent() throws ComJniException {
        IDispatch ret = null;
		
	    // set up the parameter variant array
		// and a variant pointer for the return-value variant.
		
        Variant args[] = new Variant[1];
        args[0] = new Variant(ret, true); // return-value is IDispatchPtr
		
		// make the call
        vtblCall(36, args, IParameter.IID);
		
		
        ret = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		
		// cleanup
        for (int i = 0; i < args.length; i++)
            args[i].release();
		
		// and finally, return the result
		return ret;
	}


	// propget int Parameter.DataType

	public int getDataType() throws ComJniException {
		int ret = (int) 0;
		
		 // set up the parameter variant array
		// and a variant pointer for the return-value variant.
		Variant args[] = new Variant[1];
		
		// The accessors differ only in the vtblCall number and the out-slot type, so a copied
		// method must change both together.
		args[0] = new Variant(ret, Variant.VT_I4, true); // return-value is int			
		
		// make the call
		vtblCall(40, args, IParameter.IID);
		
		// cleanup, converting the variant value returned
		
		 ret = args[0].toInt();
		
		// cleanup variants
			for (int i = 0; i < args.length; i++)
				args[i].release();
		
		// and finally, return the result
		return ret;
		
	}


	// propput Parameter.DataType

	public void setDataType(final int arg) throws ComJniException {
		
		 // set up the parameter variant array
		Variant args[] = new Variant[1];
		
		// The false flag marks an input. The int goes across as VT_I4 with no range check here.
		args[0] = new Variant(arg, Variant.VT_I4, false);
		
		// make the call
		vtblCall(44, args, IParameter.IID);
		
		// cleanup variants
			for (int i = 0; i < args.length; i++)
				args[i].release();
		
		return;
		
	}


	// propget int Parameter.Type

	public int getType() throws ComJniException {
		int ret = (int) 0;
		
		 // set up the parameter variant array
		// and a variant pointer for the return-value variant.
		Variant args[] = new Variant[1];
		
		args[0] = new Variant(ret, Variant.VT_I4, true); // return-value is int			
		
		// make the call
		vtblCall(48, args, IParameter.IID);
		
		// cleanup, converting the variant value returned
		
		 ret = args[0].toInt();
		
		// cleanup variants
			for (int i = 0; i < args.length; i++)
				args[i].release();
		
		// and finally, return the result
		return ret;
		
	}


	// propget string Parameter.PromptString

	public String getPromptString() throws ComJniException {
		String ret = (String) null;
		
		 // set up the parameter variant array
		// and a variant pointer for the return-value variant.
		Variant args[] = new Variant[1];
		
		// VT_BSTR types the out slot as a string, which getString reads back after the call.
		args[0] = new Variant(ret, Variant.VT_BSTR, true); // return-value is String			
		
		// make the call
		vtblCall(52, args, IParameter.IID);
		
		// cleanup, converting the variant value returned
		
		 ret = args[0].getString();
		
		// cleanup variants
			for (int i = 0; i < args.length; i++)
				args[i].release();
		
		// and finally, return the result
		return ret;
		
	}


	// propget VARIANT Parameter.Value

	public Variant getValue() throws ComJniException {
		Variant ret = new Variant();
		
		 // set up the parameter variant array
		// and a variant pointer for the return-value variant.
		Variant args[] = new Variant[1];
		
		// The out slot is a plain Variant, so the property's value comes back in whatever type it
		// holds, unconverted.
		args[0] = new Variant(ret, true); // return-value is Variant			
		
		// make the call
		vtblCall(56, args, IParameter.IID);
		
		// cleanup, converting the variant value returned
		
		{
			 ret = args[0].getVariant();
			// a variant, so no units,
			// scale, nor pointer to convert.
		}
		
		// cleanup variants
			for (int i = 0; i < args.length; i++)
				args[i].release();
		
		// and finally, return the result
		return ret;
		
	}


	// propget RangePtr Parameter.SourceRange

	public Range getSourceRange() throws ComJniException {
		
		Range ret = (Range) null;
		
		 // set up the parameter variant array
		// and a variant pointer for the return-value variant.
		Variant args[] = new Variant[1];
		
		// As with the other object getters, the pointer is detached before the release loop and
		// wrapped without an added reference.
		args[0] = new Variant(ret, true); // return-value is RangePtr			
		
		// make the call
		vtblCall(60, args, IParameter.IID);
		
		// cleanup, converting the variant value returned
		
		 ret = RangeJCW.getRangeFromComPtr(args[0].detachUnknownPtr(), false);
		
		// cleanup variants
			for (int i = 0; i < args.length; i++)
				args[i].release();
		
		// and finally, return the result
		return ret;
	}
	
	
	
	// propget string Parameter.Name

	public String getName() throws ComJniException {
		String ret = (String) null;
		
		 // set up the parameter variant array
		// and a variant pointer for the return-value variant.
		Variant args[] = new Variant[1];
		
		args[0] = new Variant(ret, Variant.VT_BSTR, true); // return-value is String			
		
		// make the call
		vtblCall(64, args, IParameter.IID);
		
		// cleanup, converting the variant value returned
		
		 ret = args[0].getString();
		
		// cleanup variants
			for (int i = 0; i < args.length; i++)
				args[i].release();
		
		// and finally, return the result
		return ret;
		
	}


	// propput Parameter.Name

	public void setName(final String arg) throws ComJniException {
		
		 // set up the parameter variant array
		Variant args[] = new Variant[1];
		
		// The name goes across as a VT_BSTR input.
		args[0] = new Variant(arg, Variant.VT_BSTR, false);
		
		// make the call
		vtblCall(68, args, IParameter.IID);
		
		// cleanup variants
			for (int i = 0; i < args.length; i++)
				args[i].release();
		
		return;
		
	}


	// method Parameter.SetParam

	public void setParam(final int type, final Variant value) throws ComJniException {
                       
        // set up the parameter variant array.
        Variant args[] = new Variant[2];
		
		
        // The array order is the call's argument order: type first, then value.
        args[0] = new Variant(type, Variant.VT_I4, false);
		
		 {
			// The caller's Variant goes through createVTblVArg rather than being placed in the
			// array directly, as with every Variant argument in these wrappers.
			args[1] = createVTblVArg(value);
			// a variant, so no units,
			// scale, nor pointer to convert.
		}
		
		
		// make the call
        vtblCall(72, args, IParameter.IID);
		
		// cleanup variants
                  
        for (int i = 0; i < args.length; i++)
              args[i].release();
		
		return;
		
	}


	// propget bool Parameter.RefreshOnChange

	public boolean getRefreshOnChange() throws ComJniException {
		boolean ret = (boolean) false;
		
		 // set up the parameter variant array
		// and a variant pointer for the return-value variant.
		Variant args[] = new Variant[1];
		
		// The boolean overload types this slot without an explicit VT tag, and getBoolean reads it
		// back.
		args[0] = new Variant(ret, true); // return-value is boolean			
		
		// make the call
		vtblCall(76, args, IParameter.IID);
		
		// cleanup, converting the variant value returned
		
		 ret = args[0].getBoolean();
		
		// cleanup variants
			for (int i = 0; i < args.length; i++)
				args[i].release();
		
		// and finally, return the result
		return ret;
		
	}


	// propput Parameter.RefreshOnChange

	public void setRefreshOnChange(final boolean arg) throws ComJniException {
		
		 // set up the parameter variant array
		Variant args[] = new Variant[1];
		
		// This two-argument boolean overload takes false to mark the value as an input.
		args[0] = new Variant(arg, false);
		
		// make the call
		vtblCall(80, args, IParameter.IID);
		
		// cleanup variants
			for (int i = 0; i < args.length; i++)
				args[i].release();
		
		return;
		
	}
}
