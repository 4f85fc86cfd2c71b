/*
 * A symbol run whose symbol is always the bullet character '•'.
 */
package com.belvovio.signature.internal.fields;

final class BulletRun extends SymbolRun
{
	BulletRun()
	{
		super('•');
	}
}
