// Replacement for the HTTP request library's JSON request: sends a JSON body, reads a JSON answer.
package c.a.b.w;

import c.a.b.o;
import c.a.b.q;
import c.a.b.u;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class h_2 extends o<JSONObject> {

    public final JSONObject json;
    public final q.b_2 listener;

    public h_2(int method, String url, JSONObject json, q.b_2 listener, q.a_2 errorListener) {
        super(method, url, errorListener);
        this.json = json;
        this.listener = listener;
    }

    @Override
    public byte[] body() {
        return json == null ? null : json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected JSONObject parse(byte[] answer) throws u {
        try {
            return new JSONObject(new String(answer, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new u("The answer is not JSON", e);
        }
    }

    @Override
    protected void deliver(JSONObject response) {
        listener.a(response);
    }
}
