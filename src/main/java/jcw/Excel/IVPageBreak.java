package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface IVPageBreak extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract Worksheet getParent() throws ComJniException;

	public abstract void delete() throws ComJniException;

	public abstract void dragOff(int direction, int regionIndex) throws ComJniException;

	public abstract int getType() throws ComJniException;

	public abstract void setType(int type) throws ComJniException;

	public abstract int getExtent() throws ComJniException;

	public abstract Range getLocation() throws ComJniException;

	public abstract void setRefLocation(Range location) throws ComJniException;
}
