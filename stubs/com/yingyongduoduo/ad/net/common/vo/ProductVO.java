// Stand-in for the billing SDK's product: name, price, features and the list's checked flag.
package com.yingyongduoduo.ad.net.common.vo;

import java.math.BigDecimal;
import java.util.List;

public class ProductVO {
    private final String name;
    private final BigDecimal price;
    private final List<ProductFeatureVO> productFeatures;
    private boolean checked;

    public ProductVO(String name, BigDecimal price, List<ProductFeatureVO> productFeatures) {
        this.name = name;
        this.price = price;
        this.productFeatures = productFeatures;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public List<ProductFeatureVO> getProductFeatures() {
        return productFeatures;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
