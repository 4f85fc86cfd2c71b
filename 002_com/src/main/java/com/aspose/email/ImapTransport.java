/*
 * Declares a server connection with setters for host, port, user name, SSL, security, certificate
 * checking, proxy host, credentials, timeout and logger. It gives access to the stream and to the
 * next response, which may throw RequestFailureException. It also authenticates by mechanism and
 * request string, reports whether it is connected, and closes.
 */
package com.aspose.email;

import com.aspose.email.internal.o.ProxyConfig;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.io.Stream;

interface ImapTransport
{
    String getServerName();

    Stream getStream();

    ImapResponseInfo getResponse() throws RequestFailureException;

    void setUseSsl(boolean value);

    void setPort(int value);

    void setHost(String value);

    void setUserName(String value);

    void setSecure(boolean value);

    void setCheckCertificate(boolean value);

    void setProxyHost(String value);

    void close();

    void setCredentials(ICredentials value);

    void setTimeoutEnabled(boolean value);

    boolean isConnected();

    void authenticate(String mechanism, String requestString);

    void setLogger(ProxyConfig value);
}
