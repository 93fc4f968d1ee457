/*
 * Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview / com.contrarywind): OnOptionsSelectListener,
 * written from this app's callers (OptionsPickerViewUtil).
 * Receives the selected index of each column when the user confirms; v is the confirm button.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
