// 替身：IP定位服务。本机上以 Java 自带的 HTTP 服务，按所问的IP（未给出时为调用者地址）
// 在同目录 iptable.tsv（地址前缀、省份编号、城市）中查找，应答 {"province_id":…,"city_name":…}。
package locationserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

public class LocationServer {
    // 在设置 location_url 所指的本机地址和端口上启动
    public static HttpServer start(String url) throws IOException {
        URI uri = URI.create(url);
        List<String> table = Files.readAllLines(Paths.get("stubs/locationserver/iptable.tsv"));
        HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext(uri.getPath(), exchange -> {
            String ip = exchange.getRequestURI().getQuery().substring("ip=".length());
            if (ip.isEmpty()) {
                ip = exchange.getRemoteAddress().getAddress().getHostAddress();
            }
            byte[] body = "{}".getBytes();
            for (String line : table) {
                String[] row = line.split("\t");
                if (ip.startsWith(row[0])) {
                    body = new Gson().toJson(Map.of("province_id", row[1], "city_name", row[2])).getBytes(StandardCharsets.UTF_8);
                    break;
                }
            }
            exchange.sendResponseHeaders(body.length > 2 ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
