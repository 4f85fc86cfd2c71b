/*
 * Declares a single readiness query, isReady, for implementing classes.
 */
package com.aspose.email;

interface FillFormatImpl {
   boolean isReady();
}
