package jcw.Word;

import com.inzoom.comjni.ComJniException;
import jcw.Word.jcw._LetterContentJCW;

public class LetterContent extends _LetterContentJCW implements _LetterContent {

	public static LetterContent getLetterContentFromComPtr(int comPtr, boolean noAddRef) throws ComJniException {
		return (comPtr == 0) ? null : new LetterContent(comPtr, noAddRef);
	}

	protected LetterContent(int comPtr, boolean noAddRef) throws ComJniException {
		super(comPtr, noAddRef);
	}
}
