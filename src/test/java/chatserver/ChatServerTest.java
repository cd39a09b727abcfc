package chatserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Drives the chat server stand-in over HTTP(S) through the hosts names (needs -Djdk.net.hosts.file=stubs/chatserver/hosts). */
public class ChatServerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ChatServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ChatServer.stop();
    }

    static JsonObject post(String url, String... kv) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            if (form.length() > 0) form.append('&');
            form.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            os.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void registerLoginUpdateAndUnpaidOrder() throws Exception {
        JsonObject reg = post("http://api.chatapp.example/chatserver/api/user/register", "nickName", "阿明", "phone", "13900000099", "sex", "1");
        assertEquals(0, reg.get("code").getAsInt());
        String userid = reg.getAsJsonObject("data").get("userid").getAsString();

        JsonObject login = post("http://chat.example/chatserver//api/user/login", "userid", userid);
        assertEquals(0, login.get("code").getAsInt());
        assertEquals(userid, login.getAsJsonObject("data").get("userid").getAsString());
        assertEquals("阿明", login.getAsJsonObject("data").get("nickName").getAsString());
        assertFalse(login.getAsJsonObject("data").get("loginToken").getAsString().isEmpty());

        JsonObject unknown = post("http://chat.example/chatserver//api/user/login", "userid", "42");
        assertEquals(1, unknown.get("code").getAsInt());
        assertEquals("开", unknown.get("switch").getAsString());

        post("http://api.chatapp.example/chatserver//api/user/name/update", "userid", userid, "name", "小明");
        post("http://app.example/chatserver//api/user/address/update", "userid", userid, "address", "上海市-徐汇区");
        post("http://server.example/chatserver//api/attention/add", "userid", userid, "friendid", "10001");
        JsonObject info = post("http://app.example/chatserver//api/user/info", "userid", userid).getAsJsonObject("data");
        assertEquals("小明", info.get("nickName").getAsString());
        assertEquals("上海市-徐汇区", info.get("address").getAsString());
        assertEquals(1, info.get("concerns").getAsInt());
        JsonObject detail = post("http://server.example/chatserver//api/anchor/detail", "userid", userid, "anchorid", "10001");
        assertEquals("Y", detail.getAsJsonObject("data").get("isAttention").getAsString());

        JsonObject wx = post("https://chat.example/chatserver/api/wx/pay", "userid", userid, "chargeAmount", "30",
                "chargeType", "WN", "type", "coin", "coinAmount", "300", "packName", "fujinyue", "channel", "oppo_dsppl");
        String orderid = wx.get("orderid").getAsString();
        JsonObject query = post("http://backend.example/chatserver/api/wx/pay/query", "userid", userid, "orderid", orderid);
        assertEquals("NOTPAY", query.get("tradeState").getAsString());
        assertEquals(info.get("coin").getAsInt(),
                post("http://chat.example/chatserver//api/user/info", "userid", userid).getAsJsonObject("data").get("coin").getAsInt());

        assertTrue(ChatServer.state().markPaid(orderid));
        assertEquals("SUCCESS", post("http://backend.example/chatserver/api/wx/pay/query", "userid", userid, "orderid", orderid)
                .get("tradeState").getAsString());
    }
}
