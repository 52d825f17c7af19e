/*
 * Reads all a URL returns and parses it as a JSON object; failures are printed and give an empty
 * object, never null.
 */
package beltalia.simanja;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * Fetches a JSON object from the office's server with a plain HTTP GET.
 */
public class JSONParser {

    /**
     * Gives an empty object when the server can't be reached or the body is no JSON object.
     */
    public JSONObject AmbilJson(String url) {
        try (InputStream in = new URL(url).openStream()) {
            // The \\A delimiter matches only at the start of input, so next() takes the whole
            // body; an empty body gives "", which fails parsing and so ends in the empty object.
            Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A");
            return new JSONObject(s.hasNext() ? s.next() : "");
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }
}
