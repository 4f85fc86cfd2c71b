/*
 * Declares a COM dispatch interface over a run of characters: text and caption accessors, a count,
 * the font, phonetic text, and delete and insert operations that return a Variant result.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Characters extends IDispatch 
{
	/**
	 * Implicitly public static final, as every interface field is.
	 */
	public static Guid DIID = new Guid(133240, (short)0, (short)0, new char [] { });
	public Application getApplication() throws ComJniException;
	public int getCreator() throws ComJniException;
	public IDispatch getParent() throws ComJniException;
	public String getCaption() throws ComJniException;
	public void setCaption(String caption) throws ComJniException;
	public int getCount() throws ComJniException;
	public Variant delete() throws ComJniException;
	public Font getFont() throws ComJniException;
	/**
	 * Takes the new text as a String, and the result comes back as a Variant, as it does for
	 * delete.
	 */
	public Variant insert(String text) throws ComJniException;
	public String getText() throws ComJniException;
	public void setText(String text) throws ComJniException;
	public String getPhoneticCharacters() throws ComJniException;
	public void setPhoneticCharacters(String characters) throws ComJniException;
} // interface Characters
