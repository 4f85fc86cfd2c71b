/*
 * Declares the COM dispatch calls for reading and setting spelling options. These cover dictionary
 * language, user dictionary, general ignore and suggest flags, and language-specific flags and
 * modes. Each option has a getter and setter of the same type, and every call declares
 * ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface ISpellingOptions extends IDispatch {

	public static final Guid IID = new Guid(148581, (short) 1, (short) 0, new char[]{});

	/**
	 * The dictionary language is an int, while the user dictionary is named by a String.
	 */
	public int getDictLang() throws ComJniException;

	public void setDictLang(int newValue) throws ComJniException;

	public java.lang.String getUserDict() throws ComJniException;

	public void setUserDict(java.lang.String newValue) throws ComJniException;

	/**
	 * Each boolean option below has a getter and a setter of the same name, so reading and writing
	 * stay symmetric.
	 */
	public boolean getIgnoreCaps() throws ComJniException;

	public void setIgnoreCaps(boolean newValue) throws ComJniException;

	public boolean getSuggestMainOnly() throws ComJniException;

	public void setSuggestMainOnly(boolean newValue) throws ComJniException;

	public boolean getIgnoreMixedDigits() throws ComJniException;

	public void setIgnoreMixedDigits(boolean newValue) throws ComJniException;

	public boolean getIgnoreFileNames() throws ComJniException;

	public void setIgnoreFileNames(boolean newValue) throws ComJniException;

	/**
	 * The German and three Korean options are booleans, like the general flags above.
	 */
	public boolean getGermanPostReform() throws ComJniException;

	public void setGermanPostReform(boolean newValue) throws ComJniException;

	public boolean getKoreanCombineAux() throws ComJniException;

	public void setKoreanCombineAux(boolean newValue) throws ComJniException;

	public boolean getKoreanUseAutoChangeList() throws ComJniException;

	public void setKoreanUseAutoChangeList(boolean newValue) throws ComJniException;

	public boolean getKoreanProcessCompound() throws ComJniException;

	public void setKoreanProcessCompound(boolean newValue) throws ComJniException;

	/**
	 * Hebrew and Arabic modes are int values, not booleans, so they can hold more than two states.
	 */
	public int getHebrewModes() throws ComJniException;

	public void setHebrewModes(int newValue) throws ComJniException;

	public int getArabicModes() throws ComJniException;

	public void setArabicModes(int newValue) throws ComJniException;

}
