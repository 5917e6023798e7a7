/*
 * Stand-in for the GM store SDK's store kinds (the SDK is not served).
 */
package com.qipa.gmsupersdk.constant;

public enum FunctionType {
	GMStore, ResourcesStore, SuperDiscount
}
