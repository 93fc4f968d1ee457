/*
 * Drives the home's order form through each tab as a customer would, then checks the one order the
 * backend model holds. homeWithSchool logs in, seeds two addresses and picks the school on the
 * title, and builds the OrderForm that the posting tests use; onlyOrder then reads the result
 * under the model's lock. Picker choices go by row index through OrderForm.pick, and amounts
 * chosen or typed in yuan are stored in cents, so 10 元 reads back as 1000. The last test seeds an
 * order directly and opens its pictures from the side menu's 待支付 list.
 */
package com.bravavo.timenode.www.function.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bravavo.timenode.www.AppDriver;
import com.bravavo.timenode.www.AppTestBase;
import com.bravavo.timenode.www.function.address.view.SelectSchoolActivity;
import com.bravavo.timenode.www.function.home.view.MainActivity;
import com.bravavo.timenode.www.function.pay.view.OrderPayActivity;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import backend.Model;

/**
 * Posting the four kinds of order from the home's tabs, and viewing an order's
 * pick-up-code pictures. The two saved addresses are put into the backend's model directly (the
 * address book has its own tests); everything else is done on the screens.
 */
public class PostOrderTest extends AppTestBase {

    /**
     * The pick-up-code picture is written into this folder, which JUnit creates before each test
     * and removes after it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set in homeWithSchool or at the start of a test, and null until then.
     */
    private OrderForm form;

    /** Home as a customer with two saved addresses of 时光大学东校区, that school picked on the title. */
    private Model.User homeWithSchool() {
        // The user returned here is the one whose id the seeded addresses carry.
        Model.User u = launchLoggedIn("13800000001");
        app.click("我知道了");
        // The addresses go in under the model's lock, as every model access in these tests does,
        // and before any address list is opened, so that list shows them.
        synchronized (model) {
            OrderForm.address(model, u, "张三", "1号楼101");
            OrderForm.address(model, u, "李四", "南门快递站");
        }
        form = new OrderForm(app);
        // Without a school on the title, a submit stops at 请选择学校, as the empty-field test shows.
        app.click("请选择学校");
        app.click("时光大学东校区");
        return u;
    }

    /**
     * Fails when a submit posted nothing or posted twice, so each posting test checks that exactly
     * one order came of it.
     */
    private Model.Order onlyOrder() {
        synchronized (model) {
            assertEquals(1, model.orders.size());
            return model.orders.values().iterator().next();
        }
    }

    @Test
    public void helpMeBuyOrderIsPosted() throws Exception {
        homeWithSchool();
        // Here 李四's 南门快递站 is the buy address and 张三's 1号楼101 receives, as the sendAddr and
        // recvAddr checks below confirm.
        app.click("rl_pick_up_address");
        app.click("李四");
        app.click("rl_receiving_address");
        app.click("张三");
        app.click("购买时间");
        form.pick(1, 10, 30);                       // 明天 10 : 30
        app.click("快跑费");
        // Fee rows go up by one yuan a row, as the picks in these tests show: row 2 is 5 元, row 4
        // is 7 元, and row 7 is 10 元.
        form.pick(7);                               // 10 元
        app.click("商品费用");
        // The goods cost is typed into a dialog and confirmed with 确定; 25.5 plus the 10 元 fee
        // gives the ¥ 35.5 total checked below.
        app.type("et_content", "25.5");
        app.click("确定");
        app.click("跑跑性别");
        form.pick(1);                               // 男
        app.type("et_note_content", "两瓶矿泉水");
        assertEquals("明天 - 10 : 30", form.text("tv_buy_time"));
        assertEquals("¥ 35.5", form.text("tv_order_expense"));
        form.submit();

        assertScreen(OrderPayActivity.class);
        Model.Order o = onlyOrder();
        // The 帮我买 tab posts firstItem 1 and secItem 1.
        assertEquals(1, o.firstItem);
        assertEquals(1, o.secItem);
        assertEquals("南门快递站", o.sendAddr);
        assertEquals("1号楼101", o.recvAddr);
        // deliveryType 2 goes with the buy time picked here, whereas the 万能帮 order below, posted
        // without a time, carries 1.
        assertEquals(2, o.deliveryType);
        // deliveryTime has the form yyyyMMddHHmmss, so 10 : 30 ends in 103000; only the end is
        // checked because the date part depends on the day the test runs.
        assertTrue(o.deliveryTime, o.deliveryTime.endsWith("103000"));
        // Stored in cents: 10 元 is 1000 and 25.5 元 is 2550.
        assertEquals(1000, o.taskFee);
        assertEquals(2550, o.buyFee);
        assertEquals(1, o.sexType);
        assertEquals("两瓶矿泉水", o.taskDesc);
    }

