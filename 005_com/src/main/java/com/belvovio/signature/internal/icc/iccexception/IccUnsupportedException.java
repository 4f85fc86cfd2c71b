/*
 * BaseException subtype with no members, useful only for catching by its type.
 */
package com.belvovio.signature.internal.icc.iccexception;

import com.belvovio.signature.internal.lib.core.imaging.internal.Exceptions.BaseException;

public class IccUnsupportedException extends BaseException {
}
