package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Reviewers;
import jcw.Word.View;
import jcw.Word.Zoom;

/**
 * This the JCW (Java Class Wrapper) implementation of the View COM interface.
 */
public class ViewJCW extends IDispatchJCW implements View, IDispatch
{
	// Constructors
	
	/**
	 * Constructor called by derived classes calling using a specific Guid.
	 */
	protected ViewJCW(int iPtr, Guid rguid, boolean bTakeOverPointer) throws ComJniException {
		super(iPtr, rguid, bTakeOverPointer);
	}

	/**
	 * Constructor called by derived classes calling using a specific Guid.
	 */
	protected ViewJCW(IUnknown iUnknown, Guid rguid) throws ComJniException {
		super(iUnknown, rguid);
	}

	/**
	 * Constructor called by derived classes calling using a specific Guid.
	 */
	protected ViewJCW(int iPtr, Guid rguid) throws ComJniException {
		super(iPtr, rguid);
	}

	/**
	 * Constructor called by derived classes.
	 */
	protected ViewJCW(int iPtr, boolean bTakeOverPointer) throws ComJniException {
		super(iPtr, bTakeOverPointer);
	}

	/**
	 * Constructor called by derived classes using the default Guid.
	 */
	protected ViewJCW(int iPtr, boolean queryInterface, boolean bTakeOverPointer) throws ComJniException {
		super(iPtr, View.IID, bTakeOverPointer);
	}

	/**
	 * Constructor called by derived classes using the default Guid.
	 */
	protected ViewJCW(IUnknown iUnknown) throws ComJniException {
		super(iUnknown, View.IID);
	}

	/**
	 * Constructor called by derived classes using the default Guid.
	 */
	protected ViewJCW(int iPtr) throws ComJniException {
		super(iPtr, View.IID);
	}

	/**
	 * Creates an object from the pointer to the COM object and the Guid of 
	 * the COM interface of this object, Use this factory method, not constructor
	 */
	public static View getViewFromComPtr(int iPtr, boolean bTakeOverPointer) throws ComJniException
	{
		// A 0 pointer yields null instead of a wrapper, so callers must check the result.
		if(iPtr == 0) return null;
		return new ViewJCW(iPtr, bTakeOverPointer);
	}

	/**
	 * Creates an object from the COM pointer and the Guid of 
	 * the COM interface of this object. Use this factory method, not constructor.
	 */
	public static View getViewFromComPtr(int iPtr) throws ComJniException
	{
		// Same rule as the two-argument form: a 0 pointer gives null.
		if(iPtr == 0) return null;
		return new ViewJCW(iPtr);
	}

	/**
	 * Creates an object from the IUnknown object and the Guid of the COM
	 * interface of this object. Use this factory method, not constructor.
	 */
	public static View getViewFromUnknown(IUnknown iUnknown) throws ComJniException
	{
		// A null IUnknown yields null instead of a wrapper.
		if(iUnknown == null) return null;
		return new ViewJCW(iUnknown);
	}

	/**
	 * Creates a new JCW object from the given COM pointer, using
	 * bTakeOverPointer to initialize the takeOverPointer field in this object.
	 * Returns null for a null pointer.
	 */
	public static View convertComPtrToView(int comPtr,  boolean bTakeOverPointer) throws ComJniException
	{
		// Same null rule as the other factories. Unlike getViewFromComPtr(int, boolean), this path
		// hands View.IID to the superclass together with bTakeOverPointer.
		if(comPtr == 0)
			return null;
		return new ViewJCW(comPtr, true, bTakeOverPointer);
	}
	
