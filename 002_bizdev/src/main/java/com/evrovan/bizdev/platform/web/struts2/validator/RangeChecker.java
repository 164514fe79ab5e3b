/*
 * Checks each element of a field's value against optional minValue and maxValue bounds, which are
 * inclusive unless the include flags are set to false. For each non-null element, the bounds are
 * re-parsed from their toString into the element's own type (Integer, Long, Double or BigDecimal)
 * before comparing, and any other type throws ValidationException. The loop does not stop at a
 * failure, so every out-of-range element calls addFieldError.
 */
package com.evrovan.bizdev.platform.web.struts2.validator;

import com.opensymphony.xwork2.validator.ValidationException;

import java.math.BigDecimal;
import java.util.List;

/**
 * 用于自定义validation.xml
 * 数值范围checker
 * 仅支持：Integer|Long|Double|BigDecimal
 * 默认采取范围“闭区间”
 *
 */
public class RangeChecker extends ConditionChecker {
	private Boolean includeMinValue = true;
	private Boolean includeMaxValue = true;

	private Comparable minValue;
	private Comparable maxValue;

	public Comparable getMinValue() {
		return minValue;
	}

	public void setMinValue(Comparable minValue) {
		this.minValue = minValue;
	}

	public Comparable getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(Comparable maxValue) {
		this.maxValue = maxValue;
	}

	@Override
	public void doValidate(Object object) throws ValidationException {
		List<Object> vl = this.convertValue(this.getFieldValue(this.getFieldName(), object));
		if (vl == null) {
			log.warn("value get null. fieldName:" + this.getFieldName());
			return;
		}

		Comparable value = null;

		// minResult is the value cmin.compareTo(value) must exceed to fail: 0 when inclusive, so
		// only min > value fails, and -1 when includeMinValue is false, so min == value also
		// fails; e.g. min 5, value 5, exclusive gives 0 > -1, an error.
		int minResult = this.getIncludeMinValue() != null && !this.getIncludeMinValue() ? -1 : 0;
		// Mirror of the minimum: with includeMaxValue false, maxResult is 1, so max == value fails
		// because 0 < 1; a null flag counts as inclusive.
		int maxResult = this.getIncludeMaxValue() != null && !this.getIncludeMaxValue() ? 1 : 0;

		for (Object v : vl) {
			value = (Comparable) v;

			if (value == null) {
				continue;
			}

			Comparable cmin = null;
			Comparable cmax = null;

			if (value instanceof Integer) {
				// Bounds go through their string form, so a minValue of "2.5" checked against an
				// Integer value makes Integer.valueOf throw NumberFormatException.
				cmin = null != this.getMinValue() ? Integer.valueOf(this.getMinValue().toString()) : null;
				cmax = null != this.getMaxValue() ? Integer.valueOf(this.getMaxValue().toString()) : null;

			} else if (value instanceof Long) {
				cmin = null != this.getMinValue() ? Long.valueOf(this.getMinValue().toString()) : null;
				cmax = null != this.getMaxValue() ? Long.valueOf(this.getMaxValue().toString()) : null;

			} else if (value instanceof Double) {
				cmin = null != this.getMinValue() ? Double.valueOf(this.getMinValue().toString()) : null;
				cmax = null != this.getMaxValue() ? Double.valueOf(this.getMaxValue().toString()) : null;

			} else if (value instanceof BigDecimal) {
				cmin = null != this.getMinValue() ? new BigDecimal(this.getMinValue().toString()) : null;
				cmax = null != this.getMaxValue() ? new BigDecimal(this.getMaxValue().toString()) : null;

			} else {
				throw new ValidationException("unsupport data type.");
			}

			if (cmin != null && cmin.compareTo(value) > minResult) {
				this.addFieldError(this.getFieldName(), object);
			}

			if (cmax != null && cmax.compareTo(value) < maxResult) {
				this.addFieldError(this.getFieldName(), object);
			}
		}
	}

	public Boolean getIncludeMinValue() {
		return includeMinValue;
	}

	public void setIncludeMinValue(Boolean includeMinValue) {
		this.includeMinValue = includeMinValue;
	}

	public Boolean getIncludeMaxValue() {
		return includeMaxValue;
	}

	public void setIncludeMaxValue(Boolean includeMaxValue) {
		this.includeMaxValue = includeMaxValue;
	}

}
