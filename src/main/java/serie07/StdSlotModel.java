/*
 * Simulates a slot machine: each gamble draws one random capital letter per slot, counts how often
 * each letter appears, and pays the credit indexed by the highest count. It also adds one coin to
 * the money lost and the payout to the money won. Before any draw, the result is all spaces and
 * the credit for zero counts as already won.
 */
package serie07;

import java.util.Arrays;
import java.util.Random;

/**
 * A slot machine whose result has credits.length - 1 letters.
 */
public class StdSlotModel implements SlotModel {
	private static final int ALPHABET_SIZE = 26;

	private final Random random = new Random();
	private final int[] credits;
	private final char[] result;
	private int lastPayout;
	private int moneyLost;
	private int moneyWon;

	/**
	 * credits[k] is the payout when the most frequent letter of result() appears k times.
	 */
	public StdSlotModel(int[] credits) {
		assert credits != null : "credits must not be null";
		assert credits.length - 1 >= MIN_RESULT_SIZE : "credits must have at least MIN_RESULT_SIZE + 1 entries";
		for (int c : credits) {
			assert c >= 0 : "credits must be >= 0";
		}
		// Copied so that later changes to the caller's array do not alter payouts.
		this.credits = credits.clone();
		// A count can reach at most result.length, which is the last index of credits.
		result = new char[credits.length - 1];
		Arrays.fill(result, ' ');
		// The blank result counts as paid.
		lastPayout = credits[0];
		moneyWon = lastPayout;
	}

	@Override
	public String result() {
		return new String(result);
	}

	@Override
	public int credit(int n) {
		assert 0 <= n && n <= result.length : "n must be in 0..result().length()";
		return credits[n];
	}

	@Override
	public int lastPayout() {
		return lastPayout;
	}

	@Override
	public int moneyLost() {
		return moneyLost;
	}

	@Override
	public int moneyWon() {
		return moneyWon;
	}

	@Override
	public void gamble() {
		int[] occurrences = new int[ALPHABET_SIZE];
		int max = 0;
		for (int i = 0; i < result.length; i++) {
			int letter = random.nextInt(ALPHABET_SIZE);
			result[i] = (char) ('A' + letter);
			occurrences[letter]++;
			// The running maximum is kept as each letter is drawn, so no second pass is needed.
			// For the draw A, B, A it ends at 2, which pays credits[2].
			max = Math.max(max, occurrences[letter]);
		}
		moneyLost++;
		lastPayout = credits[max];
		moneyWon += lastPayout;
	}
}
