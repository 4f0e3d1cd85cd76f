package serie07;

import static org.hamcrest.Matchers.equalTo;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Plays many draws with a distinct payout for each index, so that a payout read at the wrong index
 * shows.
 */
public class StdSlotModelDrawsTest {
	@Test
	public void drawsPayByMostFrequentLetterAndKeepTheAccounts() {
		// Four entries give three-letter results.
		SlotModel m = new StdSlotModel(new int[] {0, 1, 10, 100});
		// won starts at 0 because credits[0] is 0 here, and the constructor adds credits[0] to
		// moneyWon.
		int won = 0;
		for (int draw = 1; draw <= 1000; draw++) {
			m.gamble();
			assertTrue(m.result(), m.result().matches("[A-Z]{3}"));
			StdSlotModelTest.inv(m);
			won += m.lastPayout();
			assertThat(m.moneyLost(), equalTo(draw));
			assertThat(m.moneyWon(), equalTo(won));
		}
	}
}
