/*
 * Complaint form sent as an SMS straight from the app through SmsManager to a fixed number, with
 * no messaging app in between. The click handler builds the text from three inputs, sends it,
 * shows a toast and leaves the screen, both on success and on failure.
 */
package beltalia.simanja;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

public class SmsActivity extends AppCompatActivity {

    EditText nameInput,bodyInput,addressInput;
    Button  send;
    /**
     * Rebuilt on each click, so it always holds the fields as they were at that moment.
     */
    String isi;
    private GoogleApiClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sms_activity);

        //membuat action bar
        ActionBar actionBar = getSupportActionBar();
        actionBar.setLogo(R.mipmap.ic_launcher);
        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);


        nameInput=findViewById(R.id.namasms);
        bodyInput=findViewById(R.id.isisms);
        addressInput=findViewById(R.id.alamatsms);
        send=findViewById(R.id.sends);

            send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text starts with "LP Nama" followed by the name, then address and
                    // complaint on their own lines.
                    isi="LP Nama "+(nameInput.getText().toString())+System.getProperty("line.separator")+"Alt : "+(addressInput.getText().toString())+System.getProperty("line.separator")
                            +"Isi Pengaduan : "+(bodyInput.getText().toString());
                    try
                    {
                        SmsManager smsManager = SmsManager.getDefault();
                        // divideMessage splits text longer than one SMS into parts sent as a
                        // multipart message; with null sent and delivery intents nothing reports
                        // whether it arrived.
                        smsManager.sendMultipartTextMessage("+628000000000", null, smsManager.divideMessage(isi), null, null);
                        // The toast only means SmsManager accepted the message without throwing.
                        Toast.makeText(getApplicationContext(), "SMS Sent!",Toast.LENGTH_LONG).show();
                        onBackPressed();
                    }
                    catch (Exception e) {
                        Toast.makeText(getApplicationContext(),"SMS failed, please try again later!",Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                        // The form closes on failure too, so the typed text is not kept.
                        onBackPressed();
                    }

                }
            });

        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

}
