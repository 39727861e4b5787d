// Stand-in for the FosterPayments SDK: the payment page. It shows that no money is taken, then at
// once returns RESULT_OK with an int extra "result" (2 = failed by default; a test may choose
// 1 = paid or 3 = cancelled through FosterPaymentUtils.setResultForTest) and finishes.
package com.fosterpayments.fosterpaymentslibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fosterpayments.fosterpaymentslibrary.utils.FosterPaymentUtils;

public class FosterPaymentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);

        TextView text = new TextView(this);
        text.setText("FosterPayments stand-in: no money is taken.\n"
                + getIntent().getStringExtra("PAYMENT_URL"));
        content.addView(text);

        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finishWithResult());
        content.addView(close);

        setContentView(content);
        finishWithResult();
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putExtra("result", FosterPaymentUtils.getResultForTest());
        setResult(RESULT_OK, data);
        finish();
    }
}
