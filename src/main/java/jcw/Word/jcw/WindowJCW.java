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

    /**
     * Implements Window by passing each call through vtblCall on the Window.IID interface. All
     * overloads of one method use the same slot and the same argument count. They differ only in how
     * many leading arguments the caller supplies.
     */
    // Method LargeScroll
    // Omitted by-ref arguments are passed as null VARIANTs (type 12), missing trailing ones as "no param".
    public void largeScroll(Variant[] param1, Variant[] param2) throws ComJniException
    {
    	// A non-null holder must have at least one element. param1[0] is read here and overwritten
    	// after the call, so a zero-length array throws ArrayIndexOutOfBoundsException before any
    	// native call is made.
    	Variant arg1 = (param1 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param1[0], true));
    	Variant arg2 = (param2 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param2[0], true));
    	// The native method always receives four arguments. Positions the caller did not supply
    	// are filled with no-param markers rather than dropped, so the array length never depends
    	// on the overload.
    	Variant arg3 = new Variant(Variant.createNoParam(), true);
    	Variant arg4 = new Variant(Variant.createNoParam(), true);
      Variant[] params = new Variant[] { arg1, arg2, arg3, arg4 };
      // Slot 244 is shared by all three largeScroll overloads. Changing it in one and not the
      // others would make the overloads reach different methods.
      vtblCall(244, params, Window.IID);
    	// Results are read back only into holders the caller passed. A null holder sends a null
    	// by-ref variant and gets nothing back.
    	if (param1 != null)
    			param1[0] = arg1.getVariant();
    	if (param2 != null)
    			param2[0] = arg2.getVariant();
    	// Releasing comes last because the read-back above takes its values from arg1 and arg2.
    	// Moving this loop earlier would read them after release. Every element is released,
    	// including the no-param markers.
    	for (int i = 0; i < params.length; i++) 
    		params[i].release();
    }

    /**
     * Same as the two-holder form with a third caller-supplied argument. Only the fourth position
     * is sent as a no-param marker.
     */
    public void largeScroll(Variant[] param1, Variant[] param2, Variant[] param3) throws ComJniException
    {
    	Variant arg1 = (param1 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param1[0], true));
    	Variant arg2 = (param2 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param2[0], true));
    	Variant arg3 = (param3 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param3[0], true));
    	Variant arg4 = new Variant(Variant.createNoParam(), true);
      Variant[] params = new Variant[] { arg1, arg2, arg3, arg4 };
      vtblCall(244, params, Window.IID);
    	if (param1 != null)
    			param1[0] = arg1.getVariant();
    	if (param2 != null)
    			param2[0] = arg2.getVariant();
    	if (param3 != null)
    			param3[0] = arg3.getVariant();
    	for (int i = 0; i < params.length; i++) 
    		params[i].release();
    }

    /**
     * All four positions come from the caller, so no no-param marker is sent. A null holder still
     * yields a null by-ref variant and no read-back.
     */
    public void largeScroll(Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4) throws ComJniException
    {
    	Variant arg1 = (param1 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param1[0], true));
    	Variant arg2 = (param2 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param2[0], true));
    	Variant arg3 = (param3 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param3[0], true));
    	Variant arg4 = (param4 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param4[0], true));
      Variant[] params = new Variant[] { arg1, arg2, arg3, arg4 };
      vtblCall(244, params, Window.IID);
    	if (param1 != null)
    			param1[0] = arg1.getVariant();
    	if (param2 != null)
    			param2[0] = arg2.getVariant();
    	if (param3 != null)
    			param3[0] = arg3.getVariant();
    	if (param4 != null)
    			param4[0] = arg4.getVariant();
    	for (int i = 0; i < params.length; i++) 
    		params[i].release();
    }

    // Method SmallScroll
    public void smallScroll() throws ComJniException
    {
    	// With no arguments, all four positions are no-param markers, and nothing is read back
    	// afterwards.
    	Variant arg1 = new Variant(Variant.createNoParam(), true);
    	Variant arg2 = new Variant(Variant.createNoParam(), true);
    	Variant arg3 = new Variant(Variant.createNoParam(), true);
    	Variant arg4 = new Variant(Variant.createNoParam(), true);
      Variant[] params = new Variant[] { arg1, arg2, arg3, arg4 };
      // Slot 248 is shared by every smallScroll overload. As with largeScroll, the argument array
      // always has four entries.
      vtblCall(248, params, Window.IID);
    	for (int i = 0; i < params.length; i++) 
    		params[i].release();
    }

    /**
     * One holder and three no-param markers (4 - 1 = 3). A non-null param1 must have an element at
     * index 0.
     */
    public void smallScroll(Variant[] param1) throws ComJniException
    {
    	Variant arg1 = (param1 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param1[0], true));
    	Variant arg2 = new Variant(Variant.createNoParam(), true);
    	Variant arg3 = new Variant(Variant.createNoParam(), true);
    	Variant arg4 = new Variant(Variant.createNoParam(), true);
      Variant[] params = new Variant[] { arg1, arg2, arg3, arg4 };
      vtblCall(248, params, Window.IID);
    	// Read-back happens before the release loop below, which releases arg1 together with the
    	// markers.
    	if (param1 != null)
    			param1[0] = arg1.getVariant();
    	for (int i = 0; i < params.length; i++) 
    		params[i].release();
    }

    /**
     * Two holders and two no-param markers.
     */
    public void smallScroll(Variant[] param1, Variant[] param2) throws ComJniException
    {
    	Variant arg1 = (param1 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param1[0], true));
    	Variant arg2 = (param2 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param2[0], true));
    	Variant arg3 = new Variant(Variant.createNoParam(), true);
    	Variant arg4 = new Variant(Variant.createNoParam(), true);
      Variant[] params = new Variant[] { arg1, arg2, arg3, arg4 };
      vtblCall(248, params, Window.IID);
    	if (param1 != null)
    			param1[0] = arg1.getVariant();
    	if (param2 != null)
    			param2[0] = arg2.getVariant();
    	for (int i = 0; i < params.length; i++) 
    		params[i].release();
    }

    /**
     * Three holders and one no-param marker in the last position.
     */
    public void smallScroll(Variant[] param1, Variant[] param2, Variant[] param3) throws ComJniException
    {
    	Variant arg1 = (param1 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param1[0], true));
    	Variant arg2 = (param2 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param2[0], true));
    	Variant arg3 = (param3 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param3[0], true));
    	Variant arg4 = new Variant(Variant.createNoParam(), true);
      Variant[] params = new Variant[] { arg1, arg2, arg3, arg4 };
      vtblCall(248, params, Window.IID);
    	if (param1 != null)
    			param1[0] = arg1.getVariant();
    	if (param2 != null)
    			param2[0] = arg2.getVariant();
    	if (param3 != null)
    			param3[0] = arg3.getVariant();
    	for (int i = 0; i < params.length; i++) 
    		params[i].release();
    }

    /**
     * All four positions come from the caller. Each null holder is sent as a null by-ref variant,
     * and each non-null one is overwritten after the call.
     */
    public void smallScroll(Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4) throws ComJniException
    {
    	Variant arg1 = (param1 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param1[0], true));
    	Variant arg2 = (param2 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param2[0], true));
    	Variant arg3 = (param3 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param3[0], true));
    	Variant arg4 = (param4 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param4[0], true));
      Variant[] params = new Variant[] { arg1, arg2, arg3, arg4 };
      vtblCall(248, params, Window.IID);
    	if (param1 != null)
    			param1[0] = arg1.getVariant();
    	if (param2 != null)
    			param2[0] = arg2.getVariant();
    	if (param3 != null)
    			param3[0] = arg3.getVariant();
    	if (param4 != null)
    			param4[0] = arg4.getVariant();
    	for (int i = 0; i < params.length; i++) 
    		params[i].release();
    }

    // Method NewWindow
    public Window newWindow() throws ComJniException
    {
	    // The result travels as the only argument. A Variant built from a null Window is the out
	    // slot the native method fills.
	    Window arg1 = (Window)null;
      Variant[] params = new Variant[] { new Variant(arg1, true) };
      vtblCall(252, params, Window.IID);
      // The interface pointer is taken out of params[0] and wrapped before the loop below releases
      // that Variant. Swapping the two steps would wrap a pointer read after release.
      Window ret = getWindowFromComPtr(params[0].detachUnknownPtr(), false);
      for (int i = 0; i < params.length; i++) 
    		params[i].release();
      return ret;
    }

    // Method PrintOutOld
    public void printOutOld() throws ComJniException
    {
    	// With no arguments, all fourteen positions are no-param markers, and nothing is read
    	// back.
    	Variant arg1 = new Variant(Variant.createNoParam(), true);
    	Variant arg2 = new Variant(Variant.createNoParam(), true);
    	Variant arg3 = new Variant(Variant.createNoParam(), true);
    	Variant arg4 = new Variant(Variant.createNoParam(), true);
    	Variant arg5 = new Variant(Variant.createNoParam(), true);
    	Variant arg6 = new Variant(Variant.createNoParam(), true);
    	Variant arg7 = new Variant(Variant.createNoParam(), true);
    	Variant arg8 = new Variant(Variant.createNoParam(), true);
    	Variant arg9 = new Variant(Variant.createNoParam(), true);
    	Variant arg10 = new Variant(Variant.createNoParam(), true);
    	Variant arg11 = new Variant(Variant.createNoParam(), true);
    	Variant arg12 = new Variant(Variant.createNoParam(), true);
    	Variant arg13 = new Variant(Variant.createNoParam(), true);
    	Variant arg14 = new Variant(Variant.createNoParam(), true);
      // PrintOutOld always receives fourteen arguments. Every overload builds a fourteen-element
      // array, whatever the number of holders supplied, and positions past the last holder are
      // no-param markers.
      Variant[] params = new Variant[] { arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14 };
      // Slot 256 is shared by every printOutOld overload. Keep it identical across all of them.
      vtblCall(256, params, Window.IID);
    	// All fourteen Variants are released, markers included.
    	for (int i = 0; i < params.length; i++) 
    		params[i].release();
    }

    /**
     * One holder and thirteen no-param markers (14 - 1 = 13). A non-null param1 must have an
     * element at index 0.
     */
    public void printOutOld(Variant[] param1) throws ComJniException
    {
    	Variant arg1 = (param1 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param1[0], true));
    	Variant arg2 = new Variant(Variant.createNoParam(), true);
    	Variant arg3 = new Variant(Variant.createNoParam(), true);
    	Variant arg4 = new Variant(Variant.createNoParam(), true);
    	Variant arg5 = new Variant(Variant.createNoParam(), true);
    	Variant arg6 = new Variant(Variant.createNoParam(), true);
    	Variant arg7 = new Variant(Variant.createNoParam(), true);
    	Variant arg8 = new Variant(Variant.createNoParam(), true);
    	Variant arg9 = new Variant(Variant.createNoParam(), true);
    	Variant arg10 = new Variant(Variant.createNoParam(), true);
    	Variant arg11 = new Variant(Variant.createNoParam(), true);
    	Variant arg12 = new Variant(Variant.createNoParam(), true);
    	Variant arg13 = new Variant(Variant.createNoParam(), true);
    	Variant arg14 = new Variant(Variant.createNoParam(), true);
      Variant[] params = new Variant[] { arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14 };
      vtblCall(256, params, Window.IID);
    	// The value is read back before the release loop, which also releases arg1.
    	if (param1 != null)
    			param1[0] = arg1.getVariant();
    	for (int i = 0; i < params.length; i++) 
    		params[i].release();
    }

    /**
     * Two holders and twelve no-param markers.
     */
    public void printOutOld(Variant[] param1, Variant[] param2) throws ComJniException
    {
    	Variant arg1 = (param1 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param1[0], true));
    	Variant arg2 = (param2 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param2[0], true));
    	Variant arg3 = new Variant(Variant.createNoParam(), true);
    	Variant arg4 = new Variant(Variant.createNoParam(), true);
    	Variant arg5 = new Variant(Variant.createNoParam(), true);
    	Variant arg6 = new Variant(Variant.createNoParam(), true);
    	Variant arg7 = new Variant(Variant.createNoParam(), true);
    	Variant arg8 = new Variant(Variant.createNoParam(), true);
    	Variant arg9 = new Variant(Variant.createNoParam(), true);
    	Variant arg10 = new Variant(Variant.createNoParam(), true);
    	Variant arg11 = new Variant(Variant.createNoParam(), true);
    	Variant arg12 = new Variant(Variant.createNoParam(), true);
    	Variant arg13 = new Variant(Variant.createNoParam(), true);
    	Variant arg14 = new Variant(Variant.createNoParam(), true);
      Variant[] params = new Variant[] { arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14 };
      vtblCall(256, params, Window.IID);
    	if (param1 != null)
    			param1[0] = arg1.getVariant();
    	if (param2 != null)
    			param2[0] = arg2.getVariant();
    	for (int i = 0; i < params.length; i++) 
    		params[i].release();
    }

    /**
     * Three holders and eleven no-param markers.
     */
    public void printOutOld(Variant[] param1, Variant[] param2, Variant[] param3) throws ComJniException
    {
    	Variant arg1 = (param1 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param1[0], true));
    	Variant arg2 = (param2 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param2[0], true));
    	Variant arg3 = (param3 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param3[0], true));
    	Variant arg4 = new Variant(Variant.createNoParam(), true);
    	Variant arg5 = new Variant(Variant.createNoParam(), true);
    	Variant arg6 = new Variant(Variant.createNoParam(), true);
    	Variant arg7 = new Variant(Variant.createNoParam(), true);
    	Variant arg8 = new Variant(Variant.createNoParam(), true);
    	Variant arg9 = new Variant(Variant.createNoParam(), true);
    	Variant arg10 = new Variant(Variant.createNoParam(), true);
    	Variant arg11 = new Variant(Variant.createNoParam(), true);
    	Variant arg12 = new Variant(Variant.createNoParam(), true);
    	Variant arg13 = new Variant(Variant.createNoParam(), true);
    	Variant arg14 = new Variant(Variant.createNoParam(), true);
      Variant[] params = new Variant[] { arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14 };
      vtblCall(256, params, Window.IID);
    	if (param1 != null)
    			param1[0] = arg1.getVariant();
    	if (param2 != null)
    			param2[0] = arg2.getVariant();
    	if (param3 != null)
    			param3[0] = arg3.getVariant();
    	for (int i = 0; i < params.length; i++) 
    		params[i].release();
    }

    /**
     * Four holders and ten no-param markers.
     */
    public void printOutOld(Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4) throws ComJniException
    {
    	Variant arg1 = (param1 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param1[0], true));
    	Variant arg2 = (param2 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param2[0], true));
    	Variant arg3 = (param3 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param3[0], true));
    	Variant arg4 = (param4 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param4[0], true));
    	Variant arg5 = new Variant(Variant.createNoParam(), true);
    	Variant arg6 = new Variant(Variant.createNoParam(), true);
    	Variant arg7 = new Variant(Variant.createNoParam(), true);
    	Variant arg8 = new Variant(Variant.createNoParam(), true);
    	Variant arg9 = new Variant(Variant.createNoParam(), true);
    	Variant arg10 = new Variant(Variant.createNoParam(), true);
    	Variant arg11 = new Variant(Variant.createNoParam(), true);
    	Variant arg12 = new Variant(Variant.createNoParam(), true);
    	Variant arg13 = new Variant(Variant.createNoParam(), true);
    	Variant arg14 = new Variant(Variant.createNoParam(), true);
      Variant[] params = new Variant[] { arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14 };
      vtblCall(256, params, Window.IID);
    	if (param1 != null)
    			param1[0] = arg1.getVariant();
    	if (param2 != null)
    			param2[0] = arg2.getVariant();
    	if (param3 != null)
    			param3[0] = arg3.getVariant();
    	if (param4 != null)
    			param4[0] = arg4.getVariant();
    	for (int i = 0; i < params.length; i++) 
    		params[i].release();
    }

    /**
     * Five holders and nine no-param markers (14 - 5 = 9).
     */
    public void printOutOld(Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4, Variant[] param5) throws ComJniException
    {
    	Variant arg1 = (param1 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param1[0], true));
    	Variant arg2 = (param2 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param2[0], true));
    	Variant arg3 = (param3 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param3[0], true));
    	Variant arg4 = (param4 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param4[0], true));
    	Variant arg5 = (param5 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param5[0], true));
    	Variant arg6 = new Variant(Variant.createNoParam(), true);
    	Variant arg7 = new Variant(Variant.createNoParam(), true);
    	Variant arg8 = new Variant(Variant.createNoParam(), true);
    	Variant arg9 = new Variant(Variant.createNoParam(), true);
    	Variant arg10 = new Variant(Variant.createNoParam(), true);
    	Variant arg11 = new Variant(Variant.createNoParam(), true);
    	Variant arg12 = new Variant(Variant.createNoParam(), true);
    	Variant arg13 = new Variant(Variant.createNoParam(), true);
    	Variant arg14 = new Variant(Variant.createNoParam(), true);
      Variant[] params = new Variant[] { arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14 };
      vtblCall(256, params, Window.IID);
    	if (param1 != null)
    			param1[0] = arg1.getVariant();
    	if (param2 != null)
    			param2[0] = arg2.getVariant();
    	if (param3 != null)
    			param3[0] = arg3.getVariant();
    	if (param4 != null)
    			param4[0] = arg4.getVariant();
    	if (param5 != null)
    			param5[0] = arg5.getVariant();
    	for (int i = 0; i < params.length; i++) 
    		params[i].release();
    }

    /**
     * Six holders and eight no-param markers.
     */
    public void printOutOld(Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4, Variant[] param5, Variant[] param6) throws ComJniException
    {
    	Variant arg1 = (param1 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param1[0], true));
    	Variant arg2 = (param2 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param2[0], true));
    	Variant arg3 = (param3 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param3[0], true));
    	Variant arg4 = (param4 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param4[0], true));
    	Variant arg5 = (param5 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param5[0], true));
    	Variant arg6 = (param6 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param6[0], true));
    	Variant arg7 = new Variant(Variant.createNoParam(), true);
    	Variant arg8 = new Variant(Variant.createNoParam(), true);
    	Variant arg9 = new Variant(Variant.createNoParam(), true);
    	Variant arg10 = new Variant(Variant.createNoParam(), true);
    	Variant arg11 = new Variant(Variant.createNoParam(), true);
    	Variant arg12 = new Variant(Variant.createNoParam(), true);
    	Variant arg13 = new Variant(Variant.createNoParam(), true);
    	Variant arg14 = new Variant(Variant.createNoParam(), true);
      Variant[] params = new Variant[] { arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14 };
      vtblCall(256, params, Window.IID);
    	if (param1 != null)
    			param1[0] = arg1.getVariant();
    	if (param2 != null)
    			param2[0] = arg2.getVariant();
    	if (param3 != null)
    			param3[0] = arg3.getVariant();
    	if (param4 != null)
    			param4[0] = arg4.getVariant();
    	if (param5 != null)
    			param5[0] = arg5.getVariant();
    	if (param6 != null)
    			param6[0] = arg6.getVariant();
    	for (int i = 0; i < params.length; i++) 
    		params[i].release();
    }

    /**
     * Seven holders and seven no-param markers.
     */
    public void printOutOld(Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4, Variant[] param5, Variant[] param6, Variant[] param7) throws ComJniException
    {
    	Variant arg1 = (param1 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param1[0], true));
    	Variant arg2 = (param2 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param2[0], true));
    	Variant arg3 = (param3 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param3[0], true));
    	Variant arg4 = (param4 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param4[0], true));
    	Variant arg5 = (param5 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param5[0], true));
    	Variant arg6 = (param6 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param6[0], true));
    	Variant arg7 = (param7 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param7[0], true));
    	Variant arg8 = new Variant(Variant.createNoParam(), true);
    	Variant arg9 = new Variant(Variant.createNoParam(), true);
    	Variant arg10 = new Variant(Variant.createNoParam(), true);
    	Variant arg11 = new Variant(Variant.createNoParam(), true);
    	Variant arg12 = new Variant(Variant.createNoParam(), true);
    	Variant arg13 = new Variant(Variant.createNoParam(), true);
    	Variant arg14 = new Variant(Variant.createNoParam(), true);
      Variant[] params = new Variant[] { arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14 };
      vtblCall(256, params, Window.IID);
    	if (param1 != null)
    			param1[0] = arg1.getVariant();
    	if (param2 != null)
    			param2[0] = arg2.getVariant();
    	if (param3 != null)
    			param3[0] = arg3.getVariant();
    	if (param4 != null)
    			param4[0] = arg4.getVariant();
    	if (param5 != null)
    			param5[0] = arg5.getVariant();
    	if (param6 != null)
    			param6[0] = arg6.getVariant();
    	if (param7 != null)
    			param7[0] = arg7.getVariant();
    	for (int i = 0; i < params.length; i++) 
    		params[i].release();
    }

    /**
     * Eight holders is the widest overload. Positions nine through fourteen are always sent as
     * no-param markers and can never be supplied by a caller through this class.
     */
    public void printOutOld(Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4, Variant[] param5, Variant[] param6, Variant[] param7, Variant[] param8) throws ComJniException
    {
    	Variant arg1 = (param1 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param1[0], true));
    	Variant arg2 = (param2 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param2[0], true));
    	Variant arg3 = (param3 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param3[0], true));
    	Variant arg4 = (param4 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param4[0], true));
    	Variant arg5 = (param5 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param5[0], true));
    	Variant arg6 = (param6 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param6[0], true));
    	Variant arg7 = (param7 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param7[0], true));
    	Variant arg8 = (param8 == null) ? (new Variant((NativeMemory)null, (short) 12))
                                        : (new Variant(param8[0], true));
    	Variant arg9 = new Variant(Variant.createNoParam(), true);
    	Variant arg10 = new Variant(Variant.createNoParam(), true);
    	Variant arg11 = new Variant(Variant.createNoParam(), true);
    	Variant arg12 = new Variant(Variant.createNoParam(), true);
    	Variant arg13 = new Variant(Variant.createNoParam(), true);
    	Variant arg14 = new Variant(Variant.createNoParam(), true);
      Variant[] params = new Variant[] { arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14 };
      vtblCall(256, params, Window.IID);
    	if (param1 != null)
    			param1[0] = arg1.getVariant();
    	if (param2 != null)
    			param2[0] = arg2.getVariant();
    	if (param3 != null)
    			param3[0] = arg3.getVariant();
    	if (param4 != null)
    			param4[0] = arg4.getVariant();
    	if (param5 != null)
    			param5[0] = arg5.getVariant();
    	if (param6 != null)
    			param6[0] = arg6.getVariant();
    	if (param7 != null)
    			param7[0] = arg7.getVariant();
    	if (param8 != null)
    			param8[0] = arg8.getVariant();
    	// Release follows all eight read-backs. Any new read-back must be placed above this loop.
    	for (int i = 0; i < params.length; i++) 
    		params[i].release();
    }
	/**
	 * Each method lays its arguments out in a fixed-length Variant array and makes one vtable call
	 * against Window.IID at a fixed offset. It then copies by-reference results back into the caller's
	 * one-element arrays and releases every Variant it built.
	 */
	/**
	 * Caller arrays act as in/out holders: only element 0 is sent and only element 0 is
	 * overwritten afterwards. Passing null leaves that argument out and means nothing is written
	 * back for it. A non-null empty array throws ArrayIndexOutOfBoundsException before any call is
	 * made.
	 */
	public void printOutOld( Variant [] bup, Variant [] IntoFile, Variant [] FromPage, Variant [] ToPage, Variant [] Item, Variant [] Copies, Variant [] Pages, Variant [] PageType, Variant [] PrintToFile ) throws ComJniException
	{
		// There are always fourteen slots, in the callee's positional order. The five trailing
		// slots hold createNoParam fillers, so the callee sees those parameters as not supplied.
		// Reordering entries would shift every argument into the wrong parameter.
		Variant [] rgvarg = {
			(bup == null ? new Variant((NativeMemory)null, (short)12) : new Variant(bup[0], true)),
			(IntoFile == null ? new Variant((NativeMemory)null, (short)12) : new Variant(IntoFile[0], true)),
			(FromPage == null ? new Variant((NativeMemory)null, (short)12) : new Variant(FromPage[0], true)),
			(ToPage == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ToPage[0], true)),
			(Item == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Item[0], true)),
			(Copies == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Copies[0], true)),
			(Pages == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Pages[0], true)),
			(PageType == null ? new Variant((NativeMemory)null, (short)12) : new Variant(PageType[0], true)),
			(PrintToFile == null ? new Variant((NativeMemory)null, (short)12) : new Variant(PrintToFile[0], true)),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		// All printOutOld overloads share offset 256, so each one must keep the array at fourteen
		// entries. The longer overloads only swap no-param fillers for caller values.
		super.vtblCall( 256, rgvarg, Window.IID );
		// Results are read after the call but before the release loop below, because releasing
		// first would leave nothing to copy back. Index n of rgvarg always pairs with the n-th
		// parameter.
		if ( bup != null )
			bup[0] = rgvarg[0].getVariant();
		if ( IntoFile != null )
			IntoFile[0] = rgvarg[1].getVariant();
		if ( FromPage != null )
			FromPage[0] = rgvarg[2].getVariant();
		if ( ToPage != null )
			ToPage[0] = rgvarg[3].getVariant();
		if ( Item != null )
			Item[0] = rgvarg[4].getVariant();
		if ( Copies != null )
			Copies[0] = rgvarg[5].getVariant();
		if ( Pages != null )
			Pages[0] = rgvarg[6].getVariant();
		if ( PageType != null )
			PageType[0] = rgvarg[7].getVariant();
		if ( PrintToFile != null )
			PrintToFile[0] = rgvarg[8].getVariant();
		// Every slot is released, fillers included, so none of these Variants may be used after
		// this loop.
		for ( int __i__=0; __i__< rgvarg.length; __i__++ )
			rgvarg[__i__].release();
	}
	/**
	 * Same layout as the nine-argument form, with CollateCopies in slot 9 and four fillers left.
	 */
	public void printOutOld( Variant [] bup, Variant [] IntoFile, Variant [] FromPage, Variant [] ToPage, Variant [] Item, Variant [] Copies, Variant [] Pages, Variant [] PageType, Variant [] PrintToFile, Variant [] CollateCopies ) throws ComJniException
	{
		Variant [] rgvarg = {
			(bup == null ? new Variant((NativeMemory)null, (short)12) : new Variant(bup[0], true)),
			(IntoFile == null ? new Variant((NativeMemory)null, (short)12) : new Variant(IntoFile[0], true)),
			(FromPage == null ? new Variant((NativeMemory)null, (short)12) : new Variant(FromPage[0], true)),
			(ToPage == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ToPage[0], true)),
			(Item == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Item[0], true)),
			(Copies == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Copies[0], true)),
			(Pages == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Pages[0], true)),
			(PageType == null ? new Variant((NativeMemory)null, (short)12) : new Variant(PageType[0], true)),
			(PrintToFile == null ? new Variant((NativeMemory)null, (short)12) : new Variant(PrintToFile[0], true)),
			(CollateCopies == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CollateCopies[0], true)),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		super.vtblCall( 256, rgvarg, Window.IID );
		if ( bup != null )
			bup[0] = rgvarg[0].getVariant();
		if ( IntoFile != null )
			IntoFile[0] = rgvarg[1].getVariant();
		if ( FromPage != null )
			FromPage[0] = rgvarg[2].getVariant();
		if ( ToPage != null )
			ToPage[0] = rgvarg[3].getVariant();
		if ( Item != null )
			Item[0] = rgvarg[4].getVariant();
		if ( Copies != null )
			Copies[0] = rgvarg[5].getVariant();
		if ( Pages != null )
			Pages[0] = rgvarg[6].getVariant();
		if ( PageType != null )
			PageType[0] = rgvarg[7].getVariant();
		if ( PrintToFile != null )
			PrintToFile[0] = rgvarg[8].getVariant();
		if ( CollateCopies != null )
			CollateCopies[0] = rgvarg[9].getVariant();
		for ( int __i__=0; __i__< rgvarg.length; __i__++ )
			rgvarg[__i__].release();
	}
	/**
	 * FromPaperSource goes in slot 10, the same position the longer overloads use for
	 * ActivePrinterMacGX. Three fillers remain.
	 */
	public void printOutOld( Variant [] bup, Variant [] IntoFile, Variant [] FromPage, Variant [] ToPage, Variant [] Item, Variant [] Copies, Variant [] Pages, Variant [] PageType, Variant [] PrintToFile, Variant [] CollateCopies, Variant [] FromPaperSource ) throws ComJniException
	{
		Variant [] rgvarg = {
			(bup == null ? new Variant((NativeMemory)null, (short)12) : new Variant(bup[0], true)),
			(IntoFile == null ? new Variant((NativeMemory)null, (short)12) : new Variant(IntoFile[0], true)),
			(FromPage == null ? new Variant((NativeMemory)null, (short)12) : new Variant(FromPage[0], true)),
			(ToPage == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ToPage[0], true)),
			(Item == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Item[0], true)),
			(Copies == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Copies[0], true)),
			(Pages == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Pages[0], true)),
			(PageType == null ? new Variant((NativeMemory)null, (short)12) : new Variant(PageType[0], true)),
			(PrintToFile == null ? new Variant((NativeMemory)null, (short)12) : new Variant(PrintToFile[0], true)),
			(CollateCopies == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CollateCopies[0], true)),
			(FromPaperSource == null ? new Variant((NativeMemory)null, (short)12) : new Variant(FromPaperSource[0], true)),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		super.vtblCall( 256, rgvarg, Window.IID );
		if ( bup != null )
			bup[0] = rgvarg[0].getVariant();
		if ( IntoFile != null )
			IntoFile[0] = rgvarg[1].getVariant();
		if ( FromPage != null )
			FromPage[0] = rgvarg[2].getVariant();
		if ( ToPage != null )
			ToPage[0] = rgvarg[3].getVariant();
		if ( Item != null )
			Item[0] = rgvarg[4].getVariant();
		if ( Copies != null )
			Copies[0] = rgvarg[5].getVariant();
		if ( Pages != null )
			Pages[0] = rgvarg[6].getVariant();
		if ( PageType != null )
			PageType[0] = rgvarg[7].getVariant();
		if ( PrintToFile != null )
			PrintToFile[0] = rgvarg[8].getVariant();
		if ( CollateCopies != null )
			CollateCopies[0] = rgvarg[9].getVariant();
		if ( FromPaperSource != null )
			FromPaperSource[0] = rgvarg[10].getVariant();
		for ( int __i__=0; __i__< rgvarg.length; __i__++ )
			rgvarg[__i__].release();
	}
	/**
	 * ActivePrinterMacGX and ManualDuplexPrint take slots 10 and 11, leaving two fillers.
	 */
	public void printOutOld( Variant [] bup, Variant [] IntoFile, Variant [] FromPage, Variant [] ToPage, Variant [] Item, Variant [] Copies, Variant [] Pages, Variant [] PageType, Variant [] PrintToFile, Variant [] CollateCopies, Variant [] ActivePrinterMacGX, Variant [] ManualDuplexPrint ) throws ComJniException
	{
		Variant [] rgvarg = {
			(bup == null ? new Variant((NativeMemory)null, (short)12) : new Variant(bup[0], true)),
			(IntoFile == null ? new Variant((NativeMemory)null, (short)12) : new Variant(IntoFile[0], true)),
			(FromPage == null ? new Variant((NativeMemory)null, (short)12) : new Variant(FromPage[0], true)),
			(ToPage == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ToPage[0], true)),
			(Item == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Item[0], true)),
			(Copies == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Copies[0], true)),
			(Pages == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Pages[0], true)),
			(PageType == null ? new Variant((NativeMemory)null, (short)12) : new Variant(PageType[0], true)),
			(PrintToFile == null ? new Variant((NativeMemory)null, (short)12) : new Variant(PrintToFile[0], true)),
			(CollateCopies == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CollateCopies[0], true)),
			(ActivePrinterMacGX == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ActivePrinterMacGX[0], true)),
			(ManualDuplexPrint == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ManualDuplexPrint[0], true)),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		super.vtblCall( 256, rgvarg, Window.IID );
		if ( bup != null )
			bup[0] = rgvarg[0].getVariant();
		if ( IntoFile != null )
			IntoFile[0] = rgvarg[1].getVariant();
		if ( FromPage != null )
			FromPage[0] = rgvarg[2].getVariant();
		if ( ToPage != null )
			ToPage[0] = rgvarg[3].getVariant();
		if ( Item != null )
			Item[0] = rgvarg[4].getVariant();
		if ( Copies != null )
			Copies[0] = rgvarg[5].getVariant();
		if ( Pages != null )
			Pages[0] = rgvarg[6].getVariant();
		if ( PageType != null )
			PageType[0] = rgvarg[7].getVariant();
		if ( PrintToFile != null )
			PrintToFile[0] = rgvarg[8].getVariant();
		if ( CollateCopies != null )
			CollateCopies[0] = rgvarg[9].getVariant();
		if ( ActivePrinterMacGX != null )
			ActivePrinterMacGX[0] = rgvarg[10].getVariant();
		if ( ManualDuplexPrint != null )
			ManualDuplexPrint[0] = rgvarg[11].getVariant();
		for ( int __i__=0; __i__< rgvarg.length; __i__++ )
			rgvarg[__i__].release();
	}
	/**
	 * PrintZoomColumn takes slot 12, leaving one filler.
	 */
	public void printOutOld( Variant [] bup, Variant [] IntoFile, Variant [] FromPage, Variant [] ToPage, Variant [] Item, Variant [] Copies, Variant [] Pages, Variant [] PageType, Variant [] PrintToFile, Variant [] CollateCopies, Variant [] ActivePrinterMacGX, Variant [] ManualDuplexPrint, Variant [] PrintZoomColumn ) throws ComJniException
	{
		Variant [] rgvarg = {
			(bup == null ? new Variant((NativeMemory)null, (short)12) : new Variant(bup[0], true)),
			(IntoFile == null ? new Variant((NativeMemory)null, (short)12) : new Variant(IntoFile[0], true)),
			(FromPage == null ? new Variant((NativeMemory)null, (short)12) : new Variant(FromPage[0], true)),
			(ToPage == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ToPage[0], true)),
			(Item == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Item[0], true)),
			(Copies == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Copies[0], true)),
			(Pages == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Pages[0], true)),
			(PageType == null ? new Variant((NativeMemory)null, (short)12) : new Variant(PageType[0], true)),
			(PrintToFile == null ? new Variant((NativeMemory)null, (short)12) : new Variant(PrintToFile[0], true)),
			(CollateCopies == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CollateCopies[0], true)),
			(ActivePrinterMacGX == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ActivePrinterMacGX[0], true)),
			(ManualDuplexPrint == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ManualDuplexPrint[0], true)),
			(PrintZoomColumn == null ? new Variant((NativeMemory)null, (short)12) : new Variant(PrintZoomColumn[0], true)),
			new Variant(Variant.createNoParam(), true)
		};
		super.vtblCall( 256, rgvarg, Window.IID );
		if ( bup != null )
			bup[0] = rgvarg[0].getVariant();
		if ( IntoFile != null )
			IntoFile[0] = rgvarg[1].getVariant();
		if ( FromPage != null )
			FromPage[0] = rgvarg[2].getVariant();
		if ( ToPage != null )
			ToPage[0] = rgvarg[3].getVariant();
		if ( Item != null )
			Item[0] = rgvarg[4].getVariant();
		if ( Copies != null )
			Copies[0] = rgvarg[5].getVariant();
		if ( Pages != null )
			Pages[0] = rgvarg[6].getVariant();
		if ( PageType != null )
			PageType[0] = rgvarg[7].getVariant();
		if ( PrintToFile != null )
			PrintToFile[0] = rgvarg[8].getVariant();
		if ( CollateCopies != null )
			CollateCopies[0] = rgvarg[9].getVariant();
		if ( ActivePrinterMacGX != null )
			ActivePrinterMacGX[0] = rgvarg[10].getVariant();
		if ( ManualDuplexPrint != null )
			ManualDuplexPrint[0] = rgvarg[11].getVariant();
		if ( PrintZoomColumn != null )
			PrintZoomColumn[0] = rgvarg[12].getVariant();
		for ( int __i__=0; __i__< rgvarg.length; __i__++ )
			rgvarg[__i__].release();
	}
	/**
	 * All fourteen slots come from the caller, so there are no no-param fillers. A null holder
	 * still becomes a Variant over null memory rather than a filler.
	 */
	public void printOutOld( Variant [] bup, Variant [] IntoFile, Variant [] FromPage, Variant [] ToPage, Variant [] Item, Variant [] Copies, Variant [] Pages, Variant [] PageType, Variant [] PrintToFile, Variant [] CollateCopies, Variant [] ActivePrinterMacGX, Variant [] ManualDuplexPrint, Variant [] PrintZoomColumn, Variant [] PrintZoomRow ) throws ComJniException
	{
		Variant [] rgvarg = {
			(bup == null ? new Variant((NativeMemory)null, (short)12) : new Variant(bup[0], true)),
			(IntoFile == null ? new Variant((NativeMemory)null, (short)12) : new Variant(IntoFile[0], true)),
			(FromPage == null ? new Variant((NativeMemory)null, (short)12) : new Variant(FromPage[0], true)),
			(ToPage == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ToPage[0], true)),
			(Item == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Item[0], true)),
			(Copies == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Copies[0], true)),
			(Pages == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Pages[0], true)),
			(PageType == null ? new Variant((NativeMemory)null, (short)12) : new Variant(PageType[0], true)),
			(PrintToFile == null ? new Variant((NativeMemory)null, (short)12) : new Variant(PrintToFile[0], true)),
			(CollateCopies == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CollateCopies[0], true)),
			(ActivePrinterMacGX == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ActivePrinterMacGX[0], true)),
			(ManualDuplexPrint == null ? new Variant((NativeMemory)null, (short)12) : new Variant(ManualDuplexPrint[0], true)),
			(PrintZoomColumn == null ? new Variant((NativeMemory)null, (short)12) : new Variant(PrintZoomColumn[0], true)),
			(PrintZoomRow == null ? new Variant((NativeMemory)null, (short)12) : new Variant(PrintZoomRow[0], true))
		};
		super.vtblCall( 256, rgvarg, Window.IID );
		if ( bup != null )
			bup[0] = rgvarg[0].getVariant();
		if ( IntoFile != null )
			IntoFile[0] = rgvarg[1].getVariant();
		if ( FromPage != null )
			FromPage[0] = rgvarg[2].getVariant();
		if ( ToPage != null )
			ToPage[0] = rgvarg[3].getVariant();
		if ( Item != null )
			Item[0] = rgvarg[4].getVariant();
		if ( Copies != null )
			Copies[0] = rgvarg[5].getVariant();
		if ( Pages != null )
			Pages[0] = rgvarg[6].getVariant();
		if ( PageType != null )
			PageType[0] = rgvarg[7].getVariant();
		if ( PrintToFile != null )
			PrintToFile[0] = rgvarg[8].getVariant();
		if ( CollateCopies != null )
			CollateCopies[0] = rgvarg[9].getVariant();
		if ( ActivePrinterMacGX != null )
			ActivePrinterMacGX[0] = rgvarg[10].getVariant();
		if ( ManualDuplexPrint != null )
			ManualDuplexPrint[0] = rgvarg[11].getVariant();
		if ( PrintZoomColumn != null )
			PrintZoomColumn[0] = rgvarg[12].getVariant();
		if ( PrintZoomRow != null )
			PrintZoomRow[0] = rgvarg[13].getVariant();
		for ( int __i__=0; __i__< rgvarg.length; __i__++ )
			rgvarg[__i__].release();
	}
	/**
	 * Both arguments of the offset-260 call are sent as not supplied.
	 */
	public void pageScroll() throws ComJniException
	{
		Variant [] rgvarg = {
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		super.vtblCall( 260, rgvarg, Window.IID );
		for ( int __i__=0; __i__< rgvarg.length; __i__++ )
			rgvarg[__i__].release();
	}
	/**
	 * Down follows the same null and element-0 rule as the print overloads, while Count stays a
	 * no-param filler.
	 */
	public void pageScroll( Variant [] Down ) throws ComJniException
	{
		Variant [] rgvarg = {
			(Down == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Down[0], true)),
			new Variant(Variant.createNoParam(), true)
		};
		super.vtblCall( 260, rgvarg, Window.IID );
		if ( Down != null )
			Down[0] = rgvarg[0].getVariant();
		for ( int __i__=0; __i__< rgvarg.length; __i__++ )
			rgvarg[__i__].release();
	}
	/**
	 * Both slots come from the caller here, so a null holder is sent as a Variant over null memory
	 * instead of through createNoParam.
	 */
	public void pageScroll( Variant [] Down, Variant [] Count ) throws ComJniException
	{
		Variant [] rgvarg = {
			(Down == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Down[0], true)),
			(Count == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Count[0], true))
		};
		super.vtblCall( 260, rgvarg, Window.IID );
		if ( Down != null )
			Down[0] = rgvarg[0].getVariant();
		if ( Count != null )
			Count[0] = rgvarg[1].getVariant();
		for ( int __i__=0; __i__< rgvarg.length; __i__++ )
			rgvarg[__i__].release();
	}
	/**
	 * This call takes no arguments, so the array is empty and the release loop does nothing.
	 */
	public void setFocus() throws ComJniException
	{
		Variant [] rgvarg = {
		};
		super.vtblCall( 264, rgvarg, Window.IID );
		for ( int __i__=0; __i__< rgvarg.length; __i__++ )
			rgvarg[__i__].release();
	}
	/**
	 * The coordinates are sent as plain ints and never read back. The result comes back through
	 * the third slot, which starts out holding a null IDispatch.
	 */
	public IDispatch rangeFromPoint( int in_x, int in_y ) throws ComJniException
	{
		IDispatch rang = (IDispatch)null;
		Variant [] rgvarg = {
			new Variant(in_x, (short)3 ,false),
			new Variant(in_y, (short)3 ,false),
			new Variant(rang,true)
		};
		super.vtblCall( 268, rgvarg, Window.IID );
		// The pointer is taken out of slot 2 before the release loop runs. Moving this line after
		// the loop would read from a Variant that has already been released.
		IDispatch retStraightOut = IDispatchJCW.getIDispatchFromComPtr( rgvarg[2] .detachUnknownPtr(),false);
		for ( int __i__=0; __i__< rgvarg.length; __i__++ )
			rgvarg[__i__].release();
		return retStraightOut;
	}
	/**
	 * Obj is passed without being read back, and the Start slot is a no-param filler.
	 */
	public void scrollIntoView( IDispatch Obj ) throws ComJniException
	{
		Variant [] rgvarg = {
			new Variant(Obj, false),
			new Variant(Variant.createNoParam(), true)
		};
		super.vtblCall( 272, rgvarg, Window.IID );
		for ( int __i__=0; __i__< rgvarg.length; __i__++ )
			rgvarg[__i__].release();
	}
	/**
	 * Start follows the element-0 holder rule, and Obj is still not read back.
	 */
	public void scrollIntoView( IDispatch Obj, Variant [] Start ) throws ComJniException
	{
		Variant [] rgvarg = {
			new Variant(Obj, false),
			(Start == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Start[0], true))
		};
		super.vtblCall( 272, rgvarg, Window.IID );
		if ( Start != null )
			Start[0] = rgvarg[1].getVariant();
		for ( int __i__=0; __i__< rgvarg.length; __i__++ )
			rgvarg[__i__].release();
	}
	/**
	 * Each int array picks its wrapping by length. An array of exactly one element is sent as a
	 * single int and read back with getInt. Any other length, including null, goes through
	 * wrapCStyleArray and is refilled with getCStyleArrayValues. For example, an int[1] is sent as
	 * a scalar, while an int[4] is sent as a wrapped C-style array of four ints. rngWindow, in the
	 * last slot, is not read back.
	 */
	public void getPoint( int [] pLeftValue, int [] pTopValue, int [] pWidthValue, int [] pHeightValue, IDispatch rngWindow ) throws ComJniException
	{
		Variant [] rgvarg = {
			(pLeftValue != null && pLeftValue.length == 1 ? new Variant(pLeftValue[0], (short)3, true) : Variant.wrapCStyleArray(pLeftValue, (short)3)),
			(pTopValue != null && pTopValue.length == 1 ? new Variant(pTopValue[0], (short)3, true) : Variant.wrapCStyleArray(pTopValue, (short)3)),
			(pWidthValue != null && pWidthValue.length == 1 ? new Variant(pWidthValue[0], (short)3, true) : Variant.wrapCStyleArray(pWidthValue, (short)3)),
			(pHeightValue != null && pHeightValue.length == 1 ? new Variant(pHeightValue[0], (short)3, true) : Variant.wrapCStyleArray(pHeightValue, (short)3)),
			new Variant(rngWindow, false)
		};
		super.vtblCall( 276, rgvarg, Window.IID );
		// The length test here must match the one used when building rgvarg. Otherwise a scalar
		// Variant would be read as an array, or an array as a scalar.
		if ( pLeftValue != null && pLeftValue.length == 1 ) { pLeftValue[0] = rgvarg[0].getInt(); }
		else { rgvarg[0].getCStyleArrayValues( pLeftValue ); }
		if ( pTopValue != null && pTopValue.length == 1 ) { pTopValue[0] = rgvarg[1].getInt(); }
		else { rgvarg[1].getCStyleArrayValues( pTopValue ); }
		if ( pWidthValue != null && pWidthValue.length == 1 ) { pWidthValue[0] = rgvarg[2].getInt(); }
		else { rgvarg[2].getCStyleArrayValues( pWidthValue ); }
		if ( pHeightValue != null && pHeightValue.length == 1 ) { pHeightValue[0] = rgvarg[3].getInt(); }
		else { rgvarg[3].getCStyleArrayValues( pHeightValue ); }
		for ( int __i__=0; __i__< rgvarg.length; __i__++ )
			rgvarg[__i__].release();
	}

    /**
     * A JCW implementation of the Window jcw interface.
     */
    /**
     * Calls PrintOut2000 on the window with all 18 arguments left out.
     * @throws ComJniException If a COM transaction error occurs.
     */
    @Override
    public void printOut2000() throws ComJniException {
        // The array is always 18 long, however many arguments the caller supplies, so the callee
        // always receives all 18 positions; positions with no caller argument get a no-param
        // marker.
        Variant[] params = new Variant[18];

        // A slot's index is its argument position. Here all 18 slots hold the no-param marker, so
        // every argument is left out.
        params[0] = new Variant(Variant.createNoParam(), true);
        params[1] = new Variant(Variant.createNoParam(), true);
        params[2] = new Variant(Variant.createNoParam(), true);
        params[3] = new Variant(Variant.createNoParam(), true);
        params[4] = new Variant(Variant.createNoParam(), true);
        params[5] = new Variant(Variant.createNoParam(), true);
        params[6] = new Variant(Variant.createNoParam(), true);
        params[7] = new Variant(Variant.createNoParam(), true);
        params[8] = new Variant(Variant.createNoParam(), true);
        params[9] = new Variant(Variant.createNoParam(), true);
        params[10] = new Variant(Variant.createNoParam(), true);
        params[11] = new Variant(Variant.createNoParam(), true);
        params[12] = new Variant(Variant.createNoParam(), true);
        params[13] = new Variant(Variant.createNoParam(), true);
        params[14] = new Variant(Variant.createNoParam(), true);
        params[15] = new Variant(Variant.createNoParam(), true);
        params[16] = new Variant(Variant.createNoParam(), true);
        params[17] = new Variant(Variant.createNoParam(), true);

        // The 280 and Window.IID passed here are the same in all eleven overloads, so every
        // overload reaches the same native member; a change to either value has to be made in
        // every method.
        vtblCall(280, params, Window.IID);
        // Every slot was created by this method, and each is released exactly once, after the call
        // has returned.
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        params[5].release();
        params[6].release();
        params[7].release();
        params[8].release();
        params[9].release();
        params[10].release();
        params[11].release();
        params[12].release();
        params[13].release();
        params[14].release();
        params[15].release();
        params[16].release();
        params[17].release();

    }

    /**
     * Calls PrintOut2000 on the window with the given first argument; the rest are left out.
     * A null wrapper is passed as an empty by-reference variant.
     * @param param0 a Variant wrapper to return a <code>Variant</code> value for
     *        the first parameter.
     * @throws ComJniException If a COM transaction error occurs.
     */
    @Override
    public void printOut2000(Variant[] param0) throws ComJniException {
        // Worked split: slot 0 comes from param0, and slots 1 through 17 (17 slots) are left out.
        Variant[] params = new Variant[18];

        // A null wrapper still fills slot 0, with a type-12 variant that has no memory behind it,
        // so the later slots keep their positions. Nothing is written back for a null wrapper.
        if (param0 == null) {
            params[0] = new Variant((NativeMemory)null, (short)12);
        } else {
            // Only element 0 of the wrapper is read. A non-null but empty array throws
            // ArrayIndexOutOfBoundsException here, before vtblCall runs.
            params[0] = new Variant(param0[0], true);
        }
        params[1] = new Variant(Variant.createNoParam(), true);
        params[2] = new Variant(Variant.createNoParam(), true);
        params[3] = new Variant(Variant.createNoParam(), true);
        params[4] = new Variant(Variant.createNoParam(), true);
        params[5] = new Variant(Variant.createNoParam(), true);
        params[6] = new Variant(Variant.createNoParam(), true);
        params[7] = new Variant(Variant.createNoParam(), true);
        params[8] = new Variant(Variant.createNoParam(), true);
        params[9] = new Variant(Variant.createNoParam(), true);
        params[10] = new Variant(Variant.createNoParam(), true);
        params[11] = new Variant(Variant.createNoParam(), true);
        params[12] = new Variant(Variant.createNoParam(), true);
        params[13] = new Variant(Variant.createNoParam(), true);
        params[14] = new Variant(Variant.createNoParam(), true);
        params[15] = new Variant(Variant.createNoParam(), true);
        params[16] = new Variant(Variant.createNoParam(), true);
        params[17] = new Variant(Variant.createNoParam(), true);

        // This is the same call as the no-argument overload; only slot 0 differs.
        vtblCall(280, params, Window.IID);
        // The value the call left in slot 0 replaces element 0 of the caller's wrapper. This read
        // has to come before slot 0 is released below.
        if (param0 != null) {
            param0[0] = params[0].getVariant();
        }
        // Slots are released only after the read-back, and the no-param slots are released as
        // well.
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        params[5].release();
        params[6].release();
        params[7].release();
        params[8].release();
        params[9].release();
        params[10].release();
        params[11].release();
        params[12].release();
        params[13].release();
        params[14].release();
        params[15].release();
        params[16].release();
        params[17].release();

    }

    /**
     * Calls PrintOut2000 on the window with the given first two arguments; the rest are left out.
     * A null wrapper is passed as an empty by-reference variant.
     * @param param0 a Variant wrapper to return a <code>Variant</code> value for
     *        the first parameter.
     * @param param1 a Variant wrapper to return a <code>Variant</code> value for
     *        the second parameter.
     * @throws ComJniException If a COM transaction error occurs.
     */
    @Override
    public void printOut2000(Variant[] param0, Variant[] param1) throws ComJniException {
        // Worked split: slots 0 and 1 come from the caller, and slots 2 through 17 (16 slots) are
        // left out.
        Variant[] params = new Variant[18];

        // Each wrapper is checked on its own, so any mix of null and non-null wrappers is
        // accepted; a null one becomes the empty type-12 variant.
        if (param0 == null) {
            params[0] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[0] = new Variant(param0[0], true);
        }
        if (param1 == null) {
            params[1] = new Variant((NativeMemory)null, (short)12);
        } else {
            // Only element 0 of param1 is read. An empty array throws before the native call.
            params[1] = new Variant(param1[0], true);
        }
        params[2] = new Variant(Variant.createNoParam(), true);
        params[3] = new Variant(Variant.createNoParam(), true);
        params[4] = new Variant(Variant.createNoParam(), true);
        params[5] = new Variant(Variant.createNoParam(), true);
        params[6] = new Variant(Variant.createNoParam(), true);
        params[7] = new Variant(Variant.createNoParam(), true);
        params[8] = new Variant(Variant.createNoParam(), true);
        params[9] = new Variant(Variant.createNoParam(), true);
        params[10] = new Variant(Variant.createNoParam(), true);
        params[11] = new Variant(Variant.createNoParam(), true);
        params[12] = new Variant(Variant.createNoParam(), true);
        params[13] = new Variant(Variant.createNoParam(), true);
        params[14] = new Variant(Variant.createNoParam(), true);
        params[15] = new Variant(Variant.createNoParam(), true);
        params[16] = new Variant(Variant.createNoParam(), true);
        params[17] = new Variant(Variant.createNoParam(), true);

        vtblCall(280, params, Window.IID);
        // The null checks are repeated after the call, so results go back to exactly the wrappers
        // that were supplied, each from its own slot.
        if (param0 != null) {
            param0[0] = params[0].getVariant();
        }
        if (param1 != null) {
            param1[0] = params[1].getVariant();
        }
        // All 18 slots are released, including those that held caller values, and only after every
        // read-back is done.
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        params[5].release();
        params[6].release();
        params[7].release();
        params[8].release();
        params[9].release();
        params[10].release();
        params[11].release();
        params[12].release();
        params[13].release();
        params[14].release();
        params[15].release();
        params[16].release();
        params[17].release();

    }

    /**
     * Calls PrintOut2000 on the window with the given first three arguments; the rest are left out.
     * A null wrapper is passed as an empty by-reference variant.
     * @param param0 a Variant wrapper to return a <code>Variant</code> value for
     *        the first parameter.
     * @param param1 a Variant wrapper to return a <code>Variant</code> value for
     *        the second parameter.
     * @param param2 a Variant wrapper to return a <code>Variant</code> value for
     *        the third parameter.
     * @throws ComJniException If a COM transaction error occurs.
     */
    @Override
    public void printOut2000(Variant[] param0, Variant[] param1, Variant[] param2) throws ComJniException {
        // Worked split: slots 0 to 2 come from the caller, and slots 3 to 17 (15 slots) are left
        // out.
        Variant[] params = new Variant[18];

        // A null wrapper keeps its position as an empty type-12 variant, so param2 still lands in
        // slot 2.
        if (param0 == null) {
            params[0] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[0] = new Variant(param0[0], true);
        }
        if (param1 == null) {
            params[1] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[1] = new Variant(param1[0], true);
        }
        if (param2 == null) {
            params[2] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[2] = new Variant(param2[0], true);
        }
        params[3] = new Variant(Variant.createNoParam(), true);
        params[4] = new Variant(Variant.createNoParam(), true);
        params[5] = new Variant(Variant.createNoParam(), true);
        params[6] = new Variant(Variant.createNoParam(), true);
        params[7] = new Variant(Variant.createNoParam(), true);
        params[8] = new Variant(Variant.createNoParam(), true);
        params[9] = new Variant(Variant.createNoParam(), true);
        params[10] = new Variant(Variant.createNoParam(), true);
        params[11] = new Variant(Variant.createNoParam(), true);
        params[12] = new Variant(Variant.createNoParam(), true);
        params[13] = new Variant(Variant.createNoParam(), true);
        params[14] = new Variant(Variant.createNoParam(), true);
        params[15] = new Variant(Variant.createNoParam(), true);
        params[16] = new Variant(Variant.createNoParam(), true);
        params[17] = new Variant(Variant.createNoParam(), true);

        // Same native call as the other overloads; only the first three slots can carry caller
        // values.
        vtblCall(280, params, Window.IID);
        // Read-back mirrors the input checks: wrapper k receives slot k, and null wrappers receive
        // nothing.
        if (param0 != null) {
            param0[0] = params[0].getVariant();
        }
        if (param1 != null) {
            param1[0] = params[1].getVariant();
        }
        if (param2 != null) {
            param2[0] = params[2].getVariant();
        }
        // Release comes after read-back; reversing the two would read slots that have already been
        // released.
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        params[5].release();
        params[6].release();
        params[7].release();
        params[8].release();
        params[9].release();
        params[10].release();
        params[11].release();
        params[12].release();
        params[13].release();
        params[14].release();
        params[15].release();
        params[16].release();
        params[17].release();

    }

    /**
     * Calls PrintOut2000 on the window with the given first four arguments; the rest are left out.
     * A null wrapper is passed as an empty by-reference variant.
     * @param param0 a Variant wrapper to return a <code>Variant</code> value for
     *        the first parameter.
     * @param param1 a Variant wrapper to return a <code>Variant</code> value for
     *        the second parameter.
     * @param param2 a Variant wrapper to return a <code>Variant</code> value for
     *        the third parameter.
     * @param param3 a Variant wrapper to return a <code>Variant</code> value for
     *        the fourth parameter.
     * @throws ComJniException If a COM transaction error occurs.
     */
    @Override
    public void printOut2000(Variant[] param0, Variant[] param1, Variant[] param2, Variant[] param3) throws ComJniException {
        // Worked split: slots 0 to 3 come from the caller, and slots 4 to 17 (14 slots) are left
        // out.
        Variant[] params = new Variant[18];

        // Caller argument k always goes to slot k. A null wrapper is replaced by an empty type-12
        // variant rather than being skipped.
        if (param0 == null) {
            params[0] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[0] = new Variant(param0[0], true);
        }
        if (param1 == null) {
            params[1] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[1] = new Variant(param1[0], true);
        }
        if (param2 == null) {
            params[2] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[2] = new Variant(param2[0], true);
        }
        if (param3 == null) {
            params[3] = new Variant((NativeMemory)null, (short)12);
        } else {
            // Only param3[0] is read; any further elements of the array are ignored.
            params[3] = new Variant(param3[0], true);
        }
        params[4] = new Variant(Variant.createNoParam(), true);
        params[5] = new Variant(Variant.createNoParam(), true);
        params[6] = new Variant(Variant.createNoParam(), true);
        params[7] = new Variant(Variant.createNoParam(), true);
        params[8] = new Variant(Variant.createNoParam(), true);
        params[9] = new Variant(Variant.createNoParam(), true);
        params[10] = new Variant(Variant.createNoParam(), true);
        params[11] = new Variant(Variant.createNoParam(), true);
        params[12] = new Variant(Variant.createNoParam(), true);
        params[13] = new Variant(Variant.createNoParam(), true);
        params[14] = new Variant(Variant.createNoParam(), true);
        params[15] = new Variant(Variant.createNoParam(), true);
        params[16] = new Variant(Variant.createNoParam(), true);
        params[17] = new Variant(Variant.createNoParam(), true);

        // Same native call as the other overloads, with four caller-controlled slots.
        vtblCall(280, params, Window.IID);
        // Each non-null wrapper gets back the value its slot holds after the call, overwriting
        // what the caller put in element 0.
        if (param0 != null) {
            param0[0] = params[0].getVariant();
        }
        if (param1 != null) {
            param1[0] = params[1].getVariant();
        }
        if (param2 != null) {
            param2[0] = params[2].getVariant();
        }
        if (param3 != null) {
            param3[0] = params[3].getVariant();
        }
        // All 18 slots are released here, after the read-back.
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        params[5].release();
        params[6].release();
        params[7].release();
        params[8].release();
        params[9].release();
        params[10].release();
        params[11].release();
        params[12].release();
        params[13].release();
        params[14].release();
        params[15].release();
        params[16].release();
        params[17].release();

    }

    /**
     * Calls PrintOut2000 on the window with the given first five arguments; the rest are left out.
     * A null wrapper is passed as an empty by-reference variant.
     * @param param0 a Variant wrapper to return a <code>Variant</code> value for
     *        the first parameter.
     * @param param1 a Variant wrapper to return a <code>Variant</code> value for
     *        the second parameter.
     * @param param2 a Variant wrapper to return a <code>Variant</code> value for
     *        the third parameter.
     * @param param3 a Variant wrapper to return a <code>Variant</code> value for
     *        the fourth parameter.
     * @param param4 a Variant wrapper to return a <code>Variant</code> value for
     *        the fifth parameter.
     * @throws ComJniException If a COM transaction error occurs.
     */
    @Override
    public void printOut2000(Variant[] param0, Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4) throws ComJniException {
        // Worked split: slots 0 to 4 come from the caller, and slots 5 to 17 (13 slots) are left
        // out.
        Variant[] params = new Variant[18];

        // Null wrappers keep their slot as an empty type-12 variant, so the later arguments do not
        // shift.
        if (param0 == null) {
            params[0] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[0] = new Variant(param0[0], true);
        }
        if (param1 == null) {
            params[1] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[1] = new Variant(param1[0], true);
        }
        if (param2 == null) {
            params[2] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[2] = new Variant(param2[0], true);
        }
        if (param3 == null) {
            params[3] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[3] = new Variant(param3[0], true);
        }
        if (param4 == null) {
            params[4] = new Variant((NativeMemory)null, (short)12);
        } else {
            // A non-null param4 must have at least one element, because element 0 is read here
            // before the call.
            params[4] = new Variant(param4[0], true);
        }
        params[5] = new Variant(Variant.createNoParam(), true);
        params[6] = new Variant(Variant.createNoParam(), true);
        params[7] = new Variant(Variant.createNoParam(), true);
        params[8] = new Variant(Variant.createNoParam(), true);
        params[9] = new Variant(Variant.createNoParam(), true);
        params[10] = new Variant(Variant.createNoParam(), true);
        params[11] = new Variant(Variant.createNoParam(), true);
        params[12] = new Variant(Variant.createNoParam(), true);
        params[13] = new Variant(Variant.createNoParam(), true);
        params[14] = new Variant(Variant.createNoParam(), true);
        params[15] = new Variant(Variant.createNoParam(), true);
        params[16] = new Variant(Variant.createNoParam(), true);
        params[17] = new Variant(Variant.createNoParam(), true);

        // Same native call as the other overloads, with five caller-controlled slots.
        vtblCall(280, params, Window.IID);
        // Results are copied back only for wrappers that were non-null on entry, slot k to wrapper
        // k.
        if (param0 != null) {
            param0[0] = params[0].getVariant();
        }
        if (param1 != null) {
            param1[0] = params[1].getVariant();
        }
        if (param2 != null) {
            param2[0] = params[2].getVariant();
        }
        if (param3 != null) {
            param3[0] = params[3].getVariant();
        }
        if (param4 != null) {
            param4[0] = params[4].getVariant();
        }
        // Release follows the read-back, and no-param slots are released the same way as caller
        // slots.
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        params[5].release();
        params[6].release();
        params[7].release();
        params[8].release();
        params[9].release();
        params[10].release();
        params[11].release();
        params[12].release();
        params[13].release();
        params[14].release();
        params[15].release();
        params[16].release();
        params[17].release();

    }

    /**
     * Calls PrintOut2000 on the window with the given first six arguments; the rest are left out.
     * A null wrapper is passed as an empty by-reference variant.
     * @param param0 a Variant wrapper to return a <code>Variant</code> value for
     *        the first parameter.
     * @param param1 a Variant wrapper to return a <code>Variant</code> value for
     *        the second parameter.
     * @param param2 a Variant wrapper to return a <code>Variant</code> value for
     *        the third parameter.
     * @param param3 a Variant wrapper to return a <code>Variant</code> value for
     *        the fourth parameter.
     * @param param4 a Variant wrapper to return a <code>Variant</code> value for
     *        the fifth parameter.
     * @param param5 a Variant wrapper to return a <code>Variant</code> value for
     *        the sixth parameter.
     * @throws ComJniException If a COM transaction error occurs.
     */
    @Override
    public void printOut2000(Variant[] param0, Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4, Variant[] param5) throws ComJniException {
        // Worked split: slots 0 to 5 come from the caller, and slots 6 to 17 (12 slots) are left
        // out.
        Variant[] params = new Variant[18];

        // Each null wrapper becomes an empty type-12 variant in its own slot, which keeps the
        // argument positions fixed.
        if (param0 == null) {
            params[0] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[0] = new Variant(param0[0], true);
        }
        if (param1 == null) {
            params[1] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[1] = new Variant(param1[0], true);
        }
        if (param2 == null) {
            params[2] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[2] = new Variant(param2[0], true);
        }
        if (param3 == null) {
            params[3] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[3] = new Variant(param3[0], true);
        }
        if (param4 == null) {
            params[4] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[4] = new Variant(param4[0], true);
        }
        if (param5 == null) {
            params[5] = new Variant((NativeMemory)null, (short)12);
        } else {
            // Only element 0 of param5 is used, as input and later as output.
            params[5] = new Variant(param5[0], true);
        }
        params[6] = new Variant(Variant.createNoParam(), true);
        params[7] = new Variant(Variant.createNoParam(), true);
        params[8] = new Variant(Variant.createNoParam(), true);
        params[9] = new Variant(Variant.createNoParam(), true);
        params[10] = new Variant(Variant.createNoParam(), true);
        params[11] = new Variant(Variant.createNoParam(), true);
        params[12] = new Variant(Variant.createNoParam(), true);
        params[13] = new Variant(Variant.createNoParam(), true);
        params[14] = new Variant(Variant.createNoParam(), true);
        params[15] = new Variant(Variant.createNoParam(), true);
        params[16] = new Variant(Variant.createNoParam(), true);
        params[17] = new Variant(Variant.createNoParam(), true);

        // Same native call as the other overloads, with six caller-controlled slots.
        vtblCall(280, params, Window.IID);
        // Read-back happens before any release, and only into the non-null wrappers.
        if (param0 != null) {
            param0[0] = params[0].getVariant();
        }
        if (param1 != null) {
            param1[0] = params[1].getVariant();
        }
        if (param2 != null) {
            param2[0] = params[2].getVariant();
        }
        if (param3 != null) {
            param3[0] = params[3].getVariant();
        }
        if (param4 != null) {
            param4[0] = params[4].getVariant();
        }
        if (param5 != null) {
            param5[0] = params[5].getVariant();
        }
        // Every slot built above is released once, after the read-back.
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        params[5].release();
        params[6].release();
        params[7].release();
        params[8].release();
        params[9].release();
        params[10].release();
        params[11].release();
        params[12].release();
        params[13].release();
        params[14].release();
        params[15].release();
        params[16].release();
        params[17].release();

    }

    /**
     * Calls PrintOut2000 on the window with the given first seven arguments; the rest are left out.
     * A null wrapper is passed as an empty by-reference variant.
     * @param param0 a Variant wrapper to return a <code>Variant</code> value for
     *        the first parameter.
     * @param param1 a Variant wrapper to return a <code>Variant</code> value for
     *        the second parameter.
     * @param param2 a Variant wrapper to return a <code>Variant</code> value for
     *        the third parameter.
     * @param param3 a Variant wrapper to return a <code>Variant</code> value for
     *        the fourth parameter.
     * @param param4 a Variant wrapper to return a <code>Variant</code> value for
     *        the fifth parameter.
     * @param param5 a Variant wrapper to return a <code>Variant</code> value for
     *        the sixth parameter.
     * @param param6 a Variant wrapper to return a <code>Variant</code> value for
     *        the seventh parameter.
     * @throws ComJniException If a COM transaction error occurs.
     */
    @Override
    public void printOut2000(Variant[] param0, Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4, Variant[] param5, Variant[] param6) throws ComJniException {
        // Worked split: slots 0 to 6 come from the caller, and slots 7 to 17 (11 slots) are left
        // out.
        Variant[] params = new Variant[18];

        // A null wrapper still takes its slot, as an empty type-12 variant, so param6 stays at
        // position 6.
        if (param0 == null) {
            params[0] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[0] = new Variant(param0[0], true);
        }
        if (param1 == null) {
            params[1] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[1] = new Variant(param1[0], true);
        }
        if (param2 == null) {
            params[2] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[2] = new Variant(param2[0], true);
        }
        if (param3 == null) {
            params[3] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[3] = new Variant(param3[0], true);
        }
        if (param4 == null) {
            params[4] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[4] = new Variant(param4[0], true);
        }
        if (param5 == null) {
            params[5] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[5] = new Variant(param5[0], true);
        }
        if (param6 == null) {
            params[6] = new Variant((NativeMemory)null, (short)12);
        } else {
            // A non-null but empty param6 throws ArrayIndexOutOfBoundsException here, before
            // vtblCall.
            params[6] = new Variant(param6[0], true);
        }
        params[7] = new Variant(Variant.createNoParam(), true);
        params[8] = new Variant(Variant.createNoParam(), true);
        params[9] = new Variant(Variant.createNoParam(), true);
        params[10] = new Variant(Variant.createNoParam(), true);
        params[11] = new Variant(Variant.createNoParam(), true);
        params[12] = new Variant(Variant.createNoParam(), true);
        params[13] = new Variant(Variant.createNoParam(), true);
        params[14] = new Variant(Variant.createNoParam(), true);
        params[15] = new Variant(Variant.createNoParam(), true);
        params[16] = new Variant(Variant.createNoParam(), true);
        params[17] = new Variant(Variant.createNoParam(), true);

        // Same native call as the other overloads, with seven caller-controlled slots.
        vtblCall(280, params, Window.IID);
        // Wrapper k receives slot k after the call, overwriting its element 0; null wrappers are
        // skipped.
        if (param0 != null) {
            param0[0] = params[0].getVariant();
        }
        if (param1 != null) {
            param1[0] = params[1].getVariant();
        }
        if (param2 != null) {
            param2[0] = params[2].getVariant();
        }
        if (param3 != null) {
            param3[0] = params[3].getVariant();
        }
        if (param4 != null) {
            param4[0] = params[4].getVariant();
        }
        if (param5 != null) {
            param5[0] = params[5].getVariant();
        }
        if (param6 != null) {
            param6[0] = params[6].getVariant();
        }
        // Release comes only after all read-backs are done.
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        params[5].release();
        params[6].release();
        params[7].release();
        params[8].release();
        params[9].release();
        params[10].release();
        params[11].release();
        params[12].release();
        params[13].release();
        params[14].release();
        params[15].release();
        params[16].release();
        params[17].release();

    }

    /**
     * Calls PrintOut2000 on the window with the given first eight arguments; the rest are left out.
     * A null wrapper is passed as an empty by-reference variant.
     * @param param0 a Variant wrapper to return a <code>Variant</code> value for
     *        the first parameter.
     * @param param1 a Variant wrapper to return a <code>Variant</code> value for
     *        the second parameter.
     * @param param2 a Variant wrapper to return a <code>Variant</code> value for
     *        the third parameter.
     * @param param3 a Variant wrapper to return a <code>Variant</code> value for
     *        the fourth parameter.
     * @param param4 a Variant wrapper to return a <code>Variant</code> value for
     *        the fifth parameter.
     * @param param5 a Variant wrapper to return a <code>Variant</code> value for
     *        the sixth parameter.
     * @param param6 a Variant wrapper to return a <code>Variant</code> value for
     *        the seventh parameter.
     * @param param7 a Variant wrapper to return a <code>Variant</code> value for
     *        the eighth parameter.
     * @throws ComJniException If a COM transaction error occurs.
     */
    @Override
    public void printOut2000(Variant[] param0, Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4, Variant[] param5, Variant[] param6, Variant[] param7) throws ComJniException {
        // Worked split: slots 0 to 7 come from the caller, and slots 8 to 17 (10 slots) are left
        // out.
        Variant[] params = new Variant[18];

        // Null wrappers become empty type-12 variants in place, so no later argument moves.
        if (param0 == null) {
            params[0] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[0] = new Variant(param0[0], true);
        }
        if (param1 == null) {
            params[1] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[1] = new Variant(param1[0], true);
        }
        if (param2 == null) {
            params[2] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[2] = new Variant(param2[0], true);
        }
        if (param3 == null) {
            params[3] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[3] = new Variant(param3[0], true);
        }
        if (param4 == null) {
            params[4] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[4] = new Variant(param4[0], true);
        }
        if (param5 == null) {
            params[5] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[5] = new Variant(param5[0], true);
        }
        if (param6 == null) {
            params[6] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[6] = new Variant(param6[0], true);
        }
        if (param7 == null) {
            params[7] = new Variant((NativeMemory)null, (short)12);
        } else {
            // Only element 0 of param7 is read.
            params[7] = new Variant(param7[0], true);
        }
        params[8] = new Variant(Variant.createNoParam(), true);
        params[9] = new Variant(Variant.createNoParam(), true);
        params[10] = new Variant(Variant.createNoParam(), true);
        params[11] = new Variant(Variant.createNoParam(), true);
        params[12] = new Variant(Variant.createNoParam(), true);
        params[13] = new Variant(Variant.createNoParam(), true);
        params[14] = new Variant(Variant.createNoParam(), true);
        params[15] = new Variant(Variant.createNoParam(), true);
        params[16] = new Variant(Variant.createNoParam(), true);
        params[17] = new Variant(Variant.createNoParam(), true);

        // Same native call as the other overloads, with eight caller-controlled slots.
        vtblCall(280, params, Window.IID);
        // Results go back only to wrappers that were non-null, each from the slot of the same
        // index.
        if (param0 != null) {
            param0[0] = params[0].getVariant();
        }
        if (param1 != null) {
            param1[0] = params[1].getVariant();
        }
        if (param2 != null) {
            param2[0] = params[2].getVariant();
        }
        if (param3 != null) {
            param3[0] = params[3].getVariant();
        }
        if (param4 != null) {
            param4[0] = params[4].getVariant();
        }
        if (param5 != null) {
            param5[0] = params[5].getVariant();
        }
        if (param6 != null) {
            param6[0] = params[6].getVariant();
        }
        if (param7 != null) {
            param7[0] = params[7].getVariant();
        }
        // All 18 slots are released after the read-back, no-param ones included.
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        params[5].release();
        params[6].release();
        params[7].release();
        params[8].release();
        params[9].release();
        params[10].release();
        params[11].release();
        params[12].release();
        params[13].release();
        params[14].release();
        params[15].release();
        params[16].release();
        params[17].release();

    }

    /**
     * Calls PrintOut2000 on the window with the given first nine arguments; the rest are left out.
     * A null wrapper is passed as an empty by-reference variant.
     * @param param0 a Variant wrapper to return a <code>Variant</code> value for
     *        the first parameter.
     * @param param1 a Variant wrapper to return a <code>Variant</code> value for
     *        the second parameter.
     * @param param2 a Variant wrapper to return a <code>Variant</code> value for
     *        the third parameter.
     * @param param3 a Variant wrapper to return a <code>Variant</code> value for
     *        the fourth parameter.
     * @param param4 a Variant wrapper to return a <code>Variant</code> value for
     *        the fifth parameter.
     * @param param5 a Variant wrapper to return a <code>Variant</code> value for
     *        the sixth parameter.
     * @param param6 a Variant wrapper to return a <code>Variant</code> value for
     *        the seventh parameter.
     * @param param7 a Variant wrapper to return a <code>Variant</code> value for
     *        the eighth parameter.
     * @param param8 a Variant wrapper to return a <code>Variant</code> value for
     *        the ninth parameter.
     * @throws ComJniException If a COM transaction error occurs.
     */
    @Override
    public void printOut2000(Variant[] param0, Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4, Variant[] param5, Variant[] param6, Variant[] param7, Variant[] param8) throws ComJniException {
        // Worked split: slots 0 to 8 come from the caller, and slots 9 to 17 (9 slots) are left
        // out.
        Variant[] params = new Variant[18];

        // A null wrapper is passed as an empty type-12 variant in its own slot rather than being
        // dropped.
        if (param0 == null) {
            params[0] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[0] = new Variant(param0[0], true);
        }
        if (param1 == null) {
            params[1] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[1] = new Variant(param1[0], true);
        }
        if (param2 == null) {
            params[2] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[2] = new Variant(param2[0], true);
        }
        if (param3 == null) {
            params[3] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[3] = new Variant(param3[0], true);
        }
        if (param4 == null) {
            params[4] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[4] = new Variant(param4[0], true);
        }
        if (param5 == null) {
            params[5] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[5] = new Variant(param5[0], true);
        }
        if (param6 == null) {
            params[6] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[6] = new Variant(param6[0], true);
        }
        if (param7 == null) {
            params[7] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[7] = new Variant(param7[0], true);
        }
        if (param8 == null) {
            params[8] = new Variant((NativeMemory)null, (short)12);
        } else {
            // Element 0 of param8 is read here, so a non-null param8 needs at least one element.
            params[8] = new Variant(param8[0], true);
        }
        params[9] = new Variant(Variant.createNoParam(), true);
        params[10] = new Variant(Variant.createNoParam(), true);
        params[11] = new Variant(Variant.createNoParam(), true);
        params[12] = new Variant(Variant.createNoParam(), true);
        params[13] = new Variant(Variant.createNoParam(), true);
        params[14] = new Variant(Variant.createNoParam(), true);
        params[15] = new Variant(Variant.createNoParam(), true);
        params[16] = new Variant(Variant.createNoParam(), true);
        params[17] = new Variant(Variant.createNoParam(), true);

        // Same native call as the other overloads, with nine caller-controlled slots.
        vtblCall(280, params, Window.IID);
        // Each non-null wrapper has element 0 replaced by the value left in its slot.
        if (param0 != null) {
            param0[0] = params[0].getVariant();
        }
        if (param1 != null) {
            param1[0] = params[1].getVariant();
        }
        if (param2 != null) {
            param2[0] = params[2].getVariant();
        }
        if (param3 != null) {
            param3[0] = params[3].getVariant();
        }
        if (param4 != null) {
            param4[0] = params[4].getVariant();
        }
        if (param5 != null) {
            param5[0] = params[5].getVariant();
        }
        if (param6 != null) {
            param6[0] = params[6].getVariant();
        }
        if (param7 != null) {
            param7[0] = params[7].getVariant();
        }
        if (param8 != null) {
            param8[0] = params[8].getVariant();
        }
        // Release follows all read-backs and covers every slot.
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        params[5].release();
        params[6].release();
        params[7].release();
        params[8].release();
        params[9].release();
        params[10].release();
        params[11].release();
        params[12].release();
        params[13].release();
        params[14].release();
        params[15].release();
        params[16].release();
        params[17].release();

    }

    /**
     * Calls PrintOut2000 on the window with the given first ten arguments; the rest are left out.
     * A null wrapper is passed as an empty by-reference variant.
     * @param param0 a Variant wrapper to return a <code>Variant</code> value for
     *        the first parameter.
     * @param param1 a Variant wrapper to return a <code>Variant</code> value for
     *        the second parameter.
     * @param param2 a Variant wrapper to return a <code>Variant</code> value for
     *        the third parameter.
     * @param param3 a Variant wrapper to return a <code>Variant</code> value for
     *        the fourth parameter.
     * @param param4 a Variant wrapper to return a <code>Variant</code> value for
     *        the fifth parameter.
     * @param param5 a Variant wrapper to return a <code>Variant</code> value for
     *        the sixth parameter.
     * @param param6 a Variant wrapper to return a <code>Variant</code> value for
     *        the seventh parameter.
     * @param param7 a Variant wrapper to return a <code>Variant</code> value for
     *        the eighth parameter.
     * @param param8 a Variant wrapper to return a <code>Variant</code> value for
     *        the ninth parameter.
     * @param param9 a Variant wrapper to return a <code>Variant</code> value for
     *        the tenth parameter.
     * @throws ComJniException If a COM transaction error occurs.
     */
    @Override
    public void printOut2000(Variant[] param0, Variant[] param1, Variant[] param2, Variant[] param3, Variant[] param4, Variant[] param5, Variant[] param6, Variant[] param7, Variant[] param8, Variant[] param9) throws ComJniException {
        // Worked split: slots 0 to 9 come from the caller, and slots 10 to 17 (8 slots) are left
        // out; this overload takes the most caller arguments.
        Variant[] params = new Variant[18];

        // Each null wrapper still fills its slot, as an empty type-12 variant, so param9 always
        // lands in slot 9.
        if (param0 == null) {
            params[0] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[0] = new Variant(param0[0], true);
        }
        if (param1 == null) {
            params[1] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[1] = new Variant(param1[0], true);
        }
        if (param2 == null) {
            params[2] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[2] = new Variant(param2[0], true);
        }
        if (param3 == null) {
            params[3] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[3] = new Variant(param3[0], true);
        }
        if (param4 == null) {
            params[4] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[4] = new Variant(param4[0], true);
        }
        if (param5 == null) {
            params[5] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[5] = new Variant(param5[0], true);
        }
        if (param6 == null) {
            params[6] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[6] = new Variant(param6[0], true);
        }
        if (param7 == null) {
            params[7] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[7] = new Variant(param7[0], true);
        }
        if (param8 == null) {
            params[8] = new Variant((NativeMemory)null, (short)12);
        } else {
            params[8] = new Variant(param8[0], true);
        }
        if (param9 == null) {
            params[9] = new Variant((NativeMemory)null, (short)12);
        } else {
            // Only element 0 of param9 is read. An empty array throws before the native call.
            params[9] = new Variant(param9[0], true);
        }
        params[10] = new Variant(Variant.createNoParam(), true);
        params[11] = new Variant(Variant.createNoParam(), true);
        params[12] = new Variant(Variant.createNoParam(), true);
        params[13] = new Variant(Variant.createNoParam(), true);
        params[14] = new Variant(Variant.createNoParam(), true);
        params[15] = new Variant(Variant.createNoParam(), true);
        params[16] = new Variant(Variant.createNoParam(), true);
        params[17] = new Variant(Variant.createNoParam(), true);

        // Same native call as the other overloads, with ten caller-controlled slots.
        vtblCall(280, params, Window.IID);
        // Read-back mirrors the input null checks: slot k goes to wrapper k only when that wrapper
        // was supplied.
        if (param0 != null) {
            param0[0] = params[0].getVariant();
        }
        if (param1 != null) {
            param1[0] = params[1].getVariant();
        }
        if (param2 != null) {
            param2[0] = params[2].getVariant();
        }
        if (param3 != null) {
            param3[0] = params[3].getVariant();
        }
        if (param4 != null) {
            param4[0] = params[4].getVariant();
        }
        if (param5 != null) {
            param5[0] = params[5].getVariant();
        }
        if (param6 != null) {
            param6[0] = params[6].getVariant();
        }
        if (param7 != null) {
            param7[0] = params[7].getVariant();
        }
        if (param8 != null) {
            param8[0] = params[8].getVariant();
        }
        if (param9 != null) {
            param9[0] = params[9].getVariant();
        }
        // All 18 slots are released once, after every read-back has finished.
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        params[5].release();
        params[6].release();
        params[7].release();
        params[8].release();
        params[9].release();
        params[10].release();
        params[11].release();
        params[12].release();
        params[13].release();
        params[14].release();
        params[15].release();
        params[16].release();
        params[17].release();

    }
    
    
    /**
     * Java-side wrapper for the Window interface. Every printOut2000 overload below makes the same
     * native call, vtable entry 280 on the interface identified by Window.IID. The overloads differ
     * only in how many leading arguments the caller supplies.
     */
    /**
     * Passes eleven caller arguments as in-out values. Each argument is a one-element holder
     * array. A null holder means the argument is not supplied; otherwise element 0 is sent in and,
     * after the call, replaced with whatever the callee left in that position. A non-null holder
     * of length zero throws ArrayIndexOutOfBoundsException while the parameters are being built,
     * before any native call is made.
     */
    public void printOut2000(Variant[] value1, Variant[] value2, Variant[] value3, Variant[] value4, Variant[] value5, Variant[] value6, Variant[] value7, Variant[] value8, Variant[] value9, Variant[] value10, Variant[] value11) throws ComJniException {
        // The native method always receives exactly 18 arguments, whatever the overload. The array
        // length must stay 18 so that positions line up with the callee's parameter list.
        Variant params[] = new Variant[18];
        // Positions follow argument order: valueN goes to params[N-1]. An omitted argument becomes
        // a variant with null native memory and type code 12 rather than being left out, so later
        // positions do not shift.
        params[0] = (value1 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value1[0],true);
        params[1] = (value2 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value2[0],true);
        params[2] = (value3 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value3[0],true);
        params[3] = (value4 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value4[0],true);
        params[4] = (value5 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value5[0],true);
        params[5] = (value6 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value6[0],true);
        params[6] = (value7 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value7[0],true);
        params[7] = (value8 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value8[0],true);
        params[8] = (value9 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value9[0],true);
        params[9] = (value10 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value10[0],true);
        params[10] = (value11 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value11[0],true);
        // Positions 11 to 17 (seven slots here) have no Java argument. They are filled with the
        // library's no-param variant so the callee sees them as not passed.
        params[11] = new Variant(Variant.createNoParam(),true);
        params[12] = new Variant(Variant.createNoParam(),true);
        params[13] = new Variant(Variant.createNoParam(),true);
        params[14] = new Variant(Variant.createNoParam(),true);
        params[15] = new Variant(Variant.createNoParam(),true);
        params[16] = new Variant(Variant.createNoParam(),true);
        params[17] = new Variant(Variant.createNoParam(),true);
        
        // Every overload uses this same entry and interface id. Changing it in one overload but
        // not the others would make the overloads call different native methods.
        vtblCall(280, params, jcw.Word.Window.IID);
        // Results are copied back only for arguments the caller supplied; a null holder receives
        // nothing. For a supplied argument, element 0 is always overwritten, even when the callee
        // left the value unchanged.
        if (value1 != null) {
            value1[0] = params[0].getVariant();
        }
        if (value2 != null) {
            value2[0] = params[1].getVariant();
        }
        if (value3 != null) {
            value3[0] = params[2].getVariant();
        }
        if (value4 != null) {
            value4[0] = params[3].getVariant();
        }
        if (value5 != null) {
            value5[0] = params[4].getVariant();
        }
        if (value6 != null) {
            value6[0] = params[5].getVariant();
        }
        if (value7 != null) {
            value7[0] = params[6].getVariant();
        }
        if (value8 != null) {
            value8[0] = params[7].getVariant();
        }
        if (value9 != null) {
            value9[0] = params[8].getVariant();
        }
        if (value10 != null) {
            value10[0] = params[9].getVariant();
        }
        if (value11 != null) {
            value11[0] = params[10].getVariant();
        }
        // All 18 parameter variants are released here, the padding ones included. This must come
        // after every result has been read back, because getVariant reads from these same
        // variants.
        for (int iter=0; iter < params.length; iter++) {params[iter].release();}
    }
    /**
     * Same as the eleven-argument form, with a twelfth caller argument in position 11. The padding
     * shrinks to six slots, positions 12 to 17.
     */
    public void printOut2000(Variant[] value1, Variant[] value2, Variant[] value3, Variant[] value4, Variant[] value5, Variant[] value6, Variant[] value7, Variant[] value8, Variant[] value9, Variant[] value10, Variant[] value11, Variant[] value12) throws ComJniException {
        Variant params[] = new Variant[18];
        params[0] = (value1 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value1[0],true);
        params[1] = (value2 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value2[0],true);
        params[2] = (value3 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value3[0],true);
        params[3] = (value4 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value4[0],true);
        params[4] = (value5 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value5[0],true);
        params[5] = (value6 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value6[0],true);
        params[6] = (value7 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value7[0],true);
        params[7] = (value8 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value8[0],true);
        params[8] = (value9 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value9[0],true);
        params[9] = (value10 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value10[0],true);
        params[10] = (value11 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value11[0],true);
        params[11] = (value12 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value12[0],true);
        // Padding starts right after the last caller argument: 12 supplied plus 6 padded makes 18.
        params[12] = new Variant(Variant.createNoParam(),true);
        params[13] = new Variant(Variant.createNoParam(),true);
        params[14] = new Variant(Variant.createNoParam(),true);
        params[15] = new Variant(Variant.createNoParam(),true);
        params[16] = new Variant(Variant.createNoParam(),true);
        params[17] = new Variant(Variant.createNoParam(),true);
        
        // Same entry and interface id as the other overloads, with only the argument count
        // changed.
        vtblCall(280, params, jcw.Word.Window.IID);
        if (value1 != null) {
            value1[0] = params[0].getVariant();
        }
        if (value2 != null) {
            value2[0] = params[1].getVariant();
        }
        if (value3 != null) {
            value3[0] = params[2].getVariant();
        }
        if (value4 != null) {
            value4[0] = params[3].getVariant();
        }
        if (value5 != null) {
            value5[0] = params[4].getVariant();
        }
        if (value6 != null) {
            value6[0] = params[5].getVariant();
        }
        if (value7 != null) {
            value7[0] = params[6].getVariant();
        }
        if (value8 != null) {
            value8[0] = params[7].getVariant();
        }
        if (value9 != null) {
            value9[0] = params[8].getVariant();
        }
        if (value10 != null) {
            value10[0] = params[9].getVariant();
        }
        if (value11 != null) {
            value11[0] = params[10].getVariant();
        }
        if (value12 != null) {
            value12[0] = params[11].getVariant();
        }
        for (int iter=0; iter < params.length; iter++) {params[iter].release();}
    }
    /**
     * Thirteen-argument form. Positions 0 to 12 come from the caller and positions 13 to 17 are
     * padded.
     */
    public void printOut2000(Variant[] value1, Variant[] value2, Variant[] value3, Variant[] value4, Variant[] value5, Variant[] value6, Variant[] value7, Variant[] value8, Variant[] value9, Variant[] value10, Variant[] value11, Variant[] value12, Variant[] value13) throws ComJniException {
        Variant params[] = new Variant[18];
        params[0] = (value1 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value1[0],true);
        params[1] = (value2 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value2[0],true);
        params[2] = (value3 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value3[0],true);
        params[3] = (value4 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value4[0],true);
        params[4] = (value5 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value5[0],true);
        params[5] = (value6 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value6[0],true);
        params[6] = (value7 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value7[0],true);
        params[7] = (value8 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value8[0],true);
        params[8] = (value9 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value9[0],true);
        params[9] = (value10 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value10[0],true);
        params[10] = (value11 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value11[0],true);
        params[11] = (value12 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value12[0],true);
        params[12] = (value13 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value13[0],true);
        // 13 supplied plus 5 padded makes 18.
        params[13] = new Variant(Variant.createNoParam(),true);
        params[14] = new Variant(Variant.createNoParam(),true);
        params[15] = new Variant(Variant.createNoParam(),true);
        params[16] = new Variant(Variant.createNoParam(),true);
        params[17] = new Variant(Variant.createNoParam(),true);
        
        vtblCall(280, params, jcw.Word.Window.IID);
        if (value1 != null) {
            value1[0] = params[0].getVariant();
        }
        if (value2 != null) {
            value2[0] = params[1].getVariant();
        }
        if (value3 != null) {
            value3[0] = params[2].getVariant();
        }
        if (value4 != null) {
            value4[0] = params[3].getVariant();
        }
        if (value5 != null) {
            value5[0] = params[4].getVariant();
        }
        if (value6 != null) {
            value6[0] = params[5].getVariant();
        }
        if (value7 != null) {
            value7[0] = params[6].getVariant();
        }
        if (value8 != null) {
            value8[0] = params[7].getVariant();
        }
        if (value9 != null) {
            value9[0] = params[8].getVariant();
        }
        if (value10 != null) {
            value10[0] = params[9].getVariant();
        }
        if (value11 != null) {
            value11[0] = params[10].getVariant();
        }
        if (value12 != null) {
            value12[0] = params[11].getVariant();
        }
        if (value13 != null) {
            value13[0] = params[12].getVariant();
        }
        for (int iter=0; iter < params.length; iter++) {params[iter].release();}
    }
    /**
     * Fourteen-argument form. Positions 0 to 13 come from the caller and positions 14 to 17 are
     * padded.
     */
    public void printOut2000(Variant[] value1, Variant[] value2, Variant[] value3, Variant[] value4, Variant[] value5, Variant[] value6, Variant[] value7, Variant[] value8, Variant[] value9, Variant[] value10, Variant[] value11, Variant[] value12, Variant[] value13, Variant[] value14) throws ComJniException {
        Variant params[] = new Variant[18];
        params[0] = (value1 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value1[0],true);
        params[1] = (value2 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value2[0],true);
        params[2] = (value3 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value3[0],true);
        params[3] = (value4 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value4[0],true);
        params[4] = (value5 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value5[0],true);
        params[5] = (value6 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value6[0],true);
        params[6] = (value7 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value7[0],true);
        params[7] = (value8 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value8[0],true);
        params[8] = (value9 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value9[0],true);
        params[9] = (value10 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value10[0],true);
        params[10] = (value11 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value11[0],true);
        params[11] = (value12 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value12[0],true);
        params[12] = (value13 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value13[0],true);
        params[13] = (value14 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value14[0],true);
        // 14 supplied plus 4 padded makes 18.
        params[14] = new Variant(Variant.createNoParam(),true);
        params[15] = new Variant(Variant.createNoParam(),true);
        params[16] = new Variant(Variant.createNoParam(),true);
        params[17] = new Variant(Variant.createNoParam(),true);
        
        vtblCall(280, params, jcw.Word.Window.IID);
        if (value1 != null) {
            value1[0] = params[0].getVariant();
        }
        if (value2 != null) {
            value2[0] = params[1].getVariant();
        }
        if (value3 != null) {
            value3[0] = params[2].getVariant();
        }
        if (value4 != null) {
            value4[0] = params[3].getVariant();
        }
        if (value5 != null) {
            value5[0] = params[4].getVariant();
        }
        if (value6 != null) {
            value6[0] = params[5].getVariant();
        }
        if (value7 != null) {
            value7[0] = params[6].getVariant();
        }
        if (value8 != null) {
            value8[0] = params[7].getVariant();
        }
        if (value9 != null) {
            value9[0] = params[8].getVariant();
        }
        if (value10 != null) {
            value10[0] = params[9].getVariant();
        }
        if (value11 != null) {
            value11[0] = params[10].getVariant();
        }
        if (value12 != null) {
            value12[0] = params[11].getVariant();
        }
        if (value13 != null) {
            value13[0] = params[12].getVariant();
        }
        if (value14 != null) {
            value14[0] = params[13].getVariant();
        }
        for (int iter=0; iter < params.length; iter++) {params[iter].release();}
    }
    /**
     * Fifteen-argument form. Positions 0 to 14 come from the caller and positions 15 to 17 are
     * padded.
     */
    public void printOut2000(Variant[] value1, Variant[] value2, Variant[] value3, Variant[] value4, Variant[] value5, Variant[] value6, Variant[] value7, Variant[] value8, Variant[] value9, Variant[] value10, Variant[] value11, Variant[] value12, Variant[] value13, Variant[] value14, Variant[] value15) throws ComJniException {
        Variant params[] = new Variant[18];
        params[0] = (value1 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value1[0],true);
        params[1] = (value2 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value2[0],true);
        params[2] = (value3 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value3[0],true);
        params[3] = (value4 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value4[0],true);
        params[4] = (value5 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value5[0],true);
        params[5] = (value6 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value6[0],true);
        params[6] = (value7 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value7[0],true);
        params[7] = (value8 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value8[0],true);
        params[8] = (value9 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value9[0],true);
        params[9] = (value10 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value10[0],true);
        params[10] = (value11 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value11[0],true);
        params[11] = (value12 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value12[0],true);
        params[12] = (value13 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value13[0],true);
        params[13] = (value14 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value14[0],true);
        params[14] = (value15 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value15[0],true);
        // 15 supplied plus 3 padded makes 18.
        params[15] = new Variant(Variant.createNoParam(),true);
        params[16] = new Variant(Variant.createNoParam(),true);
        params[17] = new Variant(Variant.createNoParam(),true);
        
        vtblCall(280, params, jcw.Word.Window.IID);
        if (value1 != null) {
            value1[0] = params[0].getVariant();
        }
        if (value2 != null) {
            value2[0] = params[1].getVariant();
        }
        if (value3 != null) {
            value3[0] = params[2].getVariant();
        }
        if (value4 != null) {
            value4[0] = params[3].getVariant();
        }
        if (value5 != null) {
            value5[0] = params[4].getVariant();
        }
        if (value6 != null) {
            value6[0] = params[5].getVariant();
        }
        if (value7 != null) {
            value7[0] = params[6].getVariant();
        }
        if (value8 != null) {
            value8[0] = params[7].getVariant();
        }
        if (value9 != null) {
            value9[0] = params[8].getVariant();
        }
        if (value10 != null) {
            value10[0] = params[9].getVariant();
        }
        if (value11 != null) {
            value11[0] = params[10].getVariant();
        }
        if (value12 != null) {
            value12[0] = params[11].getVariant();
        }
        if (value13 != null) {
            value13[0] = params[12].getVariant();
        }
        if (value14 != null) {
            value14[0] = params[13].getVariant();
        }
        if (value15 != null) {
            value15[0] = params[14].getVariant();
        }
        for (int iter=0; iter < params.length; iter++) {params[iter].release();}
    }
    /**
     * Sixteen-argument form, the largest overload. Only positions 16 and 17 remain padded, so a
     * form taking more caller arguments would use these two slots while the array length stays 18.
     */
    public void printOut2000(Variant[] value1, Variant[] value2, Variant[] value3, Variant[] value4, Variant[] value5, Variant[] value6, Variant[] value7, Variant[] value8, Variant[] value9, Variant[] value10, Variant[] value11, Variant[] value12, Variant[] value13, Variant[] value14, Variant[] value15, Variant[] value16) throws ComJniException {
        Variant params[] = new Variant[18];
        params[0] = (value1 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value1[0],true);
        params[1] = (value2 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value2[0],true);
        params[2] = (value3 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value3[0],true);
        params[3] = (value4 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value4[0],true);
        params[4] = (value5 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value5[0],true);
        params[5] = (value6 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value6[0],true);
        params[6] = (value7 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value7[0],true);
        params[7] = (value8 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value8[0],true);
        params[8] = (value9 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value9[0],true);
        params[9] = (value10 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value10[0],true);
        params[10] = (value11 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value11[0],true);
        params[11] = (value12 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value12[0],true);
        params[12] = (value13 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value13[0],true);
        params[13] = (value14 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value14[0],true);
        params[14] = (value15 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value15[0],true);
        params[15] = (value16 == null) ? new Variant((NativeMemory)null,(short)12) : new Variant(value16[0],true);
        // 16 supplied plus 2 padded makes 18.
        params[16] = new Variant(Variant.createNoParam(),true);
        params[17] = new Variant(Variant.createNoParam(),true);
        
        vtblCall(280, params, jcw.Word.Window.IID);
        if (value1 != null) {
            value1[0] = params[0].getVariant();
        }
        if (value2 != null) {
            value2[0] = params[1].getVariant();
        }
        if (value3 != null) {
            value3[0] = params[2].getVariant();
        }
        if (value4 != null) {
            value4[0] = params[3].getVariant();
        }
        if (value5 != null) {
            value5[0] = params[4].getVariant();
        }
        if (value6 != null) {
            value6[0] = params[5].getVariant();
        }
        if (value7 != null) {
            value7[0] = params[6].getVariant();
        }
        if (value8 != null) {
            value8[0] = params[7].getVariant();
        }
        if (value9 != null) {
            value9[0] = params[8].getVariant();
        }
        if (value10 != null) {
            value10[0] = params[9].getVariant();
        }
        if (value11 != null) {
            value11[0] = params[10].getVariant();
        }
        if (value12 != null) {
            value12[0] = params[11].getVariant();
        }
        if (value13 != null) {
            value13[0] = params[12].getVariant();
        }
        if (value14 != null) {
            value14[0] = params[13].getVariant();
        }
        if (value15 != null) {
            value15[0] = params[14].getVariant();
        }
        if (value16 != null) {
            value16[0] = params[15].getVariant();
        }
        // Released only after all sixteen holders that were supplied have been refreshed from
        // their positions.
        for (int iter=0; iter < params.length; iter++) {params[iter].release();}
    }

	/**
	 * Binds the Window interface to direct vtable calls. Every method follows one pattern: build a
	 * Variant array, call vtblCall with a fixed slot and Window.IID, copy back any output slots, then
	 * release every entry. vtblCall gets nothing but the array, so the array length and order must
	 * match what that slot expects.
	 */
	/**
	 * Takes 17 by-reference holders and supplies the 18th argument itself. Only index 0 of each
	 * non-null holder is used: it is read before the call and overwritten after it. A zero-length
	 * holder throws ArrayIndexOutOfBoundsException before anything is sent.
	 */
	public void printOut2000(Variant[] arg0,Variant[] arg1,Variant[] arg2,Variant[] arg3,Variant[] arg4,Variant[] arg5,Variant[] arg6,Variant[] arg7,Variant[] arg8,Variant[] arg9,Variant[] arg10,Variant[] arg11,Variant[] arg12,Variant[] arg13,Variant[] arg14,Variant[] arg15,Variant[] arg16) throws ComJniException {
		// Always 18 entries although the caller gives 17, because slot 280 is called with the same
		// count by the 18-holder overload.
		Variant[] params = new Variant[18];
		// A null holder is sent as a type 12 Variant with no memory, not as an omitted parameter,
		// and nothing is written back to it. The same rule holds for every holder in this class.
		params[0] = arg0 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg0[0], true);
		params[1] = arg1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg1[0], true);
		params[2] = arg2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg2[0], true);
		params[3] = arg3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg3[0], true);
		params[4] = arg4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg4[0], true);
		params[5] = arg5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg5[0], true);
		params[6] = arg6 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg6[0], true);
		params[7] = arg7 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg7[0], true);
		params[8] = arg8 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg8[0], true);
		params[9] = arg9 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg9[0], true);
		params[10] = arg10 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg10[0], true);
		params[11] = arg11 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg11[0], true);
		params[12] = arg12 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg12[0], true);
		params[13] = arg13 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg13[0], true);
		params[14] = arg14 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg14[0], true);
		params[15] = arg15 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg15[0], true);
		params[16] = arg16 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg16[0], true);
		// The last argument has no holder here, so it is sent as an omitted parameter.
		params[17] = new Variant(Variant.createNoParam(), true);
		vtblCall(280, params, Window.IID);
		// Results are copied out before the release loop, which always runs last. Reading a slot
		// after that loop would read a released parameter.
		if (arg0 != null) {
			arg0[0] = params[0].getVariant();
		}
		if (arg1 != null) {
			arg1[0] = params[1].getVariant();
		}
		if (arg2 != null) {
			arg2[0] = params[2].getVariant();
		}
		if (arg3 != null) {
			arg3[0] = params[3].getVariant();
		}
		if (arg4 != null) {
			arg4[0] = params[4].getVariant();
		}
		if (arg5 != null) {
			arg5[0] = params[5].getVariant();
		}
		if (arg6 != null) {
			arg6[0] = params[6].getVariant();
		}
		if (arg7 != null) {
			arg7[0] = params[7].getVariant();
		}
		if (arg8 != null) {
			arg8[0] = params[8].getVariant();
		}
		if (arg9 != null) {
			arg9[0] = params[9].getVariant();
		}
		if (arg10 != null) {
			arg10[0] = params[10].getVariant();
		}
		if (arg11 != null) {
			arg11[0] = params[11].getVariant();
		}
		if (arg12 != null) {
			arg12[0] = params[12].getVariant();
		}
		if (arg13 != null) {
			arg13[0] = params[13].getVariant();
		}
		if (arg14 != null) {
			arg14[0] = params[14].getVariant();
		}
		if (arg15 != null) {
			arg15[0] = params[15].getVariant();
		}
		if (arg16 != null) {
			arg16[0] = params[16].getVariant();
		}
		// Releases all 18 entries, including those built here rather than from a holder.
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
	}

	/**
	 * Same slot as the 17-holder overload. Here the caller also supplies the 18th argument, so no
	 * entry is sent as omitted.
	 */
	public void printOut2000(Variant[] arg0,Variant[] arg1,Variant[] arg2,Variant[] arg3,Variant[] arg4,Variant[] arg5,Variant[] arg6,Variant[] arg7,Variant[] arg8,Variant[] arg9,Variant[] arg10,Variant[] arg11,Variant[] arg12,Variant[] arg13,Variant[] arg14,Variant[] arg15,Variant[] arg16,Variant[] arg17) throws ComJniException {
		Variant[] params = new Variant[18];
		params[0] = arg0 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg0[0], true);
		params[1] = arg1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg1[0], true);
		params[2] = arg2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg2[0], true);
		params[3] = arg3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg3[0], true);
		params[4] = arg4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg4[0], true);
		params[5] = arg5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg5[0], true);
		params[6] = arg6 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg6[0], true);
		params[7] = arg7 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg7[0], true);
		params[8] = arg8 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg8[0], true);
		params[9] = arg9 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg9[0], true);
		params[10] = arg10 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg10[0], true);
		params[11] = arg11 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg11[0], true);
		params[12] = arg12 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg12[0], true);
		params[13] = arg13 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg13[0], true);
		params[14] = arg14 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg14[0], true);
		params[15] = arg15 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg15[0], true);
		params[16] = arg16 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg16[0], true);
		// The 18th holder follows the same null rule as the others, so a null here sends a type 12
		// Variant where the 17-holder overload sends an omitted parameter.
		params[17] = arg17 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg17[0], true);
		vtblCall(280, params, Window.IID);
		if (arg0 != null) {
			arg0[0] = params[0].getVariant();
		}
		if (arg1 != null) {
			arg1[0] = params[1].getVariant();
		}
		if (arg2 != null) {
			arg2[0] = params[2].getVariant();
		}
		if (arg3 != null) {
			arg3[0] = params[3].getVariant();
		}
		if (arg4 != null) {
			arg4[0] = params[4].getVariant();
		}
		if (arg5 != null) {
			arg5[0] = params[5].getVariant();
		}
		if (arg6 != null) {
			arg6[0] = params[6].getVariant();
		}
		if (arg7 != null) {
			arg7[0] = params[7].getVariant();
		}
		if (arg8 != null) {
			arg8[0] = params[8].getVariant();
		}
		if (arg9 != null) {
			arg9[0] = params[9].getVariant();
		}
		if (arg10 != null) {
			arg10[0] = params[10].getVariant();
		}
		if (arg11 != null) {
			arg11[0] = params[11].getVariant();
		}
		if (arg12 != null) {
			arg12[0] = params[12].getVariant();
		}
		if (arg13 != null) {
			arg13[0] = params[13].getVariant();
		}
		if (arg14 != null) {
			arg14[0] = params[14].getVariant();
		}
		if (arg15 != null) {
			arg15[0] = params[15].getVariant();
		}
		if (arg16 != null) {
			arg16[0] = params[16].getVariant();
		}
		if (arg17 != null) {
			arg17[0] = params[17].getVariant();
		}
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
	}

	/**
	 * Returns the int that the call writes into the single output slot.
	 */
	public int getUsableWidth() throws ComJniException {
		Variant[] params = new Variant[1];
		// The 0 is only a type 3 placeholder. The trailing true appears on every slot that is read
		// back after the call, as with holders. Setters pass false and read nothing back.
		params[0] = new Variant(0, (short) 3, true);
		// Slots rise by 4 per entry: the width getter is at 284 and the height getter at 288.
		vtblCall(284, params, Window.IID);
		int ret = params[0].getInt();
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
		return ret;
	}

	public int getUsableHeight() throws ComJniException {
		Variant[] params = new Variant[1];
		params[0] = new Variant(0, (short) 3, true);
		vtblCall(288, params, Window.IID);
		int ret = params[0].getInt();
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
		return ret;
	}

	/**
	 * Same single-slot pattern as the int getters, with false as the boolean placeholder.
	 */
	public boolean getEnvelopeVisible() throws ComJniException {
		Variant[] params = new Variant[1];
		params[0] = new Variant(false, true);
		vtblCall(292, params, Window.IID);
		boolean ret = params[0].getBoolean();
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
		return ret;
	}

	/**
	 * Paired with getEnvelopeVisible. Its slot is the getter's slot plus 4 (292 to 296), and the
	 * same holds for each get/set pair below.
	 */
	public void setEnvelopeVisible(boolean value) throws ComJniException {
		Variant[] params = new Variant[1];
		// false because the value is only sent, never read back.
		params[0] = new Variant(value, false);
		vtblCall(296, params, Window.IID);
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
	}

	/**
	 * Getter at 300, matching setter at 304.
	 */
	public boolean getDisplayRightRuler() throws ComJniException {
		Variant[] params = new Variant[1];
		params[0] = new Variant(false, true);
		vtblCall(300, params, Window.IID);
		boolean ret = params[0].getBoolean();
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
		return ret;
	}

	public void setDisplayRightRuler(boolean value) throws ComJniException {
		Variant[] params = new Variant[1];
		params[0] = new Variant(value, false);
		vtblCall(304, params, Window.IID);
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
	}

	/**
	 * Getter at 308, matching setter at 312.
	 */
	public boolean getDisplayLeftScrollBar() throws ComJniException {
		Variant[] params = new Variant[1];
		params[0] = new Variant(false, true);
		vtblCall(308, params, Window.IID);
		boolean ret = params[0].getBoolean();
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
		return ret;
	}

	public void setDisplayLeftScrollBar(boolean value) throws ComJniException {
		Variant[] params = new Variant[1];
		params[0] = new Variant(value, false);
		vtblCall(312, params, Window.IID);
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
	}

	/**
	 * Getter at 316, matching setter at 320.
	 */
	public boolean getVisible() throws ComJniException {
		Variant[] params = new Variant[1];
		params[0] = new Variant(false, true);
		vtblCall(316, params, Window.IID);
		boolean ret = params[0].getBoolean();
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
		return ret;
	}

	public void setVisible(boolean value) throws ComJniException {
		Variant[] params = new Variant[1];
		params[0] = new Variant(value, false);
		vtblCall(320, params, Window.IID);
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
	}

	/**
	 * Calls slot 324, not the 280 used by printOut2000, with all 18 arguments sent as omitted.
	 */
	public void printOut() throws ComJniException {
		Variant[] params = new Variant[18];
		params[0] = new Variant(Variant.createNoParam(), true);
		params[1] = new Variant(Variant.createNoParam(), true);
		params[2] = new Variant(Variant.createNoParam(), true);
		params[3] = new Variant(Variant.createNoParam(), true);
		params[4] = new Variant(Variant.createNoParam(), true);
		params[5] = new Variant(Variant.createNoParam(), true);
		params[6] = new Variant(Variant.createNoParam(), true);
		params[7] = new Variant(Variant.createNoParam(), true);
		params[8] = new Variant(Variant.createNoParam(), true);
		params[9] = new Variant(Variant.createNoParam(), true);
		params[10] = new Variant(Variant.createNoParam(), true);
		params[11] = new Variant(Variant.createNoParam(), true);
		params[12] = new Variant(Variant.createNoParam(), true);
		params[13] = new Variant(Variant.createNoParam(), true);
		params[14] = new Variant(Variant.createNoParam(), true);
		params[15] = new Variant(Variant.createNoParam(), true);
		params[16] = new Variant(Variant.createNoParam(), true);
		params[17] = new Variant(Variant.createNoParam(), true);
		vtblCall(324, params, Window.IID);
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
	}

	/**
	 * Each printOut overload fills the first n slots from holders and sends the other 18 - n as
	 * omitted. This one takes 1 from arg0 and omits 17. A null holder still sends a type 12
	 * Variant, so printOut(null) is not the same call as printOut().
	 */
	public void printOut(Variant[] arg0) throws ComJniException {
		Variant[] params = new Variant[18];
		params[0] = arg0 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg0[0], true);
		params[1] = new Variant(Variant.createNoParam(), true);
		params[2] = new Variant(Variant.createNoParam(), true);
		params[3] = new Variant(Variant.createNoParam(), true);
		params[4] = new Variant(Variant.createNoParam(), true);
		params[5] = new Variant(Variant.createNoParam(), true);
		params[6] = new Variant(Variant.createNoParam(), true);
		params[7] = new Variant(Variant.createNoParam(), true);
		params[8] = new Variant(Variant.createNoParam(), true);
		params[9] = new Variant(Variant.createNoParam(), true);
		params[10] = new Variant(Variant.createNoParam(), true);
		params[11] = new Variant(Variant.createNoParam(), true);
		params[12] = new Variant(Variant.createNoParam(), true);
		params[13] = new Variant(Variant.createNoParam(), true);
		params[14] = new Variant(Variant.createNoParam(), true);
		params[15] = new Variant(Variant.createNoParam(), true);
		params[16] = new Variant(Variant.createNoParam(), true);
		params[17] = new Variant(Variant.createNoParam(), true);
		vtblCall(324, params, Window.IID);
		// Only holder slots are copied back, because omitted slots have no caller array to receive
		// them.
		if (arg0 != null) {
			arg0[0] = params[0].getVariant();
		}
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
	}

	/**
	 * Two holders then 16 omitted, with the same null and index-0 rules as the one-holder form.
	 */
	public void printOut(Variant[] arg0,Variant[] arg1) throws ComJniException {
		Variant[] params = new Variant[18];
		params[0] = arg0 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg0[0], true);
		params[1] = arg1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg1[0], true);
		params[2] = new Variant(Variant.createNoParam(), true);
		params[3] = new Variant(Variant.createNoParam(), true);
		params[4] = new Variant(Variant.createNoParam(), true);
		params[5] = new Variant(Variant.createNoParam(), true);
		params[6] = new Variant(Variant.createNoParam(), true);
		params[7] = new Variant(Variant.createNoParam(), true);
		params[8] = new Variant(Variant.createNoParam(), true);
		params[9] = new Variant(Variant.createNoParam(), true);
		params[10] = new Variant(Variant.createNoParam(), true);
		params[11] = new Variant(Variant.createNoParam(), true);
		params[12] = new Variant(Variant.createNoParam(), true);
		params[13] = new Variant(Variant.createNoParam(), true);
		params[14] = new Variant(Variant.createNoParam(), true);
		params[15] = new Variant(Variant.createNoParam(), true);
		params[16] = new Variant(Variant.createNoParam(), true);
		params[17] = new Variant(Variant.createNoParam(), true);
		vtblCall(324, params, Window.IID);
		if (arg0 != null) {
			arg0[0] = params[0].getVariant();
		}
		if (arg1 != null) {
			arg1[0] = params[1].getVariant();
		}
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
	}

	/**
	 * Three holders then 15 omitted.
	 */
	public void printOut(Variant[] arg0,Variant[] arg1,Variant[] arg2) throws ComJniException {
		Variant[] params = new Variant[18];
		params[0] = arg0 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg0[0], true);
		params[1] = arg1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg1[0], true);
		params[2] = arg2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg2[0], true);
		params[3] = new Variant(Variant.createNoParam(), true);
		params[4] = new Variant(Variant.createNoParam(), true);
		params[5] = new Variant(Variant.createNoParam(), true);
		params[6] = new Variant(Variant.createNoParam(), true);
		params[7] = new Variant(Variant.createNoParam(), true);
		params[8] = new Variant(Variant.createNoParam(), true);
		params[9] = new Variant(Variant.createNoParam(), true);
		params[10] = new Variant(Variant.createNoParam(), true);
		params[11] = new Variant(Variant.createNoParam(), true);
		params[12] = new Variant(Variant.createNoParam(), true);
		params[13] = new Variant(Variant.createNoParam(), true);
		params[14] = new Variant(Variant.createNoParam(), true);
		params[15] = new Variant(Variant.createNoParam(), true);
		params[16] = new Variant(Variant.createNoParam(), true);
		params[17] = new Variant(Variant.createNoParam(), true);
		vtblCall(324, params, Window.IID);
		if (arg0 != null) {
			arg0[0] = params[0].getVariant();
		}
		if (arg1 != null) {
			arg1[0] = params[1].getVariant();
		}
		if (arg2 != null) {
			arg2[0] = params[2].getVariant();
		}
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
	}

	/**
	 * Four holders then 14 omitted.
	 */
	public void printOut(Variant[] arg0,Variant[] arg1,Variant[] arg2,Variant[] arg3) throws ComJniException {
		Variant[] params = new Variant[18];
		params[0] = arg0 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg0[0], true);
		params[1] = arg1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg1[0], true);
		params[2] = arg2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg2[0], true);
		params[3] = arg3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg3[0], true);
		params[4] = new Variant(Variant.createNoParam(), true);
		params[5] = new Variant(Variant.createNoParam(), true);
		params[6] = new Variant(Variant.createNoParam(), true);
		params[7] = new Variant(Variant.createNoParam(), true);
		params[8] = new Variant(Variant.createNoParam(), true);
		params[9] = new Variant(Variant.createNoParam(), true);
		params[10] = new Variant(Variant.createNoParam(), true);
		params[11] = new Variant(Variant.createNoParam(), true);
		params[12] = new Variant(Variant.createNoParam(), true);
		params[13] = new Variant(Variant.createNoParam(), true);
		params[14] = new Variant(Variant.createNoParam(), true);
		params[15] = new Variant(Variant.createNoParam(), true);
		params[16] = new Variant(Variant.createNoParam(), true);
		params[17] = new Variant(Variant.createNoParam(), true);
		vtblCall(324, params, Window.IID);
		if (arg0 != null) {
			arg0[0] = params[0].getVariant();
		}
		if (arg1 != null) {
			arg1[0] = params[1].getVariant();
		}
		if (arg2 != null) {
			arg2[0] = params[2].getVariant();
		}
		if (arg3 != null) {
			arg3[0] = params[3].getVariant();
		}
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
	}

	/**
	 * Five holders then 13 omitted. Holder order maps directly to argument position, so arg4
	 * always goes to slot index 4.
	 */
	public void printOut(Variant[] arg0,Variant[] arg1,Variant[] arg2,Variant[] arg3,Variant[] arg4) throws ComJniException {
		Variant[] params = new Variant[18];
		params[0] = arg0 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg0[0], true);
		params[1] = arg1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg1[0], true);
		params[2] = arg2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg2[0], true);
		params[3] = arg3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg3[0], true);
		params[4] = arg4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg4[0], true);
		params[5] = new Variant(Variant.createNoParam(), true);
		params[6] = new Variant(Variant.createNoParam(), true);
		params[7] = new Variant(Variant.createNoParam(), true);
		params[8] = new Variant(Variant.createNoParam(), true);
		params[9] = new Variant(Variant.createNoParam(), true);
		params[10] = new Variant(Variant.createNoParam(), true);
		params[11] = new Variant(Variant.createNoParam(), true);
		params[12] = new Variant(Variant.createNoParam(), true);
		params[13] = new Variant(Variant.createNoParam(), true);
		params[14] = new Variant(Variant.createNoParam(), true);
		params[15] = new Variant(Variant.createNoParam(), true);
		params[16] = new Variant(Variant.createNoParam(), true);
		params[17] = new Variant(Variant.createNoParam(), true);
		vtblCall(324, params, Window.IID);
		if (arg0 != null) {
			arg0[0] = params[0].getVariant();
		}
		if (arg1 != null) {
			arg1[0] = params[1].getVariant();
		}
		if (arg2 != null) {
			arg2[0] = params[2].getVariant();
		}
		if (arg3 != null) {
			arg3[0] = params[3].getVariant();
		}
		if (arg4 != null) {
			arg4[0] = params[4].getVariant();
		}
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
	}

	/**
	 * Window wrapper: the overloads of printOut pack their optional arguments into a
	 * Variant array, invoke the vtable slot, copy the results back and release the array.
	 */
	/**
	 * Six-argument overload: the caller's arrays fill slots 0 to 5, and the other twelve of the
	 * eighteen slots get no-param placeholders. Each non-null array works as an in/out holder:
	 * only element 0 is read before the call, and only element 0 is overwritten after it.
	 */
	@Override
	public void printOut(Variant[] option, Variant[] option1, Variant[] option2,
			Variant[] option3, Variant[] option4, Variant[] option5) throws ComJniException {
		// The array always has 18 slots, whichever overload runs. Every overload calls the same
		// vtable slot, so only the split between caller values and placeholders changes. For
		// example, 6 caller slots plus 12 placeholders is 18.
		Variant[] valArr = new Variant[18];
		// A null array still takes its slot, as a variant with type code 12 and no native memory,
		// so every later argument keeps its position. A non-null but empty array throws
		// ArrayIndexOutOfBoundsException here, before the native call.
		valArr[0] = option == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option[0], true);
		valArr[1] = option1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option1[0], true);
		valArr[2] = option2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option2[0], true);
		valArr[3] = option3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option3[0], true);
		valArr[4] = option4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option4[0], true);
		valArr[5] = option5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option5[0], true);
		// Slots after the caller's last argument are filled with Variant.createNoParam(), wrapped
		// with the same true flag as the caller values. Every slot must hold a Variant, because
		// the release loop below calls release on each one and a null entry would throw
		// NullPointerException.
		valArr[6] = new Variant(Variant.createNoParam(), true);
		valArr[7] = new Variant(Variant.createNoParam(), true);
		valArr[8] = new Variant(Variant.createNoParam(), true);
		valArr[9] = new Variant(Variant.createNoParam(), true);
		valArr[10] = new Variant(Variant.createNoParam(), true);
		valArr[11] = new Variant(Variant.createNoParam(), true);
		valArr[12] = new Variant(Variant.createNoParam(), true);
		valArr[13] = new Variant(Variant.createNoParam(), true);
		valArr[14] = new Variant(Variant.createNoParam(), true);
		valArr[15] = new Variant(Variant.createNoParam(), true);
		valArr[16] = new Variant(Variant.createNoParam(), true);
		valArr[17] = new Variant(Variant.createNoParam(), true);
		// Position i in valArr is argument i of vtable slot 324 on Window.IID, so the order of the
		// assignments above is the argument order. Swapping two of them swaps the arguments the
		// callee receives.
		vtblCall(324, valArr, Window.IID);
		// The results are copied back before the release loop, because getVariant reads the valArr
		// entries that the loop then releases. A null argument gets no result, and the value in
		// its slot is thrown away.
		if (option != null) {
			option[0] = valArr[0].getVariant();
		}
		if (option1 != null) {
			option1[0] = valArr[1].getVariant();
		}
		if (option2 != null) {
			option2[0] = valArr[2].getVariant();
		}
		if (option3 != null) {
			option3[0] = valArr[3].getVariant();
		}
		if (option4 != null) {
			option4[0] = valArr[4].getVariant();
		}
		if (option5 != null) {
			option5[0] = valArr[5].getVariant();
		}
		// All 18 wrappers are released, including the type-12 and no-param fillers. This is
		// reached only when vtblCall and every copy-back return normally.
		for (int i = 0; i < valArr.length; i++) {
			valArr[i].release();
		}
	}

	/**
	 * Seven-argument overload: the same steps as the six-argument form, except option6 fills slot
	 * 6 and the placeholders start at slot 7, eleven in all.
	 */
	@Override
	public void printOut(Variant[] option, Variant[] option1, Variant[] option2,
			Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6)
			throws ComJniException {
		Variant[] valArr = new Variant[18];
		valArr[0] = option == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option[0], true);
		valArr[1] = option1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option1[0], true);
		valArr[2] = option2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option2[0], true);
		valArr[3] = option3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option3[0], true);
		valArr[4] = option4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option4[0], true);
		valArr[5] = option5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option5[0], true);
		// Slot 6 comes from option6 here, where the six-argument overload puts a placeholder. Null
		// still means type code 12 and no memory.
		valArr[6] = option6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option6[0], true);
		valArr[7] = new Variant(Variant.createNoParam(), true);
		valArr[8] = new Variant(Variant.createNoParam(), true);
		valArr[9] = new Variant(Variant.createNoParam(), true);
		valArr[10] = new Variant(Variant.createNoParam(), true);
		valArr[11] = new Variant(Variant.createNoParam(), true);
		valArr[12] = new Variant(Variant.createNoParam(), true);
		valArr[13] = new Variant(Variant.createNoParam(), true);
		valArr[14] = new Variant(Variant.createNoParam(), true);
		valArr[15] = new Variant(Variant.createNoParam(), true);
		valArr[16] = new Variant(Variant.createNoParam(), true);
		valArr[17] = new Variant(Variant.createNoParam(), true);
		// Same vtable slot and interface as every other printOut overload. Only the number of
		// leading caller-supplied slots differs.
		vtblCall(324, valArr, Window.IID);
		if (option != null) {
			option[0] = valArr[0].getVariant();
		}
		if (option1 != null) {
			option1[0] = valArr[1].getVariant();
		}
		if (option2 != null) {
			option2[0] = valArr[2].getVariant();
		}
		if (option3 != null) {
			option3[0] = valArr[3].getVariant();
		}
		if (option4 != null) {
			option4[0] = valArr[4].getVariant();
		}
		if (option5 != null) {
			option5[0] = valArr[5].getVariant();
		}
		// option6 gets slot 6's result, which matches the slot it was packed into above.
		if (option6 != null) {
			option6[0] = valArr[6].getVariant();
		}
		for (int i = 0; i < valArr.length; i++) {
			valArr[i].release();
		}
	}

	/**
	 * Eight-argument overload: slots 0 to 7 come from the caller and slots 8 to 17 are ten
	 * placeholders.
	 */
	@Override
	public void printOut(Variant[] option, Variant[] option1, Variant[] option2,
			Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6,
			Variant[] option7) throws ComJniException {
		Variant[] valArr = new Variant[18];
		valArr[0] = option == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option[0], true);
		valArr[1] = option1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option1[0], true);
		valArr[2] = option2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option2[0], true);
		valArr[3] = option3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option3[0], true);
		valArr[4] = option4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option4[0], true);
		valArr[5] = option5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option5[0], true);
		valArr[6] = option6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option6[0], true);
		valArr[7] = option7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option7[0], true);
		// The placeholders start right after option7's slot, so 8 caller slots plus 10 fillers is
		// 18.
		valArr[8] = new Variant(Variant.createNoParam(), true);
		valArr[9] = new Variant(Variant.createNoParam(), true);
		valArr[10] = new Variant(Variant.createNoParam(), true);
		valArr[11] = new Variant(Variant.createNoParam(), true);
		valArr[12] = new Variant(Variant.createNoParam(), true);
		valArr[13] = new Variant(Variant.createNoParam(), true);
		valArr[14] = new Variant(Variant.createNoParam(), true);
		valArr[15] = new Variant(Variant.createNoParam(), true);
		valArr[16] = new Variant(Variant.createNoParam(), true);
		valArr[17] = new Variant(Variant.createNoParam(), true);
		vtblCall(324, valArr, Window.IID);
		if (option != null) {
			option[0] = valArr[0].getVariant();
		}
		if (option1 != null) {
			option1[0] = valArr[1].getVariant();
		}
		if (option2 != null) {
			option2[0] = valArr[2].getVariant();
		}
		if (option3 != null) {
			option3[0] = valArr[3].getVariant();
		}
		if (option4 != null) {
			option4[0] = valArr[4].getVariant();
		}
		if (option5 != null) {
			option5[0] = valArr[5].getVariant();
		}
		if (option6 != null) {
			option6[0] = valArr[6].getVariant();
		}
		if (option7 != null) {
			option7[0] = valArr[7].getVariant();
		}
		for (int i = 0; i < valArr.length; i++) {
			valArr[i].release();
		}
	}

	/**
	 * Nine-argument overload: slots 0 to 8 come from the caller and slots 9 to 17 are nine
	 * placeholders.
	 */
	@Override
	public void printOut(Variant[] option, Variant[] option1, Variant[] option2,
			Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6,
			Variant[] option7, Variant[] option8) throws ComJniException {
		Variant[] valArr = new Variant[18];
		valArr[0] = option == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option[0], true);
		valArr[1] = option1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option1[0], true);
		valArr[2] = option2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option2[0], true);
		valArr[3] = option3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option3[0], true);
		valArr[4] = option4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option4[0], true);
		valArr[5] = option5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option5[0], true);
		valArr[6] = option6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option6[0], true);
		valArr[7] = option7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option7[0], true);
		valArr[8] = option8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option8[0], true);
		// Nine caller slots plus nine fillers keeps the total at 18.
		valArr[9] = new Variant(Variant.createNoParam(), true);
		valArr[10] = new Variant(Variant.createNoParam(), true);
		valArr[11] = new Variant(Variant.createNoParam(), true);
		valArr[12] = new Variant(Variant.createNoParam(), true);
		valArr[13] = new Variant(Variant.createNoParam(), true);
		valArr[14] = new Variant(Variant.createNoParam(), true);
		valArr[15] = new Variant(Variant.createNoParam(), true);
		valArr[16] = new Variant(Variant.createNoParam(), true);
		valArr[17] = new Variant(Variant.createNoParam(), true);
		vtblCall(324, valArr, Window.IID);
		if (option != null) {
			option[0] = valArr[0].getVariant();
		}
		if (option1 != null) {
			option1[0] = valArr[1].getVariant();
		}
		if (option2 != null) {
			option2[0] = valArr[2].getVariant();
		}
		if (option3 != null) {
			option3[0] = valArr[3].getVariant();
		}
		if (option4 != null) {
			option4[0] = valArr[4].getVariant();
		}
		if (option5 != null) {
			option5[0] = valArr[5].getVariant();
		}
		if (option6 != null) {
			option6[0] = valArr[6].getVariant();
		}
		if (option7 != null) {
			option7[0] = valArr[7].getVariant();
		}
		if (option8 != null) {
			option8[0] = valArr[8].getVariant();
		}
		for (int i = 0; i < valArr.length; i++) {
			valArr[i].release();
		}
	}

	/**
	 * Ten-argument overload: slots 0 to 9 come from the caller and slots 10 to 17 are eight
	 * placeholders.
	 */
	@Override
	public void printOut(Variant[] option, Variant[] option1, Variant[] option2,
			Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6,
			Variant[] option7, Variant[] option8, Variant[] option9) throws ComJniException {
		Variant[] valArr = new Variant[18];
		valArr[0] = option == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option[0], true);
		valArr[1] = option1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option1[0], true);
		valArr[2] = option2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option2[0], true);
		valArr[3] = option3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option3[0], true);
		valArr[4] = option4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option4[0], true);
		valArr[5] = option5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option5[0], true);
		valArr[6] = option6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option6[0], true);
		valArr[7] = option7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option7[0], true);
		valArr[8] = option8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option8[0], true);
		valArr[9] = option9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option9[0], true);
		// Ten caller slots plus eight fillers is 18.
		valArr[10] = new Variant(Variant.createNoParam(), true);
		valArr[11] = new Variant(Variant.createNoParam(), true);
		valArr[12] = new Variant(Variant.createNoParam(), true);
		valArr[13] = new Variant(Variant.createNoParam(), true);
		valArr[14] = new Variant(Variant.createNoParam(), true);
		valArr[15] = new Variant(Variant.createNoParam(), true);
		valArr[16] = new Variant(Variant.createNoParam(), true);
		valArr[17] = new Variant(Variant.createNoParam(), true);
		vtblCall(324, valArr, Window.IID);
		if (option != null) {
			option[0] = valArr[0].getVariant();
		}
		if (option1 != null) {
			option1[0] = valArr[1].getVariant();
		}
		if (option2 != null) {
			option2[0] = valArr[2].getVariant();
		}
		if (option3 != null) {
			option3[0] = valArr[3].getVariant();
		}
		if (option4 != null) {
			option4[0] = valArr[4].getVariant();
		}
		if (option5 != null) {
			option5[0] = valArr[5].getVariant();
		}
		if (option6 != null) {
			option6[0] = valArr[6].getVariant();
		}
		if (option7 != null) {
			option7[0] = valArr[7].getVariant();
		}
		if (option8 != null) {
			option8[0] = valArr[8].getVariant();
		}
		if (option9 != null) {
			option9[0] = valArr[9].getVariant();
		}
		for (int i = 0; i < valArr.length; i++) {
			valArr[i].release();
		}
	}

	/**
	 * Eleven-argument overload: slots 0 to 10 come from the caller and slots 11 to 17 are seven
	 * placeholders.
	 */
	@Override
	public void printOut(Variant[] option, Variant[] option1, Variant[] option2,
			Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6,
			Variant[] option7, Variant[] option8, Variant[] option9, Variant[] option10)
			throws ComJniException {
		Variant[] valArr = new Variant[18];
		valArr[0] = option == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option[0], true);
		valArr[1] = option1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option1[0], true);
		valArr[2] = option2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option2[0], true);
		valArr[3] = option3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option3[0], true);
		valArr[4] = option4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option4[0], true);
		valArr[5] = option5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option5[0], true);
		valArr[6] = option6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option6[0], true);
		valArr[7] = option7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option7[0], true);
		valArr[8] = option8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option8[0], true);
		valArr[9] = option9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option9[0], true);
		// option10 maps to slot 10. The argument number and the slot index stay equal in every
		// overload.
		valArr[10] = option10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option10[0], true);
		valArr[11] = new Variant(Variant.createNoParam(), true);
		valArr[12] = new Variant(Variant.createNoParam(), true);
		valArr[13] = new Variant(Variant.createNoParam(), true);
		valArr[14] = new Variant(Variant.createNoParam(), true);
		valArr[15] = new Variant(Variant.createNoParam(), true);
		valArr[16] = new Variant(Variant.createNoParam(), true);
		valArr[17] = new Variant(Variant.createNoParam(), true);
		vtblCall(324, valArr, Window.IID);
		if (option != null) {
			option[0] = valArr[0].getVariant();
		}
		if (option1 != null) {
			option1[0] = valArr[1].getVariant();
		}
		if (option2 != null) {
			option2[0] = valArr[2].getVariant();
		}
		if (option3 != null) {
			option3[0] = valArr[3].getVariant();
		}
		if (option4 != null) {
			option4[0] = valArr[4].getVariant();
		}
		if (option5 != null) {
			option5[0] = valArr[5].getVariant();
		}
		if (option6 != null) {
			option6[0] = valArr[6].getVariant();
		}
		if (option7 != null) {
			option7[0] = valArr[7].getVariant();
		}
		if (option8 != null) {
			option8[0] = valArr[8].getVariant();
		}
		if (option9 != null) {
			option9[0] = valArr[9].getVariant();
		}
		if (option10 != null) {
			option10[0] = valArr[10].getVariant();
		}
		for (int i = 0; i < valArr.length; i++) {
			valArr[i].release();
		}
	}

	/**
	 * Twelve-argument overload: slots 0 to 11 come from the caller and slots 12 to 17 are six
	 * placeholders.
	 */
	@Override
	public void printOut(Variant[] option, Variant[] option1, Variant[] option2,
			Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6,
			Variant[] option7, Variant[] option8, Variant[] option9, Variant[] option10,
			Variant[] option11) throws ComJniException {
		Variant[] valArr = new Variant[18];
		valArr[0] = option == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option[0], true);
		valArr[1] = option1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option1[0], true);
		valArr[2] = option2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option2[0], true);
		valArr[3] = option3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option3[0], true);
		valArr[4] = option4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option4[0], true);
		valArr[5] = option5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option5[0], true);
		valArr[6] = option6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option6[0], true);
		valArr[7] = option7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option7[0], true);
		valArr[8] = option8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option8[0], true);
		valArr[9] = option9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option9[0], true);
		// Only the line wrapping differs here. The null and empty-array rules are the same as for
		// the earlier slots.
		valArr[10] = option10 == null ? new Variant((NativeMemory) null, (short) 12)
				: new Variant(option10[0], true);
		valArr[11] = option11 == null ? new Variant((NativeMemory) null, (short) 12)
				: new Variant(option11[0], true);
		valArr[12] = new Variant(Variant.createNoParam(), true);
		valArr[13] = new Variant(Variant.createNoParam(), true);
		valArr[14] = new Variant(Variant.createNoParam(), true);
		valArr[15] = new Variant(Variant.createNoParam(), true);
		valArr[16] = new Variant(Variant.createNoParam(), true);
		valArr[17] = new Variant(Variant.createNoParam(), true);
		vtblCall(324, valArr, Window.IID);
		if (option != null) {
			option[0] = valArr[0].getVariant();
		}
		if (option1 != null) {
			option1[0] = valArr[1].getVariant();
		}
		if (option2 != null) {
			option2[0] = valArr[2].getVariant();
		}
		if (option3 != null) {
			option3[0] = valArr[3].getVariant();
		}
		if (option4 != null) {
			option4[0] = valArr[4].getVariant();
		}
		if (option5 != null) {
			option5[0] = valArr[5].getVariant();
		}
		if (option6 != null) {
			option6[0] = valArr[6].getVariant();
		}
		if (option7 != null) {
			option7[0] = valArr[7].getVariant();
		}
		if (option8 != null) {
			option8[0] = valArr[8].getVariant();
		}
		if (option9 != null) {
			option9[0] = valArr[9].getVariant();
		}
		if (option10 != null) {
			option10[0] = valArr[10].getVariant();
		}
		if (option11 != null) {
			option11[0] = valArr[11].getVariant();
		}
		for (int i = 0; i < valArr.length; i++) {
			valArr[i].release();
		}
	}

	/**
	 * Thirteen-argument overload, the widest here: slots 0 to 12 come from the caller and slots 13
	 * to 17 are five placeholders, so 13 plus 5 is 18.
	 */
	@Override
	public void printOut(Variant[] option, Variant[] option1, Variant[] option2,
			Variant[] option3, Variant[] option4, Variant[] option5, Variant[] option6,
			Variant[] option7, Variant[] option8, Variant[] option9, Variant[] option10,
			Variant[] option11, Variant[] option12) throws ComJniException {
		Variant[] valArr = new Variant[18];
		valArr[0] = option == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option[0], true);
		valArr[1] = option1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option1[0], true);
		valArr[2] = option2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option2[0], true);
		valArr[3] = option3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option3[0], true);
		valArr[4] = option4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option4[0], true);
		valArr[5] = option5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option5[0], true);
		valArr[6] = option6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option6[0], true);
		valArr[7] = option7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option7[0], true);
		valArr[8] = option8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option8[0], true);
		valArr[9] = option9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(
				option9[0], true);
		valArr[10] = option10 == null ? new Variant((NativeMemory) null, (short) 12)
				: new Variant(option10[0], true);
		valArr[11] = option11 == null ? new Variant((NativeMemory) null, (short) 12)
				: new Variant(option11[0], true);
		valArr[12] = option12 == null ? new Variant((NativeMemory) null, (short) 12)
				: new Variant(option12[0], true);
		// Only five fillers remain. Any further caller slot must take one of them, so the array
		// length stays 18.
		valArr[13] = new Variant(Variant.createNoParam(), true);
		valArr[14] = new Variant(Variant.createNoParam(), true);
		valArr[15] = new Variant(Variant.createNoParam(), true);
		valArr[16] = new Variant(Variant.createNoParam(), true);
		valArr[17] = new Variant(Variant.createNoParam(), true);
		vtblCall(324, valArr, Window.IID);
		if (option != null) {
			option[0] = valArr[0].getVariant();
		}
		if (option1 != null) {
			option1[0] = valArr[1].getVariant();
		}
		if (option2 != null) {
			option2[0] = valArr[2].getVariant();
		}
		if (option3 != null) {
			option3[0] = valArr[3].getVariant();
		}
		if (option4 != null) {
			option4[0] = valArr[4].getVariant();
		}
		if (option5 != null) {
			option5[0] = valArr[5].getVariant();
		}
		if (option6 != null) {
			option6[0] = valArr[6].getVariant();
		}
		if (option7 != null) {
			option7[0] = valArr[7].getVariant();
		}
		if (option8 != null) {
			option8[0] = valArr[8].getVariant();
		}
		if (option9 != null) {
			option9[0] = valArr[9].getVariant();
		}
		if (option10 != null) {
			option10[0] = valArr[10].getVariant();
		}
		if (option11 != null) {
			option11[0] = valArr[11].getVariant();
		}
		if (option12 != null) {
			option12[0] = valArr[12].getVariant();
		}
		// The loop runs over valArr.length, not the caller's argument count, so the fillers are
		// released as well.
		for (int i = 0; i < valArr.length; i++) {
			valArr[i].release();
		}
	}

