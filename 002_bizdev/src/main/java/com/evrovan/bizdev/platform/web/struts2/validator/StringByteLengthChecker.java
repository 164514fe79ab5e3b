/*
 * Follows the StringLengthChecker flow but measures each string's byte count in encoding (GBK by
 * default) instead of its char count. Elements are trimmed when doTrim is set, and the first
 * element below minLength or above maxLength calls addFieldError and stops. Null or non-string
 * input only logs a warning and passes.
 */
package com.evrovan.bizdev.platform.web.struts2.validator;

import com.opensymphony.xwork2.validator.ValidationException;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * 用于自定义validation.xml
 * 字符串字节数长度校验
 *
 */
public class StringByteLengthChecker extends StringLengthChecker {
	private String encoding = "GBK";

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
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
			if (this.getDoTrim()) {
				ss = ss.trim();
			}
			try {
				// Byte counts differ from char counts: a Chinese character takes two bytes in GBK,
				// so "中文" fails a maxLength of 3. An unknown encoding name becomes a
				// ValidationException in the catch below.
				if (this.getMinLength() != null && ss.getBytes(this.getEncoding()).length < this.getMinLength()) {
					this.addFieldError(this.getFieldName(), object);
					return;
				} else if (this.getMaxLength() != null && ss.getBytes(this.getEncoding()).length > this.getMaxLength()) {
					this.addFieldError(this.getFieldName(), object);
					return;
				}
			} catch (UnsupportedEncodingException uee) {
				throw new ValidationException(uee.getMessage());
			}
		}
	}
}
