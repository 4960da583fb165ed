// Replacement for the app's API server: keeps the personas in memory and answers the app's four calls in
// JSON on 127.0.0.1. Run alone: java servidor.ServidorApi [port].
package servidor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ServidorApi {

    public final Map<String, JSONObject> personas = new HashMap<>();
    /** Each request received, as "METHOD path body". */
    public final List<String> peticiones = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;

    /** Listens on 127.0.0.1 at the given port, or a free one for 0. */
    public ServidorApi(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/persona/", this::handle);
        server.start();
    }

    /** The address the app's remote config value "api" takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().substring("/persona/".length());
        int status = 200;
        JSONObject answer = new JSONObject();
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            peticiones.add(method + " " + exchange.getRequestURI().getPath() + " " + body);
            JSONObject json = body.isEmpty() ? new JSONObject() : new JSONObject(body);
            synchronized (this) {
                if (method.equals("GET") && path.startsWith("obtener/")) {
                    JSONObject persona = personas.get(path.substring("obtener/".length()));
                    answer.put("codigo", persona == null ? 0 : 1);
                    if (persona != null) {
                        answer.put("persona", persona);
                    }
                } else if (method.equals("POST") && path.equals("nueva")) {
                    String uid = json.optString("uid", null);
                    boolean nueva = uid != null && json.has("email") && !personas.containsKey(uid);
                    if (nueva) {
                        personas.put(uid, new JSONObject().put("email", json.getString("email"))
                                .put("puntos", 0).put("token", "None"));
                    }
                    answer.put("codigo", nueva ? 1 : 0);
                } else if (method.equals("PUT") && path.equals("puntos")) {
                    JSONObject persona = personas.get(json.optString("uid"));
                    if (persona != null) {
                        persona.put("puntos", persona.getInt("puntos") + json.getInt("puntos"));
                    }
                    answer.put("codigo", persona == null ? 0 : 1);
                } else if (method.equals("PUT") && path.startsWith("token/")) {
                    JSONObject persona = personas.get(path.substring("token/".length()));
                    if (persona != null) {
                        persona.put("token", json.getString("token"));
                    }
                    answer.put("codigo", persona == null ? 0 : 1);
                } else {
                    status = 404;
                    answer.put("codigo", 0);
                }
            }
        } catch (JSONException e) {
            status = 400;
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        ServidorApi api = new ServidorApi(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API server replacement at " + api.url());
    }
}
