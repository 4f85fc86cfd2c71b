/*
 * Declares the auto-correct settings object. Most members are boolean properties exposed as getter
 * and setter pairs, while the entry list and the four exception lists are returned as their own
 * collection objects through getters alone. Each exception list has a matching AutoAdd flag next
 * to it, and every call may throw ComJniException.
 */
package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface AutoCorrect extends IDispatch
{
	static public Guid IID = new Guid(0x00020949,(short)0x0000,(short)0x0000,new char[] {});

	Application getApplication() throws ComJniException;
	int getCreator() throws ComJniException;
	IDispatch getParent() throws ComJniException;
	boolean getCorrectDays() throws ComJniException;
	void setCorrectDays(boolean param) throws ComJniException;
	boolean getCorrectInitialCaps() throws ComJniException;
	void setCorrectInitialCaps(boolean param) throws ComJniException;
	boolean getCorrectSentenceCaps() throws ComJniException;
	void setCorrectSentenceCaps(boolean param) throws ComJniException;
	boolean getReplaceText() throws ComJniException;
	void setReplaceText(boolean param) throws ComJniException;
	/**
	 * Only a getter is declared, so entries are added or changed through the returned
	 * AutoCorrectEntries rather than through a setter here.
	 */
	AutoCorrectEntries getEntries() throws ComJniException;
	/**
	 * FirstLetterExceptions pairs with the FirstLetterAutoAdd flag declared right after it.
	 */
	FirstLetterExceptions getFirstLetterExceptions() throws ComJniException;
	boolean getFirstLetterAutoAdd() throws ComJniException;
	void setFirstLetterAutoAdd(boolean param) throws ComJniException;
	/**
	 * Follows the same pattern as the first-letter pair: a getter-only exception list followed by
	 * its AutoAdd flag.
	 */
	TwoInitialCapsExceptions getTwoInitialCapsExceptions() throws ComJniException;
	boolean getTwoInitialCapsAutoAdd() throws ComJniException;
	void setTwoInitialCapsAutoAdd(boolean param) throws ComJniException;
	boolean getCorrectCapsLock() throws ComJniException;
	void setCorrectCapsLock(boolean param) throws ComJniException;
	boolean getCorrectHangulAndAlphabet() throws ComJniException;
	void setCorrectHangulAndAlphabet(boolean param) throws ComJniException;
	/**
	 * Third list and flag pair; the CorrectHangulAndAlphabet flag just above turns the correction
	 * itself on or off.
	 */
	HangulAndAlphabetExceptions getHangulAndAlphabetExceptions() throws ComJniException;
	boolean getHangulAndAlphabetAutoAdd() throws ComJniException;
	void setHangulAndAlphabetAutoAdd(boolean param) throws ComJniException;
	boolean getReplaceTextFromSpellingChecker() throws ComJniException;
	void setReplaceTextFromSpellingChecker(boolean param) throws ComJniException;
	boolean getOtherCorrectionsAutoAdd() throws ComJniException;
	void setOtherCorrectionsAutoAdd(boolean param) throws ComJniException;
	/**
	 * Here the AutoAdd flag is declared before its exception list, unlike the other three pairs.
	 */
	OtherCorrectionsExceptions getOtherCorrectionsExceptions() throws ComJniException;
	boolean getCorrectKeyboardSetting() throws ComJniException;
	void setCorrectKeyboardSetting(boolean param) throws ComJniException;
	boolean getCorrectTableCells() throws ComJniException;
	void setCorrectTableCells(boolean param) throws ComJniException;
	boolean getDisplayAutoCorrectOptions() throws ComJniException;
	void setDisplayAutoCorrectOptions(boolean param) throws ComJniException;
}
