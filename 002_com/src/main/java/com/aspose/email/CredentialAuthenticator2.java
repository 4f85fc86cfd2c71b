/*
 * Builds an authentication reply from a network credential: the key is the user name, prefixed by
 * the domain and a backslash when a domain is set, joined with the password and Base64-encoded. A
 * second log string of the same layout carries the default header text in place of the password.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.BinaryEncoder;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.NetworkCredential;
import com.aspose.email.system.collections.generic.Dictionary;

class CredentialAuthenticator2 extends AbstractAuthMethod
{
	private final Dictionary<Object, NetworkCredential> credentialCache = new Dictionary<Object, NetworkCredential>();

	@Override
	public AuthResult createSession(String s, NetworkCredential cred, Object o)
	{

		synchronized (credentialCache)
		{

			String key = cred.getUserName();

			String domain = cred.getDomain();
			if (!StringHelper.isNullOrEmpty(domain))
			{
				key = StringHelper.concat(new String[]{domain, "\\", key});

			}

			// Both strings share one layout, so the log text differs from the sent data only in
			// the password part.
			String authData = StringHelper.concat(new String[]{"", key, "", cred.getPassword()});
			String comment = StringHelper.concat(new String[]{"", key, "", Formatter.defaultHeaderText});

			// Both strings are encoded with the same inherited encoding before Base64.
			authData = BinaryEncoder.toBase64String(getEncoding().getBytes(authData));
			comment = BinaryEncoder.toBase64String(getEncoding().getBytes(comment));

			// The log text carries the real credentials only when explicitly enabled.
			if (EmailClient.showCredentialsInLog)
			{

				comment = authData;
			}
			return new AuthResult(authData, true, comment);
		}

	}

	@Override
	public boolean isEnabled()
	{
		return true;
	}

	@Override
	public ItemFlag getSettings()
	{
		return ItemFlag.FLAG_8;
	}


}
