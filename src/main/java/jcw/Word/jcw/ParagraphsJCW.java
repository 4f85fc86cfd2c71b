/*
 * Wraps a COM Paragraphs interface pointer in a Java object that implements Paragraphs. Static
 * factories turn a raw int pointer or an IUnknown into a wrapper, giving null for 0 or null. Every
 * interface method follows the same steps: build an array of Variant slots, call the inherited
 * vtblCall with an integer and Paragraphs.IID, copy any result out of its slot, then release each
 * slot. Getters pass an empty slot flagged true and convert it after the call. Object results are
 * detached from their slot and wrapped by the matching factory with addRef false.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Borders;
import jcw.Word.Paragraph;
import jcw.Word.ParagraphFormat;
import jcw.Word.Paragraphs;
import jcw.Word.Shading;
import jcw.Word.TabStops;

/**
 * Declares no fields of its own, so the only state a method touches is the pointer held by
 * IDispatchJCW. Implementing IDispatch as well as Paragraphs lets an instance be passed wherever a
 * plain dispatch object is accepted. The integers given to vtblCall rise by 4 in declaration order
 * from 28 to 424; add() and add(Variant[]) are the one pair that share a value.
 */
public class ParagraphsJCW extends IDispatchJCW implements Paragraphs, IDispatch
{
	/**
	 * Returns null rather than a wrapper when the pointer is 0, so callers must check the result.
	 * The addRef flag goes straight to the two-argument superclass constructor, the only path in
	 * this class that passes no interface id.
	 */
	public static Paragraphs getParagraphsFromComPtr(int pComPtr, boolean addRef) throws ComJniException
	{
		return (pComPtr == 0) ? null : new ParagraphsJCW(pComPtr, addRef);
	}

	/**
	 * Uses the same zero check, but the superclass receives Paragraphs.IID instead of an addRef
	 * flag.
	 */
	public static Paragraphs getParagraphsFromComPtr(int pComPtr) throws ComJniException
	{
		return (pComPtr == 0) ? null : new ParagraphsJCW(pComPtr);
	}

	/**
	 * Wraps an object that is already held as an IUnknown, binding it under Paragraphs.IID; a null
	 * argument yields null, not an exception.
	 */
	public static Paragraphs getParagraphsFromUnknown(IUnknown pUnknown) throws ComJniException
	{
		return (pUnknown == null) ? null : new ParagraphsJCW(pUnknown);
	}

	/**
	 * Routes through the three-argument constructor, which gives the superclass Paragraphs.IID and
	 * a weak-reference release flag; a zero pointer again yields null.
	 */
	public static Paragraphs convertComPtrToParagraphs(int pComPtr, boolean addRef) throws ComJniException
	{
		return (pComPtr == 0) ? null : new ParagraphsJCW(pComPtr, true, addRef);
	}

	/**
	 * The constructors are protected, so code outside this package and its subclasses has to go
	 * through the static factories, which add the zero and null checks these constructors lack.
	 */
	protected ParagraphsJCW(int pComPtr, boolean addRef) throws ComJniException
	{
        super(pComPtr, addRef);
	}

	protected ParagraphsJCW(int pComPtr) throws ComJniException
	{
		super(pComPtr, Paragraphs.IID);
	}

	/**
	 * Overloads that take a Guid let a subclass bind the pointer under an interface id other than
	 * Paragraphs.IID.
	 */
	protected ParagraphsJCW(int pComPtr, Guid iid) throws ComJniException
	{
		super(pComPtr, iid);
	}

	protected ParagraphsJCW(IUnknown pUnknown) throws ComJniException
	{
		super(pUnknown, Paragraphs.IID);
    }

	protected ParagraphsJCW(IUnknown pUnknown, Guid iid) throws ComJniException
	{
		super(pUnknown, iid);
    }

	protected ParagraphsJCW(int pComPtr, boolean addRef, boolean manageReleaseViaWeakRef) throws ComJniException
	{
        super(pComPtr, Paragraphs.IID, manageReleaseViaWeakRef);
	}

	protected ParagraphsJCW(int pComPtr, Guid iid, boolean manageReleaseViaWeakRef) throws ComJniException
	{
		super(pComPtr, iid, manageReleaseViaWeakRef);
	}

