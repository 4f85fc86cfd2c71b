package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface HeaderFooter extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Range getRange() throws ComJniException;

	public abstract int getIndex() throws ComJniException;

	public abstract boolean getIsHeader() throws ComJniException;

	public abstract boolean getExists() throws ComJniException;

	public abstract void setExists(boolean exists) throws ComJniException;

	public abstract PageNumbers getPageNumbers() throws ComJniException;

	public abstract boolean getLinkToPrevious() throws ComJniException;

	public abstract void setLinkToPrevious(boolean linkToPrevious) throws ComJniException;

	public abstract Shapes getShapes() throws ComJniException;
}
