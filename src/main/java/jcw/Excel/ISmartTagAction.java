/*
 * Declares the COM dispatch calls for one smart-tag action: run it with execute, read its name,
 * type and pane presence, and read or set its control state (expand help, checkbox, textbox text,
 * list and radio selections). Each call declares ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface ISmartTagAction extends IDispatch {

	public static final Guid IID = new Guid(148574, (short) 1, (short) 0, new char[]{});

	public Application getApplication() throws ComJniException;

	public int getCreator() throws ComJniException;

	public IDispatch getParent() throws ComJniException;

	public java.lang.String getName() throws ComJniException;

	/**
	 * Takes no arguments and returns nothing, so any result only shows up through the getters or
	 * other objects.
	 */
	public void execute() throws ComJniException;

	public java.lang.String get_Default() throws ComJniException;

	public int getType() throws ComJniException;

	/**
	 * Read-only: no setter is declared for this flag.
	 */
	public boolean getPresentInPane() throws ComJniException;

	public boolean getExpandHelp() throws ComJniException;

	public void setExpandHelp(boolean expand) throws ComJniException;

	public boolean getCheckboxState() throws ComJniException;

	public void setCheckboxState(boolean state) throws ComJniException;

	public java.lang.String getTextboxText() throws ComJniException;

	public void setTextboxText(java.lang.String newValue) throws ComJniException;

	/**
	 * List and radio selections are plain int values, read and written in matching pairs.
	 */
	public int getListSelection() throws ComJniException;

	public void setListSelection(int selection) throws ComJniException;

	public int getRadioGroupSelection() throws ComJniException;

	public void setRadioGroupSelection(int selection) throws ComJniException;

	/**
	 * The control is typed only as IDispatch, so a caller needs to know its concrete kind to do
	 * more with it.
	 */
	public IDispatch getActiveXControl() throws ComJniException;

}
