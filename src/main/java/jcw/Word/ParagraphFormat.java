package jcw.Word;

import com.inzoom.comjni.ComJniException;
import jcw.Word.jcw._ParagraphFormatJCW;

public class ParagraphFormat extends _ParagraphFormatJCW implements _ParagraphFormat {

	public static ParagraphFormat getParagraphFormatFromComPtr(int comPtr, boolean noAddRef) throws ComJniException {
		return (comPtr == 0) ? null : new ParagraphFormat(comPtr, noAddRef);
	}

	protected ParagraphFormat(int comPtr, boolean noAddRef) throws ComJniException {
		super(comPtr, noAddRef);
	}
}
