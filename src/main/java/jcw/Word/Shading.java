package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface Shading extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract int getForegroundPatternColorIndex() throws ComJniException;

	public abstract void setForegroundPatternColorIndex(int foregroundPatternColorIndex) throws ComJniException;

	public abstract int getBackgroundPatternColorIndex() throws ComJniException;

	public abstract void setBackgroundPatternColorIndex(int backgroundPatternColorIndex) throws ComJniException;

	public abstract int getTexture() throws ComJniException;

	public abstract void setTexture(int texture) throws ComJniException;

	public abstract int getForegroundPatternColor() throws ComJniException;

	public abstract void setForegroundPatternColor(int foregroundPatternColor) throws ComJniException;

	public abstract int getBackgroundPatternColor() throws ComJniException;

	public abstract void setBackgroundPatternColor(int backgroundPatternColor) throws ComJniException;
}
