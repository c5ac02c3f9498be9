/*
 * An empty type passed to onCharge; it carries no fields.
 */
package com.pellalix.channelagent;

public class ChargeData {
}
