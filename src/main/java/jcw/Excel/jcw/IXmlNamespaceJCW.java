/*
 * Wraps a COM interface pointer as a Java IXmlNamespace and reads its properties through direct
 * vtable calls. The static factories turn a zero pointer or a null IUnknown into null. Otherwise
 * they pick one of the protected constructors, all of which hand the pointer and, in most cases,
 * an interface id to IDispatchJCW. Each getter follows one pattern. It builds a Variant array
 * holding an empty out slot, calls vtblCall with a fixed slot number and IXmlNamespace.IID, reads
 * or wraps the result, and then releases every Variant before returning.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IXmlNamespace;

public class IXmlNamespaceJCW extends IDispatchJCW implements IXmlNamespace, IDispatch
{
	/**
	 * Wraps through the two-argument constructor, which passes no interface id to the superclass,
	 * unlike the one-argument factory below.
	 */
	public static IXmlNamespace getIXmlNamespaceFromComPtr(int comPtr, boolean needsAddRef) throws ComJniException
	{
		if (comPtr == 0)
			return null;
			
		return new IXmlNamespaceJCW(comPtr, needsAddRef);
	}	

	public static IXmlNamespace getIXmlNamespaceFromComPtr(int comPtr) throws ComJniException
	{
		if (comPtr == 0)
			return null;
			
		return new IXmlNamespaceJCW(comPtr);
	}	

	public static IXmlNamespace getIXmlNamespaceFromUnknown(IUnknown unknown) throws ComJniException
	{
		if (unknown == null)
			return null;
			
		return new IXmlNamespaceJCW(unknown);
	}	

	/**
	 * Unlike getIXmlNamespaceFromComPtr(int, boolean), this goes through the three-argument
	 * constructor, so IXmlNamespace.IID reaches the superclass together with needsAddRef.
	 */
	public static IXmlNamespace convertComPtrToIXmlNamespace(int comPtr, boolean needsAddRef) throws ComJniException
	{
		if (comPtr == 0)
			return null;
			
		return new IXmlNamespaceJCW(comPtr, true, needsAddRef);
	}	
	

	protected IXmlNamespaceJCW(int comPtr, boolean needsAddRef) throws ComJniException
	{
		super(comPtr, needsAddRef);
	}

	protected IXmlNamespaceJCW(int comPtr) throws ComJniException
	{
		super(comPtr, IXmlNamespace.IID);
	}

	protected IXmlNamespaceJCW(int comPtr, Guid guid) throws ComJniException
	{
		super(comPtr, guid);
	}

	protected IXmlNamespaceJCW(IUnknown riidHolder) throws ComJniException
	{
		super(riidHolder, IXmlNamespace.IID);
	}

	protected IXmlNamespaceJCW(IUnknown riidHolder , Guid guid) throws ComJniException
	{
		super(riidHolder, guid);
	}

	/**
	 * The middle boolean is never read; convertComPtrToIXmlNamespace passes true, and only the
	 * position of the extra argument selects this overload.
	 */
	protected IXmlNamespaceJCW(int comPtr, boolean dummyToAvoidSignatureConflict , boolean needsAddRef) throws ComJniException
	{
		super(comPtr, IXmlNamespace.IID , needsAddRef);
	}

	protected IXmlNamespaceJCW(int comPtr, Guid guid , boolean needsAddRef) throws ComJniException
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

		// The callee fills varArgs[0] in place, and the same array is read and then released, so
		// the result must be taken out before the release loop.
		super.vtblCall(28 , varArgs , IXmlNamespace.IID);

		// The interface pointer is detached before the release loop runs and is wrapped with
		// needsAddRef false.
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

		super.vtblCall(32 , varArgs , IXmlNamespace.IID);

		// The int out slot starts at 0 and is read with toInt after the call; no object is
		// wrapped, so nothing needs detaching.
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

		super.vtblCall(36 , varArgs , IXmlNamespace.IID);

		rc = IDispatchJCW.getIDispatchFromComPtr(varArgs[0].detachUnknownPtr() , false);

		for(int __i = 0; __i < varArgs.length; __i++)
		{
			varArgs[__i].release();
		}
		return rc;
	}


	public String get_Default() throws ComJniException
	{
		
		String rc = (String)null;
		Variant[] varArgs =
		{
			new Variant(rc, (short)8, true)
		};

		super.vtblCall(40 , varArgs , IXmlNamespace.IID);

		// Read before the release loop, since the Variant holding the text is released right
		// after.
		rc = varArgs[0].getString();

		for(int __i = 0; __i < varArgs.length; __i++)
		{
			varArgs[__i].release();
		}
		return rc;
	}


	public String getUri() throws ComJniException
	{
		
		String rc = (String)null;
		Variant[] varArgs =
		{
			new Variant(rc, (short)8, true)
		};

		super.vtblCall(44 , varArgs , IXmlNamespace.IID);

		rc = varArgs[0].getString();

		for(int __i = 0; __i < varArgs.length; __i++)
		{
			varArgs[__i].release();
		}
		return rc;
	}


	public String getPrefix() throws ComJniException
	{
		
		String rc = (String)null;
		Variant[] varArgs =
		{
			new Variant(rc, (short)8, true)
		};

		super.vtblCall(48 , varArgs , IXmlNamespace.IID);

		rc = varArgs[0].getString();

		for(int __i = 0; __i < varArgs.length; __i++)
		{
			varArgs[__i].release();
		}
		return rc;
	}

}
