/*
 * Requires a field to hold only non-blank strings: a null value, a null or empty list, a
 * non-String first element, or any null or empty element (checked after trimming when doTrim is
 * true) calls addFieldError once and stops.
 */
package com.evrovan.bizdev.platform.web.struts2.validator;

import com.opensymphony.xwork2.validator.ValidationException;

import java.util.List;

/**
 * 用于自定义validation.xml
 * 字符串非空
 *
 */
public class RequiredStringChecker extends ConditionChecker {
	private Boolean doTrim = true;

	public Boolean getDoTrim() {
		return doTrim;
	}

	public void setDoTrim(Boolean doTrim) {
		this.doTrim = doTrim;
	}

	@Override
	public void doValidate(Object object) throws ValidationException {
		String fieldName = this.getFieldName();
		Object value = this.getFieldValue(fieldName, object);
		if (value == null) {
			this.addFieldError(fieldName, object);
			return;
		}

		List<Object> oa = this.convertValue(value);
		// Only the first element's type is tested; later elements are read through toString
		// whatever their type.
		if (oa == null || oa.isEmpty() || !(oa.iterator().next() instanceof String)) {
			this.addFieldError(fieldName, object);
			return;
		}

		for (Object s : oa) {
			if (s == null) {
				this.addFieldError(fieldName, object);
				return;
			}
			String ss = s.toString();
			if (doTrim) {
				ss = ss.trim();
			}
			if (ss.length() == 0) {
				this.addFieldError(fieldName, object);
				return;
			}
		}
	}
}
