// Stand-in for the VelveTec client SDK (not served by any registry): custom fields sent in the geopacket.
package com.velvetec.client;

import java.util.LinkedHashMap;

public class CustomFields extends LinkedHashMap<String, String> {
}
