package de.dalrefen.commons.net.http;

/**
 * Available transport modes: 
 * <ul>
 * <li><code>BUFFERED</code> Uses a memory buffer</li>
 * <li><code>SWAPPED</code> Uses a disk buffer to reduce memory usage</li>
 * <li><code>CHUNKED</code> Sends data over the wire as they come.</li>
 * 
 * <li><code>LOW_BANDWIDTH_SIMULATION</code> Simulates a slow connection.</li>
 * 
 * </ul>
 * 
 */
public class TransportMode {
	
	public static final TransportMode BUFFERED = new TransportMode("buffered");
	public static final TransportMode CHUNKED = new TransportMode("chunked");
	public static final TransportMode SWAPPED = new TransportMode("swapped");
	public static final TransportMode LOW_BANDWIDTH_SIMULATION = new TransportMode("low_bandwidth_sim");
	
	private String name = "";
	/**
	 * The constructor is private, so the four constants are the only instances. With no equals
	 * override, modes compare by identity.
	 */
	private TransportMode(String n) {
		name = n;
	}
	@Override
	public String toString() {
		return name;
	}

}
