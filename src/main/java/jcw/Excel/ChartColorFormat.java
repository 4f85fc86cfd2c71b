/*
 * Declares a COM dispatch interface over a chart color: the scheme color can be read and set,
 * while the RGB value, the default value and the type are read-only here.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface ChartColorFormat extends IDispatch 
{
	public static Guid DIID = new Guid(148534, (short)0, (short)0, new char [] { });
	public Application getApplication() throws ComJniException;
	public int getCreator() throws ComJniException;
	public IDispatch getParent() throws ComJniException;
	public int getSchemeColor() throws ComJniException;
	public void setSchemeColor(int i) throws ComJniException;
	public int getRGB() throws ComJniException;
	public int get_Default() throws ComJniException;
	public int getType() throws ComJniException;
} // interface ChartColorFormat
