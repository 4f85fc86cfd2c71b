package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface SynonymInfo extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract String getWord() throws ComJniException;

	public abstract boolean getFound() throws ComJniException;

	public abstract int getMeaningCount() throws ComJniException;

	public abstract Variant getMeaningList() throws ComJniException;

	public abstract Variant getPartOfSpeechList() throws ComJniException;

	public abstract Variant getSynonymList(Variant[] partOfSpeech) throws ComJniException;

	public abstract Variant getAntonymList() throws ComJniException;

	public abstract Variant getRelatedExpressionList() throws ComJniException;

	public abstract Variant getRelatedWordList() throws ComJniException;
}
