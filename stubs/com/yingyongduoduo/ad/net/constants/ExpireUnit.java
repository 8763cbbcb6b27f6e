// Stand-in for the billing SDK's time unit of a product limit.
package com.yingyongduoduo.ad.net.constants;

public enum ExpireUnit {
    MONTH("月"), YEAR("年");

    private final String desc;

    ExpireUnit(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
