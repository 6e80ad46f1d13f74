/*
 * Plain class whose getters return fixed constants; reset and release have no body and change
 * nothing.
 */
package com.mojang;

public class ValueProvider {
  public int getIntFiftyEight() {
    return 58;
  }

  public int getIntNinetyTwo() {
    return 92;
  }

  public boolean isEnabled() {
    return true;
  }

  public long getLongValue() {
    return 92694;
  }

  public String getLabel() {
    return "LCP0";
  }

  public int getIntSeventyThree() {
    return 73;
  }

  public float getFloatRatio() {
    return 0.46431404F;
  }

  public void reset() {
  }

  public float getFloatScale() {
    return 0.053643405F;
  }

  public void release() {
  }
}
