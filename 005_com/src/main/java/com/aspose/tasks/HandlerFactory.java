/*
 * Maps integer field keys to Handler objects for Resource fields. Each handler delegates to
 * exactly one method of the inherited handle. Read keys (20, 19, 54, 65, 55) get an anonymous
 * ValueConverter2 whose convert casts its argument to Resource. Every other listed key gets a
 * lambda write function, and no key gets both. Each call builds a new Handler, and a key that is
 * not listed yields null.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.DecimalNumber;

class HandlerFactory extends ValueHolder<Integer> {
	/**
	 * The super constructor stores the handle. Every returned handler calls into it when it is
	 * used, not when it is created.
	 */
	public HandlerFactory(ElementEditor handle)
	{
		super(handle);
	}

	/** 
	 Creates a handler for the specified field key.
	 
	 @param id The integer value specifying an identifier (a field key).
	 @return The handler for the specified <paramref name="id"></paramref>, or null for an unsupported key.
	*/
	public CloneableNode getHandler(Integer id)
	{
		// Switching on an Integer unboxes it, so a null id throws NullPointerException.
		switch (id)
		{
			case 20:
			{
				Handler<Resource, DecimalNumber> holder = new Handler<Resource, DecimalNumber>();
				// The raw ValueConverter2 makes convert take an Object. Passing anything other
				// than a Resource throws ClassCastException at the cast.
				holder.setReadFunction(new ValueConverter2() {
						public DecimalNumber amount(Resource t) {
							return HandlerFactory.this.handle.collectUniqueIds(t);
						}

						@Override
						public Object convert(Object t) {
							return this.amount((Resource) t);
						}
				});
				return holder;
			}
			case 19:
			{
				Handler<Resource, DateTimeValue> holder = new Handler<Resource, DateTimeValue>();
				holder.setReadFunction(new ValueConverter2() {
						public DateTimeValue duration(Resource t) {
							return HandlerFactory.this.handle.computeDuration(t);
						}

						@Override
						public Object convert(Object t) {
							return this.duration((Resource) t);
						}
				});
				return holder;
			}
			case 0:
			{
				Handler<Resource, String> holder = new Handler<Resource, String>();
				// A write function only forwards the resource and the value to the handle. The
				// holder's own stored value stays null.
				holder.setWriteFunction((resource, name) -> this.handle.assignName(resource, name));
				return holder;
			}
			case 21:
			{
				Handler<Resource, ProjectCalendar> holder = new Handler<Resource, ProjectCalendar>();
				holder.setWriteFunction((resource, calendar) -> this.handle.assignCalendar(resource, calendar));
				return holder;
			}
			case 54:
			{
				Handler<Resource, String> holder = new Handler<Resource, String>();
				holder.setReadFunction(new ValueConverter2() {
						public String text(Resource t) {
							return HandlerFactory.this.handle.getTextField(t);
						}

						@Override
						public Object convert(Object t) {
							return this.text((Resource) t);
						}
				});
				return holder;
			}
			case 37:
			{
				Handler<Resource, BoolFlag> holder = new Handler<Resource, BoolFlag>();
				holder.setWriteFunction((resource, flag) -> this.handle.applyManualSchedule(resource, flag));
				return holder;
			}
			case 70:
			{
				Handler<Resource, DecimalNumber> holder = new Handler<Resource, DecimalNumber>();
				// Keys 70, 69, 60, 25, 2 and 3 each send a DecimalNumber to a different handle
				// callback. Changing a key number changes which callback fires.
				holder.setWriteFunction((res, val) -> this.handle.onTaskAmountShifted(res, val));
				return holder;
			}
			case 69:
			{
				Handler<Resource, DecimalNumber> holder = new Handler<Resource, DecimalNumber>();
				holder.setWriteFunction((res, val) -> this.handle.onTaskAmountChanged(res, val));
				return holder;
			}
			case 60:
			{
				Handler<Resource, DecimalNumber> holder = new Handler<Resource, DecimalNumber>();
				holder.setWriteFunction((res, val) -> this.handle.onTaskAmountCommitted(res, val));
				return holder;
			}
			case 25:
			{
				Handler<Resource, DecimalNumber> holder = new Handler<Resource, DecimalNumber>();
				holder.setWriteFunction((res, val) -> this.handle.onTaskAmountCleared(res, val));
				return holder;
			}
			case 2:
			{
				Handler<Resource, DecimalNumber> holder = new Handler<Resource, DecimalNumber>();
				holder.setWriteFunction((res, val) -> this.handle.onTaskAmountAssigned(res, val));
				return holder;
			}
			case 65:
			{
				Handler<Resource, Integer> holder = new Handler<Resource, Integer>();
				holder.setReadFunction(new ValueConverter2() {
						public Integer typeIndex(Resource t) {
							return HandlerFactory.this.handle.compareTimes(t);
						}

						@Override
						public Object convert(Object t) {
							return this.typeIndex((Resource) t);
						}
				});
				return holder;
			}
			case 3:
			{
				Handler<Resource, DecimalNumber> holder = new Handler<Resource, DecimalNumber>();
				holder.setWriteFunction((res, val) -> this.handle.onTaskAmountUpdated(res, val));
				return holder;
			}
			case 77:
			{
				Handler<Resource, Integer> holder = new Handler<Resource, Integer>();
				// The value is unboxed with intValue, so writing null throws NullPointerException.
				holder.setWriteFunction((res, typeCode) -> this.handle.setTaskType(res, typeCode.intValue()));
				return holder;
			}
			case 55:
			{
				Handler<Resource, Double> holder = new Handler<Resource, Double>();
				holder.setReadFunction(new ValueConverter2() {
						public Double number(Resource t) {
							return HandlerFactory.this.handle.computeValue(t);
						}

						@Override
						public Object convert(Object t) {
							return this.number((Resource) t);
						}
				});
				return holder;
			}
			case 27:
			{
				Handler<Resource, DecimalNumber> holder = new Handler<Resource, DecimalNumber>();
				holder.setWriteFunction((res, val) -> this.handle.recalculateTask(res, val));
				return holder;
			}
			case 74:
			{
				Handler<Resource, DecimalNumber> holder = new Handler<Resource, DecimalNumber>();
				holder.setWriteFunction((res, val) -> this.handle.resetAssignments(res, val));
				return holder;
			}
			case 61:
			{
				Handler<Resource, DecimalNumber> holder = new Handler<Resource, DecimalNumber>();
				holder.setWriteFunction((res, val) -> this.handle.refreshAssignments(res, val));
				return holder;
			}
			default:
				break;
		}
		// Returned for every key not listed above, so callers must check for null.
		return null;
	}
}
