/*
 * Marker subclass of DecimalBase that adds no members.
 */
package com.aspose.email.internal.text2;

class DecimalMarker extends DecimalBase
{
}
