/*
 * Declares the COM dispatch contract for a single border object. It reads and writes color, color
 * index, line style and weight, all as Variants, beside the Application, Creator and Parent
 * getters. Every call declares ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.util.Guid;

public interface IBorder extends com.inzoom.comjni.IDispatch {

	/**
	 * Identifier Guid for this interface, built as a static constant.
	 */
	public final static Guid IID = new Guid(0x20854, (short) 0x1, (short) 0,
			new char[] {});

	public Application getApplication() throws ComJniException;

	public int getCreator() throws ComJniException;

	public com.inzoom.comjni.IDispatch getParent() throws ComJniException;

	/**
	 * All four style properties are Variants, so this interface does no type or range checking on
	 * the values passed.
	 */
	public com.inzoom.comjni.Variant getColor() throws ComJniException;

	public void setColor(com.inzoom.comjni.Variant Color)
			throws ComJniException;

	public com.inzoom.comjni.Variant getColorIndex() throws ComJniException;

	public void setColorIndex(com.inzoom.comjni.Variant ColorIndex)
			throws ComJniException;

	public com.inzoom.comjni.Variant getLineStyle() throws ComJniException;

	public void setLineStyle(com.inzoom.comjni.Variant LineStyle)
			throws ComJniException;

	public com.inzoom.comjni.Variant getWeight() throws ComJniException;

	public void setWeight(com.inzoom.comjni.Variant Weight)
			throws ComJniException;

}
