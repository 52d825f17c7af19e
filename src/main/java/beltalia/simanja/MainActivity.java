/*
 * Top-level menu with two buttons: one opens InfoActivity, the other LayananActivity. Each click
 * starts the target screen with a plain explicit intent, and this screen stays on the back stack.
 */
package beltalia.simanja;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class MainActivity extends AppCompatActivity {

    Button info,pelayanan;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the buttons are looked up below, or findViewById would
        // return null.
        setContentView(R.layout.activity_main);

        //membuat action bar
        ActionBar actionBar = getSupportActionBar();
        // The same three calls in each screen show the launcher icon in the action bar.
        actionBar.setLogo(R.mipmap.ic_launcher);
        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        info = findViewById(R.id.info);
        pelayanan = findViewById(R.id.layanan);

        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info();
            }
        });
        pelayanan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pelayanan();
            }
        });
    }
    /**
     * Neither handler passes extras; the target screens take all they need from their own layouts.
     */
    public void info(){
        Intent i = new Intent(this, InfoActivity.class);
        startActivity(i);
    }
    public void pelayanan(){
        Intent i = new Intent(this, LayananActivity.class);
        startActivity(i);
    }
}
