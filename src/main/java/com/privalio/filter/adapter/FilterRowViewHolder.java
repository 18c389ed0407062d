/*
 * Binds one filter-list row to a MapFilter model and reports toggles to a FilterRowActions
 * listener. The constructor makes this holder the row's callbacks, bindFilterRow supplies the
 * model and setListener supplies the receiver. onCheckedChanged flips the model's selection from
 * the tapped checkbox. onDateChanged updates the selection and a today-or-date label, for ROUTE
 * rows only. The model object is changed in place, so whoever bound it sees the new selection.
 */
package com.privalio.filter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.ExtensionsKt;
import com.privalio.binding.LayoutItemLocationHistoryFilterMenuBinding;
import com.privalio.history.filter.FilterType;
import com.privalio.map.model.MapFilter;
import com.privalio.filter.view.FilterRowActions;
import com.privalio.filter.view.FilterRowCallbacks;
import com.privalio.helpers.AppHelper;
import com.stella.stella.R;

import java.util.Date;

public final class FilterRowViewHolder extends RecyclerView.ViewHolder implements FilterRowCallbacks {
   private LayoutItemLocationHistoryFilterMenuBinding binding;
   private FilterRowActions listener;
   /**
    * Null until bindFilterRow runs; until then, toggles change no selection.
    */
   private MapFilter filterRow;

   public FilterRowViewHolder(LayoutItemLocationHistoryFilterMenuBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      LayoutItemLocationHistoryFilterMenuBinding currentBinding = this.binding;
      if (currentBinding != null) {
         currentBinding.setLocationHistory(this);
      }

   }

   /**
    * The label reads the today string when ExtensionsKt.isNotBeforeToday holds for the date.
    * Otherwise it shows the date formatted by AppHelper with date_pattern. Without a binding,
    * root, context or label, nothing is set.
    */
   private final void updateDateText(Date date) {
      LayoutItemLocationHistoryFilterMenuBinding currentBinding = this.binding;
      if (currentBinding != null) {
         View root = currentBinding.getRoot();
         if (root != null) {
            Context context = root.getContext();
            if (context != null) {
               LayoutItemLocationHistoryFilterMenuBinding labelBinding = this.binding;
               TextView labelView;
               if (labelBinding != null) {
                  labelView = labelBinding.labelText;
               } else {
                  labelView = null;
               }

               if (labelView != null) {
                  String text;
                  if (ExtensionsKt.isNotBeforeToday(date)) {
                     text = context.getString(R.string.today);
                  } else {
                     AppHelper helper = AppHelper.INSTANCE;
                     text = helper.formatDate(context, R.string.date_pattern, date);
                  }

                  labelView.setText(text);
               }
            }
         }
      }

   }

   /**
    * The checkbox's own toggle is overridden: the box is set to the opposite of the model's
    * selection, and that value is copied back into the model. For example, a selected model leads
    * to an unchecked box and then an unselected model. view must be an AppCompatCheckBox, or the
    * cast throws.
    */
   @Override
   public void onCheckedChanged(View view) {
      if (this.binding != null) {
         MapFilter currentRow = this.filterRow;
         if (currentRow != null) {
            CheckBox checkBox = (AppCompatCheckBox) view;
            checkBox.setChecked(!currentRow.isSelected());
            currentRow.setSelected(checkBox.isChecked());
         }
      }

      // Ticking the trips row opens its day; any other toggle only checks the selection's limit.
      // The listener is told even when no row or binding is present.
      FilterRowActions currentListener = this.listener;
      if (currentListener != null) {
         MapFilter row = this.filterRow;
         if (row != null && row.getFilterType() == FilterType.ROUTE && row.isSelected()) {
            currentListener.onRowOpened();
         } else {
            currentListener.onRowClosed();
         }
      }

   }

   @Override
   public void onRowDismissed() {
      FilterRowActions currentListener = this.listener;
      if (currentListener != null) {
         currentListener.onRowClosed();
      }

   }

   /**
    * filterRow must not be null once a binding exists. A row whose checkbox text is null leaves
    * the checkbox's check state and text untouched. The text is looked up by AppHelper with the
    * checkbox's context.
    */
   public final void bindFilterRow(MapFilter filterRow) {
      this.filterRow = filterRow;
      LayoutItemLocationHistoryFilterMenuBinding currentBinding = this.binding;
      if (currentBinding != null) {
         currentBinding.setLocationFilter(filterRow);
         String checkBoxText = filterRow.getCheckBoxText();
         if (checkBoxText != null) {
            currentBinding.filterMenuCheckBox.setChecked(filterRow.isSelected());
            CheckBox checkBox = currentBinding.filterMenuCheckBox;
            AppHelper helper = AppHelper.INSTANCE;
            Context context = checkBox.getContext();
            checkBox.setText(helper.getLocalizedString(checkBoxText, context));
         }
      }

   }

   /**
    * Only ROUTE rows react: the selection is taken from the selected flag and the label is
    * updated. Other rows and unbound holders ignore the call.
    */
   public final void onDateChanged(Date date, boolean selected) {
      MapFilter currentRow = this.filterRow;
      FilterType filterType;
      if (currentRow != null) {
         filterType = currentRow.getFilterType();
      } else {
         filterType = null;
      }

      if (filterType == FilterType.ROUTE) {
         MapFilter routeRow = this.filterRow;
         if (routeRow != null) {
            routeRow.setSelected(selected);
         }

         this.updateDateText(date);
      }

   }

   public final void setListener(FilterRowActions listener) {
      this.listener = listener;
   }
}
