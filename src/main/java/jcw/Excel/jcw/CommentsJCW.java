/*
 * Wraps a collection of comments, reached through COM automation, as a Java Comments object. Its
 * factories and constructors follow the single-comment wrapper: a zero pointer or null input gives
 * null, and the interface id is IDispatch.IID unless a Guid is passed. Each accessor invokes a
 * fixed DISPID on the inherited dispatch interface. item and get_Default look up one comment by an
 * int index and wrap it through CommentJCW's conversion factory. get_NewEnum returns the
 * enumerator only as an IUnknown.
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
import jcw.Excel.Comment;
import jcw.Excel.Comments;

public class CommentsJCW extends IDispatchJCW implements Comments, IDispatch
{
	public static Comments getCommentsFromComPtr (int ptr, boolean addRef) throws ComJniException
	{
		return (ptr == 0) ? null : new CommentsJCW (ptr, addRef);
	}

	public static Comments getCommentsFromComPtr (int ptr) throws ComJniException
	{
		return (ptr == 0) ? null : new CommentsJCW (ptr);
	}

	public static Comments getCommentsFromUnknown (IUnknown iUnknown) throws ComJniException
	{
		return (iUnknown == null) ? null : new CommentsJCW (iUnknown);
	}

	public static Comments convertComPtrToComments (int ptr, boolean addRef) throws ComJniException
	{
		return (ptr == 0) ? null : new CommentsJCW (ptr, true, addRef);
	}

	protected CommentsJCW (int ptr, boolean addRef) throws ComJniException
	{
		super (ptr, addRef);
	}

	protected CommentsJCW (int ptr) throws ComJniException
	{
		super (ptr, IDispatch.IID);
	}

	protected CommentsJCW (IUnknown iUnknown) throws ComJniException
	{
		super (iUnknown, IDispatch.IID);
	}

	protected CommentsJCW (int ptr, boolean stillInFactoryMethod, boolean addRef) throws ComJniException
	{
		super (ptr, IDispatch.IID, addRef);
	}

	protected CommentsJCW (int ptr, Guid iid, boolean addRef) throws ComJniException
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

	public int getCount () throws ComJniException
	{
		final int DISPID = 0x00000076;
		Variant ret = invoke (DISPID, 1024, 2, new Variant[] {  }, null);
		// The count is read from the result Variant with getInt before that Variant is released.
		int r = ret.getInt ();
		ret.release ();
		return r;
	}

	public Comment item (int index) throws ComJniException
	{
		final int DISPID = 0x000000aa;
		// The index is boxed with the same type code that every int argument in these wrappers
		// uses. The box is released as soon as the call returns.
		Variant p1 = new Variant (index, (short) 3, false);
		Variant p[] = new Variant[] { p1 };
		Variant ret = invoke (DISPID, 1024, 1, p, null);
		p1.release ();
		// A zero pointer from the call turns into null rather than a CommentJCW.
		Comment r = CommentJCW.convertComPtrToComment (ret.detachUnknownPtr (), true);
		ret.release ();
		return r;
	}

	// Default member: DISPID 0
	public Comment get_Default (int index) throws ComJniException
	{
		final int DISPID = 0x00000000;
		Variant p1 = new Variant (index, (short) 3, false);
		Variant p[] = new Variant[] { p1 };
		// Sends the same index argument as item, but to the default member and with the invoke
		// kind the getters use. item uses the kind that the methods use.
		Variant ret = invoke (DISPID, 1024, 2, p, null);
		p1.release ();
		Comment r = CommentJCW.convertComPtrToComment (ret.detachUnknownPtr (), true);
		ret.release ();
		return r;
	}

	// Enumerator property
	public IUnknown get_NewEnum () throws ComJniException
	{
		final int DISPID = 0xfffffffc;
		Variant ret = invoke (DISPID, 1024, 2, new Variant[] {  }, null);
		// The enumerator is wrapped only as an IUnknown, and a zero pointer gives null.
		IUnknown r = IUnknownJCW.convertComPtrToIUnknown (ret.detachUnknownPtr (), true);
		ret.release ();
		return r;
	}

}
