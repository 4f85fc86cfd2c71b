/*
 * The class declares no members, so it carries no values or behaviour.
 */
package com.belvovio.signature.internal.font2;

class Constants {
}
