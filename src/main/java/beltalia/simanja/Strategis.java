/*
 * Reuses the city roads screen with another file: the constructor sets link_url before onCreate
 * starts the fetch, so the inherited list loads strategic roads.
 */
package beltalia.simanja;

import android.view.View;
import android.widget.AdapterView;

/**
 * Strategic roads list: the city roads screen fed from the strategic roads file. There is no
 * detail screen for these roads, so a tap does nothing.
 */
public class Strategis extends KotaActivity {

    public Strategis() {
        link_url = "http://roads-office.example/simanja/json-file/jalan-strategis.php";
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
