package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Word.SpellingSuggestions;

public class SpellingSuggestionsJCW extends IDispatchJCW implements SpellingSuggestions, IDispatch {
	protected SpellingSuggestionsJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public SpellingSuggestions getSpellingSuggestionsFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new SpellingSuggestionsJCW(pUnk, noAddRef);
	}
}
