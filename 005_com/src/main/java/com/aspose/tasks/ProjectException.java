/*
 * Application exception that can carry an IndentedLog with its message and cause; the no-argument
 * constructor leaves the log null.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.errors2.ApplicationException;
import com.aspose.tasks.private_.errors2.ManagedException;

public class ProjectException extends ApplicationException {

    private IndentedLog info;

    private void setInfo(IndentedLog info) {
        this.info = info;
    }

    ProjectException() {

    }

    ProjectException(String message, ManagedException e, IndentedLog info) {
        super(message, e);
        this.setInfo(info);
    }

}
