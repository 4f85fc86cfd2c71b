package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface IToolbar extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract boolean getBuiltIn() throws ComJniException;

	public abstract void delete() throws ComJniException;

	public abstract int getHeight() throws ComJniException;

	public abstract void setHeight(int height) throws ComJniException;

	public abstract int getLeft() throws ComJniException;

	public abstract void setLeft(int left) throws ComJniException;

	public abstract String getName() throws ComJniException;

	public abstract int getPosition() throws ComJniException;

	public abstract void setPosition(int pos) throws ComJniException;

	public abstract int getProtection() throws ComJniException;

	public abstract void setProtection(int pro) throws ComJniException;

	public abstract void reset() throws ComJniException;

	public abstract ToolbarButtons getToolbarButtons() throws ComJniException;

	public abstract int getTop() throws ComJniException;

	public abstract void setTop(int top) throws ComJniException;

	public abstract boolean getVisible() throws ComJniException;

	public abstract void setVisible(boolean vis) throws ComJniException;

	public abstract int getWidth() throws ComJniException;

	public abstract void setWidth(int width) throws ComJniException;
}
