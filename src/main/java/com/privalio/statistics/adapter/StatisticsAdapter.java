/*
 * Shows dashboard rows in a RecyclerView, where each StatisticDashboardState's mode picks the row
 * kind. onCreateViewHolder builds a weekly report holder with the bike card layout for view type
 * 1, and a chart holder for any other type. onBindViewHolder binds charts for mode 2 and sets
 * loading on weekly holders, giving both the shared listener. The highlighted flag from
 * setHighlighted goes to whichever holder is bound.
 */
package com.privalio.statistics.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.BikeNameCardBinding;
import com.privalio.binding.HealthDashboardItemBinding;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Statistic;
import com.privalio.dashboard.callbacks.WeeklyReportListener;
import com.privalio.statistics.model.StatisticDashboardModel;
import com.privalio.statistics.model.StatisticDashboardState;
import com.privalio.dashboard.viewholders.StatisticChartViewHolder;
import com.privalio.dashboard.viewholders.WeeklyReportViewHolder;

import java.util.ArrayList;

public final class StatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, so changes the caller makes to this list show up on the next count or
     * bind.
     */
    private final ArrayList<StatisticDashboardState> statistics;
    private final WeeklyReportListener listener;
    /**
     * Defaults to false; setHighlighted does not notify the adapter, so rows already bound keep
     * the old value until they are bound again.
     */
    private boolean highlighted;
    private final ArrayList<Statistic> actualStats;
    private final Bike bike;

    public StatisticsAdapter(ArrayList<StatisticDashboardState> mStatistics, WeeklyReportListener mListener, ArrayList<Statistic> mActualStats, Bike mBike) {

        this.statistics = mStatistics;
        this.listener = mListener;
        this.actualStats = mActualStats;
        this.bike = mBike;
    }

    public final void setHighlighted(boolean newHighlighted) {
        this.highlighted = newHighlighted;
    }

    @Override
    public int getItemCount() {
        return this.statistics.size();
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        // The mode doubles as the view type handed to onCreateViewHolder.
        return this.statistics.get(position).getMode();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (!this.statistics.isEmpty()) {

            StatisticDashboardState statistic = this.statistics.get(position);
            StatisticDashboardModel model;
            // For example, mode 2 gets a chart holder and binds the model; mode 1 gets a weekly
            // holder and sets loading; mode 3 gets a chart holder but matches neither branch, so
            // it stays unbound.
            if (statistic.getMode() == 2 && viewHolder instanceof StatisticChartViewHolder) {
                // A null model leaves the chart row unbound, listener included.
                if ((model = statistic.getModel()) != null) {
                    ((StatisticChartViewHolder) viewHolder).bind(model, this.actualStats, this.highlighted);
                    ((StatisticChartViewHolder) viewHolder).setListener(this.listener);
                }
            } else if (viewHolder instanceof WeeklyReportViewHolder) {
                ((WeeklyReportViewHolder) viewHolder).setLoading(this.highlighted);
                ((WeeklyReportViewHolder) viewHolder).setListener(this.listener);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than 1 falls through to the chart layout.
        if (viewType == 1) {
            BikeNameCardBinding layoutBinding = BikeNameCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // The bike is handed to each weekly report holder when it is created.
            holder = new WeeklyReportViewHolder(layoutBinding, this.bike);
        } else {
            HealthDashboardItemBinding layoutBinding = HealthDashboardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new StatisticChartViewHolder(layoutBinding);
        }

        return holder;
    }

}
