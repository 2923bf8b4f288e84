// Stand-in for HijriDatePicker (net.alhazmy13.hijridatepicker), which no served registry provides.
package net.alhazmy13.hijridatepicker.date.hijri;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.util.Locale;

/** Lets the user pick a Hijri year, month and day, no later than the max date, with three wheels. */
public class HijriDatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(HijriDatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private static final int MIN_YEAR = 1300;
    private static final int LAST_YEAR = 1599;

    private OnDateSetListener listener;
    private int year;
    private int month;
    private int day;
    private int maxYear = LAST_YEAR;
    private int maxMonth = 11;
    private int maxDay = 30;

    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;

    public HijriDatePickerDialog() {
    }

    public static HijriDatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        HijriDatePickerDialog dialog = new HijriDatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = monthOfYear;
        dialog.day = dayOfMonth;
        return dialog;
    }

    public void setMaxDate(UmmalquraCalendar maxDate) {
        maxYear = maxDate.get(UmmalquraCalendar.YEAR);
        maxMonth = maxDate.get(UmmalquraCalendar.MONTH);
        maxDay = maxDate.get(UmmalquraCalendar.DAY_OF_MONTH);
    }

    /**
     * Shows three NumberPicker wheels for year, month and day where the library draws a calendar
     * view. Nothing is kept in the instance state, so a recreated dialog starts from zeros clamped
     * to the first day of year 1300, with no listener.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        yearPicker = new NumberPicker(getActivity());
        yearPicker.setMinValue(MIN_YEAR);
        yearPicker.setMaxValue(maxYear);
        monthPicker = new NumberPicker(getActivity());
        monthPicker.setMinValue(0);
        String[] monthNames = new String[12];
        for (int m = 0; m < 12; m++) {
            monthNames[m] = new UmmalquraCalendar(MIN_YEAR, m, 1)
                    .getDisplayName(UmmalquraCalendar.MONTH, UmmalquraCalendar.LONG, Locale.getDefault());
        }
        monthPicker.setDisplayedValues(monthNames);
        dayPicker = new NumberPicker(getActivity());
        dayPicker.setMinValue(1);

        setClamped(yearPicker, year);
        updateRanges();
        setClamped(monthPicker, month);
        updateRanges();
        setClamped(dayPicker, day);
        yearPicker.setOnValueChangedListener((picker, oldValue, newValue) -> updateRanges());
        monthPicker.setOnValueChangedListener((picker, oldValue, newValue) -> updateRanges());

        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        layout.addView(yearPicker, params);
        layout.addView(monthPicker, params);
        layout.addView(dayPicker, params);

        return new AlertDialog.Builder(getActivity())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    year = yearPicker.getValue();
                    month = monthPicker.getValue();
                    day = dayPicker.getValue();
                    if (listener != null) {
                        listener.onDateSet(this, year, month, day);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /** NumberPicker wraps an out-of-range value around; a date past the max must stop at it. */
    private static void setClamped(NumberPicker picker, int value) {
        picker.setValue(Math.max(picker.getMinValue(), Math.min(value, picker.getMaxValue())));
    }

    private void updateRanges() {
        int y = yearPicker.getValue();
        monthPicker.setMaxValue(y == maxYear ? maxMonth : 11);
        int m = monthPicker.getValue();
        int length = UmmalquraCalendar.lengthOfMonth(y, m);
        dayPicker.setMaxValue(y == maxYear && m == maxMonth ? Math.min(maxDay, length) : length);
    }
}
