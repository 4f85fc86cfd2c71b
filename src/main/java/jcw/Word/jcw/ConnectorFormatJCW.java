/*
 * Wraps a COM connector format object, exposing which shapes and connection sites a connector's
 * two ends are attached to, its type, and calls to attach or detach each end. Factories and
 * constructors follow the zero-pointer and null-IUnknown pattern bound to ConnectorFormat.IID.
 * Each method is a single vtblCall at a fixed offset with a Variant array, releasing all Variants
 * after reading results. The begin and end methods form mirrored pairs that differ only in their
 * offsets. The two connect methods also write refreshed shape wrappers back into the caller's
 * array after the call.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.ConnectorFormat;
import jcw.Word.Shape;

public class ConnectorFormatJCW extends IDispatchJCW implements ConnectorFormat, IDispatch {

	public static ConnectorFormat getConnectorFormatFromComPtr(int ptr, boolean flag) throws ComJniException {
		return ptr == 0 ? null : new ConnectorFormatJCW(ptr, flag);
	}

	public static ConnectorFormat getConnectorFormatFromComPtr(int ptr) throws ComJniException {
		return ptr == 0 ? null : new ConnectorFormatJCW(ptr);
	}

	public static ConnectorFormat getConnectorFormatFromUnknown(IUnknown unknown) throws ComJniException {
		return unknown == null ? null : new ConnectorFormatJCW(unknown);
	}

	public static ConnectorFormat convertComPtrToConnectorFormat(int ptr, boolean flag) throws ComJniException {
		return ptr == 0 ? null : new ConnectorFormatJCW(ptr, true, flag);
	}

	protected ConnectorFormatJCW(int ptr, boolean flag) throws ComJniException {
		super(ptr, flag);
	}

	protected ConnectorFormatJCW(int ptr) throws ComJniException {
		super(ptr, ConnectorFormat.IID);
	}

	protected ConnectorFormatJCW(int ptr, Guid iid) throws ComJniException {
		super(ptr, iid);
	}

	protected ConnectorFormatJCW(IUnknown unknown) throws ComJniException {
		super(unknown, ConnectorFormat.IID);
	}

	protected ConnectorFormatJCW(IUnknown unknown, Guid iid) throws ComJniException {
		super(unknown, iid);
	}

	protected ConnectorFormatJCW(int ptr, boolean convert, boolean flag) throws ComJniException {
		super(ptr, ConnectorFormat.IID, flag);
	}

	protected ConnectorFormatJCW(int ptr, Guid iid, boolean flag) throws ComJniException {
		super(ptr, iid, flag);
	}

	public Application getApplication() throws ComJniException {
		Application result = null;
		Variant[] params = new Variant[]{new Variant(result, true)};
		this.vtblCall(28, params, ConnectorFormat.IID);
		
		result = Application.getApplicationFromComPtr(params[0].detachUnknownPtr(), false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	public int getCreator() throws ComJniException {
		Variant[] params = new Variant[]{new Variant(0, (short)3, true)};
		this.vtblCall(32, params, ConnectorFormat.IID);
		
		int result = params[0].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	/**
	 * Reads the reply with toInt, as getEndConnected and getType do, whereas the connection-site
	 * getters and getCreator use getInt.
	 */
	public int getBeginConnected() throws ComJniException {
		Variant[] params = new Variant[]{new Variant(0, (short)3, true)};
		this.vtblCall(36, params, ConnectorFormat.IID);
		
		int result = params[0].toInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	/**
	 * The shape pointer is detached from the output slot and wrapped with flag false before the
	 * release loop.
	 */
	public Shape getBeginConnectedShape() throws ComJniException {
		Shape result = null;
		Variant[] params = new Variant[]{new Variant(result, true)};
		this.vtblCall(40, params, ConnectorFormat.IID);
		
		result = ShapeJCW.getShapeFromComPtr(params[0].detachUnknownPtr(), false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	public int getBeginConnectionSite() throws ComJniException {
		Variant[] params = new Variant[]{new Variant(0, (short)3, true)};
		this.vtblCall(44, params, ConnectorFormat.IID);
		
		int result = params[0].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	public int getEndConnected() throws ComJniException {
		Variant[] params = new Variant[]{new Variant(0, (short)3, true)};
		this.vtblCall(48, params, ConnectorFormat.IID);
		
		int result = params[0].toInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	public Shape getEndConnectedShape() throws ComJniException {
		Shape result = null;
		Variant[] params = new Variant[]{new Variant(result, true)};
		this.vtblCall(52, params, ConnectorFormat.IID);
		
		result = ShapeJCW.getShapeFromComPtr(params[0].detachUnknownPtr(), false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	public int getEndConnectionSite() throws ComJniException {
		Variant[] params = new Variant[]{new Variant(0, (short)3, true)};
		this.vtblCall(56, params, ConnectorFormat.IID);
		
		int result = params[0].getInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	public IDispatch getParent() throws ComJniException {
		IDispatch result = null;
		Variant[] params = new Variant[]{new Variant(result, true)};
		this.vtblCall(60, params, ConnectorFormat.IID);
		
		result = IDispatchJCW.getIDispatchFromComPtr(params[0].detachUnknownPtr(), false);
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	public int getType() throws ComJniException {
		Variant[] params = new Variant[]{new Variant(0, (short)3, true)};
		this.vtblCall(64, params, ConnectorFormat.IID);
		
		int result = params[0].toInt();
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
		return result;
	}

	/**
	 * Input-only int argument with type code 3; the getter above reads the same property at the
	 * preceding offset.
	 */
	public void setType(int type) throws ComJniException {
		Variant[] params = new Variant[]{new Variant(type, (short)3, false)};
		this.vtblCall(68, params, ConnectorFormat.IID);
		
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
	}

	/**
	 * The shape array is both input and output: its contents are sent to the callee and replaced
	 * with fresh wrappers afterwards.
	 */
	public void beginConnect(Shape[] shapes, int connectionSite) throws ComJniException {
		// A one-element array is sent as a single Variant; any other array, including null or
		// empty, goes through Variant.wrapCStyleArray instead.
		Variant[] params = new Variant[]{shapes != null && shapes.length == 1 ? new Variant(shapes[0], true) : Variant.wrapCStyleArray((IDispatch[])shapes), new Variant(connectionSite, (short)3, false)};
		this.vtblCall(72, params, ConnectorFormat.IID);
		
		// Write-back order matches how params[0] was built: a single detached pointer for one
		// element, a pointer array for more, and nothing for null or empty input.
		if (shapes != null && shapes.length == 1) {
			shapes[0] = ShapeJCW.getShapeFromComPtr(params[0].detachUnknownPtr(), false);
		} else if (shapes != null && shapes.length > 1) {
			// Asks for exactly shapes.length pointers; with three shapes this returns three
			// values, and each is wrapped back into shapes[0], shapes[1] and shapes[2].
			int[] pointers = params[0].getCStyleUnknownArrayValues(shapes.length);

			for (int k = 0; k < pointers.length; k++) {
				shapes[k] = ShapeJCW.getShapeFromComPtr(pointers[k], false);
			}
		}

		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
	}

	/**
	 * No arguments, so the params array is empty and the release loop does nothing.
	 */
	public void beginDisconnect() throws ComJniException {
		Variant[] params = new Variant[0];
		this.vtblCall(76, params, ConnectorFormat.IID);
		
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
	}

	/**
	 * Mirrors beginConnect at offset 80, with the same single-element versus array marshalling and
	 * the same write-back into shapes.
	 */
	public void endConnect(Shape[] shapes, int connectionSite) throws ComJniException {
		Variant[] params = new Variant[]{shapes != null && shapes.length == 1 ? new Variant(shapes[0], true) : Variant.wrapCStyleArray((IDispatch[])shapes), new Variant(connectionSite, (short)3, false)};
		this.vtblCall(80, params, ConnectorFormat.IID);
		
		// Must run before the release loop below, since it reads pointers out of params[0].
		if (shapes != null && shapes.length == 1) {
			shapes[0] = ShapeJCW.getShapeFromComPtr(params[0].detachUnknownPtr(), false);
		} else if (shapes != null && shapes.length > 1) {
			int[] pointers = params[0].getCStyleUnknownArrayValues(shapes.length);

			for (int k = 0; k < pointers.length; k++) {
				shapes[k] = ShapeJCW.getShapeFromComPtr(pointers[k], false);
			}
		}

		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
	}

	/**
	 * Mirrors beginDisconnect at offset 84; with an empty params array the release loop does
	 * nothing.
	 */
	public void endDisconnect() throws ComJniException {
		Variant[] params = new Variant[0];
		this.vtblCall(84, params, ConnectorFormat.IID);
		
		for (int i = 0; i < params.length; i++) {
			params[i].release();
		}
	}
}
