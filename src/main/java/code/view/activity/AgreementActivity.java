/*
 * An activity that shows one of two bundled HTML agreements in a WebView, picking the page and
 * action-bar title from the "type" extra compared against AgreementType values.
 */
package code.view.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import code.enums.AgreementType;

import org.cocos2dx.farm.R;

/**
 * 用户协议
 */
public class AgreementActivity extends AppCompatActivity {

    private WebView web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        web = findViewById(R.id.web);

        String type = getIntent().getStringExtra("type");
        // The constant is compared against the extra, so a missing extra gives no exception; any
        // other value leaves the WebView empty.
        if (AgreementType.USER.value.equals(type)){
            getSupportActionBar().setTitle("用户协议");
            web.loadUrl("file:///android_asset/yonghuxieyi.html");
        }else  if (AgreementType.PRIVACY.value.equals(type)){
            getSupportActionBar().setTitle("隐私协议");
            web.loadUrl("file:///android_asset/yingsixieyi.html");
        }



    }
}
