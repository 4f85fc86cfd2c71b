/*
 * Declares a dispatch collection of menu entries: add creates a MenuItem and addMenu creates a
 * nested Menu, each through overloads that append one optional Variant at a time, while getItem
 * and get_Default return plain IDispatch rather than MenuItem. Every method may throw
 * ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IMenuItems  extends IDispatch {

	public final static Guid IID = new Guid(133223,(short)1,(short)0,new char[]{});

	public Application getApplication() throws ComJniException;

	public int getCreator() throws ComJniException;

	public IDispatch getParent() throws ComJniException;

	/**
	 * Caption is the only required argument and a plain String. Every longer overload keeps it
	 * first and appends Variants in the fixed order onAction, shortcutKey, before, after,
	 * helpContextID, helpFile, statusBar, so a later argument can only be given together with all
	 * earlier ones.
	 */
	public MenuItem add(String caption) throws ComJniException;

	public MenuItem add(String caption, Variant onAction) throws ComJniException;

	public MenuItem add(String caption, Variant onAction, Variant shortcutKey) throws ComJniException;

	public MenuItem add(String caption, Variant onAction, Variant shortcutKey, Variant before) throws ComJniException;

	public MenuItem add(String caption, Variant onAction, Variant shortcutKey, Variant before, Variant after) throws ComJniException;

	public MenuItem add(String caption, Variant onAction, Variant shortcutKey, Variant before, Variant after, Variant helpContextID) throws ComJniException;

	public MenuItem add(String caption, Variant onAction, Variant shortcutKey, Variant before, Variant after, Variant helpContextID, Variant helpFile) throws ComJniException;

	public MenuItem add(String caption, Variant onAction, Variant shortcutKey, Variant before, Variant after, Variant helpContextID, Variant helpFile, Variant statusBar) throws ComJniException;

	/**
	 * Adds a nested Menu rather than a MenuItem; before and after are optional Variants appended
	 * in that order.
	 */
	public Menu addMenu(String caption) throws ComJniException;

	public Menu addMenu(String caption, Variant before) throws ComJniException;

	public Menu addMenu(String caption, Variant before, Variant after) throws ComJniException;

	public int getCount() throws ComJniException;

	public IDispatch get_Default(Variant index) throws ComJniException;

	public IDispatch getItem(Variant index) throws ComJniException;

	public IUnknown get_NewEnum() throws ComJniException;

}
