/*
 * Maps an OkHttp HttpUrl to its toString form; the l_2 options are unused and any other input type
 * fails the cast.
 */
package mapping;

import coil.request.l_2;

import okhttp3.HttpUrl;

public final class HttpUrlMapper implements DataMapper {

    @Override
    public Object map(Object data, l_2 options) {
        return toUrlString((HttpUrl) data, options);
    }

    public String toUrlString(HttpUrl data, l_2 options) {
        return data.toString();
    }
}
