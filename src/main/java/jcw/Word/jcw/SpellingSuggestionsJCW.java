package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.SpellingSuggestions;

public class SpellingSuggestionsJCW extends IDispatchJCW implements SpellingSuggestions, IDispatch {
	protected SpellingSuggestionsJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected SpellingSuggestionsJCW(int pUnk) throws ComJniException {
		super(pUnk, SpellingSuggestions.IID);
	}

	protected SpellingSuggestionsJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, SpellingSuggestions.IID);
	}

	protected SpellingSuggestionsJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public SpellingSuggestions getSpellingSuggestionsFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new SpellingSuggestionsJCW(pUnk, noAddRef);
	}

	static public SpellingSuggestions getSpellingSuggestionsFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new SpellingSuggestionsJCW(pUnk);
	}
}
