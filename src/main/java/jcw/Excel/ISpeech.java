package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

/**
 * Declares the COM dispatch calls for reading text aloud and for two speech settings, direction
 * and speaking the cell on entry. Every call declares ComJniException.
 */
public interface ISpeech extends IDispatch {

	public static final Guid IID = new Guid(148582, (short) 1, (short) 0, new char[]{});

	/**
	 * Four speak overloads take the text and then zero to three trailing Variants (speakXML,
	 * purgeBeforeSpeak, speakAsync), so a caller can give only the leading ones it needs.
	 */
	public void speak(java.lang.String text) throws ComJniException;

	public void speak(java.lang.String text, Variant speakXML) throws ComJniException;

	public void speak(java.lang.String text, Variant speakXML, Variant purgeBeforeSpeak) throws ComJniException;

	public void speak(java.lang.String text, Variant speakXML, Variant purgeBeforeSpeak, Variant speakAsync)
			throws ComJniException;

	/**
	 * Direction is an int setting, read and written as a pair.
	 */
	public int getDirection() throws ComJniException;

	public void setDirection(int newValue) throws ComJniException;

	public boolean getSpeakCellOnEnter() throws ComJniException;

	public void setSpeakCellOnEnter(boolean newValue) throws ComJniException;

}
