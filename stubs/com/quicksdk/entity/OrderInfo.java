// Stand-in for QuickSDK, which no registry serves: a plain replacement written from its callers.
package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An order to pay for; toString() names each field that was set.
 */
public class OrderInfo {

	private final Map<String, Object> fields = new LinkedHashMap<String, Object>();

	public String getCpOrderID() {
		return (String) fields.get("cpOrderID");
	}

	public void setGoodsID(String goodsID) {
		fields.put("goodsID", goodsID);
	}

	public void setGoodsName(String goodsName) {
		fields.put("goodsName", goodsName);
	}

	public void setCpOrderID(String cpOrderID) {
		fields.put("cpOrderID", cpOrderID);
	}

	public void setCount(int count) {
		fields.put("count", count);
	}

	public void setAmount(double amount) {
		fields.put("amount", amount);
	}

	public void setExtrasParams(String extrasParams) {
		fields.put("extrasParams", extrasParams);
	}

	@Override
	public String toString() {
		return fields.toString();
	}
}
