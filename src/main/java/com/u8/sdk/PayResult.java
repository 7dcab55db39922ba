/*
 * Carries no fields; it is only the type passed to onPayResult.
 */
package com.u8.sdk;

public class PayResult {
}
