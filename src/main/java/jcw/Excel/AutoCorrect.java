/*
 * Declares automatic-correction settings. The replacement list can be edited one entry at a time
 * through addReplacement and deleteReplacement, or as a whole through the replacement-list getter
 * and setter. The rest are boolean switches, each a getter and setter pair. The entry operations
 * return a Variant rather than void.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface AutoCorrect extends IDispatch {

	public static final Guid DIID = new Guid(133332, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	/**
	 * Key and value are plain Strings, and the result comes back as a Variant.
	 */
	public abstract Variant addReplacement(String pAutoCorrectKey, String pAutoCorrectValue) throws ComJniException;

	public abstract boolean getCapitalizeNamesOfDays() throws ComJniException;

	public abstract void setCapitalizeNamesOfDays(boolean pPerformSubstitution) throws ComJniException;

	public abstract Variant deleteReplacement(String pAutoCorrectKey) throws ComJniException;

	/**
	 * The whole list travels as a single Variant both ways, and each direction has one overload
	 * with an extra language Variant and one without it.
	 */
	public abstract Variant getReplacementList() throws ComJniException;

	public abstract Variant getReplacementList(Variant Language) throws ComJniException;

	public abstract void setReplacementList(Variant replacementList) throws ComJniException;

	/**
	 * The setter takes the list first and the language second.
	 */
	public abstract void setReplacementList(Variant replacementList, Variant language) throws ComJniException;

	/**
	 * From here on, each member pairs a boolean getter with a void boolean setter of the same
	 * name.
	 */
	public abstract boolean getReplaceText() throws ComJniException;

	public abstract void setReplaceText(boolean pReplaceText) throws ComJniException;

	public abstract boolean getTwoInitialCapitals() throws ComJniException;

	public abstract void setTwoInitialCapitals(boolean pTwoInitialCapitals) throws ComJniException;

	public abstract boolean getCorrectSentenceCap() throws ComJniException;

	public abstract void setCorrectSentenceCap(boolean pCorrectSentenceCap) throws ComJniException;

	public abstract boolean getCorrectCapsLock() throws ComJniException;

	public abstract void setCorrectCapsLock(boolean pCorrectCapsLock) throws ComJniException;

	public abstract boolean getDisplayAutoCorrectOptions() throws ComJniException;

	public abstract void setDisplayAutoCorrectOptions(boolean pDisplayAutoCorrectOptions) throws ComJniException;

	public abstract boolean getAutoExpandListRange() throws ComJniException;

	public abstract void setAutoExpandListRange(boolean pAutoExpandListRange) throws ComJniException;
}
