package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface Section extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Range getRange() throws ComJniException;

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract PageSetup getPageSetup() throws ComJniException;

	public abstract void setPageSetup(PageSetup s2) throws ComJniException;

	public abstract HeadersFooters getHeaders() throws ComJniException;

	public abstract HeadersFooters getFooters() throws ComJniException;

	public abstract boolean getProtectedForForms() throws ComJniException;

	public abstract void setProtectedForForms(boolean f) throws ComJniException;

	public abstract int getIndex() throws ComJniException;

	public abstract Borders getBorders() throws ComJniException;

	public abstract void setBorders(Borders b2) throws ComJniException;
}
