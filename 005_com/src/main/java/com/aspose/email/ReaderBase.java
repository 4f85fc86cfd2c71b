/*
 * Abstract base for readers that adds no members to BaseStream.
 */
package com.aspose.email;

import com.aspose.email.filestream.BaseStream;

abstract class ReaderBase extends BaseStream {
}
