/*
 * Collection under a Menu whose add creates a MenuItem and whose addMenu creates a Menu. Elements
 * come back from getItem and get_Default as plain IDispatch and from get_NewEnum as IUnknown, not
 * as MenuItem, so a caller must query or cast for the interface it needs.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface MenuItems extends IDispatch {
	public Application getApplication() throws ComJniException;
	public int getCreator() throws ComJniException;
	public IDispatch getParent() throws ComJniException;
	/**
	 * caption is required in every overload; up to seven more Variant arguments follow in a fixed
	 * order, and a caller picks the overload that matches how many it wants to pass.
	 */
	public MenuItem add(String caption) throws ComJniException;
	public MenuItem add(String caption, Variant option1) throws ComJniException;
	public MenuItem add(String caption, Variant option1, Variant option2) throws ComJniException;
	public MenuItem add(String caption, Variant option1, Variant option2, Variant option3) throws ComJniException;
	public MenuItem add(String caption, Variant option1, Variant option2, Variant option3, Variant option4) throws ComJniException;
	public MenuItem add(String caption, Variant option1, Variant option2, Variant option3, Variant option4, Variant option5) throws ComJniException;
	public MenuItem add(String caption, Variant option1, Variant option2, Variant option3, Variant option4, Variant option5, Variant option6) throws ComJniException;
	public MenuItem add(String caption, Variant option1, Variant option2, Variant option3, Variant option4, Variant option5, Variant option6, Variant option7) throws ComJniException;
	/**
	 * addMenu follows the same pattern but returns a Menu and stops at two optional Variants.
	 */
	public Menu addMenu(String caption) throws ComJniException;
	public Menu addMenu(String caption, Variant option1) throws ComJniException;
	public Menu addMenu(String caption, Variant option1, Variant option2) throws ComJniException;
	public int getCount() throws ComJniException;
	public IDispatch get_Default(Variant index) throws ComJniException;
	public IDispatch getItem(Variant index) throws ComJniException;
	public IUnknown get_NewEnum() throws ComJniException;

	public static final Guid DIID =  new Guid(133223, (short) 0, (short) 0, new char[] { });
}
