/*
 * Wraps one spreadsheet comment object, reached through COM automation, as a Java Comment. The
 * static factories turn a raw interface pointer or an IUnknown into a wrapper, and return null for
 * a zero pointer or a null input. Each accessor calls the inherited invoke with a fixed DISPID,
 * reads the returned Variant and then releases it. Object results are detached from that Variant
 * and passed to a conversion factory, so the application, parent, shape, next and previous calls
 * each hand back another wrapper.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Comment;
import jcw.Excel.Shape;

public class CommentJCW extends IDispatchJCW implements Comment, IDispatch
{
	public static Comment getCommentFromComPtr (int ptr, boolean addRef) throws ComJniException
	{
		return (ptr == 0) ? null : new CommentJCW (ptr, addRef);
	}

	public static Comment getCommentFromComPtr (int ptr) throws ComJniException
	{
		return (ptr == 0) ? null : new CommentJCW (ptr);
	}

	public static Comment getCommentFromUnknown (IUnknown iUnknown) throws ComJniException
	{
		return (iUnknown == null) ? null : new CommentJCW (iUnknown);
	}

	public static Comment convertComPtrToComment (int ptr, boolean addRef) throws ComJniException
	{
		// Uses the three-argument constructor, which asks for IDispatch.IID and forwards addRef.
		// Every object-returning method in these wrappers builds its result through a
		// convertComPtrTo factory with addRef true.
		return (ptr == 0) ? null : new CommentJCW (ptr, true, addRef);
	}

	protected CommentJCW (int ptr, boolean addRef) throws ComJniException
	{
		// Passes only the pointer and addRef to the superclass and names no interface id. The
		// other constructors give either IDispatch.IID or a caller's Guid.
		super (ptr, addRef);
	}

	protected CommentJCW (int ptr) throws ComJniException
	{
		super (ptr, IDispatch.IID);
	}

	protected CommentJCW (IUnknown iUnknown) throws ComJniException
	{
		super (iUnknown, IDispatch.IID);
	}

	protected CommentJCW (int ptr, boolean stillInFactoryMethod, boolean addRef) throws ComJniException
	{
		super (ptr, IDispatch.IID, addRef);
	}

	protected CommentJCW (int ptr, Guid iid, boolean addRef) throws ComJniException
	{
		super (ptr, iid, addRef);
	}

	public Application getApplication () throws ComJniException
	{
		final int DISPID = 0x00000094;
		Variant ret = invoke (DISPID, 1024, 2, new Variant[] {  }, null);
		// The interface pointer is detached from the result before the result is released, and is
		// then wrapped with addRef true. A zero pointer gives null instead of an Application.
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

	public String getAuthor () throws ComJniException
	{
		final int DISPID = 0x0000023e;
		Variant ret = invoke (DISPID, 1024, 2, new Variant[] {  }, null);
		String r = ret.getString ();
		ret.release ();
		return r;
	}

	public Shape getShape () throws ComJniException
	{
		final int DISPID = 0x0000062e;
		Variant ret = invoke (DISPID, 1024, 2, new Variant[] {  }, null);
		Shape r = ShapeJCW.convertComPtrToShape (ret.detachUnknownPtr (), true);
		ret.release ();
		return r;
	}

	public boolean getVisible () throws ComJniException
	{
		final int DISPID = 0x0000022e;
		Variant ret = invoke (DISPID, 1024, 2, new Variant[] {  }, null);
		boolean r = ret.getBoolean ();
		ret.release ();
		return r;
	}

	public void setVisible (boolean visible) throws ComJniException
	{
		final int DISPID = 0x0000022e;
		// Uses the same DISPID as getVisible but a different invoke kind, plus a one-entry type
		// array. The argument Variant is created here and released after the call.
		Variant p1 = new Variant (visible, false);
		Variant p[] = new Variant[] { p1 };
		int vt[] = new int[] { -3 };
		Variant ret = invoke (DISPID, 1024, 4, p, vt);
		p1.release ();
		// The result may be null for this call, so it is released only when present.
		if (ret != null) ret.release ();
	}

	public String text () throws ComJniException
	{
		final int DISPID = 0x0000008a;
		// one "no parameter" placeholder fills every omitted argument
		Variant p1 = Variant.createNoParam ();
		Variant p2 = p1;
		Variant p3 = p1;
		// Arguments go into the array last parameter first. In the other overloads, text fills p3,
		// start fills p2 and overwrite fills p1.
		Variant p[] = new Variant[] { p1, p2, p3 };
		Variant ret = invoke (DISPID, 1024, 1, p, null);
		p1.release ();
		p2.release ();
		p3.release ();
		String r = ret.getString ();
		ret.release ();
		return r;
	}

	public String text (Variant text) throws ComJniException
	{
		final int DISPID = 0x0000008a;
		Variant p1 = Variant.createNoParam ();
		Variant p2 = p1;
		// The caller's text Variant is passed as is and is not released here, so its owner stays
		// responsible for it. Only the placeholder is released.
		Variant p3 = text;
		Variant p[] = new Variant[] { p1, p2, p3 };
		Variant ret = invoke (DISPID, 1024, 1, p, null);
		p1.release ();
		p2.release ();
		String r = ret.getString ();
		ret.release ();
		return r;
	}

	public String text (Variant text, Variant start) throws ComJniException
	{
		final int DISPID = 0x0000008a;
		Variant p1 = Variant.createNoParam ();
		// Both caller-supplied Variants stay owned by the caller. The single placeholder now fills
		// only the overwrite slot.
		Variant p2 = start;
		Variant p3 = text;
		Variant p[] = new Variant[] { p1, p2, p3 };
		Variant ret = invoke (DISPID, 1024, 1, p, null);
		p1.release ();
		String r = ret.getString ();
		ret.release ();
		return r;
	}

	public String text (Variant text, Variant start, Variant overwrite) throws ComJniException
	{
		final int DISPID = 0x0000008a;
		Variant p1 = overwrite;
		Variant p2 = start;
		Variant p3 = text;
		Variant p[] = new Variant[] { p1, p2, p3 };
		// All three arguments come from the caller, so no placeholder is made and only the result
		// is released.
		Variant ret = invoke (DISPID, 1024, 1, p, null);
		String r = ret.getString ();
		ret.release ();
		return r;
	}

	public void delete () throws ComJniException
	{
		final int DISPID = 0x00000075;
		// No arguments are sent, and a null result is tolerated.
		Variant ret = invoke (DISPID, 1024, 1, new Variant[] {  }, null);
		if (ret != null) ret.release ();
	}

	public Comment next () throws ComJniException
	{
		final int DISPID = 0x000001f6;
		Variant ret = invoke (DISPID, 1024, 1, new Variant[] {  }, null);
		// When the call yields a zero pointer, convertComPtrToComment returns null. A caller
		// walking the comments with next or previous therefore gets null rather than a wrapper.
		Comment r = convertComPtrToComment (ret.detachUnknownPtr (), true);
		ret.release ();
		return r;
	}

	public Comment previous () throws ComJniException
	{
		final int DISPID = 0x000001f7;
		Variant ret = invoke (DISPID, 1024, 1, new Variant[] {  }, null);
		Comment r = convertComPtrToComment (ret.detachUnknownPtr (), true);
		ret.release ();
		return r;
	}

}
