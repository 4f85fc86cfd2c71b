package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface IGraphic extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract float getBrightness() throws ComJniException;

	public abstract void setBrightness(float brightness) throws ComJniException;

	public abstract int getColorType() throws ComJniException;

	public abstract void setColorType(int colorType) throws ComJniException;

	public abstract float getContrast() throws ComJniException;

	public abstract void setContrast(float contrast) throws ComJniException;

	public abstract float getCropBottom() throws ComJniException;

	public abstract void setCropBottom(float cropBottom) throws ComJniException;

	public abstract float getCropLeft() throws ComJniException;

	public abstract void setCropLeft(float cropLeft) throws ComJniException;

	public abstract float getCropRight() throws ComJniException;

	public abstract void setCropRight(float cropRight) throws ComJniException;

	public abstract float getCropTop() throws ComJniException;

	public abstract void setCropTop(float cropTop) throws ComJniException;

	public abstract String getFilename() throws ComJniException;

	public abstract void setFilename(String filename) throws ComJniException;

	public abstract float getHeight() throws ComJniException;

	public abstract void setHeight(float height) throws ComJniException;

	public abstract int getLockAspectRatio() throws ComJniException;

	public abstract void setLockAspectRatio(int lockAspectRatio) throws ComJniException;

	public abstract float getWidth() throws ComJniException;

	public abstract void setWidth(float width) throws ComJniException;
}
