package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Characters;
import jcw.Excel.TextFrame;

/**
 * Late-bound wrapper over a TextFrame dispatch interface. Each getter and setter pair shares one
 * dispatch ID and differs only in the invoke flag, and every call passes the same locale value,
 * 1024.
 */
public class TextFrameJCW extends IDispatchJCW implements TextFrame, IDispatch {

	/**
	 * A zero pointer yields null instead of a wrapper. bHasBeenAddRefed tells the wrapper whether
	 * the caller has already added the reference it is handing over.
	 */
	static public TextFrame getTextFrameFromComPtr(int pComPtr, boolean
		bHasBeenAddRefed) throws ComJniException {

		if (pComPtr == 0) {
			return null;
		}

		return new TextFrameJCW(pComPtr,
			bHasBeenAddRefed);
   	}

	static public TextFrame getTextFrameFromComPtr(int pComPtr) throws ComJniException {
		if (pComPtr == 0) {
			return null;
		}
		return new TextFrameJCW(pComPtr);
	}

	/**
	 * A null IUnknown yields null. Otherwise the wrapper is built against IDispatch.IID.
	 */
	static public TextFrame getTextFrameFromUnknown(IUnknown p) throws ComJniException {
		if (p == null) {
			return null;
		}
		return new TextFrameJCW(p);
	}

	/**
	 * This is the path the getters use with true, after detaching a pointer whose reference the
	 * wrapper takes over.
	 */
	static public TextFrame convertComPtrToTextFrame(int pComPtr, boolean
		bHasBeenAddRefed) throws ComJniException {

		if (pComPtr == 0) {
			return null;
		}

		return new TextFrameJCW(pComPtr, true, bHasBeenAddRefed);
	}

	protected TextFrameJCW(int pComPtr, boolean bHasBeenAddRefed) throws ComJniException {
		super(pComPtr, bHasBeenAddRefed);
	}
	
	/**
	 * Binds the raw pointer through IDispatch.IID instead of taking it as is.
	 */
	protected TextFrameJCW(int pComPtr) throws ComJniException {
		super(pComPtr, IDispatch.IID);
	}

	protected TextFrameJCW(IUnknown p) throws ComJniException {
		super(p, IDispatch.IID);
	}

	protected TextFrameJCW(int pComPtr, boolean x, boolean addRef) throws ComJniException {
		super(pComPtr, IDispatch.IID, addRef);
	}


	protected TextFrameJCW(int pComPtr, Guid guid, boolean
		bHasBeenAddRefed) throws ComJniException {
		super(pComPtr, guid, bHasBeenAddRefed);
	}