	/**
	 * Gets a value that represents the application.
	 * Read-only.
	 * Type: jcw.Word.Application
	 */
	@Override
	public Application getApplication() throws ComJniException
	{
		Application application = null;
		// A null of static type Application is passed so that Java picks the Variant constructor
		// overload for that declared type. The true flag marks the slot the result is read from.
		Variant v[] = { new Variant(application, true) };
		// Call numbers go up by 4 per method in declaration order, starting at 28 in this class. A
		// property's getter and setter take adjacent numbers (getType 40, setType 44). Adding,
		// removing or reordering a method here shifts every later number, so they must stay in
		// step with the interface's method order.
		vtblCall(28, v, View.IID);
		// The interface pointer is taken out of the Variant before the release loop below runs.
		// Moving the loop above this line would read from a released Variant.
		Application rtn = Application.getApplicationFromComPtr(v[0].detachUnknownPtr(), false);
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Gets or sets a 32-bit integer that represents the four-character code of the application that created the specified object.
	 * Read-only.
	 * Type: Long
	 */
	@Override
	public int getCreator() throws ComJniException
	{
		// Type code 3 is VT_I4, a 32-bit integer. As in every getter here, the flag is true and
		// the value is read back after the call, while setters pass false.
		Variant v[] = { new Variant(0, (short) 3, true) };
		vtblCall(32, v, View.IID);
		// Read before the release loop, so the returned int does not depend on the Variant
		// afterwards.
		int rtn = v[0].getInt();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Gets a value that represents the parent object of the specified object.
	 * Read-only.
	 * Type: com.inzoom.comjni.IDispatch
	 */
	@Override
	public IDispatch getParent() throws ComJniException
	{
		IDispatch iDispatch = null;
		// The typed null local picks the Variant overload for IDispatch.
		Variant v[] = { new Variant(iDispatch, true) };
		vtblCall(36, v, View.IID);
		// The parent comes back as a plain IDispatch wrapper, without a more specific interface
		// type.
		IDispatch rtn = IDispatchJCW.getIDispatchFromComPtr(v[0].detachUnknownPtr(), false);
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Gets the type of view for the specified document.
	 * Type: WdViewType
	 */
	@Override
	public int getType() throws ComJniException
	{
		Variant v[] = { new Variant(0, (short) 3, true) };
		vtblCall(40, v, View.IID);
		int rtn = v[0].toInt();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Sets the type of view for the specified document.
	 * Type: WdViewType
	 */
	@Override
	public void setType(int rtn) throws ComJniException
	{
		// The argument goes out as a type 3 (VT_I4) Variant with the flag false, as in every
		// setter here. Nothing is read back.
		Variant v[] = { new Variant(rtn, (short) 3, false) };
		vtblCall(44, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Sets or returns a Boolean value specifying if the document fills the
	 * entire screen.
	 * Type: Boolean
	 */
	@Override
	public boolean getFullScreen() throws ComJniException
	{
		// Boolean getters start the slot at false with the flag true, then read it with getBoolean
		// after the call.
		Variant v[] = { new Variant(false, true) };
		vtblCall(48, v, View.IID);
		boolean rtn = v[0].getBoolean();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Sets or returns a Boolean value specifying if the document fills the
	 * entire screen.
	 * Type: Boolean
	 */
	@Override
	public void setFullScreen(boolean rtn) throws ComJniException
	{
		// The boolean goes out with the flag false, and nothing is read back.
		Variant v[] = { new Variant(rtn, false) };
		vtblCall(52, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Gets or sets a Boolean value that indicates whether text is displayed in draft view.
	 * Type: Boolean
	 */
	@Override
	public boolean getDraft() throws ComJniException
	{
		Variant v[] = { new Variant(false, true) };
		vtblCall(56, v, View.IID);
		boolean rtn = v[0].getBoolean();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Gets or sets a Boolean value that indicates whether text is displayed in draft view.
	 * Type: Boolean
	 */
	@Override
	public void setDraft(boolean rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, false) };
		vtblCall(60, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Gets or sets a Boolean value that indicates whether nonprinting symbols are displayed.
	 * Type: Boolean
	 */
	@Override
	public boolean getShowAll() throws ComJniException
	{
		Variant v[] = { new Variant(false, true) };
		vtblCall(64, v, View.IID);
		boolean rtn = v[0].getBoolean();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Gets or sets a Boolean value that indicates whether nonprinting symbols are displayed.
	 * Type: Boolean
	 */
	@Override
	public void setShowAll(boolean rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, false) };
		vtblCall(68, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Returns or sets a Boolean value specifying if field codes are visible
	 * or hidden.
	 * Type: Boolean
	 */
	@Override
	public boolean getShowFieldCodes() throws ComJniException
	{
		Variant v[] = { new Variant(false, true) };
		vtblCall(72, v, View.IID);
		boolean rtn = v[0].getBoolean();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Returns or sets a Boolean value specifying if field codes are visible
	 * or hidden.
	 * Type: Boolean
	 */
	@Override
	public void setShowFieldCodes(boolean rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, false) };
		vtblCall(76, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Returns or sets a Boolean value specifying if mail merge fields are
	 * active or hidden.
	 * Type: Boolean
	 */
	@Override
	public boolean getMailMergeDataView() throws ComJniException
	{
		Variant v[] = { new Variant(false, true) };
		vtblCall(80, v, View.IID);
		boolean rtn = v[0].getBoolean();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Returns or sets a Boolean value specifying if mail merge fields are
	 * active or hidden.
	 * Type: Boolean
	 */
	@Override
	public void setMailMergeDataView(boolean rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, false) };
		vtblCall(84, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Gets or sets a Boolean value that indicates whether the magnifier is set.
	 * Type: Boolean
	 */
	@Override
	public boolean getMagnifier() throws ComJniException
	{
		Variant v[] = { new Variant(false, true) };
		vtblCall(88, v, View.IID);
		boolean rtn = v[0].getBoolean();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Gets or sets a Boolean value that indicates whether the magnifier is set.
	 * Type: Boolean
	 */
	@Override
	public void setMagnifier(boolean rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, false) };
		vtblCall(92, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Returns or sets a Boolean value specifying if only the first line of each body paragraph is visible. 
	 * Type: Boolean
	 */
	@Override
	public boolean getShowFirstLineOnly() throws ComJniException
	{
		Variant v[] = { new Variant(false, true) };
		vtblCall(96, v, View.IID);
		boolean rtn = v[0].getBoolean();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Returns or sets a Boolean value specifying if only the first line of each body paragraph is visible. 
	 * Type: Boolean
	 */
	@Override
	public void setShowFirstLineOnly(boolean rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, false) };
		vtblCall(100, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Gets or sets a Boolean value that indicates whether character formats are displayed.
	 * Type: Boolean
	 */
	@Override
	public boolean getShowFormat() throws ComJniException
	{
		Variant v[] = { new Variant(false, true) };
		vtblCall(104, v, View.IID);
		boolean rtn = v[0].getBoolean();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Gets or sets a Boolean value that indicates whether character formats are displayed.
	 * Type: Boolean
	 */
	@Override
	public void setShowFormat(boolean rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, false) };
		vtblCall(108, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Gets a Zoom object that represents the magnification settings of the specified object.
	 * Read-only.
	 * Type: jcw.Word.Zoom
	 */
	@Override
	public Zoom getZoom() throws ComJniException
	{
		Zoom zoom = null;
		// The typed null local picks the Variant overload for Zoom.
		Variant v[] = { new Variant(zoom, true) };
		vtblCall(112, v, View.IID);
		// The Zoom wrapper is built from the pointer taken out of the Variant, before the Variants
		// are released.
		Zoom rtn = ZoomJCW.getZoomFromComPtr(v[0].detachUnknownPtr(), false);
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Returns or sets a Boolean value that determines whether object anchors are displayed.
	 * Type: Boolean
	 */
	@Override
	public boolean getShowObjectAnchors() throws ComJniException
	{
		Variant v[] = { new Variant(false, true) };
		vtblCall(116, v, View.IID);
		boolean rtn = v[0].getBoolean();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Returns or sets a Boolean value that determines whether object anchors are displayed.
	 * Type: Boolean
	 */
	@Override
	public void setShowObjectAnchors(boolean rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, false) };
		vtblCall(120, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Returns or sets a Boolean value that determines whether text boundary marks are visible.
	 * Type: Boolean
	 */
	@Override
	public boolean getShowTextBoundaries() throws ComJniException
	{
		Variant v[] = { new Variant(false, true) };
		vtblCall(124, v, View.IID);
		boolean rtn = v[0].getBoolean();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Returns or sets a Boolean value that determines whether text boundary marks are visible.
	 * Type: Boolean
	 */
	@Override
	public void setShowTextBoundaries(boolean rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, false) };
		vtblCall(128, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Gets or sets a Boolean value that indicates whether highlighted text is displayed.
	 * Type: Boolean
	 */
	@Override
	public boolean getShowHighlight() throws ComJniException
	{
		Variant v[] = { new Variant(false, true) };
		vtblCall(132, v, View.IID);
		boolean rtn = v[0].getBoolean();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Gets or sets a Boolean value that indicates whether highlighted text is displayed.
	 * Type: Boolean
	 */
	@Override
	public void setShowHighlight(boolean rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, false) };
		vtblCall(136, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Gets or sets a Boolean value that indicates whether drawings are displayed.
	 * Type: Boolean
	 */
	@Override
	public boolean getShowDrawings() throws ComJniException
	{
		Variant v[] = { new Variant(false, true) };
		vtblCall(140, v, View.IID);
		boolean rtn = v[0].getBoolean();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Gets or sets a Boolean value that indicates whether drawings are displayed.
	 * Type: Boolean
	 */
	@Override
	public void setShowDrawings(boolean rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, false) };
		vtblCall(144, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Gets or sets a Boolean value that indicates whether tabs are displayed.
	 * Type: Boolean
	 */
	@Override
	public boolean getShowTabs() throws ComJniException
	{
		Variant v[] = { new Variant(false, true) };
		vtblCall(148, v, View.IID);
		boolean rtn = v[0].getBoolean();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Gets or sets a Boolean value that indicates whether tabs are displayed.
	 * Type: Boolean
	 */
	@Override
	public void setShowTabs(boolean rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, false) };
		vtblCall(152, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Gets or sets a Boolean value that indicates whether spaces are displayed.
	 * Type: Boolean
	 */
	@Override
	public boolean getShowSpaces() throws ComJniException
	{
		Variant v[] = { new Variant(false, true) };
		vtblCall(156, v, View.IID);
		boolean rtn = v[0].getBoolean();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Gets or sets a Boolean value that indicates whether spaces are displayed.
	 * Type: Boolean
	 */
	@Override
	public void setShowSpaces(boolean rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, false) };
		vtblCall(160, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Gets or sets a Boolean value that indicates whether paragraph marks are displayed.
	 * Type: Boolean
	 */
	@Override
	public boolean getShowParagraphs() throws ComJniException
	{
		Variant v[] = { new Variant(false, true) };
		vtblCall(164, v, View.IID);
		boolean rtn = v[0].getBoolean();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Gets or sets a Boolean value that indicates whether paragraph marks are displayed.
	 * Type: Boolean
	 */
	@Override
	public void setShowParagraphs(boolean rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, false) };
		vtblCall(168, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Gets or sets a Boolean value that indicates whether optional hyphens are displayed.
	 * Type: Boolean
	 */
	@Override
	public boolean getShowHyphens() throws ComJniException
	{
		Variant v[] = { new Variant(false, true) };
		vtblCall(172, v, View.IID);
		boolean rtn = v[0].getBoolean();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Gets or sets a Boolean value that indicates whether optional hyphens are displayed.
	 * Type: Boolean
	 */
	@Override
	public void setShowHyphens(boolean rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, false) };
		vtblCall(176, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Gets or sets a Boolean value that indicates whether hidden text is displayed.
	 * Type: Boolean
	 */
	@Override
	public boolean getShowHiddenText() throws ComJniException
	{
		Variant v[] = { new Variant(false, true) };
		vtblCall(180, v, View.IID);
		boolean rtn = v[0].getBoolean();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Gets or sets a Boolean value that indicates whether hidden text is displayed.
	 * Type: Boolean
	 */
	@Override
	public void setShowHiddenText(boolean rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, false) };
		vtblCall(184, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Wraps text to the window boundary rather than to the ruler margins.
	 * Type: Boolean
	 */
	@Override
	public boolean getWrapToWindow() throws ComJniException
	{
		Variant v[] = { new Variant(false, true) };
		vtblCall(188, v, View.IID);
		boolean rtn = v[0].getBoolean();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Wraps text to the window boundary rather than to the ruler margins.
	 * Type: Boolean
	 */
	@Override
	public void setWrapToWindow(boolean rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, false) };
		vtblCall(192, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Gets or sets a Boolean value that indicates whether picture placeholders are displayed instead of pictures.
	 * Type: Boolean
	 */
	@Override
	public boolean getShowPicturePlaceHolders() throws ComJniException
	{
		Variant v[] = { new Variant(false, true) };
		vtblCall(196, v, View.IID);
		boolean rtn = v[0].getBoolean();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Gets or sets a Boolean value that indicates whether picture placeholders are displayed instead of pictures.
	 * Type: Boolean
	 */
	@Override
	public void setShowPicturePlaceHolders(boolean rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, false) };
		vtblCall(200, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Gets or sets a Boolean value that indicates whether square brackets are
	 * displayed to indicate each bookmark.
	 * Type: Boolean
	 */
	@Override
	public boolean getShowBookmarks() throws ComJniException
	{
		Variant v[] = { new Variant(false, true) };
		vtblCall(204, v, View.IID);
		boolean rtn = v[0].getBoolean();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Gets or sets a Boolean value that indicates whether square brackets are
	 * displayed to indicate each bookmark.
	 * Type: Boolean
	 */
	@Override
	public void setShowBookmarks(boolean rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, false) };
		vtblCall(208, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Gets or sets the shading (background color) for fields.
	 * Type: WdFieldShading
	 */
	@Override
	public int getFieldShading() throws ComJniException
	{
		Variant v[] = { new Variant(0, (short) 3, true) };
		vtblCall(212, v, View.IID);
		int rtn = v[0].toInt();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Gets or sets the shading (background color) for fields.
	 * Type: WdFieldShading
	 */
	@Override
	public void setFieldShading(int rtn) throws ComJniException
	{
		// No range check is made here. Any int reaches the call unchanged as a VT_I4 value.
		Variant v[] = { new Variant(rtn, (short) 3, false) };
		vtblCall(216, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Returns True if animation is showing.
	 * Type: Boolean
	 */
	@Override
	public boolean getShowAnimation() throws ComJniException
	{
		Variant v[] = { new Variant(false, true) };
		vtblCall(220, v, View.IID);
		boolean rtn = v[0].getBoolean();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Sets whether animation is showing.
	 * Type: Boolean
	 */
	@Override
	public void setShowAnimation(boolean rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, false) };
		vtblCall(224, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Gets or sets a Boolean that indicates whether table gridlines are displayed.
	 * Type: Boolean
	 */
	@Override
	public boolean getTableGridlines() throws ComJniException
	{
		Variant v[] = { new Variant(false, true) };
		vtblCall(228, v, View.IID);
		boolean rtn = v[0].getBoolean();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Gets or sets a Boolean that indicates whether table gridlines are displayed.
	 * Type: Boolean
	 */
	@Override
	public void setTableGridlines(boolean rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, false) };
		vtblCall(232, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Gets or sets the font size threshold used for enlarging fonts.
	 * Type: Long
	 */
	@Override
	public int getEnlargeFontsLessThan() throws ComJniException
	{
		Variant v[] = { new Variant(0, (short) 3, true) };
		vtblCall(236, v, View.IID);
		int rtn = v[0].getInt();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Gets or sets the font size threshold used for enlarging fonts.
	 * Type: Long
	 */
	@Override
	public void setEnlargeFontsLessThan(int rtn) throws ComJniException
	{
		// The threshold is sent unchanged as a 32-bit VT_I4 value, and no bounds are enforced
		// here.
		Variant v[] = { new Variant(rtn, (short) 3, false) };
		vtblCall(240, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Returns or sets a Boolean value specifying if the main text layer is
	 * visible or hidden.
	 * Type: Boolean
	 */
	@Override
	public boolean getShowMainTextLayer() throws ComJniException
	{
		Variant v[] = { new Variant(false, true) };
		vtblCall(244, v, View.IID);
		boolean rtn = v[0].getBoolean();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Returns or sets a Boolean value specifying if the main text layer is
	 * visible or hidden.
	 * Type: Boolean
	 */
	@Override
	public void setShowMainTextLayer(boolean rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, false) };
		vtblCall(248, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Returns or sets the document element displayed in print layout view.
	 * Type: WdSeekView
	 */
	@Override
	public int getSeekView() throws ComJniException
	{
		Variant v[] = { new Variant(0, (short) 3, true) };
		vtblCall(252, v, View.IID);
		int rtn = v[0].toInt();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Returns or sets the document element displayed in print layout view.
	 * Type: WdSeekView
	 */
	@Override
	public void setSeekView(int rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, (short) 3, false) };
		vtblCall(256, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Gets or sets the type of special window pane that is open for this view.
	 * Type: WdSpecialPane
	 */
	@Override
	public int getSplitSpecial() throws ComJniException
	{
		// The pane type comes back as a VT_I4 value and is returned as a plain int.
		Variant v[] = { new Variant(0, (short) 3, true) };
		vtblCall(260, v, View.IID);
		int rtn = v[0].toInt();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Gets or sets the type of special window pane that is open for this view.
	 * Type: WdSpecialPane
	 */
	@Override
	public void setSplitSpecial(int rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, (short) 3, false) };
		vtblCall(264, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Returns or sets the type of window you want to scroll when scrolling through the document with keyboard shortcuts, such as the Page Up key.
	 * Type: WdBrowseWindow
	 */
	@Override
	public int getBrowseToWindow() throws ComJniException
	{
		Variant v[] = { new Variant(0, (short) 3, true) };
		vtblCall(268, v, View.IID);
		int rtn = v[0].getInt();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Returns or sets the type of window you want to scroll when scrolling through the document with keyboard shortcuts, such as the Page Up key.
	 * Type: WdBrowseWindow
	 */
	@Override
	public void setBrowseToWindow(int rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, (short) 3, false) };
		vtblCall(272, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Returns or sets a Boolean value that indicates whether optional page breaks are displayed.
	 * Type: Boolean
	 */
	@Override
	public boolean getShowOptionalBreaks() throws ComJniException
	{
		Variant v[] = { new Variant(false, true) };
		vtblCall(276, v, View.IID);
		boolean rtn = v[0].getBoolean();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Returns or sets a Boolean value that indicates whether optional page breaks are displayed.
	 * Type: Boolean
	 */
	@Override
	public void setShowOptionalBreaks(boolean rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, false) };
		vtblCall(280, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Collapses the outline to the previous heading level.
	 */
	@Override
	public void collapseOutline() throws ComJniException
	{
		// Shares call number 284 with collapseOutline(Variant[]). This form sends the library's
		// "no parameter" marker in place of a level.
		Variant v[] = { new Variant(Variant.createNoParam(), true) };
		vtblCall(284, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	/**
	 * Collapses the outline to the specified heading level.
	 */
	@Override
	public void collapseOutline(Variant Level[]) throws ComJniException
	{
		// Level is an in/out slot. Only Level[0] is sent, and after the call it is replaced with
		// what the call left in the Variant. A null array sends an empty type 12 (VT_VARIANT)
		// Variant instead, and nothing is written back.
		Variant v[] = {
			(Level == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(Level[0], true)
			};
		vtblCall(284, v, View.IID);
		// Skipped for a null array, since there is no caller slot to write into. Any elements past
		// Level[0] are never read or written.
		if(Level != null)
			Level[0] = v[0].getVariant();
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Expands the outline to the next heading level.
	 */
	@Override
	public void expandOutline() throws ComJniException
	{
		// Shares call number 288 with expandOutline(Variant[]), sending the "no parameter" marker
		// in place of a level.
		Variant v[] = { new Variant(Variant.createNoParam(), true) };
		vtblCall(288, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	/**
	 * Expands the outline to the specified heading level.
	 */
	@Override
	public void expandOutline(Variant Level[]) throws ComJniException
	{
		// Same in/out contract as collapseOutline. Level[0] goes in and is overwritten with the
		// value left after the call. A null array sends an empty type 12 (VT_VARIANT) Variant and
		// writes nothing back.
		Variant v[] = {
			(Level == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(Level[0], true)
			};
		vtblCall(288, v, View.IID);
		if(Level != null)
			Level[0] = v[0].getVariant();
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Shows all heading levels in an outlined document.
	 */
	@Override
	public void showAllHeadings() throws ComJniException
	{
		// The method takes no arguments, so the array is empty and the release loop below does
		// nothing.
		Variant v[] = { };
		vtblCall(292, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Shows the heading levels in an outlined document up to the specified level.
	 */
	@Override
	public void showHeading(int Level) throws ComJniException
	{
		// The level is sent by value as a VT_I4 Variant, with the flag false. No range check is
		// made here.
		Variant v[] = { new Variant(Level, (short) 3, false) };
		vtblCall(296, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Moves the selection from the main text layer to the previous header or footer.
	 */
	@Override
	public void previousHeaderFooter() throws ComJniException
	{
		// No arguments, so the array is empty. Call numbers 300 and 304 belong to the
		// previous/next pair in that order.
		Variant v[] = { };
		vtblCall(300, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Moves the selection from the main text layer to the next header or footer.
	 */
	@Override
	public void nextHeaderFooter() throws ComJniException
	{
		Variant v[] = { };
		vtblCall(304, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Returns or sets a Boolean value that indicates whether page boundaries are displayed.
	 * Type: Boolean
	 */
	@Override
	public boolean getDisplayPageBoundaries() throws ComJniException
	{
		Variant v[] = { new Variant(false, true) };
		vtblCall(308, v, View.IID);
		boolean rtn = v[0].getBoolean();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Returns or sets a Boolean value that indicates whether page boundaries are displayed.
	 * Type: Boolean
	 */
	@Override
	public void setDisplayPageBoundaries(boolean rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, false) };
		vtblCall(312, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Returns or sets a Boolean value that indicates whether smart tags are displayed.
	 * Type: Boolean
	 */
	@Override
	public boolean getDisplaySmartTags() throws ComJniException
	{
		Variant v[] = { new Variant(false, true) };
		vtblCall(316, v, View.IID);
		boolean rtn = v[0].getBoolean();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Returns or sets a Boolean value that indicates whether smart tags are displayed.
	 * Type: Boolean
	 */
	@Override
	public void setDisplaySmartTags(boolean rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, false) };
		vtblCall(320, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Gets or sets a Boolean value that indicates whether revisions and comments are displayed.
	 * Type: Boolean
	 */
	@Override
	public boolean getShowRevisionsAndComments() throws ComJniException
	{
		Variant v[] = { new Variant(false, true) };
		vtblCall(324, v, View.IID);
		boolean rtn = v[0].getBoolean();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Gets or sets a Boolean value that indicates whether revisions and comments are displayed.
	 * Type: Boolean
	 */
	@Override
	public void setShowRevisionsAndComments(boolean rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, false) };
		vtblCall(328, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Gets or sets a Boolean value that indicates whether comments are displayed.
	 * Type: Boolean
	 */
	@Override
	public boolean getShowComments() throws ComJniException
	{
		Variant v[] = { new Variant(false, true) };
		vtblCall(332, v, View.IID);
		boolean rtn = v[0].getBoolean();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Gets or sets a Boolean value that indicates whether comments are displayed.
	 * Type: Boolean
	 */
	@Override
	public void setShowComments(boolean rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, false) };
		vtblCall(336, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Gets or sets a Boolean value that indicates whether inserted and deleted text is displayed.
	 * Type: Boolean
	 */
	@Override
	public boolean getShowInsertionsAndDeletions() throws ComJniException
	{
		Variant v[] = { new Variant(false, true) };
		vtblCall(340, v, View.IID);
		boolean rtn = v[0].getBoolean();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Gets or sets a Boolean value that indicates whether inserted and deleted text is displayed.
	 * Type: Boolean
	 */
	@Override
	public void setShowInsertionsAndDeletions(boolean rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, false) };
		vtblCall(344, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Gets or sets a Boolean value that indicates whether formatting changes are displayed.
	 * Type: Boolean
	 */
	@Override
	public boolean getShowFormatChanges() throws ComJniException
	{
		Variant v[] = { new Variant(false, true) };
		vtblCall(348, v, View.IID);
		boolean rtn = v[0].getBoolean();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Gets or sets a Boolean value that indicates whether formatting changes are displayed.
	 * Type: Boolean
	 */
	@Override
	public void setShowFormatChanges(boolean rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, false) };
		vtblCall(352, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Returns or sets the revisions view of a document.
	 * Type: WdRevisionsView
	 */
	@Override
	public int getRevisionsView() throws ComJniException
	{
		Variant v[] = { new Variant(0, (short) 3, true) };
		vtblCall(356, v, View.IID);
		int rtn = v[0].toInt();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Returns or sets the revisions view of a document.
	 * Type: WdRevisionsView
	 */
	@Override
	public void setRevisionsView(int rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, (short) 3, false) };
		vtblCall(360, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Returns or sets whether changes are currently displayed in a document, and specifies how changes are tracked.
	 * Type: WdRevisionsMode
	 */
	@Override
	public int getRevisionsMode() throws ComJniException
	{
		// The mode comes back as a VT_I4 value and is returned as a plain int. No check against
		// the enumeration is made here.
		Variant v[] = { new Variant(0, (short) 3, true) };
		vtblCall(364, v, View.IID);
		int rtn = v[0].toInt();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Returns or sets whether changes are currently displayed in a document, and specifies how changes are tracked.
	 * Type: WdRevisionsMode
	 */
	@Override
	public void setRevisionsMode(int rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, (short) 3, false) };
		vtblCall(368, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Returns or sets the width of the balloon display area that holds the text for inserted comments, deleted text, and formatting changes.
	 * Type: Single
	 */
	@Override
	public float getRevisionsBalloonWidth() throws ComJniException
	{
		// Single-precision slot, read back through getFloat after the call.
		Variant v[] = { new Variant(0.0f, true) };
		vtblCall(372, v, View.IID);
		float rtn = v[0].getFloat();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Returns or sets the width of the balloon display area that holds the text for inserted comments, deleted text, and formatting changes.
	 * Type: Single
	 */
	@Override
	public void setRevisionsBalloonWidth(float rtn) throws ComJniException
	{
		// The float is sent as given. No range or NaN check is made here.
		Variant v[] = { new Variant(rtn, false) };
		vtblCall(376, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Returns or sets whether the balloon display width for inserted comments, deleted text, and formatting changes is set as a percentage of the active window or in fixed units.
	 * Type: WdRevisionsBalloonWidthType
	 */
	@Override
	public int getRevisionsBalloonWidthType() throws ComJniException
	{
		Variant v[] = { new Variant(0, (short) 3, true) };
		vtblCall(380, v, View.IID);
		int rtn = v[0].toInt();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Returns or sets whether the balloon display width for inserted comments, deleted text, and formatting changes is set as a percentage of the active window or in fixed units.
	 * Type: WdRevisionsBalloonWidthType
	 */
	@Override
	public void setRevisionsBalloonWidthType(int rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, (short) 3, false) };
		vtblCall(384, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Returns or sets whether balloons are displayed on the left or right of the page when changes are tracked in a document in Print Layout view.
	 * Type: WdRevisionsBalloonMargin
	 */
	@Override
	public int getRevisionsBalloonSide() throws ComJniException
	{
		Variant v[] = { new Variant(0, (short) 3, true) };
		vtblCall(388, v, View.IID);
		int rtn = v[0].toInt();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Returns or sets whether balloons are displayed on the left or right of the page when changes are tracked in a document in Print Layout view.
	 * Type: WdRevisionsBalloonMargin
	 */
	@Override
	public void setRevisionsBalloonSide(int rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, (short) 3, false) };
		vtblCall(392, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

	
	/**
	 * Returns a Reviewers collection representing all of the reviewers of the document.
	 * Read-only.
	 * Type: jcw.Word.Reviewers
	 */
	@Override
	public Reviewers getReviewers() throws ComJniException
	{
		Reviewers reviewers = null;
		// The typed null local picks the Variant overload for Reviewers.
		Variant v[] = { new Variant(reviewers, true) };
		vtblCall(396, v, View.IID);
		// Built from the pointer taken out of the Variant, before the release loop, as in
		// getApplication and getZoom.
		Reviewers rtn = ReviewersJCW.getReviewersFromComPtr(v[0].detachUnknownPtr(), false);
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Returns or sets a Boolean value that indicates whether a line is displayed between text and a balloon.
	 * Type: Boolean
	 */
	@Override
	public boolean getRevisionsBalloonShowConnectingLines() throws ComJniException
	{
		Variant v[] = { new Variant(false, true) };
		vtblCall(400, v, View.IID);
		boolean rtn = v[0].getBoolean();
		for(int i = 0; i < v.length; i++)
			v[i].release();
		return rtn;
	}

	
	/**
	 * Returns or sets a Boolean value that indicates whether a line is displayed between text and a balloon.
	 * Type: Boolean
	 */
	@Override
	public void setRevisionsBalloonShowConnectingLines(boolean rtn) throws ComJniException
	{
		Variant v[] = { new Variant(rtn, false) };
		vtblCall(404, v, View.IID);
		for(int i = 0; i < v.length; i++)
			v[i].release();
	}

}
