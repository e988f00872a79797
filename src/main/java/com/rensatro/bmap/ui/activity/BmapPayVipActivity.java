/*
 * Pay screen whose button creates an order on the first press and then asks billing for that
 * order's state on every press, including the first. The order number lives in this activity only,
 * so a new screen starts a new order. The screen finishes only when the queried order comes back
 * paid.
 */
package com.rensatro.bmap.ui.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import com.rensatro.bmap.ui.ApiCall;
import com.rensatro.net.net.ApiResponse;
import com.rensatro.net.net.NetApi;
import com.rensatro.net.net.VipOrder;
import com.xuntusanwei.daohang.R;

/**
 * VIP offer. Pay creates one order, then each press asks billing whether it is paid; membership
 * comes only from a paid order (queryOrder then refreshes the user's features).
 */
public class BmapPayVipActivity extends BaseActivity<ViewDataBinding> {
    /**
     * Written and read inside callables that run on io-scheduler threads, possibly a different
     * thread each press; volatile makes the stored order number visible to the next press.
     */
    private volatile String orderNo;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_pay_vip;
    }

    @Override
    public void initView() {
        // The 4 is passed to PrivacyPolicyActivity.start unchanged.
        findViewById(R.id.tvVipAgreement).setOnClickListener(v -> PrivacyPolicyActivity.start(this, 4));
        findViewById(R.id.btPay).setOnClickListener(v -> getDisposables().add(ApiCall.run(this, () -> {
            // Only the first successful press creates an order; later presses reuse orderNo and go
            // straight to the query.
            if (orderNo == null) {
                ApiResponse<VipOrder> r = NetApi.createOrder();
                if (!r.isSuccess()) {
                    // The failed creation response goes back as is, so ApiCall toasts its message;
                    // orderNo stays null and the next press tries to create again.
                    return r;
                }
                orderNo = r.getData().getOrderNo();
            }
            // Runs on the same io thread right after creation, so a first press both creates and
            // queries.
            return NetApi.queryOrder(orderNo);
        }, r -> {
            // A successful query can still be unpaid; then the screen stays open so the user can
            // press again after paying.
            if (r.getData().isPaid()) {
                Toast.makeText(this, "开通会员成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, "订单未支付", Toast.LENGTH_SHORT).show();
            }
        })));
    }
}
