package de.dalrefen.commons.net.http.auth;

/**
 * A user name and password, with the Windows domain where one is needed.
 */
public class Credentials {

	/** No credentials: empty user name and password. */
	public static final Credentials NONE = new Credentials("", "");

	private final String uname;
	private final String password;
	private final String domain;

	public Credentials(String uname, String password) {
		this(uname, password, null);
	}

	public Credentials(String uname, String password, String domain) {
		this.uname = uname;
		this.password = password;
		this.domain = domain;
	}

	public String getUname() {
		return uname;
	}

	public String getPassword() {
		return password;
	}

	public String getDomain() {
		return domain;
	}

	/** The user name alone; the password is never shown. */
	@Override
	public String toString() {
		return uname;
	}
}
