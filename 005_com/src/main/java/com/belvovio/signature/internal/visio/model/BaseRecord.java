/*
 * Empty abstract base type for records, with no state or behaviour.
 */
package com.belvovio.signature.internal.visio.model;

abstract class BaseRecord
{
}
