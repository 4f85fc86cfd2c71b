package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface ListLevel extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract int getIndex() throws ComJniException;

	public abstract String getNumberFormat() throws ComJniException;

	public abstract void setNumberFormat(String val) throws ComJniException;

	public abstract int getTrailingCharacter() throws ComJniException;

	public abstract void setTrailingCharacter(int val) throws ComJniException;

	public abstract int getNumberStyle() throws ComJniException;

	public abstract void setNumberStyle(int val) throws ComJniException;

	public abstract float getNumberPosition() throws ComJniException;

	public abstract void setNumberPosition(float val) throws ComJniException;

	public abstract int getAlignment() throws ComJniException;

	public abstract void setAlignment(int val) throws ComJniException;

	public abstract float getTextPosition() throws ComJniException;

	public abstract void setTextPosition(float val) throws ComJniException;

	public abstract float getTabPosition() throws ComJniException;

	public abstract void setTabPosition(float val) throws ComJniException;

	public abstract boolean getResetOnHigherOld() throws ComJniException;

	public abstract void setResetOnHigherOld(boolean val) throws ComJniException;

	public abstract int getStartAt() throws ComJniException;

	public abstract void setStartAt(int val) throws ComJniException;

	public abstract String getLinkedStyle() throws ComJniException;

	public abstract void setLinkedStyle(String val) throws ComJniException;

	public abstract Font getFont() throws ComJniException;

	public abstract void setFont(Font val) throws ComJniException;

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract int getResetOnHigher() throws ComJniException;

	public abstract void setResetOnHigher(int val) throws ComJniException;

	public abstract InlineShape getPictureBullet() throws ComJniException;

	public abstract InlineShape applyPictureBullet(String fileName) throws ComJniException;
}
