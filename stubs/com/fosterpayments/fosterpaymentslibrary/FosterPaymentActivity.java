// Stand-in for the FosterPayments SDK's payment page: takes no money, returns "result" at once.
package com.fosterpayments.fosterpaymentslibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fosterpayments.fosterpaymentslibrary.utils.FosterPaymentUtils;

public class FosterPaymentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("result", FosterPaymentUtils.getResultForTest()));
        finish();
    }
}
