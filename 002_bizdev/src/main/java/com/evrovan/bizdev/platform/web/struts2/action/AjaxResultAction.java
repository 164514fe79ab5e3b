/*
 * Base class for Struts actions that answer Ajax requests by writing a JSON envelope straight to
 * the servlet response. The convenience senders choose a flag ("0" for normal, "1" for error),
 * wrap single messages into lists and funnel into sendAjax or sendAjaxPaged. Those methods build
 * the text with AjaxDataUtils, optionally swap angle brackets for full-width ones, then write it
 * in the configured encoding and close the stream. The paged senders also build an AjaxPageCtrl
 * that records the request's URL, method and parameters so the client can ask for other pages.
 */
package com.evrovan.bizdev.platform.web.struts2.action;

import com.evrovan.bizdev.platform.dao.PagedBean;
import com.evrovan.bizdev.platform.page.AjaxPageCtrl;
import com.evrovan.bizdev.utils.json.JSONUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;

public abstract class AjaxResultAction extends BaseAction implements ServletResponseAware, ServletRequestAware {

	private static final long serialVersionUID = -3999141925743510447L;

	// 输出ajax时,是否将记录中的html标签,左右尖括号转换为全角尖括号
	private boolean isConvertHtmlTag = false;

	public boolean isConvertHtmlTag() {
		return isConvertHtmlTag;
	}

	public void setConvertHtmlTag(boolean isConvertHtmlTag) {
		this.isConvertHtmlTag = isConvertHtmlTag;
	}

	// 当前页码
	protected long pageNo = PagedBean.FIRST_PAGE_NUMBER;
	protected long pageSize = PagedBean.PAGESIZE_DEFAULT;
	
	public long getPageNo() {
		return pageNo;
	}

	public void setPageNo(long pageNo) {
		this.pageNo = pageNo;
	}

	public void setPageSize(long pageSize) {
		this.pageSize = pageSize;
	}

	public long getPageSize() {
		return pageSize;
	}

	/**
	 * Written into the envelope's flag field; the result classes also use FLAG_ERROR.
	 */
	public static String FLAG_NORMAL = "0";
	public static String FLAG_ERROR = "1";

	/**
	 * The response set through setServletResponse; sendAjax and sendAjaxPaged write to it, so it
	 * must be set before they run.
	 */
	private HttpServletResponse hsr;

	public void setServletResponse(HttpServletResponse response) {
		this.hsr = response;
	}

	public HttpServletResponse getHsr() {
		return hsr;
	}

	private HttpServletRequest hsre;

	public void setServletRequest(HttpServletRequest request) {
		this.hsre = request;
	}

	public HttpServletRequest getHsre() {
		return hsre;
	}

	// http相应的contentType
	private String contentType = "text/html";
	private String encoding = "utf-8";

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	/**
	 * 统一发送ajax类型数据的接口
	 * 
	 * @param flag
	 *            标志
	 * @param msg
	 *            提示或错误信息
	 * @param data
	 *            数据
	 * @throws IOException
	 */
	public void sendAjax(String flag, String msg, String data) throws IOException {

		List<String> msgs = null;
		if (!StringUtils.isBlank(msg)) {
			msgs = new ArrayList<String>();
			msgs.add(msg);
		}

		sendAjax(flag, msgs, data);
	}

