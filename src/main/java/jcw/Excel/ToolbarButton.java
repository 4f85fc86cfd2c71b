package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface ToolbarButton extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication () throws ComJniException;

	public abstract int getCreator () throws ComJniException;

	public abstract IDispatch getParent () throws ComJniException;

	public abstract boolean getBuiltIn () throws ComJniException;

	public abstract boolean getBuiltInFace () throws ComJniException;

	public abstract void setBuiltInFace (boolean value) throws ComJniException;

	public abstract void copy (Toolbar toolbar, int before) throws ComJniException;

	public abstract void copyFace () throws ComJniException;

	public abstract void delete () throws ComJniException;

	public abstract void edit () throws ComJniException;

	public abstract boolean getEnabled () throws ComJniException;

	public abstract void setEnabled (boolean enable) throws ComJniException;

	public abstract int getHelpContextID () throws ComJniException;

	public abstract void setHelpContextID (int id) throws ComJniException;

	public abstract String getHelpFile () throws ComJniException;

	public abstract void setHelpFile (String filename) throws ComJniException;

	public abstract int getID () throws ComJniException;

	public abstract boolean getIsGap () throws ComJniException;

	public abstract void move (Toolbar toolbar, int before) throws ComJniException;

	public abstract String getName () throws ComJniException;

	public abstract void setName (String name) throws ComJniException;

	public abstract String getOnAction () throws ComJniException;

	public abstract void setOnAction (String value) throws ComJniException;

	public abstract void pasteFace () throws ComJniException;

	public abstract boolean getPushed () throws ComJniException;

	public abstract void setPushed (boolean value) throws ComJniException;

	public abstract void reset () throws ComJniException;

	public abstract String getStatusBar () throws ComJniException;

	public abstract void setStatusBar (String status) throws ComJniException;

	public abstract int getWidth () throws ComJniException;

	public abstract void setWidth (int width) throws ComJniException;
}
