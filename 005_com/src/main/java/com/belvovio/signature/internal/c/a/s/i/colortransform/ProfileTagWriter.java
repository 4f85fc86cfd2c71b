/*
 * Empty ApplicationException subclass, distinct from its parent only by type.
 */
package com.belvovio.signature.internal.c.a.s.i.colortransform;

import com.belvovio.signature.internal.animation.exceptions.ApplicationException;

public class ProfileTagWriter extends ApplicationException {


}
