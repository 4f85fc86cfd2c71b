/*
 * Wraps a COM dispatch object for an axis title and turns its properties and actions into typed
 * Java calls. Each call packs its arguments into a Variant array, passes them with a fixed
 * dispatch ID to the inherited invoke, and unpacks the result Variant. Getters that yield another
 * object detach the interface pointer from the result, wrap it in the matching wrapper with addRef
 * true, and only then release the result. Variants built inside a method are released there.
 * Caller-supplied Variants and Variant results returned as they stand are not released here.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.AxisTitle;
import jcw.Excel.Border;
import jcw.Excel.Characters;
import jcw.Excel.ChartFillFormat;
import jcw.Excel.Font;
import jcw.Excel.Interior;

/**
 * Declares no fields of its own, so all state lives in the wrapped COM object and every call goes
 * through IDispatchJCW.invoke.
 */
public class AxisTitleJCW extends IDispatchJCW implements AxisTitle, IDispatch
{
	/**
	 * A zero pointer gives null instead of a wrapper; otherwise addRef goes straight to the
	 * two-argument base constructor, which gets no interface ID.
	 */
	public static AxisTitle getAxisTitleFromComPtr(int comPtr, boolean addRef) throws ComJniException { if (comPtr == 0) return null; return new AxisTitleJCW(comPtr, addRef); }
	/**
	 * Unlike the overload above, takes no addRef flag and hands IDispatch.IID to the base
	 * constructor.
	 */
	public static AxisTitle getAxisTitleFromComPtr(int comPtr) throws ComJniException { if (comPtr ==0) return null; return new AxisTitleJCW(comPtr); }
	/**
	 * Wraps an existing IUnknown and asks the base for the IDispatch interface; a null unknown
	 * gives null.
	 */
	public static AxisTitle getAxisTitleFromUnknown(IUnknown unknown) throws ComJniException { if (unknown == null) return null; return new AxisTitleJCW(unknown); }
	/**
	 * The literal true only fills the dummy parameter, so this reaches the constructor that pairs
	 * IDispatch.IID with the caller's addRef flag.
	 */
	public static AxisTitle convertComPtrToAxisTitle(int comPtr, boolean addRef) throws ComJniException { if (comPtr == 0) return null; return new AxisTitleJCW(comPtr, true, addRef); }

	protected AxisTitleJCW(int comPtr, boolean addRef)  throws ComJniException
	{ super(comPtr, addRef); }
	
	protected AxisTitleJCW(int comPtr)  throws ComJniException
	{ super(comPtr, IDispatch.IID); }
	
	protected AxisTitleJCW(IUnknown unknown)  throws ComJniException
	{ super(unknown, IDispatch.IID); }
	
	/**
	 * The dummy flag is never read; a constructor taking (int, boolean) already exists, so a third
	 * parameter is needed for a distinct signature.
	 */
	protected AxisTitleJCW(int comPtr, boolean dummy, boolean addRef)  throws ComJniException
	{ super(comPtr, IDispatch.IID, addRef); }
	
	/**
	 * Lets a subclass or caller name an interface ID other than IDispatch.IID.
	 */
	protected AxisTitleJCW(int comPtr, Guid guid, boolean addRef)  throws ComJniException
	{ super(comPtr, guid, addRef); }

	@Override
	public Application getApplication() throws ComJniException
	{
		// An empty argument array with null dispIDParams is the shape of every argument-less
		// property read in this class, and invoke flag 2 marks the read as a property get.
		Variant[] params = new Variant[0];
		int[] dispIDParams = null;
		Variant retVal = invoke(148, 1024, 2, params, dispIDParams); // get property
		// The pointer is taken out of retVal before retVal.release(), and the wrapper is built
		// with addRef true from that pointer.
		int comPtr = retVal.detachUnknownPtr();
		Application value = Application.convertComPtrToApplication(comPtr, true);
		retVal.release();
		return value;
	}

	@Override
	public int getCreator() throws ComJniException
	{
		Variant[] params = new Variant[0];
		int[] dispIDParams = null;
		Variant retVal = invoke(149, 1024, 2, params, dispIDParams); // get property
		// Converted with toInt here, whereas getReadingOrder reads its int with getInt.
		int value = retVal.toInt();
		retVal.release();
		return value;
	}

