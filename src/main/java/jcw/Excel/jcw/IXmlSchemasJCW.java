/*
 * Wraps a COM interface pointer as a Java IXmlSchemas collection, using direct vtable calls keyed
 * by IXmlSchemas.IID. The factories return null for a zero pointer or a null IUnknown. Otherwise
 * they build the wrapper through one of the protected constructors, which delegate to
 * IDispatchJCW. Each method assembles a Variant array with inputs before the out slot, calls
 * vtblCall, takes the result out and then releases every element. Indexed lookups yield
 * XmlSchemaJCW wrappers, and the enumerator is an IUnknownJCW.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IXmlSchemas;
import jcw.Excel.XmlSchema;

public class IXmlSchemasJCW extends IDispatchJCW implements IXmlSchemas, IDispatch
{
	public static IXmlSchemas getIXmlSchemasFromComPtr(int comPtr, boolean needsAddRef) throws ComJniException
	{
		if (comPtr == 0)
			return null;
			
		return new IXmlSchemasJCW(comPtr, needsAddRef);
	}	

	public static IXmlSchemas getIXmlSchemasFromComPtr(int comPtr) throws ComJniException
	{
		if (comPtr == 0)
			return null;
			
		return new IXmlSchemasJCW(comPtr);
	}	

	/**
	 * A null IUnknown yields null without any call; otherwise the constructor pairs it with
	 * IXmlSchemas.IID.
	 */
	public static IXmlSchemas getIXmlSchemasFromUnknown(IUnknown unknown) throws ComJniException
	{
		if (unknown == null)
			return null;
			
		return new IXmlSchemasJCW(unknown);
	}	

	/**
	 * Differs from getIXmlSchemasFromComPtr(int, boolean) only in the constructor chosen, which
	 * also gives the superclass the interface id.
	 */
	public static IXmlSchemas convertComPtrToIXmlSchemas(int comPtr, boolean needsAddRef) throws ComJniException
	{
		if (comPtr == 0)
			return null;
			
		return new IXmlSchemasJCW(comPtr, true, needsAddRef);
	}	
	

	protected IXmlSchemasJCW(int comPtr, boolean needsAddRef) throws ComJniException
	{
		super(comPtr, needsAddRef);
	}

	protected IXmlSchemasJCW(int comPtr) throws ComJniException
	{
		super(comPtr, IXmlSchemas.IID);
	}

	protected IXmlSchemasJCW(int comPtr, Guid guid) throws ComJniException
	{
		super(comPtr, guid);
	}

	protected IXmlSchemasJCW(IUnknown riidHolder) throws ComJniException
	{
		super(riidHolder, IXmlSchemas.IID);
	}

	protected IXmlSchemasJCW(IUnknown riidHolder , Guid guid) throws ComJniException
	{
		super(riidHolder, guid);
	}

	protected IXmlSchemasJCW(int comPtr, boolean dummyToAvoidSignatureConflict , boolean needsAddRef) throws ComJniException
	{
		super(comPtr, IXmlSchemas.IID , needsAddRef);
	}

	protected IXmlSchemasJCW(int comPtr, Guid guid , boolean needsAddRef) throws ComJniException
	{
		super(comPtr, guid , needsAddRef);
	}


	public Application getApplication() throws ComJniException
	{
		
		Application rc = (Application)null;
		Variant[] varArgs =
		{
			new Variant(rc, true)
		};

		super.vtblCall(28 , varArgs , IXmlSchemas.IID);

		rc = Application.getApplicationFromComPtr(varArgs[0].detachUnknownPtr() , false);

		for(int __i = 0; __i < varArgs.length; __i++)
		{
			varArgs[__i].release();
		}
		return rc;
	}


	public int getCreator() throws ComJniException
	{
		
		Variant[] varArgs =
		{
			new Variant(0,(short)3,true)
		};

		super.vtblCall(32 , varArgs , IXmlSchemas.IID);

		int rc = varArgs[0].toInt();

		for(int __i = 0; __i < varArgs.length; __i++)
		{
			varArgs[__i].release();
		}
		return rc;
	}


	public IDispatch getParent() throws ComJniException
	{
		
		IDispatch rc = (IDispatch)null;
		Variant[] varArgs =
		{
			new Variant(rc, true)
		};

		super.vtblCall(36 , varArgs , IXmlSchemas.IID);

		rc = IDispatchJCW.getIDispatchFromComPtr(varArgs[0].detachUnknownPtr() , false);

		for(int __i = 0; __i < varArgs.length; __i++)
		{
			varArgs[__i].release();
		}
		return rc;
	}


	/**
	 * createVTblVArg converts index into the first argument, leaving the out slot at varArgs[1],
	 * which is where the schema pointer is read.
	 */
	public XmlSchema get_Default(Variant index) throws ComJniException
	{
		
		XmlSchema rc = (XmlSchema)null;
		Variant[] varArgs =
		{
			super.createVTblVArg(index),
			new Variant(rc, true)
		};

		super.vtblCall(40 , varArgs , IXmlSchemas.IID);

		// The pointer is detached before the loop releases both Variants, including the converted
		// index.
		rc = XmlSchemaJCW.getXmlSchemaFromComPtr(varArgs[1].detachUnknownPtr() , false);

		for(int __i = 0; __i < varArgs.length; __i++)
		{
			varArgs[__i].release();
		}
		return rc;
	}


	/**
	 * Identical layout to get_Default apart from the vtblCall slot number.
	 */
	public XmlSchema getItem(Variant index) throws ComJniException
	{
		
		XmlSchema rc = (XmlSchema)null;
		Variant[] varArgs =
		{
			super.createVTblVArg(index),
			new Variant(rc, true)
		};

		super.vtblCall(44 , varArgs , IXmlSchemas.IID);

		rc = XmlSchemaJCW.getXmlSchemaFromComPtr(varArgs[1].detachUnknownPtr() , false);

		for(int __i = 0; __i < varArgs.length; __i++)
		{
			varArgs[__i].release();
		}
		return rc;
	}


	/**
	 * The count is read from the single int out slot after the call; with no object result, there
	 * is nothing to detach.
	 */
	public int getCount() throws ComJniException
	{
		
		Variant[] varArgs =
		{
			new Variant(0,(short)3,true)
		};

		super.vtblCall(48 , varArgs , IXmlSchemas.IID);

		int rc = varArgs[0].getInt();

		for(int __i = 0; __i < varArgs.length; __i++)
		{
			varArgs[__i].release();
		}
		return rc;
	}


	/**
	 * The enumerator is wrapped by IUnknownJCW, so callers receive only an IUnknown and no typed
	 * enumeration.
	 */
	public IUnknown get_NewEnum() throws ComJniException
	{
		
		IUnknown rc = (IUnknown)null;
		Variant[] varArgs =
		{
			new Variant(rc, true)
		};

		// The out slot is left untyped, as for every object result in this class.
		super.vtblCall(52 , varArgs , IXmlSchemas.IID);

		rc = IUnknownJCW.getIUnknownFromComPtr(varArgs[0].detachUnknownPtr() , false);

		for(int __i = 0; __i < varArgs.length; __i++)
		{
			varArgs[__i].release();
		}
		return rc;
	}

}
