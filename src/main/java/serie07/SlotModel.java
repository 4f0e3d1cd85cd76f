package serie07;

/**
 * A slot machine: each draw costs one coin and shows a result of capital letters, paid by the
 * highest number of times any one letter occurs in it.
 */
public interface SlotModel {
	/** The smallest size of result(). */
	int MIN_RESULT_SIZE = 3;

	/** The letters of the last draw, all spaces before the first one. */
	String result();

	/** The payout when the most frequent letter of result() appears n times. */
	int credit(int n);

	/** The payout of the last draw. */
	int lastPayout();

	/** The number of coins played so far. */
	int moneyLost();

	/** The sum of the payouts so far. */
	int moneyWon();

	/** Plays one coin for a new random result. */
	void gamble();
}
