// Stand-in for Android-PickerView (com.bigkoo.pickerview): a DatePicker (plus a TimePicker when hours/minutes are wanted) in a dialog, limited to a range.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final AlertDialog dialog;

    /**
     * type is {year, month, day, hour, minute, second}; the time part is shown when hour or minute
     * is wanted. start and end may be null (no limit); date is the first selection.
     */
    public TimePickerView(Context context, final OnTimeSelectListener listener, String title, boolean[] type,
                          Calendar start, Calendar end, Calendar date) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(context);
        content.addView(datePicker);
        // Only the hour and minute flags are read: the date part always shows and seconds never
        // do, whereas the library shows one wheel for each true flag.
        final boolean withTime = type != null && type.length > 4 && (type[3] || type[4]);
        final TimePicker timePicker = withTime ? new TimePicker(context) : null;
        if (timePicker != null) {
            timePicker.setIs24HourView(true);
            content.addView(timePicker);
        }

        Calendar init = date == null ? Calendar.getInstance() : (Calendar) date.clone();
        if (start != null && init.before(start)) init = (Calendar) start.clone();
        if (end != null && init.after(end)) init = (Calendar) end.clone();
        if (start != null) datePicker.setMinDate(start.getTimeInMillis());
        if (end != null) datePicker.setMaxDate(end.getTimeInMillis());
        datePicker.updateDate(init.get(Calendar.YEAR), init.get(Calendar.MONTH), init.get(Calendar.DAY_OF_MONTH));
        if (timePicker != null) {
            timePicker.setHour(init.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(init.get(Calendar.MINUTE));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null && title.length() > 0) {
            builder.setTitle(title);
        }
        builder.setView(content);
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", (d, which) -> {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            if (timePicker != null) {
                c.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                c.set(Calendar.MINUTE, timePicker.getMinute());
            }
            if (listener != null) {
                listener.onTimeSelect(c.getTime(), ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE));
            }
        });
        dialog = builder.create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
