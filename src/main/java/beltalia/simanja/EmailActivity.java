/*
 * Gathers a complaint form and hands it to an email app. onCreate binds the five inputs and the
 * send button, and a click calls sendEmail. sendEmail reads the fields at that moment, packs them
 * into subject and body, and opens a chooser with a fixed recipient.
 */
package beltalia.simanja;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class EmailActivity extends AppCompatActivity {

    /**
     * Bound once in onCreate and read only when send is clicked.
     */
    EditText nameInput, addressInput, subjectInput, bodyInput, phoneInput;
    String email,nama,judul,isi;
    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.mail_activity);

        //membuat action bar
        ActionBar actionBar = getSupportActionBar();
        actionBar.setLogo(R.mipmap.ic_launcher);
        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        Button startBtn = findViewById(R.id.send);
        nameInput =  findViewById(R.id.nama);
        addressInput =  findViewById(R.id.alamat);
        subjectInput =  findViewById(R.id.judul);
        bodyInput =  findViewById(R.id.isi);
        phoneInput = findViewById(R.id.telp);

        assert startBtn != null;
        startBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                sendEmail();
            }

        });
    }
    public void sendEmail() {
        // The subject field becomes the email subject, while the other four fields go into the
        // body, one labelled line each.
        judul = subjectInput.getText().toString();

        // Line order is name, phone, address, complaint text, each joined by the platform line
        // separator.
        isi="Nama : "+(nameInput.getText().toString())+System.getProperty("line.separator")+"No Telp : "+phoneInput.getText().toString()+
                System.getProperty("line.separator")+"Alamat : "+ addressInput.getText().toString()+System.getProperty("line.separator")+"Isi Pengaduan : "+bodyInput.getText().toString();

        Log.i("Send email", "");

        String[] CC ={""};

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.setType("text/plain");

        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"layanan_pengaduan@roads-office.example"});
        emailIntent.putExtra(Intent.EXTRA_CC, CC);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, judul);
        emailIntent.putExtra(Intent.EXTRA_TEXT, isi);

        try {
            // The chooser lets the user pick any app that accepts the intent; finish closes the
            // form once the chooser has started, so going back does not show it again.
            startActivity(Intent.createChooser(emailIntent, "Choose an Email client"));
            finish();
            Log.i("Finished sending email", "");
        }
        catch (ActivityNotFoundException e) {
            // If no app can take the intent, the form stays open and its input is kept.
            Toast.makeText(this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
