/*
 * Declares one border's settings: visibility, line style and width, art style and width, and color
 * both as an index and as a plain int. All of them are get/set pairs except the read-only Inside
 * flag.
 */
package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface Border extends IDispatch
{
	static public Guid IID = new Guid(0x0002093B,(short)0x0000,(short)0x0000,new char[] {});

	Application getApplication() throws ComJniException;
	int getCreator() throws ComJniException;
	IDispatch getParent() throws ComJniException;
	boolean getVisible() throws ComJniException;
	void setVisible(boolean param) throws ComJniException;
	/**
	 * ColorIndex and Color are separate int properties, each with its own setter.
	 */
	int getColorIndex() throws ComJniException;
	void setColorIndex(int param) throws ComJniException;
	boolean getInside() throws ComJniException;
	int getLineStyle() throws ComJniException;
	void setLineStyle(int param) throws ComJniException;
	int getLineWidth() throws ComJniException;
	void setLineWidth(int param) throws ComJniException;
	int getArtStyle() throws ComJniException;
	void setArtStyle(int param) throws ComJniException;
	int getArtWidth() throws ComJniException;
	void setArtWidth(int param) throws ComJniException;
	int getColor() throws ComJniException;
	void setColor(int param) throws ComJniException;
}
