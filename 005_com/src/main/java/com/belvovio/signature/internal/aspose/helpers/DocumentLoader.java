/*
 * Picks one of the given record strings by an index that LicenseStatus derives from the stream,
 * then rewinds the stream and passes both to LicenseStatus.validate. A null stream raises
 * ArgumentNullException2, and an index at or past the number of records raises
 * InvalidOperationException2.
 */
package com.belvovio.signature.internal.aspose.helpers;

import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArrayConverter;
import com.belvovio.signature.internal.c.a.ms.convert.InvalidOperationException2;
import com.belvovio.signature.internal.core.platform.ms.convert.io.DataStream;

public class DocumentLoader {
    public void load(DataStream stream, String... records) throws Exception {
        if (stream == null) {
            throw new ArgumentNullException2("stream");
        }
        LicenseStatus status = new LicenseStatus();
        status.index = status.computeIndex(stream);
        if (status.index >= ArrayConverter.asArray(records).size()) {
            throw new InvalidOperationException2();
        } else {
            // Rewinds so that validate reads from the start whatever position computeIndex left.
            stream.setPosition((long)0);
            status.validate(stream.toInputStream(), records[status.index]);
        }
    }
}
