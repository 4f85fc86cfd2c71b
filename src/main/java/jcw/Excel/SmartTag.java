package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface SmartTag extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract String getDownloadURL() throws ComJniException;

	public abstract String getName() throws ComJniException;

	public abstract String get_Default() throws ComJniException;

	public abstract String getXML() throws ComJniException;

	public abstract Range getRange() throws ComJniException;

	public abstract void delete() throws ComJniException;

	public abstract SmartTagActions getSmartTagActions() throws ComJniException;

	public abstract CustomProperties getProperties() throws ComJniException;
}
