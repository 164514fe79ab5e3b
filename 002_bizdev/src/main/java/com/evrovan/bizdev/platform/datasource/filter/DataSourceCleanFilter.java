/*
 * Servlet filter that resets data source state before a request goes on: it fetches the
 * myDataSourceCutover bean, clears its selection, and removes the write-target marker held by
 * SpecialToWriteDataSourceHelper. Cleanup runs only before chain.doFilter, never after it returns
 * or throws, so state set during a request stays until the filter runs again.
 */
package com.evrovan.bizdev.platform.datasource.filter;

import com.evrovan.bizdev.platform.datasource.MyDataSourceCutover;
import com.evrovan.bizdev.platform.datasource.SpecialToWriteDataSourceHelper;
import com.evrovan.bizdev.platform.service.ServiceLocator;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
 * 每次请求数据源清理过滤器
 */
public class DataSourceCleanFilter implements Filter {

	@Override
	public void destroy() {
	}

	@Override
	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {
		MyDataSourceCutover msc = (MyDataSourceCutover)ServiceLocator.getInstance().getBean("myDataSourceCutover");
		msc.clearDataSource();
		SpecialToWriteDataSourceHelper.removeOperatorTarget();
		chain.doFilter(request, response);
	}

	@Override
	public void init(FilterConfig config) throws ServletException {
	}

}
