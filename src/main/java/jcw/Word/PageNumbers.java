package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface PageNumbers extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract IUnknown get_NewEnum() throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract int getNumberStyle() throws ComJniException;

	public abstract void setNumberStyle(int RHS) throws ComJniException;

	public abstract boolean getIncludeChapterNumber() throws ComJniException;

	public abstract void setIncludeChapterNumber(boolean RHS) throws ComJniException;

	public abstract int getHeadingLevelForChapter() throws ComJniException;

	public abstract void setHeadingLevelForChapter(int RHS) throws ComJniException;

	public abstract int getChapterPageSeparator() throws ComJniException;

	public abstract void setChapterPageSeparator(int RHS) throws ComJniException;

	public abstract boolean getRestartNumberingAtSection() throws ComJniException;

	public abstract void setRestartNumberingAtSection(boolean RHS) throws ComJniException;

	public abstract int getStartingNumber() throws ComJniException;

	public abstract void setStartingNumber(int RHS) throws ComJniException;

	public abstract boolean getShowFirstPageNumber() throws ComJniException;

	public abstract void setShowFirstPageNumber(boolean RHS) throws ComJniException;

	public abstract PageNumber item(int index) throws ComJniException;

	public abstract PageNumber add() throws ComJniException;

	public abstract PageNumber add(Variant[] position) throws ComJniException;

	public abstract PageNumber add(Variant[] position, Variant[] boolRelative) throws ComJniException;

	public abstract boolean getDoubleQuote() throws ComJniException;

	public abstract void setDoubleQuote(boolean RHS) throws ComJniException;
}