/**
 * Binding for the Word Window interface. Each method packs Java holder arrays into an array of
 * Variant and makes one vtable call against Window.IID.
 */
/**
 * Fourteen-argument form of printOut. Each parameter is an optional in/out holder. Pass null to
 * omit it, or pass an array whose element 0 holds the value and receives the result after the
 * call. A non-null holder of length 0 throws ArrayIndexOutOfBoundsException before vtblCall is
 * reached.
 */
public void printOut(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13) throws com.inzoom.comjni.ComJniException 
{
// Every overload sends exactly 18 slots to the same call. The overloads differ only in how many
// trailing slots are padded, so this size must not follow the parameter count.
Variant[] args=new Variant[18];
// Slot i always corresponds to argi, so the order here must match the parameter order. A null
// holder still occupies its slot, as a Variant with no memory and type code 12; the same form is
// used for every omitted position.
args[0]=(arg0==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg0[0],true);
args[1]=(arg1==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg1[0],true);
args[2]=(arg2==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg2[0],true);
args[3]=(arg3==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg3[0],true);
args[4]=(arg4==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg4[0],true);
args[5]=(arg5==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg5[0],true);
args[6]=(arg6==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg6[0],true);
args[7]=(arg7==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg7[0],true);
args[8]=(arg8==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg8[0],true);
args[9]=(arg9==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg9[0],true);
args[10]=(arg10==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg10[0],true);
args[11]=(arg11==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg11[0],true);
args[12]=(arg12==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg12[0],true);
args[13]=(arg13==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg13[0],true);
// Slots past the last Java parameter carry Variant.createNoParam(), so the callee sees them as not
// supplied. Here that is slots 14 to 17, four in all.
args[14]=new Variant(Variant.createNoParam(),true);
args[15]=new Variant(Variant.createNoParam(),true);
args[16]=new Variant(Variant.createNoParam(),true);
args[17]=new Variant(Variant.createNoParam(),true);
// Slot 324 and Window.IID are the same in all five printOut overloads, so every form reaches one
// native method. Changing one without the others would split them.
vtblCall(324,args, Window.IID);
// Results are copied back only into holders the caller supplied, and a null holder gets nothing.
// This copy runs before the release loop, so each Variant is read before it is released.
if (arg0!=null) arg0[0]=args[0].getVariant();
if (arg1!=null) arg1[0]=args[1].getVariant();
if (arg2!=null) arg2[0]=args[2].getVariant();
if (arg3!=null) arg3[0]=args[3].getVariant();
if (arg4!=null) arg4[0]=args[4].getVariant();
if (arg5!=null) arg5[0]=args[5].getVariant();
if (arg6!=null) arg6[0]=args[6].getVariant();
if (arg7!=null) arg7[0]=args[7].getVariant();
if (arg8!=null) arg8[0]=args[8].getVariant();
if (arg9!=null) arg9[0]=args[9].getVariant();
if (arg10!=null) arg10[0]=args[10].getVariant();
if (arg11!=null) arg11[0]=args[11].getVariant();
if (arg12!=null) arg12[0]=args[12].getVariant();
if (arg13!=null) arg13[0]=args[13].getVariant();
// All 18 slots are released, including the null placeholders and the createNoParam padding,
// because each one was constructed in this method.
for (int i=0;i<args.length;i++)
args[i].release();
}

