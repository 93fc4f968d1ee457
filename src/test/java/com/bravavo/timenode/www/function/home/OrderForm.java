package com.bravavo.timenode.www.function.home;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bravavo.timenode.www.AppDriver;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import backend.Model;

/**
 * The order form on the home's front tab. The home's ViewPager keeps all four forms laid out side
 * by side with the same ids and labels, so clicks and typing are looked up in the front page only.
 */
public final class OrderForm {

    private final AppDriver app;

    public OrderForm(AppDriver app) {
        this.app = app;
    }

    private View page() {
        ViewPager vp = (ViewPager) app.find("viewpager");
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem()).getView();
    }

    /** Clicks the view with this id name on the front form, else the nearest clickable holding this text. */
    public void click(String idOrText) {
        View v = byId(idOrText);
        if (v == null) {
            v = byText(page(), idOrText);
            while (v != null && !v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
        }
        if (v == null) {
            throw new IllegalArgumentException("no view " + idOrText + " on the front form");
        }
        v.performClick();
        app.settle();
    }

    /** Taps 立即下单 a second after the last tap (the button lets one tap a second through). */
    public void submit() {
        app.advance(1);
        click("立即下单");
    }

    public void type(String id, String text) {
        EditText e = (EditText) byId(id);
        e.requestFocus();
        e.setText(text);
        app.settle();
    }

    public String text(String id) {
        return ((TextView) byId(id)).getText().toString();
    }

    private View byId(String name) {
        View page = page();
        int id = name.matches("[a-z_0-9]+") ? page.getResources().getIdentifier(name, "id", page.getContext().getPackageName()) : 0;
        return id == 0 ? null : page.findViewById(id);
    }

    private static View byText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
