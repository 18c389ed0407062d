/*
 * Shows a health dashboard as a RecyclerView of statistic charts: a loading item followed by one
 * chart for each metric that FeatureManager enables. chartItems and the four per-metric value
 * lists belong to this fragment and are shared by reference. onViewCreated hands chartItems to the
 * adapter, and buildCharts then fills it with random placeholder values. The presenter, attached
 * last, reports real statistics to onStatisticsLoaded, which refills the same value lists and
 * turns highlighting off. Chart and details clicks open detail fragments through LevelUtil.
 */
package com.privalio.health.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.privalio.activity.DashboardActivity
import com.privalio.analytics.Analytics
import com.privalio.base.BaseFragment
import com.privalio.binding.HealthStatisticDashboardBinding
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.Statistic
import com.privalio.dashboard.callbacks.StatisticsCallback
import com.privalio.dashboard.callbacks.WeeklyReportListener
import com.privalio.features.FeatureManager
import com.privalio.level.LevelUtil
import com.privalio.state.StatisticMetric
import com.privalio.statistics.adapter.StatisticsAdapter
import com.privalio.statistics.model.StatisticDashboardModel
import com.privalio.statistics.model.StatisticDashboardState
import com.privalio.statistics.presenter.StatisticDashboardPresenter
import com.stella.stella.R
import org.joda.time.DateTime

class HealthDashboardFragment : BaseFragment<Any>(), StatisticsCallback, WeeklyReportListener {

    private var presenter: StatisticDashboardPresenter? = null
    private var adapter: StatisticsAdapter? = null
    private var bike: Bike? = null
    private var binding: HealthStatisticDashboardBinding? = null
    /**
     * This is fixed when the fragment is constructed, e.g. 28 for a February in a non-leap year,
     * and sets how many placeholder values each chart gets.
     */
    private val daysInMonth = DateTime.now().dayOfMonth().maximumValue

    /**
     * StatisticsAdapter receives this list by reference, so buildCharts must change this instance
     * rather than replace it.
     */
    private val chartItems = arrayListOf<StatisticDashboardState>()
    private val statistics = arrayListOf<Statistic>()

    /**
     * Each list is passed to its chart model in addChart and later cleared and refilled in
     * onStatisticsLoaded.
     */
    private val caloriesValues = arrayListOf<Int>()
    private val speedValues = arrayListOf<Int>()
    private val distanceValues = arrayListOf<Int>()
    private val co2Values = arrayListOf<Int>()

