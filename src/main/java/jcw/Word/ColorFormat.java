package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface ColorFormat extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract int getRGB() throws ComJniException;

	public abstract void setRGB(int param0) throws ComJniException;

	public abstract int getSchemeColor() throws ComJniException;

	public abstract void setSchemeColor(int param0) throws ComJniException;

	public abstract int getType() throws ComJniException;

	public abstract String getName() throws ComJniException;

	public abstract void setName(String param0) throws ComJniException;

	public abstract float getTintAndShade() throws ComJniException;

	public abstract void setTintAndShade(float param0) throws ComJniException;

	public abstract int getOverPrint() throws ComJniException;

	public abstract void setOverPrint(int param0) throws ComJniException;

	public abstract float getInk(int param0) throws ComJniException;

	public abstract void setInk(int param0, float param1) throws ComJniException;

	public abstract int getCyan() throws ComJniException;

	public abstract void setCyan(int param0) throws ComJniException;

	public abstract int getMagenta() throws ComJniException;

	public abstract void setMagenta(int param0) throws ComJniException;

	public abstract int getYellow() throws ComJniException;

	public abstract void setYellow(int param0) throws ComJniException;

	public abstract int getBlack() throws ComJniException;

	public abstract void setBlack(int param0) throws ComJniException;

	public abstract void setCMYK(int param0, int param1, int param2,
			int param3) throws ComJniException;
}
