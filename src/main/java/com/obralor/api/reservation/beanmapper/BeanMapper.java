/*
 * Maps a source object onto a new instance of a target class by passing it to the first converter
 * whose type test accepts that class. The model and collection converters keep a reference back to
 * the one shared mapper, so nested properties and collection elements recurse through map with a
 * narrowed expand string.
 */
package com.obralor.api.reservation.beanmapper;

import com.obralor.api.reservation.beanmapper.converter.BeanConverter;
import com.obralor.api.reservation.beanmapper.converter.CollectionBeanConverter;
import com.obralor.api.reservation.beanmapper.converter.ModelBeanConverter;
import com.obralor.api.reservation.beanmapper.converter.PrimitiveBeanConverter;

import java.util.ArrayList;
import java.util.List;

public class BeanMapper {
	private List<BeanConverter> converters;

	private static BeanMapper instance;

	private BeanMapper() {
	}

	public static synchronized BeanMapper getInstance() {
		if (instance == null)
			instance = newInstance();

		return instance;
	}

	/**
	 * Called only from the synchronized getInstance; the instance is assigned before its
	 * converters are set so that they can be given the back reference.
	 */
	private static BeanMapper newInstance() {
		instance = new BeanMapper();

		List<BeanConverter> converters = new ArrayList<BeanConverter>();
		BeanConverter primitiveCon = new PrimitiveBeanConverter();
		ModelBeanConverter modelCon = new ModelBeanConverter();
		modelCon.setMapper(instance);
		CollectionBeanConverter collCon = new CollectionBeanConverter();
		collCon.setMapper(instance);
		// Primitive is checked before model, so an enum under com.obralor is passed through as a
		// primitive.
		converters.add(primitiveCon);
		converters.add(modelCon);
		converters.add(collCon);

		instance.setConverters(converters);

		return instance;
	}

	public <T> T map(Object sourceObject, Class<T> targetClass, String expand) {
		return map(sourceObject, targetClass, null, expand);
	}

	@SuppressWarnings("rawtypes")
	public <T> T map(Object sourceObject, Class<T> targetClass,
			Class genericClass, String expand) {
		// When nothing matches, such as for Byte, which is neither a listed scalar, a com.obralor
		// class nor a collection, the result is null.
		BeanConverter converter = getConverter(targetClass);
		if (converter != null) {
			return converter.convert(sourceObject, targetClass,
					genericClass, expand);
		} else {
			return null;
		}
	}

	private <T> BeanConverter getConverter(Class<T> clazz) {
		for (BeanConverter converter : converters) {
			if (converter.isTypeMatched(clazz)) {
				return converter;
			}
		}
		return null;
	}

	public void setConverters(List<BeanConverter> converters) {
		this.converters = converters;
	}

}
