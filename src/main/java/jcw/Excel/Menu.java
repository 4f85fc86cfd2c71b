/*
 * One menu in the dispatch menu hierarchy: it sits in a Menus collection and owns a MenuItems
 * collection, with a settable caption and enabled flag, a read-only index, and delete.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface Menu extends IDispatch {
	public Application getApplication() throws ComJniException;
	public int getCreator() throws ComJniException;
	public IDispatch getParent() throws ComJniException;
	public String getCaption() throws ComJniException;
	public void setCaption(String caption) throws ComJniException;
	public void delete() throws ComJniException;
	public boolean getEnabled() throws ComJniException;
	public void setEnabled(boolean enabled) throws ComJniException;
	public int getIndex() throws ComJniException;
	/**
	 * getMenuItems is the step from a menu down to its entries.
	 */
	public MenuItems getMenuItems() throws ComJniException;

	public static final Guid DIID =  new Guid(133222, (short) 0, (short) 0, new char[] { });
}
