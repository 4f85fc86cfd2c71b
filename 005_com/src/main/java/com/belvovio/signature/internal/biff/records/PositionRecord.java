/*
 * Writes the chart's two converted modes and its value as three consecutive ints in 12 bytes, the
 * same fields PlacementRecord puts at bytes 20-31.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.common.binary.ByteConverter;

class PositionRecord extends RecordBase {
    PositionRecord(ChartSource chart) {
        recordType = 558;
        data = new byte[12];
        System.arraycopy(ByteConverter.getBytes(ConvertHelper.firstModeToInt(chart.firstMode)), 0, data, 0, 4);
        System.arraycopy(ByteConverter.getBytes(ConvertHelper.secondModeToInt(chart.secondMode)), 0, data, 4, 4);
        System.arraycopy(ByteConverter.getBytes(chart.value), 0, data, 8, 4);
    }
}
