/*
 * An empty type passed to onPay; it carries no fields.
 */
package com.pellalix.channelagent;

public class PayData {
}
