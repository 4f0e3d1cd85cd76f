package serie07;

import java.awt.Dimension;

/**
 * A shape that swells and shrinks by a factor, held between a minimum and a maximum dimension.
 */
public class StdSwellingModel {
  private final Dimension dimension = new Dimension();
  private final Dimension min = new Dimension();
  private final Dimension max = new Dimension();

  /**
   * These return copies, so callers cannot change the model's state through them.
   */
  public Dimension getDimension() {
    return new Dimension(dimension);
  }

  public Dimension getMinDimension() {
    return new Dimension(min);
  }

  public Dimension getMaxDimension() {
    return new Dimension(max);
  }

  /**
   * Sets the bounds to copies of min and max, and brings the current dimension within them.
   */
  public void setBounds(Dimension min, Dimension max) {
    assert min != null && max != null : "bounds must not be null";
    assert min.width >= 0 && min.height >= 0 : "min must be >= 0";
    assert max.width >= 0 && max.height >= 0 : "max must be >= 0";
    assert min.width <= max.width && min.height <= max.height : "min must not be above max";
    this.min.setSize(min);
    this.max.setSize(max);
    // Brings the current size within the new bounds; the initial 0 by 0 is raised to min here.
    resize(dimension.width, dimension.height);
  }

  /**
   * Multiplies the current width and height by 1 + factor, held within the bounds.
   */
  public void scale(double factor) {
    assert factor >= -1 : "factor must be >= -1";
    resize(dimension.width * (1 + factor), dimension.height * (1 + factor));
  }

  private void resize(double width, double height) {
    dimension.width = bound(width, min.width, max.width);
    dimension.height = bound(height, min.height, max.height);
  }

  private static int bound(double size, int low, int high) {
    // Clamps before rounding; since the bounds are ints, the rounded size stays within them. A
    // factor of -1 gives 0, which is raised to low.
    return (int) Math.round(Math.min(Math.max(size, low), high));
  }
}
