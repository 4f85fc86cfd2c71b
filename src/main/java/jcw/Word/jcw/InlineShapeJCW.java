package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Office.Script;
import jcw.Office.jcw.ScriptJCW;
import jcw.Word.Application;
import jcw.Word.Borders;
import jcw.Word.Field;
import jcw.Word.FillFormat;
import jcw.Word.HorizontalLineFormat;
import jcw.Word.Hyperlink;
import jcw.Word.InlineShape;
import jcw.Word.LineFormat;
import jcw.Word.LinkFormat;
import jcw.Word.OLEFormat;
import jcw.Word.PictureFormat;
import jcw.Word.Range;
import jcw.Word.Shape;
import jcw.Word.TextEffectFormat;

/**
 * Represents a single inline shape. An InlineShape object is a character in
 * the document text.
 */
public class InlineShapeJCW extends IDispatchJCW implements InlineShape, IDispatch {
	public static InlineShape getInlineShapeFromComPtr(int ptr, boolean fAddRef) throws ComJniException {
		// A zero pointer gives null instead of a wrapper, so callers must check the result.
		return (ptr == 0) ? null : new InlineShapeJCW(ptr, fAddRef);
	}

	public static InlineShape getInlineShapeFromComPtr(int ptr) throws ComJniException {
		return (ptr == 0) ? null : new InlineShapeJCW(ptr);
	}

	public static InlineShape getInlineShapeFromUnknown(IUnknown unk) throws ComJniException {
		// A null IUnknown gives null.
		return (unk == null) ? null : new InlineShapeJCW(unk);
	}

	public static InlineShape convertComPtrToInlineShape(int ptr, boolean fAddRef) throws ComJniException {
		// The caller's fAddRef is passed as the third constructor argument and reaches the
		// superclass as its last flag. The constructor's second argument is not forwarded.
		return (ptr == 0) ? null : new InlineShapeJCW(ptr, true, fAddRef);
	}

	/**
	 * This form passes no IID to the superclass, unlike the single-argument form, which binds to
	 * InlineShape.IID.
	 */
	protected InlineShapeJCW(int ptr, boolean fAddRef) throws ComJniException {
		super(ptr, fAddRef);
	}

	protected InlineShapeJCW(int ptr) throws ComJniException {
		super(ptr, InlineShape.IID);
	}

	protected InlineShapeJCW(int ptr, Guid riid) throws ComJniException {
		super(ptr, riid);
	}

	protected InlineShapeJCW(IUnknown unk) throws ComJniException {
		super(unk, InlineShape.IID);
	}

	protected InlineShapeJCW(IUnknown unk, Guid riid) throws ComJniException {
		super(unk, riid);
	}

	protected InlineShapeJCW(int ptr, boolean fAddRef, boolean fDummy) throws ComJniException {
		super(ptr, InlineShape.IID, fDummy);
	}

	protected InlineShapeJCW(int ptr, Guid riid, boolean fDummy) throws ComJniException {
		super(ptr, riid, fDummy);
	}

	/**
	 * Returns the top-level Application object.
	 */
	@Override
	public Application getApplication() throws ComJniException {
		Application application = null;
		// The true flag marks the slot as the output that receives the returned interface. It
		// starts empty.
		Variant[] vaResult = {new Variant(application, true)};
		// Vtable offsets are in bytes, four per slot. 28 is slot 7, the first slot after the three
		// IUnknown and four IDispatch methods. Each later member sits four bytes further on, so
		// the offsets must follow the interface's declaration order exactly.
		vtblCall(28, vaResult, InlineShape.IID);
		// The pointer is detached before the release loop so that releasing the result variant
		// does not drop the reference the wrapper now holds. For the same reason the wrapper is
		// built with fAddRef false. A zero pointer yields null.
		int comPtr = vaResult[0].detachUnknownPtr();
		application = Application.getApplicationFromComPtr(comPtr, false);
		// Every slot in the array is released after the call, including one whose pointer was
		// already detached or whose value was already read.
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return application;
	}

