package com.aspose.tasks.private_.icc;

import com.aspose.tasks.private_.errors2.ApplicationException;

/**
 * A common exception for bad array size.
 * This exception is thrown by ColorTransform when a pixel array
 * does not match the number of channels.
 */
public class ArrayLengthException extends ApplicationException {
}
