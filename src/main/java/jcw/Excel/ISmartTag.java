/*
 * Declares the COM dispatch calls for one smart tag: its name, download URL, XML and text, the
 * Range it sits on, its actions and custom properties, and delete. Every call may throw
 * ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface ISmartTag extends IDispatch {

	public static final Guid IID = new Guid(148576, (short) 1, (short) 0, new char[]{});

	public Application getApplication() throws ComJniException;

	public int getCreator() throws ComJniException;

	public IDispatch getParent() throws ComJniException;

	public java.lang.String getDownloadURL() throws ComJniException;

	public java.lang.String getName() throws ComJniException;

	public java.lang.String get_Default() throws ComJniException;

	public java.lang.String getXML() throws ComJniException;

	/**
	 * Links the tag to the Range it is attached to.
	 */
	public Range getRange() throws ComJniException;

	public void delete() throws ComJniException;

	/**
	 * Leads to the tag's collection of actions, which is declared by ISmartTagActions.
	 */
	public SmartTagActions getSmartTagActions() throws ComJniException;

	public CustomProperties getProperties() throws ComJniException;

}
