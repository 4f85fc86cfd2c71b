/*
 * Renderer node for an EffectContainer; only the context reaches the base class.
 */
package com.belvovio.signature.internal.fields;

final class ContainerEffect extends EffectNode
{
	public ContainerEffect(EffectContainer effect, RenderContext3 context)
	{
		super(context);
	}
}
