/*
 * Both overrides parse record 0x2240002e as a count-prefixed list, with the first byte giving the
 * count and each following byte giving one item through getBits. applyPrimary stores an
 * IntegerList in the fallback settings, and applyFallback stores an IntList in the primary
 * settings.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter.ArrayConverter;
import com.aspose.tasks.private_.collections2.ObjectList;
import java.util.List;

class IntListLoader extends SettingsReader {
    /**
     * {@inheritDoc}
     */
    @Override
    protected void applyPrimary() {
        byte[] bytes = this.getDataMap().containsKey(0x2240002e) ? (byte[]) this.getDataMap().get(0x2240002e) : null;
        // When the record is absent, no list is set.
        if (bytes == null) {
            return;
        }

        // The record must hold at least count + 1 bytes, since item i is read from byte i + 1.
        final int count = ArrayConverter.getBits(bytes[0], 6);
        List<Integer> items = new ObjectList<Integer>(count);
        for (int i = 0; i < count; i++) {
            items.add(ArrayConverter.getBits(bytes[i + 1], 6));
        }

        this.getFallbackSettings().setItems(new IntegerList(items));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void applyFallback() {
        byte[] bytes = this.getDataMap().containsKey(0x2240002e) ? (byte[]) this.getDataMap().get(0x2240002e) : null;
        if (bytes == null) {
            return;
        }

        final int count = ArrayConverter.getBits(bytes[0], 6);
        List<Integer> items = new ObjectList<Integer>(count);
        for (int i = 0; i < count; i++) {
            items.add(ArrayConverter.getBits(bytes[i + 1], 6));
        }

        this.getPrimarySettings().setItems(new IntList(items));
    }
}
