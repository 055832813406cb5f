/*
 * Exercises the VIP screen against the stub server, with a fresh logged-in user per test.
 * openVip() waits for the three plan rows. buy() plays WeChat's part: after the order request it
 * can mark the order paid on the stub, then hands WXPayEntryActivity a PayResp with the chosen
 * error code. A paid order ends with the success toast, VIP on the server and the screen closing;
 * an unpaid order is queried and fails; a cancelled one fails without a query. tearDown destroys
 * every controller opened before TestEnv.finish.
 */
package com.jalvirex.dance.vip

import android.view.View
import android.widget.TextView
import com.jalvirex.dance.R
import com.jalvirex.dance.TestEnv
import com.jalvirex.dance.wxapi.WXPayEntryActivity
import com.jalvirex.stub.ApiStubServer
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VipPurchaseTest {
    private lateinit var server: ApiStubServer
    private lateinit var token: String
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        server = TestEnv.reset()
        // Math.random() * 10000 truncates to 0..9999, which is zero-padded to four digits (7 gives
        // 0007), so each test most likely logs in as another user.
        token = TestEnv.login("1380000%04d".format((Math.random() * 10000).toInt()))
    }

    @After
    fun tearDown() {
        opened.forEach { it.destroy() }
        TestEnv.finish()
    }

    private fun openVip(): VipActivity {
        val activity = Robolectric.buildActivity(VipActivity::class.java).setup().also { opened += it }.get()
        val list = activity.binding.recyclerView
        // Robolectric draws nothing, so each pass measures with spec 0 (UNSPECIFIED) and lays the
        // list out at 1080 by 1000 itself; three children means the plans were loaded and bound.
        TestEnv.await { list.measure(0, 0); list.layout(0, 0, 1080, 1000); list.childCount == 3 }
        return activity
    }

    private fun row(activity: VipActivity, index: Int, id: Int) =
        activity.binding.recyclerView.getChildAt(index).findViewById<TextView>(id)!!

    /** Buys the selected plan up to WeChat's part, then hands WXPayEntryActivity WeChat's answer. */
    private fun buy(activity: VipActivity, errCode: Int, paid: Boolean) {
        activity.binding.buyByWechatBtn.performClick()
        TestEnv.await { server.lastPath() == "order/wechat/payOrder" }
        // The order is marked paid before onResp, because the outcome after an ERR_OK answer
        // depends on the order's state on the stub.
        if (paid) server.markOrderPaid(server.lastOrderNo())
        Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
            .onResp(PayResp().apply { this.errCode = errCode })
    }

    private fun awaitToast(res: Int) {
        val text = RuntimeEnvironment.getApplication().getString(res)
        TestEnv.await { ShadowToast.getTextOfLatestToast() == text }
    }

    @Test
    fun plansFromTheServerAreShownFirstSelected() {
        val activity = openVip()
        assertEquals("月度会员", row(activity, 0, R.id.tvTitle).text.toString())
        assertEquals("18.0", row(activity, 0, R.id.tvPrice).text.toString())
        assertEquals("0.6元/天", row(activity, 0, R.id.tvOriginal).text.toString())
        assertEquals("月会员", row(activity, 0, R.id.tvTag).text.toString())
        assertEquals("永久会员", row(activity, 2, R.id.tvTag).text.toString())
        assertEquals(View.VISIBLE, row(activity, 0, R.id.tvPreferential).visibility)
        assertEquals(View.GONE, row(activity, 1, R.id.tvPreferential).visibility)
        assertEquals(listOf(true, false, false), activity.viewModel.paymentState.value.productInfoList.map { it.isSelect })
        assertEquals(6, activity.binding.adRecyclerView.adapter!!.itemCount)
    }

    @Test
    fun paidPurchaseOfThePickedPlanOpensVip() {
        val activity = openVip()
        activity.binding.recyclerView.getChildAt(1).performClick()
        assertEquals(listOf(false, true, false), activity.viewModel.paymentState.value.productInfoList.map { it.isSelect })
        buy(activity, BaseResp.ErrCode.ERR_OK, paid = true)
        awaitToast(R.string.open_vip_success)
        assertTrue(server.isVip(token))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun unpaidOrderEndsInPayFailed() {
        val activity = openVip()
        buy(activity, BaseResp.ErrCode.ERR_OK, paid = false)
        awaitToast(R.string.pay_failed)
        // An ERR_OK answer makes the app query the order's result path, which here reports the
        // order unpaid.
        assertTrue(server.lastPath().endsWith("/result"))
        assertFalse(server.isVip(token))
        assertFalse(activity.isFinishing)
        // The screen stays open, and the dialog shown while paying ends hidden.
        TestEnv.await { ShadowDialog.getLatestDialog()?.isShowing == false }
    }

    @Test
    fun cancelledPaymentEndsInPayFailedWithoutQuery() {
        val activity = openVip()
        buy(activity, BaseResp.ErrCode.ERR_USER_CANCEL, paid = false)
        awaitToast(R.string.pay_failed)
        // After a cancel the last request is still the order creation, so no result query was
        // made.
        assertEquals("order/wechat/payOrder", server.lastPath())
        assertFalse(server.isVip(token))
    }
}
