package jcw.Office.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Office.LanguageSettings;

public class LanguageSettingsJCW extends IDispatchJCW implements LanguageSettings, IDispatch {
	protected LanguageSettingsJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected LanguageSettingsJCW(int pUnk) throws ComJniException {
		super(pUnk, LanguageSettings.IID);
	}

	protected LanguageSettingsJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, LanguageSettings.IID);
	}

	protected LanguageSettingsJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public LanguageSettings getLanguageSettingsFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new LanguageSettingsJCW(pUnk, noAddRef);
	}

	static public LanguageSettings getLanguageSettingsFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new LanguageSettingsJCW(pUnk);
	}
}