	@Override
	public IDispatch getParent() throws ComJniException
	{
		Variant[] params = new Variant[0];
		int[] dispIDParams = null;
		Variant retVal = invoke(150, 1024, 2, params, dispIDParams); // get property
		int comPtr = retVal.detachUnknownPtr();
		// The parent is wrapped as a plain IDispatch, not as a typed Excel wrapper, so callers
		// must query it further themselves.
		IDispatch value = IDispatchJCW.convertComPtrToIDispatch(comPtr, true);
		retVal.release();
		return value;
	}

	@Override
	public String getName() throws ComJniException
	{
		Variant[] params = new Variant[0];
		int[] dispIDParams = null;
		Variant retVal = invoke(110, 1024, 2, params, dispIDParams); // get property
		String value = retVal.getString();
		retVal.release();
		return value;
	}

	@Override
	public Variant select() throws ComJniException
	{
		Variant[] params = new Variant[0];
		int[] dispIDParams = null;
		// Called with invoke flag 1 rather than the property-get flag; the raw result Variant goes
		// back to the caller unreleased.
		return invoke(235, 1024, 1, params, dispIDParams);
	}

	@Override
	public Border getBorder() throws ComJniException
	{
		Variant[] params = new Variant[0];
		int[] dispIDParams = null;
		Variant retVal = invoke(128, 1024, 2, params, dispIDParams); // get property
		int comPtr = retVal.detachUnknownPtr();
		// convertComPtrToBorder returns null for a zero pointer, so this getter yields null when
		// the result carries no object.
		Border value = BorderJCW.convertComPtrToBorder(comPtr, true);
		retVal.release();
		return value;
	}

	@Override
	public Variant delete() throws ComJniException
	{
		Variant[] params = new Variant[0];
		int[] dispIDParams = null;
		// Same call shape as select with its own dispatch ID; the result Variant is returned
		// unreleased.
		return invoke(117, 1024, 1, params, dispIDParams);
	}

	@Override
	public Interior getInterior() throws ComJniException
	{
		Variant[] params = new Variant[0];
		int[] dispIDParams = null;
		Variant retVal = invoke(129, 1024, 2, params, dispIDParams); // get property
		int comPtr = retVal.detachUnknownPtr();
		Interior value = InteriorJCW.convertComPtrToInterior(comPtr, true);
		retVal.release();
		return value;
	}

	@Override
	public ChartFillFormat getFill() throws ComJniException
	{
		Variant[] params = new Variant[0];
		int[] dispIDParams = null;
		Variant retVal = invoke(1663, 1024, 2, params, dispIDParams); // get property
		int comPtr = retVal.detachUnknownPtr();
		// Same detach-then-wrap order as getBorder, ending in a ChartFillFormat wrapper.
		ChartFillFormat value = ChartFillFormatJCW.convertComPtrToChartFillFormat(comPtr, true);
		retVal.release();
		return value;
	}

	@Override
	public String getCaption() throws ComJniException
	{
		Variant[] params = new Variant[0];
		int[] dispIDParams = null;
		Variant retVal = invoke(139, 1024, 2, params, dispIDParams); // get property
		// The string is copied out of retVal before retVal is released, so the returned String
		// does not depend on the Variant.
		String value = retVal.getString();
		retVal.release();
		return value;
	}

	@Override
	public void setCaption(String caption) throws ComJniException
	{
		Variant[] params = new Variant[1];
		// Property put: the string is wrapped in a Variant this method creates, so it is released
		// right after invoke returns.
		params[0] = new Variant(caption, (short) 8, false);
		// Each setter passes this one-element named-argument ID array with invoke flag 4, while
		// getters pass null with flag 2.
		int[] dispIDParams = new int[]{-3};
		Variant retVal = invoke(139, 1024, 4, params, dispIDParams); // set property
		params[0].release();
		// A setter may get no result back, so retVal is null-checked before it is released.
		if (retVal != null)
			retVal.release();
	}

	@Override
	public Characters getCharacters() throws ComJniException
	{
		// the same "no parameter" placeholder fills both optional arguments
		Variant noParam = Variant.createNoParam();
		// Dispatch arguments are laid out last-first, so index 0 is the length slot and index 1
		// the start slot, both left empty here.
		Variant[] params = new Variant[2];
		params[0] = noParam;
		params[1] = noParam;
		int[] dispIDParams = null;
		Variant retVal = invoke(603, 1024, 2, params, dispIDParams); // get property
		params[0].release();
		params[1].release();
		int comPtr = retVal.detachUnknownPtr();
		Characters value = CharactersJCW.convertComPtrToCharacters(comPtr, true);
		retVal.release();
		return value;
	}

