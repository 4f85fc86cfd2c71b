package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Footnotes extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract IUnknown get_NewEnum() throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract jcw.Word.Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract int getLocation() throws ComJniException;

	public abstract void setLocation(int retval) throws ComJniException;

	public abstract int getNumberStyle() throws ComJniException;

	public abstract void setNumberStyle(int retval) throws ComJniException;

	public abstract int getStartingNumber() throws ComJniException;

	public abstract void setStartingNumber(int retval) throws ComJniException;

	public abstract int getNumberingRule() throws ComJniException;

	public abstract void setNumberingRule(int retval) throws ComJniException;

	public abstract jcw.Word.Range getSeparator() throws ComJniException;

	public abstract jcw.Word.Range getContinuationSeparator() throws ComJniException;

	public abstract jcw.Word.Range getContinuationNotice() throws ComJniException;

	public abstract jcw.Word.Footnote item(int Index) throws ComJniException;

	public abstract jcw.Word.Footnote add(jcw.Word.Range Range) throws ComJniException;

	public abstract jcw.Word.Footnote add(jcw.Word.Range Range,
			Variant[] Reference) throws ComJniException;

	public abstract jcw.Word.Footnote add(jcw.Word.Range Range, Variant[] Reference,
			Variant[] Text) throws ComJniException;

	public abstract void convert() throws ComJniException;

	public abstract void swapWithEndnotes() throws ComJniException;

	public abstract void resetSeparator() throws ComJniException;

	public abstract void resetContinuationSeparator() throws ComJniException;

	public abstract void resetContinuationNotice() throws ComJniException;
}
