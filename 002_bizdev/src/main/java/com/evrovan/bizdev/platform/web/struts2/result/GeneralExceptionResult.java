/*
 * Struts result for unhandled exceptions, read from the request attribute "exception". With no
 * such attribute it returns without writing anything. Otherwise it logs the exception, and then
 * either redirects a non-Ajax request to the common error page or sends an Ajax caller an error
 * envelope carrying a fixed busy message.
 */
package com.evrovan.bizdev.platform.web.struts2.result;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.Result;
import com.evrovan.bizdev.platform.web.struts2.action.AjaxDataUtils;
import com.evrovan.bizdev.platform.web.struts2.action.AjaxResultAction;
import com.evrovan.bizdev.platform.web.struts2.action.RequestTypeUtils;

import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public class GeneralExceptionResult implements Result {

	private static final long serialVersionUID = 2328475146597643133L;

	private Logger log = Logger.getLogger(this.getClass());

	public void execute(ActionInvocation invocation) throws Exception {
		ActionContext actionContext = invocation.getInvocationContext();
		HttpServletRequest request = (HttpServletRequest) actionContext.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
		HttpServletResponse response = (HttpServletResponse) actionContext.get("com.opensymphony.xwork2.dispatcher.HttpServletResponse");

		Exception be = (Exception) request.getAttribute("exception");
		if (null == be) {
			return;
		}
		log.error(be.getMessage(), be);

		boolean isAjaxReq = RequestTypeUtils.isAjaxRequest(request);
		// For page requests the exception is put in the session under
		// atlas_session_key_err_exception before the redirect to /jsp/common/error.jsp under the
		// context path.
		if (!isAjaxReq) {
			log.warn("not AjaxResultAction, redirect to error page..");
			Object o = request.getAttribute("exception");
			if (null != o) {
				request.getSession().setAttribute("atlas_session_key_err_exception", o);
			}
			response.sendRedirect(request.getContextPath() + "/jsp/common/error.jsp");
			return;
		}

		// The exception's own text is only logged, and the client receives a fixed message with
		// flag "1" and data [].
		String dataAjax = new AjaxDataUtils().makeAjaxData(AjaxResultAction.FLAG_ERROR, "系统忙碌,请稍后再试.", "");
		response.setContentType("text/javascript;charset=UTF-8");
		OutputStream os = null;
		try {
			os = response.getOutputStream();
			os.write(dataAjax.getBytes("UTF-8"));
			os.flush();
		} catch (IOException e) {
			log.error(e.getMessage(), e);
			throw e;
		} finally {
			try {
				if (null != os) {
					os.close();
				}
			} catch (IOException e) {
				log.error(e.getMessage(), e);
				throw e;
			}
		}
	}

}
