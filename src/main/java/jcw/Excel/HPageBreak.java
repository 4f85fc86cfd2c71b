package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface HPageBreak extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract jcw.Excel.Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract jcw.Excel.Worksheet getParent() throws ComJniException;

	public abstract void delete() throws ComJniException;

	public abstract void dragOff(int xHidirection, int xHidpageIndex) throws ComJniException;

	public abstract int getType() throws ComJniException;

	public abstract void setType(int value) throws ComJniException;

	public abstract int getExtent() throws ComJniException;

	public abstract jcw.Excel.Range getLocation() throws ComJniException;

	public abstract void setRefLocation(jcw.Excel.Range value) throws ComJniException;
}
