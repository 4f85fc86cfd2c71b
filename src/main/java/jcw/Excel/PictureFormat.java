package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface PictureFormat extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract IDispatch getParent() throws ComJniException;

	public abstract void incrementBrightness(float increment) throws ComJniException;

	public abstract void incrementContrast(float increment) throws ComJniException;

	public abstract float getBrightness() throws ComJniException;

	public abstract void setBrightness(float brightness) throws ComJniException;

	public abstract int getColorType() throws ComJniException;

	public abstract void setColorType(int colorType) throws ComJniException;

	public abstract float getContrast() throws ComJniException;

	public abstract void setContrast(float contrast) throws ComJniException;

	public abstract float getCropBottom() throws ComJniException;

	public abstract void setCropBottom(float size) throws ComJniException;

	public abstract float getCropLeft() throws ComJniException;

	public abstract void setCropLeft(float size) throws ComJniException;

	public abstract float getCropRight() throws ComJniException;

	public abstract void setCropRight(float size) throws ComJniException;

	public abstract float getCropTop() throws ComJniException;

	public abstract void setCropTop(float size) throws ComJniException;

	public abstract int getTransparencyColor() throws ComJniException;

	public abstract void setTransparencyColor(int color) throws ComJniException;

	public abstract int getTransparentBackground() throws ComJniException;

	public abstract void setTransparentBackground(int transparent) throws ComJniException;
}