	@Override
	public Characters getCharacters(Variant start) throws ComJniException
	{
		Variant noParam = Variant.createNoParam();
		Variant[] params = new Variant[2];
		params[0] = noParam;
		// The caller's start goes into the start slot at index 1, and the placeholder fills the
		// omitted length slot at index 0.
		params[1] = start;
		int[] dispIDParams = null;
		Variant retVal = invoke(603, 1024, 2, params, dispIDParams); // get property
		// Only the placeholder built here is released; start still belongs to the caller.
		params[0].release();
		int comPtr = retVal.detachUnknownPtr();
		Characters value = CharactersJCW.convertComPtrToCharacters(comPtr, true);
		retVal.release();
		return value;
	}

	@Override
	public Characters getCharacters(Variant start, Variant length) throws ComJniException
	{
		Variant[] params = new Variant[2];
		// Both arguments come from the caller and neither is released here; for example, start 3
		// and length 4 give params = [length 4, start 3].
		params[0] = length;
		params[1] = start;
		int[] dispIDParams = null;
		Variant retVal = invoke(603, 1024, 2, params, dispIDParams); // get property
		int comPtr = retVal.detachUnknownPtr();
		Characters value = CharactersJCW.convertComPtrToCharacters(comPtr, true);
		retVal.release();
		return value;
	}

	@Override
	public Font getFont() throws ComJniException
	{
		Variant[] params = new Variant[0];
		int[] dispIDParams = null;
		Variant retVal = invoke(146, 1024, 2, params, dispIDParams); // get property
		int comPtr = retVal.detachUnknownPtr();
		// Same detach-then-wrap order as getBorder, producing a Font wrapper.
		Font value = FontJCW.convertComPtrToFont(comPtr, true);
		retVal.release();
		return value;
	}

	@Override
	public Variant getHorizontalAlignment() throws ComJniException
	{
		Variant[] params = new Variant[0];
		int[] dispIDParams = null;
		// The raw result Variant is returned unreleased, and the caller reads its type and value.
		return invoke(136, 1024, 2, params, dispIDParams); // get property
	}

	@Override
	public void setHorizontalAlignment(Variant alignment) throws ComJniException
	{
		Variant[] params = new Variant[1];
		// The caller's Variant goes into params unchanged and is not released here, unlike setters
		// that build their own Variant.
		params[0] = alignment;
		int[] dispIDParams = new int[]{-3};
		Variant retVal = invoke(136, 1024, 4, params, dispIDParams); // set property
		if (retVal != null)
			retVal.release();
	}

	@Override
	public double getLeft() throws ComJniException
	{
		Variant[] params = new Variant[0];
		int[] dispIDParams = null;
		Variant retVal = invoke(127, 1024, 2, params, dispIDParams); // get property
		double value = retVal.getDouble();
		retVal.release();
		return value;
	}

	@Override
	public void setLeft(double left) throws ComJniException
	{
		Variant[] params = new Variant[1];
		// The double is wrapped in a new Variant, which this method releases once invoke returns.
		params[0] = new Variant(left, (short) 5, false);
		int[] dispIDParams = new int[]{-3};
		Variant retVal = invoke(127, 1024, 4, params, dispIDParams); // set property
		params[0].release();
		if (retVal != null)
			retVal.release();
	}

	@Override
	public Variant getOrientation() throws ComJniException
	{
		Variant[] params = new Variant[0];
		int[] dispIDParams = null;
		// Like the alignment getters, hands back the raw Variant unreleased.
		return invoke(134, 1024, 2, params, dispIDParams); // get property
	}

	@Override
	public void setOrientation(Variant orientation) throws ComJniException
	{
		Variant[] params = new Variant[1];
		// Sent as the caller's own Variant; ownership stays with the caller.
		params[0] = orientation;
		int[] dispIDParams = new int[]{-3};
		Variant retVal = invoke(134, 1024, 4, params, dispIDParams); // set property
		if (retVal != null)
			retVal.release();
	}

