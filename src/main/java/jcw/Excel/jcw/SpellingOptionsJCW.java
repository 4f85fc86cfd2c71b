/*
 * Wraps a COM automation object holding spell-checking settings: pairs of getters and setters on
 * fixed member ids from 2220 to 2231. Each getter invokes its id with call kind 2 and no
 * arguments, converts the result, then releases it. Each setter wraps its value in a new variant
 * and invokes the same id with kind 4 and index list {-3}. It then releases that variant, and the
 * result only when invoke returned one. The factories and constructors follow the package's
 * null-on-zero pattern.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.SpellingOptions;

public class SpellingOptionsJCW extends IDispatchJCW implements SpellingOptions, IDispatch {

	/**
	 * A zero pointer yields null, and takeOwnership passes through to the base class.
	 */
	public static SpellingOptions getSpellingOptionsFromComPtr(int comPtr, boolean takeOwnership) throws ComJniException {
		if (comPtr == 0)
			return null;
		return new SpellingOptionsJCW(comPtr, takeOwnership);
	}

	public static SpellingOptions getSpellingOptionsFromComPtr(int comPtr) throws ComJniException {
		if (comPtr == 0)
			return null;
		return new SpellingOptionsJCW(comPtr);
	}

	public static SpellingOptions getSpellingOptionsFromUnknown(IUnknown unk) throws ComJniException {
		if (unk == null)
			return null;
		return new SpellingOptionsJCW(unk);
	}

	/**
	 * Uses the three-argument constructor, which sends IDispatch.IID and takeOwnership to the base
	 * class.
	 */
	public static SpellingOptions convertComPtrToSpellingOptions(int comPtr, boolean takeOwnership) throws ComJniException {
		if (comPtr == 0)
			return null;
		return new SpellingOptionsJCW(comPtr, true, takeOwnership);
	}

	protected SpellingOptionsJCW(int comPtr, boolean takeOwnership) throws ComJniException {
		super(comPtr, takeOwnership);
	}

	protected SpellingOptionsJCW(int comPtr) throws ComJniException {
		super(comPtr, IDispatch.IID);
	}

	protected SpellingOptionsJCW(IUnknown riid) throws ComJniException {
		super(riid, IDispatch.IID);
	}

	protected SpellingOptionsJCW(int comPtr, boolean checkPtr, boolean takeOwnership) throws ComJniException {
		super(comPtr, IDispatch.IID, takeOwnership);
	}

	protected SpellingOptionsJCW(int comPtr, Guid riid, boolean takeOwnership) throws ComJniException {
		super(comPtr, riid, takeOwnership);
	}

	@Override
	public int getDictLang() throws ComJniException {
		Variant[] params = {};
		// Reads id 2220 and takes the value with getInt. The Hebrew and Arabic getters use toInt
		// instead.
		Variant v = invoke(2220, 1024, 2, params, null);
		int retVal = 0;
		retVal = v.getInt();
		v.release();
		return retVal;
	}

	@Override
	public void setDictLang(int dictLang) throws ComJniException {
		// Ints are wrapped with type tag 3, as in setHebrewModes and setArabicModes.
		Variant[] params = { new Variant(dictLang, (short) 3, false) };
		int[] unnamedParamIndices = { -3 };
		Variant v = invoke(2220, 1024, 4, params, unnamedParamIndices);
		params[0].release();
		if (v != null)
			v.release();
	}

	@Override
	public String getUserDict() throws ComJniException {
		Variant[] params = {};
		// The string is copied out with getString before the variant is released.
		Variant v = invoke(2221, 1024, 2, params, null);
		String retVal = null;
		retVal = v.getString();
		v.release();
		return retVal;
	}

	@Override
	public void setUserDict(String userDict) throws ComJniException {
		// Strings are wrapped with type tag 8, the same tag used for string arguments elsewhere in
		// this package.
		Variant[] params = { new Variant(userDict, (short) 8, false) };
		int[] unnamedParamIndices = { -3 };
		Variant v = invoke(2221, 1024, 4, params, unnamedParamIndices);
		params[0].release();
		if (v != null)
			v.release();
	}

	@Override
	public boolean getIgnoreCaps() throws ComJniException {
		Variant[] params = {};
		// Every boolean getter from id 2222 to 2229 follows this shape: read with getBoolean, then
		// release.
		Variant v = invoke(2222, 1024, 2, params, null);
		boolean retVal = false;
		retVal = v.getBoolean();
		v.release();
		return retVal;
	}

	@Override
	public void setIgnoreCaps(boolean ignoreCaps) throws ComJniException {
		// Every boolean setter from here to id 2229 builds its variant with new Variant(value,
		// false) and no type tag.
		Variant[] params = { new Variant(ignoreCaps, false) };
		int[] unnamedParamIndices = { -3 };
		Variant v = invoke(2222, 1024, 4, params, unnamedParamIndices);
		params[0].release();
		if (v != null)
			v.release();
	}

	@Override
	public boolean getSuggestMainOnly() throws ComJniException {
		Variant[] params = {};
		Variant v = invoke(2223, 1024, 2, params, null);
		boolean retVal = false;
		retVal = v.getBoolean();
		v.release();
		return retVal;
	}

	@Override
	public void setSuggestMainOnly(boolean suggestMainOnly) throws ComJniException {
		Variant[] params = { new Variant(suggestMainOnly, false) };
		int[] unnamedParamIndices = { -3 };
		Variant v = invoke(2223, 1024, 4, params, unnamedParamIndices);
		params[0].release();
		if (v != null)
			v.release();
	}

	@Override
	public boolean getIgnoreMixedDigits() throws ComJniException {
		Variant[] params = {};
		// Id 2224 is shared by this getter and setIgnoreMixedDigits; only the call kind and index
		// list differ.
		Variant v = invoke(2224, 1024, 2, params, null);
		boolean retVal = false;
		retVal = v.getBoolean();
		v.release();
		return retVal;
	}

	@Override
	public void setIgnoreMixedDigits(boolean ignoreMixedDigits) throws ComJniException {
		Variant[] params = { new Variant(ignoreMixedDigits, false) };
		int[] unnamedParamIndices = { -3 };
		Variant v = invoke(2224, 1024, 4, params, unnamedParamIndices);
		params[0].release();
		if (v != null)
			v.release();
	}

	@Override
	public boolean getIgnoreFileNames() throws ComJniException {
		Variant[] params = {};
		Variant v = invoke(2225, 1024, 2, params, null);
		boolean retVal = false;
		retVal = v.getBoolean();
		v.release();
		return retVal;
	}

	@Override
	public void setIgnoreFileNames(boolean ignoreFileNames) throws ComJniException {
		Variant[] params = { new Variant(ignoreFileNames, false) };
		int[] unnamedParamIndices = { -3 };
		Variant v = invoke(2225, 1024, 4, params, unnamedParamIndices);
		params[0].release();
		if (v != null)
			v.release();
	}

	@Override
	public boolean getGermanPostReform() throws ComJniException {
		Variant[] params = {};
		// Reads id 2226, which setGermanPostReform writes with the same id.
		Variant v = invoke(2226, 1024, 2, params, null);
		boolean retVal = false;
		retVal = v.getBoolean();
		v.release();
		return retVal;
	}

	@Override
	public void setGermanPostReform(boolean germanPostReform) throws ComJniException {
		Variant[] params = { new Variant(germanPostReform, false) };
		int[] unnamedParamIndices = { -3 };
		Variant v = invoke(2226, 1024, 4, params, unnamedParamIndices);
		params[0].release();
		if (v != null)
			v.release();
	}

	@Override
	public boolean getKoreanCombineAux() throws ComJniException {
		Variant[] params = {};
		Variant v = invoke(2227, 1024, 2, params, null);
		boolean retVal = false;
		retVal = v.getBoolean();
		v.release();
		return retVal;
	}

	@Override
	public void setKoreanCombineAux(boolean koreanCombineAux) throws ComJniException {
		Variant[] params = { new Variant(koreanCombineAux, false) };
		int[] unnamedParamIndices = { -3 };
		// The result may be null, so it is released only after the null check.
		Variant v = invoke(2227, 1024, 4, params, unnamedParamIndices);
		params[0].release();
		if (v != null)
			v.release();
	}

	@Override
	public boolean getKoreanUseAutoChangeList() throws ComJniException {
		Variant[] params = {};
		Variant v = invoke(2228, 1024, 2, params, null);
		boolean retVal = false;
		retVal = v.getBoolean();
		v.release();
		return retVal;
	}

	@Override
	public void setKoreanUseAutoChangeList(boolean koreanUseAutoChangeList) throws ComJniException {
		Variant[] params = { new Variant(koreanUseAutoChangeList, false) };
		int[] unnamedParamIndices = { -3 };
		Variant v = invoke(2228, 1024, 4, params, unnamedParamIndices);
		params[0].release();
		if (v != null)
			v.release();
	}

	@Override
	public boolean getKoreanProcessCompound() throws ComJniException {
		Variant[] params = {};
		Variant v = invoke(2229, 1024, 2, params, null);
		boolean retVal = false;
		retVal = v.getBoolean();
		v.release();
		return retVal;
	}

	@Override
	public void setKoreanProcessCompound(boolean koreanProcessCompound) throws ComJniException {
		Variant[] params = { new Variant(koreanProcessCompound, false) };
		int[] unnamedParamIndices = { -3 };
		// Writes id 2229, the last id in the boolean run.
		Variant v = invoke(2229, 1024, 4, params, unnamedParamIndices);
		params[0].release();
		if (v != null)
			v.release();
	}

	@Override
	public int getHebrewModes() throws ComJniException {
		Variant[] params = {};
		// Unlike getDictLang, reads the int through toInt.
		Variant v = invoke(2230, 1024, 2, params, null);
		int retVal = 0;
		retVal = v.toInt();
		v.release();
		return retVal;
	}

	@Override
	public void setHebrewModes(int hebrewModes) throws ComJniException {
		Variant[] params = { new Variant(hebrewModes, (short) 3, false) };
		int[] unnamedParamIndices = { -3 };
		Variant v = invoke(2230, 1024, 4, params, unnamedParamIndices);
		params[0].release();
		if (v != null)
			v.release();
	}

	@Override
	public int getArabicModes() throws ComJniException {
		Variant[] params = {};
		Variant v = invoke(2231, 1024, 2, params, null);
		int retVal = 0;
		retVal = v.toInt();
		v.release();
		return retVal;
	}

	@Override
	public void setArabicModes(int arabicModes) throws ComJniException {
		// Writes id 2231, the highest member id in this wrapper.
		Variant[] params = { new Variant(arabicModes, (short) 3, false) };
		int[] unnamedParamIndices = { -3 };
		Variant v = invoke(2231, 1024, 4, params, unnamedParamIndices);
		params[0].release();
		if (v != null)
			v.release();
	}
}
