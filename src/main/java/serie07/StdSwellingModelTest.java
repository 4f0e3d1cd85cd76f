/*
 * JUnit 4 tests for StdSwellingModel, a model that keeps a current, a minimal and a maximal
 * Dimension and resizes the current one with scale(double). Each test gets a fresh model from
 * setUp, acts on it, then checks results through the three getters. The tests are grouped by
 * member: constructor postconditions, getters that must return equal but separate copies,
 * setBounds preconditions and clamping, and scale clamping and its effect on the bounds.
 * Precondition tests pass only when the model throws AssertionError. The shared helper inv asserts
 * the class invariant min <= current <= max on each axis after construction, setBounds and scale.
 */
package serie07;

import static org.hamcrest.CoreMatchers.equalTo;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.CoreMatchers.notNullValue;
import static org.hamcrest.CoreMatchers.sameInstance;
import static org.hamcrest.Matchers.greaterThan;
import static org.hamcrest.Matchers.greaterThanOrEqualTo;
import static org.junit.Assert.assertThat;
import static util.Type.BHV_REQ;
import static util.Type.ERR_REQ;
import static util.Type.INV_CMD;
import static util.Type.INV_CONS;
import static util.Type.POST_CMD;
import static util.Type.POST_CONS;
import static util.Type.PRE_CMD;
import static util.Type.PRE_REQ;

import java.awt.Dimension;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import util.Describe;

@SuppressWarnings("unused")
public class StdSwellingModelTest {
  
  /**
   * Used directly as 0.5 in errScale1 and invScale1, and as FACTOR * 4 = 2.0 in postScale1.
   */
  private static final double FACTOR = 0.5;
  /**
   * Both bound constants are shared, mutable Dimension objects, so tests that need a changed bound
   * copy them first instead of editing the constant.
   */
  private static final Dimension MINIMAL_DIM = new Dimension(100, 100);
  private static final Dimension MAXIMAL_DIM = new Dimension(200, 200);
  
  /**
   * Replaced before each test, so no test sees state left by another.
   */
  private StdSwellingModel model;
  
  @Before
  public void setUp() {
    model = new StdSwellingModel();
  }
  
  @After
  public void tearDown() throws Exception {
    // Dropping the reference leaves nothing from this test for the next one; setUp builds a new
    // model anyway.
    model = null;
  }
  
  // ---------------------------------------------------------------------------
  // Constructeur
  //
  
  @Describe(signature = "StdSwellingModel()", type = POST_CONS, value = "la dimension courante dot être égale à 0")
  @Test
  public void postStdSwellingModel1() {
    // A new model starts with current, minimal and maximal sizes all at 0 by 0, which the next two
    // tests check for the other two getters.
    Dimension d = model.getDimension();
    assertThat("la dimension courante doit être non null", d, notNullValue());
    assertThat("la dimension courante doit être égale à 0", d.width, equalTo(0));
    assertThat("la dimension courante doit être égale à 0", d.height, equalTo(0));
  }
  
  @Describe(signature = "StdSwellingModel()", type = POST_CONS, value = "la dimension minimale dot être égale à 0")
  @Test
  public void postStdSwellingModel2() {
    Dimension d = model.getMinDimension();
    assertThat("la dimension courante doit être non null", d, notNullValue());
    assertThat("la dimension courante doit être égale à 0", d.width, equalTo(0));
    assertThat("la dimension courante doit être égale à 0", d.height, equalTo(0));
  }  
  
  // ---------------------------------------------------------------------------
  
  @Describe(signature = "StdSwellingModel()", type = POST_CONS, value = "la dimension maximale dot être égale à 0")
  @Test
  public void postStdSwellingModel3() {
    Dimension d = model.getMaxDimension();
    assertThat("la dimension courante doit être non null", d, notNullValue());
    assertThat("la dimension courante doit être égale à 0", d.width, equalTo(0));
    assertThat("la dimension courante doit être égale à 0", d.height, equalTo(0));
  }
  
  // ---------------------------------------------------------------------------
  
  @Describe(signature = "StdSwellingModel()", type = POST_CONS, value = "les dimensions courante et minimale doivent être distinctes entre elles")
  @Test
  public void postStdSwellingModel4() {
    Dimension d = model.getDimension();
    Dimension min = model.getMinDimension();
    // Equal values are expected here (both 0 by 0), so only the identity check can show that the
    // two getters return separate objects.
    assertThat("la dimension courante et la dimension min doivent être distinctes", d, not(sameInstance(min)));
  }
  
  // ---------------------------------------------------------------------------
  
  @Describe(signature = "StdSwellingModel()", type = POST_CONS, value = "les dimensions courante et maximale doivent être distinctes entre elles")
  @Test
  public void postStdSwellingModel5() {
    Dimension d = model.getDimension();
    Dimension max = model.getMaxDimension();
    assertThat("la dimension courante et la dimension max doivent être distinctes", d, not(sameInstance(max)));
  }
  
