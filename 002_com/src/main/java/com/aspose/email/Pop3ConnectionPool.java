/*
 * Connection manager for POP3 that creates a Pop3Session for each pooled connection. It also holds
 * pool-wide settings read elsewhere: the support flag checked before batch fetches, and the
 * authentication flags and mask used by the connect operation. Each setting has its own lock.
 */
package com.aspose.email;

class Pop3ConnectionPool extends ConnectionManager {
	private final Object authFlagsLock = new Object();
	private Boolean supported;
	private Long authFlags = 0l;
	private final Object supportedLock = new Object();
	private long authMask = 12884901935L;
	private final Object authMaskLock = new Object();

	public Pop3ConnectionPool(Pop3Client client) {
		super(getServiceName(), client, 110);
	}

	public static String getServiceName() {
		return DiagnosticsHelper.getCaption(new byte[] {});
	}

	@Override
	protected ProtocolClient createConnection(int connectionId, int pacNumber) {
		return new Pop3Session(this, getHandlers(), connectionId, pacNumber);
	}

	/**
	 * Returns the cached flag when it is set. Otherwise it connects the pool if the pool is not
	 * enabled and reads the flag again, which can still be null if nothing set it.
	 */
	public Boolean isSupported() {
		synchronized (supportedLock) {
			if (supported != null) {
				return supported;
			}
		}

		if (!isEnabled()) {
			connect();
		}
		synchronized (supportedLock) {
			return supported;
		}
	}

	public void setSupported(boolean value) {
		synchronized (supportedLock) {
			supported = value;
		}
	}

	public long getAuthFlags() {
		synchronized (authFlagsLock) {
			// A null boxed value reads as 0, and with flags of 0 the connect operation skips
			// authentication.
			return authFlags == null ? 0 : authFlags.longValue();
		}
	}

	public void setAuthFlags(long value) {
		synchronized (authFlagsLock) {
			authFlags = value;
		}
	}

	public long getAuthMask() {
		synchronized (authMaskLock) {
			return authMask;
		}
	}

	public void setAuthMask(long value) {
		synchronized (authMaskLock) {
			authMask = value;
		}
	}

	@Override
	public int getDefaultConnectionLimit() {
		return 110;
	}

	@Override
	protected void onConnectionRemoved(ProtocolClient connection) {
		super.onConnectionRemoved(connection);
		connection.onReset();
	}
}
