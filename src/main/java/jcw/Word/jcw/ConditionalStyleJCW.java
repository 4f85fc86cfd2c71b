/*
 * Wraps a COM conditional style object for Java callers, covering its shading, borders, four
 * paddings, paragraph format and font. Factories and constructors follow the same zero-pointer and
 * null-IUnknown checks as the other wrappers, binding to ConditionalStyle.IID. Every property
 * access is one vtblCall at a fixed offset, with getters at an offset and their setters at the
 * next one up. Getters read a float or detach an object pointer from a single output slot. Setters
 * send one input Variant and read nothing back, and every method releases its Variants afterwards.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Borders;
import jcw.Word.ConditionalStyle;
import jcw.Word.Font;
import jcw.Word.ParagraphFormat;
import jcw.Word.Shading;

public class ConditionalStyleJCW extends IDispatchJCW implements ConditionalStyle, IDispatch {

	public static ConditionalStyle getConditionalStyleFromComPtr(int ptr, boolean flag) throws ComJniException {
		return ptr == 0 ? null : new ConditionalStyleJCW(ptr, flag);
	}

	public static ConditionalStyle getConditionalStyleFromComPtr(int ptr) throws ComJniException {
		return ptr == 0 ? null : new ConditionalStyleJCW(ptr);
	}

	public static ConditionalStyle getConditionalStyleFromUnknown(IUnknown unknown) throws ComJniException {
		return unknown == null ? null : new ConditionalStyleJCW(unknown);
	}

	/**
	 * Uses the three-argument constructor so both ConditionalStyle.IID and the caller's flag reach
	 * the base class.
	 */
	public static ConditionalStyle convertComPtrToConditionalStyle(int ptr, boolean flag) throws ComJniException {
		return ptr == 0 ? null : new ConditionalStyleJCW(ptr, true, flag);
	}

	protected ConditionalStyleJCW(int ptr, boolean flag) throws ComJniException {
		super(ptr, flag);
	}

	protected ConditionalStyleJCW(int ptr) throws ComJniException {
		super(ptr, ConditionalStyle.IID);
	}

	protected ConditionalStyleJCW(int ptr, Guid iid) throws ComJniException {
		super(ptr, iid);
	}

	protected ConditionalStyleJCW(IUnknown unknown) throws ComJniException {
		super(unknown, ConditionalStyle.IID);
	}

	protected ConditionalStyleJCW(IUnknown unknown, Guid iid) throws ComJniException {
		super(unknown, iid);
	}

	protected ConditionalStyleJCW(int ptr, boolean convert, boolean flag) throws ComJniException {
		super(ptr, ConditionalStyle.IID, flag);
	}

	protected ConditionalStyleJCW(int ptr, Guid iid, boolean flag) throws ComJniException {
		super(ptr, iid, flag);
	}

	/**
	 * Offsets in this class start at 28 and rise by 4 per accessor in the order they appear,
	 * through 96 for setFont; a new or reordered accessor has to keep its offset matching its
	 * place.
	 */
	public Application getApplication() throws ComJniException {
		Application result = null;
		Variant[] params = new Variant[]{new Variant(result, true)};
		this.vtblCall(28, params, ConditionalStyle.IID);
		
		result = Application.getApplicationFromComPtr(params[0].detachUnknownPtr(), false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	public int getCreator() throws ComJniException {
		Variant[] params = new Variant[]{new Variant(0, (short)3, true)};
		this.vtblCall(32, params, ConditionalStyle.IID);
		
		int result = params[0].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	public IDispatch getParent() throws ComJniException {
		IDispatch result = null;
		Variant[] params = new Variant[]{new Variant(result, true)};
		this.vtblCall(36, params, ConditionalStyle.IID);
		
		result = IDispatchJCW.getIDispatchFromComPtr(params[0].detachUnknownPtr(), false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	/**
	 * Shading is read-only here: it has no setter, so offset 44 goes straight to getBorders.
	 */
	public Shading getShading() throws ComJniException {
		Shading result = null;
		Variant[] params = new Variant[]{new Variant(result, true)};
		this.vtblCall(40, params, ConditionalStyle.IID);
		
		result = ShadingJCW.getShadingFromComPtr(params[0].detachUnknownPtr(), false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	public Borders getBorders() throws ComJniException {
		Borders result = null;
		Variant[] params = new Variant[]{new Variant(result, true)};
		this.vtblCall(44, params, ConditionalStyle.IID);
		
		result = BordersJCW.getBordersFromComPtr(params[0].detachUnknownPtr(), false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	/**
	 * The Borders object is passed as an input argument built with false; nothing is read back, so
	 * any change shows up only through a later getBorders call.
	 */
	public void setBorders(Borders borders) throws ComJniException {
		Variant[] params = new Variant[]{new Variant(borders, false)};
		this.vtblCall(48, params, ConditionalStyle.IID);
		
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
	}

	/**
	 * The output slot is seeded with 0.0F; the returned float is whatever the callee wrote into
	 * it, read with getFloat before release.
	 */
	public float getBottomPadding() throws ComJniException {
		Variant[] params = new Variant[]{new Variant(0.0F, true)};
		this.vtblCall(52, params, ConditionalStyle.IID);
		
		float result = params[0].getFloat();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	/**
	 * Sent at offset 56, one above its getter at 52; the other three paddings follow the same
	 * getter/setter pairing (60/64, 68/72, 76/80).
	 */
	public void setBottomPadding(float padding) throws ComJniException {
		Variant[] params = new Variant[]{new Variant(padding, false)};
		this.vtblCall(56, params, ConditionalStyle.IID);
		
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
	}

	public float getTopPadding() throws ComJniException {
		Variant[] params = new Variant[]{new Variant(0.0F, true)};
		this.vtblCall(60, params, ConditionalStyle.IID);
		
		float result = params[0].getFloat();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	public void setTopPadding(float padding) throws ComJniException {
		Variant[] params = new Variant[]{new Variant(padding, false)};
		this.vtblCall(64, params, ConditionalStyle.IID);
		
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
	}

	public float getLeftPadding() throws ComJniException {
		Variant[] params = new Variant[]{new Variant(0.0F, true)};
		this.vtblCall(68, params, ConditionalStyle.IID);
		
		float result = params[0].getFloat();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	public void setLeftPadding(float padding) throws ComJniException {
		Variant[] params = new Variant[]{new Variant(padding, false)};
		this.vtblCall(72, params, ConditionalStyle.IID);
		
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
	}

	public float getRightPadding() throws ComJniException {
		Variant[] params = new Variant[]{new Variant(0.0F, true)};
		this.vtblCall(76, params, ConditionalStyle.IID);
		
		float result = params[0].getFloat();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	public void setRightPadding(float padding) throws ComJniException {
		Variant[] params = new Variant[]{new Variant(padding, false)};
		this.vtblCall(80, params, ConditionalStyle.IID);
		
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
	}

	public ParagraphFormat getParagraphFormat() throws ComJniException {
		ParagraphFormat result = null;
		Variant[] params = new Variant[]{new Variant(result, true)};
		this.vtblCall(84, params, ConditionalStyle.IID);
		
		// Unlike Shading and Borders, this wrapper comes from a static factory on the
		// ParagraphFormat interface rather than a JCW class; the pointer is still detached before
		// release.
		result = ParagraphFormat.getParagraphFormatFromComPtr(params[0].detachUnknownPtr(), false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	/**
	 * Input-only, like the other setters; the format object is handed over as built and no reply
	 * slot exists.
	 */
	public void setParagraphFormat(ParagraphFormat format) throws ComJniException {
		Variant[] params = new Variant[]{new Variant(format, false)};
		this.vtblCall(88, params, ConditionalStyle.IID);
		
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
	}

	public Font getFont() throws ComJniException {
		Font result = null;
		Variant[] params = new Variant[]{new Variant(result, true)};
		this.vtblCall(92, params, ConditionalStyle.IID);
		
		// Font is wrapped through the interface's static factory with flag false, the same way
		// getApplication wraps its reply.
		result = Font.getFontFromComPtr(params[0].detachUnknownPtr(), false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	/**
	 * Last accessor in the sequence, at offset 96 directly above getFont at 92.
	 */
	public void setFont(Font font) throws ComJniException {
		Variant[] params = new Variant[]{new Variant(font, false)};
		this.vtblCall(96, params, ConditionalStyle.IID);
		
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
	}
}
