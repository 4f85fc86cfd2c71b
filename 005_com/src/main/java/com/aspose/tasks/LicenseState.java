/*
 * Status used by License3: Evaluation until a validation passes, then Licensed.
 */
package com.aspose.tasks;

enum LicenseState
{
	Evaluation,
	Licensed
}
