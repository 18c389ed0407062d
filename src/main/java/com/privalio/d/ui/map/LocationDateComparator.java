/*
 * Sorts Location values by descending date for sortedWith callers.
 */
package com.privalio.d.ui.map;

import com.privalio.ctkit.sdk.data.Location;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders locations by date, newest first.
public final class LocationDateComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      // Passing second before first reverses compareValues, so a null date sorts after any real
      // date.
      return ComparisonsKt.compareValues(((Location)second).getDate(), ((Location)first).getDate());
   }
}
