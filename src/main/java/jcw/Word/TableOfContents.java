package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface TableOfContents extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract boolean getUseHeadingStyles() throws ComJniException;

	public abstract void setUseHeadingStyles(boolean pfHeadingStyles) throws ComJniException;

	public abstract boolean getUseFields() throws ComJniException;

	public abstract void setUseFields(boolean pfUseFields) throws ComJniException;

	public abstract int getUpperHeadingLevel() throws ComJniException;

	public abstract void setUpperHeadingLevel(int pUpperHeadingLevel) throws ComJniException;

	public abstract int getLowerHeadingLevel() throws ComJniException;

	public abstract void setLowerHeadingLevel(int pLowerHeadingLevel) throws ComJniException;

	public abstract String getTableID() throws ComJniException;

	public abstract void setTableID(String pID) throws ComJniException;

	public abstract HeadingStyles getHeadingStyles() throws ComJniException;

	public abstract boolean getRightAlignPageNumbers() throws ComJniException;

	public abstract void setRightAlignPageNumbers(boolean pfAlignPageNumbers) throws ComJniException;

	public abstract boolean getIncludePageNumbers() throws ComJniException;

	public abstract void setIncludePageNumbers(boolean pfIncludePageNumbers) throws ComJniException;

	public abstract Range getRange() throws ComJniException;

	public abstract int getTabLeader() throws ComJniException;

	public abstract void setTabLeader(int ptabTabLeader) throws ComJniException;

	public abstract void delete() throws ComJniException;

	public abstract void updatePageNumbers() throws ComJniException;

	public abstract void update() throws ComJniException;

	public abstract boolean getUseHyperlinks() throws ComJniException;

	public abstract void setUseHyperlinks(boolean pfUseHyperlinks) throws ComJniException;

	public abstract boolean getHidePageNumbersInWeb() throws ComJniException;

	public abstract void setHidePageNumbersInWeb(boolean pfHidePageNumbersInWeb) throws ComJniException;
}
