package serie07;

import static org.hamcrest.Matchers.equalTo;
import static org.junit.Assert.assertThat;

import java.awt.Dimension;

import org.junit.Test;

/**
 * Checks the size that scale gives, axis by axis, where the contract tests only check the bounds.
 */
public class StdSwellingModelScaleTest {
  @Test
  public void scaleMultipliesByOnePlusFactorWithinOwnBounds() {
    StdSwellingModel m = new StdSwellingModel();
    Dimension min = new Dimension(100, 50);
    m.setBounds(min, new Dimension(300, 400));
    // The model keeps its own bounds: this change must not reach it.
    min.width = 0;
    // setBounds raised 0 by 0 to min, so scaling by 1.5 gives 150 by 75.
    m.scale(0.5);
    assertThat(m.getDimension(), equalTo(new Dimension(150, 75)));
    // Only the width goes over its bound.
    m.scale(3);
    assertThat(m.getDimension(), equalTo(new Dimension(300, 300)));
    // A zero size goes back to min, whose width stayed 100.
    m.scale(-1);
    assertThat(m.getDimension(), equalTo(new Dimension(100, 50)));
  }
}
