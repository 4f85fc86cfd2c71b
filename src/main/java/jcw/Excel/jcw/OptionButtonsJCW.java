/*
 * Wraps a COM dispatch pointer for a collection of option buttons and exposes its properties and
 * actions as typed Java calls. Every member goes through the inherited invoke with a numeric
 * member id. Reads pass flag 2 with no arguments, writes pass flag 4 with the value and the
 * named-argument id -3, and actions pass flag 1. Arguments are packed in reverse order, last
 * parameter first, as IDispatch expects, and omitted optional ones are filled with no-param
 * placeholders. Variants a method creates itself are released after the call, while Variants
 * supplied by the caller are left to the caller. Returned object pointers are detached into new
 * wrappers built with releaseComPtr true.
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
import jcw.Excel.Border;
import jcw.Excel.Characters;
import jcw.Excel.GroupBox;
import jcw.Excel.GroupObject;
import jcw.Excel.Interior;
import jcw.Excel.OptionButton;
import jcw.Excel.OptionButtons;
import jcw.Excel.ShapeRange;

/**
 * The class has no fields of its own; the only state is the COM pointer held by IDispatchJCW, and
 * each method reaches the object through invoke on that pointer.
 */
public class OptionButtonsJCW extends IDispatchJCW implements OptionButtons, IDispatch {
	/**
	 * A 0 pointer gives null instead of a wrapper, so callers must check the result; releaseComPtr
	 * is handed unchanged to the base constructor.
	 */
	public static OptionButtons getOptionButtonsFromComPtr(int comPtr, boolean releaseComPtr) throws ComJniException
	{
		return (comPtr == 0 ? null : new OptionButtonsJCW(comPtr, releaseComPtr));
	}
	
	/**
	 * Same null rule for a 0 pointer; this form passes IDispatch.IID to the base class together
	 * with the pointer.
	 */
	public static OptionButtons getOptionButtonsFromComPtr(int comPtr) throws ComJniException
	{
		return (comPtr == 0 ? null : new OptionButtonsJCW(comPtr));
	}
	
	/**
	 * A null IUnknown gives null; otherwise the base class is given the IUnknown together with
	 * IDispatch.IID.
	 */
	public static OptionButtons getOptionButtonsFromUnknown(IUnknown unknown) throws ComJniException
	{
		return (unknown == null ? null : new OptionButtonsJCW(unknown));
	}
	
	/**
	 * Returns null for 0; otherwise it builds the wrapper through the three-argument constructor,
	 * which ends in the Guid constructor with IDispatch.IID.
	 */
	public static OptionButtons convertComPtrToOptionButtons(int comPtr, boolean releaseComPtr) throws ComJniException
	{
		return (comPtr == 0 ? null : new OptionButtonsJCW(comPtr, true, releaseComPtr));
	}
	
	protected OptionButtonsJCW(int comPtr, boolean releaseComPtr) throws ComJniException
	{
		super(comPtr, releaseComPtr);
	}
	
	protected OptionButtonsJCW(int comPtr) throws ComJniException
	{
		super(comPtr, IDispatch.IID);
	}
	
	protected OptionButtonsJCW(IUnknown unknown) throws ComJniException
	{
		super(unknown, IDispatch.IID);
	}
	
	/**
	 * Delegates to the Guid constructor with IDispatch.IID, so this path and the Guid path reach
	 * the same base call.
	 */
	protected OptionButtonsJCW(int comPtr, boolean addRef, boolean releaseComPtr) throws ComJniException
	{
		this(comPtr, IDispatch.IID, releaseComPtr);
	}

	protected OptionButtonsJCW(int comPtr, Guid iid, boolean releaseComPtr) throws ComJniException
	{
		super(comPtr, iid, releaseComPtr);
	}

	@Override
	public Application getApplication() throws ComJniException
	{
		// Member 148 is read with no arguments; the pointer is taken out with detachUnknownPtr and
		// given to a wrapper built with releaseComPtr true, and only then is ret itself released.
		Variant ret = invoke(148, 1024, 2, new Variant[]{}, null);
		Application pRet = Application.convertComPtrToApplication(ret.detachUnknownPtr(), true);
		ret.release();
		return pRet;
	}

