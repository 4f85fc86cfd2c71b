/*
 * Wraps a COM comments collection so Java callers get typed objects instead of raw pointers.
 * Static factories turn an int pointer or an IUnknown into a CommentsJCW, or return null when
 * there is nothing to wrap. Each accessor packs its arguments into a Variant array and calls
 * vtblCall at a fixed offset under Comments.IID. It then reads the reply from the output slot,
 * wrapping object replies in the matching JCW type. Finally it releases every Variant in the
 * array, so each result has to be read or detached before that loop runs.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Comment;
import jcw.Word.Comments;
import jcw.Word.Range;

public class CommentsJCW extends IDispatchJCW implements Comments, IDispatch {

	/**
	 * Wraps with the caller's flag and no explicit IID; a zero pointer gives null rather than a
	 * wrapper around nothing.
	 */
	public static Comments getCommentsFromComPtr(int ptr, boolean flag) throws ComJniException {
		return ptr == 0 ? null : new CommentsJCW(ptr, flag);
	}

	/**
	 * Same zero check, but the wrapper is bound to Comments.IID instead of taking a flag.
	 */
	public static Comments getCommentsFromComPtr(int ptr) throws ComJniException {
		return ptr == 0 ? null : new CommentsJCW(ptr);
	}

	/**
	 * A null IUnknown yields null; otherwise the wrapper is bound to Comments.IID.
	 */
	public static Comments getCommentsFromUnknown(IUnknown unknown) throws ComJniException {
		return unknown == null ? null : new CommentsJCW(unknown);
	}

	/**
	 * Goes through the three-argument constructor, which passes both Comments.IID and the caller's
	 * flag to the base class.
	 */
	public static Comments convertComPtrToComments(int ptr, boolean flag) throws ComJniException {
		return ptr == 0 ? null : new CommentsJCW(ptr, true, flag);
	}

	protected CommentsJCW(int ptr, boolean flag) throws ComJniException {
		super(ptr, flag);
	}

	protected CommentsJCW(int ptr) throws ComJniException {
		super(ptr, Comments.IID);
	}

	protected CommentsJCW(int ptr, Guid iid) throws ComJniException {
		super(ptr, iid);
	}

	protected CommentsJCW(IUnknown unknown) throws ComJniException {
		super(unknown, Comments.IID);
	}

	protected CommentsJCW(IUnknown unknown, Guid iid) throws ComJniException {
		super(unknown, iid);
	}

	/**
	 * Reached from convertComPtrToComments; the IID is fixed to Comments.IID and only flag is
	 * forwarded with it.
	 */
	protected CommentsJCW(int ptr, boolean convert, boolean flag) throws ComJniException {
		super(ptr, Comments.IID, flag);
	}

	protected CommentsJCW(int ptr, Guid iid, boolean flag) throws ComJniException {
		super(ptr, iid, flag);
	}

	/**
	 * The single Variant is the output slot; its pointer is detached and wrapped with flag false
	 * before the release loop, so the returned IUnknown keeps it.
	 */
	public IUnknown get_NewEnum() throws ComJniException {
		IUnknown result = null;
		Variant[] params = new Variant[]{new Variant(result, true)};
		this.vtblCall(28, params, Comments.IID);
		
		result = IUnknownJCW.getIUnknownFromComPtr(params[0].detachUnknownPtr(), false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	/**
	 * The slot is seeded with 0 and type code 3, the same code used wherever an int comes back
	 * through getInt; the value read is whatever the callee wrote there.
	 */
	public int getCount() throws ComJniException {
		Variant[] params = new Variant[]{new Variant(0, (short)3, true)};
		this.vtblCall(32, params, Comments.IID);
		
		int result = params[0].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	public Application getApplication() throws ComJniException {
		Application result = null;
		Variant[] params = new Variant[]{new Variant(result, true)};
		this.vtblCall(36, params, Comments.IID);
		
		result = Application.getApplicationFromComPtr(params[0].detachUnknownPtr(), false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	public int getCreator() throws ComJniException {
		Variant[] params = new Variant[]{new Variant(0, (short)3, true)};
		this.vtblCall(40, params, Comments.IID);
		
		int result = params[0].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	public IDispatch getParent() throws ComJniException {
		IDispatch result = null;
		Variant[] params = new Variant[]{new Variant(result, true)};
		this.vtblCall(44, params, Comments.IID);
		
		result = IDispatchJCW.getIDispatchFromComPtr(params[0].detachUnknownPtr(), false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	/**
	 * Paired with setShowBy at the next offset (48 then 52); type code 8 goes with String values
	 * here.
	 */
	public String getShowBy() throws ComJniException {
		String result = null;
		Variant[] params = new Variant[]{new Variant(result, (short)8, true)};
		this.vtblCall(48, params, Comments.IID);
		
		result = params[0].getString();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	public void setShowBy(String showBy) throws ComJniException {
		// Built with false, like every input-only argument in this class, while slots read back
		// after the call are built with true.
		Variant[] params = new Variant[]{new Variant(showBy, (short)8, false)};
		this.vtblCall(52, params, Comments.IID);
		
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
	}

	/**
	 * The index travels in params[0] and the Comment comes back in params[1], so the wrapper is
	 * taken from index 1, not 0.
	 */
	public Comment item(int index) throws ComJniException {
		Comment result = null;
		Variant[] params = new Variant[]{new Variant(index, (short)3, false), new Variant(result, true)};
		this.vtblCall(56, params, Comments.IID);
		
		result = CommentJCW.getCommentFromComPtr(params[1].detachUnknownPtr(), false);
		for (int k = 0; k < params.length; k++) {
			params[k].release();
		}
		return result;
	}

	public Comment add(Range range) throws ComJniException {
		Comment result = null;
		// The middle slot holds Variant.createNoParam() to leave the optional text out; this
		// overload and the next share offset 60.
		Variant[] params = new Variant[]{new Variant(range, false), new Variant(Variant.createNoParam(), true), new Variant(result, true)};
		this.vtblCall(60, params, Comments.IID);
		
		result = CommentJCW.getCommentFromComPtr(params[2].detachUnknownPtr(), false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	public Comment add(Range range, Variant[] text) throws ComJniException {
		Comment result = null;
		// When text is null, a Variant of null NativeMemory with type code 12 fills the middle
		// slot; otherwise only text[0] is sent, so a non-null array must hold at least one
		// element.
		Variant[] params = new Variant[]{new Variant(range, false), text == null ? new Variant((NativeMemory)null, (short)12) : new Variant(text[0], true), new Variant(result, true)};
		this.vtblCall(60, params, Comments.IID);
		
		if (text != null) {
			// Copies back whatever the callee left in the text slot, and does so before the
			// release loop so the value is still readable; for example, a caller passing a
			// one-element array sees text[0] replaced after the call.
			text[0] = params[1].getVariant();
		}

		result = CommentJCW.getCommentFromComPtr(params[2].detachUnknownPtr(), false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}
}
