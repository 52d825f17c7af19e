/*
 * Shows the details of one road: onCreate reads a code from the launching intent's "id" extra and
 * appends it to a fixed query URL. JSONParser.AmbilJson fetches that URL in an AsyncTask's
 * background step. onPostExecute then runs on the UI thread and fills three text views from the
 * "artikel" array of the reply.
 */
package beltalia.simanja;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailKotaServer extends Activity {

    /**
     * Extra key the caller must put the road code under; if it is absent, getStringExtra gives
     * null and string concatenation appends the text "null".
     */
    private static final String AR_ID = "id";

    /**
     * Base query URL; the code from the intent is appended as is, with no encoding.
     */
    private static String link_url = "http://roads-office.example/simanja/json-file/detail-jalan-kota.php?kode=";

    JSONArray artikel = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_kota);

        Intent in = getIntent();
        String kode = in.getStringExtra(AR_ID);
        String link = link_url+kode;

        JSONParser jParser = new JSONParser();

        // doInBackground keeps the fetch off the UI thread, and onPostExecute runs back on it,
        // which is why the views are only touched there.
        new AsyncTask<Void, Void, JSONObject>() {
            protected JSONObject doInBackground(Void... v) {
                return jParser.AmbilJson(link);
            }
            protected void onPostExecute(JSONObject json) {
                try {
                    artikel = json.getJSONArray("artikel");

                    // The views are looked up and set again on each pass, so with several entries
                    // the last entry's text is what stays on screen.
                    for(int i = 0; i < artikel.length(); i++) {
                        JSONObject ar = artikel.getJSONObject(i);
                        TextView judul = findViewById(R.id.judul);
                        TextView detail = findViewById(R.id.detail);
                        TextView isi = findViewById(R.id.isi);

                        String judul_d = ar.getString("nama_jln");
                        String detail_d = "Kecamatan : "+ar.getString("kecamatan");
                        // One multi-line text with a blank line between sections: start and end
                        // coordinates, length, structure, status, and start and end names; for
                        // example panjang "1200" shows as "Panjang Jalan : 1200 Meter".
                        String isi_d = "Pangkal " + System.getProperty("line.separator")+"Latitude : "+
                                ar.getString("P_Latitude")+" - Longitude : "+ar.getString("P_Longitude")+System.getProperty("line.separator")
                                +System.getProperty("line.separator")+"Ujung  " + System.getProperty("line.separator")+"Latitude : "+
                                ar.getString("U_Latitude")+" - Longitude : "+ar.getString("U_Longitude")+System.getProperty("line.separator")
                                +System.getProperty("line.separator")+"Panjang Jalan : "+ar.getString("panjang")+" Meter"+
                                System.getProperty("line.separator")+System.getProperty("line.separator")+"Struktur Jalan : "+ar.getString("Keterangan")+
                                System.getProperty("line.separator")+System.getProperty("line.separator")+"Status Jalan : "+ar.getString("jenis")+System.getProperty("line.separator")
                                +System.getProperty("line.separator")+"Pangkal Jalan : "+ar.getString("pangkal_jln")+
                                System.getProperty("line.separator")+System.getProperty("line.separator")+"Ujung Jalan : "+ar.getString("ujung_jln");
        

                        judul.setText(judul_d);
                        detail.setText(detail_d);
                        isi.setText(isi_d);

                    }

                } catch (JSONException e) {
                    // A missing key or array stops the loop here; the error is only printed, and
                    // the views keep whatever they last showed.
                    e.printStackTrace();
                }
            }
        }.execute();
    }
}
