/*
 * Wraps a COM interface pointer as a Java IXmlNamespaces collection and reaches its members
 * through direct vtable calls. Factories map a zero pointer or a null IUnknown to null; otherwise
 * the protected constructors pass the pointer and, in most cases, an interface id on to
 * IDispatchJCW. Every call builds a Variant array in argument order, with inputs first and any out
 * slot last. It runs vtblCall with a fixed slot and IXmlNamespaces.IID, pulls out the result and
 * releases each Variant. Items are returned through XmlNamespaceJCW and the enumerator through
 * IUnknownJCW.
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
import jcw.Excel.IXmlNamespaces;
import jcw.Excel.XmlNamespace;

public class IXmlNamespacesJCW extends IDispatchJCW implements IXmlNamespaces, IDispatch
{
	public static IXmlNamespaces getIXmlNamespacesFromComPtr(int comPtr, boolean needsAddRef) throws ComJniException
	{
		if (comPtr == 0)
			return null;
			
		return new IXmlNamespacesJCW(comPtr, needsAddRef);
	}	

	public static IXmlNamespaces getIXmlNamespacesFromComPtr(int comPtr) throws ComJniException
	{
		if (comPtr == 0)
			return null;
			
		return new IXmlNamespacesJCW(comPtr);
	}	

	public static IXmlNamespaces getIXmlNamespacesFromUnknown(IUnknown unknown) throws ComJniException
	{
		if (unknown == null)
			return null;
			
		return new IXmlNamespacesJCW(unknown);
	}	

	/**
	 * Picks the three-argument constructor, so the interface id reaches the superclass along with
	 * needsAddRef; the two-argument factory above passes no id.
	 */
	public static IXmlNamespaces convertComPtrToIXmlNamespaces(int comPtr, boolean needsAddRef) throws ComJniException
	{
		if (comPtr == 0)
			return null;
			
		return new IXmlNamespacesJCW(comPtr, true, needsAddRef);
	}	
	

	protected IXmlNamespacesJCW(int comPtr, boolean needsAddRef) throws ComJniException
	{
		super(comPtr, needsAddRef);
	}

	protected IXmlNamespacesJCW(int comPtr) throws ComJniException
	{
		super(comPtr, IXmlNamespaces.IID);
	}

	protected IXmlNamespacesJCW(int comPtr, Guid guid) throws ComJniException
	{
		super(comPtr, guid);
	}

	protected IXmlNamespacesJCW(IUnknown riidHolder) throws ComJniException
	{
		super(riidHolder, IXmlNamespaces.IID);
	}

	protected IXmlNamespacesJCW(IUnknown riidHolder , Guid guid) throws ComJniException
	{
		super(riidHolder, guid);
	}

	/**
	 * dummyToAvoidSignatureConflict is ignored; only its position selects this constructor.
	 */
	protected IXmlNamespacesJCW(int comPtr, boolean dummyToAvoidSignatureConflict , boolean needsAddRef) throws ComJniException
	{
		super(comPtr, IXmlNamespaces.IID , needsAddRef);
	}

	protected IXmlNamespacesJCW(int comPtr, Guid guid , boolean needsAddRef) throws ComJniException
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

		super.vtblCall(28 , varArgs , IXmlNamespaces.IID);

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

		super.vtblCall(32 , varArgs , IXmlNamespaces.IID);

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

		super.vtblCall(36 , varArgs , IXmlNamespaces.IID);

		rc = IDispatchJCW.getIDispatchFromComPtr(varArgs[0].detachUnknownPtr() , false);

		for(int __i = 0; __i < varArgs.length; __i++)
		{
			varArgs[__i].release();
		}
		return rc;
	}


	/**
	 * createVTblVArg converts index into the first slot, and the out slot comes second, so the
	 * result is read from varArgs[1], not varArgs[0].
	 */
	public XmlNamespace get_Default(Variant index) throws ComJniException
	{
		
		XmlNamespace rc = (XmlNamespace)null;
		Variant[] varArgs =
		{
			super.createVTblVArg(index),
			new Variant(rc, true)
		};

		super.vtblCall(40 , varArgs , IXmlNamespaces.IID);

		// Detached before the release loop, which then releases both the converted index and the
		// emptied out slot; the wrapper gets the pointer with needsAddRef false.
		rc = XmlNamespaceJCW.getXmlNamespaceFromComPtr(varArgs[1].detachUnknownPtr() , false);

		for(int __i = 0; __i < varArgs.length; __i++)
		{
			varArgs[__i].release();
		}
		return rc;
	}


	/**
	 * Built exactly like get_Default except for the slot number passed to vtblCall.
	 */
	public XmlNamespace getItem(Variant index) throws ComJniException
	{
		
		XmlNamespace rc = (XmlNamespace)null;
		Variant[] varArgs =
		{
			super.createVTblVArg(index),
			new Variant(rc, true)
		};

		super.vtblCall(44 , varArgs , IXmlNamespaces.IID);

		rc = XmlNamespaceJCW.getXmlNamespaceFromComPtr(varArgs[1].detachUnknownPtr() , false);

		for(int __i = 0; __i < varArgs.length; __i++)
		{
			varArgs[__i].release();
		}
		return rc;
	}


	/**
	 * Returns the int the callee writes to the single out slot; no object is wrapped, so there is
	 * nothing to detach.
	 */
	public int getCount() throws ComJniException
	{
		
		Variant[] varArgs =
		{
			new Variant(0,(short)3,true)
		};

		super.vtblCall(48 , varArgs , IXmlNamespaces.IID);

		int rc = varArgs[0].getInt();

		for(int __i = 0; __i < varArgs.length; __i++)
		{
			varArgs[__i].release();
		}
		return rc;
	}


	public String getValue() throws ComJniException
	{
		
		String rc = (String)null;
		Variant[] varArgs =
		{
			new Variant(rc, (short)8, true)
		};

		super.vtblCall(52 , varArgs , IXmlNamespaces.IID);

		rc = varArgs[0].getString();

		for(int __i = 0; __i < varArgs.length; __i++)
		{
			varArgs[__i].release();
		}
		return rc;
	}


	/**
	 * The enumerator comes back untyped, wrapped by IUnknownJCW rather than by a class of this
	 * package.
	 */
	public IUnknown get_NewEnum() throws ComJniException
	{
		
		IUnknown rc = (IUnknown)null;
		Variant[] varArgs =
		{
			new Variant(rc, true)
		};

		super.vtblCall(56 , varArgs , IXmlNamespaces.IID);

		rc = IUnknownJCW.getIUnknownFromComPtr(varArgs[0].detachUnknownPtr() , false);

		for(int __i = 0; __i < varArgs.length; __i++)
		{
			varArgs[__i].release();
		}
		return rc;
	}


	/**
	 * The missing optional argument is filled with Variant.createNoParam, so this overload sends
	 * the same two arguments to the same slot as the overload below.
	 */
	public void installManifest(String bstrManifestName) throws ComJniException
	{
		
		Variant varOptional = Variant.createNoParam();
		Variant[] varArgs =
		{
			new Variant(bstrManifestName, (short)8, false),
			super.createVTblVArg(varOptional)
		};

		super.vtblCall(60 , varArgs , IXmlNamespaces.IID);

		for(int __i = 0; __i < varArgs.length; __i++)
		{
			varArgs[__i].release();
		}
	}

	/**
	 * The manifest name is built with false as the last Variant argument, unlike the getters' out
	 * slots, and varOptional goes through createVTblVArg like the collection index.
	 */
	public void installManifest(String bstrManifestName, Variant varOptional) throws ComJniException
 	{
		
		Variant[] varArgs =
		{
			new Variant(bstrManifestName, (short)8, false),
			super.createVTblVArg(varOptional)
		};

		super.vtblCall(60 , varArgs , IXmlNamespaces.IID);

		// Both Variants are released after the call; there is no result to read first.
		for(int __i = 0; __i < varArgs.length; __i++)
		{
			varArgs[__i].release();
		}
	}

}
