// Stand-in for the billing SDK's WeChat pay callback page: there is no payment to report, so it
// closes at once.
package com.shouji.vidiopeiyingshi.wxapi;

import android.app.Activity;
import android.os.Bundle;

public class WXPayEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
