/*
 * Builds the JSON envelope that the Ajax actions and results send back: a flag, a msg array and a
 * data value, plus an ajaxpc page-control object in the paged form. Each String-message overload
 * wraps a non-blank message into a one-element list and hands it to its List overload, which fills
 * numbered placeholders in a template by plain text replacement.
 */
package com.evrovan.bizdev.platform.web.struts2.action;

import com.evrovan.bizdev.platform.page.AjaxPageCtrl;
import com.evrovan.bizdev.utils.json.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class AjaxDataUtils {

	/**
	 * The placeholders are replaced inside this field itself, so after one call it holds the
	 * finished string rather than the template; the callers here create a new instance for each
	 * message.
	 */
	private String dataFormat = "{\"flag\":\"${1}\",\"msg\":${2},\"data\":${3}}";

	private String dataFormatPaged = "{\"flag\":\"${1}\",\"msg\":${2},\"data\":${3},\"ajaxpc\":${4}}";

	public String makeAjaxData(String flag, String msg, String data) {
		List<String> msgs = null;
		if (!StringUtils.isBlank(msg)) {
			msgs = new ArrayList<String>();
			msgs.add(msg);
		}
		return makeAjaxData(flag, msgs, data);
	}

	public String makeAjaxData(String flag, List<String> msg, String data) {
		dataFormat = dataFormat.replace("${1}", (StringUtils.isBlank(flag) ? "" : flag));
		dataFormat = dataFormat.replace("${2}", (null != msg ? JSONUtils.toJsonString(msg) : "[]"));
		// data is inserted verbatim and must already be JSON text; for example makeAjaxData("1",
		// (String) null, null) yields {"flag":"1","msg":[],"data":[]}.
		dataFormat = dataFormat.replace("${3}", (StringUtils.isBlank(data) ? "[]" : data));
		return dataFormat;
	}

	public String makePagedAjaxData(String flag, String msg, String data, AjaxPageCtrl pc) {
		List<String> msgs = null;
		if (!StringUtils.isBlank(msg)) {
			msgs = new ArrayList<String>();
			msgs.add(msg);
		}
		return makePagedAjaxData(flag, msgs, data, pc);
	}

	public String makePagedAjaxData(String flag, List<String> msg, String data, AjaxPageCtrl pc) {
		dataFormatPaged = dataFormatPaged.replace("${1}", (StringUtils.isBlank(flag) ? "" : flag));
		dataFormatPaged = dataFormatPaged.replace("${2}", (null != msg ? JSONUtils.toJsonString(msg) : "[]"));
		dataFormatPaged = dataFormatPaged.replace("${3}", (StringUtils.isBlank(data) ? "[]" : data));
		// A null page control becomes [] in place of an object.
		dataFormatPaged = dataFormatPaged.replace("${4}", (null == pc ? "[]" : JSONUtils.toJsonString(pc)));
		return dataFormatPaged;
	}

}
