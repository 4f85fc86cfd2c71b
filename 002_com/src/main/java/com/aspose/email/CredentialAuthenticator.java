/*
 * Answers successive server challenges during authentication with the user name or password,
 * converted to bytes and encoded with BinaryEncoder. Each call first decodes the challenge line,
 * dropping a leading '+'. With no challenge text, the first call stores the credential under the
 * session key and sends the user name; the next call finds it, removes it and sends the password.
 * With challenge text, the keyTable position chooses the user name (0 to 3) or the password (4 and
 * 5). The credentials map is shared by all sessions and guarded by synchronizing on it.
 */
package com.aspose.email;

import com.aspose.email.internal.b.BinaryEncoder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.LookupTable;
import com.aspose.email.system.NetworkCredential;
import com.aspose.email.system.collections.generic.Dictionary;

class CredentialAuthenticator extends AbstractAuthMethod {
    /**
     * Holds credentials between the user-name step and the password step, keyed by the session
     * object passed to createSession.
     */
    private final Dictionary<Object, NetworkCredential> credentials = new Dictionary<Object, NetworkCredential>();

    @Override
    public ItemFlag getSettings() {
        return ItemFlag.FLAG_1;
    }

    @Override
    public AuthResult createSession(String line, NetworkCredential cred, Object sess) {
        String response = null;
        if (!StringHelper.isNullOrEmpty(line)) {
            // A leading '+' and the surrounding whitespace are removed before decoding, so "+ abc"
            // is decoded as "abc".
            if (line.charAt(0) == '+') {
                line = StringHelper.trim(StringHelper.remove(line, 0, 1));
            }

            byte[] bytes = BinaryEncoder.decode(line);
            response = toSecureString().getString(bytes);
        }
        synchronized (credentials) {
            // An empty challenge drives the two-step exchange through the stored credential
            // instead of the keyTable lookup.
            if (StringHelper.isNullOrEmpty(response)) {
                NetworkCredential[] res = new NetworkCredential[]{null};
                credentials.tryGetValue(sess, res);
                NetworkCredential ownCred = res[0];
                if (ownCred != null) {
                    credentials.removeItemByKey(sess);
                    byte[] output = toSecureString().getBytes(ownCred.getPassword());
                    // In this class the second AuthResult argument is true on every password reply
                    // and false on every user-name reply.
                    return new AuthResult(BinaryEncoder.encode(output), true);
                } else if (cred == null) {
                    // There is no stored credential and none was supplied, so there is nothing to
                    // send and null is returned.
                    return null;
                } else {
                    credentials.addItem(sess, cred);
                    String str = cred.getUserName();
                    String str2 = cred.getDomain();
                    if (!StringHelper.isNullOrEmpty(str2)) {
                        // A domain prefixes the user name with a backslash, so domain "CORP" and
                        // user "jo" give "CORP\jo".
                        str = StringHelper.concat(new String[]{str2, "\\", str});
                    }

                    byte[] output = toSecureString().getBytes(str);
                    // The third argument is the same encoded user name, used as the displayed text
                    // for this reply.
                    return new AuthResult(BinaryEncoder.encode(output), false, BinaryEncoder.encode(output));
                }
            }

            // The challenge is looked up after removing double quotes, trimming and lowercasing
            // it. cred is used here without a null check, so callers on this path must supply one.
            switch (keyTable.indexOf(StringHelper.toLower(StringHelper.trim(StringHelper.replace(StringHelper.replace(response, "\"", ""), "", ""))))) {
                case 0:
                case 1:
                case 2:
                case 3: {
                    String str = cred.getUserName();
                    String str2 = cred.getDomain();
                    if (!StringHelper.isNullOrEmpty(str2)) {
                        str = StringHelper.concat(new String[]{str2, "\\", str});
                    }

                    byte[] b = toSecureString().getBytes(str);
                    String tmp = BinaryEncoder.encode(b);
                    return new AuthResult(tmp, false, tmp);
                }
                case 4:
                case 5: {
                    byte[] b = toSecureString().getBytes(cred.getPassword());
                    String tmp = BinaryEncoder.encode(b);
                    b = toSecureString().getBytes(Formatter.defaultHeaderText);
                    // Unless showCredentialsInLog is set, the displayed text is the encoded
                    // Formatter.defaultHeaderText instead of the password.
                    String str = (EmailClient.showCredentialsInLog ? tmp : BinaryEncoder.encode(b));
                    return new AuthResult(tmp, true, str);
                }
            }

            // A challenge with no keyTable match ends the exchange with an exception naming the
            // value received.
            throw new ImapException("Unknown value: {0}", response);
        }
    }

    /**
     * There are six entries, one for each case from 0 to 5 in the switch above.
     */
    private static final LookupTable keyTable = new LookupTable(StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}));
}
