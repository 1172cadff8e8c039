package com.obralor.api.reservation.beanmapper.converter;

import java.math.BigDecimal;
import java.util.Date;

public class PrimitiveBeanConverter extends BeanConverter {

	@Override
	public <T> Boolean isTypeMatched(Class<T> theClass) {
		// Only these exact scalar types and any enum match. Other types, such as Byte, fall
		// through to later converters.
		if (Integer.class.equals(theClass) || int.class.equals(theClass)
				|| String.class.equals(theClass)
				|| Boolean.class.equals(theClass) || Date.class.equals(theClass)
				|| boolean.class.equals(theClass)
				|| BigDecimal.class.equals(theClass) || long.class.equals(theClass)
				|| Long.class.equals(theClass) || float.class.equals(theClass)
				|| Float.class.equals(theClass)
				|| Double.class.equals(theClass) || double.class.equals(theClass)
				|| Short.class.equals(theClass) || short.class.equals(theClass)
				|| theClass.isEnum()) {
			return true;
		}
		return false;
	}

	/**
	 * Converts an enum to its ordinal when an Integer or int is wanted; any other
	 * value is returned unchanged.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public <T> T convert(Object sourceObject, Class<T> clazz,
			Class<?> genericClass, String expand) {
		// A null sourceObject throws NullPointerException here.
		if (sourceObject.getClass().isEnum() && (clazz.equals(Integer.class) || clazz.equals(int.class))) {
			return (T) (Integer) ((Enum)sourceObject).ordinal();
		} else {
			// The value is returned as-is behind an unchecked cast, so a type mismatch surfaces
			// only where the result is used.
			return (T)sourceObject;
		}
	}
}
