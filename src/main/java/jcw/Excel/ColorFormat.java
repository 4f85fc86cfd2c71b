package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface ColorFormat extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract com.inzoom.comjni.IDispatch getParent() throws ComJniException;

	public abstract int getRGB() throws ComJniException;

	public abstract void setRGB(int value) throws ComJniException;

	public abstract int getSchemeColor() throws ComJniException;

	public abstract void setSchemeColor(int value) throws ComJniException;

	public abstract int getType() throws ComJniException;

	public abstract float getTintAndShade() throws ComJniException;

	public abstract void setTintAndShade(float value) throws ComJniException;
}
