package de.dalrefen.commons.net.http;

/**
 * Collects information about an ongoing transport, for instrumentation (or logging).
 */
public interface Stats {
	
	/**
	 * Here 0 marks an unknown length, unlike the -1 used by HttpTransport and RequestParameter.
	 */
	public static final int LENGTH_UNKNOWN = 0;
	public long getLength();
	public int getRead();
	public void setLength(long length);
	public void add(int i);
		
	public boolean isStarted();
	public void finished();
	public void started();

}
