/*
 * Formats the half-of-day label of a date, choosing the label pair by mode and optionally passing
 * the result through StringHelper.decode.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.calendar.Culture;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.StringHelper;

class LabelSource extends CellFormatter {
  private int mode;
  private boolean decode;

  LabelSource(int mode, boolean decode) {
    this.mode = mode;
    this.decode = decode;
  }

  @Override
  String formatValue(DateValue date) {
    String[] labels;
    // Modes 1 and 2 build fixed pairs from encoded byte strings. Any other value, including 0,
    // falls to the current culture's AM and PM designators, which are read again on each call.
    switch (this.mode) {
      case 1:
        labels =
            new String[] {
              StringDecoder.decode(new byte[] {-71, -4}), StringDecoder.decode(new byte[] {-88, -4})
            };
        break;
      case 2:
        labels =
            new String[] {
              StringDecoder.decode(new byte[] {-71}), StringDecoder.decode(new byte[] {-88})
            };
        break;
      default:
        labels =
            new String[] {
              Culture.getCurrent().getDateTimeFormat().getAmDesignator(),
              Culture.getCurrent().getDateTimeFormat().getPmDesignator()
            };
        break;
    }
    // hours before 12 take the first label, hours from 12 on the second
    String label = labels[date.getHour() < 12 ? 0 : 1];
    // With decode false, the label is returned unchanged.
    return this.decode ? StringHelper.decode(label) : label;
  }
}
