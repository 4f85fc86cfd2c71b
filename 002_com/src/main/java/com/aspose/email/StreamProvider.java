/*
 * Declares a single source of a Stream for callers that need one.
 */
package com.aspose.email;

import com.aspose.email.system.io.Stream;

interface StreamProvider
{
    Stream getStream();
}