	@Override
	public boolean getShadow() throws ComJniException
	{
		Variant[] params = new Variant[0];
		int[] dispIDParams = null;
		Variant retVal = invoke(103, 1024, 2, params, dispIDParams); // get property
		// getBoolean reads the flag from retVal before retVal is released.
		boolean value = retVal.getBoolean();
		retVal.release();
		return value;
	}

	@Override
	public void setShadow(boolean shadow) throws ComJniException
	{
		Variant[] params = new Variant[1];
		// The boolean Variant constructor takes no type code, unlike the string, double and int
		// setters.
		params[0] = new Variant(shadow, false);
		int[] dispIDParams = new int[]{-3};
		Variant retVal = invoke(103, 1024, 4, params, dispIDParams); // set property
		params[0].release();
		if (retVal != null)
			retVal.release();
	}

	@Override
	public String getText() throws ComJniException
	{
		Variant[] params = new Variant[0];
		int[] dispIDParams = null;
		Variant retVal = invoke(138, 1024, 2, params, dispIDParams); // get property
		String value = retVal.getString();
		retVal.release();
		return value;
	}

	@Override
	public void setText(String text) throws ComJniException
	{
		Variant[] params = new Variant[1];
		// Written the same way as setCaption, but to the dispatch ID that getText reads.
		params[0] = new Variant(text, (short) 8, false);
		int[] dispIDParams = new int[]{-3};
		Variant retVal = invoke(138, 1024, 4, params, dispIDParams); // set property
		params[0].release();
		if (retVal != null)
			retVal.release();
	}

	@Override
	public double getTop() throws ComJniException
	{
		Variant[] params = new Variant[0];
		int[] dispIDParams = null;
		Variant retVal = invoke(126, 1024, 2, params, dispIDParams); // get property
		double value = retVal.getDouble();
		retVal.release();
		return value;
	}

	@Override
	public void setTop(double top) throws ComJniException
	{
		Variant[] params = new Variant[1];
		// Same wrap, send and release sequence as setLeft, for a different dispatch ID.
		params[0] = new Variant(top, (short) 5, false);
		int[] dispIDParams = new int[]{-3};
		Variant retVal = invoke(126, 1024, 4, params, dispIDParams); // set property
		params[0].release();
		if (retVal != null)
			retVal.release();
	}

	@Override
	public Variant getVerticalAlignment() throws ComJniException
	{
		Variant[] params = new Variant[0];
		int[] dispIDParams = null;
		// Returned unreleased, like the horizontal alignment getter.
		return invoke(137, 1024, 2, params, dispIDParams); // get property
	}

	@Override
	public void setVerticalAlignment(Variant alignment) throws ComJniException
	{
		Variant[] params = new Variant[1];
		// The caller's Variant is sent as it stands and stays owned by the caller.
		params[0] = alignment;
		int[] dispIDParams = new int[]{-3};
		Variant retVal = invoke(137, 1024, 4, params, dispIDParams); // set property
		if (retVal != null)
			retVal.release();
	}

	@Override
	public int getReadingOrder() throws ComJniException
	{
		Variant[] params = new Variant[0];
		int[] dispIDParams = null;
		Variant retVal = invoke(975, 1024, 2, params, dispIDParams); // get property
		// Read with getInt; the int type code used by setReadingOrder matches this.
		int value = retVal.getInt();
		retVal.release();
		return value;
	}

	@Override
	public void setReadingOrder(int readingOrder) throws ComJniException
	{
		Variant[] params = new Variant[1];
		// The int is wrapped in a new Variant, which is released after the call.
		params[0] = new Variant(readingOrder, (short) 3, false);
		int[] dispIDParams = new int[]{-3};
		Variant retVal = invoke(975, 1024, 4, params, dispIDParams); // set property
		params[0].release();
		if (retVal != null)
			retVal.release();
	}

	@Override
	public Variant getAutoScaleFont() throws ComJniException
	{
		Variant[] params = new Variant[0];
		int[] dispIDParams = null;
		// The raw result Variant is returned unreleased.
		return invoke(1525, 1024, 2, params, dispIDParams); // get property
	}

	@Override
	public void setAutoScaleFont(Variant autoScaleFont) throws ComJniException
	{
		Variant[] params = new Variant[1];
		// The caller's Variant is passed through unchanged and is not released here.
		params[0] = autoScaleFont;
		int[] dispIDParams = new int[]{-3};
		Variant retVal = invoke(1525, 1024, 4, params, dispIDParams); // set property
		if (retVal != null)
			retVal.release();
	}
}
