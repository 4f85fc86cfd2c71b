/*
 * Formatting helpers for numbers, strings and byte encoding, along with items, culture, date and
 * time formats, and upper-case and leading-zero flags.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

interface TextFormatter {
   String formatNumber(int value);

   String encodeBytes(byte[] data) throws Exception;

   String formatString(String text);

   ArrayList getItems();

   ShapeLayoutContext getCulture();

   String getDateFormat();

   String getTimeFormat();

   boolean isUpperCase();

   boolean isLeadingZero();
}
