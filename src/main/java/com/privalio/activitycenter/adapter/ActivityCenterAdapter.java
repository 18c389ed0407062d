/*
 * Shows activity-center entries in a RecyclerView whose rows can be swiped open. Each row is
 * inflated from a data-bound layout, bound to one ActivityItemState from the backing list, given
 * the shared action listener, and then registered with a swipe manager that tracks open rows by
 * position. Every swipe interface method forwards to that one manager. Removing an entry closes
 * all open rows before the list and the view are updated.
 */
package com.privalio.activitycenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.ActivityCenterItemBinding;
import com.privalio.activitycenter.adapter2.ActivityItemViewHolder;
import com.privalio.activitycenter.listener.ActivityActionListener;
import com.privalio.ui.activitycenter.model.ActivityItemState;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;
import com.stella.stella.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class ActivityCenterAdapter extends RecyclerView.Adapter<ActivityItemViewHolder> implements SwipeAdapterInterface, SwipeItemMangerInterface {

   private final ActivityActionListener listener;
   private final Context context;
   /**
    * Backing list. getItems returns this same instance, so edits made through it change what is
    * shown without any notify call.
    */
   private ArrayList<ActivityItemState> items;

   @NotNull
   public final ArrayList<ActivityItemState> getItems() {
      return items;
   }

   /**
    * Created in the constructor with this adapter and used for every swipe operation. Its open-row
    * queries take adapter positions.
    */
   private SwipeItemRecyclerMangerImpl swipeItemManager;

   public ActivityCenterAdapter(@NotNull ActivityActionListener mListener, @NotNull Context context) {
      this.listener = mListener;
      this.context = context;
      this.items = new ArrayList<>();
      this.swipeItemManager = new SwipeItemRecyclerMangerImpl(this);
   }

   private final void closeOpenItems() {
      SwipeItemRecyclerMangerImpl manager = this.swipeItemManager;
      manager.closeAllItems();
   }

   /**
    * Open rows are closed first, so no position the swipe manager holds as open refers to a row
    * that shifts after the removal. A position outside 0..size-1 makes ArrayList.remove throw
    * before any notify call runs.
    */
   public final void removeItem(int position) {
      this.closeOpenItems();
      this.items.remove(position);
      this.notifyItemRemoved(position);
      this.notifyDataSetChanged();
   }

   @Override
   public void onBindViewHolder(@NotNull ActivityItemViewHolder viewHolder, int position) {
      Object item = this.items.get(position);
      viewHolder.bind((ActivityItemState) item);
      viewHolder.setActionListener(this.listener);
      // Done on every bind, because a recycled row view may now stand for a different position.
      this.swipeItemManager.bindView(viewHolder.itemView, position);
   }

   @NotNull
   @Override
   public ActivityItemViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView adds the row view to the parent itself.
      ActivityCenterItemBinding binding = ActivityCenterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new ActivityItemViewHolder(binding, this.context);
   }

   @Override
   public int getSwipeLayoutResourceId(int position) {
      // Every row uses the same swipe layout id, whatever its position.
      return R.id.activityCenterSwipeLayout;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   // The swipe manager's own operations, as the swipe library asks of its adapters.
   @Override public void openItem(int position) { swipeItemManager.openItem(position); }
   @Override public void closeItem(int position) { swipeItemManager.closeItem(position); }
   @Override public void closeAllExcept(SwipeLayout layout) { swipeItemManager.closeAllExcept(layout); }
   @Override public void closeAllItems() { swipeItemManager.closeAllItems(); }
   @Override public java.util.List<Integer> getOpenItems() { return swipeItemManager.getOpenItems(); }
   @Override public java.util.List<SwipeLayout> getOpenLayouts() { return swipeItemManager.getOpenLayouts(); }
   @Override public void removeShownLayouts(SwipeLayout layout) { swipeItemManager.removeShownLayouts(layout); }
   @Override public boolean isOpen(int position) { return swipeItemManager.isOpen(position); }
   @Override public Attributes.Mode getMode() { return swipeItemManager.getMode(); }
   @Override public void setMode(Attributes.Mode mode) { swipeItemManager.setMode(mode); }
}
