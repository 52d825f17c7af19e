/*
 * Lists road names fetched from the address in link_url and opens the detail screen for a tapped
 * road. onCreate starts a background fetch through JSONParser; onPostExecute, back on the main
 * thread, fills nama and kode from the artikel array and only then gives the list its adapter.
 * link_url is read when the fetch starts, so a subclass constructor may replace it first.
 */
package beltalia.simanja;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * City roads list from the server; tapping a road opens its details.
 */
public class KotaActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private static final String AR_ID = "id";

    String link_url = "http://roads-office.example/simanja/json-file/jalan-kota.php";

    /**
     * Index-aligned: the name shown at position i belongs to the code at i, which onItemClick
     * relies on.
     */
    ArrayList<String> nama = new ArrayList<String>();
    ArrayList<String> kode = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daftar_jalan);

        //membuat action bar
        ActionBar actionBar = getSupportActionBar();
        actionBar.setLogo(R.mipmap.ic_launcher);
        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        ListView list = findViewById(R.id.list);
        list.setOnItemClickListener(this);
        new AsyncTask<Void, Void, JSONObject>() {
            protected JSONObject doInBackground(Void... v) {
                return new JSONParser().AmbilJson(link_url);
            }
            protected void onPostExecute(JSONObject json) {
                try {
                    // The empty object JSONParser gives on failure has no artikel, so this throws
                    // and both lists stay empty; a bad entry keeps the ones before it.
                    JSONArray artikel = json.getJSONArray("artikel");
                    for (int i = 0; i < artikel.length(); i++) {
                        JSONObject ar = artikel.getJSONObject(i);
                        // Both are read before either is added, so a bad entry adds neither.
                        String k = ar.getString("kode");
                        nama.add(ar.getString("nama_jln"));
                        kode.add(k);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after failures too, so the list always gets an adapter, possibly an empty
                // one.
                list.setAdapter(new ArrayAdapter<String>(KotaActivity.this, android.R.layout.simple_list_item_1, nama));
            }
        }.execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i = new Intent(this, DetailKotaServer.class);
        i.putExtra(AR_ID, kode.get(position));
        startActivity(i);
    }
}
