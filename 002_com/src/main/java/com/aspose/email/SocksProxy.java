/*
 * Performs a SOCKS4 or SOCKS5 handshake over an already open stream so that it leads to the target
 * host. The public constructors choose a version and authentication flags, and the flag setter
 * forces version 5 whenever plain-text is enabled. setUpStream then dispatches on the version to a
 * handshake routine that sends requests over the stream and throws when the proxy rejects them.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.io.Stream;

public class SocksProxy extends Proxy {
    private byte version;
    /**
     * Flag value from SocksAuthenticationMethods; 1 means no authentication only.
     */
    private byte supportedAuthenticationMethods = 1;

    public SocksProxy(String address, int port) {
        // With no credentials the proxy defaults to SOCKS4 without authentication.
        this(address, port, null, null, (byte) 1, (byte) 4);
    }

    public SocksProxy(String address, int port, byte version) {
        this(address, port, null, null, (byte) 1, version);
    }

    /**
     * The single string fills the username slot, with no password and SOCKS4.
     */
    public SocksProxy(String address, int port, String userID) {
        this(address, port, userID, null, (byte) 1, (byte) 4);
    }

    public SocksProxy(String address, int port, String username, String password) {
        // Credentials enable both methods (1 | 2 = 3) and SOCKS5; the setter would force version 5
        // for them anyway.
        this(address, port, username, password, (byte) 3, (byte) 5);
    }

    private SocksProxy(String address, int port, String username, String password, byte supportedAuthenticationMethods, byte version) {
        super(address, port, username, password);
        // The flags are set before the version, so the explicit version argument is applied last
        // and wins over any version the setter forced.
        setSupportedAuthenticationMethods(supportedAuthenticationMethods);
        setVersion(version);
    }

    public final byte getVersion() {
        return this.version;
    }

    public final void setVersion(byte value) {
        this.version = value;
    }

    public final byte getSupportedAuthenticationMethods() {
        return this.supportedAuthenticationMethods;
    }

    /**
     * A value with the plain-text bit overwrites the version with 5; a later setVersion call can
     * still change it.
     */
    public final void setSupportedAuthenticationMethods(byte value) {
        this.supportedAuthenticationMethods = value;
        // Plain text authentication requires SOCKS5
        if ((value & 2) == 2) {
            this.version = (byte) 5;
        }
    }

    @Override
    public void setUpStream(Stream stream, String address, int port) {
        // Fails on a null stream before any bytes are exchanged.
        ArgumentGuard.requireNonNull(stream, StringDecoder.decode(new byte[]{}));
        switch (getVersion()) {
            case 4:
                connectSocks4(stream, address, port);
                return;
            case 5:
                connectSocks5(stream, address, port);
                return;
            // Any version other than 4 or 5 leaves the stream untouched and performs no handshake.
            default:
                return;
        }
    }

    private void connectSocks4(Stream stream, String hostname, int port) {
        // The port is masked to 16 bits, so 70000 becomes 4464.
        SocksConnectRequest socksConnectRequest = new SocksConnectRequest(this, stream, 65535 & port, hostname);
        socksConnectRequest.execute();
        // 90 is the SOCKS4 reply for a granted request; the error shows the reply name and its
        // value masked to 0-255.
        if (socksConnectRequest.getState() != 90) {
            throw new AsposeException(StringHelper.format("Connect request failed. Response status: {0}({1})", new Object[]{EnumExtensions.toString(Socks4ReplyCode.class, socksConnectRequest.getState()), Integer.valueOf(socksConnectRequest.getState() & 255)}));
        }
    }

    private void connectSocks5(Stream stream, String hostname, int port) {
        SocksMethodSelection methodSelection = new SocksMethodSelection(this, stream);
        methodSelection.execute();
        // 0 means the proxy needs no authentication, and 2 means it chose username and password,
        // which runs a sub-negotiation first; any other method ends the setup with an exception.
        switch (methodSelection.getSelectedMethod()) {
            case 0:
                break;
            default:
                throw new AsposeException("Authentication is not supported");
            case 2:
                SocksPasswordAuth socksPasswordAuth = new SocksPasswordAuth(this, stream);
                socksPasswordAuth.execute();
                if (!socksPasswordAuth.isAuthenticated()) {
                    throw new AsposeException("Authentication failed.");
                }
                break;
        }
        // After any authentication is done, sends the connect request for the target host and
        // masked port.
        SocksNoAuthGreeting socksNoAuthGreeting = new SocksNoAuthGreeting(this, stream, 65535 & port, hostname);
        socksNoAuthGreeting.execute();
        // 0 is the SOCKS5 reply for success; any other reply is reported by name and numeric
        // value.
        if (socksNoAuthGreeting.getState() != 0) {
            throw new AsposeException(StringHelper.format("Connect request failed. Response status: {0}({1})", new Object[]{EnumExtensions.toString(Socks5ReplyCode.class, socksNoAuthGreeting.getState()), Integer.valueOf(socksNoAuthGreeting.getState() & 255)}));
        }
    }
}
