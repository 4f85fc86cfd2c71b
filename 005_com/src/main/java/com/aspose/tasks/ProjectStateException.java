package com.aspose.tasks;

import com.aspose.tasks.private_.errors2.ManagedException;

/**
 * Unchecked exception that TaskLink throws when a link to a summary task uses a mode other than 3
 * or 1.
 */
public class ProjectStateException extends IllegalStateException {

    ProjectStateException() {

    }

    ProjectStateException(String message) {
        super(message);
    }

    ProjectStateException(String message, ManagedException e) {
        super(message, e);
    }

}
