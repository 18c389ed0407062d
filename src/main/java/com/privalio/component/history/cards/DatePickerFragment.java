/*
 * Shows a calendar that allows dates from the day before a minimum date up to now, optionally
 * preselects a date, and hands a chosen date back through a callback. newInstance passes the
 * minimum date, the initial selection and the callback through setters and leaves the argument
 * bundle empty. onViewCreated binds this fragment as the layout's date-picker model and then calls
 * setupCalendar, which needs the inflated binding. As a FilterEventListener, onClearFilters
 * reports the first selected calendar date to the callback and pops the back stack, while onRetry
 * only pops it.
 */
package com.privalio.component.history.cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.applandeo.materialcalendarview.CalendarView;
import com.privalio.base.BaseFragment;
import com.privalio.binding.LocationDatePickerBinding;
import com.privalio.filter.view.FilterEventListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.joda.time.DateTime;

public final class DatePickerFragment extends BaseFragment<Object> implements FilterEventListener {

    public static final Companion companion = new Companion(null);
    /**
     * Lower bound for the calendar; setupCalendar allows one day before it, and null leaves the
     * lower bound at the current moment.
     */
    private Date minDate;
    /**
     * Preselected in the calendar when not null; otherwise the calendar keeps its own default
     * selection.
     */
    private Date selectedDate;
    private LocationDatePickerBinding binding;
    /**
     * Receives the picked date from onClearFilters; a null callback means the pick is dropped.
     */
    private Function1<? super java.util.Date, Unit> onDateReceived;


    /**
     * Sets the calendar's range, shows the current month and applies any preselected date. For
     * example, a minDate of 10 March 14:00 gives a minimum of 9 March 14:00 and a maximum of the
     * current moment. Any throwable from these calls is rethrown unchanged.
     */
    private void setupCalendar() {
        try {
            LocationDatePickerBinding value = binding;
            if (value != null) {
                CalendarView calendar = value.calendarView;
                if (calendar != null) {
                    Calendar min = Calendar.getInstance();
                    Date date = minDate;
                    // Joda DateTime subtracts one calendar day in the default time zone, keeping
                    // the time of day.
                    java.util.Date minTime = date != null ? new DateTime(date).minusDays(1).toDate() : null;
                    if (minTime != null) {
                        min.setTime(minTime);
                    }
                    // With no minDate, min still holds the current instant, so only today can be
                    // picked.
                    calendar.setMinimumDate(min);
                    calendar.setMaximumDate(Calendar.getInstance());
                    calendar.showCurrentMonthPage();
                    Date date2 = selectedDate;
                    if (date2 != null) {
                        Calendar selected = Calendar.getInstance();
                        selected.setTime(date2);
                        // Runs after the range is set, so the preselected date is applied within
                        // the range just configured.
                        calendar.setDate(selected);
                    }
                }
            }
        } catch (Throwable throwable) {
            // The throw here only satisfies the compiler's need for a return or throw; sneakyThrow
            // itself throws.
            throw sneakyThrow(throwable);
        }
    }

    public final void setOnDateReceived(Function1<? super java.util.Date, Unit> function1) {
        onDateReceived = function1;
    }

    /**
     * Closes the picker without calling the callback, so the caller's date stays unchanged.
     */
    @Override
    public void onRetry() {
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LocationDatePickerBinding.inflate(inflater, container, false);
        LocationDatePickerBinding b = binding;
        View view = null;
        if (b != null) {
            view = b.getRoot();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LocationDatePickerBinding value = binding;
        if (value != null) {
            value.setDatePickerModel(this);
        }
        setupCalendar();
    }

    /**
     * Reads the first entry of the calendar's selected dates, converts it to a Date and passes it
     * to the callback; each null step on the way skips the callback.
     */
    @Override
    public void onClearFilters() {
        Function1<? super java.util.Date, Unit> callback;
        LocationDatePickerBinding value = binding;
        if (value != null) {
            CalendarView calendar = value.calendarView;
            if (calendar != null) {
                List<Calendar> list = calendar.getSelectedDates();
                if (list != null) {
                    Calendar calendar2 = list.get(0);
                    if (calendar2 != null) {
                        callback = onDateReceived;
                        if (callback != null) {
                            callback.invoke(calendar2.getTime());
                        }
                    }
                }
            }
        }

        // Runs whether or not a date was reported, so the picker always closes here.
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    public final void setSelectedDate(Date date) {
        selectedDate = date;
    }

    public final void setMinDate(Date date) {
        minDate = date;
    }

    // Rethrows checked exceptions (such as an out-of-range calendar date) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * All three values live in fields rather than in the argument bundle, which stays empty.
         */
        public final DatePickerFragment newInstance(Date selectedDate, Date minDate, Function1<? super java.util.Date, Unit> onDateReceived) {
            DatePickerFragment datePickerFragment = new DatePickerFragment();
            datePickerFragment.setMinDate(minDate);
            datePickerFragment.setSelectedDate(selectedDate);
            datePickerFragment.setOnDateReceived(onDateReceived);
            Bundle bundle = new Bundle();
            datePickerFragment.setArguments(bundle);
            return datePickerFragment;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