/**
 * Fifteen-argument form, the same as the fourteen-argument one except that arg14 fills slot 14
 * from the caller.
 */
public void printOut(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14) throws com.inzoom.comjni.ComJniException 
{
Variant[] args=new Variant[18];
args[0]=(arg0==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg0[0],true);
args[1]=(arg1==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg1[0],true);
args[2]=(arg2==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg2[0],true);
args[3]=(arg3==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg3[0],true);
args[4]=(arg4==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg4[0],true);
args[5]=(arg5==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg5[0],true);
args[6]=(arg6==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg6[0],true);
args[7]=(arg7==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg7[0],true);
args[8]=(arg8==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg8[0],true);
args[9]=(arg9==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg9[0],true);
args[10]=(arg10==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg10[0],true);
args[11]=(arg11==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg11[0],true);
args[12]=(arg12==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg12[0],true);
args[13]=(arg13==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg13[0],true);
args[14]=(arg14==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg14[0],true);
// Padding now covers only slots 15 to 17, three in all.
args[15]=new Variant(Variant.createNoParam(),true);
args[16]=new Variant(Variant.createNoParam(),true);
args[17]=new Variant(Variant.createNoParam(),true);
vtblCall(324,args, Window.IID);
if (arg0!=null) arg0[0]=args[0].getVariant();
if (arg1!=null) arg1[0]=args[1].getVariant();
if (arg2!=null) arg2[0]=args[2].getVariant();
if (arg3!=null) arg3[0]=args[3].getVariant();
if (arg4!=null) arg4[0]=args[4].getVariant();
if (arg5!=null) arg5[0]=args[5].getVariant();
if (arg6!=null) arg6[0]=args[6].getVariant();
if (arg7!=null) arg7[0]=args[7].getVariant();
if (arg8!=null) arg8[0]=args[8].getVariant();
if (arg9!=null) arg9[0]=args[9].getVariant();
if (arg10!=null) arg10[0]=args[10].getVariant();
if (arg11!=null) arg11[0]=args[11].getVariant();
if (arg12!=null) arg12[0]=args[12].getVariant();
if (arg13!=null) arg13[0]=args[13].getVariant();
if (arg14!=null) arg14[0]=args[14].getVariant();
for (int i=0;i<args.length;i++)
args[i].release();
}

