/*
 * Wraps a COM interface pointer as a Java IXmlSchema whose properties are read through direct
 * vtable calls keyed by IXmlSchema.IID. The factories turn zero pointers and null IUnknowns into
 * null. Other inputs go to protected constructors that defer to IDispatchJCW. Each getter fills a
 * one-element Variant array through vtblCall, extracts the value and releases the array.
 * getNamespace links a schema to its namespace by wrapping the returned pointer with
 * XmlNamespaceJCW.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IXmlSchema;
import jcw.Excel.XmlNamespace;

public class IXmlSchemaJCW extends IDispatchJCW implements IXmlSchema, IDispatch
{
	public static IXmlSchema getIXmlSchemaFromComPtr(int comPtr, boolean needsAddRef) throws ComJniException
	{
		if (comPtr == 0)
			return null;
			
		return new IXmlSchemaJCW(comPtr, needsAddRef);
	}	

	/**
	 * Passes IXmlSchema.IID to the superclass but no needsAddRef, leaving that choice to the
	 * superclass.
	 */
	public static IXmlSchema getIXmlSchemaFromComPtr(int comPtr) throws ComJniException
	{
		if (comPtr == 0)
			return null;
			
		return new IXmlSchemaJCW(comPtr);
	}	

	public static IXmlSchema getIXmlSchemaFromUnknown(IUnknown unknown) throws ComJniException
	{
		if (unknown == null)
			return null;
			
		return new IXmlSchemaJCW(unknown);
	}	

	/**
	 * Takes the same inputs as getIXmlSchemaFromComPtr(int, boolean). It also reaches the
	 * superclass with the interface id, by way of the ignored middle boolean of the three-argument
	 * constructor.
	 */
	public static IXmlSchema convertComPtrToIXmlSchema(int comPtr, boolean needsAddRef) throws ComJniException
	{
		if (comPtr == 0)
			return null;
			
		return new IXmlSchemaJCW(comPtr, true, needsAddRef);
	}	
	

	protected IXmlSchemaJCW(int comPtr, boolean needsAddRef) throws ComJniException
	{
		super(comPtr, needsAddRef);
	}

	protected IXmlSchemaJCW(int comPtr) throws ComJniException
	{
		super(comPtr, IXmlSchema.IID);
	}

	protected IXmlSchemaJCW(int comPtr, Guid guid) throws ComJniException
	{
		super(comPtr, guid);
	}

	protected IXmlSchemaJCW(IUnknown riidHolder) throws ComJniException
	{
		super(riidHolder, IXmlSchema.IID);
	}

	protected IXmlSchemaJCW(IUnknown riidHolder , Guid guid) throws ComJniException
	{
		super(riidHolder, guid);
	}

	protected IXmlSchemaJCW(int comPtr, boolean dummyToAvoidSignatureConflict , boolean needsAddRef) throws ComJniException
	{
		super(comPtr, IXmlSchema.IID , needsAddRef);
	}

	protected IXmlSchemaJCW(int comPtr, Guid guid , boolean needsAddRef) throws ComJniException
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

		super.vtblCall(28 , varArgs , IXmlSchema.IID);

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

		super.vtblCall(32 , varArgs , IXmlSchema.IID);

		// The out slot was created holding 0; the value is read with toInt only after vtblCall has
		// filled it.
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

		super.vtblCall(36 , varArgs , IXmlSchema.IID);

		rc = IDispatchJCW.getIDispatchFromComPtr(varArgs[0].detachUnknownPtr() , false);

		for(int __i = 0; __i < varArgs.length; __i++)
		{
			varArgs[__i].release();
		}
		return rc;
	}


	/**
	 * The out slot is created with only a null object and true and no type code, as for every
	 * object-valued result in this class.
	 */
	public XmlNamespace getNamespace() throws ComJniException
	{
		
		XmlNamespace rc = (XmlNamespace)null;
		Variant[] varArgs =
		{
			new Variant(rc, true)
		};

		super.vtblCall(40 , varArgs , IXmlSchema.IID);

		// Detaching must come before the release loop; the wrapper is built with needsAddRef
		// false.
		rc = XmlNamespaceJCW.getXmlNamespaceFromComPtr(varArgs[0].detachUnknownPtr() , false);

		for(int __i = 0; __i < varArgs.length; __i++)
		{
			varArgs[__i].release();
		}
		return rc;
	}


	/**
	 * The string slot carries a type code in its constructor, which the object slots omit;
	 * getString then reads the text before release.
	 */
	public String getXML() throws ComJniException
	{
		
		String rc = (String)null;
		Variant[] varArgs =
		{
			new Variant(rc, (short)8, true)
		};

		super.vtblCall(44 , varArgs , IXmlSchema.IID);

		rc = varArgs[0].getString();

		for(int __i = 0; __i < varArgs.length; __i++)
		{
			varArgs[__i].release();
		}
		return rc;
	}


	public String getName() throws ComJniException
	{
		
		String rc = (String)null;
		Variant[] varArgs =
		{
			new Variant(rc, (short)8, true)
		};

		super.vtblCall(48 , varArgs , IXmlSchema.IID);

		rc = varArgs[0].getString();

		for(int __i = 0; __i < varArgs.length; __i++)
		{
			varArgs[__i].release();
		}
		return rc;
	}

}