	/**
	 * A blank flag throws IllegalArgumentException before anything is written to the response.
	 * IOExceptions from writing or closing are printed and rethrown, and the finally block closes
	 * the stream whether or not the write succeeded.
	 */
	public void sendAjax(String flag, List<String> msg, String data) throws IOException {
		if (StringUtils.isBlank(flag)) {
			throw new IllegalArgumentException("flag is null.");
		}
		String dataAjax = new AjaxDataUtils().makeAjaxData(flag, msg, data);
		if (isConvertHtmlTag) {
			dataAjax = this.convertHtmlTag(dataAjax);
		}
		hsr.setContentType(this.getContentType());
		OutputStream os = null;
		try {
			os = hsr.getOutputStream();
			os.write(dataAjax.getBytes(getEncoding()));
			os.flush();
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			try {
				if (null != os) {
					os.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
				throw e;
			}
		}
	}

	private void sendAjaxPaged(String flag, String msg, String data, AjaxPageCtrl pc) throws IOException {

		List<String> msgs = null;
		if (!StringUtils.isBlank(msg)) {
			msgs = new ArrayList<String>();
			msgs.add(msg);
		}

		sendAjaxPaged(flag, msgs, data, pc);
	}

	/**
	 * Same write sequence as sendAjax, but the envelope also carries the ajaxpc page-control
	 * object.
	 */
	private void sendAjaxPaged(String flag, List<String> msg, String data, AjaxPageCtrl pc) throws IOException {
		if (StringUtils.isBlank(flag)) {
			throw new IllegalArgumentException("flag is null.");
		}
		String dataAjax = new AjaxDataUtils().makePagedAjaxData(flag, msg, data, pc);
		if (isConvertHtmlTag) {
			dataAjax = this.convertHtmlTag(dataAjax);
		}
		hsr.setContentType(this.getContentType());
		OutputStream os = null;
		try {
			os = hsr.getOutputStream();
			os.write(dataAjax.getBytes(getEncoding()));
			os.flush();
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			try {
				if (null != os) {
					os.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
				throw e;
			}
		}
	}

	// 正常情况直接发送数据
	public void sendAjaxNormal(String data) throws IOException {
		// The empty message becomes a null list, so msg is sent as [].
		sendAjax(FLAG_NORMAL, "", data);
	}

	// 正常情况发送操作结果等反馈信息
	public void sendAjaxNormalWithMsg(String msg) throws IOException {
		List<String> msgs = null;
		if (!StringUtils.isBlank(msg)) {
			msgs = new ArrayList<String>();
			msgs.add(msg);
		}
		sendAjaxNormalWithMsg(msgs);
	}

	public void sendAjaxNormalWithMsg(List<String> msg) throws IOException {
		// Blank data is sent as [].
		sendAjax(FLAG_NORMAL, msg, "");
	}

	// 操作异常,发送失败原因以及原始数据
	public void sendAjaxFailed(String data, String msg) throws IOException {
		List<String> msgs = null;
		if (!StringUtils.isBlank(msg)) {
			msgs = new ArrayList<String>();
			msgs.add(msg);
		}
		sendAjaxFailed(data, msgs);
	}

	public void sendAjaxFailed(String data, List<String> msg) throws IOException {
		sendAjax(FLAG_ERROR, msg, data);
	}

	// 完全异常(只有提示信息,没有具体数据,比如输入条件检查出错)
	public void sendAjaxFailed(String msg) throws IOException {
		List<String> msgs = null;
		if (!StringUtils.isBlank(msg)) {
			msgs = new ArrayList<String>();
			msgs.add(msg);
		}
		sendAjaxFailed(msgs);
	}

	public void sendAjaxFailed(List<String> msg) throws IOException {
		sendAjax(FLAG_ERROR, msg, "");
	}

	// 正常情况下有分页数据, 这里限制必须是PagedBean类型
	public void sendAjaxNormalPaged(PagedBean pb) throws IOException {
		// Page number, size and total count come from the PagedBean, and only its data list is
		// serialized as the data field.
		AjaxPageCtrl pc = getAjaxPc(pb.getCurPageNum(), pb.getPageSize(), pb.getTotalRecNum());
		sendAjaxPaged(FLAG_NORMAL, "", JSONUtils.toJsonString(pb.getDataList()), pc);
	}

	public void sendAjaxNormalPaged(Object data, AjaxPageCtrl pc) throws IOException {
		// pc must not be null; only its page number, size and record count are reused, in a new
		// control that also carries the current request's URL, method and parameters.
		pc = getAjaxPc(pc.getPageNo(), pc.getPageSize(), pc.getRecordCount());
		sendAjaxPaged(FLAG_NORMAL, "", JSONUtils.toJsonString(data), pc);
	}

	/**
	 * Reads the request through ServletActionContext rather than the stored request field. Each
	 * parameter value becomes one name=value entry, and t, pageNo and pageSize are skipped so the
	 * client can add its own paging values; for ?q=a&q=b&pageNo=2&t=9 the list is ["q=a","q=b"].
	 */
	private AjaxPageCtrl getAjaxPc(Long pageNo, Long pageSize, Long recordCount) {
		AjaxPageCtrl pc = new AjaxPageCtrl(pageNo, pageSize);

		HttpServletRequest request = ServletActionContext.getRequest();
		String url = request.getRequestURL().toString();
		String method = request.getMethod().toUpperCase();
		List<String> params = new ArrayList<String>();
		Enumeration paramName = request.getParameterNames();
		while (paramName.hasMoreElements()) {
			String p = (String) paramName.nextElement();
			String[] paramValues = request.getParameterValues(p);
			if (null == p || p.equals("t") || p.equals("pageNo") || p.equals("pageSize")) {
				continue;
			}
			if (null != paramValues && paramValues.length > 0) {
				for (String pv : paramValues) {
					params.add(p + "=" + pv);
				}
			}
		}

		pc.setMethod(method);
		pc.setParam(params);
		pc.setUrl(url);
		pc.setRecordCount(recordCount);
		return pc;
	}

	public String convertHtmlTag(String content) {
		if (null != content) {
			// Pattern.quote makes replaceAll treat the bracket as literal text rather than as a
			// regex.
			content = content.replaceAll(Pattern.quote("<"), "＜");
			content = content.replaceAll(Pattern.quote(">"), "＞");
		}
		return content;
	}

}
