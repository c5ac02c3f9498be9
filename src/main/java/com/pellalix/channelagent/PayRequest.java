/*
 * Holds one purchase as four settable fields with no checks: the strings start empty and the
 * amounts at zero.
 */
package com.pellalix.channelagent;

/**
 * The game's request to buy an amount of its currency.
 */
public class PayRequest {

	private String orderId = "";
	private String currencyName = "";
	private int currencyAmount;
	/**
	 * A double, so a money amount of 6 appears as 6.0 in the tests' pay log.
	 */
	private double moneyAmount;

	public String GetOrderId() {
		return orderId;
	}

	public void SetOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String GetCurrencyName() {
		return currencyName;
	}

	public void SetCurrencyName(String currencyName) {
		this.currencyName = currencyName;
	}

	public int GetCurrencyAmount() {
		return currencyAmount;
	}

	public void SetCurrencyAmount(int currencyAmount) {
		this.currencyAmount = currencyAmount;
	}

	public double GetMoneyAmount() {
		return moneyAmount;
	}

	public void SetMoneyAmount(double moneyAmount) {
		this.moneyAmount = moneyAmount;
	}
}
