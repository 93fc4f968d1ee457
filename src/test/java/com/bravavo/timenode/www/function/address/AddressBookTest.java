/*
 * Covers the address book against the backend model. It checks the default address filling the
 * order form and picking another, adding and editing addresses, refusing a save with an empty
 * field, deleting after confirming, changing the default and switching to a school with none of
 * the user's addresses. Opened from the home's receiving-address row, a tapped row is picked and
 * the list closes. Opened from the side menu, a tapped row keeps the list open. The user, zhang
 * and li fields are read back after the app changes them.
 */
package com.bravavo.timenode.www.function.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bravavo.timenode.www.AppDriver;
import com.bravavo.timenode.www.R;
import com.bravavo.timenode.www.function.address.view.EditAddressActivity;
import com.bravavo.timenode.www.function.address.view.SelectSchoolActivity;
import com.bravavo.timenode.www.function.address.view.SelectUserAddressActivity;
import com.bravavo.timenode.www.function.home.HomeTestBase;
import com.bravavo.timenode.www.function.home.view.MainActivity;

import backend.Model;

import org.junit.Test;

/** The address book, opened from the side menu or from an order form. */
public class AddressBookTest extends HomeTestBase {

    /**
     * The model updates these same objects, so flags such as deleted and defaultType can be read
     * straight off them.
     */
    private Model.User user;
    private Model.Address zhang, li;

    /** A customer with two addresses in school 1, Zhang's the default, on the home screen. */
    private void twoAddresses() {
        user = newUser("13800000001");
        zhang = address(user, 1, "张三", "3号楼502", 1);
        li = address(user, 1, "李四", "5号楼101", 0);
        launchAs(user);
    }

    private void openAddressBook() {
        openSideMenu(app);
        app.click("地址管理");
        assertScreen(SelectUserAddressActivity.class);
    }

    private View row(String contactName) {
        return app.findByText(contactName);
    }

    @Test
    public void theDefaultAddressIsFilledInAndAnotherCanBePicked() {
        twoAddresses();
        // Only the default address, Zhang's, fills the order form at launch, shown as school name
        // followed by detail.
        assertTrue(app.screenText().contains("时光大学东校区3号楼502"));
        assertFalse(app.screenText().contains("时光大学东校区5号楼101"));

        app.click("rl_receiving_address");
        assertScreen(SelectUserAddressActivity.class);
        assertTrue(((RadioButton) row("张三").findViewById(R.id.rb)).isChecked());
        // Opened from the order form, tapping a row picks that address and returns home with it.
        app.click("李四");
        assertScreen(MainActivity.class);
        assertTrue(app.screenText().contains("时光大学东校区5号楼101"));
    }

    @Test
    public void twoAddressesAreAddedAndOneEdited() {
        user = newUser("13800000001");
        launchAs(user);
        openAddressBook();
        app.click("新增地址");
        assertScreen(EditAddressActivity.class);
        app.click("tv_gps_address");
        assertScreen(SelectSchoolActivity.class);
        app.click("时光大学东校区");
        app.type("et_name", "张三");
        app.type("et_phone_number", "13900000001");
        app.type("et_detail_address", "3号楼502");
        app.click("bt_submit");
        assertEquals("保存成功", AppDriver.lastToast());
        assertScreen(SelectUserAddressActivity.class);

        app.advance(1);
        app.click("新增地址");
        // The second form starts with the school of the address just saved, so Li's needs no
        // school pick.
        assertEquals("时光大学东校区", ((TextView) app.find("tv_gps_address")).getText().toString());
        // Selecting female for Li is what the model stores as sexType 0, checked below.
        app.click("rl_select_female");
        app.type("et_name", "李四");
        app.type("et_phone_number", "13900000002");
        app.type("et_detail_address", "5号楼101");
        app.click("bt_submit");
        String list = app.screenText();
        assertTrue(list, list.contains("时光大学东校区3号楼502") && list.contains("时光大学东校区5号楼101"));

        // The edit icon is looked up inside Zhang's row; settling lets the edit screen open before
        // typing.
        row("张三").findViewById(R.id.iv_edit).performClick();
        app.settle();
        app.type("et_detail_address", "3号楼503");
        app.click("bt_submit");
        assertTrue(app.screenText().contains("时光大学东校区3号楼503"));
        // Ids 1 and 2 follow the order of adding. Zhang's address now has 3号楼503 and keeps
        // defaultType 1, and Li's has school 1 and sexType 0.
        synchronized (model) {
            assertEquals(2, model.addresses.size());
            Model.Address first = model.addresses.get(1), second = model.addresses.get(2);
            assertEquals("3号楼503", first.detailAddr);
            assertEquals(1, first.defaultType);
            assertEquals(1, second.schoolId);
            assertEquals(0, second.sexType);
        }
    }

