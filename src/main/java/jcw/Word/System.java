package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface System extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract String getOperatingSystem() throws ComJniException;

	public abstract String getProcessorType() throws ComJniException;

	public abstract String getVersion() throws ComJniException;

	public abstract int getFreeDiskSpace() throws ComJniException;

	public abstract int getCountry() throws ComJniException;

	public abstract String getLanguageDesignation() throws ComJniException;

	public abstract int getHorizontalResolution() throws ComJniException;

	public abstract int getVerticalResolution() throws ComJniException;

	public abstract String getProfileString(String section, String key) throws ComJniException;

	public abstract void setProfileString(String section, String key,
			String setting) throws ComJniException;

	public abstract String getPrivateProfileString(String fileName, String section,
			String key) throws ComJniException;

	public abstract void setPrivateProfileString(String fileName, String section, String key,
			String setting) throws ComJniException;

	public abstract boolean getMathCoprocessorInstalled() throws ComJniException;

	public abstract String getComputerType() throws ComJniException;

	public abstract String getMacintoshName() throws ComJniException;

	public abstract boolean getQuickDrawInstalled() throws ComJniException;

	public abstract int getCursor() throws ComJniException;

	public abstract void setCursor(int cursor) throws ComJniException;

	public abstract void mSInfo() throws ComJniException;

	public abstract void connect(String applicationName) throws ComJniException;

	public abstract void connect(String applicationName,
			Variant[] numberOfRetries) throws ComJniException;

	public abstract void connect(String applicationName, Variant[] numberOfRetries,
			Variant[] delayBetweenRetries) throws ComJniException;
}
