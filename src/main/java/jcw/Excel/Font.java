/*
 * Declares the automation view of font formatting, in which every property is a Variant get/set
 * pair rather than a typed value. Callers must convert each result themselves and wrap each new
 * value as rhs. Even the name is a Variant here, unlike the String names elsewhere. Color and
 * colorIndex are separate pairs, so setting one does not appear in this interface as a change to
 * the other. Every call is declared to throw ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public  interface Font extends IDispatch {

	final Guid DIID = new Guid(133197,(short)0,(short)0,new char[]{});

	Application getApplication() throws ComJniException/* Application */;

	int getCreator() throws ComJniException;

	IDispatch getParent() throws ComJniException;

	Variant getBackground() throws ComJniException;

	void setBackground(Variant rhs) throws ComJniException;

	/**
	 * Bold, italic and the other style flags come back as Variants, not booleans, so their content
	 * type must be checked before use.
	 */
	Variant getBold() throws ComJniException;

	void setBold(Variant rhs) throws ComJniException;

	Variant getColor() throws ComJniException;

	void setColor(Variant rhs) throws ComJniException;

	Variant getColorIndex() throws ComJniException;

	void setColorIndex(Variant rhs) throws ComJniException;

	Variant getFontStyle() throws ComJniException;

	void setFontStyle(Variant rhs) throws ComJniException;

	Variant getItalic() throws ComJniException;

	void setItalic(Variant rhs) throws ComJniException;

	Variant getName() throws ComJniException;

	void setName(Variant rhs) throws ComJniException;

	Variant getOutlineFont() throws ComJniException;

	void setOutlineFont(Variant rhs) throws ComJniException;

	Variant getShadow() throws ComJniException;

	void setShadow(Variant rhs) throws ComJniException;

	Variant getSize() throws ComJniException;

	void setSize(Variant rhs) throws ComJniException;

	Variant getStrikethrough() throws ComJniException;

	void setStrikethrough(Variant rhs) throws ComJniException;

	Variant getSubscript() throws ComJniException;

	void setSubscript(Variant rhs) throws ComJniException;

	Variant getSuperscript() throws ComJniException;

	void setSuperscript(Variant rhs) throws ComJniException;

	Variant getUnderline() throws ComJniException;

	void setUnderline(Variant rhs) throws ComJniException;

}
