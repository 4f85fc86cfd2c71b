package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Endnotes extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract IUnknown get_NewEnum() throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract int getLocation() throws ComJniException;

	public abstract void setLocation(int value) throws ComJniException;

	public abstract int getNumberStyle() throws ComJniException;

	public abstract void setNumberStyle(int value) throws ComJniException;

	public abstract int getStartingNumber() throws ComJniException;

	public abstract void setStartingNumber(int value) throws ComJniException;

	public abstract int getNumberingRule() throws ComJniException;

	public abstract void setNumberingRule(int value) throws ComJniException;

	public abstract Range getSeparator() throws ComJniException;

	public abstract Range getContinuationSeparator() throws ComJniException;

	public abstract Range getContinuationNotice() throws ComJniException;

	public abstract Endnote item(int index) throws ComJniException;

	public abstract Endnote add(Range range) throws ComJniException;

	public abstract Endnote add(Range range, Variant[] inOutReference) throws ComJniException;

	public abstract Endnote add(Range range, Variant[] inOutReference,
			Variant[] inOutText) throws ComJniException;

	public abstract void convert() throws ComJniException;

	public abstract void swapWithFootnotes() throws ComJniException;

	public abstract void resetSeparator() throws ComJniException;

	public abstract void resetContinuationSeparator() throws ComJniException;

	public abstract void resetContinuationNotice() throws ComJniException;
}
