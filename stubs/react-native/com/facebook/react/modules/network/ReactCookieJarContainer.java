// Stand-in for React Native (react-android is not served here): the cookie jar of JS fetches, which
// shares its cookies with the app's WebViews through android.webkit.CookieManager.
package com.facebook.react.modules.network;

import android.webkit.CookieManager;
import java.util.ArrayList;
import java.util.List;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class ReactCookieJarContainer implements CookieJar {
  @Override public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
    CookieManager manager = CookieManager.getInstance();
    for (Cookie cookie : cookies) manager.setCookie(url.toString(), cookie.toString());
  }

  @Override public List<Cookie> loadForRequest(HttpUrl url) {
    String header = CookieManager.getInstance().getCookie(url.toString());
    List<Cookie> cookies = new ArrayList<>();
    if (header == null) return cookies;
    for (String pair : header.split(";")) {
      Cookie cookie = Cookie.parse(url, pair.trim());
      if (cookie != null) cookies.add(cookie);
    }
    return cookies;
  }
}
