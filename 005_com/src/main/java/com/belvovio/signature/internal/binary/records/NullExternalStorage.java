/*
 * ExternalStorage that stores nothing externally: it answers location 1 for any arguments and
 * returns no URL. saveExternal throws InvalidOperationException2 because getUrl always returns
 * null. One shared object is exposed as INSTANCE.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.chart.layout.ExternalStorage;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;

public class NullExternalStorage implements ExternalStorage {
    public static final NullExternalStorage INSTANCE = new NullExternalStorage();

    @Override
    public int getObjectStoringLocation(int dataLength, byte[] objectDataId, String imageName, String shortName, String bi) {
        return 1;
    }

    @Override
    public String getUrl(int part, int dataLength) {
        return null;
    }

    /// <summary>
    /// Не должен вызываться, так как getUrl возвращает null
    /// </summary>
    @Override
    public void saveExternal(int fields, byte[] extension) {
        throw new InvalidOperationException2("GetUrl returned null, this method shouldn't be called.");
    }
}
