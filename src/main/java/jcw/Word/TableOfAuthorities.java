package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface TableOfAuthorities extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract boolean getPassim() throws ComJniException;

	public abstract void setPassim(boolean pfPassim) throws ComJniException;

	public abstract boolean getKeepEntryFormatting() throws ComJniException;

	public abstract void setKeepEntryFormatting(boolean pfKeepFormatting) throws ComJniException;

	public abstract int getCategory() throws ComJniException;

	public abstract void setCategory(int pCategory) throws ComJniException;

	public abstract String getBookmark() throws ComJniException;

	public abstract void setBookmark(String pBookmark) throws ComJniException;

	public abstract String getSeparator() throws ComJniException;

	public abstract void setSeparator(String pSeparator) throws ComJniException;

	public abstract String getIncludeSequenceName() throws ComJniException;

	public abstract void setIncludeSequenceName(String pbstrSequenceName) throws ComJniException;

	public abstract String getEntrySeparator() throws ComJniException;

	public abstract void setEntrySeparator(String pSeparator) throws ComJniException;

	public abstract String getPageRangeSeparator() throws ComJniException;

	public abstract void setPageRangeSeparator(String pSeparator) throws ComJniException;

	public abstract boolean getIncludeCategoryHeader() throws ComJniException;

	public abstract void setIncludeCategoryHeader(boolean pfCategoryHeader) throws ComJniException;

	public abstract String getPageNumberSeparator() throws ComJniException;

	public abstract void setPageNumberSeparator(String pSeparator) throws ComJniException;

	public abstract Range getRange() throws ComJniException;

	public abstract int getTabLeader() throws ComJniException;

	public abstract void setTabLeader(int ptabTabLeader) throws ComJniException;

	public abstract void delete() throws ComJniException;

	public abstract void update() throws ComJniException;
}
