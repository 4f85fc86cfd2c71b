/*
 * Wraps a COM paragraph object behind the Paragraph interface, so Java callers can read and change
 * its formatting, run its commands and step to neighbouring paragraphs. Every accessor follows one
 * shape. It packs its argument or an empty result slot into a Variant array, calls the inherited
 * vtblCall with a fixed number and Paragraph.IID, reads the result slot back, then releases every
 * Variant in the array. Object results become wrapper instances through static factories, and this
 * class's own factories return null for a zero pointer or a null IUnknown. The class declares no
 * fields; all paragraph state lives in the COM object whose pointer IDispatchJCW keeps.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Borders;
import jcw.Word.DropCap;
import jcw.Word.Paragraph;
import jcw.Word.ParagraphFormat;
import jcw.Word.Range;
import jcw.Word.Shading;
import jcw.Word.TabStops;

/**
 * The integer passed to vtblCall, not a method's name or position, decides which COM member runs.
 * In declaration order the numbers rise by 4, from 28 in getRange to 424 in selectNumber. The
 * exceptions are that both overloads of next share 320 and both overloads of previous share 324.
 */
public class ParagraphJCW extends IDispatchJCW implements Paragraph, IDispatch {

	/**
	 * Names Paragraph.IID as the interface for the raw pointer; getParagraphFromComPtr(int) builds
	 * its wrappers through this form.
	 */
	protected ParagraphJCW(int comPtr) throws ComJniException {
		super(comPtr, Paragraph.IID);
	}

	/**
	 * Gives the superclass only the pointer and releasePtr, with no IID, unlike the three-argument
	 * int constructor below. getParagraphFromComPtr(int, boolean) comes here, and next and
	 * previous reach it with releasePtr false.
	 */
	protected ParagraphJCW(int comPtr, boolean releasePtr) throws ComJniException {
		super(comPtr, releasePtr);
	}

	/**
	 * Lets a caller bind the same pointer under an IID other than Paragraph.IID.
	 */
	protected ParagraphJCW(int comPtr, Guid iid) throws ComJniException {
		super(comPtr, iid);
	}

	/**
	 * The caller-chosen IID form with the releasePtr flag passed through as well.
	 */
	protected ParagraphJCW(int comPtr, Guid iid, boolean releasePtr) throws ComJniException {
		super(comPtr, iid, releasePtr);
	}

	/**
	 * Passes Paragraph.IID and the last flag as releasePtr to the superclass;
	 * convertComPtrToParagraph is the caller here.
	 */
	protected ParagraphJCW(int comPtr, boolean inc_ref, boolean releasePtr) throws ComJniException {
		super(comPtr, Paragraph.IID, releasePtr);
	}

	/**
	 * Wraps an existing IUnknown under Paragraph.IID; getParagraphFromUnknown uses it.
	 */
	protected ParagraphJCW(IUnknown up) throws ComJniException {
		super(up, Paragraph.IID);
	}

	/**
	 * IUnknown form with a caller-chosen IID instead of Paragraph.IID.
	 */
	protected ParagraphJCW(IUnknown up, Guid iid) throws ComJniException {
		super(up, iid);
	}

	/**
	 * A zero pointer gives null, so no wrapper is ever built around 0. Otherwise t becomes
	 * releasePtr: next passes false, giving new ParagraphJCW(p, false), which sends no IID.
	 */
	public static Paragraph getParagraphFromComPtr(int param, boolean t) throws ComJniException {
		if (param == 0) {
			return null;
		}

		return new ParagraphJCW(param, t);
	}

	/**
	 * Zero gives null; any other pointer is wrapped with Paragraph.IID through the single-argument
	 * constructor.
	 */
	public static Paragraph getParagraphFromComPtr(int param) throws ComJniException {
		if (param == 0) {
			return (Paragraph) null;
		}

		return new ParagraphJCW(param);
	}

	/**
	 * Null gives null rather than a wrapper around nothing; otherwise the IUnknown is wrapped
	 * under Paragraph.IID.
	 */
	public static Paragraph getParagraphFromUnknown(IUnknown param) throws ComJniException {
		if (param == null) {
			return (Paragraph) null;
		}

		return new ParagraphJCW(param);
	}

	/**
	 * Unlike getParagraphFromComPtr(int, boolean), the wrapper here gets Paragraph.IID explicitly,
	 * with b as releasePtr; zero still yields null.
	 */
	public static Paragraph convertComPtrToParagraph(int ptr, boolean b) throws ComJniException {
		if (ptr == 0) {
            return null;
       }
       else {
           return new ParagraphJCW(ptr, true, b);
      }
   }