  // ---------------------------------------------------------------------------
  
  @Describe(signature = "StdSwellingModel()", type = POST_CONS, value = "les dimensions minimale et maximale doivent être distinctes entre elles")
  @Test
  public void postStdSwellingModel6() {
    Dimension min = model.getMinDimension();
    Dimension max = model.getMaxDimension();
    assertThat("la dimension min et la dimension max doivent être distinctes", min, not(sameInstance(max)));
  }
  
  // ---------------------------------------------------------------------------
  
  @Describe(signature = "StdSwellingModel()", type = INV_CONS, value = "L'invariant doit être satisfait en sortie")
  @Test
  public void invStdSwellingModel1() {
    // A fresh model at 0 by 0 for all three meets the invariant with equality on every axis.
    inv(model);
  }
  
  // ---------------------------------------------------------------------------
  // getDimension
  //
  
  @Describe(signature = "Dimension getDimension()", type = BHV_REQ, value = "Doit retourner une instance équivalente mais pas identique à la dimension du modèle")
  @Test
  public void postGetDimension1() throws Exception {
    // Two calls must give equal but not identical objects, so each call hands out its own
    // Dimension.
    Dimension witness = model.getDimension();
    Dimension d = model.getDimension();
    assertThat("getDimension() doit dupliquer l'attribut", witness, not(sameInstance(d)));
    assertThat(witness, equalTo(d));
  }
  
  // ---------------------------------------------------------------------------
  // getMinDimension
  //
  
  @Describe(signature = "Dimension getMinDimension()", type = BHV_REQ, value = "Doit retourner une instance équivalente mais pas identique à la dimension minimale du modèle")
  @Test
  public void postGetMinDimension1() throws Exception {
    Dimension witness = model.getMinDimension();
    Dimension d = model.getMinDimension();
    assertThat("getMinDimension() doit dupliquer l'attribut", witness, not(sameInstance(d)));
    assertThat("getMinDimension() doit être consistante avec elle-même", witness, equalTo(d));
  }
  
  // ---------------------------------------------------------------------------
  // getMaxDimension
  //
  
  @Describe(signature = "Dimension getMaxDimension()", type = BHV_REQ, value = "Doit retourner une instance équivalente mais pas identique à la dimension du modèle")
  @Test
  public void postGetMaxDimension1() throws Exception {
    Dimension witness = model.getMaxDimension();
    Dimension d = model.getMaxDimension();
    assertThat("getMaxDimension() doit dupliquer l'attribut", witness, not(sameInstance(d)));
    assertThat("getMaxDimension() doit être consistante avec elle-même", witness, equalTo(d));
  }
  
  // ---------------------------------------------------------------------------
  // setBounds
  //
  
  @Describe(signature = "void setBounds(Dimension, Dimension)", type = ERR_REQ, value = "Ne doit pas générer d'erreur quand les arguments sont valides")
  @Test
  public void errSetBounds1() {
    // Passes if no exception is thrown; 100 by 100 to 200 by 200 is a valid pair with min below
    // max.
    model.setBounds(MINIMAL_DIM, MAXIMAL_DIM);
  }
  
  // ---------------------------------------------------------------------------

  @Describe(signature = "void setBounds(Dimension, Dimension)", type = PRE_CMD, value = "Doit lever une AE si le premier argument est null")
  @Test(expected = AssertionError.class)
  public void preSetBounds1() {
    // The null-argument cases each expect an AssertionError before any state changes can be
    // checked.
    model.setBounds(null, MAXIMAL_DIM);
  }

  // ---------------------------------------------------------------------------
  
  @Describe(signature = "void setBounds(Dimension, Dimension)", type = PRE_CMD, value = "Doit lever une AE si le second argument est null")
  @Test(expected = AssertionError.class)
  public void preSetBounds2() {
    model.setBounds(MINIMAL_DIM, null);
  }
  
  // ---------------------------------------------------------------------------
  
  @Describe(signature = "void setBounds(Dimension, Dimension)", type = PRE_CMD, value = "Doit lever une AE si min > max")
  @Test(expected = AssertionError.class)
  public void preSetBounds3() {
    // Arguments are swapped, so min is 200 by 200 and max is 100 by 100, which breaks min <= max.
    model.setBounds(MAXIMAL_DIM, MINIMAL_DIM);
  }
  
  // ---------------------------------------------------------------------------
  