	/**
	 * Returns a 32-bit integer that indicates the application in which the
	 * object was created. Read-only.
	 */
	@Override
	public int getCreator() throws ComJniException {
		int creator;
		// Type code 3 is VT_I4, a 32-bit signed integer. The initial 0 is overwritten by the call.
		Variant[] vaResult = {new Variant(0, (short) 3, true)};
		vtblCall(32, vaResult, InlineShape.IID);
		creator = vaResult[0].getInt();
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return creator;
	}

	/**
	 * Returns the parent object of the specified object. Read-only.
	 */
	@Override
	public IDispatch getParent() throws ComJniException {
		IDispatch parent = null;
		Variant[] vaResult = {new Variant(parent, true)};
		vtblCall(36, vaResult, InlineShape.IID);
		int comPtr = vaResult[0].detachUnknownPtr();
		parent = IDispatchJCW.getIDispatchFromComPtr(comPtr, false);
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return parent;
	}

	/**
	 * Returns the Borders object for the specified inline shape. Read-only.
	 */
	@Override
	public Borders getBorders() throws ComJniException {
		Borders borders = null;
		Variant[] vaResult = {new Variant(borders, true)};
		vtblCall(40, vaResult, InlineShape.IID);
		int comPtr = vaResult[0].detachUnknownPtr();
		borders = BordersJCW.getBordersFromComPtr(comPtr, false);
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return borders;
	}

	@Override
	public void setBorders(Borders pRetVal) throws ComJniException {
		// The false flag passes the value in, and nothing is read back from the slot after the
		// call.
		Variant[] vaResult = {new Variant(pRetVal, false)};
		vtblCall(44, vaResult, InlineShape.IID);
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
	}

	/**
	 * Returns a Range object that represents the specified inline shape.
	 * Read-only.
	 */
	@Override
	public Range getRange() throws ComJniException {
		Range range = null;
		Variant[] vaResult = {new Variant(range, true)};
		vtblCall(48, vaResult, InlineShape.IID);
		int comPtr = vaResult[0].detachUnknownPtr();
		range = RangeJCW.getRangeFromComPtr(comPtr, false);
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return range;
	}

	/**
	 * Returns a LinkFormat object for the OLE link object. Read-only.
	 */
	@Override
	public LinkFormat getLinkFormat() throws ComJniException {
		LinkFormat linkFormat = null;
		Variant[] vaResult = {new Variant(linkFormat, true)};
		vtblCall(52, vaResult, InlineShape.IID);
		int comPtr = vaResult[0].detachUnknownPtr();
		linkFormat = LinkFormatJCW.getLinkFormatFromComPtr(comPtr, false);
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return linkFormat;
	}

	/**
	 * Returns a Field object that represents the embedded field. Read-only.
	 */
	@Override
	public Field getField() throws ComJniException {
		Field field = null;
		Variant[] vaResult = {new Variant(field, true)};
		vtblCall(56, vaResult, InlineShape.IID);
		int comPtr = vaResult[0].detachUnknownPtr();
		field = FieldJCW.getFieldFromComPtr(comPtr, false);
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return field;
	}

	/**
	 * Gets an OLEFormat object that represents the properties and methods for
	 * the specified OLE object. This property applies only to InlineShape
	 * objects that represent OLE objects (that is, where Type is
	 * InlineShapeOLEObject or InlineShapeOLEControlObject ).Read-only.
	 */
	@Override
	public OLEFormat getOLEFormat() throws ComJniException {
		OLEFormat oLEFormat = null;
		Variant[] vaResult = {new Variant(oLEFormat, true)};
		vtblCall(60, vaResult, InlineShape.IID);
		int comPtr = vaResult[0].detachUnknownPtr();
		oLEFormat = OLEFormatJCW.getOLEFormatFromComPtr(comPtr, false);
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return oLEFormat;
	}

