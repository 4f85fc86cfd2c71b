/*
 * Holds a server URL, user name, password and auth type, and turns them into SignerCredentials.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.AuthType;
import com.belvovio.signature.internal.pdf.SignerCredentials;

public class ServerCredentials
{
    private String serverUrl;
    private String userName;
    private String password;
    private AuthType authType;

    public String getServerUrl()
    {
        return serverUrl;
    }

    public String getUserName()
    {
        return userName;
    }


    public String getPassword()
    {
        return password;
    }

    final SignerCredentials toCredentials()
    {
        // Without a server URL, null is returned no matter what the other fields hold.
        if (serverUrl == null)
            return null;
        return new SignerCredentials(this.getServerUrl(), this.getUserName(), this.getPassword(), authType);
    }
}
