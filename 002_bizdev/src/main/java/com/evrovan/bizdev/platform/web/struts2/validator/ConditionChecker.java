/*
 * Base class for custom Struts2 field validators. validate just hands the object to doValidate,
 * which each subclass supplies. convertValue lets subclasses treat single values, arrays and
 * collections alike as one list.
 */
package com.evrovan.bizdev.platform.web.struts2.validator;

import com.opensymphony.xwork2.validator.ValidationException;
import com.opensymphony.xwork2.validator.validators.FieldValidatorSupport;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 自定义字段校验器的基类
 */
public abstract class ConditionChecker extends FieldValidatorSupport {

	public void validate(Object object) throws ValidationException {
		doValidate(object);
	}

	public abstract void doValidate(Object object) throws ValidationException;

	/**
	 * 把字段值转换为列表: null返回null, 数组或集合返回其元素, 其他返回只含该值的列表
	 */
	protected List<Object> convertValue(Object value) {
		if (value == null) {
			return null;
		}
		// Arrays are read through reflection element by element, so a primitive array such as
		// int[] becomes a list of boxed values.
		if (value.getClass().isArray()) {
			List<Object> list = new ArrayList<Object>();
			for (int i = 0; i < Array.getLength(value); i++) {
				list.add(Array.get(value, i));
			}
			return list;
		}
		if (value instanceof Collection) {
			return new ArrayList<Object>((Collection<?>) value);
		}
		// This singleton list cannot be modified, unlike the lists built for arrays and
		// collections.
		return Collections.singletonList(value);
	}
}
