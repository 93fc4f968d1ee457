/*
 * Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview / com.contrarywind): IPickerViewData, written
 * from this app's callers (OptionsPickerViewUtil, whose first-level items are JsonBuyTimeBean).
 * An item that supplies its own text for a picker column.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
