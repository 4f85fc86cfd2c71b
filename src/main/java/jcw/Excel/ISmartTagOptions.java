/*
 * Declares the COM dispatch calls for reading and setting two smart-tag options, each through a
 * matching getter and setter. Every call declares ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface ISmartTagOptions extends IDispatch {

	public static final Guid IID = new Guid(148580, (short) 1, (short) 0, new char[]{});

	public Application getApplication() throws ComJniException;

	public int getCreator() throws ComJniException;

	public IDispatch getParent() throws ComJniException;

	/**
	 * Display is an int setting, but embedding is a boolean, so the two options use different
	 * value types.
	 */
	public int getDisplaySmartTags() throws ComJniException;

	public void setDisplaySmartTags(int newValue) throws ComJniException;

	public boolean getEmbedSmartTags() throws ComJniException;

	public void setEmbedSmartTags(boolean newValue) throws ComJniException;

}
