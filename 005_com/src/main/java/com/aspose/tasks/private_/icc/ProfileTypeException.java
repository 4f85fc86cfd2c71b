package com.aspose.tasks.private_.icc;

import com.aspose.tasks.private_.errors2.ApplicationException;

/**
 * A common exception for profile type that is not supported.
 */
public class ProfileTypeException extends ApplicationException {
}
