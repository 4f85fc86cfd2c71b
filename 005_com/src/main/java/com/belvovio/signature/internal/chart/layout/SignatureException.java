/*
 * Adds no members to BaseException; it only gives a distinct type to catch.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class SignatureException extends BaseException {
}
