/*
 * Wraps an XKMS validation server around one ServiceData entry, names it, and tracks an online
 * flag that is announced to registered connection listeners. Validation calls and connection
 * checks drive that flag: success marks the server online, while a failing call marks it offline
 * and passes the cause to every listener. Equality and hash code depend only on the name, so
 * renaming an instance held in a hash-based collection changes where it belongs.
 */
package de.dalrefen.server;

import de.dalrefen.ci.asn1.x509.Certificate;
import de.dalrefen.commons.net.http.AbstractTransportFactory;
import de.dalrefen.commons.net.http.ConnectionCheckResult;
import de.dalrefen.commons.net.http.HttpConnectionState;
import de.dalrefen.observable_server.ConnectionListener;
import de.dalrefen.observable_server.ObservableServer;
import de.dalrefen.observable_server.ServerType;
import de.dalrefen.observable_server.ServiceData;
import de.dalrefen.vii.validate.CertificateDatePair;
import de.dalrefen.vii.xkms.XKMSException;
import de.dalrefen.vii.xkms.XKMSValidateResponse;
import de.dalrefen.vii.xkms.eu.impl.EUExtensionXKMSServer;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.swing.event.EventListenerList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Wrapper fuer die Server, die zur Verifikation von Zertifikaten verwendet werden koennen.
 */
public class VerificationServer extends EUExtensionXKMSServer implements ObservableServer {

    private final static Logger LOG = LogManager.getLogger(VerificationServer.class);

    private final EventListenerList ell;

    private boolean online;

    private String name;

    private ServiceData serviceData;

    /**
     * Standardkonstruktor.
     *
     * @param _sd   ServiceData-Instanz.
     * @param _name Name dieses Servers.
     */
    public VerificationServer(ServiceData _sd, String _name) {
        // The parent receives the service URI as a string and the delegate of the service
        // certificate; a null ServiceData, URI or certificate throws NullPointerException before
        // any field is set.
        super(_sd.getURI().toString(), _sd.getCertificate().getDelegate(), null);
        serviceData = _sd;
        name = _name;
        ell = new EventListenerList();
    }

    @Override
    public ServerType getServerType() {
        return ServerType.VERISERVER;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String _name) {
        name = _name;
    }

    @Override
    public int hashCode() {
        // The name must be non-null for hashCode and equals to work, including after setName.
        return name.hashCode();
    }

    @Override
    public boolean equals( Object obj ) {
        if ( obj == null || ! ( obj instanceof VerificationServer ) ) {
            return false;
        }

        VerificationServer o = (VerificationServer)obj;

        return name.equals( o.name );
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + name + "]";
    }

    @Override
    public boolean isOnline() {
        return online;
    }

    @Override
    public void setOnline( boolean _online, Throwable _cause ) {
        online = _online;
        // Listeners are notified on every call, even when the flag does not change, and each
        // listener's exception is logged and swallowed so the remaining listeners are still
        // called.
        ConnectionListener[] listeners = ell.getListeners( ConnectionListener.class );
        for ( ConnectionListener l : listeners ) {
            try {
                l.connectionStateChanged( this, _cause );
            } catch ( Throwable ex ) {
                LOG.error( "", ex );
            }
        }
    }

    @Override
    public void addConnectionListener( ConnectionListener l ) {
        ell.add( ConnectionListener.class, l );
    }

    @Override
    public void removeConnectionListener( ConnectionListener l ) {
        ell.remove( ConnectionListener.class, l );
    }

    public Certificate getCertificate() {
        return getSignatureCertificate();
    }

    @Override
    public boolean checkNow() {
        if ( getServices().isEmpty() ) {
            return false;
        }

        try {
            ConnectionCheckResult connectionCheckResult = AbstractTransportFactory.checkConnection( serviceData.getURI() );
            HttpConnectionState state = connectionCheckResult.getState();

            // A reachable but not ONLINE state returns false without touching the flag or
            // notifying listeners; only an exception during the check marks the server offline.
            if ( HttpConnectionState.ONLINE != state ) {
                return false;
            }

            setOnline( true, null );
            return true;
        } catch ( Exception e ) {
        	setOnline( false, e );
            LOG.error( "", e );
            return false;
        }
    }

    @Override
    public XKMSValidateResponse validate( Set<CertificateDatePair> certificateDatePairs ) throws IOException, XKMSException {
        try {
            // Only IOException and XKMSException mark the server offline before being rethrown
            // unchanged; any other exception passes through with the flag left as it was.
            XKMSValidateResponse xkmsResponse = super.validate( certificateDatePairs );
            setOnline( true, null );
            return xkmsResponse;
        } catch ( IOException ioe ) {
            setOnline( false, ioe );
            throw ioe;
        } catch ( XKMSException xe ) {
            setOnline( false, xe );
            throw xe;
        }
    }

    @Override
    public List<ServiceData> getServices() {
        // Returns a fixed-size one-element list with the constructor's ServiceData, which checkNow
        // uses as its emptiness test.
        return Arrays.asList(serviceData);
    }
}
