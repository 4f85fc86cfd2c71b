package com.belvovio.signature.internal.c.a.s.i.fontstructs;

import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;

/**
 Defines the base class for metafile objects such as pens and brushes.
 */
public abstract class MetaObject extends CloneableObject {
}
