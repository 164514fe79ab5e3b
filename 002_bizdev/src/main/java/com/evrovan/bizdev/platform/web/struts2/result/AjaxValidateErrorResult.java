/*
 * Struts result that reports validation problems to an Ajax caller as an error envelope. It
 * gathers field errors, then action errors, then action messages from the action, drops null or
 * blank entries and sends them all as the msg list with flag "1" and empty data, encoded as UTF-8.
 */
package com.evrovan.bizdev.platform.web.struts2.result;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.Result;
import com.opensymphony.xwork2.ValidationAware;
import com.evrovan.bizdev.platform.web.struts2.action.AjaxDataUtils;
import com.evrovan.bizdev.platform.web.struts2.action.AjaxResultAction;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class AjaxValidateErrorResult implements Result {

	private Logger log = Logger.getLogger(this.getClass());

	private static final long serialVersionUID = 5946798992784432170L;

	@SuppressWarnings("unchecked")
	public void execute(ActionInvocation invocation) throws Exception {

		ActionContext actionContext = invocation.getInvocationContext();
		HttpServletRequest request = (HttpServletRequest) actionContext.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
		HttpServletResponse response = (HttpServletResponse) actionContext.get("com.opensymphony.xwork2.dispatcher.HttpServletResponse");

		// The action must implement ValidationAware, otherwise this cast throws
		// ClassCastException.
		ValidationAware va = (ValidationAware) invocation.getAction();
		Map mfe = va.getFieldErrors();
		Collection cae = va.getActionErrors();
		Collection cam = va.getActionMessages();

		StringBuilder sb = new StringBuilder();
		List<String> msgs = new ArrayList<String>();

		if (null != mfe && !mfe.isEmpty()) {
			Set<Map.Entry> set = mfe.entrySet();
			for (Map.Entry en : set) {
				// Each field-error value is cast to List<String>, so a map holding other value
				// types would fail here.
				List<String> ls = (List<String>) en.getValue();
				if (null != ls && !ls.isEmpty()) {
					for (String s : ls) {
						if (!StringUtils.isBlank(s)) {
							sb.append(s).append(";");
							msgs.add(s);
						}
					}
				}
			}
		}
		if (null != cae && !cae.isEmpty()) {
			for (Object s : cae) {
				if (null != s && !StringUtils.isBlank(s.toString())) {
					sb.append(s.toString()).append(";");
					msgs.add(s.toString());
				}
			}
		}
		if (null != cam && !cam.isEmpty()) {
			for (Object s : cam) {
				if (null != s && !StringUtils.isBlank(s.toString())) {
					sb.append(s.toString()).append(";");
					msgs.add(s.toString());
				}
			}
		}
		// msgs is never null here, so with no messages at all the msg field is the JSON of an
		// empty list and data is [].
		String dataAjax = new AjaxDataUtils().makeAjaxData(AjaxResultAction.FLAG_ERROR, msgs, "");
		response.setContentType("text/html;charset=UTF-8");
		OutputStream os = null;
		// IOExceptions are printed, logged and rethrown; the finally block still closes the
		// stream.
		try {
			os = response.getOutputStream();
			os.write(dataAjax.getBytes("UTF-8"));
			os.flush();
		} catch (IOException e) {
			e.printStackTrace();
			log.error(e);
			throw e;
		} finally {
			try {
				if (null != os) {
					os.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
				log.error(e);
				throw e;
			}
		}
	}

}
