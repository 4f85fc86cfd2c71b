package jcw.Office.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Office.LanguageSettings;

public class LanguageSettingsJCW extends IDispatchJCW implements LanguageSettings, IDispatch {
	protected LanguageSettingsJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public LanguageSettings getLanguageSettingsFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new LanguageSettingsJCW(pUnk, noAddRef);
	}
}