	/**
	 * Returns the inline shape type. Read-only.
	 */
	@Override
	public int getType() throws ComJniException {
		int type;
		Variant[] vaResult = {new Variant(0, (short) 3, true)};
		vtblCall(64, vaResult, InlineShape.IID);
		// Read with toInt, whereas getCreator uses getInt. The numeric type code is returned
		// unchanged.
		type = vaResult[0].toInt();
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return type;
	}

	/**
	 * Returns a Hyperlink object associated with the object. Read-only.
	 */
	@Override
	public Hyperlink getHyperlink() throws ComJniException {
		Hyperlink hyperlink = null;
		Variant[] vaResult = {new Variant(hyperlink, true)};
		vtblCall(68, vaResult, InlineShape.IID);
		int comPtr = vaResult[0].detachUnknownPtr();
		hyperlink = HyperlinkJCW.getHyperlinkFromComPtr(comPtr, false);
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return hyperlink;
	}

	/**
	 * Returns or sets the height, in points, of the specified inline shape.
	 */
	@Override
	public float getHeight() throws ComJniException {
		float height;
		// The result slot is a single-precision float, matching the float return type.
		Variant[] vaResult = {new Variant(0.0f, true)};
		vtblCall(72, vaResult, InlineShape.IID);
		height = vaResult[0].getFloat();
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return height;
	}

	@Override
	public void setHeight(float pRetVal) throws ComJniException {
		Variant[] vaResult = {new Variant(pRetVal, false)};
		// A setter's offset is its getter's plus four, for example 72 for getHeight and 76 for
		// setHeight. Inserting a member between them would shift both.
		vtblCall(76, vaResult, InlineShape.IID);
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
	}

	/**
	 * Returns or sets the width, in points, of the specified inline shape.
	 */
	@Override
	public float getWidth() throws ComJniException {
		float width;
		Variant[] vaResult = {new Variant(0.0f, true)};
		vtblCall(80, vaResult, InlineShape.IID);
		width = vaResult[0].getFloat();
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return width;
	}

	@Override
	public void setWidth(float pRetVal) throws ComJniException {
		Variant[] vaResult = {new Variant(pRetVal, false)};
		vtblCall(84, vaResult, InlineShape.IID);
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
	}

	/**
	 * Returns or sets the amount to scale the height of the specified inline
	 * shape.
	 */
	@Override
	public float getScaleHeight() throws ComJniException {
		float scaleHeight;
		Variant[] vaResult = {new Variant(0.0f, true)};
		vtblCall(88, vaResult, InlineShape.IID);
		scaleHeight = vaResult[0].getFloat();
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return scaleHeight;
	}

	@Override
	public void setScaleHeight(float pRetVal) throws ComJniException {
		Variant[] vaResult = {new Variant(pRetVal, false)};
		vtblCall(92, vaResult, InlineShape.IID);
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
	}

	/**
	 * Returns or sets the amount to scale the width of the specified inline
	 * shape.
	 */
	@Override
	public float getScaleWidth() throws ComJniException {
		float scaleWidth;
		Variant[] vaResult = {new Variant(0.0f, true)};
		vtblCall(96, vaResult, InlineShape.IID);
		scaleWidth = vaResult[0].getFloat();
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return scaleWidth;
	}

	@Override
	public void setScaleWidth(float pRetVal) throws ComJniException {
		Variant[] vaResult = {new Variant(pRetVal, false)};
		vtblCall(100, vaResult, InlineShape.IID);
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
	}

