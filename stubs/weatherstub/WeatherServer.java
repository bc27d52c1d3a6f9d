// Stand-in for the weather and places server (Yahoo query service: weather.forecast, geo.places; Flickr places.findByLatLon), answering from places.txt as an HTTP proxy.
package weatherstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's URLs stay as written: pointed at this server by http.proxyHost/http.proxyPort, the JVM
 * sends it absolute-URI requests, which it answers from the places in its data file:
 * weather.forecast by woeid, geo.places whose name contains the text, and the place nearest to a
 * latitude and longitude. Start it with `java stubs/weatherstub/WeatherServer.java [PORT [FILE]]`.
 */
public final class WeatherServer implements HttpHandler {
    public static final String DATA = "stubs/weatherstub/places.txt";
    private static final Pattern WEATHER = Pattern.compile("(?i)select \\* from weather\\.forecast where woeid\\s*=\\s*\"?([^\"\\s]*)\"?");
    private static final Pattern PLACES = Pattern.compile("(?i)select \\* from geo\\.places where text\\s*=\\s*\"(.*)\"");
    private final List<String[]> places = new ArrayList<>();

    /** Starts the server on 127.0.0.1:port (0 picks a free port) with the places of dataFile. */
    public static HttpServer start(int port, String dataFile) throws IOException {
        WeatherServer handler = new WeatherServer();
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                handler.places.add(line.split("\\|"));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", handler);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089, args.length > 1 ? args[1] : DATA);
        System.out.println("weather server stand-in on 127.0.0.1:" + server.getAddress().getPort());
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        Map<String, String> params = new HashMap<>();
        for (String pair : (uri.getRawQuery() == null ? "" : uri.getRawQuery()).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String where = uri.getHost() + uri.getPath();
        String q = params.getOrDefault("q", "");
        Matcher m;
        String body = null;
        // Only a bare woeid query is recognised here; the Yahoo service also took an added u='c'
        // clause for Celsius, but such a query falls through to a 404 in this stub, and units are
        // always Fahrenheit.
        if (where.equals("query.yahooapis.com/v1/public/yql") && (m = WEATHER.matcher(q)).matches()) {
            body = weather(m.group(1));
        } else if (where.equals("query.yahooapis.com/v1/public/yql") && (m = PLACES.matcher(q)).matches()) {
            body = places(m.group(1).toLowerCase(Locale.ROOT));
        } else if (where.equals("api.flickr.com/services/rest/") && "flickr.places.findByLatLon".equals(params.get("method"))) {
            body = nearest(params.get("lat"), params.get("lon"));
        }
        byte[] bytes = (body == null ? "not found: " + uri : "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body == null ? "text/plain" : "text/xml; charset=UTF-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /** The channel of the place with this woeid, its days dated from today. */
    private String weather(String woeid) {
        StringBuilder xml = new StringBuilder();
        int count = 0;
        for (String[] p : places) {
            if (p[0].equals(woeid)) {
                Calendar day = Calendar.getInstance();
                // The atmosphere carries only humidity, and no wind or astronomy element is
                // written, while Yahoo's feed also gave these.
                xml.append("<channel><yweather:units").append(attrs("distance", "mi", "pressure", "in", "speed", "mph", "temperature", "F"))
                        .append("/><title>Weather - ").append(esc(p[1] + ", " + p[2])).append("</title><yweather:location")
                        .append(attrs("city", p[1], "country", p[2], "region", "")).append("/><yweather:atmosphere")
                        .append(attrs("humidity", p[5])).append("/><item><yweather:condition")
                        .append(attrs("code", p[7], "date", date("EEE, d MMM yyyy hh:mm a", day), "temp", p[6], "text", p[8])).append("/>");
                for (int i = 9; i < p.length; i++) {
                    String[] f = p[i].split(",");
                    xml.append("<yweather:forecast").append(attrs("code", f[2], "date", date("d MMM yyyy", day), "day", date("EEE", day),
                            "high", f[1], "low", f[0], "text", f[3])).append("/>");
                    day.add(Calendar.DAY_OF_MONTH, 1);
                }
                xml.append("</item></channel>");
                count++;
            }
        }
        return query(count, xml);
    }

    /** The places whose name contains text. */
    private String places(String text) {
        StringBuilder xml = new StringBuilder();
        int count = 0;
        for (String[] p : places) {
            // A place matches only when the lower-cased text is a substring of its name from the
            // data file, while Yahoo's geo.places searched its worldwide place database.
            if (p[1].toLowerCase(Locale.ROOT).contains(text)) {
                xml.append("<place xmlns=\"http://where.yahooapis.com/v1/schema.rng\"><woeid>").append(p[0])
                        .append("</woeid><placeTypeName code=\"7\">Town</placeTypeName><name>").append(esc(p[1]))
                        .append("</name><country type=\"Country\">").append(esc(p[2])).append("</country><centroid><latitude>")
                        .append(p[3]).append("</latitude><longitude>").append(p[4]).append("</longitude></centroid></place>");
                count++;
            }
        }
        return query(count, xml);
    }

    /** The place nearest to lat, lon; an error answer when they are no numbers. */
    private String nearest(String lat, String lon) {
        double la, lo;
        try {
            la = Double.parseDouble(lat);
            lo = Double.parseDouble(lon);
        } catch (RuntimeException e) {
            return "<rsp stat=\"fail\"><err code=\"1\" msg=\"Required arguments missing\"/></rsp>";
        }
        String[] best = null;
        double bestDistance = Double.MAX_VALUE;
        for (String[] p : places) {
            double dLat = Double.parseDouble(p[3]) - la;
            double dLon = (Double.parseDouble(p[4]) - lo) * Math.cos(Math.toRadians(la));
            if (dLat * dLat + dLon * dLon < bestDistance) {
                bestDistance = dLat * dLat + dLon * dLon;
                best = p;
            }
        }
        return "<rsp stat=\"ok\"><places" + attrs("latitude", lat, "longitude", lon, "accuracy", "16", "total", best == null ? "0" : "1") + ">"
                + (best == null ? "" : "<place" + attrs("woeid", best[0], "latitude", best[3], "longitude", best[4],
                        "place_type", "locality", "name", best[1] + ", " + best[2]) + "/>") + "</places></rsp>";
    }

    private static String query(int count, CharSequence results) {
        return "<query xmlns:yahoo=\"http://www.yahooapis.com/v1/base.rng\" xmlns:yweather=\"http://xml.weather.yahoo.com/ns/rss/1.0\""
                + attrs("yahoo:count", "" + count, "yahoo:lang", "en-US") + "><results>" + results + "</results></query>";
    }

    private static String date(String pattern, Calendar day) {
        return new SimpleDateFormat(pattern, Locale.US).format(day.getTime());
    }

    private static String attrs(String... namesAndValues) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            s.append(' ').append(namesAndValues[i]).append("=\"").append(esc(namesAndValues[i + 1])).append('"');
        }
        return s.toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
