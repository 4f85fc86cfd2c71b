package com.aspose.tasks.private_.icc;

import com.aspose.tasks.private_.errors2.ApplicationException;

/**
 * A common exception for invalid tag.
 */
public class ProfileTagException extends ApplicationException {
}
