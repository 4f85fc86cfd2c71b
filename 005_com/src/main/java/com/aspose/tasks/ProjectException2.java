package com.aspose.tasks;

import com.aspose.tasks.private_.errors2.ApplicationException;

public class ProjectException2 extends ApplicationException {

	/**
	 * Project Exception constructor.
	 */
	ProjectException2() {
	}

	/**
	 * Project Exception constructor.
	 */
	ProjectException2(String message) {
		super(message);
	}

}
