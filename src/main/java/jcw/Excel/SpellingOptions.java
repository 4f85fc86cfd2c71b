/*
 * Declares the dispatch interface for spelling settings, with one getter and one setter per
 * property. It covers an int dictionary language, a String user dictionary, boolean ignore and
 * suggestion flags, German and Korean language flags, and int Hebrew and Arabic modes. It has no
 * Application, creator or parent accessors. Every setter returns void, so the stored value can
 * only be seen through the matching getter, and any call can throw ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public abstract interface SpellingOptions extends IDispatch
{
	public static final Guid DIID = new Guid(148581, (short)0, (short)0, new char[0]);
	
	/**
	 * The dictionary language is an int code with no range set by the interface, so which codes
	 * are accepted is up to the callee.
	 */
	public abstract int getDictLang()
		throws ComJniException;
	
	public abstract void setDictLang(int dictLang)
		throws ComJniException;
	
	/**
	 * The user dictionary is passed as a String, and its format is not checked on the Java side of
	 * this interface.
	 */
	public abstract String getUserDict()
		throws ComJniException;
	
	public abstract void setUserDict(String userDict)
		throws ComJniException;
	
	public abstract boolean getIgnoreCaps()
		throws ComJniException;
	
	public abstract void setIgnoreCaps(boolean ignoreCaps)
		throws ComJniException;
	
	public abstract boolean getSuggestMainOnly()
		throws ComJniException;
	
	public abstract void setSuggestMainOnly(boolean suggestMainOnly)
		throws ComJniException;
	
	public abstract boolean getIgnoreMixedDigits()
		throws ComJniException;
	
	public abstract void setIgnoreMixedDigits(boolean ignoreMixedDigits)
		throws ComJniException;
	
	public abstract boolean getIgnoreFileNames()
		throws ComJniException;
	
	public abstract void setIgnoreFileNames(boolean ignoreFileNames)
		throws ComJniException;
	
	/**
	 * The German and the three Korean settings are plain booleans, each with its own getter and
	 * setter, and none depends on another.
	 */
	public abstract boolean getGermanPostReform()
		throws ComJniException;
	
	public abstract void setGermanPostReform(boolean germanPostReform)
		throws ComJniException;
	
	public abstract boolean getKoreanCombineAux()
		throws ComJniException;
	
	public abstract void setKoreanCombineAux(boolean koreanCombineAux)
		throws ComJniException;
	
	public abstract boolean getKoreanUseAutoChangeList()
		throws ComJniException;
	
	public abstract void setKoreanUseAutoChangeList(boolean koreanUseAutoChangeList)
		throws ComJniException;
	
	public abstract boolean getKoreanProcessCompound()
		throws ComJniException;
	
	public abstract void setKoreanProcessCompound(boolean koreanProcessCompound)
		throws ComJniException;
	
	/**
	 * The Hebrew and Arabic modes are ints rather than true or false flags, and the interface
	 * gives no list of valid codes.
	 */
	public abstract int getHebrewModes()
		throws ComJniException;
	
	public abstract void setHebrewModes(int hebrewModes)
		throws ComJniException;
	
	public abstract int getArabicModes()
		throws ComJniException;
	
	public abstract void setArabicModes(int arabicModes)
		throws ComJniException;
}