	/**
	 * Determines whether the aspect ratio (the height to width ratio) for the
	 * specified inline shape is locked. True indicates that the aspect ratio
	 * is locked and the specified shape remains in proportion as it's resized;
	 * False indicates that the shape's height and width can be sized
	 * independently.
	 */
	@Override
	public int getLockAspectRatio() throws ComJniException {
		int lockAspectRatio;
		// The lock state comes back as a 32-bit integer rather than a boolean, so callers compare
		// it against numeric values.
		Variant[] vaResult = {new Variant(0, (short) 3, true)};
		vtblCall(104, vaResult, InlineShape.IID);
		lockAspectRatio = vaResult[0].toInt();
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return lockAspectRatio;
	}

	@Override
	public void setLockAspectRatio(int pRetVal) throws ComJniException {
		// The value is sent as VT_I4 unchanged, and no range is checked here.
		Variant[] vaResult = {new Variant(pRetVal, (short) 3, false)};
		vtblCall(108, vaResult, InlineShape.IID);
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
	}

	/**
	 * Returns a LineFormat object that contains line formatting properties for
	 * the inline shape. Read-only.
	 */
	@Override
	public LineFormat getLine() throws ComJniException {
		LineFormat line = null;
		Variant[] vaResult = {new Variant(line, true)};
		vtblCall(112, vaResult, InlineShape.IID);
		int comPtr = vaResult[0].detachUnknownPtr();
		line = LineFormatJCW.getLineFormatFromComPtr(comPtr, false);
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return line;
	}

	/**
	 * Returns a FillFormat object that contains fill formatting properties for
	 * the inline shape. Read-only.
	 */
	@Override
	public FillFormat getFill() throws ComJniException {
		FillFormat fill = null;
		Variant[] vaResult = {new Variant(fill, true)};
		vtblCall(116, vaResult, InlineShape.IID);
		int comPtr = vaResult[0].detachUnknownPtr();
		fill = FillFormatJCW.getFillFormatFromComPtr(comPtr, false);
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return fill;
	}

	/**
	 * Returns a PictureFormat object that contains picture formatting
	 * properties for the specified inline shape. Read-only.
	 */
	@Override
	public PictureFormat getPictureFormat() throws ComJniException {
		PictureFormat pictureFormat = null;
		Variant[] vaResult = {new Variant(pictureFormat, true)};
		vtblCall(120, vaResult, InlineShape.IID);
		int comPtr = vaResult[0].detachUnknownPtr();
		pictureFormat = PictureFormatJCW.getPictureFormatFromComPtr(comPtr, false);
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return pictureFormat;
	}

	@Override
	public void setPictureFormat(PictureFormat pRetVal) throws ComJniException {
		Variant[] vaResult = {new Variant(pRetVal, false)};
		vtblCall(124, vaResult, InlineShape.IID);
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
	}

	/**
	 * Activates the specified object.
	 */
	@Override
	public void activate() throws ComJniException {
		// There are no arguments and no result, so the array is empty and the release loop does
		// nothing.
		Variant[] vaResult = {};
		vtblCall(128, vaResult, InlineShape.IID);
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
	}

	/**
	 * Restores an inline shape to its original size. To be used as a method of
	 * an InlineShape object.
	 */
	@Override
	public void reset() throws ComJniException {
		Variant[] vaResult = {};
		vtblCall(132, vaResult, InlineShape.IID);
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
	}

	/**
	 * Deletes the specified object.
	 */
	@Override
	public void delete() throws ComJniException {
		Variant[] vaResult = {};
		vtblCall(136, vaResult, InlineShape.IID);
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
	}

	/**
	 * Selects the specified object.
	 */
	@Override
	public void select() throws ComJniException {
		Variant[] vaResult = {};
		vtblCall(140, vaResult, InlineShape.IID);
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
	}

	/**
	 * Converts the specified InlineShape object to a Shape object.
	 */
	@Override
	public Shape convertToShape() throws ComJniException {
		Shape shape = null;
		Variant[] vaResult = {new Variant(shape, true)};
		vtblCall(144, vaResult, InlineShape.IID);
		// The returned Shape is a new wrapper over the pointer from the call. A zero pointer
		// yields null.
		int comPtr = vaResult[0].detachUnknownPtr();
		shape = ShapeJCW.getShapeFromComPtr(comPtr, false);
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return shape;
	}

