package net.elravan.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

public class HttpFetcher
{
    /**
     * GETs the URL through the proxy and gives the body of a 2xx response; any other status throws.
     */
    public static byte[] fetch(String urlStr, Proxy proxy) throws IOException
    {
        // Proxy.NO_PROXY gives a direct connection.
        HttpURLConnection conn = (HttpURLConnection)new URL(urlStr).openConnection(proxy);

        try
        {
            int status = conn.getResponseCode();

            // Integer division keeps only 200 to 299, so a redirect that is not followed also
            // throws.
            if (status / 100 != 2)
            {
                throw new IOException("HTTP response: " + status);
            }

            try (InputStream in = conn.getInputStream())
            {
                return in.readAllBytes();
            }
        }
        finally
        {
            conn.disconnect();
        }
    }
}