	/**
	 * Gets the paragraph's range: the slot starts as a null Range, the call fills it, and RangeJCW
	 * turns the detached pointer into a Range.
	 */
	public Range getRange() throws com.inzoom.comjni.ComJniException {
		Range range = (Range) null;

		// Getters flag their slot true and read it back after vtblCall; setters flag their
		// argument false and read nothing back.
		Variant[] va = new Variant[]{ new Variant(range, true) };

		vtblCall(28, va, Paragraph.IID);
		// The pointer is detached from the slot before the loop below releases every Variant, and
		// false goes to the factory as its second argument.
		range = RangeJCW.getRangeFromComPtr(va[0].detachUnknownPtr(), false);

		// Not in a finally block, so the Variants are released only when vtblCall returns
		// normally.
		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}

		return range;
	}


	/**
	 * Same shape as getRange, but the wrapper comes from Application.getApplicationFromComPtr, not
	 * from a JCW class.
	 */
	public Application getApplication() throws com.inzoom.comjni.ComJniException {
		Application application = (Application) null;

		Variant[] va = new Variant[]{ new Variant(application, true) };

		vtblCall(32, va, Paragraph.IID);
		application = Application.getApplicationFromComPtr(va[0].detachUnknownPtr(), false);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}

		return application;
	}


	/**
	 * Reads an int slot made with type code 3 through getInt; the 0 is only the start value,
	 * replaced by what the call writes.
	 */
	public int getCreator() throws com.inzoom.comjni.ComJniException {
		int ret = 0;
		Variant[] va = new Variant[]{ new Variant(0, (short) 3, true) };

		vtblCall(36, va, Paragraph.IID);
		ret = va[0].getInt();

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}

		return ret;
	}


	/**
	 * Returns the parent as a plain IDispatch built by IDispatchJCW.getIDispatchFromComPtr, with
	 * no narrower wrapper applied.
	 */
	public IDispatch getParent() throws com.inzoom.comjni.ComJniException {
		IDispatch parent = (IDispatch) null;

		Variant[] va = new Variant[]{ new Variant(parent, true) };

		vtblCall(40, va, Paragraph.IID);
		parent = com.inzoom.comjni.jcw.IDispatchJCW.getIDispatchFromComPtr(va[0].detachUnknownPtr(), false);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}

		return parent;
	}


	/**
	 * Object getter like getRange; the wrapper is built by
	 * ParagraphFormat.getParagraphFormatFromComPtr.
	 */
	public ParagraphFormat getFormat() throws com.inzoom.comjni.ComJniException {
		ParagraphFormat format = (ParagraphFormat) null;

		Variant[] va = new Variant[]{ new Variant(format, true) };

		vtblCall(44, va, Paragraph.IID);
		format = ParagraphFormat.getParagraphFormatFromComPtr(va[0].detachUnknownPtr(), false);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}

		return format;
	}


	/**
	 * Sends the given object in one slot flagged false. Its number, 48, is 4 above getFormat's 44,
	 * and every getter/setter pair in this class keeps that gap.
	 */
	public void setFormat(ParagraphFormat format) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(format, false) };

		vtblCall(48, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Object getter; TabStopsJCW wraps the detached pointer, with false as the second argument.
	 */
	public TabStops getTabStops() throws com.inzoom.comjni.ComJniException {
		TabStops tabStops = (TabStops) null;

		Variant[] va = new Variant[]{ new Variant(tabStops, true) };

		vtblCall(52, va, Paragraph.IID);
		tabStops = TabStopsJCW.getTabStopsFromComPtr(va[0].detachUnknownPtr(), false);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}

		return tabStops;
	}


	/**
	 * Paired with getTabStops at 52/56; the argument goes in a false-flagged slot.
	 */
	public void setTabStops(TabStops tabStops) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(tabStops, false) };

		vtblCall(56, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Object getter; BordersJCW builds the wrapper from the detached pointer.
	 */
	public Borders getBorders() throws com.inzoom.comjni.ComJniException {
		Borders borders = (Borders) null;

		Variant[] va = new Variant[]{ new Variant(borders, true) };

		vtblCall(60, va, Paragraph.IID);
		borders = BordersJCW.getBordersFromComPtr(va[0].detachUnknownPtr(), false);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}

		return borders;
	}


	/**
	 * Setter for the object read by getBorders, number 64 against the getter's 60.
	 */
	public void setBorders(Borders borders) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(borders, false) };

		vtblCall(64, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Read-only here: there is no setter, and the next number, 72, belongs to getStyle.
	 */
	public DropCap getDropCap() throws com.inzoom.comjni.ComJniException {
		DropCap dropCap = (DropCap) null;

		Variant[] va = new Variant[]{ new Variant(dropCap, true) };

		vtblCall(68, va, Paragraph.IID);
		dropCap = DropCapJCW.getDropCapFromComPtr(va[0].detachUnknownPtr(), false);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}

		return dropCap;
	}


	/**
	 * Starts from an empty Variant and returns the slot's content through getVariant. The style
	 * comes back in whatever Variant form the call supplies, not as a wrapper.
	 */
	public com.inzoom.comjni.Variant getStyle() throws com.inzoom.comjni.ComJniException {
		com.inzoom.comjni.Variant style = new com.inzoom.comjni.Variant();

		Variant[] va = new Variant[]{ new Variant(style, true) };

		vtblCall(72, va, Paragraph.IID);
		style = va[0].getVariant();

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}

		return style;
	}


	/**
	 * Treats va as an in/out holder. Only va[0] is read, and after the call it is overwritten, so
	 * a non-null array needs at least one element. With va = {s} the slot is new Variant(s, true),
	 * and va[0] afterwards holds the slot's value. With va null, a Variant built from a null
	 * NativeMemory with type code 12 is sent and nothing is written back.
	 */
	public void setStyle(com.inzoom.comjni.Variant[] va) throws com.inzoom.comjni.ComJniException {
		Variant[] va0 = new Variant[]{ (va == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(va[0], true) };

		vtblCall(76, va0, Paragraph.IID);

		// Skipped when va is null, since there is no array to write into.
		if (va != null) {
			va[0] = va0[0].getVariant();
		}

		for (int i = 0; i < va0.length; i++) {
			va0[i].release();
		}
	}


	/**
	 * Reads the slot with toInt, as getLineSpacingRule, getBaseLineAlignment, getOutlineLevel and
	 * getReadingOrder also do, while the other int getters here use getInt.
	 */
	public int getAlignment() throws com.inzoom.comjni.ComJniException {
		int ret = 0;
		Variant[] va = new Variant[]{ new Variant(0, (short) 3, true) };

		vtblCall(80, va, Paragraph.IID);
		ret = va[0].toInt();

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}

		return ret;
	}


	/**
	 * The int goes with type code 3 and flag false; nothing here checks its range, so any int
	 * reaches the COM object.
	 */
	public void setAlignment(int i) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(i, (short) 3, false) };

		vtblCall(84, va, Paragraph.IID);

		for (int j = 0; j < va.length; j++) {
			va[j].release();
		}
	}


	/**
	 * An int-valued property read with getInt; the wrapper does not map it to a Java boolean.
	 */
	public int getKeepTogether() throws com.inzoom.comjni.ComJniException {
		int ret = 0;
		Variant[] va = new Variant[]{ new Variant(0, (short) 3, true) };

		vtblCall(88, va, Paragraph.IID);
		ret = va[0].getInt();

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}

		return ret;
	}


	/**
	 * Setter for getKeepTogether at 92, 4 above the getter's 88.
	 */
	public void setKeepTogether(int i) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(i, (short) 3, false) };

		vtblCall(92, va, Paragraph.IID);

		for (int j = 0; j < va.length; j++) {
			va[j].release();
		}
	}


	/**
	 * Same int pattern as getKeepTogether, using 96.
	 */
	public int getKeepWithNext() throws com.inzoom.comjni.ComJniException {
		int i = 0;
		Variant[] va = new Variant[]{ new Variant(0, (short) 3, true) };

		vtblCall(96, va, Paragraph.IID);
		i = va[0].getInt();

		for (int j = 0; j < va.length; j++) {
			va[j].release();
		}

		return i;
	}


	/**
	 * Setter paired with getKeepWithNext; type code 3 as for every int property here.
	 */
	public void setKeepWithNext(int keepWithNext) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(keepWithNext, (short) 3, false) };

		vtblCall(100, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Int getter at 104, read with getInt.
	 */
	public int getPageBreakBefore() throws com.inzoom.comjni.ComJniException {
		int i = 0;
		Variant[] va = new Variant[]{ new Variant(0, (short) 3, true) };

		vtblCall(104, va, Paragraph.IID);
		i = va[0].getInt();

		for (int j = 0; j < va.length; j++) {
			va[j].release();
		}

		return i;
	}


	/**
	 * Writes the value read by getPageBreakBefore, using 108.
	 */
	public void setPageBreakBefore(int pageBreakBefore) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(pageBreakBefore, (short) 3, false) };

		vtblCall(108, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Int getter at 112, read with getInt.
	 */
	public int getNoLineNumber() throws com.inzoom.comjni.ComJniException {
		int i = 0;
		Variant[] va = new Variant[]{ new Variant(0, (short) 3, true) };

		vtblCall(112, va, Paragraph.IID);
		i = va[0].getInt();

		for (int j = 0; j < va.length; j++) {
			va[j].release();
		}

		return i;
	}


	/**
	 * Setter paired with getNoLineNumber at 116.
	 */
	public void setNoLineNumber(int noLineNumber) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(noLineNumber, (short) 3, false) };

		vtblCall(116, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Float getters start from a float 0 slot flagged true and read it with getFloat; the 0 is
	 * replaced by the call's result.
	 */
	public float getRightIndent() throws com.inzoom.comjni.ComJniException {
		float r = (float) 0;
		Variant[] va = new Variant[]{ new Variant((float) 0, true) };

		vtblCall(120, va, Paragraph.IID);
		r = va[0].getFloat();

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}

		return r;
	}


	/**
	 * Float setters use the float Variant constructor, so no type code is passed, unlike the int
	 * setters.
	 */
	public void setRightIndent(float rightIndent) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(rightIndent, false) };

		vtblCall(124, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Float getter at 128; same shape as getRightIndent.
	 */
	public float getLeftIndent() throws com.inzoom.comjni.ComJniException {
		float r = (float) 0;
		Variant[] va = new Variant[]{ new Variant((float) 0, true) };

		vtblCall(128, va, Paragraph.IID);
		r = va[0].getFloat();

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}

		return r;
	}


	/**
	 * Float setter paired with getLeftIndent.
	 */
	public void setLeftIndent(float leftIndent) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(leftIndent, false) };

		vtblCall(132, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Float getter at 136.
	 */
	public float getFirstLineIndent() throws com.inzoom.comjni.ComJniException {
		float r = (float) 0;
		Variant[] va = new Variant[]{ new Variant((float) 0, true) };

		vtblCall(136, va, Paragraph.IID);
		r = va[0].getFloat();

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}

		return r;
	}


	/**
	 * Float setter at 140, paired with getFirstLineIndent.
	 */
	public void setFirstLineIndent(float firstLineIndent) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(firstLineIndent, false) };

		vtblCall(140, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Reads only the float value; the matching rule is a separate int from getLineSpacingRule,
	 * fetched by its own call.
	 */
	public float getLineSpacing() throws com.inzoom.comjni.ComJniException {
		float f = (float) 0;
		Variant[] va = new Variant[]{ new Variant((float) 0, true) };

		vtblCall(144, va, Paragraph.IID);
		f = va[0].getFloat();

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}

		return f;
	}


	/**
	 * Float setter at 148; it sends only the value, and setLineSpacingRule is a separate call.
	 */
	public void setLineSpacing(float lineSpacing) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(lineSpacing, false) };

		vtblCall(148, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Int getter read with toInt, like getAlignment.
	 */
	public int getLineSpacingRule() throws com.inzoom.comjni.ComJniException {
		int ret = 0;
		Variant[] va = new Variant[]{ new Variant(0, (short) 3, true) };

		vtblCall(152, va, Paragraph.IID);
		ret = va[0].toInt();

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}

		return ret;
	}


	/**
	 * Int setter at 156 with type code 3.
	 */
	public void setLineSpacingRule(int i) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(i, (short) 3, false) };

		vtblCall(156, va, Paragraph.IID);

		for (int j = 0; j < va.length; j++) {
			va[j].release();
		}
	}


	/**
	 * Float getter at 160.
	 */
	public float getSpaceBefore() throws com.inzoom.comjni.ComJniException {
		float r = (float) 0;
		Variant[] va = new Variant[]{ new Variant((float) 0, true) };

		vtblCall(160, va, Paragraph.IID);
		r = va[0].getFloat();

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}

		return r;
	}


	/**
	 * Float setter paired with getSpaceBefore.
	 */
	public void setSpaceBefore(float spaceBefore) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(spaceBefore, false) };

		vtblCall(164, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Float getter at 168.
	 */
	public float getSpaceAfter() throws com.inzoom.comjni.ComJniException {
		float r = (float) 0;
		Variant[] va = new Variant[]{ new Variant((float) 0, true) };

		vtblCall(168, va, Paragraph.IID);
		r = va[0].getFloat();

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}

		return r;
	}


	/**
	 * Float setter at 172, the last float pair before the int properties resume.
	 */
	public void setSpaceAfter(float spaceAfter) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(spaceAfter, false) };

		vtblCall(172, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Int getter at 176, read with getInt.
	 */
	public int getHyphenation() throws com.inzoom.comjni.ComJniException {
		int ret = 0;
		Variant[] va = new Variant[]{ new Variant(0, (short) 3, true) };

		vtblCall(176, va, Paragraph.IID);
		ret = va[0].getInt();

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}

		return ret;
	}


	/**
	 * Int setter at 180.
	 */
	public void setHyphenation(int i) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(i, (short) 3, false) };

		vtblCall(180, va, Paragraph.IID);

		for (int j = 0; j < va.length; j++) {
			va[j].release();
		}
	}


	/**
	 * Int getter at 184.
	 */
	public int getWidowControl() throws com.inzoom.comjni.ComJniException {
		int ret = 0;
		Variant[] va = new Variant[]{ new Variant(0, (short) 3, true) };

		vtblCall(184, va, Paragraph.IID);
		ret = va[0].getInt();

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}

		return ret;
	}


	/**
	 * Int setter at 188, paired with getWidowControl.
	 */
	public void setWidowControl(int i) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(i, (short) 3, false) };

		vtblCall(188, va, Paragraph.IID);

		for (int j = 0; j < va.length; j++) {
			va[j].release();
		}
	}


	/**
	 * Read-only here: no setter follows, and the next number, 196, belongs to
	 * getFarEastLineBreakControl. ShadingJCW builds the wrapper.
	 */
	public Shading getShading() throws com.inzoom.comjni.ComJniException {
		Shading shading = (Shading) null;

		Variant[] va = new Variant[]{ new Variant(shading, true) };

		vtblCall(192, va, Paragraph.IID);
		shading = ShadingJCW.getShadingFromComPtr(va[0].detachUnknownPtr(), false);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}

		return shading;
	}


	/**
	 * Starts the run of int getter/setter pairs from 196/200 to 240, all in the shape of
	 * getKeepTogether and setKeepTogether.
	 */
	public int getFarEastLineBreakControl() throws com.inzoom.comjni.ComJniException {
		int i = 0;
		Variant[] va = new Variant[]{ new Variant(0, (short) 3, true) };

		vtblCall(196, va, Paragraph.IID);
		i = va[0].getInt();

		for (int j = 0; j < va.length; j++) {
			va[j].release();
		}

		return i;
	}


	/**
	 * Setter at 200 with type code 3 and flag false.
	 */
	public void setFarEastLineBreakControl(int farEastLineBreakControl) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(farEastLineBreakControl, (short) 3, false) };

		vtblCall(200, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Int getter at 204.
	 */
	public int getWordWrap() throws com.inzoom.comjni.ComJniException {
		int i = 0;
		Variant[] va = new Variant[]{ new Variant(0, (short) 3, true) };

		vtblCall(204, va, Paragraph.IID);
		i = va[0].getInt();

		for (int j = 0; j < va.length; j++) {
			va[j].release();
		}

		return i;
	}


	/**
	 * Int setter at 208.
	 */
	public void setWordWrap(int wordWrap) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(wordWrap, (short) 3, false) };

		vtblCall(208, va, Paragraph.IID);

		for (int j = 0; j < va.length; j++) {
			va[j].release();
		}
	}


	/**
	 * Int getter at 212.
	 */
	public int getHangingPunctuation() throws com.inzoom.comjni.ComJniException {
		int i = 0;
		Variant[] va = new Variant[]{ new Variant(0, (short) 3, true) };

		vtblCall(212, va, Paragraph.IID);
		i = va[0].getInt();

		for (int j = 0; j < va.length; j++) {
			va[j].release();
		}

		return i;
	}


	/**
	 * Int setter at 216.
	 */
	public void setHangingPunctuation(int hangingPunctuation) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(hangingPunctuation, (short) 3, false) };

		vtblCall(216, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Int getter at 220.
	 */
	public int getHalfWidthPunctuationOnTopOfLine() throws com.inzoom.comjni.ComJniException {
		int i = 0;
		Variant[] va = new Variant[]{ new Variant(0, (short) 3, true) };

		vtblCall(220, va, Paragraph.IID);
		i = va[0].getInt();

		for (int j = 0; j < va.length; j++) {
			va[j].release();
		}

		return i;
	}


	/**
	 * Int setter at 224.
	 */
	public void setHalfWidthPunctuationOnTopOfLine(int halfWidthPunctuationOnTopOfLine) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(halfWidthPunctuationOnTopOfLine, (short) 3, false) };

		vtblCall(224, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Int getter at 228.
	 */
	public int getAddSpaceBetweenFarEastAndAlpha() throws com.inzoom.comjni.ComJniException {
		int i = 0;
		Variant[] va = new Variant[]{ new Variant(0, (short) 3, true) };

		vtblCall(228, va, Paragraph.IID);
		i = va[0].getInt();

		for (int j = 0; j < va.length; j++) {
			va[j].release();
		}

		return i;
	}


	/**
	 * Int setter at 232.
	 */
	public void setAddSpaceBetweenFarEastAndAlpha(int addSpace) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(addSpace, (short) 3, false) };

		vtblCall(232, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Int getter at 236, the last of the getInt run before getBaseLineAlignment.
	 */
	public int getAddSpaceBetweenFarEastAndDigit() throws com.inzoom.comjni.ComJniException {
		int i = 0;
		Variant[] va = new Variant[]{ new Variant(0, (short) 3, true) };

		vtblCall(236, va, Paragraph.IID);
		i = va[0].getInt();

		for (int j = 0; j < va.length; j++) {
			va[j].release();
		}

		return i;
	}


	/**
	 * Int setter at 240.
	 */
	public void setAddSpaceBetweenFarEastAndDigit(int addSpace) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(addSpace, (short) 3, false) };

		vtblCall(240, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Int getter read with toInt at 244, unlike the getInt getters around it.
	 */
	public int getBaseLineAlignment() throws com.inzoom.comjni.ComJniException {
		int ret = 0;
		Variant[] va = new Variant[]{ new Variant(0, (short) 3, true) };

		vtblCall(244, va, Paragraph.IID);
		ret = va[0].toInt();

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}

		return ret;
	}


	/**
	 * Int setter at 248.
	 */
	public void setBaseLineAlignment(int i) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(i, (short) 3, false) };

		vtblCall(248, va, Paragraph.IID);

		for (int j = 0; j < va.length; j++) {
			va[j].release();
		}
	}


	/**
	 * Int getter at 252, read with getInt.
	 */
	public int getAutoAdjustRightIndent() throws com.inzoom.comjni.ComJniException {
		int i = 0;
		Variant[] va = new Variant[]{ new Variant(0, (short) 3, true) };

		vtblCall(252, va, Paragraph.IID);
		i = va[0].getInt();

		for (int j = 0; j < va.length; j++) {
			va[j].release();
		}

		return i;
	}


	/**
	 * Int setter at 256.
	 */
	public void setAutoAdjustRightIndent(int autoAdjustRightIndent) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(autoAdjustRightIndent, (short) 3, false) };

		vtblCall(256, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Int getter at 260.
	 */
	public int getDisableLineHeightGrid() throws com.inzoom.comjni.ComJniException {
		int i = 0;
		Variant[] va = new Variant[]{ new Variant(0, (short) 3, true) };

		vtblCall(260, va, Paragraph.IID);
		i = va[0].getInt();

		for (int j = 0; j < va.length; j++) {
			va[j].release();
		}

		return i;
	}


	/**
	 * Int setter at 264.
	 */
	public void setDisableLineHeightGrid(int disableLineHeightGrid) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(disableLineHeightGrid, (short) 3, false) };

		vtblCall(264, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Read with toInt, like getAlignment.
	 */
	public int getOutlineLevel() throws com.inzoom.comjni.ComJniException {
		int ret = 0;
		Variant[] va = new Variant[]{ new Variant(0, (short) 3, true) };

		vtblCall(268, va, Paragraph.IID);
		ret = va[0].toInt();

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}

		return ret;
	}


	/**
	 * Int setter at 272; no range check here.
	 */
	public void setOutlineLevel(int i) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(i, (short) 3, false) };

		vtblCall(272, va, Paragraph.IID);

		for (int j = 0; j < va.length; j++) {
			va[j].release();
		}
	}


	/**
	 * Commands with no arguments pass an empty array, so the release loop runs zero times and only
	 * the number, here 276, selects the action.
	 */
	public void closeUp() throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ };

		vtblCall(276, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Argument-free command at 280.
	 */
	public void openUp() throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ };

		vtblCall(280, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Argument-free command at 284.
	 */
	public void openOrCloseUp() throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ };

		vtblCall(284, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * The count is sent as a short with type code 2, not the int code 3 of the property setters;
	 * the Java short limits it to -32768 to 32767.
	 */
	public void tabHangingIndent(short count) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(count, (short) 2, false) };

		vtblCall(288, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Same short argument form as tabHangingIndent, at 292.
	 */
	public void tabIndent(short count) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(count, (short) 2, false) };

		vtblCall(292, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Argument-free command at 296.
	 */
	public void reset() throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ };

		vtblCall(296, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Argument-free command at 300; space15 and space2 follow at 304 and 308.
	 */
	public void space1() throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ };

		vtblCall(300, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Argument-free command at 304.
	 */
	public void space15() throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ };

		vtblCall(304, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Argument-free command at 308.
	 */
	public void space2() throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ };

		vtblCall(308, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Short count with type code 2, at 312.
	 */
	public void indentCharWidth(short count) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(count, (short) 2, false) };

		vtblCall(312, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Short count with type code 2, at 316.
	 */
	public void indentFirstLineCharWidth(short count) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(count, (short) 2, false) };

		vtblCall(316, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Fills the first slot with Variant.createNoParam() in place of a caller value and reads the
	 * result from the second slot, va[1], not va[0].
	 */
	public Paragraph next() throws com.inzoom.comjni.ComJniException {
		Paragraph paragraph = (Paragraph) null;

		Variant[] va = new Variant[]{ new Variant(com.inzoom.comjni.Variant.createNoParam(), true), new Variant(paragraph, true) };

		vtblCall(320, va, Paragraph.IID);
		// Wraps the detached pointer through this class's own factory with releasePtr false, so a
		// zero pointer yields null.
		paragraph = getParagraphFromComPtr(va[1].detachUnknownPtr(), false);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}

		return paragraph;
	}


	/**
	 * Uses the same number, 320, as next(). va[0] is sent as the first slot and rewritten
	 * afterwards, as in setStyle, and a null va sends the type code 12 Variant instead of
	 * createNoParam.
	 */
	public Paragraph next(com.inzoom.comjni.Variant[] va) throws com.inzoom.comjni.ComJniException {
		Paragraph paragraph = (Paragraph) null;

		Variant[] va0 = new Variant[]{ (va == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(va[0], true), new Variant(paragraph, true) };

		vtblCall(320, va0, Paragraph.IID);

		// Copies the possibly changed first slot back into the caller's array; a non-empty array
		// is required when va is not null.
		if (va != null) {
			va[0] = va0[0].getVariant();
		}

		// The result is read from the second slot, after the write-back of the first.
		paragraph = getParagraphFromComPtr(va0[1].detachUnknownPtr(), false);

		for (int i = 0; i < va0.length; i++) {
			va0[i].release();
		}

		return paragraph;
	}


	/**
	 * Mirror of next() at 324: a createNoParam first slot, with the result in va[1].
	 */
	public Paragraph previous() throws com.inzoom.comjni.ComJniException {
		Paragraph paragraph = (Paragraph) null;

		Variant[] va = new Variant[]{ new Variant(com.inzoom.comjni.Variant.createNoParam(), true), new Variant(paragraph, true) };

		vtblCall(324, va, Paragraph.IID);
		paragraph = getParagraphFromComPtr(va[1].detachUnknownPtr(), false);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}

		return paragraph;
	}


	/**
	 * Mirror of next(va) at 324, with the same null handling and write-back of va[0].
	 */
	public Paragraph previous(com.inzoom.comjni.Variant[] va) throws com.inzoom.comjni.ComJniException {
		Paragraph paragraph = (Paragraph) null;

		Variant[] va0 = new Variant[]{ (va == null) ? new Variant((NativeMemory) null, (short) 12) : new Variant(va[0], true), new Variant(paragraph, true) };

		vtblCall(324, va0, Paragraph.IID);

		if (va != null) {
			va[0] = va0[0].getVariant();
		}

		paragraph = getParagraphFromComPtr(va0[1].detachUnknownPtr(), false);

		for (int i = 0; i < va0.length; i++) {
			va0[i].release();
		}

		return paragraph;
	}


	/**
	 * Argument-free command at 328.
	 */
	public void outlinePromote() throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ };

		vtblCall(328, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Argument-free command at 332.
	 */
	public void outlineDemote() throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ };

		vtblCall(332, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Argument-free command at 336.
	 */
	public void outlineDemoteToBody() throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ };

		vtblCall(336, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Argument-free command at 340.
	 */
	public void indent() throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ };

		vtblCall(340, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Argument-free command at 344, the last command before the character-unit floats.
	 */
	public void outdent() throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ };

		vtblCall(344, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Starts the float getter/setter pairs from 348 to 384, each in the shape of getRightIndent
	 * and setRightIndent.
	 */
	public float getCharacterUnitRightIndent() throws com.inzoom.comjni.ComJniException {
		float ret = (float) 0;
		Variant[] va = new Variant[]{ new Variant((float) 0, true) };

		vtblCall(348, va, Paragraph.IID);
		ret = va[0].getFloat();

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}

		return ret;
	}


	/**
	 * Float setter at 352.
	 */
	public void setCharacterUnitRightIndent(float characterUnitRightIndent) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(characterUnitRightIndent, false) };

		vtblCall(352, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Float getter at 356.
	 */
	public float getCharacterUnitLeftIndent() throws com.inzoom.comjni.ComJniException {
		float ret = (float) 0;
		Variant[] va = new Variant[]{ new Variant((float) 0, true) };

		vtblCall(356, va, Paragraph.IID);
		ret = va[0].getFloat();

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}

		return ret;
	}


	/**
	 * Float setter at 360.
	 */
	public void setCharacterUnitLeftIndent(float characterUnitLeftIndent) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(characterUnitLeftIndent, false) };

		vtblCall(360, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Float getter at 364.
	 */
	public float getCharacterUnitFirstLineIndent() throws com.inzoom.comjni.ComJniException {
		float ret = (float) 0;
		Variant[] va = new Variant[]{ new Variant((float) 0, true) };

		vtblCall(364, va, Paragraph.IID);
		ret = va[0].getFloat();

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}

		return ret;
	}


	/**
	 * Float setter at 368.
	 */
	public void setCharacterUnitFirstLineIndent(float characterUnitFirstLineIndent) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(characterUnitFirstLineIndent, false) };

		vtblCall(368, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Float getter at 372.
	 */
	public float getLineUnitBefore() throws com.inzoom.comjni.ComJniException {
		float ret = (float) 0;
		Variant[] va = new Variant[]{ new Variant((float) 0, true) };

		vtblCall(372, va, Paragraph.IID);
		ret = va[0].getFloat();

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}

		return ret;
	}


	/**
	 * Float setter at 376.
	 */
	public void setLineUnitBefore(float lineUnitBefore) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(lineUnitBefore, false) };

		vtblCall(376, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Float getter at 380.
	 */
	public float getLineUnitAfter() throws com.inzoom.comjni.ComJniException {
		float ret = (float) 0;
		Variant[] va = new Variant[]{ new Variant((float) 0, true) };

		vtblCall(380, va, Paragraph.IID);
		ret = va[0].getFloat();

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}

		return ret;
	}


	/**
	 * Float setter at 384.
	 */
	public void setLineUnitAfter(float lineUnitAfter) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(lineUnitAfter, false) };

		vtblCall(384, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Read with toInt, the last int getter here that does so.
	 */
	public int getReadingOrder() throws com.inzoom.comjni.ComJniException {
		int ret = 0;
		Variant[] va = new Variant[]{ new Variant(0, (short) 3, true) };

		vtblCall(388, va, Paragraph.IID);
		ret = va[0].toInt();

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}

		return ret;
	}


	/**
	 * Int setter at 392.
	 */
	public void setReadingOrder(int i) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(i, (short) 3, false) };

		vtblCall(392, va, Paragraph.IID);

		for (int j = 0; j < va.length; j++) {
			va[j].release();
		}
	}


	/**
	 * Uses a String slot with type code 8 and reads it with getString; the null start value is
	 * only the placeholder that the call fills.
	 */
	public java.lang.String getID() throws com.inzoom.comjni.ComJniException {
		java.lang.String string = (java.lang.String) null;

		Variant[] va = new Variant[]{ new Variant(string, (short) 8, true) };

		vtblCall(396, va, Paragraph.IID);
		string = va[0].getString();

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}

		return string;
	}


	/**
	 * Sends the string with type code 8 and flag false, at 400.
	 */
	public void setID(java.lang.String id) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(id, (short) 8, false) };

		vtblCall(400, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Int getter at 404, read with getInt.
	 */
	public int getSpaceBeforeAuto() throws com.inzoom.comjni.ComJniException {
		int i = 0;
		Variant[] va = new Variant[]{ new Variant(0, (short) 3, true) };

		vtblCall(404, va, Paragraph.IID);
		i = va[0].getInt();

		for (int j = 0; j < va.length; j++) {
			va[j].release();
		}

		return i;
	}


	/**
	 * Int setter at 408.
	 */
	public void setSpaceBeforeAuto(int spaceBeforeAuto) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(spaceBeforeAuto, (short) 3, false) };

		vtblCall(408, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * Int getter at 412.
	 */
	public int getSpaceAfterAuto() throws com.inzoom.comjni.ComJniException {
		int i = 0;
		Variant[] va = new Variant[]{ new Variant(0, (short) 3, true) };

		vtblCall(412, va, Paragraph.IID);
		i = va[0].getInt();

		for (int j = 0; j < va.length; j++) {
			va[j].release();
		}

		return i;
	}


	/**
	 * Int setter at 416.
	 */
	public void setSpaceAfterAuto(int spaceAfterAuto) throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ new Variant(spaceAfterAuto, (short) 3, false) };

		vtblCall(416, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


	/**
	 * The only getter here that returns a Java boolean: a Variant(false, true) slot read with
	 * getBoolean. There is no setter, as the next number, 424, is selectNumber.
	 */
	public boolean getIsStyleSeparator() throws com.inzoom.comjni.ComJniException {
		boolean r = false;
		Variant[] va = new Variant[]{ new Variant(false, true) };

		vtblCall(420, va, Paragraph.IID);
		r = va[0].getBoolean();

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}

		return r;
	}


	/**
	 * Argument-free command at 424, the highest number in the sequence.
	 */
	public void selectNumber() throws com.inzoom.comjni.ComJniException {
		Variant[] va = new Variant[]{ };

		vtblCall(424, va, Paragraph.IID);

		for (int i = 0; i < va.length; i++) {
			va[i].release();
		}
	}


}
