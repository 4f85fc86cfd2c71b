/*
 * Loads a license by reading the caller's stream fully into memory and handing License2.load a
 * byte-array stream over those bytes.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.License2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class LicenseLoader {

    /**
     * Sets the license.
     *
     * @param streamIn License stream
     */
    public void setLicense(InputStream streamIn) throws SignatureException {
        try {
            ByteArrayInputStream stream = null;
            // A null stream is not read, and load then receives null.
            if (streamIn != null) {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int bytesRead;
                // The loop reads in 1024-byte chunks until read returns -1 at end of stream; a
                // zero-byte read also ends the loop.
                while ((bytesRead = streamIn.read(buffer)) > 0) {
                    output.write(buffer, 0, bytesRead);
                }
                output.flush();
                stream = new ByteArrayInputStream(output.toByteArray());
            }
            License2 licTest = new License2();
            // The License2 instance is used only for this load call and is not kept.
            licTest.load(stream);
        } catch (IOException e) {
            // Any read failure becomes InvalidOperationException2 with a fixed message, and the
            // IOException is not attached to it.
            throw new InvalidOperationException2("License stream is not available for reading");
        }
    }
}
