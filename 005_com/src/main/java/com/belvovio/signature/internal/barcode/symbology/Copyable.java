/*
 * Abstract base carrying a public default style that starts as CodeConstants.DEFAULT_TYPE.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.barcode2.CodeConstants;

abstract class Copyable
{
    public BarCodeType defaultStyle = CodeConstants.DEFAULT_TYPE;
}
