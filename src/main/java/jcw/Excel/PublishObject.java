package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface PublishObject extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract void delete() throws ComJniException;

	public abstract void publish() throws ComJniException;

	public abstract void publish(Variant overwrite) throws ComJniException;

	public abstract String getDivID() throws ComJniException;

	public abstract String getSheet() throws ComJniException;

	public abstract int getSourceType() throws ComJniException;

	public abstract String getSource() throws ComJniException;

	public abstract int getHtmlType() throws ComJniException;

	public abstract void setHtmlType(int htmlType) throws ComJniException;

	public abstract String getTitle() throws ComJniException;

	public abstract void setTitle(String title) throws ComJniException;

	public abstract String getFilename() throws ComJniException;

	public abstract void setFilename(String filename) throws ComJniException;

	public abstract boolean getAutoRepublish() throws ComJniException;

	public abstract void setAutoRepublish(boolean autoRepublish) throws ComJniException;
}
