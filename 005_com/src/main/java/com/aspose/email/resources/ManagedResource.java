/*
 * Concrete ResourceBase with no members of its own; close and dispose only set the inherited
 * disposed flag.
 */
package com.aspose.email.resources;

public class ManagedResource extends ResourceBase {
	
}
