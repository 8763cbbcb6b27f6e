/*
 * initView fetches the products, shows them in a horizontal list through ProductAdapter and
 * preselects the first; each pay button press sends the adapter's current selection to
 * PayInterface.pay and acts on its boolean result.
 */
package com.bravador.videodub.ui.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravador.videodub.databinding.ActivityPayVipBinding;
import com.bravador.videodub.ui.adapter.ProductAdapter;
import com.bravador.videodub.ui.base.BaseActivity;
import com.shouji.vidiopeiyingshi.R;
import com.yingyongduoduo.ad.net.InterfaceManager.PayInterface;
import com.yingyongduoduo.ad.net.common.vo.ProductVO;

import java.util.List;

/**
 * Lists the products of the billing SDK, the first one selected, and pays for the selected one.
 */
public class PayVipActivity extends BaseActivity<ActivityPayVipBinding> {
    /**
     * Kept as a field because pay reads the current selection from it after initView.
     */
    private ProductAdapter adapter;

    @Override
    public void initView() {
        super.initView();
        // The list needs at least one entry, since the first is selected by index below.
        List<ProductVO> products = PayInterface.getProducts();
        adapter = new ProductAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
        // setSelectedProduct only flags the product, so it goes before setProducts refreshes.
        adapter.setSelectedProduct(products.get(0));
        adapter.setProducts(products);
        binding.btnPay.setOnClickListener(v -> pay());
    }

    private void pay() {
        // On true the screen closes; on false it stays open with the selection kept, so the user
        // can retry or choose again.
        if (PayInterface.pay(this, adapter.getSelectedProduct())) {
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, "支付未完成", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_pay_vip;
    }
}
