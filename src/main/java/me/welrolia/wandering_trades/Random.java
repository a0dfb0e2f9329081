package me.welrolia.wandering_trades;

public class Random {
	private static final int MAX_PERCENT = 100;
	private static final int MIN_PERCENT = 0;
	
	/**
	 * Generate a random number between 1-100. 
	 * @param percent
	 * 		  The percent that the random number is compared too.
	 * 		  Valid range: 1-100
	 * @return true if random number is equal to or less than the percent.
	 * 		   Otherwise false
	 */
	public static boolean chance(int percent) {
		// Any percent outside 1-100 always fails, so 0 or negative never succeeds and 101 is not a
		// guaranteed hit.
		if(percent <= MIN_PERCENT || percent > MAX_PERCENT) return false;
		int num = getInt(MAX_PERCENT);
		// num is 1-100, so chance(30) passes on 30 of the 100 outcomes.
		return num <= percent;
	}
	
	/**
	 * Generate a random number between 1 and the specified range.
	 * i.e. if range is 5, possible numbers are 1, 2, 3, 4, 5
	 */
	public static int getInt(int range) {
		// Math.random() is in [0, 1), so range 5 gives 0-4.99, truncated to 0-4, plus one.
		return (int) (Math.random() * range) + 1;
	}
	
	/**
	 * Generate a random number between 0 and the specified range.
	 * i.e. if range is 5, possible numbers are 0, 1, 2, 3, 4
	 */
	public static int getIntZero(int range) {
		return (int) (Math.random() * range);
	}
}
