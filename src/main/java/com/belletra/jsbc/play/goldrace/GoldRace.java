package com.belletra.jsbc.play.goldrace;

/**
 * Holds the gold-race prize multiplier as a mutable process-wide static.
 */
public class GoldRace {
	/** 黄金赛奖励倍数，金币翻倍时为2 */
	public static int PRIZE_MULTIPLE = 1;
}
