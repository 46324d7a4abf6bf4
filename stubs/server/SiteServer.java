/*
 * Stand-in for the remote site and the feeds that it lists, which can't be reached here: answers
 * every request with the file at the request's path under the data folder (stubs/www), whatever
 * the host, or 404 where there is none. The app and com.galrotec.sites.Test reach it through
 * the JVM's proxy settings http.proxyHost=127.0.0.1 and http.proxyPort=<port>.
 *
 * java -cp target/classes server.SiteServer [port] [data folder]
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class SiteServer {

	/**
	 * Starts serving dataFolder on 127.0.0.1; port 0 takes a free one, which getAddress() tells.
	 */
	public static HttpServer start(int port, Path dataFolder) throws IOException {
		final Path root = dataFolder.toAbsolutePath();
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", (HttpExchange exchange) -> {
			Path file = root.resolve(exchange.getRequestURI().getPath().substring(1));
			if (Files.isRegularFile(file)) {
				byte[] body = Files.readAllBytes(file);
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		HttpServer server = start(port, Paths.get(args.length > 1 ? args[1] : "stubs/www"));
		System.out.println("Serving on 127.0.0.1:" + server.getAddress().getPort());
	}
}
