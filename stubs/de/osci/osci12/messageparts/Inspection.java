/*
 * Stand-in for the OSCI 1.2 library class of this name (outside code that no reachable registry
 * serves): the members the project calls, reading stored OSCI 1.2 messages (see StoredMessage).
 */
package de.osci.osci12.messageparts;

import java.util.ArrayList;
import java.util.List;

/**
 * The intermediary's check of one certificate: its mathematical, offline and online results.
 */
public class Inspection {

    Timestamp timeStamp;
    String x509IssuerName;
    String x509SerialNumber;
    String certType;
    String mathResult;
    String offlineResult;
    final List<String> onlineCheckNames = new ArrayList<>();
    boolean onlineResult = true;

    public Timestamp getTimeStamp() {
        return timeStamp;
    }

    public String getX509IssuerName() {
        return x509IssuerName;
    }

    /**
     * @return the serial number in decimal
     */
    public String getX509SerialNumber() {
        return x509SerialNumber;
    }

    public String getCertType() {
        return certType;
    }

    public String getMathResult() {
        return mathResult;
    }

    public String getOfflineResult() {
        return offlineResult;
    }

    public boolean isOnlineChecked() {
        return !onlineCheckNames.isEmpty();
    }

    /**
     * @return true when every online check found the certificate good
     */
    public boolean getOnlineResult() {
        return onlineResult;
    }

    /**
     * @return the kinds of the online checks made, such as OCSP, or null if none was made
     */
    public String[] getOnlineCheckNames() {
        return onlineCheckNames.isEmpty() ? null : onlineCheckNames.toArray(new String[0]);
    }
}
