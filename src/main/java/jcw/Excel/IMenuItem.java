/*
 * Declares a dispatch interface for one menu entry: most properties come as getter and setter
 * pairs of String, boolean or int, while index, creator and parent are read-only and delete
 * removes the entry. Every method may throw ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface IMenuItem  extends IDispatch {

	public final static Guid IID = new Guid(133224,(short)1,(short)0,new char[]{});

	public Application getApplication() throws ComJniException;

	public int getCreator() throws ComJniException;

	public IDispatch getParent() throws ComJniException;

	public String getCaption() throws ComJniException;

	public void setCaption(String caption) throws ComJniException;

	public boolean getChecked() throws ComJniException;

	public void setChecked(boolean checked) throws ComJniException;

	public void delete() throws ComJniException;

	public boolean getEnabled() throws ComJniException;

	public void setEnabled(boolean enabled) throws ComJniException;

	/**
	 * The help context is kept as an int and is set independently of the help file String.
	 */
	public int getHelpContextID() throws ComJniException;

	public void setHelpContextID(int helpContextID) throws ComJniException;

	public String getHelpFile() throws ComJniException;

	public void setHelpFile(String helpFile) throws ComJniException;

	public int getIndex() throws ComJniException;

	/**
	 * The action is held as a String here, whereas the add methods of IMenuItems take onAction as
	 * a Variant.
	 */
	public String getOnAction() throws ComJniException;

	public void setOnAction(String onAction) throws ComJniException;

	public String getStatusBar() throws ComJniException;

	public void setStatusBar(String statusBar) throws ComJniException;

}
