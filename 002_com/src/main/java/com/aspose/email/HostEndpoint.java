/*
 * Holds a host and port; a host containing any non-ASCII character is converted with IDN.toASCII
 * at construction, and other hosts are stored as given.
 */
package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.system.DateTime;

import java.net.IDN;

/// <hide/>
class HostEndpoint
{
    public HostEndpoint(String host, int port)
    {
        if (!isAscii(host))
        {
            this.host = IDN.toASCII(host);
        }
        else
        {
            this.host = host;
        }
        this.port = port;
    }

    public static boolean isAscii(String v)
    {
        // Null and empty count as ASCII, so a null host is stored as null without calling
        // IDN.toASCII.
        if (StringHelper.isNullOrEmpty(v))
            return true;

        for (int i = 0; i < v.length(); i++)
        {
            // Any char above 127, e.g. 'ü' (252), makes the string non-ASCII.
            if (v.charAt(i) > 127)
            {
                return false;
            }
        }

        return true;
    }

    private final String host;
    final String getHost()
    {
        return host;
    }

    private final int port;
    final int getPort()
    {
        return port;
    }

    private DateTime createdAt = new DateTime();
}
