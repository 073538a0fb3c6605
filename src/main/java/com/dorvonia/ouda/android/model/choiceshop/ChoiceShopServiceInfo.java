/*
 * One shop service booking with its id, customer name, name, integer status and appointment time,
 * plus a list of service items. The nested ChoiceShopServiceItemInfo holds an icon string and a
 * name for each item.
 */
package com.dorvonia.ouda.android.model.choiceshop;

import com.dorvonia.ouda.android.model.BaseEntity;

import java.util.List;

/**
 * 店铺服务（预约）
 */
public class ChoiceShopServiceInfo extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private int id;

	private String customerName;

	private String name;
	/**
	 * Status is a raw int, and this class gives no named values for it.
	 */
	private int status;
	/**
	 * The appointment time is kept as a string, so ordering or comparing times needs parsing
	 * first.
	 */
	private String appointmentTime;
	/**
	 * Stays null until setServicesList is called.
	 */
	private List<ChoiceShopServiceItemInfo> servicesList;

	/**
	 * 服务项
	 */
	public static class ChoiceShopServiceItemInfo extends BaseEntity {

		private static final long serialVersionUID = 1L;

		private String icon;
		private String name;

		public String getIcon() {
			return icon;
		}

		public void setIcon(String icon) {
			this.icon = icon;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getAppointmentTime() {
		return appointmentTime;
	}

	public void setAppointmentTime(String appointmentTime) {
		this.appointmentTime = appointmentTime;
	}

	public List<ChoiceShopServiceItemInfo> getServicesList() {
		return servicesList;
	}

	public void setServicesList(List<ChoiceShopServiceItemInfo> servicesList) {
		this.servicesList = servicesList;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

}
