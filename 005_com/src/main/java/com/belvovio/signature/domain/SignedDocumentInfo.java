/*
 * Records the GUID of a signed document together with when the record was created, captured both
 * as a DateTime and as the environment tick count. The setters are private, so the constructor
 * fixes every value.
 */
package com.belvovio.signature.domain;

import com.belvovio.signature.internal.c.a.ms.convert.DateTime;
import com.belvovio.signature.internal.c.a.ms.convert.EnvironmentInfo;
import com.belvovio.signature.utils.common.Public;

import java.util.Date;

public class SignedDocumentInfo
{
    private String guid;
    /**
     * Converts the stored timestamp to a java.util.Date on each call.
     */
    @Public
    public Date getSignedOn() {
        return DateTime.toJavaDate(getTimestamp());
    }

    DateTime getTimestamp() {
        return timestamp;
    }

    private void setTimestamp(DateTime value)
    {
        timestamp = value;
    }

    /**
     * The constructor replaces this initial value with DateTime.now().
     */
    private DateTime timestamp = new DateTime();

     @Public
    public String getGUID() {
        return guid;
    }

    private void setGUID(String value)
    {
        guid = value;
    }

    /**
     * Initializes a new instance of the {@link SignedDocumentInfo} class.
     *
     * @param guid
     *            The guid.
     */
    @Public
    public SignedDocumentInfo(String guid) {
        setGUID(guid);
        setTickCount(EnvironmentInfo.get_TickCount());
        setTimestamp(DateTime.now());
    }

    /**
     * Gets the tick count since system startup.
     *
     * @return Tick count
     */
    public int getTickCount() {
        return tickCount;
    }
    private void setTickCount(int value) {
        tickCount = value;
    }

    private int tickCount;
}