    @Test
    public void helpMeFetchOrderUploadsThePickUpCode() throws Exception {
        homeWithSchool();
        // Switches the front tab to 帮我取; OrderForm acts on the front page only.
        app.click("帮我取");
        app.click("rl_pick_up_address");
        app.click("李四");
        app.click("rl_receiving_address");
        app.click("张三");
        app.click("快跑费");
        form.pick(2);                               // 5 元
        // The picture row opens the gallery's selector screen.
        app.click("rl_pick_up_code_img");
        assertScreen(PictureSelectorActivity.class);
        // the gallery's crop step answers with the cropped picture, as the crop screen would
        File shot = tmp.newFile("code.jpg");
        // These bytes are the file's whole content, and they are compared byte for byte with what
        // the backend stored.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 'c', 'o', 'd', 'e', (byte) 0xFF, (byte) 0xD9};
        Files.write(shot.toPath(), bytes);
        // A LocalMedia marked as cut, with its cut path on the same file, is what the crop result
        // carries back.
        LocalMedia cut = new LocalMedia();
        cut.setPath(shot.getPath());
        cut.setCut(true);
        cut.setCutPath(shot.getPath());
        cut.setMimeType("image/jpeg");
        ArrayList<LocalMedia> cuts = new ArrayList<>();
        cuts.add(cut);
        // The result is handed straight to the selector screen as if the crop screen had finished;
        // settle then lets it return to the home.
        shadowOf(app.current()).callOnActivityResult(UCrop.REQUEST_MULTI_CROP, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("com.yalantis.ucrop.OutputUriList", cuts));
        app.settle();
        assertScreen(MainActivity.class);
        // the upload answers on the SDK's worker thread
        app.await(() -> form.text("tv_pick_up_code_img").startsWith("已上传"));
        // After the upload, the row shows the number of pictures uploaded, one here.
        assertEquals("已上传1张,点击重选", form.text("tv_pick_up_code_img"));
        app.type("et_note_content", "中通快递一件");
        form.submit();

        assertScreen(OrderPayActivity.class);
        Model.Order o = onlyOrder();
        // The 帮我取 tab posts firstItem 2 and secItem 3.
        assertEquals(2, o.firstItem);
        assertEquals(3, o.secItem);
        assertEquals("南门快递站", o.sendAddr);
        assertEquals(500, o.taskFee);
        // The stored URL is the backend's base URL, then timenode/, then the pick-code folder.
        String prefix = System.getProperty("timenode.baseUrl") + "timenode/";
        assertTrue(o.pickUpImg, o.pickUpImg.startsWith(prefix + "BravaVo/imgs/pickCode/"));
        synchronized (model) {
            // The object key is the URL with the base URL cut off and a slash put in front: base +
            // "timenode/BravaVo/imgs/pickCode/x.jpg" gives
            // "/timenode/BravaVo/imgs/pickCode/x.jpg".
            assertArrayEquals(bytes, model.objects.get("/" + o.pickUpImg.substring(System.getProperty("timenode.baseUrl").length())));
        }
    }

    @Test
    public void helpMeDeliverOrderIsPosted() throws Exception {
        homeWithSchool();
        app.click("帮我送");
        // The roles swap here: 张三's 1号楼101 is the pick-up side and 李四's 南门快递站 receives.
        app.click("rl_pick_up_address");
        app.click("张三");
        app.click("rl_receiving_address");
        app.click("李四");
        app.click("快跑费");
        form.pick(4);                               // 7 元
        app.click("商品费用");
        // The 12.5 元 of goods plus the 7 元 fee make the ¥ 19.5 checked below.
        app.type("et_content", "12.5");
        app.click("确定");
        app.type("et_note_content", "一箱书寄回家");
        assertEquals("¥ 19.5", form.text("tv_order_expense"));
        form.submit();

        assertScreen(OrderPayActivity.class);
        Model.Order o = onlyOrder();
        // The 帮我送 tab posts firstItem 3 and secItem 6.
        assertEquals(3, o.firstItem);
        assertEquals(6, o.secItem);
        assertEquals("1号楼101", o.sendAddr);
        assertEquals("南门快递站", o.recvAddr);
        assertEquals(700, o.taskFee);
        assertEquals(1250, o.buyFee);
        assertEquals("一箱书寄回家", o.taskDesc);
    }

    @Test
    public void omnipotentHelpOrderIsPosted() throws Exception {
        homeWithSchool();
        // No pick-up address is chosen on this tab, so the order carries sendAddrId 0.
        app.click("万能帮");
        app.click("rl_receiving_address");
        app.click("张三");
        app.click("帮帮费");
        // Row 17 of the 帮帮费 picker is 20 元, stored as 2000 cents.
        form.pick(17);                              // 20 元
        app.click("跑跑性别");
        form.pick(2);                               // 女
        app.type("et_note_content", "帮忙排队取号");
        form.submit();

        assertScreen(OrderPayActivity.class);
        Model.Order o = onlyOrder();
        assertEquals(5, o.firstItem);
        assertEquals(0, o.sendAddrId);
        assertEquals("1号楼101", o.recvAddr);
        assertEquals(2000, o.taskFee);
        assertEquals(2, o.sexType);
        assertEquals(1, o.deliveryType);
        assertEquals("帮忙排队取号", o.taskDesc);
    }

