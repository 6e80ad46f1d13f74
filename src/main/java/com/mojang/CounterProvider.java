/*
 * Plain class with a constant getter and a clearState method that has no body.
 */
package com.mojang;

public class CounterProvider {
  public void clearState() {
  }

  public int getIntEightyOne() {
    return 81;
  }
}
