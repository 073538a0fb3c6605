/*
 * Generic holder for one server reply. It keeps the success flag, the message, the status and the
 * paging counters in plain fields, and the parsed items of type T in a list. Each scalar field has
 * a getter and setter pair, but the item list has only a getter.
 */
package com.dorvonia.ouda.android.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器返回的json信封：OudaHttpRequestClient.Json2MobileEntity按名称调用这里声明的set方法，
 * resource中的每一项加入getResource()
 */
public class MobileJsonEntity<T> {

	private boolean success;
	/**
	 * Starts as a non-null string, so reading it before any setter runs does not yield null.
	 */
	private String exceptionMessage = "";
	private int totalCount;
	private int currentCount;
	private int currentPage;
	private int pageSize;
	private int status;
	/**
	 * Created eagerly, and no method replaces it. Items are added through the list that
	 * getResource returns, and a reply with no items leaves it empty rather than null.
	 */
	private List<T> resource = new ArrayList<T>();

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getExceptionMessage() {
		return exceptionMessage;
	}

	public void setExceptionMessage(String exceptionMessage) {
		this.exceptionMessage = exceptionMessage;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public int getCurrentCount() {
		return currentCount;
	}

	public void setCurrentCount(int currentCount) {
		this.currentCount = currentCount;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public List<T> getResource() {
		return resource;
	}

}
