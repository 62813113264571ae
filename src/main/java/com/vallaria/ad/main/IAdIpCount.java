/*
 * A single callback delivers the whole answer at once, with counts held in a JSON object.
 */
package com.vallaria.ad.main;

import org.json.JSONObject;

/**
 * Answer of the per-ad IP show count query: the asked ad ids and the server's counts by id.
 */
public interface IAdIpCount {
    void adIpCounts(String[] adIds, JSONObject counts);
}
