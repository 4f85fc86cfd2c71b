/*
 * Declares a dispatch interface for one menu bar, which reaches its menus through getMenus and
 * exposes caption, built-in flag and index, plus activate, reset and delete actions. Every method
 * may throw ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface IMenuBar  extends IDispatch {

	public final static Guid IID = new Guid(133220,(short)1,(short)0,new char[]{});

	public Application getApplication() throws ComJniException;

	public int getCreator() throws ComJniException;

	public IDispatch getParent() throws ComJniException;

	public void activate() throws ComJniException;

	public boolean getBuiltIn() throws ComJniException;

	public String getCaption() throws ComJniException;

	public void setCaption(String caption) throws ComJniException;

	public void delete() throws ComJniException;

	public int getIndex() throws ComJniException;

	public Menus getMenus() throws ComJniException;

	public void reset() throws ComJniException;

}
