/*
 * Declares one method that returns a BaseStream as the context.
 */
package com.aspose.email;

interface ContextProvider {
    com.aspose.email.filestream.BaseStream getContext();
}
