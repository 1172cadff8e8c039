/*
 * Copies a bean property by property into a new instance of a com.obralor target class, recursing
 * through the mapper so each property gets its own converter. An expand of exactly "id" copies
 * only the id; otherwise each property is mapped with its sub-path or with "id".
 */
package com.obralor.api.reservation.beanmapper.converter;

import com.obralor.api.reservation.beanmapper.BeanMapper;
import com.obralor.api.reservation.beanmapper.Expand;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;

public class ModelBeanConverter extends BeanConverter {
	private BeanMapper mapper;
	
	@SuppressWarnings("rawtypes")
	@Override
	public <T> T convert(Object sourceObject, Class<T> targetClass,
			Class<?> genericClass, String expand) {
		Expand expandModel = new Expand(expand);
		
		T target = null;
		try {
			target = targetClass.newInstance();
			// Only the exact string "id" matches here; null or an empty string falls to the full
			// copy below.
			if ("id".equals(expand)) {
				PropertyUtils.setProperty(target, "id",  PropertyUtils.getProperty(sourceObject, "id"));
			} else {
				Set<String> fields = BeanUtils.describe(target).keySet();
				for (String field : fields) {
					if (field.equals("class"))
						continue;
					
					Object sourceValue = getSourceFieldValue(
							sourceObject, targetClass, field);
					if (sourceValue == null)
						continue;
		
					Class<?> fieldType = PropertyUtils.getPropertyType(target,
							field);
					
					if (fieldType.isInterface()) {
						fieldType = getChildClass(fieldType);
					}
		
					// For a getter returning List<X>, X becomes the element class that the
					// collection converter maps to.
					Type returnType = PropertyUtils.getPropertyDescriptor(
							target, field).getReadMethod()
							.getGenericReturnType();
					Class<?> parameterClass = null;
					if (returnType instanceof ParameterizedType) {
						ParameterizedType genericType = (ParameterizedType) returnType;
						Type[] parameterTypes = genericType
								.getActualTypeArguments();
						parameterClass = (Class<?>) (parameterTypes.length > 0 ? parameterTypes[0]
								: null);
					}
					
					// fields that are not expanded are mapped with their id only
					String fieldExpand = null;
					// For expand "room.hotel" the room property is mapped with "hotel", so its
					// hotel is copied in full and the hotel's own nested models get only ids.
					if (expandModel.isExpand(field)) {
						fieldExpand = expandModel.pushExpand(field);
					} else {
						fieldExpand = "id";
					}
					
					Object fieldValue = mapper.map(sourceValue, fieldType,
							parameterClass, fieldExpand);
					PropertyUtils.setProperty(target, field, fieldValue);
				}
			}
		} catch (Exception e) {
			// Any failure ends the loop and returns the target with the properties set so far, or
			// null if it was never created.
			e.printStackTrace();
		}

		return target;
	}

	@Override
	public <T> Boolean isTypeMatched(Class<T> theClass) {
		// Any class whose name starts with "com.obralor" is mapped property by property.
		if (theClass != null && theClass.getName().startsWith("com.obralor")) {
			return true;
		}
		return false;
	}
	
	public void setMapper(BeanMapper mapper) {
		this.mapper = mapper;
	}
}
