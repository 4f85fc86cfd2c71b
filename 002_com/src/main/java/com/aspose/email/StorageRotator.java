/*
 * Hands out storage files cloned from an owner PersonalStorage one at a time, naming each from
 * baseName and a counter. The constructor prepares a key map chosen by the owner's format and
 * passes it to the owner's cloneStorage. getCurrentStorage creates a file on first use and caches
 * it. advance reports that file through the owner's raiseStorageProcessed, disposes it and moves
 * the counter on.
 */
package com.aspose.email;

import com.aspose.email.internal.strings.StringHelper;
import com.aspose.email.system.collections.generic.Dictionary;

class StorageRotator
{
    private final PersonalStorage owner;
    private PersonalStorage current;
    private PackedIndex listener;
    private int attempt = 0;

    private final long rotationId;
    private final String baseName;
    private final Dictionary<Long, Long> formatMap;

    public StorageRotator(
        long rotationId,
        String baseName,
        PersonalStorage owner)
    {
        this.rotationId = rotationId;
        this.baseName = baseName;
        this.owner = owner;

        // Format 0 maps four keys to themselves, and any other format maps only 290. The map is
        // fully built before cloneStorage receives it.
        if (owner.getFormat() == 0) {
            formatMap = new Dictionary<Long, Long>();

            formatMap.addItem(290L, 290L);
            formatMap.addItem(32866L, 32866L);
            formatMap.addItem(32834L, 32834L);
            formatMap.addItem(32802L, 32802L);
        }
        else {
            formatMap = new Dictionary<Long, Long>();

            formatMap.addItem(290L, 290L);
        }

        owner.cloneStorage(formatMap);
    }

    public final long getRotationId() {
        return rotationId;
    }

    public final Dictionary<Long, Long> getFormatMap() {
        return formatMap;
    }

    public final PersonalStorage getCurrentStorage() {
        if (current != null) {
            return current;
        }

        current = owner.cloneStorageToFile(buildStorageName(), null);

        return current;
    }

    public final PackedIndex getListener() {
        return listener;
    }

    public final void setListener(PackedIndex value) {
        listener = value;
    }

    /**
     * Uses attempt - 1, so the first file is named with -1 and, after one advance, with 0.
     */
    private String buildStorageName() {
        return StringHelper.format(
            StringDecoder.decode(new byte[]{}), baseName, (attempt - 1));
    }

    /**
     * True only while attempt is exactly 3 and either the owner's state is 1, or the state is 0
     * and LicenseVerifier.checkLicense returns 0. Any other attempt count gives false.
     */
    public final boolean shouldRotate() {
        if (attempt == 3) {
            int state = owner.getState();
            if (state == 1) {
                return true;
            }
            else if (state == 0 && LicenseVerifier.checkLicense() == 0) {
                return true;
            }
        }
        return false;
    }

    public final void advance() {
        if (current != null) {
            owner.raiseStorageProcessed(
                new StorageProcessedEventArgs(current, buildStorageName()));

            current.dispose();
        }

        current = null;
        attempt++;
    }

    /**
     * Reports and disposes the current storage like advance does, but keeps current and attempt as
     * they are.
     */
    public final void releaseCurrent() {
        if (current != null) {
            owner.raiseStorageProcessed(
                new StorageProcessedEventArgs(current, buildStorageName()));

            current.dispose();
        }
    }
}
