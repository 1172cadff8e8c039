/*
 * Fills a new collection of the target class with each source element mapped through the shared
 * mapper to the element class, and every element gets the same expand string.
 */
package com.obralor.api.reservation.beanmapper.converter;

import com.obralor.api.reservation.beanmapper.BeanMapper;

import java.util.Collection;
import java.util.Iterator;

public class CollectionBeanConverter extends BeanConverter {
	private BeanMapper mapper;

	@Override
	public <T> Boolean isTypeMatched(Class<T> theClass) {
		if (Collection.class.isAssignableFrom(theClass)) {
			return true;
		}
		return false;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public <T> T convert(Object sourceObject, Class<T> targetClass,
			Class<?> genericClass, String expand) {
		T target = null;
		try {
			// Needs a concrete class with a no-argument constructor. On any failure the trace is
			// printed and either null or the partly filled collection is returned.
			target = targetClass.newInstance();
			Collection sourceCollection = (Collection) sourceObject;
			Collection targetCollection = (Collection) target;
			for (Iterator it = sourceCollection.iterator(); it.hasNext();) {
				targetCollection.add(mapper.map(it.next(), genericClass,
						expand));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return target;
	}

	public void setMapper(BeanMapper mapper) {
		this.mapper = mapper;
	}
}
