// Stand-in for the billing SDK's product feature: an optional amount limit and an optional
// time limit (length and unit).
package com.yingyongduoduo.ad.net.common.vo;

import com.yingyongduoduo.ad.net.constants.ExpireUnit;

public class ProductFeatureVO {
    private final String amountDesc;
    private final int expireLength;
    private final ExpireUnit expireUnit;

    /** amountDesc null: no amount limit; expireUnit null: no time limit. */
    public ProductFeatureVO(String amountDesc, int expireLength, ExpireUnit expireUnit) {
        this.amountDesc = amountDesc;
        this.expireLength = expireLength;
        this.expireUnit = expireUnit;
    }

    public boolean isLimitAmount() {
        return amountDesc != null;
    }

    public String getAmountDesc() {
        return amountDesc;
    }

    public boolean isLimitExpireTime() {
        return expireUnit != null;
    }

    public int getExpireLength() {
        return expireLength;
    }

    public ExpireUnit getExpireUnit() {
        return expireUnit;
    }
}