	@Override
	public int getCreator() throws ComJniException
	{
		// The result is converted with toInt, while getZOrder, getCount and get_Default use
		// getInt.
		Variant ret = invoke(149, 1024, 2, new Variant[]{}, null);
		int pRet = ret.toInt();
		ret.release();
		return pRet;
	}

	@Override
	public IDispatch getParent() throws ComJniException
	{
		// The parent comes back as a generic IDispatch wrapper rather than a specific Excel type,
		// using the same detach-then-wrap step.
		Variant ret = invoke(150, 1024, 2, new Variant[]{}, null);
		IDispatch pRet = IDispatchJCW.convertComPtrToIDispatch(ret.detachUnknownPtr(), true);
		ret.release();
		return pRet;
	}

	@Override
	public Variant bringToFront() throws ComJniException
	{
		// Action members like this one return the raw result Variant without releasing it, so the
		// caller owns it and must release it.
		return invoke(602, 1024, 1, new Variant[]{}, null);
	}

	@Override
	public Variant copy() throws ComJniException
	{
		return invoke(551, 1024, 1, new Variant[]{}, null);
	}

	@Override
	public Variant copyPicture() throws ComJniException
	{
		// With no arguments both slots get fixed values: -4147 in slot 0, which is format because
		// arguments run in reverse order, and 2 in slot 1, which is appearance.
		Variant[] args = new Variant[]{new Variant(-4147, (short) 3, false), new Variant(2, (short) 3, false)};
		Variant ret = invoke(213, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		return ret;
	}

	@Override
	public Variant copyPicture(int appearance) throws ComJniException
	{
		// Only appearance is given, so format keeps the -4147 of the no-argument form; for
		// appearance 1 the array is {-4147, 1}.
		Variant[] args = new Variant[]{new Variant(-4147, (short) 3, false), new Variant(appearance, (short) 3, false)};
		Variant ret = invoke(213, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		return ret;
	}

	@Override
	public Variant copyPicture(int appearance, int format) throws ComJniException
	{
		// Format comes first in the array although it is the second parameter, so copyPicture(1,
		// 2) sends {2, 1}. Both local Variants are released after the call, while ret goes to the
		// caller.
		Variant[] args = new Variant[]{new Variant(format, (short) 3, false), new Variant(appearance, (short) 3, false)};
		Variant ret = invoke(213, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		return ret;
	}

	@Override
	public Variant cut() throws ComJniException
	{
		return invoke(565, 1024, 1, new Variant[]{}, null);
	}

	@Override
	public Variant delete() throws ComJniException
	{
		return invoke(117, 1024, 1, new Variant[]{}, null);
	}

	@Override
	public IDispatch duplicate() throws ComJniException
	{
		// The copy comes back as a generic IDispatch wrapper that takes over the detached pointer.
		Variant ret = invoke(1039, 1024, 1, new Variant[]{}, null);
		IDispatch pRet = IDispatchJCW.convertComPtrToIDispatch(ret.detachUnknownPtr(), true);
		ret.release();
		return pRet;
	}

	@Override
	public boolean getEnabled() throws ComJniException
	{
		// A property read keeps only the Java value, so ret is released as soon as getBoolean has
		// extracted it.
		Variant ret = invoke(600, 1024, 2, new Variant[]{}, null);
		boolean pRet = ret.getBoolean();
		ret.release();
		return pRet;
	}

	@Override
	public void setEnabled(boolean enabled) throws ComJniException
	{
		Variant[] args = new Variant[]{new Variant(enabled, false)};
		// A write sends the single value with the named-argument id -3. The result may be null
		// after a write, so ret is released only when present, and the temporary argument is
		// always released.
		Variant ret = invoke(600, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (ret != null)
		{
			ret.release();
		}
	}

	@Override
	public double getHeight() throws ComJniException
	{
		Variant ret = invoke(123, 1024, 2, new Variant[]{}, null);
		double pRet = ret.getDouble();
		ret.release();
		return pRet;
	}

	@Override
	public void setHeight(double height) throws ComJniException
	{
		// The double is sent with type code 5, the same code used by setLeft, setTop and setWidth.
		Variant[] args = new Variant[]{new Variant(height, (short) 5, false)};
		Variant ret = invoke(123, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (ret != null)
		{
			ret.release();
		}
	}

	@Override
	public double getLeft() throws ComJniException
	{
		Variant ret = invoke(127, 1024, 2, new Variant[]{}, null);
		double pRet = ret.getDouble();
		ret.release();
		return pRet;
	}

	@Override
	public void setLeft(double left) throws ComJniException
	{
		Variant[] args = new Variant[]{new Variant(left, (short) 5, false)};
		Variant ret = invoke(127, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (ret != null)
		{
			ret.release();
		}
	}

	@Override
	public boolean getLocked() throws ComJniException
	{
		Variant ret = invoke(269, 1024, 2, new Variant[]{}, null);
		boolean pRet = ret.getBoolean();
		ret.release();
		return pRet;
	}

	@Override
	public void setLocked(boolean locked) throws ComJniException
	{
		Variant[] args = new Variant[]{new Variant(locked, false)};
		Variant ret = invoke(269, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (ret != null)
		{
			ret.release();
		}
	}

	@Override
	public String getOnAction() throws ComJniException
	{
		Variant ret = invoke(596, 1024, 2, new Variant[]{}, null);
		String pRet = ret.getString();
		ret.release();
		return pRet;
	}

	@Override
	public void setOnAction(String onAction) throws ComJniException
	{
		// Strings are sent with type code 8, as in setCaption, setText and setLinkedCell. The
		// temporary Variant is released after the call.
		Variant[] args = new Variant[]{new Variant(onAction, (short) 8, false)};
		Variant ret = invoke(596, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (ret != null)
		{
			ret.release();
		}
	}

	@Override
	public Variant getPlacement() throws ComJniException
	{
		// The placement is returned as an unconverted Variant that the caller must release.
		return invoke(617, 1024, 2, new Variant[]{}, null);
	}

	@Override
	public void setPlacement(Variant placement) throws ComJniException
	{
		// The caller's Variant is passed directly and is not released here, so the caller keeps
		// ownership of placement.
		Variant ret = invoke(617, 1024, 4, new Variant[]{placement}, new int[]{-3});
		if (ret != null)
		{
			ret.release();
		}
	}

	@Override
	public boolean getPrintObject() throws ComJniException
	{
		Variant ret = invoke(618, 1024, 2, new Variant[]{}, null);
		boolean pRet = ret.getBoolean();
		ret.release();
		return pRet;
	}

	@Override
	public void setPrintObject(boolean printObject) throws ComJniException
	{
		Variant[] args = new Variant[]{new Variant(printObject, false)};
		Variant ret = invoke(618, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (ret != null)
		{
			ret.release();
		}
	}

	@Override
	public Variant select() throws ComJniException
	{
		// A no-param placeholder stands in for the omitted replace argument and is released after
		// the call. The overload below sends the caller's Variant unchanged.
		Variant replace = Variant.createNoParam();
		Variant[] args = new Variant[]{replace};
		Variant ret = invoke(235, 1024, 1, args, null);
		args[0].release();
		return ret;
	}

	@Override
	public Variant select(Variant replace) throws ComJniException
	{
		return invoke(235, 1024, 1, new Variant[]{replace}, null);
	}

	@Override
	public Variant sendToBack() throws ComJniException
	{
		return invoke(605, 1024, 1, new Variant[]{}, null);
	}

	@Override
	public double getTop() throws ComJniException
	{
		Variant ret = invoke(126, 1024, 2, new Variant[]{}, null);
		double pRet = ret.getDouble();
		ret.release();
		return pRet;
	}

	@Override
	public void setTop(double top) throws ComJniException
	{
		Variant[] args = new Variant[]{new Variant(top, (short) 5, false)};
		Variant ret = invoke(126, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (ret != null)
		{
			ret.release();
		}
	}

	@Override
	public boolean getVisible() throws ComJniException
	{
		Variant ret = invoke(558, 1024, 2, new Variant[]{}, null);
		boolean pRet = ret.getBoolean();
		ret.release();
		return pRet;
	}

	@Override
	public void setVisible(boolean visible) throws ComJniException
	{
		Variant[] args = new Variant[]{new Variant(visible, false)};
		Variant ret = invoke(558, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (ret != null)
		{
			ret.release();
		}
	}

	@Override
	public double getWidth() throws ComJniException
	{
		Variant ret = invoke(122, 1024, 2, new Variant[]{}, null);
		double pRet = ret.getDouble();
		ret.release();
		return pRet;
	}

	@Override
	public void setWidth(double width) throws ComJniException
	{
		Variant[] args = new Variant[]{new Variant(width, (short) 5, false)};
		Variant ret = invoke(122, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (ret != null)
		{
			ret.release();
		}
	}

	@Override
	public int getZOrder() throws ComJniException
	{
		Variant ret = invoke(622, 1024, 2, new Variant[]{}, null);
		int pRet = ret.getInt();
		ret.release();
		return pRet;
	}

	@Override
	public ShapeRange getShapeRange() throws ComJniException
	{
		Variant ret = invoke(1528, 1024, 2, new Variant[]{}, null);
		// This uses the same detach-then-wrap step as getApplication, with ShapeRangeJCW as the
		// wrapper.
		ShapeRange pRet = ShapeRangeJCW.convertComPtrToShapeRange(ret.detachUnknownPtr(), true);
		ret.release();
		return pRet;
	}

	@Override
	public String getCaption() throws ComJniException
	{
		Variant ret = invoke(139, 1024, 2, new Variant[]{}, null);
		String pRet = ret.getString();
		ret.release();
		return pRet;
	}

	@Override
	public void setCaption(String caption) throws ComJniException
	{
		Variant[] args = new Variant[]{new Variant(caption, (short) 8, false)};
		Variant ret = invoke(139, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (ret != null)
		{
			ret.release();
		}
	}

	@Override
	public Characters getCharacters() throws ComJniException
	{
		// Both optional arguments, length and start, are omitted by putting the same placeholder
		// object in both slots.
		Variant noParam = Variant.createNoParam();
		Variant[] args = new Variant[]{noParam, noParam};
		Variant ret = invoke(603, 1024, 2, args, null);
		args[0].release();
		args[1].release();
		Characters pRet = CharactersJCW.convertComPtrToCharacters(ret.detachUnknownPtr(), true);
		ret.release();
		return pRet;
	}

	@Override
	public Characters getCharacters(Variant start) throws ComJniException
	{
		Variant length = Variant.createNoParam();
		// The omitted length goes in slot 0 because arguments run in reverse order. Only that
		// placeholder is released; start stays with the caller.
		Variant[] args = new Variant[]{length, start};
		Variant ret = invoke(603, 1024, 2, args, null);
		args[0].release();
		Characters pRet = CharactersJCW.convertComPtrToCharacters(ret.detachUnknownPtr(), true);
		ret.release();
		return pRet;
	}

	@Override
	public Characters getCharacters(Variant start, Variant length) throws ComJniException
	{
		// Arguments are sent as {length, start}, so a start of 1 and a length of 5 arrive as {5,
		// 1}. Neither caller Variant is released.
		Variant ret = invoke(603, 1024, 2, new Variant[]{length, start}, null);
		Characters pRet = CharactersJCW.convertComPtrToCharacters(ret.detachUnknownPtr(), true);
		ret.release();
		return pRet;
	}

	@Override
	public Variant checkSpelling() throws ComJniException
	{
		// All four optional arguments are placeholders. The parameters customDictionary,
		// ignoreUppercase, alwaysSuggest and spellLang sit in the array in reverse, so index 3 is
		// customDictionary and index 0 is spellLang.
		Variant noParam = Variant.createNoParam();
		Variant[] args = new Variant[]{noParam, noParam, noParam, noParam};
		Variant ret = invoke(505, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		return ret;
	}

	@Override
	public Variant checkSpelling(Variant customDictionary) throws ComJniException
	{
		Variant noParam = Variant.createNoParam();
		// customDictionary fills index 3 and is not released. Only the three placeholders at
		// indexes 0 to 2 are released.
		Variant[] args = new Variant[]{noParam, noParam, noParam, customDictionary};
		Variant ret = invoke(505, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		return ret;
	}

	@Override
	public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase) throws ComJniException
	{
		Variant noParam = Variant.createNoParam();
		// The given ignoreUppercase goes to index 2, and placeholders stay at indexes 0 and 1 for
		// spellLang and alwaysSuggest.
		Variant[] args = new Variant[]{noParam, noParam, ignoreUppercase, customDictionary};
		Variant ret = invoke(505, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		return ret;
	}

	@Override
	public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest) throws ComJniException
	{
		Variant spellLang = Variant.createNoParam();
		// Only spellLang is missing, so one placeholder is made at index 0 and released.
		Variant[] args = new Variant[]{spellLang, alwaysSuggest, ignoreUppercase, customDictionary};
		Variant ret = invoke(505, 1024, 1, args, null);
		args[0].release();
		return ret;
	}

	@Override
	public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest, Variant spellLang) throws ComJniException
	{
		// Every argument comes from the caller, so nothing is released here and the result Variant
		// goes to the caller.
		return invoke(505, 1024, 1, new Variant[]{spellLang, alwaysSuggest, ignoreUppercase, customDictionary}, null);
	}

	@Override
	public boolean getLockedText() throws ComJniException
	{
		Variant ret = invoke(616, 1024, 2, new Variant[]{}, null);
		boolean pRet = ret.getBoolean();
		ret.release();
		return pRet;
	}

	@Override
	public void setLockedText(boolean locked) throws ComJniException
	{
		Variant[] args = new Variant[]{new Variant(locked, false)};
		Variant ret = invoke(616, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (ret != null)
		{
			ret.release();
		}
	}

	@Override
	public String getText() throws ComJniException
	{
		Variant ret = invoke(138, 1024, 2, new Variant[]{}, null);
		String pRet = ret.getString();
		ret.release();
		return pRet;
	}

	@Override
	public void setText(String text) throws ComJniException
	{
		Variant[] args = new Variant[]{new Variant(text, (short) 8, false)};
		Variant ret = invoke(138, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (ret != null)
		{
			ret.release();
		}
	}

	@Override
	public Variant getAccelerator() throws ComJniException
	{
		return invoke(846, 1024, 2, new Variant[]{}, null);
	}

	@Override
	public void setAccelerator(Variant accelerator) throws ComJniException
	{
		Variant ret = invoke(846, 1024, 4, new Variant[]{accelerator}, new int[]{-3});
		if (ret != null)
		{
			ret.release();
		}
	}

	@Override
	public Border getBorder() throws ComJniException
	{
		Variant ret = invoke(128, 1024, 2, new Variant[]{}, null);
		Border pRet = BorderJCW.convertComPtrToBorder(ret.detachUnknownPtr(), true);
		ret.release();
		return pRet;
	}

	@Override
	public int get_Default() throws ComJniException
	{
		// Reads member id 0 with getInt. set_Default writes the same id with the int sent as type
		// code 3.
		Variant ret = invoke(0, 1024, 2, new Variant[]{}, null);
		int pRet = ret.getInt();
		ret.release();
		return pRet;
	}

	@Override
	public void set_Default(int value) throws ComJniException
	{
		Variant[] args = new Variant[]{new Variant(value, (short) 3, false)};
		Variant ret = invoke(0, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (ret != null)
		{
			ret.release();
		}
	}

	@Override
	public boolean getDisplay3DShading() throws ComJniException
	{
		Variant ret = invoke(1122, 1024, 2, new Variant[]{}, null);
		boolean pRet = ret.getBoolean();
		ret.release();
		return pRet;
	}

	@Override
	public void setDisplay3DShading(boolean display3DShading) throws ComJniException
	{
		Variant[] args = new Variant[]{new Variant(display3DShading, false)};
		Variant ret = invoke(1122, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (ret != null)
		{
			ret.release();
		}
	}

	@Override
	public Interior getInterior() throws ComJniException
	{
		Variant ret = invoke(129, 1024, 2, new Variant[]{}, null);
		Interior pRet = InteriorJCW.convertComPtrToInterior(ret.detachUnknownPtr(), true);
		ret.release();
		return pRet;
	}

	@Override
	public String getLinkedCell() throws ComJniException
	{
		Variant ret = invoke(1058, 1024, 2, new Variant[]{}, null);
		String pRet = ret.getString();
		ret.release();
		return pRet;
	}

	@Override
	public void setLinkedCell(String linkedCell) throws ComJniException
	{
		Variant[] args = new Variant[]{new Variant(linkedCell, (short) 8, false)};
		Variant ret = invoke(1058, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (ret != null)
		{
			ret.release();
		}
	}

	@Override
	public Variant getPhoneticAccelerator() throws ComJniException
	{
		return invoke(1121, 1024, 2, new Variant[]{}, null);
	}

	@Override
	public void setPhoneticAccelerator(Variant phoneticAccelerator) throws ComJniException
	{
		Variant ret = invoke(1121, 1024, 4, new Variant[]{phoneticAccelerator}, new int[]{-3});
		if (ret != null)
		{
			ret.release();
		}
	}

	@Override
	public Variant getValue() throws ComJniException
	{
		// Member 6 is read and written as a raw Variant. The result here must be released by the
		// caller, and setValue leaves value with the caller.
		return invoke(6, 1024, 2, new Variant[]{}, null);
	}

	@Override
	public void setValue(Variant value) throws ComJniException
	{
		Variant ret = invoke(6, 1024, 4, new Variant[]{value}, new int[]{-3});
		if (ret != null)
		{
			ret.release();
		}
	}

	@Override
	public GroupBox getGroupBox() throws ComJniException
	{
		Variant ret = invoke(833, 1024, 2, new Variant[]{}, null);
		GroupBox pRet = GroupBoxJCW.convertComPtrToGroupBox(ret.detachUnknownPtr(), true);
		ret.release();
		return pRet;
	}

	@Override
	public OptionButton add(double left, double top, double width, double height) throws ComJniException
	{
		// Position and size are packed in reverse order, height first and left last, so add(10,
		// 20, 100, 15) sends {15, 100, 20, 10}. The four temporaries are released before the new
		// button's pointer is wrapped.
		Variant[] args = new Variant[]{new Variant(height, (short) 5, false), new Variant(width, (short) 5, false), new Variant(top, (short) 5, false), new Variant(left, (short) 5, false)};
		Variant ret = invoke(181, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		OptionButton pRet = OptionButtonJCW.convertComPtrToOptionButton(ret.detachUnknownPtr(), true);
		ret.release();
		return pRet;
	}

	@Override
	public int getCount() throws ComJniException
	{
		Variant ret = invoke(118, 1024, 2, new Variant[]{}, null);
		int pRet = ret.getInt();
		ret.release();
		return pRet;
	}

	@Override
	public GroupObject group() throws ComJniException
	{
		// The result pointer is detached and wrapped as a GroupObject that owns it.
		Variant ret = invoke(46, 1024, 1, new Variant[]{}, null);
		GroupObject pRet = GroupObjectJCW.convertComPtrToGroupObject(ret.detachUnknownPtr(), true);
		ret.release();
		return pRet;
	}

	@Override
	public IDispatch item(Variant index) throws ComJniException
	{
		// The index Variant is passed as given and not released. The item comes back as a generic
		// IDispatch wrapper, not as an OptionButton.
		Variant ret = invoke(170, 1024, 1, new Variant[]{index}, null);
		IDispatch pRet = IDispatchJCW.convertComPtrToIDispatch(ret.detachUnknownPtr(), true);
		ret.release();
		return pRet;
	}

	@Override
	public IUnknown _NewEnum() throws ComJniException
	{
		// Member id -4 is invoked as a method with no arguments. The result is wrapped only as
		// IUnknown, and no enumerator interface is obtained here.
		Variant ret = invoke(-4, 1024, 1, new Variant[]{}, null);
		IUnknown pRet = IUnknownJCW.convertComPtrToIUnknown(ret.detachUnknownPtr(), true);
		ret.release();
		return pRet;
	}
}
