/*
 * Builds a scrollable list of weeks for the weekly report, running from the week containing a
 * start date up to the last full week before the current one. onViewCreated reads the start and
 * selected dates from the arguments, buildWeekList fills weekPickers and creates the adapter with
 * a range label, and then the list gets its layout manager and is scrolled to the selected week.
 * Choosing a week stores its time in DashboardActivity.newestNotificationDate, hands the date to a
 * WeeklyReportFragment found in the activity's fragment manager and pops the back stack. The same
 * static field is reset to null when the view is created and when it is destroyed.
 */
package com.privalio.health.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.privalio.activity.DashboardActivity
import com.privalio.base.BackHandler
import com.privalio.base.BaseFragment
import com.privalio.binding.FragmentWeekPickerBinding
import com.privalio.statistics.adapter.WeekDataAdapter
import com.privalio.dashboard.callbacks.PlaceholderListener
import com.privalio.dashboard.callbacks.WeekSelectListener
import com.privalio.statistics.model.WeekPickerModel
import com.privalio.helpers.AppHelper
import com.privalio.level.LevelUtil
import com.stella.stella.R
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import java.util.ArrayList
import java.util.Date

class WeekPickerFragment : BaseFragment<Any>(), PlaceholderListener, WeekSelectListener, BackHandler {
    private var binding: FragmentWeekPickerBinding? = null

    private var adapter: WeekDataAdapter? = null
    /**
     * Appended to by buildWeekList in chronological order, one entry per week, and then replaced
     * with a copy that has duplicates removed.
     */
    private var weekPickers: ArrayList<WeekPickerModel> = ArrayList()
    private var rangeLabel: String? = null
    private var startDate: Date = Date()
    private var selectedDate: Date = Date()
    private var startLabel: String? = null
    private var endLabel: String? = null

    /**
     * Writes the shared fields startLabel and endLabel, which buildWeekList reads right after each
     * call; the end is six days on, so a Monday the 4th gives a Sunday the 10th.
     */
    private fun updateRangeLabels(start: DateTime) {
        val startDateObject = start.toDate()
        startLabel = AppHelper.formatDate(requireContext(), R.string.date_pattern_weekly_report, startDateObject)
        val endDateObject = start.plusDays(6).toDate()
        endLabel = AppHelper.formatDate(requireContext(), R.string.date_pattern_weekly_report, endDateObject)
    }

    private fun scrollToSelectedWeek() {
        val recyclerView = binding?.weekList ?: return
        // Matches on week-of-weekyear and year rather than on the exact instant, so a Wednesday
        // selectedDate finds that week's Monday entry. When nothing matches, the list scrolls to
        // its last entry.
        val selectedWeek = weekPickers.firstOrNull { pickerEntry ->
            DateTime(pickerEntry.date).weekOfWeekyear().get() == DateTime(selectedDate).weekOfWeekyear()
                .get() && DateTime(pickerEntry.date).year() == DateTime(selectedDate).year()
        }
        recyclerView.scrollToPosition(if (selectedWeek != null) weekPickers.indexOf(selectedWeek) else weekPickers.size - 1)
    }

    private fun buildWeekList() {
        // Entries start on the Monday at 00:00 of the week that contains startDate.
        val firstDayOfStartingWeek = DateTime(startDate).withDayOfWeek(DateTimeConstants.MONDAY).withTime(
            0,0,0, 0
        )
        val lastWeekEndDate = DateTime.now().withDayOfWeek(DateTimeConstants.MONDAY)
            .withTime( 23,59,59, 0)
        // Example: if today is Thursday the 14th, lastWeekEndDate is Monday the 11th at 23:59:59
        // and the limit is Monday the 4th at 23:59:59. The cursor for Monday the 4th at 00:00 is
        // still before it, so that week is the last entry and the current week is left out.
        val latestSelectableDate = DateTime(lastWeekEndDate).minusWeeks(1)

        var cursor = firstDayOfStartingWeek
        while (cursor.isBefore(latestSelectableDate)) {
            updateRangeLabels(cursor)
            val currentStartLabel = startLabel
            val currentEndLabel = endLabel
            if (currentStartLabel != null && currentEndLabel != null) {
                weekPickers.add(
                    WeekPickerModel(
                        cursor.weekOfWeekyear,
                        currentStartLabel,
                        currentEndLabel,
                        cursor.toDate()
                    )
                )
                cursor = DateTime(cursor).plusWeeks(1)
            }
        }

        // This uses exact Date equality, so the selected week is found only when selectedDate is
        // that Monday at 00:00:00.000; otherwise the label falls back to the last week.
        val selectedWeek = weekPickers.firstOrNull { it.date == selectedDate }
        val lastWeek = weekPickers.lastOrNull()
        weekPickers = if (weekPickers.isEmpty()) ArrayList() else weekPickers.distinct().toMutableList() as ArrayList<WeekPickerModel>

        // When the list is empty, both sides are null and are appended as the text "null".
        rangeLabel =
            StringBuilder().append(selectedWeek?.startDate ?: lastWeek?.startDate).append(" - ").append(selectedWeek?.endDate ?: lastWeek?.endDate)
                .toString()
        adapter = WeekDataAdapter(weekPickers, this, rangeLabel)
    }


    override fun onWeekSelected(weekPickerModel: WeekPickerModel) {
        rangeLabel = weekPickerModel.startDate + " - " + weekPickerModel.endDate
        // Holds the chosen week's epoch milliseconds until this fragment's view is destroyed.
        DashboardActivity.newestNotificationDate = weekPickerModel.date.time
        // Only the activity's top-level fragments are searched; if no WeeklyReportFragment is
        // among them, the date is not passed on, but the back stack is still popped.
        val parentFragment = requireActivity().supportFragmentManager.fragments.find { fragment ->
            fragment is WeeklyReportFragment
        } as? WeeklyReportFragment
        parentFragment?.setSelectedDate(DateTime(weekPickerModel.date))
        goBack()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWeekPickerBinding.inflate(inflater, container, false)
        binding?.root?.let { root ->
            LevelUtil.setLevel(root, requireActivity()) {
                goBack()
            }
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        DashboardActivity.newestNotificationDate = null
    }

    override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, both dates keep their initial values, which are the fragment's
        // creation time.
        arguments?.let { bundle ->
            startDate = Date(bundle.getLong(ARGUMENT_START_DATE))
            selectedDate = Date(bundle.getLong(ARGUMENT_SELECTED_DATE))
        }
        DashboardActivity.newestNotificationDate = null
        buildWeekList()
        binding?.apply {
            week = this@WeekPickerFragment
            weekList.layoutManager = LinearLayoutManager(weekList.context)
            weekList.adapter = adapter
        }
        // The list scrolls only once it has its layout manager.
        scrollToSelectedWeek()
    }

    fun goBack() {
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * Always consumes the back press after popping the back stack.
     */
    override fun handleBackPressed(): Boolean {
        goBack()
        return true
    }

    companion object {
        const val ARGUMENT_START_DATE = "start_date"
        const val ARGUMENT_SELECTED_DATE = "selected_date"
        val factory = Factory()
    }

    class Factory {
        /**
         * Both dates are epoch milliseconds and are stored in the arguments bundle, which Android
         * restores when it recreates the fragment.
         */
        fun newInstance(
            startDate: Long,
            selectedDate: Long
        ): WeekPickerFragment {
            val args = Bundle().apply {
                putLong(ARGUMENT_START_DATE, startDate)
                putLong(ARGUMENT_SELECTED_DATE, selectedDate)
            }

            return WeekPickerFragment().apply {
                arguments = args
            }
        }
    }

}
