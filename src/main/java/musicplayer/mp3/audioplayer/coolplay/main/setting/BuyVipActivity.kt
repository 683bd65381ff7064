/*
 * Sells a monthly or permanent upgrade through BillingHelper. On each resume while isVipReady is
 * false, startBilling shows a loading dialog and creates a fresh helper whose setup result goes to
 * BillingSetupListener; isVipReady gates both buy methods but is not set in this file. Purchase
 * results come back through onActivityResult, which hands them to mHelper so the purchase listener
 * is called.
 */
package musicplayer.mp3.audioplayer.coolplay.main.setting

import android.content.Intent

import com.bilibili.magicasakura.widgets.TintImageView
import com.bilibili.magicasakura.widgets.TintTextView

import musicplayer.mp3.audioplayer.coolplay.R
import musicplayer.mp3.audioplayer.coolplay.base.BaseActivity

import unnamed.Analytics
import unnamed.BillingHelper
import unnamed.BillingSetupListener
import unnamed.BuyVipClickListener
import unnamed.BuyVipCloseClickListener
import unnamed.BuyVipPurchaseClickListener
import unnamed.ConfirmPopup
import unnamed.NoopAction
import unnamed.ForeverPurchaseListener
import unnamed.PurchaseListener
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

class BuyVipActivity : BaseActivity() {
    private lateinit var mHelper: BillingHelper
    lateinit var tipDialog: QMUITipDialog
    var isVipReady = false
    override fun getLayoutId(): Int {
        return 2131427368
    }

    override fun initViews() {}
    override fun initData() {
        findViewById<TintTextView>(R.id.buy_month).setOnClickListener(BuyVipClickListener(this))
        findViewById<TintTextView>(R.id.buy_forever).setOnClickListener(BuyVipPurchaseClickListener(this))
    }

    override fun initListeners() {
        val title: TintTextView = findViewById(R.id.header_title)
        title.setText(getString(2131624100))
        findViewById<TintImageView>(R.id.header_back).setOnClickListener(BuyVipCloseClickListener(this))
    }

    fun buyMonth() {
        // The analytics event fires before the readiness check, so taps made before billing is
        // ready are counted too.
        val events: Analytics.SubscriptionEvents? = Analytics.SubscriptionEvents.enabledOrNull()
        if (events != null) events.month()
        if (!isVipReady) {
            showPurchaseError()
            return
        }
        try {
            val skuId: String = getString(2131623994)
            // 1994 is passed as the request code; the result returns through onActivityResult to
            // mHelper.
            mHelper.launchMonthlyPurchase(this, skuId, 1994, PurchaseListener(this, skuId))
        } catch (e: BillingHelper.BillingException) {
            e.printStackTrace()
        }
    }

    fun buyForever() {
        val events: Analytics.SubscriptionEvents? = Analytics.SubscriptionEvents.enabledOrNull()
        if (events != null) events.buyout()
        if (!isVipReady) {
            showPurchaseError()
            return
        }
        try {
            val skuId: String = getString(2131623993)
            mHelper.launchForeverPurchase(this, skuId, 1994, ForeverPurchaseListener(this, skuId))
        } catch (e: BillingHelper.BillingException) {
            e.printStackTrace()
        }
    }

    fun showPurchaseError() {
        // No popup is shown once the activity is finishing, since its window is going away.
        if (isFinishing()) return
        ConfirmPopup(this).apply {
            setTitle(2131624211)
            setMessage(2131623992)
            setSure(2131624208, NoopAction)
            show()
        }
    }

    fun startBilling() {
        // The dialog is built once and reused; later calls only show it again.
        if (!::tipDialog.isInitialized) tipDialog = QMUITipDialog.Builder(this).apply {
            setIconType(1)
            setTipWord(getString(2131624077))
        }.create()
        tipDialog.show()
        mHelper = BillingHelper(this, getString(2131623983))
        mHelper.enableDebugLogging(true)
        mHelper.startSetup(BillingSetupListener(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Relies on mHelper having been set by startBilling, which the first onResume runs because
        // isVipReady starts false.
        mHelper.handleActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        if (!isVipReady) startBilling()
    }
}