/**
 * Sixteen-argument form, in which slots 0 to 15 come from the caller.
 */
public void printOut(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15) throws com.inzoom.comjni.ComJniException 
{
Variant[] args=new Variant[18];
args[0]=(arg0==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg0[0],true);
args[1]=(arg1==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg1[0],true);
args[2]=(arg2==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg2[0],true);
args[3]=(arg3==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg3[0],true);
args[4]=(arg4==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg4[0],true);
args[5]=(arg5==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg5[0],true);
args[6]=(arg6==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg6[0],true);
args[7]=(arg7==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg7[0],true);
args[8]=(arg8==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg8[0],true);
args[9]=(arg9==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg9[0],true);
args[10]=(arg10==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg10[0],true);
args[11]=(arg11==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg11[0],true);
args[12]=(arg12==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg12[0],true);
args[13]=(arg13==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg13[0],true);
args[14]=(arg14==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg14[0],true);
args[15]=(arg15==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg15[0],true);
// Two padding slots remain, 16 and 17.
args[16]=new Variant(Variant.createNoParam(),true);
args[17]=new Variant(Variant.createNoParam(),true);
vtblCall(324,args, Window.IID);
if (arg0!=null) arg0[0]=args[0].getVariant();
if (arg1!=null) arg1[0]=args[1].getVariant();
if (arg2!=null) arg2[0]=args[2].getVariant();
if (arg3!=null) arg3[0]=args[3].getVariant();
if (arg4!=null) arg4[0]=args[4].getVariant();
if (arg5!=null) arg5[0]=args[5].getVariant();
if (arg6!=null) arg6[0]=args[6].getVariant();
if (arg7!=null) arg7[0]=args[7].getVariant();
if (arg8!=null) arg8[0]=args[8].getVariant();
if (arg9!=null) arg9[0]=args[9].getVariant();
if (arg10!=null) arg10[0]=args[10].getVariant();
if (arg11!=null) arg11[0]=args[11].getVariant();
if (arg12!=null) arg12[0]=args[12].getVariant();
if (arg13!=null) arg13[0]=args[13].getVariant();
if (arg14!=null) arg14[0]=args[14].getVariant();
if (arg15!=null) arg15[0]=args[15].getVariant();
for (int i=0;i<args.length;i++)
args[i].release();
}

