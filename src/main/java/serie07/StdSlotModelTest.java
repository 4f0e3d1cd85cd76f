/*
 * Checks StdSlotModel against its contract with JUnit and Hamcrest. Each test gets a fresh model
 * from setUp, calls a query or gamble(), and asserts what its Describe annotation states. The
 * static inv method holds the invariant and is also called by StdSlotModelTestCons. It rebuilds
 * the expected payout from result(): getCreditIndex counts letters through
 * letterOccurrenciesInResult, takes the largest count with maxValue, and compares credit at that
 * index with lastPayout().
 */
package serie07;

import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.greaterThan;
import static org.hamcrest.Matchers.greaterThanOrEqualTo;
import static org.hamcrest.Matchers.not;
import static org.hamcrest.Matchers.notNullValue;
import static org.junit.Assert.assertThat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import util.Describe;
import util.Type;

public class StdSlotModelTest {
	/**
	 * One counter per uppercase letter, indexed by the character minus 'A'.
	 */
	private static final int ALPHABET_SIZE = 26;

	private StdSlotModel model;

	@Before
	public void setUp() {
		// By the invariant in inv, the index is the highest repeat count of one letter in
		// result(). Here only counts 2 and 3 are set, to 5 and 300, and the other entries stay 0.
		int[] credits = new int[4];
		credits[2] = 5;
		credits[3] = 300;

		this.model = new StdSlotModel(credits);
	}

	@After
	public void tearDown() throws Exception {
		// Drops the model after each test so the next test only sees the one setUp builds.
		this.model = null;
	}

	// -----------------------------------------------------------------------------------------------
	// int lastPayout()
	// -----------------------------------------------------------------------------------------------

	@Describe(signature = "int lastPayout()", type = Type.ERR_REQ, value = "Ne doit pas générer d'erreur")
	@Test
	public void errLastPayout1() {
		// ERR tests assert nothing and pass as long as the call throws no exception.
		model.lastPayout();
	}

	// -----------------------------------------------------------------------------------------------
	// int moneyLost()
	// -----------------------------------------------------------------------------------------------

	@Describe(signature = "int moneyLost()", type = Type.ERR_REQ, value = "Ne doit pas générer d'erreur")
	@Test
	public void errMoneyLost1() {
		model.moneyLost();
	}

	// -----------------------------------------------------------------------------------------------
	// int moneyWon()
	// -----------------------------------------------------------------------------------------------

	@Describe(signature = "int moneyWon()", type = Type.ERR_REQ, value = "Ne doit pas générer d'erreur")
	@Test
	public void errMoneyWon1() {
		model.moneyWon();
	}

	// -----------------------------------------------------------------------------------------------
	// String result()
	// -----------------------------------------------------------------------------------------------

	@Describe(signature = "String result()", type = Type.ERR_REQ, value = "Ne doit pas générer d'erreur")
	@Test
	public void errResult1() {
		model.result();
	}

	// -----------------------------------------------------------------------------------------------
	// void gamble()
	// -----------------------------------------------------------------------------------------------

	@Describe(signature = "void gamble()", type = Type.ERR_CMD, value = "Ne doit pas générer d'erreur")
	@Test
	public void errGamble1() {
		model.gamble();
	}

	@Describe(signature = "void gamble()", type = Type.POST_CMD, value = "moneyLost() doit avoir augmenté de 1")
	@Test
	public void postGamble1() {
		// Read before gamble() so the expected value is based on the count before the spin.
		int expected = model.moneyLost() + 1;
		model.gamble();
		assertThat(model.moneyLost(), equalTo(expected));
	}

	@Describe(signature = "void gamble()", type = Type.POST_CMD, value = "result() doit retourner une chaîne de même taille qu'avant l'opération")
	@Test
	public void postGamble2() {
		// On a fresh model this is the blank result left by the constructor.
		String result = model.result();
		int expected = result.length();
		model.gamble();
		result = model.result();
		assertThat(result, notNullValue());
		assertThat(result.length(), equalTo(expected));
	}

	@Describe(signature = "void gamble()", type = Type.POST_CMD, value = "result() doit retourner une chaîne dont les éléments sont des lettres majuscules")
	@Test
	public void postGamble3() {
		model.gamble();
		String result = model.result();
		assertThat(result, notNullValue());
		// The two bounds reject any character outside 'A' to 'Z', so a blank left in the result
		// after gamble() also fails.
		for (int i = 0; i < result.length(); i++) {
			assertThat(result.charAt(i), greaterThanOrEqualTo('A'));
			assertThat(result.charAt(i), not(greaterThan('Z')));
		}
	}

	@Describe(signature = "void gamble()", type = Type.POST_CMD, value = "moneyWon() doit avoir augmenté de lastPayout()")
	@Test
	public void postGamble4() {
		int expected = model.moneyWon();
		model.gamble();
		// lastPayout() is read after gamble() because it must be the payout of that spin.
		expected += model.lastPayout();
		assertThat(model.moneyWon(), equalTo(expected));
	}

	@Describe(signature = "void gamble()", type = Type.INV_CMD, value = "L'invariant doit être satisfait en sortie")
	@Test
	public void invGamble1() {
		model.gamble();
		inv(model);
	}


	public static void inv(SlotModel m) {
		// Read once so the size checks and the payout recomputation work on the same string.
		String res = m.result();
		assertThat("moneyLost() doit être >= 0", m.moneyLost(), greaterThanOrEqualTo(0));
		assertThat("moneyWon() doit être >= 0", m.moneyWon(), greaterThanOrEqualTo(0));

		assertThat("result() doit être non null", res, notNullValue());
		assertThat("result() doit être au moins de taille MIN_SIZE",
				res.length(), greaterThanOrEqualTo(SlotModel.MIN_RESULT_SIZE));
		// Checks credit for every index below the result length.
		for (int i = 0; i < res.length(); i++) {
			assertThat("credit(" + i + ") doit être >= 0", m.credit(i), greaterThanOrEqualTo(0));
		}
		// Example with the setUp credits: "AAB" gives A=2, so lastPayout() must equal credit(2),
		// which is 5. "ABC" gives 1, so it must equal credit(1), which is 0.
		assertThat("lastPayout() doit être = credit(maxLetters(result()))", m.lastPayout(),
				equalTo(m.credit(getCreditIndex(res))));

	}

	/**
	 * Returns 0 when the result holds only blanks, which ties a fresh model's payout to credit(0).
	 */
	private static int getCreditIndex(String result) {
		return maxValue(letterOccurrenciesInResult(result));
	}

	private static int[] letterOccurrenciesInResult(String result) {
		int[] occurrencies = new int[ALPHABET_SIZE];
		for (int i = 0; i < result.length(); i++) {
			// Characters are uppercased first, and spaces are skipped so that blank slots add to
			// no counter.
			char x = Character.toUpperCase(result.charAt(i));
			if (x != ' ') {
				occurrencies[x - 'A']++;
			}
		}
		return occurrencies;
	}

	/**
	 * Starting at 0 means an all-zero table returns 0 rather than a negative value.
	 */
	private static int maxValue(int[] t) {
		int max = 0;
		for (int x : t) {
			if (max < x) {
				max = x;
			}
		}
		return max;
	}
}
