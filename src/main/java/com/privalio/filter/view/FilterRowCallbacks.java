/*
 * The row callbacks that FilterRowViewHolder implements and hands to its binding; the view passed
 * in must be the row's checkbox.
 */
package com.privalio.filter.view;

import android.view.View;

public interface FilterRowCallbacks {
   void onCheckedChanged(View view);

   void onRowDismissed();
}