/**
 * Seventeen-argument form, in which slots 0 to 16 come from the caller.
 */
public void printOut(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15, Variant[] arg16) throws com.inzoom.comjni.ComJniException 
{
Variant[] args=new Variant[18];
args[0]=(arg0==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg0[0],true);
args[1]=(arg1==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg1[0],true);
args[2]=(arg2==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg2[0],true);
args[3]=(arg3==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg3[0],true);
args[4]=(arg4==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg4[0],true);
args[5]=(arg5==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg5[0],true);
args[6]=(arg6==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg6[0],true);
args[7]=(arg7==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg7[0],true);
args[8]=(arg8==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg8[0],true);
args[9]=(arg9==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg9[0],true);
args[10]=(arg10==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg10[0],true);
args[11]=(arg11==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg11[0],true);
args[12]=(arg12==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg12[0],true);
args[13]=(arg13==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg13[0],true);
args[14]=(arg14==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg14[0],true);
args[15]=(arg15==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg15[0],true);
args[16]=(arg16==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg16[0],true);
// Only slot 17 is padded.
args[17]=new Variant(Variant.createNoParam(),true);
vtblCall(324,args, Window.IID);
if (arg0!=null) arg0[0]=args[0].getVariant();
if (arg1!=null) arg1[0]=args[1].getVariant();
if (arg2!=null) arg2[0]=args[2].getVariant();
if (arg3!=null) arg3[0]=args[3].getVariant();
if (arg4!=null) arg4[0]=args[4].getVariant();
if (arg5!=null) arg5[0]=args[5].getVariant();
if (arg6!=null) arg6[0]=args[6].getVariant();
if (arg7!=null) arg7[0]=args[7].getVariant();
if (arg8!=null) arg8[0]=args[8].getVariant();
if (arg9!=null) arg9[0]=args[9].getVariant();
if (arg10!=null) arg10[0]=args[10].getVariant();
if (arg11!=null) arg11[0]=args[11].getVariant();
if (arg12!=null) arg12[0]=args[12].getVariant();
if (arg13!=null) arg13[0]=args[13].getVariant();
if (arg14!=null) arg14[0]=args[14].getVariant();
if (arg15!=null) arg15[0]=args[15].getVariant();
if (arg16!=null) arg16[0]=args[16].getVariant();
for (int i=0;i<args.length;i++)
args[i].release();
}