    @Test
    public void anAddressWithAnEmptyFieldIsNotSaved() {
        launchAs(newUser("13800000001"));
        app.click("请选择学校");
        app.click("时光大学东校区");
        openAddressBook();
        app.click("新增地址");
        app.type("et_phone_number", "13900000001");
        app.type("et_detail_address", "3号楼502");
        // With the name empty the save button stays disabled.
        assertFalse("no name: the save button is off", app.find("bt_submit").isEnabled());

        app.type("et_name", "张三");
        // With the name typed and the phone cleared, the button turns on. So the empty phone is
        // caught only on submit: saving fails, the form stays open and nothing is stored.
        app.type("et_phone_number", "");
        assertTrue(app.find("bt_submit").isEnabled());
        app.click("bt_submit");
        assertEquals("保存失败", AppDriver.lastToast());
        assertScreen(EditAddressActivity.class);
        synchronized (model) {
            assertTrue(model.addresses.isEmpty());
        }
    }

    @Test
    public void anAddressIsDeletedAfterConfirming() {
        twoAddresses();
        openAddressBook();
        // The delete control in Li's row opens a confirmation; 取消 keeps the row, and only 删除
        // removes it.
        row("李四").findViewById(R.id.tv_delete).performClick();
        app.settle();
        assertTrue(app.screenText().contains("是否删除地址?"));
        app.click("取消");
        assertTrue(app.screenText().contains("李四"));

        row("李四").findViewById(R.id.tv_delete).performClick();
        app.settle();
        app.click("删除");
        assertFalse(app.screenText().contains("李四"));
        assertTrue(app.screenText().contains("张三"));
        synchronized (model) {
            // The model keeps Li's address object with deleted set, and Zhang's stays unmarked.
            assertTrue(li.deleted);
            assertFalse(zhang.deleted);
        }
    }

    @Test
    public void anotherAddressIsMadeTheDefault() {
        twoAddresses();
        openAddressBook();
        app.click("李四");
        assertScreen(SelectUserAddressActivity.class); // opened from the menu, a row is not picked

        // The row's radio button, not a tap on the row, changes the default. Afterwards exactly
        // one of the two addresses has defaultType 1.
        row("李四").findViewById(R.id.rb).performClick();
        app.settle();
        synchronized (model) {
            assertEquals(1, li.defaultType);
            assertEquals(0, zhang.defaultType);
        }
        assertTrue(((RadioButton) row("李四").findViewById(R.id.rb)).isChecked());
        assertFalse(((RadioButton) row("张三").findViewById(R.id.rb)).isChecked());
    }

    /** A school with no default address used to end in "网络连接异常". */
    @Test
    public void aSchoolWithoutADefaultAddressClearsTheOrderAddress() {
        twoAddresses();
        assertTrue(app.screenText().contains("时光大学东校区3号楼502"));
        openAddressBook();
        // tv_gps_school in the address book switches school; 时光大学西校区 has none of this user's
        // addresses.
        app.click("tv_gps_school");
        app.click("时光大学西校区");
        assertScreen(SelectUserAddressActivity.class);
        // The switch must not end in a network error toast, and the list then shows none of the
        // east campus addresses.
        assertNotEquals("网络连接异常", AppDriver.lastToast());
        assertFalse(app.screenText().contains("张三"));

        // Back home, the title bar takes the new school, and the order form drops the east campus
        // address because that school has no default.
        app.back();
        assertScreen(MainActivity.class);
        assertEquals("时光大学西校区", ((TextView) app.find("tv_gps_school")).getText().toString());
        assertFalse(app.screenText().contains("时光大学东校区3号楼502"));
    }
}
