package com.amazon.vikreta.mobilehome.home;

/**
 * Represents the data for {@link HomeViewModel}
 */
public class HomeStateData {
}
