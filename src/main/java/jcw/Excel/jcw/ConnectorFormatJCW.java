/*
 * Wraps a connector's formatting object, reached through COM automation, as a Java
 * ConnectorFormat. Its factories and constructors mirror the other wrappers and return null for a
 * zero pointer or a null IUnknown. beginConnect and endConnect each send a Shape and an int
 * connection site. The two disconnect calls send no arguments. The getters read back, for each
 * end, a connected value, a shape and a site, as well as a type that setType writes. Every call
 * goes through the inherited invoke with a fixed DISPID and releases each Variant it creates once
 * the call returns.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.ConnectorFormat;
import jcw.Excel.Shape;

public class ConnectorFormatJCW extends IDispatchJCW implements ConnectorFormat, IDispatch
{
	public static ConnectorFormat getConnectorFormatFromComPtr (int ptr, boolean addRef) throws ComJniException
	{
		return (ptr == 0) ? null : new ConnectorFormatJCW (ptr, addRef);
	}

	public static ConnectorFormat getConnectorFormatFromComPtr (int ptr) throws ComJniException
	{
		return (ptr == 0) ? null : new ConnectorFormatJCW (ptr);
	}

	public static ConnectorFormat getConnectorFormatFromUnknown (IUnknown iUnknown) throws ComJniException
	{
		return (iUnknown == null) ? null : new ConnectorFormatJCW (iUnknown);
	}

	public static ConnectorFormat convertComPtrToConnectorFormat (int ptr, boolean addRef) throws ComJniException
	{
		return (ptr == 0) ? null : new ConnectorFormatJCW (ptr, true, addRef);
	}

	protected ConnectorFormatJCW (int ptr, boolean addRef) throws ComJniException
	{
		super (ptr, addRef);
	}

	protected ConnectorFormatJCW (int ptr) throws ComJniException
	{
		super (ptr, IDispatch.IID);
	}

	protected ConnectorFormatJCW (IUnknown iUnknown) throws ComJniException
	{
		super (iUnknown, IDispatch.IID);
	}

	protected ConnectorFormatJCW (int ptr, boolean stillInFactoryMethod, boolean addRef) throws ComJniException
	{
		super (ptr, IDispatch.IID, addRef);
	}

	protected ConnectorFormatJCW (int ptr, Guid iid, boolean addRef) throws ComJniException
	{
		super (ptr, iid, addRef);
	}

	public Application getApplication () throws ComJniException
	{
		final int DISPID = 0x00000094;
		Variant ret = invoke (DISPID, 1024, 2, new Variant[] {  }, null);
		Application r = Application.convertComPtrToApplication (ret.detachUnknownPtr (), true);
		ret.release ();
		return r;
	}

	public int getCreator () throws ComJniException
	{
		final int DISPID = 0x00000095;
		Variant ret = invoke (DISPID, 1024, 2, new Variant[] {  }, null);
		int r = ret.toInt ();
		ret.release ();
		return r;
	}

	public IDispatch getParent () throws ComJniException
	{
		final int DISPID = 0x00000096;
		Variant ret = invoke (DISPID, 1024, 2, new Variant[] {  }, null);
		IDispatch r = IDispatchJCW.convertComPtrToIDispatch (ret.detachUnknownPtr (), true);
		ret.release ();
		return r;
	}

	public void beginConnect (Shape shape, int connectionSite) throws ComJniException
	{
		final int DISPID = 0x000006d6;
		// Arguments go in reverse order, so connectionSite (the second parameter) fills p1 and
		// shape fills p2. Swapping them would send the site where the shape is expected.
		Variant p1 = new Variant (connectionSite, (short) 3, false);
		// The caller's Shape is wrapped in a new Variant that this method releases after the call.
		// The Shape wrapper itself is left to the caller.
		Variant p2 = new Variant (shape, false);
		Variant p[] = new Variant[] { p1, p2 };
		Variant ret = invoke (DISPID, 1024, 1, p, null);
		p1.release ();
		p2.release ();
		if (ret != null) ret.release ();
	}

	public void beginDisconnect () throws ComJniException
	{
		final int DISPID = 0x000006d9;
		// Takes no arguments; the result may be null and is released only when present.
		Variant ret = invoke (DISPID, 1024, 1, new Variant[] {  }, null);
		if (ret != null) ret.release ();
	}

	public void endConnect (Shape shape, int connectionSite) throws ComJniException
	{
		// Has the same argument layout and ownership as beginConnect, sent under its own DISPID.
		final int DISPID = 0x000006da;
		Variant p1 = new Variant (connectionSite, (short) 3, false);
		Variant p2 = new Variant (shape, false);
		Variant p[] = new Variant[] { p1, p2 };
		Variant ret = invoke (DISPID, 1024, 1, p, null);
		p1.release ();
		p2.release ();
		if (ret != null) ret.release ();
	}

	public void endDisconnect () throws ComJniException
	{
		final int DISPID = 0x000006db;
		// Mirrors beginDisconnect for the other end, with no arguments and a null-checked result.
		Variant ret = invoke (DISPID, 1024, 1, new Variant[] {  }, null);
		if (ret != null) ret.release ();
	}

	public int getBeginConnected () throws ComJniException
	{
		final int DISPID = 0x000006dc;
		Variant ret = invoke (DISPID, 1024, 2, new Variant[] {  }, null);
		// The connected value is converted with toInt, while the connection-site getters read
		// their result with getInt.
		int r = ret.toInt ();
		ret.release ();
		return r;
	}

	public Shape getBeginConnectedShape () throws ComJniException
	{
		final int DISPID = 0x000006dd;
		Variant ret = invoke (DISPID, 1024, 2, new Variant[] {  }, null);
		// The shape pointer is detached and wrapped with addRef true, so a zero pointer gives null
		// rather than a Shape.
		Shape r = ShapeJCW.convertComPtrToShape (ret.detachUnknownPtr (), true);
		ret.release ();
		return r;
	}

	public int getBeginConnectionSite () throws ComJniException
	{
		final int DISPID = 0x000006de;
		Variant ret = invoke (DISPID, 1024, 2, new Variant[] {  }, null);
		int r = ret.getInt ();
		ret.release ();
		return r;
	}

	public int getEndConnected () throws ComJniException
	{
		final int DISPID = 0x000006df;
		Variant ret = invoke (DISPID, 1024, 2, new Variant[] {  }, null);
		// Reads the end's connected value the same way getBeginConnected reads the begin end's.
		int r = ret.toInt ();
		ret.release ();
		return r;
	}

	public Shape getEndConnectedShape () throws ComJniException
	{
		final int DISPID = 0x000006e0;
		Variant ret = invoke (DISPID, 1024, 2, new Variant[] {  }, null);
		// As with the begin shape, a zero pointer from the call gives null.
		Shape r = ShapeJCW.convertComPtrToShape (ret.detachUnknownPtr (), true);
		ret.release ();
		return r;
	}

	public int getEndConnectionSite () throws ComJniException
	{
		final int DISPID = 0x000006e1;
		Variant ret = invoke (DISPID, 1024, 2, new Variant[] {  }, null);
		int r = ret.getInt ();
		ret.release ();
		return r;
	}

	public int getType () throws ComJniException
	{
		final int DISPID = 0x0000006c;
		Variant ret = invoke (DISPID, 1024, 2, new Variant[] {  }, null);
		int r = ret.toInt ();
		ret.release ();
		return r;
	}

	public void setType (int type) throws ComJniException
	{
		final int DISPID = 0x0000006c;
		// Uses the same DISPID as getType but a different invoke kind and a one-entry type array.
		// The boxed int is released after the call, and the result only if non-null.
		Variant p1 = new Variant (type, (short) 3, false);
		Variant p[] = new Variant[] { p1 };
		int vt[] = new int[] { -3 };
		Variant ret = invoke (DISPID, 1024, 4, p, vt);
		p1.release ();
		if (ret != null) ret.release ();
	}

}
