/*
 * Fills a 32-byte record: the first series id at bytes 4-19, then the two converted modes and the
 * value at 20, 24 and 28. Bytes 0-3 stay zero.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.common.binary.ByteConverter;

class PlacementRecord extends RecordBase {
    PlacementRecord(ChartSource chart) {
        recordType = 1147;
        data = new byte[32];
        SeriesList list = chart.getSeries();
        // With no series the id bytes stay zero; otherwise toByteArray must yield at least 16
        // bytes.
        if (list != null && list.getCount() > 0)
            System.arraycopy(list.get(0).getId().toByteArray(), 0, data, 4, 16);
        System.arraycopy(ByteConverter.getBytes(ConvertHelper.firstModeToInt(chart.firstMode)), 0, data, 20, 4);
        System.arraycopy(ByteConverter.getBytes(ConvertHelper.secondModeToInt(chart.secondMode)), 0, data, 24, 4);
        System.arraycopy(ByteConverter.getBytes(chart.value), 0, data, 28, 4);
    }
}
