/*
 * Fails a field that has any content: it walks the list from convertValue and calls addFieldError
 * at the first element that is a non-empty string or any non-null non-string, so null values and
 * empty strings pass.
 */
package com.evrovan.bizdev.platform.web.struts2.validator;

import com.opensymphony.xwork2.validator.ValidationException;

import java.util.List;

/**
 * 用于自定义validation.xml
 * 字段填写了非空值时报错
 *
 */
public class NoRequiredChecker extends ConditionChecker {
	@Override
	public void doValidate(Object object) throws ValidationException {
		String fieldName = this.getFieldName();
		Object value = this.getFieldValue(fieldName, object);
		if (value == null) {
			return;
		}

		List<Object> oa = this.convertValue(value);
		for (Object o : oa) {
			if (o != null) {
				if (o instanceof String) {
					if (!((String) o).equals("")) {
						this.addFieldError(fieldName, object);
						return;
					}
				} else {
					this.addFieldError(fieldName, object);
					return;
				}
			}
		}
	}
}
