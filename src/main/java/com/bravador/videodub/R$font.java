/*
 * Holds one compile-time constant naming the program's font resource ID.
 */
package com.bravador.videodub;

public final class R$font {
  public static final int roboto_medium_numbers = 0x7f090000;

  private R$font() {}
}