	/**
	 * Returns a HorizontalLineFormat object representing the formatting
	 * attributes of a horizontal line.
	 */
	@Override
	public HorizontalLineFormat getHorizontalLineFormat() throws ComJniException {
		HorizontalLineFormat horizontalLineFormat = null;
		Variant[] vaResult = {new Variant(horizontalLineFormat, true)};
		vtblCall(148, vaResult, InlineShape.IID);
		int comPtr = vaResult[0].detachUnknownPtr();
		horizontalLineFormat = HorizontalLineFormatJCW.getHorizontalLineFormatFromComPtr(comPtr, false);
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return horizontalLineFormat;
	}

	/**
	 * Returns a Script object representing a user script in an HTML document.
	 */
	@Override
	public Script getScript() throws ComJniException {
		Script script = null;
		Variant[] vaResult = {new Variant(script, true)};
		vtblCall(152, vaResult, InlineShape.IID);
		int comPtr = vaResult[0].detachUnknownPtr();
		script = ScriptJCW.getScriptFromComPtr(comPtr, false);
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return script;
	}

	/**
	 * Returns the OWS anchor value of the inline shape. Read-only.
	 */
	@Override
	public int getOWSAnchor() throws ComJniException {
		int oWSAnchor;
		Variant[] vaResult = {new Variant(0, (short) 3, true)};
		vtblCall(156, vaResult, InlineShape.IID);
		// Read with getInt, like getCreator.
		oWSAnchor = vaResult[0].getInt();
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return oWSAnchor;
	}

	/**
	 * Returns a TextEffectFormat object that contains text effect formatting
	 * properties for the specified object.
	 */
	@Override
	public TextEffectFormat getTextEffect() throws ComJniException {
		TextEffectFormat textEffect = null;
		Variant[] vaResult = {new Variant(textEffect, true)};
		vtblCall(160, vaResult, InlineShape.IID);
		int comPtr = vaResult[0].detachUnknownPtr();
		textEffect = TextEffectFormatJCW.getTextEffectFormatFromComPtr(comPtr, false);
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return textEffect;
	}

	@Override
	public void setTextEffect(TextEffectFormat pRetVal) throws ComJniException {
		Variant[] vaResult = {new Variant(pRetVal, false)};
		vtblCall(164, vaResult, InlineShape.IID);
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
	}

	/**
	 * Returns or sets the descriptive text that will accompany a Web page when
	 * displayed in a Web browser that doesn't support graphics.
	 */
	@Override
	public String getAlternativeText() throws ComJniException {
		String alternativeText = null;
		// Type code 8 is VT_BSTR. The initial null only marks the slot as empty.
		Variant[] vaResult = {new Variant(alternativeText, (short) 8, true)};
		vtblCall(168, vaResult, InlineShape.IID);
		alternativeText = vaResult[0].getString();
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return alternativeText;
	}

	@Override
	public void setAlternativeText(String pRetVal) throws ComJniException {
		// The string goes in as VT_BSTR, and the slot is released with the array after the call.
		Variant[] vaResult = {new Variant(pRetVal, (short) 8, false)};
		vtblCall(172, vaResult, InlineShape.IID);
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
	}

	/**
	 * True if the list bullet is a picture bullet. Read-only.
	 */
	@Override
	public boolean getIsPictureBullet() throws ComJniException {
		boolean isPictureBullet;
		// The result slot is boolean, and getBoolean converts the returned value.
		Variant[] vaResult = {new Variant(false, true)};
		vtblCall(176, vaResult, InlineShape.IID);
		isPictureBullet = vaResult[0].getBoolean();
		for (int i=0; i<vaResult.length; i++)
			vaResult[i].release();
		return isPictureBullet;
	}
}
