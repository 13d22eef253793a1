/*
 * Returns whether cityID occurs in the array by a linear scan, giving false for an empty array.
 */
package sljm.mindcloud.quiz_game.util;

public class ManyUtils {
	public static boolean findStr(int[] cities, int cityID){
        for (int city : cities){
            if (city==cityID) {
				return true;
			}
        }
	       return false;
	}
}
