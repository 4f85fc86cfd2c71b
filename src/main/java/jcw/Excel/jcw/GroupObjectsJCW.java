package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Border;
import jcw.Excel.Font;
import jcw.Excel.GroupObject;
import jcw.Excel.GroupObjects;
import jcw.Excel.Interior;
import jcw.Excel.ShapeRange;

/**
 * A collection of all the <b>GroupObject</b> objects on the specified sheet.
 * Each <b>GroupObject</b> represents a group of objects.
 */
public class GroupObjectsJCW extends IDispatchJCW implements GroupObjects,
		IDispatch {

	/**
	 * Returns the GroupObjects COM object that corresponds to the COM pointer
	 * passed in. If the pointer is 0, returns null.
	 * 
	 * @param pointer
	 *            The COM pointer.
	 * @param callUnknownRelease
	 *            Passed on to the IDispatchJCW constructor.
	 */
	public static GroupObjects getGroupObjectsFromComPtr(int pointer,
			boolean callUnknownRelease) throws ComJniException {
		// A zero pointer gives null instead of a wrapper. This overload reaches the constructor
		// that passes no interface id to the base class.
		return pointer == 0 ? null : new GroupObjectsJCW(pointer,
				callUnknownRelease);
	}

	/**
	 * Returns the GroupObjects COM object for the COM pointer, initialized
	 * with the IDispatch interface id. If the pointer is 0, returns null.
	 */
	public static GroupObjects getGroupObjectsFromComPtr(int pointer)
			throws ComJniException {
		// Same zero check, but the wrapper is bound to the IDispatch interface id.
		return pointer == 0 ? null : new GroupObjectsJCW(pointer);
	}

	/**
	 * Returns a GroupObjects object attached to the IUnknown passed in.
	 */
	public static GroupObjects getGroupObjectsFromUnknown(
			IUnknown unknown) throws ComJniException {
		// A null IUnknown maps to null rather than to a wrapper.
		return unknown == null ? null
				: new GroupObjectsJCW(unknown);
	}

	/**
	 * Converts a COM pointer to a GroupObjects object that uses the
	 * IDispatch interface id. If the pointer is 0, returns null.
	 * 
	 * @param pointer
	 *            The COM pointer.
	 * @param callUnknownRelease
	 *            True if IUnknown should be released when the object this wraps
	 *            is destroyed.
	 */
	public static GroupObjects convertComPtrToGroupObjects(
			int pointer, boolean callUnknownRelease)
			throws ComJniException {
		// Goes through the derived-class constructor, so the wrapper always uses the IDispatch
		// interface id. callUnknownRelease is handed on to the base class.
		return pointer == 0 ? null : new GroupObjectsJCW(pointer, true,
				callUnknownRelease);
	}

	/**
	 * This is the only constructor here that gives the base class no interface id.
	 */
	protected GroupObjectsJCW(int pointer, boolean callUnknownRelease)
			throws ComJniException {
		super(pointer, callUnknownRelease);
	}

	protected GroupObjectsJCW(int pointer) throws ComJniException {
		super(pointer, IDispatch.IID);
	}

	/**
	 * Wraps an existing IUnknown under the IDispatch interface id.
	 */
	protected GroupObjectsJCW(IUnknown unknown) throws ComJniException {
		super(unknown, IDispatch.IID);
	}

	/**
	 * Constructor for use by derived classes. This class is initialized with
	 * the IDispatch interface id.
	 */
	protected GroupObjectsJCW(int pointer, boolean derivedHandlesInit,
			boolean callUnknownRelease) throws ComJniException {
		super(pointer, IDispatch.IID, callUnknownRelease);
	}

	/**
	 * Constructor for use by derived classes. This class is initialized with
	 * the interface id passed in.
	 */
	protected GroupObjectsJCW(int pointer, Guid guid,
			boolean callUnknownRelease) throws ComJniException {
		super(pointer, guid, callUnknownRelease);
	}

	/**
	 * Returns the application.
	 */
	@Override
	public Application getApplication() throws ComJniException {
		// Every call in this class has the IDispatch shape invoke(member id, 1024, kind,
		// arguments, named arguments). Kind 1 calls a method, 2 reads a property and 4 writes one.
		// The object pointer is detached from the Variant before the Variant is released. The
		// reference then moves to the new wrapper, which is created with true so that it releases
		// the reference itself.
		Variant _result = invoke(148, 1024, 2, new Variant[0], null);
		Application _returnObject = Application
				.convertComPtrToApplication(_result.detachUnknownPtr(),
						true);
		_result.release();
		return _returnObject;
	}

	/**
	 * Returns a <b>long</b> indicating the application in which the specified
	 * object was created.
	 */
	@Override
	public int getCreator() throws ComJniException {
		Variant _result = invoke(149, 1024, 2, new Variant[0], null);
		int _returnObject = _result.toInt();
		_result.release();
		return _returnObject;
	}

	/**
	 * Returns the parent object of the specified object.
	 */
	@Override
	public IDispatch getParent() throws ComJniException {
		Variant _result = invoke(150, 1024, 2, new Variant[0], null);
		IDispatch _returnObject = IDispatchJCW
				.convertComPtrToIDispatch(_result.detachUnknownPtr(),
						true);
		_result.release();
		return _returnObject;
	}

	/**
	 * The result Variant goes back to the caller unreleased, so the caller owns it. The same holds
	 * for copy, cut, delete, select, sendToBack and every getter typed Variant. Methods that
	 * extract a value release the result themselves.
	 */
	@Override
	public Variant bringToFront() throws ComJniException {
		Variant _result = invoke(602, 1024, 1, new Variant[0], null);
		return _result;
	}

	@Override
	public Variant copy() throws ComJniException {
		Variant _result = invoke(551, 1024, 1, new Variant[0], null);
		return _result;
	}

	/**
	 * Copies the objects as a picture. Arguments are passed in reverse order.
	 */
	@Override
	public Variant copyPicture() throws ComJniException {
		// IDispatch takes arguments last-first. Slot 0 holds Format and slot 1 holds Appearance,
		// both sent as 4-byte integers (variant type 3). This overload fixes them at -4147 and 2.
		Variant[] _varArray = new Variant[] {
				new Variant(-4147, (short) 3, false),
				new Variant(2, (short) 3, false)
		};
		Variant _result = invoke(213, 1024, 1,
				_varArray, null);
		// Release all Variants in this array that need a release.
		_varArray[0].release();
		_varArray[1].release();
		return _result;
	}

	@Override
	public Variant copyPicture(int appearance) throws ComJniException {
		// Only Format stays fixed at -4147 in slot 0. The caller's appearance goes in slot 1.
		Variant[] _varArray = new Variant[] {
				new Variant(-4147, (short) 3, false),
				new Variant(appearance, (short) 3, false)
		};
		Variant _result = invoke(213, 1024, 1,
				_varArray, null);
		// Release all Variants in this array that need a release.
		_varArray[0].release();
		_varArray[1].release();
		return _result;
	}

	@Override
	public Variant copyPicture(int appearance, int format)
			throws ComJniException {
		// Format sits in slot 0 and appearance in slot 1, the reverse of the parameter list.
		// Swapping the slots would swap the arguments Excel receives.
		Variant[] _varArray = new Variant[] {
				new Variant(format, (short) 3,
						false),
				new Variant(appearance, (short) 3, false)
		};
		Variant _result = invoke(213, 1024, 1,
				_varArray, null);
		// Release all Variants in this array that need a release.
		_varArray[0].release();
		_varArray[1].release();
		return _result;
	}

	@Override
	public Variant cut() throws ComJniException {
		Variant _result = invoke(565, 1024, 1, new Variant[0], null);
		return _result;
	}

	@Override
	public Variant delete() throws ComJniException {
		Variant _result = invoke(117, 1024, 1, new Variant[0], null);
		return _result;
	}

	@Override
	public IDispatch duplicate() throws ComJniException {
		// Duplicate is called as a method. The pointer it returns moves into a new IDispatch
		// wrapper before the result is released.
		Variant _result = invoke(1039, 1024, 1, new Variant[0], null);
		IDispatch _returnObject = IDispatchJCW
				.convertComPtrToIDispatch(_result.detachUnknownPtr(),
						true);
		_result.release();
		return _returnObject;
	}

	/**
	 * True if a control is available for a user to use. False if a control is
	 * disabled (also known as "grayed-out").
	 */
	@Override
	public boolean getEnabled() throws ComJniException {
		Variant _result = invoke(600, 1024, 2, new Variant[0], null);
		boolean _returnObject = _result.getBoolean();
		_result.release();
		return _returnObject;
	}

	/**
	 * True if a control is available for a user to use. False if a control is
	 * disabled (also known as "grayed-out").
	 */
	@Override
	public void setEnabled(boolean _enabled) throws ComJniException {
		// Boolean writes build their own Variant, so that Variant is released after the call. The
		// setters that take a Variant pass the caller's object and release only the result.
		Variant[] _varArray = new Variant[] {
			new Variant(_enabled, false)
		};
		// IDispatch requires the value of a property write to be named with -3
		// (DISPID_PROPERTYPUT). The call may hand back no Variant, hence the null check.
		Variant _result = invoke(600, 1024, 4, _varArray, new int[] {-3});
		// Release all Variants in this array that need a release.
		_varArray[0].release();
		if (_result != null) {
			_result.release();
		}
	}

	/**
	 * Returns or sets the height of the specified object.
	 */
	@Override
	public double getHeight() throws ComJniException {
		Variant _result = invoke(123, 1024, 2, new Variant[0], null);
		double _returnObject = _result.getDouble();
		_result.release();
		return _returnObject;
	}

	/**
	 * Returns or sets the height of the specified object.
	 */
	@Override
	public void setHeight(double _height) throws ComJniException {
		// Variant type 5 sends the height as an 8-byte double. The left, top and width setters use
		// the same type.
		Variant[] _varArray = new Variant[] {
			new Variant(_height, (short) 5, false)
		};
		Variant _result = invoke(123, 1024, 4, _varArray, new int[] {-3});
		// Release all Variants in this array that need a release.
		_varArray[0].release();
		if (_result != null) {
			_result.release();
		}
	}

	/**
	 * Returns or sets the left position of the object.
	 */
	@Override
	public double getLeft() throws ComJniException {
		Variant _result = invoke(127, 1024, 2, new Variant[0], null);
		double _returnObject = _result.getDouble();
		_result.release();
		return _returnObject;
	}

	/**
	 * Returns or sets the left position of the object.
	 */
	@Override
	public void setLeft(double _left) throws ComJniException {
		Variant[] _varArray = new Variant[] {
			new Variant(_left, (short) 5, false)
		};
		Variant _result = invoke(127, 1024, 4, _varArray, new int[] {-3});
		// Release all Variants in this array that need a release.
		_varArray[0].release();
		if (_result != null) {
			_result.release();
		}
	}

	/**
	 * True if the object is locked.
	 */
	@Override
	public boolean getLocked() throws ComJniException {
		Variant _result = invoke(269, 1024, 2, new Variant[0], null);
		boolean _returnObject = _result.getBoolean();
		_result.release();
		return _returnObject;
	}

	/**
	 * True if the object is locked.
	 */
	@Override
	public void setLocked(boolean _locked) throws ComJniException {
		Variant[] _varArray = new Variant[] {
			new Variant(_locked, false)
		};
		Variant _result = invoke(269, 1024, 4, _varArray, new int[] {-3});
		// Release all Variants in this array that need a release.
		_varArray[0].release();
		if (_result != null) {
			_result.release();
		}
	}

	/**
	 * Returns or sets the name of the macro that will be run when the object is
	 * clicked.
	 */
	@Override
	public String getOnAction() throws ComJniException {
		Variant _result = invoke(596, 1024, 2, new Variant[0], null);
		String _returnObject = _result.getString();
		_result.release();
		return _returnObject;
	}

	/**
	 * Returns or sets the name of the macro that will be run when the object
	 * is clicked.
	 */
	@Override
	public void setOnAction(String _action) throws ComJniException {
		// Variant type 8 sends the macro name as a COM string (BSTR).
		Variant[] _varArray = new Variant[] {
			new Variant(_action, (short) 8, false)
		};
		Variant _result = invoke(596, 1024, 4, _varArray, new int[] {-3});
		// Release all Variants in this array that need a release.
		_varArray[0].release();
		if (_result != null) {
			_result.release();
		}
	}

	/**
	 * Specifies the way the object is attached to the underlying cells.
	 */
	@Override
	public Variant getPlacement() throws ComJniException {
		Variant _result = invoke(617, 1024, 2, new Variant[0], null);
		return _result;
	}

	/**
	 * Specifies the way the object is attached to the underlying cells.
	 */
	@Override
	public void setPlacement(Variant _placement) throws ComJniException {
		// The caller's Variant is passed directly and never released here, so the caller keeps
		// ownership of it.
		Variant _result = invoke(617, 1024, 4, new Variant[] {_placement}, new int[] {-3});
		if (_result != null) {
			_result.release();
		}
	}

	/**
	 * True if the object is printed when the sheet is printed.
	 */
	@Override
	public boolean getPrintObject() throws ComJniException {
		Variant _result = invoke(618, 1024, 2, new Variant[0], null);
		boolean _returnObject = _result.getBoolean();
		_result.release();
		return _returnObject;
	}

	/**
	 * True if the object is printed when the sheet is printed.
	 */
	@Override
	public void setPrintObject(boolean _printObject) throws ComJniException {
		Variant[] _varArray = new Variant[] {
			new Variant(_printObject, false)
		};
		Variant _result = invoke(618, 1024, 4, _varArray, new int[] {-3});
		// Release all Variants in this array that need a release.
		_varArray[0].release();
		if (_result != null) {
			_result.release();
		}
	}

	@Override
	public Variant select() throws ComJniException {
		// Replace is omitted by passing a no-parameter Variant. This method created that Variant
		// and so releases it.
		Variant _noParam = Variant.createNoParam();
		Variant[] _varArray = new Variant[] {
				_noParam
		};
		Variant _result = invoke(235, 1024, 1,
				_varArray, null);
		// Release all Variants in this array that need a release.
		_varArray[0].release();
		return _result;
	}

	@Override
	public Variant select(Variant replace) throws ComJniException {
		// The caller's Replace Variant is passed directly and stays owned by the caller.
		Variant _result = invoke(235, 1024, 1,
				new Variant[] { replace }, null);
		return _result;
	}

	@Override
	public Variant sendToBack() throws ComJniException {
		Variant _result = invoke(605, 1024, 1, new Variant[0], null);
		return _result;
	}

	/**
	 * Returns or sets the top position of the object.
	 */
	@Override
	public double getTop() throws ComJniException {
		Variant _result = invoke(126, 1024, 2, new Variant[0], null);
		double _returnObject = _result.getDouble();
		_result.release();
		return _returnObject;
	}

	/**
	 * Returns or sets the top position of the object.
	 */
	@Override
	public void setTop(double _top) throws ComJniException {
		Variant[] _varArray = new Variant[] {
			new Variant(_top, (short) 5, false)
		};
		Variant _result = invoke(126, 1024, 4, _varArray, new int[] {-3});
		// Release all Variants in this array that need a release.
		_varArray[0].release();
		if (_result != null) {
			_result.release();
		}
	}

	/**
	 * True if the object is visible.
	 */
	@Override
	public boolean getVisible() throws ComJniException {
		Variant _result = invoke(558, 1024, 2, new Variant[0], null);
		boolean _returnObject = _result.getBoolean();
		_result.release();
		return _returnObject;
	}

	/**
	 * True if the object is visible.
	 */
	@Override
	public void setVisible(boolean _visible) throws ComJniException {
		Variant[] _varArray = new Variant[] {
			new Variant(_visible, false)
		};
		Variant _result = invoke(558, 1024, 4, _varArray, new int[] {-3});
		// Release all Variants in this array that need a release.
		_varArray[0].release();
		if (_result != null) {
			_result.release();
		}
	}

	/**
	 * Returns or sets a <b>Double</b> value that represents the object's width.
	 */
	@Override
	public double getWidth() throws ComJniException {
		Variant _result = invoke(122, 1024, 2, new Variant[0], null);
		double _returnObject = _result.getDouble();
		_result.release();
		return _returnObject;
	}

	/**
	 * Returns or sets a <b>Double</b> value that represents the object's width.
	 */
	@Override
	public void setWidth(double _width) throws ComJniException {
		Variant[] _varArray = new Variant[] {
			new Variant(_width, (short) 5, false)
		};
		Variant _result = invoke(122, 1024, 4, _varArray, new int[] {-3});
		// Release all Variants in this array that need a release.
		_varArray[0].release();
		if (_result != null) {
			_result.release();
		}
	}

	/**
	 * Returns the object's z-order position.
	 */
	@Override
	public int getZOrder() throws ComJniException {
		Variant _result = invoke(622, 1024, 2, new Variant[0], null);
		int _returnObject = _result.getInt();
		_result.release();
		return _returnObject;
	}

	@Override
	public ShapeRange getShapeRange() throws ComJniException {
		Variant _result = invoke(1528, 1024, 2, new Variant[0], null);
		ShapeRange _returnObject = ShapeRangeJCW
				.convertComPtrToShapeRange(_result.detachUnknownPtr(),
						true);
		_result.release();
		return _returnObject;
	}

	/**
	 * True to automatically indent text when the text alignment is set to
	 * equal distribution.
	 */
	@Override
	public boolean getAddIndent() throws ComJniException {
		Variant _result = invoke(1063, 1024, 2, new Variant[0], null);
		boolean _returnObject = _result.getBoolean();
		_result.release();
		return _returnObject;
	}

	/**
	 * True to automatically indent text when the text alignment is set to
	 * equal distribution.
	 */
	@Override
	public void setAddIndent(boolean _addIndent)
			throws ComJniException {
		Variant[] _varArray = new Variant[] {
			new Variant(_addIndent, false)
		};
		Variant _result = invoke(1063, 1024, 4, _varArray, new int[] {-3});
		// Release all Variants in this array that need a release.
		_varArray[0].release();
		if (_result != null) {
			_result.release();
		}
	}

	/**
	 * Returns or sets the length of the arrowhead.
	 */
	@Override
	public Variant getArrowHeadLength() throws ComJniException {
		Variant _result = invoke(611, 1024, 2, new Variant[0], null);
		return _result;
	}

	/**
	 * Returns or sets the length of the arrowhead.
	 */
	@Override
	public void setArrowHeadLength(Variant _arrowHeadLength)
			throws ComJniException {
		Variant _result = invoke(611, 1024, 4, new Variant[] {_arrowHeadLength}, new int[] {-3});
		if (_result != null) {
			_result.release();
		}
	}

	/**
	 * Returns or sets the style of the arrowhead.
	 */
	@Override
	public Variant getArrowHeadStyle() throws ComJniException {
		Variant _result = invoke(612, 1024, 2, new Variant[0], null);
		return _result;
	}

	/**
	 * Returns or sets the style of the arrowhead.
	 */
	@Override
	public void setArrowHeadStyle(Variant _arrowHeadStyle)
			throws ComJniException {
		Variant _result = invoke(612, 1024, 4, new Variant[] {_arrowHeadStyle}, new int[] {-3});
		if (_result != null) {
			_result.release();
		}
	}

	/**
	 * Returns or sets the width of the arrowhead.
	 */
	@Override
	public Variant getArrowHeadWidth() throws ComJniException {
		Variant _result = invoke(613, 1024, 2, new Variant[0], null);
		return _result;
	}

	/**
	 * Returns or sets the width of the arrowhead.
	 */
	@Override
	public void setArrowHeadWidth(Variant _arrowHeadWidth)
			throws ComJniException {
		Variant _result = invoke(613, 1024, 4, new Variant[] {_arrowHeadWidth}, new int[] {-3});
		if (_result != null) {
			_result.release();
		}
	}

	/**
	 * True if the object is automatically sized to fit its contents.
	 */
	@Override
	public boolean getAutoSize() throws ComJniException {
		Variant _result = invoke(614, 1024, 2, new Variant[0], null);
		boolean _returnObject = _result.getBoolean();
		_result.release();
		return _returnObject;
	}

	/**
	 * True if the object is automatically sized to fit its contents.
	 */
	@Override
	public void setAutoSize(boolean _autoSize) throws ComJniException {
		Variant[] _varArray = new Variant[] {
			new Variant(_autoSize, false)
		};
		Variant _result = invoke(614, 1024, 4, _varArray, new int[] {-3});
		// Release all Variants in this array that need a release.
		_varArray[0].release();
		if (_result != null) {
			_result.release();
		}
	}

	@Override
	public Border getBorder() throws ComJniException {
		Variant _result = invoke(128, 1024, 2, new Variant[0], null);
		Border _returnObject = BorderJCW
				.convertComPtrToBorder(_result.detachUnknownPtr(), true);
		_result.release();
		return _returnObject;
	}

	/**
	 * Checks the spelling of the specified object. Arguments are passed in
	 * reverse order; omitted ones are filled with "no parameter" variants.
	 */
	@Override
	public Variant checkSpelling() throws ComJniException {
		// The slots run last-first: slot 3 is CustomDictionary, 2 IgnoreUppercase, 1 AlwaysSuggest
		// and 0 SpellLang. All four slots hold the same no-parameter Variant.
		Variant _noParam = Variant.createNoParam();
		Variant[] _varArray = new Variant[] {
				_noParam,
				_noParam,
				_noParam,
				_noParam
		};
		Variant _result = invoke(505, 1024, 1,
				_varArray, null);
		// Release all Variants in this array that need a release.
		_varArray[0].release();
		_varArray[1].release();
		_varArray[2].release();
		_varArray[3].release();
		return _result;
	}

	/**
	 * Checks the spelling of the specified object.
	 */
	@Override
	public Variant checkSpelling(Variant customDictionary)
			throws ComJniException {
		// Only customDictionary is supplied, in slot 3. The three later arguments stay omitted.
		Variant _noParam = Variant.createNoParam();
		Variant[] _varArray = new Variant[] {
				_noParam,
				_noParam,
				_noParam,
				customDictionary
		};
		Variant _result = invoke(505, 1024, 1,
				_varArray, null);
		// Release all Variants in this array that need a release.
		_varArray[0].release();
		_varArray[1].release();
		_varArray[2].release();
		return _result;
	}

	/**
	 * Checks the spelling of the specified object.
	 */
	@Override
	public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase)
			throws ComJniException {
		// ignoreUppercase goes in slot 2, and slots 0 and 1 stay omitted. Only no-parameter slots
		// are released, never the caller's Variants.
		Variant _noParam = Variant.createNoParam();
		Variant[] _varArray = new Variant[] {
				_noParam,
				_noParam,
				ignoreUppercase,
				customDictionary
		};
		Variant _result = invoke(505, 1024, 1,
				_varArray, null);
		// Release all Variants in this array that need a release.
		_varArray[0].release();
		_varArray[1].release();
		return _result;
	}

	/**
	 * Checks the spelling of the specified object.
	 */
	@Override
	public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase,
			Variant alwaysSuggest) throws ComJniException {
		// SpellLang in slot 0 is the only omitted argument.
		Variant _noParam = Variant.createNoParam();
		Variant[] _varArray = new Variant[] {
				_noParam,
				alwaysSuggest,
				ignoreUppercase,
				customDictionary
		};
		Variant _result = invoke(505, 1024, 1,
				_varArray, null);
		// Release all Variants in this array that need a release.
		_varArray[0].release();
		return _result;
	}

	/**
	 * Checks the spelling of the specified object.
	 */
	@Override
	public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase,
			Variant alwaysSuggest, Variant spellLang) throws ComJniException {
		// All four arguments come from the caller, so nothing is created or released here apart
		// from what the caller owns. The array still lists them last-first.
		Variant _result = invoke(505, 1024, 1,
				new Variant[] { spellLang, alwaysSuggest,
						ignoreUppercase, customDictionary }, null);
		return _result;
	}

	/**
	 * Member id 0 is the default member (DISPID_VALUE), read here as an int.
	 */
	@Override
	public int get_Default() throws ComJniException {
		Variant _result = invoke(0, 1024, 2, new Variant[0], null);
		int _returnObject = _result.getInt();
		_result.release();
		return _returnObject;
	}

	/**
	 * Writing the default member needs the same -3 named argument as any other property write.
	 */
	@Override
	public void set_Default(int _arg1) throws ComJniException {
		Variant[] _varArray = new Variant[] {
			new Variant(_arg1, (short) 3, false)
		};
		Variant _result = invoke(0, 1024, 4, _varArray, new int[] {-3});
		// Release all Variants in this array that need a release.
		_varArray[0].release();
		if (_result != null) {
			_result.release();
		}
	}

	/** Font of the text being displayed or edited. */
	@Override
	public Font getFont() throws ComJniException {
		Variant _result = invoke(146, 1024, 2, new Variant[0], null);
		Font _returnObject = FontJCW
				.convertComPtrToFont(_result.detachUnknownPtr(), true);
		_result.release();
		return _returnObject;
	}

	/**
	 * Returns or sets the horizontal alignment of the specified object.
	 */
	@Override
	public Variant getHorizontalAlignment() throws ComJniException {
		Variant _result = invoke(136, 1024, 2, new Variant[0], null);
		return _result;
	}

	/**
	 * Returns or sets the horizontal alignment of the specified object.
	 */
	@Override
	public void setHorizontalAlignment(Variant _halign) throws ComJniException {
		Variant _result = invoke(136, 1024, 4, new Variant[] {_halign}, new int[] {-3});
		if (_result != null) {
			_result.release();
		}
	}

	/**
	 * Returns an <b>Interior</b> object that represents the interior of the
	 * specified object.
	 */
	@Override
	public Interior getInterior() throws ComJniException {
		Variant _result = invoke(129, 1024, 2, new Variant[0], null);
		Interior _returnObject = InteriorJCW
				.convertComPtrToInterior(_result.detachUnknownPtr(), true);
		_result.release();
		return _returnObject;
	}

	/**
	 * Returns or sets the orientation of the specified object.
	 */
	@Override
	public Variant getOrientation() throws ComJniException {
		Variant _result = invoke(134, 1024, 2, new Variant[0], null);
		return _result;
	}

	/**
	 * Returns or sets the orientation of the specified object.
	 */
	@Override
	public void setOrientation(Variant _orientation) throws ComJniException {
		Variant _result = invoke(134, 1024, 4, new Variant[] {_orientation}, new int[] {-3});
		if (_result != null) {
			_result.release();
		}
	}

	/**
	 * True if the object has rounded corners.
	 */
	@Override
	public boolean getRoundedCorners() throws ComJniException {
		Variant _result = invoke(619, 1024, 2, new Variant[0], null);
		boolean _returnObject = _result.getBoolean();
		_result.release();
		return _returnObject;
	}

	/**
	 * True if the object has rounded corners.
	 */
	@Override
	public void setRoundedCorners(boolean _corners) throws ComJniException {
		Variant[] _varArray = new Variant[] {
			new Variant(_corners, false)
		};
		Variant _result = invoke(619, 1024, 4, _varArray, new int[] {-3});
		// Release all Variants in this array that need a release.
		_varArray[0].release();
		if (_result != null) {
			_result.release();
		}
	}

	/**
	 * Returns or sets a <b>Boolean</b> value indicating whether the object has
	 * a shadow.
	 */
	@Override
	public boolean getShadow() throws ComJniException {
		Variant _result = invoke(103, 1024, 2, new Variant[0], null);
		boolean _returnObject = _result.getBoolean();
		_result.release();
		return _returnObject;
	}

	/**
	 * Returns or sets a <b>Boolean</b> value indicating whether the object has
	 * a shadow.
	 */
	@Override
	public void setShadow(boolean _shadow) throws ComJniException {
		Variant[] _varArray = new Variant[] {
			new Variant(_shadow, false)
		};
		Variant _result = invoke(103, 1024, 4, _varArray, new int[] {-3});
		// Release all Variants in this array that need a release.
		_varArray[0].release();
		if (_result != null) {
			_result.release();
		}
	}

	/**
	 * Breaks the specified group apart.
	 */
	@Override
	public IDispatch ungroup() throws ComJniException {
		// Ungroup is called as a method. The object it returns is wrapped as a plain IDispatch
		// with release on.
		Variant _result = invoke(244, 1024, 1, new Variant[0], null);
		IDispatch _returnObject = IDispatchJCW
				.convertComPtrToIDispatch(_result.detachUnknownPtr(),
						true);
		_result.release();
		return _returnObject;
	}

	@Override
	public Variant getVerticalAlignment() throws ComJniException {
		Variant _result = invoke(137, 1024, 2, new Variant[0], null);
		return _result;
	}

	@Override
	public void setVerticalAlignment(Variant _valign) throws ComJniException {
		Variant _result = invoke(137, 1024, 4, new Variant[] {_valign}, new int[] {-3});
		if (_result != null) {
			_result.release();
		}
	}

	/**
	 * The reading order for the object.
	 */
	@Override
	public int getReadingOrder() throws ComJniException {
		Variant _result = invoke(975, 1024, 2, new Variant[0], null);
		int _returnObject = _result.getInt();
		_result.release();
		return _returnObject;
	}

	/**
	 * The reading order for the object.
	 */
	@Override
	public void setReadingOrder(int _readingOrder) throws ComJniException {
		Variant[] _varArray = new Variant[] {
			new Variant(_readingOrder, (short) 3, false)
		};
		Variant _result = invoke(975, 1024, 4, _varArray, new int[] {-3});
		// Release all Variants in this array that need a release.
		_varArray[0].release();
		if (_result != null) {
			_result.release();
		}
	}

	/**
	 * Returns the number of objects in the specified collection.
	 */
	@Override
	public int getCount() throws ComJniException {
		Variant _result = invoke(118, 1024, 2, new Variant[0], null);
		int _returnObject = _result.getInt();
		_result.release();
		return _returnObject;
	}

	/**
	 * Groups the objects in this collection.
	 */
	@Override
	public GroupObject group() throws ComJniException {
		// Group is called as a method. The pointer it returns becomes a GroupObject wrapper before
		// the result is released.
		Variant _result = invoke(46, 1024, 1, new Variant[0], null);
		GroupObject _returnObject = GroupObjectJCW
				.convertComPtrToGroupObject(_result.detachUnknownPtr(),
						true);
		_result.release();
		return _returnObject;
	}

	/**
	 * Returns the element at the given index.
	 */
	@Override
	public IDispatch item(Variant index) throws ComJniException {
		// Item is called as a method with the caller's index Variant, which stays owned by the
		// caller.
		Variant _result = invoke(170, 1024, 1,
				new Variant[] { index }, null);
		IDispatch _returnObject = IDispatchJCW
				.convertComPtrToIDispatch(_result.detachUnknownPtr(),
						true);
		_result.release();
		return _returnObject;
	}

	/**
	 * Member -4 (DISPID_NEWENUM) yields the enumerator. Here it is called as a method, and the
	 * pointer is wrapped as a plain IUnknown.
	 */
	@Override
	public IUnknown _NewEnum() throws ComJniException {
		Variant _result = invoke(-4, 1024, 1, new Variant[0], null);
		IUnknown _returnObject = IUnknownJCW
				.convertComPtrToIUnknown(_result.detachUnknownPtr(), true);
		_result.release();
		return _returnObject;
	}

}