	/**
	 * Returns the enumerator as a bare IUnknown, with no narrower interface applied. The same
	 * steps recur in every object getter below: an empty result slot flagged true, the call,
	 * detaching the pointer, wrapping it with addRef false, then releasing all slots.
	 */
	@Override
	public IUnknown get_NewEnum() throws ComJniException
	{
		IUnknown retObj = null;
		// The null reference only seeds the slot's type. What matters is the true flag, which this
		// class sets on every slot it reads back after the call.
		Variant[] vtblParams = { new Variant(retObj, true) };
		vtblCall(28, vtblParams, Paragraphs.IID);
		// The pointer is detached from the Variant before the release loop, so releasing the slot
		// does not act on the reference the new wrapper now holds. The wrapper is built with
		// addRef false to match.
		retObj = IUnknownJCW.getIUnknownFromComPtr(vtblParams[0].detachUnknownPtr(), false);
        // Releases every slot built for this call, including the one just read. This loop ends
        // each method in the class; for the empty arrays used by argument-less commands it runs
        // zero times.
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retObj;
	}

	@Override
	public int getCount() throws ComJniException
	{
		// A VT_I4 slot holding 0 acts as the result holder. Its value is copied out with getInt
		// before the release loop, so the returned int no longer depends on the slot.
		Variant[] vtblParams = { new Variant(0, Variant.VT_I4, true) };
		vtblCall(32, vtblParams, Paragraphs.IID);
		int retPrim = vtblParams[0].getInt();
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retPrim;
	}

	@Override
	public Paragraph getFirst() throws ComJniException
	{
		Paragraph retObj = null;
		Variant[] vtblParams = { new Variant(retObj, true) };
		vtblCall(36, vtblParams, Paragraphs.IID);
		// Conversion goes through ParagraphJCW's factory, so the caller receives a typed Paragraph
		// rather than a generic dispatch wrapper.
		retObj = ParagraphJCW.getParagraphFromComPtr(vtblParams[0].detachUnknownPtr(), false);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retObj;
	}

	@Override
	public Paragraph getLast() throws ComJniException
	{
		Paragraph retObj = null;
		Variant[] vtblParams = { new Variant(retObj, true) };
		// Uses the same sequence as getFirst; only the integer passed to vtblCall differs, 40
		// instead of 36.
		vtblCall(40, vtblParams, Paragraphs.IID);
		retObj = ParagraphJCW.getParagraphFromComPtr(vtblParams[0].detachUnknownPtr(), false);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retObj;
	}

	@Override
	public Application getApplication() throws ComJniException
	{
		Application retObj = null;
		Variant[] vtblParams = { new Variant(retObj, true) };
		vtblCall(44, vtblParams, Paragraphs.IID);
		// Here the conversion is a static method on the Application type itself, not on a JCW
		// class as with Paragraph, TabStops, Borders and Shading.
		retObj = Application.getApplicationFromComPtr(vtblParams[0].detachUnknownPtr(), false);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retObj;
	}

	@Override
	public int getCreator() throws ComJniException
	{
		// Follows the same int-result pattern as getCount, under its own integer 48.
		Variant[] vtblParams = { new Variant(0, Variant.VT_I4, true) };
		vtblCall(48, vtblParams, Paragraphs.IID);
		int retPrim = vtblParams[0].getInt();
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retPrim;
	}

	@Override
	public IDispatch getParent() throws ComJniException
	{
		IDispatch retObj = null;
		Variant[] vtblParams = { new Variant(retObj, true) };
		vtblCall(52, vtblParams, Paragraphs.IID);
		// The parent is wrapped only as a generic IDispatch, so a caller that needs a specific
		// interface must convert it itself.
		retObj = IDispatchJCW.getIDispatchFromComPtr(vtblParams[0].detachUnknownPtr(), false);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retObj;
	}

	@Override
	public ParagraphFormat getFormat() throws ComJniException
	{
		ParagraphFormat retObj = null;
		Variant[] vtblParams = { new Variant(retObj, true) };
		vtblCall(56, vtblParams, Paragraphs.IID);
		// Conversion uses a static method on ParagraphFormat, as getApplication does with
		// Application.
		retObj = ParagraphFormat.getParagraphFormatFromComPtr(vtblParams[0].detachUnknownPtr(), false);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retObj;
	}

