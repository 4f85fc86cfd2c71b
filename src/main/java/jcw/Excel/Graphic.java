package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface Graphic extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract float getBrightness() throws ComJniException;

	public abstract void setBrightness(float Brightness) throws ComJniException;

	public abstract int getColorType() throws ComJniException;

	public abstract void setColorType(int ColorType) throws ComJniException;

	public abstract float getContrast() throws ComJniException;

	public abstract void setContrast(float Contrast) throws ComJniException;

	public abstract float getCropBottom() throws ComJniException;

	public abstract void setCropBottom(float CropBottom) throws ComJniException;

	public abstract float getCropLeft() throws ComJniException;

	public abstract void setCropLeft(float CropLeft) throws ComJniException;

	public abstract float getCropRight() throws ComJniException;

	public abstract void setCropRight(float CropRight) throws ComJniException;

	public abstract float getCropTop() throws ComJniException;

	public abstract void setCropTop(float CropTop) throws ComJniException;

	public abstract String getFilename() throws ComJniException;

	public abstract void setFilename(String Filename) throws ComJniException;

	public abstract float getHeight() throws ComJniException;

	public abstract void setHeight(float Height) throws ComJniException;

	public abstract int getLockAspectRatio() throws ComJniException;

	public abstract void setLockAspectRatio(int LockAspectRatio) throws ComJniException;

	public abstract float getWidth() throws ComJniException;

	public abstract void setWidth(float Width) throws ComJniException;
}
