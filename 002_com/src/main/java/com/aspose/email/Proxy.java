package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.io.Stream;

/**
 	Represents proxy settings for using a proxy stream. This is an abstract base class for classes implementing different kinds of proxies.
 */
public abstract class Proxy implements IDisposable {

    private String address;
    private int port;
    private String username;
    private String password;

    Proxy(String address, int port, String username, String password) {
        setAddress(address);
        setPort(port);
        setUsername(username);
        setPassword(password);
    }

    /**
     * Gets the address of the proxy.
     *
     * @return the address
     */
    public final String getAddress() {
        return address;
    }

    /**
     * Sets the address of the proxy.
     *
     * @param value The address.
     */
    public final void setAddress(String value) {
        if (StringHelper.isNullOrEmpty(value))
            throw new AsposeException(StringHelper.format("Invalid host name or IP address '{0}'", new Object[]{value}));
        address = value;
    }

    /**
     * Gets the port of the proxy.
     *
     * @return the port
     */
    public final int getPort() {
        return port;
    }

    /**
     * Sets the port of the proxy.
     *
     * @param value The port.
     */
    public final void setPort(int value) {
        if (value < 1)
            throw new AsposeException(StringHelper.format("Invalid port number '{0}'", new Object[]{ObjectConverter.box(value)}));
        port = value;
    }

    /**
     * Gets the user name for the proxy server.
     *
     * @return the user name
     */
    public final String getUsername() {
        return username;
    }

    /**
     * Sets the user name for the proxy server.
     *
     * @param value The user name.
     */
    public final void setUsername(String value) {
        username = value;
    }

    /**
     * Gets the password for the proxy server.
     *
     * @return the password
     */
    public final String getPassword() {
        return password;
    }

    /**
     * Sets the password for the proxy server.
     *
     * @param value The password.
     */
    public final void setPassword(String value) {
        password = value;
    }

    public Stream getStream(String hostName, int port) {
        releaseResources();
        return null;
    }

    abstract void setUpStream(Stream inputStream, String hostName, int port);

    // Nothing to release in the base class.
    private void releaseResources() {
    }

    @Override
    public void dispose() {
        releaseResources();
    }
}
