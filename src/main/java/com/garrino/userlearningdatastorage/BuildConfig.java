package com.garrino.userlearningdatastorage;

/**
 * Build constants of the user learning data storage module. SECTION_ID_COLUMN is read inside a
 * Room query, so it has to be a compile-time constant.
 */
public final class BuildConfig {
  public static final String SECTION_ID_COLUMN = "id";
}