    @Test
    public void aSubmitWithARequiredFieldEmptyShowsItsToast() throws Exception {
        // Each submit stops at the first empty field the form checks, so the test fills one field
        // at a time and reads the newest toast.
        Model.User u = launchLoggedIn("13800000001");
        app.click("我知道了");
        form = new OrderForm(app);
        form.submit();
        assertEquals("请选择学校", AppDriver.lastToast());
        // Besides its toast, the missing school opens the school list, and picking a school
        // returns to the home.
        assertScreen(SelectSchoolActivity.class);
        app.click("时光大学东校区");
        // The address is added after the school is set and before the receiving list is opened, so
        // that list shows it.
        synchronized (model) {
            OrderForm.address(model, u, "张三", "1号楼101");
        }
        form.submit();
        assertEquals("请选择购买地址", AppDriver.lastToast());
        // With 就近购买 chosen, the buy address stays unset, and the pick-up row answers with a toast
        // instead of opening the list.
        app.click("就近购买");
        app.click("rl_pick_up_address");
        assertEquals("就近购买无法指定地址！", AppDriver.lastToast());
        form.submit();
        assertEquals("请选择收货地址", AppDriver.lastToast());
        app.click("rl_receiving_address");
        app.click("张三");
        form.submit();
        assertEquals("请选择跑腿费", AppDriver.lastToast());
        app.click("快跑费");
        // Any fee row passes this check, so row 0 is enough.
        form.pick(0);
        form.submit();
        assertEquals("请填写需要帮忙的事情！", AppDriver.lastToast());

        // The same fields are filled again on 帮我取, where the picture check comes before the remark
        // check.
        app.click("帮我取");
        app.click("rl_pick_up_address");
        app.click("张三");
        app.click("rl_receiving_address");
        app.click("张三");
        app.click("快跑费");
        form.pick(0);
        form.submit();
        assertEquals("请上传取货码截图", AppDriver.lastToast());
        app.click("取东西");                        // a picture is needed only to fetch a parcel
        form.submit();
        assertEquals("请填写备注信息！", AppDriver.lastToast());
        // None of the submits reached the backend.
        synchronized (model) {
            assertTrue(model.orders.isEmpty());
        }
    }

    @Test
    public void pickUpCodePicturesOfAnOrderAreShown() {
        Model.User u = launchLoggedIn("13800000001");
        app.click("我知道了");
        String dir = System.getProperty("timenode.baseUrl") + "timenode/BravaVo/imgs/pickCode/";
        synchronized (model) {
            Model.Order o = fetchOrder(u);
            // The list splits these two comma-joined URLs into the two preview entries.
            o.pickUpImg = dir + "a.jpg," + dir + "b.jpg";
        }
        form = new OrderForm(app);
        // The seeded order is unpaid, so it is listed under 待支付 in the side menu's orders.
        openSideMenu(app);
        app.click("待支付");
        app.click("查看取货码");

        assertScreen(PictureExternalPreviewActivity.class);
        // The preview opens on the first of the two pictures.
        assertTrue(app.screenText(), app.screenText().contains("1/2"));
        // The preview screen receives the pictures through the intent extra previewSelectList, in
        // their stored order.
        ArrayList<LocalMedia> shown = app.current().getIntent().getParcelableArrayListExtra("previewSelectList");
        assertEquals(dir + "a.jpg", shown.get(0).getPath());
        assertEquals(dir + "b.jpg", shown.get(1).getPath());
    }

    /** An unpaid help-me-fetch order (parcel) of this user (call inside synchronized (model)). */
    private Model.Order fetchOrder(Model.User u) {
        // The one address serves as both the send side and the receive side of this order.
        Model.Address a = OrderForm.address(model, u, "张三", "1号楼101");
        Model.Order o = new Model.Order();
        o.orderId = model.nextOrderId++;
        o.orderNo = "TN" + o.orderId;
        o.orderUserId = u.userId;
        o.firstItem = 2;
        o.secItem = 3;
        o.sexType = 3;
        o.deliveryType = 1;
        o.deliveryTime = Model.format(model.now(), "yyyyMMddHHmmss");
        o.taskFee = 500;
        o.oriOrderAmt = 500;
        o.orderAmt = 500;
        o.createTime = model.now();
        // The payment deadline is the creation time plus the model's payment window.
        o.payDeadline = o.createTime + model.payWindowMs;
        o.sendAddrId = a.id;
        o.sendAddr = a.detailAddr;
        o.recvAddrId = a.id;
        o.recvAddr = a.detailAddr;
        o.schoolId = 1;
        o.schoolName = a.schoolName;
        o.taskDesc = "中通快递一件";
        model.orders.put(o.orderId, o);
        return o;
    }
}
