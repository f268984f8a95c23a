package com.torbebex.yinji.utils;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Builds the option and date pickers used by the forms.
 */
public class PickViewUtils {

    /**
     * A one-column option picker showing items; callers may replace them later with setPicker.
     */
    public static OptionsPickerView createPickerView(Context context, OnOptionsSelectListener listener, String title, ArrayList<String> items) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(context, listener)
                .setTitleText(title)
                .build();
        pickerView.setPicker(items);
        return pickerView;
    }

    /**
     * A date picker from 1900-01-01 up to today, starting on today.
     */
    public static TimePickerView createTimePickerEnd(Context context, boolean[] type, OnTimeSelectListener listener, String title) {
        Calendar start = Calendar.getInstance();
        start.set(1900, Calendar.JANUARY, 1);
        return createTimePickerViewRange(context, type, listener, start, Calendar.getInstance(), title);
    }

    /**
     * Same range as createTimePickerEnd: any past date up to today.
     */
    public static TimePickerView createTimePickerViewToNow(Context context, boolean[] type, OnTimeSelectListener listener, String title) {
        return createTimePickerEnd(context, type, listener, title);
    }

    /**
     * A date picker limited to start..end; the first selection is today, moved into the range.
     */
    public static TimePickerView createTimePickerViewRange(Context context, boolean[] type, OnTimeSelectListener listener, Calendar start, Calendar end, String title) {
        return new TimePickerBuilder(context, listener)
                .setType(type)
                .setRangDate(start, end)
                .setDate(Calendar.getInstance())
                .setTitleText(title)
                .build();
    }
}
