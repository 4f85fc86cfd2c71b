package com.belvovio.signature.internal.xmp.types.complex.resourceevent;

import com.belvovio.signature.internal.bundled.library.runtime.internal.environment.AssignmentList;
import com.belvovio.signature.internal.bundled.library.runtime.internal.environment.CompatibilitySettings;
import com.belvovio.signature.internal.bundled.library.runtime.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.xmpevent.XmpStEvtKeys;
import com.belvovio.signature.internal.bundled.library.runtime.internal.text.CharBuffer2;
import com.belvovio.signature.internal.xmp.types.basic.XmpDate;
import com.belvovio.signature.internal.xmp.types.complex.XmpStructure;

/**
 * Represents the XMP resource event structure (stEvt).
 */
public final class XmpResourceEvent extends XmpStructure
{
	private CompatibilitySettings instanceId = new CompatibilitySettings();
	private String action;
	private String softwareAgent;
	private String changed;
	private AssignmentList when = new AssignmentList();
	private String parameters;

	/**
	 * Initializes a new instance of the XmpResourceEvent class.
	 */
	public XmpResourceEvent()
	{
		// Fixed stEvt prefix and namespace, so the base-class checks always pass.
		super("stEvt", "http://ns.adobe.com/xap/1.0/sType/ResourceEvent#");
	}

	/**
	 * Gets the action property of the resource event.
	 * 
	 * @return An action property value.
	 */
	public String getAction()
	{
		return action;
	}

	/**
	 * Gets the properties changed by an action.
	 * 
	 * @return the changed
	 */
	public String getChanged()
	{
		return changed;
	}

	/**
	 * Gets a value identifying the changed resource.
	 * 
	 * @return the instance id.
	 */
	CompatibilitySettings getInstanceId()
	{
		return instanceId.copy();
	}

	/**
	 * Gets additional parameters of the resource event.
	 * 
	 * @return the parameters
	 */
	public String getParameters()
	{
		return parameters;
	}

	/**
	 * Gets a name of software agent figured during resource event action.
	 * 
	 * @return an agent name.
	 */
	public String getSofwareAgentName()
	{
		return softwareAgent;
	}

	/**
	 * Gets a date that the resource event occurred.
	 * 
	 * @return an action date.
	 */
	AssignmentList getWhen()
	{
		// A copy is returned so callers cannot change the stored value.
		return when.copy();
	}

	/**
	 * Gets a string representation of a field of XmpResourceEvent type.
	 * 
	 * @return A string representation of XmpResourceEvent.
	 */
	@Override
	public String getXmpRepresentation()
	{
		CharBuffer2 builder = new CharBuffer2();

		// The one-argument XmpDate keeps the "yyyy-MM-dd" pattern, so the time of day is not
		// written.
		XmpDate stEvtWhen = new XmpDate(getWhen());
		Object[] values = new Object[] { getAction(), getChanged(), TypeHelper.stringOf(getInstanceId()),
		getParameters(), getSofwareAgentName(), stEvtWhen };

		// Must stay index-aligned with values, since names[i] labels values[i].
		String[] names = new String[] { XmpStEvtKeys.action, XmpStEvtKeys.changed, XmpStEvtKeys.instanceId,
		XmpStEvtKeys.parameters, XmpStEvtKeys.softwareAgent, XmpStEvtKeys.when };

		// Unlike the base class, all six elements are written even when a value is null. Entries
		// added through setProperty are not written.
		for (int i = 0; i < names.length; i++)
		{
			builder.appendFormat("<{0}>{1}</{0}>{2}", names[i], values[i], TypeHelper.stringOf('\n'));
		}

		return builder.toString();
	}
}