	/**
	 * The application to which this object belongs.
	 */
	public Application getApplication() throws ComJniException {
		Variant args[] = { };
		// Flag 2 is a property get. Every getter passes an empty argument array and releases rc
		// after reading its value.
		Variant rc = invoke(0x94, 1024, 2, args, null);
		// The pointer is detached and wrapped as already AddRef'd before rc is released, so the
		// release does not drop the reference the new wrapper owns. The same order holds in every
		// getter that returns an object.
		Application ret = Application.convertComPtrToApplication(rc.detachUnknownPtr(), true);
		rc.release();

		return ret;
	}
	/**
	 * The application in which this object was created.
	 */
	public int getCreator() throws ComJniException {
		Variant args[] = { };
		Variant rc = invoke(0x95, 1024, 2, args, null);
		int ret = rc.toInt();
		rc.release();

		return ret;
	}
	/**
	 * The parent object.
	 */
	public IDispatch getParent() throws ComJniException {
		Variant args[] = { };
		Variant rc = invoke(0x96, 1024, 2, args, null);
		IDispatch ret = IDispatchJCW.convertComPtrToIDispatch(rc.detachUnknownPtr(), true);
		rc.release();

		return ret;
	}
	/**
	 * The height, in points, of the text bottom margin for the text frame or control.
	 */
	public float getMarginBottom() throws ComJniException {
		Variant args[] = { };
		Variant rc = invoke(0x6d1, 1024, 2, args, null);
		float ret = (float)(rc.getFloat());
		rc.release();

		return ret;
	}
	/**
	 * The height, in points, of the text bottom margin for the text frame or control.
	 */
	public void setMarginBottom(float argn) throws ComJniException {
		Variant argv[] = { null };
		argv[0] = new Variant(argn, false);
		Variant args[] = argv;
		// A property put passes its value as a named argument with DISPID_PROPERTYPUT (-3).
		// Without it the put is rejected. Every setter here uses the same array.
		int argerr[] = { 0xfffffffd };
		// Flag 4 is a property put and reuses the getter's dispatch ID. The argument variant is
		// released whether or not a result comes back, and rc may be null for a put, hence the
		// guard.
		Variant rc = invoke(0x6d1, 1024, 4, args, argerr);
		argv[0].release();
		if (rc != null) { rc.release(); }

		return;
	}
	/**
	 * The width, in points, of the text left margin for the text frame or control.
	 */
	public float getMarginLeft() throws ComJniException {
		Variant args[] = { };
		Variant rc = invoke(0x6d2, 1024, 2, args, null);
		float ret = (float)(rc.getFloat());
		rc.release();

		return ret;
	}
	/**
	 * The width, in points, of the text left margin for the text frame or control.
	 */
	public void setMarginLeft(float argn) throws ComJniException {
		Variant argv[] = { null };
		argv[0] = new Variant(argn, false);
		Variant args[] = argv;
		int argerr[] = { 0xfffffffd };
		Variant rc = invoke(0x6d2, 1024, 4, args, argerr);
		argv[0].release();
		if (rc != null) { rc.release(); }

		return;
	}
	/**
	 * The width, in points, of the text right margin for the text frame or control.
	 */
	public float getMarginRight() throws ComJniException {
		Variant args[] = { };
		Variant rc = invoke(0x6d3, 1024, 2, args, null);
		float ret = (float)(rc.getFloat());
		rc.release();

		return ret;
	}
	/**
	 * The width, in points, of the text right margin for the text frame or control.
	 */
	public void setMarginRight(float argn) throws ComJniException {
		Variant argv[] = { null };
		argv[0] = new Variant(argn, false);
		Variant args[] = argv;
		int argerr[] = { 0xfffffffd };
		Variant rc = invoke(0x6d3, 1024, 4, args, argerr);
		argv[0].release();
		if (rc != null) { rc.release(); }

		return;
	}
	/**
	 * The height, in points, of the text top margin for the text frame or control.
	 */
	public float getMarginTop() throws ComJniException {
		Variant args[] = { };
		Variant rc = invoke(0x6d4, 1024, 2, args, null);
		float ret = (float)(rc.getFloat());
		rc.release();

		return ret;
	}
	/**
	 * The height, in points, of the text top margin for the text frame or control.
	 */
	public void setMarginTop(float argn) throws ComJniException {
		Variant argv[] = { null };
		argv[0] = new Variant(argn, false);
		Variant args[] = argv;
		int argerr[] = { 0xfffffffd };
		Variant rc = invoke(0x6d4, 1024, 4, args, argerr);
		argv[0].release();
		if (rc != null) { rc.release(); }

		return;
	}
	/**
	 * The orientation of the text in the control or text frame.
	 */
	public int getOrientation() throws ComJniException {
		Variant args[] = { };
		Variant rc = invoke(0x86, 1024, 2, args, null);
		int ret = rc.toInt();
		rc.release();

		return ret;
	}
	/**
	 * The orientation of the text in the control or text frame.
	 */
	public void setOrientation(int argn) throws ComJniException {
		Variant argv[] = { null };
		// The value is wrapped as a 4-byte integer variant (VT_I4, type 3). The alignment and
		// reading-order setters use the same wrapping.
		argv[0] = new Variant(argn, (short) 3, false);
		Variant args[] = argv;
		int argerr[] = { 0xfffffffd };
		Variant rc = invoke(0x86, 1024, 4, args, argerr);
		argv[0].release();
		if (rc != null) { rc.release(); }

		return;
	}
	/**
	 * Provides access to characters and font information.
	 */
	public Characters characters() throws ComJniException {
		// Both optional arguments are left out. One placeholder fills both slots, so the call
		// matches the start-and-length overloads.
		Variant noParam = Variant.createNoParam();
		Variant args[] = { noParam, noParam };
		// Flag 1 calls this member as a method rather than reading it as a property.
		Variant rc = invoke(0x25b, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		Characters ret = CharactersJCW.convertComPtrToCharacters(rc.detachUnknownPtr(), true);
		rc.release();

		return ret;
	}
	/**
	 * Provides access to characters and font information.
	 */
	public Characters characters(Variant start) throws ComJniException {
		// Only the placeholder created here is released. start belongs to the caller, and the
		// placeholder fills the omitted length slot, which comes first in reverse order.
		Variant args[] = { Variant.createNoParam(), start };
		Variant rc = invoke(0x25b, 1024, 1, args, null);
		args[0].release();
		Characters ret = CharactersJCW.convertComPtrToCharacters(rc.detachUnknownPtr(), true);
		rc.release();

		return ret;
	}
	/**
	 * Provides access to characters and font information.
	 */
	public Characters characters(Variant start, Variant length) throws ComJniException {
		// IDispatch takes positional arguments in reverse order, so length goes first and start
		// last. Both variants stay owned by the caller and are not released here.
		Variant args[] = { length, start };
		Variant rc = invoke(0x25b, 1024, 1, args, null);
		Characters ret = CharactersJCW.convertComPtrToCharacters(rc.detachUnknownPtr(), true);
		rc.release();

		return ret;
	}
	/**
	 * The horizontal alignment for the text frame or control.
	 */
	public int getHorizontalAlignment() throws ComJniException {
		Variant args[] = { };
		Variant rc = invoke(0x88, 1024, 2, args, null);
		int ret = rc.toInt();
		rc.release();

		return ret;
	}
	/**
	 * The horizontal alignment for the text frame or control.
	 */
	public void setHorizontalAlignment(int argn) throws ComJniException {
		Variant argv[] = { null };
		argv[0] = new Variant(argn, (short) 3, false);
		Variant args[] = argv;
		int argerr[] = { 0xfffffffd };
		Variant rc = invoke(0x88, 1024, 4, args, argerr);
		argv[0].release();
		if (rc != null) { rc.release(); }

		return;
	}
	/**
	 * The vertical alignment for the text frame or control.
	 */
	public int getVerticalAlignment() throws ComJniException {
		Variant args[] = { };
		Variant rc = invoke(0x89, 1024, 2, args, null);
		int ret = rc.toInt();
		rc.release();

		return ret;
	}
	/**
	 * The vertical alignment for the text frame or control.
	 */
	public void setVerticalAlignment(int argn) throws ComJniException {
		Variant argv[] = { null };
		argv[0] = new Variant(argn, (short) 3, false);
		Variant args[] = argv;
		int argerr[] = { 0xfffffffd };
		Variant rc = invoke(0x89, 1024, 4, args, argerr);
		argv[0].release();
		if (rc != null) { rc.release(); }

		return;
	}
	/**
	 * True if the control is automatically sized when the text is changed.
	 */
	public boolean getAutoSize() throws ComJniException {
		Variant args[] = { };
		Variant rc = invoke(0x266, 1024, 2, args, null);
		boolean ret = rc.getBoolean();
		rc.release();

		return ret;
	}
	/**
	 * True if the control is automatically sized when the text is changed.
	 */
	public void setAutoSize(boolean argn) throws ComJniException {
		Variant argv[] = { null };
		argv[0] = new Variant(argn, false);
		Variant args[] = argv;
		int argerr[] = { 0xfffffffd };
		Variant rc = invoke(0x266, 1024, 4, args, argerr);
		argv[0].release();
		if (rc != null) { rc.release(); }

		return;
	}
	/**
	 * The reading order for the text frame or control.
	 */
	public int getReadingOrder() throws ComJniException {
		Variant args[] = { };
		Variant rc = invoke(0x3cf, 1024, 2, args, null);
		int ret = rc.getInt();
		rc.release();

		return ret;
	}
	/**
	 * The reading order for the text frame or control.
	 */
	public void setReadingOrder(int argn) throws ComJniException {
		Variant argv[] = { null };
		argv[0] = new Variant(argn, (short) 3, false);
		Variant args[] = argv;
		int argerr[] = { 0xfffffffd };
		Variant rc = invoke(0x3cf, 1024, 4, args, argerr);
		argv[0].release();
		if (rc != null) { rc.release(); }

		return;
	}
	/**
	 * Indicates whether the margins in the text are set automatically.
	 */
	public boolean getAutoMargins() throws ComJniException {
		Variant args[] = { };
		Variant rc = invoke(0x6d5, 1024, 2, args, null);
		boolean ret = rc.getBoolean();
		rc.release();

		return ret;
	}
	/**
	 * Indicates whether the margins in the text are set automatically.
	 */
	public void setAutoMargins(boolean argn) throws ComJniException {
		Variant argv[] = { null };
		argv[0] = new Variant(argn, false);
		Variant args[] = argv;
		int argerr[] = { 0xfffffffd };
		Variant rc = invoke(0x6d5, 1024, 4, args, argerr);
		argv[0].release();
		if (rc != null) { rc.release(); }

		return;
	}
}
