package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.util.Guid;

public interface Frameset extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication()throws com.inzoom.comjni.ComJniException;

	public abstract int getCreator()throws com.inzoom.comjni.ComJniException;

	public abstract IDispatch getParent()throws com.inzoom.comjni.ComJniException;

	public abstract IUnknown get_NewEnum()throws com.inzoom.comjni.ComJniException;

	public abstract Frameset getParentFrameset()throws com.inzoom.comjni.ComJniException;

	public abstract int getType()throws com.inzoom.comjni.ComJniException;

	public abstract int getWidthType()throws com.inzoom.comjni.ComJniException;

	public abstract void setWidthType(int Value)throws com.inzoom.comjni.ComJniException;

	public abstract int getHeightType()throws com.inzoom.comjni.ComJniException;

	public abstract void setHeightType(int Value)throws com.inzoom.comjni.ComJniException;

	public abstract int getWidth()throws com.inzoom.comjni.ComJniException;

	public abstract void setWidth(int Value)throws com.inzoom.comjni.ComJniException;

	public abstract int getHeight()throws com.inzoom.comjni.ComJniException;

	public abstract void setHeight(int Value)throws com.inzoom.comjni.ComJniException;

	public abstract int getChildFramesetCount()throws com.inzoom.comjni.ComJniException;

	public abstract Frameset getChildFramesetItem(int Index)throws com.inzoom.comjni.ComJniException;

	public abstract float getFramesetBorderWidth()throws com.inzoom.comjni.ComJniException;

	public abstract void setFramesetBorderWidth(float Value)throws com.inzoom.comjni.ComJniException;

	public abstract int getFramesetBorderColor()throws com.inzoom.comjni.ComJniException;

	public abstract void setFramesetBorderColor(int Value)throws com.inzoom.comjni.ComJniException;

	public abstract int getFrameScrollbarType()throws com.inzoom.comjni.ComJniException;

	public abstract void setFrameScrollbarType(int Value)throws com.inzoom.comjni.ComJniException;

	public abstract boolean getFrameResizable()throws com.inzoom.comjni.ComJniException;

	public abstract void setFrameResizable(boolean Value)throws com.inzoom.comjni.ComJniException;

	public abstract String getFrameName()throws com.inzoom.comjni.ComJniException;

	public abstract void setFrameName(String Value)throws com.inzoom.comjni.ComJniException;

	public abstract boolean getFrameDisplayBorders()throws com.inzoom.comjni.ComJniException;

	public abstract void setFrameDisplayBorders(boolean Value)throws com.inzoom.comjni.ComJniException;

	public abstract String getFrameDefaultURL()throws com.inzoom.comjni.ComJniException;

	public abstract void setFrameDefaultURL(String Value)throws com.inzoom.comjni.ComJniException;

	public abstract boolean getFrameLinkToFile()throws com.inzoom.comjni.ComJniException;

	public abstract void setFrameLinkToFile(boolean Value)throws com.inzoom.comjni.ComJniException;

	public abstract Frameset addNewFrame(int Index)throws com.inzoom.comjni.ComJniException;

	public abstract void delete()throws com.inzoom.comjni.ComJniException;
}
