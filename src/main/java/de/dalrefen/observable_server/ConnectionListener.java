package de.dalrefen.observable_server;

import java.util.EventListener;

/**
 * Told each time a server's connection state is set.
 */
public interface ConnectionListener extends EventListener {

    /**
     * @param cause why the server went offline, or null
     */
    void connectionStateChanged(ObservableServer server, Throwable cause);
}
