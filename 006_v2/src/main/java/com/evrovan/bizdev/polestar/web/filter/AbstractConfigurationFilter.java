package com.evrovan.bizdev.polestar.web.filter;

import javax.servlet.Filter;
import javax.servlet.FilterConfig;

/**
 * Filter whose settings come from its init-params, else from the servlet context's, else a default.
 */
public abstract class AbstractConfigurationFilter implements Filter {

	protected String getPropertyFromInitParams(FilterConfig filterConfig, String name, String defaultValue) {
		String value = filterConfig.getInitParameter(name);
		if (null != value) {
			return value;
		}
		value = filterConfig.getServletContext().getInitParameter(name);
		return null != value ? value : defaultValue;
	}

	public void destroy() {
	}
}