/**
 * Eighteen-argument form, in which every slot comes from a caller holder. No createNoParam padding
 * is used, and the 18-slot array is filled exactly.
 */
public void printOut(Variant[] arg0, Variant[] arg1, Variant[] arg2, Variant[] arg3, Variant[] arg4, Variant[] arg5, Variant[] arg6, Variant[] arg7, Variant[] arg8, Variant[] arg9, Variant[] arg10, Variant[] arg11, Variant[] arg12, Variant[] arg13, Variant[] arg14, Variant[] arg15, Variant[] arg16, Variant[] arg17) throws com.inzoom.comjni.ComJniException 
{
Variant[] args=new Variant[18];
args[0]=(arg0==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg0[0],true);
args[1]=(arg1==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg1[0],true);
args[2]=(arg2==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg2[0],true);
args[3]=(arg3==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg3[0],true);
args[4]=(arg4==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg4[0],true);
args[5]=(arg5==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg5[0],true);
args[6]=(arg6==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg6[0],true);
args[7]=(arg7==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg7[0],true);
args[8]=(arg8==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg8[0],true);
args[9]=(arg9==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg9[0],true);
args[10]=(arg10==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg10[0],true);
args[11]=(arg11==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg11[0],true);
args[12]=(arg12==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg12[0],true);
args[13]=(arg13==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg13[0],true);
args[14]=(arg14==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg14[0],true);
args[15]=(arg15==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg15[0],true);
args[16]=(arg16==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg16[0],true);
args[17]=(arg17==null)?new Variant((NativeMemory)null,(short)12):new Variant(arg17[0],true);
vtblCall(324,args, Window.IID);
if (arg0!=null) arg0[0]=args[0].getVariant();
if (arg1!=null) arg1[0]=args[1].getVariant();
if (arg2!=null) arg2[0]=args[2].getVariant();
if (arg3!=null) arg3[0]=args[3].getVariant();
if (arg4!=null) arg4[0]=args[4].getVariant();
if (arg5!=null) arg5[0]=args[5].getVariant();
if (arg6!=null) arg6[0]=args[6].getVariant();
if (arg7!=null) arg7[0]=args[7].getVariant();
if (arg8!=null) arg8[0]=args[8].getVariant();
if (arg9!=null) arg9[0]=args[9].getVariant();
if (arg10!=null) arg10[0]=args[10].getVariant();
if (arg11!=null) arg11[0]=args[11].getVariant();
if (arg12!=null) arg12[0]=args[12].getVariant();
if (arg13!=null) arg13[0]=args[13].getVariant();
if (arg14!=null) arg14[0]=args[14].getVariant();
if (arg15!=null) arg15[0]=args[15].getVariant();
if (arg16!=null) arg16[0]=args[16].getVariant();
if (arg17!=null) arg17[0]=args[17].getVariant();
for (int i=0;i<args.length;i++)
args[i].release();
}
}

// End jcw.Word.jcw.WindowJCW.java
