// Stand-in for the billing SDK: a fixed local catalogue; paying never succeeds and stores nothing.
package com.yingyongduoduo.ad.net.InterfaceManager;

import android.app.Activity;

import com.yingyongduoduo.ad.net.common.vo.ProductFeatureVO;
import com.yingyongduoduo.ad.net.common.vo.ProductVO;
import com.yingyongduoduo.ad.net.constants.ExpireUnit;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PayInterface {
    /** The catalogue, built fresh on each call. */
    public static List<ProductVO> getProducts() {
        List<ProductVO> products = new ArrayList<>();
        products.add(new ProductVO("月度会员", new BigDecimal("15.00"),
                Collections.singletonList(new ProductFeatureVO(null, 1, ExpireUnit.MONTH))));
        products.add(new ProductVO("年度会员", new BigDecimal("68.00"),
                Collections.singletonList(new ProductFeatureVO(null, 1, ExpireUnit.YEAR))));
        products.add(new ProductVO("终身会员", new BigDecimal("98.00"),
                Collections.singletonList(new ProductFeatureVO(null, 0, null))));
        return products;
    }

    /** Always unpaid: returns false. */
    public static boolean pay(Activity activity, ProductVO product) {
        return false;
    }
}
