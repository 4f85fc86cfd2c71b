package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Document;
import jcw.Word.Pane;
import jcw.Word.Panes;
import jcw.Word.Selection;
import jcw.Word.View;
import jcw.Word.Window;

/**
 * Wraps a Word Window COM interface pointer. Each property or method calls a fixed vtable slot by
 * byte offset, so the offsets must match the slot order of the Window interface exactly.
 */
public  class WindowJCW extends IDispatchJCW implements Window, IDispatch {
	/**
	 * A zero pointer gives null rather than a wrapper, so every getter built on these factories
	 * can return null.
	 */
	public static Window getWindowFromComPtr(int pComPtr, boolean keepRef)  throws ComJniException{
		return (pComPtr == 0)?null: new WindowJCW(pComPtr, keepRef);
	}
	public static Window getWindowFromComPtr(int pComPtr)  throws ComJniException{
		return (pComPtr == 0)?null: new WindowJCW(pComPtr);
	}
	/**
	 * A null IUnknown also gives null instead of a wrapper.
	 */
	public static Window getWindowFromUnknown(IUnknown pUnknown)  throws ComJniException{
		return (pUnknown == null)?null: new WindowJCW(pUnknown);
	}
	/**
	 * The caller's keepRef is passed on as invokeAddRef. The constructor called here never
	 * forwards its middle argument to the base class.
	 */
	public static Window convertComPtrToWindow(int pComPtr, boolean keepRef)  throws ComJniException{
		return (pComPtr == 0)?null: new WindowJCW(pComPtr, true, keepRef);
	}
	protected WindowJCW(int pComPtr, boolean keepRef) throws ComJniException {
		super(pComPtr, keepRef);
	}

	
	/**
	 * Uses Window.IID when no interface id is given.
	 */
	protected WindowJCW(int pComPtr) throws ComJniException {
		this(pComPtr, Window.IID);
	}
	
	
	protected WindowJCW(int pComPtr, Guid iid) throws ComJniException {
		super(pComPtr, iid);
	}
	
	
	/**
	 * Uses Window.IID when no interface id is given.
	 */
	protected WindowJCW(IUnknown unk) throws ComJniException {
		this(unk, Window.IID);
	}
	
	
	protected WindowJCW(IUnknown unk, Guid iid) throws ComJniException {
		super(unk, iid);
	}
	
	
	/**
	 * Only Window.IID and invokeAddRef reach the base class; keepRef is not passed on.
	 */
	protected WindowJCW(int pComPtr, boolean keepRef, boolean invokeAddRef) throws ComJniException {
		super(pComPtr, Window.IID, invokeAddRef);
	}
	
	
	protected WindowJCW(int pComPtr, Guid iid, boolean invokeAddRef) throws ComJniException{
		super(pComPtr, iid, invokeAddRef);
	}
	
	
	public Application getApplication()  throws ComJniException {
		Application result = (Application)null;
		// The flag is true where this slot is read back after the call, and false where it only
		// carries input.
		Variant[] pParams = new Variant[] { new Variant(result, true) };
		// Offsets are in bytes, one 4-byte slot per method. 28 / 4 = 7 skips the 3 IUnknown and 4
		// IDispatch slots, so Application is the first Window slot. Each offset after it adds 4.
		vtblCall(28, pParams, Window.IID);
		// The pointer is detached before the release loop, so releasing the Variant does not also
		// drop the returned interface. The wrapper is then built with keepRef false.
		result = Application.getApplicationFromComPtr(pParams[0].detachUnknownPtr(), false);
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
		return result;
	}
	
	
	public int getCreator()  throws ComJniException {
		int result = 0;
		Variant[] pParams = new Variant[] { new Variant(result, Variant.ComTypes.VT_I4, true) };
		vtblCall(32, pParams, Window.IID);
		result = pParams[0].getInt();
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
		return result;
	}
	
	
	/**
	 * The parent comes back as a plain IDispatch, not a typed wrapper.
	 */
	public IDispatch getParent() throws ComJniException {
		IDispatch result = (IDispatch)null;
		Variant[] pParams = new Variant[] { new Variant(result, true) };
		vtblCall(36, pParams, Window.IID);
		result = IDispatchJCW.getIDispatchFromComPtr(pParams[0].detachUnknownPtr(), false);
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
		return result;
	}
	
	
	public Pane getActivePane() throws ComJniException {
		Pane result = (Pane)null;
		Variant[] pParams = new Variant[] { new Variant(result, true) };
		vtblCall(40, pParams, Window.IID);
		result = PaneJCW.getPaneFromComPtr(pParams[0].detachUnknownPtr(), false);
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
		return result;
	}
	
	
	public Document getDocument() throws ComJniException {
		Document result = (Document)null;
		Variant[] pParams = new Variant[] { new Variant(result, true) };
		vtblCall(44, pParams, Window.IID);
		result = Document.getDocumentFromComPtr(pParams[0].detachUnknownPtr(), false);
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
		return result;
	}
	
	
	public Panes getPanes() throws ComJniException {
		Panes result = (Panes)null;
		Variant[] pParams = new Variant[] { new Variant(result, true) };
		vtblCall(48, pParams, Window.IID);
		result = PanesJCW.getPanesFromComPtr(pParams[0].detachUnknownPtr(), false);
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
		return result;
	}
	
	
	public Selection getSelection() throws ComJniException {
		Selection result = (Selection)null;
		Variant[] pParams = new Variant[] { new Variant(result, true) };
		vtblCall(52, pParams, Window.IID);
		result = SelectionJCW.getSelectionFromComPtr(pParams[0].detachUnknownPtr(), false);
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
		return result;
	}
	
	
	public int getLeft() throws ComJniException {
		int result = 0;
		Variant[] pParams = new Variant[] { new Variant(result, Variant.ComTypes.VT_I4, true) };
		vtblCall(56, pParams, Window.IID);
		result = pParams[0].getInt();
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
		return result;
	}
	
	
	/**
	 * A property's setter sits in the slot right after its getter (getter at 56, setter at 60).
	 * Setters pass their value with the flag false and read nothing back.
	 */
	public void setLeft(int pnLeft) throws ComJniException {
		Variant[] pParams = new Variant[] { new Variant(pnLeft, Variant.ComTypes.VT_I4, false) };
		vtblCall(60, pParams, Window.IID);
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
	}
	
	
	public int getTop() throws ComJniException {
		int result = 0;
		Variant[] pParams = new Variant[] { new Variant(result, Variant.ComTypes.VT_I4, true) };
		vtblCall(64, pParams, Window.IID);
		result = pParams[0].getInt();
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
		return result;
	}
	
	
	public void setTop(int pnTop) throws ComJniException {
		Variant[] pParams = new Variant[] { new Variant(pnTop, Variant.ComTypes.VT_I4, false) };
		vtblCall(68, pParams, Window.IID);
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
	}
	
	
	public int getWidth() throws ComJniException {
		int result = 0;
		Variant[] pParams = new Variant[] { new Variant(result, Variant.ComTypes.VT_I4, true) };
		vtblCall(72, pParams, Window.IID);
		result = pParams[0].getInt();
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
		return result;
	}
	
	
	public void setWidth(int pnWidth) throws ComJniException {
		Variant[] pParams = new Variant[] { new Variant(pnWidth, Variant.ComTypes.VT_I4, false) };
		vtblCall(76, pParams, Window.IID);
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
	}
	
	
	public int getHeight() throws ComJniException {
		int result = 0;
		Variant[] pParams = new Variant[] { new Variant(result, Variant.ComTypes.VT_I4, true) };
		vtblCall(80, pParams, Window.IID);
		result = pParams[0].getInt();
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
		return result;
	}
	
	
	public void setHeight(int pnHeight) throws ComJniException {
		Variant[] pParams = new Variant[] { new Variant(pnHeight, Variant.ComTypes.VT_I4, false) };
		vtblCall(84, pParams, Window.IID);
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
	}
	
	
	public boolean getSplit() throws ComJniException {
		boolean result = false;
		Variant[] pParams = new Variant[] { new Variant(result, true) };
		vtblCall(88, pParams, Window.IID);
		result = pParams[0].getBoolean();
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
		return result;
	}
	
	
	public void setSplit(boolean pfSplit) throws ComJniException {
		Variant[] pParams = new Variant[] { new Variant(pfSplit, false) };
		vtblCall(92, pParams, Window.IID);
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
	}
	
	
	public int getSplitVertical() throws ComJniException {
		int result = 0;
		Variant[] pParams = new Variant[] { new Variant(result, Variant.ComTypes.VT_I4, true) };
		vtblCall(96, pParams, Window.IID);
		result = pParams[0].getInt();
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
		return result;
	}
	
	
	public void setSplitVertical(int pnSplitVertical) throws ComJniException {
		Variant[] pParams = new Variant[] { new Variant(pnSplitVertical, Variant.ComTypes.VT_I4, false) };
		vtblCall(100, pParams, Window.IID);
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
	}
	
	
	public String getCaption() throws ComJniException {
		String result = (String)null;
		Variant[] pParams = new Variant[] { new Variant(result, Variant.ComTypes.VT_BSTR, true) };
		vtblCall(104, pParams, Window.IID);
		result = pParams[0].getString();
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
		return result;
	}
	
	
	public void setCaption(String pbszCaption) throws ComJniException {
		Variant[] pParams = new Variant[] { new Variant(pbszCaption, Variant.ComTypes.VT_BSTR, false) };
		vtblCall(108, pParams, Window.IID);
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
	}
	
	
	public int getWindowState() throws ComJniException {
		int result = 0;
		Variant[] pParams = new Variant[] { new Variant(result, Variant.ComTypes.VT_I4, true) };
		vtblCall(112, pParams, Window.IID);
		result = pParams[0].toInt();
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
		return result;
	}
	
	
	public void setWindowState(int ptWindowState) throws ComJniException {
		Variant[] pParams = new Variant[] { new Variant(ptWindowState, Variant.ComTypes.VT_I4, false) };
		vtblCall(116, pParams, Window.IID);
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
	}
	
	
	public boolean getDisplayRulers() throws ComJniException {
		boolean result = false;
		Variant[] pParams = new Variant[] { new Variant(result, true) };
		vtblCall(120, pParams, Window.IID);
		result = pParams[0].getBoolean();
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
		return result;
	}
	
	
	public void setDisplayRulers(boolean pfDisplay) throws ComJniException {
		Variant[] pParams = new Variant[] { new Variant(pfDisplay, false) };
		vtblCall(124, pParams, Window.IID);
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
	}
	
	
	public boolean getDisplayVerticalRuler() throws ComJniException {
		boolean result = false;
		Variant[] pParams = new Variant[] { new Variant(result, true) };
		vtblCall(128, pParams, Window.IID);
		result = pParams[0].getBoolean();
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
		return result;
	}
	
	
	public void setDisplayVerticalRuler(boolean pfDisplay) throws ComJniException {
		Variant[] pParams = new Variant[] { new Variant(pfDisplay, false) };
		vtblCall(132, pParams, Window.IID);
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
	}
	
	
	public View getView() throws ComJniException {
		View result = (View)null;
		Variant[] pParams = new Variant[] { new Variant(result, true) };
		vtblCall(136, pParams, Window.IID);
		result = ViewJCW.getViewFromComPtr(pParams[0].detachUnknownPtr(), false);
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
		return result;
	}
	
	
	public int getType() throws ComJniException {
		int result = 0;
		Variant[] pParams = new Variant[] { new Variant(result, Variant.ComTypes.VT_I4, true) };
		vtblCall(140, pParams, Window.IID);
		result = pParams[0].toInt();
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
		return result;
	}
	
	
	public Window getNext() throws ComJniException {
		Window result = (Window)null;
		Variant[] pParams = new Variant[] { new Variant(result, true) };
		vtblCall(144, pParams, Window.IID);
		// Yields null when the call returns a zero pointer, for example when there is no next
		// window.
		result = getWindowFromComPtr(pParams[0].detachUnknownPtr(), false);
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
		return result;
	}
	
	
	public Window getPrevious() throws ComJniException {
		Window result = (Window)null;
		Variant[] pParams = new Variant[] { new Variant(result, true) };
		vtblCall(148, pParams, Window.IID);
		// Yields null when the call returns a zero pointer.
		result = getWindowFromComPtr(pParams[0].detachUnknownPtr(), false);
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
		return result;
	}
	
	
	public int getWindowNumber() throws ComJniException {
		int result = 0;
		Variant[] pParams = new Variant[] { new Variant(result, Variant.ComTypes.VT_I4, true) };
		vtblCall(152, pParams, Window.IID);
		result = pParams[0].getInt();
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
		return result;
	}
	
	
	public boolean getDisplayVerticalScrollBar() throws ComJniException {
		boolean result = false;
		Variant[] pParams = new Variant[] { new Variant(result, true) };
		vtblCall(156, pParams, Window.IID);
		result = pParams[0].getBoolean();
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
		return result;
	}
	
	
	public void setDisplayVerticalScrollBar(boolean pfDisplay) throws ComJniException {
		Variant[] pParams = new Variant[] { new Variant(pfDisplay, false) };
		vtblCall(160, pParams, Window.IID);
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
	}
	
	
	public boolean getDisplayHorizontalScrollBar() throws ComJniException {
		boolean result = false;
		Variant[] pParams = new Variant[] { new Variant(result, true) };
		vtblCall(164, pParams, Window.IID);
		result = pParams[0].getBoolean();
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
		return result;
	}
	
	
	public void setDisplayHorizontalScrollBar(boolean pfDisplay) throws ComJniException {
		Variant[] pParams = new Variant[] { new Variant(pfDisplay, false) };
		vtblCall(168, pParams, Window.IID);
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
	}
	
	
	public float getStyleAreaWidth() throws ComJniException {
		float result = 0.0f;
		Variant[] pParams = new Variant[] { new Variant(result, true) };
		vtblCall(172, pParams, Window.IID);
		result = pParams[0].getFloat();
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
		return result;
	}
	
	
	public void setStyleAreaWidth(float pvarWidth) throws ComJniException {
		// No explicit type tag is given here; the Variant type follows from the float constructor
		// chosen.
		Variant[] pParams = new Variant[] { new Variant(pvarWidth, false) };
		vtblCall(176, pParams, Window.IID);
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
	}
	
	
	public boolean getDisplayScreenTips() throws ComJniException {
		boolean result = false;
		Variant[] pParams = new Variant[] { new Variant(result, true) };
		vtblCall(180, pParams, Window.IID);
		result = pParams[0].getBoolean();
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
		return result;
	}
	
	
	public void setDisplayScreenTips(boolean pfDisplay) throws ComJniException {
		Variant[] pParams = new Variant[] { new Variant(pfDisplay, false) };
		vtblCall(184, pParams, Window.IID);
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
	}
	
	
	public int getHorizontalPercentScrolled() throws ComJniException {
		int result = 0;
		Variant[] pParams = new Variant[] { new Variant(result, Variant.ComTypes.VT_I4, true) };
		vtblCall(188, pParams, Window.IID);
		result = pParams[0].getInt();
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
		return result;
	}
	
	
	public void setHorizontalPercentScrolled(int pPercent) throws ComJniException {
		Variant[] pParams = new Variant[] { new Variant(pPercent, Variant.ComTypes.VT_I4, false) };
		vtblCall(192, pParams, Window.IID);
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
	}
	
	
	public int getVerticalPercentScrolled() throws ComJniException {
		int result = 0;
		Variant[] pParams = new Variant[] { new Variant(result, Variant.ComTypes.VT_I4, true) };
		vtblCall(196, pParams, Window.IID);
		result = pParams[0].getInt();
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
		return result;
	}
	
	
	public void setVerticalPercentScrolled(int pPercent) throws ComJniException {
		Variant[] pParams = new Variant[] { new Variant(pPercent, Variant.ComTypes.VT_I4, false) };
		vtblCall(200, pParams, Window.IID);
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
	}
	
	
	public boolean getDocumentMap() throws ComJniException {
		boolean result = false;
		Variant[] pParams = new Variant[] { new Variant(result, true) };
		vtblCall(204, pParams, Window.IID);
		result = pParams[0].getBoolean();
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
		return result;
	}
	
	
	public void setDocumentMap(boolean pfDisplayDocumentMap) throws ComJniException {
		Variant[] pParams = new Variant[] { new Variant(pfDisplayDocumentMap, false) };
		vtblCall(208, pParams, Window.IID);
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
	}
	
	
	public boolean getActive() throws ComJniException {
		boolean result = false;
		Variant[] pParams = new Variant[] { new Variant(result, true) };
		vtblCall(212, pParams, Window.IID);
		result = pParams[0].getBoolean();
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
		return result;
	}
	
	
	public int getDocumentMapPercentWidth() throws ComJniException {
		int result = 0;
		Variant[] pParams = new Variant[] { new Variant(result, Variant.ComTypes.VT_I4, true) };
		vtblCall(216, pParams, Window.IID);
		result = pParams[0].getInt();
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
		return result;
	}
	
	
	public void setDocumentMapPercentWidth(int pPercentWidth) throws ComJniException {
		Variant[] pParams = new Variant[] { new Variant(pPercentWidth, Variant.ComTypes.VT_I4, false) };
		vtblCall(220, pParams, Window.IID);
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
	}
	
	
	public int getIndex() throws ComJniException {
		int result = 0;
		Variant[] pParams = new Variant[] { new Variant(result, Variant.ComTypes.VT_I4, true) };
		vtblCall(224, pParams, Window.IID);
		result = pParams[0].getInt();
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
		return result;
	}
	
	
	public int getIMEMode() throws ComJniException {
		int result = 0;
		Variant[] pParams = new Variant[] { new Variant(result, Variant.ComTypes.VT_I4, true) };
		vtblCall(228, pParams, Window.IID);
		result = pParams[0].toInt();
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
		return result;
	}
	
	
	public void setIMEMode(int ptMode) throws ComJniException {
		Variant[] pParams = new Variant[] { new Variant(ptMode, Variant.ComTypes.VT_I4, false) };
		vtblCall(232, pParams, Window.IID);
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
	}
	
	
	public void activate() throws ComJniException {
		// No arguments, so the release loop below does nothing.
		Variant[] pParams = new Variant[] {  };
		vtblCall(236, pParams, Window.IID);
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
	}
	
	
	/**
	 * All close overloads share slot 240 and always pass two arguments in the order SaveChanges,
	 * OriginalFormat. Arguments an overload does not expose are sent as no-parameter markers.
	 */
	public void close() throws ComJniException {
		// Optional arguments that are left out are passed as "no parameter" markers
		Variant[] pParams = new Variant[] {
				new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		 };
		vtblCall(240, pParams, Window.IID);
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
	}
	
	
	/**
	 * The array may be null. If it is not null, it must have at least one element, or indexing [0]
	 * throws. Only element [0] is used. A null array is sent as an empty Variant in that position,
	 * not as a no-parameter marker.
	 */
	public void close(Variant[] pSaveChanges) throws ComJniException {
		Variant[] pParams = new Variant[] {
				(pSaveChanges == null)?new Variant((NativeMemory) null, (short) 12):new Variant(pSaveChanges[0], true),
			new Variant(Variant.createNoParam(), true)
		 };
		vtblCall(240, pParams, Window.IID);
		// Element [0] is overwritten with the value the call left in the argument, so the array
		// works as an in/out parameter.
		if( pSaveChanges != null )
			pSaveChanges[0] = pParams[0].getVariant();
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
	}
	
	
	/**
	 * Both arrays follow the same rule: null or at least one element, with [0] sent and then
	 * replaced by the value after the call.
	 */
	public void close(Variant[] pSaveChanges, Variant[] pOriginalFormat) throws ComJniException {
		Variant[] pParams = new Variant[] {
				(pSaveChanges == null)?new Variant((NativeMemory) null, (short) 12):new Variant(pSaveChanges[0], true),
				(pOriginalFormat == null)?new Variant((NativeMemory) null, (short) 12):new Variant(pOriginalFormat[0], true)
		 };
		vtblCall(240, pParams, Window.IID);
		if( pSaveChanges != null )
			pSaveChanges[0] = pParams[0].getVariant();
		if( pOriginalFormat != null )
			pOriginalFormat[0] = pParams[1].getVariant();
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
	}
	
	
	/**
	 * Slot 244 always takes four arguments. Here all four are no-parameter markers.
	 */
	public void largeScroll() throws ComJniException {
		Variant[] pParams = new Variant[] {
				new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		 };
		vtblCall(244, pParams, Window.IID);
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
	}
	
	
	/**
	 * Only the first of the four arguments is exposed. The other three are always sent as
	 * no-parameter markers.
	 */
	public void largeScroll(Variant[] pDown) throws ComJniException {
		Variant[] pParams = new Variant[] {
				(pDown == null)?new Variant((NativeMemory) null, (short) 12):new Variant(pDown[0], true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		 };
		vtblCall(244, pParams, Window.IID);
		// Writes the post-call value back into pDown[0], as close does for its arguments.
		if( pDown != null )
			pDown[0] = pParams[0].getVariant();
		for (int k = 0; k < pParams.length; k++)
			pParams[k].release();
	}
}

// End jcw.Word.jcw.WindowJCW.java
