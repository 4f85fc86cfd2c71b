/*
 * VisioElement subclass that declares no members of its own.
 */
package com.belvovio.signature.internal.visio.model;

class ShapeBase extends VisioElement {

}
