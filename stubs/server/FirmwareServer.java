// Stand-in for the firmware catalogue server, which can't be had here. It serves DATA_DIR's files
// on 127.0.0.1, read anew on each request:
//   java stubs/server/FirmwareServer.java PORT DATA_DIR
import com.sun.net.httpserver.HttpServer;

import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class FirmwareServer {

    /** The mobicar catalogue's day key: MD5 of today's GMT date as dd-MM-yyyy and the salt. */
    static String dayKey() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        byte[] digest = MessageDigest.getInstance("MD5")
                .digest((format.format(new Date()) + ":YOUR_SALT_HERE").getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    public static void main(String[] args) throws Exception {
        Path data = Path.of(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Path file = data.resolve(path.substring(1));
            int status = 200;
            if (path.equals("/conf/v1/uni/can/list/")) file = data.resolve("universe.json");
            if (path.equals("/conf/v1/mobicar/firmware/")) {
                file = data.resolve("mobicar.json");
                try {
                    if (!("sk=" + dayKey()).equals(exchange.getRequestURI().getQuery())) status = 403;
                } catch (Exception e) {
                    status = 500;
                }
            }
            if (status == 200 && !Files.isRegularFile(file)) status = 404;
            byte[] body = status == 200 ? Files.readAllBytes(file) : new byte[0];
            exchange.sendResponseHeaders(status, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
