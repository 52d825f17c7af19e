/*
 * Information menu with two buttons, one opening KotaActivity and one opening Strategis; each
 * click only starts the target screen and keeps this one on the back stack.
 */
package beltalia.simanja;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class InfoActivity extends AppCompatActivity {

    Button kota,strategis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //membuat action bar
        ActionBar actionBar = getSupportActionBar();
        actionBar.setLogo(R.mipmap.ic_launcher);
        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        setContentView(R.layout.info_actifity);
        // The buttons are looked up after setContentView; before it they are not in the view tree
        // and findViewById would return null.
        kota = findViewById(R.id.kota);
        strategis = findViewById(R.id.strategis);
        kota.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kota();
            }
        });
        strategis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strategis();
            }
        });
    }
    /**
     * Each handler starts its screen with an explicit intent and passes no extras.
     */
    public void kota(){
        Intent i = new Intent(this, KotaActivity.class);
        startActivity(i);
    }
    public void strategis(){
        Intent i = new Intent(this, Strategis.class);
        startActivity(i);
    }
}
