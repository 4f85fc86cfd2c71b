package de.dalrefen.commons.net.http.auth;

/**
 * A user name and password.
 */
public class Credentials {

	/** No credentials: empty user name and password. */
	public static final Credentials NONE = new Credentials("", "");

	private final String uname;
	private final String password;

	public Credentials(String uname, String password) {
		this.uname = uname;
		this.password = password;
	}

	public String getUname() {
		return uname;
	}

	public String getPassword() {
		return password;
	}

	/** No Windows domain is held: always null. */
	public String getDomain() {
		return null;
	}

	/** The user name alone; the password is never shown. */
	@Override
	public String toString() {
		return uname;
	}
}
