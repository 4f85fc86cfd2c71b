/*
 * Untyped ArrayList holding the ShapeInfo entries of one ShapeGroup2.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

final class ShapeList extends ArrayList {

}
