package com.ralbetec.jalnoren.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class NetUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	HttpServer server;
	String host;

	@Before
	public void serve() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", ex -> {
			byte[] body = "{\"open\":\"1\"}".getBytes("UTF-8");
			ex.sendResponseHeaders(ex.getRequestURI().getPath().equals("/checkNoAd.php") ? 200 : 404, body.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		host = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
	}

	@After
	public void stop() {
		server.stop(0);
	}

	@Test
	public void answerOf200IsReturnedOthersThrow() throws IOException {
		assertEquals("{\"open\":\"1\"}", NetUtil.sendGetRequest(host + "checkNoAd.php?lang=en"));
		assertThrows(IOException.class, () -> NetUtil.sendGetRequest(host + "missing"));
	}

	@Test
	public void downloadWritesTheAnswerAndAFailureNothing() throws IOException {
		File file = tmp.newFile("img.png");
		NetUtil.downloadFile(host + "missing", file);
		assertEquals(0, file.length());
		NetUtil.downloadFile(host + "checkNoAd.php", file);
		assertEquals("{\"open\":\"1\"}", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
	}
}
