package com.aspose.tasks.private_.icc;

import com.aspose.tasks.private_.errors2.ApplicationException;

/**
 * A common exception for profile mismatch.
 * This exception is thrown by ColorTransform when the color space of an added profile
 * does not match the output of the previous one.
 */
public class ProfileMismatchException extends ApplicationException {
}
