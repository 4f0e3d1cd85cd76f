/*
 * Tests StdSlotModel's constructor on its own, so there is no shared setUp. The PRE tests pass a
 * null array, a one-element array and an array with a negative entry, and expect AssertionError.
 * The other tests build the same four-entry credit table as StdSlotModelTest. They check that the
 * new model has a blank result, no losses, winnings equal to credit(0), and the invariant from
 * StdSlotModelTest.inv.
 */
package serie07;

import static org.hamcrest.Matchers.equalTo;
import static org.junit.Assert.assertThat;

import org.junit.After;
import org.junit.Test;

import util.Describe;
import util.Type;

public class StdSlotModelTestCons {

	private StdSlotModel model;

	@After
	public void tearDown() throws Exception {
		this.model = null;
	}

	// -----------------------------------------------------------------------------------------------
	// StdSlotModel(int[] credits)
	// -----------------------------------------------------------------------------------------------

	@Describe(signature = "StdSlotModel(int[])", type = Type.PRE_CONS, value = "L'argument doit être non null")
	@Test(expected = AssertionError.class)
	public void preStdSlotModel1() {
		model = new StdSlotModel(null);
	}

	@Describe(signature = "StdSlotModel(int[])", type = Type.PRE_CONS, value = "La taille de l'argument doit être au moins MIN_RESULT_SIZE")
	@Test(expected = AssertionError.class)
	public void preStdSlotModel2() {
		// The single entry is zero, so only the array's length can cause the rejection.
		model = new StdSlotModel(new int[1]);
	}

	@Describe(signature = "StdSlotModel(int[])", type = Type.PRE_CONS, value = "Les éléments de l'argument doivent être positifs")
	@Test(expected = AssertionError.class)
	public void preStdSlotModel3() {
		int[] credits = new int[5];
		credits[2] = 5;
		// Only entry 3 breaks the rule, so the expected AssertionError can only come from the sign
		// check.
		credits[3] = -1;
		credits[4] = 3;
		model = new StdSlotModel(credits);
	}

	@Describe(signature = "StdSlotModel(int[])", type = Type.ERR_CONS, value = "Ne doit pas générer d'erreur d'exécution")
	@Test
	public void errStdSlotModel1() {
		int[] credits = new int[4];
		credits[2] = 5;
		credits[3] = 300;
		// Passes if construction completes without an exception.
		model = new StdSlotModel(credits);
	}

	@Describe(signature = "StdSlotModel(int[])", type = Type.POST_CONS, value = "Le résultat doit être vide")
	@Test
	public void postStdSlotModel1() {
		int[] credits = new int[4];
		credits[2] = 5;
		credits[3] = 300;
		model = new StdSlotModel(credits);
		String result = model.result();
		// Each character must be a space. An empty result would pass this loop without any check.
		for (int i = 0; i < result.length(); i++) {
			assertThat(result.charAt(i), equalTo(' '));
		}
	}

	@Describe(signature = "StdSlotModel(int[])", type = Type.POST_CONS, value = "Le montant des pertes doit être = 0")
	@Test
	public void postStdSlotModel2() {
		int[] credits = new int[4];
		credits[2] = 5;
		credits[3] = 300;
		model = new StdSlotModel(credits);
		// No gamble() has run yet, so nothing has been charged.
		assertThat(model.moneyLost(), equalTo(0));
	}

	@Describe(signature = "StdSlotModel(int[])", type = Type.POST_CONS, value = "Le montant des gains doit être = credit(0)")
	@Test
	public void postStdSlotModel3() {
		int[] credits = new int[4];
		credits[2] = 5;
		credits[3] = 300;
		model = new StdSlotModel(credits);
		// A blank result has a highest count of 0, so the starting winnings match the payout
		// credit(0) that the invariant gives for it.
		assertThat(model.moneyWon(), equalTo(model.credit(0)));
	}

	@Describe(signature = "StdSlotModel(int[])", type = Type.INV_CONS, value = "L'invariant doit être satisfait en sortie")
	@Test
	public void invStdSlotModel1() {
		int[] credits = new int[4];
		credits[2] = 5;
		credits[3] = 300;
		model = new StdSlotModel(credits);
		// Reuses the invariant shared with the post-gamble tests.
		StdSlotModelTest.inv(model);
	}

}
