package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface Index extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract int getHeadingSeparator() throws ComJniException;

	public abstract void setHeadingSeparator(int retValue) throws ComJniException;

	public abstract boolean getRightAlignPageNumbers() throws ComJniException;

	public abstract void setRightAlignPageNumbers(boolean retValue) throws ComJniException;

	public abstract int getType() throws ComJniException;

	public abstract void setType(int retValue) throws ComJniException;

	public abstract int getNumberOfColumns() throws ComJniException;

	public abstract void setNumberOfColumns(int retValue) throws ComJniException;

	public abstract Range getRange() throws ComJniException;

	public abstract int getTabLeader() throws ComJniException;

	public abstract void setTabLeader(int retValue) throws ComJniException;

	public abstract boolean getAccentedLetters() throws ComJniException;

	public abstract void setAccentedLetters(boolean retValue) throws ComJniException;

	public abstract int getSortBy() throws ComJniException;

	public abstract void setSortBy(int retValue) throws ComJniException;

	public abstract int getFilter() throws ComJniException;

	public abstract void setFilter(int retValue) throws ComJniException;

	public abstract void delete() throws ComJniException;

	public abstract void update() throws ComJniException;

	public abstract int getIndexLanguage() throws ComJniException;

	public abstract void setIndexLanguage(int retValue) throws ComJniException;
}