    companion object Factory {
        fun create(): HealthDashboardFragment {
            return HealthDashboardFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = HealthStatisticDashboardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
    }


    /**
     * A loading item comes first, then one loaded chart per enabled feature in the order calories,
     * speed, distance, CO2. chartItems is cleared first, so each call rebuilds the list.
     */
    private fun buildCharts() {
        chartItems.clear()
        val loadingItem = (StatisticDashboardState.Companion as StatisticDashboardState.Companion).createLoading()
        chartItems.add(loadingItem)

        // If FeatureManager.getInstance() or switchFeature is null, only the loading item is added.
        FeatureManager.getInstance()?.switchFeature?.let { switchFeature ->
            addChart(
                    summaryVisible = switchFeature.calories,
                    metric = StatisticMetric.CALORIES,
                    titleResId = R.string.calories,
                    values = caloriesValues,
                    maxValue = 1000,
            )

            addChart(
                    summaryVisible = switchFeature.speed,
                    metric = StatisticMetric.SPEED,
                    titleResId = R.string.speed_health_dashboard,
                    values = speedValues,
                    maxValue = 100,
            )

            addChart(
                    summaryVisible = switchFeature.distance,
                    metric = StatisticMetric.DISTANCE,
                    titleResId = R.string.distance_health_dashboard,
                    values = distanceValues,
                    maxValue = 1200,
            )

            addChart(
                    summaryVisible = switchFeature.co2,
                    metric = StatisticMetric.CO2,
                    titleResId = R.string.co2_saved_health_dashboard,
                    values = co2Values,
                    maxValue = 800,
            )
        }
    }

    // Random placeholder values, one per day of the month; replaced once statistics are loaded
    private fun fillDailyValues(values: ArrayList<Int>, minValue: Int, maxValue: Int) {
        // Clearing first stops repeated builds from stacking values; e.g. a 30-day month with
        // maxValue 100 yields 30 values, each from 1 to 100 inclusive.
        values.clear()
        repeat(daysInMonth) {
            values.add((minValue..maxValue).random())
        }
    }

    private fun addChart(summaryVisible: Boolean, metric: StatisticMetric, titleResId: Int, values: ArrayList<Int>, maxValue: Int) {
        // A disabled metric adds no chart, and its value list is left untouched.
        if (summaryVisible == false) return

        fillDailyValues(values, 1, maxValue)

        val title = getString(titleResId)
        val chartItem = (StatisticDashboardState.Companion as StatisticDashboardState.Companion).createLoaded(
                StatisticDashboardModel(
                        title,
                        values,
                        metric
                )
        )
        chartItems.add(chartItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logScreenView("health.dashboard")
        (activity as DashboardActivity).onProgressChanged(false)
        checkTroubleshooting()

        presenter = StatisticDashboardPresenter()
        bike = presenter?.bike

        // Without a bike from the presenter no adapter is created, so the RecyclerView gets a null
        // adapter while chartItems is still filled.
        bike?.let {
            adapter = StatisticsAdapter(chartItems, this, statistics, it)
        }

        binding?.let { binding ->
            binding.setStatistics(this)
            binding.recyclerView.let {
                it.setHasFixedSize(true)
                it.layoutManager = LinearLayoutManager(it.context)
                it.adapter = adapter
                // The adapter receives chartItems before buildCharts fills it. Highlighting and
                // notifyDataSetChanged() come after the fill.
                buildCharts()
                adapter?.setHighlighted(true)
                adapter?.notifyDataSetChanged()
            }
        }


        // Attaching comes after the adapter and chartItems are set up, so statistics reported back
        // through onStatisticsLoaded find them in place.
        presenter?.attach(this)
    }

    override fun onStatisticClick(title: String) {

        // The clicked chart's title is handed to the details fragment.
        LevelUtil.navigateToFragment(
                requireActivity(),
                (StatisticDetailsFragment.Companion as StatisticDetailsFragment.Companion).newInstance(title),
                "com.privalio.StatisticChartFragment",
        )
    }

    override fun onDetailsClick() {
        LevelUtil.navigateToFragment(
                requireActivity(),
                WeeklyReportFragment.Companion.create(),
                "com.privalio.StatisticWeekReportFragment",
        )
    }

    override fun onError(throwable: Throwable) {
        // Errors are only printed, and the charts keep their current values.
        throwable.printStackTrace()
    }

    override fun onStatisticsLoaded(loadedStatistics: List<Statistic>) {
        // The value lists get one entry per statistic, in the order loaded, so their length
        // follows the loaded data rather than daysInMonth; e.g. three statistics give three values
        // per metric.
        statistics.clear()

        caloriesValues.clear()
        speedValues.clear()
        distanceValues.clear()
        co2Values.clear()

        // statistics is the list given to the adapter, so it is refilled in place instead of being
        // replaced.
        statistics.addAll(loadedStatistics)

        for (statistic in loadedStatistics) {
            caloriesValues.add(statistic.calories)
            speedValues.add(statistic.averageSpeed)
            distanceValues.add(statistic.distance)
            co2Values.add(statistic.co2)
        }

        // This turns off the highlighting that was set while placeholders were shown, then redraws
        // every row.
        adapter?.setHighlighted(false)
        adapter?.notifyDataSetChanged()
    }

}
