// Stand-in for Firebase Messaging's remote message: its data.
package c.c.d.v;

import java.util.Map;

public class b_2 {

    public final Map<String, String> data;

    public b_2(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> f() {
        return data;
    }
}
