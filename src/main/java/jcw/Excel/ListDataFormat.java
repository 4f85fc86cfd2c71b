/*
 * Exposes a list column's data format as getters only, so the format can be read but not changed
 * through this interface; each getter is a separate dispatch call that may throw ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface ListDataFormat extends IDispatch {
	public Application getApplication() throws ComJniException;
	public int getCreator() throws ComJniException;
	public IDispatch getParent() throws ComJniException;
	public int get_Default() throws ComJniException;
	/**
	 * Choices, DefaultValue, MaxNumber and MinNumber come back as Variant, so the caller must
	 * check the held type before using the value, while the other getters return plain ints or
	 * booleans.
	 */
	public Variant getChoices() throws ComJniException;
	public int getDecimalPlaces() throws ComJniException;
	public Variant getDefaultValue() throws ComJniException;
	public boolean getIsPercent() throws ComJniException;
	public int getLcid() throws ComJniException;
	public int getMaxCharacters() throws ComJniException;
	public Variant getMaxNumber() throws ComJniException;
	public Variant getMinNumber() throws ComJniException;
	public boolean getRequired() throws ComJniException;
	public int getType() throws ComJniException;
	public boolean getReadOnly() throws ComJniException;
	public boolean getAllowFillIn() throws ComJniException;

	public static final Guid DIID =  new Guid(148605, (short) 0, (short) 0, new char[] { });
}