	@Override
	public void setFormat(ParagraphFormat paragraphFormat) throws ComJniException
	{
		// This setter flags its slot false and reads nothing back after the call. The getter and
		// setter of one property use integers 4 apart, here 56 and 60.
		Variant[] vtblParams = { new Variant(paragraphFormat, false) };
		vtblCall(60, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public TabStops getTabStops() throws ComJniException
	{
		TabStops retObj = null;
		Variant[] vtblParams = { new Variant(retObj, true) };
		vtblCall(64, vtblParams, Paragraphs.IID);
		// TabStops is converted through TabStopsJCW's factory, with the same detach-then-wrap
		// order as the other object getters.
		retObj = TabStopsJCW.getTabStopsFromComPtr(vtblParams[0].detachUnknownPtr(), false);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retObj;
	}

	@Override
	public void setTabStops(TabStops tabStops) throws ComJniException
	{
		// Passes the TabStops object as an input slot flagged false; the array is released
		// afterwards exactly as for primitive setters.
		Variant[] vtblParams = { new Variant(tabStops, false) };
		vtblCall(68, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public Borders getBorders() throws ComJniException
	{
		Borders retObj = null;
		Variant[] vtblParams = { new Variant(retObj, true) };
		vtblCall(72, vtblParams, Paragraphs.IID);
		// Borders comes back through BordersJCW's factory with addRef false, following the same
		// ownership steps as getFirst.
		retObj = BordersJCW.getBordersFromComPtr(vtblParams[0].detachUnknownPtr(), false);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retObj;
	}

	@Override
	public void setBorders(Borders pBorders) throws ComJniException
	{
		// Mirrors setFormat and setTabStops under integer 76, four above getBorders' 72.
		Variant[] vtblParams = { new Variant(pBorders, false) };
		vtblCall(76, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public Variant getStyle() throws ComJniException
	{
		// Unlike the object getters, the style comes back as a Variant copied out with getVariant,
		// so its runtime type is whatever the call stored. The freshly built Variant only seeds
		// the result slot.
		Variant retVariant = new Variant();
		Variant[] vtblParams = { new Variant(retVariant, true) };
		vtblCall(80, vtblParams, Paragraphs.IID);
		retVariant = vtblParams[0].getVariant();
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retVariant;
	}

	@Override
	public void setStyle(Variant[] pValue) throws ComJniException
	{
		// A null array sends an empty VT_VARIANT slot built over null NativeMemory. Otherwise only
		// element 0 is sent, flagged true, and an empty array throws
		// ArrayIndexOutOfBoundsException at this line.
		Variant[] vtblParams = { ((pValue == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(pValue[0], true)) };
		vtblCall(84, vtblParams, Paragraphs.IID);
		if (pValue != null)
		{
			// Copies the slot's contents after the call back into pValue[0], making the array an
			// in/out parameter. With a null array there is nowhere to write, so the result is
			// dropped.
			pValue[0] = vtblParams[0].getVariant();
		}
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public int getAlignment() throws ComJniException
	{
		Variant[] vtblParams = { new Variant(0, Variant.VT_I4, true) };
		vtblCall(88, vtblParams, Paragraphs.IID);
		// Reads the result with toInt. The line spacing rule, baseline alignment, outline level
		// and reading order getters do the same, while the other int getters use getInt, so keep
		// each getter's accessor when editing it.
		int retPrim = vtblParams[0].toInt();
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retPrim;
	}

	@Override
	public void setAlignment(int pAlignment) throws ComJniException
	{
		// The int is sent as VT_I4 with no range check in Java, so any value the caller supplies
		// reaches vtblCall unchanged.
		Variant[] vtblParams = { new Variant(pAlignment, Variant.VT_I4, false) };
		vtblCall(92, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public int getKeepTogether() throws ComJniException
	{
		Variant[] vtblParams = { new Variant(0, Variant.VT_I4, true) };
		vtblCall(96, vtblParams, Paragraphs.IID);
		// This and the flag getters that follow return the raw int from getInt, not a boolean, so
		// the caller sees whatever numeric value came back.
		int retPrim = vtblParams[0].getInt();
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retPrim;
	}

	@Override
	public void setKeepTogether(int pKeepTogether) throws ComJniException
	{
		// Like every int setter here, it builds a single VT_I4 slot flagged false; only the
		// integer 100 sets it apart from its neighbours.
		Variant[] vtblParams = { new Variant(pKeepTogether, Variant.VT_I4, false) };
		vtblCall(100, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public int getKeepWithNext() throws ComJniException
	{
		Variant[] vtblParams = { new Variant(0, Variant.VT_I4, true) };
		vtblCall(104, vtblParams, Paragraphs.IID);
		// Same int-getter steps under integer 104; the value is copied out before the slot is
		// released.
		int retPrim = vtblParams[0].getInt();
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retPrim;
	}

	@Override
	public void setKeepWithNext(int pKeepWithNext) throws ComJniException
	{
		Variant[] vtblParams = { new Variant(pKeepWithNext, Variant.VT_I4, false) };
		vtblCall(108, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public int getPageBreakBefore() throws ComJniException
	{
		Variant[] vtblParams = { new Variant(0, Variant.VT_I4, true) };
		vtblCall(112, vtblParams, Paragraphs.IID);
		// Reads a single VT_I4 result under integer 112, paired with setPageBreakBefore at 116.
		int retPrim = vtblParams[0].getInt();
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retPrim;
	}

	@Override
	public void setPageBreakBefore(int pPageBreakBefore) throws ComJniException
	{
		Variant[] vtblParams = { new Variant(pPageBreakBefore, Variant.VT_I4, false) };
		vtblCall(116, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public int getNoLineNumber() throws ComJniException
	{
		Variant[] vtblParams = { new Variant(0, Variant.VT_I4, true) };
		vtblCall(120, vtblParams, Paragraphs.IID);
		// Follows the int-getter pattern under 120; setNoLineNumber below uses 124.
		int retPrim = vtblParams[0].getInt();
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retPrim;
	}

	@Override
	public void setNoLineNumber(int pNoLineNumber) throws ComJniException
	{
		Variant[] vtblParams = { new Variant(pNoLineNumber, Variant.VT_I4, false) };
		vtblCall(124, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public float getRightIndent() throws ComJniException
	{
		// Float getters seed the slot with 0f flagged true and read it with getFloat. The var
		// local is inferred as float, matching the declared return type.
		Variant[] vtblParams = { new Variant(0f, true) };
		vtblCall(128, vtblParams, Paragraphs.IID);
		var retPrim = vtblParams[0].getFloat();
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retPrim;
	}

	@Override
	public void setRightIndent(float pRightIndent) throws ComJniException
	{
		// The float overload of the Variant constructor is chosen here, so no VT_ type tag is
		// given, unlike the int setters that pass VT_I4 explicitly.
		Variant[] vtblParams = { new Variant(pRightIndent, false) };
		vtblCall(132, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public float getLeftIndent() throws ComJniException
	{
		Variant[] vtblParams = { new Variant(0f, true) };
		vtblCall(136, vtblParams, Paragraphs.IID);
		// Same float-getter steps as getRightIndent, under integer 136.
		var retPrim = vtblParams[0].getFloat();
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retPrim;
	}

	@Override
	public void setLeftIndent(float pLeftIndent) throws ComJniException
	{
		// Float input slot flagged false, paired with getLeftIndent at 136 and 140.
		Variant[] vtblParams = { new Variant(pLeftIndent, false) };
		vtblCall(140, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public float getFirstLineIndent() throws ComJniException
	{
		Variant[] vtblParams = { new Variant(0f, true) };
		vtblCall(144, vtblParams, Paragraphs.IID);
		// Float result under 144; the value is copied out before the loop releases the slot.
		var retPrim = vtblParams[0].getFloat();
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retPrim;
	}

	@Override
	public void setFirstLineIndent(float pFirstLineIndent) throws ComJniException
	{
		Variant[] vtblParams = { new Variant(pFirstLineIndent, false) };
		vtblCall(148, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public float getLineSpacing() throws ComJniException
	{
		Variant[] vtblParams = { new Variant(0f, true) };
		vtblCall(152, vtblParams, Paragraphs.IID);
		// Float-getter steps under 152; setLineSpacing pairs with it at 156.
		var retPrim = vtblParams[0].getFloat();
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retPrim;
	}

	@Override
	public void setLineSpacing(float pLineSpacing) throws ComJniException
	{
		Variant[] vtblParams = { new Variant(pLineSpacing, false) };
		vtblCall(156, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public int getLineSpacingRule() throws ComJniException
	{
		Variant[] vtblParams = { new Variant(0, Variant.VT_I4, true) };
		vtblCall(160, vtblParams, Paragraphs.IID);
		// One of the getters that reads with toInt rather than getInt; see getAlignment.
		int retPrim = vtblParams[0].toInt();
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retPrim;
	}

	@Override
	public void setLineSpacingRule(int pLineSpacingRule) throws ComJniException
	{
		// Sends the rule as VT_I4, in contrast to setLineSpacing, which sends a float.
		Variant[] vtblParams = { new Variant(pLineSpacingRule, Variant.VT_I4, false) };
		vtblCall(164, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public float getSpaceBefore() throws ComJniException
	{
		Variant[] vtblParams = { new Variant(0f, true) };
		vtblCall(168, vtblParams, Paragraphs.IID);
		// Float getter under 168, paired with setSpaceBefore at 172.
		var retPrim = vtblParams[0].getFloat();
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retPrim;
	}

	@Override
	public void setSpaceBefore(float pSpaceBefore) throws ComJniException
	{
		Variant[] vtblParams = { new Variant(pSpaceBefore, false) };
		vtblCall(172, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public float getSpaceAfter() throws ComJniException
	{
		Variant[] vtblParams = { new Variant(0f, true) };
		vtblCall(176, vtblParams, Paragraphs.IID);
		// Float getter under 176; the extra space before vtblParams has no effect.
		var retPrim =  vtblParams[0].getFloat();
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retPrim;
	}

	@Override
	public void setSpaceAfter(float pSpaceAfter) throws ComJniException
	{
		Variant[] vtblParams = { new Variant(pSpaceAfter, false) };
		vtblCall(180, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public int getHyphenation() throws ComJniException
	{
		Variant[] vtblParams = { new Variant(0, Variant.VT_I4, true) };
		vtblCall(184, vtblParams, Paragraphs.IID);
		// Int flag read with getInt under 184, paired with setHyphenation at 188.
		int retPrim = vtblParams[0].getInt();
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retPrim;
	}

	@Override
	public void setHyphenation(int pHyphenation) throws ComJniException
	{
		Variant[] vtblParams = { new Variant(pHyphenation, Variant.VT_I4, false) };
		vtblCall(188, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public int getWidowControl() throws ComJniException
	{
		Variant[] vtblParams = { new Variant(0, Variant.VT_I4, true) };
		vtblCall(192, vtblParams, Paragraphs.IID);
		// Int flag read with getInt under 192; setWidowControl uses 196.
		int retPrim = vtblParams[0].getInt();
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retPrim;
	}

	@Override
	public void setWidowControl(int pWidowControl) throws ComJniException
	{
		Variant[] vtblParams = { new Variant(pWidowControl, Variant.VT_I4, false) };
		vtblCall(196, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public Shading getShading() throws ComJniException
	{
		Shading retObj = null;
		Variant[] vtblParams = { new Variant(retObj, true) };
		vtblCall(200, vtblParams, Paragraphs.IID);
		// Shading is wrapped through ShadingJCW's factory after detaching, in the same order as
		// the other object getters.
		retObj = ShadingJCW.getShadingFromComPtr(vtblParams[0].detachUnknownPtr(), false);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retObj;
	}

	@Override
	public int getFarEastLineBreakControl() throws ComJniException
	{
		Variant[] vtblParams = { new Variant(0, Variant.VT_I4, true) };
		vtblCall(204, vtblParams, Paragraphs.IID);
		// This and the following Far East and punctuation properties use the int getter and setter
		// pattern, with integers running from 204 to 248 in pairs 4 apart.
		int retPrim = vtblParams[0].getInt();
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retPrim;
	}

	@Override
	public void setFarEastLineBreakControl(int pFarEastLineBreakControl) throws ComJniException
	{
		Variant[] vtblParams = { new Variant(pFarEastLineBreakControl, Variant.VT_I4, false) };
		vtblCall(208, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public int getWordWrap() throws ComJniException
	{
		Variant[] vtblParams = { new Variant(0, Variant.VT_I4, true) };
		vtblCall(212, vtblParams, Paragraphs.IID);
		int retPrim = vtblParams[0].getInt();
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retPrim;
	}

	@Override
	public void setWordWrap(int pWordWrap) throws ComJniException
	{
		Variant[] vtblParams = { new Variant(pWordWrap, Variant.VT_I4, false) };
		vtblCall(216, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public int getHangingPunctuation() throws ComJniException
	{
		Variant[] vtblParams = { new Variant(0, Variant.VT_I4, true) };
		vtblCall(220, vtblParams, Paragraphs.IID);
		int retPrim = vtblParams[0].getInt();
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retPrim;
	}

	@Override
	public void setHangingPunctuation(int pHangingPunctuation) throws ComJniException
	{
		Variant[] vtblParams = { new Variant(pHangingPunctuation, Variant.VT_I4, false) };
		// Single VT_I4 input slot flagged false under integer 224.
		vtblCall(224, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public int getHalfWidthPunctuationOnTopOfLine() throws ComJniException
	{
		Variant[] vtblParams = { new Variant(0, Variant.VT_I4, true) };
		vtblCall(228, vtblParams, Paragraphs.IID);
		int retPrim = vtblParams[0].getInt();
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retPrim;
	}

	@Override
	public void setHalfWidthPunctuationOnTopOfLine(int pHalfWidthPunctuationOnTopOfLine) throws ComJniException
	{
		Variant[] vtblParams = { new Variant(pHalfWidthPunctuationOnTopOfLine, Variant.VT_I4, false) };
		vtblCall(232, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public int getAddSpaceBetweenFarEastAndAlpha() throws ComJniException
	{
		Variant[] vtblParams = { new Variant(0, Variant.VT_I4, true) };
		vtblCall(236, vtblParams, Paragraphs.IID);
		int retPrim = vtblParams[0].getInt();
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retPrim;
	}

	@Override
	public void setAddSpaceBetweenFarEastAndAlpha(int pAddSpaceBetweenFarEastAndAlpha) throws ComJniException
	{
		Variant[] vtblParams = { new Variant(pAddSpaceBetweenFarEastAndAlpha, Variant.VT_I4, false) };
		vtblCall(240, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public int getAddSpaceBetweenFarEastAndDigit() throws ComJniException
	{
		Variant[] vtblParams = { new Variant(0, Variant.VT_I4, true) };
		vtblCall(244, vtblParams, Paragraphs.IID);
		// Int flag read with getInt under 244, paired with its setter at 248.
		int retPrim = vtblParams[0].getInt();
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retPrim;
	}

	@Override
	public void setAddSpaceBetweenFarEastAndDigit(int pAddSpaceBetweenFarEastAndDigit) throws ComJniException
	{
		Variant[] vtblParams = { new Variant(pAddSpaceBetweenFarEastAndDigit, Variant.VT_I4, false) };
		vtblCall(248, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public int getBaseLineAlignment() throws ComJniException
	{
		Variant[] vtblParams = { new Variant(0, Variant.VT_I4, true) };
		vtblCall(252, vtblParams, Paragraphs.IID);
		// Read with toInt, as in getAlignment, under integer 252.
		int retPrim = vtblParams[0].toInt();
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retPrim;
	}

	@Override
	public void setBaseLineAlignment(int pBaseLineAlignment) throws ComJniException
	{
		Variant[] vtblParams = { new Variant(pBaseLineAlignment, Variant.VT_I4, false) };
		vtblCall(256, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public int getAutoAdjustRightIndent() throws ComJniException
	{
		Variant[] vtblParams = { new Variant(0, Variant.VT_I4, true) };
		vtblCall(260, vtblParams, Paragraphs.IID);
		// Int flag read with getInt under 260; the setter below uses 264.
		int retPrim = vtblParams[0].getInt();
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retPrim;
	}

	@Override
	public void setAutoAdjustRightIndent(int pAutoAdjustRightIndent) throws ComJniException
	{
		Variant[] vtblParams = { new Variant(pAutoAdjustRightIndent, Variant.VT_I4, false) };
		vtblCall(264, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public int getDisableLineHeightGrid() throws ComJniException
	{
		Variant[] vtblParams = { new Variant(0, Variant.VT_I4, true) };
		vtblCall(268, vtblParams, Paragraphs.IID);
		// Int flag under 268, paired with setDisableLineHeightGrid at 272.
		int retPrim = vtblParams[0].getInt();
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retPrim;
	}

	@Override
	public void setDisableLineHeightGrid(int pDisableLineHeightGrid) throws ComJniException
	{
		Variant[] vtblParams = { new Variant(pDisableLineHeightGrid, Variant.VT_I4, false) };
		vtblCall(272, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public int getOutlineLevel() throws ComJniException
	{
		Variant[] vtblParams = { new Variant(0, Variant.VT_I4, true) };
		vtblCall(276, vtblParams, Paragraphs.IID);
		// Another toInt reader, under integer 276.
		int retPrim = vtblParams[0].toInt();
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retPrim;
	}

	@Override
	public void setOutlineLevel(int pOutlineLevel) throws ComJniException
	{
		// The level is sent as VT_I4 without any range check in Java.
		Variant[] vtblParams = { new Variant(pOutlineLevel, Variant.VT_I4, false) };
		vtblCall(280, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public Paragraph item(int index) throws ComJniException
	{
		Paragraph retObj = null;
		// The index goes into the first slot as VT_I4 flagged false, and the result comes from the
		// second slot. For item(3), the call receives 3 and the paragraph is read from
		// vtblParams[1]. Java performs no bounds check on the index.
		Variant[] vtblParams = { new Variant(index, Variant.VT_I4, false), new Variant(retObj, true) };
		vtblCall(284, vtblParams, Paragraphs.IID);
		retObj = ParagraphJCW.getParagraphFromComPtr(vtblParams[1].detachUnknownPtr(), false);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retObj;
	}

	@Override
	public Paragraph add() throws ComJniException
	{
		Paragraph retObj = null;
		// Omits the range by sending Variant.createNoParam() in the first slot. Both add overloads
		// use integer 288, so they reach the same member and differ only in that first argument.
		Variant[] vtblParams = { new Variant(Variant.createNoParam(), true), new Variant(retObj, true) };
		vtblCall(288, vtblParams, Paragraphs.IID);
		retObj = ParagraphJCW.getParagraphFromComPtr(vtblParams[1].detachUnknownPtr(), false);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retObj;
	}

	@Override
	public Paragraph add(Variant[] range) throws ComJniException
	{
		Paragraph retObj = null;
		// A null range sends an empty VT_VARIANT slot instead of the no-param marker used by
		// add(). A non-null array contributes only element 0, and an empty array fails with
		// ArrayIndexOutOfBoundsException.
		Variant[] vtblParams = { ((range == null) ? new Variant((NativeMemory)null, Variant.VT_VARIANT) : new Variant(range[0], true)), new Variant(retObj, true) };
		vtblCall(288, vtblParams, Paragraphs.IID);
		if (range != null)
		{
			// range[0] is refreshed from its slot before the paragraph is taken from slot 1, so
			// the caller sees whatever the call left in that slot.
			range[0] = vtblParams[0].getVariant();
		}
		retObj = ParagraphJCW.getParagraphFromComPtr(vtblParams[1].detachUnknownPtr(), false);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retObj;
	}

	@Override
	public void closeUp() throws ComJniException
	{
		// Argument-less commands pass an empty array. vtblCall still runs with its integer, and
		// the release loop does nothing.
		Variant[] vtblParams = { };
		vtblCall(292, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public void openUp() throws ComJniException
	{
		Variant[] vtblParams = { };
		// Same empty-array command form as closeUp, under 296.
		vtblCall(296, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public void openOrCloseUp() throws ComJniException
	{
		Variant[] vtblParams = { };
		// Empty-array command under 300, the last of the three open and close commands.
		vtblCall(300, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public void tabHangingIndent(short countChars) throws ComJniException
	{
		// The short is sent with the VT_I2 tag, a two-byte integer type, unlike the VT_I4 used for
		// int properties.
		Variant[] vtblParams = { new Variant(countChars, Variant.VT_I2, false) };
		vtblCall(304, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public void tabIndent(short countChars) throws ComJniException
	{
		// Same VT_I2 single-slot form as tabHangingIndent, under integer 308.
		Variant[] vtblParams = { new Variant(countChars, Variant.VT_I2, false) };
		vtblCall(308, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public void reset() throws ComJniException
	{
		Variant[] vtblParams = { };
		// Empty-array command under 312; nothing is read back.
		vtblCall(312, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public void space1() throws ComJniException
	{
		Variant[] vtblParams = { };
		// space1, space15 and space2 are empty-array commands under 316, 320 and 324, differing
		// only in that integer.
		vtblCall(316, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public void space15() throws ComJniException
	{
		Variant[] vtblParams = { };
		vtblCall(320, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public void space2() throws ComJniException
	{
		Variant[] vtblParams = { };
		vtblCall(324, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public void indentCharWidth(short count) throws ComJniException
	{
		Variant[] vtblParams = { new Variant(count, Variant.VT_I2, false) };
		// The count is passed as VT_I2, as in the tab indent commands.
		vtblCall(328, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public void indentFirstLineCharWidth(short count) throws ComJniException
	{
		Variant[] vtblParams = { new Variant(count, Variant.VT_I2, false) };
		// VT_I2 input under 332, the same form as indentCharWidth.
		vtblCall(332, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public void outlinePromote() throws ComJniException
	{
		Variant[] vtblParams = { };
		// The three outline commands here use 336, 340 and 344 with empty argument arrays.
		vtblCall(336, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public void outlineDemote() throws ComJniException
	{
		Variant[] vtblParams = { };
		vtblCall(340, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public void outlineDemoteToBody() throws ComJniException
	{
		Variant[] vtblParams = { };
		vtblCall(344, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public void indent() throws ComJniException
	{
		Variant[] vtblParams = { };
		// Empty-array command under 348; outdent below uses 352.
		vtblCall(348, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public void outdent() throws ComJniException
	{
		Variant[] vtblParams = { };
		vtblCall(352, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public float getCharacterUnitRightIndent() throws ComJniException
	{
		Variant[] vtblParams = { new Variant(0f, true) };
		// Character-unit and line-unit indents use the float pattern, with integers from 356 to
		// 392 in getter and setter pairs.
		vtblCall(356, vtblParams, Paragraphs.IID);
		var retPrim = vtblParams[0].getFloat();
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retPrim;
	}

	@Override
	public void setCharacterUnitRightIndent(float pCharacterUnitRightIndent) throws ComJniException
	{
		Variant[] vtblParams = { new Variant(pCharacterUnitRightIndent, false) };
		vtblCall(360, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public float getCharacterUnitLeftIndent() throws ComJniException
	{
		Variant[] vtblParams = { new Variant(0f, true) };
		vtblCall(364, vtblParams, Paragraphs.IID);
		var retPrim = vtblParams[0].getFloat();
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retPrim;
	}

	@Override
	public void setCharacterUnitLeftIndent(float pCharacterUnitLeftIndent) throws ComJniException
	{
		// Float input flagged false under 368, paired with the getter at 364.
		Variant[] vtblParams = { new Variant(pCharacterUnitLeftIndent, false) };
		vtblCall(368, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public float getCharacterUnitFirstLineIndent() throws ComJniException
	{
		Variant[] vtblParams = { new Variant(0f, true) };
		vtblCall(372, vtblParams, Paragraphs.IID);
		var retPrim = vtblParams[0].getFloat();
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retPrim;
	}

	@Override
	public void setCharacterUnitFirstLineIndent(float pCharacterUnitFirstLineIndent) throws ComJniException
	{
		Variant[] vtblParams = { new Variant(pCharacterUnitFirstLineIndent, false) };
		vtblCall(376, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public float getLineUnitBefore() throws ComJniException
	{
		Variant[] vtblParams = { new Variant(0f, true) };
		vtblCall(380, vtblParams, Paragraphs.IID);
		// Float getter under 380; the value is copied out with getFloat before release.
		var retPrim = vtblParams[0].getFloat();
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retPrim;
	}

	@Override
	public void setLineUnitBefore(float pLineUnitBefore) throws ComJniException
	{
		Variant[] vtblParams = { new Variant(pLineUnitBefore, false) };
		vtblCall(384, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public float getLineUnitAfter() throws ComJniException
	{
		Variant[] vtblParams = { new Variant(0f, true) };
		vtblCall(388, vtblParams, Paragraphs.IID);
		var retPrim = vtblParams[0].getFloat();
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retPrim;
	}

	@Override
	public void setLineUnitAfter(float pLineUnitAfter) throws ComJniException
	{
		// Float setter under 392, closing the line-unit pair.
		Variant[] vtblParams = { new Variant(pLineUnitAfter, false) };
		vtblCall(392, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public int getReadingOrder() throws ComJniException
	{
		Variant[] vtblParams = { new Variant(0, Variant.VT_I4, true) };
		vtblCall(396, vtblParams, Paragraphs.IID);
		// Read with toInt, like the other enumerated getters listed at getAlignment.
		int retPrim = vtblParams[0].toInt();
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retPrim;
	}

	@Override
	public void setReadingOrder(int pReadingOrder) throws ComJniException
	{
		// Sent as VT_I4 flagged false under 400.
		Variant[] vtblParams = { new Variant(pReadingOrder, Variant.VT_I4, false) };
		vtblCall(400, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public int getSpaceBeforeAuto() throws ComJniException
	{
		Variant[] vtblParams = { new Variant(0, Variant.VT_I4, true) };
		vtblCall(404, vtblParams, Paragraphs.IID);
		// Int flag read with getInt under 404, paired with its setter at 408.
		int retPrim = vtblParams[0].getInt();
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retPrim;
	}

	@Override
	public void setSpaceBeforeAuto(int pSpaceBeforeAuto) throws ComJniException
	{
		Variant[] vtblParams = { new Variant(pSpaceBeforeAuto, Variant.VT_I4, false) };
		vtblCall(408, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public int getSpaceAfterAuto() throws ComJniException
	{
		Variant[] vtblParams = { new Variant(0, Variant.VT_I4, true) };
		vtblCall(412, vtblParams, Paragraphs.IID);
		// Int flag under 412, paired with setSpaceAfterAuto at 416.
		int retPrim = vtblParams[0].getInt();
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
		return retPrim;
	}

	@Override
	public void setSpaceAfterAuto(int pSpaceAfterAuto) throws ComJniException
	{
		Variant[] vtblParams = { new Variant(pSpaceAfterAuto, Variant.VT_I4, false) };
		vtblCall(416, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public void increaseSpacing() throws ComJniException
	{
		Variant[] vtblParams = { };
		// Empty-array command under 420; decreaseSpacing below uses 424, the highest integer in
		// the class.
		vtblCall(420, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}

	@Override
	public void decreaseSpacing() throws ComJniException
	{
		Variant[] vtblParams = { };
		// Same form as increaseSpacing; with no slots, the release loop does nothing.
		vtblCall(424, vtblParams, Paragraphs.IID);
        for (int i = 0; i < vtblParams.length; ++i)
        {
            vtblParams[i].release();
        }
	}
}
