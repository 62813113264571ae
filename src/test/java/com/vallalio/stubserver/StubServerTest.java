package com.vallalio.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.BeforeClass;
import org.junit.Test;

public class StubServerTest {
    private static int port;

    @BeforeClass
    public static void startServer() throws Exception {
        port = StubServer.start(0);
    }

    private static JsonObject post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path + "?encryption=0").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void fifteenDayForecastIsComputedForTheNamedStation() throws Exception {
        JsonObject resp = post("/weather/forecast/query15d", "{\"stationIds\":\"440106\"}");
        assertEquals("200", resp.get("code").getAsString());
        JsonObject info = resp.getAsJsonObject("respData").getAsJsonArray("weatherInfos").get(0).getAsJsonObject();
        assertEquals("天河", info.get("countyCn").getAsString());
        JsonObject today = info.getAsJsonArray("details").get(1).getAsJsonObject();
        LocalDate date = LocalDate.parse(today.get("forecastTime").getAsString().substring(0, 8), DateTimeFormatter.BASIC_ISO_DATE);
        assertEquals(StubServer.round1(StubServer.maxTemp(StubServer.STATIONS.get("440106"), date)),
                today.get("temperatureMaxAm").getAsDouble(), 1e-9);
    }

    @Test
    public void unknownStationGetsAnErrorCode() throws Exception {
        JsonObject resp = post("/weather/forecast/queryCurrent", "{\"stationIds\":\"999999\"}");
        assertEquals(StubServer.CODE_NO_STATION, resp.get("code").getAsString());
        assertTrue(resp.get("respData").isJsonNull());
    }
}
