/*
 * Plain class of getters that each return one fixed constant value.
 */
package com.mojang;

public class FlagProvider {
  public float getFloatWeight() {
    return 0.71015716F;
  }

  public String getName() {
    return "Azfs";
  }

  public boolean isDisabled() {
    return false;
  }

  public int getIntSixtyFive() {
    return 65;
  }

  public boolean isActive() {
    return true;
  }

  public int getIntSeventy() {
    return 70;
  }
}