  @Describe(signature = "void setBounds(Dimension, Dimension)", type = PRE_CMD, value = "Doit lever une AE si min.width est < 0")
  @Test(expected = AssertionError.class)
  public void preSetBounds4() {
    // The copy keeps MINIMAL_DIM at 100 by 100 for the other tests while this one sets a negative
    // width.
    Dimension d = new Dimension(MINIMAL_DIM);
    d.width = -1;
    model.setBounds(d, MAXIMAL_DIM);
  }
  
  // ---------------------------------------------------------------------------
  @Describe(signature = "void setBounds(Dimension, Dimension)", type = PRE_CMD, value = "Doit lever une AE si min.height est < 0")
  @Test(expected = AssertionError.class)
  public void preSetBounds5() {
    Dimension d = new Dimension(MINIMAL_DIM);
    d.height = -1;
    model.setBounds(d, MAXIMAL_DIM);
  }

  // ---------------------------------------------------------------------------

  @Describe(signature = "void setBounds(Dimension, Dimension)", type = PRE_CMD, value = "Doit lever une AE si max.width est < 0")
  @Test(expected = AssertionError.class)
  public void preSetBounds6() {
    Dimension d = new Dimension(MAXIMAL_DIM);
    d.width = -1;
    model.setBounds(MINIMAL_DIM, d);
  }
  
  // ---------------------------------------------------------------------------

  @Describe(signature = "void setBounds(Dimension, Dimension)", type = PRE_CMD, value = "Doit lever une AE si max.height est < 0")
  @Test(expected = AssertionError.class)
  public void preSetBounds7() {
    Dimension d = new Dimension(MAXIMAL_DIM);
    d.height = -1;
    model.setBounds(MINIMAL_DIM, d);
  }
  
  // ---------------------------------------------------------------------------
  
  @Describe(signature = "void setBounds(Dimension, Dimension)", type = POST_CMD, value = "getMinDimension().equals(min) et getMaxDimension().equals(max)")
  @Test
  public void postSetBounds1() {
    model.setBounds(MINIMAL_DIM, MAXIMAL_DIM);
    
    // Compared with equalTo rather than sameInstance, so the model may store its own copies of the
    // arguments.
    assertThat("getMinDimension() doit être equals à min", model.getMinDimension(), equalTo(MINIMAL_DIM));
    assertThat("getMaxDimension() doit être equals à max", model.getMaxDimension(), equalTo(MAXIMAL_DIM));
  }
  
  // ---------------------------------------------------------------------------
  
  @Describe(signature = "void setBounds(Dimension, Dimension)", type = POST_CMD, value = "getDimension() doit être borné inférieurement par getMinDimension()")
  @Test
  public void postSetBounds2() {
    model.setBounds(MINIMAL_DIM, MAXIMAL_DIM);
    
    // A fresh model has current 0 by 0, which is below the new minimum of 100 by 100; the test
    // expects setBounds to raise it to exactly 100 by 100.
    assertThat("getDimension() doit être borné inférieurement par getMinDimension()", model.getDimension(), equalTo(model.getMinDimension()));
  }
  
  // ---------------------------------------------------------------------------
  
  @Describe(signature = "void setBounds(Dimension, Dimension)", type = POST_CMD, value = "getDimension() doit être borné supérieurement par getMaxDimension()")
  @Test
  public void postSetBounds3() {
    // doubleMax is 400 by 400, which gives scale(4) room to grow the current size beyond the later
    // maximum of 200 by 200.
    Dimension doubleMax = new Dimension(MAXIMAL_DIM.width * 2,
                                        MAXIMAL_DIM.height * 2);
    model.setBounds(MINIMAL_DIM, doubleMax);
    // After the first setBounds, the current size is at the 100 by 100 minimum, so the scale
    // starts from there.
    model.scale(4);
    // Shrinking the maximum back to 200 by 200 must bring any larger current size down to it,
    // which the next assertion checks.
    model.setBounds(MINIMAL_DIM, MAXIMAL_DIM);
    
    assertThat("getDimension() doit être borné supérieurement par getMaxDimension()", model.getDimension(), equalTo(model.getMaxDimension()));
  }
  
  // ---------------------------------------------------------------------------
  
  @Describe(signature = "void setBounds(Dimension, Dimension)", type = INV_CMD, value = "L'invariant doit être satisfait en sortie")
  @Test
  public void invSetBounds1() {
    model.setBounds(MINIMAL_DIM, MAXIMAL_DIM);
    
    inv(model);
  }
  
  // ---------------------------------------------------------------------------
  // scale
  //
  
  @Describe(signature = "void scale(double)", type = ERR_REQ, value = "Ne doit pas générer d'erreur quand l'argument est valide", depends= "void setBounds(Dimension, Dimension)")
  @Test
  public void errScale1() {
    model.setBounds(MINIMAL_DIM, MAXIMAL_DIM);
    // The bounds are set first so the scale has a non-zero range to work in; a fresh model has
    // every bound at 0.
    model.scale(FACTOR);
  }
  
