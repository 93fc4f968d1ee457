package com.bravavo.timenode.www.function.home;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bravavo.timenode.www.AppDriver;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import backend.Model;

/**
 * Steps on the order form of the home's front tab (AppDriver looks clicks and typing up in the
 * ViewPager's front page only: all four forms share their ids and labels).
 */
public final class OrderForm {

    private final AppDriver app;

    public OrderForm(AppDriver app) {
        this.app = app;
    }

    /** Taps 立即下单 a second after the last tap (the button lets one tap a second through). */
    public void submit() {
        app.advance(1);
        app.click("立即下单");
    }

    public String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /**
     * Turns the columns of the showing picker to these rows, one column after the other as a person
     * scrolls them (each turn tells the picker, which refills the next column), then taps 确定.
     */
    public void pick(int... rows) throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        List<NumberPicker> columns = new ArrayList<>();
        collect(d.getWindow().getDecorView(), columns);
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        for (int i = 0; i < rows.length; i++) {
            turn.invoke(columns.get(i), rows[i], true);
        }
        app.click("确定");
    }

    /** A saved address of 时光大学东校区 (call inside synchronized (model)). */
    public static Model.Address address(Model model, Model.User u, String name, String detail) {
        Model.Address a = new Model.Address();
        a.id = model.nextAddressId++;
        a.userId = u.userId;
        a.schoolId = 1;
        a.schoolName = "时光大学东校区";
        a.contactName = name;
        a.contactMobile = "13900000000";
        a.sexType = 1;
        a.detailAddr = detail;
        model.addresses.put(a.id, a);
        return a;
    }

    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
