/*
 * Describes one helpline entry through six String fields (id, mobile, order, title, type and web
 * content), each with a plain getter and setter and no validation, plus a toString and a getBean
 * that returns this instance.
 */
package com.cyberix.mconnect.service.gson;

public class Helpline  implements BaseGsonBean {
	private String helpline_id;
	private String helpline_mobile;
	/**
	 * helpline_order is text, so comparing values directly orders them by character: "10" sorts
	 * before "9" unless the caller parses them first.
	 */
	private String helpline_order;
	private String helpline_title;
	private String helpline_type;
	private String helpline_web_content;
	
	public String getHelpline_id() {
		return helpline_id;
	}
	public void setHelpline_id(String helpline_id) {
		this.helpline_id = helpline_id;
	}
	public String getHelpline_mobile() {
		return helpline_mobile;
	}
	public void setHelpline_mobile(String helpline_mobile) {
		this.helpline_mobile = helpline_mobile;
	}
	public String getHelpline_web_content() {
		return helpline_web_content;
	}
	public void setHelpline_web_content(String helpline_web_content) {
		this.helpline_web_content = helpline_web_content;
	}
	public String getHelpline_title() {
		return helpline_title;
	}
	public void setHelpline_title(String helpline_title) {
		this.helpline_title = helpline_title;
	}
	public String getHelpline_order() {
		return helpline_order;
	}
	public void setHelpline_order(String helpline_order) {
		this.helpline_order = helpline_order;
	}
	public String getHelpline_type() {
		return helpline_type;
	}
	public void setHelpline_type(String helpline_type) {
		this.helpline_type = helpline_type;
	}
	@Override
	public String toString()
	{
		// Output uses the fixed label ClassPojo and lists fields in the order id, mobile, web
		// content, title, order, type; null fields print as null.
		return "ClassPojo [helpline_id = "+helpline_id+", helpline_mobile = "+helpline_mobile+", helpline_web_content = "+helpline_web_content+", helpline_title = "+helpline_title+", helpline_order = "+helpline_order+", helpline_type = "+helpline_type+"]";
	}

	@Override
	public Object getBean() {
		return this;
	}
}