  // ---------------------------------------------------------------------------
  
  @Describe(signature = "void scale(double)", type = PRE_REQ, value = "Doit lever une AE si l'argument est < -1")
  @Test(expected = AssertionError.class)
  public void preScale1() {
    // The stated precondition rejects factors below -1; -2 is the case tested, and -1 is used as
    // valid in postScale2.
    model.scale(-2);
  }
  
  // ---------------------------------------------------------------------------
  
  @Describe(signature = "void scale(double)", type = POST_CMD, value = "Le modèle ne peut croître au delà de getMaxDimension()", depends = "void setBounds(Dimension, Dimension)")
  @Test
  public void postScale1() {
    model.setBounds(MINIMAL_DIM, MAXIMAL_DIM);
    // The factor is 2.0, applied from the 100 by 100 minimum; the result is expected to stop at
    // the 200 by 200 maximum.
    model.scale(FACTOR * 4);
    
    assertThat("le modèle ne peut croître au delà de getMaxDimension()", model.getDimension(), equalTo(MAXIMAL_DIM));
  }
  
  // ---------------------------------------------------------------------------
  
  @Describe(signature = "void scale(double)", type = POST_CMD, value = "Le modèle ne peut décroître en deça de getMinDimension()", depends = "void setBounds(Dimension, Dimension)")
  @Test
  public void postScale2() {
    model.setBounds(MINIMAL_DIM, MAXIMAL_DIM);
    // -1 is the lowest allowed factor; the result is expected to stop at the 100 by 100 minimum.
    model.scale(-1);
    
    assertThat("le modèle ne peut décroître en-deçà de getMinDimension()", model.getDimension(), equalTo(MINIMAL_DIM));
  }
  
  // ---------------------------------------------------------------------------
  
  @Describe(signature = "void scale(double)", type = POST_CMD, value = "getMinDimension() ne doit pas changer", depends = "void setBounds(Dimension, Dimension)")
  @Test
  public void postScale3() {
    model.setBounds(MINIMAL_DIM, MAXIMAL_DIM);
    
    Dimension d = model.getMinDimension();
    // Scaling by 1 from the minimum must leave both bounds as they were; only the current size may
    // change.
    model.scale(1);
    
    assertThat(model.getMinDimension(), equalTo(d));
  }
  
  // ---------------------------------------------------------------------------
  
  @Describe(signature = "void scale(double)", type = POST_CMD, value = "getMaxDimension() ne doit pas changer", depends = "void setBounds(Dimension, Dimension)")
  @Test
  public void postScale4() {
    model.setBounds(MINIMAL_DIM, MAXIMAL_DIM);
    Dimension d = model.getMaxDimension();
    model.scale(1);
    assertThat(model.getMaxDimension(), equalTo(d));
  }
  
  // ---------------------------------------------------------------------------
  
  @Describe(signature = "void scale(double)", type = INV_CMD, value = "L'invariant doit être satisfait en sortie", depends = "void setBounds(Dimension, Dimension)")
  @Test
  public void invScale1() {
    // The invariant is checked after a scale of 0.5 from the 100 by 100 starting size, inside the
    // 100 to 200 range.
    model.setBounds(MINIMAL_DIM, MAXIMAL_DIM);
    
    model.scale(FACTOR);
    inv(model);
  }
  
  // ---------------------------------------------------------------------------
  // Invariant de classe
  
  private void inv(final StdSwellingModel m) {
    // Each getter is called once, so the checks below all compare the same snapshot of the model.
    Dimension d = m.getDimension();
    Dimension min = m.getMinDimension();
    Dimension max = m.getMaxDimension();
    
    // The null checks come first so that the width and height reads below cannot fail with a
    // NullPointerException instead of a clear assertion message.
    assertThat("la dimension courante doit être non null", d, notNullValue());
    assertThat("la dimension minimale doit être non null", min, notNullValue());
    assertThat("la dimension maximale doit être non null", max, notNullValue());
    // getWidth and getHeight return doubles, so the comparisons use Double matchers instead of the
    // int fields.
    assertThat("la largeur courante doit être >= largeur minimale", d.getWidth(), greaterThanOrEqualTo(min.getWidth()));
    assertThat("la hauteur courante doit être >= hauteur minimale", d.getHeight(), greaterThanOrEqualTo(min.getHeight()));
    // Here not(greaterThan(...)) expresses the upper bound current <= max.
    assertThat("la largeur courante doit être <= largeur maximale", d.getWidth(), not(greaterThan(max.getWidth())));
    assertThat("la hauteur courante doit être <= hauteur maximale", d.getHeight(), not(greaterThan(max.getHeight())));
  }
  
  // ---------------------------------------------------------------------------
  
}
