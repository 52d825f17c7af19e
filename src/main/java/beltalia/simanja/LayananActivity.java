/*
 * Service menu offering three ways to reach the office. Two buttons open the SMS and email
 * complaint forms. The third places a phone call to a fixed number.
 */
package beltalia.simanja;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class LayananActivity extends AppCompatActivity {

    Button sms,email,phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layanan_activity);
        //membuat action bar
        ActionBar actionBar = getSupportActionBar();
        actionBar.setLogo(R.mipmap.ic_launcher);
        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        // Lookups follow setContentView so the buttons exist in the inflated layout.
        sms=findViewById(R.id.sms);
        email=findViewById(R.id.email);
        phone=findViewById(R.id.phone);

        sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sms();
            }
        });
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                phone();
            }
        });

        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                email();
            }
        });
    }
    /**
     * Opens the SMS form, which sends the message itself.
     */
    public void sms(){
        Intent i = new Intent(this, SmsActivity.class);
        startActivity(i);
    }
    /**
     * Opens the email form, which hands off to an email app.
     */
    public void email(){
        Intent i = new Intent(this, EmailActivity.class);
        startActivity(i);
    }
    public void phone(){
        // ACTION_CALL places the call directly instead of opening the dialer; the platform
        // requires the CALL_PHONE permission for it.
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:+62210000000"));
        try{
            startActivity(callIntent);
        }catch (ActivityNotFoundException anfe){
            // Only a missing handler for the call intent is caught here, and the user sees a short
            // toast.
            Toast.makeText(getApplicationContext(), "yourActivity is not founded", Toast.LENGTH_SHORT).show();
        }
    }


}
