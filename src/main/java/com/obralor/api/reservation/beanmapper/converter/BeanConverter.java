/*
 * Base for the converters, giving them lenient reads of source properties and concrete classes for
 * collection interfaces.
 */
package com.obralor.api.reservation.beanmapper.converter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.beanutils.PropertyUtils;

public abstract class BeanConverter {
	public abstract <T> Boolean isTypeMatched(Class<T> theClass);

	@SuppressWarnings("rawtypes")
	public abstract <T> T convert(Object sourceObject, Class<T> targetClass,
			Class<?> genericClass, String expand);
	
	/**
	 * Any failure to read the property yields null, which the model converter skips.
	 */
	protected Object getSourceFieldValue(Object sourceObject, @SuppressWarnings("rawtypes") Class targetClass, String targetField) {
		try {
			return PropertyUtils.getProperty(sourceObject, targetField);
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Swaps List and Set for ArrayList and HashSet so the collection converter can call
	 * newInstance.
	 */
	@SuppressWarnings("rawtypes")
	protected Class<?> getChildClass(Class<?> fieldType) {
		if (fieldType.equals(List.class)) {
			return ArrayList.class;
		} else if (fieldType.equals(Set.class)) {
			return HashSet.class;
		} else {
			return fieldType;
		}
	}
}
