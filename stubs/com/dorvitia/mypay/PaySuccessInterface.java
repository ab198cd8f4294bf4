/* Stand-in for the billing SDK, which is not part of this project: its pay result callback. */
package com.dorvitia.mypay;

public interface PaySuccessInterface {
	void doPaySuccess(int code);

	void doPayFalse(int code);

	void doPayCancel(int code);
}
