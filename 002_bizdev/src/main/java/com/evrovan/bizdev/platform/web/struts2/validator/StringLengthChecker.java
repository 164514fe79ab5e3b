/*
 * Checks that each string element of a field is between minLength and maxLength characters, with
 * either bound optional, trimming first when doTrim is true (the default). Validation stops after
 * one addFieldError at the first element that breaks a bound. A null or empty value list, a
 * non-String first element, or a null element only logs a warning and returns, so those cases
 * pass.
 */
package com.evrovan.bizdev.platform.web.struts2.validator;

import com.opensymphony.xwork2.validator.ValidationException;

import java.util.List;

/**
 * 用于自定义validation.xml
 * 字符串长度校验
 *
 */
public class StringLengthChecker extends ConditionChecker {
	/**
	 * Bounds are inclusive and null means no bound: with minLength 2 and maxLength 4, "ab" and
	 * "abcd" pass while "a" and "abcde" fail.
	 */
	private Integer minLength;
	private Integer maxLength;
	private Boolean doTrim = true;

	public Boolean getDoTrim() {
		return doTrim;
	}

	public void setDoTrim(Boolean doTrim) {
		this.doTrim = doTrim;
	}

	public Integer getMinLength() {
		return minLength;
	}

	public void setMinLength(Integer minLength) {
		this.minLength = minLength;
	}

	public Integer getMaxLength() {
		return maxLength;
	}

	public void setMaxLength(Integer maxLength) {
		this.maxLength = maxLength;
	}

	@Override
	public void doValidate(Object object) throws ValidationException {
		String fieldName = this.getFieldName();
		List<Object> value = this.convertValue(this.getFieldValue(fieldName, object));
		if (value == null || value.isEmpty()) {
			log.warn("value get null. fieldName:" + fieldName);
			return;
		}

		if (!(value.iterator().next() instanceof String)) {
			log.warn("is not a String. fieldName:" + fieldName);
			return;
		}

		for (Object s : value) {
			if (s == null) {
				log.warn("value is null.");
				return;
			}
			String ss = s.toString();
			if (doTrim) {
				ss = ss.trim();
			}
			if (this.getMinLength() != null && ss.length() < this.getMinLength()) {
				this.addFieldError(this.getFieldName(), object);
				return;
			} else if (this.getMaxLength() != null && ss.length() > this.getMaxLength()) {
				this.addFieldError(this.getFieldName(), object);
				return;
			}
		}
	}
}
