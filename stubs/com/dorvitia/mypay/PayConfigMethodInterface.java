/*
 * Stand-in for the billing SDK, which is not part of this project: the game's PayConfig
 * methods that the SDK calls.
 */
package com.dorvitia.mypay;

public interface PayConfigMethodInterface extends PaySuccessInterface {
	void freeResult(boolean isSuc, int type, int numb);

	void exitGame();

	void zhuanPanFreePay(int huoid);

	int[] getZP();
}
