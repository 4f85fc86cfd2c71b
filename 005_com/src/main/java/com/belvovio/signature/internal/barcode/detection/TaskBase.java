package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.arrays.Releasable;

/** 
 A base class for implementation of a task used in various tasks.
 
 */
public abstract class TaskBase implements Releasable {
}
